<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ page import="jp.co.prideza.event.util.MessageListEVO" %>
<%
	//=====================================================================
	// Login page (only frame of indexFrame.jsp): posts LOGIN_EVENT with
	// account and password
	//=====================================================================

	//--- Messages left by the login event --------------------------------
	MessageListEVO messageListEVO = (MessageListEVO)request.getAttribute("MessageListEVO");

	//--- No cache --------------------------------------------------------
	response.setHeader("Cache-Control","no-cache");
%>
<HTML>
<HEAD>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
	document.loginForm.account.focus();
}
function loginAction(){
	if( submitCommonAction() ) return;
	document.loginForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" BGCOLOR="#FFFFFF" onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" name="loginForm" target="_self" onSubmit="JavaScript:loginAction(); return false;" >
<INPUT type="hidden" name="eventName" value="LOGIN_EVENT" >
<BR><BR><BR>
<CENTER>
<TABLE cellspacing="0" cellpadding="0" BORDER="0">
	<TR>
		<TD><IMG src="<%=getJspImage("COMMON_02")%>" width="15" height="15" border="0"></TD>
		<TD background="<%=getJspImage("COMMON_01")%>"></TD>
		<TD><IMG src="<%=getJspImage("COMMON_07")%>" width="15" height="15" border="0"></TD>
	</TR>
	<TR>
		<TD background="<%=getJspImage("COMMON_03")%>"></TD>
		<TD align="center" width="400" VALIGN="top">
			<BR>
<%
	//--- Messages --------------------------------------------------------
	if( messageListEVO != null && messageListEVO.hasMessage() ){
		for( int i = 0; i < messageListEVO.meassageSize(); i++ ){
%>
			<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding(messageListEVO.getMessage(i)), "re_10_b" )%><BR>
<%
		}
%>
			<BR>
<%
	}
%>
			<TABLE BORDER="0" CELLPADDING="2" cellspacing="0" >
				<TR>
					<TD nowrap align="right" >
						<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_110", locale) + "&nbsp;:&nbsp;", "br_10" )%>
					</TD>
					<TD nowrap align="left" >
						<INPUT type="text" style="ime-mode:disabled" name="account" size="30" >
					</TD>
				</TR>
				<TR>
					<TD nowrap align="right" >
						<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_112", locale) + "&nbsp;:&nbsp;", "br_10" )%>
					</TD>
					<TD nowrap align="left" >
						<INPUT type="password" name="password" size="30" >
					</TD>
				</TR>
			</TABLE>
			<BR>
			<DIV ALIGN="center">
				<bt:assetBt btID="BT_163" b_MsgID="B_MSG_001" onClickFunction="loginAction" request="<%=request%>" />
			</DIV>
			<BR>
		</TD>
		<TD background="<%=getJspImage("COMMON_06")%>"></TD>
	</TR>
	<TR>
		<TD><IMG src="<%=getJspImage("COMMON_08")%>" width="15" height="15" border="0"></TD>
		<TD background="<%=getJspImage("COMMON_05")%>"></TD>
		<TD><IMG src="<%=getJspImage("COMMON_04")%>" width="15" height="15" border="0"></TD>
	</TR>
</TABLE>
</CENTER>
</FORM>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
