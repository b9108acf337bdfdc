<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.event.analyze.DiffDataInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.DBHistoryInfoEVO" %>
<%!
	//--- A database as the user knows it: name, date and title ------------
	private String getDBDisp( SequencedHashMap<String, DBHistoryInfoEVO> p_shmAll, String p_strDBName ){
		DBHistoryInfoEVO historyInfoEVO = p_strDBName == null ? null : p_shmAll.get( p_strDBName );
		if( historyInfoEVO == null ) return "";
		String strTitle = historyInfoEVO.getTitle() == null ? "" : historyInfoEVO.getTitle();
		return StringUtil.getHTMLEncoding( historyInfoEVO.getDBDispName() + " " + historyInfoEVO.getDateTime() + " " + strTitle );
	}
%>
<%
	//=====================================================================
	// Databases to compare (DIFF_DATA_DB_INPUT_EVENT, DIFF_DATA_DB_INPUT_RELOAD_EVENT,
	// DIFF_DATA_DB_REINPUT_EVENT): the two databases of the session
	// DiffDataInfoEVO. Each is chosen in the history dialog
	// (DIFF_DATA_HISTORY_SELECT_EVENT with targetHistory 1 or 2), which is
	// then applied by DIFF_DATA_DB_INPUT_RELOAD_EVENT; for the regular
	// analysis the second one is always the current data. Next goes to the
	// items (DIFF_DATA_FIELD_INPUT_EVENT, which checks both are chosen and
	// differ)
	//=====================================================================
	DiffDataInfoEVO diffDataInfoEVO = (DiffDataInfoEVO)session.getAttribute("DiffDataInfoEVO");
	SequencedHashMap<String, DBHistoryInfoEVO> shmAll = diffDataInfoEVO.getAllHistoryInfoEVO().getAll();
	boolean isRegular = diffDataInfoEVO.isRegular();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_548", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function historyAction( target ){
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=DIFF_DATA_HISTORY_SELECT_EVENT&targetHistory=" + target, window.name, "dialogWidth:600px;dialogHeight:450px;" );
	if( retValue ){
		if( submitCommonAction() ) return;
		document.actionForm.eventName.value="DIFF_DATA_DB_INPUT_RELOAD_EVENT";
		document.actionForm.targetHistory.value=target;
		document.actionForm.submit();
	}
}
function history1Action(){
	historyAction( "1" );
}
function history2Action(){
	historyAction( "2" );
}
function returnAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="<%=isRegular ? "DIFF_DATA_REGULAR_REFERENCE_EVENT" : "DIFF_DATA_DIRECT_SELECT_EVENT"%>";
	document.actionForm.submit();
}
function nextAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="DIFF_DATA_FIELD_INPUT_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >
<%@ include file="/jsp/analyze/analyzeFrame1.jspf" %>
							<td><bt:assetBt btID="BT_026" b_MsgID="B_MSG_057" background="#3F3F3F" onClickFunction="returnAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_154" b_MsgID="B_MSG_247" background="#3F3F3F" onClickFunction="nextAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<%@ include file="/jsp/analyze/analyzeFrame2.jspf" %>

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="targetHistory" value="" >
</FORM>

<BR>
<CENTER>
<%=HTMLUtil.getItem("ITEM_564", "explanation2", locale)%>
<BR><BR>
<TABLE border="1" cellSpacing="1" cellPadding="3" BGCOLOR="#3f3f3f" BORDERCOLOR="#FFFFFF" BORDERCOLORLIGHT="#FFFFFF" BORDERCOLORDARK="#666666">
	<TR>
		<TD bgColor=#FFFFFF width="500" id="targetDB1" ><%=HTMLUtil.getItemWithSub("ITEM_1006", getDBDisp( shmAll, diffDataInfoEVO.getTargetDBName_1() ), "br_10", locale)%></TD>
		<TD bgColor=#FFFFFF ><bt:assetBt btID="BT_165" b_MsgID="B_MSG_248" onClickFunction="history1Action" request="<%=request%>" /></TD>
	</TR>
	<TR>
		<TD bgColor=#FFFFFF id="targetDB2" ><%=HTMLUtil.getItemWithSub("ITEM_1009", getDBDisp( shmAll, diffDataInfoEVO.getTargetDBName_2() ), "br_10", locale)%></TD>
		<TD bgColor=#FFFFFF >
<% if( !isRegular ){ %>
			<bt:assetBt btID="BT_165" b_MsgID="B_MSG_248" onClickFunction="history2Action" request="<%=request%>" />
<% } %>
		</TD>
	</TR>
</TABLE>
</CENTER>

<%@ include file="/jsp/analyze/analyzeFrame3.jspf" %>
</TD></TR></TABLE>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
