/*
 * Value object carrying a first step's outcome: an int count, lists of error message strings keyed
 * by InventoryServerMVO, and an int first-step time, set through the three-argument constructor or
 * the setters.
 */
package jp.co.prideza.manager.catalogload;

import java.util.List;
import java.util.Map;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.manager.system.servertiming.InventoryServerMVO;

/**
 * <pre>
 * ファイル名：FirstStepResultMVO.java
 * </pre>
 */
public class FirstStepResultMVO extends BaseVO {
  /**
   * <pre>
   * シリアルバージョンUID
   * </pre>
   */
  private static final long serialVersionUID = 6367765984925112998L;

  /**
   * <pre>
   * 件数
   * </pre>
   */
  private int count_;

  /**
   * <pre>
   * サーバごとのエラーメッセージリスト
   * </pre>
   */
  private Map<InventoryServerMVO, List<String>> mapErrMsg_;

  /**
   * <pre>
   * 第1ステップの時間
   * </pre>
   */
  private int firstStepTime;

  /**
   * <pre>
   * コンストラクタ
   * </pre>
   */
  public FirstStepResultMVO() {
    // Registers this instance with BaseVO; count and time stay 0 and the map stays null until set.
    super.setThisVO(this);
  }

  /**
   * <pre>
   * コンストラクタ
   * </pre>
   * 
   * @param count             件数
   * @param mapErrMsg         エラーメッセージ
   * @param firstStepTime     第1ステップの時間
   */
  public FirstStepResultMVO(int count, Map<InventoryServerMVO, List<String>> mapErrMsg, int firstStepTime) {
    super.setThisVO(this);

    this.count_ = count;
    // The map is stored by reference, so later changes the caller makes to it show through
    // getMapErrMsg.
    this.mapErrMsg_ = mapErrMsg;
    this.firstStepTime = firstStepTime;
  }

  public int getCount() {
    return count_;
  }

  public void setCount(int count) {
    this.count_ = count;
  }

  public Map<InventoryServerMVO, List<String>> getMapErrMsg() {
    return mapErrMsg_;
  }

  public void setMapErrMsg(Map<InventoryServerMVO, List<String>> mapErrMsg) {
    this.mapErrMsg_ = mapErrMsg;
  }

  public int getFirstStepTime() {
    return firstStepTime;
  }

  public void setFirstStepTime(int firstStepTime) {
    this.firstStepTime = firstStepTime;
  }
}
