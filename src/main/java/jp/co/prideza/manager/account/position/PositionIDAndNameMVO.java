/*
 * Holds two DoubleKeyMap instances with String type arguments, one named for positions in a group
 * and one for positions not in it, so both can travel together as one value object.
 */
package jp.co.prideza.manager.account.position;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.event.BaseVO;

/**
 * 役職名と役職IDのリストを持つだけのクラス
 *
 */
public class PositionIDAndNameMVO extends BaseVO {
    private static final long serialVersionUID = 2827688699777689432L;

    private DoubleKeyMap<String, String> mapPositionInGroup;
    private DoubleKeyMap<String, String> mapPositionNotInGroup;

    /**
     * Both maps start as fresh empty instances, so the getters return non-null maps until a setter
     * or the two-argument constructor supplies null.
     */
    public PositionIDAndNameMVO() {
        setThisVO(this);
        this.mapPositionInGroup = new DoubleKeyMap<String, String>();
        this.mapPositionNotInGroup = new DoubleKeyMap<String, String>();
    }

    /**
     * Stores the given maps by reference, so later changes the caller makes to them show through
     * the getters.
     */
    public PositionIDAndNameMVO(DoubleKeyMap<String, String> mapPositionInGroup, DoubleKeyMap<String, String> mapPositionNotInGroup) {
        setThisVO(this);
        this.mapPositionInGroup = mapPositionInGroup;
        this.mapPositionNotInGroup = mapPositionNotInGroup;
    }

    public DoubleKeyMap<String, String> getMapPositionInGroup() {
        return mapPositionInGroup;
    }

    public void setMapPositionInGroup(DoubleKeyMap<String, String> mapPositionInGroup) {
        this.mapPositionInGroup = mapPositionInGroup;
    }

    public DoubleKeyMap<String, String> getMapPositionNotInGroup() {
        return mapPositionNotInGroup;
    }

    public void setMapPositionNotInGroup(DoubleKeyMap<String, String> mapPositionNotInGroup) {
        this.mapPositionNotInGroup = mapPositionNotInGroup;
    }

}
