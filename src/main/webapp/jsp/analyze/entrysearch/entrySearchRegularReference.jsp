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
	// Regular entry search (ENTRY_SEARCH_REGULAR_REFERENCE_EVENT): the
	// conditions searched after each regular take and whether it runs
	// (session EntrySearchRegularInfoEVO). Change edits the conditions
	// (ENTRY_SEARCH_REGULAR_INPUT_EVENT); the auto-run dialog
	// (ENTRY_SEARCH_REGULAR_AUTO_EXEC_INPUT_EVENT) and clear
	// (ENTRY_SEARCH_REGULAR_CLEAR_SUBMIT_EVENT) reload this page when done
	//=====================================================================
	EntrySearchRegularInfoEVO entrySearchRegularInfoEVO = (EntrySearchRegularInfoEVO)session.getAttribute("EntrySearchRegularInfoEVO");
	ArrayList<EntrySearchInfoEVO> lstCondition = entrySearchRegularInfoEVO.getEntrySearchInfoEVOList();
	boolean isConditionEdit = false;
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
function dialogAction( eventName ){
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=" + eventName, window.name, "dialogWidth:500px;dialogHeight:350px;" );
	if( retValue ){
		postAction( "ENTRY_SEARCH_REGULAR_REFERENCE_EVENT" );
	}
}
function autoExecAction(){
	dialogAction( "ENTRY_SEARCH_REGULAR_AUTO_EXEC_INPUT_EVENT" );
}
function clearAction(){
	if( !confirm( "<%=HTMLUtil.getScriptMsg("S_MSG_033", locale)%>" ) ) return;
	dialogAction( "ENTRY_SEARCH_REGULAR_CLEAR_SUBMIT_EVENT" );
}
function changeAction(){
	postAction( "ENTRY_SEARCH_REGULAR_INPUT_EVENT" );
}
function postAction( eventName ){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value=eventName;
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >
<%@ include file="/jsp/analyze/analyzeFrame1.jspf" %>
							<td><bt:assetBt btID="BT_028" b_MsgID="B_MSG_135" background="#3F3F3F" onClickFunction="changeAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_036" b_MsgID="B_MSG_16009" background="#3F3F3F" onClickFunction="autoExecAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<% if( !lstCondition.isEmpty() ){ %>
							<td><bt:assetBt btID="BT_158" b_MsgID="B_MSG_297" background="#3F3F3F" onClickFunction="clearAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<% } %>
<%@ include file="/jsp/analyze/analyzeFrame2.jspf" %>

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="deleteIndex" >
	<INPUT type="hidden" name="autoExec" value="<%=entrySearchRegularInfoEVO.isRegularExec() ? "1" : "0"%>" >
</FORM>

<BR>
<CENTER>
<%=HTMLUtil.getItem("ITEM_550", "br_10", locale)%>&nbsp;:&nbsp;<SPAN id="autoExec" ><%=HTMLUtil.getItem(entrySearchRegularInfoEVO.isRegularExec() ? "ITEM_551" : "ITEM_552", "br_10_b", locale)%></SPAN>
<BR><BR>
<%=HTMLUtil.getItemWithSub("ITEM_406", String.valueOf( entrySearchRegularInfoEVO.getMax() ), "explanation2", locale)%>
<BR><BR>
<%@ include file="/jsp/analyze/entrysearch/entrySearchConditionList.jspf" %>
</CENTER>

<%@ include file="/jsp/analyze/analyzeFrame3.jspf" %>
</TD></TR></TABLE>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
