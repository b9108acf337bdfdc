package jp.co.prideza.manager.ledger.noncatalog.assetlease;

import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

public class AssetLeaseListMVO extends BaseVO {

	/**
	 * SerialVersionUID
	 */
	private static final long serialVersionUID = 3617290125470872880L;

	/** List出力時のカラム名LIST **/
	private List<String> listColumns;

	/** 資産貸付台帳データ **/
	private SequencedHashMap<String,AssetLeaseDetailMVO> seqAssetLeaseDetailMVO;


	/**
	 * Unlike AssetLeaseDetailMVO, this constructor leaves listColumns and seqAssetLeaseDetailMVO
	 * null, so the getters return null until the setters run.
	 */
	public AssetLeaseListMVO() {
		setThisVO(this);
	}
	/**
	 * listColumnsを セットする
	 * @param listColumns listColumns を設定。
	 */
	public void setListColumns(List<String> listColumns) {
		// Both setters keep the passed object itself, so later changes made by the caller are
		// visible here.
		this.listColumns = listColumns;
	}
	/**
	 * seqAssetLeaseDetailMVO を セットする
	 * @param seqAssetLeaseDetailMVO seqAssetLeaseDetailMVO を設定。
	 */
	public void setSeqAssetLeaseDetailMVO(
			SequencedHashMap<String, AssetLeaseDetailMVO> seqAssetLeaseDetailMVO) {
		this.seqAssetLeaseDetailMVO = seqAssetLeaseDetailMVO;
	}
	/**
	 * listColumns を 取得する
	 * @return listColumns listColumns
	 */
	public List<String> getListColumns() {
		return listColumns;
	}
	/**
	 * seqAssetLeaseDetailMVO を 取得する
	 * @return seqAssetLeaseDetailMVO seqAssetLeaseDetailMVO
	 */
	public SequencedHashMap<String, AssetLeaseDetailMVO> getSeqAssetLeaseDetailMVO() {
		return seqAssetLeaseDetailMVO;
	}
}
