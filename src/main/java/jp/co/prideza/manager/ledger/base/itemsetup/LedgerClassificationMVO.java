/*
 * Holds the identifiers and names tied to one ledger classification: detail and ledger IDs, class
 * name, application name, pivot name and ledger display name. Every field starts as null, and each
 * accessor passes its value through unchanged.
 */
package jp.co.prideza.manager.ledger.base.itemsetup;

import jp.co.prideza.event.BaseVO;

/*****************************************************
 *システム名：
 *サブシステム名：
 *業務名：
 *修正履歴：
 *
 *【現在の素晴らしいインタフェース設計の為の10か条】
 *
 *<VOList,VOHashMap,VOMap>
 *1.汎用性のないキーは作らない
 *2.Stringなどの標準的なデータをputしない
 *3.キーに明確なものを使う
 *
 *<VOは次の条件を満たすべきである>
 *1.インタフェースが一つの責任で設計されている
 *2.値をsetしたらgetできる
 *3.継承関係にない他のVOに影響しない
 *4.コンストラクターはデフォルトコンストラクターでなければならない
 *(getVO()で、戻り値をthisにし一つのクラスでstatic UtilityVOを作れるようにする)
 *
 *
 *
 ******************************************************/



public class LedgerClassificationMVO extends BaseVO{

    private static final long serialVersionUID = 3257562910556566579L;

    /** コンストラクタ */
    public LedgerClassificationMVO(){
        // Registers this instance with BaseVO through setThisVO.
        setThisVO(this);
    }

    private String ledgerDetailID;
    private String ledgerID;
    private String className;
    private String appName;
    private String pivotName;
    /**
     * The field is spelled ledgerDispalayName, but its accessors are getLedgerDisplayName and
     * setLedgerDisplayName. Code that reaches the field by name must use the field's own spelling,
     * while bean-style access sees the property as ledgerDisplayName.
     */
    private String ledgerDispalayName;

    public String getLedgerID() {
        return ledgerID;
    }

    public void setLedgerID(String ledgerID) {
        this.ledgerID = ledgerID;
    }

    public String getLedgerDetailID() {
        return ledgerDetailID;
    }

    public void setLedgerDetailID(String ledgerDetailID) {
        this.ledgerDetailID = ledgerDetailID;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPivotName() {
        return pivotName;
    }

    public void setPivotName(String pivotName) {
        this.pivotName = pivotName;
    }

    public String getLedgerDisplayName() {
        return this.ledgerDispalayName;
    }

    public void setLedgerDisplayName(String ledgerDisplayName) {
        this.ledgerDispalayName = ledgerDisplayName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

}
