/*
 * Shows the detail of one lease contract node picked on the list screen. execute turns the
 * selectNodeIndex request parameter into a manager key through the IndexKeyList session list. It
 * then calls getAssetLeaseData for the row and isRelatedNode for the link flag, decodes code
 * values and leaves the result in session as ViewAssetLeaseInfoEVO. Both helpers open a bridge,
 * run one manager method and finish it, logging and rethrowing on failure so execute can turn any
 * error into a close-window message.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.assetlease;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.base.KeyInfoListEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.util.InventoryUtilManager;

/**
 * 詳細表示
 */
public class AssetLeaseDetailViewEvent extends ForwardEvent {

	@Override
	@SuppressWarnings("unchecked")
	public MessageInfo execute() {

		//セッションよりAssetLeaseViewInfo取得
		AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = (AssetLeaseViewInfoEVO)session.getAttribute("AssetLeaseViewInfoEVO");
		//パラメータより選択されたノード取得
		String strSelectNodeIndex = super.getParameter("selectNodeIndex");
		// Without a selected index nothing is read or stored, and msg is returned as it came.
		if (strSelectNodeIndex != null) {
			//キーインデックスよりキー取得
			KeyInfoListEVO keyInfoListEVO = (KeyInfoListEVO)session.getAttribute("IndexKeyList");
			// The parameter must be a decimal index into the session key list; the entry at that
			// position supplies the manager key that identifies the node.
			KeyInfoEVO keyInfoEVO = keyInfoListEVO.getKeyInfoListEVO().get(Integer.parseInt(strSelectNodeIndex));
			String strSelectKey = keyInfoEVO.getManagerKey();
			AssetLeaseInfoEVO viewEVO = new AssetLeaseInfoEVO();
			SequencedHashMap<String, String> shmViewPCUser = new SequencedHashMap<String, String>();
			boolean isRelatedNode = false;

			// Both lookups share one try, so a failure in either skips the session write and
			// leaves any earlier ViewAssetLeaseInfoEVO in place.
			try{
				//キーよりリース契約情報取得
				shmViewPCUser = getAssetLeaseData(assetLeaseViewInfoEVO, strSelectKey);
				//リース契約情報が存在しているか
				isRelatedNode = isRelatedNode(strSelectKey);
			} catch (Exception ex) {
				//詳細情報取得エラーメッセージセット
				msg.setURL("ERR_TO_CLOSE");
				msg.addMessage("MSG_013");
				return msg;
			}

			//コード値変換
			shmViewPCUser = DecodeUtil.autoDecodeValueByKey(shmViewPCUser);

			//データ保存
			viewEVO.setManagerKey(strSelectKey);
			// The map stored here is the decoded one, so readers of ViewAssetLeaseInfoEVO get
			// converted values rather than raw codes.
			viewEVO.setAssetLeaseInfo(shmViewPCUser);
			viewEVO.setIsRelatedNode(isRelatedNode);
			session.setAttribute("ViewAssetLeaseInfoEVO", viewEVO);
		}
		return msg;
	}

	/**
	 * 詳細情報を取得。
	 * @param p_assetLeaseViewInfoEVO リース契約画面EVO
	 * @param p_strTarget 対象のキー
	 * @return 詳細情報
	 */
	@SuppressWarnings("unchecked")
	private SequencedHashMap<String, String> getAssetLeaseData(AssetLeaseViewInfoEVO p_assetLeaseViewInfoEVO, String p_strTarget) throws Exception {

		SequencedHashMap<String, String> shmAssetLease = new SequencedHashMap<String, String>();

		try{
			// The row is read from the ledger the list screen shows: database and table come from
			// the view info, and the group comes from the site currently managed.
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_assetLeaseViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_assetLeaseViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

			//詳細を取得
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			// Calls run in the order makeBridge, execMethod, finish, the same sequence
			// isRelatedNode follows for each of its lookups; the key travels wrapped in a simple
			// VO.
			VOList getVOList = super.execMethod("getOneLineData", super.getSimpleVO(p_strTarget));
			super.finish();
			shmAssetLease = (SequencedHashMap<String, String>)super.getSequencedHashMapFromVOList(getVOList);
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}

		return shmAssetLease;
	}

	/**
	 * 対象のリース契約情報が存在しているかを返す。
	 * ・一般ユーザーの場合、選択ノードがリース契約管理台帳に紐づいているかどうかを判定する。
	 * ・管理者ユーザーの場合、選択ノードが利用者管理台帳に紐づいているかどうかを判定する。
	 * @param p_strNode 対象のノード
	 * @return true：選択ノードが利用者管理台帳またはリース契約管理台帳に紐づいている
	 *         false：選択ノードが利用者管理台帳またはリース契約管理台帳に紐づいていない
	 */
	@SuppressWarnings("unchecked")
	private boolean isRelatedNode(String p_strNode) throws Exception {

		try{
			boolean isExist = false;

			//リース契約情報が存在しているか
			super.makeBridge(InventoryUtilManager.class);
			// First check: whether the key exists in inventory data at all; a false answer falls
			// through and is returned unchanged at the end.
			VOList getVOList = super.execMethod("isExistManagerKeyByInventoryData", super.getSimpleVO(p_strNode));
			super.finish();
			isExist = super.getBooleanFromVOList(getVOList);

			if (isExist == true) {
				//リース契約情報が存在している場合
				//かつ、権限が管理者の場合
				if (super.getNowLonginAuthority().equals("A00002")) {

					//利用者管理台帳で利用者情報が存在しているか
					InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
					// Unlike getAssetLeaseData, this lookup takes its database from the current DB
					// control rather than from the view info, and reads the user detail ledger
					// instead of the lease table.
					inventoryFactoryInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
					inventoryFactoryInitMVO.setLedgerKind("trn_pc_user_detail");
					inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());
					//詳細を取得
					super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
					VOList getVOList2 = super.execMethod("getOneLineData", super.getSimpleVO(p_strNode));
					super.finish();
					SequencedHashMap<String, String> shmDetail = (SequencedHashMap<String, String>)super.getSequencedHashMapFromVOList(getVOList2);

					// For the checked authority, existing inventory data is not enough: a null or
					// empty user detail row turns the answer to false.
					if (shmDetail != null && !shmDetail.isEmpty()) {
						//利用者情報が存在している場合はtrue
						return true;
					} else {
						//利用者情報が存在していない場合はfalse
						return false;
					}
				}
			}

			// Reached when the key is absent (false) or the authority differs from the checked
			// code (true).
			return isExist;
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}
}
