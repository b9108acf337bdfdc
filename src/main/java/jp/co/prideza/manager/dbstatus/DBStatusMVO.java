/*
 * Carries a pair of database names. UpdateDBStatusManager.copyTable treats the first as the source
 * whose tables are read and the second as the destination that is emptied and refilled.
 */
package jp.co.prideza.manager.dbstatus;

import jp.co.prideza.event.BaseVO;

/**
 * DB間のデータコピーを担うVO
 *
 */
public class DBStatusMVO extends BaseVO {

    private static final long serialVersionUID = -442451106632755398L;
    private String dbName1;     //対象DB名1
    private String dbName2;     //対象DB名2

    public DBStatusMVO(){
        setThisVO(this);
    }

    /**
     * UpdateGenerateMasterManager builds one of these with the current DB name first and the
     * generate master's target DB second.
     */
    public DBStatusMVO(String dbName1, String dbName2){
        setThisVO(this);
        this.dbName1 = dbName1;
        this.dbName2 = dbName2;
    }

    public String getDbName1() {
        return dbName1;
    }

    public void setDbName1(String dbName1) {
        this.dbName1 = dbName1;
    }

    public String getDbName2() {
        return dbName2;
    }

    public void setDbName2(String dbName2) {
        this.dbName2 = dbName2;
    }



}
