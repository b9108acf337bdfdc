/*
 * Builds the screen data for the regular DB comparison and stores it in the session under
 * "DiffDataInfoEVO". execute delegates to getRegularInfo, which reads the saved regular-comparison
 * rows through a DiffDataSearchManager bridge and turns each row into an ItemSetupEVO. The DB type
 * and update index come from the first row and are matched against the history map to find the
 * first target DB name. The second target is always the current DB, and the exec flag and result
 * limit are copied from system settings. Any failure is logged and rethrown, and execute turns it
 * into a redirect to the top page.
 */
package jp.co.prideza.event.analyze.diffdata;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.analyze.DiffDataInfoEVO;
import jp.co.prideza.event.base.DBHistoryInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.HistoryUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.diffdatasearch.DiffDataSearchManager;
import jp.co.prideza.manager.ledger.base.diffdatasearch.ForDBDiffDataSearchMVO;

/**
 * DBデータ比較の定期比較の「参照」イベントです。<p/>
 */
public class DiffDataRegularReferenceEvent extends ForwardEvent {

    /* (非 Javadoc)
     * @see jp.co.prideza.event.base.ForwardEvent#execute()
     */
    public MessageInfo execute() {

        DiffDataInfoEVO diffDataInfoEVO = null;

        // If getRegularInfo throws, the session attribute is left as it was and the user is sent
        // to the top page with MSG_013.
        try {
            // 定期読み出し処理の実施
            diffDataInfoEVO = getRegularInfo();
        } catch (Exception ex) {
            // トップページへ
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        // セッションへ格納
        session.setAttribute("DiffDataInfoEVO", diffDataInfoEVO);
        // On success no URL is set here, so msg is returned with only the new session attribute as
        // its effect.
        return msg;
    }

    /**
     * 定期比較情報を取得します。<p/>
     *
     * @return 定期比較情報
     * @throws Exception 定期比較情報取得例外
     */
    private DiffDataInfoEVO getRegularInfo() throws Exception {
        DiffDataInfoEVO diffDataInfoEVO = new DiffDataInfoEVO();
        VOList getVOList = null;
        ForDBDiffDataSearchMVO forDBDiffDataSearchMVO = null;

        // finish runs right after the one execMethod call, so the bridge is released before the
        // rows are processed; if execMethod throws, finish is skipped and control goes straight to
        // the catch.
        try {
            // ブリッジ生成
            super.makeBridge(DiffDataSearchManager.class);
            // 定期比較MVOリスト取得
            getVOList = super.execMethod("getDiffDataSearchMVO");
            // ブリッジ開放
            super.finish();
            // -1 means "not read yet"; the checks in the loop keep only the first row's values, so
            // differing values in later rows are ignored. With no rows both stay -1.
            int intDBType = -1;
            int intUpdateIndex = -1;

            // With an empty result setItemSetupEVOList is never called, so the EVO keeps whatever
            // list its constructor gave it.
            if (!getVOList.isEmpty()) {
                ArrayList<ItemSetupEVO> lstItemSetupEVO = new ArrayList<ItemSetupEVO>();
                ItemSetupEVO itemSetupEVO = null;
                for (int i = 0; i < getVOList.size(); i++) {
                    // The cast requires every element of the list to be a ForDBDiffDataSearchMVO.
                    forDBDiffDataSearchMVO = (ForDBDiffDataSearchMVO) getVOList.getObject(i);
                    itemSetupEVO = new ItemSetupEVO();
                    itemSetupEVO.setLedgerKindName(forDBDiffDataSearchMVO.getLedgerKindName());
                    itemSetupEVO.setLedgerDetailId(forDBDiffDataSearchMVO.getLedgerDetailId());
                    itemSetupEVO.setLedgerId(forDBDiffDataSearchMVO.getLedgerID());
                    itemSetupEVO.setClassification(forDBDiffDataSearchMVO.getClassificationName());
                    itemSetupEVO.setTableTitle(forDBDiffDataSearchMVO.getLedgerDispName());
                    lstItemSetupEVO.add(itemSetupEVO);
                    if (intDBType < 0) {
                        // DBタイプ取得
                        intDBType = forDBDiffDataSearchMVO.getDbType();
                    }
                    if (intUpdateIndex < 0) {
                        // 更新順序取得
                        intUpdateIndex = forDBDiffDataSearchMVO.getUpdateIndex();
                    }
                }
                diffDataInfoEVO.setItemSetupEVOList(lstItemSetupEVO);
            }

            HistoryUtil historyUtil = new HistoryUtil(false);
            diffDataInfoEVO.setAllHistoryInfoEVO(historyUtil.getAllHistoryMap());
            DBHistoryInfoEVO historyInfoEVO = null;
            // Entries are read by position, so the search follows the map's sequence order.
            SequencedHashMap<String, DBHistoryInfoEVO> shmAll = diffDataInfoEVO.getAllHistoryInfoEVO().getAll();
            for (int i = 0; i < shmAll.size(); i++) {
                // 値を取得
                historyInfoEVO = shmAll.getValue(i);
                // An entry must match both the DB type and the update index. The first such entry
                // wins because of the break, and if none matches, TargetDBName_1 is never set.
                if (historyInfoEVO.getDBType() == intDBType) {
                    if (historyInfoEVO.getIndex() == intUpdateIndex) {
                        // 比較対象DB名１を設定
                        diffDataInfoEVO.setTargetDBName_1(historyInfoEVO.getDBName());
                        break;
                    }
                }
            }
            // 比較対象DB名２
            diffDataInfoEVO.setTargetDBName_2(StaticObject.dbControl.getCurrentDBName());
            // 定期比較フラグ・自動実行フラグ・定期前回DBデータ取得より、
            // 定期比較画面を表示する
            diffDataInfoEVO.setIsRegular(true);
            // This flag, taken from the system info, becomes the initial state of the auto-exec
            // choice on the screen.
            diffDataInfoEVO.setIsRegularExec(super.getSystemInfoMVO().getDifferentDataSearchExecFlg());
            // DBデータ比較件数上限取得
            diffDataInfoEVO.setMax(super.getSystemDefineValueMVO().getDiffDataSearchLimit());

        } catch (Exception ex) {
            // The log message carries this class name; the exception is rethrown so execute can
            // redirect.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }

        return diffDataInfoEVO;
    }
}
