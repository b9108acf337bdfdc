<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%
	//=====================================================================
	// First page of the detail frames: shown until the frame's own page
	// is loaded
	//=====================================================================
%>
<HTML>
<HEAD>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" BGCOLOR="#FFFFFF" >
<BR>
<CENTER>
	<%=HTMLUtil.getItem("ITEM_393", "br_10_b", locale)%>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
