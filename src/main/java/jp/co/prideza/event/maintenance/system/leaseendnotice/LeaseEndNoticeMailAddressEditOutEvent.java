/*
 * Does the reverse of the move-in event: addresses selected in the TO, CC and BCC lists of the
 * session mail object are taken out of those lists and put at the front of the other list. The
 * lists are changed in place, set back on the MailAddressInfoEVO, and the mail object is stored
 * again under ViewLeaseEndNoticeMailEVO. The moved addresses also go to the request as a
 * NowMoveListEVO for the next screen. The address typed in addAddress is kept so the input field
 * survives the round trip.
 */
package jp.co.prideza.event.maintenance.system.leaseendnotice;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.MailAddressInfoEVO;
import jp.co.prideza.event.base.MailMessageInfoEVO;
import jp.co.prideza.event.base.NowMoveListEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 契約満了通知メールアドレスから取り出すクラス
 *
 *
 */
public class LeaseEndNoticeMailAddressEditOutEvent extends ForwardEvent {
	/**
	 * 構築する
	 */
	public LeaseEndNoticeMailAddressEditOutEvent(){}

	/**
	 * メイン処理
	 *
	 * @return MessageInfo メッセージ情報
	 */
	@Override
	public MessageInfo execute(){
		/* 変数宣言 */
		MailAddressInfoEVO mailAddressInfoEVO;	//メールアドレスデータ
		ArrayList<String> lstToAddress;			//TOアドレスリスト
		ArrayList<String> lstCcAddress;			//CCアドレスリスト
		ArrayList<String> lstBccAddress;		//BCCアドレスリスト
		ArrayList<String> lstOtherAddress;		//その他アドレスリスト
		ArrayList<String> lstDel;				//移動アドレス情報
		String strAddAddress;					//入力したメール
		MailMessageInfoEVO leaseEndNoticeMailEVO	//メール情報
				= null;
		leaseEndNoticeMailEVO						//MailMessageInfoEVOをセッションより取り出す
				= (MailMessageInfoEVO)session.getAttribute("ViewLeaseEndNoticeMailEVO");
		mailAddressInfoEVO = 					//MailAddressInfoEVOを取り出す
				leaseEndNoticeMailEVO.getMailAddressInfoEVO();
		lstToAddress =							//TOアドレスListを取り出す
				mailAddressInfoEVO.getToAddressList();
		lstCcAddress =							//CCアドレスListを取り出す
				mailAddressInfoEVO.getCCAddressList();
		lstBccAddress =							//BCCアドレスListを取り出す
				mailAddressInfoEVO.getBCCAddressList();
		lstOtherAddress =						//その他アドレスListを取り出す
				mailAddressInfoEVO.getOtherAddressList();
		strAddAddress =							//画面から入力したメールを取り出す
				super.getParameter("addAddress");
		String straryToaddress[] =				//画面から選択したメールを配列で取り出す
				super.getParameterValues("toAddress");
		String straryCcAddress[] =				//画面から選択したメールを配列で取り出す
				super.getParameterValues("ccAddress");
		String straryBccAddress[] =				//画面から選択したメールを配列で取り出す
				super.getParameterValues("bccAddress");
		lstDel = new ArrayList<String>();		//移動するデータを一時保管するリストを作成する
		// Each loop runs zero times when its parameter is missing, so only lists with a selection
		// change.
		for(int i = 0; straryToaddress != null && i < straryToaddress.length; i++){

			// remove(Object) takes out only the first equal entry.
			lstToAddress.remove(straryToaddress[i]);//TOアドレスListから該当アドレスを削除する
			lstDel.add(straryToaddress[i]);			//移動するアドレスを一時保管用Listに追加する

		}
		for(int i = 0; straryCcAddress != null && i < straryCcAddress.length; i++){

			lstCcAddress.remove(straryCcAddress[i]);//CCアドレスListから該当アドレスを削除する
			lstDel.add(straryCcAddress[i]);			//移動するアドレスを一時保管用Listに追加する

		}
		for(int i = 0; straryBccAddress != null && i < straryBccAddress.length; i++){

			lstBccAddress.remove(straryBccAddress[i]);//BCCアドレスListから該当アドレスを削除する
			lstDel.add(straryBccAddress[i]);		//移動するアドレスを一時保管用Listに追加する

		}
		// addAll at index 0 keeps the collected order, TO entries first, then CC, then BCC: moving
		// x from TO and y from CC when the other list is [z] gives [x, y, z].
		lstOtherAddress.addAll(0,lstDel);			//一時保管用Listを一番前へ追加する
		mailAddressInfoEVO.setInputAddress(strAddAddress);	//入力したメールアドレスを設定する
		mailAddressInfoEVO.setToAddressList(lstToAddress);	//TOアドレスリストを設定する
		mailAddressInfoEVO.setCCAddressList(lstCcAddress);	//CCアドレスリストを設定する
		mailAddressInfoEVO.setBCCAddressList(lstBccAddress);//BCCアドレスリストを設定する
		mailAddressInfoEVO.setOtherAddressList(lstOtherAddress);//その他アドレスリストを設定する
		leaseEndNoticeMailEVO.setMailAddressInfoEVO(mailAddressInfoEVO);//LeaseEndNoticeMailEVOを再作成
		session.setAttribute("ViewLeaseEndNoticeMailEVO",leaseEndNoticeMailEVO);
		NowMoveListEVO nowMoveListEVO =
				new NowMoveListEVO();
		nowMoveListEVO.setNowMoveList(lstDel);			//NowMoveListEVOに一時保管用Listを設定
		request.setAttribute("NowMoveListEVO",nowMoveListEVO);	//リクエストに保存
		return msg;
	}
}
