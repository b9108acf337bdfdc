<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// License import confirmation (LICENSE_IMPORT_CONFIRM_EVENT): the number
	// of rows read (request buyLicenseImportCount, rows in the session
	// LicenseImportDetailSimpleVO); the run button posts
	// LICENSE_IMPORT_SUBMIT_EVENT, the back button LICENSE_IMPORT_INPUT_EVENT
	//=====================================================================

	//--- Rows read -------------------------------------------------------
	String strImportDataCount = (String)request.getAttribute("buyLicenseImportCount");
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_080", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function returnAction(){
	if( submitCommonAction() ) return;
	document.submitForm.eventName.value="LICENSE_IMPORT_INPUT_EVENT";
	document.submitForm.submit();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.getElementById("actionButton").innerHTML=
	document.getElementById("actionMSG"   ).innerHTML;
	document.submitForm.eventName.value="LICENSE_IMPORT_SUBMIT_EVENT";
	document.submitForm.submit();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="submitForm" >
	<INPUT type="hidden" name="eventName" >
</FORM>

<BR><BR>
&nbsp;&nbsp;&nbsp;&nbsp;<%=HTMLUtil.getItemWithSub("ITEM_053", HTMLUtil.getStyle(strImportDataCount, "bw_10_b2"), "br_10", locale)%>
<BR><BR>
&nbsp;&nbsp;&nbsp;&nbsp;<%=HTMLUtil.getItem("ITEM_054", "br_10_b", locale)%>
<BR><BR>
<DIV id="actionButton" >
<bt:assetBtGroup width="500" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_015" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_026" b_MsgID="B_MSG_038" onClickFunction="returnAction" request="<%=request%>" />
</bt:assetBtGroup>
</DIV>
<DIV id="actionMSG" style="display:none" >
	<CENTER>
		<%=HTMLUtil.getItem("ITEM_056", "br_12_b", locale)%>
	</CENTER>
</DIV>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
