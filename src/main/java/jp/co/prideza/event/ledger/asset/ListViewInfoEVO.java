/*
 * Holds the data for one list screen: detail rows, column widths, several summary maps keyed by
 * ManagerKey, an account-existence flag and a list of string lists for link information. A caller
 * fills it through the setters and a view reads it back through the getters. Each setter stores
 * the given reference as is, so later changes to that collection show through the getter. The
 * constructor creates empty detail, instance-summary, width and link collections. The never-set,
 * outset and not-set summaries stay null until their setters are called.
 */
package jp.co.prideza.event.ledger.asset;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.event.BaseVO;

public class ListViewInfoEVO extends BaseVO {

	private static final long serialVersionUID = 3257001042934576185L;
	private ArrayList<OneLineInfoEVO> m_lstDetail;
	private HashMap<String, String> m_hmInstSummary;
	private HashMap<String, String> m_hmNeversetSummary;
	private HashMap<String, String> m_hmOutsetSummary;
    private HashMap<String, String> m_hmNotsetSummary;
	private ArrayList<Integer> m_lstWidth;
	private boolean m_isExistAccount;
	private ArrayList<ArrayList<String>> m_lstOtherSoftInfo;

	public ListViewInfoEVO() {
		// Passes this instance to the base class before any field is set up.
		super.setThisVO(this);

		m_lstDetail = new ArrayList<OneLineInfoEVO>();
		m_hmInstSummary = new HashMap<String, String>();
		m_lstWidth = new ArrayList<Integer>();
		m_isExistAccount = false;
	    // Only these four collections get empty instances here, so readers of the other three
	    // summary maps must allow for null when the matching setter was never called.
	    m_lstOtherSoftInfo = new ArrayList<ArrayList<String>>();
	}

	/**
	 * 画面表示用データの各行の情報を設定します。
	 * @param p_lstDetail 画面表示用データの各行の情報
	 */
	public void setDetailList(ArrayList<OneLineInfoEVO> p_lstDetail) {
		// Keeps the caller's list itself, not a copy, so rows added to it afterwards appear in
		// getDetailList.
		m_lstDetail = p_lstDetail;
	}

	/**
	 * 画面表示用データの各行の情報を返します。
	 * @return 画面表示用データの各行の情報
	 */
	public ArrayList<OneLineInfoEVO> getDetailList() {
		return m_lstDetail;
	}

	/**
	 * 総インスタンス数と最大インスタンス数のManagerKey単位の一覧を設定します。
	 * @param p_hmInstSummary 総インスタンス数と最大インスタンス数のManagerKey単位の一覧
	 */
	public void setInstSummary(HashMap<String, String> p_hmInstSummary) {
		m_hmInstSummary = p_hmInstSummary;
	}

	/**
	 * 総インスタンス数と最大インスタンス数のManagerKey単位の一覧を返します。
	 * @return 総インスタンス数と最大インスタンス数のManagerKey単位の一覧
	 */
	public HashMap<String, String> getInstSummary() {
		return m_hmInstSummary;
	}

	/**
	 * 画面表示用データの列の幅の情報を設定します。
	 * @param p_lstWidth 画面表示用データの列の幅の情報
	 */
	public void setWidthList(ArrayList<Integer> p_lstWidth) {
		m_lstWidth = p_lstWidth;
	}

	/**
	 * 画面表示用データの列の幅の情報を返します。
	 * @return 画面表示用データの列の幅の情報
	 */
	public ArrayList<Integer> getWidthList() {
		return m_lstWidth;
	}

	/**
	 * ManagerKeyが該当するアカウントが存在するかフラグを設定します。
	 * 存在する場合はTrue、存在しない場合はFalseを設定します。
	 * @param p_isExistAccount アカウントの存在フラグ
	 */
	public void setExistAccount(boolean p_isExistAccount) {
		m_isExistAccount = p_isExistAccount;
	}

	/**
	 * ManagerKeyが該当するアカウントが存在するかフラグを返します。
	 * 存在する場合はTrue、存在しない場合はFalseを返します。
	 * @return アカウントの存在フラグ
	 */
	public boolean isExistAccount() {
		return m_isExistAccount;
	}

	/**
	 * 総未割当インスタンス数と総未使用インスタンス数のManagerKey単位の一覧を返します。
	 * @return 総未割当インスタンス数と総未使用インスタンス数のManagerKey単位の一覧
	 */
	public HashMap<String, String> getNeversetSummary() {
		// Returns null unless setNeversetSummary has been called, because the constructor leaves
		// this map unset.
		return m_hmNeversetSummary;
	}

	/**
	 * 総未割当インスタンス数と総未使用インスタンス数のManagerKey単位の一覧を設定します。
	 * @param 総未割当インスタンス数と総未使用インスタンス数のManagerKey単位の一覧
	 */
	public void setNeversetSummary(HashMap<String, String> neversetSummary) {
		m_hmNeversetSummary = neversetSummary;
	}

	/**
	 * 総貸出インスタンス数と総AccountKeyがManagerKeyに無いデータ数のManagerKey単位の一覧を返します。
	 * @return 総貸出インスタンス数と総AccountKeyがManagerKeyに無いデータ数のManagerKey単位の一覧
	 */
	public HashMap<String, String> getOutsetSummary() {
		// Returns null unless setOutsetSummary has been called, for the same reason.
		return m_hmOutsetSummary;
	}

	/**
	 * 総貸出インスタンス数と総AccountKeyがManagerKeyに無いデータ数のManagerKey単位の一覧を設定します。
	 * @param 総貸出インスタンス数と総AccountKeyがManagerKeyに無いデータ数のManagerKey単位の一覧
	 */
	public void setOutsetSummary(HashMap<String, String> outsetSummary) {
		m_hmOutsetSummary = outsetSummary;
	}

	/**
     * 管理対象外のManagerKey単位の一覧を返します。
     * @return ManagerKey単位の一覧
     */
    public HashMap<String, String> getNotsetSummary() {
        // Returns null unless setNotsetSummary has been called, because the constructor does not
        // create this map.
        return m_hmNotsetSummary;
    }

    /**
     * 管理対象外のレコード数のManagerKey単位の一覧を設定します。
     * @param 管理対象外のレコード数一覧
     */
    public void setNotsetSummary(HashMap<String, String> notsetSummary) {
        m_hmNotsetSummary = notsetSummary;
    }
    
    /**
     * リンク情報をまとめたリストを返します。
     * @return リンク情報一覧
     */
    public ArrayList<ArrayList<String>> getLstOtherSoftInfo() {
		return m_lstOtherSoftInfo;
	}
    
    /**
     * リンク情報をまとめたリストを設定します。
     * @param リンク情報一覧
     */
    public void setLstOtherSoftInfo(ArrayList<ArrayList<String>> lstOtherSoftInfo) {
		m_lstOtherSoftInfo = lstOtherSoftInfo;
	}

}
