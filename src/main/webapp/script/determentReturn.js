/*
 * Keeps the browser from leaving the page by its own "back" keys: BackSpace outside an
 * input field, Alt+Left and Alt+Right. footer.js sets determentReturn as the key handler.
 */
function determentReturn( evt ){
	if( evt == null ) evt = window.event;
	var key    = evt.keyCode;
	var target = ( evt.target != null ) ? evt.target : evt.srcElement;
	var isBack = false;
	if( key == 8 ){
		isBack = true;
		if( target != null ){
			var tagName = String( target.tagName ).toUpperCase();
			var type    = String( target.type ).toLowerCase();
			if( tagName == "TEXTAREA" ||
				( tagName == "INPUT" && ( type == "text" || type == "password" || type == "file" ) ) ){
				isBack = ( target.readOnly || target.disabled );
			}
		}
	}
	if( evt.altKey && ( key == 37 || key == 39 ) ) isBack = true;
	if( !isBack ) return true;
	if( evt.preventDefault ) evt.preventDefault();
	evt.returnValue = false;
	return false;
}
