<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.maintenance.system.eventannounce.EventAnnounceEventInfoEVO" %>
<%
	//=====================================================================
	// Announced events confirmation (EVENT_ANNOUNCE_EVENT_CONFIRM_EVENT): the
	// chosen flags (session EventAnnounceEventInfoEVO). Submit posts
	// EVENT_ANNOUNCE_EVENT_SUBMIT_EVENT, back posts
	// EVENT_ANNOUNCE_EVENT_REINPUT_EVENT (eventAnnounceEventInput.jsp)
	//=====================================================================

	EventAnnounceEventInfoEVO eventInfoEVO = (EventAnnounceEventInfoEVO)session.getAttribute("EventAnnounceEventInfoEVO");

%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_037", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value = "EVENT_ANNOUNCE_EVENT_SUBMIT_EVENT";
	document.actionForm.submit();
}
function backAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value = "EVENT_ANNOUNCE_EVENT_REINPUT_EVENT";
	document.actionForm.submit();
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
	<TR>
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_689", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_690", "br_10_b", locale)%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" ><%=HTMLUtil.getItem("ITEM_691", "br_10", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( ( eventInfoEVO.getNormalTerminateFlg() ? HTMLUtil.getItem("ITEM_698", locale) : HTMLUtil.getItem("ITEM_699", locale) ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" ><%=HTMLUtil.getItem("ITEM_692", "br_10", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( ( eventInfoEVO.getWarnGenerateFlg() ? HTMLUtil.getItem("ITEM_698", locale) : HTMLUtil.getItem("ITEM_699", locale) ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" ><%=HTMLUtil.getItem("ITEM_693", "br_10", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( ( eventInfoEVO.getFailingFlg() ? HTMLUtil.getItem("ITEM_698", locale) : HTMLUtil.getItem("ITEM_699", locale) ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" ><%=HTMLUtil.getItem("ITEM_694", "br_10", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( ( eventInfoEVO.getEntrySearchFlg() ? HTMLUtil.getItem("ITEM_698", locale) : HTMLUtil.getItem("ITEM_699", locale) ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" ><%=HTMLUtil.getItem("ITEM_695", "br_10", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( ( eventInfoEVO.getDiffDataSearchFlg() ? HTMLUtil.getItem("ITEM_698", locale) : HTMLUtil.getItem("ITEM_699", locale) ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" ><%=HTMLUtil.getItem("ITEM_696", "br_10", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( ( eventInfoEVO.getSiteadminApplyFlg() ? HTMLUtil.getItem("ITEM_698", locale) : HTMLUtil.getItem("ITEM_699", locale) ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" ><%=HTMLUtil.getItem("ITEM_697", "br_10", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( ( eventInfoEVO.getLoginPwdFlg() ? HTMLUtil.getItem("ITEM_698", locale) : HTMLUtil.getItem("ITEM_699", locale) ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" ><%=HTMLUtil.getItem("ITEM_1140", "br_10", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( ( eventInfoEVO.getLicenseWarningFlg() ? HTMLUtil.getItem("ITEM_698", locale) : HTMLUtil.getItem("ITEM_699", locale) ), "br_10" )%></TD>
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
