<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.softwaredictionary.SoftwareDicImportFileNameVO" %>

<%
	//=====================================================================
	// DAT file confirm (SOFTWARE_DIC_IMPORT_INPUT_CONFIRM_EVENT): the file was kept by the
	// event; session SoftwareDicImportFileNameVO holds its kind; execute posts
	// SOFTWARE_DIC_IMPORT_INPUT_02_EVENT, back posts SOFTWAREDIC_DATAINPUT_EVENT
	//=====================================================================

	SoftwareDicImportFileNameVO datfileVO = (SoftwareDicImportFileNameVO)session.getAttribute("SoftwareDicImportFileNameVO");
	int intKind = datfileVO.getKind();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_15020", locale)%>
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
function backAction(){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value = "SOFTWAREDIC_DATAINPUT_EVENT";
	document.inputForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItem( ( intKind == 1 ? "ITEM_15025" : "ITEM_15026" ), "br_12_b", locale )%>
<BR><BR>
<%=HTMLUtil.getItem("ITEM_15028", "br_10", locale)%>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="inputForm" target="_modalWin" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" value="SOFTWARE_DIC_IMPORT_INPUT_02_EVENT" >
	<INPUT type="hidden" name="datfileKind" value="<%=intKind%>" >
</FORM>

<HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=100% >

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_018" b_MsgID="B_MSG_014" onClickFunction="submitAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_037" b_MsgID="B_MSG_057" onClickFunction="backAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_025" b_MsgID="B_MSG_073" onClickFunction="window.close" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
