package jp.co.prideza.manager.ledger.base;

import jp.co.prideza.event.BaseVO;

/**
 * 基本台帳情報のMVO
 * 概要：CataLogInfoDAOクラスによって取得された基本台帳情報のうち必要なデータを格納する
 */
public class CatalogInfoMVO extends BaseVO {

	/**
	 * シリアルバージョン
	 */
	private static final long serialVersionUID = 3690189962612389175L;

	/**
	 * 基本台帳のエントリー名
	 */
	private String appName;

	/**
	 * 基本台帳の値
	 */
	private String appValue;

	/**
	 * 基本台帳のnode名
	 */
	private String node;

	/**
	 * 基本台帳のピボット名
	 */
	private String pivotName;

	/**
	 * 台帳レポート詳細情報の項目IDの最大　基本台帳の値単位ごとに複数存在する
	 */
	private String maxReportID;

	/**
	 * 台帳詳細ID
	 */
	private String ledgerDetailId;

	/**
	 * 台帳種類名
	 */
	private String ledgerKindName;

	/**
	 * 置き換える元の値
	 */
	private String hardReplaceValue;

	/**
	 * 基本台帳種類
	 */
	private String appMstKind;

	/**
	 * 台帳ID
	 */
	private String ledgerID;

	/**
	 * コンストラクタ
	 */
	public CatalogInfoMVO() {
		// Every field stays null until its setter runs, so any getter may return null for a column
		// that was never set.
		setThisVO(this);
	}

	/**
	 * アプリ名をセットします。
	 * @param appName
	 */
	public void setAppName(String appName) {
		this.appName = appName;
	}

	/**
	 * アプリ値をセットします。
	 * @param appValue
	 */
	public void setAppValues(String appValue) {
		// The accessors are named AppValues while the field is appValue, so bean-style lookup sees
		// a property called "appValues". Renaming either side changes what reflective mapping
		// finds.
		this.appValue = appValue;
	}

	/**
	 * node名称をセットします。
	 * @param node
	 */
	public void setNode(String node) {
		this.node = node;
	}

	/**
	 * pivot名称をセットします。
	 * @param pivotName
	 */
	public void setPivotName(String pivotName) {
		this.pivotName = pivotName;
	}

	/**
	 * maxReportID
	 * @param maxReportID
	 */
	public void setMaxReportID(String maxReportID) {
		// Kept as a String, so any ordering on it is textual: "10" sorts before "9".
		this.maxReportID = maxReportID;
	}

	/**
	 * 台帳詳細ID
	 * @param ledgerDetailId
	 */
	public void setLedgerDetailId(String ledgerDetailId) {
		this.ledgerDetailId = ledgerDetailId;
	}

	/**
	 * 台帳種類名
	 * @param ledgerKindName
	 */
	public void setLedgerKindName(String ledgerKindName) {
		this.ledgerKindName = ledgerKindName;
	}

	/**
	 * 置き換える元の値
	 * @param hardReplaceValue
	 */
	public void setHardReplaceValue(String hardReplaceValue) {
		this.hardReplaceValue = hardReplaceValue;
	}

	/**
	 * 台帳ID
	 * @param ledgerID
	 */
	public void setLedgerID(String ledgerID) {
		this.ledgerID = ledgerID;
	}

	/**
	 * アプリ名を取得します。
	 * @return
	 */
	public String getAppName() {
		return this.appName;
	}

	/**
	 * アプリ値を取得します。
	 * @return
	 */
	public String getAppValues() {
		return this.appValue;
	}

	/**
	 * node名称を取得します。
	 * @return
	 */
	public String getNode() {
		return this.node;
	}

	/**
	 * pivot名称を取得します。
	 * @return
	 */
	public String getPivotName() {
		return this.pivotName;
	}

	/**
	 * maxReportID
	 * @return
	 */
	public String getMaxReportID() {
		return this.maxReportID;
	}

	/**
	 * 台帳詳細IDを取得します。
	 * @return
	 */
	public String getLedgerDetailId() {
		return this.ledgerDetailId;
	}

	/**
	 * 台帳種類名を取得します。
	 * @return
	 */
	public String getLedgerKindName() {
		return this.ledgerKindName;
	}

	/**
	 * 置き換える元の値を取得します。
	 * @return
	 */
	public String getHardReplaceValue() {
		return this.hardReplaceValue;
	}

	/**
	 * @return the appMstKind
	 */
	public String getAppMstKind() {
		return appMstKind;
	}

	/**
	 * @param appMstKind the appMstKind to set
	 */
	public void setAppMstKind(String appMstKind) {
		this.appMstKind = appMstKind;
	}

	/**
	 * 台帳ID
	 * @return
	 */
	public String getLedgerID() {
		return this.ledgerID;
	}
}
