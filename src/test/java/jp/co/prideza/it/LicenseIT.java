package jp.co.prideza.it;

import static jp.co.prideza.it.Browser.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Licence ledger, quick search and security report. */
public class LicenseIT {

    private static final String QUICK_MENU = "v0010700000";
    private static final String SECURITY_MENU = "v0010800000";
    private static final String STATISTICAL_MENU = "v0010900000";
    /** ITEM_067: done */
    private static final String DONE = "\u51e6\u7406\u304c\u6b63\u5e38\u306b\u7d42\u4e86\u3057\u307e\u3057\u305f";
    /** MSG_013 */
    private static final String CANNOT = "\u3054\u6307\u5b9a\u306e\u51e6\u7406\u306f\u51fa\u6765\u307e\u305b\u3093";

    /** an XLS download, not a page */
    private static void assertXls(Browser b, String page) {
        assertEquals(200, b.status);
        assertFalse(page, page.toUpperCase().contains("<HTML"));
    }

    /**
     * a software ledger opened from the menu offers its licence list (a ledger of another kind
     * does not), which lists, sorts and reloads in the dialog; an unknown ledger kind is refused
     */
    @Test
    public void licenseLedgerFromSoftwareLedger() throws Exception {
        Browser b = Browser.admin();
        String entry = "onClick=\"JavaScript:licenseAction();\"";
        assertFalse(b.post("INV_REFERENCE_EVENT", "menuID", "m0000000002", "tableName", "pallet_info", "customIndex", "-1").contains(entry));
        String first = unique("APLREG_Lic");
        String second = unique("APLREG_Lic");
        String table = b.ledger("1", unique("Soft"), first, second);
        take(b, unique("PC"), first + "=1", second + "=1");
        String menu = b.post("TOP_MENU_ADMIN_EVENT");
        Matcher m = Pattern.compile("menuSubmitAction\\('(m\\d+)','INV_REFERENCE_EVENT','" + table + "','(-?\\d+)'\\)").matcher(menu);
        assertTrue(menu, m.find());
        String page = b.post("INV_REFERENCE_EVENT", "menuID", m.group(1), "tableName", table, "customIndex", m.group(2));
        assertTrue(page, page.contains(entry) && page.contains("modalAction( \"eventName=LICENSE_REFERENCE_EVENT&tableName="));
        b.post("INV_REFERENCE_VIEW_EVENT", "selectXpMode", "false");
        // the entry's dialog posts the event with this ledger kind
        page = b.get("/jsp/modalWin.jsp?eventName=LICENSE_REFERENCE_EVENT&tableName=" + table);
        assertTrue(page, page.contains("name=\"tableName\" value=\"" + table + "\""));
        page = b.post("LICENSE_REFERENCE_EVENT", "tableName", table);
        assertTrue(page, page.contains("LICENSE_REFERENCE_VIEW_EVENT"));
        // the list frame: the four columns (software, installed, bought, usable), in ledger order
        String list = b.post("LICENSE_REFERENCE_VIEW_EVENT");
        assertTrue(list, list.contains("\u8cfc\u5165\u30e9\u30a4\u30bb\u30f3\u30b9\u6570") && list.contains("parent.displayOn()"));
        assertTrue(list, list.indexOf(first) > 0 && list.indexOf(first) < list.indexOf(second));
        // sorted by software name, descending; a reload keeps the order
        Matcher sort = Pattern.compile("sortAction\\('([^']+)','DESC'\\)").matcher(list);
        assertTrue(list, sort.find());
        assertTrue(b.post("LICENSE_REFERENCE_SORT_EVENT", "selectItem", sort.group(1), "selectKind", "DESC").contains("LICENSE_REFERENCE_VIEW_EVENT"));
        b.post("LICENSE_REFERENCE_RELOAD_EVENT");
        list = b.post("LICENSE_REFERENCE_VIEW_EVENT");
        assertTrue(list, list.indexOf(second) > 0 && list.indexOf(second) < list.indexOf(first));
        // a ledger kind that does not exist
        assertTrue(b.post("LICENSE_REFERENCE_EVENT", "tableName", "no_such_kind").contains(CANNOT));
    }

    @Test
    public void licenseSiteGroupChange() throws Exception {
        Browser b = Browser.admin();
        b.post("LICENSE_REFERENCE_EVENT", "tableName", "pallet_info");
        String page = b.post("LICENSE_SITE_GROUP_CHANGE_INPUT_EVENT");
        assertTrue(page, page.contains("LICENSE_SITE_GROUP_CHANGE_SUBMIT_EVENT"));
        // no group chosen (MSG_126)
        page = b.post("LICENSE_SITE_GROUP_CHANGE_SUBMIT_EVENT");
        assertTrue(page, page.contains("\u30b5\u30a4\u30c8\u30b0\u30eb\u30fc\u30d7\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044"));
        page = b.post("LICENSE_SITE_GROUP_CHANGE_SUBMIT_EVENT", "selectGroup", "g0000000000");
        assertTrue(page, page.contains("window.returnValue = true"));
        assertTrue(page, page.contains("ALL"));
    }

    @Test
    public void licenseExportAndImportWithoutFile() throws Exception {
        Browser b = Browser.admin();
        b.post("LICENSE_REFERENCE_EVENT", "tableName", "pallet_info");
        String page = b.post("LICENSE_EXPORT_SELECT_EVENT");
        assertTrue(page, page.contains("LICENSE_EXPORT_SELECT_SET_EVENT"));
        // the template form: ledger, software and bought columns
        page = b.post("LICENSE_EXPORT_SELECT_SET_EVENT", "exportType", "1");
        assertTrue(page, page.contains("name=\"exportCol\" value=\"3\""));
        assertXls(b, b.post("LICENSE_EXPORT_EXEC_EVENT", "offset", "0", "limit", "0"));
        // an import with no file chosen (MSG_016)
        page = b.upload("LICENSE_IMPORT_CONFIRM_EVENT", "licenseFile", "", new byte[0]);
        assertTrue(page, page.contains("\u53d6\u308a\u8fbc\u3080\u30d5\u30a1\u30a4\u30eb\u304c\u9078\u629e\u3055\u308c\u3066\u3044\u307e\u305b\u3093"));
    }

    @Test
    public void saplListAndDetail() throws Exception {
        Browser b = Browser.admin();
        // the plain-text answers: the count and the tab-separated list of the store applications
        String count = b.post("SAPL_COUNT_REFERENCE").trim();
        assertTrue(count, count.matches("\\d+"));
        String list = b.post("SAPL_ALLLIST_REFERENCE", "startCount", "0", "recordCount", "10");
        assertEquals(list, Integer.parseInt(count) > 0, list.contains("\t"));
        assertFalse(list, list.contains("MessageInfo"));
        // the detail of the first row of the ledger list shown last
        b.post("INV_REFERENCE_EVENT", "menuID", "m0000000002", "tableName", "pallet_info", "customIndex", "-1");
        b.post("INV_REFERENCE_VIEW_EVENT");
        String page = b.post("SAPL_DETAIL_REFERENCE_EVENT", "saplNameRecordCnt", "0");
        assertTrue(page, page.contains("SAPL_DETAIL_REFERENCE_VIEW_EVENT"));
        String view = b.post("SAPL_DETAIL_REFERENCE_VIEW_EVENT");
        assertTrue(view, view.contains("parent.sortAction"));
        assertXls(b, b.post("SAPL_DETAIL_EXPORT_EXEC_EVENT"));
    }

    @Test
    public void quickSearchOfOnePc() throws Exception {
        Browser b = Browser.admin();
        // the index of the management keys; the first one is opened
        String index = b.post("QUICK_SELECT_EVENT", "menuID", QUICK_MENU);
        Matcher m = Pattern.compile("jumpAction\\('(\\d+)'\\);\" >(?:<[^>]*>)*([^<]+)<").matcher(index);
        assertTrue(index, m.find());
        String page = b.post("QUICK_REFERENCE_EVENT", "selectNodeIndex", m.group(1), "tableName", "",
                "customIndex", "-1", "backEvent", "QUICK_SELECT_EVENT");
        assertTrue(page, page.contains("[ " + m.group(2) + " ]"));
        assertTrue(page, page.contains("QUICK_REFERENCE_VIEW_EVENT"));
        // the judge items (the seeded slots) of this PC
        assertTrue(page, page.contains("judgeAction('0')"));
    }

    @Test
    public void quickSearchJudgeItemChange() throws Exception {
        Browser b = Browser.admin();
        b.post("QUICK_SELECT_EVENT", "menuID", QUICK_MENU);
        String page = b.post("QUICK_REFERENCE_EVENT", "selectNodeIndex", "0", "tableName", "", "customIndex", "-1",
                "backEvent", "QUICK_SELECT_EVENT");
        assertTrue(page, page.contains("judgeAction('1')"));
        page = b.post("QUICK_JUDGE_SELECT_EVENT", "selectIndex", "1");
        assertTrue(page, page.contains("QUICK_JUDGE_EDIT_CONFIRM_EVENT"));
        b.post("QUICK_JUDGE_EDIT_CONFIRM_EVENT");
        // the same item as now (MSG_137)
        page = b.post("QUICK_JUDGE_EDIT_SUBMIT_EVENT");
        assertTrue(page, page.contains("\u73fe\u5728\u3068\u540c\u3058"));
        // another item: the first OS-information item not judged yet
        b.post("QUICK_JUDGE_TABLE_SELECT_EVENT");
        page = b.post("COMMON_FIELD_SELECT_EVENT", "tableName", "os_info");
        assertTrue(page, page.contains("COMMON_FIELD_SELECT_EXEC_EVENT"));
        b.post("COMMON_FIELD_SELECT_EXEC_EVENT", "selectIndex", "0");
        b.post("QUICK_JUDGE_EDIT_RELOAD_EVENT");
        page = b.post("QUICK_JUDGE_EDIT_SUBMIT_EVENT");
        assertTrue(page, page.contains("\u51e6\u7406\u304c\u6b63\u5e38\u306b\u7d42\u4e86\u3057\u307e\u3057\u305f"));
    }

    @Test
    public void securityReportListAndExport() throws Exception {
        Browser b = Browser.admin();
        String page = b.post("SECURITY_REPORT_REFERENCE_EVENT", "menuID", SECURITY_MENU);
        assertTrue(page, page.contains("SECURITY_REPORT_REFERENCE_VIEW_EVENT"));
        // the columns of the report view, the Winny one named [Winny...] with its brackets
        String list = b.post("SECURITY_REPORT_REFERENCE_VIEW_EVENT");
        assertTrue(list, list.contains("[Winny\u5171\u6709]"));
        page = b.post("SECURITY_REPORT_REFERENCE_RELOAD_EVENT", "nextPage", "1", "selectItemIndex", "0", "selectSortKind", "DESC");
        assertTrue(page, page.contains("SECURITY_REPORT_REFERENCE_VIEW_EVENT"));
        assertXls(b, b.post("SECURITY_REPORT_EXPORT_EXEC_EVENT", "offset", "0", "limit", "100"));
    }

    /** after a data take, each check is one column with its rate (the Winny one too) */
    @Test
    public void securityStatistics() throws Exception {
        Browser b = Browser.admin();
        take(b, unique("PC"));
        String page = b.post("SECURITY_STATISTICAL_REFERENCE_EVENT", "menuID", STATISTICAL_MENU);
        assertTrue(page, page.contains("SECURITY_STATISTICAL_REFERENCE_VIEW_EVENT"));
        // the all-PC line comes first
        String view = b.post("SECURITY_STATISTICAL_REFERENCE_VIEW_EVENT");
        assertTrue(view, view.contains("\u5168PC"));
        assertEquals(view, view.indexOf("Winny"), view.lastIndexOf("Winny"));
        assertFalse(view, view.substring(view.indexOf("\u5168PC")).contains("&nbsp;"));
    }

    @Test
    public void pingAllPcs() throws Exception {
        Browser b = Browser.admin();
        b.post("SECURITY_REPORT_REFERENCE_EVENT", "menuID", SECURITY_MENU);
        b.post("SECURITY_REPORT_REFERENCE_VIEW_EVENT");
        String page = b.post("SECURITY_PING_ALL_CONFIRM_EVENT");
        assertTrue(page, page.contains("SECURITY_PING_ALL_START_EVENT"));
        page = b.post("SECURITY_PING_ALL_START_EVENT");
        for (int i = 0; i < 20 && !page.contains("SECURITY_PING_ALL_EXPORT_EXEC_EVENT"); i++) {
            Thread.sleep(500);
            page = b.post("SECURITY_PING_ALL_EXECUTE_EVENT");
        }
        // the result: management key and ping result columns, export offered
        assertTrue(page, page.contains("SECURITY_PING_ALL_EXPORT_EXEC_EVENT"));
        assertTrue(page, page.contains("PING"));
    }

    /**
     * the immediate data take of one PC with the given catalog entries, as AcquisitionIT does it: a
     * server is added, its collect step stops at the transfer tool, and the reflect step loads the
     * catalog.ini put where the collect step leaves it
     */
    private static void take(Browser b, String pcId, String... entries) throws Exception {
        String name = unique("srv");
        b.addServer(name);
        // one section: the reader keeps only the entries of the last one
        StringBuilder ini = new StringBuilder("[Inventory]\r\nPCID=" + pcId + "\r\nLastUpdate=2026-12-16 10:00:00\r\nMotherBoardID=MB-" + pcId + "\r\n");
        for (String entry : entries) {
            ini.append(entry).append("\r\n");
        }
        b.take(name, pcId, ini.toString());
    }

    /** the bought licences of a software ledger's software are entered; a count that is not a number is refused */
    @Test
    public void licenseBoughtCount() throws Exception {
        Browser b = Browser.admin();
        String soft = unique("APLREG_Lic");
        String table = b.ledger("1", unique("Soft"), soft);
        take(b, unique("PC"), soft + "=1");
        b.post("LICENSE_REFERENCE_EVENT", "tableName", table);
        String list = b.post("LICENSE_REFERENCE_VIEW_EVENT");
        assertTrue(list, list.contains(soft));
        String input = b.post("LICENSE_INPUT_EVENT");
        assertTrue(input, input.contains("name=\"InputFormName_0\"") && input.contains(soft));
        // MSG_062: half-width digits only
        String err = b.post("LICENSE_CONFIRM_EVENT", "InputFormName_0", "abc");
        assertTrue(err, err.contains("\u534a\u89d2\u6570\u5b57\u3067\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"));
        String confirm = b.post("LICENSE_CONFIRM_EVENT", "InputFormName_0", "7");
        assertTrue(confirm, confirm.contains("LICENSE_SUBMIT_EVENT"));
        String done = b.post("LICENSE_SUBMIT_EVENT");
        assertTrue(done, done.contains("\u767b\u9332\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f"));
        b.post("LICENSE_REFERENCE_RELOAD_EVENT");
        list = b.post("LICENSE_REFERENCE_VIEW_EVENT");
        // installed on 1 machine, 7 bought, 6 usable
        assertTrue(list, list.replaceAll("<[^>]*>|\\s", "").contains(soft + "176"));
    }

    /**
     * a licence for software no software ledger claims (the other-software kind), chosen from
     * the candidates, then deleted; software not in the inventory is refused
     */
    @Test
    public void otherSoftwareLicense() throws Exception {
        Browser b = Browser.admin();
        String soft = unique("Other");
        take(b, unique("PC"), "APLREG_" + soft + "=1");
        // the other-software ledger from the menu: its list frame shows the taken software with its
        // licence setting (not set) and dictionary registration columns, and the page offers the licence list
        String menu = b.post("TOP_MENU_ADMIN_EVENT");
        Matcher entry = Pattern.compile("menuSubmitAction\\('(m\\d+)','INV_REFERENCE_EVENT','soft_other_info','(-?\\d+)'\\)").matcher(menu);
        assertTrue(menu, entry.find());
        String page = b.post("INV_REFERENCE_EVENT", "menuID", entry.group(1), "tableName", "soft_other_info", "customIndex", entry.group(2));
        assertTrue(page, page.contains("onClick=\"JavaScript:licenseAction();\""));
        b.post("INV_REFERENCE_RELOAD_EVENT", "viewOfPage", "500");
        String rows = b.post("INV_REFERENCE_VIEW_EVENT", "selectXpMode", "false");
        assertTrue(rows, rows.contains("\u30e9\u30a4\u30bb\u30f3\u30b9\u8a2d\u5b9a") && rows.contains("\u8f9e\u66f8\u767b\u9332")
                && rows.contains(">" + soft + "<") && rows.contains("\u672a\u8a2d\u5b9a"));
        otherSoftwareLicenses(b);
        String input = b.post("LICENSE_OTHER_SOFT_ADD_EVENT");
        assertTrue(input, input.contains("InputFormClassification_0"));
        String candidates = b.post("LICENSE_OTHER_SOFT_INPUT_CANDIDATE_EVENT");
        assertTrue(candidates, candidates.contains("selectAction('" + soft + "')"));
        // MSG_461: not in the inventory
        String err = b.post("LICENSE_OTHER_SOFT_CONFIRM_EVENT", "nowEventName", "LICENSE_OTHER_SOFT_ADD_EVENT",
                "InputFormClassification_0", soft + "x", "InputFormName_0", "4");
        assertTrue(err, err.contains("\u30a4\u30f3\u30d9\u30f3\u30c8\u30ea\u306b\u5b58\u5728\u3057\u307e\u305b\u3093"));
        String confirm = b.post("LICENSE_OTHER_SOFT_CONFIRM_EVENT", "nowEventName", "LICENSE_OTHER_SOFT_ADD_EVENT",
                "InputFormClassification_0", soft, "InputFormName_0", "4");
        assertTrue(confirm, confirm.contains("LICENSE_OTHER_SOFT_SUBMIT_EVENT") && confirm.contains(soft));
        assertTrue(b.post("LICENSE_OTHER_SOFT_SUBMIT_EVENT").contains("\u767b\u9332\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f"));
        b.post("LICENSE_REFERENCE_RELOAD_EVENT");
        // installed on 1 machine, 4 bought, 3 usable
        String list = b.post("LICENSE_REFERENCE_VIEW_EVENT");
        assertTrue(list, list.replaceAll("<[^>]*>|\\s", "").contains(soft + "143"));
        // the row is deleted from the bought-count screen
        input = b.post("LICENSE_OTHER_SOFT_INPUT_EVENT");
        Matcher m = Pattern.compile(soft + "</TD>\\s*<TD[^>]*>\\s*&nbsp;<INPUT[^>]*name=\"InputFormName_(\\d+)\"").matcher(input);
        assertTrue(input, m.find());
        b.post("LICENSE_OTHER_SOFT_CONFIRM_EVENT", "nowEventName", "LICENSE_OTHER_SOFT_INPUT_EVENT",
                "InputFormDeleteFlg_" + m.group(1), "on");
        b.post("LICENSE_OTHER_SOFT_SUBMIT_EVENT");
        b.post("LICENSE_REFERENCE_RELOAD_EVENT");
        list = b.post("LICENSE_REFERENCE_VIEW_EVENT");
        assertFalse(list, list.contains(soft));
    }

    /** the licences of the other-software kind, opened from its ledger, whose list keeps the XP-mode flag the licence list reads */
    private static void otherSoftwareLicenses(Browser b) throws Exception {
        b.post("INV_REFERENCE_EVENT", "menuID", "m0000000002", "tableName", "soft_other_info", "customIndex", "-1");
        b.post("INV_REFERENCE_VIEW_EVENT", "selectXpMode", "false");
        b.post("LICENSE_REFERENCE_EVENT", "tableName", "soft_other_info");
        b.post("LICENSE_REFERENCE_VIEW_EVENT");
    }

    /**
     * two programs counted under one name by a replacement rule, which is then deleted; a rule
     * of one program is refused
     */
    @Test
    public void softwareReplacementRule() throws Exception {
        Browser b = Browser.admin();
        String first = unique("Rep");
        String second = unique("Rep");
        take(b, unique("PC"), "APLREG_" + first + "=1", "APLREG_" + second + "=1");
        otherSoftwareLicenses(b);
        String rules = b.post("LICENSE_OTHER_SOFT_REPLACE_EVENT");
        assertTrue(rules, rules.contains("LICENSE_OTHER_SOFT_REPLACE_DETAIL_INPUT_EVENT"));
        String detail = b.post("LICENSE_OTHER_SOFT_REPLACE_DETAIL_INPUT_EVENT", "createFlg", "1", "selectIndex", "");
        assertTrue(detail, detail.contains("<OPTION value=\"" + first + "\" >"));
        String name = unique("Suite");
        b.post("LICENSE_OTHER_SOFT_REPLACE_APP_IN_EVENT", "replaceName", name, "allApp", first);
        // MSG_459: at least two programs
        String err = b.post("LICENSE_OTHER_SOFT_REPLACE_APP_SET_EVENT", "replaceName", name);
        assertTrue(err, err.contains("2\u3064\u4ee5\u4e0a\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044"));
        b.post("LICENSE_OTHER_SOFT_REPLACE_APP_IN_EVENT", "replaceName", name, "allApp", second);
        rules = b.post("LICENSE_OTHER_SOFT_REPLACE_APP_SET_EVENT", "replaceName", name);
        assertTrue(rules, rules.contains(name));
        assertTrue(b.post("LICENSE_OTHER_SOFT_REPLACE_DETAIL_EXEC_EVENT").contains(DONE));
        b.post("LICENSE_REFERENCE_RELOAD_EVENT");
        assertTrue(b.post("LICENSE_REFERENCE_VIEW_EVENT").contains(name));
        // the rule is opened again and deleted with its licence
        rules = b.post("LICENSE_OTHER_SOFT_REPLACE_EVENT");
        Matcher m = Pattern.compile("detailAction\\('(\\d+)', '0'\\);\" ><SPAN class=\"br_10\" >" + name + "<").matcher(rules);
        assertTrue(rules, m.find());
        b.post("LICENSE_OTHER_SOFT_REPLACE_DETAIL_INPUT_EVENT", "createFlg", "0", "selectIndex", m.group(1));
        assertTrue(b.post("LICENSE_OTHER_SOFT_REPLACE_DELETE_EXEC_EVENT").contains(DONE));
        b.post("LICENSE_REFERENCE_RELOAD_EVENT");
        assertFalse(b.post("LICENSE_REFERENCE_VIEW_EVENT").contains(name));
        assertFalse(b.post("LICENSE_OTHER_SOFT_REPLACE_EVENT").contains(name));
    }
}
