package jp.co.prideza.event.maintenance.ledger.viewunit;

import jp.co.prideza.event.BaseVO;

/**
 *  ItemDecode EVO
 */
public class ItemDecodeEVO extends BaseVO{

	/** シリアルID. */
	private static final long serialVersionUID = 7369210382700884332L;
	
	/** データ項目ID. */
	private String m_ledgerId;
	
	/** データ区分. */
	private String m_classification;
	
	/** 択一選択テーブル内の種類. */
	private int m_decodeType;
	
	/** 表表示名称. */
	private String m_ledgerDisplayName;
	
	
	/**
	 * コンストラクタ
	 */
	public ItemDecodeEVO(){
		// Registers this instance with BaseVO. The fields start as empty strings and -1, so the
		// getters return no null until a setter is given null.
		super.setThisVO(this);
		m_ledgerId = "";
		m_classification = "";
		// -1 marks the type as not yet set. ViewUnitByteInputReLoadEvent copies the list's type
		// onto each entry it adds.
		m_decodeType = -1;
		m_ledgerDisplayName = "";
	}
	
	/**
	 * データ項目IDをセットします。
	 * 
	 * @param ledgerId データ項目ID
	 */
	public void setLedgerId(String ledgerId){
		m_ledgerId = ledgerId;
	}
	
	/**
	 * データ項目IDを取得します。
	 * 
	 * @return データ項目ID
	 */
	public String getLedgerId(){
		return this.m_ledgerId;
	}
	
	/**
	 * データ区分をセットします。
	 * 
	 * @param classification データ区分
	 */
	public void setClassification(String classification){
		m_classification = classification;
	}
	
	/**
	 * データ区分を取得します。
	 * 
	 * @return データ区分
	 */
	public String getClassification(){
		return this.m_classification;
	}
	
	/**
	 * 択一選択テーブル内の種類をセットします。
	 * 
	 * @param dacodeType 択一選択テーブル内の種類
	 */
	public void setDecodeType(int dacodeType){
		m_decodeType = dacodeType;
	}
	
	/**
	 * 択一選択テーブル内の種類を取得します。
	 * 
	 * @return 択一選択テーブル内の種類
	 */
	public int getDecodeType(){
		return this.m_decodeType;
	}
	
	/**
	 * 表表示名称をセットします。
	 * 
	 * @param ledgerDisplayName 表表示名称
	 */
	public void setLedgerDisplayName(String ledgerDisplayName){
		m_ledgerDisplayName = ledgerDisplayName;
	}
	
	/**
	 * 表表示名称を取得します。
	 * 
	 * @return 表表示名称
	 */
	public String getLedgerDisplayName(){
		return this.m_ledgerDisplayName;
	}
}
