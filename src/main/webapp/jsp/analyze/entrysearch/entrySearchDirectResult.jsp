<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="java.util.HashMap" %>
<%@ page import="jp.co.prideza.event.analyze.EntrySearchResultEVO" %>
<%@ page import="jp.co.prideza.event.base.KeyInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.KeyInfoListEVO" %>
<%
	//=====================================================================
	// Result of the entry search now (ENTRY_SEARCH_DIRECT_SUBMIT_EVENT): the
	// PCs found (session IndexKeyList, in index order) with the value found
	// for each (session EntrySearchResultEVO). A PC opens its data
	// (QUICK_REFERENCE_EVENT with its selectNodeIndex); export posts
	// ENTRY_SEARCH_RESULT_EXPORT_EXEC_EVENT; mail opens
	// ENTRY_SEARCH_TOGETHER_MAIL_EVENT when mail is set up; back returns to
	// the conditions (ENTRY_SEARCH_TARGET_DB_REINPUT_EVENT)
	//=====================================================================
	EntrySearchResultEVO entrySearchResultEVO = (EntrySearchResultEVO)session.getAttribute("EntrySearchResultEVO");
	ArrayList<KeyInfoEVO> lstKeyInfoEVO = ((KeyInfoListEVO)session.getAttribute("IndexKeyList")).getKeyInfoListEVO();
	HashMap<String, String> hmValue = entrySearchResultEVO.getValueMap();
	String strQuickTableName = entrySearchResultEVO.getQuickTableName() == null ? "" : entrySearchResultEVO.getQuickTableName();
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
	document.actionForm.submit();
}
function jumpAction( nodeIndex ){
	window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=QUICK_REFERENCE_EVENT&selectNodeIndex=" + nodeIndex + "&tableName=<%=StringUtil.getHTMLEncoding(strQuickTableName)%>", "", "dialogWidth:800px;dialogHeight:600px;" );
}
function exportAction(){
	document.exportForm.submit();
}
function mailAction(){
	window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=ENTRY_SEARCH_TOGETHER_MAIL_EVENT", "", "dialogWidth:725px;dialogHeight:500px;" );
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >
<%@ include file="/jsp/analyze/analyzeFrame1.jspf" %>
							<td><bt:assetBt btID="BT_026" b_MsgID="B_MSG_057" background="#3F3F3F" onClickFunction="returnAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<% if( !lstKeyInfoEVO.isEmpty() ){ %>
							<td><bt:assetBt btID="BT_182" b_MsgID="B_MSG_018" background="#3F3F3F" onClickFunction="exportAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<%	if( entrySearchResultEVO.isMailSend() ){ %>
							<td><bt:assetBt btID="BT_097" b_MsgID="B_MSG_263" background="#3F3F3F" onClickFunction="mailAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<%	} %>
<% } %>
<%@ include file="/jsp/analyze/analyzeFrame2.jspf" %>

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" value="ENTRY_SEARCH_TARGET_DB_REINPUT_EVENT" >
</FORM>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="exportForm" target="_self" >
	<INPUT type="hidden" name="eventName" value="ENTRY_SEARCH_RESULT_EXPORT_EXEC_EVENT" >
</FORM>

<BR>
<CENTER>
<%=HTMLUtil.getItemWithSub("ITEM_839", String.valueOf( lstKeyInfoEVO.size() ), "br_10_b", locale)%>
<BR><BR>
<TABLE border="1" cellSpacing="1" cellPadding="3" BGCOLOR="#3f3f3f" BORDERCOLOR="#FFFFFF" BORDERCOLORLIGHT="#FFFFFF" BORDERCOLORDARK="#666666">
	<TR BGCOLOR="#3F3F3F">
		<TD align="center" width="40" >&nbsp;</TD>
		<TD align="center" width="300" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( jp.co.prideza.common.staticvalue.StaticFinal.MANAGEMENT_KEY_VIEW_NAME ), "wh_10_b" )%></TD>
		<TD align="center" width="400" ><%=HTMLUtil.getItem("ITEM_032", "wh_10_b", locale)%></TD>
	</TR>
<% if( lstKeyInfoEVO.isEmpty() ){ %>
	<TR>
		<TD colspan="3" align="center" bgColor=#FFFFFF ><%=HTMLUtil.getItem("ITEM_137", "br_10", locale)%></TD>
	</TR>
<% } %>
<%
	//--- One row per PC found --------------------------------------------
	for( int i = 0; i < lstKeyInfoEVO.size(); i++ ){
		String strKey = lstKeyInfoEVO.get(i).getManagerKey();
		String strValue = hmValue == null || hmValue.get( strKey ) == null ? "" : hmValue.get( strKey );
%>
	<TR>
		<TD align="right" ><%=HTMLUtil.getStyle( (i+1)+"&nbsp;", "wh_10" )%></TD>
		<TD bgColor=#FFFFFF ><A href="JavaScript:jumpAction('<%=i%>');" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strKey ), "br_10" )%></A></TD>
		<TD bgColor=#FFFFFF ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strValue ), "br_10" )%></TD>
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
