<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// Immediate data take, collecting (DIRECT_TAKE_PADC_START_EVENT and
	// DIRECT_TAKE_PADC_EXEC_EVENT while the collect thread runs): the time since the
	// start (request execTime, absent on the start). Every 3 seconds it posts
	// DIRECT_TAKE_PADC_EXEC_EVENT with confirmSkip, which shows directTakePADCEnd.jsp
	// when the thread has ended
	//=====================================================================

	String strExecTime = (String)request.getAttribute("execTime");
	String strConfirmSkip = (String)request.getAttribute("confirmSkip");
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_17009", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
	window.setTimeout( "pollAction()", 3000 );
}
function pollAction(){
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" value="DIRECT_TAKE_PADC_EXEC_EVENT" >
	<INPUT type="hidden" name="confirmSkip" value="<%=StringUtil.getHTMLEncoding( strConfirmSkip )%>" >
</FORM>
<BR><BR>
<CENTER>
<%=HTMLUtil.getItem("ITEM_17017", "br_12_b", locale)%>
<BR><BR>
<% if( strExecTime != null ){ %>
<%=HTMLUtil.getItem("ITEM_17018", "br_10_b", locale)%>&nbsp;<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strExecTime ), "br_10" )%>
<% } %>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
