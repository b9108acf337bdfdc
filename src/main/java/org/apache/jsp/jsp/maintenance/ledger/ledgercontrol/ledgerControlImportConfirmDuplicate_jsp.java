/*
 * Renders a confirmation page in the ledger-control import flow, offering two buttons: one submits
 * the carried-over parameters with a submit event, the other returns to file selection.
 * _jspService reads the login user from the session, redirects to an error page when the request
 * lacks an eventName attribute or no logged-in account exists, then copies the non-control request
 * parameters into hidden fields. It writes the HTML and drives a button-group tag that wraps two
 * button tags. Tag handlers come from two pools that _jspInit creates, _jspService borrows from
 * and returns to, and _jspDestroy releases.
 */
package org.apache.jsp.jsp.maintenance.ledger.ledgercontrol;

import java.util.Enumeration;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

public final class ledgerControlImportConfirmDuplicate_jsp
        extends org.apache.jasper.runtime.HttpJspBase
        implements org.apache.jasper.runtime.JspSourceDependent
{

  /**
   * 画像IDに対応する文字列を取得する
   * 
   * @param key 
   *         画像ID 
   * @return String
   */
  public String getJspImage( String key )
  {
    // Delegates entirely to JSPImageController.getString, so what comes back for an unknown or
    // null key is decided by that class.
    return JSPImageController.getString( key );
  }

  /**
   * Paths of the included fragments and tag library this page is built from, returned by
   * getDependants so the container can tell when any of them changes; the Vector is sized for
   * exactly these seven entries.
   */
  private static java.util.Vector jspxDependants;

  static {
    jspxDependants = new java.util.Vector(7);
    jspxDependants.add("/jsp/inc/header.jspf");
    jspxDependants.add("/jsp/inc/jspCommon.jspf");
    jspxDependants.add("/taglib/bt.tld");
    jspxDependants.add("/jsp/inc/directCheck.jspf");
    jspxDependants.add("/jsp/inc/logonCheck.jspf");
    jspxDependants.add("/jsp/inc/jspCommon2.jspf");
    jspxDependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Pool of button-group handlers shared by all requests to this servlet instance, keyed by the
   * attribute set width, height and bgColor.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Pool of button handlers shared across requests; each request takes two handlers from it and
   * returns them after doEndTag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_onClickFunction_btID_B_MsgID;

  public java.util.List getDependants() {
    return jspxDependants;
  }

  public void _jspInit() {
    // Both pools are built once from the servlet config and must exist before _jspService calls
    // get on them.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_onClickFunction_btID_B_MsgID = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releasing the pools frees their pooled handlers; no request may use the pools afterwards.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_onClickFunction_btID_B_MsgID.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context is created so the writer it hands out
      // encodes with Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments: no error page, no session creation (false), an 8192-byte buffer and autoflush
      // on; because no session is created here, getSession(false) below returns null when the
      // client has none.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

    // ログインユーザ情報である、UserInfoEVOから取得

    HttpSession ses = request.getSession( false );
    // Logs the request and session details at debug level before any access check runs.
    Logger.debug( this, HTMLUtil.getJSPLog( request, ses ) );
    // コンテキストパスの取得
    String contextPath = request.getContextPath();
    
    // ブラウザにより設定された言語にローケルを設定
    Locale locale = request.getLocale();

    // リクエストからeventNameを取得
    String strEventName = (String)request.getAttribute( "eventName" );

    // -----------------------------------------------
    //  セッションからイベントに必要な情報を取得
    // -----------------------------------------------
    String sessionID = null;
    UserInfoEVO     loginUserInfoEVO       = null;
    // ログインユーザ情報
    String          strLoginUserID         = null;
    String          strLoginUserName       = null;
    String          strLoginUserAuthority  = null;
    boolean         isLoginUserCommon      = false;
    boolean         isExportFlag           = false;
    boolean         isLoginUserHasSV       = false;
    // 管理現場グループ情報
    String strNowManageGroupID   = null;
    String strNowManageGroupName = null;
    boolean isNowManageGroupHasSV = false;        // [true=ログインユーザはスーパバイザ][false=スーパバイザではない]

    // With no session every login value stays null or false, which later sends the user to the
    // logon error page.
    if( ses != null ){
      sessionID = ses.getId();
      // ユーザ情報をセッションから取得
      loginUserInfoEVO = (UserInfoEVO)ses.getAttribute( "LoginUserInfoEVO" );
      if( loginUserInfoEVO != null ){
        strLoginUserID        = loginUserInfoEVO.getAccount();
        strLoginUserName      = loginUserInfoEVO.getUserName();
        strLoginUserAuthority = loginUserInfoEVO.getAuthority();
        isLoginUserCommon     = loginUserInfoEVO.getCommon();
        isExportFlag          = loginUserInfoEVO.getExportFlag();
        isLoginUserHasSV      = loginUserInfoEVO.getHasSV();
        // Common users and authority A00001 get the fixed group ID, A00002 takes its group from
        // the session, and any other authority leaves the group ID and name null.
        if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
          // 全グループ管理用のIDを設定する
          strNowManageGroupID = "g0000000000";
        }
        else if( strLoginUserAuthority.equals( "A00002" ) ){
          SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)ses.getAttribute( "NowManageSiteGroupInfoEVO" );
          if( nowManageSiteGroupInfoEVO != null ){
            strNowManageGroupID      = nowManageSiteGroupInfoEVO.getSiteGroupID();
            strNowManageGroupName    = nowManageSiteGroupInfoEVO.getSiteGroupName();
            // The supervisor flag turns on only when the login account equals the group's
            // supervisor; a null account never matches.
            if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
              // スーパバイザの場合のみ、フラグをOnにする
              isNowManageGroupHasSV  = true;
            }
          }
        }
        // ユーザ名、管理現場グループ名にそれぞれHTMLエンコードを実装する。
        strLoginUserName   = StringUtil.getHTMLEncoding( strLoginUserName   );
        // Encoding runs after the branch, so the group name passed here is still null whenever no
        // group was found.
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

    // ----------------------------------------
                        // 直接アクセスチェック
    // ----------------------------------------

    if( strEventName == null ){
      // フローエラーページに遷移
      response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
      // Returning right after the redirect stops any page output; this check runs before the login
      // check, so a request missing both goes to the flow error page.
      return;
    }
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
    // ----------------------------------------
                      // ログインフラグチェック
    // ----------------------------------------

    if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
      // ログインエラーページに遷移
      response.sendRedirect( contextPath+"/jsp/err/logonErr.jsp" );
      // Only reached when eventName is present; a missing user object or missing account both end
      // here.
      return;
    }
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

      String strTitleItemID = (String)request.getAttribute( "titleItemID" );
      // Written as the starting eventName of exportForm; submitAction overwrites it before
      // submitting, while the script's exportAction submits it unchanged.
      String strExportEventName = (String)request.getAttribute( "exportEventName" );
      // 制御用以外のリクエストパラメータをhidden項目として引き継ぐ
      SequencedHashMap<String, String> shmParam = new SequencedHashMap<String, String>();
      // Each parameter except eventName, exportEventName and titleItemID is copied in enumeration
      // order; getParameter keeps only the first value of a repeated name. For example a request
      // with eventName=X, a=1, b=2 stores a→1 and b→2, giving two hidden inputs.
      Enumeration<String> enuParam = request.getParameterNames();
      while( enuParam.hasMoreElements() ){
        String strName = enuParam.nextElement();
        String strValue = request.getParameter( strName );
        if (strName.equals("eventName")
          || strName.equals("exportEventName")
          || strName.equals("titleItemID")) {
          continue;
        }
        shmParam.put( strName, strValue );
      }

      out.write("\r\n\t\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // The title text is looked up by item ID in the browser's locale.
      out.print(HTMLUtil.getItem("ITEM_033",locale));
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
      // execFlg blocks a second exportForm submit: after the first submit it is true, so another
      // call only shows the S_MSG_013 alert and returns.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nvar execFlg = false;\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction exportAction(pageIndex){\r\n\tif( execFlg ){\r\n\t\t");
      out.write("\r\n\t\talert( \"");
      out.print(HTMLUtil.getScriptMsg("S_MSG_013",locale));
      // displayChange hides the submit DIV and shows the receive IFRAME.
      out.write("\" );\r\n\t\treturn;\r\n\t}\r\n\texecFlg = true;\r\n\tdocument.exportForm.submit();\r\n}\r\nfunction displayChange(){\r\n\tdocument.body.topMargin = \"0px\";\r\n\tdocument.body.leftMargin= \"0px\";\r\n\tdocument.getElementById(\"submit\").style.display=\"none\";\r\n\tdocument.getElementById(\"receive\").style.display=\"block\";\r\n}\r\nfunction reFileSelectAction() {\r\n\tdocument.rollbackForm.eventName.value=\"LEDGER_CONTROL_IMPORT_INPUT_EVENT\";\r\n\tdocument.rollbackForm.submit();\r\n}\r\nfunction submitAction (){\r\n\tdocument.exportForm.eventName.value=\"LEDGER_CONTROL_IMPORT_INPUT_SBUBMIT_EVENT\";\r\n\tdocument.exportForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n<FORM action=\"");
      out.print(contextPath);
      // Both forms post to the same Servlet path and target the _modalWin window; rollbackForm
      // carries only its eventName.
      out.write("/Servlet\" method=\"POST\" name=\"rollbackForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value = \"LEDGER_CONTROL_IMPORT_INPUT_EVENT\" >\r\n</FORM>\r\n<DIV id=\"submit\" style=\"display:block\" >\r\n\t<FORM action=\"");
      out.print(contextPath);
      out.write("/Servlet\" method=\"POST\" name=\"exportForm\" target=\"_modalWin\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\" value = \"");
      out.print(strExportEventName);
      out.write("\" >\r\n\t\t");
// Names and values are read from shmParam by index and both pass through getHTMLEncoding before
// being written into the attribute text.
for( int i=0;i<shmParam.size();i++ ){
      out.write("\r\n\t\t\t<INPUT type=\"hidden\" name=\"");
      out.print(StringUtil.getHTMLEncoding(shmParam.get( i )));
      out.write("\" value=\"");
      out.print(StringUtil.getHTMLEncoding(shmParam.getValue( i )));
      out.write("\" >\r\n\t\t");
}
      out.write("\r\n\t\t<BR>\r\n\t\t<TABLE width=80% border=\"0\" cellspacing=\"0\" cellpadding=\"0\" style=\"margin-left: 50px\">\r\n\t\t\t<TR>\r\n\t\t\t\t<TD nowRap align=left height=55px >\r\n\t\t\t\t\t<BR>\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_984","br_12_b",locale));
      out.write("\r\n\t\t\t\t\t<BR>\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_985","br_12_b",locale));
      out.write("\r\n\t\t\t\t\t<BR>\r\n\t\t\t\t\t<BR>\r\n\t\t\t\t\t<BR>\r\n\t\t\t\t\t<BR>\r\n\t\t\t\t\t<BR>\t\t\t\t\t\r\n\t\t\t\t\t<BR>\r\n\t\t\t\t\t<BR>\r\n\t\t\t\t</TD>\r\n\t\t\t</TR>\r\n\t\t\t<TR>\r\n\t\t\t\t<TD nowRap align=center height=55px >\r\n\t\t\t\t\t<BR>\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t");
      // The explanatory line is item ITEM_336 with item ITEM_026 supplied as its sub-item, styled
      // with the explanation3 class.
      out.print(HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_026","buttonM",locale),"explanation3",locale));
      out.write("\r\n\t\t\t\t\t<BR>\r\n\t\t\t\t\t<BR>\r\n\t\t\t\t</TD>\r\n\t\t\t</TR>\t\t\t\r\n\t\t</TABLE>\r\n\t\t");
      // The group handler is borrowed from its pool, has no parent because it is the outermost
      // tag, and is set to a 505-wide, 40-high dark bar.
      AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(505);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      // SKIP_BODY omits both buttons; EVAL_BODY_INCLUDE writes them straight to out; any other
      // result pushes a body buffer so the group tag receives the buttons' output as body content.
      if( _jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY ){
        if( _jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE ){
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // The button body repeats for as long as the group tag's doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write("\r\n\t\t\t");
          AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_onClickFunction_btID_B_MsgID.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          // BT_018 is wired to submitAction, which switches exportForm's eventName to the submit
          // event before posting.
          _jspx_th_bt_assetBt_0.setBtID("BT_018");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_014");
          _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          int _jspx_eval_bt_assetBt_0 = _jspx_th_bt_assetBt_0.doStartTag();
          // SKIP_PAGE from doEndTag ends the page at once; in that case the handler is not
          // returned to its pool.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          // Returning the handler lets the next button and later requests reuse it.
          _jspx_tagPool_bt_assetBt_onClickFunction_btID_B_MsgID.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n\t\t\t");
          AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_onClickFunction_btID_B_MsgID.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_032");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_038");
          // BT_032 is wired to reFileSelectAction, which posts rollbackForm with the import input
          // event.
          _jspx_th_bt_assetBt_1.setOnClickFunction("reFileSelectAction");
          _jspx_th_bt_assetBt_1.setRequest(request);
          int _jspx_eval_bt_assetBt_1 = _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_onClickFunction_btID_B_MsgID.reuse(_jspx_th_bt_assetBt_1);
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if( evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN )
            break;
        } while( true );
        // popBody restores the outer writer and must pair with the pushBody taken under the same
        // condition above.
        if( _jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE )
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      out.write("\r\n\t</FORM>\r\n</DIV>\r\n<IFRAME type=\"hidden\" style=\"display:none\" id=\"receive\" src=\"\" width=0px height=100% name=\"");
      // The session is certain to exist here, since a missing session would already have
      // redirected, so the frame name is the session ID followed by _exportReceive.
      out.print(sessionID);
      out.write("_exportReceive\" frameBorder=0 ></IFRAME>\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page silently; any other failure discards buffered output when
      // there is a buffer and passes the error to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is released on every path, including the early returns after a redirect
      // or SKIP_PAGE.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
