<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// Network device update by SNMP, running (NETWORK_UPDATE_CONFIRM_EVENT):
	// the rows and the community name are with the application; the scan
	// client reads them (networkselect), asks the devices and posts what they
	// answered (netupdate). This page posts NETWORK_UPDATE_EXE_EVENT at once,
	// which answers when the client has posted its last row
	//=====================================================================
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_12601", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
	document.execForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px rightMargin=0px onLoad="JavaScript:openAction()" >
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="execForm" >
	<INPUT type="hidden" name="eventName" value="NETWORK_UPDATE_EXE_EVENT" >
</FORM>
<BR>
<CENTER><%=HTMLUtil.getItem("ITEM_12603", "br_12_b", locale)%></CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
