package jp.co.prideza.it;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.prideza.manager.ledger.base.diffdatasearch.ForDBDiffDataSearchMVO;
import jp.co.prideza.manager.ledger.base.diffdatasearch.GetResultDiffDataSearchMVO;
import jp.co.prideza.manager.ledger.base.diffdatasearch.ResultDiffDataSearchMVO;
import jp.co.prideza.manager.ledger.base.entrysearch.ExecEntrySearchMVO;
import jp.co.prideza.manager.ledger.base.entrysearch.ResultExecEntrySearchMVO;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Diff analysis and entry search, now and regular, their exports and the saved results.
 * The data they read is made by two immediate takes of one PC whose motherboard id
 * changes in between: the second take keeps the first one's data as the first generation, so the
 * generation and the current data differ in that item.
 */
public class AnalysisIT {

    /** ITEM_067: the change is done */
    private static final String DONE = "\u51e6\u7406\u304c\u6b63\u5e38\u306b\u7d42\u4e86\u3057\u307e\u3057\u305f";
    /** the classification of MotherBoardID (seed), and a part of it to search for */
    private static final String MOTHERBOARD = "\u30de\u30b6\u30fc\u30dc\u30fc\u30c9ID";
    private static final String MOTHERBOARD_PART = "\u30de\u30b6\u30fc\u30dc\u30fc\u30c9";

    /** the PC of this run and its motherboard id before and after */
    private static final String RUN = Long.toString(System.nanoTime(), 36).toUpperCase();
    private static final String PC = "AZPC" + RUN;
    private static final String OLD = "MBOLD" + RUN;
    private static final String NEW = "MBNEW" + RUN;

    /** the generation database of the first take */
    private static String generation;

    /** two immediate takes of the PC (old, then new motherboard id) from a server of this run */
    @BeforeClass
    public static void data() throws Exception {
        Browser b = Browser.admin();
        String server = "az" + Long.toString(Math.abs(System.nanoTime() % 100000000000L), 36);
        b.addServer(server);
        b.take(server, PC, catalog(OLD));
        b.take(server, PC, catalog(NEW));
        // the newest generation, the first the history dialog offers (the generation databases
        // are used in turn, so earlier takes decide which of them holds it)
        b.post("DIFF_DATA_DIRECT_SELECT_EVENT", "menuID", "v0060201000");
        b.post("DIFF_DATA_DB_INPUT_EVENT", "targetHistory", "");
        String history = b.post("DIFF_DATA_HISTORY_SELECT_EVENT", "targetHistory", "1");
        Matcher m = Pattern.compile("historySelectAction\\('([^']*_gnDB\\d+)'\\)").matcher(history);
        assertTrue(history, m.find());
        generation = m.group(1);
    }

    /** the PC's catalog.ini with the motherboard id */
    private static String catalog(String motherboard) {
        return "[Inventory]\r\nPCID=" + PC + "\r\nLastUpdate=2026/12/16 10:00:00\r\nNetLocalName=" + PC
                + "\r\nMotherBoardID=" + motherboard + "\r\n";
    }

    /** databases chosen in the history dialog: the generation, then the current data (its name from the dialog) */
    private static void chooseDatabases(Browser b, boolean second) throws Exception {
        b.post("DIFF_DATA_HISTORY_SELECT_EVENT", "targetHistory", "1");
        b.post("COMMON_HISTORY_SELECT_EXEC_EVENT", "targetDBName", generation);
        b.post("DIFF_DATA_DB_INPUT_RELOAD_EVENT", "targetHistory", "1");
        if (second) {
            String history = b.post("DIFF_DATA_HISTORY_SELECT_EVENT", "targetHistory", "2");
            Matcher m = Pattern.compile("historySelectAction\\('([^']*_current)'\\)").matcher(history);
            assertTrue(history, m.find());
            b.post("COMMON_HISTORY_SELECT_EXEC_EVENT", "targetDBName", m.group(1));
            b.post("DIFF_DATA_DB_INPUT_RELOAD_EVENT", "targetHistory", "2");
        }
    }

    /** the motherboard item added through the item search dialog (partial name) */
    private static String addMotherboard(Browser b) throws Exception {
        b.post("DIFF_DATA_SEARCH_REINPUT_EVENT");
        assertTrue(b.post("DIFF_DATA_SEARCH_SUBMIT_EVENT", "itemName", MOTHERBOARD_PART, "isMatchWholeWordOnly", "0")
                .contains("window.returnValue = true"));
        return b.post("DIFF_DATA_FIELD_INPUT_RELOAD_EVENT");
    }

    /** a diff analysis now of the generation and the current data, up to its result page */
    private static String diffNow(Browser b) throws Exception {
        b.post("DIFF_DATA_DIRECT_SELECT_EVENT", "menuID", "v0060201000");
        b.post("DIFF_DATA_DB_INPUT_EVENT", "targetHistory", "");
        chooseDatabases(b, true);
        b.post("DIFF_DATA_FIELD_INPUT_EVENT");
        addMotherboard(b);
        b.post("DIFF_DATA_CONFIRM_EVENT");
        return b.post("DIFF_DATA_DIRECT_SUBMIT_EVENT");
    }

    /** an entry search now for the PC's new motherboard id, up to its confirmation */
    private static String entryNow(Browser b) throws Exception {
        assertTrue(b.post("ENTRY_SEARCH_DIRECT_SELECT_EVENT", "menuID", "v0070201000").contains("ENTRY_SEARCH_ENTRY_INPUT_EVENT"));
        b.post("ENTRY_SEARCH_ENTRY_INPUT_EVENT", "regularInput", "0");
        b.post("ENTRY_SEARCH_TYPE_INPUT_EVENT", "entryName", "MotherBoardID");
        assertTrue(b.post("ENTRY_SEARCH_INPUT_FINISH_EVENT", "entryName", "MotherBoardID", "entryType", "0",
                "value", NEW, "selectOperator", "7").contains("window.returnValue = true"));
        String conditions = b.post("ENTRY_SEARCH_TARGET_DB_INPUT_RELOAD_EVENT");
        assertTrue(conditions, conditions.contains(NEW));
        return b.post("ENTRY_SEARCH_DIRECT_CONFIRM_EVENT");
    }

    /** how an .xls answer starts when read as text (the OLE signature D0 CF 11 in Windows-31J) */
    private static final String XLS = "\uff90\uff8f\u0011";

    /** whether an .xls answer (read as text) holds an ASCII value, stored 8-bit or UTF-16 */
    private static boolean xlsHolds(String answer, String value) {
        return answer.contains(value) || answer.contains(value.replaceAll("(.)", "$1\u0000"));
    }

    /** two databases compared now show the PC's item with both values; one database twice is refused */
    @Test
    public void diffDataNow() throws Exception {
        Browser b = Browser.admin();
        b.post("DIFF_DATA_DIRECT_SELECT_EVENT", "menuID", "v0060201000");
        b.post("DIFF_DATA_DB_INPUT_EVENT", "targetHistory", "");
        // MSG_217: choose the databases
        String err = b.post("DIFF_DATA_FIELD_INPUT_EVENT");
        assertTrue(err, err.contains("\u5bfe\u8c61DB\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044"));
        b.post("DIFF_DATA_DB_REINPUT_EVENT");
        chooseDatabases(b, false);
        b.post("DIFF_DATA_HISTORY_SELECT_EVENT", "targetHistory", "2");
        b.post("COMMON_HISTORY_SELECT_EXEC_EVENT", "targetDBName", generation);
        b.post("DIFF_DATA_DB_INPUT_RELOAD_EVENT", "targetHistory", "2");
        // MSG_258: two different databases
        err = b.post("DIFF_DATA_FIELD_INPUT_EVENT");
        assertTrue(err, err.contains("\u7570\u306a\u308b2\u3064\u306e\u5bfe\u8c61DB"));

        String result = diffNow(b);
        assertTrue(result, result.contains("DIFF_DATA_DIRECT_RESULT_VIEW_EVENT"));
        String view = b.post("DIFF_DATA_DIRECT_RESULT_VIEW_EVENT");
        assertTrue(view, view.contains(MOTHERBOARD) && view.contains(OLD) && view.contains(NEW));
        String reload = b.post("DIFF_DATA_DIRECT_RESULT_RELOAD_EVENT", "nextPage", "1", "viewOfPage", "50");
        assertTrue(reload, reload.contains("<OPTION value=\"50\" selected"));
        // the batch mail dialog counts the keys found ("n件")
        String mail = b.post("DIFF_DATA_TOGETHER_MAIL_EVENT");
        assertTrue(mail, Pattern.compile("[1-9]\\d*\u4ef6").matcher(mail).find());
    }

    /** items are loaded from an Excel file; a name that is no item is refused with its cell */
    @Test
    public void diffDataFieldImport() throws Exception {
        Browser b = Browser.admin();
        b.post("DIFF_DATA_DIRECT_SELECT_EVENT", "menuID", "v0060201000");
        b.post("DIFF_DATA_DB_INPUT_EVENT", "targetHistory", "");
        chooseDatabases(b, true);
        b.post("DIFF_DATA_FIELD_INPUT_EVENT");
        b.post("DIFF_DATA_FIELD_IMPORT_INPUT_EVENT");
        String err = b.upload("DIFF_DATA_FIELD_IMPORT_EXEC_EVENT", "diffDataFile", "items.xls",
                Browser.xlsOf("[item]", "NoSuchItem" + RUN));
        // MSG_177 at cell A2
        assertTrue(err, err.contains("\u6307\u5b9a\u3055\u308c\u305f\u540d\u524d\u306e\u9805\u76ee\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093")
                && err.contains("A2"));
        String done = b.upload("DIFF_DATA_FIELD_IMPORT_EXEC_EVENT", "diffDataFile", "items.xls",
                Browser.xlsOf("[item]", "PC ID", MOTHERBOARD));
        assertTrue(done, done.contains("window.returnValue = true"));
        String items = b.post("DIFF_DATA_FIELD_INPUT_RELOAD_EVENT");
        assertTrue(items, items.contains("PC ID") && items.contains(MOTHERBOARD));
    }

    /** the regular diff analysis is registered with its generation and item, and set to run */
    @Test
    public void diffDataRegular() throws Exception {
        Browser b = Browser.admin();
        String reference = b.post("DIFF_DATA_REGULAR_REFERENCE_EVENT", "menuID", "v0060202000");
        assertTrue(reference, reference.contains("DIFF_DATA_DB_INPUT_EVENT"));
        b.post("DIFF_DATA_DB_INPUT_EVENT", "targetHistory", "");
        chooseDatabases(b, false);
        b.post("DIFF_DATA_FIELD_INPUT_EVENT");
        addMotherboard(b);
        String confirm = b.post("DIFF_DATA_CONFIRM_EVENT");
        assertTrue(confirm, confirm.contains("DIFF_DATA_REGULAR_SUBMIT_EVENT"));
        assertTrue(b.post("DIFF_DATA_REGULAR_SUBMIT_EVENT", "autoExec", "0").contains(DONE));
        b.post("DIFF_DATA_REGULAR_REFERENCE_EVENT");
        b.post("DIFF_DATA_REGULAR_AUTO_EXEC_INPUT_EVENT");
        assertTrue(b.post("DIFF_DATA_REGULAR_AUTO_EXEC_SUBMIT_EVENT", "autoExec", "1").contains("window.returnValue = true"));
        reference = b.post("DIFF_DATA_REGULAR_REFERENCE_EVENT");
        // ITEM_551: runs
        assertTrue(reference, reference.contains(MOTHERBOARD) && reference.contains("\u5b9f\u884c\u3059\u308b"));
    }

    /** the result and the conditions of a diff analysis are exported as Excel files */
    @Test
    public void diffDataExport() throws Exception {
        Browser b = Browser.admin();
        diffNow(b);
        String result = b.post("DIFF_DATA_RESULT_EXPORT_EXEC_EVENT", "offset", "0", "limit", "25", "index", "");
        assertTrue(result.startsWith(XLS) && xlsHolds(result, OLD) && xlsHolds(result, NEW));
        String condition = b.post("DIFF_DATA_CONDITION_EXPORT_EXEC_EVENT");
        assertTrue(b.status == 200 && condition.startsWith(XLS));
    }

    /** an entry search now finds the PC by its value; an entry name with "=" is refused */
    @Test
    public void entrySearchNow() throws Exception {
        Browser b = Browser.admin();
        b.post("ENTRY_SEARCH_DIRECT_SELECT_EVENT", "menuID", "v0070201000");
        b.post("ENTRY_SEARCH_ENTRY_INPUT_EVENT", "regularInput", "0");
        // MSG_317: "=" cannot be used
        String err = b.post("ENTRY_SEARCH_TYPE_INPUT_EVENT", "entryName", "a=b");
        assertTrue(err, err.contains("\u300c=\u300d\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093"));
        String confirm = entryNow(b);
        assertTrue(confirm, confirm.contains(NEW) && confirm.contains("ENTRY_SEARCH_DIRECT_SUBMIT_EVENT"));
        String result = b.post("ENTRY_SEARCH_DIRECT_SUBMIT_EVENT");
        assertTrue(result, result.contains(NEW) && result.contains("QUICK_REFERENCE_EVENT"));
    }

    /** a search now holding 20 conditions refuses a new one (MSG_357) but still takes an edited one */
    @Test
    public void entrySearchEditAtLimit() throws Exception {
        Browser b = Browser.admin();
        b.post("ENTRY_SEARCH_DIRECT_SELECT_EVENT", "menuID", "v0070201000");
        for (int i = 0; i <= 20; i++) {
            b.post("ENTRY_SEARCH_ENTRY_INPUT_EVENT", "regularInput", "0");
            String done = b.post("ENTRY_SEARCH_INPUT_FINISH_EVENT", "entryName", "MotherBoardID", "entryType", "0",
                    "value", "MB" + i, "selectOperator", "7");
            assertTrue(done, done.contains("window.returnValue = true") == (i < 20));
        }
        b.post("ENTRY_SEARCH_ENTRY_INPUT_EVENT", "selectIndex", "0");
        String done = b.post("ENTRY_SEARCH_INPUT_FINISH_EVENT", "entryName", "MotherBoardID", "entryType", "0",
                "value", NEW, "selectOperator", "7");
        assertTrue(done, done.contains("window.returnValue = true"));
        assertTrue(b.post("ENTRY_SEARCH_TARGET_DB_INPUT_RELOAD_EVENT").contains(NEW));
    }

    /** conditions of a search now join the regular entry search, which is set to run; none is refused */
    @Test
    public void entrySearchRegular() throws Exception {
        Browser b = Browser.admin();
        entryNow(b);
        String dialog = b.post("ENTRY_SEARCH_DIRECT_TO_REGULAR_CONFIRM_EVENT");
        assertTrue(dialog, dialog.contains(NEW) && dialog.contains("window.returnValue"));
        assertTrue(b.post("ENTRY_SEARCH_REGULAR_SUBMIT_EVENT", "autoExec", "0").contains(DONE));
        String reference = b.post("ENTRY_SEARCH_REGULAR_REFERENCE_EVENT", "menuID", "v0070202000");
        assertTrue(reference, reference.contains(NEW));
        b.post("ENTRY_SEARCH_REGULAR_AUTO_EXEC_INPUT_EVENT");
        assertTrue(b.post("ENTRY_SEARCH_REGULAR_AUTO_EXEC_SUBMIT_EVENT", "autoExec", "1").contains("window.returnValue = true"));
        assertTrue(b.post("ENTRY_SEARCH_REGULAR_REFERENCE_EVENT").contains("\u5b9f\u884c\u3059\u308b"));

        // the conditions being edited, all deleted, cannot be registered (MSG_154)
        String input = b.post("ENTRY_SEARCH_REGULAR_INPUT_EVENT");
        for (int i = 0; i < 20 && input.contains("deleteAction('0')"); i++) {
            input = b.post("ENTRY_SEARCH_REGULAR_DELETE_EVENT", "deleteIndex", "0");
        }
        String err = b.post("ENTRY_SEARCH_REGULAR_CONFIRM_EVENT");
        assertTrue(err, err.contains("\u9805\u76ee\u304c\u9078\u629e\u3055\u308c\u3066\u3044\u307e\u305b\u3093"));
    }

    /** the PCs an entry search now found are exported as an Excel file */
    @Test
    public void entrySearchExport() throws Exception {
        Browser b = Browser.admin();
        entryNow(b);
        b.post("ENTRY_SEARCH_DIRECT_SUBMIT_EVENT");
        String xls = b.post("ENTRY_SEARCH_RESULT_EXPORT_EXEC_EVENT");
        assertTrue(xls.startsWith(XLS) && xlsHolds(xls, PC));
    }

    /**
     * a result saved as the regular take saves it after the take (RegularTakeAfterUtil): the object
     * serialized into analyzeResult/<kind>/<yyyyMMddHHmmss>/<file> of the webapp
     */
    private static void save(Object result, String kind, String folder, String file) throws Exception {
        File dir = new File("target/prideza/analyzeResult/" + kind + "/" + folder);
        dir.mkdirs();
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, file)));
        out.writeObject(result);
        out.close();
    }

    /** the list row (selectIndex) of the saved result of the date */
    private static String row(String list, String date) {
        Matcher m = Pattern.compile("viewAction\\('(\\d+)'\\);\" ><SPAN class=\"br_10\" >" + Pattern.quote(date)).matcher(list);
        assertTrue(list, m.find());
        return m.group(1);
    }

    /**
     * saved results of the regular diff analysis (the PC's motherboard item changed) and of the
     * regular entry search (MotherBoardID equal to the new id found the PC) are listed, shown,
     * exported and deleted; the deleted one opened from the earlier list cannot be read (MSG_247)
     */
    @Test
    public void savedResults() throws Exception {
        String folder = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String date = folder.replaceAll("(....)(..)(..)(..)(..)(..)", "$1/$2/$3 $4:$5:$6");
        // the regular diff analysis of the motherboard item (seed ledger t0000000003) against a generation
        ForDBDiffDataSearchMVO item = new ForDBDiffDataSearchMVO();
        item.setLedgerID("t0000000003");
        item.setDbType(4);
        item.setUpdateIndex(1);
        item.setClassificationName(MOTHERBOARD);
        item.setLedgerKindName("pallet_info");
        ArrayList<ForDBDiffDataSearchMVO> items = new ArrayList<ForDBDiffDataSearchMVO>();
        items.add(item);
        HashMap<String, ResultDiffDataSearchMVO> values = new HashMap<String, ResultDiffDataSearchMVO>();
        values.put("t0000000003", new ResultDiffDataSearchMVO(PC, OLD, NEW));
        TreeMap<String, HashMap<String, ResultDiffDataSearchMVO>> diff = new TreeMap<String, HashMap<String, ResultDiffDataSearchMVO>>();
        diff.put(PC, values);
        save(new GetResultDiffDataSearchMVO(items, diff), "diffDataResult", folder, "result.dat");
        // the regular entry search, one condition a file
        ExecEntrySearchMVO search = new ExecEntrySearchMVO();
        search.setGroupID("g0000000000");
        search.getLstFreeInputCheck().add(false);
        search.getLstPartialHit().add(false);
        search.getLstEntryName().add("MotherBoardID");
        search.getLstValueCheck().add(true);
        search.getLstValue().add(NEW);
        search.getLstOperatorSelect().add("7");
        ResultExecEntrySearchMVO found = new ResultExecEntrySearchMVO();
        found.setExecEntrySearchMVO(search);
        found.getLstNodeAbsolute().add(PC);
        found.getLstResultExecEntrySearch().put(PC, NEW);
        save(found, "entrySearchResult", folder, "0.dat");

        Browser b = Browser.admin();
        String index = row(b.post("ANALYZE_FILE_TAKE_DIFF_DATA_SELECT_EVENT", "menuID", "v0060100000"), date);
        String view = b.post("FILE_TAKE_DIFF_DATA_VIEW_EVENT", "selectIndex", index);
        assertTrue(view, view.contains(MOTHERBOARD) && view.contains(PC) && view.contains(OLD + " / " + NEW));
        String xls = b.post("DIFF_DATA_REGULAR_TAKE_RESULT_EXPORT_EXEC_EVENT", "offset", "0", "limit", "1", "index", "");
        assertTrue(xls.startsWith(XLS) && xlsHolds(xls, OLD) && xlsHolds(xls, NEW));
        assertTrue(b.post("FILE_TAKE_DELETE_EVENT", "selectIndex", index).contains("window.returnValue = true"));
        // MSG_247: the deleted result, opened from the list shown before, cannot be read
        String err = b.post("FILE_TAKE_DIFF_DATA_VIEW_EVENT", "selectIndex", index);
        assertTrue(err, err.contains("\u5206\u6790\u7d50\u679c\u3092\u8aad\u307f\u8fbc\u3081\u307e\u305b\u3093"));
        assertFalse(b.post("ANALYZE_FILE_TAKE_DIFF_DATA_SELECT_EVENT").contains(date));

        index = row(b.post("ANALYZE_FILE_TAKE_ENTRY_SEARCH_SELECT_EVENT", "menuID", "v0070100000"), date);
        view = b.post("FILE_TAKE_ENTRY_SEARCH_VIEW_EVENT", "selectIndex", index);
        assertTrue(view, view.contains("MotherBoardID") && view.contains(NEW) && view.contains("exportAction('0')"));
        xls = b.post("ENTRY_SEARCH_RESULT_EXPORT_EXEC_EVENT", "selectIndex", index, "selectResultIndex", "0");
        assertTrue(xls.startsWith(XLS) && xlsHolds(xls, PC));
        assertTrue(b.post("FILE_TAKE_DELETE_EVENT", "selectIndex", index).contains("window.returnValue = true"));
        assertFalse(b.post("ANALYZE_FILE_TAKE_ENTRY_SEARCH_SELECT_EVENT").contains(date));
    }
}
