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
	// Change a notice, confirm (REPORT_UPDATE_CONFIRM_EVENT): session EditReportInfoEVO;
	// submit posts REPORT_UPDATE_SUBMIT_EVENT, back posts REPORT_UPDATE_INPUT_EVENT
	//=====================================================================

	ReportInfoEVO editVO = (ReportInfoEVO)session.getAttribute("EditReportInfoEVO");
	SequencedHashMap<String,SiteGroupInfoEVO> shmTargetGroup = editVO.getTargetGroup();
	String strImportanceCD = editVO.getImportanceCD();
	FormatUtil fu = FormatUtil.getInstance();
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
	document.actionForm.eventName.value = "REPORT_UPDATE_SUBMIT_EVENT";
	document.actionForm.submit();
}
function returnAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value = "REPORT_UPDATE_INPUT_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItem("ITEM_025", "explanation2", locale)%>
<BR><BR>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_modalWin" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="selectID" value="<%=StringUtil.getHTMLEncoding( editVO.getReportID() )%>" >
	<INPUT type="hidden" name="title" value="<%=StringUtil.getHTMLEncoding( editVO.getTitle() )%>" >
	<INPUT type="hidden" name="importanceCD" value="<%=StringUtil.getHTMLEncoding( strImportanceCD )%>" >
	<INPUT type="hidden" name="limitY" value="<%=StringUtil.getHTMLEncoding( editVO.getLimitDateY() )%>" >
	<INPUT type="hidden" name="limitM" value="<%=StringUtil.getHTMLEncoding( editVO.getLimitDateM() )%>" >
	<INPUT type="hidden" name="limitD" value="<%=StringUtil.getHTMLEncoding( editVO.getLimitDateD() )%>" >
	<INPUT type="hidden" name="detail" value="<%=StringUtil.getHTMLEncoding( editVO.getDetail() )%>" >
<%	if( editVO.getSiteAdminUsed() ){ %>	<INPUT type="hidden" name="siteAdminUsed" value="1" >
<%	} %><%	if( editVO.getCommonUsed() ){ %>	<INPUT type="hidden" name="commonUsed" value="1" >
<%	} %></FORM>
<TABLE border="0" cellspacing="1" cellpadding="3" >
	<TR style="background: #EEEEEE;" >
		<TD nowrap align="right" ><%=HTMLUtil.getItem("ITEM_240", "br_10_b", locale)%></TD>
		<TD align="left" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( editVO.getWrittenUserName() ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap align="right" ><%=HTMLUtil.getItem("ITEM_228", "br_10_b", locale)%></TD>
		<TD align="left" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( editVO.getTitle() ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap align="right" ><%=HTMLUtil.getItem("ITEM_229", "br_10_b", locale)%></TD>
		<TD align="left" ><%=HTMLUtil.getItem( ( "3".equals( strImportanceCD ) ? "ITEM_233" : ( "1".equals( strImportanceCD ) ? "ITEM_235" : "ITEM_234" ) ), "br_10", locale )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap align="right" ><%=HTMLUtil.getItem("ITEM_230", "br_10_b", locale)%></TD>
		<TD align="left" ><%=HTMLUtil.getStyle( fu.getDateFormat( editVO.getLimitDate() ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap align="right" valign="top" ><%=HTMLUtil.getItem("ITEM_081", "br_10_b", locale)%></TD>
		<TD align="left" >
<%
	for( int i = 0; i < shmTargetGroup.size(); i++ ){
%>
			<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( shmTargetGroup.getValue( i ).getSiteGroupName() ), "br_10" )%><BR>
<%
	}
%>
		</TD>
	</TR>
</TABLE>
<BR>
<TEXTAREA name="detailView" cols=80 rows=12 style="background:#EEEEEE;border:1px solid #666666;" readOnly ><%=StringUtil.getHTMLEncoding( editVO.getDetail() )%></TEXTAREA>

<HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=100% >

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_018" b_MsgID="B_MSG_135" onClickFunction="submitAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_037" b_MsgID="B_MSG_067" onClickFunction="returnAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_025" b_MsgID="B_MSG_073" onClickFunction="window.close" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
