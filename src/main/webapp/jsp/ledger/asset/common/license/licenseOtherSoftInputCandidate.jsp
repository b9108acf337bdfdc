<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.event.ledger.asset.ExtractInfoEditEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.common.license.LicenseInfoEVO" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// Other-software licences: software-name candidates
	// (LICENSE_OTHER_SOFT_INPUT_CANDIDATE_EVENT, session ExtractInfoEditEVO:
	// the software names of the ledger); a click returns the name, without
	// its APLREG_ prefix, to the input page
	//=====================================================================
	LicenseInfoEVO licenseInfoEVO			= (LicenseInfoEVO)session.getAttribute("LicenseInfoEVO");
	String strTitle							= StringUtil.getHTMLEncoding(licenseInfoEVO.getTitle());
	ExtractInfoEditEVO extractInfoEditEVO	= (ExtractInfoEditEVO)session.getAttribute("ExtractInfoEditEVO");
	ArrayList<String> lstVariety			= extractInfoEditEVO.getVarietyList();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_899", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function selectAction(strName){
	if( submitCommonAction() ) return;
	window.returnValue = strName;
	window.close();
}
function closeAction(){
	if( submitCommonAction() ) return;
	window.close();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" bgColor="#FFFFFF" >
<BR>
<%=HTMLUtil.getStyle("[ " + strTitle + " ]", "br_12_b")%>
<BR><BR>
<%=HTMLUtil.getItem("ITEM_898", "explanation2", locale)%>
<BR><BR>
<TABLE bgColor=#FFFFFF border=1px bordercolor=#EBE9ED cellpadding=2px cellspacing=0px >
<%	for( int i = 0; i < lstVariety.size(); i++ ){
		String strName = lstVariety.get(i).replaceFirst("APLREG_", "");
%>
	<TR>
		<TD nowRap align=left bgColor=#FFFFFF height=25px >
			<A href="JavaScript:selectAction('<%=StringUtil.getHTMLEncoding(strName.replace("\\", "\\\\").replace("'", "\\'"))%>');" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(strName), "br_10")%></A>
		</TD>
	</TR>
<%	} %>
</TABLE>
<BR>
<bt:assetBtGroup width="400" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_027" b_MsgID="B_MSG_140" onClickFunction="closeAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
