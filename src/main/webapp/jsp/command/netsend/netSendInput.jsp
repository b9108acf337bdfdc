<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.base.ClientInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.MailMessageInfoEVO" %>
<%
	//=====================================================================
	// Message to a PC dialog (NET_SEND_INPUT_EVENT, and NETSEND_REINPUT_EVENT
	// after an error): the target PC (session MailMessageInfoEVO) by IP
	// address or by PC name, and the message. Send posts NET_SEND_EXEC_EVENT
	// (result: updateResultWithReturnValue.jsp)
	//=====================================================================

	//--- Target PC and message -------------------------------------------
	MailMessageInfoEVO mailMessageInfoEVO = (MailMessageInfoEVO)session.getAttribute("MailMessageInfoEVO");
	ClientInfoEVO clientInfoEVO = mailMessageInfoEVO.getClientInfoEVO();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_19003", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value = "NET_SEND_EXEC_EVENT";
	document.inputForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItem("ITEM_19004", "explanation2", locale)%>
<BR>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="inputForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR><TD colspan="2" width="460" ><HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=450px ></TD></TR>
	<TR>
<% if( mailMessageInfoEVO.isIPUsed() ){ %>
		<TD width=130px nowRap align=right >
			<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_248", locale) + "&nbsp;:&nbsp;", "br_10_b" )%>
		</TD>
		<TD nowRap align=left >
			<INPUT type="text" style="ime-mode:disabled" size=4 maxLength=3 name="IP1" value="<%=StringUtil.getHTMLEncoding( clientInfoEVO.getIP1() )%>" >&nbsp;.
			<INPUT type="text" style="ime-mode:disabled" size=4 maxLength=3 name="IP2" value="<%=StringUtil.getHTMLEncoding( clientInfoEVO.getIP2() )%>" >&nbsp;.
			<INPUT type="text" style="ime-mode:disabled" size=4 maxLength=3 name="IP3" value="<%=StringUtil.getHTMLEncoding( clientInfoEVO.getIP3() )%>" >&nbsp;.
			<INPUT type="text" style="ime-mode:disabled" size=4 maxLength=3 name="IP4" value="<%=StringUtil.getHTMLEncoding( clientInfoEVO.getIP4() )%>" >
		</TD>
<% }else{ %>
		<TD width=130px nowRap align=right >
			<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_16002", locale) + "&nbsp;:&nbsp;", "br_10_b" )%>
		</TD>
		<TD nowRap align=left >
			<INPUT type="text" size=36 maxLength=256 name="PCName" value="<%=StringUtil.getHTMLEncoding( clientInfoEVO.getPCName() )%>" >
		</TD>
<% } %>
	</TR>
	<TR>
		<TD width=130px nowRap align=right valign=top >
			<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_19005", locale) + "&nbsp;:&nbsp;", "br_10_b" )%>
		</TD>
		<TD nowRap align=left >
			<TEXTAREA name="sendMSG" cols=40 rows=6 ><%=StringUtil.getHTMLEncoding( mailMessageInfoEVO.getMSG() )%></TEXTAREA>
		</TD>
	</TR>
	<TR><TD colspan="2" width="460" ><HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=450px ></TD></TR>
</TABLE>
</FORM>

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_018" b_MsgID="B_MSG_19001" onClickFunction="submitAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_019" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" /></TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
