package jp.co.prideza.manager.ledger.base;

import jp.co.prideza.event.BaseVO;

/**
 * 値置き換えのMVOクラス
 * @note 台帳の値段置き換えを行う時に使用します。
 */
public class HardValueReplaceMVO extends BaseVO{
	/**
	 * シリアルバージョンID
	 */
	private static final long serialVersionUID = 3256999952063673140L;

	/**
	 * 台帳詳細ID
	 */
	private String ledgerDetailID;

	/**
	 * アプリ値
	 */
	private String appValue;

	/**
	 * アプリ置き換え後の値
	 */
	private String replaceValue;

	/**
	 * 台帳ID
	 */
	private String ledgerID;

	/**
	 * 台帳種類名
	 */
	private String ledgerKindName;

	/**
	 * コンストラクタ
	 */
	public HardValueReplaceMVO(){
		// appValue is the value before replacement and replaceValue the value after it. All fields
		// start null.
		setThisVO(this);
	}


	/**
	 * 台帳IDをセットします。
	 * @param ledgerID
	 */
	public void setLedgerID(String ledgerID){
		this.ledgerID = ledgerID;
	}

	/**
	 * 台帳種類名をセットします。
	 * @param ledgerKindName
	 */
	public void setLedgerKindName(String ledgerKindName){
		this.ledgerKindName = ledgerKindName;
	}

	/**
	 * 台帳IDを取得します。
	 * @return
	 */
	public String getLedgerID(){
		return this.ledgerID;
	}

	/**
	 * 台帳種類名を取得します。
	 * @return
	 */
	public String getLedgerKindName(){
		return this.ledgerKindName;
	}

	/**
	 * 台帳詳細IDをセットします。
	 * @param ledgerDetailID
	 */
	public void setLedgerDetailID(String ledgerDetailID) {
		// ledgerDetailID is the key LedgerDAO uses to look up and delete hard value replacements,
		// while insertHardValueReplace takes this whole object.
		this.ledgerDetailID = ledgerDetailID;
	}

	/**
	 * アプリ値をセットします。
	 * @param appValue
	 */
	public void setAppValue(String appValue) {
		this.appValue = appValue;
	}

	/**
	 * 置き換え後の値をセットします。
	 * @param replaceValue
	 */
	public void setReplaceValue(String replaceValue) {
		this.replaceValue = replaceValue;
	}

	/**
	 * 台帳詳細IDを取得します。
	 * @return
	 */
	public String getLedgerDetailID() {
		return this.ledgerDetailID;
	}

	/**
	 * アプリ値を取得します。
	 * @return
	 */
	public String getAppValue() {
		return this.appValue;
	}

	/**
	 * 置き換え後の値を取得します。
	 * @return
	 */
	public String getReplaceValue() {
		return this.replaceValue;
	}
}
