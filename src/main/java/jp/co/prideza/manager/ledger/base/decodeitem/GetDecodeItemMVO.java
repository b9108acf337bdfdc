package jp.co.prideza.manager.ledger.base.decodeitem;

import jp.co.prideza.event.BaseVO;

public class GetDecodeItemMVO extends BaseVO {

	/** serialVersionUID */
	private static final long serialVersionUID = 7745585904556547384L;

	/** 表示名 */
	private String ledgerDispName_;

	/** 分類項目名 */
	private String classificationName_;

	/** 台帳ID */
	private String ledgerId_;

	/** デコード項目種類 */
	private int decodeType_;

	/** Default Constructor */
	public GetDecodeItemMVO() {
		// decodeType is 0 until set, and resetDecodeItem reads only 2 (byte) and 1 (numeric).
		setThisVO(this);
	}

	/**
	 * Constructor
	 *
	 * @param ledgerDispName 表示名
	 * @param classificationName 分類項目名
	 * @param ledgerId 台帳ID
	 * @param decodeType デコード項目種類
	 *
	 */
	public GetDecodeItemMVO(String ledgerDispName, String classificationName,
					String ledgerId, int decodeType) {
		setThisVO(this);
		ledgerDispName_ = ledgerDispName;
		classificationName_ = classificationName;
		ledgerId_ = ledgerId;
		decodeType_ = decodeType;
	}

	/**
	 * 分類項目名を取得する
	 *
	 * @return 分類項目名
	 */
	public String getClassificationName() {
		// This name is what isCanBeSetDecodeItem returns for the first item that cannot be set.
		return classificationName_;
	}

	/**
	 * 分類項目名を設定する
	 *
	 * @param classificationName 分類項目名
	 */
	public void setClassificationName(String classificationName) {
		this.classificationName_ = classificationName;
	}

	/**
	 * 表示名を取得する
	 *
	 * @return 表示名
	 */
	public String getLedgerDispName() {
		return ledgerDispName_;
	}

	/**
	 * 表示名を設定する
	 *
	 * @param ledgerDispName 表示名
	 */
	public void setLedgerDispName(String ledgerDispName) {
		ledgerDispName_ = ledgerDispName;
	}

	/**
	 * 台帳IDを取得する
	 *
	 * @return 台帳ID
	 */
	public String getLedgerId() {
		// The ledger ID is the key in the static decode maps and is used to look up the ledger
		// detail ID and kind name.
		return ledgerId_;
	}

	/**
	 * 台帳IDを設定する
	 *
	 * @param ledgerId 台帳ID
	 */
	public void setLedgerId(String ledgerId) {
		ledgerId_ = ledgerId;
	}

	/**
	 * デコード項目種類を取得する
	 *
	 * @return デコード項目種類
	 */
	public int getDecodeType() {
		return decodeType_;
	}

	/**
	 * デコード項目種類を設定する
	 *
	 * @param decodeType デコード項目種類
	 */
	public void setDecodeType(int decodeType) {
		decodeType_ = decodeType;
	}

}
