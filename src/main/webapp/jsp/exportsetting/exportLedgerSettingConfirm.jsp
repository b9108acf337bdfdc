<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.event.exportsetting.ExportFlgEVO" %>
<%@ page import="jp.co.prideza.event.exportsetting.ExportLedgerInfoEVO" %>
<%@ page import="jp.co.prideza.event.exportsetting.ExportLedgerInfoListEVO" %>
<%
	//=====================================================================
	// Regular export settings confirmation (EXPORT_LEDGER_SETTING_CONFIRM_EVENT): the
	// chosen settings (session ExportLedgerInfoListEVO, ExportFlgEVO). Submit posts
	// EXPORT_LEDGER_SETTING_SUBMIT_EVENT with the automatic run as expFlg, back posts
	// EXPORT_LEDGER_SETTING_INPUT_EVENT
	//=====================================================================

	ExportLedgerInfoListEVO ledgerListEVO = (ExportLedgerInfoListEVO)session.getAttribute("ExportLedgerInfoListEVO");
	ArrayList<ExportLedgerInfoEVO> lstLedger = ledgerListEVO.getExportLedgerInfoEVOList();
	ExportFlgEVO exportFlgEVO = (ExportFlgEVO)session.getAttribute("ExportFlgEVO");

%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_16022", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value = "EXPORT_LEDGER_SETTING_SUBMIT_EVENT";
	document.actionForm.submit();
}
function backAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value = "EXPORT_LEDGER_SETTING_INPUT_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItem("ITEM_657", "explanation2", locale)%>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_modalWin" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="expFlg" value="<%=exportFlgEVO.isExportFlg()%>" >
</FORM>
<CENTER>
<TABLE width="450" border="0" cellspacing="1" cellpadding="3" >
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" ><%=HTMLUtil.getItem("ITEM_547", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( ( exportFlgEVO.isExportFlg() ? HTMLUtil.getItem("ITEM_551", locale) : HTMLUtil.getItem("ITEM_552", locale) ), "br_10" )%></TD>
	</TR>
<%
	//--- One row per ledger kind: the parameter is the ledger kind name ------
	for( int i = 0; i < lstLedger.size(); i++ ){
		ExportLedgerInfoEVO ledgerEVO = lstLedger.get(i);
%>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( ledgerEVO.getLedgerKindDispName() ), "br_10_b" )%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( ( ledgerEVO.isExportFlg() ? HTMLUtil.getItem("ITEM_551", locale) : HTMLUtil.getItem("ITEM_552", locale) ), "br_10" )%></TD>
	</TR>
<%
	}
%>
</TABLE>
</CENTER>

<HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=100% >

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_018" b_MsgID="B_MSG_112" onClickFunction="submitAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_026" b_MsgID="B_MSG_16005" onClickFunction="backAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_025" b_MsgID="B_MSG_073" onClickFunction="window.close" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
