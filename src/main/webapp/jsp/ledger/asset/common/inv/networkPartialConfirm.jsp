<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.base.KeyInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.KeyInfoListEVO" %>
<%
	//=====================================================================
	// Network device partial delete, confirmation (NETWORK_PARTIAL_CONFIRM_EVENT):
	// the rows picked in the list (request selectIndexAray, positions in the
	// session IndexKeyList) with their management keys; the run button posts
	// them as selectIndex to NETWORK_PARTIAL_SUBMIT_EVENT
	//=====================================================================
	String[] arySelectIndex = (String[])request.getAttribute("selectIndexAray");
	KeyInfoListEVO keyInfoListEVO = (KeyInfoListEVO)session.getAttribute("IndexKeyList");
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_12601", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.actionForm.submit();
}
function closeAction(){
	if( submitCommonAction() ) return;
	window.close();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px rightMargin=0px onLoad="JavaScript:openAction()" >
<BR>
<%=HTMLUtil.getItem("ITEM_025", "explanation2", locale)%>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" value="NETWORK_PARTIAL_SUBMIT_EVENT" >
	<TABLE border="0" >
<% for( int i = 0; i < arySelectIndex.length; i++ ){
	KeyInfoEVO keyInfoEVO = keyInfoListEVO.getKeyInfoListEVO().get( Integer.parseInt( arySelectIndex[i].trim() ) );
%>
		<TR>
			<TD nowRap align=left >
				<INPUT type="hidden" name="selectIndex" value="<%=StringUtil.getHTMLEncoding( arySelectIndex[i].trim() )%>" >
				<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( keyInfoEVO.getManagerKey() ), "br_10" )%>
			</TD>
		</TR>
<% } %>
	</TABLE>
</FORM>
<bt:assetBtGroup width="500" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_137" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_074" onClickFunction="closeAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
