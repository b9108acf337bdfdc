/*
 * Exercises the webapp's shared dialogs through an admin Browser session: each step posts an event
 * name with parameter pairs and asserts on the page text that comes back. The helpers open the
 * PC-user ledger, enter a PC user through the input, confirm and submit steps, and narrow the list
 * by device name. Tests chain these helpers in that order, opening the ledger before entering
 * users or narrowing. The warning tests first write files into the webapp's log folder and only
 * then ask for the warning view. Keys from Browser.unique let a test assert that its own rows are
 * present and other rows are absent.
 */
package jp.co.prideza.it;

import static jp.co.prideza.it.Browser.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.Test;

/** The shared dialogs, narrowing a ledger list and the batch mail. */
public class SharedDialogIT {

    /**
     * Posted as menuID when the PC-user ledger is opened; orderEdit also adds this same ID to My
     * Menu.
     */
    private static final String PC_USER_MENU = "v0010100000";
    /**
     * Script that a dialog page carries when it sets its return value to true; tests treat its
     * presence as the dialog's success marker.
     */
    private static final String CLOSE = "window.returnValue = true;";
    /**
     * Page text asserted after each ledger entry submit and after the mail send, marking that the
     * server accepted the request.
     */
    private static final String DONE = "\u51e6\u7406\u304c\u6b63\u5e38\u306b\u7d42\u4e86\u3057\u307e\u3057\u305f";
    /** the webapp's log folder, where the data take writes its warnings */
    private static final File LOG_DIR = new File("target/prideza/log");

    /** opens the PC-user ledger from the menu; returns its list frame */
    private static String pcUserList(Browser b) throws Exception {
        // The reference event with the menu ID has to come before the view event. Callers scan the
        // returned list HTML for rows or column indexes.
        b.post("PC_USER_REFERENCE_EVENT", "menuID", PC_USER_MENU);
        return b.post("PC_USER_REFERENCE_VIEW_EVENT");
    }

    /** enters a PC user (device name, mail address) through the entry dialog */
    private static void createPCUser(Browser b, String key, String mail) throws Exception {
        // Builds the entry form as 16 name/value pairs, InputFormName_0 to _15, all blank. The
        // even slots hold names and the odd slots hold values, so p[1] is field 0's value and
        // p[31] is field 15's value. For example, i = 15 writes the name to p[30] and the value to
        // p[31].
        String[] p = new String[32];
        for (int i = 0; i < 16; i++) {
            p[2 * i] = "InputFormName_" + i;
            p[2 * i + 1] = "";
        }
        p[1] = key;
        p[31] = mail;
        // Submit sends no fields, so it acts on what the confirm step sent; the input, confirm,
        // submit order must be kept.
        b.post("PC_USER_CREATE_INPUT_EVENT");
        b.post("PC_USER_CREATE_CONFIRM_EVENT", p);
        assertTrue(b.post("PC_USER_CREATE_SUBMIT_EVENT").contains(DONE));
    }

    /** narrows the PC-user list by the device name (column 0) containing the word */
    private static String narrowByDeviceName(Browser b, String word) throws Exception {
        // selectItemIndex "0" opens the string narrowing dialog on the first column of the list.
        String input = b.post("PC_USER_EXTRACT_INPUT_EVENT", "selectItemIndex", "0");
        // the dialog's script swaps the second candidate button's image by its name
        assertTrue(input, input.contains("EXTRACT_STRING_SUBMIT_EVENT") && input.contains("<IMAGE name=\"inputCandidate2\""));
        // Only the first condition carries a value, and isClear is false. The list reload below
        // picks up the narrowing only after this dialog has closed with the success script.
        String set = b.post("EXTRACT_STRING_SUBMIT_EVENT", "value1", word, "condition1", "1", "distinction1", "",
                "value2", "", "condition2", "1", "distinction2", "", "boolean", "", "isClear", "false");
        assertTrue(set, set.contains(CLOSE));
        // isExtract "1" reloads the list with the narrowing applied; the following view event
        // returns the narrowed rows.
        b.post("PC_USER_REFERENCE_RELOAD_EVENT", "isExtract", "1");
        return b.post("PC_USER_REFERENCE_VIEW_EVENT");
    }

    /** writes a warning file line the way the data take appends it */
    private static void writeWarning(String folder, String node, String line) throws Exception {
        // The file ends up at LOG_DIR/folder/node.txt, and mkdirs creates any missing folders
        // along the way.
        File dir = new File(LOG_DIR, folder);
        dir.mkdirs();
        // Opened in append mode, so a second call for the same node adds another line instead of
        // replacing the file.
        OutputStream out = new FileOutputStream(new File(dir, node + ".txt"), true);
        out.write((line + "\n").getBytes());
        out.close();
    }

    /** table list, field list, back to the tables, pick a field; a table without fields is refused */
    @Test
    public void fieldSelect() throws Exception {
        Browser b = Browser.admin();
        // The table list must offer os_info together with the event that opens its field list.
        String tables = b.post("ENTRY_SEARCH_FIELD_SELECT_EVENT");
        assertTrue(tables, tables.contains("selectAction( 'os_info'") && tables.contains("COMMON_FIELD_SELECT_EVENT"));
        String fields = b.post("COMMON_FIELD_SELECT_EVENT", "tableName", "os_info");
        assertTrue(fields, fields.contains("COMMON_TABLE_SELECT_RETURN_EVENT") && fields.contains("[OS\u60c5\u5831]"));
        String back = b.post("COMMON_TABLE_SELECT_RETURN_EVENT");
        assertTrue(back, back.contains("selectAction( 'os_info'"));
        // A table name with no fields gets the refusal text, and the page still links back to the
        // table list.
        String none = b.post("COMMON_FIELD_SELECT_EVENT", "tableName", "no_such_table");
        assertTrue(none, none.contains("\u9078\u629e\u3067\u304d\u308b\u9805\u76ee\u304c\u3042\u308a\u307e\u305b\u3093")
                && none.contains("COMMON_TABLE_SELECT_RETURN_EVENT"));
        // The os_info field list is opened again so that the exec below picks index 0 from it
        // rather than from the empty list.
        b.post("COMMON_FIELD_SELECT_EVENT", "tableName", "os_info");
        assertTrue(b.post("COMMON_FIELD_SELECT_EXEC_EVENT", "selectIndex", "0").contains(CLOSE));
    }

    /** the entries of a field, pick one */
    @Test
    public void entrySelect() throws Exception {
        Browser b = Browser.admin();
        b.post("ENTRY_SEARCH_FIELD_SELECT_EVENT");
        String fields = b.post("COMMON_FIELD_SELECT_EVENT", "tableName", "os_info");
        assertTrue(fields, fields.contains("COMMON_ENTRY_SELECT_EVENT&tableName=os_info"));
        // Opens the entries of one field of os_info; selectID is the field ID that the field list
        // links to.
        String entries = b.post("COMMON_ENTRY_SELECT_EVENT", "tableName", "os_info", "selectID", "t0000000371");
        assertTrue(entries, entries.contains("COMMON_ENTRY_SELECT_EXEC_EVENT"));
        assertTrue(b.post("COMMON_ENTRY_SELECT_EXEC_EVENT", "selectIndex", "0").contains(CLOSE));
    }

    /** the history list of the entry search, pick the current data */
    @Test
    public void historySelect() throws Exception {
        Browser b = Browser.admin();
        // The history list is requested from inside the entry search input, which is opened first.
        b.post("ENTRY_SEARCH_ENTRY_INPUT_EVENT");
        String history = b.post("ENTRY_SEARCH_HISTORY_SELECT_EVENT");
        assertTrue(history, history.contains("COMMON_HISTORY_SELECT_EXEC_EVENT"));
        assertTrue(b.post("COMMON_HISTORY_SELECT_EXEC_EVENT", "targetDBName", "AssetCoordinator_current").contains(CLOSE));
    }

    /** reorder the My Menu entries: the first row up and the last down stay; move one up, then back */
    @Test
    public void orderEdit() throws Exception {
        Browser b = Browser.admin();
        b.post("MY_FAVORITE_INPUT_EVENT");
        // Adds two menu entries, each through an add-start step followed by an add-exec step.
        for (String id : new String[] {"v0010100000", "v0100205000"}) {
            b.post("MY_FAVORITE_ADD_START_EVENT");
            b.post("MY_FAVORITE_ADD_EXEC_EVENT", "selectID", id);
        }
        String order = b.post("MY_FAVORITE_ORDER_EDIT_EVENT");
        assertTrue(order, order.contains("COMMON_ORDER_EDIT_EXEC_EVENT"));
        // Splitting on the option prefix gives one more piece than there are options, so length
        // minus 2 is the zero-based index of the last option. For example, 5 options give 6
        // pieces, and last is 4.
        int last = order.split("<OPTION value=\"").length - 2;
        // Moving the first row up, or the last row down, with maxMove "0" must still return the
        // order dialog rather than fail.
        assertTrue(b.post("COMMON_ORDER_EDIT_MOVE_EVENT", "orderIndex", "0", "moveCourse", "UP", "maxMove", "0")
                .contains("COMMON_ORDER_EDIT_EXEC_EVENT"));
        assertTrue(b.post("COMMON_ORDER_EDIT_MOVE_EVENT", "orderIndex", String.valueOf(last), "moveCourse", "DOWN",
                "maxMove", "0").contains("COMMON_ORDER_EDIT_EXEC_EVENT"));
        // Moves the last row up by one; the assert checks that the first label now comes before
        // the second in the page.
        String moved = b.post("COMMON_ORDER_EDIT_MOVE_EVENT", "orderIndex", String.valueOf(last), "moveCourse", "UP",
                "maxMove", "1");
        assertTrue(moved, moved.indexOf("\u8868\u793a\u5358\u4f4d") < moved.indexOf("PC\u5229\u7528\u8005\u53f0\u5e33"));
        // Exec closes the dialog, and the My Menu reload must show the same order, which proves
        // the new order was stored.
        assertTrue(b.post("COMMON_ORDER_EDIT_EXEC_EVENT").contains(CLOSE));
        String list = b.post("MY_FAVORITE_INPUT_RELOAD_EVENT");
        assertTrue(list, list.indexOf("\u8868\u793a\u5358\u4f4d") < list.indexOf("PC\u5229\u7528\u8005\u53f0\u5e33"));
    }

    /** view the acquisition warnings and export them; an empty kind has nothing to show */
    @Test
    public void warningViewAndExport() throws Exception {
        String node = unique("WNODE");
        // The warning line is a UNC path ending in the node name; the view of kind 0 must show
        // that node.
        writeWarning("warnMsg/existedNodes", node, "\\\\PADCSV01\\inventory\\" + node + "\\inv.dat");
        // Makes the folder of another warning kind exist with no file in it.
        new File(LOG_DIR, "warnMsg/notExistLastUpdateEntryName").mkdirs();
        Browser b = Browser.admin();
        String view = b.post("WARNING_DETAIL_VIEW_EVENT", "selectKind", "0");
        assertTrue(view, view.contains(node) && view.contains("COMMON_EXPORT_CONFIRM_EVENT"));
        String confirm = b.post("COMMON_EXPORT_CONFIRM_EVENT", "titleItemID", "ITEM_320",
                "exportEventName", "COMMON_WARNING_DETAIL_EXPORT_EXEC_EVENT", "selectKind", "0");
        assertTrue(confirm, confirm.contains("value = \"COMMON_WARNING_DETAIL_EXPORT_EXEC_EVENT\""));
        // The export must not be an HTML page yet must contain the node, which shows a file body
        // was returned.
        String xls = b.post("COMMON_WARNING_DETAIL_EXPORT_EXEC_EVENT", "selectKind", "0");
        assertTrue(!xls.contains("<HTML") && xls.contains(node));
        // Kind "5" must show the message for having no warnings to display.
        String empty = b.post("WARNING_DETAIL_VIEW_EVENT", "selectKind", "5");
        assertTrue(empty, empty.contains("\u8868\u793a\u3059\u308b\u8b66\u544a\u306f\u3042\u308a\u307e\u305b\u3093"));
    }

    /** view the inventory-delete-backup errors and export them */
    @Test
    public void invDelBackWarningViewAndExport() throws Exception {
        String node = unique("DNODE");
        // The line is a path, a tab, then a message; the view must show the message part.
        writeWarning("warnInvDelMsg/inventoryCleanupWarning", node, "\\\\PADCSV01\\inventory\\" + node + "\tdelete failed " + node);
        Browser b = Browser.admin();
        String view = b.post("INV_DEL_BACK_WARNING_DETAIL_VIEW_EVENT", "selectKind", "0");
        assertTrue(view, view.contains("delete failed " + node) && view.contains("PC_USER_INV_DEL_WARNING_EXPORT_EXEC_EVENT"));
        String xls = b.post("PC_USER_INV_DEL_WARNING_EXPORT_EXEC_EVENT", "selectKind", "0");
        assertTrue(!xls.contains("<HTML") && xls.contains(node));
    }

    /** narrow the PC-user list by the device name; a condition that needs a value is refused without one */
    @Test
    public void narrowByString() throws Exception {
        Browser b = Browser.admin();
        String key = unique("NARROW");
        pcUserList(b);
        // The user key+"A" contains key, and other does not, so narrowing by key keeps only the
        // first.
        createPCUser(b, key + "A", "");
        String other = unique("OTHER");
        createPCUser(b, other, "");
        // The list is opened again after the entries so that the narrowing applies to a list
        // holding both users.
        pcUserList(b);
        String list = narrowByDeviceName(b, key);
        assertTrue(list, list.contains(key + "A") && !list.contains(other));
        b.post("PC_USER_EXTRACT_INPUT_EVENT", "selectItemIndex", "0");
        // Condition "3" with an empty value must be refused with the value-required text and a
        // re-input event.
        String refused = b.post("EXTRACT_STRING_SUBMIT_EVENT", "value1", "", "condition1", "3", "distinction1", "",
                "value2", "", "condition2", "1", "distinction2", "", "boolean", "", "isClear", "false");
        assertTrue(refused, refused.contains("\u9078\u629e\u3057\u305f\u6761\u4ef6\u3067\u306f\u5024\u306e\u5165\u529b\u304c\u5fc5\u8981\u3067\u3059")
                && refused.contains("EXTRACT_STRING_REINPUT_EVENT"));
        String again = b.post("EXTRACT_STRING_REINPUT_EVENT");
        assertTrue(again, again.contains("EXTRACT_STRING_SUBMIT_EVENT"));
        // shown a third time, each of the two candidate image buttons still has its mouse handlers once
        assertEquals(again, 2, again.split("OnMouseOver=").length - 1);
    }

    /** the index the page gives (selectAction / extractAction argument) next to a label */
    private static String indexOf(String page, String call, String label) {
        // Pattern.quote makes the parenthesis and quote in call match literally. Every piece after
        // the first starts just after one call, and only its first 400 characters are searched for
        // the label, underlined, between tags, or followed by a carriage return.
        String[] parts = page.split(java.util.regex.Pattern.quote(call));
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i].substring(0, Math.min(parts[i].length(), 400));
            if (part.contains("<U>" + label + "</U>") || part.contains(">" + label + "<") || part.contains(label + "\r")) {
                // Reads an optional quote, a word, an optional quote and comma, then digits, and
                // returns the digits if there are any, otherwise the word. For example, the piece
                // "trn_x', 4)" gives "4", and "12' ..." gives "12".
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*'?(\\w+)'?\\s*,?\\s*(\\d*)").matcher(part);
                assertTrue(part, m.find());
                return m.group(2).length() > 0 ? m.group(2) : m.group(1);
            }
        }
        // Reached only when no piece near a call carries the label.
        throw new AssertionError(label + " not in " + page);
    }

    /** a field set as a byte-size item (view unit) narrows by size; a value that is no number is refused */
    @Test
    public void narrowByByteSize() throws Exception {
        String extension = "\u5185\u7dda\u756a\u53f7";
        Browser b = Browser.admin();
        b.post("VIEW_UNIT_REFERENCE_EVENT");
        b.post("VIEW_UNIT_BYTE_INPUT_EVENT");
        b.post("VIEW_UNIT_BYTE_FIELD_SELECT_EVENT");
        String fields = b.post("COMMON_FIELD_SELECT_EVENT", "tableName", "trn_pc_user_detail");
        // The byte-size setting is made only when the field list offers the label; otherwise the
        // test goes straight on to the users.
        if (fields.contains(">" + extension + "<") || fields.contains(extension + "\r")) {
            b.post("COMMON_FIELD_SELECT_EXEC_EVENT", "selectIndex", indexOf(fields, "selectAction( '", extension));
            b.post("VIEW_UNIT_BYTE_INPUT_RELOAD_EVENT");
            String confirm = b.post("VIEW_UNIT_BYTE_CONFIRM_EVENT");
            assertTrue(confirm, confirm.contains("VIEW_UNIT_BYTE_SUBMIT_EVENT"));
            assertTrue(b.post("VIEW_UNIT_BYTE_SUBMIT_EVENT").contains(DONE));
        }
        String key = unique("BYTE");
        pcUserList(b);
        // Uses the same 16-pair form as createPCUser. p[29] is field 14's value, filled with 100
        // for user S and 2048 for user L.
        String[] p = new String[32];
        for (String[] user : new String[][] {{key + "S", "100"}, {key + "L", "2048"}}) {
            // Resets every value for each user so nothing carries over from the previous entry.
            for (int i = 0; i < 16; i++) {
                p[2 * i] = "InputFormName_" + i;
                p[2 * i + 1] = "";
            }
            p[1] = user[0];
            p[29] = user[1];
            b.post("PC_USER_CREATE_INPUT_EVENT");
            b.post("PC_USER_CREATE_CONFIRM_EVENT", p);
            assertTrue(b.post("PC_USER_CREATE_SUBMIT_EVENT").contains(DONE));
        }
        // The unnarrowed list is kept so that the column index of the label can be read from it;
        // narrowing by key first limits the list to this run's two users.
        String list = pcUserList(b);
        narrowByDeviceName(b, key);
        String column = indexOf(list, "extractAction( '", extension);
        String input = b.post("PC_USER_EXTRACT_INPUT_EVENT", "selectItemIndex", column);
        assertTrue(input, input.contains("EXTRACT_BYTE_SUBMIT_EVENT") && input.contains("value=\"KB\""));
        // "abc" is not a number and must be refused; the re-input page must give "abc" back.
        String refused = b.post("EXTRACT_BYTE_SUBMIT_EVENT", "value1", "abc", "unit1", "KB", "condition1", "5",
                "boolean", "", "isClear", "false");
        assertTrue(refused, refused.contains("\u534a\u89d2\u6570\u5b57\u3067\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044")
                && refused.contains("EXTRACT_BYTE_REINPUT_EVENT"));
        assertTrue(b.post("EXTRACT_BYTE_REINPUT_EVENT").contains("value=\"abc\""));
        // A value of 1 KB with condition "5" must close the dialog, after which the list keeps the
        // 2048 user and drops the 100 user.
        assertTrue(b.post("EXTRACT_BYTE_SUBMIT_EVENT", "value1", "1", "unit1", "KB", "condition1", "5",
                "boolean", "", "isClear", "false").contains(CLOSE));
        b.post("PC_USER_REFERENCE_RELOAD_EVENT", "isExtract", "1");
        list = b.post("PC_USER_REFERENCE_VIEW_EVENT");
        assertTrue(list, list.contains(key + "L") && !list.contains(key + "S"));
    }

    /** a batch mail to the users of the listed PC users; an empty subject is refused */
    @Test
    public void batchMail() throws Exception {
        Browser b = Browser.admin();
        String key = unique("MAILPC");
        // Both addresses are built from the lowercased key, so the mail and its CC can be tied to
        // this run.
        String address = key.toLowerCase() + "@example.test";
        String cc = key.toLowerCase() + ".cc@example.test";
        pcUserList(b);
        createPCUser(b, key, address);
        pcUserList(b);
        narrowByDeviceName(b, key);
        String select = b.post("PC_USER_TOGETHER_MAIL_EVENT");
        assertTrue(select, select.contains("COMMON_TOGETHER_MAIL_INPUT_EVENT"));
        String input = b.post("COMMON_TOGETHER_MAIL_INPUT_EVENT");
        assertTrue(input, input.contains(address) && input.contains("TOGETHER_MAIL_SUBMIT_EVENT"));
        // The address edit adds the CC address, moves it into the ccAddress box, and exec closes
        // the dialog; the reload then has to show it.
        b.post("TOGETHER_MAIL_ADDRESS_EDIT_INPUT_EVENT");
        b.post("TOGETHER_MAIL_ADDRESS_EDIT_ADD_EVENT", "addAddress", cc, "insertBox", "");
        b.post("TOGETHER_MAIL_ADDRESS_EDIT_IN_EVENT", "addAddress", "", "insertBox", "ccAddress", "otherAddress", cc);
        assertTrue(b.post("TOGETHER_MAIL_ADDRESS_EDIT_EXEC_EVENT", "addAddress", "").contains(CLOSE));
        input = b.post("TOGETHER_MAIL_INPUT_RELOAD_EVENT", "subject", "", "message", "");
        assertTrue(input, input.contains(cc));
        // An empty subject must be refused with the subject-required text and a re-input event.
        String refused = b.post("TOGETHER_MAIL_SUBMIT_EVENT", "subject", "", "message", "body");
        assertTrue(refused, refused.contains("\u4ef6\u540d\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044")
                && refused.contains("COMMON_TOGETHER_MAIL_REINPUT_EVENT"));
        String sent = b.post("TOGETHER_MAIL_SUBMIT_EVENT", "subject", "Notice " + key, "message", "Hello " + key);
        assertTrue(sent, sent.contains(DONE));
        // awaitMail is asked for mail to the address with the argument 20, and a null result fails
        // with the address named.
        MimeMessage mail = Browser.awaitMail(address, 20);
        assertNotNull("no batch mail to " + address, mail);
        assertTrue(mail.getSubject(), mail.getSubject().contains("Notice " + key));
        // InternetAddress.toString joins the CC recipients into one string so that the CC address
        // can be found in it.
        assertTrue(InternetAddress.toString(mail.getRecipients(javax.mail.Message.RecipientType.CC)).contains(cc));
    }
}
