<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/jspCommon.jspf" %>
<%@ taglib uri="/taglib/bt.tld" prefix="bt" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="java.util.ArrayList" %>
<%@ page import="jp.co.prideza.common.text.ShowModalDialogOption" %>
<%@ page import="jp.co.prideza.event.maintenance.myfavorite.MyFavoriteInfoEVO" %>
<%@ page import="jp.co.prideza.event.util.MenuInfoEVO" %>
<%@ page import="jp.co.prideza.event.util.MenuUtil" %>
<%
	//=====================================================================
	// My Menu edit dialog (MY_FAVORITE_INPUT_EVENT, and after
	// MY_FAVORITE_INPUT_RELOAD_EVENT / MY_FAVORITE_DELETE_EVENT): the
	// favourites being edited (session MyFavoriteInfoEVO) by menu name.
	// Add opens myFavoriteAdd.jsp (MY_FAVORITE_ADD_START_EVENT), order
	// opens orderEdit.jsp (MY_FAVORITE_ORDER_EDIT_EVENT); both reload this
	// list when they return true. Delete removes the selected row, submit
	// stores the list (MY_FAVORITE_SUBMIT_EVENT)
	//=====================================================================

	//--- Favourite menu IDs being edited and their limit -----------------
	MyFavoriteInfoEVO myFavoriteInfoEVO = (MyFavoriteInfoEVO)session.getAttribute("MyFavoriteInfoEVO");
	ArrayList<String> lstMenuID = myFavoriteInfoEVO.getMenuIDList();
	int intLimit = myFavoriteInfoEVO.getLimit();

	//--- Whole menu, for the names ---------------------------------------
	MenuInfoEVO rootMenuInfoEVO = (MenuInfoEVO)session.getAttribute("MenuInfoEVO");
%>
<HTML>
<HEAD>
<TITLE>
	<%=HTMLUtil.getItem("ITEM_1173", locale)%>
</TITLE>
<%@ include file="/jsp/inc/jspCommon2.jspf" %>

<SCRIPT language="JavaScript" >
function openAction(){
	openCommonAction();
}
function addAction(){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "MY_FAVORITE_ADD", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=MY_FAVORITE_ADD_START_EVENT", window.name, status );
	if( retValue ){
		reLoadAction();
	}
}
function orderAction(){
	var status   = <%=ShowModalDialogOption.getWindowOptions( "COMMON_ORDER_EDIT", locale )%>;
	var retValue = window.showModalDialog( "<%=contextPath%>/jsp/modalWin.jsp?eventName=MY_FAVORITE_ORDER_EDIT_EVENT", window.name, status );
	if( retValue ){
		reLoadAction();
	}
}
function deleteAction(){
	if( !rowSelectedCheck() ) return;
	if( submitCommonAction() ) return;
	document.actionForm.deleteIndex.value = document.actionForm.menuIndex.value;
	document.actionForm.eventName.value   = "MY_FAVORITE_DELETE_EVENT";
	document.actionForm.submit();
}
function submitAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value = "MY_FAVORITE_SUBMIT_EVENT";
	document.actionForm.submit();
}
function reLoadAction(){
	if( submitCommonAction() ) return;
	document.actionForm.eventName.value = "MY_FAVORITE_INPUT_RELOAD_EVENT";
	document.actionForm.submit();
}
function rowSelectedCheck(){
	var selectValue = document.actionForm.menuIndex.value;
	var selectIndex = document.actionForm.menuIndex.selectedIndex;
	if( selectIndex <  0  )	return false;
	if( selectValue == "" )	return false;
	return true;
}
</SCRIPT>
</HEAD>

<BODY onContextMenu="JavaScript:return false;" bgColor="#FFFFFF" topMargin=10px leftMargin=15px onLoad="JavaScript:openAction();" >

<FORM action="<%=contextPath%>/Servlet" method="POST" name="actionForm" target="_modalWin" onSubmit="JavaScript:return false;" >
	<INPUT type="hidden" name="eventName"   >
	<INPUT type="hidden" name="deleteIndex" >

<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD width="300" >
			<%=HTMLUtil.getItem("ITEM_1173", "br_10_b", locale)%>
			&nbsp;
			<%=HTMLUtil.getStyle( HTMLUtil.getMsg("MSG_230", null, String.valueOf( intLimit ), locale), "br_10" )%>
		</TD>
<%-- The add button is left out once the list holds the limit --%>
<% if( lstMenuID.size() < intLimit ){ %>
		<TD><bt:assetBt btID="BT_048" b_MsgID="B_MSG_105" onClickFunction="addAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
<% } %>
		<TD><bt:assetBt btID="BT_029" b_MsgID="B_MSG_163" onClickFunction="deleteAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_068" b_MsgID="B_MSG_191" onClickFunction="orderAction" request="<%=request%>" /></TD>
	</TR>
</TABLE>

<HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=100% >

<CENTER>
<% if( lstMenuID.isEmpty() ){ %>
	<BR>
	<%=HTMLUtil.getItem("ITEM_274", "br_10", locale)%>
	<BR><BR>
<% }else{ %>
	<SELECT name="menuIndex" size="<%=intLimit%>" style="width:400px;" >
<%
		//--- One option per favourite; the value is its list position ------
		for( int i = 0; i < lstMenuID.size(); i++ ){
			MenuInfoEVO menuInfoEVO = MenuUtil.searchID( rootMenuInfoEVO, lstMenuID.get(i) );
			String strName = StringUtil.getHTMLEncoding( menuInfoEVO.getName() );
%>
		<OPTION value="<%=i%>" ><%=strName%></OPTION>
<%
		}
%>
	</SELECT>
<% } %>
</CENTER>
</FORM>

<HR NOSHADE STYLE="color: #3F3F3F;filter:Alpha(style=2,opacity=100,finishopacity=0);color:3F3F3F;height:7px;" WIDTH=100% >

<CENTER>
<TABLE border="0" cellspacing="0" cellpadding="0" >
	<TR>
		<TD><bt:assetBt btID="BT_074" b_MsgID="B_MSG_112" onClickFunction="submitAction" request="<%=request%>" /></TD>
		<TD>&nbsp;</TD>
		<TD><bt:assetBt btID="BT_025" b_MsgID="B_MSG_073" onClickFunction="window.close" request="<%=request%>" /></TD>
	</TR>
</TABLE>
</CENTER>
</BODY>
</HTML>
<%@ include file="/jsp/inc/footer.jspf" %>
