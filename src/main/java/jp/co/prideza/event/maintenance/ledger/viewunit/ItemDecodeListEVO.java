/*
 * Holds a list of ItemDecodeEVO rows together with one decode type for the whole list. The events
 * keep it in the session and edit its list in place.
 */
package jp.co.prideza.event.maintenance.ledger.viewunit;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

/**
 *  ItemDecodeリストEVO
 */
public class ItemDecodeListEVO extends BaseVO{
	/** シリアルID. */
	private static final long serialVersionUID = -1988101102687849842L;
	
	/**ItemDecodeEVOリスト */
	private ArrayList<ItemDecodeEVO> lstItemDecodeEVO;
	
	/**択一選択テーブルの種類*/
	private int decode_type;
	
	
	/**
	 * コンストラクタ
	 */
	public ItemDecodeListEVO(){
		super.setThisVO(this);
		// A freshly built object starts with no rows and decode type -1 until a caller sets them.
		lstItemDecodeEVO = new ArrayList<ItemDecodeEVO>();
		decode_type = -1;
	}
	
	/**
	 * ItemDecodeリストをセットします。
	 * 
	 * @param lst ItemDecodeリスト
	 */
	public void setItemDecodeEVOList(ArrayList<ItemDecodeEVO> lst){
		// Stores the caller's list reference itself, so later changes the caller makes to that
		// list are seen here.
		lstItemDecodeEVO = lst;
	}
	
	/**
	 * ItemDecodeリストを取得します。
	 * 
	 * @return ItemDecodeリスト
	 */
	public ArrayList<ItemDecodeEVO> getItemDecodeEVOList(){
		// Returns the live list, so removing or inserting entries through it changes this object,
		// which the delete and reload events rely on.
		return this.lstItemDecodeEVO;
	}
	
	/**
	 * 択一選択テーブルの種類をセットします。
	 * 
	 * @param decodeType 択一選択テーブルの種類
	 */
	public void setDecodeType(int decodeType){
		decode_type = decodeType;
	}
	
	/**
	 * 択一選択テーブルの種類を取得します。
	 * 
	 * @return 択一選択テーブルの種類
	 */
	public int getDecodeType(){
		return this.decode_type;
	}
	
}
