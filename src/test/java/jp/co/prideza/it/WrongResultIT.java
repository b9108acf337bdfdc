package jp.co.prideza.it;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** issue 27: wrong results on good input (network import, keyword and ledger delete, custom-report lists, take warnings). */
public class WrongResultIT {

    /** MSG_013 */
    private static final String CANNOT = "\u3054\u6307\u5b9a\u306e\u51e6\u7406\u306f\u51fa\u6765\u307e\u305b\u3093";

    /** unique part of this run's data */
    private static final String RUN = Long.toString(System.currentTimeMillis() % 100000000L, 36);
    private static int seq;

    private static synchronized String unique(String prefix) {
        return prefix + RUN + (++seq);
    }

    /** a general-purpose ledger with the complete-hit keywords; returns its table name */
    private static String ledger(Browser b, String title, String... keywords) throws Exception {
        b.post("LEDGER_CONTROL_ACTION_SELECT_EVENT", "menuID", "v0100201000");
        b.post("LEDGER_CONTROL_CREATE_NAME_INPUT_EVENT");
        b.post("LEDGER_CONTROL_CREATE_INPUT_EVENT", "tableTitle", title, "descriptin", "IT", "tableType", "0");
        for (String keyword : keywords) {
            b.post("LEDGER_CONTROL_COMPLETE_HIT_INPUT_EVENT");
            assertTrue(b.post("LEDGER_CONTROL_COMPLETE_HIT_ADD_EXEC_EVENT", "keyward", keyword).contains("window.returnValue = true"));
        }
        b.post("LEDGER_CONTROL_CREATE_CONFIRM_EVENT");
        assertTrue(b.post("LEDGER_CONTROL_CREATE_SUBMIT_EVENT").contains("window.returnValue = true"));
        String list = b.post("LEDGER_CONTROL_TABLE_SELECT_EVENT", "inputEventName", "LEDGER_CONTROL_NAME_UPDATE_INPUT_EVENT");
        Matcher m = Pattern.compile("selectAction\\('([a-z0-9_]+)'\\);\" ><SPAN class=\"br_10\" >" + Pattern.quote(title) + "<").matcher(list);
        assertTrue(list, m.find());
        return m.group(1);
    }

    /** deletes the keywords of the ledger through its keyword-delete dialog */
    private static void deleteKeywords(Browser b, String table, String... keywords) throws Exception {
        String delete = b.post("LEDGER_CONTROL_KEYWORD_DELETE_INPUT_EVENT", "tableName", table);
        String[] checked = new String[keywords.length * 2];
        for (int i = 0; i < keywords.length; i++) {
            Matcher row = Pattern.compile("name=\"(InputFormName_\\d+)\"[^<]*></TD>\\s*<TD nowRap ><SPAN class=\"br_10\" >"
                    + Pattern.quote(keywords[i]) + "<").matcher(delete);
            assertTrue(delete, row.find());
            checked[2 * i] = row.group(1);
            checked[2 * i + 1] = "1";
        }
        b.post("LEDGER_CONTROL_KEYWORD_DELETE_CONFIRM_EVENT", checked);
        assertTrue(b.post("LEDGER_CONTROL_KEYWORD_DELETE_SUBMIT_EVENT").contains("window.returnValue = true"));
    }

    /** M09: one keyword of a ledger deleted; after a take the ledger opens and lists the other keyword's item */
    @Test
    public void keywordDeleteKeepsLedger() throws Exception {
        Browser b = Browser.admin();
        String title = unique("KwDel");
        String gone = unique("APLREG_Gone");
        String kept = unique("APLREG_Kept");
        String table = ledger(b, title, gone, kept);
        deleteKeywords(b, table, gone);
        String server = unique("kwsrv").toLowerCase();
        b.addServer(server);
        String pc = unique("KWPC");
        b.take(server, pc, "[Inventory]\r\nPCID=" + pc + "\r\nLastUpdate=2026-12-16 10:00:00\r\n" + kept + "=1\r\n" + gone + "=1\r\n");
        String menu = b.post("TOP_MENU_ADMIN_EVENT");
        Matcher m = Pattern.compile("menuSubmitAction\\('(m\\d+)','INV_REFERENCE_EVENT','" + table + "','(-?\\d+)'\\)").matcher(menu);
        assertTrue(menu, m.find());
        String page = b.post("INV_REFERENCE_EVENT", "menuID", m.group(1), "tableName", table, "customIndex", m.group(2));
        assertTrue(page, page.contains("INV_REFERENCE_VIEW_EVENT") && !page.contains(CANNOT));
        String list = b.post("INV_REFERENCE_VIEW_EVENT");
        assertTrue(list, list.contains(kept) && list.contains(pc) && !list.contains(gone));
    }

    /** M09: all keywords of a ledger deleted; the ledger leaves the menu */
    @Test
    public void ledgerDeleteLeavesMenu() throws Exception {
        Browser b = Browser.admin();
        String title = unique("LgDel");
        String keyword = unique("APLREG_Del");
        String table = ledger(b, title, keyword);
        assertTrue(b.post("TOP_MENU_ADMIN_EVENT").contains(title));
        deleteKeywords(b, table, keyword);
        assertFalse(b.post("TOP_MENU_ADMIN_EVENT").contains(title));
    }
}
