/*
 * Wraps a list of HTTP sessions; the constructor supplies an empty list and the setter swaps in
 * the caller's list object, so both sides share it.
 */
package jp.co.prideza.event.base;

import java.util.ArrayList;

import javax.servlet.http.HttpSession;

import jp.co.prideza.event.BaseVO;

/**
 * セッションのリストを保持するVO。
 */
public class SessionListEVO extends BaseVO {

    private static final long serialVersionUID = 3256446897664047416L;
	//セッションリスト
	private ArrayList<HttpSession> m_lstSession;

	/**
	 * コンストラクタ
	 */
	public SessionListEVO() {
		super.setThisVO(this);
		m_lstSession = new ArrayList<HttpSession>();
	}

	/**
	 * setter
	 * @param p_lst
	 */
	public void setSessionList(ArrayList<HttpSession> p_lst) {
		// Null is accepted and is what getSessionList returns afterwards.
		m_lstSession = p_lst;
	}
	/**
	 * getter
	 * @return セッションリスト
	 */
	public ArrayList<HttpSession> getSessionList() {
		return m_lstSession;
	}
}
