package jp.co.prideza.event.ledger.asset.quicksearch;

import jp.co.prideza.event.BaseVO;

/**
 *
 * 現在表示されているリストから詳細情報を表示するための情報のまとまりです。
 * テーブル名、表示名、フィールド名、ひも付き値、帳簿IDを持ちます。
 *
 */
public class UserJudgeInfoEVO extends BaseVO {

	/**
	 * This value stays fixed so that instances serialized earlier, such as those kept in a
	 * session, can still be read.
	 */
	private static final long serialVersionUID = 3257850961161761331L;
	
	/**
	 * Keyの番号
	 */
	private String m_strIndex;
	
	/**
	 * テーブル名、表示テーブル名、フィールド名、ひも付き値
	 */
	private String m_strTableName;
	private String m_strDispTableName;
	private String m_strFieldName;
	private String m_strValue;
	
	/**
	 * 帳簿ID
	 */
	private String m_strLedgerID;
	
	/**
	 * Every field starts as an empty string, so the getters return null only after a setter has
	 * been given null.
	 */
	public UserJudgeInfoEVO() {
		super.setThisVO(this);
		m_strIndex = "";
		m_strTableName = "";
		m_strDispTableName = "";
		m_strFieldName = "";
		m_strValue = "";
		m_strLedgerID = "";
	}
	
	/**
	 * KeyIndexを設定します
	 * @param p_strIndex キーインデックス
	 */
	public void setIndex(final String p_strIndex) {
		m_strIndex = p_strIndex;
	}
	
	/**
	 * KeyIndexを取得します
	 * @return キーインデックス
	 */	
	public String getIndex() {
		return m_strIndex;
	}
	
	/**
	 * テーブル情報のテーブル名を設定します。
	 * @param p_strTableName 設定するテーブル名
	 */
	public void setTableName(final String p_strTableName){
		m_strTableName = p_strTableName;
	}
	
	/**
	 * テーブル情報のテーブル名を取得します。
	 * @return テーブル名
	 */
	public String getTableName(){
		return m_strTableName;
	}
	
	/**
	 * テーブル情報の表示テーブル名を設定します。
	 * @param p_strDispTableName 表示テーブル名
	 */
	public void setDispTableName(final String p_strDispTableName){
		m_strDispTableName = p_strDispTableName;
	}
	
	/**
	 * テーブル情報の表示テーブル名を取得します。
	 * @return 表示テーブル名
	 */
	public String getDispTableName(){
		return m_strDispTableName;
	}
	
	/**
	 * レコード情報のフィールド名を設定します。
	 * @param p_strFieldName 設定するフィールド名
	 */
	public void setFieldName(final String p_strFieldName){
		m_strFieldName = p_strFieldName;
	}
	
	/**
	 * レコード情報のフィールド名を取得します。
	 * @return フィールド名
	 */
	public String getFieldName(){
		return m_strFieldName;
	}
	
	/**
	 * ひも付き値を設定します。
	 * @param p_strValue		ひも付き文字列	
	 */
	public void setValue(String p_strValue) {
		m_strValue = p_strValue;
	}
	
	/**
	 * ひも付き値を取得します。
	 * @return	 String		ひも付き文字列
	 */
	public String getValue() {
		return m_strValue;
	}
	
	/**
	 * 帳簿IDを設定します
	 */
	public void setLedgerID(String p_ledgerID) {
		m_strLedgerID = p_ledgerID;
	}
	
	/**
	 * 帳簿IDを取得します
	 */
	public String getLedgerID() {
		return m_strLedgerID;
	}
}
