/*
 * Clears the regular difference-set search. deleteDiffData removes the stored difference-set data
 * through DiffDataSearchManager, then turns the automatic run flag off through SystemInfoManager.
 * The page learns the outcome only from the SubmitResultEVO request attribute.
 */
package jp.co.prideza.event.analyze.diffdata;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.diffdatasearch.DiffDataSearchManager;
import jp.co.prideza.manager.system.SystemInfoManager;

public class DiffDataRegularClearSubmitEvent extends ForwardEvent {

	public DiffDataRegularClearSubmitEvent(){
		//nop
	}

	@Override
	public MessageInfo execute(){
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		try {
			this.deleteDiffData();
			submitResultEVO.setResult(true);
		}catch(Exception ex) {
			submitResultEVO.setResult(false);
		}
		request.setAttribute("SubmitResultEVO", submitResultEVO);
		return msg;
	}

	/**
	 * 差集合を削除する.
	 */
	private void deleteDiffData() throws Exception {
		try {
			//処理としては、差集合のテーブルを消して、自動実行フラグをfalseに
			super.makeBridge(DiffDataSearchManager.class);
			super.execMethod("deleteDiffDataSearchMVO");

			//次にシステム情報マネージャで自動実行フラグを更新する
			super.makeBridge(SystemInfoManager.class);
			super.execMethod("updateDifferentDataSearchExecFlg",super.getSimpleVO(false));

			super.finish();
		}catch(Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",getClass().getName()), ex);
			throw ex;
		}
	}

}
