/*
 * Renders the entry-name input screen of the entry search flow as Shift_JIS HTML. Each request
 * goes through _jspService, which reads the logged-on user from the session and, for authority
 * A00002, the managed site group as well. It then takes the entry name to prefill from the
 * session's EditEntrySearchInfoEVO. It redirects to a flow error page when the request has no
 * eventName attribute, and to a logon error page when the session holds no user with an account;
 * either redirect happens before anything beyond blank lines is written. Otherwise it writes the
 * head, the client scripts, a form posting to /Servlet, and four AssetBtTag buttons taken from one
 * tag handler pool, which _jspInit creates and _jspDestroy releases.
 */
package org.apache.jsp.jsp.analyze.entrysearch;

import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.analyze.EntrySearchInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtTag;
import jp.co.prideza.common.staticvalue.StaticFinal;

public final class entrySearchEntryInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * このＪＳＰ用Ｉｍａｇｅ変数取得メッソド
     */
    public String getJspImage( String ItemID ){
    	return JSPImageController.getString( ItemID );
    }

  /**
   * Lists the included fragments and the tag library descriptor this page depends on;
   * getDependants returns the list so the container can check whether any of them has changed.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    // The capacity of 7 equals the number of paths added below, so the Vector never has to grow.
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
   * A single pool serves all four assetBt tags on the page, because each sets the same attributes
   * (request, onClickFunction, btID, B_MsgID) and none has a body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  /**
   * Returns the static Vector itself, not a copy.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // This must run before the first _jspService call, since every button lookup goes through this
    // pool, which is bound to this servlet's config.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releases the pooled AssetBtTag handlers when the servlet is taken out of service; no request
    // may use the pool after this.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * All locals below are per request, so concurrent calls share only the tag pool and the static
   * dependants list.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // The false argument requests no session from the factory. The 8192-character buffer keeps
      // the early blank lines uncommitted, so the later sendRedirect calls can still change the
      // response.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      // _jspx_out keeps the original writer so the catch block can clear its buffer.
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
 
	//セッション取得	
	session = request.getSession( false );
	// Logs before any check runs, so rejected requests are logged too.
	Logger.debug( this , HTMLUtil.getJSPLog( request , session ) );
	String contextPath	= request.getContextPath();
	
	//ロケール取得
	Locale locale = request.getLocale();
 
	//イベント名取得
	String strEventName = (String)request.getAttribute( "eventName" );
	
	//オブジェクト用変数定義
	UserInfoEVO			loginUserInfoEVO	= null;
	SiteGroupInfoEVO	nowManageSiteGroupInfoEVO	= null;
	
	//ログオンユーザー情報
	String strLoginUserID				= null;
	String strLoginUserName				= null;
	String strLoginUserAuthority		= null;
	boolean isLoginUserCommon			= false;
	boolean isExportFlag				= false;
	boolean isLoginUserHasSV			= false;
	
	//管理サイトグループ情報
	String strNowManageGroupID				= null;
	String strNowManageGroupName			= null;
	boolean isNowManageGroupHasSV			= false;

	//セッション情報取得
	String sessionID		= null;
	// With no existing session (getSession(false) creates none), every session-derived value stays
	// null or false, and the checks below redirect.
	if( session != null ){
 
		//セッションＩＤ取得
		sessionID = session.getId();
 
		//ログオンユーザー情報取得
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
 
		if( loginUserInfoEVO != null ){
			
			strLoginUserID			= loginUserInfoEVO.getAccount();
			strLoginUserName		= loginUserInfoEVO.getUserName();
			strLoginUserAuthority	= loginUserInfoEVO.getAuthority();
			isLoginUserCommon		= loginUserInfoEVO.getCommon();
			isExportFlag			= loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV		= loginUserInfoEVO.getHasSV();

			//管理サイトグループID取得
			if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
				
				//共通ユーザー該当無し
				strNowManageGroupID = "g0000000000";
				
			}else if( strLoginUserAuthority.equals( "A00002" ) ){
				
				//管理サイトグループ情報取得
				nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
				
				if( nowManageSiteGroupInfoEVO != null ){
					strNowManageGroupID	= nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName	= nowManageSiteGroupInfoEVO.getSiteGroupName();
					
					// The user counts as the group's supervisor only when the account equals the
					// group's supervisor value; a null account never matches.
					if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) )
						isNowManageGroupHasSV	= true;
				}
			}
			
			//タグ変換
			strLoginUserName	= StringUtil.getHTMLEncoding( strLoginUserName );
			// strNowManageGroupName may still be null here, because only the A00002 branch with a
			// stored group sets it, and it is passed to the encoder as is.
			strNowManageGroupName	= StringUtil.getHTMLEncoding( strNowManageGroupName );
		}
	}
 

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");

	//セッション変数
	EntrySearchInfoEVO editEVO = ( session != null ) ? (EntrySearchInfoEVO)session.getAttribute( "EditEntrySearchInfoEVO" ) : null;
	
	String strEntryName = StringUtil.getHTMLEncoding( ( editEVO != null ) ? editEVO.getEntryName() : null );

      out.write("\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");
 
	// This check runs before the logon check, so a request without eventName goes to flowErr.jsp
	// even when nobody is logged on. The return still passes through the finally block.
	if( strEventName == null ){
		response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
		return;
	}

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

	//ログオン状態をチェック
	if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
		response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
		return;
	}

      out.write("\r\n");
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n");
      out.write("\t");
      // Labels are looked up by item ID with the request locale.
      out.print( HTMLUtil.getItem( "ITEM_375" , locale ) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print( contextPath );
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // Both search buttons open a modal dialog through modalWin.jsp, each with its own event
      // name. A true return value calls overWriteQ, which asks for confirmation with message
      // S_MSG_018 only when the entryName field is not empty, then submits with the reload event.
      // nextAction submits with ENTRY_SEARCH_TYPE_INPUT_EVENT. Both submits stop when
      // submitCommonAction returns true.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction ledgerSearchAction(){\r\n\tvar status   = \"dialogWidth:725px;dialogHeight:425px;edge:sunken;resizable=no;status=yes;help:no\";\r\n\tvar retValue = window.showModalDialog( \"");
      out.print( contextPath );
      out.write("/jsp/modalWin.jsp?eventName=ENTRY_SEARCH_FIELD_SELECT_EVENT\", window.name, status );\r\n\tif( retValue ) overWriteQ();\r\n}\r\nfunction wardSerachtAction(){\r\n\tvar status   = \"dialogWidth:440px;dialogHeight:220px;edge:sunken;resizable=no;status=yes;help:no\";\r\n\tvar retValue = window.showModalDialog( \"");
      out.print( contextPath );
      out.write("/jsp/modalWin.jsp?eventName=ENTRY_SEARCH_WORD_INPUT_EVENT\", window.name, status );\r\n\tif( retValue ) overWriteQ();\r\n}\r\nfunction overWriteQ(){\r\n\tif( document.mainFrom.entryName.value.length > 0 ){\r\n\t\t");
      out.write("\r\n\t\tif( !confirm( \"");
      out.print( HTMLUtil.getScriptMsg( "S_MSG_018" , locale ) );
      out.write("\" ) ) return;\r\n\t}\r\n\treLoadAction();\r\n}\r\nfunction reLoadAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.mainFrom.eventName.value=\"ENTRY_SEARCH_ENTRY_INPUT_RELOAD_EVENT\";\r\n\tdocument.mainFrom.submit();\r\n}\r\nfunction nextAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.mainFrom.eventName.value=\"ENTRY_SEARCH_TYPE_INPUT_EVENT\";\r\n\tdocument.mainFrom.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n\r\n\r\n");
      out.write("\r\n");
      out.print( HTMLUtil.getItem( "ITEM_376" , "br_12_b" , locale ) );
      out.write("\r\n\r\n<BR><BR>\r\n\r\n<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t<TR>\r\n    \t<TD>\r\n\t\t\t");
      out.write("\r\n            ");
      out.print( HTMLUtil.getItem( "ITEM_370" , "explanation2" , locale ) );
      out.write("\r\n            <BR>\r\n        \t");
      out.print( HTMLUtil.getItemWithSub( "ITEM_336" , HTMLUtil.getItem( "ITEM_371" , "buttonM" , locale ) , "explanation2" , locale ) );
      out.write("\r\n        </TD>\r\n\t\t<TD>&nbsp;&nbsp;</TD>\r\n        <TD>\r\n        \t");
      out.write("&nbsp;&nbsp;");
      // Each button follows the same cycle: take a handler from the pool, set the page context and
      // attributes, run the start and end tags, then hand it back with reuse. If doEndTag returns
      // SKIP_PAGE, the service returns and the rest of the page is not written.
      AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      _jspx_th_bt_assetBt_0.setBtID("BT_154");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_247");
      // nextAction moves the flow on to the type-input step.
      _jspx_th_bt_assetBt_0.setOnClickFunction("nextAction");
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n        \t");
      out.write("&nbsp;&nbsp;");
      AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_1.setParent(null);
      _jspx_th_bt_assetBt_1.setBtID("BT_025");
      _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_073");
      // window.close closes the window without submitting anything.
      _jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
      _jspx_th_bt_assetBt_1.setRequest(request);
      _jspx_th_bt_assetBt_1.doStartTag();
      if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
      out.write("\r\n        </TD>\r\n      </TR>\r\n</TABLE>\r\n\r\n<BR>\r\n\r\n<CENTER>\r\n\r\n<FORM action=\"");
      out.print( contextPath );
      // The form targets _modalWin, and its onSubmit returns false, so it is sent only by the
      // script functions, which fill the hidden eventName first.
      out.write("/Servlet\" method=\"POST\" name=\"mainFrom\" target=\"_modalWin\" onSubmit=\"JavaScript:return false;\" >\r\n    <INPUT type=\"hidden\" name=\"eventName\" >\r\n\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t\t<TR>\r\n\t    \t<TD>\r\n\t\t\t\t");
      out.write("\r\n\t            ");
      out.print( HTMLUtil.getStyle( ( HTMLUtil.getItem( "ITEM_372" , locale ) + "&nbsp;:&nbsp;" ) , "br_10_b" ) );
      out.write("\r\n\t        </TD>\r\n\t\t\t<TD>\r\n\t            <INPUT type=\"text\" name=\"entryName\" size=50 maxlength=");
      // The field's maxlength comes from StaticFinal.INPUT_MAXLENGTH. Its value is the session
      // entry name after StringUtil.getHTMLEncoding.
      out.print( StaticFinal.INPUT_MAXLENGTH );
      out.write(" value=\"");
      out.print( strEntryName );
      out.write("\" >\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n<BR>\r\n<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      AssetBtTag _jspx_th_bt_assetBt_2 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_2.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_2.setParent(null);
      _jspx_th_bt_assetBt_2.setBtID("BT_089");
      _jspx_th_bt_assetBt_2.setB_MsgID("B_MSG_249");
      // Opens the field-select dialog (ENTRY_SEARCH_FIELD_SELECT_EVENT); a true result leads to
      // overWriteQ.
      _jspx_th_bt_assetBt_2.setOnClickFunction("ledgerSearchAction");
      _jspx_th_bt_assetBt_2.setRequest(request);
      _jspx_th_bt_assetBt_2.doStartTag();
      if (_jspx_th_bt_assetBt_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_2);
      out.write("\r\n\t\t</TD>\r\n\t\t<TD>");
      out.print( HTMLUtil.getStyle( "&nbsp;･･･&nbsp;" , "br_10_b" ) );
      out.write("</TD>\r\n\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_377" , "br_08" , locale ) );
      out.write("</TD>\r\n\t\t</TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      AssetBtTag _jspx_th_bt_assetBt_3 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_3.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_3.setParent(null);
      _jspx_th_bt_assetBt_3.setBtID("BT_090");
      _jspx_th_bt_assetBt_3.setB_MsgID("B_MSG_250");
      // Opens the word-input dialog (ENTRY_SEARCH_WORD_INPUT_EVENT); a true result leads to
      // overWriteQ.
      _jspx_th_bt_assetBt_3.setOnClickFunction("wardSerachtAction");
      _jspx_th_bt_assetBt_3.setRequest(request);
      _jspx_th_bt_assetBt_3.doStartTag();
      if (_jspx_th_bt_assetBt_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_3);
      out.write("\r\n\t\t</TD>\r\n\t\t<TD>");
      out.print( HTMLUtil.getStyle( "&nbsp;･･･&nbsp;" , "br_10_b" ) );
      out.write("</TD>\r\n\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_378" , "br_08" , locale ) );
      out.write("</TD>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n\r\n</CENTER>\r\n</BODY>\r\n</HTML>\r\n");
      // These script tags are written after the closing HTML tag, so they come last in the
      // response.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page without further output. Any other throwable first clears
      // the buffered output, then goes to the container's error handling through
      // handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early redirect returns, so the page context goes back to
      // the factory whenever the factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
