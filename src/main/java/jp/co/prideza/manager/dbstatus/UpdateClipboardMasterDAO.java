/*
 * Declares the data access operations for the clipboard master table, whose rows are addressed by
 * an update index. UpdateClipboardMasterManager gets an implementation at run time through
 * AssetInstance. To delete a row it calls deleteClipboardMaster, updateMinIndexMinusOne,
 * getUpdateClipboardMasterMVOMoreZero and updateClipboardMasterIndex, in that order, so the
 * remaining rows are renumbered. To add a row it calls updateClipboardMaster and then
 * updateIndexPlusOne. Every method may throw QueryRunnerException, which the manager rethrows
 * unchanged.
 */
package jp.co.prideza.manager.dbstatus;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

public interface UpdateClipboardMasterDAO extends ImplBaseDAO{

    /**
     * クリップボードマスターの総数を取得する
     * getTotalClipboardCount
     */
    abstract int getTotalClipboardCount() throws QueryRunnerException;
    /**
     * クリップボードマスターテーブルにある全てのデータを取得する
     * getAllClipBoardMasterMVO
     *
     * @return lstClipboardMasterMVO
     */
    abstract VOList getAllClipBoardMasterMVO() throws QueryRunnerException;

    /**
     * クリップボードマスターテーブルから指定したIndexの値を取得する
     * getClipboardMasterMVO
     *
     * @param Index
     * @return clipboardMasterMVO
     */
    abstract UpdateClipboardMasterMVO getClipboardMasterMVO(int Index) throws QueryRunnerException;


    /**
     * クリップボードマスター該当行の削除を行う
     * deleteClipboardMaster
     *
     * @param nIndex
     */
    abstract int deleteClipboardMaster(int nIndex) throws QueryRunnerException;

    /**
     * クリップボードマスター該当行のUPDATE文
     * updateClipboardMaster
     *
     * @param clipboardMasterMVO
     */
    abstract int updateClipboardMaster(UpdateClipboardMasterMVO clipboardMasterMVO) throws QueryRunnerException;
    /**
     * クリップボードマスター A番目以上の数を+1をずらす
     * updateMaxIndexPlusOne
     *
     * @param nIndex
     */
    abstract int updateMaxIndexPlusOne(int nIndex) throws QueryRunnerException;

    /**
     * クリップボードマスター サイズi以上のIndexを1引く処理
     * updateIndexMoreParamIndexs
     *
     * @param nIndex
     */
    abstract int updateIndexMoreParamIndexs(int nIndex) throws QueryRunnerException;

    /**
    * クリップボードマスター の最大のSizeの行を取得する処理
     * getLastClipboardMasterMVO
     */
    abstract UpdateClipboardMasterMVO getLastClipboardMasterMVO() throws QueryRunnerException;

    /**
     * クリップボードマスター すべての番数を1増やす処理
     * updateIndexPlusOne
     */
    abstract int updateIndexPlusOne() throws QueryRunnerException;

    /**
     * クリップボードマスター 指定Indexを条件に該当する行を取得する処理
     * getUpdateClipboardMasterMVOMoreZero
     */
    abstract VOList getUpdateClipboardMasterMVOMoreZero(int updateIndex) throws QueryRunnerException;

    /**
     * The manager calls this with the index it has just deleted, before fetching the remaining
     * rows and renumbering them.
     */
    abstract int updateMinIndexMinusOne(int updateIndex) throws QueryRunnerException;

    /**
     * Writes back the index held in the given MVO. The manager calls it once for each fetched row,
     * after setting that row's index to its position in the fetched list.
     */
    abstract int updateClipboardMasterIndex(UpdateClipboardMasterMVO clipboardMasterMVO) throws QueryRunnerException;

}
