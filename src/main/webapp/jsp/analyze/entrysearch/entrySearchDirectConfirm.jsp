<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.event.analyze.EntrySearchInfoEVO" %>
<%@ page import="jp.co.prideza.event.analyze.EntrySearchRegularInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.DBHistoryInfoEVO" %>
<%
	//=====================================================================
	// Confirmation of the entry search now (ENTRY_SEARCH_DIRECT_CONFIRM_EVENT):
	// the database searched (session EntrySearchInfoEVO) and the conditions
	// (session EntrySearchDirectInfoEVO). Run posts
	// ENTRY_SEARCH_DIRECT_SUBMIT_EVENT; the conditions can be added to the
	// regular entry search (dialog ENTRY_SEARCH_DIRECT_TO_REGULAR_CONFIRM_EVENT,
	// then ENTRY_SEARCH_REGULAR_SUBMIT_EVENT with the auto-run flag it returns); back returns to the conditions
	// (ENTRY_SEARCH_TARGET_DB_REINPUT_EVENT)
	//=====================================================================
	EntrySearchInfoEVO entrySearchInfoEVO = (EntrySearchInfoEVO)session.getAttribute("EntrySearchInfoEVO");
	DBHistoryInfoEVO dbHistoryInfoEVO = entrySearchInfoEVO.getTargetDBHistoryInfoEVO();
	EntrySearchRegularInfoEVO entrySearchDirectInfoEVO = (EntrySearchRegularInfoEVO)session.getAttribute("EntrySearchDirectInfoEVO");
	ArrayList<EntrySearchInfoEVO> lstCondition = entrySearchDirectInfoEVO.getEntrySearchInfoEVOList();
	boolean isConditionEdit = false;
	String strDBDisp = StringUtil.getHTMLEncoding( dbHistoryInfoEVO.getDBDispName() + " " + dbHistoryInfoEVO.getDateTime() );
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
	postAction( "ENTRY_SEARCH_TARGET_DB_REINPUT_EVENT" );
}
function submitAction(){
	postAction( "ENTRY_SEARCH_DIRECT_SUBMIT_EVENT" );
}
function regularAction(){
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=ENTRY_SEARCH_DIRECT_TO_REGULAR_CONFIRM_EVENT", window.name, "dialogWidth:725px;dialogHeight:500px;" );
	if( retValue ){
		document.actionForm.autoExec.value=retValue;
		postAction( "ENTRY_SEARCH_REGULAR_SUBMIT_EVENT" );
	}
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
							<td><bt:assetBt btID="BT_123" b_MsgID="B_MSG_137" background="#3F3F3F" onClickFunction="regularAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_018" b_MsgID="B_MSG_084" background="#3F3F3F" onClickFunction="submitAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<%@ include file="/jsp/analyze/analyzeFrame2.jspf" %>

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="autoExec" >
</FORM>

<BR>
<CENTER>
<%=HTMLUtil.getItem("ITEM_022", "explanation2", locale)%>
<BR><BR>
<%=HTMLUtil.getItem("ITEM_950", "br_10", locale)%>&nbsp;:&nbsp;<%=HTMLUtil.getStyle( strDBDisp, "br_10_b" )%>
<BR><BR>
<%@ include file="/jsp/analyze/entrysearch/entrySearchConditionList.jspf" %>
</CENTER>

<%@ include file="/jsp/analyze/analyzeFrame3.jspf" %>
</TD></TR></TABLE>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
