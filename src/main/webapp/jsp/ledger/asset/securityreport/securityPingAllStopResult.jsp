<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="java.util.HashMap" %>
<%@ page import="jp.co.prideza.event.ledger.asset.securityreport.SecurityPingAllResultVO" %>
<%
	//=====================================================================
	// Ping to all PCs, the result (SECURITY_PING_ALL_STOP_EXEC_EVENT, the end
	// of SECURITY_PING_ALL_EXECUTE_EVENT, SECURITY_PING_ALL_RESULT_EVENT): the
	// header and rows of the session PingAllResultVO; export posts
	// SECURITY_PING_ALL_EXPORT_EXEC_EVENT (offset/limit)
	//=====================================================================
	SecurityPingAllResultVO pingAllResultVO = (SecurityPingAllResultVO)session.getAttribute("PingAllResultVO");
	ArrayList<String> lstHeader = pingAllResultVO.getPingAllResultHeader();
	ArrayList<HashMap<String,String>> lstDetail = pingAllResultVO.getPingAllResultDetail();
	if( lstHeader == null ) lstHeader = new ArrayList<String>();
	if( lstDetail == null ) lstDetail = new ArrayList<HashMap<String,String>>();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_927", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function exportAction(){
	document.exportForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" name="exportForm" >
	<INPUT type="hidden" name="eventName" value="SECURITY_PING_ALL_EXPORT_EXEC_EVENT" >
	<INPUT type="hidden" name="offset" value="0" >
	<INPUT type="hidden" name="limit" value="<%=lstDetail.size()%>" >
</FORM>
<%=HTMLUtil.getStyle("[ " + HTMLUtil.getItem("ITEM_927", locale) + " ]&nbsp;" + lstDetail.size(),"br_10")%>
<BR><BR>
<DIV style="overflow:auto;width:500px;height:250px;border:0;" >
<TABLE border="1" cellspacing="0" cellpadding="2" >
	<TR>
<%	for( int i = 0; i < lstHeader.size(); i++ ){ %>
		<TD nowRap align=center bgColor="#CCCCCC" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(lstHeader.get(i)),"br_10")%></TD>
<%	} %>
	</TR>
<%	for( int i = 0; i < lstDetail.size(); i++ ){ %>
	<TR>
<%		for( int j = 0; j < lstHeader.size(); j++ ){ %>
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(lstDetail.get(i).get(lstHeader.get(j))),"br_10")%></TD>
<%		} %>
	</TR>
<%	} %>
</TABLE>
</DIV>
<bt:assetBtGroup width="500" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_182" b_MsgID="B_MSG_018" onClickFunction="exportAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
