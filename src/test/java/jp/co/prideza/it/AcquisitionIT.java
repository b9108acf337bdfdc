package jp.co.prideza.it;

import static jp.co.prideza.it.Browser.unique;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Calendar;

import org.junit.Test;

/**
 * Data-take timing, servers, immediate take and results, and the regular take, through the
 * screens an administrator uses. The collect step's transfer tool (tools/DmCons2.exe) cannot be
 * started here, so the reflect step runs on catalog.ini files the test puts where the collect step
 * leaves them (bulkFiles/Database/server id/...).
 */
public class AcquisitionIT {

    /** ITEM_067: the change is done */
    private static final String DONE = "\u51e6\u7406\u304c\u6b63\u5e38\u306b\u7d42\u4e86\u3057\u307e\u3057\u305f";
    /** the system-error page */
    private static final String SYSTEM_ERR = "\u30b7\u30b9\u30c6\u30e0\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f";

    /** servers are kept; a server without a name is refused */
    @Test
    public void serverPaths() throws Exception {
        Browser b = Browser.admin();
        String name = unique("srv");
        b.addServer(name);
        String reference = b.post("SERVER_TIMING_REFERENCE_EVENT", "menuID", "v0090300000");
        assertTrue(reference, reference.contains("\\\\" + name) && reference.contains("\\inv\\Pallet\\Database"));

        b.post("SERVER_PATH_INPUT_EVENT");
        b.post("SERVER_PATH_DETAIL_INPUT_EVENT", "selectIndex", "-1");
        String err = b.post("SERVER_PATH_DETAIL_CONFIRM_EVENT", "server", "", "join", "\\share", "folder", "",
                "loginID", "", "password", "", "validity", "1");
        // MSG_249: enter the server name
        assertTrue(err, err.contains("\u30b5\u30fc\u30d0\u540d\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"));
    }

    /**
     * the server list is exported as an Excel file; an import without a file is refused; a list in a .txt
     * file (sent as text/plain, as a browser sends it) is read by the text import
     */
    @Test
    public void serverPathExportImport() throws Exception {
        Browser b = Browser.admin();
        String name = unique("srv");
        b.addServer(name);
        b.post("SERVER_TIMING_REFERENCE_EVENT", "menuID", "v0090300000");
        String xls = b.post("SERVER_PATH_EXPORT_EXEC_EVENT");
        assertTrue(b.status == 200 && xls.contains("\\\\" + name));

        b.post("SERVER_PATH_INPUT_EVENT");
        b.post("SERVER_PATH_IMPORT_INPUT_EVENT", "isFileTypeExcel", "0");
        String err = b.upload("SERVER_PATH_TEXT_IMPORT_EVENT", "serverFile", "", new byte[0]);
        // MSG_016: no file chosen
        assertTrue(err, err.contains("\u53d6\u308a\u8fbc\u3080\u30d5\u30a1\u30a4\u30eb\u304c\u9078\u629e\u3055\u308c\u3066\u3044\u307e\u305b\u3093"));
        String other = unique("srv");
        String list = b.upload("SERVER_PATH_TEXT_IMPORT_EVENT", "serverFile", "servers.txt",
                ("1\t\\\\" + other + "\\share\\inv\tuser\tpw\r\n").getBytes("UTF-8"), "dummy", "servers.txt");
        assertTrue(list, list.contains("\\\\" + other));
    }

    /** the connection test is offered for the server chosen (it runs the transfer tool, which cannot run here) */
    @Test
    public void connectTest() throws Exception {
        Browser b = Browser.admin();
        String name = unique("srv");
        b.addServer(name);
        b.post("SERVER_TIMING_REFERENCE_EVENT", "menuID", "v0090300000");
        String list = b.post("SERVER_PATH_INPUT_EVENT");
        String before = list.substring(0, list.indexOf("\\\\" + name));
        String row = before.substring(before.lastIndexOf("detailAction( ") + 14);
        String index = row.substring(0, row.indexOf(' '));
        String confirm = b.post("SERVER_PATH_CONNECT_CONFIRM_EVENT", "fromEdit", "1", "selectIndex", index);
        assertTrue(confirm, confirm.contains("ACQUISITION_CONNECT_EXEC_EVENT"));
    }

    /** the regular take timing is kept; an hour out of range is refused */
    @Test
    public void timing() throws Exception {
        Browser b = Browser.admin();
        b.addServer(unique("srv"));
        b.post("SERVER_TIMING_REFERENCE_EVENT", "menuID", "v0090300000");
        b.post("SERVER_TIMING_INPUT_EVENT");
        String err = b.post("SERVER_TIMING_CONFIRM_EVENT", "interval", "8", "detailWeek", "3", "dataileDay", "",
                "timingHH", "24", "timingMM", "0", "timingSS", "0");
        // MSG_075: the hour is 0 to 23
        assertTrue(err, err.contains("\u6642\u306f0\uff5e23\u306e\u7bc4\u56f2\u3067\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"));
        int hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 12) % 24;
        String confirm = b.post("SERVER_TIMING_CONFIRM_EVENT", "interval", "8", "detailWeek", "3", "dataileDay", "",
                "timingHH", String.valueOf(hour), "timingMM", "17", "timingSS", "0");
        String time = String.format("%02d:17", hour);
        assertTrue(confirm, confirm.contains(time));
        String done = b.post("SERVER_TIMING_SUBMIT_EVENT");
        assertTrue(done, done.contains(DONE));
        String reference = b.post("SERVER_TIMING_REFERENCE_EVENT", "menuID", "v0090300000");
        assertTrue(reference, reference.contains(time));
    }

    /**
     * the reflect step loads the catalog.ini files of two PCs (the collect step stops at the
     * transfer tool, which cannot run here), which then show in the OS ledger and the PC-user ledger
     */
    @Test
    public void directTake() throws Exception {
        Browser b = Browser.admin();
        String name = unique("srv");
        b.addServer(name);
        String pc1 = unique("PC");
        String pc2 = unique("PC");
        b.take(name, "a", catalog(pc1, "2026/12/16 10:00:00", "\u30db\u30b9\u30c801", "\u5c71\u7530\u592a\u90ce"),
                "b", catalog(pc2, "2026-12-16 11:30:00", "HOST02", "Suzuki"));

        b.post("INV_REFERENCE_EVENT", "menuID", "m0000000003", "tableName", "os_info", "customIndex", "-1");
        String os = b.post("INV_REFERENCE_VIEW_EVENT");
        assertTrue(os, os.contains(pc1) && os.contains(pc2) && os.contains("\u30db\u30b9\u30c801")
                && os.contains("\u5c71\u7530\u592a\u90ce"));
        b.post("PC_USER_REFERENCE_EVENT", "menuID", "v0010100000");
        String users = b.post("PC_USER_REFERENCE_VIEW_EVENT");
        assertTrue(users, users.contains(pc1) && users.contains(pc2));
    }

    /** one PC's inventory file, Shift_JIS name=value lines under a section */
    private static String catalog(String pcId, String lastUpdate, String host, String owner) {
        return "[Inventory]\r\nPCID=" + pcId + "\r\nLastUpdate=" + lastUpdate + "\r\nNetLocalName=" + host
                + "\r\nMyIPAddress=192.168.0.1\r\nOwnerName=" + owner + "\r\nMailAddress=" + pcId
                + "@example.com\r\n";
    }

    /** the results page shows the last take */
    @Test
    public void takeResult() throws Exception {
        Browser b = Browser.admin();
        String page = b.post("TAKE_RESULT_REFERENCE_EVENT", "menuID", "v0090200000");
        // ITEM_17025 results, ITEM_17011 node count
        assertTrue(page, page.contains("\u53d6\u8fbc\u7d50\u679c") && page.contains("\u53d6\u8fbc\u4ef6\u6570"));
        assertFalse(page, page.contains(SYSTEM_ERR));
    }

    /**
     * the regular take starts at the set time (a minute ahead); its collect step stops at the
     * transfer tool, and the top menu's regular-take result says so
     */
    @Test
    public void regularTake() throws Exception {
        Browser b = Browser.admin();
        b.addServer(unique("srv"));
        // announce a failed regular take by mail
        b.post("EVENT_ANNOUNCE_REFERENCE_EVENT");
        b.post("EVENT_ANNOUNCE_METHOD_SUBMIT_EVENT", "autoSend", "0");
        b.post("EVENT_ANNOUNCE_EVENT_INPUT_EVENT");
        b.post("EVENT_ANNOUNCE_EVENT_CONFIRM_EVENT", "normalTerminate", "0", "warnGenerate", "0", "failing", "1",
                "entrySearch", "0", "diffDataSearch", "0", "siteadminApply", "0", "loginPwd", "0", "licenseWarning", "0");
        b.post("EVENT_ANNOUNCE_EVENT_SUBMIT_EVENT");
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, 1);
        b.post("SERVER_TIMING_REFERENCE_EVENT", "menuID", "v0090300000");
        b.post("SERVER_TIMING_INPUT_EVENT");
        b.post("SERVER_TIMING_CONFIRM_EVENT", "interval", "4", "detailWeek", "", "dataileDay", "",
                "timingHH", String.valueOf(at.get(Calendar.HOUR_OF_DAY)), "timingMM",
                String.valueOf(at.get(Calendar.MINUTE)), "timingSS", "0");
        String done = b.post("SERVER_TIMING_SUBMIT_EVENT");
        assertTrue(done, done.contains(DONE));
        // the regular-take error text
        String failed = "\u5b9a\u671f\u30c7\u30fc\u30bf\u53d6\u5f97\u3067\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f";
        String page = "";
        for (int i = 0; i < 50 && !page.contains(failed); i++) {
            Thread.sleep(3000);
            page = b.post("REGULAR_TAKE_RESULT_VIEW_EVENT");
        }
        assertTrue(page, page.contains(failed) && page.contains("DmCons2.exe"));
        // the take clears its busy flag just after it shows the result
        Thread.sleep(1000);
        // the regular-take failure mail's subject
        assertNotNull(Browser.awaitMail("\u5b9a\u671f\u53d6\u8fbc\u304c\u7570\u5e38\u7d42\u4e86", 10));
        // the administrator's top page opens the notice until it is dismissed
        assertTrue(b.post("TOP_MENU_ADMIN_EVENT").contains("\tregularTakeResultAction();"));
        b.post("REGULAR_TAKE_RESULT_CLEAR_EVENT", "msgClean", "0");
        assertFalse(b.post("TOP_MENU_ADMIN_EVENT").contains("\tregularTakeResultAction();"));
    }
}
