/*
 * Prepares the application's shared state from the database once a connection can be obtained.
 * dbinit first starts two background threads and then fills several StaticObject fields through
 * Bridge calls on manager classes, all using one connection that is closed when the method ends.
 * Each thread step and each cache step is guarded by a null check on its StaticObject field, so a
 * repeated call redoes only the parts still missing, while the final immediate-take control call
 * runs on every call that gets that far.
 */
package jp.co.prideza;

import java.sql.Connection;

import jp.co.prideza.bridge.Bridge;
import jp.co.prideza.common.ExceptionUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.DBConnector;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.manager.dbstatus.UpdateDBStatusManager;
import jp.co.prideza.manager.ledger.base.decodeitem.DecodeItemManager;
import jp.co.prideza.manager.system.SystemInfoManager;
import jp.co.prideza.manager.system.dbtakeutil.DBTakeUtilManager;
import jp.co.prideza.manager.system.managerkeyinfo.ManagerKeyInfoManager;
import jp.co.prideza.manager.system.specialEntry.SpecialEntryManager;
import jp.co.prideza.manager.system.systemdefine.SystemDefineManager;
import jp.co.prideza.thread.LeaseEndNoticeThread;
import jp.co.prideza.thread.RegularTakeThread;

import org.apache.commons.dbutils.DbUtils;

/**
 * DBサーバに接続して、DBを元にした初期化の処理を行う<br>
 * 
 */
public class ControllerDBInit {

	/**
	 * Throws when the connection cannot be obtained or any loading step fails; threads started
	 * before such a failure are not stopped here.
	 */
	public static void dbinit() throws Exception {

		Connection con = null;
		// Used only as the source object passed to Logger.
		ControllerDBInit controllerDBInit = null;
		try {

			controllerDBInit = new ControllerDBInit();
			// DBサーバ通信のため、コネクションを取得
			DBConnector connector = DBConnector.getInstance();
			// A failure here skips both thread blocks and goes to the outer catch, which rethrows.
			con = connector.getConnection();

			// Separate try blocks mean a failure starting the regular-take thread is only logged,
			// and the lease-end thread is still attempted.
			try {

				// 定時取得スレッド
				if (StaticObject.regularTakeThread == null) {
					Logger.info(controllerDBInit, LOGResourceController
							.getString("CONTROLLER_DB_INIT_01"));
					StaticObject.regularTakeThread = new RegularTakeThread();
					StaticObject.regularTakeThread.start();
					Logger.info(controllerDBInit, LOGResourceController
							.getString("CONTROLLER_DB_INIT_02"));
				}
			} catch (Exception ex) {
				Logger.error(controllerDBInit, LOGResourceController
						.getString("CONTROLLER_DB_INIT_03"), ex);
			}

			try {
				// リース満了自動通知スレッド
				if (StaticObject.leaseEndNoticeThread == null) {
					Logger.info(controllerDBInit, LOGResourceController
							.getString("CONTROLLER_DB_INIT_05"));
					StaticObject.leaseEndNoticeThread = new LeaseEndNoticeThread();
					StaticObject.leaseEndNoticeThread.start();
					Logger.info(controllerDBInit, LOGResourceController
							.getString("CONTROLLER_DB_INIT_06"));
				}
			} catch (Exception ex) {
				Logger.error(controllerDBInit, LOGResourceController
						.getString("CONTROLLER_DB_INIT_07"), ex);
			}
		} catch (Exception ex) {
			// This is reached only when the connection cannot be obtained, since both thread
			// blocks catch their own exceptions. Clearing the field lets the next call create and
			// start a new RegularTakeThread; a thread that is still running is kept.
			if (StaticObject.regularTakeThread != null
					&& !StaticObject.regularTakeThread.isAlive()) {
				StaticObject.regularTakeThread = null;
			}
			throw ex;
		}

		// Reached only after a connection was obtained; unlike the thread blocks, any exception
		// here propagates to the caller.
		try {
			// 集約制御情報
			if (StaticObject.dbControl == null) {
				Bridge bridge = new Bridge(con, UpdateDBStatusManager.class);
				bridge.execMethod("getDBCompositionControlVO", null);
			}

			// デコード項目情報
			if (StaticObject.mapBYTEDecodeItem == null
					|| StaticObject.mapNUMERICDecodeItem == null) {

				Bridge bridge = new Bridge(con, DecodeItemManager.class);
				bridge.execMethod("resetDecodeItem", null);
			}

			// 管理者キー情報
			if (StaticObject.mapManagerKeyInfo == null) {

				Bridge bridge = new Bridge(con, ManagerKeyInfoManager.class);
				bridge.execMethod("getAllManagerKeyData", null);
			}

			// Both this step and the next go through SpecialEntryManager, each with its own Bridge
			// and its own null check.
			if (StaticObject.lastUpdateInfo == null) {
				// 最終更新情報
				Bridge bridge = new Bridge(con, SpecialEntryManager.class);
				bridge.execMethod("resetLastUpdateInfo", null);
			}

			if (StaticObject.xpModeInfo == null) {
				// XPモード情報
				Bridge bridge = new Bridge(con, SpecialEntryManager.class);
				bridge.execMethod("resetXpModeInfo", null);
			}

			// システム情報
			if (StaticObject.systemInfoMVO == null) {
				Bridge bridge = new Bridge(con, SystemInfoManager.class);
				bridge.execMethod("getSystemInfoMVO", null);
			}

			// システム定義テーブル
			if (StaticObject.systemDefineValueMVO == null) {
				Bridge bridge = new Bridge(con, SystemDefineManager.class);
				bridge.execMethod("getSystemDefineValue", null);
			}

			Logger
					.info(controllerDBInit, LOGResourceController
							.getString("CONTROLLER_DB_INIT_04"));

			SimpleVO simpleVO = new SimpleVO();
			// 初期化時はfalseを渡す
			simpleVO.setBoolean(false);
			// 即時取得制御を実行する
			Bridge bridge = new Bridge(con, DBTakeUtilManager.class);
			VOList getVOList = bridge.execMethod("dbNowTakeControl", simpleVO);
			// An exception carried in the returned VOList is raised here, so it reaches the caller
			// and the finish call below is skipped.
			ExceptionUtil.checkExceptionFromVOList(getVOList);

			bridge.finish();

		} catch (Exception ex) {
			throw ex;
		} finally {
			// closeQuietly swallows SQLException from close, so a close failure cannot replace an
			// exception thrown by the loading steps.
			if (con != null) {
				DbUtils.closeQuietly(con);
				con = null;
			}

		}
	}
}
