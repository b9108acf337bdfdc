/*
 * A MimeMessage that also holds an SMTP transport taken from its own session when it is built. The
 * session is exposed as well, so senders can connect and send over that transport.
 */
package jp.co.prideza.mail.initcontroller;

import javax.mail.NoSuchProviderException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeMessage;

import jp.co.prideza.mail.staticvalues.DEFINE_VALUE;

public class ACMimeMessage extends MimeMessage{
	/**
	 * トランスポート
	 */
	private Transport transport;

	
	/**
	 * コンストラクタ
	 * @param session
	 * @throws NoSuchProviderException
	 */
	public ACMimeMessage(Session session) throws NoSuchProviderException{
		super(session);
		try {
			// JavaMail returns this transport unconnected; only the SMTP AUTH setup connects it.
			transport = session.getTransport(DEFINE_VALUE.SMTP.getValue());
		} catch (NoSuchProviderException e) {
			throw e;
		}
	}
	
	/**
	 * Sessionのgetter
	 * @return
	 */
	public Session getSession(){
		return super.session;
	}
	/**
	 * Transportのgetter
	 * @return
	 */
	public Transport getTransport(){
		return transport;
	}
}
