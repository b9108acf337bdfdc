<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// Network device update by SNMP, the community name
	// (INV_NETWORK_DEVICE_UPDATE_SELECT_EVENT, from the list with the rows
	// picked there, selectItemIndex): the run button posts
	// NETWORK_DEVICE_UPDATE_SELECT_EVENT (communityName); when that has taken
	// it (NETWORK_DEVICE_UPDATE_SELECT_EVENT shows this page again) the rows
	// are posted at once to NETWORK_UPDATE_CONFIRM_EVENT
	//=====================================================================
	String strSelectItemIndex = request.getParameter("selectItemIndex");
	if( strSelectItemIndex == null ) strSelectItemIndex = "";
	boolean isTaken = "NETWORK_DEVICE_UPDATE_SELECT_EVENT".equals( strEventName );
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
<% if( isTaken ){ %>
	document.confirmForm.submit();
<% } %>
}
function execAction(){
	if( submitCommonAction() ) return;
	document.inputForm.submit();
}
function closeAction(){
	if( submitCommonAction() ) return;
	document.endForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px rightMargin=0px onLoad="JavaScript:openAction()" >
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="confirmForm" >
	<INPUT type="hidden" name="eventName" value="NETWORK_UPDATE_CONFIRM_EVENT" >
	<INPUT type="hidden" name="selectItemIndex" value="<%=StringUtil.getHTMLEncoding( strSelectItemIndex )%>" >
</FORM>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="endForm" >
	<INPUT type="hidden" name="eventName" value="NETWORK_DEVICE_UPDATE_END_EVENT" >
</FORM>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="inputForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" value="NETWORK_DEVICE_UPDATE_SELECT_EVENT" >
	<INPUT type="hidden" name="selectItemIndex" value="<%=StringUtil.getHTMLEncoding( strSelectItemIndex )%>" >
	<TABLE border="0" >
		<TR>
			<TD width=130px nowRap align=right >
				<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_12602", locale) + "&nbsp;:&nbsp;", "br_10_b" )%>
			</TD>
			<TD nowRap align=left >
				<INPUT type="text" size=40 maxLength=256 name="communityName" value="public" >
			</TD>
		</TR>
	</TABLE>
</FORM>
<bt:assetBtGroup width="500" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_12601" onClickFunction="execAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_074" onClickFunction="closeAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
