<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.base.TableInfoEVO" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlInfoEVO" %>
<%
	//=====================================================================
	// New ledger, name (LEDGER_CONTROL_CREATE_NAME_INPUT_EVENT, _REINPUT_EVENT):
	// title, description and kind of the session LedgerControlInfoEVO; next posts
	// LEDGER_CONTROL_CREATE_INPUT_EVENT
	//=====================================================================
	LedgerControlInfoEVO ledgerControlInfoEVO = (LedgerControlInfoEVO)session.getAttribute("LedgerControlInfoEVO");
	TableInfoEVO tableInfoEVO = ledgerControlInfoEVO.getTableInfoEVO();
	String strTitle = tableInfoEVO.getTableTitle() == null ? "" : tableInfoEVO.getTableTitle();
	String strDescription = tableInfoEVO.getDescription() == null ? "" : tableInfoEVO.getDescription();
	String strTableType = tableInfoEVO.getTabelType() == null ? "" : tableInfoEVO.getTabelType();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_14001",locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_021",locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function nextAction(){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value="LEDGER_CONTROL_CREATE_INPUT_EVENT";
	document.inputForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;"  bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItem("ITEM_022","explanation2",locale)%>
<BR><BR>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="inputForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
	<TABLE border="0" height="200" >
		<TR>
			<TD nowRap align=right width="150" ><%=HTMLUtil.getItem("ITEM_005","br_10",locale)%>&nbsp;:&nbsp;</TD>
			<TD nowRap align=left ><INPUT type="text" name="tableTitle" size=50 value="<%=StringUtil.getHTMLEncoding(strTitle)%>" ></TD>
		</TR>
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getItem("ITEM_586","br_10",locale)%>&nbsp;:&nbsp;</TD>
			<TD nowRap align=left ><TEXTAREA name="descriptin" cols=48 rows=3 ><%=StringUtil.getHTMLEncoding(strDescription)%></TEXTAREA></TD>
		</TR>
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getItem("ITEM_14007","br_10",locale)%>&nbsp;:&nbsp;</TD>
			<TD nowRap align=left >
				<INPUT type="radio" name="tableType" value="0" <%=( strTableType.equals("0") ? "checked" : "" )%> ><%=HTMLUtil.getItem("ITEM_824","br_10",locale)%>
				<INPUT type="radio" name="tableType" value="1" <%=( strTableType.equals("1") ? "checked" : "" )%> ><%=HTMLUtil.getItem("ITEM_825","br_10",locale)%>
				<INPUT type="checkbox" name="selectNotManageXpMode" value="true" <%=( tableInfoEVO.isNotManageXpMode() ? "checked" : "" )%> ><%=HTMLUtil.getItem("ITEM_14008","br_10",locale)%>
			</TD>
		</TR>
	</TABLE>
</FORM>
<bt:assetBtGroup width="560" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_154" b_MsgID="B_MSG_247" onClickFunction="nextAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
