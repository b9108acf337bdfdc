<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.base.TableInfoEVO" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlInfoEVO" %>
<%
	//=====================================================================
	// Ledger rename, confirm (LEDGER_CONTROL_NAME_UPDATE_CONFIRM_EVENT): the new
	// title and description; execute posts LEDGER_CONTROL_NAME_UPDATE_SUBMIT_EVENT,
	// back LEDGER_CONTROL_NAME_UPDATE_REINPUT_EVENT
	//=====================================================================
	LedgerControlInfoEVO ledgerControlInfoEVO = (LedgerControlInfoEVO)session.getAttribute("LedgerControlInfoEVO");
	TableInfoEVO tableInfoEVO = ledgerControlInfoEVO.getTableInfoEVO();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_14001",locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_14003",locale)%>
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
function submitAction(){ postAction("LEDGER_CONTROL_NAME_UPDATE_SUBMIT_EVENT"); }
function returnAction(){ postAction("LEDGER_CONTROL_NAME_UPDATE_REINPUT_EVENT"); }
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;"  bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" >
	<INPUT type="hidden" name="eventName" >
</FORM>
<%=HTMLUtil.getItem("ITEM_025","explanation2",locale)%>
<BR><BR>
<TABLE border="0" height="200" >
	<TR>
		<TD nowRap align=right width="150" ><%=HTMLUtil.getItem("ITEM_005","br_10",locale)%>&nbsp;:&nbsp;</TD>
		<TD align=left ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(tableInfoEVO.getTableTitle()),"br_10")%></TD>
	</TR>
	<TR>
		<TD nowRap align=right ><%=HTMLUtil.getItem("ITEM_586","br_10",locale)%>&nbsp;:&nbsp;</TD>
		<TD align=left ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(tableInfoEVO.getDescription()),"br_10")%></TD>
	</TR>
</TABLE>
<bt:assetBtGroup width="560" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_135" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_026" b_MsgID="B_MSG_068" onClickFunction="returnAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
