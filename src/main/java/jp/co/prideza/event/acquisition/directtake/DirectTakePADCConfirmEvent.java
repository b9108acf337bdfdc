/*
 * Prepares the direct take tab. It loads the configured inventory servers and stops unless at
 * least one is flagged for taking in. It then attaches the last take timings and the current
 * database details, and stores the server list in the session for the connection check events.
 * Both loads use the inherited makeBridge, execMethod and finish calls in that order. An exception
 * from either load ends the request at ERR_TO_TOP with MSG_013.
 */
package jp.co.prideza.event.acquisition.directtake;

import java.util.ArrayList;

import jp.co.prideza.common.FormatUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.dbcontrol.DBDetailVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.acquisition.DataTakeInfoEVO;
import jp.co.prideza.event.acquisition.InventoryServerEVO;
import jp.co.prideza.event.acquisition.InventoryServerListEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.acquisitiontiming.AcquisitionMVO;
import jp.co.prideza.manager.system.acquisitiontiming.AcquisitionTimingManager;
import jp.co.prideza.manager.system.servertiming.InventoryServerMVO;
import jp.co.prideza.manager.system.servertiming.ServertimingManager;

/**
 * 直接取込のタブ押下時に、在庫サーバ一覧情報をセッションに設定します.<br>
 * 
 */
public class DirectTakePADCConfirmEvent extends ForwardEvent {

	/**
	 * 在庫サーバ一覧情報をセッションに設定します.
	 * 
	 * @return 直接取込遷移情報
	 */
	@Override
	public MessageInfo execute() {

		// 在庫サーバ一覧情報を在庫サーバ情報DBより取得
		InventoryServerListEVO inventoryServerListEVO = new InventoryServerListEVO();
		try {

			// If this throws, nothing has been written to the session yet.
			inventoryServerListEVO = getInventoryServerList();

		} catch (Exception ex) {

			// メイン画面に遷移
			msg.setURL("ERR_TO_TOP");
			// システムエラーメッセージ追加
			msg.addMessage("MSG_013");
			return msg;

		}

		// リスト取得が完了したら、取込可能なサーバが一つでもあるかを確認
		boolean isOK = false;
		ArrayList<InventoryServerEVO> lstInventoryServerEVO = inventoryServerListEVO.getInventoryServerEVOList();
		// Only the exact string "1" counts as flagged. An empty list, or one with no such entry,
		// leaves isOK false.
		for (int i = 0; i < lstInventoryServerEVO.size(); i++) {

			InventoryServerEVO inventoryServerEVO = lstInventoryServerEVO.get(i);
			String strValidity = inventoryServerEVO.getIsTakingInData();
			if (strValidity.equals("1")) {
				isOK = true;
				break;
			}

		}
		// With no takeable server, the request is routed to ERR_TO_EVENT with nextEvent set to the
		// server timing reference event and the menu ID placed in the session. The server list is
		// not stored.
		if (!isOK) {

			// 取込可能なサーバがない場合は直接取込ができないので、お知らせをする。

			// 警告のメッセージ情報
			msg.addMessage("MSG_121");
			msg.addMessage("MSG_122");

			// サーバ取込タイミング参照コンポーネントに遷移
			session.setAttribute("menuID", "v0090300000");
			// イベント遷移
			msg.setURL("ERR_TO_EVENT");
			// 遷移イベント
			request.setAttribute("nextEvent", "SERVER_TIMING_REFERENCE_EVENT");
			return msg;

		}

		// 最終DBのタイミング情報保持用クラスを取得
		session.removeAttribute("DataTakeInfoEVO");
		// The previous DataTakeInfoEVO was removed just above. So an empty DB title or a failure
		// here leaves no timing info in the session, rather than the earlier one.
		try {

			DataTakeInfoEVO dataTakeInfoEVO = getLastTimeInsertInfo();
			// The timing info is stored only when the current DB has a non-empty title.
			if (dataTakeInfoEVO != null && dataTakeInfoEVO.getDBTitle() != null
					&& dataTakeInfoEVO.getDBTitle().length() > 0) {

				session.setAttribute("DataTakeInfoEVO", dataTakeInfoEVO);
			}

		} catch (Exception ex) {

			// メイン画面に遷移
			msg.setURL("ERR_TO_TOP");
			// システムエラーメッセージ追加
			msg.addMessage("MSG_013");
			return msg;

		}

		// Reached only after both loads succeed and at least one server is takeable.
		session.setAttribute("InventoryServerListEVO", inventoryServerListEVO);

		return msg;
	}

	/**
	 * 最終DBのタイミング情報保持用クラスを取得します.
	 * 
	 * @return 最終DBのタイミング情報保持用クラス
	 * @throws Exception
	 *             例外
	 */
	private DataTakeInfoEVO getLastTimeInsertInfo() throws Exception {

		DataTakeInfoEVO dataTakeInfoEVO = new DataTakeInfoEVO();
		FormatUtil fu = FormatUtil.getInstance();

		try {

			super.makeBridge(AcquisitionTimingManager.class);
			VOList getVOList = super.execMethod("getAcquisitionTiming");
			super.finish();

			// Only the first element of the result is used.
			AcquisitionMVO acquisitionMVO = (AcquisitionMVO) getVOList.getObject(0);

			// Appending "" turns the counter into its decimal string, e.g. 12 becomes "12".
			dataTakeInfoEVO.setCount((acquisitionMVO.getLastTimeInvantoryCounter()) + "");
			dataTakeInfoEVO.setPADCTime(fu.getTimeStrByMili(acquisitionMVO.getFirstTimeInventoryTime()));
			dataTakeInfoEVO.setDBTime(fu.getTimeStrByMili(acquisitionMVO.getSecondTimeInventoryTime()));
			// The total is the sum of the two stage times before formatting, e.g. 1500 and 2500
			// are passed as 4000.
			dataTakeInfoEVO.setTime(
					fu.getTimeStrByMili(acquisitionMVO.getFirstTimeInventoryTime() + acquisitionMVO.getSecondTimeInventoryTime()));

		} catch (Exception ex) {

			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}

		// The current DB details are read outside the try. An exception here is not logged by this
		// method, but it still reaches the catch in execute.
		DBDetailVO currentVO = StaticObject.dbControl.getCurrentDBDetailVO();
		dataTakeInfoEVO.setDBTitle(currentVO.getDBTitle());
		dataTakeInfoEVO.setDBDate(fu.getDateTimeFormat(currentVO.getUpdateDate()));

		return dataTakeInfoEVO;

	}

	/**
	 * 在庫サーバ一覧情報を在庫サーバ情報DBより取得します.
	 * 
	 * @return 在庫サーバ一覧情報
	 * @throws Exception
	 *             例外
	 */
	private InventoryServerListEVO getInventoryServerList() throws Exception {

		InventoryServerListEVO inventoryServerListEVO = new InventoryServerListEVO();

		try {

			super.makeBridge(ServertimingManager.class);
			VOList getVOList = super.execMethod("getAquisitionServersInfoNotConnectTry");

			super.finish();

			ArrayList<InventoryServerEVO> lstInventoryServerEVO = new ArrayList<InventoryServerEVO>();

			for (int i = 0; i < getVOList.size(); i++) {

				// MVOを取得
				InventoryServerMVO inventoryServerMVO = (InventoryServerMVO) getVOList.getObject(i);

				// 各種データを変数に格納
				String strServarJoin = inventoryServerMVO.getFromServerJoinPath(); // フルパスでの該当サーバホスト
				// The join path is split at its last backslash. For \\srv01\data, the server
				// becomes \\srv01 and the join becomes \data, keeping the backslash. A path with
				// no backslash gives lastIndexOf -1, so substring throws and the whole load fails
				// through the catch below.
				String strServer = strServarJoin.substring(0, strServarJoin.lastIndexOf("\\")); // 実際のサーバホスト名
				String strJoin = strServarJoin.substring(strServarJoin.lastIndexOf("\\"), strServarJoin.length()); // 結合文字
				String strFolder = inventoryServerMVO.getFromServerPath(); // フォルダ名
				String strID = inventoryServerMVO.getLoginID(); // ログインID
				String strPassword = inventoryServerMVO.getPassword(); // パスワード
				String strIsToakeing = inventoryServerMVO.getIsTakingInData(); // 取込対象フラグ

				// 在庫サーバ情報に詰め替え、ステータスは未接続(-1)に指定
				InventoryServerEVO inventoryServerEVO = new InventoryServerEVO();
				// The index field is not set, so each entry keeps the empty index given by the
				// constructor.
				inventoryServerEVO.setFromServer(strServer);
				inventoryServerEVO.setFromJoin(strJoin);
				inventoryServerEVO.setFromFolder(strFolder);
				inventoryServerEVO.setLoginID(strID);
				inventoryServerEVO.setPassword(strPassword);
				inventoryServerEVO.setIsTakingInData(strIsToakeing);
				// Set explicitly to -1 (not connected), the same value the constructor already
				// assigns.
				inventoryServerEVO.setConnectStatus("-1");

				// リストに追加
				lstInventoryServerEVO.add(inventoryServerEVO);

			}

			// 取得後に、リスト等に格納
			inventoryServerListEVO.setInventoryServerEVOList(lstInventoryServerEVO);

			// システム管理テーブルよりリトライの数および待機時間を取得
			inventoryServerListEVO.setRetryCount(super.getSystemInfoMVO().getInventoryServerRetry()); // 再実行回数を格納
			// Retry count and wait time come from the inherited system settings, not from the
			// server records.
			inventoryServerListEVO.setRetryDelay(super.getSystemInfoMVO().getInventoryServerTime()); // 再実行までの待機時間を格納

			return inventoryServerListEVO;
		} catch (Exception ex) {

			// Logged and rethrown so that execute routes the request to ERR_TO_TOP.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);

			// 呼び出し元に送る
			throw ex;
		}
	}

}
