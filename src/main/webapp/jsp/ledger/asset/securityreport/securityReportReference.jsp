<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.ledger.asset.securityreport.SecurityReportViewInfoEVO" %>
<%
	//=====================================================================
	// Security report (SECURITY_REPORT_REFERENCE_EVENT,
	// SECURITY_REPORT_REFERENCE_RELOAD_EVENT): count and page of the session
	// SecurityReportViewInfoEVO, the list in the frame
	// (SECURITY_REPORT_REFERENCE_VIEW_EVENT, securityReportReferenceView.jsp);
	// paging, sort and narrowing post SECURITY_REPORT_REFERENCE_RELOAD_EVENT
	//=====================================================================
	SecurityReportViewInfoEVO securityReportViewInfoEVO = (SecurityReportViewInfoEVO)session.getAttribute("SecurityReportViewInfoEVO");
	int intTotalCount = securityReportViewInfoEVO.getTotalCount();
	int intNowPage    = securityReportViewInfoEVO.getNowPage();
	int intTotalPages = securityReportViewInfoEVO.getTotalPages();
	int intCols       = securityReportViewInfoEVO.getHeaderInfoEVOList().size();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_13001", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>
<SCRIPT language="JavaScript" >
var isLook = true;
function openAction(){
	openCommonAction();
	document.viewForm.submit();
}
function displayOn(){
	isLook = false;
}
function reLoadAction(){
	document.actionForm.submit();
}
function pageAction(page){
	if( isLook ) return;
	document.actionForm.nextPage.value = page;
	reLoadAction();
}
function sortAction(itemIndex,kind){
	if( isLook ) return;
	document.actionForm.selectItemIndex.value = itemIndex;
	document.actionForm.selectSortKind.value = kind;
	reLoadAction();
}
function modalAction(query, optionID){
	var status;
	if( optionID == "COMMON_EXTRACT_INPUT" ) status = <%=ShowModalDialogOption.getWindowOptions( "COMMON_EXTRACT_INPUT", locale )%>
	else status = <%=ShowModalDialogOption.getWindowOptions( "COMMON_EXPORT", locale )%>;
	return window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?" + query, window.name, status );
}
function extractAction(itemIndex){
	if( isLook ) return;
	if( modalAction( "eventName=SECURITY_REPORT_EXTRACT_INPUT_EVENT&selectItemIndex=" + itemIndex, "COMMON_EXTRACT_INPUT" ) ){
		document.actionForm.isExtract.value = "1";
		reLoadAction();
	}
}
function exportAction(){
	if( isLook ) return;
	modalAction( "eventName=COMMON_EXPORT_CONFIRM_EVENT&exportEventName=SECURITY_REPORT_EXPORT_EXEC_EVENT&titleItemID=ITEM_13001&exportRow=<%=intTotalCount%>&exportCol=<%=intCols%>&offset=0&limit=<%=intTotalCount%>", "COMMON_EXPORT" );
}
function pingAction(){
	if( isLook ) return;
	modalAction( "eventName=SECURITY_PING_ALL_CONFIRM_EVENT", "COMMON_EXPORT" );
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >
<%@ include file="/jsp/analyze/analyzeFrame1.jspf" %>
<%@ include file="/jsp/analyze/analyzeFrame2.jspf" %>

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" >
	<INPUT type="hidden" name="eventName" value="SECURITY_REPORT_REFERENCE_RELOAD_EVENT" >
	<INPUT type="hidden" name="nextPage" value="<%=intNowPage%>" >
	<INPUT type="hidden" name="selectItemIndex" >
	<INPUT type="hidden" name="selectSortKind" >
	<INPUT type="hidden" name="isExtract" >
</FORM>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="viewForm" target="<%=sessionID%>_securityReportDetail" >
	<INPUT type="hidden" name="eventName" value="SECURITY_REPORT_REFERENCE_VIEW_EVENT" >
</FORM>

<%=HTMLUtil.getStyle("[ " + HTMLUtil.getItem("ITEM_13001", locale) + " ]","br_10")%>&nbsp;&nbsp;
<%=HTMLUtil.getStyle(intTotalCount + "&nbsp;(" + intNowPage + "&nbsp;/&nbsp;" + intTotalPages + ")","br_10")%>
<% if( intNowPage > 1 ){ %>&nbsp;<A href="JavaScript:pageAction('<%=intNowPage - 1%>');" >&lt;&lt;</A><% } %>
<% if( intNowPage < intTotalPages ){ %>&nbsp;<A href="JavaScript:pageAction('<%=intNowPage + 1%>');" >&gt;&gt;</A><% } %>
<BR><BR>
<IFRAME scrolling=auto src="<%=contextPath%>/jsp/nowSearch.jsp" id="detailFrame" frameBorder=no width=960px height=420px name="<%=sessionID%>_securityReportDetail" ></IFRAME>
<BR><BR>
<bt:assetBtGroup width="960" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_182" b_MsgID="B_MSG_018" onClickFunction="exportAction" request="<%=request%>" />
	<bt:assetBt btID="BT_075" b_MsgID="B_MSG_018" onClickFunction="pingAction" request="<%=request%>" />
</bt:assetBtGroup>
<%@ include file="/jsp/analyze/analyzeFrame3.jspf" %>
</TD></TR></TABLE>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
