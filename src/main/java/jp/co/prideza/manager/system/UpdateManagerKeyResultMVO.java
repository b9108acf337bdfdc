/*
 * Holds three String lists, named for pivot, PC-user and asset-lease manager-key deletes, as the
 * result of a manager-key update. The no-arg constructor starts all three as empty ArrayLists, so
 * callers can add to them without null checks. The three-argument constructor and the setters
 * store the caller's list references directly, null included. The getters return those same live
 * lists.
 */
package jp.co.prideza.manager.system;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.event.BaseVO;

/**
 * 各管理キー更新時の結果格納用VO
 *
 **/
public class UpdateManagerKeyResultMVO extends BaseVO {

	private static final long serialVersionUID = 5429124358648771990L;
	
	/** lstPivotDeleteManagerKey_ */
	private List<String> lstPivotDeleteManagerKey_;
	
	/** lstPCUserDeleteManagerKey_ */
	private List<String> lstPCUserDeleteManagerKey_;
	
	/** lstAssetLeaseDeleteManagerKey_ */
	private List<String> lstAssetLeaseDeleteManagerKey_;

	/**
	 * コンストラクタです。
	 */
	public UpdateManagerKeyResultMVO() {
		setThisVO(this);
		lstAssetLeaseDeleteManagerKey_ = new ArrayList<String>();
		lstPCUserDeleteManagerKey_ = new ArrayList<String>();
		lstPivotDeleteManagerKey_ = new ArrayList<String>();
	}

	/**
	 * コンストラクタです。
	 */
	public UpdateManagerKeyResultMVO(
			List<String> lstPivotDeleteManagerKey,
			List<String> lstPCUserDeleteManagerKey,
			List<String> lstAssetLeaseDeleteManagerKey
	) {
		setThisVO(this);
		// No copies are made, so the caller and this VO share each list, and a later add on either
		// side shows in both.
		lstPivotDeleteManagerKey_ = lstPivotDeleteManagerKey;
		lstPCUserDeleteManagerKey_ = lstPCUserDeleteManagerKey;
		lstAssetLeaseDeleteManagerKey_ = lstAssetLeaseDeleteManagerKey;
	}

	/**
	 * setLstPivotDeleteManagerKeyです。</p>
	 * @param lstPivotDeleteManagerKey List<String>
	 */
	public void setLstPivotDeleteManagerKey(List<String> lstPivotDeleteManagerKey) {
		// A null argument is stored, so the matching getter may return null even on an instance
		// built with the no-arg constructor.
		lstPivotDeleteManagerKey_ = lstPivotDeleteManagerKey;
	}

	/**
	 * setLstPCUserDeleteManagerKeyです。</p>
	 * @param lstPCUserDeleteManagerKey List<String>
	 */
	public void setLstPCUserDeleteManagerKey(List<String> lstPCUserDeleteManagerKey) {
		lstPCUserDeleteManagerKey_ = lstPCUserDeleteManagerKey;
	}

	/**
	 * setLstAssetLeaseDeleteManagerKeyです。</p>
	 * @param lstAssetLeaseDeleteManagerKey List<String>
	 */
	public void setLstAssetLeaseDeleteManagerKey(List<String> lstAssetLeaseDeleteManagerKey) {
		lstAssetLeaseDeleteManagerKey_ = lstAssetLeaseDeleteManagerKey;
	}

	/**
	 * getLstPivotDeleteManagerKeyです。</p>
	 * @return List<String>
	 */
	public List<String> getLstPivotDeleteManagerKey() {
		// Returns the stored list itself, so adding to it updates this result.
		return lstPivotDeleteManagerKey_;
	}

	/**
	 * getLstPCUserDeleteManagerKeyです。</p>
	 * @return List<String>
	 */
	public List<String> getLstPCUserDeleteManagerKey() {
		return lstPCUserDeleteManagerKey_;
	}
	
	/**
	 * getLstAssetLeaseDeleteManagerKeyです。</p>
	 * @return List<String>
	 */
	public List<String> getLstAssetLeaseDeleteManagerKey() {
		return lstAssetLeaseDeleteManagerKey_;
	}

}
