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
	// General-purpose ledger choice (LEDGER_CONTROL_TABLE_SELECT_EVENT): the ledgers
	// of the request TableListEVO; a ledger opens the session inputEventName (rename,
	// keyword add / delete / export, the export naming its exec event) with its
	// tableName in a dialog
	//=====================================================================
	TableListEVO tableListEVO = (TableListEVO)request.getAttribute("TableListEVO");
	String strInputEventName = (String)session.getAttribute("inputEventName");
	if( strInputEventName == null ) strInputEventName = "LEDGER_CONTROL_NAME_UPDATE_INPUT_EVENT";
	String strQuery = "eventName=" + strInputEventName;
	if( strInputEventName.equals("LEDGER_CONTROL_KEYWORD_EXPORT_CONFIRM_EVENT") ) strQuery += "&exportEventName=LEDGER_CONTROL_KEYWORD_EXPORT_EXEC_EVENT";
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
function selectAction(tableName){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "COMMON_IMPORT", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?<%=strQuery%>&tableName=" + tableName, window.name, status );
	if( retValue ) reLoadAction();
}
function reLoadAction(){
	document.actionForm.eventName.value="LEDGER_CONTROL_TABLE_SELECT_EVENT";
	document.actionForm.submit();
}
function returnAction(){
	document.actionForm.eventName.value="LEDGER_CONTROL_ACTION_SELECT_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >
<%@ include file="/jsp/maintenance/ledger/ledgersetup/mainButtonTop.jspf" %>
							<td><bt:assetBt btID="BT_026" b_MsgID="B_MSG_057" background="#3F3F3F" onClickFunction="returnAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<%@ include file="/jsp/maintenance/ledger/ledgersetup/mainButtonEnd.jspf" %>

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" >
</FORM>
<BR>
<CENTER>
<TABLE width="600" border="0" cellspacing="1" cellpadding="3" >
	<TR>
		<TD colspan="2" nowrap align="left" ><%=HTMLUtil.getItem("ITEM_14006", "br_10_b", locale)%></TD>
	</TR>
	<TR style="background: #AAAAAA;" >
		<TD nowrap width="250" align="left" ><%=HTMLUtil.getItem("ITEM_005", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getItem("ITEM_586", "br_10_b", locale)%></TD>
	</TR>
<%	for( int i = 0; i < tableListEVO.size(); i++ ){
		TableInfoEVO tableInfoEVO = tableListEVO.getTableInfoEVO(i); %>
	<TR style="background: #EEEEEE;" >
		<TD nowrap align="left" ><A href="JavaScript:selectAction('<%=tableInfoEVO.getTableName()%>');" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(tableInfoEVO.getTableTitle()), "br_10")%></A></TD>
		<TD align="left" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(tableInfoEVO.getDescription()), "br_10")%></TD>
	</TR>
<%	} %>
</TABLE>
</CENTER>
<%@ include file="/jsp/maintenance/ledger/ledgersetup/mainContentEnd.jspf" %>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
