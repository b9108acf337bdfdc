/*
 * Validates and saves the To, CC and BCC lists from the session's ViewLeaseEndNoticeMailEVO. The
 * typed address is saved to session first. To must hold 1 to 100 entries, and CC and BCC at most
 * 100 each; any violation returns MSG_241 with the reinput event. A save failure goes to
 * ERR_TO_TOP with MSG_013 and keeps the session object, while success removes it.
 */
package jp.co.prideza.event.maintenance.system.leaseendnotice;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.MailAddressInfoEVO;
import jp.co.prideza.event.base.MailMessageInfoEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.system.leaseendnotice.LeaseEndNoticeMailMVO;
import jp.co.prideza.manager.system.leaseendnotice.LeaseEndNoticeManager;

/**
 * リース満了日告知メール送信先編集_入力にて登録するを押したイベントクラス
 *
 */
public class LeaseEndNoticeMailAddressEditExecEvent extends ForwardEvent {

	/**
	 * リース満了日告知メール送信先編集_入力にて登録するを押した際のイベント処理
	 *
	 */
	@Override
	public MessageInfo execute() {
		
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
		
		String strAddAddress = super.getParameter("addAddress");
		mailAddressInfoEVO.setInputAddress(strAddAddress);
		leaseEndNoticeMailEVO.setMailAddressInfoEVO(mailAddressInfoEVO);
		//セッションの情報を最新にする。
		session.setAttribute("ViewLeaseEndNoticeMailEVO",leaseEndNoticeMailEVO);
		
		//Toが1以上100以下のチェック
		if (lstToAddress.isEmpty()) {
			//空の場合エラー
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_241");
			request.setAttribute("nextEvent", "LEASE_END_NOTICE_ADDRESS_EDIT_REINPUT_EVENT");
			return msg;
		} else {
			// For example, 100 To addresses pass and 101 fail, with the same message as an empty
			// list.
			if (lstToAddress.size() > 100) {
				// 100を超える場合エラー
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_241");
				request.setAttribute("nextEvent", "LEASE_END_NOTICE_ADDRESS_EDIT_REINPUT_EVENT");
				return msg;
			}
		}
		//Ccが100以下のチェック
		if (lstCcAddress.size() > 100) {
			// 100を超える場合エラー
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_241");
			request.setAttribute("nextEvent", "LEASE_END_NOTICE_ADDRESS_EDIT_REINPUT_EVENT");
			return msg;
		}
		//Bccが100以下のチェック
		if (lstBccAddress.size() > 100) {
			// 100を超える場合エラー
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_241");
			request.setAttribute("nextEvent", "LEASE_END_NOTICE_ADDRESS_EDIT_REINPUT_EVENT");
			return msg;
		}
		
		//リース満了日告知メール送信先を更新します。
		try {
			// The session object is removed only after this call returns normally.
			this.updateLeaseEndNoticeMailAddress(leaseEndNoticeMailEVO);
		} catch (Exception e) {
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}
		
		//登録が完了した場合に下記の通りセッション情報を破棄します。
		session.removeAttribute("ViewLeaseEndNoticeMailEVO");
		return msg;
	}
	
	/**
	 * リース満了日告知メール送信先編集のデータを更新します。
	 * @param p_leaseEndNoticeMailEVO リース満了告知メールEVO
	 */
	private void updateLeaseEndNoticeMailAddress(MailMessageInfoEVO p_leaseEndNoticeMailEVO) throws Exception {
		//リース満了告知メール情報をリース満了告知メールＭＶＯに格納します。
		LeaseEndNoticeMailMVO leaseEndNoticeMailMVO = new LeaseEndNoticeMailMVO();
		//リース満了告知メールEVOのメールアドレス情報からメールアドレス情報EVOを取得
		MailAddressInfoEVO mailAddressInfoEVO = p_leaseEndNoticeMailEVO.getMailAddressInfoEVO();
		//メールアドレス情報EVOの取得内容をリース満了告知メール情報MVOにセット
		leaseEndNoticeMailMVO.setToAddress(mailAddressInfoEVO.getToAddressList());
		// Only To, CC and BCC reach the manager; the other list is not saved.
		leaseEndNoticeMailMVO.setCcAddress(mailAddressInfoEVO.getCCAddressList());
		leaseEndNoticeMailMVO.setBccAddress(mailAddressInfoEVO.getBCCAddressList());

		//Managerを呼び出し、メール送信先を更新します。
		SubmitResultEVO	submitResultEVO = new SubmitResultEVO();
		// SubmitResultEVO goes on the request in the finally block, so the request always gets it,
		// with true only when finish returned.
		try {
			super.makeBridge(LeaseEndNoticeManager.class);
			super.execMethod("updateLeaseEndNoticeMailInfo",leaseEndNoticeMailMVO);
			super.finish();
			//正常終了
			submitResultEVO.setResult(true);
		} catch (QueryRunnerException ex) {
			//異常終了
			submitResultEVO.setErrMsg(ex.getMessage());
			// A QueryRunnerException also copies its message into errMsg, while an
			// ORMappingException only sets false and is wrapped.
			submitResultEVO.setResult(false);
			throw ex;
		} catch (ORMappingException e) {
			submitResultEVO.setResult(false);
			throw new QueryRunnerException(e);
		} finally {
			request.setAttribute("SubmitResultEVO", submitResultEVO);
		}	
	}
}
