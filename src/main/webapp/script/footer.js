/*
 * Runs at the end of every page (written after </HTML>).
 */
if( typeof( determentReturn ) == "function" ){
	document.onkeydown = determentReturn;
}
