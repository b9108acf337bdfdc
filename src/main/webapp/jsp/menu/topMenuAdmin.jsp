<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.sql.Timestamp" %>
<%@ page import="java.util.Calendar" %>
<%@ page import="jp.co.prideza.common.FormatUtil" %>
<%@ page import="jp.co.prideza.common.staticvalue.StaticObject" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.base.WarningCountEVO" %>
<%@ page import="jp.co.prideza.event.exportsetting.ExportFlgEVO" %>
<%@ page import="jp.co.prideza.manager.softwaredictionary.SmcMngEVO" %>
<%@ page import="jp.co.prideza.thread.RegularTakeAfterResultEVO" %>
<%
	//=====================================================================
	// Administrator top page (TOP_MENU_ADMIN_EVENT):
	// menu bar, data state, software dictionary licence alert, the
	// regular take result notice, the regular export error notice and the
	// warning counts (request WarningCountEVO, InvDelBackWarningCountEVO),
	// each a link to its view
	//=====================================================================

	//--- Data state (request hasData) ------------------------------------
	Boolean blnHasData = (Boolean)request.getAttribute("hasData");
	boolean hasData = (blnHasData != null && blnHasData.booleanValue());

	//--- Software dictionary licence (request SmcMngEVO, set only when an
	//--- expiry date is stored) ------------------------------------------
	SmcMngEVO smcMngEVO = (SmcMngEVO)request.getAttribute("SmcMngEVO");
	boolean isSmcAlert   = false;
	boolean isSmcExpired = false;
	String strSmcExpiryDate = "";
	if( smcMngEVO != null && smcMngEVO.isAlert_flag() && smcMngEVO.getExpiry_date() != null ){
		isSmcAlert = true;
		//--- Midnight today: an expiry of today is still valid -------------
		Calendar calToday = Calendar.getInstance();
		calToday.set(Calendar.HOUR_OF_DAY, 0);
		calToday.set(Calendar.MINUTE, 0);
		calToday.set(Calendar.SECOND, 0);
		calToday.set(Calendar.MILLISECOND, 0);
		isSmcExpired = smcMngEVO.getExpiry_date().before(calToday.getTime());
		strSmcExpiryDate = FormatUtil.getInstance().getDateFormat( new Timestamp( smcMngEVO.getExpiry_date().getTime() ) );
	}

	//--- Regular take result waiting to be seen --------------------------
	RegularTakeAfterResultEVO regularTakeAfterResultEVO = StaticObject.regularTakeAfterResultEVO;

	//--- Regular export error waiting to be seen (session ExportFlgEVO, set
	//--- by TOP_MENU_ADMIN_EVENT from mst_export_flg: show_message, and
	//--- last_error, 0 until a regular export has failed) ----------------
	ExportFlgEVO exportFlgEVO = (ExportFlgEVO)session.getAttribute("ExportFlgEVO");
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_106", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
<% if( regularTakeAfterResultEVO != null ){ %>
	regularTakeResultAction();
<% } %>
<% if( exportFlgEVO != null && exportFlgEVO.isShowMessage() && exportFlgEVO.getLastError() != 0 ){ %>
	exportErrorAction();
<% } %>
}
function exportErrorAction(){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "HELP_TOP", locale )%>;
	window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=EXPORT_ERROR_EVENT", window.name, status );
}
function regularTakeResultAction(){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "REGULAR_TAKE_RESULT_VIEW", locale )%>;
	window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=REGULAR_TAKE_RESULT_VIEW_EVENT", window.name, status );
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

<BR>
<CENTER>
<% if( !hasData ){ %>
	<%=HTMLUtil.getStyle( HTMLUtil.getMsg("MSG_192", locale), "re_10_b" )%>
	<BR><BR>
<% } %>
<% if( isSmcAlert ){ %>
<TABLE cellspacing="0" cellpadding="0">
	<TR>
		<TD><IMG src="<%=getJspImage("COMMON_02")%> " width="15" height="15" border="0"></TD>
		<TD background="<%=getJspImage("COMMON_01")%> "></TD>
		<TD><IMG src="<%=getJspImage("COMMON_07")%> " width="15" height="15" border="0"></TD>
	</TR>
	<TR>
		<TD background="<%=getJspImage("COMMON_03")%> "></TD>
		<TD align="center" width="500" nowrap >
			<BR>
			<IMG src="<%=getJspImage("WARNING_DETAIL_VIEW_01")%> " border="0" align="middle">
<%	if( isSmcExpired ){ %>
			<%=HTMLUtil.getItem("ITEM_1172", "re_10_b", locale)%>
<%	}else{ %>
			<%=HTMLUtil.getItemWithSub("ITEM_1171", strSmcExpiryDate, "br_10_b", locale)%>
<%	} %>
			<BR><BR>
		</TD>
		<TD background="<%=getJspImage("COMMON_06")%> "></TD>
	</TR>
	<TR>
		<TD><IMG src="<%=getJspImage("COMMON_08")%> " width="15" height="15" border="0"></TD>
		<TD background="<%=getJspImage("COMMON_05")%> "></TD>
		<TD><IMG src="<%=getJspImage("COMMON_04")%> " width="15" height="15" border="0"></TD>
	</TR>
</TABLE>
<% } %>
<%	WarningCountEVO warnEVO = (WarningCountEVO)request.getAttribute("WarningCountEVO"); %>
<BR>
<%@ include file="/jsp/common/warning/warningCount.jspf" %>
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
