/*
 * Carries the result of an export split to the view: the ordered row ranges and the chunk size
 * used to build them. ExportSplitSelectEvent fills it and stores it as the request attribute
 * "ExportSplitListEVO".
 */
package jp.co.prideza.event.common.export;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

/*******************************************************************************

 * ExportSplitListEVOクラス

 *******************************************************************************
 */

public class ExportSplitListEVO extends BaseVO {


/**
 * シリアルバージョンID
 */
private static final long serialVersionUID = -7625024430670029901L;

	// 出力分割詳細情報
	private ArrayList<ExportSplitDetailEVO> m_lstExportSplitDetailEVO;
	//	上限値
	private int m_intLimit;

	/*******************************************************************************

     * コンストラクタ

     *******************************************************************************
	*/
	public ExportSplitListEVO() {

		super.setThisVO( this );
		// Starts with an empty list, so the getter returns a list rather than null unless a caller
		// later passes null to the setter.
		m_lstExportSplitDetailEVO = new ArrayList<ExportSplitDetailEVO>();
		// -1 until set; the event sets the chunk size after any 10000 cap.
		m_intLimit = -1;

	}

	/*******************************************************************************

     * 出力分割詳細情報を設定する

     * @param p_lstExportSplitDetailEVO 出力分割詳細情報

     *******************************************************************************
	*/
	public void setExportSplitDetailEVOList( ArrayList<ExportSplitDetailEVO> p_lstExportSplitDetailEVO ) {

		// Keeps the caller's list reference, so later changes to that list show through this
		// object.
		m_lstExportSplitDetailEVO = p_lstExportSplitDetailEVO;

	}

	/*******************************************************************************

     * 出力分割詳細情報を返す

     * @return 出力分割詳細情報

     *******************************************************************************
	*/
	public ArrayList<ExportSplitDetailEVO> getExportSplitDetailEVOList() {

		return m_lstExportSplitDetailEVO;

	}

	/*******************************************************************************

     * 上限値を設定する

     * @param p_intLimit 上限値

     *******************************************************************************
	*/
	public void setLimit( int p_intLimit ) {

		// Equals the size of every range except possibly the last; it is stored even when the list
		// is empty because the chunk size or row count was not positive.
		m_intLimit = p_intLimit;

	}

	/*******************************************************************************

     * 上限値を返す

     * @return 上限値

     *******************************************************************************
	*/
	public int getLimit() {

		return m_intLimit;

	}

}
