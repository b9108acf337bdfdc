/*
 * Renders an HTML input form for creating an account from the edit data held in the session. It
 * shows the manager key and account ID as text and takes a user name, a password and a repeated
 * password. _jspService first reads the logged-on user and current site group from the session. It
 * sends the browser to an error page when the request has no eventName attribute or no logged-on
 * account. It then HTML-encodes the fields of the EditUserInfoEVO session object and writes the
 * page, whose form posts to /Servlet. Two custom tags under a button-group tag add confirm and
 * close buttons; their handler pools are created in _jspInit and released in _jspDestroy.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.belongaccount;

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

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;
import jp.co.prideza.common.staticvalue.StaticFinal;

public final class belongAccountCreateInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Passes the key straight to JSPImageController.getString and returns its result; nothing in
   * this page calls it.
   */
  public String getJspImage(String str)
  {
      return JSPImageController.getString(str);
  }

  /**
   * Holds the paths of the six include fragments and the tag library descriptor this page depends
   * on, so the initial capacity of 7 fits exactly; getDependants returns it to the JSP container
   * as JspSourceDependent requires.
   */
  private static java.util.Vector _jspx_dependants;

  static {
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
   * Each pool caches tag handler instances for one tag and attribute set, so requests can reuse
   * handlers through get and reuse instead of building new ones.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_onClickFunction_btID_b_MsgID;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Pools must exist before the first _jspService call, which takes handlers from them without a
   * null check.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_onClickFunction_btID_b_MsgID = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every handler still held by the two pools when the container takes the page out of
   * service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_onClickFunction_btID_b_MsgID.release();
  }

  /**
   * Handles one request: checks the flow and the logon, reads the edit data, then writes the form
   * and button bar, all through one page context that the finally block always releases.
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
      // The false argument means the page context creates no session; the session is fetched below
      // with getSession(false), so it stays null when the client has none. Output is buffered in
      // 8192 bytes with auto-flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
 // Passing false never starts a new session, so every later session read is guarded by the null
 // checks below.
 session = request.getSession( false );
Logger.debug(this, HTMLUtil.getJSPLog(request,session));


    String contextPath = request.getContextPath();
    Locale locale      = request.getLocale();



		// 通信の変数
        String strEventName        = (String)request.getAttribute("eventName");


		// ログオン操作者の情報
        String            sessionID=null;
        UserInfoEVO       loginUserInfoEVO=null;
        String            strLoginUserID=null;
        String            strLoginUserName=null;
        String            strLoginUserAuthority=null;
        boolean           isLoginUserCommon=false;
        boolean           isExportFlag=false;
        boolean           isLoginUserHasSV=false;
		String            strNowManageGroupID=null;
		String            strNowManageGroupName=null;
		boolean           isNowManageGroupHasSV=false;

		// Login fields stay at their null or false defaults when there is no session or no
		// LoginUserInfoEVO; the logon check further down relies on that.
		if(session!=null){
		  sessionID=session.getId();
		  loginUserInfoEVO=(UserInfoEVO)
								  session.getAttribute("LoginUserInfoEVO");
		  if(loginUserInfoEVO!=null){
			strLoginUserID       = loginUserInfoEVO.getAccount();
	   		strLoginUserName     = loginUserInfoEVO.getUserName();
	   		strLoginUserAuthority= loginUserInfoEVO.getAuthority();
			isLoginUserCommon    = loginUserInfoEVO.getCommon();
			isExportFlag         = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV     = loginUserInfoEVO.getHasSV();

			// 所属グループ情報のセッション値取得
			if( (isLoginUserCommon==true)
				|| (strLoginUserAuthority.equals("A00001")) ) {
				// Common users and users with authority A00001 both get this fixed group ID, and
				// no group name is read for them.
				strNowManageGroupID = "g0000000000";
			}else if(strLoginUserAuthority.equals("A00002")){
				// For authority A00002 the current group comes from the NowManageSiteGroupInfoEVO
				// session attribute; if that attribute is missing, the group ID and name stay
				// null.
				SiteGroupInfoEVO
					nowManageSiteGroupInfoEVO=(SiteGroupInfoEVO)
						session.getAttribute("NowManageSiteGroupInfoEVO");
				if(nowManageSiteGroupInfoEVO!=null){
					strNowManageGroupID
						=nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName
						=nowManageSiteGroupInfoEVO.getSiteGroupName();
				   // The flag is set only when the logged-on account ID equals the group's
				   // supervisor value; the null check on the ID keeps equals from being called on
				   // null.
				   if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
				   	   isNowManageGroupHasSV=true;
				   }
				}
			}
			// The name values are passed through StringUtil.getHTMLEncoding before any use in
			// markup, including the group name, which may still be null here.
			strLoginUserName = StringUtil.getHTMLEncoding( strLoginUserName );
			strNowManageGroupName= StringUtil.getHTMLEncoding( strNowManageGroupName );
		  }
		}


    

    out.write("\r\n\r\n");
    out.write("\r\n\r\n");
    out.write("\r\n\r\n");
    out.write("\r\n\r\n\r\n");
    out.write('\r');
    out.write('\n');
    out.write("\r\n\r\n\r\n");


	// A request that reached this page without the eventName attribute is sent to the flow error
	// page, and the return ends processing before any form markup is written.
	if( strEventName==null ){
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

	// A non-null loginUserInfoEVO can only have been set inside the session null check, so once
	// this check passes, the session used below is known to be non-null.
	if(    loginUserInfoEVO==null
        || loginUserInfoEVO.getAccount()==null ) {
		response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
			    		return;
	}
	
    out.write('\r');
    out.write('\n');
    out.write("\r\n\r\n");

	UserInfoEVO			  userInfoEVO;
	// The account data being edited comes from the session, not from request parameters, so values
	// entered earlier come back into the form when the page is shown again.
	userInfoEVO     =(UserInfoEVO)session.getAttribute("EditUserInfoEVO");

	// Each field is passed through getHTMLEncoding before being printed into text or into value
	// attributes below.
	String	strID 				=StringUtil.getHTMLEncoding( userInfoEVO.getAccount() );
	String	strName 			=StringUtil.getHTMLEncoding( userInfoEVO.getUserName() );
	String	strPassword			=StringUtil.getHTMLEncoding( userInfoEVO.getPassword() );
	String	strRePassword		=StringUtil.getHTMLEncoding( userInfoEVO.getRePassword() );
	String	strManagerKey		=StringUtil.getHTMLEncoding( userInfoEVO.getAbsoluteKey() );

	
    out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
    out.write('\r');
    out.write('\n');
    out.write('\t');
    out.print(HTMLUtil.getItem("ITEM_132",locale));
    out.write("&nbsp;");
    out.print(HTMLUtil.getItem("ITEM_021",locale));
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
    // The confirm button sets the hidden eventName to BELONG_ACCOUNT_CREATE_CONFIRM_EVENT and
    // submits the form; both confirm and close stop early when submitCommonAction returns true.
    out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction confirmAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"BELONG_ACCOUNT_CREATE_CONFIRM_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction closeAction(){\r\n    if( submitCommonAction() ) return;\r\n    window.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n\r\n");
    out.write('\r');
    out.write('\n');
    out.print(HTMLUtil.getItem("ITEM_711","explanation2",locale));
    out.print(HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_023","buttonM",locale),"explanation2",locale));
    out.write("\r\n\r\n<BR><BR>\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=170px align=\"center\" valign=\"middle\" >\r\n\t\t\t<FORM action=\"");
    out.print(contextPath);
    // The form posts to the context's /Servlet into the _modalWin target, and the hidden eventName
    // field is filled in only by confirmAction.
    out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t\t\t<TABLE>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=170px nowRap align=right >\r\n\t\t\t    \t        ");
    out.write("\r\n\t\t\t                ");
    out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_255",locale)+"&nbsp;:&nbsp;","br_10"));
    out.write("\r\n\t\t                </TD>\r\n\t\t\t\t\t\t<TD width=350px nowRap align=left  >\r\n\t\t\t\t\t\t\t");
    // The manager key and account ID are shown as text only, so they are not sent back with the
    // form; just userName, pass and rePass are inputs.
    out.print(HTMLUtil.getStyle(strManagerKey,"br_10"));
    out.write("\r\n\t                    </TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=170px nowRap align=right >\r\n\t\t\t\t\t\t\t");
    out.write("\r\n                            ");
    out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_110",locale)+"&nbsp;:&nbsp;","br_10"));
    out.write("\r\n                        </TD>\r\n\t\t\t\t\t\t<TD width=350px nowRap align=left  >\r\n                            ");
    out.print(HTMLUtil.getStyle(strID,"br_10"));
    out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=170px nowRap align=right >\r\n\t\t\t\t\t\t    ");
    out.write("\r\n                            ");
    out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_001",locale)+"&nbsp;:&nbsp;","br_10"));
    // The maximum length of the user name, password and repeated password inputs all comes from
    // StaticFinal.INPUT_MAXLENGTH.
    out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD width=350px nowRap align=left  >\r\n\t\t\t\t\t\t\t<INPUT type=\"text\" name=\"userName\" size=30 maxlength=");
    out.print(StaticFinal.INPUT_MAXLENGTH);
    out.write(" value=\"");
    out.print(strName);
    out.write("\" >\r\n                            ");
    out.write("&nbsp;");
    out.print(HTMLUtil.getItem("ITEM_114", "br_10", locale));
    out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=170px nowRap align=right >\r\n\t\t\t\t\t\t    ");
    out.write("\r\n                            ");
    out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_112",locale)+"&nbsp;:&nbsp;","br_10"));
    out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD width=350px nowRap align=left  >\r\n\t\t\t\t\t\t\t<INPUT type=\"password\" name=\"pass\" size=30 maxlength=");
    out.print(StaticFinal.INPUT_MAXLENGTH);
    out.write(" value=\"");
    out.print(strPassword);
    out.write("\" >\r\n                            ");
    out.write("&nbsp;");
    out.print(HTMLUtil.getItem("ITEM_019", "br_10", locale));
    out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n                        <TD width=170px nowRap align=right >\r\n                            ");
    out.write("\r\n                            ");
    // The repeated password label joins two item texts with a closing parenthesis between them,
    // for example ITEM_113 text, then ")", then ITEM_112 text, then the colon separator.
    out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_113",locale)+")"+HTMLUtil.getItem("ITEM_112",locale)+"&nbsp;:&nbsp;","br_10"));
    out.write("\r\n                        </TD>\r\n\t\t\t\t\t\t<TD width=350px nowRap align=left  >\r\n\t\t\t\t\t\t\t<INPUT type=\"password\" name=\"rePass\" size=30 maxlength=");
    out.print(StaticFinal.INPUT_MAXLENGTH);
    out.write(" value=\"");
    out.print(strRePassword);
    out.write("\" >\r\n                            ");
    out.write("&nbsp;");
    out.print(HTMLUtil.getItem("ITEM_019", "br_10", locale));
    out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t                <TR>\r\n\t                    <TD width=170px nowRap align=right >\r\n\t                        ");
    out.write("\r\n\t                        ");
    out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_002",locale)+"&nbsp;:&nbsp;","br_10"));
    out.write("\r\n\t                    </TD>\r\n\t                    <TD width=350px nowRap align=left  >\r\n\t                    \t");
    out.print(HTMLUtil.getItem("ITEM_108", "br_10", locale));
    out.write("\r\n\t                    </TD>\r\n\t                </TR>\r\n\t\t\t\t</TABLE>\r\n\t\t\t</FORM>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</CENTER>\r\n");
    //  bt:assetBtGroup
    AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
    // The button-group handler is taken from its pool and given the page context, no parent, a
    // width of 580, a height of "40" and a background colour before doStartTag runs.
    _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBtGroup_0.setParent(null);
    _jspx_th_bt_assetBtGroup_0.setWidth(580);
    _jspx_th_bt_assetBtGroup_0.setHeight("40");
    _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
    int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
    if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      // When the group tag asks for a buffered body, output is redirected into a BodyContent so
      // the tag can handle the button markup itself; with EVAL_BODY_INCLUDE the buttons are
      // written straight to the page.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_bt_assetBtGroup_0.doInitBody();
      }
      // The body, two buttons and their line breaks, is written again for as long as doAfterBody
      // returns EVAL_BODY_AGAIN.
      do {
        out.write('\r');
        out.write('\n');
        out.write('\t');
        //  bt:assetBt
        AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_onClickFunction_btID_b_MsgID.get(AssetBtTag.class);
        _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
        // Each button gets the group tag as its parent and the current request, and its click
        // handler is named by the JavaScript function confirmAction or closeAction defined in the
        // page head.
        _jspx_th_bt_assetBt_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_assetBtGroup_0);
        _jspx_th_bt_assetBt_0.setBtID("BT_024");
        _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_069");
        _jspx_th_bt_assetBt_0.setOnClickFunction("confirmAction");
        _jspx_th_bt_assetBt_0.setRequest( request );
        _jspx_th_bt_assetBt_0.doStartTag();
        // SKIP_PAGE from any tag's doEndTag ends the method at once, so nothing after it,
        // including the closing HTML, is written.
        if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
        // Handing the button handler back to the pool lets the second button below reuse the same
        // instance.
        _jspx_tagPool_bt_assetBt_onClickFunction_btID_b_MsgID.reuse(_jspx_th_bt_assetBt_0);
        out.write('\r');
        out.write('\n');
        out.write('\t');
        //  bt:assetBt
        AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_onClickFunction_btID_b_MsgID.get(AssetBtTag.class);
        _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
        _jspx_th_bt_assetBt_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_assetBtGroup_0);
        _jspx_th_bt_assetBt_1.setBtID("BT_025");
        _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_017");
        _jspx_th_bt_assetBt_1.setOnClickFunction("closeAction");
        _jspx_th_bt_assetBt_1.setRequest( request );
        _jspx_th_bt_assetBt_1.doStartTag();
        if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
        _jspx_tagPool_bt_assetBt_onClickFunction_btID_b_MsgID.reuse(_jspx_th_bt_assetBt_1);
        out.write('\r');
        out.write('\n');
        int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // popBody must match the earlier pushBody so that out points at the page writer again before
      // the closing markup is written.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return;
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
    out.write("\r\n</BODY>\r\n</HTML>\r\n");
    // These two script tags are written after the closing HTML tag.
    out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
    out.print(contextPath);
    out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
    out.print(contextPath);
    out.write("/script/footer.js\"       ></SCRIPT>");
  } catch (Throwable t) {
    // SkipPageException is silently ignored; any other error throws away the buffered output, if
    // there is any, and is passed to the page context's error handling.
    if (!(t instanceof SkipPageException)){
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
    }
  } finally {
    // Runs on every path, including the early returns after a redirect, so the page context goes
    // back to the factory.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
  }
}
}
