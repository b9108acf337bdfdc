<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.staticvalue.StaticFinal" %>
<%@ page import="jp.co.prideza.event.base.SiteGroupDetailEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.common.license.LicenseInfoEVO" %>
<%@ page import="jp.co.prideza.event.ledger.asset.common.license.LicenseInfoDetailEVO" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%
	//=====================================================================
	// Other-software licences: input (session LicenseInfoEVO).
	// LICENSE_OTHER_SOFT_INPUT_EVENT: the bought count of every listed row
	// (InputFormName_i) and its delete box (InputFormDeleteFlg_i);
	// LICENSE_OTHER_SOFT_ADD_EVENT: one new software name
	// (InputFormClassification_0, with candidates from
	// LICENSE_OTHER_SOFT_INPUT_CANDIDATE_EVENT) and its bought count
	// (InputFormName_0). Both post LICENSE_OTHER_SOFT_CONFIRM_EVENT with
	// nowEventName; the back button posts LICENSE_REFERENCE_RELOAD_EVENT.
	//=====================================================================
	LicenseInfoEVO licenseInfoEVO		= (LicenseInfoEVO)session.getAttribute("LicenseInfoEVO");
	String strTitle						= StringUtil.getHTMLEncoding(licenseInfoEVO.getTitle());
	SiteGroupDetailEVO targetSiteGroup	= licenseInfoEVO.getTargetSiteGroup();
	String strTargetSiteGroupName		= StringUtil.getHTMLEncoding(targetSiteGroup.getSiteGroupName());
	ArrayList lstDetail					= licenseInfoEVO.getDetailList();
	boolean isAdd						= "LICENSE_OTHER_SOFT_ADD_EVENT".equals(strEventName);

	//--- The new row: what was typed (back from an error), else the chosen software
	String strAddName	= licenseInfoEVO.getOtherSoftSelectAppName();
	String strAddValue	= "";
	if( isAdd && "LICENSE_OTHER_SOFT_ADD_EVENT".equals(licenseInfoEVO.getOtherSoftName()) && lstDetail != null && lstDetail.size() == 1 ){
		LicenseInfoDetailEVO addVO = (LicenseInfoDetailEVO)lstDetail.get(0);
		strAddName	= addVO.getAppClassification();
		strAddValue	= addVO.getBuyLicense();
	}
	strAddName	= StringUtil.getHTMLEncoding(strAddName == null ? "" : strAddName);
	strAddValue	= StringUtil.getHTMLEncoding(strAddValue == null ? "" : strAddValue);
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_089", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function returnAction(){
	if( submitCommonAction( "<%=HTMLUtil.getScriptMsg("S_MSG_007", locale)%>" ) ) return;
	document.actionForm.eventName.value="LICENSE_REFERENCE_RELOAD_EVENT";
	document.actionForm.submit();
}
function confirmAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value="LICENSE_OTHER_SOFT_CONFIRM_EVENT";
	document.actionForm.submit();
}
function candidateAction(){
	var value = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=LICENSE_OTHER_SOFT_INPUT_CANDIDATE_EVENT", window.name, "dialogWidth:500px;dialogHeight:500px;center:yes;help:no;resizable:yes;status:no;scroll:yes;" );
	if( value != null ) document.actionForm.InputFormClassification_0.value = value;
}
</SCRIPT>
</HEAD>
<BODY onContextMenu="JavaScript:return false;" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" bgColor="#FFFFFF" >

<BR>
<%=HTMLUtil.getStyle("[ " + strTitle + " ]", "br_12_b")%>
&nbsp;&nbsp;
<%=HTMLUtil.getStyle(HTMLUtil.getItem("ITEM_081", locale) + "&nbsp:&nbsp" + strTargetSiteGroupName, "br_10")%>
<BR><BR>
<%=HTMLUtil.getItem("ITEM_090", "explanation2", locale)%><%=HTMLUtil.getItem("ITEM_039", "explanation2", locale)%><%=HTMLUtil.getItem("ITEM_023", "buttonM", locale)%><%=HTMLUtil.getItem("ITEM_024", "explanation2", locale)%>
<BR><BR>
<DIV style="overflow-y:scroll;height:334px;" >
	<TABLE bgColor=#FFFFFF border=1px bordercolor=#EBE9ED cellpadding=2px cellspacing=0px >
		<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_modalWin" onSubmit="JavaScript:return false;" >
			<INPUT type="hidden" name="eventName" >
			<INPUT type="hidden" name="nowEventName" value="<%=isAdd ? "LICENSE_OTHER_SOFT_ADD_EVENT" : "LICENSE_OTHER_SOFT_INPUT_EVENT"%>" >
			<TR>
				<TD width=400px bgColor=#3F3F3F height=30px align=center ><%=HTMLUtil.getStyle(StaticFinal.LICENSE_APP_CLASSIFICATION, "wh_10")%></TD>
				<TD width=130px bgColor=#3F3F3F height=30px align=center ><%=HTMLUtil.getStyle(StaticFinal.LICENSE_BUY_LICENSE, "wh_10")%></TD>
<%	if( !isAdd ){ %>
				<TD width=60px bgColor=#3F3F3F height=30px align=center ><%=HTMLUtil.getItem("ITEM_008", "wh_10", locale)%></TD>
<%	} %>
			</TR>
<%	if( isAdd ){ %>
			<TR>
				<TD nowRap align=left bgColor=#FFFFFF height=25px >
					&nbsp;<INPUT type="text" name="InputFormClassification_0" size=50 value="<%=strAddName%>" >
					<A href="JavaScript:candidateAction();" ><%=HTMLUtil.getItem("ITEM_899", "br_10", locale)%></A>
				</TD>
				<TD nowRap align=center bgColor=#FFFFFF height=25px >
					&nbsp;<INPUT style="ime-mode:disabled" type="text" name="InputFormName_0" size=20 maxLength=8 value="<%=strAddValue%>" >
				</TD>
			</TR>
<%	}else{
		for( int i = 0; i < lstDetail.size(); i++ ){
			LicenseInfoDetailEVO detailVO = (LicenseInfoDetailEVO)lstDetail.get(i);
%>
			<TR>
				<TD nowRap align=left bgColor=#FFFFFF height=25px ><%=StringUtil.getHTMLEncoding(detailVO.getAppClassification())%></TD>
				<TD nowRap align=center bgColor=#FFFFFF height=25px >
					&nbsp;<INPUT style="ime-mode:disabled" type="text" name="<%="InputFormName_" + i%>" size=20 maxLength=8 value="<%=StringUtil.getHTMLEncoding(detailVO.getBuyLicense())%>" >
				</TD>
				<TD nowRap align=center bgColor=#FFFFFF height=25px >
					<INPUT type="checkbox" name="<%="InputFormDeleteFlg_" + i%>" <%=detailVO.getIsDelete() ? "checked" : ""%> >
				</TD>
			</TR>
<%		}
	} %>
		</FORM>
	</TABLE>
</DIV>
<BR>
<bt:assetBtGroup width="790" height="40" bgColor="#3F3F3F" >
	<bt:assetBt btID="BT_024" b_MsgID="B_MSG_069" onClickFunction="confirmAction" request="<%=request%>" />
	<bt:assetBt btID="BT_037" b_MsgID="B_MSG_140" onClickFunction="returnAction" request="<%=request%>" />
</bt:assetBtGroup>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
