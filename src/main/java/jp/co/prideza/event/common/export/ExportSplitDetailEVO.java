/*
 * Holds one row range of a split export: the zero-based offset of its first row plus the first and
 * last row numbers as display text. ExportSplitSelectEvent creates one per range, sets all three
 * values, and collects them in order into an ExportSplitListEVO.
 */
package jp.co.prideza.event.common.export;

import jp.co.prideza.event.BaseVO;

/*******************************************************************************

 * ExportSplitDetailEVOクラス

 *******************************************************************************
 */

public class ExportSplitDetailEVO extends BaseVO {


/**
 * シリアルバージョンID
 */
private static final long serialVersionUID = 8562368410612435816L;

//	出力分割情報を格納する
private int m_intOffset;

//	開始行の表示用情報を格納する
private String m_strStartDisp;

//	終了行の表示用情報を格納する
private String m_strEndDisp;

	/*******************************************************************************

     * コンストラクタ

     *******************************************************************************
	*/
	public ExportSplitDetailEVO() {

		super.setThisVO( this );
		// -1 and the empty strings below mean not yet set; a range built by ExportSplitSelectEvent
		// always gets real values, e.g. the second range of 10-row chunks has offset 10, start
		// "11" and end "20".
		m_intOffset = -1;
		m_strStartDisp = "";
		m_strEndDisp = "";

	}

	/*******************************************************************************

     * 出力分割情報を設定する

     * @param p_intOffset 出力分割情報

     *******************************************************************************
	*/
	public void setOffset( int p_intOffset ) {

		// Zero-based, so the range that begins at display row 1 has offset 0; no range check is
		// made here.
		m_intOffset = p_intOffset;

	}

	/*******************************************************************************

     * 出力分割情報を返す

     * @return 出力分割情報

     *******************************************************************************
	*/
	public int getOffset() {

		return m_intOffset;

	}

	/*******************************************************************************

     * 開始行番号を設定する

     * @param p_strStartDisp 開始行番号

     *******************************************************************************
	*/
	public void setStartDisp( String p_strStartDisp ) {

		// Set by the event to the offset plus one, as text.
		m_strStartDisp = p_strStartDisp;

	}

	/*******************************************************************************

     * 開始行番号を返す

     * @return 開始行番号

     *******************************************************************************
	*/
	public String getStartDisp() {

		return m_strStartDisp;

	}

	/*******************************************************************************

     * 終了行番号を設定する

     * @param p_strEndDisp 終了行番号

     *******************************************************************************
	*/
	public void setEndDisp( String p_strEndDisp ) {

		// Inclusive last row as text: the offset plus the chunk size, or the total row count for a
		// final, shorter range.
		m_strEndDisp = p_strEndDisp;

	}

	/*******************************************************************************

     * 終了行番号を返す

     * @return 終了行番号

     *******************************************************************************
	*/
	public String getEndDisp() {

		return m_strEndDisp;

	}

}
