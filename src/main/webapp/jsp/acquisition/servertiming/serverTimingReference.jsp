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
<%@ page import="jp.co.prideza.event.acquisition.servertiming.ServerTimingEVO" %>
<%
	//=====================================================================
	// Data-take timing and servers (SERVER_TIMING_REFERENCE_EVENT): the regular take
	// timing (session ViewServerTimingEVO), the servers the data is taken from and the
	// retry settings (session ViewInventoryServerListEVO). The timing button opens
	// serverTimingInput.jsp (SERVER_TIMING_INPUT_EVENT), the server button
	// serverPathInput.jsp (SERVER_PATH_INPUT_EVENT); this page reloads when one returns
	// true. The export button posts SERVER_PATH_EXPORT_EXEC_EVENT
	//=====================================================================

	ServerTimingEVO timingEVO = (ServerTimingEVO)session.getAttribute("ViewServerTimingEVO");
	InventoryServerListEVO serverListEVO = (InventoryServerListEVO)session.getAttribute("ViewInventoryServerListEVO");
	ArrayList<InventoryServerEVO> lstServer = serverListEVO.getInventoryServerEVOList();

	FormatUtil fu = FormatUtil.getInstance();
	String strTimingInfo = fu.getTimingInfo( timingEVO.getInterval(), timingEVO.getDetailWeek(), timingEVO.getDetailDay(), timingEVO.getTimingHH(), timingEVO.getTimingMM() );
	if( strTimingInfo == null || strTimingInfo.length() == 0 ){
		strTimingInfo = HTMLUtil.getItem("ITEM_331", locale);
	}
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_337", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function timingAction(){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "SYSTEM_SETTING_INPUT", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=SERVER_TIMING_INPUT_EVENT", window.name, status );
	if( retValue ){
		reLoadAction();
	}
}
function serverAction(){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "SYSTEM_SETTING_INPUT", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=SERVER_PATH_INPUT_EVENT", window.name, status );
	if( retValue ){
		reLoadAction();
	}
}
function exportAction(){
	document.actionForm.eventName.value="SERVER_PATH_EXPORT_EXEC_EVENT";
	document.actionForm.submit();
}
function reLoadAction(){
	document.actionForm.eventName.value="SERVER_TIMING_REFERENCE_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >

<jsp:include page="/jsp/menu/generalMenu.jsp" flush="false" />
<div id="buttonarea" class="ac3_font">
<TABLE width=986px height="36px" border=0px cellspacing=0 cellpadding=0 align=center style="background-color: #3f3f3f" >
	<tr>
		<td width=3px nowrap></td>
		<td><bt:assetBt btID="BT_028" b_MsgID="B_MSG_134" background="#3F3F3F" onClickFunction="timingAction" request="<%=request%>" /></td>
		<td width=4px nowrap></td>
		<td><bt:assetBt btID="BT_036" b_MsgID="B_MSG_17001" background="#3F3F3F" onClickFunction="serverAction" request="<%=request%>" /></td>
		<td width=4px nowrap></td>
		<td><bt:assetBt btID="BT_182" b_MsgID="B_MSG_17004" background="#3F3F3F" onClickFunction="exportAction" request="<%=request%>" /></td>
		<td width="100%"></td>
		<jsp:include page="/jsp/menu/generalButton.jsp" flush="false" />
		<td width=3px nowrap></td>
	</tr>
</TABLE>
</div>

<div id="content">
<div style="width:958px;height:482px;margin:8px auto;border: solid #000000 1px;overflow: auto;background-color:#FFFFFF;">
<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" >
</FORM>
<BR>
<CENTER>
<TABLE width="800" border="0" cellspacing="1" cellpadding="3" >
	<TR>
		<TD colspan="5" nowrap align="left" ><%=HTMLUtil.getItem("ITEM_17026", "br_10_b", locale)%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD colspan="5" nowrap align="left" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strTimingInfo ), "br_10" )%></TD>
	</TR>
	<TR><TD colspan="5">&nbsp;</TD></TR>
	<TR>
		<TD colspan="5" nowrap align="left" ><%=HTMLUtil.getItem("ITEM_17001", "br_10_b", locale)%></TD>
	</TR>
	<TR style="background: #DDDDDD;" >
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_290", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_288", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_289", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_110", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_17002", "br_10_b", locale)%></TD>
	</TR>
<%
	//--- One row per server ---------------------------------------------------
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
	<TR><TD colspan="5">&nbsp;</TD></TR>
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
</div>
</div>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
