<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.analyze.filetake.FileTakeListEVO" %>
<%
	//=====================================================================
	// Saved results of the regular entry search
	// (ANALYZE_FILE_TAKE_ENTRY_SEARCH_SELECT_EVENT): one row per saved result
	// (session FileTakeListEVO, date and time of the run, at most its limit
	// kept). A date opens the result (FILE_TAKE_ENTRY_SEARCH_VIEW_EVENT with
	// its selectIndex); delete removes it in a dialog (FILE_TAKE_DELETE_EVENT)
	// and reloads the list
	//=====================================================================
	FileTakeListEVO fileTakeListEVO = (FileTakeListEVO)session.getAttribute("FileTakeListEVO");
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
function viewAction( index ){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="FILE_TAKE_ENTRY_SEARCH_VIEW_EVENT";
	document.actionForm.selectIndex.value=index;
	document.actionForm.submit();
}
function deleteAction( index ){
	if( !confirm( "<%=HTMLUtil.getScriptMsg("S_MSG_033", locale)%>" ) ) return;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=FILE_TAKE_DELETE_EVENT&selectIndex=" + index, window.name, "dialogWidth:500px;dialogHeight:350px;" );
	if( retValue ){
		reLoadAction();
	}
}
function reLoadAction(){
	document.actionForm.eventName.value="ANALYZE_FILE_TAKE_ENTRY_SEARCH_SELECT_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >
<%@ include file="/jsp/analyze/analyzeFrame1.jspf" %>
<%@ include file="/jsp/analyze/analyzeFrame2.jspf" %>

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="selectIndex" >
</FORM>

<BR>
<CENTER>
<%=HTMLUtil.getItem("ITEM_369", "br_10_b", locale)%>
<BR><BR>
<TABLE border="1" cellSpacing="1" cellPadding="3" BGCOLOR="#3f3f3f" BORDERCOLOR="#FFFFFF" BORDERCOLORLIGHT="#FFFFFF" BORDERCOLORDARK="#666666">
<%
	//--- One row per saved result, in the order of the list --------------
	for( int i = 0; i < fileTakeListEVO.size(); i++ ){
		String strDateTime = StringUtil.getHTMLEncoding( fileTakeListEVO.getDispDateTime( i ) );
%>
	<TR>
		<TD align="right" ><%=HTMLUtil.getStyle( (i+1)+"&nbsp;", "wh_10" )%></TD>
		<TD bgColor=#FFFFFF width="300" ><A href="JavaScript:viewAction('<%=i%>');" ><%=HTMLUtil.getStyle( strDateTime, "br_10" )%></A></TD>
		<TD bgColor=#FFFFFF ><A href="JavaScript:deleteAction('<%=i%>');" ><%=HTMLUtil.getItem("ITEM_008", "br_10", locale)%></A></TD>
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
