/*
 * Prepares the entry under edit, kept in the session as EditEntrySearchInfoEVO, before the entry
 * input screen opens. When a selectIndex parameter is given, the entry is taken from the one-time
 * list or the fixed list, depending on the DirectInputCheck flag kept from earlier requests. When
 * there is no selectIndex, a blank entry is started and the regularInput parameter decides which
 * list it belongs to. The last keyword and any chosen database history are then carried over, and
 * the flag is saved back.
 */
package jp.co.prideza.event.analyze.entrysearch;

import java.util.ArrayList;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.analyze.EntrySearchInfoEVO;
import jp.co.prideza.event.analyze.EntrySearchRegularInfoEVO;
import jp.co.prideza.event.base.DBHistoryInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * エントリー検索のエントリー追加イベント。
 */
public class EntrySearchEntryInputEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		EntrySearchInfoEVO editEVO = new EntrySearchInfoEVO();

		// 一度きりフラグの取得
		boolean directInputCheck = false;
		// The flag is read through toString and parsed, so a missing attribute leaves it false,
		// which means the fixed list.
		if (session.getAttribute("DirectInputCheck") != null) {
			directInputCheck = Boolean.parseBoolean(session.getAttribute(
					"DirectInputCheck").toString());
		}

		String strSelectIndex = super.getParameter("selectIndex");

		if (strSelectIndex != null) {

			// 検索データを選択した場合

			EntrySearchRegularInfoEVO entrySearchRegularInfoEVO = null;
			ArrayList<EntrySearchInfoEVO> lstEntrySearchInfoEVO = null;

			if (directInputCheck) {
				// 一度きりのリストを取得
				entrySearchRegularInfoEVO = (EntrySearchRegularInfoEVO) session
						.getAttribute("EntrySearchDirectInfoEVO");
				lstEntrySearchInfoEVO = entrySearchRegularInfoEVO
						.getEntrySearchInfoEVOList();
			} else {
				// 固定実行のリストを取得
				entrySearchRegularInfoEVO = (EntrySearchRegularInfoEVO) session
						.getAttribute("EntrySearchRegularInfoEVO");
				lstEntrySearchInfoEVO = entrySearchRegularInfoEVO
						.getEntrySearchInfoEVOList();
			}

			// 選択したインデックスのEVOを取得

			int intSelectIndex = Integer.parseInt(strSelectIndex);
			// selectIndex must parse as an integer and be a valid index into the chosen list. The
			// index is kept on the working entry so that the finishing event can replace that
			// item.
			EntrySearchInfoEVO nowEntrySearchInfoEVO = lstEntrySearchInfoEVO
					.get(intSelectIndex);

			try {
				editEVO = (EntrySearchInfoEVO) nowEntrySearchInfoEVO
						.getCopyThisVO();
				editEVO.setSelectIndex(intSelectIndex);

			} catch (Exception ex) {
				Logger.error(this, "Object Copy Err!! : " + getClass().getName(), ex);
				msg.setURL("SYSTEM_ERR");
				return msg;
			}

		} else {
			// 新規の場合
			String strRegular = super.getParameter("regularInput");
			// 固定実行か
			if (strRegular != null && strRegular.equals("1")) {
				// regularInput "1" marks a new fixed entry. Any other value, or none, makes it a
				// one-time entry, and the flag is set to match.
				editEVO.setIsRegular(true);
				directInputCheck = false;
			} else {
				editEVO.setIsRegular(false);
				directInputCheck = true;
			}
		}

		// キーワードの表示
		EntrySearchInfoEVO lastEntrySearchInfoEVO = (EntrySearchInfoEVO) session
				.getAttribute("EntrySearchInfoEVO");
		if (lastEntrySearchInfoEVO != null) {
			editEVO.setEntryKeyWard(lastEntrySearchInfoEVO.getEntryKeyWard());
		}

		// ヒストリー情報の保持
		DBHistoryInfoEVO historyInfoEVO = (DBHistoryInfoEVO) session
				.getAttribute("DBHistoryInfoEVO");
		// A history chosen on the history selection screen overrides whatever history the entry
		// held.
		if (historyInfoEVO != null) {
			editEVO.setTargetDBHistoryInfoEVO(historyInfoEVO);
		}

		session.setAttribute("EditEntrySearchInfoEVO", editEVO);

		// 一度きりチェックの保持
		session.setAttribute("DirectInputCheck", directInputCheck);
		return msg;
	}

}
