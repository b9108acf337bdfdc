/*
 * Renders the input page of a user promotion dialog: it shows an edited user's account and name,
 * lists that user's site groups with those named in a session-held target list drawn in red, and,
 * under the conditions checked below, adds export-flag radio buttons and notices. _jspInit builds
 * two tag handler pools, _jspService reads the logged-in user and the edited user from the HTTP
 * session and writes the HTML, and the private _jspx_meth helpers draw the button tags from those
 * pools. Each helper returns true when its tag ends with SKIP_PAGE, and the caller then returns at
 * once. _jspDestroy releases both pools.
 */
package org.apache.jsp.jsp.maintenance.account.user;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.PossibleSVListEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class userPromotionInput_jsp extends HttpJspBase implements JspSourceDependent {

    public String getJspImage(String key) {
        return JSPImageController.getString(key);
    }

    /**
     * Resources this page was built from, returned by getDependants so the container can tell when
     * the page must be rebuilt; the static Vector is filled once in the static block and shared by
     * every instance.
     */
    private static Vector _jspx_dependants;

    static {
        _jspx_dependants = new Vector(7);
        _jspx_dependants.add("/jsp/inc/header.jspf");
        _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
        _jspx_dependants.add("/taglib/bt.tld");
        _jspx_dependants.add("/jsp/inc/directCheck.jspf");
        _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
        _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
        _jspx_dependants.add("/jsp/inc/footer.jspf");
    }

    /**
     * Pool of AssetBtTag handlers shared by the four button helpers; each helper takes a handler
     * with get and hands it back with reuse once its tag ends normally.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fasset_005fbt;
    /**
     * Pool for the single AssetBtGroupTag that wraps the confirm and close buttons.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fasset_005fbtGroup;

    public List getDependants() {
        return _jspx_dependants;
    }

    /**
     * The pools are created here, before any request is served, because every helper method calls
     * get on them.
     */
    public void _jspInit() {
        _005fjspx_005ftagPool_005fasset_005fbt = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fasset_005fbtGroup = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases the same two pools that _jspInit created; it is called when the page is taken out
     * of service.
     */
    public void _jspDestroy() {
        _005fjspx_005ftagPool_005fasset_005fbt.release();
        _005fjspx_005ftagPool_005fasset_005fbtGroup.release();
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {

        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;

        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            // The content type is set before the page context is created so the writer obtained
            // from it encodes output as Shift_JIS.
            response.setContentType("text/html; charset=Shift_JIS");
            // Arguments: no error page URL, no session creation (the page reads the session itself
            // with getSession(false)), an 8192-character buffer and auto-flush. Because of that
            // buffer, the redirects further down still work: the few line breaks written before
            // them have not been sent yet.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            null, false, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("\r\n\r\n");
            out.write("\r\n\r\n\r\n");

    // getSession(false) never creates a session; with no session every login field below keeps its
    // null or false default, and the logon check later redirects.
    final javax.servlet.http.HttpSession httpSession = request.getSession(false);
    Logger.debug(this, HTMLUtil.getJSPLog(request, httpSession));

    final String contextPath = request.getContextPath();
    final Locale locale = request.getLocale();
    final String eventName = (String)request.getAttribute("eventName");

    String sessionID = null;
    UserInfoEVO loginUserInfoEVO = null;
    String loginUserID = null;
    String loginUserName = null;
    String loginUserAuthority = null;
    boolean isLoginUserCommon = false;
    boolean isExportFlag = false;
    boolean isLoginUserHasSV = false;
    String nowManageGroupID = null;
    String nowManageGroupName = null;
    boolean isNowManageGroupHasSV = false;

    if (httpSession != null) {
        sessionID = httpSession.getId();

        loginUserInfoEVO = (UserInfoEVO)httpSession.getAttribute("LoginUserInfoEVO");
        if (loginUserInfoEVO != null) {
            loginUserID        = loginUserInfoEVO.getAccount();
            loginUserName      = loginUserInfoEVO.getUserName();
            loginUserAuthority = loginUserInfoEVO.getAuthority();
            isLoginUserCommon  = loginUserInfoEVO.getCommon();
            isExportFlag       = loginUserInfoEVO.getExportFlag();
            isLoginUserHasSV   = loginUserInfoEVO.getHasSV();

            // Common users and authority "A00001" get the fixed group ID with no group name;
            // "A00002" users take the group currently under management from the session, and any
            // other authority leaves both group fields null.
            if (isLoginUserCommon || loginUserAuthority.equals("A00001")) {
                nowManageGroupID = "g0000000000";
            } else if (loginUserAuthority.equals("A00002")) {
                SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)httpSession.getAttribute("NowManageSiteGroupInfoEVO");
                if (nowManageSiteGroupInfoEVO != null) {
                    nowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
                    nowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

                    // isNowManageGroupHasSV becomes true only when the logged-in account equals
                    // the supervisor recorded on that managed group.
                    if (loginUserID != null && loginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())) {
                        isNowManageGroupHasSV = true;
                    }
                }
            }

            // Sanitize contents.
            loginUserName      = StringUtil.getHTMLEncoding(loginUserName);
            nowManageGroupName = StringUtil.getHTMLEncoding(nowManageGroupName);

        }
    }

            out.write("\r\n\r\n");
            out.write("\r\n\r\n");
            out.write("\r\n\r\n");
            out.write("\r\n\r\n\r\n");
            out.write((char)13);
            out.write((char)10);
            out.write("\r\n\r\n\r\n");

    //直接参照
    if (eventName == null) {
        // eventName comes from a request attribute, not a parameter, so it is null whenever the
        // page is reached without being forwarded with that attribute set; the return ends
        // rendering, and the finally block still releases the page context.
        response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
        return;
    }

            out.write((char)13);
            out.write((char)10);
            out.write((char)13);
            out.write((char)10);
            out.write((char)13);
            out.write((char)10);
            out.write("\r\n\r\n\r\n");

    // ログインユーザ情報EVOが取得できない場合
    if (loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null) {
        // A session without a LoginUserInfoEVO, or one whose account is null, is sent to the logon
        // error page. This check runs after the eventName check, so a request that fails both goes
        // to the flow error page instead.
        response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
        return;
    }

            out.write((char)13);
            out.write((char)10);
            out.write("\r\n\r\n");
    
    /** セッションから各情報EVOを取得 */
    final UserInfoEVO         editUserInfoEVO = (UserInfoEVO)httpSession.getAttribute("EditUserInfoEVO");
    final PossibleSVListEVO   possibleSVListEVO = (PossibleSVListEVO)httpSession.getAttribute("PossibleSVListEVO");
    final String strExportFlag = (String)httpSession.getAttribute("valueExportFlag");
    
    boolean bExportFlag = false;
    // Only the exact string "1" turns the flag on; null or any other value leaves it false, which
    // later checks the value 0 radio button.
    if("1".equals(strExportFlag)){
      bExportFlag = true;
    }

    // Account and name are HTML-encoded before they are written into the page.
    final String              strID           = StringUtil.getHTMLEncoding(editUserInfoEVO.getAccount());
    final String              strName         = StringUtil.getHTMLEncoding(editUserInfoEVO.getUserName());
    // shmGroup holds the edited user's groups in insertion order; lstTargetSV holds group IDs that
    // the option loop compares against each group's ID.
    final SequencedHashMap<String,SiteGroupInfoEVO> shmGroup = editUserInfoEVO.getGroup();
    final ArrayList<String>  lstTargetSV      = possibleSVListEVO.getTargetSVList();

            out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
            out.write((char)13);
            out.write((char)10);
            out.write('\t');
            out.print( HTMLUtil.getItem("ITEM_132",locale));
            out.write("&nbsp;");
            out.print( HTMLUtil.getItem("ITEM_138",locale));
            out.write("\r\n</TITLE>\r\n\r\n");
            out.write((char)13);
            out.write((char)10);
            out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
            out.print(contextPath);
            out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
            out.print(contextPath);
            out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
            out.print(contextPath);
            out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
            out.print(contextPath);
            out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
            out.print(contextPath);
            out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
            out.print(contextPath);
            out.write("/script/function1.js\"       ></SCRIPT>\r\n");
            // confirmAction and reviewAction put an event name into the hidden eventName field and
            // submit actionForm. groupAction and svAction first open a modal dialog sized by
            // ShowModalDialogOption, and resubmit with the review event only when the dialog
            // returns a truthy value.
            out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction confirmAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_USER_PROMOTION_CONFIRM_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction groupAction(){\r\n\tvar status   = ");
            out.print(ShowModalDialogOption.getWindowOptions("CHOICE_GROUP_SELECT",locale));
            out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
            out.print(contextPath);
            out.write("/jsp/modalWin.jsp?eventName=ACCOUNT_GROUP_SELECT_EVENT\", window.name, status );\r\n\tif( retValue ) reviewAction();\r\n}\r\nfunction svAction(){\r\n\tvar status   = ");
            out.print(ShowModalDialogOption.getWindowOptions("ACCOUNT_SV_EDIT_INPUT",locale));
            out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
            out.print(contextPath);
            out.write("/jsp/modalWin.jsp?eventName=ACCOUNT_SV_EDIT_INPUT_EVENT\", window.name, status );\r\n\tif( retValue ) reviewAction();\r\n}\r\nfunction reviewAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_USER_PROMOTION_INPUT_REVIEW_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction closeAction(){\r\n    if( submitCommonAction() ) return;\r\n\t// Start ADD by DEV(TeamA)        -        RQ_No14        -        20091002    \r\n    ");
            // This removal runs on the server each time the page is rendered, not when the browser
            // later runs closeAction; its position inside the script text only decides where the
            // surrounding text is written. strExportFlag was already read above, so this render is
            // unaffected, but a later render finds null unless the attribute is set again.
            httpSession.removeAttribute("valueExportFlag");
            out.write("\r\n\t// End ADD by DEV(TeamA)        -        RQ_No14        -        20091002    \r\n    window.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=300px valign=\"top\" >\r\n\t\t\t");
            out.write("\t\t\r\n\t\t\t<FORM action=\"");
            out.print(contextPath);
            // The form posts to the context's /Servlet into the window named _modalWin; the group
            // SELECT below has no name attribute, so only eventName and, when shown, the
            // exportFlag radio value are submitted.
            out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t\t\t");
            out.write("\t\t\t\r\n\t\t\t");
            out.write("\r\n\t\t\t");
            out.print( HTMLUtil.getItem("ITEM_139","explanation2",locale));
            out.print( HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_023","buttonM",locale),"explanation2",locale));
            out.write("\r\n\t\t\t<BR><BR>\r\n\t\t\t<TABLE>\r\n                <TR>\r\n                    <TD nowRap width=150px align=right >\r\n                        ");
            out.write("\r\n                        ");
            out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_110",locale)+"&nbsp;:&nbsp;","br_10"));
            out.write("\r\n                    </TD>\r\n                    <TD width=420px nowRap align=left  >\r\n                        ");
            out.print(HTMLUtil.getStyle(strID,"br_10_b"));
            out.write("\r\n                    </TD>\r\n                </TR>\r\n                <TR>\r\n                    <TD width=150px nowRap align=right >\r\n                        ");
            out.write("\r\n                        ");
            out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_001",locale)+"&nbsp;:&nbsp;","br_10"));
            out.write("\r\n                    </TD>\r\n                    <TD width=420px nowRap align=left  >\r\n                        ");
            out.print(HTMLUtil.getStyle(strName,"br_10_b"));
            out.write("\r\n                    </TD>\r\n                </TR>\r\n\t\t\t\t\r\n\t\t\t\t<TR><TD>&nbsp;</TD></TR>\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD width=150px nowRap align=right >\r\n\t\t\t\t\t   ");
            out.write("\r\n                        ");
            out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_004",locale)+"&nbsp;:&nbsp;","br_10"));
            out.write("\r\n                    </TD>\r\n\t\t\t\t\t<TD width=420px nowRap align=left  >\r\n\t\t\t\t\t");
            // Group button, wired to groupAction; a true return means the tag asked to skip the
            // rest of the page, so rendering stops here.
            if (_jspx_meth_asset_005fbt_005f0(_jspx_page_context, request))
                return;
            out.write("\t\t\t\t\t\t\r\n\t\t\t\t\t");
            // The second button, wired to svAction, appears only when the edited user belongs to
            // at least one group.
            if ( !shmGroup.isEmpty() ) {
            out.write("\r\n\t\t\t\t\t\t");
            if (_jspx_meth_asset_005fbt_005f1(_jspx_page_context, request))
                return;
            out.write("\r\n                    ");
            }
            out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD width=150px nowRap align=right >&nbsp;</TD>\r\n\t\t\t\t\t<TD width=420px nowRap align=left  >\r\n\t\t\t\t\t\t");
            if ( !shmGroup.isEmpty() ) {
            out.write("\r\n\t\t\t\t\t\t\t<SELECT style=\"width:445px;background:#F0EFF4\" size=10 >\r\n\t\t\t\t\t\t\t\t");

                // Groups are read by position with getValue(i), so the options follow the map's
                // order.
                for ( int i=0; i<shmGroup.size(); i++) {

                    final SiteGroupInfoEVO siteGroupInfoEVO = shmGroup.getValue(i);

                    final String strGroupID   = siteGroupInfoEVO.getSiteGroupID();
                    final String strGroupName = StringUtil.getHTMLEncoding(siteGroupInfoEVO.getSiteGroupName());

            out.write("\r\n\t\t\t\t\t\t\t\t\t<OPTION ");
            // A group whose ID is in lstTargetSV gets a red option. For example, with groups g1
            // and g2 and targets [g2], only g2's option is red.
            if ( lstTargetSV.contains(strGroupID) ) {
            out.print("style='color:#F00000;'");
            }
            out.write(' ');
            out.write('>');
            out.print(strGroupName);
            out.write("</OPTION>\r\n\t\t\t\t\t\t\t\t");

                }
            
            out.write("\r\n\t\t\t\t\t\t\t</SELECT>\r\n\t                        ");
 // The notice is written once whenever at least one target ID exists, however many options were
 // colored.
 if (! lstTargetSV.isEmpty()) {
            out.write("\r\n\t                            ");
            out.write("\r\n\t                            ");
            out.print(HTMLUtil.getItem("ITEM_140","re_10",locale));
            out.write("\r\n\t                        ");
}
            out.write("\r\n\t\t\t\t\t\t");
}
            out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\t\r\n\t\t\t\t");
            out.write("\r\n\t\t\t\t\t\r\n\t\t\t\t\t");
            if ( !shmGroup.isEmpty() ) {
                // The export choice is shown when the target count differs from the group count or
                // is zero. Example: 3 groups and 1 target show it; 3 groups and 3 targets hide it;
                // 2 groups and 0 targets show it. Only the sizes are compared, not which IDs
                // match.
                if ( (lstTargetSV.size() != shmGroup.size()) ||
                     (lstTargetSV.size() == 0) ) {
            out.write("\t\t\t\t\r\n\t\t\t\t\t<TR>\r\n                        <TD width=150px nowRap align=right >\r\n                            ");
            out.write("\r\n                            ");
            out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_916",locale)+"&nbsp;:&nbsp;","br_10"));
            out.write("\r\n                        </TD>\r\n\t\t\t\t\t\t<TD width=350px nowRap align=left  >\r\n\t\t\t\t\t\t\t<INPUT TYPE=RADIO NAME=\"exportFlag\" VALUE=\"1\"  ");
             // Exactly one of the two radio buttons is checked, since this condition and the one
             // for the value 0 button are opposites.
             if (bExportFlag) { 
            out.print("checked");
             } 
            out.write("      > ");
            out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_917",locale),"br_10_b"));
            out.write("&nbsp;\r\n\t\t\t\t\t\t\t<INPUT TYPE=RADIO NAME=\"exportFlag\" VALUE=\"0\"   ");
             if (!bExportFlag) { 
            out.print("checked");
             } 
            out.write(' ');
            out.write('>');
            out.write(' ');
            out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_918",locale),"br_10_b"));
            out.write("\r\n                            \r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");
 // The extra notice row is added only when the user has two or more groups and the export choice
 // is being shown.
 if (shmGroup.size()>1) {
            out.write("\r\n\t\t\t\t\t<TR>\r\n                        <TD width=150px nowRap align=right >\r\n                            \r\n                        </TD>\r\n\t\t\t\t\t\t<TD width=400px nowRap align=left  >\r\n\t\t\t\t\t\t\t  ");
            out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_1030",locale),"re_10"));
            out.write("                          \r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t\r\n\t\t\t\t\t");
}
                }
            }
            out.write("\r\n\t\t\t\t\t");
            out.write("\t\r\n\t\t\t</TABLE>\r\n\t\t\t\t");
            out.write("\t\t\t\t\r\n\t\t\t\t");
            out.write("\r\n\t\t\t\t");
            out.write("\t\t\t\t\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t\t</FORM>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n");
            // Confirm and close buttons inside a button group, written after the form closes;
            // stopping here also skips the footer scripts.
            if (_jspx_meth_asset_005fbtGroup_005f0(_jspx_page_context, request))
                return;
            out.write("\r\n</BODY>\r\n</HTML>\r\n");

            out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
            out.print(contextPath);
            out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
            out.print(contextPath);
            out.write("/script/footer.js\"       ></SCRIPT>");
        } catch (Throwable t) {
            // SkipPageException ends the page quietly; any other error discards unsent buffered
            // output and goes to the page context's exception handling.
            if (!(t instanceof SkipPageException)) {
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on every exit, including the early returns after the redirects, so the page
            // context is released each time.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Configures a pooled AssetBtTag with a button ID, a message ID and the name of the page's
     * JavaScript function groupAction, runs its start and end, and returns true if the end reports
     * SKIP_PAGE. Only on the normal path is the handler given back to the pool with reuse.
     */
    private boolean _jspx_meth_asset_005fbt_005f0(PageContext _jspx_page_context, HttpServletRequest request)
            throws Throwable {
        // bt:assetBt
        AssetBtTag _jspx_th_asset_005fbt_005f0 = (AssetBtTag) _005fjspx_005ftagPool_005fasset_005fbt.get(AssetBtTag.class);
        _jspx_th_asset_005fbt_005f0.setPageContext(_jspx_page_context);
        _jspx_th_asset_005fbt_005f0.setParent(null);
        _jspx_th_asset_005fbt_005f0.setBtID("BT_116");
        _jspx_th_asset_005fbt_005f0.setB_MsgID("B_MSG_180");
        _jspx_th_asset_005fbt_005f0.setOnClickFunction("groupAction");
        _jspx_th_asset_005fbt_005f0.setRequest(request);
        _jspx_th_asset_005fbt_005f0.doStartTag();
        if (_jspx_th_asset_005fbt_005f0.doEndTag() == Tag.SKIP_PAGE) return true;
        _005fjspx_005ftagPool_005fasset_005fbt.reuse(_jspx_th_asset_005fbt_005f0);
        return false;
    }

    /**
     * Same sequence as the group button but wired to svAction; it is reached only when the edited
     * user has groups.
     */
    private boolean _jspx_meth_asset_005fbt_005f1(PageContext _jspx_page_context, HttpServletRequest request)
            throws Throwable {
        // bt:assetBt
        AssetBtTag _jspx_th_asset_005fbt_005f1 = (AssetBtTag) _005fjspx_005ftagPool_005fasset_005fbt.get(AssetBtTag.class);
        _jspx_th_asset_005fbt_005f1.setPageContext(_jspx_page_context);
        _jspx_th_asset_005fbt_005f1.setParent(null);
        _jspx_th_asset_005fbt_005f1.setBtID("BT_047");
        _jspx_th_asset_005fbt_005f1.setB_MsgID("B_MSG_033");
        _jspx_th_asset_005fbt_005f1.setOnClickFunction("svAction");
        _jspx_th_asset_005fbt_005f1.setRequest(request);
        _jspx_th_asset_005fbt_005f1.doStartTag();
        if (_jspx_th_asset_005fbt_005f1.doEndTag() == Tag.SKIP_PAGE) return true;
        _005fjspx_005ftagPool_005fasset_005fbt.reuse(_jspx_th_asset_005fbt_005f1);
        return false;
    }

    /**
     * Runs the AssetBtGroupTag lifecycle around its two child buttons. Unless doStartTag returns
     * SKIP_BODY, the body is written either straight to the page (EVAL_BODY_INCLUDE) or into a
     * pushed BodyContent handed to the tag, and it is repeated while doAfterBody returns
     * EVAL_BODY_AGAIN. True is returned if a child button or doEndTag asks to skip the page.
     */
    private boolean _jspx_meth_asset_005fbtGroup_005f0(PageContext _jspx_page_context, HttpServletRequest request)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // bt:assetBtGroup
        AssetBtGroupTag _jspx_th_asset_005fbtGroup_005f0 = (AssetBtGroupTag) _005fjspx_005ftagPool_005fasset_005fbtGroup.get(AssetBtGroupTag.class);
        _jspx_th_asset_005fbtGroup_005f0.setPageContext(_jspx_page_context);
        _jspx_th_asset_005fbtGroup_005f0.setParent(null);
        _jspx_th_asset_005fbtGroup_005f0.setWidth(640);
        _jspx_th_asset_005fbtGroup_005f0.setHeight("40");
        _jspx_th_asset_005fbtGroup_005f0.setBgColor("#3f3f3f");
        int _jspx_eval_asset_005fbtGroup_005f0 = _jspx_th_asset_005fbtGroup_005f0.doStartTag();
        if (_jspx_eval_asset_005fbtGroup_005f0 != Tag.SKIP_BODY) {
            // Buffered body: write into a pushed BodyContent
            if (_jspx_eval_asset_005fbtGroup_005f0 != Tag.EVAL_BODY_INCLUDE) {
                // pushBody swaps the page's writer for a BodyContent, so the line breaks and
                // buttons written in the loop go into the tag's body buffer; out is reassigned
                // because the loop writes through it.
                out = _jspx_page_context.pushBody();
                _jspx_th_asset_005fbtGroup_005f0.setBodyContent((BodyContent) out);
                _jspx_th_asset_005fbtGroup_005f0.doInitBody();
            }
            do {
                out.write((char)13);
                out.write((char)10);
                out.write('\t');
                if (_jspx_meth_asset_005fbt_005f2(_jspx_th_asset_005fbtGroup_005f0, _jspx_page_context, request))
                    return true;
                out.write((char)13);
                out.write((char)10);
                out.write('\t');
                if (_jspx_meth_asset_005fbt_005f3(_jspx_th_asset_005fbtGroup_005f0, _jspx_page_context, request))
                    return true;
                out.write((char)13);
                out.write((char)10);
                // doAfterBody decides whether the body is written again; any result other than
                // EVAL_BODY_AGAIN ends the loop.
                int evalDoAfterBody = _jspx_th_asset_005fbtGroup_005f0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            // The pushed body is popped only in the buffered case, restoring the page's writer
            // before doEndTag runs.
            if (_jspx_eval_asset_005fbtGroup_005f0 != Tag.EVAL_BODY_INCLUDE) {
                _jspx_page_context.popBody();
            }
        }
        if (_jspx_th_asset_005fbtGroup_005f0.doEndTag() == Tag.SKIP_PAGE) return true;
        _005fjspx_005ftagPool_005fasset_005fbtGroup.reuse(_jspx_th_asset_005fbtGroup_005f0);
        return false;
    }

    /**
     * Confirm button wired to confirmAction; its parent is set to the enclosing group tag, so the
     * button can reach it through getParent.
     */
    private boolean _jspx_meth_asset_005fbt_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_asset_005fbtGroup_005f0, PageContext _jspx_page_context, HttpServletRequest request)
            throws Throwable {
        // bt:assetBt
        AssetBtTag _jspx_th_asset_005fbt_005f2 = (AssetBtTag) _005fjspx_005ftagPool_005fasset_005fbt.get(AssetBtTag.class);
        _jspx_th_asset_005fbt_005f2.setPageContext(_jspx_page_context);
        _jspx_th_asset_005fbt_005f2.setParent((Tag) _jspx_th_asset_005fbtGroup_005f0);
        _jspx_th_asset_005fbt_005f2.setBtID("BT_024");
        _jspx_th_asset_005fbt_005f2.setB_MsgID("B_MSG_069");
        _jspx_th_asset_005fbt_005f2.setOnClickFunction("confirmAction");
        _jspx_th_asset_005fbt_005f2.setRequest(request);
        _jspx_th_asset_005fbt_005f2.doStartTag();
        if (_jspx_th_asset_005fbt_005f2.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fasset_005fbt.reuse(_jspx_th_asset_005fbt_005f2);
        return false;
    }

    /**
     * Close button wired to closeAction and also parented to the group tag; as with the other
     * buttons, a SKIP_PAGE end returns true without handing the handler back to the pool.
     */
    private boolean _jspx_meth_asset_005fbt_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_asset_005fbtGroup_005f0, PageContext _jspx_page_context, HttpServletRequest request)
            throws Throwable {
        // bt:assetBt
        AssetBtTag _jspx_th_asset_005fbt_005f3 = (AssetBtTag) _005fjspx_005ftagPool_005fasset_005fbt.get(AssetBtTag.class);
        _jspx_th_asset_005fbt_005f3.setPageContext(_jspx_page_context);
        _jspx_th_asset_005fbt_005f3.setParent((Tag) _jspx_th_asset_005fbtGroup_005f0);
        _jspx_th_asset_005fbt_005f3.setBtID("BT_025");
        _jspx_th_asset_005fbt_005f3.setB_MsgID("B_MSG_073");
        _jspx_th_asset_005fbt_005f3.setOnClickFunction("closeAction");
        _jspx_th_asset_005fbt_005f3.setRequest(request);
        _jspx_th_asset_005fbt_005f3.doStartTag();
        if (_jspx_th_asset_005fbt_005f3.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fasset_005fbt.reuse(_jspx_th_asset_005fbt_005f3);
        return false;
    }
}
