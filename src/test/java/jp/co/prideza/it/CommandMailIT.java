package jp.co.prideza.it;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.mail.internet.MimeMessage;

import org.junit.Test;

/**
 * Ping, and the mail the program sends (lease-end notice thread, Event.autoSend) as the test
 * run's SMTP server receives it: one file per mail in the folder smtp.maildir names.
 */
public class CommandMailIT {

    /** the IP-user detail's ping dialog pings this machine; a wrong address is sent back */
    @Test
    public void pingAnswersForThisMachineAndRejectsAWrongAddress() throws Exception {
        Browser b = Browser.admin();
        String input = b.post("PING_INPUT_EVENT", "IP", "127.0.0.1");
        assertTrue(input, input.contains("PING_EXEC_EVENT") && input.contains("value=\"127\""));
        String result = b.post("PING_EXEC_EVENT", "IP1", "127", "IP2", "0", "IP3", "0", "IP4", "1");
        assertTrue(result, result.contains("window.returnValue = true") && result.contains("\u51e6\u7406\u304c\u6b63\u5e38\u306b\u7d42\u4e86\u3057\u307e\u3057\u305f"));
        String wrong = b.post("PING_EXEC_EVENT", "IP1", "127", "IP2", "0", "IP3", "0", "IP4", "256");
        assertTrue(wrong, wrong.contains("PING_REINPUT_EVENT") && wrong.contains("\u7121\u52b9\u306aIP\u30a2\u30c9\u30ec\u30b9\u3067\u3059"));
    }

    /**
     * the message dialog for a PC addressed by IP; an empty message is sent back (the send itself
     * needs net send, which cannot run here)
     */
    @Test
    public void netSendDialogChecksTheMessage() throws Exception {
        Browser b = Browser.admin();
        b.post("CLIENT_ADDRESS_SUBMIT_EVENT", "pingNetSendClientMethod", "2");
        try {
            String input = b.post("NET_SEND_INPUT_EVENT", "targetKey", "NS" + System.currentTimeMillis());
            assertTrue(input, input.contains("NET_SEND_EXEC_EVENT") && input.contains("name=\"IP1\""));
            String empty = b.post("NET_SEND_EXEC_EVENT", "IP1", "127", "IP2", "0", "IP3", "0", "IP4", "1", "sendMSG", "");
            assertTrue(empty, empty.contains("NETSEND_REINPUT_EVENT") && empty.contains("\u30e1\u30c3\u30bb\u30fc\u30b8\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"));
        } finally {
            b.post("CLIENT_ADDRESS_SUBMIT_EVENT", "pingNetSendClientMethod", "0");
        }
    }

    /** the server side looks the PC up; AMT opens with its key, help desk needs an IP */
    @Test
    public void amtAndHelpDeskLookThePCUp() throws Exception {
        Browser b = Browser.admin();
        String key = "PC" + System.currentTimeMillis();
        String amt = b.post("AMT_CONFIRM_EVENT", "targetKey", key);
        assertTrue(amt, amt.contains(key) && amt.contains("AMTCons.exe"));
        String helpDesk = b.post("HELP_DESK_CONFIRM_EVENT", "targetKey", key);
        assertTrue(helpDesk, helpDesk.contains("\u3053\u306e\u7ba1\u7406\u30ad\u30fc\u306b\u306fIP\u30a2\u30c9\u30ec\u30b9\u304c\u767b\u9332\u3055\u308c\u3066\u3044\u307e\u305b\u3093"));
    }

    /** lease-end notice: a lease ending in 10 days is mailed to the recipient at the set time */
    @Test
    public void leaseEndNoticeMailsTheRecipientAtTheSetTime() throws Exception {
        Browser b = Browser.admin();
        String address = "lease" + System.currentTimeMillis() + "@example.test";
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DATE, 10);
        // a lease in the asset/lease ledger; items as seeded: 0 device, 1 asset number, 2 lease company,
        // 3 contract number, 4 lease start, 5 lease-to
        b.post("ASSET_LEASE_REFERENCE_EVENT", "menuID", "v0010300000");
        b.post("ASSET_LEASE_CREATE_INPUT_EVENT");
        b.post("ASSET_LEASE_CREATE_CONFIRM_EVENT", "InputFormName_0", "LEASE-" + address, "InputFormName_1", "",
                "InputFormName_2", "", "InputFormName_3", "", "InputFormName_4", "",
                "InputFormName_5", new SimpleDateFormat("yyyy/MM/dd").format(end.getTime()), "InputFormName_6", "");
        b.post("ASSET_LEASE_CREATE_SUBMIT_EVENT");
        // the recipient
        b.post("LEASE_END_NOTICE_REFERENCE_EVENT");
        b.post("LEASE_END_NOTICE_MAIL_ADDRESS_EDIT_INPUT_EVENT");
        b.post("LEASE_END_NOTICE_MAIL_ADDRESS_EDIT_ADD_EVENT", "addAddress", address);
        b.post("LEASE_END_NOTICE_MAIL_ADDRESS_EDIT_IN_EVENT", "otherAddress", address, "insertBox", "toAddress", "addAddress", "");
        String saved = b.post("LEASE_END_NOTICE_MAIL_ADDRESS_EDIT_EXEC_EVENT", "addAddress", "");
        assertTrue(saved, saved.contains("window.returnValue = true"));
        // the timing: every day, a minute ahead, leases ending within 30 days
        b.post("LEASE_END_NOTICE_TIMING_INPUT_EVENT");
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, 1);
        b.post("LEASE_END_NOTICE_TIMING_CONFIRM_EVENT", "noticetype", "1", "dataileDay", "",
                "timingHH", String.valueOf(at.get(Calendar.HOUR_OF_DAY)), "timingMM", String.valueOf(at.get(Calendar.MINUTE)),
                "timingSS", "0", "noticeStartDay", "30");
        String set = b.post("LEASE_END_NOTICE_TIMING_SUBMIT_EVENT");
        assertTrue(set, set.contains("window.returnValue = true"));
        MimeMessage mail = Browser.awaitMail(address, 100);
        assertNotNull("no lease-end notice to " + address, mail);
        assertTrue(mail.getSubject(), mail.getSubject().contains("\u30ea\u30fc\u30b9\u5951\u7d04\u6e80\u4e86"));
    }

    /** Event.autoSend: a user's own password change is mailed once announcements by mail are on */
    @Test
    public void passwordChangeIsAnnouncedByMail() throws Exception {
        Browser admin = Browser.admin();
        String account = "cm" + System.currentTimeMillis();
        admin.post("COMMON_CREATE_INPUT_EVENT", "authority", "A00003");
        admin.post("ACCOUNT_COMMON_CREATE_CONFIRM_EVENT", "account", account, "userName", account, "pass", "pw1", "rePass", "pw1");
        String created = admin.post("ACCOUNT_COMMON_CREATE_SUBMIT_EVENT");
        assertTrue(created, created.contains("window.returnValue = true"));
        admin.post("EVENT_ANNOUNCE_REFERENCE_EVENT");
        admin.post("EVENT_ANNOUNCE_METHOD_SUBMIT_EVENT", "autoSend", "0");
        admin.post("EVENT_ANNOUNCE_EVENT_INPUT_EVENT");
        admin.post("EVENT_ANNOUNCE_EVENT_CONFIRM_EVENT", "normalTerminate", "0", "warnGenerate", "0", "failing", "0",
                "entrySearch", "0", "diffDataSearch", "0", "siteadminApply", "1", "loginPwd", "1", "licenseWarning", "0");
        String on = admin.post("EVENT_ANNOUNCE_EVENT_SUBMIT_EVENT");
        assertTrue(on, on.contains("window.returnValue = true"));
        Browser user = new Browser();
        user.login(account, "pw1");
        String wrong = user.post("MY_ACCOUNT_PASSWORD_SUBMIT_EVENT", "oldPass", "pw1", "pass", "pw2", "rePass", "pw3");
        assertTrue(wrong, wrong.contains("ACCOUNT_MYACCOUNT_PASSWORD_INPUT_EVENT"));
        user.post("MY_ACCOUNT_PASSWORD_SUBMIT_EVENT", "oldPass", "pw1", "pass", "pw2", "rePass", "pw2");
        MimeMessage mail = Browser.awaitMail(account, 10);
        assertNotNull("no password-change mail for " + account, mail);
        assertTrue(mail.getSubject(), mail.getSubject().contains("\u30d1\u30b9\u30ef\u30fc\u30c9"));
    }
}
