<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.ledger.asset.noncatalog.ipuser.IPUserDetailEVO" %>
<%
	//=====================================================================
	// IP-user entry dialog (IP_USER_CREATE_INPUT_EVENT, and
	// IP_USER_CREATE_REINPUT_EVENT after a failed check): the values being
	// entered (session EditIPUserDetailEVO); the confirm button posts
	// IP_USER_CREATE_CONFIRM_EVENT
	//=====================================================================

	//--- Entry being made ------------------------------------------------
	IPUserDetailEVO editIPUser = (IPUserDetailEVO)session.getAttribute("EditIPUserDetailEVO");
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_601", locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_021", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function confirmAction(){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value="IP_USER_CREATE_CONFIRM_EVENT";
	document.inputForm.submit();
}
function closeAction(){
	if( submitCommonAction() ) return;
	window.close();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px rightMargin=0px onLoad="JavaScript:openAction()" >

<BR>
<%=HTMLUtil.getItem("ITEM_022", "explanation2", locale)%>
<BR>
<%=HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_023", "buttonM", locale), "explanation2", locale)%>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD height=103px >
			<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="inputForm" onSubmit="JavaScript:return false;" >
				<INPUT type="hidden" name="eventName" >
				<TABLE border="0" >
					<TR>
						<TD width=130px nowRap align=right >
							<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_248", locale) + "&nbsp;:&nbsp;", "br_10_b" )%>
						</TD>
						<TD nowRap align=left >
							<INPUT type="text" style="ime-mode:disabled" size=4 maxLength=3 name="IP1" value="<%=StringUtil.getHTMLEncoding( editIPUser.getInputIP1() )%>" >&nbsp;.
							<INPUT type="text" style="ime-mode:disabled" size=4 maxLength=3 name="IP2" value="<%=StringUtil.getHTMLEncoding( editIPUser.getInputIP2() )%>" >&nbsp;.
							<INPUT type="text" style="ime-mode:disabled" size=4 maxLength=3 name="IP3" value="<%=StringUtil.getHTMLEncoding( editIPUser.getInputIP3() )%>" >&nbsp;.
							<INPUT type="text" style="ime-mode:disabled" size=4 maxLength=3 name="IP4" value="<%=StringUtil.getHTMLEncoding( editIPUser.getInputIP4() )%>" >
						</TD>
					</TR>
					<TR>
						<TD width=130px nowRap align=right >
							<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_602", locale) + "&nbsp;:&nbsp;", "br_10_b" )%>
						</TD>
						<TD nowRap align=left >
							<INPUT type="text" size=50 maxLength=<%=jp.co.prideza.common.staticvalue.StaticFinal.INPUT_MAXLENGTH%> name="ipUserName" value="<%=StringUtil.getHTMLEncoding( editIPUser.getIPUserName() )%>" >
						</TD>
					</TR>
				</TABLE>
			</FORM>
		</TD>
	</TR>
</TABLE>
<bt:assetBtGroup width="500" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_024" b_MsgID="B_MSG_069" onClickFunction="confirmAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_074" onClickFunction="closeAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
