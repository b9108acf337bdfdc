/*
 * Copies the subject and message parameters into the MailMessageInfoEVO of the session's
 * TogetherMailInfoEVO and stores that object in the session again. The addresses, map and counts
 * are left untouched, so only the text changes on this reload.
 */
package jp.co.prideza.event.common.togethermail;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.MailMessageInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>タイトル : 件名や本文のみ変更した場合に呼び出す再読込イベント</p>
 * <p>説明 : </p>
 */
public class TogetherMailInputReLoadEvent extends ForwardEvent {

  /**
   * 処理を実行する
   * 
   * @return 次遷移先の情報
   */
  @Override
  public MessageInfo execute() {
    String strSubject = super.getParameter("subject");
    String strMessage = super.getParameter("message");

    TogetherMailInfoEVO togetherMailInfoEVO = (TogetherMailInfoEVO) session
        .getAttribute("TogetherMailInfoEVO");
    MailMessageInfoEVO mailMessageInfoEVO = togetherMailInfoEVO.getMailMessageInfoEVO();
    mailMessageInfoEVO.setSubject(strSubject);
    mailMessageInfoEVO.setMSG(strMessage);
    togetherMailInfoEVO.setMailMessageInfoEVO(mailMessageInfoEVO);
    session.setAttribute("TogetherMailInfoEVO", togetherMailInfoEVO);
    return msg;
  }
}
