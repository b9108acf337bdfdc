<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.event.base.PCUserInfoEVO" %>
<%@ page import="jp.co.prideza.event.maintenance.account.NotAccountListEVO" %>
<%
	//=====================================================================
	// Individual account create dialog (UNIQUE_CREATE_INPUT_EVENT, its
	// review and reinput): login ID, name, password twice and the PC user
	// (manager key) it belongs to, from session EditUserInfoEVO,
	// NotAccountListEVO and ViewPCUserInfoEVO; choosing a manager key
	// posts UNIQUE_CREATE_INPUT_REVIEW_EVENT, confirm UNIQUE_CREATE_CONFIRM_EVENT
	//=====================================================================
	UserInfoEVO editVO = (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
	NotAccountListEVO notAccountListEVO = (NotAccountListEVO)session.getAttribute("NotAccountListEVO");
	ArrayList<String> lstNotAccount = notAccountListEVO.getNotAccountList();
	PCUserInfoEVO viewPCUserInfoEVO = (PCUserInfoEVO)session.getAttribute("ViewPCUserInfoEVO");
	SequencedHashMap<String, String> shmPCUserInfo = viewPCUserInfoEVO.getPCUserInfo();
	String strSelectKey = viewPCUserInfoEVO.getManagerKey();
	String strID       = StringUtil.getHTMLEncoding( editVO.getAccount() );
	String strUserName = StringUtil.getHTMLEncoding( editVO.getUserName() );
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
function reviewAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="UNIQUE_CREATE_INPUT_REVIEW_EVENT";
	document.actionForm.submit();
}
function confirmAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="UNIQUE_CREATE_CONFIRM_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<%=HTMLUtil.getItem("ITEM_109", "explanation2", locale)%>
<%=HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_023", "buttonM", locale), "explanation2", locale)%>
<BR><BR>
<CENTER>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" >
	<INPUT type="hidden" name="eventName" >
	<TABLE>
		<TR>
			<TD nowRap align=right width="250" ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_110", locale) + "&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD nowRap align=left ><INPUT type="text" name="account" size="30" value="<%=strID%>" ><%=HTMLUtil.getItem("ITEM_019", "br_10", locale)%><%=HTMLUtil.getItem("ITEM_114", "br_10", locale)%></TD>
		</TR>
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_001", locale) + "&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD nowRap align=left ><INPUT type="text" name="userName" size="30" value="<%=strUserName%>" ><%=HTMLUtil.getItem("ITEM_114", "br_10", locale)%></TD>
		</TR>
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_112", locale) + "&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD nowRap align=left ><INPUT type="password" name="pass" size="30" value="<%=StringUtil.getHTMLEncoding( editVO.getPassword() )%>" ><%=HTMLUtil.getItem("ITEM_019", "br_10", locale)%></TD>
		</TR>
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_112", locale) + HTMLUtil.getItem("ITEM_113", locale) + ")&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD nowRap align=left ><INPUT type="password" name="rePass" size="30" value="<%=StringUtil.getHTMLEncoding( editVO.getRePassword() )%>" ></TD>
		</TR>
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_255", locale) + "&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD nowRap align=left >
				<SELECT name="managerKeyIndex" onChange="JavaScript:reviewAction();" >
					<OPTION value="" ></OPTION>
<%	for( int i = 0; i < lstNotAccount.size(); i++ ){
		String strKey = lstNotAccount.get(i); %>
					<OPTION value="<%=i%>" <%=strKey.equals( strSelectKey ) ? "selected" : ""%> ><%=StringUtil.getHTMLEncoding( strKey )%></OPTION>
<%	} %>
				</SELECT>
			</TD>
		</TR>
<%	//--- The chosen PC user's items (the first entry is the key) -----------
	for( int i = 1; i < shmPCUserInfo.size(); i++ ){ %>
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( shmPCUserInfo.get(i) ) + "&nbsp;:&nbsp;", "br_10" )%></TD>
			<TD nowRap align=left ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( shmPCUserInfo.getValue(i) ), "br_10" )%></TD>
		</TR>
<%	} %>
	</TABLE>
</FORM>
<BR>
<bt:assetBtGroup width="400" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_024" b_MsgID="B_MSG_069" onClickFunction="confirmAction" request="<%=request%>" />
	<bt:assetBt btID="BT_019" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
