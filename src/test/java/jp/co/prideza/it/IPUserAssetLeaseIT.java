/*
 * Drives the IP-user ledger and the asset/lease ledger end to end through Browser, posting event
 * names and checking the HTML each post returns. Each test logs in as admin in a fresh session and
 * opens the ledger's list before it posts to any dialog. Entries go through the same three steps
 * every time: an input post, a confirm post that must offer the submit event, and a submit post
 * whose page must set window.returnValue = true. Names, IPs and keys carry RUN or KEY, so the rows
 * one run makes can be found in the lists.
 */
package jp.co.prideza.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The IP-user ledger and the asset/lease ledger. */
public class IPUserAssetLeaseIT {

    /**
     * Menu IDs sent with the reference events when a ledger's list is opened; they are passed on
     * as they stand.
     */
    private static final String IP_USER_MENU = "v0010200000";
    private static final String ASSET_LEASE_MENU = "v0010300000";

    /** unique part of this run's data */
    private static final int RUN = (int) (System.currentTimeMillis() % 200) + 20;
    /**
     * "ITAL" followed by the clock's millisecond count modulo 100,000,000, written in base 36,
     * which gives at most six digits because 36^6 is above 10^8. For example, a remainder of 12345
     * gives "ITAL9ix". It is computed once when the class loads, so every test of a run shares it,
     * and the tests append a suffix such as L, U, C, I1 or G.
     */
    private static final String KEY = "ITAL" + Long.toString(System.currentTimeMillis() % 100000000L, 36);

    /** the administrator, logged in, with the top menu open */
    private Browser admin() throws Exception {
        // Each call makes a new session, so tests share no page state.
        Browser b = new Browser();
        b.login("admin", "admin");
        String menu = b.post("TOP_MENU_ADMIN_EVENT");
        // The top menu must offer both reference events; the page is the assertion message, so a
        // failure shows what came back.
        assertTrue(menu, menu.contains("IP_USER_REFERENCE_EVENT") && menu.contains("ASSET_LEASE_REFERENCE_EVENT"));
        return b;
    }

    /** opens the IP-user ledger from the menu; returns the rows of its list frame */
    private String ipUserList(Browser b) throws Exception {
        // The reference post returns an outer page that names the view event; the rows only come
        // from the second post.
        String page = b.post("IP_USER_REFERENCE_EVENT", "menuID", IP_USER_MENU);
        assertTrue(page, page.contains("IP_USER_REFERENCE_VIEW_EVENT"));
        return b.post("IP_USER_REFERENCE_VIEW_EVENT");
    }

    /** enters an IP user through the entry dialog */
    private void createIPUser(Browser b, String ip, String name) throws Exception {
        // The IP must split into four dot-separated parts, or p[3] throws.
        String[] p = ip.split("\\.");
        // This post opens the dialog; its page is not checked.
        b.post("IP_USER_CREATE_INPUT_EVENT");
        // The confirm page must echo the whole dotted IP, which shows the four parts were joined
        // back.
        String confirm = b.post("IP_USER_CREATE_CONFIRM_EVENT", "IP1", p[0], "IP2", p[1], "IP3", p[2], "IP4", p[3],
                "ipUserName", name);
        assertTrue(confirm, confirm.contains("IP_USER_CREATE_SUBMIT_EVENT") && confirm.contains(ip));
        String result = b.post("IP_USER_CREATE_SUBMIT_EVENT");
        // Success is read from the script the submit page returns, not from a message.
        assertTrue(result, result.contains("window.returnValue = true"));
    }

    /** opens the asset/lease ledger from the menu; returns the rows of its list frame */
    private String assetLeaseList(Browser b) throws Exception {
        String page = b.post("ASSET_LEASE_REFERENCE_EVENT", "menuID", ASSET_LEASE_MENU);
        assertTrue(page, page.contains("ASSET_LEASE_REFERENCE_VIEW_EVENT"));
        return b.post("ASSET_LEASE_REFERENCE_VIEW_EVENT");
    }

    /** enters an asset/lease row (key, asset number, lease company) through the entry dialog */
    private void createAssetLease(Browser b, String key, String assetNo, String company) throws Exception {
        // The input dialog must offer InputFormName_6, the last of the seven fields (0 to 6) that
        // the confirm post fills.
        String input = b.post("ASSET_LEASE_CREATE_INPUT_EVENT");
        assertTrue(input, input.contains("InputFormName_6"));
        // Fields 3 and 6 are sent empty. The end date is sent as 2027/3/31, and the confirm page
        // must show 2027/03/31, so the month reaches the confirm page zero-padded.
        String confirm = b.post("ASSET_LEASE_CREATE_CONFIRM_EVENT", "InputFormName_0", key, "InputFormName_1", assetNo,
                "InputFormName_2", company, "InputFormName_3", "", "InputFormName_4", "2026/04/01",
                "InputFormName_5", "2027/3/31", "InputFormName_6", "");
        assertTrue(confirm, confirm.contains("ASSETLEASE_CREATE_SUBMIT_EVENT") && confirm.contains("2027/03/31"));
        // The submit event here is spelt ASSETLEASE_ with no underscore, the name the confirm page
        // must contain.
        String result = b.post("ASSETLEASE_CREATE_SUBMIT_EVENT");
        assertTrue(result, result.contains("window.returnValue = true"));
    }

    /** list row index of a management key in the asset/lease list frame */
    private static String rowIndex(String view, String key) {
        // Finds the detailAction call whose line also holds the key as exact cell text and returns
        // its digits. For example, detailAction('4');" ...>ITAL9ixU< gives "4". The key is quoted,
        // so its characters match literally; [^\n]* keeps the match on one line, and the first
        // match wins.
        Matcher m = Pattern.compile("detailAction\\('(\\d+)'\\);\"[^\\n]*>" + Pattern.quote(key) + "<").matcher(view);
        assertTrue(view, m.find());
        return m.group(1);
    }

    /** the list shows the ledger rows, sorts by a column and opens the narrowing dialog */
    @Test
    public void ipUserListSortsAndNarrows() throws Exception {
        Browser b = admin();
        ipUserList(b);
        // RUN is (millis % 200) + 20, so it lies in 20..219 and stays a valid octet. For example,
        // a remainder of 137 gives RUN 157 and the IP 10.71.157.1. Each test uses its own second
        // octet (71 to 76), so the tests' users do not collide.
        String ip = "10.71." + RUN + ".1";
        createIPUser(b, ip, "list" + RUN);
        String view = ipUserList(b);
        assertTrue(view, view.contains(ip) && view.contains("list" + RUN));
        // Sorting is a reload with column index 3 and DESC; the sorted rows come only from the
        // view post that follows.
        String page = b.post("IP_USER_REFERENCE_RELOAD_EVENT", "selectItemIndex", "3", "selectSortKind", "DESC");
        assertTrue(page, page.contains("IP_USER_REFERENCE_VIEW_EVENT"));
        assertTrue(b.post("IP_USER_REFERENCE_VIEW_EVENT").contains("nanameN1.gif"));
        // A second user is added after the sort so the narrowing below has a row it must leave
        // out.
        createIPUser(b, "10.71." + RUN + ".2", "other" + RUN);
        // The narrowing dialog for column index 2 is opened. Its string submit sends the first
        // user's name as value1 and leaves the second condition empty.
        String extract = b.post("IP_USER_EXTRACT_INPUT_EVENT", "selectItemIndex", "2");
        assertTrue(extract, extract.contains("EXTRACT_STRING_SUBMIT_EVENT"));
        b.post("EXTRACT_STRING_SUBMIT_EVENT", "value1", "list" + RUN, "condition1", "1", "distinction1", "",
                "value2", "", "condition2", "1", "distinction2", "", "boolean", "", "isClear", "");
        // The condition applies only on a reload with isExtract=1. The page must carry the escaped
        // count text for one row, and the view must keep the first user and drop "other"+RUN.
        page = b.post("IP_USER_REFERENCE_RELOAD_EVENT", "isExtract", "1");
        assertTrue(page, page.contains(">1\u4ef6<"));
        view = b.post("IP_USER_REFERENCE_VIEW_EVENT");
        assertTrue(view, view.contains(ip) && !view.contains("other" + RUN));
    }

    /** an entry without an IP is refused; entered, a second one with its IP is refused; changed; deleted */
    @Test
    public void ipUserCreateUpdateDelete() throws Exception {
        Browser b = admin();
        ipUserList(b);
        b.post("IP_USER_CREATE_INPUT_EVENT");
        // IP1 is left empty while the other parts are filled; the page must show the escaped error
        // and offer the reinput event instead of submit.
        String err = b.post("IP_USER_CREATE_CONFIRM_EVENT", "IP1", "", "IP2", "1", "IP3", "2", "IP4", "3", "ipUserName", "x");
        assertTrue(err, err.contains("IP\u30a2\u30c9\u30ec\u30b9\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"));
        assertTrue(err, err.contains("IP_USER_CREATE_REINPUT_EVENT"));

        String ip = "10.72." + RUN + ".1";
        createIPUser(b, ip, "\u5c71\u7530" + RUN);
        // A second entry uses the same four parts as the user just made but a different name; the
        // escaped refusal must appear on the confirm page.
        b.post("IP_USER_CREATE_INPUT_EVENT");
        String dup = b.post("IP_USER_CREATE_CONFIRM_EVENT", "IP1", "10", "IP2", "72", "IP3", "" + RUN, "IP4", "1",
                "ipUserName", "y");
        assertTrue(dup, dup.contains("\u3053\u306eIP\u30a2\u30c9\u30ec\u30b9\u306f\u65e2\u306b\u767b\u9332\u3055\u308c\u3066\u3044\u307e\u3059"));

        String view = ipUserList(b);
        // IP-user rows are picked by an id of "i" plus digits, unlike rowIndex's plain number; the
        // IP must be exact cell text on the same line as the call.
        Matcher m = Pattern.compile("detailAction\\('(i\\d+)'\\);\"[^\\n]*>" + Pattern.quote(ip) + "<").matcher(view);
        assertTrue(view, m.find());
        String detail = b.post("IP_USER_DETAIL_VIEW_EVENT", "selectID", m.group(1));
        assertTrue(detail, detail.contains(ip) && detail.contains("IP_USER_UPDATE_INPUT_EVENT"));
        String input = b.post("IP_USER_UPDATE_INPUT_EVENT");
        assertTrue(input, input.contains("\u5c71\u7530" + RUN));
        // The change sends the fourth part 2 and a new name together with the selectID found
        // above; its confirm page is not checked.
        b.post("IP_USER_UPDATE_CONFIRM_EVENT", "IP1", "10", "IP2", "72", "IP3", "" + RUN, "IP4", "2",
                "ipUserName", "\u9234\u6728" + RUN, "selectID", m.group(1));
        assertTrue(b.post("IP_USER_UPDATE_SUBMIT_EVENT").contains("window.returnValue = true"));
        view = ipUserList(b);
        // After the change the list must show 10.72.RUN.2, so the IP itself was rewritten and not
        // only the name.
        assertTrue(view, view.contains("10.72." + RUN + ".2") && view.contains("\u9234\u6728" + RUN));

        // The detail for the same id is opened again before the delete submit is posted.
        b.post("IP_USER_DETAIL_VIEW_EVENT", "selectID", m.group(1));
        assertTrue(b.post("IP_USER_DETELE_SUBMIT_EVENT").contains("window.returnValue = true"));
        assertFalse(ipUserList(b).contains("\u9234\u6728" + RUN));
    }

    /** clearing the IP-user ledger removes every entry */
    @Test
    public void ipUserAllClear() throws Exception {
        Browser b = admin();
        ipUserList(b);
        createIPUser(b, "10.73." + RUN + ".1", "clear" + RUN);
        // The confirmation takes a title item id and the name of the submit event to offer; the
        // page must echo that name.
        String confirm = b.post("COMMON_ALL_CLEAR_CONFIRM_EVENT", "titleItemID", "ITEM_358",
                "clearEventName", "IP_USER_ALL_CLEAR_SUBMIT_EVENT");
        assertTrue(confirm, confirm.contains("IP_USER_ALL_CLEAR_SUBMIT_EVENT"));
        String result = b.post("IP_USER_ALL_CLEAR_SUBMIT_EVENT");
        // Success here is the escaped completion text, not window.returnValue.
        assertTrue(result, result.contains("\u5168\u4ef6\u524a\u9664\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f"));
        assertFalse(ipUserList(b).contains("clear" + RUN));
    }

    /**
     * a file without the bracketed headers is refused, and a user name that is too long at its own cell
     * (column B); a good one is read and stored
     */
    @Test
    public void ipUserImport() throws Exception {
        Browser b = admin();
        ipUserList(b);
        assertTrue(b.post("IP_USER_IMPORT_INPUT_EVENT").contains("ipUserFile"));
        // xlsOf is given comma-separated lines, header first; this header row has plain item names
        // without brackets and must draw the escaped header error.
        String err = b.upload("IP_USER_IMPORT_CONFIRM_EVENT", "ipUserFile", "bad.xls",
                Browser.xlsOf("IP,user", "10.74." + RUN + ".1,a"));
        assertTrue(err, err.contains("\u30d8\u30c3\u30c0\u304c\u3042\u308a\u307e\u305b\u3093"));
        // The user name is String.format("%0101d", 0), which is 101 zeros. The error must cite
        // cell B2: column B holds the second header, and row 2 is the first row under the header.
        err = b.upload("IP_USER_IMPORT_CONFIRM_EVENT", "ipUserFile", "long.xls", Browser.xlsOf(
                "[\u53f0\u5e33IP\u30a2\u30c9\u30ec\u30b9],[\u30e6\u30fc\u30b6\u30fc]", "10.76." + RUN + ".1," + String.format("%0101d", 0)));
        assertTrue(err, err.contains("\u30bb\u30eb\uff1aB2"));
        // Two good rows; the confirm page must show >2< and offer the submit event before anything
        // is stored.
        String confirm = b.upload("IP_USER_IMPORT_CONFIRM_EVENT", "ipUserFile", "ipuser.xls",
                Browser.xlsOf("[\u53f0\u5e33IP\u30a2\u30c9\u30ec\u30b9],[\u30e6\u30fc\u30b6\u30fc]",
                        "10.74." + RUN + ".1,imp" + RUN, "10.74." + RUN + ".2,imp" + RUN));
        assertTrue(confirm, confirm.contains("IP_USER_IMPORT_SUBMIT_EVENT") && confirm.contains(">2<"));
        assertTrue(b.post("IP_USER_IMPORT_SUBMIT_EVENT").contains("window.returnValue = true"));
        String view = ipUserList(b);
        assertTrue(view, view.contains("10.74." + RUN + ".1") && view.contains("10.74." + RUN + ".2"));
    }

    /** the user-setting export gives an Excel file of the ledger's IPs */
    @Test
    public void ipUserExport() throws Exception {
        Browser b = admin();
        ipUserList(b);
        String ip = "10.75." + RUN + ".1";
        createIPUser(b, ip, "exp" + RUN);
        ipUserList(b);
        // Export type 1 must give a page that offers the exec event and the call
        // exportAction('0').
        String select = b.post("IP_USER_EXPORT_SELECT_SET_EVENT", "exportType", "1");
        assertTrue(select, select.contains("IP_USER_EXPORT_EXEC_EVENT") && select.contains("exportAction('0')"));
        // The exec post asks for rows 0 to 20000 of index 0; the test checks the HTTP status and
        // that the returned body holds the IP.
        String file = b.post("IP_USER_EXPORT_EXEC_EVENT", "offset", "0", "limit", "20000", "index", "0");
        assertEquals(200, b.status);
        assertTrue(file.contains(ip));
    }

    /**
     * the list shows the asset/lease rows (one without a lease end, which the entry dialog accepts, is not
     * marked as a format error) and opens the narrowing dialog
     */
    @Test
    public void assetLeaseListAndNarrow() throws Exception {
        Browser b = admin();
        assetLeaseList(b);
        createAssetLease(b, KEY + "L", "A-" + RUN, "list" + RUN);
        // The second row has only a key and an asset number; its company and all three dates are
        // empty, and the submit must still succeed.
        b.post("ASSET_LEASE_CREATE_INPUT_EVENT");
        b.post("ASSET_LEASE_CREATE_CONFIRM_EVENT", "InputFormName_0", KEY + "E", "InputFormName_1", "E-" + RUN,
                "InputFormName_2", "", "InputFormName_3", "", "InputFormName_4", "", "InputFormName_5", "",
                "InputFormName_6", "");
        assertTrue(b.post("ASSETLEASE_CREATE_SUBMIT_EVENT").contains("window.returnValue = true"));
        String view = assetLeaseList(b);
        // ye_09 must appear nowhere in the view, not just in the second row.
        assertTrue(view, view.contains(KEY + "L") && view.contains("list" + RUN) && view.contains("E-" + RUN)
                && !view.contains("ye_09"));
        // Only the opening of the narrowing dialog for column index 2 is checked; no condition is
        // submitted.
        String extract = b.post("ASSET_LEASE_EXTRACT_INPUT_EVENT", "selectItemIndex", "2");
        assertTrue(extract, extract.contains("EXTRACT_STRING_SUBMIT_EVENT"));
    }

    /** an entry without a key and a change to an impossible date are refused; entered, changed, deleted */
    @Test
    public void assetLeaseCreateUpdateDelete() throws Exception {
        Browser b = admin();
        assetLeaseList(b);
        b.post("ASSET_LEASE_CREATE_INPUT_EVENT");
        // With every field empty, the escaped missing-key error must appear.
        String err = b.post("ASSET_LEASE_CREATE_CONFIRM_EVENT", "InputFormName_0", "", "InputFormName_1", "",
                "InputFormName_2", "", "InputFormName_3", "", "InputFormName_4", "", "InputFormName_5", "",
                "InputFormName_6", "");
        assertTrue(err, err.contains("\u7ba1\u7406\u30ad\u30fc\u304c\u5165\u529b\u3055\u308c\u3066\u3044\u307e\u305b\u3093"));

        String key = KEY + "U";
        createAssetLease(b, key, "B-" + RUN, "\u6771\u4eac\u30ea\u30fc\u30b9");
        String view = assetLeaseList(b);
        // The row index is looked up by key in the freshly opened list and sent as
        // selectNodeIndex.
        String detail = b.post("ASSET_LEASE_DETAIL_VIEW_EVENT", "selectNodeIndex", rowIndex(view, key));
        assertTrue(detail, detail.contains(key) && detail.contains("ASSETLEASE_UPDATE_INPUT_EVENT"));
        String input = b.post("ASSETLEASE_UPDATE_INPUT_EVENT");
        // The change dialog must come prefilled, with the company in InputFormName_2.
        assertTrue(input, input.contains("name=\"InputFormName_2\" value=\"\u6771\u4eac\u30ea\u30fc\u30b9\""));
        // The change post sends no InputFormName_0, so the key is not part of it. The month 13
        // must draw the escaped invalid-date error.
        String bad = b.post("ASSET_LEASE_UPDATE_CONFIRM_EVENT", "InputFormName_1", "B-" + RUN,
                "InputFormName_2", "\u5927\u962a\u30ea\u30fc\u30b9", "InputFormName_3", "", "InputFormName_4", "",
                "InputFormName_5", "2027/13/31", "InputFormName_6", "");
        assertTrue(bad, bad.contains("\u5b58\u5728\u3057\u306a\u3044\u65e5\u4ed8\u3067\u3059"));
        // The same change with a real date; its confirm page is not checked, but the submit must
        // succeed.
        b.post("ASSET_LEASE_UPDATE_CONFIRM_EVENT", "InputFormName_1", "B-" + RUN,
                "InputFormName_2", "\u5927\u962a\u30ea\u30fc\u30b9", "InputFormName_3", "", "InputFormName_4", "",
                "InputFormName_5", "2027/12/31", "InputFormName_6", "");
        assertTrue(b.post("ASSETLEASE_UPDATE_SUBMIT_EVENT").contains("window.returnValue = true"));
        view = assetLeaseList(b);
        assertTrue(view, view.contains("\u5927\u962a\u30ea\u30fc\u30b9") && view.contains("2027/12/31"));

        // The index is looked up again in the list reopened after the change, not reused from
        // before.
        b.post("ASSET_LEASE_DETAIL_VIEW_EVENT", "selectNodeIndex", rowIndex(view, key));
        assertTrue(b.post("ASSETLEASE_DETELE_SUBMIT_EVENT").contains("window.returnValue = true"));
        assertFalse(assetLeaseList(b).contains(key));
    }

    /** clearing the asset/lease ledger removes every row */
    @Test
    public void assetLeaseAllClear() throws Exception {
        Browser b = admin();
        assetLeaseList(b);
        createAssetLease(b, KEY + "C", "C-" + RUN, "clear" + RUN);
        // Unlike the IP-user clear, the submit is posted directly, with no confirmation step.
        String result = b.post("ASSET_LEASE_ALL_CLEAR_SUBMIT_EVENT");
        assertTrue(result, result.contains("\u5168\u4ef6\u524a\u9664\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f"));
        assertFalse(assetLeaseList(b).contains(KEY + "C"));
    }

    /** a file with an unknown item is refused; a good one is read and stored */
    @Test
    public void assetLeaseImport() throws Exception {
        Browser b = admin();
        assetLeaseList(b);
        assertTrue(b.post("ASSETLEASE_IMPORT_INPUT_EVENT").contains("assetLeaseFile"));
        // The second header is an item the ledger does not know; the escaped item-name error must
        // appear.
        String err = b.upload("ASSETLEASE_IMPORT_CONFIRM_EVENT", "assetLeaseFile", "bad.xls",
                Browser.xlsOf("[\u7ba1\u7406\u30ad\u30fc],[\u8272]", KEY + "X,red"));
        assertTrue(err, err.contains("\u9805\u76ee\u540d\u304c\u6b63\u3057\u304f\u3042\u308a\u307e\u305b\u3093"));
        // Two rows with only a key and an asset number; the confirm page must count >2<.
        String confirm = b.upload("ASSETLEASE_IMPORT_CONFIRM_EVENT", "assetLeaseFile", "lease.xls",
                Browser.xlsOf("[\u7ba1\u7406\u30ad\u30fc],[\u8cc7\u7523\u756a\u53f7]", KEY + "I1,I-" + RUN, KEY + "I2,I-" + RUN));
        assertTrue(confirm, confirm.contains("ASSET_LEASE_IMPORT_SUBMIT_EVENT") && confirm.contains(">2<"));
        assertTrue(b.post("ASSET_LEASE_IMPORT_SUBMIT_EVENT").contains("window.returnValue = true"));
        String view = assetLeaseList(b);
        assertTrue(view, view.contains(KEY + "I1") && view.contains(KEY + "I2"));
    }

    /** the full export gives an Excel file of the ledger's rows */
    @Test
    public void assetLeaseExport() throws Exception {
        Browser b = admin();
        assetLeaseList(b);
        createAssetLease(b, KEY + "E", "E-" + RUN, "exp" + RUN);
        assetLeaseList(b);
        // Export type 0, unlike the IP-user test's type 1; the page must still offer
        // exportAction('0').
        String select = b.post("ASSET_LEASE_EXPORT_SELECT_SET_EVENT", "exportType", "0");
        assertTrue(select, select.contains("ASSET_LEASE_EXPORT_EXEC_EVENT") && select.contains("exportAction('0')"));
        // The body must hold both the key and the asset number entered just above.
        String file = b.post("ASSET_LEASE_EXPORT_EXEC_EVENT", "offset", "0", "limit", "20000", "index", "0");
        assertEquals(200, b.status);
        assertTrue(file.contains(KEY + "E") && file.contains("E-" + RUN));
    }

    /** the graph of an item counts the rows per value */
    @Test
    public void assetLeaseGraph() throws Exception {
        Browser b = admin();
        assetLeaseList(b);
        createAssetLease(b, KEY + "G", "G-" + RUN, "graph" + RUN);
        String select = b.post("ASSET_LEASE_GRAPH_SELECT_EVENT");
        // The selection page must offer the view event and an option with value 2.
        assertTrue(select, select.contains("ASSETLEASE_GRAPH_VIEW_EVENT") && select.contains("<OPTION value=\"2\" >"));
        String view = b.post("ASSETLEASE_GRAPH_VIEW_EVENT", "selectItemIndex", "2");
        assertTrue(view, view.contains("ASSETLEASE_GRAPH_VIEW_APPLET_EVENT"));
        // The applet event is posted with the same item index as the view.
        String applet = b.post("ASSETLEASE_GRAPH_VIEW_APPLET_EVENT", "selectItemIndex", "2");
        // The applet page must load CircleGraph.class and contain "graph"+RUN between a comma and
        // a quote, the company entered above.
        assertTrue(applet, applet.contains("CircleGraph.class") && applet.contains(",graph" + RUN + "'"));
    }
}
