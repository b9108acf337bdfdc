/*
 * Holds the state of one ordering edit: the items being rearranged, the index where the last move
 * put an item, and two strings kept as given. OrderEditMoveEvent reorders the list and records the
 * new index, OrderEditSortEvent replaces the list and resets the index to -1, and
 * OrderEditExecEvent publishes the whole object under a new session key.
 */
package jp.co.prideza.event.common.orderedit;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

/**
 * <PRE>
 * 並び替え情報EVOクラス(並び替え詳細情報一回のLIst、最後に移動された位置、オリジナルのイベント、オリジナルのキー)
 * </PRE>
 */
public class OrderEditInfoEVO extends BaseVO {
    private static final long serialVersionUID = -1501215721148869412L;

    private ArrayList<OrderEditDetailInfoEVO> m_lstOrderEditDetailInfoEVO; // 並び替え詳細情報(ArrayList<OrderEditDetailInfoEVO>)
    /**
     * -1 means no item was moved; it is the starting value and what the sort event, or a move with
     * an index past the list end, leaves here. Otherwise it is the item's position after the move.
     */
    private int m_intMoveIndex; // 最後に移動された位置(int) ※なければ-1
    private String m_strOrgExecEvent; // オリジナルのイベント(String)
    private String m_strOrgKey; // オリジナルのキー(String)

    /** コンストラクタ */
    public OrderEditInfoEVO() {
        super.setThisVO(this);
        this.m_lstOrderEditDetailInfoEVO = new ArrayList<OrderEditDetailInfoEVO>();
        this.m_intMoveIndex = -1;
        this.m_strOrgExecEvent = "";
        this.m_strOrgKey = "";
    }

    /**
     * 並び替え詳細情報を設定する
     * @param p_lstOrderEditDetailInfoEVO 設定する並び替え詳細情報
     */
    public void setOrderEditDetailEVOList(ArrayList<OrderEditDetailInfoEVO> p_lstOrderEditDetailInfoEVO) {
        // Stores the given reference without copying, so later changes to that list show through
        // this object.
        this.m_lstOrderEditDetailInfoEVO = p_lstOrderEditDetailInfoEVO;
    }

    /**
     * 並び替え詳細情報を返す
     * @return 並び替え詳細情報
     */
    public ArrayList<OrderEditDetailInfoEVO> getOrderEditDetailEVOList() {
        return this.m_lstOrderEditDetailInfoEVO;
    }

    /**
     * 最後に移動された位置を設定する
     * @param p_intMoveIndex 設定する最後に移動された位置
     */
    public void setMoveIndex(int p_intMoveIndex) {
        this.m_intMoveIndex = p_intMoveIndex;
    }

    /**
     * 最後に移動された位置を返す
     * @return 最後に移動された位置
     */
    public int getMoveIndex() {
        return this.m_intMoveIndex;
    }

    /**
     * オリジナルのイベントを設定する
     * @param p_strOrgExecEvent 設定するオリジナルのイベント
     */
    public void setOrgExecEvent(String p_strOrgExecEvent) {
        this.m_strOrgExecEvent = p_strOrgExecEvent;
    }

    /**
     * オリジナルのイベントを返す
     * @return オリジナルのイベント
     */
    public String getOrgExecEvent() {
        return this.m_strOrgExecEvent;
    }

    /**
     * オリジナルのキーを設定する
     * @param p_strOrgKey 設定するオリジナルのキー
     */
    public void setOrgKey(String p_strOrgKey) {
        this.m_strOrgKey = p_strOrgKey;
    }

    /**
     * オリジナルのキーを返す
     * @return オリジナルのキー
     */
    public String getOrgKey() {
        return this.m_strOrgKey;
    }
}
