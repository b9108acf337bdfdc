/*
 * Renders an HTML selection dialog that lists the column display names of the asset lease view
 * held in the session, and opens a modal graph window for the chosen column. The container calls
 * _jspInit to create two tag-handler pools, runs _jspService once per request, and calls
 * _jspDestroy to release the pools. _jspService first reads login and group state from the
 * existing session, redirects when the event name or the logged-in user is missing, sizes the
 * window from the longest column name, then writes the page, the option list and a pooled button
 * group.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.assetlease;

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
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.noncatalog.assetlease.AssetLeaseViewInfoEVO;

public final class assetLeaseGraphSelect_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {
  /**
   * Looks up the string for the given id through JSPImageController and returns it unchanged.
   */
  public String getJspImage(String id) {
    return JSPImageController.getString(id);
  }


  /**
   * The included fragments and the tag library this page was built from, returned by getDependants
   * so the container can tell when a change to any of them makes the page stale.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Pooled handlers for the button-group tag: they are created in _jspInit, borrowed and returned
   * in _jspService, and released in _jspDestroy.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_at_asset_bt_group_width_height_bgColor;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_at_asset_bt_id_onClick_b_MsgID;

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

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once before any request, so both pools exist by the time _jspService borrows handlers
   * from them.
   */
  public void _jspInit() {
    _jspx_tagPool_at_asset_bt_group_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_at_asset_bt_id_onClick_b_MsgID = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_at_asset_bt_group_width_height_bgColor.release();
    _jspx_tagPool_at_asset_bt_id_onClick_b_MsgID.release();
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
      // Passes no error page, does not ask for a session, and uses an 8192-character buffer with
      // autoflush. Because the buffer is not yet committed, the later sendRedirect calls can still
      // replace the small amount of whitespace written before them.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      // Passing false never creates a session, so a request without one leaves every login
      // variable at its null or false default. The logon check below then redirects it.
      session = request.getSession(false);
	/**
	 * デバッグログ開始
	 */
	String strRequestDetail = HTMLUtil.getJSPLog(request, session);
	Logger.debug(this, strRequestDetail);

	// コンテキストパスを取得
	String contextPath = request.getContextPath();

	//Locale情報
	Locale locale = request.getLocale();

	// イベント名を取得
	String strEventName = (String)request.getAttribute("eventName");

	// セッションID
	String sessionID = null;

	// ログインユーザ情報EVO
	UserInfoEVO loginUserInfoEVO = null;

	// ログインユーザID
	String strLoginUserID = null;

	// ログインユーザ名
	String strLoginUserName = null;

	// ログインユーザ権限
	String strLoginUserAuthority = null;

	// 共通ユーザフラグ
	boolean isLoginUserCommon = false;
	// Read from the login user EVO below but not used later on this page.
	boolean isExportFlag = false;

	// ログインユーザが管理者バックアップフラグ
	boolean isLoginUserHasSV = false;

	// 現在管理中のグループID
	String strNowManageGroupID = null;

	// 現在管理中のグループ名
	String strNowManageGroupName = null;

	// 現在管理中のバックアップグループフラグ
	boolean isNowManageGroupHasSV = false;

	// セッションが存在する場合
	if (session != null) {

		// セッションIDの取得
		sessionID = session.getId();

		// ------------------------------------------------------------
		// ログインユーザIDの取得
		// ログインユーザ名の取得
		// ------------------------------------------------------------
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");

		// ログインユーザ情報EVOが存在する場合
		if (loginUserInfoEVO != null) {

			// ログインユーザID
			strLoginUserID = loginUserInfoEVO.getAccount();

			// ログインユーザ名
			strLoginUserName = loginUserInfoEVO.getUserName();

			// ログインユーザ権限
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();

			// 共通ユーザの取得
			isLoginUserCommon = loginUserInfoEVO.getCommon();
			isExportFlag = loginUserInfoEVO.getExportFlag();

			// ログインユーザがバックアップを行うかフラグ
			isLoginUserHasSV = loginUserInfoEVO.getHasSV();

			// ログインユーザが共通ユーザまたは権限A00001の場合
			if (isLoginUserCommon == true || strLoginUserAuthority.equals("A00001")) {

				// 現在管理中のグループIDを共通グループIDとする
				strNowManageGroupID = "g0000000000";

			} else {
				// 権限A00002の場合のみ現在管理中のグループ情報を取得する
				if (strLoginUserAuthority.equals("A00002")) {

					/**
					 * セッションから現在管理中のグループ情報を取得
					 */
					SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
					// When the session holds no current group, the group id, the name and the
					// supervisor flag keep their defaults.
					if (nowManageSiteGroupInfoEVO != null) {

						// 現在管理中のグループID
						strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();

						// 現在管理中のグループ名
						strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

						// ログインユーザが現在管理中グループのバックアップか判断します
						if (strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())) {
							// Set only when the login account equals the supervisor of the group
							// currently being managed.
							isNowManageGroupHasSV = true;
						}
					}
				}
			}

			// HTMLエンコードを行う
			strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
			// Encoding happens after both branches so that the names are only ever used in their
			// HTML-encoded form.
			strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
		}
	}
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

	// The missing-event check runs before the logon check, so a request that lacks both goes to
	// the flow error page rather than the logon error page.
	if (strEventName == null) {
		//エラー処理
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

	/**
	 * ログインユーザ情報が存在するかどうかチェックを行う
	 * 存在しない場合はログオンエラーとする
	 */
	if (loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null) {
		response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

	// The column list offered in the select box comes from the view EVO stored in the session, so
	// it reflects the view the user is currently working with.
	AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = (AssetLeaseViewInfoEVO)session.getAttribute("AssetLeaseViewInfoEVO");

	// 列情報のリストを取得
	ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = assetLeaseViewInfoEVO.getHeaderInfoEVOList();

	// 列名の最大の長さを取得
	int intMaxValueLength = (Integer)request.getAttribute("MaxHeadLength");

	// windowの幅を設定
	int intWindowWidth = 420;
	// The width starts at 420, grows by 7 per character of the longest column name above a base of
	// 230, and is capped at 1000. For example, a length of 40 gives max(420, 510) = 510, a length
	// of 20 stays at 420, and a length of 120 gives 1070, which is capped to 1000.
	intWindowWidth = Math.max(intWindowWidth, 230 + intMaxValueLength * 7);
	intWindowWidth = Math.min(intWindowWidth, 1000);

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print( HTMLUtil.getItem("ITEM_074", locale) );
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_075", locale) );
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
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\t");
      // The script emitted here resizes and centers the dialog to the computed width and a height
      // of 250 when openAction runs from the body onLoad.
      out.print( ShowModalDialogOption.getResizeWinWithCenterForModalScript(intWindowWidth, 250) );
      // submitAction sends the option value, which is a header-list index, to modalWin.jsp under
      // ASSETLEASE_GRAPH_VIEW_EVENT, using the window options registered for
      // INV_CIRCLE_GRAPH_VIEW.
      out.write("\r\n\topenCommonAction();\r\n}\r\nfunction submitAction(){\r\n\tvar selectItemIndex = document.selectForm.selectItem.value;\r\n\tvar status = ");
      out.print( ShowModalDialogOption.getWindowOptions("INV_CIRCLE_GRAPH_VIEW", locale) );
      out.write(";\r\n\twindow.showModalDialog( \"");
      out.print(contextPath);
      out.write("/jsp/modalWin.jsp?eventName=ASSETLEASE_GRAPH_VIEW_EVENT&selectItemIndex=\" + selectItemIndex, \"\", status );\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<TABLE width=350px >\r\n\t<TR>\r\n\t\t<TD nowRap >\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_074", "br_12_b", locale) );
      out.write("\r\n\t\t\t&nbsp;\r\n\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_075", "br_12_b", locale) );
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n\t<TR><TD>&nbsp;</TD></TR>\r\n\t<TR>\r\n\t\t<TD nowRap >\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_076", "br_10", locale) );
      out.write("\r\n\t\t\t<BR>\r\n\t\t\t");
      out.print( HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_077", "re_10_b", locale), "br_10", locale) );
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n\t<TR><TD>&nbsp;</TD></TR>\r\n\t<TR>\r\n\t\t<FORM name=\"selectForm\" >\r\n\t\t<TD nowRap >\r\n\t\t\t");
      out.write("\r\n\t\t\t&nbsp;&nbsp;&nbsp;\r\n\t\t\t");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_078", locale) + ":", "br_10") );
      out.write("\r\n\t\t\t<SELECT name=\"selectItem\" >\r\n\t\t\t\t");

				// The option value is the index in the full header list, not the position in the
				// select box. Skipped entries still advance i, so if entry 0 is the management
				// key, the first option has value 1 and the receiving event can index the same
				// list directly.
				for (int i = 0; i < lstHeaderInfoEVO.size(); i++) {
					String strOption = lstHeaderInfoEVO.get(i).getDispName();
					// Leaves out the column whose display name equals the management key view
					// name, so it can never be chosen for the graph.
					if (strOption.equals(StaticFinal.MANAGEMENT_KEY_VIEW_NAME) == true) {
						continue;
					}

					// Encoded just before output so that characters such as < or & in a column
					// name are shown as text inside the OPTION instead of being read as markup.
					strOption = StringUtil.getHTMLEncoding(strOption);
			
      out.write("\r\n\t\t\t\t\t<OPTION value=\"");
      out.print(i);
      out.write("\" >");
      out.print(strOption);
      out.write("</OPTION>\r\n\t\t\t\t");

				}
			
      out.write("\r\n\t\t\t</SELECT>\r\n\t\t</TD>\r\n\t\t</FORM>\r\n\t</TR>\r\n</TABLE>\r\n<BR>\r\n\r\n");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_asset_bt_group_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_at_asset_bt_group_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      _jspx_th_asset_bt_group_0.setPageContext(_jspx_page_context);
      _jspx_th_asset_bt_group_0.setParent(null);
      // Keeps the button bar 40 pixels narrower than the dialog, for example 470 when the window
      // width is 510.
      _jspx_th_asset_bt_group_0.setWidth(intWindowWidth-40);
      _jspx_th_asset_bt_group_0.setHeight("40");
      _jspx_th_asset_bt_group_0.setBgColor("#3F3F3F");
      int _jspx_eval_asset_bt_group_0 = _jspx_th_asset_bt_group_0.doStartTag();
      // This follows the standard tag protocol. SKIP_BODY omits the buttons, EVAL_BODY_INCLUDE
      // writes them straight to the page, and any other result redirects out into a pushed
      // BodyContent for the tag to process.
      if (_jspx_eval_asset_bt_group_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_asset_bt_group_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_asset_bt_group_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_asset_bt_group_0.doInitBody();
        }
        do {
          out.write('\r');
          out.write('\n');
          out.write('\t');
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_asset_bt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_at_asset_bt_id_onClick_b_MsgID.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_asset_bt_0.setPageContext(_jspx_page_context);
          _jspx_th_asset_bt_0.setParent(_jspx_th_asset_bt_group_0);
          // The first button runs submitAction to open the graph window, and the second closes the
          // dialog. Both are children of the group tag and go back to their pool after doEndTag.
          _jspx_th_asset_bt_0.setBtID("BT_020");
          _jspx_th_asset_bt_0.setB_MsgID("B_MSG_072");
          _jspx_th_asset_bt_0.setOnClickFunction("submitAction");
          _jspx_th_asset_bt_0.setRequest(request);
          _jspx_th_asset_bt_0.doStartTag();
          if (_jspx_th_asset_bt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_at_asset_bt_id_onClick_b_MsgID.reuse(_jspx_th_asset_bt_0);
          out.write('\r');
          out.write('\n');
          out.write('\t');
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_asset_bt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_at_asset_bt_id_onClick_b_MsgID.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_asset_bt_1.setPageContext(_jspx_page_context);
          _jspx_th_asset_bt_1.setParent(_jspx_th_asset_bt_group_0);
          _jspx_th_asset_bt_1.setBtID("BT_135");
          _jspx_th_asset_bt_1.setB_MsgID("B_MSG_017");
          _jspx_th_asset_bt_1.setOnClickFunction("window.close");
          _jspx_th_asset_bt_1.setRequest(request);
          _jspx_th_asset_bt_1.doStartTag();
          if (_jspx_th_asset_bt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_at_asset_bt_id_onClick_b_MsgID.reuse(_jspx_th_asset_bt_1);
          out.write('\r');
          out.write('\n');
          // The buttons are written again for as long as the group tag asks for another pass with
          // EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_asset_bt_group_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_asset_bt_group_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the page writer that pushBody replaced, so the closing HTML below goes to the
          // page rather than into the tag's body content.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_asset_bt_group_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_at_asset_bt_group_width_height_bgColor.reuse(_jspx_th_asset_bt_group_0);
      out.write("\r\n\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly. Any other error discards the buffered output and
      // is passed to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Returns the page context to the factory whether the request completed, redirected early,
      // or failed.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
