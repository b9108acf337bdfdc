/*
 * Renders a Shift_JIS HTML page listing the warnings of one kind, taken from the WarningDetailEVO
 * that earlier processing placed in the request. Login data is read from the session first. The
 * page redirects to an error page when no event name or no logged-in account is present. The
 * warning kind then picks the header message, the column titles and an extra note. Each map entry
 * becomes a numbered table row. Two pooled AssetBtTag buttons are rendered: one for export, which
 * passes the kind to exportWinOpen, and one for close. Failures other than SkipPageException are
 * passed to handlePageException, and the page context is released in every case.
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
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.common.warning.WarningDetailEVO;
import jp.co.prideza.common.staticvalue.StaticFinal;

public final class warningDetailView_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * Resolves an image id through JSPImageController; the page uses it for the icon source of
     * WARNING_DETAIL_VIEW_01.
     */
    public String getJspImage(String id) {
        return JSPImageController.getString(id);
    }

  /**
   * Lists the included fragments and the tag library this page depends on, returned by
   * getDependants; the initial capacity of 7 matches the seven entries added.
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

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * One pool per distinct attribute set of bt:assetBt: this one serves the export button that also
   * sets onClickFunctionArgument, and the next serves the close button that does not.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgID_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  /**
   * Pools are created once per servlet instance here and released in _jspDestroy; _jspService only
   * borrows handlers from them and returns them with reuse.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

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
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context is created, so the writer obtained next
      // encodes output as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments mean no error page, no automatic session creation, an 8192-byte buffer and
      // autoflush on; the buffer keeps the response uncommitted while the redirects below still
      // run.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	//# jspCommon.jspf
	
    HttpSession objHttpSession = request.getSession( false );
    // getSession(false) may return null; in that case every login field below keeps its null or
    // false default and the logon check later redirects.
    Logger.debug(this,  HTMLUtil.getJSPLog(request, objHttpSession) );
	String contextPath = request.getContextPath();
    Locale locale = request.getLocale();
    String strEventName	= (String)request.getAttribute( "eventName" );
    
    String sessionID	= null;												//セッションID
    
	UserInfoEVO	loginUserInfoEVO = null;	    							//ログインユーザーオブジェクト
    String strLoginUserID		= null;										//ログインユーザーID
    String strLoginUserName		= null;										//ログインユーザー名
    String strLoginUserAuthority = null;									//ログインユーザー権限
    boolean isLoginUserCommon	= false;									//共通ログイン判定
    boolean isExportFlag		= false;									//エクスポートフラグ
    boolean isLoginUserHasSV	= false;									//担当SV権限
    
    String strNowManageGroupID	= null;										//操作対象グループID
    String strNowManageGroupName= null;										//操作対象グループ名
    boolean isNowManageGroupHasSV= false;									//操作対象グループ担当SV権限判定
    
	if(objHttpSession != null){
		//セッションID
		sessionID	= objHttpSession.getId();
	    
		//ログインユーザーオブジェクト
		loginUserInfoEVO = (UserInfoEVO)objHttpSession.getAttribute( "LoginUserInfoEVO" );
		if( loginUserInfoEVO != null ){
			//ログインユーザーID
			strLoginUserID = loginUserInfoEVO.getAccount();
			//ログインユーザー名
			strLoginUserName = loginUserInfoEVO.getUserName();
			//ログインユーザー権限
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			//共通ログイン判定 共通ログインの場合trueが、そうでない場合falseが入っている
			isLoginUserCommon = loginUserInfoEVO.getCommon();
			//エクスポートフラグ
			isExportFlag = loginUserInfoEVO.getExportFlag();
			//担当SV権限
			isLoginUserHasSV	= loginUserInfoEVO.getHasSV();
	
			// When the user is not common, the authority must be non-null; otherwise equals throws
			// and the outer catch hands the exception to handlePageException.
			if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
				// Users that are common or have authority A00001 get this fixed group ID and no
				// group name; authorities other than A00001 and A00002 leave both null.
				strNowManageGroupID = "g0000000000";	
			}else if(strLoginUserAuthority.equals("A00002")){
				//操作対象グループオブジェクト
			    SiteGroupInfoEVO nowManageSiteGroupInfoEVO
			    	= (SiteGroupInfoEVO)objHttpSession.getAttribute( "NowManageSiteGroupInfoEVO" );
			   
			    // Without a NowManageSiteGroupInfoEVO in the session, the group ID, the group name
			    // and the SV flag all keep their defaults.
			    if( nowManageSiteGroupInfoEVO != null ){
				    strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
				    strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
				    
					//担当SV権
					if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ){
						// Set only when the login account equals the group's supervisor; a null
						// account skips the comparison.
						isNowManageGroupHasSV = true;
					}	    
			    }
			}
		    
			// Only the display names are HTML-encoded; IDs and the authority stay raw, so the
			// comparisons above work on unencoded values.
			strLoginUserName		= StringUtil.getHTMLEncoding( strLoginUserName );
			strNowManageGroupName	= StringUtil.getHTMLEncoding( strNowManageGroupName );
		}
	}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");

	//# タグライブラリー
	
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	//# 業務仕様毎に分離する必要のない共通部分
	//# 業務実現クラスから判断する必要のない業務処理用の共通変数

      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

	// Only whitespace has been written so far, so the buffered response is still uncommitted and
	// sendRedirect can succeed; the return still runs the finally block that releases the page
	// context.
	if( strEventName == null ){
		response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
		return;
	}

      out.write("\r\n");

	//# アクセス制御のための業務フロー移行制御
	
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

	// This covers three cases with one redirect: no session, no LoginUserInfoEVO in the session,
	// or a user object whose account is null.
	if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
		String	strResultUrl = "/jsp/err/logonErr.jsp";
		response.sendRedirect( contextPath + strResultUrl );
		return;
	}

      out.write("\r\n");
      out.write("\r\n\r\n");

	//# リクエスト取得
	
	//# 業務処理通過後取得クラス取得＆必要な項目設定

	WarningDetailEVO warningDetailEVO = (WarningDetailEVO)request.getAttribute( "WarningDetailEVO" );
	int intSelectKind = warningDetailEVO.getSelectKind();
	// The sequenced map keeps insertion order and allows index access, which the row loop uses
	// through get(i) for the key and getValue(i) for the detail list.
	SequencedHashMap<String,ArrayList<String>> shmWarning = warningDetailEVO.getWarningMap();

      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n\t");
      out.print(HTMLUtil.getItem("ITEM_320",locale) );
      out.write("\t\r\n</TITLE>\r\n\r\n");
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
      // exportWinOpen appends the clicked kind as the selectKind query parameter and opens
      // modalWin.jsp as a modal dialog with options looked up for COMMON_EXPORT.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction exportWinOpen( kind ){\r\n\tvar status = ");
      out.print( ShowModalDialogOption.getWindowOptions("COMMON_EXPORT",locale) );
      out.write(";\r\n\twindow.showModalDialog( \"");
      out.print( contextPath );
      out.write("/jsp/modalWin.jsp?eventName=COMMON_EXPORT_CONFIRM_EVENT&titleItemID=ITEM_320&exportEventName=COMMON_WARNING_DETAIL_EXPORT_EXEC_EVENT&selectKind=\" + kind, \"\", status );\r\n}\r\n\r\n</SCRIPT>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\" bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<BR>\r\n<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t<IMG SRC=\"");
      out.print( getJspImage("WARNING_DETAIL_VIEW_01") );
      out.write(" \" BORDER=\"0\" WIDTH=\"19\" HEIGHT=\"20\">\r\n\t\t</TD>\r\n\t\t<TD>&nbsp;&nbsp;</TD>\r\n\t\t<TD>\r\n\t\t");

			// An empty title means that header column is left out by the length checks further
			// down; the sub value is substituted into the second title.
			String strTitleItem1 = "";
			String strTitleItem2 = "";
			String strTitleItem2_sub = "";
			
			// Prints the kind's header message and picks the column titles. For example,
			// OVER_INVENTORY_LENGTH gives ITEM_326 and ITEM_327 with sub "128", so the header
			// shows two title columns. Both NOT_EXIST kinds set only the first title, and an
			// unknown kind sets neither.
			switch( intSelectKind ){
			case StaticFinal.ALEADY_EXISTED_NODE:
				strTitleItem1 = "ITEM_255";
				strTitleItem2 = "ITEM_325";
			
      out.write("\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_321","br_10_b",locale) );
      out.write("\r\n\t\t\t\t");
	
				break;
			case StaticFinal.OVER_INVENTORY_LENGTH:
				strTitleItem1 = "ITEM_326";
				strTitleItem2 = "ITEM_327";
				strTitleItem2_sub = "128";
			
      out.write("\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_322","br_10_b",locale) );
      out.write("\r\n\t\t\t\t\t");
	
				break;
			case StaticFinal.OVER_VALUE_LENGTH:
				strTitleItem1 = "ITEM_326";			
				strTitleItem2 = "ITEM_328";
				strTitleItem2_sub = "300";
			
      out.write("\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_323","br_10_b",locale) );
      out.write("\r\n\t\t\t\t\t");
	
				break;
			case StaticFinal.NOT_EXIST_NODE_ENTRY_NAME:
				strTitleItem1 = "ITEM_326";
			
      out.write("\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_324","br_10_b",locale) );
      out.write("\r\n\t\t\t\t\t");
	
				break;
			case StaticFinal.NOT_EXIST_LAST_UPDATE_ENTRY_NAME:
				strTitleItem1 = "ITEM_326";
				
			
      out.write("\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_549","br_10_b",locale) );
      out.write("\r\n\t\t\t\t\t");
	
				break;
			case StaticFinal.OVER_TOTAL_VALUE_LENGTH:
				strTitleItem1 = "ITEM_326";
				strTitleItem2 = "ITEM_1138";
			
      out.write("\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_1137","br_10_b",locale) );
      out.write("\r\n\t\t\t\t\t");
			
				break;
		    default:
		    	break;
			}
		
      out.write("\r\n\t\t</TD>\r\n\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      // The warning count is turned into a string and substituted into ITEM_312; for example, a
      // map of 3 entries prints the ITEM_312 text built with "3", wrapped in parentheses.
      out.print(HTMLUtil.getStyle("( " + HTMLUtil.getItemWithSub("ITEM_312",shmWarning.size() + "",locale) + " )","br_10") );
      out.write("\r\n\t\t</TD>\r\n\t\t<TD width=30px >&nbsp;</TD>\r\n\t\t<TD>\r\n            ");
      out.write("\r\n            ");
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      _jspx_th_bt_assetBt_0.setBtID("BT_182");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_289");
      _jspx_th_bt_assetBt_0.setOnClickFunction("exportWinOpen");
      // The kind becomes the click argument, so pressing the button calls exportWinOpen(kind) and
      // exports the same kind that is shown.
      _jspx_th_bt_assetBt_0.setOnClickFunctionArgument(intSelectKind);
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunctionArgument_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n        </TD>\r\n\t\t<TD width=10px >&nbsp;</TD>\r\n\t\t<TD>\r\n\t\t\t");
      out.write("\r\n\t\t\t");
      //  bt:assetBt
      jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
      _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_1.setParent(null);
      _jspx_th_bt_assetBt_1.setBtID("BT_019");
      _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_169");
      // The close button passes no argument and simply calls window.close.
      _jspx_th_bt_assetBt_1.setOnClickFunction("window.close");
      _jspx_th_bt_assetBt_1.setRequest(request);
      _jspx_th_bt_assetBt_1.doStartTag();
      if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n\t\r\n\t");
      out.write("\r\n\t<TR>\r\n\t\t<TD colspan=7>&nbsp;</TD>\r\n\t</TR>\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t&nbsp;\r\n\t\t</TD>\r\n\t\t<TD>&nbsp;&nbsp;</TD>\r\n\t\t<TD colspan=5>\r\n\t\t");

			// Kinds 1, 2 and 8 each get their own note; 4 and 5 (a missing node or LastUpdate
			// entry) point to the warning files in the log folder. Kind 0 and all other kinds print no note.
			switch( intSelectKind ){
			case StaticFinal.OVER_INVENTORY_LENGTH:
			
      out.write("\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_882","or_10_b",locale) );
      out.write("\r\n\t\t\t\t\t");
	
				break;
			case StaticFinal.OVER_VALUE_LENGTH:
			
      out.write("\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_883","or_10_b",locale) );
      out.write("\r\n\t\t\t\t\t");
	
				break;
			case StaticFinal.NOT_EXIST_NODE_ENTRY_NAME:
			case StaticFinal.NOT_EXIST_LAST_UPDATE_ENTRY_NAME:
      out.print(HTMLUtil.getItem("ITEM_1131","or_10_b",locale) );
				break;
			case StaticFinal.OVER_TOTAL_VALUE_LENGTH:
			
      out.write("\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t");
      out.print(HTMLUtil.getItem("ITEM_884","or_10_b",locale) );
      out.write("\r\n\t\t\t\t\t");
	
				break;
		    default:
		    	break;
			}
		
      out.write("\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n<BR>\r\n<TABLE border=\"1\" cellSpacing=\"1\" cellPadding=\"3\" BGCOLOR=\"#3F3F3F\" BORDERCOLOR=\"#FFFFFF\" BORDERCOLORLIGHT=\"#FFFFFF\" BORDERCOLORDARK=\"#666666\">\r\n\r\n\t");
      // The blank first header cell sits above the row-number column that each data row starts
      // with.
      out.write("<TR height=30px bgcolor=\"#3f3f3f\" >\r\n\t\t<TD nowrap  >&nbsp;</TD>\r\n\t\t");

			// Title cells are emitted only when the switch above set them, so the number of header
			// cells varies with the kind, from 1 up to 3.
			if( strTitleItem1.length() > 0 ){
			
      out.write("\r\n\t\t\t<TD nowrap >\r\n\t\t\t\t");
      out.print(HTMLUtil.getItem(strTitleItem1,"wh_10_b",locale) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t");
	
		    }
		
      out.write("\r\n\t\t");

			if( strTitleItem2.length() > 0 ){
			
      out.write("\r\n\t\t\t<TD nowrap >\r\n\t\t\t\t");
      out.print(HTMLUtil.getItemWithSub(strTitleItem2,strTitleItem2_sub,"wh_10_b",locale) );
      out.write("\r\n\t\t\t</TD>\r\n\t\t");
	
		    }
		
      out.write("\r\n\t</TR>\r\n\t");

		// Rows are numbered from 1 while the index starts at 0; for example, a map with two
		// entries prints rows labelled 1 and 2, in map order.
		for( int i=0; i<shmWarning.size(); i++ ){
			String strKey = shmWarning.get(i);
			ArrayList<String> lstDetail = shmWarning.getValue(i);
		
      out.write("\r\n\t\t<TR>\r\n\t\t\t<TD valign=top align=right nowrap bgColor=#3f3f3f >\r\n\t\t\t\t");
      out.print(HTMLUtil.getStyle("&nbsp;" + (i+1) + "&nbsp;", "wh_10"));
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD valign=top align=left  nowrap bgcolor=\"#ffffff\" >\r\n\t\t\t\t");
      // The key is HTML-encoded before styling, so characters such as angle brackets in warning
      // text show as text and not as markup.
      out.print(HTMLUtil.getStyle(StringUtil.getHTMLEncoding(strKey), "br_09"));
      out.write("\r\n\t\t\t</TD>\r\n\t\t\t");
	
			// A detail cell is added only for a non-null, non-empty list, so a row without details
			// has just its number and key cells.
			if( lstDetail != null && !lstDetail.isEmpty() ){
			
      out.write("\r\n\t\t\t\t<TD valign=top align=left  nowrap   bgcolor=\"#ffffff\">\r\n\t\t\t\t");
	
				for( int j=0;j<lstDetail.size();j++ ){
					String strDetail = lstDetail.get(j);
				
      out.write("\r\n\t\t\t\t\t");
      // Each detail is encoded, prefixed with a halfwidth middle dot and followed by BR, which
      // puts one detail per line inside the single cell.
      out.print(HTMLUtil.getStyle("\uff65 " + StringUtil.getHTMLEncoding(strDetail) + "<BR>", "br_09"));
      out.write("\r\n\t\t\t\t");
	}
			
      out.write("\r\n\t\t\t\t</TD>\r\n\t\t\t");
	
			}
			
      out.write("\r\n\t\t</TR>\r\n\t");
	}
	
      // The debug and footer scripts are written after the closing HTML tag, so they come last in
      // the response.
      out.write("\r\n</TABLE>\r\n</BODY>\r\n</HTML>");

	//# 業務仕様毎に分離する必要のない共通部分であり必ず最後に附加する デバッグ用スクリプト
	
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException just ends the page quietly; any other error discards buffered,
      // uncommitted output before it is handed to the page context.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs on every exit, including the early returns after redirects or SKIP_PAGE, so the
      // page context is always given back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
