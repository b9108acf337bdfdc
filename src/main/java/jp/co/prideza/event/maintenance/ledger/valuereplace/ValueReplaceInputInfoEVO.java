/*
 * Holds the data for entering a single replacement: the list of original values to choose from,
 * the maximum length allowed for a replacement, and the entry being entered as a
 * ValueReplaceDetailInfoEVO.
 */
package jp.co.prideza.event.maintenance.ledger.valuereplace;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

/**
 * 値置換入力情報EVOクラス
 *
 */
public class ValueReplaceInputInfoEVO extends BaseVO{
    /**
     * 定数定義
     */
    private static final long serialVersionUID = -4787941243458879586L;

    /**
     * フィールド定義
     */
    private ArrayList<String> m_lstValue;   //値一覧
    private int m_intMaxLength;             //置換後の最大文字数
    private ValueReplaceDetailInfoEVO m_valueReplaceDetailInfoEVO; //入力値

    /**
     * コンストラクタ
     */
    public ValueReplaceInputInfoEVO(){
        super.setThisVO(this);
        // The constructor leaves the list empty, the maximum length at 0 and the entry as a fresh
        // detail object, so no getter returns null before a setter runs.
        m_lstValue = new ArrayList<>();
        m_intMaxLength = 0;
        m_valueReplaceDetailInfoEVO = new ValueReplaceDetailInfoEVO();
    }

    /**
     * 値一覧セット
     */
    public void setValueList(ArrayList<String> p_lstValue){
        m_lstValue = p_lstValue;
    }

    /**
     * 最大文字数セット
     */
    public void setMaxLength(int p_intMaxLength){
        m_intMaxLength = p_intMaxLength;
    }

    /**
     * 入力値セット
     */
    public void setValueReplaceDetailInfoEVO(ValueReplaceDetailInfoEVO p_valueReplaceDetailInfoEVO){
        m_valueReplaceDetailInfoEVO = p_valueReplaceDetailInfoEVO;
    }



    /**
     * 値一覧取得
     */
    public ArrayList<String> getValueList(){
        return m_lstValue;
    }

    /**
     * 最大文字数取得
     */
    public int getMaxLength(){
        return m_intMaxLength;
    }

    /**
     * 入力値取得
     */
    public ValueReplaceDetailInfoEVO getValueReplaceDetailInfoEVO(){
        return m_valueReplaceDetailInfoEVO;
    }
}
