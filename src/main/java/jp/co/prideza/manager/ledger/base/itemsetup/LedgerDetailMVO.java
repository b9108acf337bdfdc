/*
 * Is the argument type that ItemSetupDAO takes for getLedgerItem, getCustomLedgerItem and
 * getNetworkDeviceItem. It carries the ledger ID, ledger detail ID, classification name, ledger
 * kind name and group ID. Fields start as null, and which of them a given query reads is decided
 * by the DAO implementation.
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



public class LedgerDetailMVO extends BaseVO{

    private static final long serialVersionUID = 3257562910556566579L;

    /** コンストラクタ */
    public LedgerDetailMVO(){
        setThisVO(this);
    }

    private String ledgerID;
    private String ledgerDetailID;
    private String classificationName;
    private String ledgerKindName;
    private String groupID;

    public void setLedgerID(String ledgerID) {
        this.ledgerID = ledgerID;
    }
    public void setLedgerDetailID(String ledgerDetailID) {
        this.ledgerDetailID = ledgerDetailID;
    }
    /**
     * The parameter is named className but is stored in classificationName, which is what
     * getClassificationName returns.
     */
    public void setClassificationName(String className) {
        this.classificationName = className;
    }
    public void setLedgerKindName(String ledgerKindName) {
        this.ledgerKindName = ledgerKindName;
    }
    public String getLedgerID() {
        return ledgerID;
    }
    public String getLedgerDetailID() {
        return ledgerDetailID;
    }
    public String getClassificationName() {
        return classificationName;
    }
    public String getLedgerKindName() {
        return ledgerKindName;
    }
    /**
     * @return グループ ID を戻します。
     */
    public String getGroupID() {
        return groupID;
    }
    /**
     * @param strGroupID 設定する グループ ID。
     */
    public void setGroupID(String strGroupID) {
        this.groupID = strGroupID;
    }


}
