<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.io.ExportUtil" %>
<%
	//=====================================================================
	// Login-account ledger export, the form (BELONG_ACCOUNT_EXPORT_SELECT_EVENT,
	// BELONG_ACCOUNT_EXPORT_SELECT_SET_EVENT): first the form is chosen (exportType
	// 0 list / 1 horizontal / 2 vertical) and posted to
	// BELONG_ACCOUNT_EXPORT_SELECT_SET_EVENT; with the rows and columns it sets
	// (request exportRow, exportCol) the export confirm dialog follows
	// (COMMON_EXPORT_CONFIRM_EVENT, BELONG_ACCOUNT_EXPORT_EXEC_EVENT, offset/limit)
	//=====================================================================
	String strExportType = (String)request.getAttribute("exportType");
	String strExportRow  = (String)request.getAttribute("exportRow");
	String strExportCol  = (String)request.getAttribute("exportCol");
	String[] aryTypeItem = { "ITEM_10002", "ITEM_10003", "ITEM_10004" };
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_707", locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_047", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
<% if( strExportType != null ){ %>
	document.confirmForm.submit();
<% } %>
}
function selectAction(){
	if( submitCommonAction() ) return;
	document.selectForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<% if( strExportType == null ){ %>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="selectForm" target="_modalWin" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" value="BELONG_ACCOUNT_EXPORT_SELECT_SET_EVENT" >
	<%=HTMLUtil.getItem("ITEM_048","explanation2",locale)%><%=HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_026","buttonM",locale),"explanation2",locale)%>
	<BR><BR>
	<TABLE border="0" cellspacing="0" cellpadding="3" >
<% for( int i = 0; i < aryTypeItem.length; i++ ){ %>
		<TR>
			<TD><INPUT type="radio" name="exportType" value="<%=i%>" <%=( i == 0 ? "checked" : "" )%> ></TD>
			<TD nowRap ><%=HTMLUtil.getItem(aryTypeItem[i],"br_10",locale)%></TD>
		</TR>
<% } %>
	</TABLE>
</FORM>
<bt:assetBtGroup width="460" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_018" onClickFunction="selectAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
<% } else { %>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="confirmForm" target="_modalWin" >
	<INPUT type="hidden" name="eventName" value="<%=( !"0".equals( strExportCol ) && ExportUtil.isSplit( Integer.parseInt( strExportRow ), Integer.parseInt( strExportCol ) ) ) ? "EXPORT_SPLIT_SELECT_EVENT" : "COMMON_EXPORT_CONFIRM_EVENT"%>" >
	<INPUT type="hidden" name="exportEventName" value="BELONG_ACCOUNT_EXPORT_EXEC_EVENT" >
	<INPUT type="hidden" name="titleItemID" value="ITEM_707" >
	<INPUT type="hidden" name="exportRow" value="<%=strExportRow%>" >
	<INPUT type="hidden" name="exportCol" value="<%=strExportCol%>" >
	<INPUT type="hidden" name="row" value="<%=strExportRow%>" >
	<INPUT type="hidden" name="col" value="<%=strExportCol%>" >
	<INPUT type="hidden" name="offset" value="0" >
	<INPUT type="hidden" name="limit" value="<%=strExportRow%>" >
</FORM>
<% } %>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
