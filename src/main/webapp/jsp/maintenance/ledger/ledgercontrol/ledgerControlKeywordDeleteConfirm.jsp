<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="java.util.HashSet" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlInfoEVO" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlDetailInfoEVO" %>
<%
	//=====================================================================
	// Keyword delete, confirm (LEDGER_CONTROL_KEYWORD_DELETE_CONFIRM_EVENT): the
	// chosen keywords (session LedgerControlInfoEVO delete index set); execute
	// posts LEDGER_CONTROL_KEYWORD_DELETE_SUBMIT_EVENT, back
	// LEDGER_CONTROL_KEYWORD_DELETE_REINPUT_EVENT
	//=====================================================================
	LedgerControlInfoEVO ledgerControlInfoEVO = (LedgerControlInfoEVO)session.getAttribute("LedgerControlInfoEVO");
	ArrayList<LedgerControlDetailInfoEVO> lstDetail = ledgerControlInfoEVO.getLedgerControlDetailInfoEVOList();
	HashSet<Integer> hsDeleteIndex = ledgerControlInfoEVO.getDeleteIndexSet();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_14001",locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_14004",locale)%>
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
function submitAction(){ postAction("LEDGER_CONTROL_KEYWORD_DELETE_SUBMIT_EVENT"); }
function returnAction(){ postAction("LEDGER_CONTROL_KEYWORD_DELETE_REINPUT_EVENT"); }
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;"  bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" >
	<INPUT type="hidden" name="eventName" >
</FORM>
<%=HTMLUtil.getItem("ITEM_025","explanation2",locale)%>
<BR>
<%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(ledgerControlInfoEVO.getTableInfoEVO().getTableTitle()),"br_10_b")%>
<BR><BR>
<DIV style="overflow:auto;width:560px;height:200px;border:0;" >
<TABLE border="0" cellspacing="1" cellpadding="2" width="540" >
	<TR style="background: #AAAAAA;" >
		<TD nowRap ><%=HTMLUtil.getItem("ITEM_402","br_10_b",locale)%></TD>
		<TD nowRap width="100" >&nbsp;</TD>
	</TR>
<%	for( int i = 0; i < lstDetail.size(); i++ ){
		if( !hsDeleteIndex.contains(Integer.valueOf(i)) ) continue;
		LedgerControlDetailInfoEVO detail = lstDetail.get(i); %>
	<TR style="background: #EEEEEE;" >
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(detail.getKeyword()),"br_10")%></TD>
		<TD nowRap ><%=HTMLUtil.getItem( "1".equals(detail.getMatchFlg()) ? "ITEM_1012" : "ITEM_1013","br_10",locale)%></TD>
	</TR>
<%	} %>
</TABLE>
</DIV>
<bt:assetBtGroup width="560" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_076" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_026" b_MsgID="B_MSG_068" onClickFunction="returnAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
