/*
 * Handles confirmation of a history restore: it stores the entered title in the session edit
 * object and checks it against the column's byte limit. It then records an update-history entry
 * and replaces the target database's tables with a copy, all while DB control is held. Validation
 * errors send the user back to the reinput event. Failures to read the limit or to take or release
 * control close the page with MSG_013. Otherwise the outcome goes to the request as
 * SubmitResultEVO.
 */
package jp.co.prideza.event.maintenance.historyinfo;

import java.sql.Timestamp;

import jp.co.prideza.common.DateUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.base.AllHistoryInfoEVO;
import jp.co.prideza.event.base.DBHistoryInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.dbstatus.DBStatusMVO;
import jp.co.prideza.manager.dbstatus.UpdateDBStatusManager;
import jp.co.prideza.manager.dbstatus.UpdateMasterMVO;
import jp.co.prideza.manager.dbstatus.UpdateMasterManager;

/**
 * 履歴の復旧ページの確定ボタン押下時
 *
 */
public class HistoryInfoMasterSubmitEvent extends ForwardEvent {

	public MessageInfo execute() {
		String strTitle = super.getParameter("title");

		// The title is written back to the session before validation, so the reinput page can show
		// what was typed even when the checks fail.
		HistoryInfoEditEVO historyInfoEditEVO = (HistoryInfoEditEVO)session.getAttribute("HistoryInfoEditEVO");
		historyInfoEditEVO.setInputTitle(strTitle);
		session.setAttribute("HistoryInfoEditEVO", historyInfoEditEVO);

		int intMaxTitle;
		try{
			// The limit comes from the update_title column of trn_update_master, so the check
			// follows that column's definition.
			intMaxTitle = super.getMaxLength("trn_update_master", "update_title");
		} catch (Exception ex) {
			this.msg.setURL("ERR_TO_CLOSE");
			this.msg.addMessage("MSG_013");
			return this.msg;
		}

		// タイトルの必須・長さチェック
		if(strTitle.length() == 0) {
			// An empty title only adds MSG_064; the else-if means the length check is skipped for
			// it.
			this.msg.addMessage("MSG_064");
		} else if(!CheckUtil.isByteLength(strTitle, intMaxTitle)) {
			super.msg.addMessageWithSub("MSG_102", "MSG_208", intMaxTitle + "");
		}

		// Both checks add to the same msg, so any message at this point means validation failed
		// and control goes to HISTORY_INFO_MASTER_REINPUT_EVENT.
		if(msg.getMessage().size() > 0) {
			super.msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "HISTORY_INFO_MASTER_REINPUT_EVENT");

			// エンドオブイベント
			return this.msg;
		}

		try{
			// Control is taken only after validation passes and is released in the finally block
			// below, whether the DB work succeeds or throws.
			super.dbNowTakeControl(true);
		} catch (Exception ex) {
			this.msg.setURL("ERR_TO_CLOSE");
			this.msg.addMessage("MSG_013");
			return this.msg;
		}

		// SubmitResult用EVO
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		try{
			AllHistoryInfoEVO allHistoryInfoEVO = (AllHistoryInfoEVO)session.getAttribute("AllHistoryInfoEVO");

			DBHistoryInfoEVO historyInfoEVO = allHistoryInfoEVO.getMaster();

			// UpdateMasterMVOの設定
			UpdateMasterMVO updateMasterMVO = new UpdateMasterMVO();
			DBStatusMVO statusMVO = new DBStatusMVO();

			updateMasterMVO.setUpdateTargetDB(historyInfoEVO.getDBName());
			updateMasterMVO.setUpdateTitle(strTitle);
			updateMasterMVO.setUpdateDate(new Timestamp(DateUtil.getNowCalendarInMili()));

			// dbName1 is the source database chosen in the edit, and dbName2 is the master history
			// entry's database, which is also the one emptied in execMasterDB.
			statusMVO.setDbName1(historyInfoEditEVO.getFromDB());
			statusMVO.setDbName2(historyInfoEVO.getDBName());

			// masterDBに対するDB操作処理
			this.execMasterDB(strTitle, historyInfoEVO.getDBName(), updateMasterMVO, statusMVO);

			submitResultEVO.setResult(true);

			// 更新後一覧用データの設定
			super.setUpdateAfterList();
		}catch (Exception ex) {
			// Any failure in execMasterDB or setUpdateAfterList reports false; execMasterDB has
			// already logged its own errors.
			submitResultEVO.setResult(false);

		} finally {
			try {
				// If releasing control fails, this return takes precedence over the normal flow,
				// so SubmitResultEVO is never set on the request.
				super.dbNowTakeControl(false);
			} catch (Exception ex) {
				this.msg.setURL("ERR_TO_CLOSE");
				this.msg.addMessage("MSG_013");
				return this.msg;
			}
		}

		request.setAttribute("SubmitResultEVO", submitResultEVO);

		return this.msg;
	}

	/**
	 * masterDBに対してDB操作を行う
	 *
	 * @param p_strTitle 履歴のタイトル
	 * @param p_strToDBName 復旧先DB名
	 * @param updateMasterMVO 更新履歴テーブル
	 * @param statusMVO DBステータス用MVO
	 * @throws Exception
	 */
	private void execMasterDB(String p_strTitle, String p_strToDBName, UpdateMasterMVO updateMasterMVO, DBStatusMVO statusMVO) throws Exception {
		try{
			// Wraps the target database name so deleteAllTable can take it as its argument.
			SimpleVO dbName = super.getSimpleVO(p_strToDBName);

			// 更新履歴を登録
			super.makeBridge(UpdateMasterManager.class);
			super.execMethod("updateUpdateMasterByMaster", updateMasterMVO);

			// データベースをまるごとコピーする
			super.makeBridge(UpdateDBStatusManager.class);
			// The target's tables are deleted before copyTable runs, and both calls go through the
			// same UpdateDBStatusManager bridge.
			super.execMethod("deleteAllTable", dbName);
			super.execMethod("copyTable", statusMVO);

			// finish is reached only when all three calls succeed; on an exception the error is
			// logged and rethrown to execute.
			super.finish();

		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}

}
