/*
 * Runs one export on its own thread: it creates a MainExportLoadManager, calls prepareExec and
 * then execute, and ignores any exception either call throws.
 */
package jp.co.prideza.thread;

import jp.co.prideza.manager.exportsetting.MainExportLoadManager;

/**
 * <!-- ExportThread -->
 * <p>
 * <b>エクスポート実行スレッド</b>
 *
 * @see jp.co.prideza.thread
 */
public class ExportThread extends Thread {



	public ExportThread() {}



	public void run() {

		MainExportLoadManager mng = new MainExportLoadManager();

		try{
			mng.prepareExec();
			mng.execute();
		} catch ( Exception e ) {
			//エラーキャッチするがログ吐かせない。
		}

	}
}
