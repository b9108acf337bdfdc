/*
 * Holds one inventory list row: its absolute key, alert-interval and issue flags, a raw list of
 * values and a list of other-software strings. The constructor creates lstOtherSoftInfo as an
 * empty ArrayList, while lstValues stays null until set.
 */
package jp.co.prideza.manager.ledger.base.inventory;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.event.BaseVO;

public class InventoryOneLineInfoMVO extends BaseVO {

	private static final long serialVersionUID = 3978138868182889520L;
	private String absoluteKey;
	private boolean alertInterval;
	private boolean issue;
	/**
	 * Raw List, so callers cast the elements they read back.
	 */
	private List lstValues;

	/**
	 * その他ソフト情報を格納
	 */
	private ArrayList<String> lstOtherSoftInfo;

	public InventoryOneLineInfoMVO(){
		this.setThisVO(this);

		lstOtherSoftInfo = new ArrayList<String>();
	}

	public void setAbsoluteKey(String absoluteKey){
		this.absoluteKey = absoluteKey;
	}
	public void setAlertInterval(boolean alertInterval){
		this.alertInterval = alertInterval;
	}
	public void setIssue(boolean issue){
		this.issue = issue;
	}
	@SuppressWarnings("rawtypes")
	public void setLstValues(List lstValues){
		this.lstValues = lstValues;
	}

	public String getAbsoluteKey(){
		return this.absoluteKey;
	}

	public boolean getAlertInterval(){
		return this.alertInterval;
	}
	public boolean getIssue(){
		return this.issue;
	}

	@SuppressWarnings("rawtypes")
	public List getLstValues(){
		return this.lstValues;
	}

	/**
	 * Returns the live list, so anything added through it changes this object.
	 */
	public ArrayList<String> getLstOtherSoftInfo() {
		return lstOtherSoftInfo;
	}

	/**
	 * Replaces the list created in the constructor and accepts null, after which
	 * getLstOtherSoftInfo returns null.
	 */
	public void setLstOtherSoftInfo(ArrayList<String> lstOtherSoftInfo) {
		this.lstOtherSoftInfo = lstOtherSoftInfo;
	}
}
