/*
 * Renders the modal input page for one text-field extraction condition: up to two value/condition
 * pairs joined by none, AND or OR, each with a distinction checkbox and a candidate-lookup button.
 * _jspService first reads the login user from the session. It redirects away if the event name or
 * the login user is missing. It then picks the detail object that supplies the initial form
 * values, strips a prefix from values for one table, HTML-encodes them, and writes HTML, inline
 * JavaScript and custom button tags. Tag handler pools are created in _jspInit, borrowed and
 * returned during each request, and released in _jspDestroy.
 */
package org.apache.jsp.jsp.ledger.asset;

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
import javax.servlet.jsp.tagext.Tag;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.ShowModalDialogOption;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoEditEVO;
import jp.co.prideza.event.maintenance.ledger.custom.CustomEditEVO;
import jp.co.prideza.event.maintenance.ledger.ledgersetup.LedgerSetupInfoEVO;
import jp.co.prideza.tag.AssetBtGroupTag;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 *              資産台帳機能  抽出条件(文字欄)入力画面JSP
 *
 */

public final class extractStringInput_jsp extends HttpJspBase
    implements JspSourceDependent {


	/**
	 * Passes the key to JSPImageController.getString and returns that string unchanged.
	 */
	public String getJspImage(String strKey) {
		return JSPImageController.getString(strKey);
	}

  /**
   * Lists the included fragments and the tag library this page is built from; getDependants hands
   * this list to the container through JspSourceDependent.
   */
  private static Vector _jspx_dependants;

  static {
    // The initial capacity of 7 matches the seven paths added below.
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
   * Each pool holds AssetBtTag handlers used with one attribute set: btID, b_MsgID,
   * onClickFunction and request.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody;
  /**
   * Same as the pool above, but for buttons that also set btName; the second candidate button
   * needs its own name so the page script can address it.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBt_request_onClickFunction_btName_btID_b_MsgID_nobody;
  /**
   * Pool for the AssetBtGroupTag that wraps the bottom row of buttons, configured with width,
   * height and bgColor.
   */
  private TagHandlerPool _jspx_tagPool_bt_assetBtGroup_width_height_bgColor;

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Creates all three pools from the servlet config; _jspService borrows from them, so this must
   * run before any request is served.
   */
  public void _jspInit() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btName_btID_b_MsgID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pooled handler when the servlet is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.release();
    _jspx_tagPool_bt_assetBt_request_onClickFunction_btName_btID_b_MsgID_nobody.release();
    _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.release();
  }

  /**
   * Builds the whole page in one pass; every output step is inside the try so any failure reaches
   * the page-exception handler below.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    // Keeps the original page writer, because out is replaced by a BodyContent while the button
    // group body is buffered; the catch block restores out from this.
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // Content type and charset are set before the page context obtains its writer, so the
      // Shift_JIS encoding applies to all output.
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments mean: no error page, no automatic session (so the code below fetches it with
      // getSession(false)), an 8192-byte buffer, and auto-flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

//　共通
out.write("\r\n\r\n");
//　エラーハンドリング
out.write("\r\n\r\n\r\n");

	/** HttpSession */
	HttpSession httpSession = request.getSession(false);
	// Writes a debug log entry describing the request and the session, which may be null.
	Logger.debug( this, HTMLUtil.getJSPLog( request, httpSession  ));

	/*************************************/
	/**************【環境系】**************/
	/*************************************/

	/** コンテキストパス */
	String strContextPath = request.getContextPath();

	/** ロケール */
	Locale locale = request.getLocale();




	/*************************************/
	/**************【画面系】**************/
	/*************************************/

	/** イベント名 */
	String strEventName = (String)request.getAttribute("eventName");
	/*************************************/
	/**************【ユーザー系】**************/
	/*************************************/

	/** ログインユーザ情報(セッション情報) */
	String sessionID               = null;
	UserInfoEVO  loginUserInfoEVO   = null;

	String strLoginUserID          = null;
	String strLoginUserName        = null;
	String strLoginUserAuthority   = null;
	boolean isLoginUserCommon      = false;
	boolean isExportFlag           = false;
	boolean isLoginUserHasSV       = false;

	String strNowManageGroupID     = null; 		// 現在選択されている資産グループのID
	String strNowManageGroupName   = null; 		// 現在選択されている資産グループのName
	boolean isNowManageGroupHasSV  = false ;


	// The user fields are filled only when a session exists and holds a LoginUserInfoEVO;
	// otherwise they keep their defaults and the logon check below redirects.
	if( httpSession != null ) {
		sessionID = httpSession.getId();
		loginUserInfoEVO  = (UserInfoEVO)httpSession.getAttribute( "LoginUserInfoEVO" );


		if(loginUserInfoEVO != null ){
			//　ログインユーザID
			strLoginUserID = loginUserInfoEVO.getAccount();
			//  ログインユーザ名称
			strLoginUserName = loginUserInfoEVO.getUserName();
			// ログインユーザ権限
			strLoginUserAuthority = loginUserInfoEVO.getAuthority();
			// 共通ユーザー or ヘルプデスクユーザのフラグ
			isLoginUserCommon = loginUserInfoEVO.getCommon();
			// エクスポートフラグ
			isExportFlag = loginUserInfoEVO.getExportFlag();
			// SVフラグ
			isLoginUserHasSV = loginUserInfoEVO.getHasSV();
			// Common users and authority A00001 get the fixed group id. A00002 takes its group
			// from the session. Any other authority leaves the group id and name null.
			if(isLoginUserCommon || strLoginUserAuthority.equals("A00001")){
				strNowManageGroupID  ="g0000000000";
			}else if(strLoginUserAuthority.equals("A00002")) {
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO
					= (SiteGroupInfoEVO)httpSession.getAttribute( "NowManageSiteGroupInfoEVO" );

				 if(nowManageSiteGroupInfoEVO != null){
					 strNowManageGroupID =  nowManageSiteGroupInfoEVO.getSiteGroupID();
					 strNowManageGroupName =  nowManageSiteGroupInfoEVO.getSiteGroupName();
					 // The user counts as the current group's supervisor only when the login
					 // account equals the group's supervisor value.
					 if(strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
						 isNowManageGroupHasSV = true;
					 }
				 }

			}
			// ＨＴＭＬエンコード
			strLoginUserName = StringUtil.getHTMLEncoding( strLoginUserName );
			strNowManageGroupName	= StringUtil.getHTMLEncoding( strNowManageGroupName );
		}
	}


out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n");
out.write("\r\n\r\n\r\n");
out.write("\r\n");

/** エラーハンドリング */
out.write("\r\n\r\n\r\n");

/** イベント名が取れない場合 */
if ( strEventName == null ) {
	// So far only whitespace sits in the 8192-byte buffer, so the response is not yet committed
	// and the redirect can still be sent. Return stops all further output.
	response.sendRedirect(request.getContextPath() + "/jsp/err/flowErr.jsp");
	return;
}
out.write("\r\n");
out.write("\r\n");
out.write("\r\n");

/** ログインユーザー情報が取れない場合 */


out.write("\r\n\r\n\r\n");

  // Runs after the event-name check, so a request missing both is sent to the flow error page, not
  // the logon error page.
  if(loginUserInfoEVO == null || loginUserInfoEVO.getAccount()==null){
    response.sendRedirect(strContextPath + "/jsp/err/logonErr.jsp");
    return;
  }

out.write("\r\n");
out.write("\r\n\r\n");

	// By this point httpSession is non-null, because loginUserInfoEVO can only be set inside the
	// session-exists branch and the check above has passed.
	ExtractInfoEditEVO extractInfoEditEVO = (ExtractInfoEditEVO)httpSession.getAttribute("ExtractInfoEditEVO");

	String strTableName = extractInfoEditEVO.getTableName();
	String strFieldName = extractInfoEditEVO.getFieldName();
	// Used only in the soft_other_info branches, to decide whether the stored values lose their
	// prefix.
	int    intFieldIndex = extractInfoEditEVO.getFieldIndex();

	// Index into the item-setup list, taken from whichever edit object is in the session.
	Integer indexItemSetup = (Integer)httpSession.getAttribute("IndexItemSetup");
	LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO)httpSession.getAttribute("EditLedgerSetupInfoEVO");
	CustomEditEVO customEditEVO = (CustomEditEVO)httpSession.getAttribute("CustomEditEVO");

	ArrayList<ItemSetupEVO> lstItemSetupEVO = null;
	ExtractInfoDetailEVO newExtractInfoDetailEVO = null;
	ExtractInfoDetailEVO nowExtractInfoDetailEVO = null;

	ItemSetupEVO itemSetupEVO = null;
	// A ledger-setup edit object takes precedence over a custom edit object. If neither is in the
	// session, itemSetupEVO stays null and the defaults from extractInfoEditEVO are used.
	if (editEVO != null) {
		lstItemSetupEVO = editEVO.getItemSetupEVOList();
		itemSetupEVO = lstItemSetupEVO.get(indexItemSetup.intValue());
	} else if (customEditEVO != null) {
		lstItemSetupEVO = customEditEVO.getDetailList();
		itemSetupEVO = lstItemSetupEVO.get(indexItemSetup.intValue());
	}

	/** 抽出情報 */
	if (itemSetupEVO != null) {
		if (itemSetupEVO.getExtractInfoDetailEVO() != null) {
			// "".equals(null) is false, so a detail whose value1 or condition1 is null is treated
			// as set and used directly.
			if ("".equals(itemSetupEVO.getExtractInfoDetailEVO().getValue1()) && "".equals(itemSetupEVO.getExtractInfoDetailEVO().getCondition1())) {
				newExtractInfoDetailEVO = extractInfoEditEVO.getNewExtractInfoDetailEVO();
				// 現在の抽出条件
				nowExtractInfoDetailEVO = extractInfoEditEVO.getNowExtractInfoDetailEVO();
			} else {
				newExtractInfoDetailEVO = itemSetupEVO.getExtractInfoDetailEVO();
				nowExtractInfoDetailEVO = itemSetupEVO.getExtractInfoDetailEVO();
			}
		} else {
			newExtractInfoDetailEVO = extractInfoEditEVO.getNewExtractInfoDetailEVO();
			// 現在の抽出条件
			nowExtractInfoDetailEVO = extractInfoEditEVO.getNowExtractInfoDetailEVO();
		}
	} else {
		newExtractInfoDetailEVO = extractInfoEditEVO.getNewExtractInfoDetailEVO();
		// 現在の抽出条件
		nowExtractInfoDetailEVO = extractInfoEditEVO.getNowExtractInfoDetailEVO();
	}

	// These new-detail values drive the editable form; the now-detail is shown separately as the
	// current condition.
	String strNewBoolean       = newExtractInfoDetailEVO.getBoolean();
	String strNewValue1        = newExtractInfoDetailEVO.getValue1();
	String strNewCondition1    = newExtractInfoDetailEVO.getCondition1();
	boolean blnDistinction1     = newExtractInfoDetailEVO.getDistinction1();
	String strNewValue2        = newExtractInfoDetailEVO.getValue2();
	String strNewCondition2    = newExtractInfoDetailEVO.getCondition2();
	boolean blnDistinction2     = newExtractInfoDetailEVO.getDistinction2();
	String strDistinction1		= "";
	String strDistinction2		= "";

	// Each true flag becomes the literal attribute text "checked" for its checkbox; false leaves
	// the attribute empty.
	if (blnDistinction1) {
		strDistinction1 = "checked";
	}
	if (blnDistinction2) {
		strDistinction2 = "checked";
	}

	// For soft_other_info, the first "APLREG_" is removed from both values. This happens when the
	// system's soft-other-info type is "0"; for other types it happens only when the field index
	// is 1. Example: "APLREG_Office" becomes "Office". "xAPLREG_y" becomes "xy", since the match
	// is not tied to the start.
	if (strTableName.equals("soft_other_info")) {
		if (StaticObject.systemInfoMVO.getSoftOtherInfoType().equals("0")) {
			strNewValue1 = strNewValue1.replaceFirst("APLREG_", "");
			strNewValue2  = strNewValue2.replaceFirst("APLREG_", "");
		} else if (intFieldIndex == 1) {
			strNewValue1 = strNewValue1.replaceFirst("APLREG_", "");
			strNewValue2  = strNewValue2.replaceFirst("APLREG_", "");
		}
	}


	// Encoding comes after prefix stripping because these strings are written straight into the
	// title and into value="..." attributes.
	strFieldName = StringUtil.getHTMLEncoding(strFieldName);
	strNewValue1   = StringUtil.getHTMLEncoding(strNewValue1);
	strNewValue2   = StringUtil.getHTMLEncoding(strNewValue2);

	// Base modal size in pixels. The width minus 40 (660) also sizes the current-condition table
	// and the button group.
	int intWindowWidth       = 700;
	int intWindowHeight      = 400;

	if (nowExtractInfoDetailEVO != null) {
		// Makes room for the current-condition block rendered below: 400 becomes 501 whenever a
		// now-detail exists.
		intWindowHeight += 101;
	}


out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");

	/** タイトル */
out.write("\r\n");
out.write("\t");
// Window title is the locale text for ITEM_029.
out.print(HTMLUtil.getItem(
							  "ITEM_029",
							  locale
							  )
				  );
out.write("\r\n</TITLE>\r\n\r\n");
out.write("\r\n\r\n\r\n");

	/** CSS */

out.write("\r\n<LINK rel=\"stylesheet\" href=\"");
// Every stylesheet and script URL is prefixed with the context path so it resolves under any
// deployment path.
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

/** JavaScript */
out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(contextpath){\r\n\topenCommonAction();\r\n\tbooleanAction(contextpath);\r\n\t\r\n\t");
// openAction runs on body load. It calls openCommonAction, then booleanAction to set the initial
// enabled state, then this generated script resizes and centres the modal to the computed width
// and height.
out.print(ShowModalDialogOption.getResizeWinWithCenterForModalScript(intWindowWidth, intWindowHeight));
// booleanAction disables each form element marked single="true" while the "single" radio is
// checked, and enables it otherwise. It also greys out the second candidate button (the _G image,
// empty title) or restores it (the _N image, _O on mouse-up, balloon title).
out.write("\r\n}\r\nfunction quickAction(selectElem,targetText){\r\n\tif( selectElem.selectedIndex <= 0 ) return;\r\n\tdocument.getElementById(targetText).value = selectElem.value;\r\n\tdocument.getElementById(targetText).focus();\r\n}\r\nfunction booleanAction(contextpath){\r\n\r\n\tvar isSingle = document.getElementById(\"single\").checked;\r\n\tfor( var i=0 ; i<document.extractForm.elements.length ; i++ ){\r\n\t\tvar elem   = document.extractForm.elements[i];\r\n\t\tif( elem.single != null && elem.single == \"true\" ){\r\n\t\t\tif( isSingle ){\r\n\t\t\t\telem.disabled = true;\r\n\t\t\t}else{\r\n\t\t\t\telem.disabled = false;\r\n\t\t\t}\r\n\t\t}\r\n\t}\r\n\tif(isSingle ){\r\n\t\tdocument.extractForm.inputCandidate2.disabled = true;\r\n\t\tdocument.extractForm.inputCandidate2.src = contextpath + \"/images2/bt2/input_koho_G.gif\";\r\n\t\tdocument.extractForm.inputCandidate2.title=\"\";\r\n\t\tdocument.images[\"inputCandidate2\"].onmouseup = function(){ \r\n\t\t\tdocument.extractForm.inputCandidate2.src = contextpath + \"/images2/bt2/input_koho_G.gif\"; \r\n\t\t}\r\n\t}else{\r\n\t\tdocument.extractForm.inputCandidate2.disabled = false;\r\n");
out.write("\t\tdocument.extractForm.inputCandidate2.src = contextpath + \"/images2/bt2/input_koho_N.gif\";\r\n\t\tdocument.extractForm.inputCandidate2.title=\"");
// The restored title uses the same balloon message (B_MSG_350) as the candidate buttons
// themselves.
out.print(HTMLUtil.getBalloonMsg( "B_MSG_350", locale ));
out.write("\";\r\n\t\tdocument.images[\"inputCandidate2\"].onmouseup = function(){ \r\n\t\t\tdocument.extractForm.inputCandidate2.src = contextpath + \"/images2/bt2/input_koho_O.gif\";\r\n\t\t}\r\n\t}\r\n\t\r\n}\r\n\r\nfunction clearAction(){\r\n\tdocument.extractForm.isClear.value=\"");
// clearAction sets the hidden isClear field to "true" and then goes through the normal
// submitAction path, so a clear is posted with the same event name.
out.print(Boolean.toString(true));
// submitAction stops when submitCommonAction returns true. The hidden distinction fields are set
// to "1" only for checked boxes; unchecked ones are posted empty.
out.write("\";\r\n\tsubmitAction();\r\n}\r\nfunction submitAction(){\r\n\tif( submitCommonAction() ) return;\r\n\t\r\n\tif( document.getElementById(\"distinctionChk1\").checked ){\r\n\t\tdocument.extractForm.distinction1.value=\"");
out.print("1");
out.write("\";\r\n\t}\r\n\tif( document.getElementById(\"distinctionChk2\").checked ){\r\n\t\tdocument.extractForm.distinction2.value=\"");
out.print("1");
// callInputCantidate1 returns while submitExec is set, marks candidate1 with "1", and then opens
// the candidate modal.
out.write("\";\r\n\t}\r\n\tdocument.extractForm.submit();\r\n}\r\nfunction callInputCantidate1(){\r\n\tif( submitExec ) return;\t\r\n\r\n\tdocument.extractForm.candidate1.value=\"");
out.print("1");
out.write("\";\r\n\t\r\n\tvar strBoolean;\r\n\t//全てのラジオボタンをスキャン\r\n\tfor(i = 0; i < document.extractForm.boolean.length; i++) {\r\n\t\t//チェックされている場合\r\n       \tif(document.extractForm.boolean[i].checked) {\r\n\t\t\tstrBoolean = document.extractForm.boolean[i].value;  \r\n\t\t\tbreak;\r\n\t\t}\r\n\t}\r\n\r\n\tvar eventName = \"EXTRACT_INPUT_CANDIDATE_EVENT\";\r\n\t\r\n\tvar status = ");
// Dialog features come from the COMMON_INPUT_CANDIDATE window options for the current locale.
out.print(ShowModalDialogOption.getWindowOptions( "COMMON_INPUT_CANDIDATE", locale ));
out.write(";\r\n\tret = window.showModalDialog( \"");
out.print(strContextPath);
// The modal receives EXTRACT_INPUT_CANDIDATE_EVENT and the form's selectXpMode. A defined return
// value replaces value1; a cancelled dialog leaves it unchanged. callInputCandidate2 does the same
// for candidate2 and value2.
out.write("/jsp/modalWin.jsp?eventName=\"+eventName+ \"&selectXpMode=\" + document.extractForm.selectXpMode.value, \"\", status );\r\n\tif (ret != undefined) {\r\n\t\tdocument.extractForm.value1.value = ret;\r\n\t}\r\n}\r\n\r\nfunction callInputCandidate2(){\r\n\tif( submitExec ) return;\t\r\n\r\n\tdocument.extractForm.candidate2.value=\"");
out.print("1");
out.write("\";\r\n\tvar strBoolean;\r\n\t//全てのラジオボタンをスキャン\r\n\tfor(i = 0; i < document.extractForm.boolean.length; i++) {\r\n\t\t//チェックされている場合\r\n\t\tif(document.extractForm.boolean[i].checked) {\r\n\t\t\tstrBoolean = document.extractForm.boolean[i].value;  \r\n\t\t\tbreak;\r\n\t\t}\r\n\t}\r\n\t\r\n\tvar eventName = \"EXTRACT_INPUT_CANDIDATE_EVENT\";\r\n\r\n\tvar status   = ");
out.print(ShowModalDialogOption.getWindowOptions( "COMMON_INPUT_CANDIDATE", locale ));
out.write(";\r\n\tret = window.showModalDialog( \"");
out.print(strContextPath);
// The body suppresses the context menu and runs openAction on load with the context path.
out.write("/jsp/modalWin.jsp?eventName=\"+eventName+ \"&selectXpMode=\" + document.extractForm.selectXpMode.value, \"\", status );\r\n\tif (ret != undefined) {\r\n\t\tdocument.extractForm.value2.value = ret;\r\n\t}\r\n}\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad=\"JavaScript:openAction('");
out.print( request.getContextPath());
out.write("');\" >\r\n\r\n<BR>\r\n");

	/** タイトル */
out.write("\r\n");
// Heading ITEM_515 with the HTML-encoded field name inserted as its br_12_b-styled sub part.
out.print(HTMLUtil.getItemWithSub(
							  "ITEM_515",
							  HTMLUtil.getStyle(strFieldName, "br_12_b"),
							  "br_12_b",
							  locale
							  )
				  );
out.write("\r\n&nbsp;\r\n");

	/** 説明 */
out.write("\r\n");
// Explanatory label for ITEM_512, wrapped in parentheses and styled br_12_b.
out.print(HTMLUtil.getStyle("(" + HTMLUtil.getItem("ITEM_512", locale ) + ")", "br_12_b"));
out.write("\r\n");

	/** 現在の抽出情報 */
	if (nowExtractInfoDetailEVO != null) {
		String strNowBoolean    = nowExtractInfoDetailEVO.getBoolean();
		String strNowValue1     = nowExtractInfoDetailEVO.getValue1();
		String strNowCondition1 = nowExtractInfoDetailEVO.getCondition1();
		String strNowValue2     = nowExtractInfoDetailEVO.getValue2();
		String strNowCondition2 = nowExtractInfoDetailEVO.getCondition2();

		// Maps the stored joiner to its label key: "AND" to ITEM_525 and "OR" to ITEM_526. Any
		// other non-empty value is later passed unchanged to getItem as a key.
		if (strNowBoolean != null && strNowBoolean.length() > 0) {
			if (strNowBoolean.equals("AND"))
				strNowBoolean = "ITEM_525";
			if (strNowBoolean.equals("OR"))
				strNowBoolean = "ITEM_526";
		}

		// Condition codes "1" to "4" become ITEM_516 to ITEM_519, the same keys used for the
		// option labels in the form. For example, "3" becomes ITEM_518. A code outside that range
		// is kept as is.
		if (strNowCondition1 != null) {
			if (strNowCondition1.equals("1"))
				strNowCondition1 = "ITEM_516";
			if (strNowCondition1.equals("2"))
				strNowCondition1 = "ITEM_517";
			if (strNowCondition1.equals("3"))
				strNowCondition1 = "ITEM_518";
			if (strNowCondition1.equals("4"))
				strNowCondition1 = "ITEM_519";
		}

		if (strNowCondition2 != null) {
			if (strNowCondition2.equals("1"))
				strNowCondition2 = "ITEM_516";
			if (strNowCondition2.equals("2"))
				strNowCondition2 = "ITEM_517";
			if (strNowCondition2.equals("3"))
				strNowCondition2 = "ITEM_518";
			if (strNowCondition2.equals("4"))
				strNowCondition2 = "ITEM_519";
		}

		// Same prefix stripping as for the new values, so current and new values are displayed
		// consistently.
		if (strTableName.equals("soft_other_info")) {
			if (StaticObject.systemInfoMVO.getSoftOtherInfoType().equals("0")) {
				strNowValue1 = strNowValue1.replaceFirst("APLREG_", "");
				strNowValue2  = strNowValue2.replaceFirst("APLREG_", "");
			} else if (intFieldIndex == 1) {
				strNowValue1 = strNowValue1.replaceFirst("APLREG_", "");
				strNowValue2  = strNowValue2.replaceFirst("APLREG_", "");
			}
		}
		strNowValue1 = StringUtil.getHTMLEncoding(strNowValue1);
		strNowValue2  = StringUtil.getHTMLEncoding(strNowValue2);

		// An empty value, checked after encoding, is replaced with the ITEM_102 text in re_10
		// style.
		if (strNowValue1.length() == 0) {
			strNowValue1 = HTMLUtil.getItem("ITEM_102", "re_10", locale );
		}
		if (strNowValue2.length() == 0) {
			strNowValue2 = HTMLUtil.getItem("ITEM_102", "re_10", locale );
		}

out.write("\r\n\t<BR><BR>\r\n\t<CENTER>\r\n\t\t<TABLE width=\"");
// Table width is the window width minus 40, that is 660 for the fixed 700.
out.print(intWindowWidth-40);
out.write("\" height=\"75\" border=0 cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t\t<TR>\r\n\t\t\t\t<TD nowrap >\r\n\t\t\t\t\t");
// Each value is passed to HTMLUtil.getItem as its first argument with style bw_10_b2. The result
// becomes the sub part of the condition label.
out.print(HTMLUtil.getItemWithSub(strNowCondition1, HTMLUtil.getItem(strNowValue1, "bw_10_b2", locale ), "br_10", locale ));
out.write("\r\n\t\t\t\t\t");
// The joiner and the second pair are shown only when a joiner is stored; a single condition shows
// only the first line.
if (strNowBoolean != null && strNowBoolean.length() > 0) {
out.write("\r\n\t\t\t\t\t\t<BR><BR>\r\n\t\t\t\t\t\t");
out.print(HTMLUtil.getItem(strNowBoolean, "br_10_b", locale ));
out.write("\r\n\t\t\t\t\t\t<BR><BR>\r\n\t\t\t\t\t\t");
out.print(HTMLUtil.getItemWithSub(strNowCondition2, HTMLUtil.getItem(strNowValue2, "bw_10_b2", locale ), "br_10", locale ));
out.write("\r\n\t\t\t\t\t");
}
out.write("\r\n\t\t\t\t</TD>\r\n\t\t\t</TR>\r\n\t\t</TABLE>\r\n\t</CENTER>\r\n");
}
// onSubmit returns false, so the form is posted only by the script's submit() call. It targets the
// _modalWin frame and sends EXTRACT_STRING_SUBMIT_EVENT to the Servlet.
out.write("\r\n<BR><BR>\r\n<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t<TR>\r\n\t\t<TD>\r\n\t\t\t<FORM action=\"");
out.print( strContextPath );
out.write("/Servlet\" method=\"POST\" name=\"extractForm\" target=\"_modalWin\" onSubmit=\"JavaScript:return false;\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"eventName\" value=\"EXTRACT_STRING_SUBMIT_EVENT\"             >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"distinction1\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"distinction2\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"candidate1\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"candidate2\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"isClear\"   value=\"");
// isClear starts as "false"; only clearAction switches it to "true".
out.print(Boolean.toString(false));
out.write("\" >\r\n\t\t\t\t<INPUT type=\"hidden\" name=\"selectXpMode\" value=\"");
// Printing a missing request attribute through out.print(Object) writes the text "null" into the
// hidden field.
out.print( request.getAttribute( "selectNotManageXpMode" ));
out.write("\">\r\n\t\t\t\t<TABLE border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD align=right nowRap >\r\n\t\t\t\t\t\t\t");
out.write("\r\n\t\t\t\t\t\t\t&nbsp;&nbsp;");
out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_032", locale ) + " :" , "br_10"));
out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD nowRap >\r\n\t\t\t\t\t\t\t<INPUT type=\"text\" size=40 name=\"value1\" id=\"value1\" size=50 maxLength=300 value=\"");
// maxLength caps the typed value at 300 characters; the value is already HTML-encoded.
out.print(strNewValue1);
out.write("\" style=\"margin-left: 6px\">\r\n\t\t\t\t\t\t\t<SELECT name=\"condition1\" style=\"height:10em\" >\r\n\t\t\t\t\t\t\t\t");
out.write("<OPTION value=\"");
out.print("1");
out.write("\" ");
// Marks the option matching the stored condition code; the same pattern repeats for codes "2" to
// "4".
if (strNewCondition1.equals("1")) out.print("selected"); 
out.write(" >");
out.print( HTMLUtil.getItem("ITEM_516" ,locale ));
out.write("</OPTION>\r\n\t\t\t\t\t\t\t\t");
out.write("<OPTION value=\"");
out.print("2");
out.write("\" ");
if (strNewCondition1.equals("2")) out.print("selected"); 
out.write(" >");
out.print( HTMLUtil.getItem("ITEM_517" ,locale ));
out.write("</OPTION>\r\n\t\t\t\t\t\t\t\t");
out.write("<OPTION value=\"");
out.print("3");
out.write("\" ");
if (strNewCondition1.equals("3")) out.print("selected"); 
out.write(" >");
out.print( HTMLUtil.getItem("ITEM_518" ,locale ));
out.write("</OPTION>\r\n\t\t\t\t\t\t\t\t");
out.write("<OPTION value=\"");
out.print("4");
out.write("\" ");
if (strNewCondition1.equals("4")) out.print("selected"); 
out.write(" >");
out.print( HTMLUtil.getItem("ITEM_519" ,locale ));
out.write("</OPTION>\r\n\t\t\t\t\t\t\t</SELECT>\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD align=right nowRap>&nbsp;</TD>\r\n\t\t\t\t\t\t<TD nowRap align=\"left\" >\r\n\t\t\t\t\t\t\t");
// The checkbox has an id but no name, so its state reaches the server only through the hidden
// distinction1 field set in submitAction.
out.write("\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t<INPUT type=\"checkbox\" id=\"distinctionChk1\" style=\"margin-left: 2px\" ");
out.print( strDistinction1 );
out.write(">\r\n\t\t\t\t\t\t\t");
out.write("\r\n\t\t\t\t\t\t\t");
out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_681", locale ), "br_10"));
out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD align=right nowRap>&nbsp;</TD>\r\n\t\t\t\t\t\t<TD height=42px nowRap >\r\n\t\t\t\t\t\t\t");
out.write("\r\n\t\t\t\t\t\t\t&nbsp;");
	// 候補入力ボタン(値1)
	AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
	_jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
	_jspx_th_bt_assetBt_0.setParent(null);
	_jspx_th_bt_assetBt_0.setBtID("BT_184");
	_jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_350");
	_jspx_th_bt_assetBt_0.setOnClickFunction("callInputCantidate1");
	_jspx_th_bt_assetBt_0.setRequest(request);
	_jspx_th_bt_assetBt_0.doStartTag();
	if (_jspx_th_bt_assetBt_0.doEndTag() == Tag.SKIP_PAGE) return;
	// Returns the handler to its pool so later requests can reuse it.
	_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_0);
out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD height=40px colspan=\"2\"><center>\r\n\t\t\t\t\t\t\t");
// The "single" radio has an empty value and is checked when the stored joiner is empty, which
// disables the second pair through booleanAction.
out.write("\r\n\t\t\t\t\t\t\t<INPUT type=\"radio\" id=\"single\" name=\"boolean\" value=\"\"                               onClick=\"JavaScript:booleanAction('");
out.print( request.getContextPath() );
out.write("');\" ");
if (strNewBoolean.length()==0) out.print("checked"); 
out.write(" >");
out.print( HTMLUtil.getItem( "ITEM_524", "br_10", locale ));
out.write("\r\n\t\t\t\t\t\t\t");
out.write("\r\n\t\t\t\t\t\t\t&nbsp;\r\n\t\t\t\t\t\t\t<INPUT type=\"radio\" id=\"and\"    name=\"boolean\" value=\"");
out.print("AND");
out.write("\" onClick=\"JavaScript:booleanAction('");
out.print( request.getContextPath() );
out.write("');\" ");
// AND and OR are checked by exact, case-sensitive match; a joiner matching none of the three
// radios leaves all three unchecked.
if (strNewBoolean.equals("AND")) out.print("checked"); 
out.write(" >");
out.print( HTMLUtil.getItem( "ITEM_525", "br_10", locale ));
out.write("\r\n\t\t\t\t\t\t\t");
out.write("\r\n\t\t\t\t\t\t\t&nbsp;\r\n\t\t\t\t\t\t\t<INPUT type=\"radio\" id=\"or\"     name=\"boolean\" value=\"");
out.print("OR");
out.write("\"  onClick=\"JavaScript:booleanAction('");
out.print( request.getContextPath() );
out.write("');\" ");
if (strNewBoolean.equals("OR")) out.print("checked"); 
out.write(" >");
out.print( HTMLUtil.getItem( "ITEM_526", "br_10", locale ));
out.write("\r\n\t\t\t\t\t\t\t</center>\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD align=right nowRap >\r\n\t\t\t\t\t\t\t");
out.write("\r\n\t\t\t\t\t\t\t&nbsp;&nbsp;");
out.print(HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_032", locale ) + " :" , "br_10"));
out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t<TD nowRap >\r\n\t\t\t\t\t\t\t<INPUT style=\"margin-left: 6px\" type=\"text\" size=40 name=\"value2\" id=\"value2\" size=50 maxLength=300 value=\"");
out.print(strNewValue2);
// value2, condition2 and distinctionChk2 carry single="true", so booleanAction disables them in
// single mode; browsers do not post disabled fields.
out.write("\" single=\"true\" >\r\n\t\t\t\t\t\t\t<SELECT name=\"condition2\" style=\"height:10em\" single=\"true\" >\r\n\t\t\t\t\t\t\t\t");
out.write("<OPTION value=\"");
out.print( "1" );
out.write("\" ");
if (strNewCondition2.equals("1")) out.print("selected"); 
out.write(" >");
out.print( HTMLUtil.getItem( "ITEM_516", locale ));
out.write("</OPTION>\r\n\t\t\t\t\t\t\t\t");
out.write("<OPTION value=\"");
out.print( "2" );
out.write("\" ");
if (strNewCondition2.equals("2")) out.print("selected"); 
out.write(" >");
out.print( HTMLUtil.getItem( "ITEM_517", locale ));
out.write("</OPTION>\r\n\t\t\t\t\t\t\t\t");
out.write("<OPTION value=\"");
out.print( "3" );
out.write("\" ");
if (strNewCondition2.equals("3")) out.print("selected"); 
out.write(" >");
out.print( HTMLUtil.getItem( "ITEM_518", locale ));
out.write("</OPTION>\r\n\t\t\t\t\t\t\t\t");
out.write("<OPTION value=\"");
out.print( "4" );
out.write("\" ");
if (strNewCondition2.equals("4")) out.print("selected"); 
out.write(" >");
out.print( HTMLUtil.getItem( "ITEM_519", locale ));
out.write("</OPTION>\r\n\t\t\t\t\t\t\t</SELECT>\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD align=right nowRap>&nbsp;</TD>\r\n\t\t\t\t\t\t<TD nowRap>\r\n\t\t\t\t\t\t\t");
out.write("\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t<INPUT type=\"checkbox\" id=\"distinctionChk2\" style=\"margin-left: 2px\"  single=\"true\" ");
out.print( strDistinction2 );
out.write(">\r\n\t\t\t\t\t\t\t");
out.write("\r\n\t\t\t\t\t\t\t");
out.print( HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_681", locale ), "br_10"));
out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t\t<TR>\r\n\t\t\t\t\t\t<TD align=right nowRap>&nbsp;</TD>\r\n\t\t\t\t\t\t<TD height=42px nowRap >\r\n\t\t\t\t\t\t\t");
out.write("\r\n\t\t\t\t\t\t\t&nbsp;");
	// 候補入力ボタン(値2)
	AssetBtTag _jspx_th_bt_assetBt_1 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btName_btID_b_MsgID_nobody.get(AssetBtTag.class);
	_jspx_th_bt_assetBt_1.setPageContext(_jspx_page_context);
	_jspx_th_bt_assetBt_1.setParent(null);
	_jspx_th_bt_assetBt_1.setBtID("BT_184");
	_jspx_th_bt_assetBt_1.setB_MsgID("B_MSG_350");
	_jspx_th_bt_assetBt_1.setOnClickFunction("callInputCandidate2");
	_jspx_th_bt_assetBt_1.setRequest(request);
	_jspx_th_bt_assetBt_1.setBtName("inputCandidate2");
	_jspx_th_bt_assetBt_1.doStartTag();
	if (_jspx_th_bt_assetBt_1.doEndTag() == Tag.SKIP_PAGE) return;
	_jspx_tagPool_bt_assetBt_request_onClickFunction_btName_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_1);
out.write("\r\n\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t</TR>\r\n\t\t\t\t</TABLE>\r\n\t\t\t</FORM>\r\n\t\t</TD>\r\n\t</TR>\r\n</TABLE>\r\n\r\n");

	// ボタングループ
	AssetBtGroupTag btGroup1 = (AssetBtGroupTag) _jspx_tagPool_bt_assetBtGroup_width_height_bgColor.get(AssetBtGroupTag.class);
	btGroup1.setPageContext(_jspx_page_context);
	btGroup1.setParent(null);
	btGroup1.setWidth(intWindowWidth-40);
	btGroup1.setHeight("40");
	btGroup1.setBgColor("#3F3F3F");

	// Body-tag protocol: SKIP_BODY omits the buttons. EVAL_BODY_INCLUDE writes them straight to
	// the page. Any other result buffers them in a pushed BodyContent that the group tag receives
	// through setBodyContent.
	int evalBtGroup1 = btGroup1.doStartTag();
	if (evalBtGroup1 != Tag.SKIP_BODY) {
		if (evalBtGroup1 != Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			btGroup1.setBodyContent((BodyContent) out);
			btGroup1.doInitBody();
		}
		// The buttons are written again for as long as doAfterBody returns EVAL_BODY_AGAIN.
		do {
out.write('\r');
out.write('\n');
out.write('	');
	AssetBtTag _jspx_th_bt_assetBt_2 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
	_jspx_th_bt_assetBt_2.setPageContext(_jspx_page_context);
	// The parent is the group tag, so each button is nested inside it.
	_jspx_th_bt_assetBt_2.setParent(btGroup1);
	// The submit button calls submitAction.
	_jspx_th_bt_assetBt_2.setBtID("BT_022");
	_jspx_th_bt_assetBt_2.setB_MsgID("B_MSG_062");
	_jspx_th_bt_assetBt_2.setOnClickFunction("submitAction");
	_jspx_th_bt_assetBt_2.setRequest(request);
	_jspx_th_bt_assetBt_2.doStartTag();
	if (_jspx_th_bt_assetBt_2.doEndTag() == Tag.SKIP_PAGE) return;
	_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_2);
out.write('\r');
out.write('\n');
out.write('	');

// The clear button is offered only when a current condition exists.
if (nowExtractInfoDetailEVO != null) {
out.write("\r\n\t\t");
	AssetBtTag _jspx_th_bt_assetBt_3 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
	_jspx_th_bt_assetBt_3.setPageContext(_jspx_page_context);
	_jspx_th_bt_assetBt_3.setParent(btGroup1);
	_jspx_th_bt_assetBt_3.setBtID("BT_158");
	_jspx_th_bt_assetBt_3.setB_MsgID("B_MSG_146");
	_jspx_th_bt_assetBt_3.setOnClickFunction("clearAction");
	_jspx_th_bt_assetBt_3.setRequest(request);
	_jspx_th_bt_assetBt_3.doStartTag();
	if (_jspx_th_bt_assetBt_3.doEndTag() == Tag.SKIP_PAGE) return;
	_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_3);
out.write('\r');
out.write('\n');
out.write('	');
}
out.write('\r');
out.write('\n');
out.write('	');
	AssetBtTag _jspx_th_bt_assetBt_4 = (AssetBtTag) _jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.get(AssetBtTag.class);
	_jspx_th_bt_assetBt_4.setPageContext(_jspx_page_context);
	_jspx_th_bt_assetBt_4.setParent(btGroup1);
	_jspx_th_bt_assetBt_4.setBtID("BT_019");
	_jspx_th_bt_assetBt_4.setB_MsgID("B_MSG_017");
	// The close button calls window.close directly, without submitting.
	_jspx_th_bt_assetBt_4.setOnClickFunction("window.close");
	_jspx_th_bt_assetBt_4.setRequest(request);
	_jspx_th_bt_assetBt_4.doStartTag();
	if (_jspx_th_bt_assetBt_4.doEndTag() == Tag.SKIP_PAGE) return;
	_jspx_tagPool_bt_assetBt_request_onClickFunction_btID_b_MsgID_nobody.reuse(_jspx_th_bt_assetBt_4);
out.write('\r');
out.write('\n');
		} while (btGroup1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
		if (evalBtGroup1 != Tag.EVAL_BODY_INCLUDE) {
			// Must pair with the earlier pushBody, or the rest of the page would be written into
			// the group's BodyContent instead of the response.
			out = _jspx_page_context.popBody();
		}
	}
	// On SKIP_PAGE the method returns without putting the group handler back in the pool.
	if (btGroup1.doEndTag() == Tag.SKIP_PAGE) return;
	_jspx_tagPool_bt_assetBtGroup_width_height_bgColor.reuse(btGroup1);

out.write("\r\n\r\n</BODY>\r\n</HTML>\r\n");
// The debug and footer scripts are written after the closing HTML tag.
out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print( strContextPath );
out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
out.print( strContextPath );
out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly. Any other error switches back to the original
      // writer, discards unflushed output, and leaves the response to the page-exception handler.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Always runs, so the page context goes back to the factory even after a redirect, an early
      // return or an error.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
