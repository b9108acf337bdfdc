<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.event.ledger.asset.OneLineInfoEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.quicksearch.QuickIndexMapEVO" %>
<%
	//=====================================================================
	// Quick search, the index (QUICK_SELECT_EVENT): the management keys of the
	// request QuickIndexMapEVO under their leading characters, numbered in the
	// order of the session IndexKeyList; a key posts QUICK_REFERENCE_EVENT
	// (selectNodeIndex)
	//=====================================================================
	QuickIndexMapEVO quickIndexMapEVO = (QuickIndexMapEVO)request.getAttribute("QuickIndexMapEVO");
	SequencedHashMap<String,ArrayList<OneLineInfoEVO>> shmIndex = quickIndexMapEVO.getIndexMap();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_13003", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<%@ include file="/jsp/inc/contextMenu.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function jumpAction(nodeIndex){
	if( submitCommonAction() ) return;
	document.actionForm.selectNodeIndex.value = nodeIndex;
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" onLoad="JavaScript:openAction();" style="left:0; margin-left:0; top:0; margin-top:0; right:0; margin-right:0; margin-bottom:0; overflow:hidden;" >
<%@ include file="/jsp/analyze/analyzeFrame1.jspf" %>
<%@ include file="/jsp/analyze/analyzeFrame2.jspf" %>
<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" >
	<INPUT type="hidden" name="eventName" value="QUICK_REFERENCE_EVENT" >
	<INPUT type="hidden" name="selectNodeIndex" >
	<INPUT type="hidden" name="tableName" value="" >
	<INPUT type="hidden" name="customIndex" value="-1" >
	<INPUT type="hidden" name="backEvent" value="QUICK_SELECT_EVENT" >
</FORM>
<%=HTMLUtil.getStyle("[ " + HTMLUtil.getItem("ITEM_13003", locale) + " ]","br_10")%>
<BR><BR>
<TABLE border="1" cellspacing="0" cellpadding="2" >
<%
	int intNodeIndex = 0;
	for( int i = 0; i < shmIndex.size(); i++ ){
		ArrayList<OneLineInfoEVO> lstName = shmIndex.getValue(i);
%>
	<TR>
		<TD nowRap bgColor="#CCCCCC" valign=top ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(shmIndex.get(i)),"br_10")%></TD>
		<TD>
<%		for( int j = 0; j < lstName.size(); j++, intNodeIndex++ ){ %>
			<A href="JavaScript:jumpAction('<%=intNodeIndex%>');" ><FONT color="<%=lstName.get(j).isAlert() ? "#FF0000" : "#000066"%>" ><%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(lstName.get(j).getKey()),"br_10")%></FONT></A>&nbsp;
<%		} %>
		</TD>
	</TR>
<%	} %>
</TABLE>
<%@ include file="/jsp/analyze/analyzeFrame3.jspf" %>
</TD></TR></TABLE>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
