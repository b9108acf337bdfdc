<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.event.analyze.EntrySearchInfoEVO" %>
<%@ page import="jp.co.prideza.event.analyze.EntrySearchRegularInfoEVO" %>
<%
	//=====================================================================
	// Dialog: the regular entry search with the conditions of this search
	// added in front (ENTRY_SEARCH_DIRECT_TO_REGULAR_CONFIRM_EVENT, session
	// EntrySearchRegularInfoEVO). Register closes the dialog returning the
	// auto-run flag ("1"/"0"), and the page that opened it registers the
	// list (ENTRY_SEARCH_REGULAR_SUBMIT_EVENT)
	//=====================================================================
	EntrySearchRegularInfoEVO entrySearchRegularInfoEVO = (EntrySearchRegularInfoEVO)session.getAttribute("EntrySearchRegularInfoEVO");
	ArrayList<EntrySearchInfoEVO> lstCondition = entrySearchRegularInfoEVO.getEntrySearchInfoEVOList();
	boolean isConditionEdit = false;
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_948", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function submitAction(){
	window.returnValue = "<%=entrySearchRegularInfoEVO.isRegularExec() ? "1" : "0"%>";
	window.close();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px onLoad="JavaScript:openAction()" >
<%=HTMLUtil.getItem("ITEM_951", "explanation2", locale)%>
<BR><BR>
<%=HTMLUtil.getItem("ITEM_550", "br_10", locale)%>&nbsp;:&nbsp;<%=HTMLUtil.getItem(entrySearchRegularInfoEVO.isRegularExec() ? "ITEM_551" : "ITEM_552", "br_10_b", locale)%>
<BR><BR>
<%@ include file="/jsp/analyze/entrysearch/entrySearchConditionList.jspf" %>
<BR>
<CENTER>
<bt:assetBtGroup width="460" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_123" b_MsgID="B_MSG_137" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_019" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
