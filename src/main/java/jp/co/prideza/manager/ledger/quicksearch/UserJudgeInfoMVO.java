package jp.co.prideza.manager.ledger.quicksearch;

import jp.co.prideza.event.BaseVO;

/**
 *
 * <p>
 * ユーザー別判定のための設定情報を保持するValueObjectを定義したクラス
 * </p>
 *
 */
public class UserJudgeInfoMVO extends BaseVO {

    /**
     * Serial バージョンID
     */
    private static final long serialVersionUID = 3760560884372027185L;

    /**
     * ユーザー別判定のインデックスを格納
     */
    private String m_strIndex;

    /**
     * ユーザー別判定のテーブル名を格納
     */
    private String m_strTableName;

    /**
     * ユーザー別判定の表示用テーブル名
     */
    private String m_strDispTableName;

    /**
     * ユーザー別判定のフィールドを格納
     */
    private String m_strFieldName;

    /**
     * ユーザー別判定のインデックスに該当する値
     */
    private String m_strValue;

    /**
     * ユーザー別判定の台帳IDを格納
     */
    private String m_ledgerID;

    /**
     * コンストラクター
     */
    public UserJudgeInfoMVO() {
        // Hands this instance to BaseVO, as the other VOs in this package do; keep this call in
        // any added constructor.
        setThisVO( this );
    }

    /**
     * インデックスを設定します。
     * 
     * @param p_strIndex インデックス
     */
    public void setIndex(String p_strIndex) {
        // Every field is stored exactly as given with no checks, and stays null until its setter
        // runs.
        m_strIndex = p_strIndex;
    }

    /**
     * テーブル名を設定します。
     * 
     * @param p_strTableName テーブル名
     */
    public void setTableName(String p_strTableName) {
        m_strTableName = p_strTableName;
    }

    /**
     * 表示用テーブル名を設定します。
     * 
     * @param p_strDispTableName 表示用テーブル名
     */
    public void setDispTableName(String p_strDispTableName) {
        m_strDispTableName = p_strDispTableName;
    }

    /**
     * フィールド名を設定します。
     * 
     * @param p_strFieldName フィールド名
     */
    public void setFieldName(String p_strFieldName) {
        m_strFieldName = p_strFieldName;
    }

    /**
     * 値を設定します。
     * 
     * @param p_strValue 値
     */
    public void setValue(String p_strValue) {
        // Nothing here ties the value to the index, table or field; callers must set them together
        // so the record stays consistent.
        m_strValue = p_strValue;
    }

    /**
     * 帳簿IDを設定します。
     * 
     * @param p_ledgerID 帳簿ID
     */
    public void setLedgerID(String p_ledgerID) {
        m_ledgerID = p_ledgerID;
    }

    /**
     * インデックスを返します。
     * 
     * @return m_strIndex インデックス
     */
    public String getIndex() {
        // Getters return the stored strings unchanged, including null or empty ones.
        return m_strIndex;
    }

    /**
     * テーブル名を返します。
     * 
     * @return m_strTableName テーブル名
     */
    public String getTableName() {
        return m_strTableName;
    }

    /**
     * 表示用テーブル名を返します。
     * 
     * @return m_strDispTableName 表示用テーブル名
     */
    public String getDispTableName() {
        return m_strDispTableName;
    }

    /**
     * フィールド名を返します。
     * 
     * @return m_strFieldName フィールド名
     */
    public String getFieldName() {
        return m_strFieldName;
    }

    /**
     * 値を返します。
     * 
     * @return m_strValue 値
     */
    public String getValue() {
        return m_strValue;
    }

    /**
     * 帳簿IDを返します。
     * 
     * @return m_ledgerID 帳簿ID
     */
    public String getLedgerID() {
        return m_ledgerID;
    }
}
