<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// Site group import, file selection (SITEGROUP_IMPORT_INPUT_EVENT,
	// SITEGROUP_IMPORT_RESELECT_EVENT): the chosen Excel file is posted
	// as siteGroupFile to SITE_GROUP_IMPORT_CONFIRM_EVENT (multipart)
	//=====================================================================
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_052", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
	document.getElementById( "overWriteQ" ).style.display = "inline";
	window.setInterval( "commonFlushAction( 'msg1','msg2' )", 200 );
}
function fileSelectAction(){
	document.multiForm.dummy.value = document.multiForm.siteGroupFile.value;
	window.focus();
}
function importAction(){
	if( submitCommonAction() ) return;
	document.getElementById("actionButton").innerHTML=
	document.getElementById("actionMSG"   ).innerHTML;
	document.multiForm.siteGroupFile.readOnly=true;
	document.multiForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad="JavaScript:openAction()" >
<BR>
<FORM enctype="multipart/form-data" action="<%=contextPath%>/Servlet" method="POST" name="multiForm" target="_modalWin" >
	<INPUT type="hidden" name="eventName" value="SITE_GROUP_IMPORT_CONFIRM_EVENT" >
	<TABLE width=380 border="0" cellspacing="0" cellpadding="0" >
		<TR>
			<TD nowRap >
				<%=HTMLUtil.getItem("ITEM_141", "br_12_b", locale)%>
				&nbsp;
				<%=HTMLUtil.getItem("ITEM_052", "br_12_b", locale)%>
			</TD>
		</TR>
		<TR><TD>&nbsp;</TD></TR>
		<TR>
			<TD nowRap >
				<TABLE border="0" cellspacing="0" cellpadding="0" width=100% >
					<TR>
						<TD width=80% align="left">
							<%=HTMLUtil.getItemWithSub("ITEM_368", HTMLUtil.getItem("ITEM_034", "buttonM", locale), "explanation3", locale)%>
							<BR>
							<%=HTMLUtil.getItem("ITEM_966", "explanation3", locale)%>
						</TD>
						<TD width=20% align="right" valign="bottom" >
							<SPAN style="overflow:hidden;width:55px;height:25px" >
								<INPUT style="position:absolute;right:0px;top:4px;width=66x;height=23px" type="file" name="siteGroupFile" size=0 <%=HTMLUtil.getStatusScript("B_MSG_016", locale)%> onChange="JavaScript:fileSelectAction();" ><BR>
							</SPAN>
						</TD>
					</TR>
				</TABLE>
			</TD>
		</TR>
		<TR>
			<TD nowRap >
				<INPUT type=text name="dummy" size=75 style="background-color:#FFFFFF" readOnly >
			</TD>
		</TR>
		<TR>
			<TD height=25px align="center" valign="bottom" >
				<DIV id="overWriteQ" style="display:none" >
					<SPAN id="msg1" style="display:none"   ><%=HTMLUtil.getItem("ITEM_054", "to_10_b", locale)%></SPAN>
					<SPAN id="msg2" style="display:inline" ><%=HTMLUtil.getItem("ITEM_054", "br_10_b", locale)%></SPAN>
				</DIV>
			</TD>
		</TR>
	</TABLE>
</FORM>
<CENTER>
<%=HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_040", "re_10_b", locale), "br_10", locale)%>
<BR><BR>
<DIV id="actionButton" style="display:block" >
<bt:assetBtGroup width="410" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_031" b_MsgID="B_MSG_015" onClickFunction="importAction" request="<%=request%>" />
	<bt:assetBt btID="BT_019" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</DIV>
<DIV id="actionMSG" style="display:none" >
	<CENTER>
		<%=HTMLUtil.getItem("ITEM_055", "br_12_b", locale)%>
	</CENTER>
</DIV>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
