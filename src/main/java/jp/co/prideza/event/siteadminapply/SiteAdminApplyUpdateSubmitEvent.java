/*
 * Writes the edited application back to the database and reports the outcome in a SubmitResultEVO
 * request attribute. updateApply copies account, memo and written date from the session's edit
 * object into an ApplyInfoMVO and calls updateApplyInfo through ApplyManager. When the first
 * auto-send settings row has its site-admin flag set, it also sends an update notice. The edit and
 * view session objects are removed in both outcomes.
 */
package jp.co.prideza.event.siteadminapply;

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
 * 権限変更申請─更新のイベントクラスです。
 */
public class SiteAdminApplyUpdateSubmitEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {
      ApplyInfoEVO editVO = (ApplyInfoEVO)session.getAttribute("EditApplyInfoEVO");

      SubmitResultEVO submitResultEVO = new SubmitResultEVO();
      try {
         // サーバのDBの申請情報テーブルに操作(更新)をする。
         this.updateApply(editVO);
         submitResultEVO.setResult(true);
      } catch( Exception e ) {
         submitResultEVO.setResult(false);
      }

      // Clearing happens in both outcomes, so a repeated submit has no edit object and also gets a
      // false result.
      session.removeAttribute("EditApplyInfoEVO");
      session.removeAttribute("ViewApplyInfoEVO");
      session.removeAttribute("ViewPCUserInfoEVO");
      request.setAttribute("SubmitResultEVO", submitResultEVO);

		return msg;
	}

   /**
    * 申請を更新する
    */
   private void updateApply(ApplyInfoEVO p_applyInfoEVO) throws Exception {
      try {
         //ApplyInfoMVOの生成
         ApplyInfoMVO applyInfoMVO = new ApplyInfoMVO();
         applyInfoMVO.setApplyAccount(p_applyInfoEVO.getApplyAccount());
         applyInfoMVO.setApplyMemo(p_applyInfoEVO.getApplyMemo());
         // No new timestamp is set here: the written date is whatever the edit object holds. The
         // create submit, by contrast, stamps the current time.
         applyInfoMVO.setWrittenDate(p_applyInfoEVO.getWrittenDate());

         super.makeBridge(ApplyManager.class);
         super.execMethod("updateApplyInfo", applyInfoMVO);

         // 自動発信取得
         super.makeBridge(AutoSendManager.class);
         VOList getVOList = super.execMethod("getAutoSendMVO");
         // Only the first settings row is read, and an empty list skips the notice.
         if (!getVOList.isEmpty()) {
            AutoSendMVO autoSendMVO = (AutoSendMVO)getVOList.getObject(0);

            if (autoSendMVO.getSiteadminApplyFlg()) {
               // メールメッセージクラス生成
               MailMessageUtil mailMessageUtil = MailMessageUtil.getInstance("SITEADMIN_APPLY_UPDATE", super.getNowLonginID(), super.getNowLonginName());

               // 自動発信コントロール
               AutoSendControlEVO autoSendControlEVO = new AutoSendControlEVO();
               autoSendControlEVO.setIsMailSend(autoSendMVO.getAutoSendMailFlg());
               autoSendControlEVO.setIsNetSend(autoSendMVO.getAutoSendNetSendFlg());
               autoSendControlEVO.setSubject(mailMessageUtil.getSubject());
               autoSendControlEVO.setMessage(mailMessageUtil.getMessage());

               // 自動発信処理
               try {
                  // A notification failure is logged but not rethrown, so it does not by itself
                  // turn the update into a failure.
                  super.autoSend(autoSendControlEVO);
               } catch (Exception e) {
                  Logger.error(this, "Auto Send Err："+this.getClass().getName(), e);
               }
            }
         }

         super.finish();
      } catch (Exception e) {
         Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",this.getClass().getName()), e);
         // The error is rethrown so that execute records a false result.
         throw e;
      }
   }
}
