/*
 * Holds the result flags and error text of a scheduled database backup so that a thread can pass
 * them to a manager as a BaseVO. It has only plain getters and setters and no logic.
 */
package jp.co.prideza.thread;

import jp.co.prideza.event.BaseVO;

/**
 * 定期DBバックアップの結果をスレッドからManagerに渡す用
 *
 * @see BaseVO
 */
public class RegularTakeAfterResultEVO extends BaseVO {

    /** serialVersionUID */
    private static final long serialVersionUID = -3898364914057553701L;

    private boolean m_isTakeErr; //DBバックアップでエラーが発生したか判定
    private boolean m_isFindEntrySerch; //エントリーサーチファイルが存在しているか
    private boolean m_isFindDiffData; //差分データが存在しているか

    private String m_strErrMSG; //エラー発生時のメッセージ

    /**
    * コンストラクタ
    */
    public RegularTakeAfterResultEVO(){

        // Registers itself with BaseVO first. Every flag then starts false and the message starts
        // empty rather than null, so an untouched object reports no error and nothing found.
        super.setThisVO(this);
        m_isTakeErr = false;
        m_isFindEntrySerch = false;
        m_isFindDiffData = false;

        m_strErrMSG = "";
    }

    public void setIsTakeErr(boolean p_isTakeErr) {
        m_isTakeErr = p_isTakeErr;
    }
    public void setIsFindEntrySerch(boolean p_isFindEntrySerch) {
        m_isFindEntrySerch = p_isFindEntrySerch;
    }
    public void setIsFindDiffData(boolean p_isFindDiffData) {
        m_isFindDiffData = p_isFindDiffData;
    }
    public void setErrMSG(String p_strErrMSG) {
        m_strErrMSG = p_strErrMSG;
    }

    public boolean isTakeErr() {
        return m_isTakeErr;
    }
    public boolean isFindEntrySerch() {
        return m_isFindEntrySerch;
    }
    public boolean isFindDiffData() {
        return m_isFindDiffData;
    }
    public String getErrMSG() {
        return m_strErrMSG;
    }
}
