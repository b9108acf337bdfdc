/*
 * Renders a Shift_JIS HTML confirmation page for an account held in the session under
 * EditUserInfoEVO, showing its ID, name, authority label and, for one authority code, an export
 * setting. _jspService first reads the logged-in user from the session. It redirects to a flow
 * error page when the request has no eventName attribute, and to a logon error page when no
 * logged-in account is found; otherwise it writes the page. Two tag handler pools, created in
 * _jspInit and released in _jspDestroy, supply the button group and its two buttons. The buttons
 * call submitAction and returnAction, which set the hidden eventName field and post actionForm to
 * the Servlet.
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

public final class commonCreateConfirm_jsp extends HttpJspBase
    implements JspSourceDependent {


/** キーに対応するJSPイメージ文字列を返す。 */
  public String getJspImage(String key){
    // Passes the key straight to JSPImageController.getString; nothing in this class calls this
    // method.
    return JSPImageController.getString(key);
  }



  /**
   * Lists the included fragments and the tag library descriptor this page depends on, so the
   * container can watch them for changes; the capacity of 7 matches the seven entries added below.
   */
  private static Vector dependantFiles = new Vector(7);

  static {
    dependantFiles.add("/jsp/inc/header.jspf");
    dependantFiles.add("/jsp/inc/jspCommon.jspf");
    dependantFiles.add("/taglib/bt.tld");
    dependantFiles.add("/jsp/inc/directCheck.jspf");
    dependantFiles.add("/jsp/inc/logonCheck.jspf");
    dependantFiles.add("/jsp/inc/jspCommon2.jspf");
    dependantFiles.add("/jsp/inc/footer.jspf");
  }

  /**
   * Returns the shared static Vector itself, so a caller that modifies the list changes it for
   * every instance of this page.
   */
  public List getDependants() {
    return dependantFiles;
  }

  /**
   * Pool of AssetBtGroupTag handlers with width, height and bgColor set; a handler taken with get
   * is handed back with reuse only after its doEndTag.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  /**
   * Pool of bodiless AssetBtTag handlers with request, onClickFunction, btID and B_MsgID set; both
   * buttons in the group share this one pool.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  /**
   * Both pools must exist before any request reaches _jspService, which calls get on each of them.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers; after this no request can be served, because the pools are not
   * created again.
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
      // Set before the page context and its writer are obtained, so the page output is encoded as
      // Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page URL, no session requested, an 8192-byte buffer and autoflush on; the session
      // is looked up separately below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
	
 
 
// Passing false never creates a session. With no session, every login field keeps its default, so
// the logon check further down redirects to the logon error page.
HttpSession _session = request.getSession(false); 

Logger.debug(this,HTMLUtil.getJSPLog(request,_session) );

//コンテキストパスの編集
String ctx = request.getContextPath(); 

//クライアントロケールの取得
Locale loc = request.getLocale();

// Set by whatever forwarded to this page; when it is null, the page redirects to the flow error
// page before producing any HTML.
String _strEventName=(String)request.getAttribute("eventName");	



//ログインユーザ関連情報を取得。
String     strSessionID                      = null;

UserInfoEVO     objLoginUserInfoEVO               = null;
String          strLoginUserID                    = null;
String          strLoginUserName                  = null;
String          strLoginUserAuthority             = null;
boolean         blnLoginUserCommon                = false; 
boolean         blnExportFlag                     = false;
boolean         blnLoginUserHasSV                 = false;

String          strNowManageGroupID               = null;     
String          strNowManageGroupName             = null; 
boolean         blnNowManageGroupHasSV            = false;



if ( _session != null ) {
    strSessionID  = _session.getId();

    //UserInfoEVO    
    objLoginUserInfoEVO = (UserInfoEVO)_session.getAttribute( "LoginUserInfoEVO" );
    if ( objLoginUserInfoEVO != null ) {
        strLoginUserID        = objLoginUserInfoEVO.getAccount();
        strLoginUserName      = objLoginUserInfoEVO.getUserName();
        strLoginUserAuthority = objLoginUserInfoEVO.getAuthority();
        blnLoginUserCommon    = objLoginUserInfoEVO.getCommon();
        blnExportFlag         = objLoginUserInfoEVO.getExportFlag();
        blnLoginUserHasSV     = objLoginUserInfoEVO.getHasSV();

        //権限のチェックをしてIDを取得
        if ( (blnLoginUserCommon) || (strLoginUserAuthority.equals("A00001")) ){
            
            strNowManageGroupID     = "g0000000000";
        } else if ( strLoginUserAuthority.equals("A00002")){
            
            SiteGroupInfoEVO objNowManageSiteGroupInfoEVO     = (SiteGroupInfoEVO)_session.getAttribute("NowManageSiteGroupInfoEVO");
            if ( objNowManageSiteGroupInfoEVO != null ) {
                strNowManageGroupID          = objNowManageSiteGroupInfoEVO.getSiteGroupID();
                strNowManageGroupName        = objNowManageSiteGroupInfoEVO.getSiteGroupName();
                // blnNowManageGroupHasSV becomes true only when the login account equals the
                // group's supervisor; with no group in the session it stays false.
                if ( strLoginUserID != null && strLoginUserID.equals(objNowManageSiteGroupInfoEVO.getSuperVisor()) ) {
                    blnNowManageGroupHasSV = true;
                }
            }
        }
        // Encoding happens after every read from the EVO, so the raw name is never kept in these
        // variables.
        strLoginUserName   = StringUtil.getHTMLEncoding(strLoginUserName);
        strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
    } // end of if loginUserInfo != null
} // end of if session



      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
      // The newlines written so far are still in the 8192-byte buffer, so the response is not yet
      // committed and the redirect can take effect; the return stops all further output.
      if (_strEventName == null) {
        response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
        return;
      }
       //共通処理用インクルード jspCommom.jspf
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
      // Both the EVO and its account must be present; an EVO without an account is treated as not
      // logged in.
      if (objLoginUserInfoEVO == null || objLoginUserInfoEVO.getAccount() == null) {
        response.sendRedirect(ctx + "/jsp/err/logonErr.jsp");
        return;
      }
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");


    // The account shown is the one under EditUserInfoEVO, not the logged-in user. Its ID and name
    // are HTML-encoded for output, while the authority is kept raw because it is only compared as
    // a code.
    UserInfoEVO objUserInfoEVO = (UserInfoEVO) _session.getAttribute("EditUserInfoEVO");

    String strID          = StringUtil.getHTMLEncoding(objUserInfoEVO.getAccount());
    String strName        = StringUtil.getHTMLEncoding(objUserInfoEVO.getUserName());
    String strAuthority   = objUserInfoEVO.getAuthority();
    boolean bExportFlag  =  objUserInfoEVO.getExportFlag();

/*
    authorityのセットと、
    SV非該当者の判定
*/
    String strAuthorityItem = "";
    // bFlag is set only for A00002 and decides whether the export row appears in the table.
    boolean bFlag = false;
    // For example, authority A00002 gives strAuthorityItem ITEM_107 and bFlag true, so the page
    // shows the ITEM_107 label plus the export row; A00003 gives ITEM_108 and no export row.
    if(strAuthority.equals("A00001")) {
        strAuthorityItem  = "ITEM_106";
    }
    if(strAuthority.equals("A00002")) {
        strAuthorityItem  = "ITEM_107";
        bFlag = true;
    }
    if(strAuthority.equals("A00003")) {
        strAuthorityItem   = "ITEM_108";
    }


      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
 
    // For A00001 the title is ITEM_106 followed by ITEM_021, and for any other authority it is
    // ITEM_003 followed by ITEM_021; both use the client locale.
    if(strAuthority.equals("A00001")){ 
      out.write("\r\n\t    ");
      out.write("\r\n\t    ");
      out.print( HTMLUtil.getItem("ITEM_106",loc) );
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_021",loc) );
      out.write("\r\n\t");
 } else{ 
      out.write("\r\n\t    ");
      out.write("\r\n\t    ");
      out.print( HTMLUtil.getItem("ITEM_003",loc) );
      out.write("&nbsp;");
      out.print( HTMLUtil.getItem("ITEM_021",loc) );
      out.write("\r\n\t");
} 
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // Every stylesheet and script URL is prefixed with the context path, so resources resolve
      // wherever the application is deployed.
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(ctx);
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(ctx);
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(ctx);
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(ctx);
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print(ctx);
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(ctx);
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // returnAction and submitAction do nothing when submitCommonAction returns true. Otherwise
      // they set eventName to the reinput or submit event and post the form, which targets the
      // _modalWin window.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction returnAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_COMMON_CREATE_REINPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction submitAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ACCOUNT_COMMON_CREATE_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n");
      out.write('\r');
      out.write('\n');
      out.print( HTMLUtil.getItem("ITEM_025", "explanation2", loc ));
      // Builds ITEM_336 with the styled ITEM_026 text passed in as its sub-item, then styles the
      // result as explanation2.
      out.print( HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026", "buttonM", loc ), "explanation2", loc ));
      out.write("\r\n\r\n<BR><BR>\r\n\r\n<CENTER>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=150px align=\"center\" valign=\"middle\" >\r\n\t\t\t<TABLE>\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD nowRap align=right >\r\n\t\t                ");
      out.write("\r\n\t\t                ");
      // The label is joined to its colon with &nbsp; so the pair does not wrap.
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_110", loc ) + "&nbsp;:&nbsp;","br_10") );
      out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t\t<TD nowRap align=left  >");
      // strID was HTML-encoded when read, so it is printed without further escaping.
      out.print( HTMLUtil.getStyle(strID,"br_12_b") );
      out.write("</TD>\r\n\t\t\t\t</TR>\r\n\t\t\t\t<TR>\r\n\t\t\t\t\t<TD nowRap align=right >\r\n                       ");
      out.write("\r\n                       ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_001", loc ) + "&nbsp;:&nbsp;","br_10") );
      out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t\t<TD nowRap align=left  >");
      out.print( HTMLUtil.getStyle(strName,"br_12_b") );
      out.write("</TD>\r\n\t\t\t\t</TR>\r\n                <TR>\r\n                    <TD nowRap align=right >\r\n                        ");
      out.write("\r\n                        ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_002", loc ) + "&nbsp;:&nbsp;","br_10") );
      out.write("\r\n                    </TD>\r\n                    <TD nowRap align=left  >");
      // Prints the label for the item key chosen from the authority code, not the raw code itself.
      out.print( HTMLUtil.getItem(strAuthorityItem, "br_12_b",loc) );
      out.write("</TD>\r\n                </TR>\r\n\t\t\t\t\t");
      out.write("\t\t\t\t\t\r\n\t\t\t\t\t");
 if(bFlag) { 
      out.write("\r\n\t\t\t\t\t<TR>\r\n                        <TD width=170px nowRap align=right >\r\n                            ");
      out.write("\r\n                            ");
      out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_916", loc ) + "&nbsp;:&nbsp;","br_10") );
      out.write("\r\n                        </TD>\r\n\t\t\t\t\t\t<TD width=350px nowRap align=left  >\r\n\t\t\t\t\t\t\t\r\n                            ");
 // The export row shows ITEM_917 when the edited account's export flag is true and ITEM_918 when
 // it is false.
 if(bExportFlag) { 
      out.print( HTMLUtil.getItem("ITEM_917","br_12_b",loc));
      out.write("\r\n                            ");
 } else { 
      out.print( HTMLUtil.getItem("ITEM_918","br_12_b",loc));
      out.write("\r\n                            ");
} 
      out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t");
} 
      out.write("\r\n\t\t\t\t\t");
      out.write("\t                \r\n\t\t\t</TABLE>\r\n\t\t\t<FORM action=\"");
      out.print(ctx);
      // The form carries only the hidden eventName field; the account values displayed above are
      // not posted with it.
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n\t\t\t</FORM>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n</CENTER>\r\n");
      // Tag lifecycle: take a handler from the pool, set its page context, parent and attributes,
      // then call doStartTag; a SKIP_BODY result skips the buttons entirely.
      AssetBtGroupTag _jspx_th_bt_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
      _jspx_th_bt_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBtGroup_0.setParent(null);
      _jspx_th_bt_assetBtGroup_0.setWidth(560);
      _jspx_th_bt_assetBtGroup_0.setHeight("40");
      _jspx_th_bt_assetBtGroup_0.setBgColor("#3f3f3f");
      int _jspx_eval_bt_assetBtGroup_0 = _jspx_th_bt_assetBtGroup_0.doStartTag();
      if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Any result other than EVAL_BODY_INCLUDE swaps out for a BodyContent, so the body is
        // written into the tag rather than the page; popBody restores the page writer after the
        // loop.
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_bt_assetBtGroup_0.setBodyContent((BodyContent) out);
          _jspx_th_bt_assetBtGroup_0.doInitBody();
        }
        // Writes both buttons, and writes them again each time doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write("\r\n\t");
          AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_0.setParent(_jspx_th_bt_assetBtGroup_0);
          // The first button has its click bound to submitAction, so the form is posted with the
          // submit event.
          _jspx_th_bt_assetBt_0.setBtID("BT_018");
          _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_054");
          _jspx_th_bt_assetBt_0.setOnClickFunction("submitAction");
          _jspx_th_bt_assetBt_0.setRequest(request);
          _jspx_th_bt_assetBt_0.doStartTag();
          // On SKIP_PAGE the method returns at once, and this handler is not handed back to the
          // pool.
          if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
          out.write("\r\n\t");
          AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
          _jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
          _jspx_th_bt_assetBt_1.setParent(_jspx_th_bt_assetBtGroup_0);
          // The second button has its click bound to returnAction, so the form is posted with the
          // reinput event.
          _jspx_th_bt_assetBt_1.setBtID("BT_026");
          _jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_067");
          _jspx_th_bt_assetBt_1.setOnClickFunction("returnAction");
          _jspx_th_bt_assetBt_1.setRequest(request);
          _jspx_th_bt_assetBt_1.doStartTag();
          if (_jspx_th_bt_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
          _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
          out.write('\r');
          out.write('\n');
        } while (_jspx_th_bt_assetBtGroup_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_bt_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The group handler is returned to its pool only after its own doEndTag, and only when that
      // call does not return SKIP_PAGE.
      if (_jspx_th_bt_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
      _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_bt_assetBtGroup_0);
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      // The debug and footer scripts are written after the closing HTML tag and still use the
      // context path prefix.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(ctx);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(ctx);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page without error handling. Any other throwable discards the
      // buffered output and is passed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the redirect returns and the SKIP_PAGE returns, so the page
      // context is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
