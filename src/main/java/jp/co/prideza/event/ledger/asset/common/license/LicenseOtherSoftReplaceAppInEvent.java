/*
 * Records the replacement name being edited and appends each submitted "allApp" value to the EVO's
 * in-edit app list, then stores the EVO back in the session.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <H2>代替時ソフト情報登録画面 
 * 代替時アプリ名登録リクエストを受け取るイベントクラス</H2>
 * 
 */
public class LicenseOtherSoftReplaceAppInEvent extends ForwardEvent
{

    /**
     * 代替時ソフト情報登録画面で、代替時アプリ名登録時に使用される
     * イベントクラス
     *  */
    public LicenseOtherSoftReplaceAppInEvent()
    {
    }

    /**
     * 代替時アプリ名登録処理
     *  */
    @Override
    public MessageInfo execute()
    {
        //セッションよりデータ取得
        LicenseOtherSoftReplaceInfoEVO editVO = (LicenseOtherSoftReplaceInfoEVO) session
                        .getAttribute("LicenseOtherSoftReplaceInfoEVO");
        //データ受取
        String strReplaceName = super.getParameterNative("replaceName");
        // The loop below reads this array's length, so at least one allApp value must be
        // submitted.
        String[] strAllApp = super.getParameterValuesNative("allApp");
        editVO.setEditReplaceName(strReplaceName);

        ArrayList<String> lstAppName = editVO.getLstEditReplaceEditInfo();

        //選択されたアプリ名をセットし、セットし終わったArrayListをEVOに再登録
        for (int i = 0; i < strAllApp.length; i++) {
            // Values are appended in submitted order, and ArrayList.add does not reject
            // duplicates, so an app sent twice appears twice.
            lstAppName.add(strAllApp[i]);
        }

        editVO.setLstEditReplaceEditInfo(lstAppName);
        //セッション更新
        session.setAttribute("LicenseOtherSoftReplaceInfoEVO", editVO);

        return msg;
    }
}
