/*
 * Maps rows of the table named by the TRN_LEDGER_MENU_DETAIL constants onto four String fields and
 * one int index. mappingTable returns the constant table name, and mappingDefine pairs each column
 * constant with a field name spelled with its trailing underscore. Each setter registers its
 * column constant with addUpdatVOColumn before assigning. Neither constructor registers any
 * column, so values passed to the five-argument constructor are stored without that registration.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.common.staticvalue.dbnames.TRN_LEDGER_MENU_DETAIL;
import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * 管理台帳の表示メニュー構成を定義するテーブル<br>
 * 対象テーブル : {@link TRN_LEDGER_MENU_DETAIL}
 */
public class TrnLedgerMenuTableMappingVO extends AbstractORMappingBaseVO {

    private static final long serialVersionUID = 1868074523198839405L;

    private String menuID_;
    private String parentMenuID_;
    private String menuTitle_;
    private String ledgerKindName_;
    /**
     * This is a primitive int, so an instance made by the no-argument constructor reports 0 until
     * setMenuIndex or the full constructor sets it.
     */
    private int menuIndex_;

    public TrnLedgerMenuTableMappingVO() {
        super();
        this.setThisVO(this);
    }

    public TrnLedgerMenuTableMappingVO(String menuID, String parentMenuID, String menuTitle, String ledgerKindName,
            int menuIndex) {
        super();
        this.setThisVO(this);

        menuID_ = menuID;
        parentMenuID_ = parentMenuID;
        menuTitle_ = menuTitle;
        ledgerKindName_ = ledgerKindName;
        menuIndex_ = menuIndex;
    }

    /**
     * @param menuID
     * @see jp.co.prideza.common.staticvalue.dbnames.TRN_LEDGER_MENU_DETAIL#MENU_ID
     */
    public void setMenuID(String menuID) {
        // Every setter here registers before it assigns. The column name comes from the same
        // constant that mappingDefine uses, which keeps the registered names and the mapped names
        // consistent.
        this.addUpdatVOColumn(TRN_LEDGER_MENU_DETAIL.MENU_ID);

        menuID_ = menuID;
    }

    /**
     * @param parentMenuID
     * @see jp.co.prideza.common.staticvalue.dbnames.TRN_LEDGER_MENU_DETAIL#PARENT_MENU_ID
     */
    public void setParentMenuID(String parentMenuID) {
        this.addUpdatVOColumn(TRN_LEDGER_MENU_DETAIL.PARENT_MENU_ID);

        parentMenuID_ = parentMenuID;
    }

    /**
     * @param menuTitle
     * @see jp.co.prideza.common.staticvalue.dbnames.TRN_LEDGER_MENU_DETAIL#MENU_TITLE
     */
    public void setMenuTitle(String menuTitle) {
        this.addUpdatVOColumn(TRN_LEDGER_MENU_DETAIL.MENU_TITLE);

        menuTitle_ = menuTitle;
    }

    /**
     * @param ledgerKindName
     * @see jp.co.prideza.common.staticvalue.dbnames.TRN_LEDGER_MENU_DETAIL#LEDGER_KIND_NAME
     */
    public void setLedgerKindName(String ledgerKindName) {
        this.addUpdatVOColumn(TRN_LEDGER_MENU_DETAIL.LEDGER_KIND_NAME);

        ledgerKindName_ = ledgerKindName;
    }

    /**
     * @param menuIndex
     * @see jp.co.prideza.common.staticvalue.dbnames.TRN_LEDGER_MENU_DETAIL#MENU_INDEX
     */
    public void setMenuIndex(int menuIndex) {
        this.addUpdatVOColumn(TRN_LEDGER_MENU_DETAIL.MENU_INDEX);

        menuIndex_ = menuIndex;
    }

    /**
     * @return the menuID_
     */
    public String getMenuID() {
        return menuID_;
    }

    /**
     * @return the parentMenuID_
     */
    public String getParentMenuID() {
        return parentMenuID_;
    }

    /**
     * @return the menuTitle_
     */
    public String getMenuTitle() {
        return menuTitle_;
    }

    /**
     * @return the ledgerKindName_
     */
    public String getLedgerKindName() {
        return ledgerKindName_;
    }

    /**
     * @return the menuIndex_
     */
    public int getMenuIndex() {
        return menuIndex_;
    }

    @Override
    public String mappingTable() {
        return TRN_LEDGER_MENU_DETAIL.TRN_LEDGER_MENU_DETAIL;
    }

    @Override
    public void mappingDefine() {
        // The second argument is the literal field name including its trailing underscore, for
        // example "menuID_" for menuID_, so a field rename has to be mirrored in these strings.
        this.addMappingInfo(TRN_LEDGER_MENU_DETAIL.MENU_ID, "menuID_");

        this.addMappingInfo(TRN_LEDGER_MENU_DETAIL.PARENT_MENU_ID, "parentMenuID_");

        this.addMappingInfo(TRN_LEDGER_MENU_DETAIL.MENU_TITLE, "menuTitle_");

        this.addMappingInfo(TRN_LEDGER_MENU_DETAIL.LEDGER_KIND_NAME, "ledgerKindName_");

        // MENU_INDEX maps to the int field, the one value in this class that is not a String.
        this.addMappingInfo(TRN_LEDGER_MENU_DETAIL.MENU_INDEX, "menuIndex_");
    }

}
