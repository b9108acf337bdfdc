/*
 * Renders the Shift_JIS HTML dialog for adding one value-replacement pair. It pairs a select list
 * of names with a text field for the replacement value. _jspService reads the login user and the
 * selected group from the session. It redirects to the flow-error page when the request lacks the
 * eventName attribute and to the logon-error page when no logged-in account exists. Otherwise it
 * reads ValueReplaceInputInfoEVO from the session to build the form and size the window. The
 * buttons come from pooled tag handlers, whose pools are created in _jspInit and released in
 * _jspDestroy.
 */
package org.apache.jsp.jsp.maintenance.ledger.valuereplace;

import java.util.ArrayList;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.ledger.valuereplace.ValueReplaceInputInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;
import jp.co.prideza.common.staticvalue.StaticFinal;

public final class valueReplaceAddInput_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

	/**
	 * Delegates to JSPImageController to turn an image key into the string written into the IMG
	 * SRC attribute below.
	 */
	public String getJspImage(String key){
		return JSPImageController.getString(key);
	}

  /**
   * Lists the included fragments and the tag library that the page depends on; getDependants
   * returns it to the JSP container.
   */
  private static java.util.Vector _jspx_includes;

  static {
    _jspx_includes = new java.util.Vector(7);
    _jspx_includes.add("/jsp/inc/header.jspf");
    _jspx_includes.add("/jsp/inc/jspCommon.jspf");
    _jspx_includes.add("/taglib/bt.tld");
    _jspx_includes.add("/jsp/inc/directCheck.jspf");
    _jspx_includes.add("/jsp/inc/logonCheck.jspf");
    _jspx_includes.add("/jsp/inc/jspCommon2.jspf");
    _jspx_includes.add("/jsp/inc/footer.jspf");
  }

  public java.util.List getDependants() {
    return _jspx_includes;
  }

  /**
   * Each pool hands out AssetBtGroupTag or AssetBtTag handlers across requests; every handler
   * taken with get is handed back with reuse once its doEndTag has run.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_jp_co_prideza_tag_assetBtGroup;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_jp_co_prideza_tag_assetBt;

  public void _jspInit() {
    _jspx_tagPool_jp_co_prideza_tag_assetBtGroup = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_jp_co_prideza_tag_assetBt = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_jp_co_prideza_tag_assetBtGroup.release();
    _jspx_tagPool_jp_co_prideza_tag_assetBt.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    javax.servlet.jsp.JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    javax.servlet.jsp.JspWriter out = null;
    Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments mean no error page URL, no automatic session creation, an 8192-byte output
      // buffer and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");

	//セッション取得
	HttpSession objSession = request.getSession(false);
	// objSession may be null here, because getSession(false) never creates a session; the login
	// fields below then keep their null or false defaults.
	Logger.debug( this, HTMLUtil.getJSPLog( request, objSession ) );
	//コンテキストパス取得
	String strContextPath = request.getContextPath();
	//ロケール取得
	Locale locale = request.getLocale();

	//--- リクエストスコープの値取得 ---
	//イベント名
	String strEventName = (String)request.getAttribute("eventName");

	//--- セッションスコープの値取得 ---
	//セッションID
	String strSessionID = null;

	//ログインユーザ情報EVO
	UserInfoEVO objLoginUserInfoEVO = null;
	//ログインユーザID
	String strLoginUserID = null;
	//ログインユーザ名
	String strLoginUserName = null;
	//ログインユーザ権限
	String strLoginUserAuthority = null;
	//ログインユーザが共通フラグ　true：共通	false：共通ではない
	boolean blnIsLoginUserCommon = false;
	//ログインユーザがエクスポート実行可能フラグ　true：実行可能	false：実行不可能
	boolean blnLoginUserExportFlag = false;
	//ログインユーザがSV属性を持っているか否かフラグ
	//	true：持っている	false：持っていない
	boolean blnIsLoginUserHasSV = false;

	//現在選択中のグループID
	String strNowManageGroupID = null;
	//現在選択中のグループ名
	String strNowManageGroupName = null;
	//選択中のグループでSV属性か否かフラグ
	//	true：持っている	false：持っていない
	boolean blnIsNowManageGroupHasSV = false;

	//セッションの値を取得
	if( objSession != null ){
		//セッションID
		strSessionID = objSession.getId();

		//ログインユーザ情報EVO
		objLoginUserInfoEVO = (UserInfoEVO)objSession.getAttribute("LoginUserInfoEVO");
		// When the session has no LoginUserInfoEVO, every login and group field stays at its
		// default, and the logon check further down redirects.
		if( objLoginUserInfoEVO != null ){
			//ログインユーザID
			strLoginUserID = objLoginUserInfoEVO.getAccount();
			//ログインユーザ名
			strLoginUserName = objLoginUserInfoEVO.getUserName();
			//ログインユーザ権限
			strLoginUserAuthority = objLoginUserInfoEVO.getAuthority();
			//ログインユーザが共通フラグ
			blnIsLoginUserCommon = objLoginUserInfoEVO.getCommon();
			//ログインユーザがエクスポート実行可能フラグ
			blnLoginUserExportFlag = objLoginUserInfoEVO.getExportFlag();
			//ログインユーザがSV属性を持っているか否かフラグ
			blnIsLoginUserHasSV = objLoginUserInfoEVO.getHasSV();

			// Common users and authority A00001 get the fixed group ID, and A00002 takes the group
			// from the session. Any other authority leaves the group ID and name null and the SV
			// flag false.
			if( blnIsLoginUserCommon || strLoginUserAuthority.equals("A00001") ){
				//ログインユーザが共通、または権限がA00001の場合
				//-> 共通を選択中のグループとする

				//グループIDを設定
				strNowManageGroupID = "g0000000000";
			}else if( strLoginUserAuthority.equals("A00002") ){
				//グループ選択情報EVOを取得
				SiteGroupInfoEVO objNowManageSiteGroupInfoEVO =
					(SiteGroupInfoEVO)objSession.getAttribute("NowManageSiteGroupInfoEVO");

				// Without a selected-group EVO the group ID and name stay null. The group SV flag
				// is set only when the login account equals the group's supervisor value.
				if( objNowManageSiteGroupInfoEVO != null ){
					//グループIDを設定
					strNowManageGroupID = objNowManageSiteGroupInfoEVO.getSiteGroupID();
					//選択中グループのグループ名
					strNowManageGroupName = objNowManageSiteGroupInfoEVO.getSiteGroupName();

					//選択中グループのSV属性フラグをチェック
					if( strLoginUserID != null && strLoginUserID.equals( objNowManageSiteGroupInfoEVO.getSuperVisor() ) ){
						//選択中グループでSV属性を持っている場合
						blnIsNowManageGroupHasSV = true;
					}
				}
			}

			//HTMLエンコード変換
			strLoginUserName		= StringUtil.getHTMLEncoding( strLoginUserName );
			strNowManageGroupName	= StringUtil.getHTMLEncoding( strNowManageGroupName );
		}
	}

out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");
// Writes a carriage return (13) and a line feed (10) as single characters.
out.write(13);
out.write(10);
out.write("\r\n\r\n\r\n");

	//パラメータのイベント名がセットされていない時、直接フローエラー画面へ
	if( strEventName == null ){
		// The flow check runs before the logon check, so a request without eventName reaches the
		// flow-error page even when nobody is logged in.
		response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
		return;
	}

out.write(13);
out.write(10);
out.write(13);
out.write(10);
out.write(13);
out.write(10);
out.write("\r\n\r\n\r\n");

	//セッション切れ時
	if( objLoginUserInfoEVO == null || objLoginUserInfoEVO.getAccount() == null ){
		//ログインエラー画面へ飛ばす
		response.sendRedirect(strContextPath + "/jsp/err/logonErr.jsp");
		// Returning here still runs the finally block, so the page context is released.
		return;
	}

out.write(13);
out.write(10);
// objSession is non-null from here on, since objLoginUserInfoEVO can only be set inside the
// session branch.
out.write("\r\n\r\n");

	//--- セッションスコープの値取得 ---

	//値置換入力情報EVO
	ValueReplaceInputInfoEVO objValueReplaceInputInfoEVO = 
		(ValueReplaceInputInfoEVO)objSession.getAttribute("ValueReplaceInputInfoEVO");

	//アプリケーション名リスト
	ArrayList<String> lstAppNames = objValueReplaceInputInfoEVO.getValueList();

	//アプリケーション名の長さ
	int intAppNameLength = objValueReplaceInputInfoEVO.getMaxLength();

	//置換前・置換後の値取得
	String strValue = objValueReplaceInputInfoEVO.getValueReplaceDetailInfoEVO().getValue();
	// strValue decides which option starts selected, and strReplace pre-fills the replacement text
	// box.
	String strReplace = objValueReplaceInputInfoEVO.getValueReplaceDetailInfoEVO().getReplace();

	//表示するwindowの標準の幅
	int intWindowWidth = 430;
	//最大文字数に応じて、表示する幅を増やす
	intWindowWidth = Math.max(intWindowWidth, 150+(intAppNameLength*7));
	//上限は1000px
	intWindowWidth = Math.min(intWindowWidth, 1000);

// intWindowWidth is now clamped to 430–1000 from the max name length. Length 20 gives 150+140=290,
// so 430 is kept. Length 60 gives 150+420=570. Length 130 gives 1060, capped to 1000.
out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
out.write(13);
out.write(10);
out.write('	');
out.print( HTMLUtil.getItem( "ITEM_779", locale ) );
out.write("\r\n</TITLE>\r\n\r\n");
out.write(13);
out.write(10);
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
out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\t");
// Emits the script that resizes and centers the dialog to intWindowWidth by 289 pixels; openAction
// runs from the BODY onLoad handler.
out.print( ShowModalDialogOption.getResizeWinWithCenterForModalScript( intWindowWidth, 289) );
// addAction submits the form only when submitCommonAction returns a false value.
out.write("\r\n\topenCommonAction();\r\n}\r\nfunction addAction(){\r\n\tif( submitCommonAction() ) return;\r\n\tdocument.actionForm.submit();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction();\" >\r\n\r\n\r\n");
out.write(13);
out.write(10);
out.print(HTMLUtil.getItem("ITEM_022" , "explanation2", locale ));
out.write("\r\n<BR>\r\n");
out.print(HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem( "ITEM_585" , "buttonM", locale ), "explanation2", locale));
out.write("\r\n\r\n<CENTER>\r\n<FORM action=\"");
out.print(strContextPath);
// onSubmit returns false, so pressing Enter does not submit. The only submission path is
// addAction, posting eventName VALUE_REPLACE_ADD_EXEC_EVENT to /Servlet in the _modalWin target.
out.write("/Servlet\" method=\"POST\" target=\"_modalWin\" name=\"actionForm\" onSubmit=\"JavaScript:return false;\" >\r\n\t<INPUT type=\"hidden\" name=\"eventName\" value=\"VALUE_REPLACE_ADD_EXEC_EVENT\" >\r\n\t<TABLE>\r\n\t\t<TR>\r\n\t\t\t<TD align=right nowRap >\r\n\t\t\t\t");
out.write("\r\n\t\t\t\t");
out.print(HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_780", locale ) + "&nbsp;:&nbsp;", "br_10") );
// The leading empty option is what stays selected when strValue matches none of the names.
out.write("\r\n\t\t\t<TD align=left  nowRap >\r\n\t\t\t\t<SELECT name=\"before\" >\r\n\t\t\t\t\t<OPTION value=\"\" ></OPTION>\r\n\t\t\t\t\t");
// Each name is compared with strValue before HTML encoding, so the match uses the raw text. A null
// strValue matches nothing, because equals(null) is false.
for(int i=0; i<lstAppNames.size(); i++){
					//アプリケーション名
					String strOption = lstAppNames.get(i);
					//セレクト内容を選択しておくか否か
					String strSelected = "";
					//選択中の文字列と一致していたら選択するように
					if(strOption.equals(strValue)){
						strSelected = "selected";
					}

					//HTMLエンコード変換
					strOption = StringUtil.getHTMLEncoding( strOption );

// The encoded name serves as both the submitted value and the visible label.
out.write("\r\n\t\t\t\t\t\t<OPTION value=\"");
out.print(strOption);
out.write('"');
out.write(' ');
out.print(strSelected);
out.write(' ');
out.write('>');
out.print(strOption);
out.write("</OPTION>\r\n\t\t\t\t\t");
} 
out.write("\r\n\t\t\t\t</SELECT>\r\n\t\t\t</TD>\r\n\t\t<TR>\r\n\t\t\t<TD nowRap ></TD>\r\n\t\t\t<TD nowRap ALIGN=\"left\" STYLE=\"padding-left: 10px;margin-left: 10px;\">\r\n\t\t\t\t<IMG SRC=\"");
out.print(getJspImage("VALUE_REPLACE_ADD_INPUT_01"));
out.write(" \" BORDER=\"0\" WIDTH=\"16\" HEIGHT=\"15\">\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t\t<TR>\r\n\t\t\t<TD align=right nowRap >\r\n\t\t\t\t");
out.write("\r\n\t\t\t\t");
out.print(HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_781", locale ) + "&nbsp;:&nbsp;", "br_10") );
out.write("\r\n\t\t\t</TD>\r\n\t\t\t<TD align=left  nowRap >\r\n\t\t\t\t<INPUT type=\"text\" name=\"after\" size=48 maxLength=");
// The replacement field's maxLength comes from StaticFinal.INPUT_MAXLENGTH; the size of 48 only
// sets the visible width.
out.print(StaticFinal.INPUT_MAXLENGTH);
out.write(" value=\"");
// The replacement value is HTML-encoded here, at output, rather than when it was read from the
// EVO.
out.print(StringUtil.getHTMLEncoding( strReplace ));
out.write("\" >\r\n\t\t\t</TD>\r\n\t\t</TR>\r\n\t</TABLE>\r\n</FORM>\r\n</CENTER>\r\n");

	//ボタングループ
	AssetBtGroupTag objAssetBtGroupTag = 
		(AssetBtGroupTag)_jspx_tagPool_jp_co_prideza_tag_assetBtGroup.get(AssetBtGroupTag.class);
	// The button bar is the window width minus 40, so a 430-pixel window gets a 390-pixel bar.
	objAssetBtGroupTag.setPageContext(_jspx_page_context);
	objAssetBtGroupTag.setParent(null);
	objAssetBtGroupTag.setWidth(intWindowWidth-40);
	objAssetBtGroupTag.setHeight("40");
	objAssetBtGroupTag.setBgColor("#3F3F3F");
	// SKIP_BODY skips both buttons. EVAL_BODY_INCLUDE writes them straight to the page. Any other
	// code buffers them through pushBody and setBodyContent.
	int intGroupRetCode = objAssetBtGroupTag.doStartTag();
	if (intGroupRetCode != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
		if (intGroupRetCode != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE){
			out = _jspx_page_context.pushBody();
			objAssetBtGroupTag.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
			objAssetBtGroupTag.doInitBody();
		}
		do {
			out.write("\r\n    ");
			//追加ボタン
			AssetBtTag objAssetBtTagAdd = 
				(AssetBtTag)_jspx_tagPool_jp_co_prideza_tag_assetBt.get(AssetBtTag.class);

			// Each button handler is borrowed from the pool and given the page context and the
			// group tag as parent. After doEndTag it goes back with reuse, unless SKIP_PAGE ends
			// the request first.
			objAssetBtTagAdd.setPageContext( _jspx_page_context );
			objAssetBtTagAdd.setParent( objAssetBtGroupTag );

			objAssetBtTagAdd.setBtID("BT_113");
			objAssetBtTagAdd.setB_MsgID( "B_MSG_105" );
			// The click handler name refers to addAction in the head script, so the add button is
			// the only path that submits the form.
			objAssetBtTagAdd.setOnClickFunction("addAction");
			objAssetBtTagAdd.setRequest( request );

			objAssetBtTagAdd.doStartTag();
			if( objAssetBtTagAdd.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE )
		      return;
			_jspx_tagPool_jp_co_prideza_tag_assetBt.reuse(objAssetBtTagAdd);
			out.write("\r\n    ");
			//閉じるボタン
			AssetBtTag objAssetBtTagClose = 
				(AssetBtTag)_jspx_tagPool_jp_co_prideza_tag_assetBt.get(AssetBtTag.class);

			objAssetBtTagClose.setPageContext( _jspx_page_context );
			objAssetBtTagClose.setParent( objAssetBtGroupTag );

			objAssetBtTagClose.setBtID("BT_025");
			objAssetBtTagClose.setB_MsgID( "B_MSG_017" );
			// The close button calls window.close directly and submits nothing.
			objAssetBtTagClose.setOnClickFunction("window.close");
			objAssetBtTagClose.setRequest( request );

			objAssetBtTagClose.doStartTag();
			if( objAssetBtTagClose.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE )
		      return;
			_jspx_tagPool_jp_co_prideza_tag_assetBt.reuse(objAssetBtTagClose);
			out.write(13);
			out.write(10);
			// The buttons are written again each time doAfterBody returns EVAL_BODY_AGAIN; any
			// other value ends the loop.
			int evalDoAfterBody = objAssetBtGroupTag.doAfterBody();
			if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
				break;
		} while (true);
		// popBody restores the outer writer only in the case where pushBody replaced it, keeping
		// the two calls paired.
		if (intGroupRetCode != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
			out = _jspx_page_context.popBody();
	}
	// The group handler goes back to its pool only when its doEndTag did not ask to skip the rest
	// of the page.
	if (objAssetBtGroupTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		return;
	_jspx_tagPool_jp_co_prideza_tag_assetBtGroup.reuse(objAssetBtGroupTag);
// The debug and footer scripts are written after the closing HTML tag, at the very end of the
// response.
out.write("\r\n</BODY>\r\n</HTML>");
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(strContextPath);
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print(strContextPath);
out.write("/script/footer.js\"       ></SCRIPT>");
} catch (Throwable t) {
      // A SkipPageException ends the page quietly. Any other throwable clears the unsent buffer
      // and goes to handlePageException.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the redirect returns, so the page context obtained above is
      // always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
