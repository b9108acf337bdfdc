/*
 * Holds one result of LicenseDAO.getOtherSoftInstalledCountFromViewTableColumn: a ledger ID, a
 * classification name and install data as text, plus a separate int install number that starts at
 * 0.
 */
package jp.co.prideza.manager.ledger.base.license;

import jp.co.prideza.event.BaseVO;

public class LicenseOtherSoftInfoMVO extends BaseVO {

	private static final long serialVersionUID = 3905799764674097463L;

	/** 台帳ID */
	private String ledgerId;

	/** インストールデータ */
	private String nowInstallNum;

	/** 分類名 */
	private String classification_name;

	/** 設定用変数 */
	private int InstallNum;

	/** コンストラクタ */
	public LicenseOtherSoftInfoMVO() {
		setThisVO(this);
	}

	public String getLedgerId() {
		return ledgerId;
	}

	public void setLedgerId(String ledgerId) {
		this.ledgerId = ledgerId;
	}

	public String getNowInstallNum() {
		return nowInstallNum;
	}

	/**
	 * nowInstallNum and InstallNum are independent; setting the text form never updates the int
	 * one, so code that needs a number must parse or set it itself.
	 */
	public void setNowInstallNum(String nowInstallNum) {
		this.nowInstallNum = nowInstallNum;
	}

	public String getClassification_name() {
		return classification_name;
	}

	public void setClassification_name(String classification_name) {
		this.classification_name = classification_name;
	}

	public int getInstallNum() {
		return InstallNum;
	}

	public void setInstallNum(int installNum) {
		this.InstallNum = installNum;
	}

}
