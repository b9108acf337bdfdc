/*
 * Copies the title, description, ledger type and X-P mode flag from the request into the session's
 * TableInfoEVO before any check runs, so the reinput screen shows what was entered. The checks
 * then run in order: the title must not be empty and must fit the byte length of the display-name
 * column, no existing ledger menu may have the same name, the description must fit the stored
 * maximum, and a ledger type must be given. Each failure returns to
 * LEDGER_CONTROL_CREATE_NAME_REINPUT_EVENT, and a database failure goes to the top page with
 * MSG_013.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;

import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.util.MenuInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * LedgerControlCreateInputEvent.java<br>
 * 台帳作成要求イベント
 */
public class LedgerControlCreateInputEvent extends ForwardEvent {


	/**
	 * 台帳作成要求。
	 * <p>
	 * 入力された台帳情報をチェックする。
	 * </p>
	 * @return メッセージ情報
	 */
	@Override
	public MessageInfo execute() {

		LedgerControlInfoEVO ledgerControlInfoEVO = (LedgerControlInfoEVO) session
				.getAttribute("LedgerControlInfoEVO");



		// 台帳情報
		TableInfoEVO tableInfoEVO = ledgerControlInfoEVO.getTableInfoEVO();

		// 画面情報格納
		// 入力欄情報
		String strTitle = super.getParameter("tableTitle");
		String strDescriptin = super.getParameter("descriptin");
		// 台帳種別
		String strTableType = super.getParameter("tableType");
		// X-Pモード対応状態（初期値はfalse）
		boolean notManageXpMode = Boolean.valueOf(super.getParameter("selectNotManageXpMode")).booleanValue();


		// 台帳情報EVOに入力値を登録
		tableInfoEVO.setTableTitle(strTitle);
		tableInfoEVO.setDescription(strDescriptin);
		// ★ 台帳種別を選択している場合は、選択した種別に変更する
		if(strTableType != null) {
			// A missing type keeps the type already in the EVO, but the check at the end still
			// rejects the request.
			tableInfoEVO.setTabelType(strTableType);
		}
		// ★ X-Pモード対応状態を設定する
		tableInfoEVO.setNotManageXpMode(notManageXpMode);


		// 登録情報入力完了時に再セット
		ledgerControlInfoEVO.setTableInfoEVO(tableInfoEVO);

		// 台帳制御管理EVOを再度セットする
		session.setAttribute("LedgerControlInfoEVO", ledgerControlInfoEVO);


		// 台帳表示名の最大文字数を取得
		int intMaxTableTitle;
		try {
			// The column length is fetched before the empty check, so a database failure is
			// reported ahead of an empty title.
			intMaxTableTitle = super.getMaxLength("mst_ledger_kind_info", "ledger_disp_name");
		} catch (Exception ex) {
			msg.setURL("ERR_TO_TOP");
			//[MSG_013]
			msg.addMessage("MSG_013");
			return msg;
		}

		// 未指定
		if (strTitle.length() == 0) {
			//[MSG_175]
			msg.addMessage("MSG_175");
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "LEDGER_CONTROL_CREATE_NAME_REINPUT_EVENT");
			return msg;
		}
		// 名称のバイト数が規定より長い場合
		if (!CheckUtil.isByteLength(strTitle, intMaxTableTitle)) {
			// [MSG_176]
			msg.setURL("ERR_TO_EVENT");
			//[MSG_208]
			msg.addMessageWithSub("MSG_176", "MSG_208", String.valueOf(intMaxTableTitle));
			request.setAttribute("nextEvent", "LEDGER_CONTROL_CREATE_NAME_REINPUT_EVENT");
			return msg;
		}


		// 入力した台帳表示名（正式名称）と同じものがないかチェック
		try {
			// メニュー情報取得
			ArrayList<MenuInfoEVO> lstMenuInfoEVO = super.getLedgerMenuList();
			// Names are compared with case-sensitive equals, so titles that differ only in letter
			// case are accepted.
			for (int i = 0; i < lstMenuInfoEVO.size(); i++) {

				// 無ければループ終わりで次処理へ
				if (lstMenuInfoEVO.get(i).getName().equals(strTitle)) {
					// 同じものがあるので、エラー。
					msg.addMessage("MSG_306");
					msg.setURL("ERR_TO_EVENT");
					request.setAttribute("nextEvent", "LEDGER_CONTROL_CREATE_NAME_REINPUT_EVENT");
					return msg;
				}
			}
		} catch (Exception ex) {
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}


		// 台帳説明の最大文字数は台帳情報EVOに格納しているものを使用
		if (!CheckUtil.isByteLength(strDescriptin, ledgerControlInfoEVO.getDescriptionMaxLength())) {

			// [MSG_203]
			//[MSG_208]
			msg.setURL("ERR_TO_EVENT");
			// The maximum comes from the EVO, where the name input event stored it when creation
			// began.
			msg.addMessageWithSub("MSG_203", "MSG_208", String.valueOf(ledgerControlInfoEVO.getDescriptionMaxLength()));
			request.setAttribute("nextEvent", "LEDGER_CONTROL_CREATE_NAME_REINPUT_EVENT");
			return msg;
		}


		// 台帳の種別を未指定
		if(strTableType == null || strTableType.length() == 0) {
			// MSG_305
			msg.addMessage("MSG_305");
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "LEDGER_CONTROL_CREATE_NAME_REINPUT_EVENT");
			return msg;
		}

		return msg;
	}
}
