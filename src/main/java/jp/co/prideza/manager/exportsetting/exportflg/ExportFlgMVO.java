/*
 * Value object for one export flag record: authority ID, group ID, the export flag itself, the
 * last error code, whether to show a message, and the last exception text. convertToEVO copies all
 * six fields into an ExportFlgEVO, which is the form ExportFlgManager passes to the DAO insert and
 * update calls.
 */
package jp.co.prideza.manager.exportsetting.exportflg;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.exportsetting.ExportFlgEVO;

// エクスポート、帳票フラグ MVO
public class ExportFlgMVO extends BaseVO {

	private static final long serialVersionUID = 3142148545945238271L;

	private String authorityId;
	private String groupId;
	private boolean exportFlg;
	private int lastError;
	private boolean showMessage;
	private String lastException;

	public ExportFlgMVO() {
		// Registers this instance with BaseVO before any field is initialised.
		super.setThisVO(this);

		// The defaults are empty IDs, the flag off, error code 0 and message display on.
		// ExportFlgManager starts from these when it creates a record for a user who has none
		// stored.
		this.authorityId = "";
		this.groupId = "";
		this.exportFlg = false;
		this.lastError = 0;
		this.showMessage = true;
		this.lastException = "";
	}

	public String getAuthorityId() {
		return authorityId;
	}
	public void	setAuthorityId(String authorityId) {
		this.authorityId = authorityId;
	}
	public String getGroupId() {
		return groupId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public boolean isExportFlg() {
		return exportFlg;
	}
	public void setExportFlg(boolean exportFlg) {
		this.exportFlg = exportFlg;
	}
	public int getLastError() {
		return lastError;
	}
	public void setLastError(int lastError) {
		this.lastError = lastError;
	}
	public boolean isShowMessage() {
		return showMessage;
	}
	public void setShowMessage(boolean showMessage) {
		this.showMessage = showMessage;
	}
	public String getLastException() {
		return lastException;
	}
	public void setLastException(String lastException) {
		this.lastException = lastException;
	}

	// EVOへの変換
	public ExportFlgEVO convertToEVO() {
		// Builds a new EVO on every call; the String values are passed across by reference.
		ExportFlgEVO exportFlgEVO = new ExportFlgEVO();

		exportFlgEVO.setAuthorityId(this.authorityId);
		exportFlgEVO.setGroupId(this.groupId);
		exportFlgEVO.setExportFlg(this.exportFlg);
		exportFlgEVO.setLastError(this.lastError);
		exportFlgEVO.setShowMessage(this.showMessage);
		exportFlgEVO.setLastException(this.lastException);

		return exportFlgEVO;
	}
}
