<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.event.ledger.asset.noncatalog.assetlease.AssetLeaseInfoEVO" %>
<%
	//=====================================================================
	// Asset/lease entry dialog (ASSET_LEASE_CREATE_INPUT_EVENT, and
	// ASSETLEASE_CREATE_REINPUT_EVENT after a failed check): one field per
	// item of the session EditAssetLeaseInfoEVO (InputFormName_<index>,
	// index 0 = management key); the confirm button posts
	// ASSET_LEASE_CREATE_CONFIRM_EVENT
	//=====================================================================

	//--- Entry being made ------------------------------------------------
	AssetLeaseInfoEVO editAssetLeaseInfoEVO = (AssetLeaseInfoEVO)session.getAttribute("EditAssetLeaseInfoEVO");
	SequencedHashMap<String, String> shmAssetLeaseInfo = editAssetLeaseInfoEVO.getAssetLeaseInfo();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_014", locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_021", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function confirmAction(){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value="ASSET_LEASE_CREATE_CONFIRM_EVENT";
	document.inputForm.submit();
}
function closeAction(){
	if( submitCommonAction() ) return;
	window.close();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px rightMargin=0px onLoad="JavaScript:openAction()" >

<BR>
<%=HTMLUtil.getItem("ITEM_022", "explanation2", locale)%>
<BR>
<%=HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_023", "buttonM", locale), "explanation2", locale)%>
<BR><BR>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="inputForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
	<DIV style="overflow:auto;width:730px;height:300px;border:0;" >
		<TABLE border="0" >
<%
	for( int i = 0; i < shmAssetLeaseInfo.size(); i++ ){
		String strItem  = shmAssetLeaseInfo.get(i);
		String strValue = shmAssetLeaseInfo.getValue(i);
		//--- Index 0 is the management key ------------------------------
		if( i == 0 ) strItem = HTMLUtil.getItem("ITEM_255", locale);
%>
			<TR>
				<TD nowRap align=right width="250" >
					<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( strItem ) + "&nbsp;:&nbsp;", "br_10" )%>
				</TD>
				<TD nowRap align=left width="450" >
					<INPUT type="text" size=50 name="InputFormName_<%=i%>" value="<%=StringUtil.getHTMLEncoding( strValue )%>" >
				</TD>
			</TR>
<%
	}
%>
		</TABLE>
	</DIV>
</FORM>
<bt:assetBtGroup width="730" height="40" bgColor="#3f3f3f" >
	<bt:assetBt btID="BT_024" b_MsgID="B_MSG_069" onClickFunction="confirmAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_074" onClickFunction="closeAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
