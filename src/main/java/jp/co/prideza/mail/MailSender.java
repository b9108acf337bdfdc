/*
 * Implements IMailSender by sending every call to one MailController held in a static field, so
 * all instances share it. The controller is created and loaded from the INI file on first use. If
 * loading throws, the field is reset so a later call tries the load again. Every public method
 * goes through getInstance, so any of them can trigger the load and raise its exceptions.
 */
package jp.co.prideza.mail;

import java.io.IOException;
import java.util.List;

import javax.mail.MessagingException;

import jp.co.prideza.common.io.mail.IMailSender;

public class MailSender implements IMailSender {

	/**
	 * Null until a load succeeds; after that it is shared by all callers.
	 */
	private static MailController mailController = null;
	/**
	 * Returns the cached controller, or builds and loads a new one when none is cached yet.
	 */
	private static MailController getInstance() throws MessagingException, IOException{
		try {
			if (mailController == null) {
				mailController = new MailController();
				mailController.loadMailIni();
			}
		} catch (IOException e) {
			mailController = null;
			throw e;
		} catch (MessagingException e) {
			// Either exception clears the cached controller so the next call reloads.
			mailController = null;
			throw e;
		}
		return mailController;
	}

	public final void sendMail(String p_strSubject, String p_strMessage,
			List<String> p_lstToAddress, List<String> p_lstCcAddress,
			List<String> p_lstBccAddress) throws IOException, MessagingException {
		try {
			// This local variable shadows the static field; it holds the same controller that
			// getInstance returns.
			MailController  mailController = getInstance();
			mailController.execute(p_strSubject, p_strMessage, p_lstToAddress,
					p_lstCcAddress, p_lstBccAddress);
		} catch (IOException e) {
			throw e;
		} catch (MessagingException e) {
			throw e;
		}
	}
	public String getFromMailAddress() throws IOException, MessagingException{
		try{
			MailController  mailController = getInstance();
			return mailController.getFromMailAddress();
		}catch (IOException e) {
			throw e;
		}catch (MessagingException e) {
			throw e;
		}
	}

	public String getToAddress() throws IOException, MessagingException{
		try{
			MailController  mailController = getInstance();
			return mailController.getToAddress();
		}catch (IOException e) {
			throw e;
		}catch (MessagingException e) {
			throw e;
		}
	}
	public String getSendFromName() throws IOException, MessagingException{
		try{
			MailController  mailController = getInstance();
			return mailController.getSendFromName();
		}catch (IOException e) {
			throw e;
		}catch (MessagingException e) {
			throw e;
		}
	}
}
