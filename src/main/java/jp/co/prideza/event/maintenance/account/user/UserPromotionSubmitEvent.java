/*
 * Commits a promotion in three steps. It sets the edit user's authority to A00002, makes the
 * account supervisor of each of its groups whose ID is in the target SV list, and saves the user
 * through DBLoginManager's updateAccount. If the target user is currently logged in, no update is
 * made and the result records only that fact. The outcome goes to the request as
 * AccountSubmitResultEVO, and the edit session attributes are removed in both cases.
 */
package jp.co.prideza.event.maintenance.account.user;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.AccountSubmitResultEVO;
import jp.co.prideza.event.maintenance.account.PossibleSVListEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.UserInfoMVO;

/**
 * <strong>アカウント管理</strong>機能でユーザ昇格の確定を行うクラスです。
 */
public class UserPromotionSubmitEvent extends ForwardEvent {

	/**
	 * ユーザ昇格確定Event
	 * @return メッセージ保持クラス
	 */
	@Override
	public MessageInfo execute() {
		
		// EditUserInfoVOを取得
		UserInfoEVO editVO = (UserInfoEVO)super.session.getAttribute("EditUserInfoEVO");
		PossibleSVListEVO possibleSVListEVO = (PossibleSVListEVO) super.session.getAttribute("PossibleSVListEVO");
		ArrayList<String> lstTargetSV = possibleSVListEVO.getTargetSVList();
		
		// 権限をA00002に変更
		editVO.setAuthority("A00002");
		
		// 選択されたSV情報を設定
		if(lstTargetSV.size() > 0) {
			String strAccount = editVO.getAccount();
			SequencedHashMap<String, SiteGroupInfoEVO> shmGroup = editVO.getGroup();
			for(int i = 0; i < shmGroup.size(); i++) {
				String strGroupID = shmGroup.get(i);
				SiteGroupInfoEVO siteGroupInfoEVO = shmGroup.getValue(i);
				if(lstTargetSV.contains(strGroupID)) {
					siteGroupInfoEVO.setSuperVisor(strAccount);
				}
			}
		}
		
		// 画面の生成
		AccountSubmitResultEVO accountSubmitResultEVO = new AccountSubmitResultEVO();
		accountSubmitResultEVO.setIsMyAccount(false);
		
		// 対象ユーザがログイン中の場合
		if(super.isNowLogin(editVO.getAccount())) {
			accountSubmitResultEVO.setIsNowLogin(true);
		} else {
			accountSubmitResultEVO.setIsNowLogin(false);
			
			try {
				// ユーザ昇格
				updatAccount(editVO);
				accountSubmitResultEVO.setResult(true);
			} catch(Exception ex) {
				accountSubmitResultEVO.setResult(false);
			}
		}
		
		// 不要なSessionを削除
		super.session.removeAttribute("EditUserInfoEVO");
		super.session.removeAttribute("TargetGroupListEVO");
		super.session.removeAttribute("TargetSVList");
		super.session.removeAttribute("AllGroupListEVO");
		
		// 画面の生成
		super.request.setAttribute("AccountSubmitResultEVO", accountSubmitResultEVO);
		return this.msg;
	}
	
	
	/**
	 * ユーザ情報を更新
	 * @param p_userInfoEVO UserInfoEVO
	 * @throws Exception 
	 */
	private void updatAccount(UserInfoEVO p_userInfoEVO) throws Exception {
		// Converts the user to the manager-side UserInfoMVO and runs updateAccount through the
		// makeBridge, execMethod, finish sequence. Any failure is logged and rethrown, so execute
		// reports result false.
		try {
			// 正規化情報の生成
			UserInfoMVO userInfoMVO = ConvertVOUtil.toUserInfoMVO(p_userInfoEVO);

			super.makeBridge(DBLoginManager.class);
			super.execMethod("updateAccount", userInfoMVO);
			super.finish();
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}
}
