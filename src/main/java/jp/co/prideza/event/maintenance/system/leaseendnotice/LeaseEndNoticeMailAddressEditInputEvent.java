/*
 * Loads the lease end notice mail settings through LeaseEndNoticeManager and builds the screen
 * objects the mail address edit events work on. The stored TO, CC and BCC lists are set into a new
 * MailAddressInfoEVO inside a new MailMessageInfoEVO. That object is kept in the session under
 * ViewLeaseEndNoticeMailEVO, next to an empty NowMoveListEVO.
 */
package jp.co.prideza.event.maintenance.system.leaseendnotice;

import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.MailAddressInfoEVO;
import jp.co.prideza.event.base.MailMessageInfoEVO;
import jp.co.prideza.event.base.NowMoveListEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.system.leaseendnotice.LeaseEndNoticeMailMVO;
import jp.co.prideza.manager.system.leaseendnotice.LeaseEndNoticeManager;

/**
 * Edit（メールアドレス編集）クラス
 *
 */
public class LeaseEndNoticeMailAddressEditInputEvent extends ForwardEvent {
	/**
	 * 構築する
	 */
	public LeaseEndNoticeMailAddressEditInputEvent(){
	}

	/**
	 * メイン処理
	 *
	 * @return MessageInfo メッセージ情報
	 */
	@Override
	public MessageInfo execute() {
		/* 変数宣言 */

		MailMessageInfoEVO leaseEndNoticeMailEVO = null;	//送信するメール情報

		try {
			leaseEndNoticeMailEVO =
					getLeaseEndNoticeMailInfo();		// 契約満了通知メールを取得

		} catch (Exception ex) {
			// Any failure while loading, including a wrapped mapping error, sends the user to the
			// top error page with MSG_013 and leaves the session untouched.
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}
		// リスト専用EVOインスタンス生成
		session.setAttribute("NowMoveListEVO",
				new NowMoveListEVO());

		//画面用EVOをsessionスコープに保持
		session.setAttribute("ViewLeaseEndNoticeMailEVO", leaseEndNoticeMailEVO);

		return msg;
	}

	/**
	 * 契約満了通知メールの取得
	 * @throws Exception
	 * @return 契約満了通知メール情報
	 */
	private MailMessageInfoEVO getLeaseEndNoticeMailInfo() throws Exception {

		try{

			// Managerクラス呼び出し
			super.makeBridge(LeaseEndNoticeManager.class);

			// VOListの取得
			VOList getVOList = super.execMethod("getLeaseEndNoticeMailInfo");

			// 契約満了通知メール情報MVO
			LeaseEndNoticeMailMVO leaseEndNoticeMailMVO = (LeaseEndNoticeMailMVO)getVOList.getObject(0);

			// 契約満了通知メールEVO
			MailMessageInfoEVO leaseEndNoticeMailEVO = new MailMessageInfoEVO();

			// 宛先EVO
			MailAddressInfoEVO mailAddressInfoEVO = new MailAddressInfoEVO();
			// 宛先EVOのToにMVOのToを設定
			mailAddressInfoEVO.setToAddressList(leaseEndNoticeMailMVO.getToAddress());
			// 宛先EVOのCcにMVOのCcを設定
			mailAddressInfoEVO.setCCAddressList(leaseEndNoticeMailMVO.getCcAddress());
			// 宛先EVOのBccにMVOのBccを設定
			mailAddressInfoEVO.setBCCAddressList(leaseEndNoticeMailMVO.getBccAddress());

			// 契約満了通知メールEVOの宛先情報を設定
			leaseEndNoticeMailEVO.setMailAddressInfoEVO(mailAddressInfoEVO);

			return leaseEndNoticeMailEVO;

		} catch (QueryRunnerException ex) {

			throw ex;

		} catch (ORMappingException e) {

			// Mapping errors are wrapped so callers see only QueryRunnerException.
			throw new QueryRunnerException(e);
		}

	}
}
