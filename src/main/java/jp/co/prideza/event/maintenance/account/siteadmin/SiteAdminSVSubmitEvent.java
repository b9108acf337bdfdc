/*
 * Writes a new supervisor for the site group held in session under "EditSiteGroupInfoEVO", taking
 * the account from the "superVisior" parameter, or an empty ID when "nonSuperVisior" is present.
 * The write is skipped when either the current or the chosen supervisor appears in the logged-in
 * user list. The outcome is passed to the view as an AccountSubmitResultEVO request attribute. The
 * edit object is removed from session whichever branch runs.
 */
package jp.co.prideza.event.maintenance.account.siteadmin;

import java.util.ArrayList;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.maintenance.account.AccountSubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;

/**
 * サイト管理画面のスーパーバイザーを確定するクラス.
 */
public class SiteAdminSVSubmitEvent extends ForwardEvent {
	
	/**
	 * コンストラクタ
	 */
	public SiteAdminSVSubmitEvent() {
		super();
	}
	
    /**
     * 遷移メソッド.
     * <p>スーパーバイザーを確定する処理を行う。</p>
     * @return 遷移先メッセージIDを格納
     */
	@Override
	public MessageInfo execute() {
		String strSelectSVID = getParameter("superVisior");
		String strNonSV = getParameter("nonSuperVisior");
		// The presence of "nonSuperVisior", whatever its value, overrides any selection and clears
		// the supervisor to an empty ID.
		if (strNonSV != null) {
			strSelectSVID = "";
		}
		
		SiteGroupInfoEVO editVO = 
			(SiteGroupInfoEVO)session.getAttribute("EditSiteGroupInfoEVO");
		
		String strNowSVID = editVO.getSuperVisor();
		
		ArrayList lstNowLogin = super.getNowLoginUserList(session);
		
		AccountSubmitResultEVO accountSubmitResultEVO = 
			new AccountSubmitResultEVO();
		
		accountSubmitResultEVO.setIsMyAccount(false);
		
		// Either login blocks the change. For example, if the current supervisor "a" is logged in
		// and the new one "b" is not, isNowLogin is true and nothing is written.
		if (lstNowLogin.contains(strNowSVID) ||
				lstNowLogin.contains(strSelectSVID)) {
			accountSubmitResultEVO.setIsNowLogin(true);
		} else {
			accountSubmitResultEVO.setIsNowLogin(false);
			
			DoubleKeyMap<String, String> dkm = 
				new DoubleKeyMap<String, String>();
			// There is one entry, keyed by site group ID with the new supervisor account as its
			// value. updateSVInfo wraps it for updateSuperVisorByGroupID.
			dkm.put(editVO.getSiteGroupID(), strSelectSVID);
			
			try {
				updateSVInfo(dkm);
				accountSubmitResultEVO.setResult(true);
			} catch (Exception ex) {
				accountSubmitResultEVO.setResult(false);
			}
		}
		
		session.removeAttribute("EditSiteGroupInfoEVO");
		request.setAttribute("AccountSubmitResultEVO", accountSubmitResultEVO);
		
		return msg;
    }
	
	/**
	 * スーパーバイザーを更新するメソッド.
	 * @param p_dkm 更新内容を保持するDoubleKeyMap
	 * @throws Exception 更新時に例外が発生した場合
	 */
	@SuppressWarnings("unchecked")
	private void updateSVInfo(
			DoubleKeyMap<String, String> p_dkm
		) throws Exception {
		try {
			// makeBridge, execMethod and finish run in this order. On an exception, finish is
			// skipped, the error is logged, and it is rethrown to execute.
			super.makeBridge(DBLoginManager.class);
			super.execMethod(
					"updateSuperVisorByGroupID", super.getSimpleVO(p_dkm));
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
