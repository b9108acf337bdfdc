package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * trn_ip_user_detail テーブルのマッピングVO.
 *
 */
public class TrnIPUserDetailMappingVO extends AbstractORMappingBaseVO {
	private static final long serialVersionUID = -6379678173835999663L;

	/**
	 * IPユーザID
	 */
	private String ipUserID_;

	/**
	 * IPアドレス
	 */
	private String iPAddress_;

	/**
	 * IPユーザ名
	 */
	private String ipUserName_;

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingTable()
	 */
	@Override
	public String mappingTable() {
		return "trn_ip_user_detail";
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingDefine()
	 */
	@Override
	public void mappingDefine() {
		super.addMappingInfo("ip_user_id", "ipUserID_");
		// The field is spelled iPAddress_ with a capital P, and the string must match that
		// spelling exactly.
		super.addMappingInfo("ip_address", "iPAddress_");
		super.addMappingInfo("ip_user_name", "ipUserName_");
	}

	/**
	 * コンストラクタ
	 */
	public TrnIPUserDetailMappingVO() {
		super.setThisVO(this);
	}

	/**
	 * コンストラクタ
	 */
	public TrnIPUserDetailMappingVO(String iPUserID, String iPAddress, String ipUserName) {
		super.setThisVO(this);
		// The three-argument constructor assigns directly and records no updated columns.
		ipUserID_ = iPUserID;
		iPAddress_ = iPAddress;
		ipUserName_ = ipUserName;
	}

	/**
	 * セッター
	 * @param iPUserID セットする ipUserID_
	 */
	public void setIPUserID(String iPUserID) {
		// The accessor names use IPUserID while the field is ipUserID_. The column recorded is
		// ip_user_id, as in mappingDefine.
		super.addUpdatVOColumn("ip_user_id");
		this.ipUserID_ = iPUserID;
	}

	/**
	 * セッター
	 * @param iPAddress セットする iPAddress_
	 */
	public void setIPAddress(String iPAddress) {
		super.addUpdatVOColumn("ip_address");
		this.iPAddress_ = iPAddress;
	}

	/**
	 * セッター
	 * @param ipUserName セットする ipUserName_
	 */
	public void setIPUserName(String ipUserName) {
		super.addUpdatVOColumn("ip_user_name");
		this.ipUserName_ = ipUserName;
	}
	/**
	 * ゲッター
	 * @return iPUserId を戻します
	 */
	public String getIPUserID() {
		return ipUserID_;
	}

	/**
	 * ゲッター
	 * @return iPAddress を戻します
	 */
	public String getIPAddress() {
		return iPAddress_;
	}

	/**
	 * ゲッター
	 * @return ipUserName を戻します
	 */
	public String getIPUserName() {
		return ipUserName_;
	}


}
