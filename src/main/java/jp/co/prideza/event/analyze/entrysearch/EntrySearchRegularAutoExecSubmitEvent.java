/*
 * Saves the entry search auto-run switch to the database from the autoExec request parameter, and
 * reports the outcome in a SubmitResultEVO request attribute. updateEntrySearchExec wraps the flag
 * with getSimpleVO and calls SystemInfoManager through the bridge. Errors there are logged and
 * rethrown, and execute turns them into a false result instead of an error page.
 */
package jp.co.prideza.event.analyze.entrysearch;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.SystemInfoManager;

/**
 * ｴﾝﾄﾘｰ検索の自動実行の有無をDBに保存するイベントクラス
 *
 */
public class EntrySearchRegularAutoExecSubmitEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		// 操作情報の取得
		String strAutoExec = super.getParameter("autoExec");
		boolean isAutoExec = StringUtil.convertFlgToBool(strAutoExec);
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		try {
			updateEntrySearchExec(isAutoExec);
			// msg is returned unchanged whether the update succeeds or fails, so the outcome can
			// only be read from SubmitResultEVO.
			submitResultEVO.setResult(true);
		} catch (Exception ex) {
			submitResultEVO.setResult(false);
		}

		request.setAttribute("SubmitResultEVO", submitResultEVO);
		return msg;
	}

	/**
	 * システム情報のエントリー検索実行フラグをDBに変更するメソッド。
	 *
	 * @throws Exception
	 */
	private void updateEntrySearchExec(boolean p_is) throws Exception {
		try {

			super.makeBridge(SystemInfoManager.class);
			super.execMethod("updateEntrySearchExecFlg", super.getSimpleVO(p_is));
			super.finish();

		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
					getClass().getName()), ex);
			throw ex;
		}
	}
}
