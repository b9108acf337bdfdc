/*
 * Pop-up menus of the menu bar (generalMenu.jsp).
 * The page script (MenuUtil) builds the menus:
 *   window.menu_X = new Menu( label, width, itemHeight, font, fontSize, fontColor, fontHiColor,
 *                             bgColor, bgHiColor, halign, valign, padding, spacing, timeout,
 *                             subMenuOffsetX, subMenuOffsetY, ... );
 *   menu_X.addMenuItem( "label", "script" );   item that runs a script
 *   menu_X.addMenuItem( menu_Y );              item that opens a sub menu
 *   menu_ROOT.writeMenus();                    writes all menus into the page (once)
 * and shows them with MM_showMenu( menu, x, y, null, null ).
 */

var menuList      = new Array();   // every Menu, by index
var menuShownList = new Array();   // menus shown now: [0] top menu, [1] its sub menu, ...
var menuHideTimer = null;

function Menu( label, menuWidth, itemHeight, fontFamily, fontSize, fontColor, fontHiColor,
			   bgColor, bgHiColor, halign, valign, padding, spacing, hideTimeout,
			   subMenuOffsetX, subMenuOffsetY ){
	this.label          = label;
	this.menuWidth      = menuWidth;
	this.itemHeight     = itemHeight;
	this.fontFamily     = fontFamily;
	this.fontSize       = fontSize;
	this.fontColor      = fontColor;
	this.fontHiColor    = fontHiColor;
	this.itemBgColor    = bgColor;
	this.itemBgHiColor  = bgHiColor;
	this.halign         = halign;
	this.valign         = valign;
	this.padding        = padding;
	this.spacing        = spacing;
	this.hideTimeout    = hideTimeout;
	this.subMenuOffsetX = subMenuOffsetX;
	this.subMenuOffsetY = subMenuOffsetY;

	// set by the page after construction
	this.childMenuIcon     = "";
	this.hideOnMouseOut    = false;
	this.menuBorder        = 1;
	this.menuLiteBgColor   = "#FFFFFF";
	this.menuBorderBgColor = "#000000";
	this.bgColor           = "#999999";

	this.items      = new Array();
	this.actions    = new Array();
	this.parentMenu = null;
	this.index      = menuList.length;
	menuList[this.index] = this;

	this.addMenuItem = menuAddMenuItem;
	this.writeMenus  = menuWriteMenus;
}

function menuAddMenuItem( item, action ){
	this.items[this.items.length]     = item;
	this.actions[this.actions.length] = action;
	if( item instanceof Menu ) item.parentMenu = this;
}

/* level of a menu: 0 for a top menu */
function menuGetLevel( menu ){
	var level = 0;
	for( var parent = menu.parentMenu; parent != null; parent = parent.parentMenu ) level++;
	return level;
}

/* writes every menu as a hidden layer */
function menuWriteMenus(){
	var html = "";
	for( var i = 0; i < menuList.length; i++ ){
		var menu = menuList[i];
		html += "<DIV id=\"menuLayer" + i + "\" style=\"position:absolute; left:0px; top:0px; visibility:hidden; z-index:100;"
			  + " width:" + menu.menuWidth + "px; background-color:" + menu.menuBorderBgColor + ";"
			  + " border:" + menu.menuBorder + "px solid " + menu.menuBorderBgColor + ";\""
			  + " onMouseOver=\"menuStopTimeout();\" >";
		html += "<TABLE border=\"0\" cellpadding=\"0\" cellspacing=\"" + menu.spacing + "\" width=\"100%\""
			  + " style=\"background-color:" + menu.bgColor + ";\" >";
		for( var j = 0; j < menu.items.length; j++ ){
			var item  = menu.items[j];
			var label = ( item instanceof Menu ) ? item.label : item;
			html += "<TR><TD id=\"menuItem" + i + "_" + j + "\" nowrap"
				  + " style=\"height:" + menu.itemHeight + "px; padding:" + menu.padding + "px; cursor:pointer;"
				  + " font-family:'" + menu.fontFamily + "'; font-size:" + menu.fontSize + "pt;"
				  + " color:" + menu.fontColor + "; background-color:" + menu.itemBgColor + ";"
				  + " text-align:" + menu.halign + "; vertical-align:" + menu.valign + ";\""
				  + " onMouseOver=\"menuItemOver(" + i + "," + j + ");\""
				  + " onMouseOut=\"menuItemOut(" + i + "," + j + ");\""
				  + " onClick=\"menuItemClick(" + i + "," + j + ");\" >";
			if( item instanceof Menu && menu.childMenuIcon.length > 0 ){
				html += "<IMG src=\"" + menu.childMenuIcon + "\" border=\"0\" align=\"right\" >";
			}
			html += label + "</TD></TR>";
		}
		html += "</TABLE></DIV>";
	}
	document.write( html );
}

function menuGetLayer( menu ){
	return document.getElementById( "menuLayer" + menu.index );
}

/* shows a menu at x, y (page coordinates) on its level, hiding deeper menus */
function menuShowAt( menu, x, y ){
	var level = menuGetLevel( menu );
	menuHideFrom( level );
	var layer = menuGetLayer( menu );
	if( layer == null ) return;
	layer.style.left = x + "px";
	layer.style.top  = y + "px";
	layer.style.visibility = "visible";
	menuShownList[level] = menu;
}

/* hides the shown menus from the given level down */
function menuHideFrom( level ){
	for( var i = menuShownList.length - 1; i >= level; i-- ){
		var layer = menuGetLayer( menuShownList[i] );
		if( layer != null ) layer.style.visibility = "hidden";
	}
	menuShownList.length = level;
}

function menuItemOver( menuIndex, itemIndex ){
	menuStopTimeout();
	var menu = menuList[menuIndex];
	var cell = document.getElementById( "menuItem" + menuIndex + "_" + itemIndex );
	cell.style.color           = menu.fontHiColor;
	cell.style.backgroundColor = menu.itemBgHiColor;
	var item = menu.items[itemIndex];
	if( item instanceof Menu ){
		var layer = menuGetLayer( menu );
		menuShowAt( item,
					layer.offsetLeft + layer.offsetWidth + menu.subMenuOffsetX,
					layer.offsetTop  + cell.offsetTop );
	}else{
		menuHideFrom( menuGetLevel( menu ) + 1 );
	}
}

function menuItemOut( menuIndex, itemIndex ){
	var menu = menuList[menuIndex];
	var cell = document.getElementById( "menuItem" + menuIndex + "_" + itemIndex );
	cell.style.color           = menu.fontColor;
	cell.style.backgroundColor = menu.itemBgColor;
	if( menu.hideOnMouseOut ) MM_startTimeout();
}

function menuItemClick( menuIndex, itemIndex ){
	var menu   = menuList[menuIndex];
	var action = menu.actions[itemIndex];
	if( menu.items[itemIndex] instanceof Menu || action == null ) return;
	hideActiveMenus();
	eval( action );
}

function menuStopTimeout(){
	if( menuHideTimer != null ){
		window.clearTimeout( menuHideTimer );
		menuHideTimer = null;
	}
}

/*
 * Shows a top menu at x, y (window coordinates of the click).
 */
function MM_showMenu( menu, x, y, child, imgName ){
	if( menu == null ) return;
	menuStopTimeout();
	hideActiveMenus();
	var scrollX = document.documentElement.scrollLeft || document.body.scrollLeft;
	var scrollY = document.documentElement.scrollTop  || document.body.scrollTop;
	menuShowAt( menu, x + scrollX, y + scrollY );
}

/*
 * Hides the shown menus after the top menu's timeout, unless the mouse comes back.
 */
function MM_startTimeout(){
	if( menuShownList.length == 0 ) return;
	menuStopTimeout();
	var timeout = menuShownList[0].hideTimeout;
	if( timeout == null || timeout <= 0 ) timeout = 1000;
	menuHideTimer = window.setTimeout( "hideActiveMenus();", timeout );
}

/*
 * Hides every shown menu and the click catcher of generalMenu.jsp.
 */
function hideActiveMenus(){
	menuStopTimeout();
	menuHideFrom( 0 );
	var closer = document.getElementById( "menucloser" );
	if( closer != null ) closer.style.visibility = "hidden";
}
