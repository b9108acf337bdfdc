/*
 * Carries one row of trn_cleanup_info with four string columns: cleanup type, backup directory,
 * login ID and login password. The four-argument constructor reports all four columns to
 * addUpdatVOColumn before assigning the fields. Each setter reports its own column before storing
 * its value, so a column is reported whenever its field is given a value through either path.
 * mappingDefine pairs the same column names with the field names.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * trn_cleanup_info テーブルのマッピングVO.
 *
 */
public class TrnCleanupTableMappingVO extends AbstractORMappingBaseVO {
	private static final long serialVersionUID = -8581623471125475766L;

	/**
	 * クリーンアップタイプ
	 */
	private String cleanupType_;

	/**
	 * バックアップディレクトリ
	 */
	private String backupDirectory_;

	/**
	 * ログインID
	 */
	private String loginID_;

	/**
	 * ログインパスワード
	 */
	private String loginPassword_;

	/**
	 * コンストラクタです
	 */
	public TrnCleanupTableMappingVO() {
		super.setThisVO(this);
	}

	/**
	 * コンストラクタです
	 */
	public TrnCleanupTableMappingVO(String cleanupType, String backupDirectory, String loginID, String loginPassword) {
		super.setThisVO(this);
		// The columns are reported in the same order the fields are assigned below, whether or not
		// the arguments are null.
		super.addUpdatVOColumn("cleanup_type");
		super.addUpdatVOColumn("backup_directory");
		super.addUpdatVOColumn("login_id");
		super.addUpdatVOColumn("login_password");

		cleanupType_ = cleanupType;
		backupDirectory_ = backupDirectory;
		loginID_ = loginID;
		loginPassword_ = loginPassword;
	}

	/**
	 * @param cleanupType セットする cleanupType_
	 */
	public void setCleanupType(String cleanupType) {
		super.addUpdatVOColumn("cleanup_type");
		this.cleanupType_ = cleanupType;
	}

	/**
	 * @param backupDirectory セットする backupDirectory_
	 */
	public void setBackupDirectory(String backupDirectory) {
		super.addUpdatVOColumn("backup_directory");
		this.backupDirectory_ = backupDirectory;
	}

	/**
	 * @param loginID セットする loginID_
	 */
	public void setLoginID(String loginID) {
		super.addUpdatVOColumn("login_id");
		this.loginID_ = loginID;
	}
	/**
	 * @param loginPassword セットする loginPassword_
	 */
	public void setLoginPassword(String loginPassword) {
		// Like the other setters, it reports the column and then overwrites the field, so calling
		// it twice makes two addUpdatVOColumn calls with the same name.
		super.addUpdatVOColumn("login_password");
		this.loginPassword_ = loginPassword;
	}
	/**
	 * @return cleanupType を戻します
	 */
	public String getCleanupType() {
		return cleanupType_;
	}
	/**
	 * @return backupDirectory を戻します
	 */
	public String getBackupDirectory() {
		return backupDirectory_;
	}
	/**
	 * @return loginID を戻します
	 */
	public String getLoginID() {
		return loginID_;
	}
	/**
	 * @return loginPassword を戻します
	 */
	public String getLoginPassword() {
		return loginPassword_;
	}
	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingTable()
	 */
	@Override
	public String mappingTable() {
		// This string, not the class name, names the table, and it ends in _info rather than
		// _table.
		return "trn_cleanup_info";
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingDefine()
	 */
	@Override
	public void mappingDefine() {
		super.addMappingInfo("cleanup_type", "cleanupType_");
		super.addMappingInfo("backup_directory", "backupDirectory_");
		super.addMappingInfo("login_id", "loginID_");
		super.addMappingInfo("login_password", "loginPassword_");
	}
}
