package jp.co.prideza.event.maintenance.ledgermenu;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MenuInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * グループメニュー 追加画面へのイベント
 */
public class LedgerMenuGroupAddInputEvent extends ForwardEvent {

    /**
     * 該当イベント実行時、呼び出されるメソッド<br>
     */
    @Override
    public MessageInfo execute() {

        // メニュー情報
        MenuInfoEVO menuInfoEVO = new MenuInfoEVO();

        // セッションに登録する。
        session.setAttribute("AddMenuInfoEVO", menuInfoEVO);
        // 入力画面に遷移する。
        return msg;
    }
}
