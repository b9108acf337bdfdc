<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.FormatUtil" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.base.ApplyInfoEVO" %>
<%@ page import="jp.co.prideza.event.maintenance.account.siteadminaccept.ApplyInfoListEVO" %>
<%
	//=====================================================================
	// Site administrator applications (SITE_ADMIN_ACCEPT_REFERENCE_EVENT):
	// the applications (request ApplyInfoListEVO) by applicant and date;
	// a row opens the application dialog
	// (ACCOUNT_SITEADMIN_ACCEPT_DETAIL_VIEW_EVENT), which accepts or
	// deletes it
	//=====================================================================
	ApplyInfoListEVO applyInfoListEVO = (ApplyInfoListEVO)request.getAttribute("ApplyInfoListEVO");
	ArrayList<ApplyInfoEVO> lstApply = applyInfoListEVO.getApplyInfoEVOList();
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
function detailAction( strID ){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "ACCOUNT_DETAIL_VIEW", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=ACCOUNT_SITEADMIN_ACCEPT_DETAIL_VIEW_EVENT&selectID=" + encodeURIComponent( strID ), window.name, status );
	if( retValue ){
		reLoadAction();
	}
}
function reLoadAction(){
	document.actionForm.eventName.value="SITE_ADMIN_ACCEPT_REFERENCE_EVENT";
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
		<TD nowrap align="left" ><%=HTMLUtil.getItem("ITEM_167", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getItem("ITEM_168", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getItem("ITEM_169", "br_10_b", locale)%></TD>
	</TR>
<% if( lstApply.isEmpty() ){ %>
	<TR>
		<TD colspan="3" nowrap align="center" ><BR><%=HTMLUtil.getItem("ITEM_7006", "br_10", locale)%><BR><BR></TD>
	</TR>
<% } %>
<%
	//--- One row per application -----------------------------------------
	for( int i = 0; i < lstApply.size(); i++ ){
		ApplyInfoEVO applyInfoEVO = lstApply.get(i);
		String strID = StringUtil.getHTMLEncoding( applyInfoEVO.getApplyAccount() );
%>
	<TR style="background: #EEEEEE;" >
		<TD nowrap align="left" ><A href="JavaScript:detailAction('<%=strID%>');" ><%=HTMLUtil.getStyle( strID, "br_10" )%></A></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( applyInfoEVO.getApplyName() ), "br_10" )%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( FormatUtil.getInstance().getDateTimeFormat( applyInfoEVO.getWrittenDate() ) ), "br_10" )%></TD>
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
