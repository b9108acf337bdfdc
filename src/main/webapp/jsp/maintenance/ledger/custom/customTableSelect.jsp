<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.base.TableListEVO" %>
<%@ page import="jp.co.prideza.event.base.TableInfoEVO" %>
<%
	//=====================================================================
	// Custom reports (CUSTOM_TABLE_SELECT_EVENT): the reports of the session
	// TableListEVO; a report opens CUSTOM_REFERENCE_EVENT with its ledgerIndex in a
	// dialog, new ones ledgerIndex -1 (up to the limit); menu order, import of a
	// list and export of the list; every dialog reloads this page when it returns
	//=====================================================================
	TableListEVO tableListEVO = (TableListEVO)session.getAttribute("TableListEVO");
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_14009", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function modalAction(query){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "COMMON_LEDGER_SELECT", locale )%>;
	if( window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?" + query, window.name, status ) ) reLoadAction();
}
function reLoadAction(){
	document.actionForm.eventName.value="CUSTOM_TABLE_SELECT_EVENT";
	document.actionForm.submit();
}
function editAction(ledgerIndex){ modalAction( "eventName=CUSTOM_REFERENCE_EVENT&ledgerIndex=" + ledgerIndex ); }
function createAction(){ editAction(-1); }
function orderAction(){ modalAction( "eventName=CUSTOM_MENU_ORDER_EDIT_EVENT" ); }
function importAction(){ modalAction( "eventName=CUSTOM_IMPORT_LIST_INPUT_EVENT" ); }
function exportAction(){
	document.actionForm.eventName.value="CUSTOM_EXPORT_LIST_EXEC_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >
<%@ include file="/jsp/maintenance/ledger/ledgersetup/mainButtonTop.jspf" %>
<%	if( tableListEVO.size() < tableListEVO.getCustomMaxLimit() ){ %>
							<td><bt:assetBt btID="BT_123" b_MsgID="B_MSG_054" background="#3F3F3F" onClickFunction="createAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<%	} %>
							<td><bt:assetBt btID="BT_068" b_MsgID="B_MSG_191" background="#3F3F3F" onClickFunction="orderAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_031" b_MsgID="B_MSG_016" background="#3F3F3F" onClickFunction="importAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_182" b_MsgID="B_MSG_289" background="#3F3F3F" onClickFunction="exportAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<%@ include file="/jsp/maintenance/ledger/ledgersetup/mainButtonEnd.jspf" %>

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" >
</FORM>
<BR>
<CENTER>
<TABLE width="700" border="0" cellspacing="1" cellpadding="3" >
	<TR>
		<TD colspan="2" nowrap align="left" ><%=HTMLUtil.getItem("ITEM_14009", "br_10_b", locale)%>&nbsp;<SPAN class="br_10" id="customCount" ><%=tableListEVO.size()%> / <%=tableListEVO.getCustomMaxLimit()%></SPAN></TD>
	</TR>
	<TR style="background: #AAAAAA;" >
		<TD nowrap width="250" align="left" ><%=HTMLUtil.getItem("ITEM_005", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getItem("ITEM_586", "br_10_b", locale)%></TD>
	</TR>
<%	for( int i = 0; i < tableListEVO.size(); i++ ){
		TableInfoEVO tableInfoEVO = tableListEVO.getTableInfoEVO(i); %>
	<TR style="background: #EEEEEE;" >
		<TD nowrap align="left" ><A href="JavaScript:editAction(<%=tableInfoEVO.getCustomIndex()%>);" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(tableInfoEVO.getTableTitle()), "br_10")%></A></TD>
		<TD align="left" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(tableInfoEVO.getDescription()), "br_10")%></TD>
	</TR>
<%	} %>
</TABLE>
</CENTER>
<%@ include file="/jsp/maintenance/ledger/ledgersetup/mainContentEnd.jspf" %>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
