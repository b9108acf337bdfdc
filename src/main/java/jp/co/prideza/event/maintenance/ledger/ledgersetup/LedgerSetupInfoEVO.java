/*
 * Holds the state of one ledger item setup edit: the table's identity, the item setup list, the
 * checkbox flags, the back-event navigation list, the restricted-field sets, the app-name map, the
 * not-adjust list, the selected index and the X mode reason. The constructor gives every
 * collection an empty instance, every string "" and the target index -1. Setters store the
 * reference passed in, and getters return the stored reference, so changes a caller makes to a
 * returned collection change this object. The export event reads the table name, table list and
 * items. The confirm and reload events edit items, the back-event list, the skip flag and the
 * not-adjust list.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.TableListEVO;

/**
 * 台帳項目設定情報<br>
 * <br>
 */
public class LedgerSetupInfoEVO extends BaseVO {

	/**
	 * シリアルバージョンID
	 */
	private static final long serialVersionUID = 3545514006375968819L;

	// ===============================
	// フィールド/メソッド定義
	// ===============================
	/**
	 * テーブル項目設定情報EVO
	 */
	private TableListEVO m_tableListEVO;

	/**
	 * テーブル名
	 */
	private String m_strTableName;

	/**
	 * テーブルタイプ
	 */
	private String m_strTableType;

	/**
	 * 項目設定リスト
	 */
	private ArrayList<ItemSetupEVO> m_lstItemSetupEVO;

	/**
	 * ハードリプレースチェックボックスフラグ
	 */
	private boolean m_isHardReplace;

	/**
	 * ソフトリプレースチェックボックスフラグ
	 */
	private boolean m_isSoftReplace;

	/**
	 * 追加項目チェックボックスフラグ
	 */
	private boolean m_isUserField;

	/**
	 * データコピー情報保持
	 */
	private boolean m_isDataCopy;

	/**
	 * 順番並び替えチェックボックスフラグ
	 */
	private boolean m_isOrder;

	/**
	 * エントリー絞り込み表示チェックボックスフラグ
	 */
	private boolean m_isNarrow;

	/**
	 * エントリー表示名に台帳名を表示フラグ
	 */
	private boolean m_isDisp;
	/**
	 * 項目を反映せずに次の画面に進むフラグ
	 */
	private boolean m_isSkip;

	/**
	 * ネットワーク機器かどうかのフラグ
	 */
	private boolean m_isNetDeivce;

	/**
	 * 戻るイベントリスト
	 */
	private ArrayList<String> m_lstBackEvent;

	/**
	 * 削除禁止フィールドセット
	 */
	private HashSet<String> m_hsNotDeleteField;

	/**
	 * リプレース禁止フィールドセット
	 */
	private HashSet<String> m_hsNotRepcaleField;

	/**
	 * 非表示禁止フィールドセット
	 */
	private HashSet<String> m_hsNotNonDispField;

	/**
	 * アプリ名マップ
	 */
	private SequencedHashMap<String, String> m_shmAppName;

	/**
	 * 調整対象外エントリーのアプリ名リスト
	 */
	private ArrayList<String> m_lstNotAdjustEntry;

	/**
	 * 台帳一覧選択項目Index
	 */
	private int m_intTargetIndex;

	/**
	 * 非対応理由(Xモード連動のエントリーは、Xモード未使用の場合は変更ができないため)
	 */
	private String m_xpModeNotManage;

	/**
	 * コンストラクタ
	 */
	public LedgerSetupInfoEVO() {
		// Hands this instance to the base class before any field is initialised.
		super.setThisVO(this);

		// An empty TableListEVO keeps getTableListEVO non-null until a setter passes something
		// else.
		this.m_tableListEVO = new TableListEVO();
		// Starts as "" rather than null. The export and confirm events compare table names through
		// calls on the returned string, for example getTableName().equals(...).
		this.m_strTableName = "";
		this.m_strTableType = "";
		// An empty list lets the confirm loops run zero times and lets the reload check fall into
		// its empty branch on a fresh object.
		this.m_lstItemSetupEVO = new ArrayList<ItemSetupEVO>();
		this.m_isHardReplace = false;
		this.m_isSoftReplace = false;
		this.m_isUserField = false;
		this.m_isDataCopy = false;
		this.m_isOrder = false;
		this.m_isNarrow = false;
		this.m_isDisp = false;
		// Starting false means the first confirm pass copies and validates the entered names.
		this.m_isSkip = false;
		this.m_isNetDeivce = false;
		// The confirm event appends the reinput event name to this list through the getter,
		// without calling the setter.
		this.m_lstBackEvent = new ArrayList<String>();
		this.m_hsNotDeleteField = new HashSet<String>();
		this.m_hsNotRepcaleField = new HashSet<String>();
		this.m_hsNotNonDispField = new HashSet<String>();
		// The reload event copies this map's values to work out the not-adjust list. An empty map
		// gives an empty result.
		this.m_shmAppName = new SequencedHashMap<String, String>();
		this.m_lstNotAdjustEntry = new ArrayList<String>();
		// -1 lies below every valid list index and marks that no ledger row has been chosen yet.
		this.m_intTargetIndex = -1;
		// The X mode reason text starts empty.
		this.m_xpModeNotManage = "";

	}

	// ===============================
	// Setterメソッド
	// ===============================

	/**
	 * テーブル項目設定情報EVOを設定します。
	 * @param p_tableListEVO
	 *            テーブル項目設定情報EVO
	 */
	public void setTableListEVO(TableListEVO p_tableListEVO)
	{
		// The reference is stored as given. Passing null makes later getTableListEVO callers
		// receive null.
		m_tableListEVO = p_tableListEVO;
	}

	/**
	 * テーブル名を設定します。
	 * @param p_strTableName
	 *            テーブル名
	 */
	public void setTableName(String p_strTableName)
	{
		// The value is stored unchecked. Null would break callers that call equals on the returned
		// name.
		m_strTableName = p_strTableName;
	}

	/**
	 * テーブルタイプを設定します。
	 * @param p_strTableType
	 *            テーブルタイプ
	 */
	public void setTableType(String p_strTableType)
	{
		m_strTableType = p_strTableType;
	}

	/**
	 * 項目設定リストを設定します。
	 * @param p_lstItemSetupEVO
	 *            項目設定リスト
	 */
	public void setItemSetupEVOList(ArrayList<ItemSetupEVO> p_lstItemSetupEVO)
	{
		// The confirm event passes back the same list it got from the getter, so this assignment
		// keeps the same object.
		m_lstItemSetupEVO = p_lstItemSetupEVO;
	}

	/**
	 * ハードリプレースチェックボックスフラグを設定します。
	 * @param p_isHardReplace
	 *            ハードリプレースチェックボックスフラグ
	 */
	public void setIsHaedReplace(boolean p_isHardReplace)
	{
		m_isHardReplace = p_isHardReplace;
	}

	/**
	 * ソフトリプレースチェックボックスフラグを設定します。
	 * @param p_isSoftReplace
	 *            ソフトリプレースチェックボックスフラグ
	 */
	public void setIsSoftReplace(boolean p_isSoftReplace)
	{
		m_isSoftReplace = p_isSoftReplace;
	}

	/**
	 * 追加項目チェックボックスフラグを設定します。
	 * @param p_isUserField
	 *            追加項目チェックボックスフラグ
	 */
	public void setIsUserField(boolean p_isUserField)
	{
		m_isUserField = p_isUserField;
	}

	/**
	 * データコピー情報保持を設定します。
	 * @param p_isDataCopy
	 *            データコピー情報保持
	 */
	public void setIsDataCopy(boolean p_isDataCopy)
	{
		m_isDataCopy = p_isDataCopy;
	}

	/**
	 * 順番並び替えチェックボックスフラグを設定します。
	 * @param p_isOrder
	 *            順番並び替えチェックボックスフラグ
	 */
	public void setIsOrder(boolean p_isOrder)
	{
		m_isOrder = p_isOrder;
	}

	/**
	 * エントリー絞り込み表示チェックボックスフラグを設定します。
	 * @param p_isNarrow
	 *            エントリー絞り込み表示チェックボックスフラグ
	 */
	public void setIsNarrow(boolean p_isNarrow)
	{
		m_isNarrow = p_isNarrow;
	}

	/**
	 * エントリー表示名に台帳名を表示フラグを設定します。
	 * @param p_isDisp
	 *            エントリー表示名に台帳名を表示フラグ
	 */
	public void setIsDisp(boolean p_isDisp)
	{
		m_isDisp = p_isDisp;
	}

	/**
	 * 次の画面に進むフラグを設定します。
	 * @param p_isSkip
	 *            次の画面に進むフラグ
	 */
	public void setIsSkip(boolean p_isSkip)
	{
		// The confirm event sets this to the inverse of the soft-replace flag at the end of each
		// call.
		m_isSkip = p_isSkip;
	}

	/**
	 * ネットワーク機器フラグを設定します。
	 * @param p_isNetwork
	 *            ネットワーク機器フラグ
	 */
	public void setIsNetDevice(boolean p_isNetwork)
	{
		m_isNetDeivce = p_isNetwork;
	}


	/**
	 * 戻るイベントリストを設定します。
	 * @param p_lstBackEvent
	 *            戻るイベントリスト
	 */
	public void setBackEventList(ArrayList<String> p_lstBackEvent)
	{
		// Replaces the whole back-event list by reference.
		m_lstBackEvent = p_lstBackEvent;
	}

	/**
	 * 削除禁止フィールドセットを設定します。
	 */
	public void setNotDeleteFields(HashSet<String> p_hsNotDeleteField)
	{
		m_hsNotDeleteField = p_hsNotDeleteField;
	}

	/**
	 * リプレース禁止フィールドセットを設定します。
	 */
	public void setNotRepcaleFields(HashSet<String> p_hsNotRepcaleField)
	{
		m_hsNotRepcaleField = p_hsNotRepcaleField;
	}

	/**
	 * 非表示禁止フィールドセットを設定します。
	 */
	public void setNotNonDispFields(HashSet<String> p_hsNotNonDispField)
	{
		m_hsNotNonDispField = p_hsNotNonDispField;
	}

	/**
	 * アプリ名マップを設定します。
	 * @param p_shmAppName
	 *            アプリ名マップ
	 */
	public void setAppNameMap(SequencedHashMap<String, String> p_shmAppName)
	{
		m_shmAppName = p_shmAppName;
	}

	/**
	 * 調整対象外エントリーのアプリ名リストを設定します。
	 * @param p_lstNotAdjustEntry
	 *            調整対象外エントリーのアプリ名リスト
	 */
	public void setNotAdjustEntryList(ArrayList<String> p_lstNotAdjustEntry)
	{
		// The reload event replaces the list here with a newly built ArrayList on each call that
		// has item setups.
		m_lstNotAdjustEntry = p_lstNotAdjustEntry;
	}

	/**
	 * 台帳一覧選択項目Indexを設定します。
	 * @param p_intTargetIndex
	 *            台帳一覧選択項目Index
	 */
	public void setTargetIndex(int p_intTargetIndex)
	{
		// Any int is accepted. No range check is made against the item list.
		m_intTargetIndex = p_intTargetIndex;
	}

	/**
	 * 非対応理由(Xモード連動のエントリーは、Xモード未使用の場合は変更ができないため)を設定します。
	 * @param p_xpModeNotManage
	 *            非対応理由(Xモード連動のエントリーは、Xモード未使用の場合は変更ができないため)
	 */
	public void setXpModeNotManage(String p_xpModeNotManage)
	{
		m_xpModeNotManage = p_xpModeNotManage;
	}

	// ===============================
	// Getterメソッド
	// ===============================
	/**
	 * テーブル項目設定情報EVOを取得します。
	 * @return テーブル項目設定情報EVO
	 */
	public TableListEVO getTableListEVO()
	{
		return m_tableListEVO;
	}

	/**
	 * テーブル名を取得します。
	 * @return テーブル名
	 */
	public String getTableName()
	{
		return m_strTableName;
	}

	/**
	 * テーブルタイプを取得します。
	 * @return テーブルタイプ
	 */
	public String getTableType()
	{
		return m_strTableType;
	}

	/**
	 * 項目設定リストを取得します。
	 * @return 項目設定リスト
	 */
	public ArrayList<ItemSetupEVO> getItemSetupEVOList()
	{
		// Returns the live list. Changing an element's name or X mode mark changes this object's
		// state.
		return m_lstItemSetupEVO;
	}

	/**
	 * ハードリプレースチェックボックスフラグを取得します。
	 * @return ハードリプレースチェックボックスフラグ
	 */
	public boolean isHaedReplace()
	{
		return m_isHardReplace;
	}

	/**
	 * ソフトリプレースチェックボックスフラグを取得します。
	 * @return ソフトリプレースチェックボックスフラグ
	 */
	public boolean isSoftReplace()
	{
		return m_isSoftReplace;
	}

	/**
	 * 追加項目チェックボックスフラグを取得します。
	 * @return 追加項目チェックボックスフラグ
	 */
	public boolean isUserField()
	{
		return m_isUserField;
	}

	/**
	 * データコピー情報保持を取得します。
	 * @return データコピー情報保持
	 */
	public boolean isDataCopy()
	{
		return m_isDataCopy;
	}

	/**
	 * 順番並び替えチェックボックスフラグを取得します。
	 * @return 順番並び替えチェックボックスフラグ
	 */
	public boolean isOrder()
	{
		return m_isOrder;
	}

	/**
	 * エントリー絞り込み表示チェックボックスフラグを取得します。
	 * @return エントリー絞り込み表示チェックボックスフラグ
	 */
	public boolean isNarrow()
	{
		return m_isNarrow;
	}

	/**
	 * エントリー表示名に台帳名を表示フラグを取得します。
	 * @return エントリー表示名に台帳名を表示フラグ
	 */
	public boolean isDisp()
	{
		return m_isDisp;
	}

	/**
	 * 次の画面に進むフラグを取得します。
	 * @return 次の画面に進むフラグ
	 */
	public boolean isSkip()
	{
		return m_isSkip;
	}

	/**
	 * ネットワーク機器フラグを取得します。
	 * @return ネットワーク機器フラグ
	 */
	public boolean isNetDevice()
	{
		return m_isNetDeivce;
	}


	/**
	 * 戻るイベントリストを取得します。
	 * @return 戻るイベントリスト
	 */
	public ArrayList<String> getBackEventList()
	{
		// Returns the live list, which is how the confirm event's add reaches the stored state.
		return m_lstBackEvent;
	}

	/**
	 * 削除禁止フィールドセットを取得します。
	 */
	public HashSet<String> getNotDeleteFields()
	{
		return m_hsNotDeleteField;
	}

	/**
	 * リプレース禁止フィールドセットを取得します。
	 */
	public HashSet<String> getNotRepcaleFields()
	{
		return m_hsNotRepcaleField;
	}

	/**
	 * 非表示禁止フィールドセットを取得します。
	 */
	public HashSet<String> getNotNonDispFields()
	{
		return m_hsNotNonDispField;
	}

	/**
	 * アプリ名マップを取得します。
	 * @return アプリ名マップ
	 */
	public SequencedHashMap<String, String> getAppNameMap()
	{
		// Returns the stored map itself, which the reload event reads without changing it.
		return m_shmAppName;
	}

	/**
	 * 調整対象外エントリーのアプリ名リストを取得します。
	 * @return 調整対象外エントリーのアプリ名リスト
	 */
	public ArrayList<String> getNotAdjustEntryList()
	{
		// Returns the list from the last reload call that had item setups, or the constructor's
		// empty list.
		return m_lstNotAdjustEntry;
	}

	/**
	 * 台帳一覧選択項目Indexを取得します。
	 * @return 台帳一覧選択項目Index
	 */
	public int getTargetIndex()
	{
		// Returns -1 until setTargetIndex has been called.
		return m_intTargetIndex;
	}

	/**
	 * 非対応理由(Xモード連動のエントリーは、Xモード未使用の場合は変更ができないため)を取得します。
	 * @return 非対応理由(Xモード連動のエントリーは、Xモード未使用の場合は変更ができないため)
	 */
	public String getXpModeNotManage()
	{
		return m_xpModeNotManage;
	}

}
