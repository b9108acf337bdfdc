/*
 * Renders a confirmation page that lists the numeric decode items held in the session, with one
 * button to submit them and one to go back and re-enter them. _jspService reads the logged-in user
 * from the session and redirects to a flow-error page when the request has no eventName attribute.
 * It redirects to a logon-error page when no user account is found. Otherwise it writes the HTML:
 * one table row per entry of the session's "EditNumericItemDecodeListEVO", or a single message
 * when that list is empty. Both button tags are taken from a handler pool that _jspInit creates
 * and _jspDestroy releases.
 */
package org.apache.jsp.jsp.maintenance.ledger.viewunit;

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
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.ledger.viewunit.ItemDecodeEVO;
import jp.co.prideza.event.maintenance.ledger.viewunit.ItemDecodeListEVO;

public final class viewUnitNumericConfirm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {
	/**
	 * Passes the key straight to JSPImageController.getString and returns its result; nothing in
	 * this class calls it.
	 */
	public String getJspImage(String sKey) {return JSPImageController.getString(sKey);}

  /**
   * Holds the paths of the six included fragments and the one tag library this page depends on;
   * filled once in the static block and shared by all instances.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    // The initial capacity of 7 matches the seven paths added below, so the Vector never grows.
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
   * Returns the shared Vector itself rather than a copy, so any change a caller makes is seen by
   * every later caller.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * One pool serves both buttons, because both tags set the same attributes (BtID and B_MsgID) and
   * have no body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ajal_bt_assetBtTag_b_MsgID_BtID_nobody;

  public void _jspInit() {
    // The pool must exist before _jspService runs, since both button tags are drawn from it there.
    _jspx_tagPool_ajal_bt_assetBtTag_b_MsgID_BtID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Frees the pooled tag handlers when the page is taken out of service.
    _jspx_tagPool_ajal_bt_assetBtTag_b_MsgID_BtID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
      // The content type is set first so the writer obtained below encodes in Shift_JIS. The
      // arguments ask for no error page, no automatic session, an 8192-byte buffer and auto-flush.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      // getSession(false) never creates a session. With no session, every login value keeps its
      // null or false default, and that later forces the logon-error redirect.
      session = request.getSession(false);
      Logger.debug(this,HTMLUtil.getJSPLog(request, session));
      // [2-1] コンテクストパスの取得
      String contextPath = request.getContextPath();
      // [2-2] ロケールの取得
      Locale locale = request.getLocale();
      // [2-3] イベント名の取得
      String strEventName = (String)request.getAttribute("eventName");

      // [2-4] ログインユーザーの基本情報の取得
      String sessionID = null;
      // ログインユーザーの基本情報
      UserInfoEVO loginUserInfoEVO = null;
      String strLoginUserID = null;
      String strLoginUserName = null;
      String strLoginUserAuthority = null;
      boolean isLoginUserCommon  = false;
      boolean    isExportFlag    = false;
      boolean isLoginUserHasSV   = false;

      // 現在操作対象会社の基本情報
      String strNowManageGroupID = null;
      String strNowManageGroupName  = null;
      boolean isNowManageGroupHasSV = false;

      if( session != null ) {
    	  sessionID = session.getId();
    	  loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
    	  if( loginUserInfoEVO != null ) {
    		  strLoginUserID         = loginUserInfoEVO.getAccount();
    		  strLoginUserName       = loginUserInfoEVO.getUserName();
    		  strLoginUserAuthority  = loginUserInfoEVO.getAuthority();
    		  isLoginUserCommon      = loginUserInfoEVO.getCommon();
    		  isExportFlag           = loginUserInfoEVO.getExportFlag();
    		  isLoginUserHasSV       = loginUserInfoEVO.getHasSV();

    		  // Picks the group being managed. A common user or authority "A00001" gets the fixed
    		  // ID "g0000000000". Authority "A00002" takes the ID from the session's
    		  // NowManageSiteGroupInfoEVO. Any other authority leaves the ID null.
    		  if (    isLoginUserCommon
    				|| strLoginUserAuthority.equals("A00001")     ) {
    			  strNowManageGroupID   = "g0000000000";
    		  } else if ( strLoginUserAuthority.equals("A00002") ) {
    			  SiteGroupInfoEVO nowManageSiteGroupInfoEVO  = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
    			  if( nowManageSiteGroupInfoEVO != null ) {
    				  strNowManageGroupID    = nowManageSiteGroupInfoEVO.getSiteGroupID();
    				  strNowManageGroupName  = nowManageSiteGroupInfoEVO.getSiteGroupName();
    				  // The manager flag becomes true only when the login account equals the
    				  // group's supervisor; the null check keeps equals from being called on a
    				  // missing account.
    				  if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())) {
    					  isNowManageGroupHasSV = true;
    				  }
    			  }
    		  }
    		  // HTMLエンコード
    		  strLoginUserName       = StringUtil.getHTMLEncoding(strLoginUserName);
    		  // Encoding happens after both branches have run. The group name is still null here
    		  // unless the "A00002" branch found a group in the session.
    		  strNowManageGroupName  = StringUtil.getHTMLEncoding(strNowManageGroupName);
    	  }
      }

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");

	// [3] 不正遷移判定
	if( strEventName == null ) {
		// Only line breaks have been written so far, and they sit in the 8192-byte buffer, so the
		// response is not yet committed and the redirect can still be sent. The return keeps any
		// page body from being written.
		response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
		return;
	}

      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");

	// This check comes after the eventName check, so a request that lacks eventName goes to the
	// flow-error page even when no user is logged in.
	if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ) {
		response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
		return;
	}

      out.write(13);
      out.write(10);
      out.write("\r\n\r\n");

	// session cannot be null here: a non-null loginUserInfoEVO was only ever read from a non-null
	// session.
	ItemDecodeListEVO itemDecodeListEVO = (ItemDecodeListEVO)session.getAttribute("EditNumericItemDecodeListEVO");
	ArrayList<ItemDecodeEVO> listNUMERICDecodeItem  = itemDecodeListEVO.getItemDecodeEVOList();

      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n\t");
      out.print(HTMLUtil.getItem("ITEM_735", locale));
      out.write("\r\n</TITLE>\r\n\r\n");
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
      // Both script functions put an event name in the hidden eventName field and post the form to
      // /Servlet in the "_modalWin" window. When submitCommonAction returns true, they return
      // without posting.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面開始\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\n// 実行\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"VIEW_UNIT_NUMERIC_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n// 再入力\r\nfunction reinputAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"VIEW_UNIT_NUMERIC_REINPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\">\r\n<CENTER>\r\n\r\n<TABLE BORDER=\"0\" width=640>\r\n\t<FORM action=\"");
      out.print(contextPath);
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\"  target=\"_modalWin\" onSubmit=\"JavaScript:return false;\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t</FORM>\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_674", "explanation2", locale));
      out.write("\r\n\t\t\t<BR>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      // The text for ITEM_026 is looked up first and passed as the sub-item of ITEM_336.
      out.print(HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026", "buttonM", locale), "explanation2", locale));
      out.write("\r\n\t\t</TD>\r\n\t\t<TD align=right width=\"75px\">\r\n\t\t    ");
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_ajal_bt_assetBtTag_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_ajal_bt_assetBtTag_b_MsgID_BtID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_ajal_bt_assetBtTag_0.setPageContext(_jspx_page_context);
      _jspx_th_ajal_bt_assetBtTag_0.setParent(null);
      // set the attribute
      _jspx_th_ajal_bt_assetBtTag_0.setBtID("BT_018");
      _jspx_th_ajal_bt_assetBtTag_0.setB_MsgID("B_MSG_165");
      _jspx_th_ajal_bt_assetBtTag_0.setOnClickFunction("submitAction");
      // set the request to object
      _jspx_th_ajal_bt_assetBtTag_0.setRequest(request);
      // The value from doStartTag is not read, since the tag has no body. If doEndTag returns
      // SKIP_PAGE, the method returns at once and the rest of the page is not written.
      int _jspx_eval_ajal_bt_assetBtTag_0 = _jspx_th_ajal_bt_assetBtTag_0.doStartTag();
      if (_jspx_th_ajal_bt_assetBtTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      // The handler is handed back to the pool only after doEndTag has finished with it.
      _jspx_tagPool_ajal_bt_assetBtTag_b_MsgID_BtID_nobody.reuse(_jspx_th_ajal_bt_assetBtTag_0);
      out.write("\r\n\t\t</TD>\r\n\t\t<TD width=\"5px\">&nbsp;</TD>\r\n\t\t<TD align=right width=\"65px\">\r\n\t\t\t");
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_ajal_bt_assetBtTag_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_ajal_bt_assetBtTag_b_MsgID_BtID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_ajal_bt_assetBtTag_1.setPageContext(_jspx_page_context);
      _jspx_th_ajal_bt_assetBtTag_1.setParent(null);
      // set the attribute
      _jspx_th_ajal_bt_assetBtTag_1.setBtID("BT_026");
      _jspx_th_ajal_bt_assetBtTag_1.setB_MsgID("B_MSG_067");
      _jspx_th_ajal_bt_assetBtTag_1.setOnClickFunction("reinputAction");
      // set the request to object
      _jspx_th_ajal_bt_assetBtTag_1.setRequest(request);
      int _jspx_eval_ajal_bt_assetBtTag_1 = _jspx_th_ajal_bt_assetBtTag_1.doStartTag();
      if (_jspx_th_ajal_bt_assetBtTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_ajal_bt_assetBtTag_b_MsgID_BtID_nobody.reuse(_jspx_th_ajal_bt_assetBtTag_1);
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n<BR>\r\n<BR>\r\n<TABLE border=\"0\" >\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t");
// A non-empty list produces a scrolling two-column table. An empty list produces only the ITEM_738
// message, with no table header.
if( listNUMERICDecodeItem.size() > 0 ) {	
      out.write("\t\r\n\t\t\t\t<DIV style=\"overflow-y:auto;height:190\">\r\n\t\t\t\t<TABLE border=\"1\"  cellSpacing=\"1\" cellPadding=\"3\" BGCOLOR=\"#3F3F3F\" BORDERCOLOR=\"#FFFFFF\" BORDERCOLORLIGHT=\"#FFFFFF\" BORDERCOLORDARK=\"#666666\">\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=300px  height=30px align=center>\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_005", "wh_10_b", locale));
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD width=300px height=30px align=\"center\" >\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_006", "wh_10_b", locale));
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");

						// Adds one row per entry after the header row; for example, three entries
						// give four rows in all.
						for (int i = 0; i < listNUMERICDecodeItem.size(); i++){
						ItemDecodeEVO itemDecodeEVO = listNUMERICDecodeItem.get(i); 
						String strNumericLedgerDisplayName  = itemDecodeEVO.getLedgerDisplayName();
						String strNumericClassificationName = itemDecodeEVO.getClassification();
						// Both values are HTML-encoded before getStyle wraps them in the "br_09"
						// style, so item text cannot inject markup.
						strNumericLedgerDisplayName  = StringUtil.getHTMLEncoding(strNumericLedgerDisplayName);
						strNumericClassificationName = StringUtil.getHTMLEncoding(strNumericClassificationName);
					
      out.write("\r\n\t\t\t\t\t\t<TR bgColor=#FFFFFF>\r\n\t\t\t\t\t\t\t<TD width=300px  height=25px>\r\n\t\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getStyle(strNumericLedgerDisplayName, "br_09"));
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD width=300px height=25px>\r\n\t\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getStyle(strNumericClassificationName, "br_09"));
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t");
}	
      out.write("\r\n\t\t\t\t</TABLE>\r\n\t\t\t\t</DIV>\r\n\t\t\t");
}else{	
      out.write("\r\n\t\t\t\t<BR><BR>\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_738", "bw_14_b4", locale));
      out.write("\r\n\t\t\t");
}	
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</CENTER>\r\n\r\n</BODY>\r\n</HTML>\r\n");
      // These two scripts are written after the closing HTML tag, so they are requested only when
      // the whole page body was written without an early return.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException is dropped on purpose. For any other Throwable, the output buffered so
      // far is cleared when there is a buffer, and the page context then handles the error.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after the redirects and the SKIP_PAGE
      // checks, so the page context is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
