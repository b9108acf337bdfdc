package jp.co.prideza.manager.softwaredictionary;

import java.util.Date;

import jp.co.prideza.event.BaseVO;

/**
 * ソフトウェア辞書管理設定用のVO
 */
public class SmcMngEVO extends BaseVO{

	/**
	 * Fixed at 1L. Changing it makes instances serialized with the current value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	/** 2.有効期限 */
	private Date expiry_date;

	/** 3.アラート通知フラグ */
	private boolean alert_flag;

	/**
     * コンストラクタ.
     */
    public SmcMngEVO() {
        setThisVO(this);
    }

	/**
	 * @return expiry_date
	 */
	public Date getExpiry_date() {
		// Returns the stored Date itself, so a change made by a caller also changes this VO. The
		// value is null until setExpiry_date is called.
		return expiry_date;
	}

	/**
	 * @param expiry_date セットする expiry_date
	 */
	public void setExpiry_date(Date expiry_date) {
		this.expiry_date = expiry_date;
	}

	/**
	 * @return alert_flag
	 */
	public boolean isAlert_flag() {
		return alert_flag;
	}

	/**
	 * @param alert_flag セットする alert_flag
	 */
	public void setAlert_flag(boolean alert_flag) {
		this.alert_flag = alert_flag;
	}
}
