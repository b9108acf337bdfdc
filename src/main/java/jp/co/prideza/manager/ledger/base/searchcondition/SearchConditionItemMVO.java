/*
 * Holds one narrowing search condition as a value object. It carries the identifying keys (group
 * ID, ledger kind name, ledger ID, ledger detail ID, classification), an AND/OR connector, and two
 * condition slots, each with a value, unit, comparison, upper/lower-bound flag and value type. The
 * no-argument constructor gives every string except the narrow ledger kind name an empty default
 * and sets both bound flags to true. The copy constructor builds on that and then overwrites the
 * fields from another instance. SearchConditionManager hands instances to the DAO for update and
 * delete, and convertToExtractInfoDetailEVO moves the condition slots into an
 * ExtractInfoDetailEVO.
 */
package jp.co.prideza.manager.ledger.base.searchcondition;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;

/**
 *
 * 台帳管理検索条件用 マッピング VO
 */
public class SearchConditionItemMVO extends BaseVO {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 5960585840934055851L;
    /**
     * 1つ目の検索条件 値.
     */
    private String m_strValue1;
    /**
     * 1つ目の検索条件 単位.
     */
    private String m_strUnit1;
    /**
     * 1つ目の検索条件 比較方法.
     */
    private String m_strCondition1;
    /**
     * 1つ目の検索条件 上限・下限値判定.
     */
    private boolean m_blnDistinction1;
    /**
     * 1つ目の検索条件 値の型.
     */
    private String m_strValueType1;

    /**
     * 2つ目の検索条件 値.
     */
    private String m_strValue2;
    /**
     * 2つ目の検索条件 単位.
     */
    private String m_strUnit2;
    /**
     * 2つ目の検索条件 比較方法.
     */
    private String m_strCondition2;
    /**
     * 2つ目の検索条件 上限・下限値判定.
     */
    private boolean m_blnDistinction2;
    /**
     * 2つ目の検索条件 値の型.
     */
    private String m_strValueType2;
    /**
     * 分類.
     */
    private String m_strClassification;
    /**
     * 固定資産台帳ID.
     */
    private String m_strLedgerID;
    /**
     * 固定資産台帳明細ID.
     */
    private String m_strLedgerDetailID;

    /**
     * 絞込台帳種別名.
     */
    private String m_strNarrowLedgerKindName;

    /**
     * ANDもしくはOR.
     */
    private String m_strBoolean;
    /**
     * 台帳種別名.
     */
    private String m_strLedgerKindName;
    /**
     * グループID.
     */
    private String m_strGroupID;

    /**
     * コンストラクタ.<br>
     */
    public SearchConditionItemMVO() {
        // Registers this instance with BaseVO before any field is set. The copy constructor calls
        // this(), so copies are registered the same way.
        super.setThisVO(this);
        // Keys start as empty strings rather than null, so a fresh instance can be read through
        // its getters and compared with equals without a null check. The narrow ledger kind name
        // is not assigned here and stays null until setNarrowLedgerKindName is called.
        this.m_strGroupID = "";
        this.m_strLedgerID = "";
        this.m_strClassification = "";
        this.m_strBoolean = "";
        this.m_strLedgerKindName = "";
        this.m_strLedgerDetailID = "";
        // 1つ目の検索条件
        this.m_strValue1 = "";
        this.m_strValueType1 = "";
        this.m_strUnit1 = "";
        this.m_strCondition1 = "";
        // Both bound flags default to true. A caller that fills only slot 1 leaves slot 2 with an
        // empty value, an empty comparison, an empty type and this true flag.
        this.m_blnDistinction1 = true;
        // 2つ目の検索条件
        this.m_strValue2 = "";
        this.m_strValueType2 = "";
        this.m_strUnit2 = "";
        this.m_strCondition2 = "";
        this.m_blnDistinction2 = true;
    }

    /**
     * コンストラクタ.<br>
     * コピーを作成する。
     *
     * @param copySearchConditionItemMVO 検索条件
     */
    public SearchConditionItemMVO(SearchConditionItemMVO copySearchConditionItemMVO) {
        // Runs the default constructor first, so registration and defaults happen before each
        // assignment below replaces a default. Passing null throws NullPointerException at the
        // first getter call.
        this();
        // 検索条件
        this.m_strGroupID = copySearchConditionItemMVO.getGroupID();
        this.m_strLedgerID = copySearchConditionItemMVO.getLedgerID();
        this.m_strClassification = copySearchConditionItemMVO.getClassification();
        this.m_strBoolean = copySearchConditionItemMVO.getBoolean();
        this.m_strLedgerKindName = copySearchConditionItemMVO.getLedgerKindName();
        this.m_strLedgerDetailID = copySearchConditionItemMVO.getLedgerDetailID();

        // 1つ目の検索条件
        this.m_strValue1 = copySearchConditionItemMVO.getValue1();
        this.m_strValueType1 = copySearchConditionItemMVO.getValueType1();
        this.m_strUnit1 = copySearchConditionItemMVO.getUnit1();
        this.m_strCondition1 = copySearchConditionItemMVO.getCondition1();
        this.m_blnDistinction1 = copySearchConditionItemMVO.getDistinction1();
        // 2つ目の検索条件
        this.m_strValue2 = copySearchConditionItemMVO.getValue2();
        this.m_strValueType2 = copySearchConditionItemMVO.getValueType2();
        this.m_strUnit2 = copySearchConditionItemMVO.getUnit2();
        this.m_strCondition2 = copySearchConditionItemMVO.getCondition2();
        this.m_blnDistinction2 = copySearchConditionItemMVO.getDistinction2();
    }

    /**
     * ANDもしくはORの文字を格納するセッター.
     *
     * @param p_strBoolean strBoolean
     */
    public void setBoolean(String p_strBoolean) {
        // Stored as given, with no check. Nothing in this class limits the value to "AND" or "OR",
        // and any setter here accepts null, which then replaces the empty-string default.
        m_strBoolean = p_strBoolean;
    }

    /**
     * ANDもしくはORの文字を格納するゲッター.
     *
     * @return m_strBoolean ANDもしくはOR
     */
    public String getBoolean() {
        return m_strBoolean;
    }

    /**
     * 1つ目の条件値を格納するセッター.
     *
     * @param p_strValue1 strValue1
     */
    public void setValue1(String p_strValue1) {
        m_strValue1 = p_strValue1;
    }

    /**
     * 1つ目の条件値を格納するゲッター.
     *
     * @return m_strValue1 条件値
     */
    public String getValue1() {
        return m_strValue1;
    }

    /**
     * 1つ目の条件の単位を格納するセッター.
     *
     * @param p_strUnit1 strUnit1
     */
    public void setUnit1(String p_strUnit1) {
        m_strUnit1 = p_strUnit1;
    }

    /**
     * 1つ目の条件の単位を格納するゲッター.
     *
     * @return m_strUnit1 単位
     */
    public String getUnit1() {
        return m_strUnit1;
    }

    /**
     * 1つ目の比較条件(>=など)を格納するセッター.
     *
     * @param p_strCondition1 strCondition1
     */
    public void setCondition1(String p_strCondition1) {
        m_strCondition1 = p_strCondition1;
    }

    /**
     * 1つ目の比較条件(>=など)を格納するゲッター.
     *
     * @return m_strCondition1 比較条件
     */
    public String getCondition1() {
        return m_strCondition1;
    }

    /**
     * 1つ目の上限値か下限値かの条件を格納するセッター.
     *
     * @param p_blnDistinction1 blnDistinction1
     */
    public void setDistinction1(boolean p_blnDistinction1) {
        // Stored without validation. It is copied by the copy constructor and passed unchanged to
        // ExtractInfoDetailEVO by convertToExtractInfoDetailEVO.
        m_blnDistinction1 = p_blnDistinction1;
    }

    /**
     * 1つ目の上限値か下限値の条件を格納するゲッター.
     *
     * @return m_blnDistinction1 上限値か下限値かの条件
     */
    public boolean getDistinction1() {
        return m_blnDistinction1;
    }

    /**
     * 2つ目の条件値を格納するセッター.
     *
     * @param p_strValue2 strValue2
     */
    public void setValue2(String p_strValue2) {
        m_strValue2 = p_strValue2;
    }

    /**
     * 2つ目の条件値を格納するゲッター.
     *
     * @return m_strValue2 条件値
     */
    public String getValue2() {
        return m_strValue2;
    }

    /**
     * 2つ目の条件の単位を格納するセッター.
     *
     * @param p_strUnit2 strUnit2
     */
    public void setUnit2(String p_strUnit2) {
        m_strUnit2 = p_strUnit2;
    }

    /**
     * 2つ目の条件の単位を格納するゲッター.
     *
     * @return m_strUnit2 単位
     */
    public String getUnit2() {
        return m_strUnit2;
    }

    /**
     * 2つ目の比較条件(>=など)を格納するセッター.
     *
     * @param p_strCondition2 strCondition2
     */
    public void setCondition2(String p_strCondition2) {
        m_strCondition2 = p_strCondition2;
    }

    /**
     * 2つ目の比較条件(>=など)を格納するゲッター.
     *
     * @return m_strCondition2 比較条件
     */
    public String getCondition2() {
        return m_strCondition2;
    }

    /**
     * 2つ目の上限値か下限値か条件を格納するセッター.
     *
     * @param p_blnDistinction2 blnDistinction2
     */
    public void setDistinction2(boolean p_blnDistinction2) {
        m_blnDistinction2 = p_blnDistinction2;
    }

    /**
     * 2つ目の上限値か下限値か条件を格納するゲッター.
     *
     * @return m_blnDistinction2 上限値か下限値か条件
     */
    public boolean getDistinction2() {
        return m_blnDistinction2;
    }

    /**
     * 分類を格納するゲッター.
     *
     * @return m_strClassification 分類
     */
    public String getClassification() {
        return m_strClassification;
    }

    /**
     * 分類を格納するセッター.
     *
     * @param classification classification
     */
    public void setClassification(String classification) {
        this.m_strClassification = classification;
    }

    /**
     * 固定資産台帳IDを格納するゲッター.
     *
     * @return m_strLedgerID 固定資産台帳ID
     */
    public String getLedgerID() {
        return m_strLedgerID;
    }

    /**
     * 固定資産台帳IDを格納するセッター.
     *
     * @param ledgerID ledgerID
     */
    public void setLedgerID(String ledgerID) {
        this.m_strLedgerID = ledgerID;
    }

    /**
     * グループIDを格納するゲッター.
     *
     * @return m_strGroupID グループID
     */
    public String getGroupID() {
        return m_strGroupID;
    }

    /**
     * グループIDを格納するセッター.
     *
     * @param groupID groupID
     */
    public void setGroupID(String groupID) {
        this.m_strGroupID = groupID;
    }

    /**
     * 台帳種別名を格納するゲッター.
     *
     * @return m_strLedgerKindName
     */
    public String getLedgerKindName() {
        return m_strLedgerKindName;
    }

    /**
     * 台帳種別名を格納するセッター.
     *
     * @param ledgerKindName ledgerKindName
     */
    public void setLedgerKindName(String ledgerKindName) {
        this.m_strLedgerKindName = ledgerKindName;
    }

    /**
     * The slot 1 value type is carried through the copy constructor but is not passed on by
     * convertToExtractInfoDetailEVO.
     */
    public String getValueType1() {
        return m_strValueType1;
    }

    public void setValueType1(String valueType1) {
        this.m_strValueType1 = valueType1;
    }

    public String getValueType2() {
        return m_strValueType2;
    }

    public void setValueType2(String valueType2) {
        this.m_strValueType2 = valueType2;
    }

    /**
     * The ledger detail ID is copied by the copy constructor, but convertToExtractInfoDetailEVO
     * does not pass it on, so it stays on this object only.
     */
    public String getLedgerDetailID() {
        return m_strLedgerDetailID;
    }

    public void setLedgerDetailID(String ledgerDetailID) {
        this.m_strLedgerDetailID = ledgerDetailID;
    }

    public String getNarrowLedgerKindName() {
        return m_strNarrowLedgerKindName;
    }

    public void setNarrowLedgerKindName(String narrowLedgerKindName) {
        this.m_strNarrowLedgerKindName = narrowLedgerKindName;
    }

    /**
     * ExtractInfoDetailEVOに変換する
     * @return 変換後の ExtractInfoDetailEVO
     */
    public ExtractInfoDetailEVO convertToExtractInfoDetailEVO() {

        // A new EVO is built on every call. Changing the returned object later does not alter this
        // instance's fields.
        ExtractInfoDetailEVO extractItem = new ExtractInfoDetailEVO();

        // Only the connector, both comparisons, both bound flags, both units and both values move
        // across. The value types, IDs, group, ledger kind names and classification are left at
        // whatever ExtractInfoDetailEVO's own constructor sets.
        extractItem.setBoolean(this.m_strBoolean);
        extractItem.setCondition1(this.m_strCondition1);
        extractItem.setCondition2(this.m_strCondition2);
        extractItem.setDistinction1(this.m_blnDistinction1);
        extractItem.setDistinction2(this.m_blnDistinction2);
        extractItem.setUnit1(this.m_strUnit1);
        extractItem.setUnit2(this.m_strUnit2);
        extractItem.setValue1(this.m_strValue1);
        extractItem.setValue2(this.m_strValue2);

        return extractItem;
    }
}
