<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.HashSet" %>
<%@ page import="jp.co.prideza.common.SequencedHashMap" %>
<%@ page import="jp.co.prideza.event.base.PositionInfoEVO" %>
<%@ page import="jp.co.prideza.event.base.PositionListEVO" %>
<%@ page import="jp.co.prideza.event.base.PCUserInfoEVO" %>
<%
	//=====================================================================
	// PC user change input (PC_USER_UPDATE_INPUT_EVENT, PC_USER_UPDATE_REINPUT_EVENT):
	// the values of the session EditPCUserInfoEVO, not-editable items as text,
	// positions as a choice; confirm posts PC_USER_UPDATE_CONFIRM_EVENT
	//=====================================================================
	PCUserInfoEVO editPCUserInfoEVO = (PCUserInfoEVO)session.getAttribute("EditPCUserInfoEVO");
	SequencedHashMap<String,String> shmPCUserInfo = editPCUserInfoEVO.getPCUserInfo();
	PositionListEVO positionListEVO = editPCUserInfoEVO.getPositionListEVO();
	HashSet<Integer> hsPositionIndex = editPCUserInfoEVO.getPositionIndexSet();
	HashSet<Integer> hsNotEditIndex = editPCUserInfoEVO.getNotEditIndexSet();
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
function confirmAction(){
	if( submitCommonAction() ) return;
	document.inputForm.eventName.value="PC_USER_UPDATE_CONFIRM_EVENT";
	document.inputForm.submit();
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;"  bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<%=HTMLUtil.getItem("ITEM_065","explanation2",locale)%><%=HTMLUtil.getItemWithSub("ITEM_336",HTMLUtil.getItem("ITEM_023","buttonM",locale),"explanation2",locale)%>
<BR><BR>

<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD height=310px valign="top" >
			<FORM action="<%=contextPath%>/Servlet" method="POST" target="_modalWin" name="inputForm" onSubmit="JavaScript:return false;" >
				<INPUT type="hidden" name="eventName"  >
				<DIV style="overflow:auto;width:730px;height:290px;border:0;" >
					<TABLE border="0" >
<%
	for( int idx = 0; idx < shmPCUserInfo.size(); idx++ ){
		String strKey = StringUtil.getHTMLEncoding( shmPCUserInfo.get(idx) );
		String strValue = StringUtil.getHTMLEncoding( shmPCUserInfo.getValue(idx) );
		String strName = "InputFormName_" + idx;
%>
						<TR>
							<TD nowRap align=right width="250" ><%=HTMLUtil.getStyle(strKey+"&nbsp;:&nbsp;","br_10")%></TD>
							<TD nowRap align=left  width="450" >
<%		if( hsNotEditIndex.contains(Integer.valueOf(idx)) ){
			if( hsPositionIndex.contains(Integer.valueOf(idx)) && strValue != null && strValue.length() > 0 ){ %>
								<%=HTMLUtil.getStyle(StringUtil.getHTMLEncoding(shmPositionInfoEVO.get(strValue).getPositionName()),"br_10")%>
<%			} else { %>
								<%=HTMLUtil.getStyle(strValue,"br_10")%>
<%			}
		} else if( hsPositionIndex.contains(Integer.valueOf(idx)) ){ %>
								<SELECT style="width:370px" name="<%=strName%>" >
									<OPTION value="" >&nbsp;</OPTION>
<%			for( int posCnt = 0; posCnt < shmPositionInfoEVO.size(); posCnt++ ){
				PositionInfoEVO positionInfoEVO = shmPositionInfoEVO.getValue(posCnt); %>
									<OPTION value="<%=positionInfoEVO.getPositionID()%>" <%=( positionInfoEVO.getPositionID().equals(strValue) ? "selected" : "" )%> ><%=StringUtil.getHTMLEncoding(positionInfoEVO.getPositionName())%></OPTION>
<%			} %>
								</SELECT>
<%		} else if( hsNumericIndex.contains(Integer.valueOf(idx)) ){ %>
								<INPUT type="text" name="<%=strName%>" size=20 maxlength=15 value="<%=strValue%>" >
								<%=HTMLUtil.getItem("ITEM_020","br_10",locale)%>
<%		} else if( hsByteIndex.contains(Integer.valueOf(idx)) ){ %>
								<INPUT type="text" name="<%=strName%>" size=20 maxlength=15 value="<%=strValue%>" >
								Byte
								<%=HTMLUtil.getItem("ITEM_020","br_10",locale)%>
<%		} else { %>
								<INPUT type="text" name="<%=strName%>" size=50 maxlength=512 value="<%=strValue%>" >
<%		} %>
							</TD>
						</TR>
<%	} %>
					</TABLE>
				</DIV>
			</FORM>
		</TD>
	</TR>
</TABLE>
<bt:assetBtGroup width="730" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_024" b_MsgID="B_MSG_069" onClickFunction="confirmAction" request="<%=request%>" />
	<bt:assetBt btID="BT_025" b_MsgID="B_MSG_017" onClickFunction="window.close" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
