/*
 * Wraps one prebuilt VALUES fragment of an integrated-dictionary SQL statement, which
 * SamacDicManager.dataimport hands to SamacDicDAO. The string is fixed at construction because
 * there is no setter.
 */
package jp.co.prideza.manager.softwaredictionary;

import jp.co.prideza.event.BaseVO;

/**
 * 概要：統合辞書データを保持するための部分SQLクエリ用VO.<br>
 */
public class RecordListSamacDicMVO extends BaseVO {
	
    /** シリアルバージョン */
    private static final long serialVersionUID = -4793687515153930803L;
	/** CSVレコード分のデータ部 */
    private String valuesPart;

    /**
     * 機能：newされたらここに来る
     * @param _valuesPart 統合辞書コンテンツのSQL文におけるvaluesパラメータの部分
     */
    public RecordListSamacDicMVO(String _valuesPart){
        // 自身を登録
        this.setThisVO(this);
        // CSVレコードを格納
        this.valuesPart = _valuesPart;
    }

	/**
	 * 概要：SQL文用VALUE部取得用.
	 * @return SQL文用VALUE部
	 */
	public String getvaluesPart() {
		return valuesPart;
	}
}
