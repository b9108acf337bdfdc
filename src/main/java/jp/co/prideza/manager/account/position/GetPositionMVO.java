/*
 * Value object for one position: its ID, name and description, each a String that stays null under
 * the no-argument constructor. The three-argument constructor takes them in the order ID, name,
 * description, which differs from the order in which the getters are declared.
 */
package jp.co.prideza.manager.account.position;

import jp.co.prideza.event.BaseVO;

public class GetPositionMVO extends BaseVO {

	private static final long serialVersionUID = -3566506465918887743L;
	private String positionID_;
	private String positionName_;
	private String description_;

	public GetPositionMVO() {
		setThisVO(this);
	}

	public GetPositionMVO(String positionID, String positionName, String description) {
		setThisVO(this);
		positionID_ = positionID;
		positionName_ = positionName;
		description_ = description;

	}

	public String getDescription() {
		return description_;
	}

	public void setDescription(String description) {
		description_ = description;
	}

	public String getPositionID() {
		return positionID_;
	}

	public void setPositionID(String positionID) {
		positionID_ = positionID;
	}

	public String getPositionName() {
		return positionName_;
	}

	public void setPositionName(String positionName) {
		positionName_ = positionName;
	}

}
