package jp.co.prideza.event.common.orderedit;

import jp.co.prideza.event.BaseVO;

/**
 * <PRE>
 * 並び替え詳細情報EVOクラス
 * </PRE>
 */
public class OrderEditDetailInfoEVO extends BaseVO {
    private static final long serialVersionUID = -4106084641946849140L;

    /**
     * Key identifies the item. Disp is the text that OrderEditSortEvent compares when sorting.
     */
    private String m_strKey; /** キー(String) */
    private String m_strDisp; /** 表示用(String) */

    /** コンストラクタ */
    public OrderEditDetailInfoEVO() {
        super.setThisVO(this);
        // Both start as empty strings rather than null.
        this.m_strKey = "";
        this.m_strDisp = "";
    }

    /**
     * キーを設定する
     * @param p_strKey 設定するキー
     */
    public void setKey(String p_strKey) {
        this.m_strKey = p_strKey;
    }

    /**
     * キーを返す
     * @return キー
     */
    public String getKey() {
        return this.m_strKey;
    }

    /**
     * 表示用を設定する
     * @param p_strDisp 設定する表示用
     */
    public void setDisp(String p_strDisp) {
        this.m_strDisp = p_strDisp;
    }

    /**
     * 表示用を返す
     * @return 表示用
     */
    public String getDisp() {
        return this.m_strDisp;
    }
}
