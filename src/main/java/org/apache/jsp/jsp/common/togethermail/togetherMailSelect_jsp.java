/*
 * Renders the together-mail selection page. It reads the login user and the managed site group
 * from the HTTP session. It redirects to an error page when no event name was set on the request
 * or no logged-in account exists. Otherwise it writes an HTML page showing the target count from
 * the session's TogetherMailInfoEVO, with a button bar whose first button opens a modal input
 * dialog and whose second closes the window. The button tag handlers come from two pools that
 * _jspInit creates and _jspDestroy releases, and _jspService borrows and returns them on each
 * request.
 */
package org.apache.jsp.jsp.common.togethermail;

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
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.common.togethermail.TogetherMailInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

public final class togetherMailSelect_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

	/**
	* JSPイメージコントール
	*/
	public String getJspImage(String key){
		// Looks the key up through JSPImageController; no code in this class calls this method.
		return JSPImageController.getString(key);
	}

  /**
   * Paths of the included fragments and the tag library this page depends on, handed to the
   * container through getDependants.
   */
  private static java.util.Vector jspx_includes;

  static {
    // Initial capacity 7 matches the seven entries added below.
    jspx_includes = new java.util.Vector(7);
    jspx_includes.add("/jsp/inc/header.jspf");
    jspx_includes.add("/jsp/inc/jspCommon.jspf");
    jspx_includes.add("/taglib/bt.tld");
    jspx_includes.add("/jsp/inc/directCheck.jspf");
    jspx_includes.add("/jsp/inc/logonCheck.jspf");
    jspx_includes.add("/jsp/inc/jspCommon2.jspf");
    jspx_includes.add("/jsp/inc/footer.jspf");
  }

  /**
   * Returns the shared static list, not a copy.
   */
  public java.util.List getDependants() {
    return jspx_includes;
  }

  /**
   * Each pool holds handlers for one tag used with one fixed set of attributes, so the group tag
   * and the button tag get separate pools.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  /**
   * Runs before any request, so both pools exist by the time _jspService calls get on them.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers when the page is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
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
      // The content type is set before getPageContext obtains the writer, so the Shift_JIS charset
      // applies to all output.
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments mean no error page URL, no session creation, an 8192-character buffer and
      // autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      // Keeps the page writer because out is replaced by pushBody inside the button group body,
      // and the catch block restores it from here.
      _jspx_out = out;

// Header JSP
out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");

	//-----------------------------------------------
	//	HTTP セッション情報取得
	//-----------------------------------------------
	HttpSession sessionTmp = request.getSession( false );
	Logger.debug( this, HTMLUtil.getJSPLog( request, sessionTmp ) );


	//-----------------------------------------------
	//	リクエスト情報／ロケール情報／イベント名取得
	//-----------------------------------------------
	String			strContextPath = request.getContextPath();
	Locale			locale	       = request.getLocale();
	// A null eventName means the page was requested directly, which causes the flowErr redirect
	// further down.
	String			strEventName   = (String)request.getAttribute( "eventName" );


	//-----------------------------------------------
	//	セッションID,
	//	セッション情報から以下のデータを取得
	//	
	//	1. ログイン者情報
	//		(ユーザID,ユーザ名,権限ID,共通管理者フラグ,輸出管理モジュールフラグ,SVフラグ)
	//
	//	2. 現在管理しているサイトグループ
	//		(サイトグループID,サイトグループ名,SVフラグ)
	//-----------------------------------------------
	String			strSessionID = null;

		//ログイン者情報
		UserInfoEVO	loginUserInfoEVO = null;
		String		strLoginUserID        = null;
		String		strLoginUserName      = null;
		String		strLoginUserAuthority = null;
		boolean		isLoginUserCommon     = false;
		boolean		isExportFlag          = false;
		boolean		isLoginUserHasSV      = false;

		//現在管理しているサイトグループ
		String			strNowManageGroupID   = null;
		String			strNowManageGroupName = null;
		boolean			isNowManageGroupHasSV = false;

	if( sessionTmp != null ){

		strSessionID = sessionTmp.getId();
		loginUserInfoEVO = (UserInfoEVO)sessionTmp.getAttribute( "LoginUserInfoEVO" );

		if( loginUserInfoEVO != null ){

			//ログイン者情報
			strLoginUserID        = loginUserInfoEVO.getAccount();
			strLoginUserName      = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon     = loginUserInfoEVO.getCommon();
			isExportFlag          = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV      = loginUserInfoEVO.getHasSV();

			//現在管理しているサイトグループ
			if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ) {

				//共通管理者／システム管理者
				strNowManageGroupID   = "g0000000000";
				strNowManageGroupName = null;
				isNowManageGroupHasSV = false;

			}else if( strLoginUserAuthority.equals( "A00002" ) ){

				//担当者
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)sessionTmp.getAttribute( "NowManageSiteGroupInfoEVO" );

				if( nowManageSiteGroupInfoEVO != null ){
					strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					// The group SV flag becomes true only when the logged-in account equals the
					// group's supervisor.
					if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
						isNowManageGroupHasSV = true;
					}
				}

			}

			// Both names are escaped once, after all branches; the group name may still be null at
			// this point.
			strLoginUserName      = StringUtil.getHTMLEncoding( strLoginUserName );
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

	//直接のURL指定によるアクセスを拒否する
	if( strEventName == null ){
		response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
		return;
	}

out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
out.write("\r\n\r\n\r\n");

	//認証を行う
	if( loginUserInfoEVO == null ||
		loginUserInfoEVO.getAccount() == null ) {
		response.sendRedirect( strContextPath + "/jsp/err/logonErr.jsp" );
		return;
	}

out.write('\r');
out.write('\n');
out.write("\r\n\r\n");


	//*********************************************
	//	処理
	//*********************************************
	// セッションオブジェクトから TogetherMailInfoEVO を取得
	TogetherMailInfoEVO		togetherMailInfoEVO	= (TogetherMailInfoEVO)sessionTmp.getAttribute( "TogetherMailInfoEVO" );

	int						intTargetCount		= togetherMailInfoEVO.getTargetCount();

out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n\r\n<TITLE>\r\n\t");
out.write('\r');
out.write('\n');
out.write('\t');
out.print(HTMLUtil.getItem("ITEM_422",locale) );
out.write("\r\n</TITLE>\r\n\r\n");
out.write('\r');
out.write('\n');
out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
out.print(strContextPath);
out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
out.print(strContextPath);
out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
out.print(strContextPath);
out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
out.print(strContextPath);
out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
out.print(strContextPath);
out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(strContextPath);
out.write("/script/function1.js\"       ></SCRIPT>\r\n");
// The script's inputAction opens modalWin.jsp with event COMMON_TOGETHER_MAIL_INPUT_EVENT in a
// modal dialog, using the window options looked up for TOGETHER_MAIL_INPUT and the locale.
out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction inputAction(){\r\n\tvar status   = ");
out.print( ShowModalDialogOption.getWindowOptions( "TOGETHER_MAIL_INPUT", locale ) );
out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
out.print(strContextPath);
out.write("/jsp/modalWin.jsp?eventName=COMMON_TOGETHER_MAIL_INPUT_EVENT\", \"\", status );\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n");
out.write('\r');
out.write('\n');
out.print(HTMLUtil.getItem("ITEM_423","explanation2",locale) );
out.write("\r\n<BR>\r\n");
out.write('\r');
out.write('\n');
out.print(HTMLUtil.getItem("ITEM_424","explanation2",locale) );
out.write("\r\n<BR>\r\n");
out.write('\r');
out.write('\n');
// Writes the ITEM_336 text with ITEM_261, styled as buttonM, substituted into it.
out.print(HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_261","buttonM",locale),"explanation2",locale ) );
out.write("\r\n</TABLE>\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD align=\"right\" height=\"53\" >\r\n\t\t\t");
out.write("\r\n\t\t\t");
out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_428",locale)+"&nbsp;:&nbsp;", "br_12_b" ) );
out.write("\r\n\t\t</TD>\r\n\t\t<TD align=\"right\" >\r\n\t\t\t");
out.write("\r\n\t\t\t");
// Concatenating with an empty string turns the count into text, so 5 becomes "5" and is
// substituted into ITEM_312.
out.print(HTMLUtil.getItemWithSub( "ITEM_312", intTargetCount+"", "bw_12_b2", locale ) );
out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</CENTER>\r\n");
//  bt:assetBtGroup
AssetBtGroupTag _jspx_th_a_bt_group_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
_jspx_th_a_bt_group_0.setPageContext(_jspx_page_context);
_jspx_th_a_bt_group_0.setParent(null);
_jspx_th_a_bt_group_0.setWidth(510);
_jspx_th_a_bt_group_0.setHeight("40");
_jspx_th_a_bt_group_0.setBgColor("#3F3F3F");
int _jspx_eval_a_bt_group_0 = _jspx_th_a_bt_group_0.doStartTag();
// SKIP_BODY leaves out both buttons, EVAL_BODY_INCLUDE writes them straight to the page writer,
// and any other value buffers them in a BodyContent.
if (_jspx_eval_a_bt_group_0 != Tag.SKIP_BODY) {
  if (_jspx_eval_a_bt_group_0 != Tag.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    _jspx_th_a_bt_group_0.setBodyContent((BodyContent) out);
    _jspx_th_a_bt_group_0.doInitBody();
  }
  do {
    out.write("\r\n    ");
    //  bt:assetBt
    AssetBtTag _jspx_th_a_bt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_a_bt_0.setPageContext(_jspx_page_context);
    _jspx_th_a_bt_0.setParent(_jspx_th_a_bt_group_0);
    _jspx_th_a_bt_0.setBtID("BT_097");
    _jspx_th_a_bt_0.setB_MsgID("B_MSG_263");
    // inputAction names the script function defined in the page head, which opens the modal input
    // dialog.
    _jspx_th_a_bt_0.setOnClickFunction("inputAction");
    _jspx_th_a_bt_0.setRequest(request);
    _jspx_th_a_bt_0.doStartTag();
    // A SKIP_PAGE result ends rendering here without returning the handler to the pool, while the
    // finally block still releases the page context.
    if (_jspx_th_a_bt_0.doEndTag() == Tag.SKIP_PAGE) {
      return;
    }
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_a_bt_0);
    out.write("\r\n    ");
    //  bt:assetBt
    AssetBtTag _jspx_th_a_bt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_a_bt_1.setPageContext(_jspx_page_context);
    _jspx_th_a_bt_1.setParent(_jspx_th_a_bt_group_0);
    _jspx_th_a_bt_1.setBtID("BT_019");
    _jspx_th_a_bt_1.setB_MsgID("B_MSG_017");
    // Here the click handler is window.close, so this button closes the window.
    _jspx_th_a_bt_1.setOnClickFunction("window.close");
    _jspx_th_a_bt_1.setRequest(request);
    _jspx_th_a_bt_1.doStartTag();
    if (_jspx_th_a_bt_1.doEndTag() == Tag.SKIP_PAGE) {
      return;
    }
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_a_bt_1);
    out.write('\r');
    out.write('\n');
    // The body repeats only while doAfterBody returns EVAL_BODY_AGAIN.
    int evalDoAfterBody = _jspx_th_a_bt_group_0.doAfterBody();
    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
      break;
  } while (true);
  // popBody restores the outer writer only in the case where pushBody replaced it.
  if (_jspx_eval_a_bt_group_0 != Tag.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.popBody();
  }
}
if (_jspx_th_a_bt_group_0.doEndTag() == Tag.SKIP_PAGE) {
  return;
}
// Reached only after both buttons and the group ended without SKIP_PAGE.
_jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_a_bt_group_0);
out.write("\r\n</BODY>\r\n</HTML>\r\n");

// Footer JSP

out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(strContextPath);
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(strContextPath);
out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly; any other error discards the buffered output
      // and goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the redirect returns, so the page context is always given
      // back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
