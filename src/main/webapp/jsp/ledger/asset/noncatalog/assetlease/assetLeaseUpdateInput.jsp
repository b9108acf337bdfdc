<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.HashSet" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.event.ledger.asset.noncatalog.assetlease.AssetLeaseInfoEVO" %>
<%
	//=====================================================================
	// Asset/lease change dialog (ASSETLEASE_UPDATE_INPUT_EVENT, and
	// ASSETLEASE_UPDATE_REINPUT_EVENT after a failed check): the items of the
	// session EditAssetLeaseInfoEVO, a field (InputFormName_<index>) for each
	// one not in its not-edit set; the confirm button posts
	// ASSET_LEASE_UPDATE_CONFIRM_EVENT, the back button ASSET_LEASE_DETAIL_VIEW_EVENT
	//=====================================================================

	//--- Entry being changed ---------------------------------------------
	AssetLeaseInfoEVO editAssetLeaseInfoEVO = (AssetLeaseInfoEVO)session.getAttribute("EditAssetLeaseInfoEVO");
	SequencedHashMap<String, String> shmAssetLeaseInfo = editAssetLeaseInfoEVO.getAssetLeaseInfo();
	HashSet<Integer> hsNotEditIndex = editAssetLeaseInfoEVO.getNotEditIndexSet();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_014", locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_064", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function confirmAction(){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value="ASSET_LEASE_UPDATE_CONFIRM_EVENT";
	document.inputForm.submit();
}
function returnAction(){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value="ASSET_LEASE_DETAIL_VIEW_EVENT";
	document.inputForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor=#FFFFFF topMargin=10px leftMargin=15px rightMargin=0px onLoad="JavaScript:openAction()" >

<BR>
<%=HTMLUtil.getItem("ITEM_065", "explanation2", locale)%>
<BR>
<%=HTMLUtil.getItemWithSub("ITEM_336", HTMLUtil.getItem("ITEM_023", "buttonM", locale), "explanation2", locale)%>
<BR><BR>
<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="inputForm" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName" >
	<TABLE border="0" >
		<TR>
			<TD nowRap align=right width="250" >
				<%=HTMLUtil.getStyle( HTMLUtil.getItem("ITEM_255", locale) + "&nbsp;:&nbsp;", "br_10" )%>
			</TD>
			<TD nowRap align=left width="450" >
				<%=HTMLUtil.getStyle( StringUtil.getHTMLEncoding( editAssetLeaseInfoEVO.getManagerKey() ), "br_10" )%>
			</TD>
		</TR>
	</TABLE>
	<DIV style="overflow:auto;width:730px;height:260px;border:0;" >
		<TABLE border="0" >
<%
	for( int i = 1; i < shmAssetLeaseInfo.size(); i++ ){
		String strItem  = StringUtil.getHTMLEncoding( shmAssetLeaseInfo.get(i) );
		String strValue = StringUtil.getHTMLEncoding( shmAssetLeaseInfo.getValue(i) );
%>
			<TR>
				<TD nowRap align=right width="250" >
					<%=HTMLUtil.getStyle( strItem + "&nbsp;:&nbsp;", "br_10" )%>
				</TD>
				<TD nowRap align=left width="450" >
<%		if( hsNotEditIndex.contains(i) ){ %>
					<%=HTMLUtil.getStyle( strValue, "br_10" )%>
<%		}else{ %>
					<INPUT type="text" size=50 name="InputFormName_<%=i%>" value="<%=strValue%>" >
<%		} %>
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
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_075" onClickFunction="returnAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
