/*
 * Wraps the list of account application entries that SiteAdminAcceptReferenceEvent puts in the
 * request as "ApplyInfoListEVO". The constructor starts with an empty list, so the getter returns
 * null only if the setter was given null.
 */
package jp.co.prideza.event.maintenance.account.siteadminaccept;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.base.ApplyInfoEVO;

/** 申請情報の一覧を保持するクラス */
public class ApplyInfoListEVO extends BaseVO {
	private static final long	serialVersionUID	= -7968015649624120995L;
	private ArrayList<ApplyInfoEVO> m_lstApplyInfoEVO;
	/**
	 * コンストラクタ
	 */
	public ApplyInfoListEVO() {
		super();
		super.setThisVO(this);
		m_lstApplyInfoEVO = new ArrayList<ApplyInfoEVO>();
	}
	//　<----- setter
	/**
	 * 申請情報の配列を格納する
	 * @param p_lstApplyInfoEVO 申請情報配列
	 */
	public void setApplyInfoEVOList(ArrayList<ApplyInfoEVO> p_lstApplyInfoEVO) {
		// Stores the caller's list reference as given, so later changes to that list show through
		// this object.
		m_lstApplyInfoEVO = p_lstApplyInfoEVO;
	}
	//　----->
	
	//　<----- getter
	/**
	 * 申請情報の配列を取得する
	 * @return 申請情報配列
	 */
	public ArrayList<ApplyInfoEVO> getApplyInfoEVOList() {
		return m_lstApplyInfoEVO;
	}
	//　----->
}
