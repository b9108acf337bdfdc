/*
 * Renders the HTML input form for creating an account, with account ID, user name, password and
 * password re-entry fields filled in from the session's "EditUserInfoEVO", plus an export-flag
 * radio pair shown only when the session holds "siteAdmin". _jspInit creates the two tag handler
 * pools, _jspService uses them for each request, and _jspDestroy releases them. Each request reads
 * the logged-in user from the session, redirects to the flow error page when the request lacks an
 * "eventName" attribute, and redirects to the logon error page when no logged-in account is found.
 * Otherwise it writes the page, whose form posts to the context's /Servlet with the confirm event
 * name set by the page's script.
 */
package org.apache.jsp.jsp.maintenance.account.common;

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
import jp.co.prideza.common.staticvalue.StaticFinal;

/**
 * <p>Title: commonCreateInput_jsp</p>
 * <p>Description: commonCreateInput_jspの画面処理クラス</p>
 */
public final class commonCreateInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

/** IDに対応するJSP画像情報を取得する */
public String getJspImage(String key) {
  // Delegates the key lookup entirely to JSPImageController.
  return JSPImageController.getString(key);
}



  /**
   * Paths of the included fragments and the tag library this page was built from, returned
   * unchanged by getDependants so the container can see which files the page depends on.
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
   * Pools are keyed by tag and attribute set, so the group tag and the button tag each get their
   * own pool; both are created in _jspInit and must exist before _jspService runs.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // Both pools are built from this servlet's ServletConfig and are shared by every request the
    // instance serves.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releases the pooled handlers when the servlet is taken out of service; no request may use
    // the pools after this.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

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
      // The content type is set before the page context and its writer are obtained, so the output
      // is encoded as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments mean no error page, no session created for the page, an 8192-character buffer
      // and auto-flush on; the session is therefore fetched later with getSession(false) and may
      // be null.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;


      //*************** セッション取得 ********************//
      session = request.getSession( false ) ;

      //*************** 開発モード ********************//
      Logger.debug( this, HTMLUtil.getJSPLog( request, session ) ) ;


      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");


	/* リクエストに使用言語を使用する場合 */
	Locale locale = request.getLocale();

	/* リクエストからコンテキストパスを取得する */
	String contextPath = request.getContextPath() ;
	
	/* リクエスト内のイベント名を取得する */
	String strEventName = (String)request.getAttribute("eventName");
 	
	// These stay at their null or false defaults when there is no session or no logged-in user,
	// and later checks rely on that.
	String sessionID = null;
	UserInfoEVO loginUserInfoEVO = null;
	String strLoginUserID = null;
    String strLoginUserName = null;
    String strLoginUserAuthority = null;
    boolean isLoginUserCommon = false;
    boolean isExportFlag = false;
    boolean isLoginUserHasSV = false;
    String strNowManageGroupID = null;
    String strNowManageGroupName = null;
   	SiteGroupInfoEVO nowManageSiteGroupInfoEVO=null;
   	boolean isNowManageGroupHasSV = false;

 	// Group selection: a common user or authority "A00001" gets the fixed group ID; authority
 	// "A00002" takes the group from "NowManageSiteGroupInfoEVO" and is marked as supervisor when
 	// its account equals that group's supervisor; any other authority leaves the group ID null.
 	if( session!=null ){
 		sessionID = session.getId();
 		loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
 		if(loginUserInfoEVO!=null){
            strLoginUserID = loginUserInfoEVO.getAccount();
 			strLoginUserName = loginUserInfoEVO.getUserName();
 			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
 			isLoginUserCommon = loginUserInfoEVO.getCommon();
 			isExportFlag = loginUserInfoEVO.getExportFlag();
 			isLoginUserHasSV = loginUserInfoEVO.getHasSV();

 			if(isLoginUserCommon==true||strLoginUserAuthority.equals("A00001")){
				strNowManageGroupID = "g0000000000";

			}else{
				if(strLoginUserAuthority.equals("A00002")){
					nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
					if(nowManageSiteGroupInfoEVO!=null){
						strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
						strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
						if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
							isNowManageGroupHasSV = true;
						}
					}
				}
			}
 			// The name values are HTML-encoded here, once, after all branches have set them.
 			strLoginUserName = StringUtil.getHTMLEncoding( strLoginUserName );
 			strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
 		}
 	}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      // write(int) emits one character, so this pair writes a CR followed by an LF.
      out.write(0x0D);
      out.write(0x0A);
      out.write("\r\n\r\n\r\n");

	/* リクエスト内のeventNameが存在しない場合にはエラーページに飛ばす */
	if( strEventName == null ) {
      // Only a few whitespace characters have been written into the 8192-character buffer, so the
      // response is not yet committed and the redirect can still be sent; the return stops any
      // further output.
      response.sendRedirect( request.getContextPath()+"/jsp/err/flowErr.jsp" ) ;
      return;
}

      out.write(0x0D);
      out.write(0x0A);
      out.write(0x0D);
      out.write(0x0A);
      out.write(0x0D);
      out.write(0x0A);
      out.write("\r\n\r\n\r\n");

	/* ログインが成功しているかチェックする */
	if( ( loginUserInfoEVO == null ) || ( loginUserInfoEVO.getAccount() == null ) ){
      // A null session also lands here, because loginUserInfoEVO is only set inside the session
      // check; an account that is null on a present user object is treated the same way.
      response.sendRedirect( contextPath+"/jsp/err/logonErr.jsp" ) ;
      return;
}

      out.write(0x0D);
      out.write(0x0A);
      out.write("\r\n\r\n");

	// Reaching this line means a logged-in user was found, so the session is non-null; the page
	// relies on an earlier step having stored "EditUserInfoEVO", and reads its fields without a
	// null check.
	UserInfoEVO editVO = (UserInfoEVO) session.getAttribute("EditUserInfoEVO");

	// The ID, name and both password values are HTML-encoded here because they are printed into
	// input value attributes below; the authority and export flag are used only in comparisons and
	// are not encoded.
	String strID = StringUtil.getHTMLEncoding(editVO.getAccount());
	String strName = StringUtil.getHTMLEncoding(editVO.getUserName());
	String strPassword = StringUtil.getHTMLEncoding(editVO.getPassword());
	String strRePassword = StringUtil.getHTMLEncoding(editVO.getRePassword());
	String strAuthority = editVO.getAuthority();
	boolean bExportFlag = editVO.getExportFlag();

	// Any non-null "siteAdmin" attribute, whatever its value, turns this into "1", which later
	// enables the export-flag row.
	String strSiteAdmin = ""; //サイト管理権限があるかどうかチェックする。
	if( session.getAttribute( "siteAdmin" ) != null ){
		strSiteAdmin = "1" ;
	}

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
 	// The title depends on the authority of the account being edited rather than the logged-in
 	// user: "A00001" uses ITEM_106 and every other value uses ITEM_003, each followed by ITEM_021.
 	if (strAuthority.equals("A00001")){ 
      out.write("\r\n\t    ");
      out.write("\r\n\t    ");
      out.print( HTMLUtil.getItem("ITEM_106", locale) );
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_021", locale) );
      out.write(0x0D);
      out.write(0x0A);
      out.write("\t");
 }else{ 
      out.write("\r\n\t    ");
      out.write("\r\n\t    ");
      out.print( HTMLUtil.getItem("ITEM_003", locale) );
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_021", locale) );
      out.write(0x0D);
      out.write(0x0A);
      out.write("\t");
 }
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write(0x0D);
      out.write(0x0A);
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      // Every stylesheet and script URL is prefixed with the context path, so the page works under
      // any deployment path.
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
      // confirmAction and closeAction each return early when submitCommonAction() returns a truthy
      // value; otherwise confirmAction fills the hidden eventName with
      // ACCOUNT_COMMON_CREATE_CONFIRM_EVENT and submits, and closeAction closes the window.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction confirmAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_COMMON_CREATE_CONFIRM_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction closeAction(){\r\n    if( submitCommonAction() ) return;\r\n    \twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return true;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n");
      out.write(0x0D);
      out.write(0x0A);
      out.print( HTMLUtil.getItem("ITEM_109", "explanation2", locale) );
      // The second explanation line takes the ITEM_023 text, styled as "buttonM", as a
      // substitution into ITEM_336.
      out.print( HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_023", "buttonM", locale), "explanation2", locale) );
      out.write("\r\n\r\n<BR><BR>\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=150px align=\"center\" valign=\"middle\" >\r\n\t\t\t<FORM action=\"");
      out.print(contextPath);
      // The form posts into the window named "_modalWin"; the hidden eventName starts empty and is
      // filled only by confirmAction.
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t\t\t<TABLE>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=170px nowRap align=right >\r\n\t\t\t\t\t\t\t");
      out.write("\r\n                            ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_110", locale) + "&nbsp;:&nbsp;", "br_10") );
      out.write("\r\n                        </TD>\r\n\t\t\t\t\t\t<TD width=350px nowRap align=left  >\r\n\t\t\t\t\t\t\t<INPUT type=\"text\" style=\"ime-mode:disabled\" name=\"account\" size=30 maxlength=");
      // The same StaticFinal.INPUT_MAXLENGTH limit is applied to all four text and password
      // fields.
      out.print(StaticFinal.INPUT_MAXLENGTH);
      out.write(" value=\"");
      out.print(strID);
      out.write("\" >\r\n                            ");
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_114", "br_10", locale) );
      out.write("\r\n                            ");
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_019", "br_10", locale) );
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=170px nowRap align=right >\r\n\t\t\t\t\t\t    ");
      out.write("\r\n                            ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_001", locale) + "&nbsp;:&nbsp;", "br_10") );
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD width=350px nowRap align=left  >\r\n\t\t\t\t\t\t\t<INPUT type=\"text\" name=\"userName\" size=30 maxlength=");
      out.print(StaticFinal.INPUT_MAXLENGTH);
      out.write(" value=\"");
      out.print(strName);
      out.write("\" >\r\n                            ");
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_114", "br_10", locale) );
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=170px nowRap align=right >\r\n\t\t\t\t\t\t    ");
      out.write("\r\n                            ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_112", locale) + "&nbsp;:&nbsp;", "br_10") );
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD width=350px nowRap align=left  >\r\n\t\t\t\t\t\t\t<INPUT type=\"password\" name=\"pass\" size=30 maxlength=");
      out.print(StaticFinal.INPUT_MAXLENGTH);
      out.write(" value=\"");
      // The password fields are prefilled with the edited values, so a return to this form keeps
      // what was typed before.
      out.print(strPassword);
      out.write("\" >\r\n                            ");
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_019", "br_10", locale) );
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n                        <TD width=170px nowRap align=right >\r\n                            ");
      out.write("\r\n                            ");
      // The label is built as ITEM_113, then a literal ")", then ITEM_112, so the closing
      // parenthesis comes from the code and not from the item text.
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_113", locale) + ")" + HTMLUtil.getItem("ITEM_112", locale) + "&nbsp;:&nbsp;", "br_10") );
      out.write("\r\n                        </TD>\r\n\t\t\t\t\t\t<TD width=350px nowRap align=left  >\r\n\t\t\t\t\t\t\t<INPUT type=\"password\" name=\"rePass\" size=30 maxlength=");
      out.print(StaticFinal.INPUT_MAXLENGTH);
      out.write(" value=\"");
      out.print(strRePassword);
      out.write("\" >\r\n                            ");
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_019", "br_10", locale) );
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");
      out.write("\t\r\n\t\t\t\t\t");

							// The export-flag row is written only when strSiteAdmin was set to "1"
							// above; otherwise the form sends no exportFlag field.
							if( strSiteAdmin.equals("1") ){
						
      out.write("\t\t\t\t\r\n\t\t\t\t\t<TR>\r\n                        <TD width=170px nowRap align=right >\r\n                            ");
      out.write("\r\n                            ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_916", locale) + "&nbsp;:&nbsp;", "br_10") );
      out.write("\r\n                        </TD>\r\n\t\t\t\t\t\t<TD width=350px nowRap align=left  >\r\n\t\t\t\t\t\t\t<INPUT TYPE=RADIO NAME=\"exportFlag\" VALUE=\"1\"  ");
      // The two conditions are complementary, so exactly one radio button is checked: "1" when the
      // edited flag is true, "0" when it is false.
      if(bExportFlag){ out.print("checked");};
      out.write("      > ");
      out.print( HTMLUtil.getItem("ITEM_917", "br_10", locale) );
      out.write("&nbsp;\r\n\t\t\t\t\t\t\t<INPUT TYPE=RADIO NAME=\"exportFlag\" VALUE=\"0\"  ");
      if(!bExportFlag){ out.print("checked"); };
      out.write("  > ");
      out.print( HTMLUtil.getItem("ITEM_918", "br_10", locale) );
      out.write("\r\n                            \r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");
							}
						
      out.write("\r\n\t\t\t\t\t");
      out.write("\t\t\t\t\t\t\t\t\r\n\t\t\t\t</TABLE>\r\n\t\t\t</FORM>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</CENTER>\r\n");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(560);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      // With SKIP_BODY nothing inside is rendered; with EVAL_BODY_INCLUDE the body writes straight
      // to the page; any other result buffers the body through pushBody so the tag can handle it.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        do {
          out.write(0x0D);
          out.write(0x0A);
          out.write('\t');
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_024");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_069");
          _jspx_th_bt_assetBt_0.setOnClickFunction("confirmAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          _jspx_th_bt_assetBt_0.doStartTag();
          // On SKIP_PAGE the method returns without returning this handler to the pool; the
          // finally block still releases the page context.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          // The handler goes back to the pool only after doEndTag, so the second button can take
          // it again for BT_025.
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write(0x0D);
          out.write(0x0A);
          out.write('\t');
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_025");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_017");
          _jspx_th_bt_assetBt_1.setOnClickFunction("closeAction");
          _jspx_th_bt_assetBt_1.setRequest(request);
          _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write(0x0D);
          out.write(0x0A);
          // The body, both buttons included, is written again for as long as doAfterBody returns
          // EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // popBody restores the page writer that pushBody replaced, so the rest of the page goes
          // to the real output and not to the tag's buffer.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // The group handler returns to its pool only after a normal doEndTag.
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      // These two script tags are written after the closing HTML tag.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly; any other throwable discards buffered output,
      // if the writer has a buffer, and is passed to the page context's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including each early return above, so the page context obtained at the
      // start is always given back to the factory once it exists.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
