<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// Custom report list import (CUSTOM_IMPORT_LIST_INPUT_EVENT): an Excel file
	// (customFile), posted as CUSTOM_IMPORT_LIST_EVENT
	//=====================================================================
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_14009",locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_052",locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function fileSelectAction(){
	document.multiForm.dummy.value = document.multiForm.customFile.value;
	window.focus();
}
function importAction(){
	if( submitCommonAction() ) return;
	document.multiForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;"  bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad="JavaScript:openAction()" >
<BR>
<FORM enctype="multipart/form-data" action="<%=contextPath%>/Servlet" method="POST" name="multiForm" target="_modalWin" >
	<INPUT type="hidden" name="eventName" value="CUSTOM_IMPORT_LIST_EVENT" >
	<TABLE width=380 border="0" cellspacing="0" cellpadding="0" >
		<TR>
			<TD nowRap ><%=HTMLUtil.getItem("ITEM_14009","br_12_b",locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_052","br_12_b",locale)%></TD>
		</TR>
		<TR><TD>&nbsp;</TD></TR>
		<TR>
			<TD nowRap ><%=HTMLUtil.getItem("ITEM_041","br_10",locale)%>
				<INPUT type="file" name="customFile" <%=HTMLUtil.getStatusScript( "B_MSG_016", locale )%> onChange="JavaScript:fileSelectAction();" >
			</TD>
		</TR>
		<TR>
			<TD nowRap ><INPUT type=text name="dummy" size=75 style="background-color:#FFFFFF" readOnly ></TD>
		</TR>
	</TABLE>
</FORM>
<bt:assetBtGroup width="380" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_031" b_MsgID="B_MSG_015" onClickFunction="importAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
