package jp.co.prideza.event.common.historyselect;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.base.AllHistoryInfoEVO;

/**
 * <PRE>
 * 履歴選択情報EVOクラス(データベース最新選択コントロール含む)
 * </PRE>
 */
public class HistorySelectInfoEVO extends BaseVO {
    /**
     * Fixed value used by Java serialization. Changing it makes instances serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 7645444089995411358L;

    /**
     * The history list that HistorySelectExecEvent looks up by the requested DB name.
     */
    private AllHistoryInfoEVO m_allHistoryInfoEVO;	/** 履歴情報(履歴一覧リスト) */

    private String m_strSelectDBName;				/** 選択されたDB名(String) */


    /**
     * These four flags are inverted: true means that database cannot be selected, and false, the
     * default, means it can.
     */
    private boolean m_isNotSelectCurrent;			// [オプション]最新データベースを選択不可にするフラグ(default:false　trueなら選択不可)
    private boolean m_isNotSelectMaster;			// [オプション]マスターデータベースを選択不可にするフラグ(default:false　trueなら選択不可)
    private boolean m_isNotSelectGN;				// [オプション]GN用データベースを選択不可にするフラグ(default:false　trueなら選択不可)
    private boolean m_isNotSelectCB;				// [オプション]カーショップナビ用データベースを選択不可にするフラグ(default:false　trueなら選択不可)

    /** コンストラクタ */
    public HistorySelectInfoEVO() {
        // The instance is passed to BaseVO before any field is set.
        super.setThisVO(this);
        // Starts with an empty history list rather than null.
        this.m_allHistoryInfoEVO = new AllHistoryInfoEVO();
        // Starts as an empty string, not null. Only setSelectDBName changes it.
        this.m_strSelectDBName = "";
        // With all four flags false, every database can be selected unless a setter changes it.
        this.m_isNotSelectCurrent=false;						// [オプション]最新データベースを選択不可にするフラグ(default:false　trueなら選択不可)
        this.m_isNotSelectMaster=false;							// [オプション]マスターデータベースを選択不可にするフラグ(default:false　trueなら選択不可)
        this.m_isNotSelectGN=false;								// [オプション]GN用データベースを選択不可にするフラグ(default:false　trueなら選択不可)
        this.m_isNotSelectCB=false;								// [オプション]カーショップナビ用データベースを選択不可にするフラグ(default:false　trueなら選択不可)
    }

    /**
     * 履歴情報EVOを設定する
     * @param p_allHistoryInfoEVO 設定する履歴情報EVO
     */
    public void setAllHistoryInfoEVO(AllHistoryInfoEVO p_allHistoryInfoEVO) {
        // Stores the reference as given, with no null check.
        this.m_allHistoryInfoEVO = p_allHistoryInfoEVO;
    }

    /**
     * 履歴情報EVOを返す
     * @return 履歴情報EVO
     */
    public AllHistoryInfoEVO getAllHistoryInfoEVO() {
        return this.m_allHistoryInfoEVO;
    }

    /**
     * 選択されたDB名を設定する
     * @param p_strSelectDBName 設定する選択されたDB名
     */
    public void setSelectDBName(String p_strSelectDBName) {
        this.m_strSelectDBName = p_strSelectDBName;
    }

    /**
     * 選択されたDB名を返す
     * @return 選択されたDB名
     */
    public String getSelectDBName() {
        return this.m_strSelectDBName;
    }


    /**
     * [オプション]最新データベースを選択不可にするフラグを設定する(default:false　trueなら選択不可)
     * @param p_isNotSelectCurrent boolean
     */
    public void setIsNotSelectCurrent(boolean p_isNotSelectCurrent) {
        this.m_isNotSelectCurrent = p_isNotSelectCurrent;
    }

    /**
     * [オプション]最新データベースを選択不可にするフラグを取得する(default:false　trueなら選択不可)
     * @return boolean
     */
    public boolean isNotSelectCurrent() {
        return this.m_isNotSelectCurrent;
    }

    /**
     * [オプション]マスターデータベースを選択不可にするフラグを設定する(default:false　trueなら選択不可)
     * @param p_isNotSelectMaster boolean
     */
    public void setIsNotSelectMaster(boolean p_isNotSelectMaster) {
        this.m_isNotSelectMaster = p_isNotSelectMaster;
    }

    /**
     * [オプション]マスターデータベースを選択不可にするフラグを取得する(default:false　trueなら選択不可)
     * @return boolean
     */
    public boolean isNotSelectMaster() {
        return this.m_isNotSelectMaster;
    }


    /**
     * [オプション]GN用データベースを選択不可にするフラグを設定する(default:false　trueなら選択不可)
     * @param p_isNotSelectGN boolean
     */
    public void setIsNotSelectGN(boolean p_isNotSelectGN) {
        this.m_isNotSelectGN = p_isNotSelectGN;
    }

    /**
     * [オプション]GN用データベースを選択不可にするフラグを取得する(default:false　trueなら選択不可)
     * @return boolean
     */
    public boolean isNotSelectGN() {
        return this.m_isNotSelectGN;
    }

    /**
     * [オプション]カーショップナビ用データベースを選択不可にするフラグを設定する(default:false　trueなら選択不可)
     * @param p_isNotSelectCB boolean
     */
    public void setIsNotSelectCB(boolean p_isNotSelectCB) {
        this.m_isNotSelectCB = p_isNotSelectCB;
    }

    /**
     * [オプション]カーショップナビ用データベースを選択不可にするフラグを取得する(default:false　trueなら選択不可)
     * @return boolean
     */
    public boolean isNotSelectCB() {
        return this.m_isNotSelectCB;
    }

}
