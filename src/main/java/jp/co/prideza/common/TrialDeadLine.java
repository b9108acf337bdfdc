package jp.co.prideza.common;

/**
 * トライアルかどうかを判定するためのクラス
 */
public class TrialDeadLine {

    /** trial時の定義（クラス内のみ） */
    private boolean m_isTrial = false;


    /**
     * isTrial メソッド
     *
     * @return boolean m_isTrial 戻り値。
     */
    public boolean isTrial() {
        // Nothing in this class assigns m_isTrial, so this returns false.
        return m_isTrial;
    }
}
