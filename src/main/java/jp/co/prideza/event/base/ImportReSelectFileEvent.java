/*
 * Clears the import-in-progress flag through the inherited setter and returns the inherited msg
 * unchanged.
 */
package jp.co.prideza.event.base;

import jp.co.prideza.event.util.MessageInfo;

/**
 * 「取消」ボタンを押した際のファイル選択画面へ戻るイベント
 */
public class ImportReSelectFileEvent	extends ForwardEvent {
	@Override
	public MessageInfo execute() {
		super.setNowExecImportFlg(false);
		return msg;
	}
}
