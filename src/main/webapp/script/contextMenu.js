/*
 * Own context menu of the pages that include contextMenu.jspf: the table #menu1 is
 * shown at the mouse on a right click and hidden on the next click.
 * Loaded after the table, so tmenu is found at once.
 */
var tmenu = document.getElementById( "menu1" );

function contextMenuShow( evt ){
	if( evt == null ) evt = window.event;
	if( tmenu == null ) return true;
	var scrollX = document.documentElement.scrollLeft || document.body.scrollLeft;
	var scrollY = document.documentElement.scrollTop  || document.body.scrollTop;
	var x = evt.clientX;
	var y = evt.clientY;
	var winWidth  = document.documentElement.clientWidth  || document.body.clientWidth;
	var winHeight = document.documentElement.clientHeight || document.body.clientHeight;
	if( x + tmenu.offsetWidth  > winWidth  ) x = Math.max( 0, x - tmenu.offsetWidth  );
	if( y + tmenu.offsetHeight > winHeight ) y = Math.max( 0, y - tmenu.offsetHeight );
	tmenu.style.left = ( x + scrollX ) + "px";
	tmenu.style.top  = ( y + scrollY ) + "px";
	tmenu.style.visibility = "visible";
	if( evt.preventDefault ) evt.preventDefault();
	return false;
}

function contextMenuHide(){
	if( tmenu != null ) tmenu.style.visibility = "hidden";
}

document.oncontextmenu = contextMenuShow;
document.onclick       = contextMenuHide;
