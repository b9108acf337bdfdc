/*
 * Builds the display conditions for the IP user list. It names the trn_ip_user_detail table and
 * the main database, lets the base reference event initialise the conditions, then attaches a sort
 * order. The result is stored in the session under IPUserViewInfoEVO, and the reload, list, mail,
 * confirm and submit events in this package read that entry rather than building their own.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.ipuser;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperReferenceEvent;
import jp.co.prideza.event.util.MessageInfo;

public class IPUserReferenceEvent extends SuperReferenceEvent {

    // ##############################################################
    // #################### オーバーライドメソッド ###################
    // ##############################################################

    // -----------------------------------------------------------------------------------------------------------------
    // ■execute ( オーバーライド )
    // -----------------------------------------------------------------------------------------------------------------
    /**
     * 一覧画面表示設定
     */
    @Override
    public MessageInfo execute() {

        // テーブル情報設定
        TableInfoEVO tableInfoEVO = new TableInfoEVO();
        tableInfoEVO.setTableName("trn_ip_user_detail");

        // 表示条件設定
        IPUserViewInfoEVO ipUserViewInfoEVO = new IPUserViewInfoEVO();
        ipUserViewInfoEVO.setDBName(StaticObject.dbControl.getMainDBName());
        ipUserViewInfoEVO.setTableInfoEVO(tableInfoEVO);
        ipUserViewInfoEVO.setIsSummaryUsed(false);

        // 基底Event呼び出し
        try {
            // If the base initialisation records any message, the method returns at once and the
            // session entry is not written.
            super.initLedgerViewConditionEVO(ipUserViewInfoEVO);
            // エラーがあるとき処理終了
            if (!msg.getMessage().isEmpty())
                return msg;
        } catch (Exception e) {
            // An exception during initialisation sets the ERR_TO_TOP route with MSG_013 and
            // likewise skips storing the conditions.
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        // ソート順設定 (列3 → 列1 の昇順)
        SequencedHashMap<Integer, String> shmSort = new SequencedHashMap<Integer, String>();
        // Column 3 is put before column 1, so column 3 is the first sort key and column 1 orders
        // rows that tie on it; swapping the two put calls changes the list order.
        shmSort.put(Integer.valueOf(3), "ASC");
        shmSort.put(Integer.valueOf(1), "ASC");
        ipUserViewInfoEVO.setSortMap(shmSort);

        // 値設定
        session.setAttribute("IPUserViewInfoEVO", ipUserViewInfoEVO);

        return msg;
    }
}
