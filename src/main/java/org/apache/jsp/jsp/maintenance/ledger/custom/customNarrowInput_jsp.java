/*
 * Renders a Shift_JIS HTML page that lists the item setups of a custom table with their narrow
 * conditions and offers submit and cancel buttons. A request passes a direct-access check
 * (eventName attribute) and a logon check (session user), either of which redirects and stops. It
 * then reads CustomEditEVO and InvViewInfoEVO from the session and writes one row per item. Each
 * row's link opens a modal extract dialog with the row's 1-based index; a truthy result sets
 * isExtract to "1" and resubmits the form as a reload event. The tag handler pool is created in
 * _jspInit, reused by each request and released in _jspDestroy.
 */
package org.apache.jsp.jsp.maintenance.ledger.custom;

import java.io.IOException;
import java.util.ArrayList;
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
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.ledger.asset.common.inv.InvViewInfoEVO;
import jp.co.prideza.event.maintenance.ledger.custom.CustomEditEVO;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class customNarrowInput_jsp extends HttpJspBase
    implements JspSourceDependent {


    //JSP_IMAGE_CONTROLLER
    public String getJspImage(String key){
        return JSPImageController.getString(key);
    }

  /**
   * Lists the included fragments and the tag library descriptor this page depends on; filled once
   * in the static block and shared by all instances.
   */
  private static Vector _jspx_dependants;

  static {
    // The initial capacity of 7 matches the seven paths added below.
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
   * Returns the shared static Vector itself, so callers see the same list object on every call.
   */
  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Pool of AssetBtTag handlers; each button below borrows one per request and hands it back with
   * reuse.
   */
  private TagHandlerPool _jspx_tagPool_asset_bt;

  public void _jspInit() {
    // The pool must exist before any request, because _jspService takes handlers from it without a
    // null check.
    _jspx_tagPool_asset_bt = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releases the pooled handlers; after this the pool is no longer used by this servlet
    // instance.
    _jspx_tagPool_asset_bt.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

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
      // Set before the page context obtains its writer, so the Shift_JIS charset applies to all
      // output below.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments: no error page, no automatic session (false), an 8192-char buffer and autoflush;
      // the session is looked up separately with getSession(false).
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");


    // ヘッダ部共通インポート

      //.inc.header.jspf

      session = request.getSession(false);

  // デバッグログ出力
  Logger.debug(this, HTMLUtil.getJSPLog(request,session) );

  // 共通変数
  String contextPath = request.getContextPath(); // コンテキスト
  // The request locale drives every HTMLUtil.getItem label lookup on the page.
  Locale locale = request.getLocale(); // ロケール
  // Stays null when the request did not arrive through the action servlet, which triggers the
  // flowErr redirect further down.
  String strEventName = (String)request.getAttribute("eventName");

  // ログインユーザ情報
  String sessionID      = null;
  // Set only when a session exists and holds LoginUserInfoEVO; the logon check relies on it being
  // null otherwise.
  UserInfoEVO loginUserInfoEVO = null;
  String strLoginUserID        = null;
  String strLoginUserName      = null;
  String strLoginUserAuthority = null;
  boolean isLoginUserCommon       = false;
  boolean isExportFlag            = false;
  boolean isLoginUserHasSV     = false;
  String strNowManageGroupID   = null;
  String strNowManageGroupName = null;
  boolean isNowManageGroupHasSV  = false;
  if( session != null ){
    sessionID = session.getId();
    loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
    if( loginUserInfoEVO != null ){
      strLoginUserID = loginUserInfoEVO.getAccount();
      strLoginUserName = loginUserInfoEVO.getUserName();
      strLoginUserAuthority = loginUserInfoEVO.getAuthority();
      isLoginUserCommon = loginUserInfoEVO.getCommon();
      isExportFlag = loginUserInfoEVO.getExportFlag();
      isLoginUserHasSV = loginUserInfoEVO.getHasSV();
      
      // 共有ユーザまたは管理者権限であれば全グループ対象
      if( (isLoginUserCommon) ||
          (strLoginUserAuthority.equals( "A00001" ) ) ){
        strNowManageGroupID = "g0000000000";
      } else {
        // Only A00002 users take a group from the session; any other authority that is neither
        // common nor A00001 leaves the group ID and name null.
        if( strLoginUserAuthority.equals( "A00002" ) ){
          SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
          if( nowManageSiteGroupInfoEVO != null ){
            strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
            strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

            // The supervisor flag is set only when the login account equals the supervisor of the
            // selected group; a null account never matches.
            if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
              isNowManageGroupHasSV = true;
            }
          }
        }
      }
      // Both values are replaced by their HTML-encoded forms, so the raw name is not kept in these
      // variables.
      strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
      strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
    }
  }

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

  
  // 直接参照でアクセスされたかチェック
  // actionServletにリクエストされていれば eventName をチェック
  if( strEventName == null ){
    // Only a few line breaks have been written into the 8192-char buffer, so the response is not
    // yet committed and the redirect can still be sent.
    response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
    // Returning here still runs the finally block, so the page context is released on the redirect
    // path too.
    return;
  }


      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
  
  // 未ログインチェック
  if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
    // Redirects to the logon error page, and the return below stops rendering, when no user object
    // or account is present.
    response.sendRedirect( contextPath  + "/jsp/err/logonErr.jsp" );
    return;
  }

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

  // Past the logon check, session is non-null, because loginUserInfoEVO is only ever read from an
  // existing session. If either attribute is missing, the dereference below throws and the catch
  // block passes the exception to handlePageException.
  CustomEditEVO customEditEVO   = (CustomEditEVO)session.getAttribute( "CustomEditEVO" );
  InvViewInfoEVO  invViewInfoEVO = (InvViewInfoEVO)session.getAttribute( "InvViewInfoEVO" );

  TableInfoEVO tableInfoEVO = customEditEVO.getTableInfoEVO();
  ArrayList<ItemSetupEVO> lstItemSetupEVO = customEditEVO.getDetailList();
  invViewInfoEVO.getHeaderInfoEVOList();

  // The encoded title is later wrapped as "[ title ]" and styled br_12_b in the form header.
  String strTableTitle = StringUtil.getHTMLEncoding(tableInfoEVO.getTableTitle());
  boolean hasCopy = false;

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n    ");
      out.write("\r\n    ");
      out.print( HTMLUtil.getItem( "ITEM_953" , locale ) );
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
      // The inline script drives the form. cancelAction posts the cancel event and closes the
      // window. submitAction stops if submitCommonAction returns true. extractAction opens the
      // modal input for one item and, on a truthy result, flags isExtract and reloads through
      // CUSTOM_NARROW_RELOAD_EVENT.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    \r\n        openCommonAction();\r\n}\r\nfunction cancelAction(){\r\n\t\r\n\tdocument.actionForm.eventName.value = \"CUSTOM_NARROW_CANCEL_EVENT\";\r\n\tdocument.actionForm.submit();\r\n    window.close();\r\n}\r\nfunction submitAction(){\r\n    if( submitCommonAction() ) return;\r\n    document.actionForm.eventName.value = \"CUSTOM_NARROW_SUBMIT_EVENT\";\r\n    document.actionForm.submit();\r\n}\r\n\r\n// \u518d\u8868\u793a\r\nfunction reLoadAction(){\r\n    document.actionForm.eventName.value=\"CUSTOM_NARROW_RELOAD_EVENT\";\r\n    document.actionForm.submit();\r\n}\r\n// \u7d5e\u8fbc\u307f\r\nfunction extractAction(itemIndex){\r\n    // if( isLook ) return;\r\n    var status   = ");
      // The dialog feature string comes from the COMMON_EXTRACT_INPUT options for the current
      // locale and is embedded as a script value.
      out.print( ShowModalDialogOption.getWindowOptions( "COMMON_EXTRACT_INPUT", locale ) );
      out.write(";    \r\n    var retValue = window.showModalDialog( \"");
      out.print(contextPath);
      // The item index goes into selectItemIndex of the modal URL, concatenated on the client from
      // the number each row passes to extractAction.
      out.write("/jsp/modalWin.jsp?eventName=CUSTOM_NARROW_EXTRACT_INPUT_EVENT&selectItemIndex=\"+ itemIndex, window.name, status );\r\n    if( retValue ){\r\n        document.actionForm.isExtract.value = \"");
      out.print( "1" );
      out.write("\";\r\n        reLoadAction();\r\n    }\r\n}\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n<BR>\r\n    <TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n        <TR><TD>&nbsp;</TD></TR>\r\n        <TR>\r\n            <TD height=\"75\" >\r\n                <TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n                    <TR>\r\n                        <TD >\r\n                        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\r\n                        </TD>\r\n                        <TD>\r\n                        ");
      out.write("\r\n                        ");
      out.print( HTMLUtil.getItem( "ITEM_953", "br_20_b", locale ) );
      out.write("    \r\n                        </TD>\r\n                    </TR>\r\n                    <TR>\r\n                        \r\n                        <TD >\r\n                         &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\r\n                        </TD>\r\n                        <TD width=\"650\" >\r\n                            ");
      out.write("\r\n                            ");
      out.write("\r\n                            ");
      out.write("\r\n                            ");
      out.print( HTMLUtil.getItem( "ITEM_954", "explanation2", locale ) );
      out.write("\r\n                            <BR>\r\n                            ");
      out.print( HTMLUtil.getItem( "ITEM_955", "explanation2", locale ) );
      out.write("\r\n                            <BR>\r\n                            ");
      out.print( HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem( "ITEM_125", "buttonM", locale ),
              "explanation2", locale ) );
      out.write("\r\n                        </TD>\r\n                        <TD width=\"70\" >\r\n                            ");
      out.write("\r\n                            ");
      // bt:assetBt
      AssetBtTag _jspx_th_asset_bt_0 = (AssetBtTag)_jspx_tagPool_asset_bt.get(AssetBtTag.class);
      _jspx_th_asset_bt_0.setPageContext(_jspx_page_context);
      _jspx_th_asset_bt_0.setParent(null);
      _jspx_th_asset_bt_0.setBtID("BT_044");
      _jspx_th_asset_bt_0.setB_MsgID("B_MSG_229");
      _jspx_th_asset_bt_0.setOnClickFunction("submitAction");
      _jspx_th_asset_bt_0.setRequest(request);
      _jspx_th_asset_bt_0.doStartTag();
      // If the tag asks to skip the page, rendering stops at once and the handler is not returned
      // to the pool.
      if (_jspx_th_asset_bt_0.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      // Returning the handler lets a later request reuse it; this is reached only when the tag did
      // not end the page.
      _jspx_tagPool_asset_bt.reuse(_jspx_th_asset_bt_0);
      out.write("\r\n                        </TD>\r\n                        \r\n                        <TD width=\"70\" >\r\n                            ");
      out.write("\r\n                            ");
      // bt:assetBt
      AssetBtTag _jspx_th_asset_bt_1 = (AssetBtTag)_jspx_tagPool_asset_bt.get(AssetBtTag.class);
      _jspx_th_asset_bt_1.setPageContext(_jspx_page_context);
      _jspx_th_asset_bt_1.setParent(null);
      _jspx_th_asset_bt_1.setBtID("BT_025");
      _jspx_th_asset_bt_1.setB_MsgID("B_MSG_073");
      _jspx_th_asset_bt_1.setOnClickFunction("cancelAction");
      _jspx_th_asset_bt_1.setRequest(request);
      _jspx_th_asset_bt_1.doStartTag();
      if (_jspx_th_asset_bt_1.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_asset_bt.reuse(_jspx_th_asset_bt_1);
      out.write("\r\n                        </TD>\r\n                    </TR>\r\n                </TABLE>\r\n            </TD>\r\n        </TR>\r\n    </TABLE>\r\n    <BR>\r\n    <FORM action=\"");
      out.print(contextPath);
      // The form posts to the action servlet in the _modalWin target; its hidden fields eventName,
      // deleteIndex and isExtract are filled by the script functions before submit.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" >\r\n        <INPUT type=\"hidden\" name=\"eventName\"   >\r\n        <INPUT type=\"hidden\" name=\"deleteIndex\" >\r\n        <INPUT type=\"hidden\" name=\"isExtract\"   >\r\n        <TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n            <TR>\r\n                <TD height=\"40\" >\r\n                    <TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=\"850\">\r\n                        <TR>\r\n                            <TD >\r\n                         &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\r\n                            </TD>\r\n                            <TD width=\"400\" align=\"left\">\r\n                                \r\n                                ");
      out.write("\r\n                                ");
      out.print( HTMLUtil.getStyle( "[ " + strTableTitle + " ]", "br_12_b" ) );
      out.write("\r\n                            </TD>\r\n                            <TD width=\"450\" align=\"right\" >\r\n                                &nbsp;\r\n                            </TD>\r\n                            <TD>&nbsp;&nbsp;</TD>\r\n                            \r\n                        </TR>\r\n                    </TABLE>\r\n                </TD>\r\n            </TR>\r\n            <TR>\r\n                <TD>\r\n                    <TABLE border=\"1\" cellSpacing=\"1\" cellPadding=\"3\" BGCOLOR=\"#3F3F3F\" BORDERCOLOR=\"#FFFFFF\" BORDERCOLORLIGHT=\"#FFFFFF\" BORDERCOLORDARK=\"#666666\" >\r\n                        <TR>\r\n                            <TD width=30px  height=25px >&nbsp;</TD>\r\n                            <TD width=400px height=25px align=\"center\" >\r\n                                ");
      out.write("\r\n                                ");
      out.print( HTMLUtil.getItem( "ITEM_006", "wh_10_b", locale ) );
      out.write("\r\n                            </TD>\r\n                            <TD width=350px height=25px align=\"center\" >\r\n                                ");
      out.write("\r\n                                ");
      out.print( HTMLUtil.getItem( "ITEM_956", "wh_10_b", locale ) );
      out.write("\r\n                            </TD>\r\n                            \r\n                        </TR>\r\n                            ");

  // 項目一覧の表示（絞込み条件が設定されている項目は色を変える）
  for( int i = 0; i < lstItemSetupEVO.size(); i++ ){
    ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(i);
    String strViewName = itemSetupEVO.getClassification();
    String strNarrow   = itemSetupEVO.getNarrow();
    // The view name is encoded here, while the narrow value is encoded only at the point of output
    // further down.
    strViewName = StringUtil.getHTMLEncoding(strViewName);
    String strStyle = "br_09";
    // Any item with a non-empty narrow value is drawn in style or_09 instead of br_09, so items
    // that already have a condition stand out.
    if( !strNarrow.equals("") ){
      strStyle = "or_09";
    }

      out.write("\r\n                            <TR>\r\n                                <TD width=30px  height=25px bgColor=#3F3F3F align=right >\r\n                                    ");
      // Evaluated left to right, so i + 1 is added first: for i = 0 the row number text is
      // "1&nbsp;", not "01&nbsp;".
      out.print( HTMLUtil.getStyle( i + 1 + "&nbsp;", "wh_10" ) );
      out.write("\r\n                                </TD>\r\n                                <TD width=400px align=\"left\" height=25px bgColor=#FFFFFF >\r\n                                <A href=\"#\" onclick=\"JavaScript:extractAction( '");
      // The link passes the 1-based index, so the first item sends '1' to extractAction and on to
      // selectItemIndex.
      out.print( i + 1 );
      out.write("' );\"");
      // Adds the status-bar script for message B_MSG_227 to the link's attributes.
      out.print( HTMLUtil.getStatusScript( "B_MSG_227", locale ) );
      out.write(' ');
      out.write('>');
      out.print( HTMLUtil.getStyle( strViewName, strStyle ) );
      out.write("</A>\r\n                                                   \r\n                                </TD>\r\n                                <TD width=350px align=\"left\"   height=\"25\" bgColor=#FFFFFF >\r\n                                    &nbsp;");
      // The narrow value is encoded at output and always shown in br_09, whatever style its item
      // name received.
      out.print( HTMLUtil.getStyle( StringUtil.getHTMLEncoding(strNarrow), "br_09" ) );
      out.write("\r\n                                </TD>\r\n                                \r\n                            </TR>\r\n                        ");

  }

      out.write("\r\n                    </TABLE>\r\n                            \r\n                    \r\n                </TD>\r\n            </TR>\r\n        </TABLE>\r\n    </FORM>\r\n\r\n</BODY>\r\n</HTML>\r\n");
      // The debug and footer scripts are written after the closing HTML tag, so they load last.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the request without error handling; any other Throwable goes
      // through the steps below.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        // Partial HTML still in the buffer is discarded first, so the error page is not mixed with
        // half a table.
        if (out != null && out.getBufferSize() != 0) {
          out.clearBuffer();
        }
        if (_jspx_page_context != null) {
          // The page context forwards the exception to its error handling; without a page context
          // nothing is reported here.
          _jspx_page_context.handlePageException(t);
        }
      }
      return;
    } finally {
      if (_jspxFactory != null) {
        // Runs on every exit, including the redirect and skip-page returns, so the page context
        // goes back to the factory.
        _jspxFactory.releasePageContext(_jspx_page_context);
      }
    }
  }
}
