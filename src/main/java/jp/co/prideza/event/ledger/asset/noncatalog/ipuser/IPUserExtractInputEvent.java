/*
 * Runs the superclass's shared extract-condition handling on the IP view info from the session,
 * and sends the user to ERR_TO_CLOSE with MSG_013 if it throws.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.ipuser;

import jp.co.prideza.event.ledger.asset.SuperExtractInputEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * IPユーザの抽出条件検索を行う
 *
 */
public class IPUserExtractInputEvent extends SuperExtractInputEvent {

	/**
	 * IPユーザの抽出条件検索処理
	 */
	@Override
	public MessageInfo execute(){

		IPUserViewInfoEVO ipUserViewInfoEVO = (IPUserViewInfoEVO)session.getAttribute("IPUserViewInfoEVO");

		try{

			super.commonAction(ipUserViewInfoEVO);

		}catch(Exception ex){

			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;

		}

		return msg;

	}

}
