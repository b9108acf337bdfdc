/*
 * Holds the license ledger screen state that the license events share through the session
 * attribute LicenseInfoEVO. The table name picks the ledger kind; "soft_other_info" changes how
 * the import confirm event reads and checks cells. The detail list's size sets the export row
 * count, and its classifications are the only ones an import accepts. The target site group gives
 * the import its name check and the submit event its group ID. The constructor fills every field
 * with a non-null default, and each setter stores the passed reference without copying, so later
 * changes the caller makes to a list or map show through.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.base.SiteGroupDetailEVO;

/**
 * ライセンス情報の画面表示用として使用するVOです。
 * 
 * 
 */
public class LicenseInfoEVO extends BaseVO {

	/**
	 * A fixed value; changing it stops previously serialized instances from deserializing into
	 * this class.
	 */
	private static final long serialVersionUID = 3258415036413522232L;

	/** ライセンス台帳種別名称 */
	private String m_strTitle;

	/** ライセンス台帳のテーブル名 */
	private String m_strTableName;

	/** ソートの情報 */
	private SequencedHashMap<String, String> m_shmSort;

	/** 対象サイトグループ情報 */
	private SiteGroupDetailEVO m_targetSiteGroup;

	/** ライセンス台帳詳細情報（一覧に表示する内容） */
	private ArrayList<LicenseInfoDetailEVO> m_lstDetail;

	/** カラム幅情報 */
	private HashMap<String, Integer> m_hmWidth;

	private String m_OtherSoftSelectAppName;

	private String m_otherSoftName;

	private String m_otherSoftTransition;

	/**
	 * コンストラクタです。
	 */
	public LicenseInfoEVO() {
		super.setThisVO(this);

		m_strTitle = "";
		m_strTableName = "";
		m_shmSort = new SequencedHashMap<String, String>();
		m_targetSiteGroup = new SiteGroupDetailEVO();
		m_lstDetail = new ArrayList<LicenseInfoDetailEVO>();
		m_hmWidth = new HashMap<String, Integer>();
		m_OtherSoftSelectAppName = "";
		m_otherSoftName = "";
		// The transition defaults to "licenseTransitionNone"; the other two other-soft fields
		// default to empty strings.
		m_otherSoftTransition = "licenseTransitionNone";
	}

	/**
	 * テーブル名をセットします。
	 * 
	 * @param p_strTableName
	 *            テーブル名
	 */
	public void setTableName(String p_strTableName) {
		// The import and submit events compare this value with "soft_other_info" and pass it on as
		// the ledger kind.
		m_strTableName = p_strTableName;
	}

	/**
	 * テーブル名を返します。
	 * 
	 * @return テーブル名
	 */
	public String getTableName() {
		return m_strTableName;
	}

	/**
	 * タイトルをセットします。
	 * 
	 * @param p_strTitle
	 *            タイトル
	 */
	public void setTitle(String p_strTitle) {
		m_strTitle = p_strTitle;
	}

	/**
	 * タイトルを返します。
	 * 
	 * @return タイトル
	 */
	public String getTitle() {
		return m_strTitle;
	}

	/**
	 * ソートの情報をセットします。
	 * 
	 * @param p_shmSort
	 *            ソートの情報
	 */
	public void setSort(SequencedHashMap<String, String> p_shmSort) {
		m_shmSort = p_shmSort;
	}

	/**
	 * ソートの情報を返します。
	 * 
	 * @return ソートの情報
	 */
	public SequencedHashMap<String, String> getSort() {
		return m_shmSort;
	}

	/**
	 * 対象サイトグループ情報をセットします。
	 * 
	 * @param p_targetSiteGroup
	 *            対象サイトグループ情報
	 */
	public void setTargetSiteGroup(SiteGroupDetailEVO p_targetSiteGroup) {
		// The import confirm event uses this object's name and the submit event uses its ID, so
		// both must belong to the same group.
		m_targetSiteGroup = p_targetSiteGroup;
	}

	/**
	 * 対象サイトグループ情報を返します。
	 * 
	 * @return 対象サイトグループ情報
	 */
	public SiteGroupDetailEVO getTargetSiteGroup() {
		return m_targetSiteGroup;
	}

	/**
	 * ライセンス台帳詳細情報（一覧に表示する内容）をセットします。
	 * 
	 * @param p_lstDetail
	 *            ライセンス台帳詳細情報（一覧に表示する内容）
	 */
	public void setDetailList(ArrayList<LicenseInfoDetailEVO> p_lstDetail) {
		// The export event counts this list for its row total, and the import confirm event builds
		// its set of allowed classifications from it.
		m_lstDetail = p_lstDetail;
	}

	/**
	 * ライセンス台帳詳細情報（一覧に表示する内容）を返します。
	 * 
	 * @return ライセンス台帳詳細情報（一覧に表示する内容）
	 */
	public ArrayList<LicenseInfoDetailEVO> getDetailList() {
		return m_lstDetail;
	}

	/**
	 * カラム幅情報をセットします。
	 * 
	 * @param p_hmWidth
	 *            カラム幅情報
	 */
	public void setWidthMap(HashMap<String, Integer> p_hmWidth) {
		m_hmWidth = p_hmWidth;
	}

	/**
	 * カラム幅情報を返します。
	 * 
	 * @return カラム幅情報
	 */
	public HashMap<String, Integer> getWidthMap() {
		return m_hmWidth;
	}

	/**
	 * 他ソフト資産管理台帳において選択されたアプリケーション分類を返します。
	 */
	public String getOtherSoftSelectAppName() {
		return m_OtherSoftSelectAppName;
	}

	/**
	 * 他ソフト資産管理台帳において選択されたアプリケーション分類を設定します。
	 * 
	 * @param m_OtherSoftSelectAppName
	 */
	public void setOtherSoftSelectAppName(String m_OtherSoftSelectAppName) {
		this.m_OtherSoftSelectAppName = m_OtherSoftSelectAppName;
	}

	/**
	 * 他ソフト資産管理台帳におけるソフト名を返します。
	 */
	public String getOtherSoftName() {
		return m_otherSoftName;
	}

	/**
	 * 他ソフト資産管理台帳におけるソフト名を設定します。
	 * 
	 * @param m_otherSoftName
	 */
	public void setOtherSoftName(String m_otherSoftName) {
		this.m_otherSoftName = m_otherSoftName;
	}

	/**
	 * 他ソフト資産管理台帳において遷移先を返します。
	 */
	public String getOtherSoftTransition() {
		return m_otherSoftTransition;
	}

	/**
	 * 他ソフト資産管理台帳において遷移先を設定します。
	 * 
	 * @param m_otherSoftTransition
	 */
	public void setOtherSoftTransition(String m_otherSoftTransition) {
		this.m_otherSoftTransition = m_otherSoftTransition;
	}
}
