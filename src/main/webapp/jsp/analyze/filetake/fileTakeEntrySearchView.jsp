<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.event.analyze.EntrySearchInfoEVO" %>
<%@ page import="jp.co.prideza.event.analyze.EntrySearchRegularInfoEVO" %>
<%
	//=====================================================================
	// One saved result of the regular entry search
	// (FILE_TAKE_ENTRY_SEARCH_VIEW_EVENT): its conditions with the number of
	// PCs each one found (request EntrySearchRegularInfoEVO). Export of a
	// condition's PCs posts ENTRY_SEARCH_RESULT_EXPORT_EXEC_EVENT with the
	// saved result (request selectIndex) and the condition
	// (selectResultIndex); delete removes the saved result
	// (FILE_TAKE_DELETE_EVENT)
	//=====================================================================
	EntrySearchRegularInfoEVO entrySearchRegularInfoEVO = (EntrySearchRegularInfoEVO)request.getAttribute("EntrySearchRegularInfoEVO");
	ArrayList<EntrySearchInfoEVO> lstEntrySearchInfoEVO = entrySearchRegularInfoEVO.getEntrySearchInfoEVOList();
	String strSelectIndex = StringUtil.getHTMLEncoding( (String)request.getAttribute("selectIndex") );
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_369", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function returnAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="ANALYZE_FILE_TAKE_ENTRY_SEARCH_SELECT_EVENT";
	document.actionForm.submit();
}
function exportAction( index ){
	document.exportForm.selectResultIndex.value=index;
	document.exportForm.submit();
}
function deleteAction(){
	if( !confirm( "<%=HTMLUtil.getScriptMsg("S_MSG_033", locale)%>" ) ) return;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=FILE_TAKE_DELETE_EVENT&selectIndex=<%=strSelectIndex%>", window.name, "dialogWidth:500px;dialogHeight:350px;" );
	if( retValue ){
		returnAction();
	}
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >
<%@ include file="/jsp/analyze/analyzeFrame1.jspf" %>
							<td><bt:assetBt btID="BT_026" b_MsgID="B_MSG_057" background="#3F3F3F" onClickFunction="returnAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_029" b_MsgID="B_MSG_133" background="#3F3F3F" onClickFunction="deleteAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<%@ include file="/jsp/analyze/analyzeFrame2.jspf" %>

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" >
</FORM>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="exportForm" target="_self" >
	<INPUT type="hidden" name="eventName" value="ENTRY_SEARCH_RESULT_EXPORT_EXEC_EVENT" >
	<INPUT type="hidden" name="selectIndex" value="<%=strSelectIndex%>" >
	<INPUT type="hidden" name="selectResultIndex" >
</FORM>

<BR>
<CENTER>
<TABLE border="1" cellSpacing="1" cellPadding="3" BGCOLOR="#3f3f3f" BORDERCOLOR="#FFFFFF" BORDERCOLORLIGHT="#FFFFFF" BORDERCOLORDARK="#666666">
	<TR BGCOLOR="#3F3F3F">
		<TD align="center" width="40" >&nbsp;</TD>
		<TD align="center" width="300" ><%=HTMLUtil.getItem("ITEM_372", "wh_10_b", locale)%></TD>
		<TD align="center" width="250" ><%=HTMLUtil.getItem("ITEM_383", "wh_10_b", locale)%></TD>
		<TD align="center" width="80" ><%=HTMLUtil.getItem("ITEM_17033", "wh_10_b", locale)%></TD>
		<TD align="center" width="100" >&nbsp;</TD>
	</TR>
<%
	//--- One row per condition: free input or entry (with its value) ----
	for( int i = 0; i < lstEntrySearchInfoEVO.size(); i++ ){
		EntrySearchInfoEVO entrySearchInfoEVO = lstEntrySearchInfoEVO.get(i);
		String strEntryName = entrySearchInfoEVO.isFreeInputCheck() ? entrySearchInfoEVO.getFreeInput() : entrySearchInfoEVO.getEntryName();
		String strValue = HTMLUtil.getItem("ITEM_407", locale);
		if( entrySearchInfoEVO.isValueCheck() ){
			//--- Operators 1 to 6 as ITEM_516 to ITEM_521, any other as equal (ITEM_522)
			int intOperator = Integer.parseInt( entrySearchInfoEVO.getOperatorSelect() );
			String strItemID = ( intOperator >= 1 && intOperator <= 6 ) ? "ITEM_" + ( 515 + intOperator ) : "ITEM_522";
			strValue = HTMLUtil.getItemWithSub( strItemID, "\"" + StringUtil.getHTMLEncoding( entrySearchInfoEVO.getValue() ) + "\"", locale );
		}
%>
	<TR>
		<TD align="right" ><%=HTMLUtil.getStyle( (i+1)+"&nbsp;", "wh_10" )%></TD>
		<TD bgColor=#FFFFFF ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strEntryName ), "br_10" )%></TD>
		<TD bgColor=#FFFFFF ><%=HTMLUtil.getStyle( strValue, "br_10" )%></TD>
		<TD bgColor=#FFFFFF align="right" ><%=HTMLUtil.getStyle( String.valueOf( entrySearchInfoEVO.getSearchCount() ), "br_10" )%></TD>
		<TD bgColor=#FFFFFF align="center" >
<% if( entrySearchInfoEVO.getSearchCount() > 0 ){ %>
			<A href="JavaScript:exportAction('<%=i%>');" ><%=HTMLUtil.getItem("ITEM_047", "br_10", locale)%></A>
<% } %>
		</TD>
	</TR>
<%
	}
%>
</TABLE>
</CENTER>

<%@ include file="/jsp/analyze/analyzeFrame3.jspf" %>
</TD></TR></TABLE>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
