/*
 * Checks the values the user typed on the lease update screen and stores them back in session for
 * the confirmation screen. It must run after AssetLeaseUpdateInputEvent, which puts
 * "EditAssetLeaseInfoEVO" in session with the column map and the index sets used here. Each
 * position in the map either keeps its stored value or is read from the request parameter
 * "InputFormName_<index>", then checked for length, half-width characters or date format. Every
 * problem adds a message to msg, and any message sends the user to the reinput event instead of
 * continuing.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.assetlease;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;

import jp.co.prideza.common.FormatUtil;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * AssetLeaseUpdateConfirmEvent<br>
 *
 * マスタ修正確認イベント <br>
 * ユーザが変更パーツの入力を行った情報、および変更されないパーツの情報をオぺレートさせ <br>
 * その結果から管理機器の情報を更新し、入力内容の確認を要求する。 <br>
 *
 */
public class AssetLeaseUpdateConfirmEvent extends ForwardEvent {

	/**
	 * 管理機器情報画面からのユーザ入力読込みロジック
	 */
	@Override
	public MessageInfo execute() {
		// session から表示情報を取得
		AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = (AssetLeaseViewInfoEVO) session
				.getAttribute("AssetLeaseViewInfoEVO");

		/* 最大長取得 */
		HashMap<String, Integer> hmAssetLeaseMaxLength;
		try {
			// The per-column maximum lengths come from the view definition for this DB, site group
			// and table; if they cannot be read, the window closes with MSG_013.
			hmAssetLeaseMaxLength = super.getMaxLengthMapFromView(assetLeaseViewInfoEVO.getDBName(), super
					.getNowManageSiteGroupID(), assetLeaseViewInfoEVO.getTableInfoEVO().getTableName());

		} catch (Exception e) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		// This map and its index sets share one column order, so an index found in a set always
		// refers to the same column as position i here.
		AssetLeaseInfoEVO editAssetLeaseInfoEVO = (AssetLeaseInfoEVO) session
				.getAttribute("EditAssetLeaseInfoEVO");

		// hsIndex を取得
		HashSet<Integer> hsNotEditIndex = editAssetLeaseInfoEVO.getNotEditIndexSet();
		HashSet<Integer> hsByteIndex = editAssetLeaseInfoEVO.getByteIndexSet();
		HashSet<Integer> hsNumericIndex = editAssetLeaseInfoEVO.getNumericIndexSet();

		// shmAssetLeaseInfo を取得
		SequencedHashMap<String, String> shmAssetLeaseInfo = editAssetLeaseInfoEVO.getAssetLeaseInfo();
		// This is a new map filled in the same order as the old one; the finally block below puts
		// each key, so it keeps every column even when a check fails or is skipped.
		SequencedHashMap<String, String> shmNewAssetLeaseInfo = new SequencedHashMap<>();

		// (編集不可の方もすべて含まれているのでindexが飛ぶことがないのでsize()チェックでOK)
		for (int i = 0; i < shmAssetLeaseInfo.size(); i++) {
			// 変数用意
			String strKey = shmAssetLeaseInfo.get(i);
			// A null stored value becomes an empty string, so non-editable columns are copied with
			// "" rather than null.
			String strValue = shmAssetLeaseInfo.getValue(i);
			if (strValue == null) {
				strValue = "";
			}

			try {

				// Non-editable columns keep the value already in session, which the input event
				// has decoded.
				if (hsNotEditIndex.contains(i)) {
					// 編集不可の項目はとってこない
					continue;
				}

				// Form fields are named by position index, so the screen must render inputs in the
				// same order as this map.
				strValue = super.getParameter("InputFormName_" + i);

				// 最大長チェック
				int intMaxLenght = hmAssetLeaseMaxLength.get(strKey).intValue();
				// When a value is too long, two messages are added and the other checks are
				// skipped, but the typed value is still stored so the reinput screen shows it.
				if (!CheckUtil.isByteLength(strValue, intMaxLenght)) {

					msg.addMessageWithSub("MSG_280", strKey);
					msg.addMessageWithSub("MSG_208", String.valueOf(intMaxLenght));
					continue;
				}

				// 半角文字チェック
				if (hsNumericIndex.contains(i) || hsByteIndex.contains(i)) {
					// 半角文字のみ
					if (!CheckUtil.isHalfDouble(strValue)) {
						// 半角文字ではない
						msg.addMessage("MSG_256", strKey);
					}
					// Half-width and numeric columns are never date-checked, whether or not the
					// half-width test passed.
					continue;
				}

				// 日付チェックはリース先の項目のみ、strValueが空文字だった場合は弾かない
				if (!StaticFinal.STR_LEASE_TO.equals(strKey) || strValue == null || strValue.length() == 0) {
					// Only the STR_LEASE_TO column goes on to date checks, and an empty value
					// there is accepted.
					continue;
				}

				// 2999/01/01の形式で入ってくるはずなので、ここでチェックかけてuser入力がおかしなデータになった場合はINPUTエラーで返す
				String[] vals = strValue.split("/");
				// Single-digit month and day are padded and the padded form is what gets stored,
				// e.g. "2009/9/1" becomes "2009/09/01"; values that do not split into three parts
				// go straight to the parse check below.
				if (vals != null && vals.length == 3) {

					// 2009/9/1 -> 2009/09/01
					if (vals[1].length() == 1) {
						vals[1] = "0" + vals[1];
					}
					if (vals[2].length() == 1) {
						vals[2] = "0" + vals[2];
					}
					strValue = vals[0] + "/" + vals[1] + "/" + vals[2];

					// This rejects calendar dates that cannot exist and skips the parse check, so
					// only MSG_406 is reported.
					if (!CheckUtil.isReallyDate(vals[0], vals[1], vals[2])) {
						msg.addMessage("MSG_406");
						continue;
					}

				}

				// 日付フォーマットチェック (yyyy/mm/dd)
				try {
					// Slashes become dashes because Timestamp.valueOf needs "yyyy-mm-dd hh:mm:ss";
					// a value like "20090901" fails to parse and yields MSG_398 and MSG_399, and
					// the formatted string is not used.
					String tmpValue = strValue.replaceAll("/", "-");
					FormatUtil.getInstance().getDateFormat("yyyy/MM/dd", Timestamp.valueOf(tmpValue + " 00:00:00"));
				} catch (Exception e) {
					msg.addMessageWithSub("MSG_398", strKey);
					msg.addMessageWithSub("MSG_399", "yyyy/mm/dd");
				}

			} finally {
				// すべての項目に対してfinallyで確実に代入する。
				shmNewAssetLeaseInfo.put(strKey, strValue);
			}

		}

		// 新しい情報をセット
		editAssetLeaseInfoEVO.setAssetLeaseInfo(shmNewAssetLeaseInfo);
		// The map is saved even when there are errors, so the reinput screen can show what was
		// entered.
		session.setAttribute("EditAssetLeaseInfoEVO", editAssetLeaseInfoEVO);

		// With no messages, msg goes back unchanged and the normal forward to the confirmation
		// continues.
		if (msg.getMessage().size() > 0) {
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "ASSETLEASE_UPDATE_REINPUT_EVENT");
		}

		return msg;
	}

}
