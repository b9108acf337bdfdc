<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.acquisition.DataTakeInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.SubmitResultEVO" %>
<%@ page import="jp.co.prideza.event.base.WarningCountEVO" %>
<%
	//=====================================================================
	// Immediate data take, reflect ended (DIRECT_TAKE_REFLECT_END_EVENT): request
	// SubmitResultEVO; on success the take (request DataTakeInfoEVO: database, date,
	// node count, times, warnings), else the message (request errMsg)
	//=====================================================================

	SubmitResultEVO submitResultEVO = (SubmitResultEVO)request.getAttribute("SubmitResultEVO");
	DataTakeInfoEVO takeInfoEVO = (DataTakeInfoEVO)request.getAttribute("DataTakeInfoEVO");
	String strErrMsg = (String)request.getAttribute("errMsg");
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_17009", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >

<jsp:include page="/jsp/menu/generalMenu.jsp" flush="false" />
<div id="buttonarea" class="ac3_font">
<TABLE width=986px height="36px" border=0px cellspacing=0 cellpadding=0 align=center style="background-color: #3f3f3f" >
	<tr>
		<td width="100%"></td>
		<jsp:include page="/jsp/menu/generalButton.jsp" flush="false" />
		<td width=3px nowrap></td>
	</tr>
</TABLE>
</div>

<div id="content">
<div style="width:958px;height:482px;margin:8px auto;border: solid #000000 1px;overflow: auto;background-color:#FFFFFF;">
<BR>
<CENTER>
<TABLE width="800" border="0" cellspacing="1" cellpadding="3" >
<% if( submitResultEVO.getResult() ){ %>
	<TR>
		<TD colspan="2" nowrap align="left" ><%=HTMLUtil.getItem("ITEM_17022", "br_10_b", locale)%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="200" ><%=HTMLUtil.getItem("ITEM_17015", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( takeInfoEVO.getDBTitle() ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_17016", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( takeInfoEVO.getDBDate() ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_17011", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( takeInfoEVO.getCount() ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_17012", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( takeInfoEVO.getPADCTime() ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_17013", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( takeInfoEVO.getDBTime() ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_17014", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( takeInfoEVO.getTime() ), "br_10" )%></TD>
	</TR>
<%
		WarningCountEVO warnEVO = takeInfoEVO.getWarningCountEVO();
		if( warnEVO != null ){
			int intWarn = warnEVO.getAlearyExistedNode() + warnEVO.getOverEntryName() + warnEVO.getOverValue()
					+ warnEVO.getExistNodeEntryName() + warnEVO.getExistLastUpdate() + warnEVO.getOverTotalValue();
%>
	<TR style="background: #EEEEEE;" >
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_17024", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( String.valueOf( intWarn ), "br_10" )%><BR>
<%@ include file="/jsp/common/warning/warningCount.jspf" %>
		</TD>
	</TR>
<%
		}
%>
<% }else{ %>
	<TR>
		<TD colspan="2" nowrap align="left" ><%=HTMLUtil.getItem("ITEM_17023", "re_10_b", locale)%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD colspan="2" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strErrMsg ), "br_10" )%></TD>
	</TR>
<% } %>
</TABLE>
</CENTER>
</div>
</div>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
