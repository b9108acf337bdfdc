/*
 * Renders a page for editing an alert interval and runs as a JSP page servlet. On each request it
 * uses the existing session without creating one and reads the login user and managed group from
 * session attributes. It redirects to an error page when the request has no eventName attribute or
 * no logged-in account. Otherwise it reads the interval from the session's
 * editAlertIntervalInfoEVO and writes a form that posts ALERT_INTERVAL_SUBMIT_EVENT with that
 * value to the context's /Servlet. Submit and close buttons are drawn through two pooled custom
 * tag handlers, which exist only between _jspInit and _jspDestroy.
 */
package org.apache.jsp.jsp.maintenance.system.alertinterval;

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
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.system.alertinterval.AlertIntervalInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * The only instance state shared across requests is the two tag handler pools; everything else is
 * local to each _jspService call.
 */
@SuppressWarnings("all")
public final class alertIntervalInput_jsp extends HttpJspBase
    implements JspSourceDependent {

	/**
	 * 引数で指定された文字列の変換をJSPImageControllerに委譲して戻します。
	 */
	public String getJspImage(String s) {
		return JSPImageController.getString(s);
	}	
  /**
   * Holds the included fragments and the tag library descriptor the page depends on, and
   * getDependants reports them under the JspSourceDependent contract; the capacity of 7 matches
   * the seven entries added below.
   */
  private static Vector dependants = new Vector(7);
  /**
   * Pools are kept per distinct attribute set of a tag, so the group tag and the button tag each
   * draw from their own pool.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  static {
    dependants.add("/jsp/inc/header.jspf");
    dependants.add("/jsp/inc/jspCommon.jspf");
    dependants.add("/taglib/bt.tld");
    dependants.add("/jsp/inc/directCheck.jspf");
    dependants.add("/jsp/inc/logonCheck.jspf");
    dependants.add("/jsp/inc/jspCommon2.jspf");
    dependants.add("/jsp/inc/footer.jspf");
  }

  public List getDependants() {
    return dependants;
  }

  public void _jspInit() {
    // Both pools must exist before _jspService calls get on them.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releases the pooled handlers once the servlet is taken out of service.
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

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
      // The charset has to be set before getPageContext obtains the writer, or the Shift_JIS
      // encoding would not apply to the output.
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments give no error page URL, no automatic session (hence the manual getSession
      // below), an 8192-char buffer and autoflush.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

/* ****************************************************************************** */

		//	既存のセッションのみ取得する（新規作成しない）
		session = request.getSession(false);

		Logger.debug(this, HTMLUtil.getJSPLog( request, session ));

		String strCtx		= request.getContextPath();
		Locale locale 		= request.getLocale();
		// Only whether this attribute is null is tested later; null is treated as a direct URL
		// access.
		String strEventName = (String)request.getAttribute("eventName");

		//	表示用項目定義

		String sessionID 				= null;	
		UserInfoEVO loginUserInfoEVO 	= null;	
		String strLoginUserID 			= null;	
		String strLoginUserName 		= null;	
		String strLoginUserAuthority 	= null;	
		boolean isLoginUserCommon 		= false;	
		boolean isExportFlag 			= false;
		boolean isLoginUserHasSV 		= false;	
		String strNowManageGroupID 		= null;	
		String strNowManageGroupName 	= null;	
		boolean isNowManageGroupHasSV 	= false;	


		// With no session or no LoginUserInfoEVO, every user field keeps its null or false
		// default, and the logon check below then redirects.
		if ( session != null) {	
		    //	ユーザ情報関係値取得処理 セッションが存在する場合のみ
		    sessionID 				= session.getId();	
		    loginUserInfoEVO 		= (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");	
		    if(loginUserInfoEVO != null){
		    	strLoginUserID 			= loginUserInfoEVO.getAccount();	
		    	strLoginUserName 		= loginUserInfoEVO.getUserName();	
		    	strLoginUserAuthority 	= loginUserInfoEVO.getAuthority();	
		    	isLoginUserCommon 		= loginUserInfoEVO.getCommon();	
		    	isExportFlag 			= loginUserInfoEVO.getExportFlag();	
		    	isLoginUserHasSV	 	= loginUserInfoEVO.getHasSV();	

		    	//	ユーザ権限毎のグループＩＤ,名取得処理
		    	if ( isLoginUserCommon || strLoginUserAuthority.equals("A00001")) {
					//	共通ユーザ・スーパーバイザ権限の場合は、グループＩＤは'g0000000000'固定
					strNowManageGroupID = "g0000000000";	
				} else if (strLoginUserAuthority.equals("A00002") ) {	
					//	リーダ権限の場合
					SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");	
					// For the A00002 authority, group ID and name stay null unless the session
					// holds NowManageSiteGroupInfoEVO.
					if (nowManageSiteGroupInfoEVO != null) {	
						strNowManageGroupID 	= nowManageSiteGroupInfoEVO.getSiteGroupID();	
						strNowManageGroupName 	= nowManageSiteGroupInfoEVO.getSiteGroupName();	
						// The flag becomes true only when the login account equals the group's
						// supervisor; the null test on the login ID guards the equals call.
						if ( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ) {	
							isNowManageGroupHasSV = true;	
						}	
			
					}	
				}	

		// This encoding runs only inside the loginUserInfoEVO branch, so both names stay null when
		// there is no user.
		strLoginUserName		= StringUtil.getHTMLEncoding( strLoginUserName );	
		strNowManageGroupName		= StringUtil.getHTMLEncoding( strNowManageGroupName );	}	
		}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // Output so far is only whitespace held in the uncommitted buffer, so the redirects below
      // can still replace the response.
      out.write("\r\n\r\n\r\n");

		//	直接ＵＲＬ入力による画面遷移のチェック
		if (strEventName == null) {		response.sendRedirect(request.getContextPath()+"/jsp/err/flowErr.jsp");	return;		}

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

		//	ログオンユーザの確認
		if (loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null) { response.sendRedirect(strCtx + "/jsp/err/logonErr.jsp"); return;		 } 	

      // Reaching here means loginUserInfoEVO is non-null, which also means session is non-null, so
      // the session lookup below does not dereference a null session.
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

		//					可変項目定義					

		AlertIntervalInfoEVO editVO = (AlertIntervalInfoEVO)session.getAttribute("editAlertIntervalInfoEVO");

		// The interval is written into the input's value attribute after HTML encoding.
		String strInterval = editVO.getInterval();

/* ****************************************************************************** */

      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // The title text comes from a localized item looked up by key and the request locale.
      out.print( HTMLUtil.getItem("ITEM_190", locale) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( strCtx );
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( strCtx );
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( strCtx );
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( strCtx );
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print( strCtx );
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( strCtx );
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // The form's onSubmit returns false, so pressing Enter does not post; posting happens only
      // through submitAction, which stops when submitCommonAction returns true.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction submitAction(){\r\n    if( submitCommonAction() ) return;\r\n    document.inputForm.submit()\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n\r\n<BR>\r\n<CENTER>\r\n");
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItem("ITEM_195", "explanation2", locale) );
      out.print( HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026", "buttonM", locale), "explanation2", locale));
      out.write("\r\n<FORM action=\"");
      out.print( strCtx );
      // The hidden eventName tells the servlet which event to handle; the text box accepts at most
      // 5 characters and disables IME input.
      out.write("/Servlet\" method=\"POST\" name=\"inputForm\" onSubmit=\"JavaScript:return false;\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"ALERT_INTERVAL_SUBMIT_EVENT\" >\r\n\t<INPUT style=\"ime-mode:disabled\" type=\"text\" name=\"interval\" size=7 maxLength=\"5\" value=\"");
      // Encoding keeps quotes or angle brackets in the stored value from ending the attribute.
      out.print(StringUtil.getHTMLEncoding( strInterval ));
      out.write("\" >\r\n    ");
      out.write("\r\n    ");
      out.print( HTMLUtil.getItem("ITEM_194", "br_10_b", locale) );
      out.write("\r\n    <BR>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      out.print( HTMLUtil.getStyle("( " + HTMLUtil.getItem("ITEM_196", locale) + " )", "or_10_b") );
      out.write("\r\n</FORM>\r\n</CENTER>\r\n\r\n");
      //  bt:assetBtGroup
      AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(Integer.valueOf("460").intValue());
      _jspx_th_bt_assetBtGroup_0.setHeight(String.valueOf("40"));
      _jspx_th_bt_assetBtGroup_0.setBgColor(String.valueOf("#3F3F3F"));
      // SKIP_BODY omits the buttons, EVAL_BODY_INCLUDE writes them straight to out, and any other
      // result buffers them in a pushed BodyContent handed to the tag.
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write("\r\n    ");
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID(String.valueOf("BT_018"));
          _jspx_th_bt_assetBt_0.setB_MsgID(String.valueOf("B_MSG_112"));
          _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          _jspx_th_bt_assetBt_0.doStartTag();
          // A SKIP_PAGE result ends the page at once, and this handler is then not returned to its
          // pool.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          // Returning the handler lets the next get call reuse it, including the second button
          // just below.
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n    ");
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID(String.valueOf("BT_025"));
          _jspx_th_bt_assetBt_1.setB_MsgID(String.valueOf("B_MSG_073"));
          _jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
          _jspx_th_bt_assetBt_1.setRequest(request);
          _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody restores out to the enclosing writer, matching the pushBody done for the
        // buffered case.
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // As with the buttons, SKIP_PAGE from the group ends the page before the closing tags are
      // written.
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      out.write("\r\n</BODY>\r\n</HTML>\r\n");


/* ****************************************************************************** */

//		共通表示領域	コモンスクリプト出力(デバッグ用)

      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( strCtx );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( strCtx );
      out.write("/script/footer.js\"       ></SCRIPT>");

/* ****************************************************************************** */

    } catch (Throwable t) {
      // SkipPageException ends the page quietly; any other throwable discards buffered output and
      // goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is released on every path, including the early returns after redirects.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
