package jp.co.prideza.event.base;

import jp.co.prideza.event.BaseVO;

/**
 * 項目情報ＥＶＯ
 */
public class PositionInfoEVO extends BaseVO {
	
	/** 
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -785733599695302026L;

	/** 項目ID　*/
	private String m_strPositionID = null;

	/** 項目名　*/
	private String m_strPositionName = null;
	
	/** 項目の説明　*/
	private String m_strDescription = null;
	
	/** 項目の説明　の最大文字数*/
	private int m_intDescriptionMaxLength = 0;
	
	/**
	 * コンストラクタ
	 */
	public PositionInfoEVO() {
		super.setThisVO( this );
		this.m_strPositionID = "";
		this.m_strPositionName = "";
		this.m_strDescription = "";
		// The constructor sets -1, not the field default 0, so an unset limit differs from one set
		// to 0. This class never checks the description against it.
		this.m_intDescriptionMaxLength = -1;
	}
	
	/**
	 * 項目IDを設定する
	 * @param p_strPositionID 項目ID
	 */
	public void setPositionID( String p_strPositionID ) {
		this.m_strPositionID = p_strPositionID;
	}
	
	/**
	 * 項目IDを返却する
	 * @return 項目ID
	 */
	public String getPositionID() {
		return this.m_strPositionID;
	}
	
	/**
	 * 項目名を設定する
	 * @param p_strPositionName 項目名
	 */
	public void setPositionName( String p_strPositionName ) {
		this.m_strPositionName = p_strPositionName;
	}
	
	/**
	 * 項目名を返却する
	 * @return 項目名
	 */
	public String getPositionName() {
		return this.m_strPositionName;
	}
	
	/**
	 * 項目の説明をセットする
	 * @param p_strDescription 項目の説明
	 */
	public void setDescription( String p_strDescription ) {
		// The description is stored as given, without trimming to getDescriptionMaxLength().
		this.m_strDescription = p_strDescription;
	}
	
	/**
	 * 項目の説明を返却する
	 * @return 項目の説明
	 */
	public String getDescription() {
		return this.m_strDescription;
	}

	/**
	 * 項目の説明の最大文字数 をセットする
	 * @param p_intDescriptionMaxLength 項目の説明の最大文字数
	 */
	public void setDescriptionMaxLength(int p_intDescriptionMaxLength) {
		// Any int is stored, negative values included; there is no range check.
		this.m_intDescriptionMaxLength = p_intDescriptionMaxLength;
	}
	
	/**
	 * 項目の説明の最大文字数 を返却する
	 * @return 項目の説明の最大文字数
	 */
	public int getDescriptionMaxLength() {
		return this.m_intDescriptionMaxLength;
	}
	

}
