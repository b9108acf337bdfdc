/*
 * Builds the outgoing message for one of three auth modes chosen by the map's auth-type value:
 * plain SMTP, POP before SMTP, or SMTP AUTH. Each mode sets the SMTP host property, creates an
 * ACMimeMessage on a session and sets the From address with the configured display name. POP
 * before SMTP first logs in to the POP server and closes the connection. SMTP AUTH connects the
 * message's transport with the configured id and password. If the value matches no mode, execute
 * returns the message passed to the constructor.
 */
package jp.co.prideza.mail.initcontroller;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Properties;

import javax.mail.MessagingException;
import javax.mail.NoSuchProviderException;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;

import jp.co.prideza.mail.staticvalues.AUTH_TYPE_VALUE;
import jp.co.prideza.mail.staticvalues.DEFINE_VALUE;
import jp.co.prideza.mail.staticvalues.KEYS;

public class AuthTypeController {
	private ACMimeMessage mimeMessage;
	/**
	 * The constructor replaces this empty map with the caller's map, so both refer to the same
	 * entries.
	 */
	private HashMap<String,String> mapInitFileContents = new
		HashMap<String, String>();

	public AuthTypeController(ACMimeMessage mimeMessage,
		HashMap<String,String> mapInitFileContents){
		this.mimeMessage = mimeMessage;
		this.mapInitFileContents = mapInitFileContents;
	}

	public ACMimeMessage execute()
		throws MessagingException, UnsupportedEncodingException{

		try {
			// All settings are read up front; any missing key gives null.
			String authTypeValue =
				mapInitFileContents.get(KEYS.AUTH_TYPE.getValue());
			String pop3 =  mapInitFileContents.get(KEYS.POP3.getValue());
			String id =  mapInitFileContents.get(KEYS.ID.getValue());
			String pwd =  mapInitFileContents.get(KEYS.PASSWORD.getValue());
			String fromAddress =
				mapInitFileContents.get(KEYS.FROM_ADDRESS.getValue());
			String fromName =  mapInitFileContents.get(KEYS.USER.getValue());
			String smtp = mapInitFileContents.get(KEYS.SMTP.getValue());
			if(AUTH_TYPE_VALUE.NORMAL.equals(authTypeValue)){
				//ノーマル
				Properties props = System.getProperties();
				props.put(DEFINE_VALUE.MAIL_SMTP_HOST.getValue(), smtp);
				mimeMessage = new ACMimeMessage(Session.getDefaultInstance(props, null));
				// The two-argument InternetAddress encodes the display name, which is where
				// UnsupportedEncodingException can arise.
				mimeMessage.setFrom(new InternetAddress(fromAddress, fromName));
			}else if(AUTH_TYPE_VALUE.POP_BEFORE_SMTP.equals(authTypeValue)){

				// POP BEFORE SMTP
				Properties props = System.getProperties();
				props.put(DEFINE_VALUE.MAIL_SMTP_HOST.getValue(),
					mapInitFileContents.get(KEYS.SMTP.getValue()));
				Session session = Session.getDefaultInstance(props, null);
				// store会話（ここではPOPサーバ接続とID、パス設定）
				Store store = session.getStore(DEFINE_VALUE.POP3.getValue());
				// POPサーバに接続（送信の準備)
				store.connect(pop3, id, pwd);
				// The POP login is used only to unlock the SMTP send; no mail is read before the
				// store is closed.
				store.close();
				// メッセージ生成
				mimeMessage = new ACMimeMessage(session);
				// 送信元アドレスを設定(アドレスと共に存在を表示したい場合、nameを指定)
				mimeMessage.setFrom(new InternetAddress(fromAddress, fromName));
			}else if(AUTH_TYPE_VALUE.SMTP_AUTH.equals(authTypeValue)){

				// SMTP AUTH
				Properties props = new Properties();
				props.put(DEFINE_VALUE.MAIL_SMTP_HOST.getValue(),
					mapInitFileContents.get(KEYS.SMTP.getValue()));
				Session session = Session.getDefaultInstance(props, null);
				// メッセージ生成
				mimeMessage = new ACMimeMessage(session);
				// 送信元アドレスを設定(アドレスと共に存在を表示したい場合、nameを指定)
				mimeMessage.setFrom(new InternetAddress(fromAddress, fromName));
				// SMTP認証情報を設定
				props.put(DEFINE_VALUE.MAIL_SMTP_AUTH.getValue(), DEFINE_VALUE.TRUE.getValue());
				// 送信に使うトランスポートを取得
				Transport transport = mimeMessage.getTransport();
				// 接続を実施
				transport.connect(null, id, pwd);
			}
		   } catch (NoSuchProviderException e) {
			   throw e;
		   } catch (MessagingException e) {
			   throw e;
		   } catch (UnsupportedEncodingException e) {
			   throw e;
		}

		return mimeMessage;
	}
}
