/*
 * Confirms an account application. It sets the edited account's authority to "A00002", makes the
 * account supervisor of each of its groups listed in the target supervisor list, and writes it
 * through DBLoginManager, deleting the application too when requested. Both objects are read from
 * session, where the input and review events left them. If the account is logged in, nothing is
 * written. The edit-related attributes are then cleared from session, and the result goes to the
 * request as "AccountSubmitResultEVO".
 */
package jp.co.prideza.event.maintenance.account.siteadminaccept;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.AccountSubmitResultEVO;
import jp.co.prideza.event.maintenance.account.PossibleSVListEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.UserInfoMVO;
import jp.co.prideza.manager.account.apply.ApplyManager;

/**
 * サイト管理画面のアカウント申請の更新を確定するクラス
 */
public class SiteAdminAcceptSubmitEvent extends ForwardEvent {
	
	/**
	 * コンストラクタ
	 */
	public SiteAdminAcceptSubmitEvent() {
		super();
	}
	
    /**
     * 遷移メソッド.
     * <p>アカウント更新を確定する処理を行う。</p>
     * @return 遷移先メッセージIDを格納
     */
	@Override
	public MessageInfo execute() {
		boolean isDel = false;
		// Any value of "isDel", even an empty one, turns deletion on.
		String strIsDel = getParameter("isDel");
		if (strIsDel != null) {
			isDel = true;
		}
		
		UserInfoEVO editVO = 
			(UserInfoEVO)session.getAttribute("EditUserInfoEVO");
		
		PossibleSVListEVO possibleSVListEVO = 
			(PossibleSVListEVO)session.getAttribute("PossibleSVListEVO"); 
		
		ArrayList<String> lstTargetSV = 
			possibleSVListEVO.getTargetSVList();
		
		// The authority is set on the session object before the login check, so it changes even
		// when the write is skipped.
		editVO.setAuthority("A00002");
		if (lstTargetSV.size() > 0) {
			String strAccount = editVO.getAccount();
			SequencedHashMap<String, SiteGroupInfoEVO> shmGroup = 
				editVO.getGroup();
			
			for (int i = 0; i < shmGroup.size(); i++) {
				// get(i) supplies the group ID that is compared against the targets. The group
				// info at the same position receives the account as supervisor. For example,
				// targets [g2] and groups g1, g2 change only g2.
				String strGroupID = shmGroup.get(i);
				
				SiteGroupInfoEVO siteGroupInfoEVO = 
					shmGroup.getValue(i);
				
				if (lstTargetSV.contains(strGroupID)) {
					siteGroupInfoEVO.setSuperVisor(strAccount);
				}
					
			}
		}
		
		AccountSubmitResultEVO accountSubmitResultEVO = 
			new AccountSubmitResultEVO();
		accountSubmitResultEVO.setIsMyAccount(false);
		
		// Only the edited account's own login is checked, not those of the groups' current
		// supervisors.
		if (super.isNowLogin(editVO.getAccount())) {
			accountSubmitResultEVO.setIsNowLogin(true);
		} else {
			accountSubmitResultEVO.setIsNowLogin(false);
			
			try {
				updatAccountAndDeleteApply(editVO, isDel);
				accountSubmitResultEVO.setResult(true);
			} catch (Exception ex) {
				// The error is already logged in updatAccountAndDeleteApply; here it only becomes
				// a false result.
				accountSubmitResultEVO.setResult(false);
			}
		}
		
		// These are removed whether the write ran, failed or was skipped for a login.
		session.removeAttribute("ViewApplyInfoEVO");
		session.removeAttribute("ViewPCUserInfoEVO");
		session.removeAttribute("EditUserInfoEVO");
		session.removeAttribute("TargetGroupListEVO");
		session.removeAttribute("TargetSVList");
		session.removeAttribute("AllGroupListEVO");
		
		request.setAttribute("AccountSubmitResultEVO", accountSubmitResultEVO);
		
		return msg;
	}
	
	/**
	 * アカウントを更新して申請情報を削除するメソッド.
	 * @param p_userInfoEVO アカウント情報EVO
	 * @param p_isDel 申請を削除する場合はtrue、しない場合はfalse
	 * @throws Exception 更新時に例外が発生した場合
	 */
	private void updatAccountAndDeleteApply(
			UserInfoEVO p_userInfoEVO, boolean p_isDel
		) throws Exception {
		try {
			UserInfoMVO userInfoMVO = ConvertVOUtil.toUserInfoMVO(p_userInfoEVO);
			super.makeBridge(DBLoginManager.class);
			// updateAccount runs first, then deleteApplyInfo on a second bridge, and finish is
			// called once at the end. If the deletion throws, finish is not reached and the whole
			// call counts as a failure after updateAccount has already been executed.
			super.execMethod("updateAccount", userInfoMVO);

			if (p_isDel) {
				// The application is identified by the same account ID as the user being updated.
				SimpleVO simpleVO = super.getSimpleVO(p_userInfoEVO.getAccount());
				super.makeBridge(ApplyManager.class);
				super.execMethod("deleteApplyInfo", simpleVO);
			}
			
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
