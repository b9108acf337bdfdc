/*
 * Renders the supervisor-selection form for the site group held in the session as
 * "EditSiteGroupInfoEVO", with one radio row per account in that group's account-and-name map.
 * Each request first reads the login user and the managed group from the session. It redirects to
 * the flow error page when the request has no "eventName" attribute, and to the logon error page
 * when no login account exists. Otherwise it writes the HTML and JavaScript. The script highlights
 * the current supervisor's row on load, and submitting posts ACCOUNT_SITEADMIN_SV_SUBMIT_EVENT to
 * /Servlet in the "_modalWin" target. A single AssetBtTag handler pool is created in _jspInit,
 * lent out for each button per request, and released in _jspDestroy.
 */
package org.apache.jsp.jsp.maintenance.account.siteadmin;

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
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class siteAdminSVInput_jsp extends HttpJspBase
    implements JspSourceDependent {

public String getJspImage( String strID ){
	return JSPImageController.getString( strID );
}


  /**
   * Included fragments and the tag library this page is built from, in include order;
   * getDependants returns this list so the container can check these sources for changes.
   */
  private static Vector _jspx_dependants;

  static {
    _jspx_dependants=new Vector(7);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Both buttons set the same attributes (btID, b_MsgID, onClickFunction, request) with no body,
   * so they share this one pool.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // The pool must exist before any request, because _jspService borrows handlers from it without
    // a null check.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody=TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Frees the pooled handlers once, when the servlet is taken out of service.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // Set before the page context hands out a writer, so the Shift_JIS charset applies to all
      // output.
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page URL, no automatic session (the session is read by hand below), an
      // 8192-character buffer, and auto-flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
 //----------------《 header 》----------------

      out.write("\r\n\r\n\r\n");

	// Passing false never creates a session; with none, every login field keeps its default and
	// the logon check later redirects.
	session = request.getSession(false);
	Logger.debug( this , HTMLUtil.getJSPLog( request , session ) );

    String contextPath   = request.getContextPath();
    Locale	locale        = request.getLocale();

	// The servlet flow sets this attribute; a request without it is sent to the flow error page
	// below.
	String strEventName  = (String)request.getAttribute("eventName");

    String             sessionID        = null;
    UserInfoEVO        loginUserInfoEVO = null;
    String             strLoginUserID        = null;
    String             strLoginUserName      = null;
    String             strLoginUserAuthority = null;
    boolean            isLoginUserCommon     = false;
    boolean            isExportFlag          = false;
    boolean            isLoginUserHasSV      = false;
    String             strNowManageGroupID   = null;
    String             strNowManageGroupName = null;
    boolean            isNowManageGroupHasSV = false;

    if( session != null ){
//---------- sessionID ----------
        sessionID = session.getId();

//---------- loginUserInfoEVO ----------
        loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );

        if( loginUserInfoEVO != null ){
//---------- userNo / userName / authority / common / superVisor ----------
            strLoginUserID        = loginUserInfoEVO.getAccount();
            strLoginUserName      = loginUserInfoEVO.getUserName();
            strLoginUserAuthority = loginUserInfoEVO.getAuthority();
            isLoginUserCommon     = loginUserInfoEVO.getCommon();
            isExportFlag          = loginUserInfoEVO.getExportFlag();
            isLoginUserHasSV      = loginUserInfoEVO.getHasSV();

//---------- NowMangeSiteGroupInfoEVO ----------
            if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
                strNowManageGroupID = "g0000000000";

            }else if( strLoginUserAuthority.equals( "A00002" ) ){
                SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );

                if( nowManageSiteGroupInfoEVO != null ){
      	            strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
      	            strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

                    // A null account leaves the flag false. This check runs before logonCheck, which is
                    // the step that rejects a null account.
                    if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
                        isNowManageGroupHasSV = true;
                    }
                }
            }
//---------- HTML encode ----------
            strLoginUserName        = StringUtil.getHTMLEncoding( strLoginUserName );
            strNowManageGroupName   = StringUtil.getHTMLEncoding( strNowManageGroupName   );

        }
    }

//======================================================================================================================================== body ↓
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

	// The whitespace written so far is still in the 8192-character buffer, so the response is not
	// committed and the redirect can still set headers; return stops any page output.
	if( strEventName == null ){
		response.sendRedirect( contextPath + "/jsp/err/flowErr.jsp" );
		return;
	}

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");
 //----------------《 logonCheck 》----------------
//ログイン情報が無い場合はログインエラーページへ遷移する
if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
	// Either test failing sends the user to the logon error page. A non-null loginUserInfoEVO also
	// means session was non-null, which the session lookup below relies on.
	response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
	return;
}
//以降、loginUserInfoEVOは絶対にnon-null
//---------------------------------------------------
      out.write("\r\n");
 //----------------《 jspCommon2 》----------------
      out.write("\r\n\r\n");

// This is the group being edited, read separately from the group the user manages
// (NowManageSiteGroupInfoEVO above).
SiteGroupInfoEVO                siteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "EditSiteGroupInfoEVO" );
// Indexed by position: get(i) yields the account ID and getValue(i) the user name. The same index
// i names the row "tr_i" and radio "radio_i" in the markup and the JavaScript.
SequencedHashMap<String,String> shmSiteAdmin     = siteGroupInfoEVO.getAccountAndName();
String                          strGroupName     = StringUtil.getHTMLEncoding( siteGroupInfoEVO.getSiteGroupName() );
String                          strNowSVID       = siteGroupInfoEVO.getSuperVisor();
// Account IDs treated as currently logged in; their radios are hidden in the table below.
ArrayList<String>               lstNowLogin      = (ArrayList<String>)request.getAttribute( "NowLoginList" );

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print( HTMLUtil.getItem( "ITEM_146" , locale ) );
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
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAcrion(){\r\n    openCommonAction();\r\n\tnonSVAction();\r\n\t");
 // 現在のスーパーバイザーの行を選択状態にする
 for( int i=0 ; i<shmSiteAdmin.size() ; i++ ){
		String strID = shmSiteAdmin.get( i );
		if( strID.equals( strNowSVID ) ){
			out.print( "radioAction(" + i + ");" );
			break;
		}
	}
      // nonSVAction checks the box and clears all rows, while radioAction clears all rows,
      // unchecks the box, then colours and checks row selectIndex. The radios and the box are
      // therefore mutually exclusive on the client.
      out.write("\r\n}\r\nfunction submitAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_SITEADMIN_SV_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction nonSVAction(){\r\n\tdocument.actionForm.nonSuperVisior.checked = true;\r\n\treversalAction();\r\n}\r\nfunction radioAction(selectIndex){\r\n\treversalAction();\r\n\tdocument.actionForm.nonSuperVisior.checked = false;\r\n\tdocument.getElementById( \"tr_\"    + selectIndex ).bgColor = \"#FFE080\";\r\n\tdocument.getElementById( \"radio_\" + selectIndex ).checked = true;\r\n}\r\nfunction reversalAction(){\r\n\tfor( var i=0 ; i<");
      // The client loop bound is the server-side map size, which matches the number of rows the
      // table loop below writes, so every tr_i and radio_i it looks up exists.
      out.print(shmSiteAdmin.size() );
      out.write(" ; i++ ){\r\n\t\tdocument.getElementById( \"tr_\" + i ).bgColor = \"#FFFFFF\";\r\n\t\tdocument.getElementById( \"radio_\" + i ).checked = false;\r\n\t}\r\n}\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAcrion();\" >\r\n\r\n<BR>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItem( "ITEM_146" , "br_12_b" , locale ) );
      out.write("\r\n&nbsp;\r\n");
out.print( HTMLUtil.getStyle( "[" + strGroupName + "]" , "br_12_b" ) );
      out.write("\r\n\r\n<FORM action=\"");
      out.print( contextPath );
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\"  >\r\n\t<TABLE>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<TABLE><TR>\r\n        \t\t\t<TD nowRap >\r\n\t\t\t\t\t\t");
      out.write("\r\n\t                    ");
      out.print( HTMLUtil.getItem( "ITEM_155" , "explanation2" , locale ) );
      out.write("\r\n\t                    <BR>\r\n\t                    ");
      out.print( HTMLUtil.getItemWithSub( "ITEM_336" , HTMLUtil.getItem( "ITEM_086" , "buttonM" , locale ) , "explanation2" , locale ) );
      out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t\t<TD>&nbsp;&nbsp;</TD>\r\n\t\t\t\t\t<TD nowRap >\r\n\t\t\t\t\t\t");
      out.write("&nbsp;&nbsp;");
      // A handler is borrowed, configured, and run. If doEndTag returns SKIP_PAGE, the method
      // returns before the handler is handed back to the pool; otherwise it is reused.
      AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      _jspx_th_bt_assetBt_0.setBtID("BT_036");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_101");
      _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      if (_jspx_th_bt_assetBt_0.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n\t\t\t\t\t\t");
      out.write("&nbsp;&nbsp;");
      // Same sequence as the first button; its click handler closes the window instead of
      // submitting.
      AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_1.setParent(null);
      _jspx_th_bt_assetBt_1.setBtID("BT_025");
      _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_017");
      _jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
      _jspx_th_bt_assetBt_1.setRequest(request);
      _jspx_th_bt_assetBt_1.doStartTag();
      if (_jspx_th_bt_assetBt_1.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
      // The box is checked in the markup; openAcrion then unchecks it when a current supervisor
      // row is selected.
      out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR></TABLE>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR><TD>&nbsp;</TD></TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap>\r\n    \t\t\t&nbsp;\r\n\t\t\t\t<INPUT type=\"checkbox\" name=\"nonSuperVisior\" onClick=\"JavaScript:nonSVAction();\" checked >\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_156" , "br_10" , locale ) );
      out.write("\r\n\t\t\t\t<BR>\r\n\t\t\t\t<TABLE border=\"1\" cellSpacing=\"1\" cellPadding=\"3\" BGCOLOR=\"#3F3F3F\" BORDERCOLOR=\"#FFFFFF\" BORDERCOLORLIGHT=\"#FFFFFF\" BORDERCOLORDARK=\"#666666\">\r\n\t\t\t\t\t<TR height=25px >\r\n\t\t\t\t\t\t<TD width=35px  nowRap >&nbsp;</TH>\r\n\t\t\t\t\t\t<TD width=250px nowRap align=center >\r\n\t                        ");
      out.write("\r\n\t                        ");
      out.print( HTMLUtil.getItem( "ITEM_110" , "wh_10_b" , locale ) );
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD width=350px nowRap align=center >\r\n\t\t\t\t\t\t    ");
      out.write("\r\n\t                        ");
      out.print( HTMLUtil.getItem( "ITEM_001" , "wh_10_b" , locale ) );
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");
 // Becomes true if any listed account is logged in; it decides whether the footnote after the
 // table is printed.
 boolean bIsNowLogin = false;
			for( int i=0 ; i<shmSiteAdmin.size() ; i++ ){
				String strID       = shmSiteAdmin.get( i );
				String strUserName = StringUtil.getHTMLEncoding( shmSiteAdmin.getValue( i ) );
      out.write("\r\n\t\t\t\t\t\t<TR bgColor=\"#FFFFFF\" height=30px id=\"tr_");
      out.print(i );
      out.write("\" >\r\n\t\t\t\t\t\t\t<TD nowRap align=center >\r\n\t\t\t\t\t\t\t\t");
      	// ログイン中のユーザーは選択不可にする
      	if( lstNowLogin.contains( strID ) ){
      		bIsNowLogin = true;
      out.write("\r\n\t\t                            ");
      out.write("\r\n\t\t                            ");
      out.print( HTMLUtil.getItem( "ITEM_158" , "re_10_b" , locale ) );
      out.write("\r\n                                    <DIV style=\"display:none\" >\r\n\t\t\t\t\t\t\t\t");
      	}else{
      out.write("\r\n\t\t\t\t\t\t\t\t\t<DIV style=\"display:inline\" >\r\n\t\t\t\t\t\t\t\t");
      	}
      out.write("\r\n\t\t\t\t\t\t\t\t\t<INPUT type=\"radio\" id=\"radio_");
      out.print(i );
      out.write("\" name=\"superVisior\" onClick=\"JavaScript:radioAction(");
      out.print(i );
      out.write(");\" value=\"");
      // The radio's value is the account ID, so the "superVisior" field submits the chosen
      // account; with the box checked and no radio chosen, it is absent from the post.
      out.print(strID );
      out.write("\" >\r\n\t\t\t\t\t\t\t\t</DIV>\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD nowRap >\r\n\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getStyle( strID , "br_10" ) );
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD nowRap >\r\n                                ");
      out.print( HTMLUtil.getStyle( strUserName , "br_10" ) );
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t</TABLE>\r\n\t\t\t\t");
// The footnote repeats the ITEM_158 marker in brackets, followed by the ITEM_157 text, only when
// at least one row was marked.
if( bIsNowLogin ){
      out.write("\r\n\t\t\t\t\t<BR>\r\n                    ");
      out.write("\r\n                    ");
      out.print( HTMLUtil.getStyle( "(" + HTMLUtil.getItem( "ITEM_158" , locale ) + ") " + HTMLUtil.getItem( "ITEM_157" , locale ) , "re_10_b" ) );
      out.write("\r\n\t\t\t\t");
} 
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n</BODY>\r\n</HTML>\r\n");
      // These two scripts are written after the closing HTML tag, so they load after the page
      // body.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
 
//======================================================================================================================================== body ↑

    } catch (Throwable t) {
      // SkipPageException ends the page quietly. Any other throwable discards buffered output, if
      // there is any, and goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the redirects and the SKIP_PAGE returns, so the page context
      // is always handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
