<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.acquisition.InventoryServerEVO" %>
<%@ page import="jp.co.prideza.event.acquisition.InventoryServerListEVO" %>
<%
	//=====================================================================
	// One data-take server, input (SERVER_PATH_DETAIL_INPUT_EVENT,
	// SERVER_PATH_DETAIL_REINPUT_EVENT): the server in session EditInventoryServerEVO
	// (selectIndex of EditInventoryServerListEVO: -1 is a new one). Confirm posts server,
	// join, folder, loginID, password, validity ("1"/"0") to
	// SERVER_PATH_DETAIL_CONFIRM_EVENT; delete posts SERVER_PATH_DETAIL_DELETE_EVENT;
	// back SERVER_PATH_REINPUT_EVENT
	//=====================================================================

	InventoryServerEVO serverEVO = (InventoryServerEVO)session.getAttribute("EditInventoryServerEVO");
	InventoryServerListEVO serverListEVO = (InventoryServerListEVO)session.getAttribute("EditInventoryServerListEVO");
	boolean isNew = serverListEVO.getSelectIndex() < 0;
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_527", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function confirmAction(){
	if( submitCommonAction() ) return;
	document.inputForm.validity.value = document.inputForm.validityCheck.checked ? "1" : "0";
	document.inputForm.eventName.value = "SERVER_PATH_DETAIL_CONFIRM_EVENT";
	document.inputForm.submit();
}
function deleteAction(){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value = "SERVER_PATH_DETAIL_DELETE_EVENT";
	document.inputForm.submit();
}
function backAction(){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value = "SERVER_PATH_REINPUT_EVENT";
	document.inputForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItem("ITEM_527", "explanation2", locale)%>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="inputForm" target="_modalWin" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="validity" >
<CENTER>
<TABLE width="450" border="0" cellspacing="1" cellpadding="3" >
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="150" ><%=HTMLUtil.getItem("ITEM_290", "br_10_b", locale)%></TD>
		<TD nowrap ><INPUT type="text" name="server" size="40" value="<%=StringUtil.getHTMLEncoding( serverEVO.getFromServer() )%>" ></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_288", "br_10_b", locale)%></TD>
		<TD nowrap ><INPUT type="text" name="join" size="40" value="<%=StringUtil.getHTMLEncoding( serverEVO.getFromJoin() )%>" ></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_289", "br_10_b", locale)%></TD>
		<TD nowrap ><INPUT type="text" name="folder" size="40" value="<%=StringUtil.getHTMLEncoding( serverEVO.getFromFolder() )%>" ></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_110", "br_10_b", locale)%></TD>
		<TD nowrap ><INPUT type="text" name="loginID" size="40" value="<%=StringUtil.getHTMLEncoding( serverEVO.getLoginID() )%>" ></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_112", "br_10_b", locale)%></TD>
		<TD nowrap ><INPUT type="password" name="password" size="40" value="<%=StringUtil.getHTMLEncoding( serverEVO.getPassword() )%>" ></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_17002", "br_10_b", locale)%></TD>
		<TD nowrap ><INPUT type="checkbox" name="validityCheck" <%=( "1".equals( serverEVO.getIsTakingInData() ) ? "checked" : "" )%> ><%=HTMLUtil.getItem("ITEM_17003", "br_10", locale)%></TD>
	</TR>
</TABLE>
</CENTER>
</FORM>

<HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=100% >

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_024" b_MsgID="B_MSG_112" onClickFunction="confirmAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
<% if( !isNew ){ %>
		<TD><bt:assetBt btID="BT_029" b_MsgID="B_MSG_17007" onClickFunction="deleteAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
<% } %>
		<TD><bt:assetBt btID="BT_026" b_MsgID="B_MSG_16005" onClickFunction="backAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_025" b_MsgID="B_MSG_073" onClickFunction="window.close" request="<%=request%>" /></TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
