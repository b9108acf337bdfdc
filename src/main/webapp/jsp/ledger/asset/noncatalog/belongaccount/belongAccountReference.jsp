<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.ledger.asset.noncatalog.belongaccount.BelongAccountViewInfoEVO" %>
<%
	//=====================================================================
	// Login accounts of the PC users (BELONG_ACCOUNT_REFERENCE_EVENT,
	// BELONG_ACCOUNT_REFERENCE_RELOAD_EVENT): count and page of the session
	// BelongAccountViewInfoEVO, the list itself in the frame
	// (BELONG_ACCOUNT_REFERENCE_VIEW_EVENT, belongAccountReferenceView.jsp, which
	// calls the functions below through parent); paging, sort and narrowing post
	// BELONG_ACCOUNT_REFERENCE_RELOAD_EVENT back to this page
	//=====================================================================

	//--- View condition --------------------------------------------------
	BelongAccountViewInfoEVO belongAccountViewInfoEVO = (BelongAccountViewInfoEVO)session.getAttribute("BelongAccountViewInfoEVO");
	int intTotalCount = belongAccountViewInfoEVO.getTotalCount();
	int intNowPage    = belongAccountViewInfoEVO.getNowPage();
	int intTotalPages = belongAccountViewInfoEVO.getTotalPages();
	int intViewOfPage = belongAccountViewInfoEVO.getViewOfPage();
	int[] aryViewOfPage = { 50, 100, 200, 500 };

	//--- Editing: system administrator, or site administrator of the group
	boolean isEdit = strLoginUserAuthority.equals("A00001")
		|| (strLoginUserAuthority.equals("A00002") && isNowManageGroupHasSV);
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_707", locale)%>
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
	if( optionID == "BELONG_ACCOUNT_CREATE_INPUT" ) status = <%=ShowModalDialogOption.getWindowOptions( "BELONG_ACCOUNT_CREATE_INPUT", locale )%>
	else if( optionID == "COMMON_EXTRACT_INPUT" ) status = <%=ShowModalDialogOption.getWindowOptions( "COMMON_EXTRACT_INPUT", locale )%>
	else if( optionID == "COMMON_IMPORT" ) status = <%=ShowModalDialogOption.getWindowOptions( "COMMON_IMPORT", locale )%>
	else if( optionID == "COMMON_EXPORT" ) status = <%=ShowModalDialogOption.getWindowOptions( "COMMON_EXPORT", locale )%>
	else status = <%=ShowModalDialogOption.getWindowOptions( "BELONG_ACCOUNT_DETAIL_VIEW", locale )%>;
	return window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?" + query, window.name, status );
}
function detailAction(nodeIndex){
	if( isLook ) return;
	if( modalAction( "eventName=BELONG_ACCOUNT_DETAIL_VIEW_EVENT&selectNodeIndex=" + nodeIndex, "BELONG_ACCOUNT_DETAIL_VIEW" ) ) reLoadAction();
}
function extractAction(itemIndex){
	if( isLook ) return;
	if( modalAction( "eventName=BELONG_ACCOUNT_EXTRACT_INPUT_EVENT&selectItemIndex=" + itemIndex, "COMMON_EXTRACT_INPUT" ) ){
		document.actionForm.isExtract.value = "1";
		reLoadAction();
	}
}
function bundleCreateAction(){
	if( isLook ) return;
	if( modalAction( "eventName=BELONG_ACCOUNT_BUNDLE_CREATE_INPUT_EVENT", "BELONG_ACCOUNT_CREATE_INPUT" ) ) reLoadAction();
}
function bundleDeleteAction(){
	if( isLook ) return;
	if( modalAction( "eventName=BELONG_ACCOUNT_BUNDLE_DELETE_CONFIRM_EVENT", "BELONG_ACCOUNT_CREATE_INPUT" ) ) reLoadAction();
}
function importAction(){
	if( isLook ) return;
	if( modalAction( "eventName=BELONG_ACCOUNT_IMPORT_INPUT_EVENT", "COMMON_IMPORT" ) ) reLoadAction();
}
function exportAction(){
	if( isLook ) return;
	modalAction( "eventName=BELONG_ACCOUNT_EXPORT_SELECT_EVENT", "COMMON_EXPORT" );
}
function mailAction(){
	if( isLook ) return;
	modalAction( "eventName=BELONG_ACCOUNT_TOGETHER_MAIL_EVENT", "BELONG_ACCOUNT_DETAIL_VIEW" );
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
							<td><bt:assetBt btID="BT_123" b_MsgID="B_MSG_056" background="#3F3F3F" onClickFunction="bundleCreateAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_029" b_MsgID="B_MSG_076" background="#3F3F3F" onClickFunction="bundleDeleteAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_031" b_MsgID="B_MSG_016" background="#3F3F3F" onClickFunction="importAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<% } %>
<% if( isExportFlag || strLoginUserAuthority.equals("A00001") ){ %>
							<td><bt:assetBt btID="BT_182" b_MsgID="B_MSG_018" background="#3F3F3F" onClickFunction="exportAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<% } %>
							<td><bt:assetBt btID="BT_097" b_MsgID="B_MSG_263" background="#3F3F3F" onClickFunction="mailAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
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
<FORM action="<%=contextPath%>/Servlet" method="POST" name="viewForm" target="<%=sessionID%>_belongAccountDetail" >
	<INPUT type="hidden" name="eventName" value="BELONG_ACCOUNT_REFERENCE_VIEW_EVENT" >
</FORM>
<%-- paging, sort, narrowing --%>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" value="BELONG_ACCOUNT_REFERENCE_RELOAD_EVENT" >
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
			<%=HTMLUtil.getStyle( "[ " + HTMLUtil.getItem("ITEM_707", locale) + " ]", "br_12_b" )%>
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
		</FORM>
		<IFRAME scrolling=no src="<%=contextPath%>/jsp/nowSearch.jsp" id="detailFrame" frameBorder=no width=970px height=400px
			style="visibility:hidden; background-color:#FFFFFF;" name="<%=sessionID%>_belongAccountDetail" ></IFRAME>
		</td>
	</tr>
</table>
</div>

</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
