<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.event.ledger.asset.HeaderInfoEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.ListViewInfoEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.OneLineInfoEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.securityreport.SecurityReportViewInfoEVO" %>
<%
	//=====================================================================
	// Security report list frame (SECURITY_REPORT_REFERENCE_VIEW_EVENT): the
	// columns of the session SecurityReportViewInfoEVO and the rows of the
	// request ListViewInfoEVO; sort and narrowing call the parent page
	//=====================================================================
	SecurityReportViewInfoEVO securityReportViewInfoEVO = (SecurityReportViewInfoEVO)session.getAttribute("SecurityReportViewInfoEVO");
	ListViewInfoEVO listViewInfoEVO = (ListViewInfoEVO)request.getAttribute("ListViewInfoEVO");
	ArrayList<HeaderInfoEVO> lstHeader = securityReportViewInfoEVO.getHeaderInfoEVOList();
	ArrayList<OneLineInfoEVO> lstDetail = listViewInfoEVO.getDetailList();
%>
<HTML>
<HEAD>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	parent.displayOn();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=0 leftMargin=0 onLoad="JavaScript:openAction();" >
<TABLE border="1" cellspacing="0" cellpadding="2" >
	<TR>
<%	for( int i = 0; i < lstHeader.size(); i++ ){ %>
		<TD nowRap align=center bgColor="#CCCCCC" ><A href="JavaScript:parent.extractAction('<%=i%>');" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(lstHeader.get(i).getDispName()),"br_10")%></A>
			<A href="JavaScript:parent.sortAction('<%=i%>','ASC');" >&#9650;</A><A href="JavaScript:parent.sortAction('<%=i%>','DESC');" >&#9660;</A></TD>
<%	} %>
	</TR>
<%	for( int i = 0; i < lstDetail.size(); i++ ){
		ArrayList<String> lstData = lstDetail.get(i).getOneLineData(); %>
	<TR>
<%		for( int j = 0; j < lstData.size(); j++ ){ %>
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(lstData.get(j)),"br_10")%></TD>
<%		} %>
	</TR>
<%	} %>
</TABLE>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
