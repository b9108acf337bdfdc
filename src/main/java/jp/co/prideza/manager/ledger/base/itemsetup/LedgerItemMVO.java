/*
 * Describes one item within a ledger: ledger ID, detail ID, classification name, display position
 * and flag, detail kind name and ledger kind name. Accessors store and return values as given,
 * without validation.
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



public class LedgerItemMVO extends BaseVO{

    private static final long serialVersionUID = 3256725061271763000L;

    /** コンストラクタ */
    public LedgerItemMVO(){
        setThisVO(this);
    }

    private String ledgerID;
    private String classificationName;
    /**
     * dispSequence reads 0 when never set, unlike ItemSetupMVO, where the matching value starts at
     * -1.
     */
    private int dispSequence;
    /**
     * The display flag is a String here, while ItemSetupMVO and TrnViewAssetLeaseMVO hold theirs
     * as a boolean. Copying it between these classes needs an explicit conversion.
     */
    private String dispFlg;
    private String detailKindName;
    private String ledgerKindName;

    /**
     * Unlike the other String fields, which start as null, the detail ID starts as an empty
     * string. getLedgerDetailId therefore returns "" when it was never set.
     */
    private String m_strLedgerDetailId = "";


    public void setLedgerID(String ledgerID) {
        this.ledgerID = ledgerID;
    }
    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }
    public void setDispSequence(int dispSequence) {
        this.dispSequence = dispSequence;
    }
    public void setDispFlg(String dispFlg) {
        this.dispFlg = dispFlg;
    }
    public void setDetailKindName(String detailKindName) {
        this.detailKindName = detailKindName;
    }
    public void setLedgerKindName(String ledgerKindName) {
        this.ledgerKindName = ledgerKindName;
    }
    public String getLedgerID() {
        return ledgerID;
    }
    public String getClassificationName() {
        return classificationName;
    }
    public int getDispSequence() {
        return dispSequence;
    }
    public String getDispFlg() {
        return dispFlg;
    }
    public String getDetailKindName() {
        return detailKindName;
    }
    public String getLedgerKindName() {
        return ledgerKindName;
    }

    /**
     * @param strLedgerDetailId 設定したい ledgerDetailId
     */
    public void setLedgerDetailId(String strLedgerDetailId) {
        this.m_strLedgerDetailId = strLedgerDetailId;
    }
    /**
     * @return m_strLedgerDetailId を戻します
     */
    public String getLedgerDetailId() {
        return m_strLedgerDetailId;
    }

}
