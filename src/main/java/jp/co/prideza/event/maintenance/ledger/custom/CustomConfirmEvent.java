/*
 * Validates a custom ledger definition before confirmation. It first copies the title and
 * description parameters into the session's TableInfoEVO, so the input page keeps them. It then
 * checks, in order, that the title is present, fits the custom_name column's byte limit, that the
 * description fits the stored limit, and that the item list is neither empty nor longer than
 * StaticFinal.MAX_VIEW_COLUMN. The first failure adds one message, sets nextEvent to
 * CUSTOM_INPUT_EVENT and returns, so the user sees only one error per request.
 */
package jp.co.prideza.event.maintenance.ledger.custom;

import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

public class CustomConfirmEvent extends ForwardEvent {

	public MessageInfo execute() {
		//CustomEditEVOを取得
		CustomEditEVO customEditEVO = (CustomEditEVO)session.getAttribute("CustomEditEVO");
		//TableInfoEVOを取得
		TableInfoEVO tableInfoEVO = customEditEVO.getTableInfoEVO();

		// テーブル名、説明文を取得
		String strTableTitle = super.getParameter("tableTitle");
		String strDescription = super.getParameter("descriptin");


		// 前の入力パラメータを保持
		tableInfoEVO.setTableTitle(strTableTitle);
		tableInfoEVO.setDescription(strDescription);
		customEditEVO.setTableInfoEVO(tableInfoEVO);
		// バリデーションチェック

		// マスタで定義されている最大文字数の取得
		int intMaxTableTitle;

		// マスタからデータを取得
		try{
			// If the column limit cannot be read, the user goes to the top page with MSG_013
			// before any check runs.
			intMaxTableTitle = super.getMaxLength("trn_custom_ledger_info", "custom_name");
		} catch (Exception ex) {
			this.msg.setURL("ERR_TO_TOP");
			this.msg.addMessage("MSG_013");
			return this.msg;
		}

		if(strTableTitle.length() == 0) {
			// An empty title stops here, so the length checks never see it.
			super.msg.addMessage("MSG_175");
			super.msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "CUSTOM_INPUT_EVENT");

			// エンドオブイベント
			return this.msg;
		}

		// 長さチェック

		if(!CheckUtil.isByteLength(strTableTitle, intMaxTableTitle)) {
			super.msg.setURL("ERR_TO_EVENT");

			super.msg.addMessageWithSub("MSG_176", "MSG_208", intMaxTableTitle + "");

			request.setAttribute("nextEvent", "CUSTOM_INPUT_EVENT");

			// エンドオブイベント
			return this.msg;
		}

		// 説明文のチェック
		if(!CheckUtil.isByteLength(strDescription, customEditEVO.getDescriptionMaxLength())) {
			super.msg.setURL("ERR_TO_EVENT");
			super.msg.addMessageWithSub("MSG_203", "MSG_208", customEditEVO.getDescriptionMaxLength() + "");
			request.setAttribute("nextEvent", "CUSTOM_INPUT_EVENT");

			// エンドオブイベント
			return this.msg;
		}

		// A ledger with no item rows is rejected with MSG_046.
		if(customEditEVO.getDetailList().isEmpty()){
			super.msg.addMessage("MSG_046");
			super.msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "CUSTOM_INPUT_EVENT");

			// エンドオブイベント
			return this.msg;
		}

		if(customEditEVO.getDetailList().size() > StaticFinal.MAX_VIEW_COLUMN) {
			// The sub message always shows the literal text 1023, whatever value
			// StaticFinal.MAX_VIEW_COLUMN holds.
			super.msg.addMessageWithSub("MSG_189", "MSG_230", "1023");
			super.msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "CUSTOM_INPUT_EVENT");

			// エンドオブイベント
			return this.msg;
		}

		// Reaching here means every check passed; this method sets no URL on msg.
		return this.msg;
	}
}
