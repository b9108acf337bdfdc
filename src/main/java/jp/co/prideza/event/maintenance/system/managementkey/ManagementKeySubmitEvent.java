/*
 * Runs a management-key change as a start request followed by polling requests. A request whose
 * "eventName" is "MANAGEMENT_KEY_SUBMIT_START_EVENT" marks the database as being imported and
 * starts a KeyChangeExecThread for the session's ManagementKeyInfoEVO. Any other event name is a
 * poll. While the thread runs, a poll only reports elapsed time. Once it has stopped, a poll
 * builds a ManagerKeyResultEVO, writes the deleted-key lists to files, drops the session EVO,
 * resets the static fields and releases the import flag. The thread and the requests share state
 * only through static fields, so one key change at a time is tracked across all sessions.
 */
package jp.co.prideza.event.maintenance.system.managementkey;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;

import jp.co.prideza.bridge.Bridge;
import jp.co.prideza.common.DateUtil;
import jp.co.prideza.common.ExceptionUtil;
import jp.co.prideza.common.FormatUtil;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.DBConnector;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.SystemInfoManager;
import jp.co.prideza.manager.system.UpdateManagerKeyResultMVO;
import jp.co.prideza.manager.system.dbtakeutil.DBTakeUtilManager;
import jp.co.prideza.manager.system.managerkeyinfo.ManagerKeyInfoMVO;

import org.apache.commons.dbutils.DbUtils;

/**
 * 管理キー変更実行処理イベント。<br>
 */
public class ManagementKeySubmitEvent extends ForwardEvent {

	/**
	 * キー変更処理を別スレッドで実行するためのThreadクラス。
	 */
	private static KeyChangeExecThread m_keyChangeExecThread;
	
	/**
	 * スレッドの開始日時Mili秒（スレッド開始時刻計測用）
	 */
	private static long m_lngThreadStart;
	
	/**
	 * 処理スレッドが実行中かを表す(TRUE：実行中、FALSE：未実行)
	 */
	private static volatile boolean m_isThreadExec;
	
	/**
	 * スレッド実行中の発生例外を格納
	 */
	private static Exception m_exception;
	
	/**
	 * 管理キー変更結果MVO
	 */
	private static UpdateManagerKeyResultMVO m_updateManagerKeyResultMVO;

	/* (非 Javadoc)
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 */
	@Override
	public MessageInfo execute() {

		// Any value other than the start event name is handled as a progress poll.
		String strEventName = super.getParameter("eventName");

		//キー変更処理の開始
		if (strEventName.equals("MANAGEMENT_KEY_SUBMIT_START_EVENT")){

			//現在取込中かを確認
			try {
				// Passing true sets the import-in-progress flag; the thread's finally block and
				// the final poll both pass false to release it.
				super.dbNowTakeControl(true);
			} catch (Exception ex) {
				this.msg.setURL("ERR_TO_TOP");
				this.msg.addMessage("MSG_013");
				return this.msg;
			}

			//キー変更スレッド重複チェック
			if (m_isThreadExec) {

				// m_isThreadExec is static, so a change started from any session blocks this
				// start; the user gets MSG_263 and MSG_191 and is sent to RETURN_TO_TOP_EVENT.
				this.msg.addMessage("MSG_263");
				this.msg.addMessage("MSG_191");
				this.msg.setURL("ERR_TO_EVENT");
				request.setAttribute("nextEvent", "RETURN_TO_TOP_EVENT");
				return this.msg;
			}
			//スレッドを別途実行
			else {

				// Clears the previous run's exception and result so that they are not reported for
				// this run.
				initMyStatic();
				
				//処理開始時刻の取得
				m_lngThreadStart = Calendar.getInstance().getTimeInMillis();

				ManagementKeyInfoEVO managementKeyInfoEVO = (ManagementKeyInfoEVO)session.getAttribute("ManagementKeyInfoEVO");
				m_keyChangeExecThread = new KeyChangeExecThread(managementKeyInfoEVO);
				// The flag is set before start() so that a poll arriving before run() begins still
				// sees the change as running.
				m_isThreadExec = true;
				m_keyChangeExecThread.start();

				return this.msg;
			}
		}
		//スレッド処理終了の確認
		else {

			//スレッドが実行中かの判断（時間計測のため）
			if (m_isThreadExec) {

				// Elapsed time is the current millis minus m_lngThreadStart; for example, 90000 ms
				// since the start is passed to getTimeStrByMili for display.
				FormatUtil fu = FormatUtil.getInstance();

				//処理経過時間の取得
				String strExecTime = fu.getTimeStrByMili(DateUtil.getNowCalendarInMili() - m_lngThreadStart);

				request.setAttribute("execTime", strExecTime);

				return this.msg;
			}
			//スレッド処理が終了した場合は処理結果を表示
			else {

				//終了画面へ遷移するためURL設定
				msg.setURL("MANAGEMENT_KEY_SUBMIT_END_EVENT");

				//管理キー変更結果のためのEVO
				ManagerKeyResultEVO managerKeyResultEVO = new ManagerKeyResultEVO();

				// The finally block resets the statics and releases the import flag on every path
				// out of this poll, including the early SYSTEM_ERR return.
				try {
					//例外が発生しなかった場合は結果をすべて取得する（終了JSP画面の表示分）
					if (m_exception == null) {

						try {
							// Deletion counts and the save path are filled in only when the thread
							// recorded no exception; otherwise the EVO keeps its -1 counts.
							managerKeyResultEVO = writeResult();
						} catch (Exception ex) {
							msg.setURL("SYSTEM_ERR");
							return msg;
						}
						
						SubmitResultEVO submitResultEVO = new SubmitResultEVO();
						submitResultEVO.setResult(true);
						managerKeyResultEVO.setSubmitResultEVO(submitResultEVO);
					}
					//例外発生時（最低限の情報表示分）
					else {

						SubmitResultEVO submitResultEVO = new SubmitResultEVO();

						submitResultEVO.setResult(false);

						managerKeyResultEVO.setSubmitResultEVO(submitResultEVO);
					}

					FormatUtil fu = FormatUtil.getInstance();

					//処理時間の計測
					managerKeyResultEVO.setExecTime(fu.getTimeStrByMili(DateUtil.getNowCalendarInMili() - m_lngThreadStart));

					ManagementKeyInfoEVO managementKeyInfoEVO = (ManagementKeyInfoEVO)session.getAttribute("ManagementKeyInfoEVO");

					//変更後のキー名称を設定
					if (managementKeyInfoEVO != null) {
						// Looks up the display name of the key that was applied; the session EVO
						// is removed right after this, so it is read here for the last time.
						managerKeyResultEVO.setAfterKeyName(managementKeyInfoEVO.getKeyMap().get(managementKeyInfoEVO.getSelectKey()));
					}
					session.removeAttribute("ManagementKeyInfoEVO");

					// 更新後のリストを設定
					setUpdateAfterList();

					request.setAttribute("ManagerKeyResultEVO", managerKeyResultEVO);

				} finally {
					// Sets m_isThreadExec to false and drops the result MVO, so the next start
					// request is accepted.
					initMyStatic();

					try {
						super.dbNowTakeControl(false);
					} catch (Exception ex) {
						msg.setURL("ERR_TO_TOP");
						msg.addMessage("MSG_013");
						return msg;
					}
				}

				return msg;
			}
		}
	}
	
	/**
	 * 外部ファイルへの管理キー変更結果の出力を行う。
	 * 
	 * @return EVO
	 * @throws Exception
	 */
	private ManagerKeyResultEVO writeResult() throws Exception {
		
		//戻り値
		ManagerKeyResultEVO managerKeyResultEVO = new ManagerKeyResultEVO();
		
		// With no result from the thread, the EVO goes back with -1 counts and an empty save path.
		if(m_updateManagerKeyResultMVO == null) {
			return managerKeyResultEVO;
		}
		
		// All three lists come from the thread's update result. Each non-empty list gets its count
		// set and its own file, in one folder that ExportUtil creates under the log folder's
		// "deleteManagerKey" directory.
		try {
			
			ArrayList<String> lstInvDel = (ArrayList<String>)m_updateManagerKeyResultMVO.getLstPivotDeleteManagerKey();
			ArrayList<String> lstPCUserDel = (ArrayList<String>)m_updateManagerKeyResultMVO.getLstPCUserDeleteManagerKey();
			ArrayList<String> lstAssetLeaseDel = (ArrayList<String>)m_updateManagerKeyResultMVO.getLstAssetLeaseDeleteManagerKey();
			
			//３種類のリストのいづれかに削除データが格納されている場合
			if((lstInvDel != null && !lstInvDel.isEmpty()) ||
				(lstPCUserDel != null && !lstPCUserDel.isEmpty()) || 
				(lstAssetLeaseDel != null && !lstAssetLeaseDel.isEmpty())) {
				
				//削除ファイルのフォルダを作成
				File folder = ExportUtil.makeFolderNameIs_yyyyMMddHHmmss(StaticObject.serverAbsolutePathCollections.getLogFolderPath() + StaticFinal.PATH_SEPARATOR + "deleteManagerKey");
				//フォルダパスを設定
				managerKeyResultEVO.setDelListSavePath(folder.getAbsolutePath());
				
				//インベントリ商品が削除されている場合
				if(lstInvDel != null && !lstInvDel.isEmpty()) {
					
					//インベントリ商品件数を設定
					managerKeyResultEVO.setInvDelCount(lstInvDel.size());
					
					//ファイル出力
					this.writeListFile(lstInvDel, folder.getAbsolutePath() + StaticFinal.PATH_SEPARATOR + "inventoryDeleteKeyList.txt");
				}
				
				//PCユーザ情報が削除されている場合
				if(lstPCUserDel != null && !lstPCUserDel.isEmpty()) {
					
					//PCユーザ情報件数の設定
					managerKeyResultEVO.setPCUserDelCount(lstPCUserDel.size());
					
					//ファイル出力
					this.writeListFile(lstPCUserDel, folder.getAbsolutePath() + StaticFinal.PATH_SEPARATOR + "pcUserDeleteKeyList.txt");
				}
				
				//アセットリース情報が削除されている場合
				if(lstAssetLeaseDel != null && !lstAssetLeaseDel.isEmpty()) {
					
					//アセットリース件数を設定
					managerKeyResultEVO.setLeaseDelCount(lstAssetLeaseDel.size());
					
					//ファイル出力
					this.writeListFile(lstAssetLeaseDel,folder.getAbsolutePath() + StaticFinal.PATH_SEPARATOR + "assetLeaseDeleteKeyList.txt");
				}
			}
		} catch(Exception ex) {
			throw ex;
		}

		return managerKeyResultEVO;
	}
	
	/**
	 * 外部ファイルに出力します。
	 * @param p_lstWriteData
	 * @param p_strFilePath
	 * @throws Exception
	 */
	private void writeListFile(ArrayList<String> p_lstWriteData, String p_strFilePath) throws Exception {
		
		FileWriter fw = null;
		BufferedWriter bw = null;
		
		try {
			
			// Writes each element as one line and flushes after every line; an empty list yields
			// an empty file.
			fw = new FileWriter(new File(p_strFilePath));
			bw = new BufferedWriter(fw);
			
			//ファイル出力
			for(int i = 0; i < p_lstWriteData.size(); i++){

				bw.write(p_lstWriteData.get(i));
				bw.newLine();
				bw.flush();
			}
		} catch (Exception ex) {
			throw ex;
		} finally {
			if(fw != null) {
				fw.close();
			}

			if (bw != null) {
				bw.close();
			}
		}
	}

	/**
	 * static初期化メソッド
	 */
	private void initMyStatic() {

		// Called both before a thread starts and after its result is shown, and puts every shared
		// static field back to its idle value.
		m_keyChangeExecThread = null;
		m_isThreadExec = false;
		m_exception = null;
		m_lngThreadStart = 0l;
		m_updateManagerKeyResultMVO = null;
	}

	/**
	 * 管理キー変更処理を別スレッドで処理するためのクラスです。
	 */
	public class KeyChangeExecThread extends Thread {

		/**
		 * 変更対象のBeanです。
		 */
		private ManagementKeyInfoEVO m_managementKeyInfoEVO;

		/**
		 * デフォルトコストラクタの呼び出しを制限(外部からの利用を防ぐ)するためのコンストラクタ。
		 */
		private KeyChangeExecThread() {
		}

		/**
		 * コンストラクタです。
		 * @param p_managementKeyInfoEVO 対象BEAN
		 */
		public KeyChangeExecThread(ManagementKeyInfoEVO p_managementKeyInfoEVO) {

			// The EVO supplies the selected key and the key map used to look up its display name.
			this.m_managementKeyInfoEVO = p_managementKeyInfoEVO;
		}

		/* (非 Javadoc)
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public void run() {

			//DB関連の例外が発生する可能性のある処理の実行時に使用
			Connection con = null;

			Connection flgTakeCon = null;

			// Already set before start is called. Set again here when run begins.
			ManagementKeySubmitEvent.m_isThreadExec = true;

			//メイン実行主部分
			try {

				// The selected key and its display name from the map form the MVO passed to
				// SystemInfoManager.updateManagerKey.
				SequencedHashMap<String, String> shmManagementKeyALL = m_managementKeyInfoEVO.getKeyMap();
				String strSelectManagementKey = m_managementKeyInfoEVO.getSelectKey();
				String strSelectKeyName = shmManagementKeyALL.get(strSelectManagementKey);

				ManagerKeyInfoMVO managerKeyInfoMVO = new ManagerKeyInfoMVO();
				managerKeyInfoMVO.setManagerKey(strSelectManagementKey);
				managerKeyInfoMVO.setDispName(strSelectKeyName);

				// The update and the flag release each use their own connection, and both are
				// closed in the innermost finally block.
				con = DBConnector.getInstance().getConnection();

				Bridge bridge = new Bridge(con, SystemInfoManager.class);
				VOList getVOList = bridge.execMethod("updateManagerKey", managerKeyInfoMVO);

				// If this throws, finish is skipped and the exception is stored in m_exception for
				// the polling request.
				ExceptionUtil.checkExceptionFromVOList(getVOList);

				bridge.finish();
				
				// A null or empty list leaves m_updateManagerKeyResultMVO null, which writeResult
				// treats as nothing deleted.
				if(getVOList != null && !getVOList.isEmpty()) {
					
					//変更結果のためのMVOを設定
					ManagementKeySubmitEvent.m_updateManagerKeyResultMVO = (UpdateManagerKeyResultMVO)getVOList.getObject(0);
				}


				//例外発生時には例外内容をstaticメンバに設定
			} catch (Exception ex) {

				Logger.error(this, ex.toString(), ex);
				// A non-null value here makes the final poll mark the submit result as false.
				ManagementKeySubmitEvent.m_exception = ex;

			} finally {

				// Runs whether or not the update succeeded, so the import flag is cleared even
				// after a failure; errors from this step are only logged.
				try {

					//取込中の解除
					flgTakeCon = DBConnector.getInstance().getConnection();

					Bridge bridge = new Bridge(flgTakeCon, DBTakeUtilManager.class);

					SimpleVO flgSimpleVO = new SimpleVO();
					flgSimpleVO.setBoolean(false);

					VOList getVOList = bridge.execMethod("dbNowTakeControl", flgSimpleVO);

					ExceptionUtil.checkExceptionFromVOList(getVOList);

					bridge.finish();


				} catch (Exception ex) {

					Logger.error(this, this.getClass().getName(), ex);


				} finally {
					if (flgTakeCon != null) {
						DbUtils.closeQuietly(flgTakeCon);
						flgTakeCon = null;
					}

					if(con != null) {
						DbUtils.closeQuietly(con);
						con = null;
					}
				}
			}

			// Cleared last, after the connections are closed, so a poll sees completion only once
			// the result or exception fields have been written.
			ManagementKeySubmitEvent.m_isThreadExec = false;
		}
	}
}
