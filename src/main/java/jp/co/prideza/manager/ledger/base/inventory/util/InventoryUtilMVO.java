/*
 * Carries the ledger ID, manager key value and database name that InventoryUtilManager builds for
 * each lookup and passes to getAppNameValue, which reads all three back through the getters.
 */
package jp.co.prideza.manager.ledger.base.inventory.util;

import jp.co.prideza.event.BaseVO;

/**
 * 台帳ID、管理キー値、DB名を保持するVO<br/>
 */

public class InventoryUtilMVO extends BaseVO {

  private static final long serialVersionUID = 317726702977491204L;

  private String ledgerID_;

  private String ManagerKeyValue_;

  private String dbName_;

  public InventoryUtilMVO() {
    // VO実体を現インスタンスにセットします。
    setThisVO(this);
  }

  /**
   * Like the no-argument form, this registers the instance through setThisVO; it then fills all
   * three fields at once.
   */
  public InventoryUtilMVO(String ledgerID, String ManagerKeyValue, String dbName) {
    // VO実体を現インスタンスにセットします。
    setThisVO(this);
    ledgerID_ = ledgerID;
    ManagerKeyValue_ = ManagerKeyValue;
    dbName_ = dbName;
  }

  public void setLedgerID(String ledgerID) {
    ledgerID_ = ledgerID;
  }

  public void setManagerKeyValue(String ManagerKeyValue) {
    ManagerKeyValue_ = ManagerKeyValue;
  }

  public void setDbName(String dbName) {
    dbName_ = dbName;
  }

  public String getLedgerID() {
    return ledgerID_;
  }

  public String getManagerKeyValue() {
    return ManagerKeyValue_;
  }

  public String getDbName() {
    return dbName_;
  }
  
}
