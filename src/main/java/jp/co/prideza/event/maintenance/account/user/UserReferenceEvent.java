/*
 * Builds the account list screen. It loads every account grouped by site group for the currently
 * managed group, takes the COMMON_GROUP and NO_GROUP entries out of the map as separate lists, and
 * drops groups that have no accounts. The result and the current login list go into the request as
 * AccountListEVO. A load failure ends the event with ERR_TO_TOP and MSG_013.
 */
package jp.co.prideza.event.maintenance.account.user;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.maintenance.account.AccountListEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;

/**
 * アカウント管理一覧を表示Event
 */
public class UserReferenceEvent extends ForwardEvent {

	/**
	 * アカウント一覧のEventです。
	 * 各サイトグループに所属するアカウントのリストと、
	 * <p>所属していないアカウントのリストを取得します。
	 * @return メッセージ保持クラス
	 */
	@Override
	public MessageInfo execute() {

		SequencedHashMap<String, ArrayList<String>> shmGetAccount;
		try {
			// もとのすべてのアカウントを取得する。
			shmGetAccount = this.getAllAcountUser(super.getNowManageSiteGroupID());
		} catch (Exception ex) {
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return this.msg;
		}
		// 現在ログイン中のユーザリストを取得
		ArrayList<String> lstNowLogin = super.getNowLoginUserList(super.session);
		
		// 共通管理者と未所属アカウントはグループのマップから分けて取り出す。
		ArrayList<String> lstCommon = shmGetAccount.remove("COMMON_GROUP");
		ArrayList<String> lstNotGroup = null;
		lstNotGroup = shmGetAccount.remove("NO_GROUP");
		// A missing common or no-group entry becomes an empty list, so the view gets non-null
		// lists.
		if(lstCommon == null) lstCommon = new ArrayList<String>();
		if(lstNotGroup == null) lstNotGroup = new ArrayList<String>();

		// 0件のグループがある場合は削除。
		for(int i = 0; i < shmGetAccount.size(); i++) {
			if(shmGetAccount.getValue(i).isEmpty()) {
				shmGetAccount.remove(i);
				i--;
			}
		}

		AccountListEVO accountListEVO = new AccountListEVO();
		accountListEVO.setHasGroupMap(shmGetAccount);
		accountListEVO.setNotGroupList(lstNotGroup);
		accountListEVO.setCommonList(lstCommon);
		accountListEVO.setNowLoginList(lstNowLogin);

		this.request.setAttribute("AccountListEVO", accountListEVO);
		return this.msg;
	}

	/**
	 * すべてのアカウントユーザを取得します。
	 * @param p_strGroup sessionに保存している自身の所属、管理グループ
	 * @return すべてのアカウントユーザ <br>key:サイトグループID<br>value:そのグループに所属するアカウント名の一覧
	 * @throws Exception 
	 */
	private SequencedHashMap<String, ArrayList<String>> getAllAcountUser(String p_strGroup) throws Exception {
		SequencedHashMap<String, ArrayList<String>> shmAccount = new SequencedHashMap<String, ArrayList<String>>();
		try {
			// 密結合 テンプレートメソッド
			SimpleVO simpleVO = super.getSimpleVO(p_strGroup);
			super.makeBridge(DBLoginManager.class);
			VOList getVOList = super.execMethod("getAllAccountUser", simpleVO);
			super.finish();
			shmAccount = (SequencedHashMap) super.getSequencedHashMapFromVOList(getVOList);
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
		return shmAccount;
	}
}
