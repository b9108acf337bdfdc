package jp.co.prideza.manager.ledger.base;

import jp.co.prideza.event.BaseVO;

/**
 * グループIDごとの項目名を格納するMVO
 *
 */
public class ViewValueMVO extends BaseVO {

	/** serialVersionUID */
	private static final long serialVersionUID = 8580314336558437668L;

	/** 表示順 */
	private int dispSequence;

	/** 台帳マスタから取得した台帳ID */
	private String ledgerID;

	/** 台帳明細名 */
	private String classificationName;

	/** APPマスタ種別 */
	private String appMstKind;

	/**
	 * Registers this instance through setThisVO. dispSequence is 0 until set, and appMstKind can
	 * only be filled through its setter.
	 */
	public ViewValueMVO() {
		setThisVO(this);
	}

	/**
	 * 表示順を設定する
	 *
	 * @param dispSequence 表示順
	 */
	public void setDispSequence(int dispSequence) {
		// Any int is accepted; no range or uniqueness of the display order is checked here.
		this.dispSequence = dispSequence;
	}

	/**
	 * 台帳IDを設定する
	 *
	 * @param ledgerID 台帳ID
	 */
	public void setLedgerID(String ledgerID) {
		this.ledgerID = ledgerID;
	}

	/**
	 * 台帳明細名を設定する
	 *
	 * @param classificationName 台帳明細名
	 */
	public void setClassificationName(String classificationName) {
		this.classificationName = classificationName;
	}


	/**
	 * 表示順を取得する
	 *
	 * @return 表示順
	 */
	public int getDispSequence() {
		return dispSequence;
	}

	/**
	 * 台帳IDを取得する
	 *
	 * @return 台帳ID
	 */
	public String getLedgerID() {
		return ledgerID;
	}

	/**
	 * 台帳明細名を取得する
	 *
	 * @return 台帳明細名
	 */
	public String getClassificationName() {
		return classificationName;
	}

	/**
	 * APPマスタ種別を取得する
	 *
	 * @return APPマスタ種別
	 */
	public String getAppMstKind() {
		return appMstKind;
	}

	/**
	 * APPマスタ種別を設定する
	 *
	 * @param appMstKind APPマスタ種別
	 */
	public void setAppMstKind(String appMstKind) {
		this.appMstKind = appMstKind;
	}

}
