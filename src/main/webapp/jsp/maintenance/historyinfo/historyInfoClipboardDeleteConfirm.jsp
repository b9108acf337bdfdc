<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.maintenance.historyinfo.HistoryInfoEditEVO" %>
<%@ page import="jp.co.prideza.event.base.AllHistoryInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.DBHistoryInfoEVO" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>

<%
	//=====================================================================
	// Delete a clipboard, confirm (HISTORY_INFO_CLIPBOARD_DELETE_CONFIRM_EVENT): the clipboard
	// of session HistoryInfoEditEVO (from DB) in AllHistoryInfoEVO; posts
	// HISTORY_INFO_CLIPBOARD_DELETE_SUBMIT_EVENT, back HISTORY_INFO_CLIPBOARD_DELETE_INPUT_EVENT
	//=====================================================================

	HistoryInfoEditEVO historyInfoEditEVO = (HistoryInfoEditEVO)session.getAttribute("HistoryInfoEditEVO");
	AllHistoryInfoEVO allHistoryInfoEVO = (AllHistoryInfoEVO)session.getAttribute("AllHistoryInfoEVO");
	DBHistoryInfoEVO historyVO = allHistoryInfoEVO.getCB().get( historyInfoEditEVO.getFromDB() );
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_15085", locale)%>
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
function returnAction(){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value = "HISTORY_INFO_CLIPBOARD_DELETE_INPUT_EVENT";
	document.inputForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItem("ITEM_15085", "br_12_b", locale)%>
<BR><BR>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="inputForm" target="_modalWin" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" value="HISTORY_INFO_CLIPBOARD_DELETE_SUBMIT_EVENT" >
</FORM>
<TABLE border="0" cellspacing="1" cellpadding="3" >
	<TR style="background: #EEEEEE;" >
		<TD nowrap align="left" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( historyVO.getDBDispName() ), "br_10" )%></TD>
		<TD align="left" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( historyVO.getTitle() ), "br_10" )%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( historyVO.getDateTime() ), "br_10" )%></TD>
	</TR>
</TABLE>

<HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=100% >

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_029" b_MsgID="B_MSG_076" onClickFunction="submitAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_037" b_MsgID="B_MSG_057" onClickFunction="returnAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_025" b_MsgID="B_MSG_073" onClickFunction="window.close" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
