package jp.co.prideza.event.maintenance.permitinv;

import jp.co.prideza.event.BaseVO;

/**
 * PermitInvInfoEVO.java
 *
 */
public class PermitInvInfoEVO extends BaseVO{

	private static final long serialVersionUID = 3258132436020902194L;


	////////////////////////////// コンストラクタ //////////////////////////////


	/**
	 * コンストラクタ
	 */
	public PermitInvInfoEVO(){
		super.setThisVO(this);
		m_steNode = "";
		m_strIP = "";
		m_strMAC = "";
		m_strPcName = "";
		m_strLastUpdate = "";
	}


	////////////////////////////// メンバーセット／ゲット関数 //////////////////////////////


	/** ノード             */
	private String m_steNode;
	/** IPアドレス         */
	private String m_strIP;
	/** MACアドレス        */
	private String m_strMAC;
	/** PCコメント         */
	private String m_strPcName;
	/** 更新日             */
	private String m_strLastUpdate;


	/**
	 * ノードをセットします。<br>
	 * @param p_steNode
	 */
	public void setNode(String p_steNode){
		m_steNode = p_steNode;
	}
	/**
	 * ノードを取得します。<br>
	 * @return ノード
	 */
	public String getNode(){
		return m_steNode;
	}

	/**
	 * IPアドレスをセットします。<br>
	 * @param p_strIP
	 */
	public void setIP(String p_strIP){
		m_strIP = p_strIP;
	}
	/**
	 * IPアドレスを取得します。<br>
	 * @return IPアドレス
	 */
	public String getIP(){
		return m_strIP;
	}

	/**
	 * MACアドレスをセットします。<br>
	 * @param p_strMAC
	 */
	public void setMAC(String p_strMAC){
		m_strMAC = p_strMAC;
	}
	/**
	 * MACアドレスを取得します。<br>
	 * @return MACアドレス
	 */
	public String getMAC(){
		return m_strMAC;
	}

	/**
	 * PCコメントをセットします。<br>
	 * @param p_strPcName
	 */
	public void setPcName(String p_strPcName){
		m_strPcName = p_strPcName;
	}
	/**
	 * PCコメントを取得します。<br>
	 * @return PCコメント
	 */
	public String getPcName(){
		return m_strPcName;
	}

	/**
	 * 更新日をセットします。<br>
	 * @param p_strLastUpdate
	 */
	public void setLastUpdate(String p_strLastUpdate){
		m_strLastUpdate = p_strLastUpdate;
	}
	/**
	 * 更新日を取得します。<br>
	 * @return 更新日
	 */
	public String getLastUpdate(){
		return m_strLastUpdate;
	}

}
