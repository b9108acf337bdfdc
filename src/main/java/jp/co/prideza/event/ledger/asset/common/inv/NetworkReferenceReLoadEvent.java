/*
 * Reloads the network device list view, and for the format-change event it first toggles the
 * soft-other-info type and brings ledger and decode data in line with it. The four helpers must
 * run in order: toggle the type, update ledger detail with the classification name chosen from the
 * type, look up that name's ledger ID, then add or remove the numeric decode item for that ID.
 * Each helper reads the type from StaticObject.systemInfoMVO, wraps one named manager call in
 * makeBridge and finish, and logs and rethrows any failure so execute takes its error path. The
 * session InvViewInfoEVO carries the view state into the inherited commonAction.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.ledger.asset.ExtractInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperReferenceReLoadEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.decodeitem.DecodeItemManager;
import jp.co.prideza.manager.system.SystemInfoManager;

/**
 * ネットワーク機器情報一覧の再読込を行うイベントクラス
 */
public class NetworkReferenceReLoadEvent extends SuperReferenceReLoadEvent {

	@Override
	public MessageInfo execute() {
		MessageInfo msgInfo = null;
		InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO)session.getAttribute("InvViewInfoEVO");
		try {
			session.removeAttribute("SubmitResultEVO");
			String strEventName = super.getParameter("eventName");

			// Only the format-change event changes data and resets page, filter and sort; any
			// other event redraws with the existing view state. A missing eventName throws here
			// inside the try and so takes the error path.
			if(strEventName.equals("INV_REFERENCE_FORMAT_CHANGE_EVENT")) {
				// ソフトその他情報種別を反転させて更新
				updateSoftOtherInfoType();

				// 種別に応じた分類名で台帳詳細を更新
				String classificationName = updateSoftOtherClassificationName();

				// 分類名から台帳IDを取得
				String ledgerID = getLedgerIdByClassificationName(classificationName);

				// デコード項目の追加または削除
				updateDecodeItemInfo(classificationName, ledgerID);

				// 表示の準備
				// 何ページ目が表示されるか
				invViewInfoEVO.setNowPage(1);
				// 抽出条件の初期化
				invViewInfoEVO.setExtractInfoEVO(new ExtractInfoEVO());
				// 1ページに何件表示されるか
				invViewInfoEVO.setViewOfPage(StaticFinal.REFERENCE_VIEW_OF_PAGE_DEFAULT);
				// 表示順 **Integerでキーを正しく認識させる**
				SequencedHashMap<Integer, String> shmSort = new SequencedHashMap<Integer, String>();
				shmSort.put(0, "ASC");
				// Sorting is always on column 0 and also on column 1 when the type read here is
				// "1", giving {0=ASC, 1=ASC}; otherwise the map is {0=ASC}.
				if(StaticObject.systemInfoMVO.getSoftOtherInfoType().equals("1")) {
					shmSort.put(1, "ASC");
				}
				invViewInfoEVO.setSortMap(shmSort);
			}

			// 表示内容の準備(共通処理)
			super.commonAction(invViewInfoEVO);		// SuperReferenceReLoadEvent

		} catch (Exception e) {
			// Any failure above returns MSG_013 with ERR_TO_TOP and skips both the session write
			// and the selectXpMode attribute below.
			msgInfo = msg;
			msgInfo.setURL("ERR_TO_TOP");
			msgInfo.addMessage("MSG_013");
			return msgInfo;
		}

		// セッションへ保存
		session.setAttribute("InvViewInfoEVO", invViewInfoEVO);

		request.setAttribute("selectXpMode", super.getParameter("selectXpMode"));
		return msg;
	}

	/** ソフトその他情報種別を反転させて更新する */
	private void updateSoftOtherInfoType() throws Exception {
		String softOtherInfoType = StaticObject.systemInfoMVO.getSoftOtherInfoType();
		String type = "0";
		// Flips the stored type: "0" becomes "1", and any other value, "1" included, becomes "0".
		if (softOtherInfoType.equals("0")) {
			type = "1";
		}

		try {
			super.makeBridge(SystemInfoManager.class);
			super.execMethod("updateSoftOtherInfoType", super.getSimpleVO(type));
			super.finish();
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
				getClass().getName()), ex);
			throw ex;
		}
	}

	/**
	 * ソフトその他情報種別に応じた分類名で台帳詳細を更新する。
	 * @return classificationName 分類名
	 * @throws Exception
	 */
	private String updateSoftOtherClassificationName() throws Exception {
		String classificationName = "";

		try {
			String softOtherInfoType = StaticObject.systemInfoMVO.getSoftOtherInfoType();
			// Type "0" selects the install-number classification and any other value selects the
			// catalog application name; the chosen name is sent to the ledger update and also
			// returned for the next two steps.
			if (softOtherInfoType.equals("0")) {
				classificationName = StaticFinal.STR_TRN_BASIC_INSTALL_NUMBER;
			} else {
				classificationName = StaticFinal.STR_TRN_BASIC_CATALOG_APP_NAME;
			}

			super.makeBridge(LedgerManager.class);
			super.execMethod("updateTrnLedgerDetailTableForSoftOtherInfo", super.getSimpleVO(classificationName));
			super.finish();

		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
				getClass().getName()), ex);
			throw ex;
		}

		return classificationName;
	}

	/**
	 * classificationNameを使って台帳IDを取得
	 * @param classificationName 分類名
	 * @return ledgerID
	 * @throws Exception
	 */
	private String getLedgerIdByClassificationName(String classificationName) throws Exception {
		LedgerDetailMVO ledgerDetailMVO;
		String ledgerID = "";

		try {
			super.makeBridge(LedgerManager.class);
			VOList getVOList =
				super.execMethod(
					"getLedgerDetailByClassificationName",
					super.getSimpleVO(classificationName));
			super.finish();

			// Only the first ledger detail returned for the classification name supplies the ID.
			ledgerDetailMVO = (LedgerDetailMVO) getVOList.getObject(0);
			ledgerID = ledgerDetailMVO.getLedgerID();
			return ledgerID;

		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
				getClass().getName()), ex);
			throw ex;
		}
	}

	/**
	 * ソフトその他情報種別に応じてデコード項目を追加または削除する
	 * @param classificationName 分類名
	 * @param ledgerID 台帳ID
	 * @throws Exception
	 */
	private void updateDecodeItemInfo(String classificationName, String ledgerID) throws Exception {
		try {
			String softOtherInfoType = StaticObject.systemInfoMVO.getSoftOtherInfoType();

			super.makeBridge(DecodeItemManager.class);
			// Type "0" registers the classification as a numeric decode item (ledger ID plus int
			// 1) unless mapNUMERICDecodeItem already holds it as a value. Any other type deletes
			// the decode item for the ledger ID, but only while the install-number name is
			// registered. When neither condition holds, no manager method runs, and finish is
			// still called.
			if(softOtherInfoType.equals("0")) {
				// 数値デコード項目に未登録の場合のみ追加処理
				if(!StaticObject.mapNUMERICDecodeItem.containsValue(classificationName)){
					SimpleVO simpleVO = new SimpleVO();
					simpleVO.setString(ledgerID);
					simpleVO.setInt(1);
					super.execMethod("insertDecodeItemTable", simpleVO);		// 追加
				}
			} else {
				// インストール台数が登録済みの場合のみ削除処理
				if(StaticObject.mapNUMERICDecodeItem.containsValue(StaticFinal.STR_TRN_BASIC_INSTALL_NUMBER)) {
					SimpleVO simpleVO = new SimpleVO();
					simpleVO.setString(ledgerID);
					super.makeBridge(DecodeItemManager.class);
					super.execMethod("deleteDecodeItemTable", simpleVO);	// 削除
				}
			}
			super.finish();
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
				getClass().getName()), ex);
			throw ex;
		}
	}
}
