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
<%@ include file="/jsp/inc/contextMenu.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
	document.viewForm.submit();
}
function displayOn(){
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >
<%@ include file="/jsp/analyze/analyzeFrame1.jspf" %>
<%@ include file="/jsp/analyze/analyzeFrame2.jspf" %>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="viewForm" target="<%=sessionID%>_securityStatisticalDetail" >
	<INPUT type="hidden" name="eventName" value="SECURITY_STATISTICAL_REFERENCE_VIEW_EVENT" >
</FORM>
<%=HTMLUtil.getStyle("[ " + HTMLUtil.getItem("ITEM_13002", locale) + " ]","br_10")%>
<BR><BR>
<IFRAME scrolling=auto src="<%=contextPath%>/jsp/nowSearch.jsp" id="detailFrame" frameBorder=no width=960px height=420px name="<%=sessionID%>_securityStatisticalDetail" ></IFRAME>
<%@ include file="/jsp/analyze/analyzeFrame3.jspf" %>
</TD></TR></TABLE>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
