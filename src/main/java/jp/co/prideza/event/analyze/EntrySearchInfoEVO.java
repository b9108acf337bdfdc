package jp.co.prideza.event.analyze;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.base.DBHistoryInfoEVO;

/**
 * 統計処理＞項目検索の情報を保持するクラス
 *
 */
public class EntrySearchInfoEVO extends BaseVO {
	/**
	 * EntrySearchResultEVO uses the same number; serialization still tells the two apart by class
	 * name.
	 */
	private static final long serialVersionUID = 2506102319267015987L;

	/** 項目名 */
	private String m_strEntryName;

	/** 項目キーワード */
	private String m_strEntryKeyWard;

	/** 値がチェックされているかどうかのフラグ */
	private boolean m_isValueCheck;

	/** 値 */
	private String m_strValue;

	/** 部分一致フラグ */
	private boolean m_isPartialHit;

	/** ＤＢ情報 */
	private DBHistoryInfoEVO m_dbHistoryInfoEVO;

	/** 選択中のインデックス */
	private int m_intSelectIndex;

	/** 定期検索フラグ　*/
	private boolean m_isRegular;

	/** 検索回数　*/
	private int m_intSearchCount;

	/** フリー入力文字列 */
	private String m_strFreeInput;

	/** フリー入力チェックボックスがチェックされているか　*/
	private boolean m_isFreeInputCheck;
	/** 演算子セレクトボックス　*/
	private String m_strOperatorSelect;

    /**
     * コンストラクタ
     */
	public EntrySearchInfoEVO() {
		// Registers this instance with BaseVO before any field is assigned.
		super.setThisVO(this);

		// Text fields start as "" rather than null, so their getters return non-null until a
		// setter is given null.
		m_strEntryName = "";
		m_strEntryKeyWard = "";
		m_isValueCheck = false;
		m_strValue = "";
		m_isPartialHit = false;
		// Starts with its own DBHistoryInfoEVO, so getTargetDBHistoryInfoEVO is non-null until
		// setTargetDBHistoryInfoEVO replaces it; that setter stores whatever reference it is
		// given, null included.
		m_dbHistoryInfoEVO = new DBHistoryInfoEVO();
		m_isRegular = false;
		// -1 is never a valid list position, so it marks that no selection has been made yet.
		m_intSelectIndex = -1;
		// Starts at -1 rather than 0, so a count never set can be told apart from a count of zero.
		m_intSearchCount = -1;
		// This box starts checked, unlike the value-check and partial-match flags, which start
		// false.
		m_isFreeInputCheck = true;
		m_strFreeInput = "";
		m_strOperatorSelect = "";
	}

	public void setIsFreeInputCheck(boolean p_isFreeInputCheck) {
		this.m_isFreeInputCheck = p_isFreeInputCheck;
	}
	public boolean isFreeInputCheck() {
		return this.m_isFreeInputCheck;
	}

	public void setFreeInput(String p_strFreeInput) {
		this.m_strFreeInput = p_strFreeInput;
	}

	public String getFreeInput() {
		return m_strFreeInput;
	}

	public void setOperatorSelect(String p_strOperatorSelect) {
		this.m_strOperatorSelect = p_strOperatorSelect;
	}
	public String getOperatorSelect() {
		return this.m_strOperatorSelect;
	}

    /**
     * setter 項目名
     *
     * @param p_strEntryName 項目名
     */
    public void setEntryName(String p_strEntryName) {
        m_strEntryName = p_strEntryName;
    }

    /**
     * getter 項目名
     *
     * @return m_strEntryName 項目名
     */
    public String getEntryName() {
        return m_strEntryName;
    }

    /**
     * setter 項目キーワード
     *
     * @param p_strEntryKeyWard 項目キーワード
     */
    public void setEntryKeyWard(String p_strEntryKeyWard) {
        m_strEntryKeyWard = p_strEntryKeyWard;
    }

    /**
     * getter 項目キーワード
     *
     * @return m_strEntryKeyWard 項目キーワード
     */
    public String getEntryKeyWard() {
        return m_strEntryKeyWard;
    }

    /**
     * setter 値がチェックされているかどうかのフラグ
     *
     * @param p_isValueCheck 値がチェックされているかどうかのフラグ
     */
    public void setIsValueCheck(boolean p_isValueCheck) {
        m_isValueCheck = p_isValueCheck;
    }

    /**
     * getter 値がチェックされているかどうかのフラグ
     *
     * @return m_isValueCheck 値がチェックされているかどうかのフラグ
     */
    public boolean isValueCheck() {
        return m_isValueCheck;
    }

    /**
     * setter 値
     *
     * @param p_strValue 値
     */
    public void setValue(String p_strValue) {
        m_strValue = p_strValue;
    }

    /**
     * getter 値
     *
     * @return m_strValue 値
     */
    public String getValue() {
        return m_strValue;
    }

    /**
     * setter 部分一致フラグ
     *
     * @param p_isPartialHit 部分一致フラグ
     */
    public void setIsPartialHit(boolean p_isPartialHit) {
        m_isPartialHit = p_isPartialHit;
    }

    /**
     * getter 部分一致フラグ
     *
     * @return m_isPartialHit 部分一致フラグ
     */
    public boolean isPartialHit() {
        return m_isPartialHit;
    }

    /**
     * setter ＤＢ情報
     *
     * @param p_dbHistoryInfoEVO ＤＢ情報
     */
    public void setTargetDBHistoryInfoEVO(DBHistoryInfoEVO p_dbHistoryInfoEVO) {
        m_dbHistoryInfoEVO = p_dbHistoryInfoEVO;
    }

    /**
     * getter ＤＢ情報
     *
     * @return m_dbHistoryInfoEVO ＤＢ情報
     */
    public DBHistoryInfoEVO getTargetDBHistoryInfoEVO() {
        return m_dbHistoryInfoEVO;
    }

    /**
     * setter 選択中のインデックス
     *
     * @param p_intSelectIndex 選択中のインデックス
     */
    public void setSelectIndex(int p_intSelectIndex) {
        m_intSelectIndex = p_intSelectIndex;
    }

    /**
     * getter 選択中のインデックス
     *
     * @return m_intSelectIndex 選択中のインデックス
     */
    public int getSelectIndex() {
        return m_intSelectIndex;
    }

    /**
     * setter 定期検索フラグ
     *
     * @param p_isRegular 定期検索フラグ
     */
    public void setIsRegular(boolean p_isRegular) {
        m_isRegular = p_isRegular;
    }

    /**
     * getter 定期検索フラグ
     *
     * @return m_isRegular 定期検索フラグ
     */
    public boolean isRegular() {
        return m_isRegular;
    }

    /**
     * setter 検索回数
     *
     * @param p_intSearchCount 検索回数
     */
    public void setSearchCount(int p_intSearchCount) {
        m_intSearchCount = p_intSearchCount;
    }

    /**
     * getter 検索回数
     *
     * @return m_intSearchCount 検索回数
     */
    public int getSearchCount() {
        return m_intSearchCount;
    }

}
