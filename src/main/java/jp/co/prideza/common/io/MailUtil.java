/*
 * Static front for sending mail through the MailSender singleton and reading its sender and
 * recipient settings; every method delegates to MailSender.getInstance() and rethrows its
 * exceptions unchanged.
 */
package jp.co.prideza.common.io;

import java.util.List;

import jp.co.prideza.common.io.mail.MailSender;

/**
 * 機能概要：mailUtil
 */
public class MailUtil {

	/**
	 * 機能：发送电子邮件
	 * 　パラメータ：p_strSubject メール件名
	 * 　　　　　　　　　p_strMessage メールの本文
	 * 　　　　　　　　　p_lstToAddress メールToアドレス list string
	 * 　　　　　　　　　p_lstCcAddress メールCcアドレス list string
	 * 　　　　　　　　　p_lstBccAddress メールBccアドレス list string
	 */
	public static void sendMail(final String p_strSubject
												 , final String p_strMessage
												 , final List<String> p_lstToAddress
												 , final List<String> p_lstCcAddress
												 , final List<String> p_lstBccAddress ) throws Exception {

		// Requires at least one To address and throws before contacting MailSender when the list
		// is null or empty; the Cc and Bcc lists are passed on without checks.
		if(p_lstToAddress == null || p_lstToAddress.isEmpty()){
			throw new Exception("Send Mail Param Err!!");
		}

		try{

			MailSender.getInstance().sendMail(p_strSubject
																, p_strMessage
																, p_lstToAddress
																, p_lstCcAddress
																, p_lstBccAddress);
		}
		catch(Exception ex){

			throw ex;
		}
	}

	/**
	 * 機能：发送电子邮件
	 * 　パラメータ：p_strSubject メール件名
	 * 　　　　　　　　　p_strMessage メールの本文
	 */
	public static void sendMail(final String p_strSubject
												 , final String p_strMessage ) throws Exception {

		try{

			// Skips the To-list check of the other overload and hands null for To, Cc and Bcc to
			// MailSender.
			MailSender.getInstance().sendMail(p_strSubject
																, p_strMessage
																, null
																, null
																, null);
		}
		catch(Exception ex){

			throw ex;
		}
	}

	/**
	 * 機能：获取送信方的mail地址
	 * 　パラメータ：no
	 * 　返却：送信方mail地址
	 */
	public static String getFromMailAddress() throws Exception {

		try{

			// Reads the value from the same singleton that sends the mail.
			return MailSender.getInstance().getFromMailAddress();
		}
		catch(Exception ex){

			throw ex;
		}
	}

	/**
	 * 機能：获取收件方地址
	 * 　パラメータ：no
	 * 　返却：收件方地址
	 */
	public static String getToMailAddress() throws Exception {

		try{

			return MailSender.getInstance().getToAddress();
		}
		catch(Exception ex){

			throw ex;
		}
	}

	/**
	 * 機能：获取送信方名
	 * 　パラメータ：no
	 * 　返却：送信方名
	 */
	public static String getSendFromName() throws Exception {

		try{

			return MailSender.getInstance().getSendFromName();
		}
		catch(Exception ex){

			throw ex;
		}
	}


}
