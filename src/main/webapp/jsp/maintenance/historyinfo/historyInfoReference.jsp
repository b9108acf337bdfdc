<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.base.AllHistoryInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.DBHistoryInfoEVO" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%
	//=====================================================================
	// History information (HISTORY_INFO_REFERENCE_EVENT): session AllHistoryInfoEVO (all data:
	// current, master, generations, clipboards); the buttons open the master restore
	// (HISTORY_INFO_MASTER_INPUT_EVENT), the clipboard create (HISTORY_INFO_CLIPBOARD_CREATE_INPUT_EVENT)
	// and delete (HISTORY_INFO_CLIPBOARD_DELETE_INPUT_EVENT) dialogs and reload this page
	//=====================================================================

	AllHistoryInfoEVO allHistoryInfoEVO = (AllHistoryInfoEVO)session.getAttribute("AllHistoryInfoEVO");
	SequencedHashMap<String, DBHistoryInfoEVO> shmAll = allHistoryInfoEVO.getAll();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_15080", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function dialogAction( eventName ){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "SYSTEM_SETTING_INPUT", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=" + eventName, window.name, status );
	if( retValue ){
		reLoadAction();
	}
}
function masterAction(){
	dialogAction( "HISTORY_INFO_MASTER_INPUT_EVENT" );
}
function createAction(){
	dialogAction( "HISTORY_INFO_CLIPBOARD_CREATE_INPUT_EVENT" );
}
function deleteAction(){
	dialogAction( "HISTORY_INFO_CLIPBOARD_DELETE_INPUT_EVENT" );
}
function reLoadAction(){
	document.actionForm.eventName.value="HISTORY_INFO_REFERENCE_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >

<jsp:include page="/jsp/menu/generalMenu.jsp" flush="false" />
<div id="buttonarea" class="ac3_font">
<TABLE width=986px height="72px" border=0px cellspacing=0 cellpadding=0 align=center>
	<tr height=6>
		<TD>
			<table width=100% cellspacing=0 cellpadding=0>
			  <tr>
				<td width=6px height=6px>
					<img style="width: 6px; height: 6px;" src="<%=getJspImage("MSG_TOP_LEFT_1")%>" width=6px height=6px></td>
				<td style="background-image:url(<%=getJspImage("MSG_TOP_1")%>  ); background-position:left top; background-repeat: repeat-x; width: 100%; height: 6px;" width=100%> </td>
				<td width=6px height=6px><img src="<%=getJspImage("MSG_TOP_RIGHT_1")%>" width=6px height=6px></td>
			  </tr>
			</table>
		</TD>
	</tr>
	<TR >
		<TD align=center>
			<table width=100%  cellspacing=0 cellpadding=0 border=0 align=center>
				<tr width=100%>
					<td style="width:6px; background-image:url(<%=getJspImage("MSG_LEFT_1")%> ); background-position:left; background-repeat:repeat-y"></td>
					<td>
					<table id="button_area"  border=0 cellspacing=0 cellpadding=0 style="background-color: #3f3f3f" >
						<tr>
							<td width=3px nowrap></td>
							<td><bt:assetBt btID="BT_092" b_MsgID="B_MSG_084" background="#3F3F3F" onClickFunction="masterAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_123" b_MsgID="B_MSG_054" background="#3F3F3F" onClickFunction="createAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_029" b_MsgID="B_MSG_076" background="#3F3F3F" onClickFunction="deleteAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td width="100%"></td>
							<jsp:include page="/jsp/menu/generalButton.jsp" flush="false" />
							<td width=3px nowrap></td>
						</tr>
					</table>
					</td>
					<td style="width:6px; background-image:url(<%=getJspImage("MSG_RIGHT_1")%> ); background-position:right; background-repeat:repeat-y"></td>
				</tr>
			</table>
		</TD>
	</TR>
	<tr height=6>
		<TD>
			<table width=100% cellspacing=0 cellpadding=0  border=0>
			   <tr>
				<td><img style="width: 6px; height: 6px;" src="<%=getJspImage("MSG_BOTTOM_LEFT_1")%>"></td>
				<td style="background-image:url(<%=getJspImage("MSG_BOTTOM_1")%> ); background-position:left top; background-repeat: repeat-x; width: 100%; height: 6px;" width=100%> </td>
				<td style="width: 6px; height: 6px;"><img src="<%=getJspImage("MSG_BOTTOM_RIGHT_1")%> " ></td>
			  </tr>
			</table>
		</TD>
	</tr>
</TABLE>
</div>

<div id="content">
<table width=986px height="464px"  border="0" align="center" cellpadding="0" cellspacing="0">
    <tr height=6>
      <td width="6" height="6" STYLE="background: url(<%=getJspImage("MSG_TOP_LEFT_2")%> ) no-repeat;"></td>
      <td height="6" STYLE="background: url(<%=getJspImage("MSG_TOP_2")%>  ) repeat;"></td>
      <td width="6" height="6" STYLE="background: url(<%=getJspImage("MSG_TOP_RIGHT_2")%>  ) no-repeat;"></td>
    </tr>
    <tr>
      <td width="6" STYLE="background: url(<%=getJspImage("MSG_LEFT_2")%>) repeat;">
      	<img src="<%=getJspImage("MSG_LEFT_2")%> " width="6">
      </td>
	  <td style="background-color: #C2C2C2;" align=left>
		<!-- ============================= Content Area ===========================-->
		<div style="padding-left: 8px; padding-right: 8px; padding-top: 8px; padding-bottom: 8px; border:0px;" >
		<div style="width:958px;height:482px;border: solid #000000 1px;overflow: auto;background-color:#FFFFFF;">

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" >
</FORM>
<BR>
<CENTER>
<TABLE width="800" border="0" cellspacing="1" cellpadding="3" >
	<TR>
		<TD colspan="3" nowrap align="left" ><%=HTMLUtil.getItem("ITEM_15080", "br_10_b", locale)%></TD>
	</TR>
	<TR style="background: #CCCCCC;" >
		<TD nowrap align="left" ><%=HTMLUtil.getItem("ITEM_15081", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getItem("ITEM_228", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getItem("ITEM_15082", "br_10_b", locale)%></TD>
	</TR>
<%
	for( int i = 0; i < shmAll.size(); i++ ){
		DBHistoryInfoEVO historyVO = shmAll.getValue( i );
%>
	<TR style="background: #EEEEEE;" >
		<TD nowrap align="left" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( historyVO.getDBDispName() ), "br_10" )%></TD>
		<TD align="left" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( historyVO.getTitle() ), "br_10" )%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( historyVO.getDateTime() ), "br_10" )%></TD>
	</TR>
<%
	}
%>
</TABLE>
</CENTER>
		</div>
		</div>
		<!-- ============================= end Content Area ===========================-->
	  </td>
      <td width="6" STYLE="background: url(<%=getJspImage("MSG_RIGHT_2")%> ) repeat;">
      	<img src="<%=getJspImage("MSG_RIGHT_2")%>" width="6">
      </td>
    </tr>
    <tr height=6>
      <td width="6" height="6" STYLE="background: url(<%=getJspImage("MSG_BOTTOM_LEFT_2")%> ) no-repeat;"></td>
      <td height="6" STYLE="background: url(<%=getJspImage("MSG_BOTTOM_2")%> ) repeat;"></td>
      <td width="6" height="6" STYLE="background: url(<%=getJspImage("MSG_BOTTOM_RIGHT_2")%> ) no-repeat;"></td>
    </tr>
</table>
</div>
</TD></TR></TABLE>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
