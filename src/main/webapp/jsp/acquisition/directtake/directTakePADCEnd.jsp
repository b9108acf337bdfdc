<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="java.util.Iterator" %>
<%@ page import="jp.co.prideza.common.FormatUtil" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.event.acquisition.directtake.PADCResultInfoEVO" %>
<%
	//=====================================================================
	// Immediate data take, collect ended (DIRECT_TAKE_PADC_END_EVENT): request
	// PADCResultInfoEVO; on success the node count and collect time and a button that
	// posts DIRECT_TAKE_REFLECT_START_EVENT with the collect time as PADCTime, else the
	// messages of each server that failed
	//=====================================================================

	PADCResultInfoEVO resultEVO = (PADCResultInfoEVO)request.getAttribute("PADCResultInfoEVO");
	boolean isOK = resultEVO.getSubmitResultEVO().getResult();
	FormatUtil fu = FormatUtil.getInstance();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_17009", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function reflectAction(){
	if( submitCommonAction() ) return;
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >

<jsp:include page="/jsp/menu/generalMenu.jsp" flush="false" />
<div id="buttonarea" class="ac3_font">
<TABLE width=986px height="36px" border=0px cellspacing=0 cellpadding=0 align=center style="background-color: #3f3f3f" >
	<tr>
		<td width=3px nowrap></td>
<% if( isOK ){ %>
		<td><bt:assetBt btID="BT_018" b_MsgID="B_MSG_17006" background="#3F3F3F" onClickFunction="reflectAction" request="<%=request%>" /></td>
<% } %>
		<td width="100%"></td>
		<jsp:include page="/jsp/menu/generalButton.jsp" flush="false" />
		<td width=3px nowrap></td>
	</tr>
</TABLE>
</div>

<div id="content">
<div style="width:958px;height:482px;margin:8px auto;border: solid #000000 1px;overflow: auto;background-color:#FFFFFF;">
<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_self" >
	<INPUT type="hidden" name="eventName" value="DIRECT_TAKE_REFLECT_START_EVENT" >
	<INPUT type="hidden" name="PADCTime" value="<%=resultEVO.getInsertExecTime()%>" >
</FORM>
<BR>
<CENTER>
<TABLE width="800" border="0" cellspacing="1" cellpadding="3" >
<% if( isOK ){ %>
	<TR>
		<TD colspan="2" nowrap align="left" ><%=HTMLUtil.getItem("ITEM_17019", "br_10_b", locale)%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="200" ><%=HTMLUtil.getItem("ITEM_17011", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( String.valueOf( resultEVO.getInsertCount() ), "br_10" )%></TD>
	</TR>
	<TR style="background: #EEEEEE;" >
		<TD nowrap ><%=HTMLUtil.getItem("ITEM_17012", "br_10_b", locale)%></TD>
		<TD nowrap ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( fu.getTimeStrByMili( resultEVO.getInsertExecTime() ) ), "br_10" )%></TD>
	</TR>
	<TR>
		<TD colspan="2" nowrap align="left" ><%=HTMLUtil.getItem("ITEM_17031", "br_10", locale)%></TD>
	</TR>
<% }else{ %>
	<TR>
		<TD colspan="2" nowrap align="left" ><%=HTMLUtil.getItem("ITEM_17020", "re_10_b", locale)%></TD>
	</TR>
<%
		//--- Messages per server ----------------------------------------------
		SequencedHashMap<String, ArrayList<String>> errMap = resultEVO.getErrInfoMap();
		Iterator<String> it = errMap.keySet().iterator();
		while( it.hasNext() ){
			String strPath = it.next();
			ArrayList<String> lstMsg = errMap.get( strPath );
%>
	<TR style="background: #EEEEEE;" >
		<TD nowrap width="200" valign="top" ><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strPath ), "br_10_b" )%></TD>
		<TD ><%
			for( int i = 0; lstMsg != null && i < lstMsg.size(); i++ ){
				%><%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( lstMsg.get(i) ), "br_10" )%><BR><%
			}
		%></TD>
	</TR>
<%
		}
	}
%>
</TABLE>
</CENTER>
</div>
</div>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
