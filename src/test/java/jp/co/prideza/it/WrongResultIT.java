package jp.co.prideza.it;

import static jp.co.prideza.it.Browser.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Wrong results on good input (network import, keyword and ledger delete, custom-report lists, take warnings). */
public class WrongResultIT {

    private static final String CUSTOM_MENU = "v0100202000";
    /** MSG_013 */
    private static final String CANNOT = "\u3054\u6307\u5b9a\u306e\u51e6\u7406\u306f\u51fa\u6765\u307e\u305b\u3093";

    /** deletes the keywords of the ledger through its keyword-delete dialog */
    private static void deleteKeywords(Browser b, String table, String... keywords) throws Exception {
        String delete = b.post("LEDGER_CONTROL_KEYWORD_DELETE_INPUT_EVENT", "tableName", table);
        String[] checked = new String[keywords.length * 2];
        for (int i = 0; i < keywords.length; i++) {
            Matcher row = Pattern.compile("name=\"(InputFormName_\\d+)\"[^<]*></TD>\\s*<TD nowRap ><SPAN class=\"br_10\" >"
                    + Pattern.quote(keywords[i]) + "<").matcher(delete);
            assertTrue(delete, row.find());
            checked[2 * i] = row.group(1);
            checked[2 * i + 1] = "1";
        }
        b.post("LEDGER_CONTROL_KEYWORD_DELETE_CONFIRM_EVENT", checked);
        assertTrue(b.post("LEDGER_CONTROL_KEYWORD_DELETE_SUBMIT_EVENT").contains("window.returnValue = true"));
    }

    /** one keyword of a ledger deleted; after a take the ledger opens and lists the other keyword's item */
    @Test
    public void keywordDeleteKeepsLedger() throws Exception {
        Browser b = Browser.admin();
        String title = unique("KwDel");
        String gone = unique("APLREG_Gone");
        String kept = unique("APLREG_Kept");
        String table = b.ledger("0", title, gone, kept);
        deleteKeywords(b, table, gone);
        String server = unique("kwsrv").toLowerCase();
        b.addServer(server);
        String pc = unique("KWPC");
        b.take(server, pc, "[Inventory]\r\nPCID=" + pc + "\r\nLastUpdate=2026-12-16 10:00:00\r\n" + kept + "=1\r\n" + gone + "=1\r\n");
        String menu = b.post("TOP_MENU_ADMIN_EVENT");
        Matcher m = Pattern.compile("menuSubmitAction\\('(m\\d+)','INV_REFERENCE_EVENT','" + table + "','(-?\\d+)'\\)").matcher(menu);
        assertTrue(menu, m.find());
        String page = b.post("INV_REFERENCE_EVENT", "menuID", m.group(1), "tableName", table, "customIndex", m.group(2));
        assertTrue(page, page.contains("INV_REFERENCE_VIEW_EVENT") && !page.contains(CANNOT));
        String list = b.post("INV_REFERENCE_VIEW_EVENT");
        assertTrue(list, list.contains(kept) && list.contains(pc) && !list.contains(gone));
    }

    /** all keywords of a ledger deleted; the ledger leaves the menu */
    @Test
    public void ledgerDeleteLeavesMenu() throws Exception {
        Browser b = Browser.admin();
        String title = unique("LgDel");
        String keyword = unique("APLREG_Del");
        String table = b.ledger("0", title, keyword);
        assertTrue(b.post("TOP_MENU_ADMIN_EVENT").contains(title));
        deleteKeywords(b, table, keyword);
        assertFalse(b.post("TOP_MENU_ADMIN_EVENT").contains(title));
    }

    /** creates a custom report of the first pallet_info item with a narrowing condition on it; returns its index */
    private static String narrowedReport(Browser b, String title, String value) throws Exception {
        b.post("CUSTOM_TABLE_SELECT_EVENT", "menuID", CUSTOM_MENU);
        b.post("CUSTOM_REFERENCE_EVENT", "ledgerIndex", "-1");
        b.post("CUSTOM_FIELD_SELECT_EVENT");
        b.post("COMMON_FIELD_SELECT_EVENT", "tableName", "pallet_info");
        assertTrue(b.post("COMMON_FIELD_SELECT_EXEC_EVENT", "selectIndex", "1").contains("window.returnValue = true"));
        b.post("CUSTOM_INPUT_EVENT", "tableTitle", title, "descriptin", "IT");
        b.post("CUSTOM_NARROW_INPUT_EVENT");
        b.post("CUSTOM_NARROW_EXTRACT_INPUT_EVENT", "selectItemIndex", "1");
        b.post("EXTRACT_STRING_SUBMIT_EVENT", "value1", value, "condition1", "1", "distinction1", "1", "boolean", "",
                "value2", "", "condition2", "1", "distinction2", "1", "isClear", "false");
        b.post("CUSTOM_NARROW_RELOAD_EVENT", "isExtract", "1");
        b.post("CUSTOM_NARROW_SUBMIT_EVENT");
        b.post("CUSTOM_CONFIRM_EVENT", "tableTitle", title, "descriptin", "IT");
        assertTrue(b.post("CUSTOM_CREATE_SUBMIT_EVENT").contains("window.returnValue = true"));
        String list = b.post("CUSTOM_TABLE_SELECT_EVENT", "menuID", CUSTOM_MENU);
        Matcher m = Pattern.compile("editAction\\((\\d+)\\);\" ><SPAN class=\"br_10\" >" + Pattern.quote(title) + "<").matcher(list);
        assertTrue(list, m.find());
        return m.group(1);
    }

    /** a stored report reopened shows its item's ledger name and its narrowing condition */
    @Test
    public void storedReportShowsConditions() throws Exception {
        Browser b = Browser.admin();
        String value = unique("V");
        String index = narrowedReport(b, unique("Narrow"), value);
        b.post("CUSTOM_TABLE_SELECT_EVENT", "menuID", CUSTOM_MENU);
        String report = b.post("CUSTOM_REFERENCE_EVENT", "ledgerIndex", index);
        assertTrue(report, report.contains("<TD nowRap ><SPAN class=\"br_10\" >\u30b7\u30b9\u30c6\u30e0\u60c5\u5831</SPAN></TD>"));
        String narrow = b.post("CUSTOM_NARROW_INPUT_EVENT");
        assertTrue(narrow, narrow.contains("[" + value + "]"));
    }

    /** the rows of the report in the exported custom report list, 12 cells each */
    private static String[][] listRows(Browser b, String title) throws Exception {
        b.post("CUSTOM_TABLE_SELECT_EVENT", "menuID", CUSTOM_MENU);
        return LedgerMaintenanceIT.reportRows(b.download("CUSTOM_EXPORT_LIST_EXEC_EVENT"), title);
    }

    /** the exported report list writes a condition as its text, the value in its own cell */
    @Test
    public void listExportWritesCondition() throws Exception {
        Browser b = Browser.admin();
        String title = unique("LstExp");
        String value = unique("V");
        narrowedReport(b, title, value);
        String[][] rows = listRows(b, title);
        assertEquals(2, rows.length);
        assertEquals(value, rows[1][3]);
        assertEquals("\u3092\u542b\u3080", rows[1][5]);
    }

    /** the exported report list imported back unchanged; the report keeps its one item and condition */
    @Test
    public void listReimport() throws Exception {
        Browser b = Browser.admin();
        String title = unique("LstImp");
        narrowedReport(b, title, unique("V"));
        String[][] rows = listRows(b, title);
        b.post("CUSTOM_IMPORT_LIST_INPUT_EVENT");
        String done = b.upload("CUSTOM_IMPORT_LIST_EVENT", "customFile", "List.xls", Browser.xls(rows));
        assertTrue(done, done.contains("window.returnValue = true"));
        String[][] again = listRows(b, title);
        assertEquals(2, again.length);
        assertEquals(java.util.Arrays.asList(rows[1]), java.util.Arrays.asList(again[1]));
    }

    /**
     * a take of a PC file without LastUpdate warns with the file's path on the inventory server
     * (its share and the folder the collect step copies)
     */
    @Test
    public void takeWarningNamesServerPath() throws Exception {
        Browser b = Browser.admin();
        String server = unique("wsrv").toLowerCase();
        b.addServer(server);
        String pc = unique("WPC");
        String folder = unique("NOLU");
        b.take(server, pc, "[Inventory]\r\nPCID=" + pc + "\r\nLastUpdate=2026-12-16 10:00:00\r\n",
                folder, "[Inventory]\r\nPCID=" + folder + "\r\n");
        String view = b.post("WARNING_DETAIL_VIEW_EVENT", "selectKind", "5");
        assertTrue(view, view.contains("\\\\" + server + "\\share\\inv\\Pallet\\Database\\office\\" + folder + "\\catalog.ini"));
    }
}
