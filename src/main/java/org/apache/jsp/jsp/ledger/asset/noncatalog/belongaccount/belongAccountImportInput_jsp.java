/*
 * Renders a Shift_JIS HTML page with a multipart upload form that sends a chosen file, along with
 * a fixed eventName, to the context's /Servlet in a target window named _modalWin. Each request
 * first reads the login user and the managed site group from the session. It redirects to a flow
 * error page when the request has no "eventName" attribute, and to a logon error page when no
 * logged-in account is found; only then is the page written. Button markup comes from two pooled
 * tag handlers: _jspInit creates the pools, _jspDestroy releases them, and each handler goes back
 * to its pool after use. Visible labels come from HTMLUtil lookups keyed by item ID and the
 * request locale.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.belongaccount;

import java.io.IOException;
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

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class belongAccountImportInput_jsp extends HttpJspBase
    implements JspSourceDependent {
	
	/**
	 * Delegates to JSPImageController; the page uses it for both images in the hidden progress
	 * message block.
	 */
	public String getJspImage(String strImageID) {
	    return JSPImageController.getString(strImageID);
	}	

  /**
   * Holds the included fragments and the tag library this page depends on, returned through
   * getDependants so the container can check them for changes.
   */
  private static Vector _jspx_dependants;

  static {
    // The capacity of 7 matches the seven entries added just below.
    _jspx_dependants = new Vector(7);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * One pool serves bt:group and the other bt:button; both buttons on the page draw from the same
   * button pool.
   */
  private TagHandlerPool _jspx_tagPool_bt_group_1_width_height_bgColor_nobody;
  private TagHandlerPool _jspx_tagPool_bt_button_1_onClickFunction_btID_B_MsgID_nobody;

  /**
   * The pools are built from the servlet config and must exist before _jspService runs, because
   * the service method calls get on them without a null check.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_group_1_width_height_bgColor_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_button_1_onClickFunction_btID_B_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers; the pools must not be used after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_group_1_width_height_bgColor_nobody.release();
    _jspx_tagPool_bt_button_1_onClickFunction_btID_B_MsgID_nobody.release();
  }

  /**
   * Reads session data, applies the two redirect checks, then streams the page; every exit,
   * including the early returns, passes through the finally block that releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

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
      // The arguments pass no error page, needsSession false (so no session is created here), an
      // 8192-byte buffer and autoFlush true. The buffer is why the later sendRedirect calls still
      // work: only a few line breaks have been written by then, and nothing has been committed.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      // Keeps the original writer, because out is swapped for a body writer inside the bt:group
      // tag and the catch block must write through the page's own writer.
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      // getSession(false) returns null instead of creating a session; every session-derived value
      // below then stays null or false, and the logon check redirects.
      session = request.getSession(false);
      Logger.debug(this,HTMLUtil.getJSPLog(request,session));
      
      String contextPath  = request.getContextPath();
      Locale loc          = request.getLocale();
      String strEventName = (String)request.getAttribute("eventName");

      String  strSessionCode            = null;
      UserInfoEVO loginUserInfoEVO      = null;       //ユーザー情報オブジェクト
      String  strLoginUserID            = null;
      String  strLoginUserName          = null;
      String  strLoginUserAuthority     = null;
      boolean isLoginUserCommon         = false;
      boolean isExportFlag              = false;
      boolean isLoginUserHasSV          = false;
      String  strNowManageGroupID       = null;
      String  strNowManageGroupName     = null;
      boolean isNowManageGroupHasSV     = false;
  
      //---------------------------------------------------------------------------------
      //  以下Session存在条件式
      //---------------------------------------------------------------------------------
      if (session != null){
          
          //---------------------------------------------------------------------------------
          //  ユーザーセッションコード
          //---------------------------------------------------------------------------------
          strSessionCode      = session.getId();
          
          //---------------------------------------------------------------------------------
          //  ユーザー情報オブジェクト
          //---------------------------------------------------------------------------------
          loginUserInfoEVO    = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
          // All user fields are filled only when the session holds a LoginUserInfoEVO; otherwise
          // they keep the defaults set above.
          if(loginUserInfoEVO != null){
              strLoginUserID        = loginUserInfoEVO.getAccount();
              strLoginUserName      = loginUserInfoEVO.getUserName();
              strLoginUserAuthority = loginUserInfoEVO.getAuthority();
              isLoginUserCommon     = loginUserInfoEVO.getCommon();
              isExportFlag          = loginUserInfoEVO.getExportFlag();
              isLoginUserHasSV      = loginUserInfoEVO.getHasSV();
              
              //---------------------------------------------------------------------------------
              //  上長情報,SiteGroupInfoEVOがsessionに存在しない場合もあるので通常のgetAttribute
              //  を使うこと
              //---------------------------------------------------------------------------------
              if(isLoginUserCommon || strLoginUserAuthority.equals("A00001")) {
                  // Common users and users with authority "A00001" get this fixed group ID and no
                  // group name, and no session lookup is made for them.
                  strNowManageGroupID   = "g0000000000";
              } 

              else if(strLoginUserAuthority.equals("A00002")) {
                  // The group object may be missing from the session, in which case the group ID
                  // and name stay null and the supervisor flag stays false.
                  SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
                  if(nowManageSiteGroupInfoEVO != null)   {
                      strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
                      strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
                    //---------------------------------------------------------------------------------
                    //  以下上長判断セット
                    //---------------------------------------------------------------------------------
                      if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())) {
                          // Set only when the login account equals the group's supervisor, e.g.
                          // account "u1" with supervisor "u1"; a null account never matches.
                          isNowManageGroupHasSV = true;
                      }
                  }
              }
              
              //---------------------------------------------------------------------------------
              //  以下文字列エンコード部   
              //---------------------------------------------------------------------------------
              strLoginUserName    = StringUtil.getHTMLEncoding(strLoginUserName);
              // Both names are HTML-encoded after lookup, so any later output of them gets the
              // encoded form.
              strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
          }
      }

      out.write("\r\n\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // eventName is read as a request attribute, not a parameter, so only a request forwarded
      // with that attribute set gets past this check.
      if (strEventName == null) {
	response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
	return;
}
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
 
    //ログイン状態であり、ログインユーザー情報が存在する場合抜ける。
    if ((loginUserInfoEVO != null) && (loginUserInfoEVO.getAccount() != null)){
           
      // Reached only when the session holds a user object with a non-null account; any other case
      // takes the logon error redirect below.
      out.write('\r');
      out.write('\n');
}else{
 //ログオンしていない場合。
	  response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
	  // Return stops all further output, but the finally block still releases the page context.
	  return;
}
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // The window title uses the same item as the heading written later in the form.
      out.print(HTMLUtil.getItem("ITEM_052",loc));
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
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
      // openAction calls commonFlushAction on msg1 and msg2 every 200 ms. fileSelectAction copies
      // the chosen path into the read-only dummy field. importAction stops if submitCommonAction()
      // returns true. Otherwise it replaces the button block with the hidden actionMSG markup,
      // makes the file input read-only and submits the form.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n    window.setInterval( \"commonFlushAction( 'msg1','msg2' )\", 200 );\r\n}\r\nfunction fileSelectAction(){\r\n\t document.multiForm.dummy.value = document.multiForm.belongAccountFile.value;\r\n\t window.focus();\r\n}\r\nfunction importAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.getElementById(\"actionButton\").innerHTML=\r\n\tdocument.getElementById(\"actionMSG\"   ).innerHTML;\r\n\tdocument.multiForm.belongAccountFile.readOnly=true;\r\n\tdocument.multiForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\" bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<BR>\r\n<FORM enctype=\"multipart/form-data\" action=\"");
      out.print(contextPath);
      // The hidden eventName names the next step for /Servlet; the multipart enctype set above is
      // what lets the file contents travel with the post.
      out.write("/Servlet\" method=\"POST\" name=\"multiForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"BELONG_ACCOUNT_IMPORT_CONFIRM_EVENT\" >\r\n\t<TABLE width=380 border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t    ");
      out.write("\r\n                ");
      out.print(HTMLUtil.getItem("ITEM_707","br_12_b",loc));
      out.write("\r\n                &nbsp;\r\n                ");
      out.print(HTMLUtil.getItem("ITEM_052","br_12_b",loc));
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n        <TR><TD>&nbsp;</TD></TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=100% >\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=80% align=\"left\">\r\n\t\t\t                ");
      out.write("\r\n\t\t\t                ");
      // getItemWithSub places the markup of one item inside another, here with a second style
      // class for the inner item.
      out.print(HTMLUtil.getItemWithSub("ITEM_368",HTMLUtil.getItem("ITEM_034","re_10_b",loc),"br_10",loc));
      out.write("\r\n\t\t\t                <BR>\r\n\t\t\t                ");
      out.print(HTMLUtil.getItem("ITEM_041","br_10",loc));
      // The file input is placed absolutely inside a 55x25 span with hidden overflow, so mostly
      // its button shows; the selected path appears in the dummy field instead.
      out.write("\r\n\t\t\t            </TD>\r\n\t\t\t\t\t\t<TD width=20% align=\"right\" valign=\"bottom\" >\r\n\t\t\t\t            <SPAN style=\"overflow:hidden;width:55px;height:25px\" >\r\n\t\t\t\t\t\t\t\t<INPUT style=\"position:absolute;right:0px;top:4px;width=66x;height=23px\" type=\"file\" name=\"belongAccountFile\" size=0 ");
      out.print(HTMLUtil.getStatusScript("B_MSG_016",loc));
      out.write(" onChange=\"JavaScript:fileSelectAction();\" ><BR>\r\n\t\t\t\t\t\t\t</SPAN>\r\n\t\t\t           \t</TD>\r\n\t\t\t        </TR>\r\n\t\t\t    </TABLE>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<INPUT type=text name=\"dummy\" size=90 style=\"background-color:#FFFFFF\" readOnly >\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n        <TR><TD>&nbsp;</TD></TR>\r\n\t\t<TR>\r\n\t\t\t<TD height=25px align=\"center\" valign=\"bottom\" >\r\n            \t");
      // msg1 and msg2 hold the same item with different style classes, one hidden and one shown,
      // and openAction's timer passes both IDs to commonFlushAction.
      out.write("\r\n\t\t\t    <SPAN id=\"msg1\" style=\"display:none\"   >");
      out.print(HTMLUtil.getItem("ITEM_054","to_10_b",loc));
      out.write("</SPAN>\r\n\t\t\t    <SPAN id=\"msg2\" style=\"display:inline\" >");
      out.print(HTMLUtil.getItem("ITEM_054","br_10_b",loc));
      out.write("</SPAN>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n\r\n<CENTER>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.print(HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_040","re_10_b",loc),"br_10",loc));
      out.write("\r\n<BR><BR>");
      out.write("\r\n<DIV id=\"actionButton\" style=\"display:block\" >\r\n    ");
      //  bt:group
      AssetBtGroupTag _jspx_th_bt_group_0 = (AssetBtGroupTag) _jspx_tagPool_bt_group_1_width_height_bgColor_nobody.get(AssetBtGroupTag.class);
      _jspx_th_bt_group_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_group_0.setParent(null);
      _jspx_th_bt_group_0.setWidth(480);
      _jspx_th_bt_group_0.setHeight("40");
      _jspx_th_bt_group_0.setBgColor("#3F3F3F");
      int _jspx_eval_bt_group_0 = _jspx_th_bt_group_0.doStartTag();
      if (_jspx_eval_bt_group_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_group_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_group_0.setBodyContent((BodyContent) out);
          _jspx_th_bt_group_0.doInitBody();
        }
        do {
          out.write("\r\n        ");
          //  bt:button
          AssetBtTag _jspx_th_bt_button_0 = (AssetBtTag) _jspx_tagPool_bt_button_1_onClickFunction_btID_B_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_button_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_button_0.setParent(_jspx_th_bt_group_0);
          _jspx_th_bt_button_0.setBtID("BT_031");
          _jspx_th_bt_button_0.setB_MsgID("B_MSG_015");
          _jspx_th_bt_button_0.setOnClickFunction("importAction");
          _jspx_th_bt_button_0.setRequest(request);
          _jspx_th_bt_button_0.doStartTag();
          // SKIP_PAGE from doEndTag ends the service method at once, leaving the rest of the page
          // unwritten and the handler outside its pool.
          if (_jspx_th_bt_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          // The handler is returned to the pool only after a normal end tag, so the second button
          // may get this same instance back.
          _jspx_tagPool_bt_button_1_onClickFunction_btID_B_MsgID_nobody.reuse(_jspx_th_bt_button_0);
          out.write("\r\n        ");
          //  bt:button
          AssetBtTag _jspx_th_bt_button_1 = (AssetBtTag) _jspx_tagPool_bt_button_1_onClickFunction_btID_B_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_button_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_button_1.setParent(_jspx_th_bt_group_0);
          _jspx_th_bt_button_1.setBtID("BT_019");
          _jspx_th_bt_button_1.setB_MsgID("B_MSG_017");
          _jspx_th_bt_button_1.setOnClickFunction("window.close");
          _jspx_th_bt_button_1.setRequest(request);
          _jspx_th_bt_button_1.doStartTag();
          if (_jspx_th_bt_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_button_1_onClickFunction_btID_B_MsgID_nobody.reuse(_jspx_th_bt_button_1);
          out.write("\r\n    ");
          int evalDoAfterBody = _jspx_th_bt_group_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_bt_group_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the enclosing writer so the markup after the group goes to the page and not
          // into the tag's body content.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_bt_group_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // The group handler goes back to its pool only when doEndTag did not return SKIP_PAGE.
      _jspx_tagPool_bt_group_1_width_height_bgColor_nobody.reuse(_jspx_th_bt_group_0);
      // This hidden block is the progress message that importAction copies into actionButton when
      // the form is sent.
      out.write("\r\n</DIV>\r\n<DIV id=\"actionMSG\" style=\"display:none\" >\r\n\t<CENTER>\r\n\t\t<TABLE>\r\n\t\t\t<TR>\r\n\t\t\t\t<Th height=22px align=center >\r\n\t\t\t\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print(getJspImage("COMMON_09"));
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD NOWRAP>\r\n                                &nbsp;&nbsp;\r\n                                <MARQUEE direction=\"up\" scrollamount=20 width=230 height=20 scrolldelay=\"400\" >\r\n                                    ");
      out.write("\r\n                                    ");
      out.print(HTMLUtil.getItem("ITEM_055","br_12_b",loc));
      out.write("\r\n                                </MARQUEE> \r\n                                &nbsp;&nbsp;\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print(getJspImage("COMMON_09"));
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</Th>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t</CENTER>\r\n</DIV>\r\n</CENTER>\r\n</BODY>\r\n</HTML>");
      // These two script tags are written after the closing HTML tag, so they are the last output
      // of every rendered page.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including both redirects and the SKIP_PAGE returns, so the page
      // context is always given back to the factory once one was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
