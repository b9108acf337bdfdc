/*
 * Value object for backup settings: a type, a path name, a login ID and a login password, all
 * strings. InvDelBackupManager fills it from a TrnCleanupTableMappingVO when reading and copies it
 * back into one when updating.
 */
package jp.co.prideza.manager.system.invdelbackup;

import jp.co.prideza.event.BaseVO;

public class InvDelBackupMVO extends BaseVO {

	private static final long serialVersionUID = -5882269968362800409L;

    private String m_strInvDelBakupType;
    private String m_strBackupPathName;
    private String m_strLoginID;
    private String m_strLoginPassword;

    /**
     * コンストラクタ
     */
    public InvDelBackupMVO() {
        // Registers this instance with BaseVO before the fields are given values.
        super.setThisVO(this);
        // Every field starts as an empty string rather than null, so a fresh instance returns ""
        // from each getter.
        m_strInvDelBakupType = "";
        m_strBackupPathName = "";
        m_strLoginID = "";
        m_strLoginPassword = "";
    }

    public String getInvDelBakupType() {
        return m_strInvDelBakupType;
    }

    public void setInvDelBakupType(String invDelBakupType) {
        this.m_strInvDelBakupType = invDelBakupType;
    }

    public String getBackupPathName() {
        return m_strBackupPathName;
    }

    public void setBackupPathName(String backupPathName) {
        this.m_strBackupPathName = backupPathName;
    }

    public String getLoginID() {
        return m_strLoginID;
    }

    public void setLoginID(String loginID) {
        this.m_strLoginID = loginID;
    }

    public String getLoginPassword() {
        return m_strLoginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.m_strLoginPassword = loginPassword;
    }
    
}
