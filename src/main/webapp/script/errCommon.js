/*
 * Error pages (jsp/err/*).
 */

/*
 * true when the page is in the main window; false in a dialog (modalWin.jsp,
 * showModalDialog) or in a sub window (modelessWin.jsp).
 */
function isMain(){
	var topWin = window.top;
	if( topWin.modalWinFlg || topWin.modelessWinFlg ) return false;
	if( topWin.dialogArguments !== undefined ) return false;
	return true;
}
