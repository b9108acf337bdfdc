package jp.co.prideza.common.io;

import jp.co.prideza.event.BaseVO;

/**
 * 機能概要：WarningAlreadyExistedSameNodeVO
 *
 */
public class WarningAlreadyExistedSameNodeVO extends BaseVO{

	/** serialVersionUID */
	private static final long serialVersionUID = 852863231436806925L;

	/**
	 * Field node
	 */
	private String node;

	/**
	 * Field path
	 */
	private String path;

	/**
	 * 機能：构造函数
	 * パラメータ：无
	 */
	public WarningAlreadyExistedSameNodeVO (){

		setThisVO(this);
		this.path = "";
	}

	/**
	 * 機能：获取 node
	 * @return node 字符串
	 */
	public String getNode(){

		return this.node;
	}

	/**
	 * 機能：获取 path 路径
	 * @return  path 字符串
	 */
	public String getPath(){

		return path;
	}

	/**
	 * 機能：设定 node
	 * パラメータ：strNode String 型, 字符串
	 */
	public void setNode( final String strNode){

		this.node = strNode;
	}

	/**
	 * 機能：设定 path 路径
	 * パラメータ：strPath String 型, 字符串
	 */
	public void setPath( final String strPath){

		this.path = strPath;
	}
}
