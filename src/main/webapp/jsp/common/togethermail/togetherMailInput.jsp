<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.base.MailAddressInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.MailMessageInfoEVO" %>
<%@ page import="jp.co.prideza.event.common.togethermail.TogetherMailInfoEVO" %>
<%
	//=====================================================================
	// Batch mail (COMMON_TOGETHER_MAIL_INPUT_EVENT from togetherMailSelect.jsp,
	// TOGETHER_MAIL_INPUT_RELOAD_EVENT after the address edit,
	// COMMON_TOGETHER_MAIL_REINPUT_EVENT after an error): session
	// TogetherMailInfoEVO (target / address count, From, To, Cc, Bcc, subject,
	// message). Address edit opens TOGETHER_MAIL_ADDRESS_EDIT_INPUT_EVENT;
	// Send posts TOGETHER_MAIL_SUBMIT_EVENT (result:
	// updateResultWithReturnValue.jsp)
	//=====================================================================

	//--- Mail information ------------------------------------------------
	TogetherMailInfoEVO togetherMailInfoEVO = (TogetherMailInfoEVO)session.getAttribute("TogetherMailInfoEVO");
	MailMessageInfoEVO mailMessageInfoEVO = togetherMailInfoEVO.getMailMessageInfoEVO();
	MailAddressInfoEVO mailAddressInfoEVO = mailMessageInfoEVO.getMailAddressInfoEVO();

	//--- Address rows: label key and list --------------------------------
	String[] aryAddressItem = { "ITEM_9003", "ITEM_9004", "ITEM_9005" };
	ArrayList[] aryAddressList = { mailAddressInfoEVO.getToAddressList(), mailAddressInfoEVO.getCCAddressList(), mailAddressInfoEVO.getBCCAddressList() };
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_422", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function addressAction(){
	if( submitExec ) return;
	var status = <%=ShowModalDialogOption.getWindowOptions( "TOGETHER_MAIL_INPUT", locale )%>;
	if( window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=TOGETHER_MAIL_ADDRESS_EDIT_INPUT_EVENT", "", status ) ){
		if( submitCommonAction() ) return;
		document.inputForm.eventName.value = "TOGETHER_MAIL_INPUT_RELOAD_EVENT";
		document.inputForm.submit();
	}
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value = "TOGETHER_MAIL_SUBMIT_EVENT";
	document.inputForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItem("ITEM_9001", "explanation2", locale)%>
<BR>
<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_428", locale) + "&nbsp;:&nbsp;", "br_12_b" )%>
<%=HTMLUtil.getItemWithSub( "ITEM_312", togetherMailInfoEVO.getTargetCount() + "", "bw_12_b2", locale )%>
&nbsp;&nbsp;
<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_9002", locale) + "&nbsp;:&nbsp;", "br_12_b" )%>
<%=HTMLUtil.getItemWithSub( "ITEM_312", togetherMailInfoEVO.getRealCount() + "", "bw_12_b2", locale )%>
<BR>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="inputForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR><TD colspan="2" width="640" ><HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=630px ></TD></TR>
	<TR>
		<TD width=100px nowRap align=right >
			<%=HTMLUtil.getStyle( "From&nbsp;:&nbsp;", "br_10_b" )%>
		</TD>
		<TD align=left >
			<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( mailAddressInfoEVO.getFromName() ) + "&nbsp;&lt;" + StringUtil.getHTMLEncoding( mailAddressInfoEVO.getFromAddress() ) + "&gt;", "br_10" )%>
		</TD>
	</TR>
<%
	//--- To, Cc, Bcc -----------------------------------------------------
	for( int i = 0; i < aryAddressItem.length; i++ ){
		StringBuffer sbAddress = new StringBuffer();
		for( int j = 0; j < aryAddressList[i].size(); j++ ){
			if( j > 0 ) sbAddress.append( ", " );
			sbAddress.append( StringUtil.getHTMLEncoding( (String)aryAddressList[i].get( j ) ) );
		}
%>
	<TR>
		<TD width=100px nowRap align=right valign=top >
			<%=HTMLUtil.getStyle( HTMLUtil.getItem(aryAddressItem[i], locale) + "&nbsp;:&nbsp;", "br_10_b" )%>
		</TD>
		<TD align=left >
			<DIV style="width:520px; max-height:60px; overflow:auto;" ><%=HTMLUtil.getStyle( sbAddress.toString(), "br_10" )%></DIV>
		</TD>
	</TR>
<%	} %>
	<TR>
		<TD width=100px nowRap align=right >&nbsp;</TD>
		<TD align=left >
			<bt:assetBt btID="BT_097" b_MsgID="B_MSG_9001" onClickFunction="addressAction" request="<%=request%>" />
		</TD>
	</TR>
	<TR>
		<TD width=100px nowRap align=right >
			<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_9006", locale) + "&nbsp;:&nbsp;", "br_10_b" )%>
		</TD>
		<TD nowRap align=left >
			<INPUT type="text" size=70 maxLength=<%=mailMessageInfoEVO.getSubjectMaxLen()%> name="subject" value="<%=StringUtil.getHTMLEncoding( mailMessageInfoEVO.getSubject() )%>" >
		</TD>
	</TR>
	<TR>
		<TD width=100px nowRap align=right valign=top >
			<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_9007", locale) + "&nbsp;:&nbsp;", "br_10_b" )%>
		</TD>
		<TD nowRap align=left >
			<TEXTAREA name="message" cols=70 rows=10 ><%=StringUtil.getHTMLEncoding( mailMessageInfoEVO.getMSG() )%></TEXTAREA>
		</TD>
	</TR>
	<TR><TD colspan="2" width="640" ><HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=630px ></TD></TR>
</TABLE>
</FORM>

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_018" b_MsgID="B_MSG_9002" onClickFunction="submitAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_019" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" /></TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
