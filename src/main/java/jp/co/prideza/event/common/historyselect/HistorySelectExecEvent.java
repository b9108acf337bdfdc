/*
 * Looks up the history entry for the database name sent in "targetDBName" within the session's
 * HistorySelectInfoEVO, stores it in the session under "DBHistoryInfoEVO", and only then drops the
 * HistorySelectInfoEVO it was read from.
 */
package jp.co.prideza.event.common.historyselect;

import jp.co.prideza.event.base.DBHistoryInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <PRE>
 * 履歴選択実行イベントクラス
 * </PRE>
 */
public class HistorySelectExecEvent extends ForwardEvent {

	/**
	 * 処理
	 * @return メッセージ情報
	 */
	@Override
	public MessageInfo execute() {

		// HistorySelectInfoEVO取得
		HistorySelectInfoEVO historySelectInfoEVO
			= (HistorySelectInfoEVO)this.session.getAttribute("HistorySelectInfoEVO");

		// 選択されたDB名取得（★チェック必要★）
		String strTargetDBName = super.getParameter("targetDBName");

    	// DBHistoryInfoEVO取得
		DBHistoryInfoEVO historyInfoEVO
			= historySelectInfoEVO.getAllHistoryInfoEVO().getAll().get(strTargetDBName);

    	// セッションに設定（DBHistoryInfoのキーで使用）
		super.session.setAttribute("DBHistoryInfoEVO" , historyInfoEVO);

		// HistorySelectInfoEVOはセッションから破棄
		super.session.removeAttribute("HistorySelectInfoEVO");

		return this.msg;
	}
}
