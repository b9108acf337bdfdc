<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// Connection test of all servers (SERVER_PATH_ALL_CONNECT_CONFIRM_EVENT,
	// DIRECT_TAKE_ALL_CONNECT_CONFIRM_EVENT: the list in session
	// CheckInventoryServerListEVO): posts ALL_CONNECT_CONFIRM_EXEC_EVENT at once, which
	// sets each server's connect status and shows allConnectConfirmResult.jsp
	//=====================================================================
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_17005", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
	document.mainForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" name="mainForm" target="_modalWin" >
	<INPUT type="hidden" name="eventName" value="ALL_CONNECT_CONFIRM_EXEC_EVENT" >
</FORM>
<BR><BR>
<CENTER>
<%=HTMLUtil.getItem("ITEM_17035", "br_12_b", locale)%>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
