/*
 * Renders an HTML error page for an export operation inside a parent frame, after checking that
 * the session holds a logged-in user. `_jspInit` builds a shared pool of `AssetBtTag` handlers and
 * `_jspDestroy` releases it. Each `_jspService` call borrows one handler from that pool to draw
 * the close button. The request reads login fields from the session and redirects to the logon
 * error page when no account is found. Otherwise it writes a bordered table made of images that
 * holds each message from the `MessageListEVO` request attribute, or a default item text when
 * there are none.
 */
package org.apache.jsp.jsp.err;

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

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.JSPImageController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageListEVO;
import jp.co.prideza.tag.AssetBtTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class exportErr_jsp extends HttpJspBase
    implements JspSourceDependent {


  /**
   * Maps an image ID to the string printed as the `src` or `background` of each border cell, by
   * delegating to `JSPImageController`.
   */
  public String getJspImage(String imageID){
    return JSPImageController.getString(imageID);    
  }
        /**
         * Lists the included fragments and the tag library this page is built from, so the
         * container can check them for changes through `getDependants`.
         */
        private static Vector jspDependants = new Vector(6);
  /**
   * Shared by every request to this servlet instance: each service call takes a handler from it
   * and hands it back after use.
   */
  private TagHandlerPool assetBtTagPool;

  static {
    jspDependants.add("/jsp/inc/header.jspf");
    jspDependants.add("/jsp/inc/jspCommon.jspf");
    jspDependants.add("/taglib/bt.tld");
    jspDependants.add("/jsp/inc/logonCheck.jspf");
    jspDependants.add("/jsp/inc/jspCommon2.jspf");
    jspDependants.add("/jsp/inc/footer.jspf");
  }

  public List getDependants() {
    return jspDependants;
  }

  public void _jspInit() {
    // Must run before the first request, because `_jspService` calls `get` on this pool without a
    // null check.
    assetBtTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    assetBtTagPool.release();
  }

  /**
   * Each request runs three phases in order: set up the page context, load session login data and
   * check it, then write the page with a tag handler borrowed from the pool.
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
      // The content type and Shift_JIS charset are set before `getPageContext` creates the writer,
      // so the output is encoded with them.
      response.setContentType("text/html; charset=Shift_JIS");
      // The arguments are: no error page, no automatic session creation (`false`), an
      // 8192-character buffer, and autoflush on. Because no session is created here, the session
      // is looked up later with `getSession(false)`.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");

      // ------------------------------------------------------------------
      // jspCommon 共通処理
      // ------------------------------------------------------------------
      // リクエストオブジェクトよりセッションオブジェクトを取得
      session = request.getSession(false);
      
      // ------------------------------------------------------------------
      // JSPログ生成
      // ------------------------------------------------------------------
      Logger.debug(this, HTMLUtil.getJSPLog(request, session));

      // ------------------------------------------------------------------
      // コンテキストパスの取得 
      // ------------------------------------------------------------------
      String contextPath = request.getContextPath();
      
      // ------------------------------------------------------------------
      // 言語情報オブジェクト（ロケール）を取得 
      // ------------------------------------------------------------------
      Locale        locale           = request.getLocale();
      
      // ------------------------------------------------------------------
      // リクエストオブジェクトよりリクエストオブジェクトに格納された
      //イベント名を取得
      // ------------------------------------------------------------------
      String  strEventName = (String) request.getAttribute("eventName");
      // Stays null when the request has no session; it is only assigned from `session.getId()`.
      String  sessionID    = null;
      
      // ------------------------------------------------------------------
      // セッション情報を取得
      // ------------------------------------------------------------------

    	UserInfoEVO     loginUserInfoEVO     = null;

    	// ログインアカウントID
        String    strLoginUserID       = null;

    	// ログイン名
        String    strLoginUserName     = null;

    	// ユーザ権限
        String    strLoginUserAuthority= null;

    	// ログインユーザが共通所属  true:共通　false:共通以外
        boolean   isLoginUserCommon    = false;

    	// ログインユーザがエクスポート権限を持つ  true:持つ  false:持たない
        boolean   isExportFlag         = false;

    	// ログインユーザがSV権限を持つ  true:持つ  false:持たない
        boolean   isLoginUserHasSV         = false;

    	// 現在有効のSGID
        String    strNowManageGroupID       = null;

    	// 現在有効のSG名
        String    strNowManageGroupName     = null;

    	// ユーザがSG内のSV権限を持つ  true:持つ  false:持たない
        boolean   isNowManageGroupHasSV     = false;
        
        
	    // When there is no session or no `LoginUserInfoEVO`, every login field keeps its default.
	    // The login check further down then redirects.
	    if(session != null){
	        sessionID          = session.getId();
	        loginUserInfoEVO   = (UserInfoEVO)session.getAttribute("LoginUserInfoEVO");
	        
	        // The authority checks call `equals` on the value returned by `getAuthority`. A user
	        // who is not common therefore needs a non-null authority here.
	        if(loginUserInfoEVO != null) {
	        	// ログインユーザのID
	            strLoginUserID         = loginUserInfoEVO.getAccount();
		        
		        // ログインユーザの名前
		        strLoginUserName       = loginUserInfoEVO.getUserName();
	            
	            // ユーザ権限
	        	strLoginUserAuthority  = loginUserInfoEVO.getAuthority();
	            
	            // ログインユーザの所属が共通
		        isLoginUserCommon      = loginUserInfoEVO.getCommon();
	            
	            // ログインユーザがエクスポート権限を持つか
		        isExportFlag           = loginUserInfoEVO.getExportFlag();

	            // ログインユーザがSVを持つか
		        isLoginUserHasSV           = loginUserInfoEVO.getHasSV();
	            
		        // ログインユーザの所属が共通またはSAユーザの場合
		        if(isLoginUserCommon || strLoginUserAuthority.equals("A00001")){
	                // 「グループ名：共通」を設定
	            	strNowManageGroupID    = "g0000000000";
		        } 
		        // ログインユーザの所属がSGの場合
		        else if    (strLoginUserAuthority.equals("A00002")) 
		        {
		            // 管理中のSG情報を取得
		            SiteGroupInfoEVO nowManageSiteGroupInfoEVO = (SiteGroupInfoEVO)session.getAttribute("NowManageSiteGroupInfoEVO");
		            
		            // 管理中のSG情報が存在する場合
		            if(nowManageSiteGroupInfoEVO != null) {
			            // グループIDを取得
			            strNowManageGroupID         = nowManageSiteGroupInfoEVO.getSiteGroupID();
		                
			            // グループ名を取得
			            strNowManageGroupName       = nowManageSiteGroupInfoEVO.getSiteGroupName();
			    	    // ログインユーザがSV権限を持つか
			    	    if (strLoginUserID != null && strLoginUserID.equals(nowManageSiteGroupInfoEVO.getSuperVisor())){
			    	    	// Set only for an SG user whose account ID equals the managed group's
			    	    	// supervisor. The null check on the ID comes first, so a missing
			    	    	// account never reaches `equals`.
			    	    	isNowManageGroupHasSV         = true;
			    	    }
			                                
		            }
		        }

		        // HTML用の文字にエンコードし直す
		        strLoginUserName = StringUtil.getHTMLEncoding(strLoginUserName);
		        // Both names are encoded for HTML; a name that stays null when no group applies is
		        // passed to the encoder as null.
		        strNowManageGroupName = StringUtil.getHTMLEncoding(strNowManageGroupName);

	        }
	    }
      
      // セッション情報取得終了
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n\r\n");

      // ------------------------------------------------------------------
      // ログイン有無の判定
      // ------------------------------------------------------------------
      if (loginUserInfoEVO == null || loginUserInfoEVO.getAccount() == null) {
        // ログイン情報がない場合はエラー画面へ遷移
      	response.sendRedirect(contextPath + "/jsp/err/logonErr.jsp");
      	// Returning right after the redirect stops any page output; the `finally` block still
      	// releases the page context.
      	return;
      }

      out.write("\r\n");
      out.write("\r\n\r\n");

      // リクエストオブジェクトよりメッセージリストEVOを取得
      MessageListEVO messageListEVO = (MessageListEVO) request.getAttribute("MessageListEVO");
    
      // Page markup begins only after the login check, so a redirected request writes nothing but
      // whitespace into the buffer.
      out.write("\r\n<HTML>\r\n<HEAD>\r\n<TITLE>\r\n\t");
      out.write("\r\n");
      out.write("\t");
      // The title text is looked up by item key and the request's locale, so its language follows
      // the browser's `Accept-Language`.
      out.print( HTMLUtil.getItem("ITEM_100", locale) );
      out.write("\r\n</TITLE>\r\n\r\n");
      out.write("\r\n");

      // -------------------------------------------- --
      // 実装部分
      // ------------------------------------------------------------------

      out.write("\r\n\r\n\r\n<LINK rel=\"stylesheet\" href=\"");
      // Every stylesheet and script URL is prefixed with the context path, so the links resolve
      // under whatever path the application is deployed at.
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

      out.write("\r\n\r\n");

      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      // `openAction` runs on load and calls `displayChange` on the parent window, so the page
      // expects to be shown inside a frame. The body also blocks the context menu.
      out.write("/script/errCommon.js\" ></SCRIPT>\r\n\r\n<SCRIPT language=\"JavaScript\" >\r\nfunction openAction(){\r\n\tparent.displayChange();\r\n}\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY onContextMenu=\"JavaScript:return false;\"  bgColor=\"#FFE080\" onLoad=\"JavaScript:openAction();\" >\r\n\r\n<CENTER>\r\n<BR>\r\n\r\n<TABLE cellspacing=\"0\" cellpadding=\"0\">\r\n    <TR>\r\n        <TD><IMG src=\"");
      // The outer table is a three-by-three grid: corner images are 15×15 pixels, edge cells use
      // images as backgrounds, and the center cell holds the message text.
      out.print( getJspImage("COMMON_11") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n        <TD background=\"");
      out.print( getJspImage("COMMON_18") );
      out.write(" \"></TD>\r\n        <TD><IMG src=\"");
      out.print( getJspImage("COMMON_13") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n    </TR>\r\n    <TR>\r\n        <TD background=\"");
      out.print( getJspImage("COMMON_16") );
      out.write(" \"></TD>\r\n        <TD align=\"center\" >\r\n            <TABLE width=\"250\">\r\n                <TR>\r\n                    <TD style=\"word-wrap:break-word;\">\r\n                        ");

          // メッセージがある場合
            if(messageListEVO != null && messageListEVO.hasMessage()) {
              // Loops from 0 to `meassageSize() - 1`. Each message is HTML-encoded before
              // `getStyle` wraps it in the `re_10_b` style. For example, two messages give two
              // styled lines, each followed by `</BR>`.
              for(int i = 0; i< messageListEVO.meassageSize(); i ++) {
                out.println(HTMLUtil.getStyle(StringUtil.getHTMLEncoding(messageListEVO.getMessage(i)),"re_10_b"));
                out.println("</BR>");
              }
            }
            else {
              // Reached when the attribute is missing or `hasMessage()` is false; the default item
              // is shown in the same style.
              out.println(HTMLUtil.getItem("ITEM_494","re_10_b", locale));
              out.println("</BR>");
            }
        
      out.write("\r\n                    </TD>\r\n                </TR>\r\n            </TABLE>\r\n        </TD>\r\n        <TD background=\"");
      out.print( getJspImage("COMMON_10") );
      out.write(" \"></TD>\r\n    </TR>\r\n    <TR>\r\n        <TD><IMG src=\"");
      out.print( getJspImage("COMMON_19") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n        <TD background=\"");
      out.print( getJspImage("COMMON_17") );
      out.write(" \"></TD>\r\n        <TD><IMG src=\"");
      out.print( getJspImage("COMMON_14") );
      out.write(" \" width=\"15\" height=\"15\" border=\"0\"></TD>\r\n    </TR>\r\n</TABLE>\r\n\r\n<BR>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // 閉じるボタン
      AssetBtTag _jspx_th_bt_assetBt_0 = (AssetBtTag) assetBtTagPool.get(AssetBtTag.class);
      _jspx_th_bt_assetBt_0.setPageContext(_jspx_page_context);
      _jspx_th_bt_assetBt_0.setParent(null);
      _jspx_th_bt_assetBt_0.setBtID("BT_038");
      _jspx_th_bt_assetBt_0.setB_MsgID("B_MSG_017");
      _jspx_th_bt_assetBt_0.setOnClickFunction("window.close()");
      _jspx_th_bt_assetBt_0.setRequest(request);
      _jspx_th_bt_assetBt_0.doStartTag();
      // On `SKIP_PAGE` the method returns without calling `reuse`, so this handler is not returned
      // to the pool. The `finally` block still runs.
      if (_jspx_th_bt_assetBt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      // Returns the handler to the pool so a later request can borrow it.
      assetBtTagPool.reuse(_jspx_th_bt_assetBt_0);
      // The footer scripts are written after the closing `HTML` tag, still using the context path
      // prefix.
      out.write("\r\n\r\n</CENTER>\r\n</BODY>\r\n</HTML>");
      out.write("\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/init/debugScript.ini\"       ></SCRIPT>\r\n<SCRIPT type=\"text/JavaScript\" src=\"");
      out.print(contextPath);
      out.write("/script/footer.js\"       ></SCRIPT>");
    } catch (Throwable t) {
      // A `SkipPageException` ends the page quietly. Any other error first clears buffered output
      // that has not yet been flushed, when the writer exists and has a buffer. It is then passed
      // to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the two early returns, so the page context is always
      // released once it was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
