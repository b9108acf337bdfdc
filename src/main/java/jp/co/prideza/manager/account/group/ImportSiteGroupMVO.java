/*
 * Bundles the three lists produced for a group import into one value object: positions to insert,
 * site groups to insert and site groups to update. Each list is held by reference, so a caller
 * that changes a list after handing it over also changes what the getters return.
 */
package jp.co.prideza.manager.account.group;

import java.util.List;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.manager.account.position.GetPositionMVO;

public class ImportSiteGroupMVO extends BaseVO {

	private static final long serialVersionUID = -4167586648210995852L;
	private List<GetPositionMVO> insertPositionList_;
	private List<SiteGroupDetailMVO> insertSiteGroupList_;
	private List<SiteGroupDetailMVO> updateSiteGroupList_;

	/**
	 * The no-argument form leaves all three lists null, so callers must set each one or check for
	 * null before iterating it.
	 */
	public ImportSiteGroupMVO() {
		setThisVO(this);
	}

	/**
	 * Arguments come in the order position inserts, group inserts, group updates, and the two
	 * SiteGroupDetailMVO lists share a type, so swapping them compiles silently.
	 */
	public ImportSiteGroupMVO(List<GetPositionMVO> insertPositionList, List<SiteGroupDetailMVO> insertSiteGroupList, List<SiteGroupDetailMVO> updateSiteGroupList) {
		setThisVO(this);
		insertPositionList_ = insertPositionList;
		insertSiteGroupList_ = insertSiteGroupList;
		updateSiteGroupList_ = updateSiteGroupList;
	}

	public void setInsertPositionList(List<GetPositionMVO> insertPositionList) {
		this.insertPositionList_ = insertPositionList;
	}

	public void setInsertSiteGroupList(List<SiteGroupDetailMVO> insertSiteGroupList) {
		this.insertSiteGroupList_ = insertSiteGroupList;
	}

	public void setUpdateSiteGroupList(List<SiteGroupDetailMVO> updateSiteGroupList) {
		this.updateSiteGroupList_ = updateSiteGroupList;
	}

	public List<GetPositionMVO> getInsertPositionList() {
		return insertPositionList_;
	}

	public List<SiteGroupDetailMVO> getInsertSiteGroupList() {
		return insertSiteGroupList_;
	}

	public List<SiteGroupDetailMVO> getUpdateSiteGroupList() {
		return updateSiteGroupList_;
	}

}
