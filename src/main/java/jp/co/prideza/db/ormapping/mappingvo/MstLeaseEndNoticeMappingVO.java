/*
 * Maps rows of the mst_lease_end_notice table onto three Integer fields and one text field that
 * hold notice timing. mappingDefine pairs each column with its field, and each setter passes the
 * same column string to addUpdatVOColumn before storing the value. Unlike the int getters of
 * MstAcquisitionTimingMappingVO, these getters return the Integer as stored, so null goes straight
 * through to the caller.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * <p>
 * RDB のテーブル「mst_lease_end_notice」をマッピングしたVOです。
 * </p>
 * @see AbstractORMappingBaseVO
 * 
 *
 */
public class MstLeaseEndNoticeMappingVO extends AbstractORMappingBaseVO {

	// ---------------------------------------------------------- Constructor

	/**
	 * MstLeaseEndNoticeMappingVO を生成します。 <br/>
	 */
	public MstLeaseEndNoticeMappingVO() {
		super();
		setThisVO(this);
	}

	// ---------------------------------------------------------- Methods

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String mappingTable() {
		return "mst_lease_end_notice";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mappingDefine() {
		addMappingInfo("notice_type", "noticeType");
		addMappingInfo("notice_interval", "noticeInterval");
		addMappingInfo("notice_start_time", "noticeStartTime");
		// This column string is repeated verbatim in setNoticeIntervalNum, and the field it pairs
		// with is noticeIntervalNum.
		addMappingInfo("notie_interval_num", "noticeIntervalNum");

	}
	
	/**
	 * 通知開始時間を取得します。
	 * @return 通知開始時間
	 */
	public String getNoticeStartTime() {
		return noticeStartTime;
	}

	/**
	 * 通知開始時間を設定します。
	 * @param noticeStartTime 通知開始時間
	 */
	public void setNoticeStartTime(String noticeStartTime) {
		addUpdatVOColumn("notice_start_time");
		this.noticeStartTime = noticeStartTime;
	}
	
	/**
	 * 通知期間の形式を取得します。
	 * @return 通知期間の形式
	 */
	public Integer getNoticeType() {
		// A null value is returned as null. Assigning it to an int unboxes it and throws
		// NullPointerException, so a caller who needs a number must check for null first.
		return noticeType;
	}
	
	/**
	 * 通知期間の形式を設定します。
	 * @param noticeType 通知期間の形式
	 */
	public void setNoticeType(Integer noticeType) {
		addUpdatVOColumn("notice_type");
		// null is accepted and stored, and addUpdatVOColumn is still called, so a null can be set
		// just as a number can.
		this.noticeType = noticeType;
	}
	
	/**
	 * 繰り返す間隔のパターンを取得します。
	 * @return 繰り返す間隔のパターン
	 */
	public Integer getNoticeInterval() {
		return noticeInterval;
	}
	
	/**
	 * 繰り返す間隔のパターンを設定します。
	 * @param noticeInterval 繰り返す間隔のパターン
	 */
	public void setNoticeInterval(Integer noticeInterval) {
		addUpdatVOColumn("notice_interval");
		this.noticeInterval = noticeInterval;
	}

	/**
	 * 通知間隔の数を取得します。
	 * @return 通知間隔の数
	 */
	public Integer getNoticeIntervalNum() {
		return noticeIntervalNum;
	}
	
	/**
	 * 通知間隔の数を設定します。
	 * @param noticeIntervalNum 通知間隔の数
	 */
	public void setNoticeIntervalNum(Integer noticeIntervalNum) {
		addUpdatVOColumn("notie_interval_num");
		this.noticeIntervalNum = noticeIntervalNum;
	}

	// ---------------------------------------------------------- Attributes
	/**
	 * シリアルバージョンUID<br/>
	 */
	private static final long serialVersionUID = -8495255380081175976L;
	/**
	 * 通知期間の形式<br/>
	 * DBからのマッピング及び登録時はnullに注意<br />
	 */
	private Integer noticeType;
	/**
	 * 繰り返す間隔のパターン<br/>
	 */
	private Integer noticeInterval;
	/**
	 * 通知開始時間<br/>
	 */
	private String noticeStartTime;
	/**
	 * 通知間隔の数<br/>
	 * DBからのマッピング及び登録時はnullに注意<br />
	 */
	private Integer noticeIntervalNum;
}
