/*
 * Renders the confirmation screen for a PC user import. It logs the request and reads the
 * logged-in user and the currently managed site group from the session. It redirects to an error
 * page when the eventName request attribute is missing or no logged-in account exists. It then
 * reads the import info object from the session to get two counts: rows to import and entries
 * without a registered ID. It writes HTML holding a hidden form that posts an eventName to
 * /Servlet, a notice shown only when some IDs are unregistered, and a two-button group built from
 * pooled custom tags. Tag pools are created in _jspInit, reused on each request and released in
 * _jspDestroy.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.pcuser;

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
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.ledger.asset.noncatalog.NonCatalogImportInfoEVO;

import org.apache.jasper.runtime.TagHandlerPool;

/*------------------------------------------------------------------*\
  機能        ：ＰＣユーザー取込の確認画面
  ファイル名  ：pcUserImportConfirm.jsp
\*------------------------------------------------------------------*/

public final class pcUserImportConfirm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


/**
 * Delegates to JSPImageController to turn an image ID into the string written into an IMG SRC
 * attribute; the page uses it twice, both times for COMMON_09.
 */
public String getJspImage(String strImageID){
	return JSPImageController.getString(strImageID);
}


  /**
   * Fragments and the tag library this page was built from, handed to Jasper through getDependants
   * so a change in any of them can trigger recompilation.
   */
  private static java.util.Vector _jspx_includes;

  static {
    // Initial capacity 7 matches the seven entries added below.
    _jspx_includes = new java.util.Vector(7);
    _jspx_includes.add("/jsp/inc/header.jspf");
    _jspx_includes.add("/jsp/inc/jspCommon.jspf");
    _jspx_includes.add("/taglib/bt.tld");
    _jspx_includes.add("/jsp/inc/directCheck.jspf");
    _jspx_includes.add("/jsp/inc/logonCheck.jspf");
    _jspx_includes.add("/jsp/inc/jspCommon2.jspf");
    _jspx_includes.add("/jsp/inc/footer.jspf");
  }

  public java.util.List getDependants() {
    return _jspx_includes;
  }

  /**
   * Each pool holds reusable handlers for one tag with one fixed attribute set; handlers are taken
   * with get and handed back with reuse only after their doEndTag finishes normally.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor_nobody;
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  /**
   * Runs once per servlet instance before any request, so both pools exist by the time _jspService
   * uses them.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor_nobody.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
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
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page, no automatic session (false), an 8192-byte buffer and autoflush. Because no
      // session is created here, the page reads it itself with getSession(false).
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");


	//+++++ ログ出力用の定型文 +++++
	HttpSession logSession = request.getSession(false);
	// getSession(false) never creates a session, so logSession is null for a request without one,
	// and every session-derived value below then keeps its default.
	Logger.debug(this,HTMLUtil.getJSPLog(request,logSession));
	//+++++ ログ出力用の定型文 +++++


	String contextPath = request.getContextPath();
	Locale locale = request.getLocale();

	// A null value here sends the user to the flow error page further down.
	String strEventName = (String)request.getAttribute("eventName");

//@@@@@ Session開始 @@@@@
	String   sessionID             = null;
	UserInfoEVO          loginUserInfoEVO         = null;
	String   strLoginUserID        = null;
	String   strLoginUserName      = null;
	String   strLoginUserAuthority = null;  //ユーザーの権限
	boolean isLoginUserCommon    = false;
	boolean isExportFlag         = false;
	boolean isLoginUserHasSV     = false;
	String   strNowManageGroupID    = null;
	String   strNowManageGroupName  = null;
	boolean isNowManageGroupHasSV=false;
	SiteGroupInfoEVO nowManageSiteGroupInfoEVO = null;

	if(logSession != null){
		sessionID = logSession.getId();
		loginUserInfoEVO = (UserInfoEVO)logSession.getAttribute("LoginUserInfoEVO");
		if( loginUserInfoEVO != null ){
			strLoginUserID        = loginUserInfoEVO.getAccount();
			strLoginUserName      = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon     = loginUserInfoEVO.getCommon();
			isExportFlag  		  = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV      = loginUserInfoEVO.getHasSV();

			// Common users and authority A00001 get the fixed group ID. Authority A00002 takes the
			// group from the session's NowManageSiteGroupInfoEVO. Any other authority leaves the
			// group ID and name null.
			if( isLoginUserCommon || strLoginUserAuthority.equals("A00001")){
				strNowManageGroupID   = "g0000000000";
			}else if(strLoginUserAuthority.equals("A00002")){
				nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)logSession.getAttribute("NowManageSiteGroupInfoEVO");
				if( nowManageSiteGroupInfoEVO != null ){
					strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

					// Set true only when the login account equals the group's supervisor, e.g.
					// account "u1" with supervisor "u1"; a null account never matches.
					if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
						isNowManageGroupHasSV = true;
					}
				}
			}

			// Encoded here, before any of these values can reach the output, so user and group
			// names are written as HTML-escaped text.
			strLoginUserName     = StringUtil.getHTMLEncoding(strLoginUserName);
			strNowManageGroupName    = StringUtil.getHTMLEncoding(strNowManageGroupName);
		}
	}

//@@@@@ Session終了 @@@@@

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

	//+++++ イベント名が無いとき +++++
	if(strEventName==null){
	    // The few line breaks written so far sit in the 8 KB buffer, so the response is not yet
	    // committed and the redirect can still be sent; return skips the rest of the page.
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

	//セッションがなくなったことを確認するファイルを読込、loginUserInfoEVOがnullの時はlogonErr.jspへ
	if(true){
		// Redirects when there is no login object or when it carries no account.
		if( (loginUserInfoEVO==null) || (loginUserInfoEVO.getAccount() == null)){
	    	response.sendRedirect(contextPath+"/jsp/err/logonErr.jsp");
	    	return;
		}
	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

/***** 処理開始 *****/
//<Session情報字取り出し>


   NonCatalogImportInfoEVO nonCatalogImportInfoEVO = (NonCatalogImportInfoEVO)logSession.getAttribute("NonCatalogImportInfoEVO");
   // logSession is non-null at this point, because reaching here requires a non-null
   // loginUserInfoEVO, which is only ever read from that session. The detail size feeds the header
   // count; the not-managed list size decides whether the notice is shown.
   int intImportDataCount = nonCatalogImportInfoEVO.getImportDetail().size(); //ＰＣユーザーのリスト(画面表示用)
   int intNotManagementCount = nonCatalogImportInfoEVO.getNotManagementList().size(); //ＩＤ未登録のリスト

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // The title comes from the ITEM_033 resource in the request locale.
      out.print( HTMLUtil.getItem("ITEM_033",locale) );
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
      // openAction calls commonFlushAction with the msg1 and msg2 span IDs every 400 ms.
      // submitAction and reFileSelectAction copy the hidden actionMSG markup over the actionButton
      // div so the buttons vanish, then post their event name to the _modalWin target.
      // submitAction and returnAction stop when submitCommonAction returns true;
      // reFileSelectAction has no such check.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n	openCommonAction();\r\n    window.setInterval( \"commonFlushAction( 'msg1','msg2' )\", 400 );\r\n}\r\nfunction returnAction(){\r\n	if( submitCommonAction() ) return;\r\n	document.submitForm.eventName.value=\"PC_USER_IMPORT_INPUT_EVENT\";\r\n	document.submitForm.submit();\r\n}\r\nfunction submitAction(){\r\n	if( submitCommonAction() ) return;\r\n	document.getElementById(\"actionButton\").innerHTML=\r\n	document.getElementById(\"actionMSG\"   ).innerHTML;\r\n	document.submitForm.eventName.value=\"PC_USER_IMPORT_SUBMIT_EVENT\";\r\n	document.submitForm.submit();\r\n}\r\nfunction reFileSelectAction() {\r\n	document.getElementById(\"actionButton\").innerHTML=\r\n	document.getElementById(\"actionMSG\"   ).innerHTML;\r\n	document.submitForm.eventName.value=\"PC_USER_IMPORT_RESELECT_EVENT\";\r\n	document.submitForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
      out.print(contextPath);
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"submitForm\" >\r\n	<INPUT type=\"hidden\" name=\"eventName\" >\r\n</FORM>\r\n\r\n<BR><BR>\r\n");
      out.write("\r\n&nbsp;&nbsp;&nbsp;&nbsp;");
      // ITEM_053 with the styled import count substituted; with 25 detail rows, "25" is wrapped in
      // style bw_10_b2 and the sentence in br_10.
      out.print( HTMLUtil.getItemWithSub("ITEM_053",HTMLUtil.getStyle(intImportDataCount+"","bw_10_b2"),"br_10",locale) );
      out.write("\r\n\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n	<TR>\r\n		<TD height=\"120\" align=\"center\" >\r\n		   	");
      // The same ITEM_054 text in two styles, one hidden and one shown; these are the two span IDs
      // openAction passes to commonFlushAction.
      out.write("\r\n		    <SPAN id=\"msg1\" style=\"display:none\"   >");
      out.print( HTMLUtil.getItem("ITEM_054","to_10_b",locale) );
      out.write("</SPAN>\r\n		    <SPAN id=\"msg2\" style=\"display:inline\" >");
      out.print( HTMLUtil.getItem("ITEM_054","br_10_b",locale) );
      out.write("</SPAN>\r\n			");

					// With 3 unregistered entries this prints ITEM_610, then "(" plus ITEM_312
					// with 3 substituted plus ")" in style br_10_b, then ITEM_611 on the next
					// line; with 0 the block is omitted.
					if( intNotManagementCount > 0 ){
			
      out.write("\r\n			    <BR><BR>\r\n				<DIV align=\"left\" >\r\n		           	");
      out.write("\r\n				    ");
      out.print( HTMLUtil.getItem("ITEM_610",  "bw_10_b2",locale) );
      out.print( HTMLUtil.getStyle("("+HTMLUtil.getItemWithSub("ITEM_312",intNotManagementCount+"",locale)+")", "br_10_b") );
      out.write("\r\n					<BR>\r\n		           	");
      out.write("\r\n				    ");
      out.print( HTMLUtil.getItem("ITEM_611",  "br_10",locale) );
      out.write("\r\n				</DIV>\r\n			");

					}
			
      out.write("\r\n		</TD>\r\n	</TR>\r\n</TABLE>\r\n</CENTER>\r\n<DIV id=\"actionButton\" style=\"display:block\" >\r\n	");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor_nobody.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(410);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Points out at a BodyContent so the group tag receives the buttons' markup; popBody
          // below restores the page writer.
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        do {
          out.write("\r\n		");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_018");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_014");
          _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          _jspx_th_bt_assetBt_0.doStartTag();
          // SKIP_PAGE ends the request at once, and this handler is then not returned to its pool.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n		");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_1.setBtID("BT_032");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_038");
          _jspx_th_bt_assetBt_1.setOnClickFunction("reFileSelectAction");
          _jspx_th_bt_assetBt_1.setRequest(request);
          _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write('\r');
          out.write('\n');
          out.write('	');
          // Any result other than EVAL_BODY_AGAIN ends the body loop after a single pass.
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor_nobody.reuse(_jspx_th_bt_assetBtGroup_0);
      // The actionMSG div stays hidden; the two button scripts copy its contents, the COMMON_09
      // images around a scrolling ITEM_056 message, into actionButton while the post is in
      // progress.
      out.write("\r\n</DIV>\r\n<DIV id=\"actionMSG\" style=\"display:none\" >\r\n	<CENTER>\r\n		<TABLE>\r\n			<TR>\r\n				<Th height=22px align=center >\r\n					<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n						<TR>\r\n							<TD>\r\n								<IMG SRC=\"");
      out.print(getJspImage("COMMON_09"));
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n							</TD>\r\n							<TD NOWRAP>\r\n								&nbsp;\r\n								<MARQUEE width=200 >\r\n									<DIV ALIGN=\"left\" style=\"filter: height: 1em;color: #000080;padding: 0.1em;\">\r\n										");
      out.write("\r\n										");
      out.print( HTMLUtil.getItem("ITEM_056","br_12_b",locale) );
      out.write("\r\n									</DIV>\r\n								</MARQUEE>\r\n								&nbsp;\r\n							</TD>\r\n							<TD>\r\n								<IMG SRC=\"");
      out.print(getJspImage("COMMON_09"));
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n							</TD>\r\n						</TR>\r\n					</TABLE>\r\n				</Th>\r\n			</TR>\r\n		</TABLE>\r\n	</CENTER>\r\n</DIV>\r\n</BODY>\r\n</HTML>");
      // These script tags are written after the closing HTML tag.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");

    } catch (Throwable t) {
      // SkipPageException ends the page silently. Any other error resets out to the page writer
      // (out may still point at a pushed BodyContent), discards unsent buffered output and passes
      // the error to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the redirect returns and SKIP_PAGE returns, so the page
      // context is always given back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
