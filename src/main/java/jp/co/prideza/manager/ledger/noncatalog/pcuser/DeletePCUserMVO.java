package jp.co.prideza.manager.ledger.noncatalog.pcuser;

import jp.co.prideza.event.BaseVO;

/**
 * PCユーザ管理 削除処理時MVOクラス.
 */
public class DeletePCUserMVO extends BaseVO {

	/**
	 * カタログ項目キーなし 削除処理結果MVOクラス
	 * @pakegename jp.co.prideza.manager.ledger.noncatalog.pcuser
	 */
	private static final long serialVersionUID = 2731133494747970731L;
	
	/** 絶対キーのInnerText. */
	private String p_strAbsoluteKeyValue;
	
	/**
	 * Defaults to false, so an instance built with the no-arg constructor keeps the account unless
	 * setDeleteAccount(true) is called.
	 */
	private boolean p_bDeleteAccount;

	/**
	 * Constructor.
	 */
	public DeletePCUserMVO() {
		this.setThisVO( this );
	}

	/**
	 * Constructor.
	 * @param absoluteKey 絶対キーの値
	 * @param isDeleteAccount アカウントも削除するか
	 */
	public DeletePCUserMVO( String absoluteKey, boolean isDeleteAccount) {
		// The key is stored as given, null included, and is not checked here. The no-arg
		// constructor leaves it null.
		this.setThisVO( this );
		p_strAbsoluteKeyValue = absoluteKey;
		p_bDeleteAccount = isDeleteAccount;
	}
	
	public boolean isDeleteAccount() {
		return p_bDeleteAccount;
	}

	public void setDeleteAccount(boolean deleteAccount) {
		p_bDeleteAccount = deleteAccount;
	}
	
	/**
	 * @return Returns the p_strAbsoluteKeyValue.
	 */
	public String getAbsoluteKeyValue() {
		return p_strAbsoluteKeyValue;
	}
	
	/**
	 * @param keyValue The p_strAbsoluteKeyValue to set.
	 */
	public void setAbsoluteKeyValue(String keyValue) {
		p_strAbsoluteKeyValue = keyValue;
	}
}
