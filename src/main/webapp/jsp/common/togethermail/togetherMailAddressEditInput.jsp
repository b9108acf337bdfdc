<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.event.base.MailAddressInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.NowMoveListEVO" %>
<%
	//=====================================================================
	// Batch mail addresses (TOGETHER_MAIL_ADDRESS_EDIT_INPUT_EVENT, and
	// _IN_ / _OUT_ / _ADD_ / _DELETE_EVENT, COMMON_TOGETHER_MAIL_ADDRESS_EDIT_
	// REINPUT_EVENT after an error): session MailAddressInfoEVO (To, Cc, Bcc,
	// other addresses, typed address), request NowMoveListEVO (addresses just
	// moved, shown selected). OK posts TOGETHER_MAIL_ADDRESS_EDIT_EXEC_EVENT
	// (result: closeWithReturnValue.jsp)
	//=====================================================================

	//--- Addresses -------------------------------------------------------
	MailAddressInfoEVO mailAddressInfoEVO = (MailAddressInfoEVO)session.getAttribute("MailAddressInfoEVO");
	NowMoveListEVO nowMoveListEVO = (NowMoveListEVO)request.getAttribute("NowMoveListEVO");
	ArrayList<String> lstNowMove = new ArrayList<String>();
	if( nowMoveListEVO != null && nowMoveListEVO.getNowMoveList() != null ) lstNowMove = nowMoveListEVO.getNowMoveList();

	//--- Address boxes: field name, label key and list -------------------
	String[] aryBoxName = { "toAddress", "ccAddress", "bccAddress" };
	String[] aryBoxItem = { "ITEM_9003", "ITEM_9004", "ITEM_9005" };
	ArrayList[] aryBoxList = { mailAddressInfoEVO.getToAddressList(), mailAddressInfoEVO.getCCAddressList(), mailAddressInfoEVO.getBCCAddressList() };
	ArrayList<String> lstOtherAddress = mailAddressInfoEVO.getOtherAddressList();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_261", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function postAction(eventName){
	if( submitCommonAction() ) return;
	document.editForm.eventName.value = eventName;
	document.editForm.submit();
}
function inAction(insertBox){
	document.editForm.insertBox.value = insertBox;
	postAction( "TOGETHER_MAIL_ADDRESS_EDIT_IN_EVENT" );
}
function outAction(){
	postAction( "TOGETHER_MAIL_ADDRESS_EDIT_OUT_EVENT" );
}
function addAction(){
	postAction( "TOGETHER_MAIL_ADDRESS_EDIT_ADD_EVENT" );
}
function deleteAction(){
	postAction( "TOGETHER_MAIL_ADDRESS_EDIT_DELETE_EVENT" );
}
function submitAction(){
	postAction( "TOGETHER_MAIL_ADDRESS_EDIT_EXEC_EVENT" );
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItem("ITEM_9008", "explanation2", locale)%>
<BR><BR>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="editForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="insertBox" >
<TABLE border="0" cellspacing="4" cellpadding="0" >
	<TR>
		<TD valign=top >
<%
	//--- To, Cc, Bcc boxes, each with its add button -----------------------
	for( int i = 0; i < aryBoxName.length; i++ ){
%>
			<%=HTMLUtil.getStyle( HTMLUtil.getItem(aryBoxItem[i], locale), "br_10_b" )%>
			<INPUT type="button" value="&lt;&lt;" onClick="JavaScript:inAction('<%=aryBoxName[i]%>');" >
			<BR>
			<SELECT name="<%=aryBoxName[i]%>" size=4 multiple style="width:280px;" >
<%		for( int j = 0; j < aryBoxList[i].size(); j++ ){
			String strAddress = (String)aryBoxList[i].get( j ); %>
				<OPTION value="<%=StringUtil.getHTMLEncoding( strAddress )%>" <%=lstNowMove.contains( strAddress ) ? "selected" : ""%> ><%=StringUtil.getHTMLEncoding( strAddress )%></OPTION>
<%		} %>
			</SELECT>
			<BR>
<%	} %>
			<INPUT type="button" value="&gt;&gt;" onClick="JavaScript:outAction();" >
		</TD>
		<TD valign=top >
			<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_9009", locale), "br_10_b" )%>
			<BR>
			<SELECT name="otherAddress" size=14 multiple style="width:280px;" >
<%	for( int j = 0; j < lstOtherAddress.size(); j++ ){
		String strAddress = lstOtherAddress.get( j ); %>
				<OPTION value="<%=StringUtil.getHTMLEncoding( strAddress )%>" <%=lstNowMove.contains( strAddress ) ? "selected" : ""%> ><%=StringUtil.getHTMLEncoding( strAddress )%></OPTION>
<%	} %>
			</SELECT>
			<BR>
			<INPUT type="button" value="<%=HTMLUtil.getItem("ITEM_9010", locale)%>" onClick="JavaScript:deleteAction();" >
			<BR><BR>
			<INPUT type="text" size=36 maxLength=100 name="addAddress" value="<%=StringUtil.getHTMLEncoding( mailAddressInfoEVO.getInputAddress() )%>" style="ime-mode:disabled" >
			<INPUT type="button" value="<%=HTMLUtil.getItem("ITEM_9011", locale)%>" onClick="JavaScript:addAction();" >
		</TD>
	</TR>
</TABLE>
</FORM>

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_018" b_MsgID="B_MSG_9003" onClickFunction="submitAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_019" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" /></TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
