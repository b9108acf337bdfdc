<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.event.base.DBHistoryInfoEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.quicksearch.QuickInfoEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.quicksearch.QuickDetailInfoEVO" %>
<%
	//=====================================================================
	// Quick reference frame (QUICK_REFERENCE_VIEW_EVENT): one line per item
	// (session QuickInfoEVO header), one column per shown history (request
	// QuickDetailInfoEVO detail, history i = record i)
	//=====================================================================
	QuickInfoEVO quickInfoEVO = (QuickInfoEVO)session.getAttribute("QuickInfoEVO");
	QuickDetailInfoEVO quickDetailInfoEVO = (QuickDetailInfoEVO)request.getAttribute("QuickDetailInfoEVO");
	ArrayList<String> lstViewHistory = quickInfoEVO.getViewHistoryList();
	ArrayList<String> lstHeader = quickInfoEVO.getHeader();
	ArrayList<ArrayList<String>> lstDetail = quickDetailInfoEVO.getDetail();
	if( lstHeader == null ) lstHeader = new ArrayList<String>();
	if( lstDetail == null ) lstDetail = new ArrayList<ArrayList<String>>();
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
		<TD nowRap bgColor="#CCCCCC" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(quickInfoEVO.getTableInfoEVO().getTableTitle()),"br_10")%></TD>
<%	for( int i = 0; i < lstDetail.size() && i < lstViewHistory.size(); i++ ){
		DBHistoryInfoEVO historyEVO = quickInfoEVO.getAllHistoryInfoEVO().getAll().get(lstViewHistory.get(i)); %>
		<TD nowRap align=center bgColor="#CCCCCC" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(historyEVO.getDBDispName()),"br_10")%></TD>
<%	} %>
	</TR>
<%	for( int j = 0; j < lstHeader.size(); j++ ){ %>
	<TR>
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(lstHeader.get(j)),"br_10")%></TD>
<%		for( int i = 0; i < lstDetail.size() && i < lstViewHistory.size(); i++ ){
			ArrayList<String> lstValues = lstDetail.get(i); %>
		<TD nowRap ><%=HTMLUtil.getStyle(j < lstValues.size() ? StringUtil.getHTMLEncoding(lstValues.get(j)) : "&nbsp;","br_10")%></TD>
<%		} %>
	</TR>
<%	} %>
</TABLE>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
