<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.FormatUtil" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.acquisition.InventoryServerEVO" %>
<%@ page import="jp.co.prideza.event.acquisition.InventoryServerListEVO" %>
<%
	//=====================================================================
	// Data-take servers, editing (SERVER_PATH_INPUT_EVENT, SERVER_PATH_REINPUT_EVENT and
	// the events that change the list being edited: detail exec/delete, retry exec, text
	// and Excel import): the list in session EditInventoryServerListEVO. A row or the add
	// button posts SERVER_PATH_DETAIL_INPUT_EVENT (selectIndex, -1 adds), the import
	// buttons SERVER_PATH_IMPORT_INPUT_EVENT (isFileTypeExcel), the retry button
	// SERVER_PATH_RETRY_INPUT_EVENT, confirm SERVER_PATH_CONFIRM_EVENT. The connect link of a row
	// opens connectConfirm.jsp (SERVER_PATH_CONNECT_CONFIRM_EVENT, fromEdit 1), which tests the
	// connection and sets the row's connect status ("-1" not tested, "1" ok, "0" failed); the
	// header of that column tests all rows (SERVER_PATH_ALL_CONNECT_CONFIRM_EVENT, fromEdit 1)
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
function detailAction( index ){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value = "SERVER_PATH_DETAIL_INPUT_EVENT";
	document.inputForm.selectIndex.value = index;
	document.inputForm.submit();
}
function connectAction( index ){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "SYSTEM_SETTING_INPUT", locale )%>;
	window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=SERVER_PATH_CONNECT_CONFIRM_EVENT&fromEdit=1&selectIndex=" + index, window.name, status );
	document.inputForm.eventName.value = "SERVER_PATH_REINPUT_EVENT";
	document.inputForm.submit();
}
function allConnectAction(){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "SYSTEM_SETTING_INPUT", locale )%>;
	window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=SERVER_PATH_ALL_CONNECT_CONFIRM_EVENT&fromEdit=1", window.name, status );
	document.inputForm.eventName.value = "SERVER_PATH_REINPUT_EVENT";
	document.inputForm.submit();
}
function addAction(){
	detailAction( -1 );
}
function textImportAction(){
	importAction( "0" );
}
function excelImportAction(){
	importAction( "1" );
}
function importAction( isExcel ){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value = "SERVER_PATH_IMPORT_INPUT_EVENT";
	document.inputForm.isFileTypeExcel.value = isExcel;
	document.inputForm.submit();
}
function retryAction(){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value = "SERVER_PATH_RETRY_INPUT_EVENT";
	document.inputForm.submit();
}
function confirmAction(){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value = "SERVER_PATH_CONFIRM_EVENT";
	document.inputForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItem("ITEM_527", "explanation2", locale)%>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="inputForm" target="_modalWin" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="selectIndex" >
	<INPUT type="hidden" name="isFileTypeExcel" >
</FORM>
<CENTER>
<TABLE width="600" border="0" cellspacing="1" cellpadding="3" >
	<TR style="background: #DDDDDD;" >
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_290", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_288", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_289", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_110", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_17002", "br_10_b", locale)%></TD>
		<TD nowrap style="cursor: hand;" onClick="JavaScript:allConnectAction();" ><%=HTMLUtil.getItem("ITEM_17005", "br_10_b", locale)%></TD>
	</TR>
<%
	//--- One row per server: the row opens its detail -------------------------
	for( int i = 0; i < lstServer.size(); i++ ){
		InventoryServerEVO serverEVO = lstServer.get(i);
%>
	<TR style="background: #EEEEEE; cursor: hand;" onClick="JavaScript:detailAction( <%=i%> );" >
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( serverEVO.getFromServer() ), "br_10" )%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( serverEVO.getFromJoin() ), "br_10" )%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( serverEVO.getFromFolder() ), "br_10" )%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( serverEVO.getLoginID() ), "br_10" )%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( ( "1".equals( serverEVO.getIsTakingInData() ) ? HTMLUtil.getItem("ITEM_17003", locale) : HTMLUtil.getItem("ITEM_17004", locale) ), "br_10" )%></TD>
		<TD nowrap onClick="JavaScript:event.cancelBubble=true; connectAction( <%=i%> );" ><%=HTMLUtil.getStyle( ( "1".equals( serverEVO.getConnectStatus() ) ? HTMLUtil.getItem("ITEM_17007", locale) : ( "0".equals( serverEVO.getConnectStatus() ) ? HTMLUtil.getItem("ITEM_17008", locale) : HTMLUtil.getItem("ITEM_17006", locale) ) ), "br_10" )%></TD>
	</TR>
<%
	}
%>
	<TR style="background: #EEEEEE;" >
		<TD colspan="2" nowrap ><%=HTMLUtil.getItem("ITEM_284", "br_10_b", locale)%></TD>
		<TD colspan="4" nowrap ><%=HTMLUtil.getStyle( serverListEVO.getRetryCount() + HTMLUtil.getItem("ITEM_286", locale), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD colspan="2" nowrap ><%=HTMLUtil.getItem("ITEM_285", "br_10_b", locale)%></TD>
		<TD colspan="4" nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( fu.getTimeStrByMili( serverListEVO.getRetryDelay() ) ), "br_10" )%></TD>
	</TR>
</TABLE>
</CENTER>

<HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=100% >

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_048" b_MsgID="B_MSG_17002" onClickFunction="addAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_031" b_MsgID="B_MSG_17003" onClickFunction="textImportAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_034" b_MsgID="B_MSG_17003" onClickFunction="excelImportAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_036" b_MsgID="B_MSG_17008" onClickFunction="retryAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_024" b_MsgID="B_MSG_112" onClickFunction="confirmAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_025" b_MsgID="B_MSG_073" onClickFunction="window.close" request="<%=request%>" /></TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
