/*
 * Provides the service layer over the clipboard master DAO. Each public method resolves a DAO
 * implementation through AssetInstance, does its reads or writes, and rethrows
 * QueryRunnerException unchanged. Results are wrapped in a VOList with BaseManager's makeSimpleVO
 * or makeVOList. The single-row lookup, the delete and the add each end by calling
 * UpdateDBStatusManager.getDBCompositionControlVO, which rebuilds the shared map in
 * StaticObject.dbControl from all three master tables. That method in turn calls
 * getClipBoardMasterMVO here, so the two managers call each other.
 */
package jp.co.prideza.manager.dbstatus;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;

public class UpdateClipboardMasterManager extends BaseManager {

    /**
     * 総数を返す
     * getTotalClipboardCount
     *
     * @return lstCount クリップボードマスターの総数
     */
    public VOList getTotalClipboardCount()
        throws QueryRunnerException {

        // The list only ever receives one element: the count wrapped by makeSimpleVO.
        VOList lstCount = new VOList(1);

        UpdateClipboardMasterDAO updateClipboardMasterDAO = null;
        try {
            // 実行時に該当インターフェースのDAO実装クラスのインスタンス生成
            updateClipboardMasterDAO = (UpdateClipboardMasterDAO) AssetInstance.addAssetInstance(
                    this, UpdateClipboardMasterDAO.class);

            int count = updateClipboardMasterDAO.getTotalClipboardCount();
            lstCount.addObject(makeSimpleVO(count));
            return lstCount;
        } catch (QueryRunnerException e) {
            // 同じ例外型なので再スロー
            throw e;
        } finally {
            // Clearing the local here does not affect the caller, because the return value was
            // already evaluated when finally runs.
            lstCount =  null;
        }
    }

    /**
     * クリップボードマスターテーブルに登録されているデータをlstClipboardMasterMVOにまとめて返す
     * getClipBoardMasterMVO
     *
     * @return lstClipboardMasterMVO 取得結果
     */

    public VOList getClipBoardMasterMVO()
        throws QueryRunnerException {

        // The empty list is replaced by the DAO result. If the DAO throws, the exception
        // propagates and this value is never returned.
        VOList lstClipboardMasterMVO = new VOList(0);

        UpdateClipboardMasterDAO updateClipboardMasterDAO = null;
        try {
            // 実行時に該当インターフェースのDAO実装クラスのインスタンス生成
            updateClipboardMasterDAO = (UpdateClipboardMasterDAO) AssetInstance.addAssetInstance(
                    this, UpdateClipboardMasterDAO.class);

            lstClipboardMasterMVO = updateClipboardMasterDAO.getAllClipBoardMasterMVO();

        } catch (QueryRunnerException e) {
            // 同じ例外型なので再スロー
            throw e;
        }
        return lstClipboardMasterMVO;
    }

    /**
     * 指定のクリップボードマスターテーブルに登録されているデータをUpdateClipboardMasterMVOとして返す
     * getClipboardMasterMVO
     *
     * @param simpleVO クリップボードマスターテーブルのインデックス番号
     * @return UpdateClipboardMasterMVO 指定した番号のクリップボードマスターMVO
     */

    public VOList getClipboardMasterMVO(SimpleVO simpleVO)
        throws QueryRunnerException {

        UpdateClipboardMasterMVO retClipboardMasterMVO = null;

        UpdateClipboardMasterDAO updateClipboardMasterDAO = null;
        int nIndex = getIntFromSimpleVO(simpleVO);
        try {
            // 実行時に該当インターフェースのDAO実装クラスのインスタンス生成
            updateClipboardMasterDAO = (UpdateClipboardMasterDAO) AssetInstance.addAssetInstance(
                    this, UpdateClipboardMasterDAO.class);

            retClipboardMasterMVO = updateClipboardMasterDAO.getClipboardMasterMVO(nIndex);
            // SimpleVOからインデックス番号を取得して取得のためのDAOメソッド呼び出し

            UpdateDBStatusManager updateDBStatusManager = (UpdateDBStatusManager) AssetInstance
            .addAssetInstance(this, UpdateDBStatusManager.class);

            ///update全体を制御するDBのデータを取得
            updateDBStatusManager.getDBCompositionControlVO();
        } catch (QueryRunnerException e) {
            // 同じ例外型なので再スロー
            throw e;
        }
        // Wraps the single row, exactly as the DAO returned it, in a VOList.
        return makeVOList(retClipboardMasterMVO);
    }

    /**
     * クリップボードマスター該当行の削除を行う
     * deleteClipboardMaster
     *
     * @param simpleVO クリップボードマスターテーブルのインデックス番号
     */
    public void deleteClipboardMaster(SimpleVO simpleVO) throws QueryRunnerException{

        UpdateDBStatusManager updateDBStatusManager = null;
        UpdateClipboardMasterDAO updateClipboardMasterDAO = null;
        // SimpleVOからインデックス番号を取得して削除のためのDAOメソッド呼び出し
        int nIndex = getIntFromSimpleVO(simpleVO);
        try {
            // 実行時に該当インターフェースのDAO実装クラスのインスタンス生成
            updateDBStatusManager = (UpdateDBStatusManager) AssetInstance.addAssetInstance(this, UpdateDBStatusManager.class);
            updateClipboardMasterDAO = (UpdateClipboardMasterDAO) AssetInstance.addAssetInstance(this, UpdateClipboardMasterDAO.class);

            // クリップボードマスター該当行の削除を行う
            updateClipboardMasterDAO.deleteClipboardMaster(nIndex);
            //クリップボードマスター A番目以上の数を-1をずらす
            updateClipboardMasterDAO.updateMinIndexMinusOne(nIndex);
            VOList listUpdateClipboardMasterDAO = new VOList();
            //指定Indexを条件に該当する行を取得し、番号を振り直す
            listUpdateClipboardMasterDAO = updateClipboardMasterDAO.getUpdateClipboardMasterMVOMoreZero(nIndex);
            // Renumbers the fetched rows by their position in the list. For example, if three rows
            // come back, they get indexes 0, 1 and 2 in list order, and each one is written back
            // through updateClipboardMasterIndex.
            for(int i = 0; i < listUpdateClipboardMasterDAO.size(); i++){
                UpdateClipboardMasterMVO updateClipboardMasterMVO = new UpdateClipboardMasterMVO();
                updateClipboardMasterMVO = (UpdateClipboardMasterMVO)listUpdateClipboardMasterDAO.getObject(i);
                updateClipboardMasterMVO.setUpdateIndex(i);
                updateClipboardMasterDAO.updateClipboardMasterIndex(updateClipboardMasterMVO);
            }

            // Rebuilds the shared composition map after renumbering, so its clipboard entries
            // carry the new indexes. The returned list is not used here.
            updateDBStatusManager.getDBCompositionControlVO();

        } catch (QueryRunnerException e) {
            // 同じ例外型なので再スロー
            throw e;
        }
    }

    /**
     * クリップボードマスターにレコードを登録する
     * addClipboardMaster
     *
     * @param clipboardMasterMVO 登録するクリップボードマスターMVO
     */
    public void addClipboardMaster(UpdateClipboardMasterMVO clipboardMasterMVO) throws QueryRunnerException{

        UpdateDBStatusManager updateDBStatusManager = null;
        UpdateClipboardMasterDAO updateClipboardMasterDAO = null;

        try {
            // 実行時に該当インターフェースのDAO実装クラスのインスタンス生成
            updateDBStatusManager = (UpdateDBStatusManager) AssetInstance.addAssetInstance(this, UpdateDBStatusManager.class);
            updateClipboardMasterDAO = (UpdateClipboardMasterDAO) AssetInstance.addAssetInstance(this, UpdateClipboardMasterDAO.class);

            // クリップボードマスターテーブルに登録されている該当レコードの更新を行う
            updateClipboardMasterDAO.updateClipboardMaster(clipboardMasterMVO);

            // Runs after updateClipboardMaster. The DAO describes this call as incrementing every
            // row's index, which includes the row just written.
            updateClipboardMasterDAO.updateIndexPlusOne();

            updateDBStatusManager.getDBCompositionControlVO();
        } catch (QueryRunnerException e) {
            // 同じ例外型なので再スロー
            throw e;
        }
    }

}
