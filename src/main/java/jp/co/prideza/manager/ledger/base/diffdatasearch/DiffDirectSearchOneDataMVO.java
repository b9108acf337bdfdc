package jp.co.prideza.manager.ledger.base.diffdatasearch;

import jp.co.prideza.event.BaseVO;

/**
 * 差分生台帳詳細情報取得MVOクラス。
 *
 */
public class DiffDirectSearchOneDataMVO extends BaseVO
{
  /**
   *serialVersionUID
   */
  private static final long serialVersionUID = 188380222263180463L;

  /**
   * The array is held by reference. getData and setData never copy it, so changing the array's
   * contents after a call also changes what this object holds.
   */
  private byte[] data;
  private String managerKey;
  private String sessionID;

  /**
   * コンストラクタ。
   *
   * @param  なし
   * @return なし
   */
  public DiffDirectSearchOneDataMVO()
  {
    // 親クラスの、自身のVOを設定します。
    super.setThisVO(this);
  }

  /**
   * 差分台帳データを取得します。
   *
   * @param  なし
   * @return byte[] ： 差分台帳データ
   */
  public byte[] getData()
  {
    // Returns the stored array itself, not a copy. A caller that writes into it changes this
    // object's data too.
    return this.data;
  }
  /**
   * 差分台帳データを設定します。
   *
   * @param bytes byte[] ： 差分台帳データ
   * @return なし
   */
  public void setData(byte[] bytes)
  {
    this.data = bytes;
  }
  /**
   * マネージャーキーを取得します。
   *
   * @param なし
   * @return String ： マネージャーキー
   */
  public String getManagerKey()
  {
    return this.managerKey;
  }
  /**
   * マネージャーキーを設定します。
   *
   * @param str String ： マネージャーキー
   * @return なし
   */
  public void setManagerKey(String str)
  {
    this.managerKey = str;
  }
  /**
   * セッションIDを取得します。
   *
   * @param なし
   * @return String ： セッションID
   */
  public String getSessionID()
  {
    return this.sessionID;
  }
  /**
   * セッションIDを設定します。
   *
   * @param str String ： セッションID
   * @return なし
   */
  public void setSessionID(String str)
  {
    this.sessionID = str;
  }
}
