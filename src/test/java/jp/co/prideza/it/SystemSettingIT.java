/*
 * Tests system and export settings through an admin Browser session. Most tests open a setting
 * from the menu, check that bad input is met with a re-input event that gives the value back,
 * submit a valid value, and read it back from the reference page. Several tests put the setting
 * back in a finally block so a failed assert does not leave it stored. alertInterval and
 * eventAnnounce put their settings back only at the end, after their asserts have passed. RUN is
 * added to names, addresses and folders so that the values checked belong to this run.
 */
package jp.co.prideza.it;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** System settings and export settings. */
public class SystemSettingIT {

    /**
     * Matched as a substring of the dialog page: DONE marks a dialog that set its return value to
     * true, and FAILED marks one that set it to false.
     */
    private static final String DONE = "window.returnValue = true";
    private static final String FAILED = "window.returnValue = false";
    /**
     * Milliseconds modulo 100000, a value from 0 to 99999 taken once when the class loads; a clock
     * reading ending in 12345 gives "12345".
     */
    private static final String RUN = Long.toString(System.currentTimeMillis() % 100000);

    /** the alert interval is checked, stored and shown */
    @Test
    public void alertInterval() throws Exception {
        Browser b = Browser.admin();
        String ref = b.post("ALERT_INTERVAL_REFERENCE_EVENT", "menuID", "v0100101000");
        assertTrue(ref, ref.contains("ALERT_INTERVAL_INPUT_EVENT"));
        assertTrue(b.post("ALERT_INTERVAL_INPUT_EVENT").contains("ALERT_INTERVAL_SUBMIT_EVENT"));
        // 100000 must be refused, and the re-input page must give the value back in its field.
        String err = b.post("ALERT_INTERVAL_SUBMIT_EVENT", "interval", "100000");
        assertTrue(err, err.contains("ALERT_INTERVAL_REINPUT_EVENT"));
        assertTrue(b.post("ALERT_INTERVAL_REINPUT_EVENT").contains("value=\"100000\""));
        err = b.post("ALERT_INTERVAL_SUBMIT_EVENT", "interval", "9999999999");
        assertTrue(err, err.contains("ALERT_INTERVAL_REINPUT_EVENT"));
        // 45 is accepted, and the reference page must show it followed by its unit text.
        assertTrue(b.post("ALERT_INTERVAL_SUBMIT_EVENT", "interval", "45").contains(DONE));
        ref = b.post("ALERT_INTERVAL_REFERENCE_EVENT");
        assertTrue(ref, ref.contains(">45\u65e5<"));
        // Puts 30 back; this is not in a finally block, so a failed assert above leaves 45 stored.
        b.post("ALERT_INTERVAL_INPUT_EVENT");
        b.post("ALERT_INTERVAL_SUBMIT_EVENT", "interval", "30");
    }

    /** the client address method is stored and shown */
    @Test
    public void clientAddress() throws Exception {
        Browser b = Browser.admin();
        String ref = b.post("CLIENT_ADDRESS_REFERENCE_EVENT", "menuID", "v0100102000");
        assertTrue(ref, ref.contains("CLIENT_ADDRESS_INPUT_EVENT"));
        String input = b.post("CLIENT_ADDRESS_INPUT_EVENT");
        assertTrue(input, input.contains("CLIENT_ADDRESS_SUBMIT_EVENT") && input.contains("pingNetSendClientMethod"));
        try {
            // Method "2" must be stored, and the finally block puts "0" back even if an assert
            // fails.
            assertTrue(b.post("CLIENT_ADDRESS_SUBMIT_EVENT", "pingNetSendClientMethod", "2").contains(DONE));
            ref = b.post("CLIENT_ADDRESS_REFERENCE_EVENT");
            assertTrue(ref, ref.contains(">IP\u30a2\u30c9\u30ec\u30b9<"));
        } finally {
            b.post("CLIENT_ADDRESS_SUBMIT_EVENT", "pingNetSendClientMethod", "0");
        }
    }

    /** event announcement address (checked), events and method are stored; the net send test fails here */
    @Test
    public void eventAnnounce() throws Exception {
        Browser b = Browser.admin();
        String ref = b.post("EVENT_ANNOUNCE_REFERENCE_EVENT", "menuID", "v0100103000");
        assertTrue(ref, ref.contains("EVENT_ANNOUNCE_ADDRESS_INPUT_EVENT") && ref.contains("EVENT_ANNOUNCE_METHOD_INPUT_EVENT"));
        b.post("EVENT_ANNOUNCE_ADDRESS_INPUT_EVENT");
        // A first octet of 300 must be refused with the invalid-IP text, while 127 passes to
        // confirmation.
        String err = b.post("EVENT_ANNOUNCE_ADDRESS_CONFIRM_EVENT", "adminIP1", "300", "adminIP2", "0", "adminIP3", "0",
                "adminIP4", "1", "adminPCName", "pc" + RUN);
        assertTrue(err, err.contains("\u7121\u52b9\u306aIP\u30a2\u30c9\u30ec\u30b9\u3067\u3059"));
        String confirm = b.post("EVENT_ANNOUNCE_ADDRESS_CONFIRM_EVENT", "adminIP1", "127", "adminIP2", "0", "adminIP3", "0",
                "adminIP4", "1", "adminPCName", "pc" + RUN);
        // The PC name carries RUN, so the reference check matches only a value stored by this run.
        assertTrue(confirm, confirm.contains("EVENT_ANNOUNCE_ADDRESS_SUBMIT_EVENT") && confirm.contains("pc" + RUN));
        assertTrue(b.post("EVENT_ANNOUNCE_ADDRESS_SUBMIT_EVENT").contains(DONE));
        ref = b.post("EVENT_ANNOUNCE_REFERENCE_EVENT");
        assertTrue(ref, ref.contains(">pc" + RUN + "<"));
        // the test message is sent with net send, which this system does not have
        assertTrue(b.post("EVENT_ANNOUNCE_ADDRESS_SEND_TEST_EVENT", "fromTop", "1", "kind", "1").contains(FAILED));

        b.post("EVENT_ANNOUNCE_EVENT_INPUT_EVENT");
        // Turns on only loginPwd among the event flags; autoSend "1" is then set as the method.
        confirm = b.post("EVENT_ANNOUNCE_EVENT_CONFIRM_EVENT", "normalTerminate", "0", "warnGenerate", "0", "failing", "0",
                "entrySearch", "0", "diffDataSearch", "0", "siteadminApply", "0", "loginPwd", "1", "licenseWarning", "0");
        assertTrue(confirm, confirm.contains("EVENT_ANNOUNCE_EVENT_SUBMIT_EVENT"));
        assertTrue(b.post("EVENT_ANNOUNCE_EVENT_SUBMIT_EVENT").contains(DONE));
        b.post("EVENT_ANNOUNCE_METHOD_INPUT_EVENT");
        assertTrue(b.post("EVENT_ANNOUNCE_METHOD_SUBMIT_EVENT", "autoSend", "1").contains(DONE));
        ref = b.post("EVENT_ANNOUNCE_REFERENCE_EVENT");
        // login failure and NET SEND announced: two rows reading "する"
        assertTrue(ref, ref.split(">\u3059\u308b<", -1).length == 3);

        // Puts loginPwd, the method and the address back; there is no finally, so a failed assert
        // leaves them changed.
        b.post("EVENT_ANNOUNCE_EVENT_INPUT_EVENT");
        b.post("EVENT_ANNOUNCE_EVENT_CONFIRM_EVENT", "normalTerminate", "0", "warnGenerate", "0", "failing", "0",
                "entrySearch", "0", "diffDataSearch", "0", "siteadminApply", "0", "loginPwd", "0", "licenseWarning", "0");
        b.post("EVENT_ANNOUNCE_EVENT_SUBMIT_EVENT");
        b.post("EVENT_ANNOUNCE_METHOD_INPUT_EVENT");
        b.post("EVENT_ANNOUNCE_METHOD_SUBMIT_EVENT", "autoSend", "3");
        b.post("EVENT_ANNOUNCE_ADDRESS_INPUT_EVENT");
        b.post("EVENT_ANNOUNCE_ADDRESS_CONFIRM_EVENT", "adminIP1", "127", "adminIP2", "0", "adminIP3", "0",
                "adminIP4", "1", "adminPCName", "localhost");
        b.post("EVENT_ANNOUNCE_ADDRESS_SUBMIT_EVENT");
    }

    /** the inventory delete / backup setting checks the folder and is stored */
    @Test
    public void invDelBackup() throws Exception {
        Browser b = Browser.admin();
        String ref = b.post("INV_DEL_BACKUP_REFERENCE_EVENT", "menuID", "v0100104000");
        assertTrue(ref, ref.contains("INV_DEL_BACKUP_CHANGE_INPUT_EVENT"));
        assertTrue(b.post("INV_DEL_BACKUP_CHANGE_INPUT_EVENT").contains("INV_DEL_BACKUP_CHANGE_EXEC_EVENT"));
        try {
            // Type "2" with a folder ending in a backslash must be refused; the same folder
            // without the trailing backslash is accepted.
            String err = b.post("INV_DEL_BACKUP_CHANGE_EXEC_EVENT", "invDelBakupType", "2", "backupDirectory",
                    "C:\\bk" + RUN + "\\", "loginID", "", "loginPassword", "");
            assertTrue(err, err.contains("INV_DEL_BACKUP_CHANGE_REINPUT_EVENT"));
            assertTrue(b.post("INV_DEL_BACKUP_CHANGE_REINPUT_EVENT").contains("C:\\bk" + RUN + "\\"));
            assertTrue(b.post("INV_DEL_BACKUP_CHANGE_EXEC_EVENT", "invDelBakupType", "2", "backupDirectory",
                    "C:\\bk" + RUN, "loginID", "", "loginPassword", "").contains(DONE));
            ref = b.post("INV_DEL_BACKUP_REFERENCE_EVENT");
            assertTrue(ref, ref.contains(">C:\\bk" + RUN + "<"));
        } finally {
            // Puts type "0" back with an empty folder and empty login fields, whether or not the
            // asserts passed.
            b.post("INV_DEL_BACKUP_CHANGE_INPUT_EVENT");
            b.post("INV_DEL_BACKUP_CHANGE_EXEC_EVENT", "invDelBakupType", "0", "backupDirectory", "", "loginID", "",
                    "loginPassword", "");
        }
    }

    /** the lease-end notice timing is checked, stored and shown */
    @Test
    public void leaseEndNoticeTiming() throws Exception {
        Browser b = Browser.admin();
        String ref = b.post("LEASE_END_NOTICE_REFERENCE_EVENT", "menuID", "v0100106000");
        assertTrue(ref, ref.contains("LEASE_END_NOTICE_TIMING_INPUT_EVENT"));
        b.post("LEASE_END_NOTICE_TIMING_INPUT_EVENT");
        // Hour 25 must be refused and given back on re-input; hour 9 passes, and the reference
        // page shows it zero-padded as 09:30.
        String err = b.post("LEASE_END_NOTICE_TIMING_CONFIRM_EVENT", "noticetype", "1", "timingHH", "25", "timingMM", "30",
                "timingSS", "0", "noticeStartDay", "60", "dataileDay", "");
        assertTrue(err, err.contains("LEASE_END_NOTICE_TIMING_REINPUT_EVENT"));
        assertTrue(b.post("LEASE_END_NOTICE_TIMING_REINPUT_EVENT").contains("value=\"25\""));
        String confirm = b.post("LEASE_END_NOTICE_TIMING_CONFIRM_EVENT", "noticetype", "1", "timingHH", "9", "timingMM",
                "30", "timingSS", "0", "noticeStartDay", "60", "dataileDay", "");
        assertTrue(confirm, confirm.contains("LEASE_END_NOTICE_TIMING_SUBMIT_EVENT"));
        try {
            assertTrue(b.post("LEASE_END_NOTICE_TIMING_SUBMIT_EVENT").contains(DONE));
            ref = b.post("LEASE_END_NOTICE_REFERENCE_EVENT");
            assertTrue(ref, ref.contains("09:30") && ref.contains("60\u65e5\u524d\u304b\u3089"));
        } finally {
            // Sets notice type "0" with blank hour and minute to put the timing back.
            b.post("LEASE_END_NOTICE_TIMING_INPUT_EVENT");
            b.post("LEASE_END_NOTICE_TIMING_CONFIRM_EVENT", "noticetype", "0", "timingHH", "", "timingMM", "",
                    "timingSS", "0", "noticeStartDay", "60", "dataileDay", "");
            b.post("LEASE_END_NOTICE_TIMING_SUBMIT_EVENT");
        }
    }

    /** a lease-end notice recipient is checked, added to To and stored */
    @Test
    public void leaseEndNoticeRecipients() throws Exception {
        Browser b = Browser.admin();
        b.post("LEASE_END_NOTICE_REFERENCE_EVENT", "menuID", "v0100106000");
        String input = b.post("LEASE_END_NOTICE_MAIL_ADDRESS_EDIT_INPUT_EVENT");
        assertTrue(input, input.contains("LEASE_END_NOTICE_MAIL_ADDRESS_EDIT_EXEC_EVENT"));
        // An address without an at sign must be refused and given back on re-input.
        String err = b.post("LEASE_END_NOTICE_MAIL_ADDRESS_EDIT_ADD_EVENT", "addAddress", "no-address");
        assertTrue(err, err.contains("LEASE_END_NOTICE_ADDRESS_EDIT_REINPUT_EVENT"));
        assertTrue(b.post("LEASE_END_NOTICE_ADDRESS_EDIT_REINPUT_EVENT").contains("no-address"));
        String address = "y06-" + RUN + "@example.com";
        assertTrue(b.post("LEASE_END_NOTICE_MAIL_ADDRESS_EDIT_ADD_EVENT", "addAddress", address).contains(address));
        // Moves the added address into the toAddress box; exec then stores it.
        b.post("LEASE_END_NOTICE_MAIL_ADDRESS_EDIT_IN_EVENT", "insertBox", "toAddress", "otherAddress", address,
                "addAddress", "");
        assertTrue(b.post("LEASE_END_NOTICE_MAIL_ADDRESS_EDIT_EXEC_EVENT", "addAddress", "").contains(DONE));
        input = b.post("LEASE_END_NOTICE_MAIL_ADDRESS_EDIT_INPUT_EVENT");
        // The reopened dialog must show the address after the toAddress field and before the
        // ccAddress field, that is, in the To box.
        int to = input.indexOf("name=\"toAddress\"");
        assertTrue(input, to > 0 && input.indexOf(address, to) > to && input.indexOf(address, to) < input.indexOf("name=\"ccAddress\""));
    }

    /** the lease-to date format conversion runs over the asset/lease ledger; a current-era date gets its Western year */
    @Test
    public void leaseToFormat() throws Exception {
        Browser b = Browser.admin();
        b.post("ASSET_LEASE_REFERENCE_EVENT", "menuID", "v0010300000");
        b.post("ASSET_LEASE_REFERENCE_VIEW_EVENT");
        b.post("ASSET_LEASE_CREATE_INPUT_EVENT");
        // Adds two asset rows with RUN in their keys; the second row's end date is written in the
        // era form.
        b.post("ASSET_LEASE_CREATE_CONFIRM_EVENT", "InputFormName_0", "Y07-" + RUN, "InputFormName_1", "A-" + RUN,
                "InputFormName_2", "Y07", "InputFormName_3", "", "InputFormName_4", "2026/04/01",
                "InputFormName_5", "2027/3/31", "InputFormName_6", "");
        assertTrue(b.post("ASSETLEASE_CREATE_SUBMIT_EVENT").contains(DONE));
        b.post("ASSET_LEASE_CREATE_INPUT_EVENT");
        b.post("ASSET_LEASE_CREATE_CONFIRM_EVENT", "InputFormName_0", "Y07E-" + RUN, "InputFormName_1", "E-" + RUN,
                "InputFormName_2", "Y07E", "InputFormName_3", "", "InputFormName_4", "2026/04/01",
                "InputFormName_5", "\u4ee4\u548c10\u5e742\u67081\u65e5", "InputFormName_6", "");
        assertTrue(b.post("ASSETLEASE_CREATE_SUBMIT_EVENT").contains(DONE));
        b.post("LEASE_END_NOTICE_REFERENCE_EVENT", "menuID", "v0100106000");
        String input = b.post("LEASE_TO_FORMAT_CHANGE_EVENT");
        assertTrue(input, input.contains("LEASE_TO_FORMAT_CHANGE_SUBMIT_EVENT"));
        // After the conversion runs, the ledger view must contain 2028/02/01, the date the test
        // expects from the second row's era-form date.
        assertTrue(b.post("LEASE_TO_FORMAT_CHANGE_SUBMIT_EVENT").contains(DONE));
        b.post("ASSET_LEASE_REFERENCE_EVENT", "menuID", "v0010300000");
        String view = b.post("ASSET_LEASE_REFERENCE_VIEW_EVENT");
        assertTrue(view, view.contains("2028/02/01"));
    }

    /** the licence warning count is checked, stored and shown */
    @Test
    public void licenseWarning() throws Exception {
        Browser b = Browser.admin();
        String ref = b.post("LICENSE_WARNING_REFERENCE_EVENT", "menuID", "v0100105000");
        assertTrue(ref, ref.contains("LICENSE_WARNING_CHANGE_INPUT_EVENT"));
        assertTrue(b.post("LICENSE_WARNING_CHANGE_INPUT_EVENT").contains("LICENSE_WARNING_CHANGE_SUBMIT_EVENT"));
        // "x" is not a number and must be refused and given back; 9999999999 must be refused as
        // well.
        String err = b.post("LICENSE_WARNING_CHANGE_SUBMIT_EVENT", "warningCount", "x");
        assertTrue(err, err.contains("LICENSE_WARNING_CHANGE_REINPUT_EVENT"));
        assertTrue(b.post("LICENSE_WARNING_CHANGE_REINPUT_EVENT").contains("value=\"x\""));
        err = b.post("LICENSE_WARNING_CHANGE_SUBMIT_EVENT", "warningCount", "9999999999");
        assertTrue(err, err.contains("LICENSE_WARNING_CHANGE_REINPUT_EVENT"));
        try {
            // 7 is stored and shown; the finally block puts "0" back.
            assertTrue(b.post("LICENSE_WARNING_CHANGE_SUBMIT_EVENT", "warningCount", "7").contains(DONE));
            ref = b.post("LICENSE_WARNING_REFERENCE_EVENT");
            assertTrue(ref, ref.contains(">7 \u306b\u306a\u308b\u3068"));
        } finally {
            b.post("LICENSE_WARNING_CHANGE_INPUT_EVENT");
            b.post("LICENSE_WARNING_CHANGE_SUBMIT_EVENT", "warningCount", "0");
        }
    }

    /** the session time-outs are checked, stored and shown */
    @Test
    public void loginTimer() throws Exception {
        Browser b = Browser.admin();
        String ref = b.post("LOGIN_TIMER_REFERENCE_EVENT", "menuID", "v0100107000");
        assertTrue(ref, ref.contains("LOGIN_TIMER_INPUT_EVENT"));
        b.post("LOGIN_TIMER_INPUT_EVENT");
        // An admin time of 0 hours 0 minutes must be refused, and the re-input page must return to
        // the confirm step.
        String err = b.post("LOGIN_TIMER_CONFIRM_EVENT", "adminTime", "0", "adminMinute", "0", "siteAdminTime", "0",
                "siteAdminMinute", "30", "userTime", "0", "userMinute", "30");
        assertTrue(err, err.contains("LOGIN_TIMER_REINPUT_EVENT"));
        assertTrue(b.post("LOGIN_TIMER_REINPUT_EVENT").contains("LOGIN_TIMER_CONFIRM_EVENT"));
        // Sets admin to 1 hour 15 and site admin to 0 hours 45, which the reference page must
        // show; the finally block sets all three back to 0 hours 30.
        b.post("LOGIN_TIMER_CONFIRM_EVENT", "adminTime", "1", "adminMinute", "15", "siteAdminTime", "0",
                "siteAdminMinute", "45", "userTime", "0", "userMinute", "30");
        try {
            assertTrue(b.post("LOGIN_TIMER_SUBMIT_EVENT").contains(DONE));
            ref = b.post("LOGIN_TIMER_REFERENCE_EVENT");
            assertTrue(ref, ref.contains(">1\u6642\u9593 15\u5206<") && ref.contains(">0\u6642\u9593 45\u5206<"));
        } finally {
            b.post("LOGIN_TIMER_INPUT_EVENT");
            b.post("LOGIN_TIMER_CONFIRM_EVENT", "adminTime", "0", "adminMinute", "30", "siteAdminTime", "0",
                    "siteAdminMinute", "30", "userTime", "0", "userMinute", "30");
            b.post("LOGIN_TIMER_SUBMIT_EVENT");
        }
    }

    /** the management key selection refuses the current key and confirms another (the change itself is not run) */
    @Test
    public void managementKeySelect() throws Exception {
        Browser b = Browser.admin();
        String ref = b.post("MANAGEMENT_KEY_REFERENCE_EVENT", "menuID", "v0100108000");
        assertTrue(ref, ref.contains("MANAGEMENT_KEY_SELECT_EVENT") && ref.contains("\u73fe\u5728\u306e\u7ba1\u7406\u30ad\u30fc"));
        String select = b.post("MANAGEMENT_KEY_SELECT_EVENT");
        // PCID is the checked key in the dialog, and choosing it again returns the select dialog
        // instead of a confirmation.
        assertTrue(select, select.contains("value=\"PCID\" checked") && select.contains("value=\"NetLocalName\""));
        String err = b.post("MANAGEMENT_KEY_SELECT_EXEC_EVENT", "selectManagementKey", "PCID");
        assertTrue(err, err.contains("MANAGEMENT_KEY_SELECT_EVENT"));
        // Choosing another key reaches the confirmation page only; no submit follows, so the key
        // itself is not changed.
        String confirm = b.post("MANAGEMENT_KEY_SELECT_EXEC_EVENT", "selectManagementKey", "NetLocalName");
        assertTrue(confirm, confirm.contains("\u5909\u66f4\u5f8c\u306e\u7ba1\u7406\u30ad\u30fc") && confirm.contains("\u7ba1\u7406\u30ad\u30fc\u304c\u5909\u66f4\u3055\u308c\u307e\u3059"));
    }

    /** the automatic run of the regular export is switched and shown */
    @Test
    public void exportAutoExec() throws Exception {
        Browser b = Browser.admin();
        b.post("EXPORT_LEDGER_REFERENCE_EVENT", "menuID", "v0080100000");
        String dialog = b.post("EXPORT_FLAG_SETTING_EVENT");
        assertTrue(dialog, dialog.contains("EXPORT_FLAG_SETTING_SUBMIT_EVENT"));
        try {
            assertTrue(b.post("EXPORT_FLAG_SETTING_SUBMIT_EVENT", "autoExec", "1").contains(DONE));
            String ref = b.post("EXPORT_LEDGER_REFERENCE_EVENT");
            // (?s) lets the dot cross line breaks. The pattern needs the auto-run label cell
            // followed, after whitespace, by a cell whose span holds the expected value text.
            assertTrue(ref, ref.matches("(?s).*\u81ea\u52d5\u5b9f\u884c</SPAN></TD>\\s*<TD[^>]*><SPAN[^>]*>\u5b9f\u884c\u3059\u308b<.*"));
        } finally {
            b.post("EXPORT_FLAG_SETTING_EVENT");
            // Puts autoExec "0" back whether or not the asserts passed.
            b.post("EXPORT_FLAG_SETTING_SUBMIT_EVENT", "autoExec", "0");
        }
    }

    /** the ledgers of the regular export are chosen, confirmed and stored */
    @Test
    public void exportLedgerSetting() throws Exception {
        Browser b = Browser.admin();
        String ref = b.post("EXPORT_LEDGER_REFERENCE_EVENT", "menuID", "v0080100000");
        assertTrue(ref, ref.contains("EXPORT_LEDGER_SETTING_INPUT_EVENT"));
        String input = b.post("EXPORT_LEDGER_SETTING_INPUT_EVENT");
        assertTrue(input, input.contains("name=\"trn_network_device_info\""));
        // A ledger is chosen by posting its table name as a parameter with the value true.
        String confirm = b.post("EXPORT_LEDGER_SETTING_CONFIRM_EVENT", "autoExecFlg", "false", "trn_network_device_info", "true");
        assertTrue(confirm, confirm.contains("EXPORT_LEDGER_SETTING_SUBMIT_EVENT"));
        try {
            assertTrue(b.post("EXPORT_LEDGER_SETTING_SUBMIT_EVENT", "expFlg", "false").contains(DONE));
            ref = b.post("EXPORT_LEDGER_REFERENCE_EVENT");
            assertTrue(ref, ref.matches("(?s).*\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u6a5f\u5668\u53f0\u5e33</SPAN></TD>\\s*<TD[^>]*><SPAN[^>]*>\u5b9f\u884c\u3059\u308b<.*"));
        } finally {
            b.post("EXPORT_LEDGER_SETTING_INPUT_EVENT");
            // Only autoExecFlg is sent here, so trn_network_device_info is no longer posted as
            // true when the setting is stored.
            b.post("EXPORT_LEDGER_SETTING_CONFIRM_EVENT", "autoExecFlg", "false");
            b.post("EXPORT_LEDGER_SETTING_SUBMIT_EVENT", "expFlg", "false");
        }
    }

    /** with no regular export written yet the file list says there is nothing to download */
    @Test
    public void exportFilesNone() throws Exception {
        Browser b = Browser.admin();
        // This passes only while no regular export has been written, since the page must show the
        // no-files text and a link back to the export reference.
        String page = b.post("EXPORT_LEDGER_FOLDER_CHECK_EVENT", "menuID", "v0080200000");
        assertTrue(page, page.contains("\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3067\u304d\u308b\u30d5\u30a1\u30a4\u30eb\u304c\u3042\u308a\u307e\u305b\u3093")
                && page.contains("EXPORT_LEDGER_REFERENCE_EVENT"));
    }

    /** the export error message is shown and dismissed */
    @Test
    public void exportErrorDismissed() throws Exception {
        Browser b = Browser.admin();
        String page = b.post("EXPORT_ERROR_EVENT");
        assertTrue(page, page.contains("EXPORT_UPDATE_MSG_FLG_EVENT") && page.contains("chkShowNext"));
        // Posting the update flag event must return a page that closes its own window.
        page = b.post("EXPORT_UPDATE_MSG_FLG_EVENT");
        assertTrue(page, page.contains("window.close()"));
    }
}
