<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlEntryEditEVO" %>
<%
	//=====================================================================
	// Entry edit of the keyword dialog (LEDGER_CONTROL_ENTRY_EDIT_START_EVENT type 1:
	// unneeded items, type 0: other software; _SELECT_EVENT, _CANCEL_EVENT, _RETURN_EVENT):
	// the entries of the session LedgerControlEntryEditEVO by initial; an entry is selected
	// (LEDGER_CONTROL_ENTRY_EDIT_SELECT_EVENT selectIndex), a selected one taken back
	// (LEDGER_CONTROL_ENTRY_EDIT_CANCEL_EVENT selectIndex); the add button posts
	// LEDGER_CONTROL_ENTRY_EDIT_ADD_EXEC_EVENT, which adds them as complete-hit keywords
	//=====================================================================
	LedgerControlEntryEditEVO entryEditEVO = (LedgerControlEntryEditEVO)session.getAttribute("LedgerControlEntryEditEVO");
	SequencedHashMap<String, ArrayList<String>> shmIndex = entryEditEVO.getIndexMap();
	ArrayList<String> lstEntry = entryEditEVO.getDispEntryList();
	ArrayList<Integer> lstSelect = entryEditEVO.getSelectIndex();
	String strTitleItem = "1".equals(entryEditEVO.getType()) ? "ITEM_845" : "ITEM_846";
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_832",locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function postAction(eventName, index){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value=eventName;
	document.actionForm.selectIndex.value=index;
	document.actionForm.submit();
}
function selectAction(index){ postAction("LEDGER_CONTROL_ENTRY_EDIT_SELECT_EVENT", index); }
function cancelAction(index){ postAction("LEDGER_CONTROL_ENTRY_EDIT_CANCEL_EVENT", index); }
function addAction(){ postAction("LEDGER_CONTROL_ENTRY_EDIT_ADD_EXEC_EVENT", ""); }
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;"  bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="selectIndex" >
</FORM>
<%=HTMLUtil.getItem(strTitleItem,"explanation2",locale)%>
<BR>
<%	for( int i = 0; i < shmIndex.size(); i++ ){ %>
<A href="#index<%=i%>" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(shmIndex.get(i)),"br_10")%></A>&nbsp;
<%	} %>
<BR><BR>
<TABLE border="0" cellspacing="0" cellpadding="0" width="660" >
<TR>
<TD valign="top" >
<DIV style="overflow:auto;width:380px;height:330px;border:0;" >
<TABLE border="0" cellspacing="1" cellpadding="2" width="360" >
<%	int intEntry = 0;
	for( int i = 0; i < shmIndex.size(); i++ ){ %>
	<TR style="background: #AAAAAA;" >
		<TD nowRap colspan="2" ><A name="index<%=i%>" ></A><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(shmIndex.get(i)),"br_10_b")%></TD>
	</TR>
<%		for( int j = 0; j < shmIndex.getValue(i).size(); j++, intEntry++ ){ %>
	<TR style="background: #EEEEEE;" >
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(lstEntry.get(intEntry)),"br_10")%></TD>
		<TD nowRap width="50" ><%	if( !lstSelect.contains(Integer.valueOf(intEntry)) ){ %><A href="JavaScript:selectAction(<%=intEntry%>);" ><%=HTMLUtil.getItem("ITEM_044","br_10",locale)%></A><%	} %></TD>
	</TR>
<%		}
	} %>
</TABLE>
</DIV>
</TD>
<TD valign="top" >
<DIV style="overflow:auto;width:270px;height:330px;border:0;" >
<TABLE border="0" cellspacing="1" cellpadding="2" width="250" >
	<TR style="background: #AAAAAA;" >
		<TD nowRap colspan="2" ><%=HTMLUtil.getItem("ITEM_402","br_10_b",locale)%></TD>
	</TR>
<%	for( int i = 0; i < lstSelect.size(); i++ ){ %>
	<TR style="background: #EEEEEE;" >
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(lstEntry.get(lstSelect.get(i).intValue())),"br_10")%></TD>
		<TD nowRap width="50" ><A href="JavaScript:cancelAction(<%=lstSelect.get(i)%>);" ><%=HTMLUtil.getItem("ITEM_008","br_10",locale)%></A></TD>
	</TR>
<%	} %>
</TABLE>
</DIV>
</TD>
</TR>
</TABLE>
<bt:assetBtGroup width="660" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_048" b_MsgID="B_MSG_105" onClickFunction="addAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
