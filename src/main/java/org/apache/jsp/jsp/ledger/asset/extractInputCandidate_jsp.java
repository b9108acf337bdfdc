/*
 * Builds a selection page that lists candidate values for one ledger field and hands the clicked
 * value back to the opening window through window.returnValue. _jspService first reads the login
 * user and managed group from the session. It redirects to an error page when the request has no
 * eventName attribute or no logged-in account. It then takes the table and field details from the
 * session's LedgerViewConditionEVO and ExtractInfoEditEVO, puts a blank choice first, and writes
 * one clickable row per candidate. The tag handler pool is created in _jspInit, used for the close
 * button on each request and released in _jspDestroy.
 */
package org.apache.jsp.jsp.ledger.asset;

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

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoEditEVO;
import jp.co.prideza.event.ledger.asset.LedgerViewConditionEVO;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class extractInputCandidate_jsp extends HttpJspBase
    implements JspSourceDependent {

    /**
     * Delegates to JSPImageController.getString with the given id and returns its result
     * unchanged.
     */
    public String getJspImage(String id){
    	return JSPImageController.getString(id);
    }

  /**
   * Holds the included fragments and the tag library this page was built from; getDependants
   * returns the same Vector so the container can tell when any of them changes.
   */
  private static Vector _jspx_dependants;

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

  /**
   * Pool of AssetBtTag handlers for the close button, keyed by the attribute set BtID, B_MsgID and
   * onClickFunction; a handler is taken from it per request and given back only after a normal end
   * tag.
   */
  private TagHandlerPool _jspx_tagPool_BT_BtID_B_MsgID_onClickFunction_nobody;

  public List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    _jspx_tagPool_BT_BtID_B_MsgID_onClickFunction_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_BT_BtID_B_MsgID_onClickFunction_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The Shift_JIS charset is set before the page context and writer are obtained, so all later
      // output uses it.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments mean no error page URL, no session created for the page (needsSession false), an
      // 8192-character buffer and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

    // Passing false never creates a session, so sess is null for a client without one; every login
    // field then stays null and the logon check further down redirects.
    HttpSession sess = request.getSession(false);

    //JSPログ
	Logger.debug(this, HTMLUtil.getJSPLog(request, sess));

	String contextPath = request.getContextPath();

	//ロケールの取得
	Locale locale = request.getLocale();

	//遷移パスの取得
	String strEventName = (String)request.getAttribute("eventName");

	// Stays null without a session; later forms the name of the hidden iframe.
	String strSessionID = null;

	//ログインユーザ情報の取得
	UserInfoEVO loginUserInfoEVO   = null;


	//ログインユーザー
	String strLoginUserID        = null;

	//ログインユーザー名
	String strLoginUserName      = null;

	//ログインユーザー権限
	String strLoginUserAuthority = null;

	//ログインユーザーが共通IDか否か
	boolean isLoginUserCommon = false;

	//ログインユーザーが帳票出力可能か否か
	boolean isExportFlag = false;

	//管理者を保有しているか否か
	boolean isLoginUserHasSV = false;

	String strNowManageGroupID = null;

	//管理中グループ名
	String strNowManageGroupName = null;

	//管理中グループの管理者が自分自身か否か
	boolean isNowManageGroupHasSV = false;

	if(sess != null) {

		//セッションIDの取得
		strSessionID = sess.getId();

		loginUserInfoEVO = (UserInfoEVO) sess.getAttribute("LoginUserInfoEVO");

		if (loginUserInfoEVO != null) {

			//ユーザIDの取得
			strLoginUserID = loginUserInfoEVO.getAccount();

			//ユーザ名の取得
			strLoginUserName = loginUserInfoEVO.getUserName();

			//ユーザ権限の取得
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();

			//ユーザーが共通IDか否かの取得
			isLoginUserCommon = loginUserInfoEVO.getCommon();

			//ユーザーが帳票出力可能か否かの取得
			isExportFlag = loginUserInfoEVO.getExportFlag();

			//管理者を保有しているか取得
			isLoginUserHasSV = loginUserInfoEVO.getHasSV();

			// Common users and authority A00001 get the fixed group ID below; A00002 users take
			// their group from the session; any other authority leaves the group ID and name null.
			if(!isLoginUserCommon && !strLoginUserAuthority.equals("A00001")) {

				if(strLoginUserAuthority.equals("A00002")) {

					//管理中グループの取得
					SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)sess.getAttribute("NowManageSiteGroupInfoEVO");

					// The supervisor flag is set only when this group's supervisor equals the
					// login account.
					if(nowManageSiteGroupInfoEVO != null) {

						strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();

						strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

						// A null login account leaves the flag unset; the logon check below redirects it.
						if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())) {
							//管理者

							isNowManageGroupHasSV = true;

						}
					}
				}
			} else {

				// Fixed group ID for common users and authority A00001; no group name is set on
				// this path.
				strNowManageGroupID = "g0000000000";

			}
			//ユーザ名の変換
			strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);

			//管理中グループ名の変換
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

 		// A request without the eventName attribute is sent to the flow error page; only
 		// whitespace has been buffered so far, well under 8192 characters, so the redirect can
 		// still change the response.
 		if(strEventName == null){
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
 	/* ログイン判定 */
 	if (loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null) {
 		// Redirects when no UserInfoEVO was in the session or it has no account; the return ends
 		// the page, and the finally block still releases the page context.
 		response.sendRedirect(contextPath+"/jsp/err/logonErr.jsp");
 		return;
 	}

      // From here sess is non-null, since loginUserInfoEVO can only be set when it was read from
      // the session.
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

	//ユーザが選択可能な台帳情報
	LedgerViewConditionEVO ledgerViewConditionEVO = (LedgerViewConditionEVO)sess.getAttribute("LedgerViewConditionEVO");

	//テーブル情報
	TableInfoEVO tableInfoEVO = ledgerViewConditionEVO.getTableInfoEVO();

	//表示名取得
	String tableTitle = tableInfoEVO.getTableTitle();

	// When the table has no title of its own, a localized item is chosen by table name; for
	// example trn_ip_user_detail takes ITEM_358, and a table not listed keeps its null or empty
	// title.
	if (tableTitle == null || tableTitle.length() == 0) {

		if (tableInfoEVO.getTableName().equals("trn_pc_user_detail")) {

			tableTitle = HTMLUtil.getItem("ITEM_013",locale);

		} else if (tableInfoEVO.getTableName().equals("trn_asset_lease_detail")) {

			tableTitle = HTMLUtil.getItem("ITEM_014",locale);

		} else if (tableInfoEVO.getTableName().equals("trn_ip_user_detail")) {

			tableTitle = HTMLUtil.getItem("ITEM_358",locale);

		} else if (tableInfoEVO.getTableName().equals("belong_loginid")) {

			tableTitle = HTMLUtil.getItem("ITEM_707",locale);

		}
	}

	//入力範囲候補抜き出し情報取得
	ExtractInfoEditEVO extractInfoEditEVO = (ExtractInfoEditEVO)sess.getAttribute("ExtractInfoEditEVO");

	// The field name appears in the header cell as the second part of [title:field].
	String strTargetField = extractInfoEditEVO.getFieldName();

	ArrayList<String> lstDispEntry = extractInfoEditEVO.getVarietyList();

	//先頭に空白の選択肢を追加
	String strBlank = HTMLUtil.getItem("ITEM_900",locale);
	// The localized blank label becomes row 0; clicking it returns an empty string because
	// selectAction removes the label from the value.
	lstDispEntry.add(0, strBlank);

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print(HTMLUtil.getItem("ITEM_899",locale));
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
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\n");
      // selectAction stops at once when submitCommonAction() returns true; otherwise it removes
      // the blank label text from the value, stores it in window.returnValue for the opener and
      // closes the window. JavaScript replace with a string argument removes only the first
      // occurrence, so a value "X" with the label "L" returns "X" unchanged, and a clicked blank
      // row returns "".
      out.write("function selectAction(strEntryName,strBlank){\r\n\tif( submitCommonAction() ) return;\r\n\tstrEntryName = strEntryName.replace(strBlank, \"\");\r\n\twindow.returnValue = strEntryName;\r\n\twindow.close();\r\n}\r\n");
      out.write("\r\n");
      out.write("function closeAction(){\r\n\tif( submitCommonAction() ) return;\r\n\twindow.close();\r\n}\r\n\r\n");
      out.write("\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\" bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<CENTER>\r\n\r\n<TABLE>\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_898","explanation2",locale));
      out.write("\r\n\r\n\t\t</TD>\r\n\r\n\t\t<TD>\r\n\t\t\t&nbsp;&nbsp;&nbsp;&nbsp;\r\n\t\t\t&nbsp;&nbsp;&nbsp;&nbsp;\r\n \t\t\t&nbsp;&nbsp;&nbsp;&nbsp;\r\n \t\t\t&nbsp;&nbsp;&nbsp;&nbsp;\r\n \t\t\t&nbsp;&nbsp;&nbsp;&nbsp;\r\n\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      // The handler is configured and run as a bodyless tag; if doEndTag returns SKIP_PAGE the
      // rest of the page is not written and the handler is not given back to the pool.
      AssetBtTag _jspx_th_BT_0 = (AssetBtTag) _jspx_tagPool_BT_BtID_B_MsgID_onClickFunction_nobody.get(AssetBtTag.class);
      _jspx_th_BT_0.setPageContext(_jspx_page_context);
      _jspx_th_BT_0.setParent(null);
      _jspx_th_BT_0.setBtID("BT_135");
      _jspx_th_BT_0.setB_MsgID("B_MSG_017");
      _jspx_th_BT_0.setOnClickFunction("closeAction()");
      _jspx_th_BT_0.setRequest(request);
      _jspx_th_BT_0.doStartTag();
      if (_jspx_th_BT_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_BT_BtID_B_MsgID_onClickFunction_nobody.reuse(_jspx_th_BT_0);
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n<FORM action=\"");
      out.print(contextPath);
      // Hidden form that posts to /Servlet into the window named _modalWin, with empty selectIndex
      // and selectEntry fields.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\"  target=\"_modalWin\"  >\r\n\t<INPUT type=\"hidden\" name=\"selectIndex\" >\r\n\t<INPUT type=\"hidden\" name=\"selectEntry\" >\r\n</FORM>\r\n<BR>\r\n<BR>\r\n<TABLE style=\"table-layout:fixed\" width=350px cellspacing=\"0\" BORDER=\"1\" CELLPADDING=\"5\" BORDERCOLOR=\"#3F3F3F\" >\r\n\t<TR>\r\n\t\t<TD width=\"100%\" align=\"left\" BGCOLOR=\"#3F3F3F\">\r\n\t\t\t");
      // Both parts are HTML-encoded before styling; for example title PC and field OS give [PC:OS]
      // with style wh_10_b.
      out.print(HTMLUtil.getStyle("["+StringUtil.getHTMLEncoding(tableTitle)+":"+StringUtil.getHTMLEncoding(strTargetField)+"]","wh_10_b"));
      out.write("\r\n\t\t</TD>\r\n\t\t<TD width=\"1%\" align=\"right\" BGCOLOR=\"#3F3F3F\">\r\n\t\t\t&nbsp;\r\n\t\t</TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD COLSPAN=\"2\" >\r\n\t\t\t<TABLE style=\"table-layout:fixed\" cellspacing=2px nowRap align=center border=\"0\" >\r\n\t\t\t\t<TR>\r\n\t\t\t\t");

	String strTableName = extractInfoEditEVO.getTableName();
	int fieldIndex = extractInfoEditEVO.getFieldIndex();
	// Each pass writes "</TR><TR>" before its cell, so the first pass closes the <TR> opened just
	// above, which leaves an empty first row; each entry then sits in its own row, and the </TR>
	// after the loop closes the last one.
	for(int i = 0; i < lstDispEntry.size(); i++){

		String strEntryName = lstDispEntry.get(i);

		// Encoding comes first for the HTML text, and quote escaping second, because the same
		// value is placed inside the single-quoted JavaScript argument of onClick.
		strEntryName = StringUtil.getHTMLEncoding(strEntryName);
		strEntryName = StringUtil.escScriptQuot(strEntryName);
		out.println("</TR><TR>");

		// The encoded entry is compared with the unencoded blank label, so a row is centered only
		// when encoding leaves the text equal to the label; any listed value equal to the label
		// also takes this branch.
		if(strEntryName.equals(strBlank)) {

      out.write("\r\n\t\t\t\t\t\t\t<TD width=340px bgColor=#C2C2C2 align=center \r\n\t\t\t\t\t\t\t    title=\"");
      out.print(HTMLUtil.getBalloonMsg("B_MSG_340",locale));
      out.write("\"\r\n\t\t\t\t\t\t\t    onClick=\"JavaScript:selectAction('");
      out.print(strEntryName);
      out.write("','");
      out.print(strBlank);
      out.write("');\"\r\n\t\t\t\t\t\t\t    onmouseover=\"this.bgColor='#FFBE71';\"\r\n\t\t\t\t\t\t\t    onmouseout =\"this.bgColor='#C2C2C2';\"\r\n\t\t\t\t\t\t\t\tstyle=\"cursor:hand;\" >\r\n\t\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getStyle(strEntryName,"br_10"));
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t");

		}else{

			//ソフトウェア情報テーブルの場合は先頭の「APLREG_」を除去する
			if(strTableName.equals("soft_other_info") &&
			   (fieldIndex == 0 || StaticFinal.STR_TRN_BASIC_CATALOG_APP_NAME.equals(strTargetField))){
				// replaceFirst removes the first APLREG_ anywhere in the value, not just at the
				// start; the pattern has no regex metacharacters, so it matches literally. For
				// example APLREG_Editor becomes Editor, and the shorter value is both shown and
				// returned on click.
				strEntryName = strEntryName.replaceFirst("APLREG_", "");
			}

      out.write("\r\n\t\t\t\t\t\t<TD width=340px bgColor=#C2C2C2  \r\n\t\t\t\t\t\t    title=\"");
      out.print(HTMLUtil.getBalloonMsg("B_MSG_340",locale));
      out.write("\"\r\n\t\t\t\t\t\t    onClick=\"JavaScript:selectAction('");
      out.print(strEntryName);
      out.write("','");
      out.print(strBlank);
      out.write("');\"\r\n\t\t\t\t\t\t    onmouseover=\"this.bgColor='#FFBE71';\"\r\n\t\t\t\t\t\t    onmouseout =\"this.bgColor='#C2C2C2';\"\r\n\t\t\t\t\t\t\tstyle=\"cursor:hand;\" >\r\n\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getStyle(strEntryName,"br_10"));
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t");

		}
	}

      out.write("\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n<BR>\r\n</CENTER>\r\n\r\n");
      // Zero-size iframe that loads nowSearch.jsp and is named after the session ID plus
      // _extractInput; sess is non-null here, so the name never starts with null.
      out.write("\r\n<IFRAME scrolling=no id=\"extractInput\" src=\"");
      out.print(contextPath);
      out.write("/jsp/nowSearch.jsp\" marginheight=\"0\" marginwidth=\"0\" frameBorder=no width=0px height=0px name=\"");
      out.print(strSessionID);
      out.write("_extractInput\" ></IFRAME>\r\n\t\t\t\t\r\n</BODY>\r\n</HTML>");
      out.write("\r\n");
      // The debug and footer scripts are written after the closing HTML tag.
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n");
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly; any other Throwable discards the buffered
      // output, when there is a buffer, and goes to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after a redirect, so the page context
      // is always given back to the factory once it exists.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
