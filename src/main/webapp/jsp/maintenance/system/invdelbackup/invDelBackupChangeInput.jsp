<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.maintenance.system.invdelbackup.InvDelBackupEVO" %>
<%
	//=====================================================================
	// Inventory delete / backup change dialog (INV_DEL_BACKUP_CHANGE_INPUT_EVENT,
	// INV_DEL_BACKUP_CHANGE_REINPUT_EVENT): the setting being edited (session
	// EditInvDelBackupEVO). Submit posts INV_DEL_BACKUP_CHANGE_EXEC_EVENT with
	// invDelBakupType, backupDirectory, loginID, loginPassword
	//=====================================================================

	InvDelBackupEVO editVO = (InvDelBackupEVO)session.getAttribute("EditInvDelBackupEVO");
	String strType = editVO.getInvDelBakupType();

%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_16010", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.inputForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<FORM action="<%=contextPath%>/Servlet" method="POST" name="inputForm" target="_modalWin" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" value="INV_DEL_BACKUP_CHANGE_EXEC_EVENT" >
	<INPUT type="radio" name="invDelBakupType" value="0" <%=( !"1".equals( strType ) && !"2".equals( strType ) ? "checked" : "" )%> ><%=HTMLUtil.getItem("ITEM_1121", "br_10", locale)%>
	<BR>
	<INPUT type="radio" name="invDelBakupType" value="1" <%=( "1".equals( strType ) ? "checked" : "" )%> ><%=HTMLUtil.getItem("ITEM_1122", "br_10", locale)%>
	<BR>
	<INPUT type="radio" name="invDelBakupType" value="2" <%=( "2".equals( strType ) ? "checked" : "" )%> ><%=HTMLUtil.getItem("ITEM_1123", "br_10", locale)%>
	<BR><BR>
	<TABLE border="0" cellspacing="1" cellpadding="3" >
		<TR>
			<TD nowrap ><%=HTMLUtil.getItem("ITEM_16009", "br_10_b", locale)%></TD>
			<TD><INPUT type="text" name="backupDirectory" size="40" value="<%=StringUtil.getHTMLEncoding( editVO.getBackupPathName() )%>" ></TD>
		</TR>
		<TR>
			<TD nowrap ><%=HTMLUtil.getItem("ITEM_110", "br_10_b", locale)%></TD>
			<TD><INPUT type="text" name="loginID" size="30" value="<%=StringUtil.getHTMLEncoding( editVO.getLoginID() )%>" ></TD>
		</TR>
		<TR>
			<TD nowrap ><%=HTMLUtil.getItem("ITEM_112", "br_10_b", locale)%></TD>
			<TD><INPUT type="password" name="loginPassword" size="30" value="<%=StringUtil.getHTMLEncoding( editVO.getLoginPassword() )%>" ></TD>
		</TR>
	</TABLE>
</FORM>

<HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=100% >

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_018" b_MsgID="B_MSG_112" onClickFunction="submitAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_025" b_MsgID="B_MSG_073" onClickFunction="window.close" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
