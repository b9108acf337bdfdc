/*
 * Holds the settings for one managed item on the ledger item setup screen: ledger and detail ids,
 * classification, kind name, table title, display order, an extract-info object and several flags.
 * The constructor gives every field a value (empty strings, an empty list and a new
 * ExtractInfoDetailEVO), so getters return non-null until a setter is passed null. Each setter
 * stores the reference it receives and each getter returns it unchanged, so a list or object
 * handed in stays shared with the caller.
 */
package jp.co.prideza.event.base;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;

/**
 * 管理項目設定（管理台帳設定）画面のＥＶＯ <br>
 */
public class ItemSetupEVO extends BaseVO
{
	private static final long serialVersionUID = 3258128046698476344L;

	/**
	 * 台帳ID
	 */
	private String m_ledgerId = null;

	/**
	 * 分類
	 */
	private String m_classification = null;

	/**
	 * 表示するかどうか
	 */
	private boolean m_isDisp = false;

	/**
	 * コピーかどうか
	 */
	private boolean m_isCopy = false;

	/**
	 * アプリシステム指定
	 */
	private ArrayList<String> m_appNameList = null;

	/**
	 * 台帳種別名
	 */
	private String m_strLedgerKindName = null;

	/**
	 * テーブルタイトル
	 */
	private String m_strTableTitle = null;

	/**
	 * 台帳詳細ID
	 */
	private String m_strLedgerDetailId = null;

	private String m_strNarrow = null;

	private ExtractInfoDetailEVO m_extractInfoDetailEVO = null;
	private boolean m_bIsNew;
	
	private int m_iDisplaySequence = 0;//表示順
	
	private boolean m_xpModeItem;	//Windows XPモード＆仮（バーチャルＰＣ）実行環境台帳のアイテムかどうか

	/**
	 * デフォルトコンストラクタ
	 */
	public ItemSetupEVO()
	{
		// Passes this instance to BaseVO.setThisVO before any field is assigned; every EVO
		// constructor in this package makes the same call first.
		super.setThisVO(this);
		this.m_ledgerId = "";
		this.m_classification = "";
		// Display is the only flag that starts true; copy, new and XP-mode start false, so a fresh
		// item is shown unless a caller clears it.
		this.m_isDisp = true;
		this.m_isCopy = false;
		// An empty list rather than null, so callers can add app names to the getter's result
		// without a null check.
		this.m_appNameList = new ArrayList<String>();
		this.m_strLedgerKindName = "";

		this.m_strTableTitle = "";
		
		this.m_strLedgerDetailId = "";
		this.m_strNarrow = "";
		// Each item gets its own extract-info object, so two ItemSetupEVO instances share one only
		// if setExtractInfoDetailEVO is given the same object.
		this.m_extractInfoDetailEVO = new ExtractInfoDetailEVO();
		this.m_bIsNew = false;
		this.m_iDisplaySequence = 0;
		
		this.m_xpModeItem = false;
	}

	public void setLedgerDetailId(String p_strLedgerDetailId)
	{
		// No null or empty check; passing null replaces the constructor's empty-string default
		// with null.
		this.m_strLedgerDetailId = p_strLedgerDetailId;
	}

	public String getLedgerDetailId()
	{
		return this.m_strLedgerDetailId;
	}

	public void setNarrow(String p_strNarrow)
	{
		this.m_strNarrow = p_strNarrow;
	}

	public String getNarrow()
	{
		return this.m_strNarrow;
	}

	public void setExtractInfoDetailEVO(ExtractInfoDetailEVO p_extractInfoDetailEVO)
	{
		// Stores the caller's object itself, so later changes made through either reference are
		// seen by both.
		this.m_extractInfoDetailEVO = p_extractInfoDetailEVO;
	}

	public ExtractInfoDetailEVO getExtractInfoDetailEVO()
	{
		return this.m_extractInfoDetailEVO;
	}

	public boolean getIsNew()
	{
		return this.m_bIsNew;
	}

	public void setIsNew(boolean p_bIsNew)
	{
		this.m_bIsNew = p_bIsNew;
	}

	/**
	 * 台帳ＩＤをＥＶＯに設定する
	 * 
	 * @param ledgerId
	 *            台帳ＩＤ
	 */
	public void setLedgerId(String ledgerId)
	{
		this.m_ledgerId = ledgerId;
	}

	/**
	 * 台帳ＩＤを取得する
	 * 
	 * @return m_ledgerId
	 */
	public String getLedgerId()
	{
		return this.m_ledgerId;
	}

	/**
	 * 分類をＥＶＯに設定する
	 * 
	 * @param classification
	 *            分類
	 */
	public void setClassification(String classification)
	{
		this.m_classification = classification;
	}

	/**
	 * 分類を取得する
	 * 
	 * @return m_classification
	 */
	public String getClassification()
	{
		return this.m_classification;
	}

	/**
	 * 表示するかどうかをＥＶＯに設定する
	 * 
	 * @param isDisp
	 *            表示するかどうか
	 */
	public void setIsDisp(boolean isDisp)
	{
		this.m_isDisp = isDisp;
	}

	/**
	 * 表示するかどうかを取得する
	 * 
	 * @return m_isDisp
	 */
	public boolean isDisp()
	{
		return this.m_isDisp;
	}

	/**
	 * コピーかどうかをＥＶＯに設定する
	 * 
	 * @param isCopy
	 *            コピーかどうか
	 */
	public void setIsCopy(boolean isCopy)
	{
		this.m_isCopy = isCopy;
	}

	/**
	 * コピーかどうかを取得する
	 * 
	 * @return m_isCopy
	 */
	public boolean isCopy()
	{
		return this.m_isCopy;
	}

	/**
	 * アプリシステム指定をＥＶＯに設定する
	 * 
	 * @param appNameList
	 *            アプリシステム指定
	 */
	public void setAppNameList(ArrayList<String> appNameList)
	{
		this.m_appNameList = appNameList;
	}

	/**
	 * アプリシステム指定を取得する
	 * 
	 * @return m_appNameList
	 */
	public ArrayList<String> getAppNameList()
	{
		// Returns the live list, so adding to the result changes this item's app names directly.
		return this.m_appNameList;
	}

	/**
	 * 台帳種別名をＥＶＯに設定する
	 * 
	 * @param ledgerKindName
	 *            台帳種別名
	 */
	public void setLedgerKindName(String ledgerKindName)
	{
		this.m_strLedgerKindName = ledgerKindName;
	}

	/**
	 * 台帳種別名を取得する
	 * 
	 * @return m_strLedgerKindName
	 */
	public String getLedgerKindName()
	{
		return this.m_strLedgerKindName;
	}

	/**
	 * テーブルタイトルをＥＶＯに設定する
	 * 
	 * @param p_strTableTitle
	 *            テーブルタイトル
	 */
	public void setTableTitle(String p_strTableTitle)
	{
		this.m_strTableTitle = p_strTableTitle;
	}

	/**
	 * テーブルタイトルを取得する
	 * 
	 * @return m_strTableTitle
	 */
	public String getTableTitle()
	{
		return this.m_strTableTitle;
	}

	/**
	 * @return 表示順を戻します。
	 */
	public int getDisplaySequence() {
		return m_iDisplaySequence;
	}
	/**
	 * @param displaySequence 設定したい 表示順。
	 */
	public void setDisplaySequence(int displaySequence) {
		// Any int is accepted, including negatives; 0 stays as the value for items whose order was
		// never set.
		this.m_iDisplaySequence = displaySequence;
	}
	/**
	 * @return WindowsXPモードの台帳かどうか
	 */
	public boolean isXpModeItem() {
		return m_xpModeItem;
	}
	/**
	 * @param xpModeItem
	 */
	public void setXpModeItem(boolean xpModeItem) {
		this.m_xpModeItem = xpModeItem;
	}
}
