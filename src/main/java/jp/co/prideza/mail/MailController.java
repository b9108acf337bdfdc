/*
 * Loads mail settings from a key=value ini file, builds a preconfigured message from them, and
 * sends mail with it. loadMailIni parses the file into the shared settings map and then builds the
 * message by passing it through the auth-type step and then the encryption step. loadMailIni must
 * run before execute, because only it assigns the message that execute fills in. execute joins the
 * recipient lists, sets the subject, body, recipients and date, and sends. The authtype setting
 * decides which send path is used.
 */
package jp.co.prideza.mail;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Transport;

import jp.co.prideza.common.ResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.mail.initcontroller.ACMimeMessage;
import jp.co.prideza.mail.initcontroller.AuthTypeController;
import jp.co.prideza.mail.initcontroller.EncryptionController;
import jp.co.prideza.mail.staticvalues.AUTH_TYPE_VALUE;
import jp.co.prideza.mail.staticvalues.DEFINE_VALUE;
import jp.co.prideza.mail.staticvalues.KEYS;

/**
 * Mailメール送信クラス.
 *
 */
public class MailController {

	/** メール設定ファイル名 */
	private static final String MAIL_INIT_FILE_NAME = "mailsetting.ini";

	/** メール設定ファイルの中身 */
	private final HashMap<String, String> mapInitFileContents = new HashMap<String, String>();
	
	/** ミメッセージ　*/
	private ACMimeMessage mimeMessage;

	/**
	 * コンストラクタ
	 */
	public MailController() {
	}

	/**
	 * メール設定ファイルをロードする。
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws MessagingException メール使用時の例外
	 */
	public void loadMailIni() throws IOException, MessagingException {
		
		// The settings file is always read from the server's init folder under a fixed name.
		String initFolderPath = StaticObject.serverAbsolutePathCollections.getInitFolderPath() + StaticFinal.PATH_SEPARATOR
				+ MailController.MAIL_INIT_FILE_NAME;
		
		BufferedReader myReader = null;
		try {
			myReader = new BufferedReader(new FileReader(initFolderPath));
			String line;
			while ((line = myReader.readLine()) != null) {
				// Only lines whose first character is ';' count as comments, so an indented ';'
				// line is still parsed if it contains '='.
				if (line.startsWith(";")) {
					continue;
				}
				int nEqual = line.indexOf("=");
				if (nEqual == -1) {
					continue;
				}
				// Both sides are trimmed, so "authtype = 3" gives key "authtype" and value "3". A
				// blank value is stored as null, so the getters treat it the same as a missing
				// key.
				String key = line.substring(0, nEqual).trim();
				String value = line.substring(nEqual + 1, line.length()).trim();
				if(value != null && "".equals(value)){
					value = null;
				}
				// If a key appears more than once, the last occurrence wins. Settings from an
				// earlier load stay unless the file overrides them.
				mapInitFileContents.put(key, value);
			}
			// The message is built only after the whole file has been read, because both build
			// steps need the complete map.
			initACMimeMessage();
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		} catch (MessagingException e) {
			throw e;
		} finally {
			if (myReader != null) {
				try {
					myReader.close();
				} catch (IOException e) {
					// クローズ時の例外は無視する
				}
			}
		}
	}
	
	/**
	 * ACのMimeMessageのクラスを初期化する
	 * @throws MessagingException
	 * @throws UnsupportedEncodingException
	 */
	private void initACMimeMessage() throws UnsupportedEncodingException, MessagingException {
		// Clearing first means a reload builds a fresh message instead of extending the old one.
		mimeMessage = null;
		// The auth step starts from null and returns a message. The encryption step then receives
		// that message together with the same map.
		mimeMessage = new AuthTypeController(mimeMessage,mapInitFileContents).execute();
		mimeMessage = new EncryptionController(mimeMessage,mapInitFileContents).execute();
	}

	/**
	 * メールを送信します。
	 * @param p_strSubject タイトル
	 * @param p_strMessage メッセージ本文
	 * @param p_lstToAddress 宛先アドレス
	 * @param p_lstCcAddress CCアドレス
	 * @param p_lstBccAddress BCCアドレス
	 * @throws MessagingException
	 */
	public void execute(String p_strSubject, String p_strMessage, List<String> p_lstToAddress,
			List<String> p_lstCcAddress, List<String> p_lstBccAddress) throws MessagingException {

		String strToAddress = makeAddressFromList(p_lstToAddress);
		String strCcAddress = makeAddressFromList(p_lstCcAddress);
		String strBccAddress = makeAddressFromList(p_lstBccAddress);
		
		// An empty or missing TO list falls back to the configured "to" address. An empty CC or
		// BCC list becomes an empty string.
		if(strToAddress == null || strToAddress.trim().equals("")){
			strToAddress = mapInitFileContents.get(KEYS.TO_ADDRESS.getValue());
		}

		if(strCcAddress == null || strCcAddress.trim().equals("")){
			strCcAddress = "";
		}

		if(strBccAddress == null || strBccAddress.trim().equals("")){
			strBccAddress = "";
		}

		try{
			// ---- タイトルをセット ----
			mimeMessage.setSubject(p_strSubject, DEFINE_VALUE.CHAR_CODE.getValue());
			// ---- 本文をセット ----
			mimeMessage.setText(p_strMessage + " ", DEFINE_VALUE.CHAR_CODE.getValue());
			// ---- TO:アドレスをセット ----
			mimeMessage.setRecipients(Message.RecipientType.TO, strToAddress);
			// ---- CC:アドレスをセット ----
			mimeMessage.setRecipients(Message.RecipientType.CC, strCcAddress);
			// ---- BCC:アドレスをセット ----
			mimeMessage.setRecipients(Message.RecipientType.BCC, strBccAddress );
			// ---- 送信日付をセット ----
			mimeMessage.setSentDate(new Date());// 送信日付

			// ---- メール送信 ----
			send();
			
			// ログ出力
			StringBuffer sb = new StringBuffer();
			// This is reached only after send returns without throwing, so the log records only
			// sends that succeeded.
			sb.append(ResourceController.getString("MAIL_RESOURCE", "MAIL_COTROLLER_01", new String[]{strToAddress,strCcAddress,strBccAddress}));
			Logger.info(new MailController(),sb.toString());
		} catch(MessagingException e){
			throw e;
		}
	}

	/**
	 * 送信処理を実施する。
	 */
	private void send() throws MessagingException {
		try {
			String authTypeValue = mapInitFileContents.get(KEYS.AUTH_TYPE.getValue());
			// This uses the enum's String equals, so only the value "3" selects the message's own
			// transport. A missing authtype takes the static send path.
			if (AUTH_TYPE_VALUE.SMTP_AUTH.equals(authTypeValue)) {
				// Passing getAllRecipients sends to TO, CC and BCC together.
				mimeMessage.getTransport().sendMessage(mimeMessage, mimeMessage.getAllRecipients());
			} else {
				Transport.send(mimeMessage);
			}
		} catch (MessagingException e) {
			throw e;
		}
	}

	/**
	 * fromアドレスを取得します。
	 * @return fromアドレス
	 */
	public String getFromMailAddress() {
		return mapInitFileContents.get(KEYS.FROM_ADDRESS.getValue());
	}

	/**
	 * 宛先アドレスを取得します。
	 * @return 宛先アドレス
	 */
	public String getToAddress() {
		return mapInitFileContents.get(KEYS.TO_ADDRESS.getValue());
	}

	/**
	 * 送信元名称を取得します。（ex.山田太郎）
	 * @return 送信元名称
	 */
	public String getSendFromName(){
		return mapInitFileContents.get(KEYS.USER.getValue());
	}
	
	/**
	 * アドレスを生成します。（複数アドレスを「,」で繋ぎます。）
	 * @param p_lst インプットするリスト
	 * @return アドレス文字列
	 */
	private static String makeAddressFromList(List<String> p_lst){
		// A null or empty list returns null, which execute treats as blank.
		if(p_lst == null || p_lst.isEmpty()){
		 return null;
		}
		StringBuffer sbAddress = new StringBuffer();
		// For ["a","b","c"], the result is "a,b,c". There is no separator before the first entry.
		for (int i = 0; i < p_lst.size(); i++) {
			if (i == 0) {
				sbAddress.append(p_lst.get(i));
			} else {
				sbAddress.append("," + p_lst.get(i));
			}
		}
		return sbAddress.toString();
	}
}
