<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.maintenance.system.eventannounce.EventAnnounceMethodInfoEVO" %>
<%
	//=====================================================================
	// Announcement method dialog (EVENT_ANNOUNCE_METHOD_INPUT_EVENT): mail, net send,
	// both or none (request EventAnnounceMethodInfoEVO); mail is offered only when
	// mail is set up (isMailSet), net send only when the administrator address for
	// the client method is stored (isNetSendSet). Submit posts
	// EVENT_ANNOUNCE_METHOD_SUBMIT_EVENT with autoSend 0 mail, 1 net send, 2 both
	//=====================================================================

	EventAnnounceMethodInfoEVO methodInfoEVO = (EventAnnounceMethodInfoEVO)request.getAttribute("EventAnnounceMethodInfoEVO");
	boolean isMail    = methodInfoEVO.getAutoSendMailFlg();
	boolean isNetSend = methodInfoEVO.getAutoSendNetsendFlg();
	String strMailDisabled    = ( methodInfoEVO.isMailSet() ? "" : "disabled" );
	String strNetSendDisabled = ( methodInfoEVO.isNetSendSet() ? "" : "disabled" );

%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_16005", locale)%>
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

<%=HTMLUtil.getItem("ITEM_16008", "explanation2", locale)%>
<BR><BR>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="inputForm" target="_modalWin" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" value="EVENT_ANNOUNCE_METHOD_SUBMIT_EVENT" >
	<INPUT type="radio" name="autoSend" value="0" <%=( isMail && !isNetSend ? "checked" : "" )%> <%=strMailDisabled%> ><%=HTMLUtil.getItem("ITEM_16006", "br_10", locale)%>
	<BR>
	<INPUT type="radio" name="autoSend" value="1" <%=( !isMail && isNetSend ? "checked" : "" )%> <%=strNetSendDisabled%> ><%=HTMLUtil.getItem("ITEM_16007", "br_10", locale)%>
	<BR>
	<INPUT type="radio" name="autoSend" value="2" <%=( isMail && isNetSend ? "checked" : "" )%> <%=strMailDisabled%> <%=strNetSendDisabled%> ><%=HTMLUtil.getItem("ITEM_16006", "br_10", locale)%> + <%=HTMLUtil.getItem("ITEM_16007", "br_10", locale)%>
	<BR>
	<INPUT type="radio" name="autoSend" value="3" <%=( !isMail && !isNetSend ? "checked" : "" )%> ><%=HTMLUtil.getItem("ITEM_699", "br_10", locale)%>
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
