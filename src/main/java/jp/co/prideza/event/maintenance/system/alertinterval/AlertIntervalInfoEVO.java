package jp.co.prideza.event.maintenance.system.alertinterval;

import jp.co.prideza.event.BaseVO;

/**
 * <p>
 * プロダクト名      : JAMAKK2<br>
 * File Name         : AlertIntervalInfoEVO.java<br>
 * Package           : jp.co.prideza.event.maintenance.system.alertinterval<br>
 * </p>
 * アラート発報間隔EVOクラス。
 */

public class AlertIntervalInfoEVO
	extends BaseVO
{
	// == メンバ変数 ==
	/**
	 * SerialVersionUID
	 */
	private static final long serialVersionUID = 3258417218122166329L;
	
	/**
	 * アラート発報間隔
	 */
	private String m_strInterval;
	
	/**
	 * アラート発報間隔の基準
	 */
	private String m_strLimit;
	
	// == コンストラクタ ==
	/**
	 * コンストラクタ。<br>
	 * 新規のAlertIntervalInfoEVOをインスタンス化。
	 */
	public AlertIntervalInfoEVO()
	{
		// Registers this instance with BaseVO through setThisVO before either field is set.
		super.setThisVO(this);
		// Both fields start as empty strings, not null, so a new instance can be read without null
		// checks.
		m_strInterval = "";
		m_strLimit = "";
	}
	
	// == パブリックメソッド ==
	/**
	 * アラート発報間隔を設定。
	 * 
	 * @param p_strInterval アラート発報間隔
	 */
	public void setInterval(String p_strInterval)
	{
		// Stored as given; the submit event puts the raw screen input here before validating it,
		// so this may hold a non-numeric or out-of-range value.
		m_strInterval = p_strInterval;
	}
	
	/**
	 * アラート発報間隔を返す。
	 * 
	 * @return アラート発報間隔
	 */
	public String getInterval()
	{
		return m_strInterval;
	}
	
	/**
	 * アラート発報間隔の基準を設定。
	 * 
	 * @param p_strLimit アラート発報間隔の基準
	 */
	public void setLimit(String p_strLimit)
	{
		// The reference event stores here the formatted date that lies the interval's number of
		// days before now.
		m_strLimit = p_strLimit;
	}
	
	/**
	 * アラート発報間隔の基準を返す。
	 * 
	 * @return アラート発報間隔の基準
	 */
	public String getLimit()
	{
		return m_strLimit;
	}
}
