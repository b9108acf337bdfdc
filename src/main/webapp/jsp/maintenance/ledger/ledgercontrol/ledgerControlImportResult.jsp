<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.base.SubmitResultEVO" %>
<%
	//=====================================================================
	// Ledger master import result (LEDGER_CONTROL_IMPORT_EVENT,
	// LEDGER_CONTROL_IMPORT_INPUT_SBUBMIT_EVENT, LEDGER_CONTROL_IMPORT_CUSTOM_EVENT):
	// the session SubmitResultEVO; OK closes the dialog returning the result, the
	// report link (when the import left a report) posts LEDGER_CONTROL_IMPORT_REPORT_EVENT
	//=====================================================================
	SubmitResultEVO submitResultEVO = (SubmitResultEVO)session.getAttribute("SubmitResultEVO");
	boolean isResult = submitResultEVO != null && submitResultEVO.getResult();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_618",locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
	window.returnValue = <%=isResult%>;
}
function closeAction(){
	window.close();
}
function reportAction(){
	document.reportForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;"  bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="reportForm" >
	<INPUT type="hidden" name="eventName" value="LEDGER_CONTROL_IMPORT_REPORT_EVENT" >
</FORM>
<BR><BR>
<CENTER>
<%	if( isResult ){ %>
<%=HTMLUtil.getItem("ITEM_14020","br_10_b",locale)%>
<%		if( submitResultEVO.getInfoMsg() != null && submitResultEVO.getInfoMsg().length() > 0 ){ %>
<BR><BR><A href="JavaScript:reportAction();" ><%=HTMLUtil.getItem("ITEM_201","br_10",locale)%></A>
<%		} %>
<%	} else { %>
<%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(submitResultEVO == null ? "" : submitResultEVO.getErrMsg()),"br_10_b")%>
<%	} %>
</CENTER>
<BR><BR>
<bt:assetBtGroup width="400" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_027" b_MsgID="B_MSG_017" onClickFunction="closeAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
