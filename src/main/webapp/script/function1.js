/*
 * Common page functions (loaded in the HEAD of every page).
 */

/* true while a page is sending a request; reset by openCommonAction() */
var submitExec = false;

/* the browser has no window.showModalDialog: dialogs are opened by window.open */
var isModalDialogByOpen = ( window.showModalDialog == null );

/*
 * Page initialiser, called first in every openAction().
 */
function openCommonAction(){
	submitExec = false;
}

/*
 * Called before every submit: "if( submitCommonAction() ) return;".
 * Returns true (cancel) while a request is already being sent, or when the user
 * declines the confirm message, if one is given.
 */
function submitCommonAction( confirmMessage ){
	if( submitExec ) return true;
	if( confirmMessage != null && confirmMessage.length > 0 ){
		if( !confirm( confirmMessage ) ) return true;
	}
	submitExec = true;
	return false;
}

/*
 * Blinks a message: shows one of the two SPANs and hides the other, in turn.
 * Called by window.setInterval( "commonFlushAction( 'msg1', 'msg2' )", 300 ).
 */
function commonFlushAction( spanId1, spanId2 ){
	var span1 = document.getElementById( spanId1 );
	var span2 = document.getElementById( spanId2 );
	if( span1 == null || span2 == null ) return;
	if( span1.style.display == "none" ){
		span1.style.display = "inline";
		span2.style.display = "none";
	}else{
		span1.style.display = "none";
		span2.style.display = "inline";
	}
}

/*
 * Resizes the (modal) window to width x height and centres it on the screen.
 */
function resizeWinWithCenterForModal( width, height ){
	var left = Math.floor( ( screen.availWidth  - width  ) / 2 );
	var top  = Math.floor( ( screen.availHeight - height ) / 2 );
	if( left < 0 ) left = 0;
	if( top  < 0 ) top  = 0;
	if( window.top.dialogWidth != null ){
		// window opened by showModalDialog
		window.top.dialogWidth  = width  + "px";
		window.top.dialogHeight = height + "px";
		window.top.dialogLeft   = left   + "px";
		window.top.dialogTop    = top    + "px";
	}else{
		try{
			window.top.resizeTo( width, height );
			window.top.moveTo( left, top );
		}catch( e ){
		}
	}
}

/*
 * Image buttons (jp.co.prideza.tag.AssetBtTag): while the mouse button is down the
 * image is taken out of the tab order, and put back when it is released.
 */
function disableTab( imgElement ){
	imgElement.tabIndex = -1;
}
function enableTab( imgElement ){
	imgElement.tabIndex = 0;
}

/*
 * Split list tables (scroll001.css layout): mainDiv holds a 3 x 2 grid
 *   contHeader | keyHeader | header
 *   contDetail | keyDetail | detail (scrolls)
 * The header row and the two left columns follow the scrolling of "detail".
 */
function commonScrollAction(){
	var detail = document.getElementById( "detail" );
	if( detail == null ) return;
	setScrollPosition( "header",     detail.scrollLeft, -1 );
	setScrollPosition( "keyDetail",  -1, detail.scrollTop );
	setScrollPosition( "contDetail", -1, detail.scrollTop );
}
function commonScrollHeaderAction(){
	var header = document.getElementById( "header" );
	if( header == null ) return;
	setScrollPosition( "detail", header.scrollLeft, -1 );
}
function commonScrollContinueAction(){
	var keyDetail = document.getElementById( "keyDetail" );
	if( keyDetail == null ) return;
	setScrollPosition( "detail",     -1, keyDetail.scrollTop );
	setScrollPosition( "contDetail", -1, keyDetail.scrollTop );
}
function setScrollPosition( id, scrollLeft, scrollTop ){
	var elem = document.getElementById( id );
	if( elem == null ) return;
	if( scrollLeft >= 0 && elem.scrollLeft != scrollLeft ) elem.scrollLeft = scrollLeft;
	if( scrollTop  >= 0 && elem.scrollTop  != scrollTop  ) elem.scrollTop  = scrollTop;
}

/*
 * Sizes the parts of the split list table when the list has rows.
 * headerHeight: height of the header row, contWidth: width of the left column.
 */
function tableViewReviseWithData( headerHeight, contWidth ){
	var mainDiv     = document.getElementById( "mainDiv" );
	var contHeader  = document.getElementById( "contHeader" );
	var contDetail  = document.getElementById( "contDetail" );
	var keyHeader   = document.getElementById( "keyHeader" );
	var keyDetail   = document.getElementById( "keyDetail" );
	var header      = document.getElementById( "header" );
	var detail      = document.getElementById( "detail" );
	var keyTable    = document.getElementById( "keyDetailTable" );
	var detailTable = document.getElementById( "detailTable" );

	// the header and the list are two tables: each column takes the wider of its header and its
	// values (whole pixels, rounded up), set on the spacer rows (the last row of each, one cell a
	// column) less their 1px cell padding per side; both tables, and the list's inner box, are as
	// wide as their columns, so neither table is narrowed to its scroll area (each would narrow its
	// columns its own way) and the scroll area reaches the last column
	var headerTable  = header.getElementsByTagName( "TABLE" )[0];
	var headerSpacer = headerTable.rows[ headerTable.rows.length - 1 ].cells;
	var detailSpacer = detailTable.rows[ detailTable.rows.length - 1 ].cells;
	var widths = [];
	var tableWidth = 1;
	for( var i = 0; i < headerSpacer.length && i < detailSpacer.length; i++ ){
		var h = headerSpacer[i].getBoundingClientRect(), d = detailSpacer[i].getBoundingClientRect();
		widths[i] = Math.ceil( Math.max( h.right - h.left, d.right - d.left ) ) - 2;
		tableWidth += widths[i] + 3;
	}
	for( var i = 0; i < widths.length; i++ ){
		headerSpacer[i].style.width = detailSpacer[i].style.width = widths[i] + "px";
	}
	headerTable.style.width = detailTable.style.width = tableWidth + "px";
	document.getElementById( "innerDetail" ).style.width = tableWidth + "px";

	var keyWidth    = keyTable.offsetWidth;
	// 1px cell spacing of the grid: 4 in a row, 3 in a column
	var restWidth   = mainDiv.offsetWidth  - contWidth - keyWidth - 4;
	var bodyHeight  = mainDiv.offsetHeight - headerHeight - 3;
	if( restWidth  < 0 ) restWidth  = 0;
	if( bodyHeight < 0 ) bodyHeight = 0;

	contHeader.style.width  = contWidth    + "px";
	contHeader.style.height = headerHeight + "px";
	contDetail.style.width  = contWidth    + "px";
	keyHeader.style.width   = keyWidth     + "px";
	keyHeader.style.height  = headerHeight + "px";
	keyDetail.style.width   = keyWidth     + "px";
	header.style.height     = headerHeight + "px";

	// the scroll area is no larger than its table and its scroll bars
	detail.style.width  = restWidth  + "px";
	detail.style.height = bodyHeight + "px";
	var barWidth  = detail.offsetWidth  - detail.clientWidth;
	var barHeight = detail.offsetHeight - detail.clientHeight;
	if( detailTable.offsetWidth + barWidth < restWidth ){
		detail.style.width = ( detailTable.offsetWidth + barWidth ) + "px";
	}
	if( detailTable.offsetHeight + barHeight < bodyHeight ){
		detail.style.height = ( detailTable.offsetHeight + barHeight ) + "px";
	}

	header.style.width      = detail.clientWidth  + "px";
	keyDetail.style.height  = detail.clientHeight + "px";
	contDetail.style.height = detail.clientHeight + "px";

	commonScrollAction();
}

/*
 * Sizes the parts of the split list table when the list is empty: only the
 * header row is shown.
 */
function tableViewReviseWithoutData( headerHeight ){
	var mainDiv     = document.getElementById( "mainDiv" );
	var contHeader  = document.getElementById( "contHeader" );
	var contDetail  = document.getElementById( "contDetail" );
	var keyHeader   = document.getElementById( "keyHeader" );
	var keyDetail   = document.getElementById( "keyDetail" );
	var header      = document.getElementById( "header" );
	var detail      = document.getElementById( "detail" );

	var keyWidth    = keyHeader.scrollWidth;
	var restWidth   = mainDiv.offsetWidth - keyWidth - 4;
	if( restWidth < 0 ) restWidth = 0;
	var headerWidth = header.scrollWidth;
	if( headerWidth > restWidth ) headerWidth = restWidth;

	contHeader.style.width  = "0px";
	contDetail.style.width  = "0px";
	contDetail.style.height = "0px";
	keyHeader.style.width   = keyWidth     + "px";
	keyHeader.style.height  = headerHeight + "px";
	keyDetail.style.width   = keyWidth     + "px";
	keyDetail.style.height  = "0px";
	header.style.width      = headerWidth  + "px";
	header.style.height     = headerHeight + "px";
	detail.style.width      = headerWidth  + "px";
	detail.style.height     = "0px";
}

/*
 * Dialogs.
 * Pages open dialogs with window.showModalDialog( <ctx>/jsp/modalWin.jsp?..., arg, features )
 * and read the value the dialog leaves in window.returnValue. Where the browser has no
 * showModalDialog, the dialog is opened by window.open instead: the call returns at once
 * (undefined), and when the dialog is closed with a return value the calling function is
 * run again with the same arguments, this time getting that value from showModalDialog.
 */
var modalDialogWin         = null;       // dialog opened by window.open
var modalDialogReturnValue = undefined;  // set by the dialog's pages
var modalDialogResult      = null;       // value handed to the second run of the caller

function openModalDialog( url, dialogArguments, features ){
	if( modalDialogResult != null && modalDialogResult.url == url ){
		var value = modalDialogResult.value;
		modalDialogResult = null;
		return value;
	}
	if( modalDialogWin != null && !modalDialogWin.closed ){
		modalDialogWin.focus();
		return undefined;
	}
	var caller     = openModalDialog.caller;
	var callerArgs = new Array();
	if( caller != null && caller.arguments != null ){
		for( var i = 0; i < caller.arguments.length; i++ ) callerArgs[i] = caller.arguments[i];
	}
	modalDialogReturnValue = undefined;
	modalDialogWin = window.open( url, "", getOpenFeatures( features ) );
	if( modalDialogWin == null ) return undefined;
	var timer = window.setInterval( function(){
		if( modalDialogWin != null && !modalDialogWin.closed ) return;
		window.clearInterval( timer );
		modalDialogWin = null;
		var value = modalDialogReturnValue;
		modalDialogReturnValue = undefined;
		if( value === undefined || caller == null ) return;
		modalDialogResult = { url: url, value: value };
		try{
			caller.apply( window, callerArgs );
		}finally{
			modalDialogResult = null;
		}
	}, 300 );
	return undefined;
}

/*
 * "dialogWidth:400px;dialogHeight:300px;resizable:no;status:no" -> window.open features
 */
function getOpenFeatures( features ){
	var width = 400, height = 300, left = -1, top = -1;
	var resizable = "yes", status = "no", scroll = "yes";
	var list = String( features == null ? "" : features ).split( ";" );
	for( var i = 0; i < list.length; i++ ){
		var pair = list[i].split( /[:=]/ );
		if( pair.length < 2 ) continue;
		var name  = pair[0].replace( /^\s+|\s+$/g, "" ).toLowerCase();
		var value = pair[1].replace( /^\s+|\s+$/g, "" ).toLowerCase();
		if( value == "on"  ) value = "yes";
		if( value == "off" ) value = "no";
		if(      name == "dialogwidth"  ) width  = parseInt( value, 10 );
		else if( name == "dialogheight" ) height = parseInt( value, 10 );
		else if( name == "dialogleft"   ) left   = parseInt( value, 10 );
		else if( name == "dialogtop"    ) top    = parseInt( value, 10 );
		else if( name == "resizable"    ) resizable = value;
		else if( name == "status"       ) status    = value;
		else if( name == "scroll"       ) scroll    = value;
	}
	if( isNaN( width  ) ) width  = 400;
	if( isNaN( height ) ) height = 300;
	if( isNaN( left ) || left < 0 ) left = Math.max( 0, Math.floor( ( screen.availWidth  - width  ) / 2 ) );
	if( isNaN( top  ) || top  < 0 ) top  = Math.max( 0, Math.floor( ( screen.availHeight - height ) / 2 ) );
	return "width=" + width + ",height=" + height + ",left=" + left + ",top=" + top
		+ ",resizable=" + resizable + ",status=" + status + ",scrollbars=" + scroll
		+ ",menubar=no,toolbar=no,location=no";
}

if( isModalDialogByOpen ){
	window.showModalDialog = openModalDialog;
}

/*
 * Pages shown in the frame of modalWin.jsp ("_modalWin") or modelessWin.jsp
 * ("_modelessWin"): window.returnValue and window.close() act on that window.
 */
if( window != window.top && ( window.top.modalWinFlg || window.top.modelessWinFlg ) ){
	if( isModalDialogByOpen && window.top.modalWinFlg ){
		// the value goes straight to the window that opened the dialog
		var modalReturnValue = undefined;
		try{
			Object.defineProperty( window, "returnValue", {
				configurable: true,
				get: function(){ return modalReturnValue; },
				set: function( value ){
					modalReturnValue = value;
					var opener = window.top.opener;
					if( opener != null && !opener.closed ) opener.modalDialogReturnValue = value;
				}
			} );
		}catch( e ){
		}
	}
	window.close = function(){
		try{
			window.top.returnValue = window.returnValue;
		}catch( e ){
		}
		window.top.close();
	};
}
