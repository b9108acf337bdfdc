<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>

<%
	//=====================================================================
	// DAT file result (SOFTWARE_DIC_IMPORT_INPUT_02_EVENT): session SoftwareDicImportResult
	// "1" = done, "-2" / "-3" = licence expired, anything else = the file could not be read
	//=====================================================================

	String strResult = (String)session.getAttribute("SoftwareDicImportResult");
	String strItemID;
	if( "1".equals( strResult ) ){
		strItemID = "ITEM_15029";
	}else if( "-2".equals( strResult ) || "-3".equals( strResult ) ){
		strItemID = "ITEM_1172";
	}else{
		strItemID = "ITEM_15030";
	}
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
function closeAction(){
	window.returnValue = <%=( "1".equals( strResult ) ? "true" : "false" )%>;
	window.close();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<BR>
<CENTER>
<%=HTMLUtil.getItem( strItemID, "br_10_b", locale )%>
</CENTER>

<HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=100% >

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_019" b_MsgID="B_MSG_073" onClickFunction="closeAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
