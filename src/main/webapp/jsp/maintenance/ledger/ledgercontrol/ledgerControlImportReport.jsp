<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.base.SubmitResultEVO" %>
<%
	//=====================================================================
	// Ledger master import report (LEDGER_CONTROL_IMPORT_REPORT_EVENT): the report
	// text of the session SubmitResultEVO left by the import; the link posts
	// LEDGER_CONTROL_IMPORT_REPORT_DOWNLOAD_EVENT (the report as a file)
	//=====================================================================
	SubmitResultEVO submitResultEVO = (SubmitResultEVO)session.getAttribute("SubmitResultEVO");
	String strReport = submitResultEVO == null || submitResultEVO.getInfoMsg() == null ? "" : submitResultEVO.getInfoMsg();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_17025",locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_201",locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
	window.returnValue = true;
}
function downloadAction(){
	if( submitCommonAction() ) return;
	document.actionForm.submit();
}
function closeAction(){
	window.close();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;"  bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" >
	<INPUT type="hidden" name="eventName" value="LEDGER_CONTROL_IMPORT_REPORT_DOWNLOAD_EVENT" >
</FORM>
<%=HTMLUtil.getItem("ITEM_17025","br_10_b",locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_201","br_10_b",locale)%>
<BR><BR>
<TEXTAREA name="report" rows="14" cols="70" readonly ><%=StringUtil.getHTMLEncoding(strReport)%></TEXTAREA>
<BR><BR>
<A href="JavaScript:downloadAction();" ><%=HTMLUtil.getItem("ITEM_8004","br_10",locale)%></A>
<BR><BR>
<bt:assetBtGroup width="560" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_027" b_MsgID="B_MSG_017" onClickFunction="closeAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
