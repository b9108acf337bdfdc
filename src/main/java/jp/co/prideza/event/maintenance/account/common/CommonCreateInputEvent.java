/*
 * Starts common-account registration by storing a new edit object in the session with the chosen
 * authority, the common flag and empty password fields, which the confirm and submit events then
 * fill and read.
 */
package jp.co.prideza.event.maintenance.account.common;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * アカウント登録画面からの遷移をうけるEvent
 *
 */
public class CommonCreateInputEvent extends ForwardEvent {

    /**
     * @see jp.co.prideza.event.base.ForwardEvent#execute()
     */
    @Override
    public MessageInfo execute() {
        // 選択された権限
        String strAuthority = super.getParameter("authority");

        // [ログインユーザ情報編集]を設定
        UserInfoEVO editVO = new UserInfoEVO();
        editVO.setAuthority( strAuthority );
        editVO.setCommon( true );
        editVO.setPassword("");
        editVO.setRePassword("");
        editVO.setCommon(true);
        session.setAttribute("EditUserInfoEVO", editVO );

        return msg;
    }
}
