package jp.co.prideza.manager.system.alertinterval;

import jp.co.prideza.event.BaseVO;

/**
 * トラブル警告時間種別クラスです。
 */
public class AlertIntervalMVO extends BaseVO {

	/** id */
	private static final long serialVersionUID = 8221983807659560651L;
	
	/** グループID */
	private String m_strGroupID;
	
	/** 評価 */
	private String m_strNode;
	
	/** アラート時間の種別の値 */
	private int m_nAlertInterval;
	
	/**
	 * コンストラクタです。
	 */
	public AlertIntervalMVO() {
		// Same BaseVO hand-off as the other MVO constructors; keep it in any added constructor.
		this.setThisVO(this);
	}
	
	/**
	 * アラート時間種別を変更する。
	 * @param p_nAlertInterval アラート時間種別
	 */
	public void setAlertInterval(int p_nAlertInterval) {
		
		// No range check is done here. AlertIntervalManager.setAlertInterval passes this value
		// straight to the DAO update.
		this.m_nAlertInterval = p_nAlertInterval;
	}
	
	/**
	 * グループIDを設定する。
	 * @param p_strGroupID グループID
	 */
	public void setGroupID(String p_strGroupID) {
		
		this.m_strGroupID = p_strGroupID;
	}
	
	/**
	 * 評価を変更する。
	 * @param p_strNode 評価
	 */
	public void setNode(String p_strNode) {
		
		this.m_strNode = p_strNode;
	}
	
	/**
	 * グループIDを取得する。
	 * @return m_strGroupID グループID
	 */
	public String getGroupID() {
		
		return m_strGroupID;
	}
	
	/**
	 * 評価を取得する。
	 * @return m_strNode 評価
	 */
	public String getNode() {
		
		return m_strNode;
	}
	
	/**
	 * アラート時間種別を取得する。
	 * @return m_nAlertInterval アラート時間種別
	 */
	public int getAlertInterval() {
		
		return m_nAlertInterval;
	}
}
