/*
 * Renders the confirmation page for deleting belong-account entries in bulk. It reads the login
 * user and managed-group details from the session. It redirects to an error page when the request
 * has no eventName attribute or no logged-in account. Otherwise it writes HTML whose hidden form
 * posts BELONG_ACCOUNT_BUNDLE_DELETE_SUBMIT_EVENT to the Servlet endpoint. The two tag handler
 * pools are created in _jspInit and released in _jspDestroy; _jspService borrows a button-group
 * handler and two button handlers from them and returns each one after doEndTag. Titles, labels
 * and script messages come from HTMLUtil lookups keyed by item or message ID and the request
 * locale.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.belongaccount;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

public final class belongAccountBundleDeleteConfirm_jsp
    extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * Resolves an image string by name by delegating straight to JSPImageController.getString.
     */
    public String getJspImage(String name){
        return JSPImageController.getString(name);
    }

  /**
   * Paths of the included fragments and the tag library this page depends on; filled once in the
   * static block and handed out by getDependants.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Pool of button-group handlers, which take width, height and bgColor attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ja_bt_group_width_height_bgColor;
  /**
   * Pool of bodiless button handlers with request, onClickFunction, btID and msgID attributes;
   * both buttons on the page draw from this one pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ja_bt_request_onClickFunction_btID_msgID_nobody;

  static {
    // The capacity of 7 matches the seven paths added below.
    _jspx_dependants = new java.util.Vector(7);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // Both pools must exist before the first _jspService call, because that method calls get on
    // them without a null check.
    _jspx_tagPool_ja_bt_group_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ja_bt_request_onClickFunction_btID_msgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Frees the handlers still held by each pool when the page is taken out of service.
    _jspx_tagPool_ja_bt_group_width_height_bgColor.release();
    _jspx_tagPool_ja_bt_request_onClickFunction_btID_msgID_nobody.release();
  }

  /**
   * Runs once per request in this order: set up the page context, read the session, run the flow
   * and login checks, then write the HTML and the tag-driven buttons. Every exit path, including
   * the early redirect returns, passes through the finally block.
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
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments mean no error page, no session creation (needsSession false), an 8192-byte
      // buffer and autoFlush. Because the early output stays in the buffer, the response is not
      // committed, so the later sendRedirect calls still work.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      // Begin Header JSPF 

session = request.getSession( false );
// The session may be null here, since getSession(false) never creates one.
Logger.debug( this , HTMLUtil.getJSPLog( request, session ) );

String			ctx						= request.getContextPath();			// コンテキストパス取得
java.util.Locale locale	 				= request.getLocale();				// ロケール取得

String			strEventName			= (String)request.getAttribute("eventName");

String			sessionID				= null;					// ログインユーザセッションID

UserInfoEVO		loginUserInfoEVO		= null;					// ログインユーザ情報
String			strLoginUserID			= null;					// ユーザID
String			strLoginUserName		= null;					// 氏名
String			strLoginUserAuthority	= null;					// 権限
boolean			isLoginUserCommon		= false;				// 共有権限
boolean			isExportFlag			= false;				// エクスポート権限
boolean			isLoginUserHasSV		= false;				// ログインユーザのSV有無

String			strNowManageGroupID		= null;					// 管理対象のグループID
String			strNowManageGroupName	= null;					// 管理対象のグループ名
boolean			isNowManageGroupHasSV	= false;				// 管理対象グループのSVがログインユーザか

// セッションからログインユーザセッションID、ログインユーザ情報、管理対象のグループID、管理対象のグループ名を取得
if( session != null ){

    sessionID			= session.getId();
    
    // ログインユーザ情報設定
    loginUserInfoEVO	= (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
    if( loginUserInfoEVO != null ){
        strLoginUserID			= loginUserInfoEVO.getAccount();
        strLoginUserName		= loginUserInfoEVO.getUserName();
        strLoginUserAuthority	= loginUserInfoEVO.getAuthority();
        isLoginUserCommon		= loginUserInfoEVO.getCommon();
	    isExportFlag			= loginUserInfoEVO.getExportFlag();
        
        isLoginUserHasSV		= loginUserInfoEVO.getHasSV();
        
        // A common-permission user or authority A00001 gets the fixed group ID and no group name.
        // A user who is not common needs a non-null authority, or equals throws
        // NullPointerException, which the catch block passes to handlePageException.
        if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
            // 共有権限の場合、管理対象のグループIDは固定とする.
            strNowManageGroupID = "g0000000000";
        }else if( strLoginUserAuthority.equals( "A00002" ) ){
            // 管理者権限の場合、管理対象のグループID、グループ名を取得する.
            SiteGroupInfoEVO nowManageSiteGroupInfoEVO	= (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
            if( nowManageSiteGroupInfoEVO != null ){
                strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
                strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
                
                // The supervisor flag becomes true only when the login account equals the group's
                // supervisor; a null account leaves it false.
                if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
                    isNowManageGroupHasSV = true;
                }
            }
            
        }
        // Encoding runs after every authority branch, so a group name that stayed null in the
        // fixed-group branch is also passed through getHTMLEncoding.
        strLoginUserName	= StringUtil.getHTMLEncoding( strLoginUserName );
        strNowManageGroupName	= StringUtil.getHTMLEncoding( strNowManageGroupName );
    }
}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
 	    String url = "";
 	    // A request that did not arrive with an eventName attribute is sent to the flow error
 	    // page. The return stops all further output, and finally still releases the page context.
 	    if(strEventName == null){
 	        url = request.getContextPath() + "/jsp/err/flowErr.jsp";
 	        response.sendRedirect(url);
 	        return;
 	    }
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

 	    // ログインチェック
 	    boolean isLogonAbnormality = false;
 	    // Both a missing session object and a session object without an account count as not
 	    // logged on and redirect to the logon error page.
 	    if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
 	        isLogonAbnormality = true;
 	    }
 	    if( isLogonAbnormality ){
 	        url = ctx + "/jsp/err/logonErr.jsp";
 	        response.sendRedirect( url );
 	        return;
 	    }
      out.write('\r');
      out.write('\n');
      out.write("\r\n\t\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // The window title is item ITEM_712, looked up for the request locale.
      out.print( HTMLUtil.getItem( "ITEM_712", locale )  );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(ctx);
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(ctx);
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(ctx);
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(ctx);
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print(ctx);
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(ctx);
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // execFlg guards against a second submit: a repeat click shows S_MSG_047 and returns. The
      // submit is dropped if submitCommonAction, given S_MSG_034, returns true. openAction calls
      // commonFlushAction on the spans msg1 and msg2 every 300 ms.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nvar execFlg = false;\r\nfunction openAction(){\r\n\topenCommonAction();\r\n    window.setInterval( \"commonFlushAction( 'msg1','msg2' )\", 300 );\r\n}\r\nfunction submitAction(){\r\n\tif( execFlg ){\r\n\t\t");
      out.write("\r\n\t\talert( \"");
      out.print(HTMLUtil.getScriptMsg("S_MSG_047", locale));
      out.write("\" );\r\n\t\treturn;\r\n\t}\r\n\texecFlg = true;\r\n\r\n\t");
      out.write("\r\n\tif( submitCommonAction( \"");
      out.print(HTMLUtil.getScriptMsg("S_MSG_034", locale));
      out.write("\" ) ) return;\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
      out.print(ctx);
      // The form posts into the window named _modalWin, and its hidden eventName selects the
      // delete-submit event on the server side.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value = \"BELONG_ACCOUNT_BUNDLE_DELETE_SUBMIT_EVENT\" >\r\n</FORM>\r\n\r\n<BR>\r\n");
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItem( "ITEM_712","br_12_b", locale ) );
      out.write("\r\n\r\n<BR><BR><BR>\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD nowRap align=\"center\" >\r\n\t\t\t");
      // Both spans show ITEM_713 with different style keys; msg1 starts hidden and msg2 starts
      // visible, and openAction's timer works on both IDs.
      out.write("\r\n\t\t    <SPAN id=\"msg1\" style=\"display:none\"   >");
      out.print(HTMLUtil.getItem("ITEM_713", "to_12_b", locale));
      out.write("</SPAN>\r\n\t\t    <SPAN id=\"msg2\" style=\"display:inline\" >");
      out.print(HTMLUtil.getItem("ITEM_713", "br_12_b", locale));
      out.write("</SPAN>\r\n\t\t</TD>\r\n\t</TR>\r\n\t<TR><TD>&nbsp;</TD></TR>\r\n\t<TR><TD>&nbsp;</TD></TR>\r\n\t<TR>\r\n\t\t<TD nowRap align=\"center\" >\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      // ITEM_336 is rendered with ITEM_026, in its own style, substituted into it.
      out.print(HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026", "re_10_b", locale), "br_10", locale));
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n<BR>\r\n");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_ja_bt_group_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_ja_bt_group_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      // The page context and parent must be set before the attributes and doStartTag; a null
      // parent marks this as the outermost tag.
      _jspx_th_ja_bt_group_0.setPageContext(_jspx_page_context);
      _jspx_th_ja_bt_group_0.setParent(null);
      _jspx_th_ja_bt_group_0.setWidth(510);
      _jspx_th_ja_bt_group_0.setHeight("40");
      _jspx_th_ja_bt_group_0.setBgColor("#3F3F3F");
      int _jspx_eval_ja_bt_group_0 = _jspx_th_ja_bt_group_0.doStartTag();
      // SKIP_BODY skips the two buttons entirely. Any other result that is not EVAL_BODY_INCLUDE
      // redirects out into a BodyContent buffer owned by the tag.
      if (_jspx_eval_ja_bt_group_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_ja_bt_group_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ja_bt_group_0.setBodyContent((BodyContent) out);
          _jspx_th_ja_bt_group_0.doInitBody();
        }
        // The body, which holds the two buttons, is written again for as long as doAfterBody
        // returns EVAL_BODY_AGAIN.
        do {
          out.write('\r');
          out.write('\n');
          out.write('	');
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_ja_bt_request_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_ja_bt_request_onClickFunction_btID_msgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_ja_bt_request_0.setPageContext(_jspx_page_context);
          // The button's parent is the group handler, not null, which links the button to the
          // group enclosing it.
          _jspx_th_ja_bt_request_0.setParent(_jspx_th_ja_bt_group_0);
          _jspx_th_ja_bt_request_0.setBtID("BT_018");
          _jspx_th_ja_bt_request_0.setB_MsgID("B_MSG_305");
          // The name submitAction matches the script function written above, so this button drives
          // the guarded form submit.
          _jspx_th_ja_bt_request_0.setOnClickFunction("submitAction");
          _jspx_th_ja_bt_request_0.setRequest(request);
          int _jspx_eval_ja_bt_request_0 = _jspx_th_ja_bt_request_0.doStartTag();
          // If SKIP_PAGE is returned, the page ends at once and this handler is not returned to
          // the pool.
          if (_jspx_th_ja_bt_request_0.doEndTag() == Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_ja_bt_request_onClickFunction_btID_msgID_nobody.reuse(_jspx_th_ja_bt_request_0);
          out.write("\r\n\t");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_ja_bt_request_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_ja_bt_request_onClickFunction_btID_msgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_ja_bt_request_1.setPageContext(_jspx_page_context);
          _jspx_th_ja_bt_request_1.setParent(_jspx_th_ja_bt_group_0);
          _jspx_th_ja_bt_request_1.setBtID("BT_025");
          _jspx_th_ja_bt_request_1.setB_MsgID("B_MSG_073");
          // The second button calls window.close instead of submitting.
          _jspx_th_ja_bt_request_1.setOnClickFunction("window.close");
          _jspx_th_ja_bt_request_1.setRequest(request);
          int _jspx_eval_ja_bt_request_1 = _jspx_th_ja_bt_request_1.doStartTag();
          if (_jspx_th_ja_bt_request_1.doEndTag() == Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_ja_bt_request_onClickFunction_btID_msgID_nobody.reuse(_jspx_th_ja_bt_request_1);
          out.write('\r');
          out.write('\n');
          // Asked only after both buttons are written, so each repeat of the body renders the pair
          // again.
          int evalDoAfterBody = _jspx_th_ja_bt_group_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody must pair with the earlier pushBody so that out points back at the page writer
        // before the closing HTML.
        if (_jspx_eval_ja_bt_group_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ja_bt_group_0.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      // The group handler goes back to its pool only after a normal doEndTag.
      _jspx_tagPool_ja_bt_group_width_height_bgColor.reuse(_jspx_th_ja_bt_group_0);
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(ctx);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(ctx);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly. Any other throwable discards the unflushed
      // buffer, if there is one, and is handed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Releases the page context on every path: normal end, redirect return, SKIP_PAGE return and
      // exceptions.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
