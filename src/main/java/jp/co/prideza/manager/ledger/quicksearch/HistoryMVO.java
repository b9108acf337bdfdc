/*
 * Value object for quick search history results: the header names of the history table, the entry
 * values grouped by database, and a list of software dictionary entries. The constructor registers
 * the instance through BaseVO.setThisVO, and the setters keep the given list references without
 * copying them.
 */
package jp.co.prideza.manager.ledger.quicksearch;

import java.util.List;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.manager.softwaredictionary.QuickSearchDicInfoMVO;

public class HistoryMVO extends BaseVO{

	private static final long serialVersionUID = 3258129137552994614L;


	public HistoryMVO() {
		setThisVO(this);
	}

	/**　出力ヘッダ名for クイック検索履歴表*/
	private List lstHeaderNames;

	/**　出力内容を含んだ構造体 for クイック検索履歴表。
	 * 出力内容をDB毎に分けるのが目的。
	 *
	 */
	private List listEntryValue;

	/**ソフトウェア辞書用リスト オブジェクト*/
	private List<QuickSearchDicInfoMVO> lstDicValue;

	public void setLstHeaderNames(List headerName){
		lstHeaderNames = headerName;
	}

	public void setListEntryValue(List entryValue){
		listEntryValue = entryValue;
	}

	public List getLstHeaderNames(){
		return lstHeaderNames;
	}

	public List getListEntryValue(){
		return listEntryValue;
	}

	/**
	 * ソフトウェア用辞書情報用のリストのgetter
	 * @return
	 */
	public List<QuickSearchDicInfoMVO> getLstDicValue() {
		return lstDicValue;
	}

	/**
	 * ソフトウェア用辞書情報用のリストのsetter
	 * @param lstDicValue
	 */
	public void setLstDicValue(List<QuickSearchDicInfoMVO> lstDicValue) {
		this.lstDicValue = lstDicValue;
	}

}
