/*
 * Drives the administrator pages for general-purpose ledgers and their keywords, for custom
 * reports, and for the item setup of the ipaddress_info and trn_network_device_info ledgers,
 * posting events through Browser in the order the pages offer them. createLedger and createCustom
 * build fresh objects named with unique() and return the key their list shows. itemNames,
 * setupSteps, narrowStep, narrowFirstItem, networkOrderStep, networkSubmit and narrowSubmit walk
 * the setup steps. raw and withColumn fetch and rewrite Excel exports with HSSF. Tests that store
 * a changed ipaddress_info setup store it back before they end.
 */
package jp.co.prideza.it;

import static jp.co.prideza.it.Browser.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

/** Custom reports, general-purpose ledgers and their keywords, ledger item setup. */
public class LedgerMaintenanceIT {

    /**
     * Menu IDs posted as menuID to open ledger control, custom reports and ledger setup.
     */
    private static final String LEDGER_CONTROL_MENU = "v0100201000";
    private static final String CUSTOM_MENU = "v0100202000";
    private static final String LEDGER_SETUP_MENU = "v0100203000";

    /**
     * A dialog step that finishes answers a page setting window.returnValue to true; anything
     * else, such as a refusal page, fails with that page as the message.
     */
    private static void assertReturns(String page) {
        assertTrue(page, page.contains("window.returnValue = true"));
    }

    /** creates a general-purpose ledger with one complete-hit keyword; returns its table name */
    private String createLedger(Browser b, String title, String keyword) throws Exception {
        // Each step asserts that its answer links the next step's event, so a broken flow fails at
        // the step that broke.
        String actions = b.post("LEDGER_CONTROL_ACTION_SELECT_EVENT", "menuID", LEDGER_CONTROL_MENU);
        assertTrue(actions, actions.contains("LEDGER_CONTROL_CREATE_NAME_INPUT_EVENT"));
        assertTrue(b.post("LEDGER_CONTROL_CREATE_NAME_INPUT_EVENT").contains("LEDGER_CONTROL_CREATE_INPUT_EVENT"));
        String input = b.post("LEDGER_CONTROL_CREATE_INPUT_EVENT", "tableTitle", title, "descriptin", "IT", "tableType", "0");
        assertTrue(input, input.contains("LEDGER_CONTROL_COMPLETE_HIT_INPUT_EVENT"));
        b.post("LEDGER_CONTROL_COMPLETE_HIT_INPUT_EVENT");
        // The keyword is added through the complete-hit dialog before the confirm, and the confirm
        // must echo both the keyword and the title.
        assertReturns(b.post("LEDGER_CONTROL_COMPLETE_HIT_ADD_EXEC_EVENT", "keyward", keyword));
        String confirm = b.post("LEDGER_CONTROL_CREATE_CONFIRM_EVENT");
        assertTrue(confirm, confirm.contains(keyword) && confirm.contains(title));
        assertReturns(b.post("LEDGER_CONTROL_CREATE_SUBMIT_EVENT"));
        // No answer of the flow names the new table, so it is read back from the rename list by
        // title.
        return tableName(b, title);
    }

    /**
     * The rename list links each ledger as selectAction('<table>') followed by a span with its
     * title. Pattern.quote keeps the title's characters literal, and the trailing '<' stops a
     * longer title from matching. Only the first match is used, and every caller here passes a
     * title made with unique().
     */
    private static String tableName(Browser b, String title) throws Exception {
        String list = b.post("LEDGER_CONTROL_TABLE_SELECT_EVENT", "inputEventName", "LEDGER_CONTROL_NAME_UPDATE_INPUT_EVENT");
        Matcher m = Pattern.compile("selectAction\\('([a-z0-9_]+)'\\);\" ><SPAN class=\"br_10\" >" + Pattern.quote(title) + "<")
                .matcher(list);
        assertTrue(list, m.find());
        return m.group(1);
    }

    /** a new general-purpose ledger, named and with a keyword; an empty name is refused */
    @Test
    public void createLedger() throws Exception {
        Browser b = Browser.admin();
        b.post("LEDGER_CONTROL_CREATE_NAME_INPUT_EVENT");
        // An empty title must be refused with the ledger-name message before any ledger is made.
        String err = b.post("LEDGER_CONTROL_CREATE_INPUT_EVENT", "tableTitle", "", "descriptin", "", "tableType", "0");
        assertTrue(err, err.contains("\u53f0\u5e33\u540d\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"));
        String title = unique("Ledger");
        String table = createLedger(b, title, unique("KwA"));
        // Created tables are named with the ledger_ prefix.
        assertTrue(table, table.startsWith("ledger_"));
        // The new ledger appears in the admin top menu under its title.
        assertTrue(b.post("TOP_MENU_ADMIN_EVENT").contains(title));
    }

    /** renaming a ledger */
    @Test
    public void renameLedger() throws Exception {
        Browser b = Browser.admin();
        String title = unique("Ren");
        String table = createLedger(b, title, unique("KwR"));
        // The rename input shows the current title as a field value.
        String input = b.post("LEDGER_CONTROL_NAME_UPDATE_INPUT_EVENT", "tableName", table);
        assertTrue(input, input.contains("value=\"" + title + "\""));
        String renamed = unique("Renamed");
        assertTrue(b.post("LEDGER_CONTROL_NAME_UPDATE_CONFIRM_EVENT", "tableTitle", renamed, "descriptin", "x").contains(renamed));
        assertReturns(b.post("LEDGER_CONTROL_NAME_UPDATE_SUBMIT_EVENT"));
        // A rename keeps the table: the new title resolves to the same table name.
        assertEquals(table, tableName(b, renamed));
    }

    /** keywords added (complete and forward hit, one removed again), a duplicate refused, then deleted */
    @Test
    public void addAndDeleteKeywords() throws Exception {
        Browser b = Browser.admin();
        String first = unique("KwF");
        String table = createLedger(b, unique("Kw"), first);
        // The keyword-add dialog opens on the ledger's stored keywords, among them the one given
        // at creation.
        assertTrue(b.post("LEDGER_CONTROL_KEYWORD_ADD_INPUT_EVENT", "tableName", table).contains(first));
        b.post("LEDGER_CONTROL_COMPLETE_HIT_INPUT_EVENT");
        // Adding the stored keyword again answers the reinput page, and the next add is posted
        // straight after it without reopening the input dialog.
        String dup = b.post("LEDGER_CONTROL_COMPLETE_HIT_ADD_EXEC_EVENT", "keyward", first);
        assertTrue(dup, dup.contains("LEDGER_CONTROL_COMPLETE_HIT_REINPUT_EVENT"));
        String complete = unique("KwC");
        assertReturns(b.post("LEDGER_CONTROL_COMPLETE_HIT_ADD_EXEC_EVENT", "keyward", complete));
        // dropped is added only to be removed before the confirm.
        String dropped = unique("KwX");
        b.post("LEDGER_CONTROL_COMPLETE_HIT_INPUT_EVENT");
        assertReturns(b.post("LEDGER_CONTROL_COMPLETE_HIT_ADD_EXEC_EVENT", "keyward", dropped));
        String forward = unique("KwP");
        // The forward-hit dialog sets the keyword first, then confirms with it, and only then
        // executes the add.
        b.post("LEDGER_CONTROL_FORWARD_HIT_INPUT_EVENT");
        b.post("LEDGER_CONTROL_FORWARD_HIT_INPUT_SET_EVENT", "keyward", forward);
        assertTrue(b.post("LEDGER_CONTROL_FORWARD_HIT_CONFIRM_EVENT", "keyward", forward).contains("LEDGER_CONTROL_FORWARD_HIT_ADD_EXEC_EVENT"));
        assertReturns(b.post("LEDGER_CONTROL_FORWARD_HIT_ADD_EXEC_EVENT"));
        // The assertion below holds only if index 2 is dropped's place in the dialog's list.
        String list = b.post("LEDGER_CONTROL_REMOVE_EVENT", "removeIndex", "2");
        assertTrue(list, list.contains(complete) && list.contains(forward) && !list.contains(dropped));
        // Only complete and forward reach the confirm and then the stored ledger.
        String confirm = b.post("LEDGER_CONTROL_KEYWORD_ADD_CONFIRM_EVENT");
        assertTrue(confirm, confirm.contains(complete) && confirm.contains(forward));
        assertReturns(b.post("LEDGER_CONTROL_KEYWORD_ADD_SUBMIT_EVENT"));

        String delete = b.post("LEDGER_CONTROL_KEYWORD_DELETE_INPUT_EVENT", "tableName", table);
        assertTrue(delete, delete.contains(complete) && delete.contains(forward));
        // Confirming a delete with no keyword chosen answers the reinput page.
        String none = b.post("LEDGER_CONTROL_KEYWORD_DELETE_CONFIRM_EVENT");
        assertTrue(none, none.contains("LEDGER_CONTROL_KEYWORD_DELETE_REINPUT_EVENT"));
        // Each keyword row starts with a field named InputFormName_<n> in its own cell, followed
        // by a cell with the keyword. Group 1 is complete's field name, and posting it with 1
        // chooses that keyword.
        Matcher row = Pattern.compile("name=\"(InputFormName_\\d+)\"[^<]*></TD>\\s*<TD nowRap ><SPAN class=\"br_10\" >"
                + Pattern.quote(complete) + "<").matcher(delete);
        assertTrue(delete, row.find());
        String deleteConfirm = b.post("LEDGER_CONTROL_KEYWORD_DELETE_CONFIRM_EVENT", row.group(1), "1");
        // The delete confirm lists only the chosen keyword, not first.
        assertTrue(deleteConfirm, deleteConfirm.contains(complete) && !deleteConfirm.contains(first));
        assertReturns(b.post("LEDGER_CONTROL_KEYWORD_DELETE_SUBMIT_EVENT"));
        String after = b.post("LEDGER_CONTROL_KEYWORD_DELETE_INPUT_EVENT", "tableName", table);
        // After the delete, first remains and complete is gone.
        assertTrue(after, after.contains(first) && !after.contains(complete));
    }

    /** the keywords of a ledger exported as an Excel file */
    @Test
    public void exportKeywords() throws Exception {
        Browser b = Browser.admin();
        String keyword = unique("KwE");
        String table = createLedger(b, unique("Exp"), keyword);
        String confirm = b.post("LEDGER_CONTROL_KEYWORD_EXPORT_CONFIRM_EVENT", "tableName", table, "exportEventName",
                "LEDGER_CONTROL_KEYWORD_EXPORT_EXEC_EVENT");
        assertTrue(confirm, confirm.contains("LEDGER_CONTROL_KEYWORD_EXPORT_EXEC_EVENT"));
        // The export answers the file itself. Read as a string, it must be longer than 512
        // characters, must not be an HTML page and must hold the keyword text.
        String xls = b.post("LEDGER_CONTROL_KEYWORD_EXPORT_EXEC_EVENT", "tableName", table);
        assertEquals(200, b.status);
        assertTrue(xls.length() > 512 && !xls.contains("<HTML>") && xls.contains(keyword));
    }

    /**
     * the keywords of a ledger exported and imported as a new ledger (its name, keyword and item
     * name changed in the file); the unchanged file is refused, its ledger name being in use
     */
    @Test
    public void importLedgerMaster() throws Exception {
        Browser b = Browser.admin();
        String table = createLedger(b, unique("Src"), unique("KwI"));
        // raw fetches the export in a session of its own, and a fresh administrator Browser then
        // runs the import.
        byte[] xls = raw("LEDGER_CONTROL_KEYWORD_EXPORT_EXEC_EVENT&tableName=" + table);
        b = Browser.admin();
        assertTrue(b.post("LEDGER_CONTROL_IMPORT_INPUT_EVENT").contains("LEDGER_CONTROL_IMPORT_SUBMIT_EVENT"));
        // The unchanged file names a ledger that already exists, so the server answers the import
        // input page again and offers no import event. The closing quote makes the event name
        // match only as a whole.
        String same = b.upload("LEDGER_CONTROL_IMPORT_SUBMIT_EVENT", "ledgerExport", "Ledger.xls", xls);
        assertTrue(same, same.contains("LEDGER_CONTROL_IMPORT_INPUT_EVENT") && !same.contains("LEDGER_CONTROL_IMPORT_EVENT\""));
        HSSFWorkbook wb = new HSSFWorkbook(new ByteArrayInputStream(xls));
        HSSFSheet sheet = wb.getSheetAt(0);
        String title = unique("Imported");
        String keyword = unique("KwJ");
        // every row: the ledger name, the keyword, its entry and the item name made new
        for (int r = 1; r <= sheet.getLastRowNum(); r++) {
            // Column 0 takes the new title, columns 3 and 5 the new keyword, and column 6 a new
            // item name made per row by unique(). Columns 1 and 2 keep their values, and empty
            // cells stay empty.
            String[] values = {title, null, null, keyword, null, keyword, unique("Cls")};
            for (short c = 0; c < values.length; c++) {
                HSSFCell cell = sheet.getRow(r).getCell(c);
                if (values[c] != null && cell != null && cell.getStringCellValue().length() > 0) {
                    // The encoding is set before each value is written, so the cell stores it as a
                    // UTF-16 string.
                    cell.setEncoding(HSSFCell.ENCODING_UTF_16);
                    cell.setCellValue(values[c]);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        wb.write(out);
        String confirm = b.upload("LEDGER_CONTROL_IMPORT_SUBMIT_EVENT", "ledgerExport", "Ledger.xls", out.toByteArray());
        // The confirm must show the new title and keyword and offer the import event, which then
        // completes the dialog.
        assertTrue(confirm, confirm.contains(title) && confirm.contains(keyword) && confirm.contains("LEDGER_CONTROL_IMPORT_EVENT"));
        assertTrue(b.post("LEDGER_CONTROL_IMPORT_EVENT").contains("window.returnValue = true"));
        // The imported ledger gets its own table, found by its title, and that table's keyword
        // list holds the new keyword.
        String imported = tableName(b, title);
        assertTrue(b.post("LEDGER_CONTROL_KEYWORD_DELETE_INPUT_EVENT", "tableName", imported).contains(keyword));
    }

    /** creates a custom report of one pallet_info item; returns its custom index as the list shows it */
    private String createCustom(Browser b, String title) throws Exception {
        // ledgerIndex -1 opens a new report rather than an existing one.
        assertTrue(b.post("CUSTOM_TABLE_SELECT_EVENT", "menuID", CUSTOM_MENU).contains("CUSTOM_REFERENCE_EVENT"));
        assertTrue(b.post("CUSTOM_REFERENCE_EVENT", "ledgerIndex", "-1").contains("CUSTOM_CONFIRM_EVENT"));
        assertTrue(b.post("CUSTOM_FIELD_SELECT_EVENT").contains("COMMON_FIELD_SELECT_EVENT"));
        // The field dialog lists pallet_info items, and selectIndex 1 picks one of them for the
        // report.
        b.post("COMMON_FIELD_SELECT_EVENT", "tableName", "pallet_info");
        assertReturns(b.post("COMMON_FIELD_SELECT_EXEC_EVENT", "selectIndex", "1"));
        assertTrue(b.post("CUSTOM_INPUT_EVENT", "tableTitle", title, "descriptin", "IT").contains("CUSTOM_DELETE_EVENT"));
        String confirm = b.post("CUSTOM_CONFIRM_EVENT", "tableTitle", title, "descriptin", "IT");
        assertTrue(confirm, confirm.contains("CUSTOM_CREATE_SUBMIT_EVENT") && confirm.contains(title));
        assertReturns(b.post("CUSTOM_CREATE_SUBMIT_EVENT"));
        // The index is read back from the report list, where an editAction(<n>) link comes before
        // the title's span; e.g. editAction(7) yields "7".
        String list = b.post("CUSTOM_TABLE_SELECT_EVENT", "menuID", CUSTOM_MENU);
        Matcher m = Pattern.compile("editAction\\((\\d+)\\);\" ><SPAN class=\"br_10\" >" + Pattern.quote(title) + "<").matcher(list);
        assertTrue(list, m.find());
        return m.group(1);
    }

    /** a custom report created (an empty title refused), shown in the menu, changed and deleted */
    @Test
    public void customReport() throws Exception {
        Browser b = Browser.admin();
        b.post("CUSTOM_TABLE_SELECT_EVENT", "menuID", CUSTOM_MENU);
        b.post("CUSTOM_REFERENCE_EVENT", "ledgerIndex", "-1");
        // An empty title is refused with the same ledger-name message as for a general-purpose
        // ledger.
        String err = b.post("CUSTOM_CONFIRM_EVENT", "tableTitle", "", "descriptin", "");
        assertTrue(err, err.contains("\u53f0\u5e33\u540d\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"));
        String title = unique("Custom");
        String index = createCustom(b, title);
        assertTrue(b.post("TOP_MENU_ADMIN_EVENT").contains(title));

        b.post("CUSTOM_TABLE_SELECT_EVENT", "menuID", CUSTOM_MENU);
        // Opening the report by its index shows its current title in the field.
        assertTrue(b.post("CUSTOM_REFERENCE_EVENT", "ledgerIndex", index).contains("value=\"" + title + "\""));
        String changed = unique("Changed");
        // For an existing report the confirm offers the update submit, where a new report gets the
        // create submit.
        assertTrue(b.post("CUSTOM_CONFIRM_EVENT", "tableTitle", changed, "descriptin", "IT").contains("CUSTOM_UPDATE_SUBMIT_EVENT"));
        assertReturns(b.post("CUSTOM_UPDATE_SUBMIT_EVENT"));
        String list = b.post("CUSTOM_TABLE_SELECT_EVENT", "menuID", CUSTOM_MENU);
        // The '<' ends the match at the span's end, so only an entry that is exactly the old title
        // counts.
        assertTrue(list, list.contains(changed) && !list.contains(title + "<"));

        b.post("CUSTOM_REFERENCE_EVENT", "ledgerIndex", index);
        // The delete submit is posted from the opened report, with its current title and
        // description.
        assertReturns(b.post("CUSTOM_DELETE_SUBMIT_EVENT", "tableTitle", changed, "descriptin", "IT"));
        assertFalse(b.post("CUSTOM_TABLE_SELECT_EVENT", "menuID", CUSTOM_MENU).contains(changed));
    }

    /** a narrowing condition set on the item of a new custom report, which is then stored */
    @Test
    public void customNarrow() throws Exception {
        Browser b = Browser.admin();
        b.post("CUSTOM_TABLE_SELECT_EVENT", "menuID", CUSTOM_MENU);
        b.post("CUSTOM_REFERENCE_EVENT", "ledgerIndex", "-1");
        b.post("CUSTOM_FIELD_SELECT_EVENT");
        b.post("COMMON_FIELD_SELECT_EVENT", "tableName", "pallet_info");
        assertReturns(b.post("COMMON_FIELD_SELECT_EXEC_EVENT", "selectIndex", "1"));
        String title = unique("Narrow");
        b.post("CUSTOM_INPUT_EVENT", "tableTitle", title, "descriptin", "IT");
        String narrow = b.post("CUSTOM_NARROW_INPUT_EVENT");
        assertTrue(narrow, narrow.contains("CUSTOM_NARROW_EXTRACT_INPUT_EVENT") && narrow.contains("CUSTOM_NARROW_SUBMIT_EVENT"));
        // selectItemIndex 1 opens the string condition dialog for the report's item.
        String extract = b.post("CUSTOM_NARROW_EXTRACT_INPUT_EVENT", "selectItemIndex", "1");
        assertTrue(extract, extract.contains("EXTRACT_STRING_SUBMIT_EVENT"));
        String value = unique("V");
        // One condition is set: value1 with condition 1 and distinction 1, the second condition
        // left empty, and isClear false so the condition is kept.
        assertReturns(b.post("EXTRACT_STRING_SUBMIT_EVENT", "value1", value, "condition1", "1", "distinction1", "1", "boolean", "",
                "value2", "", "condition2", "1", "distinction2", "1", "isClear", "false"));
        // Reloaded with isExtract 1, the narrowing page shows the value in brackets.
        assertTrue(b.post("CUSTOM_NARROW_RELOAD_EVENT", "isExtract", "1").contains("[" + value + "]"));
        assertReturns(b.post("CUSTOM_NARROW_SUBMIT_EVENT"));
        // The narrowing is stored together with the report when the report is created.
        b.post("CUSTOM_CONFIRM_EVENT", "tableTitle", title, "descriptin", "IT");
        assertReturns(b.post("CUSTOM_CREATE_SUBMIT_EVENT"));
        assertTrue(b.post("CUSTOM_TABLE_SELECT_EVENT", "menuID", CUSTOM_MENU).contains(title));
    }

    /** a custom report exported and imported back over itself; a file that is no Excel file is refused */
    @Test
    public void customImport() throws Exception {
        Browser b = Browser.admin();
        String title = unique("CImp");
        String index = createCustom(b, title);
        // Three events run in one session: the report list, the report by its index, and its
        // export, the last answer being the file.
        byte[] xls = raw("CUSTOM_TABLE_SELECT_EVENT", "CUSTOM_REFERENCE_EVENT&ledgerIndex=" + index, "CUSTOM_EXPORT_EXEC_EVENT");
        b = Browser.admin();
        b.post("CUSTOM_TABLE_SELECT_EVENT", "menuID", CUSTOM_MENU);
        b.post("CUSTOM_REFERENCE_EVENT", "ledgerIndex", index);
        assertTrue(b.post("CUSTOM_IMPORT_INPUT_EVENT").contains("CUSTOM_IMPORT_SUBMIT_EVENT"));
        // Bytes that are no workbook send the upload back to the import input page.
        String bad = b.upload("CUSTOM_IMPORT_SUBMIT_EVENT", "customFile", "report.xls", "no sheet".getBytes());
        assertTrue(bad, bad.contains("CUSTOM_IMPORT_INPUT_EVENT"));
        // The exported file, uploaded over the same report, leads to an update confirm showing its
        // title.
        String confirm = b.upload("CUSTOM_IMPORT_SUBMIT_EVENT", "customFile", "CustomReport.xls", xls);
        assertTrue(confirm, confirm.contains("CUSTOM_UPDATE_SUBMIT_EVENT") && confirm.contains(title));
        assertReturns(b.post("CUSTOM_UPDATE_SUBMIT_EVENT"));
        // the import page opened without a session goes to the flow error page
        Browser none = new Browser();
        none.get("/jsp/maintenance/ledger/custom/customImportInput.jsp");
        // Without a session the page answers a 302 redirect ending at flowErr.jsp, and both status
        // and location go into the failure message.
        assertTrue(none.status + " " + none.location, none.status == 302 && none.location.endsWith("/jsp/err/flowErr.jsp"));
    }

    /** the custom report menu order dialog and its submit */
    @Test
    public void customMenuOrder() throws Exception {
        Browser b = Browser.admin();
        createCustom(b, unique("Order"));
        b.post("CUSTOM_TABLE_SELECT_EVENT", "menuID", CUSTOM_MENU);
        // The order dialog is submitted unchanged; only the two answers are checked.
        String order = b.post("CUSTOM_MENU_ORDER_EDIT_EVENT");
        assertTrue(order, order.contains("CUSTOM_MENU_ORDER_SUBMIT_EVENT"));
        assertReturns(b.post("CUSTOM_MENU_ORDER_SUBMIT_EVENT"));
    }

    /** the header and the rows of the given report in an exported custom report list, 12 cells each */
    static String[][] reportRows(byte[] xls, String title) throws Exception {
        // Only the first sheet of the workbook is read.
        HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0);
        java.util.List<String[]> rows = new java.util.ArrayList<String[]>();
        for (int r = 0; r <= sheet.getLastRowNum(); r++) {
            String[] row = new String[12];
            for (short c = 0; c < row.length; c++) {
                HSSFCell cell = sheet.getRow(r).getCell(c);
                // Missing cells read as "", so each row has a full 12 entries.
                row[c] = cell == null ? "" : cell.getStringCellValue();
            }
            // Row 0, the header, is always kept, and other rows only when column 0 equals the
            // title; a header plus one matching report gives two rows.
            if (r == 0 || row[0].equals(title)) {
                rows.add(row);
            }
        }
        return rows.toArray(new String[0][]);
    }

    /** the list of custom reports and one report exported as Excel files, each holding the new report */
    @Test
    public void customExport() throws Exception {
        Browser b = Browser.admin();
        String title = unique("CExp");
        String index = createCustom(b, title);
        // raw opens the list with the custom menu and exports it, and the rows for the new report
        // are taken from that export.
        String[][] rows = reportRows(raw("CUSTOM_TABLE_SELECT_EVENT&menuID=" + CUSTOM_MENU, "CUSTOM_EXPORT_LIST_EXEC_EVENT"), title);
        // Exactly one row of the list carries the new title.
        assertEquals(2, rows.length);
        // Column 1 holds the description IT, and column 2 must not be empty.
        assertEquals("IT", rows[1][1]);
        assertTrue(rows[1][2].length() > 0);
        b = Browser.admin();
        b.post("CUSTOM_TABLE_SELECT_EVENT", "menuID", CUSTOM_MENU);
        b.post("CUSTOM_REFERENCE_EVENT", "ledgerIndex", index);
        String one = b.post("CUSTOM_EXPORT_EXEC_EVENT", "tableTitle", title, "descriptin", "IT");
        assertEquals(200, b.status);
        // The single-report export must hold the same column-2 value that the list shows.
        assertTrue(!one.contains("<HTML>") && one.contains(title) && one.contains(rows[1][2]));
    }

    /**
     * the rows of a new report in the exported list imported under a new name: the report appears in the
     * list; a list with a row without an item name is refused as a whole, its valid row not stored
     */
    @Test
    public void customImportList() throws Exception {
        Browser b = Browser.admin();
        String title = unique("CLst");
        createCustom(b, title);
        String[][] rows = reportRows(raw("CUSTOM_TABLE_SELECT_EVENT&menuID=" + CUSTOM_MENU, "CUSTOM_EXPORT_LIST_EXEC_EVENT"), title);
        String renamed = unique("CLstImp");
        // Only the title in column 0 changes, so the row stands for a new report with the same
        // content.
        rows[1][0] = renamed;
        b = Browser.admin();
        b.post("CUSTOM_TABLE_SELECT_EVENT", "menuID", CUSTOM_MENU);
        assertTrue(b.post("CUSTOM_IMPORT_LIST_INPUT_EVENT").contains("CUSTOM_IMPORT_LIST_EVENT"));
        // The clone is a separate array, so blanking its column 2 leaves rows[1] intact.
        String[] noItem = rows[1].clone();
        noItem[2] = "";
        // The server answers the import input page, and the check after it shows that the valid
        // row was not stored either.
        String bad = b.upload("CUSTOM_IMPORT_LIST_EVENT", "customFile", "List.xls", Browser.xls(rows[0], rows[1], noItem));
        assertTrue(bad, bad.contains("CUSTOM_IMPORT_LIST_INPUT_EVENT"));
        assertFalse(b.post("CUSTOM_TABLE_SELECT_EVENT", "menuID", CUSTOM_MENU).contains(renamed));
        // rows holds just the header and the renamed row, which the import stores.
        assertReturns(b.upload("CUSTOM_IMPORT_LIST_EVENT", "customFile", "List.xls", Browser.xls(rows)));
        assertTrue(b.post("CUSTOM_TABLE_SELECT_EVENT", "menuID", CUSTOM_MENU).contains("<SPAN class=\"br_10\" >" + renamed + "<"));
        // The list, exported again, holds one row for the renamed report with the same column-2
        // value.
        String[][] imported = reportRows(raw("CUSTOM_TABLE_SELECT_EVENT&menuID=" + CUSTOM_MENU, "CUSTOM_EXPORT_LIST_EXEC_EVENT"), renamed);
        assertEquals(2, imported.length);
        assertEquals(rows[1][2], imported[1][2]);
    }

    /** the item names of the ipaddress_info ledger, from the first setup step */
    private static String[] itemNames(Browser b) throws Exception {
        // The reference for ipaddress_info and then the edit start open the first setup step,
        // which holds one text field per item.
        assertTrue(b.post("LEDGER_SETUP_REFERENCE_EVENT", "tableName", "ipaddress_info").contains("LEDGER_SETUP_EDIT_START_EVENT"));
        String start = b.post("LEDGER_SETUP_EDIT_START_EVENT");
        // Each item field is matched by its size and maxlength attributes, and group 1 is its
        // value.
        Matcher m = Pattern.compile("name=\"InputFormName_\\d+\" size=50 maxlength=128 value=\"([^\"]*)\"").matcher(start);
        StringBuilder names = new StringBuilder();
        while (m.find()) {
            // The names are joined with newlines and split back into an array; e.g. "IP" and
            // "Host" give "IP\nHost\n" and then {"IP", "Host"}.
            names.append(m.group(1)).append('\n');
        }
        // A page with no item field fails here, with the page as the message.
        assertTrue(start, names.length() > 0);
        return names.toString().split("\n");
    }

    /** goes through the setup steps with the given item names, every item shown; returns the confirm page */
    private static String setupSteps(Browser b, String[] names) throws Exception {
        // Both arrays are flat name-value pairs for post. Each holds the i-th item's field name
        // InputFormName_i, followed by its new name or by 1 to show it. For names {"A", "B"},
        // replace is {"InputFormName_0", "A", "InputFormName_1", "B"}.
        String[] replace = new String[names.length * 2];
        String[] disp = new String[names.length * 2];
        for (int i = 0; i < names.length; i++) {
            replace[i * 2] = disp[i * 2] = "InputFormName_" + i;
            replace[i * 2 + 1] = names[i];
            disp[i * 2 + 1] = "1";
        }
        String page = b.post("LEDGER_SETUP_HARD_REPLACE_CONFIRM_EVENT", replace);
        // The five middle steps are confirmed unchanged, and each answer must offer the next
        // step's confirm event.
        for (String step : new String[] {"SOFT_REPLACE", "USER_FIELD", "DATA_COPY", "ORDER", "NARROW"}) {
            assertTrue(page, page.contains("LEDGER_SETUP_" + step + "_CONFIRM_EVENT"));
            page = b.post("LEDGER_SETUP_" + step + "_CONFIRM_EVENT");
        }
        assertTrue(page, page.contains("LEDGER_SETUP_DISP_CONFIRM_EVENT"));
        // With every item shown, the display step must lead to the edit confirm, whose answer is
        // returned.
        assertTrue(b.post("LEDGER_SETUP_DISP_CONFIRM_EVENT", disp).contains("LEDGER_SETUP_EDIT_CONFIRM_EVENT"));
        return b.post("LEDGER_SETUP_EDIT_CONFIRM_EVENT");
    }

    /**
     * the item setup of the ipaddress_info ledger step by step: an empty item name and no item shown are
     * refused, the first item renamed (the setup page shows it), then its name set back
     */
    @Test
    public void ledgerSetup() throws Exception {
        Browser b = Browser.admin();
        String tables = b.post("LEDGER_SETUP_TABLE_SELECT_EVENT", "menuID", LEDGER_SETUP_MENU);
        assertTrue(tables, tables.contains("selectAction('ipaddress_info')"));
        String[] names = itemNames(b);
        // An empty first item name is refused with the hard-replace reinput page.
        String err = b.post("LEDGER_SETUP_HARD_REPLACE_CONFIRM_EVENT", "InputFormName_0", "");
        assertTrue(err, err.contains("LEDGER_SETUP_HARD_REPLACE_REINPUT_EVENT"));
        String[] renamed = names.clone();
        renamed[0] = unique("Item");
        // The reinput event goes back to the naming step before the names are posted again.
        b.post("LEDGER_SETUP_HARD_REPLACE_REINPUT_EVENT");
        String confirm = setupSteps(b, renamed);
        assertTrue(confirm, confirm.contains(renamed[0]) && confirm.contains("LEDGER_SETUP_SUBMIT_EVENT"));
        assertReturns(b.post("LEDGER_SETUP_SUBMIT_EVENT"));
        // The stored setup's reference page shows the new first name at the end of a span.
        assertTrue(b.post("LEDGER_SETUP_REFERENCE_EVENT", "tableName", "ipaddress_info").contains(renamed[0] + "</SPAN>"));

        itemNames(b);
        // Posted with no fields, the naming step keeps the current names.
        b.post("LEDGER_SETUP_HARD_REPLACE_CONFIRM_EVENT");
        for (String step : new String[] {"SOFT_REPLACE", "USER_FIELD", "DATA_COPY", "ORDER", "NARROW"}) {
            b.post("LEDGER_SETUP_" + step + "_CONFIRM_EVENT");
        }
        // With every item hidden, the display step must refuse with its reinput page, and nothing
        // is submitted.
        String[] hidden = new String[renamed.length * 2];
        for (int i = 0; i < renamed.length; i++) {
            hidden[i * 2] = "InputFormName_" + i;
            hidden[i * 2 + 1] = "0";
        }
        String none = b.post("LEDGER_SETUP_DISP_CONFIRM_EVENT", hidden);
        assertTrue(none, none.contains("LEDGER_SETUP_DISP_REINPUT_EVENT"));

        itemNames(b);
        // The original names are set back and stored, so the ledger ends as it began when every
        // step passes.
        assertTrue(setupSteps(b, names).contains(names[0]));
        assertReturns(b.post("LEDGER_SETUP_SUBMIT_EVENT"));
        assertTrue(b.post("LEDGER_SETUP_REFERENCE_EVENT", "tableName", "ipaddress_info").contains(names[0] + "</SPAN>"));
    }

    /** from the item setup start of the network-device ledger to its order step */
    private static String networkOrderStep(Browser b) throws Exception {
        assertTrue(b.post("LEDGER_SETUP_REFERENCE_EVENT", "tableName", "trn_network_device_info").contains("LEDGER_SETUP_EDIT_START_EVENT"));
        String page = b.post("LEDGER_SETUP_EDIT_START_EVENT");
        // From the edit start, the steps run up to the order step, whose page links the add-item
        // dialog for network devices.
        for (String step : new String[] {"HARD_REPLACE", "SOFT_REPLACE", "USER_FIELD", "DATA_COPY"}) {
            assertTrue(page, page.contains("LEDGER_SETUP_" + step + "_CONFIRM_EVENT"));
            page = b.post("LEDGER_SETUP_" + step + "_CONFIRM_EVENT");
        }
        assertTrue(page, page.contains("LEDGER_SETUP_NETWORK_EQUIPMENT_ADDITIONAL_ITEM_EVENT"));
        return page;
    }

    /** from the order step of the network-device ledger to the stored setup, every item shown */
    private static void networkSubmit(Browser b, String orderPage) throws Exception {
        // Each order row shows its position as a number alone in a cell, so counting those cells
        // gives the number of items; e.g. three numbered rows give count 3 for narrowSubmit.
        Matcher m = Pattern.compile("<TD nowRap ><SPAN class=\"br_10\" >(\\d+)</SPAN></TD>").matcher(orderPage);
        int count = 0;
        while (m.find()) {
            count++;
        }
        // The order step is confirmed unchanged, then narrowSubmit stores the setup with every
        // counted item shown.
        b.post("LEDGER_SETUP_ORDER_CONFIRM_EVENT");
        narrowSubmit(b, count);
    }

    /**
     * two items added to the network-device ledger (an empty name refused), then one removed again
     * (at least one item must stay shown)
     */
    @Test
    public void networkDeviceItems() throws Exception {
        Browser b = Browser.admin();
        networkOrderStep(b);
        b.post("LEDGER_SETUP_NETWORK_EQUIPMENT_ADDITIONAL_ITEM_EVENT");
        // An empty device name is refused, and the answer goes back to the add-item page.
        String err = b.post("LEDGER_SETUP_NETWORK_EQUIPMENT_ADD_EXE_EVENT", "addDeviceName", "");
        assertTrue(err, err.contains("LEDGER_SETUP_NETWORK_EQUIPMENT_ADDITIONAL_ITEM_EVENT"));
        String name = unique("Net");
        assertTrue(b.post("LEDGER_SETUP_NETWORK_EQUIPMENT_ADDITIONAL_ITEM_EVENT").contains("LEDGER_SETUP_NETWORK_EQUIPMENT_ADD_EXE_EVENT"));
        // Each added item has a name and a device value; two are added so that one can be deleted
        // later while the other stays.
        assertReturns(b.post("LEDGER_SETUP_NETWORK_EQUIPMENT_ADD_EXE_EVENT", "addDeviceName", name, "addDeviceValue", "1.3.6.1.2.1.1.5.0"));
        String kept = unique("Net");
        b.post("LEDGER_SETUP_NETWORK_EQUIPMENT_ADDITIONAL_ITEM_EVENT");
        assertReturns(b.post("LEDGER_SETUP_NETWORK_EQUIPMENT_ADD_EXE_EVENT", "addDeviceName", kept, "addDeviceValue", "1.3.6.1.2.1.1.1.0"));
        // The reloaded order step lists both new items, and its numbered rows are counted for the
        // submit.
        String order = b.post("LEDGER_SETUP_ORDER_RELOAD_EVENT");
        assertTrue(order, order.contains(name) && order.contains(kept));
        networkSubmit(b, order);
        assertTrue(b.post("LEDGER_SETUP_REFERENCE_EVENT", "tableName", "trn_network_device_info").contains(name + "</SPAN>"));

        order = networkOrderStep(b);
        // In the order step, the item's name cell is followed by a cell whose deleteAction link
        // carries the item's index, and group 1 is that index.
        Matcher m = Pattern.compile("<SPAN class=\"br_10\" >" + Pattern.quote(name)
                + "</SPAN></TD>\\s*<TD nowRap >\\s*<A href=\"JavaScript:deleteAction\\('LEDGER_SETUP_NETWORK_DEVICE_FIELD_DELETE_EVENT',(\\d+)\\);").matcher(order);
        assertTrue(order, m.find());
        // The delete answers the order step again, now without the item.
        order = b.post("LEDGER_SETUP_NETWORK_DEVICE_FIELD_DELETE_EVENT", "deleteIndex", m.group(1));
        assertFalse(order, order.contains(name));
        networkSubmit(b, order);
        String view = b.post("LEDGER_SETUP_REFERENCE_EVENT", "tableName", "trn_network_device_info");
        // After the second submit the reference shows kept but not the deleted item, and kept
        // stays in the ledger after the test.
        assertTrue(view, !view.contains(name + "</SPAN>") && view.contains(kept + "</SPAN>"));
    }

    /**
     * the item setup of the ipaddress_info ledger exported as an Excel file, one item name changed in
     * it and imported back, then the exported file imported again
     */
    @Test
    public void ledgerSetupExportImport() throws Exception {
        // The setup export is fetched in its own session, and this session then opens the same
        // ledger's import.
        byte[] xls = raw("LEDGER_SETUP_REFERENCE_EVENT&tableName=ipaddress_info", "LEDGER_SETUP_EXPORT_EXEC_EVENT");
        Browser b = Browser.admin();
        b.post("LEDGER_SETUP_REFERENCE_EVENT", "tableName", "ipaddress_info");
        assertTrue(b.post("LEDGER_SETUP_IMPORT_INPUT_EVENT").contains("LEDGER_SETUP_IMPORT_SUBMIT_EVENT"));
        String bad = b.upload("LEDGER_SETUP_IMPORT_SUBMIT_EVENT", "ledgerSetupFile", "setup.xls", "no sheet".getBytes());
        // Bytes that are no workbook must not reach the submit confirm.
        assertFalse(bad, bad.contains("LEDGER_SETUP_SUBMIT_EVENT"));
        HSSFWorkbook wb = new HSSFWorkbook(new ByteArrayInputStream(xls));
        HSSFSheet sheet = wb.getSheetAt(0);
        // Row 1, column 1 of the first sheet holds the item name changed here, and its old value
        // is kept to check the return.
        HSSFCell cell = sheet.getRow(1).getCell((short) 1);
        String original = cell.getStringCellValue();
        String renamed = unique("Imp");
        cell.setEncoding(HSSFCell.ENCODING_UTF_16);
        cell.setCellValue(renamed);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        wb.write(out);
        String confirm = b.upload("LEDGER_SETUP_IMPORT_SUBMIT_EVENT", "ledgerSetupFile", "LedgerSetup.xls", out.toByteArray());
        assertTrue(confirm, confirm.contains(renamed) && confirm.contains("LEDGER_SETUP_SUBMIT_EVENT"));
        assertReturns(b.post("LEDGER_SETUP_SUBMIT_EVENT"));
        assertTrue(b.post("LEDGER_SETUP_REFERENCE_EVENT", "tableName", "ipaddress_info").contains(renamed + "</SPAN>"));
        // The untouched export is imported back: the confirm shows the old name again, and the
        // submit stores it, setting the ledger back.
        String back = b.upload("LEDGER_SETUP_IMPORT_SUBMIT_EVENT", "ledgerSetupFile", "LedgerSetup.xls", xls);
        assertTrue(back, back.contains(original));
        assertReturns(b.post("LEDGER_SETUP_SUBMIT_EVENT"));
    }

    /** the workbook with every non-empty cell of the given column below the header set to value */
    private static byte[] withColumn(byte[] xls, int column, String value) throws Exception {
        HSSFWorkbook wb = new HSSFWorkbook(new ByteArrayInputStream(xls));
        HSSFSheet sheet = wb.getSheetAt(0);
        for (int r = 1; r <= sheet.getLastRowNum(); r++) {
            // Rows missing from the sheet are skipped, and only cells with text are overwritten;
            // e.g. column 0 with a new ledger name renames the ledger on every keyword row.
            HSSFCell cell = sheet.getRow(r) == null ? null : sheet.getRow(r).getCell((short) column);
            if (cell != null && cell.getStringCellValue().length() > 0) {
                cell.setEncoding(HSSFCell.ENCODING_UTF_16);
                cell.setCellValue(value);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        wb.write(out);
        return out.toByteArray();
    }

    /**
     * the keywords of a ledger imported under a new ledger name with their items kept: the custom-ledger
     * confirm, the import, its report and the report's download
     */
    @Test
    public void importLedgerMasterCustom() throws Exception {
        Browser b = Browser.admin();
        String keyword = unique("KwU");
        String table = createLedger(b, unique("SrcU"), keyword);
        // Only the ledger name in column 0 changes, so the keywords and items match the source
        // ledger.
        byte[] xls = withColumn(raw("LEDGER_CONTROL_KEYWORD_EXPORT_EXEC_EVENT&tableName=" + table), 0, unique("CustomImp"));
        b = Browser.admin();
        b.post("LEDGER_CONTROL_IMPORT_INPUT_EVENT");
        String confirm = b.upload("LEDGER_CONTROL_IMPORT_SUBMIT_EVENT", "ledgerExport", "Ledger.xls", xls);
        // With keywords and items kept, the confirm offers the custom import event.
        assertTrue(confirm, confirm.contains("LEDGER_CONTROL_IMPORT_CUSTOM_EVENT"));
        String result = b.post("LEDGER_CONTROL_IMPORT_CUSTOM_EVENT");
        // The import closes its dialog and links the report of what it imported.
        assertTrue(result, result.contains("window.returnValue = true") && result.contains("LEDGER_CONTROL_IMPORT_REPORT_EVENT"));
        String report = b.post("LEDGER_CONTROL_IMPORT_REPORT_EVENT");
        assertTrue(report, report.contains(keyword) && report.contains("LEDGER_CONTROL_IMPORT_REPORT_DOWNLOAD_EVENT"));
        // the report is compressed with tools/rlha.exe, which can't run here (README): an export error, not a link
        String download = b.post("LEDGER_CONTROL_IMPORT_REPORT_DOWNLOAD_EVENT");
        // The answer must carry the export error text and no link into the export directory.
        assertTrue(download, download.contains("\u30a8\u30af\u30b9\u30dd\u30fc\u30c8\u51e6\u7406\u4e2d\u306b\u30a8\u30e9\u30fc")
                && !download.contains("/prideza/export/"));
    }

    /** the setup of the ipaddress_info ledger up to its narrowing step; returns the number of items */
    private static int narrowStep(Browser b) throws Exception {
        int count = itemNames(b).length;
        // The naming step is posted without fields, keeping every name, and the later steps are
        // confirmed unchanged up to the order step.
        b.post("LEDGER_SETUP_HARD_REPLACE_CONFIRM_EVENT");
        for (String step : new String[] {"SOFT_REPLACE", "USER_FIELD", "DATA_COPY", "ORDER"}) {
            b.post("LEDGER_SETUP_" + step + "_CONFIRM_EVENT");
        }
        // The count is the number of item fields, used later to show every item.
        return count;
    }

    /** a narrowing condition on the first item from the narrowing step (cleared if value is null); returns the step */
    private static String narrowFirstItem(Browser b, String value) throws Exception {
        // selectItemIndex 1 opens the string condition dialog for the first item.
        assertTrue(b.post("INV_EXTRACT_INPUT_EVENT", "selectItemIndex", "1").contains("EXTRACT_STRING_SUBMIT_EVENT"));
        // A null value posts an empty value1 with isClear true, which clears the condition;
        // otherwise isClear is false and value1 is kept.
        assertReturns(b.post("EXTRACT_STRING_SUBMIT_EVENT", "value1", value == null ? "" : value, "condition1", "1",
                "distinction1", "1", "boolean", "", "value2", "", "condition2", "1", "distinction2", "1", "isClear",
                Boolean.toString(value == null)));
        return b.post("LEDGER_SETUP_NARROW_RELOAD_EVENT");
    }

    /** from the narrowing step to the stored setup, every item shown */
    private static void narrowSubmit(Browser b, int count) throws Exception {
        b.post("LEDGER_SETUP_NARROW_CONFIRM_EVENT");
        // The pairs cover every item, each InputFormName_i with 1; e.g. count 2 gives
        // {"InputFormName_0", "1", "InputFormName_1", "1"}.
        String[] disp = new String[count * 2];
        for (int i = 0; i < count; i++) {
            disp[i * 2] = "InputFormName_" + i;
            disp[i * 2 + 1] = "1";
        }
        assertTrue(b.post("LEDGER_SETUP_DISP_CONFIRM_EVENT", disp).contains("LEDGER_SETUP_EDIT_CONFIRM_EVENT"));
        b.post("LEDGER_SETUP_EDIT_CONFIRM_EVENT");
        assertReturns(b.post("LEDGER_SETUP_SUBMIT_EVENT"));
    }

    /** a narrowing condition set on an item inside the setup of the ipaddress_info ledger, stored, then cleared */
    @Test
    public void ledgerSetupNarrow() throws Exception {
        Browser b = Browser.admin();
        String value = unique("N");
        int count = narrowStep(b);
        String step = narrowFirstItem(b, value);
        // The narrowing step shows the value in brackets and offers its confirm.
        assertTrue(step, step.contains("[" + value + "]") && step.contains("LEDGER_SETUP_NARROW_CONFIRM_EVENT"));
        narrowSubmit(b, count);
        // The stored setup's reference shows the condition in brackets.
        assertTrue(b.post("LEDGER_SETUP_REFERENCE_EVENT", "tableName", "ipaddress_info").contains("[" + value + "]"));

        // The same steps run again, this time clearing the condition, so the ledger ends without
        // it.
        narrowStep(b);
        assertFalse(narrowFirstItem(b, null).contains("[" + value + "]"));
        narrowSubmit(b, count);
        assertFalse(b.post("LEDGER_SETUP_REFERENCE_EVENT", "tableName", "ipaddress_info").contains("[" + value + "]"));
    }

    /**
     * the software-replacement dialog, opened inside a setup of the ipaddress_info ledger (a software-type
     * ledger gets its setup only after a data take): a new item without a name and one without entry names are
     * refused, entry names moved in and out, an item removed from the list; the setup is not stored
     */
    @Test
    public void softReplaceDialog() throws Exception {
        Browser b = Browser.admin();
        // itemNames also opens the setup, and its names are what the replacement list rows are
        // checked against below.
        String[] names = itemNames(b);
        b.post("LEDGER_SETUP_HARD_REPLACE_CONFIRM_EVENT");
        // createFlg 1 with an empty selectIndex opens a new item, whose page has the allApp list
        // of entry names.
        String detail = b.post("LEDGER_SETUP_SOFT_REPLACE_DETAIL_INPUT_EVENT", "createFlg", "1", "selectIndex", "");
        assertTrue(detail, detail.contains("LEDGER_SETUP_SOFT_REPLACE_DETAIL_EXEC_EVENT") && detail.contains("name=\"allApp\""));
        // An item with no name is refused with the detail reinput page.
        String err = b.post("LEDGER_SETUP_SOFT_REPLACE_DETAIL_EXEC_EVENT", "adjustName", "");
        assertTrue(err, err.contains("LEDGER_SETUP_SOFT_REPLACE_DETAIL_REINPUT_EVENT"));
        assertTrue(b.post("LEDGER_SETUP_SOFT_REPLACE_DETAIL_REINPUT_EVENT").contains("name=\"adjustName\""));
        String name = unique("Soft");
        // allApp "-" moves that entry name into the item, and selectApp "-" moves it out again,
        // leaving the item with no entry names.
        assertTrue(b.post("LEDGER_SETUP_SOFT_REPLACE_APP_IN_EVENT", "adjustName", name, "allApp", "-").contains(name));
        assertTrue(b.post("LEDGER_SETUP_SOFT_REPLACE_APP_OUT_EVENT", "adjustName", name, "selectApp", "-").contains(name));
        err = b.post("LEDGER_SETUP_SOFT_REPLACE_DETAIL_EXEC_EVENT", "adjustName", name);
        // An item that has a name but no entry names is refused as well.
        assertTrue(err, err.contains("LEDGER_SETUP_SOFT_REPLACE_DETAIL_REINPUT_EVENT"));

        // createFlg 0 with selectIndex 0 opens the list's first item, which bears names[0] and has
        // a delete link.
        detail = b.post("LEDGER_SETUP_SOFT_REPLACE_DETAIL_INPUT_EVENT", "createFlg", "0", "selectIndex", "0");
        assertTrue(detail, detail.contains("value=\"" + names[0] + "\"") && detail.contains("deleteAction"));
        assertReturns(b.post("LEDGER_SETUP_SOFT_REPLACE_DELETE_EXEC_EVENT"));
        // The reloaded step lists names[1] but no longer names[0], so at least two items are
        // needed; the setup is never submitted.
        String step = b.post("LEDGER_SETUP_SOFT_REPLACE_RELOAD_EVENT");
        assertTrue(step, step.contains("LEDGER_SETUP_SOFT_REPLACE_CONFIRM_EVENT") && !step.contains(">" + names[0] + "<")
                && step.contains(">" + names[1] + "<"));
    }

    /**
     * the network-device item sheet: an item added to the network-device ledger, its setup exported and
     * imported with the item hidden; a sheet naming an unknown item is refused
     */
    @Test
    public void networkDeviceImport() throws Exception {
        Browser b = Browser.admin();
        networkOrderStep(b);
        String name = unique("NetI");
        b.post("LEDGER_SETUP_NETWORK_EQUIPMENT_ADDITIONAL_ITEM_EVENT");
        assertReturns(b.post("LEDGER_SETUP_NETWORK_EQUIPMENT_ADD_EXE_EVENT", "addDeviceName", name, "addDeviceValue", "1.3.6.1.2.1.1.4.0"));
        // The order step is reloaded with the new item and submitted with every item shown.
        networkSubmit(b, b.post("LEDGER_SETUP_ORDER_RELOAD_EVENT"));
        byte[] xls = raw("LEDGER_SETUP_REFERENCE_EVENT&tableName=trn_network_device_info", "LEDGER_SETUP_EXPORT_EXEC_EVENT");
        b = Browser.admin();
        b.post("LEDGER_SETUP_REFERENCE_EVENT", "tableName", "trn_network_device_info");
        assertTrue(b.post("LEDGER_SETUP_IMPORT_INPUT_EVENT").contains("ledgerSetupFile"));
        // A sheet whose every column-0 value names no known item is refused, and the answer goes
        // back to the import input page.
        String bad = b.upload("NETWORK_DEVICE_IMPORT_EVENT", "ledgerSetupFile", "Network.xls", withColumn(xls, 0, unique("NoSuch")));
        assertTrue(bad, bad.contains("LEDGER_SETUP_IMPORT_INPUT_EVENT") && !bad.contains("LEDGER_SETUP_SUBMIT_EVENT"));

        HSSFWorkbook wb = new HSSFWorkbook(new ByteArrayInputStream(xls));
        HSSFSheet sheet = wb.getSheetAt(0);
        // Only the new item's row gets "0" in column 10, and the confirm below is checked for its
        // row.
        for (int r = 1; r <= sheet.getLastRowNum(); r++) {
            if (sheet.getRow(r) != null && name.equals(sheet.getRow(r).getCell((short) 0).getStringCellValue())) {
                sheet.getRow(r).getCell((short) 10).setCellValue("0");
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        wb.write(out);
        String confirm = b.upload("NETWORK_DEVICE_IMPORT_EVENT", "ledgerSetupFile", "Network.xls", out.toByteArray());
        assertTrue(confirm, confirm.contains("LEDGER_SETUP_SUBMIT_EVENT"));
        // In the confirm, the item's name cell is followed directly by a cell holding fixed text.
        assertTrue(confirm, Pattern.compile(Pattern.quote(name) + "</SPAN></TD>\\s*<TD nowRap ><SPAN class=\"br_10\" >\u8868\u793a\u3057\u306a\u3044<")
                .matcher(confirm).find());
        assertReturns(b.post("LEDGER_SETUP_SUBMIT_EVENT"));
        String view = b.post("LEDGER_SETUP_REFERENCE_EVENT", "tableName", "trn_network_device_info");
        // After the submit, the reference shows "-" in the cell after the item's name.
        assertTrue(view, Pattern.compile(Pattern.quote(name) + "</SPAN></TD>\\s*<TD nowrap align=\"left\" ><SPAN class=\"br_10\" >-<")
                .matcher(view).find());
    }

    /**
     * posts the given events (query strings after eventName=) as the administrator in a session of its
     * own, after the top menu; returns the
     * bytes of the last answer
     */
    private static byte[] raw(String... events) throws Exception {
        // Each event may carry its own parameters, e.g. "CUSTOM_REFERENCE_EVENT&ledgerIndex=3",
        // and the earlier events set up the session for the last one. Every answer must come back
        // with status 200.
        Browser b = Browser.admin();
        byte[] last = null;
        for (String event : events) {
            last = b.download(event);
            assertEquals(200, b.status);
        }
        // The last answer, decoded with Browser.CHARSET, must not be an HTML page, so a refusal
        // page is not taken for a file; at least one event is needed.
        assertFalse(new String(last, Browser.CHARSET).contains("<HTML>"));
        return last;
    }
}
