package jp.co.prideza.manager.ledger.base.itemsetup;

import java.util.List;

import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.maintenance.ledger.custom.CustomListEditEVO;
import jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlImportDetailInfoEVO;
import jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlImportInfoEVO;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/*****************************************************
 *システム名：
 *サブシステム名：
 *業務名：
 *修正履歴：
 *
 *【現在の素晴らしいインタフェース設計の為の10か条】
 *
 *<DAOは次の条件を満たすべきである>
 *1.コーディングルールに従っている
 *2.インタフェースメソッドにおいて何をするか明確である
 *3.EVOの用途は複数あるが、汎用的でないことが明白である
 *4.他のDAOの汎用性を妨げていない
 *
 *
 ******************************************************/

/**
 * ITEM-IN-LEDGER-OUT系 DAO
 */
public interface ItemSetupDAO extends ImplBaseDAO {

    /**
     * 外側 台帳項目IN
     * @param vo LedgerDetailMVO
     * @return VOList[LedgerItemMVO]
     */
    VOList getLedgerItem(LedgerDetailMVO vo) throws QueryRunnerException;

    /**
     * 外側 台帳項目IN（カスタム）
     * @param vo LedgerDetailMVO
     * @return VOList[LedgerItemMVO]
     * @throws QueryRunnerException
     */
    VOList getCustomLedgerItem(LedgerDetailMVO vo) throws QueryRunnerException;

    /**
     * 外側 ColumnをPCUserDetailテーブルに追加
     * @param strColumn
     * @return int
     */
    int addColumnToPCUserDetailTable(String strColumn) throws QueryRunnerException;

    /**
     * 外側 ColumnをPCUserDetailテーブルから削除
     * @param strColumn
     * @return int
     */
    int dropColumnToPCUserDetailTable(String strColumn) throws QueryRunnerException;

    /**
     * 外側 検索結果を取得
     * @param p_strClassificationName
     * @param p_bIsMatchWholeWordOnly
     * @return VOList
     */
    VOList getResultSearch(String p_strClassificationName, Boolean p_bIsMatchWholeWordOnly) throws QueryRunnerException;

    /**
     * 外側 条件・絞り込みデータを取得
     * @param p_strGroupID グループID
     * @param p_strTableName テーブル名
     * @return VOList VOList[ItemSetupLedgerVO]
     */
    VOList getConditionNarrowLedgerItem(String p_strGroupID, String p_strTableName) throws QueryRunnerException;

    /**
     * 外側 台帳IDを取得
     * @param name 台帳名
     * @return VOList[SimpleVO]（ledger_id）
     */
    VOList getLedgerID(String name) throws QueryRunnerException;

    /**
     * 外側 台帳作成で必要 マスタ・台帳一覧取得（カスタム台帳用）
     * @return VOList VOList[CustomListEditEVO]
     */
    VOList getCusLed() throws QueryRunnerException;

    /**
     * 外側  条件・絞り込み設定の項目を取得（カスタム台帳用）
     * @param requestDecodeType 値タイプ
     * @return SimpleVO
     */
    SimpleVO getCondNarr(String requestDecodeType) throws QueryRunnerException;

    /**
     * 外側  条件・絞り込み 絞り込み設定の内容を追加（カスタム台帳用）
     * @param evo CustomListEditEVO
     */
    void addCusLed(CustomListEditEVO evo) throws QueryRunnerException;

    /**
     * 外側  DBより台帳種別を取得
     * @param strLedgerDisplayName 台帳表示名
     * @return VOList VOList[SimpleVO]
     * @throws QueryRunnerException
     */
    VOList getLedgerKindName(String strLedgerDisplayName)throws QueryRunnerException;



    /**
     * AssetLeaseImport 各種インサート
     * @param vo ImportInfoEVO
     * @return ImportInfoEVO
     * @throws QueryRunnerException
     */
    LedgerControlImportInfoEVO insertLedgerTable(LedgerControlImportInfoEVO vo) throws QueryRunnerException;

    /**
     * Takes the control name and the master name list as plain strings, not an EVO, and returns a
     * String rather than the int the neighbouring inserts return.
     */
    String insertCustomLedger(String strCustomName, String strDescription) throws QueryRunnerException;

    /**
     * iDispSeq, the display sequence, is passed apart from the EVO, so the caller must have it in hand before this
     * insert.
     */
    int insertViewLedgerTable(LedgerControlImportInfoEVO ledgerControlImportInfo, int iDispSeq) throws QueryRunnerException;

    int insertLedgerMenuDetail(LedgerControlImportInfoEVO vo) throws QueryRunnerException;

    int insertLedgerKindInfo(LedgerControlImportInfoEVO vo) throws QueryRunnerException;

    int insertDescriptionCatalog( LedgerControlImportInfoEVO vo) throws QueryRunnerException;


    /**
     * AssetLeaseImport 各種インサート（CLASSIFICATION）
     * @return ImportInfoEVO
     * @throws QueryRunnerException
     */
    LedgerControlImportDetailInfoEVO insertLedgerDetail( LedgerControlImportDetailInfoEVO vo) throws QueryRunnerException;

    /**
     * The int-returning inserts below take the same detail EVO, whereas insertLedgerDetail above
     * hands back an EVO of the type it received.
     */
    int insertClassification( LedgerControlImportDetailInfoEVO vo) throws QueryRunnerException;

    int insertNarrowCondition( LedgerControlImportDetailInfoEVO vo) throws QueryRunnerException;

    boolean isAppNameExist(String strKeyword, String strLedgerKindName) throws QueryRunnerException;

    /**
     * This and getClassificationList take the same keyword and int match flag;
     * getNoClassificationList takes a classification name alone.
     */
    VOList getFreeClassificationList(String strKeyword, int iMatchFlag) throws QueryRunnerException;

    VOList getClassificationList(String strKeyword, int iMatchFlag) throws QueryRunnerException;

    VOList getNoClassificationList(String strClassificationName) throws QueryRunnerException;

    int deleteExistLedger(String strLedgerKindName) throws QueryRunnerException;

    /**
     * Auto-commit and commit are exposed on the DAO itself, so a caller that switches auto-commit
     * off must also call commitTransaction.
     */
    void setAutoCommit(boolean autoCommit) throws QueryRunnerException;

    void commitTransaction() throws QueryRunnerException;

    int moveDataInAssestCurrent(LedgerControlImportInfoEVO vo) throws QueryRunnerException;

    VOList getDispFlag(String p_strTableName) throws QueryRunnerException;

    /**
     * Two overloads share this name: this one returns an int, while the two-argument form also
     * takes a classification name and returns nothing.
     */
    int deleteNarrowByLedgerKindName(String ledgerKindName) throws QueryRunnerException;

    void deleteNarrowByLedgerKindName(String strLedgerKindName, String strGroupID) throws QueryRunnerException;

    boolean isLedgerReference(String ledgerKindName) throws QueryRunnerException;

    int updateLedgerClassName(String ledger_id, String className) throws QueryRunnerException;

    String getLedgerKindNameFromKeyword(String keyword)throws QueryRunnerException;

    /**
     * AssetCond_Narrow 複製
     * @return int
     * @throws QueryRunnerException
     */
    int cloneNarrowCondition(String strLedgerID, String strLedgerKindName,
            String strOldLedgerID, String strOldLedgerKindName) throws QueryRunnerException;

    /**
     * Takes the group ID as an int, while ItemSetupInitMVO and LedgerDetailMVO hold group IDs as
     * String, so callers convert first.
     */
    SimpleVO getLedgerIdItem(int decodeType) throws QueryRunnerException;

    /**
     * The only lookup here taking a typed list; the others take single String or int keys.
     */
    VOList getLedgerInfo(List<String> orderList) throws QueryRunnerException;

    String getItemNameFromKeyword(String p_strKeyword) throws QueryRunnerException;

    String getLedgerDetailIDFromKeyword(String keyword)throws QueryRunnerException;

    boolean checkConvert(String p_strKeyword) throws QueryRunnerException;

    VOList getNetworkDeviceItem(LedgerDetailMVO vo) throws QueryRunnerException;

    /**
     * Network-device lists are looked up by app name here and by display name in the next method.
     */
    VOList getAppNameNetworkDeviceList(String itemId) throws QueryRunnerException;
    VOList getDispNameNetworkDeviceList(String itemOid) throws QueryRunnerException;
}
