<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.net.URLEncoder" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.FormatUtil" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.base.ReportInfoEVO" %>
<%@ page import="jp.co.prideza.event.maintenance.report.ReportListEVO" %>
<%
	//=====================================================================
	// Site administrator top page (TOP_MENU_SITEADMIN_EVENT):
	// menu bar, managed group change, data state and the notices list
	//=====================================================================

	//--- Data state (request hasData) ------------------------------------
	Boolean blnHasData = (Boolean)request.getAttribute("hasData");
	boolean hasData = (blnHasData != null && blnHasData.booleanValue());

	//--- Notices (request ReportListEVO) ---------------------------------
	ReportListEVO reportListEVO = (ReportListEVO)request.getAttribute("ReportListEVO");
	ArrayList<ReportInfoEVO> lstReport = reportListEVO.getReportList();

	FormatUtil fu = FormatUtil.getInstance();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_107", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function groupChangeAction(){
	if( commonGroupChangeAction() ){
		reLoadAction();
	}
}
function reLoadAction(){
	document.actionForm.eventName.value="TOP_MENU_SITEADMIN_EVENT";
	document.actionForm.submit();
}
function reportDetailAction( reportID ){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "REPORT_DETAIL_VIEW", locale )%>;
	window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=REPORT_DETAIL_VIEW_EVENT&fromTopPage=1&selectID=" + reportID, window.name, status );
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
<%-- The group change button only where generalMenu.jsp shows the managed group --%>
<% if( strLoginUserAuthority.equals("A00002") && !isLoginUserCommon ){ %>
							<td><bt:assetBt btID="BT_176" b_MsgID="B_MSG_182" background="#3F3F3F" onClickFunction="groupChangeAction" request="<%=request%>" /></td>
							<td width=4px nowrap></td>
<% } %>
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
<% if( !hasData ){ %>
	<%=HTMLUtil.getStyle( HTMLUtil.getMsg("MSG_192", locale), "re_10_b" )%>
	<BR><BR>
<% } %>
<TABLE cellspacing="0" cellpadding="0">
	<TR>
		<TD><IMG src="<%=getJspImage("COMMON_02")%> " width="15" height="15" border="0"></TD>
		<TD background="<%=getJspImage("COMMON_01")%> "></TD>
		<TD><IMG src="<%=getJspImage("COMMON_07")%> " width="15" height="15" border="0"></TD>
	</TR>
	<TR>
		<TD background="<%=getJspImage("COMMON_03")%> "></TD>
		<TD align="center" width="860" valign="top">
			<TABLE width="860" border="0" cellspacing="1" cellpadding="3" >
				<TR>
					<TD colspan="4" nowrap align="left" >
						<IMG src="<%=getJspImage("COMMON_09")%> " border="0" align="middle">
						<%=HTMLUtil.getItem("ITEM_201", "br_10_b", locale)%>
					</TD>
				</TR>
<% if( lstReport.isEmpty() ){ %>
				<TR>
					<TD colspan="4" nowrap align="center" >
						<BR>
						<%=HTMLUtil.getItem("ITEM_274", "br_10", locale)%>
						<BR><BR>
					</TD>
				</TR>
<% }else{ %>
				<TR style="color: #FFFFFF;background: #3F3F3F;" >
					<TD nowrap width="90"  align="center" ><%=HTMLUtil.getItem("ITEM_229", locale)%></TD>
					<TD nowrap width="460" align="center" ><%=HTMLUtil.getItem("ITEM_228", locale)%></TD>
					<TD nowrap width="180" align="center" ><%=HTMLUtil.getItem("ITEM_240", locale)%></TD>
					<TD nowrap width="130" align="center" ><%=HTMLUtil.getItem("ITEM_230", locale)%></TD>
				</TR>
<%
		//--- One row per notice, in the order the manager returned them -----
		for( int i = 0; i < lstReport.size(); i++ ){
			ReportInfoEVO reportInfoEVO = lstReport.get(i);
			String strReportID    = reportInfoEVO.getReportID();
			String strTitle       = StringUtil.getHTMLEncoding( reportInfoEVO.getTitle() );
			String strWrittenUser = StringUtil.getHTMLEncoding( reportInfoEVO.getWrittenUserName() );
			String strLimitDate   = fu.getDateFormat( reportInfoEVO.getLimitDate() );
			if( strLimitDate == null ) strLimitDate = "";
			String strImportanceCD = reportInfoEVO.getImportanceCD();
%>
				<TR style="background: #EEEEEE;" >
					<TD nowrap align="left" >
<%			if( "3".equals(strImportanceCD) ){ %>
						<IMAGE src="<%=getJspImage("COMMON_36")%> " />&nbsp;<%=HTMLUtil.getItem("ITEM_233", "br_10", locale)%>
<%			}else if( "2".equals(strImportanceCD) ){ %>
						<IMAGE src="<%=getJspImage("COMMON_38")%> " />&nbsp;<%=HTMLUtil.getItem("ITEM_234", "br_10", locale)%>
<%			}else if( "1".equals(strImportanceCD) ){ %>
						<IMAGE src="<%=getJspImage("COMMON_34")%> " />&nbsp;<%=HTMLUtil.getItem("ITEM_235", "br_10", locale)%>
<%			} %>
					</TD>
					<TD align="left" >
						<A href="#" onClick="JavaScript:reportDetailAction( '<%=URLEncoder.encode( strReportID, "Shift_JIS" )%>' ); return false;" <%=HTMLUtil.getStatusScript("B_MSG_136", locale)%> ><%=HTMLUtil.getStyle( strTitle, "br_10_b" )%></A>
					</TD>
					<TD nowrap align="left" ><%=HTMLUtil.getStyle( strWrittenUser, "br_10" )%></TD>
					<TD nowrap align="center" ><%=HTMLUtil.getStyle( strLimitDate, "br_10" )%></TD>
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
