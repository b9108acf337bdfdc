<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// Security statistics (SECURITY_STATISTICAL_REFERENCE_EVENT): the table of
	// the session ListSecurityStatisticalVO is shown in the frame
	// (SECURITY_STATISTICAL_REFERENCE_VIEW_EVENT, securityStatisticalReferenceView.jsp)
	//=====================================================================
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_13002", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
	document.viewForm.submit();
}
function displayOn(){
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" name="viewForm" target="<%=sessionID%>_securityStatisticalDetail" >
	<INPUT type="hidden" name="eventName" value="SECURITY_STATISTICAL_REFERENCE_VIEW_EVENT" >
</FORM>
<%=HTMLUtil.getStyle("[ " + HTMLUtil.getItem("ITEM_13002", locale) + " ]","br_10")%>
<BR><BR>
<IFRAME scrolling=auto src="<%=contextPath%>/jsp/nowSearch.jsp" id="detailFrame" frameBorder=no width=960px height=420px name="<%=sessionID%>_securityStatisticalDetail" ></IFRAME>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
