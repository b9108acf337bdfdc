/*
 * Holds one page of stored diff details. managerKeyList keeps the manager keys in the order the
 * page query returned them, and detailMap maps each key to its stored detail. A reader walks the
 * list for order and looks each key up in the map for content. The constructor starts both
 * containers empty rather than null.
 */
package jp.co.prideza.manager.ledger.base.diffdatasearch;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.event.BaseVO;

public class DiffDataResultMVO extends BaseVO {

	
	private static final long serialVersionUID = -3477922313615402299L;

	/** 管理キー一覧 */
	private ArrayList<String> managerKeyList;
	
	/** 詳細情報 */
	private HashMap<String, Object> detailMap;
	
	public DiffDataResultMVO(){
		super.setThisVO(this);
		this.managerKeyList = new ArrayList<String>();
		this.detailMap = new HashMap<String, Object>();
	}
	
	/**
	 * @return detailMap
	 */
	public HashMap<String, Object> getDetailMap() {
		return detailMap;
	}

	/**
	 * @param detailMap セットする detailMap
	 */
	public void setDetailMap(HashMap<String, Object> detailMap) {
		this.detailMap = detailMap;
	}

	/**
	 * @return managerKeyList
	 */
	public ArrayList<String> getManagerKeyList() {
		return managerKeyList;
	}

	/**
	 * @param managerKeyList セットする managerKeyList
	 */
	public void setManagerKeyList(ArrayList<String> managerKeyList) {
		this.managerKeyList = managerKeyList;
	}
	
}
