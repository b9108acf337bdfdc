<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.ledger.asset.common.inv.InvViewInfoEVO" %>
<%
	//=====================================================================
	// Network device ledger (NETWORK_REFERENCE_EVENT,
	// NETWORK_REFERENCE_RELOAD_EVENT): count and page of the session
	// InvViewInfoEVO, the list itself in the frame (NETWORK_REFERENCE_VIEW_EVENT,
	// invReferenceView.jsp, which calls the functions below through parent);
	// paging, sort and narrowing post NETWORK_REFERENCE_RELOAD_EVENT back to
	// this page; a row opens the device (INV_NETWORK_DEVICE_DETAIL_VIEW_EVENT),
	// or, after the partial delete button, is picked for the partial delete
	// (the button again) or for the update by SNMP (the update button)
	//=====================================================================

	//--- View condition --------------------------------------------------
	InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO)session.getAttribute("InvViewInfoEVO");
	String strTableName  = invViewInfoEVO.getTableInfoEVO().getTableName();
	String strTableTitle = HTMLUtil.getItem("ITEM_12601", locale);
	int intTotalCount = invViewInfoEVO.getTotalCount();
	int intNowPage    = invViewInfoEVO.getNowPage();
	int intTotalPages = invViewInfoEVO.getTotalPages();
	int intViewOfPage = invViewInfoEVO.getViewOfPage();
	int[] aryViewOfPage = { 50, 100, 200, 500 };

	//--- Editing: system administrator, or site administrator of the group
	boolean isEdit = strLoginUserAuthority.equals("A00001")
		|| (strLoginUserAuthority.equals("A00002") && isNowManageGroupHasSV);

%>
<HTML>
<HEAD>
<TITLE>
	<%=strTableTitle%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
// set by the list frame
var cols = 0;
var isSplit = false;
var isInfoLineView = false;
var detailFrame = null;
var isLook = true;
var partialMode = false;
function openAction(){
	openCommonAction();
	document.viewForm.submit();
}
function displayOn(){
	document.getElementById("detailFrame").style.visibility = "visible";
	isLook = false;
}
function reLoadAction(){
	document.actionForm.submit();
}
function pageAction(page){
	if( isLook ) return;
	document.actionForm.nextPage.value = page;
	reLoadAction();
}
function viewOfPageAction(){
	if( isLook ) return;
	document.actionForm.viewOfPage.value = document.pageForm.viewOfPage.value;
	reLoadAction();
}
function sortAction(itemIndex,kind){
	if( isLook ) return;
	document.actionForm.selectItemIndex.value = itemIndex;
	document.actionForm.selectSortKind.value = kind;
	reLoadAction();
}
function modalAction(query, optionID){
	var status;
	if( optionID == "COMMON_EXTRACT_INPUT" ) status = <%=ShowModalDialogOption.getWindowOptions( "COMMON_EXTRACT_INPUT", locale )%>
	else if( optionID == "COMMON_IMPORT" ) status = <%=ShowModalDialogOption.getWindowOptions( "COMMON_IMPORT", locale )%>
	else if( optionID == "PC_USER_ALL_DELETE" ) status = <%=ShowModalDialogOption.getWindowOptions( "PC_USER_ALL_DELETE", locale )%>
	else if( optionID == "COMMON_EXPORT" ) status = <%=ShowModalDialogOption.getWindowOptions( "COMMON_EXPORT", locale )%>
	else status = <%=ShowModalDialogOption.getWindowOptions( "PC_USER_DETAIL_VIEW", locale )%>;
	return window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?" + query, window.name, status );
}
var partialIndex = "";
function jumpAction(nodeIndex){
	if( isLook ) return;
	nodeIndex = nodeIndex.replace( / /g, "" );
	if( partialMode ){
		partialIndex += ( partialIndex == "" ? "" : "," ) + nodeIndex;
		document.getElementById( "partialIndex" ).innerHTML = partialIndex;
		return;
	}
	if( modalAction( "eventName=INV_NETWORK_DEVICE_DETAIL_VIEW_EVENT&selectNodeIndex=" + nodeIndex, "PC_USER_DETAIL_VIEW" ) ) reLoadAction();
}
function jumpActionOtherSoft(nodeIndex){
}
function extractAction(itemIndex){
	if( isLook ) return;
	if( modalAction( "eventName=INV_EXTRACT_INPUT_EVENT&selectItemIndex=" + itemIndex, "COMMON_EXTRACT_INPUT" ) ){
		document.actionForm.isExtract.value = "1";
		reLoadAction();
	}
}
function createAction(){
	if( isLook ) return;
	if( modalAction( "eventName=INV_REFERENCE_CREATE_EVENT", "PC_USER_DETAIL_VIEW" ) ) reLoadAction();
}
function importAction(){
	if( isLook ) return;
	if( modalAction( "eventName=NETWORK_IMPORT_INPUT_EVENT", "COMMON_IMPORT" ) ) reLoadAction();
}
function exportAction(){
	if( isLook ) return;
	modalAction( "eventName=INV_EXPORT_SELECT_EVENT", "COMMON_EXPORT" );
}
function updateAction(){
	if( isLook || !partialMode || partialIndex == "" ) return;
	partialMode = false;
	if( modalAction( "eventName=INV_NETWORK_DEVICE_UPDATE_SELECT_EVENT&selectItemIndex=" + partialIndex, "PC_USER_DETAIL_VIEW" ) ) reLoadAction();
}
function searchAction(){
	if( isLook ) return;
	if( modalAction( "eventName=NETWORK_DEVICE_SEARCH_CREATE_EVENT&groupSearch=<%=strNowManageGroupID%>", "PC_USER_DETAIL_VIEW" ) ) reLoadAction();
}
function partialAction(){
	if( isLook ) return;
	if( !partialMode ){
		partialMode = true;
		partialIndex = "";
		document.getElementById( "partialIndex" ).innerHTML = "";
		return;
	}
	partialMode = false;
	if( partialIndex == "" ) return;
	if( modalAction( "eventName=NETWORK_PARTIAL_CONFIRM_EVENT&selectIndex=" + partialIndex, "PC_USER_ALL_DELETE" ) ) reLoadAction();
}
function allClearAction(){
	if( isLook ) return;
	if( modalAction( "eventName=INV_ALL_CLEAR_CONFIRM_EVENT&clearEventName=INV_ALL_CLEAR_SUBMIT_EVENT&titleItemID=ITEM_12601", "PC_USER_ALL_DELETE" ) ) reLoadAction();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >

<jsp:include page="/jsp/menu/generalMenu.jsp" flush="false" />
<div id="buttonarea" class="ac3_font">
<TABLE width=986px height="72px" border=0px cellspacing=0 cellpadding=0 align=center>
	<tr height=6>
		<TD>
			<table width=100% cellspacing=0 cellpadding=0>
			  <tr>
				<td width=6px height=6px>
					<img style="width: 6px; height: 6px;" src="<%=getJspImage("MSG_TOP_LEFT_1")%>" width=6px height=6px></td>
				<td style="background-image:url(<%=getJspImage("MSG_TOP_1")%>  ); background-position:left top; background-repeat: repeat-x; width: 100%; height: 6px;" width=100%> </td>
				<td width=6px height=6px><img src="<%=getJspImage("MSG_TOP_RIGHT_1")%>" width=6px height=6px></td>
			  </tr>
			</table>
		</TD>
	</tr>
	<TR >
		<TD align=center>
			<table width=100%  cellspacing=0 cellpadding=0 border=0 align=center>
				<tr width=100%>
					<td style="width:6px; background-image:url(<%=getJspImage("MSG_LEFT_1")%> ); background-position:left; background-repeat:repeat-y"></td>
					<td>
					<table id="button_area"  border=0 cellspacing=0 cellpadding=0 style="background-color: #3f3f3f" >
						<tr>
							<td width=3px nowrap></td>
<% if( isEdit ){ %>
							<td><bt:assetBt btID="BT_006" b_MsgID="B_MSG_134" background="#3F3F3F" onClickFunction="createAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_031" b_MsgID="B_MSG_016" background="#3F3F3F" onClickFunction="importAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<% } %>
<% if( isExportFlag || strLoginUserAuthority.equals("A00001") ){ %>
							<td><bt:assetBt btID="BT_182" b_MsgID="B_MSG_018" background="#3F3F3F" onClickFunction="exportAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<% } %>
<% if( isEdit ){ %>
							<td><bt:assetBt btID="BT_006" b_MsgID="B_MSG_12601" background="#3F3F3F" onClickFunction="updateAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_006" b_MsgID="B_MSG_12602" background="#3F3F3F" onClickFunction="searchAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_029" b_MsgID="B_MSG_076" background="#3F3F3F" onClickFunction="partialAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_158" b_MsgID="B_MSG_8001" background="#3F3F3F" onClickFunction="allClearAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<% } %>
							<td width="100%"></td>
							<jsp:include page="/jsp/menu/generalButton.jsp" flush="false" />
							<td width=3px nowrap></td>
						</tr>
					</table>
					</td>
					<td style="width:6px; background-image:url(<%=getJspImage("MSG_RIGHT_1")%> ); background-position:right; background-repeat:repeat-y"></td>
				</tr>
			</table>
		</TD>
	</TR>
	<tr height=6>
		<TD>
			<table width=100% cellspacing=0 cellpadding=0  border=0>
			   <tr>
				<td><img style="width: 6px; height: 6px;" src="<%=getJspImage("MSG_BOTTOM_LEFT_1")%>"></td>
				<td style="background-image:url(<%=getJspImage("MSG_BOTTOM_1")%> ); background-position:left top; background-repeat: repeat-x; width: 100%; height: 6px;" width=100%> </td>
				<td style="width: 6px; height: 6px;"><img src="<%=getJspImage("MSG_BOTTOM_RIGHT_1")%> " ></td>
			  </tr>
			</table>
		</TD>
	</tr>
</TABLE>
</div>

<%-- the list frame --%>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="viewForm" target="<%=sessionID%>_networkDetail" >
	<INPUT type="hidden" name="eventName" value="NETWORK_REFERENCE_VIEW_EVENT" >
</FORM>
<%-- paging, sort, narrowing --%>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" value="NETWORK_REFERENCE_RELOAD_EVENT" >
	<INPUT type="hidden" name="viewOfPage" >
	<INPUT type="hidden" name="nextPage" >
	<INPUT type="hidden" name="selectItemIndex" >
	<INPUT type="hidden" name="selectSortKind" >
	<INPUT type="hidden" name="isExtract" >
</FORM>

<div id="content">
<table width=986px border="0" align="center" cellpadding="0" cellspacing="0">
	<tr>
		<td style="background-color: #C2C2C2; padding:8px;" align=left>
		<FORM name="pageForm" onSubmit="JavaScript:return false;" style="margin:0px;" >
			<%=HTMLUtil.getStyle( "[ " + strTableTitle + " ]", "br_12_b" )%>
			&nbsp;&nbsp;
			<SPAN id="totalCount" ><%=HTMLUtil.getStyle( HTMLUtil.getItemWithSub( "ITEM_312", String.valueOf( intTotalCount ), locale ), "br_10_b" )%></SPAN>
			&nbsp;&nbsp;
<% if( intNowPage > 1 ){ %>
			<A href="JavaScript:pageAction('<%=intNowPage - 1%>');" ><%=HTMLUtil.getStyle( "&lt;&lt;", "br_10" )%></A>
<% } %>
			<SPAN id="nowPage" ><%=HTMLUtil.getStyle( intNowPage + " / " + intTotalPages, "br_10" )%></SPAN>
<% if( intNowPage < intTotalPages ){ %>
			<A href="JavaScript:pageAction('<%=intNowPage + 1%>');" ><%=HTMLUtil.getStyle( "&gt;&gt;", "br_10" )%></A>
<% } %>
			&nbsp;&nbsp;
			<SELECT name="viewOfPage" onChange="JavaScript:viewOfPageAction();" >
<% for( int i = 0; i < aryViewOfPage.length; i++ ){ %>
				<OPTION value="<%=aryViewOfPage[i]%>" <%=( aryViewOfPage[i] == intViewOfPage ? "selected" : "" )%> ><%=aryViewOfPage[i]%></OPTION>
<% } %>
			</SELECT>
			&nbsp;&nbsp;<SPAN id="partialIndex" class="br_10" ></SPAN>
		</FORM>
		<IFRAME scrolling=no src="<%=contextPath%>/jsp/nowSearch.jsp" id="detailFrame" frameBorder=no width=970px height=400px
			style="visibility:hidden; background-color:#FFFFFF;" name="<%=sessionID%>_networkDetail" ></IFRAME>
		</td>
	</tr>
</table>
</div>

</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
