<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.base.PositionInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.SiteGroupDetailEVO" %>
<%
	//=====================================================================
	// Site group detail dialog (SITE_GROUP_DETAIL_VIEW_EVENT, and
	// SITEGROUP_DETAIL_VIEW_EVENT when a change is cancelled): the group
	// (session SiteGroupDetailEVO) with its ten positions. Change opens the
	// input (SITE_GROUP_UPDATE_INPUT_EVENT), delete posts
	// SITE_GROUP_DELETE_SUBMIT_EVENT; a group a logged-in user belongs to
	// (request isNowLogin) is shown with MSG_050 and without both buttons
	//=====================================================================

	//--- Group shown and whether it is in use -----------------------------
	SiteGroupDetailEVO siteGroupDetailEVO = (SiteGroupDetailEVO)session.getAttribute("SiteGroupDetailEVO");
	boolean bIsNowLogin = ((Boolean)request.getAttribute("isNowLogin")).booleanValue();
	String strGroupID     = StringUtil.getHTMLEncoding( siteGroupDetailEVO.getSiteGroupID() );
	String strGroupName   = StringUtil.getHTMLEncoding( siteGroupDetailEVO.getSiteGroupName() );
	String strDescription = StringUtil.getHTMLEncoding( siteGroupDetailEVO.getDescription() );

	//--- Positions 1 to 10 ------------------------------------------------
	PositionInfoEVO[] aryPositionInfoEVO = {
		siteGroupDetailEVO.getPositionInfoEVO1(), siteGroupDetailEVO.getPositionInfoEVO2(),
		siteGroupDetailEVO.getPositionInfoEVO3(), siteGroupDetailEVO.getPositionInfoEVO4(),
		siteGroupDetailEVO.getPositionInfoEVO5(), siteGroupDetailEVO.getPositionInfoEVO6(),
		siteGroupDetailEVO.getPositionInfoEVO7(), siteGroupDetailEVO.getPositionInfoEVO8(),
		siteGroupDetailEVO.getPositionInfoEVO9(), siteGroupDetailEVO.getPositionInfoEVO10() };
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_141", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function updateAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="SITE_GROUP_UPDATE_INPUT_EVENT";
	document.actionForm.submit();
}
function deleteAction(){
	if( submitCommonAction( "<%=HTMLUtil.getScriptMsg("S_MSG_033", locale)%>" ) ) return;
	document.actionForm.eventName.value="SITE_GROUP_DELETE_SUBMIT_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad="JavaScript:openAction()" >
<%=HTMLUtil.getItem("ITEM_8009", "explanation2", locale)%>
<BR><BR>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_modalWin" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="strGroupID" value="<%=strGroupID%>" >
</FORM>
<TABLE border=0 cellSpacing=0 cellPadding=0 >
	<TR>
		<TD align=right width="120" nowrap >
			<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_613", locale) + "&nbsp;:&nbsp;", "br_10")%>
		</TD>
		<TD><%=HTMLUtil.getStyle( strGroupName, "br_10_b")%></TD>
	</TR>
	<TR>
		<TD align=right valign=top >
			<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_586", locale) + "&nbsp;:&nbsp;", "br_10")%>
		</TD>
		<TD>
			<TEXTAREA name="description" cols=50 rows=5 readonly=true style="background:#EEEEEE;border:1px solid #666666;"><%=strDescription%></TEXTAREA>
		</TD>
	</TR>
	<TR><TD>&nbsp;</TD></TR>
<%
	//--- One row per position slot; ITEM_629 to ITEM_638 name them --------
	for( int i = 0; i < aryPositionInfoEVO.length; i++ ){
		String strPositionName = aryPositionInfoEVO[i] == null ? "" : StringUtil.getHTMLEncoding( aryPositionInfoEVO[i].getPositionName() );
%>
	<TR>
		<TD align=right nowrap >
			<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_" + (629 + i), locale) + "&nbsp;:&nbsp;", "br_10")%>
		</TD>
		<TD><%=HTMLUtil.getStyle( strPositionName, "br_10")%></TD>
	</TR>
<%
	}
%>
</TABLE>
<BR>
<CENTER>
<% if( bIsNowLogin ){ %>
<%=HTMLUtil.getStyle( HTMLUtil.getMsg("MSG_050", locale), "re_10_b" )%>
<BR><BR>
<% } %>
<bt:assetBtGroup width="460" height="40" bgColor="#3f3f3f" >
<% if( !bIsNowLogin ){ %>
	<bt:assetBt btID="BT_028" b_MsgID="B_MSG_134" onClickFunction="updateAction" request="<%=request%>" />
	<bt:assetBt btID="BT_029" b_MsgID="B_MSG_328" onClickFunction="deleteAction" request="<%=request%>" />
<% } %>
	<bt:assetBt btID="BT_019" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
