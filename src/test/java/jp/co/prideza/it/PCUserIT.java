/*
 * Drives the PC-user ledger and its login-account ledger through the servlet with Browser
 * sessions. Each step posts the event name a screen would post and checks the returned HTML for
 * the next event or a result message. Every test starts from an administrator session and opens
 * the ledger list before acting on it. Keys come from unique, so rows of one run never clash with
 * those of another. rowOf turns a key into the list index that the detail, partial-delete and
 * account events take, and fields builds the entry form's name/value pairs that both create and
 * update post.
 */
package jp.co.prideza.it;

import static jp.co.prideza.it.Browser.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The PC-user ledger and its login-account ledger. */
public class PCUserIT {

    /**
     * Posted as menuID by pcUserList and belongAccountList, to open each ledger from the menu.
     */
    private static final String PC_USER_MENU = "v0010100000";
    private static final String BELONG_ACCOUNT_MENU = "v0010400000";
    /**
     * The text a page shows after a submit has stored its change; each submit below is judged by
     * whether its page contains it.
     */
    private static final String DONE = "\u51e6\u7406\u304c\u6b63\u5e38\u306b\u7d42\u4e86\u3057\u307e\u3057\u305f";

    /** opens the PC-user ledger from the menu; returns the rows of its list frame */
    private String pcUserList(Browser b) throws Exception {
        // The reference page only frames the list, so the assert checks that it names the view
        // event before that event is posted.
        String page = b.post("PC_USER_REFERENCE_EVENT", "menuID", PC_USER_MENU);
        assertTrue(page, page.contains("PC_USER_REFERENCE_VIEW_EVENT"));
        // The view event returns the rows, which rowOf reads. Tests open the list again after each
        // change so that the indexes they read match the stored rows.
        return b.post("PC_USER_REFERENCE_VIEW_EVENT");
    }

    /** the index of the list row of a key (the detailAction argument) */
    private static int rowOf(String list, String key) {
        // Matches the detailAction call, with optional spaces around the quoted index, followed by
        // the br_09 span whose text is the key and then '<'. The key must therefore be the whole
        // cell text, not a prefix of it. For example, detailAction( '3' );" ...><SPAN
        // class="br_09" >PCA12< gives 3 for key PCA12. The key goes into the pattern unquoted, so
        // it must hold no regex metacharacters.
        Matcher m = Pattern.compile("detailAction\\( ?'(\\d+)' ?\\);\"[^>]*>\\s*<SPAN class=\"br_09\" >" + key + "<").matcher(list);
        // A key missing from the list fails the test here, with the list as the message, rather
        // than returning a default.
        assertTrue(list, m.find());
        return Integer.parseInt(m.group(1));
    }

    /** the 16 fields of the PC-user entry dialog: device name, ten positions, user name, ... */
    private static String[] fields(String key, String userName, String mail) {
        // The pairs are laid out flat as name, value, name, value, in the order post takes its
        // varargs, so 16 fields need 32 slots.
        String[] p = new String[32];
        for (int i = 0; i < 16; i++) {
            // Field i has its name at slot 2i and its value at 2i+1; every value starts blank.
            p[2 * i] = "InputFormName_" + i;
            p[2 * i + 1] = "";
        }
        // A value sits at slot 2i+1, so field 0 (the device name, the key) is slot 1, field 11
        // (the user name) is 2*11+1 = 23, and field 15 (the mail) is 31.
        p[1] = key;
        p[23] = userName;
        p[31] = mail;
        return p;
    }

    /** enters a PC user through the entry dialog */
    private void createPCUser(Browser b, String key, String userName) throws Exception {
        // The input event opens the entry dialog before the confirm step is posted.
        b.post("PC_USER_CREATE_INPUT_EVENT");
        String confirm = b.post("PC_USER_CREATE_CONFIRM_EVENT", fields(key, userName, ""));
        // The confirm page must offer the submit event and echo the key; only then is the submit
        // posted.
        assertTrue(confirm, confirm.contains("PC_USER_CREATE_SUBMIT_EVENT") && confirm.contains(key));
        assertTrue(b.post("PC_USER_CREATE_SUBMIT_EVENT").contains(DONE));
    }

    /** the list shows a new PC user, sorts, opens the narrowing dialog and the detail */
    @Test
    public void browseSortAndDetail() throws Exception {
        Browser b = Browser.admin();
        String key = unique("PCA");
        pcUserList(b);
        createPCUser(b, key, "User " + key);
        // The list is reopened after the create so that the new row is present.
        String list = pcUserList(b);
        assertTrue(list, list.contains(key) && list.contains("User " + key));
        // Sorts by item 0 in descending order. The reload page, like the reference page, only
        // frames the list, so the view event is posted again to get the sorted rows.
        String sorted = b.post("PC_USER_REFERENCE_RELOAD_EVENT", "selectItemIndex", "0", "selectSortKind", "DESC");
        assertTrue(sorted, sorted.contains("PC_USER_REFERENCE_VIEW_EVENT"));
        list = b.post("PC_USER_REFERENCE_VIEW_EVENT");
        assertTrue(list, list.contains("nanameN1.gif"));
        // Item 11 is the same field as slot 23 in fields, the user name; the graph test uses the
        // same index.
        String extract = b.post("PC_USER_EXTRACT_INPUT_EVENT", "selectItemIndex", "11");
        assertTrue(extract, extract.contains("EXTRACT_STRING_SUBMIT_EVENT"));
        // The row index is read from the sorted list, since sorting changes the order of the rows.
        String detail = b.post("PC_USER_DETAIL_VIEW_EVENT", "selectNodeIndex", String.valueOf(rowOf(list, key)));
        assertTrue(detail, detail.contains(key) && detail.contains("PC_USER_UPDATE_INPUT_EVENT"));
    }

    /**
     * create (an empty device name is refused; the entry sent again after it was stored gives the failed
     * result, not the system error), change and delete one PC user
     */
    @Test
    public void createUpdateDelete() throws Exception {
        Browser b = Browser.admin();
        String key = unique("PCB");
        pcUserList(b);
        b.post("PC_USER_CREATE_INPUT_EVENT");
        // An empty key in slot 1: the confirm must return the refusal message instead of a page
        // offering the submit.
        String refused = b.post("PC_USER_CREATE_CONFIRM_EVENT", fields("", "x", ""));
        assertTrue(refused, refused.contains("\u7ba1\u7406\u30ad\u30fc\u304c\u5165\u529b\u3055\u308c\u3066\u3044\u307e\u305b\u3093"));
        createPCUser(b, key, "Before " + key);
        // The submit is posted a second time after the entry was stored. The page must still load
        // with status 200 and carry window.returnValue = false, the failed result.
        String again = b.post("PC_USER_CREATE_SUBMIT_EVENT");
        assertEquals(200, b.status);
        assertTrue(again, again.contains("window.returnValue = false"));

        // The list is reopened so that rowOf finds the stored row and the detail opens on it.
        String list = pcUserList(b);
        b.post("PC_USER_DETAIL_VIEW_EVENT", "selectNodeIndex", String.valueOf(rowOf(list, key)));
        String input = b.post("PC_USER_UPDATE_INPUT_EVENT");
        assertTrue(input, input.contains("PC_USER_UPDATE_CONFIRM_EVENT") && input.contains("Before " + key));
        // The update form has no device-name field. Slots 2 to 31 are copied into a 30-slot array,
        // which drops the pair of field 0, so fields 1 to 15 are posted with the new user name and
        // the mail.
        String[] f = fields(key, "After " + key, key + "@example.com");
        String[] changed = new String[30];
        System.arraycopy(f, 2, changed, 0, 30);
        String confirm = b.post("PC_USER_UPDATE_CONFIRM_EVENT", changed);
        assertTrue(confirm, confirm.contains("PC_USER_UPDATE_SUBMIT_EVENT") && confirm.contains("After " + key));
        assertTrue(b.post("PC_USER_UPDATE_SUBMIT_EVENT").contains(DONE));
        list = pcUserList(b);
        // Both the changed user name and the new mail must now show in the list.
        assertTrue(list, list.contains("After " + key) && list.contains(key + "@example.com"));

        // The detail is opened again from the refreshed list so that the delete acts on this row.
        b.post("PC_USER_DETAIL_VIEW_EVENT", "selectNodeIndex", String.valueOf(rowOf(list, key)));
        assertTrue(b.post("PC_USER_DELETE_SUBMIT_EVENT").contains(DONE));
        assertTrue(!pcUserList(b).contains(key));
    }

    /** delete selected PC users (no selection is refused) */
    @Test
    public void partialDelete() throws Exception {
        Browser b = Browser.admin();
        // Both keys share a prefix; the exact-text match in rowOf keeps their rows apart.
        String key1 = unique("PCC");
        String key2 = unique("PCC");
        pcUserList(b);
        createPCUser(b, key1, "One");
        createPCUser(b, key2, "Two");
        String list = pcUserList(b);
        // An empty selectIndex must be refused. The failure message adds the status and location
        // to show where a redirect went.
        String refused = b.post("PC_USER_PARTIAL_CONFIRM_EVENT", "selectIndex", "");
        assertTrue(b.status + " " + b.location + " " + refused,
                refused.contains("\u5bfe\u8c61\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044"));
        // The confirm takes the indexes as one comma-joined value, such as 4,5.
        String confirm = b.post("PC_USER_PARTIAL_CONFIRM_EVENT", "selectIndex", rowOf(list, key1) + "," + rowOf(list, key2));
        assertTrue(confirm, confirm.contains("PC_USER_PARTIAL_SUBMIT_EVENT") && confirm.contains(key1) && confirm.contains(key2));
        // The submit takes the same indexes as two repeated selectIndex pairs instead.
        String result = b.post("PC_USER_PARTIAL_SUBMIT_EVENT", "selectIndex", String.valueOf(rowOf(list, key1)),
                "selectIndex", String.valueOf(rowOf(list, key2)));
        assertTrue(result, result.contains(DONE));
        list = pcUserList(b);
        assertTrue(list, !list.contains(key1) && !list.contains(key2));
    }

    /** import PC users from an Excel file (a file that is no Excel file is refused) */
    @Test
    public void importFile() throws Exception {
        Browser b = Browser.admin();
        String key = unique("PCD");
        pcUserList(b);
        b.post("PC_USER_IMPORT_INPUT_EVENT");
        // Bytes that are not an Excel sheet. A page that names nextEvent or uses the re_12_b class
        // is accepted as the refusal.
        String refused = b.upload("PC_USER_IMPORT_CONFIRM_EVENT", "pcUserFile", "x.xls", "not excel".getBytes());
        assertTrue(refused, refused.contains("nextEvent") || refused.contains("re_12_b"));
        // Sixteen column titles, one for each field of the entry dialog, in the same order as
        // fields.
        String[] header = { "[\u7ba1\u7406\u30ad\u30fc]", "[\u6240\u5c5e1]", "[\u6240\u5c5e2]", "[\u6240\u5c5e3]",
            "[\u6240\u5c5e4]", "[\u6240\u5c5e5]", "[\u6240\u5c5e6]", "[\u6240\u5c5e7]", "[\u6240\u5c5e8]", "[\u6240\u5c5e9]",
            "[\u6240\u5c5e10]", "[\u4f7f\u7528\u8005\u540d]", "[\u793e\u54e1\u756a\u53f7]", "[\u96fb\u8a71\u756a\u53f7]",
            "[\u5185\u7dda\u756a\u53f7]", "[\u30e1\u30fc\u30eb\u30a2\u30c9\u30ec\u30b9]" };
        // Puts the key in column 0, the user name in column 11 and E plus the key in column 12;
        // the list is then checked for both names.
        String[] row = { key, "", "", "", "", "", "", "", "", "", "", "Imported " + key, "E" + key, "", "", "" };
        // The input event is posted again after the refused upload before the sheet built by
        // Browser.xls is sent.
        b.post("PC_USER_IMPORT_INPUT_EVENT");
        String confirm = b.upload("PC_USER_IMPORT_CONFIRM_EVENT", "pcUserFile", "pcuser.xls", Browser.xls(header, row));
        assertTrue(confirm, confirm.contains("PC_USER_IMPORT_SUBMIT_EVENT"));
        assertTrue(b.post("PC_USER_IMPORT_SUBMIT_EVENT").contains(DONE));
        String list = pcUserList(b);
        assertTrue(list, list.contains("Imported " + key) && list.contains("E" + key));
    }

    /** export the list as an Excel file through the export dialog */
    @Test
    public void exportList() throws Exception {
        Browser b = Browser.admin();
        String key = unique("PCE");
        pcUserList(b);
        createPCUser(b, key, "Export " + key);
        pcUserList(b);
        String select = b.post("PC_USER_EXPORT_SELECT_EVENT");
        assertTrue(select, select.contains("PC_USER_EXPORT_SELECT_SET_EVENT"));
        // exportType 1. The set page carries the row limit in a hidden field, which is read here
        // and posted back to both the confirm and the exec event.
        String set = b.post("PC_USER_EXPORT_SELECT_SET_EVENT", "exportType", "1");
        Matcher m = Pattern.compile("name=\"limit\" value=\"(\\d+)\"").matcher(set);
        assertTrue(set, set.contains("COMMON_EXPORT_CONFIRM_EVENT") && m.find());
        // exportEventName tells the common confirm page which exec event to offer; offset 0 with
        // the limit asks for the first range.
        String confirm = b.post("COMMON_EXPORT_CONFIRM_EVENT", "exportEventName", "PC_USER_EXPORT_EXEC_EVENT",
                "titleItemID", "ITEM_013", "offset", "0", "limit", m.group(1));
        assertTrue(confirm, confirm.contains("PC_USER_EXPORT_EXEC_EVENT"));
        String xls = b.post("PC_USER_EXPORT_EXEC_EVENT", "offset", "0", "limit", m.group(1));
        assertEquals(200, b.status);
        // The Excel body is checked only loosely: longer than 512 characters and without an HTML
        // tag, so an error page fails.
        assertTrue(xls.length() > 512 && !xls.contains("<HTML>"));
    }

    /** the graph of one item: the applet page carries the counts */
    @Test
    public void graph() throws Exception {
        Browser b = Browser.admin();
        // Both users share one name, so the graph of item 11 must count that name twice.
        String name = unique("Graph ");
        pcUserList(b);
        createPCUser(b, unique("PCF"), name);
        createPCUser(b, unique("PCF"), name);
        pcUserList(b);
        String select = b.post("PC_USER_GRAPH_SELECT_EVENT");
        assertTrue(select, select.contains("PC_USER_GRAPH_VIEW_EVENT"));
        String applet = b.post("PC_USER_GRAPH_VIEW_APPLET_EVENT", "selectItemIndex", "11");
        // The applet parameter pairs the count with the value, as in 2,name.
        assertTrue(applet, applet.contains("CircleGraph.class") && applet.contains("value='2," + name + "'"));
    }

    /** opens the login-account ledger from the menu; returns the rows of its list frame */
    private String belongAccountList(Browser b) throws Exception {
        String page = b.post("BELONG_ACCOUNT_REFERENCE_EVENT", "menuID", BELONG_ACCOUNT_MENU);
        assertTrue(page, page.contains("BELONG_ACCOUNT_REFERENCE_VIEW_EVENT"));
        return b.post("BELONG_ACCOUNT_REFERENCE_VIEW_EVENT");
    }

    /** the login-account ledger lists a PC user; its login ID is set (the same ID is refused) */
    @Test
    public void loginAccountOfPCUser() throws Exception {
        Browser b = Browser.admin();
        String key = unique("PCG");
        pcUserList(b);
        createPCUser(b, key, "Account " + key);
        // The new login ID must appear among the choices that the update form offers.
        String account = b.createUser("pw1234");

        String list = belongAccountList(b);
        assertTrue(list, list.contains(key));
        String detail = b.post("BELONG_ACCOUNT_DETAIL_VIEW_EVENT", "selectNodeIndex", String.valueOf(rowOf(list, key)));
        assertTrue(detail, detail.contains("BELONG_ACCOUNT_UPDATE_INPUT_EVENT"));
        String input = b.post("BELONG_ACCOUNT_UPDATE_INPUT_EVENT");
        assertTrue(input, input.contains("BELONG_ACCOUNT_UPDATE_CONFIRM_EVENT") && input.contains(account));
        // The PC user has no login ID yet, so an empty newID is the same ID. It must be refused by
        // sending the page to the re-input event.
        String same = b.post("BELONG_ACCOUNT_UPDATE_CONFIRM_EVENT", "newID", "");
        assertTrue(same, same.contains("BELONG_ACCOUNT_UPDATE_REINPUT_EVENT"));
        // Re-input brings the form back before the real ID is confirmed.
        b.post("BELONG_ACCOUNT_UPDATE_REINPUT_EVENT");
        String confirm = b.post("BELONG_ACCOUNT_UPDATE_CONFIRM_EVENT", "newID", account);
        assertTrue(confirm, confirm.contains("BELONG_ACCOUNT_UPDATE_SUBMIT_EVENT") && confirm.contains(account));
        assertTrue(b.post("BELONG_ACCOUNT_UPDATE_SUBMIT_EVENT").contains(DONE));
        list = belongAccountList(b);
        assertTrue(list, list.contains(account));
    }

    /** import login IDs of PC users from an Excel file (no file chosen is refused) */
    @Test
    public void importLoginAccounts() throws Exception {
        Browser b = Browser.admin();
        String key = unique("PCH");
        pcUserList(b);
        createPCUser(b, key, "Import " + key);
        String account = b.createUser("pw1234");
        belongAccountList(b);
        b.post("BELONG_ACCOUNT_IMPORT_INPUT_EVENT");
        // An empty file name with no bytes counts as no file chosen; the page must lead back to
        // the import input event.
        String refused = b.upload("BELONG_ACCOUNT_IMPORT_CONFIRM_EVENT", "belongAccountFile", "", new byte[0]);
        assertTrue(refused, refused.contains("BELONG_ACCOUNT_IMPORT_INPUT_EVENT"));
        b.post("BELONG_ACCOUNT_IMPORT_INPUT_EVENT");
        // A two-column sheet pairs the PC user's key with the login ID to set.
        String confirm = b.upload("BELONG_ACCOUNT_IMPORT_CONFIRM_EVENT", "belongAccountFile", "account.xls",
                Browser.xls(new String[] { "[\u7ba1\u7406\u30ad\u30fc]", "[\u30ed\u30b0\u30a4\u30f3ID]" },
                    new String[] { key, account }));
        assertTrue(confirm, confirm.contains("BELONG_ACCOUNT_IMPORT_SUBMIT_EVENT"));
        assertTrue(b.post("BELONG_ACCOUNT_IMPORT_SUBMIT_EVENT", "overWrite", "1").contains(DONE));
        String list = belongAccountList(b);
        assertTrue(list, list.contains(account));
    }

    /** bulk-create of login accounts refuses passwords that differ, and shows the form again without them */
    @Test
    public void bundleCreateRefusesOtherPassword() throws Exception {
        Browser b = Browser.admin();
        belongAccountList(b);
        String input = b.post("BELONG_ACCOUNT_BUNDLE_CREATE_INPUT_EVENT");
        assertTrue(input, input.contains("BELONG_ACCOUNT_BUNDLE_CREATE_SUBMIT_EVENT"));
        // pass and rePass differ, so the submit must answer with the re-input event instead of
        // creating accounts.
        String refused = b.post("BELONG_ACCOUNT_BUNDLE_CREATE_SUBMIT_EVENT", "pass", "abc123", "rePass", "xyz789");
        assertTrue(refused, refused.contains("BELONG_ACCOUNT_BUNDLE_CREATE_REINPUT_EVENT"));
        String again = b.post("BELONG_ACCOUNT_BUNDLE_CREATE_REINPUT_EVENT");
        // The form shown again must offer the submit and echo neither password.
        assertTrue(again, again.contains("BELONG_ACCOUNT_BUNDLE_CREATE_SUBMIT_EVENT") && !again.contains("abc123") && !again.contains("xyz789"));
    }

    /** export the login-account ledger */
    @Test
    public void exportLoginAccounts() throws Exception {
        Browser b = Browser.admin();
        belongAccountList(b);
        // The set event is posted straight after the list, with no select event. exportType 0, and
        // the exec takes the limit from the set page's hidden field.
        String set = b.post("BELONG_ACCOUNT_EXPORT_SELECT_SET_EVENT", "exportType", "0");
        Matcher m = Pattern.compile("name=\"limit\" value=\"(\\d+)\"").matcher(set);
        assertTrue(set, set.contains("BELONG_ACCOUNT_EXPORT_EXEC_EVENT") && m.find());
        String xls = b.post("BELONG_ACCOUNT_EXPORT_EXEC_EVENT", "offset", "0", "limit", m.group(1));
        assertEquals(200, b.status);
        assertTrue(xls.length() > 512 && !xls.contains("<HTML>"));
    }
}
