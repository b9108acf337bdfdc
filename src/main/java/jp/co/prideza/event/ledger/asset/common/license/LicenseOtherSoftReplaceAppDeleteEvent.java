/*
 * Removes the replacement app name currently being edited (EditReplaceName) from the session
 * replacement list. Rows with a matching name that are in mode "NEW" are taken out of the list;
 * other matching rows stay but are marked "DELETE". The updated list is stored back under
 * "LicenseOtherSoftReplaceInfoEVO".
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
public class LicenseOtherSoftReplaceAppDeleteEvent extends ForwardEvent
{

    /**
     * 代替時ソフト情報登録画面で、代替時アプリ名削除時に使用される
     * イベントクラス
     *  */
    public LicenseOtherSoftReplaceAppDeleteEvent()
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
        //データ格納用リスト取得
        ArrayList<LicenseOtherSoftReplaceDetailInfoEVO> tmpList = editVO.getLstReplaceDetail();
        //一時データ格納
        LicenseOtherSoftReplaceDetailInfoEVO tmpInfo = new LicenseOtherSoftReplaceDetailInfoEVO();
        // -1 means no matching "NEW" row was found.
        int deleteRow = -1;

        //削除対象のアプリ名をセット
        tmpInfo.setAppName(editVO.getEditReplaceName());
        //リスト格納データチェック(削除データ対象探し)
        for (int i = 0; i < tmpList.size(); i++) {
            LicenseOtherSoftReplaceDetailInfoEVO tmp = tmpList.get(i);
            String appName = tmp.getAppName();
            //リスト内からアプリ名が一致したものを選ぶ
            if (appName.equals(tmpInfo.getAppName())) {
                String editMode = tmp.getEditMode();
                //新規のものならばリストから削除
                if (editMode.equals("NEW")) {
                    // Only the index of the last matching NEW row is kept, so one NEW row is
                    // removed per request.
                    deleteRow = i;
                } else {
                    //新規のものでない場合、新しく削除を行ったことからDBにある が更新でなく削除となる
                    tmp.setEditMode("DELETE");
                    tmpList.set(i, tmp);
                }
            }
        }

        //新規データ削除
        if (deleteRow != -1) {
            // Removing after the loop keeps the indexes steady during iteration; remove(int) drops
            // the row at that position.
            tmpList.remove(deleteRow);
        }

        //リストを再設定
        editVO.setLstReplaceDetail(tmpList);

        //セッションに格納
        session.setAttribute("LicenseOtherSoftReplaceInfoEVO", editVO);
        return msg;
    }
}
