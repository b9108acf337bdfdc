/*
 * Session bean describing the lease view: the set of column names shown on screen and an ordered
 * ID map. The DB name and table info the events use come from inherited getters.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.assetlease;

import java.util.HashSet;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.ledger.asset.LedgerViewConditionEVO;

/**
 * AssetLeaseViewInfoEVO<br>
 *
 * リース契約情報View表示系Bean <br>
 *
 */
public class AssetLeaseViewInfoEVO extends LedgerViewConditionEVO {

	/**
	 * serialVersionUID <br>
	 */
	private static final long serialVersionUID = 3257006561900572978L;

	/**
	 * The input event uses this set to decide which columns are editable.
	 */
	private HashSet<String> m_hsAssetLeaseField;

	// =============================================
	// ==Viewに表示されている中での＝リース定義の先頭から昇順にならんでいる
	// ==ID情報
	// =============================================
	private SequencedHashMap<String, String> m_shmAssetLeaseIdInfo;

	/**
	 * コンストラクタ
	 */
	public AssetLeaseViewInfoEVO() {
		// The bean passes itself to the base class before its own fields are set up.
		super.setThisVO(this);
		// Both fields start empty rather than null, so the getters return usable objects until a
		// setter is given null.
		m_hsAssetLeaseField = new HashSet<>();
		m_shmAssetLeaseIdInfo = new SequencedHashMap<>();
	}

	// for assetLease
	/**
	 * リース定義に定義付けられた表示系カラム一覧をセットする
	 *
	 * @param p_hsAssetLeaseField
	 */
	public void setAssetLeaseFieldSet(HashSet<String> p_hsAssetLeaseField) {
		// The given set is stored by reference, not copied.
		m_hsAssetLeaseField = p_hsAssetLeaseField;
	}

	/**
	 * リース定義に定義付けられた表示系カラム一覧を返す。
	 *
	 * @return 表示系カラム一覧
	 */
	public HashSet<String> getAssetLeaseFieldSet() {
		return (m_hsAssetLeaseField);
	}

	// Viewに表示されている中でのリース定義の先頭から昇順にならんでいるID情報
	public SequencedHashMap<String, String> getAssetLeaseIdInfo() {
		return m_shmAssetLeaseIdInfo;
	}

	/**
	 * The input event copies this map into the edit EVO unchanged.
	 */
	public void setAssetLeaseIdInfo(SequencedHashMap<String, String> shmAssetLeaseIdInfo) {
		m_shmAssetLeaseIdInfo = shmAssetLeaseIdInfo;
	}

}
