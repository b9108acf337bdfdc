<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.common.staticvalue.StaticFinal" %>
<%
	//=====================================================================
	// Network device operation check, the input (INV_NETWORK_DEVICE_CHANGE_CONTENT_EVENT,
	// and again after a failed check): the device (session EditInvNetworkDevice),
	// its IP address or PC name as the system settings choose (session
	// NetworkDeviceMethod "1" = IP address) and the community name; the run
	// button posts INV_NETWORK_DEVICE_CONFIRM_OPERATION_EVENT
	//=====================================================================
	SequencedHashMap shmInvView = (SequencedHashMap)session.getAttribute("EditInvNetworkDevice");
	boolean isIP = "1".equals( (String)session.getAttribute("NetworkDeviceMethod") );
	String strIP     = (String)shmInvView.get( StaticFinal.IP_ADDRESS );
	String strPCName = (String)shmInvView.get( StaticFinal.PC_NAME );
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_12601", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function execAction(){
	if( submitCommonAction() ) return;
	document.inputForm.submit();
}
function closeAction(){
	if( submitCommonAction() ) return;
	window.close();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px rightMargin=0px onLoad="JavaScript:openAction()" >

<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="inputForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" value="INV_NETWORK_DEVICE_CONFIRM_OPERATION_EVENT" >
	<INPUT type="hidden" name="IP" value="<%=( isIP ? StringUtil.getHTMLEncoding( strIP ) : "" )%>" >
	<INPUT type="hidden" name="PCName" value="<%=( isIP ? "" : StringUtil.getHTMLEncoding( strPCName ) )%>" >
	<TABLE border="0" >
		<TR>
			<TD width=130px nowRap align=right >
				<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( isIP ? StaticFinal.IP_ADDRESS : StaticFinal.PC_NAME ) + "&nbsp;:&nbsp;", "br_10_b" )%>
			</TD>
			<TD nowRap align=left >
				<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( isIP ? strIP : strPCName ), "br_10" )%>
			</TD>
		</TR>
		<TR>
			<TD width=130px nowRap align=right >
				<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_12602", locale) + "&nbsp;:&nbsp;", "br_10_b" )%>
			</TD>
			<TD nowRap align=left >
				<INPUT type="text" size=40 maxLength=256 name="deviceCommunity" value="public" >
			</TD>
		</TR>
	</TABLE>
</FORM>
<bt:assetBtGroup width="500" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_075" b_MsgID="B_MSG_204" onClickFunction="execAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_074" onClickFunction="closeAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
