<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.analyze.EntrySearchInfoEVO" %>
<%
	//=====================================================================
	// Entry dialog, second step (ENTRY_SEARCH_TYPE_INPUT_EVENT,
	// ENTRY_SEARCH_TYPE_REINPUT_EVENT): the entry chosen (session
	// EditEntrySearchInfoEVO) is searched either for PCs that have it
	// (entryType 1) or for PCs whose value compares with the one given
	// (entryType 0, value, selectOperator 1 to 7 as ITEM_516 to ITEM_522).
	// Set posts ENTRY_SEARCH_INPUT_FINISH_EVENT, which adds the condition
	// and closes the dialog; back returns to the entry name
	// (ENTRY_SEARCH_ENTRY_REINPUT_EVENT)
	//=====================================================================
	EntrySearchInfoEVO editEVO = (EntrySearchInfoEVO)session.getAttribute("EditEntrySearchInfoEVO");
	String strEntryName = StringUtil.getHTMLEncoding( editEVO.getEntryName() );
	String strValue     = StringUtil.getHTMLEncoding( editEVO.getValue() );
	String strOperator  = editEVO.getOperatorSelect() == null ? "" : editEVO.getOperatorSelect();
	boolean isValueCheck = editEVO.isValueCheck();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_376", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function returnAction(){
	if( submitCommonAction() ) return;
	document.mainFrom.eventName.value="ENTRY_SEARCH_ENTRY_REINPUT_EVENT";
	document.mainFrom.submit();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.mainFrom.eventName.value="ENTRY_SEARCH_INPUT_FINISH_EVENT";
	document.mainFrom.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad="JavaScript:openAction()" >
<%=HTMLUtil.getItem("ITEM_758", "explanation2", locale)%>
<BR><BR>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="mainFrom" target="_modalWin" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="entryName" value="<%=strEntryName%>" >
<TABLE border=0 cellSpacing=0 cellPadding=2 >
	<TR>
		<TD align=right nowrap ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_372", locale) + "&nbsp;:&nbsp;", "br_10")%></TD>
		<TD><%=HTMLUtil.getStyle( strEntryName, "br_10_b")%></TD>
	</TR>
	<TR>
		<TD>&nbsp;</TD>
		<TD><INPUT type="radio" name="entryType" value="1" <%=isValueCheck ? "" : "checked"%> ><%=HTMLUtil.getItem("ITEM_407", "br_10", locale)%></TD>
	</TR>
	<TR>
		<TD>&nbsp;</TD>
		<TD>
			<INPUT type="radio" name="entryType" value="0" <%=isValueCheck ? "checked" : ""%> >
			<%=HTMLUtil.getItem("ITEM_032", "br_10", locale)%>&nbsp;:&nbsp;
			<INPUT type="text" name="value" size=30 value="<%=strValue%>" >
			<SELECT name="selectOperator" >
<%	for( int i = 1; i <= 7; i++ ){ %>
				<OPTION value="<%=i%>" <%=strOperator.equals( String.valueOf(i) ) ? "selected" : ""%> ><%=HTMLUtil.getValueCondition( String.valueOf(i), locale ).replaceAll( "\\{1\\}", "" )%></OPTION>
<%	} %>
			</SELECT>
		</TD>
	</TR>
</TABLE>
</FORM>
<BR>
<CENTER>
<bt:assetBtGroup width="460" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_037" b_MsgID="B_MSG_057" onClickFunction="returnAction" request="<%=request%>" />
	<bt:assetBt btID="BT_036" b_MsgID="B_MSG_084" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_019" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
