<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.base.ReportInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.SiteGroupInfoEVO" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.common.FormatUtil" %>

<%
	//=====================================================================
	// Change a notice (REPORT_UPDATE_INPUT_EVENT: the form values, also after an error or
	// the group choice, are taken into session EditReportInfoEVO); the group button opens
	// groupSelect.jsp (REPORT_GROUP_SELECT_EVENT); confirm posts REPORT_UPDATE_CONFIRM_EVENT
	//=====================================================================

	ReportInfoEVO editVO = (ReportInfoEVO)session.getAttribute("EditReportInfoEVO");
	SequencedHashMap<String,SiteGroupInfoEVO> shmTargetGroup = editVO.getTargetGroup();
	String strImportanceCD = editVO.getImportanceCD();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_201", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.inputForm.submit();
}
function groupAction(){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "SYSTEM_SETTING_INPUT", locale )%>;
	window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=REPORT_GROUP_SELECT_EVENT", window.name, status );
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value = "REPORT_UPDATE_INPUT_EVENT";
	document.inputForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItem("ITEM_201", "br_12_b", locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_15052", "br_12_b", locale)%>
<BR>
<%=HTMLUtil.getItem("ITEM_022", "explanation2", locale)%>
<BR><BR>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="inputForm" target="_modalWin" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" value="REPORT_UPDATE_CONFIRM_EVENT" >
	<TABLE border="0" cellspacing="1" cellpadding="3" >
		<TR>
			<TD nowrap align="right" ><%=HTMLUtil.getItem("ITEM_240", "br_10_b", locale)%></TD>
			<TD align="left" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( editVO.getWrittenUserName() ), "br_10" )%></TD>
		</TR>
		<TR>
			<TD nowrap align="right" ><%=HTMLUtil.getItem("ITEM_228", "br_10_b", locale)%></TD>
			<TD align="left" ><INPUT type="text" name="title" size=60 value="<%=StringUtil.getHTMLEncoding( editVO.getTitle() )%>" ></TD>
		</TR>
		<TR>
			<TD nowrap align="right" ><%=HTMLUtil.getItem("ITEM_229", "br_10_b", locale)%></TD>
			<TD align="left" >
				<INPUT type="radio" name="importanceCD" value="3" <%=( "3".equals( strImportanceCD ) ? "checked" : "" )%> ><%=HTMLUtil.getItem("ITEM_233", "br_10", locale)%>
				<INPUT type="radio" name="importanceCD" value="2" <%=( !"3".equals( strImportanceCD ) && !"1".equals( strImportanceCD ) ? "checked" : "" )%> ><%=HTMLUtil.getItem("ITEM_234", "br_10", locale)%>
				<INPUT type="radio" name="importanceCD" value="1" <%=( "1".equals( strImportanceCD ) ? "checked" : "" )%> ><%=HTMLUtil.getItem("ITEM_235", "br_10", locale)%>
			</TD>
		</TR>
		<TR>
			<TD nowrap align="right" ><%=HTMLUtil.getItem("ITEM_230", "br_10_b", locale)%></TD>
			<TD align="left" >
				<INPUT type="text" name="limitY" size=4 maxLength=4 value="<%=StringUtil.getHTMLEncoding( editVO.getLimitDateY() )%>" >/
				<INPUT type="text" name="limitM" size=2 maxLength=2 value="<%=StringUtil.getHTMLEncoding( editVO.getLimitDateM() )%>" >/
				<INPUT type="text" name="limitD" size=2 maxLength=2 value="<%=StringUtil.getHTMLEncoding( editVO.getLimitDateD() )%>" >
			</TD>
		</TR>
		<TR>
			<TD nowrap align="right" valign="top" ><%=HTMLUtil.getItem("ITEM_081", "br_10_b", locale)%></TD>
			<TD align="left" >
<%
	for( int i = 0; i < shmTargetGroup.size(); i++ ){
		SiteGroupInfoEVO groupVO = shmTargetGroup.getValue( i );
%>
				<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( groupVO.getSiteGroupName() ), "br_10" )%><BR>
<%
	}
	if( shmTargetGroup.size() == 0 ){
%>
				<%=HTMLUtil.getItem("ITEM_149", "br_10", locale)%><BR>
<%
	}
%>
				<bt:assetBt btID="BT_116" b_MsgID="B_MSG_033" onClickFunction="groupAction" request="<%=request%>" />
			</TD>
		</TR>
		<TR>
			<TD></TD>
			<TD align="left" >
				<INPUT type="checkbox" name="siteAdminUsed" value="1" <%=( editVO.getSiteAdminUsed() ? "checked" : "" )%> ><%=HTMLUtil.getItem("ITEM_15050", "br_10", locale)%>
				<INPUT type="checkbox" name="commonUsed" value="1" <%=( editVO.getCommonUsed() ? "checked" : "" )%> ><%=HTMLUtil.getItem("ITEM_15051", "br_10", locale)%>
			</TD>
		</TR>
	</TABLE>
	<TEXTAREA name="detail" cols=80 rows=12 ><%=StringUtil.getHTMLEncoding( editVO.getDetail() )%></TEXTAREA>
</FORM>

<HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=100% >

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_024" b_MsgID="B_MSG_069" onClickFunction="submitAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_025" b_MsgID="B_MSG_073" onClickFunction="window.close" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
