<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// My Menu add result, after MY_FAVORITE_ADD_EXEC_EVENT (posted by
	// myFavoriteAdd.jsp into _modalWin): the selected menu is now in the
	// session MyFavoriteInfoEVO; the dialog closes returning true, so
	// myFavoriteInput.jsp reloads its list
	//=====================================================================
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_808", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	window.returnValue = true;
	window.close();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
