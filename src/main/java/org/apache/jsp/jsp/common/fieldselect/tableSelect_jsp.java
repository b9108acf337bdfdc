/*
 * Renders an HTML popup that lists the tables held in the session's field-select data as clickable
 * cells, two per row, and posts the chosen table name back to the servlet under event
 * COMMON_FIELD_SELECT_EVENT. _jspService reads login and management-group data from the session,
 * redirects to an error page when the request carries no eventName attribute or no logged-in user,
 * then writes the head, a close button drawn by a pooled tag handler, and the table grid. The tag
 * handler pool is created in _jspInit and released in _jspDestroy, and _jspService relies on it
 * existing. Output is buffered, so on failure the partial page is cleared before the page context
 * handles the exception.
 */
package org.apache.jsp.jsp.common.fieldselect;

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

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.TableListEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.common.fieldselect.FieldSelectInfoEVO;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class tableSelect_jsp extends HttpJspBase
                    implements JspSourceDependent {

  /**
   * Resolves an image path from its key through JSPImageController; the grid uses it for the
   * corner and edge images that frame each table cell.
   */
  public String getJspImage(String key) {
    return JSPImageController.getString(key);
  }
  
  /**
   * Lists the included fragments and tag library this page is built from; getDependants hands it
   * to the container so changes to these files can be detected.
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
   * Pool of AssetBtTag handlers for this attribute set with no body; one handler is borrowed per
   * request and returned after the tag ends normally.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // Must run before any request, since _jspService takes a handler from this pool without
    // checking it.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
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
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page URL, no session required, an 8192-byte buffer and auto-flush; the buffer
      // keeps early output uncommitted so the later redirects can still be sent.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

 	// getSession(false) never creates a session, so session can be null here, leaving every login
 	// variable at its default.
 	HttpSession session = request.getSession(false);
	Logger.debug(this, HTMLUtil.getJSPLog(request,session));
  	//■■ 共通の変数の格納 ■■
	String contextPath	= request.getContextPath();
	Locale locale = request.getLocale();
	// A null eventName means the page was reached without going through the servlet flow; it is
	// checked after the common block.
	String strEventName	= (String)request.getAttribute("eventName");

// ------ COMMONTAG START11
	//セッションID格納変数
	String sessionID	= null;

	//ログインユーザのVEO
	UserInfoEVO loginUserInfoEVO = null;

	//ログインユーザのユーザID
	String strLoginUserID = null;

	//ログインユーザの名前
	String strLoginUserName	= null;

	//ログインユーザの権限
	String strLoginUserAuthority = null;

	//運用ユーザか？
	boolean isLoginUserCommon = false;

	//エクスポートフラグ
	boolean isExportFlag =false;

	//現在の管理グループの特権所属者かどうか
	boolean isLoginUserHasSV = false;

	//現在選択している(操作の対象としている)管理グループのID
	String strNowManageGroupID	= null;

	//現在選択している(操作の対象としている)管理グループ
	String strNowManageGroupName = null;

	//選択している管理グループに特権がついているかどうか
	boolean isNowManageGroupHasSV = false;

	if( session != null ){
		sessionID = session.getId();

		loginUserInfoEVO = (UserInfoEVO)
			session.getAttribute( "LoginUserInfoEVO" );
		if( loginUserInfoEVO != null ){
			strLoginUserID	= loginUserInfoEVO.getAccount();
			strLoginUserName	= loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon	= loginUserInfoEVO.getCommon();
			isExportFlag =loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV = loginUserInfoEVO.getHasSV();

			//管理グループを選択している場合
			if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){
				// Operator users and authority A00001 always get this fixed group ID, and their
				// group name stays null.
				strNowManageGroupID = "g0000000000";
			} else if( strLoginUserAuthority.equals( "A00002" ) ){
				// For A00002 the group comes from the session; if that object is missing, the ID
				// and name stay null. Other authorities get no group at all.
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO =
					(SiteGroupInfoEVO)
					session.getAttribute( "NowManageSiteGroupInfoEVO" );
				if( nowManageSiteGroupInfoEVO != null ){
					strNowManageGroupID	= nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName =nowManageSiteGroupInfoEVO.getSiteGroupName();
					
					//管理グループに特権所属者について
					if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ){
						// Set only when the logged-in account equals the selected group's
						// supervisor, so a null account never matches.
						isNowManageGroupHasSV = true;
					}
				}
			}

			//エンコード
			strLoginUserName	= StringUtil.getHTMLEncoding( strLoginUserName );
			// Both names are encoded here so later output can print them as HTML text.
			strNowManageGroupName	= StringUtil.getHTMLEncoding( strNowManageGroupName );
		}
	}
// ------ COMMONTAG END11
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

	//不正なオペレーションチェック
	if( strEventName == null ){
		// The flow check runs before the login check, and return stops rendering once the redirect
		// is issued.
		response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
		return;
	}

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

	//ログイン未だかチェック
	if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
		// A null EVO covers both a missing session and a session without a login, because the EVO
		// is only read when a session exists.
		response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

	// The session is non-null here because the login check passes only when an EVO was read from
	// it; the field-select object is used without a null check.
	FieldSelectInfoEVO fieldSelectInfoEVO = (FieldSelectInfoEVO)session.getAttribute("FieldSelectInfoEVO");
	TableListEVO tableListEVO = fieldSelectInfoEVO.getTableListEVO();

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // The page title is a localized item text looked up by key and request locale.
      out.print(HTMLUtil.getItem( "ITEM_212", locale) );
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
      out.write("\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(contextPath);
      // selectAction stops if submitCommonAction() returns true; otherwise it copies the clicked
      // name into the hidden tableName field and submits the form into the _modalWin window.
      out.write("/style/link.css\" type=\"text/css\" >\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction selectAction(tableName){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.selectForm.tableName.value = tableName;\r\n\tdocument.selectForm.submit();\r\n}\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onload=\"JavaScript:openAction()\" >\r\n<FORM action=\"");
      out.print(contextPath);
      out.write("/Servlet\" method=\"POST\" name=\"selectForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"COMMON_FIELD_SELECT_EVENT\" >\r\n\t<INPUT type=\"hidden\" name=\"tableName\" >\r\n</FORM>\r\n\r\n<BR>\r\n<TABLE>\r\n\t<TR>\r\n\t\t<TD width=250px >\r\n\t\t\t");
      out.write("\r\n            &nbsp;&nbsp;");
      out.print(HTMLUtil.getItem( "ITEM_211", "br_12_b", locale) );
      out.write("\r\n\t\t</TD>\r\n\t\t<TD width=100px >\r\n            ");
      //■戻るボタン
      out.write("\r\n            ");
      //  bt:assetBt
      AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      // The handler is set up with its page context, button ID, message ID and a click handler
      // that closes the window before its start and end tags run.
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      _jspx_th_bt_assetBt_0.setBtID("BT_025");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_073");
      _jspx_th_bt_assetBt_0.setOnClickFunction("window.close");
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      // If the tag asks to skip the page, the service returns at once and this handler is not
      // returned to the pool.
      if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // The handler goes back to the pool only after a normal end tag.
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n\r\n<BR>\r\n<CENTER>\r\n\r\n<TABLE>\r\n\t<TR>\r\n\t\t<TD nowRap >\r\n\t\t\t<TABLE cellspacing=\"3px\" cellpadding=\"3px\" BORDER=\"0\">\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t");

						// Each iteration writes one framed cell: the internal name goes to the
						// click handler, while the HTML-encoded title is what the user sees.
						for(int i=0; i<tableListEVO.size(); i++){
							String strTableName = tableListEVO.getTableName(i);
							String strDispTableName = tableListEVO.getTableInfoEVO(i).getTableTitle();
							strDispTableName = StringUtil.getHTMLEncoding(strDispTableName);

							// A new row starts before every even index except 0, so cells pair up;
							// for five tables the rows hold indices 0–1, 2–3 and 4.
							if(i!=0){
								if((i%2)==0){
									out.println("</TR><TR>");
								}
							}
					
      out.write("\r\n\t\t\t\t\t\t<TD width=\"320\" height=\"30\" align=\"center\" VALIGN=\"top\">\r\n\t\t\t\t\t\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\" WIDTH=\"320\" HEIGHT=\"30\">\r\n\t\t\t\t\t\t\t\t<TR>");
      //                 	  top
      out.write("\r\n\t\t\t\t\t\t\t\t\t<TH BGCOLOR=\"#C2C2C2\" COLSPAN=\"2\" WIDTH=\"100%\"></TH>\r\n\t\t\t\t\t\t\t\t\t<TD WIDTH=\"3\" HEIGHT=\"4\" ALIGN=\"left\" VALIGN=\"top\"><IMG SRC=\"");
      // Top-right corner image of the cell frame.
      out.print(getJspImage("COMMON_25"));
      out.write(" \" BORDER=\"0\" WIDTH=\"3\" HEIGHT=\"4\"></TD>\r\n\t\t\t\t\t\t\t\t</TR>");
      //                 	  middle
      out.write("\r\n\t\t\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t\t\t<TD BGCOLOR=\"#C2C2C2\" COLSPAN=\"2\" WIDTH=\"100%\" align=\"center\">\r\n\t\t\t\t\t\t\t\t\t\t<DIV CLASS=\"navi\" >\r\n\t\t\t\t\t\t\t\t\t\t\t<A href=\"#\" onClick=\"JavaScript:selectAction( '");
      // The raw table name is what selectAction submits as tableName.
      out.print(strTableName);
      out.write("')\" >\r\n\t\t\t\t\t\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getStyle(strDispTableName, "br_10"));
      out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t</A>\r\n\t\t\t\t\t\t\t\t\t\t</DIV>\r\n\t\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t\t\t<TD STYLE=\"background: url(");
      // Right edge image, repeated vertically beside the title.
      out.print(getJspImage("COMMON_26"));
      out.write(" ) repeat-y top left;\" HEIGHT=\"100%\" ALIGN=\"left\" VALIGN=\"top\" WIDTH=\"3\"></TD>\r\n\t\t\t\t\t\t\t\t</TR>");
      //                 	  bottom
      out.write("\r\n\t\t\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t\t\t<TD WIDTH=\"4\" HEIGHT=\"4\" ALIGN=\"left\" VALIGN=\"top\"><IMG SRC=\"");
      // The bottom row is built from the left corner, the repeated bottom edge and the right
      // corner images.
      out.print(getJspImage("COMMON_27"));
      out.write(" \" BORDER=\"0\" WIDTH=\"4\" HEIGHT=\"4\"></TD>\r\n\t\t\t\t\t\t\t\t\t<TD WIDTH=\"100%\" STYLE=\"background: url(");
      out.print(getJspImage("COMMON_23"));
      out.write(" ) repeat-x top left;\"> </TD>\r\n\t\t\t\t\t\t\t\t\t<TD WIDTH=\"3\" HEIGHT=\"4\" ALIGN=\"left\" VALIGN=\"top\"><IMG SRC=\"");
      out.print(getJspImage("COMMON_22"));
      out.write(" \" BORDER=\"0\" WIDTH=\"3\" HEIGHT=\"4\"></TD>\r\n\t\t\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t\t\t</TABLE>\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t");

						}

						// Pads the last row to two cells: five tables give a remainder of 1 and so
						// one empty filler cell, while an even count or zero tables gives no
						// padding.
						int intAmari = tableListEVO.size() % 2;

						if(intAmari != 0){
							for(int i=0; i<(2-intAmari); i++){
								out.println("<TD width=325px height=30px >&nbsp;</TD>");
							}
						}

					
      out.write("\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</CENTER>\r\n</BODY>\r\n</HTML>");
      out.write("\r\n");
      // The debug and footer scripts are written after the closing HTML tag, on every page that
      // renders.
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n");
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException means a tag ended the page on purpose, so it is left unhandled.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Discards buffered partial HTML so the error handling output does not mix with a
        // half-written page.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early redirects, so the page context is always released
      // to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
