/*
 * Holds one report for the manager layer: its id, two usage flags, the target groups, the writer's
 * id, name and authority, the written and limit timestamps, importance code, title, detail, and
 * the limit date split into year, month and day strings. ReportManager copies the persisted fields
 * to and from the table mapping object. It fills the writer's name and authority, the target-group
 * map and the split date only when it reads a single report. The setters keep no field in step
 * with another.
 */
package jp.co.prideza.manager.account.report;

import java.sql.Timestamp;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;

/**
 * <b>ReportInfoMVO</b>
 * レポート情報VO
 */
public class ReportInfoMVO extends BaseVO {
	/**
	 * Fixed serialization id; changing it makes previously serialized instances of this class
	 * unreadable.
	 */
	private static final long serialVersionUID = -5043248181881209163L;

	/**
	 * Empty until set; insertReportInfo overwrites it with the value from the max-key store before
	 * inserting.
	 */
	private String      m_strReportID;
	private boolean     m_blnSiteAdminUsed;
	private boolean     m_blnCommonUsed;
	/**
	 * getReportInfo keys this map by group id and adds a group only when the group lookup returned
	 * at least one row.
	 */
	private SequencedHashMap<String, SiteGroupDetailMVO> m_shmTargetGroup;

	/**
	 * Stored in the written_account column by getTrnReportORMappingVO; the name and authority
	 * below are not written to the report table.
	 */
	private String      m_strWrittenUserID;
	private String      m_strWrittenUserName;
	private String      m_strWrittenUserAuthority;
	/**
	 * Both timestamps are copied to and from the mapping object as they are, with no conversion.
	 */
	private Timestamp   m_tsWrittenDate;
	private Timestamp   m_tsLimitDate;

	/**
	 * updateReportInfo and insertReportInfo replace a null detail with "" before mapping it for
	 * the table.
	 */
	private String      m_strImportanceCD;
	private String      m_strTitle;
	private String      m_strDetail;



	/**
	 * Filled by getReportInfo from the limit timestamp as plain numbers with no zero padding, so
	 * month index 2 from Calendar becomes "3" and day 5 stays "5".
	 */
	private String 		m_strLimitDateY;
	private String 		m_strLimitDateM;
	private String 		m_strLimitDateD;

	/**
	 * <b>ReportInfoMVO</b>
	 * コンストラクタ
	 */
	public ReportInfoMVO() {
		// Every field gets a non-null default, so a fresh instance can be read without null
		// checks.
		super.setThisVO(this);

		this.m_strReportID           = "";
		this.m_blnSiteAdminUsed      = false;
		this.m_blnCommonUsed         = false;
		this.m_shmTargetGroup        = new SequencedHashMap<String, SiteGroupDetailMVO>();

		this.m_strWrittenUserID      = "";
		this.m_strWrittenUserName    = "";
		this.m_strWrittenUserAuthority = "";
		// Both timestamps default to the moment of construction, not to a stored value.
		this.m_tsWrittenDate         = new Timestamp(System.currentTimeMillis());
		this.m_tsLimitDate           = new Timestamp(System.currentTimeMillis());

		this.m_strImportanceCD       = "";
		this.m_strTitle              = "";
		this.m_strDetail             = "";
		this.m_strLimitDateY         = "";
		this.m_strLimitDateM         = "";
		this.m_strLimitDateD         = "";
	}

	/**
	 * <b>setReportID</b>
	 *
	 * @param p_strReportID セットオブォレポート情報
	 */
	public void setReportID(String p_strReportID) {
		this.m_strReportID = p_strReportID;
	}
	/**
	 * <b>setSiteAdminUsed</b>
	 *
	 * @param p_blnSiteAdminUsed セットオブサイト管理者用ＦＬＧ
	 */
	public void setSiteAdminUsed(boolean p_blnSiteAdminUsed) {
		this.m_blnSiteAdminUsed = p_blnSiteAdminUsed;
	}
	/**
	 * <b>setCommonUsed</b>
	 *
	 * @param p_blnCommonUsed セットオブ所属をなし用ＦＬＧ
	 */
	public void setCommonUsed(boolean p_blnCommonUsed) {
		this.m_blnCommonUsed = p_blnCommonUsed;
	}
	/**
	 * <b>setTargetGroup</b>
	 *
	 * @param p_shmTargetGroup セットオブターゲットグループコード
	 */
	public void setTargetGroup( SequencedHashMap<String, SiteGroupDetailMVO> p_shmTargetGroup) {
		// Keeps the reference passed in, so later changes to that map are seen through this
		// object.
		this.m_shmTargetGroup = p_shmTargetGroup;
	}

	/**
	 * <b>setWrittenUserID</b>
	 *
	 * @param p_strWrittenUserID セットオブ作成者ＩＤ
	 */
	public void setWrittenUserID(String p_strWrittenUserID) {
		this.m_strWrittenUserID = p_strWrittenUserID;
	}
	/**
	 * <b>setWrittenUserName</b>
	 *
	 * @param p_strWrittenUserName セットオブ作成者名
	 */
	public void setWrittenUserName(String p_strWrittenUserName) {
		this.m_strWrittenUserName = p_strWrittenUserName;
	}

	/**
	 * <b>setWrittenUserAuthority</b>
	 *
	 * @param p_strWrittenUserAuthority セットオブ作成者権限コード
	 */
	public void setWrittenUserAuthority(String p_strWrittenUserAuthority) {
		this.m_strWrittenUserAuthority= p_strWrittenUserAuthority;
	}

	/**
	 * <b>setWrittenDate</b>
	 *
	 * @param p_tsWrittenDate セットオブ書き込み日
	 */
	public void setWrittenDate(Timestamp p_tsWrittenDate) {
		this.m_tsWrittenDate = p_tsWrittenDate;
	}
	/**
	 * <b>setLimitDate</b>
	 *
	 * @param p_tsLimitDate セットオブ閲覧期限
	 */
	public void setLimitDate(Timestamp p_tsLimitDate) {
		// Does not update the Y, M and D strings; they stay as they were until set separately.
		this.m_tsLimitDate = p_tsLimitDate;
	}

	/**
	 * <b>setImportanceCD</b>
	 *
	 * @param p_strImportanceCD セットオブ重要度コード
	 */
	public void setImportanceCD(String p_strImportanceCD) {
		this.m_strImportanceCD = p_strImportanceCD;
	}
	/**
	 * <b>setTitle</b>
	 *
	 * @param p_strTitle セットオブタイトル
	 */
	public void setTitle(String p_strTitle) {
		this.m_strTitle = p_strTitle;
	}
	/**
	 * <b>setDetail</b>
	 *
	 * @param p_strDetail セットオブ詳細
	 */
	public void setDetail(String p_strDetail) {
		this.m_strDetail= p_strDetail;
	}


	/**
	 * <b>setLimitDateY</b>
	 *
	 * @param p_strLimitDateY セットオブ掲示期限
	 */
	public void setLimitDateY(String p_strLimitDateY) {
		// Only stores the string; nothing checks that it is a number or matches m_tsLimitDate.
		this.m_strLimitDateY = p_strLimitDateY;
	}
	/**
	 * <b>setLimitDateM</b>
	 *
	 * @param p_strLimitDateM セットオブ掲示期限
	 */
	public void setLimitDateM(String p_strLimitDateM) {
		this.m_strLimitDateM = p_strLimitDateM;
	}
	/**
	 * <b>setLimitDateD</b>
	 *
	 * @param p_strLimitDateD セットオブ掲示期限
	 */
	public void setLimitDateD(String p_strLimitDateD) {
		this.m_strLimitDateD = p_strLimitDateD;
	}
	/**
	 * <b>getReportID</b>
	 *
	 * @return レポート情報
	 */
	public String getReportID() {
		return this.m_strReportID;
	}

	/**
	 * <b>getSiteAdminUsed</b>
	 *
	 * @return サイト管理者用フラグ
	 */
	public boolean getSiteAdminUsed() {
		return this.m_blnSiteAdminUsed;
	}
	/**
	 * <b>getCommonUsed</b>
	 *
	 * @return → 所属なし用フラグ
	 */
	public boolean getCommonUsed() {
		return this.m_blnCommonUsed;
	}

	/**
	 * <b>getTargetGroup</b>
	 *
	 * @return SiteGroupDetailVO 対象ＧＲＯＵＰＣＤ
	 */
	public SequencedHashMap<String, SiteGroupDetailMVO> getTargetGroup() {
		// Returns the held map itself, so changes made by the caller change this object too.
		return this.m_shmTargetGroup;
	}

	/**
	 * <b>getWrittenUserID</b>
	 *
	 * @return → 書き込みユーザID
	 */
	public String getWrittenUserID() {
		return this.m_strWrittenUserID;
	}
	/**
	 * <b>getWrittenUserName</b>
	 *
	 * @return 書き込みユーザ名
	 */
	public String getWrittenUserName() {
		return this.m_strWrittenUserName;
	}
	/**
	 * <b>getWrittenUserAuthority</b>
	 *
	 * @return 書き込みユーザ権限
	 */
	public String getWrittenUserAuthority() {
		return this.m_strWrittenUserAuthority;
	}
	/**
	 * <b>getWrittenDate</b>
	 *
	 * @return 書き込み日
	 */
	public Timestamp getWrittenDate() {
		return this.m_tsWrittenDate;
	}

	/**
	 * <b>getLimitDate</b>
	 *
	 * @return 閲覧期限
	 */
	public Timestamp getLimitDate() {
		return this.m_tsLimitDate;
	}

	/**
	 * <b>getImportanceCD</b>
	 *
	 * @return 重要度コード
	 */
	public String getImportanceCD() {
		return this.m_strImportanceCD;
	}
	/**
	 * <b>getTitle</b>
	 *
	 * @return タイトル
	 */
	public String getTitle() {
		return this.m_strTitle;
	}
	/**
	 * <b>getDetail</b>
	 *
	 * @return 詳細
	 */
	public String getDetail() {
		return this.m_strDetail;
	}

	/**
	 * <b>getLimitDateY</b>
	 *
	 * @return 掲示期限  YEAR
	 */
	public String getLimitDateY() {
		return this.m_strLimitDateY;
	}
	/**
	 * <b>getLimitDateM</b>
	 *
	 * @return 掲示期限  MONTH
	 */
	public String getLimitDateM() {
		return this.m_strLimitDateM;
	}
	/**
	 * <b>getLimitDateD</b>
	 *
	 * @return 掲示期限  DATE
	 */
	public String getLimitDateD() {
		// Returns whatever setLimitDateD stored, or "" if it was never set.
		return this.m_strLimitDateD;
	}

}
