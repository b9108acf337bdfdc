/*
 * Moves the addresses chosen from the other list of the lease end notice mail into the TO, CC or
 * BCC list picked on the screen. It works on the mail object the edit input event keeps in the
 * session under ViewLeaseEndNoticeMailEVO. The four lists are read from it, changed in place, set
 * back, and the mail object is stored again. The moved addresses also go to the request as a
 * NowMoveListEVO so the next screen can tell which entries just moved.
 */
package jp.co.prideza.event.maintenance.system.leaseendnotice;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.MailAddressInfoEVO;
import jp.co.prideza.event.base.MailMessageInfoEVO;
import jp.co.prideza.event.base.NowMoveListEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * メールアドレス結合クラス
 *
 */

public class LeaseEndNoticeMailAddressEditInEvent extends ForwardEvent {
	/**
	 * 構築する
	 */
	public LeaseEndNoticeMailAddressEditInEvent() {}

	/**
	 * メイン処理
	 *
	 * @return MessageInfo メッセージ情報
	 */
	@Override
	public MessageInfo execute(){
		/* 変数宣言 */
		MailAddressInfoEVO mailAddressInfoEVO;				//メールデータ
		ArrayList<String> lstToAddress;						//to用リスト
		ArrayList<String> lstCcAddress;						//cc用リスト
		ArrayList<String> lstBccAddress;					//bcc用リスト
		ArrayList<String> lstOtherAddress;					//その他メールアドレス
		ArrayList<String> lstMove;							//一時保管用リスト
		String strInsertBox;								//選択するメールBox
		String strAddAddress;								//入力したメールアドレス
		MailMessageInfoEVO leaseEndNoticeMailEVO				//メールの情報
				= null;
		// This is the same session object the edit input and edit out events work on, so earlier
		// moves carry over between requests.
		leaseEndNoticeMailEVO
				= (MailMessageInfoEVO)session.getAttribute("ViewLeaseEndNoticeMailEVO");
		mailAddressInfoEVO =							//MailAddressInfoEVOを取り出す
				leaseEndNoticeMailEVO.getMailAddressInfoEVO();
		lstToAddress =									//TOアドレスリスト取り出す
				mailAddressInfoEVO.getToAddressList();
		lstCcAddress =									//CCアドレスリスト取り出す
				mailAddressInfoEVO.getCCAddressList();
		lstBccAddress =									//BCCアドレスリスト取り出す
				mailAddressInfoEVO.getBCCAddressList();
		lstOtherAddress =								//その他アドレスリスト取り出す
				mailAddressInfoEVO.getOtherAddressList();
		strAddAddress =									//画面からアドレスを取り出す
				super.getParameter("addAddress");
		strInsertBox =									//画面から入れるBoxを取り出す
				super.getParameter("insertBox");
		String straryOtherAddress[] =					//その他アドレス配列取得
				super.getParameterValues("otherAddress");
		lstMove = 										//移動したデータの一時保管用リスト
				new ArrayList<String>();
		// The null check lets the loop run zero times when no other address was selected, and then
		// the lists are written back unchanged.
		for(int i = 0; straryOtherAddress != null && i < straryOtherAddress.length; i++){

			// remove(Object) drops only the first equal entry, so a duplicate address stays in the
			// other list.
			lstOtherAddress.remove(straryOtherAddress[i]);//そのメールリストより該当メールアドレスを削除する
			lstMove.add(straryOtherAddress[i]);			//移動するメールアドレスを一時保管用リストに追加
			if(strInsertBox.equals("toAddress")){

				// Each address goes to index 0, so the selection order is reversed: choosing a
				// then b for an empty TO list leaves it as [b, a].
				lstToAddress.add(0,straryOtherAddress[i]);//アドレスをTOアドレスの先頭に挿入
			}else if(strInsertBox.equals("ccAddress")){

				lstCcAddress.add(0,straryOtherAddress[i]);//アドレスをCCアドレスの先頭に挿入
			}else if(strInsertBox.equals("bccAddress")){

				lstBccAddress.add(0,straryOtherAddress[i]);	//アドレスをBCCアドレスの先頭に挿入
			}else {
				lstOtherAddress.add(0,straryOtherAddress[i]);	//その他の場合、
			}										//本来が一番上なので再追加する
		}
		mailAddressInfoEVO.setInputAddress(strAddAddress);		//入力したメールアドレス
		mailAddressInfoEVO.setToAddressList(lstToAddress);		//TOアドレスリストを設定する
		mailAddressInfoEVO.setCCAddressList(lstCcAddress);		//CCアドレスリストを設定する
		mailAddressInfoEVO.setBCCAddressList(lstBccAddress);	//BCCアドレスリストを設定する
		mailAddressInfoEVO.setOtherAddressList(lstOtherAddress);//その他アドレスリストを設定する
		leaseEndNoticeMailEVO.setMailAddressInfoEVO(mailAddressInfoEVO);
		session.setAttribute("ViewLeaseEndNoticeMailEVO",leaseEndNoticeMailEVO);
		NowMoveListEVO nowMoveListEVO =
					new NowMoveListEVO();
		nowMoveListEVO.setNowMoveList(lstMove);					//一時保存アドレスリストをNowMoveListEVOに設定
		request.setAttribute("NowMoveListEVO",nowMoveListEVO);	//リクエストに保存する
		return msg;
	}
}
