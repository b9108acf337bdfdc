<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.FormatUtil" %>
<%@ page import="jp.co.prideza.event.acquisition.InventoryServerEVO" %>
<%@ page import="jp.co.prideza.event.acquisition.InventoryServerListEVO" %>
<%
	//=====================================================================
	// Data-take servers, confirmation (SERVER_PATH_CONFIRM_EVENT): the edited list in
	// session EditInventoryServerListEVO. Submit posts SERVER_PATH_SUBMIT_EVENT, back
	// SERVER_PATH_REINPUT_EVENT
	//=====================================================================

	InventoryServerListEVO serverListEVO = (InventoryServerListEVO)session.getAttribute("EditInventoryServerListEVO");
	ArrayList<InventoryServerEVO> lstServer = serverListEVO.getInventoryServerEVOList();
	FormatUtil fu = FormatUtil.getInstance();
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
function submitAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value = "SERVER_PATH_SUBMIT_EVENT";
	document.actionForm.submit();
}
function backAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value = "SERVER_PATH_REINPUT_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItem("ITEM_657", "explanation2", locale)%>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_modalWin" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
</FORM>
<CENTER>
<TABLE width="600" border="0" cellspacing="1" cellpadding="3" >
	<TR style="background: #DDDDDD;" >
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_290", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_288", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_289", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_110", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_17002", "br_10_b", locale)%></TD>
	</TR>
<%
	for( int i = 0; i < lstServer.size(); i++ ){
		InventoryServerEVO serverEVO = lstServer.get(i);
%>
	<TR style="background: #EEEEEE;" >
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( serverEVO.getFromServer() ), "br_10" )%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( serverEVO.getFromJoin() ), "br_10" )%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( serverEVO.getFromFolder() ), "br_10" )%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( serverEVO.getLoginID() ), "br_10" )%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( ( "1".equals( serverEVO.getIsTakingInData() ) ? HTMLUtil.getItem("ITEM_17003", locale) : HTMLUtil.getItem("ITEM_17004", locale) ), "br_10" )%></TD>
	</TR>
<%
	}
%>
	<TR style="background: #EEEEEE;" >
		<TD colspan="2" nowrap ><%=HTMLUtil.getItem("ITEM_284", "br_10_b", locale)%></TD>
		<TD colspan="3" nowrap ><%=HTMLUtil.getStyle( serverListEVO.getRetryCount() + HTMLUtil.getItem("ITEM_286", locale), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD colspan="2" nowrap ><%=HTMLUtil.getItem("ITEM_285", "br_10_b", locale)%></TD>
		<TD colspan="3" nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( fu.getTimeStrByMili( serverListEVO.getRetryDelay() ) ), "br_10" )%></TD>
	</TR>
</TABLE>
</CENTER>

<HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=100% >

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_018" b_MsgID="B_MSG_112" onClickFunction="submitAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_026" b_MsgID="B_MSG_16005" onClickFunction="backAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_025" b_MsgID="B_MSG_073" onClickFunction="window.close" request="<%=request%>" /></TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
