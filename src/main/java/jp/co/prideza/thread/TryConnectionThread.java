/*
 * Runs an endless thread that, every 10 seconds, retries database initialisation while
 * DBConnector.isGetConnection is false. When connected it does nothing, and an interrupt during
 * the sleep ends it.
 */
package jp.co.prideza.thread;

import jp.co.prideza.ControllerDBInit;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.db.DBConnector;

/**
 * DBへの接続を10秒周期で試みるスレッドクラス.
 * @see Thread
 * @see DBConnector
 * @see ControllerDBInit
 * @see LOGResourceController
 * @see Logger
 */
public class TryConnectionThread extends Thread {

	/**
	 * 接続試行中のログを出力済みか判定するフラグ.
	 */
	 private boolean startFlg = false;

	/**
	 * コンストラクタ(スレッドの名前を設定)
	 * @see StaticFinal
	 */
	public TryConnectionThread() {
		// スレッドの名前を設定する
		super(StaticFinal.TRY_CONNETION_THREAD_NAME);
	}

	@Override
	public void run() {
		// 接続が取れていない場合、接続を試みる
		while (true) {
			Logger.debug(this, LOGResourceController.getString("TRY_CONNECTION_THREAD_01"));
			try {
				// The sleep comes first, so the first attempt happens 10 seconds after start.
				sleep(10 * 1000);
				action();
			} catch (InterruptedException e) {
				Logger.info(this, LOGResourceController.getString("TRY_CONNECTION_THREAD_02"));
				// Failed attempts are swallowed by the catch below so retries continue; only an
				// interrupt ends the thread.
				return;
			} catch (Exception e) {
			}
		}
	}

	/**
	 * DB接続を実施.
	 * 接続がない場合は接続を試みる.
	 * @throws Exception 接続に失敗した場合
	 * @see DBConnector
	 */
	private void action() throws Exception {
		// 接続が取れていない場合
		if (!DBConnector.isGetConnection) {
			// ログは一度のみ出力
			try {
				// The start message is logged once per outage; startFlg is reset only after dbinit
				// returns without an exception.
				if (!this.startFlg) {
					Logger.info(this, LOGResourceController.getString("TRY_CONNECTION_THREAD_03"));
					this.startFlg = true;
				}
				// DB接続の初期化、DB接続を行う
				ControllerDBInit.dbinit();
				// 接続できたので、フラグを初期化する
				this.startFlg = false;
			} catch (Exception e) {
				throw e;
			}
		}
	}
}
