/*
 * Renders a Shift_JIS HTML confirmation page that lists, in the request locale, the ledger display
 * name and classification of each byte item decode held in the session, with an execute button and
 * a re-input button. `_jspService` reads login state from an existing session and redirects away
 * if the request lacks the `eventName` attribute or no logged-in account is found. Only after both
 * checks pass does it read the `EditByteItemDecodeListEVO` session attribute and render the rows,
 * or a fixed message when the list is empty. Both buttons borrow `AssetBtTag` handlers from one
 * pool, which `_jspInit` creates and `_jspDestroy` releases. Each button's script sets the hidden
 * `eventName` field and posts the form to `/Servlet`.
 */
package org.apache.jsp.jsp.maintenance.ledger.viewunit;

import java.util.ArrayList;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.ledger.viewunit.ItemDecodeEVO;
import jp.co.prideza.event.maintenance.ledger.viewunit.ItemDecodeListEVO;
import jp.co.prideza.tag.AssetBtTag;

public final class viewUnitByteConfirm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Returns whatever `JSPImageController.getString` yields for the item ID.
   */
  public String getJspImage(String strItemID){
    return jp.co.prideza.common.text.JSPImageController.getString(strItemID);
  }


  /**
   * Holds the included fragments and tag library this page depends on; it is filled once in the
   * static block and returned as is by `getDependants`.
   */
  private static java.util.Vector dependants;

  static {
    dependants = new java.util.Vector(7);
    dependants.add("/jsp/inc/header.jspf");
    dependants.add("/jsp/inc/jspCommon.jspf");
    dependants.add("/taglib/bt.tld");
    dependants.add("/jsp/inc/directCheck.jspf");
    dependants.add("/jsp/inc/logonCheck.jspf");
    dependants.add("/jsp/inc/jspCommon2.jspf");
    dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Pool of `AssetBtTag` handlers that both buttons borrow from and return to; it exists only
   * between `_jspInit` and `_jspDestroy`.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005ftag_005fbtBtID_005fb_005fMsgID_005fonClickFunction_005frequest_005fnobody;

  public java.util.List getDependants() {
    return dependants;
  }

  public void _jspInit() {
    // Builds the pool from the servlet config; this must happen before any `_jspService` call
    // takes a handler from it.
    _005fjspx_005ftagPool_005ftag_005fbtBtID_005fb_005fMsgID_005fonClickFunction_005frequest_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Frees the pooled handlers when the page is taken out of service.
    _005fjspx_005ftagPool_005ftag_005fbtBtID_005fb_005fMsgID_005fonClickFunction_005frequest_005fnobody.release();
  }

  /**
   * Builds the whole page in one pass; every early return still reaches the finally block that
   * releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context obtains its writer, so output is encoded
      // as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // Passing false for the session means no session is created here, and output is buffered up
      // to 8192 characters with auto-flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	/*
	 * 呼び出し元JSP名   header.jspf
	 */
	/* HTTPセッションを取得 */
	HttpSession objSession = request.getSession( false );
	/* ログ出力 */
	Logger.debug( this, jp.co.prideza.common.text.HTMLUtil.getJSPLog(request,objSession) );
	/* コンテキストパスを取得 */
	String context = request.getContextPath();
	/* ロケール取得 */
	Locale locale = request.getLocale();

	/* フローチェック用 */
	String strEventName = (String)request.getAttribute("eventName");

	/* ログインユーザ情報 */
	String sessionID = null;
	// These stay null or false when there is no session or no `LoginUserInfoEVO`, and that case
	// makes the logon check below redirect.
	UserInfoEVO objLoginUserInfoEVO = null;
	String strLoginUserID = null;
	String strLoginUserName = null;
	String strLoginUserAuthority = null;
	boolean isLoginUserCommon = false;
	boolean isExportFlag = false;
	boolean isLoginUserHasSV = false;
	/* 管理中グループ情報 */
	String strNowManageGroupID = null;
	String strNowManageGroupName = null;
	boolean isNowManageGroupHasSV = false;
	// `getSession(false)` returned null if the client had no session, so the attribute lookups are
	// skipped.
	if( objSession != null ){
		sessionID = objSession.getId();
		objLoginUserInfoEVO = (UserInfoEVO)objSession.getAttribute("LoginUserInfoEVO");
		if( objLoginUserInfoEVO != null ){
			strLoginUserID = objLoginUserInfoEVO.getAccount();
			strLoginUserName = objLoginUserInfoEVO.getUserName();
			strLoginUserAuthority = objLoginUserInfoEVO.getAuthority();
			isLoginUserCommon = objLoginUserInfoEVO.getCommon();
			isExportFlag = objLoginUserInfoEVO.getExportFlag();
			isLoginUserHasSV = objLoginUserInfoEVO.getHasSV();
			// Common users and "A00001" users get the fixed group ID with no group name; among the
			// rest only "A00002" users read the current group from the session, and other
			// authorities leave the group ID null.
			if( !isLoginUserCommon && !strLoginUserAuthority.equals("A00001") ){
				if( strLoginUserAuthority.equals("A00002") ){
					SiteGroupInfoEVO objNowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)objSession.getAttribute("NowManageSiteGroupInfoEVO");
					if( objNowManageSiteGroupInfoEVO != null ){
						strNowManageGroupID = objNowManageSiteGroupInfoEVO.getSiteGroupID();
						strNowManageGroupName = objNowManageSiteGroupInfoEVO.getSiteGroupName();
						/* ログインユーザが管理中グループのスーパーバイザか */
						if( strLoginUserID != null && strLoginUserID.equals( objNowManageSiteGroupInfoEVO.getSuperVisor() ) ){
							// Set only when the login account equals the group's supervisor,
							// compared on the raw, unencoded account value.
							isNowManageGroupHasSV = true;
						}
					}
				}
			}else{
				/* 共通ユーザまたはA00001権限 */
				strNowManageGroupID = "g0000000000";
			}
			// Names are HTML-encoded once here so later output of them needs no further escaping.
			strLoginUserName = StringUtil.getHTMLEncoding( strLoginUserName );
			strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
		}
	}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n");

	/* フローチェック */
	if( strEventName == null ){
		// A missing `eventName` attribute means the request did not come through the servlet flow;
		// the redirect still works because only whitespace has been buffered so far.
		response.sendRedirect( request.getContextPath() +"/jsp/err/flowErr.jsp" );
		return;
	}

      out.write("\r\n\r\n\r\n\r\n\r\n\r\n");

	/* 未ログイン時の処理 */
	if( objLoginUserInfoEVO == null || objLoginUserInfoEVO.getAccount()==null ){
		// The logon check runs after the flow check, so a direct request without login goes to the
		// flow error page first.
		response.sendRedirect(context + "/jsp/err/logonErr.jsp");
		return;
	}

      out.write("\r\n\r\n\r\n");


	// The session is non-null here, because a null session leaves the login info null and the
	// logon check has already returned.
	ItemDecodeListEVO objItemDecodeList = (ItemDecodeListEVO)objSession.getAttribute("EditByteItemDecodeListEVO");
	ArrayList<ItemDecodeEVO> listBYTEDecodeItem = objItemDecodeList.getItemDecodeEVOList();

	

      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");

	// The title comes from resource item `ITEM_735` for the request locale.
	String strTitle = jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_735", locale);

      out.write("\r\n\t");
      out.print( strTitle );
      out.write("\r\n</TITLE>\r\n\r\n\r\n");
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( context+"/style/style.css" );
      out.write("\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( context+"/style/style3.0.css" );
      out.write("\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( context+"/style/scroll001.css" );
      out.write("\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( context+"/style/formbg2.css" );
      out.write("\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print( context );
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( context );
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // Both script actions stop if `submitCommonAction` returns true, otherwise set `eventName`
      // to the submit or reinput event and post to the `_modalWin` target; `onSubmit` returns
      // false, so only these scripted calls submit the form.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面開始\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\n// 実行\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"VIEW_UNIT_BYTE_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n// 再入力\r\nfunction reinputAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"VIEW_UNIT_BYTE_REINPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\">\r\n<CENTER>\r\n\r\n<TABLE BORDER=\"0\" width=640>\r\n\t<FORM action=\"");
      out.print( context );
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\"  target=\"_modalWin\" onSubmit=\"JavaScript:return false;\" >\r\n\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t</FORM>\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");

				String strLedgerHeaderConfirmMsg = jp.co.prideza.common.text.HTMLUtil.getItem( "ITEM_674","explanation2", locale );
				String strConfirmMsg = jp.co.prideza.common.text.HTMLUtil.getItem( "ITEM_026","buttonM", locale );
				// The button label from `ITEM_026` is inserted into the `ITEM_336` message.
				String strHeaderItemConfirm = jp.co.prideza.common.text.HTMLUtil.getItemWithSub( "ITEM_336", strConfirmMsg, "explanation2", locale );

			
      out.print( strLedgerHeaderConfirmMsg );
      out.write("\r\n\t\t\t<BR>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      out.print( strHeaderItemConfirm );
      out.write("\r\n\t\t</TD>\r\n\t\t<TD align=right width=\"75px\">\r\n\t\t    ");

			    // One variable serves both buttons, each taking a fresh handler from the pool.
			    AssetBtTag btTag = null;
			    // 実行ボタン
			    btTag = (AssetBtTag) _005fjspx_005ftagPool_005ftag_005fbtBtID_005fb_005fMsgID_005fonClickFunction_005frequest_005fnobody.get(AssetBtTag.class);
			    // The handler is a top-level tag, so it gets this page context and no parent.
			    btTag.setPageContext( _jspx_page_context );
			    btTag.setParent( null );
			    // プロパティのセット
			    /*
			     *  ボタンID(必須): プロパティのファイルから、指定したボタンIDの情報の表示 に使用します。
			     */
			    btTag.setBtID( "BT_018" );
			    /*
			     *  ボタン説明文ID(必須): プロパティのファイルから、説明文(ヒント説明)値を表示 に使用します
			     */
			    btTag.setB_MsgID( "B_MSG_165" );
			    /*
			     *  onClickFunctionを自由に作ることが出来る（onClick 属性に使用します）
			     */
			    btTag.setOnClickFunction( "submitAction" );
			    // The tag receives the request along with its button ID, hint ID and click
			    // function.
			    btTag.setRequest( request );
			    // 画面に表示
			    btTag.doStartTag();
			    // If the tag asks to skip the page, rendering stops here and the handler is not
			    // returned to the pool.
			    if( btTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) return;
			    // Returns the handler to the pool so the re-input button below can take one from
			    // the same pool.
			    _005fjspx_005ftagPool_005ftag_005fbtBtID_005fb_005fMsgID_005fonClickFunction_005frequest_005fnobody.reuse(btTag);
			
      out.write("\r\n\t\t</TD>\r\n\t\t<TD align=right width=\"75px\">\r\n\t\t    ");

				    // 再入力ボタン
				    btTag = (AssetBtTag) _005fjspx_005ftagPool_005ftag_005fbtBtID_005fb_005fMsgID_005fonClickFunction_005frequest_005fnobody.get(AssetBtTag.class);
				    btTag.setPageContext( _jspx_page_context );
				    btTag.setParent( null );
				    // Same sequence as the execute button, with its own button ID, hint ID and
				    // `reinputAction` click handler.
				    btTag.setBtID( "BT_026" );
				    btTag.setB_MsgID( "B_MSG_067" );
				    btTag.setOnClickFunction( "reinputAction" );
				    btTag.setRequest( request );
				    btTag.doStartTag();
				    if( btTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) return;
				    _005fjspx_005ftagPool_005ftag_005fbtBtID_005fb_005fMsgID_005fonClickFunction_005frequest_005fnobody.reuse(btTag);
				
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n<BR>\r\n<BR>\r\n<TABLE border=\"0\" >\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t");

				// A non-empty list is drawn as a scrolling two-column table; an empty list shows
				// the `ITEM_739` message instead.
				if( listBYTEDecodeItem.size() > 0 ){
			
      out.write("\t\r\n\t\t\t\t<DIV style=\"overflow-y:auto;height:190\">\r\n\t\t\t\t<TABLE border=\"1\"  cellSpacing=\"1\" cellPadding=\"3\" BGCOLOR=\"#3F3F3F\" BORDERCOLOR=\"#FFFFFF\" BORDERCOLORLIGHT=\"#FFFFFF\" BORDERCOLORDARK=\"#666666\">\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=300px  height=30px align=center>\r\n\t\t\t\t\t\t\t");

								// These two header labels are shown in style "wh_10_b".
								String strItem005ColumnBackgroundMsg = HTMLUtil.getItem("ITEM_005", "wh_10_b" ,locale); 
								String strItem006ColumnBackgroundMsg = HTMLUtil.getItem("ITEM_006", "wh_10_b" ,locale); 
							
      out.write("\r\n\t\t\t\t\t\t\t");
      out.print( strItem005ColumnBackgroundMsg );
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD width=300px height=30px align=\"center\" >\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t");
      out.print( strItem006ColumnBackgroundMsg );
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");

						// Each row HTML-encodes the two values before `getStyle` wraps them in
						// style "br_09"; for example, three items give three white rows under the
						// header row.
						for( int j = 0 ; j < listBYTEDecodeItem.size(); j++ ){
							ItemDecodeEVO objByteItem = listBYTEDecodeItem.get(j);
							String strByteLedgerDisplayName = objByteItem.getLedgerDisplayName();
							String strByteClassificationName = objByteItem.getClassification();
							strByteLedgerDisplayName = StringUtil.getHTMLEncoding( strByteLedgerDisplayName );
							strByteClassificationName = StringUtil.getHTMLEncoding( strByteClassificationName );
						
      out.write("\r\n\t\t\t\t\t\t<TR bgColor=#FFFFFF>\r\n\t\t\t\t\t\t\t<TD width=300px  height=25px>\r\n\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getStyle(strByteLedgerDisplayName, "br_09") );
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD width=300px height=25px>\r\n\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getStyle(strByteClassificationName, "br_09") );
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t");

						}
					
      out.write("\r\n\t\t\t\t</TABLE>\r\n\t\t\t\t</DIV>\r\n\t\t\t");

				}else{
			
      out.write("\r\n\t\t\t\t<BR><BR>\r\n\t\t\t\t");
      out.write("\r\n\t\t\t\t");
      out.print( HTMLUtil.getItem("ITEM_739", "bw_14_b4", locale) );
      out.write("\r\n\t\t\t");
 }
      // The footer scripts are written after the closing HTML tag, at the end of the response
      // body.
      out.write("\t\t\t\t\t\t\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</CENTER>\r\n\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( context );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( context );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A `SkipPageException` ends the page silently; any other error clears the buffered output
      // and is handed to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Releasing the page context here covers normal completion, the redirect returns and the
      // skip-page returns alike.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
