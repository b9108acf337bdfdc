package jp.co.prideza.event.maintenance.myfavorite;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

/**
 * <p>
 * MyFavoriteEVOクラスです。<br>
 *
 */
public class MyFavoriteInfoEVO extends BaseVO {

  private static final long serialVersionUID = -3546604620791529144L;

  /** メニュリスト **/
  private ArrayList<String> menuIDList;
  /** 限制 **/
  private int limit;

  /**
   * <P>
   * コンストラクタです。<br>
   */
  public MyFavoriteInfoEVO() {
    super();
    setThisVO(this);
    // The list starts empty, not null, so isEmpty() checks work on a new object.
    this.menuIDList = new ArrayList<>();
    this.limit = 0;
  }
  /**
   * @return limit
   */
  public int getLimit() {
    return limit;
  }
  /**
  *
  * @param limit セットする limit
  */
  public void setLimit(int limit) {
    this.limit = limit;
  }


  /**
   * @return menuIDList
   */
  public ArrayList<String> getMenuIDList() {
    // This returns the stored list itself, so a caller's changes alter this object directly.
    return menuIDList;
  }

  /**
   * @param menuIDList セットする menuIDList
   */
  public void setMenuIDList(ArrayList<String> menuIDList) {
    this.menuIDList = menuIDList;
  }
}
