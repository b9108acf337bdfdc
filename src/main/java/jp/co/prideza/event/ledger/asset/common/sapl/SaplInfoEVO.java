/*
 * Holds the session state for the SAPL detail screens: the chosen SAPL name, the sort order, the
 * fetched detail rows and the column width map. The reference, sort, view and export events share
 * it under the session attribute SaplInfoEVO.
 */
package jp.co.prideza.event.ledger.asset.common.sapl;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * <PRE>
 *
 * SAPL名とSAPL詳細一覧を保持するEVOクラスです。
 *
 * </PRE>
 */
public class SaplInfoEVO extends BaseVO {

    /** serialVersionUID */
	private static final long serialVersionUID = 4188180916253965974L;

    /** SAPL名 */
    private String m_strSaplName;
    /** 詳細一覧ソート順 */
    private SequencedHashMap<String, String> m_shmSort;
    /** 詳細一覧リスト */
    private ArrayList<SaplInfoDetailEVO> m_lstDetail;
    /** 詳細一覧現在文字サイズ */
    private HashMap<String, Integer> m_hmWidth;

    /**
     * コンストラクタ
     */
    public SaplInfoEVO() {

        super.setThisVO(this);

        // Every field starts non-null and empty, so the sort and export events can read a newly
        // created object without null checks.
        this.m_strSaplName = "";

        this.m_shmSort = new SequencedHashMap<String, String>();
        this.m_lstDetail = new ArrayList<SaplInfoDetailEVO>();
        this.m_hmWidth = new HashMap<String, Integer>();
    }

    /**
     * SAPL名を設定します。
     *
     * @param p_strSaplName セットする SaplName
     */
    public void setSaplName(String p_strSaplName) {
        this.m_strSaplName = p_strSaplName;
    }
    /**
     * SAPL名を取得します。
     *
     * @return SAPL名
     */
    public String getSaplName() {
        return this.m_strSaplName;
    }

    /**
     * 詳細一覧ソート設定を設定します。
     *
     * @param p_shmSort セットする sort
     */
    public void setSort(SequencedHashMap<String, String> p_shmSort) {
        // Setters keep the reference passed in rather than a copy, and getSort returns the live
        // map, so the sort event's remove on it changes this object's state directly.
        this.m_shmSort = p_shmSort;
    }
    /**
     * 詳細一覧ソート設定を取得します。
     *
     * @return シーケンスマップ
     */
    public SequencedHashMap<String, String> getSort() {
        return this.m_shmSort;
    }
    /**
     * 詳細一覧リストを設定します。
     *
     * @param p_lstDetail セットする detail
     */
    public void setDetailList(ArrayList<SaplInfoDetailEVO> p_lstDetail) {
        this.m_lstDetail = p_lstDetail;
    }
    /**
     * 詳細一覧リストを取得します。
     *
     * @return 詳細一覧リスト
     */
    public ArrayList<SaplInfoDetailEVO> getDetailList() {
        return this.m_lstDetail;
    }
    /**
     * 詳細一覧幅リストを設定します。
     *
     * @param p_hmWidth セットする hmWidth
     */
    public void setWidthMap(HashMap<String, Integer> p_hmWidth) {
        // The width map is keyed by column label, and the view event sets each value to that
        // label's byte length plus 6.
        this.m_hmWidth = p_hmWidth;
    }
    /**
     * 詳細一覧幅リストを取得します。
     *
     * @return 詳細一覧幅リスト
     */
    public HashMap<String, Integer> getWidthMap() {
        return this.m_hmWidth;
    }
}
