/*
 * Bean carrying conversion info for one imported row: the keyword found in the data, the ledger
 * display name and classification it maps to, a match flag, and the original field values. The
 * constructor registers the instance with BaseVO and sets the strings to "" and the match flag to
 * 2. The original data array stays null until it is set.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import jp.co.prideza.event.BaseVO;

/**
 * <p>
 * クラス名 : 汎用台帳フォーマットと実データ変換情報 VO。
 * </p>
 * <p>
 * 機能概要 : 汎用台帳フォーマットと実データ変換情報を保持する VO を表す。
 * </p>
 */
public class LedgerControlImportChangeInfoEVO extends BaseVO {
    
    /**
     * 直列化ＩＤ。
     */
    private static final long serialVersionUID = 3545514006375968819L;

    /**
     * 実データ中のキーワード情報。
     */
    private String m_strKeyword;

    /**
     * 変換後の汎用台帳名称。
     */
    private String m_strLedgerDisplayName;
    
    /**
     * 変換後のCPC企画分類。
     */
    private String m_strClassificationName;
    
    /**
     * 列の小見出しのフラグ。
     */
    private int m_intMatchFlag;
    
    /**
     * 元データ。
     */
    private String[] arrOriginalData;

    /**
     * 汎用台帳変換情報 VO を表す。
     */
    public LedgerControlImportChangeInfoEVO() {
        // Registers this instance with the BaseVO parent before the defaults are set.
        super.setThisVO(this);
        this.m_strKeyword = "";
        this.m_strLedgerDisplayName = "";
        this.m_strClassificationName = "";
        // The match flag starts at 2 rather than 0, so a row whose flag is never set keeps the
        // value 2.
        this.m_intMatchFlag = 2;
    }

    public String getM_strClassificationName() {
        return m_strClassificationName;
    }

    public void setM_strClassificationName(String classificationName) {
        m_strClassificationName = classificationName;
    }

    public String getM_strKeyword() {
        return m_strKeyword;
    }
    public void setM_strKeyword(String keyword) {
        m_strKeyword = keyword;
    }
    public String getM_strLedgerDisplayName() {
        return m_strLedgerDisplayName;
    }
    public void setM_strLedgerDisplayName(String ledgerDisplayName) {
        m_strLedgerDisplayName = ledgerDisplayName;
    }
    public int getM_intMatchFlag() {
        return m_intMatchFlag;
    }
    public void setM_intMatchFlag(int matchFlag) {
        m_intMatchFlag = matchFlag;
    }
    /**
     * Returns the stored array itself, or null if setArrOriginalData was never called.
     */
    public String[] getArrOriginalData() {
        return arrOriginalData;
    }
    /**
     * Keeps the caller's array reference, so later changes to that array show through this bean.
     */
    public void setArrOriginalData(String[] arrOriginalData) {
        this.arrOriginalData = arrOriginalData;
    }
}
