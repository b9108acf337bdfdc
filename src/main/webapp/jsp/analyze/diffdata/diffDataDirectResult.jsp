<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.analyze.DiffDataInfoEVO" %>
<%@ page import="jp.co.prideza.event.analyze.diffdata.DiffDataResultViewInfoEVO" %>
<%
	//=====================================================================
	// Result of the diff analysis (DIFF_DATA_DIRECT_SUBMIT_EVENT and
	// DIFF_DATA_DIRECT_RESULT_RELOAD_EVENT): the count and paging of the
	// session DiffDataResultViewInfoEVO; the page itself is drawn in the
	// frame by DIFF_DATA_DIRECT_RESULT_VIEW_EVENT (diffDataDirectResultView.jsp,
	// which calls back displayOn/jumpAction). Paging and rows per page post
	// DIFF_DATA_DIRECT_RESULT_RELOAD_EVENT (nextPage, viewOfPage); export
	// posts DIFF_DATA_RESULT_EXPORT_EXEC_EVENT for the page shown; mail
	// opens DIFF_DATA_TOGETHER_MAIL_EVENT when mail is set up
	//=====================================================================
	DiffDataResultViewInfoEVO viewInfoEVO = (DiffDataResultViewInfoEVO)session.getAttribute("DiffDataResultViewInfoEVO");
	int intTotalCount = viewInfoEVO.getTotalCount();
	int intTotalPages = viewInfoEVO.getTotalPages();
	int intNowPage    = viewInfoEVO.getNowPage();
	int intViewOfPage = viewInfoEVO.getViewOfPage();
	int[] aryViewOfPage = { 25, 50, 100 };
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_548", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
var isLook = true;
function openAction(){
	openCommonAction();
	displayOff();
	document.viewForm.submit();
}
function displayOn(){
	document.getElementById("detailFrame").style.display = "block";
	isLook = false;
}
function displayOff(){
	document.getElementById("detailFrame").style.display = "none";
	isLook = true;
}
function reLoadAction(){
	if( submitCommonAction() ) return;
	displayOff();
	document.actionForm.submit();
}
function pageAction( page ){
	if( isLook ) return;
	document.actionForm.nextPage.value = page;
	reLoadAction();
}
function viewOfPageAction(){
	if( isLook ) return;
	document.actionForm.viewOfPage.value = document.getElementById("selViewOfPage").value;
	reLoadAction();
}
function jumpAction( nodeIndex, tableName ){
	window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=QUICK_REFERENCE_EVENT&selectNodeIndex=" + nodeIndex + "&tableName=" + tableName, "", "dialogWidth:800px;dialogHeight:600px;" );
}
function exportAction(){
	if( isLook ) return;
	document.exportForm.submit();
}
function mailAction(){
	if( isLook ) return;
	window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=DIFF_DATA_TOGETHER_MAIL_EVENT", "", "dialogWidth:725px;dialogHeight:500px;" );
}
function returnAction(){
	if( submitCommonAction() ) return;
	document.returnForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >
<%@ include file="/jsp/analyze/analyzeFrame1.jspf" %>
							<td><bt:assetBt btID="BT_026" b_MsgID="B_MSG_057" background="#3F3F3F" onClickFunction="returnAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<% if( intTotalCount > 0 ){ %>
							<td><bt:assetBt btID="BT_182" b_MsgID="B_MSG_018" background="#3F3F3F" onClickFunction="exportAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<%	if( viewInfoEVO.isMailSend() ){ %>
							<td><bt:assetBt btID="BT_097" b_MsgID="B_MSG_263" background="#3F3F3F" onClickFunction="mailAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<%	} %>
<% } %>
<%@ include file="/jsp/analyze/analyzeFrame2.jspf" %>

<FORM action="<%=contextPath%>/Servlet" method="POST" name="viewForm" target="<%=sessionID%>_diffDataDetail" >
	<INPUT type="hidden" name="eventName" value="DIFF_DATA_DIRECT_RESULT_VIEW_EVENT" >
</FORM>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" value="DIFF_DATA_DIRECT_RESULT_RELOAD_EVENT" >
	<INPUT type="hidden" name="nextPage" >
	<INPUT type="hidden" name="viewOfPage" >
</FORM>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="exportForm" target="_self" >
	<INPUT type="hidden" name="eventName" value="DIFF_DATA_RESULT_EXPORT_EXEC_EVENT" >
	<INPUT type="hidden" name="offset" value="<%=intNowPage - 1%>" >
	<INPUT type="hidden" name="limit" value="<%=intViewOfPage%>" >
	<INPUT type="hidden" name="index" value="" >
</FORM>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="returnForm" target="_self" >
	<INPUT type="hidden" name="eventName" value="DIFF_DATA_FIELD_REINPUT_EVENT" >
</FORM>

<TABLE border=0 cellSpacing=0 cellPadding=2 width="100%" >
	<TR>
		<TD><%=HTMLUtil.getItem("ITEM_17033", "br_10", locale)%>&nbsp;:&nbsp;<SPAN id="totalCount" class="br_10_b" ><%=intTotalCount%></SPAN></TD>
		<TD align="right" >
<%
	//--- Pages: the one shown in bold, the others as links ----------------
	for( int i = 1; i <= intTotalPages; i++ ){
		if( i == intNowPage ){
%>
			<%=HTMLUtil.getStyle( String.valueOf(i), "br_10_b" )%>
<%		}else{ %>
			<A href="JavaScript:pageAction('<%=i%>');" ><%=HTMLUtil.getStyle( String.valueOf(i), "br_10" )%></A>
<%
		}
	}
%>
			&nbsp;
			<SELECT id="selViewOfPage" onChange="JavaScript:viewOfPageAction();" >
<%	for( int i = 0; i < aryViewOfPage.length; i++ ){ %>
				<OPTION value="<%=aryViewOfPage[i]%>" <%=aryViewOfPage[i] == intViewOfPage ? "selected" : ""%> ><%=aryViewOfPage[i]%></OPTION>
<%	} %>
			</SELECT>
		</TD>
	</TR>
</TABLE>
<IFRAME id="detailFrame" name="<%=sessionID%>_diffDataDetail" scrolling="no" frameBorder="0" width="955px" height="410px" src="<%=contextPath%>/jsp/nowSearch.jsp" ></IFRAME>

<%@ include file="/jsp/analyze/analyzeFrame3.jspf" %>
</TD></TR></TABLE>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
