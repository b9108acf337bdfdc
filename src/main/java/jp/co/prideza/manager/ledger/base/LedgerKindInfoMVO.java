package jp.co.prideza.manager.ledger.base;

import jp.co.prideza.event.BaseVO;

/**
 * <b>台帳種類アプリ種類マスタのMVOかつ転送オブジェクト</b>
 * <p>
 * 台帳種類アプリ種類マスタのレコードの内容を格納するクラス
 * </p>
 *
 */
public class LedgerKindInfoMVO extends BaseVO{

	/**
	 * シリアルバージョン
	 */
	private static final long serialVersionUID = 3834592114683490867L;

	/**
	 * 台帳種類名
	 */
	private String ledgerKindName;

	/**
	 * 基本台帳種類
	 */
	private String appMstKind;

	/**
	 * 台帳表示名
	 */
	private String ledgerDispName;

	/**
	 * XPモードで非管理扱い 1:対象,0:対象外
	 */
	private String xpmodeNotManageFlag;




	/**
	 * コンストラクタ。
	 */
	public LedgerKindInfoMVO(){
		// All four fields start null.
		setThisVO(this);
	}

	/**
	 * 台帳種類をセットします。
	 * @param ledgerKindName 台帳種類
	 */
	public void setLedgerKindName(String ledgerKindName){
		this.ledgerKindName = ledgerKindName;
	}

	/**
	 * 基本台帳種類をセットします。
	 * @param appMstKind 基本台帳種類
	 */
	public void setAppMstKind(String appMstKind){
		this.appMstKind = appMstKind;
	}

	/**
	 * 台帳表示名をセットします。
	 * @param ledgerDispName 台帳表示名
	 */
	public void setLedgerDispName(String ledgerDispName){
		this.ledgerDispName = ledgerDispName;
	}

	/**
	 * XPモードで非管理扱いをセットします
	 * @param xpmodeNotManageFlag XPモードで非管理扱い
	 */
	public void setXpmodeNotManageFlag(String xpmodeNotManageFlag){
		// Stored as a String, so the flag must be compared with "1" and "0" as text. Any other
		// value, including null, passes through unchecked.
		this.xpmodeNotManageFlag = xpmodeNotManageFlag;
	}


	/**
	 * 台帳種類を取得します。
	 * @return 台帳種類
	 */
	public String getLedgerKindName(){
		return this.ledgerKindName;
	}

	/**
	 * 基本台帳種類を取得します。
	 * @return 基本台帳種類
	 */
	public String getAppMstKind(){
		return this.appMstKind;
	}

	/**
	 * 台帳表示名を取得します。
	 * @return 台帳表示名
	 */
	public String getLedgerDispName(){
		return this.ledgerDispName;
	}

	/**
	 * XPモードで非管理扱い
	 * @return XPモードで非管理扱い
	 */
	public String getXpmodeNotManageFlag(){
		return this.xpmodeNotManageFlag;
	}

}
