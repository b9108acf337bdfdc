/*
 * Drives the ledger maintenance and notice screens of a running web application through an
 * administrator Browser session, posting event names and checking the returned HTML for the next
 * event's name or for the DONE marker. A single class-level setup registers a server and a PC
 * take, whose motherboard id and last-update value the value-replace, view-unit and export tests
 * then look for. Names built from RUN keep entries apart between runs. Tests that change stored
 * settings undo their changes in a finally block and then check that the entry is gone.
 */
package jp.co.prideza.it;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** Ledger maintenance settings and notices. */
public class LedgerSettingsIT {

    /**
     * Every successful store or action response is recognised only by containing this script line.
     * A page without it counts as a failure or as a re-input page.
     */
    private static final String DONE = "window.returnValue = true";
    /**
     * The milliseconds modulo 100000 give at most five digits, for example 1234567891234 % 100000
     * = 91234. The result is appended to created titles, groups and replacement values so that
     * each run's entries can be found by name.
     */
    private static final String RUN = Long.toString(System.currentTimeMillis() % 100000);
    /** the PC of this run and its motherboard id (not a number), which the value-replace and view-unit tests read */
    private static final String ID = Long.toString(System.nanoTime(), 36).toUpperCase();
    /**
     * Both PC and MOTHERBOARD share the base-36 ID, so a MOTHERBOARD value always contains the
     * letters MBLS and can never parse as a number.
     */
    private static final String PC = "LSPC" + ID;
    private static final String MOTHERBOARD = "MBLS" + ID;

    /** an immediate take of the PC from a server of this run: the collect step stops at the transfer tool, the reflect step loads the file */
    @BeforeClass
    public static void take() throws Exception {
        // addServer must run before take, because take names this server. The inventory text uses
        // CRLF line ends and carries the PC id, a fixed LastUpdate string and the motherboard id.
        Browser b = Browser.admin();
        String server = "ls" + ID.toLowerCase();
        b.addServer(server);
        b.take(server, PC, "[Inventory]\r\nPCID=" + PC + "\r\nLastUpdate=2026/12/16 10:00:00\r\nMotherBoardID=" + MOTHERBOARD + "\r\n");
    }

    /** ledger, item, rules; a rule needs a replacement; one is added, stored, shown, then deleted again */
    @Test
    public void valueReplace() throws Exception {
        Browser b = Browser.admin();
        // Each post answers with the page of the previous step, so the tables, fields and
        // reference steps must run in this order to reach the rule input for item t0000000003.
        String tables = b.post("VALUE_REPLACE_TABLE_SELECT_EVENT", "menuID", "v0100204000");
        assertTrue(tables, tables.contains("selectAction( 'pallet_info' )"));
        String fields = b.post("VALUE_REPLACE_FIELD_SELECT_EVENT", "tableName", "pallet_info");
        assertTrue(fields, fields.contains("selectAction( 't0000000003' )"));
        String ref = b.post("VALUE_REPLACE_REFERENCE_EVENT", "targetID", "t0000000003");
        assertTrue(ref, ref.contains("VALUE_REPLACE_INPUT_RELOAD_EVENT") && ref.contains("VALUE_REPLACE_EXPORT_EXEC_EVENT"));
        String input = b.post("VALUE_REPLACE_INPUT_RELOAD_EVENT");
        assertTrue(input, input.contains("VALUE_REPLACE_ADD_INPUT_EVENT"));
        // Splitting on the field-name prefix yields one piece more than there are matches. Three
        // existing input fields give four pieces, so rows = 3, and a rule added afterwards is
        // addressed as InputFormName_3.
        int rows = input.split("name=\"InputFormName_").length - 1;
        String add = b.post("VALUE_REPLACE_ADD_INPUT_EVENT");
        // the PC's motherboard id is offered
        assertTrue(add, add.contains("<OPTION value=\"" + MOTHERBOARD + "\""));
        // An empty replacement is expected to bring back the add re-input page instead of DONE.
        String err = b.post("VALUE_REPLACE_ADD_EXEC_EVENT", "before", MOTHERBOARD, "after", "");
        assertTrue(err, err.contains("VALUE_REPLACE_ADD_REINPUT_EVENT"));
        String after = "rep" + RUN;
        assertTrue(b.post("VALUE_REPLACE_ADD_EXEC_EVENT", "before", MOTHERBOARD, "after", after).contains(DONE));
        try {
            input = b.post("VALUE_REPLACE_INPUT_RELOAD_EVENT");
            assertTrue(input, input.contains("value=\"" + after + "\""));
            // The confirm step posts the new value under index rows, relying on the added rule
            // sitting after all existing ones.
            String confirm = b.post("VALUE_REPLACE_CONFIRM_EVENT", "InputFormName_" + rows, after);
            assertTrue(confirm, confirm.contains("VALUE_REPLACE_SUBMIT_EVENT") && confirm.contains(">" + after + "<"));
            assertTrue(b.post("VALUE_REPLACE_SUBMIT_EVENT").contains(DONE));
            // The field selection and reference are posted again so that the stored rule is read
            // back as shown text between tags, not taken from the input form.
            b.post("VALUE_REPLACE_FIELD_SELECT_EVENT", "tableName", "pallet_info");
            ref = b.post("VALUE_REPLACE_REFERENCE_EVENT", "targetID", "t0000000003");
            assertTrue(ref, ref.contains(">" + after + "<"));
        } finally {
            // Runs even when an assertion above failed. The steps reload the input, delete the
            // rule at index rows, confirm and submit, so that the added rule does not remain for
            // the next run.
            b.post("VALUE_REPLACE_INPUT_RELOAD_EVENT");
            b.post("VALUE_REPLACE_DELETE_EVENT", "selectIndex", Integer.toString(rows));
            b.post("VALUE_REPLACE_CONFIRM_EVENT");
            b.post("VALUE_REPLACE_SUBMIT_EVENT");
        }
        // Reading the reference again after the cleanup proves the deletion was actually
        // submitted.
        assertTrue(!b.post("VALUE_REPLACE_REFERENCE_EVENT", "targetID", "t0000000003").contains(">" + after + "<"));
    }

    /** the rules export as XLS; a file that is no workbook is refused on import */
    @Test
    public void valueReplaceImportExport() throws Exception {
        Browser b = Browser.admin();
        // Only the reference page offers the export event, so the table, field and reference must
        // be selected in this order first.
        b.post("VALUE_REPLACE_TABLE_SELECT_EVENT", "menuID", "v0100204000");
        b.post("VALUE_REPLACE_FIELD_SELECT_EVENT", "tableName", "pallet_info");
        b.post("VALUE_REPLACE_REFERENCE_EVENT", "targetID", "t0000000003");
        String xls = b.post("VALUE_REPLACE_EXPORT_EXEC_EVENT");
        // An exported workbook is taken to be a body longer than 100 characters that is not an
        // HTML page.
        assertTrue(xls.length() > 100 && !xls.contains("<HTML>"));
        assertTrue(b.post("VALUE_REPLACE_IMPORT_INPUT_EVENT").contains("VALUE_REPLACE_IMPORT_SUBMIT_EVENT"));
        // A one-byte file with a .txt name is uploaded together with the extra form fields the
        // page sends. Refusal shows up as a return to the import input event.
        String err = b.upload("VALUE_REPLACE_IMPORT_SUBMIT_EVENT", "valueReplaceFile", "rules.txt", new byte[] {'x'},
                "dummy", "rules.txt");
        assertTrue(err, err.contains("VALUE_REPLACE_IMPORT_INPUT_EVENT"));
    }

    /** a ledger moved to its own group stays; a new menu group must hold a ledger; a ledger is moved into it, stored, then moved back */
    @Test
    public void ledgerMenu() throws Exception {
        Browser b = Browser.admin();
        String ref = b.post("LEDGER_MENU_REFERENCE_EVENT", "menuID", "v0100210000");
        assertTrue(ref, ref.contains("LEDGER_MENU_INPUT_RELOAD_EVENT"));
        String input = b.post("LEDGER_MENU_INPUT_RELOAD_EVENT");
        int at = input.indexOf("ledgerAction( '");
        assertTrue(input, at > 0);
        // The prefix "ledgerAction( '" is 15 characters long, so the id runs from at + 15 up to
        // the next quote.
        String ledgerID = input.substring(at + 15, input.indexOf("'", at + 15));
        // The parent group is the nearest groupAction before the ledger. "groupAction( '" is 14
        // characters long, and the id ends at the last "' );" before the ledger.
        String parentID = input.substring(input.lastIndexOf("groupAction( '", at) + 14, input.lastIndexOf("' );", at));
        // a ledger moved to the group that already holds it stays in the menu
        assertTrue(b.post("LEDGER_MENU_MOVE_EXEC_EVENT", "targetID", ledgerID, "moveID", parentID).contains(DONE));
        assertTrue(b.post("LEDGER_MENU_INPUT_RELOAD_EVENT").contains("ledgerAction( '" + ledgerID + "'"));
        b.post("LEDGER_MENU_GROUP_ADD_INPUT_EVENT");
        String group = "grp" + RUN;
        assertTrue(b.post("LEDGER_MENU_GROUP_ADD_EXEC_EVENT", "groupMenu", group).contains(DONE));
        input = b.post("LEDGER_MENU_INPUT_RELOAD_EVENT");
        at = input.indexOf(">" + group + "<");
        // The new group's id is found the same way as the parent's, searching back from its
        // displayed name.
        String groupID = input.substring(input.lastIndexOf("groupAction( '", at) + 14, input.lastIndexOf("' );", at));
        // a group without a ledger is refused
        String err = b.post("LEDGER_MENU_CONFIRM_EVENT");
        // The new group is still empty, so confirming must return to re-input with the group name
        // in parentheses in the message.
        assertTrue(err, err.contains("LEDGER_MENU_REINPUT_EVENT") && err.contains("(" + group + ")"));
        assertTrue(b.post("LEDGER_MENU_LEDGER_ACTION_EVENT", "targetID", ledgerID).contains("LEDGER_MENU_MOVE_EXEC_EVENT"));
        assertTrue(b.post("LEDGER_MENU_MOVE_EXEC_EVENT", "targetID", ledgerID, "moveID", groupID).contains(DONE));
        try {
            assertTrue(b.post("LEDGER_MENU_CONFIRM_EVENT").contains("LEDGER_MENU_SUBMIT_EVENT"));
            assertTrue(b.post("LEDGER_MENU_SUBMIT_EVENT").contains(DONE));
            ref = b.post("LEDGER_MENU_REFERENCE_EVENT");
            assertTrue(ref, ref.contains(">" + group + "<"));
        } finally {
            b.post("LEDGER_MENU_INPUT_RELOAD_EVENT");
            // The ledger is moved back to its first parent before the group is deleted, then the
            // change is confirmed and submitted so that the stored menu returns to its earlier
            // layout.
            b.post("LEDGER_MENU_MOVE_EXEC_EVENT", "targetID", ledgerID, "moveID", parentID);
            b.post("LEDGER_MENU_GROUP_DELETE_EVENT", "targetID", groupID);
            b.post("LEDGER_MENU_CONFIRM_EVENT");
            b.post("LEDGER_MENU_SUBMIT_EVENT");
        }
        assertTrue(!b.post("LEDGER_MENU_REFERENCE_EVENT").contains(">" + group + "<"));
    }

    /** a clipboard needs a title; it is created, the master is restored from it, and it is deleted */
    @Test
    public void historyInfo() throws Exception {
        Browser b = Browser.admin();
        String ref = b.post("HISTORY_INFO_REFERENCE_EVENT", "menuID", "v0100211000");
        assertTrue(ref, ref.contains("HISTORY_INFO_CLIPBOARD_CREATE_INPUT_EVENT"));
        assertTrue(b.post("HISTORY_INFO_CLIPBOARD_CREATE_INPUT_EVENT").contains("HISTORY_INFO_CLIPBOARD_CREATE_SUBMIT_EVENT"));
        // An empty title must return the create re-input page rather than DONE.
        String err = b.post("HISTORY_INFO_CLIPBOARD_CREATE_SUBMIT_EVENT", "title", "");
        assertTrue(err, err.contains("HISTORY_INFO_CLIPBOARD_CREATE_REINPUT_EVENT"));
        String title = "cb" + RUN;
        assertTrue(b.post("HISTORY_INFO_CLIPBOARD_CREATE_SUBMIT_EVENT", "title", title).contains(DONE));
        ref = b.post("HISTORY_INFO_REFERENCE_EVENT");
        assertTrue(ref, ref.contains(">" + title + "<"));
        // find the clipboard's database among those offered for deletion
        String list = b.post("HISTORY_INFO_CLIPBOARD_DELETE_INPUT_EVENT");
        String db = null;
        // After the split, each piece from index 1 on begins with a database name that ends at
        // "');". Piece 0 holds the text before the first match and is skipped.
        String[] parts = list.split("historySelectAction\\('");
        for (int i = 1; i < parts.length; i++) {
            if (db == null) {
                String name = parts[i].substring(0, parts[i].indexOf("');"));
                // Each candidate is opened in the delete confirm page until one shows the title.
                // Once db is set, the remaining pieces are ignored.
                if (b.post("HISTORY_INFO_CLIPBOARD_DELETE_CONFIRM_EVENT", "targetDBName", name).contains(">" + title + "<")) {
                    db = name;
                }
            }
        }
        // This assertion runs before the try, so the finally block always has a found db name to
        // delete.
        assertTrue(list, db != null);
        try {
            b.post("HISTORY_INFO_MASTER_INPUT_EVENT");
            b.post("HISTORY_INFO_MASTER_HISTORY_SELECT_EVENT");
            // The master screen and its history selection must be opened before the select exec
            // takes the clipboard's database.
            assertTrue(b.post("COMMON_HISTORY_SELECT_EXEC_EVENT", "targetDBName", db).contains(DONE));
            String input = b.post("HISTORY_INFO_MASTER_INPUT_RELOAD_EVENT", "title", "");
            // The reloaded master input shows the clipboard title preceded by a space, not between
            // tags.
            assertTrue(input, input.contains(" " + title + "<"));
            assertTrue(b.post("HISTORY_INFO_MASTER_SUBMIT_EVENT", "title", "m" + title).contains(DONE));
            assertTrue(b.post("HISTORY_INFO_REFERENCE_EVENT").contains(">m" + title + "<"));
        } finally {
            b.post("HISTORY_INFO_CLIPBOARD_DELETE_INPUT_EVENT");
            // The confirm step with targetDBName selects the database that the following delete
            // submit removes.
            b.post("HISTORY_INFO_CLIPBOARD_DELETE_CONFIRM_EVENT", "targetDBName", db);
            assertTrue(b.post("HISTORY_INFO_CLIPBOARD_DELETE_SUBMIT_EVENT").contains(DONE));
        }
        assertTrue(!b.post("HISTORY_INFO_REFERENCE_EVENT").contains(">" + title + "<"));
        // the delete list opened without a session goes to the flow error page
        Browser none = new Browser();
        none.get("/jsp/maintenance/historyinfo/historyInfoClipboardDeleteInput.jsp");
        assertTrue(none.status + " " + none.location, none.status == 302 && none.location.endsWith("/jsp/err/flowErr.jsp"));
    }

    /** view units are listed; an item whose data is not numeric is refused as a numeric item */
    @Test
    public void viewUnit() throws Exception {
        Browser b = Browser.admin();
        String ref = b.post("VIEW_UNIT_REFERENCE_EVENT", "menuID", "v0100205000");
        assertTrue(ref, ref.contains("VIEW_UNIT_NUMERIC_INPUT_EVENT") && ref.contains("VIEW_UNIT_BYTE_INPUT_EVENT"));
        assertTrue(b.post("VIEW_UNIT_BYTE_INPUT_EVENT").contains("VIEW_UNIT_BYTE_FIELD_SELECT_EVENT"));
        String input = b.post("VIEW_UNIT_NUMERIC_INPUT_EVENT");
        assertTrue(input, input.contains("VIEW_UNIT_NUMERIC_FIELD_SELECT_EVENT"));
        // The number of deleteAction entries is the number of numeric view-unit rows, for example
        // five entries give six pieces and rows = 5.
        int rows = input.split("deleteAction\\('").length - 1;
        assertTrue(b.post("VIEW_UNIT_NUMERIC_FIELD_SELECT_EVENT").contains("'pallet_info'"));
        String fields = b.post("COMMON_FIELD_SELECT_EVENT", "tableName", "pallet_info");
        int at = fields.indexOf("selectAction( 't0000000003',");
        assertTrue(fields, at > 0);
        // "selectAction( 't0000000003'," is 28 characters long, so the field's index is the
        // trimmed text from at + 28 up to the next comma.
        String index = fields.substring(at + 28, fields.indexOf(",", at + 28)).trim();
        assertTrue(b.post("COMMON_FIELD_SELECT_EXEC_EVENT", "selectIndex", index).contains(DONE));
        input = b.post("VIEW_UNIT_NUMERIC_INPUT_RELOAD_EVENT");
        // After the select exec, the numeric list must hold exactly one row more than before.
        assertTrue(input, input.split("deleteAction\\('").length - 1 == rows + 1);
        // the motherboard IDs are not numbers (the PC's is MBLS...)
        String err = b.post("VIEW_UNIT_NUMERIC_CONFIRM_EVENT");
        // Confirming must return to re-input with the expected message, because the chosen item
        // holds the take's non-numeric motherboard id.
        assertTrue(err, err.contains("VIEW_UNIT_NUMERIC_REINPUT_EVENT")
                && err.contains("\u8a2d\u5b9a\u3067\u304d\u306a\u3044\u30c7\u30fc\u30bf\u533a\u5206\u304c\u3042\u308a\u307e\u3059"));
        b.post("VIEW_UNIT_NUMERIC_REINPUT_EVENT");
        // Deleting the row at index 0 must bring the count back to rows, leaving the list as it
        // was.
        input = b.post("VIEW_UNIT_NUMERIC_DELETE_EVENT", "selectIndex", "0");
        assertTrue(input, input.split("deleteAction\\('").length - 1 == rows);
    }

    /** the order of fixed values is stored and shown */
    @Test
    public void valueSetOrder() throws Exception {
        Browser b = Browser.admin();
        String ref = b.post("VALUE_SET_ORDER_REFERENCE_EVENT", "menuID", "v0100206000");
        assertTrue(ref, ref.contains("VALUE_SET_ORDER_SUBMIT_EVENT"));
        try {
            // COUNT is stored, and the reference must show that radio value checked.
            assertTrue(b.post("VALUE_SET_ORDER_SUBMIT_EVENT", "quickSetOrder", "COUNT").contains(DONE));
            ref = b.post("VALUE_SET_ORDER_REFERENCE_EVENT");
            assertTrue(ref, ref.contains("value=\"COUNT\" checked"));
        } finally {
            // Setting an empty order in the finally block leaves the option at a fixed value
            // whatever the assertions did.
            b.post("VALUE_SET_ORDER_SUBMIT_EVENT", "quickSetOrder", "");
        }
    }

    /** the PC-user update method is stored and shown */
    @Test
    public void pcUserUpdateMethod() throws Exception {
        Browser b = Browser.admin();
        String ref = b.post("PC_USER_UPDATE_METHOD_REFERENCE_EVENT", "menuID", "v0100207000");
        assertTrue(ref, ref.contains("PC_USER_UPDATE_METHOD_SUBMIT_EVENT"));
        try {
            assertTrue(b.post("PC_USER_UPDATE_METHOD_SUBMIT_EVENT", "pcUserUpdateMethod", "1").contains(DONE));
            ref = b.post("PC_USER_UPDATE_METHOD_REFERENCE_EVENT");
            assertTrue(ref, ref.contains("value=\"1\" checked"));
        } finally {
            // The option is set back to 0 even when the stored value 1 failed to show as checked.
            b.post("PC_USER_UPDATE_METHOD_SUBMIT_EVENT", "pcUserUpdateMethod", "0");
        }
    }

    /** the network-device search option is stored and shown */
    @Test
    public void searchNetworkDevice() throws Exception {
        Browser b = Browser.admin();
        String ref = b.post("SEARCH_NETWORK_DEVICE_EVENT", "menuID", "v0100209000");
        assertTrue(ref, ref.contains("SEARCH_NETWORK_DEVICE_SUBMIT_EVENT"));
        try {
            assertTrue(b.post("SEARCH_NETWORK_DEVICE_SUBMIT_EVENT", "searchNetworkDevice", "1").contains(DONE));
            ref = b.post("SEARCH_NETWORK_DEVICE_EVENT");
            assertTrue(ref, ref.contains("value=\"1\" checked"));
        } finally {
            // As in the other option tests, the value is reset to 0 in the finally block.
            b.post("SEARCH_NETWORK_DEVICE_SUBMIT_EVENT", "searchNetworkDevice", "0");
        }
    }

    /** the dictionary pages open; a non-DAT file is refused; a DAT file is refused (no licence key here) */
    @Test
    public void softwareDictionary() throws Exception {
        Browser b = Browser.admin();
        String ref = b.post("SOFTWARE_DICTIONARY_REFERENCE_EVENT", "menuID", "v0100208000");
        // The reference must offer the import input and contain the expected status text.
        assertTrue(ref, ref.contains("SOFTWARE_DIC_IMPORT_INPUT_EVENT") && ref.contains("\u672a\u767b\u9332"));
        String input = b.post("SOFTWARE_DIC_IMPORT_INPUT_EVENT", "datfileKind", "1");
        assertTrue(input, input.contains("SOFTWARE_DIC_IMPORT_INPUT_CONFIRM_EVENT"));
        // A .txt name must be refused with the expected extension message. The extra fields carry
        // datfileKind 1 and the file name.
        String err = b.upload("SOFTWARE_DIC_IMPORT_INPUT_CONFIRM_EVENT", "softwareDatFile", "dic.txt", new byte[] {'x'},
                "datfileKind", "1", "dummy", "dic.txt");
        assertTrue(err, err.contains("\u30d5\u30a1\u30a4\u30eb\u306e\u62e1\u5f35\u5b50\u304cDAT\u3067\u306f\u3042\u308a\u307e\u305b\u3093"));
        // A one-byte .dat file passes the name check and reaches the next step. Reading it there
        // must then end with the expected import failure text.
        String confirm = b.upload("SOFTWARE_DIC_IMPORT_INPUT_CONFIRM_EVENT", "softwareDatFile", "dic.dat", new byte[] {'x'},
                "datfileKind", "1", "dummy", "dic.dat");
        assertTrue(confirm, confirm.contains("SOFTWARE_DIC_IMPORT_INPUT_02_EVENT"));
        String result = b.post("SOFTWARE_DIC_IMPORT_INPUT_02_EVENT", "datfileKind", "1");
        assertTrue(result, result.contains("DAT\u30d5\u30a1\u30a4\u30eb\u3092\u53d6\u308a\u8fbc\u3081\u307e\u305b\u3093\u3067\u3057\u305f"));
    }

    /** the nodes are counted and exported as a file, a line each (the take's PC with its last update) */
    @Test
    public void permitInvExport() throws Exception {
        Browser b = Browser.admin();
        // The confirm page is the entry point that offers the export exec event.
        String page = b.post("PERMIT_INV_EXPORT_CONFIRM_EVENT", "menuID", "v0100212000");
        assertTrue(page, page.contains("PERMIT_INV_EXPORT_EXEC_EVENT"));
        String file = b.post("PERMIT_INV_EXPORT_EXEC_EVENT");
        // Each exported line is expected to hold a tab before the LastUpdate value written in
        // take, and the file must not be an HTML page.
        assertTrue(file, file.contains("\t2026/12/16 10:00:00") && !file.contains("<HTML>"));
    }

    /** a notice is checked, created, shown (also on a general user's top page), changed and deleted */
    @Test
    public void report() throws Exception {
        Browser b = Browser.admin();
        String ref = b.post("REPORT_REFERENCE_EVENT", "menuID", "v0050300000");
        assertTrue(ref, ref.contains("REPORT_CREATE_INPUT_EVENT"));
        assertTrue(b.post("REPORT_CREATE_INPUT_EVENT").contains("REPORT_CREATE_CONFIRM_EVENT"));
        // An empty title must return the create re-input page even when the other fields are
        // filled.
        String err = b.post("REPORT_CREATE_CONFIRM_EVENT", "title", "", "importanceCD", "2", "limitY", "2099",
                "limitM", "1", "limitD", "1", "detail", "d");
        assertTrue(err, err.contains("REPORT_CREATE_REINPUT_EVENT"));
        String title = "notice" + RUN;
        String confirm = b.post("REPORT_CREATE_CONFIRM_EVENT", "title", title, "importanceCD", "3", "limitY", "2099",
                "limitM", "1", "limitD", "1", "detail", "body" + RUN);
        assertTrue(confirm, confirm.contains("REPORT_CREATE_SUBMIT_EVENT") && confirm.contains(title));
        assertTrue(b.post("REPORT_CREATE_SUBMIT_EVENT").contains(DONE));
        ref = b.post("REPORT_REFERENCE_EVENT");
        int at = ref.indexOf(">" + title + "<");
        assertTrue(ref, at > 0);
        // "detailAction( '" is 15 characters long, so the notice id runs from there up to the last
        // "' );" before the title.
        String id = ref.substring(ref.lastIndexOf("detailAction( '", at) + 15, ref.lastIndexOf("' );", at));
        // a general user (made through the account screen) sees the notice on the top page
        String user = b.createUser("pw");
        Browser u = new Browser();
        u.login(user, "pw");
        String top = u.post("TOP_MENU_USER_EVENT");
        assertTrue(top, top.contains(">" + title + "<") && top.contains("REPORT_DETAIL_VIEW_EVENT"));
        String view = u.post("REPORT_DETAIL_VIEW_EVENT", "fromTopPage", "1", "selectID", id);
        // The general user's view shows the body but offers no deleteAction, unlike the
        // administrator's detail page checked below.
        assertTrue(view, view.contains("body" + RUN) && !view.contains("onClick=\"JavaScript:deleteAction"));
        // Logging out through INDEX_EVENT ends the user's session before the administrator carries
        // on.
        u.post("INDEX_EVENT", "sessionReg", "LOGOUT_EVENT");
        String detail = b.post("REPORT_DETAIL_VIEW_EVENT", "selectID", id);
        assertTrue(detail, detail.contains("body" + RUN) && detail.contains("REPORT_DELETE_SUBMIT_EVENT"));
        // The update input is opened with the current values. The confirm then changes the title,
        // importance and limit month.
        b.post("REPORT_UPDATE_INPUT_EVENT", "title", title, "importanceCD", "3", "limitY", "2099", "limitM", "1",
                "limitD", "1", "detail", "body" + RUN);
        confirm = b.post("REPORT_UPDATE_CONFIRM_EVENT", "title", title + "b", "importanceCD", "1", "limitY", "2099",
                "limitM", "2", "limitD", "1", "detail", "body" + RUN);
        assertTrue(confirm, confirm.contains("REPORT_UPDATE_SUBMIT_EVENT"));
        assertTrue(b.post("REPORT_UPDATE_SUBMIT_EVENT").contains(DONE));
        assertTrue(b.post("REPORT_REFERENCE_EVENT").contains(">" + title + "b<"));
        // Deleting by the same id must make the changed title disappear from the reference.
        assertTrue(b.post("REPORT_DELETE_SUBMIT_EVENT", "selectID", id).contains(DONE));
        assertTrue(!b.post("REPORT_REFERENCE_EVENT").contains(">" + title + "b<"));
    }
}
