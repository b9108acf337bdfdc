<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.event.ledger.asset.HeaderInfoEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.OneLineInfoEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.NetworkSearchListViewInfoEVO" %>
<%
	//=====================================================================
	// Network device search (NETWORK_DEVICE_SEARCH_CREATE_EVENT,
	// NETWORK_DEVICE_SEARCH_CLEAR_EVENT, NETWORK_DEVICE_SEARCH_PROGRESS_EVENT,
	// NETWORK_DEVICE_SEARCH_SORT_EVENT, NETWORK_DEVICE_SEARCH_UPDATE_EVENT):
	// the search condition and the devices found so far (session
	// NetworkDeviceListViewInfoEVO). The search button posts the condition to
	// NETWORK_DEVICE_SEARCH_PROGRESS_EVENT, which answers when the scan client
	// has posted its last result (netsearch); checked rows are registered with
	// NETWORK_DEVICE_SEARCH_UPDATE_EVENT (selectedIndex); the close button posts
	// NETWORK_DEVICE_SEARCH_CLOSE_EVENT
	//=====================================================================
	NetworkSearchListViewInfoEVO listViewInfoEVO = (NetworkSearchListViewInfoEVO)session.getAttribute("NetworkDeviceListViewInfoEVO");
	ArrayList lstHeader = listViewInfoEVO.getHeaderInfoEVO();
	ArrayList lstDetail = listViewInfoEVO.getDetailList();
	String strComName = listViewInfoEVO.getCompanyName();
	String strStartIP = listViewInfoEVO.getStartIP();
	String strEndIP   = listViewInfoEVO.getEndIP();
	String strMethod  = listViewInfoEVO.getSearchMethodVal();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_15010", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function searchAction(){
	if( submitCommonAction() ) return;
	document.searchForm.submit();
}
function sortAction(itemIndex,kind){
	if( submitCommonAction() ) return;
	document.sortForm.selectItemIndex.value = itemIndex;
	document.sortForm.selectSortKind.value = kind;
	document.sortForm.submit();
}
function updateAction(){
	var selected = "";
	var checks = document.getElementsByName( "selectRow" );
	for( var i = 0; i < checks.length; i++ ){
		if( checks[i].checked ) selected += ( selected == "" ? "" : "," ) + checks[i].value;
	}
	if( selected == "" ) return;
	if( submitCommonAction() ) return;
	document.updateForm.selectedIndex.value = selected;
	document.updateForm.submit();
}
function closeAction(){
	if( submitCommonAction() ) return;
	document.closeForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px rightMargin=0px onLoad="JavaScript:openAction()" >
<%=HTMLUtil.getItem("ITEM_15011", "explanation2", locale)%>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="searchForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" value="NETWORK_DEVICE_SEARCH_PROGRESS_EVENT" >
	<INPUT type="hidden" name="searMethodVal" value="<%=StringUtil.getHTMLEncoding( strMethod )%>" >
	<TABLE border="0" >
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_12602", locale) + "&nbsp;:&nbsp;", "br_10_b" )%></TD>
			<TD nowRap align=left ><INPUT type="text" size=30 maxLength=256 name="comName" value="<%=StringUtil.getHTMLEncoding( strComName )%>" ></TD>
		</TR>
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getStyle( "IP&nbsp;:&nbsp;", "br_10_b" )%></TD>
			<TD nowRap align=left >
				<INPUT type="text" style="ime-mode:disabled" size=16 maxLength=15 name="startIp" value="<%=StringUtil.getHTMLEncoding( strStartIP )%>" >
				&nbsp;-&nbsp;
				<INPUT type="text" style="ime-mode:disabled" size=16 maxLength=15 name="endIp" value="<%=StringUtil.getHTMLEncoding( strEndIP )%>" >
			</TD>
		</TR>
	</TABLE>
</FORM>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="sortForm" >
	<INPUT type="hidden" name="eventName" value="NETWORK_DEVICE_SEARCH_SORT_EVENT" >
	<INPUT type="hidden" name="selectItemIndex" >
	<INPUT type="hidden" name="selectSortKind" >
</FORM>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="updateForm" >
	<INPUT type="hidden" name="eventName" value="NETWORK_DEVICE_SEARCH_UPDATE_EVENT" >
	<INPUT type="hidden" name="selectedIndex" >
</FORM>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="closeForm" >
	<INPUT type="hidden" name="eventName" value="NETWORK_DEVICE_SEARCH_CLOSE_EVENT" >
</FORM>
<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( listViewInfoEVO.getCurrentRecord() ) + " / " + StringUtil.getHTMLEncoding( listViewInfoEVO.getTotalRecord() ), "br_10" )%>
<TABLE border=0px bgColor=#FFFFFF cellSpacing=1px cellPadding=1px >
	<TR height=25px >
<% for( int i = 0; i < lstHeader.size(); i++ ){ %>
		<TD bgColor="#3F3F3F" align="center" nowRap >
			<A href="JavaScript:sortAction('<%=i%>','ASC');" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( ((HeaderInfoEVO)lstHeader.get( i )).getDispName() ), "wh_09" )%></A>
		</TD>
<% } %>
	</TR>
<% for( int i = 0; i < lstDetail.size(); i++ ){
	ArrayList lstLine = ((OneLineInfoEVO)lstDetail.get( i )).getOneLineData();
%>
	<TR height=17px bgColor="#EFEFEF" >
		<TD align="center" ><INPUT type="checkbox" name="selectRow" value="<%=i%>" ></TD>
<%	for( int j = 1; j < lstLine.size(); j++ ){ %>
		<TD nowRap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( (String)lstLine.get( j ) ), "br_09" )%></TD>
<%	} %>
	</TR>
<% } %>
</TABLE>
<bt:assetBtGroup width="500" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_12602" onClickFunction="searchAction" request="<%=request%>" />
	<bt:assetBt btID="BT_024" b_MsgID="B_MSG_137" onClickFunction="updateAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_074" onClickFunction="closeAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
