/*
 * Wraps one ordered map from string keys to SiteGroupInfoEVO; it starts empty, and setGroupList
 * swaps in the caller's map by reference.
 */
package jp.co.prideza.event.base;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * グループリストを格納するEVO
 */
public class GroupListEVO extends BaseVO {

	//*******************************
	//定数
	//*******************************
	private static final long serialVersionUID = 4050199756444086327L;

	//*******************************
	//メンバ変数
	//*******************************
	/** グループ情報保持Map */
	private SequencedHashMap<String, SiteGroupInfoEVO> m_shmGroupList;

	//*******************************
	//コンストラクタ
	//*******************************
	/**
	 * デフォルトコンストラクタ
	 */
	public GroupListEVO() {
		super();
		super.setThisVO(this);
		// Created empty so getGroupList is non-null until a null is set.
		m_shmGroupList = new SequencedHashMap<String, SiteGroupInfoEVO>();
	}


	/**
	 * グループのリストを設定する。
	 * @param p_shmGroupList グループのリスト
	 */
	public void setGroupList(final SequencedHashMap<String, SiteGroupInfoEVO> p_shmGroupList) {
		m_shmGroupList = p_shmGroupList;
	}
	/**
	 * グループリストを取得する。
	 * @return グループリスト
	 */
	public SequencedHashMap<String, SiteGroupInfoEVO> getGroupList() {
		// Returns the live map, so adding or removing entries through it changes this object.
		return m_shmGroupList;
	}

}
