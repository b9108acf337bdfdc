<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.VOList" %>
<%
	//=====================================================================
	// Position import confirmation (POSITION_IMPORT_CONFIRM_EVENT): how
	// many positions the file adds (session InsertPositionVolist) and
	// changes (session UpdatePositionVolist). Execute posts
	// POSITION_IMPORT_SUBMIT_EVENT; reselect goes back to the file
	// selection (POSITION_IMPORT_INPUT_EVENT)
	//=====================================================================

	//--- Rows read from the file ------------------------------------------
	VOList insertPositionVolist = (VOList)session.getAttribute("InsertPositionVolist");
	VOList updatePositionVolist = (VOList)session.getAttribute("UpdatePositionVolist");
	int insertSize = insertPositionVolist.size();
	int updateSize = updatePositionVolist.size();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_033", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.getElementById("actionButton").innerHTML=
	document.getElementById("actionMSG"   ).innerHTML;
	document.actionForm.eventName.value="POSITION_IMPORT_SUBMIT_EVENT";
	document.actionForm.submit();
}
function reFileSelectAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="POSITION_IMPORT_INPUT_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad="JavaScript:openAction()" >
<DIV STYLE="width:400px;height:165px;">
	<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_modalWin" >
		<INPUT type="hidden" name="eventName">
	</FORM>
	<BR><BR>
<% if( insertSize > 0 ){ %>
	<%=HTMLUtil.getItemWithSub("ITEM_643", HTMLUtil.getStyle(insertSize + "", "bw_10_b2"), "br_10", locale)%>
	<BR><BR>
<% } %>
<% if( updateSize > 0 ){ %>
	<%=HTMLUtil.getItemWithSub("ITEM_8006", HTMLUtil.getStyle(updateSize + "", "bw_10_b2"), "br_10", locale)%>
	<BR><BR>
<% } %>
	<BR>
	<%=HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026", "buttonM", locale), "explanation3", locale)%>
</DIV>
<DIV id="actionButton" style="display:block" >
<bt:assetBtGroup width="460" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_014" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_032" b_MsgID="B_MSG_038" onClickFunction="reFileSelectAction" request="<%=request%>" />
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
