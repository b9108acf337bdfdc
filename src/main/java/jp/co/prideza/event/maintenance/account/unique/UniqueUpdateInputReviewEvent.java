/*
 * Applies the edit screen's input to the editing copy in the session: user name, export flag, the
 * chosen PC and, when a narrowed group list exists, the group set and supervisor list. The PC is
 * picked by an index into NotAccountListEVO, which the input event built. Its details are then
 * read from the trn_pc_user_detail ledger and decoded for display. The updated ViewPCUserInfoEVO
 * and EditUserInfoEVO are written back to the session. A failed PC lookup routes to ERR_TO_TOP
 * with MSG_013.
 */
package jp.co.prideza.event.maintenance.account.unique;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.GroupListEVO;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.NotAccountListEVO;
import jp.co.prideza.event.maintenance.account.PossibleSVListEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * @category Event
 */
public class UniqueUpdateInputReviewEvent extends ForwardEvent {
	public UniqueUpdateInputReviewEvent() {
		super();
	}
	/**
	 * 画面の入力内容を編集用のユーザー情報に反映する
	 * <p>
	 * セッションスコープの「EditUserInfoEVO」「ViewPCUserInfoEVO」を更新し、
	 * 絞り込み時は所属グループとスーパーバイザー可能グループを再構築する。
	 * </p>
	 * 
	 * @return MessageInfo
	 */
	public MessageInfo execute() {
		// 画面の入力情報を取得する
		String strName = super.getParameter("userName");
		String strManagerKeyIndex = super.getParameter("managerKeyIndex");
		// コンソールからの抽出権限
		boolean bExportFlag = false;
		String strExportFlag = super.getParameter("exportFlag");
		// Only the value "1" grants export. A missing parameter or any other value leaves the flag
		// false, while the raw string, even null, is stored in ExportFlagOther.
		if (strExportFlag != null) {
			bExportFlag = strExportFlag.equals("1");
		}		
		session.setAttribute("ExportFlagOther", strExportFlag);
		/*** セッション情報からVOの情報を呼び出す ***/
		UserInfoEVO editVO = (UserInfoEVO) session.getAttribute("EditUserInfoEVO");
		// 所属しているグループ一覧（絞り込み時のみ）
		GroupListEVO targetGroupListEVO = (GroupListEVO) session.getAttribute("TargetGroupListEVO");
		// スーパーバイザー可能グループ一覧
		PossibleSVListEVO possibleSVListEVO = (PossibleSVListEVO) session.getAttribute("PossibleSVListEVO");
		/*** ユーザー情報の設定 ***/
		editVO.setUserName(strName);
		editVO.setExportFlag(bExportFlag); // コンソールからの抽出権限
		
		/*** PC情報の設定 ***/
		PCUserInfoEVO viewPCUserInfoEVO = (PCUserInfoEVO) session.getAttribute("ViewPCUserInfoEVO");
		// PCユーザー情報の指定あり
		if (strManagerKeyIndex != null && strManagerKeyIndex.length() > 0) {
			NotAccountListEVO notAccountListEVO = (NotAccountListEVO) session.getAttribute("NotAccountListEVO");
			// The index refers to the list ordered by the input event, where index 0 is the user's
			// current PC when one exists.
			String strManagerKey = notAccountListEVO.getManagerKey(Integer.parseInt(strManagerKeyIndex));
			// PCのユーザー情報を取得
			SequencedHashMap<String, String> shmViewPCUser;
			try {
				shmViewPCUser = getPCUser(strManagerKey); // ここで取得したデータはSystemValueなので変換が必要
				// SystemValueをDispValueに変換する
				shmViewPCUser = DecodeUtil.autoDecodeValueByKey(shmViewPCUser);
			} catch (Exception e) {
				// トップ画面に遷移させてエラーメッセージを表示する
				msg.setURL("ERR_TO_TOP");
				msg.addMessage("MSG_013");
				return msg;
			}
			// ViewPCUserInfoEVOにセット
			viewPCUserInfoEVO.setManagerKey(strManagerKey);
			viewPCUserInfoEVO.setPCUserInfo(shmViewPCUser);
		} else {
			// PCユーザー情報無し
			// ViewPCUserInfoEVOのManagerKeyを削除する。
			viewPCUserInfoEVO.setManagerKey("");
			viewPCUserInfoEVO.setPCUserInfo(new SequencedHashMap<String, String>());
		}
		
		/*** グループ情報の再構築 ***/
		// 一覧時に絞り込みが必要だった場合
		if (targetGroupListEVO != null) {
			// 新規所属グループのSequencedHashMap取得
			SequencedHashMap<String, SiteGroupInfoEVO> shmTargetGroup = targetGroupListEVO.getGroupList();
			// スーパーバイザーにできるグループ一覧を取得
			ArrayList<String> lstTargetSV = possibleSVListEVO.getTargetSVList();
			// ユーザーのSequencedHashMapとスーパーバイザー可能グループのListを一時変数に作成し、最後に置換する
			SequencedHashMap<String, SiteGroupInfoEVO> shmNewGroup = new SequencedHashMap<String, SiteGroupInfoEVO>();
			ArrayList<String> lstNewSV = new ArrayList<String>();
			// 全グループに対して処理を行う
			for (int i = 0; i < shmTargetGroup.size(); i++) {
				SiteGroupInfoEVO siteGroupInfoEVO = shmTargetGroup.getValue(i);
				// グループ情報を新しいSequencedHashMapへ格納
				shmNewGroup.put(siteGroupInfoEVO.getSiteGroupID(), siteGroupInfoEVO);
				// 前のデータでスーパーバイザー可能だったデータをセットした物を新しいスーパーバイザー可能グループとする
				if (lstTargetSV.contains(siteGroupInfoEVO.getSiteGroupID())) {
					lstNewSV.add(siteGroupInfoEVO.getSiteGroupID());
				}
			}
			// UserInfoEVOにセット
			editVO.setGroup(shmNewGroup);
			// PossibleSVListEVOにセット
			possibleSVListEVO.setTargetSVList(lstNewSV);
			
			// TargetGroupListEVO,AllGroupListEVOを捨てる
			session.removeAttribute("TargetGroupListEVO");
			session.removeAttribute("AllGroupListEVO");
		}
		
		/*** セッションスコープに保存 ***/
		session.setAttribute("ViewPCUserInfoEVO", viewPCUserInfoEVO);
		session.setAttribute("EditUserInfoEVO", editVO);
		
		return msg;
	}

	/**
	 * PCユーザー情報を取得する
	 * 
	 * @param p_strManagerKey ManagerKey
	 * @return PCユーザー情報
	 */
	private SequencedHashMap<String, String> getPCUser(String p_strManagerKey) throws Exception {
		SequencedHashMap<String, String> shmPCUser = new SequencedHashMap<String, String>();
		try {
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
			// Opens the inventory bridge on the PC user detail ledger of the current database,
			// with the group ID fixed as shown. getOneLineData is then read by manager key into a
			// key/value map.
			inventoryFactoryInitMVO.setLedgerKind("trn_pc_user_detail");
			inventoryFactoryInitMVO.setGroupID("g0000000000");
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			VOList getVOList = super.execMethod("getOneLineData", super.getSimpleVO(p_strManagerKey));
			super.finish();
			shmPCUser = (SequencedHashMap<String, String>) super.getSequencedHashMapFromVOList(getVOList);
		} catch (Exception e) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), e);
			throw e;
		}
		return shmPCUser;
	}
}
