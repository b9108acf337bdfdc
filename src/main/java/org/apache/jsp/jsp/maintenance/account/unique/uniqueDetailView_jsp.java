/*
 * Builds, as Shift_JIS HTML, a detail page for one user record that earlier handling left in the
 * session. _jspService first reads the login user from the session and redirects to an error page
 * if the eventName request attribute is missing or no logged-in account is found. It then reads
 * the viewed user, that user's PC user info, the target SV list and an export flag from session
 * attributes, and derives labels and a scroll-area height from the viewed user's authority. It
 * writes the fields, the group list and PC rows, then a button bar made of pooled AssetBtGroupTag
 * and AssetBtTag handlers; which buttons appear depends on the login authority, the supervisor
 * match and the isNowLogin request attribute. The two pools are created in _jspInit and released
 * in _jspDestroy, so they outlive single requests.
 */
package org.apache.jsp.jsp.maintenance.account.unique;

import java.util.ArrayList;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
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
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.PossibleSVListEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

/**
 * HttpJspBase passes each request to _jspService; getDependants reports the included fragments and
 * tag library listed in the static block.
 */
public final class uniqueDetailView_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

/**
 * Page-level helper that returns whatever JSPImageController maps to the given id.
 */
public String getJspImage(String strId){
    return JSPImageController.getString(strId);
  }

  /**
   * Paths of the fragments and tag library this page includes; getDependants returns them so the
   * JSP runtime can tell when one of them changes.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    // The capacity of 7 matches the seven paths added below.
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
   * Pool of button-group handlers shared by every request this instance serves; it is set in
   * _jspInit and emptied in _jspDestroy.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Pool of body-less button handlers; all seven buttons below draw from it and return their
   * handler to it after use.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools must exist before _jspService runs, since the service method takes handlers from
   * them without a null check.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers when the page is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * Renders one request. The early returns (redirects, SKIP_PAGE) still pass through the finally
   * block, which releases the page context.
   */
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
      // The content type is set before the page context is created, so the writer obtained from it
      // encodes output as Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments are no error page URL, no session creation, an 8192-byte buffer and
      // autoflush. Because output is buffered, the blank lines written before the checks below are
      // not yet committed, and sendRedirect can still be used.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

    /**
     *  最初にセッションオブジェクトを取得する
     */
    javax.servlet.http.HttpSession    session        = request.getSession( false );
    // Logs the request and the session, which may be null, before any check runs.
    Logger.debug(this, HTMLUtil.getJSPLog(request, session));

    /**
     *  jspCommon.jspf
     */

    String             contextPath;
    Locale             locale;
    String             strEventName;

    contextPath	= request.getContextPath();										//コンテキストパスの取得
    locale  = request.getLocale();												//ロケールの取得
    // A null eventName sends the request to the flow error page in the directCheck step.
    strEventName  = (String)request.getAttribute( "eventName" );				//EVENT名の取得

    String sessionID = null;
    UserInfoEVO loginUserInfoEVO    = null;	    //ログインユーザ情報
    String strLoginUserID			= null;		//ログインユーザID
    String strLoginUserName			= null;		//ログインユーザ名
    String strLoginUserAuthority	= null;		//ログインユーザ権限
    boolean isLoginUserCommon		= false;	//ログイン権限フラグ

    boolean isExportFlag			= false;	//輸出フラグ
    boolean isLoginUserHasSV		= false;	//SVフラグ

    String strNowManageGroupID		= null;		//管理グループID
    String strNowManageGroupName	= null;		//管理グループ名
    boolean isNowManageGroupHasSV	= false;	//管理グループのSV
    // With no session, or no LoginUserInfoEVO in it, every login field keeps its default, and the
    // logon check below then redirects.
    if( session != null ){
        sessionID          = session.getId();
        loginUserInfoEVO   = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );
        if( loginUserInfoEVO != null ){
            strLoginUserID         	= loginUserInfoEVO.getAccount();
            strLoginUserName         = loginUserInfoEVO.getUserName();
            strLoginUserAuthority    = loginUserInfoEVO.getAuthority();
            isLoginUserCommon        = loginUserInfoEVO.getCommon();
            isExportFlag             = loginUserInfoEVO.getExportFlag();
            isLoginUserHasSV		 = loginUserInfoEVO.getHasSV();

            // Picks the managed group: the common flag or authority A00001 gives the fixed id;
            // A00002 takes it from NowManageSiteGroupInfoEVO; any other authority leaves it null.
            if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
                strNowManageGroupID = "g0000000000";
            }else if( strLoginUserAuthority.equals("A00002") ){
                SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );
               	if( nowManageSiteGroupInfoEVO != null ){
                    strNowManageGroupID 		= nowManageSiteGroupInfoEVO.getSiteGroupID();
                    strNowManageGroupName		= nowManageSiteGroupInfoEVO.getSiteGroupName();
                    // The managed-group SV flag is set only when the login account equals that
                    // group's supervisor, e.g. login "u1" with supervisor "u1" gives true, and
                    // supervisor "u2" leaves it false.
                    if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
                    	isNowManageGroupHasSV	= true;
                    }
            	}
            }
            // The names are HTML-encoded once here, so later output prints them as they are.
            strLoginUserName = StringUtil.getHTMLEncoding( strLoginUserName );
            strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
        }
    }

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

    /**
     *  directCheck.jspf
     *
     *  直接、JSP経由でこのJSPが呼ばれた場合にリダイレクト
     */
    if( strEventName == null ){
    	// The return ends the service method before any markup is written; the finally block still
    	// releases the page context.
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

    /**
     *  logonCheck.jspf
     *
     *  ログインしているかチェック
     */
    if( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null ){
    	// This check runs after the eventName check, so a request lacking both goes to the flow
    	// error page, not the logon error page.
    	response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" );
        return;
    }

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

    /**
     *  jspCommon2.jspf
     */
    UserInfoEVO viewVO = (UserInfoEVO)session.getAttribute( "ViewUserInfoEVO" );
    // These attributes come from the session, so the page shows whatever user the last preceding
    // event placed there, not a request parameter.
    PCUserInfoEVO viewPCUserInfoEVO       = (PCUserInfoEVO)session.getAttribute( "ViewPCUserInfoEVO" );
    PossibleSVListEVO possibleSVListEVO   = (PossibleSVListEVO)session.getAttribute( "PossibleSVListEVO" );
    String strExportFlagOther					= (String)session.getAttribute( "ExportFlagOther" );
    // Ordered map of PC user fields; it is read by position further down.
    SequencedHashMap<String, String> shmPCUserInfo                 = viewPCUserInfoEVO.getPCUserInfo();

    // Text values are HTML-encoded for output. strAuthority stays raw because it is compared with
    // authority codes below.
    String strID                                = StringUtil.getHTMLEncoding( viewVO.getAccount() );
    String strUserName                          = StringUtil.getHTMLEncoding( viewVO.getUserName() );
    String strManagerKey                        = StringUtil.getHTMLEncoding( viewVO.getAbsoluteKey() );
    String strAuthority                         = viewVO.getAuthority();
    SequencedHashMap<String, SiteGroupInfoEVO>  shmGroup    = viewVO.getGroup();
    boolean bExportFlag                         = viewVO.getExportFlag();
    boolean bExportFlagOther					= false;
    boolean bIsSV								= false;
    boolean bIsUser								= false;
    // Starts as an empty list, so the size comparison below also works when no PossibleSVListEVO
    // is in the session.
    ArrayList<String> lstTargetSV				= new ArrayList<String>();

    if(possibleSVListEVO!=null){
    	lstTargetSV = possibleSVListEVO.getTargetSVList();
    }

    // Only the exact string "1" turns the flag on; null or any other value leaves it false.
    if( "1".equals(strExportFlagOther) ){
    	bExportFlagOther	= true;
    }

    // Maps the viewed authority to a label key: A00002 gives ITEM_107, A00003 gives ITEM_108 and
    // also sets bIsUser. Any other authority keeps the empty key, which is still passed to
    // getItem.
    String  strAuthorityItem   = "";
    if( strAuthority.equals("A00002") ){
        strAuthorityItem = "ITEM_107";
    }
    if( strAuthority.equals("A00003") ){
        strAuthorityItem = "ITEM_108";
        bIsUser			 = true;
    }

    // PCユーザ情報出力エリアの縦サイズ
    int intPCuserAreaHeight = 0;

    // Scroll-area height in pixels: A00003 gives 330; A00002 gives 310 with no groups or 240 with
    // groups, leaving room for the group list; any other authority gives 0.
    if( strAuthority.equals("A00003") ){
        intPCuserAreaHeight = 330;
    }
    if( strAuthority.equals("A00002") ){
        if(shmGroup.isEmpty()){
            intPCuserAreaHeight = 310;
        } else {
            intPCuserAreaHeight = 240;
        }
    }


    /*-----------------------------------------------------------------------
     *
     *   変更不可フラグ追加
     *   ログインIDと同じIDの場合は修正出来ない
     *
     *-----------------------------------------------------------------------*/
    boolean bIsNowLogin			= ((Boolean)request.getAttribute( "isNowLogin" )).booleanValue();


      // The title joins the ITEM_132 and ITEM_116 labels with a non-breaking space.
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print( HTMLUtil.getItem("ITEM_132", locale) );
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_116", locale) );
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
      // updateAction, demotionAction and deleteAction stop if submitCommonAction returns true;
      // otherwise they put an event name into actionForm and submit it. The promotion, new-id and
      // password functions open modalWin.jsp with showModalDialog, and when the dialog returns a
      // true value they close this window with returnValue true.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction updateAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_UNIQUE_UPDATE_INPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction promotionAction(){\r\n\tvar status   = ");
      out.print( ShowModalDialogOption.getWindowOptions( "ACCOUNT_USER_PROMOTION_INPUT", locale ) );
      out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
      out.print( contextPath );
      out.write("/jsp/modalWin.jsp?eventName=ACCOUNT_USER_PROMOTION_INPUT_EVENT\", window.name, status );\r\n\tif( retValue ){\r\n\t\twindow.returnValue = true;\r\n\t\twindow.close();\r\n\t}\r\n}\r\nfunction demotionAction(){\r\n\t");
      out.write("\r\n    if( submitCommonAction( \"");
      // The localized message S_MSG_012 is passed to submitCommonAction before the demotion
      // submit; deleteAction below passes S_MSG_011 the same way.
      out.print( HTMLUtil.getScriptMsg("S_MSG_012", locale) );
      out.write("\" ) ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_SITEADMIN_DEMOTION_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction newIdAction(){\r\n\tvar status   = ");
      out.print( ShowModalDialogOption.getWindowOptions( "ACCOUNT_ID_INPUT", locale ) );
      out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
      out.print( contextPath );
      out.write("/jsp/modalWin.jsp?eventName=ACCOUNT_ID_INPUT_EVENT\", window.name, status );\r\n\tif( retValue ){\r\n\t\twindow.returnValue = true;\r\n\t\twindow.close();\r\n\t}\r\n}\r\nfunction passChangeAction(){\r\n\tvar status   = ");
      out.print( ShowModalDialogOption.getWindowOptions( "ACCOUNT_PASSWORD_INPUT", locale ) );
      out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
      out.print( contextPath );
      out.write("/jsp/modalWin.jsp?eventName=ACCOUNT_PASSWORD_INPUT_EVENT\", window.name, status );\r\n\tif( retValue ){\r\n\t\twindow.returnValue = true;\r\n\t\twindow.close();\r\n\t}\r\n}\r\nfunction deleteAction(){\r\n\t");
      out.write("\r\n    if( submitCommonAction( \"");
      out.print( HTMLUtil.getScriptMsg("S_MSG_011", locale) );
      out.write("\" ) ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_DELETE_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=\"10px\" leftMargin=\"15px\" onLoad=\"JavaScript:openAction();\" >\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // Explanation text drawn in the explanation2 style.
      out.print( HTMLUtil.getItem("ITEM_333", "explanation2", locale) );
      out.write("\r\n<BR>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=473px valign=\"middle\" >\r\n\t\t\t<TABLE border=0 >\r\n\t\t\t\t<TR>\r\n                    <TD nowRap width=250px align=right >\r\n\t                    ");
      out.write("\r\n\t                    ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_110", locale) + "&nbsp;:&nbsp;" , "br_10") );
      out.write("\r\n                    </TD>\r\n                    <TD width=450px nowRap align=left  >\r\n\t\t\t\t\t\t");
      out.print( HTMLUtil.getStyle(strID, "br_10") );
      out.write("\r\n                    </TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD width=250px nowRap align=right >\r\n\t\t\t\t\t    ");
      out.write("\r\n                        ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_001", locale) + "&nbsp;:&nbsp;" , "br_10") );
      out.write("\r\n\t                </TD>\r\n\t\t\t\t\t<TD width=450px nowRap align=left  >\r\n\t\t\t\t\t\t");
      out.print( HTMLUtil.getStyle(strUserName, "br_10") );
      out.write("\r\n                    </TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD width=250px nowRap align=right >\r\n\t\t                ");
      out.write("\r\n\t                    ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_002", locale) + "&nbsp;:&nbsp;" , "br_10") );
      out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t\t<TD width=450px nowRap align=left  >\r\n\t\t\t\t\t\t");
      out.print( HTMLUtil.getItem(strAuthorityItem, "br_10",locale) );
      out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\t");

                    // The group row is written only when the viewed user's authority is A00002.
                    if( strAuthority.equals("A00002") ){

      out.write(" \r\n\t\t\t\t\t<TR>\r\n\t                    <TD width=250px nowRap align=right valign=top >\r\n\t                        ");
      out.write("\r\n\t                        ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_004", locale) + "&nbsp;:&nbsp;" , "br_10") );
      out.write("\r\n\t                    </TD>\r\n\t                    <TD width=450px nowRap align=left  valign=top >\r\n\t                        ");

                            if( !shmGroup.isEmpty() ){

      out.write("\r\n\t                            <SELECT style=\"width:445px;background:#F0EFF4\" size=5 >\r\n\t                                ");

                                        // hasSV collects, across all groups, whether the viewed
                                        // user supervises any of them. Example: groups G1
                                        // (supervisor u1) and G2 (supervisor u2) with strID u1
                                        // show G1 in red and add the ITEM_140 note once.
                                        boolean	hasSV		= false;
                                        for( int i=0; i<shmGroup.size(); i++ ){
                                            SiteGroupInfoEVO siteGroupInfoEVO = shmGroup.getValue( i );
                                            String     strGroupName      	= StringUtil.getHTMLEncoding( siteGroupInfoEVO.getSiteGroupName() );
                                            String     strSuperVisor		= siteGroupInfoEVO.getSuperVisor();
                                            boolean isSV     = false;
                                            if( strSuperVisor != null && strSuperVisor.equals(strID) ){
                                            	isSV  	= true;
                                            	bIsSV	= true;
                                            }
                                            hasSV = ( isSV || hasSV );

                                            
      out.write("\r\n\t                                    <OPTION ");
// Red text marks the groups this user supervises.
if(isSV){out.print("style='color:#F00000;'");}
      out.write(' ');
      out.write('>');
      out.print( strGroupName );
      out.write("</OPTION>\r\n\t                               ");
 
                                        }
      out.write("\r\n\t                            </SELECT>\r\n\t\t                        ");
 if(hasSV){ 
      out.write("\r\n\t\t                            ");
      out.write("\r\n\t\t                            ");
      out.print( HTMLUtil.getItem("ITEM_140", "re_10", locale) );
      out.write("\r\n\t\t                        ");
 } 
      out.write("\r\n\t\r\n\t                        ");
 }else{ 
      out.write("\r\n\t                            ");
      out.write("\r\n\t                            ");
      // With an empty group map, the ITEM_149 message takes the place of the list.
      out.print( HTMLUtil.getItem("ITEM_149", "br_12_b", locale) );
      out.write("\r\n\t                        ");
}
      out.write("\r\n\t                    </TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t");
      out.write("\t\r\n\t\t\t\t\t");
 // The export row is written when the target SV count differs from the group count and the viewed
 // user is not A00003. Example: 3 groups and 2 targets show it; 0 groups and no PossibleSVListEVO
 // give 0 and 0, so the row is hidden.
 if(lstTargetSV.size()!=shmGroup.size()&&!bIsUser){ 
      out.write("\t\t\t\t\t\r\n\t\t\t\t\t<TR>\r\n                        <TD width=250px nowRap align=right >\r\n                            ");
      out.write("\r\n                            ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_916", locale) + "&nbsp;:&nbsp;" , "br_10") );
      out.write("\r\n                        </TD>\r\n\t\t\t\t\t\t<TD width=350px nowRap align=left  >\r\n\t\t\t\t\t\t\t                           \r\n                            ");
 // ITEM_917 is shown when ExportFlagOther was "1", otherwise ITEM_918.
 if(bExportFlagOther){
      out.print( HTMLUtil.getItem("ITEM_917", locale) );
      out.write("\r\n                            ");
 }else{ 
      out.print( HTMLUtil.getItem("ITEM_918", locale) );
      out.write("\r\n                            ");
} 
      out.write("\r\n                            \r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");
 // The ITEM_1030 note is added only when the user belongs to more than one group.
 if(shmGroup.size() > 1){ 
      out.write("\r\n\t\t\t\t\t<TR>\r\n                        <TD width=250px nowRap align=right >\r\n                            \r\n                        </TD>\r\n\t\t\t\t\t\t<TD width=400px nowRap align=left  >\r\n\t\t\t\t\t\t\t  ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_1030", locale) , "re_10") );
      out.write("                          \r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");
}
} 
      out.write("\r\n\t\t\t\t\t\r\n\t\t\t\t\t");
      out.write("\t \r\n\t\t\t\t\t");
      out.write("\t \t\t\t\t\r\n\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t");
      out.write("\t\t\t\t\t\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD width=250px nowRap align=right >\r\n\t\t    \t        ");
      out.write("\r\n\t\t                ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_255", locale) + "&nbsp;:&nbsp;" , "br_10") );
      out.write("\r\n\t                </TD>\r\n\t\t\t\t\t<TD width=450px nowRap align=left  >\r\n\t\t\t\t\t\t");
      out.print( HTMLUtil.getStyle(strManagerKey, "br_10") );
      // The PC info area takes the height computed from the authority and scrolls when its content
      // is taller.
      out.write("\r\n                    </TD>\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t\t<DIV style=\"overflow:auto;width:730px;height:");
      out.print( intPCuserAreaHeight );
      out.write("px;border:0;\" >\r\n\t\t\t\t");
 // A null or empty PC info map shows the ITEM_137 message instead of a table.
 if( shmPCUserInfo != null && !shmPCUserInfo.isEmpty() ){ 
      out.write("\r\n\t\t\t\t\t<TABLE border=\"0\" >\r\n\t\t\t\t\t\t");
 // Rows start at index 1, so the entry at index 0 is not printed; a map with one entry gives an
 // empty table.
 for( int i=1; i<shmPCUserInfo.size(); i++ ){ 
                           String strKey = shmPCUserInfo.get(i);
                           String strValue = shmPCUserInfo.getValue(i);
                           strKey = StringUtil.getHTMLEncoding(strKey);
                           strValue = StringUtil.getHTMLEncoding(strValue);
                       
      out.write("\r\n\t\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t\t<TD width=250px nowRap align=right >");
      out.print( HTMLUtil.getStyle(strKey + "&nbsp;:&nbsp;" , "br_10") );
      out.write("</TD>\r\n\t\t\t\t\t\t\t\t<TD width=450px nowRap align=left  >");
      out.print( HTMLUtil.getStyle(strValue, "br_10") );
      out.write("</TD>\r\n\t\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t");
 }else{ 
      out.write("\r\n\t\t\t\t\t<BR><BR><BR>\r\n\t\t\t\t\t<CENTER>\r\n                   \t");
      out.write("\r\n                   \t");
      out.print( HTMLUtil.getItem("ITEM_137", "re_12_b", locale) );
      out.write("\r\n                  \t</CENTER>\r\n\t\t\t\t");
 } 
      out.write("\r\n\t\t\t</DIV>\r\n\t\t\t<FORM action=\"");
      out.print( contextPath );
      // The form posts to /Servlet with the _modalWin target; the script functions fill the hidden
      // eventName before submitting it.
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t\t</FORM>\r\n\t\t\t<DIV align=center height=20px >\r\n\t\t\t    &nbsp;\r\n\t\t\t    ");
 // The ITEM_117 note appears when the login user has A00001 authority or supervises the managed
 // group and isNowLogin is true. The edit buttons use the same test with isNowLogin false, so such
 // a user sees either the note or those buttons.
 if(  (strLoginUserAuthority.equals("A00001") || isNowManageGroupHasSV) && bIsNowLogin ){ 
      out.write("\r\n\t\t\t        ");
      out.write("\r\n\t\t\t        ");
      out.print( HTMLUtil.getItem("ITEM_117", "to_10_b", locale) );
      out.write("\r\n\t\t\t    ");
 } 
      out.write("\r\n\t\t\t    &nbsp;\r\n\t\t\t</DIV>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n");

// Standard tag lifecycle: a handler comes from the pool, gets its page context, null parent and
// attributes, then doStartTag decides the body. SKIP_BODY skips it, EVAL_BODY_INCLUDE writes
// straight to out, and any other value buffers the body in a pushed BodyContent.
AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
_jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
_jspx_th_bt_assetBtGroup_0.setParent(null);
_jspx_th_bt_assetBtGroup_0.setWidth(730);
_jspx_th_bt_assetBtGroup_0.setHeight("40");
_jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
  if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
    _jspx_th_bt_assetBtGroup_0.doInitBody();
  }
  do {
      out.write("\r\n    ");
      // The edit buttons need A00001 authority or supervision of the managed group, and isNowLogin
      // false.
      if (  (strLoginUserAuthority.equals("A00001") || isNowManageGroupHasSV) && !bIsNowLogin ){
      out.write("\r\n        ");

// Each button takes an id, a message id, the name of a script function above and the request. A
// SKIP_PAGE result from doEndTag ends the page at once; otherwise the handler goes back to the
// pool.
AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
_jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
_jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
_jspx_th_bt_assetBt_0.setBtID("BT_028");
_jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_135");
_jspx_th_bt_assetBt_0.setOnClickFunction("updateAction");
_jspx_th_bt_assetBt_0.setRequest(request);
int _jspx_eval_bt_assetBt_0 = _jspx_th_bt_assetBt_0.doStartTag();
if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return;
}
_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n        ");

AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
_jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
_jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
_jspx_th_bt_assetBt_1.setBtID("BT_086");
_jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_246");
_jspx_th_bt_assetBt_1.setOnClickFunction("newIdAction");
_jspx_th_bt_assetBt_1.setRequest(request);
int _jspx_eval_bt_assetBt_1 = _jspx_th_bt_assetBt_1.doStartTag();
if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return;
}
_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
      out.write("\r\n        ");

AssetBtTag _jspx_th_bt_assetBt_2 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
_jspx_th_bt_assetBt_2.setPageContext(_jspx_page_context);
_jspx_th_bt_assetBt_2.setParent(_jspx_th_bt_assetBtGroup_0);
_jspx_th_bt_assetBt_2.setBtID("BT_040");
_jspx_th_bt_assetBt_2.setB_MsgID("B_MSG_037");
_jspx_th_bt_assetBt_2.setOnClickFunction("passChangeAction");
_jspx_th_bt_assetBt_2.setRequest(request);
int _jspx_eval_bt_assetBt_2 = _jspx_th_bt_assetBt_2.doStartTag();
if (_jspx_th_bt_assetBt_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return;
}
_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_2);
      out.write("\r\n        ");
 // Only A00001 login users get a promotion or demotion button: promotion when the viewed user is
 // A00003, demotion for any other authority.
 if(strLoginUserAuthority.equals("A00001")){ 
      out.write("\r\n        \t");
 if(strAuthority.equals("A00003")){ 
      out.write("\r\n\t            ");

AssetBtTag _jspx_th_bt_assetBt_3 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
_jspx_th_bt_assetBt_3.setPageContext(_jspx_page_context);
_jspx_th_bt_assetBt_3.setParent(_jspx_th_bt_assetBtGroup_0);
_jspx_th_bt_assetBt_3.setBtID("BT_045");
_jspx_th_bt_assetBt_3.setB_MsgID("B_MSG_008");
_jspx_th_bt_assetBt_3.setOnClickFunction("promotionAction");
_jspx_th_bt_assetBt_3.setRequest(request);
int _jspx_eval_bt_assetBt_3 = _jspx_th_bt_assetBt_3.doStartTag();
if (_jspx_th_bt_assetBt_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return;
}
_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_3);
      out.write("\r\n        \t");
 }else{ 
      out.write("\r\n            \t");

AssetBtTag _jspx_th_bt_assetBt_4 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
_jspx_th_bt_assetBt_4.setPageContext(_jspx_page_context);
_jspx_th_bt_assetBt_4.setParent(_jspx_th_bt_assetBtGroup_0);
_jspx_th_bt_assetBt_4.setBtID("BT_053");
_jspx_th_bt_assetBt_4.setB_MsgID("B_MSG_010");
_jspx_th_bt_assetBt_4.setOnClickFunction("demotionAction");
_jspx_th_bt_assetBt_4.setRequest(request);
int _jspx_eval_bt_assetBt_4 = _jspx_th_bt_assetBt_4.doStartTag();
if (_jspx_th_bt_assetBt_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return;
}
_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_4);
      out.write("\r\n        \t");
 } 
      out.write("\r\n        ");
 } 
      out.write("\r\n        ");

// The delete button runs deleteAction, which asks for the S_MSG_011 confirmation before
// submitting.
AssetBtTag _jspx_th_bt_assetBt_5 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
_jspx_th_bt_assetBt_5.setPageContext(_jspx_page_context);
_jspx_th_bt_assetBt_5.setParent(_jspx_th_bt_assetBtGroup_0);
_jspx_th_bt_assetBt_5.setBtID("BT_029");
_jspx_th_bt_assetBt_5.setB_MsgID("B_MSG_133");
_jspx_th_bt_assetBt_5.setOnClickFunction("deleteAction");
_jspx_th_bt_assetBt_5.setRequest(request);
int _jspx_eval_bt_assetBt_5 = _jspx_th_bt_assetBt_5.doStartTag();
if (_jspx_th_bt_assetBt_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return;
}
_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_5);
      out.write("\r\n    ");
 } 
      out.write("\r\n    ");

// The close button is outside the edit condition, so it is written on every rendering of the bar.
AssetBtTag _jspx_th_bt_assetBt_6 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
_jspx_th_bt_assetBt_6.setPageContext(_jspx_page_context);
_jspx_th_bt_assetBt_6.setParent(_jspx_th_bt_assetBtGroup_0);
_jspx_th_bt_assetBt_6.setBtID("BT_135");
_jspx_th_bt_assetBt_6.setB_MsgID("B_MSG_017");
_jspx_th_bt_assetBt_6.setOnClickFunction("window.close");
_jspx_th_bt_assetBt_6.setRequest(request);
int _jspx_eval_bt_assetBt_6 = _jspx_th_bt_assetBt_6.doStartTag();
if (_jspx_th_bt_assetBt_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return;
}
_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_6);
      out.write('\r');
      out.write('\n');
      // The body repeats only while doAfterBody returns EVAL_BODY_AGAIN.
      int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
  // popBody must pair with the pushBody above, so out is restored only in the same case that
  // replaced it.
  if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.popBody();
  }
}
// SKIP_PAGE from the group tag's doEndTag ends the page before the closing markup is written.
if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return;
}
_jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      out.write("\r\n\r\n</BODY>\r\n</HTML>\r\n");
      // The debug and footer scripts are written after the closing HTML tag.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page without error handling; any other throwable clears the
      // buffered output, if there is a buffer, and goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns, so the page context always goes back to
      // the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
