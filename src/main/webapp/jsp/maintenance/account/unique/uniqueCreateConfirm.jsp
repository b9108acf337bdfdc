<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.event.base.PCUserInfoEVO" %>
<%
	//=====================================================================
	// Individual account create confirm (UNIQUE_CREATE_CONFIRM_EVENT):
	// the login ID, name and PC user (session EditUserInfoEVO,
	// ViewPCUserInfoEVO); posts UNIQUE_CREATE_SUBMIT_EVENT, or back to
	// the input (ACCOUNT_UNIQUE_CREATE_REINPUT_EVENT)
	//=====================================================================
	UserInfoEVO editVO = (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
	PCUserInfoEVO viewPCUserInfoEVO = (PCUserInfoEVO)session.getAttribute("ViewPCUserInfoEVO");
	SequencedHashMap<String, String> shmPCUserInfo = viewPCUserInfoEVO.getPCUserInfo();
	String strManagerKey = viewPCUserInfoEVO.getManagerKey();
	if( strManagerKey == null || strManagerKey.length() == 0 ) strManagerKey = HTMLUtil.getItem("ITEM_149", locale);
	else strManagerKey = StringUtil.getHTMLEncoding( strManagerKey );
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_7002", locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_021", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="UNIQUE_CREATE_SUBMIT_EVENT";
	document.actionForm.submit();
}
function returnAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="ACCOUNT_UNIQUE_CREATE_REINPUT_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<%=HTMLUtil.getItem("ITEM_025", "explanation2", locale)%>
<%=HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026", "buttonM", locale), "explanation2", locale)%>
<BR><BR>
<CENTER>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" >
	<INPUT type="hidden" name="eventName" >
	<TABLE>
		<TR>
			<TD nowRap align=right width="250" ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_110", locale) + "&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD nowRap align=left ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( editVO.getAccount() ), "br_10_b" )%></TD>
		</TR>
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_001", locale) + "&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD nowRap align=left ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( editVO.getUserName() ), "br_10_b" )%></TD>
		</TR>
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_255", locale) + "&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD nowRap align=left ><%=HTMLUtil.getStyle( strManagerKey, "br_10_b" )%></TD>
		</TR>
<%	for( int i = 1; i < shmPCUserInfo.size(); i++ ){ %>
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( shmPCUserInfo.get(i) ) + "&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD nowRap align=left ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( shmPCUserInfo.getValue(i) ), "br_10" )%></TD>
		</TR>
<%	} %>
	</TABLE>
</FORM>
<BR>
<bt:assetBtGroup width="400" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_137" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_026" b_MsgID="B_MSG_067" onClickFunction="returnAction" request="<%=request%>" />
</bt:assetBtGroup>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
