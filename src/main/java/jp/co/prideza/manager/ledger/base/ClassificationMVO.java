package jp.co.prideza.manager.ledger.base;

import jp.co.prideza.event.BaseVO;

/**
 * <b>分類マスターのMVOかつ転送オブジェクト</b>
 * <p>
 * 分類マスターのレコードの内容を格納するクラス
 * </p>
 */
public class ClassificationMVO extends BaseVO{

	/**
	 * シリアルバージョンID
	 */
	private static final long serialVersionUID = 3617007572557639734L;

	/**
	 * 台帳詳細ID
	 */
	private String ledgerDetailID;

	/**
	 * アプリ名
	 */
	private String appName;

	/**
	 * ピボット名称
	 */
	private String pivotName;

	/**
	 * アプリ値
	 */
	private String appValue;

	/**
	 * コンストラクタ
	 */
	public ClassificationMVO(){
		// All four fields start as null. LedgerHelpManager reads only getAppName from these
		// objects when it builds the entry search list.
		setThisVO(this);
	}

	/**
	 * 台帳詳細IDをセットします。
	 * @param ledgerDetailID
	 */
	public void setLedgerDetailID(String ledgerDetailID){
		this.ledgerDetailID = ledgerDetailID;
	}

	/**
	 * アプリ名をセットします。
	 * @param appName
	 */
	public void setAppName(String appName){
		// A null name stored here reaches Collections.sort in LedgerHelpManager and makes it throw
		// NullPointerException.
		this.appName = appName;
	}

	/**
	 * ピボット名称をセットします。
	 * @param pivotName
	 */
	public void setPivotName(String pivotName ){
		this.pivotName = pivotName;
	}

	/**
	 * 台帳詳細IDを取得します。
	 * @return
	 */
	public String getLedgerDetailID(){
		return this.ledgerDetailID;
	}

	/**
	 * アプリ名を取得します。
	 * @return
	 */
	public String getAppName(){
		return this.appName;
	}

	/**
	 * ピボット名称を取得します。
	 * @return
	 */
	public String getPivotName(){
		return this.pivotName;
	}

	/**
	 * アプリ値を取得します。
	 * @return
	 */
	public String getAppValue() {
		return appValue;
	}

	/**
	 * アプリ値をセットします。
	 * @param appValue
	 */
	public void setAppValue(String appValue) {
		this.appValue = appValue;
	}
}
