<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.base.TableListEVO" %>
<%@ page import="jp.co.prideza.event.base.TableInfoEVO" %>
<%
	//=====================================================================
	// Ledger item setup, ledger choice (LEDGER_SETUP_TABLE_SELECT_EVENT): the
	// ledgers of the request TableListEVO; a ledger posts LEDGER_SETUP_REFERENCE_EVENT
	// with its tableName
	//=====================================================================
	TableListEVO tableListEVO = (TableListEVO)request.getAttribute("TableListEVO");
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_14015", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function selectAction(tableName){
	document.actionForm.tableName.value=tableName;
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >
<%@ include file="/jsp/maintenance/ledger/ledgersetup/mainButtonTop.jspf" %>
<%@ include file="/jsp/maintenance/ledger/ledgersetup/mainButtonEnd.jspf" %>

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" value="LEDGER_SETUP_REFERENCE_EVENT" >
	<INPUT type="hidden" name="tableName" >
</FORM>
<BR>
<CENTER>
<TABLE width="600" border="0" cellspacing="1" cellpadding="3" >
	<TR>
		<TD colspan="2" nowrap align="left" ><%=HTMLUtil.getItem("ITEM_14006", "br_10_b", locale)%></TD>
	</TR>
	<TR style="background: #AAAAAA;" >
		<TD nowrap width="250" align="left" ><%=HTMLUtil.getItem("ITEM_005", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getItem("ITEM_586", "br_10_b", locale)%></TD>
	</TR>
<%	for( int i = 0; i < tableListEVO.size(); i++ ){
		TableInfoEVO tableInfoEVO = tableListEVO.getTableInfoEVO(i); %>
	<TR style="background: #EEEEEE;" >
		<TD nowrap align="left" ><A href="JavaScript:selectAction('<%=tableInfoEVO.getTableName()%>');" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(tableInfoEVO.getTableTitle()), "br_10")%></A></TD>
		<TD align="left" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(tableInfoEVO.getDescription()), "br_10")%></TD>
	</TR>
<%	} %>
</TABLE>
</CENTER>
<%@ include file="/jsp/maintenance/ledger/ledgersetup/mainContentEnd.jspf" %>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
