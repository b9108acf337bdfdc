<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.maintenance.account.AccountSubmitResultEVO" %>
<%
	//=====================================================================
	// Account change result in the dialog (request AccountSubmitResultEVO),
	// after the own-account update / password change, the shared or
	// individual account update, the promotion and the application accept:
	// done, failed, or not done because the account is logged in now.
	// The dialog returns true, so the page behind it reloads.
	//=====================================================================
	AccountSubmitResultEVO accountSubmitResultEVO = (AccountSubmitResultEVO)request.getAttribute("AccountSubmitResultEVO");
	String strErrMsg = accountSubmitResultEVO.getErrMsg();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_132", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
	window.returnValue = true;
}
function closeAction(){
	window.close();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<BR><BR>
<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD align="center" >
<% if( accountSubmitResultEVO.isNowLogin() ){ %>
			<%=HTMLUtil.getItem( accountSubmitResultEVO.isMyAccount() ? "ITEM_126" : "ITEM_117", "re_16_b", locale)%>
<% }else if( accountSubmitResultEVO.getResult() ){ %>
			<%=HTMLUtil.getItem("ITEM_067", "br_24_b", locale)%>
<% }else{ %>
			<%=HTMLUtil.getItem("ITEM_130", "re_24_b", locale)%>
<%	if( strErrMsg != null && strErrMsg.length() > 0 ){ %>
			<BR><BR><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strErrMsg ), "re_10" )%>
<%	} %>
<% } %>
			<BR><BR><BR>
			<bt:assetBt btID="BT_019" b_MsgID="B_MSG_017" onClickFunction="closeAction" request="<%=request%>" />
		</TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
