/*
 * Bean holding the export details of one general-purpose ledger: its title, description, table
 * type, match flag, keyword, app name, classification, XP-mode flag, display flag and its list of
 * ItemSetupLedgerMVO item settings. The constructor registers the instance with BaseVO and sets
 * seven of the string fields to "". The classification name and the display flag are not set
 * there, so they stay null until their setters are called. The item-settings list also starts as
 * null.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupLedgerMVO;

/**
 * <p>
 * クラス名 : 汎用台帳データ設定詳細を汎用台帳の一覧に保持するEVO。
 * </p>
 * <p>
 * 機能概要 : 汎用台帳データ設定詳細を汎用台帳の一覧に保持するEVO。
 * </p>
 */
public class LedgerControlExportDetailInfoEVO extends BaseVO {
    /**
     * Serialization version ID for this bean.
     */
    private static final long serialVersionUID = -7676248874336808563L;
    
    /**
     * 汎用表題名称。
     */
    private String m_strTableTitile;

    /**
     * 汎用台帳説明。
     */
    private String m_strDescription;

    /**
     * 汎用表形式。
     */
    private String m_strTableType;

    /**
     * 表示トリガ。
     */
    private String m_strMatchFlg;

    /**
     * 汎用台帳名称。（aaa、x003...）
     */
    private String m_strKeyword;

    /**
     * アプリ名称。
     */
    private String m_strAppName;

    /**
     * CPC企画分類。
     */
    private String m_strClassificationName;

    /**
     * XPモードで管理されない。
     */
    private String m_strNotManageXpMode;

    /**
     * 汎用台帳項目設定 MVO一覧。
     */
    private ArrayList<ItemSetupLedgerMVO> ledgerItemMVO;
    
    /**
     * 画面表示用フラグ。
     */
    private String m_strDispFlg;

    /**
     * LedgerControlExportDetailInfoEVOコンストラクタ。
     */
    public LedgerControlExportDetailInfoEVO() {
        // Registers this instance with the BaseVO parent before any field is set.
        super.setThisVO(this);
        this.m_strTableTitile = "";
        this.m_strDescription = "";
        this.m_strTableType = "";
        this.m_strMatchFlg = "";
        this.m_strKeyword = "";
        this.m_strAppName = "";
        this.m_strNotManageXpMode = "";
        // A null item list means no item settings have been attached yet; callers that read
        // getLedgerItemMVO must allow for that.
        this.ledgerItemMVO = null;
    }

    public String getM_strAppName() {
        return m_strAppName;
    }

    public void setM_strAppName(String appName) {
        m_strAppName = appName;
    }

    public String getM_strDescription() {
        return m_strDescription;
    }

    public void setM_strDescription(String description) {
        m_strDescription = description;
    }

    public String getM_strKeyword() {
        return m_strKeyword;
    }

    public void setM_strKeyword(String keyword) {
        m_strKeyword = keyword;
    }

    /**
     * Unlike the other setters, this one and its getter use the name NotManageXpMode without the
     * m_str prefix.
     */
    public void setNotManageXpMode(String notManageXpMode) {
        this.m_strNotManageXpMode = notManageXpMode;
    }

    public String getM_strMatchFlg() {
        return m_strMatchFlg;
    }

    public void setM_strMatchFlg(String matchFlg) {
        m_strMatchFlg = matchFlg;
    }

    public String getM_strTableTitile() {
        return m_strTableTitile;
    }

    public void setM_strTableTitile(String tableTitile) {
        m_strTableTitile = tableTitile;
    }

    public String getM_strTableType() {
        return m_strTableType;
    }

    public void setM_strTableType(String tableType) {
        m_strTableType = tableType;
    }
    
    /**
     * Set 汎用台帳項目設定 MVO一覧。<br>
     * 
     * 引数 汎用台帳項目設定 MVO一覧。<br>
     * 戻り値 なし。
     * 
     * @param ledgerItemMVO
     *            汎用台帳項目設定 MVO一覧。
     */
    public void setLedgerItemMVO(ArrayList ledgerItemMVO) {
        // Stores the given list reference as it is, with no copy, so later changes made by the
        // caller are seen here. The raw parameter type means element types are not checked at
        // compile time.
        this.ledgerItemMVO = ledgerItemMVO;
    }

    /**
     * Get 汎用台帳項目設定 MVO一覧。<br>
     * 
     * 引数 なし。<br>
     * 戻り値 汎用台帳項目設定 MVO一覧。
     * 
     * @return ledgerItemMVO 汎用台帳項目設定 MVO一覧。
     */
    public ArrayList getLedgerItemMVO() {
        // Returns the stored reference itself, which may be null.
        return this.ledgerItemMVO;
    }

    /**
     * Returns null unless setM_strDispFlg has been called, because the constructor leaves this
     * field unset.
     */
    public String getM_strDispFlg() {
        return m_strDispFlg;
    }

    public void setM_strDispFlg(String dispFlg) {
        m_strDispFlg = dispFlg;
    }

    /**
     * Returns null unless the setter has been called, because the constructor does not set this
     * field.
     */
    public String getM_strClassificationName() {
        return m_strClassificationName;
    }

    public void setM_strClassificationName(String classificationName) {
        m_strClassificationName = classificationName;
    }

    public String getNotManageXpMode() {
        return this.m_strNotManageXpMode;
    }

}
