/*
 * Builds a Shift_JIS HTML confirmation page for an account edit. It first reads the logged-in user
 * from the session and sends the browser to a flow-error page when the request carries no
 * "eventName" attribute, or to a logon-error page when no logged-in account is found. Otherwise it
 * shows the ID, name and, unless the authority is A00001, the authority and export setting of the
 * account stored under the session attribute "EditUserInfoEVO". The page's hidden form posts an
 * event name chosen by the submit or return button, and both buttons are drawn by pooled tag
 * handlers inside a button-group tag.
 */
package org.apache.jsp.jsp.maintenance.account.common;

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
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class commonUpdateConfirm_jsp extends HttpJspBase
    implements JspSourceDependent {


    public String getJspImage(String name){
	return JSPImageController.getString(name);
    }

  /**
   * Paths of the included fragments and the tag library descriptor; getDependants returns this
   * list so the JSP container can check these sources for changes.
   */
  private static Vector  _jspx_includes;

  static {
    _jspx_includes = new Vector(7);
    _jspx_includes.add("/jsp/inc/header.jspf");
    _jspx_includes.add("/jsp/inc/jspCommon.jspf");
    _jspx_includes.add("/taglib/bt.tld");
    _jspx_includes.add("/jsp/inc/directCheck.jspf");
    _jspx_includes.add("/jsp/inc/logonCheck.jspf");
    _jspx_includes.add("/jsp/inc/jspCommon2.jspf");
    _jspx_includes.add("/jsp/inc/footer.jspf");
  }

  public List getDependants() {
    return _jspx_includes;
  }

  /**
   * One handler pool per tag and attribute set; both pools are created in _jspInit before any
   * request and released in _jspDestroy.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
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


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // Set before the page context opens its writer, so the Shift_JIS charset applies to all
      // output.
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page, no automatic session (hence the getSession(false) below), an 8192-character
      // buffer and auto-flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
    out.write("\r\n\r\n\r\n");

    // Returns null instead of creating a session, which leaves loginUserInfoEVO null and leads to
    // the logon-error redirect below.
    session=request.getSession(false);
    Logger.debug(this, HTMLUtil.getJSPLog(request,session));

    String contextPath=request.getContextPath();
    Locale locale=request.getLocale();
    
    // Carries the flow-control check further down; a missing value means the page was not reached
    // through the expected event.
    String strEventName=(String)request.getAttribute("eventName");

    String  sessionID=null;
    UserInfoEVO loginUserInfoEVO=null;
    String  strLoginUserID=null;
    String  strLoginUserName=null;
    String  strLoginUserAuthority=null;
    boolean bLoginIsCommon=false;
    boolean bExportFlag=false;
    boolean bHasSV=false;

    String strNowManageGroupID=null;
    String strNowManageGroupName=null;
    boolean bNowManageGroupHasSV=false;

    //////////////////////////////////////////////////
    // セッション有効時
    if(session!=null){
        sessionID=session.getId();

        //////////////////////////
        // ログインユーザ情報取得
        loginUserInfoEVO=(UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
        // The login fields and the HTML encoding below are only set when the session holds a login
        // user; otherwise they keep their null or false defaults.
        if(loginUserInfoEVO!=null){
            // ログインユーザ情報
            strLoginUserID=loginUserInfoEVO.getAccount();
            strLoginUserName=loginUserInfoEVO.getUserName();
            strLoginUserAuthority=loginUserInfoEVO.getAuthority();
            bLoginIsCommon=loginUserInfoEVO.getCommon();
            bExportFlag=loginUserInfoEVO.getExportFlag();
            bHasSV=loginUserInfoEVO.getHasSV();

            //////////////////////////
            // 管理グループ情報取得
            if(bLoginIsCommon||strLoginUserAuthority.equals("A00001")){
                strNowManageGroupID="g0000000000";
            }
            else if(strLoginUserAuthority.equals("A00002")){
                SiteGroupInfoEVO nowManageSiteGroupInfoEVO=(SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
                if(nowManageSiteGroupInfoEVO!=null){
                    strNowManageGroupID=nowManageSiteGroupInfoEVO.getSiteGroupID();
                    strNowManageGroupName=nowManageSiteGroupInfoEVO.getSiteGroupName();
                    // The supervisor flag is set only when the login account ID equals the group's
                    // supervisor, and a null login ID never matches.
                    if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
                        bNowManageGroupHasSV=true;
                    }
                }
            }
            // Encoded so the names can go into HTML as text.
            strLoginUserName=StringUtil.getHTMLEncoding(strLoginUserName);
            strNowManageGroupName=StringUtil.getHTMLEncoding(strNowManageGroupName);
        }
    }
    

    out.write("\r\n\r\n");
    out.write("\r\n\r\n");
    out.write("\r\n\r\n");
    out.write("\r\n\r\n\r\n");
    out.write('\r');
    out.write('\n');
    out.write("\r\n\r\n\r\n");

    // フロー制御
    if(strEventName==null){
        response.sendRedirect((request.getContextPath()+"/jsp/err/flowErr.jsp"));
        return;
    }

    out.write('\r');
    out.write('\n');
    out.write('\r');
    out.write('\n');
    out.write('\r');
    out.write('\n');
    out.write("\r\n\r\n\r\n");

    // A login user whose account is null counts as not logged on, the same as no login user at
    // all.
    if(loginUserInfoEVO==null||loginUserInfoEVO.getAccount()==null){
        response.sendRedirect(contextPath+"/jsp/err/logonErr.jsp");
        return;
    }

    out.write('\r');
    out.write('\n');
    out.write("\r\n\r\n");

    // The account being confirmed; its ID and name are HTML-encoded for output, while its
    // authority is only compared against fixed codes.
    UserInfoEVO userInfoEVO=(UserInfoEVO)session.getAttribute("EditUserInfoEVO");
    String strID=userInfoEVO.getAccount();
    String strUserName=userInfoEVO.getUserName();
    String strAuthority=userInfoEVO.getAuthority();
    boolean bIsExport=userInfoEVO.getExportFlag();

    strID=StringUtil.getHTMLEncoding(strID);
    strUserName=StringUtil.getHTMLEncoding(strUserName);

    // Maps the authority to the item key of its label, for example A00003 gives ITEM_108 and sets
    // bIsUser; an authority other than the three codes leaves the key empty.
    boolean bIsUser=false;
    String strAuthorityItem="";
    if(strAuthority.equals("A00001")){
        strAuthorityItem="ITEM_106";
    }
    if(strAuthority.equals("A00002")){
        strAuthorityItem="ITEM_107";
    }
    if(strAuthority.equals("A00003")){
        strAuthorityItem="ITEM_108";
        bIsUser=true;
    }


    out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
 
    // A00001 titles the page with ITEM_106 and every other authority uses ITEM_003, each followed
    // by a non-breaking space and ITEM_064.
    if(strAuthority.equals("A00001")){

    out.write("\r\n\t    ");
 // 管理者
    out.write("\r\n\t    ");
 out.print(HTMLUtil.getItem("ITEM_106",locale)); 
    out.write("&nbsp;");
 out.print(HTMLUtil.getItem("ITEM_064",locale)); 
    out.write('\r');
    out.write('\n');
    out.write('\t');

    }
    else{

    out.write("\r\n\t    ");
    out.write("\r\n\t    ");
 out.print(HTMLUtil.getItem("ITEM_003",locale)); 
    out.write("&nbsp;");
 out.print(HTMLUtil.getItem("ITEM_064",locale)); 
    out.write('\r');
    out.write('\n');
    out.write('\t');

    }

    out.write("\r\n</TITLE>\r\n\r\n");
    out.write('\r');
    out.write('\n');
    // Each stylesheet and script URL is prefixed with the context path so it resolves wherever the
    // application is deployed.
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
    // On load openAction runs openCommonAction; returnAction and submitAction stop when
    // submitCommonAction returns true, otherwise they fill the hidden eventName with the reinput
    // or submit event and post actionForm. The context menu is disabled on the body.
    out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction returnAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_COMMON_UPDATE_REINPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction submitAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_COMMON_UPDATE_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n\r\n");
    out.write('\r');
    out.write('\n');
    out.print(HTMLUtil.getItem("ITEM_066","explanation2",locale)); // 文字(＠クラス),アイテムID
    // The button label from ITEM_026 is fetched first and passed in as the substitution for
    // ITEM_336.
    out.print(HTMLUtil.getItemWithSub("ITEM_336",
                                      HTMLUtil.getItem("ITEM_026","buttonM",locale),
                                      "explanation2",locale)); // 文字(＠クラス),アイテムID,＠ボタン名

    out.write("\r\n\r\n<BR><BR>\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=120px align=\"center\" valign=\"middle\" >\r\n\t\t\t<TABLE>\r\n                <TR>\r\n                    <TD nowRap align=right >\r\n                        ");
    out.write("\r\n                        ");
 // Each row pairs a right-aligned label ending in " : " in style br_10 with the encoded value in
 // bold br_12_b.
 out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_110",locale)+"&nbsp;:&nbsp;","br_10")); 
    out.write("\r\n                    </TD>\r\n                    <TD nowRap align=left  >");
 out.print(HTMLUtil.getStyle(strID,"br_12_b")); 
    out.write("</TD>\r\n                </TR>\r\n                <TR>\r\n                    <TD nowRap align=right >\r\n                        ");
    out.write("\r\n                        ");
 out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_001",locale)+"&nbsp;:&nbsp;","br_10")); 
    out.write("\r\n                    </TD>\r\n                    <TD nowRap align=left  >");
 out.print(HTMLUtil.getStyle(strUserName,"br_12_b")); 
    out.write("</TD>\r\n                </TR>\r\n\t\t\t\t");
 if(!strAuthority.equals("A00001")){ // 管理者は権限の表示なし
    out.write("\r\n                    <TR>\r\n                        <TD nowRap align=right >\r\n                            ");
 out.write("\r\n                            ");
 out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_002",locale)+"&nbsp;:&nbsp;","br_10")); 
    out.write("\r\n                        </TD>\r\n                        <TD nowRap align=left  >");
 // Looks up the label key chosen earlier from the authority, rendered with the bold class.
 out.print(HTMLUtil.getItem(strAuthorityItem,"br_12_b",locale)); 
    out.write("</TD>\r\n                    </TR>\r\n\t\t\t\t");
    out.write("\r\n\t\t\t\t");

				// The export row appears only for non-A00001 authorities other than A00003: for
				// example A00002 with the export flag on shows ITEM_917, and with it off shows
				// ITEM_918.
				if(!bIsUser){

    out.write("\t\t\t\t\t\t\r\n\t\t\t\t\t<TR>\r\n                        <TD nowRap align=right >\r\n                            ");
 out.write("\r\n                            ");
 out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_916",locale)+"&nbsp;:&nbsp;","br_10"));
    out.write("\r\n                        </TD>\r\n\t\t\t\t\t\t<TD nowRap align=left  >\r\n\t\t\t\t\t\t\t\r\n                            ");
 if(bIsExport){ 
    out.print(HTMLUtil.getItem("ITEM_917","br_12_b",locale));
    out.write("\r\n                            ");
  } else{
    out.print(HTMLUtil.getItem("ITEM_918","br_12_b",locale));
    out.write("\r\n                            ");
 } 
    out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t");

				}

    out.write("\r\n\t\t\t\t");
    out.write("\t    \t                    \r\n\t\t\t\t");
 }
    // The form posts to the Servlet endpoint into the window named _modalWin; its single hidden
    // field is filled in by the script functions before submit.
    out.write("\r\n\t\t\t</TABLE>\r\n\t\t\t<FORM action=\"");
    out.print(contextPath);
    out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t\t</FORM>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n");
    out.write('\r');
    out.write('\n');
    out.write('\r');
    out.write('\n');
    out.write('\r');
    out.write('\n');

  // Tag lifecycle order is page context, parent (null for this top-level tag), attributes, then
  // doStartTag; the group is 520 wide and "30" high.
  AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
  _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
  _jspx_th_bt_assetBtGroup_0.setParent(null);
  _jspx_th_bt_assetBtGroup_0.setWidth(520);
  _jspx_th_bt_assetBtGroup_0.setHeight("30");
  _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
  int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
  // SKIP_BODY drops both buttons; any result other than EVAL_BODY_INCLUDE sends the body into a
  // pushed BodyContent that the group tag receives and that is popped after the loop.
  if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
      _jspx_th_bt_assetBtGroup_0.doInitBody();
    }
    // The buttons are rendered again for as long as the group's doAfterBody returns
    // EVAL_BODY_AGAIN.
    do {
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\t");
  // Submit button BT_018 with message B_MSG_135 calls submitAction; its parent is set to the group
  // tag, and it gets the request.
  AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
  _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
  _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
  _jspx_th_bt_assetBt_0.setBtID("BT_018");
  _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_135");
  _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
  _jspx_th_bt_assetBt_0.setRequest(request);
  _jspx_th_bt_assetBt_0.doStartTag();
  // SKIP_PAGE from any tag ends the page at once without returning that handler to its pool.
  if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    return;
  }
  // The handler goes back to its pool only after a normal end, so the next button can take it
  // again.
  _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
      out.write('\r');
      out.write('\n');
      out.write('\t');
  // Return button BT_026 with message B_MSG_068 calls returnAction.
  AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
  _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
  _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
  _jspx_th_bt_assetBt_1.setBtID("BT_026");
  _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_068");
  _jspx_th_bt_assetBt_1.setOnClickFunction("returnAction");
  _jspx_th_bt_assetBt_1.setRequest(request);
  _jspx_th_bt_assetBt_1.doStartTag();
  if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    return;
  }
  _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
  out.write('\r');
  out.write('\n');
      int evalDoAfterBody = _jspx_th_bt_assetBtGroup_0.doAfterBody();
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  // The group tag's end runs whether or not its body was shown, and it can also stop the page.
  if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    return;
  }
  _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
  out.write("\r\n</BODY>\r\n</HTML>\r\n");
    // These two script tags are written after the closing HTML tag.
    out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
    out.print(contextPath);
    out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
    out.print(contextPath);
    out.write("/script/footer.js\"       ></SCRIPT>");
  } catch (Throwable t) {
    // A SkipPageException ends the page quietly; any other throwable discards buffered output, if
    // the buffer has content, and goes to the page context's exception handling.
    if (!(t instanceof SkipPageException)){
      // Restores the page writer, since out may still point to a pushed BodyContent when the throw
      // happened inside the tag body.
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
    }
  } finally {
    // Runs on every path, including the early returns after redirects.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
  }
  }
}
