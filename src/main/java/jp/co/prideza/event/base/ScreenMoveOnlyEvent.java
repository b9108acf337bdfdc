package jp.co.prideza.event.base;

import jp.co.prideza.event.util.MessageInfo;

/**
 * 画面遷移のみを行うイベントクラス。
 * 単純に画面のFORWARDのみを行う。
 */
public class ScreenMoveOnlyEvent extends ForwardEvent {

	/**
	 * イベント処理を実行する。
	 * ネットワーク機器更新選択イベントの場合のみ更新フラグの設定を行う。
	 */
	@Override
	public MessageInfo execute() {
		//編集フラグ
		boolean bln_Status = true;
		//イベント名の取得
		String p_eventName = request.getParameter("eventName");
		//ネットワーク機器更新選択イベントで、更新フラグの設定に失敗したなら
		if ("INV_NETWORK_DEVICE_UPDATE_SELECT_EVENT".equals(p_eventName)
				&& !super.setNetworkDeviceUpdateFlg(session)) {
			//編集フラグをfalse
			bln_Status = false;
		}
		//編集フラグがfalseなら
		if (!bln_Status) {
			//エラーメッセージの戻り
			return super.getNetworkDeviceUpdateErrMsg();
		} else {
			//メッセージの戻り
			return this.msg;
		}
	}
}
