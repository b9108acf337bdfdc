/*
 * Holds one favorite entry: the account it belongs to, a menu ID and an integer position. Both
 * constructors call setThisVO(this); the no-argument form leaves the account and menu ID null and
 * the position 0. MyFavoriteManager inserts a list of these for an account and deletes one entry
 * by account and menu ID.
 */
package jp.co.prideza.manager.ledger.base.menu.myfavorite;

import jp.co.prideza.event.BaseVO;

/**
 * マイお気に入り情報のモデルクラス
 */
public class MyFavoriteMVO extends  BaseVO {

    private static final long serialVersionUID = 8328757814842017510L;

    // アカウント
    private String account_ = null;

    // メニューID
    private String menuID_ = null;

    // 順番
    private int index_;

    /**
     * コンストラクタ
     */
    public MyFavoriteMVO() {
        setThisVO(this);
    }

    /**
     * コンストラクタ
     */
    public MyFavoriteMVO(String account, String menuID, int index) {
        setThisVO(this);
        account_ = account;
        menuID_ = menuID;
        index_ = index;
    }
    
    public void setMenuID(String menuID) {
        menuID_ = menuID;
    }

    public void setAccount(String account) {
        account_ = account;
    }
    public void setIndex(int index) {
        index_ = index;
    }
    
    public String getMenuID() {
        return menuID_;
    }

    public String getAccount() {
        return account_;
    }

    public int getIndex() {
        return index_;
    }
}
