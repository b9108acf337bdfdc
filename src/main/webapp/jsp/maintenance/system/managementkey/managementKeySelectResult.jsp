<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.maintenance.system.managementkey.ManagementKeyInfoEVO" %>
<%
	//=====================================================================
	// Management key confirmation (MANAGEMENT_KEY_SELECT_EXEC_EVENT): the current and
	// the chosen key (session ManagementKeyInfoEVO). Run closes the dialog returning
	// true, and managementKeyReference.jsp starts the change; cancel returns false
	//=====================================================================

	ManagementKeyInfoEVO managementKeyInfoEVO = (ManagementKeyInfoEVO)session.getAttribute("ManagementKeyInfoEVO");
	String strNowKeyName    = managementKeyInfoEVO.getKeyMap().get( managementKeyInfoEVO.getNowKey() );
	String strSelectKeyName = managementKeyInfoEVO.getKeyMap().get( managementKeyInfoEVO.getSelectKey() );

%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_587", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function submitAction(){
	window.returnValue = true;
	window.close();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItem("ITEM_657", "explanation2", locale)%>
<%=HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_026", "buttonM", locale), "explanation2", locale)%>
<BR><BR>
<CENTER>
<TABLE width="400" border="0" cellspacing="1" cellpadding="3" >
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="150" ><%=HTMLUtil.getItem("ITEM_16020", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strNowKeyName ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="150" ><%=HTMLUtil.getItem("ITEM_16015", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strSelectKeyName ), "br_10" )%></TD>
	</TR>
</TABLE>
<BR>
<%=HTMLUtil.getItem("ITEM_733", "re_10_b", locale)%>
</CENTER>

<HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=100% >

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_018" b_MsgID="B_MSG_293" onClickFunction="submitAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_025" b_MsgID="B_MSG_073" onClickFunction="window.close" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
