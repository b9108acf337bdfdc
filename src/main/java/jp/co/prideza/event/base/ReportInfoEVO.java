/*
 * Carries one bulletin notice between layers as a mutable bean: its ID, whether it was targeted at
 * the administrator/common board or the common board, the target groups, the writer's identity and
 * authority, the written and expiry dates, an importance code, a title, a body and a body length
 * limit. The constructor gives every field a non-null default, and each setter simply replaces one
 * field, so nothing here validates values or keeps related fields consistent with each other.
 */
package jp.co.prideza.event.base;

import java.sql.Timestamp;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * 掲示通知情報格納VO。
 * 掲示通知情報を格納する。
 */
public class ReportInfoEVO extends BaseVO {

    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 4050765996342456375L;
	//掲示通知ID
	private String m_strReportID;
	//掲示通知対象となったかどうか（システム管理者・共通掲示）
	//true：システム管理者・共通掲示対象となった
	//false：システム管理者・共通掲示対象とならなかった
	private boolean m_blnSiteAdminUsed;
	//掲示通知対象となったかどうか（共通掲示）
	//true：共通掲示対象となった
	//false：共通掲示対象とならなかった
	private boolean m_blnCommonUsed;
	//掲示通知対象グループ情報
	private SequencedHashMap<String, SiteGroupInfoEVO> m_shmTargetGroup;
	//掲示通知記入者ユーザID
	private String m_strWrittenUserID;
	//掲示通知記入者ユーザ名
	private String m_strWrittenUserName;
	//掲示通知記入者ユーザ権限
	private String m_strWrittenUserAuthority;
	//掲示通知記入日付
	private Timestamp m_tsWrittenDate;
	//掲示通知有効期限
	private Timestamp m_tsLimitDate;
	//掲示通知有効期限formatted
	private String m_strLimitDateY;
	/**
	 * Month part of the expiry date, held as text beside m_tsLimitDate; this class never derives
	 * it from the timestamp or writes it back.
	 */
	private String m_strLimitDateM;
	/**
	 * Day part, under the same rule as the month: set and read on its own.
	 */
	private String m_strLimitDateD;
	//掲示通知重要度コード
	private String m_strImportanceCD;
	//掲示通知記入タイトル
	private String m_strTitle;
	//掲示通知記入内容
	private String m_strDetail;
	//掲示通知記入内容最大文字数
	private int m_intDetailMaxLength;

	/**
	 * コンストラクタ
	 */
	public ReportInfoEVO() {
		//基底クラスにこのReportInfoEVOのインスタンスをセットする
		super.setThisVO(this);
		//掲示通知IDの初期化
		m_strReportID = "";
		//掲示通知対象となったかどうか（システム管理者・共通掲示）の初期化
		m_blnSiteAdminUsed = false;
		//掲示通知対象となったかどうか（共通掲示）の初期化
		m_blnCommonUsed = false;
		//掲示通知対象グループ情報
		m_shmTargetGroup = new SequencedHashMap<String, SiteGroupInfoEVO>();
		//掲示通知記入者ユーザIDの初期化
		m_strWrittenUserID = "";
		//掲示通知記入者ユーザ名の初期化
		m_strWrittenUserName = "";
		//掲示通知記入者ユーザ権限の初期化
		m_strWrittenUserAuthority = "";
		//掲示通知記入日付の初期化
		m_tsWrittenDate = new Timestamp(System.currentTimeMillis());
		//掲示通知有効期限の初期化
		m_tsLimitDate = new Timestamp(System.currentTimeMillis());
		// The Y/M/D strings start empty while m_tsLimitDate starts at the current time, so a fresh
		// instance has a timestamp expiry but no text expiry until a caller sets both.
		m_strLimitDateY = "";
		m_strLimitDateM = "";
		m_strLimitDateD = "";
		//掲示通知重要度コードの初期化
		m_strImportanceCD = "";
		//掲示通知記入タイトルの初期化
		m_strTitle = "";
		//掲示通知記入内容の初期化
		m_strDetail = "";
		//掲示通知記入内容最大文字数の初期化
		m_intDetailMaxLength = 0;
	}

	/**
	 * getter/setter
     * 掲示通知ID
     * @param p_strReportID
     */
	public void setReportID(String p_strReportID) {
		// Stores the value as given, null included; getReportID then returns null instead of the
		// empty default.
		m_strReportID = p_strReportID;
	}
	public String getReportID() {
		return m_strReportID;
	}
	/**
	 * getter/setter
     * 掲示通知対象となったかどうか（システム管理者・共通掲示）
     * @param p_blnSiteAdminUsed
     */
	public void setSiteAdminUsed(boolean p_blnSiteAdminUsed) {
		// Independent of m_blnCommonUsed; setting one flag never changes the other.
		m_blnSiteAdminUsed = p_blnSiteAdminUsed;
	}
	public boolean getSiteAdminUsed() {
		return m_blnSiteAdminUsed;
	}
	/**
	 * getter/setter
     * 掲示通知対象となったかどうか（共通掲示）
     * @param p_blnCommonUsed
     */
	public void setCommonUsed(boolean p_blnCommonUsed) {
		m_blnCommonUsed = p_blnCommonUsed;
	}
	public boolean getCommonUsed() {
		return m_blnCommonUsed;
	}
	/**
	 * getter/setter
     * 掲示通知対象グループ情報
     * @param p_shmTargetGroup
     */
	public void setTargetGroup(SequencedHashMap<String, SiteGroupInfoEVO> p_shmTargetGroup) {
		// Keeps the caller's map object itself, so later changes the caller makes to that map show
		// through getTargetGroup; passing null leaves getTargetGroup returning null.
		m_shmTargetGroup = p_shmTargetGroup;
	}
	public SequencedHashMap<String, SiteGroupInfoEVO> getTargetGroup() {
		// Returns the live map, not a copy; adding or removing groups through it changes this VO.
		return m_shmTargetGroup;
	}
	/**
	 * getter/setter
     * 掲示通知記入者ユーザID
     * @param p_strWrittenUserID
     */
	public void setWrittenUserID(String p_strWrittenUserID) {
		m_strWrittenUserID = p_strWrittenUserID;
	}
	public String getWrittenUserID() {
        return m_strWrittenUserID;
    }
	/**
	 * getter/setter
     * 掲示通知記入者ユーザ名
     * @param p_strWrittenUserName
     */
	public void setWrittenUserName(String p_strWrittenUserName) {
		m_strWrittenUserName = p_strWrittenUserName;
	}
	public String getWrittenUserName() {
        return m_strWrittenUserName;
    }
	/**
	 * getter/setter
     * 掲示通知記入者ユーザ権限
     * @param p_strWrittenUserAuthority
     */
	public void setWrittenUserAuthority(String p_strWrittenUserAuthority) {
        m_strWrittenUserAuthority = p_strWrittenUserAuthority;
    }
	public String getWrittenUserAuthority() {
        return m_strWrittenUserAuthority;
    }
	/**
	 * getter/setter
     * 掲示通知記入日付
     * @param p_tsWrittenDate
     */
	public void setWrittenDate(Timestamp p_tsWrittenDate) {
		// Replaces the constructor default, which is the moment this object was built rather than
		// when a notice was written.
		m_tsWrittenDate = p_tsWrittenDate;
	}
	public Timestamp getWrittenDate() {
        return m_tsWrittenDate;
    }
	/**
	 * getter/setter
     * 掲示通知有効期限
     * @param p_tsLimitDate
     */
	public void setLimitDate(Timestamp p_tsLimitDate) {
		// Does not touch the Y/M/D strings; callers that show the text fields must set them
		// separately.
		m_tsLimitDate = p_tsLimitDate;
	}
	public Timestamp getLimitDate() {
        return m_tsLimitDate;
    }
	/**
	 * getter/setter
     * 掲示通知有効期限(年)
     * @param p_strLimitDateY
     */
	public void setLimitDateY(String p_strLimitDateY) {
        m_strLimitDateY = p_strLimitDateY;
    }
	public String getLimitDateY() {
        return m_strLimitDateY;
    }
	/**
	 * getter/setter
     * 掲示通知有効期限(月)
     * @param p_strLimitDateM
     */
	public void setLimitDateM(String p_strLimitDateM) {
        m_strLimitDateM = p_strLimitDateM;
    }
	public String getLimitDateM() {
        return m_strLimitDateM;
    }
	/**
	 * getter/setter
     * 掲示通知有効期限(日)
     * @param p_strLimitDateD
     */
	public void setLimitDateD(String p_strLimitDateD) {
        m_strLimitDateD = p_strLimitDateD;
    }
	public String getLimitDateD() {
        return m_strLimitDateD;
    }
	/**
	 * getter/setter
     * 掲示通知重要度コード
     * @param p_strImportanceCD
     */
	public void setImportanceCD(String p_strImportanceCD) {
		// Kept as a plain code string; no set of allowed codes is enforced here.
		m_strImportanceCD = p_strImportanceCD;
	}
	public String getImportanceCD() {
        return m_strImportanceCD;
    }
	/**
	 * getter/setter
     * 掲示通知記入タイトル
     * @param p_strTitle
     */
	public void setTitle(String p_strTitle) {
		m_strTitle = p_strTitle;
	}
	public String getTitle() {
        return m_strTitle;
    }
	/**
	 * getter/setter
     * 掲示通知記入内容
     * @param p_strDetail
     */
	public void setDetail(String p_strDetail) {
		m_strDetail = p_strDetail;
	}
	public String getDetail() {
        return m_strDetail;
    }
	/**
	 * getter/setter
     * 掲示通知記入内容最大文字数
     * @param p_intDetailMaxLength
     */
	public void setDetailMaxLength(int p_intDetailMaxLength) {
		// Only stored; nothing here checks m_strDetail's length against it, and it stays 0 until
		// set.
		m_intDetailMaxLength = p_intDetailMaxLength;
	}
	public int getDetailMaxLength() {
        return m_intDetailMaxLength;
    }
}
