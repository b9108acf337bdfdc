package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import jp.co.prideza.event.BaseVO;

/**
 * One imported detail row of a ledger sheet. The no-arg constructor sets most String fields to "",
 * so a fresh row yields "" from those getters. m_strLedgerDetailID and m_strLedgerKindName are not
 * set there and stay null until their setters run.
 */
public class LedgerControlImportDetailInfoEVO extends BaseVO {
	private static final long serialVersionUID = 3545514006375968819L;
	private String m_strKeyword;
	private String m_strAppName;
	private int m_iMatchFlg;
	private String m_strClassName;
	private String m_strCondValue_1;
	private String m_strCondUnit_1;
	private String m_strCondComp_1;
	private String m_strCondDist_1;
	private String m_strCondConn;
	private String m_strCondValue_2;
	private String m_strCondUnit_2;
	private String m_strCondComp_2;
	private String m_strCondDist_2;
	private int m_iDisplayFlg;
	private String m_strLedgerID;
	private String m_strLedgerDetailID;
	private String m_strGroupID;
	private String m_strLedgerKindName;
	private int m_iExcelRowNum;
	private boolean isNarrowCondition_1;
	private boolean isNarrowCondition_2;
	private String m_strCondType;
	
	private boolean m_isReference = false;
	// 内容Excel簿格式
	private String[] arrOriginalData;
	private boolean isFreeItem = false;
	private int iDisplaySeq = 0;
	/**
	 * Starts true, and the copy constructor does not assign it, so every copy also reports true
	 * regardless of the source row.
	 */
	private boolean isClonedNarrow = true;
	

	public LedgerControlImportDetailInfoEVO() {
		// Both constructors register this instance with BaseVO before any field is assigned.
		super.setThisVO(this);
	    // キーワード
		this.m_strKeyword = "";
	    // 起動先アプリ
	    this.m_strAppName = "";
	    // 完全一致フラグ
	    this.m_iMatchFlg = 0;
	    // クラス名
		this.m_strClassName = "";
	    // 条件１　値
		this.m_strCondValue_1 = "";
	    // 条件１　単位
		this.m_strCondUnit_1 = "";
	    // 条件１　比較
		this.m_strCondComp_1 = "";
	    // 条件１　固備
		this.m_strCondDist_1 = "";
	    // 条件結合
		this.m_strCondConn = "";
	    // 条件２　値
		this.m_strCondValue_2 = "";
	    // 条件２　単位
		this.m_strCondUnit_2 = "";
	    // 条件２　比較
		this.m_strCondComp_2 = "";
	    // 条件２　固備
	    this.m_strCondDist_2 = "";
	    // 集計内容表示フラグ
		this.m_iDisplayFlg = 0;
		// 台帳CD
		m_strLedgerID = "";
		// 項目ガループID
		m_strGroupID = "";
		// 条件タイプ
		m_strCondType = "";
		this.isNarrowCondition_1 = false;
		this.isNarrowCondition_2 = false;
		this.isClonedNarrow = true;
	    
	}
	
	
	/**
	 * clone
	 * @param cloneObj
	 */
	public LedgerControlImportDetailInfoEVO(LedgerControlImportDetailInfoEVO cloneObj) {
		super.setThisVO(this);
		this.m_strKeyword = cloneObj.m_strKeyword;
	    // 起動先アプリ
	    this.m_strAppName = cloneObj.m_strAppName;
	    // 完全一致フラグ
	    this.m_iMatchFlg = cloneObj.m_iMatchFlg;
	    // クラス名
		this.m_strClassName = cloneObj.m_strClassName;
	    // 条件１　値
		this.m_strCondValue_1 = cloneObj.m_strCondValue_1;
	    // 条件１　単位
		this.m_strCondUnit_1 = cloneObj.m_strCondUnit_1;
	    // 条件１　比較
		this.m_strCondComp_1 = cloneObj.m_strCondComp_1;
		// 条件１　固備
		this.m_strCondDist_1 = cloneObj.m_strCondDist_1;
	    // 条件結合
		this.m_strCondConn = cloneObj.m_strCondConn;
	    // 条件２　値
		this.m_strCondValue_2 = cloneObj.m_strCondValue_2;
	    // 条件２　単位
		this.m_strCondUnit_2 = cloneObj.m_strCondUnit_2;
	    // 条件２　比較
	    this.m_strCondComp_2 = cloneObj.m_strCondComp_2;
		// 条件２　固備
		this.m_strCondDist_2 = cloneObj.m_strCondDist_2;
	    // 集計内容表示フラグ
	    this.m_iDisplayFlg = cloneObj.m_iDisplayFlg;
	    // 台帳CD
	    this.m_strLedgerID = cloneObj.m_strLedgerID;
		// 項目ガループID
		this.m_strGroupID = cloneObj.m_strGroupID;
		// 条件タイプ
		this.m_strCondType = cloneObj.m_strCondType;
		this.isNarrowCondition_1 = cloneObj.isNarrowCondition_1;
		this.isNarrowCondition_2 = cloneObj.isNarrowCondition_2;
		// 対応するエクセル行数
		this.m_iExcelRowNum = cloneObj.m_iExcelRowNum;
		// Only the array reference is copied. The copy and the source share one array, so changing
		// an element through either changes it in both.
		this.arrOriginalData = cloneObj.arrOriginalData;
	}
	
	/**
	 * @return the m_strAppName
	 */
	public String getAppName() {
		return m_strAppName;
	}

	/**
	 * @param strAppName the strAppName to set
	 */
	public void setAppName(String strAppName) {
		this.m_strAppName = strAppName;
	}

	/**
	 * @return the m_iMatchFlg
	 */
	public int getMatchFlg() {
		return m_iMatchFlg;
	}

	/**
	 * @param iMatchFlg the iMatchFlg to set
	 */
	public void setMatchFlg(int iMatchFlg) {
		this.m_iMatchFlg = iMatchFlg;
	}

	/**
	 * @return the m_strClassName
	 */
	public String getClassName() {
		return m_strClassName;
	}

	/**
	 * @param strClassName the strClassName to set
	 */
	public void setClassName(String strClassName) {
		this.m_strClassName = strClassName;
	}

	/**
	 * @return the m_strCondValue_1
	 */
	public String getCondValue_1() {
		return m_strCondValue_1;
	}

	/**
	 * @param strCondValue_1 the strCondValue_1 to set
	 */
	public void setCondValue_1(String strCondValue_1) {
		this.m_strCondValue_1 = strCondValue_1;
	}

	/**
	 * @return the m_strCondUnit_1
	 */
	public String getCondUnit_1() {
		return m_strCondUnit_1;
	}

	/**
	 * @param strCondUnit_1 the strCondUnit_1 to set
	 */
	public void setCondUnit_1(String strCondUnit_1) {
		this.m_strCondUnit_1 = strCondUnit_1;
	}

	/**
	 * @return the m_strCondComp_1
	 */
	public String getCondComp_1() {
		return m_strCondComp_1;
	}

	/**
	 * @param strCondComp_1 the strCondComp_1 to set
	 */
	public void setCondComp_1(String strCondComp_1) {
		this.m_strCondComp_1 = strCondComp_1;
	}

	/**
	 * @return the m_strCondDist_1
	 */
	public String getCondDist_1() {
		return m_strCondDist_1;
	}

	/**
	 * @param strCondDist_1 the strCondDist_1 to set
	 */
	public void setCondDist_1(String strCondDist_1) {
		this.m_strCondDist_1 = strCondDist_1;
	}
	
	/**
	 * @return the m_strCondConn
	 */
	public String getCondConn() {
		return m_strCondConn;
	}

	/**
	 * @param strCondConn the strCondConn to set
	 */
	public void setCondConn(String strCondConn) {
		this.m_strCondConn = strCondConn;
	}

	/**
	 * @return the m_strCondValue_2
	 */
	public String getCondValue_2() {
		return m_strCondValue_2;
	}

	/**
	 * @param strCondValue_2 the strCondValue_2 to set
	 */
	public void setCondValue_2(String strCondValue_2) {
		this.m_strCondValue_2 = strCondValue_2;
	}

	/**
	 * @return the m_strCondUnit_2
	 */
	public String getCondUnit_2() {
		return m_strCondUnit_2;
	}

	/**
	 * @param strCondUnit_2 the strCondUnit_2 to set
	 */
	public void setCondUnit_2(String strCondUnit_2) {
		this.m_strCondUnit_2 = strCondUnit_2;
	}

	/**
	 * @return the m_strCondComp_2
	 */
	public String getCondComp_2() {
		return m_strCondComp_2;
	}

	/**
	 * @param strCondComp_2 the strCondComp_2 to set
	 */
	public void setCondComp_2(String strCondComp_2) {
		this.m_strCondComp_2 = strCondComp_2;
	}

	public String getCondDist_2() {
		return m_strCondDist_2;
	}

	public void setCondDist_2(String strCondDist_2) {
		this.m_strCondDist_2 = strCondDist_2;
	}
	
	
	/**
	 * @return the m_iDisplayFlg
	 */
	public int getDisplayFlg() {
		return m_iDisplayFlg;
	}

	/**
	 * @param iDisplayFlg the iDisplayFlg to set
	 */
	public void setDisplayFlg(int iDisplayFlg) {
		this.m_iDisplayFlg = iDisplayFlg;
	}

	public String getLedgerID() {
		return this.m_strLedgerID;
	}

	public void setLedgerID(String m_strLedgerID) {
		this.m_strLedgerID = m_strLedgerID;
	}

	public String getGroupID() {
		return this.m_strGroupID;
	}

	public void setGroupID(String m_strGroupID) {
		this.m_strGroupID = m_strGroupID;
	}


	public String getLedgerDetailID() {
		return this.m_strLedgerDetailID;
	}

	public void setLedgerDetailID(String m_strLedgerDetailID) {
		this.m_strLedgerDetailID = m_strLedgerDetailID;
	}

	
	/**
	 * @return the m_strLedgerKindName
	 */
	public String getLedgerKindName() {
		return m_strLedgerKindName;
	}

	/**
	 * @param strLedgerKindName the strLedgerKindName to set
	 */
	public void setLedgerKindName(String strLedgerKindName) {
		this.m_strLedgerKindName = strLedgerKindName;
	}

	
	/**
	 * @return the m_iExcelRowNum
	 */
	public int getExcelRowNum() {
		return m_iExcelRowNum;
	}


	/**
	 * @param iExcelRowNum the iExcelRowNum to set
	 */
	public void setExcelRowNum(int iExcelRowNum) {
		this.m_iExcelRowNum = iExcelRowNum;
	}


	/**
	 * @return the isNarrowCondition_1
	 */
	public boolean isNarrowCondition_1() {
		return isNarrowCondition_1;
	}


	/**
	 * @param isNarrowCondition the isNarrowCondition to set
	 */
	public void setNarrowCondition_1(boolean isNarrowCondition) {
		this.isNarrowCondition_1 = isNarrowCondition;
	}

	public String getCondType() {
		return m_strCondType;
	}

	public void setCondType(String m_strCondType) {
		this.m_strCondType = m_strCondType;
	}


	/**
	 * @return the isNarrowCondition_2
	 */
	public boolean isNarrowCondition_2() {
		return isNarrowCondition_2;
	}


	/**
	 * @param isNarrowCondition_2 the isNarrowCondition_2 to set
	 */
	public void setNarrowCondition_2(boolean isNarrowCondition_2) {
		this.isNarrowCondition_2 = isNarrowCondition_2;
	}

	/**
	 * Returns false unless setIsReference(true) was called; the copy constructor never carries
	 * this flag over.
	 */
	public boolean IsReference() {
		return m_isReference;
	}


	public void setIsReference(boolean m_isReference) {
		this.m_isReference = m_isReference;
	}


	/**
	 * Returns the stored array itself, not a copy; it is null unless setArrOriginalData or the
	 * copy constructor assigned it.
	 */
	public String[] getArrOriginalData() {
		return arrOriginalData;
	}


	public void setArrOriginalData(String[] arrOriginalData) {
		this.arrOriginalData = arrOriginalData;
	}


	public boolean isFreeItem() {
		return isFreeItem;
	}


	public void setFreeItem(boolean isFreeItem) {
		this.isFreeItem = isFreeItem;
	}


	/**
	 * Stays 0 unless set; a copied row always starts again at 0.
	 */
	public int getDisplaySeq() {
		return iDisplaySeq;
	}


	public void setDisplaySeq(int iDisplaySeq) {
		this.iDisplaySeq = iDisplaySeq;
	}


	public boolean isClonedNarrow() {
		return isClonedNarrow;
	}


	public void setClonedNarrow(boolean isClonedNarrow) {
		this.isClonedNarrow = isClonedNarrow;
	}


	public String getKeyword() {
		return m_strKeyword;
	}


	public void setKeyword(String m_strKeyword) {
		this.m_strKeyword = m_strKeyword;
	}
}
