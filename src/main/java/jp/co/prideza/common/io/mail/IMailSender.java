package jp.co.prideza.common.io.mail;

import java.io.IOException;
import java.util.List;

import javax.mail.MessagingException;

/**
 * メール配信インターフェース
 *
 */
public interface IMailSender {

    /**
     * メール送信
     *
     * @param p_filePath
     * @param p_subject
     * @param p_toList
     * @param p_ccList
     * @param p_bccList
     * @throws IOException
     * @throws MessagingException
     */
    public void sendMail(String p_filePath, String p_subject, List<String> p_toList, List<String> p_ccList,
            List<String> p_bccList) throws IOException, MessagingException;

    /**
     * メール送信元メールアドレス取得
     *
     * @return
     * @throws IOException
     * @throws MessagingException
     */
    public String getFromMailAddress() throws IOException, MessagingException;

    /**
     * 送信先アドレス取得
     *
     * @return
     * @throws IOException
     * @throws MessagingException
     */
    public String getToAddress() throws IOException, MessagingException;

    /**
     * メール送信者名取得
     *
     * @return
     * @throws IOException
     * @throws MessagingException
     */
    public String getSendFromName() throws IOException, MessagingException;
}
