<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// Export error message dismissed (EXPORT_UPDATE_MSG_FLG_EVENT, posted by
	// exportError.jsp when "show this message next time" is cleared): the
	// message is now off for this authority and group; the window closes
	//=====================================================================
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_962", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	window.close();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
