/*
 * Removes one item row from the session's custom ledger edit by the position in deleteIndex. It
 * also keeps the title and description currently typed, so the input page redisplays the edit as
 * it was.
 */
package jp.co.prideza.event.maintenance.ledger.custom;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

public class CustomDeleteEvent extends ForwardEvent {

	public MessageInfo execute() {

		//CustomEditEVOを取得
		CustomEditEVO customEditEVO = (CustomEditEVO)session.getAttribute("CustomEditEVO");

		//削除対象のインデックスを取得
		String strDeleteIndex = super.getParameter("deleteIndex");

		// A non-numeric parameter makes parseInt throw; remove(int) removes by position and throws
		// if the index is outside 0 to size-1. Later rows shift up, so removing 1 from [A, B, C]
		// leaves [A, C].
		int intDeleteIndex = Integer.parseInt(strDeleteIndex);

		customEditEVO.getDetailList().remove(intDeleteIndex);

		//TableInfoEVOを取得
		TableInfoEVO tableInfoEVO = customEditEVO.getTableInfoEVO();

		// テーブル名、説明文を取得
		String strTableTitle = super.getParameter("tableTitle");
		String strDescription = super.getParameter("descriptin");

		// 前の入力パラメータを保持
		tableInfoEVO.setTableTitle(strTableTitle);
		tableInfoEVO.setDescription(strDescription);
		customEditEVO.setTableInfoEVO(tableInfoEVO);

		//CustomEditEVOをセット
		session.setAttribute("CustomEditEVO", customEditEVO);

		return this.msg;
	}

}
