/*
 * Renders the edit form for an IP user record kept in the session. It first reads the logged-on
 * user from the session, then redirects to a flow-error page if the request has no "eventName"
 * attribute, or to a logon-error page if no user account is found. Otherwise it reads the
 * IPUserDetailEVO stored under "EditIPUserDetailEVO", HTML-encodes its four address parts and its
 * name, and writes a Shift_JIS page with a POST form. Two button tags inside a button-group tag
 * call the page's confirmAction or returnAction script, which sets the hidden eventName and
 * submits. Tag handlers come from two pools that are created in _jspInit and released in
 * _jspDestroy.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.ipuser;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.ledger.asset.noncatalog.ipuser.IPUserDetailEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import jp.co.prideza.common.staticvalue.StaticFinal;

/**
 * A JSP page servlet: HttpJspBase routes each request to _jspService, and JspSourceDependent lets
 * the container ask getDependants which files the page was built from.
 */
public final class ipUserUpdateInput_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Looks up the string that JSPImageController maps to the given key and returns it unchanged.
   */
  public String getJspImage(String key) {
    return JSPImageController.getString(key);
  }

  /**
   * Holds the paths of the included fragments and the tag library descriptor this page depends on,
   * returned as-is by getDependants.
   */
  private static Vector _jspx_dependants;

  static {
    // The capacity of 7 matches the seven paths added below, so the Vector never needs to grow.
    _jspx_dependants = new Vector(7);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Each pool hands out handlers for one tag with one fixed set of attributes: this one serves the
   * button-group tag, and the next serves the body-less button tag that takes a request.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools must exist before _jspService runs, because the tag methods call get and reuse on
   * them without a null check.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releasing the pools here lets every pooled tag handler run its release step when the page is
   * taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * Runs the whole page in one pass: set up the page context, check the session, the event and the
   * logon, write the form HTML, render the button group, then release the context in finally.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments: no error page, no session required (so none is created here), an 8192-character
      // buffer, and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;


 

 

 

 
 



// Passing false returns null instead of creating a session, so every later session read is guarded
// by a null check.
HttpSession         logonSess        = request.getSession( false );

Logger.debug( this, HTMLUtil.getJSPLog( request, logonSess ) );

String              contextPath      = request.getContextPath();
Locale              logonLocale      = request.getLocale();

// A null value means the page was reached without the event attribute that the request handler
// sets; this triggers the flow-error redirect further down.
String              selectEventName  = (String)request.getAttribute("eventName");

								// ログインユーザ情報 //
String              logonSessionID   = null;
UserInfoEVO         logonUserEVO    = null;
String              logonUserID      = null;
String              logonUserName    = null;
String              logonUserAuth    = null;
boolean             logonUserCommon  = false;
boolean             exportFlag       = false;
boolean             logonUserSV      = false;

								// 管理SG情報 //
String              nowManageGrpID   = null;
String              nowManageGrpName = null;
boolean             nowManageGrpSV   = false;

// With no session, or no "LoginUserInfoEVO" in it, all logon variables keep their null or false
// defaults, and the logon guard further down catches that.
if( logonSess != null ){
	logonSessionID   = logonSess.getId();
	logonUserEVO     = (UserInfoEVO)logonSess.getAttribute( "LoginUserInfoEVO" );
	if( logonUserEVO != null ){
		logonUserID      = logonUserEVO.getAccount();
		logonUserName    = logonUserEVO.getUserName();
		logonUserAuth    = logonUserEVO.getAuthority();
		logonUserCommon  = logonUserEVO.getCommon    ();
		exportFlag       = logonUserEVO.getExportFlag();
		logonUserSV      = logonUserEVO.getHasSV();
									// 共通担当 及び A00001システム管理者の場合 //
		if( logonUserCommon || logonUserAuth.equals("A00001") ){
			nowManageGrpID    = "g0000000000";
		} else
									// A00002ｸﾞﾙｰﾌﾟ管理者の場合 //
		if( logonUserAuth.equals("A00002") ){
			// The managed group comes from the session. nowManageGrpSV turns true only when the
			// logon account equals the group's supervisor, for example account "u1" with
			// supervisor "u1"; if the group object is missing, all three group values keep their
			// defaults.
			SiteGroupInfoEVO nowManageSiteGroupEVO= (SiteGroupInfoEVO)logonSess.getAttribute( "NowManageSiteGroupInfoEVO" );
			if( nowManageSiteGroupEVO != null ){
				nowManageGrpID    = nowManageSiteGroupEVO.getSiteGroupID();
				nowManageGrpName  = nowManageSiteGroupEVO.getSiteGroupName();
				if( logonUserID != null && logonUserID.equals(nowManageSiteGroupEVO.getSuperVisor()) ){
					nowManageGrpSV    = true;
				}
			}
		}
		// Encodes the display names for HTML so they can be printed into markup without changing
		// the page structure.
		logonUserName   = StringUtil.getHTMLEncoding( logonUserName );
		nowManageGrpName= StringUtil.getHTMLEncoding( nowManageGrpName );
	}
}

 

 

 

 


 

 

 
// Redirecting and then returning keeps anything from being written after the redirect; the finally
// block still releases the page context.
if( selectEventName == null ){
	response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
	return;
}

 

 

 

 

 

 


 

 

 
// Also checks the account itself, so a user object with a null account gets the logon-error page
// just like a missing user.
if( logonUserEVO == null || logonUserEVO.getAccount() == null ){
	response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
	return;
}


      out.write("\r\n\r\n");

 
// logonSess is non-null here, because a non-null logonUserEVO can only have been read from it.
IPUserDetailEVO editIPUser     = (IPUserDetailEVO)logonSess.getAttribute( "EditIPUserDetailEVO" );

String          ipUserID       = editIPUser.getID();

// The address parts are encoded because each one is written inside a quoted value attribute of the
// form below.
String          inputIP1       = StringUtil.getHTMLEncoding( editIPUser.getInputIP1() );
String          inputIP2       = StringUtil.getHTMLEncoding( editIPUser.getInputIP2() );
String          inputIP3       = StringUtil.getHTMLEncoding( editIPUser.getInputIP3() );
String          inputIP4       = StringUtil.getHTMLEncoding( editIPUser.getInputIP4() );

String          ipUserName     = StringUtil.getHTMLEncoding( editIPUser.getIPUserName() );

      // The title is two localized items, joined by a non-breaking space and looked up with the
      // browser's locale.
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      out.print( HTMLUtil.getItem("ITEM_601", logonLocale) );
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_064", logonLocale) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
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
      // Each script handler returns early, without submitting, when submitCommonAction() returns
      // true. Otherwise it sets the hidden eventName to IP_USER_DETAIL_VIEW_EVENT (return) or
      // IP_USER_UPDATE_CONFIRM_EVENT (confirm) before posting the form.
      out.write("/script/function1.js\"       ></SCRIPT>\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction returnAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.inputForm.eventName.value=\"IP_USER_DETAIL_VIEW_EVENT\";\r\n\tdocument.inputForm.submit();\r\n}\r\nfunction confirmAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.inputForm.eventName.value=\"IP_USER_UPDATE_CONFIRM_EVENT\";\r\n\tdocument.inputForm.submit();\r\n}\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItem("ITEM_065", "explanation2",  logonLocale) );
      // Prints one explanation line, with the localized ITEM_023 text substituted into the
      // ITEM_336 item and both styled as "explanation2".
      out.print( HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem("ITEM_023","buttonM",logonLocale),
											 "explanation2", logonLocale) );
      out.write("\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=103px >\r\n\t\t\t<FORM action=\"");
      out.print( contextPath );
      // The form posts to the /Servlet endpoint in the window named _modalWin, and the hidden
      // selectID carries the edited record's ID back with the event.
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"inputForm\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"selectID\"  value=\"");
      out.print( ipUserID );
      out.write("\" >\r\n\t\t\t\t<TABLE border=\"0\" >\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=130px nowRap align=right >\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_248",logonLocale)+"&nbsp;:&nbsp;","br_10_b" ) );
      // Each of the four octet boxes accepts at most three characters, with IME input turned off
      // in the style attribute.
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD nowRap align=left  >\r\n\t\t\t\t\t\t\t<INPUT type=\"text\" style=\"ime-mode:disabled\" size=4 maxLength=3 name=\"IP1\" value=\"");
      out.print( inputIP1 );
      out.write("\" >&nbsp;.\r\n\t\t\t\t\t\t\t<INPUT type=\"text\" style=\"ime-mode:disabled\" size=4 maxLength=3 name=\"IP2\" value=\"");
      out.print( inputIP2 );
      out.write("\" >&nbsp;.\r\n\t\t\t\t\t\t\t<INPUT type=\"text\" style=\"ime-mode:disabled\" size=4 maxLength=3 name=\"IP3\" value=\"");
      out.print( inputIP3 );
      out.write("\" >&nbsp;.\r\n\t\t\t\t\t\t\t<INPUT type=\"text\" style=\"ime-mode:disabled\" size=4 maxLength=3 name=\"IP4\" value=\"");
      out.print( inputIP4 );
      out.write("\" >\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=130px nowRap align=right >\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_602",logonLocale)+"&nbsp;:&nbsp;","br_10_b" ) );
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD nowRap align=left  >\r\n\t\t\t\t\t\t\t<INPUT type=\"text\" size=50 maxLength=");
      // The name field's maximum length comes from StaticFinal.INPUT_MAXLENGTH, so the limit is
      // shared with other pages that use the same constant.
      out.print( StaticFinal.INPUT_MAXLENGTH );
      out.write(" name=\"ipUserName\" value=\"");
      out.print( ipUserName );
      out.write("\" >\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t</TABLE>\r\n\t\t\t</FORM>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n");
      // A true result means a tag's doEndTag returned SKIP_PAGE, so the closing HTML and the
      // footer scripts are not written.
      if (_jspx_meth_asset_bt_group_width_height_bgColor(_jspx_page_context, request))
        return;
      out.write("\r\n\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a redirect, so the page context is
      // always handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Drives the button-group tag through its lifecycle and returns true only when the page must
   * stop. Its body writes the confirm button and then the return button.
   */
  private boolean _jspx_meth_asset_bt_group_width_height_bgColor(PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
//  bt:assetBtGroup
    AssetBtGroupTag _jspx_th_asset_bt_group_width_height_bgColor = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
    _jspx_th_asset_bt_group_width_height_bgColor.setPageContext(_jspx_page_context);
    _jspx_th_asset_bt_group_width_height_bgColor.setParent(null);
    _jspx_th_asset_bt_group_width_height_bgColor.setWidth(500);
    _jspx_th_asset_bt_group_width_height_bgColor.setHeight("40");
    _jspx_th_asset_bt_group_width_height_bgColor.setBgColor("#3F3F3F");
    int _jspx_eval_asset_bt_group_width_height_bgColor = _jspx_th_asset_bt_group_width_height_bgColor.doStartTag();
    // With SKIP_BODY neither button is written. With a buffered result the body goes into a pushed
    // BodyContent, and with EVAL_BODY_INCLUDE it goes straight to the page output.
    if (_jspx_eval_asset_bt_group_width_height_bgColor != Tag.SKIP_BODY) {
      if (_jspx_eval_asset_bt_group_width_height_bgColor != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_asset_bt_group_width_height_bgColor.setBodyContent((BodyContent) out);
        _jspx_th_asset_bt_group_width_height_bgColor.doInitBody();
      }
      // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN; any other
      // value leaves the loop after one pass.
      do {
        out.write('\r');
        out.write('\n');
        out.write('	');
        if (_jspx_meth_asset_bt_t_onClickFunction_btID_b_MsgID(_jspx_th_asset_bt_group_width_height_bgColor, _jspx_page_context, request))
          return true;
        out.write('\r');
        out.write('\n');
        out.write('	');
        if (_jspx_meth_asset_bt_t_onClickFunction_btID_b_MsgID_1(_jspx_th_asset_bt_group_width_height_bgColor, _jspx_page_context, request))
          return true;
        out.write('\r');
        out.write('\n');
        int evalDoAfterBody = _jspx_th_asset_bt_group_width_height_bgColor.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // popBody must match the earlier pushBody so that later writes go back to the page writer
      // and not to the tag's buffer.
      if (_jspx_eval_asset_bt_group_width_height_bgColor != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    // On SKIP_PAGE the method returns at once, and _jspService stops writing.
    if (_jspx_th_asset_bt_group_width_height_bgColor.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // The handler goes back to the pool only after doEndTag has finished, so it can be handed out
    // again on a later request.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_asset_bt_group_width_height_bgColor);
    return false;
  }

  /**
   * Renders the confirm button (BT_024, message B_MSG_069), whose click calls confirmAction. Its
   * parent is set to the group tag, and it returns true only if doEndTag asks to skip the page.
   */
  private boolean _jspx_meth_asset_bt_t_onClickFunction_btID_b_MsgID(JspTag _jspx_th_asset_bt_group_width_height_bgColor, PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
//  bt:assetBt
    AssetBtTag _jspx_th_asset_bt_t_onClickFunction_btID_b_MsgID = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_asset_bt_t_onClickFunction_btID_b_MsgID.setPageContext(_jspx_page_context);
    _jspx_th_asset_bt_t_onClickFunction_btID_b_MsgID.setParent((Tag) _jspx_th_asset_bt_group_width_height_bgColor);
    _jspx_th_asset_bt_t_onClickFunction_btID_b_MsgID.setBtID("BT_024");
    _jspx_th_asset_bt_t_onClickFunction_btID_b_MsgID.setB_MsgID("B_MSG_069");
    _jspx_th_asset_bt_t_onClickFunction_btID_b_MsgID.setOnClickFunction("confirmAction");
    _jspx_th_asset_bt_t_onClickFunction_btID_b_MsgID.setRequest(request);
    // The start-tag result is ignored because this tag is used without a body.
    _jspx_th_asset_bt_t_onClickFunction_btID_b_MsgID.doStartTag();
    if (_jspx_th_asset_bt_t_onClickFunction_btID_b_MsgID.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_asset_bt_t_onClickFunction_btID_b_MsgID);
    return false;
  }

  /**
   * Renders the return button (BT_025, message B_MSG_172) in the same way as the confirm button,
   * except that its click calls returnAction to go back to the detail view event.
   */
  private boolean _jspx_meth_asset_bt_t_onClickFunction_btID_b_MsgID_1(JspTag _jspx_th_asset_bt_group_width_height_bgColor, PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
//  bt:assetBt
    AssetBtTag _jspx_th_asset_bt_t_onClickFunction_btID_b_MsgID_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_asset_bt_t_onClickFunction_btID_b_MsgID_1.setPageContext(_jspx_page_context);
    _jspx_th_asset_bt_t_onClickFunction_btID_b_MsgID_1.setParent((Tag) _jspx_th_asset_bt_group_width_height_bgColor);
    _jspx_th_asset_bt_t_onClickFunction_btID_b_MsgID_1.setBtID("BT_025");
    _jspx_th_asset_bt_t_onClickFunction_btID_b_MsgID_1.setB_MsgID("B_MSG_172");
    _jspx_th_asset_bt_t_onClickFunction_btID_b_MsgID_1.setOnClickFunction("returnAction");
    _jspx_th_asset_bt_t_onClickFunction_btID_b_MsgID_1.setRequest(request);
    _jspx_th_asset_bt_t_onClickFunction_btID_b_MsgID_1.doStartTag();
    if (_jspx_th_asset_bt_t_onClickFunction_btID_b_MsgID_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_asset_bt_t_onClickFunction_btID_b_MsgID_1);
    return false;
  }
}
