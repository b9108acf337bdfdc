<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// Login ID change dialog (ACCOUNT_ID_INPUT_EVENT / ACCOUNT_ID_REINPUT_EVENT):
	// the current ID (session EditUserInfoEVO before-account) and the new
	// ID; posts ACCOUNT_ID_CONFIRM_EVENT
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
function confirmAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="ACCOUNT_ID_CONFIRM_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<%=HTMLUtil.getItem("ITEM_065", "explanation2", locale)%>
<%=HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_023", "buttonM", locale), "explanation2", locale)%>
<BR><BR>
<CENTER>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" >
	<INPUT type="hidden" name="eventName" >
	<TABLE>
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_110", locale) + "&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD nowRap align=left ><%=HTMLUtil.getStyle( strBeforeID, "br_10_b" )%></TD>
		</TR>
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_7005", locale) + "&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD nowRap align=left ><INPUT type="text" name="newID" size="30" value="<%=strNewID%>" ><%=HTMLUtil.getItem("ITEM_019", "br_10", locale)%></TD>
		</TR>
	</TABLE>
</FORM>
<BR>
<bt:assetBtGroup width="400" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_024" b_MsgID="B_MSG_069" onClickFunction="confirmAction" request="<%=request%>" />
	<bt:assetBt btID="BT_019" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
