<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.event.base.ItemSetupEVO" %>
<%@ page import="jp.co.prideza.event.base.TableInfoEVO" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.custom.CustomEditEVO" %>
<%
	//=====================================================================
	// Custom report confirm (CUSTOM_CONFIRM_EVENT): title, description and items of
	// the session CustomEditEVO; execute posts CUSTOM_CREATE_SUBMIT_EVENT for a new
	// report (negative custom index), else CUSTOM_UPDATE_SUBMIT_EVENT; back posts
	// CUSTOM_INPUT_EVENT with the title and description
	//=====================================================================
	CustomEditEVO customEditEVO = (CustomEditEVO)session.getAttribute("CustomEditEVO");
	TableInfoEVO tableInfoEVO = customEditEVO.getTableInfoEVO();
	ArrayList<ItemSetupEVO> lstItem = customEditEVO.getDetailList();
	String strTitle = tableInfoEVO.getTableTitle() == null ? "" : tableInfoEVO.getTableTitle();
	String strDescription = tableInfoEVO.getDescription() == null ? "" : tableInfoEVO.getDescription();
	String strSubmitEvent = tableInfoEVO.getCustomIndex() < 0 ? "CUSTOM_CREATE_SUBMIT_EVENT" : "CUSTOM_UPDATE_SUBMIT_EVENT";
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_14009",locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function postAction(eventName){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value=eventName;
	document.actionForm.submit();
}
function submitAction(){ postAction("<%=strSubmitEvent%>"); }
function returnAction(){ postAction("CUSTOM_INPUT_EVENT"); }
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;"  bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="tableTitle" value="<%=StringUtil.getHTMLEncoding(strTitle)%>" >
	<INPUT type="hidden" name="descriptin" value="<%=StringUtil.getHTMLEncoding(strDescription)%>" >
</FORM>
<%=HTMLUtil.getItem("ITEM_025","explanation2",locale)%>
<BR><BR>
<TABLE border="0" >
	<TR>
		<TD nowRap align=right width="120" ><%=HTMLUtil.getItem("ITEM_005","br_10",locale)%>&nbsp;:&nbsp;</TD>
		<TD align=left ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(strTitle),"br_10")%></TD>
	</TR>
	<TR>
		<TD nowRap align=right ><%=HTMLUtil.getItem("ITEM_586","br_10",locale)%>&nbsp;:&nbsp;</TD>
		<TD align=left ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(strDescription),"br_10")%></TD>
	</TR>
</TABLE>
<DIV style="overflow:auto;width:560px;height:200px;border:0;" >
<TABLE border="0" cellspacing="1" cellpadding="2" width="540" >
	<TR style="background: #AAAAAA;" >
		<TD nowRap ><%=HTMLUtil.getItem("ITEM_005","br_10_b",locale)%></TD>
		<TD nowRap ><%=HTMLUtil.getItem("ITEM_006","br_10_b",locale)%></TD>
	</TR>
<%	for( int i = 0; i < lstItem.size(); i++ ){
		ItemSetupEVO item = lstItem.get(i); %>
	<TR style="background: #EEEEEE;" >
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(item.getTableTitle()),"br_10")%></TD>
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(item.getClassification()),"br_10")%></TD>
	</TR>
<%	} %>
</TABLE>
</DIV>
<bt:assetBtGroup width="560" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_137" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_026" b_MsgID="B_MSG_068" onClickFunction="returnAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
