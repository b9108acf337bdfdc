<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.acquisition.DataTakeInfoEVO" %>
<%@ page import="jp.co.prideza.event.acquisition.InventoryServerEVO" %>
<%@ page import="jp.co.prideza.event.acquisition.InventoryServerListEVO" %>
<%
	//=====================================================================
	// Immediate data take, confirmation (DIRECT_TAKE_PADC_CONFIRM_EVENT): the servers the
	// data is collected from (session InventoryServerListEVO) and the last take (session
	// DataTakeInfoEVO, absent before the first one). The run button posts
	// DIRECT_TAKE_PADC_START_EVENT. The connect cell of a row opens connectConfirm.jsp
	// (DIRECT_TAKE_CONNECT_CONFIRM_EVENT, selectIndex), which returns the status ("1" ok, "0" failed)
	//=====================================================================

	InventoryServerListEVO serverListEVO = (InventoryServerListEVO)session.getAttribute("InventoryServerListEVO");
	ArrayList<InventoryServerEVO> lstServer = serverListEVO.getInventoryServerEVOList();
	DataTakeInfoEVO takeInfoEVO = (DataTakeInfoEVO)session.getAttribute("DataTakeInfoEVO");
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_17009", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function connectAction( index ){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "SYSTEM_SETTING_INPUT", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=DIRECT_TAKE_CONNECT_CONFIRM_EVENT&selectIndex=" + index, window.name, status );
	if( retValue == "1" ){
		document.getElementById( "connect" + index ).innerHTML = document.getElementById( "connectOK" ).innerHTML;
	}else if( retValue == "0" ){
		document.getElementById( "connect" + index ).innerHTML = document.getElementById( "connectNG" ).innerHTML;
	}
}
function startAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="DIRECT_TAKE_PADC_START_EVENT";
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
		<td><bt:assetBt btID="BT_018" b_MsgID="B_MSG_17005" background="#3F3F3F" onClickFunction="startAction" request="<%=request%>" /></td>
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
	<INPUT type="hidden" name="confirmSkip" value="0" >
</FORM>
<BR>
<CENTER>
<TABLE width="800" border="0" cellspacing="1" cellpadding="3" >
	<TR>
		<TD colspan="5" nowrap align="left" ><%=HTMLUtil.getItem("ITEM_17030", "br_10_b", locale)%></TD>
	</TR>
	<TR style="background: #DDDDDD;" >
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_290", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_288", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_289", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_17002", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_17005", "br_10_b", locale)%></TD>
	</TR>
<%
	for( int i = 0; i < lstServer.size(); i++ ){
		InventoryServerEVO serverEVO = lstServer.get(i);
%>
	<TR style="background: #EEEEEE;" >
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( serverEVO.getFromServer() ), "br_10" )%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( serverEVO.getFromJoin() ), "br_10" )%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( serverEVO.getFromFolder() ), "br_10" )%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( ( "1".equals( serverEVO.getIsTakingInData() ) ? HTMLUtil.getItem("ITEM_17003", locale) : HTMLUtil.getItem("ITEM_17004", locale) ), "br_10" )%></TD>
		<TD nowrap id="connect<%=i%>" style="cursor: hand;" onClick="JavaScript:connectAction( <%=i%> );" ><%=HTMLUtil.getItem("ITEM_17006", "br_10", locale)%></TD>
	</TR>
<%
	}
%>
	<TR><TD colspan="5">&nbsp;</TD></TR>
<%
	//--- The last take -------------------------------------------------------
	if( takeInfoEVO != null ){
%>
	<TR>
		<TD colspan="5" nowrap align="left" ><%=HTMLUtil.getItem("ITEM_17010", "br_10_b", locale)%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_17015", "br_10_b", locale)%></TD>
		<TD colspan="4" nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( takeInfoEVO.getDBTitle() ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_17016", "br_10_b", locale)%></TD>
		<TD colspan="4" nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( takeInfoEVO.getDBDate() ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_17011", "br_10_b", locale)%></TD>
		<TD colspan="4" nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( takeInfoEVO.getCount() ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_17014", "br_10_b", locale)%></TD>
		<TD colspan="4" nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( takeInfoEVO.getTime() ), "br_10" )%></TD>
	</TR>
<%
	}
%>
</TABLE>
<SPAN id="connectOK" style="display:none" ><%=HTMLUtil.getItem("ITEM_17007", "br_10", locale)%></SPAN>
<SPAN id="connectNG" style="display:none" ><%=HTMLUtil.getItem("ITEM_17008", "br_10", locale)%></SPAN>
</CENTER>
</div>
</div>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
