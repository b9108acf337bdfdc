/*
 * Holds the ordered map of saved analysis results plus a display limit for the result-list
 * screens. Select events fill it and store it in the session, and view and delete events resolve a
 * save path from the position sent back by the screen.
 */
package jp.co.prideza.event.analyze.filetake;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * ファイル一覧取得結果リスト画面ホルダ
 */
public class FileTakeListEVO extends BaseVO
{
    private static final long serialVersionUID = -3010167047196503788L;

    /**
     * Lookups by position and by key both use this single map, so positions sent by the screen
     * must follow the same ordering that was stored.
     */
    private SequencedHashMap<String, String> m_shmAnalyze;
    private int m_intLimit;

    public FileTakeListEVO(){
        super.setThisVO(this);
        // It starts empty with limit 0, so size() is 0 until a map is set.
        m_shmAnalyze = new SequencedHashMap<String, String>();
        m_intLimit = 0;
    }

    public void setAnalyzeMap(SequencedHashMap<String, String> p_shmAnalyze){
        m_shmAnalyze = p_shmAnalyze;
    }

    public SequencedHashMap<String, String> getAnalyzeMap(){
        return m_shmAnalyze;
    }

    public void setLimit(int p_intLimit){
        m_intLimit = p_intLimit;
    }

    public int getLimit(){
        return m_intLimit;
    }

    public String getDispDateTime(int index){
        return m_shmAnalyze.get(index);
    }
    public String getSavePath(int index){
        // This returns the value at a position, while getDispDateTime uses the map's get at the
        // same position.
        return m_shmAnalyze.getValue(index);
    }
    public String getSavePath(String key){
        return m_shmAnalyze.get(key);
    }
    public int size(){
        return m_shmAnalyze.size();
    }

}
