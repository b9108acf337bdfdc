/*
 * Prepares the edit screen by turning the selected inventory row into an ordered map from column
 * display name to value. Headers come from the session's InvViewInfoEVO and values from its
 * "ViewInvInfoEVO". The map is stored as "EditInvReferenceDetail" for
 * NetworkDeviceUpdateConfirmEvent.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.OneLineInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <dl>
 * <dt>機能概要：ネットワーク情報更新処理を行う。</dt>
 * <dd>
 * <ol>
 * <li>棚卸照会・一覧表示、棚卸照会・カード表示画面より更新処理にて選択を行った1件のデータに対して</li>
 * <li>ネットワーク情報の更新を行うための処理をします。</li>
 * <li>その際に一覧表示のために保持していた、ヘッダ情報とリスト情報を統合し設定します。</li>
 * </ol>
 * </dd>
 * </dl>
 */
public class NetworkDeviceUpdateEvent extends ForwardEvent {

    /**
     * <dl>
     * <dt>目的：ネットワーク情報更新画面表示前処理を行う。</dt>
     * <dd>
     * <ol>
     * </ol>
     * 
     * </dd>
     * </dl>
     * @return メッセージ情報
     */
    @SuppressWarnings("unchecked")
    @Override
    public MessageInfo execute() {
        try {
            // 棚卸元情報取得
            InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO) session.getAttribute("InvViewInfoEVO");

            // ヘッダ情報取得
            ArrayList<HeaderInfoEVO> headerList = invViewInfoEVO.getHeaderInfoEVOList();

            // 単品データ取得
            OneLineInfoEVO oneLineInfoEVO = (OneLineInfoEVO) session.getAttribute("ViewInvInfoEVO");
            // Row values line up with headers by position; the same index i pairs them below.
            ArrayList<String> dataList = oneLineInfoEVO.getOneLineData();

            SequencedHashMap<String, String> shmInvView = new SequencedHashMap<String, String>();
            for (int i = 0; i < headerList.size(); i++) {
                // Keys are display names, so two headers with the same display name leave one
                // entry holding the later value.
                shmInvView.put(headerList.get(i).getDispName(), dataList.get(i));
            }

            session.setAttribute("EditInvReferenceDetail", shmInvView);
        } catch (Exception ex) {
            // Any failure, such as a missing session object or a row shorter than the header list,
            // sends the user to the top screen with MSG_013.
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        return msg;
    }

}
