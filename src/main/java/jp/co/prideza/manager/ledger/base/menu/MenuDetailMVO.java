/*
 * Holds one menu-detail row: a menu ID, an authority ID, a parent menu ID, a title, a ledger kind
 * name and an integer order. Both constructors call setThisVO(this) first. The six-argument
 * constructor then fills every field at once. The no-argument one leaves the strings null and the
 * order 0 until the setters run. MenuDetailManager passes these objects to the DAO inserts, and
 * for a single insert it overwrites the menu ID on the copy returned by getCopyThisVO.
 */
package jp.co.prideza.manager.ledger.base.menu;

import jp.co.prideza.event.BaseVO;

/**
 * マスター台帳メニュー詳細情報のモデルクラス
 *
 */
public class MenuDetailMVO extends BaseVO {

    private static final long serialVersionUID = 8328757814842017510L;

    // メニューID
    private String menuID_ = null;

    // 権限ID
    private String authorityID_ = null;

    // 親メニューID
    private String parentMenuID_ = null;

    // メニュータイトル
    private String menuTitle_ = null;

    // 台帳種別名
    private String ledgerKindName_ = null;

    // メニュー順番
    private int menuIndex_;

    /**
     * コンストラクタ
     */
    public MenuDetailMVO() {
        setThisVO(this);
    }

    /**
     * The argument order matches the field order. The IDs and names are all String, so swapping
     * two of them still compiles.
     */
    public MenuDetailMVO(String menuID, String authorityID, String parentMenuID,
            String menuTitle, String ledgerKindName, int menuIndex) {
        setThisVO(this);
        menuID_ = menuID;
        authorityID_ = authorityID;
        parentMenuID_ = parentMenuID;
        menuTitle_ = menuTitle;
        ledgerKindName_ = ledgerKindName;
        menuIndex_ = menuIndex;
    }

    /* セッター */
    public void setMenuID(String vl) {
        menuID_ = vl;
    }

    public void setAuthorityID(String vl) {
        authorityID_ = vl;
    }

    public void setParentMenuID(String vl) {
        parentMenuID_ = vl;
    }

    public void setMenuTitle(String vl) {
        menuTitle_ = vl;
    }

    public void setLedgerKindName(String vl) {
        ledgerKindName_ = vl;
    }
    /**
     * There is no range check, so any int, including a negative one, is stored as given.
     */
    public void setMenuIndex(int vl) {
        menuIndex_ = vl;
    }

    /* ゲッター */
    public String getMenuID() {
        return menuID_;
    }

    public String getAuthorityID() {
        return authorityID_;
    }

    public String getParentMenuID() {
        return parentMenuID_;
    }

    public String getMenuTitle() {
        return menuTitle_;
    }

    public String getLedgerKindName() {
        return ledgerKindName_;
    }
    public int getMenuIndex() {
        return menuIndex_;
    }
}
