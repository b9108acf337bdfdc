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
	// Network device change dialog (NETWORK_DEVICE_UPDATE_EVENT: the values of
	// the device, session EditInvReferenceDetail; NETWORK_DEVICE_UPDATE_REINPUT_EVENT
	// after a failed check: the values entered, session NewInvReferenceDetail,
	// in the same order): one field per ledger item, the IP address in four
	// parts (InputFormName_<i>_1..4); ID, management key and group are shown
	// only; the confirm button posts NETWORK_DEVICE_UPDATE_CONFIRM_EVENT
	//=====================================================================
	SequencedHashMap shmNetworkInfo = (SequencedHashMap)session.getAttribute("EditInvReferenceDetail");
	if( "NETWORK_DEVICE_UPDATE_REINPUT_EVENT".equals( strEventName ) && session.getAttribute("NewInvReferenceDetail") != null ){
		shmNetworkInfo = (SequencedHashMap)session.getAttribute("NewInvReferenceDetail");
	}
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_12601", locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_10001", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function confirmAction(){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value="NETWORK_DEVICE_UPDATE_CONFIRM_EVENT";
	document.inputForm.submit();
}
function closeAction(){
	if( submitCommonAction() ) return;
	window.close();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px rightMargin=0px onLoad="JavaScript:openAction()" >

<BR>
<%=HTMLUtil.getItem("ITEM_022", "explanation2", locale)%>
<BR>
<%=HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_023", "buttonM", locale), "explanation2", locale)%>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="inputForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
	<TABLE border="0" >
<% for( int i = 0; i < shmNetworkInfo.size(); i++ ){
	String strKey   = (String)shmNetworkInfo.get( i );
	String strValue = (String)shmNetworkInfo.getValue( i );
	if( strValue == null ) strValue = "";
%>
		<TR>
			<TD width=130px nowRap align=right >
				<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strKey ) + "&nbsp;:&nbsp;", "br_10_b" )%>
			</TD>
			<TD nowRap align=left >
<%	if( strKey.equals( StaticFinal.IP_ADDRESS ) ){
		String[] aryIP = ( strValue + "..." ).split( "\\.", -1 );
		for( int j = 1; j <= 4; j++ ){ %>
				<INPUT type="text" style="ime-mode:disabled" size=4 maxLength=3 name="InputFormName_<%=i%>_<%=j%>" value="<%=StringUtil.getHTMLEncoding( aryIP[j - 1] )%>" ><%=( j < 4 ? "&nbsp;." : "" )%>
<%		}
	} else if( strKey.equals( StaticFinal.GROUP_ID ) || strKey.equals( StaticFinal.ID ) || strKey.equals( StaticFinal.MANAGEMENT_KEY_VIEW_NAME ) ){ %>
				<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strValue ), "br_10" )%>
<%	} else { %>
				<INPUT type="text" size=50 maxLength=300 name="InputFormName_<%=i%>" value="<%=StringUtil.getHTMLEncoding( strValue )%>" >
<%	} %>
			</TD>
		</TR>
<% } %>
	</TABLE>
</FORM>
<bt:assetBtGroup width="500" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_024" b_MsgID="B_MSG_069" onClickFunction="confirmAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_074" onClickFunction="closeAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
