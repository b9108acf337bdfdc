/*
 * Records the replacement name being edited and removes each submitted "selectApp" value from the
 * EVO's in-edit app list, then stores the EVO back in the session.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <H2>代替時ソフト情報登録画面 
 * 代替時アプリ名削除リクエストを受け取るイベントクラス</H2>
 * 
 */
public class LicenseOtherSoftReplaceAppOutEvent extends ForwardEvent
{

    /**
     * 代替時ソフト情報登録画面で、代替時アプリ名削除時に使用される
     * イベントクラス
     *  */
    public LicenseOtherSoftReplaceAppOutEvent()
    {
    }

    /**
     * 代替時アプリ名削除処理
     *  */
    @Override
    public MessageInfo execute()
    {
        //セッションよりデータ取得
        LicenseOtherSoftReplaceInfoEVO editVO = (LicenseOtherSoftReplaceInfoEVO) session
                        .getAttribute("LicenseOtherSoftReplaceInfoEVO");
        //データ受取
        String strReplaceName = super.getParameterNative("replaceName");
        // The loop below reads this array's length, so at least one selectApp value must be
        // submitted.
        String[] strSelectApp = super.getParameterValuesNative("selectApp");
        editVO.setEditReplaceName(strReplaceName);
        ArrayList<String> lstAppName = editVO.getLstEditReplaceEditInfo();

        //選択されたアプリ名をアプリ名のリストから削除
        for (int i = 0; i < strSelectApp.length; i++) {
            // remove(Object) drops only the first equal entry for each value and ignores values
            // not in the list, e.g. [A, B, A] with A selected becomes [B, A].
            lstAppName.remove(strSelectApp[i]);
        }

        editVO.setLstEditReplaceEditInfo(lstAppName);
        //セッションに格納
        session.setAttribute("LicenseOtherSoftReplaceInfoEVO", editVO);

        return msg;
    }
}
