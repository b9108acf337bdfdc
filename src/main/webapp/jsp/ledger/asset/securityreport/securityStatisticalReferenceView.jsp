<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.event.ledger.asset.securityreport.EntryItemVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.securityreport.SecurityStatisticalVO" %>
<%
	//=====================================================================
	// Security statistics frame (SECURITY_STATISTICAL_REFERENCE_VIEW_EVENT):
	// per group of the session ListSecurityStatisticalVO, the share (%) of
	// each check; the first group (all PCs) gives the columns
	//=====================================================================
	SequencedHashMap<String,SecurityStatisticalVO> shmSecurityStatisticalVO =
		(SequencedHashMap<String,SecurityStatisticalVO>)session.getAttribute("ListSecurityStatisticalVO");
	SequencedHashMap<String,EntryItemVO> shmColumn = null;
	for( int i = 0; i < shmSecurityStatisticalVO.size() && ( shmColumn == null || shmColumn.size() == 0 ); i++ ){
		shmColumn = shmSecurityStatisticalVO.getValue(i).getHm_lstEntry();
	}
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
		<TD bgColor="#CCCCCC" >&nbsp;</TD>
<%	for( int j = 0; shmColumn != null && j < shmColumn.size(); j++ ){ %>
		<TD nowRap align=center bgColor="#CCCCCC" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(shmColumn.get(j)),"br_10")%></TD>
<%	} %>
	</TR>
<%	for( int i = 0; i < shmSecurityStatisticalVO.size(); i++ ){
		SequencedHashMap<String,EntryItemVO> shmEntry = shmSecurityStatisticalVO.getValue(i).getHm_lstEntry(); %>
	<TR>
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(shmSecurityStatisticalVO.get(i)),"br_10")%></TD>
<%		for( int j = 0; shmColumn != null && j < shmColumn.size(); j++ ){
			EntryItemVO entryItemVO = shmEntry.get(shmColumn.get(j)); %>
		<TD nowRap align=right ><%=HTMLUtil.getStyle(entryItemVO == null ? "&nbsp;" : String.valueOf(entryItemVO.getM_dPercent()) + "%","br_10")%></TD>
<%		} %>
	</TR>
<%	} %>
</TABLE>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
