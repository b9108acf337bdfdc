/*
 * Renders the licence reference screen as a Shift_JIS HTML page for a logged-in user, with a
 * detail frame, script actions and a role-dependent button bar. _jspService reads the user, the
 * managed group and the licence data from the existing session, and redirects to an error page
 * when the request carries no eventName attribute or no logged-in account. It then writes the head
 * and scripts that post actionForm with event names, an iframe that openAction fills on load, and
 * the buttons through pooled AssetBtGroupTag and AssetBtTag handlers. _jspInit must create the two
 * handler pools before any request, and _jspDestroy releases them.
 */
package org.apache.jsp.jsp.ledger.asset.common.license;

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
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.ledger.asset.common.license.LicenseInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * One instance serves all requests, so every per-request value is a local in _jspService; the only
 * instance state is the two tag handler pools.
 */
public final class licenseReference_jsp extends HttpJspBase
    implements JspSourceDependent {

	/**
	 * Returns whatever JSPImageController maps the given image code to, passing the code through
	 * unchanged.
	 */
	public String getJspImage( String strImageCode ){
		return JSPImageController.getString( strImageCode );
	}

  /**
   * Holds the seven included fragments and the tag library this page depends on, filled once in
   * the static block and handed out by getDependants.
   */
  private static Vector _jspx_dependants;

  static {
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
   * Pool of AssetBtGroupTag handlers; a handler taken with get goes back through reuse once its
   * doEndTag has finished.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fbt_005fassetBtGroup;
  /**
   * Pool of AssetBtTag handlers, shared by every button on the page, including the two taken
   * inside the loop.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fbt_005fassetBt;

  /**
   * Returns the shared static Vector itself, so a change by a caller would be seen by every later
   * call.
   */
  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools come from this servlet's config; _jspService dereferences them on every request, so
   * this must run first.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005fbt_005fassetBtGroup = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fbt_005fassetBt = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by both pools; no request may use the pools after this.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005fbt_005fassetBtGroup.release();
    _005fjspx_005ftagPool_005fbt_005fassetBt.release();
  }

  /**
   * Checks the session and event, then writes the page top to bottom into the page context's
   * writer; any early return still reaches the finally block, which releases the page context.
   */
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
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments: no error page URL, no session creation by the page context, an 8192-character
      // buffer and autoflush on. The first few blank lines stay in this buffer, so the response is
      // not committed and the later sendRedirect calls can still work.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;
      
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      // Passing false never creates a session; with none, every user field keeps its default and
      // the logon check below redirects.
      session = request.getSession(false);
      // Logs the request and session details at debug level before any check is made.
      Logger.debug(this,HTMLUtil.getJSPLog(request,session));
      String strContextPath    = request.getContextPath();
      Locale objLocal  = request.getLocale();
      // Read as a request attribute, not a request parameter; a null value sends the browser to
      // the flow error page below.
      String strEventName      = (String)request.getAttribute( "eventName" );
      	
      //\u30bb\u30c3\u30b7\u30e7\u30f3ID
      String strSessionID    = null;
      //\u30e6\u30fc\u30b6\u60c5\u5831
      UserInfoEVO  objLoginUserInfoEVO = null;
      //\u30e6\u30fc\u30b6ID
      String       strLoginUserID      = null;
      //\u30e6\u30fc\u30b6\u540d
      String       strLoginUserName    = null;
      //\u30e6\u30fc\u30b6\u6a29\u9650
      String       strLoginUserAuthority = null;
      //\u5171\u901a\u30e6\u30fc\u30b6\u30d5\u30e9\u30b0
      boolean      blnLoginUserCommon  = false;
      //\u30a8\u30af\u30b9\u30dd\u30fc\u30c8\u6a29\u9650
      boolean      blnExportFlag		= false;
      //SV\u30e6\u30fc\u30b6\u30d5\u30e9\u30b0
      boolean		blnLoginUserHasSV = false;
      //\u7ba1\u7406\u53ef\u80fd\u30b0\u30eb\u30fcID
      String		strNowManageGroupID	= null;
      //\u7ba1\u7406\u53ef\u80fd\u30b0\u30eb\u30fc\u540d
      String		strNowManageGroupName	= null;
      //\u7ba1\u7406\u30b0\u30eb\u30fcSV\u30e6\u30fc\u30b6\u30d5\u30e9\u30b0
      boolean		blnNowManageGroupHasSV = false;
      //\u30bb\u30c3\u30b7\u30e7\u30f3\u304c null \u3067\u306a\u3044
      if( session != null ){
      	// The session ID also names the detail iframe and the form target, so both must be built
      	// from this same value.
      	strSessionID		= session.getId();
      	//\u30ed\u30b0\u30a4\u30f3\u30e6\u30fc\u30b6\u60c5\u5831
      	objLoginUserInfoEVO	= (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
      	
      	// Without a LoginUserInfoEVO in the session, every user field stays null or false and the
      	// logon check redirects.
      	if( objLoginUserInfoEVO != null ){
      		strLoginUserID      = objLoginUserInfoEVO.getAccount();
      		strLoginUserName    = objLoginUserInfoEVO.getUserName();
      		strLoginUserAuthority = objLoginUserInfoEVO.getAuthority();
      		blnLoginUserCommon  = objLoginUserInfoEVO.getCommon();
      		blnExportFlag		= objLoginUserInfoEVO.getExportFlag();
      		blnLoginUserHasSV = objLoginUserInfoEVO.getHasSV();
      		//\u7ba1\u7406\u53ef\u80fd\u30b0\u30eb\u30fc\u60c5\u5831		
      		if( blnLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
      			//\u30b9\u30ca\u30c3\u30d7\u30b7\u30e7\u30c3\u30c8\u7ba1\u7406\u8005\u306f\u5bfe\u8c61\u30b0\u30eb\u30fc\u30d7\u7121\u3057
      			strNowManageGroupID = "g0000000000"; 
      		}else if( strLoginUserAuthority.equals("A00002") ){
      			//SiteGroupInfoEVO
      			SiteGroupInfoEVO objNowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
      			// For authority A00002 the group comes from NowManageSiteGroupInfoEVO; if that is
      			// absent the group ID and name stay null and blnNowManageGroupHasSV stays false,
      			// which hides every SV-gated button. The common-user and A00001 branch only sets
      			// the group ID to g0000000000 and leaves the name null.
      			if( objNowManageSiteGroupInfoEVO != null ){
      				strNowManageGroupID	= objNowManageSiteGroupInfoEVO.getSiteGroupID();
      				strNowManageGroupName = objNowManageSiteGroupInfoEVO.getSiteGroupName();
      				//\u30ed\u30b0\u30a4\u30f3\u30e6\u30fc\u30b6\u306eSV\u30e6\u30fc\u30b6\u30d5\u30e9\u30b0\u3092\u8fd4\u3059
      				if( strLoginUserID != null && strLoginUserID.equals( objNowManageSiteGroupInfoEVO.getSuperVisor() ) ){
      					// True only when the login account equals the group's supervisor; the null
      					// check on strLoginUserID comes first, so a null account never matches.
      					blnNowManageGroupHasSV =true;
      				}
      			}
      		}
      		//HTML\u30a8\u30f3\u30b3\u30fc\u30c9
      		strLoginUserName = StringUtil.getHTMLEncoding( strLoginUserName );
      		strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
      	}
      
      	
      }
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
      
	// Returning here skips the rest of the page; only the buffered blank lines were written, and
	// they are not sent.
	if( strEventName == null ) {
		response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp");
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
      
	// Passing this check also means session is not null, because objLoginUserInfoEVO is only ever
	// read from the session; the session lookup for LicenseInfoEVO below relies on this.
	if( objLoginUserInfoEVO == null || objLoginUserInfoEVO.getAccount() == null ){
		response.sendRedirect( strContextPath + "/jsp/err/logonErr.jsp");
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      
      	//\u60c5\u5831\u53d6\u5f97
      	LicenseInfoEVO objLicenseInfoEVO       = (LicenseInfoEVO)session.getAttribute("LicenseInfoEVO");
      	//\u30bf\u30a4\u30c8\u30eb
      	String         strTitle                = StringUtil.getHTMLEncoding( objLicenseInfoEVO.getTitle() );
      	
      	// The title and target group name are HTML-encoded before use, since they are printed
      	// straight into the markup through HTMLUtil.getStyle.
      	SiteGroupDetailEVO	objSiteGroupDetail 		= objLicenseInfoEVO.getTargetSiteGroup();
      	
      	//\u5bfe\u8c61\u30b0\u30eb\u30fc\u30d7
      	String				strTargetSiteGroupName	= StringUtil.getHTMLEncoding( objSiteGroupDetail.getSiteGroupName() );
      	
      	// the other-software kind keeps its own licences (input, add) and replacement rules
      	boolean				blnOtherSoft			= "soft_other_info".equals( objLicenseInfoEVO.getTableName() );
      
      
      // The window title is item ITEM_080, resolved for the request's locale.
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print( HTMLUtil.getItem("ITEM_080", objLocal) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // Every stylesheet and script URL is prefixed with the context path, so the links resolve
      // wherever the application is deployed.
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

      // isLook starts true and displayOff sets it back to true, so inputAction, addAction,
      // replaceAction and groupChangeAction do nothing until displayOn sets it false. sortAction
      // and reLoadAction skip this check and only call submitCommonAction.
      out.write("\r\n\r\n<SCRIPT lang=\"JavaScript\" >\r\nvar isLook = true;\r\n//start add AC5.01 by k.sato\r\nvar execFlg = false;\r\n// end add AC5.01 by k.sato\r\nfunction openAction(){\r\n\tdisplayOff();\r\n\topenCommonAction();\r\n\tdocument.actionForm.target=\"");
      // The form target is the session ID followed by _licenseDetail; it must match the iframe
      // name written further down, or the view post opens a different window.
      out.print(strSessionID);
      out.write("_licenseDetail\";\r\n\tdocument.actionForm.eventName.value=\"LICENSE_REFERENCE_VIEW_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction inputAction(){\r\n\tif( isLook ) return;\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.target=\"_modalWin\";\r\n\tdocument.actionForm.eventName.value=\"");
      // Picks the input event by kind: a table name of soft_other_info gives
      // LICENSE_OTHER_SOFT_INPUT_EVENT, any other table name gives LICENSE_INPUT_EVENT.
      out.print( blnOtherSoft ? "LICENSE_OTHER_SOFT_INPUT_EVENT" : "LICENSE_INPUT_EVENT" );
      out.write("\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction addAction(){\r\n\tif( isLook ) return;\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.target=\"_modalWin\";\r\n\tdocument.actionForm.eventName.value=\"LICENSE_OTHER_SOFT_ADD_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction replaceAction(){\r\n\tif( isLook ) return;\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.target=\"_modalWin\";\r\n\tdocument.actionForm.eventName.value=\"LICENSE_OTHER_SOFT_REPLACE_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction sortAction(item,kind){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"LICENSE_REFERENCE_SORT_EVENT\";\r\n\tdocument.actionForm.target=\"_modalWin\";\r\n\tdocument.actionForm.selectItem.value=item;\r\n\tdocument.actionForm.selectKind.value=kind;\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction groupChangeAction(){\r\n\tif( isLook ) return;\r\n\tvar status   = ");
      // The option string is inserted unquoted after var status =, so it must already be a valid
      // script expression; the list is reloaded only when the dialog returns a truthy value.
      out.print(ShowModalDialogOption.getWindowOptions("LICENSE_CHANGE_GROUP", objLocal));
      out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
      out.print(strContextPath);
      out.write("/jsp/modalWin.jsp?eventName=LICENSE_SITE_GROUP_CHANGE_INPUT_EVENT\", window.name, status );\r\n\tif( retValue) reLoadAction();\r\n}\r\nfunction reLoadAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdisplayOff();\r\n\tdocument.actionForm.target=\"_modalWin\";\r\n\tdocument.actionForm.eventName.value=\"LICENSE_REFERENCE_RELOAD_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction displayOn(){\r\n    document.getElementById(\"detailFrame\").width = 780;\r\n\tisLook = false;\r\n}\r\nfunction displayOff(){\r\n    document.getElementById(\"detailFrame\").width = 0;\r\n\tisLook = true;\r\n}\r\n//start add AC5.01 by k.sato\r\nfunction importAction(){\r\n\tif( execFlg ) return;\r\n\tvar status   = ");
      // importAction reloads the list when its dialog returns a truthy value, while exportAction
      // ignores its dialog's result and passes ITEM_577 as the title and LICENSE_EXPORT_EXEC_EVENT
      // as the follow-up event.
      out.print(ShowModalDialogOption.getWindowOptions("COMMON_IMPORT",objLocal));
      out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
      out.print(strContextPath);
      out.write("/jsp/modalWin.jsp?eventName=LICENSE_IMPORT_INPUT_EVENT\", window.name, status );\r\n\tif( retValue ) reLoadAction();\r\n}\r\nfunction exportAction(){\r\n\tif( execFlg ) return;\r\n\tvar status = ");
      out.print(ShowModalDialogOption.getWindowOptions("LICENSE_EXPORT",objLocal));
      out.write(";\r\n\twindow.showModalDialog( \"");
      out.print(strContextPath);
      // The body calls openAction on load, so the list is requested as soon as the page appears;
      // the form's onSubmit returns false, so only the scripts' explicit submit() calls post it.
      out.write("/jsp/modalWin.jsp?eventName=LICENSE_EXPORT_SELECT_EVENT&titleItemID=ITEM_577&exportEventName=LICENSE_EXPORT_EXEC_EVENT\", \"\", status );\r\n}\r\n// end add AC5.01 by k.sato\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  topMargin=\"10px\" leftMargin=\"15px\" onLoad=\"JavaScript:openAction();\" BGCOLOR=\"#FFFFFF\">\r\n\r\n<FORM action=\"");
      out.print(strContextPath);
      // The script functions fill eventName, selectItem and selectKind just before each submit;
      // selectXpMode carries the session's licenseXpFlg value, blank when that value is missing.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" onSubmit=\"JavaScript:return false;\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\"  >\r\n\t<INPUT type=\"hidden\" name=\"selectItem\" >\r\n\t<INPUT type=\"hidden\" name=\"selectKind\" >\r\n\t<INPUT type=\"hidden\" name=\"selectXpMode\" value=\"");
      // the XP-mode flag the ledger list left (LICENSE_OTHER_SOFT_REPLACE_EVENT reads it)
      out.print( StringUtil.getHTMLEncoding( StringUtil.nullToBlank( (String)session.getAttribute("licenseXpFlg") ) ) );
      out.write("\" >\r\n</FORM>\r\n\r\n<BR>\r\n");
      out.write("\r\n&nbsp;&nbsp;");
      // The title is shown in square brackets with the br_12_b style.
      out.print( HTMLUtil.getStyle( "[ " + strTitle + " ]","br_12_b") );
      out.write("\r\n&nbsp;&nbsp;\r\n");
      out.write('\r');
      out.write('\n');
      // The group line joins item ITEM_081, the literal &nbsp:&nbsp and the encoded target group
      // name.
      out.print( HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_081", objLocal) + "&nbsp:&nbsp"+strTargetSiteGroupName,"br_10"));
      out.write("\r\n\r\n<BR><BR>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n&nbsp;&nbsp;");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_1141", objLocal),".br_09") );
      out.write("\r\n&nbsp;");
      // The licence warning count from StaticObject.systemInfoMVO is styled bold and placed into
      // item ITEM_521 through getItemWithSub, between items ITEM_1141 and ITEM_1142.
      out.print( HTMLUtil.getItemWithSub("ITEM_521", HTMLUtil.getStyle( String.valueOf(StaticObject.systemInfoMVO.getLicenseWarningCount()),"br_09_b"), objLocal ));
      out.write("\r\n&nbsp;");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_1142", objLocal),".br_09") );
      out.write("\r\n<BR><BR>\r\n");
      out.write("\r\n&nbsp;&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_1151", objLocal) );
      out.write("\r\n<BR><BR>\r\n");
      out.write("\r\n\r\n<IFRAME scrolling=no src=\"");
      out.print(strContextPath);
      // The frame first shows nowSearch.jsp at width 0; openAction then posts the view event into
      // it, and displayOn widens it to 780.
      out.write("/jsp/nowSearch.jsp\" id=\"detailFrame\" frameBorder=no width=0 height=340px name=\"");
      out.print(strSessionID);
      out.write("_licenseDetail\" ></IFRAME>\r\n\r\n\r\n<BR><BR>\r\n");
      //  bt:assetBtGroup
      AssetBtGroupTag _jspx_th_bt_005fasset_005fbtGroup_005f0 = (AssetBtGroupTag) _005fjspx_005ftagPool_005fbt_005fassetBtGroup.get(AssetBtGroupTag.class);
      _jspx_th_bt_005fasset_005fbtGroup_005f0.setPageContext(_jspx_page_context);
      _jspx_th_bt_005fasset_005fbtGroup_005f0.setParent(null);
      // The bar is 790 wide, 40 high and dark grey; these values are passed straight to the group
      // tag.
      _jspx_th_bt_005fasset_005fbtGroup_005f0.setWidth(790);
      _jspx_th_bt_005fasset_005fbtGroup_005f0.setHeight("40");
      _jspx_th_bt_005fasset_005fbtGroup_005f0.setBgColor("#3F3F3F");
      int _jspx_eval_bt_005fasset_005fbtGroup_005f0 = _jspx_th_bt_005fasset_005fbtGroup_005f0.doStartTag();
      // SKIP_BODY drops the whole button set. EVAL_BODY_INCLUDE writes the buttons straight to the
      // page. Any other result pushes a BodyContent, so the buttons render into a buffer the group
      // tag can use.
      if (_jspx_eval_bt_005fasset_005fbtGroup_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // buffered body: render the buttons into a body content
        if (_jspx_eval_bt_005fasset_005fbtGroup_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // From here out points at the BodyContent; it must be popped before the closing HTML is
          // written, or that HTML would land in the tag's buffer.
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_005fasset_005fbtGroup_005f0.setBodyContent((BodyContent) out);
          _jspx_th_bt_005fasset_005fbtGroup_005f0.doInitBody();
        }
        // The whole button set is rendered again each time doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write('\r');
          out.write('\n');
          out.write('\t');
          // Shown for authority A00001, or A00002 with the supervisor flag; for example, an A00002
          // user who is not the supervisor of the managed group gets no input button.
          if( strLoginUserAuthority.equals("A00001") || (strLoginUserAuthority.equals("A00002") && blnNowManageGroupHasSV) ){
          out.write("\r\n\t\t");
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_005fasset_005fbt_005f0 = (AssetBtTag) _005fjspx_005ftagPool_005fbt_005fassetBt.get(AssetBtTag.class);
          _jspx_th_bt_005fasset_005fbt_005f0.setPageContext(_jspx_page_context);
          _jspx_th_bt_005fasset_005fbt_005f0.setParent(_jspx_th_bt_005fasset_005fbtGroup_005f0);
          _jspx_th_bt_005fasset_005fbt_005f0.setBtID("BT_006");
          _jspx_th_bt_005fasset_005fbt_005f0.setB_MsgID("B_MSG_175");
          _jspx_th_bt_005fasset_005fbt_005f0.setOnClickFunction("inputAction");
          _jspx_th_bt_005fasset_005fbt_005f0.setRequest(request);
          _jspx_th_bt_005fasset_005fbt_005f0.doStartTag();
          // SKIP_PAGE ends the page at once; the handler is then not returned to its pool and the
          // group body is not popped.
          if (_jspx_th_bt_005fasset_005fbt_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          // Returns the handler so the next button on this page, or a later request, can reuse it.
          _005fjspx_005ftagPool_005fbt_005fassetBt.reuse(_jspx_th_bt_005fasset_005fbt_005f0);
          out.write("\r\n\t");
          }
          // the other-software kind: a new licence and the replacement rules, for the same users
          if( blnOtherSoft && ( strLoginUserAuthority.equals("A00001") || (strLoginUserAuthority.equals("A00002") && blnNowManageGroupHasSV) ) ){
          // Two passes: pass 0 gives BT_048, B_MSG_105 and addAction, pass 1 gives BT_13003,
          // B_MSG_13003 and replaceAction; each pass takes its own handler from the pool and
          // returns it.
          for( int i = 0; i < 2; i++ ){
          AssetBtTag _jspx_th_bt_005fasset_005fbt_005fother = (AssetBtTag) _005fjspx_005ftagPool_005fbt_005fassetBt.get(AssetBtTag.class);
          _jspx_th_bt_005fasset_005fbt_005fother.setPageContext(_jspx_page_context);
          _jspx_th_bt_005fasset_005fbt_005fother.setParent(_jspx_th_bt_005fasset_005fbtGroup_005f0);
          _jspx_th_bt_005fasset_005fbt_005fother.setBtID( i == 0 ? "BT_048" : "BT_13003" );
          _jspx_th_bt_005fasset_005fbt_005fother.setB_MsgID( i == 0 ? "B_MSG_105" : "B_MSG_13003" );
          _jspx_th_bt_005fasset_005fbt_005fother.setOnClickFunction( i == 0 ? "addAction" : "replaceAction" );
          _jspx_th_bt_005fasset_005fbt_005fother.setRequest(request);
          _jspx_th_bt_005fasset_005fbt_005fother.doStartTag();
          if (_jspx_th_bt_005fasset_005fbt_005fother.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _005fjspx_005ftagPool_005fbt_005fassetBt.reuse(_jspx_th_bt_005fasset_005fbt_005fother);
          out.write("\r\n\t");
          }
          }
          out.write('\r');
          out.write('\n');
          out.write('\t');
          // Only authority A00001 gets the group change button; an A00002 supervisor does not.
          if( strLoginUserAuthority.equals("A00001") ){
          out.write("\r\n\t\t");
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_005fasset_005fbt_005f1 = (AssetBtTag) _005fjspx_005ftagPool_005fbt_005fassetBt.get(AssetBtTag.class);
          _jspx_th_bt_005fasset_005fbt_005f1.setPageContext(_jspx_page_context);
          _jspx_th_bt_005fasset_005fbt_005f1.setParent(_jspx_th_bt_005fasset_005fbtGroup_005f0);
          _jspx_th_bt_005fasset_005fbt_005f1.setBtID("BT_098");
          _jspx_th_bt_005fasset_005fbt_005f1.setB_MsgID("B_MSG_182");
          _jspx_th_bt_005fasset_005fbt_005f1.setOnClickFunction("groupChangeAction");
          _jspx_th_bt_005fasset_005fbt_005f1.setRequest(request);
          _jspx_th_bt_005fasset_005fbt_005f1.doStartTag();
          if (_jspx_th_bt_005fasset_005fbt_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _005fjspx_005ftagPool_005fbt_005fassetBt.reuse(_jspx_th_bt_005fasset_005fbt_005f1);
          out.write("\r\n\t");
          }
          out.write('\r');
          out.write('\n');
          out.write('\t');
          out.write('\r');
          out.write('\n');
          out.write('\t');
          // The import button uses the same rule as the input button.
          if( strLoginUserAuthority.equals("A00001") || (strLoginUserAuthority.equals("A00002") && blnNowManageGroupHasSV) ){
          out.write("\r\n\t\t");
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_005fasset_005fbt_005f2 = (AssetBtTag) _005fjspx_005ftagPool_005fbt_005fassetBt.get(AssetBtTag.class);
          _jspx_th_bt_005fasset_005fbt_005f2.setPageContext(_jspx_page_context);
          _jspx_th_bt_005fasset_005fbt_005f2.setParent(_jspx_th_bt_005fasset_005fbtGroup_005f0);
          _jspx_th_bt_005fasset_005fbt_005f2.setBtID("BT_034");
          _jspx_th_bt_005fasset_005fbt_005f2.setB_MsgID("B_MSG_379");
          _jspx_th_bt_005fasset_005fbt_005f2.setOnClickFunction("importAction");
          _jspx_th_bt_005fasset_005fbt_005f2.setRequest(request);
          _jspx_th_bt_005fasset_005fbt_005f2.doStartTag();
          if (_jspx_th_bt_005fasset_005fbt_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _005fjspx_005ftagPool_005fbt_005fassetBt.reuse(_jspx_th_bt_005fasset_005fbt_005f2);
          out.write("\r\n\t");
          }
          out.write('\r');
          out.write('\n');
          out.write('\t');
          // The export button uses the same rule as well; blnExportFlag plays no part here.
          if( strLoginUserAuthority.equals("A00001") || (strLoginUserAuthority.equals("A00002") && blnNowManageGroupHasSV) ){
          out.write("\r\n\t\t");
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_005fasset_005fbt_005f3 = (AssetBtTag) _005fjspx_005ftagPool_005fbt_005fassetBt.get(AssetBtTag.class);
          _jspx_th_bt_005fasset_005fbt_005f3.setPageContext(_jspx_page_context);
          _jspx_th_bt_005fasset_005fbt_005f3.setParent(_jspx_th_bt_005fasset_005fbtGroup_005f0);
          _jspx_th_bt_005fasset_005fbt_005f3.setBtID("BT_182");
          _jspx_th_bt_005fasset_005fbt_005f3.setB_MsgID("B_MSG_380");
          _jspx_th_bt_005fasset_005fbt_005f3.setOnClickFunction("exportAction");
          _jspx_th_bt_005fasset_005fbt_005f3.setRequest(request);
          _jspx_th_bt_005fasset_005fbt_005f3.doStartTag();
          if (_jspx_th_bt_005fasset_005fbt_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _005fjspx_005ftagPool_005fbt_005fassetBt.reuse(_jspx_th_bt_005fasset_005fbt_005f3);
          out.write("\r\n\t");
          }
          out.write('\r');
          out.write('\n');
          out.write('\t');
          out.write('\r');
          out.write('\n');
          out.write('\t');
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_005fasset_005fbt_005f4 = (AssetBtTag) _005fjspx_005ftagPool_005fbt_005fassetBt.get(AssetBtTag.class);
          _jspx_th_bt_005fasset_005fbt_005f4.setPageContext(_jspx_page_context);
          _jspx_th_bt_005fasset_005fbt_005f4.setParent(_jspx_th_bt_005fasset_005fbtGroup_005f0);
          _jspx_th_bt_005fasset_005fbt_005f4.setBtID("BT_019");
          _jspx_th_bt_005fasset_005fbt_005f4.setB_MsgID("B_MSG_017");
          _jspx_th_bt_005fasset_005fbt_005f4.setOnClickFunction("window.close");
          _jspx_th_bt_005fasset_005fbt_005f4.setRequest(request);
          _jspx_th_bt_005fasset_005fbt_005f4.doStartTag();
          if (_jspx_th_bt_005fasset_005fbt_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _005fjspx_005ftagPool_005fbt_005fassetBt.reuse(_jspx_th_bt_005fasset_005fbt_005f4);
          out.write('\r');
          out.write('\n');
          // The group tag decides here whether the buttons are rendered again.
          int evalDoAfterBody = _jspx_th_bt_005fasset_005fbtGroup_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_bt_005fasset_005fbtGroup_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the page writer that pushBody replaced.
          out = _jspx_page_context.popBody();
        }
      }
      // The group tag's end tag runs even when its body was skipped, and it can still end the
      // page.
      if (_jspx_th_bt_005fasset_005fbtGroup_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // The group handler goes back to its pool only after a normal end.
      _005fjspx_005ftagPool_005fbt_005fassetBtGroup.reuse(_jspx_th_bt_005fasset_005fbtGroup_005f0);
      // The footer scripts are written after the closing HTML tag.
      out.write("\r\n\r\n\r\n</BODY>\r\n</HTML>\r\n");

      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly; any other error clears the unsent buffer and
      // goes to handlePageException. out is reset first because it may still point at a pushed
      // BodyContent.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the redirects and the SKIP_PAGE returns.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
