<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.event.ledger.asset.common.license.LicenseInfoEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.common.license.LicenseOtherSoftReplaceInfoEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.common.license.LicenseOtherSoftReplaceDetailInfoEVO" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// Software replacement rules of the other-software licences
	// (LICENSE_OTHER_SOFT_REPLACE_EVENT, and after LICENSE_OTHER_SOFT_REPLACE_APP_SET_EVENT /
	// _APP_DELETE_EVENT): session LicenseOtherSoftReplaceInfoEVO, one row per
	// rule (the name the software is counted under and the software it
	// stands for), rows marked DELETE left out. A name opens the rule
	// (LICENSE_OTHER_SOFT_REPLACE_DETAIL_INPUT_EVENT createFlg=0), the add
	// button a new one (createFlg=1); the run button stores the list
	// (LICENSE_OTHER_SOFT_REPLACE_DETAIL_EXEC_EVENT), the back button posts
	// LICENSE_REFERENCE_RELOAD_EVENT
	//=====================================================================
	LicenseInfoEVO licenseInfoEVO	= (LicenseInfoEVO)session.getAttribute("LicenseInfoEVO");
	String strTitle					= StringUtil.getHTMLEncoding(licenseInfoEVO.getTitle());
	LicenseOtherSoftReplaceInfoEVO replaceInfoEVO = (LicenseOtherSoftReplaceInfoEVO)session.getAttribute("LicenseOtherSoftReplaceInfoEVO");
	ArrayList<LicenseOtherSoftReplaceDetailInfoEVO> lstDetail = replaceInfoEVO.getLstReplaceDetail();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_13910", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function detailAction(index, createFlg){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="LICENSE_OTHER_SOFT_REPLACE_DETAIL_INPUT_EVENT";
	document.actionForm.selectIndex.value=index;
	document.actionForm.createFlg.value=createFlg;
	document.actionForm.submit();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="LICENSE_OTHER_SOFT_REPLACE_DETAIL_EXEC_EVENT";
	document.actionForm.submit();
}
function returnAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="LICENSE_REFERENCE_RELOAD_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" bgColor="#FFFFFF" >

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_modalWin" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="selectIndex" >
	<INPUT type="hidden" name="createFlg" >
</FORM>
<BR>
<%=HTMLUtil.getStyle("[ " + strTitle + " ]", "br_12_b")%>&nbsp;&nbsp;<%=HTMLUtil.getItem("ITEM_13910", "br_12_b", locale)%>
<BR><BR>
<A href="JavaScript:detailAction('', '1');" ><%=HTMLUtil.getItem("ITEM_585", "br_10", locale)%></A>
<BR><BR>
<DIV style="overflow-y:scroll;height:334px;" >
	<TABLE bgColor=#FFFFFF border=1px bordercolor=#EBE9ED cellpadding=2px cellspacing=0px >
		<TR>
			<TD width=250px bgColor=#3F3F3F height=30px align=center ><%=HTMLUtil.getItem("ITEM_13911", "wh_10", locale)%></TD>
			<TD width=450px bgColor=#3F3F3F height=30px align=center ><%=HTMLUtil.getItem("ITEM_13912", "wh_10", locale)%></TD>
		</TR>
<%	for( int i = 0; i < lstDetail.size(); i++ ){
		LicenseOtherSoftReplaceDetailInfoEVO detailVO = lstDetail.get(i);
		if( "DELETE".equals(detailVO.getEditMode()) ) continue;
		StringBuffer sbApps = new StringBuffer();
		for( int j = 0; j < detailVO.getLstAppName().size(); j++ ){
			if( j > 0 ) sbApps.append("<BR>");
			sbApps.append(StringUtil.getHTMLEncoding(detailVO.getLstAppName().get(j)));
		}
%>
		<TR>
			<TD nowRap align=left bgColor=#FFFFFF height=25px ><A href="JavaScript:detailAction('<%=i%>', '0');" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(detailVO.getAppName()), "br_10")%></A></TD>
			<TD nowRap align=left bgColor=#FFFFFF height=25px ><%=HTMLUtil.getStyle(sbApps.toString(), "br_10")%></TD>
		</TR>
<%	} %>
	</TABLE>
</DIV>
<BR>
<bt:assetBtGroup width="790" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_046" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_037" b_MsgID="B_MSG_140" onClickFunction="returnAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
