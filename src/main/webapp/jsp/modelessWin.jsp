<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%
	//=====================================================================
	// Modeless window (window.open from helpTop.jsp): posts HELP_JSP_EVENT
	// (user's guide) to the Controller into the frame "_modelessWin"
	//=====================================================================

	//--- No cache --------------------------------------------------------
	response.setHeader("Cache-Control","no-cache");
%>
<HTML>
<HEAD>
<TITLE></TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
// error pages in the frame look for this flag (errCommon.js)
var modelessWinFlg = true;
function openAction(){
	openCommonAction();
	document.modelessForm.submit();
}
function frameLoadAction(){
	// the title of the page in the frame is the title of the window
	try{
		document.title = window.frames["_modelessWin"].document.title;
	}catch( e ){
	}
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" STYLE="margin:0px; padding:0px; overflow:hidden;" >
<FORM action="<%=contextPath%>/Servlet" method="POST" name="modelessForm" target="_modelessWin" >
	<INPUT type="hidden" name="eventName" value="HELP_JSP_EVENT" >
</FORM>
<IFRAME name="_modelessWin" src="<%=contextPath%>/jsp/nowSearch.jsp" frameBorder="0" onLoad="JavaScript:frameLoadAction();"
	STYLE="position:absolute; left:0px; top:0px; width:100%; height:100%; border:0px;" ></IFRAME>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
