package jp.co.prideza.manager.session;

import java.sql.Timestamp;

import jp.co.prideza.event.BaseVO;

/**
 * 二重起動制限チェックテーブルのフィールドデータを保持するVO
 */
public class SameSessionMVO extends BaseVO {
	/** シリアルバージョン */
	private static final long serialVersionUID = 7635946493082357157L;
	/** IPアドレス */
	private String ipAddress;
	/** 登録日付 */
	private Timestamp registationDate;
	/** セッションID */
	private String sessionId;
	
	/**
     * デフォルトコンストラクタ
     */
	public SameSessionMVO(){
		super.setThisVO(this);
		this.sessionId = "";
		this.ipAddress = "";
		this.registationDate = new Timestamp(System.currentTimeMillis());
	}
    /**
     * セッションIDとIPアドレスと登録日付を本オブジェクトに設定
     */
	public SameSessionMVO(String sessionId,String ipAddress,Timestamp registationDate){
		super.setThisVO(this);
		this.sessionId = sessionId;
		this.ipAddress = ipAddress;
		this.registationDate = registationDate;
	}
	/**
	 * @return Returns the ipAddress.
	 */
	public String getIpAddress() {
		return ipAddress;
	}
	/**
	 * @param ipAddress The ipAddress to set.
	 */
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	/**
	 * @return Returns the registationDate.
	 */
	public Timestamp getRegistationDate() {
		return registationDate;
	}
	/**
	 * @param registationDate The registationDate to set.
	 */
	public void setRegistationDate(Timestamp registationDate) {
		this.registationDate = registationDate;
	}
	/**
	 * @return Returns the sessionId.
	 */
	public String getSessionId() {
		return sessionId;
	}
	/**
	 * @param sessionId The sessionId to set.
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
