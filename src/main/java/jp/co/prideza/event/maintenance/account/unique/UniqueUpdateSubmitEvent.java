/*
 * Saves the edited account. First it reconciles the supervisor of each of the user's groups with
 * the supervisor list. If the account is not logged in, it then writes the record through
 * DBLoginManager and may send a notification. Session edit data is removed in every outcome, and
 * the outcome is placed in the request as AccountSubmitResultEVO.
 */
package jp.co.prideza.event.maintenance.account.unique;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.AutoSendControlEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.AccountSubmitResultEVO;
import jp.co.prideza.event.maintenance.account.PossibleSVListEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MailMessageUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.UserInfoMVO;
import jp.co.prideza.manager.system.autosend.AutoSendMVO;
import jp.co.prideza.manager.system.autosend.AutoSendManager;

/**
 * @category Event
 */
public class UniqueUpdateSubmitEvent extends ForwardEvent {
	public UniqueUpdateSubmitEvent() {
		super();
	}
	/**
	 * 編集後のユーザー情報を保存する
	 * <p>
	 * スーパーバイザー権限を調整し、対象アカウントがログイン中でなければ更新する。
	 * 結果はリクエストスコープに「AccountSubmitResultEVO」としてセットする。
	 * </p>
	 * @return MessageInfo
	 */
	public MessageInfo execute() {
		// セッションスコープの情報を取得する
		UserInfoEVO editVO = (UserInfoEVO) session.getAttribute("EditUserInfoEVO");
		PCUserInfoEVO viewPCUserInfoEVO = (PCUserInfoEVO) session.getAttribute("ViewPCUserInfoEVO");
		PossibleSVListEVO possibleSVListEVO = (PossibleSVListEVO) session.getAttribute("PossibleSVListEVO");
		// セッションスコープ上のデータのグループ再構築
		//　スーパーバイザー権限を調整する

		/*　スーパバイザー権限を持つSiteGourpIDには以下の物が存在する
		 * 　	・編集前と編集後で同じ
		 * 　	・編集前は自分が権限を持っていて、編集後は権限なくなった
		 * 　	・編集前は自分が権限がなく、編集後権限を持った
		 * 　	・編集前と編集後で他ユーザーが権限を持っている
		 */
		
		// ユーザーのアカウントを取得する
		String strAccount = editVO.getAccount();
		// スーパーバイザー権限を持つグループ一覧を取得する
		ArrayList<String> lstTargetSV = possibleSVListEVO.getTargetSVList();
		// 全グループに対してループ処理する
		SequencedHashMap<String, SiteGroupInfoEVO> shmGroup = editVO.getGroup();
		// For example, with account u1 and list [G3], the supervisors G1=u1, G2=u2 and G3=""
		// become G1="", G2=u2 and G3=u1. A listed group takes this account even if another user
		// held it, and unlisted groups held by others stay unchanged.
		for (int i = 0; i < shmGroup.size(); i++){
			// get(i) yields the map key at position i. This key is matched against the supervisor
			// list of site group IDs.
			String strGroupID =	shmGroup.get(i);
			SiteGroupInfoEVO siteGroupInfoEVO = shmGroup.getValue(i);
			String strNowSV = siteGroupInfoEVO.getSuperVisor();
			if (lstTargetSV.contains(strGroupID)){
				// スーパーバイザーグループである場合、アカウントを付与する
				siteGroupInfoEVO.setSuperVisor(strAccount);
			} else {
				// スーパーバイザー権限ではないグループ
				if (strAccount.equals(strNowSV)) {
					// 自分が変更前、スーパーバイザだった場合、編集後の「空」にする
					siteGroupInfoEVO.setSuperVisor("");
				}
			}
		}
		
		// 送信完了ページに表示する情報を定義する
		AccountSubmitResultEVO accountSubmitResultEVO = new AccountSubmitResultEVO();
		
		accountSubmitResultEVO.setIsMyAccount(false);
		// When the account is logged in, the update is skipped, and no result is set on the
		// outcome object.
		if (super.isNowLogin(editVO.getAccount())) {
			// ログイン中の場合、更新処理は実行しない
			accountSubmitResultEVO.setIsNowLogin(true);
		} else {
			accountSubmitResultEVO.setIsNowLogin(false);
			try { 
				// 紐づくPCのManagerKeyを設定する
				editVO.setAbsoluteKey(viewPCUserInfoEVO.getManagerKey());
				// DBLoginManager を呼び出し、update処理を行う
				updatAccount(editVO);
				accountSubmitResultEVO.setResult(true);
			} catch (Exception e) {
				// updatAccount logs before rethrowing, so a failure here is only reported as
				// result false.
				accountSubmitResultEVO.setResult(false);
			}
		}
		// セッションスコープのデータを全て破棄する
		session.removeAttribute("ViewUserInfoEVO");
		session.removeAttribute("EditUserInfoEVO");
		session.removeAttribute("ViewPCUserInfoEVO");
		session.removeAttribute("TargetSVList");
		session.removeAttribute("AllGroupListEVO");
		session.removeAttribute("PossibleSVListEVO");
		request.setAttribute("AccountSubmitResultEVO", accountSubmitResultEVO);
		return msg;
	}

	/**
	 * 編集後のユーザー情報を保存
	 * <p>
	 * 編集されたユーザーアカウントの情報を保存し、設定に応じて自動送信を行う。
	 * </p>
	 * @param p_userInfoEVO UserInfoEVO
	 */
	private void updatAccount(UserInfoEVO p_userInfoEVO) throws Exception  {
		try {
			//EVO→MVOに再構築
			UserInfoMVO userInfoMVO = ConvertVOUtil.toUserInfoMVO(p_userInfoEVO);
			// 「DBLoginManager」を取得し処理を実行する
			super.makeBridge(DBLoginManager.class);
			super.execMethod("updateAccount", userInfoMVO);
			super.finish();
			
			// 自動メール配信をチェック
			// ログイン権限の取得
			String strLoginAuthority = super.getNowLonginAuthority();
			// Accounts whose login authority equals A00001 skip the notification check, as does
			// any run where getAutoSendMVO returns nothing. Only the first returned settings
			// object is used.
			if (!strLoginAuthority.equals("A00001")) {
				super.makeBridge(AutoSendManager.class);
				VOList getVOList = super.execMethod("getAutoSendMVO");
				if (!getVOList.isEmpty()) {
					AutoSendMVO autoSendMVO = (AutoSendMVO) getVOList.getObject(0);
					// A notification is built only when the login or password flag is set. The
					// mail and NetSend flags then choose the channels.
					if (autoSendMVO.getLoginPwdFlg()) {
						MailMessageUtil mailMessageUtil = MailMessageUtil.getInstance("LOGIN_ID_UPDATE", p_userInfoEVO.getAccount(), p_userInfoEVO.getUserName(),
						super.getNowLonginID(), super.getNowLonginName());
						AutoSendControlEVO autoSendControlEVO = new AutoSendControlEVO();
						// メール送信フラグ
						autoSendControlEVO.setIsMailSend(autoSendMVO.getAutoSendMailFlg());
						// NetSend送信フラグ
						autoSendControlEVO.setIsNetSend(autoSendMVO.getAutoSendNetSendFlg());
						//件名
						autoSendControlEVO.setSubject(mailMessageUtil.getSubject());
						//本文
						autoSendControlEVO.setMessage(mailMessageUtil.getMessage());
						//メール送信・Net Send送信
						try {
							// A send failure is only logged, so the account update still counts as
							// successful.
							super.autoSend(autoSendControlEVO);
						} catch (Exception e) {
							Logger.error(this, "Auto Send Err：".concat(this.getClass().getName()), e);
						}
					}
				}
			}
		} catch(Exception e) {
			// Rethrowing lets execute record result false for a failed conversion, update or
			// settings lookup.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), e);
			throw e;
		}
	}
}
