<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.staticvalue.StaticFinal" %>
<%@ page import="jp.co.prideza.event.ledger.asset.common.license.LicenseInfoEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.common.license.LicenseInfoDetailEVO" %>
<%
	//=====================================================================
	// License list frame (LICENSE_REFERENCE_VIEW_EVENT): the rows of the
	// session LicenseInfoEVO; a column title sorts through the parent page
	// (parent.sortAction, LICENSE_REFERENCE_SORT_EVENT)
	//=====================================================================
	LicenseInfoEVO licenseInfoEVO = (LicenseInfoEVO)session.getAttribute("LicenseInfoEVO");
	ArrayList<LicenseInfoDetailEVO> lstDetail = licenseInfoEVO.getDetailList();
	String[] aryItem = { StaticFinal.LICENSE_APP_CLASSIFICATION, StaticFinal.LICENSE_INSTALLED_MACHINE,
		StaticFinal.LICENSE_BUY_LICENSE, StaticFinal.LICENSE_USABLE_LICENSE };
%>
<HTML>
<HEAD>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	parent.displayOn();
}
function sortAction(item,kind){
	parent.sortAction(item,kind);
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=0 leftMargin=0 onLoad="JavaScript:openAction();" >
<DIV style="overflow:auto;width:770px;height:330px;border:0;" >
<TABLE border="1" cellspacing="0" cellpadding="2" >
	<TR>
<%	for( int i = 0; i < aryItem.length; i++ ){ %>
		<TD nowRap align=center bgColor="#CCCCCC" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(aryItem[i]),"br_10")%>
			<A href="JavaScript:sortAction('<%=StringUtil.getHTMLEncoding(aryItem[i])%>','ASC');" >&#9650;</A><A href="JavaScript:sortAction('<%=StringUtil.getHTMLEncoding(aryItem[i])%>','DESC');" >&#9660;</A></TD>
<%	} %>
	</TR>
<%
	for( int i = 0; i < lstDetail.size(); i++ ){
		LicenseInfoDetailEVO detail = lstDetail.get(i);
		String strColor = detail.isLicenseWarning() ? "#FF0000" : "#000000";
%>
	<TR>
		<TD nowRap align=left  ><FONT color="<%=strColor%>" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(detail.getAppClassification()),"br_10")%></FONT></TD>
		<TD nowRap align=right ><%=HTMLUtil.getStyle(String.valueOf(detail.getInstalledMachine()),"br_10")%></TD>
		<TD nowRap align=right ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(detail.getBuyLicense()),"br_10")%></TD>
		<TD nowRap align=right ><FONT color="<%=strColor%>" ><%=HTMLUtil.getStyle(String.valueOf(detail.getUsableLicense()),"br_10")%></FONT></TD>
	</TR>
<%	} %>
</TABLE>
</DIV>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
