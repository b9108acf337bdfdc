/*
 * Withdraws the account application named by the "selectID" parameter by calling deleteApplyInfo
 * on ApplyManager. Success or failure is reported through a SubmitResultEVO request attribute.
 * deleteApply logs any error and rethrows it, and execute turns it into a false result instead of
 * an error page.
 */
package jp.co.prideza.event.maintenance.account.siteadminaccept;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.apply.ApplyManager;

/**
 * サイト管理画面のアカウント申請を取り下げるクラス
 */
public class SiteAdminAcceptDeleteSubmitEvent extends ForwardEvent {
	
	/**
	 * コンストラクタ
	 */
	public SiteAdminAcceptDeleteSubmitEvent() {
		super();
	}

    /**
     * 遷移メソッド.
     * <p>アカウント申請を取り下げる処理を行う。</p>
     * @return 遷移先メッセージIDを格納
     */
	@Override
	public MessageInfo execute() {
		String strID = super.getParameter("selectID");
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		
		try {
			deleteApply(strID);
			submitResultEVO.setResult(true);
		} catch (Exception ex) {
			submitResultEVO.setResult(false);
		}
		
		request.setAttribute("SubmitResultEVO", submitResultEVO);
		
		return msg;
	}
	
	/**
	 * アカウント申請を取り下げるメソッド.
	 * @param p_strID 所有者のアカウント
	 * @throws Exception 削除時に例外が発生した場合
	 */
	private void deleteApply(String p_strID) throws Exception {
		try {
			// The ID is wrapped before the bridge is made, so a failure here skips the bridge but
			// is still logged by the catch below.
			SimpleVO simpleVO = super.getSimpleVO(p_strID);
			super.makeBridge(ApplyManager.class);
			super.execMethod("deleteApplyInfo", simpleVO);
			// finish is reached only when deleteApplyInfo returns normally.
			super.finish();
		} catch (Exception ex) {
			Logger.error(
					this, 
					LOGResourceController.getString(
							"COMMON_MSG_01", this.getClass().getName()
						), 
					ex
				);
			throw ex;
		}
	}

}
