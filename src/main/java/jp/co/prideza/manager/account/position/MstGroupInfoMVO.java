/*
 * Holds a group row as plain strings: group ID, group name, ten position ID slots and a
 * description. Unlike SiteGroupDetailMVO, which keeps PositionMVO objects, this class keeps only
 * the ID text of each position and carries no position name or description. The no-argument
 * constructor leaves every field null, and the full constructor stores each argument as given.
 */
package jp.co.prideza.manager.account.position;

import jp.co.prideza.event.BaseVO;

public class MstGroupInfoMVO extends BaseVO {

	private static final long serialVersionUID = 5154053734116929914L;
	private String groupID_;
    private String groupName_;
    /**
     * Ten numbered slots, each reached only through its own getter and setter; a slot that was
     * never set, or was set to null, reads back as null.
     */
    private String positionID1_;
    private String positionID2_;
    private String positionID3_;
    private String positionID4_;
    private String positionID5_;
    private String positionID6_;
    private String positionID7_;
    private String positionID8_;
    private String positionID9_;
    private String positionID10_;
    private String description_;

    public MstGroupInfoMVO() {
        setThisVO(this);
    }

    /**
     * Arguments come in the order group ID, group name, position IDs 1 to 10, then description
     * last; in SiteGroupDetailMVO the description comes third, so code moving between the two must
     * reorder arguments. For example, new MstGroupInfoMVO("G1", "Sales", "P1", null, null, null,
     * null, null, null, null, null, null, "note") gives getPositionID1() "P1", getPositionID2()
     * null and getDescription() "note".
     */
    public MstGroupInfoMVO(String groupID, String groupName,
            String positionID1, String positionID2, String positionID3, String positionID4, String positionID5,
            String positionID6, String positionID7, String positionID8, String positionID9, String positionID10,
            String description) {
        setThisVO(this);
        groupID_ = groupID;
        groupName_ = groupName;
        positionID1_ = positionID1;
        positionID2_ = positionID2;
        positionID3_ = positionID3;
        positionID4_ = positionID4;
        positionID5_ = positionID5;
        positionID6_ = positionID6;
        positionID7_ = positionID7;
        positionID8_ = positionID8;
        positionID9_ = positionID9;
        positionID10_ = positionID10;
        description_ = description;
    }

    public void setGroupID(String groupID) {
        groupID_ = groupID;
    }

    public void setGroupName(String groupName) {
        groupName_ = groupName;
    }

    public void setPositionID1(String positionID1) {
        positionID1_ = positionID1;
    }

    public void setPositionID2(String positionID2) {
        positionID2_ = positionID2;
    }

    public void setPositionID3(String positionID3) {
        positionID3_ = positionID3;
    }

    public void setPositionID4(String positionID4) {
        positionID4_ = positionID4;
    }

    public void setPositionID5(String positionID5) {
        positionID5_ = positionID5;
    }

    public void setPositionID6(String positionID6) {
        positionID6_ = positionID6;
    }

    public void setPositionID7(String positionID7) {
        positionID7_ = positionID7;
    }

    public void setPositionID8(String positionID8) {
        positionID8_ = positionID8;
    }

    public void setPositionID9(String positionID9) {
        positionID9_ = positionID9;
    }

    public void setPositionID10(String positionID10) {
        positionID10_ = positionID10;
    }

    public void setDescription(String description) {
        description_ = description;
    }

    public String getGroupID() {
        return groupID_;
    }

    public String getGroupName() {
        return groupName_;
    }

    public String getPositionID1() {
        return positionID1_;
    }

    public String getPositionID2() {
        return positionID2_;
    }

    public String getPositionID3() {
        return positionID3_;
    }

    public String getPositionID4() {
        return positionID4_;
    }

    public String getPositionID5() {
        return positionID5_;
    }

    public String getPositionID6() {
        return positionID6_;
    }

    public String getPositionID7() {
        return positionID7_;
    }

    public String getPositionID8() {
        return positionID8_;
    }

    public String getPositionID9() {
        return positionID9_;
    }

    public String getPositionID10() {
        return positionID10_;
    }

    public String getDescription() {
        return description_;
    }

}
