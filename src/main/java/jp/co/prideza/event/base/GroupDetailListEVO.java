/*
 * Holds an ordered map of SiteGroupDetailEVO entries keyed by string, plus a maximum group count;
 * nothing here checks the map's size against that count.
 */
package jp.co.prideza.event.base;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * グループ詳細情報リストを格納するEVO
 */
public class GroupDetailListEVO extends BaseVO {

	//*******************************
	//定数
	//*******************************
	private static final long serialVersionUID = 273834749672186001L;

	//*******************************
	//メンバ変数
	//*******************************
	/** サイトグループ詳細情報保持Map */
	private SequencedHashMap<String, SiteGroupDetailEVO> m_shmGroupDetailList;
	/** 最大グループ数 */
	private int m_intMaxGroup;

	//*******************************
	//コンストラクタ
	//*******************************
	/**
	 * デフォルトコンストラクタ
	 */
	public GroupDetailListEVO() {
		super();
		super.setThisVO(this);
		m_shmGroupDetailList = new SequencedHashMap<String, SiteGroupDetailEVO>();
		// Starts at -1, so a caller that reads getMaxGroup before setMaxGroup gets -1, not 0.
		m_intMaxGroup = -1;
	}


	/**
	 * グループ詳細情報のリストを設定する。
	 * @param p_shmGroupDetailList グループ詳細情報のリスト
	 */
	public void setGroupDetailList(final SequencedHashMap<String, SiteGroupDetailEVO> p_shmGroupDetailList) {
		m_shmGroupDetailList = p_shmGroupDetailList;
	}
	/**
	 * グループ詳細情報のリストを取得する。
	 * @return グループ詳細情報のリスト
	 */
	public SequencedHashMap<String, SiteGroupDetailEVO> getGroupDetailList() {
		return m_shmGroupDetailList;
	}

	/**
	 * 最大グループ数を設定する。
	 * @param m_intMaxGroup 最大グループ数
	 */
	public void setMaxGroup(final int m_intMaxGroup) {
		// The parameter has the field's name, so this. is needed; without it the parameter would
		// be assigned to itself and the field would stay -1.
		this.m_intMaxGroup = m_intMaxGroup;
	}
	/**
	 * 最大グループ数を取得する。
	 * @return 最大グループ数
	 */
	public int getMaxGroup() {
		return m_intMaxGroup;
	}

}
