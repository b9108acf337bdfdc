/*
 * Prepares the detail screen for one network device. The selectNodeIndex parameter indexes into
 * the IndexKeyList session list to get a manager key, and getInvViewData fetches that record
 * through the inventory bridge. execute then flattens the record into an OneLineInfoEVO stored in
 * the session as ViewInvInfoEVO, which the delete submit event later reads. Group id columns are
 * replaced by site group names via getSiteGroupName, which opens a separate GroupManager bridge,
 * and ManageKey is stored from the record's management key column.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.base.KeyInfoListEVO;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.ledger.asset.OneLineInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * ネットワーク機器ビュー詳細画面プレイベント。
 * ネットワーク機器ビューの詳細情報を表示するデータを準備する。
 */
public class InvNetworkDeviceDetailViewEvent extends ForwardEvent {

	/**
	 * コンストラクタ。
	 */
	public InvNetworkDeviceDetailViewEvent() {
	}

	@Override
	public MessageInfo execute() {

		// 共有情報群取得
		InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO) session.getAttribute("InvViewInfoEVO");

		// Without the parameter nothing is loaded and msg is returned unchanged; a non-numeric or
		// out-of-range index throws out of execute, since it is not inside a try.
		String strSelectNodeIndex = super.getParameter("selectNodeIndex");
		if (null != strSelectNodeIndex) {

			KeyInfoListEVO keyInfoListEVO = (KeyInfoListEVO) session.getAttribute("IndexKeyList");
			KeyInfoEVO keyInfoEVO = keyInfoListEVO.getKeyInfoListEVO().get(Integer.parseInt(strSelectNodeIndex));

			String strSelectKey = keyInfoEVO.getManagerKey();

			OneLineInfoEVO viewEVO = new OneLineInfoEVO();
			SequencedHashMap<String, String> shmInvView = new SequencedHashMap<>();

			// A fetch failure routes to ERR_TO_CLOSE with MSG_013 and leaves the session
			// untouched.
			try {
				shmInvView = this.getInvViewData(invViewInfoEVO, strSelectKey);
			} catch (Exception ex) {
				msg.setURL("ERR_TO_CLOSE");
				msg.addMessage("MSG_013");
				return msg;
			}

			// Decoding happens after the fetch and before the group lookup, so getSiteGroupName
			// receives the decoded group id.
			shmInvView = DecodeUtil.autoDecodeValueByKey(shmInvView);

			viewEVO.setKey(strSelectKey);

			ArrayList<String> lstOneLineData = new ArrayList<String>();
			try {
				if (null != shmInvView && 0 != shmInvView.size()) {
					// The map is walked by position, with get(i) compared to the column name
					// GROUP_ID and getValue(i) supplying the value, so the list keeps the map's
					// column order; e.g. entries (A→x, GROUP_ID→g1) give [x, name of g1].
					for (int i = 0; i < shmInvView.size(); i++) {
						if (shmInvView.get(i).equals(StaticFinal.GROUP_ID)) {
							String groupName = this.getSiteGroupName(shmInvView.getValue(i));
							lstOneLineData.add(groupName);
						} else {
							lstOneLineData.add(shmInvView.getValue(i));
						}
					}
				}
			} catch (Exception e) {
				// A group name lookup failure adds the exception message, keeps the values
				// gathered so far and still stores the partial row below.
				msg.addMessage(e.getMessage());
			}
			viewEVO.setOneLineData(lstOneLineData);

			session.setAttribute("ViewInvInfoEVO", viewEVO);
			// Here get is called with a column name rather than an index, reading the management
			// key value.
			session.setAttribute("ManageKey", shmInvView.get(StaticFinal.MANAGEMENT_KEY_VIEW_NAME));
		}
		return msg;
	}

	/**
	 * 管理キーをもとにネットワーク機器ビューのデータを取得する。
	 * @param p_invViewInfoEVO 共有情報群
	 * @param p_strKey 管理キー
	 * @return ネットワーク機器ビューのデータ
	 * @throws Exception データ取得失敗時
	 */
	@SuppressWarnings("unchecked")
	private SequencedHashMap<String, String> getInvViewData(InvViewInfoEVO p_invViewInfoEVO, String p_strKey) throws Exception {

		SequencedHashMap<String, String> shmInvView = new SequencedHashMap<String, String>();

		try {
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_invViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_invViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());
			// Each call builds a fresh bridge for this table and the current site group, and
			// closes it with finish before the result is converted.
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			VOList getVOList = super.execMethod("getNetworkDeviceData", super.getSimpleVO(p_strKey));

			super.finish();

			// Converts the VOList result into the ordered column map that execute iterates by
			// position.
			shmInvView = (SequencedHashMap<String, String>) super.getSequencedHashMapFromVOList(getVOList);

			return shmInvView;
		} catch (Exception ex) {
			// データ取得失敗
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			// Logs with the class name and rethrows so execute can report MSG_013.
			throw ex;
		}
	}

	/**
	 * サイトグループIDからサイトグループ名を取得する。
	 * @param p_strGroupID サイトグループID
	 * @return サイトグループ名
	 * @throws Exception データ取得失敗時
	 */
	private String getSiteGroupName(String p_strGroupID) throws Exception {
		try {
			//we make bridge
			super.makeBridge(GroupManager.class);

			VOList getVOList = super.execMethod("getListSiteGroupDetailMVOByGroupID", super.getSimpleVO(p_strGroupID));
			super.finish();

			// Only the first returned detail supplies the name.
			SiteGroupDetailEVO siteGroupDetailEVO = ConvertVOUtil.toSiteGroupDetailEVO((SiteGroupDetailMVO) getVOList.getObject(0));

			return siteGroupDetailEVO.getSiteGroupName();
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}
}
