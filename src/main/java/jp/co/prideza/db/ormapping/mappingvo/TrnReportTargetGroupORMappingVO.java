/*
 * Maps one row of trn_report_target_group, a pair of report_id and group_id held in two String
 * fields. Both constructors register the instance through setThisVO, and each setter records its
 * column through addUpdatVOColumn before assigning.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * トランお知らせ対象部門テーブルのマッピングBeans
 */
public class TrnReportTargetGroupORMappingVO extends AbstractORMappingBaseVO {

	private static final long serialVersionUID = -837236769773885689L;

	/** お知らせID */
	private String reportID_;

	/** グループID */
	private String groupID_;

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingTable()
	 */
	@Override
	public String mappingTable() {
		return "trn_report_target_group";
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingDefine()
	 */
	@Override
	public void mappingDefine() {
		// report_id is the same column name that TrnReportORMappingVO maps to its reportID_ field.
		addMappingInfo("report_id", "reportID_");
		addMappingInfo("group_id", "groupID_");
	}

	/**
	 * コンストラクタ．
	 */
	public TrnReportTargetGroupORMappingVO() {
		super.setThisVO(this);
	}

	/**
	 * コンストラクタ．
	 */
	public TrnReportTargetGroupORMappingVO(
			String reportID, String groupID) {
		// Both values are stored directly and neither column is recorded, which differs from
		// calling the two setters.
		super.setThisVO(this);
		reportID_ = reportID;
		groupID_ = groupID;
	}

	/*
	 * セッター
	 */

	/**
	 * お知らせIDのセッター
	 * @param reportID
	 */
	public void setReportID(String reportID) {
		super.addUpdatVOColumn("report_id");
		this.reportID_ = reportID;
	}

	/**
	 * グループIDのセッター
	 * @param groupID
	 */
	public void setGroupID(String groupID) {
		super.addUpdatVOColumn("group_id");
		this.groupID_ = groupID;
	}

	/*
	 * ゲッター
	 */

	/**
	 * お知らせIDのゲッター
	 */
	public String getReportID() {
		return reportID_;
	}

	/**
	 * グループIDのゲッター
	 */
	public String getGroupID() {
		return groupID_;
	}
}
