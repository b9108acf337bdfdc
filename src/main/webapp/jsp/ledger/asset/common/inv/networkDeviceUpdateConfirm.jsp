<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%
	//=====================================================================
	// Network device change confirmation (NETWORK_DEVICE_UPDATE_CONFIRM_EVENT):
	// the checked values, with the management key looked up again when a key
	// item changed (session NewInvReferenceDetail); the run button posts
	// NETWORK_DEVICE_UPDATE_SUBMIT_EVENT, the back button
	// NETWORK_DEVICE_UPDATE_REINPUT_EVENT
	//=====================================================================
	SequencedHashMap shmNewNetworkInfo = (SequencedHashMap)session.getAttribute("NewInvReferenceDetail");
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_12601", locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_10001", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="NETWORK_DEVICE_UPDATE_SUBMIT_EVENT";
	document.actionForm.submit();
}
function returnAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="NETWORK_DEVICE_UPDATE_REINPUT_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px rightMargin=0px onLoad="JavaScript:openAction()" >

<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
</FORM>
<BR>
<%=HTMLUtil.getItem("ITEM_025", "explanation2", locale)%>
<BR>
<%=HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026", "buttonM", locale), "explanation2", locale)%>
<TABLE border="0" >
<% for( int i = 0; i < shmNewNetworkInfo.size(); i++ ){ %>
	<TR>
		<TD width=130px nowRap align=right >
			<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( (String)shmNewNetworkInfo.get( i ) ) + "&nbsp;:&nbsp;", "br_10_b" )%>
		</TD>
		<TD nowRap align=left >
			<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( (String)shmNewNetworkInfo.getValue( i ) ), "br_10" )%>
		</TD>
	</TR>
<% } %>
</TABLE>
<bt:assetBtGroup width="500" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_137" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_026" b_MsgID="B_MSG_068" onClickFunction="returnAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
