<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.event.ledger.asset.HeaderInfoEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.OneLineInfoEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.common.inv.InvViewInfoEVO" %>
<%
	//=====================================================================
	// Network device detail (INV_NETWORK_DEVICE_DETAIL_VIEW_EVENT): the values
	// of the chosen device (session ViewInvInfoEVO) under the items of the
	// ledger (session InvViewInfoEVO); the buttons post
	// INV_NETWORK_DEVICE_CHANGE_CONTENT_EVENT (operation check),
	// NETWORK_DEVICE_UPDATE_EVENT (change) and
	// INV_NETWORK_DEVICE_DELETE_SUBMIT_EVENT (delete)
	//=====================================================================
	ArrayList lstHeader = ((InvViewInfoEVO)session.getAttribute("InvViewInfoEVO")).getHeaderInfoEVOList();
	ArrayList lstData   = ((OneLineInfoEVO)session.getAttribute("ViewInvInfoEVO")).getOneLineData();

	//--- Editing: system administrator, or site administrator of the group
	boolean isEdit = strLoginUserAuthority.equals("A00001")
		|| (strLoginUserAuthority.equals("A00002") && isNowManageGroupHasSV);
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
function operationAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="INV_NETWORK_DEVICE_CHANGE_CONTENT_EVENT";
	document.actionForm.submit();
}
function updateAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="NETWORK_DEVICE_UPDATE_EVENT";
	document.actionForm.submit();
}
function deleteAction(){
	if( !confirm( "<%=HTMLUtil.getItem("ITEM_025", locale)%>" ) ) return;
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="INV_NETWORK_DEVICE_DELETE_SUBMIT_EVENT";
	document.actionForm.submit();
}
function closeAction(){
	if( submitCommonAction() ) return;
	window.close();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px rightMargin=0px onLoad="JavaScript:openAction()" >

<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
</FORM>
<TABLE border="0" >
<% for( int i = 0; i < lstData.size(); i++ ){ %>
	<TR>
		<TD width=130px nowRap align=right >
			<%=HTMLUtil.getStyle( ( i < lstHeader.size() ? StringUtil.getHTMLEncoding( ((HeaderInfoEVO)lstHeader.get( i )).getDispName() ) : "" ) + "&nbsp;:&nbsp;", "br_10_b" )%>
		</TD>
		<TD nowRap align=left >
			<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( (String)lstData.get( i ) ), "br_10" )%>
		</TD>
	</TR>
<% } %>
</TABLE>
<bt:assetBtGroup width="500" height="40" bgColor="#3f3f3f" >
<% if( isEdit ){ %>
	<bt:assetBt btID="BT_075" b_MsgID="B_MSG_204" onClickFunction="operationAction" request="<%=request%>" />
	<bt:assetBt btID="BT_024" b_MsgID="B_MSG_069" onClickFunction="updateAction" request="<%=request%>" />
	<bt:assetBt btID="BT_029" b_MsgID="B_MSG_076" onClickFunction="deleteAction" request="<%=request%>" />
<% } %>
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_074" onClickFunction="closeAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
