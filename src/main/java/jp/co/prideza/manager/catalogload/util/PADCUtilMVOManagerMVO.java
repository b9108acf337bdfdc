/*
 * Holds an ordered list of PADCUtilMVO connection entries that a caller fills with addPADCUtilMVO
 * and then hands to PADCUtil as one batch; entries are read back by their position in the list.
 */
package jp.co.prideza.manager.catalogload.util;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.event.BaseVO;

/**
 * PADCUtilへ受け渡すPADCUtilMVOデータをList内に<br/>
 * 格納させるためのコンテナクラスです。<br/>
 * 
 *
 */
public class PADCUtilMVOManagerMVO extends BaseVO{
	// シリアルバージョン
	private static final long	serialVersionUID	= 7689399261481692628L;
	
	/**
	 * PADCUtilMVOデータのリスト
	 */
	private List<PADCUtilMVO> lstPADCUtilMVO = null;

	/**
	 * コンストラクタ
	 */
	public PADCUtilMVOManagerMVO() {
		this.setThisVO(this);
		
		this.lstPADCUtilMVO = new ArrayList<PADCUtilMVO>();
	}
	
	/**
	 * コンストラクタ
	 * 
	 * @param size リストのサイズ
	 */
	public PADCUtilMVOManagerMVO(int size) {
		this.setThisVO(this);
		
		// The size argument only sets the initial capacity of the ArrayList, so size() still
		// returns 0 until entries are added; a negative size makes ArrayList throw
		// IllegalArgumentException.
		this.lstPADCUtilMVO = new ArrayList<PADCUtilMVO>(size);
	}
	
	/**
	 * PADCUtilMVOデータをリストから取得<br/>
	 * 
	 * @param index リストのインデックス
	 * @return PADCUtilMVOデータ
	 */
	public PADCUtilMVO getPADCUtilMVO(int index){
		// Throws IndexOutOfBoundsException for any index outside 0 to size()-1.
		return this.lstPADCUtilMVO.get(index);
	}
	
	/**
	 * PADCUtilMVOデータをリストに追加<br/>
	 * 
	 * @param mvo PADCUtilMVOデータ
	 */
	public void addPADCUtilMVO(PADCUtilMVO mvo){
		this.lstPADCUtilMVO.add(mvo);
	}
	
	/**
	 * リストのサイズ取得<br/>
	 * 
	 * @return リストのサイズ
	 */
	public int size(){
		return this.lstPADCUtilMVO.size();
	}
}
