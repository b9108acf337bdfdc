<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.staticvalue.StaticFinal" %>
<%@ page import="jp.co.prideza.event.base.SiteGroupDetailEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.common.license.LicenseInfoEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.common.license.LicenseInfoDetailEVO" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// Other-software licences: confirmation (LICENSE_OTHER_SOFT_CONFIRM_EVENT,
	// session LicenseInfoEVO: the rows entered, rows to delete marked);
	// the run button posts LICENSE_OTHER_SOFT_SUBMIT_EVENT, the back button
	// the input event the rows came from (getOtherSoftName)
	//=====================================================================
	LicenseInfoEVO licenseInfoEVO		= (LicenseInfoEVO)session.getAttribute("LicenseInfoEVO");
	String strTitle						= StringUtil.getHTMLEncoding(licenseInfoEVO.getTitle());
	SiteGroupDetailEVO targetSiteGroup	= licenseInfoEVO.getTargetSiteGroup();
	String strTargetSiteGroupName		= StringUtil.getHTMLEncoding(targetSiteGroup.getSiteGroupName());
	ArrayList lstDetail					= licenseInfoEVO.getDetailList();
	String strInputEvent				= licenseInfoEVO.getOtherSoftName();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_089", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="LICENSE_OTHER_SOFT_SUBMIT_EVENT";
	document.actionForm.submit();
}
function returnAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="<%=strInputEvent%>";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" bgColor="#FFFFFF" >

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_modalWin" >
	<INPUT type="hidden" name="eventName" >
</FORM>
<BR>
<%=HTMLUtil.getStyle("[ " + strTitle + " ]", "br_12_b")%>
&nbsp;&nbsp;
<%=HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_081", locale) + "&nbsp:&nbsp" + strTargetSiteGroupName, "br_10")%>
<BR><BR>
<%=HTMLUtil.getItem("ITEM_066", "explanation2", locale)%><%=HTMLUtil.getItem("ITEM_039", "explanation2", locale)%><%=HTMLUtil.getItem("ITEM_026", "buttonM", locale)%><%=HTMLUtil.getItem("ITEM_024", "explanation2", locale)%>
<BR><BR>
<DIV style="overflow-y:scroll;height:334px;" >
	<TABLE bgColor=#FFFFFF border=1px bordercolor=#EBE9ED cellpadding=2px cellspacing=0px >
		<TR>
			<TD width=400px bgColor=#3F3F3F height=30px align=center ><%=HTMLUtil.getStyle(StaticFinal.LICENSE_APP_CLASSIFICATION, "wh_10")%></TD>
			<TD width=130px bgColor=#3F3F3F height=30px align=center ><%=HTMLUtil.getStyle(StaticFinal.LICENSE_BUY_LICENSE, "wh_10")%></TD>
		</TR>
<%	for( int i = 0; i < lstDetail.size(); i++ ){
		LicenseInfoDetailEVO detailVO = (LicenseInfoDetailEVO)lstDetail.get(i);
%>
		<TR>
			<TD nowRap align=left bgColor=#FFFFFF height=25px ><%=StringUtil.getHTMLEncoding(detailVO.getAppClassification())%></TD>
			<TD nowRap align=left bgColor=#FFFFFF height=25px >
				<%=detailVO.getIsDelete() ? HTMLUtil.getItem("ITEM_008", "re_10", locale) : StringUtil.getHTMLEncoding(detailVO.getBuyLicense())%>&nbsp;
			</TD>
		</TR>
<%	} %>
	</TABLE>
</DIV>
<BR>
<bt:assetBtGroup width="790" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_046" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_026" b_MsgID="B_MSG_067" onClickFunction="returnAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
