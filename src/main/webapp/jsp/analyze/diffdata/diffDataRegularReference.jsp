<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.event.analyze.DiffDataInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.DBHistoryInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.ItemSetupEVO" %>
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
	// Regular diff analysis (DIFF_DATA_REGULAR_REFERENCE_EVENT): what the
	// session DiffDataInfoEVO holds of it - the database the current data is
	// compared with after each regular take, the items, and whether it runs.
	// Change goes through the database and item screens
	// (DIFF_DATA_DB_INPUT_EVENT) to registration; the auto-run dialog
	// (DIFF_DATA_REGULAR_AUTO_EXEC_INPUT_EVENT) and clear
	// (DIFF_DATA_REGULAR_CLEAR_SUBMIT_EVENT) reload this page when done
	//=====================================================================
	DiffDataInfoEVO diffDataInfoEVO = (DiffDataInfoEVO)session.getAttribute("DiffDataInfoEVO");
	SequencedHashMap<String, DBHistoryInfoEVO> shmAll = diffDataInfoEVO.getAllHistoryInfoEVO().getAll();
	ArrayList<ItemSetupEVO> lstItemSetupEVO = diffDataInfoEVO.getItemSetupEVOList();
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
function dialogAction( eventName ){
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=" + eventName, window.name, "dialogWidth:500px;dialogHeight:350px;" );
	if( retValue ){
		postAction( "DIFF_DATA_REGULAR_REFERENCE_EVENT" );
	}
}
function autoExecAction(){
	dialogAction( "DIFF_DATA_REGULAR_AUTO_EXEC_INPUT_EVENT" );
}
function clearAction(){
	if( !confirm( "<%=HTMLUtil.getScriptMsg("S_MSG_033", locale)%>" ) ) return;
	dialogAction( "DIFF_DATA_REGULAR_CLEAR_SUBMIT_EVENT" );
}
function changeAction(){
	postAction( "DIFF_DATA_DB_INPUT_EVENT" );
}
function exportAction(){
	document.exportForm.submit();
}
function postAction( eventName ){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value=eventName;
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >
<%@ include file="/jsp/analyze/analyzeFrame1.jspf" %>
							<td><bt:assetBt btID="BT_028" b_MsgID="B_MSG_135" background="#3F3F3F" onClickFunction="changeAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_036" b_MsgID="B_MSG_16009" background="#3F3F3F" onClickFunction="autoExecAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<% if( !lstItemSetupEVO.isEmpty() ){ %>
							<td><bt:assetBt btID="BT_158" b_MsgID="B_MSG_297" background="#3F3F3F" onClickFunction="clearAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_182" b_MsgID="B_MSG_018" background="#3F3F3F" onClickFunction="exportAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<% } %>
<%@ include file="/jsp/analyze/analyzeFrame2.jspf" %>

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="targetHistory" value="" >
</FORM>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="exportForm" target="_self" >
	<INPUT type="hidden" name="eventName" value="DIFF_DATA_CONDITION_EXPORT_EXEC_EVENT" >
</FORM>

<BR>
<CENTER>
<TABLE border=0 cellSpacing=0 cellPadding=2 >
	<TR>
		<TD><%=HTMLUtil.getItem("ITEM_550", "br_10", locale)%>&nbsp;:&nbsp;<SPAN id="autoExec" ><%=HTMLUtil.getItem(diffDataInfoEVO.isRegularExec() ? "ITEM_551" : "ITEM_552", "br_10_b", locale)%></SPAN></TD>
	</TR>
	<TR>
		<TD><%=HTMLUtil.getItemWithSub("ITEM_1006", getDBDisp( shmAll, diffDataInfoEVO.getTargetDBName_1() ), "br_10", locale)%></TD>
	</TR>
	<TR>
		<TD><%=HTMLUtil.getItemWithSub("ITEM_1009", getDBDisp( shmAll, diffDataInfoEVO.getTargetDBName_2() ), "br_10", locale)%></TD>
	</TR>
</TABLE>
<BR>
<TABLE border="1" cellSpacing="1" cellPadding="3" BGCOLOR="#3f3f3f" BORDERCOLOR="#FFFFFF" BORDERCOLORLIGHT="#FFFFFF" BORDERCOLORDARK="#666666">
	<TR BGCOLOR="#3F3F3F">
		<TD align="center" width="40" >&nbsp;</TD>
		<TD align="center" width="250" ><%=HTMLUtil.getItem("ITEM_078", "wh_10_b", locale)%></TD>
		<TD align="center" width="250" ><%=HTMLUtil.getItem("ITEM_743", "wh_10_b", locale)%></TD>
	</TR>
<% if( lstItemSetupEVO.isEmpty() ){ %>
	<TR>
		<TD colspan="3" align="center" bgColor=#FFFFFF ><%=HTMLUtil.getItem("ITEM_213", "br_10", locale)%></TD>
	</TR>
<% } %>
<%
	for( int i = 0; i < lstItemSetupEVO.size(); i++ ){
		ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(i);
%>
	<TR>
		<TD align="right" ><%=HTMLUtil.getStyle( (i+1)+"&nbsp;", "wh_10" )%></TD>
		<TD bgColor=#FFFFFF ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( itemSetupEVO.getClassification() ), "br_10" )%></TD>
		<TD bgColor=#FFFFFF ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( itemSetupEVO.getTableTitle() ), "br_10" )%></TD>
	</TR>
<%
	}
%>
</TABLE>
</CENTER>

<%@ include file="/jsp/analyze/analyzeFrame3.jspf" %>
</TD></TR></TABLE>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
