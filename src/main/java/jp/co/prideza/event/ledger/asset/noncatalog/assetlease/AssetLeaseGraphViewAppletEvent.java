/*
 * Builds chart data for one column of the asset lease view. It reads the column index from the
 * request and the view conditions from the session, then asks the inventory manager for row counts
 * grouped by that column's value. It also looks up the ledger table that the column belongs to.
 * When more than ten groups come back, every group from the tenth onward is folded into one
 * "other" entry. Keys are then replaced by display labels, and the result is written to the
 * request twice: as applet PARAM tags and as a delimited string for JavaScript, together with the
 * longest label's byte length.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.assetlease;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.ledger.asset.AssetUtil;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.SummaryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

public class  AssetLeaseGraphViewAppletEvent extends ForwardEvent {
	public MessageInfo execute() {
		// 選択項目No.パラメータの取得
		String strSelectItemIndex = super.getParameter("selectItemIndex");
		// A missing or non-numeric parameter makes parseInt throw here, outside the try block, so
		// the exception leaves execute.
		int intSelectItemIndex = Integer.parseInt(strSelectItemIndex);
		AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = (AssetLeaseViewInfoEVO) session.getAttribute("AssetLeaseViewInfoEVO");
		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = assetLeaseViewInfoEVO.getHeaderInfoEVOList();
		// The index must lie within the view's header list; the header supplies both the summed
		// column name and its decode type.
		HeaderInfoEVO headerInfoEVO = lstHeaderInfoEVO.get(intSelectItemIndex);
		String strSelectItem = headerInfoEVO.getDispName();
		SequencedHashMap<String, String> shmSummary;
		TableInfoEVO tableInfoEVO;
		try {
			//項目毎のサマリを取得する
			shmSummary = getAssetLeaseItemSummary(assetLeaseViewInfoEVO, strSelectItem);
			//台帳名からTableInfoEVOを取得する
			tableInfoEVO = getTableInfoEVOByFieldName(strSelectItem);
		} catch (Exception ex) {
			// A failure in either lookup ends the event with the ERR_TO_CLOSE destination and
			// MSG_013; nothing is set on the request.
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		//サマリ数が10を超える場合は10件目以降をその他にまとめる
		boolean isWithOther = false;
		// Example: 14 groups keep entries 0 to 8 as they are and sum the counts of entries 9 to 13
		// into one labelled entry, giving 10 entries in all.
		if (shmSummary.size() > 10) {
			isWithOther = true;
			SequencedHashMap<String, String> shmWithOther = new SequencedHashMap<String, String>();
			for (int i=0; i<9; i++) {
				shmWithOther.put(shmSummary.get(i), shmSummary.getValue(i));
			}
			int intOtherCount = 0;
			for (int i=9; i<shmSummary.size(); i++) {
				// Summary values must be integer strings, or parseInt throws outside the try
				// block.
				intOtherCount += Integer.parseInt(shmSummary.getValue(i));
			}
			String strOther = SRCResourceController.getString("INV_GRAPH_VIEW_APPLET_EVENT_04");
			shmWithOther.put(strOther, ""+intOtherCount);
			shmSummary =shmWithOther;
		}
		//表示名への置き換え
		SequencedHashMap<String, String> shmSummaryReplace = new SequencedHashMap<String, String>();
		int intMaxInfo = -1;
		for (int i=0; i<shmSummary.size(); i++) {
			String strKey =  shmSummary.get(i);
			// When folding happened, index 9 is the "other" entry, which already carries its
			// display label and must not be decoded again.
			if (isWithOther && i>=9) {
				//その他はそのまま
			} else {
				// Rows with no value in the column are grouped under the resource label 03.
				if (strKey == null || strKey.length()==0) {
					strKey = SRCResourceController.getString("INV_GRAPH_VIEW_APPLET_EVENT_03");
				} else {
					// For table type "1", only two labels are possible: 01 when the key equals
					// INSTALLED, and 02 for any other non-empty value.
					if (tableInfoEVO.getTabelType().equals("1")) {
						if (strKey.equals(StaticFinal.INSTALLED)) {
							strKey = SRCResourceController.getString("INV_GRAPH_VIEW_APPLET_EVENT_01");
						} else {
							strKey = SRCResourceController.getString("INV_GRAPH_VIEW_APPLET_EVENT_02");
						}
					} else {
						if(headerInfoEVO.getType()==StaticFinal.DECODE_TYPE_NUMERIC_NUMBER) {
							String strDecode = DecodeUtil.getDecodeValue(strKey,StaticFinal.DECODE_TYPE_NUMERIC_NUMBER);
							if (strDecode != null) {
								strKey = strDecode;
							}														
						}
						// A byte-typed key gets a combined label built from both decodings, "<byte
						// decoding> (<numeric decoding> Byte)". It keeps its raw value if either
						// decoding returns null.
						if(headerInfoEVO.getType()==StaticFinal.DECODE_TYPE_BYTE_NUMBER) {
							String strDecode = DecodeUtil.getDecodeValue(strKey,StaticFinal.DECODE_TYPE_BYTE_NUMBER);
							String strByte = DecodeUtil.getDecodeValue(strKey, StaticFinal.DECODE_TYPE_NUMERIC_NUMBER);
							
							if (strDecode != null && strByte != null) {
								strKey = strDecode +" ("+strByte + " " + "Byte" + ")";
							}														
						}
					}
				}
			}
			shmSummaryReplace.put(strKey, shmSummary.getValue(i));
			// The byte length is taken with the platform default charset on the label before HTML
			// encoding, so multi-byte characters count more than once.
			intMaxInfo = Math.max(intMaxInfo, strKey.getBytes().length);
		}
		//Appletパラメータの作成
		String strParam = createAppletParam(shmSummaryReplace);		
		String strParma2 = createJavaScriptParam(shmSummaryReplace);

		//JSPへデータをセットする
		request.setAttribute("appletParam", strParam);
		request.setAttribute("jsParam", strParma2);
		request.setAttribute("maxInfo", new Integer(intMaxInfo));
		request.setAttribute("selectItem", strSelectItem);
		return msg;
	}
	/**
	 * 引数の項目毎のサマリを取得する
	 * @param p_assetLeaseViewInfoEVO
	 * @param p_strSelectItem
	 * @return
	 * @throws Exception
	 */
	private SequencedHashMap<String, String> getAssetLeaseItemSummary(AssetLeaseViewInfoEVO p_assetLeaseViewInfoEVO, String p_strSelectItem) throws Exception {
		// This empty map is returned only if no exception occurs before the result is assigned;
		// any failure is logged and rethrown instead.
		SequencedHashMap<String, String> getMap = new SequencedHashMap<String, String>();

		try {
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_assetLeaseViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());
			SummaryInitMVO summaryInitMVO = new SummaryInitMVO();
			summaryInitMVO.setSumField(p_strSelectItem);
			// Orders groups by their count, which decides which groups fall past the ninth and get
			// folded into "other".
			summaryInitMVO.setOrder("COUNT");
			summaryInitMVO.setMapExtract(AssetUtil.getExtractInfoMVOMap(p_assetLeaseViewInfoEVO));
			// The bridge must be made before execMethod and closed with finish before another
			// bridge is made, as getTableInfoEVOByFieldName does next.
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			VOList getVOList = super.execMethod("getSummary", summaryInitMVO);

			super.finish();
			
			getMap = (SequencedHashMap<String, String>)super.getSequencedHashMapFromVOList(getVOList);
			
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
		return getMap;
	}
	/**
	 * 項目名から台帳情報を取得する
	 * @param p_strFieldName
	 * @return
	 * @throws Exception
	 */
	private TableInfoEVO getTableInfoEVOByFieldName(String p_strFieldName)  throws Exception {
		try {
			super.makeBridge(LedgerManager.class);
			// Only the first ledger detail in the result is used; its ledger kind name selects the
			// TableInfoEVO.
			VOList list = super.execMethod("getLedgerDetailByClassificationName", super.getSimpleVO(p_strFieldName));
			LedgerDetailMVO ledgerDetailMVO = (LedgerDetailMVO)list.getObject(0);
			super.finish();
			return super.getTableInfoEVO(ledgerDetailMVO.getLedgerKindName());
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}
	/**
	 * Appletに渡すパラメータを作成して返す
	 * @param p_shmSummary
	 * @return
	 */
	private String createAppletParam(SequencedHashMap<String, String> p_shmSummary) {
		StringBuffer sbParam = new StringBuffer();
		for (int i=0; i<p_shmSummary.size(); i++) {
			String strName = p_shmSummary.get(i);
			String strCount = p_shmSummary.getValue(i);
			// Index 0 with count 5 and name N produces PARAM name='dat_0' value='5,<encoded N>'.
			// The count comes first and the HTML-encoded name follows the comma.
			sbParam.append("<PARAM name='dat_" + i + "' value='" + strCount + "," +StringUtil.getHTMLEncoding(strName) +"' >");
		}
		return sbParam.toString();
	}
	private String createJavaScriptParam(SequencedHashMap<String, String> p_shmSummary){

		StringBuffer sbParam = new StringBuffer();
		for (int i=0; i<p_shmSummary.size(); i++) {
			String strName = p_shmSummary.get(i);
			String strCount = p_shmSummary.getValue(i);
			// Each entry is appended as name[]count followed by ||, so two entries give
			// "A[]5||B[]3||", with a trailing separator after the last one.
			sbParam.append(StringUtil.getHTMLEncoding(strName) +"[]" + strCount + "||");
		}
		return sbParam.toString();		
	}		
}
