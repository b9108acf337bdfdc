/*
 * Carries one application record: ID, applicant account, name, memo, written timestamp and
 * authority. It is a BaseVO whose setters and getters store and return values as given, without
 * checks.
 */
package jp.co.prideza.manager.account.apply;

import java.sql.Timestamp;

import jp.co.prideza.event.BaseVO;

/**
 * 申請情報を保持するMVO<br>
 */
public class ApplyInfoMVO extends BaseVO {

	/**
	 * シリアルバージョンID
	 */
	private static final long serialVersionUID = 2448429549376543686L;
	private String applyID_;
	private String applyAccount_;
	private String applyName_;
	private String applyMemo_;
	private Timestamp writtenDate_;
	private String authority_;

	public ApplyInfoMVO(){
		setThisVO(this);
		this.applyID_ = "";
		this.applyAccount_ = "";
		this.applyName_ = "";
		this.applyMemo_ = "";
		// The default written date is the moment this object is built, so a caller that never sets
		// it records construction time.
		this.writtenDate_ = new Timestamp(System.currentTimeMillis());
		this.authority_ = "";
	}

	/**
	 * Stores each argument as given and keeps nulls, unlike the no-argument constructor, which
	 * fills in empty strings and the current time.
	 */
	public ApplyInfoMVO(String applyID,String applyAccount,String applyName,String applyMemo,Timestamp writtenDate,String authrity){
		setThisVO(this);
		this.applyID_ = applyID;
		this.applyAccount_ = applyAccount;
		this.applyName_ = applyName;
		this.applyMemo_ = applyMemo;
		this.writtenDate_ = writtenDate;
		this.authority_ = authrity;
	}

	public void setApplyID(String applyID) {
		this.applyID_ = applyID;
	}
	public void setApplyAccount(String applyAccount){
		this.applyAccount_ = applyAccount;
	}
	public void setApplyName(String applyName){
		this.applyName_ = applyName;
	}
	public void setApplyMemo(String applyMemo){
		this.applyMemo_ = applyMemo;
	}
	public void setWrittenDate(Timestamp writtenDate){
		this.writtenDate_ = writtenDate;
	}
	public void setAuthority(String authrity){
		this.authority_ = authrity;
	}

	public String getApplyID(){
		return this.applyID_;
	}

	public String getApplyAccount() {
		return applyAccount_;
	}

	public String getApplyName() {
		return applyName_;
	}

	public String getApplyMemo() {
		return applyMemo_;
	}

	public Timestamp getWrittenDate() {
		return writtenDate_;
	}

	public String getAuthority() {
		return authority_;
	}

}
