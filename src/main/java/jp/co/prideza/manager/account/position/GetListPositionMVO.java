/*
 * Carries a set of positions split into two lists, one named undeletable and one named deletable,
 * so both groups can be handed around as one value. Both lists are held by reference and start as
 * null under the no-argument constructor.
 */
package jp.co.prideza.manager.account.position;

import java.util.List;

import jp.co.prideza.event.BaseVO;

public class GetListPositionMVO extends BaseVO {

	private static final long serialVersionUID = -4645213881623850680L;
	private List<GetPositionMVO> undeletablePositionMVO_;
	private List<GetPositionMVO> deletablePositionMVO_;

	public GetListPositionMVO() {
		setThisVO(this);
	}

	/**
	 * The undeletable list comes first and the deletable list second; both have the same type, so
	 * swapping them compiles but reverses which getter returns which.
	 */
	public GetListPositionMVO(List<GetPositionMVO> undeletablePositionMVO, List<GetPositionMVO> deletablePositionMVO) {
		setThisVO(this);
		undeletablePositionMVO_ = undeletablePositionMVO;
		deletablePositionMVO_ = deletablePositionMVO;
	}

	/**
	 * 削除不可の役職リストを取得する。
	 * @return　undeletablePositionMVO_
	 */
	public List<GetPositionMVO> getUndeletablePositionMVO() {
		return undeletablePositionMVO_;
	}

	/**
	 * 削除不可の役職リストをセットする。
	 * @param undeletablePositionMVO
	 */
	public void setUndeletablePositionMVO(List<GetPositionMVO> undeletablePositionMVO) {
		undeletablePositionMVO_ = undeletablePositionMVO;
	}

	/**
	 * 削除可の役職リストを取得する。
	 * @return deletablePositionMVO_
	 */
	public List<GetPositionMVO> getDeletablePositionMVO() {
		return deletablePositionMVO_;
	}

	/**
	 * 削除可の役職リストをセットする。
	 * @param deletablePositionMVO
	 */
	public void setDeletablePositionMVO(List<GetPositionMVO> deletablePositionMVO) {
		deletablePositionMVO_ = deletablePositionMVO;
	}

}
