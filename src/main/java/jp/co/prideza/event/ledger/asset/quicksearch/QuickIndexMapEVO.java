/*
 * Holds a single insertion-ordered SequencedHashMap from a String key to a list of OneLineInfoEVO.
 * The constructor registers the instance through setThisVO and starts with an empty map.
 */
package jp.co.prideza.event.ledger.asset.quicksearch;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.ledger.asset.OneLineInfoEVO;

/**
 * <p>クイック検索のIndexの内容<br></p>
 * <p>使用画面 : クイック検索(ソフトウェア資産データベース)</p>
 * <p>説明:クイック検索のIndex情報を保持する為のVOです。</p>
 */
public class QuickIndexMapEVO extends BaseVO {

	private static final long serialVersionUID = 3546357318909243698L;

	/** IndexMap */
	private SequencedHashMap<String, ArrayList<OneLineInfoEVO>> m_shmIndexMap;

	/**
	 *<B>QuickIndexMapEVOのデフォルトコンストラクタです。</B><br>
	 *<B>引数 : なし</B><br>
	 *<B>戻値 : QuickIndexMapEVO</B><br>
	 */
	public QuickIndexMapEVO() {
		super.setThisVO(this);
		m_shmIndexMap = new SequencedHashMap<String, ArrayList<OneLineInfoEVO>>();
	}

	/**
	 * <B>ソフトウェア資産Indexの籠をセットします。</B>
	 * @param p_shmIndexMap IndexMap
	 */
	public void setIndexMap(
			SequencedHashMap<String, ArrayList<OneLineInfoEVO>> p_shmIndexMap) {
		// Stores the caller's map itself, and getIndexMap returns that same reference, so later
		// changes through either side are visible to both.
		m_shmIndexMap = p_shmIndexMap;
	}

	/**
	 * <B>ソフトウェア資産Indexの籠を取得します。</B>
	 * @return SequencedHashMap<String, ArrayList<OneLineInfoEVO>> IndexMap
	 */
	public SequencedHashMap<String, ArrayList<OneLineInfoEVO>> getIndexMap() {
		return m_shmIndexMap;
	}
}
