package jp.co.prideza.event.util;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * A menu node holding its ID, name, parent ID, event and table names, script, and child nodes
 * keyed by String, which together form a tree.
 */
public class MenuInfoEVO extends BaseVO
{
    /** serialVersionUID */
    private static final long serialVersionUID = 3257847666820856115L;

    /**
     * ID
     */
    private String          m_strMenuID;

    /**
     * 名前
     */
    private String          m_strName;

    /**
     * 親ID
     */
    private String          m_strParentID;
    
    /**
     * イベントの名前
     */
    private String          m_strEventName;
    
    /**
     * テーブルの名前
     */
    private String          m_strTableName;
    
    /**
     * カスタムインデックス
     */
    private int         m_intCustomIndex;

    /**
     * 追加スクリプト
     */
    private String          m_strScript;

    /**
     * 子情報
     */
    private SequencedHashMap<String,MenuInfoEVO>    m_shmChild;

    /**
     * コンストラクタ
    */
    public MenuInfoEVO()
    {
        // 自分のインスタンス保持
        super.setThisVO(this);

        // 変数初期化
        m_strMenuID = "";
        // Strings start as "" rather than null, so the getters return non-null values until a
        // setter is given null.
        m_strName = "";
        m_strParentID = "";
        m_strEventName = "";
        m_strTableName = "";
        // The custom index stays -1 until setCustomIndex is called.
        m_intCustomIndex = -1;
        m_strScript = "";
        // Each node starts with its own empty child map, so adding children to one node does not
        // affect another.
        m_shmChild = new SequencedHashMap<String,MenuInfoEVO>();
    }


    /**
     * MenuID をセットする。
     *
     * @param p_strMenuID
     */
    public void setMenuID(String p_strMenuID)
    {
        m_strMenuID = p_strMenuID;
    }

     /**
     * MenuID を取得する。
     *
     * @return MenuID
     */
    public String getMenuID()
    {
        return m_strMenuID;
    }

    /**
     * Name をセットする。
     *
     * @param p_strName
     */
    public void setName(String p_strName)
    {
        m_strName = p_strName;
    }

     /**
     * Name を取得する。
     *
     * @return Name
     */
    public String getName()
    {
        return m_strName;
    }

    /**
     * ParentID をセットする。
     *
     * @param p_strParentID
     */
    public void setParentID(String p_strParentID)
    {
        m_strParentID = p_strParentID;
    }

     /**
     * ParentID を取得する。
     *
     * @return ParentID
     */
    public String getParentID()
    {
        return m_strParentID;
    }

    /**
     * イベントの名前をセットする
     *
     * @param p_strEventName
     */
    public void setEventName(String p_strEventName)
    {
        m_strEventName = p_strEventName;
    }

     /**
     * イベントの名前を取得する。
     *
     * @return イベントの名前
     */
    public String getEventName()
    {
        return m_strEventName;
    }

    /**
     * テーブルの名前をセットする。
     *
     * @param p_strTableName テーブルの名前
     */
    public void setTableName(String p_strTableName)
    {
        m_strTableName = p_strTableName;
    }

     /**
     * テーブルの名前を取得する。
     *
     * @return テーブルの名前
     */
    public String getTableName()
    {
        return m_strTableName;
    }
    
    /**
     * カスタムインデックスをセットする。
     *
     * @param p_intCustomIndex カスタムインデックス
     */
    public void setCustomIndex(int p_intCustomIndex)
    {
        m_intCustomIndex = p_intCustomIndex;
    }

     /**
     * カスタムインデックスを取得する。
     *
     * @return カスタムインデックス
     */
    public int getCustomIndex()
    {
        return m_intCustomIndex;
    }


    /**
     * 追加スクリプトをセットする．
     *
     * @param p_strScript 追加スクリプト
     */
    public void setScript(String p_strScript)
    {
        m_strScript = p_strScript;
    }

     /**
     * 追加スクリプトを取得する
     *
     * @return 追加スクリプト
     */
    public String getScript()
    {
        return m_strScript;
    }

    /**
     * 子情報を設定する．
     *
     * @param p_shmChild 子情報
     */
    public void setChildSeqMap(SequencedHashMap<String,MenuInfoEVO> p_shmChild)
    {
        // Stores the given map itself, not a copy, so later changes the caller makes to it show up
        // in this node.
        m_shmChild = p_shmChild;
    }
    
    /**
     * 子情報を取得する．
     *
     * @return 子情報
     */
    public SequencedHashMap<String,MenuInfoEVO> getChildSeqMap()
    {
        // Returns the live map, so callers can add or remove children through it.
        return m_shmChild;
    }
}
