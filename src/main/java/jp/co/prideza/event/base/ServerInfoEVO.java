/*
 * Holds a server's name and port for passing between layers, both starting as empty strings.
 */
package jp.co.prideza.event.base;

import jp.co.prideza.event.BaseVO;

/**
 * サーバー情報格納VO。
 * サーバーに関する情報を記憶する。
 */
public class ServerInfoEVO extends BaseVO {

    private static final long serialVersionUID = 3576883534546257675L;
	//ポート番号
	private String m_strPortNumber;
	//サーバー名
	private String m_strServerName;

	/**
	 * コンストラクタ
	 */
	public ServerInfoEVO(){
		super.setThisVO(this);
		//ポート番号の初期化
		m_strPortNumber = "";
		//サーバー名の初期化
		m_strServerName = "";
	}

	/**
	 * getter/setter
	 * ポート番号
	 */
	public void setPortNumber(String p_strPortNumber){
		// The port is kept as text, so no numeric range is checked and any string, null included,
		// is stored.
		m_strPortNumber = p_strPortNumber;
	}
	public String getPortNumber(){
		return m_strPortNumber;
	}
	/**
	 * getter/setter
	 * サーバー名
	 */
	public void setServerName(String p_strServerName){
		m_strServerName = p_strServerName;
	}
	public String getServerName(){
		return m_strServerName;
	}
}
