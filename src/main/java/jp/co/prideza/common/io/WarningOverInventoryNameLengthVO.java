/*
 * Holds a node, a path and an inventory name as plain string fields, each with a getter and
 * setter. The constructor hands the new instance to the inherited setThisVO.
 */
package jp.co.prideza.common.io;

import jp.co.prideza.event.BaseVO;

public class WarningOverInventoryNameLengthVO extends BaseVO{

	private static final long serialVersionUID = -1555732910543141844L;
	private String node ;
	private String path ;
	private String inventoryName ;

	public WarningOverInventoryNameLengthVO(){
		// Runs before any field is set, so BaseVO receives this object while node, path and
		// inventoryName are still null.
		this.setThisVO(this);
	}

	public String getInventoryName(){
		return this.inventoryName;
	}

	public String getNode(){
		return this.node;
	}

	public String getPath(){
		return this.path;
	}

	public void setInventoryName( String inventoryName ){
		this.inventoryName = inventoryName;
	}

	public void setNode( String node ){
		this.node = node;
	}

	public void setPath( String strPath ){
		this.path = strPath;
	}

}
