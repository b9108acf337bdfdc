/*
 * Inserts the application held in the session and reports the outcome to the view in a
 * SubmitResultEVO request attribute. execute stamps the edit object with the login ID and the
 * current time. createApply then copies account, memo and date into an ApplyInfoMVO and inserts it
 * through ApplyManager. When the first auto-send settings row has its site-admin flag set, it also
 * sends a create notice. The edit and view session objects are cleared whether the insert succeeds
 * or fails.
 */
package jp.co.prideza.event.siteadminapply;

import jp.co.prideza.common.DateUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ApplyInfoEVO;
import jp.co.prideza.event.base.AutoSendControlEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MailMessageUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.apply.ApplyInfoMVO;
import jp.co.prideza.manager.account.apply.ApplyManager;
import jp.co.prideza.manager.system.autosend.AutoSendMVO;
import jp.co.prideza.manager.system.autosend.AutoSendManager;

/**
 * 権限変更申請─作成イベント Submit クラスです .<BR>
 */

public class SiteAdminApplyCreateSubmitEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

      ApplyInfoEVO editVO = (ApplyInfoEVO)session.getAttribute("EditApplyInfoEVO");
      // With no edit object there is nothing to insert, so a false result is returned and the
      // session objects are left as they are.
      if (editVO == null) {
         SubmitResultEVO failedResultEVO = new SubmitResultEVO();
         failedResultEVO.setResult(false);
         request.setAttribute("SubmitResultEVO", failedResultEVO);
         return msg;
      }

      // Account and timestamp are set at submit time, not in the confirm step, so the stored date
      // is the moment of submission.
      editVO.setApplyAccount(super.getNowLonginID());
      editVO.setWrittenDate(DateUtil.getNowTimestamp());

      SubmitResultEVO submitResultEVO = new SubmitResultEVO();
      try {
         // サーバのDBの申請情報テーブルに操作(追加)をする。
         this.createApply(editVO);
         submitResultEVO.setResult(true);
      } catch( Exception e ) {
         submitResultEVO.setResult(false);
      }

      // Clearing happens in both outcomes, so a repeated submit finds no edit object and takes the
      // null branch above.
      session.removeAttribute("EditApplyInfoEVO");
      session.removeAttribute("ViewApplyInfoEVO");
      session.removeAttribute("ViewPCUserInfoEVO");
      request.setAttribute("SubmitResultEVO", submitResultEVO);

		return msg;
	}


	/**
	 * 申請情報をDBに登録する。
	 */
	private void createApply(ApplyInfoEVO p_applyInfoEVO) throws Exception {
		try {
			//ApplyInfoMVOの生成
			ApplyInfoMVO applyInfoMVO = new ApplyInfoMVO();
			applyInfoMVO.setApplyAccount(p_applyInfoEVO.getApplyAccount());
			applyInfoMVO.setApplyMemo(p_applyInfoEVO.getApplyMemo());
			applyInfoMVO.setWrittenDate(p_applyInfoEVO.getWrittenDate());

			// 登録
			super.makeBridge(ApplyManager.class);
			super.execMethod("insertApplyInfo", applyInfoMVO);

			// 自動発信取得
			super.makeBridge(AutoSendManager.class);
			// Only the first settings row is read, and an empty list skips notification
			// altogether.
			VOList getVOList = super.execMethod("getAutoSendMVO");
			if (!getVOList.isEmpty()) {
				AutoSendMVO autoSendMVO = (AutoSendMVO)getVOList.getObject(0);

				if (autoSendMVO.getSiteadminApplyFlg()) {
					// メールメッセージクラス生成
					MailMessageUtil mailMessageUtil = MailMessageUtil.getInstance("SITEADMIN_APPLY_CREATE", super.getNowLonginID(), super.getNowLonginName());

					// 自動発信コントロール
					AutoSendControlEVO autoSendControlEVO = new AutoSendControlEVO();
					autoSendControlEVO.setIsMailSend(autoSendMVO.getAutoSendMailFlg());
					autoSendControlEVO.setIsNetSend(autoSendMVO.getAutoSendNetSendFlg());
					autoSendControlEVO.setSubject(mailMessageUtil.getSubject());
					autoSendControlEVO.setMessage(mailMessageUtil.getMessage());

					// 自動発信処理
					try {
						// A notification failure is logged and kept here, so on its own it does
						// not make createApply throw.
						super.autoSend(autoSendControlEVO);
					} catch (Exception e) {
						Logger.error(this, "Auto Send Err："+this.getClass().getName(), e);
					}
				}
			}

			super.finish();
		} catch (Exception e) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",this.getClass().getName()), e);
			// The error is rethrown after logging so that execute records a false result.
			throw e;

		}
	}

}
