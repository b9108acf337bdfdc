/*
 * Holds one export ledger setting row: authority, group, ledger kind, export kind, export flag and
 * custom index, with getters and setters. Rows pass to and from ExportLedgerInfoDAO, and
 * convertToEVO copies one into an ExportLedgerInfoEVO.
 */
package jp.co.prideza.manager.exportsetting.exportledgerinfo;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.exportsetting.ExportLedgerInfoEVO;

public class ExportLedgerInfoMVO extends BaseVO{
	
	private static final long serialVersionUID = 3905803093324085043L;
	
	private String m_strAuthorityId;   
	private String m_strGroupId;  
	private String m_strLedgerKindName;  
	/**
	 * Neither constructor sets this field, so it stays null until setLedgerKindDispName is called.
	 */
	private String m_strLedgerKindDispName;
	private boolean m_bExportFlg;
	/**
	 * ExportLedgerInfoManager treats the value "custom_ledger" specially and matches such rows on
	 * group and custom index as well as kind name.
	 */
	private String m_strLedgerExportKind; 
	/**
	 * Defaults to -1; the manager assigns 1 to 4 from the ledger kind name when it seeds rows.
	 */
	private int m_intCustomIndex;
	
	public ExportLedgerInfoMVO() {
		super();
		this.setThisVO(this);
		this.m_strAuthorityId = "";
		this.m_strGroupId = "";
		this.m_strLedgerKindName = "";
		this.m_bExportFlg = false;
		this.m_strLedgerExportKind = "";
		this.m_intCustomIndex = -1;
	}
	
	
	/**
	 * Takes every field except the display name, which stays null; the manager uses it to build
	 * the extra user_ledger rows.
	 */
	public ExportLedgerInfoMVO(String strAuthorityId, String strGroupId,
			String strLedgerKindName, boolean bExportFlg, String strLedgerExpKind, int intCustomIndex) {

		this.setThisVO(this);
		this.m_strAuthorityId = strAuthorityId;
		this.m_strGroupId = strGroupId;
		this.m_strLedgerKindName = strLedgerKindName;
		this.m_bExportFlg = bExportFlg;
		this.m_strLedgerExportKind = strLedgerExpKind;
		this.m_intCustomIndex = intCustomIndex;
		
	}
	
	/**
	 * Delegates to the superclass clone and turns CloneNotSupportedException into InternalError,
	 * so callers need not catch a checked exception.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.getMessage());
		}
	}
	
	
	public String getAuthorityId() {
		return m_strAuthorityId;
	}
	public void setAuthorityId(String mStrAuthorityId) {
		this.m_strAuthorityId = mStrAuthorityId;
	}
	public String getGroupId() {
		return m_strGroupId;
	}
	public void setGroupId(String mStrGroupId) {
		this.m_strGroupId = mStrGroupId;
	}
	public String getLedgerKindName() {
		return m_strLedgerKindName;
	}
	public void setLedgerKindName(String mStrLedgerKindName) {
		this.m_strLedgerKindName = mStrLedgerKindName;
	}
	
	public String getLedgerKindDispName() {
		return m_strLedgerKindDispName;
	}
	public void setLedgerKindDispName(String mStrLedgerKindDispName) {
		this.m_strLedgerKindDispName = mStrLedgerKindDispName;
	}
	
	public boolean isExportFlg() {
		return m_bExportFlg;
	}
	public void setExportFlg(boolean bExportFlg) {
		this.m_bExportFlg = bExportFlg;
	}
	
	public String getLedgerExportKind() {
		return m_strLedgerExportKind;
	}
	public void setLedgerExportKind(String mStrLedgerExportKind) {
		this.m_strLedgerExportKind = mStrLedgerExportKind;
	}
	
	public int getCustomIndex() {
		return m_intCustomIndex;
	}
	public void setCustomIndex(int mIntCustomIndex) {
		this.m_intCustomIndex = mIntCustomIndex;
	}
	
	/**
	 * Copies all seven fields, display name included, into a new event object and leaves this row
	 * unchanged.
	 */
	public ExportLedgerInfoEVO convertToEVO(){
		ExportLedgerInfoEVO exportLedgerInfoEVO = new ExportLedgerInfoEVO();
		exportLedgerInfoEVO.setAuthorityId(m_strAuthorityId);
		exportLedgerInfoEVO.setGroupId(m_strGroupId);
		exportLedgerInfoEVO.setLedgerKindName(m_strLedgerKindName);
		exportLedgerInfoEVO.setExportFlg(m_bExportFlg);
		exportLedgerInfoEVO.setLedgerKindDispName(m_strLedgerKindDispName);
		exportLedgerInfoEVO.setLedgerExportKind(m_strLedgerExportKind);
		exportLedgerInfoEVO.setCustomIndex(m_intCustomIndex);
		
		return exportLedgerInfoEVO;
	}
}
