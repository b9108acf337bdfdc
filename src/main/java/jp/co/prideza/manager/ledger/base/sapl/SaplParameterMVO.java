package jp.co.prideza.manager.ledger.base.sapl;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * <dl>
 * <dt>SaplParameterMVO.java</dt>
 * <dd>Title:クラス</dd>
 * <dd>Description:S-APL情報取得用パラメータMVO</dd>
 * </dl>
 */
public class SaplParameterMVO extends BaseVO {

	/**
	 * Changing this value breaks deserialization of instances written with the old one.
	 */
	private static final long serialVersionUID = -8937814879417168946L;

	/**	SOFTWARE_APL名 **/
	private String m_strSaplName;
	/**	ORDERのSequencedHashMap **/
	private SequencedHashMap<String, String> m_shmSort;
	/**	グループID **/
	private String m_groupID;
	/**	LastUpdateEntryID **/
	private String m_lastUpdateEntryID;
	/**	画面表示時検索開始件数 **/
	private String m_startCnt;
	/**	画面表示時取得件数 **/
	private String m_recordCnt;

	//------------------------------------------------------------------------------------------
	// コンストラクタ
	//------------------------------------------------------------------------------------------
	public SaplParameterMVO() {
		super.setThisVO(this);
		// Every string defaults to empty and the sort map to empty. Each caller fills only its own
		// fields: the detail lookup sets the name, sort, last-update ID and group ID, and the list
		// lookup sets only the start and record counts. The rest keep these defaults.
		this.m_strSaplName = "";
		this.m_shmSort = new SequencedHashMap<String, String>();
		this.m_groupID = "";
		this.m_lastUpdateEntryID = "";
		this.m_startCnt = "";
		this.m_recordCnt = "";
	}

	/**
	 * <dl>
	 * <dt>SaplParameterMVO</dt>
	 * <dd>Method name:setSaplName</dd>
	 * <dd>Description:SOFTWARE_APL名のSetをする</dd>
	 * </dl>
	 *
	 * @param p_strSaplName
	 */
	public void setSaplName(final String p_strSaplName) {
		this.m_strSaplName = p_strSaplName;
	}

	/**
	 * <dl>
	 * <dt>SaplParameterMVO</dt>
	 * <dd>Method name:getSaplName</dd>
	 * <dd>Description:SOFTWARE_APL名のGetをする</dd>
	 * </dl>
	 *
	 * @return m_strSaplName
	 */
	public String getSaplName() {
		return this.m_strSaplName;
	}

	/**
	 * <dl>
	 * <dt>SaplParameterMVO</dt>
	 * <dd>Method name:setSort</dd>
	 * <dd>Description:ソート情報(SequencedHashMap)のSetをする</dd>
	 * </dl>
	 *
	 * @param p_shmSort
	 */
	public void setSort(final SequencedHashMap<String, String> p_shmSort) {
		// The map is stored by reference, so the caller's later edits show through getSort.
		this.m_shmSort = p_shmSort;
	}

	/**
	 * <dl>
	 * <dt>SaplParameterMVO</dt>
	 * <dd>Method name:getSort</dd>
	 * <dd>Description:ソート情報(SequencedHashMap)のGetをする</dd>
	 * </dl>
	 *
	 * @return m_shmSort
	 */
	public SequencedHashMap<String, String> getSort() {
		return this.m_shmSort;
	}

	/**
	 * @return groupID
	 */
	public String getGroupID() {
		return m_groupID;
	}

	/**
	 * @param groupID 設定する groupID
	 */
	public void setGroupID(String groupID) {
		this.m_groupID = groupID;
	}

	/**
	 * @return lastUpdateEntryID
	 */
	public String getLastUpdateEntryID() {
		return m_lastUpdateEntryID;
	}

	/**
	 * @param p_lastUpdateEntryID 設定する lastUpdateEntryID
	 */
	public void setLastUpdateEntryID(String p_lastUpdateEntryID) {
		this.m_lastUpdateEntryID = p_lastUpdateEntryID;
	}

	/**
	 * @return startCnt
	 */
	public String getStartCnt() {
		return m_startCnt;
	}

	/**
	 * @param p_startCnt 設定する startCnt
	 */
	public void setStartCnt(String p_startCnt) {
		// The start count is kept as a string. No numeric check is made here.
		this.m_startCnt = p_startCnt;
	}

	/**
	 * @return recordCnt
	 */
	public String getRecordCnt() {
		return m_recordCnt;
	}

	/**
	 * @param p_recordCnt 設定する recordCnt
	 */
	public void setRecordCnt(String p_recordCnt) {
		// The record count is kept as a string. No numeric check is made here.
		this.m_recordCnt = p_recordCnt;
	}
}
