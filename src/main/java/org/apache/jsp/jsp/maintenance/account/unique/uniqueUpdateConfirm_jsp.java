/*
 * Renders the confirmation page for a single account update as Shift_JIS HTML. It first reads the
 * logged-in user from the session, then stops with a redirect if the request has no eventName
 * attribute or no logged-in account. Otherwise it takes the edited account, the PC user record and
 * the possible-SV list from the session and prints the account ID, name, authority, groups, export
 * setting and manager key. Below these come the PC user details, with warnings when the manager
 * key or login ID differs. A pooled button-group tag draws two buttons that call the page's
 * JavaScript submit and return functions, each posting a different eventName to the servlet.
 */
package org.apache.jsp.jsp.maintenance.account.unique;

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
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.PossibleSVListEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

/**
 * <li>名称：個別修正確認画面JSPプログラム</li>
 *
 */
public final class uniqueUpdateConfirm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

        /**
        *　JSPイメージ文字列を返す
        */
        public String getJspImage(String jspImageID){
            // Passes the ID straight to JSPImageController and returns its string unchanged;
            // nothing else in this page calls it.
            return JSPImageController.getString(jspImageID);
        }

  /**
   * Lists the included fragments and tag library this page is built from, so the JSP container can
   * check them for changes and rebuild the page.
   */
  private static java.util.Vector dependants;
  
  static {
    // Seven entries are added below, so the initial capacity matches the list exactly.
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
   * The handler pools are created in _jspInit and released in _jspDestroy; _jspService borrows
   * handlers from them and returns them with reuse().
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_btGroup;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_bt;

  public java.util.List getDependants() {
    return dependants;
  }

  public void _jspInit() {
    // Both pools come from the same servlet config but are separate objects, one per tag type, so
    // group handlers and button handlers are never mixed.
    _jspx_tagPool_bt_btGroup = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_bt = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releases the pooled tag handlers when the page is taken out of service; the pools must not
    // be used after this.
    _jspx_tagPool_bt_btGroup.release();
    _jspx_tagPool_bt_bt.release();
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
      response.setContentType("text/html; charset=Shift_JIS");
      // Takes no error page, does not ask for a session, and uses an 8192-byte buffer with
      // auto-flush. The redirects below still work because only a few line breaks have been
      // buffered by then and nothing has been committed.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
 

//---------------------------
//  共通JSPインクルード２
//---------------------------

      out.write("\r\n\r\n\r\n");

	// getSession(false) never creates a session, so a request without one leaves session null and
	// every login value below at its default.
	session 	 = request.getSession(false);
	Logger.debug(this, HTMLUtil.getJSPLog(request,session));
	
	//コンテキストパスの取得
	String         contextPath           = request.getContextPath();
	
	//ロケール取得
	Locale         locale                = request.getLocale();
	
	// Set by whatever forwarded the request here; it is read now but tested only after the login
	// values are loaded.
	String strEventName = (String)request.getAttribute("eventName");
	
	//セッションID
	String         sessionID             = null;
	
	//セッションのユーザ情報
	UserInfoEVO    loginUserInfoEVO      = null;
	
	String  strLoginUserID               = null;
	String  strLoginUserName             = null;
	String  strLoginUserAuthority        = null;
	boolean isLoginUserCommon            = false;
	boolean isExportFlag                 = false;
	boolean isLoginUserHasSV             = false;
	
	String  strNowManageGroupID          = null;
	String  strNowManageGroupName        = null;
	boolean isNowManageGroupHasSV        = false;
	
	// Each login field stays null or false unless both the session and its LoginUserInfoEVO
	// attribute exist.
	if (session != null) {
		sessionID        = session.getId();
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
		
		if (loginUserInfoEVO != null) {
			strLoginUserID        = loginUserInfoEVO.getAccount();
			strLoginUserName      = loginUserInfoEVO.getUserName();
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			isLoginUserCommon     = loginUserInfoEVO.getCommon();
			isExportFlag          = loginUserInfoEVO.getExportFlag();
			isLoginUserHasSV      = loginUserInfoEVO.getHasSV();
			
			// A common user or authority A00001 gets the fixed group ID "g0000000000" and no group
			// name. Authority A00002 takes its group from the session. Any other authority leaves
			// the group ID and name null.
			if ((isLoginUserCommon)||(strLoginUserAuthority.equals("A00001"))) {
				strNowManageGroupID     = "g0000000000";
			} else if (strLoginUserAuthority.equals("A00002")) {
				//グループ管理者ならばグループ情報をセット
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = 
					(SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
				
				// If NowManageSiteGroupInfoEVO is missing, the group ID, name and SV flag stay at
				// their null or false defaults.
				if (nowManageSiteGroupInfoEVO != null) {
					strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
					
					// The flag is set only when the login account equals the group's supervisor. A
					// null login ID short-circuits to false, so equals is never called on null.
					if (strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())) {
						isNowManageGroupHasSV = true;
					}
				}
			}
			
			//HTMLテーブル表示用に、HTMLエンコードをする。
			strLoginUserName		= StringUtil.getHTMLEncoding(strLoginUserName);
			// Both values are encoded once here, so later output does not encode them again.
			strNowManageGroupName	= StringUtil.getHTMLEncoding(strNowManageGroupName);
		}
	}

//---------------------------
//  JSP直アクセスチェック
//---------------------------

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
 // Without an eventName attribute the browser is sent to the flow error page, and the method
 // returns before any page body is written.
 if (strEventName == null) { response.sendRedirect(request.getContextPath()+"/jsp/err/flowErr.jsp"); return;} 

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

//---------------------------
//  ログインチェック
//---------------------------

    if (loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null) { response.sendRedirect(contextPath+"/jsp/err/logonErr.jsp"); return; }

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

	// Reached only after the login check has passed, which needs a non-null loginUserInfoEVO and
	// therefore a non-null session. The three edit objects are read without null checks.
	UserInfoEVO editVO = (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
	PCUserInfoEVO viewPCUserInfoEVO = (PCUserInfoEVO)session.getAttribute("ViewPCUserInfoEVO");
	PossibleSVListEVO possibleSVListEVO = (PossibleSVListEVO)session.getAttribute("PossibleSVListEVO");

	// All remaining page values come from these three session objects. Names and the manager key
	// are HTML-encoded here, while the ID is encoded where it is printed.
	SequencedHashMap<String, String> shmPCUserInfo = viewPCUserInfoEVO.getPCUserInfo();
	String strID 		= editVO.getAccount();
	String strName 		= StringUtil.getHTMLEncoding(editVO.getUserName());
	String strAuthority = editVO.getAuthority();
	boolean bExportFlag = editVO.getExportFlag();
	boolean bIsUser     = false;
	SequencedHashMap<String, SiteGroupInfoEVO> shmGroup = editVO.getGroup();
	ArrayList<String> lstTargetSV = possibleSVListEVO.getTargetSVList();
	// マネージャーキーに変更があるか
	boolean isManagerKeyChange = false;
	// PCユーザのログインIDに変更があるか
    boolean isLoginIDChangeByPCUser = false;
	// Both change flags stay false when there is no PC user map, and then no warning block can
	// appear.
	if( !(shmPCUserInfo==null) ) {
		// マネージャーキーに変更があるか判定
		isManagerKeyChange = !(viewPCUserInfoEVO.getManagerKey().equals(editVO.getAbsoluteKey()));
		// PCユーザのログインIDが変更されている場合はアラートメッセージを表示
		String strPCUserLoginID = shmPCUserInfo.get(StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_ID);
		// A login ID change is reported only when the PC user record holds a non-empty login ID.
		// For example, a stored "user01" with an edited account "user02" sets the flag, while an
		// empty stored ID leaves it false.
		if (strPCUserLoginID != null && strPCUserLoginID.length() > 0)
			isLoginIDChangeByPCUser = !(strPCUserLoginID.equals(strID));
	}
	String strManagerKey = StringUtil.getHTMLEncoding(viewPCUserInfoEVO.getManagerKey());
	String strAuthorityItem = "";

	// Only A00002 and A00003 map to a label item; any other authority keeps an empty item ID.
	// A00003 also sets bIsUser, which later hides the export row.
	if(strAuthority.equals("A00002")){ strAuthorityItem = "ITEM_107"; }
	if(strAuthority.equals("A00003")){
		strAuthorityItem = "ITEM_108";
		bIsUser = true;
	}
	
	// 権限に応じてPCユーザ情報エリアの高さを決める
	int intPCuserAreaHeight = 0;
	// The scrolling PC user area is 330 for A00003. For A00002 it is 310 with no groups and 240
	// with groups, which leaves room for the five-line group list. Any other authority gets 0.
	if(strAuthority.equals("A00003")){ intPCuserAreaHeight = 330;}
	if(strAuthority.equals("A00002")){
		if(shmGroup.isEmpty() == true){
			intPCuserAreaHeight = 310;
		}else{
			intPCuserAreaHeight = 240;
		}
	}

      // The title joins two localized items with a non-breaking space.
      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print( HTMLUtil.getItem("ITEM_132",locale) );
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_064",locale) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // Every stylesheet and script URL is prefixed with the context path, so the page works under
      // any deployment path.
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
      // returnAction and submitAction differ only in the event name they put into the hidden field
      // before posting actionForm. Both stop early when submitCommonAction returns true.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction returnAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_UNIQUE_UPDATE_REINPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction submitAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_UNIQUE_UPDATE_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\">\r\n\r\n\r\n");
      out.write(13);
      out.write(10);
      out.print( HTMLUtil.getItem("ITEM_066","explanation2",locale) );
      // The explanation line embeds the localized label of ITEM_026, styled as buttonM, inside
      // ITEM_336.
      out.print( HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_026","buttonM",locale),"explanation2",locale) );
      out.write("\r\n<BR>\r\n\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=473px valign=\"middle\" >\r\n\t\t\t<TABLE>\r\n\t\t\t\t<TR>\r\n                    <TD nowRap width=250px align=right >\r\n\t                    ");
      out.write("\r\n\t                    ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_110",locale)+"&nbsp;:&nbsp;","br_10"));
      out.write("\r\n                    </TD>\r\n                    <TD width=450px nowRap align=left  >\r\n\t\t\t\t\t\t");
      // strID was not encoded when it was read, so it is encoded here, while strName was already
      // encoded above.
      out.print( HTMLUtil.getStyle(StringUtil.getHTMLEncoding(strID),"br_10"));
      out.write("\r\n                    </TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD width=250px nowRap align=right >\r\n\t\t\t\t\t    ");
      out.write("\r\n                        ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_001",locale)+"&nbsp;:&nbsp;","br_10"));
      out.write("\r\n\t                </TD>\r\n\t\t\t\t\t<TD width=450px nowRap align=left  >\r\n\t\t\t\t\t\t");
      out.print( HTMLUtil.getStyle(strName,"br_10"));
      out.write("\r\n                    </TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD width=250px nowRap align=right >\r\n\t\t                ");
      out.write("\r\n\t                    ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_002",locale)+"&nbsp;:&nbsp;","br_10"));
      out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t\t<TD width=450px nowRap align=left  >\r\n\t\t\t\t\t\t");
      // Prints the label chosen from the authority. For A00003 this is ITEM_108.
      out.print( HTMLUtil.getItem(strAuthorityItem,"br_10",locale));
      out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\t");
 // The group row appears only for A00002. It lists the groups if there are any, and otherwise
 // shows ITEM_149.
 if(strAuthority.equals("A00002")){ 
      out.write(" \r\n\t\t\t\t\t<TR>\r\n\t                    <TD width=250px nowRap align=right valign=top >\r\n\t                        ");
      out.write("\r\n\t                        ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_004",locale)+"&nbsp;:&nbsp;","br_10"));
      out.write("\r\n\t                    </TD>\r\n\t\t\t\t\t\t<TD width=420px nowRap align=left  valign=top >\r\n\t\t\t\t\t\t\t");
 		if( !shmGroup.isEmpty() ){ 
      out.write("\r\n\t\t\t\t\t\t\t\t<SELECT style=\"width:445px;background:#F0EFF4\" size=5 >\r\n\t\t\t\t\t\t\t\t\t");
 		// Walks the group map by position from 0 to size minus 1, and adds one read-only list
 		// entry per group.
 		for( int i=0 ; i<shmGroup.size() ; i++ ){ 
 SiteGroupInfoEVO siteGroupInfoEVO = shmGroup.getValue(i);
                                                                String strGroupID = siteGroupInfoEVO.getSiteGroupID();
                                                                String strGroupName = StringUtil.getHTMLEncoding(siteGroupInfoEVO.getSiteGroupName());		
                                                                
      out.write("\r\n\t\t\t\t\t\t\t\t\t\t<OPTION ");
 // A group whose ID is in the target SV list is drawn in red; the others use the default color.
 if(lstTargetSV.contains(strGroupID)){ out.print("style='color:#F00000;'"); } 
      out.write(' ');
      out.write('>');
      out.print(strGroupName);
      out.write("</OPTION>\r\n\t\t\t\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t\t\t\t</SELECT>\r\n\t\t                        ");
 // The ITEM_140 note under the list appears only when at least one group is an SV target.
 if( !lstTargetSV.isEmpty() ){ 
      out.write("\r\n\t\t                            ");
      out.write("\r\n\t\t                            ");
      out.print( HTMLUtil.getItem("ITEM_140","re_10",locale) );
      out.write("\r\n\t\t                        ");
 }
      out.write("\r\n\t\r\n\t\t\t\t\t\t\t");
 }else{ 
      out.write("\r\n\t                            ");
      out.write("\r\n\t                            ");
      out.print( HTMLUtil.getItem("ITEM_149","br_10",locale) );
      out.write("\r\n\t\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t");
 //一般ユーザ以外で、SV対象外のグループがある場合に出力可否を表示する 
      out.write("\t\r\n\t\t\t\t\t");
 // Shows the export setting only to non-A00003 accounts whose groups are not all SV targets. For
 // example, 3 groups with 2 targets shows the row, while 2 groups with 2 targets hides it. With no
 // groups and no targets the sizes match, so the row is hidden.
 if(lstTargetSV.size() != shmGroup.size() && !bIsUser){ 
      out.write("\t\t\t\t\t\r\n\t\t\t\t\t<TR>\r\n                        <TD width=250px nowRap align=right >\r\n                            ");
      out.write("\r\n                            ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_916",locale)+"&nbsp;:&nbsp;","br_10") );
      out.write("\r\n                        </TD>\r\n\t\t\t\t\t\t<TD width=350px nowRap align=left  >\r\n\t\t\t\t\t\t\t\r\n                            ");
 // The edited account's export flag selects ITEM_917 when true and ITEM_918 when false.
 if(bExportFlag){ 
                                out.print( HTMLUtil.getItem("ITEM_917",locale) );
      out.write("\r\n                            ");
                             } else { 
                                out.print( HTMLUtil.getItem("ITEM_918",locale) );
      out.write("\r\n                            ");
                             } 
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");
 // The extra ITEM_1030 note, styled re_10, is added only when the account has two or more groups.
 if(shmGroup.size() > 1){ 
      out.write("\r\n\t\t\t\t\t<TR>\r\n                        <TD width=250px nowRap align=right >\r\n                            \r\n                        </TD>\r\n\t\t\t\t\t\t<TD width=400px nowRap align=left  >\r\n\t\t\t\t\t\t\t  ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_1030",locale),"re_10"));
      out.write("                          \r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");
 } 
 } 
      out.write("\r\n\t\t\t\t\t");
      out.write("\t \t\r\n\t\t\t\t");
      out.write("\t\t\t\r\n\t\t\t\t");
      out.write("\t\t\t\t\t\t\t\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD width=250px nowRap align=right >\r\n\t\t    \t        ");
      out.write("\r\n\t\t                ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_255",locale)+"&nbsp;:&nbsp;","br_10") );
      out.write("\r\n\t                </TD>\r\n\t\t\t\t\t<TD width=450px nowRap align=left  >\r\n\t\t\t\t\t\t");
      // strManagerKey was HTML-encoded when it was read, so it is printed as is.
      out.print( HTMLUtil.getStyle(strManagerKey,"br_10") );
      out.write("\r\n                    </TD>\r\n\t\t\t\t</TR>");
      out.write("\r\n\t\t\t</TABLE>\r\n\t\t\t<DIV style=\"overflow:auto;width:730px;height:");
      // Writes the height chosen from the authority into the DIV style; for an authority with no
      // mapping this is 0.
      out.print(intPCuserAreaHeight);
      out.write(";border:0;\" >\r\n\t\t\t\t");
 // The PC user details appear only when the map exists and has entries. An empty or missing map
 // shows ITEM_137 instead.
 if( shmPCUserInfo != null && !shmPCUserInfo.isEmpty() ){ 
      out.write("\r\n\t\t\t\t\t");
 // マネージャーキーまたはログインIDに変更がある場合は警告を表示する
                    if (isManagerKeyChange || isLoginIDChangeByPCUser) { 
      out.write("\r\n\t\t\t\t\t\t<BR>\r\n\t\t\t\t\t\t<CENTER>\r\n\t\t\t\t\t\t");
 // The two warnings are independent, so both appear, stacked, when the manager key and the login
 // ID have both changed.
 if (isManagerKeyChange) {  
      out.write("\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t                    ");
      out.print( HTMLUtil.getItem("ITEM_733","rw_12_b2",locale) );
      out.write("\r\n\t\t\t\t\t\t\t<BR>\r\n\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t\t");
 if (isLoginIDChangeByPCUser) { 
      out.write("\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t                    ");
      out.print( HTMLUtil.getItem("ITEM_734","rw_12_b2",locale) );
      out.write("\r\n\t\t\t\t\t\t\t<BR>\r\n\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t\t</CENTER>\r\n\t\t\t\t\t\t<BR>\r\n\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t<TABLE border=\"0\" >\r\n\t\t\t\t\t\t");
 // Starts at index 1, so the map's first entry is never listed. Each later entry becomes a key and
 // value row.
 for( int i=1 ; i<shmPCUserInfo.size() ; i++ ){ 
 //キーと値を取り出す
                                    String strKey   = shmPCUserInfo.get(i);
                                    String strValue = shmPCUserInfo.getValue(i);
                                    //HTMLテーブル表示用に、HTMLエンコードをして表示する。
                                    strKey   = StringUtil.getHTMLEncoding(strKey);
                                    // Keys and values are encoded just before output so that
                                    // markup in the PC user data is shown as text.
                                    strValue = StringUtil.getHTMLEncoding(strValue);
                                
      out.write("\r\n\t\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t\t\t<TD width=250px nowRap align=right >");
      out.print( HTMLUtil.getStyle(strKey+"&nbsp;:&nbsp;","br_10"));
      out.write("</TD>\r\n\t\t\t\t\t\t\t\t<TD width=450px nowRap align=left  >");
      out.print( HTMLUtil.getStyle(strValue,"br_10"));
      out.write("</TD>\r\n\t\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t");
 } else { 
      out.write("\r\n\t\t\t\t\t<BR><BR><BR>\r\n\t\t\t\t\t<CENTER>\r\n                   \t");
      out.write("\r\n                   \t");
      out.print( HTMLUtil.getItem("ITEM_137","rw_12_b2",locale) );
      out.write("\r\n\t\t\t\t\t</CENTER>\r\n\t\t\t\t");
 } 
      out.write("\r\n\t\t\t</DIV>\r\n\t\t\t<FORM action=\"");
      out.print(contextPath);
      // The form posts to the servlet in the window named _modalWin, and the scripts fill its
      // eventName field.
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t\t</FORM>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n");
  /* ボタンバー画面表示 */

      AssetBtGroupTag _jspx_th_bt_btGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_btGroup.get(AssetBtGroupTag.class);
      // The button group has no parent tag and fixes the bar at 730 wide, matching the scrolling
      // area above.
      _jspx_th_bt_btGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_btGroup_0.setParent(null);
      _jspx_th_bt_btGroup_0.setWidth(730);
      _jspx_th_bt_btGroup_0.setHeight("40");
      _jspx_th_bt_btGroup_0.setBgColor("#3f3f3f");
      // doStartTag decides the body: SKIP_BODY leaves out both buttons, EVAL_BODY_INCLUDE writes
      // them straight to the page, and any other value buffers them.
      int _jspx_eval_bt_btGroup_0 = _jspx_th_bt_btGroup_0.doStartTag();
      if (_jspx_eval_bt_btGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_btGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // For a buffered body, output is redirected into a BodyContent owned by the tag until
          // popBody below restores the page writer.
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_btGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_btGroup_0.doInitBody();
        }
        do {
          out.write(13);
          out.write(10);
          out.write(9);
          //  bt:bt
          AssetBtTag _jspx_th_bt_bt_0 = (AssetBtTag) _jspx_tagPool_bt_bt.get(AssetBtTag.class);
          _jspx_th_bt_bt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_bt_0.setParent(_jspx_th_bt_btGroup_0);
          // This button calls submitAction, so pressing it posts
          // ACCOUNT_UNIQUE_UPDATE_SUBMIT_EVENT.
          _jspx_th_bt_bt_0.setBtID("BT_018");
          _jspx_th_bt_bt_0.setB_MsgID("B_MSG_135");
          _jspx_th_bt_bt_0.setOnClickFunction("submitAction");
          _jspx_th_bt_bt_0.setRequest(request);
          _jspx_th_bt_bt_0.doStartTag();
          // A SKIP_PAGE result ends the page at once, and the handler is not returned to the pool.
          if (_jspx_th_bt_bt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
          // The handler goes back to the pool only after doEndTag, so the next borrower gets a
          // finished handler.
          _jspx_tagPool_bt_bt.reuse(_jspx_th_bt_bt_0);
          out.write(13);
          out.write(10);
          out.write(9);
          //  bt:bt
          AssetBtTag _jspx_th_bt_bt_1 = (AssetBtTag) _jspx_tagPool_bt_bt.get(AssetBtTag.class);
          _jspx_th_bt_bt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_bt_1.setParent(_jspx_th_bt_btGroup_0);
          _jspx_th_bt_bt_1.setBtID("BT_026");
          _jspx_th_bt_bt_1.setB_MsgID("B_MSG_068");
          // This button calls returnAction, which posts ACCOUNT_UNIQUE_UPDATE_REINPUT_EVENT.
          _jspx_th_bt_bt_1.setOnClickFunction("returnAction");
          _jspx_th_bt_bt_1.setRequest(request);
          _jspx_th_bt_bt_1.doStartTag();
          if (_jspx_th_bt_bt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
          _jspx_tagPool_bt_bt.reuse(_jspx_th_bt_bt_1);
          out.write(13);
          out.write(10);
          // The body, both buttons included, is written again for as long as the group tag answers
          // EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_bt_btGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_bt_btGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the page writer pushed above. It must run before doEndTag so that the
          // remaining output reaches the response.
          out = _jspx_page_context.popBody();
        }
      }
      // The group handler is reused only when the page continues; SKIP_PAGE returns before any
      // more output.
      if (_jspx_th_bt_btGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
      _jspx_tagPool_bt_btGroup.reuse(_jspx_th_bt_btGroup_0);
      out.write("\r\n</BODY>\r\n</HTML>\r\n");

//---------------------------
//  共通footer JspInclude
//---------------------------

      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      // The footer scripts are written after the closing HTML tag, each path prefixed with the
      // context path.
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException is ignored. Any other error discards unflushed output when the buffer is
      // non-zero and passes the error to the page context.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early redirects and SKIP_PAGE returns, so the page
      // context is always released once obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
