<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.base.ItemSetupEVO" %>
<%@ page import="jp.co.prideza.event.base.TableInfoEVO" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.custom.CustomEditEVO" %>
<%
	//=====================================================================
	// Custom report edit (CUSTOM_REFERENCE_EVENT, CUSTOM_INPUT_EVENT,
	// CUSTOM_DELETE_EVENT): title, description and items of the session
	// CustomEditEVO; items are added (CUSTOM_FIELD_SELECT_EVENT), ordered
	// (CUSTOM_ORDER_EDIT_EVENT) and narrowed (CUSTOM_NARROW_INPUT_EVENT) in dialogs
	// that reload this page (CUSTOM_INPUT_EVENT), removed with CUSTOM_DELETE_EVENT;
	// confirm posts CUSTOM_CONFIRM_EVENT; a stored report can also be deleted
	// (CUSTOM_DELETE_SUBMIT_EVENT), exported (CUSTOM_EXPORT_EXEC_EVENT) or
	// overwritten from a file (CUSTOM_IMPORT_INPUT_EVENT)
	//=====================================================================
	CustomEditEVO customEditEVO = (CustomEditEVO)session.getAttribute("CustomEditEVO");
	TableInfoEVO tableInfoEVO = customEditEVO.getTableInfoEVO();
	ArrayList<ItemSetupEVO> lstItem = customEditEVO.getDetailList();
	String strTitle = tableInfoEVO.getTableTitle() == null ? "" : tableInfoEVO.getTableTitle();
	String strDescription = tableInfoEVO.getDescription() == null ? "" : tableInfoEVO.getDescription();
	boolean isStored = tableInfoEVO.getCustomIndex() >= 0;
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
	document.inputForm.eventName.value=eventName;
	document.inputForm.submit();
}
function modalAction(eventName){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "COMMON_LEDGER_SELECT", locale )%>;
	if( window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=" + eventName, window.name, status ) ) postAction("CUSTOM_INPUT_EVENT");
}
function fieldAction(){ modalAction("CUSTOM_FIELD_SELECT_EVENT"); }
function orderAction(){ modalAction("CUSTOM_ORDER_EDIT_EVENT"); }
function narrowAction(){ modalAction("CUSTOM_NARROW_INPUT_EVENT"); }
function importAction(){ modalAction("CUSTOM_IMPORT_INPUT_EVENT"); }
function deleteItemAction(index){
	document.inputForm.deleteIndex.value=index;
	postAction("CUSTOM_DELETE_EVENT");
}
function confirmAction(){ postAction("CUSTOM_CONFIRM_EVENT"); }
function deleteAction(){
	if( !confirm("<%=HTMLUtil.getItem("ITEM_14010",locale)%>") ) return;
	postAction("CUSTOM_DELETE_SUBMIT_EVENT");
}
function exportAction(){ postAction("CUSTOM_EXPORT_EXEC_EVENT"); }
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;"  bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="inputForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
	<INPUT type="hidden" name="deleteIndex" >
	<TABLE border="0" >
		<TR>
			<TD nowRap align=right width="120" ><%=HTMLUtil.getItem("ITEM_005","br_10",locale)%>&nbsp;:&nbsp;</TD>
			<TD nowRap align=left ><INPUT type="text" name="tableTitle" size=50 value="<%=StringUtil.getHTMLEncoding(strTitle)%>" ></TD>
		</TR>
		<TR>
			<TD nowRap align=right ><%=HTMLUtil.getItem("ITEM_586","br_10",locale)%>&nbsp;:&nbsp;</TD>
			<TD nowRap align=left ><TEXTAREA name="descriptin" cols=48 rows=2 ><%=StringUtil.getHTMLEncoding(strDescription)%></TEXTAREA></TD>
		</TR>
	</TABLE>
</FORM>
<A href="JavaScript:fieldAction();" ><%=HTMLUtil.getItem("ITEM_14011","br_10",locale)%></A>&nbsp;&nbsp;
<A href="JavaScript:orderAction();" ><%=HTMLUtil.getItem("ITEM_214","br_10",locale)%></A>&nbsp;&nbsp;
<A href="JavaScript:narrowAction();" ><%=HTMLUtil.getItem("ITEM_029","br_10",locale)%></A>
<%	if( isStored ){ %>
&nbsp;&nbsp;<A href="JavaScript:importAction();" ><%=HTMLUtil.getItem("ITEM_14012","br_10",locale)%></A>
&nbsp;&nbsp;<A href="JavaScript:exportAction();" ><%=HTMLUtil.getItem("ITEM_14013","br_10",locale)%></A>
&nbsp;&nbsp;<A href="JavaScript:deleteAction();" ><%=HTMLUtil.getItem("ITEM_14014","br_10",locale)%></A>
<%	} %>
<DIV style="overflow:auto;width:560px;height:200px;border:0;" >
<TABLE border="0" cellspacing="1" cellpadding="2" width="540" >
	<TR style="background: #AAAAAA;" >
		<TD nowRap ><%=HTMLUtil.getItem("ITEM_005","br_10_b",locale)%></TD>
		<TD nowRap ><%=HTMLUtil.getItem("ITEM_006","br_10_b",locale)%></TD>
		<TD nowRap width="60" >&nbsp;</TD>
	</TR>
<%	for( int i = 0; i < lstItem.size(); i++ ){
		ItemSetupEVO item = lstItem.get(i); %>
	<TR style="background: #EEEEEE;" >
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(item.getTableTitle()),"br_10")%></TD>
		<TD nowRap ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(item.getClassification()),"br_10")%></TD>
		<TD nowRap ><A href="JavaScript:deleteItemAction(<%=i%>);" ><%=HTMLUtil.getItem("ITEM_008","br_10",locale)%></A></TD>
	</TR>
<%	} %>
</TABLE>
</DIV>
<bt:assetBtGroup width="560" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_024" b_MsgID="B_MSG_069" onClickFunction="confirmAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
