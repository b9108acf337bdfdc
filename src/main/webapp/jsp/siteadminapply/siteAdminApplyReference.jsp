<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.FormatUtil" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.base.ApplyInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.PCUserInfoEVO" %>
<%
	//=====================================================================
	// Own site administrator application (SITE_ADMIN_APPLY_REFERENCE_EVENT):
	// the application in session ViewApplyInfoEVO (none when its account is empty)
	// and the own PC user (ViewPCUserInfoEVO); with none the
	// apply button opens SITE_ADMIN_APPLY_CREATE_INPUT_EVENT, with one the
	// change and delete buttons open SITE_ADMIN_APPLY_UPDATE_INPUT_EVENT and
	// SITE_ADMIN_APPLY_DELETE_SUBMIT_EVENT
	//=====================================================================
	ApplyInfoEVO viewVO = (ApplyInfoEVO)session.getAttribute("ViewApplyInfoEVO");
	boolean isApplied = ( viewVO.getApplyAccount().length() > 0 );
	PCUserInfoEVO viewPCUserInfoEVO = (PCUserInfoEVO)session.getAttribute("ViewPCUserInfoEVO");
	SequencedHashMap<String, String> shmPCUserInfo = viewPCUserInfoEVO.getPCUserInfo();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_165", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function modalAction( strEvent ){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "SITE_ADMIN_APPLY_INPUT", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=" + strEvent, window.name, status );
	if( retValue ){
		reLoadAction();
	}
}
function createAction(){
	modalAction( "SITE_ADMIN_APPLY_CREATE_INPUT_EVENT" );
}
function updateAction(){
	modalAction( "SITE_ADMIN_APPLY_UPDATE_INPUT_EVENT" );
}
function deleteAction(){
	modalAction( "SITE_ADMIN_APPLY_DELETE_SUBMIT_EVENT" );
}
function reLoadAction(){
	document.actionForm.eventName.value="SITE_ADMIN_APPLY_REFERENCE_EVENT";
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
<% if( isApplied ){ %>
					<td><bt:assetBt btID="BT_028" b_MsgID="B_MSG_135" background="#3F3F3F" onClickFunction="updateAction" request="<%=request%>" /></td>
					<td width=4px nowrap></td>
					<td><bt:assetBt btID="BT_058" b_MsgID="B_MSG_123" background="#3F3F3F" onClickFunction="deleteAction" request="<%=request%>" /></td>
<% }else{ %>
					<td><bt:assetBt btID="BT_7003" b_MsgID="B_MSG_7002" background="#3F3F3F" onClickFunction="createAction" request="<%=request%>" /></td>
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
<TABLE width="600" border="0" cellspacing="1" cellpadding="3" >
	<TR>
		<TD colspan="2" nowrap align="left" ><%=HTMLUtil.getItem("ITEM_165", "br_10_b", locale)%></TD>
	</TR>
<% if( !isApplied ){ %>
	<TR>
		<TD colspan="2" nowrap align="center" ><BR><%=HTMLUtil.getItem("ITEM_7006", "br_10", locale)%><BR><BR></TD>
	</TR>
<% }else{ %>
	<TR>
		<TD nowRap align=right width="200" ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_167", locale) + "&nbsp;:&nbsp;", "br_10" )%></TD>
		<TD nowRap align=left ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( viewVO.getApplyAccount() ), "br_10_b" )%></TD>
	</TR>
	<TR>
		<TD nowRap align=right ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_169", locale) + "&nbsp;:&nbsp;", "br_10" )%></TD>
		<TD nowRap align=left ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( FormatUtil.getInstance().getDateTimeFormat( viewVO.getWrittenDate() ) ), "br_10_b" )%></TD>
	</TR>
	<TR>
		<TD nowRap align=right valign=top ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_170", locale) + "&nbsp;:&nbsp;", "br_10" )%></TD>
		<TD align=left ><TEXTAREA name="applyMemo" cols=50 rows=8 readOnly style="background:#F0EFF4" ><%=StringUtil.getHTMLEncoding( viewVO.getApplyMemo() )%></TEXTAREA></TD>
	</TR>
<% } %>
<%	//--- The own PC user's items (the first entry is the key) -------------
	for( int i = 1; i < shmPCUserInfo.size(); i++ ){ %>
	<TR>
		<TD nowRap align=right ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( shmPCUserInfo.get(i) ) + "&nbsp;:&nbsp;", "br_10" )%></TD>
		<TD nowRap align=left ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( shmPCUserInfo.getValue(i) ), "br_10" )%></TD>
	</TR>
<%	} %>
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
