/*
 * Renders a localized HTML dialog in which a logged-in user picks a site group for a license, then
 * posts the choice to the context's /Servlet with the event name
 * LICENSE_SITE_GROUP_CHANGE_SUBMIT_EVENT. _jspService first reads login details from the existing
 * session. It redirects to an error page when the request carries no eventName attribute or the
 * session holds no user account. Otherwise it builds a list box from the request's
 * GroupDetailListEVO and preselects the group held by the session's LicenseInfoEVO. Two
 * tag-handler pools, created in _jspInit and released in _jspDestroy, supply the button-group and
 * button tags drawn below the list.
 */
package org.apache.jsp.jsp.ledger.asset.common.license;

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
import jp.co.prideza.event.base.GroupDetailListEVO;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.ledger.asset.common.license.LicenseInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;

public final class licenseSiteGroupChangeInput_jsp extends HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


  /**
   * Adds no processing of its own; the result is whatever JSPImageController.getString returns for
   * the given display ID.
   */
  public String getJspImage(String pStrDisplayID){
    return JSPImageController.getString(pStrDisplayID);
  }



  /**
   * Holds the seven included fragments and the tag library this page relies on, so the container
   * can tell which resources it depends on.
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
   * Returns the shared static vector itself rather than a copy, so every instance of the page sees
   * the same list.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * One pool supplies the button-group handlers, and the other supplies the button handlers.
   * Handlers are taken with get and handed back with reuse.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;

  /**
   * Must run before _jspService, which calls get on both pools and would otherwise hit null
   * fields.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases both pools. After this, no request can borrow handlers from them.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
  }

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
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments mean no error page, no new session created, an 8192-byte buffer and
      // autoflush on. The buffer keeps the early whitespace uncommitted, so the redirects below
      // can still be sent.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;




      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

  // Passing false means a missing session stays null and is never created here. In that case every
  // login field keeps its default below, which leads to the logon redirect.
  session = request.getSession( false );

  Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );

  String jspContextPath = request.getContextPath();

  Locale locale = request.getLocale();

  // イベント名取得
  String strEventName = (String) request.getAttribute( "eventName" );

  // These defaults stand when there is no session or no UserInfoEVO in it.
  String strSessionID = null;
  UserInfoEVO userInfoEVO = null;
  String strLoginUserID = null;
  String strLoginUserName = null;
  String strLoginUserAuthority = null;
  boolean isLoginUserCommon = false;
  boolean isExportFlag      = false;
  boolean isLoginUserHasSV       = false;
  String strNowManageGroupID = null;
  String strNowManageGroupName = null;
  boolean isNowManageGroupHasSV  = false;


  if ( session != null ) {
    // SessionIDの取得
    strSessionID          = session.getId();

    // ユーザ情報取得
    userInfoEVO           = (UserInfoEVO) session.getAttribute( "LoginUserInfoEVO" );
    if ( userInfoEVO != null ) {
      strLoginUserID        = userInfoEVO.getAccount();
      strLoginUserName      = userInfoEVO.getUserName();
      strLoginUserAuthority = userInfoEVO.getAuthority();
      isLoginUserCommon     = userInfoEVO.getCommon();
      isExportFlag          = userInfoEVO.getExportFlag();
      isLoginUserHasSV      = userInfoEVO.getHasSV();

      // A common user or authority A00001 gets a fixed group ID, and A00002 copies the group from
      // NowManageSiteGroupInfoEVO. For any other authority, both group fields stay null.
      if ( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) ) {
        // 共通管理の場合
        strNowManageGroupID    = "g0000000000";
      }else if ( strLoginUserAuthority.equals( "A00002" ) ) {
        // 現在管理しているサイトグループ情報を取得
        SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO) session.getAttribute( "NowManageSiteGroupInfoEVO" );
        if ( nowManageSiteGroupInfoEVO != null ) {
          strNowManageGroupID      = nowManageSiteGroupInfoEVO.getSiteGroupID();
          strNowManageGroupName    = nowManageSiteGroupInfoEVO.getSiteGroupName();
          // The supervisor flag is set only when the login account equals the managed group's
          // supervisor. A null account never matches.
          if ( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ) {
            isNowManageGroupHasSV  = true;
          }
        }
      }
      // Both names are HTML-encoded here, right after they are read from the session objects.
      strLoginUserName        = StringUtil.getHTMLEncoding( strLoginUserName );
      strNowManageGroupName   = StringUtil.getHTMLEncoding( strNowManageGroupName );
    }
  }



      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

    // The event-name check comes before the login check, so a request missing both is sent to the
    // flow error page. The return still passes through the finally block, which releases the page
    // context.
    if ( strEventName == null ) {
      response.sendRedirect( jspContextPath + "/jsp/err/flowErr.jsp" );
      return;
    }

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");
    // A user object without an account counts the same as no user at all.
    if ( userInfoEVO == null || userInfoEVO.getAccount() == null ) {
      response.sendRedirect( jspContextPath + "/jsp/err/logonErr.jsp" );
      return;
    }

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

  //Setから取得
  GroupDetailListEVO groupDetailListEVO = (GroupDetailListEVO) request.getAttribute( "GroupDetailListEVO" );
  // The group list comes from a request attribute set before forwarding, while the target group
  // below comes from the session.
  SequencedHashMap<String,SiteGroupDetailEVO> shmGroup = groupDetailListEVO.getGroupDetailList();

  // The session cannot be null at this point, because a non-null userInfoEVO could only have been
  // read from it.
  LicenseInfoEVO licenseInfoEVO = (LicenseInfoEVO) session.getAttribute( "LicenseInfoEVO" );
  SiteGroupDetailEVO targetSiteGroup = licenseInfoEVO.getTargetSiteGroup();
  String strTargetSiteGroupID      = targetSiteGroup.getSiteGroupID();
  String strTargetSiteGroupName    = targetSiteGroup.getSiteGroupName();
  // The target name is encoded before it is shown inside square brackets in the heading.
  strTargetSiteGroupName     = StringUtil.getHTMLEncoding( strTargetSiteGroupName );


      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // HTMLUtil.getItem resolves an item ID to text for the request locale. The three-argument
      // forms also take a style name, as used elsewhere in the page.
      out.print(HTMLUtil.getItem( "ITEM_083", locale ));
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(jspContextPath);
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(jspContextPath);
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(jspContextPath);
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(jspContextPath);
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print(jspContextPath);
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(jspContextPath);
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // submitAction does nothing while no option is selected, because the select's value is then
      // an empty string. It also stops when submitCommonAction returns true, and only otherwise
      // posts the form into the _modalWin window.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction submitAction(){\r\n\tvar selectGroup = document.actionForm.selectGroup.value;\r\n\tif( selectGroup == \"\" ) return;\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<BR>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.print(HTMLUtil.getItem( "ITEM_085", "br_10", locale ));
      out.write("\r\n<BR>\r\n");
      out.print(HTMLUtil.getItem( "ITEM_086", "re_10_b", locale ));
      out.print(HTMLUtil.getItem( "ITEM_087", "br_10", locale ));
      out.print(HTMLUtil.getItem( "ITEM_088", "br_10", locale ));
      out.write("\r\n\r\n<BR><BR>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n    <TR>\r\n        <TD nowRap align=top >\r\n            ");
      out.write("\r\n            ");
      out.print(HTMLUtil.getItem( "ITEM_084", "br_12_b", locale ));
      out.write("&nbsp;");
      out.print(HTMLUtil.getStyle( "[ " + strTargetSiteGroupName + " ]", "br_10" ));
      out.write("\r\n        </TD>\r\n    </TR>\r\n    <TR>\r\n        <TD nowRap>\r\n            <FORM action=\"");
      out.print(jspContextPath);
      // The hidden eventName tells the servlet which event this post is. Double-clicking an entry
      // in the five-row list submits it the same way the submit button does.
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n                <INPUT type=\"hidden\" name=\"eventName\" value=\"LICENSE_SITE_GROUP_CHANGE_SUBMIT_EVENT\" >\r\n                <SELECT style=\"width:510px\" size=5 name=\"selectGroup\" onDblClick=\"JavaScript:submitAction();\" >\r\n                    ");

                        String strGroupID;
                        String strGroupName;
                        int iCount = 0;
                        SiteGroupDetailEVO siteGroupDetailEVO;

                        // Walks the SequencedHashMap by index with getValue, so the options appear
                        // in the map's own sequence. For example, with three groups whose second
                        // ID equals strTargetSiteGroupID, only the second option is written with
                        // selected.
                        for( iCount=0; iCount<shmGroup.size(); iCount++ ){
                            siteGroupDetailEVO     = shmGroup.getValue( iCount );
                            strGroupID        = siteGroupDetailEVO.getSiteGroupID();
                            strGroupName      = siteGroupDetailEVO.getSiteGroupName();
                            strGroupName      = StringUtil.getHTMLEncoding( strGroupName );
                    
                            // デフォルト選択
                    
      out.write("\r\n                        <OPTION value=\"");
      out.print(strGroupID);
      out.write("\" ");

                                // If no group ID matches the target, no option is preselected, and
                                // the submit stays inert until the user picks one.
                                if ( strTargetSiteGroupID.equals( strGroupID ) ) {
                                    out.print( "selected" );
                                }
                            
      out.write(" >");
      out.print(strGroupName);
      out.write("</OPTION>\r\n                    ");

                        }
                    
      out.write("\r\n                </SELECT>\r\n            </FORM>\r\n        </TD>\r\n    </TR>\r\n</TABLE>\r\n");
  // The group tag is top level (its parent is null). Its width of 510 matches the select's 510px
  // width, so the button bar lines up with the list.
  AssetBtGroupTag _jspx_th_biasset_bt_group_0 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
  _jspx_th_biasset_bt_group_0.setPageContext(_jspx_page_context);
  _jspx_th_biasset_bt_group_0.setParent(null);
  _jspx_th_biasset_bt_group_0.setWidth(510);
  _jspx_th_biasset_bt_group_0.setHeight("40");
  _jspx_th_biasset_bt_group_0.setBgColor("#3F3F3F");
  int _jspx_eval_biasset_bt_group_0 = _jspx_th_biasset_bt_group_0.doStartTag();
  // SKIP_BODY omits both buttons, and EVAL_BODY_INCLUDE writes them straight to the page. Any
  // other result buffers the body through pushBody and hands that buffer to the tag.
  if (_jspx_eval_biasset_bt_group_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_biasset_bt_group_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_biasset_bt_group_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
      _jspx_th_biasset_bt_group_0.doInitBody();
    }
    // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN.
    do {
      out.write("\r\n    ");
      //  bt:assetBt
      AssetBtTag _jspx_th_asset_bt_btn_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_asset_bt_btn_0.setPageContext(_jspx_page_context);
      _jspx_th_asset_bt_btn_0.setParent(_jspx_th_biasset_bt_group_0);
      // This button's click calls the submitAction script defined in the page head.
      _jspx_th_asset_bt_btn_0.setBtID("BT_036");
      _jspx_th_asset_bt_btn_0.setB_MsgID("B_MSG_182");
      _jspx_th_asset_bt_btn_0.setOnClickFunction("submitAction");
      _jspx_th_asset_bt_btn_0.setRequest( request );
      int _jspx_eval_asset_bt_btn_0 = _jspx_th_asset_bt_btn_0.doStartTag();
      // A SKIP_PAGE result ends the page at once. The handler is then not handed back to the pool,
      // although the finally block still releases the page context.
      if (_jspx_th_asset_bt_btn_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // The handler goes back to the pool only after doEndTag has completed normally.
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_asset_bt_btn_0);
      out.write("\r\n    ");
      //  bt:assetBt
      AssetBtTag _jspx_th_asset_bt_btn_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
      _jspx_th_asset_bt_btn_1.setPageContext(_jspx_page_context);
      _jspx_th_asset_bt_btn_1.setParent(_jspx_th_biasset_bt_group_0);
      // This second button closes the dialog window without submitting.
      _jspx_th_asset_bt_btn_1.setBtID("BT_025");
      _jspx_th_asset_bt_btn_1.setB_MsgID("B_MSG_073");
      _jspx_th_asset_bt_btn_1.setOnClickFunction("window.close");
      _jspx_th_asset_bt_btn_1.setRequest( request );
      int _jspx_eval_asset_bt_btn_1 = _jspx_th_asset_bt_btn_1.doStartTag();
      if (_jspx_th_asset_bt_btn_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_asset_bt_btn_1);
      out.write('\r');
      out.write('\n');
      int evalDoAfterBody = _jspx_th_biasset_bt_group_0.doAfterBody();
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    // popBody must pair with the earlier pushBody so that out points at the page writer again
    // before the closing markup is written.
    if (_jspx_eval_biasset_bt_group_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (_jspx_th_biasset_bt_group_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    return;
  }
  _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(_jspx_th_biasset_bt_group_0);
  out.write("\r\n</BODY>\r\n</HTML>\r\n");
      // These two script tags are written after the closing HTML tag, at the very end of the
      // output.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(jspContextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(jspContextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page silently. Any other error discards the buffered output
      // and is passed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after the redirects, so the page context
      // is always handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
