/*
 * Turns off the message-display flag in the export settings for the current login authority and
 * managed site group. It builds a UserInfoEVO, fetches the flag record through ExportFlgManager,
 * sets showMessage to false and writes it back on the same bridge before finish. Failures are only
 * logged. Afterwards, any message in msg routes to the export ledger input event.
 */
package jp.co.prideza.event.exportsetting;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.exportsetting.exportflg.ExportFlgMVO;
import jp.co.prideza.manager.exportsetting.exportflg.ExportFlgManager;

public class ExportUpdateMsgFlgEvent extends ForwardEvent {

	private MessageInfo m_msg = null;

	/**
	 * 連携機能のメッセージ表示フラグを更新する
	 */
	@Override
	public MessageInfo execute() {

		// This value is never changed, so this event can only hide the message.
		boolean bShowMessage = false;

		try {
			UserInfoEVO userInfo = new UserInfoEVO();

			userInfo.setAuthority(super.getNowLonginAuthority());
			// 管理事業主グループIDをセットする
			ArrayList<String> lst = new ArrayList<String>();
			lst.add(super.getNowManageSiteGroupID());
			userInfo.setGroupID(lst);

			ExportFlgMVO exportFlgMVO = null;

			super.makeBridge(ExportFlgManager.class);

			VOList getVOList = super
					.execMethod("getExportFlgByUserInfo", userInfo);

			// Only the first returned record is updated.
			exportFlgMVO = (ExportFlgMVO) getVOList.getObject(0);

			exportFlgMVO.setShowMessage(bShowMessage);

			super.execMethod("updateExportFlg", exportFlgMVO.convertToEVO());

			super.finish();

		} catch (Exception ex) {
			// The exception is logged and not rethrown, so execution still reaches the message
			// check below.
			Logger.error(this, LOGResourceController
					.getString("COMMON_MSG_01", getClass().getName()), ex);
		}

		this.m_msg = msg;

		if (m_msg.getMessage().size() > 0) {
			m_msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "EXPORT_LEDGER_SETTING_INPUT_EVENT");
			return m_msg;
		}

		return m_msg;
	}
}
