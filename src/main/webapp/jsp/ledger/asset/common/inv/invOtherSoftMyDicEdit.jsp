<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.text.SRCResourceController" %>
<%@ page import="jp.co.prideza.event.ledger.asset.common.inv.InvOtherSoftMyDicEVO" %>
<%
	//=====================================================================
	// 'Other' software in My Dictionary, the input (INV_OTHER_SOFT_MY_DIC_EDIT_EVENT,
	// and INV_OTHER_SOFT_MY_DIC_REEDIT_EVENT after a failed check): the
	// software and what My Dictionary holds for it (session
	// InvOtherSoftMyDicEVO); the confirm button posts
	// INV_OTHER_SOFT_MY_DIC_EDIT_CONFIRM_EVENT, the delete button (an entry
	// that exists) INV_OTHER_SOFT_MY_DIC_DELETE_SUBMIT_EVENT
	//=====================================================================
	InvOtherSoftMyDicEVO myDicEVO = (InvOtherSoftMyDicEVO)session.getAttribute("InvOtherSoftMyDicEVO");
	ArrayList lstSoftType = myDicEVO.getLstSoftType();
	String[] aryName  = { "m_sw_vendor", "m_sw_version", "m_sw_edition", "m_sw_alias", "m_sw_url" };
	String[] aryLabel = { "STATIC_FINAL_90", "STATIC_FINAL_91", "STATIC_FINAL_92", "STATIC_FINAL_93", "STATIC_FINAL_95" };
	String[] aryValue = { myDicEVO.getVendor(), myDicEVO.getVersion(), myDicEVO.getEdtion(), myDicEVO.getAlias(), myDicEVO.getUrl() };
%>
<HTML>
<HEAD>
<TITLE>
	<%=SRCResourceController.getString("STATIC_FINAL_97")%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function confirmAction(){
	if( submitCommonAction() ) return;
	document.inputForm.submit();
}
function deleteAction(){
	if( submitCommonAction() ) return;
	document.deleteForm.submit();
}
function closeAction(){
	if( submitCommonAction() ) return;
	window.close();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px rightMargin=0px onLoad="JavaScript:openAction()" >
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="deleteForm" >
	<INPUT type="hidden" name="eventName" value="INV_OTHER_SOFT_MY_DIC_DELETE_SUBMIT_EVENT" >
</FORM>
<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( myDicEVO.getAppName() ), "br_12_b" )%>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="inputForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" value="INV_OTHER_SOFT_MY_DIC_EDIT_CONFIRM_EVENT" >
	<TABLE border="0" >
<% for( int i = 0; i < aryName.length; i++ ){ %>
		<TR>
			<TD width=160px nowRap align=right >
				<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( SRCResourceController.getString( aryLabel[i] ) ) + "&nbsp;:&nbsp;", "br_10_b" )%>
			</TD>
			<TD nowRap align=left >
				<INPUT type="text" size=50 maxLength=<%=( i == 4 ? 512 : jp.co.prideza.common.staticvalue.StaticFinal.MY_DIC_INPUT_MAXLENGTH )%> name="<%=aryName[i]%>" value="<%=StringUtil.getHTMLEncoding( aryValue[i] == null ? "" : aryValue[i] )%>" >
			</TD>
		</TR>
<% } %>
		<TR>
			<TD width=160px nowRap align=right >
				<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( SRCResourceController.getString( "STATIC_FINAL_94" ) ) + "&nbsp;:&nbsp;", "br_10_b" )%>
			</TD>
			<TD nowRap align=left >
				<SELECT name="m_sw_type" >
<% for( int i = 0; i < lstSoftType.size(); i++ ){ %>
					<OPTION value="<%=i%>" <%=( i == myDicEVO.getSoftType() ? "selected" : "" )%> ><%=StringUtil.getHTMLEncoding( (String)lstSoftType.get( i ) )%></OPTION>
<% } %>
				</SELECT>
			</TD>
		</TR>
	</TABLE>
</FORM>
<bt:assetBtGroup width="500" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_024" b_MsgID="B_MSG_069" onClickFunction="confirmAction" request="<%=request%>" />
<% if( !myDicEVO.isCreateFlg() ){ %>
	<bt:assetBt btID="BT_029" b_MsgID="B_MSG_076" onClickFunction="deleteAction" request="<%=request%>" />
<% } %>
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_074" onClickFunction="closeAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
