/*
 * Integration tests that drive the account screens by posting event names in order, as an
 * administrator session and as separate user sessions. Each test makes its own accounts or groups,
 * with names built by unique, so the tests do not read one another's data. Most flows post an
 * input, a confirm and a submit event in that order, and several submits carry no form fields, so
 * they depend on the steps posted before them. Checks read the returned page text for a success
 * message, an action link holding the account ID, or a fixed error text. Two helpers build a site
 * group and pick it in the group dialog for the promotion and acceptance tests.
 */
package jp.co.prideza.it;

import static jp.co.prideza.it.Browser.unique;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Accounts and site-administrator applications, through the screens an administrator and a user use. */
public class AccountIT {

    /** ITEM_067: the change is done */
    private static final String DONE = "\u51e6\u7406\u304c\u6b63\u5e38\u306b\u7d42\u4e86\u3057\u307e\u3057\u305f";
    /** ITEM_161: the demotion is done */
    private static final String DEMOTED = "\u964d\u683c\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f";
    /** ITEM_7006: no application */
    private static final String NO_APPLY = "\u7533\u8acb\u306f\u3042\u308a\u307e\u305b\u3093";

    /** a site group (with a new position), made through the group screens; returns its ID */
    private static String createSiteGroup(Browser admin) throws Exception {
        // A new position is made first, so that the group can be given a position that exists; its
        // name is later used to find the position's option on the group input page.
        String position = unique("p");
        admin.post("POSITION_CREATE_INPUT_EVENT");
        admin.post("POSITION_CREATE_SUBMIT_EVENT", "positionName", position, "description", "");
        String input = admin.post("SITE_GROUP_CREATE_INPUT_EVENT");
        // Captures the value, 'p' followed by digits, of the option whose label starts with the
        // new position name; the name goes into the pattern unescaped, so any regex metacharacters
        // in it would change what is matched.
        Matcher m = Pattern.compile("value=\"(p\\d+)\"[^>]*>\\s*" + position).matcher(input);
        // Passing the page as the message prints the whole page when the option is not found.
        assertTrue(input, m.find());
        String group = unique("g");
        // 24 slots hold 12 name/value pairs: siteGroupName, description, and position1 to
        // position10.
        String[] params = new String[24];
        params[0] = "siteGroupName";
        params[1] = group;
        params[2] = "description";
        params[3] = "";
        // Pair i goes to indexes 2+2i and 3+2i, so i=1 fills 4 and 5 and i=10 fills 22 and 23, the
        // last slots; only position1 gets the captured ID, and the other nine are sent empty.
        for (int i = 1; i <= 10; i++) {
            params[2 + i * 2] = "position" + i;
            params[3 + i * 2] = i == 1 ? m.group(1) : "";
        }
        // The confirm step carries all form fields; the submit is posted with none.
        admin.post("SITEGROUP_CREATE_CONFIRM_EVENT", params);
        admin.post("SITEGROUP_CREATE_SUBMIT_EVENT");
        // The value returned is the name sent as siteGroupName; callers hand it to pickGroup,
        // which finds the group by that label.
        return group;
    }

    /** picks a site group in the group dialog of the account input page now open; returns its ID */
    private static String pickGroup(Browser b, String groupName) throws Exception {
        // Opens the group dialog and captures the value, 'g' followed by digits, of the option
        // labelled with the group name.
        String dialog = b.post("ACCOUNT_GROUP_SELECT_EVENT");
        Matcher m = Pattern.compile("value=\"(g\\d+)\"[^>]*>" + groupName).matcher(dialog);
        assertTrue(dialog, m.find());
        // Moves that group to the chosen side; the page must then show its name.
        String moved = b.post("COMMON_GROUP_SELECT_IN_EVENT", "allGroup", m.group(1));
        assertTrue(moved, moved.contains(groupName));
        // Closing the dialog must produce a page that sets returnValue = true.
        String closed = b.post("COMMON_GROUP_SELECT_EXEC_EVENT");
        assertTrue(closed, closed.contains("returnValue = true"));
        // The captured ID is what the supervisor step later posts as selectGroup_0.
        return m.group(1);
    }

    /**
     * Resubmits the administrator's own name unchanged, so the account ends as it began and the
     * test can be run again.
     */
    @Test
    public void ownAccountShownAndUpdated() throws Exception {
        Browser b = Browser.admin();
        // The select page must link to the reference event, which is then posted directly.
        String select = b.post("MY_ACCOUNT_SELECT_EVENT", "menuID", "v0040600000");
        assertTrue(select, select.contains("ACCOUNT_MYACCOUNT_REFERENCE_EVENT"));
        String ref = b.post("ACCOUNT_MYACCOUNT_REFERENCE_EVENT");
        assertTrue(ref, ref.contains("Administrator"));
        b.post("ACCOUNT_MYACCOUNT_UPDATE_INPUT_EVENT");
        String confirm = b.post("ACCOUNT_MYACCOUNT_UPDATE_CONFIRM_EVENT", "userName", "Administrator");
        assertTrue(confirm, confirm.contains("ACCOUNT_MYACCOUNT_UPDATE_SUBMIT_EVENT"));
        String result = b.post("ACCOUNT_MYACCOUNT_UPDATE_SUBMIT_EVENT");
        assertTrue(result, result.contains(DONE));
    }

    /**
     * A fresh user is created so that changing its password leaves the administrator's login
     * untouched.
     */
    @Test
    public void ownPasswordChangedAndUsedAtNextLogin() throws Exception {
        Browser admin = Browser.admin();
        String id = admin.createUser("old1");
        Browser u = new Browser();
        u.login(id, "old1");
        u.post("TOP_MENU_USER_EVENT");
        u.post("MY_ACCOUNT_SELECT_EVENT", "menuID", "v0040600000");
        u.post("ACCOUNT_MYACCOUNT_REFERENCE_EVENT");
        String input = u.post("ACCOUNT_MYACCOUNT_PASSWORD_INPUT_EVENT");
        assertTrue(input, input.contains("MY_ACCOUNT_PASSWORD_SUBMIT_EVENT"));
        // A wrong current password with matching new ones must be refused with the fixed error
        // text before the right one is sent.
        String wrong = u.post("MY_ACCOUNT_PASSWORD_SUBMIT_EVENT", "oldPass", "bad", "pass", "new1", "rePass", "new1");
        assertTrue(wrong, wrong.contains("\u73fe\u5728\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u304c\u6b63\u3057\u304f\u3042\u308a\u307e\u305b\u3093"));
        String result = u.post("MY_ACCOUNT_PASSWORD_SUBMIT_EVENT", "oldPass", "old1", "pass", "new1", "rePass", "new1");
        assertTrue(result, result.contains(DONE));
        // After logout a new Browser logs in with new1, showing the change lasts beyond the
        // session that made it.
        u.post("INDEX_EVENT", "sessionReg", "LOGOUT_EVENT");
        String menu = new Browser().login(id, "new1");
        assertTrue(menu, menu.contains("TOP_MENU_USER_EVENT"));
    }

    @Test
    public void accountListsShowAccounts() throws Exception {
        Browser b = Browser.admin();
        // The administrator list must carry a detail link for the 'admin' account.
        String admins = b.post("ADMIN_REFERENCE_EVENT", "menuID", "v0040100000");
        assertTrue(admins, admins.contains("detailAction('admin')"));
        String id = b.createUser("pw");
        String users = b.post("USER_REFERENCE_EVENT", "menuID", "v0040300000");
        assertTrue(users, users.contains("uniqueAction('" + id + "')"));
        // The site administrator list is only checked for its supervisor input event.
        String siteAdmins = b.post("SITE_ADMIN_REFERENCE_EVENT", "menuID", "v0040200000");
        assertTrue(siteAdmins, siteAdmins.contains("SITE_ADMIN_SV_INPUT_EVENT"));
    }

    @Test
    public void sharedAccountCreatedViewedAndUpdated() throws Exception {
        Browser b = Browser.admin();
        String id = unique("c");
        b.post("USER_REFERENCE_EVENT", "menuID", "v0040300000");
        // Authority A00003 is posted at input and again at update, and a shared account is listed
        // by commonAction rather than uniqueAction.
        b.post("COMMON_CREATE_INPUT_EVENT", "authority", "A00003");
        String confirm = b.post("ACCOUNT_COMMON_CREATE_CONFIRM_EVENT", "account", id, "userName", "Shared " + id,
                "pass", "pw", "rePass", "pw", "exportFlag", "1");
        assertTrue(confirm, confirm.contains(id));
        assertTrue(b.post("ACCOUNT_COMMON_CREATE_SUBMIT_EVENT").contains(DONE));
        String users = b.post("USER_REFERENCE_EVENT");
        assertTrue(users, users.contains("commonAction('" + id + "')"));
        String detail = b.post("ACCOUNT_COMMON_DETAIL_VIEW_EVENT", "selectID", id);
        assertTrue(detail, detail.contains("Shared " + id));
        b.post("ACCOUNT_COMMON_UPDATE_INPUT_EVENT");
        // The update renames the account and turns exportFlag from 1 to 0; the detail page must
        // then show the new name.
        b.post("ACCOUNT_COMMON_UPDATE_CONFIRM_EVENT", "userName", "Renamed " + id, "authority", "A00003", "exportFlag", "0");
        assertTrue(b.post("ACCOUNT_COMMON_UPDATE_SUBMIT_EVENT").contains(DONE));
        assertTrue(b.post("ACCOUNT_COMMON_DETAIL_VIEW_EVENT", "selectID", id).contains("Renamed " + id));
    }

    @Test
    public void individualAccountCreatedAndMismatchRefused() throws Exception {
        Browser b = Browser.admin();
        String id = unique("u");
        b.post("USER_REFERENCE_EVENT", "menuID", "v0040300000");
        String input = b.post("UNIQUE_CREATE_INPUT_EVENT");
        assertTrue(input, input.contains("UNIQUE_CREATE_CONFIRM_EVENT"));
        // pass a and rePass b differ, so confirm must answer with the fixed mismatch text instead
        // of the submit event.
        String mismatch = b.post("UNIQUE_CREATE_CONFIRM_EVENT", "account", id, "userName", "N", "pass", "a",
                "rePass", "b", "managerKeyIndex", "");
        assertTrue(mismatch, mismatch.contains("\u30d1\u30b9\u30ef\u30fc\u30c9\u3068\u78ba\u8a8d\u7528"));
        // Reinput must refill the typed account ID as a value attribute.
        String again = b.post("ACCOUNT_UNIQUE_CREATE_REINPUT_EVENT");
        assertTrue(again, again.contains("value=\"" + id + "\""));
        // The same fields with matching passwords must reach the submit step.
        String confirm = b.post("UNIQUE_CREATE_CONFIRM_EVENT", "account", id, "userName", "N", "pass", "a",
                "rePass", "a", "managerKeyIndex", "");
        assertTrue(confirm, confirm.contains("UNIQUE_CREATE_SUBMIT_EVENT"));
        assertTrue(b.post("UNIQUE_CREATE_SUBMIT_EVENT").contains(DONE));
        assertTrue(b.post("USER_REFERENCE_EVENT").contains("uniqueAction('" + id + "')"));
    }

    @Test
    public void individualAccountViewedAndUpdated() throws Exception {
        Browser b = Browser.admin();
        String id = b.createUser("pw");
        assertTrue(b.post("ACCOUNT_UNIQUE_DETAIL_VIEW_EVENT", "selectID", id).contains("User " + id));
        b.post("ACCOUNT_UNIQUE_UPDATE_INPUT_EVENT");
        b.post("ACCOUNT_UNIQUE_UPDATE_CONFIRM_EVENT", "userName", "Renamed " + id, "exportFlag", "0", "managerKeyIndex", "");
        assertTrue(b.post("ACCOUNT_UNIQUE_UPDATE_SUBMIT_EVENT").contains(DONE));
        assertTrue(b.post("ACCOUNT_UNIQUE_DETAIL_VIEW_EVENT", "selectID", id).contains("Renamed " + id));
    }

    @Test
    public void accountDeleted() throws Exception {
        Browser b = Browser.admin();
        String id = b.createUser("pw");
        // The delete submit sends no ID; the detail view posted just before it selects the
        // account.
        b.post("ACCOUNT_UNIQUE_DETAIL_VIEW_EVENT", "selectID", id);
        assertTrue(b.post("ACCOUNT_DELETE_SUBMIT_EVENT").contains(DONE));
        // Searching for the ID in quotes catches any link form in the list, not only uniqueAction.
        assertFalse(b.post("USER_REFERENCE_EVENT").contains("'" + id + "'"));
    }

    @Test
    public void loginIdChangedAndSameIdRefused() throws Exception {
        Browser b = Browser.admin();
        String id = b.createUser("pw");
        b.post("ACCOUNT_UNIQUE_DETAIL_VIEW_EVENT", "selectID", id);
        assertTrue(b.post("ACCOUNT_ID_INPUT_EVENT").contains(id));
        // Confirming the current ID must be refused with the fixed same-value text; reinput then
        // clears the way for the ID plus 'x'.
        String same = b.post("ACCOUNT_ID_CONFIRM_EVENT", "newID", id);
        assertTrue(same, same.contains("\u73fe\u5728\u3068\u540c\u3058\u5185\u5bb9\u3067\u3059"));
        b.post("ACCOUNT_ID_REINPUT_EVENT");
        String confirm = b.post("ACCOUNT_ID_CONFIRM_EVENT", "newID", id + "x");
        assertTrue(confirm, confirm.contains(id + "x"));
        assertTrue(b.post("ACCOUNT_ID_SUBMIT_EVENT").contains(DONE));
        // The renamed ID, not the old one, must now be listed.
        assertTrue(b.post("USER_REFERENCE_EVENT").contains("uniqueAction('" + id + "x')"));
    }

    @Test
    public void passwordOfAnotherAccountReset() throws Exception {
        Browser b = Browser.admin();
        String id = b.createUser("pw");
        b.post("ACCOUNT_UNIQUE_DETAIL_VIEW_EVENT", "selectID", id);
        b.post("ACCOUNT_PASSWORD_INPUT_EVENT");
        assertTrue(b.post("ACCOUNT_PASSWORD_SUBMIT_EVENT", "pass", "reset1", "rePass", "reset1").contains(DONE));
        // A fresh login reaching the user top menu proves the reset password works.
        assertTrue(new Browser().login(id, "reset1").contains("TOP_MENU_USER_EVENT"));
    }

    @Test
    public void userPromotedWithGroupAndSupervisor() throws Exception {
        Browser b = Browser.admin();
        String group = createSiteGroup(b);
        String id = b.createUser("pw");
        b.post("ACCOUNT_UNIQUE_DETAIL_VIEW_EVENT", "selectID", id);
        b.post("ACCOUNT_USER_PROMOTION_INPUT_EVENT");
        // The group is chosen in the dialog before review, and the review page must name it.
        String groupID = pickGroup(b, group);
        assertTrue(b.post("ACCOUNT_USER_PROMOTION_INPUT_REVIEW_EVENT", "exportFlag", "1").contains(group));
        assertTrue(b.post("ACCOUNT_SV_EDIT_INPUT_EVENT").contains(group));
        // The supervisor edit picks the group by its ID; the page must set returnValue = true.
        assertTrue(b.post("ACCOUNT_SV_EDIT_SUBMIT_EVENT", "selectGroup_0", groupID).contains("returnValue = true"));
        // Review is posted again after the supervisor edit, then confirm and submit with the same
        // exportFlag.
        b.post("ACCOUNT_USER_PROMOTION_INPUT_REVIEW_EVENT", "exportFlag", "1");
        b.post("ACCOUNT_USER_PROMOTION_CONFIRM_EVENT", "exportFlag", "1");
        assertTrue(b.post("ACCOUNT_USER_PROMOTION_SUBMIT_EVENT").contains(DONE));
        String list = b.post("SITE_ADMIN_REFERENCE_EVENT", "menuID", "v0040200000");
        assertTrue(list, list.contains("uniqueAction('" + id + "')"));
        // Besides the uniqueAction link, the ID must follow '&nbsp;:&nbsp;', the same text the
        // supervisor test expects after setting a supervisor.
        assertTrue(list, list.contains("&nbsp;:&nbsp;" + id));
    }

    @Test
    public void siteAdminSupervisorSetThenDemoted() throws Exception {
        Browser b = Browser.admin();
        String group = createSiteGroup(b);
        String id = b.createUser("pw");
        b.post("ACCOUNT_UNIQUE_DETAIL_VIEW_EVENT", "selectID", id);
        b.post("ACCOUNT_USER_PROMOTION_INPUT_EVENT");
        String groupID = pickGroup(b, group);
        // Promotion here skips the supervisor edit and uses exportFlag 0.
        b.post("ACCOUNT_USER_PROMOTION_INPUT_REVIEW_EVENT", "exportFlag", "0");
        b.post("ACCOUNT_USER_PROMOTION_CONFIRM_EVENT", "exportFlag", "0");
        b.post("ACCOUNT_USER_PROMOTION_SUBMIT_EVENT");
        b.post("SITE_ADMIN_REFERENCE_EVENT", "menuID", "v0040200000");
        // The supervisor input for the chosen group must offer the promoted user.
        assertTrue(b.post("SITE_ADMIN_SV_INPUT_EVENT", "selectGroupID", groupID).contains(id));
        assertTrue(b.post("ACCOUNT_SITEADMIN_SV_SUBMIT_EVENT", "superVisior", id).contains(DONE));
        assertTrue(b.post("SITE_ADMIN_REFERENCE_EVENT").contains("&nbsp;:&nbsp;" + id));
        b.post("ACCOUNT_UNIQUE_DETAIL_VIEW_EVENT", "selectID", id);
        // Demotion answers with DEMOTED, not DONE, and the user's ID must then leave the site
        // administrator list.
        assertTrue(b.post("ACCOUNT_SITEADMIN_DEMOTION_SUBMIT_EVENT").contains(DEMOTED));
        assertFalse(b.post("SITE_ADMIN_REFERENCE_EVENT").contains("'" + id + "'"));
    }

    @Test
    public void applicationMadeChangedAcceptedAndWithdrawn() throws Exception {
        Browser b = Browser.admin();
        String group = createSiteGroup(b);
        String id = b.createUser("pw");
        String other = b.createUser("pw");

        // the user applies, changes the reason; a too long reason is refused
        Browser u = new Browser();
        u.login(id, "pw");
        u.post("TOP_MENU_USER_EVENT");
        assertTrue(u.post("SITE_ADMIN_APPLY_REFERENCE_EVENT", "menuID", "v0040500000").contains(NO_APPLY));
        u.post("SITE_ADMIN_APPLY_CREATE_INPUT_EVENT");
        // The memo is 1001 x characters, which must be refused with the fixed too-long text; after
        // reinput a short memo is accepted.
        StringBuilder tooLong = new StringBuilder();
        for (int i = 0; i < 1001; i++) {
            tooLong.append('x');
        }
        String refused = u.post("SITE_ADMIN_APPLY_CREATE_CONFIRM_EVENT", "applyMemo", tooLong.toString());
        assertTrue(refused, refused.contains("\u7533\u8acb\u30e1\u30e2\u304c\u9577\u3059\u304e\u307e\u3059"));
        u.post("SITEADMIN_APPLY_CREATE_REINPUT_EVENT");
        u.post("SITE_ADMIN_APPLY_CREATE_CONFIRM_EVENT", "applyMemo", "reason one");
        assertTrue(u.post("SITE_ADMIN_APPLY_CREATE_SUBMIT_EVENT").contains(DONE));
        u.post("SITE_ADMIN_APPLY_REFERENCE_EVENT");
        u.post("SITE_ADMIN_APPLY_UPDATE_INPUT_EVENT");
        u.post("SITE_ADMIN_APPLY_UPDATE_CONFIRM_EVENT", "applyMemo", "reason two");
        assertTrue(u.post("SITE_ADMIN_APPLY_UPDATE_SUBMIT_EVENT").contains(DONE));
        // The user's page must show the changed memo and a date shaped like yyyy/MM/dd HH:mm
        // between tags.
        String applied = u.post("SITE_ADMIN_APPLY_REFERENCE_EVENT");
        // the date as the detail page formats it
        assertTrue(applied, applied.contains("reason two") && Pattern.compile(">\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}<").matcher(applied).find());
        u.post("INDEX_EVENT", "sessionReg", "LOGOUT_EVENT");

        // another user applies and withdraws
        Browser o = new Browser();
        o.login(other, "pw");
        o.post("TOP_MENU_USER_EVENT");
        o.post("SITE_ADMIN_APPLY_REFERENCE_EVENT", "menuID", "v0040500000");
        o.post("SITE_ADMIN_APPLY_CREATE_INPUT_EVENT");
        o.post("SITE_ADMIN_APPLY_CREATE_CONFIRM_EVENT", "applyMemo", "to withdraw");
        o.post("SITE_ADMIN_APPLY_CREATE_SUBMIT_EVENT");
        // the same submit sent again (double click, back and resubmit) reports failure
        String again = o.post("SITE_ADMIN_APPLY_CREATE_SUBMIT_EVENT");
        assertTrue(again, again.contains("window.returnValue = false"));
        o.post("SITE_ADMIN_APPLY_REFERENCE_EVENT");
        assertTrue(o.post("SITE_ADMIN_APPLY_DELETE_SUBMIT_EVENT").contains(DONE));
        assertTrue(o.post("SITE_ADMIN_APPLY_REFERENCE_EVENT").contains(NO_APPLY));
        o.post("INDEX_EVENT", "sessionReg", "LOGOUT_EVENT");

        // the administrator accepts it with a group
        String list = b.post("SITE_ADMIN_ACCEPT_REFERENCE_EVENT", "menuID", "v0040400000");
        assertTrue(list, list.contains("detailAction('" + id + "')"));
        String detail = b.post("ACCOUNT_SITEADMIN_ACCEPT_DETAIL_VIEW_EVENT", "selectID", id);
        Matcher date = Pattern.compile("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}").matcher(detail);
        // The first date on the detail page must also appear between > and < in the list, so both
        // pages show the same application time.
        assertTrue(detail, detail.contains("reason two") && date.find() && list.contains(">" + date.group() + "<"));
        b.post("ACCOUNT_SITEADMIN_ACCEPT_INPUT_EVENT", "selectID", id);
        pickGroup(b, group);
        b.post("ACCOUNT_SITEADMIN_ACCEPT_INPUT_REVIEW_EVENT", "exportFlag", "0");
        String confirm = b.post("ACCOUNT_SITEADMIN_ACCEPT_CONFIRM_EVENT", "exportFlag", "0");
        assertTrue(confirm, confirm.contains(group));
        assertTrue(b.post("SITE_ADMIN_ACCEPT_SUBMIT_EVENT", "isDel", "1").contains(DONE));
        // Once accepted, the user leaves the acceptance list and appears among site
        // administrators.
        assertFalse(b.post("SITE_ADMIN_ACCEPT_REFERENCE_EVENT").contains("'" + id + "'"));
        assertTrue(b.post("SITE_ADMIN_REFERENCE_EVENT", "menuID", "v0040200000").contains("uniqueAction('" + id + "')"));
    }

    @Test
    public void applicationRejected() throws Exception {
        Browser b = Browser.admin();
        String id = b.createUser("pw");
        Browser u = new Browser();
        u.login(id, "pw");
        u.post("TOP_MENU_USER_EVENT");
        u.post("SITE_ADMIN_APPLY_REFERENCE_EVENT", "menuID", "v0040500000");
        u.post("SITE_ADMIN_APPLY_CREATE_INPUT_EVENT");
        u.post("SITE_ADMIN_APPLY_CREATE_CONFIRM_EVENT", "applyMemo", "to reject");
        // The user session stays logged in, so after the administrator deletes the application the
        // same session must see no application.
        u.post("SITE_ADMIN_APPLY_CREATE_SUBMIT_EVENT");
        b.post("SITE_ADMIN_ACCEPT_REFERENCE_EVENT", "menuID", "v0040400000");
        b.post("ACCOUNT_SITEADMIN_ACCEPT_DETAIL_VIEW_EVENT", "selectID", id);
        assertTrue(b.post("ACCOUNT_SITEADMIN_ACCEPT_DELETE_SUBMIT_EVENT", "selectID", id).contains(DONE));
        assertTrue(u.post("SITE_ADMIN_APPLY_REFERENCE_EVENT").contains(NO_APPLY));
    }

}
