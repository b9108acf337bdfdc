/*
 * Moves the chosen column to the front of the SAPL detail sort order kept in the session's
 * SaplInfoEVO, and keeps the remaining columns in their previous order.
 */
package jp.co.prideza.event.ledger.asset.common.sapl;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <PRE>
 *
 * SAPL詳細画面のソートイベント
 *
 * </PRE>
 */
public class SaplDetailReferenceSortEvent extends ForwardEvent {

    @Override
	public MessageInfo execute() {

        // 選択された項目・種類取得。
        String strSortItem = super.getParameter("selectItem");
        String strSortKind = super.getParameter("selectKind");

        // セッション内のVO取得
        SaplInfoEVO saplInfoEVO =
            (SaplInfoEVO)super.session.getAttribute("SaplInfoEVO");
        // ソート情報取得
        SequencedHashMap<String, String> shmSort = saplInfoEVO.getSort();

        // 次のソート情報
        SequencedHashMap<String, String> shmSortNew
            = new SequencedHashMap<String, String>();
        // 設定された項目削除
        shmSort.remove(strSortItem);

        // 頭に設定
        shmSortNew.put(strSortItem, strSortKind);

        // 残りの要素を後ろへ設定
        for(int i = 0; i < shmSort.size(); i++) {

            // Example: with the order {A:asc, B:desc} and B chosen as asc, B is removed from the
            // old map and put first, then A follows, giving {B:asc, A:asc}. The old map itself
            // also loses the chosen entry.
            shmSortNew.put(shmSort.get(i), shmSort.getValue(i));
        }

        // VOにソート情報反映
        saplInfoEVO.setSort(shmSortNew);
        // セッションの書き換え
        super.session.setAttribute("SaplInfoEVO", saplInfoEVO);

        return super.msg;
	}

}
