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



public class ItemSetupInitMVO extends BaseVO{

    /**
     * Changing this value stops instances serialized under the current value from deserializing.
     */
    private static final long serialVersionUID = 3258133544222863413L;

    /** コンストラクタ */
    public ItemSetupInitMVO(){
        // Passes this instance to BaseVO, as the default-constructor rule in the header expects.
        setThisVO(this);
    }

    /**
     * 引数指定コンストラクタ
     * @param ledgerkind
     * @param groupid
     */
    public ItemSetupInitMVO(String ledgerkind, String groupid){
        // Assigns the fields directly; with the no-argument constructor both stay null until their
        // setters run.
        this.ledgerKind = ledgerkind;
        this.groupID = groupid;
    }

    private String ledgerKind;
    private String groupID;

    /**
     * @param ledgerKind 設定したい ledgerKind
     */
    public void setLedgerKind(String ledgerKind) {
        this.ledgerKind = ledgerKind;
    }
    /**
     * @param groupID 設定したい groupID
     */
    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }
    /**
     * @return 設定した ledgerKind を戻します
     */
    public String getLedgerKind() {
        return ledgerKind;
    }
    /**
     * @return 設定した groupID を戻します
     */
    public String getGroupID() {
        return groupID;
    }
}
