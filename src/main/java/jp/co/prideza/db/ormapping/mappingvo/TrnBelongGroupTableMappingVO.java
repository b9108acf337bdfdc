package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * trn_belong_group_table テーブルのマッピングVO.
 *
 */
public class TrnBelongGroupTableMappingVO extends AbstractORMappingBaseVO {
	/**
	 * serialversionUID
	 */
	private static final long serialVersionUID = 671170781225593817L;

	/**
	 * アカウント
	 */
	private String account_;

	/**
	 * グループのID
	 */
	private String groupID_;

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingTable()
	 */
	@Override
	public String mappingTable() {
		return "trn_belong_group_table";
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingDefine()
	 */
	@Override
	public void mappingDefine() {
		// Column account maps to account_ and group_id maps to groupID_. The field strings must
		// match the declarations exactly.
		super.addMappingInfo("account", "account_");
		super.addMappingInfo("group_id", "groupID_");
	}

	/**
	 * コンストラクタ
	 */
	public TrnBelongGroupTableMappingVO() {
		super.setThisVO(this);
	}

	/**
	 * コンストラクタ
	 * @param account アカウント
	 * @param groupID グループのID
	 */
	public TrnBelongGroupTableMappingVO(String account, String groupID) {
		super.setThisVO(this);
		// This assigns directly, so the two-argument constructor records no updated columns,
		// unlike the setters below.
		account_ = account;
		groupID_ = groupID;
	}

	/**
	 * アカウントのセッター
	 * @param account アカウント
	 */
	public void setAccount(String account) {
		super.addUpdatVOColumn("account");
		this.account_ = account;
	}

	/**
	 * グループのIDのセッター
	 * @param groupID グループのID
	 */
	public void setGroupID(String groupID) {
		super.addUpdatVOColumn("group_id");
		this.groupID_ = groupID;
	}

	/**
	 * アカウントのゲッター
	 * @return  アカウントを戻します
	 */
	public String getAccount() {
		return account_;
	}

	/**
	 * グループのIDのゲッター
	 * @return groupID を戻します
	 */
	public String getGroupID() {
		return groupID_;
	}
}
