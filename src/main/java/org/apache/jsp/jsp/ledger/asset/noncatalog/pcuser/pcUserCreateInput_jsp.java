/*
 * Serves the HTML input page for creating a PC user. It checks the request and the login session,
 * then builds one form row per entry of the user-info map held in the session's EditPCUserInfoEVO,
 * and ends with a confirm button and a close button. The login section copies UserInfoEVO from the
 * session into local fields and flags. Two guards redirect to error pages when the request lacks
 * an eventName attribute or no logged-in account exists. Which control a row gets depends on which
 * index sets of the edit object contain that row's number. The confirm button runs confirmAction
 * in the page script, which sets eventName and posts the form to the context's /Servlet path.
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
import javax.servlet.jsp.SkipPageException;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.base.PositionInfoEVO;
import jp.co.prideza.event.base.PositionListEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;
import jp.co.prideza.common.staticvalue.StaticFinal;

/**
 * Servlet for the page: Jasper's HttpJspBase calls _jspInit once, _jspService for each request and
 * _jspDestroy at shutdown.
 */
public final class pcUserCreateInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Delegates the lookup of a string for jspID to JSPImageController and returns its result
   * unchanged.
   */
  public String getJspImage(String jspID) {
  	return JSPImageController.getString(jspID);
  }

  /**
   * Paths of the included fragments and the tag library this page is built from, reported to the
   * container through getDependants and filled once in the static block.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    // The initial capacity of 7 matches the seven paths added below.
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
   * Returns the shared static list itself, so every call yields the same Vector.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Pools for the group and button tag handlers; get hands out a handler and reuse returns it, so
   * each handler serves one tag use at a time.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_assetBtGroup;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_assetBt;

  public void _jspInit() {
    // Both pools are built from this servlet's config and must exist before the first _jspService
    // call, which takes handlers from them.
    _jspx_tagPool_assetBtGroup = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_assetBt = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releases the pooled handlers; the pools must not be used after this.
    _jspx_tagPool_assetBtGroup.release();
    _jspx_tagPool_assetBt.release();
  }

  /**
   * Renders the page for one request. Early returns for redirects or SKIP_PAGE still pass through
   * the finally block, which gives the page context back to the factory.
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
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // No error page, no session creation, an 8192-character buffer and auto-flush. The buffer
      // holds the line breaks written before the checks below, so the response is not yet
      // committed when sendRedirect runs.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");

	/* ヘッダインクルード */

      out.write("\r\n\r\n\r\n");

	/* jspフレームワーク用変数の宣言 */
	session = request.getSession(false);
	Logger.debug(this,HTMLUtil.getJSPLog(request,session));
    String strContextPath = request.getContextPath();

	Locale locale = request.getLocale();

	// A request attribute, not a parameter; when it is null the flow check below redirects to the
	// flow error page.
	String strEventName = (String)request.getAttribute("eventName");

	/* プライベート変数宣言*/
	String sessionID = null;
	/** セッションから取得したユーザ情報用変数 */
	UserInfoEVO userInfoEVO		= null;

	String strLoginUserID		= null;	// ログインしているユーザのＩＤ
	String strLoginUserName		= null;	// ログインしているユーザの名前
	String strLoginUserAuthority	= null;	// ログインしているユーザの権限

	String strNowManageGroupID	= null;	// 現在管理しているグループのＩＤ
	String strNowManageGroupName	= null;	// 現在管理しているグループの名前
	boolean isLoginUserCommon = false;	// ログインしているユーザが共通管理者かどうか
	boolean isLoginUserHasSV = false;	// ログインしているユーザのスーパーバイザ有無
	boolean isNowManageGroupHasSV = false;	// ログインしているユーザが現在管理しているグループのスーパーバイザかどうか
	boolean isExportFlag	= false;	// ログインしているユーザのエクスポートフラグ

	// session is null when getSession(false) found none. In that case every login field keeps its
	// default and the logon check below redirects.
	if (session != null) {
		sessionID = session.getId();
		userInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
		if (userInfoEVO != null) {
			strLoginUserID = userInfoEVO.getAccount();
			strLoginUserName = userInfoEVO.getUserName();
			strLoginUserAuthority = userInfoEVO.getAuthority();
			isLoginUserCommon = userInfoEVO.getCommon();
			isExportFlag = userInfoEVO.getExportFlag();
			isLoginUserHasSV = userInfoEVO.getHasSV();
			// Common users and the authority code A00001 get the fixed group ID g0000000000.
			// A00002 takes its group from the session, and any other code leaves both group fields
			// null.
			if (!isLoginUserCommon && !strLoginUserAuthority.equals("A00001")) {
				if (strLoginUserAuthority.equals("A00002")) {
					// グループ管理者は現在管理中のグループ情報をセッションから取得する
					SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
					// With no NowManageSiteGroupInfoEVO in the session, the group ID, name and
					// supervisor flag stay at null and false.
					if (nowManageSiteGroupInfoEVO != null) {
						strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
						strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
						// True only when the login account equals the group's supervisor.
						if (strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())) {
							isNowManageGroupHasSV = true;
						}
					}
				}
			} else {
				strNowManageGroupID = "g0000000000";
			}
			// Both names are HTML-encoded after the branches, so every path, including the
			// fixed-group one with a null name, goes through the same step.
			strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
			strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);
		}
	}

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

	/* エラーチェック */
	if(strEventName == null){
		// Redirects and returns at once, so no form is built for a request without eventName.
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

	/* ログオンチェック */
	if (userInfoEVO == null || userInfoEVO.getAccount() == null) {
		// Also reached when session is null, since userInfoEVO then stays null. Passing this check
		// therefore means session is non-null for the reads below.
		response.sendRedirect(strContextPath+"/jsp/err/logonErr.jsp");
		return;
	}

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

	/* 情報取得 */
	PCUserInfoEVO editPCUserInfoEVO = (PCUserInfoEVO)session.getAttribute("EditPCUserInfoEVO");
	// The session is non-null here because the logon check passed. The page needs
	// EditPCUserInfoEVO in it, since its map, position list and four index sets drive every form
	// row.
	SequencedHashMap<String,String> shmPCUserInfo = editPCUserInfoEVO.getPCUserInfo();
	PositionListEVO positionListEVO = editPCUserInfoEVO.getPositionListEVO();
	// Each set holds row indexes of shmPCUserInfo: position rows, read-only rows, numeric rows and
	// byte rows.
	HashSet<Integer> hsPositionIndex = editPCUserInfoEVO.getPositionIndexSet();
	HashSet<Integer> hsNotEditIndex = editPCUserInfoEVO.getNotEditIndexSet();
	HashSet<Integer> hsNumericIndex = editPCUserInfoEVO.getNumericIndexSet();
	HashSet<Integer> hsByteIndex = editPCUserInfoEVO.getByteIndexSet();

	// Position list keyed by ID and also readable by position; it supplies both the read-only
	// names and the dropdown options.
	SequencedHashMap<String,PositionInfoEVO> shmPositionInfoEVO = positionListEVO.getPositionList();

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // The title joins two localized items with a non-breaking space.
      out.print(HTMLUtil.getItem("ITEM_013",locale));
      out.write("&nbsp;");
      out.print(HTMLUtil.getItem("ITEM_021",locale));
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strContextPath);
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print(strContextPath);
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // confirmAction stops when submitCommonAction returns true; otherwise it sets the hidden
      // eventName to PC_USER_CREATE_CONFIRM_EVENT and submits. The context menu is disabled, and
      // openAction runs on load.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n	openCommonAction();\r\n}\r\nfunction closeAction(){\r\n	window.close();\r\n}\r\nfunction confirmAction(){\r\n	if( submitCommonAction() ) return;\r\n	document.inputForm.eventName.value=\"PC_USER_CREATE_CONFIRM_EVENT\";\r\n	document.inputForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.print(HTMLUtil.getItem("ITEM_022","explanation2",locale));
      // Builds ITEM_336 with the ITEM_023 text as its substitution, both in explanation2 style.
      out.print(HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_023","buttonM",locale),"explanation2",locale));
      out.write("\r\n<BR><BR>\r\n\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n	<TR>\r\n		<TD height=310px valign=\"top\" >\r\n			<FORM action=\"");
      out.print(strContextPath);
      // onSubmit returns false, so pressing Enter cannot post the form; only the explicit submit
      // in confirmAction does, into the window named _modalWin.
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"inputForm\" onSubmit=\"JavaScript:return false;\" >\r\n				<INPUT type=\"hidden\" name=\"eventName\"  >\r\n				<DIV style=\"overflow:auto;width:730px;height:290px;border:0;\" >\r\n					<TABLE border=\"0\" >\r\n						");

							// Rows come out in the map's sequence order. Row idx becomes the field
							// name InputFormName_idx, which ties each posted value to its map
							// position.
							for (int idx=0; idx < shmPCUserInfo.size(); idx++) {
								String strKey = shmPCUserInfo.get(idx);
								String strValue = shmPCUserInfo.getValue(idx);

								// Key and value are HTML-encoded before any output or comparison,
								// so the position lookup and the ID match below use the encoded
								// value.
								strKey = StringUtil.getHTMLEncoding(strKey);
								strValue = StringUtil.getHTMLEncoding(strValue);
							
      out.write("\r\n							<TR>\r\n				                <TD nowRap align=right width=\"250\" >\r\n				                	");
      out.print(HTMLUtil.getStyle(strKey+"&nbsp;:&nbsp;","br_10"));
      out.write("\r\n				                </TD>\r\n				                <TD nowRap align=left  width=\"450\"  >\r\n				                	");

					                	// Read-only rows show text only and post no field for that
					                	// index.
					                	if (hsNotEditIndex.contains(Integer.valueOf(idx))) {
					                	
      out.write("\r\n					                	");

					                		// A read-only position row with a non-empty value
					                		// shows the name of the position stored under that
					                		// value; an empty or null value falls to the
					                		// plain-text branch.
					                		if (hsPositionIndex.contains(Integer.valueOf(idx))
					                				&& strValue != null
					                				&& strValue.length() > 0) {

					                	
      out.write("\r\n					                		");
      out.write("\r\n							                ");
      out.print(HTMLUtil.getStyle(StringUtil.getHTMLEncoding(shmPositionInfoEVO.get(strValue).getPositionName()),"br_10"));
      out.write("\r\n					                	");

					                		} else {
					                		
      out.write("\r\n							                ");
      out.print(HTMLUtil.getStyle(strValue,"br_10"));
      out.write("\r\n					                	");

					                		}
					                	
      out.write("\r\n				                	");

				                	} else {
				                	
      out.write("\r\n					                	");

					                		// Editable rows are checked in the order position,
					                		// numeric, byte, so an index in several sets gets the
					                		// first matching control.
					                		if (hsPositionIndex.contains(Integer.valueOf(idx))) {
					                	
      out.write("\r\n					                		");
      out.write("\r\n											<SELECT style=\"width:370px\" name=\"");
      out.print("InputFormName_" + idx);
      out.write("\" >\r\n												<OPTION value=\"\" >&nbsp;</OPTION>\r\n												");

												// Options follow the list order after a blank first
												// option. The option whose ID equals the row value
												// is marked selected, and if none matches the
												// browser shows the blank one. Example: value P2
												// with IDs P1 and P2 selects the second real option.
												for (int posCnt=0; posCnt < shmPositionInfoEVO.size(); posCnt++) {
													PositionInfoEVO positionInfoEVO = shmPositionInfoEVO.getValue(posCnt);
													String strPositionID = positionInfoEVO.getPositionID();
													String strPositionName = positionInfoEVO.getPositionName();
													if (strPositionID.equals(strValue)) {
											
      out.write("<OPTION value=\"");
      out.print(strPositionID);
      out.write("\" selected >");
      out.print(StringUtil.getHTMLEncoding(strPositionName));
      out.write("</OPTION>");

													} else {
											
      out.write("<OPTION value=\"");
      out.print(strPositionID);
      out.write("\"          >");
      out.print(StringUtil.getHTMLEncoding(strPositionName));
      out.write("</OPTION>");

													}
												}
												
      out.write("\r\n											</SELECT>\r\n					                	");

					                		} else if (hsNumericIndex.contains(Integer.valueOf(idx))){
					                		
      out.write("\r\n					                		");
      out.write("\r\n											<INPUT type=\"text\" name=\"");
      out.print("InputFormName_" + idx);
      out.write("\" size=20 maxlength=");
      // Numeric rows are 20 wide and capped at StaticFinal.NUMERIC_INPUT_MAX_LENGTH, followed by
      // the ITEM_020 note.
      out.print(StaticFinal.NUMERIC_INPUT_MAX_LENGTH);
      out.write(" value=\"");
      out.print(strValue);
      out.write("\" >\r\n											");
      out.write("\r\n											");
      out.print(HTMLUtil.getItem("ITEM_020","br_10",locale));
      out.write("\r\n					                	");

					                		} else if (hsByteIndex.contains(Integer.valueOf(idx))){
					                		
      out.write("\r\n					                		");
      out.write("\r\n											<INPUT type=\"text\" name=\"");
      out.print("InputFormName_" + idx);
      out.write("\" size=20 maxLength=");
      // Byte rows use the same width and cap as numeric rows and add a literal Byte label before
      // the same note.
      out.print(StaticFinal.NUMERIC_INPUT_MAX_LENGTH);
      out.write(" value=\"");
      out.print(strValue);
      out.write("\" >\r\n											");
      out.print("Byte");
      out.write("\r\n											");
      out.write("\r\n											");
      out.print(HTMLUtil.getItem("ITEM_020","br_10",locale));
      out.write("\r\n					                	");

					                		} else {
					                		
      out.write("\r\n					                		");
      out.write("\r\n											<INPUT type=\"text\" name=\"");
      out.print("InputFormName_" + idx);
      out.write("\" size=50 maxlength=");
      // Other text rows are 50 wide and capped at StaticFinal.INPUT_MAXLENGTH.
      out.print(StaticFinal.INPUT_MAXLENGTH);
      out.write(" value=\"");
      out.print(strValue);
      out.write("\" >\r\n					                		");
 // Only the entry at index 0 gets the extra ITEM_114 note, and only when it is a plain editable
 // text row.
 if (idx == 0) { 
      out.write("\r\n												");
      out.write("\r\n												");
      out.print(HTMLUtil.getItem("ITEM_114","br_10",locale));
      out.write("\r\n						                	");
 } 
      out.write("\r\n					                	");

					                		}
					                	}
					                
      out.write("\r\n				                	");
      out.write("\r\n				                </TD>\r\n							</TR>\r\n						");

							}
						
      out.write("\r\n					</TABLE>\r\n				</DIV>\r\n			</FORM>\r\n		</TD>\r\n	</TR>\r\n</TABLE>\r\n");

//----------------------------
//	コントロール部分
//----------------------------

      AssetBtGroupTag _jspx_th_assetBtGroup_0 = (AssetBtGroupTag) _jspx_tagPool_assetBtGroup.get(jp.co.prideza.tag.AssetBtGroupTag.class);
      // A handler taken from the pool gets the page context, no parent, and its size and colour
      // before doStartTag.
      _jspx_th_assetBtGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_assetBtGroup_0.setParent(null);
      _jspx_th_assetBtGroup_0.setWidth(730);
      _jspx_th_assetBtGroup_0.setHeight("40");
      _jspx_th_assetBtGroup_0.setBgColor("#3F3F3F");
      int _jspx_eval_assetBtGroup_0 = _jspx_th_assetBtGroup_0.doStartTag();
      // Standard body protocol: SKIP_BODY omits the buttons, EVAL_BODY_INCLUDE writes them
      // straight to out, and any other value buffers them in a pushed BodyContent that is popped
      // afterward.
      if (_jspx_eval_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_assetBtGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_assetBtGroup_0.doInitBody();
        }
        do {
          out.write('\r');
          out.write('\n');
          out.write('	');
          // A true result means a button's doEndTag asked to skip the page. Rendering then stops
          // without the closing markup and without returning this handler to the pool.
          if (_jspx_meth_assetBt_0(_jspx_th_assetBtGroup_0, _jspx_page_context, request))
            return;
          out.write('\r');
          out.write('\n');
          out.write('	');
          if (_jspx_meth_assetBt_1(_jspx_th_assetBtGroup_0, _jspx_page_context, request))
            return;
          out.write('\r');
          out.write('\n');
          // EVAL_BODY_AGAIN writes both buttons again; any other result leaves the loop.
          int evalDoAfterBody = _jspx_th_assetBtGroup_0.doAfterBody();
          if (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            continue;
          break;
        } while (true);
        if (_jspx_eval_assetBtGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_assetBtGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // The handler goes back to the pool only after a normal end; the SKIP_PAGE return above
      // leaves it out.
      _jspx_tagPool_assetBtGroup.reuse(_jspx_th_assetBtGroup_0);
      out.write("\r\n</BODY>\r\n</HTML>\r\n");

	/* フッタインクルード */
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strContextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page silently. Any other throwable discards the unflushed
      // buffer and goes to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs after every return above as well, giving the page context back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Confirm button BT_024 with message B_MSG_069, calling confirmAction on click. Returns true
   * when its doEndTag returns SKIP_PAGE, which the caller turns into an immediate return;
   * otherwise the handler goes back to the pool and false is returned.
   */
  private boolean _jspx_meth_assetBt_0(javax.servlet.jsp.tagext.JspTag _jspx_th_assetBtGroup_0, javax.servlet.jsp.PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  assetBt
    AssetBtTag _jspx_th_assetBt_0 = (AssetBtTag) _jspx_tagPool_assetBt.get(jp.co.prideza.tag.AssetBtTag.class);
    _jspx_th_assetBt_0.setPageContext(_jspx_page_context);
    _jspx_th_assetBt_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_assetBtGroup_0);
    _jspx_th_assetBt_0.setBtID("BT_024");
    _jspx_th_assetBt_0.setB_MsgID("B_MSG_069");
    _jspx_th_assetBt_0.setOnClickFunction("confirmAction");
    _jspx_th_assetBt_0.setRequest(request);
    _jspx_th_assetBt_0.doStartTag();
    if (_jspx_th_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_assetBt.reuse(_jspx_th_assetBt_0);
    return false;
  }

  /**
   * Close button BT_025 with message B_MSG_017, calling window.close on click; same return
   * contract as _jspx_meth_assetBt_0.
   */
  private boolean _jspx_meth_assetBt_1(javax.servlet.jsp.tagext.JspTag _jspx_th_assetBtGroup_0, javax.servlet.jsp.PageContext _jspx_page_context, HttpServletRequest request)
          throws Throwable {
    //  assetBt
    AssetBtTag _jspx_th_assetBt_1 = (AssetBtTag) _jspx_tagPool_assetBt.get(jp.co.prideza.tag.AssetBtTag.class);
    _jspx_th_assetBt_1.setPageContext(_jspx_page_context);
    _jspx_th_assetBt_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_assetBtGroup_0);
    _jspx_th_assetBt_1.setBtID("BT_025");
    _jspx_th_assetBt_1.setB_MsgID("B_MSG_017");
    _jspx_th_assetBt_1.setOnClickFunction("window.close");
    _jspx_th_assetBt_1.setRequest(request);
    _jspx_th_assetBt_1.doStartTag();
    if (_jspx_th_assetBt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_assetBt.reuse(_jspx_th_assetBt_1);
    return false;
  }
}
