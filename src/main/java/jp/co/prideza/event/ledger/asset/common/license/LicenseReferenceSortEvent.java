/*
 * Moves the chosen sort column to the front of the session's sort order with the chosen direction,
 * and keeps the other columns after it in their earlier order. The list itself is refetched later
 * by the reload or view event.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * ライセンス参照テーブルのソートイベント
 *
 */
public class LicenseReferenceSortEvent extends ForwardEvent {

	/**
	 * execute
	 */
	public MessageInfo execute() {

		String strSortItem = getParameter("selectItem");
		String strSortKind = getParameter("selectKind");

		// セッションからデータを取得
		LicenseInfoEVO licenseInfoEVO = (LicenseInfoEVO)session.getAttribute("LicenseInfoEVO");
		SequencedHashMap<String, String> shmSort = licenseInfoEVO.getSort();
		SequencedHashMap<String, String> shmSortNew = new SequencedHashMap<String, String>();

		// Removing the item first keeps it from appearing twice. For example, {name:asc,
		// count:desc} with count and asc selected becomes {count:asc, name:asc}.
		shmSort.remove(strSortItem);
		shmSortNew.put(strSortItem, strSortKind);
		for (int i = 0; i < shmSort.size(); i++) {
			shmSortNew.put(shmSort.get(i), shmSort.getValue(i));
		}

		// A new map replaces the old one, rather than reordering it in place.
		licenseInfoEVO.setSort(shmSortNew);
		session.setAttribute("LicenseInfoEVO", licenseInfoEVO);

		return msg;
	}
}
