<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.ledger.asset.quicksearch.UserJudgeInfoEVO" %>
<%
	//=====================================================================
	// Quick search judge item, the change (QUICK_JUDGE_EDIT_CONFIRM_EVENT,
	// QUICK_JUDGE_EDIT_RELOAD_EVENT): the item of the session
	// EditUserJudgeInfoEVO; another item is chosen in the ledger/item dialog
	// (QUICK_JUDGE_TABLE_SELECT_EVENT), then QUICK_JUDGE_EDIT_RELOAD_EVENT
	// takes it over; the set button posts QUICK_JUDGE_EDIT_SUBMIT_EVENT
	//=====================================================================
	UserJudgeInfoEVO editUserJudgeInfoEVO = (UserJudgeInfoEVO)session.getAttribute("EditUserJudgeInfoEVO");
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_13003", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function selectAction(){
	var status = <%=ShowModalDialogOption.getWindowOptions( "COMMON_EXTRACT_INPUT", locale )%>;
	if( window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=QUICK_JUDGE_TABLE_SELECT_EVENT", window.name, status ) ){
		document.actionForm.eventName.value = "QUICK_JUDGE_EDIT_RELOAD_EVENT";
		document.actionForm.submit();
	}
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value = "QUICK_JUDGE_EDIT_SUBMIT_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" >
	<INPUT type="hidden" name="eventName" >
</FORM>
<TABLE border="0" >
	<TR>
		<TD nowRap align=right ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(editUserJudgeInfoEVO.getIndex()) + "&nbsp;:&nbsp;","br_10")%></TD>
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(editUserJudgeInfoEVO.getDispTableName()) + "&nbsp;/&nbsp;" + StringUtil.getHTMLEncoding(editUserJudgeInfoEVO.getFieldName()),"br_10")%></TD>
		<TD><A href="JavaScript:selectAction();" ><%=HTMLUtil.getItem("ITEM_044", "br_10", locale)%></A></TD>
	</TR>
</TABLE>
<BR>
<bt:assetBtGroup width="460" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_137" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
