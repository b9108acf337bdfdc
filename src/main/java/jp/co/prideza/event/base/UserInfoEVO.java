package jp.co.prideza.event.base;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * ユーザー情報用
 */
public class UserInfoEVO extends BaseVO {

	/** コンストラクタ (public)
	 */
	public UserInfoEVO() {
		super();
		// Registers this instance with BaseVO before any field is set, as the other EVO
		// constructors here also do.
		super.setThisVO(this);
		// Every String field starts as "" and each collection starts empty, so getters return null
		// only after a setter has stored null.
		m_strAccount = "";
		m_strPassword = "";
		m_strRePassword = "";
		m_strUserName = "";
		m_bCommon = false;
		m_hasSV = false;
		m_strAuthority = "";
		// This map is only the default. setGroup replaces the reference, so the caller and this
		// object then share one map.
		m_shmGroup = new SequencedHashMap<String, SiteGroupInfoEVO>();
		m_strAbsoluteKey = "";
		m_strGroupID = new ArrayList<String>();
		m_strBeforeAccount = "";
		m_bExportFlag = false;
	}

	/**
	 * エクスポートフラグをセットします。
	 * @param p_bExportFlag m_bExportFlag
	 */
	public void setExportFlag(boolean p_bExportFlag) {
		this.m_bExportFlag = p_bExportFlag;
	}

	/**
	 * エクスポートフラグを取得します。
	 * @return m_bExportFlag
	 */
	public boolean getExportFlag() {
		return m_bExportFlag;
	}

	/** アカウント セットメソッド (public) (アカウントをセットする)
	 * @param p_strAccount 設定するアカウント
	 */
	public void setAccount(String p_strAccount) {
		m_strAccount = p_strAccount;
	}

	/** アカウント ゲットメソッド (public) (アカウントを返す)
	 * @return アカウント
	 */
	public String getAccount() {
		return m_strAccount;
	}

	/** パスワード セットメソッド (public)(パスワードをセットする)
	 * @param p_strPassword 設定するパスワード
	 */
	public void setPassword(String p_strPassword) {
		m_strPassword = p_strPassword;
	}

	/** パスワード ゲットメソッド (public)(パスワードを返す)
	 * @return パスワード
	 */
	public String getPassword() {
		return m_strPassword;
	}

	/** 再入力されたパスワード セットメソッド (public)(再入力されたパスワードをセットする)
	 * @param p_strRePassword 設定する再入力されたパスワード
	 */
	public void setRePassword(String p_strRePassword) {
		// Only stored here; this class never compares it with m_strPassword.
		m_strRePassword = p_strRePassword;
	}

	/** 再入力されたパスワード ゲットメソッド (public)(再入力されたパスワードを返す)
	 * @return 再入力されたパスワード
	 */
	public String getRePassword() {
		return m_strRePassword;
	}

	/** ユーザー名 セットメソッド (public)(ユーザー名をセットする)
	 * @param p_strUserName 設定するユーザー名
	 */
	public void setUserName(String p_strUserName) {
		m_strUserName = p_strUserName;
	}

	/** ユーザー名 ゲットメソッド (public)(ユーザー名を返す)
	 * @return ユーザー名
	 */
	public String getUserName() {
		return m_strUserName;
	}

	/** 権限 セットメソッド (public)(権限をセットする)
	 * @param p_strAuthority 設定する権限
	 */
	public void setAuthority(String p_strAuthority) {
		m_strAuthority = p_strAuthority;
	}

	/** 権限 ゲットメソッド (public)(権限を返す)
	 * @return 権限
	 */
	public String getAuthority() {
		return m_strAuthority;
	}

	/** hasSV セットメソッド (public)(hasSVをセットする)
	 * @param p_hasSV 設定するhasSV
	 */
	public void setHasSV(boolean p_hasSV) {
		m_hasSV = p_hasSV;
	}

	/** hasSV ゲットメソッド (public)(hasSVを返す)
	 * @return hasSV
	 */
	public boolean getHasSV() {
		return m_hasSV;
	}

	/** 共通設定 セットメソッド (public)(共通設定かどうかをセットする)
	 * @param p_bCommon 設定する共通設定かどうか
	 */
	public void setCommon(boolean p_bCommon) {
		m_bCommon = p_bCommon;
	}

	/** 共通設定 ゲットメソッド (public)(共通設定かどうかを返す)
	 * @return 共通設定かどうか
	 */
	public boolean getCommon() {
		return m_bCommon;
	}

	/** グループID セットメソッド (public)(グループIDの一覧をセットする)
	 * @param p_strGroupID 設定するグループIDの一覧
	 */
	public void setGroupID(List<String> p_strGroupID) {
		// The list is stored as given, not copied, so later changes the caller makes to it show up
		// here.
		m_strGroupID = p_strGroupID;
	}

	/** グループID ゲットメソッド (public)(グループIDの一覧を返す)
	 * @return グループIDの一覧
	 */
	public List<String> getGroupID() {
		// Returns the stored list itself, so changes made through it alter this object.
		return m_strGroupID;
	}

	/** グループ セットメソッド (public)(グループ情報をセットする)
	 * @param p_shmGroup 設定するグループ情報
	 */
	public void setGroup(SequencedHashMap<String, SiteGroupInfoEVO> p_shmGroup) {
		// Stores the caller's map as is; no copy is made.
		m_shmGroup = p_shmGroup;
	}

	/** グループ ゲットメソッド (public)(グループ情報を返す)
	 * @return グループ情報
	 */
	public SequencedHashMap<String, SiteGroupInfoEVO> getGroup() {
		return m_shmGroup;
	}

	/** PK セットメソッド (public)(PKをセットする)
	 * @param p_strAbsoluteKey 設定するPK
	 */
	public void setAbsoluteKey(String p_strAbsoluteKey) {
		m_strAbsoluteKey = p_strAbsoluteKey;
	}

	/** PK ゲットメソッド (public)(PKを返す)
	 * @return PK
	 */
	public String getAbsoluteKey() {
		return m_strAbsoluteKey;
	}

	/** 変更前アカウント セットメソッド (public) (変更前アカウントをセットする)
	 * @param p_strBeforeAccount 設定する変更前アカウント
	 */
	public void setBeforeAccount(String p_strBeforeAccount) {
		m_strBeforeAccount = p_strBeforeAccount;
	}

	/** 変更前アカウント ゲットメソッド (public) (変更前アカウントを返す)
	 * @return 変更前アカウント
	 */
	public String getBeforeAccount() {
		return m_strBeforeAccount;
	}

	////////// フィールド ///////////
	private static final long serialVersionUID = 4121132554247157042L;
	private String m_strAccount;						// アカウント
	private String m_strPassword;						// パスワード
	private String m_strRePassword;						// 再入力されたパスワード
	private String m_strUserName;						// ユーザー名
	private String m_strAuthority;						// 権限
	private boolean m_hasSV;							// SV
	private boolean m_bCommon;							// 共通設定か？
	private List<String> m_strGroupID;					// グループIDの一覧
	private SequencedHashMap<String, SiteGroupInfoEVO> m_shmGroup;	// グループ情報
	private String m_strAbsoluteKey;					// PK
	private String m_strBeforeAccount;					// 変更前アカウント
	private boolean m_bExportFlag;						// エクスポートフラグ
}
