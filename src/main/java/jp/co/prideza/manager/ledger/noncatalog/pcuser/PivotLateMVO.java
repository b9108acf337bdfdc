package jp.co.prideza.manager.ledger.noncatalog.pcuser;

import java.util.List;

import jp.co.prideza.event.BaseVO;

public class PivotLateMVO extends BaseVO {

	/**
	 * ピボットレイティング時のMVOクラス
	 * @pakegename jp.co.prideza.manager.ledger.noncatalog.pcuser
	 */
	private static final long serialVersionUID = 3256728376868615985L;
	
	/** 表示すべきヘッダ */
	private List listHeader;
	
	/** 該当する絶対キー */
	private List listAbsoluteKey;
	
	/**
	 * Both lists are raw and start null. Callers must set them before reading and cast each
	 * element they take out.
	 */
	public PivotLateMVO() {
		this.setThisVO( this );
	}
	
	/**
	 * @param listHeader The listHeader to set.
	 */
	public void setListHeader(List listHeader) {
		this.listHeader = listHeader;
	}
	/**
	 * @param listAbsoluteKey The listAbsoluteKey to set.
	 */
	public void setListAbsoluteKey(List listAbsoluteKey) {
		this.listAbsoluteKey = listAbsoluteKey;
	}
	/**
	 * @return Returns the listHeader.
	 */
	public List getListHeader() {
		return listHeader;
	}
	/**
	 * @return Returns the listAbsoluteKey.
	 */
	public List getListAbsoluteKey() {
		return listAbsoluteKey;
	}
}
