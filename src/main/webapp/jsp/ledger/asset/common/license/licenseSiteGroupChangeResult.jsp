<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.ledger.asset.common.license.LicenseInfoEVO" %>
<%
	//=====================================================================
	// License site group change result, after
	// LICENSE_SITE_GROUP_CHANGE_SUBMIT_EVENT: the target group of the session
	// LicenseInfoEVO is now the selected one; the dialog closes returning
	// true, so licenseReference.jsp reloads its list
	//=====================================================================
	LicenseInfoEVO licenseInfoEVO = (LicenseInfoEVO)session.getAttribute("LicenseInfoEVO");
	String strTargetSiteGroupName = StringUtil.getHTMLEncoding( licenseInfoEVO.getTargetSiteGroup().getSiteGroupName() );
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_080", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	window.returnValue = true;
	window.close();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_081",locale) + "&nbsp;:&nbsp;" + strTargetSiteGroupName, "br_10" )%>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
