/*
 * Holds one custom-ledger row as plain String, int and boolean properties; the import event fills
 * one per sheet row and reads it back when registering. Accessors store and return values as
 * given, with no checks. String fields start as "", the count as 0 and both boolean flags as true.
 */
package jp.co.prideza.event.maintenance.ledger.custom;

import jp.co.prideza.event.BaseVO;

/**
 * 帳票カスタム簡易検索情報の編集用ＥＶＯクラスです。
 * 
 *
 */
public class CustomListEditEVO extends BaseVO {
    /** シリアルバージョンＩＤ。 */
    private static final long serialVersionUID = 3616445713492422707L;

    /** 帳票名。 */
    private String m_strLedger_kind_name = "";
    /** カスタム名。 */
    private String m_strCustom_name = "";
    /** 説明。 */
    private String m_strDescription = "";
    /** CLASS名。 */
    private String m_strClassName = "";
    /** 条件数。 */
    private int m_strCondNo = 0;
    /** 条件値1。 */
    private String m_strCondValu_1 = "";
    /** 単位1。 */
    private String m_strCondUnit_1 = "";
    /** 比較1。 */
    private String m_strCondComp_1 = "";
    /** 区分1。 */
    private String m_strCondDist_1 = "";
    /** 同期1。 */
    private boolean m_boolCondDist_1 = true;
    /** 接続。 */
    private String m_strCondConnect = "";
    /** 条件値2。 */
    private String m_strCondValu_2 = "";
    /** 単位2。 */
    private String m_strCondUnit_2 = "";
    /** 比較2。 */
    private String m_strCondComp_2 = "";
    /** 区分2。 */
    private String m_strCondDist_2 = "";
    /** 同期2。 */
    private boolean m_boolCondDist_2 = true;
    /** 帳票種類（卸）ＩＤ 。 */
    private String m_strLedger_id = "";
    /** 詳細ＩＤ 。 */
    private String m_strLedger_deteal_id = "";

    /**
     * The import stores the output of HTMLUtil.getIndexCondition here rather than the cell text.
     */
    public String getM_strCondComp_1() {
        return m_strCondComp_1;
    }

    /**
     * 比較1を設定します。
     * 
     * @param condComp_1
     *            比較1。
     */
    public void setM_strCondComp_1(String condComp_1) {
        m_strCondComp_1 = condComp_1;
    }

    public String getM_strCondComp_2() {
        return m_strCondComp_2;
    }

    /**
     * 比較2を設定ます。
     * 
     * @param condComp_2
     *            比較2。
     */
    public void setM_strCondComp_2(String condComp_2) {
        m_strCondComp_2 = condComp_2;
    }

    /**
     * The import stores the trimmed cell text here unchanged, unlike the comparison and
     * distinction fields, which it converts.
     */
    public String getM_strCondConnect() {
        return m_strCondConnect;
    }

    /**
     * 接続を設定します。
     * 
     * @param condConnect
     *            接続。
     */
    public void setM_strCondConnect(String condConnect) {
        m_strCondConnect = condConnect;
    }

    /**
     * The import shown here never sets this flag, so it stays true unless set explicitly. The
     * registered boolean is derived from getM_strCondDist_1 instead.
     */
    public boolean getM_boolCondDist_1() {
        return m_boolCondDist_1;
    }

    /**
     * 同期の有無1を設定します。
     * 
     * @param condDist_1
     *            同期の有無1。
     */
    public void setM_boolCondDist_1(boolean condDist_1) {
        m_boolCondDist_1 = condDist_1;
    }

    /**
     * This flag has the same default of true and is likewise unused by the import, which derives
     * the second boolean from getM_strCondDist_2.
     */
    public boolean getM_boolCondDist_2() {
        return m_boolCondDist_2;
    }

    /**
     * 同期の有無2を設定します。
     * 
     * @param condDist_2
     *            同期の有無2。
     */
    public void setM_boolCondDist_2(boolean condDist_2) {
        m_boolCondDist_2 = condDist_2;
    }

    public String getM_strCondUnit_1() {
        return m_strCondUnit_1;
    }

    /**
     * 単位1を設定します。
     * 
     * @param condUnit_1
     *            単位1。
     */
    public void setM_strCondUnit_1(String condUnit_1) {
        m_strCondUnit_1 = condUnit_1;
    }

    public String getM_strCondUnit_2() {
        return m_strCondUnit_2;
    }

    /**
     * 単位2を設定します。
     * 
     * @param condUnit_2
     *            単位2。
     */
    public void setM_strCondUnit_2(String condUnit_2) {
        m_strCondUnit_2 = condUnit_2;
    }

    public String getM_strCondValu_1() {
        return m_strCondValu_1;
    }

    /**
     * 条件値1を設定します。
     * 
     * @param condValu_1
     *            条件値1。
     */
    public void setM_strCondValu_1(String condValu_1) {
        m_strCondValu_1 = condValu_1;
    }

    public String getM_strCondValu_2() {
        return m_strCondValu_2;
    }

    /**
     * 条件値2を設定します。
     * 
     * @param condValu_2
     *            条件値2。
     */
    public void setM_strCondValu_2(String condValu_2) {
        m_strCondValu_2 = condValu_2;
    }

    /**
     * The import builds this object only after checking that this value and the class name are
     * non-empty.
     */
    public String getM_strCustom_name() {
        return m_strCustom_name;
    }

    /**
     * カスタム名を設定します。
     * 
     * @param custom_name
     *            カスタム名。
     */
    public void setM_strCustom_name(String custom_name) {
        m_strCustom_name = custom_name;
    }

    public String getM_strDescription() {
        return m_strDescription;
    }

    /**
     * 説明を設定します。
     * 
     * @param description
     *            説明。
     */
    public void setM_strDescription(String description) {
        m_strDescription = description;
    }

    /**
     * The import does not fill this field; it keeps "" unless set elsewhere.
     */
    public String getM_strLedger_kind_name() {
        return m_strLedger_kind_name;
    }

    /**
     * 帳票名を設定します。
     * 
     * @param ledger_kind_name
     *            帳票名。
     */
    public void setM_strLedger_kind_name(String ledger_kind_name) {
        m_strLedger_kind_name = ledger_kind_name;
    }

    /**
     * The detail id is a plain string that the import does not set.
     */
    public String getM_strLedger_deteal_id() {
        return m_strLedger_deteal_id;
    }

    /**
     * 詳細ＩＤを設定します。
     * 
     * @param ledger_deteal_id
     *            詳細ＩＤ。
     */
    public void setM_strLedger_deteal_id(String ledger_deteal_id) {
        m_strLedger_deteal_id = ledger_deteal_id;
    }

    /**
     * The ledger id is a plain string that the import does not set.
     */
    public String getM_strLedger_id() {
        return m_strLedger_id;
    }

    /**
     * 帳票種類（卸）ＩＤの設定します。
     * 
     * @param ledger_id
     *            帳票種類（卸）ＩＤ。
     */
    public void setM_strLedger_id(String ledger_id) {
        m_strLedger_id = ledger_id;
    }

    public String getM_strClassName() {
        return m_strClassName;
    }

    /**
     * CLASS名を設定します。
     * 
     * @param className
     *            CLASS名。
     */
    public void setM_strClassName(String className) {
        m_strClassName = className;
    }

    /**
     * Returns an int despite the str prefix in its name; it defaults to 0 and the import does not
     * set it.
     */
    public int getM_strCondNo() {
        return m_strCondNo;
    }

    /**
     * 条件数を設定します。
     * 
     * @param condNo
     *            条件数。
     */
    public void setM_strCondNo(int condNo) {
        m_strCondNo = condNo;
    }

    /**
     * The import sets "1" for the ITEM_698 label, "0" for ITEM_699 and null for anything else.
     * Callers must therefore allow null even though the field starts as "".
     */
    public String getM_strCondDist_1() {
        return m_strCondDist_1;
    }

    /**
     * 区分1を設定します。
     * 
     * @param condDist_1
     *            区分1。
     */
    public void setM_strCondDist_1(String condDist_1) {
        m_strCondDist_1 = condDist_1;
    }

    /**
     * Holds the same three values as the first distinction: "1", "0" or null.
     */
    public String getM_strCondDist_2() {
        return m_strCondDist_2;
    }

    /**
     * 区分2を設定します。
     * 
     * @param condDist_2
     *            区分2。
     */
    public void setM_strCondDist_2(String condDist_2) {
        m_strCondDist_2 = condDist_2;
    }
}
