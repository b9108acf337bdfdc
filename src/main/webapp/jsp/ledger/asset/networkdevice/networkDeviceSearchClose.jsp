<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%
	//=====================================================================
	// Network device search, closing (NETWORK_DEVICE_SEARCH_CLOSE_EVENT): the
	// search is no longer running; the dialog closes and the list reloads
	//=====================================================================
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_15010", locale)%>
</TITLE>
<SCRIPT language="JavaScript" >
function openAction(){
	window.returnValue = true;
	window.close();
}
</SCRIPT>
</HEAD>
<BODY onLoad="JavaScript:openAction();" >
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
