/*
 * Wraps a SequencedHashMap from string keys to PositionInfoEVO items, created empty in the
 * constructor; PCUserInfoEVO holds one of these as its item group list.
 */
package jp.co.prideza.event.base;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * 項目リストＥＶＯ
 */
public class PositionListEVO extends BaseVO {
	
	/** 
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 3905519423635796532L;

	/** 項目リスト　*/
	private SequencedHashMap<String ,PositionInfoEVO> m_shmPositionList = null;
	
	/**
	 * コンストラクタ
	 */
	public PositionListEVO() {
		super.setThisVO( this );
		this.m_shmPositionList = new SequencedHashMap<String ,PositionInfoEVO>();
	}
	
	/**
	 * 項目リストを設定します
	 * @param p_shmPositionList 項目リスト
	 */
	public void setPositionList( SequencedHashMap<String ,PositionInfoEVO> p_shmPositionList ) {
		// Replaces the map by reference; the previous map and its items are no longer reachable
		// through this object.
		this.m_shmPositionList = p_shmPositionList;
	}
	
	/**
	 * 項目リストを返却する
	 * @return 項目リスト
	 */
	public SequencedHashMap<String ,PositionInfoEVO> getPositionList() {
		return this.m_shmPositionList;
	}

}
