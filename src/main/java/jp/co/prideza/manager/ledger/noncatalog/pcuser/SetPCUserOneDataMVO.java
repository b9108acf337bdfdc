package jp.co.prideza.manager.ledger.noncatalog.pcuser;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

public class SetPCUserOneDataMVO extends BaseVO {

	/**
	 * 1行分の情報設定用パラメータMVO
	 * @pakegename jp.co.prideza.manager.ledger.noncatalog.pcuser
	 */
	private static final long serialVersionUID = 3257567325749063985L;
	
	/** 権限(システム権限とユーザ権限) */
	private jp.co.prideza.manager.account.UserInfoMVO userInfoMVO;

	/** 1行分の情報 */
	private SequencedHashMap<String, String> seqData;
	
	/** グループID */
	private String groupID;
	
	/**
	 * Constructor
	 */
	public SetPCUserOneDataMVO(){
		setThisVO( this );
		// Only seqData gets a default empty map. userInfoMVO and groupID stay null until set.
		seqData = new SequencedHashMap<String, String>();
	}
	
	/**
	 * @param userInfoMVO The userInfoMVO to set.
	 */
	public void setUserInfoMVO(
			jp.co.prideza.manager.account.UserInfoMVO userInfoMVO) {
		// Fully qualified because this package has its own UserInfoMVO. The simple name would
		// resolve to that class, not the account one. Keep the qualification if this type is ever
		// imported.
		this.userInfoMVO = userInfoMVO;
	}

	/**
	 * @param seqData The seqData to set.
	 */
	public void setSeqData(SequencedHashMap<String, String> seqData) {
		this.seqData = seqData;
	}

	/**
	 * @param groupID The groupID to set.
	 */
	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	/**
	 * @return Returns the userInfoMVO.
	 */
	public jp.co.prideza.manager.account.UserInfoMVO getUserInfoMVO() {
		return userInfoMVO;
	}

	/**
	 * @return Returns the seqData.
	 */
	public SequencedHashMap<String, String> getSeqData() {
		return seqData;
	}

	/**
	 * @return Returns the groupID.
	 */
	public String getGroupID() {
		return groupID;
	}
}
