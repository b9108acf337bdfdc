/*
 * Renders the warning-detail window that lists each warning key with its detail lines, taken from
 * a WarningDetailEVO the caller placed in the request as an attribute. _jspInit creates two
 * AssetBtTag handler pools. _jspService borrows from them for the export and close buttons and
 * hands the handlers back through reuse, and _jspDestroy releases the pools. Before writing any
 * markup, _jspService reads the logged-in user from the session and redirects if the eventName
 * attribute or the login is missing. It then writes the heading, the entry count, the buttons and
 * one table row per map entry. Any Throwable other than SkipPageException clears the buffer and is
 * handed to the page context, and the page context is released on every path.
 */
package org.apache.jsp.jsp.common.warning;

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
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.common.warning.WarningDetailEVO;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.TagHandlerPool;
import jp.co.prideza.common.staticvalue.StaticFinal;

/**
 * The two tag pools are the only instance state, and every concurrent request shares them; all
 * other values are locals of _jspService.
 */
public final class invDelBackWarningDetailView_jsp extends HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

	
	/**
	 * 画像パス一括設定共通機能
	 * @param imageDefineName 画像定義名
	 * @return 画像パス
	 */
	public String getJspImage(String imageDefineName){
		// Used for the icon in the heading row, so the image path comes from JSPImageController's
		// definitions rather than from a literal in the markup.
		return JSPImageController.getString(imageDefineName);
	}

    /**
     * Holds the included fragments and the tag library this page was built from; getDependants
     * hands the same list object to the container.
     */
    private static java.util.Vector _jspx_dependants;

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

    /**
     * Each pool serves one attribute set of the assetBt tag: this one is for buttons that also
     * pass onClickFunctionArgument, and the next one is for buttons that don't.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

    /**
     * Called once before any request is served; both pools must exist here because _jspService
     * calls get on them without a null check.
     */
    public void _jspInit() {
        _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases the handlers still held by both pools when the page is taken out of service.
     */
    public void _jspDestroy() {
        _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgID_nobody.release();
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
        javax.servlet.jsp.PageContext _jspx_page_context = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            // Set before getPageContext so that the writer obtained below encodes the page as
            // Shift_JIS.
            response.setContentType("text/html; charset=Shift_JIS");
            // The arguments mean no error page URL, no automatic session, an 8192-byte buffer and
            // autoflush on; because no session is joined here, the code below fetches it itself
            // with getSession(false).
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, false, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("\r\n\r\n");
            out.write("\r\n\r\n\r\n");

	// セッション取得
	HttpSession hs = request.getSession(false);
	// JSPログ
	Logger.debug(this, HTMLUtil.getJSPLog(request, hs));

	// コンテキストパス生成
	String contextPath = request.getContextPath();

	// ロケール
	Locale locale = request.getLocale();

	// イベント名
    String strEventName = (String)request.getAttribute("eventName");

//---------------------------------
// セッション関係
//---------------------------------

    String sessionID = null;							// セッションID格納用
    // Stays null when there is no session or no LoginUserInfoEVO attribute, and the login check
    // further down relies on that.
    UserInfoEVO loginUserInfoEVO = null;

    // These defaults remain in effect whenever the session or the user EVO is absent.
    String strLoginUserID        = null;
    String strLoginUserName      = null;
    String strLoginUserAuthority = null;
    boolean isLoginUserCommon    = false;
    boolean isExportFlag         = false;
    boolean isLoginUserHasSV     = false;

    String strNowManageGroupID =  null;
    String strNowManageGroupName = null;
    boolean isNowManageGroupHasSV = false;

    // getSession(false) returns null instead of creating a session, so a visitor without a session
    // skips all of this block.
    if (hs != null) {
        sessionID = hs.getId();

    	// UserInfoEVO取得
	    loginUserInfoEVO = (UserInfoEVO)hs.getAttribute("LoginUserInfoEVO");
	    if(loginUserInfoEVO != null){
	        // InfoEVOからデータ取得
	        strLoginUserID        = loginUserInfoEVO.getAccount();
	        strLoginUserName      = loginUserInfoEVO.getUserName();
	        strLoginUserAuthority = loginUserInfoEVO.getAuthority();
	        isLoginUserCommon     = loginUserInfoEVO.getCommon();
	        isExportFlag          = loginUserInfoEVO.getExportFlag();
	        isLoginUserHasSV      = loginUserInfoEVO.getHasSV();

	        // A common user, or the authority code A00001, gets the fixed group ID. For A00002 the
	        // group comes from the NowManageSiteGroupInfoEVO session attribute, and any other
	        // authority leaves the group fields null.
	        if(isLoginUserCommon || strLoginUserAuthority.equals("A00001")){
	            strNowManageGroupID = "g0000000000";
	        }
	        else if(strLoginUserAuthority.equals("A00002")){
		        // 現在管理グループInfoEVO取得
		        SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)hs.getAttribute("NowManageSiteGroupInfoEVO");
		        if(nowManageSiteGroupInfoEVO != null){
        			strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
			        strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
			        // The supervisor flag is set only when the user's account equals the group's
			        // supervisor. The null check keeps a user without an account from matching.
			        if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
        				isNowManageGroupHasSV = true;
	        		}
	        	}
	        }
	        // Both names are HTML-encoded once, right after they are read and before any later
	        // output.
	        strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
	        strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
	    }
    }
            out.write("\r\n\r\n");
            out.write("\r\n\r\n");
            out.write("\r\n\r\n");
            out.write("\r\n\r\n\r\n");
            out.write(13);
            out.write(10);
            out.write("\r\n\r\n\r\n");

//---------------------------------
// イベント名チェック
//---------------------------------
    if(strEventName == null){
    	// イベント名パラメータが存在しない場合。
    	response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
    	// So far only a few line breaks have been buffered, so the response is not committed and
    	// the redirect can still go out; return stops the rest of the page from being written. The
    	// event name is checked before the login, so a request missing both goes to the flow error
    	// page.
    	return;
    }
            out.write(13);
            out.write(10);
            out.write(13);
            out.write(10);
            out.write(13);
            out.write(10);
            out.write("\r\n\r\n\r\n");

//---------------------------------
// ログインチェック
//---------------------------------
    if(loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null){
    	// Both the EVO and its account must be present; a session whose user has no account is
    	// treated as not logged in.
    	response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
    	return;
    }
            out.write(13);
            out.write(10);
            out.write("\r\n\r\n");

//---------------------------------
// リクエストパラメータ生成
//---------------------------------
	// リクエストからEVOを取得
	WarningDetailEVO warningDetailEVO = (WarningDetailEVO)request.getAttribute("WarningDetailEVO");

	// 選択リスト対象選択種類
	int intSelectKind = warningDetailEVO.getSelectKind();
	
	// 警告内容データ
	SequencedHashMap<String, ArrayList<String>> shmWarning = warningDetailEVO.getWarningMap();
	
            // ITEM_1132 is the page title and is also passed as titleItemID to the export dialog
            // below, so both windows show the same title. WarningDetailEVO must have been set as a
            // request attribute before this page runs.
            out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
            out.print(HTMLUtil.getItem("ITEM_1132", locale));
            out.write("\r\n</TITLE>\r\n\r\n");
            out.write(13);
            out.write(10);
            out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
            out.print(contextPath );
            out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
            out.print(contextPath );
            out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
            out.print(contextPath );
            out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
            out.print(contextPath );
            out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
            out.print(contextPath );
            out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
            out.print(contextPath );
            out.write("/script/function1.js\"       ></SCRIPT>\r\n");
            // exportWinOpen(kind) opens modalWin.jsp in a modal dialog, with the export event
            // names and kind appended as selectKind. The export button passes intSelectKind, so
            // the export targets the same kind shown here.
            out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction exportWinOpen(kind){\r\n\tvar status = ");
            out.print(ShowModalDialogOption.getWindowOptions("INV_DEL_BACK_EXPORT", locale));
            out.write(";\r\n\twindow.showModalDialog( \"");
            out.print(contextPath );
            out.write("/jsp/modalWin.jsp?eventName=COMMON_EXPORT_CONFIRM_EVENT&titleItemID=ITEM_1132&exportEventName=PC_USER_INV_DEL_WARNING_EXPORT_EXEC_EVENT&selectKind=\" + kind, \"\", status );\r\n}\r\n\r\n</SCRIPT>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\" bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<BR>\r\n<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t<IMG SRC=\"");
            out.print(getJspImage("WARNING_DETAIL_VIEW_01") );
            out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"20\">\r\n\t\t</TD>\r\n\t\t<TD>&nbsp;&nbsp;</TD>\r\n\t\t<TD>\r\n\t\t");
            //ローカル変数
	        	String strTitleItem1 = "";
	        	// An empty item ID means its header column is left out; strTitleItem2_sub stays
	        	// empty on every path.
	        	String strTitleItem2 = "";
	        	String strTitleItem2_sub = "";
	    		// Both known kinds use the same two column items and differ only in the heading
	    		// item (ITEM_1127 or ITEM_1130). Any other kind writes no heading and leaves both
	    		// titles empty, so the header row then has only the number column.
	    		switch(intSelectKind)
	        	{
	        		case StaticFinal.INV_DELETE_WARNING:
			    		
            out.write("\r\n\t\t\t    \t\t");
            out.write("\r\n\t\t\t    \t\t");
            out.print(HTMLUtil.getItem("ITEM_1127", "br_10_b", locale));
            out.write("\r\n\t\t\t    \t");
	
							// 項目名
							strTitleItem1 = "ITEM_1128";
							strTitleItem2 = "ITEM_1129";
						break;
	        		case StaticFinal.INV_BACKUP_WARNING:
			    		
            out.write("\r\n\t\t\t    \t\t");
            out.write("\r\n\t\t\t    \t\t");
            out.print(HTMLUtil.getItem("ITEM_1130", "br_10_b", locale));
            out.write("\r\n\t\t\t    \t");
	
							// 項目名
							strTitleItem1 = "ITEM_1128";
							strTitleItem2 = "ITEM_1129";
						break;
	        		default:
						break;
	        	}
            out.write("\r\n\t\t</TD>\r\n\t\t<TD>\r\n\t\t\t");
            out.write("\r\n\t\t\t");
            // The count is the number of map entries. For example, 3 entries give ITEM_312 with
            // the sub-value "3", wrapped in parentheses.
            out.print(HTMLUtil.getStyle("( " + HTMLUtil.getItemWithSub("ITEM_312", (shmWarning.size()) + "", locale) + " )", "br_10"));
            out.write("\r\n\t\t</TD>\r\n\t\t<TD width=30px >&nbsp;</TD>\r\n\t\t<TD>\r\n            ");
            out.write("\r\n            ");
            // A handler is borrowed from the pool that matches this tag's attribute set, and its
            // page context and attributes are set before doStartTag.
            AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
            _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
            _jspx_th_bt_assetBt_0.setParent(null);
            _jspx_th_bt_assetBt_0.setBtID("BT_182");
            _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_289");
            _jspx_th_bt_assetBt_0.setOnClickFunction("exportWinOpen");
            // The select kind becomes the click argument, so the button calls exportWinOpen with
            // the current kind.
            _jspx_th_bt_assetBt_0.setOnClickFunctionArgument(intSelectKind);
            _jspx_th_bt_assetBt_0.setRequest((HttpServletRequest) request);
            _jspx_th_bt_assetBt_0.doStartTag();
            // On SKIP_PAGE the method returns without calling reuse, and the finally block still
            // releases the page context.
            if (_jspx_th_bt_assetBt_0.doEndTag() == Tag.SKIP_PAGE) {
              return;
            }
            _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
            out.write("\r\n        </TD>\r\n\t\t<TD width=10px >&nbsp;</TD>\r\n\t\t<TD>\r\n\t\t\t");
            out.write("\r\n\t\t\t");
            AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
            _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
            _jspx_th_bt_assetBt_1.setParent(null);
            _jspx_th_bt_assetBt_1.setBtID("BT_019");
            _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_169");
            // This button passes no argument, which is why it comes from the second pool.
            _jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
            _jspx_th_bt_assetBt_1.setRequest((HttpServletRequest) request);
            _jspx_th_bt_assetBt_1.doStartTag();
            if (_jspx_th_bt_assetBt_1.doEndTag() == Tag.SKIP_PAGE) {
              return;
            }
            _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
            out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n\t\r\n\t");
            out.write("\r\n\t<TR>\r\n\t\t<TD colspan=7>&nbsp;</TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t&nbsp;\r\n\t\t</TD>\r\n\t\t<TD>&nbsp;&nbsp;</TD>\r\n\t\t<TD colspan=5>\r\n\t\t\t");
            out.write("\r\n\t\t\t");
            out.print(HTMLUtil.getItem("ITEM_1131", "or_10_b", locale));
            out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n<BR>\r\n<TABLE border=\"1\" cellSpacing=\"1\" cellPadding=\"3\" BGCOLOR=\"#3F3F3F\" BORDERCOLOR=\"#FFFFFF\" BORDERCOLORLIGHT=\"#FFFFFF\" BORDERCOLORDARK=\"#666666\">\r\n\r\n\t<TR height=30px bgcolor=\"#3f3f3f\" >\r\n\t\t<TD nowrap  >&nbsp;</TD>\r\n\t\t");
            // Header cells are written only for non-empty item IDs, matching the columns that the
            // switch above enabled.
            if(strTitleItem1.length() > 0){
            
            out.write("\r\n\t\t\t<TD nowrap >\r\n\t\t\t\t");
            out.print(HTMLUtil.getItem(strTitleItem1, "wh_10_b", locale));
            out.write("\r\n\t\t\t</TD>\r\n\t\t");
            }
            out.write("\r\n\t\t");
            if(strTitleItem2.length() > 0){
            
            out.write("\r\n\t\t\t<TD nowrap >\r\n\t\t\t\t");
            out.print(HTMLUtil.getItemWithSub(strTitleItem2, strTitleItem2_sub, "wh_10_b", locale));
            out.write("\r\n\t\t\t</TD>\r\n\t\t");
            }
            out.write("\r\n\t</TR>\r\n\t");
				//	取得したリストを画面へ出力
				for(int i = 0; i < shmWarning.size(); i++){
					String strKey = shmWarning.get(i);
					ArrayList<String> lstDetail = shmWarning.getValue(i);
					
            out.write("\r\n\t\t<TR>\r\n\t\t\t<TD valign=top align=right nowrap bgColor=#3f3f3f >\r\n\t\t\t\t");
            out.print(HTMLUtil.getStyle("&nbsp;" + (i + 1) + "&nbsp;", "wh_10"));
            out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD valign=top align=left  nowrap bgcolor=\"#ffffff\" >\r\n\t\t\t\t");
            // The key is HTML-encoded before it is styled, just as each detail line is below.
            out.print(HTMLUtil.getStyle(StringUtil.getHTMLEncoding(strKey), "br_09"));
            out.write("\r\n\t\t\t</TD>\r\n\t\t\t");
// The detail cell is written only for a non-null, non-empty list. Otherwise the row ends after the
// key cell.
if (lstDetail != null && !lstDetail.isEmpty()) {
            
            out.write("\r\n\t\t\t\t<TD valign=top align=left  nowrap   bgcolor=\"#ffffff\">\r\n\t\t\t\t");
	for(int j = 0; j < lstDetail.size(); j++) {
		String strDetail = lstDetail.get(j);
            
            out.write("\r\n\t\t\t\t\t");
            // Each detail line is prefixed with a halfwidth middle dot and followed by a BR, so
            // the lines stack inside the one cell.
            out.print(HTMLUtil.getStyle("\uff65 " + StringUtil.getHTMLEncoding(strDetail) + "<BR>", "br_09"));
            out.write("\r\n\t\t\t\t");
} 
            
            out.write("\r\n\t\t\t\t</TD>\r\n\t\t\t");
} 
            out.write("\r\n\t\t</TR>\r\n\t");
 } 
            // The debug and footer scripts are written after the closing HTML tag, so they come
            // last in the response.
            out.write("\r\n</TABLE>\r\n</BODY>\r\n</HTML>");
            out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
            out.print( contextPath );
            out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
            out.print( contextPath );
            out.write("/script/footer.js\"       ></SCRIPT>");
        } catch (Throwable t) {
            // A SkipPageException ends the page quietly. Any other Throwable discards the buffered
            // output, if there is a buffer, before the page context handles it.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on every path, including the early returns, so the page context obtained above
            // is always handed back to the factory.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }
}
