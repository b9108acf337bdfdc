package jp.co.prideza.manager.ledger.base.itemsetup;

import java.util.ArrayList;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlImportDetailInfoEVO;
import jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlImportInfoEVO;
import jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlImportInfoListEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ledger.base.decodeitem.DecodeItemManager;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlItemMVO;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlMVO;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlManager;
import jp.co.prideza.manager.system.maxindex.MaxIndexManager;

/**
 * Manager for ledger item setup. It runs duplicate checks on classification names and keywords,
 * checks whether a ledger is referenced, and registers ledgers in bulk from imported rows. Each
 * method gets its ItemSetupDAO through AssetInstance.addAssetInstance.
 */
public class ItemSetupManager extends BaseManager {

    /** グループID */
    protected String group_id = "";

    /** 台帳種類名 */
    protected String ledgerKindName = "";

    /** グループIDをチェックしなくする **/
    private boolean isByPassGroupID = false;

    /**
     * <p>
     * 分類名の重複チェック
     * </p>
     * 
     * @param simpleVO
     *            分類名が格納されたSimpleVO
     * @return VOList
     * @throws QueryRunnerException
     */
    public VOList checkConflictClassificationName(SimpleVO simpleVO) throws QueryRunnerException {
        VOList voList = new VOList(0);
        try {
            // Index 0 holds the classification name. An empty list throws
            // IndexOutOfBoundsException, and a null element is passed on as "null" by
            // String.valueOf.
            ArrayList lstPara = (ArrayList) simpleVO.getList();
            ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);
            voList = itemSetupDAO.getNoClassificationList(String.valueOf(lstPara.get(0)));
            return voList;
        } catch (QueryRunnerException ex) {
            throw ex;
        }
    }

    /**
     * <p>
     * キーワードの重複チェック
     * </p>
     * 
     * @param simpleVO
     *            キーワードとマッチフラグが格納されたSimpleVO
     * @return VOList
     * @throws QueryRunnerException
     */
    public VOList checkConflictKeyword(SimpleVO simpleVO) throws QueryRunnerException {
        VOList voList = new VOList(0);
        try {
            // Index 0 is the keyword and index 1 the match flag. A non-numeric flag makes
            // Integer.parseInt throw NumberFormatException, which the catch below does not handle.
            ArrayList lstPara = (ArrayList) simpleVO.getList();
            ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);
            voList = itemSetupDAO.getClassificationList(String.valueOf(lstPara.get(0)),
                    Integer.parseInt(String.valueOf(lstPara.get(1))));
            return voList;
        } catch (QueryRunnerException ex) {
            throw ex;
        }
    }

    /**
     * <p>
     * フリー台帳のキーワード重複チェック
     * </p>
     * 
     * @param simpleVO
     *            キーワードとマッチフラグが格納されたSimpleVO
     * @return VOList
     * @throws QueryRunnerException
     */
    public VOList checkKeywordConflictFreeLedger(SimpleVO simpleVO) throws QueryRunnerException {
        VOList voList = new VOList(0);
        try {
            // Index 0 is the keyword and index 1 the match flag. A non-numeric flag throws
            // NumberFormatException, which the catch below does not handle.
            ArrayList lstPara = (ArrayList) simpleVO.getList();
            ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);
            voList = itemSetupDAO.getFreeClassificationList(String.valueOf(lstPara.get(0)),
                    Integer.parseInt(String.valueOf(lstPara.get(1))));
            return voList;
        } catch (QueryRunnerException ex) {
            throw ex;
        }
    }

    /**
     * <p>
     * 台帳が参照されているかのチェック
     * </p>
     * 
     * @param simpleVO
     *            台帳種類名が格納されたSimpleVO
     * @return 参照有無を格納したVOList
     * @throws QueryRunnerException
     */
    public VOList checkLedgerReference(SimpleVO simpleVO) throws QueryRunnerException {
        boolean isExist = false;
        // The result is always a one-element list holding the boolean from isLedgerReference.
        VOList voList = new VOList(1);
        try {
            ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);
            isExist = itemSetupDAO.isLedgerReference(getStringFromSimpleVO(simpleVO));
        } catch (QueryRunnerException ex) {
            throw ex;
        }
        voList.addObject(getSimpleVO(isExist));
        return voList;
    }

    /**
     * <p>
     * 一括登録
     * </p>
     * 
     * @param simpleVO
     *            Excel形式のデータが格納されたLedgerControlImportInfoListEVO
     * @return VOList
     * @throws QueryRunnerException
     */
    public VOList addAllLedgers(LedgerControlImportInfoListEVO simpleVO) throws QueryRunnerException {

        VOList voList = new VOList(1);

        try {

            // simpleVOからLedgerControlImportInfoEVOArrayを取得する
            ArrayList<LedgerControlImportInfoEVO> lstImport = simpleVO.getLedgerControlInfoEVOList();
            int count = lstImport.size();

            // ArrayList.clone is shallow, so both lists hold the same row objects.
            // setFreeItems(false) on lstImportTemp.get(j) therefore also changes the row seen
            // through lstImport, even when bFlag stays false for the list swap.
            ArrayList<LedgerControlImportInfoEVO> lstImportTemp = (ArrayList) lstImport.clone();
            boolean bFlag = false;

            // うみか台帳用対応追加
            if (!simpleVO.isCustomLedger()) {
                //「うみかフリー台帳」対応
                for (int j = 0; j < count; j++) {
                    LedgerControlImportInfoEVO ledgerControlImportInfo = (LedgerControlImportInfoEVO) lstImport.get(j);
                    if (ledgerControlImportInfo.isKeywordConflictFreeLedger()) {
                        bFlag = true;
                        // フリー台帳を一括登録の場合、全て自由新規ではない、キーワードマッチ
                        lstImportTemp.get(j).setFreeItems(false);
                        ArrayList<String> lstPara = new ArrayList<String>();
                        lstPara.add(ledgerControlImportInfo.getKeyword());
                        lstPara.add(String.valueOf(ledgerControlImportInfo.getMatchFlg()));
                        SimpleVO simpleVO2 = new SimpleVO();
                        simpleVO2.setList(lstPara);
                        // 重なっている台帳を取得する
                        VOList List = checkKeywordConflictFreeLedger(simpleVO2);
                        // A null or empty result means no free ledger matches the keyword, so no
                        // row is added.
                        if (List != null && 0 != List.size()) {
                            for (int i = 0; i < List.size(); i++) {
                                // 新規でフリー台帳を作成する
                                LedgerControlImportInfoEVO ledgerControlImportInfoTemp = new LedgerControlImportInfoEVO();

                                ArrayList<LedgerControlImportDetailInfoEVO> lstLedgerImportDetails = new ArrayList<LedgerControlImportDetailInfoEVO>();
                                // Each matching free ledger becomes one extra import row with a
                                // single detail. Its app name serves as application name, class
                                // name and keyword, and display and match flags are forced to 1.
                                // For example, one source row that matches three entries adds
                                // three rows, each copying the source row's ledger fields and
                                // Excel row number.
                                LedgerClassificationMVO ledClaMVO = (LedgerClassificationMVO) List.getObject(i);
                                // 新規でフリー台帳に使う明細を作成する
                                LedgerControlImportDetailInfoEVO ledgerImportDetail = new LedgerControlImportDetailInfoEVO();
                                // 表示フラグ
                                ledgerImportDetail.setDisplayFlg(1);
                                // マッチフラグ
                                ledgerImportDetail.setMatchFlg(1);
                                ledgerImportDetail.setAppName(ledClaMVO.getAppName());
                                // クラス名
                                ledgerImportDetail.setClassName(ledClaMVO.getAppName());
                                // 追加したフリー台帳にクラス名を設定
                                ledgerControlImportInfoTemp.setClassName(ledClaMVO.getAppName());
                                lstLedgerImportDetails.add(ledgerImportDetail);
                                // フリー台帳に使う明細
                                ledgerControlImportInfoTemp.setLedgerControlDetailInfoEVOList(lstLedgerImportDetails);
                                // 元データ
                                ledgerControlImportInfoTemp.setArrOriginalData(ledgerControlImportInfo
                                        .getArrOriginalData());
                                // 二重登録フラグ
                                ledgerControlImportInfoTemp.setDupplicate(ledgerControlImportInfo.isDupplicate());
                                // Excel行番号
                                ledgerControlImportInfoTemp.setExcelRowNum(ledgerControlImportInfo.getExcelRowNum());
                                // フリー台帳
                                ledgerControlImportInfoTemp.setFreeItems(true);
                                // キーワード名

                                ledgerControlImportInfoTemp.setKeyword(ledClaMVO.getAppName());
                                // 台帳説明
                                ledgerControlImportInfoTemp.setLedgerDesc(ledgerControlImportInfo.getLedgerDesc());
                                // 台帳ID
                                ledgerControlImportInfoTemp.setLedgerID(ledgerControlImportInfo.getLedgerID());
                                // 台帳種類名
                                ledgerControlImportInfoTemp.setLedgerKindName(ledgerControlImportInfo
                                        .getLedgerKindName());
                                // 台帳名称
                                ledgerControlImportInfoTemp.setLedgerName(ledgerControlImportInfo.getLedgerName());
                                // 台帳種類
                                ledgerControlImportInfoTemp.setLedgerType(ledgerControlImportInfo.getLedgerType());
                                // スキップ
                                ledgerControlImportInfoTemp.setSkipped(ledgerControlImportInfo.isSkipped());
                                // マッチフラグ
                                ledgerControlImportInfoTemp.setMatchFlg(1);
                                // 管理種別
                                ledgerControlImportInfoTemp.setXpModeFlg(ledgerControlImportInfo.getXpModeFlg());

                                // Generated rows go to the end of the copy, so the original rows
                                // keep their indexes and the first row stays first. addLedger
                                // takes all ledger-level data from index 0. The loop bound was
                                // fixed before any row was appended, so generated rows are never
                                // expanded again.
                                lstImportTemp.add(ledgerControlImportInfoTemp);

                            }
                        }
                    }
                }

            } else {
                /* ---------------------------------------------------- */
                /* うみか台帳の登録 */
                /* ---------------------------------------------------- */
                String customIndex = "" + addCustomLedger(lstImport);
                // SimpleVOに追加
                voList.addObject(getSimpleVO(customIndex));
                // A custom ledger returns here, skipping the free-ledger expansion and the
                // addLedger and addLedgerSoft paths.
                return voList;
            }

            // The expanded list is used only when at least one row was flagged for free-ledger
            // keyword matching.
            if (bFlag) {
                lstImport = lstImportTemp;
            }

            String ledgerIndex;

            // The ledger type is read from the caller's list. Its first row is also first in the
            // expanded list, so both give the same answer. "1" selects addLedgerSoft. An empty
            // list or a null type throws here and is wrapped below.
            if (simpleVO.getLedgerControlInfoEVOList().get(0).getLedgerType().equals("1")) {
                ledgerIndex = addLedgerSoft(lstImport);
            } else {
                ledgerIndex = addLedger(lstImport);
            }

            // SimpleVOに追加
            voList.addObject(getSimpleVO(ledgerIndex));

            return voList;
        } catch (QueryRunnerException ex) {
            throw ex;
        } catch (Exception e) {
            // Any other exception, including runtime ones, is wrapped so callers only see
            // QueryRunnerException.
            throw new QueryRunnerException(e);
        }
    }

    /**
     * <p>
     * 一括台帳登録処理
     * </p>
     * 
     * @param ledgerControlImportInfoList
     *            取込対象台帳リスト
     * @return ledgerKindName
     * @throws Exception
     */
    private String addLedger(ArrayList<LedgerControlImportInfoEVO> ledgerControlImportInfoList) throws Exception {

        String ret = null;

        // 台帳コントロールマネージャのインスタンス化
        LedgerControlManager ledgerControlManager = (LedgerControlManager) AssetInstance.addAssetInstance(this,
                LedgerControlManager.class);

        // 最大コード採番クラスをインスタンス化
        MaxIndexManager maxIndexManager = (MaxIndexManager) AssetInstance.addAssetInstance(this, MaxIndexManager.class);
        // デコードマネージャのインスタンス化
        DecodeItemManager decodeItemManager = (DecodeItemManager) AssetInstance.addAssetInstance(this,
                DecodeItemManager.class);

        ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);

        try {

            // LedgerControlMVOを生成する
            LedgerControlMVO ledgerControlMVO = new LedgerControlMVO();

            // ledgerControlImportInfoListからLedgerControlImportInfoEVOを取得します。（1件取得）
            LedgerControlImportInfoEVO firstledgerControlImportInfo = ledgerControlImportInfoList.get(0);

            // 二重登録判断
            if (firstledgerControlImportInfo.isDupplicate()) {
                // 上書きの場合既存の台帳を削除します
                SimpleVO simpleVO2 = makeSimpleVO(firstledgerControlImportInfo.getLedgerKindName());
                // LedgerControlManagerのdeleteLedgerメソッドの実行
                ledgerControlManager.deleteLedger(simpleVO2);
                LedgerControlItemMVO ledgerControlItemMVO = new LedgerControlItemMVO();
                ledgerControlItemMVO.setLedgerKindName(firstledgerControlImportInfo.getLedgerKindName());
                ledgerControlItemMVO.setKeyword(firstledgerControlImportInfo.getKeyword());
                ledgerControlItemMVO.setMatchFlg("" + firstledgerControlImportInfo.getMatchFlg());

                // 絞込みデータ削除
                itemSetupDAO.deleteNarrowByLedgerKindName(firstledgerControlImportInfo.getLedgerKindName());

                // 以上ledgerControlMVOを生成します。
                ledgerControlMVO.setLedgerKindName(firstledgerControlImportInfo.getLedgerKindName());
            } else {
                // 以上ledgerControlMVOを生成します。
                ledgerControlMVO.setLedgerKindName("");
            }
            // Name, description and type come only from the first row; the same fields on other
            // rows are ignored.
            ledgerControlMVO.setLedgerDispName(firstledgerControlImportInfo.getLedgerName());
            ledgerControlMVO.setDescription(firstledgerControlImportInfo.getLedgerDesc());
            ledgerControlMVO.setAppMstKind(firstledgerControlImportInfo.getLedgerType());
            // 管理種別の設定
            ledgerControlMVO.setNotManageXpMode(firstledgerControlImportInfo.getXpModeFlg().equals("0"));
            // LedgerControlManagerのcreateLedgerの実行

            VOList getVOList = ledgerControlManager.createLedger(ledgerControlMVO);
            // キーワードをキーとするディクショナリ
            SequencedHashMap<String, LedgerControlImportInfoEVO> shmKeywordClassName = new SequencedHashMap<String, LedgerControlImportInfoEVO>();

            getStringFromSimpleVO(maxIndexManager.getMaxkeyValue(makeSimpleVO("max_ledger_id")));

            // 新規作成した台帳のテーブル名
            String strNewTableName = getStringFromVOList(getVOList);
            // The group ID comes from the first detail of the first row.
            group_id = ledgerControlImportInfoList.get(0).getLedgerControlDetailInfoEVOList().get(0).getGroupID();

            ledgerKindName = strNewTableName;

            // Display sequence runs across all rows. For example, rows with 2, 1 and 3 details get
            // 1-2, 3 and 4-6. iDispSeq is then 6, so view columns that match no keyword continue
            // from 7.
            int iDispSeq = 0;

            ArrayList<LedgerControlItemMVO> lstLedgerControlItemMVO = new ArrayList<LedgerControlItemMVO>();

            // 明細に表示順を採番し、登録するキーワードを集める
            for (int i = 0; i < ledgerControlImportInfoList.size(); i++) {
                for (int j = 0; j < ledgerControlImportInfoList.get(i).getLedgerControlDetailInfoEVOList().size(); j++) {
                    LedgerControlImportDetailInfoEVO ledgerControlDetailInfoEVO = ledgerControlImportInfoList.get(i)
                            .getLedgerControlDetailInfoEVOList().get(j);
                    iDispSeq++;
                    ledgerControlDetailInfoEVO.setDisplaySeq(iDispSeq);
                }

                LedgerControlImportDetailInfoEVO ledgerControlDetailInfoEVO = ledgerControlImportInfoList.get(i)
                        .getLedgerControlDetailInfoEVOList().get(0);

                // Only the first detail decides whether the row's keyword goes to the keyword
                // master, unless the row is a free-items row. A row with no details throws
                // IndexOutOfBoundsException here.
                if (!ledgerControlDetailInfoEVO.IsReference() || ledgerControlImportInfoList.get(i).isFreeItems()) {
                    LedgerControlItemMVO ledgerControlItemMVO = new LedgerControlItemMVO();
                    ledgerControlItemMVO.setLedgerKindName(strNewTableName);
                    ledgerControlItemMVO.setKeyword(ledgerControlImportInfoList.get(i).getKeyword());
                    ledgerControlItemMVO.setMatchFlg("" + ledgerControlImportInfoList.get(i).getMatchFlg());
                    lstLedgerControlItemMVO.add(ledgerControlItemMVO);
                }

                // LedgerControlImportInfoEVOをキーワードで登録します
                shmKeywordClassName.put(ledgerControlImportInfoList.get(i).getKeyword(),
                        ledgerControlImportInfoList.get(i));
            }

            // キーワードマスタに登録する
            ledgerControlManager.insertKeyword(getSimpleVO(lstLedgerControlItemMVO));

            SequencedHashMap<String, String> shmKeywordLedgerID = new SequencedHashMap<String, String>();

            // 表示可能な項目を取得します。（新規テーブルの情報）
            ArrayList<ItemSetupEVO> lstItemSetupEVO = getViewInfo(strNewTableName);

            // SimpleVOに追加します。
            ArrayList<ItemSetupMVO> lstItemSetupMVO = new ArrayList<ItemSetupMVO>();

            // ItemSetupEVOArrayLoop
            for (int i = 0; i < lstItemSetupEVO.size(); i++) {
                ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(i);

                // A column whose classification equals an imported keyword takes its display flag
                // and sequence from that row's first detail. Only a nonzero match flag renames it
                // to the row's class name.
                if (shmKeywordClassName.get(itemSetupEVO.getClassification()) != null) {
                    LedgerControlImportInfoEVO ledgerImportInfo = shmKeywordClassName.get(itemSetupEVO
                            .getClassification());
                    if (ledgerImportInfo.getMatchFlg() != 0) {
                        itemSetupEVO.setClassification(ledgerImportInfo.getClassName());
                    }

                    itemSetupEVO.setIsDisp(ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(0).getDisplayFlg() == 1);
                    itemSetupEVO.setDisplaySequence(ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(0)
                            .getDisplaySeq());
                } else {
                    iDispSeq++;
                    itemSetupEVO.setDisplaySequence(iDispSeq);

                }

                lstItemSetupMVO.add(ConvertVOUtil.toItemSetupMVO(itemSetupEVO));

                // The key is the classification after any rename to the class name, which is what
                // the narrowing loop looks up first. A detail whose class name and keyword both
                // miss this map gets a null ledger ID.
                shmKeywordLedgerID.put(itemSetupEVO.getClassification(), itemSetupEVO.getLedgerId());
            }

            // グループIDのチェックをしない
            isByPassGroupID = true;

            // ItemSetupManagerのsetItemSetupメソッドの実行
            setItemSetup(getSimpleVO(lstItemSetupMVO));

            ArrayList<LedgerControlImportDetailInfoEVO> lstLedgerControlDetailInfoEVO;

            // 絞込設定の登録
            for (int i = 0; i < ledgerControlImportInfoList.size(); i++) {
                lstLedgerControlDetailInfoEVO = ledgerControlImportInfoList.get(i).getLedgerControlDetailInfoEVOList();
                for (int j = 0; j < lstLedgerControlDetailInfoEVO.size(); j++) {

                    LedgerControlImportDetailInfoEVO ledgerControlDetailInfoEVO = (LedgerControlImportDetailInfoEVO) lstLedgerControlDetailInfoEVO
                            .get(j).getCopyThisVO();

                    String strClassName = ledgerControlDetailInfoEVO.getClassName();
                    // An empty or null class name falls back to the row keyword.
                    if (strClassName == null || strClassName.length() == 0) {
                        strClassName = ledgerControlImportInfoList.get(i).getKeyword();
                    }

                    if (ledgerControlDetailInfoEVO.IsReference()) {
                        ledgerControlDetailInfoEVO.setLedgerKindName(strNewTableName);

                        // 参照項目絞込設定を新規作成した台帳に合わせる
                        // 参照項目絞込設定をINSERTする
                        itemSetupDAO.insertNarrowCondition(ledgerControlDetailInfoEVO);
                    } else {
                        ledgerControlDetailInfoEVO.setLedgerID(shmKeywordLedgerID.get(strClassName));
                        ledgerControlDetailInfoEVO.setLedgerKindName(strNewTableName);

                        // 絞込設定をINSERTする
                        int count = itemSetupDAO.insertNarrowCondition(ledgerControlDetailInfoEVO);
                        // 文字列以外のフリー項目はデコード設定を登録する
                        String strType = ledgerControlDetailInfoEVO.getCondType();
                        // Decode settings are added only when the insert affected at least one
                        // row, the detail is a free item, and the type is not "string". A null
                        // type counts as not "string". "byte" gets pattern 2, and every other type
                        // gets 1.
                        if (count > 0 && ledgerControlDetailInfoEVO.isFreeItem() && !"string".equals(strType)) {
                            SimpleVO simpleVO = new SimpleVO();
                            // LedgerID
                            simpleVO.setString(ledgerControlDetailInfoEVO.getLedgerID());
                            // PatternType
                            if ("byte".equals(strType)) {
                                simpleVO.setInt(2);
                            } else {
                                simpleVO.setInt(1);
                            }
                            // DecodeItemManagerのinsertDecodeItemTableメソッドの実行
                            decodeItemManager.insertDecodeItemTable(simpleVO);
                        }
                    }
                }

            }

            // Rows whose first detail is not a reference, or whose match flag is not 1, insert
            // only their reference details, one ledger-table and view-table row each. Only a row
            // led by a reference detail with match flag 1 is inserted as a whole.
            for (int i = 0; i < ledgerControlImportInfoList.size(); i++) {
                LedgerControlImportInfoEVO ledgerControlImportInfo = ledgerControlImportInfoList.get(i);
                if (!ledgerControlImportInfoList.get(i).getLedgerControlDetailInfoEVOList().get(0).IsReference()
                        || ledgerControlImportInfoList.get(i).getMatchFlg() != 1) {
                    // 参照項目の明細ごとに台帳テーブルと表示項目テーブルへ追加
                    ArrayList<LedgerControlImportDetailInfoEVO> informationList = ledgerControlImportInfo
                            .getLedgerControlDetailInfoEVOList();
                    for (int j = 0; j < informationList.size(); j++) {
                        LedgerControlImportDetailInfoEVO ledDetail = informationList.get(j);
                        if (ledDetail.IsReference()) {
                            LedgerControlImportInfoEVO ledgerRefer = new LedgerControlImportInfoEVO();
                            ledgerRefer.setLedgerKindName(strNewTableName);
                            ledgerRefer.setLedgerID(ledDetail.getLedgerID());
                            ledgerRefer.addLedgerControlDetailInfoEVO(ledDetail);
                            itemSetupDAO.insertLedgerTable(ledgerRefer);
                            itemSetupDAO.insertViewLedgerTable(ledgerRefer, ledDetail.getDisplaySeq());
                        }
                    }
                } else {
                    ledgerControlImportInfo.setLedgerKindName(strNewTableName);
                    itemSetupDAO.insertLedgerTable(ledgerControlImportInfo);
                    // 表示項目テーブルの追加
                    itemSetupDAO.insertViewLedgerTable(ledgerControlImportInfo, ledgerControlImportInfo
                            .getLedgerControlDetailInfoEVOList().get(0).getDisplaySeq());
                }

            }

            // The new table name is returned only after every insert above has finished.
            ret = strNewTableName;

            // 表示可能な項目を取得します。（新規テーブルの情報）

            ArrayList<ItemSetupEVO> lstNewItemSetupEVO = getViewInfo(strNewTableName);

            // SimpleVOに追加します。
            ArrayList<ItemSetupMVO> lstNewItemSetupMVO = new ArrayList<ItemSetupMVO>();

            // ItemSetupEVOArrayLoop
            for (int i = 0; i < lstNewItemSetupEVO.size(); i++) {
                ItemSetupEVO itemSetupEVO = lstNewItemSetupEVO.get(i);

                lstNewItemSetupMVO.add(ConvertVOUtil.toItemSetupMVO(itemSetupEVO));
            }

            // ItemSetupManagerのsetItemSetupメソッドの実行
            isByPassGroupID = true;
            setItemSetup(getSimpleVO(lstNewItemSetupMVO));

        } catch (Exception ex) {
            // The exception is logged with this class name and rethrown unchanged.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }

        return ret;
    }

}
