/*
 * Carries the parsed dialog data from ShowModalDialogOption.getShowModalDialogData to its script
 * builders: the option string, whether a size pair was found, the parsed width and height, and the
 * sizes reduced for IE.
 */
package jp.co.prideza.common.text;

import jp.co.prideza.event.BaseVO;

/**
 * ShowModalDialogOptionが使用するVO
 */
class ShowModalDialogVO extends BaseVO{

	private static final long serialVersionUID = -7530868393838099193L;

	/**
	 * When false, getShowModalDialogData leaves all four size fields at -1, and callers use only
	 * modalScript.
	 */
	private boolean find;

	private String modalScript;

	private int defaultWidth;

	private int defaultHeight;

	private int IE7Width;

	private int IE7Height;

	public int getDefaultHeight() {
		return defaultHeight;
	}

	public void setDefaultHeight(int defaultHeight) {
		this.defaultHeight = defaultHeight;
	}

	public int getDefaultWidth() {
		return defaultWidth;
	}

	public void setDefaultWidth(int defaultWidth) {
		this.defaultWidth = defaultWidth;
	}

	public boolean isFind() {
		return find;
	}

	public void setFind(boolean find) {
		this.find = find;
	}

	public int getIE7Height() {
		return IE7Height;
	}

	public void setIE7Height(int height) {
		IE7Height = height;
	}

	public int getIE7Width() {
		return IE7Width;
	}

	public void setIE7Width(int width) {
		IE7Width = width;
	}

	public ShowModalDialogVO(){
		super.setThisVO(this);
	}

	public String getModalScript() {
		return modalScript;
	}

	public void setModalScript(String modalScript) {
		this.modalScript = modalScript;
	}
}
