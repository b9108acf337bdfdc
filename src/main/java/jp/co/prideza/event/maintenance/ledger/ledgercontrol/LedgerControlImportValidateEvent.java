package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import jp.co.prideza.common.ResourceController;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.MultiPartEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;
import jp.co.prideza.manager.ledger.base.itemsetup.LedgerClassificationMVO;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlItemMVO;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlManager;

/**
 * <p>
 * 概要 : 台帳項目のインポート内容を検証する
 * </p>
 */
public class LedgerControlImportValidateEvent extends MultiPartEvent {

    /**
     * Holds the protected entry name that checkDeleteLedger found; it is written only there and
     * read when that method builds its error text, so its value means something only after a
     * failing call.
     */
    private String strAppNameDelete = "";
    /**
     * Kind name of an existing ledger whose display name matched, written by
     * checkExistLedgerKindName when the backend returns a non-empty kind name and never cleared
     * afterwards. validateSoftLedger passes it to isOtherTabaleName and mainExecute tests it after
     * validation, so a match found by any earlier call stays visible to both.
     */
    private String strLedgerKindName = "";

    /**
     * Backup of detail records taken by setLedgerInfoMaintenance before it blanks them; each call
     * replaces the whole list rather than appending to it.
     */
    ArrayList<LedgerControlImportDetailInfoEVO> lstLedImpDetNotImport = new ArrayList<LedgerControlImportDetailInfoEVO>();
    ArrayList<LedgerControlImportChangeInfoEVO> lstledImpCha = new ArrayList<LedgerControlImportChangeInfoEVO>();
    SequencedHashMap<String, LedgerControlImportInfoEVO> shmLedgerImportInfoEVO = new SequencedHashMap<String, LedgerControlImportInfoEVO>();

    /**
     * Error reporter used by nearly every check; its setError variants fill msg and request with
     * the message and target event for an error code, and each event instance gets its own from
     * the constructor.
     */
    LedgerControlImportError objImportError = null;

    public LedgerControlImportValidateEvent() {
        objImportError = new LedgerControlImportError();
    }

    /**
     * When setImportFlg refuses, the import error message is returned and nothing is read. Any
     * exception escaping mainExecute, including index errors from short rows or an empty data
     * area, is logged and turned into the system error, and msg is returned with whatever URL the
     * last step set.
     */
    @Override
    public MessageInfo execute() {
        if (!super.setImportFlg(session)) {
            return super.getImportErrMsg();
        }
        try {
            mainExecute();
        }
        catch (Exception e) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_05"), e);
            objImportError.setError(this.msg, this.request, objImportError.ERROR_SYSTEM);
        }
        return msg;
    }

    /**
     * <p>
     * 台帳一括インポートの検証機能
     * </p>
     * <p>
     * 入力データ形式のチェック、入力必須項目のチェックを実施
     * </p>
     * <p>
     * 自作ファイルインポートのフォーマットチェックを実施
     * </p>
     * 
     */
    private void mainExecute() throws Exception {

        // アップロードファイル名を取得
        if (!isValidFileName()) {
            // isValidFileName has already stored the file-name error, so returning leaves that
            // message in msg.
            return;
        }
        // readFile drops rows that come back as zero-length arrays, so list positions, and the row
        // numbers derived from them later, only match the sheet when it has no such rows.
        ArrayList<String[]> lstDraftData = readFile();

        // An upload with no non-empty rows returns without setting any error, leaving msg as it
        // was.
        if (lstDraftData.size() <= 0) {
            return;
        }

        // ヘッダー内容の判断
        if (!validateHeader(lstDraftData.get(0))) {
            // Row 0 must be the header; on a mismatch validateHeader has already stored the error,
            // and nothing after it runs.
            return;
        }

        // ヘッダーのrowの削除
        lstDraftData.remove(0);

        // Excelファイルの読み込みを行ったデータを保持
        LedgerControlImportInfoListEVO ledgerImportList = null;
        // 重複または互換性のないデータを除いたデータ。
        LedgerControlImportInfoListEVO ledgerImportListForImport = null;

        // アップロードされたファイルからデータを取得する。型の判断も行う。
        ledgerImportList = parseData(lstDraftData);
        // parseData flags an error only when building a row threw; an upload with a header but no
        // data rows makes parseData itself throw, which ends in execute's system-error handling.
        if (ledgerImportList.isError()) {
            return;
        }

        // データ内容の検証を行う
        if (ledgerImportList.getStringLedgerType().equals("1")) {
            // 自作ファイル
            ledgerImportList = validateSoftLedger(ledgerImportList);
        }
        else {
            // データ内容の検証を行う。
            ledgerImportList = validateData(ledgerImportList);
        }

        // Both validators set isError together with their own message on failure; on success
        // validateSoftLedger has also reordered the records and stored the group count used below.
        if (ledgerImportList.isError()) {
            return;
        }

        // 重複または互換性のないデータを除いたデータ。
        ledgerImportListForImport = (LedgerControlImportInfoListEVO) ledgerImportList.getCopyThisVO();

        // The copy is filtered while ledgerImportList keeps every record, so the session later
        // receives both the importable records and the full set. In this class only
        // buildConflictItemsList marks a record skipped: its keyword already belongs to a ledger
        // kind and no item conflicts with it.
        int intSkippedRowCount = 0;
        // スキップされるExcelレコードは削除
        for (int i = 0; i < ledgerImportListForImport.getLedgerControlInfoEVOList().size(); i++) {
            // When the skipped record is at index 0, its ledger name, type and description move to
            // the next record before removal. The i-- re-examines the same index after each
            // removal, so a run of skipped leading records passes these values forward: records A
            // (skipped), B (skipped), C leave C with A's name, type and description and a skip
            // count of 2.
            if (ledgerImportListForImport.getLedgerControlInfoEVOList().get(i).isSkipped()) {
                // スキップされた1つ目のレコードが持つ台帳名、台帳種別、説明を2つ目のレコードに置き直す
                if (i == 0 && ledgerImportListForImport.getLedgerControlInfoEVOList().size() > 1) {
                    ledgerImportListForImport.getLedgerControlInfoEVOList().get(1).setLedgerName(
                            ledgerImportListForImport.getLedgerControlInfoEVOList().get(0).getLedgerName());
                    ledgerImportListForImport.getLedgerControlInfoEVOList().get(1).setLedgerType(
                            ledgerImportListForImport.getLedgerControlInfoEVOList().get(0).getLedgerType());
                    ledgerImportListForImport.getLedgerControlInfoEVOList().get(1).setLedgerDesc(
                            ledgerImportListForImport.getLedgerControlInfoEVOList().get(0).getLedgerDesc());
                }

                ledgerImportListForImport.getLedgerControlInfoEVOList().remove(i);
                i--;
                intSkippedRowCount++;
            }
        }

        // The skip count is compared with the unfiltered size: if every record was skipped nothing
        // remains to import, so the cannot-refer error is raised.
        if (intSkippedRowCount == ledgerImportList.getLedgerControlInfoEVOList().size()) {
            objImportError.setError(this.msg, this.request, objImportError.ERROR_CANNOT_REFER);
            return;
        }

        // Sum of records that refer to existing items and of group records; it stays 0 when no
        // record conflicted, even if groups exist.
        int intConflict = 0;

        if (ledgerImportListForImport.getConflictedRowCount() > 0) {
            intConflict = ledgerImportListForImport.getConflictedRowCount() + ledgerImportListForImport.getGroupCount();
        }

        // Routes to the custom-ledger confirmation when references and groups account for every
        // remaining record. Example: 3 records left, 2 conflicted rows and 1 group give 2 + 1 = 3
        // >= 3; with 1 conflicted row and no groups the sum is 1 and the normal path is taken.
        if (intConflict >= ledgerImportListForImport.getLedgerControlInfoEVOList().size()) {
            int intCLCount = getCustomLedgerCount();

            // At 20 or more existing custom ledgers the import stops with its own error;
            // getCustomLedgerCount returns 0 when its query fails, so a failed count lets the
            // import continue.
            if (intCLCount >= 20) {
                objImportError.setError(this.msg, this.request, objImportError.ERROR_EXCEED_NUMBER_OF_CUSTOM);
                return;
            }

            // On this path group records are left out of the session list: only records whose
            // isGroup flag is false are copied, in their existing order, into a new list object.
            int intSize = ledgerImportListForImport.getLedgerControlInfoEVOList().size();
            LedgerControlImportInfoListEVO ledgerControlImportInfoListEVOTemp = new LedgerControlImportInfoListEVO();
            for (int i = 0; i < intSize; i++) {
                LedgerControlImportInfoEVO ledgerControlImportInfoEVO = ledgerImportListForImport.getLedgerControlInfoEVOList().get(i);
                if (!ledgerControlImportInfoEVO.getIsGroup()) {
                    ledgerControlImportInfoListEVOTemp.getLedgerControlInfoEVOList().add(ledgerControlImportInfoEVO);
                }
            }

            ledgerImportListForImport = ledgerControlImportInfoListEVOTemp;

            // カスタム台帳が作成されることを確認画面で確認させる
            this.msg.setURL("LEDGER_CONTROL_IMPORT_CONFIRM_CUSTOM_EVENT");
            this.request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_CONFIRM_CUSTOM_EVENT");
        }
        else {
            // 既存の台帳名と重複する場合はエラーとする
            LedgerControlImportInfoEVO firstLedgerImport = ledgerImportListForImport.getLedgerControlInfoEVOList().get(0);
            // checkExistLedgerKindName reports a match through the strLedgerKindName field rather
            // than its return value here, and the field may already hold a kind name set during
            // validation, so the test below also sees matches found by those earlier calls.
            checkExistLedgerKindName(firstLedgerImport.getLedgerName());
            if (strLedgerKindName != "") {
                objImportError.setError(this.msg, this.request, objImportError.ERROR_LEDGER_NAME_EXIST);
                return;
            }

            // The normal confirm event is set both as the URL and as the nextEvent attribute, the
            // same pairing the custom path uses.
            this.msg.setURL("LEDGER_CONTROL_IMPORT_CONFIRM_EVENT");
            this.request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_CONFIRM_EVENT");
        }

        // Both lists are stored only once a path has been chosen; lstLedImpInfoEVO holds the
        // filtered records (group-free on the custom path), lstLedImpInfoOrigin every record the
        // validator returned, skipped ones included.
        session.setAttribute("lstLedImpInfoEVO", ledgerImportListForImport.getLedgerControlInfoEVOList());
        session.setAttribute("lstLedImpInfoOrigin", ledgerImportList.getLedgerControlInfoEVOList());

    }

    /**
     * Reads the uploaded file name from the multipart parameter ledgerExport; a null or empty name
     * sets the file-name error and returns false, any other value returns true.
     */
    private boolean isValidFileName() {
        boolean blnRet = true;
        // アップロードファイル名を取得
        String strFileName = super.getParameter("ledgerExport");

        // ファイルの存在をチェック
        if (strFileName == null || strFileName.length() == 0) {
            objImportError.setError(this.msg, this.request, objImportError.ERROR_FILE_NAME);
            blnRet = false;
        }

        return blnRet;
    }

    /**
     * Reads the sheet uploaded under ledgerExport through XLSUtil, one String array per row,
     * keeping rows in order and dropping rows that come back empty. Later code reads cells 0 to 16
     * of each kept row without a length check, so a shorter row raises an exception that ends as a
     * system error.
     */
    private ArrayList<String[]> readFile() throws Exception {
        ArrayList<String[]> listDraftData = new ArrayList<String[]>();
        InputStream is = super.getUploadBinaryFile("ledgerExport");

        // 台帳項目一括インポート機能でアップロードされたExcelファイルの読み込み
        XLSUtil xlsUtil = new XLSUtil(is, "ledgerExport", 18);

        int lineNum = 0;
        for (; xlsUtil.hasNext(); lineNum++) {
            String[] straryLine = xlsUtil.next();
            if (straryLine.length != 0) {
                listDraftData.add(straryLine);
            }
        }
        return listDraftData;
    }

    /**
     * <p>
     * 概要 : DBインポート用EVO形式にデータを格納する
     * </p>
     * 
     * @param lstDraftData
     * @return ledgerImportList
     *         <p>
     *         エラーの場合 isError() が true
     *         </p>
     */
    private LedgerControlImportInfoListEVO parseData(ArrayList<String[]> lstDraftData) {
        // 台帳情報の保持へ
        LedgerControlImportInfoListEVO ledgerImportList = new LedgerControlImportInfoListEVO();

        // Each kept data row becomes one LedgerControlImportInfoEVO holding one
        // LedgerControlImportDetailInfoEVO. An exception while building them, for example from a
        // row shorter than 17 cells, sets the system error and isError, but the records added
        // before it stay in the list.
        try {

            // 先頭行の台帳名、台帳種別、説明を保持する
            String strLedgeDispNameCont0 = "";
            String strAppMstKindCont0 = "";
            String strDescriptionCont0 = "";
            String strXpModeFlgCont0 = "";
            String strXpModeFlgCont = "";

            // Declared outside the row loop, so rows are parsed only while no null has appeared in
            // cells 0 to 15 of the current row or of any earlier row.
            boolean isNull = false;
            for (int lineNum = 0; lineNum < lstDraftData.size(); lineNum++) {
                String[] straryLine = lstDraftData.get(lineNum);

                // 先頭16列にnullがあるかを確認する
                for (int j = 0; j < 16; j++) {
                    if (straryLine[j] == null) {
                        isNull = true;
                    }
                }

                if (!isNull) {
                    String strLedgeDispNameCont = straryLine[0].trim();
                    String strAppMstKindCont = straryLine[1].trim();
                    String strDescriptionCont = straryLine[2].trim();
                    
                    // Column 17 exists only on 18-cell rows; an empty value there becomes "1", and
                    // 17-cell rows leave the record's XpModeFlg unset.
                    if (straryLine.length == 18) {
                        strXpModeFlgCont = "".equals(straryLine[17].trim()) ? "1"
                                : straryLine[17].trim();
                    }
                    
                    // Row 0 supplies the ledger-level values; every later row replaces its own
                    // columns 0 to 2 (and column 17) with row 0's, so differing values on later
                    // rows have no effect.
                    if (lineNum == 0) {
                        strLedgeDispNameCont0 = straryLine[0].trim();
                        strAppMstKindCont0 = straryLine[1].trim();
                        strDescriptionCont0 = straryLine[2].trim();
                        if (straryLine.length == 18) {
                            strXpModeFlgCont0 = "".equals(straryLine[17].trim()) ? "1"
                                    : straryLine[17].trim();
                        }
                    }
                    else {
                        // 2行目以降は先頭行の台帳名、台帳種別、説明を使う
                        strLedgeDispNameCont = strLedgeDispNameCont0;
                        strAppMstKindCont = strAppMstKindCont0;
                        strDescriptionCont = strDescriptionCont0;
                        if (straryLine.length == 18) {
                            strXpModeFlgCont = strXpModeFlgCont0;
                        }
                    }

                    // Columns 3 to 16 are read in the order keyword, match method, entry name,
                    // class name, first condition value, unit, comparator and distinction,
                    // connector, second condition value, unit, comparator and distinction, and
                    // display flag, the same order validateHeader checked.
                    String strKeywordCont = straryLine[3].trim();
                    String strMatchFlgCont = straryLine[4].trim();
                    String strAppNameCont = straryLine[5].trim();
                    String strClassNameCont = straryLine[6].trim();
                    String strCondValue_1Cont = straryLine[7].trim();
                    String strCondUnit_1Cont = straryLine[8].trim();
                    String strCondComp_1Cont = straryLine[9].trim();
                    String strCondDist_1Cont = straryLine[10].trim();
                    String strCondConnCont = straryLine[11].trim();
                    String strCondValue_2Cont = straryLine[12].trim();
                    String strCondUnit_2Cont = straryLine[13].trim();
                    String strCondComp_2Cont = straryLine[14].trim();
                    String strCondDist_2Cont = straryLine[15].trim();
                    String strCondDispCont = straryLine[16].trim();

                    LedgerControlImportInfoEVO ledgerImportInfoEVO = new LedgerControlImportInfoEVO();

                    ledgerImportInfoEVO.setLedgerName(strLedgeDispNameCont);
                    // getLedgerType returns a code from 0 to 4 that is stored as a string; codes 3
                    // (unknown label) and 4 (empty) are rejected by checkRequirefields when it
                    // checks the first record.
                    ledgerImportInfoEVO.setLedgerType(getLedgerType(strAppMstKindCont) + "");
                    ledgerImportInfoEVO.setLedgerDesc(strDescriptionCont);
                    ledgerImportInfoEVO.setKeyword(strKeywordCont);
                    ledgerImportInfoEVO.setClassName(strClassNameCont);
                    // getMatchFlag encodes the label as 0 for prefix, 1 for exact, 2 for unknown
                    // text and 3 for empty; the last two are reported by checkRequirefields.
                    ledgerImportInfoEVO.setMatchFlg(getMatchFlag(strMatchFlgCont));
                    if (straryLine.length == 18) {
                        ledgerImportInfoEVO.setXpModeFlg(strXpModeFlgCont);
                    }
                    LedgerControlImportDetailInfoEVO ledgerImportDetailInfoEVO = new LedgerControlImportDetailInfoEVO();
                    ledgerImportDetailInfoEVO.setAppName(strAppNameCont);
                    ledgerImportDetailInfoEVO.setClassName(strClassNameCont);
                    ledgerImportDetailInfoEVO.setCondValue_1(strCondValue_1Cont);
                    ledgerImportDetailInfoEVO.setCondUnit_1(strCondUnit_1Cont);
                    // Comparator labels become codes "1" to "8" through getConditionCompare, or
                    // null when the text matches none; the narrowing checks do not use these codes
                    // but re-read the raw text from the row array.
                    ledgerImportDetailInfoEVO.setCondComp_1(getConditionCompare(strCondComp_1Cont));
                    ledgerImportDetailInfoEVO.setCondDist_1(strCondDist_1Cont);
                    // Both narrowing flags start false and become true only after
                    // validateFirstConditionNarrow or validateSecondConditionNarrow accept the
                    // row.
                    ledgerImportDetailInfoEVO.setNarrowCondition_1(false);
                    ledgerImportDetailInfoEVO.setCondValue_2(strCondValue_2Cont);
                    ledgerImportDetailInfoEVO.setCondUnit_2(strCondUnit_2Cont);
                    ledgerImportDetailInfoEVO.setCondComp_2(getConditionCompare(strCondComp_2Cont));
                    ledgerImportDetailInfoEVO.setCondDist_2(strCondDist_2Cont);
                    ledgerImportDetailInfoEVO.setCondConn(strCondConnCont);
                    ledgerImportDetailInfoEVO.setNarrowCondition_2(false);

                    // 絞込条件の型
                    int int_typeCond = 0;

                    // クラス名がユーザ明細のフィールド名かを判断する
                    SequencedHashMap<String, String> shmUserMainte = getUserMainteMap();

                    // The user-master map is fetched again for every row, two backend queries each
                    // time; a class name found in it sets the condition type from the class name
                    // itself, otherwise the item name the keyword resolves to decides.
                    if (shmUserMainte.containsKey(strClassNameCont)) {
                        int_typeCond = DecodeUtil.getDecodeType(strClassNameCont);
                    }
                    else {
                        int_typeCond = DecodeUtil.getDecodeType(getItemNameFromKeyword(strKeywordCont));
                    }

                    // Only the byte and numeric decode types get their own label; every other
                    // decode type is stored as a string condition.
                    if (StaticFinal.DECODE_TYPE_BYTE_NUMBER == int_typeCond) {
                        ledgerImportDetailInfoEVO.setCondType("byte");
                    }
                    else if (StaticFinal.DECODE_TYPE_NUMERIC_NUMBER == int_typeCond) {
                        ledgerImportDetailInfoEVO.setCondType("number");
                    }
                    else {
                        ledgerImportDetailInfoEVO.setCondType("string");
                    }
                    ledgerImportDetailInfoEVO.setDisplayFlg(getDisplayFlg(strCondDispCont));
                    // The row number is the position in the kept-row list plus one, and error
                    // messages add one more, so data position 0 is reported as row 2, the row
                    // under the header when readFile dropped nothing.
                    ledgerImportDetailInfoEVO.setExcelRowNum(lineNum + 1);

                    // Each detail is tagged with the group ID of the site currently being managed.
                    ledgerImportDetailInfoEVO.setGroupID(super.getNowManageSiteGroupID());

                    // 元データを保持
                    ledgerImportDetailInfoEVO.setArrOriginalData(straryLine);

                    // The raw cell array is kept on the record as well as its detail because the
                    // narrowing checks re-read columns 3 and 6 to 15 from it rather than from the
                    // parsed fields.
                    ledgerImportInfoEVO.setArrOriginalData(straryLine);
                    // 台帳のRow数をセット
                    ledgerImportInfoEVO.setExcelRowNum(lineNum + 1);

                    ledgerImportInfoEVO.addLedgerControlDetailInfoEVO(ledgerImportDetailInfoEVO);
                    ledgerImportList.addLedgerControlInfoEVO(ledgerImportInfoEVO);

                }

            }
        }
        catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_05"), ex);
            objImportError.setError(this.msg, this.request, objImportError.ERROR_SYSTEM);
            ledgerImportList.setError(true);
        }

        // 先頭行の台帳種別をリストに設定する
        ledgerImportList.setLedgerType(Integer.parseInt(ledgerImportList.getLedgerControlInfoEVOList().get(0).getLedgerType()));

        // The ledger type set just before this return runs outside the try block: with no parsed
        // records, get(0) throws and the exception reaches execute as a system error; otherwise
        // the list takes record 0's type code, which every record shares after the copying above.
        return ledgerImportList;
    }

    /**
     * 自作ファイルのインポートの検証機能
     * 
     * @param ledgerImportList
     * @return ledgerImportList
     */
    private LedgerControlImportInfoListEVO validateSoftLedger(LedgerControlImportInfoListEVO ledgerImportList)
            throws Exception {

        // Record 0's ledger-level values are captured before regrouping, because the records are
        // reordered and step 4 has to put them back on whatever record ends up first.
        String strLedgerName = ledgerImportList.getLedgerControlInfoEVOList().get(0).getLedgerName();
        String strLedgerType = ledgerImportList.getLedgerControlInfoEVOList().get(0).getLedgerType();
        String strLedgerDesc = ledgerImportList.getLedgerControlInfoEVOList().get(0).getLedgerDesc();

        ArrayList<LedgerControlImportInfoEVO> ledgerControlImportInfoAll = ledgerImportList
                .getLedgerControlInfoEVOList();
        // Maps each class name to the set of entry names already placed in its group; the inner
        // map values are empty placeholders and only its keys are tested.
        HashMap<String, HashMap<String, String>> hmItemNameAll = new HashMap<String, HashMap<String, String>>();
        HashMap<String, String> hmEntyNameAll = null;

        // The lists below split the rows into group records (class names with several entries),
        // one-entry items, and rows set aside for validateData alone; ledgerImportInfoList keeps
        // one copied record per class name in first-seen order.
        SequencedHashMap<String, String> shmUserMainte = getUserMainteMap();
        ArrayList<LedgerControlImportInfoEVO> ledgerImportInfoListGroup = new ArrayList<LedgerControlImportInfoEVO>();
        ArrayList<LedgerControlImportInfoEVO> ledgerImportInfoListOneEntry = new ArrayList<LedgerControlImportInfoEVO>();
        ArrayList<LedgerControlImportInfoEVO> ledgerImportInfoListEmpty = new ArrayList<LedgerControlImportInfoEVO>();
        SequencedHashMap<String, LedgerControlImportInfoEVO> ledgerImportInfoList = new SequencedHashMap<String, LedgerControlImportInfoEVO>();
        LedgerControlImportInfoEVO ledgerControlImportInfoEVOTemp = null;
        LedgerControlImportInfoEVO ledgerControlImportInfoEVONew = null;
        LedgerControlImportInfoEVO ledgerControlImportInfoEVOGroupItem = null;
        String classNameTemp = null;
        LedgerControlImportDetailInfoEVO ledgerControlDetailInfoEVOtemp = null;
        LedgerControlImportDetailInfoEVO ledgerControlDetailInfoEVONew = null;
        LedgerControlImportDetailInfoEVO ledgerControlDetailInfoEVONext = null;
        LedgerControlImportDetailInfoEVO ledgerControlDetailInfoEVOError = null;
        ArrayList<LedgerControlImportDetailInfoEVO> lstLedgerControlDetailInfoEVOError = new ArrayList<LedgerControlImportDetailInfoEVO>();

        // Entry names that already exist as one-entry items; step A uses it to decide which group
        // entries still need an item of their own.
        ArrayList<String> lstEntriesForCompare = new ArrayList<String>();

        // 台帳名重複をチェック
        if (ledgerImportList.getLedgerControlInfoEVOList().size() > 0) {
            // Stores the existing kind name in strLedgerKindName when the display name matches,
            // and isOtherTabaleName receives that field below; without a match the field keeps its
            // earlier value, initially empty.
            checkExistLedgerKindName(ledgerImportList.getLedgerControlInfoEVOList().get(0).getLedgerName());
        }

        // step1:完全一致で既存項目と衝突しないレコードを項目名ごとにまとめる
        for (int i = 0; i < ledgerControlImportInfoAll.size(); i++) {

            ledgerControlImportInfoEVOTemp = ledgerControlImportInfoAll.get(i);
            classNameTemp = ledgerControlImportInfoEVOTemp.getClassName();

            // A row is set aside when it has no class name, uses prefix matching, hits an existing
            // item or ledger kind (two backend queries per row), or names a user-master field;
            // such rows skip grouping and are only checked by validateData in step 5.
            if (classNameTemp.trim().equals("")
                    || ledgerControlImportInfoEVOTemp.getMatchFlg() == 0
                    || checkEntryReferExist(ledgerControlImportInfoEVOTemp.getKeyword(), ledgerControlImportInfoEVOTemp.getMatchFlg())
                    || shmUserMainte.containsKey(classNameTemp)) {
                // 対象外のレコードは後でまとめて検証する
                ledgerImportInfoListEmpty.add(ledgerControlImportInfoEVOTemp);
                continue;
            }

            // The detail takes the record's match code so that code handling details alone can
            // read it.
            ledgerControlDetailInfoEVOtemp = ledgerControlImportInfoEVOTemp.getLedgerControlDetailInfoEVOList().get(0);
            // For an exact-match row the entry name is forced to the keyword, so a row with
            // keyword Word and a blank or different entry name joins its group as entry Word.
            ledgerControlDetailInfoEVOtemp.setMatchFlg(ledgerControlImportInfoEVOTemp.getMatchFlg());
            if (!ledgerControlDetailInfoEVOtemp.getAppName().trim().equals(ledgerControlImportInfoEVOTemp.getKeyword().trim())
                    && ledgerControlImportInfoEVOTemp.getMatchFlg() == 1) {
                ledgerControlDetailInfoEVOtemp.setAppName(ledgerControlImportInfoEVOTemp.getKeyword());
            }

            // 既出の項目名
            if (hmItemNameAll.containsKey(classNameTemp)) {
                hmEntyNameAll = hmItemNameAll.get(classNameTemp);

                // The entry set of a class starts with the first row's entry name, so any repeat
                // within a class is recorded as a duplicate. Example: rows of class C with entries
                // x, y, y put x and y in the group and record the third row as a duplicate, and
                // rows x, x record the second row as a duplicate.
                if (hmEntyNameAll.containsKey(ledgerControlDetailInfoEVOtemp.getAppName())) {

                    lstLedgerControlDetailInfoEVOError.add(ledgerControlDetailInfoEVOtemp);
                }
                else {

                    // A new entry of an already seen class is added to that class's copied group
                    // record, carrying the row's keyword on its detail so each entry keeps its own
                    // keyword.
                    hmEntyNameAll.put(ledgerControlDetailInfoEVOtemp.getAppName(), "");

                    ledgerControlImportInfoEVOGroupItem = ledgerImportInfoList.get(ledgerControlImportInfoEVOTemp.getClassName());

                    ledgerControlDetailInfoEVOtemp.setKeyword(ledgerControlImportInfoEVOTemp.getKeyword());

                    ledgerControlImportInfoEVOGroupItem.getLedgerControlDetailInfoEVOList().add(ledgerControlDetailInfoEVOtemp);
                }
            }
            else {

                // For the first row of a class, its detail takes the keyword, then a copy of the
                // record becomes the class's group record and the entry set starts with this row's
                // entry name.
                ledgerControlImportInfoEVOTemp.getLedgerControlDetailInfoEVOList().get(0)
                        .setKeyword(ledgerControlImportInfoEVOTemp.getKeyword());
                ledgerImportInfoList.put(ledgerControlImportInfoEVOTemp.getClassName(),
                        (LedgerControlImportInfoEVO) ledgerControlImportInfoEVOTemp.getCopyThisVO());
                hmItemNameAll.put(ledgerControlImportInfoEVOTemp.getClassName(), new HashMap<String, String>());
                hmItemNameAll.get(ledgerControlImportInfoEVOTemp.getClassName()).put(ledgerControlDetailInfoEVOtemp.getAppName(), "");
            }
        }

        // step2:複数エントリーを持つ項目はグループに、それ以外は単独エントリーに分ける
        for (int i = 0; i < ledgerImportInfoList.size(); i++) {
            // A class with more than one detail becomes a group; a class with exactly one stays a
            // plain item, and its entry name is registered for step A.
            ledgerControlImportInfoEVOTemp = ledgerImportInfoList.getValue(i);
            if (ledgerControlImportInfoEVOTemp.getLedgerControlDetailInfoEVOList().size() > 1) {
                ledgerControlImportInfoEVOTemp.setIsGroup(true);
                ledgerImportInfoListGroup.add(ledgerControlImportInfoEVOTemp);
            }
            else {
                ledgerImportInfoListOneEntry.add(ledgerControlImportInfoEVOTemp);
                lstEntriesForCompare.add(ledgerControlImportInfoEVOTemp.getLedgerControlDetailInfoEVOList()
                        .get(0).getAppName());
            }
        }

        ArrayList<LedgerControlImportDetailInfoEVO> ledgerControlImportDetailInfoEVOListTemp = null;
        ArrayList<LedgerControlImportDetailInfoEVO> ledgerControlImportDetailInfoEVOListNext = null;

        ArrayList<LedgerControlImportDetailInfoEVO> lstLedgerControlImportDetailInfoEVONotExist = null;

        for (int i = 0; i < ledgerImportInfoListGroup.size(); i++) {
            // 他台帳に登録済みの項目名の場合はエラー
            if (isOtherTabaleName(strLedgerKindName, ledgerImportInfoListGroup.get(i).getClassName())) {
                // Triggered when isOtherTabaleName, given the kind name from
                // checkExistLedgerKindName (empty when none matched) and the group's class name,
                // answers true; the whole validation stops here.
                objImportError.setErrorForSoft(this.msg, this.request, objImportError.ERROR_ITEM_NAME_EXIST, 0, "");
                ledgerImportList.setError(true);
                return ledgerImportList;
            }

            ledgerControlImportDetailInfoEVOListTemp = ledgerImportInfoListGroup.get(i).getLedgerControlDetailInfoEVOList();

            // step A:グループ内のエントリーで、まだ単独エントリーとして存在しないものを取得する
            lstLedgerControlImportDetailInfoEVONotExist = checkEntryForGroup(ledgerControlImportDetailInfoEVOListTemp, lstEntriesForCompare);

            // Each group entry not yet present as a one-entry item is promoted to one: the first
            // row in the full list with the same entry and class name is renamed to the entry
            // name, has both conditions cleared, and joins the one-entry list. Example: class
            // Office with entries Word and Excel, where Word is already a plain item, adds only
            // the Excel row, as a new item named Excel.
            if (lstLedgerControlImportDetailInfoEVONotExist.size() > 0) {

                // 該当エントリーの最初のレコードを単独エントリーとして追加する
                for (int y = 0; y < lstLedgerControlImportDetailInfoEVONotExist.size(); y++) {
                    ledgerControlDetailInfoEVONew = lstLedgerControlImportDetailInfoEVONotExist.get(y);

                    for (int x = 0; x < ledgerControlImportInfoAll.size(); x++) {

                        ledgerControlDetailInfoEVONext = ledgerControlImportInfoAll.get(x).getLedgerControlDetailInfoEVOList().get(0);

                        if (ledgerControlDetailInfoEVONew.getAppName().equals(ledgerControlDetailInfoEVONext.getAppName())
                                && ledgerControlDetailInfoEVONew.getClassName().equals(ledgerControlDetailInfoEVONext.getClassName())) {

                            ledgerControlImportInfoEVONew = ledgerControlImportInfoAll.get(x);
                            // The rename is made in place on objects from the full row list;
                            // details that step 1 added directly to a group record are the same
                            // objects, so those group entries see the new class name as well.
                            ledgerControlDetailInfoEVONext.setClassName(ledgerControlDetailInfoEVONew.getAppName());
                            ledgerControlImportInfoAll.get(x).setClassName(ledgerControlDetailInfoEVONew.getAppName());

                            // クラス名をエントリー名にする
                            ledgerControlImportInfoEVONew.setClassName(ledgerControlDetailInfoEVONew.getAppName());
                            // 絞込条件を空にする
                            ledgerControlImportInfoEVONew.getLedgerControlDetailInfoEVOList().get(0)
                                    .setCondValue_1("");
                            ledgerControlImportInfoEVONew.getLedgerControlDetailInfoEVOList().get(0)
                                    .setCondUnit_1("");
                            ledgerControlImportInfoEVONew.getLedgerControlDetailInfoEVOList().get(0)
                                    .setCondComp_1("");
                            ledgerControlImportInfoEVONew.getLedgerControlDetailInfoEVOList().get(0)
                                    .setCondDist_1("");
                            ledgerControlImportInfoEVONew.getLedgerControlDetailInfoEVOList().get(0)
                                    .setNarrowCondition_1(false);
                            ledgerControlImportInfoEVONew.getLedgerControlDetailInfoEVOList().get(0)
                                    .setCondValue_2("");
                            ledgerControlImportInfoEVONew.getLedgerControlDetailInfoEVOList().get(0)
                                    .setCondUnit_2("");
                            ledgerControlImportInfoEVONew.getLedgerControlDetailInfoEVOList().get(0)
                                    .setCondComp_2("");
                            ledgerControlImportInfoEVONew.getLedgerControlDetailInfoEVOList().get(0)
                                    .setCondDist_2("");
                            ledgerControlImportInfoEVONew.getLedgerControlDetailInfoEVOList().get(0)
                                    .setCondConn("");
                            ledgerControlImportInfoEVONew.getLedgerControlDetailInfoEVOList().get(0)
                                    .setNarrowCondition_2(false);
                            ledgerImportInfoListOneEntry.add(ledgerControlImportInfoEVONew);
                            // Registering the entry here stops a later group with the same entry
                            // from promoting a second row for it.
                            lstEntriesForCompare.add(ledgerControlDetailInfoEVONew.getAppName());

                            // 最初に一致したレコードだけ対処する
                            x = ledgerControlImportInfoAll.size();
                        }
                    }
                }
            }

            // step B:同じエントリー構成のグループが複数ある場合はエラー
            for (int j = i + 1; j < ledgerImportInfoListGroup.size(); j++) {
                ledgerControlImportDetailInfoEVOListNext = ledgerImportInfoListGroup.get(j).getLedgerControlDetailInfoEVOList();
                // Groups are compared only with later groups of the same size;
                // checkEntryListForGroup returns false when every entry of the first is found in
                // the second. Example: Office {Word, Excel} and Suite {Excel, Word} fail with code
                // 141, citing the first group's row plus one and both class names joined by a
                // comma, while {Word, Excel} against {Word, Access} passes.
                if (ledgerControlImportDetailInfoEVOListTemp.size() == ledgerControlImportDetailInfoEVOListNext.size()) {
                    if (!checkEntryListForGroup(ledgerControlImportDetailInfoEVOListTemp, ledgerControlImportDetailInfoEVOListNext)) {

                        objImportError
                                .setErrorForSoft(
                                        this.msg,
                                        this.request,
                                        141,
                                        ledgerControlImportDetailInfoEVOListTemp.get(0).getExcelRowNum() + 1,
                                        ledgerControlImportDetailInfoEVOListTemp.get(0).getClassName() + ","
                                                + ledgerControlImportDetailInfoEVOListNext.get(0).getClassName());
                        ledgerImportList.setError(true);
                        return ledgerImportList;
                    }
                }
            }
        }

        // From here the list holds only one-entry items; the same list object later receives the
        // set-aside rows and ends up after the group records in the result.
        ledgerImportList.setLedgerControlInfoEVOList(ledgerImportInfoListOneEntry);

        // step3：グループ内の各エントリーの絞込条件をチェック
        for (int i = 0; i < ledgerImportInfoListGroup.size(); i++) {

            // Every entry of every group must pass both narrowing checks under the non-free rules;
            // the checks add their own messages, and this code only adds the redirect to the input
            // event before stopping.
            ledgerControlImportDetailInfoEVOListTemp = ledgerImportInfoListGroup.get(i).getLedgerControlDetailInfoEVOList();
            for (int j = 0; j < ledgerControlImportDetailInfoEVOListTemp.size(); j++) {
                LedgerControlImportDetailInfoEVO ledgerImportDetail = ledgerControlImportDetailInfoEVOListTemp.get(j);
                // 絞込中の第1条件をチェック
                if (validateFirstConditionNarrow(ledgerImportDetail.getArrOriginalData(), ledgerImportDetail.getExcelRowNum(), false)) {
                    ledgerImportDetail.setNarrowCondition_1(true);
                    // 絞込中の第2条件をチェック
                    if (validateSecondConditionNarrow(ledgerImportDetail.getArrOriginalData(), ledgerImportDetail.getExcelRowNum(), false)) {
                        ledgerImportDetail.setNarrowCondition_2(true);
                    }else{
                        this.msg.setURL("ERR_TO_EVENT");
                        this.request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
                        ledgerImportList.setError(true);
                        return ledgerImportList;
                    }
                }else{
                    this.msg.setURL("ERR_TO_EVENT");
                    this.request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
                    ledgerImportList.setError(true);
                    return ledgerImportList;
                }
            }
        }

        try {
            // step4：先頭レコードに台帳名、説明、台帳種別を設定し直す
            if (ledgerImportList.getLedgerControlInfoEVOList().size() > 0) {
                // The first record may now come from a different row than the sheet's first data
                // row, so the captured ledger name, description and type are restored;
                // validateData requires the name on record 0.
                ledgerImportList.getLedgerControlInfoEVOList().get(0).setLedgerName(strLedgerName);
                ledgerImportList.getLedgerControlInfoEVOList().get(0).setLedgerDesc(strLedgerDesc);
                ledgerImportList.getLedgerControlInfoEVOList().get(0).setLedgerType(strLedgerType);
            }
            // Set-aside rows follow the one-entry items, so validateData sees the promoted and
            // plain items first; its conflicted-row count covers this combined list, while the
            // group records are counted separately.
            ledgerImportList.getLedgerControlInfoEVOList().addAll(ledgerImportInfoListEmpty);

            // step5：レコード内容チェック
            ledgerImportList = validateData(ledgerImportList);
            if (ledgerImportList.isError()) {
                return ledgerImportList;
            }
        }
        catch (Exception ex) {
            throw ex;
        }

        // 同じ項目名で同じエントリーが重複している場合はエラー
        if (lstLedgerControlDetailInfoEVOError.size() > 0) {
            // Duplicate entries within a class were only recorded in step 1; they are reported
            // after validateData, so any validateData error takes precedence. The row shown is the
            // first duplicate's row number plus one.
            objImportError.setErrorForSoft(this.msg, this.request, objImportError.ERROR_ENTRY_NAME_AND_ITEM_NAME,
                    lstLedgerControlDetailInfoEVOError.get(0).getExcelRowNum() + 1, "");
            ledgerImportList.setError(true);
            return ledgerImportList;
        }

        // The result lists group records first, then one-entry items and set-aside rows; the group
        // count feeds mainExecute's choice between the custom and the normal confirmation.
        ledgerImportList.setGroupCount(ledgerImportInfoListGroup.size());
        ledgerImportInfoListGroup.addAll(ledgerImportInfoListOneEntry);
        ledgerImportList.setLedgerControlInfoEVOList(ledgerImportInfoListGroup);

        return ledgerImportList;
    }

    /**
     * Linear search for an exact, case-sensitive entry-name match; appname must not be null.
     */
    private boolean isExistEntryInList(ArrayList<LedgerControlImportDetailInfoEVO> listDetail, String appname) {
        for (int i = 0; i < listDetail.size(); i++) {
            if (appname.equals(listDetail.get(i).getAppName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 2つの明細リストのエントリーが一致するかどうかを確認する。
     * 
     * @param listDetailCheck
     * @param listDetail
     * @return false, 明細がすべて同じ場合
     */
    private boolean checkEntryListForGroup(ArrayList<LedgerControlImportDetailInfoEVO> listDetailCheck,
            ArrayList<LedgerControlImportDetailInfoEVO> listDetail) {
        // Only tests that each entry of listDetailCheck appears in listDetail, so the caller
        // compares lists of equal size to make this a same-entries test; repeated names inside one
        // list are not counted separately.
        for (int i = 0; i < listDetailCheck.size(); i++) {
            LedgerControlImportDetailInfoEVO ledgerControlImportDetailInfoEVOTemp = listDetailCheck
                    .get(i);
            if (!isExistEntryInList(listDetail, ledgerControlImportDetailInfoEVOTemp.getAppName())) {
                return true;
            }
        }
        return false;
    }

    private boolean checkEntryPrefixForGroup(ArrayList<LedgerControlImportDetailInfoEVO> listDetailCheck) {
        for (int i = 0; i < listDetailCheck.size(); i++) {
            LedgerControlImportDetailInfoEVO ledgerControlImportDetailInfoEVOTemp = listDetailCheck
                    .get(i);
        }
        return false;
    }

    /**
     * 比較用エントリーに含まれないエントリーを取得する。
     * 
     * @param listDetailCheck
     * @param lstEntriesForCompare
     * @return 今まで存在しないエントリー
     */
    private ArrayList<LedgerControlImportDetailInfoEVO> checkEntryForGroup(
            ArrayList<LedgerControlImportDetailInfoEVO> listDetailCheck, ArrayList<String> lstEntriesForCompare)
            throws Exception {

        // Returns copies, in list order, of the details whose entry name is not in
        // lstEntriesForCompare; the caller reads only the entry and class names of these copies,
        // so the group's own details are not touched.
        ArrayList<LedgerControlImportDetailInfoEVO> lstLedgerControlImportDetailInfoEVONotExist = new ArrayList<LedgerControlImportDetailInfoEVO>();
        for (int i = 0; i < listDetailCheck.size(); i++) {
            LedgerControlImportDetailInfoEVO ledgerControlImportDetailInfoEVOTemp = listDetailCheck
                    .get(i);
            if (!lstEntriesForCompare.contains(ledgerControlImportDetailInfoEVOTemp.getAppName())) {
                // 今まで存在しないエントリーを保持
                lstLedgerControlImportDetailInfoEVONotExist.add((LedgerControlImportDetailInfoEVO) ledgerControlImportDetailInfoEVOTemp
                        .getCopyThisVO());
            }
        }
        return lstLedgerControlImportDetailInfoEVONotExist;
    }

    /**
     * キーワードが既存の項目と衝突するかどうかを確認する。
     * 
     * @param keyword
     * @param matchFlg
     * @return 衝突する場合true
     */
    private boolean checkEntryReferExist(String keyword, int matchFlg) {
        // Both backend lookups run on every call; a non-empty ledger kind for the keyword or at
        // least one conflicting item gives true. The kind lookup receives the keyword unchanged,
        // without the trailing % that buildConflictItemsList appends for prefix matches.
        String strKindName = "";
        VOList lstKeywordConflict = getKeywordConflict(keyword, matchFlg);
        strKindName = getLedgerKindNameFromKeyword(keyword);
        if (strKindName != null && !"".equals(strKindName)) {
            return true;
        }
        else if (lstKeywordConflict != null && lstKeywordConflict.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * For each prefix-match detail, finds the record whose first entry has the same name, builds
     * free-ledger entries on a copy of it with an emptied detail list, then removes that detail
     * from listDetailCheck and appends the built entries.
     */
    private void addEntryPrefixForGroup(ArrayList<LedgerControlImportDetailInfoEVO> listDetailCheck,
            ArrayList<LedgerControlImportInfoEVO> ledgerImportInfoList) throws Exception {
        try {
            for (int i = 0; i < listDetailCheck.size(); i++) {
                LedgerControlImportDetailInfoEVO ledgerControlImportDetailInfoEVOTemp = listDetailCheck
                        .get(i);
                if (ledgerControlImportDetailInfoEVOTemp.getMatchFlg() == 0) {
                    for (int j = 0; j < ledgerImportInfoList.size(); j++) {
                        LedgerControlImportInfoEVO ledgerControlImportInfoEVOTemp = ledgerImportInfoList
                                .get(j);
                        if (ledgerControlImportInfoEVOTemp.getLedgerControlDetailInfoEVOList()
                                .get(0).getAppName().equals(ledgerControlImportDetailInfoEVOTemp.getAppName())) {
                            ledgerControlImportInfoEVOTemp = (LedgerControlImportInfoEVO) ledgerControlImportInfoEVOTemp.getCopyThisVO();
                            ledgerControlImportInfoEVOTemp.getLedgerControlDetailInfoEVOList().clear();
                            ledgerControlImportInfoEVOTemp = buildPrefixItemsList(ledgerControlImportInfoEVOTemp);
                            listDetailCheck.remove(i);
                            listDetailCheck.addAll(ledgerControlImportInfoEVOTemp.getLedgerControlDetailInfoEVOList());
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * 台帳データの内容の検証を行う。
     * 
     */
    private LedgerControlImportInfoListEVO validateData(LedgerControlImportInfoListEVO ledgerImportList) throws Exception {

        // Records are validated in list order and the first failure ends the loop; each record
        // that passes is enriched in place with reference IDs, names and narrowing flags, and the
        // number of records pointing at existing items is stored at the end.
        SequencedHashMap<String, String> shmUserMainte = getUserMainteMap();

        LedgerControlImportInfoEVO ledgerImportInfo = null;
        boolean isNotError = false;
        int intConflictedRecord = 0;

        for (int i = 0; i < ledgerImportList.getLedgerControlInfoEVOList().size(); i++) {
            ledgerImportInfo = ledgerImportList.getLedgerControlInfoEVOList().get(i);

            // 台帳名重複をチェック
            if (i == 0) {
                // Only record 0's ledger name is checked against existing ledgers; a match lands
                // in strLedgerKindName for mainExecute.
                checkExistLedgerKindName(ledgerImportInfo.getLedgerName());
            }

            // ユーザマスタの項目を参照しているかどうかを判断する。
            if (shmUserMainte.containsKey(ledgerImportInfo.getClassName())) {
                // 必須項目をチェック
                if (i == 0) {
                    // Record 0 also has its ledger name and type checked; the true third argument
                    // skips the keyword and match-method checks for user-master rows.
                    isNotError = checkRequirefields(true, ledgerImportInfo, true, i);
                }
                else {
                    isNotError = checkRequirefields(false, ledgerImportInfo, true, i);
                }
                if (!isNotError) {
                    ledgerImportList.setError(true);
                    return ledgerImportList;
                }

                // 統合会計ユーザ明細・資産リース台帳明細との対応
                ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(0).setIsReference(true);
                // The map value has the form first part, comma, table name; the first part becomes
                // both the ledger ID and the ledger detail ID and the table name becomes the kind
                // name. Example: a value X,trn_asset_lease_detail yields ledger ID X and kind
                // trn_asset_lease_detail.
                String strClassName = ledgerImportInfo.getClassName();
                String strReferLedgerID = shmUserMainte.get(strClassName).split(",")[0];
                String strReferLedgerKindName = shmUserMainte.get(strClassName).split(",")[1];
                ledgerImportInfo.setLedgerID(strReferLedgerID);
                ledgerImportInfo.setLedgerKindName(strReferLedgerKindName);
                ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(0).setLedgerID(strReferLedgerID);
                ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(0).setLedgerDetailID(strReferLedgerID);
                ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(0).setLedgerKindName(strReferLedgerKindName);

                LedgerControlImportDetailInfoEVO ledgerImportDetail = ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(0);

                // User-master rows are checked with the non-free rules, and the condition type
                // comes from the column 6 class name.
                if (!validateFirstConditionNarrow(ledgerImportDetail.getArrOriginalData(), ledgerImportDetail.getExcelRowNum(), false)) {
                    this.msg.setURL("ERR_TO_EVENT");
                    this.request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
                    ledgerImportList.setError(true);
                    return ledgerImportList;
                }

                ledgerImportDetail.setNarrowCondition_1(true);

                if (!validateSecondConditionNarrow(ledgerImportDetail.getArrOriginalData(), ledgerImportDetail.getExcelRowNum(), false)) {
                    this.msg.setURL("ERR_TO_EVENT");
                    this.request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
                    ledgerImportList.setError(true);
                    return ledgerImportList;
                }

                ledgerImportDetail.setNarrowCondition_2(true);

                // Every accepted user-master row counts as a reference to an existing item.
                intConflictedRecord++;
            }
            else {

                // step1:必須項目をチェック
                if (i == 0) {
                    // Other rows must have a keyword and a valid match method; record 0 also gets
                    // the ledger name and type checks.
                    isNotError = checkRequirefields(true, ledgerImportInfo, false, i);
                }
                else {
                    isNotError = checkRequirefields(false, ledgerImportInfo, false, i);
                }
                if (!isNotError) {
                    ledgerImportList.setError(true);
                    return ledgerImportList;
                }

                // step2:ファイル内のキーワードの重複をチェック
                isNotError = checkConflictKeyword(ledgerImportList.getLedgerControlInfoEVOList(), i);
                // Checks this keyword against every other record in the list, including records
                // not yet validated.
                if (!isNotError) {
                    ledgerImportList.setError(true);
                    return ledgerImportList;
                }

                // step3：既存項目と衝突する場合、参照元の項目情報を設定する
                ledgerImportInfo = buildConflictItemsList(ledgerImportInfo);

                // buildConflictItemsList may replace the detail list with references to existing
                // items and mark the record skipped; buildFreeItemsList then flags records that
                // hit free-ledger items and, for exact matches, renames the entry and class to the
                // free item's.
                ledgerImportInfo = buildFreeItemsList(ledgerImportInfo);

                // 既存項目と衝突する行を数える
                if (ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(0).getLedgerID() != null
                        && ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(0).getLedgerID().length() != 0
                        && !ledgerImportInfo.isFreeItems()) {
                    // A record counts as conflicted when its first detail now carries a non-empty
                    // ledger ID and it is not a free-ledger match; records without conflicts keep
                    // an empty or null ID.
                    intConflictedRecord++;
                }

                // step4：完全一致の場合、項目名前とクラス名を補完する
                if (ledgerImportInfo.getMatchFlg() == 1) {
                    // Blank entry and class names default to the keyword, so an exact-match row
                    // with keyword Word and empty columns 5 and 6 ends up with entry and class
                    // name Word; when the detail has a class name, the record takes it only if its
                    // own is empty.
                    LedgerControlImportDetailInfoEVO ledgerImportDetail = ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(0);
                    if (ledgerImportDetail.getAppName().length() == 0) {
                        ledgerImportDetail.setAppName(ledgerImportInfo.getKeyword());
                    }
                    if (ledgerImportDetail.getClassName().length() == 0) {
                        ledgerImportDetail.setClassName(ledgerImportInfo.getKeyword());
                        ledgerImportInfo.setClassName(ledgerImportInfo.getKeyword());
                    }
                    else {// クラス名である場合
                        if (ledgerImportInfo.getClassName() == null || ledgerImportInfo.getClassName().length() == 0) {
                            ledgerImportInfo.setClassName(ledgerImportDetail.getClassName());
                        }
                    }
                }

                // 完全一致の場合は項目名前の重複をチェック
                if (ledgerImportInfo.getMatchFlg() == 1) {
                    // Prefix-match records skip this check, and isNotError keeps the true value
                    // left by checkConflictKeyword.
                    isNotError = checkConflictItemName(ledgerImportList.getLedgerControlInfoEVOList(), i);
                }

                if (!isNotError) {
                    ledgerImportList.setError(true);
                    return ledgerImportList;
                }

                // エラーがない場合、続いて項目の第１条件と第二条件絞込チェック
                if (ledgerImportInfo.getMatchFlg() == 0) {
                    // Prefix-match records carry no narrowing conditions: both flags are cleared
                    // and columns 7 to 15 are not validated.
                    ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(0).setNarrowCondition_1(false);
                    ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(0).setNarrowCondition_2(false);
                }
                else {
                    LedgerControlImportDetailInfoEVO ledgerImportDetail = ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(0);

                    // 自由台帳項目の場合は単位から条件の型を判断する
                    if (checkFreeItem(ledgerImportInfo) && "0".equals(ledgerImportInfo.getLedgerType())) {
                        // A free-ledger match on ledger type "0" lets the first condition's unit
                        // choose the condition type and stores it on the detail; the second check
                        // reuses that stored type.
                        if (!validateFirstConditionNarrow(ledgerImportDetail.getArrOriginalData(), ledgerImportDetail.getExcelRowNum(),
                                true, ledgerImportDetail)) {
                            this.msg.setURL("ERR_TO_EVENT");
                            this.request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
                            ledgerImportList.setError(true);
                            return ledgerImportList;
                        }

                        ledgerImportDetail.setNarrowCondition_1(true);
                        ledgerImportDetail.setFreeItem(true);

                        if (!validateSecondConditionNarrow(ledgerImportDetail.getArrOriginalData(), ledgerImportDetail.getExcelRowNum(),
                                true, ledgerImportDetail)) {
                            this.msg.setURL("ERR_TO_EVENT");
                            this.request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
                            ledgerImportList.setError(true);
                            return ledgerImportList;
                        }

                        ledgerImportDetail.setNarrowCondition_2(true);
                    }
                    else {
                        // Otherwise the type comes from the item name or the user-master class
                        // name, and neither the unit-based typing nor the keyword conversion check
                        // runs.
                        if (!validateFirstConditionNarrow(ledgerImportDetail.getArrOriginalData(), ledgerImportDetail.getExcelRowNum(),
                                false)) {
                            this.msg.setURL("ERR_TO_EVENT");
                            this.request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
                            ledgerImportList.setError(true);
                            return ledgerImportList;
                        }

                        ledgerImportDetail.setNarrowCondition_1(true);

                        if (!validateSecondConditionNarrow(ledgerImportDetail.getArrOriginalData(), ledgerImportDetail.getExcelRowNum(),
                                false)) {
                            this.msg.setURL("ERR_TO_EVENT");
                            this.request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
                            ledgerImportList.setError(true);
                            return ledgerImportList;
                        }

                        ledgerImportDetail.setNarrowCondition_2(true);
                    }

                }
            }
        }

        // Stored even when zero; mainExecute adds the group count only when this count is above
        // zero.
        ledgerImportList.setConflictedRowCount(intConflictedRecord);

        return ledgerImportList;
    }

    /**
     * Checks one record's required fields and sets the matching error with its sheet row; the
     * lineNum argument is replaced by the record's row number plus one. The first failure wins, in
     * this order: ledger name, ledger type (empty code 4 before unknown code 3), keyword, keyword
     * length, match method, display flag.
     */
    private boolean checkRequirefields(boolean isFirstRow, LedgerControlImportInfoEVO ledgerImportInfo, boolean isUserMainte, int lineNum) {

        // Excel上の行番号
        lineNum = ledgerImportInfo.getExcelRowNum();
        lineNum++;

        String strLedgerName = ledgerImportInfo.getLedgerName();
        String strLedgerType = ledgerImportInfo.getLedgerType();
        String strKeyword = ledgerImportInfo.getKeyword();
        int intDisplay = ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(0).getDisplayFlg();
        int intMatchFlg = ledgerImportInfo.getMatchFlg();

        // 先頭行は台帳名と台帳種別をチェック
        if (isFirstRow) {
            // 台帳名称が存在するか否か
            if (strLedgerName.length() == 0) {
                objImportError.setError(this.msg, this.request, objImportError.ERROR_LEDGER_NAME, lineNum);
                return false;
            }

            // 台帳種別が未入力の場合
            if (Integer.parseInt(strLedgerType) == 4) {
                objImportError.setError(this.msg, this.request, objImportError.ERROR_LEDGER_TYPE_EMPTY, lineNum);
                return false;
            }

            // 台帳種別の値が不正な場合
            if (Integer.parseInt(strLedgerType) > 2) {
                objImportError.setError(this.msg, this.request, objImportError.ERROR_LEDGER_TYPE_INCORRECT, lineNum);
                return false;
            }

        }

        // ユーザマスタの参照データでない場合、項目名前をチェック
        if (!isUserMainte) {
            // 項目名前の存在をチェック
            if (strKeyword.length() == 0) {
                objImportError.setError(this.msg, this.request, objImportError.ERROR_KEYWORD_EMPTY, lineNum);
                return false;
            }

            // 項目名前の長さチェック
            if (intMatchFlg == 0 && strKeyword.length() < 2) {
                // A prefix keyword needs at least two characters, so a prefix keyword A is
                // rejected while an exact keyword A passes.
                objImportError.setError(this.msg, this.request, objImportError.ERROR_KEYWORD_SHORT, lineNum);
                return false;
            }

            // 一致方式が入力されない場合、error
            if (intMatchFlg == 3) {
                objImportError.setError(this.msg, this.request, objImportError.ERROR_MATCH_FLAG_EMPTY, lineNum);
                return false;
            }

            // With the empty code 3 handled above, only 0 and 1 remain valid, so the unknown-label
            // code 2 ends here.
            if (intMatchFlg != 0 && intMatchFlg != 1) {
                // マスタ参照区分の値がエラー
                objImportError.setError(this.msg, this.request, objImportError.ERROR_MATCH_FLAG_INCORRECT, lineNum);
                return false;
            }
        }

        // 表示区分
        if (String.valueOf(intMatchFlg).equals("1") || isUserMainte) {

            // 表示区分の値が不正
            if (intDisplay > 1) {
                // getDisplayFlg gives 0 or 1 for valid input, 2 for other text and 3 for empty, so
                // both a bad and a missing display flag fail here; prefix-match rows that are not
                // user-master rows skip this check.
                objImportError.setError(this.msg, this.request, objImportError.ERROR_DISPLAY, lineNum);
                return false;
            }
        }

        return true;
    }

    /**
     * キーワードの重複または前方一致の衝突をチェックする
     */
    private boolean checkConflictKeyword(ArrayList<LedgerControlImportInfoEVO> lstLedgerImport, int currentRow) throws Exception {

        // The user-master map is fetched on every call, so each keyword check also costs two
        // backend queries.
        SequencedHashMap<String, String> shmUserMainte = getUserMainteMap();

        String strCurrentKeyword = lstLedgerImport.get(currentRow).getKeyword().trim();
        String strRowIKeyword = null;

        // Exact match: any other record whose trimmed keyword is equal conflicts, whatever that
        // record's match method; the error cites the other record's row number plus one.
        if (String.valueOf(lstLedgerImport.get(currentRow).getMatchFlg()).equals("1")) {
            for (int i = 0; i < lstLedgerImport.size(); i++) {
                if (i != currentRow) {
                    strRowIKeyword = lstLedgerImport.get(i).getKeyword().trim();
                    if (strCurrentKeyword.equals(strRowIKeyword)) {
                        objImportError.setError(this.msg, this.request, objImportError.ERROR_KEYWORD_DUPP,
                                lstLedgerImport.get(i).getExcelRowNum() + 1);
                        return false;
                    }
                }
            }

        }
        else {
            // Prefix match: any other record whose keyword starts with this one, or that this one
            // starts with, conflicts, except records whose class name is a user-master field.
            // Example: prefix Office against Office 2019 fails; a record with an empty keyword
            // also matches, since every string starts with the empty string.
            for (int i = 0; i < lstLedgerImport.size(); i++) {
                if (i != currentRow) {
                    strRowIKeyword = lstLedgerImport.get(i).getKeyword().trim();

                    // ユーザ参照の場合、重複しても大丈夫
                    if (!shmUserMainte.containsKey(lstLedgerImport.get(i)
                            .getLedgerControlDetailInfoEVOList().get(0).getClassName())) {
                        if (strRowIKeyword.startsWith(strCurrentKeyword) || strCurrentKeyword.startsWith(strRowIKeyword)) {
                            objImportError.setError(this.msg, this.request, objImportError.ERROR_KEYWORD_DUPP,
                                    lstLedgerImport.get(i).getExcelRowNum() + 1);
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * 台帳内の項目名前の重複と、他台帳への登録をチェックする
     * 
     */
    private boolean checkConflictItemName(ArrayList<LedgerControlImportInfoEVO> lstLedgerImport, int currentRow) throws Exception {

        // 項目名前の存在重複をチェック
        String strCurrentClassName = lstLedgerImport.get(currentRow).getLedgerControlDetailInfoEVOList()
                .get(0).getClassName().trim();
        // Exact records compare their class name with every other exact record whose keyword hits
        // no existing item or kind; each comparison calls checkEntryReferExist with two backend
        // queries, so the cost grows with the square of the record count.
        String strRowIClassName = null;

        if (String.valueOf(lstLedgerImport.get(currentRow).getMatchFlg()).equals("1")) {

            for (int i = 0; i < lstLedgerImport.size(); i++) {
                if (i != currentRow && String.valueOf(lstLedgerImport.get(i).getMatchFlg()).equals("1")
                        && !checkEntryReferExist(lstLedgerImport.get(i).getKeyword(), lstLedgerImport.get(i).getMatchFlg())) {
                    strRowIClassName = lstLedgerImport.get(i).getLedgerControlDetailInfoEVOList().get(0)
                            .getClassName().trim();
                    if (strCurrentClassName.equals(strRowIClassName)) {
                        // The message holds MSG_363 and the class name wrapped in MSG_364 and
                        // MSG_365 text, with the other record's row number as the substitution.
                        this.msg.setURL("ERR_TO_EVENT");
                        this.msg.addMessage("MSG_014");
                        this.msg.addMessage(ResourceController.getString("MSG", "MSG_363"));
                        this.msg.addMessageWithSub(ResourceController.getString("MSG", "MSG_364")
                                + strCurrentClassName
                                + ResourceController.getString("MSG", "MSG_365"),
                                (lstLedgerImport.get(i).getExcelRowNum() + 1) + "");
                        request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
                        return false;
                    }
                }
            }
        }
        // Records not linked to an existing item must not use a class name that isOtherTabaleName
        // reports as registered; here the kind argument is empty, whereas validateSoftLedger
        // passes the kind found by checkExistLedgerKindName.
        if (!lstLedgerImport.get(currentRow).getLedgerControlDetailInfoEVOList().get(0).IsReference()) {
            if (isOtherTabaleName("", strCurrentClassName)) {
                this.msg.addMessageWithSub("MSG_036", "MSG_248",
                        lstLedgerImport.get(currentRow).getExcelRowNum() + 1 + "");
                this.msg.setURL("ERR_TO_EVENT");
                request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
                return false;
            }
        }
        return true;
    }

    /**
     * キーワードが既存項目と衝突する場合、参照元の項目情報を設定する。
     * 
     * @param p_ledgerControlImportInfoEVO
     *            Excelファイルの読み込みを行った台帳情報
     * @return 設定後の台帳情報
     */
    private LedgerControlImportInfoEVO buildConflictItemsList(LedgerControlImportInfoEVO p_ledgerControlImportInfoEVO) throws Exception {
        // Excel当前项目也放入此数组
        ArrayList<LedgerControlImportDetailInfoEVO> lstLedgerControlImportDetailInfo = p_ledgerControlImportInfoEVO
                .getLedgerControlDetailInfoEVOList();
        // 插入前缀
        ArrayList<LedgerControlImportDetailInfoEVO> lstLedgerControlImportDetailInfoPrefix = new ArrayList<LedgerControlImportDetailInfoEVO>();
        // 取得关键字
        String strKeyword = p_ledgerControlImportInfoEVO.getKeyword();
        // The match code may be changed below, but only within this method; the record keeps its
        // original code.
        int intMatchFlag = p_ledgerControlImportInfoEVO.getMatchFlg();
        // キーワードと衝突する項目を探す
        VOList lstKeywordConflict = getKeywordConflict(strKeyword, intMatchFlag);

        // キーワードから項目の所属する台帳種別を求める
        String strLedgerKind = null;
        // Prefix matches append % to the keyword for the ledger-kind lookup, while exact matches
        // pass it unchanged.
        if (intMatchFlag == 0) {
            strLedgerKind = getLedgerKindNameFromKeyword(strKeyword + "%");
        }
        else {
            strLedgerKind = getLedgerKindNameFromKeyword(strKeyword);
        }

        // 台帳種別が存在し、キーワードの衝突がない場合、インポート対象ではなく、スキップ
        if (strLedgerKind != null && strLedgerKind.length() > 0 && (lstKeywordConflict == null || lstKeywordConflict.size() == 0)) {
            // A keyword that already belongs to a ledger kind but conflicts with no item is
            // flagged skipped; mainExecute later drops such records from the import list.
            p_ledgerControlImportInfoEVO.setSkipped(true);
        }

        // 重複または切断されたキーワードと関連項目を取得
        if (lstKeywordConflict == null || lstKeywordConflict.size() == 0) {
            // keywordの重複がない場合、戻る
            return p_ledgerControlImportInfoEVO;
        }
        else {
            // 完全一致で複数の項目と衝突する場合は前方一致として扱う
            if (lstKeywordConflict.size() > 1 && intMatchFlag == 1) {
                // An exact keyword that hits several existing items is handled like a prefix
                // match, so the record gets one reference detail per item.
                intMatchFlag = 0;
            }

            if (intMatchFlag == 1) {
                // 完全一致方式の場合は、キーワードに対する重複項目は１つだけ
                for (int i = 0;; i++) {
                    // The loop body runs once because of the break and reads only the single
                    // conflicting item. The first detail is updated in place to refer to it, and
                    // the kind name is the pivot name without its first six characters; a shorter
                    // pivot name makes substring throw.
                    LedgerClassificationMVO ledgerClassificationMVO = (LedgerClassificationMVO) lstKeywordConflict.getObject(0);
                    // 参照元台帳詳細の項目を取得する。
                    LedgerControlImportDetailInfoEVO ledgerControlImportDetailInfo = lstLedgerControlImportDetailInfo.get(0);
                    // データベース中の項目IDを参照元台帳詳細へ
                    ledgerControlImportDetailInfo.setIsReference(true);
                    ledgerControlImportDetailInfo
                            .setLedgerDetailID(ledgerClassificationMVO.getLedgerDetailID());
                    ledgerControlImportDetailInfo.setLedgerID(ledgerClassificationMVO.getLedgerID());
                    ledgerControlImportDetailInfo.setAppName(ledgerClassificationMVO.getAppName());
                    ledgerControlImportDetailInfo.setClassName(ledgerClassificationMVO.getClassName());
                    ledgerControlImportDetailInfo.setLedgerKindName(ledgerClassificationMVO.getPivotName().substring(6,
                            ledgerClassificationMVO.getPivotName().length()));
                    lstLedgerControlImportDetailInfo.set(0, ledgerControlImportDetailInfo);
                    p_ledgerControlImportInfoEVO.setLedgerControlDetailInfoEVOList(lstLedgerControlImportDetailInfo);
                    p_ledgerControlImportInfoEVO.setLedgerID(ledgerClassificationMVO.getLedgerID());
                    break;
                }
            }
            else {
                for (int j = 0;; j++) {
                    // 衝突したすべての項目を参照元として明細に持たせる
                    for (int i = 0; i < lstKeywordConflict.size(); i++) {
                        // Each conflicting item gets its own copy of the first detail turned into
                        // a reference. Example: a prefix keyword hitting three items leaves the
                        // record with three reference details, and the original detail is no
                        // longer in its list.
                        LedgerClassificationMVO ledgerClassificationMVO = (LedgerClassificationMVO) lstKeywordConflict.getObject(i);
                        LedgerControlImportDetailInfoEVO ledgerControlImportDetailInfo = (LedgerControlImportDetailInfoEVO) lstLedgerControlImportDetailInfo
                                .get(0).getCopyThisVO();
                        // データベース中の項目IDを参照元台帳詳細へ
                        ledgerControlImportDetailInfo.setIsReference(true);
                        ledgerControlImportDetailInfo.setLedgerDetailID(ledgerClassificationMVO.getLedgerDetailID());
                        ledgerControlImportDetailInfo.setAppName(ledgerClassificationMVO.getAppName());
                        ledgerControlImportDetailInfo.setClassName(ledgerClassificationMVO.getClassName());
                        ledgerControlImportDetailInfo.setLedgerKindName(ledgerClassificationMVO.getPivotName().substring(6,
                                ledgerClassificationMVO.getPivotName().length()));
                        ledgerControlImportDetailInfo.setLedgerID(ledgerClassificationMVO.getLedgerID());
                        lstLedgerControlImportDetailInfoPrefix.add(ledgerControlImportDetailInfo);
                    }

                    // The prefix list holds one detail per conflict and this branch has at least
                    // one conflict, so the second setter always replaces the list set here.
                    p_ledgerControlImportInfoEVO.setLedgerControlDetailInfoEVOList(lstLedgerControlImportDetailInfo);
                    // 衝突項目がある場合
                    if (lstLedgerControlImportDetailInfoPrefix.size() > 0) {
                        p_ledgerControlImportInfoEVO.setLedgerControlDetailInfoEVOList(lstLedgerControlImportDetailInfoPrefix);
                    }
                    break;
                }
            }
        }

        return p_ledgerControlImportInfoEVO;
    }

    /**
     * 自由台帳項目と一致する項目の対処
     * 
     * @param ledgerImportInfo
     * @return
     */
    private LedgerControlImportInfoEVO buildFreeItemsList(LedgerControlImportInfoEVO ledgerImportInfo) {

        // Looks the keyword up among free-ledger items; with no hit, or when the lookup fails and
        // returns its empty list, the record comes back unchanged.
        String strKeyword = ledgerImportInfo.getKeyword();
        int intMatchFlg = ledgerImportInfo.getMatchFlg();
        ArrayList<LedgerControlImportDetailInfoEVO> lstLedgerImportDetails = ledgerImportInfo.getLedgerControlDetailInfoEVOList();

        // 自由台帳キーワードの重複検査
        VOList voList = checkKeywordConflictFreeLedger(strKeyword, intMatchFlg);
        if (voList != null && voList.size() != 0) {

            // For exact matches each hit overwrites the entry and class name, so with several hits
            // the last one wins; for prefix matches the record is only flagged when
            // buildConflictItemsList already made its first detail a reference.
            ledgerImportInfo.setFreeItems(true);
            for (int i = 0; i < voList.size(); i++) {
                LedgerClassificationMVO ledClaMVO = (LedgerClassificationMVO) voList.getObject(i);
                // 一致
                if (intMatchFlg == 1) {
                    // 項目名前・クラス名を自由台帳の項目に合わせる
                    LedgerControlImportDetailInfoEVO ledgerImportDetail = lstLedgerImportDetails.get(0);
                    ledgerImportDetail.setAppName(ledClaMVO.getAppName());
                    ledgerImportInfo.setClassName(ledClaMVO.getClassName());
                    ledgerImportInfo.setLedgerControlDetailInfoEVOList(lstLedgerImportDetails);
                }
                else {
                    // 前方一致
                    if (lstLedgerImportDetails.get(0).IsReference()) {
                        ledgerImportInfo.setIsKeywordConflictFreeLedger(true);
                    }
                }
            }
            return ledgerImportInfo;
        }

        return ledgerImportInfo;
    }

    /**
     * 前方一致のキーワードが自由台帳の項目と衝突する場合、その項目を明細に追加する。
     * 
     * @param ledgerImportInfo
     *            Excelファイルの読み込みを行った台帳情報
     * @return
     */
    private LedgerControlImportInfoEVO buildPrefixItemsList(LedgerControlImportInfoEVO ledgerImportInfo) {

        // Adds one new exact-match detail per free-ledger hit to the existing detail list, and the
        // record's class name ends as the last hit's; exact-match records are flagged free but get
        // no new details.
        String strKeyword = ledgerImportInfo.getKeyword();
        // 一致方式の符号
        int intMatchFlg = ledgerImportInfo.getMatchFlg();
        ArrayList<LedgerControlImportDetailInfoEVO> lstLedgerImportDetails = ledgerImportInfo.getLedgerControlDetailInfoEVOList();

        // 自由台帳キーワードの重複検査
        VOList voList = checkKeywordConflictFreeLedger(strKeyword, intMatchFlg);
        if (voList != null && voList.size() != 0) {
            // 自由台帳項目である場合
            ledgerImportInfo.setFreeItems(true);
            for (int i = 0; i < voList.size(); i++) {
                LedgerClassificationMVO ledClaMVO = (LedgerClassificationMVO) voList.getObject(i);

                if (intMatchFlg == 0) {

                    // 前方一致の場合だけ対応する
                    LedgerControlImportDetailInfoEVO ledgerImportDetail = new LedgerControlImportDetailInfoEVO();
                    ledgerImportDetail.setMatchFlg(1);
                    ledgerImportDetail.setAppName(ledClaMVO.getAppName());
                    ledgerImportDetail.setClassName(ledClaMVO.getClassName());
                    ledgerImportInfo.setClassName(ledClaMVO.getClassName());

                    lstLedgerImportDetails.add(ledgerImportDetail);
                }
            }
            ledgerImportInfo.setLedgerControlDetailInfoEVOList(lstLedgerImportDetails);
            return ledgerImportInfo;
        }
        return ledgerImportInfo;
    }

    /**
     * 項目の重複または切断が存在しているか否かを判断し、重複または切断項目の属する台帳情報を返す。
     * 
     */
    private VOList getKeywordConflict(String strKeyword, int intMatchFlag) {
        // Calls ItemSetupManager.checkConflictKeyword with the keyword and the match code as
        // strings; on any exception it logs and returns the empty list it started with, which
        // callers read as no conflict.
        VOList voList = new VOList(0);
        try {
            ArrayList<String> lstPara = new ArrayList<String>();
            lstPara.add(strKeyword);
            lstPara.add(String.valueOf(intMatchFlag));

            SimpleVO simpleVO = new SimpleVO();
            simpleVO.setList(lstPara);

            super.makeBridge(ItemSetupManager.class);
            voList = super.execMethod("checkConflictKeyword", simpleVO);
            super.finish();
        }
        catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
        }

        return voList;
    }

    private String getConditionCompare(String strCondComp) {

        // Compares the cell with eight localized comparator labels from the ITEM resources and
        // returns the matching position "1" to "8"; any other text returns null.
        if (strCondComp.equals(ResourceController.getString("ITEM", "ITEM_1022"))) {
            return "1";
        }
        else if (strCondComp.equals(ResourceController.getString("ITEM", "ITEM_1023"))) {
            return "2";
        }
        else if (strCondComp.equals(ResourceController.getString("ITEM", "ITEM_1024"))) {
            return "3";
        }
        else if (strCondComp.equals(ResourceController.getString("ITEM", "ITEM_1025"))) {
            return "4";
        }
        else if (strCondComp.equals(ResourceController.getString("ITEM", "ITEM_1026"))) {
            return "5";
        }
        else if (strCondComp.equals(ResourceController.getString("ITEM", "ITEM_1027"))) {
            return "6";
        }
        else if (strCondComp.equals(ResourceController.getString("ITEM", "ITEM_1028"))) {
            return "7";
        }
        else if (strCondComp.equals(ResourceController.getString("ITEM", "ITEM_1029"))) {
            return "8";
        }

        return null;
    }

    /**
     * header内容を検証する。
     * 
     * @param straryLine
     * @return
     */
    private boolean validateHeader(String[] straryLine) {
        int lineNum = 0;

        // 期待するヘッダー名
        String strLedgeDispName = "";
        String strAppMstKind = "";
        String strDescription = "";
        String strKeyword = "";
        String strMatchFlg = "";
        String strAppName = "";
        String strClassName = "";
        String strCondValue_1 = "";
        String strCondUnit_1 = "";
        String strCondComp_1 = "";
        String strCondDist_1 = "";
        String strCondConn = "";
        String strCondValue_2 = "";
        String strCondUnit_2 = "";
        String strCondComp_2 = "";
        String strCondDist_2 = "";
        String strCondDisp = "";

        ExportHeaderVO exportHeaderVO;

        try {
            // Expected names come from the LEDGER export header for the request locale, in column
            // order; if that lookup fails only the SYSTEM_ERR URL is set, without an import error
            // message.
            exportHeaderVO = ExportUtil.getExportHeaderName("LEDGER", locale);
            strLedgeDispName = exportHeaderVO.getHeaderNamesList().get(0);
            strAppMstKind = exportHeaderVO.getHeaderNamesList().get(1);
            strDescription = exportHeaderVO.getHeaderNamesList().get(2);
            strKeyword = exportHeaderVO.getHeaderNamesList().get(3);
            strMatchFlg = exportHeaderVO.getHeaderNamesList().get(4);
            strAppName = exportHeaderVO.getHeaderNamesList().get(5);
            strClassName = exportHeaderVO.getHeaderNamesList().get(6);
            strCondValue_1 = exportHeaderVO.getHeaderNamesList().get(7);
            strCondUnit_1 = exportHeaderVO.getHeaderNamesList().get(8);
            strCondComp_1 = exportHeaderVO.getHeaderNamesList().get(9);
            strCondDist_1 = exportHeaderVO.getHeaderNamesList().get(10);
            strCondConn = exportHeaderVO.getHeaderNamesList().get(11);
            strCondValue_2 = exportHeaderVO.getHeaderNamesList().get(12);
            strCondUnit_2 = exportHeaderVO.getHeaderNamesList().get(13);
            strCondComp_2 = exportHeaderVO.getHeaderNamesList().get(14);
            strCondDist_2 = exportHeaderVO.getHeaderNamesList().get(15);
            strCondDisp = exportHeaderVO.getHeaderNamesList().get(16);
        }
        catch (Exception ex) {
            // system errorを発生する
            this.msg.setURL("SYSTEM_ERR");
            return false;
        }

        // The header row must have at least 17 cells; a shorter one throws here and ends as a
        // system error in execute. Column 17 of the header is not checked.
        String strLedgeDispNameCont = straryLine[0].trim();
        String strAppMstKindCont = straryLine[1].trim();
        String strDescriptionCont = straryLine[2].trim();
        String strKeywordCont = straryLine[3].trim();
        String strMatchFlgCont = straryLine[4].trim();
        String strAppNameCont = straryLine[5].trim();
        String strClassNameCont = straryLine[6].trim();
        String strCondValue_1Cont = straryLine[7].trim();
        String strCondUnit_1Cont = straryLine[8].trim();
        String strCondComp_1Cont = straryLine[9].trim();
        String strCondDist_1Cont = straryLine[10].trim();
        String strCondConnCont = straryLine[11].trim();
        String strCondValue_2Cont = straryLine[12].trim();
        String strCondUnit_2Cont = straryLine[13].trim();
        String strCondComp_2Cont = straryLine[14].trim();
        String strCondDist_2Cont = straryLine[15].trim();
        String strCondDispCont = straryLine[16].trim();

        // ヘッダー名から括弧を除去する
        String strGetLedgeDispNameCont = StringUtil.removebracketForImportHeader(strLedgeDispNameCont);
        String strGetAppMstKindCont = StringUtil.removebracketForImportHeader(strAppMstKindCont);
        String strGetDescriptionCont = StringUtil.removebracketForImportHeader(strDescriptionCont);
        String strGetKeywordCont = StringUtil.removebracketForImportHeader(strKeywordCont);
        String strGetMatchFlgCont = StringUtil.removebracketForImportHeader(strMatchFlgCont);
        String strGetAppNameCont = StringUtil.removebracketForImportHeader(strAppNameCont);
        String strGetClassNameCont = StringUtil.removebracketForImportHeader(strClassNameCont);
        String strGetCondValue_1Cont = StringUtil.removebracketForImportHeader(strCondValue_1Cont);
        String strGetCondUnit_1Cont = StringUtil.removebracketForImportHeader(strCondUnit_1Cont);
        String strGetCondComp_1Cont = StringUtil.removebracketForImportHeader(strCondComp_1Cont);
        String strGetCondDist_1Cont = StringUtil.removebracketForImportHeader(strCondDist_1Cont);
        String strGetCondConnCont = StringUtil.removebracketForImportHeader(strCondConnCont);
        String strGetCondValue_2Cont = StringUtil.removebracketForImportHeader(strCondValue_2Cont);
        String strGetCondUnit_2Cont = StringUtil.removebracketForImportHeader(strCondUnit_2Cont);
        String strGetCondComp_2Cont = StringUtil.removebracketForImportHeader(strCondComp_2Cont);
        String strGetCondDist_2Cont = StringUtil.removebracketForImportHeader(strCondDist_2Cont);
        String strGetCondDispCont = StringUtil.removebracketForImportHeader(strCondDispCont);

        // A null from the bracket-removal helper reports a header error naming that column index
        // and the raw cell text; columns are tested in order 0 to 16 and the first failure is the
        // one reported.
        if (strGetLedgeDispNameCont == null) {
            objImportError.setErrorHeader(this.msg, this.request, 0, strLedgeDispNameCont);
            return false;
        }

        else if (strGetAppMstKindCont == null) {
            objImportError.setErrorHeader(this.msg, this.request, 1, strAppMstKindCont);
            return false;
        }

        else if (strGetDescriptionCont == null) {
            objImportError.setErrorHeader(this.msg, this.request, 2, strDescriptionCont);
            return false;
        }

        else if (strGetKeywordCont == null) {
            objImportError.setErrorHeader(this.msg, this.request, 3, strKeywordCont);
            return false;
        }

        else if (strGetMatchFlgCont == null) {
            objImportError.setErrorHeader(this.msg, this.request, 4, strMatchFlgCont);
            return false;
        }

        else if (strGetAppNameCont == null) {
            objImportError.setErrorHeader(this.msg, this.request, 5, strAppNameCont);
            return false;
        }

        else if (strGetClassNameCont == null) {
            objImportError.setErrorHeader(this.msg, this.request, 6, strClassNameCont);
            return false;
        }

        else if (strGetCondValue_1Cont == null) {
            objImportError.setErrorHeader(this.msg, this.request, 7, strCondValue_1Cont);
            return false;
        }

        else if (strGetCondUnit_1Cont == null) {
            objImportError.setErrorHeader(this.msg, this.request, 8, strCondUnit_1Cont);
            return false;
        }

        else if (strGetCondComp_1Cont == null) {
            objImportError.setErrorHeader(this.msg, this.request, 9, strCondComp_1Cont);
            return false;
        }

        else if (strGetCondDist_1Cont == null) {
            objImportError.setErrorHeader(this.msg, this.request, 10, strCondDist_1Cont);
            return false;
        }

        else if (strGetCondConnCont == null) {
            objImportError.setErrorHeader(this.msg, this.request, 11, strCondConnCont);
            return false;
        }

        else if (strGetCondValue_2Cont == null) {
            objImportError.setErrorHeader(this.msg, this.request, 12, strCondValue_2Cont);
            return false;
        }

        else if (strGetCondUnit_2Cont == null) {
            objImportError.setErrorHeader(this.msg, this.request, 13, strCondUnit_2Cont);
            return false;
        }

        else if (strGetCondComp_2Cont == null) {
            objImportError.setErrorHeader(this.msg, this.request, 14, strCondComp_2Cont);
            return false;
        }

        else if (strGetCondDist_2Cont == null) {
            objImportError.setErrorHeader(this.msg, this.request, 15, strCondDist_2Cont);
            return false;
        }

        else if (strGetCondDispCont == null) {
            objImportError.setErrorHeader(this.msg, this.request, 16, strCondDispCont);
            return false;
        }
        // ヘッダー名が一致しない場合
        else if (!strGetLedgeDispNameCont.equals(strLedgeDispName) || !strGetAppMstKindCont.equals(strAppMstKind)
                || !strGetDescriptionCont.equals(strDescription) || !strGetKeywordCont.equals(strKeyword)
                || !strGetAppNameCont.equals(strAppName) || !strGetClassNameCont.equals(strClassName)
                || !strGetCondValue_1Cont.equals(strCondValue_1) || !strGetCondUnit_1Cont.equals(strCondUnit_1)
                || !strGetCondComp_1Cont.equals(strCondComp_1) || !strGetCondDist_1Cont.equals(strCondDist_1)
                || !strGetCondConnCont.equals(strCondConn) || !strGetCondValue_2Cont.equals(strCondValue_2)
                || !strGetCondUnit_2Cont.equals(strCondUnit_2) || !strGetCondComp_2Cont.equals(strCondComp_2)
                || !strGetCondDist_2Cont.equals(strCondDist_2) || !strGetCondDispCont.equals(strCondDisp)
                || !strGetMatchFlgCont.equals(strMatchFlg)) {
            // All 17 stripped names must equal the expected names exactly; any difference gives a
            // single format error that does not say which column differs.
            objImportError.setError(this.msg, this.request, objImportError.ERROR_FORMAT);
            return false;
        }
        return true;
    }

    /**
     * 絞込条件のエラー位置（列記号と行番号）を含むメッセージを作成する
     */
    private String BuildMessage(String strTypeMessage, int lineNum, boolean bFirstCodition) {
        // Builds the position text from MSG_355, a column letter and a row, then MSG_342. Letters
        // follow the raw columns: value, unit, comparator and distinction are H, I, J, K for the
        // first condition and M, N, O, P for the second; an unknown type adds no letter. The row
        // is lineNum plus one, so a unit error on the second condition with lineNum 3 gives N4.
        String strMessage = ResourceController.getString("MSG", "MSG_355");
        if (strTypeMessage.equals("value")) {
            if (bFirstCodition) {
                strMessage = strMessage + "H";
            }
            else {
                strMessage = strMessage + "M";
            }
        }
        else if (strTypeMessage.equals("unit")) {
            if (bFirstCodition) {
                strMessage = strMessage + "I";
            }
            else {
                strMessage = strMessage + "N";
            }
        }
        else if (strTypeMessage.equals("condition")) {
            if (bFirstCodition) {
                strMessage = strMessage + "J";
            }
            else {
                strMessage = strMessage + "O";
            }
        }
        else if (strTypeMessage.equals("distinct")) {
            if (bFirstCodition) {
                strMessage = strMessage + "K";
            }
            else {
                strMessage = strMessage + "P";
            }
        }
        strMessage = strMessage + (lineNum + 1) + ResourceController.getString("MSG", "MSG_342");
        return strMessage;
    }

    /**
     * 絞込条件の内容をチェックする
     * 
     * @param strClassName
     *            項目名前
     * @param strValue
     *            条件値
     * @param strUnit
     *            条件単位
     * @param strComp
     *            条件比較子
     * @param strDist
     *            条件区分
     * @param lineNum
     *            Excel当前Row
     **/
    private boolean validateConditionNarrow(String strClassName, String strValue, String strUnit, String strComp, String strDist,
            int lineNum, boolean bFirstCodition, boolean bFree, String p_strKeyword) throws Exception {
        // Without bFree the condition type is derived from the item or class name; with bFree it
        // stays the string type. Decode types other than byte, numeric and string pass with no
        // check at all.
        int type = StaticFinal.DECODE_TYPE_NORMAL;

        if (!bFree) {
            // 項目名から条件の型を取得する
            type = DecodeUtil.getDecodeType(strClassName);
        }

        if (StaticFinal.DECODE_TYPE_BYTE_NUMBER == type) {
            // 単位・比較子が空だったら、他チェックを通さないとOKとする。
            if ("".equals(strUnit) && "".equals(strComp)) {
                // An empty unit and comparator accept the condition even when a value is present:
                // value 10 with no unit and no comparator passes.
                return true;
            }

            // A unit must be Byte, KB, MB, GB or TB, spelled exactly, and a given unit requires a
            // value.
            if (!"".equals(strUnit)) {
                // 空でない場合、値が下記になるか否か
                if (!strUnit.equals("Byte") && !strUnit.equals("KB") && !strUnit.equals("MB") && !strUnit.equals("GB")
                        && !strUnit.equals("TB")) {
                    this.msg.setURL("ERR_TO_EVENT");
                    this.msg.addMessage("MSG_014");
                    this.msg.addMessage("MSG_085");
                    this.msg.addMessage(BuildMessage("unit", lineNum, bFirstCodition));
                    return false;
                }
                else {
                    // 値が空白である場合
                    if ("".equals(strValue)) {
                        this.msg.setURL("ERR_TO_EVENT");
                        this.msg.addMessage("MSG_014");
                        this.msg.addMessage("MSG_257");
                        this.msg.addMessage(BuildMessage("value", lineNum, bFirstCodition));
                        return false;
                    }
                }
            }

            // 比較子が数値用の比較子であるかを判断する
            if (!"".equals(strComp)) {
                // getIndexConditionNumber returns an empty string for text that is not a numeric
                // comparator, which is how invalid comparators are caught.
                if ("".equals(HTMLUtil.getIndexConditionNumber(strComp, locale))) {
                    this.msg.setURL("ERR_TO_EVENT");
                    this.msg.addMessage("MSG_014");
                    this.msg.addMessage("MSG_086");
                    this.msg.addMessage(BuildMessage("condition", lineNum, bFirstCodition));
                    return false;
                }
            }

            // 値が入力されている場合
            if (!"".equals(strValue)) {

                // 比較子
                if ("".equals(strComp)) {
                    this.msg.setURL("ERR_TO_EVENT");
                    this.msg.addMessage("MSG_014");
                    this.msg.addMessage("MSG_086");
                    this.msg.addMessage(BuildMessage("condition", lineNum, bFirstCodition));
                    return false;
                }

                // 半角数値である場合
                if (!CheckUtil.isHalfLong(strValue)) {
                    // Byte values must pass CheckUtil.isHalfLong.
                    this.msg.setURL("ERR_TO_EVENT");
                    this.msg.addMessage("MSG_014");
                    this.msg.addMessage("MSG_062");
                    this.msg.addMessage(BuildMessage("value", lineNum, bFirstCodition));
                    return false;
                }
            }

            // 単位
            if ("".equals(strUnit)) {
                // These trailing checks make unit, comparator and value all required once any of
                // them is set: a valid comparator with no unit and no value fails here with the
                // unit message.
                this.msg.setURL("ERR_TO_EVENT");
                this.msg.addMessage("MSG_014");
                this.msg.addMessage("MSG_085");
                this.msg.addMessage(BuildMessage("unit", lineNum, bFirstCodition));
                return false;
            }

            // 比較子
            if ("".equals(strComp)) {
                this.msg.setURL("ERR_TO_EVENT");
                this.msg.addMessage("MSG_014");
                this.msg.addMessage("MSG_086");
                this.msg.addMessage(BuildMessage("condition", lineNum, bFirstCodition));
                return false;
            }

            // 値
            if ("".equals(strValue)) {
                this.msg.setURL("ERR_TO_EVENT");
                this.msg.addMessage("MSG_014");
                this.msg.addMessage("MSG_257");
                this.msg.addMessage(BuildMessage("value", lineNum, bFirstCodition));
                return false;
            }

        }

        else if (StaticFinal.DECODE_TYPE_NUMERIC_NUMBER == type) {
            // 値、比較子がすべて空だったら、他チェックを通さないとOKとする。
            if ("".equals(strValue) && "".equals(strComp)) {
                // Numeric conditions ignore the unit; they pass when both value and comparator are
                // empty, and otherwise both are required.
                return true;
            }

            // 比較子が数値用の比較子であるかを判断する
            if (!"".equals(strComp)) {
                if ("".equals(HTMLUtil.getIndexConditionNumber(strComp, locale))) {
                    this.msg.setURL("ERR_TO_EVENT");
                    this.msg.addMessage("MSG_014");
                    this.msg.addMessage("MSG_086");
                    this.msg.addMessage(BuildMessage("condition", lineNum, bFirstCodition));
                    return false;
                }
            }

            if (!"".equals(strValue)) {
                // 比較子
                if ("".equals(strComp)) {
                    this.msg.setURL("ERR_TO_EVENT");
                    this.msg.addMessage("MSG_014");
                    this.msg.addMessage("MSG_086");
                    this.msg.addMessage(BuildMessage("condition", lineNum, bFirstCodition));
                    return false;
                }

                // 数値が有効数字をチェックする機能
                boolean bError = isChangeNumeric(strValue);
                // isChangeNumeric asks the database helper to convert the value and treats a null
                // result or any failure as invalid.
                if (bError == false) {
                    this.msg.setURL("ERR_TO_EVENT");
                    this.msg.addMessage("MSG_014");
                    this.msg.addMessage("MSG_256");
                    this.msg.addMessage(BuildMessage("value", lineNum, bFirstCodition));
                    return false;
                }
            }

            // 比較子
            if ("".equals(strComp)) {
                this.msg.setURL("ERR_TO_EVENT");
                this.msg.addMessage("MSG_014");
                this.msg.addMessage("MSG_086");
                this.msg.addMessage(BuildMessage("condition", lineNum, bFirstCodition));
                return false;
            }

            // 値
            if ("".equals(strValue)) {
                this.msg.setURL("ERR_TO_EVENT");
                this.msg.addMessage("MSG_014");
                this.msg.addMessage("MSG_255");
                this.msg.addMessage(BuildMessage("value", lineNum, bFirstCodition));
                return false;
            }
        }
        else if (type == StaticFinal.DECODE_TYPE_NORMAL) { // 文字列の条件
            // 値、区分、比較子がすべて空だったら、他チェックを通さないとOKとする。
            if ("".equals(strValue)
                    && "".equals(strDist)
                    && "".equals(strComp)) {
                // String conditions pass when value, distinction and comparator are all empty; the
                // value itself is never checked.
                return true;
            }

            // With a comparator present, the distinction must be set and the comparator must be
            // one of the string comparators.
            if (!"".equals(strComp)) {
                // 区分が空だとエラー
                if ("".equals(strDist)) {
                    this.msg.setURL("ERR_TO_EVENT");
                    this.msg.addMessage("MSG_014");
                    this.msg.addMessage("MSG_083");
                    this.msg.addMessage(BuildMessage("distinct", lineNum, bFirstCodition));
                    return false;
                }

                // 比較子が文字列用の比較子でない場合はエラー
                if ("".equals(HTMLUtil.getIndexConditionString(strComp, locale))) {
                    this.msg.setURL("ERR_TO_EVENT");
                    this.msg.addMessage("MSG_014");
                    this.msg.addMessage("MSG_082");
                    this.msg.addMessage(BuildMessage("condition", lineNum, bFirstCodition));
                    return false;
                }

            }

            // 比較子が空の場合はエラー
            if ("".equals(strComp)) {
                // 値が空で区分が「ある」「ない」以外の場合は区分エラー
                if ("".equals(strValue) && !"".equals(strDist)
                        && !strDist.equals((HTMLUtil.getItem("ITEM_698", locale).trim()))
                        && !strDist.equals((HTMLUtil.getItem("ITEM_699", locale)).trim())) {
                    // Without a comparator the check always fails: an empty value with an
                    // unrecognized distinction reports the distinction, every other case reports
                    // the comparator.
                    this.msg.setURL("ERR_TO_EVENT");
                    this.msg.addMessage("MSG_014");
                    this.msg.addMessage("MSG_083");
                    this.msg.addMessage(BuildMessage("distinct", lineNum, bFirstCodition));
                    return false;
                }

                this.msg.setURL("ERR_TO_EVENT");
                this.msg.addMessage("MSG_014");
                this.msg.addMessage("MSG_082");
                this.msg.addMessage(BuildMessage("condition", lineNum, bFirstCodition));
                return false;
            }

            // 区分は「ある」「ない」のみ可
            if (!"".equals(strDist)
                    && !strDist.equals((HTMLUtil.getItem("ITEM_698", locale).trim()))
                    && !strDist.equals((HTMLUtil.getItem("ITEM_699", locale)).trim())) {
                // Reached only with a comparator; the distinction must equal one of the two
                // localized labels ITEM_698 or ITEM_699, compared after trimming the labels.
                this.msg.setURL("ERR_TO_EVENT");
                this.msg.addMessage("MSG_014");
                this.msg.addMessage("MSG_083");
                this.msg.addMessage(BuildMessage("distinct", lineNum, bFirstCodition));
                return false;
            }

            if ("".equals(strDist)) {
                this.msg.setURL("ERR_TO_EVENT");
                this.msg.addMessage("MSG_014");
                this.msg.addMessage("MSG_083");
                this.msg.addMessage(BuildMessage("distinct", lineNum, bFirstCodition));
                return false;
            }

        }

        return true;
    }

    private boolean validateConditionNarrow(String strClassName, String strValue, String strUnit, String strComp, String strDist,
            int lineNum, boolean bFirstCodition, boolean bFree, String p_strKeyword,
            LedgerControlImportDetailInfoEVO ledgerControlImportDetail) throws Exception {
        // Free-item variant: on the first condition with bFree the unit decides the type and
        // records it on the detail as byte, number or string; otherwise the item name decides. On
        // the second condition the type recorded by the first call is reused, and anything but
        // byte or number falls back to string.
        int type = StaticFinal.DECODE_TYPE_NORMAL;

        // 第一条件 Start
        if (bFirstCodition) {
            if (bFree) {
                // Example: KB selects byte, the StaticFinal numeric unit constant selects number,
                // an empty unit selects string, and any other unit such as kg fails with the unit
                // messages.
                if (strUnit.equals("Byte") || strUnit.equals("KB") || strUnit.equals("MB") || strUnit.equals("GB") || strUnit.equals("TB")) {
                    // 単位がバイト数（Byte、KB/MB/GB/TB）の場合、バイト数としてチェックする。
                    type = StaticFinal.DECODE_TYPE_BYTE_NUMBER;

                    ledgerControlImportDetail.setCondType("byte");
                }
                else if (strUnit.equals(StaticFinal.DECODE_TYPE_NUMBERIC_JA)) {
                    // 単位が数値の場合、数値としてチェックする。
                    type = StaticFinal.DECODE_TYPE_NUMERIC_NUMBER;

                    ledgerControlImportDetail.setCondType("number");
                }
                else if (strUnit.equals("")) {
                    // 単位が空白の場合、文字列としてチェックする。
                    type = StaticFinal.DECODE_TYPE_NORMAL;

                    ledgerControlImportDetail.setCondType("string");
                }
                else {
                    // 単位がバイト数、数値、空白以外である場合、エラーメッセージを返す。
                    this.msg.setURL("ERR_TO_EVENT");
                    this.msg.addMessage("MSG_014");
                    this.msg.addMessage("MSG_389");
                    this.msg.addMessage("MSG_390");
                    this.msg.addMessage("MSG_391");
                    this.msg.addMessage("MSG_392");
                    this.msg.addMessage(BuildMessage("unit", lineNum, bFirstCodition));
                    return false;
                }

            }
            else {
                // 項目名から条件の型を取得する
                type = DecodeUtil.getDecodeType(strClassName);
            }
        }
        // 第一条件 End
        // 第二条件 Start
        else {

            // 第一条件で決めた型を使う
            if ("byte".equals(ledgerControlImportDetail.getCondType())) {
                type = StaticFinal.DECODE_TYPE_BYTE_NUMBER;
            }
            else if ("number".equals(ledgerControlImportDetail.getCondType())) {
                type = StaticFinal.DECODE_TYPE_NUMERIC_NUMBER;
            }
        }
        // 第二条件 End

        if (StaticFinal.DECODE_TYPE_BYTE_NUMBER == type) {
            // 単位・比較子が空だったら、他チェックを通さないとOKとする。
            if ("".equals(strUnit) && "".equals(strComp)) {
                // In this variant a unit without a value is not rejected early; the trailing
                // checks still require unit, comparator and value.
                return true;
            }

            if (!"".equals(strUnit)) {
                // 空でない場合、値が下記になるか否か
                if (!strUnit.equals("Byte") && !strUnit.equals("KB") && !strUnit.equals("MB") && !strUnit.equals("GB")
                        && !strUnit.equals("TB")) {
                    this.msg.setURL("ERR_TO_EVENT");
                    this.msg.addMessage("MSG_014");
                    this.msg.addMessage("MSG_085");
                    this.msg.addMessage(BuildMessage("unit", lineNum, bFirstCodition));
                    return false;
                }
            }

            // 比較子が数値用の比較子であるかを判断する
            if (!"".equals(strComp)) {
                if ("".equals(HTMLUtil.getIndexConditionNumber(strComp, locale))) {
                    this.msg.setURL("ERR_TO_EVENT");
                    this.msg.addMessage("MSG_014");
                    this.msg.addMessage("MSG_086");
                    this.msg.addMessage(BuildMessage("condition", lineNum, bFirstCodition));
                    return false;
                }
            }

            // 値が入力されている場合
            if (!"".equals(strValue)) {

                // 比較子
                if ("".equals(strComp)) {
                    this.msg.setURL("ERR_TO_EVENT");
                    this.msg.addMessage("MSG_014");
                    this.msg.addMessage("MSG_086");
                    this.msg.addMessage(BuildMessage("condition", lineNum, bFirstCodition));
                    return false;
                }

                // 半角数値である場合
                if (!CheckUtil.isHalfLong(strValue)) {
                    this.msg.setURL("ERR_TO_EVENT");
                    this.msg.addMessage("MSG_014");
                    this.msg.addMessage("MSG_062");
                    this.msg.addMessage(BuildMessage("value", lineNum, bFirstCodition));
                    return false;
                }
            }

            if ("".equals(strUnit)) {
                this.msg.setURL("ERR_TO_EVENT");
                this.msg.addMessage("MSG_014");
                this.msg.addMessage("MSG_085");
                this.msg.addMessage(BuildMessage("unit", lineNum, bFirstCodition));
                return false;
            }

            if ("".equals(strComp)) {
                this.msg.setURL("ERR_TO_EVENT");
                this.msg.addMessage("MSG_014");
                this.msg.addMessage("MSG_086");
                this.msg.addMessage(BuildMessage("condition", lineNum, bFirstCodition));
                return false;
            }

            if ("".equals(strValue)) {
                this.msg.setURL("ERR_TO_EVENT");
                this.msg.addMessage("MSG_014");
                this.msg.addMessage("MSG_257");
                this.msg.addMessage(BuildMessage("value", lineNum, bFirstCodition));
                return false;
            }
        }

        else if (StaticFinal.DECODE_TYPE_NUMERIC_NUMBER == type) {
            // 値、比較子、単位がすべて空だったら、他チェックを通さないとOKとする。
            if ("".equals(strValue) && "".equals(strComp)
                    && "".equals(strUnit)) {
                // Here the unit joins the all-empty test, so a numeric condition with a unit but
                // no value and no comparator is rejected for the missing comparator.
                return true;
            }

            // 比較子が数値用の比較子であるかを判断する
            if (!"".equals(strComp)) {
                if ("".equals(HTMLUtil.getIndexConditionNumber(strComp, locale))) {
                    this.msg.setURL("ERR_TO_EVENT");
                    this.msg.addMessage("MSG_014");
                    this.msg.addMessage("MSG_086");
                    this.msg.addMessage(BuildMessage("condition", lineNum, bFirstCodition));
                    return false;
                }
            }

            if (!"".equals(strValue)) {
                // 比較子
                if ("".equals(strComp)) {
                    this.msg.setURL("ERR_TO_EVENT");
                    this.msg.addMessage("MSG_014");
                    this.msg.addMessage("MSG_086");
                    this.msg.addMessage(BuildMessage("condition", lineNum, bFirstCodition));
                    return false;
                }

                // 数値が有効数字をチェックする機能
                boolean bError = isChangeNumeric(strValue);
                if (bError == false) {
                    this.msg.setURL("ERR_TO_EVENT");
                    this.msg.addMessage("MSG_014");
                    this.msg.addMessage("MSG_256");
                    this.msg.addMessage(BuildMessage("value", lineNum, bFirstCodition));
                    return false;
                }
            }

            // 比較子
            if ("".equals(strComp)) {
                this.msg.setURL("ERR_TO_EVENT");
                this.msg.addMessage("MSG_014");
                this.msg.addMessage("MSG_086");
                this.msg.addMessage(BuildMessage("condition", lineNum, bFirstCodition));
                return false;
            }

            // 値
            if ("".equals(strValue)) {
                this.msg.setURL("ERR_TO_EVENT");
                this.msg.addMessage("MSG_014");
                this.msg.addMessage("MSG_255");
                this.msg.addMessage(BuildMessage("value", lineNum, bFirstCodition));
                return false;
            }
        }

        else if (type == StaticFinal.DECODE_TYPE_NORMAL) { // 文字列の条件

            // 値、区分、比較子がすべて空だったら、他チェックを通さないとOKとする。
            if ("".equals(strValue)
                    && "".equals(strDist)
                    && "".equals(strComp)) {
                // Order here: the comparator must be a valid string comparator and present, then
                // the distinction must be one of the two labels and present; a comparator without
                // a distinction fails on the distinction.
                return true;
            }

            // 比較子が文字列用の比較子でない場合はエラー
            if (!"".equals(strComp)) {
                if ("".equals(HTMLUtil.getIndexConditionString(strComp, locale))) {
                    this.msg.setURL("ERR_TO_EVENT");
                    this.msg.addMessage("MSG_014");
                    this.msg.addMessage("MSG_082");
                    this.msg.addMessage(BuildMessage("condition", lineNum, bFirstCodition));
                    return false;
                }
            }

            // 比較子が空の場合はエラー
            if ("".equals(strComp)) {
                this.msg.setURL("ERR_TO_EVENT");
                this.msg.addMessage("MSG_014");
                this.msg.addMessage("MSG_082");
                this.msg.addMessage(BuildMessage("condition", lineNum, bFirstCodition));
                return false;
            }

            // 区分は「ある」「ない」のみ可
            if (!"".equals(strDist)
                    && !strDist.equals((HTMLUtil.getItem("ITEM_698", locale).trim()))
                    && !strDist.equals((HTMLUtil.getItem("ITEM_699", locale)).trim())) {
                this.msg.setURL("ERR_TO_EVENT");
                this.msg.addMessage("MSG_014");
                this.msg.addMessage("MSG_083");
                this.msg.addMessage(BuildMessage("distinct", lineNum, bFirstCodition));
                return false;
            }

            if ("".equals(strDist)) {
                this.msg.setURL("ERR_TO_EVENT");
                this.msg.addMessage("MSG_014");
                this.msg.addMessage("MSG_083");
                this.msg.addMessage(BuildMessage("distinct", lineNum, bFirstCodition));
                return false;
            }
        }

        // バイト数・数値の場合、キーワードの値が変換可能かをチェックする
        if ( "byte".equals(ledgerControlImportDetail.getCondType()) ) {
            // After the condition passes, a detail typed byte or number also needs a keyword whose
            // item values checkConvert accepts; the error names the detail's class name and the
            // row. Both condition calls run this, so the keyword is checked twice when a connector
            // is set.
            if (!checkConvert(p_strKeyword)) {
                this.msg.setURL("ERR_TO_EVENT");
                this.msg.addMessage("MSG_394");
                this.msg.addMessageWithSub(ResourceController.getString("MSG",
                        "MSG_364") + ledgerControlImportDetail.getClassName()
                        + ResourceController.getString("MSG", "MSG_365"),
                        (lineNum + 1) + "");
                return false;
            }
        }
        else if ( "number".equals(ledgerControlImportDetail.getCondType()) ) {
            if (!checkConvert(p_strKeyword)) {
                this.msg.setURL("ERR_TO_EVENT");
                this.msg.addMessage("MSG_393");
                this.msg.addMessageWithSub(ResourceController.getString("MSG",
                        "MSG_364") + ledgerControlImportDetail.getClassName()
                        + ResourceController.getString("MSG", "MSG_365"),
                        (lineNum + 1) + "");
                return false;
            }
        }

        return true;
    }

    /**
     * Reads keyword column 3 and the first condition's columns 7 to 10 from the raw row; the
     * condition type comes from the item name the keyword resolves to, unless column 6 names a
     * user-master field, in which case that class name is used.
     */
    private boolean validateFirstConditionNarrow(String[] straryLine, int lineNum, boolean isFree) throws Exception {

        boolean result = true;
        String strKeyword = straryLine[3].trim();
        String strClassName = getItemNameFromKeyword(strKeyword);
        // ユーザマスタの項目の場合は、クラス名をそのまま項目名として使う
        SequencedHashMap<String, String> shmUserMainte = getUserMainteMap();
        if (shmUserMainte.containsKey(straryLine[6].trim())) {
            strClassName = straryLine[6].trim();
        }

        String strValue_1 = straryLine[7].trim();
        String strUnit_1 = straryLine[8].trim();
        String strComp_1 = straryLine[9].trim();
        String strDist_1 = straryLine[10].trim();

        boolean bFirstCondition = true;

        if (isFree) {
            result = validateConditionNarrow(strClassName, strValue_1, strUnit_1, strComp_1, strDist_1, lineNum, bFirstCondition,
                    true, strKeyword);
        }
        else {
            result = validateConditionNarrow(strClassName, strValue_1, strUnit_1, strComp_1, strDist_1, lineNum, bFirstCondition,
                    false, strKeyword);
        }

        return result;
    }

    /**
     * Free-item form: it has no user-master override, and with isFree true it calls the variant
     * that decides the type from the unit and stores it on ledgerControlImportDetail; with isFree
     * false it behaves like the three-argument form without the user-master lookup.
     */
    private boolean validateFirstConditionNarrow(String[] straryLine, int lineNum, boolean isFree,
            LedgerControlImportDetailInfoEVO ledgerControlImportDetail) throws Exception {

        boolean result = true;
        String strKeyword = straryLine[3].trim();
        String strClassName = getItemNameFromKeyword(strKeyword);

        String strValue_1 = straryLine[7].trim();
        String strUnit_1 = straryLine[8].trim();
        String strComp_1 = straryLine[9].trim();
        String strDist_1 = straryLine[10].trim();

        boolean bFirstCondition = true;

        if (isFree) {

            result = validateConditionNarrow(strClassName, strValue_1, strUnit_1, strComp_1, strDist_1, lineNum, bFirstCondition,
                    true, strKeyword, ledgerControlImportDetail);

        }
        else {

            result = validateConditionNarrow(strClassName, strValue_1, strUnit_1, strComp_1, strDist_1, lineNum, bFirstCondition,
                    false, strKeyword);
        }

        return result;
    }

    /**
     * Checks the second condition only when connector column 11 is non-empty; the connector must
     * be exactly AND or OR after trimming, and a bad connector adds MSG_084 without a cell
     * position. An empty connector accepts the row even when columns 12 to 15 hold values.
     */
    private boolean validateSecondConditionNarrow(String[] straryLine, int lineNum, boolean isFree) throws Exception {

        boolean result = true;
        boolean bFirstCondition = true;
        String strKeyword = straryLine[3].trim();
        String strClassName = getItemNameFromKeyword(strKeyword);

        String strValue_2 = straryLine[12].trim();
        String strUnit_2 = straryLine[13].trim();
        String strComp_2 = straryLine[14].trim();
        String strDist_2 = straryLine[15].trim();
        String strConn = straryLine[11].trim();
        SequencedHashMap<String, String> shmUserMainte = getUserMainteMap();
        // ユーザマスタの項目の場合は、クラス名をそのまま項目名として使う
        if (shmUserMainte.containsKey(straryLine[6].trim())) {
            strClassName = straryLine[6].trim();
        }

        // 接続詞が入力されている場合のみ第二条件をチェックする
        if (result && !"".equals(strConn)) {
            if (!"AND".equals(strConn) && !"OR".equals(strConn)) {
                this.msg.setURL("ERR_TO_EVENT");
                this.msg.addMessage("MSG_014");
                this.msg.addMessage("MSG_084");
                result = false;
            }
            else {
                bFirstCondition = false;

                if (isFree) {
                    result = validateConditionNarrow(strClassName, strValue_2, strUnit_2, strComp_2, strDist_2, lineNum, bFirstCondition,
                            true, strKeyword);
                }
                else {
                    result = validateConditionNarrow(strClassName, strValue_2, strUnit_2, strComp_2, strDist_2, lineNum, bFirstCondition,
                            false, strKeyword);
                }
            }
        }

        return result;
    }

    /**
     * Free-item form of the second-condition check: the same connector rule, no user-master
     * override, and with isFree true the type chosen by the first check is read back from
     * ledgerControlImportDetail.
     */
    private boolean validateSecondConditionNarrow(String[] straryLine, int lineNum, boolean isFree,
            LedgerControlImportDetailInfoEVO ledgerControlImportDetail) throws Exception {

        boolean result = true;
        boolean bFirstCondition = true;
        String strKeyword = straryLine[3].trim();
        String strClassName = getItemNameFromKeyword(strKeyword);

        String strValue_2 = straryLine[12].trim();
        String strUnit_2 = straryLine[13].trim();
        String strComp_2 = straryLine[14].trim();
        String strDist_2 = straryLine[15].trim();
        String strConn = straryLine[11].trim();

        // 接続詞が入力されている場合のみ第二条件をチェックする
        if (result && !"".equals(strConn)) {
            if (!"AND".equals(strConn) && !"OR".equals(strConn)) {
                this.msg.setURL("ERR_TO_EVENT");
                this.msg.addMessage("MSG_014");
                this.msg.addMessage("MSG_084");
                result = false;
            }
            else {
                bFirstCondition = false;

                if (isFree) {
                    result = validateConditionNarrow(strClassName, strValue_2, strUnit_2, strComp_2, strDist_2, lineNum, bFirstCondition,
                            true, strKeyword, ledgerControlImportDetail);
                }
                else {
                    result = validateConditionNarrow(strClassName, strValue_2, strUnit_2, strComp_2, strDist_2, lineNum, bFirstCondition,
                            false, strKeyword);
                }

            }
        }

        return result;
    }

    /**
     * 統合会計ユーザ明細・資産リース台帳明細の項目マップを取得する
     * 
     * @return
     * @throws Exception
     */
    private SequencedHashMap<String, String> getUserMainteMap() throws Exception {
        // Builds one lookup over the fields of both user-detail tables, keyed by each field map's
        // getValue side, which callers compare with class names; each value is the map's get side,
        // a comma and the table name, which validateData splits. Each call costs two backend
        // queries.
        SequencedHashMap<String, String> shm = getFieldMap("trn_pc_user_detail");
        SequencedHashMap<String, String> returnShm = new SequencedHashMap<String, String>();
        for (int i = 0; i < shm.size(); i++) {
            returnShm.put(shm.getValue(i), shm.get(i) + "," + "trn_pc_user_detail");
        }
        shm = getFieldMap("trn_asset_lease_detail");
        for (int i = 0; i < shm.size(); i++) {
            returnShm.put(shm.getValue(i), shm.get(i) + "," + "trn_asset_lease_detail");
        }
        return returnShm;
    }

    /**
     * 明細の項目内容をクリアし、クリア前の明細を退避する
     * 
     * @param lstLedImpDet
     *            明細リスト
     * @return 明細リスト
     */
    private ArrayList<LedgerControlImportDetailInfoEVO> setLedgerInfoMaintenance(
            ArrayList<LedgerControlImportDetailInfoEVO> lstLedImpDet) {
        // Copies every detail with the copy constructor into the backup list, then blanks the
        // original's names and condition fields in place (null, with both distinctions set to
        // empty strings) and sets the display flag to 2; the returned list is the same object that
        // was passed in.
        LedgerControlImportDetailInfoEVO ledImpDet = null;
        ArrayList<LedgerControlImportDetailInfoEVO> lstLedImpDetTemp = new ArrayList<LedgerControlImportDetailInfoEVO>();

        for (int i = 0; i < lstLedImpDet.size(); i++) {
            lstLedImpDetTemp.add(new LedgerControlImportDetailInfoEVO(lstLedImpDet.get(i)));
            ledImpDet = lstLedImpDet.get(i);
            // 項目名
            ledImpDet.setAppName(null);

            // クラス名
            ledImpDet.setClassName(null);

            // 第一条件
            ledImpDet.setCondValue_1(null);
            ledImpDet.setCondUnit_1(null);
            ledImpDet.setCondComp_1(null);
            ledImpDet.setCondDist_1("");

            // 第一条件と第二条件間の接続詞
            ledImpDet.setCondConn(null);

            // 第二条件
            ledImpDet.setCondValue_2(null);
            ledImpDet.setCondUnit_2(null);
            ledImpDet.setCondComp_2(null);
            ledImpDet.setCondDist_2("");

            ledImpDet.setDisplayFlg(2);

            lstLedImpDet.set(i, ledImpDet);
        }

        lstLedImpDetNotImport = lstLedImpDetTemp;
        return lstLedImpDet;
    }

    private int getCustomLedgerCount() throws Exception {
        // Reads the custom ledger count from ItemSetupManager.getCustomLedgerCount through the
        // first result object; any exception is logged and yields 0.
        int ret = 0;
        try {
            VOList voList = null;
            super.makeBridge(ItemSetupManager.class);

            // データビジネスクラスのメソッドを実行する
            voList = super.execMethod("getCustomLedgerCount");
            super.finish();

            SimpleVO simpleVO = null;
            simpleVO = (SimpleVO) voList.getObject(0);
            // 取得値の対応
            ret = this.getIntFromSimpleVO(simpleVO);

        }
        catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);

        }
        return ret;
    }

    /**
     * 項目の重複または切断が存在しているか否かを判断し、重複または切断項目の属する台帳情報を返す。
     * 
     */
    private VOList checkKeywordConflict(String strKeyword, int intMatchFlg) {

        // Same backend call and fallback as getKeywordConflict: the empty starting list is
        // returned when the call throws.
        VOList voList = new VOList(0);
        try {
            ArrayList<String> lstPara = new ArrayList<String>();
            lstPara.add(strKeyword);
            lstPara.add(String.valueOf(intMatchFlg));

            SimpleVO simpleVO = new SimpleVO();
            simpleVO.setList(lstPara);

            super.makeBridge(ItemSetupManager.class);
            voList = super.execMethod("checkConflictKeyword", simpleVO);
            super.finish();
        }
        catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);

        }

        return voList;
    }

    /**
     * キーワードより項目の所属した台帳種別を求める
     * 
     * @param strKeyword
     */
    private String getLedgerKindNameFromKeyword(String strKeyword) {
        // Returns the kind name read from the results, or null when there is no result or the call
        // throws; callers treat null and empty alike.
        VOList voList = new VOList(0);
        String strLedgerKindName = null;

        try {
            // ItemSetupManager.getLedgerKindNameFromKeywordメソッドを実行する
            super.makeBridge(ItemSetupManager.class);
            voList = super.execMethod("getLedgerKindNameFromKeyword", getSimpleVO(strKeyword));
            super.finish();
            if (voList != null && voList.size() > 0) {
                strLedgerKindName = getStringFromVOList(voList);
            }
        }
        catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);

        }

        return strLedgerKindName;
    }

    /**
     * 項目名前が存在しているか否かを判断する。
     * 
     * @param strClassificationName
     * @return
     */
    private VOList checkConflictClassificationName(String strClassificationName) {
        // Queries ItemSetupManager.checkConflictClassificationName with the name; an exception is
        // logged and the empty starting list is returned.
        VOList voList = new VOList(0);
        try {
            ArrayList<String> lstPara = new ArrayList<String>();
            lstPara.add(strClassificationName);

            SimpleVO simpleVO = new SimpleVO();
            simpleVO.setList(lstPara);

            super.makeBridge(ItemSetupManager.class);
            voList = super.execMethod("checkConflictClassificationName", simpleVO);
            super.finish();
        }
        catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);

        }
        return voList;
    }

    /**
     * 自由台帳の項目とキーワードが衝突するかを判断する
     * 
     * @param strKeyword
     * @param intMatchFlg
     */
    private VOList checkKeywordConflictFreeLedger(String strKeyword, int intMatchFlg) {
        // Passes the keyword and match code to ItemSetupManager.checkKeywordConflictFreeLedger; an
        // exception is logged and leaves the empty starting list, which callers read as no
        // free-ledger hit.
        VOList voList = new VOList(0);
        try {
            ArrayList<String> lstPara = new ArrayList<String>();
            lstPara.add(strKeyword);
            lstPara.add(String.valueOf(intMatchFlg));

            SimpleVO simpleVO = new SimpleVO();
            simpleVO.setList(lstPara);

            super.makeBridge(ItemSetupManager.class);
            voList = super.execMethod("checkKeywordConflictFreeLedger", simpleVO);
            super.finish();
        }
        catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);

        }

        return voList;
    }

    /**
     * マスタ参照区分のint値を取得
     * 
     * @param strType
     * @return
     */
    private int getMatchFlag(String strType) {
        // マスタ参照区分を取得
        String CONST_MATCH_STRING = ResourceController.getString("ITEM", "ITEM_384");
        // Codes: 3 for null or empty, 0 for the ITEM_842 label, 1 for the ITEM_384 label, 2 for
        // anything else; checkRequirefields turns 3 and 2 into their own errors.
        String CONST_NOT_MATCH_STRING = ResourceController.getString("ITEM", "ITEM_842");
        if (strType == null || strType.length() == 0) {
            return 3;
        }

        // 前方一致
        if (strType.equals(CONST_NOT_MATCH_STRING)) {
            return 0;
        }
        // 完全一致
        else if (strType.equals(CONST_MATCH_STRING)) {
            return 1;
        }
        else {
            // マスタ参照区分の値がエラー
            return 2;
        }
    }

    /**
     * 表示区分のint値を取得
     * 
     * @param strDispFlg
     * @return
     */
    private int getDisplayFlg(String strDispFlg) {
        // 表示区分を取得
        String CONST_SHOW = "1";
        // Accepts only the literal strings 1 and 0; empty gives 3 and any other text 2, and
        // checkRequirefields rejects both wherever it checks the display flag.
        String CONST_HIDE = "0";
        if (strDispFlg == null || strDispFlg.length() == 0) {
            return 3;
        }

        // 表示
        if (strDispFlg.equals(CONST_SHOW)) {
            return 1;
        }
        // 非表示
        else if (strDispFlg.equals(CONST_HIDE)) {
            return 0;
        }
        else {
            // 表示区分の値がエラー
            return 2;
        }
    }

    /**
     * 台帳種別のint値を取得
     * 
     * @param strType
     * @return
     */
    private int getLedgerType(String strType) {
        // 台帳種別を取得
        String CONST_VIEW_HARD = ResourceController.getString("ITEM", "ITEM_824");
        // Maps the three localized type labels to 0, 1 and 2, empty to 4 and other text to 3; the
        // code is stored as a string and parsed back with Integer.parseInt in parseData and
        // checkRequirefields.
        String CONST_VIEW_SOFT = ResourceController.getString("ITEM", "ITEM_825");
        String CONST_VIEW_PATCH = ResourceController.getString("ITEM", "ITEM_454");

        if (strType == null || strType.length() == 0) {
            return 4;
        }

        if (strType.equals(CONST_VIEW_HARD)) {
            return Integer.parseInt("0");
        }
        else if (strType.equals(CONST_VIEW_SOFT)) {
            return Integer.parseInt("1");
        }
        else if (strType.equals(CONST_VIEW_PATCH)) {
            return Integer.parseInt("2");
        }
        else {
            // 台帳種別の値がエラー
            return 3;
        }
    }

    /**
     * インポート中の台帳と既存の台帳の重複をチェックする
     * 
     * @param strLedDisName
     * @return
     */
    private boolean checkExistLedgerKindName(String strLedDisName) {

        // Returns false and stores the kind name in strLedgerKindName when the backend returns a
        // record with a non-empty kind name; a call without a match leaves the field untouched,
        // and an exception is logged and returns true.
        boolean result = true;
        try {
            SimpleVO simpleVO = new SimpleVO();
            simpleVO.setString(strLedDisName);

            // 台帳名に対して検索をかける
            super.makeBridge(ItemSetupManager.class);
            VOList voList = super.execMethod("checkExistLedgerKindName", simpleVO);
            super.finish();

            if (voList.size() > 0) {
                LedgerControlImportInfoEVO ledImpInfoEVO = (LedgerControlImportInfoEVO) voList.getObject(0);
                if (ledImpInfoEVO.getLedgerKindName() != null && ledImpInfoEVO.getLedgerKindName().length() != 0) {
                    // 重複の場合
                    result = false;
                    strLedgerKindName = ledImpInfoEVO.getLedgerKindName();
                }
                else {
                    result = true;
                }
            }
            else {
                result = true;
            }

        }
        catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);

        }

        return result;

    }

    /**
     * <p>
     * 概要 : 台帳に削除できない項目が含まれていないかを確認する
     * </p>
     * 
     * @param strLedgerKindName
     * @param strLedgerName
     * @return
     * @throws Exception
     */
    private boolean checkDeleteLedger(String strLedgerKindName, String strLedgerName) throws Exception {
        // Rejects one fixed ledger name outright; otherwise it collects protected entry names (the
        // keys of StaticObject.mapManagerKeyInfo plus LastUpdate, OwnerName and MailAddress) and
        // fails when any item of the ledger kind lists one of them among its entries.
        boolean result = true;
        if (strLedgerName.trim().equals("\u305d\u306e\u4ed6\u30bd\u30d5\u30c8\u30a6\u30a7\u30a2")) {
            this.msg.setURL("ERR_TO_EVENT");
            this.msg.addMessage("MSG_360");
            this.msg.addMessage("MSG_361");
            this.msg.addMessage("MSG_362");
            request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");

            return false;
        }

        HashSet<String> hsNotDelete = new HashSet<String>();
        hsNotDelete.addAll(StaticObject.mapManagerKeyInfo.keySet());

        hsNotDelete.add("LastUpdate");
        hsNotDelete.add("OwnerName");
        hsNotDelete.add("MailAddress");

        ArrayList<LedgerControlDetailInfoEVO> lstLedgerControlDetailInfoEVO = getKeyword(strLedgerKindName);
        for (int i = 0; i < lstLedgerControlDetailInfoEVO.size(); i++) {
            LedgerControlDetailInfoEVO ledgerControlDetailInfoEVO = lstLedgerControlDetailInfoEVO.get(i);
            ArrayList<String> lstEntry = ledgerControlDetailInfoEVO.getAppNameList();

            for (int j = 0; j < lstEntry.size(); j++) {
                if (hsNotDelete.contains(lstEntry.get(j))) {
                    strAppNameDelete = lstEntry.get(j);
                    result = false;
                    // The break leaves only the entry loop, so later items are still scanned and
                    // the last protected entry found is the one reported.
                    break;
                }
            }

        }
        // The message joins MSG_344, the ledger name, MSG_345, the protected entry name and
        // MSG_346, followed by MSG_347 and MSG_348, and the request returns to the input event.
        if (!result) {
            this.msg.setURL("ERR_TO_EVENT");
            this.msg.addMessage("MSG_014");
            this.msg.addMessage(ResourceController.getString("MSG", "MSG_344")
                    + strLedgerName + ResourceController.getString("MSG", "MSG_345")
                    + strAppNameDelete + ResourceController.getString("MSG", "MSG_346"));
            this.msg.addMessage("MSG_347");
            this.msg.addMessage("MSG_348");
            request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
        }
        return result;

    }

    /**
     * <p>
     * 概要 : 台帳コードに属する項目のキーワード情報を返す
     * </p>
     * 
     * @param p_strTableName
     * @return LIST(台帳情報)
     * @throws Exception
     */
    private ArrayList<LedgerControlDetailInfoEVO> getKeyword(String p_strTableName) throws Exception {
        // Converts each LedgerControlItemMVO returned by LedgerControlManager.getKeyword for the
        // given kind into a LedgerControlDetailInfoEVO holding keyword, match method and
        // entry-name list; errors are logged and rethrown.
        ArrayList<LedgerControlDetailInfoEVO> lstLedgerControlDetailInfoEVO = new ArrayList<LedgerControlDetailInfoEVO>();
        try {
            super.makeBridge(LedgerControlManager.class);
            VOList getVOList = super.execMethod("getKeyword", super.getSimpleVO(p_strTableName));
            super.finish();

            for (int i = 0; i < getVOList.size(); i++) {
                LedgerControlDetailInfoEVO ledgerControlDetailInfoEVO = new LedgerControlDetailInfoEVO();
                LedgerControlItemMVO ledgerControlItemMVO = (LedgerControlItemMVO) getVOList.getObject(i);
                ledgerControlDetailInfoEVO.setKeyword(ledgerControlItemMVO.getKeyword());
                ledgerControlDetailInfoEVO.setMatchFlg(ledgerControlItemMVO.getMatchFlg());
                ledgerControlDetailInfoEVO.setAppNameList((ArrayList<String>) ledgerControlItemMVO.getLstAppName());
                lstLedgerControlDetailInfoEVO.add(ledgerControlDetailInfoEVO);
            }
            return lstLedgerControlDetailInfoEVO;
        }
        catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }
    }

    /**
     * <p>
     * 「登録済みの項目。」エラーのチェック
     * </p>
     * 
     * 
     * @param p_strTableName
     *            台帳名
     * @param p_strName
     *            項目名
     * @throws Exception
     *             例外
     */
    private boolean isOtherTabaleName(String p_strTableName, String p_strName) throws Exception {

        // Runs ItemSetupManager.isClassification for the name under the given ledger kind and the
        // current site group and returns its boolean; unlike the lookup helpers it rethrows
        // failures, which then end as a system error.
        try {
            // Bridge実行
            ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
            itemSetupInitMVO.setLedgerKind(p_strTableName);
            itemSetupInitMVO.setGroupID(super.getNowManageSiteGroupID());
            SimpleVO simpleVO = super.getSimpleVO(p_strName);

            super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
            VOList getVOList = super.execMethod("isClassification", simpleVO);
            super.finish();

            return super.getBooleanFromVOList(getVOList);
        }
        catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }
    }

    /**
     * <p>
     * 概要 : 台帳コードより、台帳項目マップを返す
     * </p>
     * 
     * @param p_strTableName
     *            台帳コード
     * @return getMap
     * @throws Exception
     *             例外
     */
    private SequencedHashMap<String, String> getFieldMap(String p_strTableName) throws Exception {
        // For four specific values of the session's menuID attribute the display-only
        // classification map is loaded, for any other value the full one; either way the result
        // becomes a SequencedHashMap, and failures are logged and rethrown.
        SequencedHashMap<String, String> getMap = new SequencedHashMap<String, String>();
        try {
            ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
            itemSetupInitMVO.setLedgerKind(p_strTableName);
            itemSetupInitMVO.setGroupID(super.getNowManageSiteGroupID());

            VOList getVOList = null;

            String eventName = (String) session.getAttribute("menuID");
            if ("v0060201000".equals(eventName) || "v0060202000".equals(eventName)
                    || "v0070201000".equals(eventName) || "v0070202000".equals(eventName)) {
                super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
                getVOList = super.execMethod("getDisplayOnClassificationMap");
                super.finish();
            }
            else {
                super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
                getVOList = super.execMethod("getClassificationMap");
                super.finish();
            }

            getMap = (SequencedHashMap<String, String>) super.getSequencedHashMapFromVOList(getVOList);

            return getMap;
        }
        catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }
    }

    /**
     * <p>
     * 概要 : 自由台帳項目と一致する項目かどうかを判断する。
     * </p>
     * 
     * @param p_ledgerControlImport
     * @return
     */
    private boolean checkFreeItem(LedgerControlImportInfoEVO p_ledgerControlImport) {
        // Returns the free-items flag that buildFreeItemsList or buildPrefixItemsList set on the
        // record.
        boolean flag = false;

        if (p_ledgerControlImport.isFreeItems()) {
            flag = true;
        }
        return flag;
    }

    /**
     * <p>
     * 概要 : キーワードから項目名前を取得する
     * </p>
     * 
     * @param p_strKeyword
     * @return
     * @throws Exception
     */
    private String getItemNameFromKeyword(String p_strKeyword) throws Exception {
        // Resolves a keyword to its item name through ItemSetupManager.getItemName;
        // DecodeUtil.getDecodeType uses that name to choose the condition type, and errors are
        // logged and rethrown.
        try {
            SimpleVO simple = super.getSimpleVO(p_strKeyword);

            super.makeBridge(ItemSetupManager.class);
            VOList getVOList = super.execMethod("getItemName", simple);
            super.finish();
            return super.getStringFromVOList(getVOList);
        }
        catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }
    }

    /**
     * <p>
     * 概要 : キーワードの項目の値が変換可能かを確認する
     * </p>
     * 
     * @param p_strKeyword
     * @return
     * @throws Exception
     */
    private boolean checkConvert(String p_strKeyword) throws Exception {
        // Asks ItemSetupManager.checkConvert whether the keyword's item values can be converted
        // and returns its boolean; errors are logged and rethrown.
        try {
            SimpleVO simple = super.getSimpleVO(p_strKeyword);

            super.makeBridge(ItemSetupManager.class);
            VOList getVOList = super.execMethod("checkConvert", simple);
            super.finish();

            return super.getBooleanFromVOList(getVOList);
        }
        catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }
    }

    /**
     * <p>
     * 概要 : 数値が有効数字をチェックする機能
     * </p>
     * 
     * @param p_str
     * @return
     * @throws Exception
     */
    private boolean isChangeNumeric(String p_str) throws Exception {
        // A non-null string from DBManager.changeFloatValue means the value converts; a null
        // result or any exception, which is not logged here, means invalid.
        try {
            super.makeBridge(DBManager.class);
            VOList getVOList = super.execMethod("changeFloatValue", super.getSimpleVO(p_str));
            super.finish();
            if (super.getStringFromVOList(getVOList) != null) {
                return true;
            }
            else {
                return false;
            }
        }
        catch (Exception ex) {
            return false;
        }
    }

}
