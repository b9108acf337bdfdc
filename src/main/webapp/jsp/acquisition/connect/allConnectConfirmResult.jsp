<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// Connection test of all servers ended (ALL_CONNECT_CONFIRM_EXEC_EVENT): the statuses
	// are in the servers of the list the test was opened on; the dialog returns true
	// (its opener shows the list again) and closes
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
	window.returnValue = true;
	window.close();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
