/*
 * execute returns the message that was passed to the constructor, unchanged.
 */
package jp.co.prideza.mail.initcontroller;

import java.util.HashMap;

public class EncryptionController {
	private ACMimeMessage mimeMessage;
	
	public EncryptionController(ACMimeMessage mimeMessage, HashMap<String, String> mapInitFileContents){
		this.mimeMessage = mimeMessage;
	}
	
	public ACMimeMessage execute(){
		return mimeMessage;
	}
}
