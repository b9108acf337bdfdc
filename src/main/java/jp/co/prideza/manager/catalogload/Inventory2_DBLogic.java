/*
 * Runs one asset import against the database and copies the databases back from temp copies when a
 * later step fails. execute drives the steps in order: it copies the main, current and first gn
 * database into temp databases, writes the catalog INI files of all nodes into one bulk file,
 * ships that file with an external tool when the server type asks for it, and loads it into
 * trn_basic_catalog. It then adds ledger rows for matched app names, rebuilds the pivot tables,
 * runs the security report and sends license warnings when they are enabled. Each step updates a
 * shared status entry and commits. init must run first.
 */
package jp.co.prideza.manager.catalogload;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.InsertStatusUtil;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.FileControl;
import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.io.MailUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.InsertStatusInfoVO;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.db.DBConnector;
import jp.co.prideza.db.DBPropertiesControl;
import jp.co.prideza.db.DBPropertiesVO;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnBasicCatalogMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnClassificationTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnLedgerDetailTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnLedgerTableMappingVO;
import jp.co.prideza.db.queryrunner.ParamMVO;
import jp.co.prideza.db.queryrunner.ProcedureRunner;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.AutoSendControlEVO;
import jp.co.prideza.event.util.MailMessageUtil;
import jp.co.prideza.exception.ConnectFailedGetNodePC;
import jp.co.prideza.exception.INIFileException;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.DBDetailMVO;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.UserInfoMVO;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.catalogload.controldb.ChangeDBManager;
import jp.co.prideza.manager.catalogload.controldb.InsertCatalogDataToDBManager;
import jp.co.prideza.manager.catalogload.util.DeepDirectoryUtil;
import jp.co.prideza.manager.catalogload.util.PADCErrorInfoMVO;
import jp.co.prideza.manager.catalogload.util.PADCUtil;
import jp.co.prideza.manager.catalogload.util.properties.CatalogInsert;
import jp.co.prideza.manager.catalogload.util.properties.ControllGetPropertiesFiles;
import jp.co.prideza.manager.customledger.CustomLedgerMVO;
import jp.co.prideza.manager.customledger.CustomLedgerManager;
import jp.co.prideza.manager.dbstatus.DBStatusMVO;
import jp.co.prideza.manager.dbstatus.UpdateDBStatusManager;
import jp.co.prideza.manager.ledger.base.ClassificationMVO;
import jp.co.prideza.manager.ledger.base.DescriptionCatalogMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.LedgerViewInfoMVO;
import jp.co.prideza.manager.ledger.base.MstLedgerKindInfoMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;
import jp.co.prideza.manager.ledger.base.license.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseManager;
import jp.co.prideza.manager.ledger.base.license.LicenseWarningMsgParamMVO;
import jp.co.prideza.manager.ledger.base.pivot.CreatePivotTableMVO;
import jp.co.prideza.manager.ledger.base.pivot.PivotManager;
import jp.co.prideza.manager.ledger.noncatalog.pcuser.PCUserManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.system.RegularTakeThreadInfoMVO;
import jp.co.prideza.manager.system.SystemInfoMVO;
import jp.co.prideza.manager.system.SystemInfoManager;
import jp.co.prideza.manager.system.autosendinfo.AutoSendInfoMVO;
import jp.co.prideza.manager.system.autosendinfo.AutoSendInfoManager;
import jp.co.prideza.manager.system.maxindex.MaxIndexManager;
import jp.co.prideza.manager.system.maxindex.SetMaxKeyValueMVO;
import jp.co.prideza.manager.system.servertiming.InventoryServerMVO;
import jp.co.prideza.manager.system.servertiming.ServertimingManager;
import jp.co.prideza.manager.view.CreateViewInitMVO;
import jp.co.prideza.manager.view.CreateViewManager;
import jp.co.prideza.manager.view.ViewKeyMVO;
import jp.co.prideza.manager.view.ViewLedgerInfoMVO;
import jp.co.prideza.manager.view.ViewManager;

/**
 * アセットコーディネータインベントリ２基幹ロジック
 * アセットコーディネータインベントリ２実行時のDB処理を行います。
 */
public class Inventory2_DBLogic extends BaseManager {

	/**
	 * 個別フォルダパス
	 */
	private String bulkFolderPath;

	/**
	 * 個別フォルダ内のdb参照先サーバ実パスの保存用変数
	 */
	private String netCreateBulkfileServerRealPath;

	/**
	 * プロパティ取得用クラス
	 */
	private ControllGetPropertiesFiles pr;

	/**
	 * ツールフォルダパス
	 */
	private String toolsFolderPath;

	/**
	 * Nodeサイズチェック用に保持するNodeのカウント<br>
	 */
	private int nodeSize;

	/**
	 * Suffix counter for selectNumberedClassificationName. It starts at 1 and only grows within
	 * one instance, and init does not reset it, so later renames continue from the last number
	 * used.
	 */
	private int no = 1;

	/**
	 * Set to true only by backDataReturned, after every restore copy has succeeded.
	 * createTriggerBatchExec does nothing while it is false.
	 */
	private boolean dbErrorFlag;

	/**
	 * True only after copyTempDB has finished in this run. It gates the restore in backDataReturned.
	 */
	private boolean backupCompleted;

	/**
	 * 初期化処理を行います。
	 *
	 * @param p_inventory2_DBLogicInitMVO
	 *            インベントリ２初期化で使用されるする初期化MVO
	 * @return 初期化されたアセットコーディネータインベントリ２実行時のDB処理を行うオブジェクト
	 */
	public Inventory2_DBLogic init(Inventory2_DBLogicInitMVO p_inventory2_DBLogicInitMVO) {
		// プロパティインスタンス取得処理
		pr = p_inventory2_DBLogicInitMVO.getControllGetPropertiesFiles();
		// ツールフォルダパスを取得する。
		toolsFolderPath = StaticObject.serverAbsolutePathCollections.getToolsFolderPath();
		// 個別フォルダパスを取得する。
		bulkFolderPath = StaticObject.serverAbsolutePathCollections.getBulkFilesFolderPath();

		// init must run before execute, because PADCinsertData and inventory2Bulk read the
		// properties object and the tools and bulk folder paths set here. Clearing the flag keeps
		// the trigger batch from running unless a restore happens.
		dbErrorFlag= false;

		return this;
	}

	/**
	 * インベントリ２実行時のＤＢ処理を行います。<br>
	 * ＤＢのバックアップ、資産取り込み、ピボットテーブル更新、台帳更新、詳細更新を行います。<br>
	 * エラー時はバックアップからＤＢを戻します。
	 *
	 * @return 再設定した台帳種別名のリスト
	 * @throws QueryRunnerException
	 *             クエリ例外
	 */
	public List<String> execute() throws QueryRunnerException {
		// A normal return happens only when the whole try block has finished. Every catch below
		// ends in backDataReturned, which always throws, so a returned list is never this null.
		List<String> lstReset = null;
		// Cleared before the backup starts, so a failure inside copyTempDB only wraps and rethrows
		// instead of copying half-made temp databases back over the live ones.
		backupCompleted = false;
		try {
			// Each manager comes from AssetInstance bound to this object, and the helper methods
			// repeat the same lookup. commit() uses the select query runner of that same binding.
			PCUserManager userManager =
				(PCUserManager)AssetInstance.addAssetInstance(this,PCUserManager.class);
			DBManager dbManager = (DBManager)AssetInstance.addAssetInstance(this,DBManager.class);
			LedgerManager ledgerManager = (LedgerManager)AssetInstance.addAssetInstance(this,LedgerManager.class);
			UpdateDBStatusManager updateDBStatusManager = (UpdateDBStatusManager)AssetInstance.addAssetInstance(this,UpdateDBStatusManager.class);

			/* バックデータをコピーします。 */
			copyTempDB();
			// Reached only when every temp copy and its commit have succeeded. From here on, a
			// failure restores the databases from those copies.
			backupCompleted = true;

			/* ＢＡＣＫ作成処理 */
			Logger.info(this, LOGResourceController.getString("INVENTORY2_DBLOGIC2_01"));
			// Each step fetches its own progress entry from the shared status map, runs, commits
			// and then marks the entry finished, so the entries finish one after another in this
			// order.
			InsertStatusInfoVO isiVO = StaticObject.shmInsertStatusInfo.get(InsertStatusUtil.MOVE_GENERATION_DB);
			// ChangeDBManager.exec does the per-version database copy. It runs after the backup,
			// so the restore covers its changes.
			copyDBByVersion();
			commit();
			isiVO.setFinished(true);
			Logger.info(this, LOGResourceController.getString("INVENTORY2_DBLOGIC2_02"));

			/*==============資産取り込み処理============*/
			Logger.info(this,LOGResourceController.getString("INVENTORY2_DBLOGIC2_03"));
			/* 取り込み状況設定のVO取得 */
			isiVO = this.makeBulkFiles();
			// makeBulkFiles returns the MAKE_BULK_INSERT_FILE entry, whose processed count it
			// already raised once per INI file.
			isiVO.setFinished(true);
			Logger.info(this,LOGResourceController.getString("INVENTORY2_DBLOGIC2_04"));
			commit();
			/*=========既存資産取り込み処理========*/
			Logger.info(this,LOGResourceController.getString("INVENTORY2_DBLOGIC2_05"));
			/* 取り込み状況設定のVO取得 */
			isiVO = StaticObject.shmInsertStatusInfo.get(InsertStatusUtil.BULK_INSERT_EXEC);
			// Must run before toDBName is built, because it sets netCreateBulkfileServerRealPath.
			// After a transfer (server type "1") it holds the path from the settings, otherwise
			// the local bulk folder. With any other server type, for example, the load file is the
			// bulk folder plus the separator plus trn_basic_catalog.tmp, which is the same file
			// inventory2Bulk wrote.
			this.PADCinsertData();
			// 取り込むバルクファイルのパス
			String toDBName = this.netCreateBulkfileServerRealPath
					 + StaticFinal.PATH_SEPARATOR
					 + "trn_basic_catalog"
					 + ".tmp";
			Logger.info(this,LOGResourceController.getString("INVENTORY2_DBLOGIC2_06"));
			// 既存資産取り込み処理
			InsertCatalogDataToDBManager catalogDataToDB =
				(InsertCatalogDataToDBManager)AssetInstance.addAssetInstance(this,InsertCatalogDataToDBManager.class);
			// Loads the bulk file into trn_basic_catalog of the current database named by
			// StaticObject.dbControl.
			catalogDataToDB.insertBulkFileData(toDBName,StaticObject.dbControl.getCurrentDBName(),"trn_basic_catalog");
			Logger.info(this,LOGResourceController.getString("INVENTORY2_DBLOGIC2_07"));
			// The node list is read after the load and kept for insertPivotTable and
			// setWinStoreApl. Its size is exposed through getNodeSize.
			List<String> nodes = this.selectNodes();
			nodeSize = nodes.size();
			Logger.info(this,LOGResourceController.getString("INVENTORY2_DBLOGIC2_08",String.valueOf(nodeSize)));
			commit();
			isiVO.setFinished(true);
			/*==============詳細情報取り込み状況処理============*/
			Logger.info(this,LOGResourceController.getString("INVENTORY2_DBLOGIC2_09"));
			/* 取り込み状況設定のVO取得 */
			isiVO = StaticObject.shmInsertStatusInfo.get(InsertStatusUtil.ENTRY_EDIT);
			// ①VOListを取得する。
			Logger.info(this,LOGResourceController.getString("INVENTORY2_DBLOGIC2_10"));
			// Distinct ledger kind names taken from the description catalog. The list is empty
			// when that catalog is empty.
			VOList lstLedgerKindName = this.selectLedgerKindNames();
			SequencedHashMap<String, String> map = null;
			// soft_other_info and win_store_apl are taken out of the generic pivot handling
			// because createSoftOtherInfoPivotTable, createWinStoreAplPivotTable, setSoftOther and
			// setWinStoreApl create and fill their pivot tables separately later on.
			List<String> ledgerKindNames = getListFromSimpleVO(lstLedgerKindName);
			// ソフトアップデート、ウィンドストアアプリ台帳は除外する。
			ledgerKindNames.remove("soft_other_info");
			ledgerKindNames.remove("win_store_apl");

			int i = 0;
			String appName = "";
			String pivotName = "";
			List<String> lstResetPivot = null;
			int pivotSize = 0;

			// A pivot that is missing from the current database is created with one column per
			// ledger detail ID in the classification table. An existing one keeps its columns and
			// only loses its rows, which insertPivotTable refills later.
			for (String name : ledgerKindNames) {
				// ピボットテーブルが存在しないものは新規作成し、存在するものは内容を削除する
				pivotName = "pivot_" + name;
				if (!isDbPivotTable(StaticObject.dbControl.getCurrentDBName(), pivotName)) {
					this.createPivotTable(pivotName);
				} else {
					DBDetailMVO truncateDetailMVO = new DBDetailMVO();
					truncateDetailMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
					truncateDetailMVO.setTableName(pivotName);
					dbManager.deleteAllContentByDBDetailMVO(truncateDetailMVO);
				}
			}

			// ②指定されたキーワードに一致する台帳種別名を取得する。
			// ユーザーの目的でいえば、未反映のキーワードとなる。
			map = this.getUnreflectionCompleteLedgerDetailID();
			// map holds keyword to ledger kind name for the exact matches. insertNewData consumes
			// it below, and it is read again afterwards to collect the pivot columns to add.
			Logger.info(this,
					LOGResourceController.getString("INVENTORY2_DBLOGIC2_11",String.valueOf(map.size())));

			// ③新規データを投入する。
			this.insertNewData(this.makeSimpleVO(map));
			Logger.info(this,LOGResourceController.getString("INVENTORY2_DBLOGIC2_12"));

			// ④前方一致の案件名を取得する。
			SequencedHashMap<String, String> frontmatchMap = this.selectFrontmatchAppNames();
			Logger.info(this,LOGResourceController.getString("INVENTORY2_DBLOGIC2_13",
				String.valueOf(frontmatchMap.size())));

			// ⑤新規データを投入する。
			this.insertNewData(this.makeSimpleVO(frontmatchMap));
			Logger.info(this,LOGResourceController.getString("INVENTORY2_DBLOGIC2_14"));

			// DBからピボットテーブル情報を取得する。
			// 再設定するピボットテーブル情報は、
			// ピボット名をキーとし、
			// 台帳詳細IDと案件名のMapを値とする。
			VOList lstLedgerDetailIDByPivot = null;
			SequencedHashMap<String, SequencedHashMap<String, String>> resetPivotTableInfo =
				new SequencedHashMap<String, SequencedHashMap<String, String>>();

			// 完全一致の場合のピボットテーブル情報を作成する。
			int length = 0;
			// Builds pivot name to (ledger detail ID to app name) for the exact matches.
			// map.get(i) is the keyword at position i and getValue(i) is its ledger kind, so a
			// kind mail maps to the key pivot_mail. App names with no classification row are
			// skipped, and only the first row found is used.
			for (i = 0, length = map.size(); i < length; i++) {
				appName = map.get(i);
				pivotName = "pivot_" + map.getValue(i);

				// 指定した案件名の情報を取得する。
				lstLedgerDetailIDByPivot = ledgerManager.getClassificationByAppName(this.makeSimpleVO(appName));
				if (lstLedgerDetailIDByPivot.isEmpty()) {
					continue;
				}
				// ledger_detail_idを取得する。
				String ledgerDetailID = ((ClassificationMVO)lstLedgerDetailIDByPivot.getObject(0)).getLedgerDetailID();
				String entryName = ((ClassificationMVO)lstLedgerDetailIDByPivot.getObject(0)).getAppName();
				// ピボット名が存在するかしないか、チェックする。
				if (!resetPivotTableInfo.containsKey(pivotName)) {
					resetPivotTableInfo.put(pivotName, new SequencedHashMap<String, String>());
				}
				// 台帳詳細IDと案件名を設定
				SequencedHashMap<String,String> mapLedgerDetail = resetPivotTableInfo.get(pivotName);
				mapLedgerDetail.put(ledgerDetailID,entryName);
			}
			// 前方一致の場合のピボットテーブル情報を作成する。
			length = 0;
			// Adds the front matches to the same per-pivot maps, so one pivot can collect columns
			// from both kinds of match.
			for (i = 0, length = frontmatchMap.size(); i < length; i++) {
				appName = frontmatchMap.get(i);
				pivotName = "pivot_" + frontmatchMap.getValue(i);
				// 指定した案件名の情報を取得する。
				lstLedgerDetailIDByPivot = ledgerManager.getClassificationByAppName(this.makeSimpleVO(appName));
				if (lstLedgerDetailIDByPivot.isEmpty()) {
					continue;
				}
				// ledger_detail_idを取得する。
				String ledgerDetailID = ((ClassificationMVO)lstLedgerDetailIDByPivot.getObject(0)).getLedgerDetailID();
				String entryName = ((ClassificationMVO)lstLedgerDetailIDByPivot.getObject(0)).getAppName();
				// ピボット名が存在するかしないか、チェックする。
				if (!resetPivotTableInfo.containsKey(pivotName)) {
					resetPivotTableInfo.put(pivotName, new SequencedHashMap<String, String>());
				}
				// 台帳詳細IDと案件名を設定
				SequencedHashMap<String,String> mapLedgerDetail = resetPivotTableInfo.get(pivotName);
				mapLedgerDetail.put(ledgerDetailID,entryName);

			}

			map = null;
			frontmatchMap = null;
			SequencedHashMap<String, List<String>> seqAddPivotInfo = null;
			String strPivot = null;

			// 再設定を行う。
			// 最後のキーのエントリーから開始します。
			// ピボットテーブルのカラムを追加します。
			lstResetPivot = new ArrayList<String>(resetPivotTableInfo.sequence().size());
			// The pivot names are copied out first because the loop below removes each entry from
			// resetPivotTableInfo after use. This copy later becomes the returned list.
			for (i = 0, length = resetPivotTableInfo.size(); i < length; i++) {
				lstResetPivot.add(resetPivotTableInfo.get(i));
			}
			pivotSize = resetPivotTableInfo.size();
			// 更新されたDBの一覧を取得
			ArrayList<String> listDBNames = getListFromSimpleVO(updateDBStatusManager.getExecutedDB());

			// もしなければ、現在のDB
			if (listDBNames.isEmpty()) {
				listDBNames.add(StaticObject.dbControl.getCurrentDBName());
			}

			int calice = 0;
			// Walks from the last index down and removes entry i after use, so the indexes still
			// to visit stay valid. With three pivots, i goes 2, 1, 0 while calice goes 1, 2, 3 for
			// the "x of 3" log line.
			for (i = resetPivotTableInfo.size() - 1; i >= 0; i--) {
				calice = calice + 1;
				strPivot = resetPivotTableInfo.get(i);

				Logger.info(this,
						LOGResourceController.getString("INVENTORY2_DBLOGIC2_15", strPivot,
								String.valueOf(calice), String.valueOf(pivotSize)));

				// ピボット名をキー、追加するカラムのリストを値とするMapを作成する。
				seqAddPivotInfo = new SequencedHashMap<String, List<String>>(1);
				// A one-entry map carries the pivot name and the key sequence of its inner map,
				// that is its ledger detail IDs. addPivotColumn adds these as new columns.
				seqAddPivotInfo.put(strPivot,
						resetPivotTableInfo.getValue(i).sequence());
				this.addPivotColumn(this.makeSimpleVO(seqAddPivotInfo));

				resetPivotTableInfo.remove(i);
				seqAddPivotInfo = null;
			}
			commit();
			isiVO.setFinished(true);

			Logger.info(this,LOGResourceController.getString("INVENTORY2_DBLOGIC2_16"));
			// 詳細更新処理を終了します。
			/*=============グループ別詳細情報設定処理==============*/
			/* 取り込み状況設定のVO取得 */
			Logger.info(this,LOGResourceController.getString("INVENTORY2_DBLOGIC2_17"));
			isiVO = StaticObject.shmInsertStatusInfo.get(InsertStatusUtil.EDIT_PIVOT_TABLE);
			// The total is one step per ledger kind plus two: insertPivotTable adds one step per
			// kind, and the two increments below follow. With three kinds the count runs 1, 2, 3,
			// then 4 and 5 of 5.
			isiVO.setProcessedCount(0);
			isiVO.setTotalCount(ledgerKindNames.size() + 2);
			// Order matters here. The basic pivot tables are made before insertPivotTable fills
			// the generic pivots. The soft update and store-app pivot tables are recreated before
			// setSoftOther and setWinStoreApl fill them. Each step is committed on its own.
			this.makeBasicPivot(ledgerKindNames);
			commit();
			insertPivotTable(ledgerKindNames, nodes, isiVO);
			commit();
			isiVO.setProcessedCount(isiVO.getProcessedCount() + 1);
			this.createSoftOtherInfoPivotTable();
			commit();
			isiVO.setProcessedCount(isiVO.getProcessedCount() + 1);
			this.createWinStoreAplPivotTable();

			commit();
			this.setSoftOther();
			commit();
			this.setWinStoreApl(nodes);
			commit();

			// PC利用者更新方法
			//0:新規ノードのPC利用者情報のみ作成する。
			//1:新規ノードのPC利用者情報を作成し、既存ノードのPC利用者情報も更新する。
			//2:組織情報を利用して、新規ノードのPC利用者情報を作成し、既存ノードのPC利用者情報も更新する。
			if (StaticObject.systemInfoMVO.getPCUserUpdateMethod().equals("0")) {
				userManager.insertPCUserDetailNewNodeData();
			}
			else if (StaticObject.systemInfoMVO.getPCUserUpdateMethod().equals("1")) {
				userManager.insertPCUserDetailNewNodeData();
				userManager.updatePCUserDetailExistNodeData();
			}
			else if (StaticObject.systemInfoMVO.getPCUserUpdateMethod().equals("2")) {
				userManager.insertPCUserDetailNewNodeDataByOUInfo();
				userManager.updatePCUserDetailExistNodeDataByOUInfo();
			}
			commit();
			isiVO.setFinished(true);

			Logger.info(this,LOGResourceController.getString("INVENTORY2_DBLOGIC2_18"));
			// 再設定したピボット名から先頭の「pivot_」を除いた台帳種別名を返す。
			lstReset = new ArrayList<String>(lstResetPivot.size());
			// substring(6) drops the six characters of the pivot_ prefix, so pivot_mail comes back
			// as mail.
			for (String resetLedgerKindName : lstResetPivot) {
				lstReset.add(resetLedgerKindName.substring(6));
			}
			commit();

			//=======セキュリティレポート作成処理========
			Logger.info(this,LOGResourceController.getString("INVENTORY2_DBLOGIC2_24"));
			isiVO = StaticObject.shmInsertStatusInfo.get(InsertStatusUtil.SECURITY_REPORT);
			// The procedure runs on a connection from DBConnector and is committed there, not
			// through commit().
			createStatictisDB("{call [AssetCoordinator].[dbo].proc_AssetCoordinator_trn_security_report(?)}");

			// 台帳詳細に取り込み済みの基本カタログの内容を削除する。
			this.deleteTrnBasicCatalogForExistTrnLedgerDetailTable();
			Logger.info(this,LOGResourceController.getString("INVENTORY2_DBLOGIC2_25"));
			isiVO.setFinished(true);

			//////////////////////////////
			//ライセンス警告メール及び、Netsendの送信
			commit();
				// The warning step uses the first row of the auto send settings. It runs only when
				// license warnings are on and at least one of mail or net send is enabled.
				AutoSendInfoMVO autoSendInfoMVO = getAutoSendInfo();
				if(autoSendInfoMVO.getLicenseWarningFlg() && (autoSendInfoMVO.getAutoSendMailFlg() || autoSendInfoMVO.getAutoSendNetsendFlg()))
				{
					Logger.info(this,LOGResourceController.getString("INVENTORY2_DBLOGIC2_26"));
					this.sendLicenseWarningMsg(autoSendInfoMVO);
					Logger.info(this,LOGResourceController.getString("INVENTORY2_DBLOGIC2_27"));
			    }
			//ライセンス警告メール及び、Netsendの送信
			//////////////////////////////

		}
		// 接続先PCが見つからなかった場合の例外
		catch (ConnectFailedGetNodePC e) {
			// Every caught failure goes to backDataReturned. That method restores the temp copies
			// if the backup finished and then always throws a QueryRunnerException, so callers see
			// every failure as that type. The Throwable catch also covers runtime errors.
			this.backDataReturned(e);
		}
		catch(IOException e)
		{
			this.backDataReturned(e);
		}
		// その他クエリ実行時の例外
		catch(QueryRunnerException e) {
			this.backDataReturned(e);
		}
		catch (InterruptedException e) {
			this.backDataReturned(e);
		}
		catch (INIFileException e) {
			this.backDataReturned(e);
		}
		catch (Throwable e) {
			this.backDataReturned(e);
		} finally {
			//============全部テーブルを削除します。================
			this.deleteBasicPivotTables();
			// Runs after success and after failure alike: the basic pivot tables are dropped and
			// the three temp databases are emptied.
			this.deleteAllBackData();

			// Errors from this commit and from the trigger batch are only printed, so they do not
			// replace the result or the exception of the try block.
			try {
				this.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The trigger batch returns at once unless dbErrorFlag was set by a successful
			// restore.
			try {
				// トリガ作成バッチを実行する。
				this.createTriggerBatchExec();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return lstReset;
	}

	/**
	 * 資産取り込みビッグファイル生成処理を行います。
	 *
	 * @return 取り込み状況設定のVO
	 * @throws QueryRunnerException
	 *             クエリ実行時例外
	 * @throws IOException
	 *             入出力例外
	 * @throws ConnectFailedGetNodePC
	 *             NodePCと接続できません
	 * @throws INIFileException
	 *             INIファイル例外
	 */
	private InsertStatusInfoVO makeBulkFiles() throws QueryRunnerException, IOException,
			ConnectFailedGetNodePC,INIFileException {
		// Collects the inventory servers, the manager key and the product names per ledger.
		// DeepDirectoryUtil uses them to find the catalog INI path for each node under the
		// database folder, and inventory2Bulk then writes all of those INI files into one bulk
		// file.
		ServertimingManager servertimingManager = (ServertimingManager)AssetInstance.addAssetInstance(this,ServertimingManager.class);
		SystemInfoManager systemInfoManager = (SystemInfoManager)AssetInstance.addAssetInstance(this,SystemInfoManager.class);

		// 取り込み状況設定のVO取得
		InsertStatusInfoVO isiVO = StaticObject.shmInsertStatusInfo.get(InsertStatusUtil.MAKE_BULK_INSERT_FILE);

		// 1. ＤＢ取得処理
		// 資産収集サーバ情報のVOリスト
		VOList list = servertimingManager.getAquisitionServersInfoNotConnectTry();
		// ディープディレクトリ用リスト
		List<InventoryServerMVO> lstInventoryServersInfo = new ArrayList<InventoryServerMVO>(list.size());
		// The VOList is copied into a typed list because DeepDirectoryUtil takes a List of
		// InventoryServerMVO.
		for (int i = 0; i < list.size(); i++) {
			InventoryServerMVO inventoryServerMVO = (InventoryServerMVO) list.getObject(i);
			lstInventoryServersInfo.add(inventoryServerMVO);
		}

		// 台帳台帳種別別に、INIファイルに製品名等の情報を取得するする。
		SequencedHashMap<String, List<String>> entryMap = getLedgerData();

		// ２．INIファイル収集処理

		// データベースフォルダパス
		String inventoryFolder = StaticObject.serverAbsolutePathCollections.getDatabaseFolderPath();
		// The manager key comes from the first row of the system info.
		DeepDirectoryUtil deep = new DeepDirectoryUtil(inventoryFolder, lstInventoryServersInfo, ((SystemInfoMVO)systemInfoManager.getSystemInfoMVO().getObject(0)).getManagerKeyInfoMVO().getManagerKey(), entryMap);
		// 深層フォルダーに対するINIを収集する。nodeAbsoluteをキー、iniファイルへのフルパスを値とするMapを返す。
		HashMap catalogIniFilePaths = deep.getCatalogInis();
		// The total count equals the number of nodes that have an INI path, and inventory2Bulk
		// raises the processed count once per node. With no INI files the total is 0 and the bulk
		// file is written empty.
		int count = catalogIniFilePaths.size();
		isiVO.setTotalCount(count);
		// ビックファイルへの書き込みを行う。
		inventory2Bulk(catalogIniFilePaths, isiVO);

		return isiVO;
	}

	/**
	 * ノード数を返します。
	 *
	 * @return ノード数
	 */
	public int getNodeSize() {
		// Zero until execute has loaded the basic catalog and counted the nodes.
		return nodeSize;
	}

	/**
	 * 基本カタログ（trn_basic_catalog）から指定されたノードのデータを削除します。
	 * DBはtrn_basic_catalogのDBNameを参照する。
	 * @param trnBasicCatalogMVO
	 *            削除条件（DB名、ノード）
	 * @throws QueryRunnerException
	 *             クエリ実行時例外
	 */
	public void deleteTrnBasicCatalogByNodeAbsolute(TrnBasicCatalogMVO trnBasicCatalogMVO)
			throws QueryRunnerException {
		// Deletes the rows whose node_absolute equals the given node, in the database named by the
		// argument. An ORMappingException is rethrown wrapped in a QueryRunnerException.
		try {
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
			TrnBasicCatalogMappingVO basicCatalogMappingVO = new TrnBasicCatalogMappingVO();
			// DBNameを設定する。
			basicCatalogMappingVO.setDBName(trnBasicCatalogMVO.getStrDBName());
			ORMappingControl control = new ORMappingControl(basicCatalogMappingVO);
			// Nodeを設定する。
			control.addCondition("node_absolute", trnBasicCatalogMVO.getStrNode());
			// 削除を実行する。
			mappingManager.delete(this.makeORMappingManagerMVO(control));

		}
		catch(QueryRunnerException e)
		{
			throw e;
		}
		catch(ORMappingException e)
		{
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * 既存資産取り込みの案件名を追加して、詳細情報、分類、台帳VIEW管理のデータを投入します。
	 *
	 * @param simpleVO
	 *            投入データ
	 * @throws QueryRunnerException
	 *             クエリ実行時例外
	 */
	public void insertNewData(SimpleVO simpleVO) throws QueryRunnerException {

		try {
			// インデックス管理マネージャ
			MaxIndexManager maxIndexManager = (MaxIndexManager)AssetInstance.addAssetInstance(this,MaxIndexManager.class);

			// Keys are keywords or app names and values are their ledger kind names, read in
			// insertion order.
			SequencedHashMap<String, String> data2beInserted = this.getSequencedHashMapFromSimpleVO(simpleVO);

			String appName = "";
			String ledgerKindName = "";

			int intDispExecCount = 0;

			// Cache of column counts per pivot table. Each pivot is queried once, and the count is
			// then kept in memory and raised for each added app.
			HashMap<String, Integer> mapPivotColumnCount = new HashMap<String, Integer>();

			for (int i = 0; i < data2beInserted.size(); i++) {
				appName = data2beInserted.get(i);
				ledgerKindName = data2beInserted.get(appName);

				String pivotName = "pivot_" + ledgerKindName;
				if (!mapPivotColumnCount.containsKey(pivotName)) {
					mapPivotColumnCount.put(pivotName, new Integer(this.getPivotTableColumnCount(pivotName)));
				}
				// The counted column is kept only while it stays under the database limit. With a
				// limit of 100 and 98 stored, the next app makes 99 and is added. The one after
				// makes 100, so it is logged and skipped, and the stored count stays 99.
				int intColumnCount = mapPivotColumnCount.get(pivotName);
				intColumnCount++;
				//DBカラム確認
				if (intColumnCount >= SQLUtil.getMaxColumnCount()) {
					Logger.info(this, LOGResourceController.getString("INVENTORY2_DBLOGIC2_19", pivotName, appName));
					continue;
				}
				else
				{
					mapPivotColumnCount.put(pivotName, new Integer(intColumnCount));
				}

				Logger.info(this, LOGResourceController.getString("INVENTORY2_DBLOGIC2_20",
						String.valueOf(intDispExecCount++), appName, pivotName,
						String.valueOf(intColumnCount)));

				// 台帳IDの最大値を取得する。
				String maxLedgerId = this.getStringFromSimpleVO(maxIndexManager.getMaxkeyValue(this.makeSimpleVO(
						"max_ledger_id")));
				// 詳細ＩＤの最大値を取得する。
				String maxLedgerDetailId = this.getStringFromSimpleVO(maxIndexManager.getMaxkeyValue(this
						.makeSimpleVO("max_ledger_detail_id")));

				// The classification row keeps the original app name. The ledger detail row gets a
				// name that is made unique with a numeric suffix when the name already exists.
				String modifiedAppName = this.selectNumberedClassificationName(appName);

				// 分類テーブル、台帳テーブル、台帳詳細テーブルにレコードを追加する。
				this.insertClassificationTable(maxLedgerDetailId, appName, pivotName);
				this.insertLedgerTable(maxLedgerId, ledgerKindName);
				this.insertLedgerDetailTable(maxLedgerId, maxLedgerDetailId, modifiedAppName, ledgerKindName);

				// 台帳VIEW管理作成
				this.insertViewLedgerTable(maxLedgerId, appName, ledgerKindName);

				// インデックス管理マスタの値を更新する。
				maxIndexManager.setMaxkeyValue(new SetMaxKeyValueMVO("max_ledger_id",
						maxLedgerId));
				// インデックス管理マスタの値を更新する。
				maxIndexManager.setMaxkeyValue(new SetMaxKeyValueMVO("max_ledger_detail_id",
						maxLedgerDetailId));
			}
		}
		catch(QueryRunnerException e)
		{
			throw e;
		}
		catch(SQLUtilException e)
		{
			throw new QueryRunnerException(e);
		}
		catch(ORMappingException e)
		{
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * バックデータで更新させる。
	 * @param exp Exception
	 * @throws QueryRunnerException
	 */
	private void backDataReturned(Throwable exp) throws QueryRunnerException
	{
		// Without a finished backup there is nothing to restore, so the failure is only wrapped
		// and rethrown.
		if (!backupCompleted) {
			throw new QueryRunnerException(exp);
		}
		// Copies each temp database back over its source, the reverse of copyTempDB: main, then
		// current, then the first gn database when one is configured.
		try {
			// バックデータからコピーします。
			allContentsDropAndCopyDBToTempDB("AssetCoordinator_temp",StaticObject.dbControl.getMainDBName());
			// バックデータからコピーします。
			allContentsDropAndCopyDBToTempDB("AssetCoordinator_current_temp"
					,StaticObject.dbControl.getCurrentDBName());
			if(!StaticObject.dbControl.getGnListDBNames().isEmpty())
			{
				String sourceDB = StaticObject.dbControl.getGnListDBNames().get(0);
				// バックデータからコピーします。
				allContentsDropAndCopyDBToTempDB("AssetCoordinator_gn_temp",sourceDB);
			}
			// Set only after all copies have succeeded. It makes the finally block in execute run
			// the trigger batch.
			dbErrorFlag = true;
		}
		// その他クエリ実行時の例外
		catch (QueryRunnerException e) {
			// When a restore copy fails, the restore error is thrown instead of the original
			// failure, and the flag stays false.
			throw new QueryRunnerException(e);
		}
		// Reached after a successful restore, so the original failure is still reported.
		throw new QueryRunnerException(exp);
	}
	/**
	 * 基本のピポットテーブルを削除します。<br>
	 *
	 * @throws QueryRunnerException
	 *             クエリ実行時例外
	 */
	private void deleteBasicPivotTables() throws QueryRunnerException {
		DBManager manager = (DBManager)AssetInstance.addAssetInstance(this,DBManager.class);
		Inventory2_DBLogicDAO inventory2_DBLogicDAO = (Inventory2_DBLogicDAO)AssetInstance.addAssetInstance(this,Inventory2_DBLogicDAO.class);

		// すべての基本ピポットテーブル名を取得し、ループしてDropいたします。
		DBDetailMVO dbDetailMVO = null;
		try {
			// Drops every table the DAO lists as a basic pivot from the current database. An empty
			// list drops nothing.
			List<String> lstBasicPivotNames = inventory2_DBLogicDAO.getBasicPivotTableNames();
			for (String pivotName : lstBasicPivotNames) {
				dbDetailMVO = new DBDetailMVO(StaticObject.dbControl.getCurrentDBName(), pivotName);
				manager.dropTable(dbDetailMVO);
			}
		}
		// その他クエリ実行時の例外
		catch(QueryRunnerException e)
		{
			throw e;
		}
	}

	/**
	 * 基本ピボットテーブルを作成し、案件名を投入します。
	 *
	 * @param ledgerKindNames
	 *            台帳種別名のリスト
	 * @throws QueryRunnerException
	 *             クエリ実行時エラー
	 */
	private void makeBasicPivot(List<String> ledgerKindNames) throws QueryRunnerException {
		try {
			Inventory2_DBLogicDAO inventory2_DBLogicDAO = (Inventory2_DBLogicDAO)AssetInstance.addAssetInstance(this,Inventory2_DBLogicDAO.class);
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
			VOList list = null;
			for (String ledgerKindName : ledgerKindNames) {
				// For each ledger kind the DAO first creates the basic pivot table. The app names
				// of classification rows whose pivot_name is pivot_ plus the kind then go into it,
				// and a kind without such rows keeps an empty table.
				inventory2_DBLogicDAO.makeBasicPivotTable(ledgerKindName);
				// 分類テーブルから案件名を取得する。
				ORMappingControl control = new ORMappingControl(new TrnClassificationTableMappingVO());
				control.addExpresion("app_name");
				control.addCondition("pivot_name","pivot_" + ledgerKindName);
				list = mappingManager.select(control);

				if (list.isEmpty()) {
					continue;
				}

				List<String> lstAppNames = new ArrayList<String>(list.size());
				for (int i = 0; i < list.size(); i++) {
					TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO)list.getObject(i);
					lstAppNames.add(classificationTableMappingVO.getEntryName());
				}
				inventory2_DBLogicDAO.insertPivotBasic(ledgerKindName, lstAppNames);
			}
		}
		// その他クエリ実行時の例外
		catch(QueryRunnerException e)
		{
			throw e;
		}
		catch(ORMappingException e)
		{
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * 指定されたピボットテーブルにカラムを追加する。
	 * @param simpleVO ピボットテーブル名をキー、追加する案件名のリストを値とするMap
	 * @throws QueryRunnerException クエリ例外
	 */
	private void addPivotColumn(SimpleVO simpleVO) throws QueryRunnerException {

		// Only the first entry of the map is used: its key is the pivot table and its value is the
		// list of columns to add.
		SequencedHashMap<String, List<String>> sequencedHashMap = getSequencedHashMapFromSimpleVO(simpleVO);
		try{
			DBDetailMVO detailMVO;
			UpdateDBStatusManager updateDBStatusManager = (UpdateDBStatusManager)AssetInstance.addAssetInstance(this,UpdateDBStatusManager.class);
			DBManager dbManager = (DBManager)AssetInstance.addAssetInstance(this,DBManager.class);

			// 更新されたDBの一覧を取得
			ArrayList<String> listDBNames = getListFromSimpleVO(updateDBStatusManager.getExecutedDB());

			// もしなければ、現在のDB
			if (listDBNames.isEmpty()) {
				listDBNames.add(StaticObject.dbControl.getCurrentDBName());
			}
			// 最初のキーがピポット名、その値がカラムリスト。
			String strPivot = sequencedHashMap.get(0);
			List<String> lstColumns = sequencedHashMap.getValue(0);

			// dataの更新
			for (String dbName : listDBNames) {
				detailMVO = new DBDetailMVO();
				detailMVO.setDBName(dbName);
				detailMVO.setTableName(strPivot);
				detailMVO.setColumnName(lstColumns);
				dbManager.addColumnToTable(detailMVO);

				this.commit();
			}
		}
		// その他クエリ実行時の例外
		catch(QueryRunnerException e)
		{
			throw e;
		}
	}

	/**
	 * 現在のDBに対する台帳台帳種別を取得します。<br>
	 *
	 * @return 台帳台帳種別のVOList
	 * @throws QueryRunnerException
	 *             クエリ実行時例外
	 */
	private VOList selectLedgerKindNames() throws QueryRunnerException{
		// Starts as an empty list, so an empty description catalog yields no ledger kinds.
		VOList listSimpleVO = new VOList(0);
		try {
			LedgerManager ledgerManager = (LedgerManager)AssetInstance.addAssetInstance(this,LedgerManager.class);
			VOList listDescriptionCatalog = ledgerManager.getDescriptionCatalog();
			if (!listDescriptionCatalog.isEmpty()) {
				DescriptionCatalogMVO descriptionCatalogMVO = null;
				// 台帳種別名の処理だから、重複データが存在する可能性が高い。
				// HashSetで一意に選ぶ。
				HashSet<String> hsNames = new HashSet<String>();
				while(listDescriptionCatalog.hasNext()) {
					descriptionCatalogMVO = (DescriptionCatalogMVO)listDescriptionCatalog.next();
					// 台帳種別名を取得する。
					hsNames.add(descriptionCatalogMVO.getLedgerKindName());
    			}
				// The names come out of the HashSet, so duplicates are gone but the order is not
				// defined.
				List<String> list = new ArrayList<String>(hsNames);
				listSimpleVO = this.makeVOList(this.makeSimpleVO(list));
			}
		}
		// その他クエリ実行時の例外
		catch(QueryRunnerException e)
		{
			throw e;
		}
		return listSimpleVO;
	}

	/**
	 * バージョンごとのDBコピー処理を行います。<br>
	 *
	 * @throws QueryRunnerException
	 *             クエリ実行時例外
	 */
	private void copyDBByVersion() throws QueryRunnerException {
		try {
			// BACK　作成処理値呼び出す。
			ChangeDBManager cDB = (ChangeDBManager)AssetInstance.addAssetInstance(this,ChangeDBManager.class);
			cDB.exec();
		}
		// その他クエリ実行時の例外
		catch(QueryRunnerException e)
		{
			throw e;
		}
	}

	/**
	 * ビックファイルへの書き込み処理を行います。
	 *
	 * @param inventoryFiles
	 *            ノードをキー、INIファイルフルパスを値とするMap
	 * @param isiVO
	 *            資産取り込み情報VO
	 * @throws IOException
	 *             入出力例外
	 * @throws INIFileException
	 *             INIファイル例外
	 * @throws QueryRunnerException
	 *             クエリ実行時例外
	 * @throws ConnectFailedGetNodePC
	 *             NodePCと接続できません
	 */
	private void inventory2Bulk(HashMap inventoryFiles,
			InsertStatusInfoVO isiVO) throws IOException,
			INIFileException, QueryRunnerException, ConnectFailedGetNodePC {
		CatalogInsert ci;
		BufferedWriter out = null;
		try {
			// One file under the bulk folder, trn_basic_catalog.tmp, receives the entries of all
			// nodes. FileOutputStream replaces any file left over from a previous run.
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(this.bulkFolderPath
					+StaticFinal.PATH_SEPARATOR
					+"trn_basic_catalog"
					+".tmp")));
			String nodeAbsolute;
			String inventoryFile;
			Iterator it = inventoryFiles.keySet().iterator();
			int processCount=0;
			// Nodes are written in the HashMap's iteration order. Each CatalogInsert writes the
			// INI content of one node to the shared writer.
			while (it.hasNext()) {
				ci = new CatalogInsert();
				// Node
				nodeAbsolute = (String) it.next();

				// INIファイルフルパス
				inventoryFile = (String) inventoryFiles.get(nodeAbsolute);

				// カタログINIの内容を書き込む
				ci.getCatalogINI(nodeAbsolute, inventoryFile, out);
				// Progress is published after each node, so the status entry shows how many of the
				// total have been written.
				processCount++;
				isiVO.setProcessedCount(processCount);
			}
		}
		catch(IOException e){
			throw e;
		}
		catch(INIFileException e)
		{
			throw e;
		}
		catch(QueryRunnerException e)
		{
			throw e;
		}
		catch(ConnectFailedGetNodePC e)
		{
			throw e;
		}
		finally {
			// The writer is closed whether the loop succeeds or fails, so the buffered data
			// reaches the file before it is transferred or loaded.
			if(out != null) {
				out.close();
				out = null;
			}
		}
	}

	/**
	 * ノード一覧を取得します。
	 *
	 * @return Nodeリスト
	 * @throws QueryRunnerException
	 *             　クエリ実行時例外
	 */
	private List<String> selectNodes() throws QueryRunnerException
	{
		try{
			ItemSetupManager itemSetupManager = (ItemSetupManager)AssetInstance.addAssetInstance(this,ItemSetupManager.class);
			return this.getListFromSimpleVO(itemSetupManager.getNodeList());
		}
		// その他クエリ実行時の例外
		catch(QueryRunnerException e)
		{
			throw e;
		}
	}

	/**
	 * pivotNameテーブルを分類テーブル上に存在する台帳詳細IDで作成します。<br>
	 *
	 * @param pivotName
	 *            ピボットテーブル名
	 * @throws QueryRunnerException
	 *             クエリ実行時例外
	 */
	private void createPivotTable(String pivotName) throws QueryRunnerException {
		try {
			PivotManager pivotManager = (PivotManager)AssetInstance.addAssetInstance(this,PivotManager.class);
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);

			VOList list = null;
			// 分類テーブルから台帳詳細IDを取得する。
			ORMappingControl control = new ORMappingControl(new TrnClassificationTableMappingVO());
			// Reads the ledger detail IDs of the classification rows for this pivot. They become
			// the columns of the new pivot table in the current database.
			control.addExpresion("ledger_detail_id");
			control.addCondition("pivot_name",pivotName);
			list = mappingManager.select(control);

			List<String> lstLedgerDetailID = new ArrayList<String>(list.size());
			for (int i = 0; i < list.size(); i++) {
				TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO)list.getObject(i);
				lstLedgerDetailID.add(classificationTableMappingVO.getLedgerDetailID());
			}
			pivotManager.createPivotTable(new CreatePivotTableMVO(StaticObject.dbControl.getCurrentDBName(), pivotName, lstLedgerDetailID));
		}
		catch(QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}


	/**
	 * ピボットテーブルのソフトアップデートを作成します。<br>
	 *
	 * @throws QueryRunnerException
	 *             クエリ実行時例外
	 */
	private void createSoftOtherInfoPivotTable() throws QueryRunnerException {
		try {
			Inventory2_DBLogicDAO inventory2_DBLogicDAO = (Inventory2_DBLogicDAO)AssetInstance.addAssetInstance(this,Inventory2_DBLogicDAO.class);
			DBManager manager = (DBManager)AssetInstance.addAssetInstance(this,DBManager.class);

			// このdbにpivot_soft_other_infoがあるかチェック。
			if (this.isDbPivotTable(StaticObject.dbControl.getCurrentDBName(), "pivot_soft_other_info")) {
				// もしあれば、dropする。
				manager.dropTable(new DBDetailMVO(StaticObject.dbControl.getCurrentDBName(), "pivot_soft_other_info"));

			}

			// The soft update pivot is dropped when present and then rebuilt by the DAO, so each
			// run starts from a newly created table instead of an emptied one.
			inventory2_DBLogicDAO.createSoftOtherInfoPivotTable();
		}
		// その他クエリ実行時の例外
		catch(QueryRunnerException e)
		{
			throw e;
		}
	}

	/**
	 * ピボットテーブルのウィンドストアアプリを作成します。<br>
	 *
	 * @throws QueryRunnerException
	 *             クエリ実行時例外
	 */
	private void createWinStoreAplPivotTable() throws QueryRunnerException {
		try {
			Inventory2_DBLogicDAO inventory2_DBLogicDAO = (Inventory2_DBLogicDAO)AssetInstance.addAssetInstance(this,Inventory2_DBLogicDAO.class);
			DBManager manager = (DBManager)AssetInstance.addAssetInstance(this,DBManager.class);
			// このdbにpivot_win_store_aplがあるかチェック。
			if (this.isDbPivotTable(StaticObject.dbControl.getCurrentDBName(), "pivot_win_store_apl")) {
				// もしあれば、dropする。
				manager.dropTable(new DBDetailMVO(StaticObject.dbControl.getCurrentDBName(), "pivot_win_store_apl"));
			}
			// Same drop-and-rebuild step for the store-app pivot table.
			inventory2_DBLogicDAO.createWinStoreAplPivotTable();
		}
		// その他クエリ実行時の例外
		catch(QueryRunnerException e)
		{
			throw e;
		}
	}


	/**
	 * DBサーバタイプが"1"の場合に、Bulkfileを管理サーバへ転送します。
	 *
	 * @throws IOException
	 *             入出力例外
	 * @throws InterruptedException
	 *             スレッド中断例外
	 * @throws ConnectFailedGetNodePC
	 *             NodePCと接続できません
	 */
	private void PADCinsertData() throws IOException, InterruptedException, ConnectFailedGetNodePC {
			// The acquisition settings come from the INI results. Only DB server type "1"
			// transfers the bulk file; any other type uses the local bulk folder as the load path.
			RegularTakeThreadInfoMVO gas = (RegularTakeThreadInfoMVO)pr.getINIResultObject("GetAcquisitionSetINI");

			// サーバタイプをチェック
			if(gas.getDBServerType().equals("1"))
			{
				// 出力した資産Bulkファイルを本体側へ転送
				PADCUtil padcU = null;
				try {
					// PADCUtil is given empty collections here, and only its transmit call
					// follows.
					padcU = new PADCUtil(gas,
																new SequencedHashMap<String,Integer>(),
																new ArrayList<String>());

					// 管理サーバの共有フォルダパス取得、ファイルパス取得 And　ログインID、パスワード 取得
					String toFolderPath =  gas.getToServerJoinPath();
					String toFilePath =  gas.getToServerPath();
					// The target folder is created first, from the joined share path plus the
					// server path.
					FileControl.createFolder(toFolderPath + toFilePath);
					String id = gas.getLoginID();
					String password = gas.getPassword();

					//PADCツールパス
					String batchFilePath	= this.toolsFolderPath + StaticFinal.PATH_SEPARATOR + "DmCons2.exe";

					// The joined target path is split into its parent folder and a file part made
					// of the separator plus the last name. For a joined path of segments a, b and
					// c, the folder becomes a and b joined by the separator, and the file part
					// becomes the separator followed by c.
					String toPath = gas.getToServerJoinPath() + gas.getToServerPath();
					File toFile = new File(toPath);
					toFolderPath = toFile.getParent();
					toFilePath = StaticFinal.PATH_SEPARATOR + toFile.getName();

					// The source side is split in the same way into the bulk folder's parent and
					// its own name. The tool DmCons2.exe in the tools folder copies the files
					// matching *.tmp from there.
					File fromFile = new File(bulkFolderPath);
					String fromFolderPath = fromFile.getParent();
					String fromFilePath = fromFile.getName();

					// 転送ＰＡＤＣツールを起動。
					PADCErrorInfoMVO errorInfoMVO =
													padcU.transmitPADC(	fromFolderPath,
																			fromFilePath,
																			toFolderPath,
																			toFilePath,
																			id,
																			password,
																			"*.tmp",
																			batchFilePath);

					// 戻り値：errorInfoMVO エラー情報MVO設定  Transmit処理のエラーが存在するかどうかチェック。
				 	if (errorInfoMVO.existErrorMessageData("transmit")) {
				 			Logger.info(this,LOGResourceController.getString("INVENTORY2_DBLOGIC2_22"));
						   // Transfer errors are joined into one message, with one bullet per
						   // error and line breaks removed. They are thrown as
						   // ConnectFailedGetNodePC, so execute restores the databases.
						   StringBuffer sb = new StringBuffer();

						   sb.append(SRCResourceController.getString("INVENTORY2_DBLOGIC_01", toFilePath));

							Iterator it = errorInfoMVO.getListErrMsg("transmit").iterator();
							while (it.hasNext()) {
								String msg = (String)it.next();

								msg = StringUtil.replace(msg, "\n", "");
								sb.append("\n   ・" + msg);
							}
							// 転送に失敗した場合は例外を投げます。
							throw new ConnectFailedGetNodePC(sb.toString());
					}
					Logger.info(this,LOGResourceController.getString("INVENTORY2_DBLOGIC2_21"));
					// Only a successful transfer sets the load path to the real path given by the
					// settings.
					this.netCreateBulkfileServerRealPath = gas.getNetCreateBulkFileServerRealPath();
				}
				catch(IOException e)
				{
					throw e;
				}
				catch(InterruptedException e)
				{
					throw e;
				}
				catch(ConnectFailedGetNodePC e)
				{
					throw e;
				}
			}
			else {
				this.netCreateBulkfileServerRealPath = this.bulkFolderPath;
			}

	}
	/**
	 * ピボットテーブルのカラム数を取得します。
	 * @param p_strPivotName 指定ピボット名
	 * @return カラム数
	 * @throws QueryRunnerException クエリ例外
	 */
	private int getPivotTableColumnCount(String p_strPivotName) throws QueryRunnerException {
		int ret = 0;
		try {
			Inventory2_DBLogicDAO inventory2_DBLogicDAO = (Inventory2_DBLogicDAO)AssetInstance.addAssetInstance(this,Inventory2_DBLogicDAO.class);
			VOList list = inventory2_DBLogicDAO.getPivotTableColumnCount(p_strPivotName);
			// A pivot with no result row counts as 0 columns.
			if(!list.isEmpty())
			{
				ret = getIntFromSimpleVO(list);
			}
		}
		// その他クエリ実行時の例外
		catch(QueryRunnerException e)
		{
			throw e;
		}
		return ret;
	}

	/**
	 * 正しい詳細情報名を選択します。
	 *
	 * @param appName
	 *            調査するの詳細情報
	 * @return 正しく存在していない詳細情報名
	 * @throws QueryRunnerException
	 *             クエリ実行時例外
	 */
	private String selectNumberedClassificationName(String appName) throws QueryRunnerException {
		String returnAppName = "";
		VOList listLedgerDetailMVO = null;
		try {
		LedgerManager ledgerManager = (LedgerManager)AssetInstance.addAssetInstance(this,LedgerManager.class);

    	// 1.	この分類名の詳細情報を取得します。
    	listLedgerDetailMVO = ledgerManager.getLedgerDetailByClassificationName(this.makeSimpleVO(appName));
        // Recursion ends when no ledger detail has the candidate name. Each level tries the next
        // suffix.
        if (listLedgerDetailMVO.isEmpty()) {
        	// 存在しなければ、この値を返します。
        	returnAppName = appName;
        }
        else {
        	// 存在すれば、詳細情報の名前を修正します。
        	// 2.	案件名に ” -(数字） ”が含まれるか調査。
    		int index = appName.lastIndexOf(" -" + no);
    		// With no equal to 1 and Foo taken, Foo becomes Foo -1. If that is taken too, " -1" is
    		// found, no becomes 2 and the name becomes Foo -2. A name that does not contain the
    		// current suffix simply gets it appended.
    		if(index != -1)
    		{
    			appName = appName.substring(0,index) + " -"+ (++no);
    		}
    		else {
    			appName = appName +" -" + no;
    		}
    		// 3.	再帰的に重複しないかチェックする。
    		returnAppName = this.selectNumberedClassificationName(appName);
        }
	    }
		// その他クエリ実行時の例外
		catch(QueryRunnerException e)
		{
	    	throw e;
		}
		finally{
			listLedgerDetailMVO = null;
		}
		return returnAppName;
	}

	/**
	 * 最大表示順を取得します。<br>
	 *
	 * @param ledgerKindName
	 *            　台帳名
	 * @param groupID
	 * 	 		　　グループID
	 * @return 最大表示順
	 * @throws QueryRunnerException
	 *             クエリ実行時例外
	 */
	private int selectMaxDispSequence(String ledgerKindName, String groupID) throws QueryRunnerException {
		try {
			LedgerManager ledgerManager = (LedgerManager)AssetInstance.addAssetInstance(this,LedgerManager.class);

			ViewLedgerInfoMVO infoMVO = new ViewLedgerInfoMVO();
			infoMVO.setLedgerKindName(ledgerKindName);
			infoMVO.setGroupID(groupID);
			return ledgerManager.getMaxDispSequence(infoMVO);
		}
		// その他クエリ実行時の例外
		catch(QueryRunnerException e)
		{
			throw e;
		}
	}

	/**
	 * 最小表示順を取得します<br>
	 *
	 * @param ledgerKindName
	 *            台帳種別名
	 * @param groupID
	 * 	 		　　グループID
	 * @return 最小表示順
	 * @throws QueryRunnerException
	 *             クエリ実行時例外
	 */
	private int selectMinDispSequence(String ledgerKindName, String groupID) throws QueryRunnerException {
		try{
			LedgerManager ledgerManager = (LedgerManager)AssetInstance.addAssetInstance(this,LedgerManager.class);

			ViewLedgerInfoMVO infoMVO = new ViewLedgerInfoMVO();
			infoMVO.setLedgerKindName(ledgerKindName);
			infoMVO.setGroupID(groupID);
			return ledgerManager.getMinDispSequence(infoMVO);
		}
		// その他クエリ実行時の例外
		catch(QueryRunnerException e)
		{
			throw e;
		}
	}

	/**
	 * 台帳VIEW管理に資産取り込みのデータを投入します。
	 *
	 * @param maxLedgerId
	 *            台帳ID
	 * @param appName
	 *            案件名
	 * @param ledgerKindName
	 *            台帳種別名
	 * @throws QueryRunnerException
	 *             クエリ実行時例外
	 */
	private void insertViewLedgerTable(String maxLedgerId, String appName, String ledgerKindName) throws QueryRunnerException {
		LedgerViewInfoMVO ledgerViewInfoMVO = null;
		try {
			LedgerManager ledgerManager = (LedgerManager)AssetInstance.addAssetInstance(this,LedgerManager.class);
			GroupManager groupManager = (GroupManager)AssetInstance.addAssetInstance(this,GroupManager.class);

			// グループIDのリストを取得する。
			List<String> lstAllGroupID = getListFromSimpleVO(AssetInstance.getCacheObjectAssetInstance(this,ArrayList.class));
			// When the cached group list is empty, all site group IDs are read and g0000000000 is
			// added to them.
			if(lstAllGroupID.isEmpty())
			{
				// すべてのGroupIDを取得する。
				VOList list = groupManager.getSiteGroupIDAndName();
				DoubleKeyMap<String,String> doubleKeyMap = this.getDoubleKeyMapFromSimpleVO(list);
				lstAllGroupID = doubleKeyMap.getKeyList();
				lstAllGroupID.add("g0000000000");
			}
			// patchinv_infoに対するDispSequenceは最小値。
			int dispSequenceNo=0;
			// patchinv_info kinds take the lowest display sequence of group g0000000000; every
			// other kind takes the highest.
			if(ledgerKindName.startsWith("patchinv_info"))
			{
				dispSequenceNo = selectMinDispSequence(ledgerKindName, "g0000000000");
			}
			// 以外の場合は最大値
			else
			{
				// A highest value of -1 is turned into 0, so a result of 7 stays 7 while -1
				// becomes 0.
				dispSequenceNo = selectMaxDispSequence(ledgerKindName, "g0000000000");
				// 最大値 == -1　の場合、0とする
				dispSequenceNo = dispSequenceNo == -1 ? 0:dispSequenceNo;
			}

			// The view row starts with zero purchased licenses and zero installs and is added
			// through insertViewLedgerTableIntoAllGroup.
			ledgerViewInfoMVO = new LedgerViewInfoMVO();
			ledgerViewInfoMVO.setLedgerKindName(ledgerKindName);
			ledgerViewInfoMVO.setLedgerID(maxLedgerId);
			ledgerViewInfoMVO.setDispSequence(dispSequenceNo);
			ledgerViewInfoMVO.setPurchaseLicence(0);
			ledgerViewInfoMVO.setInstallNumber(0);
			//  台帳管理（ledger_view）へ追加を行います。
			ledgerManager.insertViewLedgerTableIntoAllGroup(ledgerViewInfoMVO);
		}
		// その他クエリ実行時の例外
		catch(QueryRunnerException e)
		{
			throw e;
		}finally{
			ledgerViewInfoMVO = null;
		}
	}

	/**
	 * ピボットテーブルに資産取り込み用のデータを投入します。
	 *
	 * @param lstLedgerKindName
	 *            台帳種別名のリスト
	 * @param nodes
	 *            ノードリスト
	 * @param infoVO
	 *            取り込み状況設定のVO
	 * @throws QueryRunnerException
	 *             クエリ実行時例外
	 */
	private void insertPivotTable(List<String> lstLedgerKindName, List<String> nodes, InsertStatusInfoVO infoVO)
			throws QueryRunnerException {
		try {

			Inventory2_DBLogicDAO inventory2_DBLogicDAO = (Inventory2_DBLogicDAO)AssetInstance.addAssetInstance(this,Inventory2_DBLogicDAO.class);
			PivotManager pivotManager = (PivotManager)AssetInstance.addAssetInstance(this,PivotManager.class);
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);

			for (String ledgerKindName : lstLedgerKindName) {
				// One progress step is counted at the start of each ledger kind.
				infoVO.setProcessedCount(infoVO.getProcessedCount()+1);

				String pivot = "pivot_" + ledgerKindName;

				// 現在のDB側pivotテーブルにノードのデータを追加します。
				CreatePivotTableMVO createPivotTableMVO = new CreatePivotTableMVO();

				// DBName
				createPivotTableMVO.setDBName(StaticObject.dbControl.getCurrentDBName());

				// TableName
				createPivotTableMVO.setTableName(pivot);

				// ピボットテーブルにＮＯＤＥを追加します。
				pivotManager.insertNodeToPivotTable(createPivotTableMVO);

				VOList list = null;
				// 分類テーブルから案件名と台帳詳細IDを取得する。
				ORMappingControl control = new ORMappingControl(new TrnClassificationTableMappingVO());
				control.addExpresion("app_name");
				control.addExpresion("ledger_detail_id");
				control.addCondition("pivot_name", pivot);
				list = mappingManager.select(control);

				// Maps ledger detail ID to app name for every classification row of this pivot.
				SequencedHashMap<String,String> columns = new SequencedHashMap<String,String>(list.size());

				for (int i = 0; i < list.size(); i++) {
					TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO)list.getObject(i);
					columns.put(classificationTableMappingVO.getLedgerDetailID(),classificationTableMappingVO.getEntryName());
				}

				// Columns go to the DAO two at a time, with a commit after each pair. With five
				// columns the pairs are [0,2), [2,4) and [4,6), and getSubList trims the last one
				// to index 4 only.
				for(int i = 0;i < columns.size();i += 2) {
					// ２カラムずつピボットテーブルへ投入します。
					SequencedHashMap<String,String> mapAppNames = getSubList(columns,i,i+2);
					inventory2_DBLogicDAO.insertColumnToPivotTable(pivot, mapAppNames);
					commit();
				}
			}
		}
		// その他クエリ実行時の例外
		catch(QueryRunnerException e)
		{
			throw e;
		}
		catch(ORMappingException e)
		{
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * ピボットテーブルのソフトアップデートに資産取り込みのデータを投入します。
	 *
	 * @throws QueryRunnerException
	 *             クエリ実行時例外
	 */
	private void setSoftOther() throws QueryRunnerException {
		try {

			Inventory2_DBLogicDAO inventory2_DBLogicDAO = (Inventory2_DBLogicDAO)AssetInstance.addAssetInstance(this,Inventory2_DBLogicDAO.class);

			inventory2_DBLogicDAO.insertPivotSoftOther();
			inventory2_DBLogicDAO.deleteAppNameFromBasicCatalogeExistDescriptionCatalog("soft_other_info");
		}
		// その他クエリ実行時の例外
		catch(QueryRunnerException e)
		{
			throw e;
		}
	}

	/**
	 * ピボットテーブルのウィンドストアアプリに資産取り込みのデータを投入します。
	 * @param nodeList ノードリスト
	 * @throws QueryRunnerException
	 */
	private void setWinStoreApl(List<String> nodeList) throws QueryRunnerException {
		try {
			Inventory2_DBLogicDAO inventory2_DBLogicDAO = (Inventory2_DBLogicDAO)AssetInstance.addAssetInstance(this,Inventory2_DBLogicDAO.class);
			// Passes on the node list that execute read after the basic catalog load.
			inventory2_DBLogicDAO.insertPivotWinStoreApl(nodeList);
			inventory2_DBLogicDAO.deleteAppNameFromBasicCatalogeExistDescriptionCatalog("win_store_apl");
		}
		// その他クエリ実行時の例外
		catch(QueryRunnerException e)
		{
			throw e;
		}
	}

	/**
	 * 指定されたDBに指定された名前のピボットテーブルが存在するか調査します。<br>
	 *
	 * @param dbName
	 *            DB名
	 * @param pivotTableName
	 *            ピボットテーブル名
	 * @return 存在すればtrue;なければfalse.
	 * @throws QueryRunnerException
	 */
	private boolean isDbPivotTable(String dbName,String pivotTableName) throws QueryRunnerException {
		boolean returnFlg = false;
		try {
			DBManager manager = (DBManager)AssetInstance.addAssetInstance(this,DBManager.class);
			// The existence check goes through isExistSysObjectColumn for the given database and
			// table, and its boolean comes back inside a SimpleVO.
			VOList list = manager.isExistSysObjectColumn(new DBDetailMVO(dbName, pivotTableName));
			returnFlg = getBooleanFromSimpleVO(list);
		}
		// その他クエリ実行時の例外
		catch(QueryRunnerException ex)
		{
			throw ex;
		}
		return returnFlg;
	}

	/**
	 * 未反映のキーワードの完全一致を取得します。<br>
	 *
	 * @return 完全一致するキーワードを格納するMap(キーはキーワード,値は台帳種別名)
	 * @throws QueryRunnerException
	 *             クエリ実行時例外
	 */
	private SequencedHashMap<String, String> getUnreflectionCompleteLedgerDetailID() throws QueryRunnerException{
		SequencedHashMap<String, String> returnSeq = new SequencedHashMap<String, String>();
		try {
			String keyword;
			String ledgetKindName;

			LedgerManager ledgerManager = (LedgerManager)AssetInstance.addAssetInstance(this,LedgerManager.class);
			// Each row gives a keyword and a ledger kind. The keyword becomes the key, and the
			// rows are added in query order.
			VOList list = ledgerManager.getUnreflectionCompleteLedgerDetailID();

			while(list.hasNext()){
				DescriptionCatalogMVO catalogMVO = (DescriptionCatalogMVO)list.next();
				keyword = catalogMVO.getKeyword();
				ledgetKindName = catalogMVO.getLedgerKindName();
				// 投入します。
				returnSeq.put(keyword,ledgetKindName);
			}
		}
		// その他クエリ実行時の例外
		catch(QueryRunnerException ex)
		{
			throw ex;
		}
		return returnSeq;
	}

	/**
	 * キーワードの前方一致の案件名を取得します。<br>
	 *
	 * @return 前方一致のMap(キーは案件名、値は台帳種別名)
	 * @throws QueryRunnerException
	 *             クエリ実行時例外
	 */
	private SequencedHashMap<String, String> selectFrontmatchAppNames() throws QueryRunnerException{
		SequencedHashMap<String, String> returnMap = new SequencedHashMap<String, String>();
		try {
			LedgerManager ledgerManager = (LedgerManager)AssetInstance.addAssetInstance(this,LedgerManager.class);
			// 前方一致のキーワード一覧を取得する。
			VOList listDescription = ledgerManager.getFrontMatchAppNames();
			String keyword = "";
			String ledgerKindName = "";
			for(int i = 0;i < listDescription.size();i++){
				DescriptionCatalogMVO catalogMVO = (DescriptionCatalogMVO)listDescription.getObject(i);
				keyword = catalogMVO.getKeyword();
				ledgerKindName = catalogMVO.getLedgerKindName();
				// キーワードの前方一致の対象プログラムの名前を取得し、
				// vo内に格納したリストをmap化する。
				VOList listCatalog = ledgerManager.getBasicCatalogMatchNotSoftOtherNotRegist(this.makeSimpleVO(keyword));
				List<String> lstAppName = getListFromSimpleVO(listCatalog);
				for(String appName : lstAppName)
				{
					// キーは案件名、値はキーワードに対応した台帳種別名とする。
					returnMap.put(appName,ledgerKindName);
				}
			}

		}
		// その他クエリ実行時の例外
		catch(QueryRunnerException ex)
		{
			throw ex;
		}
		return returnMap;
	}

	/**
	 * 指定されたリストから指定された範囲分のみの要素を切り取って返します
	 *
	 * @param p_lstTarget
	 *            切り取り対象のリスト
	 * @param p_nStart
	 *            切り取り開始位置
	 * @param p_nEnd
	 *            切り取り終了位置
	 * @return 部分リスト(存在しない場合は空リスト)
	 */
	private SequencedHashMap<String,String> getSubList(SequencedHashMap<String, String> p_lstTarget, int p_nStart,
			int p_nEnd) {

		SequencedHashMap<String,String> listRet = null;
		// end is clipped to the map size. A start past the end, or an empty or null map, gives an
		// empty result. For size 5, start 4 and end 6 give the single entry at index 4.
		int end = p_nEnd;
		if ((p_lstTarget == null) || p_lstTarget.isEmpty()) {
			// 指定リストがnullまたは空のとき
			return new SequencedHashMap<String, String>(0);
		}
		if (p_nEnd > p_lstTarget.size()) {
			// 要素数をオーバーしていた場合には，リストの最後まで取得する
			end = p_lstTarget.size();
		}
		if(p_nStart > end)
		{
			return new SequencedHashMap<String, String>(0);
		}

		listRet = new SequencedHashMap<String,String>(end - p_nStart);
		for (int i = p_nStart; i < end; i++) {
			listRet.put(p_lstTarget.get(i), p_lstTarget.getValue(i));
		}
		return listRet;
	}

	/**
	 * 台帳詳細に取り込み済みの基本カタログの内容を削除します。
	 * @throws QueryRunnerException
	 */
	private void deleteTrnBasicCatalogForExistTrnLedgerDetailTable() throws QueryRunnerException{
		try{
			Inventory2_DBLogicDAO inventory2_DBLogicDAO = (Inventory2_DBLogicDAO)AssetInstance.addAssetInstance(this,Inventory2_DBLogicDAO.class);
			inventory2_DBLogicDAO.deleteTrnBasicCatalogForExistTrnLedgerDetailTable();

		}
		// その他クエリ実行時の例外
		catch(QueryRunnerException e)
		{
			throw e;
		}
	}
	/**
	 * テーブルをバックアップします。<br>
	 *
	 * @throws QueryRunnerException
	 *             　クエリ実行時例外
	 */
	private void copyTempDB() throws QueryRunnerException {
		// Each source is copied into its temp database, with a commit after each copy: main to
		// AssetCoordinator_temp, current to AssetCoordinator_current_temp and, when gn databases
		// exist, only the first of them to AssetCoordinator_gn_temp.
		try {
			// バックアップ
			allContentsDropAndCopyDBToTempDB(StaticObject.dbControl.getMainDBName(),"AssetCoordinator_temp");
			commit();
			// バックアップ
			allContentsDropAndCopyDBToTempDB(StaticObject.dbControl.getCurrentDBName(),"AssetCoordinator_current_temp");
			commit();
			// バックアップ
			if(!StaticObject.dbControl.getGnListDBNames().isEmpty())
			{
				String sourceDB = StaticObject.dbControl.getGnListDBNames().get(0);
				allContentsDropAndCopyDBToTempDB(sourceDB,"AssetCoordinator_gn_temp");
				commit();
			}
		}
		// その他クエリ実行時の例外
		catch (QueryRunnerException e) {
			throw new QueryRunnerException(e);
		}
	}
	/**
	 * @param sourceDB コピー元のDB
	 * @param destDB コピー先のDB
	 * @throws QueryRunnerException
	 */
	private void allContentsDropAndCopyDBToTempDB(String sourceDB,String destDB) throws QueryRunnerException{
		try {
			// The target is emptied first and then filled from the source. backDataReturned calls
			// this method with a temp database as the source in order to restore.
			UpdateDBStatusManager updateDBStatusManager = (UpdateDBStatusManager)AssetInstance.addAssetInstance(this,UpdateDBStatusManager.class);
			// dataをクリアします。
			updateDBStatusManager.deleteAllTable(makeSimpleVO(destDB));
			// コピー元DBのテーブルをコピー先DBへコピーします。
			updateDBStatusManager.copyTable(new DBStatusMVO(sourceDB, destDB));

		}
		catch (QueryRunnerException e) {
			throw new QueryRunnerException(e);
		}
	}
	/**
	 * dbコピー先のデータをクリアします。
	 * @throws QueryRunnerException
	 */
	private void deleteAllBackData() throws QueryRunnerException{
		try {
			// All three temp databases are emptied, AssetCoordinator_gn_temp included even when no
			// gn database was copied.
			UpdateDBStatusManager updateDBStatusManager = (UpdateDBStatusManager)AssetInstance.addAssetInstance(this,UpdateDBStatusManager.class);
			// バックからdataをクリアします。
			updateDBStatusManager.deleteAllTable(makeSimpleVO("AssetCoordinator_temp"));
			// バックからdataをクリアします。
			updateDBStatusManager.deleteAllTable(makeSimpleVO("AssetCoordinator_current_temp"));
			// バックからdataをクリアします。
			updateDBStatusManager.deleteAllTable(makeSimpleVO("AssetCoordinator_gn_temp"));

		}
		// その他クエリ実行時の例外
		catch (QueryRunnerException e) {
			throw new QueryRunnerException(e);
		}
	}
	/**
	 * コミットします。
	 * @throws QueryRunnerException クエリ例外
	 */
	private void commit() throws QueryRunnerException {
		try{
			// Commits the connection of the select query runner bound to this object. Every commit
			// in this class goes through this connection except the procedure call in
			// createStatictisDB.
			AssetInstance.getSelectQueryRunner(this).getConnection().commit();
		}
		catch(SQLException e)
		{
			throw new QueryRunnerException(e);
		}
		catch(QueryRunnerException e)
		{
			throw new QueryRunnerException(e);
		}
	}
	/**
	 * 分類テーブルにレコード追加します。<br>
	 *
	 * @param maxLedgerDetailId  詳細ＩＤ
	 * @param appName  案件名
	 * @param pivotName ピボットテーブル名
	 * @throws QueryRunnerException 「分類」レコード挿入に失敗
	 * @throws ORMappingException 「分類」レコード挿入に失敗
	 */
	private void insertClassificationTable(String maxLedgerDetailId, String appName, String pivotName)
			throws QueryRunnerException, ORMappingException {
		try {
			// Inserts one classification row that links the ledger detail ID, the app name and the
			// pivot table name.
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
			// 分類テーブルに資産取り込みの案件名のデータを投入します。
			TrnClassificationTableMappingVO classificationTableMappingVO = new TrnClassificationTableMappingVO(maxLedgerDetailId, appName, pivotName);
			mappingManager.insert(this.makeORMappingManagerMVO(new ORMappingControl(classificationTableMappingVO)));

		}
		// QueryRunnerException
		catch (QueryRunnerException e) {
			throw e;
		}
		// ORMappingException
		catch (ORMappingException e) {
			throw e;
		}
	}

	/**
	 * 台帳テーブルにレコードを追加します。<br>
	 *
	 * @param maxLedgerId
	 *            台帳ＩＤの最大値
	 * @param ledgerKindName
	 *            　台帳種別名
	 * @throws QueryRunnerException
	 *             「台帳」レコード挿入に失敗
	 * @throws ORMappingException
	 *             「台帳」レコード挿入に失敗
	 */
	private void insertLedgerTable(String maxLedgerId, String ledgerKindName)
			throws QueryRunnerException,ORMappingException {
		try {
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
			// 台帳
			TrnLedgerTableMappingVO ledgerTableMappingVO = new TrnLedgerTableMappingVO(maxLedgerId, ledgerKindName, "1");
			mappingManager.insert(this.makeORMappingManagerMVO(new ORMappingControl(ledgerTableMappingVO)));
		}
		// QueryRunnerException
		catch (QueryRunnerException e) {
			throw e;
		}
		// ORMappingException
		catch (ORMappingException e) {
			throw e;
		}
	}

	/**
	 * 台帳_詳細
	 *
	 * @param maxLedgerId
	 *            台帳ID
	 * @param maxLedgerDetailId
	 *            台帳詳細ID
	 * @param classificationName
	 *            分類名
	 * @param ledgerKindName
	 *            台帳種別名
	 * @throws QueryRunnerException「台帳詳細」レコード挿入に失敗
	 * @throws ORMappingException 「台帳詳細」レコード挿入に失敗
	 */
	private void insertLedgerDetailTable(String maxLedgerId,
			String maxLedgerDetailId, String classificationName, String ledgerKindName)
			throws QueryRunnerException,ORMappingException {
		try {
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);

			TrnLedgerDetailTableMappingVO detailTableMappingVO= new TrnLedgerDetailTableMappingVO(maxLedgerDetailId, maxLedgerId, classificationName, ledgerKindName);
			mappingManager.insert(this.makeORMappingManagerMVO(new ORMappingControl(detailTableMappingVO)));
		}
		// QueryRunnerException
		catch (QueryRunnerException e) {
			throw e;
		}
		// ORMappingException
		catch (ORMappingException e) {
			throw e;
		}
	}

	/**
	 * DBエラー発生時に、トリガ作成バッチ（trigger.bat）を実行します。
	 * @throws Exception 例外
	 */
	private void createTriggerBatchExec() throws Exception{
		// Returns at once unless a restore took place in backDataReturned.
		if(!this.dbErrorFlag)
		{
			return;
		}

		DBPropertiesVO propertiesVO =  DBPropertiesControl.getDBPropertiesVO();
		String urlInfo = propertiesVO.getUrl();
		// Splitting the URL on // gives two parts when it holds exactly one //, and the text after
		// it is then passed as the server. Otherwise the simple name of the local host is used.
		String[] servers = urlInfo.split("//");


		String server = "";
		// IPAddress
		if(servers.length == 2)
		{
			server = servers[1];
		}
		// Local SimpleName
		else
		{
			try {
				InetAddress inet = InetAddress.getLocalHost();
				server = IOUtil.getSimpleHostName(inet.getHostName());
			} catch (UnknownHostException e) {
				throw e;
			}
		}
		String user = propertiesVO.getUser();
		String password = propertiesVO.getPassword();
		Runtime runtime = Runtime.getRuntime();
		Process pr = null;
		InputStreamReader is = null;
		BufferedReader br = null;
		try {
			String strClassesPath =StaticObject.serverAbsolutePathCollections.getClassesFolderPath();
			String strToolsPath =StaticObject.serverAbsolutePathCollections.getToolsFolderPath();
			// The batch file path is quoted so that spaces in the classes folder do not split it.
			// The arguments are the server, user, classes folder, tools folder and password, in
			// that order.
			String[] cmds = { "\"" + strClassesPath + "\\dbscript\\trigger.bat"	+ "\"", server, user,strClassesPath,strToolsPath,password };

			pr = runtime.exec(cmds);
			is = new InputStreamReader(pr.getInputStream());
			br = new BufferedReader(is);
			// The output is read to the end and logged at debug level before waitFor, so the
			// process is not left blocked on a full output pipe.
			while (true) {
				String line = br.readLine();
				if (line == null) {
					break;
				}
				else
				{
					Logger.debug(this, line);
				}
			}
			pr.waitFor();
			Logger.info(this,LOGResourceController.getString("INVENTORY2_DBLOGIC2_23"));
		}
		// 入出力例外
		catch(IOException e)
		{
			throw e;
		}
		finally {
			// The readers are closed and the process is destroyed whether or not it ran to the
			// end.
			if (br != null) {
				br.close();
			}
			if (is != null) {
				is.close();
			}
			if (pr != null) {
				pr.destroy();
			}
		}
	}

	/**
	 * 指定されたプロシージャを実行し、コミットします。
	 * @param strProcName プロシージャ呼び出し文
	 * @throws Exception 例外
	 */
	private void createStatictisDB(String strProcName) throws Exception{
		try{
			// Uses its own DBConnector connection and commits it directly, apart from commit().
			Connection conn = DBConnector.getInstance().getConnection();
			ProcedureRunner procRunner = new ProcedureRunner(conn);
			String proc = strProcName;

			Object[] param = new Object[1];
			ParamMVO temp = new ParamMVO();
			// The single procedure parameter is the group ID g0000000000.
			temp.setParam("g0000000000");
			param[0] = temp;
			procRunner.runProcedure(conn, proc, param);

			conn.commit();
		}
		catch(Exception ex)
		{
			throw ex;
		}
	}

	/**
	 * 台帳台帳種別別に、INIファイルに製品名等の情報を取得するする。<br>
	 * 台帳表示名をキーとする。
	 *
	 * @return 製品名等の情報
	 * @throws QueryRunnerException クエリ実行時例外
	 */
	private SequencedHashMap<String, List<String>> getLedgerData() throws QueryRunnerException{
		SequencedHashMap<String, List<String>> entryMap = new SequencedHashMap<String, List<String>>();

		try {
			LedgerManager ledgerManager = (LedgerManager) AssetInstance
					.addAssetInstance(this, LedgerManager.class);

			ItemSetupManager itemSetupManager = (ItemSetupManager) AssetInstance
					.addAssetInstance(this, ItemSetupManager.class);

			CustomLedgerManager customLedgerManager = (CustomLedgerManager) AssetInstance
					.addAssetInstance(this, CustomLedgerManager.class);

			VOList getVOList = null;
			// Standard ledger kinds whose app master kind is "0" contribute the values of their
			// first app name map, keyed by the ledger display name.
			getVOList = ledgerManager.getMstLedgerKindInfo();
			for (int cnt = 0; cnt < getVOList.size(); cnt++) {
				MstLedgerKindInfoMVO mstLedgerKindInfoMVO = null;
				mstLedgerKindInfoMVO = (MstLedgerKindInfoMVO) getVOList
						.getObject(cnt);
				if ("0"
						.equals(mstLedgerKindInfoMVO.getAppMstKind())) {
					ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
					itemSetupInitMVO.setLedgerKind(mstLedgerKindInfoMVO
							.getLedgerKindName());
					itemSetupInitMVO
							.setGroupID("g0000000000");
					// init must come before getAppNameMap, since the same manager is reused for
					// each kind with a new ledger kind and group.
					itemSetupManager.init(itemSetupInitMVO);
					VOList getVOList2 = null;
					getVOList2 = itemSetupManager.getAppNameMap();
					// A kind with no app name map adds no entry.
					if (getVOList2 == null || getVOList2.isEmpty()) continue;
					SimpleVO simpleVO = (SimpleVO) getVOList2.getObject(0);
					SequencedHashMap<String, String> hm = (SequencedHashMap<String, String>) simpleVO
							.getSequencedHashMap();
					List<String> entryList = new ArrayList<String>();

					for (int cnt2 = 0; cnt2 < hm.size(); cnt2++) {
						entryList.add(hm.getValue(cnt2));
					}
					entryMap.put(mstLedgerKindInfoMVO.getLedgerDispName(),
							entryList);

				}
			}
			// Custom ledgers for group g0000000000 add the first app name of each item setup,
			// keyed by the custom name. A null item setup list adds nothing.
			SimpleVO simpleVO = new SimpleVO();
			simpleVO.setString("g0000000000");
			VOList getVOList3 = customLedgerManager
					.getListCustomLedgerMVO(simpleVO);
			for (int cnt1 = 0; cnt1 < getVOList3.size(); cnt1++) {
				CustomLedgerMVO customLedgerMVO = null;
				customLedgerMVO = (CustomLedgerMVO) getVOList3.getObject(cnt1);
				ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
				itemSetupInitMVO.setLedgerKind(customLedgerMVO
						.getLedgerKindName());
				itemSetupInitMVO
						.setGroupID("g0000000000");
				itemSetupManager.init(itemSetupInitMVO);
				VOList getVOList4 = null;
				getVOList4 = itemSetupManager.getItemSetup();
				List<String> entryList = new ArrayList<String>();
				if (getVOList4 != null) {
					for (int cnt2 = 0; cnt2 < getVOList4.size(); cnt2++) {
						SimpleVO simpleVO2 = (SimpleVO) getVOList4
								.getObject(cnt2);
						List<ItemSetupMVO> tmpList = simpleVO2.getList();
						for (int cnt3 = 0; cnt3 < tmpList.size(); cnt3++) {
							ItemSetupMVO itemSetupMVO = tmpList.get(cnt3);
							List<String> appList = itemSetupMVO
									.getAppNameList();
							entryList.add(appList.get(0));
						}
					}
					entryMap.put(customLedgerMVO.getCustomName(), entryList);
				}
			}
		}
		catch (QueryRunnerException e) {
			throw e;
		}
		return entryMap;
	}

	/**
	 * 自動送信情報を取得します。<br>
	 *
	 * @return 自動送信情報MVO
	 * @throws QueryRunnerException クエリ実行時例外
	 */
	private AutoSendInfoMVO getAutoSendInfo() throws QueryRunnerException{
		try {
			AutoSendInfoManager autoSendInfoManager
			=(AutoSendInfoManager)AssetInstance.addAssetInstance(this,AutoSendInfoManager.class);
			// Only the first row of the auto send settings is used.
			AutoSendInfoMVO autoSendInfoMVO = (AutoSendInfoMVO)autoSendInfoManager.getAutoSendInfo().getObject(0);
			return autoSendInfoMVO;
		}
		// QueryRunnerException
		catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * ライセンス警告メール及び、Netsend送信を行います。<br>
	 *
	 * @param p_autoSendInfoMVO 自動送信情報MVO
	 * @throws QueryRunnerException クエリ実行例外
	 */
	private void sendLicenseWarningMsg(AutoSendInfoMVO p_autoSendInfoMVO) throws QueryRunnerException{

		// Builds one mail text and one net send text in three passes. The first covers the ledger
		// kinds for group g0000000000, the second the soft update licenses for that group, and the
		// third repeats both checks for each site group. The mail text takes every section, while
		// the net send text takes each distinct section only once.
		StringBuffer mailMsg = new StringBuffer();
		StringBuffer netsendMsg = new StringBuffer();

		try {
			GroupManager groupManager = (GroupManager)AssetInstance.addAssetInstance(this,GroupManager.class);
			LicenseManager licenseManager = (LicenseManager)AssetInstance.addAssetInstance(this,LicenseManager.class);
			LedgerManager ledgerManager = (LedgerManager)AssetInstance.addAssetInstance(this,LedgerManager.class);
			DBLoginManager dbLoginManager = (DBLoginManager)AssetInstance.addAssetInstance(this,DBLoginManager.class);


			//購入ライセンス管理の自動出力が有効な台帳台帳種別のみを取得
			SimpleVO ledgerFilterVO = new SimpleVO();
			// The filter value "1" selects the ledger kinds through
			// getMstLedgerKindInfoByAppMstKind. The same list is reused for every site group.
			ledgerFilterVO.setString("1");
			VOList lstLedgerInfo =
				ledgerManager.getMstLedgerKindInfoByAppMstKind(ledgerFilterVO);

			MstLedgerKindInfoMVO mstLedgerKindInfoMVO ;
			// outputGroupFlag makes the group header appear only once per group. The first section
			// with warnings gets the group name; later sections get an empty name and no header.
			boolean outputGroupFlag = false;
			HashMap<String,String> ledgerKindNameMap = new HashMap<String,String>();

			for(int i = 0;i < lstLedgerInfo.size();i++){
				mstLedgerKindInfoMVO = (MstLedgerKindInfoMVO)lstLedgerInfo.getObject(i);

				// The license view for the group and kind is recreated before the warning items
				// are read.
				createLicenseView("g0000000000",mstLedgerKindInfoMVO.getLedgerKindName());

				ArrayList<String> simpleList = new ArrayList<String>();
				simpleList.add("g0000000000");
				simpleList.add(mstLedgerKindInfoMVO.getLedgerKindName());

				//ライセンス警告台帳詳細情報を取得します。
				SimpleVO warningFilterVO = new SimpleVO();
				warningFilterVO.setList(simpleList);
				VOList lstAdminItem =
					licenseManager.getLicenseWarningItemList(warningFilterVO);


				//最低一件存在した場合
				SimpleVO simpleVO = (SimpleVO)lstAdminItem.getObject(0);
				// The first result VO holds the list of warned items.
				List<LedgerDetailMVO> lstClassificationName = simpleVO.getList();

				//グループ管理者に関する全てのログインIDを取得します。
				VOList lstAdminID =
					dbLoginManager.getAllAccountAdmin();
				List<String> lstAccount = this.getListFromSimpleVO(lstAdminID);

				LicenseWarningMsgParamMVO licenseWarningMsgParamMVO = new LicenseWarningMsgParamMVO();

				String groupName = "";
				//ライセンス警告項目が一件以上の場合。
				if(lstClassificationName.size() != 0)
				{
					//一度のみの出力
					if(!outputGroupFlag)
					{
						// For g0000000000 the header is the GROUP_ADMIN name followed by all admin
						// login IDs.
						groupName = StaticFinal.GROUP_ADMIN;
						licenseWarningMsgParamMVO.setLstAdminLoginId(lstAccount);
						outputGroupFlag = true;
					}
				}
				licenseWarningMsgParamMVO.setGroupName(groupName);
				licenseWarningMsgParamMVO.setLedgerDispName(mstLedgerKindInfoMVO.getLedgerDispName());

				//ライセンス警告メッセージ情報を取得します。
				String[] msgs = getSendMessageValues(licenseWarningMsgParamMVO,lstAdminItem);
				mailMsg.append(msgs[0]);
				// ledgerKindNameMap removes duplicate net send parts. The same text from two
				// groups is appended once, while the mail part is appended every time.
				if(!ledgerKindNameMap.containsKey(msgs[1]))
				{
					ledgerKindNameMap.put(msgs[1],"");
					netsendMsg.append(msgs[1]);
				}
			}

			//ライセンスアップデート更新（ソフトアップデートライセンス）
			HashMap<String,String> licenseMap = new HashMap<String,String>();

			// The soft update license is refreshed for the group before its warnings are read.
			licenseMap.put("groupId","g0000000000");
			licenseMap.put("licenseXpFlg",Boolean.FALSE.toString());
			licenseManager.setOtherSoftUpdateLicense(this.makeSimpleVO(licenseMap));



			ArrayList<String> simpleAdiminList = new ArrayList<String>();
			simpleAdiminList.add("g0000000000");
			simpleAdiminList.add("soft_other_info");
			//ライセンス警告ソフトアップデート情報を取得します。
			SimpleVO otherSoftFilterVO = new SimpleVO();
			otherSoftFilterVO.setList(simpleAdiminList);
			VOList lstAdminItem =
				licenseManager.getOtherSoftLicenseWarningItemList(otherSoftFilterVO);


			LicenseWarningMsgParamMVO licenseAdminWarningMsgParamMVO = new LicenseWarningMsgParamMVO();

			//グループ管理者に関する全てのログインIDを取得します。
			String groupAdminName = "";
			//一度のみの出力
			if(!outputGroupFlag)
			{
				// The soft update section gets the admin header only if no ledger kind above had
				// warnings.
				VOList lstAdminID =
					dbLoginManager.getAllAccountAdmin();
				List<String> lstAccount = this.getListFromSimpleVO(lstAdminID);

				groupAdminName = StaticFinal.GROUP_ADMIN;
				licenseAdminWarningMsgParamMVO.setLstAdminLoginId(lstAccount);
				outputGroupFlag = true;
			}

			licenseAdminWarningMsgParamMVO.setGroupName(groupAdminName);
			licenseAdminWarningMsgParamMVO.setLedgerDispName(SRCResourceController.getString("OTHER_SOFT_LICENSE_WARNING"));

			//ライセンス警告メッセージ情報を取得します。
			String[] adminMsgs = this.getSendMessageValues(licenseAdminWarningMsgParamMVO,lstAdminItem);
			mailMsg.append(adminMsgs[0]);
			if(!ledgerKindNameMap.containsKey((adminMsgs[1])))
			{
				ledgerKindNameMap.put(adminMsgs[1],"");
				netsendMsg.append(adminMsgs[1]);
			}

			//仕事グループＩＤとグループ名の両方を取得します。
			VOList lstSiteGroup= groupManager.getSiteGroupIDAndNameNotCache();
			DoubleKeyMap<String,String> doubleKeyMap = this.getDoubleKeyMapFromSimpleVO(lstSiteGroup);

			for(int cnt = 0;cnt < doubleKeyMap.size();cnt++){
				String groupID = doubleKeyMap.getKey(cnt);
				// The flag restarts for each site group, so each group's first warned section
				// carries its name.
				outputGroupFlag = false;

				//購入ライセンス管理の自動出力が有効な台帳台帳種別のみを取得
				for(int j = 0;j < lstLedgerInfo.size();j++){
					mstLedgerKindInfoMVO = (MstLedgerKindInfoMVO)lstLedgerInfo.getObject(j);
					String ledgerKindName = mstLedgerKindInfoMVO.getLedgerKindName();
					createLicenseView(groupID,ledgerKindName);

					ArrayList<String> simpleList = new ArrayList<String>();
					simpleList.add(groupID);
					simpleList.add(ledgerKindName);

					//ライセンス警告台帳詳細情報を取得します。
					SimpleVO groupWarningFilterVO = new SimpleVO();
					groupWarningFilterVO.setList(simpleList);
					VOList lstSiteAdminItem =
						licenseManager.getLicenseWarningItemList(groupWarningFilterVO);

					//最低一件存在した場合
					SimpleVO simpleVO = (SimpleVO)lstSiteAdminItem.getObject(0);
					List<LedgerDetailMVO> lstClassificationName = simpleVO.getList();
					String groupName = "";

					//ライセンス警告項目が一件以上の場合。
					if(lstClassificationName.size() != 0)
					{
						//一度のみの出力
						if(!outputGroupFlag)
						{
							groupName = doubleKeyMap.getValue(cnt);
							outputGroupFlag = true;
						}
					}

					//ライセンス設定を可能ユーザー＿指定グループ管理者情報を取得します。
					VOList lstSVUserInfo =
						dbLoginManager.getSuperVisorUserInfo(groupID);
					// The supervisor contact details come from the first row returned for the
					// group and fill the non-admin header.
					UserInfoMVO userInfoMVO = (UserInfoMVO)lstSVUserInfo.getObject(0);

					LicenseWarningMsgParamMVO licenseWarningMsgParamMVO = new LicenseWarningMsgParamMVO();
					licenseWarningMsgParamMVO.setGroupName(groupName);
					licenseWarningMsgParamMVO.setLedgerDispName(mstLedgerKindInfoMVO.getLedgerDispName());
					licenseWarningMsgParamMVO.setSiteAdminLoginId(userInfoMVO.getAccount());
					licenseWarningMsgParamMVO.setSiteAdminPcUserName(userInfoMVO.getUserName());
					licenseWarningMsgParamMVO.setSiteAdminMailAddress(userInfoMVO.getMailAddress());

					//ライセンス警告メッセージ情報を取得します。
					String[] msgs = this.getSendMessageValues(licenseWarningMsgParamMVO,lstSiteAdminItem);
					mailMsg.append(msgs[0]);
					if(!ledgerKindNameMap.containsKey((msgs[1])))
					{
						ledgerKindNameMap.put(msgs[1],"");
						netsendMsg.append(msgs[1]);
					}
				}

				//ライセンスアップデート更新（ソフトアップデートライセンス）
				licenseMap = new HashMap<String,String>();

				licenseMap.put("groupId",groupID);
				licenseMap.put("licenseXpFlg",Boolean.FALSE.toString());
				licenseManager.setOtherSoftUpdateLicense(this.makeSimpleVO(licenseMap));

				ArrayList<String> simpleGroupList = new ArrayList<String>();
				simpleGroupList.add(groupID);
				simpleGroupList.add("soft_other_info");

				//ライセンス警告ソフトアップデート情報を取得します。
				otherSoftFilterVO = new SimpleVO();
				otherSoftFilterVO.setList(simpleGroupList);
				VOList lstGroupItem =
					licenseManager.getOtherSoftLicenseWarningItemList(otherSoftFilterVO);

				LicenseWarningMsgParamMVO licenseGroupWarningMsgParamMVO = new LicenseWarningMsgParamMVO();
				String groupGroupName = "";
				//一度のみの出力
				if(!outputGroupFlag)
				{
					// Same rule as for g0000000000: the group name goes on the soft update section
					// only if no ledger kind of this group had warnings.
					groupGroupName = doubleKeyMap.getValue(cnt);
					outputGroupFlag = true;
				}
				//ライセンス設定を可能ユーザー＿指定グループ管理者情報を取得します。
				VOList lstSVUserInfo =
					dbLoginManager.getSuperVisorUserInfo(groupID);
				UserInfoMVO userInfoMVO = (UserInfoMVO)lstSVUserInfo.getObject(0);

				licenseGroupWarningMsgParamMVO.setGroupName(groupGroupName);
				licenseGroupWarningMsgParamMVO.setLedgerDispName(SRCResourceController.getString("OTHER_SOFT_LICENSE_WARNING"));
				licenseGroupWarningMsgParamMVO.setSiteAdminLoginId(userInfoMVO.getAccount());
				licenseGroupWarningMsgParamMVO.setSiteAdminPcUserName(userInfoMVO.getUserName());
				licenseGroupWarningMsgParamMVO.setSiteAdminMailAddress(userInfoMVO.getMailAddress());

				//ライセンス警告メッセージ情報を取得します。
				String[] groupMsgs = this.getSendMessageValues(licenseGroupWarningMsgParamMVO,lstGroupItem);
				mailMsg.append(groupMsgs[0]);
				if(!ledgerKindNameMap.containsKey((groupMsgs[1])))
				{
					ledgerKindNameMap.put(groupMsgs[1],"");
					netsendMsg.append(groupMsgs[1]);
				}
			}

			// Nothing is sent when no section produced mail text. The subject and both texts come
			// from MailMessageUtil with the LICENSE_WARNIG key and the configured warning count.
			if(mailMsg.length() != 0)
			{
				try {
					//自動送信情報をセットします。
					MailMessageUtil mailMessageUtil = MailMessageUtil.getInstance(
							"LICENSE_WARNIG",String.valueOf(StaticObject.systemInfoMVO.getLicenseWarningCount()),mailMsg.toString());

					MailMessageUtil netSendMessageUtil = MailMessageUtil.getInstance(
							"LICENSE_WARNIG",String.valueOf(StaticObject.systemInfoMVO.getLicenseWarningCount()),netsendMsg.toString());

			        AutoSendControlEVO autoSendControlEVO = new AutoSendControlEVO();

			        autoSendControlEVO.setIsMailSend(p_autoSendInfoMVO.getAutoSendMailFlg());
			        autoSendControlEVO.setIsNetSend(p_autoSendInfoMVO.getAutoSendNetsendFlg());
	        		autoSendControlEVO.setSubject(mailMessageUtil.getSubject());
			        autoSendControlEVO.setMessage(mailMessageUtil.getMessage());
					autoSendControlEVO.setNetSendMessage(netSendMessageUtil.getMessage());

					autoSend(autoSendControlEVO);
		        } catch (Exception ex) {
		            // Send failures are logged and not thrown, so they do not fail execute after
		            // all data is committed.
		            Logger.error(this, "Auto Send Err：" + this.getClass().getName(), ex);
		        }
			}
		}
		// QueryRunnerException
		catch (QueryRunnerException e) {
			throw e;
		}
		// SQLSubmitCollectionException
		catch (SQLSubmitCollectionException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * ライセンス警告メッセージ内容を作成します。<br>
	 *
	 * @param p_LicenseWarningMsgParamMVO ライセンス警告送信メッセージ作成用パラメータMVO
	 * @param p_lstMsg ライセンス警告送信メッセージ内容。
	 * @return ライセンス警告送信処理の内容。
	 */
	private String[] getSendMessageValues(LicenseWarningMsgParamMVO p_LicenseWarningMsgParamMVO,VOList p_lstMsg){
		StringBuffer sb1 = new StringBuffer();
		StringBuffer sb2 = new StringBuffer();
		// Element 0 is the mail text and element 1 is the net send text. The net send text holds
		// only the ledger display name line.
		String[] ret = {"",""};

		String groupName = p_LicenseWarningMsgParamMVO.getGroupName();
		String ledgerDispName = p_LicenseWarningMsgParamMVO.getLedgerDispName();
	 	//  ■ターゲットグループ： <グループ名>
		SimpleVO simpleVO = (SimpleVO)p_lstMsg.getObject(0);
		List<LedgerDetailMVO> lstClassificationName = simpleVO.getList();

		// A header is written only for a non-empty group name. GROUP_ADMIN lists every admin login
		// ID; any other name lists the supervisor's login ID, PC user name and mail address.
		if(groupName.length() != 0)
		{
			sb1.append(StaticFinal.BLACK_SQUARE + " " + StaticFinal.STR_TARGET_GROUP +
					StaticFinal.EM_SIZE_COLON + groupName + System.getProperty("line.separator"));

			if(groupName.equals(StaticFinal.GROUP_ADMIN))
			{
		    	//    ログインID：＜名前＞
					List<String> lstAdminId = p_LicenseWarningMsgParamMVO.getLstAdminLoginId();

					for(String adminId : lstAdminId)
					{
						sb1.append(StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_ID + StaticFinal.EM_SIZE_COLON +
							" " + adminId + System.getProperty("line.separator"));
					}
				sb1.append(System.getProperty("line.separator"));
			}
			else
			{
				//    　・＜グループ名＞のＳＶ権限：
	        	//    　　ログインID：＜ＳＶのログインＩＤ＞
	            //    　　ＰＣ利用者名：＜ＳＶのＰＣ利用者名＞
	            //     　 メール：＜ＳＶのメールアドレス＞
	            //＜空行＞
				sb1.append(StaticFinal.SV_AUTHORITY + " ");
		    	sb1.append(StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_ID + StaticFinal.EM_SIZE_COLON +
		    			" " + p_LicenseWarningMsgParamMVO.getSiteAdminLoginId() + System.getProperty("line.separator"));
		    	sb1.append("           " + StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_PCUSER + StaticFinal.EM_SIZE_COLON +
		    			" " + p_LicenseWarningMsgParamMVO.getSiteAdminPcUserName() + System.getProperty("line.separator"));
		    	sb1.append("           " + StaticFinal.STR_MAIL_ADDRESS + StaticFinal.EM_SIZE_COLON +
		    			" " + p_LicenseWarningMsgParamMVO.getSiteAdminMailAddress() + System.getProperty("line.separator") +
		    			System.getProperty("line.separator") );
			}
		}

		// With no warned items, only the header (if any) is returned, and the net send text is
		// empty.
		if(simpleVO.getList().size() == 0)
		{
			ret[0] = sb1.toString();
			ret[1] = sb2.toString();
			return ret;
		}

        //　　 ＜台帳表示名＞
		if(lstClassificationName.size() != 0)
		{
			sb1.append("　　" + StaticFinal.INDEX_TYPE_1 + ledgerDispName + System.getProperty("line.separator"));
			sb2.append("　　" + StaticFinal.INDEX_TYPE_1 + ledgerDispName + System.getProperty("line.separator"));
		}

		// Each warned item adds one indented line with its classification name to the mail text.
		for(int i = 0;i < lstClassificationName.size();i++)
		{
			LedgerDetailMVO ledgerDetailMVO = lstClassificationName.get(i);
	        //　 　　＜項目名＞
			sb1.append(" 　　  " + ledgerDetailMVO.getClassificationName() + System.getProperty("line.separator"));
		}
		sb1.append(System.getProperty("line.separator"));

		ret[0] = sb1.toString();
		ret[1] = sb2.toString();
		return ret;
	}

	/**
	 * メール送信及びNetSend処理を行います。<br>
	 *
	 * @param p_AutoSendControlEVO 自動送信コントロールEVO
	 * @throws Exception 例外
	 */
	private void autoSend(AutoSendControlEVO p_AutoSendControlEVO) throws Exception{

		// Mail goes out only when mail is set up in the system info, this send is enabled and the
		// subject is not blank.
		String subject = p_AutoSendControlEVO.getSubject();
        //メール送信の有効チェック
        if(StaticObject.systemInfoMVO.getMailSetFlg() == true
        	&& p_AutoSendControlEVO.isMailSend() == true
        	&& subject != null
        	&& !subject.trim().equals(""))
        {
        	// A failure on either channel is logged as a warning and not thrown.
        	try {
        		MailUtil.sendMail(p_AutoSendControlEVO.getSubject(),p_AutoSendControlEVO.getMessage());
			} catch (Exception ex) {
				Logger.warn(this,"Mail Send Err!! #subject=" + p_AutoSendControlEVO.getSubject());
			}
        }

        //NetSendチェック
        if(p_AutoSendControlEVO.isNetSend() == true)
        {
        	try {
				// Net send targets the admin PC name or the admin IP address, depending on the
				// configured method. An empty target only logs a warning.
				if (StaticObject.systemInfoMVO.getPingNetSendClientMethod() == StaticFinal.PING_NETSEND_CLIENT_METHOD_FOR_PCNAME) {
					if(StaticObject.systemInfoMVO.getAdminPCName()!=null && StaticObject.systemInfoMVO.getAdminPCName().length() > 0) {
						IOUtil.tryNetSendCommand(StaticObject.systemInfoMVO.getAdminPCName(), p_AutoSendControlEVO.getNetSendMessage());
					}
					else {
		        		// Admin PCName Not Setting
		        		Logger.warn(this,"Admin PCName Not Setting");
		        	}
				}
				else {
					if(StaticObject.systemInfoMVO.getAdminIPAddress()!=null && StaticObject.systemInfoMVO.getAdminIPAddress().length() > 0) {
						IOUtil.tryNetSendCommand(StaticObject.systemInfoMVO.getAdminIPAddress(), p_AutoSendControlEVO.getNetSendMessage());
					}
					else {
		        		// Admin IPAddress Not Setting
		        		Logger.warn(this,"Admin IPAddress Not Setting");
		        	}
				}

			} catch (Exception ex) {
        		Logger.warn(this,"Net Send Err!!");
			}
        }
	}

/**
	 * ライセンス警告用のViewを再作成します。<br>
	 *
	 * @param groupID
	 * @param ledgerKindName
	 * @throws QueryRunnerException
	 */
	private void createLicenseView(String groupID, String ledgerKindName) throws QueryRunnerException{
		try {
			ViewManager viewManager = (ViewManager)AssetInstance.addAssetInstance(this,ViewManager.class);
			CreateViewManager createViewManager = (CreateViewManager)AssetInstance.addAssetInstance(this,CreateViewManager.class);

			ViewKeyMVO viewKeyMVO = new ViewKeyMVO();
			viewKeyMVO.setGroupId(groupID);
			viewKeyMVO.setLedgerKindName(ledgerKindName);
			// The view for the group and ledger kind is dropped and then built again in the
			// current database.
			viewManager.dropViewByGroupIDAndLedgerKindName(viewKeyMVO);

			CreateViewInitMVO createViewInitMVO = new CreateViewInitMVO();
			createViewInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
			createViewInitMVO.setGroupID(groupID);
			createViewInitMVO.setLedgerKindName(ledgerKindName);
			createViewManager.executeForLicenseNotice(createViewInitMVO);
		}
		catch(QueryRunnerException e) {
			throw e;
		}
	}


}
