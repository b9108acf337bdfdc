/*
 * Value object bundling the inputs for cutting a string: the target text, a maximum length and an
 * omission string. The no-argument constructor leaves both strings null and maxLength 0, while the
 * three-argument constructor sets all three fields.
 */
package jp.co.prideza.manager.catalogload.controldb;

import jp.co.prideza.event.BaseVO;

public class CuttedStringPropMVO extends BaseVO {
	private static final long serialVersionUID = 3688792474793358131L;

	private String targetString;
	private int maxLength;
	private String omission;

	public CuttedStringPropMVO() {
		setThisVO(this);
	}

	public CuttedStringPropMVO(String targetString, int maxLength, String omission) {
		setThisVO(this);
		this.targetString = targetString;
		this.maxLength = maxLength;
		this.omission = omission;
	}

	public void setTargetString(String targetString) {
		this.targetString = targetString;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public void setOmission(String omission) {
		this.omission = omission;
	}

	public String getTargetString() {
		return targetString;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public String getOmission() {
		return omission;
	}

}
