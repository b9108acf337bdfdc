/*
 * Works out how many rows and columns an export will contain, for the export type the user chose,
 * and passes those counts on to the next page. The view info is read from the session. Type "0"
 * counts every header column. Type "1" counts only the PC user columns. Any other value also
 * counts only the PC user columns, but gets its row count from the inventory manager instead of
 * the view's total count. The type goes into both the session and the request, while the counts go
 * only into the request. Any failure while counting sends the user to the error page.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

public class PCUserExportSelectSetEvent extends ForwardEvent {

	public MessageInfo execute() {

		// 変数を宣言する
		String strExportType = null;
		int intExportRow = 0;
		int intExportCol = 0;

		// 選択されているエクスポートタイプを取得する
		strExportType = super.getParameter("exportType");

		// A missing exportType parameter or a missing view info in the session throws inside this
		// block, so either one also ends up in the catch.
		try {

			// 表示範囲情報を取得する
			PCUserViewInfoEVO pcUserViewInfoEVO = (PCUserViewInfoEVO)session.getAttribute("PCUserViewInfoEVO");
			
			// エクスポートされる行数・列数を取得する
			if(strExportType.equals("0")) {

				// エクスポートタイプ「すべてのファイル」の場合

				// 表示範囲の件数を取得する
				intExportRow = pcUserViewInfoEVO.getTotalCount();

				// 台帳項目の列数を取得する
				intExportCol = pcUserViewInfoEVO.getHeaderInfoEVOList().size();
				
			} else if (strExportType.equals("1")) {

				// エクスポートタイプ「表示範囲のファイル」の場合

				// 表示範囲の件数を取得する
				intExportRow = pcUserViewInfoEVO.getTotalCount();
				
				// PCUser画面の列数を取得する
				intExportCol = this.getPCuserColCount(pcUserViewInfoEVO);
				
			} else {

				// エクスポートタイプ「選択範囲」の場合

				// 選択範囲の行数を取得する
				intExportRow = this.getPivotLateListCount(pcUserViewInfoEVO);

				// PCUser画面の列数を取得する
				intExportCol = this.getPCuserColCount(pcUserViewInfoEVO);

			}
			
		} catch(Exception ex) {

			// This returns before anything is stored, so on error the session keeps its previous
			// exportType.
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");

			return msg;

		}

        // セッションにエクスポートタイプを格納する
        session.setAttribute("exportType", strExportType);

		// リクエストに格納する
		request.setAttribute("exportType", strExportType);
		// Concatenating with "" stores each count as a String; for example, 25 becomes "25".
		request.setAttribute("exportRow", "" + intExportRow);
		request.setAttribute("exportCol", "" + intExportCol);

		return msg;

	}

	/**
	 * PCユーザ部分の列数を取得する
	 * @param p_pcUserViewInfoEVO PCUserViewInfoEVO
	 * @return PCユーザ部分の列数
	 */
	private int getPCuserColCount(PCUserViewInfoEVO p_pcUserViewInfoEVO) {
		
		// 変数を宣言する
		int intCount = 0;
		
		// 表示範囲情報を取得する
		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = p_pcUserViewInfoEVO.getHeaderInfoEVOList();
		
		// PCUser部の項目名セットを取得する
		HashSet<String> hsPCUserField = p_pcUserViewInfoEVO.getPCUserFieldSet();
		
		// 表示範囲からPCUser系の行数をカウントする
		for(int i = 0; i < lstHeaderInfoEVO.size(); i++) {
			// The first header is counted no matter what its name is. Each later header counts
			// only if its display name is in the PC user field set. For example, headers [kind, A,
			// B, C] with the set {B} give 2, and an empty header list gives 0.
			String strHeader = lstHeaderInfoEVO.get(i).getDispName();
			if(i == 0) {

				// 台帳区分はPCUser系なので加算する
				intCount++;

			} else if (hsPCUserField.contains(strHeader)) {

				// PCUser系項目は加算する
				intCount++;

			}
		}

		return intCount;

	}

	/**
	 * ピボットの一覧に表示される行数を取得する
	 * @param p_pcUserViewInfoEVO
	 * @return ピボットの一覧に表示される行数
	 */
	private int getPivotLateListCount(PCUserViewInfoEVO p_pcUserViewInfoEVO) throws Exception {
		// Makes the bridge before execMethod and calls finish after it. The count is requested
		// with an empty condition map.
		try {

			// インベントリファクトリ初期化MVOの作成
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_pcUserViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_pcUserViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

			// 空の条件マップでSimpleVOを作成する
			SimpleVO simpleVO = super.getSimpleVO(new HashMap());

			// BridgeInventoryManagerに接続
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

			// インベントリマネージャのgetCountメソッドを実行（件数の取得）
			VOList getVOList = super.execMethod("getCount", simpleVO);

			// マネージャとの接続を解除
			super.finish();

			// 件数を格納しているVOListから件数を取得
			return super.getIntFromVOList (getVOList);

		} catch (Exception ex) {
			// Logs the error with the class name and then rethrows it, so the catch in execute
			// turns it into the MSG_013 error page.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", 
					this.getClass().getName()), ex);
			throw ex;
		}
	}

}
