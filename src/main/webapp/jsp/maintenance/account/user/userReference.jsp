<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.maintenance.account.AccountListEVO" %>
<%
	//=====================================================================
	// User list (USER_REFERENCE_EVENT): shared accounts, then individual
	// accounts by site group and without a group (request AccountListEVO);
	// a row opens the shared or individual detail dialog, the buttons the
	// shared (general user authority) or individual create dialog
	//=====================================================================
	AccountListEVO accountListEVO = (AccountListEVO)request.getAttribute("AccountListEVO");
	ArrayList<String> lstCommon   = accountListEVO.getCommonList();
	SequencedHashMap<String, ArrayList<String>> shmHasGroup = accountListEVO.getHasGroupMap();
	ArrayList<String> lstNotGroup = accountListEVO.getNotGroupList();
	ArrayList<String> lstNowLogin = accountListEVO.getNowLoginList();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_108", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function modalAction( strParam ){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "ACCOUNT_DETAIL_VIEW", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=" + strParam, window.name, status );
	if( retValue ){
		reLoadAction();
	}
}
function commonAction( strID ){
	modalAction( "ACCOUNT_COMMON_DETAIL_VIEW_EVENT&selectID=" + encodeURIComponent( strID ) );
}
function uniqueAction( strID ){
	modalAction( "ACCOUNT_UNIQUE_DETAIL_VIEW_EVENT&selectID=" + encodeURIComponent( strID ) );
}
function commonCreateAction(){
	modalAction( "COMMON_CREATE_INPUT_EVENT&authority=A00003" );
}
function uniqueCreateAction(){
	modalAction( "UNIQUE_CREATE_INPUT_EVENT" );
}
function reLoadAction(){
	document.actionForm.eventName.value="USER_REFERENCE_EVENT";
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
<% if( strLoginUserAuthority.equals( "A00001" ) ){ %>
					<td><bt:assetBt btID="BT_7001" b_MsgID="B_MSG_054" background="#3F3F3F" onClickFunction="commonCreateAction" request="<%=request%>" /></td>
					<td width=4px nowrap></td>
<% } %>
					<td><bt:assetBt btID="BT_7002" b_MsgID="B_MSG_054" background="#3F3F3F" onClickFunction="uniqueCreateAction" request="<%=request%>" /></td>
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
<%
	//--- Groups: shared accounts, each site group, no group --------------
	ArrayList<String> lstTitle   = new ArrayList<String>();
	ArrayList<ArrayList<String>> lstLists = new ArrayList<ArrayList<String>>();
	lstTitle.add( HTMLUtil.getItem("ITEM_7001", "br_10_b", locale) );
	lstLists.add( lstCommon );
	for( int i = 0; i < shmHasGroup.size(); i++ ){
		lstTitle.add( HTMLUtil.getStyle( StringUtil.getHTMLEncoding( shmHasGroup.get(i) ), "br_10_b" ) );
		lstLists.add( shmHasGroup.getValue(i) );
	}
	lstTitle.add( HTMLUtil.getItem("ITEM_7003", "br_10_b", locale) );
	lstLists.add( lstNotGroup );
%>
<TABLE width="500" border="0" cellspacing="1" cellpadding="3" >
<%
	for( int g = 0; g < lstLists.size(); g++ ){
		ArrayList<String> lstAccount = lstLists.get(g);
		String strFunc = ( g == 0 ) ? "commonAction" : "uniqueAction";
%>
	<TR>
		<TD colspan="2" nowrap align="left" ><%=lstTitle.get(g)%></TD>
	</TR>
<%		if( lstAccount.isEmpty() ){ %>
	<TR>
		<TD colspan="2" nowrap align="center" ><%=HTMLUtil.getItem("ITEM_274", "br_10", locale)%></TD>
	</TR>
<%		} %>
<%
		for( int i = 0; i < lstAccount.size(); i++ ){
			String strID = lstAccount.get(i);
%>
	<TR style="background: #EEEEEE;" >
		<TD nowrap align="left" ><A href="JavaScript:<%=strFunc%>('<%=StringUtil.getHTMLEncoding( strID )%>');" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strID ), "br_10" )%></A></TD>
		<TD nowrap width="100" align="center" ><% if( lstNowLogin.contains( strID ) ){ %><%=HTMLUtil.getItem("ITEM_158", "to_10", locale)%><% } %></TD>
	</TR>
<%
		}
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
