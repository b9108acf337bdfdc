<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.softwaredictionary.SoftwareDicImportFileNameVO" %>

<%
	//=====================================================================
	// DAT file dialog (SOFTWARE_DIC_IMPORT_INPUT_EVENT, SOFTWARE_DIC_IMPORT_INPUT_01_EVENT,
	// SOFTWAREDIC_DATAINPUT_EVENT after an error): the kind is session
	// SoftwareDicImportFileNameVO (1 = licence, 2 = dictionary data); the file is posted
	// to SOFTWARE_DIC_IMPORT_INPUT_CONFIRM_EVENT
	//=====================================================================

	SoftwareDicImportFileNameVO datfileVO = (SoftwareDicImportFileNameVO)session.getAttribute("SoftwareDicImportFileNameVO");
	int intKind = ( datfileVO == null ? 2 : datfileVO.getKind() );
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
function fileSelectAction(){
	document.multiForm.dummy.value = document.multiForm.softwareDatFile.value;
	window.focus();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.multiForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItem( ( intKind == 1 ? "ITEM_15025" : "ITEM_15026" ), "br_12_b", locale )%>
<BR><BR>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="multiForm" target="_modalWin" enctype="multipart/form-data" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" value="SOFTWARE_DIC_IMPORT_INPUT_CONFIRM_EVENT" >
	<INPUT type="hidden" name="datfileKind" value="<%=intKind%>" >
	<%=HTMLUtil.getItem("ITEM_15027", "br_10", locale)%>
	<BR>
	<INPUT type="file" name="softwareDatFile" size=40 onChange="JavaScript:fileSelectAction();" >
	<INPUT type="hidden" name="dummy" >
</FORM>

<HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=100% >

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_024" b_MsgID="B_MSG_070" onClickFunction="submitAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_025" b_MsgID="B_MSG_073" onClickFunction="window.close" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
