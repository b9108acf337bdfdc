/*
 * Value object for one list column header, holding a display name, an integer type and a
 * user-investment flag, which default to "", 0 and false.
 */
package jp.co.prideza.event.ledger.asset;

import jp.co.prideza.event.BaseVO;

/**
 * DB内からデータを取得する列名＝列に表示する名称を保持する
 *
 */
public class HeaderInfoEVO extends BaseVO {
    private static final long serialVersionUID = -457943650233870431L;
    /** 表示名 */
    private String m_strDispName;
    /** タイプ */
    private int m_intType;
    /** ユーザ投資データ判定 */
    private boolean m_isUserInv;

    public HeaderInfoEVO() {
        // Registers itself with BaseVO before the fields get their defaults.
        super.setThisVO(this);
        this.m_strDispName = "";
        this.m_intType = 0;
        this.m_isUserInv = false;
    }

    public void setDispName(String p_strDispName) {
        this.m_strDispName = p_strDispName;
    }

    public String getDispName() {
        return this.m_strDispName;
    }

    public void setType(int p_intType) {
        this.m_intType = p_intType;
    }

    public int getType() {
        return this.m_intType;
    }

    public void setIsUserInv(boolean p_isUserInv) {
        this.m_isUserInv = p_isUserInv;
    }

    public boolean isUserInv() {
        return this.m_isUserInv;
    }
}
