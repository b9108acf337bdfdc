package jp.co.prideza.manager.belonggroupnodeabslute;

import jp.co.prideza.event.BaseVO;

/**
 * Holds a group ID and a manager key. Delete treats a null field as "no condition" and matches the
 * key against the node_absolute column.
 */
public class BelongGroupNodeAbsoluteMVO extends BaseVO {
  /**
   * <pre>
   * シリアルバージョンUID
   * </pre>
   */
  private static final long serialVersionUID = 3120364705590687501L;

  /**
   * グループID
   */
  private String groupID_;

  /**
   * マネージャキー
   */
  private String managerKey_;

  /**
   * コンストラクタ
   * 
   */
  public BelongGroupNodeAbsoluteMVO() {
    // Both constructors call setThisVO(this) before any field is set.
    super.setThisVO(this);
  }

  /**
   * コンストラクタ
   *
   * @param groupID
   * @param managerKey
   */
  public BelongGroupNodeAbsoluteMVO(final String groupID, final String managerKey) {
    super.setThisVO(this);

    this.groupID_ = groupID;
    this.managerKey_ = managerKey;
  }

  /**
   * <pre>
   * グループIDをセットします。
   * </pre>
   *
   * @param groupID
   *          グループID
   */
  public void setGroupID(final String groupID) {
    this.groupID_ = groupID;
  }

  /**
   * <pre>
   * マネージャキーをセットします。
   * </pre>
   *
   * @param managerKey
   *          マネージャキー
   */
  public void setManagerKey(final String managerKey) {
    this.managerKey_ = managerKey;
  }

  /**
   * <pre>
   * グループIDを取得します。
   * </pre>
   *
   * @return グループID
   */
  public String getGroupID() {
    return groupID_;
  }

  /**
   * <pre>
   * マネージャキーを取得します。
   * </pre>
   *
   * @return マネージャキー
   */
  public String getManagerKey() {
    return managerKey_;
  }

}
