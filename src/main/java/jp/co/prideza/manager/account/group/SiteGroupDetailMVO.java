/*
 * Holds one site group's ID, name and description together with ten numbered position slots, each
 * a PositionMVO. The slots are separate fields reached through ten matching getter and setter
 * pairs rather than an array, so code that walks every position must call getPositionMVO1 through
 * getPositionMVO10 in turn. The no-argument constructor fills every slot with a fresh PositionMVO,
 * while the full constructor stores whatever it is given, nulls included.
 */
package jp.co.prideza.manager.account.group;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.manager.account.position.PositionMVO;

/**
 * グループ情報詳細
 *
 */

public class SiteGroupDetailMVO extends BaseVO {

    private static final long serialVersionUID = -3738272076155738437L;

    /**
     * The three strings stay null after the no-argument constructor until their setters are
     * called.
     */
    private String strSiteGroupID_;
    private String strSiteGroupName_;
    private String strDescription_;

    /**
     * Exactly ten fixed slots exist, so this object can describe at most ten positions per group,
     * and slot n is only reachable through getPositionMVOn and setPositionMVOn.
     */
    private PositionMVO positionMVO1_;
    private PositionMVO positionMVO2_;
    private PositionMVO positionMVO3_;
    private PositionMVO positionMVO4_;
    private PositionMVO positionMVO5_;
    private PositionMVO positionMVO6_;
    private PositionMVO positionMVO7_;
    private PositionMVO positionMVO8_;
    private PositionMVO positionMVO9_;
    private PositionMVO positionMVO10_;

    /**
     * Each slot gets its own new instance, so on a freshly built object no position getter returns
     * null and no two slots share one object; that holds only until a setter replaces a slot.
     */
    public SiteGroupDetailMVO() {
        setThisVO(this);

        positionMVO1_ = new PositionMVO();
        positionMVO2_ = new PositionMVO();
        positionMVO3_ = new PositionMVO();
        positionMVO4_ = new PositionMVO();
        positionMVO5_ = new PositionMVO();
        positionMVO6_ = new PositionMVO();
        positionMVO7_ = new PositionMVO();
        positionMVO8_ = new PositionMVO();
        positionMVO9_ = new PositionMVO();
        positionMVO10_ = new PositionMVO();

    }

    /**
     * コンストラクタ
     * @param strSiteGroupID
     * @param strSiteGroupName
     * @param strDescription
     * @param positionMVO1
     * @param positionMVO2
     * @param positionMVO3
     * @param positionMVO4
     * @param positionMVO5
     * @param positionMVO6
     * @param positionMVO7
     * @param positionMVO8
     * @param positionMVO9
     * @param positionMVO10
     */
    public SiteGroupDetailMVO(String strSiteGroupID, String strSiteGroupName, String strDescription, PositionMVO positionMVO1, PositionMVO positionMVO2, PositionMVO positionMVO3,
                              PositionMVO positionMVO4, PositionMVO positionMVO5, PositionMVO positionMVO6, PositionMVO positionMVO7, PositionMVO positionMVO8, PositionMVO positionMVO9, PositionMVO positionMVO10) {

        // As in the other constructor, setThisVO(this) runs before any field is assigned.
        setThisVO(this);
        // Parameters are taken in the order ID, name, description, then positions 1 to 10. For
        // example, new SiteGroupDetailMVO("G1", "Sales", "", a, b, null, ...) makes
        // getPositionMVO2() return b and getPositionMVO3() return null, because this constructor
        // does not replace null slots with fresh instances.
        strSiteGroupID_ = strSiteGroupID;
        strSiteGroupName_ = strSiteGroupName;
        strDescription_ = strDescription;
        positionMVO1_ = positionMVO1;
        positionMVO2_ = positionMVO2;
        positionMVO3_ = positionMVO3;
        positionMVO4_ = positionMVO4;
        positionMVO5_ = positionMVO5;
        positionMVO6_ = positionMVO6;
        positionMVO7_ = positionMVO7;
        positionMVO8_ = positionMVO8;
        positionMVO9_ = positionMVO9;
        positionMVO10_ = positionMVO10;
    }

    /**
     * セッター
     * @param val
     */
    public void setStrSiteGroupID(String val) {
        // Stores the value as given, with null accepted and no trimming or checking.
        strSiteGroupID_ = val;
    }

    /**
     * セッター
     * @param val
     */
    public void setStrSiteGroupName(String val) {
        strSiteGroupName_ = val;
    }

    /**
     * セッター
     * @param val
     */
    public void setStrDescription(String val) {
        strDescription_ = val;
    }

    /**
     * セッター
     * @param val
     */
    public void setPositionMVO1(PositionMVO val) {
        // Passing null here empties the slot, which undoes the non-null default from the
        // no-argument constructor; the same holds for the other nine position setters.
        positionMVO1_ = val;
    }

    /**
     * セッター
     * @param val
     */
    public void setPositionMVO2(PositionMVO val) {
        positionMVO2_ = val;
    }

    /**
     * セッター
     * @param val
     */
    public void setPositionMVO3(PositionMVO val) {
        positionMVO3_ = val;
    }

    /**
     * セッター
     * @param val
     */
    public void setPositionMVO4(PositionMVO val) {
        positionMVO4_ = val;
    }

    /**
     * セッター
     * @param val
     */
    public void setPositionMVO5(PositionMVO val) {
        positionMVO5_ = val;
    }

    /**
     * セッター
     * @param val
     */
    public void setPositionMVO6(PositionMVO val) {
        positionMVO6_ = val;
    }

    /**
     * セッター
     * @param val
     */
    public void setPositionMVO7(PositionMVO val) {
        positionMVO7_ = val;
    }

    /**
     * セッター
     * @param val
     */
    public void setPositionMVO8(PositionMVO val) {
        positionMVO8_ = val;
    }

    /**
     * セッター
     * @param val
     */
    public void setPositionMVO9(PositionMVO val) {
        positionMVO9_ = val;
    }

    /**
     * セッター
     * @param val
     */
    public void setPositionMVO10(PositionMVO val) {
        positionMVO10_ = val;
    }

    /**
     * ゲッター
     * @return
     */
    public String getStrSiteGroupID() {
        return strSiteGroupID_;
    }

    /**
     * ゲッター
     * @return
     */
    public String getStrSiteGroupName() {
        return strSiteGroupName_;
    }

    /**
     * ゲッター
     * @return
     */
    public String getStrDescription() {
        return strDescription_;
    }

    /**
     * ゲッター
     * @return
     */
    public PositionMVO getPositionMVO1() {
        // Returns the stored instance itself, so changes made through the returned object alter
        // this group's slot directly; the same holds for the other nine position getters.
        return positionMVO1_;
    }

    /**
     * ゲッター
     * @return
     */
    public PositionMVO getPositionMVO2() {
        return positionMVO2_;
    }

    /**
     * ゲッター
     * @return
     */
    public PositionMVO getPositionMVO3() {
        return positionMVO3_;
    }

    /**
     * ゲッター
     * @return
     */
    public PositionMVO getPositionMVO4() {
        return positionMVO4_;
    }

    /**
     * ゲッター
     * @return
     */
    public PositionMVO getPositionMVO5() {
        return positionMVO5_;
    }

    /**
     * ゲッター
     * @return
     */
    public PositionMVO getPositionMVO6() {
        return positionMVO6_;
    }

    /**
     * ゲッター
     * @return
     */
    public PositionMVO getPositionMVO7() {
        return positionMVO7_;
    }

    /**
     * ゲッター
     * @return
     */
    public PositionMVO getPositionMVO8() {
        return positionMVO8_;
    }

    /**
     * ゲッター
     * @return
     */
    public PositionMVO getPositionMVO9() {
        return positionMVO9_;
    }

    /**
     * ゲッター
     * @return
     */
    public PositionMVO getPositionMVO10() {
        return positionMVO10_;
    }

}
