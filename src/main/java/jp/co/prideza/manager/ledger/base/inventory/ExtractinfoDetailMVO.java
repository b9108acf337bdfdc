/*
 * Holds one text condition: the word to match, a comparison string, and a flag that starts out
 * true.
 */
package jp.co.prideza.manager.ledger.base.inventory;

import jp.co.prideza.event.BaseVO;

/**
 * 
 * 文字条件が、<br>
 * ( ＝ == equals)<br>
 * (文字列含む：indexOf)<br>
 * ( != notEquals)<br>
 * ( 様々な条件のため DB情報より取得)<br>
 * の場合を想定したクラスです。
 *
 *
 */
public class ExtractinfoDetailMVO extends BaseVO {

	private static final long serialVersionUID = 2269019429082540879L;
	
	/** 抽出する文字 */
	private String extractWord_;
	
	/** 抽出条件 */
	private String extactComparation_;
	
	/** 抽出する文字の識別フラグ（初期値true） */
	private boolean identificateWord = true;

	/**
	 * identificateWord is true after either constructor, because the field initializer runs before
	 * the constructor body.
	 */
	public ExtractinfoDetailMVO(){

		super.setThisVO(this);

	}
	
	public ExtractinfoDetailMVO(
			String extractWord,
			String extactComparation){

		super.setThisVO(this);
		
		extractWord_ = extractWord;
		extactComparation_ = extactComparation;

	}
	
	public void setExtractWord(String extractWord){
		extractWord_ = extractWord;
	}
	
	public void setExtactComparation(String extactComparation){
		extactComparation_ = extactComparation;
	}
	
	public String getExtractWord(){
		return this.extractWord_;
	}
	
	public String getExtactComparation(){
		return this.extactComparation_;
	}

	public boolean getIdentificateWord(){
		return this.identificateWord;
	}

	public void setIdentificateWord(boolean identificateWord){
		this.identificateWord = identificateWord;
	}
}
