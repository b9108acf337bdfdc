package jp.co.prideza.event.maintenance.system.invdelbackup;

import jp.co.prideza.event.BaseVO;

/**
 * 領収書・納品書退避情報EVOクラスです
 *
 */
public class InvDelBackupEVO extends BaseVO {
	
	/** シリアライズID */
	private static final long serialVersionUID = 1920662817087437214L;
	/** 領収書・納品書退避タイプ */
	private String m_strInvDelBakupType;
	/** 領収書・納品書退避ディレクトリ */
	private String m_strBackupPathName;
	/** ログインID */
	private String m_strLoginID;
	/** ログインパスワード */
	private String m_strLoginPassword;

	/**
	 * 領収書・納品書退避情報EVOクラスを構築します。
	 *
	 */
	public InvDelBackupEVO() {
		super.setThisVO(this);
		
		// Every field starts as an empty string, so a new object reads as no type, no path and no
		// login rather than null.
		this.m_strInvDelBakupType = "";
		this.m_strBackupPathName = "";
		this.m_strLoginID = "";
		this.m_strLoginPassword = "";
	}

	/**
	 * 領収書・納品書退避タイプを取得します。
	 * @return invDelBakupType 領収書・納品書退避タイプ
	 */
	public String getInvDelBakupType() {
		return m_strInvDelBakupType;
	}

	/**
	 * 領収書・納品書退避タイプを格納します。
	 * @param invDelBakupType 領収書・納品書退避タイプ
	 */
	public void setInvDelBakupType(String invDelBakupType) {
		// Setters store the value as given. A null request parameter replaces the empty-string
		// default.
		m_strInvDelBakupType = invDelBakupType;
	}

	/**
	 * 領収書・納品書退避ディレクトリを取得します。
	 * @return backupPathName 領収書・納品書退避ディレクトリ
	 */
	public String getBackupPathName() {
		return m_strBackupPathName;
	}

	/**
	 * 領収書・納品書退避ディレクトリを格納します。
	 * @param backupPathName 領収書・納品書退避ディレクトリ
	 */
	public void setBackupPathName(String backupPathName) {
		m_strBackupPathName = backupPathName;
	}

	/**
	 * ログインIDを取得します。
	 * @return loginID ログインID
	 */
	public String getLoginID() {
		return m_strLoginID;
	}

	/**
	 * ログインIDを格納します。
	 * @param loginID ログインID
	 */
	public void setLoginID(String loginID) {
		m_strLoginID = loginID;
	}

	/**
	 * ログインパスワードを取得します。
	 * @return loginPassword ログインパスワード
	 */
	public String getLoginPassword() {
		return m_strLoginPassword;
	}

	/**
	 * ログインパスワードを格納します。
	 * @param loginPassword ログインパスワード
	 */
	public void setLoginPassword(String loginPassword) {
		m_strLoginPassword = loginPassword;
	}
}
