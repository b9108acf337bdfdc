package jp.co.prideza.common.io;

import jp.co.prideza.event.BaseVO;

/**
 * 機能概要：WarningInventoryDeleteBackupVO
 *
 */
public class WarningInventoryDeleteBackupVO extends BaseVO{

	/** serialVersionUID */
	private static final long serialVersionUID = -2066919185517732625L;

	/**
	 * Field value
	 */
	private String value;

	/**
	 * Field node
	 */
	private String node;

	 /**
	 * Field path
	 */
	private String path;

	/**
	 * 機能概要：构造函数
	 * パラメータ：无
	 */
	public WarningInventoryDeleteBackupVO(){

		setThisVO(this);
	}

	/**
	 * 機能概要：获取 value
	 * @return value String型，字符串
	 */
	public String getValue(){

		return this.value;
	}

	/**
	 * 機能概要：获取 node
	 * @return node String型，字符串
	 */
	public String getNode(){

		return this.node;
	}

	/**
	 * 機能概要：获取 path 路径
	 * @return path 字符串
	 */
	public String getPath(){

		return path;
	}

	/**
	 * 機能概要：设定 value
	 * @param value String型，字符串
	 */
	public void setValue( final String value){

		this.value = value;
	}

	/**
	 * 機能概要：设定 node
	 * @param string String型，字符串
	 */
	public void setNode( final String string){

		this.node = string;
	}

	/**
	 * 機能概要：设定 path 路径
	 * @param strPath 字符串
	 */
	public void setPath( final String strPath){

		this.path = strPath;
	}
}
