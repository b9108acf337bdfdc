/*
 * Renders a Shift_JIS HTML page on which a logged-in user picks a site group from a list and
 * submits the choice. _jspService first reads the session's user and currently managed group into
 * local variables. It redirects to an error page when the request carries no eventName attribute
 * or there is no logged-in account, and otherwise writes a header with the current group name and
 * a five-row select built from the ManagementGroupList request attribute. Button tags come from
 * two handler pools that _jspInit creates and _jspDestroy releases, and the two helper methods
 * each set up one button inside the group tag. The form posts the chosen ID as selectID, together
 * with a fixed eventName, to /Servlet in the _modalWin window.
 */
package org.apache.jsp.jsp.menu;

import java.util.Locale;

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

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

public final class siteGroupChangeInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


	//JSPイメージ
	public String getJspImage(String key){
		// Delegates the key lookup to JSPImageController and returns its result unchanged.
		return JSPImageController.getString(key);
	}



  /**
   * Holds the included fragments and the tag library this page depends on; getDependants hands it
   * to the JSP container so a change in any of them can be detected.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Keeps one pool of reusable handlers per tag type; both pools exist only between _jspInit and
   * _jspDestroy, and _jspService relies on that.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_asset_btGroup;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_asset_bt;

  static {
    // The capacity of 7 matches the seven paths added below.
    _jspx_dependants = new java.util.Vector(7);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools are built from the same servlet config, one per tag class used in the body.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_asset_btGroup = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_asset_bt = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers; a request served after this would find no usable pools.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_asset_btGroup.release();
    _jspx_tagPool_bt_asset_bt.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // Passes no error page URL, false for needing a session, an 8192-byte buffer and autoflush
      // on; the session is fetched below with getSession(false), so this page never creates one.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

    //------------------------------------------------------
    // ここを変更しないでください。(会期切れ対応用)
    //------------------------------------------------------
    HttpSession		jspCommonSession = request.getSession(false);

    // Writes a debug log line built by HTMLUtil from the request and the possibly null session.
    Logger.debug(this , HTMLUtil.getJSPLog( request , jspCommonSession ));



    String strContextPath = request.getContextPath();

    //------------------------------------------------------
    // ここを変更しないでください。(国際化対応用)
    //------------------------------------------------------
    Locale locale  = request.getLocale();


    //------------------------------------------------------
    // 共通変数定義
    //------------------------------------------------------
    String strEventName = null;
    String strSessionID = null;
    UserInfoEVO loginUserInfoEVO = null;
    String strLoginUserID = null;
    String strLoginUserName = null;
    String strLoginUserAuthority = null;
    boolean isLoginUserCommon = false;
    boolean isExportFlag = false;
    boolean isLoginUserHasSV = false;
    String strNowManageGroupID = null;
    String strNowManageGroupName = null;
    boolean isNowManageGroupHasSV = false;
    // A null eventName here leads to the redirect to flowErr.jsp further down, before any page
    // markup is written.
    strEventName = (String)request.getAttribute("eventName");
    if (jspCommonSession != null) {
    	strSessionID = jspCommonSession.getId();
    	// ログインしているユーザ情報
    	loginUserInfoEVO = (UserInfoEVO)jspCommonSession.getAttribute("LoginUserInfoEVO");
    	if (loginUserInfoEVO != null ) {
    		strLoginUserID = loginUserInfoEVO.getAccount();
    		strLoginUserName = loginUserInfoEVO.getUserName();
    		strLoginUserAuthority = loginUserInfoEVO.getAuthority();
    		isLoginUserCommon = loginUserInfoEVO.getCommon();
    		isExportFlag = loginUserInfoEVO.getExportFlag();
    		isLoginUserHasSV = loginUserInfoEVO.getHasSV();
    		// Picks the managed group: a common user or authority A00001 gets the fixed ID
    		// g0000000000 and no group name; A00002 takes both from the session's
    		// NowManageSiteGroupInfoEVO; any other authority leaves the ID null, so no option is
    		// preselected in the list below.
    		if (isLoginUserCommon || strLoginUserAuthority.equals("A00001")) {
    			strNowManageGroupID = "g0000000000";
    		} else if (strLoginUserAuthority.equals("A00002")) {
    			SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)jspCommonSession.getAttribute("NowManageSiteGroupInfoEVO");
    			if (nowManageSiteGroupInfoEVO != null) {
    				strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
    				strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
    				// The flag becomes true only when the login account equals the managed group's
    				// supervisor, which switches the header name below to the re_10_b style.
    				if (strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())) {
						isNowManageGroupHasSV = true;
    				}
    			}
    		}

    		// Both names are HTML-encoded once here because they are later printed through
    		// HTMLUtil.getStyle into the page.
    		strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
    		strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
    	}
    }



      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

   // Only whitespace has been written so far and the 8192-byte buffer has not been flushed, so the
   // response is not committed and sendRedirect can still run; the finally block still releases
   // the page context after this return.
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

		// Even with an eventName present, the page requires a session user whose account is not
		// null.
		if ((loginUserInfoEVO == null) || (loginUserInfoEVO.getAccount() == null) ) {
   		    response.sendRedirect(strContextPath + "/jsp/err/logonErr.jsp");
   			return;
		}
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

      // An ordered map of site groups; the loop below reads it by index, so options appear in the
      // map's order.
      SequencedHashMap shmGroup = (SequencedHashMap)request.getAttribute("ManagementGroupList");

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>");
      out.print(HTMLUtil.getItem("ITEM_083", locale));
      out.write("</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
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
      // On the client, submitAction reads the value of the select with id group, does nothing when
      // it is empty, stops when submitCommonAction returns true, and otherwise copies the value
      // into the hidden selectID field and submits actionForm; openCommonAction and
      // submitCommonAction are not defined on this page.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction submitAction(){\r\n\tvar selectID = document.getElementById(\"group\").value;\r\n\tif( selectID == \"\" ) return;\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.selectID.value = selectID;\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
      out.print(strContextPath);
      // The eventName sent to /Servlet is always SITE_GROUP_CHANGE_SUBMIT_EVENT; only selectID
      // varies with the user's choice.
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"SITE_GROUP_CHANGE_SUBMIT_EVENT\" >\r\n\t<INPUT type=\"hidden\" name=\"selectID\"  >\r\n</FROM>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.print(HTMLUtil.getItem("ITEM_191", "explanation2", locale));
      out.write("\r\n<BR>\r\n");
      out.print(HTMLUtil.getItem("ITEM_086", "re_10_b", locale));
      out.print(HTMLUtil.getItem("ITEM_087", "br_10", locale));
      out.print(HTMLUtil.getItem("ITEM_088", "br_10", locale));
      out.write("\r\n\r\n<BR><BR>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n    <TR>\r\n        <TD nowRap align=top >\r\n            ");
      out.write("\r\n            ");
      out.print(HTMLUtil.getItem("ITEM_084", "br_12_b", locale));
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle("[ ", "br_10"));
      out.write("\r\n            ");
 // The current group name is shown in re_10_b when the login user supervises that group, otherwise
 // in br_10; for a common user the name is null.
 if (isNowManageGroupHasSV) { 
      out.write("\r\n    \t\t\t");
      out.print(HTMLUtil.getStyle(strNowManageGroupName, "re_10_b"));
      out.write("\r\n            ");
 } else { 
      out.write("\r\n                ");
      out.print(HTMLUtil.getStyle(strNowManageGroupName, "br_10"));
      out.write("\r\n            ");
 } 
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle("]", "br_10"));
      out.write("\r\n        </TD>\r\n    </TR>\r\n\t<TR>\r\n\t\t<TD nowRap height=105px >\r\n\t\t\t<SELECT style=\"width:510px\" size=5 id=\"group\" onDblClick=\"JavaScript:submitAction();\" >\r\n\t\t\t\t");

					// 選択リストの作成
					for (int i=0; i<shmGroup.size(); i++) {
						// For each group, the option value is its ID, the text is its encoded
						// name, it is coloured red when the group's supervisor equals the login
						// ID, and it is selected when its ID equals strNowManageGroupID; for
						// example, an A00001 user sees the group with ID g0000000000 preselected.
						SiteGroupInfoEVO siteGroupInfoEVO = (SiteGroupInfoEVO)shmGroup.getValue(i);
						String strGroupID = siteGroupInfoEVO.getSiteGroupID();
						String strSuperVisor = siteGroupInfoEVO.getSuperVisor();
						String strGroupName = StringUtil.getHTMLEncoding(siteGroupInfoEVO.getSiteGroupName());
				
      out.write("\r\n\t\t\t\t\t<OPTION value=\"");
      out.print(strGroupID);
      out.write("\" ");
 // When strLoginUserID is null, equals returns false and the option keeps the default colour.
 if (strSuperVisor.equals(strLoginUserID)) { 
      out.print("style='color:#F00000;'"); 
 } 
      out.write(' ');
 if (strGroupID.equals(strNowManageGroupID)) { 
      out.print("selected"); 
 } 
      out.write(' ');
      out.write('>');
      out.print(strGroupName);
      out.write("</OPTION>\r\n\t\t\t\t");

					}
				
      out.write("\r\n\t\t\t</SELECT>\r\n\t\t\t<BR CLEAR=ALL>\r\n\t\t\t");
 // The ITEM_140 text is shown only when the login user's HasSV flag is set, independent of which
 // group is managed.
 if (isLoginUserHasSV) { 
      out.write("\r\n\t            ");
      out.write("\r\n\t            ");
      out.print(HTMLUtil.getItem("ITEM_140", "re_10", locale));
      out.write("\r\n\t\t\t");
 } 
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n\r\n");
      //  bt:assetBtGroup
      AssetBtGroupTag _jspx_th_bt_asset_btGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_asset_btGroup.get(AssetBtGroupTag.class);
      _jspx_th_bt_asset_btGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_asset_btGroup_0.setParent(null);
      _jspx_th_bt_asset_btGroup_0.setWidth(510);
      _jspx_th_bt_asset_btGroup_0.setHeight("40");
      _jspx_th_bt_asset_btGroup_0.setBgColor("#3F3F3F");
      int _jspx_eval_bt_asset_btGroup_0 = _jspx_th_bt_asset_btGroup_0.doStartTag();
      // SKIP_BODY omits both buttons; EVAL_BODY_INCLUDE writes them straight to out; any other
      // result buffers them through pushBody and hands the buffer to the tag.
      if (_jspx_eval_bt_asset_btGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_asset_btGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_asset_btGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_asset_btGroup_0.doInitBody();
        }
        do {
          out.write("\r\n    ");
          // A true result means a button's doEndTag returned SKIP_PAGE, so the rest of the page is
          // abandoned at once.
          if (_jspx_meth_bt_asset_bt_0(_jspx_th_bt_asset_btGroup_0, _jspx_page_context, request))
            return;
          out.write("\r\n    ");
          if (_jspx_meth_bt_asset_bt_1(_jspx_th_bt_asset_btGroup_0, _jspx_page_context, request))
            return;
          out.write('\r');
          out.write('\n');
          // EVAL_BODY_AGAIN makes the tag write both buttons again; any other value ends the loop.
          int evalDoAfterBody = _jspx_th_bt_asset_btGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the page writer when a body buffer was pushed, so the closing markup goes to
        // the real output.
        if (_jspx_eval_bt_asset_btGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // The handler goes back to the pool only when the page continues; on SKIP_PAGE it is not
      // reused.
      if (_jspx_th_bt_asset_btGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_asset_btGroup.reuse(_jspx_th_bt_asset_btGroup_0);
      out.write("\r\n\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a redirect or SKIP_PAGE.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Sets up the BT_036 button with message B_MSG_182 that calls submitAction on click, as a child
   * of the group tag; the result of doStartTag is not checked, and the method returns true only
   * for SKIP_PAGE.
   */
  private boolean _jspx_meth_bt_asset_bt_0(javax.servlet.jsp.tagext.JspTag _jspx_th_bt_asset_btGroup_0, PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_asset_bt_0 = (AssetBtTag) _jspx_tagPool_bt_asset_bt.get(AssetBtTag.class);
    _jspx_th_bt_asset_bt_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_asset_bt_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_asset_btGroup_0);
    _jspx_th_bt_asset_bt_0.setBtID("BT_036");
    _jspx_th_bt_asset_bt_0.setB_MsgID("B_MSG_182");
    _jspx_th_bt_asset_bt_0.setOnClickFunction("submitAction");
    _jspx_th_bt_asset_bt_0.setRequest(request);
    _jspx_th_bt_asset_bt_0.doStartTag();
    if (_jspx_th_bt_asset_bt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_asset_bt.reuse(_jspx_th_bt_asset_bt_0);
    return false;
  }

  /**
   * Same lifecycle as the first button, but for BT_025 with message B_MSG_073, whose click runs
   * window.close.
   */
  private boolean _jspx_meth_bt_asset_bt_1(javax.servlet.jsp.tagext.JspTag _jspx_th_bt_asset_btGroup_0, PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_asset_bt_1 = (AssetBtTag) _jspx_tagPool_bt_asset_bt.get(AssetBtTag.class);
    _jspx_th_bt_asset_bt_1.setPageContext(_jspx_page_context);
    _jspx_th_bt_asset_bt_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_asset_btGroup_0);
    _jspx_th_bt_asset_bt_1.setBtID("BT_025");
    _jspx_th_bt_asset_bt_1.setB_MsgID("B_MSG_073");
    _jspx_th_bt_asset_bt_1.setOnClickFunction("window.close");
    _jspx_th_bt_asset_bt_1.setRequest(request);
    _jspx_th_bt_asset_bt_1.doStartTag();
    if (_jspx_th_bt_asset_bt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_asset_bt.reuse(_jspx_th_bt_asset_bt_1);
    return false;
  }
}
