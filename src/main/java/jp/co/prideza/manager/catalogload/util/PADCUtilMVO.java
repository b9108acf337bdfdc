package jp.co.prideza.manager.catalogload.util;

import jp.co.prideza.event.BaseVO;

/**
 * PADCUtilでコピーをする際の接続情報を格納するValueObjectクラスです。<br/>
 * 
 *
 */
public class PADCUtilMVO extends BaseVO{
	// シリアルバージョン
	private static final long	serialVersionUID	= 3288098023228793134L;

	/**
	 * リスト内のインデックス(String型)
	 */
	private String idx;
	
	/**
	 * ネットワークのフルパス
	 */
	private String netPath_;
	
	/**
	 * ネットワークの共有フォルダ
	 */
	private String netFolder_;
	
	/**
	 * ユーザ
	 */
	private String userID_;
	
	/**
	 * パスワード
	 */
	private String password_;

	/**
	 * コンストラクタ
	 */
	public PADCUtilMVO() {
		this.setThisVO(this);
	}
	
	/**
	 * コンストラクタ
	 * 
	 * @param idx			リスト内インデックス
	 * @param netPath		ネットワークのフルパス
	 * @param netFolder		ネットワークの共有フォルダ
	 * @param userID		ユーザ
	 * @param password		パスワード
	 */
	public PADCUtilMVO(String idx, String netPath, String netFolder, String userID, String password) {
		// All five values are stored as given; nothing here rejects null or empty strings.
		this.setThisVO(this);
		
		this.idx = idx;
		this.netPath_ = netPath;
		this.netFolder_ = netFolder;
		this.userID_ = userID;
		this.password_ = password;
	}
	
	/**
	 * リスト内のインデックスをセット
	 * 
	 * @param idx リスト内のインデックス(String型)
	 */
	public void setIdx(String idx) {
		this.idx = idx;
	}
	/**
	 * リスト内のインデックスを取得<br/>
	 * @return リスト内のインデックス(String型)
	 */
	public String getIdx() {
		// AcquisitionSetControl sets this to "0" and then looks for errors under the same key "0"
		// in PADCErrorInfoMVO.
		return this.idx;
	}
	
	/**
	 * ネットワークのフルパスをセット<br/>
	 * @param netPath ネットワークのフルパス
	 */
	public void	setNetPath(String netPath) {
		// AcquisitionSetControl stores NetCreateBulkfileJoinpath here, while NetCreateBulkfilePath
		// goes into the network folder.
		this.netPath_ = netPath;
	}

	/**
	 * ネットワークの共有フォルダをセット<br/>
	 * @param netFolder ネットワークの共有フォルダ
	 */
	public void	setNetFolder(String netFolder) {
		// Receives NetCreateBulkfilePath from AcquisitionSetControl, which accepts an empty value
		// for it.
		this.netFolder_ = netFolder;
	}
	
	/**
	 * ユーザをセット
	 * 
	 * @param userID ユーザ
	 */
	public void	setUserID(String userID) {
		this.userID_ = userID;
	}

	/**
	 * パスワードをセット
	 * 
	 * @param password パスワード
	 */
	public void setPassword(String password) {
		this.password_ = password;
	}
	
	/**
	 * ネットワークのフルパスを取得<br/>
	 * @return ネットワークのフルパス
	 */
	public String getNetPath(){
		return this.netPath_;
	}
	
	/**
	 * ネットワークの共有フォルダを取得<br/>
	 * @return ネットワークの共有フォルダ
	 */
	public String getNetFolder(){
		return this.netFolder_;
	}
	
	/**
	 * ユーザを取得<br/>
	 * 
	 * @return ユーザ
	 */
	public String getUserID(){
		return this.userID_;
	}
	
	/**
	 * パスワードを取得<br/>
	 * 
	 * @return パスワード
	 */
	public String getPassword(){
		return this.password_;
	}	
}
