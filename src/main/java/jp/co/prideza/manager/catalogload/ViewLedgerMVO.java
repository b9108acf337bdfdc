package jp.co.prideza.manager.catalogload;

import jp.co.prideza.event.BaseVO;

/**
 * view_ledgerテーブルにアクセスするためのMVOクラス.<br>
 * view_ledgerをあらわすクラス。<br>
 */
public class ViewLedgerMVO extends BaseVO
{
    /** Serial Version UID */
    private static final long serialVersionUID = 285255907372671310L;

    /** グループID */
    private String groupId;

    /** 表示順番 */
    private String dispSequence;

    /** 台帳種名 */
    private String ledgerKindName;

    /** コンストラクタ */
    public ViewLedgerMVO()
    {
        // setThisVO(this) is called on construction. Any added constructor should keep this call.
        super.setThisVO(this);
    }

    /**
     * groupIdを取得する.
     * @return groupId
     */
    public String getGroupId()
    {
        return groupId;
    }

    /**
     * groupIdを設定する.
     * @param groupID groupID
     */
    public void setGroupId(String groupID)
    {
        this.groupId = groupID;
    }

    /**
     * dispSequenceを取得する.
     * @return dispSequence
     */
    public String getDispSequence()
    {
        // The display order is held as a String. Any comparison on it is textual unless it is
        // converted, so "10" sorts before "9".
        return dispSequence;
    }

    /**
     * dispSequenceを設定する.
     * @param dispSequence dispSequence
     */
    public void setDispSequence(String dispSequence)
    {
        this.dispSequence = dispSequence;
    }

    /**
     * ledgerKindNameを取得する.
     * @return ledgerKindName
     */
    public String getLedgerKindName()
    {
        return ledgerKindName;
    }

    /**
     * ledgerKindNameを設定する.
     * @param ledgerKindName ledgerKindName
     */
    public void setLedgerKindName(String ledgerKindName)
    {
        this.ledgerKindName = ledgerKindName;
    }

}
