/*
 * Renders the reference-mode view of an asset ledger table as an HTML frame whose scripts hand
 * sorting, extraction and row jumps to the parent window. _jspService first reads the login user
 * from an existing session and redirects to an error page when the request has no eventName or no
 * logged-in account. It then takes row data, column widths and summary maps from the request's
 * ListViewInfoEVO, and headers, sort, extract and table settings from the session's
 * InvViewInfoEVO. Index 0 of the headers, the widths and each row's data feeds the fixed key
 * column; indexes from 1 up feed the scrolling columns. toScriptLiteral escapes row keys for use
 * inside a JavaScript string.
 */
package org.apache.jsp.jsp.ledger.asset.common.inv;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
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

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoEVO;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.ListViewInfoEVO;
import jp.co.prideza.event.ledger.asset.OneLineInfoEVO;
import jp.co.prideza.event.ledger.asset.common.inv.InvViewInfoEVO;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * 資産台帳　参照モード表示JSP
 *
 */
public final class invReferenceView_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Instance wrapper around JSPImageController.getString, so page code can look up an image string
   * by its ID through the page object.
   */
  public String getJspImage(String strImageID) {
	return JSPImageController.getString( strImageID );
  }

  private static String toScriptLiteral(String strValue) {
	StringBuilder sb = new StringBuilder();
	for ( int i = 0; i < strValue.length(); i++ ) {
		char c = strValue.charAt(i);
		// U+2028 and U+2029 are included because JavaScript treats them as line terminators, which
		// would end a string literal early.
		if ( c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '<' || c == '>'
				|| c == '&' || c == '\u2028' || c == '\u2029' ) {
			sb.append( String.format( "\\u%04x", (int)c ) );
		}
		else {
			sb.append( c );
		}
	}
	return sb.toString();
  }

  /**
   * Paths of the included fragments and the tag library this page depends on, returned by
   * getDependants under the JspSourceDependent contract so the container can check them for
   * changes.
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

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Writes the page in one pass into an 8192-byte buffer. Every early return, and any exception,
   * still passes through the finally block, which releases the page context. Output written before
   * a redirect stays in the buffer and is not yet sent, so sendRedirect can still replace it.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The page is served as Shift_JIS, so every literal and item text written below is encoded
      // in that charset.
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments are: no error page URL, needsSession false (the page context creates no
      // session), an 8192-byte buffer, and autoflush on. Because no session is created here, the
      // session is read later with getSession(false), which returns null when none exists.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

	//セッション取得:getSession( boolean ) ⇒ セッション情報無 : null
	HttpSession session = request.getSession( false );

	//log出力
	Logger.debug( this, HTMLUtil.getJSPLog( request, session ) );

	//変数宣言
	String strContextPath	= request.getContextPath();//コンテキストパス
	Locale 	locale			= request.getLocale();  //表示用ロケール

	// Read before the login check but tested after it. A null value means the request did not
	// arrive through the expected event flow.
	String strEventName = (String)request.getAttribute( "eventName" );

	//変数初期化：LoginUserInfoEVOより取得
	String strSessionID				= null;	//セッションID
	UserInfoEVO loginUserInfoEVO 	= null;	//ユーザ情報

	String strLoginUserID 			= null;	//ログインユーザID
	String strLoginUserName 		= null;	//ログインユーザ名
	String strLoginUserAuthority	= null;	//ログインユーザ権限

	// All flags default to false, so when the session or user info is missing every capability
	// stays off.
	boolean isLoginUserCommon	= false;//共通使用ユーザフラグ
	boolean isExportFlag		= false;//エクスポートフラグ
	boolean isLoginUserHasSV 	= false;//スーパーバイザーフラグ

	//変数初期化：NowManageSiteGroupInfoEVOより取得
	String strNowManageGroupID 		= null;//現在管理グループID
	String strNowManageGroupName 	= null;//現在管理グループ名

	boolean isNowManageGroupHasSV 	= false;//現在管理グループSV有フラグ

	//変数設定：LoginUserInfoEVOより取得
	if ( session != null )
	{
		//セッションID
		strSessionID = session.getId();

		//ログインユーザ情報取得
		loginUserInfoEVO = (UserInfoEVO)session.getAttribute( "LoginUserInfoEVO" );

		// Every field below is filled only when a user info object is in the session. With no
		// session or no user, all stay null or false, and the login check further down redirects.
		if ( loginUserInfoEVO != null )
		{
			//ログインユーザ情報設定
			strLoginUserID 				= loginUserInfoEVO.getAccount();		//ユーザＩＤ
			strLoginUserName 			= loginUserInfoEVO.getUserName();		//ユーザ名
			strLoginUserAuthority 		= loginUserInfoEVO.getAuthority()		;//権限
			isLoginUserCommon			= loginUserInfoEVO.getCommon();			//共通使用可否フラグ
			isExportFlag				= loginUserInfoEVO.getExportFlag();		//エクスポート可否フラグ
			isLoginUserHasSV			= loginUserInfoEVO.getHasSV();			//スーパーバイザー

			//※ 権限に応じてグループ情報設定
			if ( isLoginUserCommon || strLoginUserAuthority.equals( "A00001" ) )
			{
				//共通使用ユーザ、システム管理者
				//	⇒システム共通グループ固定
				strNowManageGroupID = "g0000000000";
			}
			else if ( strLoginUserAuthority.equals( "A00002" ) )
			{
				//管理者

				//現在の管理グループ情報を取得
				SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute( "NowManageSiteGroupInfoEVO" );

				//現在の管理グループ情報設定
				if ( nowManageSiteGroupInfoEVO != null )
				{
					// Only users with authority code A00002 take their group from the session's
					// NowManageSiteGroupInfoEVO. When that object is absent, the group ID and name
					// stay null.
					strNowManageGroupID 	= nowManageSiteGroupInfoEVO.getSiteGroupID();
					strNowManageGroupName 	= nowManageSiteGroupInfoEVO.getSiteGroupName();

					//管理グループのスーパーバイザー判定
					if ( strLoginUserID != null && (strLoginUserID).equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) )
					{
						//管理グループにSV
						isNowManageGroupHasSV = true;
					}
				}
			}

			//:XSS対応
			strLoginUserName 	 = StringUtil.getHTMLEncoding( strLoginUserName );
			// The user name and the group name are HTML-encoded once here, so any later output of
			// them needs no further encoding.
			strNowManageGroupName = StringUtil.getHTMLEncoding( strNowManageGroupName );

		}
	}

      // These are whitespace runs from the page template and its included fragments. They stay in
      // the buffer and are discarded if a redirect follows.
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

	//リクエストから取得されたイベント名取得
	if ( strEventName == null )
	{
		//イベント名無:処理フローの不整合と判断し、エラー画面へ遷移
		response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" );
		// Stops rendering after the redirect. The finally block still runs and releases the page
		// context.
		return;
	}

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

	//ログイン情報判定
	if ( loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null )
	{
		// タイムアウトにより未ログインの場合、エラー画面へ遷移
		response.sendRedirect( strContextPath + "/jsp/err/logonErr.jsp" );
		// Same early exit as above. Passing this check means a user info object came from the
		// session, so the session is non-null for the session reads that follow.
		return;
	}

      out.write("\r\n");
      out.write("\r\n\r\n");


	// Per-request list data. Detail rows hold the key in element 0 and column values from element
	// 1 on. The four summary maps are keyed by header display name. The width list holds the key
	// column's width first, then one width per remaining column.
	ListViewInfoEVO listViewInfoEVO = (ListViewInfoEVO)request.getAttribute("ListViewInfoEVO");
	ArrayList<OneLineInfoEVO> lstInvDetail = listViewInfoEVO.getDetailList();
	HashMap<String,String> hmInstSummary = listViewInfoEVO.getInstSummary();
	HashMap<String,String> hmNotsetSummary = listViewInfoEVO.getNotsetSummary();
	HashMap<String,String> hmNeversetSummary = listViewInfoEVO.getNeversetSummary();
	HashMap<String,String> hmOutsetSummary = listViewInfoEVO.getOutsetSummary();
	ArrayList<Integer> lstWidth = listViewInfoEVO.getWidthList();
	// Group IDs and names of all site groups, stored by NETWORK_REFERENCE_VIEW_EVENT for the
	// network-device ledger, whose management group column holds the group ID.
	DoubleKeyMap<String, String> groupIDAndName = (DoubleKeyMap<String, String>)session.getAttribute("SSGroupName");

	// Per-session view settings: the table's name and type, the ordered header list, the extract
	// entries, the sort map from column index to "ASC" or "DESC", the total row count and whether
	// summary rows are shown.
	InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO)session.getAttribute("InvViewInfoEVO");
	TableInfoEVO tableInfoEVO = invViewInfoEVO.getTableInfoEVO();
	ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = invViewInfoEVO.getHeaderInfoEVOList();
	ExtractInfoEVO extractInfoEVO = invViewInfoEVO.getExtractInfoEVO();
	SequencedHashMap<Integer,String> shmSort = invViewInfoEVO.getSortMap();
	// Passed to ExportUtil.isSplit together with the header count, to decide whether
	// parent.isSplit is set.
	int intTotalCount = invViewInfoEVO.getTotalCount();
	boolean isSummary =  invViewInfoEVO.isSummaryUsed();

	String strTableName = tableInfoEVO.getTableName();
	// The type is compared only with "1" and "2". Any other value with summary on gets no title
	// width adjustment and the 47px header height.
	String strTableType = tableInfoEVO.getTabelType();

	//ヘッダ部の高さ
	int intHerderHight = 30;

	//サマリー行分調整
	if ( isSummary ){
		//サマリーの行タイトルで最大幅のものを取得
		int summatyTitleWidth = 0;
		// The title width is measured with getBytes().length, which counts bytes in the platform's
		// default charset rather than characters. It is compared directly with the width-list
		// units.
		if ( strTableType.equals("2") ){
			//設置･設定状況
			summatyTitleWidth = HTMLUtil.getItem( "ITEM_1037", locale ).getBytes().length;
		}
		if ( strTableType.equals("1") ){
			//設置状況
			summatyTitleWidth = HTMLUtil.getItem( "ITEM_263", locale ).getBytes().length;
		}
		// Replaces the key column's width with the larger of its current width and the summary
		// title width. For example, a current width of 18 and a title of 24 bytes give 24. The
		// width list must hold at least one entry here; the key-column spacer rows read this same
		// entry.
		int intNowWidth = lstWidth.remove(0);
		lstWidth.add(0, Math.max(summatyTitleWidth, intNowWidth));

		// Type "2" prints four summary rows under the header, and other types print one. The
		// height chosen here sizes the keyHeader and header DIVs and is passed to the parent-side
		// tableViewRevise call in openAction. Without summary rows it stays at 30.
		if ( strTableType.equals("2") ){
			//設置･設定状況(設置状況時の２倍＋ボーダー分
			intHerderHight = 101;
		}
		else{
			//設置状況
			//設置状況はテキストを半分に折返しを入れる為、ボーダー＋２状態のサイズを取得
			intHerderHight = 47;
		}

	}

	//タイトルIDの取得
	String strTitleItemID = "";
	// Table names beginning with "custom" take the ITEM_227 title text, and all others take
	// ITEM_068.
	if ( strTableName.startsWith("custom") ){
		strTitleItemID = "ITEM_227";
	}
	else{
		strTitleItemID = "ITEM_068";
	}

      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n");
      out.write("\t");
      // The item text is printed without further encoding.
      out.print( HTMLUtil.getItem( strTitleItemID, locale ) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( strContextPath );
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( strContextPath );
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( strContextPath );
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( strContextPath );
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print( strContextPath );
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( strContextPath );
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nparent.cols = ");
      // Gives the parent window the number of header columns, including the key column.
      out.print( lstHeaderInfoEVO.size() );
      out.write(";\r\n");

	// parent.isSplit is written only when ExportUtil.isSplit returns true. Otherwise the parent's
	// existing value is left untouched.
	if ( ExportUtil.isSplit( intTotalCount, lstHeaderInfoEVO.size() ) ){
		out.print( "parent.isSplit = true;" );
	}

      out.write("\r\nfunction openAction(){\r\n\t");
 // The branch is chosen when the page is rendered. With rows, the client calls
 // tableViewReviseWithData(height, 0). Without rows, it calls tableViewReviseWithoutData(height)
 // and starts a 500 ms timer on commonFlushAction. That timer is given the msg1 and msg2 span IDs
 // that are written only in the no-data block at the end of the page.
 if ( lstInvDetail != null && !lstInvDetail.isEmpty() ){
      out.write("\r\n        ");
      out.write("\r\n\t\ttableViewReviseWithData( ");
      out.print( intHerderHight );
      out.write(", 0 );\r\n\t");
 }
 else{
      out.write("\r\n        ");
      out.write("\r\n\t\ttableViewReviseWithoutData( ");
      out.print( intHerderHight );
      out.write(" );\r\n        window.setInterval( \"commonFlushAction( 'msg1', 'msg2' )\", 500 );\r\n\r\n\t");
 }
      // openAction runs on load and ends with parent.displayOn(). The sort, jump and extract
      // functions are thin forwarders to the parent window, which receives the header index or row
      // value as a string. mainDiv is fixed at 954x404 pixels and holds a grid of header and
      // detail cells.
      out.write("\r\n\tparent.displayOn();\r\n}\r\nfunction sortAction         ( itemIndex, kind ){ parent.sortAction         ( itemIndex, kind ); }\r\nfunction jumpAction         ( nodeIndex       ){ parent.jumpAction         ( nodeIndex       ); }\r\n// Start ADD by Vendor(DevA) - RQ_No5 - 20091010\r\nfunction jumpActionOtherSoft( nodeIndex       ){ parent.jumpActionOtherSoft       ( nodeIndex       ); }\r\n// End ADD by Vendor(DevA) - RQ_No5 - 20091010\r\nfunction extractAction      ( itemIndex       ){ parent.extractAction      ( itemIndex       ); }\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\" onLoad=\"JavaScript:openAction();\" topMargin=0px bottomMargin=0px leftMargin=0px rightMargin=0px >\r\n\r\n<DIV id=\"mainDiv\" style=\"overflow:hidden;width:954px;height:404px;\" align=\"left\" >\r\n\t<TABLE border=0px cellspacing=1px cellpadding=0px id=\"mainTable\" >\r\n\t    <TR>\r\n\t        <TD align=left valign=top >\r\n\t\t        ");
      out.write("\r\n\t\t\t\t<DIV id=\"contHeader\" style=\"overflow:hidden;width:0px;height:30px;\" ></DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t\t        ");
      out.write("\r\n\t\t\t\t<DIV id=\"keyHeader\" style=\"overflow:hidden;width:0px;height:");
      // The key header DIV uses the same height as the scrolling header DIV, so both header areas
      // line up.
      out.print( intHerderHight );
      out.write("px;\"  >\r\n\t\t\t\t\t<TABLE border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t    <TR height=25px >\r\n\t\t\t\t\t        <TD bgColor=\"#3F3F3F\" align=\"center\" id=\"td_keyHeader\" >\r\n\t\t\t\t                ");

						// Only header 0 is drawn here, in the fixed key header. Headers from index
						// 1 on go into the scrolling header below. With an empty header list this
						// cell stays empty.
						if ( !lstHeaderInfoEVO.isEmpty() )
						{

							HeaderInfoEVO headerInfoEVO = lstHeaderInfoEVO.get(0);
							String strManagerHead = headerInfoEVO.getDispName();
							String strStyle	 = "wh_09";
							String strDescGif = "nanameP1.gif";
							String strAscGif   = "nanameP2.gif";

							// When column 0 has an extract entry, its label is styled or_09
							// instead of the default wh_09.
							if ( extractInfoEVO.containsKeyIndex( new Integer(0) ) ) {
								strStyle = "or_09";
							}
							// The images start as the P pair. When column 0 is in the sort map,
							// only the arrow that matches its stored direction changes, to the N
							// or O image, and the other arrow keeps its P image. For example, a
							// sort map of {0:"DESC"} has size 1 and gives nanameN1.gif with
							// nanameP2.gif.
							if(shmSort.containsKey( new Integer(0) )){
								if(shmSort.size() == 1 || new Integer(0).equals(shmSort.get(0))){
									if(shmSort.get( new Integer(0) ).equals("DESC")){
										strDescGif = "nanameN1.gif";
									}
									if(shmSort.get( new Integer(0) ).equals("ASC")){
										strAscGif   = "nanameN2.gif";
									}
								}else{
									if(shmSort.get( new Integer(0) ).equals("DESC")){
										strDescGif = "nanameO1.gif";
									}
									if(shmSort.get( new Integer(0) ).equals("ASC")){
										strAscGif   = "nanameO2.gif";
									}
								}
							}

							// The display name is HTML-encoded before it is wrapped in <U> tags,
							// so only those tags reach the output as markup.
							strManagerHead = StringUtil.getHTMLEncoding( strManagerHead );

				                
      // Column 0's controls call extractAction('0') and sortAction('0', direction), each with a
      // status-bar message taken from the B_MSG item text.
      out.write("\r\n\t\t\t\t                    <TABLE><TR>\r\n\t\t\t\t                        <TD nowRap  >\r\n\t\t\t\t                            <A href=\"JavaScript:extractAction('0');\" ");
      out.print( HTMLUtil.getStatusScript( "B_MSG_226", locale ) );
      out.write(' ');
      out.write('>');
      out.print( HTMLUtil.getStyle( "<U>" + strManagerHead + "</U>" , strStyle ) );
      out.write("</A>\r\n\t\t\t\t                        </TD>\r\n\t\t\t\t                        <TD nowRap >&nbsp;&nbsp;</TD>\r\n\t\t\t\t                        <TD nowRap >\r\n\t\t\t\t                            <A href=\"JavaScript:sortAction( '0','");
      out.print( "DESC" );
      out.write("' );\" ");
      out.print( HTMLUtil.getStatusScript( "B_MSG_207", locale ) );
      out.write(" ><IMG SRC=\"");
      out.print( strContextPath );
      out.write("/images2/");
      out.print( strDescGif );
      out.write("\" BORDER=\"0\" WIDTH=\"8\" HEIGHT=\"8\"></A><BR>\r\n\t\t\t\t                            <A href=\"JavaScript:sortAction( '0','");
      out.print( "ASC" );
      out.write("' );\" ");
      out.print( HTMLUtil.getStatusScript( "B_MSG_206", locale ) );
      out.write(" ><IMG SRC=\"");
      out.print( strContextPath );
      out.write("/images2/");
      out.print( strAscGif );
      out.write("\" BORDER=\"0\" WIDTH=\"8\" HEIGHT=\"8\"></A>\r\n\t\t\t\t                        </TD>\r\n\t\t\t\t                    </TR></TABLE>\r\n\t\t\t\t                ");
 } 
      out.write("\r\n\t\t\t\t\t        </TD>\r\n\t\t\t\t\t    </TR>\r\n\t\t\t\t\t    ");

				    // Title cells for the summary rows in the key column. Type "2" prints four
				    // rows with alternating backgrounds, and any other type prints one row. This
				    // matches the header heights chosen earlier.
				    if ( isSummary ){

						//表示用文字列を設定する テーブル種別により異なる
				  		out.print( "<TR height=17px >"
						+"<TD bgColor=#E2E2C7 nowRap align=\"left\" >" );

				  		if ( strTableType.equals("2") ){
				  			out.print( HTMLUtil.getItem( "ITEM_262", "br_09", locale ) );
							out.print( "</TD></TR>"
							+"<TR height=17px >"
							+"<TD bgColor=#FCFCDE nowRap align=\"left\" >" );
							out.print( HTMLUtil.getItem( "ITEM_1035", "br_09", locale ) );
							out.print( "</TD></TR>"
							+"<TR height=17px >"
							+"<TD bgColor=#E2E2C7 nowRap align=\"left\" >" );
							out.print( HTMLUtil.getItem( "ITEM_1036", "br_09", locale ) );
							out.print( "</TD></TR>"
							+"<TR height=17px >"
							+"<TD bgColor=#FCFCDE nowRap align=\"left\" >" );
							out.print( HTMLUtil.getItem( "ITEM_1037", "br_09", locale ) );
							out.print( "</TD></TR>" );
						}
						else{
							out.print( HTMLUtil.getItem( "ITEM_263", "br_09", locale ) );
						}
						out.print( "</TD></TR>" );

					}

      out.write("\r\n\t\t\t\t\t    ");
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t");
      // The 1px spacer row forces the key column to its width-list entry plus one, so the key
      // header and key detail tables line up.
      out.print( HTMLUtil.getDummySP( lstWidth.get(0) + 1, "wh_09" ) );
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t            ");
      out.write("\r\n\t            ");
      out.write("\r\n\t            ");
      // The scrolling header area. Its onScroll handler commonScrollHeaderAction is defined in the
      // included scripts.
      out.write("\r\n   \t            <DIV id=\"header\" style=\"overflow:hidden;width:0px;height:");
      out.print( intHerderHight );
      out.write("px;\" onScroll=\"JavaScript:commonScrollHeaderAction();\">\r\n\t            ");
      out.write("\r\n\t\t\t\t\t<TABLE border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t    <TR height=25px >\r\n\t\t\t\t\t        ");

						// Starts at 1 because header 0 is already drawn in the key header. The
						// loop index i is the value passed to extractAction and sortAction, so the
						// parent receives the position in the header list.
						for( int i=1; i<lstHeaderInfoEVO.size(); i++ )
				        {
				            HeaderInfoEVO headerInfoEVO = lstHeaderInfoEVO.get(i);
				            String strHead = headerInfoEVO.getDispName();
							String strStyle	= "wh_09";
							String strDescGif = "nanameP1.gif";
							String strAscGif	= "nanameP2.gif";

							// The same rules as for column 0 apply here: an extract entry switches
							// the label style, and a sort entry switches the matching arrow image.
							if ( extractInfoEVO.containsKeyIndex( i ) ) {
								strStyle = "or_09";
							}
							if(shmSort.containsKey(new Integer(i))){
								if(new Integer(i).equals(shmSort.get(0))){
									if(shmSort.get(new Integer(i)).equals("DESC")){
										strDescGif = "nanameN1.gif";
									}
									if(shmSort.get(new Integer(i)).equals("ASC")){
										strAscGif	= "nanameN2.gif";
									}
								}else{
									if(shmSort.get(new Integer(i)).equals("DESC")){
										strDescGif = "nanameO1.gif";
									}
									if(shmSort.get(new Integer(i)).equals("ASC")){
										strAscGif	= "nanameO2.gif";
									}
								}
							}

							String strBkColor = "";

                            //ユーザ入力
                            if ( headerInfoEVO.isUserInv()){
                                strBkColor = "#666666";
                            }
                            else{
                                strBkColor = "#3F3F3F";
                            }


							strHead = StringUtil.getHTMLEncoding( strHead );

				                
      out.write("\r\n\t\t\t\t\t            <TD bgColor=\"");
      out.print( strBkColor );
      out.write("\" align=\"center\" >\r\n\t\t\t\t                    <TABLE><TR>\r\n\t\t\t\t                        <TD nowRap  >\r\n\t\t\t\t\t\t\t\t\t\t\t<A href=\"JavaScript:extractAction( '");
      out.print( i );
      out.write("' );\" ");
      out.print( HTMLUtil.getStatusScript( "B_MSG_226", locale ) );
      out.write(' ');
      out.write('>');
      out.print( HTMLUtil.getStyle( "<U>" + strHead + "</U>", strStyle ) );
      out.write("</A>\r\n\t\t\t\t                        </TD>\r\n\t\t\t\t                        <TD nowRap >&nbsp;&nbsp;</TD>\r\n\t\t\t\t                        <TD nowRap >\r\n\t\t\t\t                            <A href=\"JavaScript:sortAction( '");
      out.print( i );
      out.write('\'');
      out.write(',');
      out.write('\'');
      out.print( "DESC" );
      out.write("' );\" ");
      out.print( HTMLUtil.getStatusScript( "B_MSG_207", locale ) );
      out.write(" ><IMG SRC=\"");
      out.print( strContextPath );
      out.write("/images2/");
      out.print( strDescGif );
      out.write("\" BORDER=\"0\" WIDTH=\"8\" HEIGHT=\"8\"></A><BR>\r\n\t\t\t\t                            <A href=\"JavaScript:sortAction( '");
      out.print( i );
      out.write('\'');
      out.write(',');
      out.write('\'');
      out.print( "ASC" );
      out.write("' );\" ");
      out.print( HTMLUtil.getStatusScript( "B_MSG_206", locale ) );
      out.write(" ><IMG SRC=\"");
      out.print( strContextPath );
      out.write("/images2/");
      out.print( strAscGif );
      out.write("\" BORDER=\"0\" WIDTH=\"8\" HEIGHT=\"8\"></A>\r\n\t\t\t\t                        </TD>\r\n\t\t\t\t                    </TR></TABLE>\r\n\t\t\t\t\t            </TD>\r\n\t\t\t\t\t        ");
 } 
      out.write("\r\n\t\t\t\t\t    </TR>\r\n\t\t\t\t\t    ");

				    // Four summary rows for columns 1 onward, read from the install, notset,
				    // neverset and outset maps in that order. Each value is looked up by the
				    // header's display name before any HTML encoding, and then styled br_09.
				    if ( isSummary ){
				    	out.print( "<TR height=17px >" );//以下はヘッダ部２行目

						for(int i=1; i<lstHeaderInfoEVO.size(); i++)
						{
							out.print(
							 "\r\n\t\t\t\t\t\t\t\t\t<TD bgColor=#E2E2C7 nowRap >\r\n\t\t\t\t\t\t\t\t\t\t"
							+ HTMLUtil.getStyle( hmInstSummary.get( lstHeaderInfoEVO.get( i ).getDispName() ), "br_09" )
							+ "\r\n\t\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t\t\t" );
						}
						out.print( "</TR>" );
						out.print( "<TR height=17px >" );//以下はヘッダ部３行目

						for(int i=1; i<lstHeaderInfoEVO.size(); i++)
						{
							out.print(
							 "\r\n\t\t\t\t\t\t\t\t\t<TD bgColor=#FCFCDE nowRap >\r\n\t\t\t\t\t\t\t\t\t\t"
							+ HTMLUtil.getStyle( hmNotsetSummary.get( lstHeaderInfoEVO.get( i ).getDispName() ), "br_09" )
							+ "\r\n\t\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t\t\t" );
						}
						out.print( "</TR>" );
						out.print( "<TR height=17px >" );//以下はヘッダ部４行目

						for(int i=1; i<lstHeaderInfoEVO.size(); i++)
						{
							out.print(
							 "\r\n\t\t\t\t\t\t\t\t\t<TD bgColor=#E2E2C7 nowRap >\r\n\t\t\t\t\t\t\t\t\t\t"
							+ HTMLUtil.getStyle( hmNeversetSummary.get( lstHeaderInfoEVO.get( i ).getDispName() ), "br_09" )
							+ "\r\n\t\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t\t\t" );
						}
						out.print( "</TR>" );
						out.print( "<TR height=17px >" );//以下はヘッダ部５行目

						for(int i=1; i<lstHeaderInfoEVO.size(); i++)
						{
							out.print(
							 "\r\n\t\t\t\t\t\t\t\t\t<TD bgColor=#FCFCDE nowRap >\r\n\t\t\t\t\t\t\t\t\t"
							+ HTMLUtil.getStyle( hmOutsetSummary.get( lstHeaderInfoEVO.get( i ).getDispName() ), "br_09" )
							+ "\r\n\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t\t\t" );
						}
						out.print( "</TR>" );
					}

      out.write("\r\n\t\t\t\t\t    ");
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t");

							// One spacer cell per width from index 1 on. Width k sizes scrolling
							// column k, so the width list and the header list must share the same
							// index order.
							for( int k=1; k<lstWidth.size(); k++ )
					        {
        				    
      out.write("\r\n\t\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getDummySP( lstWidth.get(k) + 1, "wh_09" ) );
      out.write("\r\n\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t            </DIV>\r\n\t        </TD>\r\n\t    </TR>\r\n\t    <TR>\r\n\t        <TD align=left valign=top >\r\n\t\t        ");
      out.write("\r\n\t\t\t\t<DIV id=\"contDetail\" style=\"overflow:hide;width:0px;height:0px;\" ></DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t        \t");
      out.write("\r\n\t            ");
      out.write("\r\n\t            ");
      // Holds the key column of every row. Its onScroll handler commonScrollContinueAction is
      // defined in the included scripts.
      out.write("\r\n   \t            <DIV id=\"keyDetail\" style=\"overflow:hidden;width:0px;height:0px;\" onScroll=\"JavaScript:commonScrollContinueAction();\">\r\n\t            ");
      out.write("\r\n\t\t\t\t\t<TABLE id=\"keyDetailTable\" border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t\t");

						// The null test in the loop condition skips the key rows when there is no
						// detail list. Element 0 of each row's data is the key shown here.
						for( int i = 0; lstInvDetail != null && i < lstInvDetail.size(); i++ )
						{
							OneLineInfoEVO oneLineInfoEVO = lstInvDetail.get(i);

						    String strManagerKey = oneLineInfoEVO.getOneLineData().get(0);
                            
      out.write("\r\n\t\t\t\t\t\t\t<TR height=17px >\r\n\t\t\t\t\t\t\t\t");
 
						    String strBgColor1 = "#FFFFFF";
							// Even rows (0, 2, 4, …) get #D2D2D2 and odd rows get #FFFFFF. The
							// data cells use the same alternation, so a row's colour is the same
							// across both tables.
							if ( (i%2) == 0 )
							{
								strBgColor1 = "#D2D2D2";
							}

							String strStyle	 = "br_09";
							// Rows flagged isAlert are drawn in style re_09 instead of br_09, in
							// both the key cell and the data cells.
							if ( oneLineInfoEVO.isAlert() ) {
								strStyle = "re_09";
							}

							// An empty key is shown as the ITEM_102 item text. For soft_other_info
							// that text also becomes the jump key.
							if(strManagerKey.length() == 0){
					            strManagerKey = HTMLUtil.getItem("ITEM_102", locale);
							}
							String strBalloon = "";

							//その他募集での表示切替の場合
							if (strTableName.equals("soft_other_info")) {
								//「APLREG_」は表示しない
								strManagerKey = strManagerKey.replaceFirst("APLREG_","");
                            }

                            String strJumpKey = toScriptLiteral( strManagerKey );

                            //:XSS対応
                            strManagerKey = StringUtil.getHTMLEncoding( strManagerKey );

                            String strHref = "";
                            //その他募集以外の場合
                            if (!strTableName.equals("soft_other_info")) {

							    // Outside soft_other_info, the link passes the row index as a
							    // string rather than the key. The tooltip pairs the ITEM_255 text
							    // with the encoded key.
							    strHref = "<A href=\"JavaScript:jumpAction('"
		                            + String.valueOf(i) + " ');\" "
		                            + HTMLUtil.getStatusScript( "B_MSG_025" , locale )
		                            + ">" + HTMLUtil.getStyle( strManagerKey, strStyle ) + "</A>";

		                        strBalloon
		                            = HTMLUtil.getItem( "ITEM_255", locale )
		                            + " : " + strManagerKey;
		                    }
		                    else {
		                    //その他募集の場合
		                    	
		                    	//詳細表示種別の取得
		                    	String softOtherInfoType = StaticObject.systemInfoMVO.getSoftOtherInfoType();
		                    	// For soft_other_info, setting "0" shows the key as plain styled
		                    	// text with an empty tooltip. Any other setting links it to
		                    	// jumpAction with the escaped key value.
		                    	if(softOtherInfoType.equals("0")){
		                    		
		                    		//リンクなし
		                    		strHref = HTMLUtil.getStyle( strManagerKey, strStyle );
		                    		
		                    	}else{
		                    		//リンクあり
 								    strHref = "<A href=\"JavaScript:jumpAction('"
                                    + strJumpKey + "');\" "
                                    + HTMLUtil.getStatusScript( "B_MSG_025" , locale )
                                    + ">" + HTMLUtil.getStyle( strManagerKey, strStyle ) + "</A>";

								    strBalloon 
								    	= HTMLUtil.getItem( "ITEM_255", locale )
									    + " : " + strManagerKey;

		                    	}
		                    }

				                
      out.write("\r\n\t\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t\t<TD bgColor=\"");
      out.print( strBgColor1 );
      out.write("\" nowRap title=\"");
      // The tooltip sits in a double-quoted attribute. The key part is already HTML-encoded, and
      // the item text is printed as returned.
      out.print( strBalloon );
      out.write("\" >\r\n\t\t\t\t\t\t\t\t\t");
      out.print( strHref );
      out.write("\r\n\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getDummySP( lstWidth.get(0) + 1, "wh_09" ) );
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t            </DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t            ");
      out.write("\r\n\t            <DIV id=\"detail\"      style=\"overflow:scroll;width:0px;height:0px;\" onScroll=\"JavaScript:commonScrollAction();\" >\r\n\t            <DIV id=\"innerDetail\" style=\"overflow:hidden;\" >\r\n\t\t\t\t\t<TABLE id=\"detailTable\" border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t\t");

								// A second loop over the same rows builds the scrolling data
								// table. Its row i matches key row i, so the two tables line up by
								// position.
								for( int i = 0; lstInvDetail != null && i < lstInvDetail.size(); i++ )
								{
									OneLineInfoEVO oneLineInfoEVO = lstInvDetail.get(i);
									ArrayList<String> lstOnLine = oneLineInfoEVO.getOneLineData();
									// The key is HTML-encoded and single quotes become &#39;,
									// because it ends up in a single-quoted title attribute.
									String strManagerKey = StringUtil.getHTMLEncoding( String.valueOf( oneLineInfoEVO.getKey() ) ).replace( "'", "&#39;" );
                                    
      out.write("\r\n\t\t\t\t\t\t\t<TR height=17px >\r\n\t\t\t\t\t\t\t\t");
 								    // Starts at 1 because element 0 is the key, already shown in
 								    // the key table. Data element j is paired with header j, so a
 								    // row must not hold more elements than there are headers.
 								    for( int j = 1, elemIndex = 0; j < lstOnLine.size(); j++, elemIndex++ )
									{
									    String strValue = lstOnLine.get(j);

										// The header's unencoded display name is used for the
										// group-ID comparison below before it is encoded.
										HeaderInfoEVO headerInfoEVO = lstHeaderInfoEVO.get(j);
								        String strHead	 	= headerInfoEVO.getDispName();
                                        String strBgColor;
                                        // Both branches apply the same even/odd colours as the key
                                        // column, so isUserInv does not change a data cell's
                                        // background.
                                        if ( headerInfoEVO.isUserInv() ){
                                            if ( (i%2) == 0 ){
                                                strBgColor = "#D2D2D2";
                                            }
                                            else{
                                                strBgColor = "#FFFFFF";
                                            }
                                        }
                                        else{
                                            if ( (i%2) == 0 ){
                                                strBgColor = "#D2D2D2";
                                            }
                                            else{
                                                strBgColor = "#FFFFFF";
                                            }
                                        }

										// Alert rows use re_09 in every cell of the row, just as
										// in the key cell.
										String strStyle	 = "br_09";
										if ( oneLineInfoEVO.isAlert() ) {
											strStyle = "re_09";
										}
										
										//その他募集での表示切替の場合
										if (strTableName.equals("soft_other_info") && strValue != null)  {
											//「APLREG_」は表示しない
											strValue = strValue.replaceFirst("APLREG_","");
 										}

										//管理グループはグループ名で表示
										if ( strTableName.equals("trn_network_device_info") && strHead.equals(StaticFinal.GROUP_ID)
												&& groupIDAndName != null && groupIDAndName.containsKey(strValue) ) {
											// For trn_network_device_info, a group ID found in the
											// session map is shown as its group name. An ID not in
											// the map, or a missing map, leaves the raw ID in
											// place.
											strValue = groupIDAndName.getValueForKey(strValue);
										}

										strHead = StringUtil.getHTMLEncoding( strHead );
                                        strValue = StringUtil.getHTMLEncoding( strValue );
                                        // Null or empty values become &nbsp;, so the cell keeps
                                        // its height and background colour. The null guard on
                                        // replaceFirst above is needed because the value can be
                                        // null at that point.
                                        if ( strValue == null || strValue.length() == 0 ){
                                            strValue = "&nbsp;";
                                        }

										String strBalloon = "";

								        // The default tooltip has two lines, joined by a newline:
								        // the ITEM_255 text with the row key, then the ITEM_006
								        // text with the column header.
								        strBalloon+=HTMLUtil.getItem( "ITEM_255", locale ) + " : " + strManagerKey+"\n";
								        strBalloon+=HTMLUtil.getItem( "ITEM_006", locale ) + " : " + strHead;


									    String strHref = "";

                                        if (strTableName.equals("soft_other_info")) {
                                        	
                                        	//詳細表示種別の取得
                                        	String softOtherInfoType = StaticObject.systemInfoMVO.getSoftOtherInfoType();
                                        	// In soft_other_info with setting "0", every data cell
                                        	// links to jumpActionOtherSoft with the row index, and
                                        	// its tooltip becomes the ITEM_940 text alone. This is
                                        	// the reverse of the key column, which has no link
                                        	// under the same setting.
                                        	if(softOtherInfoType.equals("0")){
                                        		
                                        		strHref = "<A href=\"JavaScript:jumpActionOtherSoft('"
												        + String.valueOf(i) + " ');\" "
												        + HTMLUtil.getStatusScript( HTMLUtil.getItem( "ITEM_940", locale ), locale )
												        + ">" + HTMLUtil.getStyle( strValue, strStyle ) + "</A>";

                                        		strBalloon = HTMLUtil.getItem( "ITEM_940", locale );
                                        		
                                        	}else{
                                        		// With other settings, or in other tables, a data
                                        		// cell is plain styled text with no link.
                                        		strHref = HTMLUtil.getStyle(strValue, strStyle);
                                        	
                                        	}
	                                    }
                                        else {
										    strHref = HTMLUtil.getStyle(strValue, strStyle);
	                                    }


                                        
      out.write("\r\n\t\t\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t\t\t<TD bgColor=\"");
      out.print( strBgColor );
      out.write("\" nowRap title='");
      // The tooltip is passed through escScriptQuot before it is placed in the single-quoted title
      // attribute.
      out.print( StringUtil.escScriptQuot(strBalloon) );
      out.write("' ");
 										// Headers with a type other than 0 right-align their
 										// cells. Type 0 keeps the default alignment.
 										if ( headerInfoEVO.getType() != 0 ){
							                    
      out.print("align=right");
 } 
      out.write(" >\r\n\t\t\t\t\t\t\t\t\t\t");
      out.print( strHref );
      out.write("\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t    ");
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t");

							// Spacer row for the data table. It uses the same widths from index 1
							// as the header spacer, so header and data columns line up.
							for( int k=1; k<lstWidth.size(); k++ )
					        {
        				    
      out.write("\r\n\t\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getDummySP( lstWidth.get(k) + 1, "wh_09" ) );
      out.write("\r\n\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t            </DIV>\r\n\t           </DIV>\r\n\t        </TD>\r\n\t    </TR>\r\n\t\t");
      out.write("\r\n\t\t");

			// Only with no rows: three blank rows, then a message cell. It holds msg1 (visible,
			// wh_12_b) and msg2 (hidden, re_12_b), the spans passed to the commonFlushAction timer
			// set up in openAction.
			if ( lstInvDetail == null || lstInvDetail.isEmpty() )
	        {
			    
      out.write("\r\n\t\t\t<TR><td></td><TD>&nbsp;</TD></TR>\r\n\t\t\t<TR><td></td><TD>&nbsp;</TD></TR>\r\n\t\t\t<TR><td></td><TD>&nbsp;</TD></TR>\r\n\t\t\t<TR>\r\n\t\t\t\t<TD></TD>\r\n\t\t\t\t<TD></TD>\r\n\t\t\t\t<TD VALIGN=\"middle\">\r\n\r\n<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"5\" WIDTH=\"240\" HEIGHT=\"30\"><TR><Th BGCOLOR=\"#3F3F3F\">\r\n\t\t\t\t\t");
      out.write("\r\n\t                <SPAN id=\"msg1\" style=\"display:inline\" >");
      out.print( HTMLUtil.getItem( "ITEM_274", "wh_12_b", locale ) );
      out.write("</SPAN>\r\n\t                <SPAN id=\"msg2\" style=\"display:none\"   >");
      out.print( HTMLUtil.getItem( "ITEM_274", "re_12_b", locale ) );
      out.write("</SPAN>\r\n</Th></TR></TABLE>\r\n\t\t\t\t</TD>\r\n\r\n\t\t\t</TR>\r\n\t\t");
 } 
      out.write("\r\n\t</TABLE>\r\n</DIV>\r\n\r\n</BODY>\r\n</HTML>\r\n");
      // These scripts are written after the closing HTML tag: debugScript.ini first, then
      // footer.js.
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( strContextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n");
      out.write("<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( strContextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // SkipPageException ends the page without error handling. Any other Throwable clears output
      // that has not yet been flushed and passes the exception to the page context's
      // handlePageException.
      if (!(t instanceof SkipPageException)){
        // Restores the writer that was active at the top of the page before clearing its buffer.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after the redirects, so the page context
      // is always returned to the factory that created it.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
