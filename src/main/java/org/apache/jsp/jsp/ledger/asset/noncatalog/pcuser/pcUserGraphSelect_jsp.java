/*
 * Renders a small modal page where the user picks one header column and opens a graph view for it.
 * The service method reads the login user from the session, redirects to an error page when there
 * is no event name or no logged-in account, then sizes the window from the request's longest
 * header length. It prints a select list built from the session's PCUserViewInfoEVO header list,
 * then a button group holding a submit button and a close button. The button handlers come from
 * tag pools that _jspInit creates and _jspDestroy releases. Submit opens modalWin.jsp with
 * PC_USER_GRAPH_VIEW_EVENT and the chosen list index.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.pcuser;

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
import jp.co.prideza.event.ledger.asset.noncatalog.pcuser.PCUserViewInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class pcUserGraphSelect_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Delegates the key lookup straight to JSPImageController.getString.
   */
  public String getJspImage(String key) {
	return JSPImageController.getString(key);
  }


  /**
   * Holds the included fragments and tag library this page depends on, in include order;
   * getDependants returns this same shared list.
   */
  private static Vector jspx_includes;

  static {
    jspx_includes = new Vector(7);
    jspx_includes.add("/jsp/inc/header.jspf");
    jspx_includes.add("/jsp/inc/jspCommon.jspf");
    jspx_includes.add("/taglib/bt.tld");
    jspx_includes.add("/jsp/inc/directCheck.jspf");
    jspx_includes.add("/jsp/inc/logonCheck.jspf");
    jspx_includes.add("/jsp/inc/jspCommon2.jspf");
    jspx_includes.add("/jsp/inc/footer.jspf");
  }

  public List getDependants() {
    return jspx_includes;
  }

  private TagHandlerPool tagPoolBtGroup;
  private TagHandlerPool tagPoolBtButton;

  /**
   * Both pools must exist before _jspService runs, because the button group and its buttons are
   * taken from them there.
   */
  public void _jspInit() {
    tagPoolBtGroup = TagHandlerPool.getTagHandlerPool(getServletConfig());
    tagPoolBtButton = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers still held by both pools when the page is taken out of service.
   */
  public void _jspDestroy() {
    tagPoolBtGroup.release();
    tagPoolBtButton.release();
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
      // The arguments give no error page URL, no session requirement, an 8192-character buffer and
      // autoflush on. Session handling is left to the explicit lookup below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");


// Passing false never creates a session. When none exists, this stays null, every login field
// below keeps its default, and the logon check later redirects.
HttpSession session = request.getSession(false);

Logger.debug(this,HTMLUtil.getJSPLog(request,session));

String contextPath = request.getContextPath();
Locale locale = request.getLocale();

// チェック、アクセス制限用セッション変数 Start

String strEventName  = (String)request.getAttribute("eventName");

String sessionID = null;

UserInfoEVO loginUserInfoEVO     	= null;

String strLoginUserID 			= null;
String strLoginUserName			= null;
String strLoginUserAuthority 	= null;
boolean 	isLoginUserCommon	= false;
boolean  	isExportFlag 		= false;
boolean 	isLoginUserHasSV	= false;
String strNowManageGroupID		= null;
String strNowManageGroupName	= null;
boolean	isNowManageGroupHasSV	= false;

if(session != null){

	// This value is read only here; it is not used again in the shown code.
	sessionID = session.getId();

	loginUserInfoEVO =
		(UserInfoEVO)session.getAttribute("LoginUserInfoEVO");

	if(loginUserInfoEVO != null){

		strLoginUserID 			= loginUserInfoEVO.getAccount();

		strLoginUserName			= loginUserInfoEVO.getUserName();
		strLoginUserAuthority 	= loginUserInfoEVO.getAuthority();
		isLoginUserCommon			= loginUserInfoEVO.getCommon();
		isExportFlag 				= loginUserInfoEVO.getExportFlag();
		// The fields read so far come straight from the EVO; the group fields below depend on the
		// authority branch. Any authority other than the two checked codes leaves the group fields
		// null.
		isLoginUserHasSV			= loginUserInfoEVO.getHasSV();

		//スーパーユーザー？
		if(isLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
			// Reached for common users and for authority A00001. The group ID is this fixed value
			// and the group name stays null.
			strNowManageGroupID		= "g0000000000";
		}
		else if(strLoginUserAuthority.equals("A00002") ){
			//グループの管理者ユーザー
			SiteGroupInfoEVO  nowManageSiteGroupInfoEVO =
				(SiteGroupInfoEVO) session.getAttribute("NowManageSiteGroupInfoEVO");
			// For A00002 users, when NowManageSiteGroupInfoEVO is absent from the session, the
			// group ID and name stay null.
			if(nowManageSiteGroupInfoEVO != null ){
				strNowManageGroupID			= nowManageSiteGroupInfoEVO.getSiteGroupID();
				strNowManageGroupName		= nowManageSiteGroupInfoEVO.getSiteGroupName();

				// Set only when the logged-in account equals the group's supervisor value; a null
				// account never matches.
				if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ){
					isNowManageGroupHasSV = true;
				}
			}
		}
		//一般ユーザーは NULLのままにする。

	strLoginUserName		= StringUtil.getHTMLEncoding(	strLoginUserName	);
	// Both names are HTML-encoded here, once, so any later output prints them without encoding
	// them again.
	strNowManageGroupName	= StringUtil.getHTMLEncoding(	strNowManageGroupName);

	}
}

// チェック、アクセス制限用セッション変数 End

out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");
out.write('\r');
out.write('\n');
out.write("\r\n\r\n\r\n");


	// This check runs before the logon check. A request without eventName goes to flowErr even
	// when nobody is logged in, and the return stops any page output after the redirect.
	if( strEventName == null ){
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


	// This also covers a missing session, since loginUserInfoEVO is only set when a session
	// exists.
	if(	(loginUserInfoEVO == null)	|| (loginUserInfoEVO.getAccount() == null) ){
		response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
		return;
	}

out.write('\r');
out.write('\n');
out.write("\r\n\r\n");


	// The session is non-null here because passing the logon check needs a login EVO read from it.
	PCUserViewInfoEVO pcUserViewInfoEVO =
		(PCUserViewInfoEVO)session.getAttribute("PCUserViewInfoEVO");
	ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = pcUserViewInfoEVO.getHeaderInfoEVOList();

	int intMaxValueLength = ((Integer)request.getAttribute("MaxHeadLength")).intValue();

	int intWindowWidth = 420;

	// Width is 230 plus 7 per character of the longest header, at least 420 and at most 1000. For
	// example, a length of 10 gives 300, so the width stays 420; 40 gives 510; 120 gives 1070,
	// which is capped to 1000.
	intWindowWidth = Math.max(intWindowWidth, 230 + (intMaxValueLength)*7);
	intWindowWidth = Math.min(intWindowWidth, 1000);

out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
out.write('\r');
out.write('\n');
out.write('	');
out.print( HTMLUtil.getItem("ITEM_074",locale) );
out.write("&nbsp;");
out.print( HTMLUtil.getItem("ITEM_075",locale) );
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
out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n");
out.write("<SCRIPT TYPE=\"text/javascript\" src=\"");
out.print(contextPath);
out.write("/script/determentReturn.js\" ></SCRIPT>\r\n");
out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/script/function1.js\"       ></SCRIPT>\r\n");

out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\t");
// The onLoad handler calls openAction, which resizes and centres the window to the computed width
// and a height of 250, then calls openCommonAction.
out.print( ShowModalDialogOption.getResizeWinWithCenterForModalScript(intWindowWidth,250) );
out.write("\r\n\topenCommonAction();\r\n}\r\nfunction submitAction(){\r\n\tvar selectItemIndex = document.selectForm.selectItem.value;\r\n\tvar status = ");
out.print( ShowModalDialogOption.getWindowOptions("INV_CIRCLE_GRAPH_VIEW", locale) );
out.write(";\r\n\twindow.showModalDialog( \"");
out.print(contextPath);
// The selected option's value, an index into the header list, is appended to the modal URL as
// selectItemIndex.
out.write("/jsp/modalWin.jsp?eventName=PC_USER_GRAPH_VIEW_EVENT&selectItemIndex=\" + selectItemIndex, \"\", status );\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<TABLE width=350px >\r\n\t<TR>\r\n\t\t<TD nowRap >\r\n\t\t\t");
out.write("\r\n			");
out.print( HTMLUtil.getItem("ITEM_074","br_12_b",locale) );
out.write("\r\n			&nbsp;\r\n			");
out.print( HTMLUtil.getItem("ITEM_075","br_12_b",locale) );
out.write("\r\n		</TD>\r\n	</TR>\r\n	<TR><TD>&nbsp;</TD></TR>\r\n	<TR>\r\n		<TD nowRap >\r\n			");
out.write("\r\n			");
out.write("\r\n			");
out.print( HTMLUtil.getItem("ITEM_076","br_10",locale) );
out.write("\r\n			<BR>\r\n			");
out.print( HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_077","re_10_b",locale) ,"br_10",locale) );
out.write("\r\n		</TD>\r\n	</TR>\r\n	<TR><TD>&nbsp;</TD></TR>\r\n	<TR>\r\n		<FORM name=\"selectForm\" >\r\n		<TD nowRap >\r\n			");
out.write("\r\n			&nbsp;&nbsp;&nbsp;\r\n			");
out.print( HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_078",locale) + ":", "br_10" ) );
out.write("\r\n			<SELECT name=\"selectItem\" >\r\n				");

					// Each option's value is its index i in the full header list, not its position
					// in the select. Entries whose display name equals MANAGEMENT_KEY_VIEW_NAME
					// are skipped, so the values can have gaps; for example, skipping entry 1
					// yields values 0, 2, 3.
					for(int i = 0; i < lstHeaderInfoEVO.size(); i++){
						String strOption = lstHeaderInfoEVO.get(i).getDispName();
						if (!strOption.equals(StaticFinal.MANAGEMENT_KEY_VIEW_NAME)){
						strOption = StringUtil.getHTMLEncoding(strOption);
				
out.write("\r\n					<OPTION value=\"");
out.print(i);
out.write("\" >");
out.print(strOption);
out.write("</OPTION>\r\n				");
}}
out.write("\r\n			</SELECT>\r\n		</TD>\r\n		</FORM>\r\n	</TR>\r\n</TABLE>\r\n<BR>\r\n\r\n");

	//=============================================
	//ボタングループ
	AssetBtGroupTag btGroupTag = (AssetBtGroupTag) tagPoolBtGroup.get(AssetBtGroupTag.class);
	btGroupTag.setPageContext(_jspx_page_context);
	btGroupTag.setParent(null);
	// The button bar is 40 pixels narrower than the window, so with the example widths above it
	// ranges from 380 to 960.
	btGroupTag.setWidth(intWindowWidth - 40);
	btGroupTag.setHeight("40");
	btGroupTag.setBgColor("#3F3F3F");
	int btGroupEval = btGroupTag.doStartTag();
	// SKIP_BODY writes no buttons. EVAL_BODY_INCLUDE writes straight to the page. Any other value
	// buffers the body in a pushed BodyContent.
	if( btGroupEval != Tag.SKIP_BODY ){
		if( btGroupEval != Tag.EVAL_BODY_INCLUDE ){
			// pushBody swaps out for a BodyContent, so the button markup below is written into the
			// tag's body rather than the page. The popBody after the loop must restore the page
			// writer.
			out = _jspx_page_context.pushBody();
			btGroupTag.setBodyContent((BodyContent) out);
			btGroupTag.doInitBody();
		}
		int evalDoAfterBody;
		do {
out.write('\r');
out.write('\n');
out.write('	');
			//Submitボタン
			AssetBtTag submitBtTag = (AssetBtTag) tagPoolBtButton.get(AssetBtTag.class);
			submitBtTag.setPageContext(_jspx_page_context);
			// Each button names the group tag as its parent so that it can find the enclosing
			// group.
			submitBtTag.setParent(btGroupTag);
			submitBtTag.setBtID("BT_020");
			submitBtTag.setB_MsgID("B_MSG_072");
			// Clicking submit runs the submitAction script function defined in the page head.
			submitBtTag.setOnClickFunction("submitAction");
			submitBtTag.setRequest(request);
			submitBtTag.doStartTag();
			// On SKIP_PAGE, returning skips the rest of the page and the reuse call, while the
			// finally block still releases the page context.
			if( submitBtTag.doEndTag() == Tag.SKIP_PAGE ){
				return;
			}
			// A handler goes back to its pool only after doEndTag returns normally; the early
			// return above skips this.
			tagPoolBtButton.reuse(submitBtTag);
out.write('\r');
out.write('\n');
out.write('	');
			//閉じるボタン
			AssetBtTag closeBtTag = (AssetBtTag) tagPoolBtButton.get(AssetBtTag.class);
			closeBtTag.setPageContext(_jspx_page_context);
			closeBtTag.setParent(btGroupTag);
			closeBtTag.setBtID("BT_135");
			closeBtTag.setB_MsgID("B_MSG_017");
			// The close button calls window.close directly.
			closeBtTag.setOnClickFunction("window.close");
			closeBtTag.setRequest(request);
			closeBtTag.doStartTag();
			if( closeBtTag.doEndTag() == Tag.SKIP_PAGE ){
				return;
			}
			tagPoolBtButton.reuse(closeBtTag);
out.write('\r');
out.write('\n');
			// Both buttons are written again on every pass for which the group tag asks for
			// EVAL_BODY_AGAIN.
			evalDoAfterBody = btGroupTag.doAfterBody();
		} while( evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN );
		if( btGroupEval != Tag.EVAL_BODY_INCLUDE ){
			// Restores the page writer for the closing markup; this is done only in the same case
			// that pushed a body.
			out = _jspx_page_context.popBody();
		}
	}
	// Like the buttons, the group handler is returned to its pool only when the page is not cut
	// short.
	if( btGroupTag.doEndTag() == Tag.SKIP_PAGE ){
		return;
	}
	tagPoolBtGroup.reuse(btGroupTag);
		//--------------------------------------------------
		// ボタン - End
		//--------------------------------------------------

out.write("\r\n\r\n</BODY>\r\n</HTML>\r\n");

out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/script/footer.js\"       ></SCRIPT>");
}catch( Throwable t ){
    // SkipPageException ends the page without error handling. Any other throwable clears unflushed
    // output and is passed to the page context's exception handling.
    if( !(t instanceof SkipPageException) ){
        out = _jspx_out;
        if( out != null && out.getBufferSize() != 0 )
            out.clearBuffer();
        if( _jspx_page_context != null )
                _jspx_page_context.handlePageException(t);
        }
 }
 finally {
	 // Runs on every exit, including the early returns after redirects and SKIP_PAGE, so the page
	 // context is always released once one was obtained.
	 if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
 }
}
}
