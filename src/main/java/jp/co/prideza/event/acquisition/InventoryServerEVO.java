package jp.co.prideza.event.acquisition;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

/**
 * <b>InventoryServerEVO</b><br>
 * マスタ登録のファイルサーバの情報を保持するクラスです。<br>
 * 
 */
public class InventoryServerEVO extends BaseVO {

	private static final long serialVersionUID = 3257852086443391286L;

	private String m_strIdx; // インデックス
	private String m_strFromServer; // サーバ名
	/**
	 * DirectTakePADCConfirmEvent fills this with the tail of the joined path from its last
	 * backslash on, with the backslash kept.
	 */
	private String m_strFromJoin; // 結合文字
	private String m_strFromFolder; // フォルダ名
	private String m_strLoginID; // ログインID
	private String m_strPassword; // パスワード
	private String m_strIsTakingInData; // 取込対象フラグ
	private String m_strConnectStatus; // 接続結果ステータス
	private ArrayList<String> m_lstErrInfo; // エラー情報

	/**
	 * 在庫サーバ情報保持クラスを初期化します.
	 */
	public InventoryServerEVO() {
		// Registers this instance with BaseVO before any field is set.
		super.setThisVO(this);
		// Text fields start as empty strings, so the getters return "" rather than null until set.
		m_strIdx = "";
		m_strFromServer = "";
		m_strFromJoin = "";
		m_strFromFolder = "";
		m_strLoginID = "";
		m_strPassword = "";
		m_strIsTakingInData = "";
		// "-1" means no connection has been tried yet. DirectTakePADCConfirmEvent sets the same
		// value explicitly for every server it loads.
		m_strConnectStatus = "-1";
		// The error list starts empty, not null.
		m_lstErrInfo = new ArrayList<String>();
	}

	/**
	 * インデックス番号を保持します.
	 * 
	 * @param p_strIdx
	 *            インデックス番号
	 */
	public void setIdx(String p_strIdx) {
		m_strIdx = p_strIdx;
	}

	/**
	 * インデックス番号を取得します.
	 * 
	 * @return インデックス番号
	 */
	public String getIdx() {
		return m_strIdx;
	}

	/**
	 * サーバー名を保持します.
	 * 
	 * @param p_strFromServer
	 *            サーバー名
	 */
	public void setFromServer(String p_strFromServer) {
		m_strFromServer = p_strFromServer;
	}

	/**
	 * サーバー名を取得します.
	 * 
	 * @return サーバー名
	 */
	public String getFromServer() {
		return m_strFromServer;
	}

	/**
	 * 結合文字を保持します.
	 * 
	 * @param p_strFromJoin
	 *            結合文字
	 */
	public void setFromJoin(String p_strFromJoin) {
		m_strFromJoin = p_strFromJoin;
	}

	/**
	 * 結合文字を取得します.
	 * 
	 * @return 結合文字
	 */
	public String getFromJoin() {
		return m_strFromJoin;
	}

	/**
	 * フォルダ名を保持します
	 * 
	 * @param p_strFromFolder
	 *            フォルダ名
	 */
	public void setFromFolder(String p_strFromFolder) {
		m_strFromFolder = p_strFromFolder;
	}

	/**
	 * フォルダ名を取得します.
	 * 
	 * @return フォルダ名
	 */
	public String getFromFolder() {
		return m_strFromFolder;
	}

	/**
	 * ログインIDを保持します.
	 * 
	 * @param p_strLoginID
	 *            ログインID
	 */
	public void setLoginID(String p_strLoginID) {
		m_strLoginID = p_strLoginID;
	}

	/**
	 * ログインIDを取得します.
	 * 
	 * @return ログインID
	 */
	public String getLoginID() {
		return m_strLoginID;
	}

	/**
	 * パスワードを保持します.
	 * 
	 * @param p_strPassword
	 *            パスワード
	 */
	public void setPassword(String p_strPassword) {
		m_strPassword = p_strPassword;
	}

	/**
	 * パスワードを取得します.
	 * 
	 * @return パスワード
	 */
	public String getPassword() {
		return m_strPassword;
	}

	/**
	 * 取込対象フラグを保持します.
	 * 
	 * @param p_strIsTakingInData
	 *            取込対象フラグ
	 */
	public void setIsTakingInData(String p_strIsTakingInData) {
		m_strIsTakingInData = p_strIsTakingInData;
	}

	/**
	 * 取込対象フラグを取得します.
	 * 
	 * @return 取込対象フラグ
	 */
	public String getIsTakingInData() {
		return m_strIsTakingInData;
	}

	/**
	 * 接続結果ステータスをセットします.
	 * 
	 * @param p_strConnectStatus
	 *            接続結果ステータス
	 */
	public void setConnectStatus(String p_strConnectStatus) {
		m_strConnectStatus = p_strConnectStatus;
	}

	/**
	 * 接続結果ステータスを取得します.
	 * 
	 * @return 接続結果ステータス
	 */
	public String getConnectStatus() {
		return m_strConnectStatus;
	}

	/**
	 * エラー情報をセットします.
	 * 
	 * @param p_lstErrInfo
	 *            エラー情報
	 */
	public void setErrInfoList(ArrayList<String> p_lstErrInfo) {
		// The caller's list is stored by reference, so later changes made through either reference
		// are shared.
		m_lstErrInfo = p_lstErrInfo;
	}

	/**
	 * エラー情報を取得します.
	 * 
	 * @return エラー情報
	 */
	public ArrayList<String> getErrInfoList() {
		return m_lstErrInfo;
	}

}
