<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.HashSet" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.common.text.DecodeUtil" %>
<%@ page import="jp.co.prideza.event.base.PositionInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.PositionListEVO" %>
<%@ page import="jp.co.prideza.event.base.PCUserInfoEVO" %>
<%
	//=====================================================================
	// PC user change confirm (PC_USER_UPDATE_CONFIRM_EVENT): the values of the
	// session EditPCUserInfoEVO; back posts PC_USER_UPDATE_REINPUT_EVENT,
	// execute posts PC_USER_UPDATE_SUBMIT_EVENT
	//=====================================================================
	PCUserInfoEVO editPCUserInfoEVO = (PCUserInfoEVO)session.getAttribute("EditPCUserInfoEVO");
	SequencedHashMap<String,String> shmPCUserInfo = editPCUserInfoEVO.getPCUserInfo();
	PositionListEVO positionListEVO = editPCUserInfoEVO.getPositionListEVO();
	HashSet<Integer> hsPositionIndex = editPCUserInfoEVO.getPositionIndexSet();
	HashSet<Integer> hsNumericIndex = editPCUserInfoEVO.getNumericIndexSet();
	HashSet<Integer> hsByteIndex = editPCUserInfoEVO.getByteIndexSet();
	SequencedHashMap<String,PositionInfoEVO> shmPositionInfoEVO = positionListEVO.getPositionList();
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_013",locale)%>&nbsp;<%=HTMLUtil.getItem("ITEM_10001",locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>
<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function returnAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="PC_USER_UPDATE_REINPUT_EVENT";
	document.actionForm.submit();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="PC_USER_UPDATE_SUBMIT_EVENT";
	document.actionForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;"  bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="actionForm" >
	<INPUT type="hidden" name="eventName"  >
</FORM>

<%=HTMLUtil.getItem("ITEM_066","explanation2",locale)%><%=HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_026","buttonM",locale),"explanation2",locale)%>
<BR><BR>

<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD height=310px valign="top" >
			<DIV style="overflow:auto;width:730px;height:290px;border:0;" >
				<TABLE border="0" >
<%
	for( int i = 0; i < shmPCUserInfo.size(); i++ ){
		String strKey = StringUtil.getHTMLEncoding( shmPCUserInfo.get(i) );
		String strValue = StringUtil.getHTMLEncoding( shmPCUserInfo.getValue(i) );
		String strDisp = strValue;
		if( hsPositionIndex.contains(i) ){
			if( strValue != null && strValue.length() > 0 && shmPositionInfoEVO.get(strValue) != null ){
				strDisp = StringUtil.getHTMLEncoding( shmPositionInfoEVO.get(strValue).getPositionName() );
			}
		} else if( hsNumericIndex.contains(i) ){
			strDisp = DecodeUtil.convertNumericForDisp(strValue);
		} else if( hsByteIndex.contains(i) && strValue != null && strValue.length() > 0 ){
			strDisp = DecodeUtil.convertNumericForDisp(strValue) + " Byte (" + DecodeUtil.convertByteForDisp(strValue) + ")";
		}
%>
					<TR>
						<TD nowRap align=right width="250" ><%=HTMLUtil.getStyle(strKey + "&nbsp;:&nbsp;","br_10")%></TD>
						<TD nowRap align=left  width="450" ><%=HTMLUtil.getStyle(strDisp,"br_10")%></TD>
					</TR>
<%	} %>
				</TABLE>
			</DIV>
		</TD>
	</TR>
</TABLE>
<bt:assetBtGroup width="730" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_018" b_MsgID="B_MSG_137" onClickFunction="submitAction" request="<%=request%>" />
	<bt:assetBt btID="BT_026" b_MsgID="B_MSG_068" onClickFunction="returnAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
