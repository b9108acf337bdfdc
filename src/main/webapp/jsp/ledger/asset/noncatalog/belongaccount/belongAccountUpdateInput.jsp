<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.event.ledger.asset.noncatalog.belongaccount.BelongAccountEditEVO" %>
<%
	//=====================================================================
	// Login ID of one PC user, change input (BELONG_ACCOUNT_UPDATE_INPUT_EVENT,
	// BELONG_ACCOUNT_UPDATE_REINPUT_EVENT): the session BelongAccountEditEVO;
	// the new login ID is typed or picked from the accounts that belong to no
	// PC user; confirm posts BELONG_ACCOUNT_UPDATE_CONFIRM_EVENT (newID)
	//=====================================================================
	BelongAccountEditEVO belongAccountEditEVO = (BelongAccountEditEVO)session.getAttribute("BelongAccountEditEVO");
	String strManagerKey = StringUtil.getHTMLEncoding( belongAccountEditEVO.getManagerKey() );
	String strNowID      = belongAccountEditEVO.getNowLoginID();
	String strNewID      = belongAccountEditEVO.getNewLoginID();
	ArrayList<String> lstNotBelong = belongAccountEditEVO.getNotBelongList();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem( "ITEM_645", locale )%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function selectAction(){
	document.actionForm.newID.value = document.actionForm.notBelong.value;
}
function confirmAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="BELONG_ACCOUNT_UPDATE_CONFIRM_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;"  bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItem( "ITEM_065", "explanation2", locale )%><%=HTMLUtil.getItemWithSub( "ITEM_336", HTMLUtil.getItem( "ITEM_023", "buttonM", locale ), "explanation2", locale )%>

<BR><BR>
<CENTER>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_modalWin" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
	<TABLE border="0" cellspacing="0" cellpadding="0" >
		<TR>
			<TD height=155px valign="middle" >
				<TABLE border="0" >
					<TR>
						<TD nowRap align=right ><%=HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_255", locale ) + "&nbsp;:&nbsp;", "br_10" )%></TD>
						<TD nowRap align=left  ><%=HTMLUtil.getStyle( strManagerKey, "br_10" )%></TD>
					</TR>
					<TR>
						<TD nowRap align=right ><%=HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_110", locale ) + "&nbsp;:&nbsp;", "br_10" )%></TD>
						<TD nowRap align=left  ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strNowID ), "br_10" )%></TD>
					</TR>
					<TR>
						<TD nowRap align=right ><%=HTMLUtil.getStyle( HTMLUtil.getItem( "ITEM_646", locale ) + "&nbsp;:&nbsp;", "br_10" )%></TD>
						<TD nowRap align=left  >
							<INPUT type="text" name="newID" size=30 value="<%=StringUtil.getHTMLEncoding( strNewID )%>" >
							<SELECT name="notBelong" onChange="JavaScript:selectAction();" >
								<OPTION value="" >&nbsp;</OPTION>
<% for( int i = 0; i < lstNotBelong.size(); i++ ){ %>
								<OPTION value="<%=StringUtil.getHTMLEncoding( lstNotBelong.get(i) )%>" ><%=StringUtil.getHTMLEncoding( lstNotBelong.get(i) )%></OPTION>
<% } %>
							</SELECT>
						</TD>
					</TR>
				</TABLE>
			</TD>
		</TR>
	</TABLE>
</FORM>
</CENTER>
<bt:assetBtGroup width="560" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_024" b_MsgID="B_MSG_069" onClickFunction="confirmAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
