/*
 * Validates what the user typed on the asset-lease create form and saves it back into the
 * session's edit VO. execute first loads per-column byte limits, then walks the edit VO's ordered
 * field map by position. For each field it reads form parameter InputFormName_i and checks length,
 * the required and unique name at position 0, numeric or half-width characters, and the return
 * date, collecting messages. Any message routes the request to the re-input event. isExistedNode
 * asks the inventory bridge whether a manager key already exists.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.assetlease;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;

import jp.co.prideza.common.FormatUtil;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * 資産賃貸追加確認イベントクラス
 */
public class AssetLeaseCreateConfirmEvent extends ForwardEvent {
	/**
	 * 資産賃貸追加確認処理
	 * 
	 * <pre>
	 * （１）セッションから表示用VO、編集用VOを取得する
	 * （２）入力内容を取得する
	 * （３）カラムMAX長を取得する
	 * （４）入力情報を検証する
	 * （５）編集用VOに保存する
	 * （６）エラーがあれば再入力イベントへ遷移する
	 * </pre>
	 */
	@Override
	public MessageInfo execute() {
		/* （１）セッションから表示用VO、編集用VOを取得する */
		AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = (AssetLeaseViewInfoEVO)session.getAttribute("AssetLeaseViewInfoEVO");

		/* （３）カラムMAX長を取得する */
 		HashMap<String,Integer> hmAssetLeaseMaxLength = null;
		try {
			// If the limits cannot be loaded, the request ends with an error-and-close result
			// before any input is read.
			hmAssetLeaseMaxLength = super.getMaxLengthMapFromView(assetLeaseViewInfoEVO.getDBName(), super.getNowManageSiteGroupID(), assetLeaseViewInfoEVO.getTableInfoEVO().getTableName());
		}
		catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		/* （２）入力内容を取得する */
		AssetLeaseInfoEVO editAssetLeaseInfoEVO = (AssetLeaseInfoEVO)session.getAttribute("EditAssetLeaseInfoEVO");
		SequencedHashMap<String,String> shmAssetLeaseInfo  = editAssetLeaseInfoEVO.getAssetLeaseInfo();
		SequencedHashMap<String,String> shmNewAssetLeaseInfo = new SequencedHashMap<String,String>();

		// 入力検証に使用する項目情報
		HashSet<Integer> hsByteIndex    = editAssetLeaseInfoEVO.getByteIndexSet();
		HashSet<Integer> hsNumericIndex = editAssetLeaseInfoEVO.getNumericIndexSet();

		// Position i matches the form field suffix and the entries in the byte and numeric index
		// sets, because the input event assigned all of them in this same order.
		for (int i = 0; i < shmAssetLeaseInfo.size(); i++) {
			String   strKey   = shmAssetLeaseInfo.get(i);
			String   strValue = shmAssetLeaseInfo.getValue(i);
			 
			if (strValue == null) {
				strValue = "";
			}
			
			try {
				// 入力内容を取得する
				strValue = super.getParameter("InputFormName_" + String.valueOf(i));
	
				/* （４）入力情報を検証する */
				// （４－１）バイト長チェック
				// バイト長最大値を取得
				int intMaxLenght = hmAssetLeaseMaxLength.get(strKey).intValue();
				// On a length violation, the field and its limit are reported and the field's
				// remaining checks are skipped.
				if (!CheckUtil.isByteLength(strValue, intMaxLenght)) {
					msg.addMessageWithSub("MSG_280", strKey);
					msg.addMessageWithSub("MSG_208", String.valueOf(intMaxLenght));
					continue;
				}
				
				// （４－２）必須チェック（資産賃貸名）
				if (i == 0) {
					if (strValue == null || strValue.length() == 0) {
						msg.addMessage("MSG_026");
						continue;
					}
					
					// （４－３）存在チェック（資産賃貸名）
					try {
						// A lookup failure abandons validation and shows the error-and-close
						// result instead of a field message.
						if (this.isExistedNode(assetLeaseViewInfoEVO, strValue)) {
							msg.addMessage("MSG_027");
							continue;
						}
					}
					catch (Exception ex) {
						msg.setURL("ERR_TO_CLOSE");
						msg.addMessage("MSG_013");
						return msg;
					}
				}
				
				/* （４－４）数値型、半角型 文字列検査チェック */
				if (hsNumericIndex.contains(i) || hsByteIndex.contains(i)) {
					// 数値型、半角型の項目の場合
					if (!CheckUtil.isHalfDouble(strValue)) {
						// 数値型、半角型文字数検査により不正文字を含む場合
						msg.addMessage("MSG_256", strKey);
					}	
				}
				else if (StaticFinal.STR_LEASE_TO.equals(strKey)) {
					// 日付型のチェック  返却予定日
					if (strValue != null && strValue.length() != 0) {
						// 日付型のチェック
						String[] vals = strValue.split("/");
						// A value with three slash-separated parts gets a one-digit month or day
						// zero-padded, e.g. parts 7 and 4 become 07 and 04, and is then tested as
						// a real calendar date. Other shapes go straight to the format check.
						if(vals != null && vals.length == 3){
							// 月と日の補正
							if( vals[1].length()==1 ) vals[1] = "0"+vals[1];
							if( vals[2].length()==1 ) vals[2] = "0"+vals[2];
							strValue = vals[0] + "/" + vals[1] + "/" + vals[2];
							if( !CheckUtil.isReallyDate(vals[0],vals[1],vals[2]) ){
								msg.addMessage("MSG_406");
								continue;
							}
						}
						
						// 日付のフォーマットチェック
						String tmpValue = strValue.replaceAll("/", "-");
						// Slashes become hyphens and a midnight time is appended, so
						// Timestamp.valueOf throws on text that is not a valid date-time; the
						// formatted string itself is discarded.
						try{
							FormatUtil.getInstance().getDateFormat("yyyy/MM/dd", Timestamp.valueOf(tmpValue + " 00:00:00"));
						}catch(Exception ex){
							msg.addMessageWithSub("MSG_398",strKey);
							msg.addMessageWithSub("MSG_399","yyyy/mm/dd");
						}
					}
				}
			}
			finally {
				// The finally clause also runs on every continue, so each field keeps its
				// submitted value, date-padded where that applied, for the re-input screen even
				// when a check failed.
				shmNewAssetLeaseInfo.put(strKey, strValue);
			}
		}

		/* （５）編集用VOに保存する */
		editAssetLeaseInfoEVO.setAssetLeaseInfo(shmNewAssetLeaseInfo);
		// The new map is saved even when errors exist, so the re-input screen can show what was
		// typed.
		session.setAttribute("EditAssetLeaseInfoEVO", editAssetLeaseInfoEVO);

		/* （６）エラーがあれば再入力イベントへ遷移する */	
		if (msg.getMessage().size() > 0) {
			// Any message, including one from the character check, which does not skip the field,
			// sends the user back to re-input.
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "ASSETLEASE_CREATE_REINPUT_EVENT");
		}
		return msg;

	}

	/**
	 * 管理キー存在チェック処理
	 * 
	 * @param p_assetLeaseViewInfoEVO 資産賃貸VIEW情報
	 * @param p_strNode  チェック対象管理キー
	 * @return 存在する場合true
	 * @throws Exception
	 */
	private boolean isExistedNode(AssetLeaseViewInfoEVO p_assetLeaseViewInfoEVO, String p_strNode) throws Exception {
		try {
			// BridgeManagerの作成
			InventoryFactoryInitMVO initMVO = new InventoryFactoryInitMVO();
			// ＤＢ名をセットする
			initMVO.setDBName(p_assetLeaseViewInfoEVO.getDBName());
			// 台帳種別をセットする
			initMVO.setLedgerKind(p_assetLeaseViewInfoEVO.getTableInfoEVO().getTableName());
			// グループＩＤをセットする
			initMVO.setGroupID("g0000000000");
			// The candidate name is wrapped as a simple VO, and the bridge's answer comes back as
			// a VOList that is converted to a boolean.
			super.makeBridge(BridgeInventoryManager.class, initMVO);
			// VOListの作成
			VOList getVOList = super.execMethod("isExistManagerKey", super.getSimpleVO(p_strNode));

			super.finish();

			// 存在チェックの結果を返却する
			return super.getBooleanFromVOList(getVOList);
		}
		catch (Exception ex) {
			// Rethrown after logging so execute can switch to the error-and-close result.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}
}
