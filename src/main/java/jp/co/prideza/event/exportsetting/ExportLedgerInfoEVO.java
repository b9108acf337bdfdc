/*
 * Event-layer record of one ledger kind's export setting for an authority and group. It holds the
 * ledger kind name, which the confirm event also uses as a request parameter name. It also holds a
 * display name, the export flag, the ledger export kind that ExportLedgerInfoListEVO counts by,
 * and a custom index. Instances come from ExportLedgerInfoMVO.convertToEVO in the reference event
 * and are edited in the session by the confirm event; convertToMVO copies them back for the
 * manager.
 */
package jp.co.prideza.event.exportsetting;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.manager.exportsetting.exportledgerinfo.ExportLedgerInfoMVO;

public class ExportLedgerInfoEVO extends BaseVO{

	private static final long serialVersionUID = 3977577000510959926L;

	private String	m_strAuthorityId;	
	private String	m_strGroupId;		
	private String	m_strLedgerKindName;
	/**
	 * Neither constructor sets this, so it stays null until setLedgerKindDispName is called.
	 */
	private String	m_strLedgerKindDispName; 
	private boolean	m_bExportFlg;		
	private String	m_strLedgerExportKind;
	/**
	 * The no-argument constructor sets this to -1.
	 */
	private int m_intCustomIndex;

	public ExportLedgerInfoEVO(){
		this.setThisVO(this);
		m_strAuthorityId = "";
		m_strGroupId = "";
		m_strLedgerKindName = "";
		m_bExportFlg = false;
		m_strLedgerExportKind = "";
		m_intCustomIndex = -1;
	}

	/**
	 * Sets every field except the display name, which stays null.
	 */
	public ExportLedgerInfoEVO(
			String strAuthorityId,
			String strGroupId,
			String strLedgerKindName,
			boolean bExportFlg,
			String strLedgerExpKind,
			int intCustomIndex
		){

			this.setThisVO(this);
			m_strAuthorityId = strAuthorityId;
			m_strGroupId = strGroupId;
			m_strLedgerKindName = strLedgerKindName;
			m_bExportFlg = bExportFlg;
			m_strLedgerExportKind = strLedgerExpKind;
			m_intCustomIndex = intCustomIndex;
		}


	@Override
	public Object clone(){
		try{
			return super.clone();
		}
		catch (CloneNotSupportedException e){
			throw new InternalError(e.getMessage());
		}
	}


	public String getAuthorityId() {
		return m_strAuthorityId;
	}


	public void setAuthorityId(String strAuthorityId) {
		this.m_strAuthorityId = strAuthorityId;
	}


	public String getGroupId() {
		return m_strGroupId;
	}


	public void setGroupId(String strGroupId) {
		this.m_strGroupId = strGroupId;
	}


	public String getLedgerKindName() {
		return m_strLedgerKindName;
	}


	public void setLedgerKindName(String strLedgerKindName) {
		this.m_strLedgerKindName = strLedgerKindName;
	}


	public String getLedgerKindDispName() {
		return m_strLedgerKindDispName;
	}


	public void setLedgerKindDispName(String strLedgerKindDispName) {
		this.m_strLedgerKindDispName = strLedgerKindDispName;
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


	public void setLedgerExportKind(String strLedgerExpKind) {
		m_strLedgerExportKind = strLedgerExpKind;
	}

	public int getCustomIndex() {
		return m_intCustomIndex;
	}

	public void setCustomIndex(int intCustomIndex) {
		this.m_intCustomIndex = intCustomIndex;
	}

	/**
	 * Copies all seven fields, including the display name, into a new ExportLedgerInfoMVO.
	 */
	public ExportLedgerInfoMVO convertToMVO(){
		ExportLedgerInfoMVO exportLedgerInfoMVO = new ExportLedgerInfoMVO();

		exportLedgerInfoMVO.setAuthorityId(m_strAuthorityId);
		exportLedgerInfoMVO.setGroupId(m_strGroupId);
		exportLedgerInfoMVO.setLedgerKindName(m_strLedgerKindName);
		exportLedgerInfoMVO.setExportFlg(m_bExportFlg);
		exportLedgerInfoMVO.setLedgerKindDispName(m_strLedgerKindDispName);
		exportLedgerInfoMVO.setLedgerExportKind(m_strLedgerExportKind);
		exportLedgerInfoMVO.setCustomIndex(m_intCustomIndex);

		return exportLedgerInfoMVO;
	}
}
