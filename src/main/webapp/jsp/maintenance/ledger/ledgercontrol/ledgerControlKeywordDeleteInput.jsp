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
	// Keyword delete (LEDGER_CONTROL_KEYWORD_DELETE_INPUT_EVENT, _REINPUT_EVENT): the
	// keywords of the session LedgerControlInfoEVO, one check box each
	// (InputFormName_<row>, none for keywords that may not go); confirm posts
	// LEDGER_CONTROL_KEYWORD_DELETE_CONFIRM_EVENT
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
function confirmAction(){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value="LEDGER_CONTROL_KEYWORD_DELETE_CONFIRM_EVENT";
	document.inputForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;"  bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(ledgerControlInfoEVO.getTableInfoEVO().getTableTitle()),"br_10_b")%>
<BR><BR>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="inputForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
<DIV style="overflow:auto;width:560px;height:220px;border:0;" >
<TABLE border="0" cellspacing="1" cellpadding="2" width="540" >
	<TR style="background: #AAAAAA;" >
		<TD nowRap width="40" ><%=HTMLUtil.getItem("ITEM_008","br_10_b",locale)%></TD>
		<TD nowRap ><%=HTMLUtil.getItem("ITEM_402","br_10_b",locale)%></TD>
		<TD nowRap width="100" >&nbsp;</TD>
	</TR>
<%	for( int i = 0; i < lstDetail.size(); i++ ){
		LedgerControlDetailInfoEVO detail = lstDetail.get(i); %>
	<TR style="background: #EEEEEE;" >
		<TD nowRap ><%	if( !detail.isDeleteNG() ){ %><INPUT type="checkbox" name="InputFormName_<%=i%>" value="1" <%=( hsDeleteIndex != null && hsDeleteIndex.contains(Integer.valueOf(i)) ? "checked" : "" )%> ><%	} %></TD>
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(detail.getKeyword()),"br_10")%></TD>
		<TD nowRap ><%=HTMLUtil.getItem( "1".equals(detail.getMatchFlg()) ? "ITEM_1012" : "ITEM_1013","br_10",locale)%></TD>
	</TR>
<%	} %>
</TABLE>
</DIV>
</FORM>
<bt:assetBtGroup width="560" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_024" b_MsgID="B_MSG_069" onClickFunction="confirmAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
