/*
 * Holds the editor's state between events in the session: the root of the menu tree, a map from
 * menu ID to display name used for duplicate-name checks, and separate ID lists for group menus
 * and ledger menus. The constructor creates empty instances of all four, so a getter returns null
 * only after a setter was given null. Getters return the held objects themselves, and the events
 * change them in place before storing this object back into the session.
 */
package jp.co.prideza.event.maintenance.ledgermenu;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.util.MenuInfoEVO;

/**
 * 帳票系メニュー情報EVO
 */
public class LedgerMenuInfoEVO extends BaseVO {

    /**
     * シリアルバージョンUID
     */
    private static final long serialVersionUID = 6114222620029061357L;

    /** メニュー情報EVO */
    private MenuInfoEVO m_rootMenuInfoEVO;
    /** 名前マップ */
    private HashMap<String, String> m_hmNameByID;
    /** グループメニューリスト */
    private ArrayList<String> m_lstGroupMenu;
    /** 帳票メニューリスト */
    private ArrayList<String> m_lstLedgerMenu;

    /**
     * コンストラクタ
     */
    public LedgerMenuInfoEVO() {
        // Passes this instance to the BaseVO base before any field is initialised.
        super.setThisVO(this);

        // マップを生成
        this.m_hmNameByID = new HashMap<String, String>();
        // めにゅー情報EVOを生成
        this.m_rootMenuInfoEVO = new MenuInfoEVO();
        // リストを生成
        this.m_lstGroupMenu = new ArrayList<String>();
        this.m_lstLedgerMenu = new ArrayList<String>();
    }

    /**
     * Setter
     * @param p_rootMenuInfoEVO ルートメニュー情報EVO
     */
    public void setRootMenuInfoEVO(MenuInfoEVO p_rootMenuInfoEVO) {
        this.m_rootMenuInfoEVO = p_rootMenuInfoEVO;
    }
    /**
     * Setter
     * @param p_hmNameByID メニューIDをキーにしたメニュー名のMap
     */
    public void setNameByIDMap(HashMap<String, String> p_hmNameByID) {
        // Replaces the reference; in this package callers pass either a newly built map or the one
        // taken from the getter.
        this.m_hmNameByID = p_hmNameByID;
    }
    /**
     * Setter
     * @param p_lstGroupMenu グループメニューID一覧
     */
    public void setGroupMenuList(ArrayList<String> p_lstGroupMenu) {
        this.m_lstGroupMenu = p_lstGroupMenu;
    }
    /**
     * Setter
     * @param p_lstLedgerMenu 帳票メニューID一覧
     */
    public void setLedgerMenuList(ArrayList<String> p_lstLedgerMenu) {
        this.m_lstLedgerMenu = p_lstLedgerMenu;
    }

    /**
     * Getter
     */
    public MenuInfoEVO getRootMenuInfoEVO() {
        return this.m_rootMenuInfoEVO;
    }
    /**
     * LedgerMenuGroupAddExecEvent and LedgerMenuGroupDeleteEvent change this returned map
     * directly.
     */
    public HashMap<String, String> getNameByIDMap() {
        return this.m_hmNameByID;
    }
    public ArrayList<String> getGroupMenuList() {
        return this.m_lstGroupMenu;
    }
    public ArrayList<String> getLedgerMenuList() {
        return this.m_lstLedgerMenu;
    }

}
