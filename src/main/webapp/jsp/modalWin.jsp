<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ page import="java.util.Enumeration" %>
<%
	//=====================================================================
	// Dialog window: window.showModalDialog( <ctx>/jsp/modalWin.jsp?eventName=...&..., ... )
	// Posts its request parameters to the Controller into the frame
	// "_modalWin", which the dialog's pages also use as their form target.
	//=====================================================================

	//--- No cache --------------------------------------------------------
	response.setHeader("Cache-Control","no-cache");
%>
<HTML>
<HEAD>
<TITLE></TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
// pages in the frame look for this flag (function1.js, errCommon.js)
var modalWinFlg = true;
function openAction(){
	openCommonAction();
	document.modalForm.submit();
}
function frameLoadAction(){
	// the title of the page in the frame is the title of the dialog
	try{
		document.title = window.frames["_modalWin"].document.title;
	}catch( e ){
	}
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" STYLE="margin:0px; padding:0px; overflow:hidden;" >
<FORM action="<%=contextPath%>/Servlet" method="POST" name="modalForm" target="_modalWin" >
<%
	//--- The request parameters, as hidden fields ------------------------
	Enumeration enuParamName = request.getParameterNames();
	while( enuParamName.hasMoreElements() ){
		String strParamName = (String)enuParamName.nextElement();
		String[] aryParamValue = request.getParameterValues( strParamName );
		for( int i = 0; i < aryParamValue.length; i++ ){
%>
	<INPUT type="hidden" name="<%=StringUtil.getHTMLEncoding( strParamName )%>" value="<%=StringUtil.getHTMLEncoding( aryParamValue[i] )%>" >
<%
		}
	}
%>
</FORM>
<IFRAME name="_modalWin" src="<%=contextPath%>/jsp/nowSearch.jsp" frameBorder="0" onLoad="JavaScript:frameLoadAction();"
	STYLE="position:absolute; left:0px; top:0px; width:100%; height:100%; border:0px;" ></IFRAME>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
