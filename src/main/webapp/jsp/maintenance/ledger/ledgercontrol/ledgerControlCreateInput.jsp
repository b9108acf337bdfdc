<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlInfoEVO" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlDetailInfoEVO" %>
<%
	//=====================================================================
	// New ledger, keywords (LEDGER_CONTROL_CREATE_INPUT_EVENT, _REINPUT_EVENT,
	// LEDGER_CONTROL_REMOVE_EVENT): the keywords of the session LedgerControlInfoEVO;
	// complete / forward hit open their dialogs and reload this page, remove posts
	// LEDGER_CONTROL_REMOVE_EVENT, confirm LEDGER_CONTROL_CREATE_CONFIRM_EVENT
	//=====================================================================
	LedgerControlInfoEVO ledgerControlInfoEVO = (LedgerControlInfoEVO)session.getAttribute("LedgerControlInfoEVO");
	ArrayList<LedgerControlDetailInfoEVO> lstDetail = ledgerControlInfoEVO.getLedgerControlDetailInfoEVOList();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_14001",locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_021",locale)%>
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
function hitAction(eventName){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "LEDGER_CONTROL_FORWARD_HIT_CONFIRM", locale )%>;
	if( window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=" + eventName, window.name, status ) ) postAction("LEDGER_CONTROL_CREATE_REINPUT_EVENT");
}
function completeHitAction(){ hitAction("LEDGER_CONTROL_COMPLETE_HIT_INPUT_EVENT"); }
function forwardHitAction(){ hitAction("LEDGER_CONTROL_FORWARD_HIT_INPUT_EVENT"); }
function removeAction(index){
	document.actionForm.removeIndex.value=index;
	postAction("LEDGER_CONTROL_REMOVE_EVENT");
}
function confirmAction(){ postAction("LEDGER_CONTROL_CREATE_CONFIRM_EVENT"); }
function returnAction(){ postAction("LEDGER_CONTROL_CREATE_NAME_REINPUT_EVENT"); }
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;"  bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="removeIndex" >
</FORM>
<%=HTMLUtil.getItem("ITEM_401","explanation2",locale)%>
<BR>
<%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(ledgerControlInfoEVO.getTableInfoEVO().getTableTitle()),"br_10_b")%>
<BR><BR>
<A href="JavaScript:completeHitAction();" ><%=HTMLUtil.getItem("ITEM_1012","br_10",locale)%></A>&nbsp;&nbsp;
<A href="JavaScript:forwardHitAction();" ><%=HTMLUtil.getItem("ITEM_1013","br_10",locale)%></A>
<DIV style="overflow:auto;width:560px;height:200px;border:0;" >
<TABLE border="0" cellspacing="1" cellpadding="2" width="540" >
	<TR style="background: #AAAAAA;" >
		<TD nowRap ><%=HTMLUtil.getItem("ITEM_402","br_10_b",locale)%></TD>
		<TD nowRap width="100" >&nbsp;</TD>
		<TD nowRap width="60" >&nbsp;</TD>
	</TR>
<%	for( int i = 0; i < lstDetail.size(); i++ ){
		LedgerControlDetailInfoEVO detail = lstDetail.get(i); %>
	<TR style="background: #EEEEEE;" >
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(detail.getKeyword()),"br_10")%></TD>
		<TD nowRap ><%=HTMLUtil.getItem( "1".equals(detail.getMatchFlg()) ? "ITEM_1012" : "ITEM_1013","br_10",locale)%></TD>
		<TD nowRap ><%	if( detail.isAdd() ){ %><A href="JavaScript:removeAction(<%=i%>);" ><%=HTMLUtil.getItem("ITEM_008","br_10",locale)%></A><%	} %></TD>
	</TR>
<%	} %>
</TABLE>
</DIV>
<bt:assetBtGroup width="560" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_024" b_MsgID="B_MSG_069" onClickFunction="confirmAction" request="<%=request%>" />
	<bt:assetBt btID="BT_026" b_MsgID="B_MSG_057" onClickFunction="returnAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
