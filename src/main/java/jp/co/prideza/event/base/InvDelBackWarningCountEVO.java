/*
 * Carries whether data exists and a warning count for deletion backups; both are plain fields set
 * and read directly with no checks.
 */
package jp.co.prideza.event.base;

import jp.co.prideza.event.BaseVO;

/**
 * 削除バックアップ警告回数情報を格納するEVO<br>
 */
public class InvDelBackWarningCountEVO extends BaseVO {

	//*******************************
	//定数
	//*******************************
	private static final long serialVersionUID = -2027124409209766199L;

	//*******************************
	//メンバ変数
	//*******************************
	/** データの有無 */
	private boolean m_hasData;
	/** 情報の削除に関するバックアップに対する警告回数 */
	private int m_intDelBackupWarningCnt;

	//*******************************
	//コンストラクタ
	//*******************************
	/**
	 * デフォルトコンストラクタ
	 */
	public InvDelBackWarningCountEVO() {
		super();
		super.setThisVO(this);
		m_hasData = false;
		// The count starts at -1, not 0, so a value of 0 only appears once a caller sets it.
		m_intDelBackupWarningCnt = -1;
	}

	/**
	 * データの有無を設定する。<br>
	 * @param p_has データの有無
	 */
	public void setHasData(final boolean p_has) {
		// No link to the count is enforced, so hasData can be true while the count is still -1.
		m_hasData = p_has;
	}
	/**
	 * データの有無を取得する。<br>
	 * @return データの有無
	 */
	public boolean hasData() {
		return m_hasData;
	}

	/**
	 * バックアップ警告回数を設定する。<br>
	 * @param p_int バックアップ警告回数
	 */
	public void setDelBackupWarningCnt(final int p_int) {
		m_intDelBackupWarningCnt = p_int;
	}
	/**
	 * バックアップ警告回数を取得する。<br>
	 * @return バックアップ警告回数
	 */
	public int getDelBackupWarningCnt() {
		return m_intDelBackupWarningCnt;
	}
}
