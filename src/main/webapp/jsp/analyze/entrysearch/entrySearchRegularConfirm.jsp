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
	// Confirmation of the regular entry search (ENTRY_SEARCH_REGULAR_CONFIRM_EVENT):
	// the conditions (session EntrySearchRegularInfoEVO). Register posts
	// ENTRY_SEARCH_REGULAR_SUBMIT_EVENT with the auto-run setting (autoExec);
	// back returns to the conditions (ENTRY_SEARCH_REGULAR_INPUT_EVENT)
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
function returnAction(){
	postAction( "ENTRY_SEARCH_REGULAR_INPUT_EVENT" );
}
function submitAction(){
	postAction( "ENTRY_SEARCH_REGULAR_SUBMIT_EVENT" );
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
							<td><bt:assetBt btID="BT_123" b_MsgID="B_MSG_137" background="#3F3F3F" onClickFunction="submitAction" request="<%=request%>" /></td>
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
