/*
 * Exercises sessions of the web program: the start page and login frame, login errors, the forced
 * logout when one account logs in twice, the top pages of the three roles, logout, site group
 * change, help and My Menu. Each test builds its own Browser sessions. createUser, createGroup and
 * createSiteAdmin make accounts, positions and groups through the program's own screens, reading
 * generated IDs out of select lists with find. Administrator sessions are ended with logout before
 * other accounts log in.
 */
package jp.co.prideza.it;

import static jp.co.prideza.it.Browser.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Start page, log in and out, forced logout, the three role top pages, site group
 * change, help, regular take notice, My Menu. Accounts and groups are made through the program's
 * own account and group screens, with names unique to each run.
 */
public class SessionIT {

    /** logs out as the menu bar does (so the next administrator login is not a second one) */
    private static void logout(Browser b) throws Exception {
        // The logout event alone returns a form that posts INDEX_EVENT with sessionReg.
        // logoutEndsTheSession checks that form, and the second post here is what it would send.
        b.post("LOGOUT_EVENT");
        b.post("INDEX_EVENT", "sessionReg", "LOGOUT_EVENT");
    }

    /** makes a user account in an administrator session of its own; returns its login ID */
    private static String createUser(String password) throws Exception {
        Browser admin = Browser.admin();
        // The finally block logs the administrator out even when the account creation fails.
        try {
            return admin.createUser(password);
        } finally {
            logout(admin);
        }
    }

    /** makes a site group (with a new position) through the group screens */
    private static void createGroup(Browser admin, String name) throws Exception {
        // Each group gets a fresh position, made first so that the group form can list it.
        String position = unique("pos");
        admin.post("POSITION_CREATE_INPUT_EVENT");
        admin.post("POSITION_CREATE_SUBMIT_EVENT", "positionName", position, "description", "");
        String input = admin.post("SITE_GROUP_CREATE_INPUT_EVENT");
        // Reads the position's ID, p followed by digits, from the option whose text starts with
        // the new position name.
        String positionID = find(input, "<OPTION value=\"(p\\d+)\" >" + position);
        String[] values = { "siteGroupName", name, "description", "", "position1", positionID };
        // values holds 6 entries, and positions 2 to 10 add 9 pairs, so 18 more slots make 24 in
        // all.
        String[] all = new String[values.length + 18];
        System.arraycopy(values, 0, all, 0, values.length);
        for (int i = 2; i <= 10; i++) {
            // Position i goes at 6 + (i-2)*2. For example, position2 is at 6 with its value at 7,
            // and position10 is at 22 and 23; each value is a single space.
            all[values.length + (i - 2) * 2] = "position" + i;
            all[values.length + (i - 2) * 2 + 1] = " ";
        }
        admin.post("SITEGROUP_CREATE_CONFIRM_EVENT", all);
        assertTrue(admin.post("SITEGROUP_CREATE_SUBMIT_EVENT").contains("処理が正常に終了しました"));
    }

    /** makes a site administrator of the given groups: a user promoted through the account screens */
    private static String createSiteAdmin(Browser admin, String password, String... groups) throws Exception {
        String account = admin.createUser(password);
        // The promotion works on the account whose detail is open, so the detail is opened by
        // login ID first.
        admin.post("ACCOUNT_UNIQUE_DETAIL_VIEW_EVENT", "selectID", account);
        admin.post("ACCOUNT_USER_PROMOTION_INPUT_EVENT");
        String select = admin.post("ACCOUNT_GROUP_SELECT_EVENT");
        for (String group : groups) {
            // Each group is moved into the selection by its g-prefixed option ID, read from the
            // select page by the group's name.
            admin.post("COMMON_GROUP_SELECT_IN_EVENT", "allGroup", find(select, "<OPTION value=\"(g\\d+)\"\\s*>" + group));
        }
        // The exec closes the group selection before the promotion is reviewed, confirmed and
        // submitted.
        admin.post("COMMON_GROUP_SELECT_EXEC_EVENT");
        admin.post("ACCOUNT_USER_PROMOTION_INPUT_REVIEW_EVENT", "exportFlag", "0");
        admin.post("ACCOUNT_USER_PROMOTION_CONFIRM_EVENT", "exportFlag", "0");
        assertTrue(admin.post("ACCOUNT_USER_PROMOTION_SUBMIT_EVENT").contains("処理が正常に終了しました"));
        return account;
    }

    /**
     * Returns group 1 of the first match; no match fails the test, with the regex as the message.
     */
    private static String find(String page, String regex) {
        Matcher m = Pattern.compile(regex).matcher(page);
        assertTrue(regex, m.find());
        return m.group(1);
    }

    @Test
    public void startPageOpensLoginFrame() throws Exception {
        Browser b = new Browser();
        // /Servlet with no event returns a form that posts INDEX_EVENT. INDEX_EVENT answers with
        // the login frame's JSP, which is then fetched on its own.
        assertTrue(b.get("/Servlet").contains("value=\"INDEX_EVENT\""));
        assertTrue(b.post("INDEX_EVENT").contains("/jsp/menu/login.jsp"));
        String login = b.get("/jsp/menu/login.jsp");
        assertTrue(login, login.contains("value=\"LOGIN_EVENT\"") && login.contains("name=\"password\""));
    }

    @Test
    public void loginMistakesAreShown() throws Exception {
        Browser b = new Browser();
        // The start page is opened first, as a browser would do before posting the login form.
        b.get("/Servlet");
        assertTrue(b.post("LOGIN_EVENT", "account", "admin", "password", "wrong")
                .contains("ログインIDまたはパスワードが正しくありません。"));
        assertTrue(b.post("LOGIN_EVENT", "account", "", "password", "").contains("ログインIDを入力してください。"));
    }

    @Test
    public void secondLoginForcesTheFirstOut() throws Exception {
        String account = createUser("pw");
        Browser first = new Browser();
        first.login(account, "pw");
        // a forced logout that no login with the password asked for logs nobody out
        Browser other = new Browser();
        other.get("/Servlet");
        other.post("COMPULSION_LOGINOUT_RESULT_EVENT", "userID", account);
        assertTrue(first.post("TOP_MENU_USER_EVENT").contains("MY_FAVORITE_REFERENCE_EVENT"));
        Browser second = new Browser();
        second.get("/Servlet");
        // A second login of the same account gets a page that offers the forced logout and shows
        // the already-logged-in text.
        String confirm = second.post("LOGIN_EVENT", "account", account, "password", "pw");
        assertTrue(confirm, confirm.contains("COMPULSION_LOGINOUT_RESULT_EVENT") && confirm.contains("既にログインしています"));
        // Confirming sends the second session to INDEX_EVENT. After that, the first session's next
        // post must be redirected to logonErr.jsp.
        assertTrue(second.post("COMPULSION_LOGINOUT_RESULT_EVENT", "userID", account).contains("INDEX_EVENT"));
        first.post("TOP_MENU_USER_EVENT");
        assertTrue(first.location, first.location.endsWith("/jsp/err/logonErr.jsp"));
        // Once the first session is out, the second can log in fully.
        assertTrue(second.login(account, "pw").contains("TOP_MENU_USER_EVENT"));
    }

    @Test
    public void eachRoleReachesItsTopPage() throws Exception {
        Browser admin = Browser.admin();
        String top = admin.post("TOP_MENU_ADMIN_EVENT");
        assertTrue(top, top.contains("menuSubmitAction('v0100101000','ALERT_INTERVAL_REFERENCE_EVENT'"));
        assertTrue(top, top.trim().endsWith("</SCRIPT>") && top.contains("</HTML>"));

        String group = unique("grp");
        createGroup(admin, group);
        // A site administrator of the new group and a plain user are made, then a notice with
        // importance 3 and no limit date whose title the user's top page must show.
        String siteAdmin = createSiteAdmin(admin, "pw", group);
        String user = admin.createUser("pw");
        String notice = unique("nt");
        admin.post("REPORT_CREATE_INPUT_EVENT");
        admin.post("REPORT_CREATE_CONFIRM_EVENT", "title", notice, "importanceCD", "3", "limitY", "", "limitM", "",
                "limitD", "", "detail", notice, "targetGroup", "0");
        assertTrue(admin.post("REPORT_CREATE_SUBMIT_EVENT").contains("処理が正常に終了しました"));
        // The administrator logs out before the other roles log in.
        logout(admin);

        Browser sa = new Browser();
        assertTrue(sa.login(siteAdmin, "pw").contains("TOP_MENU_SITEADMIN_EVENT"));
        String saTop = sa.post("TOP_MENU_SITEADMIN_EVENT");
        // The site administrator's top page must name the group it was promoted for as the current
        // group.
        assertTrue(saTop, saTop.contains("<SPAN id=\"nowGroupName\" >" + group + "</SPAN>") && saTop.contains("</HTML>"));

        Browser us = new Browser();
        assertTrue(us.login(user, "pw").contains("TOP_MENU_USER_EVENT"));
        String usTop = us.post("TOP_MENU_USER_EVENT");
        assertTrue(usTop, usTop.contains("MY_FAVORITE_REFERENCE_EVENT") && usTop.contains(notice)
                && usTop.contains("</HTML>"));
        // the menu bar's top button comes back to the same page
        assertTrue(us.post("RETURN_TO_TOP_EVENT").contains("TOP_MENU_USER_EVENT"));
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        Browser b = Browser.admin();
        // the error pages, opened directly, show their box without a message list
        for (String page : new String[] { "exportErr", "errToClose", "errToTop", "errToEvent", "errToEventSub",
                "errToEventForAllScreen", "errToCloseWithReturnValue" }) {
            b.get("/jsp/err/" + page + ".jsp");
            // Each error page opened directly must still load with status 200.
            assertEquals(page, 200, b.status);
        }
        String logout = b.post("LOGOUT_EVENT");
        assertTrue(logout, logout.contains("value=\"INDEX_EVENT\"") && logout.contains("name=\"sessionReg\""));
        assertTrue(b.post("INDEX_EVENT", "sessionReg", "LOGOUT_EVENT").contains("/jsp/menu/login.jsp"));
        b.post("TOP_MENU_ADMIN_EVENT");
        // After logout, a top-page post must be redirected to logonErr.jsp.
        assertTrue(b.location, b.location.endsWith("/jsp/err/logonErr.jsp"));
        // pages opened without a session go where their own checks send them
        Browser none = new Browser();
        for (String page : new String[] { "analyze/diffdata/diffDataSearchInput", "analyze/entrysearch/entrySearchEntryInput",
                "analyze/entrysearch/entrySearchRegularAutoExecInput", "analyze/entrysearch/entrySearchTargetDBInput",
                "analyze/entrysearch/entrySearchWordInput", "common/historyselect/historySelect" }) {
            none.get("/jsp/" + page + ".jsp");
            // String.valueOf turns a missing location into the text null, so a page that was not
            // redirected fails the check instead of throwing.
            assertTrue(page + " " + none.status, String.valueOf(none.location).endsWith("/jsp/err/flowErr.jsp"));
        }
    }

    @Test
    public void siteAdminSwitchesGroup() throws Exception {
        Browser admin = Browser.admin();
        String one = unique("gA");
        String two = unique("gB");
        createGroup(admin, one);
        createGroup(admin, two);
        String lone = createSiteAdmin(admin, "pw", one);
        String both = createSiteAdmin(admin, "pw", one, two);
        logout(admin);

        Browser sl = new Browser();
        sl.login(lone, "pw");
        // A site administrator of only one group has nothing to switch to and must get the message
        // instead of a choice.
        assertTrue(sl.post("SITE_GROUP_CHANGE_INPUT_EVENT").contains("切り替え可能なサイトグループがありません。"));

        Browser sb = new Browser();
        sb.login(both, "pw");
        String input = sb.post("SITE_GROUP_CHANGE_INPUT_EVENT");
        // Reads the ID of the option whose text holds the second group's name.
        String twoID = find(input, "value=\"(g\\d+)\"[^>]*>[^<]*" + two);
        // An empty selectID must be refused with a message; a real ID must lead to a page that
        // quotes the new group's name.
        assertTrue(sb.post("SITE_GROUP_CHANGE_SUBMIT_EVENT", "selectID", "").contains("サイトグループを選択してください。"));
        assertTrue(sb.post("SITE_GROUP_CHANGE_SUBMIT_EVENT", "selectID", twoID).contains("\"" + two + "\""));
        // The site administrator's top page must then show the switched group as the current one.
        assertTrue(sb.post("TOP_MENU_SITEADMIN_EVENT").contains("<SPAN id=\"nowGroupName\" >" + two + "</SPAN>"));
    }

    @Test
    public void helpOpensUsersGuide() throws Exception {
        Browser b = Browser.admin();
        String help = b.post("HELP_TOP_EVENT");
        // The help event points to modelessWin.jsp, which posts HELP_JSP_EVENT; that page must
        // carry a value path under /prideza/doc/ ending in .pdf.
        assertTrue(help, help.contains("/jsp/modelessWin.jsp"));
        assertTrue(b.get("/jsp/modelessWin.jsp").contains("value=\"HELP_JSP_EVENT\""));
        find(b.post("HELP_JSP_EVENT"), "value=\"/prideza(/doc/[^\"]+\\.pdf)\"");
        b.get("/jsp/menu/systemRequirements.jsp");
        assertEquals(200, b.status);
        logout(b);
    }

    @Test
    public void myMenuIsEdited() throws Exception {
        String user = createUser("pw");
        Browser b = new Browser();
        b.login(user, "pw");
        b.post("TOP_MENU_USER_EVENT");
        // A new user's favorites list for menu v0000000002 starts with no entries.
        assertTrue(b.post("MY_FAVORITE_REFERENCE_EVENT", "menuID", "v0000000002").contains("該当するデータがありません"));

        b.post("MY_FAVORITE_INPUT_EVENT");
        assertTrue(b.post("MY_FAVORITE_ADD_START_EVENT").contains("'v0040500000'"));
        // Adding v0040500000 closes the window; a second menu is then added, and adding the first
        // again must return the refusal message instead.
        assertTrue(b.post("MY_FAVORITE_ADD_EXEC_EVENT", "selectID", "v0040500000").contains("window.close()"));
        b.post("MY_FAVORITE_ADD_EXEC_EVENT", "selectID", "v0040600000");
        assertTrue(b.post("MY_FAVORITE_ADD_EXEC_EVENT", "selectID", "v0040500000")
                .contains("このメニューは既にお気に入りに追加されています。"));

        // order: move the second entry up, then delete the entry now second
        b.post("MY_FAVORITE_ORDER_EDIT_EVENT");
        // orderIndex 1 with moveCourse UP moves the second entry to the top; maxMove 0 is posted
        // with it.
        b.post("COMMON_ORDER_EDIT_MOVE_EVENT", "orderIndex", "1", "moveCourse", "UP", "maxMove", "0");
        b.post("COMMON_ORDER_EDIT_EXEC_EVENT");
        String input = b.post("MY_FAVORITE_INPUT_RELOAD_EVENT");
        // After the move, the two entries' names must appear in the swapped order.
        assertTrue(input, input.indexOf("マイアカウント") < input.indexOf("現場管理者申請"));
        // deleteIndex 1 counts from zero, so it removes the entry that the move left second.
        String deleted = b.post("MY_FAVORITE_DELETE_EVENT", "deleteIndex", "1");
        assertTrue(deleted, !deleted.contains("現場管理者申請"));
        // The edits are submitted before the list is read again.
        assertTrue(b.post("MY_FAVORITE_SUBMIT_EVENT").contains("処理が正常に終了しました"));

        String list = b.post("MY_FAVORITE_REFERENCE_EVENT", "menuID", "v0000000002");
        // The list page builds its menu in script through addMenuItem on menu_v0000000001. The
        // kept entry must be there and the deleted one absent.
        assertTrue(list, list.contains("menu_v0000000001.addMenuItem( \"マイアカウント\""));
        assertTrue(list, !list.contains("menu_v0000000001.addMenuItem( \"現場管理者申請\""));
    }
}
