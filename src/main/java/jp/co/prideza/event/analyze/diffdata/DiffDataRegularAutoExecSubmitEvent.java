/*
 * Saves whether the difference-set search runs automatically. The autoExec parameter becomes a
 * boolean and is passed to SystemInfoManager's updateDifferentDataSearchExecFlg. The page learns
 * the outcome only from SubmitResultEVO in the request: true on success, false on any exception.
 */
package jp.co.prideza.event.analyze.diffdata;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.SystemInfoManager;

public class DiffDataRegularAutoExecSubmitEvent extends ForwardEvent {

	public DiffDataRegularAutoExecSubmitEvent(){
		//nop
	}

	@Override
	public MessageInfo execute(){
		String strAutoExec = super.getParameter("autoExec");
		boolean isAutoExec = StringUtil.convertFlgToBool(strAutoExec);

		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		try {
			this.updateDiffDataExec(isAutoExec);
			submitResultEVO.setResult(true);
		}catch(Exception ex) {
			submitResultEVO.setResult(false);
		}
		request.setAttribute("SubmitResultEVO", submitResultEVO);
		return msg;
	}

	/**
	 * 差集合検索の実行時フラグの更新を行う.
	 * @param p_is 実行フラグ
	 */
	private void updateDiffDataExec(boolean p_is) throws Exception {
		// An exception skips finish and is logged and rethrown, so execute records false.
		try {
			//システム情報マネージャで自動実行フラグを更新する
			super.makeBridge(SystemInfoManager.class);
			super.execMethod("updateDifferentDataSearchExecFlg",super.getSimpleVO(p_is));
			super.finish();
		}catch(Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",getClass().getName()), ex);
			throw ex;
		}
	}
}
