/*
 * Builds the data for a graph of one selected header. The inventory manager's getSummary groups
 * the current extract by that field. If there are more than ten groups, the first nine are kept
 * and the rest are summed into an "other" bucket. Each raw key is then turned into a display label
 * according to the field's ledger table type and decode type. The result is rendered as an Applet
 * PARAM string and as a JavaScript string, and the longest label's byte length and the item name
 * are passed along too. If either manager call fails, the user goes to the error page.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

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

public class PCUserGraphViewAppletEvent extends ForwardEvent {

	/**
	 * Appletにて表示するグラフの情報を作成するイベントクラスです。
	 *
	 * @return メッセージを格納するMessageInfoを返します。
	 */

	public MessageInfo execute(){

		// リクエストより選択された項目のインデックスを取得する
		String strSelectItemIndex = super.getParameter("selectItemIndex");
		// The index is used directly as a 0-based header position, unlike the extract input event,
		// which subtracts one.
		int intSelectItemIndex = Integer.parseInt(strSelectItemIndex);

		// 表示範囲情報を取得する
		PCUserViewInfoEVO pcUserViewInfoEVO = (PCUserViewInfoEVO) session.getAttribute("PCUserViewInfoEVO");
		// 選択された項目のHeaderInfoEVOを取得する
		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = pcUserViewInfoEVO.getHeaderInfoEVOList();
		HeaderInfoEVO headerInfoEVO = lstHeaderInfoEVO.get(intSelectItemIndex);
		// 項目名を取得する
		String strSelectItem = headerInfoEVO.getDispName();

		SequencedHashMap<String, String> shmSummary = null;
		TableInfoEVO tableInfoEVO = null;

		try {

			// 選択された項目の台帳種類に対するグループ集計を行う
			shmSummary = this.getPCUserItemSummary(pcUserViewInfoEVO, strSelectItem);
			// 選択された項目のTableInfoEVOを取得する
			tableInfoEVO = this.getTableInfoEVOByFieldName(strSelectItem);
			
		} catch(Exception ex) {

			// エラーページに進む
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");

			return msg;

		}

		// データが10件を超える場合は10件目以降をその他にまとめる
		boolean isWithOther = false;

		// For example, 13 groups keep entries 0–8, and entries 9–12 with counts "5","3","2","1"
		// become a single "other" entry of "11", giving 10 entries in total.
		if (shmSummary.size() > 10) {

			isWithOther = true;
			// シーケンシャル型のマップを宣言
			SequencedHashMap<String, String> shmWithOther = new SequencedHashMap<String, String>();

			// 項目が10件を超える場合、１から９件目を設定する
			for (int i = 0; i < 9; i++) {

				shmWithOther.put(
						shmSummary.get(i),
						shmSummary.getValue(i));

			}

			// 10件目以降を合計してSequencedHashMapに格納する
			int intOtherCount = 0;

			for (int i = 9; i < shmSummary.size(); i++) {

				// Summary values are count strings, so they are parsed to int before summing.
				intOtherCount += Integer.parseInt(shmSummary.getValue(i));

			}

			// その他のものを設定する 
			String strOther = SRCResourceController.getString("INV_GRAPH_VIEW_APPLET_EVENT_04");
			shmWithOther.put(strOther, "" + intOtherCount);

			shmSummary = shmWithOther;

		}

		// SequencedHashMap型を宣言する
		SequencedHashMap<String, String> shmSummaryReplace = new SequencedHashMap<String, String>();

		// 表示名の最大バイト数を取得する（Appletの幅計算用）
		int intMaxInfo = -1;

		// intMaxInfo starts at -1, so an empty summary leaves maxInfo at -1.
		for(int i = 0; i < shmSummary.size(); i++) {

			// shmSummaryのKeyの値を取得する。件数が10を超える場合、最後のKeyは"その他"が格納される
			String strKey = shmSummary.get(i);

			// When the "other" bucket was built, index 9 holds its label, which is kept as is.
			if (isWithOther && i >= 9) {

				// 項目の件数が10より大きい場合は最後のKey（その他の項目）はDecodeの処理を行わない

			} else if (strKey == null || strKey.length() == 0) {

				// 設定されていない項目をグラフ上では未登録として表示するようにする
				strKey = SRCResourceController.getString("INV_GRAPH_VIEW_APPLET_EVENT_03");

			} else if (tableInfoEVO.getTabelType().equals("1")) {

				// 台帳種別が"1"の場合　インストール状態で判定し置き換える

				if (strKey.equals(StaticFinal.INSTALLED)) {

					strKey = SRCResourceController.getString("INV_GRAPH_VIEW_APPLET_EVENT_01");

				} else {

					strKey = SRCResourceController.getString("INV_GRAPH_VIEW_APPLET_EVENT_02");

				}

			} else {

				// その他場合はこの処理を行う

				if (headerInfoEVO.getType() == StaticFinal.DECODE_TYPE_NUMERIC_NUMBER) {

					// If the lookup returns null, the raw code stays as the label.
					String strDecode = DecodeUtil.getDecodeValue(strKey, StaticFinal.DECODE_TYPE_NUMERIC_NUMBER);

					// Decodeが取得できない場合は置き換えをしない（本来はありえない）
					if (strDecode != null) {

						// 対象項目がDecodeの場合は管理コードをOptionDecodeに置き換える
						strKey = strDecode;

					}

				} 
				if (headerInfoEVO.getType() == StaticFinal.DECODE_TYPE_BYTE_NUMBER) {

					// Both lookups must succeed. For example, decodes "Large" and "512" give the
					// label "Large (512 Byte)".
					String strDecode = DecodeUtil.getDecodeValue(strKey, StaticFinal.DECODE_TYPE_BYTE_NUMBER);
					String strByte = DecodeUtil.getDecodeValue(strKey, StaticFinal.DECODE_TYPE_NUMERIC_NUMBER);

					// Decodeが取得できない場合は置き換えをしない（本来はありえない）
					if (strDecode != null && strByte != null) {

						// 管理コードをデコード値とバイト数に置き換える
						strKey = strDecode + " (" + strByte + " " + "Byte" + ")";

					}

				}

			}

			// 必要な項目をAppletに渡すSequencedHashMapに格納する
			shmSummaryReplace.put(strKey, shmSummary.getValue(i));

			// 最大値を取得する
			intMaxInfo = Math.max(intMaxInfo, strKey.getBytes().length);

		}

		// Applet、JS作成用のパラメータを作成する
		String strParam = this.createAppletParam(shmSummaryReplace);
		// The same labels and counts as the Applet string, in a delimiter format for the HTML
		// version.
		String strParma2 = this.createJavaScriptParam(shmSummaryReplace);

		// リクエストにこの情報を載せる
		request.setAttribute("appletParam", strParam);
		request.setAttribute("jsParam", strParma2);
		request.setAttribute("maxInfo", new Integer(intMaxInfo));
		request.setAttribute("selectItem", strSelectItem);

		return msg;
	}

	/**
	 * 選択された項目の台帳情報に対しグループ集計を行います。
	 * 
	 * @param p_pcUserViewInfoEVO PCUserViewInfoEVO
	 * @param p_strSelectItem 選択された項目
	 * @return グループの結果を含むSequencedHashMap型
	 */
	private SequencedHashMap<String, String> getPCUserItemSummary(PCUserViewInfoEVO p_pcUserViewInfoEVO, String p_strSelectItem) throws Exception {

		SequencedHashMap<String, String> getMap = new SequencedHashMap<String, String>();

		try {

			// インベントリファクトリ初期化MVOの作成(台帳・group)
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			// The DB name comes from the global DB control, not from the view info the export
			// event uses.
			inventoryFactoryInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_pcUserViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

			// 集計初期化MVOの作成
			SummaryInitMVO summaryInitMVO = new SummaryInitMVO();
			summaryInitMVO.setSumField(p_strSelectItem);
			// The folding in execute keeps the first nine entries in the order returned here, so
			// this ordering decides which groups stay separate.
			summaryInitMVO.setOrder("COUNT");
			// The view's extract conditions are passed, so the groups cover only the current
			// extract.
			summaryInitMVO.setMapExtract(AssetUtil.getExtractInfoMVOMap(p_pcUserViewInfoEVO));

			// BridgeInventoryManagerに接続
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

			// インベントリマネージャのgetSummaryメソッドを実行（集計の取得）
			VOList getVOList = super.execMethod("getSummary",summaryInitMVO);

			// マネージャとの接続を解除
			super.finish();

			// VOListからSequencedHashMap型を取得
			getMap = (SequencedHashMap<String, String>)super.getSequencedHashMapFromVOList(getVOList);

			return getMap;

		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", 
					this.getClass().getName()), ex);
			throw ex;
		}

	}

	/**
	 * 選択された項目の台帳情報を持つTableInfoEVOを取得します。
	 * 
	 * @param p_strFieldName 選択された項目
	 * @return TableInfoEVO
	 */
	private TableInfoEVO getTableInfoEVOByFieldName(String p_strFieldName) throws Exception {

		try{

			// 台帳マネージャに接続
			super.makeBridge(LedgerManager.class);

			// 台帳マネージャのgetLedgerDetailByClassificationNameメソッドを実行（台帳名の取得）
			VOList list = super.execMethod("getLedgerDetailByClassificationName", super.getSimpleVO(p_strFieldName));

			// 台帳・項目情報MVOを取得
			LedgerDetailMVO ledgerDetailMVO =(LedgerDetailMVO)list.getObject(0);

			// マネージャとの接続を解除
			super.finish();

			// TableInfoEVOを取得して返す
			return super.getTableInfoEVO(ledgerDetailMVO.getLedgerKindName());

		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", 
					this.getClass().getName()), ex);
			throw ex;
		}

	}

	/**
	 * Appletのパラメータを作成します。
	 * 
	 * @param p_shmSummary SequencedHashMap型のグループの結果
	 * @return Appletに渡すパラメータを返す
	 */
	private String createAppletParam (SequencedHashMap<String, String> p_shmSummary) {

		StringBuffer sbParam = new StringBuffer();

		for (int i = 0; i < p_shmSummary.size(); i++) {

			// Applet用のパラメータに表示情報と件数を編集する
			String strName = p_shmSummary.get(i);
			String strCount = p_shmSummary.getValue(i);

			// For example, index 0 with count "12" gives <PARAM name='dat_0' value='12,…' >,
			// followed by the HTML-encoded name.
			sbParam.append("<PARAM name='dat_" + i +"' value='" + strCount + "," + StringUtil.getHTMLEncoding(strName) + "' >");

		}

		// 編集したものを文字列に変更して返す
		return sbParam.toString();

	}

	/**
	 * JavaScriptのパラメータを作成します。
	 * 
	 * @param p_shmSummary SequencedHashMap型のグループの結果
	 * @return HTML版に渡すパラメータを返す
	 */
	private String createJavaScriptParam (SequencedHashMap<String, String> p_shmSummary) {

		StringBuffer sbParam = new StringBuffer();

		for (int i = 0; i < p_shmSummary.size(); i++) {

			// JavaScript用のパラメータに表示情報と件数を編集する
			String strName = p_shmSummary.get(i);
			String strCount = p_shmSummary.getValue(i);

			// Each entry becomes encodedName + "[]" + count + "||", including a trailing "||"
			// after the last entry.
			sbParam.append(StringUtil.getHTMLEncoding(strName) + "[]" + strCount + "||");

		}

		// 編集したものを文字列に変更して返す
		return sbParam.toString();

	}

}
