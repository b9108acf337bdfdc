<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.ledger.asset.noncatalog.assetlease.AssetLeaseViewInfoEVO" %>
<%
	//=====================================================================
	// Asset/lease ledger list (ASSET_LEASE_REFERENCE_EVENT, ASSET_LEASE_REFERENCE_RELOAD_EVENT):
	// the list conditions (session AssetLeaseViewInfoEVO), page moves, and the
	// rows in the frame below (ASSET_LEASE_REFERENCE_VIEW_EVENT, which sets
	// cols/isSplit and calls back displayOn/sortAction/extractAction/detailAction)
	//=====================================================================

	//--- List conditions -------------------------------------------------
	AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = (AssetLeaseViewInfoEVO)session.getAttribute("AssetLeaseViewInfoEVO");
	int intTotalCount = assetLeaseViewInfoEVO.getTotalCount();
	int intTotalPages = assetLeaseViewInfoEVO.getTotalPages();
	int intNowPage    = assetLeaseViewInfoEVO.getNowPage();
	int intViewOfPage = assetLeaseViewInfoEVO.getViewOfPage();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_014", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
// set by the list frame
var cols = 0;
var isSplit = false;
var isLook = true;
function openAction(){
	openCommonAction();
	displayOff();
	document.viewForm.submit();
}
function displayOn(){
	document.getElementById("detailFrame").style.display = "block";
	isLook = false;
}
function displayOff(){
	document.getElementById("detailFrame").style.display = "none";
	isLook = true;
}
function reLoadAction(){
	if( submitCommonAction() ) return;
	displayOff();
	document.actionForm.submit();
}
function pageAction(page){
	if( isLook ) return;
	document.actionForm.nextPage.value = page;
	reLoadAction();
}
function viewOfPageAction(){
	if( isLook ) return;
	document.actionForm.viewOfPage.value = document.getElementById("selViewOfPage").value;
	reLoadAction();
}
function sortAction(selectIndex,kind){
	if( isLook ) return;
	document.actionForm.selectItemIndex.value = selectIndex;
	document.actionForm.selectSortKind.value  = kind;
	reLoadAction();
}
function extractAction(selectIndex){
	if( isLook ) return;
	var status   = <%=ShowModalDialogOption.getWindowOptions( "COMMON_EXTRACT_INPUT", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=ASSET_LEASE_EXTRACT_INPUT_EVENT&selectItemIndex=" + selectIndex, window.name, status );
	if( retValue ){
		document.actionForm.isExtract.value = "1";
		reLoadAction();
	}
}
function detailAction(nodeIndex){
	if( isLook ) return;
	var status   = <%=ShowModalDialogOption.getWindowOptions( "ASSET_LEASE_DETAIL_VIEW", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=ASSET_LEASE_DETAIL_VIEW_EVENT&selectNodeIndex=" + nodeIndex, window.name, status );
	if( retValue ) reLoadAction();
}
function graphAction(){
	if( isLook ) return;
	var status = <%=ShowModalDialogOption.getWindowOptions( "INV_CIRCLE_GRAPH_VIEW", locale )%>;
	window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=ASSET_LEASE_GRAPH_SELECT_EVENT", "", status );
}
function createAction(){
	if( isLook ) return;
	var status   = <%=ShowModalDialogOption.getWindowOptions( "ASSET_LEASE_DETAIL_VIEW", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=ASSET_LEASE_CREATE_INPUT_EVENT", window.name, status );
	if( retValue ) reLoadAction();
}
function importAction(){
	if( isLook ) return;
	var status   = <%=ShowModalDialogOption.getWindowOptions( "COMMON_IMPORT", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=ASSETLEASE_IMPORT_INPUT_EVENT", window.name, status );
	if( retValue ) reLoadAction();
}
function exportAction(){
	if( isLook ) return;
	var status = <%=ShowModalDialogOption.getWindowOptions( "COMMON_EXPORT", locale )%>;
	window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=ASSET_LEASE_EXPORT_SELECT_SET_EVENT&exportType=0", "", status );
}
function allClearAction(){
	if( isLook ) return;
	var status   = <%=ShowModalDialogOption.getWindowOptions( "PC_USER_ALL_DELETE", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=COMMON_ALL_CLEAR_CONFIRM_EVENT&titleItemID=ITEM_014&clearEventName=ASSET_LEASE_ALL_CLEAR_SUBMIT_EVENT", window.name, status );
	if( retValue ) reLoadAction();
}
function mailAction(){
	if( isLook ) return;
	var status = <%=ShowModalDialogOption.getWindowOptions( "TOGETHER_MAIL_INPUT", locale )%>;
	window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=ASSET_LEASE_TOGETHER_MAIL_EVENT", "", status );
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
							<td><bt:assetBt btID="BT_048" b_MsgID="B_MSG_105" background="#3F3F3F" onClickFunction="createAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_034" b_MsgID="B_MSG_016" background="#3F3F3F" onClickFunction="importAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<% if( isExportFlag || strLoginUserAuthority.equals("A00001") ){ %>
							<td><bt:assetBt btID="BT_182" b_MsgID="B_MSG_018" background="#3F3F3F" onClickFunction="exportAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<% } %>
							<td><bt:assetBt btID="BT_020" b_MsgID="B_MSG_072" background="#3F3F3F" onClickFunction="graphAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_8001" b_MsgID="B_MSG_076" background="#3F3F3F" onClickFunction="allClearAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<% if( assetLeaseViewInfoEVO.isMailSend() ){ %>
							<td><bt:assetBt btID="BT_097" b_MsgID="B_MSG_263" background="#3F3F3F" onClickFunction="mailAction" request="<%=request%>" /></td>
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

<div id="content">
<table width=986px height="464px"  border="0" align="center" cellpadding="0" cellspacing="0">
    <tr height=6>
      <td width="6" height="6" STYLE="background: url(<%=getJspImage("MSG_TOP_LEFT_2")%> ) no-repeat;"></td>
      <td height="6" STYLE="background: url(<%=getJspImage("MSG_TOP_2")%>  ) repeat;"></td>
      <td width="6" height="6" STYLE="background: url(<%=getJspImage("MSG_TOP_RIGHT_2")%>  ) no-repeat;"></td>
    </tr>
    <tr>
      <td width="6" STYLE="background: url(<%=getJspImage("MSG_LEFT_2")%>) repeat;">
      	<img src="<%=getJspImage("MSG_LEFT_2")%> " width="6">
      </td>
	  <td style="background-color: #C2C2C2;" align=left>
		<!-- ============================= Content Area ===========================-->
		<div style="padding-left: 8px; padding-right: 8px; padding-top: 8px; padding-bottom: 8px; border:0px;" >

<FORM action="<%=contextPath%>/Servlet" method="POST" name="viewForm" target="<%=sessionID%>_assetLeaseDetail" >
	<INPUT type="hidden" name="eventName" value="ASSET_LEASE_REFERENCE_VIEW_EVENT" >
</FORM>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" value="ASSET_LEASE_REFERENCE_RELOAD_EVENT" >
	<INPUT type="hidden" name="isExtract" >
	<INPUT type="hidden" name="viewOfPage" >
	<INPUT type="hidden" name="nextPage" >
	<INPUT type="hidden" name="selectItemIndex" >
	<INPUT type="hidden" name="selectSortKind" >
</FORM>

<TABLE width="958px" border="0" cellspacing="0" cellpadding="2" >
	<TR>
		<TD nowrap align="left" >
			<%=HTMLUtil.getItem("ITEM_014", "br_10_b", locale)%>
			&nbsp;
			<%=HTMLUtil.getItemWithSub("ITEM_312", String.valueOf( intTotalCount ), "br_10", locale)%>
		</TD>
		<TD nowrap align="right" >
<% if( intNowPage > 1 ){ %>
			<A href="JavaScript:pageAction('<%=intNowPage - 1%>');" ><%=HTMLUtil.getStyle( "&lt;&lt;", "br_10" )%></A>
<% } %>
			<%=HTMLUtil.getStyle( intNowPage + " / " + intTotalPages, "br_10" )%>
<% if( intNowPage < intTotalPages ){ %>
			<A href="JavaScript:pageAction('<%=intNowPage + 1%>');" ><%=HTMLUtil.getStyle( "&gt;&gt;", "br_10" )%></A>
<% } %>
			&nbsp;
			<SELECT id="selViewOfPage" onChange="JavaScript:viewOfPageAction();" >
<%
	int[] aryViewOfPage = { 50, 100, 200 };
	for( int i = 0; i < aryViewOfPage.length; i++ ){
%>
				<OPTION value="<%=aryViewOfPage[i]%>" <%=( aryViewOfPage[i] == intViewOfPage ? "selected" : "" )%> ><%=aryViewOfPage[i]%></OPTION>
<% } %>
			</SELECT>
		</TD>
	</TR>
</TABLE>
<IFRAME id="detailFrame" name="<%=sessionID%>_assetLeaseDetail" scrolling="no" frameBorder="0" width="958px" height="410px" src="<%=contextPath%>/jsp/nowSearch.jsp" ></IFRAME>

		</div>
		<!-- ============================= end Content Area ===========================-->
	  </td>
      <td width="6" STYLE="background: url(<%=getJspImage("MSG_RIGHT_2")%> ) repeat;">
      	<img src="<%=getJspImage("MSG_RIGHT_2")%>" width="6">
      </td>
    </tr>
    <tr height=6>
      <td width="6" height="6" STYLE="background: url(<%=getJspImage("MSG_BOTTOM_LEFT_2")%> ) no-repeat;"></td>
      <td height="6" STYLE="background: url(<%=getJspImage("MSG_BOTTOM_2")%> ) repeat;"></td>
      <td width="6" height="6" STYLE="background: url(<%=getJspImage("MSG_BOTTOM_RIGHT_2")%> ) no-repeat;"></td>
    </tr>
</table>
</div>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
