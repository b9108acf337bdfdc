<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.base.ClientInfoEVO" %>
<%@ page import="jp.co.prideza.event.maintenance.system.eventannounce.EventAnnounceInfoEVO" %>
<%@ page import="jp.co.prideza.event.maintenance.system.eventannounce.EventAnnounceEventInfoEVO" %>
<%@ page import="jp.co.prideza.event.maintenance.system.eventannounce.EventAnnounceMethodInfoEVO" %>
<%
	//=====================================================================
	// Event announcement (EVENT_ANNOUNCE_REFERENCE_EVENT): the administrator PC
	// address, the events announced and the method (session EventAnnounceInfoEVO).
	// Each change button opens its dialog (EVENT_ANNOUNCE_ADDRESS_INPUT_EVENT,
	// EVENT_ANNOUNCE_EVENT_INPUT_EVENT, EVENT_ANNOUNCE_METHOD_INPUT_EVENT) and
	// reloads this page when it returns true; the test buttons send a net send
	// message to the stored IP address (kind 1) or PC name (kind 0)
	// (EVENT_ANNOUNCE_ADDRESS_SEND_TEST_EVENT with fromTop)
	//=====================================================================

	EventAnnounceInfoEVO eventAnnounceInfoEVO = (EventAnnounceInfoEVO)session.getAttribute("EventAnnounceInfoEVO");
	ClientInfoEVO clientInfoEVO = eventAnnounceInfoEVO.getClientInfoEVO();
	EventAnnounceEventInfoEVO eventInfoEVO = eventAnnounceInfoEVO.getEventAnnounceEventInfoEVO();
	EventAnnounceMethodInfoEVO methodInfoEVO = eventAnnounceInfoEVO.getEventAnnounceMethodInfoEVO();

%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_037", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function addressAction(){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "SYSTEM_SETTING_INPUT", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=EVENT_ANNOUNCE_ADDRESS_INPUT_EVENT", window.name, status );
	if( retValue ){
		reLoadAction();
	}
}
function eventAction(){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "SYSTEM_SETTING_INPUT", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=EVENT_ANNOUNCE_EVENT_INPUT_EVENT", window.name, status );
	if( retValue ){
		reLoadAction();
	}
}
function methodAction(){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "SYSTEM_SETTING_INPUT", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=EVENT_ANNOUNCE_METHOD_INPUT_EVENT", window.name, status );
	if( retValue ){
		reLoadAction();
	}
}
function sendTestIPAction(){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "SYSTEM_SETTING_INPUT", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=EVENT_ANNOUNCE_ADDRESS_SEND_TEST_EVENT&fromTop=1&kind=1", window.name, status );
}
function sendTestPCNameAction(){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "SYSTEM_SETTING_INPUT", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=EVENT_ANNOUNCE_ADDRESS_SEND_TEST_EVENT&fromTop=1&kind=0", window.name, status );
}
function reLoadAction(){
	document.actionForm.eventName.value="EVENT_ANNOUNCE_REFERENCE_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >

<jsp:include page="/jsp/menu/generalMenu.jsp" flush="false" />
<div id="buttonarea" class="ac3_font">
<TABLE width=986px height="72px" border=0px cellspacing=0 cellpadding=0 align=center>
	<tr height=6>
		<TD>
			<table width=100% cellspacing=0 cellpadding=0>
			  <tr>
				<td width=6px height=6px>
					<img style="width: 6px; height: 6px;" src="<%=getJspImage("MSG_TOP_LEFT_1")%>" width=6px height=6px></td>
				<td style="background-image:url(<%=getJspImage("MSG_TOP_1")%>  ); background-position:left top; background-repeat: repeat-x; width: 100%; height: 6px;" width=100%> </td>
				<td width=6px height=6px><img src="<%=getJspImage("MSG_TOP_RIGHT_1")%>" width=6px height=6px></td>
			  </tr>
			</table>
		</TD>
	</tr>
	<TR >
		<TD align=center>
			<table width=100%  cellspacing=0 cellpadding=0 border=0 align=center>
				<tr width=100%>
					<td style="width:6px; background-image:url(<%=getJspImage("MSG_LEFT_1")%> ); background-position:left; background-repeat:repeat-y"></td>
					<td>
					<table id="button_area"  border=0 cellspacing=0 cellpadding=0 style="background-color: #3f3f3f" >
						<tr>
							<td width=3px nowrap></td>
							
							<td width="100%"></td>
							<jsp:include page="/jsp/menu/generalButton.jsp" flush="false" />
							<td width=3px nowrap></td>
						</tr>
					</table>
					</td>
					<td style="width:6px; background-image:url(<%=getJspImage("MSG_RIGHT_1")%> ); background-position:right; background-repeat:repeat-y"></td>
				</tr>
			</table>
		</TD>
	</TR>
	<tr height=6>
		<TD>
			<table width=100% cellspacing=0 cellpadding=0  border=0>
			   <tr>
				<td><img style="width: 6px; height: 6px;" src="<%=getJspImage("MSG_BOTTOM_LEFT_1")%>"></td>
				<td style="background-image:url(<%=getJspImage("MSG_BOTTOM_1")%> ); background-position:left top; background-repeat: repeat-x; width: 100%; height: 6px;" width=100%> </td>
				<td style="width: 6px; height: 6px;"><img src="<%=getJspImage("MSG_BOTTOM_RIGHT_1")%> " ></td>
			  </tr>
			</table>
		</TD>
	</tr>
</TABLE>
</div>

<div id="content">
<table width=986px height="464px"  border="0" align="center" cellpadding="0" cellspacing="0">
    <tr height=6>
      <td width="6" height="6" STYLE="background: url(<%=getJspImage("MSG_TOP_LEFT_2")%> ) no-repeat;"></td>
      <td height="6" STYLE="background: url(<%=getJspImage("MSG_TOP_2")%>  ) repeat;"></td>
      <td width="6" height="6" STYLE="background: url(<%=getJspImage("MSG_TOP_RIGHT_2")%>  ) no-repeat;"></td>
    </tr>
    <tr>
      <td width="6" STYLE="background: url(<%=getJspImage("MSG_LEFT_2")%>) repeat;">
      	<img src="<%=getJspImage("MSG_LEFT_2")%> " width="6">
      </td>
	  <td style="background-color: #C2C2C2;" align=left>
		<!-- ============================= Content Area ===========================-->
		<div style="padding-left: 8px; padding-right: 8px; padding-top: 8px; padding-bottom: 8px; border:0px;" >
		<div style="width:958px;height:482px;border: solid #000000 1px;overflow: auto;background-color:#FFFFFF;">

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" >
</FORM>
<BR>
<CENTER>
<TABLE width="600" border="0" cellspacing="1" cellpadding="3" >
	<TR>
		<TD nowrap align="left" ><BR><%=HTMLUtil.getItem("ITEM_668", "br_10_b", locale)%></TD>
		<TD nowrap align="right" ><bt:assetBt btID="BT_097" b_MsgID="B_MSG_16002" onClickFunction="addressAction" request="<%=request%>" /></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" align="left" ><%=HTMLUtil.getItem("ITEM_665", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( clientInfoEVO.getIP() ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" align="left" ><%=HTMLUtil.getItem("ITEM_666", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( clientInfoEVO.getPCName() ), "br_10" )%></TD>
	</TR>
	<TR>
		<TD colspan="2" nowrap align="right" >
			<TABLE border="0" cellspacing="0" cellpadding="0" ><TR>
				<TD><bt:assetBt btID="BT_16001" b_MsgID="B_MSG_16001" onClickFunction="sendTestIPAction" request="<%=request%>" /></TD><TD>&nbsp;<%=HTMLUtil.getItem("ITEM_248", "br_10", locale)%>&nbsp;</TD>
				<TD><bt:assetBt btID="BT_16001" b_MsgID="B_MSG_16001" onClickFunction="sendTestPCNameAction" request="<%=request%>" /></TD><TD>&nbsp;<%=HTMLUtil.getItem("ITEM_16002", "br_10", locale)%></TD>
			</TR></TABLE>
		</TD>
	</TR>
	<TR>
		<TD nowrap align="left" ><BR><%=HTMLUtil.getItem("ITEM_689", "br_10_b", locale)%></TD>
		<TD nowrap align="right" ><bt:assetBt btID="BT_094" b_MsgID="B_MSG_16003" onClickFunction="eventAction" request="<%=request%>" /></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" align="left" ><%=HTMLUtil.getItem("ITEM_691", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getStyle( ( eventInfoEVO.getNormalTerminateFlg() ? HTMLUtil.getItem("ITEM_698", locale) : HTMLUtil.getItem("ITEM_699", locale) ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" align="left" ><%=HTMLUtil.getItem("ITEM_692", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getStyle( ( eventInfoEVO.getWarnGenerateFlg() ? HTMLUtil.getItem("ITEM_698", locale) : HTMLUtil.getItem("ITEM_699", locale) ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" align="left" ><%=HTMLUtil.getItem("ITEM_693", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getStyle( ( eventInfoEVO.getFailingFlg() ? HTMLUtil.getItem("ITEM_698", locale) : HTMLUtil.getItem("ITEM_699", locale) ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" align="left" ><%=HTMLUtil.getItem("ITEM_694", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getStyle( ( eventInfoEVO.getEntrySearchFlg() ? HTMLUtil.getItem("ITEM_698", locale) : HTMLUtil.getItem("ITEM_699", locale) ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" align="left" ><%=HTMLUtil.getItem("ITEM_695", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getStyle( ( eventInfoEVO.getDiffDataSearchFlg() ? HTMLUtil.getItem("ITEM_698", locale) : HTMLUtil.getItem("ITEM_699", locale) ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" align="left" ><%=HTMLUtil.getItem("ITEM_696", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getStyle( ( eventInfoEVO.getSiteadminApplyFlg() ? HTMLUtil.getItem("ITEM_698", locale) : HTMLUtil.getItem("ITEM_699", locale) ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" align="left" ><%=HTMLUtil.getItem("ITEM_697", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getStyle( ( eventInfoEVO.getLoginPwdFlg() ? HTMLUtil.getItem("ITEM_698", locale) : HTMLUtil.getItem("ITEM_699", locale) ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" align="left" ><%=HTMLUtil.getItem("ITEM_1140", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getStyle( ( eventInfoEVO.getLicenseWarningFlg() ? HTMLUtil.getItem("ITEM_698", locale) : HTMLUtil.getItem("ITEM_699", locale) ), "br_10" )%></TD>
	</TR>
	<TR>
		<TD nowrap align="left" ><BR><%=HTMLUtil.getItem("ITEM_16005", "br_10_b", locale)%></TD>
		<TD nowrap align="right" ><bt:assetBt btID="BT_162" b_MsgID="B_MSG_16004" onClickFunction="methodAction" request="<%=request%>" /></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" align="left" ><%=HTMLUtil.getItem("ITEM_16006", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getStyle( ( methodInfoEVO.getAutoSendMailFlg() ? HTMLUtil.getItem("ITEM_698", locale) : HTMLUtil.getItem("ITEM_699", locale) ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" align="left" ><%=HTMLUtil.getItem("ITEM_16007", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getStyle( ( methodInfoEVO.getAutoSendNetsendFlg() ? HTMLUtil.getItem("ITEM_698", locale) : HTMLUtil.getItem("ITEM_699", locale) ), "br_10" )%></TD>
	</TR>
</TABLE>
</CENTER>
		</div>
		</div>
		<!-- ============================= end Content Area ===========================-->
	  </td>
      <td width="6" STYLE="background: url(<%=getJspImage("MSG_RIGHT_2")%> ) repeat;">
      	<img src="<%=getJspImage("MSG_RIGHT_2")%>" width="6">
      </td>
    </tr>
    <tr height=6>
      <td width="6" height="6" STYLE="background: url(<%=getJspImage("MSG_BOTTOM_LEFT_2")%> ) no-repeat;"></td>
      <td height="6" STYLE="background: url(<%=getJspImage("MSG_BOTTOM_2")%> ) repeat;"></td>
      <td width="6" height="6" STYLE="background: url(<%=getJspImage("MSG_BOTTOM_RIGHT_2")%> ) no-repeat;"></td>
    </tr>
</table>
</div>
</TD></TR></TABLE>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
