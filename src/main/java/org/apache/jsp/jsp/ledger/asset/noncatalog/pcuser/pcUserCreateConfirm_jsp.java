/*
 * Renders a confirmation screen for creating a PC user entry. It first checks that the request
 * carries an event name and that a logged-in user is in the session. It then lists each field of
 * the PC user being edited, which is held in the session, as a label and value row. Position codes
 * are shown as position names, numeric and byte fields go through display converters, and other
 * values print as they are. _jspService writes the HTML and hands the button bar to
 * _jspx_meth_bt_assetBtGroup_0, which nests two pooled button tags. _jspInit must create those
 * pools before any request, and _jspDestroy releases them.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.pcuser;

import java.util.HashSet;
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

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.base.PositionInfoEVO;
import jp.co.prideza.event.base.PositionListEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

public final class pcUserCreateConfirm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

        /**
         * Delegates straight to JSPImageController.getString with the given tag ID; nothing on
         * this page calls it.
         */
        public String getJspImage(String strTagID){
                return JSPImageController.getString(strTagID);
        }

  /**
   * Included fragments and the tag library descriptor this page is built from, handed to the
   * container through getDependants so it can track changes to them.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Pool of button-group tag handlers; get and reuse in _jspx_meth_bt_assetBtGroup_0 borrow and
   * return a handler for each request.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Pool of single-button handlers, shared by both button methods, which set the same attributes
   * with different values.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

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
   * Both pools come from the servlet config, so this must run before _jspService borrows any
   * handler from them.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers; once this runs, no request may reach the pool fields.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

  /**
   * Builds the whole page into a buffered writer. Either redirect path returns early, and the
   * finally block still releases the page context.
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
      // The content type has to be set before the writer is obtained, so that output is encoded as
      // Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // Arguments mean no error page, no automatic session, an 8192-char buffer and auto-flush;
      // the few line breaks written before the redirect checks stay in that buffer.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
 
 

out.write("\r\n\r\n\r\n");

	// Passing false never creates a session, so a visitor without one gets null here and is later
	// sent to the logon error page.
	session=request.getSession(false);

        Logger.debug(this,HTMLUtil.getJSPLog(request,session));

	String contextPath			= request.getContextPath();
	Locale locale				= request.getLocale();
	String strEventName 		= (String)request.getAttribute("eventName");

	// セッション情報取得用
	String		sessionID				= null;				// セッションID

        UserInfoEVO   loginUserInfoEVO                  		= null;
	String        strLoginUserID				        		= null;
	String        strLoginUserName                    		= null;
	String        strLoginUserAuthority                 	= null;
	boolean       isLoginUserCommon                   		= false;
	boolean       isExportFlag                        		= false;
	boolean       isLoginUserHasSV                    		= false;

	String        strNowManageGroupID                 		= null;
	String        strNowManageGroupName               		= null;
	boolean       isNowManageGroupHasSV               		= false;

	if(session!=null){
		sessionID = session.getId();

        	// LoginUserEVOを取得
        loginUserInfoEVO                      = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");

		// These fields are filled only when the session holds a login user; otherwise they keep
		// their null or false defaults.
		if(loginUserInfoEVO!=null){
		      strLoginUserID                  = loginUserInfoEVO.getAccount();
		      strLoginUserName                = loginUserInfoEVO.getUserName();
		      strLoginUserAuthority           = loginUserInfoEVO.getAuthority();
		      isLoginUserCommon               = loginUserInfoEVO.getCommon();
		      isExportFlag                    = loginUserInfoEVO.getExportFlag();
		      isLoginUserHasSV                = loginUserInfoEVO.getHasSV();

			// The common flag is tested first, so a common user gets the fixed group ID whatever
			// the authority code is.
			if(isLoginUserCommon || strLoginUserAuthority.equals("A00001")){
				// スーパーユーザ（または共通ユーザ）の場合
				strNowManageGroupID         = "g0000000000";
			}else if(strLoginUserAuthority.equals("A00002")){
				// 管理者ユーザ（SVID）の場合
				// NowManageSiteGroupInfoEVOの取得
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");

				if(nowManageSiteGroupInfoEVO!=null){
			      strNowManageGroupID         	= nowManageSiteGroupInfoEVO.getSiteGroupID();
			      strNowManageGroupName       	= nowManageSiteGroupInfoEVO.getSiteGroupName();
				  // The current group counts as supervised only when the login account equals the
				  // group's supervisor; the null check keeps equals from running on a missing
				  // account.
				  if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
				     isNowManageGroupHasSV    = true;
				  }
		        }
			}
		    //画面表示のため、ユーザー名、
			//サイトグループ名をHTMLエンコード
			strLoginUserName     = StringUtil.getHTMLEncoding(strLoginUserName);
			// Encoding happens once here, so later output of these names must not encode them
			// again.
			strNowManageGroupName= StringUtil.getHTMLEncoding(strNowManageGroupName);
		}
	}


out.write("\r\n\r\n");
 
 

out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");
out.write('\r');
out.write('\n');
out.write("\r\n\r\n\r\n");

	// The event name is a request attribute, so a page reached without that attribute is sent to
	// the flow error page before any HTML is written.
	if(strEventName==null){
		//フローエラー(イベント名なし)
		response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
		return;
	}

out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
out.write("\r\n\r\n\r\n");
// Both a missing user object and a user with no account count as not logged in.
if(loginUserInfoEVO==null||loginUserInfoEVO.getAccount()==null){
    response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
	return;
}

out.write('\r');
out.write('\n');
out.write("\r\n\r\n");

	// The session is non-null here, because the logon check above only passes when the user object
	// came from the session.
	PCUserInfoEVO					editPCUserInfoEVO	= (PCUserInfoEVO)session.getAttribute("EditPCUserInfoEVO");
	SequencedHashMap<String, String>	shmPCUserInfo		= editPCUserInfoEVO.getPCUserInfo();

	PositionListEVO                 positionListEVO 	= editPCUserInfoEVO.getPositionListEVO();
	HashSet<Integer>				hsPositionIndex		= editPCUserInfoEVO.getPositionIndexSet();
	HashSet<Integer>				hsNumericIndex		= editPCUserInfoEVO.getNumericIndexSet();
	HashSet<Integer>				hsByteIndex			= editPCUserInfoEVO.getByteIndexSet();

	// Map from position code to position info, used below to turn a stored position code into its
	// display name.
	SequencedHashMap<String, PositionInfoEVO>		shmPositionInfoEVO = positionListEVO.getPositionList();

	

out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
out.write('\r');
out.write('\n');
out.write('\t');

	// The title joins two localized items with a non-breaking space.
	out.print(HTMLUtil.getItem("ITEM_013",locale));
	out.write("&nbsp;");
	out.print(HTMLUtil.getItem("ITEM_021",locale));

out.write("\r\n</TITLE>\r\n\r\n");
out.write('\r');
out.write('\n');
 
 
 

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

// Both script actions return early when submitCommonAction() is true. Otherwise they set the
// hidden eventName to a re-input or submit event and post the form to the servlet in the _modalWin
// window.
out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction returnAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"PC_USER_CREATE_REINPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"PC_USER_CREATE_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
out.print(contextPath);
out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\"  >\r\n</FORM>\r\n\r\n\r\n");
out.write('\r');
out.write('\n');

	out.print(HTMLUtil.getItem("ITEM_025","explanation2",locale));
	// The second explanation line embeds the localized label of the button item as a sub-item in
	// the message text.
	out.print(HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_026","buttonM",locale),"explanation2",locale));

out.write("\r\n<BR><BR>\r\n\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=310px valign=\"top\" >\r\n\t\t\t<DIV style=\"overflow:auto;width:730px;height:290px;border:0;\" >\r\n\t\t\t\t<TABLE border=\"0\" >\r\n\t\t\t\t\t");

					// Rows follow the map's insertion order. Index i is both the row position and
					// the key checked in the three index sets, so the sets must use the same
					// numbering as the map.
					for(int i=0; i<shmPCUserInfo.size(); i++) {
						String strKey =shmPCUserInfo.get(i);
						String strValue =shmPCUserInfo.getValue(i);
						 //キーと値をHTMLエンコードする
					        strKey = StringUtil.getHTMLEncoding(strKey);
					        strValue = StringUtil.getHTMLEncoding(strValue);
					
					
out.write("\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t                <TD nowRap align=right width=\"250\" >\r\n\t\t\t                \t");
out.print(HTMLUtil.getStyle(strKey + "&nbsp;:&nbsp;","br_10"));
out.write("\r\n\t\t\t                </TD>\r\n\t\t\t                <TD nowRap align=left  width=\"450\"  >\r\n\t\t\t                \t");

					    // The checks run in order position, numeric, byte, so an index found in
					    // more than one set uses the first branch that matches.
					    if(hsPositionIndex.contains(i)) {
			             
out.write("\r\n\t\t\t                \t\t");
out.write("\r\n\t\t\t                \t\t");

								// A non-empty position value is used as a key into the position
								// map after encoding, and the row shows that entry's name. An
								// empty or null value prints as it is.
								if(strValue != null && strValue.length() > 0) {
								
		             
out.write("\r\n\t\t\t\t\t\t                ");
out.print(HTMLUtil.getStyle(shmPositionInfoEVO.get(strValue).getPositionName(),"br_10"));
out.write("\r\n\t\t\t\t                \t");

								}else{
								
		             
out.write("\r\n\t\t\t\t\t\t                ");
out.print(HTMLUtil.getStyle( strValue,"br_10"));
out.write("\r\n\t\t\t\t                \t");

								}
							
		             
out.write("\r\n\t\t\t                \t");

					    }else if(hsNumericIndex.contains(i)) {
			             
out.write("\r\n\t\t\t                \t\t");

							
		             
out.write("\r\n\t\t\t\t\t                ");
out.print(HTMLUtil.getStyle( DecodeUtil.convertNumericForDisp(strValue),"br_10"));
out.write("\r\n\t\t\t                \t");

						}else if(hsByteIndex.contains(i) && strValue != null && strValue.length() > 0) {
		             
out.write("\r\n\t\t\t                \t\t");

		             
out.write("\r\n\t\t\t\t\t                ");
out.print(HTMLUtil.getStyle( DecodeUtil.convertNumericForDisp(strValue) + " " + "Byte" + " (" + DecodeUtil.convertByteForDisp(strValue) + ")","br_10"));
out.write("\r\n\t\t\t                \t");

					    }else{
			             
out.write("\r\n\t\t\t                \t\t");

		             
out.write("\r\n\t\t\t\t\t\t                ");
out.print(HTMLUtil.getStyle( strValue,"br_10"));
out.write("\r\n\t\t\t                \t");

					    }
					    
out.write("\r\n\t\t\t                </TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t");
}
out.write("\r\n\t\t\t\t</TABLE>\r\n\t\t\t</DIV>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n");
 // A true result means a tag asked to skip the rest of the page, so the closing tags and footer
 // scripts are not written.
 if (_jspx_meth_bt_assetBtGroup_0(request, _jspx_page_context))
        return;
out.write("\r\n</BODY>\r\n</HTML>\r\n");
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(contextPath);
out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException only ends the page quietly. Any other error drops the buffered output
      // and is passed to the page context's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Returns true when any tag in the group ends with SKIP_PAGE. In that case the group handler is
   * not put back in its pool.
   */
  private boolean _jspx_meth_bt_assetBtGroup_0(HttpServletRequest request, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bt:assetBtGroup
    jp.co.prideza.tag.AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(jp.co.prideza.tag.AssetBtGroupTag.class);
    _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBtGroup_0.setParent(null);
    _jspx_th_bt_assetBtGroup_0.setWidth(730);
    _jspx_th_bt_assetBtGroup_0.setHeight("40");
    _jspx_th_bt_assetBtGroup_0.setBgColor("#3F3F3F");
    int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
    // Any result other than SKIP_BODY or EVAL_BODY_INCLUDE means the tag buffers its body, so
    // output is redirected into a pushed BodyContent until popBody restores the page writer.
    if (_jspx_eval_bt_assetBtGroup_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
        _jspx_th_bt_assetBtGroup_0.doInitBody();
      }
      do {
        out.write('\r');
        out.write('\n');
        out.write('\t');
        // Buttons are emitted in this order, so the submit button comes before the return button
        // in the bar.
        if (_jspx_meth_bt_assetBt_0(_jspx_th_bt_assetBtGroup_0, request, _jspx_page_context))
          return true;
        out.write('\r');
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_bt_assetBt_1(_jspx_th_bt_assetBtGroup_0, request, _jspx_page_context))
          return true;
        out.write('\r');
        out.write('\n');
        // The body, including both buttons, repeats for as long as doAfterBody returns
        // EVAL_BODY_AGAIN.
        int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_bt_assetBtGroup_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
    return false;
  }

  /**
   * Builds the button wired to submitAction. The group handler is set as its parent, so it runs
   * inside the group's body.
   */
  private boolean _jspx_meth_bt_assetBt_0(JspTag _jspx_th_bt_assetBtGroup_0, HttpServletRequest request, PageContext _jspx_page_context)
          throws Throwable {
    //  bt:assetBt
    jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
    _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_0.setParent((Tag) _jspx_th_bt_assetBtGroup_0);
    _jspx_th_bt_assetBt_0.setBtID("BT_018");
    _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_137");
    _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
    _jspx_th_bt_assetBt_0.setRequest(request);
    // The start tag's result is ignored because this tag has no body; only SKIP_PAGE from doEndTag
    // stops the page.
    _jspx_th_bt_assetBt_0.doStartTag();
    if (_jspx_th_bt_assetBt_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
    return false;
  }

  /**
   * Builds the button wired to returnAction, which sends the re-input event back to the input
   * screen.
   */
  private boolean _jspx_meth_bt_assetBt_1(JspTag _jspx_th_bt_assetBtGroup_0, HttpServletRequest request, PageContext _jspx_page_context)
          throws Throwable {
    //  bt:assetBt
    jp.co.prideza.tag.AssetBtTag _jspx_th_bt_assetBt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(jp.co.prideza.tag.AssetBtTag.class);
    _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
    _jspx_th_bt_assetBt_1.setParent((Tag) _jspx_th_bt_assetBtGroup_0);
    _jspx_th_bt_assetBt_1.setBtID("BT_026");
    _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_068");
    _jspx_th_bt_assetBt_1.setOnClickFunction("returnAction");
    _jspx_th_bt_assetBt_1.setRequest(request);
    _jspx_th_bt_assetBt_1.doStartTag();
    // Like the submit button, this handler returns to the pool only when the page goes on.
    if (_jspx_th_bt_assetBt_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
    return false;
  }
}
