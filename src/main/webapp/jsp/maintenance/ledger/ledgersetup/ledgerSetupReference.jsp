<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.base.ItemSetupEVO" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.ledgersetup.LedgerSetupInfoEVO" %>
<%
	//=====================================================================
	// Ledger item setup (LEDGER_SETUP_REFERENCE_EVENT): the items of the session
	// ViewLedgerSetupInfoEVO (name, shown or not); edit opens the setup steps
	// (LEDGER_SETUP_EDIT_START_EVENT) in a dialog, import LEDGER_SETUP_IMPORT_INPUT_EVENT,
	// export posts LEDGER_SETUP_EXPORT_EXEC_EVENT
	//=====================================================================
	LedgerSetupInfoEVO viewEVO = (LedgerSetupInfoEVO)session.getAttribute("ViewLedgerSetupInfoEVO");
	ArrayList<ItemSetupEVO> lstItem = viewEVO.getItemSetupEVOList();
	String strTableName = viewEVO.getTableName();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_14015", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function modalAction(eventName){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "COMMON_LEDGER_SELECT", locale )%>;
	if( window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=" + eventName, window.name, status ) ) reLoadAction();
}
function reLoadAction(){
	document.actionForm.eventName.value="LEDGER_SETUP_REFERENCE_EVENT";
	document.actionForm.submit();
}
function editAction(){ modalAction("LEDGER_SETUP_EDIT_START_EVENT"); }
function importAction(){ modalAction("LEDGER_SETUP_IMPORT_INPUT_EVENT"); }
function exportAction(){
	document.actionForm.eventName.value="LEDGER_SETUP_EXPORT_EXEC_EVENT";
	document.actionForm.submit();
}
function returnAction(){
	document.actionForm.eventName.value="LEDGER_SETUP_TABLE_SELECT_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >
<%@ include file="/jsp/maintenance/ledger/ledgersetup/mainButtonTop.jspf" %>
							<td><bt:assetBt btID="BT_036" b_MsgID="B_MSG_084" background="#3F3F3F" onClickFunction="editAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_031" b_MsgID="B_MSG_016" background="#3F3F3F" onClickFunction="importAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_182" b_MsgID="B_MSG_289" background="#3F3F3F" onClickFunction="exportAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_026" b_MsgID="B_MSG_086" background="#3F3F3F" onClickFunction="returnAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<%@ include file="/jsp/maintenance/ledger/ledgersetup/mainButtonEnd.jspf" %>

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="tableName" value="<%=strTableName%>" >
</FORM>
<BR>
<CENTER>
<TABLE width="700" border="0" cellspacing="1" cellpadding="3" >
	<TR style="background: #AAAAAA;" >
		<TD nowrap width="40" align="left" >&nbsp;</TD>
		<TD nowrap align="left" ><%=HTMLUtil.getItem("ITEM_006", "br_10_b", locale)%></TD>
		<TD nowrap width="100" align="left" ><%=HTMLUtil.getItem("ITEM_14016", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getItem("ITEM_956", "br_10_b", locale)%></TD>
	</TR>
<%	for( int i = 0; i < lstItem.size(); i++ ){
		ItemSetupEVO item = lstItem.get(i); %>
	<TR style="background: #EEEEEE;" >
		<TD nowrap align="left" ><%=HTMLUtil.getStyle(String.valueOf(i + 1), "br_10")%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(item.getClassification()), "br_10")%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getStyle(item.isDisp() ? "\u25cb" : "-", "br_10")%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(item.getExtractInfoDetailEVO() == null ? "" : item.getExtractInfoDetailEVO().getNarrowString(locale)), "br_10")%>&nbsp;</TD>
	</TR>
<%	} %>
</TABLE>
</CENTER>
<%@ include file="/jsp/maintenance/ledger/ledgersetup/mainContentEnd.jspf" %>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
