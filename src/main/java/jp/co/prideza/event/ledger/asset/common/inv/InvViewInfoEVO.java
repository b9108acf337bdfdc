/*
 * Holds the inventory ledger screen state kept in the session, adding a set of network-device
 * field names to the inherited view conditions.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.util.HashSet;

import jp.co.prideza.event.ledger.asset.LedgerViewConditionEVO;

/**
 * 概要：インベントリ台帳系画面情報EVOクラスです
 */
public class InvViewInfoEVO extends LedgerViewConditionEVO {

	/** シリアルバージョンUID */
	private static final long serialVersionUID = 3258417231141680176L;

	/** ネットワーク機器フィールド表示定義 */
	private HashSet<String> m_hsNetworkField;

	/** Constructor */
	public InvViewInfoEVO(){
		super.setThisVO(this);
		// Starts with an empty set, so the getter returns non-null until a caller passes null to
		// the setter.
		this.m_hsNetworkField = new HashSet<>();
	}

	/** ネットワーク機器フィールド表示定義Set */
	public void setNetworkFieldSet(HashSet<String> p_hsNetworkField) {
		// Stores the caller's set itself, so later changes to that set show up here.
		this.m_hsNetworkField = p_hsNetworkField;
	}

	/** ネットワーク機器フィールド表示定義Get */
	public HashSet<String> getNetworkFieldSet(){
		return this.m_hsNetworkField;
	}

}
