/*
 * Holds a ledger ID, a classification name, an app master kind and a list of CatalogMVO entries
 * for one value shown in a view.
 */
package jp.co.prideza.manager.view;

import java.util.List;

import jp.co.prideza.event.BaseVO;

public class ViewValueInfoMVO extends BaseVO{

	private static final long serialVersionUID = 5268929703705203087L;
	// 台帳Id
	private String ledgerId = "";
	// 分類名
	private String classificationName = "";
	// アプリ台帳種別
	private String appMstKind = "";

	// カタログ情報
	private List<CatalogMVO> catalogs;

	/**
	 * Default constructor
	 */
	public ViewValueInfoMVO(){
		super.setThisVO(this);
	}

	public String getClassificationName() {
		return classificationName;
	}
	public String getLedgerId() {
		return ledgerId;
	}

	public void setClassificationName(String classificationName) {
		this.classificationName = classificationName;
	}
	public void setLedgerId(String ledgerId) {
		this.ledgerId = ledgerId;
	}

	public List<CatalogMVO> getCatalogs() {
		return catalogs;
	}
	public void setCatalogs(List<CatalogMVO> catalogs) {
		this.catalogs = catalogs;
	}
	public String getAppMstKind() {
		return appMstKind;
	}
	public void setAppMstKind(String appMstKind) {
		// A null argument is stored as "", so appMstKind never holds null, unlike the other string
		// fields, whose setters store null as given.
		if ( appMstKind != null ) {
			this.appMstKind = appMstKind;
		}
		else {
			this.appMstKind = "";
		}
	}
}
