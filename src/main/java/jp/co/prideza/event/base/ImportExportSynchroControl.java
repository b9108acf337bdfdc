/*
 * Process-wide record of which long jobs are running and which HTTP session started each:
 * import/export, network device search and network device DB update. getInstance lazily creates
 * one shared instance, and only getInstance is synchronized. Import and export share state: each
 * of their setters writes both fields. The isAlive methods check whether a stored session ID still
 * belongs to a usable session in the list kept in the servlet context.
 */
package jp.co.prideza.event.base;

import java.util.ArrayList;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

/**
 * インポート・エクスポート 同期クラス
 *
 */
public class ImportExportSynchroControl {

	/** 現在インポート処理の実行中を表すメッセージ、ID */
	public	static final	String	NOW_IMPORTING_MSG = "MSG_320";
	/** 現在エクスポート処理の実行中を表すメッセージ、ID */
	public	static final	String	NOW_EXPORTING_MSG = "MSG_320";



	/**
	 * Singleton
	 */
	private static ImportExportSynchroControl control = null;

	/**
	 * インポート処理中フラグ
	 */
	private boolean nowExecImportFlg = false;
	/**
	 * エクスポート処理中フラグ
	 */
	private boolean nowExecExportFlg = false;
	/**
	 * インポート処理セッションID
	 */
	private String importSessionID = null;
	/**
	 * エクスポート処理セッションID
	 */
	private String exportSessionID = null;



	/** 現在のNW機器の検索実行中を表すメッセージ、ID */
	public  static final String NOW_NETWORK_DEVICE_SEARCH_MSG = "MSG_444";

	/** 現在のNW機器DBの更新実行中を表すメッセージ、ID */
	public  static final String NOW_NETWORK_DEVICE_UPDATE_MSG = "MSG_445";

	/** 現在のNW機器の通信生死確認実行中を表すメッセージ、ID */
	public  static final String NOW_NETWORK_DEVICE_ACTIVE_MSG = "MSG_446";

	/** ネットワーク機器の検索実行フラグ */
	private	boolean	nowExecNetworkDeviceSearchtFlg = false;

	/** ネットワーク機器DBの更新実行フラグ */
	private	boolean	nowExecNetworkDeviceUpdateFlg = false;

	/** ネットワーク機器に対する通信生死確認の実行フラグ */
	private  boolean nowExecNetworkDeviceActiveFlg = false;

	/** ネットワーク機器の検索を実行しているセッションID */
	private	String	NetworkDeviceSearchSessionID = null;

	/** ネットワーク機器DBの更新を実行しているセッションID */
	private	String	NetworkDeviceUpdateSessionID = null;

	/** ネットワーク機器に対する、通信生死確認を実行しているセッションID */
	private String  NetworkDeviceActiveSessionID = null;



	/**
	 * Private so the only instance comes from getInstance.
	 */
	private ImportExportSynchroControl() {}


	/**
	 * このオブジェクトのインスタンスを返します。
	 * @return このオブジェクトのインスタンス
	 */
	public static synchronized ImportExportSynchroControl getInstance() {
		// The synchronized method makes the null check and the creation one step, so concurrent
		// first calls still get one shared object.
		if (control == null) {
			control = new ImportExportSynchroControl();
		}

		return control;
	}

	// ==========================
	// フラグの操作
	// ==========================
	/**
	 * インポート処理中フラグのステータスを返します。
	 * @return インポート処理中の場合 true
	 */
	public boolean isNowExecImport() {
		return nowExecImportFlg;
	}

	/**
	 * インポート処理中フラグを切り替えます。
	 * true を指定するとインポート処理中となります。
	 * @param flg インポート処理中の場合 true
	 */
	public void setNowExecImportFlg(boolean flg) {
		 // Both flags are written, so after setNowExecImportFlg(true) isNowExecExport also returns
		 // true, and false clears both.
		 this.nowExecImportFlg = flg;
	     this.nowExecExportFlg = flg;
	}


	/**
	 * エクスポート処理中フラグのステータスを返します。
	 * @return エクスポート処理中の場合 true
	 */
	public boolean isNowExecExport() {
		return nowExecExportFlg;
	}

	/**
	 * エクスポート処理中フラグを切り替えます。
	 * true を指定するとエクスポート処理中となります。
	 * @param flg エクスポート処理中の場合 true
	 */
	public void setNowExecExport(boolean flg) {
	     // Mirrors setNowExecImportFlg; since only these two setters write the flags, the import
	     // and export flags always match.
	     this.nowExecExportFlg  = flg;
	     this.nowExecImportFlg = flg;
	}




	 /**
	  * ネットワークデバイス検索の実行状態を取得する。
	  * @return ネットワークデバイス検索の実行状態
	  */
	 public boolean isNowExecNetworkDeviceSearch() {
		 return nowExecNetworkDeviceSearchtFlg;
	 }

	 /**
	  * ネットワークデバイス検索の実行フラグを設定する。
	  * @param flg ネットワークデバイス検索の実行フラグ
	  */
	 public void setNowExecNetworkDeviceSearchFlg(boolean flg) {
		 this.nowExecNetworkDeviceSearchtFlg = flg;
	 }

	 /**
	  * ネットワークデバイスに接続検索を実行しているセッションIDを設定します。
	  * @param sessionID ネットワークデバイスに接続検索を実行しているセッションID
	  */
	 public void setNetworkDeviceSearchSessionID(String sessionID)
	 {
		// Only the ID is stored; the search flag is kept separately, so clearing one does not
		// clear the other.
		this.NetworkDeviceSearchSessionID = sessionID;
	 }

	 /**
	  * Returns null until setNetworkDeviceSearchSessionID is called.
	  */
	 public String getNetworkDeviceSearchSessionID() {
		 return this.NetworkDeviceSearchSessionID;
	 }

	 /**
	  * True only if a usable session in the context's list has the stored search ID; a null ID
	  * gives false.
	  */
	 public boolean isAliveNetworkDeviceSearchSessionID(ServletContext context)
	 {
		 return isAliveSessionID( this.NetworkDeviceSearchSessionID, context );
	 }



	 /**
	  * ネットワークデバイスDBの更新実行フラグを取得する。
	  * @return ネットワークデバイスDBの更新の実行フラグ
	  */
	 public boolean isNowExecNetworkDeviceUpdate() {
			 return nowExecNetworkDeviceUpdateFlg;
	 }
	 /**
	  * ネットワークデバイスDBの更新実行フラグを設定する。
	  * @param flg ネットワークデバイスDBの更新の実行フラグ
	  */
	 public void setNowExecNetworkDeviceUpdateFlg(boolean flg) {
			 this.nowExecNetworkDeviceUpdateFlg = flg;
	 }

	 /**
	  * ネットワークデバイスのDBを更新しているセッションIDを設定します。
	  * @param sessionID ネットワークデバイスのDBを更新を実行しているセッションID
	  */
	 public void setNetworkDeviceUpdateSessionID(String sessionID)
	 {
			this.NetworkDeviceUpdateSessionID = sessionID;
	 }
	 /**
	  * ネットワークデバイスのDBを更新しているセッションIDを取得します。
	  */
	 public String getNetworkDeviceUpdateSessionID() {
			 return this.NetworkDeviceUpdateSessionID;
	 }
	 /**
	  * ネットワークデバイスのDBを更新しているセッションが生きているかを確かめます。
	  * @param context サーブレットコンテキスト
	  */
	 public boolean isAliveNetworkDeviceUpdateSessionID(ServletContext context)
	 {
		 return isAliveSessionID( this.NetworkDeviceUpdateSessionID, context );
	 }


	/**
	 * インポート処理を実行しているセッションIDを設定します。
	 * @param sessionID インポート処理を実行しているセッションID
	 */
	public void setImportSessionID(String sessionID)
	{
		// Both IDs are written, and setExportSessionID does the same, so the import and export IDs
		// always hold the same value.
		this.importSessionID = sessionID;
		this.exportSessionID = sessionID;
	}
	/**
	 * インポート処理を実行しているセッションIDを取得します。
	 * @return インポート処理を実行しているセッションID
	 */
	public String getImportSessionID() {
		return this.importSessionID;
	}

	/**
	 * エクスポート処理を実行しているセッションIDを設定します。
	 * @param sessionID エクスポート処理を行っているセッションID
	 */
	public void setExportSessionID(String sessionID)
	{
		this.exportSessionID = sessionID;
		this.importSessionID = sessionID;
	}
	/**
	 * エクスポート処理を実行しているセッションIDを取得します。
	 * @return エクスポート処理を実行しているセッションID
	 */
	public String getExportSessionID() {
		return this.exportSessionID;
	}

	/**
	 * エクスポートセッションIDが未だシステム上にあるかを確認します。
	 * @param context サーブレットコンテキスト
	 * @return エクスポートセッションが生きている場合は true
	 */
	public boolean isAliveExportSessionID(ServletContext context)
	{
		return isAliveSessionID( this.exportSessionID, context );
	}

	/**
	 * Because both setters write both IDs, this gives the same answer as isAliveExportSessionID.
	 */
	public boolean isAliveImportSessionID(ServletContext context)
	{
		return isAliveSessionID( this.importSessionID, context );
	}

	/**
	 * セッションが生きているかを確認します。
	 * @param sessionID セッションID
	 * @param context サーブレットコンテキスト
	 * @return そのセッションが生きている場合は true
	 */
	private boolean isAliveSessionID(String sessionID, ServletContext context)
	{
		boolean ret = false;

		// A null ID means no owner was recorded, so false is returned without scanning.
		if ( sessionID == null )
			return false;

		// セッションの取得
		SessionListEVO	sessionListEVO	= (SessionListEVO)context.getAttribute("SessionListEVO");
		// Reads the session list stored under the "SessionListEVO" context attribute; this method
		// does not create it.
		ArrayList<HttpSession>	lstSession	= sessionListEVO.getSessionList();

		for (HttpSession session : lstSession) {

			if (session == null)
				continue;

			// 無効化されたセッションは例外となるため除外する
			try {
				session.getAttributeNames();

			} catch (Exception e) {
				// A session that throws here is treated as gone even if its ID matches.
				continue;
			}

			String id = session.getId();
			if (id != null) {
				// Stops at the first match. Example: with a list of null, an invalidated session
				// and a session whose ID equals sessionID, the first two are skipped and the third
				// gives true; if none matches, ret stays false.
				if  (id.equals(sessionID)) {
					ret = true;
					break;
				}
			}

		}

		return ret;

	}






}
