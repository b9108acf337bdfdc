/*
 * Pairs a ledger ID with a SequencedHashMap of String keys to String values. Both start as null,
 * and the accessors pass them through unchanged.
 */
package jp.co.prideza.manager.ledger.base.itemsetup;

import jp.co.prideza.common.SequencedHashMap;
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



public class SetHardValueMVO extends BaseVO{

    private static final long serialVersionUID = 3256727264489256752L;

    /** コンストラクタ */
    public SetHardValueMVO(){
        setThisVO(this);
    }

    private String ledgerID;
    /**
     * The map is exposed as SeqSetData rather than under its field name. setSeqSetData keeps the
     * caller's map reference, so later changes to that map show through getSeqSetData.
     */
    private SequencedHashMap<String, String> mapSetData;

    public void setLedgerID(String ledgerID) {
        this.ledgerID = ledgerID;
    }

    public void setSeqSetData(SequencedHashMap<String, String> mapSetData) {
        this.mapSetData = mapSetData;
    }

    public String getLedgerID() {
        return ledgerID;
    }

    public SequencedHashMap<String, String> getSeqSetData() {
        return mapSetData;
    }

}
