/*
 * Session value object for the PC user ledger view. It adds to the ledger view conditions the set
 * of column names the user may edit.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import java.util.HashSet;

import jp.co.prideza.event.ledger.asset.LedgerViewConditionEVO;

/**
 * PCユーザ管理台帳の情報の閲覧に関する情報を格納するVOです。<br/>
 */
public class PCUserViewInfoEVO extends LedgerViewConditionEVO{


	private static final long serialVersionUID = -2400614934974577569L;
	/**
	 * PCユーザに対しての更新可能なHashSet
	 */
	private HashSet<String> m_hsPCUserField;

	/**
	 * コンストラクタ<br>
	 */
	public PCUserViewInfoEVO() {
		super.setThisVO(this);
		// Starts as an empty set, so the input event treats every column as non-editable until
		// setPCUserFieldSet stores another set.
		m_hsPCUserField = new HashSet<String>();
	}

	/**
	 * PCユーザに対しての更新可能なHashSetを格納します
	 * @param p_hsPCUserField PCユーザに対しての更新可能なHashSet
	 */
	public void setPCUserFieldSet(HashSet<String> p_hsPCUserField){
		this.m_hsPCUserField = p_hsPCUserField;
	}

	/**
	 * PCユーザに対しての更新可能なHashを返します
	 * @return PCユーザに対しての更新可能なHash
	 */
	public HashSet<String> getPCUserFieldSet(){
		return m_hsPCUserField;
	}
}
