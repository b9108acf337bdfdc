package jp.co.prideza.manager.ledger.base.inventory;

import jp.co.prideza.event.BaseVO;

/**
 * VOリスト取得時のパラメーターVO
 *
 */
public class ListDAOParameterMVO extends BaseVO {
    /**
     * Keep this value fixed. Changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 3616443484454924595L;
    /** 台帳全体管理キービュー名 */
    private String viewTableName;
    /** グループID */
    private String groupID;
    /** 抽出 */
    private String extrect;
    /** ソート */
    private String sort;
    /** カレントDB名 */
    private String dbName;
    /** OFFSET値 */
    private int offSet;
    /** 一覧取得データ件数 */
    private int limit;

	/**
	 * Hands this instance to BaseVO through setThisVO before any field is set.
	 */
	public ListDAOParameterMVO() {
        this.setThisVO( this );
    }

    /**
     * @param viewTableName 台帳全体管理キービュー名をセットします。
     */
    public void setViewTableName(final String viewTableName) {
        this.viewTableName = viewTableName;
    }

    /**
     * @param extrect 抽出をセットします。
     */
    public void setExtrect(final String extrect) {
        // Holds the SQL filter fragment built by the manager's getInventoryWhereSQL.
        this.extrect = extrect;
    }

    /**
     * @param sort ソートをセットします。
     */
    public void setSort(final String sort) {
        // Holds a complete ORDER BY clause, or "" when no sort was requested.
        this.sort = sort;
    }

    /**
     * @param dbName カレントDB名をセットします。
     */
    public void setDbName(final String dbName) {
        this.dbName = dbName;
    }

    /**
     * @param offSet OFFSET値をセットします。
     */
    public void setOffSet(final int offSet) {
        // Stored as given with no range check. If never set, it stays 0.
        this.offSet = offSet;
    }

    /**
     * @param limit 一覧取得データ件数をセットします。
     */
    public void setLimit(final int limit) {
        // Stored as given with no range check. If never set, it stays 0.
        this.limit = limit;
    }

    /**
     * @param groupID groupIDをセットします。
     */
    public void setGroupID( final String groupID ) {
        this.groupID = groupID;
    }

    /**
     * @return viewTableName
     */
    public String getViewTableName() {
        return viewTableName;
    }

    /**
     * @return extrect
     */
    public String getExtrect() {
        return extrect;
    }

    /**
     * @return sort
     */
    public String getSort() {
        return sort;
    }

    /**
     * @return dbName
     */
    public String getDbName() {
        return dbName;
    }

    /**
     * @return offSet
     */
    public int getOffSet() {
        return offSet;
    }

    /**
     * @return limit
     */
    public int getLimit() {
        return limit;
    }

    /**
     * @return groupID
     */
    public String getGroupID() {
        return groupID;
    }

}
