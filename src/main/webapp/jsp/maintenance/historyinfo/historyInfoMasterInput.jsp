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
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>

<%
	//=====================================================================
	// Restore the master from a history (HISTORY_INFO_MASTER_INPUT_EVENT, ..._RELOAD_EVENT
	// after the history choice, ..._REINPUT_EVENT after an error): session HistoryInfoEditEVO
	// (title, from DB); the choose button opens historySelect.jsp
	// (HISTORY_INFO_MASTER_HISTORY_SELECT_EVENT); posts HISTORY_INFO_MASTER_SUBMIT_EVENT
	//=====================================================================

	HistoryInfoEditEVO historyInfoEditEVO = (HistoryInfoEditEVO)session.getAttribute("HistoryInfoEditEVO");
	AllHistoryInfoEVO allHistoryInfoEVO = (AllHistoryInfoEVO)session.getAttribute("AllHistoryInfoEVO");
	DBHistoryInfoEVO fromVO = allHistoryInfoEVO.getAll().get( historyInfoEditEVO.getFromDB() );
	String strFrom = ( fromVO == null ? historyInfoEditEVO.getFromDB() : fromVO.getDBDispName() + " " + fromVO.getTitle() );
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_15086", locale)%>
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
function selectAction(){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "SYSTEM_SETTING_INPUT", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=HISTORY_INFO_MASTER_HISTORY_SELECT_EVENT", window.name, status );
	if( retValue ){
		if( submitCommonAction() ) return;
		document.inputForm.eventName.value = "HISTORY_INFO_MASTER_INPUT_RELOAD_EVENT";
		document.inputForm.submit();
	}
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItem("ITEM_15086", "br_12_b", locale)%>
<BR>
<%=HTMLUtil.getItem("ITEM_15087", "explanation2", locale)%>
<BR><BR>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="inputForm" target="_modalWin" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" value="HISTORY_INFO_MASTER_SUBMIT_EVENT" >
	<TABLE border="0" cellspacing="1" cellpadding="3" >
		<TR>
			<TD nowrap align="right" ><%=HTMLUtil.getItem("ITEM_15088", "br_10_b", locale)%></TD>
			<TD align="left" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strFrom ), "br_10" )%>
				<bt:assetBt btID="BT_092" b_MsgID="B_MSG_084" onClickFunction="selectAction" request="<%=request%>" /></TD>
		</TR>
		<TR>
			<TD nowrap align="right" ><%=HTMLUtil.getItem("ITEM_228", "br_10_b", locale)%></TD>
			<TD align="left" ><INPUT type="text" name="title" size=50 value="<%=StringUtil.getHTMLEncoding( historyInfoEditEVO.getInputTitle() )%>" ></TD>
		</TR>
	</TABLE>
</FORM>

<HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=100% >

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_018" b_MsgID="B_MSG_084" onClickFunction="submitAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_025" b_MsgID="B_MSG_073" onClickFunction="window.close" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
