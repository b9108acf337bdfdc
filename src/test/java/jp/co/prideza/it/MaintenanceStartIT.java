package jp.co.prideza.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Network items and sheet, split export, warning links, the plain user's
 * menu and the quick search judge edit.
 */
public class MaintenanceStartIT {

    private static final String RUN = Long.toString(System.currentTimeMillis() % 100000000L, 36);

    /** the PC of this class's take; a second catalog without the management key (PCID) only leaves a warning (kind 4) */
    private static final String PC = "MSPC" + RUN;

    @BeforeClass
    public static void take() throws Exception {
        Browser b = Browser.admin();
        String server = "mssrv" + RUN;
        b.addServer(server);
        b.take(server, PC, "[Inventory]\r\nPCID=" + PC + "\r\nLastUpdate=2026/12/16 10:00:00\r\nMotherBoardID=MB" + PC + "\r\n",
                "MSNK" + RUN, "[Inventory]\r\nLastUpdate=2026/12/16 10:00:00\r\n");
    }

    /** from the item setup start of the network-device ledger to its order step */
    private static String networkOrderStep(Browser b) throws Exception {
        assertTrue(b.post("LEDGER_SETUP_REFERENCE_EVENT", "tableName", "trn_network_device_info").contains("LEDGER_SETUP_EDIT_START_EVENT"));
        String page = b.post("LEDGER_SETUP_EDIT_START_EVENT");
        for (String step : new String[] {"HARD_REPLACE", "SOFT_REPLACE", "USER_FIELD", "DATA_COPY"}) {
            page = b.post("LEDGER_SETUP_" + step + "_CONFIRM_EVENT");
        }
        return page;
    }

    /** the item add of the network-device ledger offers the OIDs an item can read */
    @Test
    public void networkItemOids() throws Exception {
        Browser b = Browser.admin();
        assertTrue(networkOrderStep(b).contains("LEDGER_SETUP_NETWORK_EQUIPMENT_ADDITIONAL_ITEM_EVENT"));
        String add = b.post("LEDGER_SETUP_NETWORK_EQUIPMENT_ADDITIONAL_ITEM_EVENT");
        assertTrue(add, add.contains("<OPTION value=\"1.3.6.1.2.1.1.5.0\" >sysName</OPTION>"));
    }

    /** the network-device item sheet exported, then imported back through the import page */
    @Test
    public void networkSheetImport() throws Exception {
        Browser b = Browser.admin();
        b.post("LEDGER_SETUP_REFERENCE_EVENT", "tableName", "trn_network_device_info");
        byte[] xls = b.download("LEDGER_SETUP_EXPORT_EXEC_EVENT");
        assertFalse(new String(xls, Browser.CHARSET).contains("<HTML>"));
        String input = b.post("LEDGER_SETUP_IMPORT_INPUT_EVENT");
        Matcher m = Pattern.compile("name=\"eventName\" value=\"([A-Z_]+)\"").matcher(input);
        assertTrue(input, m.find());
        String confirm = b.upload(m.group(1), "ledgerSetupFile", "NetworkSetup.xls", xls);
        assertTrue(confirm, confirm.contains("LEDGER_SETUP_SUBMIT_EVENT"));
        assertTrue(b.post("LEDGER_SETUP_SUBMIT_EVENT").contains("window.returnValue = true"));
    }

    /** a list too large for one file is offered in row ranges, and a range is exported */
    @Test
    public void splitExport() throws Exception {
        Browser b = Browser.admin();
        b.post("INV_REFERENCE_EVENT", "menuID", "m0000000002", "tableName", "pallet_info", "customIndex", "-1");
        b.post("INV_REFERENCE_VIEW_EVENT");
        b.post("INV_EXPORT_SELECT_EVENT");
        String set = b.post("INV_EXPORT_SELECT_SET_EVENT", "exportType", "0");
        Matcher m = Pattern.compile("name=\"col\" value=\"(\\d+)\"").matcher(set);
        assertTrue(set, m.find());
        // as the page posts it for a list of 50000 rows
        String ranges = b.post("EXPORT_SPLIT_SELECT_EVENT", "exportEventName", "INV_EXPORT_EXEC_EVENT", "titleItemID", "ITEM_047",
                "row", "50000", "col", m.group(1));
        Matcher limit = Pattern.compile("name=\"limit\" value=\"(\\d+)\"").matcher(ranges);
        assertTrue(ranges, limit.find() && ranges.contains("exportAction(1)") && ranges.contains("50000</SPAN></A>")
                && ranges.contains("1 \uff5e "));
        String xls = b.post("INV_EXPORT_EXEC_EVENT", "offset", "0", "index", "0", "limit", limit.group(1));
        assertEquals(200, b.status);
        assertTrue(!xls.contains("<HTML>") && xls.contains(PC));
    }

    /** the take's warning count links to its view, and the top page shows it too */
    @Test
    public void warningLinks() throws Exception {
        Browser b = Browser.admin();
        String link = "warningAction('WARNING_DETAIL_VIEW_EVENT','4')";
        String result = b.post("TAKE_RESULT_REFERENCE_EVENT", "menuID", "v0090200000");
        assertTrue(result, result.contains(link));
        assertTrue(b.post("TOP_MENU_ADMIN_EVENT").contains(link));
        String view = b.post("WARNING_DETAIL_VIEW_EVENT", "selectKind", "4");
        assertTrue(view, view.contains("\u30a8\u30f3\u30c8\u30ea\u540d\u304c\u5b58\u5728\u3057\u306a\u3044"));
    }

    /**
     * a plain user (A00003, no group): the menu offers no ledger (their lists need a group), and each entry it
     * offers opens
     */
    @Test
    public void userMenu() throws Exception {
        Browser admin = Browser.admin();
        String account = admin.createUser("pw1");
        Browser user = new Browser();
        user.login(account, "pw1");
        String menu = user.post("TOP_MENU_USER_EVENT");
        assertTrue(menu, menu.contains("MY_ACCOUNT_SELECT_EVENT") && !menu.contains("INV_REFERENCE_EVENT")
                && !menu.contains("PC_USER_REFERENCE_EVENT"));
        Matcher m = Pattern.compile("menuSubmitAction\\('(\\w+)','(\\w+)','(\\w*)','-1'\\)").matcher(menu);
        while (m.find()) {
            String page = user.post(m.group(2), "menuID", m.group(1), "tableName", m.group(3), "customIndex", "-1");
            assertTrue(m.group(0) + page, user.status == 200 && !page.contains("document.returnForm"));
        }
    }

    /** the quick search judge item change names the ledgers as the select page does, also after another is chosen */
    @Test
    public void quickJudgeEditNames() throws Exception {
        Browser b = Browser.admin();
        b.post("QUICK_SELECT_EVENT", "menuID", "v0010700000");
        b.post("QUICK_REFERENCE_EVENT", "selectNodeIndex", "0", "tableName", "", "customIndex", "-1", "backEvent", "QUICK_SELECT_EVENT");
        String select = b.post("QUICK_JUDGE_SELECT_EVENT", "selectIndex", "1");
        Matcher m = Pattern.compile("<SPAN class=\"br_10\" >([^<]+)&nbsp;/&nbsp;").matcher(select);
        assertTrue(select, m.find());
        String edit = b.post("QUICK_JUDGE_EDIT_CONFIRM_EVENT");
        assertTrue(edit, edit.contains(">" + m.group(1) + "&nbsp;/&nbsp;"));
        b.post("QUICK_JUDGE_TABLE_SELECT_EVENT");
        b.post("COMMON_FIELD_SELECT_EVENT", "tableName", "os_info");
        b.post("COMMON_FIELD_SELECT_EXEC_EVENT", "selectIndex", "0");
        edit = b.post("QUICK_JUDGE_EDIT_RELOAD_EVENT");
        assertTrue(edit, edit.contains(">OS\u60c5\u5831&nbsp;/&nbsp;"));
    }
}
