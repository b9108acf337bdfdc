package jp.co.prideza.manager.ledger.base.itemsetup;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnNetworkDeviceItemOrderMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnNetworkDeviceItemTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnNetworkDeviceNarrowItemMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;

public class ItemSetupManager extends BaseManager {

    /**
     * Used as the group_id condition on every order update made by this manager.
     */
    protected String group_id = "";

    /**
     * 棚割機器のIDとソート順を関連付ける
     *
     * @param itemSetupList 保存対象の棚割設定の元MVO群
     */

    public void setDispSequnceNetworkDevice(List<ItemSetupMVO> itemSetupList) throws QueryRunnerException {

        try {
            ORMappingManager mappingManager =
                (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
            ORMappingControl control = null;

            int dispSequence = 1;

            String itemId = null;

            TrnNetworkDeviceItemOrderMappingVO mappingVO = null;

            for (ItemSetupMVO itemSetupMVO : itemSetupList) {
                itemId = itemSetupMVO.getLedgerId();
                // 表示順が未設定の場合は連番を振る
                mappingVO = new TrnNetworkDeviceItemOrderMappingVO();
                // A positive stored order is kept as is. The running counter starts at 1 and
                // advances only when it is used, so explicit 3, unset, unset gives 3, 1, 2.
                if (itemSetupMVO.getDispSequence() > 0) {
                    mappingVO.setDispSequence(String.valueOf(itemSetupMVO.getDispSequence()));
                } else {
                    mappingVO.setDispSequence(String.valueOf(dispSequence));
                    dispSequence++;
                }

                control = new ORMappingControl(mappingVO);
                control.addCondition("group_id", group_id);
                control.addCondition("item_id", itemId);

                // One update per item, matched on both group_id and item_id. An item with no
                // matching row for this group is not given an order.
                mappingManager.update(control);
            }

        } catch (QueryRunnerException ex) {
            // Rethrown unchanged so it is not wrapped twice. Only mapping errors are converted,
            // which leaves callers a single checked exception type.
            throw ex;
        } catch (ORMappingException e) {
            // Mapping errors are wrapped so callers only handle QueryRunnerException.
            throw new QueryRunnerException(e);
        }

    }

    /**
     * ネットワーク機器棚割り項目の分類のNetworkIdを取得します。<br/>
     * 
     * @param p_simpleVO 取得対象のOid
     * @return ネットワークIDのVOList
     * @throws QueryRunnerException
     */
    public VOList getNetworkId(SimpleVO p_simpleVO) throws QueryRunnerException {

        VOList listSimpleVO = null;

        try {
            // 棚割り項目のオブジェクトを取得
            String classification = getStringFromSimpleVO(p_simpleVO);

            ORMappingManager mappingManager =
                (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
            ORMappingControl control = new ORMappingControl(new TrnNetworkDeviceItemTableMappingVO());
            control.addCondition("disp_name", classification);
            VOList list = mappingManager.select(control);

            // Returns null, not an empty list, when no row has this display name. Only the first
            // matching row is used.
            if (!list.isEmpty()) {

                TrnNetworkDeviceItemTableMappingVO detailTableMappingVO =
                    (TrnNetworkDeviceItemTableMappingVO)list.getObject(0);
                listSimpleVO = makeVOList(detailTableMappingVO.getItemId());
            }

        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }

        return listSimpleVO;
    }

    /**
     * ネットワーク機器棚割り項目を取得します。
     *
     * @param p_simpleVO 取得対象のNetworkId、表示アプリケーション名
     * @return ネットワーク機器棚割り項目のVOList
     * @throws QueryRunnerException
     */
    public VOList getItemNetworDeviceImport(SimpleVO p_simpleVO) throws QueryRunnerException {

        VOList listItemSetupMVO = new VOList(0);
        ItemSetupMVO itemVO = null;

        VOList listSimpleVO = null;
        // ネットワーク機器棚割り項目のオブジェクトを取得
        List<String> lstParam = this.getListFromSimpleVO(p_simpleVO);
        // The parameter list must hold at least two entries: index 0 is the ledger ID and index 1
        // is the import OID.
        String strParamLedgerID = lstParam.get(0);

        String strImportOid = lstParam.get(1);

        try {
            ORMappingManager mappingManager =
                (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
            ORMappingControl control = new ORMappingControl(new TrnNetworkDeviceNarrowItemMappingVO());
            control.addCondition("item_id", strParamLedgerID);
            VOList list = mappingManager.select(control);
            ExtractInfoDetailEVO extractInfoDetailEVO = new ExtractInfoDetailEVO();

            control = new ORMappingControl(new TrnNetworkDeviceItemTableMappingVO());
            control.addCondition("item_id", strParamLedgerID);
            VOList listItem = mappingManager.select(control);
            String decodeType = "";
            TrnNetworkDeviceItemTableMappingVO trnNetworkDeviceItemTableMappingVO =
                new TrnNetworkDeviceItemTableMappingVO();
            // With no item row, the empty VO created above stays in place. The decode type stays
            // "", and the classification and display flag are read from that empty VO.
            if (!listItem.isEmpty()) {
                trnNetworkDeviceItemTableMappingVO = (TrnNetworkDeviceItemTableMappingVO)listItem.getObject(0);
                decodeType = trnNetworkDeviceItemTableMappingVO.getDecodeType();
                TrnNetworkDeviceItemTableMappingVO detailTableMappingVO =
                    (TrnNetworkDeviceItemTableMappingVO)listItem.getObject(0);
                listSimpleVO = makeVOList(detailTableMappingVO.getSearchOid());
            }

            control = new ORMappingControl(new TrnNetworkDeviceItemOrderMappingVO());
            control.addCondition("item_id", strParamLedgerID);
            VOList listDisp = mappingManager.select(control);
            int dispSequence = 0;
            if (!listDisp.isEmpty()) {
                TrnNetworkDeviceItemOrderMappingVO trnNetworkDeviceItemOrderMappingVO =
                    (TrnNetworkDeviceItemOrderMappingVO)listDisp.getObject(0);
                // Throws NumberFormatException if the stored order is not numeric. The order stays
                // 0 when no order row exists.
                dispSequence = Integer.parseInt(trnNetworkDeviceItemOrderMappingVO.getDispSequence());
            }

            // 狭込み条件が存在する時は(要素あり)
            if (!list.isEmpty()) {
                // 狭込み条件を取得
                TrnNetworkDeviceNarrowItemMappingVO trnNetworkDeviceNarrowItemMappingVO =
                    (TrnNetworkDeviceNarrowItemMappingVO)list.getObject(0);

                extractInfoDetailEVO.setValue1(trnNetworkDeviceNarrowItemMappingVO.getConditionValue());
                extractInfoDetailEVO.setCondition1(trnNetworkDeviceNarrowItemMappingVO.getConditionCompare());
                // An unknown or empty decode type fills only the value and the comparison. No
                // distinction, unit or number flag is set.
                if ("0".equals(decodeType)) {
                    // デコード種別が"0"の場合の処理
                    extractInfoDetailEVO
                        .setDistinction1(trnNetworkDeviceNarrowItemMappingVO.getConditionDistinction());
                } else if ("2".equals(decodeType)) {
                    // デコード種別が"2"の場合の処理
                    extractInfoDetailEVO.setUnit1(trnNetworkDeviceNarrowItemMappingVO.getConditionUnit());
                } else if ("1".equals(decodeType)) {
                    // デコード種別が"1"の場合の処理
                    extractInfoDetailEVO.setIsNumber(true);
                }
                // The second condition is read only when exactly two rows come back. With three or
                // more rows, only the first condition is set.
                if (list.size() == 2) {
                    TrnNetworkDeviceNarrowItemMappingVO trnNetworkDeviceNarrowItemMappingVO2 =
                        (TrnNetworkDeviceNarrowItemMappingVO)list.getObject(1);
                    extractInfoDetailEVO.setValue2(trnNetworkDeviceNarrowItemMappingVO2.getConditionValue());
                    extractInfoDetailEVO.setCondition2(trnNetworkDeviceNarrowItemMappingVO2.getConditionCompare());
                    extractInfoDetailEVO.setBoolean(trnNetworkDeviceNarrowItemMappingVO2.getConditionConnect());
                    if ("0".equals(decodeType)) {
                        // デコード種別が"0"の場合の処理
                        extractInfoDetailEVO.setDistinction2(trnNetworkDeviceNarrowItemMappingVO2
                            .getConditionDistinction());
                    } else if ("2".equals(decodeType)) {
                        // デコード種別が"2"の場合の処理
                        extractInfoDetailEVO.setUnit2(trnNetworkDeviceNarrowItemMappingVO2.getConditionUnit());
                    } else if ("1".equals(decodeType)) {
                        // デコード種別が"1"の場合の処理
                        extractInfoDetailEVO.setIsNumber(true);
                    }
                }
            }

            itemVO = new ItemSetupMVO();

            itemVO.setExtractInfoDetailEVO(extractInfoDetailEVO);

            // PK設置
            String itemId = strParamLedgerID;

            // アプリケーション表示のnowoid
            String strNowOid = super.getStringFromVOList(listSimpleVO);
            // Null is turned into "" so the name lookup is always called with a string.
            if (strNowOid == null) {
                strNowOid = "";
            }
            List<String> lstAppName = this.getListFromSimpleVO(this.getDispNameNetworkDeviceList(strNowOid));

            // With no stored names, the import OID becomes the only entry. Otherwise a non-empty
            // import OID that differs replaces the first name.
            if (lstAppName.size() == 0) {
                lstAppName = new ArrayList<String>();
                lstAppName.add(strImportOid);

            } else if (!"".equals(strImportOid) && !lstAppName.get(0).equals(strImportOid)) {
                // 一覧からの値渡し
                lstAppName.set(0, strImportOid);
            }

            // 表示用名称設置
            if (lstAppName != null) {
                itemVO.setAppNameList(lstAppName);
            }

            // 分類設置
            String classification = trnNetworkDeviceItemTableMappingVO.getDispName();

            // 表示フラグ設置
            boolean dispFlg = true;
            // Only the exact value "0" hides the item. Null or any other value keeps it shown.
            if (trnNetworkDeviceItemTableMappingVO.getDispFlg() != null
                && "0".equals(trnNetworkDeviceItemTableMappingVO.getDispFlg())) {
                dispFlg = false;
            }

            // 各項目をバリューオブジェクトにセット
            itemVO.setLedgerId(itemId);
            itemVO.setClassification(classification);
            itemVO.setDispSequence(dispSequence);
            itemVO.setDispFlg(dispFlg);

            listItemSetupMVO.addObject(itemVO);

        } catch (QueryRunnerException ex) {
            throw ex;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }

        return listItemSetupMVO;
    }

    /**
     * ネットワーク機器の表示名称一覧を取得します。<br/>
     * ＯＩＤ名称のみ返す
     *
     * @param itemOid 取得対象のOid
     * @return 表示名称のVOList
     * @throws QueryRunnerException
     */
    public VOList getDispNameNetworkDeviceList(String itemOid) throws QueryRunnerException {

        VOList listSimpleVO = new VOList(0);

        try {

            ArrayList<String> returnList = new ArrayList<String>();
            ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this, ItemSetupDAO.class);
            // オイドからアプリケーション名称を取得
            VOList list = itemSetupDAO.getDispNameNetworkDeviceList(itemOid);
            List<String> listNetworkDeviceDispName = getListFromSimpleVO(list);
            if (!listNetworkDeviceDispName.isEmpty()) {
                for (int i = 0; i < listNetworkDeviceDispName.size(); i++) {
                    returnList.add(listNetworkDeviceDispName.get(i));
                }

            } else {
                // Returns the empty VOList(0) when the DAO gives no names.
                return listSimpleVO;
            }
            // All names are copied into one SimpleVO, which is wrapped as the single element of
            // the returned list.
            listSimpleVO = makeVOList(makeSimpleVO(returnList));

        } catch (QueryRunnerException e) {
            throw e;
        }

        return listSimpleVO;
    }

}
