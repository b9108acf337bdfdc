package jp.co.prideza.manager.system.autosend;

import jp.co.prideza.event.BaseVO;

/**
 * 自動送信設定MVOクラスです。
 */
public class AutoSendMVO extends BaseVO {
	
	/** シリアルID */
	private static final long serialVersionUID = -306205341143544515L;

	/** メール通知設定フラグ */
	private boolean autoSendMailFlg_;
	
	/** ネット通知設定フラグ */
	private boolean autoSendNetSendFlg_;
	
	/** 正常終了フラグ */
	private boolean normalTerminateFlg_;
	
	/** 警告発生フラグ */
	private boolean warnGenerateFlg_;
	
	/** 失敗フラグ */
	private boolean failingFlg_;
	
	/** データ未入力者検索通知フラグ */
	private boolean entrySearchFlg_;
	
	/** データ差分検索通知フラグ */
	private boolean diffDataSearchFlg_;
	
	/** サイトユーザアカウント申請フラグ */
	private boolean siteadminApplyFlg_;
	
	/** ログインパスワード変更通知フラグ */
	private boolean loginPwdFlg_;
	
	/**
	 * コンストラクタです。
	 */
	public AutoSendMVO() {
		// All nine flags start false, the Java default for boolean fields, when this constructor
		// is used.
		this.setThisVO(this);
	}
	
	/**
	 * コンストラクタです。
	 * @param p_bAutoSendMailFlg メール通知設定フラグ
	 * @param p_bAutoSendNetSendFlg ネット通知設定フラグ
	 * @param p_bNormalTerminateFlg 正常終了フラグ
	 * @param p_bWarnGenerateFlg 警告発生フラグ
	 * @param p_bFailingFlg 失敗フラグ
	 * @param p_bEntrySearchFlg データ未入力者検索通知フラグ
	 * @param p_bDiffDataSearchFlg データ差分検索通知フラグ
	 * @param p_bSiteadminApplyFlg サイトユーザアカウント申請フラグ
	 * @param p_bLoginPwdFlg ログインパスワード変更通知フラグ
	 */
	public AutoSendMVO(boolean p_bAutoSendMailFlg
			, boolean p_bAutoSendNetSendFlg
			, boolean p_bNormalTerminateFlg
			, boolean p_bWarnGenerateFlg
			, boolean p_bFailingFlg
			, boolean p_bEntrySearchFlg
			, boolean p_bDiffDataSearchFlg
			, boolean p_bSiteadminApplyFlg
			, boolean p_bLoginPwdFlg) {
		// The nine parameters share one type, so swapping two still compiles. Arguments must
		// follow this order: mail, net send, normal terminate, warn, failing, entry search, diff
		// data, site admin apply, login password.
		this.setThisVO(this);
		// Adding a flag means a field, setter and getter here, plus a line in both copy methods of
		// AutoSendManager. A flag missing from either copy is lost when settings are read or
		// written.
		autoSendMailFlg_ = p_bAutoSendMailFlg;
		autoSendNetSendFlg_ = p_bAutoSendNetSendFlg;
		normalTerminateFlg_ = p_bNormalTerminateFlg;
		warnGenerateFlg_ = p_bWarnGenerateFlg;
		failingFlg_ = p_bFailingFlg;
		entrySearchFlg_ = p_bEntrySearchFlg;
		diffDataSearchFlg_ = p_bDiffDataSearchFlg;
		siteadminApplyFlg_ = p_bSiteadminApplyFlg;
		loginPwdFlg_ = p_bLoginPwdFlg;
	}
	
	/**
	 * メール通知設定フラグを設定します。
	 * 
	 * @param p_bAutoSendMailFlg メール通知設定フラグ
	 */
	public void setAutoSendMailFlg(boolean p_bAutoSendMailFlg) {
		autoSendMailFlg_ = p_bAutoSendMailFlg;
	}
	
	/**
	 * ネット通知設定フラグを設定します。
	 * 
	 * @param p_bAutoSendNetSendFlg ネット通知設定フラグ
	 */
	public void setAutoSendNetSendFlg(boolean p_bAutoSendNetSendFlg) {
		autoSendNetSendFlg_ = p_bAutoSendNetSendFlg;
	}
	
	/**
	 * 正常終了フラグを設定します。
	 * 
	 * @param p_bNormalTerminateFlg 正常終了フラグ
	 */
	public void setNormalTerminateFlg(boolean p_bNormalTerminateFlg) {
		normalTerminateFlg_ = p_bNormalTerminateFlg;
	}
	
	/**
	 * 警告発生フラグを設定します。
	 * 
	 * @param p_bWarnGenerateFlg 警告発生フラグ
	 */
	public void setWarnGenerateFlg(boolean p_bWarnGenerateFlg) {
		warnGenerateFlg_ = p_bWarnGenerateFlg;
	}
	
	/**
	 * 失敗フラグを設定します。
	 * 
	 * @param p_bFailingFlg 失敗フラグ
	 */
	public void setFailingFlg(boolean p_bFailingFlg) {
		// AutoSendManager calls this setter from updateFailing, whose name lacks the Flg suffix
		// used by the other update methods.
		failingFlg_ = p_bFailingFlg;
	}

	/**
	 * データ未入力者検索通知フラグを設定します。
	 * @param p_bEntrySearchFlg データ未入力者検索通知フラグ
	 */
	public void setEntrySearchFlg(boolean p_bEntrySearchFlg) {
		entrySearchFlg_ = p_bEntrySearchFlg;
	}

	/**
	 * データ差分検索通知フラグを設定します。
	 * @param p_bDiffDataSearchFlg データ差分検索通知フラグ
	 */
	public void setDiffDataSearchFlg(boolean p_bDiffDataSearchFlg) {
		diffDataSearchFlg_ = p_bDiffDataSearchFlg;
	}

	/**
	 * サイトユーザアカウント申請フラグを設定します。
	 * @param p_bSiteadminApplyFlg サイトユーザアカウント申請フラグ
	 */
	public void setSiteadminApplyFlg(boolean p_bSiteadminApplyFlg) {
		siteadminApplyFlg_ = p_bSiteadminApplyFlg;
	}

	/**
	 * ログインパスワード変更通知フラグを設定します。
	 * @param p_bLoginPwdFlg ログインパスワード変更通知フラグ
	 */
	public void setLoginPwdFlg(boolean p_bLoginPwdFlg) {
		loginPwdFlg_ = p_bLoginPwdFlg;
	}

	/**
	 * メール通知設定フラグを取得します。
	 * 
	 * @return autoSendMailFlg メール通知設定フラグ
	 */
	public boolean getAutoSendMailFlg() {
		// The boolean flags use get rather than is prefixes, and AutoSendManager copies each flag
		// through these exact names.
		return autoSendMailFlg_;
	}
	
	/**
	 * ネット通知設定フラグを取得します。
	 * 
	 * @return autoSendNetSendFlg ネット通知設定フラグ
	 */
	public boolean getAutoSendNetSendFlg() {
		return autoSendNetSendFlg_;
	}
	
	/**
	 * 正常終了フラグを取得します。
	 * 
	 * @return normalTerminateFlg 正常終了フラグ
	 */
	public boolean getNormalTerminateFlg() {
		return normalTerminateFlg_;
	}
	
	/**
	 * 警告発生フラグを取得します。
	 * 
	 * @return warnGenerateFlg 警告発生フラグ
	 */
	public boolean getWarnGenerateFlg() {
		return warnGenerateFlg_;
	}
	
	/**
	 * 失敗フラグを取得します。
	 * 
	 * @return failingFlg 失敗フラグ
	 */
	public boolean getFailingFlg() {
		return failingFlg_;
	}

	/**
	 * データ未入力者検索通知フラグを取得します。
	 * @return entrySearchFlg データ未入力者検索通知フラグ
	 */
	public boolean getEntrySearchFlg() {
		return entrySearchFlg_;
	}

	/**
	 * データ差分検索通知フラグを取得します。
	 * @return diffDataSearchFlg データ差分検索通知フラグ
	 */
	public boolean getDiffDataSearchFlg() {
		return diffDataSearchFlg_;
	}

	/**
	 * サイトユーザーアカウント申請フラグを取得します。
	 * @return siteadminApplyFlg サイトユーザーアカウント申請フラグ
	 */
	public boolean getSiteadminApplyFlg() {
		return siteadminApplyFlg_;
	}

	/**
	 * ログインパスワード変更通知フラグを取得します。
	 * @return loginPwdFlg ログインパスワード変更通知フラグ
	 */
	public boolean getLoginPwdFlg() {
		return loginPwdFlg_;
	}
}
