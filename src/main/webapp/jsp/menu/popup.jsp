<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%
	//=====================================================================
	// Start page (POPUP_EVENT): opens the application (INDEX_EVENT ->
	// indexFrame.jsp -> login.jsp) in this window
	//=====================================================================

	//--- No cache --------------------------------------------------------
	response.setHeader("Cache-Control","no-cache");
%>
<HTML>
<HEAD>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" BGCOLOR="#FFFFFF" onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" value="INDEX_EVENT" >
</FORM>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
