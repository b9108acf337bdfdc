/*
 * Holds a block diff result: the management keys that have differences and, for each key, a map
 * from item ledger ID to the before and after values. The export events walk the key list in order
 * and dereference each key's inner map without a null check, so each listed key needs an entry in
 * the detail map.
 */
package jp.co.prideza.event.analyze;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.event.BaseVO;

/**
 * ブロックdiffの差分結果を保持する属性のVOです。
 * <p>
 * DiffDataResultEVO
 * </p>
 * <br>
 */
public class DiffDataResultEVO extends BaseVO {

	private static final long serialVersionUID = 6511313073790270723L;

	// 元データと変更後データの管理キーを持つ
	/**
	 * 差分がある管理キーの一覧
	 */
	private ArrayList<String> m_lstManagerKey;

	// 明細
	/**
	 * 差分情報
	 */
	private HashMap<String, HashMap<String, DiffDataResultDetailEVO>> m_hmDetail;

	/**
	 * キーの幅
	 */
	private int m_intKeyWidth;

	/**
	 * フィールド幅のリスト
	 */
	private ArrayList<Integer> m_lstWidth;


	//==========================================================
	// public メソッド
	//==========================================================
	/**
	 * コンストラクター
	 * </p>
	 * <br>
	 */
	public DiffDataResultEVO() {
		super.setThisVO(this);
		m_lstManagerKey = new ArrayList<String>();
		m_hmDetail = new HashMap<String, HashMap<String, DiffDataResultDetailEVO>>();
		// The key width starts at -1, below any real width, until setKeyWidth is called.
		m_intKeyWidth = -1;
		m_lstWidth = new ArrayList<Integer>();
	}

	/**
	 * 差分のある管理キーの一覧を設定します。
	 * <p>
	 * setManagerKeyListを行います。
	 * </p>
	 * <br>
	 * @param p_lstManagerKey 差分のある管理キーの一覧
	 */
	public void setManagerKeyList(ArrayList<String> p_lstManagerKey){
		// Keeps the given list reference itself, so the key order the caller built becomes the row
		// order of the exports.
		m_lstManagerKey = p_lstManagerKey;
	}

	/**
	 * 差分のある管理キーの一覧を取得します。
	 * <p>
	 * getManagerKeyListを行います。
	 * </p>
	 * <br>
	 * @return m_lstManagerKey
	 */
	public ArrayList<String> getManagerKeyList(){
		return m_lstManagerKey;
	}


	//明細
	public void setDetailMap(HashMap<String, HashMap<String, DiffDataResultDetailEVO>> p_hmDetail){
		m_hmDetail = p_hmDetail;
	}

	public HashMap<String, HashMap<String, DiffDataResultDetailEVO>> getDetailMap(){
		return m_hmDetail;
	}

	public void setKeyWidth(int p_intKeyWidth){
		m_intKeyWidth = p_intKeyWidth;
	}

	public int getKeyWidth(){
		return m_intKeyWidth;
	}

	public void setWidthList(ArrayList<Integer> p_lstWidth){
		m_lstWidth = p_lstWidth;
	}

	public ArrayList<Integer> getWidthList(){
		return m_lstWidth;
	}


}
