/*
 * Holds the ledger detail ID and pivot table name that AmtDAO returns for an app name; AmtManager
 * passes both on to the motherboard lookup.
 */
package jp.co.prideza.manager.ledger.base.inventory.util;

import jp.co.prideza.event.BaseVO;

public class LedgerDetailIdAndPivotNameVO extends BaseVO {

  private static final long serialVersionUID = 8252527588125416210L;

  private String ledgerDetailId;

  private String pivotName;

  public LedgerDetailIdAndPivotNameVO() {
    // VO実体を現インスタンスにセットします。
    setThisVO(this);
  }

  public String getLedgerDetailId() {
    return ledgerDetailId;
  }

  public void setLedgerDetailId(String ledgerDetailId) {
    this.ledgerDetailId = ledgerDetailId;
  }

  public String getPivotName() {
    return pivotName;
  }

  public void setPivotName(String pivotName) {
    this.pivotName = pivotName;
  }
}
