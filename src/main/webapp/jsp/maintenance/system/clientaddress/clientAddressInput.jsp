<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>

<%
	//=====================================================================
	// Client address change dialog (CLIENT_ADDRESS_INPUT_EVENT): a choice is
	// offered only where the administrator address has it (request isSelectedIP,
	// isSelectedPCName); the current one is request pingNetSendClientMethod.
	// Submit posts CLIENT_ADDRESS_SUBMIT_EVENT
	//=====================================================================

	boolean isSelectedIP     = ((Boolean)request.getAttribute("isSelectedIP")).booleanValue();
	boolean isSelectedPCName = ((Boolean)request.getAttribute("isSelectedPCName")).booleanValue();
	int intMethod = ((Integer)request.getAttribute("pingNetSendClientMethod")).intValue();

%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_16001", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.inputForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItem("ITEM_16003", "explanation2", locale)%>
<BR><BR>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="inputForm" target="_modalWin" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" value="CLIENT_ADDRESS_SUBMIT_EVENT" >
	<INPUT type="radio" name="pingNetSendClientMethod" value="2" <%=( intMethod == jp.co.prideza.common.staticvalue.StaticFinal.PING_NETSEND_CLIENT_METHOD_FOR_IP ? "checked" : "" )%> <%=( isSelectedIP ? "" : "disabled" )%> ><%=HTMLUtil.getItem("ITEM_248", "br_10", locale)%>
	<BR>
	<INPUT type="radio" name="pingNetSendClientMethod" value="1" <%=( intMethod != jp.co.prideza.common.staticvalue.StaticFinal.PING_NETSEND_CLIENT_METHOD_FOR_IP ? "checked" : "" )%> <%=( isSelectedPCName ? "" : "disabled" )%> ><%=HTMLUtil.getItem("ITEM_16002", "br_10", locale)%>
</FORM>

<HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=100% >

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_018" b_MsgID="B_MSG_112" onClickFunction="submitAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_025" b_MsgID="B_MSG_073" onClickFunction="window.close" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
