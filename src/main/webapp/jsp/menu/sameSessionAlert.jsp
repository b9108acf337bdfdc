<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%
	//=====================================================================
	// SAME_SESSION_ALERT: the start page was opened again in a browser whose
	// session is already registered (the Controller forwards here before it
	// sets eventName, so there is no direct-call check)
	//=====================================================================

	//--- No cache --------------------------------------------------------
	response.setHeader("Cache-Control","no-cache");
%>
<HTML>
<HEAD>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function closeAction(){
	window.close();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFE080" onLoad="JavaScript:openAction();" >
<CENTER>
<BR><BR>

<TABLE cellspacing="0" cellpadding="0">
	<TR>
		<TD><IMG src="<%=getJspImage("COMMON_11")%>" width="15" height="15" border="0"></TD>
		<TD background="<%=getJspImage("COMMON_18")%>"></TD>
		<TD><IMG src="<%=getJspImage("COMMON_13")%>" width="15" height="15" border="0"></TD>
	</TR>
	<TR>
		<TD background="<%=getJspImage("COMMON_16")%>"></TD>
		<TD align="center" >
			<TABLE width="250">
				<TR>
					<Th style="word-wrap:break-word;">
						<%=HTMLUtil.getItem("ITEM_1152", "re_12_b", locale)%><BR>
					</Th>
				</TR>
			</TABLE>
		</TD>
		<TD background="<%=getJspImage("COMMON_10")%>"></TD>
	</TR>
	<TR>
		<TD><IMG src="<%=getJspImage("COMMON_19")%>" width="15" height="15" border="0"></TD>
		<TD background="<%=getJspImage("COMMON_17")%>"></TD>
		<TD><IMG src="<%=getJspImage("COMMON_14")%>" width="15" height="15" border="0"></TD>
	</TR>
</TABLE>

<BR><BR>

<bt:assetBt btID="BT_019" b_MsgID="B_MSG_017" onClickFunction="closeAction" request="<%=request%>" />

</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
