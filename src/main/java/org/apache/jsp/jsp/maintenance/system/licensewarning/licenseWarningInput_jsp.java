/*
 * Renders an HTML input page for editing the license warning count, as a servlet. Each request
 * reads the logged-in user from the session and works out role-dependent group values. It
 * redirects to a flow error page when the request has no eventName attribute, and to a logon error
 * page when no account is logged in. It then writes the count from the session object
 * "editLicenseWarningInfoEVO" into a form that posts LICENSE_WARNING_CHANGE_SUBMIT_EVENT to
 * /Servlet. Two pooled custom tags then draw a two-button bar; their pools are created in _jspInit
 * and released in _jspDestroy.
 */
package org.apache.jsp.jsp.maintenance.system.licensewarning;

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
import jp.co.prideza.event.maintenance.system.licensewarning.LicenseWarningInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

public final class licenseWarningInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

	/**
	 * Delegates to JSPImageController.getString with the given id and returns its result
	 * unchanged.
	 */
	public String getJspImage(String baseId){
		return JSPImageController.getString(baseId);
	}

  /**
   * Holds the included fragments and tag library this page depends on, returned by getDependants;
   * the initial capacity of 7 matches the seven paths added below.
   */
  private static java.util.Vector _jspx_dependants = new java.util.Vector(7);

  static {
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Supplies AssetBtGroupTag instances; a handler is taken with get and handed back with reuse
   * after doEndTag, so later requests may receive the same instance.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Supplies the AssetBtTag instances used for both buttons; each is returned with reuse before
   * the next is taken.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools must exist before _jspService runs, because it calls get on them without a null
   * check.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every handler still held by the two pools when the servlet is taken out of service.
   */
  public void _jspDestroy() {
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
      // The content type and Shift_JIS charset are set before the page context obtains its writer,
      // so the writer encodes output in that charset.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments mean no error page, no session creation, an 8192-character buffer and
      // auto-flush; the session is therefore fetched separately below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");


	//---------------------------------------
	// 事前処理
	//---------------------------------------
	session = request.getSession(false);
	// getSession(false) never creates a session, so session stays null for a visitor without one.
	Logger.debug(this, HTMLUtil.getJSPLog(request,session));

	String contextPath = request.getContextPath();
	Locale locale = request.getLocale();
	// A null eventName marks a request that did not come through the controller; it is acted on by
	// the direct-access check further down.
	String strEventName = (String)request.getAttribute("eventName");

	String										strSessionID				= null;
	UserInfoEVO								loginUserInfoEVO		 	= null;
	String										strLoginUserID        		= null;
	String										strLoginUserName        	= null;
	String										strLoginUserAuthority       = null;
	boolean										isLoginUserCommon           = false;
	boolean										isExportFlag           		= false;
	boolean										isLoginUserHasSV            = false;
	String										strNowManageGroupID         = null;
	String										strNowManageGroupName       = null;
	boolean										isNowManageGroupHasSV       = false;

	// Without a session or a LoginUserInfoEVO, every login value keeps its null or false default,
	// which makes the timeout check below redirect.
	if(session != null) {
		strSessionID			= session.getId();
		loginUserInfoEVO	  	= (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");

		if(loginUserInfoEVO != null) {
			strLoginUserID					= loginUserInfoEVO.getAccount();
			strLoginUserName				= loginUserInfoEVO.getUserName();
			strLoginUserAuthority			= loginUserInfoEVO.getAuthority();
			isLoginUserCommon 				= loginUserInfoEVO.getCommon();
			isExportFlag 					= loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV 				= loginUserInfoEVO.getHasSV();

			// Common users and authority A00001 get the fixed group ID "g0000000000"; A00002 takes
			// the group currently managed from the session; any other authority leaves the group
			// ID null.
			if(isLoginUserCommon || strLoginUserAuthority.equals("A00001")){
				strNowManageGroupID = "g0000000000";
			}
			else if(strLoginUserAuthority.equals("A00002")) {
				SiteGroupInfoEVO 	nowManageSiteGroupInfoEVO  = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
				if(nowManageSiteGroupInfoEVO != null) {
					strNowManageGroupID			= nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName		= nowManageSiteGroupInfoEVO.getSiteGroupName();
					// The supervisor flag is set only when the login account equals the group's
					// supervisor account.
					if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
						isNowManageGroupHasSV 		= true;
					}
				}
			}

			// HTMLエンコードを施す
			strLoginUserName        = StringUtil.getHTMLEncoding(strLoginUserName);
			strNowManageGroupName	= StringUtil.getHTMLEncoding(strNowManageGroupName);
		}
	}


	//---------------------------------------
	// 不正遷移チェック
	//  直接遷移チェック
	//  タイムアウトチェック
	//---------------------------------------
	// 直接遷移チェック
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
// The redirect still works after the line breaks above have been written, because they sit in the
// 8192-character buffer and the response is not yet committed.
if(strEventName == null){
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

	// セッションタイムアウトチェック
	if(loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null) {
		response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

	//---------------------------------------
	// 個別処理
	//---------------------------------------
	LicenseWarningInfoEVO		editVO				= (LicenseWarningInfoEVO)session.getAttribute("editLicenseWarningInfoEVO");
	String						licenseWarningCount	= editVO.getLicenseWarningCount();

      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // Page title text is looked up by item id for the request locale.
      out.print(HTMLUtil.getItem("ITEM_1143", locale));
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
      // The form's onSubmit returns false, so pressing Enter does not post it; posting happens
      // only through submitAction, and only when submitCommonAction returns false.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction submitAction(){\r\n    if( submitCommonAction() ) return;\r\n    document.inputForm.submit()\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n\r\n<BR>\r\n<LEFT>\r\n");
      out.write('\r');
      out.write('\n');
      out.print(HTMLUtil.getItem("ITEM_1146", "explanation2", locale));
      out.write("<br>\r\n");
      out.write('\r');
      out.write('\n');
      out.print(HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026", "buttonM", locale), "explanation2", locale));
      out.write("\r\n</LEFT>\r\n<CENTER>\r\n<FORM action=\"");
      out.print(contextPath);
      // The form posts into the window named _modalWin, and the hidden eventName tells /Servlet
      // which event to handle.
      out.write("/Servlet\" method=\"POST\" name=\"inputForm\" onSubmit=\"JavaScript:return false;\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"LICENSE_WARNING_CHANGE_SUBMIT_EVENT\" >\r\n    ");
      out.write("\r\n    ");
      out.print(HTMLUtil.getItem("ITEM_1147", "br_10_b", locale));
      // Input is limited to 5 characters with the IME disabled, so entry is restricted to
      // single-byte characters such as digits.
      out.write("\r\n\t<INPUT style=\"ime-mode:disabled\" type=\"text\" name=\"warningCount\" size=7 maxLength=\"5\" value=\"");
      // The stored count is HTML-encoded at output so markup characters cannot break the value
      // attribute.
      out.print(StringUtil.getHTMLEncoding(licenseWarningCount));
      out.write("\" >\r\n    ");
      out.write("\r\n    ");
      out.print(HTMLUtil.getItem("ITEM_1148", "br_10_b", locale));
      out.write("\r\n    <BR><BR>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print(HTMLUtil.getStyle("( " + HTMLUtil.getItem("ITEM_196", locale) + " )", "or_10_b"));
      out.write("\r\n</FORM>\r\n</CENTER>\r\n\r\n");
      //  bt:assetBtGroup
      AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(495);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      // SKIP_BODY omits both buttons; EVAL_BODY_INCLUDE writes them straight to the page; any
      // other value pushes a BodyContent so the buttons are written into a buffer that the group
      // tag receives.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // The buttons are rendered again each time doAfterBody returns EVAL_BODY_AGAIN; any other
        // value ends the loop.
        do {
          out.write("\r\n    ");
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          // The first button runs the page's submitAction script when clicked.
          _jspx_th_bt_assetBt_0.setBtID("BT_018");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_168");
          _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          _jspx_th_bt_assetBt_0.doStartTag();
          // SKIP_PAGE from doEndTag ends the page at once, and the handler is then not handed back
          // to its pool.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n    ");
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          // The second button closes the window instead of submitting.
          _jspx_th_bt_assetBt_1.setBtID("BT_025");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_073");
          _jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
          _jspx_th_bt_assetBt_1.setRequest(request);
          _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody runs only when pushBody ran, restoring the outer page writer before the group
        // tag's doEndTag.
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      // Footer scripts are written after the closing HTML tag.
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException signals a deliberate stop and is ignored; any other throwable discards
      // the buffered output and is passed to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after redirects, so the page context is
      // always given back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
