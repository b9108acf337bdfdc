/*
 * Wraps a list of string-to-string maps holding software dictionary records. The constructor keeps
 * the given list reference itself rather than a copy, so later changes to that list show through
 * getRecordSamacDicEVOList.
 */
package jp.co.prideza.event.maintenance.ledger.softwaredictionary;

import java.util.List;
import java.util.Map;

import jp.co.prideza.event.BaseVO;

/**
* ソフトウェア辞書EVO
*
*/
public class RecordListSamacDicEVO extends BaseVO {
    private static final long serialVersionUID = -4793687515153930804L;

    /**
     * ソフトウェア辞書レコード一覧List
     */
    private List<Map<String,String>> RecordSamacDicEVOs;

    /**
     *
     * コンストラクタ
     * @param _RecordSamacDicEVOs レコードリスト
     */
    public RecordListSamacDicEVO(List<Map<String,String>> _RecordSamacDicEVOs){
         this.setThisVO(this);
         RecordSamacDicEVOs =  _RecordSamacDicEVOs;
    }

    /**
    *
    * リストを取得
    * @return RecordSamacDicEVOs リストを返します
    */
    public List<Map<String,String>> getRecordSamacDicEVOList() {
        return RecordSamacDicEVOs;
    }
}
