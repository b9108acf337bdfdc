<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.event.analyze.DiffDataInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.DBHistoryInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.ItemSetupEVO" %>
<%!
	//--- A database as the user knows it: name, date and title ------------
	private String getDBDisp( SequencedHashMap<String, DBHistoryInfoEVO> p_shmAll, String p_strDBName ){
		DBHistoryInfoEVO historyInfoEVO = p_strDBName == null ? null : p_shmAll.get( p_strDBName );
		if( historyInfoEVO == null ) return "";
		String strTitle = historyInfoEVO.getTitle() == null ? "" : historyInfoEVO.getTitle();
		return StringUtil.getHTMLEncoding( historyInfoEVO.getDBDispName() + " " + historyInfoEVO.getDateTime() + " " + strTitle );
	}
%>
<%
	//=====================================================================
	// Confirmation of the diff analysis (DIFF_DATA_CONFIRM_EVENT): the two
	// databases and the items of the session DiffDataInfoEVO. Run compares
	// them now (DIFF_DATA_DIRECT_SUBMIT_EVENT); for the regular analysis it
	// registers them with the current auto-run setting instead
	// (DIFF_DATA_REGULAR_SUBMIT_EVENT, autoExec). The conditions can be
	// exported (DIFF_DATA_CONDITION_EXPORT_EXEC_EVENT)
	//=====================================================================
	DiffDataInfoEVO diffDataInfoEVO = (DiffDataInfoEVO)session.getAttribute("DiffDataInfoEVO");
	SequencedHashMap<String, DBHistoryInfoEVO> shmAll = diffDataInfoEVO.getAllHistoryInfoEVO().getAll();
	ArrayList<ItemSetupEVO> lstItemSetupEVO = diffDataInfoEVO.getItemSetupEVOList();
	boolean isRegular = diffDataInfoEVO.isRegular();
	String strSubmitMsgID = isRegular ? "B_MSG_137" : "B_MSG_084";
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_548", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function returnAction(){
	postAction( "DIFF_DATA_FIELD_REINPUT_EVENT" );
}
function submitAction(){
	postAction( "<%=isRegular ? "DIFF_DATA_REGULAR_SUBMIT_EVENT" : "DIFF_DATA_DIRECT_SUBMIT_EVENT"%>" );
}
function exportAction(){
	document.exportForm.submit();
}
function postAction( eventName ){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value=eventName;
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >
<%@ include file="/jsp/analyze/analyzeFrame1.jspf" %>
							<td><bt:assetBt btID="BT_026" b_MsgID="B_MSG_057" background="#3F3F3F" onClickFunction="returnAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_182" b_MsgID="B_MSG_018" background="#3F3F3F" onClickFunction="exportAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_018" b_MsgID="<%=strSubmitMsgID%>" background="#3F3F3F" onClickFunction="submitAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<%@ include file="/jsp/analyze/analyzeFrame2.jspf" %>

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="autoExec" value="<%=diffDataInfoEVO.isRegularExec() ? "1" : "0"%>" >
</FORM>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="exportForm" target="_self" >
	<INPUT type="hidden" name="eventName" value="DIFF_DATA_CONDITION_EXPORT_EXEC_EVENT" >
</FORM>

<BR>
<CENTER>
<%=HTMLUtil.getItem("ITEM_022", "explanation2", locale)%>
<BR><BR>
<TABLE border=0 cellSpacing=0 cellPadding=2 >
	<TR>
		<TD><%=HTMLUtil.getItemWithSub("ITEM_1006", getDBDisp( shmAll, diffDataInfoEVO.getTargetDBName_1() ), "br_10", locale)%></TD>
	</TR>
	<TR>
		<TD><%=HTMLUtil.getItemWithSub("ITEM_1009", getDBDisp( shmAll, diffDataInfoEVO.getTargetDBName_2() ), "br_10", locale)%></TD>
	</TR>
<% if( isRegular ){ %>
	<TR>
		<TD><%=HTMLUtil.getItem("ITEM_550", "br_10", locale)%>&nbsp;:&nbsp;<%=HTMLUtil.getItem(diffDataInfoEVO.isRegularExec() ? "ITEM_551" : "ITEM_552", "br_10_b", locale)%></TD>
	</TR>
<% } %>
</TABLE>
<BR>
<TABLE border="1" cellSpacing="1" cellPadding="3" BGCOLOR="#3f3f3f" BORDERCOLOR="#FFFFFF" BORDERCOLORLIGHT="#FFFFFF" BORDERCOLORDARK="#666666">
	<TR BGCOLOR="#3F3F3F">
		<TD align="center" width="40" >&nbsp;</TD>
		<TD align="center" width="250" ><%=HTMLUtil.getItem("ITEM_078", "wh_10_b", locale)%></TD>
		<TD align="center" width="250" ><%=HTMLUtil.getItem("ITEM_743", "wh_10_b", locale)%></TD>
	</TR>
<%
	for( int i = 0; i < lstItemSetupEVO.size(); i++ ){
		ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(i);
%>
	<TR>
		<TD align="right" ><%=HTMLUtil.getStyle( (i+1)+"&nbsp;", "wh_10" )%></TD>
		<TD bgColor=#FFFFFF ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( itemSetupEVO.getClassification() ), "br_10" )%></TD>
		<TD bgColor=#FFFFFF ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( itemSetupEVO.getTableTitle() ), "br_10" )%></TD>
	</TR>
<%
	}
%>
</TABLE>
</CENTER>

<%@ include file="/jsp/analyze/analyzeFrame3.jspf" %>
</TD></TR></TABLE>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
