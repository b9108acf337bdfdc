/*
 * Creates the configured mail sender on first request and returns the same instance afterwards.
 * The implementing class name is read from the MAIL_SENDER resource under the MAIL_SEND_INTERFACE
 * key and instantiated by reflection. That class therefore needs an accessible no-argument
 * constructor and must implement IMailSender.
 */
package jp.co.prideza.common.io.mail;

import jp.co.prideza.common.ResourceController;

/**
 * メール送信クラス
 *
 */
public class MailSender {
    /**
     * プロパティファイル名
     *
     */
    private static final String MAILSEND_PROPERTIES = "MAIL_SENDER";

    /**
     * メール送信元定義
     *
     */
    private static final String MAILSENDER_KEY = "MAIL_SEND_INTERFACE";

    /**
     * メール送信元選択
     *
     */
    private static IMailSender IMailSender = null;

    /**
     * メール送信元クラス生成
     *
     * @return メール送信元クラス
     * @throws InstantiationException
     * @throws IllegalAccessException
     * @throws ClassNotFoundException
     */
    public static IMailSender getInstance() throws InstantiationException, IllegalAccessException,
            ClassNotFoundException {
        // Once an instance is cached, the resource is not read again.
        if (IMailSender != null) {
            return IMailSender;
        }
        String mailSender = ResourceController.getString(MAILSEND_PROPERTIES, MAILSENDER_KEY);
        try {
            // If this fails, the cache stays null, so the next call tries again from the start.
            IMailSender = (IMailSender) Class.forName(mailSender).newInstance();
        } catch (InstantiationException e) {
            throw e;
        } catch (IllegalAccessException e) {
            throw e;
        } catch (ClassNotFoundException e) {
            throw e;
        }
        return IMailSender;
    }
}
