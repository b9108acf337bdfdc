/*
 * Builds the candidate list used to complete the software-name input on the license screens.
 * execute reads LicenseInfoEVO from session and asks the inventory manager for the values of the
 * catalog app name field, within the ledger and site group the EVO targets. It drops null and
 * empty entries and stores the list in a new ExtractInfoEditEVO under "ExtractInfoEditEVO". Any
 * failure goes to "ERR_TO_CLOSE" with MSG_013.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.ledger.asset.ExtractInfoEditEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.SummaryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/** <H2>各ソフトライセンス情報登録時 
 * 各ソフト入力補完クラス</H2>
 * 
 */
public class LicenseOtherSoftInputCandidateEvent extends ForwardEvent
{

    /**
     * 各ソフトライセンス情報登録時 各ソフト入力補完のためのイベントクラス
     *  */
    public LicenseOtherSoftInputCandidateEvent()
    {
    }

    /**
     * 各ソフトライセンス情報登録時 各ソフト入力補完を実行する。
     *   */
    @Override
    public MessageInfo execute()
    {
        //ライセンス追加編集情報EVO取得
        LicenseInfoEVO licenseInfoEVO = (LicenseInfoEVO) session.getAttribute("LicenseInfoEVO");
        //簿冊間ごと項目ごとに表記が違うので、対象となる項目名を保持しておく
        String fieldName = StaticFinal.STR_TRN_BASIC_CATALOG_APP_NAME;

        // The list stays null only on the failure path, which returns before using it.
        ArrayList<String> lstVariety = null;
        //対象項目名設定
        ExtractInfoEditEVO extractInfoEditEVO = new ExtractInfoEditEVO();
        extractInfoEditEVO.setFieldName(fieldName);
        //リストセット
        try {
            //対象項目種類一覧を取得
            lstVariety = getVariety(licenseInfoEVO, fieldName);
            //nullと空文字を候補から除外
            lstVariety.remove(null);
            // "" is a String, so this calls remove(Object) rather than remove(int); like
            // remove(null) above, it removes only the first matching entry.
            lstVariety.remove("");
            extractInfoEditEVO.setVarietyList(lstVariety);
            //セッションにデータ格納
            session.setAttribute("ExtractInfoEditEVO", extractInfoEditEVO);
            // The EVO is stored back unchanged.
            session.setAttribute("LicenseInfoEVO", licenseInfoEVO);
        } catch (Exception ex) {
            //エラー画面に遷移
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }
        return msg;
    }

    /**
     * 簿冊抽出項目:指定項目の種類一覧を取得<BR>
     * 引数で指定された項目の種類一覧を取得し、ArrayListに納めて返す
     * 
     * @param p_licenseInfoEVO ライセンス情報EVO(ここからグループ・簿冊を判断する)
     * @param p_strExtractItem 項目名
     * @return ArrayList 指定された種類一覧
     *   */
    private ArrayList<String> getVariety(LicenseInfoEVO p_licenseInfoEVO, String p_strExtractItem) throws Exception
    {
        ArrayList<String> getList = new ArrayList<String>();
        try {
            //在庫のﾌｧｸﾄﾘｾｯﾄ
            InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();

            // The inventory factory is pointed at "AssetCoordinator_current" with the ledger and
            // group taken from the session EVO.
            inventoryFactoryInitMVO.setDBName("AssetCoordinator_current");
            inventoryFactoryInitMVO.setLedgerKind(p_licenseInfoEVO.getTableName());
            inventoryFactoryInitMVO.setGroupID(p_licenseInfoEVO.getTargetSiteGroup().getSiteGroupID());
            // Boolean.valueOf gives true only for "true" in any case, so a missing selectXpMode
            // parameter gives false.
            inventoryFactoryInitMVO.setXpModeDispType(Boolean.valueOf(super.getParameter("selectXpMode")));

            //VO設定
            SummaryInitMVO summaryInitMVO = new SummaryInitMVO();
            summaryInitMVO.setSumField(p_strExtractItem);
            // The result order follows the system info quick-set order.
            summaryInitMVO.setOrder(super.getSystemInfoMVO().getQuickSetOrder());
            // An empty HashMap is passed as the extract map, so no extraction entries are added to
            // the query.
            summaryInitMVO.setMapExtract(new HashMap<>());
            summaryInitMVO.setM_strLedgerKindName(p_licenseInfoEVO.getTableName());
            summaryInitMVO.setGroupID(p_licenseInfoEVO.getTargetSiteGroup().getSiteGroupID());

            //抽出マネージャ　クエリ実行
            super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
            // makeBridge must come before execMethod, and finish is called once the result list is
            // back.
            VOList getVOList = super.execMethod("getOtherSoftSummary", summaryInitMVO);
            super.finish();
            //クエリの結果をArrayListに格納
            
            //抽出マネージャから帰ってきた値を正しい型にキャストする。
            //型が間違っているとクラスキャストエクセプションが発生する。
            SequencedHashMap<String, String> getMap = (SequencedHashMap<String, String>) super.getSequencedHashMapFromVOList(getVOList);
            
            //リスト取得
            getList = (ArrayList<String>) getMap.sequence();

        } catch (Exception ex) {
            // The error is logged with COMMON_MSG_01 and rethrown so execute sends the user to the
            // error page.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
        return getList;
    }

}
