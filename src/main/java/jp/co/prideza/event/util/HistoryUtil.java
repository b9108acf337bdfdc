/*
 * Builds display-ready history entries for the managed databases: the current DB, the reference
 * (master) DB, and the group & nickname and clipboard DB lists. The constructor snapshots these
 * from StaticObject.dbControl once, so later changes there are not seen by an existing instance.
 * getAllHistoryMap converts each snapshot through convertDBHistoryInfoEVO and files the results
 * both per group and in one combined map keyed by DB name. With the has-data-only flag set,
 * entries without an update date or title are dropped everywhere.
 */
package jp.co.prideza.event.util;

import jp.co.prideza.common.FormatUtil;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.dbcontrol.DBDetailVO;
import jp.co.prideza.event.base.AllHistoryInfoEVO;
import jp.co.prideza.event.base.DBHistoryInfoEVO;

public class HistoryUtil
{
    /** データがある場合のみ取得 */
    private boolean m_hasDataOnly;
    /** 現在のDB */
    private DBDetailVO m_currentVO;
    /** 参照DB */
    private DBDetailVO m_masterVO;
    /** group & nickname DB */
    private SequencedHashMap<String,DBDetailVO> m_shmGNDB;
    /** clip board DB */
    private SequencedHashMap<String,DBDetailVO> m_shmCBDB;

    
    /**
     * 初期化を行わないコンストラクタ
    */
    private HistoryUtil()
    {
        // 初期化しない
    }

    /** 
     * m_hasDataOnly を設定しインスタンスを保持するコンストラクタ。
     * 
     * @param p_hasDataOnly データがある場合のみ取得
    */
    public HistoryUtil(boolean p_hasDataOnly)
    {
        // データがある場合のみ取得
        m_hasDataOnly = p_hasDataOnly;


        // インスタンス保持
        m_currentVO = StaticObject.dbControl.getCurrentDBDetailVO();
        m_masterVO = StaticObject.dbControl.getMasterDBDetailVO();

        // group & nickname DB
        m_shmGNDB = new SequencedHashMap<String,DBDetailVO>();
        // Both lists are keyed by DB name, so the later entry wins when two share a name; these
        // key sets also drive the DBType lookup in convertDBHistoryInfoEVO.
        for(int i=0;i<StaticObject.dbControl.getGnListDBDetailVO().size();i++)
        {
            DBDetailVO detailVO = StaticObject.dbControl.getGnListDBDetailVO().get(i);
            m_shmGNDB.put(detailVO.getDBName(), detailVO);
        }
        // clip board DB
        m_shmCBDB = new SequencedHashMap<String,DBDetailVO>();
        for(int i=0;i< StaticObject.dbControl.getClipboardListDBDetailVO().size();i++)
        {
            DBDetailVO detailVO = StaticObject.dbControl.getClipboardListDBDetailVO().get(i);
            m_shmCBDB.put(detailVO.getDBName(), detailVO);
        }
    }
    
    /**
     * すべての管理対象DBのListを取得する。
     * 
     * @return すべての管理対象DBのリスト（ホルダーにより格納先無視のため、重複無し）
    */
    public AllHistoryInfoEVO getAllHistoryMap()
    {
        AllHistoryInfoEVO allHistoryInfoEVO = new AllHistoryInfoEVO();

        SequencedHashMap<String,DBHistoryInfoEVO> shmAll = new SequencedHashMap<String,DBHistoryInfoEVO>();
        {
            // 現在のDB
            DBHistoryInfoEVO currentEVO = m_currentVO == null ? null : convertDBHistoryInfoEVO(m_currentVO);
            // A null result means no DB is set or m_hasDataOnly filtered the DB out. It is then left
            // out of both its own slot and shmAll.
            if(currentEVO != null)
            {
                allHistoryInfoEVO.setCurrent(currentEVO);
                shmAll.put(currentEVO.getDBName(), currentEVO);
            }
            // 参照DB
            DBHistoryInfoEVO masterEVO = m_masterVO == null ? null : convertDBHistoryInfoEVO(m_masterVO);
            if(masterEVO != null)
            {
                allHistoryInfoEVO.setMaster(masterEVO);
                shmAll.put(masterEVO.getDBName(), masterEVO);
            }
            // group & nickname DB
            SequencedHashMap<String,DBHistoryInfoEVO> shmGN = new SequencedHashMap<String,DBHistoryInfoEVO>();
            // getValue(i) walks the map in insertion order, so shmGN keeps the order of the
            // original list.
            for(int i=0;i<m_shmGNDB.size();i++)
            {
                DBDetailVO detailVO = m_shmGNDB.getValue(i);
                DBHistoryInfoEVO evo = convertDBHistoryInfoEVO(detailVO);
                if(evo != null)
                {
                    shmGN.put(evo.getDBName(), evo);
                    // shmAll is keyed by DB name, so a DB that appears in more than one group, for
                    // example the current DB also in the clipboard list, keeps a single entry
                    // there, taken from the group put last.
                    shmAll.put(evo.getDBName(), evo);
                }
            }
            // The group map is set even when empty, so callers get an empty map rather than
            // nothing; the current and master slots, by contrast, stay unset when their entry is
            // null.
            allHistoryInfoEVO.setGN(shmGN);
            
            // clip board DB
            SequencedHashMap<String,DBHistoryInfoEVO> shmCB = new SequencedHashMap<String,DBHistoryInfoEVO>();
            for(int i=0;i<m_shmCBDB.size();i++)
            {
                DBDetailVO detailVO = m_shmCBDB.getValue(i);
                DBHistoryInfoEVO evo = convertDBHistoryInfoEVO(detailVO);
                if(evo != null)
                {
                    shmCB.put(evo.getDBName(), evo);
                    shmAll.put(evo.getDBName(), evo);
                }
            }
            allHistoryInfoEVO.setCB(shmCB);

            // すべてのDB
            allHistoryInfoEVO.setAll(shmAll);
        }
        return allHistoryInfoEVO;
    }
    
    /**
     * DBDetailVOをDBHistoryInfoEVOに変換する
     * 
     * @param p_DBDetailVO 対象となるDBDetailVO
     * @return DBHistoryInfoEVO
    */
    public DBHistoryInfoEVO convertDBHistoryInfoEVO(DBDetailVO p_DBDetailVO)
    {
        // データがある場合のみの取得指定がある場合
        if(m_hasDataOnly)
        {
            // データなし
            if( p_DBDetailVO == null || p_DBDetailVO.getUpdateDate() == null ||
                p_DBDetailVO.getDBTitle() == null || p_DBDetailVO.getDBTitle().length() == 0)
            {
                return null;
            }
        }
        
        FormatUtil fu = FormatUtil.getInstance();
        
        // 値セット
        String strDBName = p_DBDetailVO.getDBName();
        String strDBDispName = p_DBDetailVO.getDisplayDBName();
        String strTitle = p_DBDetailVO.getDBTitle();
        int intIndex = p_DBDetailVO.getUpdateIndex();
        // Date, time and combined strings are all formatted from the same update date, so they
        // always describe one instant.
        String strDate = fu.getDateFormat(p_DBDetailVO.getUpdateDate());
        String strTime = fu.getTimeFormat(p_DBDetailVO.getUpdateDate());
        String strDateTime = fu.getDateTimeFormat(p_DBDetailVO.getUpdateDate());

        // DBHistoryInfoEVOに登録
        DBHistoryInfoEVO dbHistoryInfoEVO = new DBHistoryInfoEVO();
        dbHistoryInfoEVO.setDBName(strDBName);
        dbHistoryInfoEVO.setDBDispName(strDBDispName);
        dbHistoryInfoEVO.setTitle(strTitle);
        dbHistoryInfoEVO.setDate(strDate);
        dbHistoryInfoEVO.setTime(strTime);
        dbHistoryInfoEVO.setDateTime(strDateTime);
        dbHistoryInfoEVO.setIndex(intIndex);
        
        // DBTypeの設定（1:現在 2:参照 4:group & nickname 3:clip board）
        if(m_currentVO != null && m_currentVO.getDBName().equals(strDBName))
        {
            dbHistoryInfoEVO.setDBType(StaticFinal.DIFF_DATA_CURRENT);
        }
        else if(m_masterVO != null && m_masterVO.getDBName().equals(strDBName))
        {
            dbHistoryInfoEVO.setDBType(StaticFinal.DIFF_DATA_MASTER);
        }
        else if(m_shmGNDB != null && m_shmGNDB.containsKey(strDBName))
        {
            dbHistoryInfoEVO.setDBType(StaticFinal.DIFF_DATA_HISTORY);
        }
        else if(m_shmCBDB != null && m_shmCBDB.containsKey(strDBName))
        {
            dbHistoryInfoEVO.setDBType(StaticFinal.DIFF_DATA_CLIPBOARD);
        }
        
        return dbHistoryInfoEVO;
    }

}
