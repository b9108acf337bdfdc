package jp.co.prideza.manager.ledger.base;

import jp.co.prideza.event.BaseVO;

/**
 * 説明文カタログMVO
 */
public class DescriptionCatalogMVO extends BaseVO {

	/**
	 * シリアルバージョン
	 */
	private static final long serialVersionUID = 3258688823364956210L;

	/**
	 * キーワード
	 */
	private String keyword;

	/**
	 * マッチフラグ
	 */
	private char matchFlg;

	/**
	 * 台帳種類名
	 */
	private String ledgerKindName;

	/**
	 * コンストラクタ
	 */
	public DescriptionCatalogMVO() {
		// With this constructor matchFlg is the char value 0 and both strings are null, so an
		// unset flag cannot be told from a stored 0.
		setThisVO(this);
	}

	/**
	 * コンストラクタ
	 * @param keyword
	 * @param flag
	 * @param ledgerKindName
	 */
	public DescriptionCatalogMVO(String keyword, char flag, String ledgerKindName) {
		// Sets every field, so an object built here needs no further setter calls.
		setThisVO(this);

		this.keyword = keyword;
		this.matchFlg = flag;
		this.ledgerKindName = ledgerKindName;
	}
	/**
	 * キーワード設定
	 * @param keyword
	 */
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	/**
	 * マッチフラグ設定
	 * @param matchFlg
	 */
	public void setMatchFlg(char matchFlg) {
		this.matchFlg = matchFlg;
	}
	/**
	 * 台帳種類名設定
	 * @param ledgerKindName
	 */
	public void setLedgerKindName(String ledgerKindName) {
		this.ledgerKindName = ledgerKindName;
	}
	/**
	 * キーワード取得
	 * @return String
	 */
	public String getKeyword() {
		return keyword;
	}
	/**
	 * マッチフラグ取得
	 * @return char
	 */
	public char getMatchFlg() {
		return matchFlg;
	}
	/**
	 * 台帳種類名取得
	 * @return String
	 */
	public String getLedgerKindName() {
		return ledgerKindName;
	}

}
