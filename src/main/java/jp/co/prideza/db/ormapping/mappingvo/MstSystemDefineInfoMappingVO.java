package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/***********************************************************************
 * mst_system_define_info テーブルのマッピングVO
 *
 ***********************************************************************/
public class MstSystemDefineInfoMappingVO extends AbstractORMappingBaseVO {
	private static final long serialVersionUID = 8933484156758068482L;
	
	/**
	 * カスタムの登録上限数
	 */
	private int customLimit_;
	
	/**
	 * 生成の上限数
	 */
	private Integer generateLimit_;
	
	/**
	 * クリップボードの上限数
	 */
	private int clipboardLimit_;
	
	/**
	 * 差分データ検索の上限数
	 */
	private int diffDataSearchLimit_;
	
	/**
	 * Entry検索の上限数
	 */
	private int entrySearchLimit_;
	
	/**
	 * 台帳種別の上限数
	 */
	private int ledgerKindLimit_;
	
	/**
	 * グループの上限数
	 */
	private int groupLimit_;
	
	/**
	 * 解析結果ファイルの上限数
	 */
	private int analysisResultFileLimit_;
	
	/**
	 * コンストラクタです
	 */
	public MstSystemDefineInfoMappingVO() {
		// Every constructor passes this instance to the base class before anything else. The
		// no-argument form leaves the int limits at 0 and generateLimit_ at null until they are
		// set or filled.
		super.setThisVO(this);
	}

	/**
	 * コンストラクタです
	 */
	public MstSystemDefineInfoMappingVO(int customLimit, int generateLimit, int clipboardLimit,
									   int diffDataSearchLimit, int entrySearchLimit, int ledgerKindLimit,
									   int groupLimit,int analysisResultFileLimit) {
		super.setThisVO(this);
		
		// Fields are assigned directly rather than through the setters, so this constructor
		// records none of these columns with addUpdatVOColumn. generateLimit is boxed into the
		// Integer field here.
		customLimit_ = customLimit;
		generateLimit_ = generateLimit;
		clipboardLimit_ = clipboardLimit;
		diffDataSearchLimit_ = diffDataSearchLimit;
		entrySearchLimit_ = entrySearchLimit;
		ledgerKindLimit_ = ledgerKindLimit;
		groupLimit_ = groupLimit;
		analysisResultFileLimit_ = analysisResultFileLimit;
	}

	/**
	 * @param customLimit セットする customLimit_
	 */
	public void setCustomLimit(int customLimit) {
		// Each setter records its column name before assigning. The name equals the column paired
		// with the field in mappingDefine, so renaming one means renaming both.
		super.addUpdatVOColumn("custom_limit");
		this.customLimit_ = customLimit;
	}

	/**
	 * @param generateLimit セットする generateLimit_
	 */
	public void setGenerateLimit(int generateLimit) {
		super.addUpdatVOColumn("generate_limit");
		this.generateLimit_ = generateLimit;
	}

	/**
	 * @param clipboardLimit セットする clipboardLimit_
	 */
	public void setClipboardLimit(int clipboardLimit) {
		super.addUpdatVOColumn("clipboard_limit");
		this.clipboardLimit_ = clipboardLimit;
	}

	/**
	 * @param diffDataSearchLimit セットする diffDataSearchLimit_
	 */
	public void setDiffDataSearchLimit(int diffDataSearchLimit) {
		super.addUpdatVOColumn("diff_data_search_limit");
		this.diffDataSearchLimit_ = diffDataSearchLimit;
	}

	/**
	 * @param entrySearchLimit セットする entrySearchLimit_
	 */
	public void setEntrySearchLimit(int entrySearchLimit) {
		super.addUpdatVOColumn("entry_search_limit");
		this.entrySearchLimit_ = entrySearchLimit;
	}

	/**
	 * @param ledgerKindLimit セットする ledgerKindLimit_
	 */
	public void setLedgerKindLimit(int ledgerKindLimit) {
		super.addUpdatVOColumn("ledger_kind_limit");
		this.ledgerKindLimit_ = ledgerKindLimit;
	}

	/**
	 * @param groupLimit セットする groupLimit_
	 */
	public void setGroupLimit(int groupLimit) {
		super.addUpdatVOColumn("group_limit");
		this.groupLimit_ = groupLimit;
	}

	/**
	 * @param analysisResultFileLimit セットする analysisResultFileLimit_
	 */
	public void setAnalysisResultFileLimit(int analysisResultFileLimit) {
		super.addUpdatVOColumn("analysis_result_file_limit");
		this.analysisResultFileLimit_ = analysisResultFileLimit;
	}

	/**
	 * @return customLimit_ を戻します
	 */
	public int getCustomLimit() {
		return customLimit_;
	}

	/**
	 * @return generateLimit_ を戻します
	 */
	public int getGenerateLimit() {
		// generateLimit_ is an Integer, so this return unboxes it. While it is still null, as
		// after the no-argument constructor, 0 is returned like the other int limits.
		return generateLimit_ == null ? 0 : generateLimit_;
	}

	/**
	 * @return clipboardLimit_ を戻します
	 */
	public int getClipboardLimit() {
		return clipboardLimit_;
	}

	/**
	 * @return diffDataSearchLimit_ を戻します
	 */
	public int getDiffDataSearchLimit() {
		return diffDataSearchLimit_;
	}

	/**
	 * @return entrySearchLimit_ を戻します
	 */
	public int getEntrySearchLimit() {
		return entrySearchLimit_;
	}

	/**
	 * @return ledgerKindLimit_ を戻します
	 */
	public int getLedgerKindLimit() {
		return ledgerKindLimit_;
	}

	/**
	 * @return groupLimit_ を戻します
	 */
	public int getGroupLimit() {
		return groupLimit_;
	}

	/**
	 * @return analysisResultFileLimit_ を戻します
	 */
	public int getAnalysisResultFileLimit() {
		return analysisResultFileLimit_;
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingTable()
	 */
	@Override
	public String mappingTable() {
		return "mst_system_define_info";
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingDefine()
	 */
	@Override
	public void mappingDefine() {
		// Each pair links a column of mst_system_define_info to a field named exactly as declared,
		// trailing underscore included. A renamed field needs its string changed here too.
		super.addMappingInfo("custom_limit", "customLimit_");
		super.addMappingInfo("generate_limit","generateLimit_");
		super.addMappingInfo("clipboard_limit", "clipboardLimit_");
		super.addMappingInfo("diff_data_search_limit", "diffDataSearchLimit_");
		super.addMappingInfo("entry_search_limit","entrySearchLimit_");
		super.addMappingInfo("ledger_kind_limit", "ledgerKindLimit_");
		super.addMappingInfo("group_limit", "groupLimit_");
		super.addMappingInfo("analysis_result_file_limit", "analysisResultFileLimit_");
	}
}
