/*
 * Pairs a table name with an ordered map of string keys to string values for that table's fields;
 * both start empty and the setters replace them by reference.
 */
package jp.co.prideza.event.base;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * フィールドリストを格納するEVO
 */
public class FieldListEVO extends BaseVO {

	//*******************************
	//定数
	//*******************************
	private static final long serialVersionUID = 3258125873344622643L;

	//*******************************
	//メンバ変数
	//*******************************
	/** テーブル名 */
	private String m_strTableName;
	/** カラム名格納Map */
	private SequencedHashMap<String, String> m_shmField;

	//*******************************
	//コンストラクタ
	//*******************************
	/**
	 * デフォルトコンストラクタ
	 */
	public FieldListEVO() {
		super();
		super.setThisVO(this);
		m_strTableName = "";
		// Created empty so getFieldMap is non-null until setFieldMap stores null.
		m_shmField = new SequencedHashMap<String, String>();
	}

	/**
	 * テーブル名を設定する。
	 * @param p_strTableName テーブル名
	 */
	public void setTableName(final String p_strTableName) {
		m_strTableName = p_strTableName;
	}
	/**
	 * テーブル名を取得する。
	 * @return テーブル名
	 */
	public String getTableName() {
		return m_strTableName;
	}

	/**
	 * フィールドリストを設定する。
	 * @param p_shmField フィールドリスト
	 */
	public void setFieldMap(final SequencedHashMap<String, String> p_shmField) {
		// Keeps the caller's map itself, so later edits through either reference affect both.
		m_shmField = p_shmField;
	}
	/**
	 * フィールドリストを取得する。
	 * @return フィールドリスト
	 */
	public SequencedHashMap<String, String> getFieldMap() {
		return m_shmField;
	}

}
