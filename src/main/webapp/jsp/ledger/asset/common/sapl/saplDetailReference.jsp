<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.ledger.asset.common.sapl.SaplInfoEVO" %>
<%
	//=====================================================================
	// Windows store application detail (SAPL_DETAIL_REFERENCE_EVENT,
	// SAPL_DETAIL_REFERENCE_SORT_EVENT): the application of the session
	// SaplInfoEVO; its users and PCs are in the frame
	// (SAPL_DETAIL_REFERENCE_VIEW_EVENT, saplDetailReferenceView.jsp, whose
	// column titles sort through sortAction); export posts
	// SAPL_DETAIL_EXPORT_EXEC_EVENT
	//=====================================================================
	SaplInfoEVO saplInfoEVO = (SaplInfoEVO)session.getAttribute("SaplInfoEVO");
%>
<HTML>
<HEAD>
<TITLE>
	<%=StringUtil.getHTMLEncoding(saplInfoEVO.getSaplName())%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
	document.viewForm.submit();
}
function displayOn(){
}
function sortAction(item,kind){
	if( submitCommonAction() ) return;
	document.actionForm.selectItem.value = item;
	document.actionForm.selectKind.value = kind;
	document.actionForm.submit();
}
function exportAction(){
	document.exportForm.submit();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" >
	<INPUT type="hidden" name="eventName" value="SAPL_DETAIL_REFERENCE_SORT_EVENT" >
	<INPUT type="hidden" name="selectItem" >
	<INPUT type="hidden" name="selectKind" >
</FORM>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="viewForm" target="<%=sessionID%>_saplDetail" >
	<INPUT type="hidden" name="eventName" value="SAPL_DETAIL_REFERENCE_VIEW_EVENT" >
</FORM>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="exportForm" >
	<INPUT type="hidden" name="eventName" value="SAPL_DETAIL_EXPORT_EXEC_EVENT" >
</FORM>
<%=HTMLUtil.getStyle("[ " + StringUtil.getHTMLEncoding(saplInfoEVO.getSaplName()) + " ]","br_10")%>
<BR><BR>
<IFRAME scrolling=auto src="<%=contextPath%>/jsp/nowSearch.jsp" id="detailFrame" frameBorder=no width=600px height=300px name="<%=sessionID%>_saplDetail" ></IFRAME>
<BR><BR>
<bt:assetBtGroup width="600" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_182" b_MsgID="B_MSG_018" onClickFunction="exportAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
