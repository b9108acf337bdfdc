/*
 * Renders an HTML page where the logged-in user picks one inventory header and opens a graph for
 * it in a modal dialog. The service method reads the login user and management group from the
 * session. It redirects to an error page when the request has no event name or no logged-in
 * account. It then takes the header list from the session's inventory view object and a maximum
 * length from a request attribute; that length sets the window width used by both the resize
 * script and the button bar. Each header becomes a select option valued by its list index, which
 * the submit button passes to the modal page.
 */
package org.apache.jsp.jsp.ledger.asset.common.inv;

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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.common.inv.InvViewInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class invGraphSelect_jsp extends HttpJspBase
    implements JspSourceDependent {

//共通部品　パスを取得
	public String getJspImage(String strFileName){
		// Delegates to JSPImageController.getString with the given file name and returns its
		// result unchanged.
		return JSPImageController.getString(strFileName);
	}


  /**
   * Paths of the included fragments and tag library this page depends on, filled once in the
   * static block and returned as-is by getDependants.
   */
  private static Vector _jspx_includes;

  static {
    _jspx_includes = new Vector(7);
    _jspx_includes.add("/jsp/inc/header.jspf");
    _jspx_includes.add("/jsp/inc/jspCommon.jspf");
    _jspx_includes.add("/taglib/bt.tld");
    _jspx_includes.add("/jsp/inc/directCheck.jspf");
    _jspx_includes.add("/jsp/inc/logonCheck.jspf");
    _jspx_includes.add("/jsp/inc/jspCommon2.jspf");
    _jspx_includes.add("/jsp/inc/footer.jspf");
  }

  public List getDependants() {
    return _jspx_includes;
  }

  /**
   * Pools hand out tag handler instances: get borrows one, reuse returns it, and _jspDestroy
   * releases the whole pool.
   */
  private TagHandlerPool _jspx_tagPool_AssetBtGroupTag;
  private TagHandlerPool _jspx_tagPool_AssetBtTag;

  /**
   * Must run before _jspService, which reads both pools without a null check.
   */
  public void _jspInit() {
    _jspx_tagPool_AssetBtGroupTag = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_AssetBtTag = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_AssetBtGroupTag.release();
    _jspx_tagPool_AssetBtTag.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
      // The content type and Shift_JIS charset are set before the page context creates the writer,
      // so the writer uses that encoding.
      response.setContentType("text/html; charset=Shift_JIS");
      // Passing false for the session flag creates no implicit session; the page reads it with
      // getSession(false), so a visitor without one keeps a null session. Output is buffered in
      // 8192 bytes with autoflush.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	//Sessionから取得
	HttpSession sessionHeader = request.getSession(false);

	Logger.debug(this,HTMLUtil.getJSPLog(request,sessionHeader));

	//ContextRootを取得
	String contextPath         = request.getContextPath();

	//Localeを取得
	Locale locale              = request.getLocale();

	//イベント名を取得
	String strEventName = (String) request.getAttribute("eventName");

	//初期化
	String strSessionID = null;

	//ログインユーザー情報関連
	UserInfoEVO loginUserInfoEVO          = null;
	String strLoginUserID                 = null;
	String strLoginUserName               = null;
	String strLoginUserAuthority          = null;
	boolean isLoginUserCommon             = false;
	boolean isExportFlag                  = false;
	boolean isLoginUserHasSV              = false;

	//管理グループ関連
	String strNowManageGroupID             = null;
	String strNowManageGroupName           = null;
	boolean isNowManageGroupHasSV          = false;

	// Without a session, every login and group field keeps its null or false default, and the
	// logon check further down redirects.
	if(sessionHeader != null){

		strSessionID = sessionHeader.getId();

		//ログインユーザー情報を取得
		loginUserInfoEVO  =  (UserInfoEVO)sessionHeader.getAttribute("LoginUserInfoEVO");

		if(loginUserInfoEVO != null){
			//ログイン情報をセッションから取得
			strLoginUserID         = loginUserInfoEVO.getAccount();
			strLoginUserName       = loginUserInfoEVO.getUserName();
			strLoginUserAuthority  = loginUserInfoEVO.getAuthority();
			isLoginUserCommon      =  loginUserInfoEVO.getCommon();
			isExportFlag           =  loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV       =  loginUserInfoEVO.getHasSV();

			//共通ユーザーの場合の初期化
			if( isLoginUserCommon == true || strLoginUserAuthority.equals("A00001") ) {
				//管理グループID
				strNowManageGroupID = "g0000000000";
			}
			//SA（管理権なし）の場合の初期化
			else if( strLoginUserAuthority.equals("A00002") ) {
				// Only authority A00002 reads the current group from the session; any other
				// authority leaves the group ID and name null.
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)sessionHeader.getAttribute("NowManageSiteGroupInfoEVO");
				if(nowManageSiteGroupInfoEVO != null) {
					strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					// The group counts as supervised only when the login ID equals the group's
					// supervisor account.
					if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
						isNowManageGroupHasSV = true;
					}
				}
			}
			// Encoding happens after all values are read, so later markup output gets the escaped
			// form.
			strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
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

	// Nothing but whitespace has been buffered yet, so the redirect can still replace the
	// response; the return still passes through the finally block.
	if(strEventName == null) {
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

	//直接jsp直接叩かれた時の対応
	if(loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null){
		response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

	//EVOから必要情報を取得
	InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO)sessionHeader.getAttribute("InvViewInfoEVO");
	// The session must hold an InvViewInfoEVO by this point; a missing one makes this call throw
	// and go to the page's exception handling.
	ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = invViewInfoEVO.getHeaderInfoEVOList();
	// The attribute must be an Integer; a missing one fails when unboxed.
	int intMaxValueLength = (Integer)request.getAttribute("MaxHeadLength");

	// Width is 230 + 7 × length, clamped to 420..1000. Length 20 gives 370, raised to 420; length
	// 50 gives 580; length 120 gives 1070, cut to 1000.
	int intWindowWidth = 420;
	intWindowWidth = Math.max(intWindowWidth,(230+(intMaxValueLength*7)));
	intWindowWidth = Math.min(intWindowWidth,1000);

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print(HTMLUtil.getItem("ITEM_074",locale));
      out.write("&nbsp;");
      out.print(HTMLUtil.getItem("ITEM_075",locale));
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
      // Emits script that resizes and centers this window at the computed width by 250 high, then
      // calls openCommonAction on load.
      out.print(ShowModalDialogOption.getResizeWinWithCenterForModalScript(intWindowWidth,250));
      // submitAction sends the chosen option's value as selectItemIndex to the modal page with
      // INV_GRAPH_VIEW_EVENT.
      out.write("\r\n\topenCommonAction();\r\n}\r\nfunction submitAction(){\r\n\tvar selectItemIndex = document.selectForm.selectItem.value;\r\n\tvar status = ");
      out.print(ShowModalDialogOption.getWindowOptions("INV_CIRCLE_GRAPH_VIEW",locale));
      out.write(";\r\n\twindow.showModalDialog( \"");
      out.print(contextPath);
      out.write("/jsp/modalWin.jsp?eventName=INV_GRAPH_VIEW_EVENT&selectItemIndex=\" + selectItemIndex, \"\", status );\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<TABLE width=350px >\r\n\t<TR>\r\n\t\t<TD nowRap >\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_074","br_12_b",locale));
      out.write("\r\n\t\t\t&nbsp;\r\n\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_075","br_12_b",locale));
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n\t<TR><TD>&nbsp;</TD></TR>\r\n\t<TR>\r\n\t\t<TD nowRap >\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_076","br_10",locale));
      out.write("\r\n\t\t\t<BR>\r\n\t\t\t");
      out.print(HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_077","re_10_b",locale),"br_10",locale));
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n\t<TR><TD>&nbsp;</TD></TR>\r\n\t<TR>\r\n\t\t<FORM name=\"selectForm\" >\r\n\t\t<TD nowRap >\r\n\t\t\t");
      out.write("\r\n\t\t\t&nbsp;&nbsp;&nbsp;\r\n\t\t\t");
      out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_078",locale)+":","br_10"));
      out.write("\r\n\t\t\t<SELECT name=\"selectItem\" >\r\n\t\t\t\t");

					// Option values are list indexes, not positions among shown options. If entry
					// 0 is skipped, the first option has value 1, so the index still matches the
					// same list on the server.
					for(int i = 0; i < lstHeaderInfoEVO.size(); i++) {
					String strOption = lstHeaderInfoEVO.get(i).getDispName();
						// The comparison uses the raw display name, before HTML encoding. The
						// entry equal to the management key view name gets no option.
						if(!strOption.equals(StaticFinal.MANAGEMENT_KEY_VIEW_NAME)) {
							strOption = StringUtil.getHTMLEncoding(strOption);
					
      out.write("\r\n\t\t\t\t\t<OPTION value=\"");
      out.print(i);
      out.write("\" >");
      out.print(strOption);
      out.write("</OPTION>\r\n\t\t\t\t");

						}
					}
				
      out.write("\r\n\t\t\t</SELECT>\r\n\t\t</TD>\r\n\t\t</FORM>\r\n\t</TR>\r\n</TABLE>\r\n<BR>\r\n\r\n");

 // The button bar is drawn 40 pixels narrower than the window, e.g. 540 for a 580 window.
 AssetBtGroupTag assetBtGroupTag = (AssetBtGroupTag) _jspx_tagPool_AssetBtGroupTag.get(AssetBtGroupTag.class);
  assetBtGroupTag.setPageContext(_jspx_page_context);
  assetBtGroupTag.setParent(null);
  assetBtGroupTag.setWidth( intWindowWidth - 40 );
  assetBtGroupTag.setHeight("40");
  assetBtGroupTag.setBgColor("#3F3F3F");
  int _jspx_eval_AssetBtGroupTag_0 = assetBtGroupTag.doStartTag();
  // SKIP_BODY omits both buttons. Any result other than EVAL_BODY_INCLUDE makes the body write
  // into pushed body content instead of the page writer.
  if (_jspx_eval_AssetBtGroupTag_0 != Tag.SKIP_BODY) {
    if (_jspx_eval_AssetBtGroupTag_0 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      assetBtGroupTag.setBodyContent((BodyContent) out);
      assetBtGroupTag.doInitBody();
    }
    // The buttons are written again each time doAfterBody returns EVAL_BODY_AGAIN.
    do {
      out.write("\r\n");
      out.write('\t');
      AssetBtTag assetBtSubmitTag = (AssetBtTag) _jspx_tagPool_AssetBtTag.get(AssetBtTag.class);
      assetBtSubmitTag.setPageContext(_jspx_page_context);
      assetBtSubmitTag.setParent(assetBtGroupTag);
      assetBtSubmitTag.setBtID("BT_020");
      assetBtSubmitTag.setB_MsgID("B_MSG_072");
      // The submit button calls the submitAction script defined in the head.
      assetBtSubmitTag.setOnClickFunction("submitAction");
      assetBtSubmitTag.setRequest( request );
      assetBtSubmitTag.doStartTag();
      // On SKIP_PAGE the page stops here and this handler is not returned to the pool.
      if (assetBtSubmitTag.doEndTag() == Tag.SKIP_PAGE) 
        return;
      // The handler goes back to the pool only after doEndTag, so the close button can borrow the
      // same instance.
      _jspx_tagPool_AssetBtTag.reuse(assetBtSubmitTag);
      out.write("\r\n");
      out.write('\t');
      AssetBtTag assetBtCloseTag = (AssetBtTag) _jspx_tagPool_AssetBtTag.get(AssetBtTag.class);
      assetBtCloseTag.setPageContext(_jspx_page_context);
      assetBtCloseTag.setParent(assetBtGroupTag);
      assetBtCloseTag.setBtID("BT_135");
      assetBtCloseTag.setB_MsgID("B_MSG_017");
      // The close button closes the window without submitting.
      assetBtCloseTag.setOnClickFunction("window.close");
      assetBtCloseTag.setRequest( request );
      assetBtCloseTag.doStartTag();
      if (assetBtCloseTag.doEndTag() == Tag.SKIP_PAGE) 
        return;
      _jspx_tagPool_AssetBtTag.reuse(assetBtCloseTag);
      out.write("\r\n");
      int evalDoAfterBody = assetBtGroupTag.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    // Popping restores the outer writer that the pushBody call replaced, so the remaining markup
    // goes to the page.
    if (_jspx_eval_AssetBtGroupTag_0 != Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (assetBtGroupTag.doEndTag() == Tag.SKIP_PAGE) 
    return;
  // Returned to the pool only after a normal end tag; the SKIP_PAGE return above bypasses this.
  _jspx_tagPool_AssetBtGroupTag.reuse(assetBtGroupTag);
  out.write("\r\n\r\n</BODY>\r\n</HTML>\r\n");
      // These scripts are written after the closing HTML tag.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly. Any other error discards the buffered output and
      // is passed to the page's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the redirects and SKIP_PAGE returns, so the page context is
      // always released once the factory exists.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
