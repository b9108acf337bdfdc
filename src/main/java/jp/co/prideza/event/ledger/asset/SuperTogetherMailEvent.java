/*
 * Gathers the management keys of every row that matches a ledger list's current search and stores
 * them in the session as the bulk-mail target list. commonAction calls getManagerKeyList, which
 * runs the inventory manager through makeBridge, execMethod and finish. makeTogetherMailInfoEVO
 * then turns the keys into an address map and a target count. soft_other_info uses
 * getListManagerKeyValueOther, and every other table uses getListManagerKeyValue.
 */
package jp.co.prideza.event.ledger.asset;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.common.togethermail.TogetherMailInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.ListInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * 各一覧表のメール一括送信機能などを実現する共通機能を持つ親クラス<br>
 */
public abstract class SuperTogetherMailEvent extends ForwardEvent {

	/**
	 * 実行メソッド
	 * @return MessageInfo
	 */
	@Override
	public abstract MessageInfo execute();

	/**
	 * 共通機能アクション
	 * @param p_ledgerViewConditionEVO 一覧表の表示条件
	 * @throws Exception 管理キーの取得に失敗した
	 */
	public void commonAction(LedgerViewConditionEVO p_ledgerViewConditionEVO) throws Exception {

		// 管理キーのリスト
		ArrayList<String> lstManagerKey = new ArrayList<String>();

		try {
			lstManagerKey = getManagerKeyList(p_ledgerViewConditionEVO);
		} catch (Exception ex) {
			// Exceptions pass through unchanged after getManagerKeyList has logged them.
			throw ex;
		}

		// メール一括送信情報
		TogetherMailInfoEVO togetherMailInfoEVO = makeTogetherMailInfoEVO(lstManagerKey);

		// Replaces any earlier TogetherMailInfoEVO in the session.
		session.setAttribute("TogetherMailInfoEVO", togetherMailInfoEVO);
	}

	/**
	 * TogetherMailInfoEVO作成及びセットメソッド
	 * @param p_lstManagerKey
	 *            選択された行の管理キー達リスト
	 * @return TogetherMailInfoEVO
	 */
	protected TogetherMailInfoEVO makeTogetherMailInfoEVO(ArrayList<String> p_lstManagerKey) {

		TogetherMailInfoEVO togetherMailInfoEVO = new TogetherMailInfoEVO();

		SequencedHashMap<String, String> shmAddress = new SequencedHashMap<String, String>();
		for (int i = 0; i < p_lstManagerKey.size(); i++) {
			// Each key is entered with a null value, in the order of the key list.
			shmAddress.put(p_lstManagerKey.get(i), null);
		}
		// The target count is the map's size after all keys are added, so an empty key list gives
		// a count of 0.
		togetherMailInfoEVO.setAddressMap(shmAddress);
		// 選択した台数をセット
		togetherMailInfoEVO.setTargetCount(shmAddress.size());

		return togetherMailInfoEVO;
	}

	/**
	 * 棚卸しマネージャを利用して一覧情報を取得する
	 * @param p_ledgerViewConditionEVO
	 *            一覧情報を取得する為の条件、ヘッダ情報を持つEVO
	 * @return 全件リスト
	 * @throws Exception
	 *             一覧情報を取得失敗した場合に送出する
	 */
	private ArrayList<String> getManagerKeyList(LedgerViewConditionEVO p_ledgerViewConditionEVO) throws Exception {

		ArrayList<String> lstManagerKey = new ArrayList<String>();

		try {
			// 棚卸しファクトリ及び該当のマネージャを作成する為に必要なMVO
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_ledgerViewConditionEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_ledgerViewConditionEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

			// 検索を実行させるのに必要なMVO
			ListInitMVO listInitMVO = new ListInitMVO();
			listInitMVO.setMapExtract(AssetUtil.getExtractInfoMVOMap(p_ledgerViewConditionEVO));
			listInitMVO.setShmSort(AssetUtil.getSortMapForDB(p_ledgerViewConditionEVO));
			// Offset 0 with the total count as limit covers every matching row rather than only
			// the displayed page, so the mail targets follow the whole search result.
			listInitMVO.setOffSet(0);
			listInitMVO.setLimit(p_ledgerViewConditionEVO.getTotalCount());

			// OS・その他ソフトの場合は専用のメソッドで管理キーを取得する
			VOList getVOList = null;
			// The table name picks which manager method returns the keys; both branches create the
			// bridge, execute and finish in the same order.
			if ("soft_other_info".equals(p_ledgerViewConditionEVO.getTableInfoEVO().getTableName())) {
				// BridgeInventoryManagerの生成要求
				super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

				// 実行
				getVOList = super.execMethod("getListManagerKeyValueOther", listInitMVO);

				super.finish();

			} else {
				// BridgeInventoryManagerの生成要求
				super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

				// 実行
				getVOList = super.execMethod("getListManagerKeyValue", listInitMVO);

				super.finish();
			}
			// The VOList is converted into a plain list of key strings for
			// makeTogetherMailInfoEVO.
			lstManagerKey = (ArrayList<String>) super.getListFromVOList(getVOList);

			return lstManagerKey;

		} catch (Exception ex) {
			// Failures are logged with COMMON_MSG_01 and the concrete class name, then rethrown to
			// commonAction.
			Logger.error(
					this,
					LOGResourceController
							.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}

	}
}
