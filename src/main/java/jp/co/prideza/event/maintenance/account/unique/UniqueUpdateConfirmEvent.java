/*
 * Validates the edited name of an existing account and records the chosen export flag. The name
 * and flag are written into the session's EditUserInfoEVO before validation, so a reinput shows
 * what was entered. The name is then checked for presence and against the user_name column's byte
 * limit read from trn_loginuser_table. Any message forwards to the update reinput event, and
 * failing to read the limit closes the window with MSG_013.
 */
package jp.co.prideza.event.maintenance.account.unique;

import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

public class UniqueUpdateConfirmEvent extends ForwardEvent{

    public MessageInfo execute(){

        String strName = super.getParameter("userName");

        // NPE対応
        boolean bExportFlag = false;
        String strExportFlag = super.getParameter("exportFlag");
        if(strExportFlag != null){
            // A missing parameter leaves the flag false; only the exact value "1" makes it true.
            bExportFlag = strExportFlag.equals("1") ? true : false;
        }

        // セッション上に保持しているEVOを取得。
        UserInfoEVO editVO = (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
        editVO.setUserName(strName);	// 名称のセット
        // ExportFlagOther receives the raw parameter just below. It is therefore null, not "0",
        // when the parameter is absent, unlike the value UniqueDetailViewEvent stores.
        editVO.setExportFlag(bExportFlag);	// エクスポートフラグのセット

        // エクスポートフラグの保持
        session.setAttribute("ExportFlagOther",strExportFlag);

        // ユーザー情報編集用EVOを画面用にセッションへ登録
        session.setAttribute("EditUserInfoEVO",editVO);

        // DBから直接DBカラムの長さを取得
        int intMaxName;
        try{
            intMaxName = super.getMaxLength("trn_loginuser_table", "user_name");
        }catch(Exception ex){
            // 例外発生
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }

        // 名称 入力チェック
        if(strName.length() == 0){
            msg.addMessage("MSG_059");   // 名称は入力必須
        }else if(!CheckUtil.isByteLength(strName,intMaxName)) {
            msg.addMessageWithSub("MSG_094","MSG_208",String.valueOf(intMaxName));
        }

        // エラーメッセージが存在すれば、再度入力画面へ
        if(msg.getMessage().size() > 0){
            // ユーザー情報入力画面へ再入力させる
            msg.setURL("ERR_TO_EVENT");
            request.setAttribute("nextEvent","ACCOUNT_UNIQUE_UPDATE_REINPUT_EVENT");
        }

        return msg;
    }
}
