<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.base.SubmitResultEVO" %>
<%
	//=====================================================================
	// Network device update by SNMP, the end (NETWORK_UPDATE_EXE_EVENT: the
	// result the scan client's last row left, session SubmitResultEVO, none
	// after a minute without it; the close button posts
	// NETWORK_DEVICE_UPDATE_END_EVENT, which ends the update and closes the
	// dialog, the list reloading)
	//=====================================================================
	boolean isEnd = "NETWORK_DEVICE_UPDATE_END_EVENT".equals( strEventName );
	SubmitResultEVO submitResultEVO = (SubmitResultEVO)session.getAttribute("SubmitResultEVO");
	boolean isResult = !isEnd && submitResultEVO != null && submitResultEVO.getResult();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_618", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
<% if( isEnd ){ %>
	window.returnValue = true;
	window.close();
<% } else { %>
	openCommonAction();
<% } %>
}
function closeAction(){
	if( submitCommonAction() ) return;
	document.endForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px rightMargin=0px onLoad="JavaScript:openAction()" >
<% if( !isEnd ){ %>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="endForm" >
	<INPUT type="hidden" name="eventName" value="NETWORK_DEVICE_UPDATE_END_EVENT" >
</FORM>
<BR>
<%=HTMLUtil.getItem( isResult ? "ITEM_067" : "ITEM_130", isResult ? "br_12_b" : "re_12_b", locale )%>
<BR><BR>
<bt:assetBtGroup width="500" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_074" onClickFunction="closeAction" request="<%=request%>" />
</bt:assetBtGroup>
<% } %>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
