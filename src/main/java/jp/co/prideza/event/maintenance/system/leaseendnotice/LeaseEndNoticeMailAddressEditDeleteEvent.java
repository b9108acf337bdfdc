/*
 * Removes each address selected in the otherAddress parameter from the "other" list in session and
 * writes the list back. The typed addAddress value is also stored, so the input field keeps its
 * text.
 */
package jp.co.prideza.event.maintenance.system.leaseendnotice;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.MailAddressInfoEVO;
import jp.co.prideza.event.base.MailMessageInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * リース満了日告知メール送信先編集_入力にて削除を押した際のイベント
 *
 */
public class LeaseEndNoticeMailAddressEditDeleteEvent extends ForwardEvent {
	
	/**
	 * リース満了日告知メール送信先編集_入力にて削除を押した際のイベント処理
	 *
	 */
	@Override
	public MessageInfo execute() {

		//セッションからリース満了日告知メール情報EVOを取得
		MailMessageInfoEVO leaseEndNoticeMailEVO = (MailMessageInfoEVO) session.getAttribute("ViewLeaseEndNoticeMailEVO");
		//リース満了日告知メール情報EVOからメールアドレス情報EVOを取得
		MailAddressInfoEVO mailAddressInfoEVO = leaseEndNoticeMailEVO.getMailAddressInfoEVO();
		//メールアドレス情報EVOから取り内容を取得
		//その他
		ArrayList<String> lstOtherAddress = mailAddressInfoEVO.getOtherAddressList();
		
		//パラメータの取得
		String strAddAddress = super.getParameter("addAddress");
		//選択したアドレスの取得
		String[] straryOtherAddress = super.getParameterValues("otherAddress");
		
		// When nothing is selected, getParameterValues gives null and the loop does not run.
		for(int i = 0; (straryOtherAddress != null) && (i < straryOtherAddress.length); i++) {
			// remove(Object) drops only the first equal entry, and a value not in the list is
			// ignored.
			lstOtherAddress.remove(straryOtherAddress[i]);
		}
		
		//メールアドレス情報EVOをリース満了日告知メール情報EVOへセット
		mailAddressInfoEVO.setInputAddress(strAddAddress);
		mailAddressInfoEVO.setOtherAddressList(lstOtherAddress);
		leaseEndNoticeMailEVO.setMailAddressInfoEVO(mailAddressInfoEVO);
		session.setAttribute("ViewLeaseEndNoticeMailEVO", leaseEndNoticeMailEVO);
		
		return msg;
	}
}
