<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.event.base.ItemSetupEVO" %>
<%@ page import="jp.co.prideza.event.base.NowMoveListEVO" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.ledgersetup.LedgerSetupInfoEVO" %>
<%
	//=====================================================================
	// Ledger item setup, software replacement: one item (dialog;
	// LEDGER_SETUP_SOFT_REPLACE_DETAIL_INPUT_EVENT, _APP_IN_EVENT, _APP_OUT_EVENT,
	// _DETAIL_REINPUT_EVENT): the session TempItemSetupEVO (its name, its entry
	// names) beside the entry names of the session EditLedgerSetupInfoEVO's app
	// name map (key = option value) not in it; the names moved last (request
	// NowMoveListEVO) are selected. Add posts _APP_IN_EVENT (allApp), remove
	// _APP_OUT_EVENT (selectApp), register _DETAIL_EXEC_EVENT, delete (an item of
	// the list) _DELETE_EXEC_EVENT
	//=====================================================================
	LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO)session.getAttribute("EditLedgerSetupInfoEVO");
	ItemSetupEVO tempEVO = (ItemSetupEVO)session.getAttribute("TempItemSetupEVO");
	SequencedHashMap<String, String> shmAppName = editEVO.getAppNameMap();
	NowMoveListEVO nowMoveListEVO = (NowMoveListEVO)request.getAttribute("NowMoveListEVO");
	ArrayList<String> lstApp = tempEVO.getAppNameList();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_14017_SOFT_REPLACE",locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_116",locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function postAction(eventName){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value=eventName;
	document.inputForm.submit();
}
function appInAction(){ postAction("LEDGER_SETUP_SOFT_REPLACE_APP_IN_EVENT"); }
function appOutAction(){ postAction("LEDGER_SETUP_SOFT_REPLACE_APP_OUT_EVENT"); }
function submitAction(){ postAction("LEDGER_SETUP_SOFT_REPLACE_DETAIL_EXEC_EVENT"); }
function deleteAction(){ postAction("LEDGER_SETUP_SOFT_REPLACE_DELETE_EXEC_EVENT"); }
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;"  bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="inputForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
<%=HTMLUtil.getItem("ITEM_006","br_10_b",locale)%>&nbsp;
<INPUT type="text" name="adjustName" size=50 maxlength=128 value="<%=StringUtil.getHTMLEncoding(tempEVO.getClassification())%>" >
<BR><BR>
<TABLE border="0" cellspacing="1" cellpadding="2" >
	<TR>
		<TD nowRap ><%=HTMLUtil.getItem("ITEM_372","br_10_b",locale)%></TD>
		<TD nowRap >&nbsp;</TD>
		<TD nowRap ><%=HTMLUtil.getItem("ITEM_825","br_10_b",locale)%></TD>
	</TR>
	<TR>
		<TD><SELECT name="selectApp" size="12" multiple style="width:240px;" >
<%	for( int i = 0; i < shmAppName.size(); i++ ){
		String strName = shmAppName.getValue(i);
		if( !lstApp.contains(strName) ) continue; %>
			<OPTION value="<%=StringUtil.getHTMLEncoding(shmAppName.get(i))%>" <%=( nowMoveListEVO != null && nowMoveListEVO.containsNowMove(strName) ? "selected" : "" )%> ><%=StringUtil.getHTMLEncoding(strName)%></OPTION>
<%	} %>
		</SELECT></TD>
		<TD align="center" >
			<A href="JavaScript:appInAction();" ><%=HTMLUtil.getStyle("&lt;&lt;&nbsp;" + HTMLUtil.getItem("ITEM_585",locale),"br_10")%></A><BR><BR>
			<A href="JavaScript:appOutAction();" ><%=HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_008",locale) + "&nbsp;&gt;&gt;","br_10")%></A>
		</TD>
		<TD><SELECT name="allApp" size="12" multiple style="width:240px;" >
<%	for( int i = 0; i < shmAppName.size(); i++ ){
		String strName = shmAppName.getValue(i);
		if( lstApp.contains(strName) ) continue; %>
			<OPTION value="<%=StringUtil.getHTMLEncoding(shmAppName.get(i))%>" <%=( nowMoveListEVO != null && nowMoveListEVO.containsNowMove(strName) ? "selected" : "" )%> ><%=StringUtil.getHTMLEncoding(strName)%></OPTION>
<%	} %>
		</SELECT></TD>
	</TR>
</TABLE>
</FORM>
<bt:assetBtGroup width="560" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_137" onClickFunction="submitAction" request="<%=request%>" />
<%	if( editEVO.getTargetIndex() >= 0 ){ %>
	<bt:assetBt btID="BT_029" b_MsgID="B_MSG_133" onClickFunction="deleteAction" request="<%=request%>" />
<%	} %>
	<bt:assetBt btID="BT_019" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
