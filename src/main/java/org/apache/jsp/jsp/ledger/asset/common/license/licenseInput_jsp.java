/*
 * Renders the license purchase input screen as Shift_JIS HTML. It reads the logged-in user and the
 * current management space from the session, and redirects to an error page when the request has
 * no event name or no logged-in account. Otherwise it lists every license detail row, each with
 * either a fixed value or an editable count field. Pooled tag handlers render the confirm and
 * return buttons, whose script functions set eventName and post the form. The container calls
 * _jspInit before any request so the pools exist, and calls _jspDestroy to release them.
 */
package org.apache.jsp.jsp.ledger.asset.common.license;

import java.util.ArrayList;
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
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.ledger.asset.common.license.LicenseInfoDetailEVO;
import jp.co.prideza.event.ledger.asset.common.license.LicenseInfoEVO;

public final class licenseInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Delegates straight to JSPImageController.getString with the given image ID.
   */
  public String getJspImage(String imageID){
    return JSPImageController.getString(imageID);
  }


  /**
   * Lists the included fragments and the tag library this page is built from; getDependants hands
   * the list to the container so it can tell when any of them changes.
   */
  private static java.util.Vector _jspx_includes;

  static {
    // The initial capacity of 7 matches the seven paths added below.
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
   * One pool per tag type lets handler instances be reused across requests instead of being
   * created for each use.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt;

  /**
   * Runs once before any request is served; both pools are built from this servlet's
   * configuration.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers when the container takes the page out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup.release();
    _jspx_tagPool_bt_assetBt.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
      // The content type is set before getPageContext obtains the writer so that the Shift_JIS
      // charset applies to the output.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments mean: no error page URL, no session created by the page context, an 8192-byte
      // buffer and automatic flushing. Because output is buffered, the later sendRedirect calls
      // can still run after the small whitespace writes above.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

//  ヘッダ仕様
  out.write("\r\n\r\n");
 // 編集画面用一覧を表示するJSP 
  out.write("\r\n\r\n\r\n");

	// ログ出力
	session = request.getSession(false);
	// getSession(false) does not create a session, so session is null for a visitor without one
	// and all user fields below keep their defaults.
	Logger.debug(this,HTMLUtil.getJSPLog(request,session));

	// ContextPath
	String contextPath = request.getContextPath();
  	Locale locale = request.getLocale();

	// イベント名を取得
  	String strEventName = (String)request.getAttribute( "eventName" );

  	// ユーザ情報
  	String strSessionID      		= null;						// セッションID
  	// Every field below stays at its default of null or false unless a session with
  	// LoginUserInfoEVO exists; the login check further down relies on loginUserInfoEVO staying
  	// null in that case.
  	UserInfoEVO loginUserInfoEVO 	= null;						// ユーザ情報（当クラスで生成したログインユーザ情報）
  	String strLoginUserID      		= null;						// ログインユーザID
  	String strLoginUserName    		= null;						// ログインユーザ名
  	String strLoginUserAuthority	= null;						// ログインユーザの権限
	boolean isLoginUserCommon		= false;					// ログインユーザが共通管理かを保持（true = 共通管理者権限である場合，false = 共通管理者権限でない場合）
	boolean isExportFlag	     	= false;					// 輸出管理ユーザフラグ
	boolean isLoginUserHasSV		= false;					// ログインユーザがSVを兼任しているか（true = 兼任している場合，false = 兼任していない場合）
  	String strNowManageGroupID 		= null;						// 現在管理中スペースID
	String strNowManageGroupName	= null;						// 現在管理中スペース名
	boolean isNowManageGroupHasSV	= false;					// 現在管理中のスペースで自分がSV（スペース代表者）を担当しているか（true = SVの場合，false = SVでない場合）

  	if( session != null ) {
		strSessionID = session.getId();

		// ログインユーザ情報を取得
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );

		if( loginUserInfoEVO != null ) {
			strLoginUserID       = loginUserInfoEVO.getAccount();
			strLoginUserName     = loginUserInfoEVO.getUserName();
		  	strLoginUserAuthority= loginUserInfoEVO.getAuthority();
			isLoginUserCommon    = loginUserInfoEVO.getCommon();
			isExportFlag 	     = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV     = loginUserInfoEVO.getHasSV();

			// ユーザ権限を判定
			// 現在管理中スペース情報を取得
			if( isLoginUserCommon==true || strLoginUserAuthority.equals("A00001") ){
				// システム管理ユーザの場合
				strNowManageGroupID = "g0000000000";
			}else if( strLoginUserAuthority.equals("A00002") ){
				// 通常ユーザ(管理スペース管理者)の場合
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO");
				if( nowManageSiteGroupInfoEVO != null ){
					strNowManageGroupID     = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName   = nowManageSiteGroupInfoEVO.getSiteGroupName();

					// The supervisor flag is set only when the login ID equals the group's
					// supervisor exactly; a null login ID leaves it false.
					if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ) isNowManageGroupHasSV = true;
				}
			}

			// 画面表示用に最低限の文字含め替
			strLoginUserName     = StringUtil.getHTMLEncoding(strLoginUserName);		// ログインユーザ名
			strNowManageGroupName= StringUtil.getHTMLEncoding(strNowManageGroupName);	// 現在管理中のスペース例（ユーザ所属する複数スペースではなく、今の１つのスペース名）
		}
	}


  out.write("\r\n\r\n");
  out.write("\r\n\r\n");
  out.write("\r\n\r\n");
  out.write("\r\n\r\n\r\n\r\n");
  out.write('\r');
  out.write('\n');
  out.write("\r\n\r\n\r\n");

	// イベント名が無い場合は直接アクセスとみなしエラー画面へ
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

	// ログインしていない場合はログインエラー画面へ
	if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
		response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
		return;
	}

  out.write('\r');
  out.write('\n');
  out.write("\r\n\r\n");

	// The license data comes only from the session. The title, the target space name and each
	// row's values are HTML-encoded before they are printed.
	LicenseInfoEVO licenseInfoEVO	= (LicenseInfoEVO)session.getAttribute( "LicenseInfoEVO" );
	String strTitle					= StringUtil.getHTMLEncoding( licenseInfoEVO.getTitle() );

	SiteGroupDetailEVO targetSiteGroup = licenseInfoEVO.getTargetSiteGroup();
	ArrayList lstDetail                = licenseInfoEVO.getDetailList();

	String strTargetSiteGroupName	= StringUtil.getHTMLEncoding( targetSiteGroup.getSiteGroupName() );

  out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n	");
  out.write('\r');
  out.write('\n');
  out.write('	');
  out.print( HTMLUtil.getItem("ITEM_089",locale) );
  out.write("\r\n</TITLE>\r\n\r\n");
  out.write('\r');
  out.write('\n');
  out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
  out.print( contextPath );
  out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
  out.print( contextPath );
  out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
  out.print( contextPath );
  out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
  out.print( contextPath );
  out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
  out.print( contextPath );
  out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
  out.print( contextPath );
  out.write("/script/function1.js\"       ></SCRIPT>\r\n");
  // Each action function stops when submitCommonAction returns true. Otherwise it sets the hidden
  // eventName field and submits: returnAction sends LICENSE_REFERENCE_RELOAD_EVENT after passing
  // the S_MSG_007 message text, and confirmAction sends LICENSE_CONFIRM_EVENT.
  out.write("\r\n\r\n<SCRIPT lang=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction returnAction(){\r\n\tif( submitCommonAction( \"");
  out.print( HTMLUtil.getScriptMsg("S_MSG_007",locale) );
  out.write("\" ) ) return;\r\n\tdocument.actionForm.eventName.value=\"LICENSE_REFERENCE_RELOAD_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction confirmAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"LICENSE_CONFIRM_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n\r\n</SCRIPT>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" BGCOLOR=\"#FFFFFF\">\r\n\r\n<BR>\r\n");
	out.write('\r');
	out.write('\n');
	out.print( HTMLUtil.getStyle( "[ " + strTitle + " ]", "br_12_b" ) );
	out.write("\r\n&nbsp;&nbsp;\r\n");
	out.write('\r');
	out.write('\n');
	// Shows the ITEM_081 label followed by the target space name in the br_10 style.
	out.print( HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_081",locale)+"&nbsp:&nbsp"+strTargetSiteGroupName, "br_10" ) );
	out.write("\r\n\r\n<BR><BR>\r\n");
	out.write('\r');
	out.write('\n');
	out.print( HTMLUtil.getItem("ITEM_090","explanation2",locale) );
	out.print( HTMLUtil.getItem("ITEM_039","explanation2",locale) );
	out.print( HTMLUtil.getItem("ITEM_023","buttonM",locale) );
	out.print( HTMLUtil.getItem("ITEM_024","explanation2",locale) );
	out.write("\r\n<BR><BR>\r\n<DIV style=\"overflow-y:scroll;height:334px;\" >\r\n	<TABLE bgColor=#FFFFFF  border=1px  bordercolor=#EBE9ED  cellpadding=2px cellspacing=0px>\r\n		<FORM action=\"");
	out.print(contextPath );
	// The form posts to contextPath + "/Servlet" into the _modalWin target. Its onSubmit returns
	// false, so only the script functions above can submit it.
	out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" onSubmit=\"JavaScript:return false;\" >\r\n		    <INPUT type=\"hidden\" name=\"eventName\" >\r\n			<TR>\r\n				<TD width=400px bgColor=#3F3F3F height=30px align=center >");
	out.print(HTMLUtil.getStyle( StaticFinal.LICENSE_APP_CLASSIFICATION, "wh_10" ));
	out.write("</TH>\r\n				<TD width=130px bgColor=#3F3F3F height=30px align=center >");
	out.print(HTMLUtil.getStyle( StaticFinal.LICENSE_BUY_LICENSE , "wh_10" ));
	out.write("</TH>\r\n			</TR>\r\n			");
		// Each detail becomes one table row. The field name takes the list index, so the third
		// row's field is InputFormName_2, which ties each submitted value to its position in the
		// detail list.
		for( int i = 0; i < lstDetail.size(); i++ ){
			LicenseInfoDetailEVO detailVO = (LicenseInfoDetailEVO)lstDetail.get(i);

			String strAppClassification   = StringUtil.getHTMLEncoding( detailVO.getAppClassification() );
			String strBuyLicense   = StringUtil.getHTMLEncoding( detailVO.getBuyLicense() );
			
	out.write("\r\n				<TR>\r\n					<TD nowRap align=left   bgColor=#FFFFFF height=25px >");
	out.print(strAppClassification);
	out.write("</TD>\r\n					<TD nowRap align=center bgColor=#FFFFFF height=25px >\r\n						");
			// When isCopy is true the value goes into a hidden field and is shown as plain text,
			// so it is submitted but cannot be edited. Otherwise an editable text box with IME
			// disabled accepts up to 8 characters.
			if(detailVO.isCopy()){
	out.write("\r\n							<INPUT type=\"hidden\" name=\"");
	out.print( "InputFormName_" + i );
	out.write("\" size=20 maxLength=8 value=\"");
	out.print( strBuyLicense );
	out.write("\" >\r\n							<DIV align=left >\r\n								&nbsp;&nbsp;&nbsp;&nbsp;");
	out.print( strBuyLicense );
	out.write("\r\n							</DIV>\r\n						");
	}else{
	out.write("\r\n							&nbsp;<INPUT style=\"ime-mode:disabled\" type=\"text\" name=\"");
	out.print( "InputFormName_"+ i );
	out.write("\" size=20 maxLength=8 value=\"");
	out.print( strBuyLicense );
	out.write("\" >\r\n						");
	}
	out.write("\r\n					</TD>\r\n				</TR>\r\n			");
	}
	out.write("\r\n		</FORM>\r\n	</TABLE>\r\n</DIV>\r\n<BR>\r\n");
            // bt:assetBtGroup
            jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup.get(jp.co.prideza.tag.AssetBtGroupTag.class);
            _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
            _jspx_th_bt_assetBtGroup_0.setParent(null);
            _jspx_th_bt_assetBtGroup_0.setWidth(790);
            _jspx_th_bt_assetBtGroup_0.setHeight("40");
            _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
            int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
            if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                // When the tag asks for buffered body content rather than direct inclusion, the
                // output is redirected into a BodyContent handed to the tag.
                if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_bt_assetBtGroup_0.doInitBody();
                }
                int evalDoAfterBody;
                // The body, which holds both buttons, is written again for as long as doAfterBody
                // returns EVAL_BODY_AGAIN.
                do {
                    out.write('\r');
                    out.write('\n');
                    out.write('	');
                    // bt:assetBt
                    jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt.get(jp.co.prideza.tag.AssetBtTag.class);
                    _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
                    // Each button is parented to the group tag so that it can reach its enclosing
                    // group.
                    _jspx_th_bt_assetBt_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_assetBtGroup_0);
                    _jspx_th_bt_assetBt_0.setBtID("BT_024");
                    _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_069");
                    // The click function name must match a script function defined in the page
                    // head, here confirmAction.
                    _jspx_th_bt_assetBt_0.setOnClickFunction("confirmAction");
                    _jspx_th_bt_assetBt_0.setRequest(request);
                    _jspx_th_bt_assetBt_0.doStartTag();
                    // SKIP_PAGE ends the response at once; the handler is then not handed back to
                    // the pool, although the finally block still releases the page context.
                    if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return;
                    }
                    // A handler goes back to its pool only after doEndTag has completed normally.
                    _jspx_tagPool_bt_assetBt.reuse(_jspx_th_bt_assetBt_0);
                    out.write("\r\n    ");
                    // bt:assetBt
                    jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt.get(jp.co.prideza.tag.AssetBtTag.class);
                    _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
                    _jspx_th_bt_assetBt_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bt_assetBtGroup_0);
                    _jspx_th_bt_assetBt_1.setBtID("BT_037");
                    _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_140");
                    // This button calls returnAction, which reloads the reference view instead of
                    // confirming.
                    _jspx_th_bt_assetBt_1.setOnClickFunction("returnAction");
                    _jspx_th_bt_assetBt_1.setRequest(request);
                    _jspx_th_bt_assetBt_1.doStartTag();
                    if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return;
                    }
                    _jspx_tagPool_bt_assetBt.reuse(_jspx_th_bt_assetBt_1);
                    out.write('\r');
                    out.write('\n');
                    evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
                } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    // popBody restores the outer writer before the group's doEndTag, so the text
                    // that follows goes to the page again.
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
            }
            _jspx_tagPool_bt_assetBtGroup.reuse(_jspx_th_bt_assetBtGroup_0);
  // The debug and footer scripts are written after the closing HTML tag.
  out.write("\r\n\r\n\r\n</BODY>\r\n</HTML>\r\n");
  out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
  out.print( contextPath );
  out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
  out.print( contextPath );
  out.write("/script/footer.js\"       ></SCRIPT>");
} catch (Throwable t) {
        // SkipPageException ends the page without error handling. Any other throwable clears the
        // unflushed buffer and is passed to the page context's exception handling.
        if (!(t instanceof SkipPageException)){
          out = _jspx_out;
          if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
          if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        }
      } finally {
        // Runs on every path, including the early returns after redirects and SKIP_PAGE, so the
        // page context is always returned to the factory once one was obtained.
        if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
      }
  }
}
