package jp.co.prideza.manager.ledger.noncatalog.pcuser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

public class OverlapStaffIDMVO extends BaseVO {
	/**
	 * PCユーザー管理 重複チェック（社員番号）結果MVO
	 * @pakegename jp.co.prideza.manager.ledger.noncatalog.pcuser
	 */
	private static final long serialVersionUID = -2293282729392542886L;
	
	/** ヘッダ用リスト */
	private List listHeader;
	
	/** 絶対キーと重複があるレコード（レコードは社員番号毎に複数件ある場合あり） */
	private SequencedHashMap<String, ArrayList<HashMap<String, String>>> seqOverlapData;
	
	/**
	 * Constructor.
	 */
	public OverlapStaffIDMVO() {
		// Neither field is initialised here, unlike the import parameter MVO, so both getters
		// return null until the setters run.
		this.setThisVO( this );
	}
	
	/**
	 * @param listHeader The listHeader to set.
	 */
	public void setListHeader(List listHeader) {
		// Raw List: the element type is not checked at compile time, so callers must cast what
		// they read.
		this.listHeader = listHeader;
	}
	/**
	 * @param seqOverlapData The seqOverlapData to set.
	 */
	public void setSeqOverlapData(
			SequencedHashMap<String, ArrayList<HashMap<String, String>>> seqOverlapData) {
		this.seqOverlapData = seqOverlapData;
	}
	/**
	 * @return Returns the listHeader.
	 */
	public List getListHeader() {
		return listHeader;
	}
	/**
	 * @return Returns the seqOverlapData.
	 */
	public SequencedHashMap<String, ArrayList<HashMap<String, String>>> getSeqOverlapData() {
		return seqOverlapData;
	}
}
