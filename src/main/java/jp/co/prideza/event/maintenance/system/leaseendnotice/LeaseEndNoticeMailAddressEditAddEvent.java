/*
 * Adds one address typed on the lease-end notice recipient edit screen to the "other" list of the
 * MailAddressInfoEVO held in session as ViewLeaseEndNoticeMailEVO. The typed value is saved to
 * session first, so the reinput screen redisplays it after an error. Checks run in order: empty,
 * mail format, byte length against StaticFinal.INPUT_MAIL_MAX_LEN, then duplicates across To, CC,
 * BCC and other. The first failure returns with one message and the reinput event. On success the
 * address joins the other list, the input is cleared and a NowMoveListEVO naming the address goes
 * on the request.
 */
package jp.co.prideza.event.maintenance.system.leaseendnotice;

import java.util.ArrayList;

import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.MailAddressInfoEVO;
import jp.co.prideza.event.base.MailMessageInfoEVO;
import jp.co.prideza.event.base.NowMoveListEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * リース満了日告知メール送信先編集_入力にて追加を押した際のイベント
 *
 */
public class LeaseEndNoticeMailAddressEditAddEvent extends ForwardEvent{
	
	/**
	 * リース満了日告知メール送信先編集_入力にて追加を押した際のイベント処理
	 *
	 */
	@Override
	public MessageInfo execute(){
		
		//セッションからリース満了日告知メール情報EVOを取得
		MailMessageInfoEVO leaseEndNoticeMailEVO = (MailMessageInfoEVO) session.getAttribute("ViewLeaseEndNoticeMailEVO");
		//リース満了日告知メール情報EVOからメールアドレス情報EVOを取得
		MailAddressInfoEVO mailAddressInfoEVO = leaseEndNoticeMailEVO.getMailAddressInfoEVO();
		
		//メールアドレス情報EVOから取り内容を取得
		//To
		ArrayList<String> lstToAddress = mailAddressInfoEVO.getToAddressList();
		//CC
		ArrayList<String> lstCcAddress = mailAddressInfoEVO.getCCAddressList();
		//BCC
		ArrayList<String> lstBccAddress = mailAddressInfoEVO.getBCCAddressList();
		//その他
		ArrayList<String> lstOtherAddress = mailAddressInfoEVO.getOtherAddressList();
		
		//追加アドレスの取得
		String strAddAddress = super.getParameter("addAddress");
		mailAddressInfoEVO.setInputAddress(strAddAddress);
		leaseEndNoticeMailEVO.setMailAddressInfoEVO(mailAddressInfoEVO);
		//セッションの情報を最新にする。
		session.setAttribute("ViewLeaseEndNoticeMailEVO",leaseEndNoticeMailEVO);
		
		//未入力チェック
		//空の場合エラー
		if(strAddAddress.length() == 0) {
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_238");
			request.setAttribute("nextEvent", "LEASE_END_NOTICE_ADDRESS_EDIT_REINPUT_EVENT");
			return msg;
		}
		
		//メールアドレスの形式チェック
		if(!CheckUtil.isMailddress(strAddAddress)){
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_240");
			request.setAttribute("nextEvent", "LEASE_END_NOTICE_ADDRESS_EDIT_REINPUT_EVENT");
			return msg;
		}
		
		//追加チェック
		//メールアドレスが桁数以上の場合エラー
		if(!CheckUtil.isByteLength(strAddAddress, StaticFinal.INPUT_MAIL_MAX_LEN)) {
			msg.setURL("ERR_TO_EVENT");
			// The figure "100" passed to the message is a literal, separate from
			// StaticFinal.INPUT_MAIL_MAX_LEN used in the check.
			msg.addMessageWithSub("MSG_116", "MSG_208", "100");
			request.setAttribute("nextEvent", "LEASE_END_NOTICE_ADDRESS_EDIT_REINPUT_EVENT");
			return msg;
		}
		
		//重複チェック TO,CC,BCC,OTHERに同じアドレスがないことのチェック
		if(lstToAddress.contains(strAddAddress) || lstCcAddress.contains(strAddAddress) || 
				lstBccAddress.contains(strAddAddress) || lstOtherAddress.contains(strAddAddress)) {
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_239");
			request.setAttribute("nextEvent", "LEASE_END_NOTICE_ADDRESS_EDIT_REINPUT_EVENT");
			return msg;
		}
		
		//その他にアドレスの追加
		lstOtherAddress.add(0, strAddAddress);
		// The address went in at index 0, so the newest entry appears first; only after this is
		// the input field cleared.
		mailAddressInfoEVO.setOtherAddressList(lstOtherAddress);
		mailAddressInfoEVO.setInputAddress("");
		//メールアドレス情報EVOをリース満了日告知メール情報EVOへセット
		leaseEndNoticeMailEVO.setMailAddressInfoEVO(mailAddressInfoEVO);
		//リース満了日告知メール情報EVOをセッションにセット
		session.setAttribute("ViewLeaseEndNoticeMailEVO",leaseEndNoticeMailEVO);
		//移動リストを作成
		NowMoveListEVO nowMoveListEVO = new NowMoveListEVO();
		// The move list carries only the address just added.
		ArrayList<String> lstNowMove = new ArrayList<String>();
		lstNowMove.add(strAddAddress);
		nowMoveListEVO.setNowMoveList(lstNowMove);
		
		//移動リストをリクエストにセット
		request.setAttribute("NowMoveListEVO",nowMoveListEVO);
		
		return msg;
	}
}
