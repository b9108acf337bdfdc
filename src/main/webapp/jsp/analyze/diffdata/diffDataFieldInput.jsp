<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.event.analyze.DiffDataInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.ItemSetupEVO" %>
<%
	//=====================================================================
	// Items to compare (DIFF_DATA_FIELD_INPUT_EVENT and its reload, delete
	// and re-input events): the ledger items of the session DiffDataInfoEVO,
	// first one first. Add opens the item search dialog
	// (DIFF_DATA_SEARCH_REINPUT_EVENT), order the order dialog
	// (DIFF_DATA_ORDER_EDIT_EVENT), import the Excel import dialog
	// (DIFF_DATA_FIELD_IMPORT_INPUT_EVENT); each is applied by
	// DIFF_DATA_FIELD_INPUT_RELOAD_EVENT. Delete posts
	// DIFF_DATA_FIELD_DELETE_EVENT; next goes to DIFF_DATA_CONFIRM_EVENT
	// (MSG_180 when no item is chosen)
	//=====================================================================
	DiffDataInfoEVO diffDataInfoEVO = (DiffDataInfoEVO)session.getAttribute("DiffDataInfoEVO");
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
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=" + eventName, window.name, "dialogWidth:725px;dialogHeight:425px;" );
	if( retValue ){
		postAction( "DIFF_DATA_FIELD_INPUT_RELOAD_EVENT" );
	}
}
function addAction(){
	dialogAction( "DIFF_DATA_SEARCH_REINPUT_EVENT" );
}
function orderAction(){
	dialogAction( "DIFF_DATA_ORDER_EDIT_EVENT" );
}
function importAction(){
	dialogAction( "DIFF_DATA_FIELD_IMPORT_INPUT_EVENT" );
}
function deleteAction( index ){
	document.actionForm.deleteIndex.value=index;
	postAction( "DIFF_DATA_FIELD_DELETE_EVENT" );
}
function returnAction(){
	postAction( "DIFF_DATA_DB_REINPUT_EVENT" );
}
function nextAction(){
	postAction( "DIFF_DATA_CONFIRM_EVENT" );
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
							<td><bt:assetBt btID="BT_026" b_MsgID="B_MSG_057" background="#3F3F3F" onClickFunction="returnAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<% if( lstItemSetupEVO.size() < diffDataInfoEVO.getMax() ){ %>
							<td><bt:assetBt btID="BT_113" b_MsgID="B_MSG_339" background="#3F3F3F" onClickFunction="addAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<% } %>
<% if( !lstItemSetupEVO.isEmpty() ){ %>
							<td><bt:assetBt btID="BT_068" b_MsgID="B_MSG_165" background="#3F3F3F" onClickFunction="orderAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<% } %>
							<td><bt:assetBt btID="BT_031" b_MsgID="B_MSG_014" background="#3F3F3F" onClickFunction="importAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_154" b_MsgID="B_MSG_247" background="#3F3F3F" onClickFunction="nextAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<%@ include file="/jsp/analyze/analyzeFrame2.jspf" %>

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="deleteIndex" >
</FORM>

<BR>
<CENTER>
<%=HTMLUtil.getItem("ITEM_213", "explanation2", locale)%>
<BR><BR>
<TABLE border="1" cellSpacing="1" cellPadding="3" BGCOLOR="#3f3f3f" BORDERCOLOR="#FFFFFF" BORDERCOLORLIGHT="#FFFFFF" BORDERCOLORDARK="#666666">
	<TR BGCOLOR="#3F3F3F">
		<TD align="center" width="40" >&nbsp;</TD>
		<TD align="center" width="250" ><%=HTMLUtil.getItem("ITEM_078", "wh_10_b", locale)%></TD>
		<TD align="center" width="250" ><%=HTMLUtil.getItem("ITEM_743", "wh_10_b", locale)%></TD>
		<TD align="center" width="80" >&nbsp;</TD>
	</TR>
<% if( lstItemSetupEVO.isEmpty() ){ %>
	<TR>
		<TD colspan="4" align="center" bgColor=#FFFFFF ><%=HTMLUtil.getItem("ITEM_213", "br_10", locale)%></TD>
	</TR>
<% } %>
<%
	//--- One row per item, in the order compared -------------------------
	for( int i = 0; i < lstItemSetupEVO.size(); i++ ){
		ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(i);
%>
	<TR>
		<TD align="right" ><%=HTMLUtil.getStyle( (i+1)+"&nbsp;", "wh_10" )%></TD>
		<TD bgColor=#FFFFFF ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( itemSetupEVO.getClassification() ), "br_10" )%></TD>
		<TD bgColor=#FFFFFF ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( itemSetupEVO.getTableTitle() ), "br_10" )%></TD>
		<TD bgColor=#FFFFFF align="center" ><A href="JavaScript:deleteAction('<%=i%>');" ><%=HTMLUtil.getItem("ITEM_008", "br_10", locale)%></A></TD>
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
