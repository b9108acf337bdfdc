/*
 * Holds the management keys chosen for deletion and a clear flag for the PC-user delete-backup and
 * restore screen, on top of what InvDelBackupEVO provides.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.event.maintenance.system.invdelbackup.InvDelBackupEVO;

/** <p>
 * PCユーザー削除退避EVO
 * <br>・処理概要<br>
 * <br>・PCユーザー削除退避・復元画面のVO
 * </p>
 */
public class PCUserInvDeleteEVO extends InvDelBackupEVO {

	private static final long serialVersionUID = 7117151991526793827L;

// ********************* フィールド変数 ***********************************************
	private List<String> m_lstInvDeleteManagerKey;
	private String       m_strIsClear;

/* ************************************************************************
* コンストラクター
* **********************************************************************/
	/**
	 * [コンストラクター]<br>
	 */
	public PCUserInvDeleteEVO() {
		// Passes this instance to the base class before the fields are initialised.
		super.setThisVO(this);

		// Defaults are an empty key list and an empty flag, so the getters return null only if a
		// setter was given null.
		m_lstInvDeleteManagerKey = new ArrayList<String>();
		m_strIsClear = "";
	}

	/**
	 * 削除対象管理キーを取得します.<br>
	 *
	 * @return List<String>:削除対象管理キー
	 */
	public List<String> getInvDeleteManagerKey() {
		return m_lstInvDeleteManagerKey;
	}
	/**
	 * 削除対象管理キーを設定します.<br>
	 *
	 * @param p_invDeleteManagerKey : 削除対象管理キー
	 */
	public void setInvDeleteManagerKey(List<String> p_invDeleteManagerKey) {
		// Stores the given list itself, so later changes made by the caller to that list are seen
		// here.
		m_lstInvDeleteManagerKey = p_invDeleteManagerKey;
	}

	/**
	 * <p>
	 * PCユーザー削除退避・復元画面の全てを削除える場合のフラグ
	 * </p>
	 * 
	 * @return String
	 */
	public String getIsClear() {
		// The flag is kept as a string and is not interpreted by this class.
		return this.m_strIsClear;
	}

	/**
	 * <p>
	 * PCユーザー削除退避・復元画面の全てを削除える場合のフラグ
	 * </p>
	 * 
	 * @param p_isClear String
	 */
	public void setIsClear(String p_isClear) {
		this.m_strIsClear = p_isClear;
	}
}
