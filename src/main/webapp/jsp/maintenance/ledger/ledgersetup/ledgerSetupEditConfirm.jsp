<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.event.base.ItemSetupEVO" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.ledgersetup.LedgerSetupInfoEVO" %>
<%
	//=====================================================================
	// Ledger item setup, confirm (LEDGER_SETUP_EDIT_CONFIRM_EVENT): the items of the
	// session SubmitLedgerSetupInfoEVO (name, shown or not); execute posts
	// LEDGER_SETUP_SUBMIT_EVENT, back LEDGER_SETUP_EDIT_RESTART_EVENT
	//=====================================================================
	LedgerSetupInfoEVO submitEVO = (LedgerSetupInfoEVO)session.getAttribute("SubmitLedgerSetupInfoEVO");
	ArrayList<ItemSetupEVO> lstItem = submitEVO.getItemSetupEVOList();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_14015",locale)%>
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
function submitAction(){ postAction("LEDGER_SETUP_SUBMIT_EVENT"); }
function returnAction(){ postAction("LEDGER_SETUP_EDIT_RESTART_EVENT"); }
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;"  bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" >
	<INPUT type="hidden" name="eventName" >
</FORM>
<%=HTMLUtil.getItem("ITEM_025","explanation2",locale)%>
<BR><BR>
<DIV style="overflow:auto;width:560px;height:280px;border:0;" >
<TABLE border="0" cellspacing="1" cellpadding="2" width="540" >
	<TR style="background: #AAAAAA;" >
		<TD nowRap width="40" >&nbsp;</TD>
		<TD nowRap ><%=HTMLUtil.getItem("ITEM_006","br_10_b",locale)%></TD>
		<TD nowRap width="100" ><%=HTMLUtil.getItem("ITEM_14016","br_10_b",locale)%></TD>
		<TD nowRap ><%=HTMLUtil.getItem("ITEM_956","br_10_b",locale)%></TD>
	</TR>
<%	for( int i = 0; i < lstItem.size(); i++ ){
		ItemSetupEVO item = lstItem.get(i); %>
	<TR style="background: #EEEEEE;" >
		<TD nowRap ><%=HTMLUtil.getStyle(String.valueOf(i + 1),"br_10")%></TD>
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(item.getClassification()),"br_10")%></TD>
		<TD nowRap ><%=HTMLUtil.getItem( item.isDisp() ? "ITEM_14018" : "ITEM_14019","br_10",locale)%></TD>
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(item.getExtractInfoDetailEVO() == null ? "" : item.getExtractInfoDetailEVO().getNarrowString(locale)),"br_10")%>&nbsp;</TD>
	</TR>
<%	} %>
</TABLE>
</DIV>
<bt:assetBtGroup width="560" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_165" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_026" b_MsgID="B_MSG_068" onClickFunction="returnAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
