/*
 * Holds one manager key value and the account to assign to it. BelongLoginIDManager.registAccount
 * takes it singly, and setAll takes it inside a BatchBelongLoginIDMVO list.
 */
package jp.co.prideza.manager.ledger.noncatalog.pcuser.belongloginid;

import jp.co.prideza.event.BaseVO;

/**
 * クラス説明<br>
 * <br>
 * PCユーザ台帳端末所属作業で「ログインID登録する時に個体キー値と、選択されたアカウントを入れるクラス」<br>
 * <br>
 */
public class RegistBelongIDMVO extends BaseVO  {

	private static final long serialVersionUID = -4793687515153930788L;

	/** 個体キー値 */
	private String managerKeyValue_;

	/** アカウント */
	private String accountID_;


	/**
	 * コンストラクタ
	 *
	 */
	public RegistBelongIDMVO() {

		// thisVOにthisを代入
		this.setThisVO( this );

	}

	/**
	 * 個体キー値とアカウントを指定するコンストラクタ
	 */
	public RegistBelongIDMVO( String managerKeyValue, String accountID) {

		// thisVOにthisを代入
		this.setThisVO( this );

		managerKeyValue_	= managerKeyValue;
		// Both values are stored as given. A null or empty account makes setAll skip its duplicate
		// check for that row, and that value is still written by the update.
		accountID_			= accountID;

	}

	/**
	 * プロパティ：個体キー値を設定
	 * @param managerKeyValue
	 */
	public void setManagerKeyValue(String managerKeyValue) {
		this.managerKeyValue_ = managerKeyValue;
	}

	/**
	 * プロパティ：アカウントを設定
	 * @param accountID
	 */
	public void setAccountID(String accountID) {
		this.accountID_ = accountID;
	}

	/**
	 * プロパティ：個体キー値を取得
	 * @return managerKeyValue
	 */
	public String getManagerKeyValue() {
		return managerKeyValue_;
	}

	/**
	 * プロパティ：アカウントを取得
	 * @return accountID
	 */
	public String getAccountID() {
		return accountID_;
	}

}
