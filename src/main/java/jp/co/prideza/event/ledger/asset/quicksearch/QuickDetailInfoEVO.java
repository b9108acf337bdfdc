package jp.co.prideza.event.ledger.asset.quicksearch;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.manager.softwaredictionary.QuickSearchDicInfoMVO;

/**
 * <p>クイック検索詳細情報VO</p><br>
 * <p>使用画面 : クイック検索(ソフトウェア資産データベース)</p><br>
 * <p>説        明 : ソフトウェア資産クイック検索情報を保持する為のVOです。</p><br>
 */
public class QuickDetailInfoEVO extends BaseVO{

	private static final long serialVersionUID = 3544953238416798003L;
	/** ソフトウェア資産詳細情報のリスト */
	private ArrayList<ArrayList<String>> m_lstDetail;
	/** ソフトウェア資産タイトル部分の長さ */
	private int m_intTitleWidth;
	/** ソフトウェア資産詳細情報の長さ */
	private ArrayList<Integer> m_lstDetailWidth;
	/** 辞書詳細タイトルのリスト */
	private List<String> m_lstDicTitle;
	/** 辞書詳細情報の長さ */
	private List<Integer> m_lstDicWidth;
	/** 辞書詳細情報のリスト */
	private List<QuickSearchDicInfoMVO> m_lstDicDetail;
	
	/**
	 * <B>QuickDetailInfoEVOのデフォルトコンストラクタです。</B><br>
	 * <B>引数 : なし</B><br>
	 * <B>戻値 : QuickDetailInfoEVO</B><br>
	 */
	public QuickDetailInfoEVO(){
		// Registers this instance with BaseVO before any field is set.
		super.setThisVO(this);
		// Every list starts empty and the width starts at 0, so a fresh instance never returns
		// null from its getters.
		m_lstDetail = new ArrayList<ArrayList<String>>();
		m_intTitleWidth = 0;
		m_lstDetailWidth = new ArrayList<Integer>();
		m_lstDicTitle = new ArrayList<String>();
		m_lstDicWidth = new ArrayList<Integer>();
		m_lstDicDetail = new ArrayList<QuickSearchDicInfoMVO>();
	}
	/**
	 * <B>ソフトウェア資産詳細情報の籠からリストをセットします。</B>
	 * @param p_lstDetail
	 */
	public void setDetail(ArrayList<ArrayList<String>> p_lstDetail){
		// The setters keep the caller's list itself and accept null. Later changes by the caller
		// show up here.
		m_lstDetail = p_lstDetail;
	}
	
	/**
	 * <B>ソフトウェア資産タイトル部分の長さをセットします。</B>
	 * @param p_intTitleWidth
	 */
	public void setTitleWidth(int p_intTitleWidth){
		m_intTitleWidth = p_intTitleWidth;
	}
	
	/**
	 * <B>ソフトウェア資産詳細情報の籠からリストをセットします。</B>
	 * @param p_lstDetailWidth
	 */
	public void setDetailWidthList(ArrayList<Integer> p_lstDetailWidth){
		m_lstDetailWidth = p_lstDetailWidth;
	}
	
	/**
	 * <B>辞書詳細タイトルの籠からリストをセットします。</B>
	 * @param p_lstDicTitle
	 */
	public void setDicTitle(List<String> p_lstDicTitle){
		m_lstDicTitle = p_lstDicTitle;
	}
	
	/**
	 * <B>ソフトウェア資産詳細情報の籠からサイズをセットします。</B>
	 * @param p_lstDicWidth
	 */
	public void setDicWidth(List<Integer> p_lstDicWidth){
		m_lstDicWidth = p_lstDicWidth;
	}
	
	/**
	 * <B>辞書詳細情報の籠からリストをセットします。</B>
	 * @param p_lstDicDetail
	 */
	public void setDicDetail(List<QuickSearchDicInfoMVO> p_lstDicDetail){
		m_lstDicDetail = p_lstDicDetail;
	}
	
	/**
	 * <B>ソフトウェア資産詳細情報の籠からリストを取得する</B>
	 * @return p_lstDetail ソフトウェア資産詳細情報のリスト
	 */
	public ArrayList<ArrayList<String>> getDetail(){
		// Returns the held list, so edits by the receiver change this VO's contents.
		return m_lstDetail;
	}
	
	/**
	 * <B>ソフトウェア資産詳細情報のタイトルの長さを取得する</B>
	 * @return p_intTitleWidth タイトルの長さ
	 */
	public int getTitleWidth(){
		return m_intTitleWidth;
	}
	
	/**
	 * <B>ソフトウェア資産詳細情報のリストを取得する</B>
	 * @return p_lstDetailWidth 籠からリスト
	 */
	public ArrayList<Integer> getDetailWidthList(){
		return m_lstDetailWidth;
	}
	
	/**
	 * <B>辞書詳細情報のタイトルリストを取得する</B>
	 * @return p_lstDicTitle 辞書詳細情報タイトルのリスト
	 */
	public List<String> getDicTitle(){
		return m_lstDicTitle;
	}
	
	/**
	 * <B>辞書詳細情報の長さリストを取得する</B>
	 * @return p_lstDicWidth 辞書詳細情報の長さのリスト
	 */
	public List<Integer> getDicWidth(){
		return m_lstDicWidth;
	}
	
	/**
	 * <B>辞書詳細情報のリストを取得する</B>
	 * @return p_lstDicDetail 辞書詳細情報のリスト
	 */
	public List<QuickSearchDicInfoMVO> getDicDetail(){
		return m_lstDicDetail;
	}
}
