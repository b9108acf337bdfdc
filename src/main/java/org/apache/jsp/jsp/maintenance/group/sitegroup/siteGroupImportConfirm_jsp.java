/*
 * Renders the confirmation page for an import of site groups and positions. It reads the logged-in
 * user and the import results from the HTTP session, then writes HTML showing how many site groups
 * will be created, how many updated and how many positions created. A request with no "eventName"
 * request attribute is redirected to a flow error page, and one with no logged-in account to a
 * logon error page, before any HTML markup is written. The buttons come from two pooled custom
 * tags, a button group holding two buttons; their pools are created in _jspInit and released in
 * _jspDestroy. Page script sets a hidden eventName field and posts the form to /Servlet.
 */
package org.apache.jsp.jsp.maintenance.group.sitegroup;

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
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.GroupDetailListEVO;
import jp.co.prideza.event.base.PositionListEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class siteGroupImportConfirm_jsp extends HttpJspBase implements JspSourceDependent {
    
  /**
   * Maps an image ID to the string written as an IMG src; the page uses it twice, with
   * "COMMON_09", around the progress message.
   */
  public String getJspImage(String systemImageID) { return JSPImageController.getString(systemImageID);}

  /**
   * Included fragments and the tag library this page is built from, handed to the container
   * through getDependants so it can check them for changes.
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
   * One pool of button-group handlers for this exact attribute set (width, height, bgColor);
   * handlers are borrowed with get() and returned with reuse().
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Pool of bodiless button handlers that take request, onClickFunction, btID and b_MsgID; both
   * buttons in the group are drawn from it in turn.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Must run before _jspService, which calls get() on both pools and would fail on a null pool.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers still held in both pools when the page is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * Builds the page in one pass: page context setup, user and session reads, the two redirect
   * guards, the HTML with conditional count messages, then the button tags and the hidden progress
   * block.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // Set before the writer is obtained, so the page writer encodes output as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments: no error page URL, no session created by the page context, an 8192-byte buffer
      // and autoflush. Because output is buffered and nothing is committed yet, the later
      // sendRedirect calls still work after the leading whitespace writes.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");


/***************************************************
 *  Item declaration section                       *
 ***************************************************/
    HttpSession session = request.getSession(false);
    // Logs this request through HTMLUtil.getJSPLog with the session, which can be null here.
    Logger.debug(this, HTMLUtil.getJSPLog(request, session));
    String contextPath = request.getContextPath();
    Locale locale = request.getLocale();
    // Null when the request reached this page without a forwarding step setting "eventName"; this
    // leads to the flow error redirect below.
    String strEventName = (String)request.getAttribute("eventName");

    String strSessionID = null;
    UserInfoEVO loginUserInfoEVO = null;
    String strLoginUserID = null;
    String strLoginUserName = null;
    String strLoginUserAuthority = null;
    boolean isLoginUserCommon = false;
    boolean isExportFlag = false;
    boolean isLoginUserHasSV = false;

    String  strNowManageGroupID = null;
    String  strNowManageGroupName = null;
    boolean isNowManageGroupHasSV = false;

    // A missing session or missing LoginUserInfoEVO leaves loginUserInfoEVO null, which later
    // sends the user to the logon error page.
    if ( session != null ) {
        strSessionID = session.getId();
        loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
        if ( loginUserInfoEVO != null ) {
            strLoginUserID = loginUserInfoEVO.getAccount();
            strLoginUserName = loginUserInfoEVO.getUserName();
            strLoginUserAuthority = loginUserInfoEVO.getAuthority();
            isLoginUserCommon = loginUserInfoEVO.getCommon();
            isExportFlag = loginUserInfoEVO.getExportFlag();
            isLoginUserHasSV = loginUserInfoEVO.getHasSV();
            // Common users and authority A00001 use the default group ID
            if ( !isLoginUserCommon && !strLoginUserAuthority.equals("A00001") ) {
                // Only non-common users with authority A00002 take the managed group from the
                // session; any other authority in this branch leaves the group ID and name null.
                if ( strLoginUserAuthority.equals("A00002") ) {
                    SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
                    if ( nowManageSiteGroupInfoEVO != null ) {
                        strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
                        strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
                        // The user counts as the managed group's supervisor only when their
                        // account equals the group's supervisor value; a null account never
                        // matches.
                        if ( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ) {
                            isNowManageGroupHasSV = true;
                        }
                    }
                }
            } else {
                strNowManageGroupID = "g0000000000";
            }
            // Names are HTML-encoded once here so later output of them cannot inject markup.
            strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
            strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
        }
    }


      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

        // サイトグループ情報取得
        GroupDetailListEVO createGroupDetailListEVO = session == null ? null : (GroupDetailListEVO)session.getAttribute("CreateGroupDetailListEVO");
        // Each import result is read from the session independently; a missing session or
        // attribute gives null, which the counts below treat as zero.
        GroupDetailListEVO updateGroupDetailListEVO = session == null ? null : (GroupDetailListEVO)session.getAttribute("UpdateGroupDetailListEVO");
        PositionListEVO positionListEVO = session == null ? null : (PositionListEVO)session.getAttribute("PositionListEVO");



        // Example: a CreateGroupDetailListEVO whose list holds 3 entries gives insertSGSize 3, and
        // ITEM_642 is shown with "3"; a null EVO gives 0 and the message is skipped.
        int insertSGSize =  createGroupDetailListEVO == null ? 0 : createGroupDetailListEVO.getGroupDetailList().size();
        int updateSGSize =  updateGroupDetailListEVO == null ? 0 : updateGroupDetailListEVO.getGroupDetailList().size();
        int insertPoSize = positionListEVO == null ? 0 : positionListEVO.getPositionList().size();


      out.write("\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");



/***************************************************
 *  Item acquisition section                       *
 ***************************************************/

    if ( strEventName == null ) {
        // The return is required so nothing more is rendered into a response that has already been
        // redirected.
        response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
        return;
    }
    


      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");



/***************************************************
 *  Item acquisition section                       *
 ***************************************************/

  if (loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null) {
      // Checked after the flow check, so a direct request with no event name goes to the flow
      // error page even when nobody is logged in.
      response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");                            
      return;
  }  


      out.write("\r\n");
      out.write("\r\n\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n\t");
      out.print( HTMLUtil.getItem( "ITEM_033", locale)  );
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




      // submitAction and backAction stop when submitCommonAction returns true; submitAction and
      // reFileSelectAction copy the hidden actionMSG markup over the actionButton area, so the
      // buttons vanish while the post is running. Each function posts a different event name
      // through the hidden field.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面開始\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\n// 実行\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.getElementById(\"actionButton\").innerHTML=\r\n\tdocument.getElementById(\"actionMSG\"   ).innerHTML;\r\n\tdocument.actionForm.eventName.value=\"SITEGROUP_IMPORT_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n// ファイル選択に戻す\r\nfunction backAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"SITEGROUP_IMPORT_INPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n\r\n}\r\nfunction reFileSelectAction() {\r\n\tdocument.getElementById(\"actionButton\").innerHTML=\r\n\tdocument.getElementById(\"actionMSG\"   ).innerHTML;\r\n\tdocument.actionForm.eventName.value=\"SITEGROUP_IMPORT_RESELECT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n\r\n<DIV STYLE=\"width:400px;height:165px;\">\r\n\t<FORM action=\"");
      out.print(contextPath);
      // The form posts into the window named _modalWin rather than the current frame.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\">\r\n\t</FORM>\r\n\t<BR><BR>\r\n\t");

	// Each count message is written only when its count is positive, so a zero count shows no line
	// at all.
	if ( insertSGSize >0 ) {

	
      out.write("\t\r\n\t\t");
      out.write("\r\n\t\t");
      out.print( HTMLUtil.getItemWithSub( "ITEM_642",  HTMLUtil.getStyle(insertSGSize+"","bw_10_b2"), "br_10", locale)  );
      out.write("\r\n\t\t<BR><BR>\r\n\t");
}
	if ( updateSGSize >0 ) {	
	
      out.write("\r\n\t\t");
      out.write("\r\n\t\t");
      out.print( HTMLUtil.getItemWithSub( "ITEM_644",  HTMLUtil.getStyle(updateSGSize+"","bw_10_b2"), "br_10", locale)  );
      out.write("\r\n\t\t<BR><BR>\t\r\n\t");
}
      out.write("\r\n\t");
	if ( insertPoSize >0 ) {	
	
      out.write("\r\n\t\t");
      out.write("\r\n\t\t");
      out.print( HTMLUtil.getItemWithSub( "ITEM_643",  HTMLUtil.getStyle(insertPoSize+"","bw_10_b2"), "br_10", locale)  );
      out.write("\r\n\t\t<BR><BR>\t\r\n\t");
}
      out.write("\r\n\t<BR>\r\n\t");
      out.write("\r\n\t");
      // ITEM_336 is written with the ITEM_026 text styled as buttonM embedded in it.
      out.print( HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem( "ITEM_026", "buttonM", locale), "explanation3", locale)  );
      out.write("\r\n</DIV>\r\n<DIV id=\"actionButton\" style=\"display:block\" >\r\n    ");
      //  bt:assetBtGroup
      AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(460);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      if (_jspx_eval_bt_assetBtGroup_0 != Tag.SKIP_BODY) {
        // For a buffered body the writer is swapped for a BodyContent, so the body's output goes
        // to the tag instead of straight to the page.
        if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // Writes both child buttons, repeating only while doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write("\r\n    ");
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          // Setting the group as parent lets the button handler reach its enclosing group.
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_018");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_014");
          _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          // If doEndTag returns SKIP_PAGE the page stops at once and the handler is not returned
          // to the pool; otherwise it is reused.
          int _jspx_eval_bt_assetBt_0 = _jspx_th_bt_assetBt_0.doStartTag();   if (_jspx_th_bt_assetBt_0.doEndTag() == Tag.SKIP_PAGE)    return;    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n    ");
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_032");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_038");
          _jspx_th_bt_assetBt_1.setOnClickFunction("reFileSelectAction");
          _jspx_th_bt_assetBt_1.setRequest(request);
          int _jspx_eval_bt_assetBt_1 = _jspx_th_bt_assetBt_1.doStartTag();   if (_jspx_th_bt_assetBt_1.doEndTag() == Tag.SKIP_PAGE)    return;    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write("\r\n    ");
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the page writer swapped out above; skipping this would leave later output going
        // into the tag's body buffer.
        if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // As with the buttons, SKIP_PAGE ends rendering here, before the progress block is written.
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      // The actionMSG block is hidden; the page script copies its contents into actionButton when
      // an action starts.
      out.write("\r\n</DIV>\r\n<DIV id=\"actionMSG\" style=\"display:none\" >\r\n\t<CENTER>\r\n\t\t<TABLE>\r\n\t\t\t<TR>\r\n\t\t\t\t<Th height=22px align=center >\r\n\t\t\t\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print( getJspImage("COMMON_09"));
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD NOWRAP>\r\n\t\t\t\t\t\t\t\t&nbsp;\r\n\t\t\t\t\t\t\t\t<MARQUEE width=200 >\r\n\t\t\t\t\t\t\t\t\t<DIV ALIGN=\"left\" style=\"filter: height: 1em;color: #000080;padding: 0.1em;\">\r\n\t\t\t\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getItem( "ITEM_056", "br_12_b", locale) );
      out.write("\r\n\t\t\t\t\t\t\t\t\t</DIV>\r\n\t\t\t\t\t\t\t\t</MARQUEE>\r\n\t\t\t\t\t\t\t\t&nbsp;\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print( getJspImage("COMMON_09"));
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</Th>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t</CENTER>\r\n</DIV>\r\n</BODY>\r\n</HTML>");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page without error handling; any other throwable discards
      // buffered output and is passed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns and redirects, so the page context is
      // released once per request.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
