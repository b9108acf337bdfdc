/*
 * Renders a Shift_JIS HTML confirmation page for a new site group: it reads the logged-in user and
 * a SiteGroupDetailEVO from the HTTP session, HTML-encodes the group name, description and ten
 * position names, and shows them read-only. _jspService first resolves login-user and
 * managing-group state, then redirects to an error page when the request lacks an "eventName"
 * attribute or there is no logged-in account, and only then writes markup. The button bar comes
 * from _jspx_meth_bt_assetBtGroup_0, which drives a group tag around two button tags whose click
 * handlers post SITEGROUP_CREATE_SUBMIT_EVENT or SITEGROUP_CREATE_REINPUT_EVENT to /Servlet. Tag
 * handlers are borrowed from two pools that _jspInit creates and _jspDestroy releases.
 */
package org.apache.jsp.jsp.maintenance.group.sitegroup;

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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

/**
 * <p>サイトグループ登録　確認JSP。</p>
 * 
 */
public final class siteGroupCreateConfirm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * <p>画像パスを取得する。</p>
   * 
   * @param imageID イメージID
   * @return 画像のパス
   */
  public String getJspImage(String imageID){
    // Passes the id unchanged to JSPImageController.getString and returns its result as is.
    return JSPImageController.getString(imageID);
  }


  /**
   * Paths of the included fragments and the tag library this page is built from, exposed through
   * getDependants for the JspSourceDependent contract.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    // The initial capacity of 7 equals the number of paths added right below.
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
   * Pool of AssetBtGroupTag handlers for the one group tag, keyed by its attribute set (width,
   * height, bgColor); _jspx_meth_bt_assetBtGroup_0 borrows with get and returns with reuse.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * One pool shared by both AssetBtTag buttons, since they use the same attribute set; each button
   * method borrows and returns its own handler.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // Pools are built from the servlet config here, so they exist before _jspService first calls
    // the tag methods.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releases every pooled handler when the page is taken out of service; pools are not used
    // after this.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * Checks the request flow and login before any markup, then writes the head, the read-only
   * detail table and the button bar, in that order.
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
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // Set before the page context opens its writer, so the Shift_JIS charset applies to
      // everything written below.
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page, no session creation, an 8192-byte buffer and auto-flush; the buffer keeps
      // early whitespace uncommitted, which is why the later sendRedirect calls can still take
      // effect.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      // With false, a missing session yields null instead of a new one, leaving every
      // login-derived value below null or false.
      session = request.getSession(false);
      // Logs a request summary built by HTMLUtil.getJSPLog before any check runs.
      Logger.debug(this,HTMLUtil.getJSPLog(request, session));
      // コンテキストパス
      String contextPath = request.getContextPath();
      // ロケール
      Locale locale = request.getLocale();
      // 正常な処理を行うと、この値はString
      // エラーの場合は、この値はnull
      String strEventName = (String)request.getAttribute("eventName");

      // session
      // サーブレットで作成したセッションが取得できる。
      String sessionID = null;
      // これの項目はHTMLにセットできる
      // 以下のようにして、HTMLに記述できる。
      // （ユーザ名の出力が必要な場合）strLoginUserName
      // （ログイン者の全項目の各値を出力する場合）loginUserInfoEVO.メソッド La. loginUserInfoEVO.getAccount()
      UserInfoEVO loginUserInfoEVO = null;
      // 以下の値はセキュリティ対応されたログイン者情報。
      String strLoginUserID        = null;
      // Display name; it is HTML-encoded further down before the page may print it.
      String strLoginUserName      = null;
      String strLoginUserAuthority = null;

      // All flags start false, so a missing session or login object leaves them false.
      boolean isLoginUserCommon  = false;
      boolean isExportFlag      = false;
      boolean isLoginUserHasSV = false;

      // 以下の値はセキュリティ対応された管理中グループ情報。
      String strNowManageGroupID       = null;
      String strNowManageGroupName     = null;

      // Becomes true only for authority "A00002" when the login account equals the managing
      // group's supervisor.
      boolean isNowManageGroupHasSV = false;

      // Without a session the whole block is skipped and the login check further down redirects.
      if( session != null ){
        sessionID        = session.getId();
        // Cast from the session attribute; a null attribute leaves every login value at its
        // default.
        loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");

        if( loginUserInfoEVO != null ){
          // ログイン者の情報（セキュリティ対応済（この情報を一覧とかで表示しても良い））
          strLoginUserID        = loginUserInfoEVO.getAccount();
          strLoginUserName      = loginUserInfoEVO.getUserName();
          strLoginUserAuthority = loginUserInfoEVO.getAuthority();
          // Copies the user flags once, so later code reads locals rather than the EVO.
          isLoginUserCommon     = loginUserInfoEVO.getCommon();
          isExportFlag          = loginUserInfoEVO.getExportFlag();
          isLoginUserHasSV      = loginUserInfoEVO.getHasSV();
          // ▼ログイン者が共通ユーザ　or　権限A00001
          if( isLoginUserCommon == true || strLoginUserAuthority.equals("A00001") == true ){
            // グループIDを最上位に
            strNowManageGroupID       = "g0000000000";
          }
          else if( strLoginUserAuthority.equals("A00002") == true ){
            // 権限A00002の場合、管理中グループ情報を取得する。
            SiteGroupInfoEVO  nowManageSiteGroupInfoEVO    = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");

            // If the managing-group attribute is absent, group ID and name stay null for authority
            // "A00002".
            if( nowManageSiteGroupInfoEVO != null ){
              strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
              strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

              // ▼ログイン者が管理中グループのスーパーバイザ
              if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) == true ){
                // Example: account "u1" with supervisor "u1" sets this flag; supervisor "u2"
                // leaves it false.
                isNowManageGroupHasSV = true;
              }
            }
          }

          // セキュリティ対応
          strLoginUserName      = StringUtil.getHTMLEncoding(strLoginUserName);
          // Encoding runs after the authority branches so it covers whichever branch set the
          // values; the group ID is not encoded.
          strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);

        } // ▲ログインUserInfoEVOがNULLでない

      }

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

      // A null eventName means the page was reached without the request attribute it expects, for
      // example by requesting its URL directly, so the user is sent to flowErr.jsp.
      if( strEventName == null ){

          // Returning here still runs the finally block, so the page context is released on the
          // redirect path too.
          response.sendRedirect(request.getContextPath()+"/jsp/err/flowErr.jsp");
          return;

      }

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

  // Runs after the flow check, so a direct request with no login goes to flowErr.jsp, not
  // logonErr.jsp.
  if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){

      response.sendRedirect(request.getContextPath()+"/jsp/err/logonErr.jsp");
      return;

  }

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

    // Reaching this line means loginUserInfoEVO came from a session, so session is not null here.
    SiteGroupDetailEVO siteGroupDetailEVO = (SiteGroupDetailEVO)session.getAttribute("SiteGroupDetailEVO");

    // グループ名
    String strGroupName = siteGroupDetailEVO.getSiteGroupName();
    // 説明
    String strDescription = siteGroupDetailEVO.getDescription();

    // Ten fixed position slots, each read through its own numbered getter and kept in a matching
    // numbered local.
    String strPositionName1 = siteGroupDetailEVO.getPositionInfoEVO1().getPositionName();
    String strPositionName2 = siteGroupDetailEVO.getPositionInfoEVO2().getPositionName();
    String strPositionName3 = siteGroupDetailEVO.getPositionInfoEVO3().getPositionName();
    String strPositionName4 = siteGroupDetailEVO.getPositionInfoEVO4().getPositionName();
    String strPositionName5 = siteGroupDetailEVO.getPositionInfoEVO5().getPositionName();
    String strPositionName6 = siteGroupDetailEVO.getPositionInfoEVO6().getPositionName();
    String strPositionName7 = siteGroupDetailEVO.getPositionInfoEVO7().getPositionName();
    String strPositionName8 = siteGroupDetailEVO.getPositionInfoEVO8().getPositionName();
    String strPositionName9 = siteGroupDetailEVO.getPositionInfoEVO9().getPositionName();
    String strPositionName10 = siteGroupDetailEVO.getPositionInfoEVO10().getPositionName();

    // セキュリティ対応
    strGroupName = StringUtil.getHTMLEncoding(strGroupName);
    // All eleven display values are encoded before any markup is written, because each is later
    // printed raw into table cells or the textarea body.
    strDescription = StringUtil.getHTMLEncoding(strDescription);
    strPositionName1 = StringUtil.getHTMLEncoding(strPositionName1);
    strPositionName2 = StringUtil.getHTMLEncoding(strPositionName2);
    strPositionName3 = StringUtil.getHTMLEncoding(strPositionName3);
    strPositionName4 = StringUtil.getHTMLEncoding(strPositionName4);
    strPositionName5 = StringUtil.getHTMLEncoding(strPositionName5);
    strPositionName6 = StringUtil.getHTMLEncoding(strPositionName6);
    strPositionName7 = StringUtil.getHTMLEncoding(strPositionName7);
    strPositionName8 = StringUtil.getHTMLEncoding(strPositionName8);
    strPositionName9 = StringUtil.getHTMLEncoding(strPositionName9);
    strPositionName10 = StringUtil.getHTMLEncoding(strPositionName10);

      // The title joins two locale-dependent item texts with a non-breaking space.
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print(HTMLUtil.getItem("ITEM_141",locale));
      out.write("&nbsp;");
      out.print(HTMLUtil.getItem("ITEM_021",locale));
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // Every stylesheet and script URL is prefixed with the context path, so links resolve under
      // whatever path the application is deployed at.
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath);
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath);
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath);
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath);
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print(contextPath);
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // submitAction and reinputAction each write an event name into the hidden field and submit
      // the form; when submitCommonAction returns true, nothing is submitted.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面開始\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\n// 実行\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"SITEGROUP_CREATE_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n// 再入力\r\nfunction reinputAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"SITEGROUP_CREATE_REINPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n\r\n<BR>\r\n");
      out.write('\r');
      out.write('\n');
      out.print(HTMLUtil.getItem("ITEM_639","explanation3",locale));
      out.write("\r\n<BR>\r\n");
      out.write('\r');
      out.write('\n');
      out.print(HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_026","buttonM",locale),"explanation3",locale));
      out.write("\r\n<FORM action=\"");
      out.print(contextPath);
      // onSubmit returns false so the form is sent only by the scripted submit() calls, which do
      // not fire onSubmit; the hidden eventName tells /Servlet which action was chosen.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" onSubmit=\"JavaScript:return false;\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\"  >\r\n</FORM>\r\n\r\n<TABLE border=0 cellSpacing=0 cellPadding=0 >\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap >\r\n            ");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_613",locale) + "&nbsp;:&nbsp;" , "br_10"));
      out.write("\r\n        </TD>\r\n        <TD align=left valign=top width=\"350\" >\r\n        \t");
      out.print(HTMLUtil.getStyle(strGroupName, "br_10"));
      out.write("\r\n        </TD>\r\n    </TR>\r\n    <TR>\r\n        <TD align=right valign=top nowrap >\r\n            ");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_586",locale) + "&nbsp;:&nbsp;", "br_10"));
      // The description is shown in a readonly textarea, so the confirm page cannot alter it.
      out.write("\r\n        </TD>\r\n        <TD valign=top >\r\n            <TABLE border=0 cellSpacing=0 cellPadding=0>\r\n                <TR>\r\n                    <TD>\r\n                        <TEXTAREA name=\"description\" cols=50 rows=5 readonly=true style=\"background:#EEEEEE;border:1px solid #666666;\">");
      out.print(strDescription);
      out.write("</TEXTAREA>\r\n                    </TD>\r\n                </TR>\r\n                <TR>\r\n                    <TD align=right >\r\n                        ");
      out.write("\r\n                        ");
      // Appending "" turns the max-length value into a String for getItemWithSub, e.g. 200 becomes
      // "200".
      out.print(HTMLUtil.getItemWithSub("ITEM_361", siteGroupDetailEVO.getDescriptionMaxLength() + "", "or_10_b",locale));
      out.write("\r\n                    </TD>\r\n                </TR>\r\n            </TABLE>\r\n        </TD>\r\n    </TR>\r\n    <TR><TD>&nbsp;</TD></TR>\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap >\r\n        \t");
      out.write("\r\n            ");
      // The ten position rows follow one pattern: label keys ITEM_629 to ITEM_638 pair in order
      // with strPositionName1 to strPositionName10.
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_629",locale) + "&nbsp;:&nbsp;", "br_10"));
      out.write("\r\n        </TD>\r\n        <TD>\r\n        \t");
      out.print(HTMLUtil.getStyle(strPositionName1, "br_10"));
      out.write("\r\n        </TD>\r\n    </TR>\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap>\r\n        \t");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_630",locale) + "&nbsp;:&nbsp;", "br_10"));
      out.write("\r\n        </TD>\r\n        <TD>\r\n        \t");
      out.print(HTMLUtil.getStyle(strPositionName2, "br_10"));
      out.write("\r\n        </TD>\r\n    </TR>\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap >\r\n        \t");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_631",locale) + "&nbsp;:&nbsp;", "br_10"));
      out.write("\r\n        </TD>\r\n        <TD>\r\n        \t");
      out.print(HTMLUtil.getStyle(strPositionName3, "br_10"));
      out.write("\r\n        </TD>\r\n    </TR>\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap >\r\n        \t");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_632",locale) + "&nbsp;:&nbsp;", "br_10"));
      out.write("\r\n        </TD>\r\n        <TD>\r\n        \t");
      out.print(HTMLUtil.getStyle(strPositionName4, "br_10"));
      out.write("\r\n        </TD>\r\n    </TR>\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap >\r\n        \t");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_633",locale) + "&nbsp;:&nbsp;", "br_10"));
      out.write("\r\n        </TD>\r\n        <TD>\r\n        \t");
      out.print(HTMLUtil.getStyle(strPositionName5, "br_10"));
      out.write("\r\n        </TD>\r\n    </TR>\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap >\r\n        \t");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_634",locale) + "&nbsp;:&nbsp;", "br_10"));
      out.write("\r\n        </TD>\r\n        <TD>\r\n        \t");
      out.print(HTMLUtil.getStyle(strPositionName6, "br_10"));
      out.write("\r\n        </TD>\r\n    </TR>\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap >\r\n        \t");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_635",locale) + "&nbsp;:&nbsp;", "br_10"));
      out.write("\r\n        </TD>\r\n        <TD>\r\n        \t");
      out.print(HTMLUtil.getStyle(strPositionName7, "br_10"));
      out.write("\r\n        </TD>\r\n    </TR>\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap >\r\n        \t");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_636",locale) + "&nbsp;:&nbsp;", "br_10"));
      out.write("\r\n        </TD>\r\n        <TD>\r\n        \t");
      out.print(HTMLUtil.getStyle(strPositionName8, "br_10"));
      out.write("\r\n        </TD>\r\n    </TR>\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap >\r\n        \t");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_637",locale) + "&nbsp;:&nbsp;", "br_10"));
      out.write("\r\n        </TD>\r\n        <TD>\r\n        \t");
      out.print(HTMLUtil.getStyle(strPositionName9, "br_10"));
      out.write("\r\n        </TD>\r\n    </TR>\r\n    <TR>\r\n        <TD align=right width=\"120\" nowrap >\r\n        \t");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_638",locale) + "&nbsp;:&nbsp;", "br_10"));
      out.write("\r\n        </TD>\r\n        <TD>\r\n        \t");
      out.print(HTMLUtil.getStyle(strPositionName10, "br_10"));
      out.write("\r\n        </TD>\r\n    </TR>                        \r\n</TABLE>\r\n<DIV STYLE=\"width:400px;height:73px;\"></DIV>\r\n");
      // A true result means a tag asked to skip the rest of the page, so the closing tags and
      // footer scripts are not written.
      if (_jspx_meth_bt_assetBtGroup_0(request, _jspx_page_context))
        return;
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      // These script tags are written after the closing HTML tag.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly; any other throwable clears unflushed output and
      // is handed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including both redirect returns and the skip-page return.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

/**
 * Runs the group tag through the tag life cycle: start tag, optional body buffering, a body loop
 * that writes both buttons, then end tag; returns true only when a tag asks to skip the rest of
 * the page.
 */
private boolean _jspx_meth_bt_assetBtGroup_0(HttpServletRequest request, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bt:assetBtGroup
    AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
    _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBtGroup_0.setParent(null);
    // Width is passed as an int and height as a String, matching the two setter signatures.
    _jspx_th_bt_assetBtGroup_0.setWidth(510);
    _jspx_th_bt_assetBtGroup_0.setHeight("40");
    _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
    int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
    // SKIP_BODY from doStartTag leaves out both buttons and goes straight to doEndTag.
    if (_jspx_eval_bt_assetBtGroup_0 != Tag.SKIP_BODY) {
      // ボディをバッファリングする場合
      if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
        _jspx_th_bt_assetBtGroup_0.doInitBody();
      }
      // The body, both buttons and their line breaks, repeats for as long as doAfterBody returns
      // EVAL_BODY_AGAIN.
      do {
        out.write("\r\n    ");
        // If a button asks to skip the page, this returns at once without popping the body or
        // returning the group handler to its pool.
        if (_jspx_meth_bt_assetBt_0(_jspx_th_bt_assetBtGroup_0, request, _jspx_page_context))
          return true;
        out.write("\r\n    ");
        if (_jspx_meth_bt_assetBt_1(_jspx_th_bt_assetBtGroup_0, request, _jspx_page_context))
          return true;
        out.write('\r');
        out.write('\n');
        int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Pops only when a body was pushed above, so out again points at the enclosing writer.
      if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    // On SKIP_PAGE the handler is not returned to the pool and the caller stops rendering.
    if (_jspx_th_bt_assetBtGroup_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // Returning the handler to the pool lets a later request reuse it.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
    return false;
  }

/**
 * Writes the first button, wired to the page's submitAction script; the tag has no body, so only
 * doStartTag and doEndTag are called.
 */
private boolean _jspx_meth_bt_assetBt_0(Tag _jspx_th_bt_assetBtGroup_0, HttpServletRequest request, PageContext _jspx_page_context)
        throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
    // The group handler is set as parent so the button tag can find its enclosing group.
    _jspx_th_bt_assetBt_0.setParent((Tag) _jspx_th_bt_assetBtGroup_0);
    _jspx_th_bt_assetBt_0.setBtID("BT_018");
    _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_137");
    _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
    // The request is handed to the tag, which can read request data when it renders.
    _jspx_th_bt_assetBt_0.setRequest(request);
    _jspx_th_bt_assetBt_0.doStartTag();
    if (_jspx_th_bt_assetBt_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // Reached only when doEndTag did not return SKIP_PAGE; then the handler is returned to the
    // shared pool.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
    return false;
  }

/**
 * Writes the second button, wired to reinputAction, using the same pattern and the same pool as
 * the first button.
 */
private boolean _jspx_meth_bt_assetBt_1(Tag _jspx_th_bt_assetBtGroup_0, HttpServletRequest request, PageContext _jspx_page_context)
        throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_1.setParent((Tag) _jspx_th_bt_assetBtGroup_0);
    _jspx_th_bt_assetBt_1.setBtID("BT_026");
    _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_306");
    _jspx_th_bt_assetBt_1.setOnClickFunction("reinputAction");
    _jspx_th_bt_assetBt_1.setRequest(request);
    _jspx_th_bt_assetBt_1.doStartTag();
    if (_jspx_th_bt_assetBt_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // Goes back to the same pool as the first button's handler, so both buttons can draw on one
    // set of handlers.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
    return false;
  }
}
