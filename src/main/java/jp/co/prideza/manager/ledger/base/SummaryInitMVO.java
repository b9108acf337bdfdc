/*
 * Holds what is needed to initialize the summary settings screen: a group ID, extract info keyed
 * by string, the summary field, the output order, a list of app definition names and the ledger
 * kind name. Each field is a plain reference that is set and read only through its accessors, with
 * no checks, defaults or copies. Every getter returns null until its setter has been called.
 */
package jp.co.prideza.manager.ledger.base;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.manager.ledger.base.inventory.ExtractInfoMVO;

/**
 * 設定
 * 
 * 集計設定初期化を行うVO
 * 
 * 台帳詳細MVOから項目検索結果MVOから集計設定画面初期化に必要なMVO
 * 
 */
public class SummaryInitMVO extends BaseVO {
    /**
     * シリアルバージョンID
     */
    private static final long serialVersionUID = 4048791273458841393L;
    private String groupID;
    /**
     * setMapExtract stores the caller's HashMap itself, so later changes to that map are visible
     * through getMapExtract.
     */
    private HashMap<String, ExtractInfoMVO> extract;
    private String sumField;
    private String order;
    /**
     * Exposed as getLstApp and setLstApp, without the m_ prefix. The caller's list is stored, not
     * copied.
     */
    private ArrayList<String> m_lstApp;
    /**
     * Unlike m_lstApp, its accessor names keep the full field name (getM_strLedgerKindName,
     * setM_strLedgerKindName).
     */
    private String m_strLedgerKindName;

    /**
     * 台帳種別名を取得する
     * 
     * 
     * @return 台帳種別名
     */
    public String getM_strLedgerKindName() {
        return m_strLedgerKindName;
    }

    /**
     * 台帳種別名をセットする
     * 
     * @param p_mStrLedgerKindName 台帳種別名
     * 
     */
    public void setM_strLedgerKindName(String p_mStrLedgerKindName) {
        m_strLedgerKindName = p_mStrLedgerKindName;
    }

    /**
     * アプリ定義名の一覧を取得する
     * 
     * 
     * @return アプリ定義名の一覧
     */
    public ArrayList<String> getLstApp() {
        return m_lstApp;
    }

    /**
     * アプリ定義名の一覧をセットする
     * 
     * @param p_mLstApp アプリ定義名の一覧
     * 
     */
    public void setLstApp(ArrayList<String> p_mLstApp) {
        this.m_lstApp = p_mLstApp;
    }

    public SummaryInitMVO() {
        setThisVO(this);
    }

    /**
     * 順出力項目を返す
     * 
     * @return 順出力項目
     */
    public String getOrder() {
        return order;
    }


    /**
     * マップ項目を返す
     * 
     * @return 抽出情報
     */
    public HashMap<String, ExtractInfoMVO> getMapExtract() {
        return extract;
    }

    /**
     * 集計項目を返す
     * 
     * @return 集計項目
     */
    public String getSumField() {
        return sumField;
    }

    /**
     * 順出力項目を設定する
     * 
     * @param order 順出力項目
     */
    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * マップ項目を設定する
     * 
     * @param extract 抽出情報
     */
    public void setMapExtract(HashMap<String, ExtractInfoMVO> extract) {
        this.extract = extract;
    }

    /**
     * 集計項目を設定する
     * 
     * @param sumField 集計項目
     */
    public void setSumField(String sumField) {
        this.sumField = sumField;
    }

    /**
     * グループIDを取得する
     * 
     * @return グループID
     */
    public String getGroupID() {
        return groupID;
    }

    /**
     * グループIDを設定する
     * 
     * @param groupID グループID
     * 
     */
    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

}
