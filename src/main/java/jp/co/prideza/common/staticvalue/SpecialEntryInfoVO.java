package jp.co.prideza.common.staticvalue;

import jp.co.prideza.event.BaseVO;

/**
 * マネージャキーやお気に入りなど特殊処理系項目の情報格納用VO
 * マネージャキーマスタやWinStoreエントリ情報など、特殊処理系の情報を格納しておくための情報VO
 */
public class SpecialEntryInfoVO extends BaseVO {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -6809630005373168016L;

	/** 項目名（システム用） */
	private String entryName;

	/** 表示名 */
	private String dispName;

	/** 台帳種別名 */
	private String ledgerKindName;

	/** これがマネージャキーか否か */
	private boolean isManagerKey;

	/** エントリID */
	private String entryID;

	/** 台帳ID */
	private String ledgerId;

	/**
	 * デフォルトコンストラクタ
	 */
	public SpecialEntryInfoVO() {
		// Passes this instance to BaseVO first. At that point the fields below are still null or
		// false.
		super.setThisVO(this);
		// Every string starts as "" rather than null, so callers can compare it without a null
		// check until a setter stores null.
		entryName = "";
		dispName = "";
		ledgerKindName = "";
		// A new entry is never a manager key until setManagerKey(true) is called.
		isManagerKey = false;
		entryID = "";
		ledgerId = "";
	}

	/**
	 * 項目名（システム用）を取得します
	 * @return 項目名（システム用）
	 */
	public String getEntryName() {
		return entryName;
	}

	/**
	 * 表示名を取得します
	 * @return 表示名
	 */
	public String getDispName() {
		return dispName;
	}

	/**
	 * 台帳種別名を取得します
	 * @return 台帳種別名
	 */
	public String getLedgerKindName() {
		return ledgerKindName;
	}

	/**
	 * これがマネージャキーか否かを確認します
	 * @return マネージャキーか否か
	 */
	public boolean isManagerKey() {
		// The getter is named isManagerKey and the setter setManagerKey, following the bean
		// convention for booleans.
		return isManagerKey;
	}

	/**
	 * エントリIDを取得します
	 * @return エントリID
	 */
	public String getEntryID() {
		return entryID;
	}

	/**
	 * 台帳IDを取得します
	 * @return 台帳ID
	 */
	public String getLedgerId() {
		return ledgerId;
	}

	/**
	 * 項目名（システム用）をセットします
	 * @param entryName 項目名（システム用）
	 */
	public void setEntryName(String entryName) {
		this.entryName = entryName;
	}

	/**
	 * 表示名をセットします
	 * @param dispName 表示名
	 */
	public void setDispName(String dispName) {
		this.dispName = dispName;
	}

	/**
	 * 台帳種別名をセットします
	 * @param ledgerKindName 台帳種別名
	 */
	public void setLedgerKindName(String ledgerKindName) {
		this.ledgerKindName = ledgerKindName;
	}

	/**
	 * マネージャキーか否かをセットします
	 * @param isManagerKey マネージャキーか否か
	 */
	public void setManagerKey(boolean isManagerKey) {
		// The parameter shadows the field, so the this. prefix is what makes the assignment reach
		// the field.
		this.isManagerKey = isManagerKey;
	}

	/**
	 * エントリIDをセットします
	 * @param entryID エントリID
	 */
	public void setEntryID(String entryID) {
		this.entryID = entryID;
	}

	/**
	 * 台帳IDをセットします
	 * @param ledgerId 台帳ID
	 */
	public void setLedgerId(String ledgerId) {
		this.ledgerId = ledgerId;
	}
}
