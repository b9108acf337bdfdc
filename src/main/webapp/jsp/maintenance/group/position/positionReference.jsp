<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.base.PositionInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.PositionListEVO" %>
<%
	//=====================================================================
	// Position list (POSITION_REFERENCE_EVENT): the positions in use
	// (request UndeletablePositionListEVO) and the others (request
	// DeletablePositionListEVO). A name opens the change dialog
	// (POSITION_UPDATE_INPUT_EVENT); the checked rows go to the delete
	// dialog (POSITION_DELETE_CONFIRM_EVENT, targetID = IDs joined by ",").
	// Create, delete all, import and export open their dialogs; the list
	// is reloaded when a dialog returns true
	//=====================================================================

	//--- Positions in use, then the others ------------------------------
	PositionListEVO undeletablePositionListEVO = (PositionListEVO)request.getAttribute("UndeletablePositionListEVO");
	PositionListEVO deletablePositionListEVO   = (PositionListEVO)request.getAttribute("DeletablePositionListEVO");
	SequencedHashMap<String, PositionInfoEVO> shmUndeletable = undeletablePositionListEVO.getPositionList();
	SequencedHashMap<String, PositionInfoEVO> shmDeletable   = deletablePositionListEVO.getPositionList();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_577", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function dialogAction( query, option ){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "POSITION_EDIT", locale )%>;
	if( option == "import" ) status = <%=ShowModalDialogOption.getWindowOptions( "COMMON_IMPORT", locale )%>;
	if( option == "export" ) status = <%=ShowModalDialogOption.getWindowOptions( "COMMON_EXPORT", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?" + query, window.name, status );
	if( retValue ){
		reLoadAction();
	}
}
function createAction(){
	dialogAction( "eventName=POSITION_CREATE_INPUT_EVENT", "" );
}
function updateAction( positionID ){
	dialogAction( "eventName=POSITION_UPDATE_INPUT_EVENT&positionID=" + positionID, "" );
}
function deleteAction(){
	var strTargetID = "";
	var boxes = document.getElementsByName( "positionID" );
	for( var i = 0; i < boxes.length; i++ ){
		if( boxes[i].checked ){
			if( strTargetID != "" ) strTargetID += ",";
			strTargetID += boxes[i].value;
		}
	}
	dialogAction( "eventName=POSITION_DELETE_CONFIRM_EVENT&targetID=" + strTargetID, "" );
}
function deleteAllAction(){
	dialogAction( "eventName=COMMON_ALL_CLEAR_CONFIRM_EVENT&titleItemID=ITEM_577&clearEventName=POSITION_DELETE_ALL_EVENT", "" );
}
function importAction(){
	dialogAction( "eventName=POSITION_IMPORT_INPUT_EVENT", "import" );
}
function exportAction(){
	dialogAction( "eventName=COMMON_EXPORT_CONFIRM_EVENT&titleItemID=ITEM_577&exportEventName=POSITION_EXPORT_EXEC_EVENT", "export" );
}
function reLoadAction(){
	document.actionForm.eventName.value="POSITION_REFERENCE_EVENT";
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
							<td><bt:assetBt btID="BT_123" b_MsgID="B_MSG_298" background="#3F3F3F" onClickFunction="createAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_029" b_MsgID="B_MSG_300" background="#3F3F3F" onClickFunction="deleteAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_8001" b_MsgID="B_MSG_8001" background="#3F3F3F" onClickFunction="deleteAllAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_031" b_MsgID="B_MSG_016" background="#3F3F3F" onClickFunction="importAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_182" b_MsgID="B_MSG_289" background="#3F3F3F" onClickFunction="exportAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td style="color:#FFFFFF "><NoBR></NOBR></td>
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
<%=HTMLUtil.getItem("ITEM_8001", "explanation2", locale)%>
<BR><BR>
<TABLE border="1" cellSpacing="1" cellPadding="3" BGCOLOR="#3f3f3f" BORDERCOLOR="#FFFFFF" BORDERCOLORLIGHT="#FFFFFF" BORDERCOLORDARK="#666666">
	<TR BGCOLOR="#3F3F3F">
		<TD align="center" width="40" height=30px ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_583", locale), "wh_10_b" )%></TD>
		<TD align="center" width="400" ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_578", locale), "wh_10_b" )%></TD>
		<TD align="center" width="120" ><%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_8002", locale), "wh_10_b" )%></TD>
	</TR>
<% if( shmUndeletable.size() + shmDeletable.size() == 0 ){ %>
	<TR>
		<TD colspan="3" align="center" bgColor=#FFFFFF ><%=HTMLUtil.getItem("ITEM_274", "br_10", locale)%></TD>
	</TR>
<% } %>
<%
	//--- One row per position: those in use first ------------------------
	for( int i = 0; i < shmUndeletable.size() + shmDeletable.size(); i++ ){
		boolean isUndeletable = i < shmUndeletable.size();
		PositionInfoEVO positionInfoEVO = isUndeletable
			? shmUndeletable.getValue( i )
			: shmDeletable.getValue( i - shmUndeletable.size() );
		String strPositionID   = StringUtil.getHTMLEncoding( positionInfoEVO.getPositionID() );
		String strPositionName = StringUtil.getHTMLEncoding( positionInfoEVO.getPositionName() );
%>
	<TR>
		<TD align="center" bgColor=#FFFFFF ><INPUT type="checkbox" name="positionID" value="<%=strPositionID%>" ></TD>
		<TD bgColor=#FFFFFF ><A href="JavaScript:updateAction('<%=strPositionID%>');" ><%=HTMLUtil.getStyle( strPositionName, "br_10" )%></A></TD>
		<TD align="center" bgColor=#FFFFFF >
<% if( isUndeletable ){ %>
			<%=HTMLUtil.getItem("ITEM_8003", "br_10", locale)%>
<% }else{ %>
			&nbsp;
<% } %>
		</TD>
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
