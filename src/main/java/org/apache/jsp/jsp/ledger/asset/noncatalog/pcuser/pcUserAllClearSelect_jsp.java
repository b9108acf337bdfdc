/*
 * Renders a popup page where the user picks one of two radio options and then opens a confirmation
 * modal dialog. Before any markup it checks that the request carries an eventName attribute and
 * that the session holds a logged-in user, and redirects to an error page if either check fails.
 * All request parameters except three control names are copied into hidden inputs, and the
 * clearEventName attribute is written as the hidden eventName. The buttons are rendered by pooled
 * custom tags: a group tag wraps two button tags, one calling the page's selectAction script and
 * the other closing the window.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.pcuser;

import java.io.IOException;
import java.util.Enumeration;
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

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Tag handler pools are created in _jspInit and released in _jspDestroy, so _jspService depends on
 * _jspInit having run first.
 */
public final class pcUserAllClearSelect_jsp extends HttpJspBase
    implements JspSourceDependent {
    /**
     * Returns whatever JSPImageController maps the given image ID to.
     */
    public  String   getJspImage ( String strImageID ){
	return JSPImageController.getString( strImageID);
    }



  /**
   * Lists the included fragments and the tag library the page depends on; getDependants exposes
   * this list to the container through JspSourceDependent.
   */
  private static Vector _jspx_dependants;

  /**
   * Each pool holds reusable handlers for one tag with one attribute set: the group tag with
   * width, height and bgColor, and the body-less button tag.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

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

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools must exist before any request, because the tag methods below call get and reuse on
   * them.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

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
      // The content type and charset are set before the page context hands out its writer, so the
      // output is encoded as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page, no automatic session (needsSession is false), an 8192-byte buffer and
      // autoflush; the buffer is what lets the redirects further down still work.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

  // login and managed group information from the session
  session = request.getSession( false );
  Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );
  String   contextPath  = request.getContextPath();
  Locale   locale       = request.getLocale();
  String   strEventName = (String)request.getAttribute( "eventName" );
  String   sessionID    = null;

  UserInfoEVO  loginUserInfoEVO      = null;
  String       strLoginUserID        = null;
  String       strLoginUserName      = null;
  String       strLoginUserAuthority = null;
  boolean      isLoginUserCommon     = false;
  boolean      isExportFlag          = false;
  boolean      isLoginUserHasSV      = false;

  String       strNowManageGroupID   = null;
  String       strNowManageGroupName = null;
  boolean      isNowManageGroupHasSV = false;

  if( session != null ){
    sessionID = session.getId();
    loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
    if( loginUserInfoEVO != null ){
      strLoginUserID        = loginUserInfoEVO.getAccount();
      strLoginUserName      = loginUserInfoEVO.getUserName();
      strLoginUserAuthority = loginUserInfoEVO.getAuthority();
      isLoginUserCommon     = loginUserInfoEVO.getCommon();
      isExportFlag          = loginUserInfoEVO.getExportFlag();
      isLoginUserHasSV      = loginUserInfoEVO.getHasSV();
      // Users who are neither common nor "A00001" only get group data when their authority is
      // "A00002", and even then only if the session holds a group object. Common or "A00001" users
      // get the fixed group ID in the else branch instead.
      if( !isLoginUserCommon && !strLoginUserAuthority.equals( "A00001" ) ){
        if( strLoginUserAuthority.equals( "A00002" ) ){
          SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
          if( nowManageSiteGroupInfoEVO != null ){
            strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
            strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
            // The supervisor flag is set only when the login account equals the group's
            // supervisor.
            if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
              isNowManageGroupHasSV = true;
            }
          }
        }
      }else{
        strNowManageGroupID = "g0000000000";
      }
      // The encoded values replace the raw ones, so later uses see HTML-encoded names.
      strLoginUserName      = StringUtil.getHTMLEncoding( strLoginUserName );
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

	// no event name means the page was requested directly
	if( strEventName == null ){
	  // The only output so far is line breaks, well under the 8192-byte buffer, so the response is
	  // not yet committed and the redirect can still be sent; return stops rendering, and finally
	  // still releases the page context.
	  response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
	  return;
	}

    out.write('\r');
    out.write('\n');
    out.write('\r');
    out.write('\n');
    out.write('\r');
    out.write('\n');
    out.write("\r\n\r\n\r\n");

  // not logged in
  if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
    response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
    return;
  }

    out.write('\r');
    out.write('\n');
    out.write("\r\n\r\n");

  // This attribute becomes the hidden eventName written below, so a later submit names this event
  // rather than the current one.
  String      strClearEventName = (String)request.getAttribute( "clearEventName" );


  SequencedHashMap    shmParam = new SequencedHashMap();

  // pass on every request parameter except the control ones
  Enumeration enuParam = request.getParameterNames();
  while( enuParam.hasMoreElements() ) {
   
    String strName  = (String)enuParam.nextElement();
    String strValue = request.getParameter(strName);
    
    if(    strName.equals( "eventName" ) 
        || strName.equals( "clearEventName" ) 
        || strName.equals( "titleItemID" ) ){
      continue;
    }

    shmParam.put( strName, strValue );
  }

    out.write("\r\n\t\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
    out.write('\r');
    out.write('\n');
    out.write('	');
    out.print(HTMLUtil.getItem("ITEM_013",locale) );
    out.write("&nbsp;");
    out.print(HTMLUtil.getItem("ITEM_614",locale) );
    out.write("\r\n\t\r\n</TITLE>\r\n\r\n");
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
    // The first radio gives isAllClear "0" and the second "1". Because the first radio starts
    // checked, the default is "0". If the modal returns a truthy value, this window sets
    // returnValue to true and closes, which the opening window can read.
    out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction selectAction(){\r\n\tvar isAllClear;\r\n\tif( document.selectForm.type[0].checked ){\r\n\t\tisAllClear = \"");
    out.print( "0" );
    out.write("\";\r\n\t}else{\r\n\t\tisAllClear = \"");
    out.print( "1" );
    out.write("\";\r\n\t}\r\n\tvar type = document.selectForm.type.value;\r\n\tvar status   = ");
    // The dialog window options come from the "PC_USER_ALL_DELETE" key for the request locale.
    out.print(ShowModalDialogOption.getWindowOptions("PC_USER_ALL_DELETE", locale));
    out.write(";\r\n\t//var retValue = window.showModalDialog( \"");
    out.print(contextPath);
    out.write("/jsp/modalWin.jsp?eventName=COMMON_ALL_CLEAR_CONFIRM_EVENT&titleItemID=ITEM_013&clearEventName=PC_USER_ALL_CLEAR_SUBMIT_EVENT&isAllClear=\" + isAllClear, \"\", status );\r\n\tvar retValue = window.showModalDialog( \"");
    out.print(contextPath);
    out.write("/jsp/modalWin.jsp?eventName=PC_USER_ALL_CLEAR_CONFIRM_EVENT&isAllClear=\" + isAllClear, \"\", status );\r\n\tif( retValue ){\r\n\t\twindow.returnValue = true;\r\n\t\twindow.close();\r\n\t}\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value = \"");
    out.print(strClearEventName);
    out.write("\" >\r\n\t");

	// Walks the map by index, taking the parameter name from get(i) and its value from
	// getValue(i). Both are HTML-encoded so quotes in user input cannot break out of the
	// attribute.
	for( int i=0; i<shmParam.size(); i++ ){

    out.write("\r\n\t\t<INPUT type=\"hidden\" name=\"");
    out.print( StringUtil.getHTMLEncoding( (String)shmParam.get( i ) ));
    out.write("\" value=\"");
    out.print( StringUtil.getHTMLEncoding( (String)shmParam.getValue( i ) ));
    out.write("\" >\r\n\t");
  
	}

    out.write("\r\n</FORM>\r\n\r\n\r\n");
    out.write('\r');
    out.write('\n');
    // Two localized explanation lines; the second has another localized item substituted into it.
    out.print(HTMLUtil.getItem("ITEM_670", "explanation2",locale));
    out.write("\r\n<BR>\r\n");
    out.print( HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem("ITEM_044", "buttonM",locale), "explanation2",locale ) );
    // Both radios share the name "type", so the browser lets only one be checked; selectAction
    // reads their order through type[0].
    out.write("\r\n\r\n<BR><BR>\r\n<CENTER>\r\n<FORM name=\"selectForm\" >\r\n\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t<TR>\r\n\t\t\t<TD>\r\n\t\t\t\t<INPUT type=\"radio\" name=\"type\" checked >\r\n\t\t\t</TD>\r\n\t\t\t<TD>\r\n\t\t\t\t");
    out.write("\r\n\t\t\t\t");
    out.print(HTMLUtil.getItem("ITEM_671","br_10_b",locale));
    out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD>\r\n\t\t\t\t<INPUT type=\"radio\" name=\"type\" >\r\n\t\t\t</TD>\r\n\t\t\t<TD>\r\n\t\t\t\t");
    out.write("\r\n\t\t\t\t");
    out.print(HTMLUtil.getItem("ITEM_672","br_10_b",locale));
    out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n<BR><BR>\r\n");
  // A true result means a tag returned SKIP_PAGE, so the closing HTML and footer scripts are not
  // written.
  if (_jspx_meth_bt_assetBtGroup_0(_jspx_page_context, request))
	return;
    out.write("\r\n</BODY>\r\n</HTML>\r\n");
    out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
    out.print(contextPath);
    out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
    out.print(contextPath);
    out.write("/script/footer.js\"       ></SCRIPT>");
  } catch (Throwable t) {
    // SkipPageException ends the page silently. Any other Throwable discards buffered output and
    // is passed to handlePageException.
    if (!(t instanceof SkipPageException)){
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
    }
  } finally {
    // Runs on every exit path, including the early returns after redirects.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
  }
}

  /**
   * Returns true when the group or one of its buttons asks to skip the rest of the page. The
   * handler goes back to the pool only on the normal path.
   */
  private boolean _jspx_meth_bt_assetBtGroup_0(PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  bt:assetBtGroup
    AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
    _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBtGroup_0.setParent(null);
    _jspx_th_bt_assetBtGroup_0.setWidth(510);
    _jspx_th_bt_assetBtGroup_0.setHeight("40");
    _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
    int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
    if (_jspx_eval_bt_assetBtGroup_0 != Tag.SKIP_BODY) {
      // For any result other than SKIP_BODY or EVAL_BODY_INCLUDE, the body is written into a
      // pushed BodyContent for the tag to handle, instead of straight to the page.
      if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
        _jspx_th_bt_assetBtGroup_0.doInitBody();
      }
      // Renders both buttons once, then again for as long as doAfterBody returns EVAL_BODY_AGAIN.
      do {
        out.write('\r');
        out.write('\n');
        out.write('	');
        // A child asking to skip the page returns at once, without popping the body or reusing
        // this handler.
        if (_jspx_meth_bt_assetBt_0(_jspx_th_bt_assetBtGroup_0, _jspx_page_context, request))
          return true;
        out.write('\r');
        out.write('\n');
        out.write('	');
        if (_jspx_meth_bt_assetBt_1(_jspx_th_bt_assetBtGroup_0, _jspx_page_context, request))
          return true;
        out.write('\r');
        out.write('\n');
        int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Restores the page writer, matching the pushBody above.
      if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_bt_assetBtGroup_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
    return false;
  }

  /**
   * Button BT_030 with message B_MSG_311 calls selectAction, tying it to the script above. The
   * doStartTag result is ignored because the tag has no body.
   */
  private boolean _jspx_meth_bt_assetBt_0(JspTag _jspx_th_bt_assetBtGroup_0, PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_0.setParent((Tag) _jspx_th_bt_assetBtGroup_0);
    _jspx_th_bt_assetBt_0.setBtID("BT_030");
    _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_311");
    _jspx_th_bt_assetBt_0.setOnClickFunction("selectAction");
    _jspx_th_bt_assetBt_0.setRequest( request );
    _jspx_th_bt_assetBt_0.doStartTag();
    if (_jspx_th_bt_assetBt_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
    return false;
  }

  /**
   * Button BT_019 with message B_MSG_017 runs window.close, closing the popup without opening the
   * confirmation.
   */
  private boolean _jspx_meth_bt_assetBt_1(JspTag _jspx_th_bt_assetBtGroup_0, PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_1.setParent((Tag) _jspx_th_bt_assetBtGroup_0);
    _jspx_th_bt_assetBt_1.setBtID("BT_019");
    _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_017");
    _jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
    _jspx_th_bt_assetBt_1.setRequest( request );
    _jspx_th_bt_assetBt_1.doStartTag();
    if (_jspx_th_bt_assetBt_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
    return false;
  }
}
