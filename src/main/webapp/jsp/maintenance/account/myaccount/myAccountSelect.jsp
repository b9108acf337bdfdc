<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%
	//=====================================================================
	// My account (MY_ACCOUNT_SELECT_EVENT, from the menu): opens the own
	// account dialog (ACCOUNT_MYACCOUNT_REFERENCE_EVENT) over the menu
	// page; the button opens it again
	//=====================================================================
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_123", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
	referenceAction();
}
function referenceAction(){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "MY_ACCOUNT_REFERENCE", locale )%>;
	window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=ACCOUNT_MYACCOUNT_REFERENCE_EVENT", window.name, status );
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >

<jsp:include page="/jsp/menu/generalMenu.jsp" flush="false" />
<div id="buttonarea" class="ac3_font">
<TABLE width=986px height="72px" border=0px cellspacing=0 cellpadding=0 align=center>
	<TR>
		<TD align=center>
			<table id="button_area" width=100% border=0 cellspacing=0 cellpadding=0 style="background-color: #3f3f3f" >
				<tr>
					<td width=3px nowrap></td>
					<td><bt:assetBt btID="BT_7004" b_MsgID="B_MSG_7001" background="#3F3F3F" onClickFunction="referenceAction" request="<%=request%>" /></td>
					<td width="100%"></td>
					<jsp:include page="/jsp/menu/generalButton.jsp" flush="false" />
					<td width=3px nowrap></td>
				</tr>
			</table>
		</TD>
	</TR>
</TABLE>
</div>

<div id="content">
<table width=986px height="464px" border="0" align="center" cellpadding="0" cellspacing="0">
	<tr>
	  <td style="background-color: #C2C2C2;" align=left>
		<div style="padding: 8px; border:0px;" >
		<div style="width:958px;height:482px;border: solid #000000 1px;overflow: auto;background-color:#FFFFFF;">

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" >
</FORM>
<BR>
<CENTER>
<%=HTMLUtil.getItem("ITEM_123", "br_10_b", locale)%>
</CENTER>
		</div>
		</div>
	  </td>
	</tr>
</table>
</div>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
