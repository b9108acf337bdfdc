/*
 * Posts administrator events through Browser to reach ledger jobs a user starts only from the menu
 * or from a page's own buttons. All of it runs against one data take, posted once for the class.
 * data() registers a server and takes an inventory text for one PC holding an other software, a
 * bare entry and a Windows store application, each named with the RUN suffix. Every test opens its
 * own administrator Browser and posts events in the order the pages link them. Each answer is
 * checked for the event name, markup or value that the next step relies on.
 */
package jp.co.prideza.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs a user could not reach, started from the menu and the pages' own buttons on a data
 * take of one PC with an other software, an entry no ledger claims and a Windows store application.
 */
public class LedgerEntryIT {

    /**
     * A base-36 suffix taken from the clock's last 100000000 milliseconds, so it is at most six
     * characters long and repeats only every 27.8 hours; for example, a remainder of 12345678
     * gives "7clzi".
     */
    private static final String RUN = Long.toString(System.currentTimeMillis() % 100000000L, 36);
    /**
     * Every name ends in RUN, so this run's rows are found on the pages by exact text, e.g.
     * EntPC7clzi.
     */
    private static final String PC = "EntPC" + RUN;
    private static final String SOFT = "EntSoft" + RUN;
    private static final String GARBAGE = "EntGarb" + RUN;
    private static final String APP = "EntApp" + RUN;

    /**
     * Runs once before any test, and all four tests read this one take, so each of them depends on
     * it succeeding.
     */
    @BeforeClass
    public static void data() throws Exception {
        Browser b = Browser.admin();
        // The server name carries the suffix too, so addServer gets a name no earlier run used
        // unless the suffix repeats.
        String server = "entsrv" + RUN;
        b.addServer(server);
        // The CRLF-separated lines under [Inventory] supply what the tests look for. The APLREG_
        // key names SOFT for the other-software ledger. GARBAGE has no such prefix and shows among
        // the unclaimed entries. The SAPL_1_ keys give APP with two users and version 1.0. The
        // MotherBoardID value is what the quick reference must show.
        b.take(server, PC, "[Inventory]\r\nPCID=" + PC + "\r\nLastUpdate=2026-12-16 10:00:00\r\nMotherBoardID=MB-" + PC
                + "\r\nAPLREG_" + SOFT + "=1\r\n" + GARBAGE + "=1\r\nSAPL_1_DisplayName=" + APP + "\r\nSAPL_1_NAME=Pkg" + RUN
                + "\r\nSAPL_1_PUBLISHER=Pub\r\nSAPL_1_POLICY=1\r\nSAPL_1_USERS=alice,bob\r\nSAPL_1_VERSION=1.0\r\n");
    }

    /** opens a ledger from its menu entry; returns the ledger page */
    private static String ledger(Browser b, String table) throws Exception {
        // The admin top menu holds one menuSubmitAction link per ledger, and the pattern takes its
        // menu ID and its custom index, which may carry a minus sign; e.g.
        // menuSubmitAction('m12','INV_REFERENCE_EVENT','pallet_info','-1') leads to a post of
        // menuID m12 and customIndex -1.
        String menu = b.post("TOP_MENU_ADMIN_EVENT");
        Matcher m = Pattern.compile("menuSubmitAction\\('(m\\d+)','INV_REFERENCE_EVENT','" + table + "','(-?\\d+)'\\)").matcher(menu);
        // A menu without the ledger fails here, with the whole menu page as the message.
        assertTrue(menu, m.find());
        return b.post("INV_REFERENCE_EVENT", "menuID", m.group(1), "tableName", table, "customIndex", m.group(2));
    }

    /** the other-software ledger's licence page starts its own input, add and replacement rules */
    @Test
    public void otherSoftwareLicensePageStarts() throws Exception {
        Browser b = Browser.admin();
        ledger(b, "pallet_info");
        // The ledger's list view is posted before the licence button, in the order the ledger page
        // loads them.
        b.post("INV_REFERENCE_VIEW_EVENT", "selectXpMode", "false");
        String page = b.post("LICENSE_REFERENCE_EVENT", "tableName", "pallet_info");
        // The pallet_info licence page posts the common licence input event and offers no add
        // button, unlike the other-software page checked below.
        assertTrue(page, page.contains("eventName.value=\"LICENSE_INPUT_EVENT\"") && !page.contains("JavaScript:addAction();"));
        // The licence button must be on the other-software ledger page before its licence event is
        // posted.
        assertTrue(ledger(b, "soft_other_info").contains("JavaScript:licenseAction();"));
        b.post("INV_REFERENCE_VIEW_EVENT", "selectXpMode", "false");
        page = b.post("LICENSE_REFERENCE_EVENT", "tableName", "soft_other_info");
        assertTrue(page, page.contains("eventName.value=\"LICENSE_OTHER_SOFT_INPUT_EVENT\"")
                && page.contains("JavaScript:addAction();") && page.contains("JavaScript:replaceAction();")
                && page.contains("name=\"selectXpMode\" value=\"false\""));
        b.post("LICENSE_REFERENCE_VIEW_EVENT");
        // Input leads to its confirm, and the add event answers with the first classification
        // field, InputFormClassification_0.
        assertTrue(b.post("LICENSE_OTHER_SOFT_INPUT_EVENT").contains("LICENSE_OTHER_SOFT_CONFIRM_EVENT"));
        assertTrue(b.post("LICENSE_OTHER_SOFT_ADD_EVENT").contains("InputFormClassification_0"));
        b.post("LICENSE_OTHER_SOFT_REPLACE_EVENT", "selectXpMode", "false");
        // createFlg 1 with an empty selectIndex opens a new replacement rule, whose choices must
        // list SOFT from the take's APLREG_ key.
        String detail = b.post("LICENSE_OTHER_SOFT_REPLACE_DETAIL_INPUT_EVENT", "createFlg", "1", "selectIndex", "");
        assertTrue(detail, detail.contains("<OPTION value=\"" + SOFT + "\" >"));
    }

    /** the store-application ledger from the menu lists the take's application, whose row opens its detail */
    @Test
    public void storeApplicationDetailFromList() throws Exception {
        Browser b = Browser.admin();
        String page = ledger(b, "win_store_apl");
        // The ledger page opens a detail through a saplNameRecordCnt link, and the list row below
        // supplies that number.
        assertTrue(page, page.contains("eventName=SAPL_DETAIL_REFERENCE_EVENT&saplNameRecordCnt="));
        String list = b.post("INV_REFERENCE_VIEW_EVENT", "selectXpMode", "false");
        // Inside the quotes, the row's jumpAction number is followed by a space, then any tags up
        // to APP's text; group 1 is what gets posted as saplNameRecordCnt.
        Matcher row = Pattern.compile("jumpAction\\('(\\d+) '\\);\"[^>]*>(?:<[^>]*>)*" + APP + "<").matcher(list);
        assertTrue(list, row.find());
        page = b.post("SAPL_DETAIL_REFERENCE_EVENT", "saplNameRecordCnt", row.group(1));
        // The detail title frames the application name in brackets.
        assertTrue(page, page.contains("[ " + APP + " ]"));
        String frame = b.post("SAPL_DETAIL_REFERENCE_VIEW_EVENT");
        // Stripping tags and whitespace joins each row's cells, so a user's row reads as user
        // name, PC and version run together, e.g. the name followed by EntPC7clzi1.0.
        String view = frame.replaceAll("<[^>]*>|\\s", "");
        assertTrue(view, view.contains("alice" + PC + "1.0") && view.contains("bob" + PC + "1.0"));
        // the first title's descending sort, as its link posts it
        Matcher sort = Pattern.compile("sortAction\\('(\\w+)','DESC'\\)").matcher(frame);
        assertTrue(frame, sort.find());
        b.post("SAPL_DETAIL_REFERENCE_SORT_EVENT", "selectItem", sort.group(1), "selectKind", "DESC");
        view = b.post("SAPL_DETAIL_REFERENCE_VIEW_EVENT").replaceAll("<[^>]*>|\\s", "");
        // The descending sort on the first title puts the second user's row ahead of the first
        // user's.
        assertTrue(view, view.contains("bob" + PC + "1.0alice" + PC + "1.0"));
    }

    /** the other-software list switches its format and back; a software's PCs are listed */
    @Test
    public void otherSoftwareListFormatAndPcs() throws Exception {
        Browser b = Browser.admin();
        String page = ledger(b, "soft_other_info");
        // The list page offers the format switch and a jumpForm that posts a node index as
        // selectManagerKey.
        assertTrue(page, page.contains("JavaScript:formatAction();") && page.contains("jumpForm.selectManagerKey.value = nodeIndex;"));
        // The list is reloaded with viewOfPage 500 before it is viewed, here and again after the
        // format switch.
        b.post("INV_REFERENCE_RELOAD_EVENT", "viewOfPage", "500");
        String list = b.post("INV_REFERENCE_VIEW_EVENT", "selectXpMode", "false");
        // DOTALL lets .*? run across lines, and its laziness stops at the first
        // jumpActionOtherSoft after SOFT's cell, so group 1 is that software's node index and not
        // a later row's.
        Matcher row = Pattern.compile(">" + SOFT + "<.*?jumpActionOtherSoft\\('(\\d+) '\\)", Pattern.DOTALL).matcher(list);
        assertTrue(list, row.find());
        // The node index opens the PCs holding that software; the page titles SOFT in brackets and
        // lists PC.
        String pcs = b.post("INV_EXTRACT_MANAGER_KEY_EVENT", "selectNodeIndex", row.group(1), "selectXpMode", "false");
        assertTrue(pcs, pcs.contains("[ " + SOFT + " ]") && pcs.contains(">" + PC + "<"));
        // The format event toggles, so the finally block posts it once more and puts the list back
        // for later tests even when an assertion inside fails; the check after the block proves
        // the return.
        try {
            assertTrue(b.post("INV_REFERENCE_FORMAT_CHANGE_EVENT").contains("INV_REFERENCE_VIEW_EVENT"));
            // one row per PC and software, keyed by the PC
            b.post("INV_REFERENCE_RELOAD_EVENT", "viewOfPage", "500");
            list = b.post("INV_REFERENCE_VIEW_EVENT", "selectXpMode", "false");
            // In the per-PC format no jumpActionOtherSoft link is left.
            assertTrue(list, list.contains("jumpAction('" + PC + "')") && !list.contains("jumpActionOtherSoft('"));
            // the row opens its PC in the quick reference, as the list's jumpForm posts it
            String quick = b.post("QUICK_REFERENCE_EVENT", "selectNodeIndex", PC, "selectManagerKey", PC, "tableName",
                    "soft_other_info", "customIndex", "-1", "backEvent", "INV_REFERENCE_EVENT");
            // The quick reference must show the take's MotherBoardID value.
            assertTrue(quick, quick.contains("MB-" + PC));
        } finally {
            b.post("INV_REFERENCE_FORMAT_CHANGE_EVENT");
        }
        assertTrue(b.post("INV_REFERENCE_VIEW_EVENT", "selectXpMode", "false").contains("jumpActionOtherSoft('"));
    }

    /** the keyword dialog's entry edit adds an other software and lists the unclaimed entries */
    @Test
    public void keywordEntryEdit() throws Exception {
        Browser b = Browser.admin();
        // A ledger of tableType 1 is started but never submitted; only its complete-hit dialog is
        // used.
        b.post("LEDGER_CONTROL_ACTION_SELECT_EVENT", "menuID", "v0100201000");
        b.post("LEDGER_CONTROL_CREATE_NAME_INPUT_EVENT");
        b.post("LEDGER_CONTROL_CREATE_INPUT_EVENT", "tableTitle", "EntLedger" + RUN, "descriptin", "IT", "tableType", "1");
        String dialog = b.post("LEDGER_CONTROL_COMPLETE_HIT_INPUT_EVENT");
        assertTrue(dialog, dialog.contains("eventName=LEDGER_CONTROL_ENTRY_EDIT_START_EVENT&type="));
        // Entry edit of type 1 lists the bare GARBAGE entry, while type 0 below lists other
        // software such as SOFT.
        assertTrue(b.post("LEDGER_CONTROL_ENTRY_EDIT_START_EVENT", "type", "1").contains(">" + GARBAGE + "<"));
        String page = b.post("LEDGER_CONTROL_ENTRY_EDIT_START_EVENT", "type", "0");
        // Group 1 is the selectAction index of SOFT's row, which is posted to select it.
        Matcher entry = Pattern.compile(">" + SOFT + "<.*?selectAction\\((\\d+)\\)", Pattern.DOTALL).matcher(page);
        assertTrue(page, entry.find());
        b.post("LEDGER_CONTROL_ENTRY_EDIT_SELECT_EVENT", "selectIndex", entry.group(1));
        // chosen twice, it is listed (and so added) once
        page = b.post("LEDGER_CONTROL_ENTRY_EDIT_SELECT_EVENT", "selectIndex", entry.group(1));
        assertTrue(page, page.contains("cancelAction(" + entry.group(1) + ")"));
        // Splitting on the cancel link gives one more part than it has occurrences, as long as the
        // page goes on after the last one, so 2 means the entry is listed once.
        assertEquals(page, 2, page.split("cancelAction\\(" + entry.group(1) + "\\)").length);
        assertTrue(b.post("LEDGER_CONTROL_ENTRY_EDIT_ADD_EXEC_EVENT").contains("window.returnValue = true"));
        // After the add, the reinput page shows the entry by its full key, APLREG_ followed by
        // SOFT.
        assertTrue(b.post("LEDGER_CONTROL_CREATE_REINPUT_EVENT").contains("APLREG_" + SOFT));
        // nothing selected (MSG_313), then back to the entries
        b.post("LEDGER_CONTROL_ENTRY_EDIT_START_EVENT", "type", "0");
        page = b.post("LEDGER_CONTROL_ENTRY_EDIT_ADD_EXEC_EVENT");
        // With nothing selected, the add answers a page that links back to the entry list instead
        // of closing the dialog.
        assertTrue(page, page.contains("LEDGER_CONTROL_ENTRY_EDIT_RETURN_EVENT"));
        assertTrue(b.post("LEDGER_CONTROL_ENTRY_EDIT_RETURN_EVENT").contains(">" + SOFT + "<"));
    }

}
