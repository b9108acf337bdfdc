<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.ledger.asset.ExtractInfoEditEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO" %>
<%
	//=====================================================================
	// Extract condition of a byte-size field (EXTRACT_BYTE_INPUT_EVENT set by
	// the *_EXTRACT_INPUT_EVENTs, EXTRACT_BYTE_REINPUT_EVENT after an error):
	// session ExtractInfoEditEVO (field, current and new condition). Value,
	// unit and comparison, single / AND / OR. Set and Clear post
	// EXTRACT_BYTE_SUBMIT_EVENT (result: closeWithReturnValue.jsp)
	//=====================================================================

	//--- Field and conditions --------------------------------------------
	ExtractInfoEditEVO extractInfoEditEVO = (ExtractInfoEditEVO)session.getAttribute("ExtractInfoEditEVO");
	ExtractInfoDetailEVO newExtractInfoDetailEVO = extractInfoEditEVO.getNewExtractInfoDetailEVO();
	ExtractInfoDetailEVO nowExtractInfoDetailEVO = extractInfoEditEVO.getNowExtractInfoDetailEVO();
	String strBoolean = newExtractInfoDetailEVO.getBoolean();

	//--- Comparison codes (3-8) and their labels ------------------------
	String[] aryCondition = { "3", "4", "5", "6", "7", "8" };
	String[] aryConditionItem = { "ITEM_518", "ITEM_519", "ITEM_520", "ITEM_521", "ITEM_522", "ITEM_523" };
	String[] aryUnit = { "TB", "GB", "MB", "KB", "Byte" };
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_029", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
	booleanAction();
}
function booleanAction(){
	var isSingle = document.getElementById("single").checked;
	document.extractForm.value2.disabled = isSingle;
	document.extractForm.unit2.disabled = isSingle;
	document.extractForm.condition2.disabled = isSingle;
}
function clearAction(){
	document.extractForm.isClear.value = "true";
	submitAction();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.extractForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItemWithSub("ITEM_515", HTMLUtil.getStyle(StringUtil.getHTMLEncoding(extractInfoEditEVO.getFieldName()), "br_12_b"), "br_12_b", locale)%>
&nbsp;
<%=HTMLUtil.getStyle("(" + HTMLUtil.getItem("ITEM_514", locale) + ")", "br_12_b")%>
<%
	//--- Current condition -----------------------------------------------
	if( nowExtractInfoDetailEVO != null ){
		String strNowValue1 = StringUtil.getHTMLEncoding(nowExtractInfoDetailEVO.getValue1() + nowExtractInfoDetailEVO.getUnit1());
		String strNowValue2 = StringUtil.getHTMLEncoding(nowExtractInfoDetailEVO.getValue2() + nowExtractInfoDetailEVO.getUnit2());
		String strNowCondition1 = "";
		String strNowCondition2 = "";
		for( int i = 0; i < aryCondition.length; i++ ){
			if( aryCondition[i].equals(nowExtractInfoDetailEVO.getCondition1()) ) strNowCondition1 = aryConditionItem[i];
			if( aryCondition[i].equals(nowExtractInfoDetailEVO.getCondition2()) ) strNowCondition2 = aryConditionItem[i];
		}
%>
<BR><BR>
<CENTER>
<TABLE width="560" border=0 cellspacing="0" cellpadding="0" >
	<TR>
		<TD nowrap >
			<%=HTMLUtil.getItemWithSub(strNowCondition1, HTMLUtil.getStyle(strNowValue1, "bw_10_b2"), "br_10", locale)%>
<%		if( nowExtractInfoDetailEVO.getBoolean() != null && nowExtractInfoDetailEVO.getBoolean().length() > 0 ){ %>
			<BR><BR>
			<%=HTMLUtil.getItem("AND".equals(nowExtractInfoDetailEVO.getBoolean()) ? "ITEM_525" : "ITEM_526", "br_10_b", locale)%>
			<BR><BR>
			<%=HTMLUtil.getItemWithSub(strNowCondition2, HTMLUtil.getStyle(strNowValue2, "bw_10_b2"), "br_10", locale)%>
<%		} %>
		</TD>
	</TR>
</TABLE>
</CENTER>
<%	} %>
<BR><BR>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="extractForm" target="_modalWin" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" value="EXTRACT_BYTE_SUBMIT_EVENT" >
	<INPUT type="hidden" name="isClear" value="false" >
<TABLE border="0" cellspacing="0" cellpadding="0" >
<%
	//--- Condition 1, single / AND / OR, condition 2 ---------------------
	for( int n = 1; n <= 2; n++ ){
		String strValue = ( n == 1 ) ? newExtractInfoDetailEVO.getValue1() : newExtractInfoDetailEVO.getValue2();
		String strUnit = ( n == 1 ) ? newExtractInfoDetailEVO.getUnit1() : newExtractInfoDetailEVO.getUnit2();
		String strCondition = ( n == 1 ) ? newExtractInfoDetailEVO.getCondition1() : newExtractInfoDetailEVO.getCondition2();
		if( n == 2 ){
%>
	<TR>
		<TD height=40px colspan="2" ><CENTER>
			<INPUT type="radio" id="single" name="boolean" value=""    onClick="JavaScript:booleanAction();" <%=( strBoolean.length() == 0 ) ? "checked" : ""%> ><%=HTMLUtil.getItem("ITEM_524", "br_10", locale)%>
			&nbsp;
			<INPUT type="radio" id="and"    name="boolean" value="AND" onClick="JavaScript:booleanAction();" <%=strBoolean.equals("AND") ? "checked" : ""%> ><%=HTMLUtil.getItem("ITEM_525", "br_10", locale)%>
			&nbsp;
			<INPUT type="radio" id="or"     name="boolean" value="OR"  onClick="JavaScript:booleanAction();" <%=strBoolean.equals("OR") ? "checked" : ""%> ><%=HTMLUtil.getItem("ITEM_526", "br_10", locale)%>
		</CENTER></TD>
	</TR>
<%		} %>
	<TR>
		<TD align=right nowRap >
			&nbsp;&nbsp;<%=HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_032", locale) + " :", "br_10")%>
		</TD>
		<TD nowRap >
			<INPUT type="text" style="margin-left: 6px; ime-mode:disabled" size=20 maxLength=18 name="value<%=n%>" value="<%=StringUtil.getHTMLEncoding(strValue)%>" >
			<SELECT name="unit<%=n%>" >
<%		for( int i = 0; i < aryUnit.length; i++ ){ %>
				<OPTION value="<%=aryUnit[i]%>" <%=aryUnit[i].equals(strUnit) ? "selected" : ""%> ><%=aryUnit[i]%></OPTION>
<%		} %>
			</SELECT>
			<SELECT name="condition<%=n%>" >
<%		for( int i = 0; i < aryCondition.length; i++ ){ %>
				<OPTION value="<%=aryCondition[i]%>" <%=aryCondition[i].equals(strCondition) ? "selected" : ""%> ><%=HTMLUtil.getItem(aryConditionItem[i], locale)%></OPTION>
<%		} %>
			</SELECT>
		</TD>
	</TR>
<%	} %>
</TABLE>
</FORM>

<BR>
<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_022" b_MsgID="B_MSG_062" onClickFunction="submitAction" request="<%=request%>" /></TD>
<% if( nowExtractInfoDetailEVO != null ){ %>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_158" b_MsgID="B_MSG_146" onClickFunction="clearAction" request="<%=request%>" /></TD>
<% } %>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_019" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" /></TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
