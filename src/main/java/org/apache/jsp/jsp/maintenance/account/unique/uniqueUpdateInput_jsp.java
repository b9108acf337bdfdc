/*
 * Renders an HTML input page for editing one account, as a servlet on the Jasper JSP runtime.
 * _jspService reads the logged-in user from the session and redirects to an error page when the
 * request lacks an eventName attribute or no logged-in account is found. It then reads the edited
 * account, its PC details, two candidate lists and an export setting from session attributes. From
 * these it writes a form that posts to /Servlet; the emitted JavaScript fills the form's hidden
 * eventName before each submit. Button tags come from two TagHandlerPool fields, which _jspInit
 * creates and _jspDestroy releases; a handler goes back to its pool with reuse only when its
 * doEndTag does not return SKIP_PAGE.
 */
package org.apache.jsp.jsp.maintenance.account.unique;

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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;
import jp.co.prideza.common.staticvalue.StaticFinal;

public final class uniqueUpdateInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

	/**
	 * Looks up a string by id through JSPImageController.getString and returns the result
	 * unchanged.
	 */
	public String getJspImage(String str_id) {
		return jp.co.prideza.common.text.JSPImageController.getString(str_id);
	}

  /**
   * Lists the included fragments and the tag library this page is built from; getDependants hands
   * the list to the runtime so it can tell when any of them changes.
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
   * Pool of AssetBtTag handlers shared by all four buttons: the two in the group row of
   * _jspService and the two inside the button group. The field name lists the attributes each use
   * sets.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;
  /**
   * Pool of AssetBtGroupTag handlers, used only by _jspx_meth_bt_assetBtGroup_0.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;

  /**
   * Returns the static vector itself, so a caller that changes it changes it for every instance of
   * the page.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools must exist before _jspService takes handlers from them, so this must run before the
   * first request.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by both pools; nothing may use the pools after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
  }

  /**
   * Builds the whole page in one pass. The guard checks and their redirects run before any markup
   * beyond whitespace, so the redirects can still reach the client. The session values are read
   * next, and the form is then written top to bottom, with the button group last. Any early return
   * still passes through the finally block.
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
      // The content type and its Shift_JIS charset must be set before the writer is obtained from
      // the page context, so that every later write uses that encoding.
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments give no error page URL, needsSession false, an 8192-byte buffer and
      // autoflush on. Because the page context does not create a session, the session is fetched
      // by hand below with getSession(false).
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
 // getSession(false) returns null when no session exists instead of creating one; all the
 // login-derived values below then keep their null or false defaults.
 session = request.getSession( false );
	// Writes a debug entry built by HTMLUtil.getJSPLog from the request and the session.
	jp.co.prideza.common.log.Logger.debug( this, jp.co.prideza.common.text.HTMLUtil.getJSPLog( request, session ) );

	String szRootPath = request.getContextPath();
	java.util.Locale myLocale = request.getLocale();
	// The eventName attribute must have been set on the request by whatever forwarded here; when
	// it is null, the check further down redirects to the flow error page.
	String szEventName = (String)request.getAttribute("eventName");

	String szSessionID = null;
	jp.co.prideza.event.base.UserInfoEVO szLoginUserInfoEVO = null;
	String szLoginID         = null;
	String szLoginUserName   = null;
	String szLoginAuthority  = null;
	boolean bLoginCommon     = false;
	boolean bExportFlag		 = false;

	boolean bLoginSV         = false;
	String szGroupID         = null;
	String szGroupName       = null;
	boolean bGroupSV         = false;
	if( session != null ){
		szSessionID        = session.getId();	
		szLoginUserInfoEVO = (jp.co.prideza.event.base.UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
		// Login values are read only when the session holds LoginUserInfoEVO; otherwise they stay
		// null or false, and the logon check below redirects.
		if( szLoginUserInfoEVO!= null ){
			szLoginID        = szLoginUserInfoEVO.getAccount();
			szLoginUserName  = szLoginUserInfoEVO.getUserName();
			szLoginAuthority = szLoginUserInfoEVO.getAuthority();
			bLoginCommon     = szLoginUserInfoEVO.getCommon();
			bExportFlag		 = szLoginUserInfoEVO.getExportFlag();

			bLoginSV         = szLoginUserInfoEVO.getHasSV();
			// Decides the current group. A user who is not common and not "A00001" gets a group
			// only with authority "A00002", taken from NowManageSiteGroupInfoEVO when that is
			// present. A common user or an "A00001" user gets the fixed id "g0000000000". For
			// example, a non-common "A00003" user leaves szGroupID null.
			if( !bLoginCommon && !szLoginAuthority.equals("A00001") ){
			 	if( szLoginAuthority.equals("A00002") ){
					jp.co.prideza.event.base.SiteGroupInfoEVO szSiteGroupInfoEVO = (jp.co.prideza.event.base.SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
					if( szSiteGroupInfoEVO != null ){
						szGroupID   = szSiteGroupInfoEVO.getSiteGroupID();
						szGroupName = szSiteGroupInfoEVO.getSiteGroupName();
						// bGroupSV becomes true only when the login account equals the group's
						// supervisor; a null login ID leaves it false.
						if( szLoginID != null && szLoginID.equals( szSiteGroupInfoEVO.getSuperVisor() ) ) bGroupSV = true;
					}
			 	}
			}else{
				szGroupID = "g0000000000";
			}
			// The name and group name are HTML-encoded here, once, so later output can print them
			// as they are.
			szLoginUserName = jp.co.prideza.common.text.StringUtil.getHTMLEncoding( szLoginUserName );
	    	szGroupName     = jp.co.prideza.common.text.StringUtil.getHTMLEncoding( szGroupName );
		}
	}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
 // Few enough bytes have been written for the 8192-byte buffer to hold them, so the response is
 // not yet committed and sendRedirect can still work. The return skips the rest of the page.
 if( szEventName == null ){response.sendRedirect(request.getContextPath()+"/jsp/err/flowErr.jsp"); return; }
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
 // Passing this check means szLoginUserInfoEVO is non-null, which can only happen when session is
 // non-null. That is why the session reads below do not check session.
 if( (szLoginUserInfoEVO==null)||(szLoginUserInfoEVO.getAccount()==null)){response.sendRedirect(szRootPath+"/jsp/err/logonErr.jsp"); return;}
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

   	// EditUserInfoEVO, ViewPCUserInfoEVO, PossibleSVListEVO and NotAccountListEVO must already be
   	// in the session. Their values are dereferenced below without checks, and any exception ends
   	// in handlePageException in the catch block.
   	jp.co.prideza.event.base.UserInfoEVO szEditUserInfoEVO      		= (jp.co.prideza.event.base.UserInfoEVO)session.getAttribute("EditUserInfoEVO");
    jp.co.prideza.event.base.PCUserInfoEVO szViewPCUserInfoEVO 		= (jp.co.prideza.event.base.PCUserInfoEVO)session.getAttribute("ViewPCUserInfoEVO");
    jp.co.prideza.event.maintenance.account.PossibleSVListEVO szPossibleSVListEVO = (jp.co.prideza.event.maintenance.account.PossibleSVListEVO)session.getAttribute("PossibleSVListEVO");
	jp.co.prideza.event.maintenance.account.NotAccountListEVO szNotAccountListEVO = (jp.co.prideza.event.maintenance.account.NotAccountListEVO)session.getAttribute("NotAccountListEVO");
	String szExportFlagOther = (String)session.getAttribute("ExportFlagOther");
	jp.co.prideza.common.SequencedHashMap shmPCUserInfo 	= szViewPCUserInfoEVO.getPCUserInfo();
	java.util.ArrayList lstNotAccount 						  		= szNotAccountListEVO.getNotAccountList();
   	String szID            									= szEditUserInfoEVO.getAccount();
   	String szUserName      									= jp.co.prideza.common.text.StringUtil.getHTMLEncoding( szEditUserInfoEVO.getUserName() );
   	String szAuthority     									= szEditUserInfoEVO.getAuthority();
	jp.co.prideza.common.SequencedHashMap shmGroup   	= szEditUserInfoEVO.getGroup();
	boolean bExportFlagThis 								= szEditUserInfoEVO.getExportFlag();

	boolean bUser = false;
	boolean bExportFlag1=false;
	// Only the exact string "1" sets bExportFlag1; a missing attribute or any other value leaves
	// it false.
	if("1".equals(szExportFlagOther)) bExportFlag1=true;

	// Holds group ids; the red marking in the group list below tests each group's id with
	// contains.
	java.util.ArrayList lstTargetSV = szPossibleSVListEVO.getTargetSVList();
	// The manager key is encoded here because the loop over lstNotAccount compares it with encoded
	// entries; both sides must be encoded the same way to match.
	String szSelectKey = jp.co.prideza.common.text.StringUtil.getHTMLEncoding( szViewPCUserInfoEVO.getManagerKey() );
	// Stays empty for any authority other than "A00002" or "A00003"; the authority row passes this
	// key to HTMLUtil.getItem.
	String szAuthorityItem = "";
	if( szAuthority.equals("A00002") ) szAuthorityItem = "ITEM_107";
	if( szAuthority.equals("A00003") ) {
		szAuthorityItem = "ITEM_108";
		bUser = true;
	}
	// Height of the scrolling PC-info area. "A00003" gives 320; "A00002" gives 300 with no groups
	// and 200 with groups, leaving room for the group list; any other authority gives 0.
	int iHeight       = 0;
	if( szAuthority.equals("A00003") ) iHeight = 320;									// 一般利用者
	if( szAuthority.equals("A00002") ){
		if( shmGroup.isEmpty() ) iHeight = 300;
		else                     iHeight = 200;
	}

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // The title is two localized items joined by a non-breaking space, resolved for the request
      // locale.
      out.print( jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_132",myLocale) );
      out.write("&nbsp;");
      out.print( jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_064",myLocale) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(szRootPath);
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(szRootPath);
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(szRootPath);
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(szRootPath);
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print(szRootPath);
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(szRootPath);
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // groupAction and svAction open modalWin.jsp as modal dialogs, with window options from
      // ShowModalDialogOption for the request locale. They call reviewAction only when the dialog
      // returns a truthy value, so the page reloads only when the dialog reports a change.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction groupAction(){\r\n\tvar status   = ");
      out.print(jp.co.prideza.common.text.ShowModalDialogOption.getWindowOptions("CHOICE_GROUP_SELECT",myLocale));
      out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
      out.print(szRootPath);
      out.write("/jsp/modalWin.jsp?eventName=ACCOUNT_GROUP_SELECT_EVENT\", window.name, status );\r\n\tif( retValue ) reviewAction();\r\n}\r\nfunction svAction(){\r\n\tvar status   = ");
      out.print(jp.co.prideza.common.text.ShowModalDialogOption.getWindowOptions("ACCOUNT_SV_EDIT_INPUT",myLocale));
      out.write(";\r\n\tvar retValue = window.showModalDialog( \"");
      out.print(szRootPath);
      // Each submit function first calls submitCommonAction and stops when it returns true.
      // Otherwise it sets the hidden eventName and submits. reviewAction then disables
      // managerKeyIndex after the submit call, when that select exists.
      out.write("/jsp/modalWin.jsp?eventName=ACCOUNT_SV_EDIT_INPUT_EVENT\", window.name, status );\r\n\tif( retValue ) reviewAction();\r\n}\r\nfunction returnAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_UNIQUE_DETAIL_VIEW_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction confirmAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_UNIQUE_UPDATE_CONFIRM_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction reviewAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_UNIQUE_UPDATE_INPUT_REVIEW_EVENT\";\r\n\tdocument.actionForm.submit();\r\n\tif( document.actionForm.managerKeyIndex ){\r\n\t\tdocument.actionForm.managerKeyIndex.disabled = true;\r\n\t}\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // ITEM_336 is printed with the localized ITEM_023 label put into it by getItemWithSub, both
      // in the explanation2 style.
      out.print( jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_065","explanation2",myLocale) );
      out.print( jp.co.prideza.common.text.HTMLUtil.getItemWithSub("ITEM_336",jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_023","buttonM",myLocale),"explanation2",myLocale) );
      out.write("\r\n<BR>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=473px valign=\"middle\" >\r\n\t\t\t<FORM action=\"");
      out.print(szRootPath);
      // onSubmit returns false, so the form is sent only through the script's explicit submit()
      // calls. It targets the window named _modalWin, and selectID carries the edited account id.
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" onSubmit=\"JavaScript:return false;\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"selectID\"  value=\"");
      out.print(szID);
      out.write("\" >\r\n\t\t\t\t<TABLE>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=250px nowRap align=right >\r\n\t                        ");
      out.write("\r\n\t                        ");
      out.print( jp.co.prideza.common.text.HTMLUtil.getStyle(jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_110",myLocale)+"&nbsp;:&nbsp;","br_10"));
      out.write("\r\n\t                    </TD>\r\n\t                    <TD width=450px nowRap align=left  >\r\n\t                        ");
      out.print( jp.co.prideza.common.text.HTMLUtil.getStyle(szID,"br_10"));
      out.write("\r\n                        </TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=250px nowRap align=right >\r\n\t                        ");
      out.write("\r\n\t                        ");
      out.print( jp.co.prideza.common.text.HTMLUtil.getStyle(jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_001",myLocale)+"&nbsp;:&nbsp;","br_10"));
      out.write("\r\n                        </TD>\r\n\t\t\t\t\t\t<TD width=450px nowRap align=left  >\r\n\t\t\t\t\t\t\t<INPUT type=\"text\" name=\"userName\" size=50 maxlength=");
      // The name field's maximum length comes from StaticFinal.INPUT_MAXLENGTH, shared with the
      // rest of the program.
      out.print(StaticFinal.INPUT_MAXLENGTH);
      out.write(" value=\"");
      out.print(szUserName);
      out.write("\" >\r\n                            ");
      out.write("&nbsp;");
      out.print(jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_114","br_10",myLocale));
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD width=250px nowRap align=right >\r\n\t\t\t                ");
      out.write("\r\n\t\t                    ");
      out.print( jp.co.prideza.common.text.HTMLUtil.getStyle(jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_002",myLocale)+"&nbsp;:&nbsp;","br_10"));
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD width=450px nowRap align=left  >\r\n\t\t\t\t\t\t\t");
      // Prints the label chosen from szAuthorityItem above.
      out.print(jp.co.prideza.common.text.HTMLUtil.getItem(szAuthorityItem,"br_10",myLocale));
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");
 
                        // The group section is written only when the edited account has authority
                        // "A00002". The logged-in user's authority then decides between the button
                        // version and the read-only version of that section.
                        if(szAuthority.equals("A00002")){// 部署管理者の権限を持つ場合
                            // 所属部署情報を表示
			      out.write("\r\n\t\t\t\t\t\t");

                        // The group row here carries the group-select button and, when groups
                        // exist, the supervisor button; the else branch further down shows the
                        // same groups as a read-only list.
                        if(szLoginAuthority.equals("A00001")){			// システム管理者ならば所属部署変更を可能とする。
      out.write("\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t<TR>\r\n\t\t\t                    <TD width=250px nowRap align=right >\r\n\t\t\t                       ");
      out.write("\r\n\t\t\t                        ");
      out.print( jp.co.prideza.common.text.HTMLUtil.getStyle(jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_004",myLocale)+"&nbsp;:&nbsp;","br_10"));
      out.write("\r\n\t\t\t                    </TD>\r\n\t\t\t                    <TD width=450px nowRap align=left  >\t\t                    \t\r\n\t                    \t\t\t");
      // A pooled handler is taken, given the page context, a null parent and its attributes, then
      // started and ended. When doEndTag returns SKIP_PAGE, _jspService returns at once; otherwise
      // reuse puts the handler back in the pool.
      AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      _jspx_th_bt_assetBt_0.setBtID("BT_116");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_180");
      // The onClickFunction value must match a function in the page script; groupAction opens the
      // group dialog.
      _jspx_th_bt_assetBt_0.setOnClickFunction("groupAction");
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write("\r\n\t\t                    \t\t");
 // The supervisor button, which calls svAction, appears only when the edited account belongs to at
 // least one group.
 if( !shmGroup.isEmpty() ) {
      out.write("\r\n\t\t                            ");
      AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_1.setParent(null);
      _jspx_th_bt_assetBt_1.setBtID("BT_047");
      _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_033");
      _jspx_th_bt_assetBt_1.setOnClickFunction("svAction");
      _jspx_th_bt_assetBt_1.setRequest(request);
      _jspx_th_bt_assetBt_1.doStartTag();
      if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
      out.write("\r\n\t\t                        \t");
 } 
      out.write("\t\t\r\n\t\t\t                    </TD>\r\n\t\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t\t\t");
 if( !shmGroup.isEmpty() ){ 
      out.write("\r\n\t\t\t\t\t\t\t\t<TR>\r\n\t\t\t\t                    <TD width=250px nowRap align=right >&nbsp;</TD>\r\n\t\t\t\t                    <TD width=450px nowRap align=left  >\r\n\t\t\t\t                        ");
 if( !shmGroup.isEmpty() ){ 
      out.write("\r\n\t\t\t\t                            <SELECT style=\"width:445px;background:#F0EFF4\" size=5 >\r\n\t\t\t\t                                ");
 // Walks the groups by position; getValue(x) returns each group as a SiteGroupInfoEVO, whose name
 // is HTML-encoded before output.
 for( int x=0 ; x<shmGroup.size() ; x++ ){ 
		                                   	jp.co.prideza.event.base.SiteGroupInfoEVO szSiteGroupInfoEVO = (jp.co.prideza.event.base.SiteGroupInfoEVO)shmGroup.getValue(x);
		                                   	String szViewGroupID  = szSiteGroupInfoEVO.getSiteGroupID();
		                                   	String szViewGroupName= jp.co.prideza.common.text.StringUtil.getHTMLEncoding( szSiteGroupInfoEVO.getSiteGroupName() );
      out.write("\r\n\t\t\t\t                                    <OPTION ");
 // A group is drawn in red when its id is in lstTargetSV. For example, with groups g1 and g2 and a
 // target list of [g2], only g2 is red.
 if( lstTargetSV.contains(szViewGroupID) ){
      out.print("style='color:#F00000;'");
 }
      out.write(' ');
      out.write('>');
      out.print(szViewGroupName);
      out.write("</OPTION>\r\n\t\t\t\t                                ");
 } 
      out.write("\r\n\t\t\t\t                            </SELECT>\r\n\t\t\t\t                        ");
 } 
      out.write("\r\n\t\t\t\t                        ");
 // The ITEM_140 notice, in re_10 style, appears whenever lstTargetSV has any entry.
 if( !lstTargetSV.isEmpty() ){ 
      out.write("\r\n\t\t\t\t                            ");
      out.write("\r\n\t\t\t\t                            ");
      out.print( jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_140","re_10",myLocale));
      out.write("\r\n\t\t\t\t                        ");
 } 
      out.write("\r\n\t\t\t\t                    </TD>\r\n\t\t\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t\t");

			}else{
		  
      out.write("\r\n\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t<TR>\r\n\t                            <TD width=250px nowRap align=right valign=top >\r\n\t\t\t                       ");
      out.write("\r\n\t\t\t                        ");
      out.print( jp.co.prideza.common.text.HTMLUtil.getStyle(jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_004",myLocale)+"&nbsp;:&nbsp;","br_10"));
      out.write("\r\n\t\t\t\t\t\t\t\t<TD width=450px nowRap align=left  valign=top >\r\n\t\t\t\t\t\t\t\t\t");
 // Read-only listing: when the edited account has no groups, the ITEM_149 text replaces the list.
 if( !shmGroup.isEmpty() ){ 
      out.write("\r\n\t\t\t\t\t\t\t\t\t\t<SELECT style=\"width:445px;background:#F0EFF4\" size=5 >\r\n\t\t\t\t\t\t\t\t\t\t\t");
 for( int x=0 ; x<shmGroup.size() ; x++ ){ 
		                                   	jp.co.prideza.event.base.SiteGroupInfoEVO szSiteGroupInfoEVO = (jp.co.prideza.event.base.SiteGroupInfoEVO)shmGroup.getValue(x);
		                                   	String szViewGroupName  = jp.co.prideza.common.text.StringUtil.getHTMLEncoding( szSiteGroupInfoEVO.getSiteGroupName() );
											String szViewSV		    = szSiteGroupInfoEVO.getSuperVisor();
		
      out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t<OPTION ");
 // In this listing a group is red when its supervisor equals the edited account id, not when it
 // appears in lstTargetSV.
 if( szViewSV.equals(szID) ) {
      out.print("style='color:#F00000;'");
 }
      out.write(' ');
      out.write('>');
      out.print(szViewGroupName);
      out.write("</OPTION>\r\n\t\t\t\t\t\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t\t\t\t\t\t</SELECT>\r\n\t\t\t\t\t\t\t\t\t\t");
 if( !lstTargetSV.isEmpty() ){ 
      out.write("\r\n\t                                        ");
      out.write("\r\n\t                                        ");
      out.print( jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_140","re_10",myLocale));
      out.write("\r\n\t\t\t\t\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\r\n\t\t\t\t\t\t\t\t\t");
 }else{ 
      out.write("\r\n\t\t\t                            ");
      out.write("\r\n\t\t\t                            ");
      out.print( jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_149","br_10",myLocale));
      out.write("\r\n\t\t\t\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t\t");
          
				    }
      out.write("\r\n\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t");

		// The export row is shown when the target list and the group map differ in size and the
		// edited account is not "A00003". For example, 3 groups with 1 target shows it, 2 groups
		// with 2 targets hides it, and "A00003" always hides it.
		boolean bExportFlagSW = false;
		bExportFlagSW = lstTargetSV.size() != shmGroup.size() && !bUser ;

      out.write("\t\r\n\t\t\t\t\t");
 if( bExportFlagSW ){ 
      out.write("\t\t\t\t\r\n\t\t\t\t\t<TR>\r\n                        <TD width=250px nowRap align=right >\r\n                            ");
      out.write("\r\n                            ");
      out.print( jp.co.prideza.common.text.HTMLUtil.getStyle(jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_916",myLocale)+"&nbsp;:&nbsp;","br_10"));
      out.write("\r\n                        </TD>\r\n                        ");
 // With more than one group, the radio buttons start from the session's ExportFlagOther; with one
 // group or none, they start from the edited account's own export flag. In each case exactly one
 // of the two buttons is checked.
 if(shmGroup.size()>1){ 
      out.write("\r\n                        <TD width=350px nowRap align=left  >\r\n\t\t\t\t\t\t\t<INPUT TYPE=RADIO NAME=\"exportFlag\" VALUE=\"1\"    ");
						if(bExportFlag1){
      out.print("checked");
						}
      out.write("     > ");
      out.print(jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_917",myLocale));
      out.write("&nbsp;\r\n\t\t\t\t\t\t\t<INPUT TYPE=RADIO NAME=\"exportFlag\" VALUE=\"0\"    ");
						if(!bExportFlag1){
      out.print("checked");
						}
      out.write("  > ");
      out.print(jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_918",myLocale));
      out.write("\r\n                            \r\n\t\t\t\t\t\t</TD>\r\n                        ");
						  }else{
      out.write("\r\n                        <TD width=350px nowRap align=left  >\r\n\t\t\t\t\t\t\t<INPUT TYPE=RADIO NAME=\"exportFlag\" VALUE=\"1\"  ");
						if(bExportFlagThis){
      out.print("checked");
						}
      out.write("      > ");
      out.print(jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_917",myLocale));
      out.write("&nbsp;\r\n\t\t\t\t\t\t\t<INPUT TYPE=RADIO NAME=\"exportFlag\" VALUE=\"0\"   ");
						if(!bExportFlagThis){
      out.print("checked");
						}
      out.write(' ');
      out.write('>');
      out.write(' ');
      out.print(jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_918",myLocale));
      out.write("\r\n                            \r\n\t\t\t\t\t\t</TD>\r\n                        ");
 }
      out.write("\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");
				// The extra ITEM_1030 note, in re_10 style, goes with the multi-group case only.
				if(shmGroup.size()>1){
      out.write("\r\n\t\t\t\t\t<TR>\r\n                        <TD width=250px nowRap align=right >\r\n                            \r\n                        </TD>\r\n\t\t\t\t\t\t<TD width=400px nowRap align=left  >\r\n\t\t\t\t\t\t\t  ");
      out.print(jp.co.prideza.common.text.HTMLUtil.getStyle(jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_1030",myLocale),"re_10"));
      out.write("                          \r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t\r\n\t\t\t\t\t");
					}
				}
      out.write("\r\n\t\t\t\t\t");
      out.write("\t\t\r\n\t\t\t\t\t");
      out.write("\t\t\t\t\t\r\n\t\t\t\t\t");
      out.write("\t\t\t\t\t\t\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t        <TD nowRap align=right width=\"250\"  >\r\n\t\t\t    \t        ");
      out.write("\r\n\t\t\t                ");
      out.print( jp.co.prideza.common.text.HTMLUtil.getStyle(jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_255",myLocale)+"&nbsp;:&nbsp;","br_10"));
      // The blank first option lets the select start with no key selected; choosing an option
      // calls reviewAction, which reloads the page with the new choice.
      out.write("\r\n\t\t\t            </TD>\r\n\t\t\t\t        <TD nowRap align=left width=\"450\" >\r\n\t\t\t\t\t\t\t<SELECT name=\"managerKeyIndex\" onChange=\"JavaScript:reviewAction();\" style=\"height:10em\" >\r\n\t\t\t\t\t\t\t\t<OPTION name=\"\" ></OPTION>\r\n\t\t\t\t\t\t\t\t");
 // Each option's value is its position in lstNotAccount, not the key itself, so the receiver must
 // map the index back to the list. For example, with [k0, k1], choosing k1 submits "1". An entry
 // is preselected when its encoded form equals szSelectKey.
 for(int i=0; i<lstNotAccount.size(); i++){ String strNotAccountManagerKey = (String)lstNotAccount.get(i);
																			strNotAccountManagerKey = jp.co.prideza.common.text.StringUtil.getHTMLEncoding(strNotAccountManagerKey);
																			String szSelected = "";
																			if(strNotAccountManagerKey.equals(szSelectKey)) szSelected = "selected";
      out.write("\r\n\t\t\t\t\t\t\t\t\t<OPTION value=\"");
      out.print(i);
      out.write("\" ");
      out.print(szSelected);
      out.write(' ');
      out.write('>');
      out.print(strNotAccountManagerKey);
      out.write("</OPTION>\r\n\t\t\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t\t\t</SELECT>\r\n\t\t\t            </TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t</TABLE>\r\n\t\t\t\t<DIV style=\"overflow:auto;width:730px;height:");
      // The height set from the authority above; 0 collapses the area.
      out.print(iHeight);
      out.write("px;border:0;\" >\r\n\t\t\t\t\t");
 // The PC details table is written only for a non-null, non-empty map; otherwise the ITEM_137
 // message is centered in its place.
 if( shmPCUserInfo != null && !shmPCUserInfo.isEmpty() ) { 
	    	      out.write("\r\n\t\t\t\t\t\t<TABLE border=\"0\" >\r\n\t\t\t\t\t\t\t");
	// The loop starts at index 1, so the first entry is never listed; a map with one entry writes
	// an empty table. get(i) gives the item name and getValue(i) gives its value, and both are
	// encoded before output.
	for( int i=1 ; i<shmPCUserInfo.size() ; i++ ){
    		  String strPCItemName  = (String)shmPCUserInfo.get(i);
              String strPCItemValue = (String)shmPCUserInfo.getValue(i);
	
    		  strPCItemName  = jp.co.prideza.common.text.StringUtil.getHTMLEncoding( strPCItemName );
              strPCItemValue = jp.co.prideza.common.text.StringUtil.getHTMLEncoding( strPCItemValue );
		                         		   
      out.write("\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t<TR>\r\n\t\t\t\t\t                <TD nowRap align=right width=\"250\" >\r\n\t\t\t\t\t                \t");
      out.print( jp.co.prideza.common.text.HTMLUtil.getStyle(strPCItemName+"&nbsp;:&nbsp;","br_10"));
      out.write("\r\n\t\t\t\t\t                </TD>\r\n\t\t\t\t\t                <TD nowRap align=left  width=\"450\"  >\r\n\t\t\t\t\t\t                ");
      out.print( jp.co.prideza.common.text.HTMLUtil.getStyle(strPCItemValue,"br_10"));
      out.write("\r\n\t\t\t\t\t                </TD>\r\n\t\t\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t\t\t");
  
              }  
				
      out.write("\r\n\t\t\t\t\t\t</TABLE>\r\n\t\t\t\t\t");
 }else{ 
      out.write("\r\n\t\t\t\t\t\t<BR><BR><BR>\r\n\t\t\t\t\t\t<CENTER>\r\n\t                   \t");
      out.write("\r\n\t                   \t");
      out.print( jp.co.prideza.common.text.HTMLUtil.getItem("ITEM_137","rw_12_b2",myLocale));
      out.write("\r\n\t\t\t\t\t\t</CENTER>\r\n\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t</DIV>\r\n\t\t\t</FORM>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n");
      // Writes the confirm/return button group; a true result means some tag returned SKIP_PAGE,
      // so the rest of the page is not written.
      if (_jspx_meth_bt_assetBtGroup_0(_jspx_page_context))
        return;
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      out.write("\r\n");
      // These two footer scripts are written after the closing HTML tag, and their paths are
      // relative to the context root.
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(szRootPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n");
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(szRootPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException is passed over silently. Any other Throwable discards the buffered
      // output, when there is a buffer, and goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after the redirects, so the page context
      // is always released once it was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the bottom button group, 730 wide to match the PC-info area, with its two child
   * buttons in the body. It returns true when the group tag or a child returns SKIP_PAGE. It
   * returns false after the group handler goes back to its pool.
   */
  private boolean _jspx_meth_bt_assetBtGroup_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
    _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBtGroup_0.setParent(null);
    _jspx_th_bt_assetBtGroup_0.setWidth(730);
    _jspx_th_bt_assetBtGroup_0.setHeight("40");
    _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
    int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
    // SKIP_BODY skips the children. EVAL_BODY_INCLUDE writes them straight to the page. Any other
    // result buffers them in a pushed BodyContent that doInitBody prepares.
    if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_bt_assetBtGroup_0.doInitBody();
      }
      // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN; any other
      // result ends the loop.
      do {
        out.write('\r');
        out.write('\n');
        out.write('	');
        if (_jspx_meth_bt_assetBt_2(_jspx_th_bt_assetBtGroup_0, _jspx_page_context))
          return true;
        out.write('\r');
        out.write('\n');
        out.write('	');
        if (_jspx_meth_bt_assetBt_3(_jspx_th_bt_assetBtGroup_0, _jspx_page_context))
          return true;
        out.write('\r');
        out.write('\n');
        int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Restores the page writer, but only when a body was pushed above; popping without a push
      // would unbalance the writer stack.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
    return false;
  }

  /**
   * Confirm button: its parent is the group handler, its request comes from the page context, and
   * clicking it calls confirmAction. It returns true only when its doEndTag returns SKIP_PAGE.
   */
  private boolean _jspx_meth_bt_assetBt_2(JspTag _jspx_th_bt_assetBtGroup_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    AssetBtTag _jspx_th_bt_assetBt_2 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_2.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_2.setParent((Tag) _jspx_th_bt_assetBtGroup_0);
    _jspx_th_bt_assetBt_2.setBtID("BT_024");
    _jspx_th_bt_assetBt_2.setB_MsgID("B_MSG_069");
    _jspx_th_bt_assetBt_2.setOnClickFunction("confirmAction");
    _jspx_th_bt_assetBt_2.setRequest((HttpServletRequest) pageContext.getRequest());
    _jspx_th_bt_assetBt_2.doStartTag();
    if (_jspx_th_bt_assetBt_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_2);
    return false;
  }

  /**
   * Return button: built the same way as the confirm button, but clicking it calls returnAction,
   * which submits ACCOUNT_UNIQUE_DETAIL_VIEW_EVENT.
   */
  private boolean _jspx_meth_bt_assetBt_3(JspTag _jspx_th_bt_assetBtGroup_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    AssetBtTag _jspx_th_bt_assetBt_3 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
    _jspx_th_bt_assetBt_3.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_3.setParent((Tag) _jspx_th_bt_assetBtGroup_0);
    _jspx_th_bt_assetBt_3.setBtID("BT_025");
    _jspx_th_bt_assetBt_3.setB_MsgID("B_MSG_075");
    _jspx_th_bt_assetBt_3.setOnClickFunction("returnAction");
    _jspx_th_bt_assetBt_3.setRequest((HttpServletRequest) pageContext.getRequest());
    _jspx_th_bt_assetBt_3.doStartTag();
    if (_jspx_th_bt_assetBt_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_3);
    return false;
  }
}
