/*
 * Carries the selected warning kind and the per-key warning detail lists to the detail screen
 * through a request attribute. The constructor registers the object with BaseVO and starts with
 * kind -1 and an empty map. getWarningMap therefore returns null only if setWarningMap was given
 * null.
 */
package jp.co.prideza.event.common.warning;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * 警告リスト(詳細)情報のEVO
 */
public class WarningDetailEVO extends BaseVO{

    /**
     * SerialVersionUID
     */
    private static final long serialVersionUID = 3257291309776647473L;

    /**選択詳細の種別*/
    private int m_intSelectKind;

    /** 警告 */
    private SequencedHashMap<String, ArrayList<String>> m_shmWarning;

    /**
     * コンストラクタ
     */
    public WarningDetailEVO(){
        // 自身のVOをBaseVOにセット
        super.setThisVO(this);

        // Stays -1 until setSelectKind is called.
        m_intSelectKind = -1;

        m_shmWarning = new SequencedHashMap<String, ArrayList<String>>();
    }

    // Setter
    public void setSelectKind(int p_intSelectKind) { m_intSelectKind = p_intSelectKind; }
    /**
     * Keeps the reference it is given, so later changes to that map are visible here.
     */
    public void setWarningMap(SequencedHashMap<String, ArrayList<String>> p_shmWarning) { m_shmWarning = p_shmWarning; }

    // Getter
    public int getSelectKind() { return m_intSelectKind; }
    public SequencedHashMap<String, ArrayList<String>> getWarningMap() { return m_shmWarning; }

}
