/*
 * Holds the result of an import check: the accepted key-to-login-ID map, plus lists of unknown
 * keys, unmanaged keys and keys whose ID changes. The constructor starts all four as empty
 * collections, so the getters return non-null values unless a setter is given null. Each setter
 * stores the reference it receives, so later changes by the caller show through this object.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.event.BaseVO;

/**
 * 所属アカウント台帳の所属アカウントファイルのインポートデータを持つEVO.
 * 
 */
public class BelongAccountImportInfoEVO extends BaseVO {
	/**変数：デフォルト*/
	private static final long serialVersionUID = 3832619582132466230L;
	/**変数：インポートデータのセット*/
	private HashMap<String, String> m_hmImportDetail;
	/** 存在しないキーリスト。*/
	private ArrayList<String> m_lstNotExist;
	/** 管理しないキーリスト。*/
	private ArrayList<String> m_lstNotManagement;
	/** IDを更新したいキーリスト。*/
	private ArrayList<String> m_lstIDUpdate;
	
	/**
	 * コンストラクタ.
	 */
	public BelongAccountImportInfoEVO() {
		// Registers this instance with the BaseVO superclass before any field is set.
		super.setThisVO(this);
		// All four collections start empty, so a caller can use them without null checks until a
		// setter replaces them.
		m_hmImportDetail = new HashMap<String, String>();
		m_lstNotExist = new ArrayList<String>();
		m_lstNotManagement = new ArrayList<String>();
		m_lstIDUpdate = new ArrayList<String>();
	}

	/**
	 * 所属アカウントファイルのインポートデータのセットを設定する.
	 * 
	 * @param p_hmImportDetail
	 *            所属アカウントファイルのインポートデータのセット
	 */
	public void setImportDetailMap(HashMap<String, String> p_hmImportDetail){
		// Stores the map it is given, not a copy. In the confirm flow it maps each accepted key to
		// its login ID, which may be empty.
		m_hmImportDetail = p_hmImportDetail;
	}
	
	/**
	 * 所属アカウントファイルのインポートデータのセットを取得する.
	 * 
	 * @return 所属アカウントファイルのインポートデータのセット
	 */
	public HashMap<String, String> getImportDetailMap(){
		return m_hmImportDetail;
	}
	
	/**
	 * 存在しないキーリストを設定する.
	 * 
	 * @param p_lstNotExist
	 *            存在しないキーリスト
	 */
	public void setNotExistList(ArrayList<String> p_lstNotExist){
		// These are keys that are not in the ledger. They are kept only for display and are not
		// imported.
		m_lstNotExist = p_lstNotExist;
	}
	
	/**
	 * 存在しないキーリストを取得する.
	 * 
	 * @return 存在しないキーリスト
	 */
	public ArrayList<String> getNotExistList(){
		return m_lstNotExist;
	}
	
	/**
	 * 管理しないキーリストを設定する.
	 * 
	 * @param p_lstNotManagement
	 *            管理しないキーリスト
	 */
	public void setNotManagementList(ArrayList<String> p_lstNotManagement){
		// These are keys outside the user's management. They are always empty for A00001 users.
		m_lstNotManagement = p_lstNotManagement;
	}
	
	/**
	 * 管理しないキーリストを取得する.
	 * 
	 * @return 管理しないキーリスト
	 */
	public ArrayList<String> getNotManagementList(){
		return m_lstNotManagement;
	}

	/**
	 * IDを更新したいキーリストを設定する.
	 * 
	 * @param p_lstIDUpdate
	 *            IDを更新したいキーリスト
	 */
	public void setIDUpdateList(ArrayList<String> p_lstIDUpdate){
		// These are keys that belong to an account and whose new non-empty login ID differs from
		// the stored one.
		m_lstIDUpdate = p_lstIDUpdate;
	}

	/**
	 * IDを更新したいキーリストを取得する.
	 * 
	 * @return IDを更新したいキーリスト
	 */
	public ArrayList<String> getIDUpdateList(){
		return m_lstIDUpdate;
	}
	
	
}
