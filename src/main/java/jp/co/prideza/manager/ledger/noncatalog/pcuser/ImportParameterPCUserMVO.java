package jp.co.prideza.manager.ledger.noncatalog.pcuser;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

public class ImportParameterPCUserMVO extends BaseVO {
	/**
	 * PCユーザー管理 情報一括設定処理パラメータMVO
	 * @pakegename jp.co.prideza.manager.ledger.noncatalog.pcuser
	 */
	private static final long serialVersionUID = 3832903264755789878L;
	
	/** ヘッダ情報 */
	private List<String> listHeader;
	
	/** インポートデータ情報 */
	private SequencedHashMap<String, ArrayList<String>> seqImportData;
	
	
	public ImportParameterPCUserMVO() {
		this.setThisVO( this );
		// Both start as empty collections, so the getters return non-null values unless a setter
		// is later given null.
		this.listHeader = new ArrayList<String>();
		this.seqImportData = new SequencedHashMap<String, ArrayList<String>>();
	}


	/**
	 * @param listHeader The listHeader to set.
	 */
	public void setListHeader(List<String> listHeader) {
		this.listHeader = listHeader;
	}

	/**
	 * @param seqImportData The seqImportData to set.
	 */
	public void setSeqImportData(
			SequencedHashMap<String, ArrayList<String>> seqImportData) {
		// Keeps the caller's map reference, so later changes made through either side are visible
		// to both.
		this.seqImportData = seqImportData;
	}

	/**
	 * @return Returns the listHeader.
	 */
	public List<String> getListHeader() {
		return listHeader;
	}

	/**
	 * @return Returns the seqImportData.
	 */
	public SequencedHashMap<String, ArrayList<String>> getSeqImportData() {
		return seqImportData;
	}
}
