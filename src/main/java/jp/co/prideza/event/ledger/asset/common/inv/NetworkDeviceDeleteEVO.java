/*
 * Carries the data for deleting network devices on top of the inventory delete-backup data: a list
 * of manager keys whose inventory rows are removed and a flag string for clearing inventory
 * information.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.event.maintenance.system.invdelbackup.InvDelBackupEVO;

/**
 * 概要：ネットワーク機器削除EVOクラスです
 */
public class NetworkDeviceDeleteEVO extends InvDelBackupEVO {
	/** シリアルバージョンUID */
    private static final long serialVersionUID = 7117151991526793827L;

	/** DB内インベントリ情報削除時Keyリスト */
	private List<String> m_lstInvDeleteManagerKey;

	/** DB内インベントリ情報削除フラグ */
	private String m_strIsClear;

    /** Constructor */
    public NetworkDeviceDeleteEVO(){
        // Registers this instance with the superclass, then defaults to an empty key list and an
        // empty-string flag, so neither getter returns null unless a setter is given null.
        super.setThisVO(this);
    	// DB内インベントリ情報削除時Keyリスト
        this.m_lstInvDeleteManagerKey = new ArrayList<>();
        // DB内インベントリ情報削除フラグ
        this.m_strIsClear = "";
    }

	/** DB内インベントリ情報削除時Keyリスト */
	public List<String> getInvDeleteManagerKey() {
		return this.m_lstInvDeleteManagerKey;
	}
	public void setInvDeleteManagerKey(List<String> p_invDeleteManagerKey) {
		// Keeps the caller's list reference rather than a copy.
		this.m_lstInvDeleteManagerKey = p_invDeleteManagerKey;
	}

	/** DB内インベントリ情報削除フラグ */
	public String getIsClear() {
		return this.m_strIsClear;
	}
	public void setIsClear(String p_isClear) {
		this.m_strIsClear = p_isClear;
	}
}
