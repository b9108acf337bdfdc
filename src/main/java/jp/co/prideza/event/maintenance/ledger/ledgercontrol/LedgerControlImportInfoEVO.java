package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

/**
 * 功能台帳マスタ情報EVOクラス
 */
public class LedgerControlImportInfoEVO extends BaseVO
{
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 3545514006375968819L;		//シリアルバージョンUID


	private String m_strLedgerKindName;		// 台帳種別名

	private String m_strLedgerName;			// 台帳名

	private String m_strLedgerType;			// 台帳タイプ

	private String m_strLedgerDesc;			// 説明

	private String m_strKeyword;			// KWD

	/**
	 * Not set by the constructor, so null until setClassName is called.
	 */
	private String m_strClassName;			// 使用区分

	private int m_iMatchFlg;			// 完全/部分一致フラグ

	/**
	 * The setter stores the caller's list itself, so later adds also change that list; it must not
	 * be set to null if adds follow.
	 */
	private ArrayList<LedgerControlImportDetailInfoEVO> m_lstLedgerControlDetailInfoEVO;	// 台帳詳細情報リスト


	/**
	 * Not set by the constructor, so null until setLedgerID is called.
	 */
	private String ledgerID;				// 台帳マスターID

	private boolean m_boolIsCustomLedger;  //ｶｽﾀﾑ台帳フラグ

	//取込重複フラグ
	private boolean m_isDupplicate = false;

	//フリー項目フラグ
	private boolean isFreeItems = false;

	//取込スキップフラグ
	private boolean isSkipped = false;

	//エクセルの一行分のデータリスト
	private String[] arrOriginalData;

	//エクセルの何行目か
	private int m_iExcelRowNum;

	//グループフラグ
	private boolean m_isGroup = false;

	//新規フリー項目(フラグ管理ツール結果貼り付け台帳)と同一KWRの既存台帳が存在するか
	private boolean m_isKeywordConflictFreeLedger = false;

	//XP対象か
	private String m_strXpModeFlg = "0";


	/**
	 * コンストラクタ
	 */
	public LedgerControlImportInfoEVO()
	{
		// After construction every string field except the class name and ledger ID is "", the
		// match flag and Excel row number are 0, and the detail list is empty.
		super.setThisVO(this);

		m_strLedgerKindName = "";

		m_strLedgerName = "";

		m_strLedgerType = "";

		m_strLedgerDesc = "";

		m_strKeyword = "";

		m_iMatchFlg = 0;

		m_boolIsCustomLedger = false;

		m_lstLedgerControlDetailInfoEVO = new ArrayList<LedgerControlImportDetailInfoEVO>();

		m_isGroup = false;

		m_isKeywordConflictFreeLedger = false;

		// This overwrites the "0" field default, so a new instance reports "" for XP mode, not
		// "0".
		m_strXpModeFlg = "";
	}

	/**
	 * 台帳種別名を返します。
	 * @return  台帳種別名
	 */
	public String getLedgerKindName() {
		return m_strLedgerKindName;
	}

	/**
	 * 項目がフリー項目の貼り付け台帳とキーワードが同じになるか
	 * @return  同じになる場合はtrue、そうでない場合はfalse
	 */
	public boolean isKeywordConflictFreeLedger() {
		return m_isKeywordConflictFreeLedger;
	}

	/**
	 * フリー項目の貼り付け台帳とキーワードが同じになるか
	 * @param p_bIsKeywordConflictFreeLedger  同じになる場合はtrue、そうでない場合はfalse
	 * @return なし
	 */
	public void setIsKeywordConflictFreeLedger(boolean p_bIsKeywordConflictFreeLedger) {
		m_isKeywordConflictFreeLedger = p_bIsKeywordConflictFreeLedger;
	}

	/**
	 * False unless setIsGroup(true) has been called.
	 */
	public boolean getIsGroup() {
		return m_isGroup;
	}

	public void setIsGroup(boolean p_bIsGroup) {
		m_isGroup = p_bIsGroup;
	}

	/**
	 * 台帳種別名を設定します。
	 * @param ledgerKindName  台帳種別名
	 */
	public void setLedgerKindName(String ledgerKindName) {
		m_strLedgerKindName = ledgerKindName;
	}

	/**
	 * 台帳名を返します。
	 * @return  台帳名
	 */
	public String getLedgerName() {
		return m_strLedgerName;
	}

	/**
	 * 台帳名を設定します。
	 * @param ledgerName  台帳名
	 * @return  なし
	 */
	public void setLedgerName(String ledgerName){
		m_strLedgerName = ledgerName;
	}

	/**
	 * 台帳タイプを返します。
	 * @return  台帳タイプ
	 */
	public String getLedgerType() {
		return m_strLedgerType;
	}

	/**
	 * 台帳タイプを設定します。
	 * @param ledgerType  台帳タイプ
	 * @return  なし
	 */
	public void setLedgerType(String ledgerType){
		m_strLedgerType = ledgerType;
	}

	/**
	 * 説明を返します。
	 * @return  説明
	 */
	public String getLedgerDesc() {
		return m_strLedgerDesc;
	}

	/**
	 * 説明を設定します。
	 * @param ledgerDesc  説明
	 * @return  なし
	 */
	public void setLedgerDesc(String ledgerDesc){
		m_strLedgerDesc = ledgerDesc;
	}

	/**
	 * KWDを返します。
	 * @return  KWD
	 */
	public String getKeyword() {
		return m_strKeyword;
	}

	/**
	 * KWDを設定します。
	 * @param keyword  KWD
	 * @return  なし
	 */
	public void setKeyword(String keyword){
		m_strKeyword = keyword;
	}

	/**
	 * 完全/部分一致フラグを返します。
	 * @return  完全/部分一致フラグ
	 */
	public int getMatchFlg() {
		return m_iMatchFlg;
	}

	/**
	 * 完全/部分一致フラグを設定します。
	 * @param matchFlg  完全/部分一致フラグ
	 * @return  なし
	 */
	public void setMatchFlg(int matchFlg){
		m_iMatchFlg = matchFlg;
	}

	/**
	 * 台帳詳細情報を返します。
	 * @return  台帳詳細情報
	 *
	 * @see jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlImportDetailInfoEVO
	 */
	public ArrayList<LedgerControlImportDetailInfoEVO> getLedgerControlDetailInfoEVOList() {
		return m_lstLedgerControlDetailInfoEVO;
	}

	/**
	 * 台帳詳細情報を設定します。
	 * @param ledgerControlDetailInfoEVO  台帳詳細情報
	 * @return  なし
	 *
	 * @see jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlImportDetailInfoEVO
	 */
	public void setLedgerControlDetailInfoEVOList(ArrayList<LedgerControlImportDetailInfoEVO> ledgerControlDetailInfoEVO){
		m_lstLedgerControlDetailInfoEVO = ledgerControlDetailInfoEVO;
	}

	/**
	 * 台帳詳細情報を追加します。
	 * @param ledgerControlDetailInfoEVO  台帳詳細情報
	 * @return  なし
	 *
	 * @see jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlImportDetailInfoEVO
	 */
	public void addLedgerControlDetailInfoEVO(LedgerControlImportDetailInfoEVO ledgerControlDetailInfoEVO){
		// Appends to whatever list was set last, including a list shared with the caller.
		m_lstLedgerControlDetailInfoEVO.add(ledgerControlDetailInfoEVO);
	}

	/**
	 * 台帳マスターIDを返します。
	 * @return  台帳マスターID
	 */
	public String getLedgerID() {
		return ledgerID;
	}

	/**
	 * 台帳マスターIDを設定します。
	 * @param ledgerID  台帳マスターID
	 * @return  なし
	 */
	public void setLedgerID(String ledgerID) {
		this.ledgerID = ledgerID;
	}

	/**
	 * 使用区分を返します。
	 * @return  使用区分
	 */
	public String getClassName(){
		return m_strClassName;
	}

	/**
	 * 使用区分を設定します。
	 * @param strClassName  使用区分
	 * @return  なし
	 */
	public void setClassName(String strClassName){
		m_strClassName = strClassName;
	}

	/**
	 * ｶｽﾀﾑ台帳フラグを返します。
	 * @return  ｶｽﾀﾑ台帳フラグ
	 */
	public boolean getIsCustomLedger() {
		return m_boolIsCustomLedger;
	}

	/**
	 * ｶｽﾀﾑ台帳フラグを設定します。
	 * @param isCustomLedger  ｶｽﾀﾑ台帳フラグ
	 * @return  なし
	 */
	public void setIsCustomLedger(boolean isCustomLedger) {
		m_boolIsCustomLedger = isCustomLedger;
	}

	/**
	 * 取込重複状態か返す
	 * @return true/false  重複時＝true、非重複時＝false
	 */
	public boolean isDupplicate() {
		return m_isDupplicate;
	}

	/**
	 * 取込重複状態かを設定する
	 * @param dupplicate  重複時＝true、非重複時＝false
	 */
	public void setDupplicate(boolean dupplicate) {
		m_isDupplicate = dupplicate;
	}

	/**
	 * フリー項目か返す
	 * @return true/false フリー項目型＝true、フリー項目型以外＝false
	 */
	public boolean isFreeItems() {
		return isFreeItems;
	}

	/**
	 * フリー項目設定する
	 * @param isFreeItems  フリー項目型＝true、フリー項目型以外＝false
	 */
	public void setFreeItems(boolean isFreeItems) {
		this.isFreeItems = isFreeItems;
	}

	/**
	 * 取込スキップ設定状態か返す
	 * @return true/false  取込スキップ対象＝true、通常＝false
	 */
	public boolean isSkipped() {
		return isSkipped;
	}

	/**
	 * 取込スキップ設定状態かを設定する
	 * @param isSkipped  取込スキップ対象＝true、通常＝false
	 */
	public void setSkipped(boolean isSkipped) {
		this.isSkipped = isSkipped;
	}

	/**
	 * エクセルの一行分のデータリストを返します
	 * @return  エクセルの一行分のデータリスト
	 */
	public String[] getArrOriginalData() {
		// Returns the stored array itself, so changes made through it alter this object's row
		// data.
		return arrOriginalData;
	}

	/**
	 * エクセルの一行分のデータリストを設定します。
	 * @param arrOriginalData  エクセルの一行分のデータリスト
	 * @return  なし
	 */
	public void setArrOriginalData(String[] arrOriginalData) {
		// Stores the caller's array without copying; null is kept as given.
		this.arrOriginalData = arrOriginalData;
	}

	/**
	 * エクセルの何行目かを返します
	 * @return  エクセルの何行目か
	 */
	public int getExcelRowNum() {
		// 0 after construction until setExcelRowNum is called.
		return m_iExcelRowNum;
	}

	/**
	 * エクセルの何行目かを設定します。
	 * @param excelRowNum  何行目か
	 * @return なし
	 */
	public void setExcelRowNum(int excelRowNum) {
		m_iExcelRowNum = excelRowNum;
	}

	/**
	 * Returns "" after construction unless setXpModeFlg has been called.
	 */
	public String getXpModeFlg() {
		return m_strXpModeFlg;
	}

	public void setXpModeFlg(String xpModeFlg) {
		m_strXpModeFlg = xpModeFlg;
	}
}
