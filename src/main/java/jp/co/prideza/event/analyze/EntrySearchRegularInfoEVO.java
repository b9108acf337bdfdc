package jp.co.prideza.event.analyze;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

/**
 * 統計処理の定期検索設定の情報を保持するクラス
 *
 */
public class EntrySearchRegularInfoEVO extends BaseVO {

	private static final long serialVersionUID = -7574905108357465691L;

	/** 定期検索情報 */
	private ArrayList<EntrySearchInfoEVO> m_lstEntrySearchInfoEVO;

	/** 最大検索回数 */
	private int m_intMax;

	/** 定期検索実行フラグ */
	private boolean m_isRegularExec;

	/** 値が存在するフラグ　*/
	private boolean m_hasResult;

    /**
     * コンストラクタ
     */
	public EntrySearchRegularInfoEVO() {
		super.setThisVO(this);
		// The list starts empty, not null. setEntrySearchInfoEVOList keeps the caller's list
		// itself, so later changes by the caller show here.
		m_lstEntrySearchInfoEVO = new ArrayList<EntrySearchInfoEVO>();
		// Starts at 0, and nothing in this class compares it with the search counts held in the
		// list.
		m_intMax = 0;
		m_isRegularExec = false;
		m_hasResult = false;
	}

    /**
     * setter 定期検索情報
     *
     * @param p_lstEntrySearchInfoEVO 定期検索情報
     */
    public void setEntrySearchInfoEVOList(ArrayList<EntrySearchInfoEVO> p_lstEntrySearchInfoEVO) {
        m_lstEntrySearchInfoEVO = p_lstEntrySearchInfoEVO;
    }

    /**
     * getter 定期検索情報
     *
     * @return m_lstEntrySearchInfoEVO 定期検索情報
     */
    public ArrayList<EntrySearchInfoEVO> getEntrySearchInfoEVOList() {
        return m_lstEntrySearchInfoEVO;
    }

    /**
     * setter 最大検索回数
     *
     * @param p_intMax 最大検索回数
     */
    public void setMax(int p_intMax) {
        m_intMax = p_intMax;
    }

    /**
     * getter 最大検索回数
     *
     * @return m_intMax 最大検索回数
     */
    public int getMax() {
        return m_intMax;
    }

    /**
     * setter 定期検索実行フラグ
     *
     * @param p_isRegularExec 定期検索実行フラグ
     */
    public void setIsRegularExec(boolean p_isRegularExec) {
        m_isRegularExec = p_isRegularExec;
    }

    /**
     * getter 定期検索実行フラグ
     *
     * @return m_isRegularExec 定期検索実行フラグ
     */
    public boolean isRegularExec() {
        return m_isRegularExec;
    }

    /**
     * setter 値が存在するフラグ
     *
     * @param p_hasResult 値が存在するフラグ
     */
    public void setHasResult(boolean p_hasResult) {
        m_hasResult = p_hasResult;
    }

    /**
     * getter 値が存在するフラグ
     *
     * @return m_hasResult 値が存在するフラグ
     */
    public boolean hasResult() {
        return m_hasResult;
    }
}
