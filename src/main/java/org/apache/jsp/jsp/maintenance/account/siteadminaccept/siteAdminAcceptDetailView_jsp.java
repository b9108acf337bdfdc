/*
 * Renders a detail page for one pending account application. It first checks that the request
 * carries an event name and a logged-in user, then reads the application and the applicant's PC
 * user info from the session. It writes HTML with the applicant's account, name, date, memo and
 * manager key, plus a scrollable list of PC user fields. Control runs top to bottom through
 * _jspService, and each failed guard redirects and returns before any markup other than whitespace
 * is written. The two tag handler pools are created in _jspInit, borrowed and returned while the
 * button bar renders, and released in _jspDestroy. The applicant's authority code selects the
 * delete confirmation message, the notice above the fields, and whether the accept button appears.
 */
package org.apache.jsp.jsp.maintenance.account.siteadminaccept;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.FormatUtil;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.ApplyInfoEVO;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class siteAdminAcceptDetailView_jsp extends HttpJspBase
    implements JspSourceDependent {

//////////////////////////////////////////////////////////////////////////////
// meta JAVA

	/** ------------------------------------------------
	 * [JAVA] ID に対応する JSP イメージ文字列を取得する
	 */
	public String getJspImage( String id ){
		return JSPImageController.getString( id ) ;
	}

    /**
     * Lists the seven included fragments and tag library this page depends on; getDependants hands
     * out this same static Vector rather than a copy.
     */
    private static Vector jspx_dependants = new Vector(7);

    static {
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
     * Each pool serves one tag with one fixed set of attributes; both fields stay null until
     * _jspInit assigns them, so _jspService relies on _jspInit having run first.
     */
    private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
    private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

    public void _jspInit() {
        _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releasing the pools here lets pooled handler instances free their resources once the page is
     * taken out of service.
     */
    public void _jspDestroy() {
        _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
        _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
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
            // Arguments are: no error page URL, needsSession false so no session is created, an
            // 8192-character output buffer, and autoflush on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, false, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            out = pageContext.getOut();
            _jspx_out = out;

out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");

	/** ------------------------------------------------
	 * 共通JAVA
	 * ログイン利用者が、有効なセッションかチェック
	 *   ・UserInfoEVOを利用する
	 */
	HttpSession session = request.getSession(false);
	// session can be null here, because getSession(false) never creates one; it is passed to the
	// log helper either way.
	Logger.debug( this , HTMLUtil.getJSPLog( request,session ) );

	String contextPath = request.getContextPath();
	Locale	userLocale		 = request.getLocale();
	String strEventName = (String)request.getAttribute( "eventName" ) ;

	// セッション情報の保存
	String sessionID      = null ;  // セッション ID
	UserInfoEVO loginUserInfoEVO = null ;  // ログインユーザ情報
	String loginUserID    = null ;  // ログインユーザのアカウント
	String loginUserName  = null ;  // ログインユーザのユーザ名
	String loginUserAuthority = null ;  // ログインユーザの権限
	boolean loginUser_isCommon = false ;  // ログインユーザが共通ユーザかどうか
	boolean loginUser_isExport = false ;  // ログインユーザのエクスポートフラグ
	boolean loginUser_hasSV = false ;  // ログインユーザがスーパーバイザかどうか

	String		managerGroupID   = null ;  // ログインユーザが現在管理しているグループ ID
	String      managerGroupName = null ;  // ログインユーザが現在管理しているグループ 名称
	boolean		managerGroup_isSV = false ;  // ログインユーザが現在管理しているグループのスーパーバイザかどうか

	// Every login field keeps its null or false default unless there is both a session and a
	// LoginUserInfoEVO in it, which is what the later login check tests.
	if ( session != null ) {
		sessionID = session.getId() ;
            // ログインユーザ情報を取得
		loginUserInfoEVO =
			( UserInfoEVO )session.getAttribute( "LoginUserInfoEVO" ) ;
		if (loginUserInfoEVO != null) {
			// ログインユーザのアカウント取得
			loginUserID   = loginUserInfoEVO.getAccount();
			loginUserName = loginUserInfoEVO.getUserName() ;
			loginUserAuthority = loginUserInfoEVO.getAuthority() ;
			loginUser_isCommon = loginUserInfoEVO.getCommon() ;
			loginUser_isExport = loginUserInfoEVO.getExportFlag() ;
			loginUser_hasSV = loginUserInfoEVO.getHasSV() ;
			
			// グループ情報
			if ( !loginUser_isCommon && !loginUserAuthority.equals( "A00001" ) ){
				if ( loginUserAuthority.equals( "A00002" ) ){
					// 現在の管理対象グループ
					SiteGroupInfoEVO nowGroupInfoEVO =
						(SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" ) ;
					if ( nowGroupInfoEVO != null ){
						managerGroupID    = nowGroupInfoEVO.getSiteGroupID() ;
						managerGroupName  = nowGroupInfoEVO.getSiteGroupName() ;
						if( loginUserID != null && loginUserID.equals( nowGroupInfoEVO.getSuperVisor( )))
							managerGroup_isSV = true ;
					}
				}
			} else {
				// 共通ユーザ、または A00001 権限の場合は全体グループ
				managerGroupID    = "g0000000000" ;
			}

			// htmlEncode 処理
			loginUserName		= StringUtil.getHTMLEncoding( loginUserName ) ;
			managerGroupName	= StringUtil.getHTMLEncoding( managerGroupName ) ;
		}
    	}

out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");
out.write("\r\n");
out.write("\r\n\r\n\r\n");

	/** ---------------------------- [INIT]
	 * 不正なイベントかをチェック
	 */
	if (strEventName == null ) {
		// イベント名なし
			response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
		// sendRedirect does not end the method, so this return is what stops the page from going
		// on to read session data and write the detail markup after the redirect.
		return;
	} 

out.write("\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("\r\n\r\n\r\n");

	/** ---------------------------- [CHECK]
	 *	ログインしているか
	 */
	if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ) {
		// ログインしてない場合は、ログインエラー画面
		response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
		// Passing this check also means session is non-null, since loginUserInfoEVO can only be
		// set from a live session; the session reads below depend on that.
		return;
	} 

out.write("\r\n");
out.write("\r\n\r\n");

	// 表示属性の設定 
	// 取得属性の取り出し
	ApplyInfoEVO viewVO = (ApplyInfoEVO)session.getAttribute( "ViewApplyInfoEVO" ) ;
	// Both objects are expected in the session under these keys when this page is reached; their
	// values are read without null checks.
	PCUserInfoEVO viewPCUserInfoEVO = (PCUserInfoEVO)session.getAttribute("ViewPCUserInfoEVO") ;
	SequencedHashMap<String,String> shmPCUserInfo = viewPCUserInfoEVO.getPCUserInfo() ;

	// 表示項目の設定
	String strApplyAccount	= StringUtil.getHTMLEncoding( viewVO.getApplyAccount() ) ;
	String strApplyName		= StringUtil.getHTMLEncoding( viewVO.getApplyName() ) ;
	String strApplyAuthority = viewVO.getAuthority() ;
	String strApplyMeno	    = StringUtil.getHTMLEncoding( viewVO.getApplyMemo() ) ;
	
	String strManagerKey =
		 StringUtil.getHTMLEncoding( viewPCUserInfoEVO.getManagerKey() ) ;

	FormatUtil fu = FormatUtil.getInstance() ;
	String strApplyDateTime = fu.getDateTimeFormat( viewVO.getWrittenDate() ) ;

	// The field name from the request does two jobs: it looks up the mail address in the PC user
	// map, and it marks which row of the field table becomes a mailto link.
	String strMailAddressFieldName = (String)request.getAttribute( "mailAddressFieldName" ) ;
	String strMailAddress = shmPCUserInfo.get( strMailAddressFieldName ) ;

out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
out.write("\r\n\t");
out.print( HTMLUtil.getItem( "ITEM_165" , userLocale) );
out.write("&nbsp;");
out.print( HTMLUtil.getItem( "ITEM_116" , userLocale) );
out.write("\r\n</TITLE>\r\n\r\n");
out.write("\r\n");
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

	/** ------------------------------------------------
	 * 画面スクリプトの出力
	 *   ・申請の権限により削除確認メッセージを切り替える
	 */
	out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// 画面開始\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\n// 申請削除\r\nfunction deleteAction(){\r\n\tvar msg = \"\";\r\n\t");
// The A00003 test runs on the server, so the browser receives a deleteAction containing only the
// one message chosen here.
if ( strApplyAuthority.equals( "A00003" ) ){
out.write("\r\n\t\t");
out.write("\r\n\t\tif( submitCommonAction( \"");
out.print( HTMLUtil.getScriptMsg( "S_MSG_009" , userLocale ) );
out.write("\" ) ) return;\r\n\t");
} else {
out.write("\r\n\t\t");
out.write("\r\n\t\tif( submitCommonAction( \"");
out.print( HTMLUtil.getScriptMsg( "S_MSG_010" , userLocale ) );
out.write("\" ) ) return;\r\n\t");

	}

// deleteAction and inputAction each return early when submitCommonAction yields a truthy value;
// otherwise they put their event name into the hidden eventName field and post actionForm to
// /Servlet in the _modalWin window, with selectID carrying the encoded application account.
out.write("\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_SITEADMIN_ACCEPT_DELETE_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n// 申請受理\r\nfunction inputAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_SITEADMIN_ACCEPT_INPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
out.print(contextPath);
out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t<INPUT type=\"hidden\" name=\"selectID\" value=\"");
out.print( strApplyAccount );
out.write("\" >\r\n</FORM>\r\n\r\n\r\n");
out.write("\r\n");
out.print( HTMLUtil.getItem( "ITEM_333" , "explanation2" ,userLocale) );
out.write("\r\n");
 // The ITEM_730 notice is shown only for a non-null, non-empty address; a map entry of "" counts
 // as no address.
 if( strMailAddress != null && strMailAddress.length() > 0 ){ 
out.write("\r\n\t&nbsp;\r\n\t");
out.write("\r\n\t");
out.print( HTMLUtil.getItem( "ITEM_730" , "re_10" ,userLocale) );
out.write("\r\n");
 }
out.write("\r\n<BR>\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD nowRap height=476px valign=\"top\" >\r\n\t\t\t<CENTER>\r\n\t\t\t\t");
// For any authority other than A00003, the ITEM_184 notice is placed above the field table,
// followed by two line breaks.
if ( strApplyAuthority.equals( "A00003" ) == false ){
out.write("\r\n\t\t\t\t\t");
out.write("\r\n\t\t\t\t\t");
out.print( HTMLUtil.getItem( "ITEM_184" , "re_10_b" , userLocale ) );
out.write("\r\n\t\t\t\t\t<BR><BR>\r\n\t\t\t\t");
}
out.write("\r\n\t\t\t</CENTER>\r\n\t\t\t<TABLE border=0 >\r\n\t\t        <TR>\r\n\t\t            <TD width=250px nowRap align=right >\r\n\t\t                ");
out.write("\r\n\t\t                ");
out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_167" , userLocale ) + "&nbsp;:&nbsp;" , "br_10" ) );
out.write("\r\n\t\t            </TD>\r\n\t\t            <TD width=450px nowRap align=left  >\r\n\t\t                ");
out.print( HTMLUtil.getStyle( strApplyAccount , "br_10" ) );
out.write("\r\n\t\t            </TD>\r\n\t\t        </TR>\r\n\t\t        <TR>\r\n\t\t            <TD width=250px nowRap align=right >\r\n\t\t                ");
out.write("\r\n\t\t                ");
out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_168" , userLocale ) + "&nbsp;:&nbsp;" , "br_10" ) );
out.write("\r\n\t\t            </TD>\r\n\t\t            <TD width=450px nowRap align=left  >\r\n\t\t                ");
out.print( HTMLUtil.getStyle( strApplyName , "br_10" ) );
out.write("\r\n\t\t            </TD>\r\n\t\t        </TR>\r\n\t\t        <TR>\r\n\t\t            <TD width=250px nowRap align=right >\r\n\t\t                ");
out.write("\r\n\t\t                ");
out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_169" , userLocale ) + "&nbsp;:&nbsp;" , "br_10" ) );
out.write("\r\n\t\t            </TD>\r\n\t\t            <TD width=450px nowRap align=left  >\r\n\t\t                ");
out.print( HTMLUtil.getStyle( strApplyDateTime , "br_10" ) );
out.write("\r\n\t\t            </TD>\r\n\t\t        </TR>\r\n\t\t        <TR>\r\n\t\t            <TD width=250px nowRap align=right valign=top >\r\n\t\t                ");
out.write("\r\n\t\t                ");
out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_170" , userLocale ) + "&nbsp;:&nbsp;" , "br_10" ) );
out.write("\r\n\t\t            </TD>\r\n\t\t            <TD width=450px nowRap align=left  valign=top >\r\n\t\t                <TEXTAREA name=\"applyMeno\" style=\"background:#F0EFF4\" cols=50 rows=8 readOnly >");
// The memo is encoded before it goes into the read-only textarea, so markup in the memo cannot end
// the textarea early.
out.print(strApplyMeno );
out.write("</TEXTAREA>\r\n\t\t            </TD>\r\n\t\t        </TR>\r\n<!--\t\t\t\t<TR><TD>&nbsp;</TD></TR>-->\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD width=250px nowRap align=right >\r\n\t\t    \t        ");
out.write("\r\n\t\t                ");
out.print( HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_255" , userLocale ) + "&nbsp;:&nbsp;" , "br_10" ) );
out.write("\r\n\t                </TD>\r\n\t\t\t\t\t<TD width=450px nowRap align=left  >\r\n\t\t\t\t\t\t");
out.print( HTMLUtil.getStyle( strManagerKey , "br_10" ) );
out.write("\r\n                    </TD>\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t\t<DIV style=\"overflow:auto;width:730px;height:238px;border:0;\" >\r\n\t\t\t\t");
// When the PC user map is empty, the ITEM_137 message replaces the field table inside the
// scrolling DIV.
if (! shmPCUserInfo.isEmpty() ){
out.write("\r\n\t\t\t\t\t<TABLE border=\"0\" >\r\n\t\t\t\t\t\t");
// Rows are written for positions 1 through size()-1; for a map of three entries, positions 1 and 2
// are listed.
for( int i = 1 ; i < shmPCUserInfo.size() ; i ++ ){

						String strKey = shmPCUserInfo.get(i) ;
						String strValue = shmPCUserInfo.getValue(i) ;

						// Encoding comes before the comparison with strMailAddressFieldName and
						// before output, so the match is made on the encoded key.
						strKey = StringUtil.getHTMLEncoding( strKey );
						strValue = StringUtil.getHTMLEncoding( strValue );

out.write("\r\n\t\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t\t<TD width=250px nowRap align=right >");
out.print( HTMLUtil.getStyle( strKey + "&nbsp;:&nbsp;" , "br_10" ) );
out.write("</TD>\r\n\t\t\t\t\t\t\t\t<TD width=450px nowRap align=left  >\r\n\t\t\t\t\t\t\t\t\t");
out.write("\r\n\t\t\t\t\t\t\t\t\t");

									// メールアドレス項目はメールリンクで表示
									if( strKey.equals( strMailAddressFieldName ) ){

// The mailto target is the encoded value, the subject is the localized ITEM_185 text, and
// B_MSG_045 supplies status script attributes for the link.
out.write("\r\n\t\t\t\t\t\t\t\t\t\t<A href=\"mailto:");
out.print( strValue );
out.write("?subject=");
out.print( HTMLUtil.getItem( "ITEM_185" , userLocale ) );
out.write("\" ");
out.print( HTMLUtil.getStatusScript( "B_MSG_045" , userLocale ) );
out.write(" >\r\n\t\t\t\t\t\t\t\t\t\t\t");
out.print( HTMLUtil.getStyle( strValue , "br_10" ) );
out.write("\r\n\t                                    </A>\r\n\t\t\t\t\t\t\t\t\t");


									} else {
out.write("\r\n\t\t\t\t\t\t\t\t\t\t");
										out.print( HTMLUtil.getStyle( strValue , "br_10" ) );
out.write("\r\n\t\t\t\t\t\t\t\t\t");
									}

out.write("\r\n\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t\t");
}
out.write("\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t");
} else {
out.write("\r\n\t\t\t\t\t<BR><BR><BR>\r\n\t\t\t\t\t<CENTER>\r\n                   \t");
out.write("\r\n                   \t");
out.print( HTMLUtil.getItem( "ITEM_137" , "re_12_b" ,userLocale) );
out.write("\r\n                  \t</CENTER>\r\n\t\t\t\t");
}
out.write("\r\n\t\t\t</DIV>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n\r\n</CENTER>\r\n");

    // bt:assetBtGroup
    AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
    // A top-level tag has no parent, so setParent(null); the page context must be set before
    // doStartTag.
    _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBtGroup_0.setParent(null);
    _jspx_th_bt_assetBtGroup_0.setWidth(730);
    _jspx_th_bt_assetBtGroup_0.setHeight("40");
    _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
    // The doStartTag result decides whether the body is skipped, written straight to the page, or
    // buffered.
    int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
    if (_jspx_eval_bt_assetBtGroup_0 != Tag.SKIP_BODY) {
      // For a buffered body, out is swapped for a BodyContent until popBody, so everything written
      // inside the loop goes to the tag instead of the page.
      if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
        _jspx_th_bt_assetBtGroup_0.doInitBody();
      }
      int evalDoAfterBody;
      // The body, with its buttons, is written once and repeated for as long as doAfterBody
      // returns EVAL_BODY_AGAIN.
      do {
        out.write("\r\n    ");
        // The accept button exists only for applications whose authority is A00003; delete and
        // close are written for every application.
        if ( strApplyAuthority.equals( "A00003" ) ){
          out.write("\r\n        ");
          // 受理ボタン
          AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          _jspx_th_bt_assetBt_0.setBtID("BT_057");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_121");
          _jspx_th_bt_assetBt_0.setOnClickFunction("inputAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          _jspx_th_bt_assetBt_0.doStartTag();
          // On SKIP_PAGE the method returns without handing the handler back to its pool; the
          // finally block still releases the page context.
          if (_jspx_th_bt_assetBt_0.doEndTag() == Tag.SKIP_PAGE)
            return;
          // reuse returns the handler to the pool, so the next get call can hand out the same
          // instance again.
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n    ");
        }
        out.write("\r\n    ");
        // 削除ボタン
        AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
        _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
        _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
        _jspx_th_bt_assetBt_1.setBtID("BT_058");
        _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_123");
        _jspx_th_bt_assetBt_1.setOnClickFunction("deleteAction");
        _jspx_th_bt_assetBt_1.setRequest(request);
        _jspx_th_bt_assetBt_1.doStartTag();
        if (_jspx_th_bt_assetBt_1.doEndTag() == Tag.SKIP_PAGE)
          return;
        _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
        out.write("\r\n    ");
        // 閉じるボタン
        AssetBtTag _jspx_th_bt_assetBt_2 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
        _jspx_th_bt_assetBt_2.setPageContext(_jspx_page_context);
        _jspx_th_bt_assetBt_2.setParent(_jspx_th_bt_assetBtGroup_0);
        _jspx_th_bt_assetBt_2.setBtID("BT_135");
        _jspx_th_bt_assetBt_2.setB_MsgID("B_MSG_017");
        // The close button is given window.close as its click function, so pressing it closes the
        // browser window directly.
        _jspx_th_bt_assetBt_2.setOnClickFunction("window.close");
        _jspx_th_bt_assetBt_2.setRequest(request);
        _jspx_th_bt_assetBt_2.doStartTag();
        if (_jspx_th_bt_assetBt_2.doEndTag() == Tag.SKIP_PAGE)
          return;
        _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_2);
        out.write('\r');
        out.write('\n');
        evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      // popBody gives back the writer that was in use before pushBody, so the closing markup goes
      // to the real page output.
      if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_bt_assetBtGroup_0.doEndTag() == Tag.SKIP_PAGE)
      return;
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);

// The debug and footer scripts are written after the closing HTML tag.
out.write("\r\n</BODY>\r\n</HTML>\r\n");
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print( contextPath );
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print( contextPath );
out.write("/script/footer.js\"       ></SCRIPT>");
        } catch (Throwable t) {
            // SkipPageException ends the page quietly; any other failure clears whatever is still
            // buffered and passes the error to the page context's handler.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
            return;
        } finally {
            // The page context goes back to the factory on every exit path, including the early
            // returns above.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }
}
