package jp.co.prideza.manager.ledger.base.searchcondition;

import java.util.Map;

import jp.co.prideza.event.BaseVO;

/**
 * 台帳管理向け条件検索管理クラス
 *
 */
public class SearchConditionItemList extends BaseVO {

    /**
     * SerialVersionUID.
     */
    private static final long serialVersionUID = -3525402869059440000L;
    /**
     * 台帳管理向け検索条件マッピング VO リスト.
     */
    private Map<String,SearchConditionItemMVO> searchConditionItemList_;
    
    /**
     * コンストラクタ.
     *
     */
    public SearchConditionItemList() {
        // The no-argument form leaves the map null, so a map must be given through the setter
        // before items are read or added, or those calls throw NullPointerException.
        super.setThisVO(this);
    }
    
    /**
     * コンストラクタ.
     *
     * @param p_searchConditionItemList 台帳管理向け検索条件マッピング VO リスト
     */
    public SearchConditionItemList(Map<String,SearchConditionItemMVO> p_searchConditionItemList) {
        super.setThisVO(this);
        // The caller's map is stored as is, not copied, so later changes made through either
        // reference are seen by both.
        this.searchConditionItemList_ = p_searchConditionItemList;
    }

    /**
     * 台帳管理向け検索条件マッピング VO リストのセッター.
     *
     * @param p_searchConditionItemList 台帳管理向け検索条件マッピング VO リスト
     */
    public void setSearchConditionItemList(Map<String,SearchConditionItemMVO> p_searchConditionItemList) {
        this.searchConditionItemList_ = p_searchConditionItemList;
    }
    
     /**
     * 台帳管理向け検索条件マッピング VO リストのゲッター.
     *
     * @return 台帳管理向け検索条件マッピング VO リスト
     */
    public Map<String,SearchConditionItemMVO> getSearchConditionItemList() {
        return this.searchConditionItemList_;
    }

    /**
     * 台帳管理向け検索条件マッピング VO ゲッター.
     *
     * @param strLedgerDetailID ledgerDetailID
     * @return SearchConditionItemMVO 検索項目
     */
    public SearchConditionItemMVO getSearchCoditionItemByLedgerDetail(String strLedgerDetailID) {
        // Returns null when no item is registered under the given ledger detail ID.
        return this.searchConditionItemList_.get(strLedgerDetailID);
    }

    /**
     * 台帳管理向け条件検索マッピング VO セッター.
     *
     * @param strLedgerDetailID ledgerDetailID
     * @param p_searchConditionMVO SearchConditionItemMVO 検索項目
     */
    public void addSearchConditionItem(String strLedgerDetailID, SearchConditionItemMVO p_searchConditionMVO) {
        // An existing entry under the same ledger detail ID is replaced.
        this.searchConditionItemList_.put(strLedgerDetailID, p_searchConditionMVO);
    }

}
