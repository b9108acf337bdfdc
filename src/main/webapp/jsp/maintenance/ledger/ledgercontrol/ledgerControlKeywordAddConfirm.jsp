<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.event.base.TableInfoEVO" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlInfoEVO" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlDetailInfoEVO" %>
<%
	//=====================================================================
	// Keyword add, confirm (LEDGER_CONTROL_KEYWORD_ADD_CONFIRM_EVENT): the ledger
	// and the keywords to add of the session LedgerControlInfoEVO; execute posts
	// LEDGER_CONTROL_KEYWORD_ADD_SUBMIT_EVENT, back LEDGER_CONTROL_KEYWORD_ADD_REINPUT_EVENT
	//=====================================================================
	LedgerControlInfoEVO ledgerControlInfoEVO = (LedgerControlInfoEVO)session.getAttribute("LedgerControlInfoEVO");
	TableInfoEVO tableInfoEVO = ledgerControlInfoEVO.getTableInfoEVO();
	ArrayList<LedgerControlDetailInfoEVO> lstDetail = ledgerControlInfoEVO.getLedgerControlDetailInfoEVOList();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_14001",locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_832",locale)%>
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
function submitAction(){ postAction("LEDGER_CONTROL_KEYWORD_ADD_SUBMIT_EVENT"); }
function returnAction(){ postAction("LEDGER_CONTROL_KEYWORD_ADD_REINPUT_EVENT"); }
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;"  bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" >
	<INPUT type="hidden" name="eventName" >
</FORM>
<%=HTMLUtil.getItem("ITEM_025","explanation2",locale)%>
<BR><BR>
<TABLE border="0" cellspacing="1" cellpadding="2" width="540" >
	<TR>
		<TD nowRap align=right width="150" ><%=HTMLUtil.getItem("ITEM_005","br_10",locale)%>&nbsp;:&nbsp;</TD>
		<TD align=left ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(tableInfoEVO.getTableTitle()),"br_10")%></TD>
	</TR>
	<TR>
		<TD nowRap align=right ><%=HTMLUtil.getItem("ITEM_586","br_10",locale)%>&nbsp;:&nbsp;</TD>
		<TD align=left ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(tableInfoEVO.getDescription()),"br_10")%></TD>
	</TR>
</TABLE>
<DIV style="overflow:auto;width:560px;height:150px;border:0;" >
<TABLE border="0" cellspacing="1" cellpadding="2" width="540" >
	<TR style="background: #AAAAAA;" >
		<TD nowRap ><%=HTMLUtil.getItem("ITEM_402","br_10_b",locale)%></TD>
		<TD nowRap width="100" >&nbsp;</TD>
	</TR>
<%	for( int i = 0; i < lstDetail.size(); i++ ){
		LedgerControlDetailInfoEVO detail = lstDetail.get(i);
		if( !detail.isAdd() ) continue; %>
	<TR style="background: #EEEEEE;" >
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(detail.getKeyword()),"br_10")%></TD>
		<TD nowRap ><%=HTMLUtil.getItem( "1".equals(detail.getMatchFlg()) ? "ITEM_1012" : "ITEM_1013","br_10",locale)%></TD>
	</TR>
<%	} %>
</TABLE>
</DIV>
<bt:assetBtGroup width="560" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_137" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_026" b_MsgID="B_MSG_068" onClickFunction="returnAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
