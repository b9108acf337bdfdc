package jp.co.prideza.event.analyze;

import jp.co.prideza.event.BaseVO;

/**
 * ブロックdiffした時の差分結果の各明細VOです。
 * <p>
 * DiffDataResultDetailEVO
 * </p>
 * <br>
 */
public class DiffDataResultDetailEVO extends BaseVO {

	private static final long serialVersionUID = -1480272785230460166L;

	// 元データ
	/**
	 * 元データ値です。
	 */
	private String m_strValue1;

	// 変更後データ
	/**
	 * 変更後データ値です。
	 */
	private String m_strValue2;



	//==========================================================
	// public メソッド
	//==========================================================
	/**
	 * コンストラクター
	 * </p>
	 * <br>
	 */
	public DiffDataResultDetailEVO() {
		super.setThisVO(this);
		// Both values start empty, so a detail that was never filled exports empty cells, not
		// null.
		m_strValue1 = "";
		m_strValue2 = "";
	}


	/**
	 * 差分データ（変更前）の値を設定します。
	 * <p>
	 * setValue1を行います。
	 * </p>
	 * <br>
	 * @param p_strValue1 差分データ（変更前）の値
	 */
	public void setValue1(String p_strValue1) {
		// Value1 fills the first row (original data) for each key in the export, and Value2 fills
		// the second row.
		m_strValue1 = p_strValue1;
	}

	/**
	 * 差分データ（変更前）の値を取得します。
	 * <p>
	 * getValue1を行います。
	 * </p>
	 * <br>
	 * @return 差分データ（変更前）の値
	 */
	public String getValue1() {
		return m_strValue1;
	}

	/**
	 * 差分データ（変更後）内容を設定します。
	 * <p>
	 * setValue2を行います。
	 * </p>
	 * <br>
	 * @param p_strValue2 差分データ（変更後）の内容
	 */
	public void setValue2(String p_strValue2) {
		m_strValue2 = p_strValue2;
	}

	/**
	 * 変更後データ値を返します。
	 * @return 変更後データ値
	 */
	public String getValue2() {
		return m_strValue2;
	}
}
