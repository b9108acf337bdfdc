<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// Login ID change confirm (ACCOUNT_ID_CONFIRM_EVENT): current and new
	// ID (session EditUserInfoEVO); posts ACCOUNT_ID_SUBMIT_EVENT, or back
	// to the input (ACCOUNT_ID_REINPUT_EVENT)
	//=====================================================================
	UserInfoEVO editVO = (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
	String strBeforeID = StringUtil.getHTMLEncoding( editVO.getBeforeAccount() );
	String strNewID    = StringUtil.getHTMLEncoding( editVO.getAccount() );
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_132", locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_110", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="ACCOUNT_ID_SUBMIT_EVENT";
	document.actionForm.submit();
}
function returnAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="ACCOUNT_ID_REINPUT_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<%=HTMLUtil.getItem("ITEM_066", "explanation2", locale)%>
<%=HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026", "buttonM", locale), "explanation2", locale)%>
<BR><BR>
<CENTER>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" >
	<INPUT type="hidden" name="eventName" >
	<TABLE>
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_110", locale) + "&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD nowRap align=left ><%=HTMLUtil.getStyle( strBeforeID, "br_10" )%></TD>
		</TR>
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_7005", locale) + "&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD nowRap align=left ><%=HTMLUtil.getStyle( strNewID, "br_10_b" )%></TD>
		</TR>
	</TABLE>
</FORM>
<BR>
<bt:assetBtGroup width="400" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_135" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_026" b_MsgID="B_MSG_067" onClickFunction="returnAction" request="<%=request%>" />
</bt:assetBtGroup>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
