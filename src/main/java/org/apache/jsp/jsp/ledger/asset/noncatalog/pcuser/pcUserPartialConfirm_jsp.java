/*
 * Renders a Shift_JIS HTML confirmation page that lists the entries a logged-in user picked, by
 * their manager key, and offers a button that posts those picks back to the servlet. The page
 * first reads the login user and current managing group from an existing session, then redirects
 * to an error page if the request lacks an eventName attribute or there is no logged-in account.
 * It then reads the selected indices from the request and, from the session, the key list and the
 * InvDelBackupEVO whose backup type picks an explanatory message. Two pooled bt:assetBt tag
 * handlers draw the submit and close buttons.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.pcuser;

import java.util.ArrayList;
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
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.base.KeyInfoListEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.system.invdelbackup.InvDelBackupEVO;

public final class pcUserPartialConfirm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


	/**
	 * Returns whatever JSPImageController maps the given key to.
	 */
	public String getJspImage(String key){
	    return JSPImageController.getString(key);
	}


  /**
   * Included fragments and the tag library this page depends on, handed to the Jasper runtime
   * through getDependants.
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
   * Pool of AssetBtTag handlers for bt:assetBt tags carrying exactly these attributes; it is
   * filled in _jspInit, both buttons borrow from it, and _jspDestroy releases it.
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

  /**
   * Writes the page in one pass: login state, then the flow and logon checks, then page data, then
   * HTML, with any failure handled in the catch block.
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
      // The arguments mean no error page, no new session, an 8192-char buffer and autoflush, so
      // the session used below is only one that already exists.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	//start of JSPのエラー処理定義
	session = request.getSession(false);
	// getSession(false) leaves session null when the client has none, which leaves every login
	// field below at null or false.
	Logger.debug( this, HTMLUtil.getJSPLog(request,session));
	//end of JSPのエラー処理定義


	//start of JSP共通宣言部定義
	String   contextPath      = request.getContextPath();
	Locale   locale           = request.getLocale();

	String   strEventName     =  (String)request.getAttribute("eventName");

	String  sessionID         = null;
	UserInfoEVO loginUserInfoEVO = null;
	String  strLoginUserID         = null;
	String  strLoginUserName       = null;
	String  strLoginUserAuthority  = null;
	boolean isLoginUserCommon        = false;

	boolean isExportFlag       = false;
	boolean isLoginUserHasSV	 = false;
	String  strNowManageGroupID    = null;
	String  strNowManageGroupName  = null;
	boolean isNowManageGroupHasSV    = false;

	if ( session != null ){
		sessionID                       = session.getId()                    ;
		loginUserInfoEVO                = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
		if( loginUserInfoEVO != null){
			strLoginUserID                  = loginUserInfoEVO.getAccount()      ;
			strLoginUserName                = loginUserInfoEVO.getUserName()     ;
			strLoginUserAuthority           = loginUserInfoEVO.getAuthority()    ;
			isLoginUserCommon                 = loginUserInfoEVO.getCommon()       ;
			isExportFlag                    = loginUserInfoEVO.getExportFlag()   ;
			isLoginUserHasSV                = loginUserInfoEVO.getHasSV()		 ;

			// Common users and authority A00001 get the fixed group g0000000000; A00002 takes its
			// group from the NowManageSiteGroupInfoEVO session attribute; any other authority
			// leaves the group null.
			if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
				strNowManageGroupID    = "g0000000000";
			//管理ユーザー
			}
			else if( strLoginUserAuthority.equals("A00002") ){
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
				if( nowManageSiteGroupInfoEVO != null ){
					strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					// The supervisor flag is set only when the login account equals the group's
					// supervisor account.
					if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ){
						isNowManageGroupHasSV=true;
					}
				}
			}

			//表示途中でエラーになる可能性のあるものを処理
			strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
			// Escaping happens here, once, so any later output of these names is already
			// HTML-encoded.
			strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
		}
	}


      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");
// Until now only whitespace is written into the 8192-char buffer, so the redirect can still
// replace the response; the return stops all further output.
if( strEventName == null ){
	response.sendRedirect( request.getContextPath()+ "/jsp/err/flowErr.jsp" );
	return;
}
      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");
 //start of JSPのエラー処理呼び出し
	if( (loginUserInfoEVO == null) || (loginUserInfoEVO.getAccount() == null) ){
		response.sendRedirect(contextPath+ "/jsp/err/logonErr.jsp" );
		return;
	 }

      out.write(13);
      out.write(10);
      out.write("\r\n\r\n");



 //start of JSP画面個別　定義
  String[] strarySelectIndex = (String[])request.getAttribute("selectIndexAray");
  // selectIndexAray holds positions, as strings, into the IndexKeyList key list;
  // ViewInvDelBackupEVO supplies the backup type.
  KeyInfoListEVO keyInfoListEVO = (KeyInfoListEVO)session.getAttribute("IndexKeyList");
  ArrayList<KeyInfoEVO> lstKeyInfoEVO             = keyInfoListEVO.getKeyInfoListEVO();
  InvDelBackupEVO viewEVO                      = (InvDelBackupEVO)session.getAttribute("ViewInvDelBackupEVO");

  String  invDelBackupType = viewEVO.getInvDelBakupType();
  viewEVO.getBackupPathName();

  //バックアップ区分
  String strMsg = "";
  // Each known backup type picks its own item key; for example INV_DEL_BACKUP selects ITEM_1136,
  // shown later under ITEM_685.
  if(StaticFinal.INV_DEL_NOTHING.equals(invDelBackupType)){
	  strMsg = "ITEM_1134";
  }else if(StaticFinal.INV_DEL_BACKUPNOTHING.equals(invDelBackupType)){
	  strMsg = "ITEM_1135";
  }else if(StaticFinal.INV_DEL_BACKUP.equals(invDelBackupType)){
	  strMsg = "ITEM_1136";
  }


      out.write("\r\n\t");
      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write(13);
      out.write(10);
      out.write("\t");
      // The title joins two localized items with a non-breaking space, using the request locale.
      out.print( HTMLUtil.getItem("ITEM_013",locale) );
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_684",locale) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write(13);
      out.write(10);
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
      // The form is submitted only when submitCommonAction, given the localized S_MSG_063 script
      // message, returns false.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction submitAction(){\r\n\t//if( submitCommonAction() ) return;\r\n\t");
      out.write("\r\n\tif( submitCommonAction( \"");
      out.print(HTMLUtil.getScriptMsg("S_MSG_063",locale)  );
      out.write("\" ) ) return;\r\n\tdocument.mainForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
      out.print(contextPath);
      // The post goes to the window named _modalWin and carries the event name
      // PC_USER_PARTIAL_SUBMIT_EVENT.
      out.write("/Servlet\" method=\"POST\" name=\"mainForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\"   value = \"PC_USER_PARTIAL_SUBMIT_EVENT\"        >\r\n\t");
 // One hidden selectIndex input per selection carries the same selection to the submit event; for
 // example ["3","7"] yields two inputs, values 3 and 7, HTML-encoded.
 for(int i=0;i<strarySelectIndex.length;i++){
      out.write("\r\n\t\t<INPUT type=\"hidden\" name=\"selectIndex\" value=\"");
      out.print(StringUtil.getHTMLEncoding(strarySelectIndex[i]));
      out.write("\" >\r\n\t");
 } 
      out.write("\r\n</FORM>\r\n\r\n<BR>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_685","explanation2",locale) );
      out.write("\r\n\t\t\t<BR>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print( HTMLUtil.getItem(strMsg,"explanation2",locale) );
      out.write("\r\n\t\t\t<BR><BR>\r\n\t\t\t");
      // ITEM_336 is rendered with the localized ITEM_026 button label substituted into it.
      out.print( HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem( "ITEM_026", "buttonM",locale ),"explanation2",locale ) );
      out.write("\r\n\t\t</TD>\r\n\t\t<TD width=30px >&nbsp;</TD>\r\n\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      // BT_018 calls the page's submitAction script.
      _jspx_th_bt_assetBt_0.setBtID("BT_018");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_076");
      _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n\t\t</TD>\r\n\t\t<TD width=30px >&nbsp;</TD>\r\n\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_1.setParent(null);
      // BT_025 closes the browser window.
      _jspx_th_bt_assetBt_1.setBtID("BT_025");
      _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_074");
      _jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
      _jspx_th_bt_assetBt_1.setRequest(request);
      _jspx_th_bt_assetBt_1.doStartTag();
      if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n<BR><BR>\r\n<CENTER>\r\n<TABLE border=\"1\" cellSpacing=\"1\" cellPadding=\"3\" BGCOLOR=\"#3F3F3F\" BORDERCOLOR=\"#FFFFFF\" BORDERCOLORLIGHT=\"#FFFFFF\" BORDERCOLORDARK=\"#666666\" >\r\n\t<TR>\r\n\t\t<TD width=30px  height=30px >&nbsp;</TD>\r\n\t\t<TD width=400px height=30px align=\"center\" >\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_255","wh_10_b",locale) );
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n\t");
// Row numbers count from 1 while each index selects an element of the key list; for example
// ["4","0"] shows element 4's key in row 1 and element 0's in row 2. A non-numeric or out-of-range
// index throws, and the catch block passes it to handlePageException.
for(int i=0;i<strarySelectIndex.length;i++){
			int    intSelectIndex = Integer.parseInt( strarySelectIndex[i] );
			String strManagerKey  = lstKeyInfoEVO.get(intSelectIndex).getManagerKey(); //整理番号


      out.write("\r\n\t\t<TR>\r\n\t\t\t<TD width=30px  height=25px bgColor=#3F3F3F align=right >\r\n\t\t\t\t");
      out.print( HTMLUtil.getStyle( (i+1)+"&nbsp;","wh_10" ) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD width=400px height=25px bgColor=#FFFFFF >\r\n\t\t\t\t");
      out.print( HTMLUtil.getStyle( StringUtil.getHTMLEncoding(strManagerKey),"br_09" ) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t");
 } 
      out.write("\r\n</TABLE>\r\n</CENTER>\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n");
      // Footer scripts are written after the closing HTML tag.
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly; any other error first discards buffered output,
      // when there is a buffer, so the page context's error handling starts with an empty buffer.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is released on every path, including the early returns.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
