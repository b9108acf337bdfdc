<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.base.SubmitResultEVO" %>
<%
	//=====================================================================
	// Network device import, result with a notice (INV_DISPLAY_MANAGEMENT_GROUP_EVENT,
	// set by NETWORK_IMPORT_SUBMIT_EVENT): the result (request SubmitResultEVO)
	// and its notice, the groups of the file that were not taken
	// (getInfoMsg); closing returns the result to the list
	//=====================================================================
	SubmitResultEVO submitResultEVO = (SubmitResultEVO)request.getAttribute("SubmitResultEVO");
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_618", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
	window.returnValue = <%=submitResultEVO.getResult()%>;
}
function closeAction(){
	window.close();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px rightMargin=0px onLoad="JavaScript:openAction()" >
<BR>
<% if( submitResultEVO.getResult() ){ %>
<%=HTMLUtil.getItem("ITEM_067", "br_12_b", locale)%>
<% } else { %>
<%=HTMLUtil.getItem("ITEM_130", "re_12_b", locale)%>
<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( submitResultEVO.getErrMsg() ), "re_10" )%>
<% } %>
<BR><BR>
<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( submitResultEVO.getInfoMsg() ), "br_10" )%>
<BR><BR>
<bt:assetBtGroup width="500" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_074" onClickFunction="closeAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
