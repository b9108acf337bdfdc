/*
 * Drives the program's web events as the administrator to check positions and site groups end to
 * end: listing, creating, changing and deleting them, and moving them through .xls imports and
 * exports. Each test opens its own session through admin() and builds names from the shared RUN
 * suffix, so repeated runs against the same data do not clash. Record IDs are read back out of the
 * rendered list HTML by positionID and groupID. Exports are fetched in a separate session and
 * flattened by rows into pipe-joined lines, so plain string asserts can check them. Several flows
 * need an INPUT or CONFIRM event before the SUBMIT, because the later events post no ID of their
 * own.
 */
package jp.co.prideza.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

/** Positions and site groups, their Excel imports and exports. */
public class GroupIT {

    /**
     * Posted as menuID with each reference event that opens the position list or the site-group
     * list; the values are used as they stand.
     */
    private static final String POSITION_MENU = "v0050100000";
    private static final String SITE_GROUP_MENU = "v0050200000";
    /**
     * Header cells of an accepted position import and the first row of a position export;
     * positionImport shows that a file with other header text is refused.
     */
    private static final String[] POSITION_HEADER = {"[\u5f79\u8077\u540d]", "[\u8aac\u660e]"};

    /** unique suffix for this run's names */
    private static final String RUN = Long.toString(System.currentTimeMillis() % 100000000L, 36);

    /** the administrator, logged in, with the top menu open */
    private Browser admin() throws Exception {
        // Each call logs in afresh, so the tests share no session state with one another.
        Browser b = new Browser();
        b.login("admin", "admin");
        String menu = b.post("TOP_MENU_ADMIN_EVENT");
        // Checking the menu here makes a failed login or missing rights fail at once, not later on
        // some unrelated assert.
        assertTrue(menu, menu.contains("POSITION_REFERENCE_EVENT") && menu.contains("SITE_GROUP_REFERENCE_EVENT"));
        return b;
    }

    /** creates a position through its dialog; returns its ID as the list shows it */
    private String createPosition(Browser b, String name, String description) throws Exception {
        b.post("POSITION_CREATE_INPUT_EVENT");
        // The dialog answers only with a result script, not the ID, so the list is reloaded to
        // find it.
        String result = b.post("POSITION_CREATE_SUBMIT_EVENT", "positionName", name, "description", description);
        assertTrue(result, result.contains("window.returnValue = true"));
        return positionID(b.post("POSITION_REFERENCE_EVENT", "menuID", POSITION_MENU), name);
    }

    private static String positionID(String list, String name) {
        // Captures the 'p' plus digits from the updateAction call of the link whose text is
        // exactly the name. Pattern.quote keeps characters in the name from acting as regex, and
        // the closing '<' makes "G01a" not match a longer name such as "G01ab".
        Matcher m = Pattern.compile("updateAction\\('(p\\d+)'\\);\" ><SPAN class=\"br_10\" >" + Pattern.quote(name) + "<")
                .matcher(list);
        // The whole page is the failure message, so a missing name shows what the list held.
        assertTrue(list, m.find());
        return m.group(1);
    }

    private static String groupID(String list, String name) {
        // Same match as positionID, but for the detailAction link and a 'g' ID.
        Matcher m = Pattern.compile("detailAction\\('(g\\d+)'\\);\" ><SPAN class=\"br_10\" >" + Pattern.quote(name) + "<")
                .matcher(list);
        assertTrue(list, m.find());
        return m.group(1);
    }

    /** the rows of an .xls as "a|b|c" lines */
    private static String rows(byte[] xls) throws Exception {
        // Only the first sheet is read.
        HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0);
        StringBuilder sb = new StringBuilder();
        // getLastRowNum is the last index, hence <=; a missing row still appends an empty line, so
        // rows keep their places: rows 0 and 2 holding "a","b" and "c" give "a|b\n\nc\n".
        for (int r = 0; r <= sheet.getLastRowNum(); r++) {
            HSSFRow row = sheet.getRow(r);
            // getLastCellNum is one past the last cell; a missing cell adds an empty field between
            // pipes, and every present cell is read as text.
            for (int c = 0; row != null && c < row.getLastCellNum(); c++) {
                HSSFCell cell = row.getCell((short) c);
                sb.append(c > 0 ? "|" : "").append(cell == null ? "" : cell.getRichStringCellValue().getString());
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * posts an export event as the administrator in a session of its own (Browser reads answers as
     * text; an .xls needs its bytes) and returns the bytes of the answer
     */
    private static byte[] export(String eventName) throws Exception {
        // Logs in again rather than reusing the caller's session.
        Browser b = new Browser();
        b.login("admin", "admin");
        byte[] answer = b.download(eventName);
        // Checked before returning, so a failed download does not surface later as a workbook
        // parse error.
        assertEquals(200, b.status);
        return answer;
    }

    /** list, create, change and delete a position; a name taken already and one in use are refused */
    @Test
    public void positionCreateUpdateDelete() throws Exception {
        Browser b = admin();
        String list = b.post("POSITION_REFERENCE_EVENT", "menuID", POSITION_MENU);
        assertEquals(200, b.status);
        assertTrue(list, list.contains("POSITION_CREATE_INPUT_EVENT"));

        String name = "G01a" + RUN;
        String id = createPosition(b, name, "first");

        // The dialog is reopened before resubmitting the same name, which must be refused with the
        // error text.
        b.post("POSITION_CREATE_INPUT_EVENT");
        String dup = b.post("POSITION_CREATE_SUBMIT_EVENT", "positionName", name, "description", "again");
        assertTrue(dup, dup.contains("\u3053\u306e\u540d\u79f0\u306f\u65e2\u306b\u767b\u9332\u3055\u308c\u3066\u3044\u307e\u3059"));

        // The input event loads the stored values; the prefilled name and description show it read
        // the right position.
        String input = b.post("POSITION_UPDATE_INPUT_EVENT", "positionID", id);
        assertTrue(input, input.contains("value=\"" + name + "\"") && input.contains(">first</TEXTAREA>"));
        String renamed = "G01b" + RUN;
        // The submit carries no positionID, so it acts on the position opened by the input event.
        String result = b.post("POSITION_UPDATE_SUBMIT_EVENT", "positionName", renamed, "description", "second");
        assertTrue(result, result.contains("window.returnValue = true"));
        // the same update sent again answers a failed result
        result = b.post("POSITION_UPDATE_SUBMIT_EVENT", "positionName", renamed, "description", "second");
        assertTrue(result, result.contains("window.returnValue = false"));
        list = b.post("POSITION_REFERENCE_EVENT", "menuID", POSITION_MENU);
        // Renaming keeps the same ID.
        assertEquals(id, positionID(list, renamed));
        assertFalse(list, list.contains(">" + name + "<"));

        // The delete submit posts no ID; it relies on the confirm step naming the position.
        String confirm = b.post("POSITION_DELETE_CONFIRM_EVENT", "targetID", id);
        assertTrue(confirm, confirm.contains(renamed));
        result = b.post("POSITION_DELETE_SUBMIT_EVENT");
        assertTrue(result, result.contains("window.returnValue = true"));
        list = b.post("POSITION_REFERENCE_EVENT", "menuID", POSITION_MENU);
        assertFalse(list, list.contains(">" + renamed + "<"));
    }

    /** import positions from an .xls; a file with a wrong header is refused */
    @Test
    public void positionImport() throws Exception {
        Browser b = admin();
        String name = "G02" + RUN;
        String input = b.post("POSITION_IMPORT_INPUT_EVENT");
        assertTrue(input, input.contains("name=\"positionFile\""));

        // Same data row under wrong header cells; the answer must carry the error text and lead
        // back to the input dialog.
        String bad = b.upload("POSITION_IMPORT_CONFIRM_EVENT", "positionFile", "bad.xls",
                Browser.xls(new String[] {"[name]", "[text]"}, new String[] {name, "x"}));
        assertTrue(bad, bad.contains("\u9805\u76ee\u540d\u304c\u6b63\u3057\u304f\u3042\u308a\u307e\u305b\u3093"));
        assertTrue(bad, bad.contains("POSITION_IMPORT_INPUT_EVENT"));

        String confirm = b.upload("POSITION_IMPORT_CONFIRM_EVENT", "positionFile", "positions.xls",
                Browser.xls(POSITION_HEADER, new String[] {name, "imported"}));
        // The confirm page counts new positions; exactly 1 is expected for the single row.
        assertTrue(confirm, confirm.contains("\u65b0\u898f\u767b\u9332\u3059\u308b\u5f79\u8077\uff1a<SPAN class=\"bw_10_b2\" >1</SPAN>"));
        String result = b.post("POSITION_IMPORT_SUBMIT_EVENT");
        assertTrue(result, result.contains("window.returnValue = true"));
        String list = b.post("POSITION_REFERENCE_EVENT", "menuID", POSITION_MENU);
        // Called only for its assert that the imported name is listed; the ID is not needed.
        positionID(list, name);
    }

    /** export positions; the small file comes back as an .xls with the position in it */
    @Test
    public void positionExport() throws Exception {
        Browser b = admin();
        String name = "G03" + RUN;
        createPosition(b, name, "exported");
        // Only checks the dialog names the export event; the bytes come from export, which posts
        // that event in its own session.
        String dialog = b.post("COMMON_EXPORT_CONFIRM_EVENT", "titleItemID", "ITEM_577",
                "exportEventName", "POSITION_EXPORT_EXEC_EVENT");
        assertTrue(dialog, dialog.contains("POSITION_EXPORT_EXEC_EVENT"));
        String rows = rows(export("POSITION_EXPORT_EXEC_EVENT"));
        assertTrue(rows, rows.startsWith(POSITION_HEADER[0] + "|" + POSITION_HEADER[1] + "\n"));
        // The description comes back in the second column of the position's row.
        assertTrue(rows, rows.contains("\n" + name + "|exported\n"));
    }

    /** list, create, view, change and delete a site group; a group without a name is refused */
    @Test
    public void siteGroupCreateUpdateDelete() throws Exception {
        Browser b = admin();
        String position = "G04p" + RUN;
        // A position is made first so the group can point to it by ID.
        String positionID = createPosition(b, position, "");
        String list = b.post("SITE_GROUP_REFERENCE_EVENT", "menuID", SITE_GROUP_MENU);
        assertEquals(200, b.status);
        assertTrue(list, list.contains("SITE_GROUP_CREATE_INPUT_EVENT"));

        // Ten position slots as name/value pairs, only the first filled; concat puts the group's
        // own fields in front of them.
        String[] positions = {"position1", positionID, "position2", "", "position3", "", "position4", "",
            "position5", "", "position6", "", "position7", "", "position8", "", "position9", "", "position10", ""};
        b.post("SITE_GROUP_CREATE_INPUT_EVENT");
        // An empty name is refused with the error text and a reinput event.
        String noName = b.post("SITEGROUP_CREATE_CONFIRM_EVENT", concat(positions, "siteGroupName", "", "description", ""));
        assertTrue(noName, noName.contains("\u30b5\u30a4\u30c8\u30b0\u30eb\u30fc\u30d7\u540d\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"));
        assertTrue(noName, noName.contains("SITEGROUP_CREATE_REINPUT_EVENT"));

        String name = "G04g" + RUN;
        String confirm = b.post("SITEGROUP_CREATE_CONFIRM_EVENT", concat(positions, "siteGroupName", name, "description", "made"));
        assertTrue(confirm, confirm.contains(name) && confirm.contains(position));
        String result = b.post("SITEGROUP_CREATE_SUBMIT_EVENT");
        assertTrue(result, result.contains("window.returnValue = true"));
        String groupID = groupID(b.post("SITE_GROUP_REFERENCE_EVENT", "menuID", SITE_GROUP_MENU), name);

        String positionsList = b.post("POSITION_REFERENCE_EVENT", "menuID", POSITION_MENU);
        // Matches the status cell that follows the position's name cell against a fixed text,
        // showing the list now marks the position as taken by the group.
        assertTrue(positionsList, Pattern.compile(">" + position + "</SPAN></A></TD>\\s*<TD[^>]*>\\s*<SPAN class=\"br_10\" >"
                + "\u4f7f\u7528\u4e2d<").matcher(positionsList).find());

        // Besides the names, the detail page must offer the delete event the test posts at the end
        // without an ID.
        String detail = b.post("SITE_GROUP_DETAIL_VIEW_EVENT", "strGroupID", groupID);
        assertTrue(detail, detail.contains(">" + name + "<") && detail.contains(">" + position + "<"));
        assertTrue(detail, detail.contains("SITE_GROUP_DELETE_SUBMIT_EVENT"));

        b.post("SITE_GROUP_UPDATE_INPUT_EVENT", "strGroupID", groupID);
        String renamed = "G04h" + RUN;
        // strGroupID is posted with the confirm so the update targets this group.
        confirm = b.post("SITEGROUP_UPDATE_CONFIRM_EVENT",
                concat(positions, "strGroupID", groupID, "siteGroupName", renamed, "description", "changed"));
        assertTrue(confirm, confirm.contains(renamed));
        result = b.post("SITEGROUP_UPDATE_SUBMIT_EVENT");
        assertTrue(result, result.contains("window.returnValue = true"));
        // As with positions, the repeated submit answers a false result.
        result = b.post("SITEGROUP_UPDATE_SUBMIT_EVENT");
        assertTrue(result, result.contains("window.returnValue = false"));
        detail = b.post("SITEGROUP_DETAIL_VIEW_EVENT", "strGroupID", groupID);
        assertTrue(detail, detail.contains(">" + renamed + "<") && detail.contains(">changed</TEXTAREA>"));

        // Posts no group ID; it acts on the group the session was given earlier.
        result = b.post("SITE_GROUP_DELETE_SUBMIT_EVENT");
        assertTrue(result, result.contains("window.returnValue = true"));
        // the same delete sent again (the page refreshed) answers a failed result
        result = b.post("SITE_GROUP_DELETE_SUBMIT_EVENT");
        assertTrue(result, result.contains("window.returnValue = false"));
        list = b.post("SITE_GROUP_REFERENCE_EVENT", "menuID", SITE_GROUP_MENU);
        assertFalse(list, list.contains(">" + renamed + "<"));
    }

    /** import a site group and its new position from an .xls; a row without any position is refused */
    @Test
    public void siteGroupImport() throws Exception {
        Browser b = admin();
        // Twelve columns: the group name, its description, and ten position columns.
        String[] header = {"[\u30b5\u30a4\u30c8\u30b0\u30eb\u30fc\u30d7\u540d]", "[\u8aac\u660e]", "[\u5f79\u80771]",
            "[\u5f79\u80772]", "[\u5f79\u80773]", "[\u5f79\u80774]", "[\u5f79\u80775]", "[\u5f79\u80776]",
            "[\u5f79\u80777]", "[\u5f79\u80778]", "[\u5f79\u80779]", "[\u5f79\u807710]"};
        String name = "G05g" + RUN;
        String position = "G05p" + RUN;
        String input = b.post("SITEGROUP_IMPORT_INPUT_EVENT");
        assertTrue(input, input.contains("name=\"siteGroupFile\"") && input.contains("SITE_GROUP_IMPORT_CONFIRM_EVENT"));

        // A row naming no position is refused; the message must carry the location text C2-L2 as
        // it stands.
        String bad = b.upload("SITE_GROUP_IMPORT_CONFIRM_EVENT", "siteGroupFile", "bad.xls",
                Browser.xls(header, new String[] {name, "", "", "", "", "", "", "", "", "", "", ""}));
        assertTrue(bad, bad.contains("\u53d6\u308a\u8fbc\u307f\u30a8\u30e9\u30fc\u3067\u3059") && bad.contains("C2-L2"));
        assertTrue(bad, bad.contains("SITEGROUP_IMPORT_INPUT_EVENT"));

        // The position name is new, so the confirm page must count one new group and one new
        // position, showing import creates positions it does not find.
        String confirm = b.upload("SITE_GROUP_IMPORT_CONFIRM_EVENT", "siteGroupFile", "groups.xls",
                Browser.xls(header, new String[] {name, "imported", position, "", "", "", "", "", "", "", "", ""}));
        assertTrue(confirm, confirm.contains("\u65b0\u898f\u767b\u9332\u3059\u308b\u30b5\u30a4\u30c8\u30b0\u30eb\u30fc\u30d7\uff1a<SPAN class=\"bw_10_b2\" >1</SPAN>"));
        assertTrue(confirm, confirm.contains("\u65b0\u898f\u767b\u9332\u3059\u308b\u5f79\u8077\uff1a<SPAN class=\"bw_10_b2\" >1</SPAN>"));
        String result = b.post("SITEGROUP_IMPORT_SUBMIT_EVENT");
        assertTrue(result, result.contains("window.returnValue = true"));

        String groupID = groupID(b.post("SITE_GROUP_REFERENCE_EVENT", "menuID", SITE_GROUP_MENU), name);
        String detail = b.post("SITE_GROUP_DETAIL_VIEW_EVENT", "strGroupID", groupID);
        // The imported group lists the position created with it.
        assertTrue(detail, detail.contains(">" + position + "<"));
    }

    /** export site groups; the small file comes back as an .xls with the group and its position */
    @Test
    public void siteGroupExport() throws Exception {
        Browser b = admin();
        String position = "G06p" + RUN;
        String positionID = createPosition(b, position, "");
        b.post("SITE_GROUP_CREATE_INPUT_EVENT");
        String name = "G06g" + RUN;
        // Posts the same ten slots directly instead of through concat.
        b.post("SITEGROUP_CREATE_CONFIRM_EVENT", "siteGroupName", name, "description", "out", "position1", positionID,
                "position2", "", "position3", "", "position4", "", "position5", "", "position6", "", "position7", "",
                "position8", "", "position9", "", "position10", "");
        String result = b.post("SITEGROUP_CREATE_SUBMIT_EVENT");
        assertTrue(result, result.contains("window.returnValue = true"));
        String rows = rows(export("SITE_GROUP_EXPORT_EVENT"));
        // Only the first three header cells are checked; the rest follow the import layout.
        assertTrue(rows, rows.startsWith("[\u30b5\u30a4\u30c8\u30b0\u30eb\u30fc\u30d7\u540d]|[\u8aac\u660e]|[\u5f79\u80771]|"));
        // The group's row holds its name, description and first position's name, not its ID.
        assertTrue(rows, rows.contains("\n" + name + "|out|" + position + "|"));
    }

    /**
     * Returns head followed by tail: four head values and twenty tail values give twenty-four,
     * with head at indexes 0 to 3.
     */
    private static String[] concat(String[] tail, String... head) {
        String[] all = new String[head.length + tail.length];
        System.arraycopy(head, 0, all, 0, head.length);
        System.arraycopy(tail, 0, all, head.length, tail.length);
        return all;
    }
}
