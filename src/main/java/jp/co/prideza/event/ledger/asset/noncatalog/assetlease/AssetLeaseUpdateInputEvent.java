/*
 * Builds the editable copy of one lease record before the update screen is shown. It loads the row
 * for the viewed record's manager key through the inventory bridge, then walks the columns by
 * position to build three index sets: non-editable, half-width only and numeric only. Non-editable
 * values are decoded in place. The result is stored in session as "EditAssetLeaseInfoEVO", which
 * AssetLeaseUpdateConfirmEvent and AssetLeaseUpdateSubmitEvent then read.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.assetlease;

import java.util.HashSet;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * AssetLeaseUpdateInputEvent<br>
 *
 * マスタ更新画面へのユーザ入力読込み処理逆変換のイベント <br>
 * （＝マスタ編集準備ロジック） <br>
 * Viewから取得した項目デファインをもとに取得してきたオリジナルな機器情報からカラム情報を作成し、編集用のデータを作成する。 <br>
 *
 *
 */
public class AssetLeaseUpdateInputEvent extends ForwardEvent {

	/**
	 * マスタ更新画面へのユーザ入力読込み処理逆変換のロジック <br>
	 * （＝マスタ編集準備ロジック） <br>
	 * Viewから取得した項目デファインをもとに取得してきたオリジナルな機器情報からカラム情報を作成し、編集用のデータを作成する。 <br>
	 */
	@Override
	public MessageInfo execute() {
		/*
		 * 変数用意
		 */
		// session から表示情報を取得
		AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = (AssetLeaseViewInfoEVO) session
				.getAttribute("AssetLeaseViewInfoEVO");
		// Only columns named in this set can be edited; every other column becomes non-editable.
		HashSet<String> hsAssetLeaseField = assetLeaseViewInfoEVO.getAssetLeaseFieldSet();
		SequencedHashMap<String, String> shmAssetLeaseIdInfo = assetLeaseViewInfoEVO.getAssetLeaseIdInfo();

		// viewオリジナルな機器情報を取得
		AssetLeaseInfoEVO viewAssetLeaseInfoEVO = (AssetLeaseInfoEVO) session
				.getAttribute("ViewAssetLeaseInfoEVO");
		// The manager key of the record being viewed selects the row to load and is copied into
		// the edit EVO.
		String strManagerKey = viewAssetLeaseInfoEVO.getManagerKey();

		SequencedHashMap<String, String> shmAssetLeaseInfo;
		try {
			// Any failure while loading the row closes the window with MSG_013.
			shmAssetLeaseInfo = getAssetLeaseData(assetLeaseViewInfoEVO, strManagerKey);
		} catch (Exception ex) {
			// Exceptionへ飛ばす
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		// テーブル定義系をもとに作成
		HashSet<Integer> hsNotEditIndex = new HashSet<>(); // 編集不可
		HashSet<Integer> hsByteIndex = new HashSet<>(); // 半角文字限定
		HashSet<Integer> hsNumericIndex = new HashSet<>(); // 数字限定

		// Index i is the column's position in the map, and the confirm event uses the same
		// positions for form parameter names.
		for (int i = 0; i < shmAssetLeaseInfo.size(); i++) {
			// カラムの項目を取得

			String strHeader = shmAssetLeaseInfo.get(i);

			// 半角文字限定のするカラムの有無
			if (DecodeUtil.getDecodeType(strHeader) == StaticFinal.DECODE_TYPE_BYTE_NUMBER) {
				// The decode type is looked up separately for each test, so the byte and numeric
				// tests are independent of each other.
				hsByteIndex.add(i);
			}

			// 数字限定のするカラムの有無
			if (DecodeUtil.getDecodeType(strHeader) == StaticFinal.DECODE_TYPE_NUMERIC_NUMBER) {
				hsNumericIndex.add(i);
			}

			// 表示フィールドへの存在確認
			if (!hsAssetLeaseField.contains(strHeader)) {
				// Non-editable columns get their value decoded here, so the confirm event copies
				// them through as they are.
				hsNotEditIndex.add(i);

				// 編集不可の項目は値をデコードしておく
				shmAssetLeaseInfo.put(strHeader,
						DecodeUtil.autoDecodeValueByKey(strHeader, shmAssetLeaseInfo.get(strHeader)));

			}

		}

		// 編集用のAssetLeaseInfoEVOを作成する。
		AssetLeaseInfoEVO editEVO = new AssetLeaseInfoEVO();

		editEVO.setManagerKey(strManagerKey);
		editEVO.setNotEditIndexSet(hsNotEditIndex);
		editEVO.setByteIndexSet(hsByteIndex);
		editEVO.setNumericIndexSet(hsNumericIndex);
		editEVO.setAssetLeaseInfo(shmAssetLeaseInfo);
		editEVO.setAssetLeaseIdInfo(shmAssetLeaseIdInfo);
		// Whatever was stored under this attribute before is replaced, so each visit to the input
		// screen starts from the database values.
		session.setAttribute("EditAssetLeaseInfoEVO", editEVO);
		return msg;
	}

	/**
	 *
	 * getAssetLeaseData リース契約情報取得.<br>
	 * データベースアクセス
	 *
	 * @param p_assetLeaseViewInfoEVO
	 *            リース定義リース情報View表示系EVO
	 * @param p_strKey
	 *            管理キー
	 * @return shmAssetLeaseInfo
	 */
	private SequencedHashMap<String, String> getAssetLeaseData(AssetLeaseViewInfoEVO p_assetLeaseViewInfoEVO,
			String p_strKey) throws Exception {
		// This empty map is replaced by the converted result on success; on failure the exception
		// is rethrown, so it is never returned.
		SequencedHashMap<String, String> shmAssetLease = new SequencedHashMap<>();
		try {

			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_assetLeaseViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_assetLeaseViewInfoEVO.getTableInfoEVO().getTableName());
			// The group ID is a fixed literal here, while the submit event uses the current
			// managed site group.
			inventoryFactoryInitMVO.setGroupID("g0000000000");

			// The order matters: the bridge is built for this DB and ledger kind, getOneLineData
			// runs with the key, and finish is called before the result is converted.
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

			VOList getVOList = super.execMethod("getOneLineData", super
					.getSimpleVO(p_strKey));
			super.finish();

			shmAssetLease = (SequencedHashMap) super.getSequencedHashMapFromVOList(getVOList);
			return shmAssetLease;
		} catch (Exception ex) {
			// The error is logged and rethrown so that execute can report it.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
					getClass().getName()), ex);
			throw ex;
		}
	}

}
