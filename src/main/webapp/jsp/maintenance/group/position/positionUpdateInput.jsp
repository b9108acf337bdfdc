<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.base.PositionInfoEVO" %>
<%
	//=====================================================================
	// Position change dialog (POSITION_UPDATE_INPUT_EVENT, and
	// POSITION_UPDATE_REINPUT_EVENT after a failed check): the position
	// being changed (session PositionInfoEVO); the change button posts
	// POSITION_UPDATE_SUBMIT_EVENT
	//=====================================================================

	//--- Position being changed ------------------------------------------
	PositionInfoEVO positionInfoEVO = (PositionInfoEVO)session.getAttribute("PositionInfoEVO");
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_577", locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_064", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="POSITION_UPDATE_SUBMIT_EVENT";
	document.actionForm.submit();
}
function closeAction(){
	if( submitCommonAction( "<%=HTMLUtil.getScriptMsg("S_MSG_027", locale)%>" ) ) return;
	window.close();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px rightMargin=0px onLoad="JavaScript:openAction()" >

<BR>
<%=HTMLUtil.getItem("ITEM_065", "explanation3", locale)%>
<BR>
<%=HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_064", "buttonM", locale), "explanation3", locale)%>
<BR><BR>

<TABLE border=0 cellSpacing=0 cellPadding=0 >
	<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_modalWin" onSubmit="JavaScript:return false;" >
		<INPUT type="hidden" name="eventName" >
		<TR>
			<TD align=right width="70" >
				<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_578", locale) + "&nbsp;:&nbsp;", "br_10")%>
			</TD>
			<TD align=right valign=top width="70" >
				<INPUT type="text" size=50 maxLength=<%=jp.co.prideza.common.staticvalue.StaticFinal.INPUT_MAXLENGTH%> name="positionName" value="<%=StringUtil.getHTMLEncoding( positionInfoEVO.getPositionName() )%>" >
			</TD>
		</TR>
		<TR>
			<TD align=right valign=top >
				<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_586", locale) + "&nbsp;:&nbsp;", "br_10")%>
			</TD>
			<TD valign=top >
				<TABLE border=0 cellSpacing=0 cellPadding=0 >
					<TR>
						<TD>
							<TEXTAREA name="description" cols=50 rows=5 ><%=StringUtil.getHTMLEncoding( positionInfoEVO.getDescription() )%></TEXTAREA>
						</TD>
					</TR>
					<TR>
						<TD align=right >
							<%=HTMLUtil.getItemWithSub("ITEM_361", positionInfoEVO.getDescriptionMaxLength() + "", "or_10_b", locale)%>
						</TD>
					</TR>
				</TABLE>
			</TD>
		</TR>
	</FORM>
</TABLE>
<BR>
<bt:assetBtGroup width="460" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_028" b_MsgID="B_MSG_135" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_073" onClickFunction="closeAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
