/*
 * Carries the state of the network device search screen between requests. This covers result rows,
 * total and current record counts, column widths and headers, and the sort state. It also holds
 * the selected company, the IPv4 range bounds, the business group, the search method and the
 * inventory view object passed to the search condition screen. The constructor takes the default
 * widths and headers from a new NetworkDeviceSearchManager and sets the other defaults. After
 * that, callers update fields through plain setters and getters that store and return references
 * as given. The search flag starts true and the stop flag starts false.
 */
package jp.co.prideza.event.ledger.asset;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.ledger.asset.common.inv.InvViewInfoEVO;
import jp.co.prideza.event.ledger.asset.networkdevice.NetworkDeviceSearchManager;

/**
 *
 * ネットワークデバイス検索画面表示用情報を格納するEVOクラスです。
 *
 */
public class NetworkSearchListViewInfoEVO extends BaseVO {

	private static final long serialVersionUID = 3257001042934576185L;

	/** ネットワークデバイス検索一覧に表示するデータを格納します。 */
	private ArrayList<OneLineInfoEVO> m_lstDetail;

	/** 総レコード数格納します。 */
	private String m_totalRecord;

	/** 現在のレコード数格納します。 */
	private String m_currentRecord;

	/** ネットワークデバイス検索一覧の列の幅。 */
	private ArrayList<Integer> m_lstWidth;

	/** ソート状態格納するMap。 */
	private SequencedHashMap<Integer, String> m_shmSort;

	/** 全件登録確認ダイアログ表示後登録 */
	private boolean m_allRegist;

	/** HeaderInfoEVOリスト格納 */
	private ArrayList<HeaderInfoEVO> m_lstHeaderInfoEVO;

	/** 選択会社名を格納します。 */
	private String m_companyName;

	/** 範囲検索の開始IPv4を数値データで格納します。 */
	private String m_startIP;

	/** 範囲検索の終了IPv4を数値データで格納します。 */
	private String m_endIP;

	/** 業務グループ選択肢格納します。 */
	private String m_group;

	/** 選択済み検索手法値を格納します。 */
	private String m_searchMethodVal;

	/** 検索条件画面にinvViewInfoEVOで渡すオブジェクト */
	private InvViewInfoEVO invViewInfoEVO;

	/** 検索中にフッタ制御するためのフラグ */
	private boolean m_searchFlg;

	/** 途中解除ボタンを押した場合のフラグ */
	private boolean m_stopSearch;

	public NetworkSearchListViewInfoEVO() {
		super.setThisVO(this);

		// A fresh manager is built only to supply the initial column widths and header
		// definitions, so both lists come from it rather than starting empty.
		NetworkDeviceSearchManager deviceMng = new NetworkDeviceSearchManager();

		// m_totalRecord, m_currentRecord, m_group and m_searchMethodVal are not set here and stay
		// null until their setters run.
		m_lstDetail = new ArrayList<OneLineInfoEVO>();
		m_lstWidth = deviceMng.getWidthList();
		m_shmSort = new SequencedHashMap<Integer, String>();
		m_lstHeaderInfoEVO = deviceMng.getHeaderInfoEVOs();
		m_allRegist = true;
		// The company name defaults to the literal "public" until a company is selected.
		m_companyName = "public";

		// 範囲検索のIP欄を""で初期化
		setStartIP("");
		// Both range bounds start as empty strings rather than null, so readers can call string
		// methods on them at once.
		setEndIP("");

		// Starts with an empty InvViewInfoEVO so that getInvViewInfoEVO returns an object, not
		// null, straight after construction.
		setInvViewInfoEVO(new InvViewInfoEVO());
		setSearchFlg(true);
		// A new instance begins in the searching state with no stop request.
		setStopSearch(false);
	}

	/**
	 * 画面表示用データの各行の情報を設定します。
	 * @param p_lstDetail 画面表示用データの各行の情報
	 */
	public void setDetailList(ArrayList<OneLineInfoEVO> p_lstDetail) {
		m_lstDetail = p_lstDetail;
	}

	/**
	 * 画面表示用データの各行の情報を返します。
	 * @return 画面表示用データの各行の情報
	 */
	public ArrayList<OneLineInfoEVO> getDetailList() {
		return m_lstDetail;
	}

	/**
	 * 画面表示用データの列の幅の情報を設定します。
	 * @param p_lstWidth 画面表示用データの列の幅の情報
	 */
	public void setWidthList(ArrayList<Integer> p_lstWidth) {
		m_lstWidth = p_lstWidth;
	}

	/**
	 * 画面表示用データの列の幅の情報を返します。
	 * @return 画面表示用データの列の幅の情報
	 */
	public ArrayList<Integer> getWidthList() {
		return m_lstWidth;
	}

	/**
	 * 現在の表示レコード数を返します。
	 * @return 現在の表示レコード数
	 */
	public String getCurrentRecord() {
		// Record counts are kept as strings, so callers format and parse them themselves; this
		// returns null until setCurrentRecord is called.
		return m_currentRecord;
	}

	/**
	 * 現在の表示レコード数を設定します。
	 * @param 現在の表示レコード数
	 */
	public void setCurrentRecord(String currentRecord) {
		m_currentRecord = currentRecord;
	}

	/**
	 * 総レコード数を返します。
	 * @return 総レコード数
	 */
	public String getTotalRecord() {
		return m_totalRecord;
	}

	/**
	 * 総レコード数を設定します。
	 * @param 総レコード数
	 */
	public void setTotalRecord(String totalRecord) {
		m_totalRecord = totalRecord;
	}

	/**
	 * ソート情報を設定します。
	 * @param p_shmSort ソート情報
	 */
	public void setSortMap(SequencedHashMap<Integer, String> p_shmSort) {
		m_shmSort = p_shmSort;
	}

	/**
	 * ソート情報を返します。
	 * @return ソート情報
	 */
	public SequencedHashMap<Integer, String> getSortMap() {
		return m_shmSort;
	}

	public boolean getAllRegist() {
		return m_allRegist;
	}

	public void setAllRegist(boolean m_allRegist) {
		this.m_allRegist = m_allRegist;
	}

	public ArrayList<HeaderInfoEVO> getHeaderInfoEVO() {
		return m_lstHeaderInfoEVO;
	}

	public void setHeaderInfoEVO(ArrayList<HeaderInfoEVO> m_lstHeaderInfoEVO) {
		this.m_lstHeaderInfoEVO = m_lstHeaderInfoEVO;
	}

	/**
	 * 選択会社名を返します。
	 * @return companyName
	 */
	public String getCompanyName() {
		return m_companyName;
	}

	/**
	 * 選択会社名を設定します。
	 * @param 選択会社名
	 */
	public void setCompanyName(String companyName) {
		m_companyName = companyName;
	}

	/**
	 * 範囲検索の開始IPv4を数値データで返します。
	 * @return 開始IPv4
	 */
	public String getStartIP() {
		return m_startIP;
	}

	/**
	 * 範囲検索の開始IPv4を数値データで設定します。
	 * @param 開始IPv4
	 */
	public void setStartIP(String m_startIP) {
		this.m_startIP = m_startIP;
	}

	/**
	 * 範囲検索の終了IPv4を数値データで返します。
	 * @return 終了IPv4
	 */
	public String getEndIP() {
		return m_endIP;
	}

	/**
	 * 範囲検索の終了IPv4を数値データで設定します。
	 * @param 終了IPv4
	 */
	public void setEndIP(String m_endIP) {
		this.m_endIP = m_endIP;
	}

	public InvViewInfoEVO getInvViewInfoEVO() {
		return invViewInfoEVO;
	}

	public void setInvViewInfoEVO(InvViewInfoEVO invViewInfoEVO) {
		this.invViewInfoEVO = invViewInfoEVO;
	}

	public boolean getSearchFlg() {
		return m_searchFlg;
	}

	public void setSearchFlg(boolean m_searchFlg) {
		this.m_searchFlg = m_searchFlg;
	}

	public String getSearchMethodVal() {
		// Returns null until setSearchMethodVal is called, because the constructor does not set
		// it.
		return m_searchMethodVal;
	}

	public void setSearchMethodVal(String m_searchMethodVal) {
		this.m_searchMethodVal = m_searchMethodVal;
	}

	/**
	 * 業務グループ選択肢を返します。
	 * @return 業務グループ選択肢
	 */
	public String getGroup() {
		return m_group;
	}

	/**
	 * 業務グループ選択肢を設定します。
	 * @param 選択肢
	 */
	public void setGroup(String m_group) {
		this.m_group = m_group;
	}

	public boolean getStopSearch() {
		return m_stopSearch;
	}

	public void setStopSearch(boolean m_stopSearch) {
		this.m_stopSearch = m_stopSearch;
	}

}
