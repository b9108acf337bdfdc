<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.base.AllHistoryInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.DBHistoryInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.TableListEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.quicksearch.QuickInfoEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.quicksearch.UserJudgeInfoEVO" %>
<%
	//=====================================================================
	// Quick reference of one node (QUICK_REFERENCE_EVENT,
	// QUICK_REFERENCE_RELOAD_EVENT): the management key, ledger and shown
	// histories of the session QuickInfoEVO; the values are in the frame
	// (QUICK_REFERENCE_VIEW_EVENT, quickReferenceView.jsp); another ledger or
	// history posts QUICK_REFERENCE_RELOAD_EVENT (tableName, viewHistory);
	// export posts QUICK_EXPORT_EXEC_EVENT; the judge items (session
	// QuickInfoEVO userJudge) open QUICK_JUDGE_SELECT_EVENT (selectIndex);
	// back posts the backEvent
	//=====================================================================
	QuickInfoEVO quickInfoEVO = (QuickInfoEVO)session.getAttribute("QuickInfoEVO");
	String strManagerKey = StringUtil.getHTMLEncoding( quickInfoEVO.getKeyInfoEVO().getManagerKey() );
	String strTableName = quickInfoEVO.getTableInfoEVO().getTableName();
	TableListEVO ledgerTableListEVO = quickInfoEVO.getLedgerTableListEVO();
	AllHistoryInfoEVO allHistoryInfoEVO = quickInfoEVO.getAllHistoryInfoEVO();
	ArrayList<String> lstViewHistory = quickInfoEVO.getViewHistoryList();
	StringBuffer sbViewHistory = new StringBuffer();
	for( int i = 0; i < lstViewHistory.size(); i++ ){
		sbViewHistory.append( lstViewHistory.get(i) ).append( "," );
	}
	ArrayList<UserJudgeInfoEVO> lstUserJudge = quickInfoEVO.getUserJudge();
	String strBackEvent = quickInfoEVO.getBackEvent() == null ? "RETURN_TO_TOP_EVENT" : quickInfoEVO.getBackEvent();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_13003", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
	document.viewForm.submit();
}
function displayOn(){
}
function reLoadAction(){
	if( submitCommonAction() ) return;
	document.actionForm.tableName.value = document.selectForm.tableName.value;
	var history = "";
	for( var i = 0; i < document.selectForm.length; i++ ){
		var e = document.selectForm.elements[i];
		if( e.name == "history" && e.checked ) history += e.value + ",";
	}
	document.actionForm.viewHistory.value = history;
	document.actionForm.submit();
}
function exportAction(){
	document.exportForm.submit();
}
function judgeAction(index){
	var status = <%=ShowModalDialogOption.getWindowOptions( "COMMON_EXTRACT_INPUT", locale )%>;
	if( window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=QUICK_JUDGE_SELECT_EVENT&selectIndex=" + index, window.name, status ) ) reLoadAction();
}
// the commands to this PC (net send, AMT, help desk) open as dialogs with its management key
function commandAction(eventName){
	var status = <%=ShowModalDialogOption.getWindowOptions( "COMMON_EXTRACT_INPUT", locale )%>;
	window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=" + eventName + "&targetKey=" + encodeURIComponent( document.commandForm.targetKey.value ), window.name, status );
}
function backAction(){
	if( submitCommonAction() ) return;
	document.backForm.submit();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >
<%@ include file="/jsp/analyze/analyzeFrame1.jspf" %>
<%@ include file="/jsp/analyze/analyzeFrame2.jspf" %>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" >
	<INPUT type="hidden" name="eventName" value="QUICK_REFERENCE_RELOAD_EVENT" >
	<INPUT type="hidden" name="tableName" >
	<INPUT type="hidden" name="customIndex" value="-1" >
	<INPUT type="hidden" name="viewHistory" value="<%=StringUtil.getHTMLEncoding(sbViewHistory.toString())%>" >
</FORM>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="viewForm" target="<%=sessionID%>_quickDetail" >
	<INPUT type="hidden" name="eventName" value="QUICK_REFERENCE_VIEW_EVENT" >
</FORM>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="exportForm" >
	<INPUT type="hidden" name="eventName" value="QUICK_EXPORT_EXEC_EVENT" >
</FORM>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="backForm" >
	<INPUT type="hidden" name="eventName" value="<%=StringUtil.getHTMLEncoding(strBackEvent)%>" >
	<INPUT type="hidden" name="tableName" value="<%=StringUtil.getHTMLEncoding(strTableName)%>" >
</FORM>
<FORM name="commandForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="targetKey" value="<%=strManagerKey%>" >
	<A href="JavaScript:commandAction('NET_SEND_INPUT_EVENT');" ><%=HTMLUtil.getItem("ITEM_19003", "br_10", locale)%></A>&nbsp;
	<A href="JavaScript:commandAction('AMT_CONFIRM_EVENT');" ><%=HTMLUtil.getItem("ITEM_887", "br_10", locale)%></A>&nbsp;
	<A href="JavaScript:commandAction('HELP_DESK_CONFIRM_EVENT');" ><%=HTMLUtil.getItem("ITEM_477", "br_10", locale)%></A>
</FORM>
<FORM name="selectForm" onSubmit="JavaScript:return false;" >
<%=HTMLUtil.getStyle("[ " + strManagerKey + " ]","br_10")%>&nbsp;&nbsp;
<SELECT name="tableName" onChange="JavaScript:reLoadAction();" >
<%	for( int i = 0; i < ledgerTableListEVO.size(); i++ ){
		String strName = ledgerTableListEVO.getTableName(i); %>
	<OPTION value="<%=StringUtil.getHTMLEncoding(strName)%>" <%=strName.equals(strTableName) ? "selected" : ""%> ><%=StringUtil.getHTMLEncoding(ledgerTableListEVO.getTableInfoEVO(i).getTableTitle())%></OPTION>
<%	} %>
</SELECT>
<BR>
<%	for( int i = 0; i < allHistoryInfoEVO.getAll().size(); i++ ){
		DBHistoryInfoEVO historyEVO = allHistoryInfoEVO.getAll().getValue(i); %>
	<INPUT type="checkbox" name="history" value="<%=StringUtil.getHTMLEncoding(historyEVO.getDBName())%>" <%=lstViewHistory.contains(historyEVO.getDBName()) ? "checked" : ""%> onClick="JavaScript:reLoadAction();" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(historyEVO.getDBDispName()),"br_10")%>
<%	} %>
</FORM>
<TABLE border="1" cellspacing="0" cellpadding="2" >
<%	for( int i = 0; i < lstUserJudge.size(); i++ ){
		UserJudgeInfoEVO userJudgeInfoEVO = lstUserJudge.get(i); %>
	<TR>
		<TD nowRap bgColor="#CCCCCC" ><A href="JavaScript:judgeAction('<%=i%>');" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(userJudgeInfoEVO.getFieldName()),"br_10")%></A></TD>
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(userJudgeInfoEVO.getValue()),"br_10")%></TD>
	</TR>
<%	} %>
</TABLE>
<IFRAME scrolling=auto src="<%=contextPath%>/jsp/nowSearch.jsp" id="detailFrame" frameBorder=no width=960px height=400px name="<%=sessionID%>_quickDetail" ></IFRAME>
<BR><BR>
<bt:assetBtGroup width="960" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_182" b_MsgID="B_MSG_018" onClickFunction="exportAction" request="<%=request%>" />
	<bt:assetBt btID="BT_026" b_MsgID="B_MSG_068" onClickFunction="backAction" request="<%=request%>" />
</bt:assetBtGroup>
<%@ include file="/jsp/analyze/analyzeFrame3.jspf" %>
</TD></TR></TABLE>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
