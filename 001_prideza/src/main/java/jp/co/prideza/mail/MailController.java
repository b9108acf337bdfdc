/*
 * Reads key=value mail settings from an INI file in the configured init folder into a map, builds
 * one session-bound message from them, and sends mail with that message. loadMailIni must run
 * before execute, because execute fills in and sends the message that initACMimeMessage builds.
 * The map and the message are instance state, so each send overwrites the subject, body,
 * recipients and date on the same message object. Address lists are joined with commas, and an
 * empty To list falls back to the INI's To address. SMTP AUTH sends over the message's already
 * connected transport; other auth types go through Transport.send.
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

public class MailController {

	/**
	 * Appended to the init folder path after a path separator to locate the settings file.
	 */
	private static final String MAIL_INIT_FILE_NAME = "mailsetting.ini";

	/**
	 * Maps trimmed keys to trimmed values; a blank value is stored as null, and a later duplicate
	 * key replaces the earlier entry.
	 */
	private final HashMap<String, String> mapInitFileContents =
		new HashMap<String, String>();

	/**
	 * Null until loadMailIni succeeds, then reused by every execute call.
	 */
	private ACMimeMessage mimeMessage;

	/**
	 * メール設定ファイルをStaticObjectから取得したパスと
	 * 上記定数から組み立て、Mapにその内容を取り込む
	 * @throws MessagingException
	 * @throws IOException
	 */
	public void loadMailIni() throws IOException, MessagingException{
		String initFolderPath =	StaticObject.serverAbsolutePathCollections
			.getInitFolderPath() + StaticFinal.PATH_SEPARATOR
				+ MAIL_INIT_FILE_NAME;
		BufferedReader myReader = null;
		try{
			myReader = new BufferedReader(new FileReader(initFolderPath));
			String line;
			while ((line = myReader.readLine()) != null) {
				// Only a semicolon in the first column marks a comment, because the test runs on
				// the untrimmed line.
				if (line.startsWith(";")){
					continue;
				}
				// Splits at the first "=", so "a=b=c" gives key "a" and value "b=c"; lines without
				// "=" are skipped.
				int nEqual = line.indexOf("=");
				if (nEqual == -1) {
					continue;
				}
				String key =
					line.substring(0, nEqual).trim();
				String value =
					line.substring(nEqual + 1, line.length()).trim();
				// Turns "key=" into a null value, so lookups treat it like an absent key.
				if (value != null && "".equals(value)){
					value = null;
				}
				mapInitFileContents.put(key, value);
			}
			// 取り込んだINIファイルのデータを使い、ACMimeMessageを生成
			initACMimeMessage();
		}
		catch(FileNotFoundException e){
			throw e;
		}
		catch (IOException e) {
			throw e;
		}
		catch(MessagingException e){
			throw e;
		}
		finally{
			// A failed close is swallowed so that it cannot replace an exception already thrown
			// from the try block.
			if (myReader != null){
				try{
					myReader.close();
				}
				catch (IOException e) {
					// クローズ失敗は無視する
				}
			}
		}
	}

	/**
	 * ACMimeMessageのインスタンスを生成する
	 * @throws UnsupportedEncodingException
	 * @throws MessagingException
	 */
	private void initACMimeMessage()
		throws UnsupportedEncodingException, MessagingException{
		// Each controller receives the current message and returns the one to keep; the auth step
		// builds a fresh message from the map.
		mimeMessage = null;
		mimeMessage = new
			AuthTypeController(mimeMessage, mapInitFileContents).execute();
		mimeMessage = new
			EncryptionController(mimeMessage, mapInitFileContents).execute();
	}

	/**
	 * メール送信メインメソッド。それぞれの引数は必須(null or 空文字)の可能性があるので注意。
	 * @param p_strSubject
	 * @param p_strMessage
	 * @param p_lstToAddress
	 * @param p_lstCcAddress
	 * @param p_lstBccAddress
	 * @throws MessagingException
	 */
	public void execute(String p_strSubject , String p_strMessage ,
		List<String> p_lstToAddress , List<String> p_lstCcAddress ,
		List<String> p_lstBccAddress) throws MessagingException{

		// Each call yields null for a null or empty list, which the checks below treat as "no
		// addresses".
		String strToAddress    =  makeAddressFromList(p_lstToAddress);
		String strCcAddress    =  makeAddressFromList(p_lstCcAddress);
		String strBccAddress  =  makeAddressFromList(p_lstBccAddress);
		// A missing To list uses the INI To address instead; CC and BCC fall back to an empty
		// string.
		if(strToAddress  == null || strToAddress.trim().equals("")){
			strToAddress  = mapInitFileContents.get(KEYS.TO_ADDRESS.getValue());
		}
		if(strCcAddress  == null || strCcAddress.trim().equals("")){
			strCcAddress  = "";
		}
		if(strBccAddress == null || strBccAddress.trim().equals("")){
			strBccAddress = "";
		}

		try{
			mimeMessage.setSubject(p_strSubject, DEFINE_VALUE.CHAR_CODE.getValue());
			// 本文の最後に1スペースを入れる
			mimeMessage.setText(p_strMessage + " " , DEFINE_VALUE.CHAR_CODE.getValue());
			// The string is parsed as a comma-separated list, for example "a@x,b@y" gives two To
			// recipients.
			mimeMessage.setRecipients(
					Message.RecipientType.TO, strToAddress);
			mimeMessage.setRecipients(
					Message.RecipientType.CC, strCcAddress);
			mimeMessage.setRecipients(
					Message.RecipientType.BCC, strBccAddress);
			// The sent date is stamped on every call because the message object is reused.
			mimeMessage.setSentDate(new Date());
			// メール送信
			send();

			// 送信完了したときの処理
			StringBuffer sb = new StringBuffer();
			// Built only after send returns normally, so a failed send is never logged as done.
			sb.append(
					ResourceController.getString("MAIL_RESOURCE", "MAIL_COTROLLER_01", new String[]{strToAddress, strCcAddress, strBccAddress})
			);
			Logger.info(new MailController(), sb.toString());
		}
		catch (MessagingException e) {
			throw e;
		}
	}

	/**
	 * メール送信（内部メソッド）
	 * @throws MessagingException
	 */
	private void send() throws MessagingException {
		try {
			// Reads the same auth-type value that AuthTypeController used to choose how the
			// message and transport were set up.
			String authTypeValue = mapInitFileContents.get(KEYS.AUTH_TYPE.getValue());
			//SMTP_AUTHなら、特殊な取得方法
			if(AUTH_TYPE_VALUE.SMTP_AUTH.equals(authTypeValue)){
				// sendMessage needs a connected transport, which the SMTP AUTH setup already
				// opened; Transport.send opens its own connection from the session settings.
				mimeMessage.getTransport().sendMessage(mimeMessage, mimeMessage.getAllRecipients());
			}else{
				Transport.send(mimeMessage);
			}
		} catch (MessagingException e) {
			throw e;
		}
	}

	/**
	 * These getters return raw map values and give null when a key is absent or blank.
	 */
	public String getFromMailAddress(){
		return mapInitFileContents.get(KEYS.FROM_ADDRESS.getValue());
	}

	public String getToAddress(){
		return mapInitFileContents.get(KEYS.TO_ADDRESS.getValue());
	}

	public String getSendFromName(){
		return mapInitFileContents.get(KEYS.USER.getValue());
	}
	/**
	 * リストからアドレスを生成
	 * @param p_lst
	 * @return
	 */
	private static String makeAddressFromList(List<String> p_lst){
		if(p_lst == null || p_lst.isEmpty()){
			return null;
		}
		StringBuffer sbAddress = new StringBuffer();
		// Elements are appended as they are, with no trimming; for example ["a@x","b@y","c@z"]
		// gives "a@x,b@y,c@z".
		for(int i = 0; i < p_lst.size(); i++){
			if(i == 0){
				sbAddress.append(p_lst.get(i));
			}else{
				sbAddress.append("," + p_lst.get(i));
			}
		}
		return sbAddress.toString();
	}
}
