/*
 * Renders an HTML detail page for a PC user record held in the session. It is a servlet generated
 * from a JSP. _jspService reads the logged-in user from the session and works out the managed site
 * group and whether that user is its supervisor. It redirects to an error page when the event name
 * or the login is missing, and otherwise writes the record's key/value rows and a button bar. The
 * button tag handlers come from two pools that _jspInit creates and _jspDestroy releases. The
 * buttons call, by name, the script functions written into the page head.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.pcuser;

import java.util.Locale;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.TagHandlerPool;

public final class pcUserDetailView_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Returns whatever JSPImageController maps to the given ID.
   */
  public String getJspImage(String strID){
    return JSPImageController.getString(strID);
  }

  /**
   * The included fragments and the tag library this page was built from, handed to the container
   * through getDependants so it can tell when the page must be rebuilt.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    _jspx_dependants = new java.util.Vector<>(7);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Pool of button-group handlers, one of which wraps the whole button bar.
   */
  private TagHandlerPool _jspx_tagPool_util_AssetBtGroup_width_height_bgColor;
  /**
   * Pool of single-button handlers shared by all four buttons; each one taken must be handed back
   * with reuse before the pool can give it out again.
   */
  private TagHandlerPool _jspx_tagPool_util_AssetBt_onClickFunction_btID_B_MsgID;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once per servlet instance, before any request, so both pools exist when _jspService uses
   * them.
   */
  public void _jspInit() {
    _jspx_tagPool_util_AssetBtGroup_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_util_AssetBt_onClickFunction_btID_B_MsgID = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees the pooled handlers when the servlet is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_util_AssetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_util_AssetBt_onClickFunction_btID_B_MsgID.release();
  }

  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    javax.servlet.jsp.JspFactory _jspxFactory = null;
    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      // Set before the page context is made so the writer it creates encodes in Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page, no new session, an 8192-byte buffer and auto-flush; because output is
      // buffered, the sendRedirect calls below still work after whitespace has been written.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
   	  // Does not create a session; a null session leaves loginUserInfoEVO null, which the logon
   	  // check below turns into a redirect.
   	  session = request.getSession( false );
      Logger.debug( this,HTMLUtil.getJSPLog(request,session) );

    	String contextPath = request.getContextPath();

  		Locale locale  = request.getLocale();

  		// Set by the dispatching servlet; a direct request without it is sent to the flow error
  		// page.
  		String strEventName = (String)request.getAttribute( "eventName" );

      String sessionID = null;
      UserInfoEVO loginUserInfoEVO = null;

      String strLoginUserID           = null;			//ログインユーザID
      String strLoginUserName         = null;			//ログインユーザ名
      String strLoginUserAuthority    = null;			//ログインユーザ権限
      boolean  isLoginUserCommon      = false;			//ログインユーザ共通ユーザフラグ
      boolean  isExportFlag           = false;			//ログインユーザエクスポートフラグ
      boolean  isLoginUserHasSV       = false;			//ログインユーザ担当SV設定フラグ

      String  strNowManageGroupID     = null;			//管理サイトグループID
      String  strNowManageGroupName   = null;			//管理サイトグループ名
      boolean isNowManageGroupHasSV   = false;			//管理サイトグループSV

          if( session != null ){
          sessionID = session.getId();
          loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );

          if( loginUserInfoEVO != null ){
          	strLoginUserID = loginUserInfoEVO.getAccount();
          	strLoginUserName    = loginUserInfoEVO.getUserName();
          	strLoginUserAuthority = loginUserInfoEVO.getAuthority();
          	isLoginUserCommon = loginUserInfoEVO.getCommon();
          	isExportFlag = loginUserInfoEVO.getExportFlag();
          	isLoginUserHasSV  = loginUserInfoEVO.getHasSV();

          	//管理者ユーザもしくは共通ユーザの場合、管理サイトグループは"g0000000000"
          	if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
          		strNowManageGroupID = "g0000000000";
          	}else if( strLoginUserAuthority.equals( "A00002" ) ){
          		SiteGroupInfoEVO nowManageSiteGroupInfoEVO =
          				(SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );

          		if( nowManageSiteGroupInfoEVO != null ){
          			strNowManageGroupID     = nowManageSiteGroupInfoEVO.getSiteGroupID();
              		strNowManageGroupName   = nowManageSiteGroupInfoEVO.getSiteGroupName();

          			//担当SV確認
          			if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor()) )
          				isNowManageGroupHasSV = true;
          		}
          	}

          	// Both names are HTML-encoded once here, after the branches above may have left the
          	// group name null.
          	strLoginUserName      = StringUtil.getHTMLEncoding( strLoginUserName );
          	strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );

          }//end of if
      }

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");

    // The flow check runs before the logon check, so a request missing both goes to the flow error
    // page.
    if( strEventName == null ){
    	response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
    	return;
    }

      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");

	  // Passing this check also guarantees a non-null session for the session reads that follow.
	  if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
	  	response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
		return;
	  }
	  
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n");

	//PC利用者情報取得
	PCUserInfoEVO viewEVO  = (PCUserInfoEVO) session.getAttribute( "ViewPCUserInfoEVO" );
    // Ordered map whose positions drive the row loop below.
    SequencedHashMap<String, String> shmPCUserInfo	= viewEVO.getPCUserInfo();
    boolean isRelatedNode 							= viewEVO.isRelatedNode();			//関連ノード持っているか
    boolean hasLoginID      = viewEVO.hasLoginID();
    String strManagerKey = viewEVO.getManagerKey();

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write(13);
      out.write(10);
      out.write(9);
      // The title is built from two locale-dependent item texts.
      out.print( HTMLUtil.getItem("ITEM_013",locale) );
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_116",locale) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(contextPath );
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(contextPath );
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(contextPath );
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(contextPath );
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print( contextPath );
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // quickAction hands a two-element false/false array back to the opener as the window's
      // return value and closes. deleteAction shows the S_MSG_033 confirmation through
      // submitCommonAction and stops if that returns true. deleteAction and updateAction then set
      // eventName and post the form into _modalWin.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction quickAction(){\r\n\tvar retValue = new Array(2);\r\n\tretValue[0] = false;\r\n\tretValue[1] = false;\r\n\twindow.returnValue = retValue;\r\n\twindow.close();\r\n}\r\nfunction deleteAction(){\r\n\t");
      out.write("\r\n\tif( submitCommonAction( \"");
      out.print( HTMLUtil.getScriptMsg("S_MSG_033",locale) );
      out.write("\" ) ) return;\r\n\tdocument.actionForm.target=\"_modalWin\";\r\n\tdocument.actionForm.eventName.value=\"PC_USER_DELETE_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction updateAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.target=\"_modalWin\";\r\n\tdocument.actionForm.eventName.value=\"PC_USER_UPDATE_INPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction closeAction(){\r\n\twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"white\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
      out.print( contextPath );
      // The hidden eventName field is empty until one of the scripts fills it just before submit.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\"   >\r\n</FORM>\r\n\r\n\r\n");
      out.write(13);
      out.write(10);
            out.print( HTMLUtil.getItem("ITEM_333","explanation2",locale));
      out.write(13);
      out.write(10);

	// Adds one more item text beside the explanation only when the record has a login ID.
	if( hasLoginID ){

      out.write("\r\n\t&nbsp;&nbsp;&nbsp;\r\n\t");
      out.write(13);
      out.write(10);
      out.write(9);
            out.print( HTMLUtil.getItem("ITEM_673","re_10_b",locale) );
      out.write(13);
      out.write(10);
	}

      out.write("\r\n\r\n<BR><BR>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=360px valign=\"top\" >\r\n\t\t\t<TABLE border=\"0\" >\r\n\t\t\t\t<TR>\r\n\t                <TD nowRap align=right width=\"250\" >\r\n\t                \t");
      out.write("\r\n\t                \t");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_255",locale)+"&nbsp;:&nbsp;","br_10") );
      out.write("\r\n\t                </TD>\r\n\t                <TD nowRap align=left  width=\"450\"  >\r\n\t\t                ");
      // The manager key is encoded before styling, like every row value below.
      out.print( HTMLUtil.getStyle( StringUtil.getHTMLEncoding(strManagerKey),"br_10") );
      out.write("\r\n\t                </TD>\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t\t<DIV style=\"overflow:auto;width:730px;height:320px;border:0;\" >\r\n\t\t\t\t<TABLE border=\"0\" >\r\n\t\t\t\t\t");

					// Starts at position 1, so the entry at position 0 is never shown. For a map
					// of size 5, positions 1 to 4 give four rows; a size of 0 or 1 gives an empty
					// table.
					for( int i=1 ; i < shmPCUserInfo.size() ; i++ ){
					String strKey = shmPCUserInfo.get(i);
					String strValue = shmPCUserInfo.getValue(i);
					// Keys and values are encoded so record text cannot inject markup into the
					// page.
					strKey = StringUtil.getHTMLEncoding(strKey);
					strValue = StringUtil.getHTMLEncoding(strValue);

      out.write("\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t                <TD nowRap align=right width=\"250\" >\r\n\t\t\t                \t");
      out.print( HTMLUtil.getStyle(strKey+"&nbsp;:&nbsp;","br_10") );
      out.write("\r\n\t\t\t                </TD>\r\n\t\t\t                <TD nowRap align=left  width=\"450\"  >\r\n\t\t\t\t                ");
      out.print( HTMLUtil.getStyle(strValue,"br_10") );
      out.write("\r\n\t\t\t                </TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t");

					}//end of for

      out.write("\r\n\t\t\t\t</TABLE>\r\n\t\t\t</DIV>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n");

// Tag lifecycle: take a handler from the pool, set its context, parent and attributes, call
// doStartTag, render the body, call doEndTag, then reuse.
AssetBtGroupTag buttonGroup = (AssetBtGroupTag) _jspx_tagPool_util_AssetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
buttonGroup.setPageContext(_jspx_page_context);
buttonGroup.setParent(null);
buttonGroup.setWidth(730);
buttonGroup.setHeight("40");
buttonGroup.setBgColor("#3F3F3F");
int _jspx_eval_util_AssetBtGroup_0 = buttonGroup.doStartTag();
// SKIP_BODY drops all buttons. EVAL_BODY_INCLUDE writes the body straight to out. Any other result
// redirects out into a BodyContent buffer that the group tag processes itself.
if (_jspx_eval_util_AssetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	if (_jspx_eval_util_AssetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		buttonGroup.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
		buttonGroup.doInitBody();
	}
	do {
		out.write(13);
		out.write(10);
		out.write(9);

		//関連ノードを持つ場合に表示
		if( isRelatedNode ){

      out.write("\r\n\t\t");

AssetBtTag quickButton = (AssetBtTag) _jspx_tagPool_util_AssetBt_onClickFunction_btID_B_MsgID.get(jp.co.prideza.tag.AssetBtTag.class);
quickButton.setPageContext(_jspx_page_context);
// Parenting to the group lets the button tag find its enclosing bar.
quickButton.setParent(buttonGroup);
quickButton.setBtID("BT_117");
quickButton.setB_MsgID("B_MSG_027");
quickButton.setOnClickFunction("quickAction");
quickButton.setRequest(request);
quickButton.doStartTag();
// SKIP_PAGE ends the request here without returning the handler; the finally block still releases
// the page context.
if (quickButton.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
_jspx_tagPool_util_AssetBt_onClickFunction_btID_B_MsgID.reuse(quickButton);
      out.write(13);
      out.write(10);
      out.write(9);

		}

      out.write(13);
      out.write(10);
      out.write(9);
 
		//管理者ユーザまたは、[担当者情報有かつ当ユーザSV]の場合は、更新、削除ボタン表示
		if( strLoginUserAuthority.equals( "A00001" ) || isNowManageGroupHasSV  ){ 

      out.write("\r\n\t\t");

AssetBtTag updateButton = (AssetBtTag) _jspx_tagPool_util_AssetBt_onClickFunction_btID_B_MsgID.get(jp.co.prideza.tag.AssetBtTag.class);
updateButton.setPageContext(_jspx_page_context);
updateButton.setParent(buttonGroup);
updateButton.setBtID("BT_028");
updateButton.setB_MsgID("B_MSG_134");
updateButton.setOnClickFunction("updateAction");
updateButton.setRequest(request);
updateButton.doStartTag();
if (updateButton.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
_jspx_tagPool_util_AssetBt_onClickFunction_btID_B_MsgID.reuse(updateButton);
      out.write("\r\n\t\t");

AssetBtTag deleteButton = (AssetBtTag) _jspx_tagPool_util_AssetBt_onClickFunction_btID_B_MsgID.get(jp.co.prideza.tag.AssetBtTag.class);
deleteButton.setPageContext(_jspx_page_context);
deleteButton.setParent(buttonGroup);
deleteButton.setBtID("BT_029");
deleteButton.setB_MsgID("B_MSG_133");
deleteButton.setOnClickFunction("deleteAction");
deleteButton.setRequest(request);
deleteButton.doStartTag();
if (deleteButton.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
_jspx_tagPool_util_AssetBt_onClickFunction_btID_B_MsgID.reuse(deleteButton);
      out.write(13);
      out.write(10);
      out.write(9);

		}

      out.write(13);
      out.write(10);
      out.write(9);

// The close button has no condition, so every page that reaches this point has at least one
// button.
AssetBtTag closeButton = (AssetBtTag) _jspx_tagPool_util_AssetBt_onClickFunction_btID_B_MsgID.get(jp.co.prideza.tag.AssetBtTag.class);
closeButton.setPageContext(_jspx_page_context);
closeButton.setParent(buttonGroup);
closeButton.setBtID("BT_135");
closeButton.setB_MsgID("B_MSG_017");
closeButton.setOnClickFunction("closeAction");
closeButton.setRequest(request);
closeButton.doStartTag();
if (closeButton.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
_jspx_tagPool_util_AssetBt_onClickFunction_btID_B_MsgID.reuse(closeButton);
      out.write(13);
      out.write(10);
		// EVAL_BODY_AGAIN would render the whole button body again; any other result leaves the
		// loop.
		int evalDoAfterBody = buttonGroup.doAfterBody();
		if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
			break;
	} while (true);
	// Must mirror the earlier pushBody so out points back at the page writer before the end tag
	// and the footer are written.
	if (_jspx_eval_util_AssetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.popBody();
	}
}
if (buttonGroup.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
_jspx_tagPool_util_AssetBtGroup_width_height_bgColor.reuse(buttonGroup);
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      // These scripts are written after the closing HTML tag, at the very end of the output.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (java.lang.Throwable t) {
      // A SkipPageException ends the page silently. Any other throwable discards unflushed output
      // and is passed to the page context's exception handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns, so the page context is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
