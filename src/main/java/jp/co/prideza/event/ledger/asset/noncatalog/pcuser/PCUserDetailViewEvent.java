/*
 * Prepares the detail view of one node chosen on the PC user list. execute turns the
 * selectNodeIndex request parameter into a manager key using the session's IndexKeyList. It then
 * loads that node's row, checks whether inventory data and a login account exist for it, and
 * stores everything as the session attribute ViewPCUserInfoEVO. PCUserDeleteSubmitEvent later
 * reads that attribute. Without the parameter, nothing is loaded and the message is returned as it
 * is.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.base.KeyInfoListEVO;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.util.InventoryUtilManager;

/**
 * PCユーザ情報一覧画面のDB一覧表示イベントクラスです.
 */
public class PCUserDetailViewEvent extends ForwardEvent {

	/**
	 * PCユーザ情報一覧画面のDB一覧表示処理を行います.
	 * 
	 * @return MessageInfo クライアントに転送する画面情報
	 */
	@Override
	public MessageInfo execute() {

		PCUserViewInfoEVO pcUserViewInfoEVO = (PCUserViewInfoEVO) this.session.getAttribute("PCUserViewInfoEVO");
		String strSelectNodeIndex = super.getParameter("selectNodeIndex");

		if (strSelectNodeIndex != null) {
			KeyInfoListEVO keyInfoListEVO = (KeyInfoListEVO) this.session.getAttribute("IndexKeyList");
			// The parameter is a zero-based position in the session key list, e.g. "2" selects the
			// third key.
			KeyInfoEVO keyInfoEVO = keyInfoListEVO.getKeyInfoListEVO()
					.get(Integer.parseInt(strSelectNodeIndex));
			// 選択されたノードの管理キー
			String strSelectKey = keyInfoEVO.getManagerKey();

			PCUserInfoEVO viewEVO = new PCUserInfoEVO();
			SequencedHashMap<String, String> shmViewPCUser = new SequencedHashMap<String, String>();

			// ノードがインベントリ情報を持つか
			boolean isRelatedNode = false;
			// ノードにログインIDが設定されているか
			boolean hasLoginID = false;

			// The three lookups run in this order. The first failure sends the client to
			// ERR_TO_CLOSE with MSG_013, and no view entry is stored.
			try {
				// ノードのPCユーザ情報を取得
				shmViewPCUser = this.getPCUserData(pcUserViewInfoEVO, strSelectKey);
				// ノードはインベントリ情報を持つかを判定
				isRelatedNode = this.isRelatedNode(strSelectKey);
				// ログインIDが設定されているかを判定
				hasLoginID = this.hasLoginIDByNodeAbsolute(strSelectKey);

			} catch (Exception ex) {
				// 処理中に例外が発生した場合、エラーメッセージを表示します。
				this.msg.setURL("ERR_TO_CLOSE");
				// Each helper has already logged the error, so only the message is set here.
				this.msg.addMessage("MSG_013");
				return this.msg;
			}

			// Decode処理
			shmViewPCUser = DecodeUtil.autoDecodeValueByKey(shmViewPCUser);

			viewEVO.setManagerKey(strSelectKey);
			viewEVO.setPCUserInfo(shmViewPCUser);
			viewEVO.setIsRelatedNode(isRelatedNode);
			viewEVO.setHasLoginID(hasLoginID);

			// The entry is kept in the session rather than the request so that the delete event
			// can read the same manager key later.
			this.session.setAttribute("ViewPCUserInfoEVO", viewEVO);
		}

		return this.msg;
	}

	/**
	 * 選択したノードのPC情報を取得します.
	 * 
	 * @param p_pcUserViewInfoEVO
	 *            PCユーザVEO
	 * @param p_strKey
	 *            ノードの管理キー
	 * @return PC情報SHM
	 * @throws Exception
	 *             SQL実行時の例外が発生した場合にスローします.
	 */
	private SequencedHashMap<String, String> getPCUserData(PCUserViewInfoEVO p_pcUserViewInfoEVO, String p_strKey)
			throws Exception {

		SequencedHashMap<String, String> shmPCUser = new SequencedHashMap<String, String>();

		try {

			// データベース生成情報VO
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_pcUserViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_pcUserViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

			// The bridge is set up the same way as the delete event's deleteDB, so the row is read
			// from the same database and table.
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			VOList getVOList = super.execMethod("getOneLineData", super.getSimpleVO(p_strKey));

			super.finish();

			// The manager's result is turned into an ordered column-to-value map through the base
			// helper.
			shmPCUser = (SequencedHashMap) super.getSequencedHashMapFromVOList(getVOList);

		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}

		return shmPCUser;
	}

	/**
	 * 選択したノードにログインIDが設定されているかを判定します
	 * 
	 * @param p_strNode
	 *            選択したノード
	 * @return ログインIDが設定されている場合 true そうでない場合 false
	 * @throws Exception
	 *             SQL実行時の例外が発生した場合にスローします.
	 */
	private boolean hasLoginIDByNodeAbsolute(String p_strNode) throws Exception {

		try {

			SimpleVO simpleVO = super.getSimpleVO(p_strNode);
			super.makeBridge(DBLoginManager.class);
			// The returned data is not used. Whether the node has a login is judged only by
			// whether this call throws.
			super.execMethod("getAccountByManagerKeyValue", simpleVO);

			super.finish();

		} catch (SQLSubmitCollectionException ex) {

			// 例外の場合はログインユーザとして登録してない際に起きるので、falseを返す
			return false;

		} catch (Exception ex) {

			// Any other exception is a real failure; it is logged and passed on so execute shows
			// its error page.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}

		return true;
	}

	/**
	 * 選択したノードがインベントリ情報を持つかを判定します
	 * 
	 * @param p_strNode
	 *            選択したノード
	 * @return ノードはインベントリ情報を持つ場合 true そうでない場合 false
	 * @throws Exception
	 *             SQL実行時の例外が発生した場合にスローします.
	 */
	private boolean isRelatedNode(String p_strNode) throws Exception {

		try {
			super.makeBridge(InventoryUtilManager.class);
			VOList getVOList = super.execMethod("isExistManagerKeyByInventoryData", super
					.getSimpleVO(p_strNode));
			super.finish();

			// The manager's answer is read as a single boolean from the returned list.
			return super.getBooleanFromVOList(getVOList);

		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}

	}
}
