/*
 * Renders a Shift_JIS HTML confirmation page for the ledger settings held in the session's
 * LedgerControlDetailInfoEVO: its keyword and its list of application names. _jspService reads the
 * logged-in user from the session. It redirects to an error page when the request has no eventName
 * attribute or no user is logged on; otherwise it branches on whether the name list is empty. An
 * empty list shows explanation text and a message alternated by a browser timer; a non-empty list
 * shows a count and a numbered table. Two pooled AssetBtTag buttons either submit the form with
 * LEDGER_CONTROL_FORWARD_HIT_ADD_EXEC_EVENT or close the window. The tag pool is created in
 * _jspInit and released in _jspDestroy, so _jspInit must run before any request.
 */
package org.apache.jsp.jsp.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlDetailInfoEVO;
import jp.co.prideza.tag.AssetBtTag;

public final class ledgerControlForwardHitConfirm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Returns whatever JSPImageController yields for the given item ID, with no processing of its
   * own.
   */
  public String getJspImage( String itemID ){
    return JSPImageController.getString( itemID );
  }

  private static java.util.Vector _jspx_dependants;
  static {
    // Holds the six fragments and the tag library this page depends on; getDependants returns this
    // same static vector, so every caller shares one instance.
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
   * Pool of AssetBtTag handlers shared across requests; both buttons borrow from it and hand
   * handlers back with reuse.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // Everything starts as null so the finally block can tell whether the factory was obtained
    // before releasing the page context.
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments mean no error page URL, no session created by the page context, an
      // 8192-character buffer and auto-flush; the buffer is what lets the catch block discard
      // partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");


      // getSession(false) never creates a session, so a request without one leaves every login
      // variable null and later fails the logon check.
      HttpSession jspSession = request.getSession( false );

      Logger.debug( this, HTMLUtil.getJSPLog( request, jspSession ) );


      String contextPath = request.getContextPath();
      Locale locale      = request.getLocale();

      String strEventName = (String)request.getAttribute("eventName");

      String uniqueID = null;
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

      if( jspSession != null ) {

        uniqueID = jspSession.getId();
        loginUserInfoEVO = ( UserInfoEVO )jspSession.getAttribute("LoginUserInfoEVO");
        if( loginUserInfoEVO != null ) {
          strLoginUserID            = loginUserInfoEVO.getAccount();
          strLoginUserName          = loginUserInfoEVO.getUserName();
          strLoginUserAuthority     = loginUserInfoEVO.getAuthority();
          isLoginUserCommon         = loginUserInfoEVO.getCommon();
          isExportFlag              = loginUserInfoEVO.getExportFlag();
          isLoginUserHasSV          = loginUserInfoEVO.getHasSV();

          // SUPER ADMIN（共通ログイン）時は、g0000000000とする ---
          if( isLoginUserCommon ||
              strLoginUserAuthority.equals("A00001") ) strNowManageGroupID = "g0000000000";

          // ADMIN時は、管理中のサイトグループ情報を取得する ---
          else if( strLoginUserAuthority.equals("A00002") ) {
            SiteGroupInfoEVO nowManageSiteGroupInfoEVO =
                                    ( SiteGroupInfoEVO )jspSession.getAttribute("NowManageSiteGroupInfoEVO");
            if( nowManageSiteGroupInfoEVO != null ) {
              strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
              strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
              // The supervisor flag is set only when the login account equals the site group's
              // supervisor, for example account u1 with supervisor u1.
              if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ) isNowManageGroupHasSV = true;
            }
          }

          // HTML表記にエンコードしておく ---
          strLoginUserName   		= StringUtil.getHTMLEncoding( strLoginUserName );
          strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
        }
      }

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");
      // URL直接入力対策 -----------------------------

      if( strEventName == null ) { response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" ); return; }


      out.write("\r\n\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      // ログオンしているかどうかをチェックしておく ---------------------------------------------

      if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ) { response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" ); return; }


      out.write("\r\n");
      out.write("\r\n\r\n");

    // 設定情報取得
    LedgerControlDetailInfoEVO ledgerControlDetailInfoEVO = ( LedgerControlDetailInfoEVO )jspSession.getAttribute( "LedgerControlDetailInfoEVO" );
    String strKeyward = ledgerControlDetailInfoEVO.getKeyword();
    // This list drives three separate isEmpty branches below (script, explanation, body), which
    // must stay in agreement.
    ArrayList<String> lstEntry = ledgerControlDetailInfoEVO.getAppNameList();

    // 安全を取る
    strKeyward = StringUtil.getHTMLEncoding( strKeyward );


      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n");
      out.write("\t");
      out.print( HTMLUtil.getItem( "ITEM_397", locale ) );
      out.write("\r\n</TITLE>\r\n\r\n\r\n");
      out.write("\r\n");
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
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n\t");

// Only for an empty list, the page starts a 400 ms timer that calls commonFlushAction with the IDs
// of the two spans written further down, which likewise exist only when the list is empty.
if( lstEntry.isEmpty() ) {

      out.write("\r\n\t\twindow.setInterval( \"commonFlushAction( 'msg1', 'msg2' )\", 400 );\r\n\t");
}

      // submitAction stops when submitCommonAction returns true; otherwise it sets the hidden
      // eventName and submits. The form's onSubmit returns false, so this script is the only way
      // the form is sent.
      out.write("\r\n}\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"LEDGER_CONTROL_FORWARD_HIT_ADD_EXEC_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
      out.print(contextPath);
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" onSubmit=\"JavaScript:return false;\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\"   >\r\n\t<INPUT type=\"hidden\" name=\"deleteIndex\" >\r\n</FORM>\r\n\r\n\r\n<BR>\r\n<TABLE border=\"0\">\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t");

				// Empty and non-empty lists use different explanation items, but both end with
				// ITEM_024 carrying the ITEM_086 button label as its substitution.
				if( lstEntry.isEmpty() ) {

      out.write("\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_837", "explanation2", locale ) );
      out.write("\r\n\t\t\t\t<BR>\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_838", "explanation2", locale ) );

					out.print( HTMLUtil.getItemWithSub(
															 "ITEM_024"
														 , HTMLUtil.getItem( "ITEM_086", "buttonM", locale )
														 , "explanation2"
														 , locale
														 ) );

      out.write("\r\n\t\t\t");
				}
				else {

      out.write("\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      // The entry count is turned into a string and substituted into ITEM_839; with three names
      // the substitution value is "3".
      out.print( HTMLUtil.getItemWithSub( "ITEM_839", (lstEntry.size()) + "", "explanation2", locale ) );
      out.write("\r\n\t\t\t\t<BR>\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_840", "explanation2", locale ) );

					out.print( HTMLUtil.getItemWithSub(
															 "ITEM_024"
														 , HTMLUtil.getItem( "ITEM_086", "buttonM", locale )
														 , "explanation2"
														 , locale
														 ) );

      out.write("\r\n\t\t\t");
				}

      out.write("\r\n\t\t</TD>\r\n\t\t<TD width=\"30\" >\r\n\t\t</TD>\r\n\t\t<TD>\r\n\t\t    ");
      out.write("\r\n\t\t    ");

		AssetBtTag btTag = null;
		
      // Each tag follows the same cycle: borrow from the pool, set page context, parent and
      // attributes, run doStartTag and doEndTag, then reuse. A SKIP_PAGE result returns before
      // reuse, so that handler is not given back to the pool.
      btTag = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      btTag.setPageContext(_jspx_page_context);
      btTag.setParent(null);
      btTag.setBtID("BT_036");
      btTag.setB_MsgID("B_MSG_331");
      btTag.setOnClickFunction("submitAction");
      btTag.setRequest( request );
      btTag.doStartTag();
      if (btTag.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(btTag);
      out.write("\r\n\t\t</TD><TD width=\"12\"></TD>\r\n\t\t<TD>   \r\n\t\t    ");
      out.write("\r\n\t\t    ");
      // Second button, built the same way, with window.close as its click function instead of
      // submitAction.
      btTag = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      btTag.setPageContext(_jspx_page_context);
      btTag.setParent(null);
      btTag.setBtID("BT_026");
      btTag.setB_MsgID("B_MSG_017");
      btTag.setOnClickFunction("window.close");
      btTag.setRequest( request );
      btTag.doStartTag();
      if (btTag.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(btTag);
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n<BR><BR>\r\n<CENTER>\r\n\r\n");
      out.write("\r\n");
      // The heading joins the ITEM_833 label, a spaced colon and the encoded keyword, for example
      // label, then " : ", then the keyword.
      out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_833", locale ) + "&nbsp;:&nbsp;" + strKeyward, "br_10_b" ) );
      out.write("\r\n");

	// In the empty case, msg1 starts visible and msg2 hidden; both show ITEM_841 in different
	// styles for the timer started in openAction to alternate.
	if( lstEntry.isEmpty() ) {

      out.write("\r\n\t<BR><BR><BR><BR><BR>\r\n\t");
      out.write("\r\n\t<SPAN id=\"msg1\" style=\"display:inline\" >");
      out.print( HTMLUtil.getItem( "ITEM_841", "bw_14_b2", locale ) );
      out.write("</SPAN>\r\n\t<SPAN id=\"msg2\" style=\"display:none\"   >");
      out.print( HTMLUtil.getItem( "ITEM_841", "bw_14_b3", locale ) );
      out.write("</SPAN>\r\n");
	}
	else {

      out.write("\r\n\t<TABLE border=\"1\" cellSpacing=\"1\" cellPadding=\"3\" BGCOLOR=\"#3F3F3F\" BORDERCOLOR=\"#FFFFFF\" BORDERCOLORLIGHT=\"#FFFFFF\" BORDERCOLORDARK=\"#666666\" >\r\n\t\t<TR>\r\n\t\t\t<TD width=30px  height=30px >&nbsp;</TD>\r\n\t\t\t<TD width=450px height=30px align=\"center\" >\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_372", "wh_10_b", locale ) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t");

			// Row numbers start at one: i = 0 prints "1&nbsp;".
			for( int i = 0; i < lstEntry.size(); i++ ) {

				String strEntry = lstEntry.get( i );
				// Each name is HTML-encoded on its own before output, so markup in a stored name
				// is shown as text.
				strEntry = StringUtil.getHTMLEncoding( strEntry );

      out.write("\r\n\t\t\t<TR>\r\n\t\t\t\t<TD width=30px  height=25px bgColor=#3F3F3F align=right >\r\n\t\t\t\t\t");
      out.print( HTMLUtil.getStyle( (i + 1) + "&nbsp;", "wh_10" ) );
      out.write("\r\n\t\t\t\t</TD>\r\n\t\t\t\t<TD width=450px height=25px bgColor=#FFFFFF >\r\n\t\t\t\t\t");
      out.print( HTMLUtil.getStyle( strEntry, "br_09" ) );
      out.write("\r\n\t\t\t\t</TD>\r\n\t\t\t</TR>\r\n\t\t");
}

      out.write("\r\n\t</TABLE>\r\n\t\r\n");
}

      out.write("\r\n</CENTER>\r\n</BODY>\r\n</HTML>\r\n");
      // These script tags are written after the closing HTML tag, at the end of every successful
      // render.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException is passed over silently; any other failure clears the buffered output,
      // if there is a buffer, and hands the error to the page context.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Running in finally, this returns the page context to the factory on every exit, including
      // the early returns after a redirect or a SKIP_PAGE.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
