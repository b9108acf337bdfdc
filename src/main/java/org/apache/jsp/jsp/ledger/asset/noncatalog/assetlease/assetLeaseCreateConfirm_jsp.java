/*
 * Renders an HTML confirmation page that lists the key/value entries of an edited lease record
 * held in the session, and offers two buttons that post it back to the servlet. Each request runs
 * one pass in order: set up the page context, read the session's login data, redirect to an error
 * page if the event name or the logged-in user is missing, then write the table and the button
 * group. The table rows come from the session object's ordered map, and two index sets pick the
 * numeric or byte-count display style per row. Both buttons call script functions on the page that
 * set a hidden eventName field before submitting the form. Button tag handlers are taken from two
 * pools created in _jspInit and released in _jspDestroy.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.assetlease;

import java.util.HashSet;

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
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.ledger.asset.noncatalog.assetlease.AssetLeaseInfoEVO;

/**
 * [賃借資産管理] 登録確認画面
 */
public final class assetLeaseCreateConfirm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Delegates the lookup of the item key straight to JSPImageController and returns its string as
   * is.
   */
  public String getJspImage(String item){
		return JSPImageController.getString(item);
	}

  /**
   * Holds the paths of the included fragments and the tag library descriptor, which getDependants
   * hands to the container so it can check them for changes.
   */
  private static java.util.Vector _jspx_dependants;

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

  /**
   * Each pool is created in _jspInit, lends handlers during _jspService and is released in
   * _jspDestroy, so _jspInit must run before the first request.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPoolAssetBtGroup;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPoolAssetBt;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    _jspx_tagPoolAssetBtGroup = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPoolAssetBt = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPoolAssetBtGroup.release();
    _jspx_tagPoolAssetBt.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments give no error page URL, no automatic session, an 8192-character buffer and
      // auto-flush. The session is therefore fetched below with getSession(false), which yields
      // null when no session exists.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;


      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	/**
	 * ｾｯｼｮﾝｵﾌﾞｼﾞｪｸﾄ・リクエストﾊﾟﾗﾒｰﾀ・ﾛｹｰﾙの取得
	 * <br>
	 */
	HttpSession		ssnObj		= request.getSession(false);

	/**********************************************************************************************
	 * JSPのログを出力します。
	 *********************************************************************************************/
	Logger.debug(this, HTMLUtil.getJSPLog(request, ssnObj));

	String			strCP		= request.getContextPath();
	java.util.Locale lcObj		= request.getLocale();
	// The event name is taken from a request attribute, not from a request parameter, and is only
	// checked for null further down.
	String			strEventName= (String)request.getAttribute("eventName");

	/**********************************************************************************************
	 *
	 * 認証チェック用
	 *
	 *********************************************************************************************/
	String			strSessionID			 = null;
	UserInfoEVO		eUser					 = null;
	String			strLoginUserID			 = null;
	String			strLoginUserName		 = null;
	String			strLoginUserAuthority	 = null;
	boolean			isLoginUserCommon		 = false;
	boolean			isExportFlag			 = false;
	boolean			isLoginUserHasSV		 = false;
	String			strNowManageGroupID		 = null;
	String			strNowManageGroupName	 = null;
	boolean			isNowManageGroupHasSV	 = false;

	// When there is no session or no LoginUserInfoEVO in it, every login value stays null or
	// false, and the logon check below redirects.
	if( ssnObj != null )
	{
		strSessionID = ssnObj.getId();
		eUser = (UserInfoEVO)ssnObj.getAttribute("LoginUserInfoEVO");

		if(eUser != null){
			//================================================================================
			// 認証用データ取得
			//================================================================================
			strLoginUserID			= eUser.getAccount();
			strLoginUserName		= eUser.getUserName();
			strLoginUserAuthority	= eUser.getAuthority();
			isLoginUserCommon		= eUser.getCommon();
			isExportFlag			= eUser.getExportFlag();
			isLoginUserHasSV		= eUser.getHasSV();

			// Common users and authority A00001 get a fixed group ID. For A00002 the group comes
			// from the session's NowManageSiteGroupInfoEVO. Any other authority leaves the group
			// ID null.
			if(isLoginUserCommon || strLoginUserAuthority.equals("A00001")){
				strNowManageGroupID = "g0000000000";
			}else if(strLoginUserAuthority.equals("A00002")){
				SiteGroupInfoEVO sgiEVO = (SiteGroupInfoEVO)ssnObj.getAttribute("NowManageSiteGroupInfoEVO");

				if(sgiEVO != null){
					strNowManageGroupID		= sgiEVO.getSiteGroupID();
					strNowManageGroupName	= sgiEVO.getSiteGroupName();
					// This is true only when the login account equals the group's supervisor; a
					// null account or no match gives false.
					isNowManageGroupHasSV	= strLoginUserID != null && strLoginUserID.equals( sgiEVO.getSuperVisor() ) ? true: false;
				}
			}
			//================================================================================
			// HTMLエンコード
			//================================================================================
			strLoginUserName		= StringUtil.getHTMLEncoding(strLoginUserName);
			strNowManageGroupName	= StringUtil.getHTMLEncoding(strNowManageGroupName);
		}
	}


/* HEADERコード終了 ************************************************************************************ HEADERコード終了 */

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n");
      
	/** すべてのリクエストはイベント名が必須 */
	if ( strEventName == null ) {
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
      
	// 認証チェック
	if (eUser == null || eUser.getAccount() == null) {
		response.sendRedirect( strCP + "/jsp/err/logonErr.jsp" );
		return;
	}

      out.write(13);
      out.write(10);
      out.write("\r\n\r\n");

	// The page needs EditAssetLeaseInfoEVO in the session. If it is absent, the next line throws,
	// and the catch block below hands the exception to handlePageException.
	AssetLeaseInfoEVO alInfo = (AssetLeaseInfoEVO)ssnObj.getAttribute("EditAssetLeaseInfoEVO");
	// 登録内容群を取得
	SequencedHashMap<String, String> aInfo = alInfo.getAssetLeaseInfo();
	// 数値として表示する項目のインデックス
	HashSet<Integer>	NumericIndex = alInfo.getNumericIndexSet();
	HashSet<Integer>	ByteIndex = alInfo.getByteIndexSet();

      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write(13);
      out.write(10);
      out.write(9);
      out.print(HTMLUtil.getItem("ITEM_014", lcObj));
      out.write("&nbsp;");
      out.print(HTMLUtil.getItem("ITEM_021", lcObj));
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strCP);
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strCP);
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strCP);
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print(strCP);
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print(strCP);
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strCP);
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      // Both button functions stop when submitCommonAction returns true. Otherwise they set the
      // hidden eventName, to the reinput or the submit event, and post the form to /Servlet in the
      // _modalWin target.
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\topenCommonAction();\r\n}\r\nfunction returnAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ASSETLEASE_CREATE_REINPUT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.eventName.value=\"ASSETLEASE_CREATE_SUBMIT_EVENT\";\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFFFFF\" topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n<FORM action=\"");
      out.print(strCP);
      out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\"  >\r\n</FORM>\r\n\r\n\r\n");
      out.write(13);
      out.write(10);
      out.print(HTMLUtil.getItem("ITEM_025", "explanation2", lcObj));
      out.print(HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026", "buttonM", lcObj), "explanation2", lcObj));
      out.write("\r\n<BR><BR>\r\n\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD height=300px valign=\"top\" >\r\n\t\t\t<DIV style=\"overflow:auto;width:730px;height:280px;border:0;\" >\r\n\t\t\t\t<TABLE border=\"0\" >\r\n\t\t\t\t\t");

					// Rows follow the map's index order. The same index i is looked up in the
					// numeric and byte index sets, so those sets hold positions rather than keys.
					// Key and value are HTML-encoded before output.
					for( int i = 0; i < aInfo.size(); i++ ){
						String strKey	= aInfo.get(i);
						String strValue	= aInfo.getValue(i);
						strKey		= StringUtil.getHTMLEncoding(strKey);
						strValue	= StringUtil.getHTMLEncoding(strValue);
				
      out.write("\r\n\t\t\t\t\t\t<TR>\r\n\t\t\t                <TD nowRap align=right width=\"250\" >\r\n\t\t\t                \t");
      out.print(HTMLUtil.getStyle(strKey + "&nbsp;:&nbsp;", "br_10"));
      out.write("\r\n\t\t\t                </TD>\r\n\t\t\t                <TD nowRap align=left  width=\"450\"  >\r\n\t\t\t                \t");
// The numeric check comes first, so an index in both sets shows as a plain number without the byte
// suffix.
if(NumericIndex.contains(i)) { // 数値項目
      out.write("\r\n\t\t\t                \t\t");
      out.write("\r\n\t\t\t\t\t                ");
      out.print(HTMLUtil.getStyle(DecodeUtil.convertNumericForDisp(strValue), "br_10"));
      out.write("\r\n\t\t\t                \t");
} else if (ByteIndex.contains(i) && strValue != null && strValue.length() > 0){ // バイト数項目は数値と併せて byte 表示
      out.write("\r\n\t\t\t                \t\t");
      out.write("\r\n\t\t\t\t\t                ");
      // The output takes the form "<numeric display> Byte (<byte display>)", and both parts are
      // derived from the same raw value.
      out.print(HTMLUtil.getStyle(DecodeUtil.convertNumericForDisp(strValue) + " " + "Byte" + " (" + DecodeUtil.convertByteForDisp(strValue) + ")", "br_10"));
      out.write("\r\n\t\t\t                \t");
} else { // その他
      out.write("\r\n\t\t\t                \t\t");
      out.write("\r\n\t\t\t\t\t\t                ");
      out.print(HTMLUtil.getStyle(strValue, "br_10"));
      out.write("\r\n\t\t\t                \t");
}
      out.write("\r\n\t\t\t                </TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t");

						}
				
      out.write("\r\n\t\t\t\t</TABLE>\r\n\t\t\t</DIV>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n");
  // Btグループタグ
  jp.co.prideza.tag.AssetBtGroupTag _jspx_th_asset_btGroup_0 = (jp.co.prideza.tag.AssetBtGroupTag) _jspx_tagPoolAssetBtGroup.get(jp.co.prideza.tag.AssetBtGroupTag.class);
  _jspx_th_asset_btGroup_0.setPageContext(_jspx_page_context);
  _jspx_th_asset_btGroup_0.setParent(null);
  _jspx_th_asset_btGroup_0.setWidth(730);
  _jspx_th_asset_btGroup_0.setHeight("40");
  _jspx_th_asset_btGroup_0.setBgColor("#3F3F3F");
  int _jspx_eval_asset_btGroup_0 = _jspx_th_asset_btGroup_0.doStartTag();
  if (_jspx_eval_asset_btGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    // A start result that is neither SKIP_BODY nor EVAL_BODY_INCLUDE means buffered body. The
    // output is redirected into a pushed BodyContent, which popBody restores after the loop.
    if (_jspx_eval_asset_btGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_asset_btGroup_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
      _jspx_th_asset_btGroup_0.doInitBody();
    }
    do {
      out.write(13);
      out.write(10);
      out.write(9);
  // ボタンタグ
  jp.co.prideza.tag.AssetBtTag _jspx_th_asset_bt_0 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPoolAssetBt.get(jp.co.prideza.tag.AssetBtTag.class);
  _jspx_th_asset_bt_0.setPageContext(_jspx_page_context);
  _jspx_th_asset_bt_0.setParent( _jspx_th_asset_btGroup_0 );
  // This button is wired to submitAction, which sends the submit event.
  _jspx_th_asset_bt_0.setBtID("BT_018");
  _jspx_th_asset_bt_0.setB_MsgID("B_MSG_137");
  _jspx_th_asset_bt_0.setOnClickFunction("submitAction");
  _jspx_th_asset_bt_0.setRequest(request);
  _jspx_th_asset_bt_0.doStartTag();
  // On SKIP_PAGE the method returns at once, and this handler is not put back into the pool.
  if (_jspx_th_asset_bt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    return;
  }
  _jspx_tagPoolAssetBt.reuse(_jspx_th_asset_bt_0);
  out.write(13);
  out.write(10);
  out.write(9);
  // ボタンタグ
  jp.co.prideza.tag.AssetBtTag _jspx_th_asset_bt_1 = (jp.co.prideza.tag.AssetBtTag) _jspx_tagPoolAssetBt.get(jp.co.prideza.tag.AssetBtTag.class);
  _jspx_th_asset_bt_1.setPageContext(_jspx_page_context);
  _jspx_th_asset_bt_1.setParent( _jspx_th_asset_btGroup_0 );
  // This button is wired to returnAction, which sends the reinput event.
  _jspx_th_asset_bt_1.setBtID("BT_026");
  _jspx_th_asset_bt_1.setB_MsgID("B_MSG_068");
  _jspx_th_asset_bt_1.setOnClickFunction("returnAction");
  _jspx_th_asset_bt_1.setRequest(request);
  _jspx_th_asset_bt_1.doStartTag();
  if (_jspx_th_asset_bt_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    return;
  }
  _jspx_tagPoolAssetBt.reuse(_jspx_th_asset_bt_1);
  out.write(13);
  out.write(10);
  // The two buttons are written again for as long as the group tag's doAfterBody returns
  // EVAL_BODY_AGAIN.
  int evalDoAfterBody = _jspx_th_asset_btGroup_0.doAfterBody();
  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
    break;
  } while (true);
  if (_jspx_eval_asset_btGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.popBody();
  }
}
if (_jspx_th_asset_btGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  return;
}
// The group handler returns to its pool only after a normal doEndTag.
_jspx_tagPoolAssetBtGroup.reuse(_jspx_th_asset_btGroup_0);
      out.write("\r\n</BODY>\r\n</HTML>\r\n");
      // These script tags are written after the closing HTML tag.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strCP);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(strCP);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly. Any other throwable first discards the buffered
      // output, if any, and is then passed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs on every exit, including the early redirect returns and the SKIP_PAGE returns,
      // so the page context is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
