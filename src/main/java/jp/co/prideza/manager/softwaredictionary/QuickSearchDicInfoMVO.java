/*
 * Holds a list of dictionary-detail strings for quick search. The constructor registers the object
 * and starts with an empty list, so the getter returns null only after null has been passed to the
 * setter.
 */
package jp.co.prideza.manager.softwaredictionary;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

/**
 * 概要：クイックサーチ用辞書情報データ保持用.<br>
 */
public class QuickSearchDicInfoMVO extends BaseVO {

    /** シリアルバージョン */
    private static final long serialVersionUID = -2388840324701287109L;
    
    /** 辞書情報データ */
    ArrayList<String> dicInfoDetail;

    /**
     * 機能：newされたらここに来る
     */
    public QuickSearchDicInfoMVO(){
        // 自身を登録
        this.setThisVO(this);
        // 文字クラス型ArrayList
        this.dicInfoDetail = new ArrayList<String>();
    }

	/**
	 * dicInfoDetailプロパティを返す
	 * @return dicInfoDetail
	 */
	public ArrayList<String> getDicInfoDetail() {
		// Returns the live list, so callers that add to it change this object.
		return dicInfoDetail;
	}

	/**
	 * dicInfoDetailプロパティをセットする
	 * @param dicInfoDetail
	 */
	public void setDicInfoDetail(ArrayList<String> dicInfoDetail) {
		this.dicInfoDetail = dicInfoDetail;
	}

}
