/*
 * Maps PC/terminal user detail rows of trn_pc_user_detail: node_absolute carries the key value,
 * and a run of numbered columns carries position IDs, name, staff code, phone numbers, mail
 * address and account, each tied to one String field in mappingDefine. Each setter records the
 * same column string that mappingDefine pairs with its field, then stores the value. One extra
 * pair is variable: setUserInfo both chooses the column name, kept in ledgerDetailID_, and stores
 * its value. mappingDefine then maps whatever that name is at the time it runs to userValue_.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * [TRN]PC/端末利用者情報詳細テーブルのマッピングBeans
 */
public class TrnPCUserDetailMappingVO extends AbstractORMappingBaseVO {

	private static final long serialVersionUID = 4376422697927059612L;

	/** PC管理情報キー値 */
	private String managerKeyValue_;

	/** PC-貸与先_所属先(直属)ID */
	private String positionID1_;

	/** PC-貸与先_所属先ID2 */
	private String positionID2_;

	/** PC-貸与先_所属先ID3 */
	private String positionID3_;

	/** PC-貸与先_所属先ID4 */
	private String positionID4_;

	/** PC-貸与先_所属先ID5 */
	private String positionID5_;

	/** PC-貸与先_所属先ID6 */
	private String positionID6_;

	/** PC-貸与先_所属先ID7 */
	private String positionID7_;

	/** PC-貸与先_所属先ID8 */
	private String positionID8_;

	/** PC-貸与先_所属先ID9 */
	private String positionID9_;

	/** PC-貸与先_所属先ID10 */
	private String positionID10_;

	/** PC-貸与先_ユーザ氏名 */
	private String userName_;

	/** PC-貸与先_社員番号 */
	private String staffCD_;

	/** PC-貸与先_電話番号 */
	private String telNO_;

	/** PC-貸与先_内線番号 */
	private String innerTelNO_;

	/** PC-貸与先_メールアドレス */
	private String mailAddress_;

	/** PC-貸与先(ログイン)_アカウント */
	private String account_;

	/** 利用者情報変動項目値(帳票項目ID指定値の時のみ) */
	private String userValue_;

	/** 利用者情報変動項目(帳票項目ID指定値)(内部処理用) */
	private String ledgerDetailID_;

	/**
	 * コンストラクタ．
	 */
	public TrnPCUserDetailMappingVO() {
		// Leaves every field null, including ledgerDetailID_, so the variable column stays unnamed
		// until setUserInfo is called.
		super.setThisVO(this);
	}

	/**
	 * コンストラクタ．
	 */
	public TrnPCUserDetailMappingVO(
			String managerKeyValue,
			String positionID1,
			String positionID2,
			String positionID3,
			String positionID4,
			String positionID5,
			String positionID6,
			String positionID7,
			String positionID8,
			String positionID9,
			String positionID10,
			String userName,
			String staffCD,
			String telNO,
			String innerTelNO,
			String mailAddress,
			String account,
			String userValue) {
		// Stores eighteen values directly without recording any column. userValue_ is filled but
		// ledgerDetailID_ is not, so this constructor alone gives that value no column name.
		super.setThisVO(this);
		managerKeyValue_ = managerKeyValue;
		positionID1_ = positionID1;
		positionID2_ = positionID2;
		positionID3_ = positionID3;
		positionID4_ = positionID4;
		positionID5_ = positionID5;
		positionID6_ = positionID6;
		positionID7_ = positionID7;
		positionID8_ = positionID8;
		positionID9_ = positionID9;
		positionID10_ = positionID10;
		userName_ = userName;
		staffCD_ = staffCD;
		telNO_ = telNO;
		innerTelNO_ = innerTelNO;
		mailAddress_ = mailAddress;
		account_ = account;
		userValue_ = userValue;
	}

	/*
	 * セッター
	 */

	/**
	 * PC管理情報キー値
	 * @param managerKeyValue
	 */
	public void setManagerKeyValue(String managerKeyValue) {
		// The key value lives in column node_absolute, the same name mappingDefine pairs with
		// managerKeyValue_.
		super.addUpdatVOColumn("node_absolute");
		this.managerKeyValue_ = managerKeyValue;
	}

	/**
	 * PC-貸与先_所属先(直属)ID
	 * @param positionID1
	 */
	public void setpositionID1(String positionID1) {
		// Spelled setpositionID1 with a lowercase p, unlike the other position setters; callers
		// must use that exact spelling, as with getpositionID1.
		super.addUpdatVOColumn("e0000000510");
		this.positionID1_ = positionID1;
	}

	/**
	 * PC-貸与先_所属先ID2
	 * @param positionID2
	 */
	public void setPositionID2(String positionID2) {
		// Position IDs 2 through 10 follow one pattern: columns e0000000511 to e0000000519 in the
		// same order as the fields, each setter recording its column and then storing its value.
		super.addUpdatVOColumn("e0000000511");
		this.positionID2_ = positionID2;
	}

	/**
	 * PC-貸与先_所属先ID3
	 * @param positionID3
	 */
	public void setPositionID3(String positionID3) {
		super.addUpdatVOColumn("e0000000512");
		this.positionID3_ = positionID3;
	}

	/**
	 * PC-貸与先_所属先ID4
	 * @param positionID4
	 */
	public void setPositionID4(String positionID4) {
		super.addUpdatVOColumn("e0000000513");
		this.positionID4_ = positionID4;
	}

	/**
	 * PC-貸与先_所属先ID5
	 * @param positionID5
	 */
	public void setPositionID5(String positionID5) {
		super.addUpdatVOColumn("e0000000514");
		this.positionID5_ = positionID5;
	}

	/**
	 * PC-貸与先_所属先ID6
	 * @param positionID6
	 */
	public void setPositionID6(String positionID6) {
		super.addUpdatVOColumn("e0000000515");
		this.positionID6_ = positionID6;
	}

	/**
	 * PC-貸与先_所属先ID7
	 * @param positionID7
	 */
	public void setPositionID7(String positionID7) {
		super.addUpdatVOColumn("e0000000516");
		this.positionID7_ = positionID7;
	}

	/**
	 * PC-貸与先_所属先ID8
	 * @param positionID8
	 */
	public void setPositionID8(String positionID8) {
		super.addUpdatVOColumn("e0000000517");
		this.positionID8_ = positionID8;
	}

	/**
	 * PC-貸与先_所属先ID9
	 * @param positionID9
	 */
	public void setPositionID9(String positionID9) {
		super.addUpdatVOColumn("e0000000518");
		this.positionID9_ = positionID9;
	}

	/**
	 * PC-貸与先_所属先ID10
	 * @param positionID10
	 */
	public void setPositionID10(String positionID10) {
		super.addUpdatVOColumn("e0000000519");
		this.positionID10_ = positionID10;
	}

	/**
	 * PC-貸与先_ユーザ氏名
	 * @param userName
	 */
	public void setUserName(String userName) {
		super.addUpdatVOColumn("e0000000520");
		this.userName_ = userName;
	}

	/**
	 * PC-貸与先_社員番号
	 * @param staffCD
	 */
	public void setStaffCD(String staffCD) {
		super.addUpdatVOColumn("e0000000521");
		this.staffCD_ = staffCD;
	}

	/**
	 * PC-貸与先_電話番号
	 * @param telNO
	 */
	public void setTelNO(String telNO) {
		super.addUpdatVOColumn("e0000000522");
		this.telNO_ = telNO;
	}

	/**
	 * PC-貸与先_内線番号
	 * @param innerTelNO
	 */
	public void setInnerTelNO(String innerTelNO) {
		super.addUpdatVOColumn("e0000000523");
		this.innerTelNO_ = innerTelNO;
	}

	/**
	 * PC-貸与先_メールアドレス
	 * @param mailAddress
	 */
	public void setMailAddress(String mailAddress) {
		super.addUpdatVOColumn("e0000000524");
		this.mailAddress_ = mailAddress;
	}

	/**
	 * PC-貸与先(ログイン)_アカウント
	 * @param account
	 */
	public void setAccount(String account) {
		// Account uses column e0000000531, not the next number after the mail address column; the
		// pairing in mappingDefine uses the same string.
		super.addUpdatVOColumn("e0000000531");
		this.account_ = account;
	}

	/**
	 * 帳票項目ID指定値
	 * @param userValue
	 * @param ledgerDetailID
	 */
	public void setUserInfo(String userValue, String ledgerDetailID) {
		// ledgerDetailID_ is assigned before addUpdatVOColumn so that the column recorded is the
		// new name; reversing the two lines would record the previous name, which is null on a
		// first call. Example: setUserInfo("v", "col_x") records col_x and stores v in userValue_.
		// A second call with another ID replaces ledgerDetailID_, so mappingDefine would then see
		// only the newest name.
		ledgerDetailID_ = ledgerDetailID;
		super.addUpdatVOColumn(ledgerDetailID_);
		this.userValue_ = userValue;
	}

	/*
	 * ゲッター
	 */

	/**
	 * PC管理情報キー値
	 */
	public String getManagerKeyValue() {
		return managerKeyValue_;
	}

	/**
	 * PC-貸与先_所属先(直属)ID
	 */
	public String getpositionID1() {
		return positionID1_;
	}

	/**
	 * PC-貸与先_所属先ID2
	 */
	public String getPositionID2() {
		return positionID2_;
	}

	/**
	 * PC-貸与先_所属先ID3
	 */
	public String getPositionID3() {
		return positionID3_;
	}

	/**
	 * PC-貸与先_所属先ID4
	 */
	public String getPositionID4() {
		return positionID4_;
	}

	/**
	 * PC-貸与先_所属先ID5
	 */
	public String getPositionID5() {
		return positionID5_;
	}

	/**
	 * PC-貸与先_所属先ID6
	 */
	public String getPositionID6() {
		return positionID6_;
	}

	/**
	 * PC-貸与先_所属先ID7
	 */
	public String getPositionID7() {
		return positionID7_;
	}

	/**
	 * PC-貸与先_所属先ID8
	 */
	public String getPositionID8() {
		return positionID8_;
	}

	/**
	 * PC-貸与先_所属先ID9
	 */
	public String getPositionID9() {
		return positionID9_;
	}

	/**
	 * PC-貸与先_所属先ID10
	 */
	public String getPositionID10() {
		return positionID10_;
	}

	/**
	 * PC_ユーザ氏名
	 */
	public String getUserName() {
		return userName_;
	}

	/**
	 * PC_社員番号
	 */
	public String getStaffCD() {
		return staffCD_;
	}

	/**
	 * PC-貸与先_電話番号
	 */
	public String getTelNO() {
		return telNO_;
	}

	/**
	 * PC-貸与先_内線番号
	 */
	public String getInnerTelNO() {
		return innerTelNO_;
	}

	/**
	 * PC-貸与先_メールアドレス
	 */
	public String getMailAddress() {
		return mailAddress_;
	}

	/**
	 * PC-貸与先(ログイン)_アカウント
	 */
	public String getAccount() {
		return account_;
	}

	/**
	 * 帳票項目ID指定の利用者情報
	 */
	public String getUserInfo() {
		// Returns only the value; the column it belongs to is held in ledgerDetailID_, which has
		// no getter in this class.
		return userValue_;
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingTable()
	 */
	@Override
	public String mappingTable() {
		return "trn_pc_user_detail";
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingDefine()
	 */
	@Override
	public void mappingDefine() {
		// Column strings here must stay identical to those the setters record, since each pair is
		// typed twice, once here and once in its setter.
		addMappingInfo("node_absolute", "managerKeyValue_");
		addMappingInfo("e0000000510", "positionID1_");
		addMappingInfo("e0000000511", "positionID2_");
		addMappingInfo("e0000000512", "positionID3_");
		addMappingInfo("e0000000513", "positionID4_");
		addMappingInfo("e0000000514", "positionID5_");
		addMappingInfo("e0000000515", "positionID6_");
		addMappingInfo("e0000000516", "positionID7_");
		addMappingInfo("e0000000517", "positionID8_");
		addMappingInfo("e0000000518", "positionID9_");
		addMappingInfo("e0000000519", "positionID10_");
		addMappingInfo("e0000000520", "userName_");
		addMappingInfo("e0000000521", "staffCD_");
		addMappingInfo("e0000000522", "telNO_");
		addMappingInfo("e0000000523", "innerTelNO_");
		addMappingInfo("e0000000524", "mailAddress_");
		addMappingInfo("e0000000531", "account_");
		// The column name comes from ledgerDetailID_ as it is when this method runs, so
		// setUserInfo has to be called first for userValue_ to be paired with a real column.
		// Before that call the name is null.
		addMappingInfo(ledgerDetailID_, "userValue_");
	}
}
