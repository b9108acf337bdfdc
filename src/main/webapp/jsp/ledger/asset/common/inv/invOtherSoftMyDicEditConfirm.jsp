<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.text.SRCResourceController" %>
<%@ page import="jp.co.prideza.event.ledger.asset.common.inv.InvOtherSoftMyDicEVO" %>
<%
	//=====================================================================
	// 'Other' software in My Dictionary, the confirmation
	// (INV_OTHER_SOFT_MY_DIC_EDIT_CONFIRM_EVENT): the checked values (session
	// InvOtherSoftMyDicEVO); the run button posts
	// INV_OTHER_SOFT_MY_DIC_EDIT_SUBMIT_EVENT, the back button
	// INV_OTHER_SOFT_MY_DIC_REEDIT_EVENT
	//=====================================================================
	InvOtherSoftMyDicEVO myDicEVO = (InvOtherSoftMyDicEVO)session.getAttribute("InvOtherSoftMyDicEVO");
	String[] aryLabel = { "STATIC_FINAL_90", "STATIC_FINAL_91", "STATIC_FINAL_92", "STATIC_FINAL_93", "STATIC_FINAL_95", "STATIC_FINAL_94" };
	String[] aryValue = { myDicEVO.getVendor(), myDicEVO.getVersion(), myDicEVO.getEdtion(), myDicEVO.getAlias(), myDicEVO.getUrl(),
		myDicEVO.getLstSoftType().get( myDicEVO.getSoftType() ) };
%>
<HTML>
<HEAD>
<TITLE>
	<%=SRCResourceController.getString("STATIC_FINAL_97")%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="INV_OTHER_SOFT_MY_DIC_EDIT_SUBMIT_EVENT";
	document.actionForm.submit();
}
function returnAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="INV_OTHER_SOFT_MY_DIC_REEDIT_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px rightMargin=0px onLoad="JavaScript:openAction()" >
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
</FORM>
<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( myDicEVO.getAppName() ), "br_12_b" )%>
<BR>
<%=HTMLUtil.getItem("ITEM_025", "explanation2", locale)%>
<TABLE border="0" >
<% for( int i = 0; i < aryLabel.length; i++ ){ %>
	<TR>
		<TD width=160px nowRap align=right >
			<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( SRCResourceController.getString( aryLabel[i] ) ) + "&nbsp;:&nbsp;", "br_10_b" )%>
		</TD>
		<TD nowRap align=left >
			<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( aryValue[i] ), "br_10" )%>
		</TD>
	</TR>
<% } %>
</TABLE>
<bt:assetBtGroup width="500" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_137" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_026" b_MsgID="B_MSG_068" onClickFunction="returnAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
