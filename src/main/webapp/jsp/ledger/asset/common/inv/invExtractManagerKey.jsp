<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="java.util.List" %>
<%@ page import="jp.co.prideza.common.staticvalue.StaticFinal" %>
<%
	//=====================================================================
	// PCs of one other software (INV_EXTRACT_MANAGER_KEY_EVENT): the software
	// (session SoftName) and, per PC, its management key and whether its last
	// inventory is within the alert interval (session VOList: key, 1 / -1)
	//=====================================================================
	String strSoftName = StringUtil.getHTMLEncoding(((String)session.getAttribute("SoftName")).replaceFirst("APLREG_", ""));
	List<ArrayList<String>> lstVariety = (List<ArrayList<String>>)session.getAttribute("VOList");
%>
<HTML>
<HEAD>
<TITLE>
	<%=strSoftName%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<%=HTMLUtil.getStyle("[ " + strSoftName + " ]", "br_12_b")%>
<BR><BR>
<DIV style="overflow:auto;width:460px;height:300px;border:0;" >
<TABLE border="0" cellspacing="1" cellpadding="2" width="440" >
	<TR style="background: #AAAAAA;" >
		<TD nowRap ><%=HTMLUtil.getItem("ITEM_255","br_10_b",locale)%></TD>
		<TD nowRap width="80" >&nbsp;</TD>
	</TR>
<%	for( int i = 0; i < lstVariety.size(); i++ ){ %>
	<TR style="background: #EEEEEE;" >
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(lstVariety.get(i).get(0)),"br_10")%></TD>
		<TD nowRap ><%=HTMLUtil.getStyle("-1".equals(lstVariety.get(i).get(1)) ? StaticFinal.VIEW_ALERT_COLUMN_NAME : "&nbsp;","br_10")%></TD>
	</TR>
<%	} %>
</TABLE>
</DIV>
<bt:assetBtGroup width="460" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_019" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
