package jp.co.prideza.event.maintenance.system.managementkey;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * 管理キー情報ＥＶＯクラス。<br>
 * 管理キー情報の登録、編集をするにあたって必要な情報を保持する。<br>
 */
public class ManagementKeyInfoEVO extends BaseVO {

	/**
	 * シリアルバージョンUID
	 */
	private static final long serialVersionUID = 3256442521058883894L;
	
	/**
	 * 現在の管理キー
	 */
	private String m_strNowKey;
	
	/**
	 * 選択している管理キー
	 */
	private String m_strSelectKey;
	
	/**
	 * 選択している管理キーと説明の<br>
	 * Map(ラベル)を保持
	 */
	private SequencedHashMap<String, String> m_shmKeyMap;

	/**
	 * コンストラクター
	 */
	public ManagementKeyInfoEVO() {
		
		// Defaults are empty strings and an empty map, so the getters return non-null values until
		// a setter is given null.
		super.setThisVO(this);

		//現在の管理キー
		m_strNowKey = "";
		
		//選択している管理キー
		m_strSelectKey = "";
		
		//選択している管理キーと説明のMap
		m_shmKeyMap = new SequencedHashMap<String, String>();
		
	}
	
	/**
	 * 現在の管理キーを設定します。
	 * @param p_strNowKey 現在の管理キー
	 */
	public void setNowKey(String p_strNowKey) {
		m_strNowKey = p_strNowKey;
	}
	
	/**
	 * 現在の管理キーを返します。<br>
	 * 戻り値 : String
	 * @return String 現在の管理キー
	 */
	public String getNowKey() {
		return m_strNowKey;
	}
	
	/**
	 * 選択している管理キーを設定します。
	 * @param p_strSelectKey 選択している管理キー
	 */
	public void setSelectKey(String p_strSelectKey) {
		// ManagementKeySubmitEvent looks up this key in the key map to get the display name, so it
		// should be one of the map's keys.
		m_strSelectKey = p_strSelectKey;
	}
	
	/**
	 * 選択している管理キーを返します。<br>
	 * 戻り値 : String
	 * @return String 選択している管理キー
	 */
	public String getSelectKey() {
		return m_strSelectKey;
	}
	
	/**
	 * 選択している管理キーと説明のMapを設定します。
	 * @param p_shmKeyMap 選択している管理キーと説明のMap
	 */
	public void setKeyMap(SequencedHashMap<String, String> p_shmKeyMap) {
		// Stores the caller's map reference as is, so later changes to that map show through
		// getKeyMap.
		m_shmKeyMap = p_shmKeyMap;
	}
	
	/**
	 * 選択している管理キーと説明のMapを返します。<br>
	 * 戻り値 : SequencedHashMap<String, String>
	 * @return SequencedHashMap<String, String> 選択している管理キーと説明のMap
	 */
	public SequencedHashMap<String, String> getKeyMap() {
		return m_shmKeyMap;
	}
}
