<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// Entry search now (ENTRY_SEARCH_DIRECT_SELECT_EVENT): a new, empty list
	// of conditions (session EntrySearchDirectInfoEVO). The first condition
	// is made in the entry dialog (ENTRY_SEARCH_ENTRY_INPUT_EVENT); when it
	// returns, the conditions and the database searched are shown
	// (ENTRY_SEARCH_TARGET_DB_INPUT_RELOAD_EVENT)
	//=====================================================================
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
function addAction(){
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=ENTRY_SEARCH_ENTRY_INPUT_EVENT&regularInput=0", window.name, "dialogWidth:725px;dialogHeight:425px;" );
	if( retValue ){
		if( submitCommonAction() ) return;
		document.actionForm.submit();
	}
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >
<%@ include file="/jsp/analyze/analyzeFrame1.jspf" %>
<%@ include file="/jsp/analyze/analyzeFrame2.jspf" %>

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" value="ENTRY_SEARCH_TARGET_DB_INPUT_RELOAD_EVENT" >
</FORM>

<BR><BR>
<CENTER>
<%=HTMLUtil.getItem("ITEM_948", "br_10_b", locale)%>
<BR><BR>
<%=HTMLUtil.getItem("ITEM_370", "explanation2", locale)%>
<BR><BR>
<bt:assetBtGroup width="200" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_113" b_MsgID="B_MSG_339" onClickFunction="addAction" request="<%=request%>" />
</bt:assetBtGroup>
</CENTER>

<%@ include file="/jsp/analyze/analyzeFrame3.jspf" %>
</TD></TR></TABLE>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
