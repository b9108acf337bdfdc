/*
 * Holds table entries in a SequencedHashMap keyed by table name, plus a limit on custom table
 * additions that starts at -1. Lookups by name and by position, the size and emptiness checks and
 * removal all go straight to that map, so replacing it with setTableInfoMap changes what each of
 * them sees.
 */
package jp.co.prideza.event.base;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

public class TableListEVO extends BaseVO {

	private static final long serialVersionUID = 3257284721229837881L;
	//TableInfoEVOを格納するHashMap
	private SequencedHashMap<String, TableInfoEVO> m_shmTableInfoEVO;
	//カスタムテーブル追加件数
	private int m_intCustomMaxLimit;

	/**
	 * コンストラクタ
	 */
	public TableListEVO(){
		super.setThisVO(this);
		//TableInfoEVOを格納するHashMapの初期化
		m_shmTableInfoEVO = new SequencedHashMap<String, TableInfoEVO>();
		//カスタムテーブル追加件数の初期化
		m_intCustomMaxLimit = -1;
	}

	/**
	 * セッターゲッター
	 * @param p_shmTableInfoMap
	 */
	public void setTableInfoMap(SequencedHashMap<String, TableInfoEVO> p_shmTableInfoMap) {
		// Keeps the caller's map object itself; passing null makes every lookup method below throw
		// NullPointerException.
		m_shmTableInfoEVO = p_shmTableInfoMap;
	}
	public SequencedHashMap<String, TableInfoEVO> getTableInfoMap() {
		return m_shmTableInfoEVO;
	}
	/**
	 * カスタムテーブル追加件数
	 * @param p_intCustomMaxLimit
	 */
	public void setCustomMaxLimit(int p_intCustomMaxLimit) {
		m_intCustomMaxLimit = p_intCustomMaxLimit;
	}
	public int getCustomMaxLimit() {
		return m_intCustomMaxLimit;
	}
	/**
	 * インデックスを受け取ってテーブル名を返す。
	 */
	public String getTableName(int index) {
		// Passes an int to the map's get, a separate overload from the String-keyed lookup in
		// getTableInfoEVO.
		return m_shmTableInfoEVO.get(index);
	}
	/**
	 * キーを受け取ってTableInfoEVOを返す。
	 */
	public TableInfoEVO getTableInfoEVO(String p_strTableName) {
		return m_shmTableInfoEVO.get(p_strTableName);
	}
	/**
	 * インデックスを受け取ってTableInfoEVOを返す。
	 */
	public TableInfoEVO getTableInfoEVO(int index) {
		// Positional lookup through getValue, as opposed to the name-keyed overload above.
		return m_shmTableInfoEVO.getValue(index);
	}

	/**
	 * TableInfoEVOの数を返す。
	 */
	public int size() {
		return m_shmTableInfoEVO.size();
	}

	/**
	 * TableInfoEVOの数が0かどうかを返す。
	 */
	public boolean isEmpty() {
		return m_shmTableInfoEVO.isEmpty();

	}

	/**
	 * 格納しているテーブル情報から指定されたテーブル情報を削除し、
	 * 削除した値を返す。
	 *
	 */
	public TableInfoEVO removeTableInfoEVO(String p_strTableName) {
		return m_shmTableInfoEVO.remove(p_strTableName);
	}

}
