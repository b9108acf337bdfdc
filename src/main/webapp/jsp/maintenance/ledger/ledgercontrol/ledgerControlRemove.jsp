<%@ page contentType="text/html; charset=Shift_JIS" session="false" %>
<%@ include file="/jsp/inc/header.jspf" %>
<%@ include file="/jsp/inc/directCheck.jspf" %>
<%@ include file="/jsp/inc/logonCheck.jspf" %>
<%@ page import="jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlInfoEVO" %>
<%
	//=====================================================================
	// Keyword removed (LEDGER_CONTROL_REMOVE_EVENT): back to the keyword list it
	// came from, a new ledger's (no table name yet) or a ledger's keyword add
	//=====================================================================
	LedgerControlInfoEVO ledgerControlInfoEVO = (LedgerControlInfoEVO)session.getAttribute("LedgerControlInfoEVO");
	String strTableName = ledgerControlInfoEVO.getTableInfoEVO().getTableName();
	if( strTableName == null || strTableName.length() == 0 ){
%><jsp:forward page="ledgerControlCreateInput.jsp" /><%
	} else {
%><jsp:forward page="ledgerControlKeywordAddInput.jsp" /><%
	}
%>
