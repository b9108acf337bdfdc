/*
 * Declares data access for the generate master table, whose rows carry an update index, target DB,
 * title and date. UpdateGenerateMasterManager first calls addPlusOneUpdateIndex, then
 * getAllGenerateMasterMVO and getTotalGenerateCount. It calls adjustTheMaximumIndexValueToOne only
 * when the list size equals that count. Only then does it insert a new row with addGenerateMaster.
 */
package jp.co.prideza.manager.dbstatus;

import java.util.List;

import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

public interface UpdateGenerateMasterDAO extends ImplBaseDAO {

    /**
     * 生成マスター全て取り出す
     * getAllGenerateMasterMVO
     */
    public abstract List<UpdateGenerateMasterMVO> getAllGenerateMasterMVO()
        throws QueryRunnerException;

    /**
     * 指定したIndexの生成マスターのデータ取得
     * getGenerateMasterMVO
     *
     * @param Index
     */
    public abstract UpdateGenerateMasterMVO getGenerateMasterMVO(int Index)
        throws QueryRunnerException;

    /**
     * 生成マスターに登録されている該当レコードの登録を行う
     * addGenerateMaster
     *
     * @param generateMasterMVO
     */
    public abstract int addGenerateMaster(UpdateGenerateMasterMVO generateMasterMVO)
        throws QueryRunnerException;

    /**
     * 生成マスターに登録されている該当レコードのインデックス番数の数を足す処理
     * addPlusOneUpdateIndex
     */
    public abstract int addPlusOneUpdateIndex()
        throws QueryRunnerException;

    /**
     * 現在入っているDBの数を数える処理
     * getTotalGenerateCount
     */
    public abstract int getTotalGenerateCount() throws QueryRunnerException;

    /**
     * The manager calls this only when the row count from getAllGenerateMasterMVO equals
     * getTotalGenerateCount. The manager's comment describes it as resetting the largest index to
     * 1.
     */
    public abstract int adjustTheMaximumIndexValueToOne() throws QueryRunnerException;


}
