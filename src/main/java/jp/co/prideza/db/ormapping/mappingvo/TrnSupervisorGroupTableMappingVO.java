/*
 * Maps one row of trn_supervisor_group_table pairing a group ID with an account. Only a
 * no-argument constructor exists, so values arrive through the setters, each recording its column
 * through addUpdatVOColumn before assigning.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * グループ管理者情報テーブルクラス
 */
public class TrnSupervisorGroupTableMappingVO extends AbstractORMappingBaseVO {

	/** シリアルバージョン */
	private static final long serialVersionUID = 4221044354850331691L;

	/** グループID */
	private String groupID;
	
	/** アカウント */
	private String account;

	/**
	 * コンストラクタ
	 */
	public TrnSupervisorGroupTableMappingVO(){
		super.setThisVO(this);
	}
	
	
	/** 
	 * @return account 
	 */
	public String getAccount(){
		return account;
	}
	
	/** 
	 * @param account
	 */
	public void setAccount(String account){
		super.addUpdatVOColumn("account");
		this.account = account;
	}
	

	/** 
	 * @return groupID 
	 */
	public String getGroupID(){
		return groupID;
	}
	
	/** 
	 * @param groupID
	 */
	public void setGroupID(String groupID){
		super.addUpdatVOColumn("group_id");
		this.groupID = groupID;
	}
	

	
	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingTable()
	 */
	@Override
	public String mappingTable() {
		return "trn_supervisor_group_table";
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingDefine()
	 */
	@Override
	public void mappingDefine() {
		// Fields here lack the trailing underscore used elsewhere, so the second arguments are
		// groupID and account, and column group_id maps to a differently spelled field name.
		addMappingInfo("group_id","groupID");
		addMappingInfo("account","account");
	}
	
}
