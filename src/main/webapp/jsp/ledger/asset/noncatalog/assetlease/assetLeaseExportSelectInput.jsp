<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.io.ExportUtil" %>
<%
	//=====================================================================
	// Asset/lease ledger export dialog (ASSET_LEASE_EXPORT_SELECT_SET_EVENT): the
	// export type (request exportType: 0 full, 1 template)
	// with its rows and columns (request exportRow, exportCol); choosing a
	// type posts ASSET_LEASE_EXPORT_SELECT_SET_EVENT again, each block of rows
	// posts ASSET_LEASE_EXPORT_EXEC_EVENT (offset, limit, index) into the frame
	// that receives the file
	//=====================================================================

	//--- Export type, rows and columns -----------------------------------
	String strExportType = (String)request.getAttribute("exportType");
	int intExportRow = Integer.parseInt( (String)request.getAttribute("exportRow") );
	int intExportCol = Integer.parseInt( (String)request.getAttribute("exportCol") );

	//--- Rows per file and number of files -------------------------------
	int intLimit = ExportUtil.getSplitRow( intExportCol );
	int intFiles = ( intExportRow + intLimit - 1 ) / intLimit;
	if( intFiles == 0 ) intFiles = 1;

	String[] aryTypeItemID = { "ITEM_8111", "ITEM_8113" };
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_014", locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_047", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function selectAction(type){
	if( submitCommonAction() ) return;
	document.selectForm.exportType.value = type;
	document.selectForm.submit();
}
function exportAction(index){
	document.exportForm.offset.value = index * <%=intLimit%>;
	document.exportForm.index.value  = index;
	document.exportForm.submit();
}
function closeAction(){
	window.close();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px rightMargin=0px onLoad="JavaScript:openAction()" >

<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="selectForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" value="ASSET_LEASE_EXPORT_SELECT_SET_EVENT" >
	<INPUT type="hidden" name="exportType" >
</FORM>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="<%=sessionID%>_exportReceive" name="exportForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" value="ASSET_LEASE_EXPORT_EXEC_EVENT" >
	<INPUT type="hidden" name="offset" >
	<INPUT type="hidden" name="limit" value="<%=intLimit%>" >
	<INPUT type="hidden" name="index" >
</FORM>
<BR>
<%=HTMLUtil.getItem("ITEM_014", "br_12_b", locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_047", "br_12_b", locale)%>
<BR><BR>
<%=HTMLUtil.getItem("ITEM_048", "explanation3", locale)%>
<BR><BR>
<TABLE border="0" cellspacing="0" cellpadding="2" >
<% for( int i = 0; i < aryTypeItemID.length; i++ ){ %>
	<TR>
		<TD nowrap >
			<INPUT type="radio" name="selType" value="<%=i%>" <%=( String.valueOf( i ).equals( strExportType ) ? "checked" : "" )%> onClick="JavaScript:selectAction('<%=i%>');" >
			<%=HTMLUtil.getItem(aryTypeItemID[i], "br_10", locale)%>
		</TD>
	</TR>
<% } %>
	<TR>
		<TD nowrap >
			<BR>
			<%=HTMLUtil.getItemWithSub("ITEM_312", String.valueOf( intExportRow ), "br_10_b", locale)%>
		</TD>
	</TR>
<% for( int i = 0; i < intFiles; i++ ){ %>
	<TR>
		<TD nowrap >
			<A href="JavaScript:exportAction('<%=i%>');" ><%=HTMLUtil.getStyle( "<U>" + HTMLUtil.getItem("ITEM_047", locale) + "&nbsp;" + ( i + 1 ) + "</U>", "br_10" )%></A>
		</TD>
	</TR>
<% } %>
</TABLE>
<BR>
<bt:assetBtGroup width="380" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_019" b_MsgID="B_MSG_017" onClickFunction="closeAction" request="<%=request%>" />
</bt:assetBtGroup>
<IFRAME style="display:none" name="<%=sessionID%>_exportReceive" src="" width=0 height=0 frameBorder=0 ></IFRAME>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
