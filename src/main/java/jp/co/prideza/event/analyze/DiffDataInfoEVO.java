/*
 * Holds the session state of a block diff analysis: two target DB names, the import history,
 * counts, the chosen item list and two regular-extraction flags. The submit event stores it in the
 * session under "DiffDataInfoEVO" after appending searched items to its item list. Both export
 * events read that list to build their column headers and to pick each item's values from the diff
 * result by ledger ID.
 */
package jp.co.prideza.event.analyze;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.base.AllHistoryInfoEVO;
import jp.co.prideza.event.base.ItemSetupEVO;

/**
 * 差分のEVOです。
 * <p>
 * DiffDataInfoEVO
 * </p>
 * <br>
 */
public class DiffDataInfoEVO extends BaseVO {

	private static final long serialVersionUID = 2506102319267015987L;

	//==========================================================
	// メンバ変数
	//==========================================================
	/**
	 * インポートした差分ファイル1（お仕分け前）
	 */
	private String m_strTargetDBName_1;

	/**
	 * インポートした差分ファイル2（お仕分け後）
	 */
	private String m_strTargetDBName_2;

	/**
	 * 全インポート対象ファイル一覧
	 */
	private AllHistoryInfoEVO m_allHistoryInfoEVO;

	/**
	 * 今回のインポートファイルで抽出された要素の全数
	 */
	private int m_intMax;

	/**
	 * 出力順のリスト
	 */
	private ArrayList<ItemSetupEVO> m_lstItemSetupEVO;

	/**
	 * 定型抽出・定型エクセル出力の識別
	 */
	private boolean m_isRegular;

	/**
	 * 定型抽出実行済みか未か
	 */
	private boolean m_isRegularExec;

	/**
	 * 抽出結果の件数
	 */
	private int m_intResultCount;
	//==========================================================
	// public メソッド
	//==========================================================
	/**
	 * コンストラクター
	 * </p>
	 * <br>
	 */
	public DiffDataInfoEVO() {
		super.setThisVO(this);
		m_strTargetDBName_1 = "";
		m_strTargetDBName_2 = "";
		m_allHistoryInfoEVO = new AllHistoryInfoEVO();
		// The extracted count and the result count (set below) both start at -1, which is below
		// any real count, so an unset value differs from zero.
		m_intMax = -1;
		// Starts empty rather than null because the export events call size() on this list
		// directly; the submit event caps it at 20 entries.
		m_lstItemSetupEVO = new ArrayList<ItemSetupEVO>();
		m_isRegular = false;
		m_isRegularExec = false;
		m_intResultCount = -1;
	}

	public void setTargetDBName_1(final String p_strTargetDBName_1){
		m_strTargetDBName_1 = p_strTargetDBName_1;
	}

	public String getTargetDBName_1(){
		return m_strTargetDBName_1;
	}

	public void setTargetDBName_2(final String p_strTargetDBName_2){
		m_strTargetDBName_2 = p_strTargetDBName_2;
	}

	public String getTargetDBName_2(){
		return m_strTargetDBName_2;
	}

	public void setAllHistoryInfoEVO(final AllHistoryInfoEVO p_allHistoryInfoEVO){
		m_allHistoryInfoEVO = p_allHistoryInfoEVO;
	}

	public AllHistoryInfoEVO getAllHistoryInfoEVO(){
		return m_allHistoryInfoEVO;
	}

	public void setMax(final int p_intMax) {
		m_intMax = p_intMax;
	}

	public int getMax() {
		return this.m_intMax;
	}

	/**
	 * Stores the caller's list reference itself; the submit event passes back the same list it
	 * appended to, so later changes to that list show here.
	 */
	public void setItemSetupEVOList(final ArrayList<ItemSetupEVO> p_lstItemSetupEVO){
		m_lstItemSetupEVO = p_lstItemSetupEVO;
	}

	public ArrayList<ItemSetupEVO> getItemSetupEVOList(){
		return m_lstItemSetupEVO;
	}

	public void setIsRegular(final boolean p_isRegular){
		m_isRegular = p_isRegular;
	}

	public boolean isRegular() {
		return m_isRegular;
	}

	public void setIsRegularExec(final boolean p_isRegularExec){
		m_isRegularExec = p_isRegularExec;
	}

	public boolean isRegularExec() {
		return m_isRegularExec;
	}

	public void setResultCount(final int p_intResultCount){
		m_intResultCount = p_intResultCount;
	}

	public int getResultCount(){
		return m_intResultCount;
	}


}
