/*
 * Deletes the logged-in user's application and reports the outcome in a SubmitResultEVO request
 * attribute. deleteApply builds a SimpleVO from the login ID and calls deleteApplyInfo through
 * ApplyManager. It then reads the auto-send settings and sends a delete notice when the first
 * row's site-admin flag is set. Unlike the create and update submits, it reads no session object.
 * The edit and view objects are cleared afterwards in either outcome.
 */
package jp.co.prideza.event.siteadminapply;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.AutoSendControlEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MailMessageUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.apply.ApplyManager;
import jp.co.prideza.manager.system.autosend.AutoSendMVO;
import jp.co.prideza.manager.system.autosend.AutoSendManager;

/**
 * 権限変更申請─削除イベント Submit クラスです。<BR>
 */

public class SiteAdminApplyDeleteSubmitEvent extends ForwardEvent {

   @Override
	public MessageInfo execute() {

      SubmitResultEVO submitResultEVO = new SubmitResultEVO();
      try {
         // サーバのDBの申請情報テーブルに操作(削除)をする。
         this.deleteApply();
         submitResultEVO.setResult(true);
      } catch( Exception e ) {
         // deleteApply has already logged the error, so it only becomes a false result here.
         submitResultEVO.setResult(false);
      }

      session.removeAttribute("EditApplyInfoEVO");
      session.removeAttribute("ViewApplyInfoEVO");
      session.removeAttribute("ViewPCUserInfoEVO");
      request.setAttribute("SubmitResultEVO", submitResultEVO);

      return msg;
   }

   private void deleteApply() throws Exception {
      try {
         // The delete key is the current login ID, not a request parameter.
         SimpleVO simpleVO = super.getSimpleVO(super.getNowLonginID());

         // 削除
         super.makeBridge(ApplyManager.class);
         super.execMethod("deleteApplyInfo", simpleVO);

         // 自動発信取得
         super.makeBridge(AutoSendManager.class);
         VOList getVOList = super.execMethod("getAutoSendMVO");
         // Only the first auto-send settings row is used, and an empty list skips the notice.
         if (!getVOList.isEmpty()) {
            AutoSendMVO autoSendMVO = (AutoSendMVO)getVOList.getObject(0);

            if (autoSendMVO.getSiteadminApplyFlg()) {
               // メールメッセージクラス生成
               MailMessageUtil mailMessageUtil = MailMessageUtil.getInstance("SITEADMIN_APPLY_DELETE", super.getNowLonginID(), super.getNowLonginName());

               // 自動発信コントロール
               AutoSendControlEVO autoSendControlEVO = new AutoSendControlEVO();
               autoSendControlEVO.setIsMailSend(autoSendMVO.getAutoSendMailFlg());
               autoSendControlEVO.setIsNetSend(autoSendMVO.getAutoSendNetSendFlg());
               autoSendControlEVO.setSubject(mailMessageUtil.getSubject());
               autoSendControlEVO.setMessage(mailMessageUtil.getMessage());

               // 自動発信処理
               try {
                  // A notification failure is only logged, so the delete is still reported as a
                  // success if the later steps pass.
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
