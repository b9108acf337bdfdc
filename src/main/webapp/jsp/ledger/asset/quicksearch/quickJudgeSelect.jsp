<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.ledger.asset.quicksearch.UserJudgeInfoEVO" %>
<%
	//=====================================================================
	// Quick search judge item (QUICK_JUDGE_SELECT_EVENT): the ledger and item
	// of the session ViewUserJudgeInfoEVO; the change button posts
	// QUICK_JUDGE_EDIT_CONFIRM_EVENT
	//=====================================================================
	UserJudgeInfoEVO viewUserJudgeInfoEVO = (UserJudgeInfoEVO)session.getAttribute("ViewUserJudgeInfoEVO");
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
function editAction(){
	if( submitCommonAction() ) return;
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" >
	<INPUT type="hidden" name="eventName" value="QUICK_JUDGE_EDIT_CONFIRM_EVENT" >
</FORM>
<TABLE border="0" >
	<TR>
		<TD nowRap align=right ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(viewUserJudgeInfoEVO.getIndex()) + "&nbsp;:&nbsp;","br_10")%></TD>
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(viewUserJudgeInfoEVO.getDispTableName()) + "&nbsp;/&nbsp;" + StringUtil.getHTMLEncoding(viewUserJudgeInfoEVO.getFieldName()),"br_10")%></TD>
	</TR>
</TABLE>
<BR>
<bt:assetBtGroup width="460" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_006" b_MsgID="B_MSG_134" onClickFunction="editAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
