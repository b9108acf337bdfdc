/*
 * Runs a catalog collection in two steps and reports warnings from it. execute calls prepareExec,
 * which resolves server folders, loads two property sources into pr, ensures the work and database
 * folders exist, and seeds the warning-message builder with an index-to-path map of inventory
 * servers. It then calls execFirstStep, and only if that step's error map is empty does it call
 * execSecondStep. Both steps read pr and the folder paths, so prepareExec must run first, and init
 * must run before that to set the title and warnMsg. Checked failures reach callers as
 * QueryRunnerException.
 */
package jp.co.prideza.manager.catalogload;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.InsertStatusUtil;
import jp.co.prideza.common.io.FileControl;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.InsertStatusInfoVO;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.MakeWarningMsgString;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ConnectFailedGetNodePC;
import jp.co.prideza.exception.INIFileException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.catalogload.util.properties.AcquisitionSetControl;
import jp.co.prideza.manager.catalogload.util.properties.AcquisitionSkipControl;
import jp.co.prideza.manager.catalogload.util.properties.ControllGetPropertiesFiles;
import jp.co.prideza.manager.dbstatus.UpdateDBStatusManager;
import jp.co.prideza.manager.dbstatus.UpdateMasterMVO;
import jp.co.prideza.manager.dbstatus.UpdateMasterManager;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.system.RegularTakeThreadInfoMVO;
import jp.co.prideza.manager.system.acquisitiontiming.AcquisitionMVO;
import jp.co.prideza.manager.system.acquisitiontiming.AcquisitionTimingManager;
import jp.co.prideza.manager.system.entrylist.EntryListManager;
import jp.co.prideza.manager.system.servertiming.InventoryServerMVO;
import jp.co.prideza.manager.system.servertiming.ServertimingManager;
import jp.co.prideza.manager.view.ViewManager;
import jp.co.prideza.thread.RegularTakeThread;

/**
 * カタログ収集（一回目・二回目）を行うクラス.<br>
 */
public class MainCatalogLoadManager extends BaseManager
{
    /** タイトル名 */
    private String titleName;
    /** 作業時一時フォルダ */
    private String bulkFolderPath;
    /** 初期値フォルダ */
    private String initFolderPath;
    /** サーバでのデータベースフォルダのパス */
    private String databaseFolderPath;
    /** 定数取得用クラスファイルのフォルダパス */
    private String classesFolderPath;
    /** 定数プロパティ */
    private ControllGetPropertiesFiles pr;
    /** 実行確定ログファイル */
    private String fixedExecutionLogFilePath;
    /** 警告確認用クラス */
    private ControllWarningMsgMVO warnMsg;

    /**
     * 呼び出し元から与えられた情報で初期化する.<br>
     * @param catalogLoadInitMVO カタログローダの収集情報
     * @return 自分自身のインスタンス
     */
    public MainCatalogLoadManager init(MainCatalogLoadInitMVO catalogLoadInitMVO)
    {
        // The title appears in every start and finish log message, and execSecondStep passes it to
        // the second-step logic and to the update-master record.
        this.titleName = catalogLoadInitMVO.getTitle();
        // warnMsg comes from getInstance; execSecondStep re-initialises it, hands it to the
        // second-step logic, and returns it as the only element of its result list.
        this.warnMsg = ControllWarningMsgMVO.getInstance();
        return this;
    }

    /**
     * 一回目の収集を行う.<br>
     * @return VOList FirstStepResultMVOが格納されたVOリスト
     * @throws QueryRunnerException DBアクセスエラー
     */
    public VOList execFirstStep() throws QueryRunnerException
    {
        // Each checked failure is wrapped in QueryRunnerException so callers handle one type; an
        // existing QueryRunnerException is rethrown as is, so it is not wrapped twice.
        try
        {
            long nStartTime = Calendar.getInstance().getTimeInMillis();

            Logger.info(this, LOGResourceController.getString("MAIN_CATALOG_LOAD_MANAGER_01", this.titleName));
            Logger.info(this, LOGResourceController.getString("MAIN_CATALOG_LOAD_MANAGER_02"));
            // 一回目のインベントリロジックを生成
            InventoryPADCLogic inventoryPADCLogic = (InventoryPADCLogic) AssetInstance.addAssetInstance(this,
                    InventoryPADCLogic.class);

            // This reads pr, which only prepareExec sets; the value is whatever
            // AcquisitionSkipControl stored under the key registered there, cast to String.
            inventoryPADCLogic.setInventorySkipType((String) this.pr.getINIResultObject(
                    "GetAcquisitionSkipPROP"));

            // 一回目のインベントリロジックを実行
            inventoryPADCLogic.execute();

            Logger.info(this, LOGResourceController.getString("MAIN_CATALOG_LOAD_MANAGER_03"));
            // The completion message is logged only when the error map is empty, but a result is
            // built and returned either way; execute decides what an error means.
            if (inventoryPADCLogic.getErrMag().isEmpty())
            {
                Logger.info(this, LOGResourceController.getString("MAIN_CATALOG_LOAD_MANAGER_04", this.titleName));
            }

            // 収集にかかった時間
            int nFirstEndTime = (int) (Calendar.getInstance().getTimeInMillis() - nStartTime);

            // execute reads the error map from this result to decide whether to run the second
            // step, and forwards the time to it.
            FirstStepResultMVO firstStepResultMVO = new FirstStepResultMVO();
            firstStepResultMVO.setCount(inventoryPADCLogic.getCount());
            firstStepResultMVO.setMapErrMsg(inventoryPADCLogic.getErrMag());
            firstStepResultMVO.setFirstStepTime(nFirstEndTime);

            // The result is wrapped in a VOList; execute reads it back as element 0.
            return this.makeVOList(firstStepResultMVO);
        }
        catch (IOException e)
        {
            throw new QueryRunnerException(e);
        }
        catch (QueryRunnerException e)
        {
            throw e;
        }
        catch (InterruptedException e)
        {
            throw new QueryRunnerException(e);
        }
        catch (ConnectFailedGetNodePC e)
        {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * 二回目の収集を行う.<br>
     * @param simpleVO FirstStepTimeの数値
     * @return VOList ControllWarningMsgMVOが格納されたVOリスト
     * @throws QueryRunnerException DBアクセスエラー
     * @throws IOException ファイル入出力例外
     * @throws ConnectFailedGetNodePC 接続試行後例外
     * @throws InterruptedException マルチスレッド時例外
     */
    public VOList execSecondStep(SimpleVO simpleVO) throws QueryRunnerException, IOException, ConnectFailedGetNodePC,
            InterruptedException
    {
        // This list is filled only after the try block completes; any failure exits through the
        // catch blocks instead.
        VOList listControllWarningMsgMVO = new VOList(0);
        // Read outside the try, so anything thrown here is not wrapped by the catch blocks below.
        int nFirstStepTime = getIntFromSimpleVO(simpleVO);

        try
        {
            MakeWarningMsgString makeWarningMsgString = MakeWarningMsgString.getInstance();
            // Paired with commitFolder near the end of the try block, which runs only when every
            // step between them succeeds.
            makeWarningMsgString.removeFolder();

            // The same start time serves both the elapsed second-step time and the update date
            // written to the update-master record.
            long nStartTime = Calendar.getInstance().getTimeInMillis();

            // 警告情報をインスタンス変数に格納するためインスタンスを初期化
            this.warnMsg.init();

            Logger.info(this, LOGResourceController.getString("MAIN_CATALOG_LOAD_MANAGER_05", this.titleName));
            Inventory2_DBLogic inventory2_DBLogic = (Inventory2_DBLogic) AssetInstance
                    .addAssetInstance(this, Inventory2_DBLogic.class);
            UpdateMasterManager updateMasterManager = (UpdateMasterManager) AssetInstance.addAssetInstance(this,
                    UpdateMasterManager.class);
            // エントリタイプの情報を更新するためにインスタンス生成
            EntryListManager entryTypeManager = (EntryListManager) AssetInstance.addAssetInstance(this,
                    EntryListManager.class);
            // ビューを削除するためにインスタンス生成
            ViewManager viewManager = (ViewManager) AssetInstance.addAssetInstance(this, ViewManager.class);
            // DB構成定義情報を更新するためにインスタンス生成
            UpdateDBStatusManager updateDBStatusManager = (UpdateDBStatusManager) AssetInstance.addAssetInstance(this,
                    UpdateDBStatusManager.class);
            // 取込タイミング定義情報を取得するためにインスタンス生成
            AcquisitionTimingManager acquisitionTimingManager = (AcquisitionTimingManager) AssetInstance
                    .addAssetInstance(this, AcquisitionTimingManager.class);
            // 台帳定義情報
            LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);

            // init
            Inventory2_DBLogicInitMVO initMVO = new Inventory2_DBLogicInitMVO();
            initMVO.setTitleName(this.titleName);
            initMVO.setControllGetPropertiesFiles(this.pr);
            initMVO.setControllWarningMsg(this.warnMsg);
            // init must come before execute; it passes the title, pr and warnMsg, so warnings
            // written by the logic end up in the object this method returns.
            inventory2_DBLogic.init(initMVO);

            // 二回目のインベントリロジックの実行
            List<String> lstLedgerKindName = inventory2_DBLogic.execute();

            Logger.info(this, LOGResourceController.getString("MAIN_CATALOG_LOAD_MANAGER_06"));
            // The status entry is fetched now but marked finished only as the last step of the try
            // block, so any failure leaves the flag unset.
            InsertStatusInfoVO isiVO = StaticObject.shmInsertStatusInfo.get(InsertStatusUtil.DELETE_UNNECESSARY);

            // ソフト台帳の台帳種名を、ビュー削除対象の台帳リストに追加
            List<String> listSoft = getListFromSimpleVO(ledgerManager.getListLedgerKindNameBySoftLedger());
            // Soft-ledger kind names are merged into the list from the second step without
            // duplicates, e.g. [A, B] plus [B, C] gives [A, B, C], so each view is dropped once;
            // this needs the returned list to accept add.
            for (String softLedgerName : listSoft)
            {
                if (!lstLedgerKindName.contains(softLedgerName))
                {
                    lstLedgerKindName.add(softLedgerName);
                }
            }

            // One view drop per ledger kind name, in list order.
            for (String ledgerKindName : lstLedgerKindName)
            {
                // 台帳種ごとのビューを削除
                viewManager.dropViewByLedgerKindName(makeSimpleVO(ledgerKindName));
            }

            // This object was stored under this key by AcquisitionSetControl in prepareExec.
            RegularTakeThreadInfoMVO gas = (RegularTakeThreadInfoMVO) this.pr
                    .getINIResultObject("GetAcquisitionSetINI");

            // No separator is inserted between the join path and the server path, e.g. "A" and "B"
            // with separator "/" give "AB/trn_basic_catalog.tmp".
            String path = gas.getToServerJoinPath() + gas.getToServerPath() + StaticFinal.PATH_SEPARATOR + "trn_basic_catalog" + ".tmp";

            // 作業フォルダの配下のファイル、フォルダを削除します。
            FileControl.removeFolder(this.bulkFolderPath);
            // 実行確定ログファイルを初期化
            FileControl.truncateFile(this.fixedExecutionLogFilePath);

            // DBサーバ種別が"1"の場合は作業ファイルを削除する。
            if (gas.getDBServerType().equals("1"))
            {
                // Reached only when the server type string equals "1"; equals is called on it, so
                // getDBServerType must not return null.
                FileControl.removeFile(path);
            }

            // UpdateMaster情報の更新
            UpdateMasterMVO masterMVO = new UpdateMasterMVO();
            masterMVO.setUpdateTitle(this.titleName);
            // The update date is the moment the second step started, not when it finished.
            masterMVO.setUpdateDate(new Timestamp(nStartTime));
            masterMVO.setUpdateTargetDB(StaticObject.dbControl.getCurrentDBName());
            updateMasterManager.updateUpdateMasterByMaster(masterMVO);

            // The node count from the second-step logic is stored as the last inventory counter in
            // the timing record.
            int nodeSize = inventory2_DBLogic.getNodeSize();

            // 二回目の収集にかかった時間
            int nSecondEndTime = (int) (Calendar.getInstance().getTimeInMillis() - nStartTime);

            // 取込タイミング情報を取得.
            VOList listAcquisitionTiming = acquisitionTimingManager.getAcquisitionTiming();

            // Only the first timing record is updated and inserted, so the list must hold at least
            // one element.
            AcquisitionMVO acquisitionMVO = (AcquisitionMVO) listAcquisitionTiming.getObject(0);
            acquisitionMVO.setLastTimeInvantoryCounter(nodeSize);
            acquisitionMVO.setFirstTimeInvantoryTime(nFirstStepTime);
            acquisitionMVO.setSecondTimeInventoryTime(nSecondEndTime);
            // DBに収集情報をInsert（二回目収集後の正常な状態の時のみ）
            acquisitionTimingManager.insertAcquisitionTiming(acquisitionMVO);

            // 定期収集スレッド
            if (StaticObject.regularTakeThread == null)
            {
                // The regular collection thread object is created only once and kept in a static
                // field; later runs reuse it.
                StaticObject.regularTakeThread = new RegularTakeThread();
            }

            entryTypeManager.reflashEntryList();

            updateDBStatusManager.getDBCompositionControlVO();

            // Reached only after the database, file, master and timing updates above have all
            // succeeded.
            makeWarningMsgString.commitFolder();

            // 終了フラグを設定
            isiVO.setFinished(true);

            Logger.info(this, LOGResourceController.getString("MAIN_CATALOG_LOAD_MANAGER_07"));
        }
        catch (QueryRunnerException e)
        {
            // QueryRunnerException passes through unchanged; every other exception, including
            // runtime ones, is wrapped below.
            throw e;
        }
        catch (Exception e)
        {
            throw new QueryRunnerException(e);
        }

        // The returned list holds exactly one element, the shared warnMsg.
        listControllWarningMsgMVO.addObject(this.warnMsg);

        Logger.info(this, LOGResourceController.getString("MAIN_CATALOG_LOAD_MANAGER_08", this.titleName));

        return listControllWarningMsgMVO;
    }

    /**
     * 収集を行う.<br>
     * <pre>
     * 1. 収集の前準備を行う
     * 2. 一回目の収集を行う
     * 3. 一回目の収集でエラーがなかった場合、二回目の収集を行う
     * </pre>
     *
     * @return VOList ControllWarningMsgMVOが格納されたVOリスト
     * @throws QueryRunnerException DBアクセスエラー
     */
    public VOList execute() throws QueryRunnerException
    {
        // 返却するリスト
        VOList listControllWarningMsgMVO = new VOList(0);

        try
        {
            // Must come first: it sets pr and the folder paths that both steps read.
            this.prepareExec();

            Logger.info(this, LOGResourceController.getString("MAIN_CATALOG_LOAD_MANAGER_09", this.titleName));

            VOList lstFirstStepResultMVO = this.execFirstStep();
            FirstStepResultMVO firstStepResultMVO = (FirstStepResultMVO) lstFirstStepResultMVO.getObject(0);

            // The second step runs only when the first step reports no errors; otherwise a
            // QueryRunnerException with a resource message ends the run, and the final log line is
            // skipped.
            if (firstStepResultMVO.getMapErrMsg().isEmpty())
            {
                // The first step's elapsed milliseconds are passed in a SimpleVO; execSecondStep
                // stores them in the timing record.
                listControllWarningMsgMVO = this.execSecondStep(this.makeSimpleVO(firstStepResultMVO.getFirstStepTime()));
            }
            else
            {
                QueryRunnerException queryRunnerException = new QueryRunnerException(SRCResourceController
                        .getString("MAIN_CATALOG_LOAD_MANAGER_01"));
                throw queryRunnerException;
            }
        }
        catch (IOException e)
        {
            throw new QueryRunnerException(e);
        }
        catch (OutOfMemoryError e)
        {
            // OutOfMemoryError is also converted, so it reaches callers as QueryRunnerException.
            throw new QueryRunnerException(e);
        }
        catch (INIFileException e)
        {
            throw new QueryRunnerException(e);
        }
        catch (QueryRunnerException e)
        {
            throw e;
        }
        catch (InterruptedException e)
        {
            throw new QueryRunnerException(e);
        }
        catch (ConnectFailedGetNodePC e)
        {
            throw new QueryRunnerException(e);
        }
        // Logged only when both steps have completed without an exception.
        Logger.info(this, LOGResourceController.getString("MAIN_CATALOG_LOAD_MANAGER_10", this.titleName));

        return listControllWarningMsgMVO;
    }

    /**
     * インベントリー情報取得前準備を行う.<br>
     * @throws IOException ファイル入出力例外
     * @throws INIFileException プロパティ値の不正
     * @throws QueryRunnerException DBアクセス例外
     * @throws ConnectFailedGetNodePC 接続失敗例外
     * @throws InterruptedException マルチスレッド例外
     */
    public void prepareExec() throws IOException, INIFileException, QueryRunnerException, ConnectFailedGetNodePC,
            InterruptedException
    {
        try
        {
            // All paths come from the shared static path collection and are stored in fields for
            // the two steps.
            this.bulkFolderPath = StaticObject.serverAbsolutePathCollections.getBulkFilesFolderPath();
            this.initFolderPath = StaticObject.serverAbsolutePathCollections.getInitFolderPath();
            this.databaseFolderPath = StaticObject.serverAbsolutePathCollections.getDatabaseFolderPath();
            // execSecondStep truncates this fixLog.log file in the log folder.
            this.fixedExecutionLogFilePath = StaticObject.serverAbsolutePathCollections.getLogFolderPath()
                    + StaticFinal.PATH_SEPARATOR + "fixLog.log";
            this.classesFolderPath = StaticObject.serverAbsolutePathCollections.getClassesFolderPath();
            // プロパティファイルの読み込み
            this.pr = new ControllGetPropertiesFiles();

            // Each loader is registered under a key string; the steps fetch results with
            // getINIResultObject using the same strings.
            this.pr.setGetPropertiesInstances(new AcquisitionSetControl(
                    "GetAcquisitionSetINI", this.initFolderPath + StaticFinal.PATH_SEPARATOR
                            + "acquisition_set.ini"));

            this.pr.setGetPropertiesInstances(new AcquisitionSkipControl(
                    "GetAcquisitionSkipPROP", this.classesFolderPath
                            + StaticFinal.PATH_SEPARATOR
                            + "ACQUISITION_SKIP.properties"));

            // Loading happens once, after both loaders are registered.
            this.pr.loadProperties();

            File file = new File(this.bulkFolderPath);
            // File.mkdir creates only the last directory level, so the parent of the work folder
            // must already exist.
            if (file == null || !file.exists())
            {
                file.mkdir();
            }

            // The database folder is created the same way, only when it does not exist.
            file = new File(this.databaseFolderPath);
            if (file == null || !file.exists())
            {
                file.mkdir();
            }

            // MakeWarningMsgString init
            MakeWarningMsgString makeWarningMsgString = MakeWarningMsgString.getInstance();

            // Server entries are read without a connection attempt.
            ServertimingManager servertimingManager = (ServertimingManager) AssetInstance.addAssetInstance(this,
                    ServertimingManager.class);

            // 接続試行なしで被インベントリサーバー情報を取得.
            VOList listRegularTakeThreadInfoMVO = servertimingManager.getAquisitionServersInfoNotConnectTry();

            // The map is sized to the number of server entries.
            HashMap<String, String> mapInventoryServerInfo = new HashMap<String, String>(listRegularTakeThreadInfoMVO
                    .size());

            // HashMapに格納
            for (int i = 0; i < listRegularTakeThreadInfoMVO.size(); i++)
            {
                // Each entry maps its index to its join path followed directly by its server path,
                // with no separator; a repeated index keeps the last entry.
                InventoryServerMVO inventoryServerVO = (InventoryServerMVO) listRegularTakeThreadInfoMVO.getObject(i);
                String key = inventoryServerVO.getIdx();
                String value = inventoryServerVO.getFromServerJoinPath() + inventoryServerVO.getFromServerPath();
                mapInventoryServerInfo.put(key, value);
            }

            // The warning-message builder gets the map before either step runs, and execSecondStep
            // later calls removeFolder and commitFolder on the same instance.
            makeWarningMsgString.init(mapInventoryServerInfo);
        }
        catch (IOException e)
        {
            // These blocks rethrow each declared exception unchanged; execute does the wrapping.
            throw e;
        }
        catch (INIFileException e)
        {
            throw e;
        }
        catch (QueryRunnerException e)
        {
            throw e;
        }
        catch (ConnectFailedGetNodePC e)
        {
            throw e;
        }
        catch (InterruptedException e)
        {
            throw e;
        }
    }
}
