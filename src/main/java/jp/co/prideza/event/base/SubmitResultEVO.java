/*
 * Reports a registration's outcome: a result flag starting false plus error and info message
 * strings starting empty, so a fresh instance reads as not succeeded with no messages.
 */
package jp.co.prideza.event.base;

import jp.co.prideza.event.BaseVO;

/**
 * 登録処理結果を保持するためのVO。
 */
public class SubmitResultEVO extends BaseVO {

    private static final long serialVersionUID = 3258125873344622643L;
	//実行結果(状況)
	private boolean m_resutl;
	//エラーメッセージ
	private String m_strErrMsg;
	//通知メッセージ
	private String m_strInfoMsg;

	/**
	 * コンストラクタ
	 */
    public SubmitResultEVO(){
        super.setThisVO(this);
        // Starts false, so a result that is never set explicitly reads as not succeeded.
        this.m_resutl = false;
        m_strErrMsg = "";
        m_strInfoMsg = "";
    }

    /**
     * セッターゲッター
     * 実行結果(状況)
     * @param p_resutl
     */
    public void setResult(boolean p_resutl){
    	m_resutl = p_resutl;
    }
    public boolean getResult(){
        return m_resutl;
    }
    /**
     * セッターゲッター
     * エラーメッセージ
     * @param p_strErrMsg
     */
    public void setErrMsg(String p_strErrMsg){
    	// Null is stored as given; getErrMsg then returns null instead of the empty default.
    	m_strErrMsg = p_strErrMsg;
    }
    public String getErrMsg(){
        return m_strErrMsg;
    }

    /**
     * セッターゲッター
	 * 通知メッセージ
	 * @param p_strInfoMsg
	 */
	public String getInfoMsg() {
		return m_strInfoMsg;
	}
	public void setInfoMsg(String p_strInfoMsg) {
		m_strInfoMsg = p_strInfoMsg;
	}
}
