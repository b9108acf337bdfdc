/*
 * Holds the state of one value-replacement session, kept in the session under the key
 * ValueReplaceInfoEVO and shared by the events of this package: the chosen table, a target field
 * map, the target ID and the list of value/replacement pairs. The reference event sets the target
 * ID and loads the pairs, the import event replaces them, the reload event edits them, and the
 * submit event writes them back.
 */
package jp.co.prideza.event.maintenance.ledger.valuereplace;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.base.TableInfoEVO;

/**
 * 値置換情報EVOクラス
 *
 */
public class ValueReplaceInfoEVO extends BaseVO{
    /**
     * 定数定義
     */
    private static final long serialVersionUID = 3256443586244784950L;

    /**
     * フィールド定義
     */
    private TableInfoEVO               m_strTableInfoEVO;         //テーブル情報
    private SequencedHashMap<String, String> m_shmTargetField;    //確定値対象項目
    private String                     m_strTargetID;             //確定値対象ID
    /**
     * This order is the one the reload event edits by index and the one in which the submit event
     * sends the pairs to the database.
     */
    private ArrayList<ValueReplaceDetailInfoEVO> m_lstDetail;     //詳細情報

    /**
     * コンストラクタ
     */
    public ValueReplaceInfoEVO(){
        super.setThisVO(this);
        // Every field starts non-null, so getters can be called before any setter; the setters
        // store the given objects as they are.
        m_strTableInfoEVO                       = new TableInfoEVO();
        m_shmTargetField    = new SequencedHashMap<>();
        m_strTargetID                           = "";
        m_lstDetail = new ArrayList<>();
    }

    /**
     * テーブル情報セット
     */
    public void setTableInfoEVO(TableInfoEVO p_strTableInfoEVO){
        m_strTableInfoEVO = p_strTableInfoEVO;
    }

    /**
     * 確定値対象項目セット
     */
    public void setTargetFieldMap(SequencedHashMap<String, String> p_shmTargetField){
        m_shmTargetField = p_shmTargetField;
    }

    /**
     * 確定値対象IDセット
     */
    public void setTargetID(String p_strTargetID){
        m_strTargetID = p_strTargetID;
    }


    /**
     * 詳細情報セット
     */
    public void setDetailList(ArrayList<ValueReplaceDetailInfoEVO> p_lstDetail){
        m_lstDetail = p_lstDetail;
    }



    /**
     * テーブル情報取得
     */
    public TableInfoEVO getTableInfoEVO(){
        return m_strTableInfoEVO;
    }

    /**
     * 確定値対象項目取得
     */
    public SequencedHashMap<String, String> getTargetFieldMap(){
        return m_shmTargetField;
    }

    /**
     * 確定値対象ID取得
     */
    public String getTargetID(){
        return m_strTargetID;
    }

    /**
     * 詳細情報取得
     */
    public ArrayList<ValueReplaceDetailInfoEVO> getDetailList(){
        return m_lstDetail;
    }
}
