/*
 * Serves a Shift_JIS HTML page where a logged-in user switches the automatic run of regular diff
 * data on or off and submits that choice. The request first reads the existing session, the login
 * user and the managed group, and takes the stored regular-run setting from the session's
 * DiffDataInfoEVO. It then redirects to an error page if the eventName request attribute or the
 * login is missing. Otherwise it writes the page: a script that flips between two clickable cells
 * and posts autoExec as "1" or "0", and a button group drawn by pooled custom tags. The tag pools
 * are created in _jspInit and released in _jspDestroy, so requests are served only between those
 * two calls.
 */
package org.apache.jsp.jsp.analyze.diffdata;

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

import jp.co.prideza.common.text.HTMLUtil;

public final class diffDataRegularAutoExecInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Returns whatever JSPImageController.getString gives for the image ID; the page body below does
   * not call it.
   */
  public String getJspImage(String _sImageID) {
      return jp.co.prideza.common.text.JSPImageController.getString(_sImageID);
  }

  /**
   * Resources this page includes or uses as a tag library, returned by getDependants so the
   * container can see which resources the page depends on.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    // The initial capacity of 7 matches the seven entries added below.
    _jspx_dependants = new java.util.Vector(7);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * One handler pool per tag and attribute set; each is filled in _jspInit, so it is null if
   * _jspService ran before init.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools are built from the same servlet config.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by both pools when the servlet is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * Order matters: the session and login state are read, then two redirect checks may end the
   * request, and only then is the page markup written.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page URL, no session requirement (so none is created here), an 8192-byte buffer
      // and auto-flush on. The buffer lets the redirects below still work after the blank lines
      // already written.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

    //セッションが切れているのか直接指定なのかを判断 
    session = request.getSession(false);
    // getSession(false) above returns null instead of creating a session, so an expired session
    // leaves every login field at its default and leads to the logon redirect.
    jp.co.prideza.common.log.Logger.debug(this, jp.co.prideza.common.text.HTMLUtil.getJSPLog(request , session));
    
    String strContextPath                  = request.getContextPath();
    java.util.Locale locale                   = request.getLocale();
    

    // Read from request attributes, not request parameters; if it is null, the flow-error redirect
    // below ends the request.
    String strEventName                    = (String)request.getAttribute("eventName");
    
    String strSessionID                    = null;
    jp.co.prideza.event.base.UserInfoEVO               loginUserInfoEVO          = null;
    String strLoginUserID                  = null;
    String strLoginUserName                = null;
    String strLoginUserAuthority           = null;
    boolean isLoginUserCommon              = false;
    boolean isExportFlag                   = false;
    boolean isLoginUserHasSV               = false;
    String strNowManageGroupID             = null;
    String strNowManageGroupName           = null;
    boolean isNowManageGroupHasSV            = false;
    
    if( session != null ){
        strSessionID                         = session.getId();
        loginUserInfoEVO                     = (jp.co.prideza.event.base.UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
        if( loginUserInfoEVO != null ){
            strLoginUserID                   = loginUserInfoEVO.getAccount();                               //ログインユーザーID
            strLoginUserName                 = loginUserInfoEVO.getUserName();                              //ログインユーザー名
            strLoginUserAuthority            = loginUserInfoEVO.getAuthority();                             //ログインユーザー権限
            isLoginUserCommon                = loginUserInfoEVO.getCommon();                                //ログインユーザー共通領域フラグ
            isExportFlag                     = loginUserInfoEVO.getExportFlag();                            //エクスポート可能/ 不可能フラグ
            isLoginUserHasSV                 = loginUserInfoEVO.getHasSV();                                 //ログインユーザーSV仕様フラグ
            // Common-area users and authority "A00001" get the fixed group ID, and "A00002" takes
            // its group from the session. Any other authority leaves the group ID and name null.
            // The group SV flag is set only when the login ID equals the group's supervisor.
            if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
                strNowManageGroupID          = "g0000000000";
            }else if( strLoginUserAuthority.equals("A00002") ){
                jp.co.prideza.event.base.SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (jp.co.prideza.event.base.SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
                if( nowManageSiteGroupInfoEVO != null ){
                    strNowManageGroupID      = nowManageSiteGroupInfoEVO.getSiteGroupID();                  //運用管理グループID 
                    strNowManageGroupName    = nowManageSiteGroupInfoEVO.getSiteGroupName();                //運用管理グループ名
                    if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ){
                        isNowManageGroupHasSV = true;
                    }
                }
            }
            // Both names are encoded after the branch, so the group name passes through encoding
            // whether or not a group was found.
            strLoginUserName             = jp.co.prideza.common.text.StringUtil.getHTMLEncoding(strLoginUserName);
            strNowManageGroupName        = jp.co.prideza.common.text.StringUtil.getHTMLEncoding(strNowManageGroupName);
        }
    }
    
    
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");

    // Guarded on session because it may be null; isRegularExec is false when there is no session
    // or no DiffDataInfoEVO, which makes the toggle start in the "not executed" state.
    jp.co.prideza.event.analyze.DiffDataInfoEVO     diffDataInfoEVO   = session != null ? (jp.co.prideza.event.analyze.DiffDataInfoEVO)session.getAttribute("DiffDataInfoEVO") : null;
    boolean isRegularExec                    = diffDataInfoEVO != null && diffDataInfoEVO.isRegularExec();
    
    
      out.write("\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

    // The redirect works because the output so far is only buffered whitespace; return skips the
    // page, but the finally block still releases the page context.
    if( strEventName == null ){ 
        response.sendRedirect(request.getContextPath()+"/jsp/err/flowErr.jsp");
        return;
    }


    
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

    //ログオンしているか確認 
    if ((loginUserInfoEVO == null) || (loginUserInfoEVO.getAccount() == null)){ 
        //未ログオンならログオンエラーページへ遷移  
        response.sendRedirect(strContextPath + "/jsp/err/logonErr.jsp");
        return;
    }
    
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // The title is two localized items joined by a non-breaking space.
      out.print(HTMLUtil.getItem("ITEM_548",locale));
      out.write("&nbsp;");
      out.print(HTMLUtil.getItem("ITEM_550",locale));
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      // Every stylesheet and script URL starts with the context path, so the links resolve
      // wherever the application is mounted.
      out.print(strContextPath);
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print(strContextPath);
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nvar autoExecFlg;\r\nfunction openAction(){\r\n    openCommonAction();\r\n\t");
// The server picks which literal is written into the script, so autoExecFlg starts from the stored
// setting; openAction on load applies it to the display.
if( isRegularExec ){
      out.write("\r\n\t\tautoExecFlg = true;\r\n\t");
}else{
      out.write("\r\n\t\tautoExecFlg = false;\r\n\t");
}
      // submitAction stops if submitCommonAction returns true. Otherwise it sets the hidden
      // autoExec field to "1" when the flag is on and "0" when it is off, then posts the form.
      out.write("\r\n\tautoExecDisplayChange();\r\n}\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tif( autoExecFlg ){\r\n\t\tdocument.mainFrom.autoExec.value = \"");
      out.print("1");
      out.write("\";\r\n\t}else{\r\n\t\tdocument.mainFrom.autoExec.value = \"");
      out.print("0");
      out.write("\";\r\n\t}\r\n\tdocument.mainFrom.submit();\r\n}\r\nfunction changeAction(){\r\n\tautoExecFlg = !autoExecFlg;\r\n\tautoExecDisplayChange();\r\n}\r\nfunction autoExecDisplayChange(){\r\n\tif( autoExecFlg ){\r\n\t\tdocument.getElementById( \"exec\"    ).style.display = \"inline\";\r\n\t\tdocument.getElementById( \"notExec\" ).style.display = \"none\";\r\n\t}else{\r\n\t\tdocument.getElementById( \"exec\"    ).style.display = \"none\";\r\n\t\tdocument.getElementById( \"notExec\" ).style.display = \"inline\";\r\n\t}\r\n}\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // Two explanation lines; the second puts the localized button label into the text of
      // ITEM_336.
      out.print(HTMLUtil.getItem("ITEM_553","explanation2",locale));
      out.print(HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_086","buttonM",locale),"explanation2",locale));
      out.write("\r\n<BR><BR><BR>\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<FORM action=\"");
      out.print(strContextPath);
      // The form posts to /Servlet in the _modalWin window; eventName names the submit event, and
      // autoExec gets no value until submitAction sets it.
      out.write("/Servlet\" method=\"POST\" name=\"mainFrom\" target=\"_modalWin\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\" value = \"DIFF_DATA_REGULAR_AUTO_EXEC_SUBMIT_EVENT\" >\r\n\t\t<INPUT type=\"hidden\" name=\"autoExec\"  >\r\n\t\t\t<TR height=\"35\" >\r\n\t\t\t\t<TD>\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t    ");
      out.print(HTMLUtil.getItem("ITEM_547","br_12_b",locale));
      // The "exec" and "notExec" cells both start hidden; autoExecDisplayChange shows exactly one
      // of them, and a click on either calls changeAction to flip the flag and swap them.
      out.write("\r\n\t\t\t\t</TD>\r\n\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t<TD width=\"145\" id=\"exec\"    align=\"center\" bgcolor=\"#3f3f3f\" title=\"");
      out.print(HTMLUtil.getBalloonMsg("B_MSG_286",locale));
      out.write("\" style=\"cursor:hand;display:none\" ondblclick=\"JavaScript:changeAction()\" onclick=\"JavaScript:changeAction()\" >\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t    ");
      out.print(HTMLUtil.getStyle("<U>"+HTMLUtil.getItem("ITEM_551", locale)+"</U>", "wh_12_b"));
      out.write("\r\n\t\t\t\t</TD>\r\n\t\t\t\t<TD width=\"145\" id=\"notExec\" align=\"center\" bgcolor=\"#FF3030\" title=\"");
      out.print(HTMLUtil.getBalloonMsg("B_MSG_286",locale));
      out.write("\" style=\"cursor:hand;display:none\" ondblclick=\"JavaScript:changeAction()\" onclick=\"JavaScript:changeAction()\" >\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t    ");
      out.print(HTMLUtil.getStyle("<U>"+HTMLUtil.getItem("ITEM_552", locale)+"</U>", "wh_12_b"));
      out.write("\r\n\t\t\t\t</TD>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t</TABLE>\r\n</FORM>\t\t\r\n</CENTER>\r\n<BR>\r\n");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(470);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        do {
          out.write("\r\n    ");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_036");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_165");
          _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          _jspx_th_bt_assetBt_0.doStartTag();
          // A SKIP_PAGE result ends the request at once, skipping the pool return and the rest of
          // the page; the finally block still runs.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n    ");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_025");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_073");
          _jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
          _jspx_th_bt_assetBt_1.setRequest(request);
          _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write('\r');
          out.write('\n');
          // EVAL_BODY_AGAIN repeats the whole body, so both buttons would be written again for
          // each pass.
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody runs only where pushBody did, keeping the writer stack balanced, and out goes
        // back to the enclosing writer for the closing markup.
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      out.write("\r\n\r\n</CENTER>\r\n</BODY>\r\n</HTML>\r\n");
      // These script tags are written after the closing HTML tag.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly. Any other error swaps out back to the page
      // writer, which may still be a body writer here, and discards buffered output unless the
      // writer is unbuffered. It then passes the error to the page context's handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the redirects and SKIP_PAGE returns, so the page context
      // always goes back to the factory once it was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
