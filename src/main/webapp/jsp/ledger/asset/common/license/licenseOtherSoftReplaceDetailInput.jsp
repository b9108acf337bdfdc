<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.event.ledger.asset.common.license.LicenseInfoEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.common.license.LicenseOtherSoftReplaceInfoEVO" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// One software replacement rule (LICENSE_OTHER_SOFT_REPLACE_DETAIL_INPUT_EVENT,
	// _APP_IN_EVENT, _APP_OUT_EVENT, and LICENSE_OTHER_SOFT_REPLACE_DETAIL_REINPUT
	// after an error): session LicenseOtherSoftReplaceInfoEVO, the name
	// (replaceName), the software of the inventory not in the rule (allApp)
	// and the software in it (selectApp). The add / remove links post
	// _APP_IN_EVENT / _APP_OUT_EVENT, the set button _APP_SET_EVENT; an
	// existing rule (edit mode UPDATE) is deleted with
	// LICENSE_OTHER_SOFT_REPLACE_DELETE_EXEC_EVENT; the back button posts
	// LICENSE_OTHER_SOFT_REPLACE_EVENT
	//=====================================================================
	LicenseInfoEVO licenseInfoEVO	= (LicenseInfoEVO)session.getAttribute("LicenseInfoEVO");
	String strTitle					= StringUtil.getHTMLEncoding(licenseInfoEVO.getTitle());
	LicenseOtherSoftReplaceInfoEVO replaceInfoEVO = (LicenseOtherSoftReplaceInfoEVO)session.getAttribute("LicenseOtherSoftReplaceInfoEVO");
	ArrayList<String> lstIn			= replaceInfoEVO.getLstEditReplaceEditInfo();
	ArrayList<String> lstCandidate	= replaceInfoEVO.getLstReplaceCandidate();
	String strName					= replaceInfoEVO.getEditReplaceName();
	strName							= StringUtil.getHTMLEncoding(strName == null ? "" : strName);
	boolean isUpdate				= "UPDATE".equals(replaceInfoEVO.getEditMode());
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
function postAction(eventName){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value=eventName;
	document.actionForm.submit();
}
function setAction(){
	postAction("LICENSE_OTHER_SOFT_REPLACE_APP_SET_EVENT");
}
function deleteAction(){
	postAction("LICENSE_OTHER_SOFT_REPLACE_DELETE_EXEC_EVENT");
}
function returnAction(){
	postAction("LICENSE_OTHER_SOFT_REPLACE_EVENT");
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" bgColor="#FFFFFF" >
<BR>
<%=HTMLUtil.getStyle("[ " + strTitle + " ]", "br_12_b")%>&nbsp;&nbsp;<%=HTMLUtil.getItem("ITEM_13910", "br_12_b", locale)%>
<BR><BR>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_modalWin" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
	<%=HTMLUtil.getItem("ITEM_13911", "br_10", locale)%>&nbsp;<INPUT type="text" name="replaceName" size=50 maxLength=128 value="<%=strName%>" >
	<BR><BR>
	<TABLE border=0 cellpadding=2px cellspacing=0px >
		<TR>
			<TD><%=HTMLUtil.getItem("ITEM_13913", "br_10", locale)%></TD>
			<TD></TD>
			<TD><%=HTMLUtil.getItem("ITEM_13912", "br_10", locale)%></TD>
		</TR>
		<TR>
			<TD>
				<SELECT name="allApp" size=15 multiple style="width:300px;" >
<%	for( int i = 0; i < lstCandidate.size(); i++ ){
		if( lstIn.contains(lstCandidate.get(i)) ) continue;
		String strApp = StringUtil.getHTMLEncoding(lstCandidate.get(i));
%>
					<OPTION value="<%=strApp%>" ><%=strApp%></OPTION>
<%	} %>
				</SELECT>
			</TD>
			<TD align=center >
				<A href="JavaScript:postAction('LICENSE_OTHER_SOFT_REPLACE_APP_IN_EVENT');" ><%=HTMLUtil.getItem("ITEM_585", "br_10", locale)%></A>
				<BR><BR>
				<A href="JavaScript:postAction('LICENSE_OTHER_SOFT_REPLACE_APP_OUT_EVENT');" ><%=HTMLUtil.getItem("ITEM_008", "br_10", locale)%></A>
			</TD>
			<TD>
				<SELECT name="selectApp" size=15 multiple style="width:300px;" >
<%	for( int i = 0; i < lstIn.size(); i++ ){
		String strApp = StringUtil.getHTMLEncoding(lstIn.get(i));
%>
					<OPTION value="<%=strApp%>" ><%=strApp%></OPTION>
<%	} %>
				</SELECT>
			</TD>
		</TR>
	</TABLE>
</FORM>
<BR>
<bt:assetBtGroup width="790" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_024" b_MsgID="B_MSG_069" onClickFunction="setAction" request="<%=request%>" />
<%	if( isUpdate ){ %>
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_076" onClickFunction="deleteAction" request="<%=request%>" />
<%	} %>
	<bt:assetBt btID="BT_026" b_MsgID="B_MSG_067" onClickFunction="returnAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
