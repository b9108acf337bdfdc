package jp.co.prideza.manager.ledger.base.sapl;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * <dl>
 * <dt>SaplInfoMVO.java</dt>
 * <dd>Title:クラス</dd>
 * <dd>Description:S-APL画面情報Model</dd>
 * </dl>
 */
public class SaplInfoMVO extends BaseVO {

	/**
	 * Changing this value breaks deserialization of instances written with the old one.
	 */
	private static final long serialVersionUID = 6826705949868051509L;

	/**	SOFTWARE_APL名 **/
	private String m_strSaplName;
	/**	ORDER用SequencedHashMap **/
	private SequencedHashMap<String, String> m_shmSort;
	/**	在庫情報リスト **/
	private ArrayList<SaplInfoDetailMVO> m_lstDetail;
	/**	カラム幅HashMap **/
	private HashMap<String, Integer> m_hmWidth;
	/**	グループID **/
	private String m_groupID;

	/**
	 * <dl>
	 * <dt>SaplInfoMVO</dt>
	 * <dd>Method name:コンストラクタ</dd>
	 * <dd>Description:SaplInfoMVOインスタンスを作成する</dd>
	 * </dl>
	 */
	public SaplInfoMVO() {
		super.setThisVO(this);
		this.m_strSaplName = "";
		// The collections start empty rather than null, so callers can read or add without a null
		// check.
		this.m_shmSort = new SequencedHashMap<String, String>();
		this.m_lstDetail = new ArrayList<SaplInfoDetailMVO>();
		this.m_hmWidth = new HashMap<String, Integer>();
		this.m_groupID = "";
	}

	/**
	 * <dl>
	 * <dt>SaplInfoMVO</dt>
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
	 * <dt>SaplInfoMVO</dt>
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
	 * <dt>SaplInfoMVO</dt>
	 * <dd>Method name:setSort</dd>
	 * <dd>Description:ソート情報のSetをする</dd>
	 * </dl>
	 *
	 * @param p_shmSort
	 */
	public void setSort(final SequencedHashMap<String, String> p_shmSort) {
		// The caller's map is stored by reference, not copied. Later changes made through either
		// reference are seen by both.
		this.m_shmSort = p_shmSort;
	}

	/**
	 * <dl>
	 * <dt>SaplInfoMVO</dt>
	 * <dd>Method name:getSort</dd>
	 * <dd>Description:ソート情報のGetをする</dd>
	 * </dl>
	 *
	 * @return m_shmSort
	 */
	public SequencedHashMap<String, String> getSort() {
		return this.m_shmSort;
	}

	/**
	 * <dl>
	 * <dt>SaplInfoMVO</dt>
	 * <dd>Method name:setDetailList</dd>
	 * <dd>Description:在庫情報のSetをする</dd>
	 * </dl>
	 *
	 * @param p_lstDetail
	 */
	public void setDetailList(final ArrayList<SaplInfoDetailMVO> p_lstDetail) {
		// The caller's list is stored by reference, and getDetailList returns that same list.
		// Adding to the result changes this object.
		this.m_lstDetail = p_lstDetail;
	}

	/**
	 * <dl>
	 * <dt>SaplInfoMVO</dt>
	 * <dd>Method name:getDetailList</dd>
	 * <dd>Description:在庫情報のGetをする</dd>
	 * </dl>
	 *
	 * @return m_lstDetail
	 */
	public ArrayList<SaplInfoDetailMVO> getDetailList() {
		return this.m_lstDetail;
	}

	/**
	 * <dl>
	 * <dt>SaplInfoMVO</dt>
	 * <dd>Method name:setWidthMap</dd>
	 * <dd>Description:カラム幅情報のSetをする</dd>
	 * </dl>
	 *
	 * @param p_hmWidth
	 */
	public void setWidthMap(final HashMap<String, Integer> p_hmWidth) {
		// The map is stored by reference. Keys are strings and values are Integer widths, so a
		// missing key yields null rather than zero.
		this.m_hmWidth = p_hmWidth;
	}

	/**
	 * <dl>
	 * <dt>SaplInfoMVO</dt>
	 * <dd>Method name:getWidthMap</dd>
	 * <dd>Description:カラム幅情報のGetをする</dd>
	 * </dl>
	 *
	 * @return m_hmWidth
	 */
	public HashMap<String, Integer> getWidthMap() {
		return this.m_hmWidth;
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
}
