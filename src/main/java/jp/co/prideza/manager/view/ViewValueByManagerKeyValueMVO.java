/*
 * Carries a view name and a manager key value, the pair that
 * ViewManager.getEntryValueByViewNameAndManagerKeyValue reads to fetch entry values from that
 * view.
 */
package jp.co.prideza.manager.view;

import jp.co.prideza.event.BaseVO;

public class ViewValueByManagerKeyValueMVO extends BaseVO{

	private static final long serialVersionUID = 7135793532612825350L;
	// VIEW NAME
	private String viewName_;
	// ManagerKeyValue
	private String managerKeyValue_;

	/**
	 * Default constructor
	 */
	public ViewValueByManagerKeyValueMVO(){
		// Both constructors pass this instance to BaseVO.setThisVO before setting any fields.
		super.setThisVO(this);
	}

	public ViewValueByManagerKeyValueMVO (String viewName, String value){
		super.setThisVO(this);
		viewName_ = viewName;
		managerKeyValue_ = value;
	}

	public void setViewName(String viewName) {
		viewName_ = viewName;
	}

	public void setManagerKeyValue(String managerKeyValue) {
		managerKeyValue_ = managerKeyValue;
	}

	public String getViewName() {
		return viewName_;
	}

	public String getManagerKeyValue() {
		return managerKeyValue_;
	}
}
