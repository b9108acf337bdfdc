/*
 * Builds the HTML page that lets a logged-in user pick one field of a table. It first checks that
 * the request was forwarded with an event name and that the session holds a logged-in user,
 * redirecting otherwise. It then reads the field-selection state from the session and writes one
 * clickable link per field, two per row. Each link runs the client-side selectAction, which either
 * opens an entry-selection modal dialog or posts the chosen field index back to the servlet; a
 * return button posts a separate return event. When a shmLedgerNarrow map is in the session, each
 * link also passes a 0/1 flag and the script takes an extra filter branch.
 */
package org.apache.jsp.jsp.common.fieldselect;

import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.FieldListEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.TableListEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.common.fieldselect.FieldSelectInfoEVO;
import jp.co.prideza.tag.AssetBtTag;

//*******************************************************
//
//コンポーネント名：共通項目選択画面
//機能概要        ：項目を選択させます。
//*******************************************************


public final class fieldSelect_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

	/**
    * 画像パスの取得
    * [機能]
    *  画像パスを取得します。
    *
    */
    public String getJspImage( String strImageType ){
        // Delegates to JSPImageController; the field loop below calls it for the corner and edge
        // images that frame each field cell.
        return JSPImageController.getString( strImageType );
    }

  /**
   * Included fragments and tag library this page depends on, handed to the container through
   * getDependants.
   */
  private static java.util.Vector _jspx_dependants;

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

  /**
   * One pool of AssetBtTag handlers serves both buttons; it is created in _jspInit and released in
   * _jspDestroy, and each handler is taken with get and handed back with reuse.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * Writes the page top to bottom into the buffered writer; the two redirect checks and a
   * SKIP_PAGE from either button tag end the method early, and the finally block releases the page
   * context in every case.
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
      _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      // The content type is set before the page context is created, so the writer obtained from it
      // encodes output as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // The page context is created without a session and with an 8192-byte auto-flushing buffer;
      // the session is fetched separately below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

        // getSession(false) does not create a session, so with none present every login variable
        // keeps its null or false default and the logon check further down redirects.
        HttpSession session = request.getSession(false);
        Logger.debug(this, HTMLUtil.getJSPLog(request,session));
        String  contextPath = request.getContextPath();
        Locale  locale      = request.getLocale();

        //forward EVENTの取得
        String strEventName = (String)request.getAttribute("eventName");

        //セッション初期化（ログインユーザ情報の取得）
        String      sessionID             = null;
        UserInfoEVO loginUserInfoEVO = null;
        String      strLoginUserID        = null;  // ログインユーザーID
        String      strLoginUserName      = null;  // ログインユーザー名
        String      strLoginUserAuthority = null;  // ログインユーザー権限
        boolean     isLoginUserCommon     = false; // ログインユーザー共通管理者フラグ

        boolean     isExportFlag          = false; // ログインユーザーエクスポート許可フラグ

        boolean     isLoginUserHasSV      = false; // ログインユーザーSV支援者権限フラグ

        String      strNowManageGroupID   = null;  // 管理中のサイトグループID
        String      strNowManageGroupName = null;  // 管理中のサイトグループ名
        boolean     isNowManageGroupHasSV = false; // 管理中のサイトグループのSV支援者権限フラグ

        if(session!=null){
            sessionID = session.getId();
            loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
            if(loginUserInfoEVO != null) {
                strLoginUserID        = loginUserInfoEVO.getAccount();
                strLoginUserName      = loginUserInfoEVO.getUserName();
                strLoginUserAuthority = loginUserInfoEVO.getAuthority();
                isLoginUserCommon     = loginUserInfoEVO.getCommon();

                isExportFlag = loginUserInfoEVO.getExportFlag();

                isLoginUserHasSV      = loginUserInfoEVO.getHasSV();

                // The common-administrator flag or the first authority code selects a fixed group
                // ID. The second code takes the group from the session entry instead. Any other
                // code leaves the group ID null.
                if(isLoginUserCommon||strLoginUserAuthority.equals("A00001")){
                    strNowManageGroupID   = "g0000000000";
                } else
                if(strLoginUserAuthority.equals("A00002")){
                    SiteGroupInfoEVO nowManageSiteGroupInfoEVO
                        = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
                    if(nowManageSiteGroupInfoEVO!=null){
                        strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
                        strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

                        // The group's supervisor flag is set only when the logged-in account
                        // equals the group's supervisor value; the null check keeps a missing
                        // account from throwing here.
                        if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
                            isNowManageGroupHasSV = true;
                        }
                    }
                }

                // User and group names are HTML-encoded here, once, before any output uses them;
                // the group name is still null when no group was found.
                strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
                strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
            }
        }//セッション初期化終り


      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

	//forward EVENTのチェック
	if( strEventName == null ){
		// A missing eventName attribute means the page was not reached through a forward;
		// redirecting and returning stops any further output, and the finally block still releases
		// the page context.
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

        // Runs after the event check, so a direct request goes to the flow error page even when
        // not logged in; a session without a user, or a user without an account, goes to the logon
        // error page.
        if (loginUserInfoEVO==null || loginUserInfoEVO.getAccount() == null) {
        //セッション初期化をされていない
        response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
  		return;
        }

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

	// The selection state must already be in the session; the table and field lists and the
	// entry-select flag below all come from it.
	FieldSelectInfoEVO fieldSelectInfoEVO           = (FieldSelectInfoEVO)session.getAttribute( "FieldSelectInfoEVO"  );

	// Optional narrowing map keyed by field ID; whether it is null decides which form of
	// selectAction is written and whether links carry the extra flag.
	SequencedHashMap<String,String> shmLedgerNarrow
	    = (SequencedHashMap<String,String>)session.getAttribute( "shmLedgerNarrow" );

	TableListEVO       tableListEVO       = fieldSelectInfoEVO.getTableListEVO();
	FieldListEVO       fieldListEVO       = fieldSelectInfoEVO.getFieldListEVO();
	boolean            isWithEntrySelect  = fieldSelectInfoEVO.isWithEntrySelect();

	SequencedHashMap<String,String> shmField     = fieldListEVO.getFieldMap();
	String                          strTableName = fieldListEVO.getTableName();
	// The title is looked up by the field list's own table name and HTML-encoded before it is
	// shown in brackets above the grid.
	String                          strTableTitle= tableListEVO.getTableInfoEVO(strTableName).getTableTitle();

    strTableTitle = StringUtil.getHTMLEncoding(strTableTitle);

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      out.print(HTMLUtil.getItem("ITEM_078",locale));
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
      out.write("/style/link.css\" type=\"text/css\" >\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\n//Start update by ACME(DevA) - 現象18 - 20100122\r\n");
      out.write('\r');
      out.write('\n');


	// Only one selectAction function is written: a three-argument form when the narrowing map
	// exists, a two-argument form otherwise, matching the arguments the links pass.
	if(shmLedgerNarrow!=null){

      out.write("\r\nfunction selectAction(selectID,selectIndex,isFilter){\r\n\t");

		//エントリ選択画面をモーダルで開く
		if(isWithEntrySelect){

      // Entry-select mode opens a modal dialog with COMMON_ENTRY_SELECT_EVENT, the table name and
      // the clicked field ID; a truthy dialog result closes this window with returnValue true.
      out.write("\r\n\t\tvar status   = ");
      out.print(ShowModalDialogOption.getWindowOptions("COMMON_FIELD_SELECT",locale));
      out.write(";\r\n\t\tvar retValue = window.showModalDialog( \"");
      out.print(contextPath);
      out.write("/jsp/modalWin.jsp?eventName=COMMON_ENTRY_SELECT_EVENT&tableName=");
      out.print(strTableName);
      out.write("&selectID=\" + selectID, window.name, status );\r\n\t\tif( retValue ){\r\n\t\t\twindow.returnValue = true;\r\n\t\t\twindow.close();\r\n\t\t}\r\n\t");

		} else {

      // A flag of 1 calls submitCommonAction with the S_MSG_058 script message, otherwise with no
      // argument; a true result stops the function before the form is submitted.
      out.write("\r\n\t\tif (isFilter == 1){\r\n\t\t\t");
      out.write("\r\n\t\t\tif( submitCommonAction( \"");
      out.print(HTMLUtil.getScriptMsg("S_MSG_058",locale));
      out.write("\" ) ) return;\r\n\t\t} else {\r\n\t\t\tif( submitCommonAction() ) return;\r\n\t\t}\r\n\t\tdocument.selectForm.eventName.value   = \"COMMON_FIELD_SELECT_EXEC_EVENT\";\r\n\t\tdocument.selectForm.selectIndex.value = selectIndex;\r\n\t\tdocument.selectForm.submit();\r\n\t");

		}

      out.write("\r\n}\r\n");

} else {

      // Same two modes without the filter flag; the non-modal path always calls submitCommonAction
      // without a message before posting the index.
      out.write("\r\nfunction selectAction(selectID,selectIndex){\r\n\t");

		//エントリ選択画面をモーダルで開く
		if(isWithEntrySelect){

      out.write("\r\n\t\tvar status   = ");
      out.print(ShowModalDialogOption.getWindowOptions("COMMON_FIELD_SELECT",locale));
      out.write(";\r\n\t\tvar retValue = window.showModalDialog( \"");
      out.print(contextPath);
      out.write("/jsp/modalWin.jsp?eventName=COMMON_ENTRY_SELECT_EVENT&tableName=");
      out.print(strTableName);
      out.write("&selectID=\" + selectID, window.name, status );\r\n\t\tif( retValue ){\r\n\t\t\twindow.returnValue = true;\r\n\t\t\twindow.close();\r\n\t\t}\r\n\t");

		} else {

      out.write("\r\n\t\tif( submitCommonAction() ) return;\r\n\t\tdocument.selectForm.eventName.value   = \"COMMON_FIELD_SELECT_EXEC_EVENT\";\r\n\t\tdocument.selectForm.selectIndex.value = selectIndex;\r\n\t\tdocument.selectForm.submit();\r\n\t");

		}

      out.write("\r\n}\r\n");

} //end if

      // returnAction posts COMMON_TABLE_SELECT_RETURN_EVENT through the same hidden form, which
      // targets the _modalWin frame or window.
      out.write("\r\n//End update by ACME(DevA) - 現象18 - 20100122\r\n\r\nfunction returnAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.selectForm.eventName.value = \"COMMON_TABLE_SELECT_RETURN_EVENT\";\r\n\tdocument.selectForm.submit();\r\n}\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onload=\"JavaScript:openAction();\" >\r\n<FORM action=\"");
      out.print(contextPath);
      out.write("/Servlet\" method=\"POST\" name=\"selectForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\"   >\r\n\t<INPUT type=\"hidden\" name=\"selectIndex\" >\r\n</FORM>\r\n\r\n<BR>\r\n<TABLE border=0 >\r\n\t<TR>\r\n\t\t<TD width=250px >\r\n\t\t\t");
      out.write("\r\n            &nbsp;&nbsp;");
      out.print(HTMLUtil.getItem("ITEM_213","br_12_b",locale));
      out.write("\r\n\t\t</TD>\r\n\r\n\t\t<TD>\r\n            ");
      out.write("\r\n\t\t\t");
      // Back button: attributes are set, then doStartTag and doEndTag run; SKIP_PAGE ends the
      // method before the handler is put back with reuse.
      AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      _jspx_th_bt_assetBt_0.setBtID("BT_110");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_086");
      _jspx_th_bt_assetBt_0.setOnClickFunction("returnAction");
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n        </TD>\r\n        <TD>\r\n\t\t\t<Span> </Span>\r\n\t\t</TD>\r\n\t\t <TD>\r\n            ");
      out.write("\r\n\t\t\t");
      // Close button, handled the same way; its click function closes the browser window.
      AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_1.setParent(null);
      _jspx_th_bt_assetBt_1.setBtID("BT_025");
      _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_073");
      _jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
      _jspx_th_bt_assetBt_1.setRequest(request);
      _jspx_th_bt_assetBt_1.doStartTag();
      if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n\t<TR><TD>&nbsp;</TD></TR>\r\n\t<TR>\r\n\t\t<TD colSpan=2 >\r\n\t\t\t");
      out.write("\r\n            ");
      out.print(HTMLUtil.getStyle("["+strTableTitle+"]","br_10"));
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n\r\n<BR>\r\n<CENTER>\r\n\r\n<TABLE>\r\n\t<TR>\r\n\t\t<TD nowRap >\r\n\t\t\t<TABLE cellspacing=\"3px\" cellpadding=\"3px\" BORDER=\"0\">\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t");

					// The loop index is both the position in the ordered map (get gives the field
					// ID, getValue its display name) and the selectIndex later posted to the
					// server.
					for( int i = 0; i < shmField.size(); i++ ){

						String strID   = shmField.get( i );
						String strName = shmField.getValue( i );

    strName = StringUtil.getHTMLEncoding(strName);


						// Two cells per row: a row break is written before each even index except
						// the first, e.g. six fields give breaks before indexes 2 and 4.
						if( i!=0 && i%2==0 )  out.println("</TR><TR>");


      out.write("\r\n\t\t\t\t\t\t<TD width=\"320\" height=\"30\" align=\"center\" VALIGN=\"top\">\r\n\t\t\t\t\t\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\" WIDTH=\"320\" HEIGHT=\"30\">\r\n\t\t\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t\t\t<TH BGCOLOR=\"#C2C2C2\" COLSPAN=\"2\" WIDTH=\"100%\"></TH>\r\n\t\t\t\t\t\t\t\t\t<TD WIDTH=\"3\" HEIGHT=\"4\" ALIGN=\"left\" VALIGN=\"top\"><IMG SRC=\"");
      out.print(getJspImage("COMMON_25"));
      out.write(" \" BORDER=\"0\" WIDTH=\"3\" HEIGHT=\"4\"></TD>\r\n\t\t\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t\t\t<TD BGCOLOR=\"#C2C2C2\" COLSPAN=\"2\" WIDTH=\"100%\" align=\"center\" >\r\n\t\t\t\t\t\t\t\t\t\t<DIV CLASS=\"navi\" >\r\n\t\t\t\t\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");

								if(shmLedgerNarrow!=null){

      out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t<A href=\"#\" onClick=\"JavaScript:selectAction( '");
      out.print( strID  
      );
      out.write('\'');
      out.write(',');
      out.print(i);
      out.write(',');
      out.write(' ');
      // The flag is 1 when the field ID is a key in the narrowing map with a non-null value, else
      // 0; it becomes isFilter in selectAction.
      out.print((shmLedgerNarrow.get(strID)!=null)?1:0);
      out.write(" );\" >\r\n\t\t\t\t\t\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getStyle(strName,"br_10"));
      out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t</A>\r\n\t\t\t\t\t\t\t\t\t\t\t");

								} else {

      out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t<A href=\"#\" onClick=\"JavaScript:selectAction( '");
      // Without the narrowing map only the field ID and index are passed, matching the
      // two-argument selectAction.
      out.print( strID );
      out.write('\'');
      out.write(',');
      out.print(i );
      out.write(" );\" >\r\n\t\t\t\t\t\t\t\t\t\t\t\t");
      out.print(HTMLUtil.getStyle(strName,"br_10"));
      out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t</A>\r\n\t\t\t\t\t\t\t\t\t\t\t");

								}

      out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t\t\t\t</DIV>\r\n\t\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t\t\t<TD STYLE=\"background: url(");
      out.print(getJspImage("COMMON_26"));
      out.write(" ) repeat-y top left;\" HEIGHT=\"100%\" ALIGN=\"left\" VALIGN=\"top\" WIDTH=\"3\"></TD>\r\n\t\t\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t\t\t<TD WIDTH=\"4\" HEIGHT=\"4\" ALIGN=\"left\" VALIGN=\"top\"><IMG SRC=\"");
      out.print(getJspImage("COMMON_27"));
      out.write(" \" BORDER=\"0\" WIDTH=\"4\" HEIGHT=\"4\"></TD>\r\n\t\t\t\t\t\t\t\t\t<TD WIDTH=\"100%\" STYLE=\"background: url(");
      out.print(getJspImage("COMMON_23"));
      out.write(" ) repeat-x top left;\"> </TD>\r\n\t\t\t\t\t\t\t\t\t<TD WIDTH=\"3\" HEIGHT=\"4\" ALIGN=\"left\" VALIGN=\"top\"><IMG SRC=\"");
      out.print(getJspImage("COMMON_22"));
      out.write(" \" BORDER=\"0\" WIDTH=\"3\" HEIGHT=\"4\"></TD>\r\n\t\t\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t\t\t</TABLE>\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t");

					}

					// Pads the last row with empty cells: e.g. five fields give a remainder of 1,
					// so 2-1 = one blank cell; an even count, or zero fields, adds none.
					int intAmari = shmField.size()%2;

					if(intAmari!=0){
						for(int i=0;i<2-intAmari;i++){
							out.println("<TD width=320px height=30px >&nbsp;</TD>" );
						}
					}


      out.write("\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</CENTER>\r\n</BODY>\r\n</HTML>");

      // Debug and footer scripts are written after the closing HTML tag, at the very end of the
      // output.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");

	}catch( Throwable t){
		// SkipPageException is let through silently; any other throwable clears whatever is still
		// buffered and goes to the page context's error handling.
		if(! (t instanceof SkipPageException)){
		    out = _jspx_out;

          if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
          if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
		}
	}finally {
      // Runs after early returns too, so the page context is released on every path where the
      // factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
   }
  }
}
