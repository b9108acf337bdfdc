/*
 * Prepares the management-key selection screen. It reads the current management key through a
 * bridge call to ManagerKeyInfoManager and stores it as both the current and the selected key of a
 * new ManagementKeyInfoEVO. It fills the EVO's key-to-display-name map from
 * StaticObject.mapManagerKeyInfo in index order. The EVO is kept in the session under
 * "ManagementKeyInfoEVO", where the select and submit events later read it. If the key lookup
 * throws, the event routes to "ERR_TO_TOP" with MSG_013 and stores no EVO.
 */
package jp.co.prideza.event.maintenance.system.managementkey;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.managerkeyinfo.ManagerKeyInfoMVO;
import jp.co.prideza.manager.system.managerkeyinfo.ManagerKeyInfoManager;

/**
 *  管理キー情報参照イベント.<br>
 */
public class ManagementKeyReferenceEvent extends ForwardEvent {

	/**
	 *  ForwardEventクラスの抽象メソッドを実装します.<br>
	 */
	@Override
	public MessageInfo execute() {

		String strNowKey;
		//現在のキーを取得(PIVOTテーブルより取得)
		try {
			strNowKey = getNowManagementKey();

		} catch (Exception ex) {
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}

		// 選択画面へのEVO作成
		ManagementKeyInfoEVO managementKeyInfoEVO = new ManagementKeyInfoEVO();

		// 現在の管理キーをセット
		managementKeyInfoEVO.setNowKey(strNowKey);
		// 選択している管理キーに現在の管理キーをセット
		managementKeyInfoEVO.setSelectKey(strNowKey);

		// 管理キーと表示名のMapを作成
		SequencedHashMap<String, String> shmManagerKey = new SequencedHashMap<String, String>();
		// Walks the shared key info by position so the map keeps the same order: get(i) supplies
		// the key and getValue(i) the entry whose display name is shown.
		for (int i = 0; i < StaticObject.mapManagerKeyInfo.size(); i++) {
			shmManagerKey.put(StaticObject.mapManagerKeyInfo.get(i),
					StaticObject.mapManagerKeyInfo.getValue(i).getDispName());
		}

		// 管理キーと表示名のMapをBeanにセット
		managementKeyInfoEVO.setKeyMap(shmManagerKey);

		// SESSIONに保持する
		session.setAttribute("ManagementKeyInfoEVO", managementKeyInfoEVO);

		return msg;
	}

	/**
	 * 現状の管理キーを取得します。<br>
	 * 
	 * @return String 管理キー
	 * @throws Exception
	 */
	private String getNowManagementKey() throws Exception {

		try {
			// The bridge is made before execMethod and finished after it, and the first element of
			// the returned list is taken as the current key info.
			this.makeBridge(ManagerKeyInfoManager.class);
			VOList getVOList = this
					.execMethod("getManagerKeyInfoAndPivotTableName");
			this.finish();

			ManagerKeyInfoMVO managerKeyInfoMVO = (ManagerKeyInfoMVO) getVOList
					.getObject(0);

			return managerKeyInfoMVO.getManagerKey();

		} catch (Exception ex) {
			Logger
					.error(this, LOGResourceController.getString("COMMON_MSG_01",
							this.getClass().getName()), ex);

			// Rethrown after logging so that execute can switch to the error page.
			throw ex;
		}
	}

}
