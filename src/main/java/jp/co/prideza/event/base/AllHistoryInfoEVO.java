/*
 * Holds one client's full history state: a current and a master DBHistoryInfoEVO, three ordered
 * string-keyed maps of DBHistoryInfoEVO entries (the ones returned by getGN, getCB and getAll),
 * the DB name now shown on the client, and two upper limits. Each accessor is a plain field read
 * or write with no checks. Nothing here keeps the maps in step with one another or enforces the
 * limits; whoever fills the object must do that.
 */
package jp.co.prideza.event.base;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * 全ての履歴情報を格納するEVO<br>
 */
public class AllHistoryInfoEVO extends BaseVO {

	//*******************************
	//定数
	//*******************************
	private static final long serialVersionUID = 3258689914186053426L;

	//*******************************
	//メンバ変数
	//*******************************
	/** 現行履歴情報格納用EVO */
	private DBHistoryInfoEVO m_currentDBHistoryInfoEVO;
	/** マスタ履歴情報格納用EVO */
	private DBHistoryInfoEVO m_masterDBHistoryInfoEVO;
	/** ローカル履歴情報格納用Map(世代保存) */
	private SequencedHashMap<String, DBHistoryInfoEVO> m_shmGNDBHistoryInfoEVO;
	/** ローカル履歴情報格納用Map(クリップボード) */
	private SequencedHashMap<String, DBHistoryInfoEVO> m_shmCBDBHistoryInfoEVO;
	/** 全ての履歴情報格納用Map */
	private SequencedHashMap<String, DBHistoryInfoEVO> m_shmAll;
	/** クライアントで現在表示しているDB */
	private String m_strNowView;
	/** クリップボード最大数 */
	private int m_intMaxClipboard;
	/** 世代保存最大数 */
	private int m_intMaxGeneration;

	//*******************************
	//コンストラクタ
	//*******************************
	/**
	 * デフォルトコンストラクタ
	 */
	public AllHistoryInfoEVO() {
		super();
		super.setThisVO(this);
		// Every reference field starts as a fresh empty object, so the getters return non-null
		// values until a setter stores null.
		m_currentDBHistoryInfoEVO = new DBHistoryInfoEVO();
		m_masterDBHistoryInfoEVO = new DBHistoryInfoEVO();
		// Three separate maps are created, so an entry added to one does not appear in the others.
		m_shmGNDBHistoryInfoEVO = new SequencedHashMap<String, DBHistoryInfoEVO>();
		m_shmCBDBHistoryInfoEVO = new SequencedHashMap<String, DBHistoryInfoEVO>();
		m_shmAll = new SequencedHashMap<String, DBHistoryInfoEVO>();
		m_strNowView = ""; //クライアントで現在表示しているDB
		// Both limits start at 0 and no code here reads them, so a limit only takes effect where a
		// caller consults getMaxClipboard or getMaxGeneration.
		m_intMaxClipboard = 0; //クリップボード最大数
		m_intMaxGeneration = 0; //世代保存最大数
	}

	/**
	 * 現行履歴情報格納用EVOを設定する。
	 * @param p_currentDBHistoryInfoEVO 現行履歴情報
	 */
	public void setCurrent(final DBHistoryInfoEVO p_currentDBHistoryInfoEVO) {
		// Stores the caller's object itself, so later changes made through either reference are
		// seen by both; null is accepted.
		m_currentDBHistoryInfoEVO = p_currentDBHistoryInfoEVO;
	}
	/**
	 * 現行履歴情報格納用EVOを取得する。
	 * @return 現行履歴情報
	 */
	public DBHistoryInfoEVO getCurrent() {
		return m_currentDBHistoryInfoEVO;
	}

	/**
	 * マスタ履歴情報格納用EVOを設定する。
	 * @param p_masterDBHistoryInfoEVO マスタ履歴情報格納用EVO
	 */
	public void setMaster(final DBHistoryInfoEVO p_masterDBHistoryInfoEVO) {
		m_masterDBHistoryInfoEVO = p_masterDBHistoryInfoEVO;
	}
	/**
	 * マスタ履歴情報格納用EVOを取得する。
	 * @return マスタ履歴情報格納用EVO
	 */
	public DBHistoryInfoEVO getMaster() {
		return m_masterDBHistoryInfoEVO;
	}

	/**
	 * ローカル履歴情報(世代保存)格納用EVOを設定する。
	 * @param p_shmGNDBHistoryInfoEVO ローカル履歴情報(世代保存)格納用EVO
	 */
	public void setGN(final SequencedHashMap<String, DBHistoryInfoEVO> p_shmGNDBHistoryInfoEVO) {
		// Replaces the whole map by reference rather than merging into it; the previous map is
		// dropped from this object.
		m_shmGNDBHistoryInfoEVO = p_shmGNDBHistoryInfoEVO;
	}
	/**
	 * ローカル履歴情報(世代保存)格納用EVOを取得する。
	 * @return ローカル履歴情報(世代保存)格納用EVO
	 */
	public SequencedHashMap<String, DBHistoryInfoEVO> getGN() {
		return m_shmGNDBHistoryInfoEVO;
	}

	/**
	 * ローカル履歴情報(クリップボード)格納用EVOを設定する。
	 * @param p_shmCBDBHistoryInfoEVO ローカル履歴情報(クリップボード)格納用EVO
	 */
	public void setCB(final SequencedHashMap<String, DBHistoryInfoEVO> p_shmCBDBHistoryInfoEVO) {
		m_shmCBDBHistoryInfoEVO = p_shmCBDBHistoryInfoEVO;
	}
	/**
	 * ローカル履歴情報(クリップボード)Mapを取得する。
	 * @return ローカル履歴情報(クリップボード)Map
	 */
	public SequencedHashMap<String, DBHistoryInfoEVO> getCB() {
		return m_shmCBDBHistoryInfoEVO;
	}

	/**
	 * 全体履歴情報格納用EVOを設定する。
	 * @param p_shmAll 全体履歴情報格納用EVO
	 */
	public void setAll(final SequencedHashMap<String, DBHistoryInfoEVO> p_shmAll) {
		m_shmAll = p_shmAll;
	}
	/**
	 * 全体履歴情報Mapを取得する。
	 * @return 全体履歴情報Map
	 */
	public SequencedHashMap<String, DBHistoryInfoEVO> getAll() {
		// Returns the live map, so callers that add or remove entries change this object's state
		// directly.
		return m_shmAll;
	}

	/**
	 * クライアントで表示しているDBを設定する。
	 * @param p_strNowView クライアントで表示しているDB
	 */
	public void setNowView(final String p_strNowView) {
		// Accepts any string, including null, in place of the empty-string default.
		m_strNowView = p_strNowView;
	}
	/**
	 * クライアントで表示しているDBを取得する。
	 * @return クライアントで表示しているDB
	 */
	public String getNowView() {
		return m_strNowView;
	}

	/**
	 * クリップボード最大数を設定する
	 * @param p_intMaxClipboard クリップボード最大数
	 */
	public void setMaxClipboard(final int p_intMaxClipboard) {
		m_intMaxClipboard = p_intMaxClipboard;
	}
	/**
	 * クリップボード最大数を取得する
	 * @return クリップボード最大数
	 */
	public int getMaxClipboard() {
		return m_intMaxClipboard;
	}

	/**
	 * 世代保存最大数を設定する
	 * @param p_intMaxGeneration 世代保存最大数
	 */
	public void setMaxGeneration(final int p_intMaxGeneration) {
		m_intMaxGeneration = p_intMaxGeneration;
	}
	/**
	 * 世代保存最大数を取得する
	 * @return 世代保存最大数
	 */
	public int getMaxGeneration() {
		return m_intMaxGeneration;
	}

}
