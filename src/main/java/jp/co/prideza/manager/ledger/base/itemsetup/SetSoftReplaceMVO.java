/*
 * Holds three lists, of ledger IDs, classifications and ledger detail IDs, each set and read as a
 * whole. Each stays null until its setter runs.
 */
package jp.co.prideza.manager.ledger.base.itemsetup;

import java.util.List;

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



public class SetSoftReplaceMVO extends BaseVO{

    private static final long serialVersionUID = 3258132436088271415L;

    /**
     * The lists are raw types, so their element types are not checked at compile time. The setters
     * keep the caller's references, and nothing here ties the three lists to the same length or
     * order, so any index pairing between them is up to the caller.
     */
    private List listLedgerID;
    private List listClassification;
    private List listLedgerDetailID;

    /** コンストラクタ */
    public SetSoftReplaceMVO(){
        setThisVO(this);
    }

    public void setListLedgerID(List listLedgerID) {
        this.listLedgerID = listLedgerID;
    }
    public void setListClassification(List listClassification) {
        this.listClassification = listClassification;
    }
    public void setListLedgerDetailID(List listLedgerDetailID) {
        this.listLedgerDetailID = listLedgerDetailID;
    }

    public List getListLedgerID() {
        return listLedgerID;
    }

    public List getListClassification() {
        return listClassification;
    }

    public List getListLedgerDetailID() {
        return listLedgerDetailID;
    }

}
