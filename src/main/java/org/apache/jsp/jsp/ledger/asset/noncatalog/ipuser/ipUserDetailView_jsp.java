/*
 * Renders an HTML detail view of one IP user record held in the session, with a localized title,
 * IP and user-name rows, and a bar of action buttons. _jspService reads login and managed-group
 * details from the session. It redirects to a flow-error page when the request carries no
 * eventName attribute, and to a logon-error page when no logged-in account is found; otherwise it
 * writes the page. Buttons are drawn through pooled tag handlers that _jspInit creates and
 * _jspDestroy releases. Which buttons appear depends on the login authority code and on whether
 * the user is the supervisor of the managed site group.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.ipuser;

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
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.ledger.asset.noncatalog.ipuser.IPUserDetailEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class ipUserDetailView_jsp extends HttpJspBase
    implements JspSourceDependent {


    /**
     * Delegates the key lookup to JSPImageController.getString; _jspService does not call it.
     */
    public String getJspImage(String key) {
		return JSPImageController.getString(key);
	}


	/**
	 * Included fragments and the tag library this page depends on, exposed through getDependants
	 * as the JspSourceDependent interface requires.
	 */
	private static Vector jspx_dependants;
  /**
   * One pool per tag attribute combination: the button group with width, height and bgColor, plain
   * buttons, and buttons that pass an onclick argument.
   */
  private TagHandlerPool _jspx_tagPool_jsp_bt_group_width_height_bgColor;
  private TagHandlerPool _jspx_tagPool_jsp_bt_;
  private TagHandlerPool _jspx_tagPool_jsp_bt_arg;

  static {
    // Initial capacity 7 matches the seven paths added below.
    jspx_dependants = new Vector(7);
    jspx_dependants.add("/jsp/inc/header.jspf");
    jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    jspx_dependants.add("/taglib/bt.tld");
    jspx_dependants.add("/jsp/inc/directCheck.jspf");
    jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  public List getDependants() {
    return jspx_dependants;
  }

  /**
   * Must run before _jspService, which takes every tag handler from these pools.
   */
  public void _jspInit() {
    _jspx_tagPool_jsp_bt_group_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_jsp_bt_ = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_jsp_bt_arg = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers still held by each pool when the page is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_jsp_bt_group_width_height_bgColor.release();
    _jspx_tagPool_jsp_bt_.release();
    _jspx_tagPool_jsp_bt_arg.release();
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
    //■■ここまで、デフォルトで定義される変数(jsp)

    //session
	String sessionID= null;

	//UserInfoEVO
	UserInfoEVO userInfoEVO = null;
	//ログインユーザID
	String strLoginUserID = null;
	//ログインユーザ名称
	String strLoginUserName = null;
	//ログインユーザ権限
	String strLoginUserAuthority = null;
	//ログインユーザ共通
	boolean isLoginUserCommon = false;
	//エクスポートフラグ
	boolean isExportFlag = false;
	//ログインユーザVSマネージャフラグ
	boolean isLoginUserHasSV = false;


	//SiteGroupInfoEVO
	SiteGroupInfoEVO siteGroupInfoEVO = null;
	//現在管理グループID
	String strNowManageGroupID = null;
	//現在管理グループ名称
	String strNowManageGroupName = null;
	//現在管理グループ   VSマネージャ
	boolean isNowManageGroupHasSV = false ;

    // 変数定義
    String strEventName = null;

    try {
    _jspxFactory = JspFactory.getDefaultFactory();
    // Content type and Shift_JIS charset are set before the page context obtains the writer,
    // because a response writer's charset is fixed once the writer is obtained.
    response.setContentType("text/html; charset=Shift_JIS");
    // Arguments: no error page URL, no session created by the page context, an 8192-byte buffer,
    // and autoflush on.
    pageContext = _jspxFactory.getPageContext(this, request, response,
    			null, false, 8192, true);
    _jspx_page_context = pageContext;
    application = pageContext.getServletContext();
    config = pageContext.getServletConfig();
    out = pageContext.getOut();
    _jspx_out = out;

    out.write("\r\n\r\n");

  out.write("\r\n\r\n\r\n");


    // getSession(false) never creates a session, so a visitor without one keeps userInfoEVO null
    // and later reaches the logon-error redirect.
    session = request.getSession(false);
	Logger.debug( this, HTMLUtil.getJSPLog(request, session) );


	//httpサーブレットリクエスト
	String contextPath = request.getContextPath();


	//locale
    Locale locale = request.getLocale();

    //イベント名
    strEventName = (String)request.getAttribute("eventName");

  	// Login fields stay at their null or false defaults unless both the session and
  	// LoginUserInfoEVO are present.
  	if(session != null){

	  sessionID = session.getId();
      userInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
      if( userInfoEVO != null){
		strLoginUserID         = userInfoEVO.getAccount();
		strLoginUserName       = userInfoEVO.getUserName();
        strLoginUserAuthority = userInfoEVO.getAuthority();
        isLoginUserCommon      = userInfoEVO.getCommon();
        isExportFlag    	   = userInfoEVO.getExportFlag();
        isLoginUserHasSV       = userInfoEVO.getHasSV();

        // The common flag or authority "A00001" gets the fixed group ID "g0000000000" without
        // reading any group object; only "A00002" reads NowManageSiteGroupInfoEVO; any other code
        // leaves the group ID and name null. Because the common flag is tested first, a common
        // user with "A00002" never sets isNowManageGroupHasSV.
        if(isLoginUserCommon ||  strLoginUserAuthority.equals("A00001")){
			strNowManageGroupID    = "g0000000000";

		}
		else if(strLoginUserAuthority.equals("A00002")){
			siteGroupInfoEVO   	   = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
			if( siteGroupInfoEVO != null){
				strNowManageGroupID    = siteGroupInfoEVO.getSiteGroupID();
				strNowManageGroupName = siteGroupInfoEVO.getSiteGroupName();

				//-----------------------
				// VSマネージャーチェック
				//-----------------------
				if(strLoginUserID != null && strLoginUserID.equals(siteGroupInfoEVO.getSuperVisor()))
				{
					// Set only when the login account equals the group's supervisor ID; this flag
					// later decides which buttons are shown.
					isNowManageGroupHasSV = true ;
				}

			}
		}

      //HTMLエンコーディング
	  strLoginUserName       = StringUtil.getHTMLEncoding( strLoginUserName		   );
	  // Both names are HTML-encoded only inside the userInfoEVO branch.
	  strNowManageGroupName = StringUtil.getHTMLEncoding(	strNowManageGroupName   );
	  }
	}



    // 共通処理のインクルード
    out.write("\r\n\r\n");

  out.write("\r\n\r\n");

  out.write("\r\n\r\n");

  out.write("\r\n\r\n\r\n");
  out.write((char)13);
  out.write((char)10);
  out.write("\r\n\r\n\r\n");

	// イベント名が無い場合（JSPを直接呼び出した場合）はフローエラー画面へ
  if( strEventName == null)
  {
		// The eventName check runs before the login check, so a request without eventName goes to
		// the flow-error page even when logged in. The few line breaks written so far are still in
		// the 8192-byte buffer, so the response is not committed and the redirect can be sent;
		// return stops any HTML from being written.
		response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
		return ;
	}


  out.write(13);
  out.write(10);
  out.write(13);
  out.write(10);
  out.write(13);
  out.write(10);
  out.write("\r\n\r\n\r\n");


	// 未ログインの場合はログオンエラー画面へ
	if(userInfoEVO==null || userInfoEVO.getAccount()==null) {
	  // Covers a missing session, a missing LoginUserInfoEVO and an EVO without an account.
	  response.sendRedirect(contextPath+"/jsp/err/logonErr.jsp");
	  return;
	}


  out.write(13);
  out.write(10);
  out.write("\r\n\r\n");

	// IP利用者詳細EVO
	IPUserDetailEVO viewVO = (IPUserDetailEVO)session.getAttribute("ViewIPUserDetailEVO");
	// IP(エンコード)
	String strIP = StringUtil.getHTMLEncoding(viewVO.getIP());
	// IP利用者名(エンコード)
	String strIPUserName = StringUtil.getHTMLEncoding(viewVO.getIPUserName());


  out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
  out.write((char)13);
  out.write((char)10);
  out.write("\t");
  // The title joins the localized items ITEM_601 and ITEM_116 with a non-breaking space.
  out.print( HTMLUtil.getItem( "ITEM_601", locale ) + "&nbsp;" + HTMLUtil.getItem( "ITEM_116", locale ) );
  out.write("\r\n</TITLE>\r\n\r\n");
  out.write((char)13);
  out.write((char)10);
  // Every stylesheet and script URL is prefixed with contextPath so it resolves under whatever
  // context path the application runs.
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

//-------------------
//サーブレットへのJS
//-------------------


  out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction pingAction(IP){\r\n\tvar status = ");
  // Window options for the ping dialog come from ShowModalDialogOption under the key
  // IP_USER_PING_EXEC; the script opens modalWin.jsp with PING_INPUT_EVENT and appends the IP
  // given to pingAction.
  out.print(ShowModalDialogOption.getWindowOptions( "IP_USER_PING_EXEC", locale ));
  out.write(";\r\n\twindow.showModalDialog( \"");
  out.print(contextPath);
  out.write("/jsp/modalWin.jsp?eventName=PING_INPUT_EVENT&IP=\" + IP, \"\", status );\r\n}\r\nfunction deleteAction(){\r\n\t");
  out.write("\r\n\tif( submitCommonAction( \"");
  out.print( HTMLUtil.getScriptMsg( "S_MSG_033", locale ) );
  // deleteAction passes the localized confirmation S_MSG_033 to submitCommonAction and stops if
  // that returns true; updateAction calls it without a message. Both set the hidden eventName and
  // post actionForm to /Servlet, targeting the _modalWin window.
  out.write("\" ) ) return;\r\n\tdocument.actionForm.eventName.value=\"IP_USER_DETELE_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction updateAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"IP_USER_UPDATE_INPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction closeAction(){\r\n\twindow.close();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
  out.print(contextPath);
  out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\"  >\r\n</FORM>\r\n\r\n\r\n");
  out.write((char)13);
  out.write((char)10);
  // Explanation text for ITEM_333 taken from its explanation2 entry.
  out.print( HTMLUtil.getItem( "ITEM_333", "explanation2", locale ) );
  out.write("\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=103px >\r\n\t\t\t<TABLE border=\"0\" >\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD width=130px nowRap align=right >\r\n\t\t\t\t\t\t");
  out.write("\r\n\t\t\t\t\t\t");
  out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_248", locale ) + "&nbsp;:&nbsp;", "br_10_b" ) );
  out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t\t<TD nowRap align=left  >\r\n\t\t\t\t\t\t");
  // strIP was HTML-encoded above, so it is printed as is inside the style wrapper.
  out.print( HTMLUtil.getStyle( strIP, "br_10" ) );
  out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\t<TR><TD HEIGHT=\"10\"></TD></TR>\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD width=130px nowRap align=right >\r\n\t\t\t\t\t\t");
  out.write("\r\n\t\t\t\t\t\t");
  out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_602", locale ) + "&nbsp;:&nbsp;", "br_10_b" ) );
  out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t\t<TD nowRap align=left  >\r\n\t\t\t\t\t\t");
  out.print( HTMLUtil.getStyle( strIPUserName, "br_10" ) );
  out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n\r\n");
  //  bt:assetBtGroup
  AssetBtGroupTag _jspx_th_a_bt_group_0 = (AssetBtGroupTag) _jspx_tagPool_jsp_bt_group_width_height_bgColor.get(AssetBtGroupTag.class);
  _jspx_th_a_bt_group_0.setPageContext(_jspx_page_context);
  _jspx_th_a_bt_group_0.setParent(null);
  _jspx_th_a_bt_group_0.setWidth(500);
  _jspx_th_a_bt_group_0.setHeight("40");
  _jspx_th_a_bt_group_0.setBgColor("#3F3F3F");
  int _jspx_eval_a_bt_group_0 = _jspx_th_a_bt_group_0.doStartTag();
  // Any result other than SKIP_BODY or EVAL_BODY_INCLUDE buffers the body: output is redirected
  // into a BodyContent handed to the tag, so the nested buttons write into it.
  if (_jspx_eval_a_bt_group_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_a_bt_group_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_a_bt_group_0.setBodyContent((BodyContent) out);
      _jspx_th_a_bt_group_0.doInitBody();
    }
    // The body repeats while doAfterBody returns EVAL_BODY_AGAIN, and the button choice is
    // re-evaluated on each pass.
    do {
      out.write((char)13);
      out.write((char)10);
      out.write('\t');


						// Authority "A00001", or "A00002" for the supervisor of the current group,
						// shows update, ping, delete and close buttons. Every other user gets only
						// ping and close, with different button IDs. Example: an "A00002" user
						// whose account differs from the group's supervisor falls into the else
						// branch.
						if((strLoginUserAuthority.equals("A00001")) ||
							(strLoginUserAuthority.equals("A00002") && isNowManageGroupHasSV    )){
							
      out.write("\r\n\t\t");
      out.write("\r\n\t\t");
      //  bt:assetBt
      AssetBtTag _jspx_th_a_bt_0 = (AssetBtTag) _jspx_tagPool_jsp_bt_.get(AssetBtTag.class);
      _jspx_th_a_bt_0.setPageContext(_jspx_page_context);
      // Each button is linked to the enclosing group handler as its parent.
      _jspx_th_a_bt_0.setParent(_jspx_th_a_bt_group_0);
      _jspx_th_a_bt_0.setBtID("BT_028");
      _jspx_th_a_bt_0.setB_MsgID("B_MSG_134");
      _jspx_th_a_bt_0.setOnClickFunction("updateAction");
      _jspx_th_a_bt_0.setRequest(request);
      _jspx_th_a_bt_0.doStartTag();
      // A SKIP_PAGE result ends the request at once without returning the handler to its pool; the
      // finally block still releases the page context.
      if (_jspx_th_a_bt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
         return;
      }
      // The handler goes back to its pool only after its end tag completes normally.
      _jspx_tagPool_jsp_bt_.reuse(_jspx_th_a_bt_0);
      out.write("\r\n\t\t");
      //  bt:assetBt
      AssetBtTag _jspx_th_a_bt_arg_0 = (AssetBtTag) _jspx_tagPool_jsp_bt_arg.get(AssetBtTag.class);
      _jspx_th_a_bt_arg_0.setPageContext(_jspx_page_context);
      _jspx_th_a_bt_arg_0.setParent(_jspx_th_a_bt_group_0);
      _jspx_th_a_bt_arg_0.setBtID("BT_156");
      _jspx_th_a_bt_arg_0.setB_MsgID("B_MSG_204");
      _jspx_th_a_bt_arg_0.setOnClickFunction("pingAction");
      // The HTML-encoded IP becomes the argument of the pingAction call wired to this button.
      _jspx_th_a_bt_arg_0.setOnClickFunctionArgument(strIP);
      _jspx_th_a_bt_arg_0.setRequest(request);
      _jspx_th_a_bt_arg_0.doStartTag();
      if (_jspx_th_a_bt_arg_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
         return;
      }
      _jspx_tagPool_jsp_bt_arg.reuse(_jspx_th_a_bt_arg_0);
      out.write("\r\n\t\t");
      //  bt:assetBt
      AssetBtTag _jspx_th_a_bt_1 = (AssetBtTag) _jspx_tagPool_jsp_bt_.get(AssetBtTag.class);
      _jspx_th_a_bt_1.setPageContext(_jspx_page_context);
      _jspx_th_a_bt_1.setParent(_jspx_th_a_bt_group_0);
      _jspx_th_a_bt_1.setBtID("BT_029");
      _jspx_th_a_bt_1.setB_MsgID("B_MSG_133");
      _jspx_th_a_bt_1.setOnClickFunction("deleteAction");
      _jspx_th_a_bt_1.setRequest(request);
      _jspx_th_a_bt_1.doStartTag();
      if (_jspx_th_a_bt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
         return;
      }
      _jspx_tagPool_jsp_bt_.reuse(_jspx_th_a_bt_1);
      out.write("\r\n\t\t");
      //  bt:assetBt
      AssetBtTag _jspx_th_a_bt_2 = (AssetBtTag) _jspx_tagPool_jsp_bt_.get(AssetBtTag.class);
      _jspx_th_a_bt_2.setPageContext(_jspx_page_context);
      _jspx_th_a_bt_2.setParent(_jspx_th_a_bt_group_0);
      _jspx_th_a_bt_2.setBtID("BT_135");
      _jspx_th_a_bt_2.setB_MsgID("B_MSG_169");
      _jspx_th_a_bt_2.setOnClickFunction("closeAction");
      _jspx_th_a_bt_2.setRequest(request);
      _jspx_th_a_bt_2.doStartTag();
      if (_jspx_th_a_bt_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
         return;
      }
      _jspx_tagPool_jsp_bt_.reuse(_jspx_th_a_bt_2);
      out.write((char)13);
      out.write((char)10);
      out.write('	');

					} else{
							
      out.write("\r\n\t\t");
      out.write("\r\n\t\t");
      //  bt:assetBt
      AssetBtTag _jspx_th_a_bt_3 = (AssetBtTag) _jspx_tagPool_jsp_bt_arg.get(AssetBtTag.class);
      _jspx_th_a_bt_3.setPageContext(_jspx_page_context);
      _jspx_th_a_bt_3.setParent(_jspx_th_a_bt_group_0);
      _jspx_th_a_bt_3.setBtID("BT_075");
      _jspx_th_a_bt_3.setB_MsgID("B_MSG_204");
      _jspx_th_a_bt_3.setOnClickFunction("pingAction");
      _jspx_th_a_bt_3.setOnClickFunctionArgument(strIP);
      _jspx_th_a_bt_3.setRequest(request);
      _jspx_th_a_bt_3.doStartTag();
      if (_jspx_th_a_bt_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
         return;
      }
      _jspx_tagPool_jsp_bt_arg.reuse(_jspx_th_a_bt_3);
      out.write("\r\n\t\t");
      //  bt:assetBt
      AssetBtTag _jspx_th_a_bt_4 = (AssetBtTag) _jspx_tagPool_jsp_bt_.get(AssetBtTag.class);
      _jspx_th_a_bt_4.setPageContext(_jspx_page_context);
      _jspx_th_a_bt_4.setParent(_jspx_th_a_bt_group_0);
      _jspx_th_a_bt_4.setBtID("BT_019");
      _jspx_th_a_bt_4.setB_MsgID("B_MSG_169");
      _jspx_th_a_bt_4.setOnClickFunction("closeAction");
      _jspx_th_a_bt_4.setRequest(request);
      _jspx_th_a_bt_4.doStartTag();
      if (_jspx_th_a_bt_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
         return;
      }
      _jspx_tagPool_jsp_bt_.reuse(_jspx_th_a_bt_4);
      out.write((char)13);
      out.write((char)10);
      out.write('	');

					}

      out.write((char)13);
      out.write((char)10);
      int evalDoAfterBody = _jspx_th_a_bt_group_0.doAfterBody();
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    // popBody restores the outer writer and must match the earlier pushBody, which only happens
    // for a buffered body.
    if (_jspx_eval_a_bt_group_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  // The group's end tag runs after its body is complete; SKIP_PAGE ends the request here as well.
  if (_jspx_th_a_bt_group_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    return;
  }
  _jspx_tagPool_jsp_bt_group_width_height_bgColor.reuse(_jspx_th_a_bt_group_0);
  out.write("\r\n\r\n\r\n</CENTER>\r\n</BODY>\r\n</HTML>\r\n");
  // The debug script and footer.js are written after the closing HTML tag, both under contextPath.
  out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
  out.print(contextPath);
  out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
  out.print(contextPath);
  out.write("/script/footer.js\"       ></SCRIPT>");
  } catch (Throwable t) {
    // SkipPageException is ignored without output. For any other error, out is reset to the page
    // writer, since it may still be a pushed BodyContent, the unsent buffer is cleared to drop the
    // partial page, and the error goes to handlePageException.
    if (!(t instanceof SkipPageException)){
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
    }
  } finally {
    // Runs on every exit, including the redirect returns and SKIP_PAGE returns, so the page
    // context is always given back to the factory once one was obtained.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
  }
}
}
