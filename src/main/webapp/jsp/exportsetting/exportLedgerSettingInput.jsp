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
	// Regular export settings dialog (EXPORT_LEDGER_SETTING_INPUT_EVENT): the
	// settings being edited (session ExportLedgerInfoListEVO, ExportFlgEVO); one
	// check box per ledger kind (named by the ledger kind name, value true) and the
	// automatic run (autoExecFlg true/false). Confirm posts
	// EXPORT_LEDGER_SETTING_CONFIRM_EVENT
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
function confirmAction(){
	if( submitCommonAction() ) return;
	document.inputForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItem("ITEM_16023", "explanation2", locale)%>
<BR><BR>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="inputForm" target="_modalWin" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" value="EXPORT_LEDGER_SETTING_CONFIRM_EVENT" >
<CENTER>
<TABLE width="450" border="0" cellspacing="1" cellpadding="3" >
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" ><%=HTMLUtil.getItem("ITEM_547", "br_10_b", locale)%></TD>
		<TD nowrap >
			<INPUT type="radio" name="autoExecFlg" value="true" <%=( exportFlgEVO.isExportFlg() ? "checked" : "" )%> ><%=HTMLUtil.getItem("ITEM_551", "br_10", locale)%>
			<INPUT type="radio" name="autoExecFlg" value="false" <%=( exportFlgEVO.isExportFlg() ? "" : "checked" )%> ><%=HTMLUtil.getItem("ITEM_552", "br_10", locale)%>
		</TD>
	</TR>
<%
	//--- One row per ledger kind: the parameter is the ledger kind name ------
	for( int i = 0; i < lstLedger.size(); i++ ){
		ExportLedgerInfoEVO ledgerEVO = lstLedger.get(i);
%>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="250" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( ledgerEVO.getLedgerKindDispName() ), "br_10_b" )%></TD>
		<TD nowrap ><INPUT type="checkbox" name="<%=StringUtil.getHTMLEncoding( ledgerEVO.getLedgerKindName() )%>" value="true" <%=( ledgerEVO.isExportFlg() ? "checked" : "" )%> ></TD>
	</TR>
<%
	}
%>
</TABLE>
</CENTER>
</FORM>

<HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=100% >

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_024" b_MsgID="B_MSG_070" onClickFunction="confirmAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_025" b_MsgID="B_MSG_073" onClickFunction="window.close" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
