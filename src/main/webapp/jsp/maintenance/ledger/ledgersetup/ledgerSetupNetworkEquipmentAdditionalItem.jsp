<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.event.base.OIDInfoEVO" %>
<%
	//=====================================================================
	// Network-device ledger item add (LEDGER_SETUP_NETWORK_EQUIPMENT_ADDITIONAL_ITEM_EVENT):
	// an item name (addDeviceName) and one of the search items of the session
	// lstOIDInfoEVO (addDeviceValue, its OID); set posts
	// LEDGER_SETUP_NETWORK_EQUIPMENT_ADD_EXE_EVENT
	//=====================================================================
	ArrayList<OIDInfoEVO> lstOIDInfoEVO = (ArrayList<OIDInfoEVO>)session.getAttribute("lstOIDInfoEVO");
	if( lstOIDInfoEVO == null ) lstOIDInfoEVO = new ArrayList<OIDInfoEVO>();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_14015",locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_14011",locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function setAction(){
	if( submitCommonAction() ) return;
	document.inputForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;"  bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<%=HTMLUtil.getItem("ITEM_022","explanation2",locale)%>
<BR><BR>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="inputForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" value="LEDGER_SETUP_NETWORK_EQUIPMENT_ADD_EXE_EVENT" >
	<TABLE border="0" height="150" >
		<TR>
			<TD nowRap align=right width="120" ><%=HTMLUtil.getItem("ITEM_006","br_10",locale)%>&nbsp;:&nbsp;</TD>
			<TD nowRap align=left ><INPUT type="text" name="addDeviceName" size=40 maxlength=128 ></TD>
		</TR>
		<TR>
			<TD nowRap align=right >OID&nbsp;:&nbsp;</TD>
			<TD nowRap align=left >
				<SELECT name="addDeviceValue" >
<%	for( int i = 0; i < lstOIDInfoEVO.size(); i++ ){
		OIDInfoEVO oidInfoEVO = lstOIDInfoEVO.get(i); %>
					<OPTION value="<%=StringUtil.getHTMLEncoding(oidInfoEVO.getOID())%>" ><%=StringUtil.getHTMLEncoding(oidInfoEVO.getOIDValue())%></OPTION>
<%	} %>
				</SELECT>
			</TD>
		</TR>
	</TABLE>
</FORM>
<bt:assetBtGroup width="500" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_036" b_MsgID="B_MSG_084" onClickFunction="setAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
