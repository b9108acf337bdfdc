/*
 * Holds one narrowing condition made of up to two ExtractinfoDetailMVO parts and the String in
 * bool_ that joins them; ExportInitMVO keeps objects of this type in a String-keyed map.
 */
package jp.co.prideza.manager.ledger.base.inventory;

import jp.co.prideza.event.BaseVO;

/**
 * 
 * 抽出情報が<br>
 * (エントリ ＝ 文字が完全一致)<br>
 * (エントリ がAAA：文字が部分一致)<br>
 * の場合を想定したクラスです。
 *
 */

public class ExtractInfoMVO extends BaseVO {

	private static final long serialVersionUID = -8988887823790221213L;
	
	/** (and or) */
	private String bool_;
	
	/** 抽出1詳細 */
	private ExtractinfoDetailMVO firstExtractInfoDetail_;
	
	/** 抽出2詳細 */
	private ExtractinfoDetailMVO secondExtractInfoDetail_;

	public ExtractInfoMVO(){

		super.setThisVO(this);

	}
	
	public ExtractInfoMVO(
			int decodeType,
			String bool,
			ExtractinfoDetailMVO firstExtractInfoDetail,
			ExtractinfoDetailMVO secondExtractInfoDetail){

		super.setThisVO(this);
		
		// Both detail objects are stored as given; if the caller passes null, the matching getter
		// returns null.
		bool_					= bool;
		firstExtractInfoDetail_	= firstExtractInfoDetail;
		secondExtractInfoDetail_	= secondExtractInfoDetail;

	}
	
	/**
	 * boolをセットします。
	 *
	 * @param sBool bool
	 */
	public void setBool(String sBool) {
		this.bool_ = sBool;
	}
	
	public void setFirstExtractInfoDetail(ExtractinfoDetailMVO firstExtractInfoDetail) {
		this.firstExtractInfoDetail_ = firstExtractInfoDetail;
	}
	
	public void setSecondExtractInfoDetail(ExtractinfoDetailMVO secondExtractInfoDetail) {
		this.secondExtractInfoDetail_ = secondExtractInfoDetail;
	}
	
	public String getBool(){
		return this.bool_;
	}
	
	/**
	 * Returns null unless a first detail was supplied through the four-argument constructor or
	 * setFirstExtractInfoDetail.
	 */
	public ExtractinfoDetailMVO getFirstExtractInfoDetail(){
		return this.firstExtractInfoDetail_;
	}
	
	public ExtractinfoDetailMVO getSecondExtractInfoDetail(){
		return this.secondExtractInfoDetail_;
	}
}
