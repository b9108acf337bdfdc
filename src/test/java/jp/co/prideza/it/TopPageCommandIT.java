package jp.co.prideza.it;

import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/** Commands from a PC's detail page, the export error notice, menu bars and the network list (the application dates: AccountIT). */
public class TopPageCommandIT {

    private static final String ID = Long.toString(System.nanoTime(), 36).toUpperCase();
    /** the PC of this run, its name, address and motherboard id as its catalog gives them */
    private static final String PC = "TPPC" + ID;
    private static final String HOST = "TPHOST" + ID;
    private static final String MOTHERBOARD = "TPMB" + ID;
    private static final String DONE = "\u51e6\u7406\u304c\u6b63\u5e38\u306b\u7d42\u4e86\u3057\u307e\u3057\u305f";

    /** an immediate take of the PC from a server of this run */
    @BeforeClass
    public static void take() throws Exception {
        Browser b = Browser.admin();
        String server = "tp" + ID.toLowerCase();
        b.addServer(server);
        b.take(server, PC, "[Inventory]\r\nPCID=" + PC + "\r\nLastUpdate=2026/12/16 10:00:00\r\nNetLocalName=" + HOST
                + "\r\nMyIPAddress=127.0.0.1\r\nMotherBoardID=" + MOTHERBOARD + "\r\n");
    }

    /** the PC's detail page, opened from its row of the system-information ledger: the key its command starts pass */
    private static String detailKey(Browser b) throws Exception {
        b.post("INV_REFERENCE_EVENT", "menuID", "m0000000002", "tableName", "pallet_info", "customIndex", "-1");
        String list = b.post("INV_REFERENCE_VIEW_EVENT");
        String[] rows = list.substring(list.indexOf("id=\"keyDetailTable\"")).split("<TR height=17px >");
        int row = -1;
        for (int i = 1; i < rows.length && row < 0; i++) {
            row = rows[i].contains(">" + PC + "<") ? i - 1 : -1;
        }
        assertTrue(list, row >= 0);
        String page = b.post("QUICK_REFERENCE_EVENT", "selectNodeIndex", String.valueOf(row), "tableName", "pallet_info",
                "customIndex", "-1", "backEvent", "INV_REFERENCE_EVENT");
        Matcher m = Pattern.compile("name=\"targetKey\" value=\"([^\"]*)\"").matcher(page);
        assertTrue(page, m.find() && page.contains("commandAction('NET_SEND_INPUT_EVENT')")
                && page.contains("commandAction('AMT_CONFIRM_EVENT')") && page.contains("commandAction('HELP_DESK_CONFIRM_EVENT')"));
        return m.group(1);
    }

    /** the message dialog opened from the PC's detail page names the PC (the send stops at net send) */
    @Test
    public void netSendFromThePcDetail() throws Exception {
        Browser b = Browser.admin();
        String input = b.post("NET_SEND_INPUT_EVENT", "targetKey", detailKey(b));
        assertTrue(input, input.contains("name=\"PCName\" value=\"" + HOST + "\""));
    }

    /** the AMT dialog opened from the PC's detail page shows its motherboard id (the console is ActiveX) */
    @Test
    public void amtFromThePcDetail() throws Exception {
        Browser b = Browser.admin();
        String amt = b.post("AMT_CONFIRM_EVENT", "targetKey", detailKey(b));
        assertTrue(amt, amt.contains(MOTHERBOARD) && amt.contains("AMTCons.exe"));
    }

    /** the help-desk dialog opened from the PC's detail page finds its address (the tool is ActiveX) */
    @Test
    public void helpDeskFromThePcDetail() throws Exception {
        Browser b = Browser.admin();
        String helpDesk = b.post("HELP_DESK_CONFIRM_EVENT", "targetKey", detailKey(b));
        assertTrue(helpDesk, helpDesk.contains("127.0.0.1"));
    }

    /**
     * the administrator's top page holds the export error notice, opened only once a regular
     * export has failed (none can run here), and the notice shows
     */
    @Test
    public void exportErrorNotice() throws Exception {
        Browser b = Browser.admin();
        String top = b.post("TOP_MENU_ADMIN_EVENT");
        assertTrue(top, top.contains("eventName=EXPORT_ERROR_EVENT") && !top.contains("\texportErrorAction();"));
        assertTrue(b.post("EXPORT_ERROR_EVENT").contains("EXPORT_UPDATE_MSG_FLG_EVENT"));
    }

    /**
     * the security report, security statistics, the quick search (the index the menu opens) and a PC's
     * quick reference have the menu bar with top and logout
     */
    @Test
    public void mainWindowPagesHaveTheMenuBar() throws Exception {
        Browser b = Browser.admin();
        String report = b.post("SECURITY_REPORT_REFERENCE_EVENT", "menuID", "v0010800000");
        String statistics = b.post("SECURITY_STATISTICAL_REFERENCE_EVENT", "menuID", "v0010900000");
        String index = b.post("QUICK_SELECT_EVENT", "menuID", "v0010700000");
        String quick = b.post("QUICK_REFERENCE_EVENT", "selectNodeIndex", "0", "tableName", "", "customIndex", "-1",
                "backEvent", "QUICK_SELECT_EVENT");
        for (String page : new String[] {report, statistics, index, quick}) {
            assertTrue(page, page.contains("returnToTopMenuAction();") && page.contains("logoutAction();")
                    && page.contains("name=\"executeForm\""));
        }
    }

    /**
     * the immediate entry search shows its page and its button below the menu bar also in a session
     * whose menu does not hold the entry (as there is none while there is no data): here a user's
     */
    @Test
    public void entrySearchNowHasItsBody() throws Exception {
        String page = user(Browser.admin()).post("ENTRY_SEARCH_DIRECT_SELECT_EVENT", "menuID", "v0070201000");
        assertTrue(page, page.contains("logoutAction();") && page.contains("ENTRY_SEARCH_TARGET_DB_INPUT_RELOAD_EVENT")
                && page.contains("addAction();"));
    }

    /** a new user made by the administrator, logged in at the user's top page */
    private static Browser user(Browser admin) throws Exception {
        String id = admin.createUser("pw");
        Browser u = new Browser();
        u.login(id, "pw");
        u.post("TOP_MENU_USER_EVENT");
        return u;
    }

    /** the network-device list shows the management group's name, as the detail does */
    @Test
    public void networkListShowsTheGroupName() throws Exception {
        Browser b = Browser.admin();
        String name = "TPND" + ID;
        b.post("NETWORK_REFERENCE_EVENT", "menuID", "v0010500000");
        // the entry dialog's fields (their numbers follow the ledger's item setup): the device name, an
        // address 127.0.0.7, the others empty
        String input = b.post("INV_REFERENCE_CREATE_EVENT");
        java.util.List<String> values = new java.util.ArrayList<String>();
        Matcher f = Pattern.compile("name=\"(InputFormName_[\\d_]+)\"").matcher(input);
        while (f.find()) {
            values.add(f.group(1));
            String k = f.group(1).matches("InputFormName_\\d+_\\d") ? f.group(1).substring(f.group(1).length() - 1) : "";
            values.add(k.equals("1") ? "127" : k.equals("4") ? "7" : k.length() > 0 ? "0" : "");
        }
        Matcher n = Pattern.compile("\u6a5f\u5668\u540d&nbsp;:&nbsp;</SPAN>\\s*</TD>\\s*<TD[^>]*>\\s*<INPUT[^>]*name=\"(InputFormName_\\d+)\"").matcher(input);
        assertTrue(input, n.find());
        values.set(values.indexOf(n.group(1)) + 1, name);
        String confirm = b.post("INV_REFERENCE_CREATE_CONFIRM_EVENT", values.toArray(new String[values.size()]));
        assertTrue(confirm, confirm.contains("INV_REFERENCE_CREATE_SUBMIT_EVENT"));
        assertTrue(b.post("INV_REFERENCE_CREATE_SUBMIT_EVENT").contains(DONE));
        String list = b.post("NETWORK_REFERENCE_VIEW_EVENT");
        String row = list.substring(list.indexOf(">" + name + "<"));
        row = row.substring(0, row.indexOf("</TR>"));
        assertTrue(row, row.contains(">ALL<") && !row.contains("g0000000000"));
    }
}
