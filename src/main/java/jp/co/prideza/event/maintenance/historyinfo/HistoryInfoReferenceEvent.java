/*
 * Prepares the restore page after the reference button is pressed. HistoryUtil builds the full
 * history map, and the requested view is recorded on it. The clipboard and generation totals are
 * then added from their own managers. The result is stored in the session as AllHistoryInfoEVO,
 * which the submit event later reads to find the master entry.
 */
package jp.co.prideza.event.maintenance.historyinfo;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.AllHistoryInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.HistoryUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.dbstatus.UpdateClipboardMasterManager;
import jp.co.prideza.manager.dbstatus.UpdateGenerateMasterManager;

/**
 * 履歴の復旧ページの参照ボタン押下時
 *
 */
public class HistoryInfoReferenceEvent extends ForwardEvent {

	public MessageInfo execute() {
		String strNowView = super.getParameter("nowView");
		// A missing nowView parameter becomes an empty string, so setNowView never receives null.
		if(strNowView == null) {
			strNowView = "";
		}

		HistoryUtil historyUtil = new HistoryUtil(false);

		AllHistoryInfoEVO allHistoryInfoEVO = historyUtil.getAllHistoryMap();

		// 直前の参照情報をセットする
		allHistoryInfoEVO.setNowView(strNowView);

		// 履歴のクリップボードと世代の最大値を取得
		try{
			// If either count fails, the user goes to the top page with MSG_013 and the session is
			// not updated.
			allHistoryInfoEVO.setMaxClipboard(this.getMaxClipboard());
			allHistoryInfoEVO.setMaxGeneration(this.getMaxGeneration());
		} catch (Exception ex) {
			this.msg.setURL("ERR_TO_TOP");
			this.msg.addMessage("MSG_013");
			return this.msg;
		}



		// This runs only after both counts succeed, so a stored AllHistoryInfoEVO always carries
		// both totals.
		session.setAttribute("AllHistoryInfoEVO", allHistoryInfoEVO);

		return this.msg;
	}

	/**
	 * クリップボードの件数を取得する
	 *
	 * @return クリップボードの件数
	 * @throws Exception
	 */
	private int getMaxClipboard() throws Exception {
		try{
			super.makeBridge(UpdateClipboardMasterManager.class);
			// The count comes back as a VOList; finish is called before getIntFromVOList turns it
			// into an int.
			VOList getVOList = super.execMethod("getTotalClipboardCount");
			super.finish();
			return super.getIntFromVOList(getVOList);
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}

	/**
	 * 世代の件数を取得する
	 *
	 * @return 世代の件数
	 * @throws Exception
	 */
	private int getMaxGeneration() throws Exception {
		try{
			super.makeBridge(UpdateGenerateMasterManager.class);
			VOList getVOList = super.execMethod("getTotalGenerateCount");
			super.finish();
			return super.getIntFromVOList(getVOList);
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}
}
