package jp.co.prideza.manager.ledger.base.pivot;

import java.util.List;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.db.ExecBatchControl;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * ピボットテーブルのDAOインターフェース
 *
 */
public interface PivotDAO extends ImplBaseDAO {

    /**
     * ピボットテーブルの削除対象を取得する
     * @param        managerDataMVO
     *                ピボットテーブル情報
     * @param        pivotTableLastUpdate
     * @param        colLastUpdate
     *
     * @return       List<DeleteManagerInfoMVO>
     *               マネージャー変更情報
     * @throws       QueryRunnerException
     *               QueryRunner実行時の例外
     */
    public List<DeleteManagerInfoMVO> getDeleteDataByManagerKeyChange(ManagerDataMVO managerDataMVO
            , String pivotTableLastUpdate, String colLastUpdate) throws QueryRunnerException;

    /**
     * ピボットテーブル一覧を取得する
     * @param        dbName
     *                データベース名
     *
     * @return       VOList
     *                ピボットテーブル情報
     * @throws       QueryRunnerException
     *               QueryRunner実行時の例外
     */
    public VOList getAllPivotTableNames(String dbName) throws QueryRunnerException;

    /**
     * ピボットテーブルのデータをマネージャーキーと削除区切り設定のキーで削除する
     * @param        deletePivotDataMVO
     *                マネージャーキーと削除区切り設定のキー
     *
     * @return       SQL実行後の件数
     * @throws       QueryRunnerException
     *               QueryRunner実行時の例外
     */
    public int deletePivotDataByManagerKey(DeletePivotDataMVO deletePivotDataMVO) throws QueryRunnerException;

    /**
     * ピボットテーブルのマネージャーキーを変更する
     * @param        changeManagerKeyDataMVO
     *                マネージャーキーと削除区切り設定のキー情報
     *
     * @return       SQL実行後の件数
     * @throws       QueryRunnerException
     *               QueryRunner実行時の例外
     */
    public int changeManagerKeyData(ChangeManagerKeyDataMVO changeManagerKeyDataMVO)
            throws QueryRunnerException;

    /**
     * 指定するカラムの値を取得する
     * @param pivotInfoMVO ピボットテーブル情報
     * @return 各カラムの値
     * @throws QueryRunnerException
     *      QueryRunnerでの例外
     */
    public VOList getOneColumnValues(PivotInfoMVO pivotInfoMVO)
            throws QueryRunnerException;

    /**
     * 端末絶対パスとカラムでピポットテーブルのデータを取得する
     * @param pivotInfoMVO ピボットテーブル情報
     * @throws QueryRunnerException
     *      QueryRunnerでの例外
     */
    public VOList getPivotTableByNodeAbsoluteAndColumn(PivotInfoMVO pivotInfoMVO)
            throws QueryRunnerException;

    /**
     * ピボットテーブルのデータを更新する（ソフトウェア以外）
     * @param pivotInfoMVO ピボットテーブル情報
     * @throws QueryRunnerException
     *      QueryRunnerでの例外
     */
    public int updatePivotTableToTrnBasicCatalog(PivotInfoMVO pivotInfoMVO)
            throws QueryRunnerException;

    /**
     * アプリケーション情報をピボットテーブルのデータベースに挿入する（ソフトウェア以外）
     * @param pivotInfoMVO ピボットテーブル情報
     * @throws QueryRunnerException
     *      QueryRunnerでの例外
     */
    public int insertBasicCatalogToPivoTable(PivotInfoMVO pivotInfoMVO)
            throws QueryRunnerException;

    /**
     * アプリケーション名で基礎カタログのデータを削除する
     * @param pivotInfoMVO ピボットテーブル情報
     * @throws QueryRunnerException
     *      QueryRunnerでの例外
     */
    public int deleteTrnBasicCatalogByAppName(PivotInfoMVO pivotInfoMVO)
            throws QueryRunnerException;

    /**
     * エントリー名がフォーマットテーブルに存在するかのチェックを行う
     *
     * @return エントリー名が存在する場合はtrue
     * @throws QueryRunnerException
     */
    public boolean checkEntryFormat(CheckDecodeItemMVO checkDecodeItemMVO)
            throws QueryRunnerException;

    /**
     * エントリー名がソフトウェア以外テーブルから類似したエントリーを取得する
     *
     * @return 類似エントリー
     * @throws QueryRunnerException
     */
    public List<String> getLikeEntryNameByPivotSoftOther(String entryName)
            throws QueryRunnerException;

    /**
     * エントリー名がソフトウェア以外テーブルに存在するかのチェックを行う
     * @param pivotInfoMVO
     * @return エントリー名が存在する場合はtrue
     * @throws QueryRunnerException
     */
    public boolean isExistEntryNameFromPivotSoftOther(PivotInfoMVO pivotInfoMVO)
            throws QueryRunnerException;

    /**
     * マネージャーキーでピボットテーブルから必要なデータを取得する
     */
    public DoubleKeyMap getManagerKeyPivotTableData(
            ManagerDataMVO managerDataMVO) throws QueryRunnerException;

    /**
     * ピボットテーブルのマネージャーキーの値が空もしくnullのデータを取得する
     * @throws QueryRunnerException
     */
    public List<String> getManagerKeyColumnValueIsNull(ManagerDataMVO managerDataMVO)
            throws QueryRunnerException;

    /**
     * 前方一致で、エントリーのフォーマットを取得する
     * @param entryName
     * @return 類似エントリーのフォーマット
     * @throws QueryRunnerException
     */
    public List<String> getFrontMatchEntryNameByPivotSoftOther(String entryName)
            throws QueryRunnerException;

    /**
     * ピボットテーブルのデータを更新する（ソフトウェア以外)
     * @param pivotInfoMVO ピボットテーブル情報
     * @throws QueryRunnerException
     *      QueryRunnerでの例外
     */
    public int updatePivotTableFromSoftOther(PivotInfoMVO pivotInfoMVO)
            throws QueryRunnerException;

    /**
     * アプリケーション名を基礎カタログテーブルから削除する(ソフトウェア以外)
     * @param pivotInfoMVO ピボットテーブル情報
     * @throws QueryRunnerException
     *      QueryRunnerでの例外
     */
    public int deleteAppNameFromBasicCatalog(PivotInfoMVO pivotInfoMVO)
            throws QueryRunnerException;

    /**
     * アプリケーション名をピボットテーブルから削除する(ソフトウェア以外)
     * @param pivotInfoMVO ピボットテーブル情報
     * @throws QueryRunnerException
     *      QueryRunnerでの例外
     */
    public int deleteAppNameFromSoftOther(PivotInfoMVO pivotInfoMVO)
            throws QueryRunnerException;


    /**
     * アプリケーション情報をピボットテーブルに挿入する(ソフトウェア以外)
     * @param pivotInfoMVO ピボットテーブル情報
     * @throws QueryRunnerException
     *      QueryRunnerでの例外
     */
    public int insertSoftOtherToPivoTatble(PivotInfoMVO pivotInfoMVO)
            throws QueryRunnerException;

    /**
     * ピボットテーブルを作成する
     * @param createPivotTableMVO ピボットテーブル作成情報
     * @throws QueryRunnerException
     *      QueryRunnerでの例外
     */
    public int createPivotTable(CreatePivotTableMVO createPivotTableMVO) throws QueryRunnerException;

    /**
     * ノード情報を挿入する
     *
     */
    public int insertNodeToPivotTable(CreatePivotTableMVO createPivotTableMVO) throws QueryRunnerException;

    /**
     * 指定したテーブルのバッチ実行情報をとる
     * @param dbName データベース名
     * @param pivotName ピボットテーブル名
     * @return 最終のバッチ実行情報
     * @throws QueryRunnerException
     */
    public ExecBatchControl getBatchControlChangeManagerKeyByPivotTable(String dbName, String pivotName) throws QueryRunnerException;

    /**
     * 指定したテーブルの基礎カタログのバッチ実行情報をとる
     * @param dbName データベース名
     * @return 最終のバッチ実行情報
     * @throws QueryRunnerException
     */
    public ExecBatchControl getBatchControlChangeManagerKeyByTrnBasicCatalog(String dbName) throws QueryRunnerException;

    /**
     * 指定したソフトウェア以外の台帳から取得したノデータをネットワーク名を利用してピボットテーブルのデータを取得する
     * @param managerDataMVO ピボットテーブル情報
     * @param val 検索する値
     * @param col 検索するカラム名
     * @throws QueryRunnerException
     */
    public VOList getManagerKeyByNetworkDevice(ManagerDataMVO managerDataMVO
            , String val, String col) throws QueryRunnerException;

    /**
     * ソフトウェア以外のテーブルをエントリー名でグループ化する
     * @throws QueryRunnerException
     */
    public List<String> GetListGroupBySoftOther() throws QueryRunnerException;
}
