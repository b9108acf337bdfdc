<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.event.ledger.asset.HeaderInfoEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.common.inv.InvViewInfoEVO" %>
<%@ page import="jp.co.prideza.common.staticvalue.StaticFinal" %>
<%
	//=====================================================================
	// Network device import, the file (NETWORK_IMPORT_INPUT_EVENT, and again
	// after a refused file): an Excel file whose first row names the items of
	// the ledger but the ID and the management key, in brackets ([item], in
	// the order listed); the run button posts it (multipart,
	// field networkFile) to NETWORK_IMPORT_CONFIRM_EVENT
	//=====================================================================
	ArrayList lstHeader = ((InvViewInfoEVO)session.getAttribute("InvViewInfoEVO")).getHeaderInfoEVOList();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_12601", locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_033", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function importAction(){
	if( document.multiForm.networkFile.value == "" ) return;
	if( submitCommonAction() ) return;
	document.multiForm.submit();
}
function closeAction(){
	if( submitCommonAction() ) return;
	window.close();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px rightMargin=0px onLoad="JavaScript:openAction()" >
<FORM action="<%=contextPath%>/Servlet" method="POST" name="multiForm" target="_modalWin" enctype="multipart/form-data" >
	<INPUT type="hidden" name="eventName" value="NETWORK_IMPORT_CONFIRM_EVENT" >
	<INPUT type="file" size=40 name="networkFile" >
</FORM>
<TABLE border="0" >
	<TR>
<% for( int i = 0; i < lstHeader.size(); i++ ){
	String strHeader = ((HeaderInfoEVO)lstHeader.get( i )).getDispName();
	if( strHeader.equals( StaticFinal.ID ) || strHeader.equals( StaticFinal.MANAGEMENT_KEY_VIEW_NAME ) ) continue; %>
		<TD nowRap ><%=HTMLUtil.getStyle( "[" + StringUtil.getHTMLEncoding( strHeader ) + "]", "br_09" )%></TD>
<% } %>
	</TR>
</TABLE>
<bt:assetBtGroup width="500" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_031" b_MsgID="B_MSG_015" onClickFunction="importAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_074" onClickFunction="closeAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
