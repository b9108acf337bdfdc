/*
 * Carries the narrowing query strings for the integrated SAMAC dictionary and for the
 * my-dictionary, plus a header list, as one value object. The no-argument constructor registers
 * the object and sets empty strings and an empty VOList. The three-argument constructor runs it
 * first, then overwrites every field through the setters.
 */
package jp.co.prideza.manager.softwaredictionary;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.VOList;

/**
 * 概要：ソフトウェア辞書キーデータ保持用.<br>
 */
public class SamacViewKeyMVO extends BaseVO {

    /** シリアルバージョン */
    private static final long serialVersionUID = 3689348810463656250L;
    /** クランクSAMAC辞書絞り込みクエリ */
    private String strSamacDicNarrowQuery;
    /** マイ辞書絞り込みクエリ */
    private String strMyDicNarrowQuery;
    /** ヘッダリスト */
    private VOList strHeaderList;

    /**
     * 機能：newされたらここに来る
     */
    public SamacViewKeyMVO(){
        // 自身を登録
        this.setThisVO(this);
        // 各パラメータを初期化
        this.strSamacDicNarrowQuery = "";
        this.strMyDicNarrowQuery = "";
        this.strHeaderList = new VOList();
    }

    /**
     * 機能：newされたらここに来る
     */
    public SamacViewKeyMVO(
    						String strSamacDicNarrowQuery,
    						String strMyDicNarrowQuery,
							VOList strHeaderList){
        // Calling this() first makes sure setThisVO runs and every field starts non-null; the
        // setters then replace them, so null arguments are stored as null.
        this();
        // クランクSAMAC辞書絞り込みクエリ設定
        this.setStrSamacDicNarrowQuery(strSamacDicNarrowQuery);
		// マイ辞書絞り込みクエリ設定
        this.setStrMyDicNarrowQuery(strMyDicNarrowQuery);
		// ヘッダリスト設定
        this.setStrHeaderList(strHeaderList);
    }
    
    /**
	 * クランクSAMAC辞書絞り込みクエリを返す
	 * @return クランクSAMAC辞書絞り込みクエリ
	 */
	public String getStrSamacDicNarrowQuery() {
		return strSamacDicNarrowQuery;
	}

	/**
	 * クランクSAMAC辞書絞り込みクエリのセット
	 * @param strSamacDicNarrowQuery クランクSAMAC辞書絞り込みクエリ
	 */
	public void setStrSamacDicNarrowQuery(String strSamacDicNarrowQuery) {
		this.strSamacDicNarrowQuery = strSamacDicNarrowQuery;
	}

	/**
	 * マイ辞書絞り込みクエリを返す
	 * @return マイ辞書絞り込みクエリ
	 */
	public String getStrMyDicNarrowQuery() {
		return strMyDicNarrowQuery;
	}

	/**
	 * マイ辞書絞り込みクエリのセット
	 * @param strMyDicNarrowQuery マイ辞書絞り込みクエリ
	 */
	public void setStrMyDicNarrowQuery(String strMyDicNarrowQuery) {
		this.strMyDicNarrowQuery = strMyDicNarrowQuery;
	}

	/**
	 * ヘッダリストを取得する。
	 * @return ヘッダリスト
	 */
	public VOList getStrHeaderList() {
		// Returns the stored VOList itself rather than a copy, so changes made by the caller show
		// up in this object.
		return strHeaderList;
	}

	/**
	 * ヘッダリストセット
	 * @param strHeaderList ヘッダリスト
	 */
	public void setStrHeaderList(VOList strHeaderList) {
		this.strHeaderList = strHeaderList;
	}
	
}
