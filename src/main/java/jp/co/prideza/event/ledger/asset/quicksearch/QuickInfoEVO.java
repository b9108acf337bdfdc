package jp.co.prideza.event.ledger.asset.quicksearch;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.base.AllHistoryInfoEVO;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.base.TableListEVO;

/**
 * <p>クイック検索情報VO<br></p>
 * <p>使用画面 : クイック検索(ソフトウェア資産データベース)</p>
 * <p> 説明 : ソフトウェア資産クイック検索情報を保持する為のVOです。</p>
 */
public class QuickInfoEVO extends BaseVO {

	private static final long serialVersionUID = -5612262608957842600L;

	/** 管理情報用VO */
	private KeyInfoEVO m_keyInfoEVO;

	/** テーブル情報用VO */
	private TableInfoEVO m_tableInfoEVO;

	/** フッターのメール問い合わせアドレスリンクの表示タイトル */
	private String m_strMailAddressTitle;

	/** フッターのメール問い合わせアドレスリンク */
	private String m_strMailAddress;
	
	/** フッターの戻るボタンリンク先 */
	private String m_strBackEvent;

	/** ヘッダ */
	private ArrayList<String> m_lstHeader;

	/** 履歴情報用VO */
	private AllHistoryInfoEVO m_allHistoryInfoEVO;

	/** ユーザ判定情報 */
	private ArrayList<UserJudgeInfoEVO> m_lstUserJudge;
	
	/** 全台帳選択情報 */
	private TableListEVO m_ledgerTableListEVO;
	
	/** カスタム台帳選択情報 */
	private TableListEVO m_customTableListEVO;
	
	/** 表示履歴名 */
	private ArrayList<String> m_lstViewHistory;
	
	/** 選択台帳2 */
	private String m_strAnotherSelect_1;
	
	/** 選択台帳3 */
	private String m_strAnotherSelect_2;

	/**
	 *<B>QuickInfoEVOのデフォルトコンストラクタです。</B><br>
	 *<B>引数 : なし</B><br>
	 *<B>戻値 : QuickInfoEVO</B><br>
	 */
	public QuickInfoEVO() {
		// Every field starts as an empty object, list or string, so the getters of a fresh
		// instance never return null. Only the setters can introduce null.
		super.setThisVO(this);
		m_keyInfoEVO = new KeyInfoEVO();
		m_tableInfoEVO = new TableInfoEVO();
		m_strMailAddressTitle = "";
		m_strMailAddress = "";
		m_strBackEvent = "";
		m_lstHeader = new ArrayList<String>();
		m_allHistoryInfoEVO = new AllHistoryInfoEVO();
		m_lstUserJudge = new ArrayList<UserJudgeInfoEVO>();
		m_ledgerTableListEVO = new TableListEVO();
		m_customTableListEVO = new TableListEVO();
		// The order of this list sets the export column order and the index j used to read history
		// results. Every entry must be a key of the AllHistoryInfoEVO map.
		m_lstViewHistory = new ArrayList<String>();
		// Field _1 holds the second selected ledger and field _2 the third, as the field comments
		// state.
		m_strAnotherSelect_1 = "";
		m_strAnotherSelect_2 = "";
	}

	/**
	 * <B>管理情報用VOの籠をセットします。</B>
	 * @param p_keyInfoEVO 管理情報
	 */
	public void setKeyInfoEVO(KeyInfoEVO p_keyInfoEVO) {
		// The setters store references without copying, and they accept null.
		m_keyInfoEVO = p_keyInfoEVO;
	}

	/**
	 * <B>台帳情報用VOの籠をセットします。</B>
	 * @param p_tableInfoEVO 台帳情報
	 */
	public void setTableInfoEVO(TableInfoEVO p_tableInfoEVO) {
		m_tableInfoEVO = p_tableInfoEVO;
	}

	/**
	 * <B>フッタのメール表示タイトルをセットします。</B>
	 * @param p_strMailAddressTitle フッタのメール表示タイトル
	 */
	public void setMailAddressTitle(String p_strMailAddressTitle) {
		m_strMailAddressTitle = p_strMailAddressTitle;
	}

	/**
	 * <B>フッタのメールアドレスをセットします。</B>
	 * @param p_strMailAddress フッタのメールアドレス
	 */
	public void setMailAddress(String p_strMailAddress) {
		m_strMailAddress = p_strMailAddress;
	}
	
	/**
	 * <B>戻るボタンのイベントをセットします。</B>
	 * @param p_strBackEvent 戻ボタンのイベント
	 */
	public void setBackEvent(String p_strBackEvent) {
		m_strBackEvent = p_strBackEvent;
	}

	/**
	 * <B>ヘッダをセットします。</B>
	 * @param p_lstHeader ヘッダ
	 */
	public void setHeader(ArrayList<String> p_lstHeader) {
		m_lstHeader = p_lstHeader;
	}

	/**
	 * <B>履歴情報用VOの籠をセットします。</B>
	 * @param p_allHistoryInfoEVO 履歴情報
	 */
	public void setAllHistoryInfoEVO(AllHistoryInfoEVO p_allHistoryInfoEVO) {
		m_allHistoryInfoEVO = p_allHistoryInfoEVO;
	}

	/**
	 * <B>ユーザ判定情報をセットします。</B>
	 * @param p_lstUserJudge ユーザ判定情報
	 */
	public void setUserJudge(ArrayList<UserJudgeInfoEVO> p_lstUserJudge) {
		m_lstUserJudge = p_lstUserJudge;
	}
	
	/**
	 * <B>全台帳選択情報用VOの籠をセットします。</B>
	 * @param p_ledgerTableListEVO 全台帳情報
	 */
	public void setLedgerTableListEVO(TableListEVO p_ledgerTableListEVO) {
		m_ledgerTableListEVO = p_ledgerTableListEVO;
	}
	
	/**
	 * <B>カスタム台帳選択情報用VOの籠をセットします。</B>
	 * @param p_customTableListEVO カスタム台帳情報
	 */
	public void setCustomTableListEVO(TableListEVO p_customTableListEVO) {
		m_customTableListEVO = p_customTableListEVO;
	}
	
	/**
	 * <B>表示履歴リストをセットします。</B>
	 * @param p_lstViewHistory 表示履歴リスト
	 */
	public void setViewHistoryList(ArrayList<String> p_lstViewHistory) {
		m_lstViewHistory = p_lstViewHistory;
	}
	
	/**
	 * <B>選択台帳その２をセットします。</B>
	 * @param p_strAnotherSelect_1 選択台帳その２
	 */
	public void setAnotherSelect_1(String p_strAnotherSelect_1) {
		m_strAnotherSelect_1 = p_strAnotherSelect_1;
	}
	
	/**
	 * <B>選択台帳その３をセットします。</B>
	 * @param p_strAnotherSelect_2 選択台帳その３
	 */
	public void setAnotherSelect_2(String p_strAnotherSelect_2) {
		m_strAnotherSelect_2 = p_strAnotherSelect_2;
	}

	/**
	 * <B>管理情報用VOの籠を取得します。</B>
	 * @return keyInfoEVO 管理情報
	 */
	public KeyInfoEVO getKeyInfoEVO() {
		// The getters return the live objects. The export event reads key, table, history and
		// view-history data straight from the session instance.
		return m_keyInfoEVO;
	}

	/**
	 * <B>台帳情報用VOの籠を取得します。</B>
	 * @return tableInfoEVO 台帳情報
	 */
	public TableInfoEVO getTableInfoEVO() {
		return m_tableInfoEVO;
	}

	/**
	 * <B>フッタのメールアドレスの表示タイトルを取得します。</B>
	 * @return strMailAddressTitle フッタのメールアドレスの表示タイトル
	 */
	public String getMailAddressTitle() {
		return m_strMailAddressTitle;
	}

	/**
	 * <B>フッタのメールアドレスを取得します。</B>
	 * @return strMailAddress フッタのメールアドレス
	 */
	public String getMailAddress() {
		return m_strMailAddress;
	}
	
	/**
	 * <B>フッタの戻るボタンのイベントを取得します。</B>
	 * @return strBackEvent フッタの戻るボタンのイベント
	 */
	public String getBackEvent() {
		return m_strBackEvent;
	}

	/**
	 * <B>ヘッダを取得します。</B>
	 * @return lstHeader ヘッダ
	 */
	public ArrayList<String> getHeader() {
		return m_lstHeader;
	}

	/**
	 * <B>履歴情報用VOの籠を取得します。</B>
	 * @return allHistoryInfoEVO 履歴情報
	 */
	public AllHistoryInfoEVO getAllHistoryInfoEVO() {
		return m_allHistoryInfoEVO;
	}

	/**
	 * <B>ユーザ判定情報を取得します。</B>
	 * @return lstUserJudge ユーザ判定情報
	 */
	public ArrayList<UserJudgeInfoEVO> getUserJudge() {
		return m_lstUserJudge;
	}
	
	/**
	 * <B>全台帳選択情報用VOの籠を取得します。</B>
	 * @return ledgerTableListEVO 全台帳情報
	 */
	public TableListEVO getLedgerTableListEVO() {
		return m_ledgerTableListEVO;
	}
	
	/**
	 * <B>カスタム台帳選択情報VOの籠を取得します。</B>
	 * @return customTableListEVO カスタム台帳情報
	 */
	public TableListEVO getCustomTableListEVO() {
		return m_customTableListEVO;
	}
	
	/**
	 * <B>表示履歴リストを取得します。</B>
	 * @return lstViewHistory 表示履歴
	 */
	public ArrayList<String> getViewHistoryList() {
		// Callers index history results by position in this list, so reordering it changes which
		// history fills which column.
		return m_lstViewHistory;
	}
	
	/**
	 * <B>選択台帳その２を取得します。</B>
	 * @return strAnotherSelect_1 選択台帳その２
	 */
	public String getAnotherSelect_1() {
		return m_strAnotherSelect_1;
	}
	
	/**
	 * <B>選択台帳その３を取得します。</B>
	 * @return strAnotherSelect_2 選択台帳その３
	 */
	public String getAnotherSelect_2() {
		return m_strAnotherSelect_2;
	}
}
