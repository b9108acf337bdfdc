/*
 * Checks the subject and body posted from the bulk-mail confirmation screen and, if both pass,
 * sends one mail to the To, CC and BCC lists held in the session's TogetherMailInfoEVO. The posted
 * values are written into the session-held MailMessageInfoEVO before checking, so the reinput
 * screen can show them again. Check errors send the request to the reinput event. A send failure
 * is caught and reported through a SubmitResultEVO request attribute, not through an error URL.
 */
package jp.co.prideza.event.common.togethermail;

import jp.co.prideza.common.io.MailUtil;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.MailAddressInfoEVO;
import jp.co.prideza.event.base.MailMessageInfoEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 一括メール送信(送信内容確認時)
 */
public class TogetherMailSubmitEvent extends ForwardEvent {

    /**
     * イベントのエントリーポイント
     * 一括メールの送信を行う
     *
     * @return 終了時画面URL
     */
    public MessageInfo execute(){

        // -----------------------------------
        // パラメータのチェック
        // -----------------------------------
        String strSubject = super.getParameter("subject");
        String strMessage = super.getParameter("message");

        // Needs the TogetherMailInfoEVO placed in the session by an earlier step; if the attribute
        // is absent the cast yields null and the next line throws NullPointerException.
        TogetherMailInfoEVO togetherMailInfoEVO = (TogetherMailInfoEVO)session.getAttribute("TogetherMailInfoEVO");
        MailMessageInfoEVO mailMessageInfoEVO = togetherMailInfoEVO.getMailMessageInfoEVO();

        // 送信で来たパラメータは表示にも使うのでセットしておく
        mailMessageInfoEVO.setSubject(strSubject);
        mailMessageInfoEVO.setMSG(strMessage);

        // 件名が未入力または長すぎる場合はエラー
        if (strSubject.length() == 0) {
            msg.addMessage("MSG_242");
        } else if (!CheckUtil.isByteLength(strSubject, mailMessageInfoEVO.getSubjectMaxLen())) {
            // The byte-length limit is passed as the sub-message value, so the error text can show
            // the allowed size.
            msg.addMessageWithSub("MSG_243", "MSG_208", String.valueOf(mailMessageInfoEVO.getSubjectMaxLen()));
        }

        // メッセージが未入力または長すぎる場合はエラー
        if (strMessage.length() == 0) {
            msg.addMessage("MSG_244");
        } else if (!CheckUtil.isByteLength(strMessage, mailMessageInfoEVO.getMSGMaxLen())) {
            msg.addMessageWithSub("MSG_245", "MSG_208", String.valueOf(mailMessageInfoEVO.getMSGMaxLen()));
        }

        // Any collected message stops the send and forwards through ERR_TO_EVENT to the event
        // named in nextEvent.
        if(!msg.getMessage().isEmpty()){
            msg.setURL("ERR_TO_EVENT");
            request.setAttribute("nextEvent", "COMMON_TOGETHER_MAIL_REINPUT_EVENT");
            return this.msg;

        }

        // -----------------------------------
        // 送信
        // -----------------------------------
        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
        // Exceptions from sendMail are logged and turned into result false with the exception
        // message; the URL in msg is left as it is.
        try {
            MailAddressInfoEVO mailAddressInfoEVO = mailMessageInfoEVO.getMailAddressInfoEVO();
            MailUtil.sendMail(strSubject, strMessage,
                    mailAddressInfoEVO.getToAddressList(),
                    mailAddressInfoEVO.getCCAddressList(),
                    mailAddressInfoEVO.getBCCAddressList() );

            submitResultEVO.setResult(true);
        } catch (Exception ex)    {
            Logger.error(this,ex.toString(),ex);
            submitResultEVO.setResult(false);
            submitResultEVO.setErrMsg(ex.getMessage());
        }

        // Set on both success and failure, so the next screen always finds a result.
        request.setAttribute("SubmitResultEVO", submitResultEVO);

        return this.msg;
    }
}
