<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.viewunit.ItemDecodeListEVO" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.viewunit.ItemDecodeEVO" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>

<%
	//=====================================================================
	// Numeric view units, edit (VIEW_UNIT_NUMERIC_INPUT_EVENT, ..._INPUT_RELOAD_EVENT after
	// the item choice, ..._DELETE_EVENT, ..._REINPUT_EVENT after an error): session
	// EditNumericItemDecodeListEVO and shmDecodeWithFilter (items with a narrowing condition);
	// add opens the item choice (VIEW_UNIT_NUMERIC_FIELD_SELECT_EVENT), delete posts
	// VIEW_UNIT_NUMERIC_DELETE_EVENT (selectIndex), confirm VIEW_UNIT_NUMERIC_CONFIRM_EVENT
	//=====================================================================

	ItemDecodeListEVO itemDecodeListEVO = (ItemDecodeListEVO)session.getAttribute("EditNumericItemDecodeListEVO");
	ArrayList<ItemDecodeEVO> listNUMERICDecodeItem = itemDecodeListEVO.getItemDecodeEVOList();
	SequencedHashMap<String, String> shmDecodeWithFilter = (SequencedHashMap<String, String>)session.getAttribute("shmDecodeWithFilter");
	StringBuffer sbFilter = new StringBuffer();
	for( int i = 0; i < listNUMERICDecodeItem.size(); i++ ){
		if( i > 0 ) sbFilter.append( "," );
		sbFilter.append( shmDecodeWithFilter.get( listNUMERICDecodeItem.get( i ).getClassification() ) != null ? "1" : "0" );
	}
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_735", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
// 1 where the item has a narrowing condition
var filterFlags = [<%=sbFilter.toString()%>];
function confirmAction(){
	if( submitCommonAction() ) return;
	document.getElementById("actionArea").innerHTML = document.getElementById("execMSG").innerHTML;
	document.actionForm.eventName.value="VIEW_UNIT_NUMERIC_CONFIRM_EVENT";
	document.actionForm.submit();
}
function deleteAction( selectIndex ){
	if( filterFlags[selectIndex] == 1 ){
		if( submitCommonAction( "<%=HTMLUtil.getScriptMsg("S_MSG_058", locale)%>" ) ) return;
	} else {
		if( submitCommonAction( "<%=HTMLUtil.getScriptMsg("S_MSG_021", locale)%>" ) ) return;
	}
	document.actionForm.eventName.value   = "VIEW_UNIT_NUMERIC_DELETE_EVENT";
	document.actionForm.selectIndex.value = selectIndex;
	document.actionForm.submit();
}
function closeAction(){
	if( submitCommonAction( "<%=HTMLUtil.getScriptMsg("S_MSG_027", locale)%>" ) ) return;
	window.close();
}
function inputAction(){
	var status   = <%=ShowModalDialogOption.getWindowOptions("COMMON_LEDGER_SELECT", locale)%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=VIEW_UNIT_NUMERIC_FIELD_SELECT_EVENT", window.name, status );
	if( retValue ) reLoadAction();
}
function reLoadAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="VIEW_UNIT_NUMERIC_INPUT_RELOAD_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_modalWin" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="selectIndex" >
</FORM>
<%=HTMLUtil.getItem("ITEM_741", "explanation2", locale)%>
<BR>
<%=HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_023", "buttonM", locale), "explanation2", locale)%>
<BR>
<CENTER>
<TABLE border="0" >
	<TR>
		<TD width="640" id="actionArea" height="30" >
			<bt:assetBt btID="BT_067" b_MsgID="B_MSG_322" onClickFunction="inputAction" request="<%=request%>" />
		</TD>
	</TR>
	<TR>
		<TD align="center" >
<%	if( listNUMERICDecodeItem.size() > 0 ){ %>
			<TABLE border="1" cellSpacing="1" cellPadding="3" BGCOLOR="#3F3F3F" BORDERCOLOR="#FFFFFF" BORDERCOLORLIGHT="#FFFFFF" BORDERCOLORDARK="#666666">
				<TR>
					<TD width=300px height=30px align=center><%=HTMLUtil.getItem("ITEM_005", "wh_10_b", locale)%></TD>
					<TD width=300px height=30px align=center><%=HTMLUtil.getItem("ITEM_006", "wh_10_b", locale)%></TD>
					<TD align=center><%=HTMLUtil.getItem("ITEM_008", "wh_10_b", locale)%></TD>
				</TR>
<%
		for( int i = 0; i < listNUMERICDecodeItem.size(); i++ ){
			ItemDecodeEVO itemDecodeEVO = listNUMERICDecodeItem.get( i );
%>
				<TR bgColor=#FFFFFF>
					<TD width=300px height=25px><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( itemDecodeEVO.getLedgerDisplayName() ), "br_09" )%></TD>
					<TD width=300px height=25px><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( itemDecodeEVO.getClassification() ), "br_09" )%></TD>
					<TD><bt:assetBt btID="BT_029" b_MsgID="B_MSG_297" onClickFunction="deleteAction" onClickFunctionArgument="<%=i%>" request="<%=request%>" /></TD>
				</TR>
<%
		}
%>
			</TABLE>
<%	}else{ %>
			<BR><BR>
			<%=HTMLUtil.getItem("ITEM_738", "bw_14_b4", locale)%>
<%	} %>
		</TD>
	</TR>
</TABLE>
</CENTER>
<DIV id="execMSG" style="display:none" >
	<%=HTMLUtil.getItem("ITEM_768", "re_10_b", locale)%><%=HTMLUtil.getItem("ITEM_220", "re_10_b", locale)%>
</DIV>

<HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=100% >

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_024" b_MsgID="B_MSG_070" onClickFunction="confirmAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_144" b_MsgID="B_MSG_073" onClickFunction="closeAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
