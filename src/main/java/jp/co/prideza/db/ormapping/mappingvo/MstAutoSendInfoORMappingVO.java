package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * <p>
 * RDB のテーブル名「mst_auto_send_info」をマッピングしたVO。
 * </p>
 * 
 *
 */
public class MstAutoSendInfoORMappingVO extends AbstractORMappingBaseVO {

	// ---------------------------------------------------------- Constructor

	/**
	 * MstAutoSendInfoORMappingVO を生成します。 <br/>
	 */
	public MstAutoSendInfoORMappingVO() {
		super();
		// The no-argument form leaves all ten flags at false, because they are primitive booleans.
		setThisVO(this);
	}
	
	/**
	 * 各フラグを設定するコンストラクタ。
	 * @param autoSendMailFlg メール送信フラグ
	 * @param autoSendNetSendFlg 端末通知フラグ
	 * @param normalTerminateFlg メッセージ区分通常終了フラグ
	 * @param warnGenerateFlg メッセージ区分警告発生フラグ
	 * @param failingFlg メッセージ区分エラー発生フラグ
	 * @param entrySearchFlg 資産新規登録通知 参照
	 * @param diffDataSearchFlg 資産差分通知 参照
	 * @param siteadminApplyFlg ライセンス申請通知 参照
	 * @param loginPwdFlg ログインパスワード期限切れ通知 参照
	 * @param licenseWarningFlg ライセンス警告通知 参照
	 */
	public MstAutoSendInfoORMappingVO(boolean autoSendMailFlg, boolean autoSendNetSendFlg,
			boolean normalTerminateFlg, boolean warnGenerateFlg, boolean failingFlg,
			boolean entrySearchFlg, boolean diffDataSearchFlg, boolean siteadminApplyFlg,
			boolean loginPwdFlg, boolean licenseWarningFlg){
		// Fields are assigned directly, not through the setters, so none of these ten columns is
		// passed to addUpdatVOColumn. The ten boolean parameters follow the order of
		// mappingDefine, and swapped arguments still compile.
		super();
		setThisVO(this);
		autoSendMailFlg_ = autoSendMailFlg;
		autoSendNetSendFlg_ = autoSendNetSendFlg;
		normalTerminateFlg_ = normalTerminateFlg;
		warnGenerateFlg_ = warnGenerateFlg;
		failingFlg_ = failingFlg;
		entrySearchFlg_ = entrySearchFlg;
		diffDataSearchFlg_ = diffDataSearchFlg;
		siteadminApplyFlg_ = siteadminApplyFlg;
		loginPwdFlg_ = loginPwdFlg;
		licenseWarningFlg_ = licenseWarningFlg;
	}

	// ---------------------------------------------------------- Methods

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String mappingTable() {
		return "mst_auto_send_info";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mappingDefine() {
		// Field names keep the trailing underscore used in the declarations below. Column
		// auto_send_netsend_flg maps to autoSendNetSendFlg_, which has a capital S in Send.
		addMappingInfo("auto_send_mail_flg", "autoSendMailFlg_");
		addMappingInfo("auto_send_netsend_flg", "autoSendNetSendFlg_");
		addMappingInfo("normal_terminate_flg", "normalTerminateFlg_");
		addMappingInfo("warn_generate_flg", "warnGenerateFlg_");
		addMappingInfo("failing_flg", "failingFlg_");
		addMappingInfo("entry_search_flg", "entrySearchFlg_");
		addMappingInfo("diff_data_search_flg", "diffDataSearchFlg_");
		addMappingInfo("siteadmin_apply_flg", "siteadminApplyFlg_");
		addMappingInfo("login_pwd_flg", "loginPwdFlg_");
		addMappingInfo("license_warning_flg", "licenseWarningFlg_");
	}
	
	/**
	 * メール送信通知フラグを設定します。
	 * <li>true：送信する</li>
	 * <li>false：送信しない</li>
	 * @param autoSendMailFlg メール送信通知フラグ
	 */
	public void setAutoSendMailFlg(boolean autoSendMailFlg){
		// Each setter registers its column under the exact name used in mappingDefine before
		// storing the value. Keep the two strings in step when renaming a column.
		addUpdatVOColumn("auto_send_mail_flg");
		autoSendMailFlg_ = autoSendMailFlg;
	}
	
	/**
	 * 端末通知通知フラグを設定します。
	 * <li>true：送信する</li>
	 * <li>false：送信しない</li>
	 * @param autoSendNetSendFlg 端末通知通知フラグ
	 */
	public void setAutoSendNetSendFlg(boolean autoSendNetSendFlg){
		// The column is spelled auto_send_netsend_flg, without an underscore between net and send,
		// here and in mappingDefine.
		addUpdatVOColumn("auto_send_netsend_flg");
		autoSendNetSendFlg_ = autoSendNetSendFlg;
	}
	
	/**
	 * メッセージ区分通常終了通知フラグを設定します。
	 * <li>true：送信する</li>
	 * <li>false：送信しない</li>
	 * @param normalTerminateFlg 正常終了フラグ
	 */
	public void setNormalTerminateFlg(boolean normalTerminateFlg){
		addUpdatVOColumn("normal_terminate_flg");
		normalTerminateFlg_ = normalTerminateFlg;
	}
	
	/**
	 * メッセージ区分警告発生通知フラグを設定します。
	 * <li>true：送信する</li>
	 * <li>false：送信しない</li>
	 * @param warnGenerateFlg 警告発生フラグ
	 */
	public void setWarnGenerateFlg(boolean warnGenerateFlg){
		addUpdatVOColumn("warn_generate_flg");
		warnGenerateFlg_ = warnGenerateFlg;
	}
	
	/**
	 * メッセージ区分エラー発生通知フラグを設定します。
	 * <li>true：送信する</li>
	 * <li>false：送信しない</li>
	 * @param failingFlg エラー発生フラグ
	 */
	public void setFailingFlg(boolean failingFlg){
		addUpdatVOColumn("failing_flg");
		failingFlg_ = failingFlg;
	}
	
	/**
	 * 資産新規登録通知フラグを設定します。
	 * <li>true：送信する</li>
	 * <li>false：送信しない</li>
	 * @param entrySearchFlg 資産新規登録フラグ
	 */
	public void setEntrySearchFlg(boolean entrySearchFlg){
		addUpdatVOColumn("entry_search_flg");
		entrySearchFlg_ = entrySearchFlg;
	}
	
	/**
	 * 資産差分通知フラグを設定します。
	 * <li>true：送信する</li>
	 * <li>false：送信しない</li>
	 * @param diffDataSearchFlg 資産差分通知フラグ
	 */
	public void setDiffDataSearchFlg(boolean diffDataSearchFlg){
		addUpdatVOColumn("diff_data_search_flg");
		diffDataSearchFlg_ = diffDataSearchFlg;
	}
	
	/**
	 * ライセンス申請通知フラグを設定します。
	 * <li>true：送信する</li>
	 * <li>false：送信しない</li>
	 * @param siteadminApplyFlg ライセンス申請通知フラグ
	 */
	public void setSiteadminApplyFlg(boolean siteadminApplyFlg){
		addUpdatVOColumn("siteadmin_apply_flg");
		siteadminApplyFlg_ = siteadminApplyFlg;
	}
	
	/**
	 * ログインパスワード期限切れ通知フラグを設定します。
	 * <li>true：送信する</li>
	 * <li>false：送信しない</li>
	 * @param loginPwdFlg ログインパスワード期限切れ通知フラグ
	 */
	public void setLoginPwdFlg(boolean loginPwdFlg){
		addUpdatVOColumn("login_pwd_flg");
		loginPwdFlg_ = loginPwdFlg;
	}
	
	/**
	 * ライセンス警告通知フラグを設定します。
	 * <li>true：送信する</li>
	 * <li>false：送信しない</li>
	 * @param licenseWarningFlg ライセンス警告フラグ
	 */
	public void setLicenseWarningFlg(boolean licenseWarningFlg){
		addUpdatVOColumn("license_warning_flg");
		licenseWarningFlg_ = licenseWarningFlg;
	}
	
	/**
	 * メール送信通知フラグを取得します。
	 * <li>true：送信する</li>
	 * <li>false：送信しない</li>
	 * @return メール送信通知フラグ
	 */
	public boolean getAutoSendMailFlg(){
		// This returns a primitive, so it is never null. A flag that neither a setter nor the flag
		// constructor has touched reads as false.
		return autoSendMailFlg_;
	}
	
	/**
	 * 端末通知通知フラグを取得します。
	 * <li>true：送信する</li>
	 * <li>false：送信しない</li>
	 * @return 端末通知通知フラグ
	 */
	public boolean getAutoSendNetSendFlg(){
		return autoSendNetSendFlg_;
	}
	
	/**
	 * メッセージ区分通常終了通知フラグを取得します。
	 * <li>true：送信する</li>
	 * <li>false：送信しない</li>
	 * @return 正常終了フラグ
	 */
	public boolean getNormalTerminateFlg(){
		return normalTerminateFlg_;
	}

	/**
	 * メッセージ区分警告発生通知フラグを取得します。
	 * <li>true：送信する</li>
	 * <li>false：送信しない</li>
	 * @return 警告発生フラグ
	 */
	public boolean getWarnGenerateFlg(){
		return warnGenerateFlg_;
	}
		
	/**
	 * メッセージ区分エラー発生通知フラグを取得します。
	 * <li>true：送信する</li>
	 * <li>false：送信しない</li>
	 * @return エラー発生フラグ
	 */
	public boolean getFailingFlg(){
		return failingFlg_;
	}
	
	/**
	 * 資産新規登録通知フラグを取得します。
	 * <li>true：送信する</li>
	 * <li>false：送信しない</li>
	 * @return 資産新規登録フラグ
	 */
	public boolean getEntrySearchFlg(){
		return entrySearchFlg_;
	}
	
	/**
	 * 資産差分通知フラグを取得します。
	 * <li>true：送信する</li>
	 * <li>false：送信しない</li>
	 * @return 資産差分通知フラグ
	 */
	public boolean getDiffDataSearchFlg(){
		return diffDataSearchFlg_;
	}
	
	/**
	 * ライセンス申請通知フラグを取得します。
	 * <li>true：送信する</li>
	 * <li>false：送信しない</li>
	 * @return ライセンス申請通知フラグ
	 */
	public boolean getSiteadminApplyFlg(){
		return siteadminApplyFlg_;
	}
	
	/**
	 * ログインパスワード期限切れ通知フラグを取得します。
	 * <li>true：送信する</li>
	 * <li>false：送信しない</li>
	 * @return ログインパスワード期限切れ通知フラグ
	 */
	public boolean getLoginPwdFlg(){
		return loginPwdFlg_;
	}
	
	/**
	 * ライセンス警告通知フラグを取得します。
	 * <li>true：送信する</li>
	 * <li>false：送信しない</li>
	 * @return ライセンス警告フラグ
	 */
	public boolean getLicenseWarningFlg(){
		return licenseWarningFlg_;
	}

	// ---------------------------------------------------------- Attributes
	/**
	 * シリアルバージョンUID<br/>
	 */
	private static final long serialVersionUID = 2533264595211187797L;

	/**
	 * メール送信フラグ。
	 */
	private boolean autoSendMailFlg_;
	
	/**
	 * 端末通知フラグ。
	 */
	private boolean autoSendNetSendFlg_;
	
	/**
	 * メッセージ区分（正常終了）通知フラグ。
	 */
	private boolean normalTerminateFlg_;
	
	/**
	 * メッセージ区分（警告発生）通知フラグ。
	 */
	private boolean warnGenerateFlg_;
	
	/**
	 * メッセージ区分(エラー発生）通知フラグ。
	 */
	private boolean failingFlg_;
	
	/**
	 * 資産新規登録通知フラグ。
	 */
	private boolean entrySearchFlg_;
	
	/**
	 * 資産差分通知フラグ。
	 */
	private boolean diffDataSearchFlg_;
	
	/**
	 * ライセンス申請通知フラグ。
	 */
	private boolean siteadminApplyFlg_;
	
	/**
	 * ログインパスワード期限切れ通知フラグ。
	 */
	private boolean loginPwdFlg_ ;
	
	/**
	 * ライセンス警告通知フラグ。
	 */
	private boolean licenseWarningFlg_ ;

}
