<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.maintenance.account.AccountListEVO" %>
<%
	//=====================================================================
	// Administrator list (ADMIN_REFERENCE_EVENT): the administrator
	// accounts (request AccountListEVO, common list) and who is logged in;
	// a row opens the shared-account detail dialog, the new button the
	// shared-account create dialog with administrator authority
	//=====================================================================
	AccountListEVO accountListEVO = (AccountListEVO)request.getAttribute("AccountListEVO");
	ArrayList<String> lstAccount  = accountListEVO.getCommonList();
	ArrayList<String> lstNowLogin = accountListEVO.getNowLoginList();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_106", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function detailAction( strID ){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "ACCOUNT_DETAIL_VIEW", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=ACCOUNT_COMMON_DETAIL_VIEW_EVENT&selectID=" + encodeURIComponent( strID ), window.name, status );
	if( retValue ){
		reLoadAction();
	}
}
function createAction(){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "ACCOUNT_DETAIL_VIEW", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=COMMON_CREATE_INPUT_EVENT&authority=A00001", window.name, status );
	if( retValue ){
		reLoadAction();
	}
}
function reLoadAction(){
	document.actionForm.eventName.value="ADMIN_REFERENCE_EVENT";
	document.actionForm.submit();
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
					<td><bt:assetBt btID="BT_123" b_MsgID="B_MSG_054" background="#3F3F3F" onClickFunction="createAction" request="<%=request%>" /></td>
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
<TABLE width="500" border="0" cellspacing="1" cellpadding="3" >
	<TR>
		<TD colspan="2" nowrap align="left" ><%=HTMLUtil.getItem("ITEM_106", "br_10_b", locale)%></TD>
	</TR>
<% if( lstAccount.isEmpty() ){ %>
	<TR>
		<TD colspan="2" nowrap align="center" ><BR><%=HTMLUtil.getItem("ITEM_274", "br_10", locale)%><BR><BR></TD>
	</TR>
<% } %>
<%
	//--- One row per account ---------------------------------------------
	for( int i = 0; i < lstAccount.size(); i++ ){
		String strID = lstAccount.get(i);
%>
	<TR style="background: #EEEEEE;" >
		<TD nowrap align="left" ><A href="JavaScript:detailAction('<%=StringUtil.getHTMLEncoding( strID )%>');" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strID ), "br_10" )%></A></TD>
		<TD nowrap width="100" align="center" ><% if( lstNowLogin.contains( strID ) ){ %><%=HTMLUtil.getItem("ITEM_158", "to_10", locale)%><% } %></TD>
	</TR>
<%
	}
%>
</TABLE>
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
