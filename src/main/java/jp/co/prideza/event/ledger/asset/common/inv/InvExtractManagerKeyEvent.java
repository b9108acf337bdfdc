/*
 * Handles a click on an inventory tree node. The request's selectNodeIndex picks a KeyInfoEVO from
 * the IndexKeyList held in the session. getVariety then asks BridgeInventoryManager's
 * getManagerKeyList for the rows of that key and reduces each row to a two-element list of manager
 * key and interval. The resulting list is stored in the session as VOList, and the selected
 * manager key is stored as SoftName. A failure while fetching sends the user to the close-on-error
 * page with MSG_013.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.base.KeyInfoListEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.SummaryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * <B>ソフトウェア別の利用状況のインターバル取得</B>
 * <B>インベントリツリーのクリックイベントを処理する</B>
 * <B>取得したバリエーション情報をセッションに保管する。</B>
 */
public class InvExtractManagerKeyEvent extends ForwardEvent {

	public MessageInfo execute() {
        // パラメータを取得・セット
        String strSelectNodeIndex = super.getParameter("selectNodeIndex");
        // Parsing runs outside the try block, so a missing or non-numeric selectNodeIndex throws
        // NumberFormatException out of execute instead of producing MSG_013.
        int intSelectNodeIndex = Integer.parseInt(strSelectNodeIndex);

        // セッションからKeyInfoEVOを作成
        KeyInfoListEVO keyInfoListEVO = (KeyInfoListEVO)session.getAttribute("IndexKeyList");
        // The index is used directly as a list position; a value outside the IndexKeyList range
        // throws IndexOutOfBoundsException, also outside the try.
        KeyInfoEVO keyInfoEVO = keyInfoListEVO.getKeyInfoListEVO().get(intSelectNodeIndex);

    	try {
            List<ArrayList<String>> lstVariety = new ArrayList<ArrayList<String>>() ;
            try {
                // 選択されたツリーをもとにテーブルから値を取得
                lstVariety = getVariety(keyInfoEVO);
            }
            catch(Exception ex) {
                throw ex;
            }
            // セッションにバリエーション情報を保存。
            session.setAttribute("VOList", lstVariety);
            // Both attributes are written only after getVariety succeeds, so a failed lookup
            // leaves any earlier VOList and SoftName untouched.
            session.setAttribute("SoftName", keyInfoEVO.getManagerKey());
        } catch(Exception ex) {
        	msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }
        return msg;
	}

	/**
	 * バリエーション情報を取得します。
     * 　引数のマネジャーキー値のバリエーション一覧を取得します。
	 */
	private List<ArrayList<String>> getVariety(KeyInfoEVO p_keyInfoEVO) throws Exception
    {
		List<ArrayList<String>> dataList = new ArrayList<ArrayList<String>>();

		VOList getVOList = null;
        try {
			// SummaryDAOFactory用のMVOの情報を設定
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(StaticObject.dbControl.getCurrentIdentificationName());	// 識別名
			inventoryFactoryInitMVO.setLedgerKind("soft_other_info");	// 台帳種類名(固定)
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());	// グループID
			// Boolean.valueOf gives true only for the text "true" in any letter case; a missing
			// selectXpMode parameter gives false.
			inventoryFactoryInitMVO.setXpModeDispType(Boolean.valueOf(super.getParameter("selectXpMode")));	// XPモード表示区分

			// 抽出情報を取得
			SummaryInitMVO summaryInitMVO = new SummaryInitMVO();
			summaryInitMVO.setSumField("");	// 集計項目名(固定)
			summaryInitMVO.setOrder(super.getSystemInfoMVO().getQuickSetOrder());	// オーダー情報
			summaryInitMVO.setMapExtract(new HashMap());	// 全件取得の為空

			// ブリッジを作成し処理を実行
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			getVOList = super.execMethod("getManagerKeyList", p_keyInfoEVO);
			super.finish();

			// Each record's SequencedHashMap is read by position: value 0 goes first and value 1
			// second, so a record holding "K" and "30" becomes ["K", "30"]. Both are cast to
			// String, and a failed cast is logged below and rethrown.
			while(getVOList.hasNext()) {
				SimpleVO simpleVO = (SimpleVO)getVOList.next();
				SequencedHashMap getMap = (SequencedHashMap)simpleVO.getSequencedHashMap();
				ArrayList<String> valueList = new ArrayList<String>();
				String strManagerKey = (String)getMap.getValue(0);	// マネージャーキーを配列の先頭にセット
				valueList.add(strManagerKey);
				String strInterval = (String)getMap.getValue(1);	// インターバルを配列の2番目にセット
				valueList.add(strInterval);
				dataList.add(valueList);
			}

        }
        catch(Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }

		return dataList;
	}
}
