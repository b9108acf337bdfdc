/*
 * Links one position ID to one group ID, and both start as empty strings rather than null, so an
 * unset field reads as "". The accessors are spelled setPostionID and getPostionID, and callers
 * must use that spelling.
 */
package jp.co.prideza.manager.account.position;

import jp.co.prideza.event.BaseVO;

/**
 * グループに所属している役職一覧MVOです。
 */
public class GroupBelongPositionMVO extends BaseVO {

	private static final long serialVersionUID = 3976740276473575218L;
	private String m_strPositionID;
    private String m_strGroupID;

    public GroupBelongPositionMVO() {
        this.setThisVO(this);
        this.m_strPositionID = "";
        this.m_strGroupID = "";
    }

    public void setPostionID(String p_strPositionID) {
        this.m_strPositionID = p_strPositionID;
    }

    public void setGroupID(String p_strGroupID) {
        this.m_strGroupID = p_strGroupID;
    }

    public String getPostionID() {
        return this.m_strPositionID;
    }

    public String getGroupID() {
        return this.m_strGroupID;
    }
}
