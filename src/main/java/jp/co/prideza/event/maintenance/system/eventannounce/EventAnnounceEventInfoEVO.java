package jp.co.prideza.event.maintenance.system.eventannounce;

import jp.co.prideza.event.BaseVO;

/**
 * <p>
 * プロダクト名      : JAMAKK2<br>
 * File Name         : EventAnnounceEventInfoEVO.java<br>
 * Package           : jp.co.prideza.event.maintenance.system.eventannounce<br>
 * </p>
 * イベント自動通知対象イベント情報EVOクラス。
 */

public class EventAnnounceEventInfoEVO
	extends BaseVO {
    
    /**
     * Keep this value while serialized instances with the current fields must still load. Changing
     * it makes those instances fail to deserialize.
     */
    private static final long serialVersionUID = -2721621259022394922L;
    
	// == メンバ変数 ==
	/**
	 * 正常終了発生フラグ
	 */
	private boolean normalTerminateFlg_;
	
	/**
	 * 警告発生フラグ
	 */
	private boolean warnGenerateFlg_;
	
	/**
	 * 障害発生フラグ
	 */
	private boolean failingFlg_;
	
	/**
	 * 履歴検索フラグ
	 */
	private boolean entrySearchFlg_;
	
	/**
	 * 差分データ検索フラグ
	 */
	private boolean diffDataSearchFlg_;
	
	/**
	 * 管理者設定のレベル設定操作フラグ
	 */
	private boolean siteadminApplyFlg_;
	
	/**
	 * システムログインパスワード変更フラグ
	 */
	private boolean loginPwdFlg_;

	/**
	 * ライセンス警告フラグ
	 */
	private boolean licenseWarningFlg_;
	
	// == コンストラクタ ==
	/**
	 * コンストラクタ。<BR>
	 * 新規のEventAnnounceEventInfoEVOをインスタンス化。
	 */
	public EventAnnounceEventInfoEVO()
	{
		// Registers this instance with BaseVO through setThisVO before any flag is set.
		super.setThisVO(this);
		
		// All eight notifications start switched off. The confirm event later sets each one from
		// its request parameter.
		normalTerminateFlg_ = false;
		warnGenerateFlg_ = false;
		failingFlg_ = false;
		entrySearchFlg_ = false;
		diffDataSearchFlg_ = false;
		siteadminApplyFlg_ = false;
		loginPwdFlg_ = false;
		licenseWarningFlg_ = false;
	}
	
	// == パブリックプロパティ ==
	/**
	 * 正常終了発生時通知(フラグ)を設定。
	 * 
	 * @param p_strNormalTerminateFlg 正常終了発生時通知(フラグ)
	 */
	public void setNormalTerminateFlg(boolean p_strNormalTerminateFlg)
	{
		this.normalTerminateFlg_ = p_strNormalTerminateFlg;
	}
	
	/**
	 * 正常終了発生時通知(フラグ)を取得。
	 * 
	 * @return 正常終了時発生時通知(フラグ)
	 */
	public boolean getNormalTerminateFlg()
	{
		return this.normalTerminateFlg_;
	}
	
	/**
	 * 警告発生時通知を設定。
	 * 
	 * @param p_strWarnGenerateFlg 警告発生時通知
	 */
	public void setWarnGenerateFlg(boolean p_strWarnGenerateFlg)
	{
		this.warnGenerateFlg_ = p_strWarnGenerateFlg;
	}
	
	/**
	 * 警告発生時通知を取得。
	 * 
	 * @return 警告発生時通知
	 */
	public boolean getWarnGenerateFlg()
	{
		return this.warnGenerateFlg_;
	}
	
	/**
	 * 障害発生時通知を設定。
	 * 
	 * @param p_strFailingFlg 障害発生時通知
	 */
	public void setFailingFlg(boolean p_strFailingFlg)
	{
		this.failingFlg_ = p_strFailingFlg;
	}
	
	/**
	 * 障害発生時通知を取得。
	 * 
	 * @return 障害発生時通知
	 */
	public boolean getFailingFlg()
	{
		return this.failingFlg_;
	}
	
	/**
	 * 履歴参照時通知を設定。
	 * 
	 * @param p_strEntrySearchFlg 履歴参照時通知
	 */
	public void setEntrySearchFlg(boolean p_strEntrySearchFlg)
	{
		this.entrySearchFlg_ = p_strEntrySearchFlg;
	}
	
	/**
	 * 履歴参照時通知を取得。
	 * 
	 * @return 履歴参照時通知
	 */
	public boolean getEntrySearchFlg()
	{
		return this.entrySearchFlg_;
	}
	
	/**
	 * 差分データ参照時通知を設定。
	 * 
	 * @param p_strDiffDataSearchFlg 差分データ参照時通知
	 */
	public void setDiffDataSearchFlg(boolean p_strDiffDataSearchFlg)
	{
		this.diffDataSearchFlg_ = p_strDiffDataSearchFlg;
	}
	
	/**
	 * 差分データ参照時通知を取得。
	 * 
	 * @return 差分データ参照時通知
	 */
	public boolean getDiffDataSearchFlg()
	{
		return this.diffDataSearchFlg_;
	}
	
	/**
	 * 管理者設定のレベル設定操作時通知を設定。
	 * 
	 * @param p_strSiteadminApplyFlg 管理者設定のレベル設定操作時通知
	 */
	public void setSiteadminApplyFlg(boolean p_strSiteadminApplyFlg)
	{
		this.siteadminApplyFlg_ = p_strSiteadminApplyFlg;
	}
	
	/**
	 * 管理者設定のレベル設定操作時通知を取得。
	 * 
	 * @return 管理者設定のレベル設定操作時通知
	 */
	public boolean getSiteadminApplyFlg()
	{
		return this.siteadminApplyFlg_;
	}
	
	/**
	 * システムログインパスワードの変更時通知を設定。
	 * 
	 * @param p_strLoginPwdFlg システムログインパスワードの変更時通知
	 */
	public void setLoginPwdFlg(boolean p_strLoginPwdFlg)
	{
		this.loginPwdFlg_ = p_strLoginPwdFlg;
	}
	
	/**
	 * システムログインパスワードの変更時通知を取得。
	 * 
	 * @return システムログインパスワードの変更時通知
	 */
	public boolean getLoginPwdFlg()
	{
		return this.loginPwdFlg_;
	}

	/**
	 * ライセンス警告通知を設定。
	 *
	 * @param p_strLicenseWarningFlg ライセンス警告通知
	 */
	public void setLicenseWarningFlg(boolean p_strLicenseWarningFlg)
	{
		this.licenseWarningFlg_ = p_strLicenseWarningFlg;
	}

	/**
	 * ライセンス警告通知を取得。
	 *
	 * @return ライセンス警告通知
	 */
	public boolean getLicenseWarningFlg()
	{
		return this.licenseWarningFlg_;
	}
}
