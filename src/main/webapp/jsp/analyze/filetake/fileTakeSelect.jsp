<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// Saved analysis results (ANALYZE_FILE_TAKE_SELECT_EVENT, also where a
	// list with no saved result returns to with MSG_246): opens the saved
	// results of the regular diff analysis
	// (ANALYZE_FILE_TAKE_DIFF_DATA_SELECT_EVENT) or of the regular entry
	// search (ANALYZE_FILE_TAKE_ENTRY_SEARCH_SELECT_EVENT)
	//=====================================================================
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_807", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function selectAction( eventName ){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value=eventName;
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >
<%@ include file="/jsp/analyze/analyzeFrame1.jspf" %>
<%@ include file="/jsp/analyze/analyzeFrame2.jspf" %>

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" >
</FORM>

<BR>
<CENTER>
<%=HTMLUtil.getItem("ITEM_807", "br_10_b", locale)%>
<BR><BR>
<TABLE border="1" cellSpacing="1" cellPadding="3" BGCOLOR="#3f3f3f" BORDERCOLOR="#FFFFFF" BORDERCOLORLIGHT="#FFFFFF" BORDERCOLORDARK="#666666">
	<TR>
		<TD bgColor=#FFFFFF width="300" ><A href="JavaScript:selectAction('ANALYZE_FILE_TAKE_DIFF_DATA_SELECT_EVENT');" ><%=HTMLUtil.getItem("ITEM_548", "br_10", locale)%></A></TD>
	</TR>
	<TR>
		<TD bgColor=#FFFFFF ><A href="JavaScript:selectAction('ANALYZE_FILE_TAKE_ENTRY_SEARCH_SELECT_EVENT');" ><%=HTMLUtil.getItem("ITEM_369", "br_10", locale)%></A></TD>
	</TR>
</TABLE>
</CENTER>

<%@ include file="/jsp/analyze/analyzeFrame3.jspf" %>
</TD></TR></TABLE>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
