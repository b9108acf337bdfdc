/*
 * Prepares the session for editing the selected account. It copies ViewUserInfoEVO into
 * EditUserInfoEVO, builds the list of PCs not tied to an account with the user's own PC first, and
 * lists the groups whose supervisor is this account. The review and submit events in this package
 * read these three session attributes. A failed copy or PC query sends the user to ERR_TO_TOP with
 * MSG_013 and sets nothing after that point.
 */
package jp.co.prideza.event.maintenance.account.unique;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.NotAccountListEVO;
import jp.co.prideza.event.maintenance.account.PossibleSVListEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;

/**
 * @category Event
 */
public class UniqueUpdateInputEvent extends ForwardEvent {
	public UniqueUpdateInputEvent() {
		super();
	}
	/**
	 * 編集用のユーザー情報を作成する
	 * <p>
	 * セッションスコープに「EditUserInfoEVO」「NotAccountListEVO」「PossibleSVListEVO」をセットする。
	 * </p>
	 * 
	 * @return MessageInfo
	 */
	public MessageInfo execute() {
		// 選択されているユーザーのデータを取得する
		UserInfoEVO viewVO = (UserInfoEVO) session.getAttribute("ViewUserInfoEVO");
		// ViewUserInfoEVOをコピーしEditUserInfoEVOを作成する。編集用のVO
		UserInfoEVO editVO = null;
		try {
			// バリューオブジェクトをコピー
			editVO = (UserInfoEVO) viewVO.getCopyThisVO();
			session.setAttribute("EditUserInfoEVO", editVO);
		} catch (Exception e) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_02"), e);
			// トップ画面に遷移させてエラーメッセージを表示する
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}

		// アカウントに紐づいていないPC一覧の取得
		ArrayList<String> lstNotAccount;
		try {
			// getNotAccountList logs the cause before rethrowing, so this catch only sets the
			// error route.
			lstNotAccount = getNotAccountList();
		} catch (Exception e) {
			// トップ画面に遷移させてエラーメッセージを表示する
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}

		// ユーザーに紐づくPCを一覧の先頭に追加
		String strManagerKey = editVO.getAbsoluteKey();
		if (strManagerKey != null && strManagerKey.length() > 0) {
			// Removing before inserting keeps the key in the list only once. For example, [B, A,
			// C] with key A becomes [A, B, C], and [B, C] becomes [A, B, C]. The review event
			// resolves managerKeyIndex against this list, so index 0 selects the user's current
			// PC.
			lstNotAccount.remove(strManagerKey); // 一覧に存在する場合は削除
			lstNotAccount.add(0, strManagerKey); // 先頭に追加
		}
		// 画面表示用にNotAccountListEVOに格納する
		NotAccountListEVO notAccountListEVO = new NotAccountListEVO();
		notAccountListEVO.setNotAccountList(lstNotAccount);
		session.setAttribute("NotAccountListEVO", notAccountListEVO);

		// 所属グループからスーパーバイザーの可否当一覧を生成する
		String strID = editVO.getAccount(); // ここで取得するアカウントはEditUserInfoEVOの物なので画面で変更前のデータとなる
		SequencedHashMap<String, SiteGroupInfoEVO> shmGroup = editVO.getGroup();
		ArrayList<String> lstTargetSV = new ArrayList<String>();
		// Collects site group IDs, in group order, where this account is the supervisor. Groups
		// with a null supervisor are skipped.
		for (int i = 0; i < shmGroup.size(); i++) {
			SiteGroupInfoEVO vo = shmGroup.getValue(i);
			String strSiteGourpID = vo.getSiteGroupID();
			String strSuperVisior = vo.getSuperVisor();
			if (strSuperVisior != null && strSuperVisior.equals(strID)) {
				lstTargetSV.add(strSiteGourpID);
			}
		}
		// 画面表示用にリストを作成する
		PossibleSVListEVO possibleSVListEVO = new PossibleSVListEVO();
		possibleSVListEVO.setTargetSVList(lstTargetSV);
		session.setAttribute("PossibleSVListEVO", possibleSVListEVO);

		return msg;
	}

	/**
	 * アカウントに紐づいていないPC一覧を取得する
	 * 
	 * @return アカウントに紐づいていないPCの一覧
	 */
	private ArrayList<String> getNotAccountList() throws Exception {
		ArrayList<String> lstNotAccount = new ArrayList<String>();
		try {
			super.makeBridge(DBLoginManager.class);
			// Asks DBLoginManager for the PC keys not bound to a manager, limited to the site
			// group currently being managed. finish is called after execMethod and before the
			// result is read.
			VOList getVOList = super.execMethod("getListNotBelongManagerKey", super.getSimpleVO(super.getNowManageSiteGroupID()));
			super.finish();
			lstNotAccount = (ArrayList<String>) super.getListFromVOList(getVOList);
		} catch (Exception e) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), e);
			throw e;
		}
		return lstNotAccount;
	}
}
