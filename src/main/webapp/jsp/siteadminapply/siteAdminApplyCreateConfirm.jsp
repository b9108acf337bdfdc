<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.base.ApplyInfoEVO" %>
<%
	//=====================================================================
	// Site administrator application CREATE confirm (SITE_ADMIN_APPLY_CREATE_CONFIRM_EVENT):
	// the reason (session EditApplyInfoEVO); posts
	// SITE_ADMIN_APPLY_CREATE_SUBMIT_EVENT, or back to the input
	// (SITEADMIN_APPLY_CREATE_REINPUT_EVENT)
	//=====================================================================
	ApplyInfoEVO editVO = (ApplyInfoEVO)session.getAttribute("EditApplyInfoEVO");
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_165", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="SITE_ADMIN_APPLY_CREATE_SUBMIT_EVENT";
	document.actionForm.submit();
}
function returnAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="SITEADMIN_APPLY_CREATE_REINPUT_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<%=HTMLUtil.getItem("ITEM_7008", "explanation2", locale)%>
<%=HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026", "buttonM", locale), "explanation2", locale)%>
<BR><BR>
<CENTER>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" >
	<INPUT type="hidden" name="eventName" >
	<TABLE>
		<TR>
			<TD nowRap align=right valign=top ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_170", locale) + "&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD align=left ><TEXTAREA name="applyMemo" cols=50 rows=8 readOnly style="background:#F0EFF4" ><%=StringUtil.getHTMLEncoding( editVO.getApplyMemo() )%></TEXTAREA></TD>
		</TR>
	</TABLE>
</FORM>
<BR>
<bt:assetBtGroup width="400" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_137" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_026" b_MsgID="B_MSG_067" onClickFunction="returnAction" request="<%=request%>" />
</bt:assetBtGroup>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
