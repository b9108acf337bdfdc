<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// Own password change in the my-account dialog
	// (ACCOUNT_MYACCOUNT_PASSWORD_INPUT_EVENT): current password, new
	// password twice; posts MY_ACCOUNT_PASSWORD_SUBMIT_EVENT
	//=====================================================================
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_123", locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_364", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="MY_ACCOUNT_PASSWORD_SUBMIT_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<%=HTMLUtil.getItem("ITEM_121", "explanation2", locale)%>
<%=HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026", "buttonM", locale), "explanation2", locale)%>
<BR><BR>
<CENTER>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" >
	<INPUT type="hidden" name="eventName" >
	<TABLE>
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_7004", locale) + "&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD nowRap align=left ><INPUT type="password" name="oldPass" size="30" ></TD>
		</TR>
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_112", locale) + "&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD nowRap align=left ><INPUT type="password" name="pass" size="30" ><%=HTMLUtil.getItem("ITEM_019", "br_10", locale)%></TD>
		</TR>
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_112", locale) + HTMLUtil.getItem("ITEM_113", locale) + ")&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD nowRap align=left ><INPUT type="password" name="rePass" size="30" ></TD>
		</TR>
	</TABLE>
</FORM>
<BR>
<bt:assetBtGroup width="400" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_135" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_019" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
