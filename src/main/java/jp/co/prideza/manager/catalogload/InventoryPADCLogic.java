/*
 * Pulls data from every inventory server flagged for data intake into the application server's
 * database folder, retries the servers that fail, and then auto-registers what arrived. execute
 * reads the server list and system settings and keeps the flagged servers in an ordered pending
 * map keyed by idx. Each attempt runs PADCUtil.receivePADC over the pending servers, logs one
 * message per server, drops the ones that succeeded, and sleeps before the next attempt. Errors
 * from the final attempt go into mapErrMsg unless skip mode was set through setInventorySkipType
 * before execute. If registration is reached, getLedgerData builds the ledger item map for
 * DeepDirectoryUtil, and its catalog count is what getCount returns.
 */
package jp.co.prideza.manager.catalogload;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.FormatUtil;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ConnectFailedGetNodePC;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.catalogload.util.DeepDirectoryUtil;
import jp.co.prideza.manager.catalogload.util.PADCErrorInfoMVO;
import jp.co.prideza.manager.catalogload.util.PADCUtil;
import jp.co.prideza.manager.customledger.CustomLedgerMVO;
import jp.co.prideza.manager.customledger.CustomLedgerManager;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.MstLedgerKindInfoMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;
import jp.co.prideza.manager.system.SystemInfoMVO;
import jp.co.prideza.manager.system.SystemInfoManager;
import jp.co.prideza.manager.system.servertiming.InventoryServerMVO;
import jp.co.prideza.manager.system.servertiming.ServertimingManager;

/**
 * @Purpose 資産棚卸し対象サーバーを回収するクラス
 *
 */
public class InventoryPADCLogic {

    /** 送信対象PCから送信ファイル */
    private static final String LOAD_PADC_FILE = "*.*";

    /** 写すための一時フォルダ */
    private String databaseFolderPath;

    /** 資産情報棚卸し台帳へ登録件数 */
    private int count;

    /** エラーメッセージマップ
     * キー 棚卸し対象サーバ*/
    private Map<InventoryServerMVO, List<String>> mapErrMsg = new HashMap<InventoryServerMVO, List<String>>();
    /**
     * スキップを選択したかどうか
     */
    private String inventorySkipType;

    /**
     * リソースコントローラーから一時ディレクトリ・定数を取得する。
     *
     */
    public InventoryPADCLogic() {
        // The path is split at run time into parent folder and last name; e.g. ".../app/Database"
        // gives toFolderPath ".../app" and toFilePath "Database".
        databaseFolderPath = StaticObject.serverAbsolutePathCollections.getDatabaseFolderPath();
    }

    /**
     * Purpose: 棚卸し対象を回収するメソッド
     * 1.データ取得管理設定取得
     * 2.DmCons2.exe実行
     * 3.取り込み時間待機
     * 4.(転送済みフォルダ状態を確認)
     * 5.転送エラーメッセージ／転送ログメッセージ作成
     * 5.エラーメッセージ登録／ログファイル作成
     * 6.系配下の資産登録
     * @throws IOException
     * @throws QueryRunnerException
     * @throws ConnectFailedGetNodePC */
    public void execute() throws InterruptedException, IOException, QueryRunnerException, ConnectFailedGetNodePC {
        try {
            //1.データ取得管理設定取得
            ServertimingManager servertimingManager = (ServertimingManager) AssetInstance
                    .addAssetInstance(this, ServertimingManager.class);
            SystemInfoManager systemInfoManager = (SystemInfoManager) AssetInstance
                    .addAssetInstance(this, SystemInfoManager.class);
            // Every server in this list is scanned, but only those whose intake flag is "1" are
            // transferred.
            VOList list = servertimingManager.getAquisitionServersInfoNotConnectTry();
            File f = new File(databaseFolderPath);
            String toFolderPath = f.getParent();
            String toFilePath = f.getName();
            String exeFile = StaticObject.serverAbsolutePathCollections.getToolsFolderPath() + StaticFinal.PATH_SEPARATOR
                    + "DmCons2.exe";
            // Only the first system info row is read; it supplies the retry settings and the
            // manager key.
            SystemInfoMVO systemInfoMVO = (SystemInfoMVO)systemInfoManager.getSystemInfoMVO().getObject(0);

            // retryCount counts retries after the first attempt, so the loop below runs retryCount
            // + 1 times; e.g. 2 gives attempts 0, 1 and 2.
            int retryCount = systemInfoMVO.getInventoryServerRetry();
            // Passed straight to Thread.sleep, so the delay is in milliseconds.
            int retryDelay = systemInfoMVO.getInventoryServerTime();
            int nowCount = 0;               //リトライカウント
            // Holds the servers still to transfer, in list order; entries leave as they succeed,
            // and the loop ends early once it is empty.
            SequencedHashMap<String, InventoryServerMVO> seqFailedInventoryServerMVO =
                new SequencedHashMap<String, InventoryServerMVO>(list.size());
            // Keeps every flagged server regardless of transfer outcome; registration later uses
            // this full list, not only the successes.
            List<InventoryServerMVO> lstQuisitionServersInfo = new ArrayList<InventoryServerMVO>(list.size());

            for(int i=0;i<list.size();i++) {
                InventoryServerMVO inventoryServerMVO = (InventoryServerMVO)list.getObject(i);
                if("1".equals(inventoryServerMVO.getIsTakingInData())) {
                    String idx = inventoryServerMVO.getIdx();
                    seqFailedInventoryServerMVO.put(idx, inventoryServerMVO);
                    lstQuisitionServersInfo.add(inventoryServerMVO);
                }
            }
            // Summed over all attempts, so a server that succeeds on a retry still counts toward
            // the skip-mode check after the loop.
            int successServerCnt = 0;
            for(;nowCount<=retryCount;nowCount++) {
                LinkedHashMap<String, StringBuffer> mapLog = new LinkedHashMap<String, StringBuffer>();
                // A fresh PADCUtil is built per attempt; the last argument is true only on the
                // first attempt.
                PADCUtil padcU = new PADCUtil(toFolderPath, toFilePath, LOAD_PADC_FILE, exeFile, (nowCount == 0));
                //2.DmCons2.exe実行
                Iterator<String> itQ = seqFailedInventoryServerMVO.keySet().iterator();
                while(itQ.hasNext()) {
                    String idx = itQ.next();
                    InventoryServerMVO inventoryServerMVO = seqFailedInventoryServerMVO.get(idx);

                    //転写がある場合
                    mapLog.put(idx, new StringBuffer());
                    String inventoryServerPath  = inventoryServerMVO.getFromServerJoinPath()+inventoryServerMVO.getFromServerPath();//棚卸し対象サーバ
                    String appServerPath        = toFolderPath + StaticFinal.PATH_SEPARATOR + toFilePath;                   //アプリサーバ

                    // First attempts log message 01; retries log message 02 with the attempt
                    // number, e.g. "1" for the first retry.
                    if(nowCount == 0) {
                        mapLog.get(idx).append(
                                LOGResourceController.getString("INVENTORY_PADC_LOGIC_01",
                                        new String[]{inventoryServerPath,appServerPath}));
                    }else{
                        mapLog.get(idx).append(
                                LOGResourceController.getString("INVENTORY_PADC_LOGIC_02",
                                        new String[]{String.valueOf(nowCount), inventoryServerPath,appServerPath}));
                    }
                }
                ArrayList<InventoryServerMVO> arrayList = new ArrayList<InventoryServerMVO>();
                arrayList.addAll(seqFailedInventoryServerMVO.values());
                // The tool gets only the still-pending servers, and the returned error info is
                // looked up by each server's idx.
                PADCErrorInfoMVO errorInfoMVO = padcU.receivePADC(arrayList);

                //4.転送状態確認
                List<String> lstSuccessServerIdx = new ArrayList<String>();
                itQ = seqFailedInventoryServerMVO.keySet().iterator();
                while(itQ.hasNext()) {
                    String idx = itQ.next();
                    InventoryServerMVO inventoryServerMVO = seqFailedInventoryServerMVO.get(idx);
                    // A server counts as transferred exactly when the tool reported no error data
                    // for its idx.
                    if(! errorInfoMVO.existErrorMessageData(idx)) {
                        //エラーなし
                        mapLog.get(idx).append(
                                LOGResourceController.getString("INVENTORY_PADC_LOGIC_03"));
                        lstSuccessServerIdx.add(idx);
                        successServerCnt++;
                    } else {
                        //エラーあり
                        mapLog.get(idx).append(
                                LOGResourceController.getString("INVENTORY_PADC_LOGIC_04"));
                        // Failures before the last attempt are only logged, since the server stays
                        // pending for a retry; in skip mode even final failures are not recorded
                        // here.
                        if((retryCount == nowCount) && !isInventrySkip()) {       //最終リトライでスキップ指定がない場合
                            mapErrMsg.put(inventoryServerMVO, errorInfoMVO.getListErrMsg(idx));
                        }
                    }
                }
                //5.転送エラーメッセージ／転送ログメッセージ作成
                for(String idx:lstSuccessServerIdx) {
                    // Successes are removed only after the key iteration finishes, because
                    // removing from the map while its keySet iterator is in use would throw
                    // ConcurrentModificationException.
                    seqFailedInventoryServerMVO.remove(idx);
                }
                //6.エラーメッセージ登録／ログファイル作成
                Iterator<String> it = mapLog.keySet().iterator();
                // Each server's messages for this attempt go to the log as one entry, in
                // pending-map order.
                while (it.hasNext()) {
                    String key = it.next();
                    StringBuffer sb = mapLog.get(key);
                    Logger.info(this, sb.toString());
                }
                // Ends retrying as soon as every server has transferred, so no delay is spent.
                if(seqFailedInventoryServerMVO.isEmpty()) {
                    break;
                }
                // No wait follows the final attempt, because nothing is retried after it.
                if(retryCount != nowCount) {
                    String delayTimeString = FormatUtil.getInstance().getTimeStrByMili(retryDelay);
                    Logger.info(this, LOGResourceController.getString("INVENTORY_PADC_LOGIC_05", delayTimeString));
                    Thread.sleep(retryDelay);
                }
            }

            //再試行が途中でうまくいくことも想定されるので、スキップ時でエラーが無い場合異常系にしない。
            if(!isInventrySkip() && !mapErrMsg.isEmpty()) {
                // Without skip mode, any final failure stops here: no registration runs, count
                // keeps its prior value, and the errors stay in mapErrMsg for getErrMag.
                return;
            }
            // In skip mode with no successful transfer at all, one message is recorded under a new
            // empty InventoryServerMVO key, and registration still proceeds.
            if(isInventrySkip() && successServerCnt == 0)
            {
                String msg = LOGResourceController.getString("INVENTORY_PADC_LOGIC_06");
                Logger.info(this, msg);
                List<String> errList = new ArrayList<String>();
                errList.add(msg);
                mapErrMsg.put(new InventoryServerMVO(), errList);
            }

            SequencedHashMap<String, List<String>> entryMap = getLedgerData();

            DeepDirectoryUtil deep = null;
            // Registration runs whenever at least one server was flagged, even if some transfers
            // failed in skip mode; with none flagged deep stays null and count is unchanged.
            if(!lstQuisitionServersInfo.isEmpty()) {
                // 転送されたデータファイルをDatabaseフォルダへ割り当て
                String inventoryFolder = StaticObject.serverAbsolutePathCollections.getDatabaseFolderPath();

                // 7.自動登録処理
                deep = new DeepDirectoryUtil(inventoryFolder, lstQuisitionServersInfo, systemInfoMVO.getManagerKeyInfoMVO().getManagerKey(), entryMap);
            }
            if(deep != null) {
                // The count read here is what getCount reports afterwards.
                count = deep.getCatalogIniCount();
            }
        } catch(IOException e) {
            // Each checked exception is rethrown unchanged, so callers see the original failure.
            throw e;
        } catch(InterruptedException e) {
            throw e;
        } catch(QueryRunnerException e) {
            throw e;
        } catch (ConnectFailedGetNodePC e) {
            throw e;
        }
    }

    /**Purpose 資産情報台帳登録件数
     * @return */
    public int getCount() {
        // Stays 0 on a new instance until execute reaches registration.
        return count;
    }

    /**
     * 備考にセットするエラーメッセージを返す
     * @return エラーメッセージ
     * */
    public Map<InventoryServerMVO, List<String>> getErrMag() {
        // The map itself is returned, and execute only ever adds to it, so entries build up across
        // repeated runs on one instance.
        return mapErrMsg;
    }

    /**
     * スキップしたかどうかを設定する。
     * @param string
     */
    public void setInventorySkipType(String string)
    {
        // Must be called before execute; only the exact value "skip" turns skip mode on.
        inventorySkipType = string;
    }

    /** 棚卸し処理スキップフラグ */
    private boolean isInventrySkip()
    {
        // Comparing from the literal side makes an unset (null) type mean not skipped.
        return "skip".equals(inventorySkipType);
    }

    /**台帳の項目の情報を取得する
     * */
    @SuppressWarnings("unchecked")
    private SequencedHashMap<String, List<String>> getLedgerData() throws QueryRunnerException {
        // Maps each ledger's display name to its item names, first for standard ledgers and then
        // for custom ledgers, all under group g0000000000.
        SequencedHashMap<String, List<String>> entryMap
            = new SequencedHashMap<String, List<String>>();

        try {
            LedgerManager ledgerManager =  (LedgerManager)AssetInstance.addAssetInstance(this, LedgerManager.class);
            ItemSetupManager itemSetupManager = (ItemSetupManager)AssetInstance.addAssetInstance(this, ItemSetupManager.class);
            CustomLedgerManager customLedgerManager = (CustomLedgerManager)AssetInstance.addAssetInstance(this, CustomLedgerManager.class);
            // 台帳の項目を取得
            VOList getVOList1 = ledgerManager.getMstLedgerKindInfo();
            for (int i = 0; i < getVOList1.size(); i++) {
                MstLedgerKindInfoMVO mstLedgerKindInfoMVO = (MstLedgerKindInfoMVO)getVOList1.getObject(i);
                // Only ledger kinds whose app master kind is "0" are read here.
                if ("0".equals(mstLedgerKindInfoMVO.getAppMstKind())) {
                    ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
                    itemSetupInitMVO.setLedgerKind(mstLedgerKindInfoMVO.getLedgerKindName());
                    itemSetupInitMVO.setGroupID("g0000000000");

                    // The item setup manager is re-initialised for each ledger kind before its
                    // names are read.
                    itemSetupManager.init(itemSetupInitMVO);
                    VOList getVOList2 = itemSetupManager.getAppNameMap();
                    // A ledger with no name data is left out of the map rather than mapped to an
                    // empty list.
                    if((getVOList2 == null) || (getVOList2.isEmpty())) {
                        //取得失敗
                        continue;
                    }
                    SimpleVO simpleVO = (SimpleVO)getVOList2.getObject(0);
                    // Only the values are kept, in the map's own order; the keys are dropped.
                    SequencedHashMap<String, String> hm = (SequencedHashMap)simpleVO.getSequencedHashMap();
                    List<String> entryList = new ArrayList<String>();
                    for(int j=0;j<hm.size();j++) {
                        entryList.add(hm.getValue(j));
                    }
                    // Two ledgers with the same display name leave only the later one's list.
                    entryMap.put(mstLedgerKindInfoMVO.getLedgerDispName(), entryList);
                }
            }

            // カスタム台帳の項目を取得
            SimpleVO simpleVO = new SimpleVO();
            simpleVO.setString("g0000000000");
            // The group ID is passed as the query's string parameter to list custom ledgers.
            VOList getVOList3 = customLedgerManager.getListCustomLedgerMVO(simpleVO);
            for (int cnt1 = 0; cnt1 < getVOList3.size(); cnt1++) {
                CustomLedgerMVO customLedgerMVO = (CustomLedgerMVO)getVOList3.getObject(cnt1);
                ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
                itemSetupInitMVO.setLedgerKind(customLedgerMVO.getLedgerKindName());
                itemSetupInitMVO.setGroupID("g0000000000");
                itemSetupManager.init(itemSetupInitMVO);
                VOList getVOList4 = itemSetupManager.getItemSetup();
                List<String> entryList = new ArrayList<String>();
                // A null item setup leaves the custom ledger out; an empty result still adds an
                // empty list.
                if(getVOList4 != null) {
                    for (int cnt2 = 0; cnt2 < getVOList4.size(); cnt2++) {
                        SimpleVO simpleVO2 = (SimpleVO)getVOList4.getObject(cnt2);
                        List<ItemSetupMVO> tmpList = simpleVO2.getList();
                        for (int cnt3 = 0; cnt3 < tmpList.size(); cnt3++) {
                            ItemSetupMVO itemSetupMVO = tmpList.get(cnt3);
                            List<String> appList = itemSetupMVO.getAppNameList();
                            // Only the first app name of each item is taken, so each item needs at
                            // least one name.
                            entryList.add(appList.get(0));
                        }
                    }
                    // A custom name equal to a standard ledger's display name replaces that
                    // earlier entry.
                    entryMap.put(customLedgerMVO.getCustomName(), entryList);
                }
            }
        } catch(QueryRunnerException  e) {
            throw e;
        }
        // The map keeps insertion order, with standard ledgers before custom ones.
        return entryMap;
    }
}
