/*
 * Names a view table and a classification name, the inputs to
 * LicenseDAO.getInstalledCountFromViewTable and getInstalledCountFromViewTableColumn; both fields
 * stay null until set.
 */
package jp.co.prideza.manager.ledger.base.license;

import jp.co.prideza.event.BaseVO;

public class ViewTableMVO extends BaseVO{

	private static final long serialVersionUID = 3905799764674097462L;
	
	/** VIEWテーブル名 */
	private String viewTable;
	
	/** 分類名 */
	private String classificationName;
	
	/**
	 * コンストラクタ
	 */
	public ViewTableMVO(){
		setThisVO(this);
	}

	public void setViewTable(String viewTable){
		this.viewTable = viewTable;
	}

	public void setClassificationName(String classificationName){
		this.classificationName = classificationName;
	}

	public String getViewTable(){
		return viewTable;
	}

	public String getClassificationName(){
		return classificationName;
	}
}
