<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.base.ClientInfoEVO" %>
<%
	//=====================================================================
	// Event announcement address confirmation (EVENT_ANNOUNCE_ADDRESS_CONFIRM_EVENT):
	// the checked address (session ClientInfoEVO). Submit posts
	// EVENT_ANNOUNCE_ADDRESS_SUBMIT_EVENT, back posts
	// EVENT_ANNOUNCE_ADDRESS_REINPUT_EVENT; the test buttons open
	// EVENT_ANNOUNCE_ADDRESS_SEND_TEST_EVENT for this address in a dialog
	//=====================================================================

	ClientInfoEVO clientInfoEVO = (ClientInfoEVO)session.getAttribute("ClientInfoEVO");

%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_668", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value = "EVENT_ANNOUNCE_ADDRESS_SUBMIT_EVENT";
	document.actionForm.submit();
}
function backAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value = "EVENT_ANNOUNCE_ADDRESS_REINPUT_EVENT";
	document.actionForm.submit();
}
function sendTestIPAction(){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "SYSTEM_SETTING_INPUT", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=EVENT_ANNOUNCE_ADDRESS_SEND_TEST_EVENT&kind=1", window.name, status );
}
function sendTestPCNameAction(){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "SYSTEM_SETTING_INPUT", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=EVENT_ANNOUNCE_ADDRESS_SEND_TEST_EVENT&kind=0", window.name, status );
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItem("ITEM_657", "explanation2", locale)%>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_modalWin" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
</FORM>
<CENTER>
<TABLE width="450" border="0" cellspacing="1" cellpadding="3" >
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="150" ><%=HTMLUtil.getItem("ITEM_665", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( clientInfoEVO.getIP() ), "br_10" )%></TD>
		<TD nowrap ><bt:assetBt btID="BT_16001" b_MsgID="B_MSG_16001" onClickFunction="sendTestIPAction" request="<%=request%>" /></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="150" ><%=HTMLUtil.getItem("ITEM_666", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( clientInfoEVO.getPCName() ), "br_10" )%></TD>
		<TD nowrap ><bt:assetBt btID="BT_16001" b_MsgID="B_MSG_16001" onClickFunction="sendTestPCNameAction" request="<%=request%>" /></TD>
	</TR>
</TABLE>
</CENTER>

<HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=100% >

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_018" b_MsgID="B_MSG_112" onClickFunction="submitAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_026" b_MsgID="B_MSG_16005" onClickFunction="backAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_025" b_MsgID="B_MSG_073" onClickFunction="window.close" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
