/*
 * Carries the settings of one ledger kind: its kind name, display name, model flag, description,
 * whether XP mode is managed, and the software-kind group ID. Both constructors call setThisVO on
 * BaseVO first. The full constructor fills every field in one call. The default one leaves the
 * strings null and the XP flag false until setters run.
 */
package jp.co.prideza.manager.ledger.base.ledgercontrol;

import java.util.List;

import jp.co.prideza.event.BaseVO;

public class LedgerControlMVO extends BaseVO {

	private static final long serialVersionUID = 8216001925724069187L;

	/** 台帳種別名 */
	private String ledgerKindName_;

	/** 台帳表示名 */
	private String ledgerDispName_;

	/** 機種フラグ */
	private String appMstKind_;

	/** 台帳説明 */
	private String description_;
	
	/** XPモードを管理しない時True */
	private boolean notManageXpMode;

	/** ソフト種別グループID */
	private String groupId;


	/** コンストラクタ */
	public LedgerControlMVO() {
		setThisVO(this);
	}

	public LedgerControlMVO(String ledgerKindName, String ledgerDispName, String appMstKind, String description, boolean notManageXpFlg, String groupId, List<LedgerControlItemMVO> ledgerItemMVO) {
		setThisVO(this);
		ledgerKindName_ = ledgerKindName;
		ledgerDispName_ = ledgerDispName;
		appMstKind_ = appMstKind;
		description_ = description;
		// The constructor argument notManageXpFlg is stored here, so passing true makes
		// isNotManageXpMode return true.
		notManageXpMode = notManageXpFlg;
		this.groupId = groupId;
	}

	public void setLedgerKindName(String ledgerKindName) {
		ledgerKindName_ = ledgerKindName;
	}

	public void setLedgerDispName(String ledgerDispName) {
		ledgerDispName_ = ledgerDispName;
	}

	public void setAppMstKind(String appMstKind) {
		appMstKind_ = appMstKind;
	}

	public void setDescription(String description) {
		description_ = description;
	}
	public void setNotManageXpMode(boolean notManageXpMode) {
		this.notManageXpMode = notManageXpMode;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getLedgerKindName() {
		return ledgerKindName_;
	}

	public String getLedgerDispName() {
		return ledgerDispName_;
	}

	public String getAppMstKind() {
		return appMstKind_;
	}

	public String getDescription() {
		return description_;
	}
	
	/**
	 * This boolean getter uses the is prefix, so the property reads as notManageXpMode while the
	 * setter is setNotManageXpMode.
	 */
	public boolean isNotManageXpMode() {
		return notManageXpMode;
	}

	public String getGroupId() {
		return groupId;
	}


}
