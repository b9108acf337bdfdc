/*
 * A serializable value object for the three role session timeouts (admin, site admin, personal
 * user), kept as int values. Input and Reference fill it from the system info MVO, Confirm
 * overwrites it with milliseconds computed from the form, and Submit passes its getters to
 * SystemInfoManager.
 */
package jp.co.prideza.event.maintenance.system.logintimer;

import jp.co.prideza.event.BaseVO;

/**
 * Both constructors call setThisVO with this instance, the same registration LicenseWarningInfoEVO
 * makes in its constructor.
 */
public class LoginTimerEVO extends BaseVO {

	/**
	 * Serialization version id; changing it breaks reading instances serialized with this one.
	 */
	private static final long serialVersionUID = -3546604620791529144L;
	private int intAdminTimeout_ ;
    private int intSiteAdminTimeout_ ;
    private int intUserTimeout_ ;

    /**
     * コンストラクター
     */
    public LoginTimerEVO() {
		// The timeouts keep Java's default of 0 until a setter or the three-argument constructor
		// assigns them.
		setThisVO( this );
	}

	/**
     * 各タイムアウト時間を指定するコンストラクターです。<BR>
     *
     * @param       intAdminTimeout アドミン権限セッションタイムアウト時間
     * @param       intSiteAdminTimeout サイトアドミン権限セッションタイムアウト時間
     * @param       intUserTimeout 個人ユーザ権限セッションタイムアウト時間
     */
    public LoginTimerEVO( int intAdminTimeout, int intSiteAdminTimeout, int intUserTimeout ) {
        // 自分自身をセットする
        super.setThisVO( this );

        // Values are stored as given, with no range or unit check.
        intAdminTimeout_ = intAdminTimeout;
        intSiteAdminTimeout_ = intSiteAdminTimeout;
        intUserTimeout_ = intUserTimeout;
    }

    /**
	 * アドミン権限セッションタイムアウト時間を設定します。<BR>
	 *
	 * @param	intAdminTimeout アドミン権限セッションタイムアウト時間
	 */
	public void setAdminTimeout( int intAdminTimeout ) {
		// No validation; the zero-timeout rule is enforced only in LoginTimerConfirmEvent.
		intAdminTimeout_ = intAdminTimeout;
	}

	/**
	 * アドミン権限セッションタイムアウト時間を取得します。<BR>
	 *
	 * @return	アドミン権限セッションタイムアウト時間
	 */
	public int getAdminTimeout() {
		// Returns the value in the unit the caller stored; LoginTimerConfirmEvent stores
		// milliseconds.
		return( intAdminTimeout_ );
	}

    /**
	 * サイトアドミン権限セッションタイムアウト時間を設定します。<BR>
	 *
	 * @param	intSiteAdminTimeout サイトアドミン権限セッションタイムアウト時間
	 */
	public void setSiteAdminTimeout( int intSiteAdminTimeout  ) {
		intSiteAdminTimeout_ = intSiteAdminTimeout;
	}

	/**
	 * サイトアドミン権限セッションタイムアウト時間を取得します。<BR>
	 *
	 * @return	サイトアドミン権限セッションタイムアウト時間
	 */
	public int getSiteAdminTimeout() {
		return( intSiteAdminTimeout_ );
	}

    /**
	 * 個人ユーザ権限セッションタイムアウト時間を設定します。<BR>
	 *
	 * @param	intUserTimeout 個人ユーザ権限セッションタイムアウト時間
	 */
	public void setUserTimeout( int intUserTimeout ) {
		// Same as the other setters: the value is stored as given.
		intUserTimeout_ = intUserTimeout;
	}

	/**
	 * 個人ユーザ権限セッションタイムアウト時間を取得します。<BR>
	 *
	 * @return	個人ユーザ権限セッションタイムアウト時間
	 */
	public int getUserTimeout() {
		return( intUserTimeout_ );
	}
}
