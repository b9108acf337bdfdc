<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// Data-take servers, import file selection (SERVER_PATH_IMPORT_INPUT_EVENT): session
	// isFileTypeExcel "1" posts the file as serverFile to SERVER_PATH_EXCEL_IMPORT_EVENT,
	// otherwise to SERVER_PATH_TEXT_IMPORT_EVENT (multipart); back posts
	// SERVER_PATH_REINPUT_EVENT
	//=====================================================================

	boolean isExcel = "1".equals( (String)session.getAttribute("isFileTypeExcel") );
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_052", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function fileSelectAction(){
	document.multiForm.dummy.value = document.multiForm.serverFile.value;
	window.focus();
}
function importAction(){
	if( submitCommonAction() ) return;
	document.multiForm.submit();
}
function backAction(){
	if( submitCommonAction() ) return;
	document.backForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad="JavaScript:openAction()" >
<BR>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="backForm" target="_modalWin" >
	<INPUT type="hidden" name="eventName" value="SERVER_PATH_REINPUT_EVENT" >
</FORM>
<FORM enctype="multipart/form-data" action="<%=contextPath%>/Servlet" method="POST" name="multiForm" target="_modalWin" >
	<INPUT type="hidden" name="eventName" value="<%=( isExcel ? "SERVER_PATH_EXCEL_IMPORT_EVENT" : "SERVER_PATH_TEXT_IMPORT_EVENT" )%>" >
	<TABLE width=380 border="0" cellspacing="0" cellpadding="0" >
		<TR>
			<TD nowRap >
				<%=HTMLUtil.getItem("ITEM_527", "br_12_b", locale)%>
				&nbsp;
				<%=HTMLUtil.getItem( ( isExcel ? "ITEM_17029" : "ITEM_17028" ), "br_12_b", locale)%>
				&nbsp;
				<%=HTMLUtil.getItem("ITEM_052", "br_12_b", locale)%>
			</TD>
		</TR>
		<TR><TD>&nbsp;</TD></TR>
		<TR>
			<TD nowRap >
				<%=HTMLUtil.getItem("ITEM_17027", "br_10_b", locale)%>
				<INPUT type="file" name="serverFile" <%=HTMLUtil.getStatusScript("B_MSG_016", locale)%> onChange="JavaScript:fileSelectAction();" >
			</TD>
		</TR>
		<TR>
			<TD nowRap >
				<INPUT type=text name="dummy" size=75 style="background-color:#FFFFFF" readOnly >
			</TD>
		</TR>
	</TABLE>
</FORM>
<CENTER>
<%=HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_040", "re_10_b", locale), "br_10", locale)%>
<BR><BR>
<bt:assetBtGroup width="410" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_031" b_MsgID="B_MSG_015" onClickFunction="importAction" request="<%=request%>" />
	<bt:assetBt btID="BT_026" b_MsgID="B_MSG_16005" onClickFunction="backAction" request="<%=request%>" />
</bt:assetBtGroup>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
