/*
 * Refreshes the entry under edit when the entry picker returns. It takes the picked name from the
 * selectEntry session attribute and applies the entry type, value and operator from the request.
 * It then removes selectEntry so the name is not applied again.
 */
package jp.co.prideza.event.analyze.entrysearch;

import jp.co.prideza.event.analyze.EntrySearchInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * エントリー検索のエントリー追加イベント。
 */
public class EntrySearchEntryInputReLoadEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		EntrySearchInfoEVO editEVO = (EntrySearchInfoEVO) session
				.getAttribute("EditEntrySearchInfoEVO");

		//エントリー選択で選択されたエントリーを取得
		String strEntryName = (String) session.getAttribute("selectEntry");

		if (strEntryName != null) {
			// 選択したエントリー名をEVOに保持
			editEVO.setEntryName(strEntryName);
		}

		// 自由記述チェックは現状「false」で設定
		editEVO.setIsFreeInputCheck(false);

		// エントリータイプがエントリーのとき
		if ("1".equals(super.getParameter("entryType"))) {
			// entryType "1" means no value condition. The value and operator the entry already
			// held are left as they were.
			editEVO.setIsValueCheck(false);
		} else {
			// バリューの場合
			editEVO.setIsValueCheck(true);
			editEVO.setValue(super.getParameter("value"));
			editEVO.setOperatorSelect(super
					.getParameter("selectOperator"));
		}

		session.setAttribute("EditEntrySearchInfoEVO", editEVO);
		session.removeAttribute("selectEntry");
		return msg;
	}

}
