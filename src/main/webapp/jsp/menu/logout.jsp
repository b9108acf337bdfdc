<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%
	//=====================================================================
	// Logout page (LOGOUT_EVENT): posts INDEX_EVENT with sessionReg, so
	// IndexEvent ends the session without registering a new one, and the
	// login page is shown again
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
<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_top" >
	<INPUT type="hidden" name="eventName"  value="INDEX_EVENT" >
	<INPUT type="hidden" name="sessionReg" value="LOGOUT_EVENT" >
</FORM>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
