/*
 * Serializable value object for editing a belonging login ID. It holds the asset ledger key, the
 * current and new login IDs, and a list of login IDs that do not belong. Fields start as empty
 * strings and an empty list, so the getters return non-null values until a setter stores null.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

/**
 * 登録された所属ログインIDを管理するクラス
 */
public class BelongAccountEditEVO extends BaseVO {
	/** serialVersionUID */
	private static final long serialVersionUID = 3832899961942980149L;

	/** 資産台帳コード */
	private String m_strManagerKey;
	
	/** 現在のログインID */
	private String m_strNowLoginID;
	
	/** 新規登録ログインID */
	private String m_strNewLoginID;
	
	/** 所属していないアカウントリスト */
	private ArrayList<String> m_lstNotBelong;

	/**
	 * コンストラクタ
	 */
	public BelongAccountEditEVO() {
		// The instance is passed to BaseVO.setThisVO before its own fields are initialised.
		super.setThisVO(this);
		this.m_strManagerKey = "";
		this.m_strNowLoginID = "";
		this.m_strNewLoginID = "";
		this.m_lstNotBelong = new ArrayList<String>();
	}

	/**
	 * 資産台帳コードを設定するメソッド
	 * @param p_strManagerKey
	 */
	public void setManagerKey(String p_strManagerKey){
		this.m_strManagerKey = p_strManagerKey;
	}
	
	/**
	 * 資産台帳コードを返すメソッド
	 * @return
	 */
	public String getManagerKey(){
		return this.m_strManagerKey;
	}
	
	/**
	 * 現在のログインIDを設定するメソッド
	 * @param p_strNowLoginID
	 */
	public void setNowLoginID(String p_strNowLoginID){
		this.m_strNowLoginID = p_strNowLoginID;
	}
	
	/**
	 * 現在のログインIDを返すメソッド
	 * @return
	 */
	public String getNowLoginID(){
		return this.m_strNowLoginID;
	}
	
	/**
	 * 新規ログインIDを設定するメソッド
	 * @param p_strNewLoginID
	 */
	public void setNewLoginID(String p_strNewLoginID){
		this.m_strNewLoginID = p_strNewLoginID;
	}
	
	/**
	 * 新規ログインIDを返すメソッド
	 * @return
	 */
	public String getNewLoginID(){
		return this.m_strNewLoginID;
	}
	
	/**
	 * 所属していないログインIDリストを設定するメソッド
	 * @param p_lstNotBelong
	 */
	public void setNotBelongList(ArrayList<String> p_lstNotBelong){
		// The caller's list object itself is stored, so changes made through either reference are
		// visible through the other.
		this.m_lstNotBelong = p_lstNotBelong;
	}
	
	/**
	 * 所属していないログインIDリストを返すメソッド
	 * @return
	 */
	public ArrayList<String> getNotBelongList(){
		return this.m_lstNotBelong;
	}
	
}
