<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlImportInfoEVO" %>
<%
	//=====================================================================
	// Ledger master import, checked file (LEDGER_CONTROL_IMPORT_CONFIRM_EVENT, set by
	// the check of the file): the rows of the session lstLedImpInfoEVO (ledger,
	// keyword); execute posts LEDGER_CONTROL_IMPORT_EVENT, back
	// LEDGER_CONTROL_IMPORT_INPUT_EVENT
	//=====================================================================
	ArrayList<LedgerControlImportInfoEVO> lstImport = (ArrayList<LedgerControlImportInfoEVO>)session.getAttribute("lstLedImpInfoEVO");
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_14001",locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_052",locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function postAction(eventName){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value=eventName;
	document.actionForm.submit();
}
function submitAction(){ postAction("LEDGER_CONTROL_IMPORT_EVENT"); }
function returnAction(){ postAction("LEDGER_CONTROL_IMPORT_INPUT_EVENT"); }
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;"  bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" >
	<INPUT type="hidden" name="eventName" >
</FORM>
<%=HTMLUtil.getItem("ITEM_025","explanation2",locale)%>
<BR><BR>
<DIV style="overflow:auto;width:560px;height:220px;border:0;" >
<TABLE border="0" cellspacing="1" cellpadding="2" width="540" >
	<TR style="background: #AAAAAA;" >
		<TD nowRap ><%=HTMLUtil.getItem("ITEM_005","br_10_b",locale)%></TD>
		<TD nowRap ><%=HTMLUtil.getItem("ITEM_402","br_10_b",locale)%></TD>
	</TR>
<%	for( int i = 0; i < lstImport.size(); i++ ){
		LedgerControlImportInfoEVO row = lstImport.get(i); %>
	<TR style="background: #EEEEEE;" >
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(row.getLedgerName()),"br_10")%></TD>
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(row.getKeyword()),"br_10")%></TD>
	</TR>
<%	} %>
</TABLE>
</DIV>
<bt:assetBtGroup width="560" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_014" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_026" b_MsgID="B_MSG_038" onClickFunction="returnAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
