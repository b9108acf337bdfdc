package jp.co.prideza.event.base;

import jp.co.prideza.event.BaseVO;

/**
 * validate結果情報用
 */
public class WarningCountEVO extends BaseVO {

	/** コンストラクタ
	 */
	public WarningCountEVO() {
		super();
		super.setThisVO(this);
		// hasData stays false until setHasData(true) is called explicitly; setting a count does
		// not change it.
		m_hasData = false;
		// Every count starts at -1, which marks it as never set. It stays distinct from a real
		// count of 0, so callers must test for -1 before using a value as a number.
		m_intAlearyExistedNode = -1;
		m_intOverEntryName = -1;
		m_intOverValue = -1;
		m_intExistNodeEntryName = -1;
		m_intExistLastUpdate = -1;
		m_intOverTotalValue = -1;
	}

	/** データがあるか セットメソッド (データがあるかをセットする)
	 * @param p_has 設定するデータがあるか
	 */
	public void setHasData(boolean p_has) {
		m_hasData = p_has;
	}

	/** データがあるか ゲットメソッド (データがあるかを返す)
	 * @return データがあるか
	 */
	public boolean hasData() {
		return m_hasData;
	}

	/** 既存のノード セットメソッド (数をセットする)
	 * @param p_int 設定する数
	 */
	public void setAlearyExistedNode(int p_int) {
		m_intAlearyExistedNode = p_int;
	}

	/** 既存のノード ゲットメソッド (数を返す)
	 * @return 数
	 */
	public int getAlearyExistedNode() {
		return m_intAlearyExistedNode;
	}

	/** エントリ名の重複 セットメソッド (数をセットする)
	 * @param p_int 設定する数
	 */
	public void setOverEntryName(int p_int) {
		m_intOverEntryName = p_int;
	}

	/** エントリ名の重複 ゲットメソッド (数を返す)
	 * @return 数
	 */
	public int getOverEntryName() {
		return m_intOverEntryName;
	}

	/** 値の重複 セットメソッド (数をセットする)
	 * @param p_int 設定する数
	 */
	public void setOverValue(int p_int) {
		m_intOverValue = p_int;
	}

	/** 値の重複 ゲットメソッド (数を返す)
	 * @return 数
	 */
	public int getOverValue() {
		return m_intOverValue;
	}

	/** エントリノードが存在する セットメソッド (数をセットする)
	 * @param p_int 設定する数
	 */
	public void setExistNodeEntryName(int p_int) {
		m_intExistNodeEntryName = p_int;
	}

	/** エントリノードが存在する ゲットメソッド (数を返す)
	 * @return 数
	 */
	public int getExistNodeEntryName() {
		return m_intExistNodeEntryName;
	}

	/** 最終更新日が存在する セットメソッド (数をセットする)
	 * @param p_int 設定する数
	 */
	public void setExistLastUpdate(int p_int) {
		m_intExistLastUpdate = p_int;
	}

	/** 最終更新日が存在する ゲットメソッド (数を返す)
	 * @return 数
	 */
	public int getExistLastUpdate() {
		return m_intExistLastUpdate;
	}

	/** 合計値の重複 セットメソッド (数をセットする)
	 * @param p_int 設定する数
	 */
	public void setOverTotalValue(int p_int) {
		m_intOverTotalValue = p_int;
	}

	/** 合計値の重複 ゲットメソッド (数を返す)
	 * @return 数
	 */
	public int getOverTotalValue() {
		return m_intOverTotalValue;
	}

	////////// フィールド ///////////
	private static final long serialVersionUID = 3907214853453395761L;
	private boolean m_hasData;							// データがあるか
	private int m_intAlearyExistedNode;					// 既存のノード数
	private int m_intOverEntryName;						// エントリ名の重複数
	private int m_intOverValue;							// 値の重複数
	/**
	 * This is an int count like the others, although the field comment describes a yes/no
	 * condition.
	 */
	private int m_intExistNodeEntryName;				// エントリノードが存在する
	private int m_intExistLastUpdate;					// 最終更新日が存在する
	private int m_intOverTotalValue;					// 合計値の重複数
}
