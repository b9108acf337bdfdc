package jp.co.prideza.manager.ledger.noncatalog.pcuser;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

public class PCUserListMVO extends BaseVO {

	/**
	 * PC ユーザー管理 一覧取得結果MVO.
	 * @pakegename jp.co.prideza.manager.ledger.noncatalog.pcuser
	 */
	private static final long serialVersionUID = -8784420522060616538L;
	
	/** ヘッダー情報のリスト */
	private ArrayList<String> listHeader;
	
	/** データ情報 <絶対キー, データ> */
	private SequencedHashMap<String,PCUserDetailMVO> seqData;
	
	
	/**
	 * PC ユーザー管理の一覧取得結果MVO.
	 */
	public PCUserListMVO() {
		// Neither the header list nor the data map is created here, so both getters return null
		// until set.
		super.setThisVO( this );
	}

	/**
	 * @return Returns the listHeader.
	 */
	public ArrayList<String> getListHeader() {
		return listHeader;
	}

	/**
	 * @param listHeader The listHeader to set.
	 */
	public void setListHeader(ArrayList<String> listHeader) {
		this.listHeader = listHeader;
	}

	/**
	 * @return Returns the seqData.
	 */
	public SequencedHashMap<String,PCUserDetailMVO> getSeqData() {
		return seqData;
	}

	/**
	 * @param seqData The seqData to set.
	 */
	public void setSeqData(SequencedHashMap<String,PCUserDetailMVO> seqData) {
		// Keeps the caller's map itself, so entries added to it afterwards show up through
		// getSeqData.
		this.seqData = seqData;
	}
}
