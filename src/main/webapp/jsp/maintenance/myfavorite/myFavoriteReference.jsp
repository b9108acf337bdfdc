<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.maintenance.myfavorite.MyFavoriteInfoEVO" %>
<%@ page import="jp.co.prideza.event.util.MenuInfoEVO" %>
<%@ page import="jp.co.prideza.event.util.MenuUtil" %>
<%
	//=====================================================================
	// My Menu list (MY_FAVORITE_REFERENCE_EVENT): the stored favourites
	// (request MyFavoriteInfoEVO) by menu name; the change button opens
	// the edit dialog (MY_FAVORITE_INPUT_EVENT) and reloads this list
	// when the dialog returns true
	//=====================================================================

	//--- Favourite menu IDs ----------------------------------------------
	MyFavoriteInfoEVO myFavoriteInfoEVO = (MyFavoriteInfoEVO)request.getAttribute("MyFavoriteInfoEVO");
	ArrayList<String> lstMenuID = myFavoriteInfoEVO.getMenuIDList();

	//--- Whole menu, for the names ---------------------------------------
	MenuInfoEVO rootMenuInfoEVO = (MenuInfoEVO)session.getAttribute("MenuInfoEVO");
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_1173", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function inputAction(){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "MY_FAVORITE_INPUT", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=MY_FAVORITE_INPUT_EVENT", window.name, status );
	if( retValue ){
		reLoadAction();
	}
}
function reLoadAction(){
	document.actionForm.eventName.value="MY_FAVORITE_REFERENCE_EVENT";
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
							<td><bt:assetBt btID="BT_028" b_MsgID="B_MSG_134" background="#3F3F3F" onClickFunction="inputAction" request="<%=request%>" /></td>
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
<TABLE cellspacing="0" cellpadding="0">
	<TR>
		<TD><IMG src="<%=getJspImage("COMMON_02")%> " width="15" height="15" border="0"></TD>
		<TD background="<%=getJspImage("COMMON_01")%> "></TD>
		<TD><IMG src="<%=getJspImage("COMMON_07")%> " width="15" height="15" border="0"></TD>
	</TR>
	<TR>
		<TD background="<%=getJspImage("COMMON_03")%> "></TD>
		<TD align="center" width="500" valign="top">
			<TABLE width="500" border="0" cellspacing="1" cellpadding="3" >
				<TR>
					<TD colspan="2" nowrap align="left" >
						<%=HTMLUtil.getItem("ITEM_1173", "br_10_b", locale)%>
					</TD>
				</TR>
<% if( lstMenuID.isEmpty() ){ %>
				<TR>
					<TD colspan="2" nowrap align="center" >
						<BR>
						<%=HTMLUtil.getItem("ITEM_274", "br_10", locale)%>
						<BR><BR>
					</TD>
				</TR>
<% }else{ %>
<%
		//--- One row per favourite, in the stored order --------------------
		for( int i = 0; i < lstMenuID.size(); i++ ){
			MenuInfoEVO menuInfoEVO = MenuUtil.searchID( rootMenuInfoEVO, lstMenuID.get(i) );
			String strName = StringUtil.getHTMLEncoding( menuInfoEVO.getName() );
%>
				<TR style="background: #EEEEEE;" >
					<TD nowrap width="40" align="right" ><%=HTMLUtil.getStyle( String.valueOf( i + 1 ), "br_10" )%></TD>
					<TD nowrap align="left" ><%=HTMLUtil.getStyle( strName, "br_10" )%></TD>
				</TR>
<%
		}
	}
%>
			</TABLE>
		</TD>
		<TD background="<%=getJspImage("COMMON_06")%> "></TD>
	</TR>
	<TR>
		<TD><IMG src="<%=getJspImage("COMMON_08")%> " width="15" height="15" border="0"></TD>
		<TD background="<%=getJspImage("COMMON_05")%> "></TD>
		<TD><IMG src="<%=getJspImage("COMMON_04")%> " width="15" height="15" border="0"></TD>
	</TR>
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
