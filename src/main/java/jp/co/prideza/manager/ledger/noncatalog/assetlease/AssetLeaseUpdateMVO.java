package jp.co.prideza.manager.ledger.noncatalog.assetlease;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * 資産貸付詳細画面MVO
 */
public class AssetLeaseUpdateMVO extends BaseVO {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 3546083549170971185L;

	/** 資産貸付番号 */
	private String assetLeaseNO;

	/** 資産貸付ID */
	private String assetLeaseID;

	/** データ */
	private SequencedHashMap seqUpdateData;

	/**
	 * assetLeaseNO, assetLeaseID and seqUpdateData all stay null until set.
	 */
	public AssetLeaseUpdateMVO(){
		this.setThisVO(this);
	}

	/**
	 * assetLeaseID を セットする。
	 * @param assetLeaseID assetLeaseID
	 */
	public void setAssetLeaseID(String assetLeaseID) {
		this.assetLeaseID = assetLeaseID;
	}

	/**
	 * seqUpdateData を セットする。
	 * @param seqUpdateData seqUpdateData
	 */
	public void setSeqUpdateData(SequencedHashMap seqUpdateData) {
		// seqUpdateData is a raw SequencedHashMap, so key and value types are not checked at
		// compile time.
		this.seqUpdateData = seqUpdateData;
	}

	/**
	 * assetLeaseID を 取得する。
	 * @return assetLeaseID
	 */
	public String getAssetLeaseID() {
		return assetLeaseID;
	}

	/**
	 * seqUpdateData を 取得する。
	 * @return seqUpdateData
	 */
	public SequencedHashMap getSeqUpdateData() {
		return seqUpdateData;
	}

	/**
	 * @return Returns the assetLeaseNO.
	 */
	public String getAssetLeaseNO() {
		return assetLeaseNO;
	}
	/**
	 * @param assetLeaseNO The assetLeaseNO to set.
	 */
	public void setAssetLeaseNO(String assetLeaseNO) {
		this.assetLeaseNO = assetLeaseNO;
	}
}
