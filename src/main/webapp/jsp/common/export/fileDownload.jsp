<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// Download page (FILE_DOWNLOAD_EVENT): an export whose workbook is
	// above the size limit writes it under export/ and forwards here with
	// the link to it (request downLoadLinkPath). Shown in the export
	// dialog's receive frame, like exportErr.jsp
	//=====================================================================

	//--- Link to the written file ----------------------------------------
	String strDownLoadLinkPath = StringUtil.getHTMLEncoding( (String)request.getAttribute("downLoadLinkPath") );
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_8004", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	if( parent.displayChange ) parent.displayChange();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" onLoad="JavaScript:openAction();" >
<CENTER>
<BR>
<TABLE width="300" >
	<TR>
		<TD style="word-wrap:break-word;" >
			<%=HTMLUtil.getItem("ITEM_8005", "br_10", locale)%>
		</TD>
	</TR>
	<TR>
		<TD align="center" >
			<BR>
			<A href="<%=strDownLoadLinkPath%>" ><%=HTMLUtil.getItem("ITEM_8004", "br_10_b", locale)%></A>
		</TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
