<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.base.ItemSetupEVO" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.ledgersetup.LedgerSetupInfoEVO" %>
<%
	//=====================================================================
	// Ledger item setup steps, on the session EditLedgerSetupInfoEVO, in the order
	// of their confirm events: item names (hard replace), software replacement,
	// user fields, data copy, order, narrowing, display. The event that leads here
	// names the step: the start (LEDGER_SETUP_EDIT_START_EVENT, _RESTART_EVENT) the
	// first, a step's confirm event the next one, a step's reinput / reload event
	// that step. A step the account may not set (isSkip) posts its confirm event at
	// once; the display step's confirm leads to ledgerSetupEditEnd.jsp. On the
	// network-device ledger the order step also adds items (dialog
	// LEDGER_SETUP_NETWORK_EQUIPMENT_ADDITIONAL_ITEM_EVENT) and removes them
	// (LEDGER_SETUP_NETWORK_DEVICE_FIELD_DELETE_EVENT). The software replacement step
	// opens one item, a new one or one for an entry name no item has yet (dialog
	// LEDGER_SETUP_SOFT_REPLACE_DETAIL_INPUT_EVENT, then _RELOAD_EVENT); the narrowing
	// step opens an item's condition (dialog INV_EXTRACT_INPUT_EVENT, then
	// LEDGER_SETUP_NARROW_RELOAD_EVENT) and shows it.
	//=====================================================================
	LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO)session.getAttribute("EditLedgerSetupInfoEVO");
	ArrayList<ItemSetupEVO> lstItem = editEVO.getItemSetupEVOList();
	String[][] aryStep = {
		{ "HARD_REPLACE", "LEDGER_SETUP_EDIT_START_EVENT,LEDGER_SETUP_EDIT_RESTART_EVENT,LEDGER_SETUP_HARD_REPLACE_REINPUT_EVENT,LEDGER_SETUP_HARD_REPLACE_RELOAD_EVENT" },
		{ "SOFT_REPLACE", "LEDGER_SETUP_HARD_REPLACE_CONFIRM_EVENT,LEDGER_SETUP_SOFT_REPLACE_REINPUT_EVENT,LEDGER_SETUP_SOFT_REPLACE_RELOAD_EVENT" },
		{ "USER_FIELD",   "LEDGER_SETUP_SOFT_REPLACE_CONFIRM_EVENT,LEDGER_SETUP_USER_FIELD_REINPUT_EVENT,LEDGER_SETUP_USER_FIELD_DELETE_EVENT" },
		{ "DATA_COPY",    "LEDGER_SETUP_USER_FIELD_CONFIRM_EVENT,LEDGER_SETUP_DATA_COPY_REINPUT_EVENT,LEDGER_SETUP_DATA_COPY_RELOAD_EVENT,LEDGER_SETUP_DATA_COPY_FIELD_DELETE_EVENT" },
		{ "ORDER",        "LEDGER_SETUP_DATA_COPY_CONFIRM_EVENT,LEDGER_SETUP_ORDER_REINPUT_EVENT,LEDGER_SETUP_ORDER_RELOAD_EVENT,LEDGER_SETUP_NETWORK_DEVICE_FIELD_DELETE_EVENT" },
		{ "NARROW",       "LEDGER_SETUP_ORDER_CONFIRM_EVENT,LEDGER_SETUP_NARROW_REINPUT_EVENT,LEDGER_SETUP_NARROW_RELOAD_XPMODE_EVENT,LEDGER_SETUP_NARROW_RELOAD_EVENT" },
		{ "DISP",         "LEDGER_SETUP_NARROW_CONFIRM_EVENT,LEDGER_SETUP_DISP_REINPUT_EVENT" }};
	String strStep = "HARD_REPLACE";
	for( int i = 0; i < aryStep.length; i++ ){
		if( ( "," + aryStep[i][1] + "," ).indexOf( "," + strEventName + "," ) >= 0 ) strStep = aryStep[i][0];
	}
	boolean isEntered = strEventName.indexOf("REINPUT") < 0 && strEventName.indexOf("RELOAD") < 0 && strEventName.indexOf("DELETE") < 0;
	String strConfirmEvent = "LEDGER_SETUP_" + strStep + "_CONFIRM_EVENT";
	// a step the account may not set goes on at once
	boolean isPass = isEntered && editEVO.isSkip();
	ArrayList<String> lstBack = editEVO.getBackEventList();
	String strBackEvent = lstBack.isEmpty() ? "" : lstBack.get(lstBack.size() - 1);
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_14015",locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
<%	if( isPass ){ %>
	document.inputForm.submit();
<%	} %>
}
function postAction(eventName){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value=eventName;
	document.inputForm.submit();
}
function modalAction(eventName, reloadEvent){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "COMMON_LEDGER_SELECT", locale )%>;
	if( window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=" + eventName, window.name, status ) ) postAction(reloadEvent);
}
function nextAction(){ postAction("<%=strConfirmEvent%>"); }
function returnAction(){ postAction("<%=strBackEvent%>"); }
function deleteAction(eventName, index){
	document.inputForm.deleteIndex.value=index;
	postAction(eventName);
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;"  bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="inputForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" value="<%=strConfirmEvent%>" >
	<INPUT type="hidden" name="deleteIndex" >
<%	if( !isPass ){ %>
<%=HTMLUtil.getItem("ITEM_14017_" + strStep,"br_10_b",locale)%>
<BR><BR>
<%		if( strStep.equals("USER_FIELD") ){ %>
<A href="JavaScript:modalAction('LEDGER_SETUP_USER_FIELD_ADD_INPUT_EVENT','LEDGER_SETUP_USER_FIELD_REINPUT_EVENT');" ><%=HTMLUtil.getItem("ITEM_14011","br_10",locale)%></A>
<%		} else if( strStep.equals("DATA_COPY") ){ %>
<A href="JavaScript:modalAction('LEDGER_SETUP_DATA_COPY_FIELD_SELECT_EVENT','LEDGER_SETUP_DATA_COPY_RELOAD_EVENT');" ><%=HTMLUtil.getItem("ITEM_14011","br_10",locale)%></A>
<%		} else if( strStep.equals("ORDER") ){ %>
<A href="JavaScript:modalAction('LEDGER_SETUP_ORDER_EDIT_EVENT','LEDGER_SETUP_ORDER_RELOAD_EVENT');" ><%=HTMLUtil.getItem("ITEM_214","br_10",locale)%></A>
<%			if( editEVO.isNetDevice() ){ %>
&nbsp;&nbsp;<A href="JavaScript:modalAction('LEDGER_SETUP_NETWORK_EQUIPMENT_ADDITIONAL_ITEM_EVENT','LEDGER_SETUP_ORDER_RELOAD_EVENT');" ><%=HTMLUtil.getItem("ITEM_14011","br_10",locale)%></A>
<%			} %>
<%		} else if( strStep.equals("SOFT_REPLACE") ){ %>
<A href="JavaScript:modalAction('LEDGER_SETUP_SOFT_REPLACE_DETAIL_INPUT_EVENT&createFlg=1&selectIndex=','LEDGER_SETUP_SOFT_REPLACE_RELOAD_EVENT');" ><%=HTMLUtil.getItem("ITEM_14011","br_10",locale)%></A>
<%			ArrayList<String> lstNotAdjust = editEVO.getNotAdjustEntryList();
			for( int i = 0; lstNotAdjust != null && i < lstNotAdjust.size(); i++ ){ %>
&nbsp;&nbsp;<A href="JavaScript:modalAction('LEDGER_SETUP_SOFT_REPLACE_DETAIL_INPUT_EVENT&createFlg=1&selectIndex=<%=i%>','LEDGER_SETUP_SOFT_REPLACE_RELOAD_EVENT');" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(lstNotAdjust.get(i)),"br_10")%></A>
<%			} %>
<%		} else if( strStep.equals("NARROW") ){ %>
<INPUT type="checkbox" name="selectNotManageXpMode" value="1" <%=( "1".equals(editEVO.getXpModeNotManage()) ? "checked" : "" )%> ><%=HTMLUtil.getItem("ITEM_14008","br_10",locale)%>
<%		} %>
<DIV style="overflow:auto;width:560px;height:260px;border:0;" >
<TABLE border="0" cellspacing="1" cellpadding="2" width="540" >
	<TR style="background: #AAAAAA;" >
		<TD nowRap width="40" >&nbsp;</TD>
		<TD nowRap ><%=HTMLUtil.getItem("ITEM_006","br_10_b",locale)%></TD>
		<TD nowRap width="100" >&nbsp;</TD>
	</TR>
<%		for( int i = 0; i < lstItem.size(); i++ ){
			ItemSetupEVO item = lstItem.get(i);
			String strName = StringUtil.getHTMLEncoding(item.getClassification()); %>
	<TR style="background: #EEEEEE;" >
		<TD nowRap ><%=HTMLUtil.getStyle(String.valueOf(i + 1),"br_10")%></TD>
<%			if( strStep.equals("HARD_REPLACE") ){ %>
		<TD nowRap ><INPUT type="text" name="InputFormName_<%=i%>" size=50 maxlength=128 value="<%=strName%>" ></TD>
		<TD nowRap >&nbsp;</TD>
<%			} else if( strStep.equals("DISP") ){ %>
		<TD nowRap ><%=HTMLUtil.getStyle(strName,"br_10")%></TD>
		<TD nowRap ><SELECT name="InputFormName_<%=i%>" >
			<OPTION value="1" <%=( item.isDisp() ? "selected" : "" )%> ><%=HTMLUtil.getItem("ITEM_14018","br_10",locale)%></OPTION>
			<OPTION value="0" <%=( item.isDisp() ? "" : "selected" )%> ><%=HTMLUtil.getItem("ITEM_14019","br_10",locale)%></OPTION>
		</SELECT></TD>
<%			} else { %>
		<TD nowRap ><%=HTMLUtil.getStyle(strName,"br_10")%></TD>
		<TD nowRap >
<%				if( strStep.equals("USER_FIELD") && !editEVO.getNotDeleteFields().contains(item.getLedgerId()) && !editEVO.getNotDeleteFields().contains(item.getClassification()) ){ %>
			<A href="JavaScript:deleteAction('LEDGER_SETUP_USER_FIELD_DELETE_EVENT',<%=i%>);" ><%=HTMLUtil.getItem("ITEM_008","br_10",locale)%></A>
<%				} else if( strStep.equals("ORDER") && editEVO.isNetDevice() && !editEVO.getNotDeleteFields().contains(item.getLedgerId()) && !editEVO.getNotDeleteFields().contains(item.getClassification()) ){ %>
			<A href="JavaScript:deleteAction('LEDGER_SETUP_NETWORK_DEVICE_FIELD_DELETE_EVENT',<%=i%>);" ><%=HTMLUtil.getItem("ITEM_008","br_10",locale)%></A>
<%				} else if( strStep.equals("SOFT_REPLACE") ){ %>
			<A href="JavaScript:modalAction('LEDGER_SETUP_SOFT_REPLACE_DETAIL_INPUT_EVENT&createFlg=0&selectIndex=<%=i%>','LEDGER_SETUP_SOFT_REPLACE_RELOAD_EVENT');" ><%=HTMLUtil.getItem("ITEM_116","br_10",locale)%></A>
<%				} else if( strStep.equals("NARROW") ){ %>
			<%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(item.getExtractInfoDetailEVO() == null ? "" : item.getExtractInfoDetailEVO().getNarrowString(locale)),"br_10")%>
			<A href="JavaScript:modalAction('INV_EXTRACT_INPUT_EVENT&selectItemIndex=<%=i + 1%>','LEDGER_SETUP_NARROW_RELOAD_EVENT');" ><%=HTMLUtil.getItem("ITEM_956","br_10",locale)%></A>
<%				} else if( strStep.equals("DATA_COPY") && item.isCopy() ){ %>
			<A href="JavaScript:deleteAction('LEDGER_SETUP_DATA_COPY_FIELD_DELETE_EVENT',<%=i%>);" ><%=HTMLUtil.getItem("ITEM_008","br_10",locale)%></A>
<%				} %>
		&nbsp;</TD>
<%			} %>
	</TR>
<%		} %>
</TABLE>
</DIV>
<%	} %>
</FORM>
<%	if( !isPass ){ %>
<bt:assetBtGroup width="560" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_154" b_MsgID="B_MSG_247" onClickFunction="nextAction" request="<%=request%>" />
<%		if( strBackEvent.length() > 0 ){ %>
	<bt:assetBt btID="BT_026" b_MsgID="B_MSG_057" onClickFunction="returnAction" request="<%=request%>" />
<%		} %>
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
<%	} %>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
