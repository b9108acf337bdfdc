/*
 * Renders an HTML form listing the site groups held in a session-scoped PossibleSVListEVO, one
 * checkbox row per group, pre-checked when the group ID is in that object's target list. Each
 * request reads login and managing-group state from the session, then redirects to an error page
 * if the request has no eventName attribute or no logged-in account. Otherwise it writes the head
 * and inline script, four buttons drawn through pooled AssetBtTag handlers, and the rows. The
 * handler pool is created in _jspInit and released in _jspDestroy, and each button helper borrows
 * a handler from it and returns it.
 */
package org.apache.jsp.jsp.maintenance.account;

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

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.PossibleSVListEVO;
import jp.co.prideza.tag.AssetBtTag;

public final class accountSVEditInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

 /**
  * Delegates the key lookup straight to JSPImageController.getString and adds no logic of its own.
  */
 public String getJspImage(String key){ return JSPImageController.getString(key);}

  /**
   * Paths of the included fragments and tag library, handed to the container through getDependants
   * so it can track which sources this page depends on.
   */
  private static java.util.Vector _jspx_includes;

  static {
    // The initial capacity of seven matches the seven paths added below.
    _jspx_includes = new java.util.Vector(7);
    _jspx_includes.add("/jsp/inc/header.jspf");
    _jspx_includes.add("/jsp/inc/jspCommon.jspf");
    _jspx_includes.add("/taglib/bt.tld");
    _jspx_includes.add("/jsp/inc/directCheck.jspf");
    _jspx_includes.add("/jsp/inc/logonCheck.jspf");
    _jspx_includes.add("/jsp/inc/jspCommon2.jspf");
    _jspx_includes.add("/jsp/inc/footer.jspf");
  }

  public java.util.List getDependants() {
    return _jspx_includes;
  }

  /**
   * One pool shared by all four button helpers; each handler gets request, onClickFunction, btID
   * and B_MsgID set and has no body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_bt_request_onClickFunction_btID_B_MsgID_nobody;

  public void _jspInit() {
    // Must run before any request is served, because every button helper calls get on this pool.
    _jspx_tagPool_bt_bt_request_onClickFunction_btID_B_MsgID_nobody= org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Frees the pooled handlers when the servlet is taken out of service; no helper may use the
    // pool afterwards.
    _jspx_tagPool_bt_bt_request_onClickFunction_btID_B_MsgID_nobody.release();
  }

  /**
   * Handles one request from start to finish: it reads session state, does the two redirect
   * checks, writes the page and releases the page context in the finally block on every path.
   */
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
      // The content type is set before the page context and writer are obtained, so the output is
      // encoded as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments: no error page, no session created by the context, an 8192-byte buffer and
      // autoflush. Because nothing is flushed before the redirect checks, the response is still
      // uncommitted when they run.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      // Passing false means no session is created. When there is none, every login and group
      // variable below keeps its null or false default.
      session = request.getSession(false);
      Logger.debug(this, HTMLUtil.getJSPLog(request, session));
      // 共通で使用するPathの取得
      String contextPath = request.getContextPath();
      //ロケールの取得
      Locale locale = request.getLocale();
      //eventNameの取得
      String strEventName = (String)request.getAttribute("eventName");

      //HTTPセッションIDの取得
      String sessionID = null;
      //ログインユーザの情報を取得/
      UserInfoEVO loginUserInfoEVO = null;
      String strLoginUserID = null;          //ログインユーザID
      String strLoginUserName = null;        //ログインしたユーザの名前
      String strLoginUserAuthority = null;   //ログインユーザの権限
      boolean isLoginUserCommon = false;     //ログインユーザが共通権限ユーザであるかを認識
      boolean isExportFlag = false;          //現在のユーザが、エクスポートできるかを取得
      boolean isLoginUserHasSV = false;      //ログインユーザがSVを持つか否か

      //ログインユーザのサイトグループ権限の情報を取得
      String strNowManageGroupID = null;     //現在の管理対象サイトグループID
      String strNowManageGroupName = null;   //現在の管理対象サイトグループ名
      boolean isNowManageGroupHasSV = false; //現在の管理対象グループのSVがログインユーザか否か

      // The login variables are filled only when both a session and a LoginUserInfoEVO attribute
      // exist; the redirect check further down relies on loginUserInfoEVO staying null otherwise.
      if( session != null ){
          sessionID = session.getId();

          //ログインユーザ情報を認識（JSP内の主要情報）
          loginUserInfoEVO = (UserInfoEVO)session.getAttribute(
                                 "LoginUserInfoEVO");

          if( loginUserInfoEVO != null ){
              strLoginUserID        = loginUserInfoEVO.getAccount();
              strLoginUserName      = loginUserInfoEVO.getUserName();
              strLoginUserAuthority = loginUserInfoEVO.getAuthority();
              isLoginUserCommon     = loginUserInfoEVO.getCommon();
              isExportFlag          = loginUserInfoEVO.getExportFlag();
              isLoginUserHasSV      = loginUserInfoEVO.getHasSV();

              //管理サイトグループ情報を取得（JSP内の主要情報）
              //共通権限ユーザか、A00001権限であれば共通用のサイトグループIDを設定
              if( isLoginUserCommon ||
                  strLoginUserAuthority.equals("A00001") ){
                  strNowManageGroupID = "g0000000000";

              //A00002権限であれば現在の管理対象サイトグループ情報を取得
              }else if( strLoginUserAuthority.equals("A00002")){
                  // For A00002 users the ID and name come from the session's current managed
                  // group; if that attribute is missing, both stay null.
                  SiteGroupInfoEVO nowManageSiteGroupInfoEVO
                      = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
                  if( nowManageSiteGroupInfoEVO != null ){
                      strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
                      strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

                      //ログインユーザが管理対象グループのSVであるかを判定
                      if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
                          isNowManageGroupHasSV = true;
                      }
                  }
              }

              //取得情報のエンコード処理（JSP内の主要情報）
              strLoginUserName             = StringUtil.getHTMLEncoding(strLoginUserName);
              strNowManageGroupName        = StringUtil.getHTMLEncoding(strNowManageGroupName);
          }
      }

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

   //eventNameがnullの場合ErrorページへRedirect
   if( strEventName == null ){
       // Only whitespace has been written so far and it is still buffered, so a redirect is
       // possible. The return leads into the finally block, which releases the page context.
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

   //ログインチェック
   if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
       // This check runs after the eventName check, so a request with no eventName goes to the
       // flow error page even when no user is logged in.
       response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
       return;
   }
   
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

    // The session is non-null here because the login check passed, and that needed
    // loginUserInfoEVO, which is read only from an existing session.
    PossibleSVListEVO possibleSVListEVO
        = (PossibleSVListEVO)session.getAttribute("PossibleSVListEVO");
    // lstTargetSV holds the group IDs to show as selected; dkmPossibleSV holds ID and name pairs
    // read by position through getKey(i) and getValue(i).
    ArrayList<String> lstTargetSV = possibleSVListEVO.getTargetSVList();
    DoubleKeyMap<String,String> dkmPossibleSV = possibleSVListEVO.getPossibleSVList();

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print(HTMLUtil.getItem("ITEM_146",locale));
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
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction checkAction(index){\r\n\tif(\tdocument.getElementById(\"ck_\"+index).checked ){\r\n\t\tdocument.getElementById(\"trueDisp_\" +index).style.display = \"inline\";\r\n\t\tdocument.getElementById(\"falseDisp_\"+index).style.display = \"none\";\r\n\t}else{\r\n        document.getElementById(\"trueDisp_\" +index).style.display = \"none\";\r\n        document.getElementById(\"falseDisp_\"+index).style.display = \"inline\";\r\n\t}\r\n}\r\nfunction allSelect(){\r\n    allAction(true);\r\n}\r\nfunction allCancel(){\r\n    allAction(false);\r\n}\r\nfunction allAction(bool){\r\n    for( var i=0 ; i<");
      // The script loop bound is the server-side row count, so allAction visits exactly ck_0 up to
      // ck_(n-1). For example, three groups give i<3 and touch ck_0, ck_1 and ck_2, matching the
      // IDs the row loop writes.
      out.print(dkmPossibleSV.size());
      // submitAction stops when submitCommonAction returns a truthy value; otherwise it puts the
      // event name into the hidden field and posts the form to the _modalWin target.
      out.write(" ; i++ ){\r\n        document.getElementById( \"ck_\" + i ).checked = bool;\r\n        checkAction(i);\r\n    }\r\n}\r\nfunction submitAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_SV_EDIT_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n\r\n\r\n<TABLE>\r\n\t<TR>\r\n\t\t<TD nowRap >\r\n\t\t\t<TABLE><TR>\r\n\t\t\t\t<TD nowRap >\r\n\t\t\t\t    ");
      out.write("\r\n                       ");
      out.print(HTMLUtil.getItem("ITEM_147","explanation2",locale));
      out.write("\r\n                       <BR>\r\n                       ");
      // One localized lookup is passed as an argument into another, so the ITEM_086 text in
      // buttonM style is combined into the ITEM_336 text.
      out.print(HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_086","buttonM",locale),"explanation2",locale));
      out.write("\r\n\t\t\t\t</TD>\r\n\t\t\t\t<TD>&nbsp;&nbsp;</TD>\r\n\t\t\t\t<TD nowRap >\r\n\t\t\t\t");
      out.write("&nbsp;&nbsp;");
      // Each button helper returns true when its tag asks to skip the rest of the page; the
      // service then returns with no more output, and the finally block still releases the
      // context.
      if (_jspx_meth_bt_bt_0(_jspx_page_context, request))
        return;
      out.write("\r\n\t\t\t\t");
      out.write("&nbsp;&nbsp;");
      if (_jspx_meth_bt_bt_1(_jspx_page_context, request))
        return;
      out.write("\t\t\t\t\r\n\t\t\t\t</TD>\r\n\t\t\t</TR></TABLE>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n<BR>\r\n<TABLE>\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t<TABLE border=\"0\" cellspacing=\"2\" cellpadding=\"0\" >\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t");
      if (_jspx_meth_bt_bt_2(_jspx_page_context, request))
        return;
      out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t\t<TD>\r\n                        ");
      out.write("\r\n                        ");
      if (_jspx_meth_bt_bt_3(_jspx_page_context, request))
        return;
      out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t</TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t<FORM action=\"");
      out.print(contextPath);
      // The hidden eventName field starts empty and gets a value only from submitAction just
      // before submission.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"eventName\"  >\r\n\t\t\t\t<TABLE border=\"1\" cellSpacing=\"1\" cellPadding=\"3\" BGCOLOR=\"#3F3F3F\" BORDERCOLOR=\"#FFFFFF\" BORDERCOLORLIGHT=\"#FFFFFF\" BORDERCOLORDARK=\"#666666\" >\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=30px ><NOBR>\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_583","wh_10_b",locale));
      out.write("</NOBR>\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD width=500px height=30px align=\"center\" >\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_613","wh_10_b",locale));
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");

    // The row index i links the checkbox ck_i, the field selectGroup_i and the spans trueDisp_i
    // and falseDisp_i to the script's checkAction and allAction.
    for( int i=0; i<dkmPossibleSV.size(); i++){
        String strSiteGroupID = dkmPossibleSV.getKey(i);
        // Only the group name is HTML-encoded before output; the ID is written into the value
        // attribute as it is.
        String strSiteGroupName = StringUtil.getHTMLEncoding( dkmPossibleSV.getValue(i) );
        // Exactly one of the two spans starts visible. A group whose ID is in lstTargetSV shows
        // trueDisp in re_10_b style; any other group shows falseDisp in br_10 style.
        String strTrueDisp = "none";
        String strFalseDisp = "none";
        if( lstTargetSV.contains(strSiteGroupID) )  strTrueDisp = "inline";
        else                                        strFalseDisp = "inline";

    
      out.write("\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t<TD align=\"center\" >\r\n\t\t\t\t\t\t\t\t<INPUT type=\"checkbox\" id=\"ck_");
      out.print(i);
      out.write("\" name=\"selectGroup_");
      out.print(i);
      out.write("\" value=\"");
      out.print(strSiteGroupID);
      out.write("\" onClick=\"JavaScript:checkAction('");
      out.print(i);
      out.write("');\" ");
      // The initial checked state uses the same contains test as the spans, so the first render
      // matches what checkAction would produce for that box.
      if( lstTargetSV.contains(strSiteGroupID) ){
      out.print("checked");
      }
      out.write(" >\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD nowRap bgColor=#FFFFFF >\r\n\t                            <SPAN id=\"trueDisp_");
      out.print(i);
      out.write("\" style=\"display:");
      out.print(strTrueDisp);
      out.write("\" >\r\n\t                                ");
      out.print(HTMLUtil.getStyle(strSiteGroupName,"re_10_b"));
      out.write("\r\n\t                            </SPAN>\r\n\t                            <SPAN id=\"falseDisp_");
      out.print(i);
      out.write("\" style=\"display:");
      out.print(strFalseDisp);
      out.write("\"  >\r\n\t                                ");
      out.print(HTMLUtil.getStyle(strSiteGroupName,"br_10"));
      out.write("\r\n\t                            </SPAN>\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t");
  }
      out.write("\r\n\t\t\t\t</TABLE>\r\n\t\t\t</FORM>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</BODY>\r\n</HTML>\r\n");
      // The footer scripts are written after the closing HTML tag, so they load once the whole
      // form is in the page.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException marks a deliberate stop and is swallowed. Any other error discards the
      // unsent buffered output, when there is a buffer, and is passed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including both redirect returns and the button-helper returns, so the
      // page context is always handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // 各ボタンタグの出力。ページ処理を中断すべき場合はtrueを返す
  private boolean _jspx_meth_bt_bt_0(PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_bt_0 = (AssetBtTag) _jspx_tagPool_bt_bt_request_onClickFunction_btID_B_MsgID_nobody.get(AssetBtTag.class);
    // The page context and a null parent are set before the attributes, as the tag lifecycle
    // requires; this button calls the page's submitAction.
    _jspx_th_bt_bt_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_bt_0.setParent(null);
    _jspx_th_bt_bt_0.setBtID("BT_036");
    _jspx_th_bt_bt_0.setB_MsgID("B_MSG_164");
    _jspx_th_bt_bt_0.setOnClickFunction("submitAction");
    _jspx_th_bt_bt_0.setRequest(request);
    _jspx_th_bt_bt_0.doStartTag();
    // On SKIP_PAGE the method returns before reuse, so this handler is not given back to the pool
    // in that case.
    if (_jspx_th_bt_bt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    // The handler goes back to the pool only after a normal end, ready for the next helper or
    // request.
    _jspx_tagPool_bt_bt_request_onClickFunction_btID_B_MsgID_nobody.reuse(_jspx_th_bt_bt_0);
    return false;
  }

  private boolean _jspx_meth_bt_bt_1(PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_bt_1 = (AssetBtTag) _jspx_tagPool_bt_bt_request_onClickFunction_btID_B_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_bt_1.setPageContext(_jspx_page_context);
    _jspx_th_bt_bt_1.setParent(null);
    _jspx_th_bt_bt_1.setBtID("BT_025");
    _jspx_th_bt_bt_1.setB_MsgID("B_MSG_147");
    // The click handler is the browser's window.close, so this button closes the window without
    // submitting anything.
    _jspx_th_bt_bt_1.setOnClickFunction("window.close");
    _jspx_th_bt_bt_1.setRequest(request);
    _jspx_th_bt_bt_1.doStartTag();
    // As in the other helpers, a SKIP_PAGE result makes the caller end the service at once.
    if (_jspx_th_bt_bt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_bt_request_onClickFunction_btID_B_MsgID_nobody.reuse(_jspx_th_bt_bt_1);
    return false;
  }

  private boolean _jspx_meth_bt_bt_2(PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_bt_2 = (AssetBtTag) _jspx_tagPool_bt_bt_request_onClickFunction_btID_B_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_bt_2.setPageContext(_jspx_page_context);
    _jspx_th_bt_bt_2.setParent(null);
    _jspx_th_bt_bt_2.setBtID("BT_050");
    _jspx_th_bt_bt_2.setB_MsgID("B_MSG_013");
    // Calls the page script's allSelect, which checks every row's box and switches each row to its
    // selected span.
    _jspx_th_bt_bt_2.setOnClickFunction("allSelect");
    _jspx_th_bt_bt_2.setRequest(request);
    _jspx_th_bt_bt_2.doStartTag();
    // A SKIP_PAGE result returns true before reuse, as in the first helper.
    if (_jspx_th_bt_bt_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_bt_request_onClickFunction_btID_B_MsgID_nobody.reuse(_jspx_th_bt_bt_2);
    return false;
  }

  private boolean _jspx_meth_bt_bt_3(PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_bt_3 = (AssetBtTag) _jspx_tagPool_bt_bt_request_onClickFunction_btID_B_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_bt_3.setPageContext(_jspx_page_context);
    _jspx_th_bt_bt_3.setParent(null);
    _jspx_th_bt_bt_3.setBtID("BT_051");
    _jspx_th_bt_bt_3.setB_MsgID("B_MSG_012");
    // Calls the page script's allCancel, which clears every row's box and switches each row to its
    // unselected span.
    _jspx_th_bt_bt_3.setOnClickFunction("allCancel");
    _jspx_th_bt_bt_3.setRequest(request);
    _jspx_th_bt_bt_3.doStartTag();
    if (_jspx_th_bt_bt_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    // The handler is returned to the shared pool only when the tag ends normally.
    _jspx_tagPool_bt_bt_request_onClickFunction_btID_B_MsgID_nobody.reuse(_jspx_th_bt_bt_3);
    return false;
  }
}
