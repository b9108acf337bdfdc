/*
 * Manages which ledger items are registered for decoding, each tagged with a decode type. It keeps
 * two shared static maps in StaticObject, one for byte and one for numeric items, each mapping
 * ledger ID to classification name. Reads go through DecodeItemDAO and are wrapped in a
 * GetDecodeItemListMVO before being passed to makeVOList. The bulk setDecodeItemMVO and the single
 * insertDecodeItemTable and deleteDecodeItemTable all end by calling resetDecodeItem, which
 * rebuilds both maps from the DAO. isCanBeSetDecodeItem checks a candidate list against the known
 * databases and names the first item that cannot be set.
 */
package jp.co.prideza.manager.ledger.base.decodeitem;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.dbcontrol.DBDetailVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ledger.base.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

public class DecodeItemManager extends BaseManager {

    /**
     * デコード項目リスト取得
     *
     * @return VOList デコード項目リスト
     * @throws QueryRunnerException
     */
    public VOList getDecodeItemMVOList() throws QueryRunnerException {

        // 取得モード用
        GetDecodeItemListMVO decodeItemListMVO = new GetDecodeItemListMVO();
        try {

            DecodeItemDAO decodeItemDAO =
                            (DecodeItemDAO) AssetInstance.addAssetInstance(this,
                                            DecodeItemDAO.class);

            // The DAO's list is wrapped in a single MVO so the whole list travels as one object
            // through makeVOList.
            decodeItemListMVO.setGetDecodeItemMVOList(decodeItemDAO.getDecodeItemMVOList());

            return makeVOList(decodeItemListMVO);

        } catch (QueryRunnerException e) {
            // Every catch in this class only rethrows, so a QueryRunnerException reaches the
            // caller unchanged.
            throw e;
        }

    }

    /**
     * デコードアイテムをリセットする
     *
     * @throws QueryRunnerException
     */
    public void resetDecodeItem() throws QueryRunnerException {

        try {

            // 基底クラスのAssetInstanceを使ってnewする.
            /* DAO */
            DecodeItemDAO decodeItemDAO =
                            (DecodeItemDAO) AssetInstance.addAssetInstance(this,
                                            DecodeItemDAO.class);

            /* Manager */
            LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(
                            this, LedgerManager.class);

            // 解析項目一覧の設定
            List<GetDecodeItemMVO> decodeItemMVOList = decodeItemDAO.getDecodeItemMVO();

            // Both maps are replaced with new empty ones before the loop, so entries for ledger
            // IDs no longer stored disappear. If a query inside the loop fails, the maps keep only
            // the entries added up to that point.
            StaticObject.mapBYTEDecodeItem = new SequencedHashMap<String, String>();
            StaticObject.mapNUMERICDecodeItem = new SequencedHashMap<String, String>();

            // Each row is put into the map that matches its decode type, keyed by ledger ID; a
            // repeated ledger ID overwrites its earlier value.
            for (GetDecodeItemMVO decodeItemMVO : decodeItemMVOList) {

                String strLedgerID = decodeItemMVO.getLedgerId();
                int type = decodeItemMVO.getDecodeType();

                VOList lstLedgerDetail = ledgerManager
                                .getLedgerDetailByLedgerID(makeSimpleVO(strLedgerID));

                // Only the first ledger detail returned for the ID is used. The map value comes
                // from its classification name, not from the display name in the DAO row.
                LedgerDetailMVO ledgerDetailMVO =
                                (LedgerDetailMVO) lstLedgerDetail.getObject(0);

                String strLedgerDispName = ledgerDetailMVO.getClassificationName();

                SequencedHashMap<String, String> mapTempDecodeItem = null;

                // 2: バイトデコード項目、1: 数値デコード項目
                if (type == StaticFinal.DECODE_TYPE_BYTE_NUMBER) {

                    mapTempDecodeItem = StaticObject.mapBYTEDecodeItem;

                } else if (type == StaticFinal.DECODE_TYPE_NUMERIC_NUMBER) {

                    mapTempDecodeItem = StaticObject.mapNUMERICDecodeItem;

                }

                mapTempDecodeItem.put(strLedgerID, strLedgerDispName);

            }
        } catch (QueryRunnerException e) {
            throw e;
        }

    }

    /**
     * デコードアイテムリスト設定
     *
     * @param decodeItemMVO デコード項目リスト
     * @throws QueryRunnerException
     */
    public void setDecodeItemMVO(DecodeItemMVO decodeItemMVO)
                    throws QueryRunnerException {

        try {

            // Obtained through AssetInstance and used at the end to rebuild the static maps, after
            // the new rows are written and the filter items are cleared.
            DecodeItemManager decodeItemManager =
                            (DecodeItemManager) AssetInstance.addAssetInstance(this,
                                            DecodeItemManager.class);
            // DAO
            DecodeItemDAO decodeItemDAO =
                            (DecodeItemDAO) AssetInstance.addAssetInstance(this,
                                            DecodeItemDAO.class);
            // デコード項目種類から設定されているデコード項目を削除する
            decodeItemDAO.deleteDecodeItemMVO(decodeItemMVO.getDecodeType());

            // Deleting every row of this decode type first makes the stored set for the type match
            // the given list. For example, [A, B] with type 2 deletes all type-2 rows, then
            // deletes A's existing setting and inserts (A, 2), then does the same for B. An empty
            // list therefore just clears the type.
            List<String> listLedgerId = decodeItemMVO.getLedgerID();
            int intDecodetype = decodeItemMVO.getDecodeType();

            // 設定データが存在する場合
            if (!listLedgerId.isEmpty()) {

                for (int i = 0; i < listLedgerId.size(); i++) {

                    // The per-ID delete before the insert means an ID moving over from the other
                    // decode type ends up with only its new row.
                    String strLedgerid = listLedgerId.get(i);

                    // 同じ台帳IDの既存設定を削除する
                    decodeItemDAO.deleteDecodeItemMVO(strLedgerid);

                    decodeItemDAO.insertDecodeItemMVO(strLedgerid,
                                    intDecodetype);

                }

            }

            // フィルタアイテムを削除する
            ItemSetupManager itemSetupManager = (ItemSetupManager) AssetInstance
                            .addAssetInstance(this, ItemSetupManager.class);
            // Filter items are truncated before the maps are rebuilt. insertDecodeItemTable and
            // deleteDecodeItemTable do not do this.
            itemSetupManager.truncateFilterItem();

            decodeItemManager.resetDecodeItem();

        } catch (QueryRunnerException e) {
            throw e;
        }

    }

    /**
     * デコードアイテム一覧に設定可能か
     *
     * @param vo 選択されたデコード項目
     * @return VOList 設定できない台帳名（すべて設定可能な場合は空文字）
     * @throws QueryRunnerException
     */
    public VOList isCanBeSetDecodeItem(GetDecodeItemListMVO vo)
                    throws QueryRunnerException {

        // Stays empty unless an item fails. The result is the classification name of the first
        // failing item, or an empty string when every item passes or the list is empty.
        String strClassificationName = "";
        boolean result = false;

        try {

            DecodeItemDAO decodeItemDAO =
                            (DecodeItemDAO) AssetInstance.addAssetInstance(this,
                                            DecodeItemDAO.class);

            List<GetDecodeItemMVO> listGetDecodeItemMVO = vo.getGetDecodeItemMVOList();

            // Databases are added in this order: the current one; the master only when its detail
            // has an update date; then every name from getGnListDBNames and
            // getClipboardListDBNames. The current database is always present, so the per-database
            // loop below runs at least once.
            List<String> allDBNames = new ArrayList<String>();

            // DB名を構成する
            // 接続されているデータベース名
            allDBNames.add(StaticObject.dbControl.getCurrentDBName());

            // マスタインストールチェック
            DBDetailVO masterDetailVO = StaticObject.dbControl.getMasterDBDetailVO();
            // マスタがインストールされている場合
            if (masterDetailVO.getUpdateDate() != null) {

                allDBNames.add(StaticObject.dbControl.getMasterDBName());

            }

            ArrayList<String> gnArrayList = StaticObject.dbControl.getGnListDBNames();

            for (int i = 0; i < gnArrayList.size(); i++) {

                allDBNames.add(gnArrayList.get(i));

            }

            ArrayList<String> cbArrayList =
                            StaticObject.dbControl.getClipboardListDBNames();

            for (int i = 0; i < cbArrayList.size(); i++) {

                allDBNames.add(cbArrayList.get(i));

            }





            // Items are checked in list order, and the scan stops at the first item that fails, so
            // at most one name is reported.
            for (int i = 0; i < listGetDecodeItemMVO.size(); i++) {

                GetDecodeItemMVO getDecodeItemMVO = listGetDecodeItemMVO.get(i);

                String strLedgerDetailID =
                                decodeItemDAO.getLedgerDetailIDbyLedgerID(getDecodeItemMVO
                                                .getLedgerId());

                String strLedgerKindName =
                                decodeItemDAO.getLedgerKindNamebyLedgerID(getDecodeItemMVO
                                                .getLedgerId());

                // trn_asset_lease_detailとtrn_pc_user_detailを判断
                if ((strLedgerKindName
                                .equals("trn_asset_lease_detail"))
                                || (strLedgerKindName
                                                .equals("trn_pc_user_detail"))) {

                    // These two ledger kinds are checked once, against the main database, with the
                    // kind name itself passed as the pivot name instead of looping over
                    // allDBNames.
                    result = decodeItemDAO.isCanBeSetDecodeItem(strLedgerDetailID,
                                    strLedgerKindName, StaticObject.dbControl
                                                    .getMainDBName());

                    if (!result) {

                        // 設定することができない場合、台帳名を取得する
                        strClassificationName =
                                        getDecodeItemMVO.getClassificationName();
                    }

                }
                else {
					
					// Other kinds are checked in each database with the pivot name "pivot_" plus
					// the kind, stopping at the first database that refuses. For example, kind
					// trn_x with databases [cur, master, g1] checks pivot_trn_x in cur, then
					// master, then g1.
					for (int j = 0; j < allDBNames.size(); j++) {

						result = decodeItemDAO.isCanBeSetDecodeItem(strLedgerDetailID,
								"pivot_" + strLedgerKindName, allDBNames.get(j));

						if (!result) {

							// 設定することができない場合、台帳名を取得する
							strClassificationName =
									getDecodeItemMVO.getClassificationName();
							break;
						}

					}

				}

                // result holds this item's verdict; false here ends the scan with
                // strClassificationName already set.
                if (!result) {
                    break;
                }

            }

        } catch (QueryRunnerException e) {
            throw e;
        }

        // Only the string is wrapped in the VOList, and an empty string means every item can be
        // set.
        return makeVOList(strClassificationName);

    }

    /**
     * フィルタアイテム設定のバイトデコード項目一覧を取得する
     *
     * @return VOList バイトデコード項目一覧リスト
     * @exception QueryRunnerException
     */
    public VOList getByteItemDecodeFilterMVOList() throws QueryRunnerException {

        // 取得モード用
        GetDecodeItemListMVO decodeItemListMVO = new GetDecodeItemListMVO();

        try {

            DecodeItemDAO decodeItemDAO =
                            (DecodeItemDAO) AssetInstance.addAssetInstance(this,
                                            DecodeItemDAO.class);

            // バイトデコード項目一覧を取得する
            List<GetDecodeItemMVO> decodeItemFilterMVOList =
                            decodeItemDAO.getByteItemDecodeFilterMVOList();

            // Same wrapping as getDecodeItemMVOList, here for the byte decode filter items.
            decodeItemListMVO.setGetDecodeItemMVOList(decodeItemFilterMVOList);

            return makeVOList(decodeItemListMVO);

        } catch (QueryRunnerException e) {
            throw e;
        }

    }

    /**
     * フィルタアイテム設定の数値デコード項目一覧を取得する
     *
     * @return VOList 数値デコード項目一覧リスト
     * @exception QueryRunnerException
     */
    public VOList getNumericItemDecodeFilterMVOList() throws QueryRunnerException {

        // 取得モード用
        GetDecodeItemListMVO decodeItemListMVO = new GetDecodeItemListMVO();

        try {

            DecodeItemDAO decodeItemDAO =
                            (DecodeItemDAO) AssetInstance.addAssetInstance(this,
                                            DecodeItemDAO.class);

            // 数値デコード項目一覧を取得する
            List<GetDecodeItemMVO> decodeItemFilterMVOList =
                            decodeItemDAO.getNumericItemDecodeFilterMVOList();

            // Same wrapping as getDecodeItemMVOList, here for the numeric decode filter items.
            decodeItemListMVO.setGetDecodeItemMVOList(decodeItemFilterMVOList);

            return makeVOList(decodeItemListMVO);

        } catch (QueryRunnerException e) {
            throw e;
        }

    }

    /**
     * デコード表に設定する
     *
     * @param simpleVO 台帳IDとデコード項目種類
     * @throws QueryRunnerException
     */
    public void insertDecodeItemTable(SimpleVO simpleVO)
                    throws QueryRunnerException {

        try {

            DecodeItemDAO decodeItemDAO =
                            (DecodeItemDAO) AssetInstance.addAssetInstance(this,
                                            DecodeItemDAO.class);

            // The SimpleVO's string is taken as the ledger ID and its int as the decode type.
            // Unlike setDecodeItemMVO, no existing row for the ID is deleted first.
            decodeItemDAO.insertDecodeItemMVO(simpleVO.getString(), simpleVO
                            .getInt());

            // Rebuilds the static maps so they include the new row.
            resetDecodeItem();

        } catch (QueryRunnerException e) {
            throw e;
        }

    }

    /**
     * デコード表から削除する
     *
     * @param simpleVO 台帳ID
     * @throws QueryRunnerException
     */
    public void deleteDecodeItemTable(SimpleVO simpleVO)
                    throws QueryRunnerException {

        try {

            DecodeItemDAO decodeItemDAO =
                            (DecodeItemDAO) AssetInstance.addAssetInstance(this,
                                            DecodeItemDAO.class);

            // Deletes by ledger ID alone, whatever its decode type, and leaves the filter items as
            // they are.
            decodeItemDAO.deleteDecodeItemMVO(simpleVO.getString());

            // Rebuilds the static maps so the removed ledger ID drops out of them.
            resetDecodeItem();

        } catch (QueryRunnerException e) {
            throw e;
        }

    }

}
