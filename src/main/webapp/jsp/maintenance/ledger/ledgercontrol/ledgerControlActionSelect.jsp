<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%
	//=====================================================================
	// General-purpose ledgers (LEDGER_CONTROL_ACTION_SELECT_EVENT): the number of
	// ledgers (request nowLedgerCount) against the limit (maxLedgerCount); create
	// opens LEDGER_CONTROL_CREATE_NAME_INPUT_EVENT, the other actions choose a
	// ledger first (LEDGER_CONTROL_TABLE_SELECT_EVENT with inputEventName), import
	// opens LEDGER_CONTROL_IMPORT_INPUT_EVENT
	//=====================================================================
	int intMaxLedgerCount = ((Integer)request.getAttribute("maxLedgerCount")).intValue();
	int intNowLedgerCount = ((Integer)request.getAttribute("nowLedgerCount")).intValue();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_14001", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function modalAction(eventName){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "COMMON_IMPORT", locale )%>;
	return window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=" + eventName, window.name, status );
}
function reLoadAction(){
	document.actionForm.eventName.value="LEDGER_CONTROL_ACTION_SELECT_EVENT";
	document.actionForm.submit();
}
function createAction(){
	if( modalAction( "LEDGER_CONTROL_CREATE_NAME_INPUT_EVENT" ) ) reLoadAction();
}
function importAction(){
	if( modalAction( "LEDGER_CONTROL_IMPORT_INPUT_EVENT" ) ) reLoadAction();
}
function selectAction(inputEventName){
	document.actionForm.eventName.value="LEDGER_CONTROL_TABLE_SELECT_EVENT";
	document.actionForm.inputEventName.value=inputEventName;
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >
<%@ include file="/jsp/maintenance/ledger/ledgersetup/mainButtonTop.jspf" %>
<%	if( intNowLedgerCount < intMaxLedgerCount ){ %>
							<td><bt:assetBt btID="BT_123" b_MsgID="B_MSG_054" background="#3F3F3F" onClickFunction="createAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<%	} %>
							<td><bt:assetBt btID="BT_031" b_MsgID="B_MSG_016" background="#3F3F3F" onClickFunction="importAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<%@ include file="/jsp/maintenance/ledger/ledgersetup/mainButtonEnd.jspf" %>

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="inputEventName" >
</FORM>
<BR>
<CENTER>
<TABLE width="600" border="0" cellspacing="1" cellpadding="3" >
	<TR>
		<TD colspan="2" nowrap align="left" ><%=HTMLUtil.getItem("ITEM_14001", "br_10_b", locale)%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="200" align="left" ><%=HTMLUtil.getItem("ITEM_14002", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><SPAN class="br_10" id="ledgerCount" ><%=intNowLedgerCount%> / <%=intMaxLedgerCount%></SPAN></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap align="left" ><A href="JavaScript:selectAction('LEDGER_CONTROL_NAME_UPDATE_INPUT_EVENT');" ><%=HTMLUtil.getItem("ITEM_14003", "br_10", locale)%></A></TD>
		<TD nowrap align="left" ><A href="JavaScript:selectAction('LEDGER_CONTROL_KEYWORD_ADD_INPUT_EVENT');" ><%=HTMLUtil.getItem("ITEM_832", "br_10", locale)%></A></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap align="left" ><A href="JavaScript:selectAction('LEDGER_CONTROL_KEYWORD_DELETE_INPUT_EVENT');" ><%=HTMLUtil.getItem("ITEM_14004", "br_10", locale)%></A></TD>
		<TD nowrap align="left" ><A href="JavaScript:selectAction('LEDGER_CONTROL_KEYWORD_EXPORT_CONFIRM_EVENT');" ><%=HTMLUtil.getItem("ITEM_14005", "br_10", locale)%></A></TD>
	</TR>
</TABLE>
</CENTER>
<%@ include file="/jsp/maintenance/ledger/ledgersetup/mainContentEnd.jspf" %>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
