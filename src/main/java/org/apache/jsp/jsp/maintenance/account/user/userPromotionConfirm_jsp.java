/*
 * Renders the Shift_JIS HTML confirmation page for promoting an edited user account, answering
 * each request through _jspService. The method first reads the logged-in user and the managed
 * group from the session. It redirects to the flow-error page when the request has no eventName
 * attribute, and to the logon-error page when no account is logged in. Otherwise it reads the
 * edited user, the possible-SV list and the NoGroup flag from the session. It then writes the user
 * ID, the name, the group list and a status row, followed by two buttons that post actionForm with
 * an event name. Tag handler pools are created in _jspInit, shared by every request and released
 * in _jspDestroy.
 */
package org.apache.jsp.jsp.maintenance.account.user;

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
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.PossibleSVListEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

public final class userPromotionConfirm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

	/**
	 * Returns whatever JSPImageController.getString gives for the id, with no extra handling here.
	 */
	public String getJspImage(String id){
		return JSPImageController.getString(id);
	}

  /**
   * Lists the included fragments and the tag library descriptor this page is built from;
   * getDependants hands this list to the JSP runtime so it can tell when the page must be
   * reloaded.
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

  /**
   * Each pool hands out and takes back tag handler instances for one tag with one set of
   * attributes; _jspService assumes _jspInit has already filled both fields.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_B_MsgID_BtID;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_B_MsgID_BtID = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_B_MsgID_BtID.release();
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
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page, no implicit session (false), an 8192-byte buffer and autoflush on; because
      // no session is created here, the page fetches it itself below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");




	// getSession(false) returns null instead of creating a session, so a visitor without one keeps
	// litLoginUserInfoEVO null and is sent to the logon-error page by the login check.
	HttpSession session = request.getSession(false);

	// Logs at debug level before any check, so requests that are later redirected are logged too.
	Logger.debug(this, HTMLUtil.getJSPLog(request, session));


	// JSP共通データ


	String strContextPath = request.getContextPath();		// コンテキストパス
	Locale locale = request.getLocale();					// ロケール

	// eventName is a request attribute, which a browser cannot set, so opening this URL directly
	// leaves it null and triggers the flow-error redirect.
	String strEventName 	= (String)request.getAttribute("eventName");

	String strSessionID = null;						// セッションID
	UserInfoEVO litLoginUserInfoEVO = null;

	String strLoginUserID = null;				// ログインユーザID
	String strLoginUserName = null;			// ログインユーザ名
	String strLoginUserAuthority = null;	// ログインユーザ権限
	boolean bLoginUserCommon = false;		// ログインユーザ由来
	boolean bExportFlag = false;			// ログインユーザSE由来
	boolean bLoginUserHasSV = false;		// ログインユーザSV状況

	String strNowManageGroupID = null;			// 管理中グループID
	String strNowManageGroupName = null;		// 管理中グループ名
	boolean bNowManageGroupHasSV = false;		// 管理中グループSV状況



	// セッション情報がNULLで無い場合

	if( session != null ){
		strSessionID = session.getId();

		litLoginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");


		// ログイン情報が生成されている場合

		if( litLoginUserInfoEVO != null ){

			strLoginUserID = litLoginUserInfoEVO.getAccount();
			strLoginUserName = litLoginUserInfoEVO.getUserName();
			strLoginUserAuthority = litLoginUserInfoEVO.getAuthority();
			bLoginUserCommon = litLoginUserInfoEVO.getCommon();
			bExportFlag = litLoginUserInfoEVO.getExportFlag();
			bLoginUserHasSV = litLoginUserInfoEVO.getHasSV();


			// スーパーAD又は共通の場合

			if( bLoginUserCommon || strLoginUserAuthority.equals("A00001") ){

				strNowManageGroupID = "g0000000000";
			}



			// 一般の場合

			else if( strLoginUserAuthority.equals("A00002") ){

				// For "A00002" the managed group comes from the session; if that attribute is
				// absent, the group ID, the name and the SV flag keep their defaults.
				SiteGroupInfoEVO litNowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");

				if( litNowManageSiteGroupInfoEVO != null ){
					strNowManageGroupID = litNowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName = litNowManageSiteGroupInfoEVO.getSiteGroupName();

					// SV判定

					if( strLoginUserID != null && strLoginUserID.equals(litNowManageSiteGroupInfoEVO.getSuperVisor()) ){
						bNowManageGroupHasSV = true;
					}
				}
			}


			// HTMLコードへ変換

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


	// 直打ちチェック

	if( strEventName == null ){
		response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
		return;
	}

      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");


	// ログイン判定

	if( litLoginUserInfoEVO == null || litLoginUserInfoEVO.getAccount() == null ){
		response.sendRedirect( strContextPath + "/jsp/err/logonErr.jsp" );
		return;
	}

      out.write(13);
      out.write(10);
      out.write("\r\n\r\n");


	// Precondition: EditUserInfoEVO and PossibleSVListEVO must be in the session, since their
	// getters are called directly below; NoGroup may be absent.
	UserInfoEVO litEditUserInfoEVO = (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
	PossibleSVListEVO litPossibleSVListEVO = (PossibleSVListEVO)session.getAttribute("PossibleSVListEVO");
	String strNoGroup = (String)session.getAttribute("NoGroup");

	// Overwrites the login user's flag with the edited user's, so the status row below describes
	// the edited account.
	bExportFlag = litEditUserInfoEVO.getExportFlag();
	String strID;
	String strName;
{
		String strTempData;


		strTempData = litEditUserInfoEVO.getAccount();
		strID = StringUtil.getHTMLEncoding(strTempData);

		strTempData = litEditUserInfoEVO.getUserName();
		strName = StringUtil.getHTMLEncoding(strTempData);
	}

	// SEユーザ向け情報
	SequencedHashMap shmGroup = litEditUserInfoEVO.getGroup();
	ArrayList<String> lstTargetSV = litPossibleSVListEVO.getTargetSVList();

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write(13);
      out.write(10);
      out.write(9);
      out.print(HTMLUtil.getItem("ITEM_132", locale));
      out.write("&nbsp;");
      out.print(HTMLUtil.getItem("ITEM_138", locale));
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( strContextPath );
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( strContextPath );
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( strContextPath );
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( strContextPath );
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print( strContextPath );
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( strContextPath );
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // Both submit functions call submitCommonAction first and stop if it returns true; otherwise
      // they put their event name in the hidden field and submit actionForm.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction submitAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_USER_PROMOTION_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction returnAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_USER_PROMOTION_REINPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=300px valign=\"top\" >\r\n            ");
      out.write("\r\n            ");
      out.print(HTMLUtil.getItem("ITEM_148", "explanation2", locale));
      out.write("\r\n            <BR>\r\n            ");
      out.print(HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026", "buttonM", locale), "explanation2", locale));
      out.write("\r\n\t\t\t<BR><BR><BR>\r\n\t\t\t<TABLE>\r\n\t\t\t\t<TR>\r\n                    <TD nowRap width=150px align=right >\r\n                        ");
      out.write("\r\n                        ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_110", locale) + "&nbsp;:&nbsp;", "br_10"));
      out.write("\r\n                    </TD>\r\n                    <TD width=420px nowRap align=left  >\r\n                        ");
      out.print(HTMLUtil.getStyle( strID, "br_10_b" ));
      out.write("\r\n                    </TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\t<TR>\r\n                    <TD width=150px nowRap align=right >\r\n                        ");
      out.write("\r\n                        ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_001", locale) + "&nbsp;:&nbsp;", "br_10"));
      out.write("\r\n                    </TD>\r\n                    <TD width=420px nowRap align=left  >\r\n                        ");
      out.print(HTMLUtil.getStyle( strName, "br_10_b" ));
      out.write("\r\n                    </TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\t  \t\t\t\t\r\n\t\t\t\t<TR><TD>&nbsp;</TD></TR>\r\n\t\t\t\t<TR>\r\n                    <TD width=150px nowRap align=right valign=top >\r\n                    \t");
      out.write("\r\n                        ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_004", locale) + "&nbsp;:&nbsp;", "br_10" ));
      out.write("\r\n                    </TD>\r\n\t\t\t\t\t<TD width=420px nowRap align=left  valign=top >\r\n\t\t\t\t\t\t");
 // With at least one group, a 10-row list box is shown; with none, the ITEM_149 message is printed
 // in its place.
 if(!(shmGroup.isEmpty())) { 
      out.write("\r\n\t\t\t\t\t\t\t<SELECT style=\"width:445px;background:#F0EFF4\" size=10 >\r\n\t\t\t\t\t\t\t\t");

								// Reads by index through getValue(i) to keep the map's order; only
								// the name is printed (encoded), and the ID is used just for the
								// SV lookup.
								for(int i = 0; i < shmGroup.size(); i++) {
									SiteGroupInfoEVO siteGroupInfoEVO = (SiteGroupInfoEVO)shmGroup.getValue(i);
									String strGroupID = siteGroupInfoEVO.getSiteGroupID();
									String strGroupName = StringUtil.getHTMLEncoding(siteGroupInfoEVO.getSiteGroupName());
								
      out.write("\r\n\t\t\t\t\t\t\t\t\t<OPTION ");
 // An option is coloured red when its group ID is in lstTargetSV; the SELECT has no name and sits
 // outside actionForm, so nothing from it is posted.
 if(lstTargetSV.contains(strGroupID)) {
																		out.print("style='color:#F00000;'");
																	} 
      out.write(' ');
      out.write('>');
      out.print(strGroupName);
      out.write("</OPTION>\r\n\t\t\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t\t\t</SELECT>\r\n\t                        ");
 // The ITEM_140 note appears under the list whenever at least one group is a target SV.
 if(!(lstTargetSV.isEmpty())){ 
      out.write("\r\n\t                            ");
      out.write("\r\n\t                            ");
      out.print(HTMLUtil.getItem("ITEM_140", "re_10", locale));
      out.write("\r\n\t                        ");
 } 
      out.write("\r\n\r\n\t\t\t\t\t\t");
} else{ 
      out.write("\r\n                            ");
      out.write("\r\n                            ");
      out.print(HTMLUtil.getItem("ITEM_149", "br_10_b", locale));
      out.write("\r\n\t\t\t\t\t\t");
} 
      // The form posts only the hidden eventName, which the scripts fill in, to /Servlet in the
      // window named _modalWin.
      out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t\t<FORM action=\"");
      out.print( strContextPath );
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t\t\t\t\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t\t\t\t</FORM>\r\n\t\t\t\t</TR>\r\n\t\t\t\t");
      out.write("\t\r\n");
      out.write("\t\t\t\t\t");
 // The status rows are skipped entirely when NoGroup is "1"; "1".equals also copes with a missing
 // attribute.
 if(!("1".equals(strNoGroup))) { 
      out.write("\r\n\t\t\t\t\t");
 // Example: 3 groups with 1 target gives 1 != 3, so the row shows; 2 groups both targets gives
 // equal, non-zero sizes, so it is hidden; 0 groups and 0 targets shows it through the size-0
 // test.
 if((lstTargetSV.size() != shmGroup.size()) || (lstTargetSV.size() == 0)) { 
      out.write("\t\t\t\t\t\r\n\t\t\t\t\t<TR>\r\n                        <TD width=150px nowRap align=right >\r\n                            ");
      out.write("\r\n                            ");
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_916", locale) + "&nbsp;:&nbsp;", "br_10" ));
      out.write("\r\n                        </TD>\r\n\t\t\t\t\t\t<TD width=350px nowRap align=left  >\r\n\t\t\t\t\t\t\t");
      out.write("\r\n                            ");
 // ITEM_917 is printed when the edited user's export flag is true, ITEM_918 otherwise.
 if(bExportFlag) { 
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_917", locale), "br_10_b" ));
      out.write("\r\n                            ");
} else { 
      out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_918", locale), "br_10_b" ));
      out.write("\r\n                            ");
} 
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");
 // The extra ITEM_1030 row appears only with two or more groups; the braces closing this block
 // also close the two ifs above.
 if(shmGroup.size() > 1) { 
      out.write("\r\n\t\t\t\t\t<TR>\r\n                        <TD width=150px nowRap align=right >\r\n                            ");
      out.write("\r\n                        </TD>\r\n\t\t\t\t\t\t<TD width=400px nowRap align=left  >\r\n\t\t\t\t\t\t\t  ");
 out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_1030", locale), "re_10")); 
      out.write("                          \r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");
 } } } 
      out.write("\r\n\t\t\t\t\t");
      out.write("\t\r\n");
      out.write("\t\t\t\t\r\n\t\t\t</TABLE>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n\r\n\r\n");
      //  bt:assetBtGroup
      AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(640);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      // SKIP_BODY omits both buttons; any other value besides EVAL_BODY_INCLUDE pushes a body
      // writer so the group tag receives the buttons' output, and popBody below restores out.
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        do {
          out.write(13);
          out.write(10);
          out.write(9);
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_B_MsgID_BtID.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          // The button ID and message key go to the tag; setOnClickFunction names the script
          // function above that this button calls.
          _jspx_th_bt_assetBt_0.setBtID("BT_018");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_110");
          _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          int _jspx_eval_bt_assetBt_0 = _jspx_th_bt_assetBt_0.doStartTag();
          // If doEndTag returns SKIP_PAGE the method returns at once and this handler is not given
          // back to the pool; the finally block still releases the page context.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_B_MsgID_BtID.reuse(_jspx_th_bt_assetBt_0);
          out.write(13);
          out.write(10);
          out.write(9);
          //  bt:assetBt
          AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_B_MsgID_BtID.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          // The second button calls returnAction, which posts the re-input event instead of the
          // submit event.
          _jspx_th_bt_assetBt_1.setBtID("BT_026");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_067");
          _jspx_th_bt_assetBt_1.setOnClickFunction("returnAction");
          _jspx_th_bt_assetBt_1.setRequest(request);
          int _jspx_eval_bt_assetBt_1 = _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_bt_assetBt_B_MsgID_BtID.reuse(_jspx_th_bt_assetBt_1);
          out.write(13);
          out.write(10);
          // If doAfterBody returns EVAL_BODY_AGAIN, both buttons are written again; any other
          // value leaves the loop.
          int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // The group handler goes back to its pool only after a normal end tag.
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      // The debug script and the footer script are written after the closing HTML tag, on every
      // successful render.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( strContextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( strContextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a redirect, so the page context is
      // always handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
