/*
 * Builds a Shift_JIS HTML page holding a multipart upload form that posts one chosen file, with
 * the hidden eventName VALUE_REPLACE_IMPORT_SUBMIT_EVENT, to the application's /Servlet in the
 * _modalWin window. _jspService first reads the logged-in user's details from the session. It then
 * redirects to a flow error page when the request has no eventName attribute, and to a logon error
 * page when no account is logged in. Otherwise it writes the page and hands the button row to
 * _jspx_meth_bt_assetBtGroup_0, which in turn calls the two single-button methods. The tag
 * handlers all come from two pools that _jspInit creates and _jspDestroy releases, so _jspInit
 * must run before any request is served.
 */
package org.apache.jsp.jsp.maintenance.ledger.valuereplace;

import java.util.List;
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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;

/**
 * 機能 :資産管理台帳価値一括置換ファイル選択用のHTMLを動的に表示する。
 */
public final class valueReplaceImportInput_jsp extends HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    //***********************************************************************************************
    // メッセージ・文言のイメージタグ表示用メソッド
    //***********************************************************************************************
    /** メッセージ・文言のイメージタグを表示する。 */
    public String getJspImage( String id ){
        // Delegates to JSPImageController with the given id; the page prints the result directly
        // into the SRC attribute of both progress images, so the returned string is used as an
        // image URL.
        return ( JSPImageController.getString( id ) );
    }

  /**
   * Holds the context paths of the six included fragments and the bt tag library descriptor;
   * getDependants returns this same list so the container can track which files this page's output
   * depends on.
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
   * Pool of button-group tag handlers, used by _jspx_meth_bt_assetBtGroup_0; each pool serves
   * handlers with one fixed set of attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Pool shared by both button methods, since both set the same attributes (request,
   * onClickFunction, btID, b_MsgID) and neither has a body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  /**
   * Returns the shared static list itself, not a copy.
   */
  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools are built from this servlet's config; the service and tag methods assume they
   * already exist and would fail with a NullPointerException otherwise.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers still held in both pools when the page is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * Handles every request: it sets up the page context, checks flow and logon state, redirecting
   * and returning early when either fails, then writes the HTML. Errors are cleared from the
   * buffer and passed to the page context, and the context is always released.
   */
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
      // The content type and its charset are set before the writer is obtained, so the Shift_JIS
      // encoding applies to everything written afterwards.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments: no error page URL, no session needed (so none is created here), an 8192-byte
      // buffer and auto-flush enabled.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

  // getSession(false) never creates a session, so a visitor without one gets null and all the
  // login variables below keep their defaults.
  session = request.getSession( false );
  // Writes a debug log entry built from the request and the possibly null session.
  Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );

	//************************************************************
	//変数定義(常時)
	//************************************************************
	//リクエストURIのコンテキストパス部分
	String contextPath = request.getContextPath();
	//リクエストのロケール情報
	Locale locale = request.getLocale();
	//リクエストパラメータのイベント名
	String strEventName = (String)request.getAttribute( "eventName" );


  /* !< ${[JSP]ログオンチェック用定型 BEGIN} */

	//セッションID
        String sessionID = null;
	//ログインユーザ情報
        UserInfoEVO loginUserInfoEVO = null;
	//ログインユーザID
        String strLoginUserID               = null;
	//ログインユーザ名
        String strLoginUserName             = null;
	//ログインユーザ権限ID
        String strLoginUserAuthority        = null;
	//共通権限保持フラグ
        boolean isLoginUserCommon           = false;
	//Excel/CSV出力可否フラグ
        boolean isExportFlag                = false;
	//システムSV保持フラグ
        boolean isLoginUserHasSV            = false;
	//現在管理対象グループID
        String strNowManageGroupID          = null;
	//現在管理対象グループ名
        String strNowManageGroupName        = null;
	//現在管理対象グループSV保持フラグ
        boolean isNowManageGroupHasSV       = false;

		//Sessionの存在チェック
		if( session != null ){
		    //① セッションIDを保持する。
		    sessionID   = session.getId();
	
			//LoginUserInfoEVO
			loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
			// Without user info in the session, every login variable stays null or false, and the
			// logon check further down redirects to the logon error page.
			if( loginUserInfoEVO != null ){
			    strLoginUserID                   = loginUserInfoEVO.getAccount();           //② ログインユーザIDを保持する。
			    strLoginUserName                 = loginUserInfoEVO.getUserName();          //③ ログインユーザ名を保持する。
			    strLoginUserAuthority            = loginUserInfoEVO.getAuthority();         //④ ログインユーザの権限IDを保持する。
			    isLoginUserCommon                = loginUserInfoEVO.getCommon();            //⑤ 共通権限保持フラグを保持する。
			    isExportFlag                     = loginUserInfoEVO.getExportFlag();        //⑥ Excel/CSV出力可否フラグを保持する。
			    isLoginUserHasSV                 = loginUserInfoEVO.getHasSV();             //⑦ ログインユーザのシステムSV保持フラグを保持する。
			    // Users with the common flag, or with this authority ID, get a fixed group ID and
			    // no group name. The group name therefore stays null for them.
			    if( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ){ //管理者
				strNowManageGroupID = "g0000000000";                                    //⑧ 現在管理対象グループIDに全体管理者グループIDを設定する。
			    }else if( strLoginUserAuthority.equals( "A00002" ) ){                //グループ管理者
				// Only for the second authority ID is the currently managed group read from the
				// session; any other authority leaves the group ID null.
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO
				    = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
				// A missing group object leaves the group ID, name and SV flag at their defaults.
				if( nowManageSiteGroupInfoEVO != null ){
				    strNowManageGroupID                   //⑧ 現在管理対象グループIDを保持する。
					= nowManageSiteGroupInfoEVO.getSiteGroupID();
				    strNowManageGroupName                 //⑨ 現在管理対象グループ名を保持する。
					= nowManageSiteGroupInfoEVO.getSiteGroupName();
				    //⑩ 現在管理対象グループで、自分がSVであるかチェックし、その結果を保持する。 
				    if( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ){
				        // Set only when the login ID is non-null and equals the group's supervisor
				        // value; for example, login "u1" with supervisor "u1" sets true, while
				        // supervisor "u2" leaves false.
				        isNowManageGroupHasSV       // 自分がSV
					    = true;
				    }
				}
			    }
	    
			    // HTML-encoding is applied once, after all branches have assigned the name and the
			    // group name, so the values are escaped before any use in markup.
			    strLoginUserName                 = StringUtil.getHTMLEncoding( strLoginUserName          );
			    strNowManageGroupName            = StringUtil.getHTMLEncoding( strNowManageGroupName      );

			}
		}

  /* !< ${[JSP]ログオンチェック用定型 END} */



      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

  // The eventName request attribute must have been set by whatever handled the request before this
  // page; when it is missing, the page stops here. The few line breaks written so far are still in
  // the 8192-byte buffer, so the response is not committed yet and the redirect can still be sent.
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

  // Checked after the flow check, so a request failing both goes to the flow error page. Both a
  // missing user object and one with a null account count as not logged in.
  if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
        response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
        return;
  }


      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // Item texts are looked up by ID and the request's locale; the two-argument form gives the
      // title with no style class.
      out.print( HTMLUtil.getItem( "ITEM_052", locale ) );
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
      // fileSelectAction copies the chosen path into the read-only "dummy" box, because the real
      // file input is clipped inside a 55px overflow-hidden span. importAction returns early when
      // submitCommonAction() is true. Otherwise it replaces the button DIV's content with the
      // hidden "actionMSG" DIV's content, makes the file field read-only and submits. openAction
      // calls commonFlushAction with the ids msg1 and msg2 every 200 ms.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n    window.setInterval( \"commonFlushAction( 'msg1','msg2' )\", 200 );\r\n}\r\nfunction fileSelectAction(){\r\n\t document.multiForm.dummy.value = document.multiForm.valueReplaceFile.value;\r\n\t window.focus();\r\n}\r\nfunction importAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.getElementById(\"actionButton\").innerHTML=\r\n\tdocument.getElementById(\"actionMSG\"   ).innerHTML;\r\n\tdocument.multiForm.valueReplaceFile.readOnly=true;\r\n\tdocument.multiForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction()\" >\r\n\r\n<BR>\r\n<FORM enctype=\"multipart/form-data\" action=\"");
      out.print( contextPath );
      out.write("/Servlet\" method=\"POST\" name=\"multiForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"VALUE_REPLACE_IMPORT_SUBMIT_EVENT\" >\r\n\t<TABLE width=380 border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t    ");
      out.write("\r\n                ");
      out.print( HTMLUtil.getItem( "ITEM_779", "br_12_b", locale ) );
      out.write("\r\n                &nbsp;\r\n                ");
      out.print( HTMLUtil.getItem( "ITEM_052", "br_12_b", locale ) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n        <TR><TD>&nbsp;</TD></TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=100% >\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=80% align=\"left\">\r\n\t\t\t                ");
      out.write("\r\n\t\t\t                ");
      // The rendered ITEM_034 text, styled with re_10_b, is passed as the second argument of
      // getItemWithSub for ITEM_368.
      out.print( HTMLUtil.getItemWithSub( "ITEM_368", HTMLUtil.getItem( "ITEM_034", "re_10_b", locale ), "br_10", locale ) );
      out.write("\r\n\t\t\t                <BR>\r\n\t\t\t                ");
      out.print( HTMLUtil.getItem( "ITEM_041", "br_10", locale ) );
      out.write("\r\n\t\t\t            </TD>\r\n\t\t\t\t\t\t<TD width=20% align=\"right\" valign=\"bottom\" >\r\n\t\t\t\t            <SPAN style=\"overflow:hidden;width:55px;height:25px\" >\r\n\t\t\t\t\t\t\t\t<INPUT style=\"position:absolute;right:0px;top:4px;width=66x;height=23px\" type=\"file\" name=\"valueReplaceFile\" size=0 ");
      // The returned string is printed inside the INPUT tag, so it must be attribute text.
      out.print( HTMLUtil.getStatusScript( "B_MSG_016", locale ) );
      out.write(" onChange=\"JavaScript:fileSelectAction();\" ><BR>\r\n\t\t\t\t\t\t\t</SPAN>\r\n\t\t\t           \t</TD>\r\n\t\t\t        </TR>\r\n\t\t\t    </TABLE>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<INPUT type=text name=\"dummy\" size=75 style=\"background-color:#FFFFFF\" readOnly >\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD height=25px align=\"center\" valign=\"bottom\" >\r\n                ");
      // Both spans hold ITEM_054 in two styles, one hidden and one shown; their ids are the ones
      // openAction passes to commonFlushAction.
      out.write("\r\n\t\t\t    <SPAN id=\"msg1\" style=\"display:none\"   >");
      out.print( HTMLUtil.getItem( "ITEM_054", "to_10_b", locale ) );
      out.write("</SPAN>\r\n\t\t\t    <SPAN id=\"msg2\" style=\"display:inline\" >");
      out.print( HTMLUtil.getItem( "ITEM_054", "br_10_b", locale ) );
      out.write("</SPAN>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n\r\n<CENTER>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem( "ITEM_040", "re_10_b", locale ), "br_10", locale ) );
      out.write("\r\n<BR><BR>\r\n<DIV id=\"actionButton\" style=\"display:block\" >\r\n    ");
      // A true result means a tag ended with SKIP_PAGE, so nothing more of the page is written and
      // the service method returns at once.
      if (_jspx_meth_bt_assetBtGroup_0(_jspx_page_context, request))
        return;
      // This hidden DIV is never shown in place; importAction copies its HTML into the
      // actionButton DIV once the form is submitted.
      out.write("\r\n</DIV>\r\n<DIV id=\"actionMSG\" style=\"display:none\" >\r\n\t<CENTER>\r\n\t\t<TABLE>\r\n\t\t\t<TR>\r\n\t\t\t\t<Th height=22px align=center >\r\n\t\t\t\t\t<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print( getJspImage("COMMON_09") );
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD NOWRAP>\r\n                                &nbsp;&nbsp;\r\n                                <MARQUEE direction=\"up\" scrollamount=20 width=230 height=20 scrolldelay=\"400\" >\r\n                                    ");
      out.write("\r\n                                    ");
      out.print( HTMLUtil.getItem( "ITEM_055", "br_12_b", locale ) );
      out.write("\r\n                                </MARQUEE> \r\n                                &nbsp;&nbsp;\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t<IMG SRC=\"");
      out.print( getJspImage("COMMON_09") );
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"19\" ALIGN=\"left\">\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</Th>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t</CENTER>\r\n</DIV>\r\n\r\n</CENTER>\r\n\r\n</BODY>\r\n</HTML>");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch( Throwable t ) {
      // A SkipPageException ends the page quietly. Any other throwable discards the buffered
      // output, if any, and goes to handlePageException.
      if( !(t instanceof SkipPageException )){
        out = _jspx_out;
        if( out != null && out.getBufferSize() != 0 ){
          out.clearBuffer();
        }
        if( _jspx_page_context != null ) _jspx_page_context.handlePageException( t );
      }
    } finally {
      // Runs on success, on the early redirects and on errors, so the page context obtained at the
      // start is always released.
      if( _jspxFactory != null ) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Takes a handler from the pool, configures it with width 410, height "40" and a dark background
   * colour, and runs the start, body, after-body and end cycle around the two nested buttons.
   * Returns true only when the page must stop (SKIP_PAGE).
   */
  private boolean _jspx_meth_bt_assetBtGroup_0(PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bt:assetBtGroup
    AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
    _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBtGroup_0.setParent(null);
    _jspx_th_bt_assetBtGroup_0.setWidth(410);
    _jspx_th_bt_assetBtGroup_0.setHeight("40");
    _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
    int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
    // A result other than SKIP_BODY or EVAL_BODY_INCLUDE means buffered evaluation: the body is
    // written into a pushed BodyContent handed to the tag instead of the page writer.
    if (_jspx_eval_bt_assetBtGroup_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
        _jspx_th_bt_assetBtGroup_0.doInitBody();
      }
      do {
        out.write("\r\n        ");
        // If a nested button ends the page, this returns at once, without doAfterBody, popBody or
        // returning the group handler to its pool.
        if (_jspx_meth_bt_assetBt_0(_jspx_th_bt_assetBtGroup_0, _jspx_page_context, request))
          return true;
        out.write("\r\n        ");
        if (_jspx_meth_bt_assetBt_1(_jspx_th_bt_assetBtGroup_0, _jspx_page_context, request))
          return true;
        out.write("\r\n    ");
        // The body, both buttons included, is written again for as long as doAfterBody returns
        // EVAL_BODY_AGAIN.
        int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Restores the page writer only when a body was pushed above; the push and the pop must stay
      // paired.
      if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // The handler goes back to the pool only on the normal path; on SKIP_PAGE it is not reused.
    if (_jspx_th_bt_assetBtGroup_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
    return false;
  }

  /**
   * Renders the first button, BT_031 with message B_MSG_015, whose click calls the page's
   * importAction. The request is passed to the tag, and the tag is nested under the group handler.
   */
  private boolean _jspx_meth_bt_assetBt_0(JspTag _jspx_th_bt_assetBtGroup_0, PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_0.setParent((Tag) _jspx_th_bt_assetBtGroup_0);
    _jspx_th_bt_assetBt_0.setBtID("BT_031");
    _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_015");
    _jspx_th_bt_assetBt_0.setOnClickFunction("importAction");
    _jspx_th_bt_assetBt_0.setRequest(request);
    // The start-tag result is not checked, because this tag is used without a body.
    _jspx_th_bt_assetBt_0.doStartTag();
    // SKIP_PAGE is reported as true so the group method, and then _jspService, stop writing.
    if (_jspx_th_bt_assetBt_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
    return false;
  }

  /**
   * Same steps as _jspx_meth_bt_assetBt_0 but for BT_019 with B_MSG_017, whose click calls
   * window.close. It reuses the same pool because its attribute set is identical.
   */
  private boolean _jspx_meth_bt_assetBt_1(JspTag _jspx_th_bt_assetBtGroup_0, PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  bt:assetBt
    AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_1.setParent((Tag) _jspx_th_bt_assetBtGroup_0);
    _jspx_th_bt_assetBt_1.setBtID("BT_019");
    _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_017");
    _jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
    _jspx_th_bt_assetBt_1.setRequest(request);
    _jspx_th_bt_assetBt_1.doStartTag();
    if (_jspx_th_bt_assetBt_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    // The handler goes back to the shared pool only when the page continues.
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
    return false;
  }
}
