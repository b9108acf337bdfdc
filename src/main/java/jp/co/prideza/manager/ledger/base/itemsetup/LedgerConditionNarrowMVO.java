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



public class LedgerConditionNarrowMVO extends BaseVO{

    /**
     * Same value as ItemSetupLedgerMVO and LedgerItemMVO; the UID is checked per class, but
     * changing it here breaks this class's stored instances.
     */
    private static final long serialVersionUID = 3256725061271763000L;

    /** コンストラクタ */
    public LedgerConditionNarrowMVO(){
        setThisVO(this);
    }

    //条件・絞り込みのGETSETTER
    private String ledger_id;
    /**
     * Fields and accessors match ItemSetupLedgerMVO one for one; a field added or removed in one
     * class should be mirrored in the other.
     */
    private String ledger_detail_id;
    private String ledger_kind_name;
    private String app_name;
    private String classification_name;
    /**
     * condition_no is a primitive int, so it reads 0 until set, while every other field reads
     * null.
     */
    private int condition_no;
    private String condition_value;
    private String condition_unit;
    private String condition_compare;
    private String condition_distinction;
    private String condition_connect;
    private String condition_value_type;
    /**
     * disp_flg is a String, unlike the boolean display flags in ItemSetupMVO and
     * TrnViewAssetLeaseMVO.
     */
    private String disp_flg;

    /**
     * Accessor names keep the fields' underscores, so bean property names derived from them, such
     * as ledger_id, do too.
     */
    public String getClassification_name() {
        return classification_name;
    }
    public void setClassification_name(String classification_name) {
        this.classification_name = classification_name;
    }
    public String getCondition_compare() {
        return condition_compare;
    }
    public void setCondition_compare(String condition_compare) {
        this.condition_compare = condition_compare;
    }
    public String getCondition_connect() {
        return condition_connect;
    }
    public void setCondition_connect(String condition_connect) {
        this.condition_connect = condition_connect;
    }
    public String getCondition_distinction() {
        return condition_distinction;
    }
    public void setCondition_distinction(String condition_distinction) {
        this.condition_distinction = condition_distinction;
    }
    public int getCondition_no() {
        return condition_no;
    }
    public void setCondition_no(int condition_no) {
        this.condition_no = condition_no;
    }
    public String getCondition_unit() {
        return condition_unit;
    }
    public void setCondition_unit(String condition_unit) {
        this.condition_unit = condition_unit;
    }
    public String getCondition_value() {
        return condition_value;
    }
    public void setCondition_value(String condition_value) {
        this.condition_value = condition_value;
    }
    public String getCondition_value_type() {
        return condition_value_type;
    }
    public void setCondition_value_type(String condition_value_type) {
        this.condition_value_type = condition_value_type;
    }
    public String getLedger_kind_name() {
        return ledger_kind_name;
    }
    public void setLedger_kind_name(String ledger_kind_name) {
        this.ledger_kind_name = ledger_kind_name;
    }
    public String getApp_name() {
        return app_name;
    }
    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }
    public String getLedger_id() {
        return ledger_id;
    }
    public void setLedger_id(String ledger_id) {
        this.ledger_id = ledger_id;
    }
    public String getDisp_flg() {
        return disp_flg;
    }
    public void setDisp_flg(String disp_flg) {
        this.disp_flg = disp_flg;
    }
    public String getLedger_detail_id() {
        return ledger_detail_id;
    }
    public void setLedger_detail_id(String ledger_detail_id) {
        this.ledger_detail_id = ledger_detail_id;
    }


}
