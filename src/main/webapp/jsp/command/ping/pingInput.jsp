<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.base.ClientInfoEVO" %>
<%@ page import="jp.co.prideza.event.command.ping.PingInfoEVO" %>
<%
	//=====================================================================
	// Ping dialog (PING_INPUT_EVENT, and PING_REINPUT_EVENT after an input
	// error): the target PC (session PingInfoEVO) by IP address or by PC
	// name. PING_INPUT_EVENT sets nowExec when the target it looked up is
	// valid, and the ping then runs as the page opens. Ping posts
	// PING_EXEC_EVENT (result: updateResultWithReturnValue.jsp)
	//=====================================================================

	//--- Target PC -------------------------------------------------------
	PingInfoEVO pingInfoEVO = (PingInfoEVO)session.getAttribute("PingInfoEVO");
	ClientInfoEVO clientInfoEVO = pingInfoEVO.getClientInfoEVO();

	//--- Run at once -----------------------------------------------------
	boolean isNowExec = "1".equals( request.getAttribute("nowExec") );
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_19001", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
<% if( isNowExec ){ %>
	execAction();
<% } %>
}
function execAction(){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value = "PING_EXEC_EVENT";
	document.inputForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItem("ITEM_19002", "explanation2", locale)%>
<BR>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR><TD width="410" ><HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=400px ></TD></TR>
	<TR>
		<TD height=40px width="410" align="center" >
			<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="inputForm" onSubmit="JavaScript:return false;" >
				<INPUT type="hidden" name="eventName" >
				<TABLE border="0" cellspacing="0" cellpadding="0" >
					<TR>
<% if( pingInfoEVO.isIPUsed() ){ %>
						<TD nowRap align=right >
							<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_248", locale) + "&nbsp;:&nbsp;", "br_12" )%>
						</TD>
						<TD nowRap align=left >
							<INPUT type="text" style="ime-mode:disabled" size=4 maxLength=3 name="IP1" value="<%=StringUtil.getHTMLEncoding( clientInfoEVO.getIP1() )%>" >&nbsp;.
							<INPUT type="text" style="ime-mode:disabled" size=4 maxLength=3 name="IP2" value="<%=StringUtil.getHTMLEncoding( clientInfoEVO.getIP2() )%>" >&nbsp;.
							<INPUT type="text" style="ime-mode:disabled" size=4 maxLength=3 name="IP3" value="<%=StringUtil.getHTMLEncoding( clientInfoEVO.getIP3() )%>" >&nbsp;.
							<INPUT type="text" style="ime-mode:disabled" size=4 maxLength=3 name="IP4" value="<%=StringUtil.getHTMLEncoding( clientInfoEVO.getIP4() )%>" >
						</TD>
<% }else{ %>
						<TD nowRap align=right >
							<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_16002", locale) + "&nbsp;:&nbsp;", "br_12" )%>
						</TD>
						<TD nowRap align=left >
							<INPUT type="text" size=40 maxLength=256 name="PCName" value="<%=StringUtil.getHTMLEncoding( clientInfoEVO.getPCName() )%>" >
						</TD>
<% } %>
					</TR>
				</TABLE>
			</FORM>
		</TD>
	</TR>
	<TR><TD width="410" ><HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=400px ></TD></TR>
</TABLE>

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_075" b_MsgID="B_MSG_204" onClickFunction="execAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_019" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" /></TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
