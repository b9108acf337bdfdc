/*
 * Exercises the inventory ledgers and the network-device ledger through Browser sessions. Before
 * any test runs, data() registers a server and feeds it a take of two PCs. That fills the
 * system-information ledger, puts SOFT in the other-software ledger, and gives the first PC the
 * computer name HOST, which importFile uses to link a device to PC. Helpers read the returned HTML
 * with regular expressions: list rows by jumpAction argument or table row, and dialog fields by
 * item label, which device() turns into name/value pairs for a post. The scan-client answers
 * (oidcount, oidgetitem, networkselect, netupdate, netsearch) are posted from a Browser with no
 * login. In two tests the admin's post runs on its own thread while the client posts, and the test
 * joins that thread for at most 20 seconds.
 */
package jp.co.prideza.it;

import static jp.co.prideza.it.Browser.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The inventory ledgers (the two PCs of a data take this class makes first, one of them with
 * software no software ledger claims) and the network-device ledger.
 */
public class InventoryIT {

    private static final String NETWORK_MENU = "v0010500000";
    /**
     * The text that each successful submit page is checked for; the escaped string is used as it
     * stands.
     */
    private static final String DONE = "\u51e6\u7406\u304c\u6b63\u5e38\u306b\u7d42\u4e86\u3057\u307e\u3057\u305f";

    /** the software of this run's take that the other-software ledger lists */
    private static final String SOFT = unique("InvSoft");

    /** the first PC of this run's take and its computer name */
    private static final String PC = unique("INVPC"), HOST = unique("INVHOST");

    /** an immediate data take of two PCs from a server of this run, the first PC with SOFT and HOST in its catalog */
    @BeforeClass
    public static void data() throws Exception {
        Browser b = Browser.admin();
        String server = unique("invsrv");
        b.addServer(server);
        // The take is laid out as [pc id 0, catalog 0, pc id 1, catalog 1] and passed to b.take in
        // that order.
        String[] take = new String[4];
        for (int i = 0; i < 2; i++) {
            // Only the first PC uses the shared PC, so other tests can find it; the second gets a
            // new unique name.
            take[2 * i] = i == 0 ? PC : unique("INVPC");
            // Each catalog is an [Inventory] section with CRLF line ends. Only i == 0 adds the
            // APLREG_ line for SOFT and NetLocalName=HOST; for i == 1 the text ends after the
            // MotherBoardID line.
            take[2 * i + 1] = "[Inventory]\r\nPCID=" + take[2 * i] + "\r\nLastUpdate=2026-12-16 10:00:00\r\nMotherBoardID=MB-"
                    + take[2 * i] + "\r\n" + (i == 0 ? "APLREG_" + SOFT + "=1\r\nNetLocalName=" + HOST + "\r\n" : "");
        }
        b.take(server, take);
    }

    /** opens the system-information inventory ledger from the ledger menu; returns its list frame */
    private String palletList(Browser b) throws Exception {
        // The pallet_info ledger is opened under menu m0000000002 with customIndex -1, the same
        // arguments the top menu's call carries.
        String page = b.post("INV_REFERENCE_EVENT", "menuID", "m0000000002", "tableName", "pallet_info",
                "customIndex", "-1");
        assertTrue(page, page.contains("INV_REFERENCE_VIEW_EVENT"));
        return b.post("INV_REFERENCE_VIEW_EVENT");
    }

    /** the management key of a row of a list frame */
    private static String keyOf(String list, int row) {
        // The row number is followed by a space inside the quotes, and the key is the text of the
        // SPAN right after the tag. For example, row 1 matches jumpAction('1 ');" ...><SPAN
        // class="x" >KEY</SPAN> and gives KEY. If there is no such row, the assertion fails and
        // shows the list.
        Matcher m = Pattern.compile("jumpAction\\('" + row + " '\\);\"[^>]*><SPAN class=\"[^\"]*\" >([^<]*)</SPAN>").matcher(list);
        assertTrue(list, m.find());
        return m.group(1);
    }

    /** opens the network-device ledger from the menu; returns its list frame */
    private String networkList(Browser b) throws Exception {
        String page = b.post("NETWORK_REFERENCE_EVENT", "menuID", NETWORK_MENU);
        // The list page must also offer the create event, which createDevice posts next.
        assertTrue(page, page.contains("NETWORK_REFERENCE_VIEW_EVENT") && page.contains("INV_REFERENCE_CREATE_EVENT"));
        return b.post("NETWORK_REFERENCE_VIEW_EVENT");
    }

    /** the fields of an entry or change dialog by item name: the field number (InputFormName_<n>) */
    private static java.util.Map<String, String> fieldsOf(String dialog) {
        java.util.Map<String, String> fields = new java.util.HashMap<String, String>();
        // Collects each label from a br_10_b SPAN ending in &nbsp;:&nbsp; whose next cell begins
        // with an INPUT. A label whose cell begins otherwise is not collected.
        Matcher m = Pattern.compile("br_10_b\" >([^<&]*)&nbsp;:&nbsp;</SPAN>\\s*</TD>\\s*<TD nowRap align=left >\\s*<INPUT[^>]*name=\"InputFormName_(\\d+)").matcher(dialog);
        while (m.find()) {
            // This is a HashMap, so the iteration order in device() is not fixed, and a repeated
            // label keeps the last field number.
            fields.put(m.group(1), m.group(2));
        }
        return fields;
    }

    /**
     * the values of a dialog's fields: category, IP address 127.0.0.&lt;ip4&gt; (empty: left out),
     * device name, PC name, vendor, administrator, place; other items empty
     */
    private static String[] device(String dialog, String name, String pcName, String ip4) {
        java.util.Map<String, String> fields = fieldsOf(dialog);
        java.util.List<String> p = new java.util.ArrayList<String>();
        for (java.util.Map.Entry<String, String> f : fields.entrySet()) {
            String n = "InputFormName_" + f.getValue();
            String item = f.getKey();
            // The IP address item is four inputs, named n_1 to n_4. For example, field 3 with ip4
            // "9" gives InputFormName_3_1=127 up to InputFormName_3_4=9; an empty ip4 sends all
            // four parts empty.
            if (item.equals("IP\u30a2\u30c9\u30ec\u30b9")) {
                String[] ip = {"127", "0", "0", ip4};
                for (int i = 0; i < 4; i++) {
                    p.add(n + "_" + (i + 1));
                    p.add(ip4.length() == 0 ? "" : ip[i]);
                }
                continue;
            }
            p.add(n);
            // Other items are matched by their escaped labels, and any item not listed here is
            // posted empty.
            p.add(item.equals("\u30c7\u30d0\u30a4\u30b9\u7a2e\u5225") ? "Router"
                    : item.equals("\u6a5f\u5668\u540d") ? name
                    : item.equals("\u30b3\u30f3\u30d4\u30e5\u30fc\u30bf\u30fc\u540d") ? pcName
                    : item.equals("\u30d9\u30f3\u30c0\u30fc\u540d") ? "Vendor"
                    : item.equals("\u7ba1\u7406\u8005") ? "Admin"
                    : item.equals("\u8a2d\u7f6e\u5834\u6240") ? "Room" : "");
        }
        // The array alternates name and value, the shape the posts below expect after the event
        // name.
        return p.toArray(new String[p.size()]);
    }

    /** registers a network device by hand (the list must be open) */
    private void createDevice(Browser b, String name, String pcName) throws Exception {
        // The dialog is also the source of the field numbers that device() reads.
        String input = b.post("INV_REFERENCE_CREATE_EVENT");
        assertTrue(input, input.contains("INV_REFERENCE_CREATE_CONFIRM_EVENT") && input.contains("_4\""));
        String confirm = b.post("INV_REFERENCE_CREATE_CONFIRM_EVENT", device(input, name, pcName, "1"));
        assertTrue(confirm, confirm.contains("INV_REFERENCE_CREATE_SUBMIT_EVENT") && confirm.contains(name));
        assertTrue(b.post("INV_REFERENCE_CREATE_SUBMIT_EVENT").contains(DONE));
    }

    /** the row index (jumpAction / selectIndex argument) of a device name in the list frame */
    private static int rowOf(String list, String name) {
        return rowOf(list, "detailTable", name);
    }

    /** the row index of a name in a table (detailTable, keyDetailTable) of the list frame */
    private static int rowOf(String list, String table, String name) {
        // Everything from the table's id onward is split on the row tag. Piece 0 is the text
        // before the first row, so piece i is row i - 1; for example, the name in piece 3 gives 2.
        // A missing table id makes indexOf -1, and substring then throws.
        String[] rows = list.substring(list.indexOf("id=\"" + table + "\"")).split("<TR height=17px >");
        for (int i = 1; i < rows.length; i++) {
            // The name must be exact cell text, so a longer name that only begins with it does not
            // match.
            if (rows[i].contains(">" + name + "<")) {
                return i - 1;
            }
        }
        throw new AssertionError(name + " not in " + list);
    }

    /** the ledger menu opens an inventory ledger; it lists the PCs and narrows by an item */
    @Test
    public void browseAndNarrow() throws Exception {
        Browser b = Browser.admin();
        String menu = b.post("TOP_MENU_ADMIN_EVENT");
        // The top menu must carry the pallet_info reference call for the inventory ledger.
        assertTrue(menu, menu.contains("'INV_REFERENCE_EVENT','pallet_info'"));
        String list = palletList(b);
        String key = keyOf(list, 0);
        // The second key is read only when a second row exists; otherwise it is null and the check
        // below skips it.
        String other = list.contains("jumpAction('1 ')") ? keyOf(list, 1) : null;
        String extract = b.post("INV_EXTRACT_INPUT_EVENT", "selectItemIndex", "2");
        assertTrue(extract, extract.contains("EXTRACT_STRING_SUBMIT_EVENT"));
        // The ledger is narrowed by column index 2 with the first row's key as value1 and an empty
        // second condition.
        b.post("EXTRACT_STRING_SUBMIT_EVENT", "value1", key, "condition1", "1", "distinction1", "",
                "value2", "", "condition2", "1", "distinction2", "", "boolean", "", "isClear", "");
        String page = b.post("INV_REFERENCE_RELOAD_EVENT", "isExtract", "1");
        assertTrue(page, page.contains("INV_REFERENCE_VIEW_EVENT"));
        list = b.post("INV_REFERENCE_VIEW_EVENT");
        // The second key may stay in the list only when it begins with the first key; otherwise it
        // must be gone.
        assertTrue(list, list.contains(key) && (other == null || other.startsWith(key) || !list.contains(">" + other + "<")));
        // a custom ledger that does not exist
        String refused = b.post("INV_REFERENCE_EVENT", "tableName", "custom", "customIndex", "99");
        // The post names no menuID and customIndex 99; the escaped refusal text must come back.
        assertTrue(refused, refused.contains("\u3054\u6307\u5b9a\u306e\u51e6\u7406\u306f\u51fa\u6765\u307e\u305b\u3093"));
    }

    /** the list exported as an XLS */
    @Test
    public void export() throws Exception {
        Browser b = Browser.admin();
        String key = keyOf(palletList(b), 0);
        String select = b.post("INV_EXPORT_SELECT_EVENT");
        assertTrue(select, select.contains("INV_EXPORT_SELECT_SET_EVENT"));
        String set = b.post("INV_EXPORT_SELECT_SET_EVENT", "exportType", "0");
        // The exportRow value on the set page becomes the limit of the exec post.
        Matcher m = Pattern.compile("name=\"exportRow\" value=\"(\\d+)\"").matcher(set);
        assertTrue(set, set.contains("COMMON_EXPORT_CONFIRM_EVENT") && m.find());
        String xls = b.post("INV_EXPORT_EXEC_EVENT", "offset", "0", "limit", m.group(1));
        assertEquals(200, b.status);
        // The body must not contain <HTML>, so an HTML page does not pass; it must hold the first
        // row's key.
        assertTrue(!xls.contains("<HTML>") && xls.contains(key));
    }

    /** the graph of one item: the applet page carries the counts */
    @Test
    public void graph() throws Exception {
        Browser b = Browser.admin();
        String key = keyOf(palletList(b), 0);
        String select = b.post("INV_GRAPH_SELECT_EVENT");
        assertTrue(select, select.contains("INV_GRAPH_VIEW_EVENT"));
        // The view and the applet are both posted with item index 2.
        String view = b.post("INV_GRAPH_VIEW_EVENT", "selectItemIndex", "2");
        assertTrue(view, view.contains("INV_GRAPH_VIEW_APPLET_EVENT"));
        String applet = b.post("INV_GRAPH_VIEW_APPLET_EVENT", "selectItemIndex", "2");
        // The applet page must contain 1 followed by a comma and the first row's key.
        assertTrue(applet, applet.contains("CircleGraph") && applet.contains("1," + key));
    }

    /**
     * software of the take in the other-software ledger entered in My Dictionary from its list
     * row (an entry with nothing in it is refused); the list then shows it registered; it is deleted
     */
    @Test
    public void myDictionary() throws Exception {
        Browser b = Browser.admin();
        String menu = b.post("TOP_MENU_ADMIN_EVENT");
        // The top menu must carry the soft_other_info call with menu m0000000008 and customIndex
        // -1, which is posted next.
        assertTrue(menu, menu.contains("menuSubmitAction('m0000000008','INV_REFERENCE_EVENT','soft_other_info','-1')"));
        b.post("INV_REFERENCE_EVENT", "menuID", "m0000000008", "tableName", "soft_other_info", "customIndex", "-1");
        // The list is reloaded with viewOfPage 500 before the view is read, so SOFT is sought in a
        // page of that size.
        b.post("INV_REFERENCE_RELOAD_EVENT", "viewOfPage", "500");
        // The row index comes from keyDetailTable; the same index is used below for detailTable.
        String row = String.valueOf(rowOf(b.post("INV_REFERENCE_VIEW_EVENT"), "keyDetailTable", SOFT));
        // The NEW window type with the row index opens the My Dictionary entry, which must show
        // SOFT as cell text.
        String input = b.post("INV_OTHER_SOFT_MY_DIC_EDIT_EVENT", "otherSoftWindowType", "NEW", "selectNodeIndex", row);
        assertTrue(input, input.contains("INV_OTHER_SOFT_MY_DIC_EDIT_CONFIRM_EVENT") && input.contains(">" + SOFT + "<"));
        // With every text field empty and type 0, the entry must be refused with the escaped
        // message and a reedit event.
        String refused = b.post("INV_OTHER_SOFT_MY_DIC_EDIT_CONFIRM_EVENT", "m_sw_vendor", "", "m_sw_version", "",
                "m_sw_edition", "", "m_sw_alias", "", "m_sw_url", "", "m_sw_type", "0");
        assertTrue(refused, refused.contains("\u9805\u76ee\u30921\u3064\u4ee5\u4e0a\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044")
                && refused.contains("INV_OTHER_SOFT_MY_DIC_REEDIT_EVENT"));
        String vendor = unique("Vendor");
        String confirm = b.post("INV_OTHER_SOFT_MY_DIC_EDIT_CONFIRM_EVENT", "m_sw_vendor", vendor, "m_sw_version", "1.0",
                "m_sw_edition", "", "m_sw_alias", "Tool", "m_sw_url", "http://localhost/", "m_sw_type", "1");
        assertTrue(confirm, confirm.contains("INV_OTHER_SOFT_MY_DIC_EDIT_SUBMIT_EVENT") && confirm.contains(vendor));
        assertTrue(b.post("INV_OTHER_SOFT_MY_DIC_EDIT_SUBMIT_EVENT").contains(DONE));
        // the list page reloads: the row shows the entry and, in its dictionary column, that it is registered
        b.post("INV_REFERENCE_RELOAD_EVENT");
        String list = b.post("INV_REFERENCE_VIEW_EVENT");
        // The row is piece row + 1 for the reason given in rowOf. It must show the vendor and the
        // escaped registered text.
        String registered = list.substring(list.indexOf("id=\"detailTable\"")).split("<TR height=17px >")[Integer.parseInt(row) + 1];
        assertTrue(registered, registered.contains(">" + vendor + "<") && registered.contains("\u30de\u30a4\u8f9e\u66f8\u767b\u9332\u6e08"));
        // The entry is opened again for the same row before its delete submit is posted.
        b.post("INV_OTHER_SOFT_MY_DIC_EDIT_EVENT", "otherSoftWindowType", "NEW", "selectNodeIndex", row);
        assertTrue(b.post("INV_OTHER_SOFT_MY_DIC_DELETE_SUBMIT_EVENT").contains(DONE));
        b.post("INV_REFERENCE_RELOAD_EVENT");
        list = b.post("INV_REFERENCE_VIEW_EVENT");
        assertFalse(list, list.contains(vendor));
    }

    /** clearing all network devices */
    @Test
    public void allClear() throws Exception {
        Browser b = Browser.admin();
        String name = unique("NDC");
        networkList(b);
        createDevice(b, name, "");
        assertTrue(networkList(b).contains(name));
        // The confirmation is given the submit event to offer and the title item ITEM_12601.
        String confirm = b.post("INV_ALL_CLEAR_CONFIRM_EVENT", "clearEventName", "INV_ALL_CLEAR_SUBMIT_EVENT",
                "titleItemID", "ITEM_12601");
        assertTrue(confirm, confirm.contains("INV_ALL_CLEAR_SUBMIT_EVENT"));
        String result = b.post("INV_ALL_CLEAR_SUBMIT_EVENT");
        assertTrue(result, result.contains("\u5168\u4ef6\u524a\u9664\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f"));
        assertFalse(networkList(b).contains(name));
    }

    /** the list, sorted; the plain-text answers the scan client reads without a session */
    @Test
    public void networkListAndClientAnswers() throws Exception {
        Browser b = Browser.admin();
        String name = unique("NDL");
        networkList(b);
        createDevice(b, name, "");
        String list = networkList(b);
        assertTrue(list, list.contains(name) && list.contains("jumpAction("));
        // Sorting is a reload with column index 1 and DESC; the rows come from the view post after
        // it.
        String sorted = b.post("NETWORK_REFERENCE_RELOAD_EVENT", "selectItemIndex", "1", "selectSortKind", "DESC");
        assertTrue(sorted, sorted.contains("NETWORK_REFERENCE_VIEW_EVENT"));
        assertTrue(b.post("NETWORK_REFERENCE_VIEW_EVENT").contains(name));
        // A new Browser that never logs in stands in for the scan client.
        Browser client = new Browser();
        // oidcount must answer only digits once trimmed, with status 200.
        assertTrue(client.post("oidcount").trim().matches("\\d+"));
        assertEquals(200, client.status);
        // Both ranged queries, records 1 to 10, must answer an empty body once trimmed.
        assertEquals("", client.post("oidgetitem", "STARTITEM", "1", "ENDITEM", "10").trim());
        assertEquals("", client.post("networkselect", "STARTREC", "1", "ENDREC", "10").trim());
    }

    /** a device entered by hand (a missing IP part is refused) */
    @Test
    public void createByHand() throws Exception {
        Browser b = Browser.admin();
        String name = unique("NDH");
        networkList(b);
        String input = b.post("INV_REFERENCE_CREATE_EVENT");
        // ip4 "" sends all four IP parts empty; the page must show the escaped IP error and offer
        // the reinput event.
        String refused = b.post("INV_REFERENCE_CREATE_CONFIRM_EVENT", device(input, name, "", ""));
        assertTrue(refused, refused.contains("IP\u30a2\u30c9\u30ec\u30b9\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044")
                && refused.contains("INV_REFERENCE_CREATE_REINPUT_EVENT"));
        // The reinput dialog must keep the typed name.
        String again = b.post("INV_REFERENCE_CREATE_REINPUT_EVENT");
        assertTrue(again, again.contains("value=\"" + name + "\""));
        String confirm = b.post("INV_REFERENCE_CREATE_CONFIRM_EVENT", device(input, name, "PC" + name, "9"));
        assertTrue(confirm, confirm.contains(name) && confirm.contains("PC" + name) && confirm.contains("INV_REFERENCE_CREATE_SUBMIT_EVENT"));
        assertTrue(b.post("INV_REFERENCE_CREATE_SUBMIT_EVENT").contains(DONE));
        String list = networkList(b);
        assertTrue(list, list.contains(name) && list.contains("127.0.0.9"));
    }

    /** detail, operation check (ping of 127.0.0.1; a missing community name is refused), delete */
    @Test
    public void detailPingDelete() throws Exception {
        Browser b = Browser.admin();
        String name = unique("NDP");
        networkList(b);
        createDevice(b, name, "127.0.0.1");
        String list = networkList(b);
        String detail = b.post("INV_NETWORK_DEVICE_DETAIL_VIEW_EVENT", "selectNodeIndex", String.valueOf(rowOf(list, name)));
        assertTrue(detail, detail.contains(name) && detail.contains("INV_NETWORK_DEVICE_CHANGE_CONTENT_EVENT"));
        String input = b.post("INV_NETWORK_DEVICE_CHANGE_CONTENT_EVENT");
        assertTrue(input, input.contains("INV_NETWORK_DEVICE_CONFIRM_OPERATION_EVENT") && input.contains("127.0.0.1"));
        // The operation check with an empty community name must draw the escaped community-name
        // error.
        String refused = b.post("INV_NETWORK_DEVICE_CONFIRM_OPERATION_EVENT", "IP", "", "PCName", "127.0.0.1",
                "deviceCommunity", "");
        assertTrue(refused, refused.contains("\u30b3\u30df\u30e5\u30cb\u30c6\u30a3\u540d\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"));
        String run = b.post("INV_NETWORK_DEVICE_CONFIRM_OPERATION_EVENT", "IP", "", "PCName", "127.0.0.1",
                "deviceCommunity", "public");
        assertTrue(run, run.contains("PING_EXEC_EVENT") && run.contains("value=\"127.0.0.1\""));
        // The ping is posted with all four IP parts empty and only PCName set.
        assertTrue(b.post("PING_EXEC_EVENT", "IP1", "", "IP2", "", "IP3", "", "IP4", "", "PCName", "127.0.0.1").contains(DONE));
        // The delete submit follows the ping without the detail being opened again.
        assertTrue(b.post("INV_NETWORK_DEVICE_DELETE_SUBMIT_EVENT").contains(DONE));
        assertFalse(networkList(b).contains(name));
    }

    /** two users' operation-check results at the same time: each user gets their own */
    @Test
    public void pingResultsOfTwoUsers() throws Exception {
        Browser b = Browser.admin();
        Browser user = new Browser();
        // createUser's return value is used as the login name of the second session.
        user.login(b.createUser("pw"), "pw");
        // Both sessions post a different RESULTVALE before either submits. The admin's 1 must
        // yield the success text, and the user's 0 must yield returnValue false, so each submit
        // reads its own session's value.
        b.post("INV_NETWORK_DEVICE_PING_EVENT", "RESULTVALE", "1");
        user.post("INV_NETWORK_DEVICE_PING_EVENT", "RESULTVALE", "0");
        assertTrue(b.post("INV_NETWORK_DEVICE_CONFIRM_OPERATION_SUBMIT_EVENT").contains(DONE));
        assertTrue(user.post("INV_NETWORK_DEVICE_CONFIRM_OPERATION_SUBMIT_EVENT").contains("window.returnValue = false"));
    }

    /** two devices picked in the list are deleted (picking none is refused) */
    @Test
    public void partialDelete() throws Exception {
        Browser b = Browser.admin();
        String one = unique("NDD");
        String two = unique("NDD");
        networkList(b);
        createDevice(b, one, "");
        createDevice(b, two, "");
        String list = networkList(b);
        // An empty selectIndex must draw the escaped select-a-target error.
        String refused = b.post("NETWORK_PARTIAL_CONFIRM_EVENT", "selectIndex", "");
        assertTrue(refused, refused.contains("\u5bfe\u8c61\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044"));
        // Both indices are read from the one list opened after both devices exist.
        String i = String.valueOf(rowOf(list, one));
        String j = String.valueOf(rowOf(list, two));
        // The confirm post takes the indices comma-joined and must echo j as a value; the submit
        // sends selectIndex twice, once per index.
        String confirm = b.post("NETWORK_PARTIAL_CONFIRM_EVENT", "selectIndex", i + "," + j);
        assertTrue(confirm, confirm.contains("NETWORK_PARTIAL_SUBMIT_EVENT") && confirm.contains("value=\"" + j + "\""));
        assertTrue(b.post("NETWORK_PARTIAL_SUBMIT_EVENT", "selectIndex", i, "selectIndex", j).contains(DONE));
        list = networkList(b);
        assertFalse(list, list.contains(one) || list.contains(two));
    }

    /** a device's values changed by hand (an IP part out of range is refused) */
    @Test
    public void changeByHand() throws Exception {
        Browser b = Browser.admin();
        String name = unique("NDU");
        networkList(b);
        createDevice(b, name, "");
        String list = networkList(b);
        b.post("INV_NETWORK_DEVICE_DETAIL_VIEW_EVENT", "selectNodeIndex", String.valueOf(rowOf(list, name)));
        String input = b.post("NETWORK_DEVICE_UPDATE_EVENT");
        assertTrue(input, input.contains("NETWORK_DEVICE_UPDATE_CONFIRM_EVENT") && input.contains("value=\"" + name + "\""));
        // 999 is outside 0 to 255, so the escaped invalid-IP error is expected, and the reinput
        // dialog must keep 999.
        String[] values = device(input, name, "", "999");
        String refused = b.post("NETWORK_DEVICE_UPDATE_CONFIRM_EVENT", values);
        assertTrue(refused, refused.contains("\u7121\u52b9\u306aIP\u30a2\u30c9\u30ec\u30b9\u3067\u3059")
                && refused.contains("NETWORK_DEVICE_UPDATE_REINPUT_EVENT"));
        assertTrue(b.post("NETWORK_DEVICE_UPDATE_REINPUT_EVENT").contains("value=\"999\""));
        values = device(input, "Changed" + name, "", "8");
        String confirm = b.post("NETWORK_DEVICE_UPDATE_CONFIRM_EVENT", values);
        assertTrue(confirm, confirm.contains("NETWORK_DEVICE_UPDATE_SUBMIT_EVENT") && confirm.contains("Changed" + name)
                && confirm.contains("127.0.0.8"));
        assertTrue(b.post("NETWORK_DEVICE_UPDATE_SUBMIT_EVENT").contains(DONE));
        assertTrue(networkList(b).contains("Changed" + name));
    }

    /**
     * devices updated by SNMP: the rows picked and the community name (a missing one is
     * refused) are read by the scan client (networkselect), which posts what the device answered
     * (netupdate)
     */
    @Test
    public void updateBySnmp() throws Exception {
        // b is final so the anonymous thread below can post through it.
        final Browser b = Browser.admin();
        String name = unique("NDN");
        String descr = unique("Descr");
        networkList(b);
        createDevice(b, name, "");
        String row = String.valueOf(rowOf(networkList(b), name));
        // The device's list row is sent as selectItemIndex.
        String select = b.post("INV_NETWORK_DEVICE_UPDATE_SELECT_EVENT", "selectItemIndex", row);
        assertTrue(select, select.contains("NETWORK_DEVICE_UPDATE_SELECT_EVENT"));
        String refused = b.post("NETWORK_DEVICE_UPDATE_SELECT_EVENT", "communityName", "", "selectItemIndex", row);
        assertTrue(refused, refused.contains("\u30b3\u30df\u30e5\u30cb\u30c6\u30a3\u540d\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"));
        // With community public, the page must offer the confirm event and echo the row as a
        // value.
        String taken = b.post("NETWORK_DEVICE_UPDATE_SELECT_EVENT", "communityName", "public", "selectItemIndex", row);
        assertTrue(taken, taken.contains("NETWORK_UPDATE_CONFIRM_EVENT") && taken.contains("value=\"" + row + "\""));
        assertTrue(b.post("NETWORK_UPDATE_CONFIRM_EVENT", "selectItemIndex", row).contains("NETWORK_UPDATE_EXE_EVENT"));
        Browser client = new Browser();
        String rows = client.post("networkselect", "STARTREC", "1", "ENDREC", "1");
        assertTrue(rows, rows.startsWith("127.0.0.1\t") && rows.contains("\tpublic\t"));
        // A one-element array lets the thread hand back the page; on an exception its text is
        // stored instead, so the assertion shows it.
        final String[] end = new String[1];
        Thread wait = new Thread() {
            public void run() {
                try {
                    end[0] = b.post("NETWORK_UPDATE_EXE_EVENT");
                } catch (Exception e) {
                    end[0] = e.toString();
                }
            }
        };
        wait.start();
        // The one-second pause lets the exec post start before netupdate arrives; the order rests
        // on this timing alone.
        Thread.sleep(1000);
        // The client reports record 1 of 1 with a MAC, a vendor and descr, which the list must
        // show afterwards.
        client.post("netupdate", "CURRENTRECORD", "1", "TOTALRECORD", "1", "REQ_ID", "", "REQ_KIND", "1",
                "NET_IPADDRESS", "127.0.0.1", "NET_MACADDRESS", "00-11-22-33-44-55", "NET_PCNAME", "",
                "NET_VENDOR", "SnmpVendor", "NET_CATEGORY", "1", "NET_SYSDESCR", descr);
        // The wait for the exec post lasts at most 20 seconds. If it has not finished, end[0] is
        // still null and the assertion fails.
        wait.join(20000);
        assertTrue(end[0], end[0] != null && end[0].contains(DONE) && end[0].contains("NETWORK_DEVICE_UPDATE_END_EVENT"));
        // The end event's page must close the window.
        assertTrue(b.post("NETWORK_DEVICE_UPDATE_END_EVENT").contains("window.close"));
        String list = networkList(b);
        assertTrue(list, list.contains(descr) && list.contains("00-11-22-33-44-55"));
    }

    /** a network search: the scan client posts what it found (netsearch), the device is registered */
    @Test
    public void searchAndRegister() throws Exception {
        final Browser b = Browser.admin();
        String name = unique("NDS");
        networkList(b);
        // The search dialog for group g0000000000 must offer the progress event.
        String input = b.post("NETWORK_DEVICE_SEARCH_CREATE_EVENT", "groupSearch", "g0000000000");
        assertTrue(input, input.contains("NETWORK_DEVICE_SEARCH_PROGRESS_EVENT"));
        final String[] found = new String[1];
        Thread search = new Thread() {
            public void run() {
                try {
                    found[0] = b.post("NETWORK_DEVICE_SEARCH_PROGRESS_EVENT", "comName", "public", "startIp", "127.0.0.1",
                            "endIp", "127.0.0.1", "searMethodVal", "1,2,3,4");
                } catch (Exception e) {
                    found[0] = e.toString();
                }
            }
        };
        search.start();
        // The 1.5-second pause lets the progress post start before the client's netsearch answer
        // is sent.
        Thread.sleep(1500);
        // The answer is record 0 of a total of 1, and it carries the device name as the PC name.
        new Browser().post("netsearch", "TOTALRECORD", "1", "CURRENTRECORD", "0", "NET_IPADDRESS", "127.0.0.1",
                "NET_CATEGORY", "1", "NET_MACADDRESS", "", "NET_VENDOR", "Vendor", "NET_PCNAME", name,
                "NET_SYSDESCR", "found by scan");
        search.join(20000);
        // The found device must be listed as selectRow 0.
        assertTrue(found[0], found[0] != null && found[0].contains(name) && found[0].contains("name=\"selectRow\" value=\"0\""));
        // Registering index 0 must show the escaped registered text.
        String registered = b.post("NETWORK_DEVICE_SEARCH_UPDATE_EVENT", "selectedIndex", "0");
        assertTrue(registered, registered.contains("\u767b\u9332\u6e08"));
        assertTrue(b.post("NETWORK_DEVICE_SEARCH_CLOSE_EVENT").contains("window.close"));
        assertTrue(networkList(b).contains(name));
    }

    /**
     * a file with an unknown item is refused, and one whose device row has no IP address (citing row 2, row 1
     * being the header); a file with the items the dialog lists adds its device to the ledger, with the management
     * key of the PC whose computer name it gives
     */
    @Test
    public void importFile() throws Exception {
        Browser b = Browser.admin();
        networkList(b);
        String input = b.post("NETWORK_IMPORT_INPUT_EVENT");
        assertTrue(input, input.contains("NETWORK_IMPORT_CONFIRM_EVENT") && input.contains("networkFile"));
        // xls is given an array of headers and an array of cells; the unknown header must be named
        // in the refusal, and the page must offer the input event again.
        String refused = b.upload("NETWORK_IMPORT_CONFIRM_EVENT", "networkFile", "n.xls",
                Browser.xls(new String[] {"[\u30c7\u30d0\u30a4\u30b9\u7a2e\u5225]", "[NoSuchItem]"}, new String[] {"Router", "x"}));
        assertTrue(refused, refused.contains("NoSuchItem") && refused.contains("NETWORK_IMPORT_INPUT_EVENT"));
        // the file the dialog asks for: the items it lists, in its order
        String name = unique("NDI");
        java.util.List<String> head = new java.util.ArrayList<String>();
        java.util.List<String> row = new java.util.ArrayList<String>();
        // The item names are read from the input dialog's br_09 SPANs in page order, so the file's
        // columns follow the dialog.
        Matcher m = Pattern.compile("br_09\" >\\[([^\\]<]*)\\]<").matcher(input);
        while (m.find()) {
            String item = m.group(1);
            head.add("[" + item + "]");
            row.add(item.equals("IP\u30a2\u30c9\u30ec\u30b9") ? "127.0.0.7" : item.equals("\u6a5f\u5668\u540d") ? name
                    : item.equals("\u8a2d\u7f6e\u5834\u6240") ? "Room" + name
                    : item.equals("\u30b3\u30f3\u30d4\u30e5\u30fc\u30bf\u30fc\u540d") ? HOST
                    : item.equals("\u7ba1\u7406\u30b0\u30eb\u30fc\u30d7") ? "ALL" : "");
        }
        String[] noIp = row.toArray(new String[0]);
        // If the dialog lists no IP address item, indexOf gives -1 and this assignment throws.
        noIp[head.indexOf("[IP\u30a2\u30c9\u30ec\u30b9]")] = "";
        refused = b.upload("NETWORK_IMPORT_CONFIRM_EVENT", "networkFile", "n.xls", Browser.xls(head.toArray(new String[0]), noIp));
        // The escaped cell text must be followed by letters and a 2 with no digit after it, so B2
        // matches and B20 does not.
        assertTrue(refused, refused.contains("IP\u30a2\u30c9\u30ec\u30b9\u304c\u5165\u529b\u3055\u308c\u3066\u3044\u307e\u305b\u3093")
                && Pattern.compile("\u30bb\u30eb\uff1a[A-Z]+2(?!\\d)").matcher(refused).find());
        String confirm = b.upload("NETWORK_IMPORT_CONFIRM_EVENT", "networkFile", "n.xls",
                Browser.xls(head.toArray(new String[0]), row.toArray(new String[0])));
        // The confirm page must count >1< and offer the submit event.
        assertTrue(confirm, confirm.contains("NETWORK_IMPORT_SUBMIT_EVENT") && confirm.contains(">1<"));
        assertTrue(b.post("NETWORK_IMPORT_SUBMIT_EVENT").contains(DONE));
        String list = networkList(b);
        // The device's row is cut from its name to the end of the row. It must hold the place and
        // the key of PC, the PC whose NetLocalName is HOST.
        String device = list.substring(list.indexOf(">" + name + "<"));
        device = device.substring(0, device.indexOf("</TR>"));
        assertTrue(device, device.contains(">Room" + name + "<") && device.contains(">" + PC + "<"));
    }

}
