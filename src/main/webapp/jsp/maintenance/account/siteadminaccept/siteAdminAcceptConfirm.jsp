<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.event.maintenance.account.PossibleSVListEVO" %>
<%
	//=====================================================================
	// Application accept confirm (ACCOUNT_SITEADMIN_ACCEPT_CONFIRM_EVENT):
	// the applicant, the site groups to manage (SV marked), the list
	// output right (session EditUserInfoEVO, PossibleSVListEVO,
	// valueExportFlag); posts SITE_ADMIN_ACCEPT_SUBMIT_EVENT, which also
	// deletes the application (isDel), or back to the input
	//=====================================================================
	UserInfoEVO editVO = (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
	SequencedHashMap<String, SiteGroupInfoEVO> shmGroup = editVO.getGroup();
	PossibleSVListEVO possibleSVListEVO = (PossibleSVListEVO)session.getAttribute("PossibleSVListEVO");
	ArrayList<String> lstTargetSV = possibleSVListEVO.getTargetSVList();
	String strExportFlag = (String)session.getAttribute("valueExportFlag");
	boolean isNoGroup = session.getAttribute("NoGroup") != null;
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_165", locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_181", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="SITE_ADMIN_ACCEPT_SUBMIT_EVENT";
	document.actionForm.submit();
}
function returnAction(){
	if( submitCommonAction() ) return;
	document.actionForm.isDel.disabled = true;
	document.actionForm.eventName.value="ACCOUNT_SITEADMIN_ACCEPT_REINPUT_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<%=HTMLUtil.getItem("ITEM_7009", "explanation2", locale)%>
<%=HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026", "buttonM", locale), "explanation2", locale)%>
<BR><BR>
<CENTER>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="isDel" value="1" >
	<TABLE>
		<TR>
			<TD nowRap align=right width="200" ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_110", locale) + "&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD nowRap align=left ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( editVO.getAccount() ), "br_10_b" )%></TD>
		</TR>
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_001", locale) + "&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD nowRap align=left ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( editVO.getUserName() ), "br_10_b" )%></TD>
		</TR>
		<TR>
			<TD nowRap align=right valign=top ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_004", locale) + "&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD nowRap align=left >
<%	if( shmGroup.isEmpty() ){ %>
				<%=HTMLUtil.getItem("ITEM_149", "br_10_b", locale)%>
<%	} %>
<%	for( int i = 0; i < shmGroup.size(); i++ ){
		String strGroupName = StringUtil.getHTMLEncoding( shmGroup.getValue(i).getSiteGroupName() );
		if( lstTargetSV.contains( shmGroup.get(i) ) ){ %>
				<%=HTMLUtil.getStyle( strGroupName + "&nbsp;(" + HTMLUtil.getItem("ITEM_511", locale) + ")", "re_10_b" )%><BR>
<%		}else{ %>
				<%=HTMLUtil.getStyle( strGroupName, "br_10_b" )%><BR>
<%		}
	} %>
			</TD>
		</TR>
<%	if( !isNoGroup ){ %>
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_916", locale) + "&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD nowRap align=left ><%=HTMLUtil.getStyle( HTMLUtil.getItem( "1".equals( strExportFlag ) ? "ITEM_917" : "ITEM_918", locale ), "br_10_b" )%></TD>
		</TR>
<%	} %>
	</TABLE>
</FORM>
<BR>
<bt:assetBtGroup width="400" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_057" b_MsgID="B_MSG_121" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_026" b_MsgID="B_MSG_067" onClickFunction="returnAction" request="<%=request%>" />
</bt:assetBtGroup>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
