/*
 * Carries the settings a scheduled acquisition run reads: remote-acquisition frequency type,
 * interval and start time, DB server type, server paths, and status-timer intervals with the node
 * count where they switch. It also holds login credentials, a retry count, an exception-check flag
 * and a list of inventory server VOs. It has no logic beyond accessors and the constructor. The
 * constructor gives most String fields an empty-string default, creates an empty server list and
 * marks connectable server info as present.
 */
package jp.co.prideza.manager.system;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.manager.system.servertiming.InventoryServerMVO;

/**
 * 定期取得処理に必要な情報を保持するＶＯ
 */
public class RegularTakeThreadInfoMVO extends BaseVO {

	private static final long serialVersionUID = -7681729289598887060L;

	public static String DB_WEB_ONE_SYSTEM = "1"; // DB,WEBサーバー：同一
	public static String DB_WEB_DIFFERENT_SYSTEM = "0"; // DB,WEBサーバー：別

	/**
	 * リモート取得頻度種別
	 */
	private String freqType;
	public String getFreqType(){
		return freqType;
	}
	public void setFreqType(String keyStr){
		this.freqType = keyStr;
	}



	/**
	 * リモート取得間隔
	 */
	private String freqInterval;
	public String getFreqInterval(){
		return freqInterval;
	}
	public void setFreqInterval(String keyStr){
		this.freqInterval = keyStr;
	}



	/**
	 * リモート取得時刻
	 */
	private String activeStartTime;
	public String getActiveStartTime(){
		return activeStartTime;
	}
	public void setActiveStartTime(String keyStr){
		this.activeStartTime = keyStr;
	}



	/**
	 * 構成ファイルから　DBサーバの種類　を示す　文字列 を保持
	 */
	private String m_strDBServerType;
	public String getDBServerType(){
		return m_strDBServerType;
	}
	public void setDBServerType(String keyStr){
		this.m_strDBServerType = keyStr;
	}

	/**
	 * 管理サーバのフルパスを保持
	 */
	private String m_strToServerPath;
	public String getToServerPath(){
		return m_strToServerPath;
	}
	public void setToServerPath(String keyStr){
		this.m_strToServerPath = keyStr;
	}



	/**
	 * ステータスステータス取得タイマースレッド間隔(第一区間)
	 */
	private String insertStatusInfoFirstMili;
	/**
	 * Unlike most String fields here, the three status-timer values get no constructor default and
	 * read as null until their setters run.
	 */
	public String getInsertStatusInfoFirstMili(){
		return insertStatusInfoFirstMili;
	}
	/**
	 * ステータスステータス取得タイマースレッド間隔(第二区間)
	 */
	private String insertStatusInfoSecondMili;
	public String getInsertStatusInfoSecondMili(){
		return insertStatusInfoSecondMili;
	}
	/**
	 * ステータスステータス取得タイマースレッド間隔が変わるノード位置
	 */
	private String insertStatusInfoNodeCount;
	public String getInsertStatusInfoNodeCount(){
		return insertStatusInfoNodeCount;
	}


	public void setInsertStatusInfoFirstMili(String insertStatusInfoFirstMili){
		this.insertStatusInfoFirstMili = insertStatusInfoFirstMili;
	}
	public void setInsertStatusInfoSecondMili(String insertStatusInfoSecondMili){
		this.insertStatusInfoSecondMili = insertStatusInfoSecondMili;
	}
	public void setInsertStatusInfoNodeCount(String insertStatusInfoNodeCount){
		this.insertStatusInfoNodeCount = insertStatusInfoNodeCount;
	}


	/**
	 *VOのリスト
	 */
	private List<InventoryServerMVO> m_lstInventoryServersVO;
	/**
	 * Returns the stored list itself, so a caller adding to it changes this VO's contents.
	 */
	public List<InventoryServerMVO> getLstInventoryServersInfo(){
		return m_lstInventoryServersVO;
	}
	/**
	 * Stores the given reference as is; passing null replaces the constructor's empty list with
	 * null.
	 */
	public void setLstInventoryServersInfo(List<InventoryServerMVO> list){
		this.m_lstInventoryServersVO = list;
	}


	/**
	 * NetCreate一括ファイルのサーバー上の実パス
	 */
	private String m_strNetCreateBulkFileServerRealPath = "";
	public String getNetCreateBulkFileServerRealPath(){
		return m_strNetCreateBulkFileServerRealPath;
	}
	public void setNetCreateBulkFileServerRealPath(String path ){
		this.m_strNetCreateBulkFileServerRealPath = path ;
	}

	/**
	 * ログイン用ID
	 */
	private String m_strLoginID;
	public String getLoginID() {
		return m_strLoginID;
	}
	/**
	 * ログイン用　パスワード
	 */
	private String m_strPassword;
	public String getPassword() {
		return m_strPassword;
	}
	public void setLoginID(String loginID){
		this.m_strLoginID = loginID;
	}
	public void setPassword(String password){
		this.m_strPassword = password;
	}

	/**
	 * サーバー参加後保存ディレクトリを保持
	 */
	private String m_strToServerJoinPath;
	public String getToServerJoinPath(){
		return m_strToServerJoinPath;
	}
	public void setToServerJoinPath(String keyStr){
		this.m_strToServerJoinPath = keyStr;
	}

	/**
	 * 接続可能なサーバー情報があるかどうかのチェック
	 */
	private boolean isConnectableServerInfo;

	/**
	 * Defaults to true from the constructor, not to Java's false.
	 */
	public boolean isConnectableServerInfo() {
		return isConnectableServerInfo;
	}

	public void setConnectableServerInfo(boolean isConnectableServerInfo) {
		this.isConnectableServerInfo = isConnectableServerInfo;
	}


	/**
	 * 取得リトライ回数
	 */
	private int m_nRetryAcquisitionCount;

	/**
	 * Stays 0 until set, because the constructor does not assign it.
	 */
	public int getRetryAcquisitionCount() {
		return m_nRetryAcquisitionCount;
	}
	public void setRetryAcquisitionCount(int retryAcquisitionCount) {
		this.m_nRetryAcquisitionCount = retryAcquisitionCount;
	}

	/**
	 * 例外チェックフラグ
	 */
	private boolean m_bExceptionCheck;

	/**
	 * @return bExceptionCheck
	 */
	public boolean isExceptionCheck() {
		// Stays false until set, because the constructor does not assign it.
		return m_bExceptionCheck;
	}

	/**
	 * @param exceptionCheck セットする exceptionCheck
	 */
	public void setExceptionCheck(boolean exceptionCheck) {
		m_bExceptionCheck = exceptionCheck;
	}


	/**
	 * コンストラクタ.
	 */
	public RegularTakeThreadInfoMVO() {
		setThisVO(this);

		m_lstInventoryServersVO = new ArrayList<InventoryServerMVO>();

		// Empty strings rather than null let callers invoke String methods on these fields before
		// any setter runs without a NullPointerException.
		m_strDBServerType = "";
		freqType = "";
		freqInterval = "";
		activeStartTime = "";
		m_strLoginID = "";
		m_strPassword = "";
		m_strToServerJoinPath = "";
		m_strToServerPath = "";
		m_strNetCreateBulkFileServerRealPath = "";

		isConnectableServerInfo = true;
	}

}
