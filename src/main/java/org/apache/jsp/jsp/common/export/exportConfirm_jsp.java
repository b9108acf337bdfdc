/*
 * Renders a Shift_JIS HTML confirmation page for an export, driven by request attributes and the
 * logged-in user held in the session. Requests with no eventName attribute are redirected to the
 * flow error page, and requests with no logged-in account go to the logon error page, before any
 * markup is written. Otherwise the page copies the incoming request parameters, minus the control
 * ones, into hidden fields of a form that posts to /Servlet. The form's target is a hidden iframe
 * named from the session id. When an ExportSplitListEVO is present, the page also writes
 * offset/index/limit fields and one link per row range, and each link submits the form for its own
 * slice. The Export and Close buttons come from pooled tag handlers that are set up in _jspInit
 * and released in _jspDestroy.
 */
package org.apache.jsp.jsp.common.export;

import java.util.Enumeration;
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

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.common.export.ExportSplitDetailEVO;
import jp.co.prideza.event.common.export.ExportSplitListEVO;

public final class exportConfirm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {




  /**
   * Hands the key to JSPImageController.getString and returns its result unchanged.
   */
  public String getJspImage(String key) {
    return jp.co.prideza.common.text.JSPImageController.getString( key );
	}

  // HTML属性値として出力する文字列のエスケープ
  private static String escapeAttr(String value) {
    // Null is returned as null rather than as an empty string, so callers see the same value they
    // passed in.
    if (value == null) return null;
    // "&" is replaced first so entities added by the later replacements are not escaped again,
    // e.g. "<" becomes "&lt;", not "&amp;lt;".
    return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\"", "&quot;").replace("'", "&#39;");
  }


  /**
   * Lists the included fragments and the tag library this page depends on; getDependants returns
   * it so the container can check those resources for changes.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Holds handlers for the button-group tag; handlers are taken with get and handed back with
   * reuse after doEndTag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_btGroup_width_height_bgColor;
  /**
   * Holds handlers for the single-button tag; both buttons in the group draw from this one pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_bt_b_MsgID_btID_onClickFunction_request_nobody;

  static {
    // The initial capacity of 7 matches the seven entries added below.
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

  public void _jspInit() {
    // Both pools must exist before the first request, because _jspService calls get on them
    // without a null check.
    _jspx_tagPool_bt_btGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_bt_b_MsgID_btID_onClickFunction_request_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Returns pooled handlers when the page is taken out of service.
    _jspx_tagPool_bt_btGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_bt_b_MsgID_btID_onClickFunction_request_nobody.release();
  }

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
      // The content type is set before the page context and writer are created, so the Shift_JIS
      // charset applies to all output.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments: no error page, no automatic session (which is why the session is fetched with
      // getSession(false) below), an 8192-byte buffer, and auto-flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
	// Returns null when no session exists; every login variable then keeps its default, and the
	// logon check below redirects.
	session = request.getSession(false);
	Logger.debug(this, HTMLUtil.getJSPLog(request, session));
	String contextPath = request.getContextPath();
	Locale locale      = request.getLocale();
	
	String strEventName = (String)request.getAttribute("eventName");
	
//	ログイン関連共通処理
	String sessionID = null;
	UserInfoEVO loginUserInfoEVO         	= null;
	String strLoginUserID                	= null;
	String strLoginUserName              	= null;
	String strLoginUserAuthority         	= null;
	boolean isLoginUserCommon            	= false;
	boolean isExportFlag				  	= false;
	boolean isLoginUserHasSV			  	= false;
	String strNowManageGroupID           	= null;
	String strNowManageGroupName         	= null;
	boolean isNowManageGroupHasSV         = false;
	
	if(session != null){
		sessionID						= session.getId();
		loginUserInfoEVO		= (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
		if(loginUserInfoEVO != null){
			strLoginUserID = loginUserInfoEVO.getAccount();
			strLoginUserName = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon = loginUserInfoEVO.getCommon();
			isExportFlag = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV = loginUserInfoEVO.getHasSV();
			// The group ID and name are set only on these branches; any other authority leaves
			// both null.
			if(isLoginUserCommon || strLoginUserAuthority.equals( "A00001" )){
				//共通ユーザか管理者権限の場合、管理グループはグループ管理とする。
				strNowManageGroupID = "g0000000000";
			}else if(strLoginUserAuthority.equals( "A00002" )){
				// Only for this authority is the managed group read from the session, and a
				// missing attribute leaves the ID and name null.
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
				if(nowManageSiteGroupInfoEVO != null){
					strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					// The supervisor flag is set only when the login account equals the group's
					// supervisor account.
					if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
							isNowManageGroupHasSV = true;
					}
				}
			}
			// Names are encoded once here, so later output can print them without escaping them
			// again.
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
 
	// Only whitespace is in the 8192-byte buffer at this point, so the response is not yet
	// committed and the redirect can still be sent; the return skips the rest of the page.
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

	//ログイン状態チェック
	if(loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
		response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
 

	String strTitleItemID       = (String)request.getAttribute("titleItemID");
	String strExportEventName	= (String)request.getAttribute( "exportEventName" );
	// a large export (EXPORT_SPLIT_SELECT_EVENT): its row ranges, one export each
	ExportSplitListEVO exportSplitListEVO = (ExportSplitListEVO)request.getAttribute( "ExportSplitListEVO" );
	
	//制御用以外のリクエストパラメータをエクスポート実行時に引き継ぐ
	SequencedHashMap<String, String> shmParam = new SequencedHashMap<String, String>();
	// Parameters are kept in enumeration order, using getParameter, which gives only the first
	// value of a multi-valued name. For example, eventName=X, a=1, offset=100 with a split list
	// present keeps only a=1, because the form writes its own offset and limit fields.
	Enumeration enuParam = request.getParameterNames();
  while(enuParam.hasMoreElements()){
  	String strName  = (String)enuParam.nextElement();
    String strValue = request.getParameter(strName);
    if( strName.equals( "eventName" ) || strName.equals( "exportEventName" ) ||strName.equals( "titleItemID" )
        || ( exportSplitListEVO != null && ( strName.equals( "offset" ) || strName.equals( "limit" ) ) ) ){
			continue;
    }
    shmParam.put(strName, strValue);
 	}
 	String width = "";
	// The button group is 490 wide for this one export event and 380 wide for every other event.
	if( strExportEventName.equals( "PC_USER_INV_DEL_WARNING_EXPORT_EXEC_EVENT" ) ){
		width = "490";
	}else{
		width = "380";
	}

      out.write("\r\n\t\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      out.print(HTMLUtil.getItem("ITEM_047",locale));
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
      // execFlg blocks a second submission from the same page and shows S_MSG_013 instead. The
      // index field exists only when a split list is present; in that case, with limit 5000,
      // exportAction(2) sets offset to 10000 and index to 2 before submitting.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nvar execFlg = false;\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction exportAction(pageIndex){\r\n\tif( execFlg ){\r\n\t\t");
      out.write("\r\n\t\talert( \"");
      out.print(HTMLUtil.getScriptMsg( "S_MSG_013", locale ));
      // The form target, sessionID plus "_exportReceive", matches the iframe name written at the
      // end, so the export response loads into that iframe and the page stays in place. sessionID
      // is non-null here because the logon check needs a session.
      out.write("\" );\r\n\t\treturn;\r\n\t}\r\n\texecFlg = true;\r\n\tif( pageIndex != null && document.exportForm.index ){\r\n\t\tdocument.exportForm.offset.value = pageIndex * document.exportForm.limit.value;\r\n\t\tdocument.exportForm.index.value = pageIndex;\r\n\t}\r\n\tdocument.exportForm.submit();\r\n}\r\nfunction displayChange(){\r\n\tdocument.body.topMargin = \"0px\";\r\n\tdocument.body.leftMargin= \"0px\";\r\n\tdocument.getElementById(\"submit\").style.display=\"none\";\r\n\tdocument.getElementById(\"receive\").style.display=\"block\";\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n<DIV id=\"submit\" style=\"display:block\" >\r\n\t<FORM action=\"");
      out.print(contextPath);
      out.write("/Servlet\" method=\"POST\" name=\"exportForm\" target=\"");
      out.print(sessionID);
      out.write("_exportReceive\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\" value = \"");
      out.print(strExportEventName);
      out.write("\" >\r\n\t\t");

			// offset and index start at 0, and limit comes from the split list; the script
			// rewrites offset and index when a range link is clicked.
			if( exportSplitListEVO != null ){
      out.write("\r\n\t\t<INPUT type=\"hidden\" name=\"offset\" value=\"0\" >\r\n\t\t<INPUT type=\"hidden\" name=\"index\" value=\"0\" >\r\n\t\t<INPUT type=\"hidden\" name=\"limit\" value=\"");
      out.print(exportSplitListEVO.getLimit());
      out.write("\" >");
			}
			// Each carried parameter becomes one hidden field, with the entry at position i giving
			// the name and getValue(i) giving the value. Both are request data, so both go through
			// escapeAttr before being placed inside the quoted attributes.
			for( int i = 0; i < shmParam.size(); i++ ){
			
      out.write("\r\n\t\t\t<INPUT type=\"hidden\" name=\"");
      out.print(escapeAttr(shmParam.get( i )));
      out.write("\" value=\"");
      out.print(escapeAttr(shmParam.getValue( i )));
      out.write("\" >\r\n\t\t");

			}
		
      out.write("\r\n\t</FORM>\r\n\t<BR>\r\n\t<TABLE width=100% border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print(HTMLUtil.getItem(strTitleItemID,"br_12_b",locale));
      out.write("\r\n\t\t\t\t&nbsp;\r\n\t\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_047","br_12_b",locale));
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap align=left height=85px >\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_048","explanation3",locale));
      out.write("\r\n\t\t\t\t<BR>\r\n\t\t\t\t");
      out.print(HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_026","buttonM",locale),"explanation3",locale));
			// The null test sits in the loop condition, so no links are written without a split
			// list. Link i calls exportAction(i), and its text is the range's start and end
			// display values joined by a wave dash.
			for( int i = 0; exportSplitListEVO != null && i < exportSplitListEVO.getExportSplitDetailEVOList().size(); i++ ){
				ExportSplitDetailEVO detailEVO = exportSplitListEVO.getExportSplitDetailEVOList().get( i );
      out.write("\r\n\t\t\t\t<BR><A href=\"JavaScript:exportAction(" + i + ");\" >");
      out.print(HTMLUtil.getStyle( detailEVO.getStartDisp() + " \u301c " + detailEVO.getEndDisp(), "br_10" ));
      out.write("</A>");
			}
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n\t");
      //  bt:assetBtGroup
      jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_btGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_btGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      _jspx_th_bt_btGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_btGroup_0.setParent(null);
      _jspx_th_bt_btGroup_0.setWidth(width);
      _jspx_th_bt_btGroup_0.setHeight("40");
      _jspx_th_bt_btGroup_0.setBgColor("#3F3F3F");
      int _jspx_eval_bt_btGroup_0 = _jspx_th_bt_btGroup_0.doStartTag();
      if (_jspx_eval_bt_btGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_btGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_btGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_btGroup_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_bt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_bt_b_MsgID_btID_onClickFunction_request_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_bt_0.setPageContext(_jspx_page_context);
          // The group handler is set as parent so the button tag can find its enclosing group.
          _jspx_th_bt_bt_0.setParent(_jspx_th_bt_btGroup_0);
          _jspx_th_bt_bt_0.setBtID("BT_018");
          _jspx_th_bt_bt_0.setB_MsgID("B_MSG_018");
          // This button calls exportAction, the same function as the range links.
          _jspx_th_bt_bt_0.setOnClickFunction("exportAction");
          _jspx_th_bt_bt_0.setRequest(request);
          _jspx_th_bt_bt_0.doStartTag();
          // A SKIP_PAGE result ends the page at once, and the handler is not returned to the pool.
          if (_jspx_th_bt_bt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_bt_b_MsgID_btID_onClickFunction_request_nobody.reuse(_jspx_th_bt_bt_0);
          out.write("\r\n\t\t");
          //  bt:assetBt
          jp.co.prideza.tag.AssetBtTag _jspx_th_bt_bt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_bt_b_MsgID_btID_onClickFunction_request_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
          _jspx_th_bt_bt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_bt_1.setParent(_jspx_th_bt_btGroup_0);
          _jspx_th_bt_bt_1.setBtID("BT_019");
          _jspx_th_bt_bt_1.setB_MsgID("B_MSG_017");
          // The second button closes the window instead of exporting.
          _jspx_th_bt_bt_1.setOnClickFunction("window.close");
          _jspx_th_bt_bt_1.setRequest(request);
          _jspx_th_bt_bt_1.doStartTag();
          if (_jspx_th_bt_bt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_bt_b_MsgID_btID_onClickFunction_request_nobody.reuse(_jspx_th_bt_bt_1);
          out.write('\r');
          out.write('\n');
          out.write('	');
          // The body, both buttons included, is written again for as long as the group tag returns
          // EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_bt_btGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_bt_btGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The group's end tag can also end the page, in which case the handler is not handed back
      // with reuse.
      if (_jspx_th_bt_btGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_btGroup_width_height_bgColor.reuse(_jspx_th_bt_btGroup_0);
      // This iframe name must match the form target above, or the export response would open
      // elsewhere.
      out.write("\r\n</DIV>\r\n<IFRAME type=\"hidden\" style=\"display:none\" id=\"receive\" src=\"\" width=410px height=100% name=\"");
      out.print(sessionID);
      out.write("_exportReceive\" frameBorder=0 ></IFRAME>\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page without error handling. For any other Throwable, out is
      // reset to the page writer, since it may still point at a pushed BodyContent, and the
      // buffered output is cleared before handlePageException runs.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the redirect returns, so the page context is always handed
      // back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
