/*
 * Renders, as Shift_JIS HTML, a confirmation screen for an edited asset lease record. On each
 * request _jspService reads the logged-in user from the session. It sends the browser to an error
 * page when the request carries no eventName attribute or no logged-in account. Otherwise it takes
 * the record stored under EditAssetLeaseInfoEVO and writes its management key and every item/value
 * pair after the first as table rows, formatting numeric and byte-size positions differently. Two
 * tag pools, set up in _jspInit and released in _jspDestroy, supply the button bar and the submit
 * and return buttons, whose scripts post the form with the next event name.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.assetlease;

import java.io.IOException;
import java.util.HashSet;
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
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.ledger.asset.noncatalog.assetlease.AssetLeaseInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * The container calls _jspInit once, _jspService once per request and _jspDestroy when the page is
 * taken out of service, so the two tag pools live across all requests.
 */
public final class assetLeaseUpdateConfirm_jsp extends HttpJspBase
    implements JspSourceDependent {

  	/**
  	 * Looks up the text for an image code through JSPImageController and keeps no state of its
  	 * own.
  	 */
  	public String getJspImage(String imgCode) {
      return JSPImageController.getString(imgCode);
  	}

  /**
   * Lists the included fragments and the tag library descriptor this page depends on;
   * getDependants hands the list to the container so it can tell when one of them has changed.
   */
  private static Vector _jspx_dependants;

  static {
    _jspx_dependants = new Vector(7);
    _jspx_dependants.add("/jsp/inc/header.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon.jspf");
    _jspx_dependants.add("/taglib/bt.tld");
    _jspx_dependants.add("/jsp/inc/directCheck.jspf");
    _jspx_dependants.add("/jsp/inc/logonCheck.jspf");
    _jspx_dependants.add("/jsp/inc/jspCommon2.jspf");
    _jspx_dependants.add("/jsp/inc/footer.jspf");
  }

  /**
   * Holds AssetBtGroupTag handlers for the button bar; a handler is taken with get and handed back
   * with reuse only after a normal end tag.
   */
  private TagHandlerPool _jspx_tagPool_aist_group_width_height_bgColor;
  /**
   * Both AssetBtTag buttons draw from this one pool; the submit handler goes back before the
   * return button asks for one, so a single handler can serve both.
   */
  private TagHandlerPool _jspx_tagPool_aist_bt_onClickFunction_btID_B_MsgID;

  public List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // The pools are created from the servlet config before any request is served, and _jspService
    // relies on them being non-null.
    _jspx_tagPool_aist_group_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_aist_bt_onClickFunction_btID_B_MsgID = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_aist_group_width_height_bgColor.release();
    _jspx_tagPool_aist_bt_onClickFunction_btID_B_MsgID.release();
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
      // The content type is set before getPageContext, so the JspWriter obtained below encodes
      // with Shift_JIS.
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments give no error page, no session creation, an 8192-character buffer and
      // auto-flush, which is why the session is fetched by hand further down.
      pageContext = _jspxFactory.getPageContext(this, request, response,
    			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
 
    // Passing false returns only an existing session; without one, every login field stays null or
    // false and the logon check below redirects.
    session = request.getSession(false);
    // JSP共通処理:開始
    Logger.debug(this, HTMLUtil.getJSPLog(request, session));
    String contextPath = request.getContextPath();
    Locale userLocale = request.getLocale();
    // eventName is read as a request attribute, not a parameter, so it is present only if code
    // running earlier in the same request set it.
    String strEventName = (String)request.getAttribute("eventName");
    String strSessionID = null;
    UserInfoEVO loginUserInfoEVO = null;
    String strLoginUserID = null;
    String strLoginUserName = null;
    String strLoginUserAuthority = null;
    boolean isLoginUserCommon = false;
    boolean isExportFlag = false;
    boolean hasSV = false;
    String strNowManageGroupID = null;
    String strNowManageGroupName = null;
    boolean hasNowSV = false;
    if( session != null ){
        strSessionID = session.getId();
        loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
        if( loginUserInfoEVO != null ){
            strLoginUserID = loginUserInfoEVO.getAccount();
            strLoginUserName = loginUserInfoEVO.getUserName();
            strLoginUserAuthority = loginUserInfoEVO.getAuthority();
            isLoginUserCommon = loginUserInfoEVO.getCommon();
            isExportFlag = loginUserInfoEVO.getExportFlag();
            hasSV = loginUserInfoEVO.getHasSV();
              // 共通表示、又は管理者ならば共通表示
            if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
                strNowManageGroupID = "g0000000000";
  		      // 一般ユーザ
            }else if( strLoginUserAuthority.equals("A00002") ){
                SiteGroupInfoEVO nowManageSiteGroupInfoEVO =
                    (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
                if( nowManageSiteGroupInfoEVO != null ){
                    strNowManageGroupID = nowManageSiteGroupInfoEVO.getSiteGroupID();
                    strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();
                  // スーパーバイザかどうか
                    if( strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor()) ){
                        hasNowSV = true;
                    }
                }
            }
  		// HTMLエスケープ
            strLoginUserName = StringUtil.getHTMLEncoding( strLoginUserName );
            // Both names are HTML-encoded here once, so encoding them again later would
            // double-encode their entities.
            strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );
        }
    }
// JSP共通処理:終了

// JSP共通処理２:開始

    out.write("\r\n\r\n");
 /*========================直接アクセス排除==========================*/ 
    out.write("\r\n\r\n");
 /*======================ログイン情報確認===============================*/ 
    out.write("\r\n\r\n");
 /*======================表示内容検査過程===============================*/ 
    out.write("\r\n\r\n\r\n\r\n");
    out.write("\r\n");
    out.write("\r\n\r\n\r\n");

    // JSP共通処理２:終了
    if(strEventName == null){
        // The flow check runs before the logon check, so a request without eventName goes to
        // flowErr.jsp even when nobody is logged in; the return still passes through finally,
        // which releases the page context.
        response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
        return;
    }
    out.write("\r\n");
    out.write("\r\n");
    out.write("\r\n");
    out.write("\r\n\r\n\r\n");
    // From here on, session is non-null, because loginUserInfoEVO could only have come from it.
    if( ( loginUserInfoEVO==null) || (loginUserInfoEVO.getAccount() == null) ){
        response.sendRedirect( contextPath+"/jsp/err/logonErr.jsp" );
        return;
    }
    out.write('\r');
    out.write('\n');
    out.write("\r\n\r\n");

	// The record under EditAssetLeaseInfoEVO supplies everything the page shows: the management
	// key, an ordered item-to-value map, and the sets of map positions to format as numbers or as
	// byte sizes.
	AssetLeaseInfoEVO evoAssetLeaseUpdateExe = (AssetLeaseInfoEVO)session.getAttribute("EditAssetLeaseInfoEVO");
	String strManagementKey = evoAssetLeaseUpdateExe.getManagerKey();
	SequencedHashMap<String, String> shmAssetLeaseInfo = evoAssetLeaseUpdateExe.getAssetLeaseInfo();
	HashSet<Integer> hsNumericIndex = evoAssetLeaseUpdateExe.getNumericIndexSet();
	HashSet<Integer> hsByteIndex = evoAssetLeaseUpdateExe.getByteIndexSet();

    out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
    out.write('\r');
    out.write('\n');
    out.write('	');
    out.print(HTMLUtil.getItem("ITEM_014",userLocale));
    out.write("&nbsp;");
    out.print(HTMLUtil.getItem("ITEM_064",userLocale));
    out.write("\r\n</TITLE>\r\n\r\n");
    out.write('\r');
    out.write('\n');
    out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
    out.print( contextPath);
    out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
    out.print( contextPath);
    out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
    out.print( contextPath);
    out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
    out.print( contextPath);
    out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
    out.print(contextPath);
    out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
    out.print( contextPath);
    out.write("/script/function1.js\"       ></SCRIPT>\r\n");
    out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n    openCommonAction();\r\n}");
    // Both script functions stop if submitCommonAction() returns true; otherwise they put the next
    // event name into the hidden field and post actionForm to /Servlet in the _modalWin window,
    // and submitAction also sets execFlg first.
    out.write("\r\nfunction returnAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ASSETLEASE_UPDATE_REINPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\texecFlg = true;\r\n\tdocument.actionForm.eventName.value=\"ASSETLEASE_UPDATE_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
    out.print(contextPath);
    out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" >\r\n</FORM>\r\n\r\n");
    out.write('\r');
    out.write('\n');
    out.print(HTMLUtil.getItem("ITEM_066","explanation2",userLocale));
    // The explanation line embeds the ITEM_026 label, styled as buttonM, inside the ITEM_336 text
    // through getItemWithSub.
    out.print(HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_026","buttonM",userLocale),"explanation2",userLocale));
    out.write("\r\n<BR><BR>\r\n\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=300px valign=\"top\" >\r\n\t\t\t<TABLE border=\"0\" >\r\n\t\t\t\t<TR>\r\n\t                <TD nowRap align=right width=\"250\" >\r\n\t                \t");
    out.write("\r\n\t                \t");
    out.print(HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_255",userLocale )+"&nbsp;:&nbsp;","br_10"));
    out.write("\r\n\t                </TD>\r\n\t                <TD nowRap align=left  width=\"450\"  >\r\n\t\t                ");
    // The management key comes straight from the session record, so it is HTML-encoded at the
    // point of output.
    out.print(HTMLUtil.getStyle(StringUtil.getHTMLEncoding(strManagementKey),"br_10"));
    out.write("\r\n\t                </TD>\r\n\t\t\t\t</TR>\r\n\t\t\t</TABLE>\r\n\t\t\t<DIV style=\"overflow:auto;width:730px;height:260px;border:0;\" >\r\n\t\t\t\t<TABLE border=\"0\" >\r\n\t\t\t\t\t");

				// Rows start at position 1, so the entry at position 0 is never shown; a map of
				// size 4 yields rows for positions 1, 2 and 3, and a map of size 1 or less yields
				// no rows.
				for(int intPoint = 1; intPoint < shmAssetLeaseInfo.size(); intPoint++){
    					String strItem = shmAssetLeaseInfo.get(intPoint);
    					String strValue = shmAssetLeaseInfo.getValue(intPoint);
    					// The label and the value are encoded before any formatting, so the
    					// convert methods below receive the encoded text.
    					strItem = StringUtil.getHTMLEncoding(strItem);
    					strValue = StringUtil.getHTMLEncoding(strValue);
		
    out.write("\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t                <TD nowRap align=right width=\"250\" >\r\n\t\t\t                \t");
    out.print(HTMLUtil.getStyle( (strItem+"&nbsp;:&nbsp;"),"br_10"));
    out.write("\r\n\t\t\t                </TD>\r\n\t\t\t                <TD nowRap align=left  width=\"450\"  >\r\n\t\t\t                \t");

					// The numeric test comes first, so a position that sits in both index sets is
					// shown in numeric form only.
					if ( hsNumericIndex.contains(intPoint) ){
		
    out.write("\r\n\t\t\t                \t\t");
    out.write("\r\n\t\t\t\t\t                ");
    out.print(HTMLUtil.getStyle(DecodeUtil.convertNumericForDisp(strValue),"br_10"));
    out.write("\r\n\t\t\t                \t");

					}else if ( hsByteIndex.contains(intPoint) && (strValue != null && strValue.length() > 0) ){
		
    out.write("\r\n\t\t\t                \t\t");
    out.write("\r\n\t\t\t\t\t                ");
    // A non-empty byte field prints the numeric form, the literal " Byte (", the byte-unit form
    // and ")"; a null or empty value at a byte position falls through to the plain branch instead.
    out.print(HTMLUtil.getStyle(
										DecodeUtil.convertNumericForDisp(strValue) + " " + "Byte" + " ("
										+ DecodeUtil.convertByteForDisp(strValue) + ")",
										"br_10"));
    out.write("\r\n\t\t\t                \t");

					}else{
		
    out.write("\r\n\t\t\t                \t\t");
    out.write("\r\n\t\t\t\t\t\t                ");
    // Any other position prints the encoded value unchanged inside the br_10 style.
    out.print(HTMLUtil.getStyle(strValue,"br_10"));
    out.write("\r\n\t\t\t                \t");

					}
		
    out.write("\r\n\t\t\t                </TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t");

				}
		
    out.write("\r\n\t\t\t\t</TABLE>\r\n\t\t\t</DIV>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n");

	AssetBtGroupTag assetBtGrp = null;
	// The bar handler has no parent and is set to width 730, height 40 and a #3F3F3F background
	// before doStartTag.
	assetBtGrp = (AssetBtGroupTag)_jspx_tagPool_aist_group_width_height_bgColor.get(AssetBtGroupTag.class);
	assetBtGrp.setPageContext(_jspx_page_context);
	assetBtGrp.setParent(null);
	assetBtGrp.setWidth(730);
	assetBtGrp.setHeight("40");
	assetBtGrp.setBgColor("#3F3F3F");
	int intStartTag = assetBtGrp.doStartTag();
		// The loop body runs at most once, since both branches end in break; it serves only to
		// decide whether the tag body is evaluated at all.
		while(true){
			if( intStartTag != Tag.SKIP_BODY ) {
				// Any start result other than SKIP_BODY and EVAL_BODY_INCLUDE buffers the body:
				// out is swapped for a BodyContent given to the tag, so the buttons below write
				// into that buffer.
				if (intStartTag != Tag.EVAL_BODY_INCLUDE) {	// ボディをバッファリングする場合
					out = pageContext.pushBody();
					assetBtGrp.setBodyContent((BodyContent)out);
					assetBtGrp.doInitBody();
	    		}
				// The body repeats while doAfterBody returns EVAL_BODY_AGAIN, and each pass builds
				// both buttons afresh from the pool.
				do{
		out.write("\r\n");
		out.write('	');

	// サブミットのボタン生成
	AssetBtTag assetBtSubmit = null;
	assetBtSubmit = (AssetBtTag)_jspx_tagPool_aist_bt_onClickFunction_btID_B_MsgID.get(AssetBtTag.class);
	assetBtSubmit.setPageContext(_jspx_page_context);
	// The group handler is set as parent, so the button tag can reach its enclosing bar.
	assetBtSubmit.setParent(assetBtGrp);
	assetBtSubmit.setBtID("BT_018");
	assetBtSubmit.setB_MsgID("B_MSG_135");
	assetBtSubmit.setOnClickFunction("submitAction");	
	assetBtSubmit.setRequest(request);
	assetBtSubmit.doStartTag();	
	// SKIP_PAGE ends the page at once without handing the handler back to the pool; the finally
	// block still releases the page context.
	if( assetBtSubmit.doEndTag()	== Tag.SKIP_PAGE) return;
	// The handler goes back to the pool here, before the return button takes one.
	_jspx_tagPool_aist_bt_onClickFunction_btID_B_MsgID.reuse(assetBtSubmit);	// ボタンタグ再利用

		out.write("\r\n");
		out.write('	');
 
	// 戻すのボタン生成
	AssetBtTag assetBtReturn = null;
	assetBtReturn = (AssetBtTag)_jspx_tagPool_aist_bt_onClickFunction_btID_B_MsgID.get(AssetBtTag.class);
	assetBtReturn.setPageContext(_jspx_page_context);
	assetBtReturn.setParent(assetBtGrp);
	assetBtReturn.setBtID("BT_026");
	assetBtReturn.setB_MsgID("B_MSG_068");
	assetBtReturn.setOnClickFunction("returnAction");
	assetBtReturn.setRequest(request);
	assetBtReturn.doStartTag();
	if( assetBtReturn.doEndTag()	== Tag.SKIP_PAGE) return;
	_jspx_tagPool_aist_bt_onClickFunction_btID_B_MsgID.reuse(assetBtReturn);
		out.write("\r\n");

			  		}while( assetBtGrp.doAfterBody()==BodyTag.EVAL_BODY_AGAIN );
				if (intStartTag != Tag.EVAL_BODY_INCLUDE) {
					// popBody restores the enclosing writer and must pair with the pushBody above,
					// or later output would land in the tag's buffer.
					out = pageContext.popBody();
				}
				break;
			}else
				break;
		}
		// The bar's end tag runs whether or not its body was evaluated.
		if( assetBtGrp.doEndTag()	== Tag.SKIP_PAGE) return;
		_jspx_tagPool_aist_group_width_height_bgColor.reuse(assetBtGrp);

    // The closing markup is followed by the debug and footer scripts, which are written after
    // </HTML>.
    out.write("\r\n</BODY>\r\n</HTML>\r\n");
    out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
    out.print( contextPath);
    out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
    out.print( contextPath);
    out.write("/script/footer.js\"       ></SCRIPT>");

    } catch (Throwable t) {
      // A SkipPageException ends the page quietly; any other throwable clears whatever is still
      // buffered and is passed to handlePageException, though output that auto-flush has already
      // sent stays sent.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs on every exit, including the early returns after a redirect or SKIP_PAGE.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
