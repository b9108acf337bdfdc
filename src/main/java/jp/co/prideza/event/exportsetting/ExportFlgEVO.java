/*
 * Event-layer carrier for the automatic export flag of one authority and group, together with its
 * last-error state. ExportLedgerReferenceEvent builds it from the manager's ExportFlgMVO and keeps
 * it in the session. The setting events change its flag, and convertToMVO copies it back into an
 * ExportFlgMVO for ExportFlgManager.
 */
package jp.co.prideza.event.exportsetting;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.manager.exportsetting.exportflg.ExportFlgMVO;

public class ExportFlgEVO  extends BaseVO {

	private static final long serialVersionUID = 3977577000510959926L;


	private String	m_strAuthorityId;
	private String	m_strGroupId;

	private boolean	m_bExportFlg;

	/**
	 * The last-error state here is an integer code, zero after construction, whereas
	 * ExportDownloadEVO keeps it as a boolean.
	 */
	private int		m_intLastError;
	private boolean	m_bShowMessage;
	private String	m_strLastException;

	public ExportFlgEVO(){
		super.setThisVO(this);
		m_strAuthorityId = "";
		m_strGroupId = "";
		m_bExportFlg = false;
		m_intLastError = 0;
		m_bShowMessage = false;
		m_strLastException = "";
	}


	public String getAuthorityId() {
		return m_strAuthorityId;
	}

	public void setAuthorityId(String authorityId) {
		this.m_strAuthorityId = authorityId;
	}

	public String getGroupId() {
		return m_strGroupId;
	}

	public void setGroupId(String groupId) {
		this.m_strGroupId = groupId;
	}

	public boolean isExportFlg() {
		return m_bExportFlg;
	}

	public void setExportFlg(boolean exportFlg) {
		this.m_bExportFlg = exportFlg;
	}

	public int getLastError() {
		return m_intLastError;
	}

	public void setLastError(int lastError) {
		this.m_intLastError = lastError;
	}

	public boolean isShowMessage() {
		return m_bShowMessage;
	}

	public void setShowMessage(boolean showMessage) {
		this.m_bShowMessage = showMessage;
	}

	public String getLastException() {
		return m_strLastException;
	}

	public void setLastException(String lastException) {
		this.m_strLastException = lastException;
	}

	/**
	 * Copies each field one by one into a new ExportFlgMVO. A field added to this class reaches
	 * the manager only if it is also copied here.
	 */
	public ExportFlgMVO convertToMVO(){
		ExportFlgMVO exportFlgMVO = new ExportFlgMVO();

		exportFlgMVO.setAuthorityId(m_strAuthorityId);
		exportFlgMVO.setGroupId(m_strGroupId);

		exportFlgMVO.setExportFlg(m_bExportFlg);

		exportFlgMVO.setLastError(m_intLastError);
		exportFlgMVO.setShowMessage(m_bShowMessage);
		exportFlgMVO.setLastException(m_strLastException);

		return exportFlgMVO;
	}

}
