/*
 * Bundles a title name, a ControllGetPropertiesFiles for properties lookups and a
 * ControllWarningMsgMVO for ledger-loading warning counts into one value object, each held by
 * reference and reached through its own setter and getter.
 */
package jp.co.prideza.manager.catalogload;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.manager.catalogload.util.properties.ControllGetPropertiesFiles;

/**
 * <pre>
 * ファイル名：Inventory2_DBLogicInitMVO.java
 * </pre>
 */
public class Inventory2_DBLogicInitMVO extends BaseVO {

  /**
   * <pre>
   * シリアルバージョンUID
   * </pre>
   */
  private static final long serialVersionUID = 3258128042420613681L;

  /**
   * <pre>
   * タイトル名
   * </pre>
   */
  private String titleName;

  /**
   * <pre>
   * PROPERTIESファイル参照用
   * </pre>
   */
  private ControllGetPropertiesFiles controllGetPropertiesFiles;

  /**
   * <pre>
   * 警告メッセージ参照用
   * </pre>
   */
  private ControllWarningMsgMVO controllWarningMsg;

  /**
   * <pre>
   * コンストラクタ
   * </pre>
   */
  public Inventory2_DBLogicInitMVO() {
    // Only registers with BaseVO; all three fields stay null until their setters run.
    super.setThisVO(this);
  }

  /**
   * <pre>
   * タイトル名をセットします。
   * </pre>
   */
  public void setTitleName(String titleName) {
    this.titleName = titleName;
  }

  /**
   * <pre>
   * PROPERTIESファイル問い合わせ用
   * </pre>
   */
  public void setControllGetPropertiesFiles(ControllGetPropertiesFiles controllGetPropertiesFiles) {
    this.controllGetPropertiesFiles = controllGetPropertiesFiles;
  }

  /**
   * <pre>
   * 台帳読込時のメッセージ問い合わせ用
   * </pre>
   */
  public void setControllWarningMsg(ControllWarningMsgMVO controllWarningMsg) {
    // ControllWarningMsgMVO.getInstance hands out one shared instance, so passing that here shares
    // its counters with every other holder; its init resets them to zero.
    this.controllWarningMsg = controllWarningMsg;
  }

  public String getTitleName() {
    return titleName;
  }

  public ControllGetPropertiesFiles getControllGetPropertiesFiles() {
    return controllGetPropertiesFiles;
  }

  public ControllWarningMsgMVO getControllWarningMsg() {
    return controllWarningMsg;
  }

}
