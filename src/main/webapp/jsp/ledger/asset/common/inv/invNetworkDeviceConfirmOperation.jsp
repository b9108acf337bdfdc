<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.command.ping.PingInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.ClientInfoEVO" %>
<%
	//=====================================================================
	// Network device operation check, running (INV_NETWORK_DEVICE_CONFIRM_OPERATION_EVENT):
	// the target it prepared (session PingInfoEVO) is posted at once to
	// PING_EXEC_EVENT, which pings it and shows the result
	//=====================================================================
	PingInfoEVO pingInfoEVO = (PingInfoEVO)session.getAttribute("PingInfoEVO");
	ClientInfoEVO clientInfoEVO = pingInfoEVO.getClientInfoEVO();
	String strNowExec = (String)request.getAttribute("nowExec");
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
<% if( "1".equals( strNowExec ) ){ %>
	document.execForm.submit();
<% } %>
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px rightMargin=0px onLoad="JavaScript:openAction()" >
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="execForm" >
	<INPUT type="hidden" name="eventName" value="PING_EXEC_EVENT" >
	<INPUT type="hidden" name="IP1" value="<%=StringUtil.getHTMLEncoding( clientInfoEVO.getIP1() )%>" >
	<INPUT type="hidden" name="IP2" value="<%=StringUtil.getHTMLEncoding( clientInfoEVO.getIP2() )%>" >
	<INPUT type="hidden" name="IP3" value="<%=StringUtil.getHTMLEncoding( clientInfoEVO.getIP3() )%>" >
	<INPUT type="hidden" name="IP4" value="<%=StringUtil.getHTMLEncoding( clientInfoEVO.getIP4() )%>" >
	<INPUT type="hidden" name="PCName" value="<%=StringUtil.getHTMLEncoding( clientInfoEVO.getPCName() )%>" >
</FORM>
<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( pingInfoEVO.isIPUsed() ? clientInfoEVO.getIP() : clientInfoEVO.getPCName() ), "br_10" )%>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
