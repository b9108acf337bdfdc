/*
 * Commits the string initial-selection edit. It first sends the ledger IDs of the whole edit list
 * to DecodeItemManager. It then sends the IDs of the entries the confirm event found to be new to
 * ItemSetupManager for removal from the filter items. The second call is skipped if the first
 * throws. The outcome goes to the request as a SubmitResultEVO, and the edit session attributes
 * are cleared on success and failure alike.
 */
package jp.co.prideza.event.maintenance.ledger.viewunit;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.decodeitem.DecodeItemMVO;
import jp.co.prideza.manager.ledger.base.decodeitem.DecodeItemManager;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/**
 * ビューユニット編集初期選択（文字列）画面の確定ボタンイベントです。<br>
 * 
 *  
 */
public class ViewUnitByteSubmitEvent extends ForwardEvent {

    /**
     * ビューユニット編集初期選択（文字列）画面で確定ボタンが押された場合に実行されます。<br>
     * 編集中のリストを登録し、新たに追加された項目をフィルタ項目から削除します。<br>
     * 処理結果をrequestにセットし、画面情報をsessionから削除します。
     * 
     * @return メッセージ情報
     * @see jp.co.prideza.event.base.EVOEvent#execute()
     */
    public MessageInfo execute() {
        ItemDecodeListEVO itemDecodeListEVO = (ItemDecodeListEVO) session.getAttribute("EditByteItemDecodeListEVO");
        // The confirm event sets this list; it holds only the entries whose ledger IDs were absent
        // from the database-based list.
        ItemDecodeListEVO newItemDecodeListEVO = (ItemDecodeListEVO) session.getAttribute("addItemDecodeListEVO");

        SubmitResultEVO submitResultEVO = new SubmitResultEVO();

        try {
            // 選択不可にする情報のセット
            setDecodeItem(itemDecodeListEVO);

            // 新たに追加する情報のチェック
            checkFilterNewAddedDecodeItem(newItemDecodeListEVO);

            // 処理正常終了
            submitResultEVO.setResult(true);

            // 例外処理
        } catch (Exception ex) {
            // If either manager call fails, the result is false; the helper that threw has already
            // logged the error.
            submitResultEVO.setResult(false);
        }

        // リクエストに修正結果をセット
        request.setAttribute("SubmitResultEVO", submitResultEVO);

        // 画面情報を削除
        session.removeAttribute("EditByteItemDecodeListEVO");
        session.removeAttribute("addItemDecodeListEVO");
        // These are cleared on both outcomes, so the edit list, the additions and the narrow map
        // do not carry over to the next edit.
        session.removeAttribute("shmLedgerNarrow");

        return msg;
    }

    /**
     * 選択不可可能情報をデータベースにセットします。
     * 
     * @param p_itemDecodeListEVO セットする選択不可可能情報
     * @throws 例外をスローします
     */
    private void setDecodeItem(ItemDecodeListEVO p_itemDecodeListEVO) throws Exception {
        try {
            // マネージャに受け渡すMVOを生成
            DecodeItemMVO decodeItemMVO = new DecodeItemMVO();
            ArrayList<ItemDecodeEVO> submitArrayList = p_itemDecodeListEVO.getItemDecodeEVOList();
            List<String> listLedgerID = new ArrayList<String>(submitArrayList.size());
            // Only ledger IDs are sent, in list order, together with the list's single decode
            // type. For example, entries A and C with type 2 become IDs [A, C] and type 2.
            for (int i = 0; i < submitArrayList.size(); i++) {
                ItemDecodeEVO itemDecodeEVO = submitArrayList.get(i);
                listLedgerID.add(itemDecodeEVO.getLedgerId());
            }
            // MVOにセット
            decodeItemMVO.setLedgerID(listLedgerID);
            decodeItemMVO.setDecodeType(p_itemDecodeListEVO.getDecodeType());

            // 文字列コード選択管理マネージャーを起動
            super.makeBridge(DecodeItemManager.class);
            // 文字列データ項目をセット
            super.execMethod("setDecodeItemMVO", decodeItemMVO);
            super.finish();

            // 例外処理
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            // The error is rethrown after logging, so execute skips the filter removal and reports
            // failure.
            throw ex;
        }
    }

    /**
     * フィルタデータ項目から、追加された選択不可可能リストに存在するものを削除します。
     * 
     * @param p_itemDecodeListEVO 追加された選択不可可能リスト
     * @throws 例外をスローします
     */
    private void checkFilterNewAddedDecodeItem(ItemDecodeListEVO p_itemDecodeListEVO) throws Exception {
        try {
            // マネージャに受け渡すMVOを生成
            DecodeItemMVO decodeItemMVO = new DecodeItemMVO();
            ArrayList<ItemDecodeEVO> submitArrayList = p_itemDecodeListEVO.getItemDecodeEVOList();
            List<String> listLedgerID = new ArrayList<String>(submitArrayList.size());
            for (int i = 0; i < submitArrayList.size(); i++) {
                ItemDecodeEVO itemDecodeEVO = submitArrayList.get(i);
                listLedgerID.add(itemDecodeEVO.getLedgerId());
            }
            // MVOにセット
            decodeItemMVO.setLedgerID(listLedgerID);
            // The MVO has the same shape as in setDecodeItem but is built from the new entries
            // only, so only their IDs are sent for filter removal.
            decodeItemMVO.setDecodeType(p_itemDecodeListEVO.getDecodeType());

            // item項目設定マネージャーを起動
            super.makeBridge(ItemSetupManager.class);
            // 選択不可能リストのフィルタ項目削除を実行
            super.execMethod("truncateDecodeFilterItem", decodeItemMVO);
            // マネージャーを閉じる
            super.finish();

            // 例外処理
        } catch (Exception ex) {
            // エラーメッセージをLogに出力
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            // The error is rethrown after logging, so execute reports the submit as failed.
            throw ex;
        }

    }
}
