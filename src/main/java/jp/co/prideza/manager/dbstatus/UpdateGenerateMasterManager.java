/*
 * Manages the generate master table. addGenerateMaster shifts the existing indexes and inserts the
 * new row. It then takes whichever row holds index 1, empties that row's target DB and copies the
 * current database from StaticObject.dbControl into it. Finally it rebuilds the shared composition
 * map. The read methods wrap DAO results in a VOList. Each method resolves the DAO through
 * AssetInstance and rethrows QueryRunnerException unchanged.
 */
package jp.co.prideza.manager.dbstatus;

import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;

public class UpdateGenerateMasterManager extends BaseManager{

    /**
     * 生成マスター全て取り出すInterfaceを呼ぶ
     * getAllGenerateMasterMVO
     *
     * @return generateMasterMVO->lstGenerateMasterMVO
     */
    public VOList getAllGenerateMasterMVO()
        throws QueryRunnerException {

        VOList lstGenerateMasterMVO= new VOList(0);

        try {
            // 実行時に該当インターフェースのDAO実装クラスのインスタンス生成
            UpdateGenerateMasterDAO generateMasterDAO = (UpdateGenerateMasterDAO) AssetInstance.addAssetInstance(
                    this, UpdateGenerateMasterDAO.class);

            List<UpdateGenerateMasterMVO> list = generateMasterDAO.getAllGenerateMasterMVO();

            // Rebuilt with the list's size and filled one element at a time, because the DAO
            // returns a java.util.List while callers receive a VOList.
            lstGenerateMasterMVO=new VOList(list.size());
            for(int i =0 ; i < list.size(); i++){
                lstGenerateMasterMVO.addObject(list.get(i));
            }

        } catch (QueryRunnerException e) {
            // 同じ例外型なので再スロー
            throw e;
        }

        return lstGenerateMasterMVO;
    }


    /**
     *　指定したインデックス番号の生成マスターを取り出すInterfaceを呼ぶ
     * getGenerateMasterMVO
     *
     * @return generateMasterMVO
     */
    public VOList getGenerateMasterMVO(SimpleVO simpleVO)
        throws QueryRunnerException {

        // This instance is replaced by the DAO result, and only that result is wrapped and
        // returned.
        UpdateGenerateMasterMVO retGenerateMasterMVO= new UpdateGenerateMasterMVO();

        int nIndex=getIntFromSimpleVO(simpleVO);

        try {
            // 実行時に該当インターフェースのDAO実装クラスのインスタンス生成
            UpdateGenerateMasterDAO generateMasterDAO = (UpdateGenerateMasterDAO) AssetInstance.addAssetInstance(
                    this, UpdateGenerateMasterDAO.class);

            retGenerateMasterMVO = generateMasterDAO.getGenerateMasterMVO(nIndex);

        } catch (QueryRunnerException e) {
            // 同じ例外型なので再スロー
            throw e;
        }

        return makeVOList(retGenerateMasterMVO);
    }

    /**
     * 生成マスターにレコードを登録し、現在のDBの内容を登録先DBへコピーする処理
     * addGenerateMaster
     *
     * @param generateMasterMVO 登録する生成マスターMVO
     */
    public void addGenerateMaster(UpdateGenerateMasterMVO generateMasterMVO)
        throws QueryRunnerException {

        UpdateDBStatusManager updateDBStatusManager;
        UpdateGenerateMasterDAO generateMasterDAO;

        try {
            // 実行時に該当インターフェースのDAO実装クラスのインスタンス生成
            updateDBStatusManager = (UpdateDBStatusManager) AssetInstance.addAssetInstance(this, UpdateDBStatusManager.class);
            generateMasterDAO = (UpdateGenerateMasterDAO) AssetInstance.addAssetInstance(this, UpdateGenerateMasterDAO.class);

            // The shift runs before the insert, so the new row's index is not shifted along with
            // the others.
            addPlusOneUpdateIndex();

            generateMasterDAO.addGenerateMaster(generateMasterMVO);

            // Whichever row holds index 1 after the shift and insert decides the destination DB.
            UpdateGenerateMasterMVO updateGenerateMasterMVO = generateMasterDAO.getGenerateMasterMVO(1);

            updateDBStatusManager.deleteAllTable(makeSimpleVO(updateGenerateMasterMVO.getUpdateTargetDB()));

            // StaticObject.dbControl is dereferenced here to supply the current DB as the copy
            // source. getDBCompositionControlVO is where that object gets created.
            updateDBStatusManager.copyTable(new DBStatusMVO(StaticObject.dbControl.getCurrentDBName(), updateGenerateMasterMVO.getUpdateTargetDB()));

            // Refreshes the shared composition map after the copy, so the new row's target DB and
            // date are included.
            updateDBStatusManager.getDBCompositionControlVO();

        } catch (QueryRunnerException e) {
            // 同じ例外型なので再スロー
            throw e;
        }
    }

    /**
     * DBの総数
     * getTotalGenerateCount
     *
     * @return lstCount
     */
    public VOList getTotalGenerateCount()
        throws QueryRunnerException {

        UpdateGenerateMasterDAO generateMasterDAO;
        VOList lstCount = new VOList(1);

        try {
            // 実行時に該当インターフェースのDAO実装クラスのインスタンス生成
            generateMasterDAO = (UpdateGenerateMasterDAO) AssetInstance.addAssetInstance(
                    this, UpdateGenerateMasterDAO.class);

            int count = generateMasterDAO.getTotalGenerateCount();
            // Replaces the preallocated list with one holding the wrapped count.
            lstCount = makeVOList(makeSimpleVO(count));

        } catch (QueryRunnerException e) {
            // 同じ例外型なので再スロー
            throw e;
        }

        return lstCount;
    }

    /**
     * インデックス番号を1増やし、件数が総数に達した場合は最大のインデックスを1に戻す
     */
    private void addPlusOneUpdateIndex()
        throws QueryRunnerException {

        UpdateGenerateMasterDAO generateMasterDAO = null;
        try {
            // 実行時に該当インターフェースのDAO実装クラスのインスタンス生成
            generateMasterDAO = (UpdateGenerateMasterDAO) AssetInstance.addAssetInstance(
                    this, UpdateGenerateMasterDAO.class);

            generateMasterDAO.addPlusOneUpdateIndex();


            List<UpdateGenerateMasterMVO> list = generateMasterDAO.getAllGenerateMasterMVO();

            int totalCount = generateMasterDAO.getTotalGenerateCount();

            // Compares the number of rows read back with the DAO's count. For example, with 3 rows
            // and a count of 3, adjustTheMaximumIndexValueToOne runs; with 3 rows and a count of
            // 4, it does not.
            if(list.size() == totalCount){
                generateMasterDAO.adjustTheMaximumIndexValueToOne();
            }

        } catch (QueryRunnerException e) {
            // 同じ例外型なので再スロー
            throw e;
        }
    }



}
