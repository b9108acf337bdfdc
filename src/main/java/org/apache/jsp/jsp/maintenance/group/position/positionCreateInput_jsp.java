/*
 * Renders the input screen for creating a position as an HTML page in Shift_JIS, driven entirely
 * by `_jspService`. Each request first reads the logged-in user and managed group from the
 * session. It redirects to an error page when the request carries no event name or no logged-in
 * account. Otherwise it prints a form prefilled from the session's `PositionInfoEVO`, followed by
 * a button group whose buttons call the page's script functions. `_jspInit` must run before any
 * request so that the two tag handler pools exist, and `_jspDestroy` releases them.
 */
package org.apache.jsp.jsp.maintenance.group.position;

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
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.PositionInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import jp.co.prideza.common.staticvalue.StaticFinal;

/**
 * 役職作成の入力画面
   下記の機能群を持ちます。
   (1)画面開始
   (2)追加
   (3)中止

 */
public final class positionCreateInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    
    /**
	 * @param id イメージファイルを示す Key値
	 */
	public String getJspImage( String id ) {
		// Looks the key up through `JSPImageController` and returns its result unchanged; nothing
		// else on this page calls it.
		return JSPImageController.getString( id );
	}

  /**
   * Holds the seven resource paths this page depends on, filled once in the static block and
   * handed out by `getDependants`; the initial capacity of 7 matches the entry count.
   */
  private static java.util.Vector _jspx_includes;

  static {
    _jspx_includes = new java.util.Vector(7);
    _jspx_includes.add("/jsp/inc/header.jspf");
    _jspx_includes.add("/jsp/inc/jspCommon.jspf");
    _jspx_includes.add("/taglib/bt.tld");
    _jspx_includes.add("/jsp/inc/directCheck.jspf");
    _jspx_includes.add("/jsp/inc/logonCheck.jspf");
    _jspx_includes.add("/jsp/inc/jspCommon2.jspf");
    _jspx_includes.add("/jsp/inc/footer.jspf");
  }

  /**
   * Returns the shared static vector itself rather than a copy, so callers see the same list on
   * every call.
   */
  public java.util.List getDependants() {
    return _jspx_includes;
  }

  /**
   * Pools group tag handlers between requests; it is created in `_jspInit`, handlers are borrowed
   * and returned in `_jspService`, and it is released in `_jspDestroy`.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_asset_bt_btGroup_width_height_bgColor;
  /**
   * Pools the button tag handlers; both buttons borrow from this one pool in turn, each returning
   * its handler before the next is taken.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_asset_bt_bt_onClickFunction_btID_b_MsgID_request_nobody;

  public void _jspInit() {
    _jspx_tagPool_asset_bt_btGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_asset_bt_bt_onClickFunction_btID_b_MsgID_request_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_asset_bt_btGroup_width_height_bgColor.release();
    _jspx_tagPool_asset_bt_bt_onClickFunction_btID_b_MsgID_request_nobody.release();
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
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context is created, so the writer obtained from it
      // encodes output as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // Passes no error page, no automatic session creation, an 8192-character buffer and
      // auto-flush; the session is fetched by hand further down with `getSession(false)`.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      // Keeps the original writer so the error handler can return to it even if a tag has pushed a
      // body writer into `out`.
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

  /**
   * =====================================================================================
   * ＪＳＰファイル名    ：/jsp/inc/header.jspf
   * 概要                ：セッションからログインユーザーの情報を取得する
   * 引数                ：なし
   * 戻り値              ：なし
   * =====================================================================================
   */

  HttpSession httpSession = request.getSession( false );
	// ログ出力
  jp.co.prideza.common.log.Logger.debug( this, jp.co.prideza.common.text.HTMLUtil.getJSPLog( request, httpSession ) );

  // The context path prefixes every stylesheet, script, redirect and form URL written below, so
  // the page works under any deployment path.
  String contextPath     = request.getContextPath();
  java.util.Locale locale = request.getLocale();

	String strEventName	   = null;	// 押下されたイベント名

	// 必要な項目を設定
  strEventName = (String)request.getAttribute( "eventName" );

  String sessionID = null;

  /* ユーザー関連の変数を定義 */
  UserInfoEVO loginUserInfoEVO    = null;  // ログインユーザーの情報
  String strLoginUserID           = null;  // ログインユーザーのユーザーID
  String strLoginUserName         = null;  // ログインユーザーのユーザー名
  String strLoginUserAuthority    = null;  // ログインユーザーの権限コード
  boolean isLoginUserCommon       = false; // ログインユーザーが共通管理者かどうか
  boolean isExportFlag            = false; // ログインユーザーがエクスポート可能かどうか
  boolean isLoginUserHasSV        = false; // ログインユーザーがSVかどうか

  /* グループ関連の変数を定義 */
  String strNowManageGroupID        = null;  // 管理しているグループのグループID
  String strNowManageGroupName      = null;  // 管理しているグループのグループ名
  boolean isNowManageGroupHasSV     = false; // 管理しているグループの担当SVが＝ログインユーザーかどうか

   // セッション情報を取得
  if( httpSession != null ){

    sessionID       = httpSession.getId();
    loginUserInfoEVO = (UserInfoEVO) httpSession.getAttribute( "LoginUserInfoEVO" );

    if( loginUserInfoEVO != null ){

      /* ログインユーザーの情報をセット */
      strLoginUserID        = loginUserInfoEVO.getAccount();
      strLoginUserName      = loginUserInfoEVO.getUserName();
      strLoginUserAuthority = loginUserInfoEVO.getAuthority();
      isLoginUserCommon     = loginUserInfoEVO.getCommon();
      isExportFlag          = loginUserInfoEVO.getExportFlag();
      isLoginUserHasSV      = loginUserInfoEVO.getHasSV();

      // Picks the managed group by authority: the common flag or code A00001 gives the fixed group
      // ID, A00002 takes the group stored in the session, and any other code leaves the group ID
      // and name null.
      if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
        // 共通の場合
        strNowManageGroupID     = "g0000000000";
      } else if( strLoginUserAuthority.equals( "A00002" ) ){
        // 権限コードがA00002の場合は管理中のグループを取得
        SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)httpSession.getAttribute( "NowManageSiteGroupInfoEVO" );
        if( nowManageSiteGroupInfoEVO != null ){
          strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
          strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
          // The null check on the user ID keeps `equals` from being called on null; the flag is
          // set only when the account matches the group's supervisor.
          if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
            isNowManageGroupHasSV = true;
          }
        }
      }

      /* 画面表示用にHTMLエンコードする */
      strLoginUserName   = StringUtil.getHTMLEncoding( strLoginUserName  );
      strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );

    }

  }


      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

  /**
   * =====================================================================================
   * ＪＳＰファイル名    ：/jsp/inc/directCheck.jspf
   * 概要                ：ＵＲＬから直接呼ばれた時にエラーを返す
   * 引数                ：なし
   * 戻り値              ：なし
   * =====================================================================================
   */

	if( strEventName == null ){

		// 直呼び防止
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

/**
 * =====================================================================================
 * ＪＳＰファイル名　　：logonCheck.jspf
 * 概要                ：ログインユーザー確認
 * 引数                ：なし
 * 戻り値              ：なし
 * =====================================================================================
 */

// ログインしていないときは、エラーページに飛ばす
if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
  // This check also covers a missing session, because `loginUserInfoEVO` stays null when
  // `httpSession` is null.
  response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp");
  // Returning here guarantees that `httpSession` is non-null for the lookup just below.
  return;
}


      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

/** 画面内で必要なInfoEVOの 取得 */
PositionInfoEVO positionInfoEVO	= (PositionInfoEVO) httpSession.getAttribute( "PositionInfoEVO" );

      out.write("\r\n\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // Title text comes from item keys resolved for the request locale, joined by a non-breaking
      // space.
      out.print( HTMLUtil.getItem( "ITEM_577", locale ));
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem( "ITEM_021", locale ));
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(contextPath );
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(contextPath );
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(contextPath );
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(contextPath );
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print(contextPath );
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath );
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // `submitAction` stops if `submitCommonAction` returns true; otherwise it sets the hidden
      // `eventName` to the create event and submits. `closeAction` passes a confirmation message
      // and closes the window only when that call returns false.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面開始\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\n// 追加\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"POSITION_CREATE_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n// 中止\r\nfunction closeAction(){\r\n\t// 編集中のデータを破棄し、ウィンドウを閉じます。\\\\nよろしいですか？\r\n\tif( submitCommonAction( \"");
      // The message is printed inside a JavaScript string literal, which is why the
      // script-specific getter is used rather than the item getter.
      out.print( HTMLUtil.getScriptMsg( "S_MSG_027", locale ));
      out.write("\" ) ) return;\r\n\twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px rightMargin=0px onLoad=\"JavaScript:openAction()\" >\r\n\r\n<BR>\r\n");
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItem( "ITEM_584", "explanation3", locale ));
      out.write("\r\n<BR>\r\n");
      out.write('\r');
      out.write('\n');
      // Builds the guidance line by substituting the styled text of `ITEM_585` into `ITEM_336`.
      out.print( HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem( "ITEM_585" ,"buttonM", locale ), "explanation3", locale ) );
      out.write("\r\n<BR><BR>\r\n\r\n<TABLE border=0 cellSpacing=0 cellPadding=0 >\r\n\t<FORM action=\"");
      out.print( contextPath);
      // `onSubmit` returns false, so pressing Enter does not post the form; it is posted only by
      // `submitAction` calling `submit()`, which does not fire the handler, and the response goes
      // to the `_modalWin` window.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" onSubmit=\"JavaScript:return false;\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\"  >\r\n        <TR>\r\n            <TD align=right width=\"70\" >\r\n                ");
      out.write("\r\n                ");
      out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_578", locale ) + "&nbsp;:&nbsp;", "br_10") );
      out.write("\r\n            </TD>\r\n            <TD align=right valign=top width=\"70\" >\r\n\t\t\t\t<INPUT type=\"text\" size=50 maxLength=");
      // The field length limit comes from a shared constant, so it stays consistent with other
      // screens that use it.
      out.print( StaticFinal.INPUT_MAXLENGTH );
      out.write(" name=\"positionName\" value=\"");
      // The stored name is HTML-encoded so that quotes or angle brackets in it display as text
      // inside the `value` attribute instead of ending it.
      out.print( StringUtil.getHTMLEncoding( positionInfoEVO.getPositionName() ) );
      out.write("\" >\r\n            </TD>\r\n        </TR>\r\n        <TR>\r\n            <TD align=right valign=top >\r\n                ");
      out.write("\r\n                ");
      out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_586", locale ) + "&nbsp;:&nbsp;", "br_10") );
      out.write("\r\n            </TD>\r\n            <TD valign=top >\r\n                <TABLE border=0 cellSpacing=0 cellPadding=0 ddsf >\r\n                    <TR>\r\n                        <TD>\r\n                            <TEXTAREA name=\"description\" cols=50 rows=5 >");
      // The description is encoded the same way, so markup typed into it cannot close the
      // `TEXTAREA` early.
      out.print( StringUtil.getHTMLEncoding( positionInfoEVO.getDescription() ) );
      out.write("</TEXTAREA>\r\n                        </TD>\r\n                    </TR>\r\n                    <TR>\r\n                        <TD align=right >\r\n                            ");
      out.write("\r\n                            ");
      // Appending an empty string turns the maximum length into text for substitution into
      // `ITEM_361`.
      out.print( HTMLUtil.getItemWithSub( "ITEM_361", positionInfoEVO.getDescriptionMaxLength() + "", "or_10_b", locale ));
      out.write("\r\n                        </TD>\r\n                    </TR>\r\n                </TABLE>\r\n            </TD>\r\n        </TR>\r\n\t</FORM>\r\n</TABLE>\r\n<BR>\r\n");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_asset_btGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_asset_bt_btGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      _jspx_th_asset_btGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_asset_btGroup_0.setParent(null);
      _jspx_th_asset_btGroup_0.setWidth(460);
      _jspx_th_asset_btGroup_0.setHeight("40");
      _jspx_th_asset_btGroup_0.setBgColor("#3f3f3f");
      // The return value of `doStartTag` chooses the path: `SKIP_BODY` omits both buttons,
      // `EVAL_BODY_INCLUDE` writes them straight to the page, and any other value buffers them in
      // a body writer.
      int _jspx_eval_asset_btGroup_0 = _jspx_th_asset_btGroup_0.doStartTag();
      if (_jspx_eval_asset_btGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_asset_btGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // `out` is swapped for the pushed body writer, so the button markup below goes into the
          // group tag's buffer rather than straight to the response.
          out = _jspx_page_context.pushBody();
          _jspx_th_asset_btGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_asset_btGroup_0.doInitBody();
        }
        do {
          out.write("\r\n    ");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_asset_bt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_asset_bt_bt_onClickFunction_btID_b_MsgID_request_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_asset_bt_0.setPageContext(_jspx_page_context);
          // The group handler is set as parent, so the button can reach the enclosing group tag.
          _jspx_th_asset_bt_0.setParent(_jspx_th_asset_btGroup_0);
          // The button and message IDs choose the button's look and label, and `submitAction` is
          // the script function it calls.
          _jspx_th_asset_bt_0.setBtID("BT_113");
          _jspx_th_asset_bt_0.setB_MsgID("B_MSG_298");
          _jspx_th_asset_bt_0.setOnClickFunction("submitAction");
          _jspx_th_asset_bt_0.setRequest(request);
          _jspx_th_asset_bt_0.doStartTag();
          // If the tag asks to skip the rest of the page, rendering stops at once and this handler
          // is not returned to the pool.
          if (_jspx_th_asset_bt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          // The handler goes back to the pool before the second button borrows from the same pool.
          _jspx_tagPool_asset_bt_bt_onClickFunction_btID_b_MsgID_request_nobody.reuse(_jspx_th_asset_bt_0);
          out.write("\r\n    ");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_asset_bt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_asset_bt_bt_onClickFunction_btID_b_MsgID_request_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_asset_bt_1.setPageContext(_jspx_page_context);
          _jspx_th_asset_bt_1.setParent(_jspx_th_asset_btGroup_0);
          _jspx_th_asset_bt_1.setBtID("BT_025");
          _jspx_th_asset_bt_1.setB_MsgID("B_MSG_073");
          // The second button is wired to `closeAction`, the page's cancel function.
          _jspx_th_asset_bt_1.setOnClickFunction("closeAction");
          _jspx_th_asset_bt_1.setRequest(request);
          _jspx_th_asset_bt_1.doStartTag();
          if (_jspx_th_asset_bt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_asset_bt_bt_onClickFunction_btID_b_MsgID_request_nobody.reuse(_jspx_th_asset_bt_1);
          out.write('\r');
          out.write('\n');
          // The body repeats only while the group tag returns `EVAL_BODY_AGAIN`; any other value
          // ends the loop after one pass.
          int evalDoAfterBody = _jspx_th_asset_btGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_asset_btGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // This pop must match the earlier push; without it, the closing markup would be written
          // into the tag's buffer instead of the response.
          out = _jspx_page_context.popBody();
        }
      }
      // The group's end tag runs only after its body, so it can process the buffered button
      // markup.
      if (_jspx_th_asset_btGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // The group handler is returned only after its end tag has completed normally.
      _jspx_tagPool_asset_bt_btGroup_width_height_bgColor.reuse(_jspx_th_asset_btGroup_0);
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      // These two script tags are written after the closing `HTML` tag, so they load after the
      // page body.
      out.print(contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A `SkipPageException` means rendering was stopped on purpose, so it is swallowed without
      // error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Discards buffered, unflushed output so the error handling starts on an empty buffer;
        // content already auto-flushed past 8192 characters cannot be recalled.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after redirects or `SKIP_PAGE`, so the
      // page context is always handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
