/*
 * Holds a node, a path and a value as plain string fields with getters and setters. The
 * constructor passes the instance to the inherited setThisVO.
 */
package jp.co.prideza.common.io;

import jp.co.prideza.event.BaseVO;

public class WarningOverValueLengthVO extends BaseVO{

	private static final long serialVersionUID = -2172382741973497010L;
	private String node ;
	private String path ;
	private String value ;

	public WarningOverValueLengthVO(){
		// Called on construction, while node, path and value are all still null.
		this.setThisVO(this);
	}

	public String getValue(){
		return this.value;
	}

	public String getNode(){
		return this.node;
	}

	public String getPath(){
		return this.path;
	}

	public void setValue( String value ){
		this.value = value;
	}

	public void setNode( String node ){
		this.node = node;
	}

	public void setPath( String strPath ){
		this.path = strPath;
	}

}
