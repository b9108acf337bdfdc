/*
 * Renders a modal screen for choosing site groups: the left multi-select shows every group in the
 * session's full group list that is not yet a target, and the right one shows the current targets.
 * Group IDs carried in the request's now-move list are pre-selected in either list. The page first
 * reads the logged-in user from the session and redirects to an error page if it was not reached
 * with an event name or if no logged-in account is present. Browser scripts post one of three
 * event names to the servlet to move groups in, move them out or confirm. Four button tags and one
 * button-group tag are drawn from two pools created at init and released at destroy.
 */
package org.apache.jsp.jsp.common.groupselect;

import java.io.IOException;
import java.util.ArrayList;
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.GroupListEVO;
import jp.co.prideza.event.base.NowMoveListEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

// 拠点グループ選択画面
public final class groupSelect_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * JSPイメージ出力
   */
  public String getJspImage(String key) 
  {
    // Looks the key up through JSPImageController; the page uses it for the spacer image source
    // printed above each list.
    return JSPImageController.getString(key);
  }

  /**
   * Holds the included fragments and the tag library this page depends on, returned by
   * getDependants so the container can check them for changes.
   */
  private static Vector _jspx_includes;

  static {
    // The initial capacity of 7 matches the seven entries added below.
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
   * Shared by all four AssetBtTag uses (in, out, submit, close); each takes a handler with get and
   * hands it back with reuse.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBt;
  /**
   * Pool for the single AssetBtGroupTag that frames the submit and close buttons.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup;

  /**
   * Both pools must exist before any request is served, because _jspService takes handlers from
   * them without a null check.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBt = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBtGroup = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers when the page is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBt.release();
    _jspx_tagPool_bt_assetBtGroup.release();
  }

  /**
   * Builds the page in order: login data, flow check, logon check, group lists, then HTML with
   * button tags; each redirect or SKIP_PAGE returns early while the finally block still releases
   * the page context.
   */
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
      // The content type and Shift_JIS charset are set before the writer is obtained, so every
      // text written below is encoded with it.
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page URL, no automatic session (false), an 8192-byte buffer and autoflush;
      // because the page gets no session of its own, the session is fetched by hand below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

  //!--------------------------
  //! DIRECT ACCESS CHECK
  //!--------------------------
  String strEventName = (String) request.getAttribute("eventName");
  
  // Passing false gives null when no session exists, and then every login field below keeps its
  // null or false default.
  session = request.getSession(false);
  
  //!!--------------------------
  //!!      Debugﾛｸﾞ出力  
  //!!--------------------------
  Logger.debug(this, HTMLUtil.getJSPLog(request, session));
  // Context Path取得
  String contextPath = request.getContextPath();
  
  //!!---------------------------------
  //!!    ブラウザの言語設定を取得する
  //!!---------------------------------
  Locale locale = request.getLocale();
  
  // These defaults remain when no session or no LoginUserInfoEVO is present, and the logon check
  // further down relies on loginUserInfoEVO staying null in that case.
  String sessionID = null;
  UserInfoEVO loginUserInfoEVO = null;
  String strLoginUserID = null;
  String strLoginUserName = null;
  String strLoginUserAuthority = null;
  boolean isLoginUserCommon = false;
  boolean isExportFlag = false;
  boolean isLoginUserHasSV = false;
  
  String strNowManageGroupID = null;
  String strNowManageGroupName = null;
  boolean isNowManageGroupHasSV = false;

  SiteGroupInfoEVO nowManageSiteGroupInfoEVO = null;

  if( null != session )
  {
      sessionID = session.getId();    

      loginUserInfoEVO = (UserInfoEVO) session.getAttribute("LoginUserInfoEVO");
      if( null != loginUserInfoEVO )
      {
          strLoginUserID        = loginUserInfoEVO.getAccount();
          strLoginUserName      = loginUserInfoEVO.getUserName();
          strLoginUserAuthority = loginUserInfoEVO.getAuthority();
          isLoginUserCommon     = loginUserInfoEVO.getCommon();
          isExportFlag          = loginUserInfoEVO.getExportFlag();
          isLoginUserHasSV      = loginUserInfoEVO.getHasSV();


          // A common user or authority A00001 gets the fixed group ID below; A00002 takes its
          // group from the session; any other authority leaves the group ID null.
          if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") )
          {
          	// Fixed group ID set for common users and for authority A00001, with no group name.
          	strNowManageGroupID   = "g0000000000";  
          }
          else if( strLoginUserAuthority.equals("A00002") )
          {
              // For A00002 the current group comes from the session; if it is missing, the group
              // ID, the name and the supervisor flag stay unset.
              nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO) session.getAttribute("NowManageSiteGroupInfoEVO");
              
              if( null != nowManageSiteGroupInfoEVO )
              {
                  strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
                  strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
  
                  // A null account leaves the flag unset; the logon check below redirects it.
                  if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) )
                  {
                      // Set only when the logged-in account equals the group's supervisor value.
                      isNowManageGroupHasSV = true;
                  }
              }
          }
    
          // Both names are HTML-encoded once here, so any later output of them needs no further
          // encoding.
          strLoginUserName      = StringUtil.getHTMLEncoding(strLoginUserName);
          strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
      }
  }


      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

  // eventName is a request attribute, so a plain browser request to this page has none; the
  // redirect works because only whitespace has been written into the still uncommitted 8192-byte
  // buffer.
  if( null == strEventName )
  {
  	response.sendRedirect(request.getContextPath()+"/jsp/err/flowErr.jsp");
  	return;
  }

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

  // Redirects when there was no session, no LoginUserInfoEVO, or an account of null; returning
  // here skips all the group rendering below.
  if( null == loginUserInfoEVO || null == loginUserInfoEVO.getAccount() )
  {
  	response.sendRedirect(contextPath+"/jsp/err/logonErr.jsp");
  	return;
  }

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

// Both group lists are read from the session with no null check, so they must be stored there
// before the request reaches this page.
GroupListEVO targetGroupListEVO  = (GroupListEVO) session.getAttribute("TargetGroupListEVO");
GroupListEVO allGroupListEVO  = (GroupListEVO) session.getAttribute("AllGroupListEVO");

// Each SequencedHashMap keeps insertion order and allows index access: get(i) gives the key at i
// and getValue(i) gives the SiteGroupInfoEVO at i.
SequencedHashMap<String, SiteGroupInfoEVO> shmTargetGroup = targetGroupListEVO.getGroupList();       //ﾀｰｹﾞｯﾄ
SequencedHashMap<String, SiteGroupInfoEVO> shmAllSiteGroup = allGroupListEVO.getGroupList();

// Holds the group IDs to show as selected after an in or out move; without it lstNowMove stays
// empty and nothing is pre-selected.
NowMoveListEVO nowMoveListEVO = 
    (NowMoveListEVO) request.getAttribute("NowMoveListEVO");

// Shared by both option loops and reset for each option.
String strSelected = "";    
ArrayList<String> lstNowMove = new ArrayList<String>();
    
if(null != nowMoveListEVO)
{
  lstNowMove = nowMoveListEVO.getNowMoveList();
}

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // Page title text is looked up by item key in the browser's locale.
      out.print(HTMLUtil.getItem("ITEM_141", locale));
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
      // Clicking one list clears the selection in the other, so a move acts on only one side;
      // inAction and outAction return early when their list has no value, and every action stops
      // when submitCommonAction returns true, before the event name is set and the form is
      // submitted.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}\r\nfunction inClickAction(){\r\n\tdocument.actionForm.targetGroup.selectedIndex=-1;\r\n}\r\nfunction outClickAction(){\r\n\tdocument.actionForm.allGroup.selectedIndex=-1;\r\n}\r\nfunction inAction(){\r\n\tif( document.actionForm.allGroup.value==\"\" ) return;\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"");
      out.write("COMMON_GROUP_SELECT_IN_EVENT");
      out.write("\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction outAction(){\r\n\tif( document.actionForm.targetGroup.value==\"\" ) return;\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"");
      out.write("COMMON_GROUP_SELECT_OUT_EVENT");
      out.write("\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction submitAction(){\r\n    if( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"");
      out.write("COMMON_GROUP_SELECT_EXEC_EVENT");
      out.write("\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n");
      out.write("\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.print(HTMLUtil.getItem("ITEM_142", "explanation2", locale));
      out.print(HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_086", "buttonM", locale), "explanation2", locale));
      out.write("\r\n\r\n<FORM action=\"");
      out.print(contextPath);
      // Posts to the servlet into the window named _modalWin; the hidden eventName field is filled
      // in by the scripts above just before submit.
      out.write("/Servlet\" method=\"POST\" name=\"actionForm\" target=\"_modalWin\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\"  >\r\n\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t<TR>\r\n\t\t\t<TD nowRap >\r\n\t\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" ><TR>\r\n\t\t\t\t\t<TD width=400px valign=top align=right >\r\n\t\t\t\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t\t\t\t\t\t<TR><TD height=\"25\" VALIGN=\"bottom\"><div ALIGN=\"left\" >\r\n\t\t                        ");
      out.write("\r\n\t\t                        ");
      out.print(HTMLUtil.getItem("ITEM_143", "br_11_b", locale));
      out.write("\r\n\t\t\t\t\t\t\t</TD></TR>\r\n\t\t\t\t\t\t\t<TR><TD><IMG SRC=\"");
      out.print(getJspImage("COMMON_20"));
      out.write(" \" BORDER=\"0\" WIDTH=\"10\" HEIGHT=\"1\"><BR CLEAR=ALL>\r\n\t\t\t\t\t\t\t\t<SELECT multiple name=\"allGroup\" size=8 style=\"width=350px\" onDblClick=\"JavaScript:inAction();\" onClick=\"JavaScript:inClickAction()\" >\r\n\t\t\t\t\t\t\t\t");

        // 対象外のグループのみ一覧に出す
        for( int i = 0; i < shmAllSiteGroup.size(); i++ ) 
        { 
            // Skips any key that is already a target. Example: all = {g1, g2, g3} and target =
            // {g2} gives left options g1 and g3, in the order of the full list.
            if( !shmTargetGroup.containsKey(shmAllSiteGroup.get(i)) )
            {
                SiteGroupInfoEVO siteGroupInfoEVO = shmAllSiteGroup.getValue(i);
                String strSiteGroupID   = siteGroupInfoEVO.getSiteGroupID();
                // Only the name is HTML-encoded; the ID is printed inside the value attribute as
                // it stands.
                String strSiteGroupName = StringUtil.getHTMLEncoding(siteGroupInfoEVO.getSiteGroupName());
                // Reset on each pass so a selected flag from the previous option does not carry
                // over.
                strSelected = "";

                // 「入」ﾘｽﾄの選択済ﾃﾞｰﾀ対応
                if( lstNowMove.contains( strSiteGroupID ))
                {
                    // Pre-selects a group that the last move put on this side, for example g1 just
                    // moved out and shown again here.
                    strSelected = "selected";
                }
                
      out.write("\r\n\t\t\t\t\t\t\t\t\t<OPTION value=\"");
      out.print(strSiteGroupID);
      out.write('"');
      out.write(' ');
      out.print(strSelected);
      out.write(' ');
      out.write('>');
      out.print(strSiteGroupName);
      out.write("</OPTION>\r\n\t\t\t\t\t\t\t\t");


        	}
        }

      out.write("\r\n\t\t\t\t\t\t\t\t</SELECT>\r\n\t\t\t\t\t\t\t</TD></TR>\r\n\t\t\t\t\t\t</TABLE>\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t\t<TD width=60px valign=top align=center >\r\n\t\t\t\t\t\t<BR><BR><BR><BR><BR>\r\n                        ");

  // Tag lifecycle: take a handler from the pool, set the page context, a null parent (top level)
  // and its attributes, then run start and end; on SKIP_PAGE the page stops at once and the
  // handler is not returned, otherwise reuse puts it back.
  AssetBtTag inButton = (AssetBtTag) _jspx_tagPool_bt_assetBt.get(AssetBtTag.class);
  inButton.setPageContext(_jspx_page_context);
  inButton.setParent(null);
  inButton.setBtID( "BT_048" );
  inButton.setB_MsgID( "B_MSG_184" );
  inButton.setOnClickFunction( "inAction" );
  inButton.setRequest(request);
  inButton.doStartTag();
  if (inButton.doEndTag() == Tag.SKIP_PAGE) return;
  _jspx_tagPool_bt_assetBt.reuse(inButton);
  out.write("\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t\t<TD width=400px valign=top align=left >\r\n\t\t\t\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t\t\t\t\t\t<TR><TD height=\"25\" VALIGN=\"bottom\"><div ALIGN=\"left\" >\r\n                                ");
      out.write("\r\n                                ");
      out.print(HTMLUtil.getItem("ITEM_788", "br_11_b", locale));
      out.write("\r\n\t\t\t\t\t\t\t</TD></TR>\r\n\t\t\t\t\t\t\t<TR><TD><IMG SRC=\"");
      out.print(getJspImage("COMMON_20"));
      out.write(" \" BORDER=\"0\" WIDTH=\"10\" HEIGHT=\"1\"><BR CLEAR=ALL>\r\n\t\t\t\t\t\t\t\t<SELECT multiple name=\"targetGroup\" size=8 style=\"width=350px\" onDblClick=\"JavaScript:outAction();\" onClick=\"JavaScript:outClickAction()\" ><BR>\r\n\t\t\t\t\t\t\t\t");

        // Lists every target group in the target map's own order, with the same pre-selection rule
        // as the left list.
        for( int i = 0; i < shmTargetGroup.size(); i++ )
        { 
            SiteGroupInfoEVO siteGroupInfoEVO = shmTargetGroup.getValue(i);
            String strSiteGroupID   = siteGroupInfoEVO.getSiteGroupID();
            String strSiteGroupName = StringUtil.getHTMLEncoding(siteGroupInfoEVO.getSiteGroupName());
            strSelected = "";

            // 「入」ﾘｽﾄの選択済ﾃﾞｰﾀ対応
            if( lstNowMove.contains( strSiteGroupID ))
            {
                strSelected = "selected";
            }
            
      out.write("\r\n\t\t\t\t\t\t\t\t\t<OPTION value=\"");
      out.print(strSiteGroupID);
      out.write('"');
      out.write(' ');
      out.print(strSelected);
      out.write(' ');
      out.write('>');
      out.print(strSiteGroupName);
      out.write("</OPTION>\r\n\t\t\t\t\t\t\t\t");


        }

      out.write("\r\n\t\t\t\t\t\t\t\t</SELECT>\r\n\t\t\t\t\t\t\t</TD></TR>\r\n\t\t\t\t\t\t\t<TR><TD>\r\n\t\t\t\t\t\t\t    ");

  // Same lifecycle as the in button, but bound to outAction and placed under the target list.
  AssetBtTag outButton = (AssetBtTag) _jspx_tagPool_bt_assetBt.get(AssetBtTag.class);
  outButton.setPageContext(_jspx_page_context);
  outButton.setParent(null);
  outButton.setBtID( "BT_049" );
  outButton.setB_MsgID( "B_MSG_099" );
  outButton.setOnClickFunction( "outAction" );
  outButton.setRequest(request);
  outButton.doStartTag();
  if (outButton.doEndTag() == Tag.SKIP_PAGE) return;
  _jspx_tagPool_bt_assetBt.reuse(outButton);
  out.write("\r\n\t\t\t\t\t\t\t</TD></TR>\r\n\t\t\t\t\t\t</TABLE>\r\n\t\t\t\t\t</TD>\r\n\t\t\t\t</TR></TABLE>\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n");

  // Body tag that encloses the submit and close buttons; width is passed as a number while height
  // is passed as text.
  AssetBtGroupTag buttonGroup = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup.get(AssetBtGroupTag.class);
  buttonGroup.setPageContext(_jspx_page_context);
  buttonGroup.setParent(null);
  buttonGroup.setWidth( 810 );
  buttonGroup.setHeight( "40" );
  buttonGroup.setBgColor( "#3f3f3f" );
  // SKIP_BODY leaves out both buttons; EVAL_BODY_INCLUDE writes them straight to out; any other
  // result buffers them through pushBody so the group tag can handle its body content.
  int _jspx_eval_bt_assetBtGroup_0 = buttonGroup.doStartTag();
  if (_jspx_eval_bt_assetBtGroup_0 != Tag.SKIP_BODY) {
    if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      buttonGroup.setBodyContent((BodyContent) out);
      buttonGroup.doInitBody();
    }
    // The body runs again for as long as doAfterBody returns EVAL_BODY_AGAIN, and the loop ends on
    // any other value.
    do {
      out.write('\r');
      out.write('\n');
      out.write('\t');

  AssetBtTag submitButton = (AssetBtTag) _jspx_tagPool_bt_assetBt.get(AssetBtTag.class);
  submitButton.setPageContext(_jspx_page_context);
  // Giving buttonGroup as the parent lets the child handler find the enclosing group, unlike the
  // two top-level buttons above.
  submitButton.setParent(buttonGroup);
  submitButton.setBtID( "BT_036" );
  submitButton.setB_MsgID( "B_MSG_164" );
  submitButton.setOnClickFunction( "submitAction" );
  submitButton.setRequest(request);
  submitButton.doStartTag();
  if (submitButton.doEndTag() == Tag.SKIP_PAGE) return;
  _jspx_tagPool_bt_assetBt.reuse(submitButton);
  out.write('\r');
  out.write('\n');
  out.write('\t');

  AssetBtTag closeButton = (AssetBtTag) _jspx_tagPool_bt_assetBt.get(AssetBtTag.class);
  closeButton.setPageContext(_jspx_page_context);
  closeButton.setParent(buttonGroup);
  closeButton.setBtID( "BT_025" );
  closeButton.setB_MsgID( "B_MSG_147" );
  // The close button is given the browser's window.close function instead of a function from this
  // page's script.
  closeButton.setOnClickFunction( "window.close" );
  closeButton.setRequest(request);
  closeButton.doStartTag();
  if (closeButton.doEndTag() == Tag.SKIP_PAGE) return;
  _jspx_tagPool_bt_assetBt.reuse(closeButton);
  out.write('\r');
  out.write('\n');
      int evalDoAfterBody = buttonGroup.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    // Pops only when a body was pushed, so out is restored to the enclosing writer before the
    // closing HTML is written.
    if (_jspx_eval_bt_assetBtGroup_0 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  // The group handler goes back to its pool only when its end tag lets the page continue.
  if (buttonGroup.doEndTag() == Tag.SKIP_PAGE) return;
  _jspx_tagPool_bt_assetBtGroup.reuse(buttonGroup);
  out.write("\r\n</BODY>\r\n</HTML>");

      // These two script tags are written after the closing HTML tag, at the very end of the
      // response.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException passes silently; for any other failure, unflushed output is discarded
      // and the exception goes to the page context's handlePageException.
      if (!(t instanceof SkipPageException)){
        // out may still point to a pushed BodyContent, so it is reset to the page writer before
        // the buffer is cleared.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after redirects and SKIP_PAGE, so the page
      // context is always handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
