/*
 * Holds the data for one PC's user-information form: a SequencedHashMap of string keys to string
 * values, a manager key, flags for login ID presence and for grouped items, four integer index
 * sets and a PositionListEVO of item groups. The index sets mark item positions for ordering
 * between groups and for read-only, byte-length or digits-only input. The constructor fills every
 * field with an empty container or default. Each setter replaces a field by reference and each
 * getter returns the stored object, so callers can fill the returned sets and map in place.
 */
package jp.co.prideza.event.base;

import java.util.HashSet;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * パソコン情報設定の情報保持ＥＶＯ
 */
public class PCUserInfoEVO extends BaseVO {
	
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 3257282548043625520L;

	/** PCのユーザ情報　*/
	private SequencedHashMap<String ,String> m_shmPCUserInfo = null;
	
	/** 管理ID */
	private String m_strManagerKey = null;
	
	/** ログインIDの有無フラグ */
	private boolean m_hasLoginID = false;
	
	/** まとまりのある項目かどうかのフラグ */
	private boolean m_isRelatedNode = false;
	
	/** グループ間の順序情報Set */
	private HashSet<Integer> m_hsPositionIndex = null;
	
	/** ユーザ参照権のみの項目のIndex */
	private HashSet<Integer> m_hsNotEditIndex = null;
	
	/** バイト単位入力項目のIndex */
	private HashSet<Integer> m_hsByteIndex = null;
	
	/** 半角数字の入力のみ可能な項目のIndex */
	private HashSet<Integer> m_hsNumericIndex = null;
	
	/** 項目グループリスト */
	private PositionListEVO m_positionListEVO = null;
	
	/**
	 * コンストラクタ
	 */
	public PCUserInfoEVO() {
		super.setThisVO( this );
		this.m_shmPCUserInfo = new SequencedHashMap<String ,String>();
		this.m_strManagerKey = "";
		this.m_hasLoginID = false;
		this.m_isRelatedNode = false;
		// The four index sets are HashSets of Integer, so adding the same index twice keeps one
		// entry, and iteration does not follow index value.
		this.m_hsPositionIndex = new HashSet<Integer>();
		this.m_hsNotEditIndex = new HashSet<Integer>();
		this.m_hsByteIndex = new HashSet<Integer>();
		this.m_hsNumericIndex = new HashSet<Integer>();
		// A new PositionListEVO starts with an empty item map, so getPositionListEVO returns
		// non-null unless null is set.
		this.m_positionListEVO = new PositionListEVO();
	}
	
	/**
	 * パソコンのユーザ情報をセットする
	 * @param p_shmPCUserInfo シーケンスが保持できるHashMap
	 */
	public void setPCUserInfo( SequencedHashMap<String ,String> p_shmPCUserInfo ) {
		// Replaces the whole map; entries in the previous map are not merged into the new one.
		this.m_shmPCUserInfo = p_shmPCUserInfo;
	}
	
	/**
	 * PCのユーザ情報を返却する
	 * @return シーケンスが保持できるHashMap
	 */
	public SequencedHashMap<String ,String> getPCUserInfo() {
		return this.m_shmPCUserInfo;
	}
	
	/**
	 * 管理IDをセットする
	 * @param p_strManagerKey 管理ID
	 */
	public void setManagerKey( String p_strManagerKey ) {
		this.m_strManagerKey = p_strManagerKey;
	}
	
	/**
	 * 管理IDを返却する
	 * @return 管理ID
	 */
	public String getManagerKey() {
		return this.m_strManagerKey;
	}
	
	/**
	 * ログインIDの有無フラグをセットする
	 * @param p_hasLoginID ログインIDの有無フラグ
	 */
	public void setHasLoginID( boolean p_hasLoginID ) {
		this.m_hasLoginID = p_hasLoginID;
	}
	
	/**
	 * ログインIDの有無フラグを返却する
	 * @return ログインIDの有無フラグ
	 */
	public boolean hasLoginID() {
		// Stays false from the constructor until setHasLoginID(true) is called.
		return this.m_hasLoginID;
	}
	
	/**
	 * まとまりのある項目かどうかのフラグをセットする
	 * @param p_isRelatedNode まとまりのある項目かどうかのフラグ
	 */
	public void setIsRelatedNode( boolean p_isRelatedNode ) {
		this.m_isRelatedNode = p_isRelatedNode;
	}
	
	/**
	 * まとまりのある項目かどうかのフラグを返却する
	 * @return まとまりのある項目かどうかのフラグ
	 */
	public boolean isRelatedNode() {
		return this.m_isRelatedNode;
	}
	
	/**
	 * グループ間の順序情報Setをセットする
	 * @param p_hsPositionIndex グループ間の順序情報Set
	 */
	public void setPositionIndexSet( HashSet<Integer> p_hsPositionIndex ) {
		this.m_hsPositionIndex = p_hsPositionIndex;
	}
	
	/**
	 * グループ間の順序情報Setを返却する
	 * @return グループ間の順序情報Set
	 */
	public HashSet<Integer> getPositionIndexSet() {
		return this.m_hsPositionIndex;
	}
	
	/**
	 * ユーザ参照権のみの項目のIndexをセットする
	 * @param p_hsNotEditIndex ユーザ参照権のみの項目のIndex
	 */
	public void setNotEditIndexSet( HashSet<Integer> p_hsNotEditIndex ) {
		// Accepts null as given; the getter then returns null instead of an empty set.
		this.m_hsNotEditIndex = p_hsNotEditIndex;
	}
	
	/**
	 * ユーザ参照権のみの項目のIndexを返却する
	 * @return ユーザ参照権のみの項目のIndex
	 */
	public HashSet<Integer> getNotEditIndexSet() {
		// Returns the live set, so adding an index to it marks that item without calling the
		// setter.
		return this.m_hsNotEditIndex;
	}

	/**
	 * バイト単位入力項目のIndexの情報をセットする
	 * @param p_hsByteIndex バイト単位入力項目のIndexの情報
	 */
	public void setByteIndexSet(HashSet<Integer> p_hsByteIndex) {
		this.m_hsByteIndex = p_hsByteIndex;
	}
	
	/**
	 * バイト単位入力項目のIndexの情報を返却する
	 * @return バイト単位入力項目のIndexの情報
	 */
	public HashSet<Integer> getByteIndexSet() {
		return this.m_hsByteIndex;
	}
	
	/**
	 * 半角数字の入力のみ可能な項目のIndexの情報をセットする
	 * @param p_hsNumericIndex 半角数字の入力のみ可能な項目のIndexの情報
	 */
	public void setNumericIndexSet(HashSet<Integer> p_hsNumericIndex) {
		this.m_hsNumericIndex = p_hsNumericIndex;
	}
	
	/**
	 * 半角数字の入力のみ可能な項目のIndexの情報を返却する
	 * @return 半角数字の入力のみ可能な項目のIndexの情報
	 */
	public HashSet<Integer> getNumericIndexSet() {
		return this.m_hsNumericIndex;
	}
	
	/**
	 * 項目グループリストをセットする
	 * @param p_positionListEVO 項目グループリスト
	 */
	public void setPositionListEVO( PositionListEVO p_positionListEVO ) {
		this.m_positionListEVO = p_positionListEVO;
	}
	
	/**
	 * 項目グループリストを返却する
	 * @return 項目グループリスト
	 */
	public PositionListEVO getPositionListEVO() {
		return this.m_positionListEVO;
	}
}
