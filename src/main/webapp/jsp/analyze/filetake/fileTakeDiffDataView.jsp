<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="java.util.HashMap" %>
<%@ page import="jp.co.prideza.event.analyze.DiffDataInfoEVO" %>
<%@ page import="jp.co.prideza.event.analyze.DiffDataResultDetailEVO" %>
<%@ page import="jp.co.prideza.event.analyze.DiffDataResultEVO" %>
<%@ page import="jp.co.prideza.event.base.ItemSetupEVO" %>
<%@ page import="jp.co.prideza.event.util.DiffDataResultUtil" %>
<%!
	//--- A database as the user knows it: name and date -------------------
	private String getDBDisp( DiffDataInfoEVO p_diffDataInfoEVO, String p_strDBName ){
		jp.co.prideza.event.base.DBHistoryInfoEVO historyInfoEVO = p_strDBName == null ? null : p_diffDataInfoEVO.getAllHistoryInfoEVO().getAll().get( p_strDBName );
		if( historyInfoEVO == null ) return StringUtil.getHTMLEncoding( p_strDBName );
		return StringUtil.getHTMLEncoding( historyInfoEVO.getDBDispName() + " " + historyInfoEVO.getDateTime() );
	}
%>
<%
	//=====================================================================
	// One saved result of the regular diff analysis
	// (FILE_TAKE_DIFF_DATA_VIEW_EVENT): the compared databases and items
	// (session DiffDataInfoEVO) and, per management key, the two values of
	// each item that differ (the result the event stored for this session,
	// read back with DiffDataResultUtil). Export posts
	// DIFF_DATA_REGULAR_TAKE_RESULT_EXPORT_EXEC_EVENT for all rows; delete
	// removes the saved result (FILE_TAKE_DELETE_EVENT, request selectIndex)
	//=====================================================================
	DiffDataInfoEVO diffDataInfoEVO = (DiffDataInfoEVO)session.getAttribute("DiffDataInfoEVO");
	DiffDataResultEVO diffDataResultEVO = new DiffDataResultUtil().read( session.getId() );
	ArrayList<ItemSetupEVO> lstItemSetupEVO = diffDataInfoEVO.getItemSetupEVOList();
	ArrayList<String> lstManagerKey = diffDataResultEVO.getManagerKeyList();
	HashMap<String, HashMap<String, DiffDataResultDetailEVO>> hmDetail = diffDataResultEVO.getDetailMap();
	String strSelectIndex = (String)request.getAttribute("selectIndex");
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
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="ANALYZE_FILE_TAKE_DIFF_DATA_SELECT_EVENT";
	document.actionForm.submit();
}
function exportAction(){
	document.exportForm.submit();
}
function deleteAction(){
	if( !confirm( "<%=HTMLUtil.getScriptMsg("S_MSG_033", locale)%>" ) ) return;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=FILE_TAKE_DELETE_EVENT&selectIndex=<%=StringUtil.getHTMLEncoding(strSelectIndex)%>", window.name, "dialogWidth:500px;dialogHeight:350px;" );
	if( retValue ){
		returnAction();
	}
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >
<%@ include file="/jsp/analyze/analyzeFrame1.jspf" %>
							<td><bt:assetBt btID="BT_026" b_MsgID="B_MSG_057" background="#3F3F3F" onClickFunction="returnAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_182" b_MsgID="B_MSG_018" background="#3F3F3F" onClickFunction="exportAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_029" b_MsgID="B_MSG_133" background="#3F3F3F" onClickFunction="deleteAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<%@ include file="/jsp/analyze/analyzeFrame2.jspf" %>

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" >
</FORM>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="exportForm" target="_self" >
	<INPUT type="hidden" name="eventName" value="DIFF_DATA_REGULAR_TAKE_RESULT_EXPORT_EXEC_EVENT" >
	<INPUT type="hidden" name="offset" value="0" >
	<INPUT type="hidden" name="limit" value="<%=lstManagerKey.size()%>" >
	<INPUT type="hidden" name="index" value="" >
</FORM>

<BR>
<CENTER>
<TABLE border=0 cellSpacing=0 cellPadding=2 >
	<TR>
		<TD><%=HTMLUtil.getItemWithSub("ITEM_1006", getDBDisp( diffDataInfoEVO, diffDataInfoEVO.getTargetDBName_1() ), "br_10", locale)%></TD>
	</TR>
	<TR>
		<TD><%=HTMLUtil.getItemWithSub("ITEM_1009", getDBDisp( diffDataInfoEVO, diffDataInfoEVO.getTargetDBName_2() ), "br_10", locale)%></TD>
	</TR>
</TABLE>
<BR>
<TABLE border="1" cellSpacing="1" cellPadding="3" BGCOLOR="#3f3f3f" BORDERCOLOR="#FFFFFF" BORDERCOLORLIGHT="#FFFFFF" BORDERCOLORDARK="#666666">
	<TR BGCOLOR="#3F3F3F">
		<TD align="center" nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( jp.co.prideza.common.staticvalue.StaticFinal.MANAGEMENT_KEY_VIEW_NAME ), "wh_10_b" )%></TD>
<%	for( int j = 0; j < lstItemSetupEVO.size(); j++ ){ %>
		<TD align="center" nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( lstItemSetupEVO.get(j).getClassification() ), "wh_10_b" )%></TD>
<%	} %>
	</TR>
<% if( lstManagerKey.isEmpty() ){ %>
	<TR>
		<TD colspan="<%=lstItemSetupEVO.size() + 1%>" align="center" bgColor=#FFFFFF ><%=HTMLUtil.getItem("ITEM_570", "br_10", locale)%></TD>
	</TR>
<% } %>
<%
	//--- One row per management key; value 1 / value 2 of each item -------
	for( int i = 0; i < lstManagerKey.size(); i++ ){
		String strManagerKey = lstManagerKey.get(i);
		HashMap<String, DiffDataResultDetailEVO> hmValue = hmDetail.get( strManagerKey );
%>
	<TR>
		<TD bgColor=#FFFFFF nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strManagerKey ), "br_10" )%></TD>
<%		for( int j = 0; j < lstItemSetupEVO.size(); j++ ){
			DiffDataResultDetailEVO detailEVO = hmValue == null ? null : hmValue.get( lstItemSetupEVO.get(j).getLedgerId() );
			String strValue = detailEVO == null ? "" : StringUtil.getHTMLEncoding( detailEVO.getValue1() ) + " / " + StringUtil.getHTMLEncoding( detailEVO.getValue2() );
%>
		<TD bgColor=#FFFFFF nowrap ><%=HTMLUtil.getStyle( strValue, "br_10" )%></TD>
<%		} %>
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
