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
	// Conditions of the regular entry search being edited
	// (ENTRY_SEARCH_REGULAR_INPUT_EVENT, ENTRY_SEARCH_REGULAR_DELETE_EVENT;
	// session EntrySearchRegularInfoEVO). Add and change open the entry
	// dialog (ENTRY_SEARCH_ENTRY_INPUT_EVENT with regularInput 1, or the
	// condition's selectIndex), delete posts ENTRY_SEARCH_REGULAR_DELETE_EVENT,
	// next goes to ENTRY_SEARCH_REGULAR_CONFIRM_EVENT (MSG_154 with no
	// condition); back drops the changes (ENTRY_SEARCH_REGULAR_REFERENCE_EVENT)
	//=====================================================================
	EntrySearchRegularInfoEVO entrySearchRegularInfoEVO = (EntrySearchRegularInfoEVO)session.getAttribute("EntrySearchRegularInfoEVO");
	ArrayList<EntrySearchInfoEVO> lstCondition = entrySearchRegularInfoEVO.getEntrySearchInfoEVOList();
	boolean isConditionEdit = true;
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
function dialogAction( query ){
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=ENTRY_SEARCH_ENTRY_INPUT_EVENT&" + query, window.name, "dialogWidth:725px;dialogHeight:425px;" );
	if( retValue ){
		postAction( "ENTRY_SEARCH_REGULAR_INPUT_EVENT" );
	}
}
function addAction(){
	dialogAction( "regularInput=1" );
}
function updateAction( index ){
	dialogAction( "selectIndex=" + index );
}
function deleteAction( index ){
	if( !confirm( "<%=HTMLUtil.getScriptMsg("S_MSG_016", locale)%>" ) ) return;
	document.actionForm.deleteIndex.value=index;
	postAction( "ENTRY_SEARCH_REGULAR_DELETE_EVENT" );
}
function returnAction(){
	postAction( "ENTRY_SEARCH_REGULAR_REFERENCE_EVENT" );
}
function nextAction(){
	postAction( "ENTRY_SEARCH_REGULAR_CONFIRM_EVENT" );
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
							<td><bt:assetBt btID="BT_026" b_MsgID="B_MSG_057" background="#3F3F3F" onClickFunction="returnAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<% if( lstCondition.size() < entrySearchRegularInfoEVO.getMax() ){ %>
							<td><bt:assetBt btID="BT_113" b_MsgID="B_MSG_339" background="#3F3F3F" onClickFunction="addAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<% } %>
							<td><bt:assetBt btID="BT_154" b_MsgID="B_MSG_247" background="#3F3F3F" onClickFunction="nextAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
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
