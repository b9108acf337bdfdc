<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.staticvalue.StaticFinal" %>
<%@ page import="jp.co.prideza.event.ledger.asset.common.sapl.SaplInfoEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.common.sapl.SaplInfoDetailEVO" %>
<%
	//=====================================================================
	// Windows store application detail frame (SAPL_DETAIL_REFERENCE_VIEW_EVENT):
	// user, PC and version of each row of the session SaplInfoEVO; a column
	// title sorts through the parent page (parent.sortAction)
	//=====================================================================
	SaplInfoEVO saplInfoEVO = (SaplInfoEVO)session.getAttribute("SaplInfoEVO");
	ArrayList<SaplInfoDetailEVO> lstDetail = saplInfoEVO.getDetailList();
	String[] aryItem = { StaticFinal.STR_USER_NAME, StaticFinal.MANAGEMENT_KEY_VIEW_NAME, StaticFinal.STR_VERSION };
	String[] aryColumn = { "user_name", "node_absolute", "version" };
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
<%	for( int i = 0; i < aryItem.length; i++ ){ %>
		<TD nowRap align=center bgColor="#CCCCCC" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(aryItem[i]),"br_10")%>
			<A href="JavaScript:parent.sortAction('<%=aryColumn[i]%>','ASC');" >&#9650;</A><A href="JavaScript:parent.sortAction('<%=aryColumn[i]%>','DESC');" >&#9660;</A></TD>
<%	} %>
	</TR>
<%	for( int i = 0; i < lstDetail.size(); i++ ){
		SaplInfoDetailEVO detail = lstDetail.get(i); %>
	<TR>
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(detail.getUserName()),"br_10")%></TD>
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(detail.getNodeAbsolute()),"br_10")%></TD>
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(detail.getVersion()),"br_10")%></TD>
	</TR>
<%	} %>
</TABLE>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
