<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="java.util.HashMap" %>
<%@ page import="jp.co.prideza.common.DoubleKeyMap" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.maintenance.account.AccountListEVO" %>
<%
	//=====================================================================
	// Site administrator list (SITE_ADMIN_REFERENCE_EVENT): shared site
	// administrators, then individual ones by site group with the group's
	// supervisor, and those without a group (request AccountListEVO);
	// a row opens the detail dialog, a group's supervisor link the
	// supervisor dialog (SITE_ADMIN_SV_INPUT_EVENT)
	//=====================================================================
	AccountListEVO accountListEVO = (AccountListEVO)request.getAttribute("AccountListEVO");
	ArrayList<String> lstCommon   = accountListEVO.getCommonList();
	SequencedHashMap<String, ArrayList<String>> shmHasGroup = accountListEVO.getHasGroupMap();
	ArrayList<String> lstNotGroup = accountListEVO.getNotGroupList();
	ArrayList<String> lstNowLogin = accountListEVO.getNowLoginList();
	DoubleKeyMap<String, String> dkmSiteGroupName = accountListEVO.getSiteGroupNameMap();
	HashMap<String, String> hmSuperVisor = accountListEVO.getSuperVisorMap();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_107", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function modalAction( strKey, strParam ){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "ACCOUNT_DETAIL_VIEW", locale )%>;
	if( strKey == "SITE_ADMIN_SV_INPUT" ){
		status   = <%=ShowModalDialogOption.getWindowOptions( "SITE_ADMIN_SV_INPUT", locale )%>;
	}
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=" + strParam, window.name, status );
	if( retValue ){
		reLoadAction();
	}
}
function commonAction( strID ){
	modalAction( "ACCOUNT_DETAIL_VIEW", "ACCOUNT_COMMON_DETAIL_VIEW_EVENT&selectID=" + encodeURIComponent( strID ) );
}
function uniqueAction( strID ){
	modalAction( "ACCOUNT_DETAIL_VIEW", "ACCOUNT_UNIQUE_DETAIL_VIEW_EVENT&selectID=" + encodeURIComponent( strID ) );
}
function svAction( strGroupID ){
	modalAction( "SITE_ADMIN_SV_INPUT", "SITE_ADMIN_SV_INPUT_EVENT&selectGroupID=" + encodeURIComponent( strGroupID ) );
}
function commonCreateAction(){
	modalAction( "ACCOUNT_DETAIL_VIEW", "COMMON_CREATE_INPUT_EVENT&authority=A00002" );
}
function reLoadAction(){
	document.actionForm.eventName.value="SITE_ADMIN_REFERENCE_EVENT";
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
<% } %>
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
	ArrayList<String> lstGroupID = new ArrayList<String>();
	ArrayList<ArrayList<String>> lstLists = new ArrayList<ArrayList<String>>();
	lstTitle.add( HTMLUtil.getItem("ITEM_7001", "br_10_b", locale) );
	lstGroupID.add( null );
	lstLists.add( lstCommon );
	for( int i = 0; i < shmHasGroup.size(); i++ ){
		//--- The key is a group ID or a group name ---------------------
		String strKey = shmHasGroup.get(i);
		String strGroupID = ( dkmSiteGroupName.getValueForKey( strKey ) != null ) ? strKey : dkmSiteGroupName.getKeyForValue( strKey );
		String strGroupName = ( strGroupID != null && strGroupID.equals( strKey ) ) ? dkmSiteGroupName.getValueForKey( strKey ) : strKey;
		lstTitle.add( HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strGroupName ), "br_10_b" ) );
		lstGroupID.add( strGroupID );
		lstLists.add( shmHasGroup.getValue(i) );
	}
	lstTitle.add( HTMLUtil.getItem("ITEM_7003", "br_10_b", locale) );
	lstGroupID.add( null );
	lstLists.add( lstNotGroup );
%>
<TABLE width="600" border="0" cellspacing="1" cellpadding="3" >
<%
	for( int g = 0; g < lstLists.size(); g++ ){
		ArrayList<String> lstAccount = lstLists.get(g);
		String strGroupID = lstGroupID.get(g);
		String strFunc = ( g == 0 ) ? "commonAction" : "uniqueAction";
		String strSV = ( strGroupID == null ) ? null : hmSuperVisor.get( strGroupID );
%>
	<TR>
		<TD nowrap align="left" ><%=lstTitle.get(g)%></TD>
		<TD colspan="2" nowrap align="right" >
<%		if( strGroupID != null ){ %>
			<A href="JavaScript:svAction('<%=StringUtil.getHTMLEncoding( strGroupID )%>');" ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_511", locale) + "&nbsp;:&nbsp;" + ( strSV == null || strSV.length() == 0 ? HTMLUtil.getItem("ITEM_149", locale) : StringUtil.getHTMLEncoding( strSV ) ), "br_10" )%></A>
<%		} %>
		</TD>
	</TR>
<%		if( lstAccount.isEmpty() ){ %>
	<TR>
		<TD colspan="3" nowrap align="center" ><%=HTMLUtil.getItem("ITEM_274", "br_10", locale)%></TD>
	</TR>
<%		} %>
<%
		for( int i = 0; i < lstAccount.size(); i++ ){
			String strID = lstAccount.get(i);
%>
	<TR style="background: #EEEEEE;" >
		<TD nowrap align="left" ><A href="JavaScript:<%=strFunc%>('<%=StringUtil.getHTMLEncoding( strID )%>');" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strID ), "br_10" )%></A></TD>
		<TD nowrap width="100" align="center" ><% if( strID.equals( strSV ) ){ %><%=HTMLUtil.getItem("ITEM_511", "br_10", locale)%><% } %></TD>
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
