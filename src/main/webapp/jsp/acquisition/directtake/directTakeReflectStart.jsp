<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.Iterator" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.common.staticvalue.InsertStatusInfoVO" %>
<%@ page import="jp.co.prideza.event.acquisition.directtake.InsertStatusInfoMapEVO" %>
<%
	//=====================================================================
	// Immediate data take, reflecting into the database (DIRECT_TAKE_REFLECT_START_EVENT
	// and DIRECT_TAKE_REFLECT_EXEC_EVENT while the reflect thread runs): the progress of
	// each step (request InsertStatusInfoMapEVO: message, processed / total, finished)
	// and the time since the start. Every 3 seconds it posts
	// DIRECT_TAKE_REFLECT_EXEC_EVENT, which shows directTakeReflectEnd.jsp when the
	// thread has ended
	//=====================================================================

	InsertStatusInfoMapEVO statusMapEVO = (InsertStatusInfoMapEVO)request.getAttribute("InsertStatusInfoMapEVO");
	SequencedHashMap<String, InsertStatusInfoVO> statusMap = statusMapEVO.getInsertStatusInfoVOMap();
	String strExecTime = statusMapEVO.getExecTime();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_17009", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
	window.setTimeout( "pollAction()", 3000 );
}
function pollAction(){
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" value="DIRECT_TAKE_REFLECT_EXEC_EVENT" >
</FORM>
<BR><BR>
<CENTER>
<%=HTMLUtil.getItem("ITEM_17021", "br_12_b", locale)%>
<BR><BR>
<% if( strExecTime != null ){ %>
<%=HTMLUtil.getItem("ITEM_17018", "br_10_b", locale)%>&nbsp;<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strExecTime ), "br_10" )%>
<BR><BR>
<% } %>
<TABLE width="600" border="0" cellspacing="1" cellpadding="3" >
	<TR style="background: #DDDDDD;" >
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_17032", "br_10_b", locale)%></TD>
		<TD nowrap width="120" ><%=HTMLUtil.getItem("ITEM_17033", "br_10_b", locale)%></TD>
	</TR>
<%
	if( statusMap != null ){
		Iterator<String> it = statusMap.keySet().iterator();
		while( it.hasNext() ){
			InsertStatusInfoVO statusVO = statusMap.get( it.next() );
%>
	<TR style="background: <%=( statusVO.isFinished() ? "#DDDDDD" : "#EEEEEE" )%>;" >
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( statusVO.getStatusMessage() ), "br_10" )%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( statusVO.getProcessedCount() + " / " + statusVO.getTotalCount(), "br_10" )%></TD>
	</TR>
<%
		}
	}
%>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
