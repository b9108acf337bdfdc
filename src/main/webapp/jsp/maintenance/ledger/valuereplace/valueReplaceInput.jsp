<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.valuereplace.ValueReplaceInfoEVO" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.valuereplace.ValueReplaceDetailInfoEVO" %>
<%@ page import="java.util.ArrayList" %>
<%
	//=====================================================================
	// Value replacement, edit (VALUE_REPLACE_INPUT_RELOAD_EVENT, VALUE_REPLACE_DELETE_EVENT,
	// VALUE_REPLACE_REINPUT_EVENT after an error): session ValueReplaceInfoEVO; the
	// replacements are InputFormName_<n>; add opens valueReplaceAddInput.jsp
	// (VALUE_REPLACE_ADD_INPUT_EVENT), import opens valueReplaceImportInput.jsp
	// (VALUE_REPLACE_IMPORT_INPUT_EVENT), both reload this page; delete posts
	// VALUE_REPLACE_DELETE_EVENT (selectIndex); confirm posts VALUE_REPLACE_CONFIRM_EVENT
	//=====================================================================

	ValueReplaceInfoEVO valueReplaceInfoEVO = (ValueReplaceInfoEVO)session.getAttribute("ValueReplaceInfoEVO");
	ArrayList<ValueReplaceDetailInfoEVO> lstDetail = valueReplaceInfoEVO.getDetailList();
	String strTargetID = valueReplaceInfoEVO.getTargetID();
	String strFieldName = valueReplaceInfoEVO.getTargetFieldMap().get( strTargetID );
	if( strFieldName == null ) strFieldName = strTargetID;
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_15060", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function dialogAction( query ){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "SYSTEM_SETTING_INPUT", locale )%>;
	return window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?" + query, window.name, status );
}
function postAction( eventName ){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value = eventName;
	document.inputForm.submit();
}
function addAction(){
	if( dialogAction( "eventName=VALUE_REPLACE_ADD_INPUT_EVENT" ) ) postAction( "VALUE_REPLACE_INPUT_RELOAD_EVENT" );
}
function importAction(){
	if( dialogAction( "eventName=VALUE_REPLACE_IMPORT_INPUT_EVENT" ) ) postAction( "VALUE_REPLACE_INPUT_RELOAD_EVENT" );
}
function deleteAction( index ){
	document.inputForm.selectIndex.value = index;
	postAction( "VALUE_REPLACE_DELETE_EVENT" );
}
function confirmAction(){
	postAction( "VALUE_REPLACE_CONFIRM_EVENT" );
}
function cancelAction(){
	postAction( "VALUE_REPLACE_REFERENCE_EVENT" );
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
							<td><bt:assetBt btID="BT_067" b_MsgID="B_MSG_105" background="#3F3F3F" onClickFunction="addAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_031" b_MsgID="B_MSG_015" background="#3F3F3F" onClickFunction="importAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_024" b_MsgID="B_MSG_069" background="#3F3F3F" onClickFunction="confirmAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
							<td><bt:assetBt btID="BT_142" b_MsgID="B_MSG_075" background="#3F3F3F" onClickFunction="cancelAction" request="<%=request%>" /></td>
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

<FORM action="<%=contextPath%>/Servlet" method="POST" name="inputForm" target="_self" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="selectIndex" >
	<INPUT type="hidden" name="targetID" value="<%=StringUtil.getHTMLEncoding( strTargetID )%>" >
<BR>
<CENTER>
<TABLE width="800" border="0" cellspacing="1" cellpadding="3" >
	<TR>
		<TD colspan="3" nowrap align="left" ><%=HTMLUtil.getItem("ITEM_15060", "br_10_b", locale)%>&nbsp;<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( valueReplaceInfoEVO.getTableInfoEVO().getTableTitle() + " / " + strFieldName ), "br_10_b" )%></TD>
	</TR>
	<TR style="background: #CCCCCC;" >
		<TD nowrap align="left" ><%=HTMLUtil.getItem("ITEM_15063", "br_10_b", locale)%></TD>
		<TD nowrap align="left" ><%=HTMLUtil.getItem("ITEM_15064", "br_10_b", locale)%></TD>
		<TD></TD>
	</TR>
<%
	for( int i = 0; i < lstDetail.size(); i++ ){
		ValueReplaceDetailInfoEVO detailVO = lstDetail.get( i );
%>
	<TR style="background: #EEEEEE;" >
		<TD align="left" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( detailVO.getValue() ), "br_10" )%></TD>
		<TD align="left" ><INPUT type="text" name="InputFormName_<%=i%>" size=48 value="<%=StringUtil.getHTMLEncoding( detailVO.getReplace() )%>" ></TD>
		<TD nowrap ><bt:assetBt btID="BT_029" b_MsgID="B_MSG_076" onClickFunction="deleteAction" onClickFunctionArgument="<%=i%>" request="<%=request%>" /></TD>
	</TR>
<%
	}
%>
</TABLE>
</CENTER>
</FORM>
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
