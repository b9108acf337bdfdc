/*
 * Renders the asset lease list page as Shift_JIS HTML. It reads the login user from the session
 * and redirects to an error page when the request has no eventName attribute or no logged-in
 * account exists. The grid is built from the ListViewInfoEVO request attribute and the
 * AssetLeaseViewInfoEVO session attribute. Index 0 of the headers, widths and row data forms a
 * fixed key column (keyHeader and keyDetail), while indexes 1 onward fill the scrolling header and
 * detail tables. Each header carries extract and DESC/ASC sort links whose style and images come
 * from the view's extract info and sort map.
 */
package org.apache.jsp.jsp.ledger.asset.noncatalog.assetlease;

import java.util.ArrayList;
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
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoEVO;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.ListViewInfoEVO;
import jp.co.prideza.event.ledger.asset.OneLineInfoEVO;
import jp.co.prideza.event.ledger.asset.noncatalog.assetlease.AssetLeaseViewInfoEVO;

public final class assetLeaseReferenceView_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

/**
 * Delegates to JSPImageController.getString with the given image name and returns its result
 * unchanged.
 */
public String getJspImage(String image){return jp.co.prideza.common.text.JSPImageController.getString(image);}

  /**
   * Holds the included fragments and the tag library this page depends on; getDependants returns
   * it so the container can tell when any of them has changed.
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
   * Returns the shared static vector itself rather than a copy, so callers see the seven entries
   * added in the static block.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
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
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments are no error page URL, no session required (false), an 8192-byte output
      // buffer and auto-flush on; the session is therefore fetched by hand below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");




  //セッション
  session = request.getSession(false);

  Logger.debug(this, HTMLUtil.getJSPLog( request, session ) );

  //コンテクストパスの取得
  String contextPath = request.getContextPath();
  //ロケールの取得
  Locale locale = request.getLocale();

  // A missing eventName attribute leads to the flow error redirect further down, before any page
  // content depends on it.
  String strEventName = (String)request.getAttribute( "eventName" );

  String sessionID           = null;
  UserInfoEVO loginUserInfoEVO  = null; //ログインユーザ情報
  String strLoginUserID        = null;  //ログインユーザID
  String strLoginUserName      = null;  //ログインユーザ名
  String strLoginUserAuthority = null;  //ログインユーザの権限
  boolean isLoginUserCommon      = false; //共通アカウントフラグ
  boolean isExportFlag           = false;    //一括作業可能フラグ

  boolean isLoginUserHasSV   = false; //スーパバイザーフラグ

  String strNowManageGroupID   = null; //管理するＳＧＩＤ
  String strNowManageGroupName = null; //管理するＳＧＩＤ名
  boolean isNowManageGroupHasSV = false; //スーパバイザーフラグ

  if ( session != null ){
    sessionID = session.getId();

    loginUserInfoEVO = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
    if ( loginUserInfoEVO != null ){

      strLoginUserID         = loginUserInfoEVO.getAccount();
      strLoginUserName       = loginUserInfoEVO.getUserName();
      strLoginUserAuthority  = loginUserInfoEVO.getAuthority();
      isLoginUserCommon        = loginUserInfoEVO.getCommon();
      isExportFlag             = loginUserInfoEVO.getExportFlag();

      isLoginUserHasSV     = loginUserInfoEVO.getHasSV();

      // A common account or authority A00001 gets the fixed group ID g0000000000 and no group
      // name; authority A00002 takes both from the session's NowManageSiteGroupInfoEVO; any other
      // authority leaves both null.
      if( isLoginUserCommon || strLoginUserAuthority.equals("A00001") ) {
        strNowManageGroupID = "g0000000000";
      } else if( strLoginUserAuthority.equals( "A00002" ) ) {
        SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO) session.getAttribute("NowManageSiteGroupInfoEVO");
        if(nowManageSiteGroupInfoEVO != null){
          strNowManageGroupID   = nowManageSiteGroupInfoEVO.getSiteGroupID();
          strNowManageGroupName = nowManageSiteGroupInfoEVO.getSiteGroupName();

          // 現在管理しているSGGが、保有しているかの判断
          if ( strLoginUserID != null && strLoginUserID.equals( nowManageSiteGroupInfoEVO.getSuperVisor() ) ) {
            isNowManageGroupHasSV = true;
          }
        }
      }
      // Both names are HTML-encoded once here, after all session reads, so later output can print
      // them without further escaping.
      strLoginUserName       = StringUtil.getHTMLEncoding( strLoginUserName );
      strNowManageGroupName  = StringUtil.getHTMLEncoding( strNowManageGroupName );
    }
  }




      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

  // The flow check runs before the login check, so a request lacking both is sent to flowErr.jsp;
  // return stops the rest of the page from being written.
  if( strEventName == null ){
    response.sendRedirect( request.getContextPath() + "/jsp/err/flowErr.jsp" ); return;
  }



      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n");

  // A session with no LoginUserInfoEVO, or one whose account is null, is sent to logonErr.jsp and
  // rendering stops.
  if( loginUserInfoEVO         == null
    || loginUserInfoEVO.getAccount() == null ){
    response.sendRedirect( contextPath + "/jsp/err/logonErr.jsp" ); return;
  }



      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

  ListViewInfoEVO listViewInfoEVO           = (ListViewInfoEVO)request.getAttribute( "ListViewInfoEVO" );
  ArrayList<OneLineInfoEVO> lstAssetLeaseDetail = listViewInfoEVO.getDetailList();
  // A null detail list becomes an empty list so the row loops below run zero times and the no-data
  // branches are taken.
  if( lstAssetLeaseDetail == null ){ lstAssetLeaseDetail = new ArrayList<OneLineInfoEVO>(); }
  ArrayList<Integer> lstWidth               = listViewInfoEVO.getWidthList();

  // The header list, sort map and extract info all come from this session object and drive every
  // header cell and detail column below.
  AssetLeaseViewInfoEVO testViewInfoEVO   = (AssetLeaseViewInfoEVO)session.getAttribute("AssetLeaseViewInfoEVO");

  ArrayList<HeaderInfoEVO> lstHeaderInfoEVO      = testViewInfoEVO.getHeaderInfoEVOList();
  SequencedHashMap<Integer,String> shmSort = testViewInfoEVO.getSortMap();
  ExtractInfoEVO extractInfoEVO            = testViewInfoEVO.getExtractInfoEVO();


      out.write("\r\n\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print( HTMLUtil.getItem("ITEM_014", locale) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write('\r');
      out.write('\n');

// CSS ／ JavaScript 読み込み

      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/style.css\"     type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/style3.0.css\"  type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/scroll001.css\" type=\"text/css\" >\r\n<LINK rel=\"stylesheet\" href=\"");
      out.print( contextPath );
      out.write("/style/formbg2.css\"   type=\"text/css\" >\r\n<SCRIPT TYPE=\"text/javascript\" src=\"");
      out.print( contextPath );
      out.write("/script/determentReturn.js\" ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/function1.js\"       ></SCRIPT>\r\n");
      out.write("\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\n// Start ADD by Vendor(Dev1)        -        RQ_No14        -        20091110 \r\nparent.cols = ");
      // Tells the parent how many columns the view has, counting the key column at index 0.
      out.print( lstHeaderInfoEVO.size() );
      out.write(";\r\n");

	// ExportUtil.isSplit decides from the total count and column count whether parent.isSplit is
	// set; when it returns false the flag line is left out entirely.
	if(ExportUtil.isSplit(testViewInfoEVO.getTotalCount(), lstHeaderInfoEVO.size()))
	{
		out.write("parent.isSplit = true;");
	}

      out.write("\r\n// End ADD by Vendor(Dev1)        -        RQ_No14        -        20091110 \r\n\r\nfunction openAction(){\r\n\t");

    // With rows present the table is sized with a 30-pixel row height and a second argument of 0;
    // without rows the no-data sizing runs and a 300 ms timer calls commonFlushAction with msg1
    // and msg2, the two spans written in the empty-list block at the end.
    if( lstAssetLeaseDetail != null && !lstAssetLeaseDetail.isEmpty() ){

      out.write("\r\n        ");

        final int ROWHEIGHT = 30;

      out.write("\r\n\t\ttableViewReviseWithData( ");
      out.print( ROWHEIGHT );
      out.write(", 0 );\r\n\t");

    } else {

      out.write("\r\n        ");

        final int ROWHEIGHT  = 30;   /*  ﾃﾞｰﾀ行＋ｺﾝﾃﾝﾂHD ＋ Detail Header */

      out.write("\r\n\t\ttableViewReviseWithoutData( ");
      out.print( ROWHEIGHT );
      out.write(" );\r\n        window.setInterval( \"commonFlushAction( 'msg1', 'msg2' )\", 300 );\r\n\r\n\t");

    }

      // The sort, extract and detail functions only forward their arguments to the same-named
      // functions on parent, so the links in this frame act through the parent page.
      out.write("\r\n    parent.displayOn();\r\n}\r\nfunction sortAction   (itemIndex,kind){ parent.sortAction   (itemIndex,kind); }\r\nfunction extractAction(itemIndex     ){ parent.extractAction(itemIndex     ); }\r\nfunction detailAction (nodeIndex     ){ parent.detailAction (nodeIndex     ); }\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return true;\"  onLoad=\"JavaScript:openAction();\" topMargin=0px bottomMargin=0px leftMargin=0px rightMargin=0px;>\r\n\r\n<DIV id=\"mainDiv\" style=\"overflow:hidden;width:954px;height:404px;\" align=\"left\" >\r\n\t<TABLE border=0px cellspacing=1px cellpadding=0px id=\"mainTable\" >\r\n\t    <TR>\r\n\t        <TD align=left valign=top >\r\n\t\t        ");
      out.write("\r\n\t\t\t\t<DIV id=\"contHeader\" style=\"overflow:hidden;width:0px;height:30px;\" ></DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t\t        ");
      out.write("\r\n\t\t\t\t<DIV id=\"keyHeader\" style=\"overflow:hidden;width:0px;height:30px;\" >\r\n\t\t\t\t\t<TABLE border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t    <TR height=25px >\r\n\t\t\t\t\t        <TD bgColor=\"#3F3F3F\" id=\"td_keyHeader\" align=\"center\" >\r\n\t\t\t\t                ");

      		//管理する機器情報表示
      		if(!lstHeaderInfoEVO.isEmpty()) {
	
		        HeaderInfoEVO headerInfoEVO = lstHeaderInfoEVO.get(0);
		        String strManagerHead = headerInfoEVO.getDispName();
		
		        String strStyle   = "wh_09";          // (テキスト／背景)ＳＴＹＬＥ
		        String strDescGif = "nanameP1.gif";   // 降順画像（赤色）
		        String strAscGif  = "nanameP2.gif";   // 昇順画像（赤色）

		        // A column under an active extract condition switches its label style from wh_09
		        // to or_09.
		        if( extractInfoEVO.containsKeyIndex( new Integer(0) ) ){    //絞込みヘッダ
		          strStyle = "or_09";
		        }
		        // Sort images start as the P pair; a column in the sort map switches to the N pair
		        // when the map has one entry or when shmSort.get(0) equals 0, otherwise to the O
		        // pair, and only the image for the stored direction (DESC or ASC) changes.
		        if( shmSort.containsKey( new Integer(0) ) ){
		          if(  shmSort.size() == 1 || new Integer(0).equals( shmSort.get(0) )  ){  //ソートヘッダ
		            if( shmSort.get( new Integer(0) ).equals( "DESC" ) ) { strDescGif = "nanameN1.gif";  }
		            if( shmSort.get( new Integer(0) ).equals( "ASC"  ) ) { strAscGif  = "nanameN2.gif";  }
		          } else {
		            if( shmSort.get( new Integer(0) ).equals( "DESC" ) ) { strDescGif = "nanameO1.gif";  }
		            if( shmSort.get( new Integer(0) ).equals( "ASC"  ) ) { strAscGif  = "nanameO2.gif";  }
		          }
		        }
		        // The display name is encoded before being wrapped in underline tags, so the tags
		        // stay markup while the name text is escaped.
		        strManagerHead = StringUtil.getHTMLEncoding(strManagerHead);

      out.write("\r\n\t\t\t\t                    <TABLE><TR>\r\n\t\t\t\t                        <TD nowRap  >\r\n\t\t\t\t                            <A href=\"JavaScript:extractAction('0');\" ");
      out.print( HTMLUtil.getStatusScript("B_MSG_226", locale) );
      out.write(" >");
      out.print( HTMLUtil.getStyle("<U>" + strManagerHead + "</U>", strStyle) );
      out.write("</A>\r\n\t\t\t\t                        </TD>\r\n\t\t\t\t                        <TD nowRap >&nbsp;&nbsp;</TD>\r\n\t\t\t\t                        <TD nowRap >\r\n\t\t\t\t                            <A href=\"JavaScript:sortAction( '0','");
      out.print( "DESC" );
      out.write("' );\" ");
      out.print( HTMLUtil.getStatusScript("B_MSG_207", locale) );
      out.write(" ><IMG SRC=\"");
      out.print( contextPath );
      out.write("/images2/");
      out.print( strDescGif );
      out.write("\" BORDER=\"0\" WIDTH=\"8\" HEIGHT=\"8\"></A><BR>\r\n\t\t\t\t                            <A href=\"JavaScript:sortAction( '0','");
      out.print( "ASC" );
      out.write("' );\" ");
      out.print( HTMLUtil.getStatusScript("B_MSG_206", locale) );
      out.write(" ><IMG SRC=\"");
      out.print( contextPath );
      out.write("/images2/");
      out.print( strAscGif );
      out.write("\" BORDER=\"0\" WIDTH=\"8\" HEIGHT=\"8\"></A>\r\n\t\t\t\t                        </TD>\r\n\t\t\t\t                    </TR></TABLE>\r\n\t\t\t\t                ");
  		} 
      out.write("\r\n\t\t\t\t  \t      </TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t    ");
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t");
      // The key column spacer is given the stored width plus one, e.g. a width of 120 passes 121;
      // lstWidth must hold at least one entry here.
      out.print( HTMLUtil.getDummySP(lstWidth.get(0).intValue()+1, "wh_09") );
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t    </TR>\r\n\t\t\t\t\t</TABLE>\r\n\t\t\t\t</DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t            ");
      out.write("\r\n\t            ");
      out.write("\r\n\t            ");
      out.write("\r\n\t            <DIV id=\"header\" style=\"overflow:hidden;width:0px;height:30px;\" onScroll=\"JavaScript:commonScrollHeaderAction();\">\r\n   \t            ");
      out.write("\r\n\t\t\t\t\t<TABLE border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t    <TR height=25px >\r\n\t\t\t\t\t        ");

		        // Starts at 1 because index 0 was already drawn in the key header; column i links
		        // extract and sort calls with the same index i.
		        for(int i=1; i<lstHeaderInfoEVO.size(); i++){
		
		            HeaderInfoEVO headerInfoEVO = lstHeaderInfoEVO.get(i);
		            String strHead = headerInfoEVO.getDispName();
		
		            String strStyle   = "wh_09";          // (テキスト／背景)ＳＴＹＬＥ
		            String strDescGif = "nanameP1.gif";   // 降順画像（赤色）
		            String strAscGif  = "nanameP2.gif";   // 昇順画像（赤色）

		            // Same rule as the key column: an extract condition on column i changes the
		            // label style to or_09.
		            if( extractInfoEVO.containsKeyIndex( i ) ) {    //絞込みヘッダ
		                strStyle = "or_09";
		            }
		            // For column i the N images are used when shmSort.get(0) equals i and the O
		            // images otherwise; unlike the key column, a single-entry sort map alone does
		            // not select the N pair.
		            if( shmSort.containsKey( new Integer( i ) ) ){
		              if(  new Integer( i ).equals( shmSort.get(0) )  ){              //並び順ヘッダ(赤色)
		                if( shmSort.get( new Integer( i ) ).equals( "DESC" ) ) { strDescGif = "nanameN1.gif";  }
		                if( shmSort.get( new Integer( i ) ).equals( "ASC"  ) ) { strAscGif  = "nanameN2.gif";  }
		              } else {                                                         //並び順ヘッダ(黄色)
		                if( shmSort.get( new Integer( i ) ).equals( "DESC" ) ) { strDescGif = "nanameO1.gif";  }
		                if( shmSort.get( new Integer( i ) ).equals( "ASC"  ) ) { strAscGif  = "nanameO2.gif";  }
		              }
		            }
		            strHead = StringUtil.getHTMLEncoding(strHead);

      out.write("\r\n\t\t\t\t\t            <TD bgColor=#666666 align=\"center\" >\r\n\t\t\t\t                    <TABLE><TR>\r\n\t\t\t\t                        <TD nowRap  >\r\n\t\t\t\t                            <A href=\"JavaScript:extractAction( '");
      out.print( i );
      out.write("' );\" ");
      out.print( HTMLUtil.getStatusScript("B_MSG_226", locale) );
      out.write(" >");
      out.print( HTMLUtil.getStyle("<U>" + strHead + "</U>", strStyle) );
      out.write("</A>\r\n\t\t\t\t                        </TD>\r\n\t\t\t\t                        <TD nowRap >&nbsp;&nbsp;</TD>\r\n\t\t\t\t                        <TD nowRap >\r\n\t\t\t\t                            <A href=\"JavaScript:sortAction( '");
      out.print( i );
      out.write("','");
      out.print( "DESC" );
      out.write("' );\" ");
      out.print( HTMLUtil.getStatusScript("B_MSG_207", locale) );
      out.write(" ><IMG SRC=\"");
      out.print( contextPath );
      out.write("/images2/");
      out.print( strDescGif );
      out.write("\" BORDER=\"0\" WIDTH=\"8\" HEIGHT=\"8\"></A><BR>\r\n\t\t\t\t                            <A href=\"JavaScript:sortAction( '");
      out.print( i );
      out.write("','");
      out.print( "ASC" );
      out.write("' );\" ");
      out.print( HTMLUtil.getStatusScript("B_MSG_206", locale) );
      out.write(" ><IMG SRC=\"");
      out.print( contextPath );
      out.write("/images2/");
      out.print( strAscGif );
      out.write("\" BORDER=\"0\" WIDTH=\"8\" HEIGHT=\"8\"></A>\r\n\t\t\t\t                        </TD>\r\n\t\t\t\t                    </TR></TABLE>\r\n\t\t\t\t\t            </TD>\r\n\t\t\t\t\t        ");

		        }
		
      out.write("\r\n\t\t\t\t\t    </TR>\r\n\t\t\t\t\t    ");
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t");

		        // Writes one spacer cell per scrolling column, each sized from its width plus one,
		        // keeping this row in line with the detail table's spacer row.
		        for(int k=1; k<lstWidth.size(); k++){
		    
      out.write("\r\n\t\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getDummySP(lstWidth.get(k).intValue()+1, "wh_09") );
      out.write("\r\n\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t");

		        }
		        
      out.write("\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t            </DIV>\r\n\t        </TD>\r\n\t    </TR>\r\n\t    <TR>\r\n\t        <TD align=left valign=top >\r\n\t\t        ");
      out.write("\r\n\t\t\t\t<DIV id=\"contDetail\" style=\"overflow:hidden;width:0px;height:0px;\" ></DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t            ");
      out.write("\r\n\t            ");
      out.write("\r\n\t            ");
      out.write("\r\n   \t            <DIV id=\"keyDetail\" style=\"overflow:hidden;width:0px;height:0px;\" onScroll=\"JavaScript:commonScrollContinueAction();\">\r\n   \t            ");
      out.write("\r\n\t\t\t\t\t<TABLE id=\"keyDetailTable\" border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=2px >\r\n\t\t\t\t\t\t");

		        // Draws only the key value of each row in the fixed key column, linked to
		        // detailAction with the row's position in the list.
		        for(int i=0;i<lstAssetLeaseDetail.size();i++){
		
		            OneLineInfoEVO oneLineInfoEVO = lstAssetLeaseDetail.get(i);
		            // Element 0 of each row's data is the key shown here; the scrolling detail
		            // table skips it by starting at element 1.
		            String strManagerKey = oneLineInfoEVO.getOneLineData().get(0);
		            
		      out.write("\r\n\t\t\t\t\t\t\t<TR height=17px >\r\n\t\t\t\t\t\t\t\t");
  
		                String strBgColor1 = "#FFFFFF";              //背景色
		                // Rows alternate by position: even rows such as 0 and 2 get #D2D2D2 and
		                // odd rows stay #FFFFFF.
		                if( i % 2 == 0 ) { strBgColor1 = "#D2D2D2";  }

		                // An empty key is replaced with the ITEM_102 text before encoding, so the
		                // link is never blank.
		                if( strManagerKey.length() == 0 ){ strManagerKey = HTMLUtil.getItem("ITEM_102", locale); }
		                strManagerKey = StringUtil.getHTMLEncoding( strManagerKey );
		                              
		      out.write("\r\n\t\t\t\t\t\t\t\t<TD bgColor=\"");
      out.print( strBgColor1 );
      out.write("\" nowRap title=\"");
      out.print( HTMLUtil.getItem("ITEM_255", locale) + " : " + strManagerKey );
      out.write("\" >\r\n\t\t\t\t\t\t\t\t\t<A href=\"JavaScript:detailAction('");
      out.print( i );
      out.write("');\" ");
      out.print( HTMLUtil.getStatusScript("B_MSG_136", locale) );
      out.write(" >");
      out.print( HTMLUtil.getStyle(strManagerKey, "br_09") );
      out.write("</A>\r\n\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t    ");

		        }
		        
      out.write("\r\n\t\t\t\t\t\t");
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t");
      // Same width-plus-one spacer as the key header, keeping the key detail column as wide as its
      // header.
      out.print( HTMLUtil.getDummySP(lstWidth.get(0).intValue()+1, "wh_09") );
      out.write("\r\n\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t            </DIV>\r\n\t        </TD>\r\n\t        <TD align=left valign=top >\r\n\t\t\t");
      out.write("\r\n\t            <DIV id=\"detail\"      style=\"overflow:scroll;width:0px;height:0px;\" onScroll=\"JavaScript:commonScrollAction();\" >\r\n\t            <DIV id=\"innerDetail\" style=\"overflow:hidden;\" >\r\n\t         ");
      out.write("\r\n\t            ");
      out.write("\r\n\t\t\t\t\t<TABLE id=\"detailTable\" border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >\r\n\t\t\t\t\t    ");

		        // Each pass writes one detail row whose cells match, index by index, the scrolling
		        // header cells above.
		        for(int i=0;i<lstAssetLeaseDetail.size();i++){
		
		            OneLineInfoEVO oneLineInfoEVO = lstAssetLeaseDetail.get(i);
		            ArrayList<String> lstOnLine      = oneLineInfoEVO.getOneLineData();
		            // After HTML encoding the key also has single quotes turned into &#39;, since
		            // it ends up inside the single-quoted title attribute written below.
		            String strManagerKey  = StringUtil.getHTMLEncoding( String.valueOf( oneLineInfoEVO.getKey() ) ).replace( "'", "&#39;" );
		            // The alert and error flags only affect the lease-end column; error takes
		            // precedence, so a row with both flags shows re_09.
		            boolean isLeaseEndAlert = oneLineInfoEVO.isValueAlert();
		            boolean isLeaseEnd = oneLineInfoEVO.isValueError();
		            
		      out.write("\r\n\t\t\t\t\t        <TR height=17px >\r\n\t\t\t\t\t            ");
  
		                // Data index j starts at 1 and also indexes the header list, so a row's
		                // values line up with header j; the header list needs at least as many
		                // entries as each row.
		                for( int j=1, elemIndex=0; j< lstOnLine.size(); j++, elemIndex++ ){
		                    String strValue = lstOnLine.get(j);
		                    
		                    HeaderInfoEVO headerInfoEVO = lstHeaderInfoEVO.get(j);
		                    String strHead = headerInfoEVO.getDispName();
		                    String valueColor = "br_09";
		                    // Lease end column: red when ended, yellow on alert
		                    if(strHead.equals(StaticFinal.STR_LEASE_TO)){
		                    	if(isLeaseEnd){
		                    		valueColor = "re_09";
		                    	}else if(isLeaseEndAlert){
		                    		valueColor = "ye_09";
		                    	}
		                    }
  
			                     String strBgColor;                                //背景色
			                     // Detail rows use their own stripe pair: even positions #A6A6A6,
			                     // odd positions #CECECE.
			                     if( i % 2 == 0 ) { strBgColor = "#A6A6A6";  } 
			                     else { strBgColor = "#CECECE"; }
			                     
			                     strHead = StringUtil.getHTMLEncoding(strHead);
			                     strValue = StringUtil.getHTMLEncoding(strValue);                    
			                     // An empty encoded value becomes a non-breaking space so the cell
			                     // still has content.
			                     if(strValue == null || strValue.length() == 0){
			                    	 strValue = "&nbsp;";
			                     }
			                              
			                     // The tooltip has two lines, key then header name, each prefixed
			                     // by its label item; escScriptQuot is applied to it when printed
			                     // into the title attribute.
			                     String strBalloon = "";                    
			                     strBalloon += HTMLUtil.getItem("ITEM_255", locale) + " : " + strManagerKey + "\n";
			                     strBalloon += HTMLUtil.getItem("ITEM_006", locale) + " : " + strHead;
			                                 		      out.write("\r\n\t\t\t\t\t\t\t\t\t<TD bgColor=\"");
      out.print( strBgColor );
      out.write("\" nowRap title='");
      out.print( StringUtil.escScriptQuot( strBalloon ) );
      out.write("' ");
// Any header type other than 0 right-aligns its cells; type 0 keeps the default alignment.
if(headerInfoEVO.getType() != 0) {
      out.print( "align=right" );
} 
      out.write(" >\r\n\t\t\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getStyle(strValue, valueColor) );
      out.write("\r\n\t\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t                ");

		                }
		                
      out.write("\r\n\t\t\t\t\t        </TR>\r\n\t\t\t\t        ");

		        }
		        
      out.write("\r\n\t\t\t\t\t    ");
      out.write("\r\n\t\t\t\t    \t<TR height=1px bgcolor=\"white\" >\r\n\t\t\t\t\t\t\t");

		        // Spacer row for the detail table, using widths from index 1 onward like the
		        // scrolling header so both tables keep the same column widths.
		        for( int k=1; k<lstWidth.size(); k++ ){
		    
      out.write("\r\n\t\t\t\t\t\t\t\t<TD>\r\n\t\t\t\t\t\t\t\t\t");
      out.print( HTMLUtil.getDummySP( lstWidth.get(k).intValue() + 1, "wh_09") );
      out.write("\r\n\t\t\t\t\t\t\t\t</TD>\r\n\t\t\t\t\t\t\t");

		        }
		        
      out.write("\r\n\t\t\t\t\t\t</TR>\r\n\t\t\t\t\t</TABLE>\r\n\t            </DIV>\r\n\t            </DIV>\r\n\t        </TD>\r\n\t    </TR>\r\n\t\t");
      out.write("\r\n\t\t");
 // With no rows, three filler rows push down a message box whose two spans, msg1 shown and msg2
 // hidden, are the targets of the timer set in openAction.
 if( lstAssetLeaseDetail == null || lstAssetLeaseDetail.isEmpty() ){ 
      out.write("\r\n\t\t\t<TR><td></td><TD>&nbsp;</TD></TR>\r\n\t\t\t<TR><td></td><TD>&nbsp;</TD></TR>\r\n\t\t\t<TR><td></td><TD>&nbsp;</TD></TR>\r\n\t\t\t<TR>\r\n\t\t\t\t<TD></TD>\r\n\t\t\t\t<TD>&nbsp;</TD>\r\n\t\t\t\t<TD VALIGN=\"middle\">\r\n<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"5\" WIDTH=\"240\" HEIGHT=\"30\"><TR><Th BGCOLOR=\"#3F3F3F\">\r\n\t\t\t\t\t");
      out.write("\r\n\t                <SPAN id=\"msg1\" style=\"display:inline\" >");
      out.print( HTMLUtil.getItem("ITEM_274", "wh_12_b", locale) );
      out.write("</SPAN>\r\n\t                <SPAN id=\"msg2\" style=\"display:none\"   >");
      out.print( HTMLUtil.getItem("ITEM_274", "re_12_b", locale) );
      out.write("</SPAN>\r\n</Th></TR></TABLE>\r\n\t\t\t\t</TD>\r\n\t\t\t</TR>\r\n\t\t");
 } 
      out.write("\r\n\t</TABLE>\r\n</DIV>\r\n</BODY>\r\n</HTML>\r\n\r\n");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print( contextPath );
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early redirects that return, so the page context
      // obtained above is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
