/*
 * Maps one notice row of trn_report: mappingDefine pairs nine columns with fields, among them two
 * booleans and two Timestamps, and mappingTable names the table. Both constructors register the
 * instance through setThisVO. Only the setters record columns through addUpdatVOColumn, each
 * before assigning its field. The same report_id column name also appears in
 * TrnReportTargetGroupORMappingVO.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import java.sql.Timestamp;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * トランお知らせテーブルのマッピングBeans
 */
public class TrnReportORMappingVO extends AbstractORMappingBaseVO {

	private static final long serialVersionUID = 6378874743703000782L;

	/** お知らせID */
	private String reportID_;

	/** サイト管理者用 */
	private boolean siteAdminUsed_;

	/** 全部門 */
	private boolean commonUsed_;

	/** 作成者 */
	private String writtenAccount_;

	/** 作成日 */
	private Timestamp writtenDate_;

	/** 表示期限 */
	private Timestamp limitDate_;

	/** 重要度 */
	private String importanceCD_;

	/** タイトル */
	private String title_;

	/** 本文 */
	private String detail_;

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingTable()
	 */
	@Override
	public String mappingTable() {
		return "trn_report";
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingDefine()
	 */
	@Override
	public void mappingDefine() {
		addMappingInfo("report_id", "reportID_");
		// siteAdminUsed_ and commonUsed_ are primitives, so on an object built with the
		// no-argument constructor they read false, never null, until set.
		addMappingInfo("site_admin_used", "siteAdminUsed_");
		addMappingInfo("common_used", "commonUsed_");
		addMappingInfo("written_account", "writtenAccount_");
		addMappingInfo("written_date", "writtenDate_");
		addMappingInfo("limit_date", "limitDate_");
		addMappingInfo("importance_cd", "importanceCD_");
		addMappingInfo("title", "title_");
		addMappingInfo("detail", "detail_");
	}

	/**
	 * コンストラクタ．
	 */
	public TrnReportORMappingVO() {
		super.setThisVO(this);
	}

	/**
	 * コンストラクタ．
	 */
	public TrnReportORMappingVO(
			String reportID,
			boolean siteAdminUsed,
			boolean commonUsed,
			String writtenAccount,
			Timestamp writtenDate,
			Timestamp limitDate,
			String importanceCD,
			String title,
			String detail) {
		// The nine arguments are stored as given, with no column recorded, unlike the setters.
		super.setThisVO(this);
		reportID_ = reportID;
		siteAdminUsed_ = siteAdminUsed;
		commonUsed_ = commonUsed;
		writtenAccount_ = writtenAccount;
		writtenDate_ = writtenDate;
		limitDate_ = limitDate;
		importanceCD_ = importanceCD;
		title_ = title;
		detail_ = detail;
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
	 * サイト管理者用のセッター
	 * @param siteAdminUsed
	 */
	public void setSiteAdminUsed(boolean siteAdminUsed) {
		// Recording happens for false as well as true, so passing false still records
		// site_admin_used.
		super.addUpdatVOColumn("site_admin_used");
		this.siteAdminUsed_ = siteAdminUsed;
	}

	/**
	 * 全部門のセッター
	 * @param commonUsed
	 */
	public void setCommonUsed(boolean commonUsed) {
		super.addUpdatVOColumn("common_used");
		this.commonUsed_ = commonUsed;
	}

	/**
	 * 作成者のセッター
	 * @param writtenAccount
	 */
	public void setWrittenAccount(String writtenAccount) {
		super.addUpdatVOColumn("written_account");
		this.writtenAccount_ = writtenAccount;
	}

	/**
	 * 作成日のセッター
	 * @param writtenDate
	 */
	public void setWrittenDate(Timestamp writtenDate) {
		super.addUpdatVOColumn("written_date");
		// The field keeps the Timestamp reference the caller passed, so changing that Timestamp
		// afterwards changes what this object holds.
		this.writtenDate_ = writtenDate;
	}

	/**
	 * 表示期限のセッター
	 * @param limitDate
	 */
	public void setLimitDate(Timestamp limitDate) {
		// No check ties limitDate to writtenDate; any Timestamp is accepted, including null or one
		// earlier than the written date.
		super.addUpdatVOColumn("limit_date");
		this.limitDate_ = limitDate;
	}

	/**
	 * 重要度のセッター
	 * @param importanceCD
	 */
	public void setImportanceCD(String importanceCD) {
		// importance_cd is kept as a free String; this class does not restrict it to any set of
		// codes.
		super.addUpdatVOColumn("importance_cd");
		this.importanceCD_ = importanceCD;
	}

	/**
	 * タイトルのセッター
	 * @param title
	 */
	public void setTitle(String title) {
		super.addUpdatVOColumn("title");
		this.title_ = title;
	}

	/**
	 * 本文のセッター
	 * @param detail
	 */
	public void setDetail(String detail) {
		super.addUpdatVOColumn("detail");
		this.detail_ = detail;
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
	 * サイト管理者用のゲッター
	 */
	public boolean getSiteAdminUsed() {
		// Boolean getters use the get prefix rather than is, so callers look for getSiteAdminUsed
		// and getCommonUsed.
		return siteAdminUsed_;
	}

	/**
	 * 全部門のゲッター
	 */
	public boolean getCommonUsed() {
		return commonUsed_;
	}

	/**
	 * 作成者のゲッター
	 */
	public String getWrittenAccount() {
		return writtenAccount_;
	}

	/**
	 * 作成日のゲッター
	 */
	public Timestamp getWrittenDate() {
		return writtenDate_;
	}

	/**
	 * 表示期限のゲッター
	 */
	public Timestamp getLimitDate() {
		return limitDate_;
	}

	/**
	 * 重要度のゲッター
	 */
	public String getImportanceCD() {
		return importanceCD_;
	}

	/**
	 * タイトルのゲッター
	 */
	public String getTitle() {
		return title_;
	}

	/**
	 * 本文のゲッター
	 */
	public String getDetail() {
		return detail_;
	}
}
