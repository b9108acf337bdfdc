/*
 * Saves the regular comparison settings prepared by the reference event. execute takes the
 * DiffDataInfoEVO from the session and the autoExec request flag, then calls updateRegular.
 * updateRegular builds one ForDBDiffDataSearchMVO per chosen ledger, inserts them through
 * DiffDataSearchManager, and then updates the exec flag through SystemInfoManager. The outcome is
 * reported only as true or false in a SubmitResultEVO request attribute; exceptions never leave
 * execute.
 */
package jp.co.prideza.event.analyze.diffdata;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.analyze.DiffDataInfoEVO;
import jp.co.prideza.event.base.DBHistoryInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.diffdatasearch.DiffDataSearchManager;
import jp.co.prideza.manager.ledger.base.diffdatasearch.ForDBDiffDataSearchMVO;
import jp.co.prideza.manager.system.SystemInfoManager;

/**
 * DBデータ比較の定期比較の「登録」イベントです。
 */
public class DiffDataRegularSubmitEvent extends ForwardEvent {

    /* (非 Javadoc)
     * @see jp.co.prideza.event.base.ForwardEvent#execute()
     */
    public MessageInfo execute() {
        DiffDataInfoEVO diffDataInfoEVO = null;
        // This relies on the reference event having stored the object. If it is missing,
        // updateRegular fails on null and the result becomes false.
        diffDataInfoEVO = (DiffDataInfoEVO)session.getAttribute("DiffDataInfoEVO");
        String strAutoExec = super.getParameter("autoExec");
        boolean isAutoExec = StringUtil.convertFlgToBool(strAutoExec);
        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
        try {
            // 定期実行情報登録処理の実施
            this.updateRegular(diffDataInfoEVO, isAutoExec);
            // The result is set to true only after both the insert and the flag update have
            // returned.
            submitResultEVO.setResult(true);
        } catch (Exception ex) {
            // エラーだった場合、結果をfalseにする
            submitResultEVO.setResult(false);
        }

        // The result is stored on the request, not the session, so it lasts only for this
        // response.
        request.setAttribute("SubmitResultEVO", submitResultEVO);
        return msg;
    }

    /**
     * 定期比較実行有無情報・定期前回比較DB情報を更新します。<p/>
     *
     * @param p_diffDataInfoEVO 定期比較画面情報
     * @param p_isAutoExec 定期比較実行フラグ
     * @throws Exception 定期比較実行有無情報・定期前回比較DB情報更新例外
     */
    private void updateRegular(DiffDataInfoEVO p_diffDataInfoEVO, boolean p_isAutoExec) throws Exception {
        // The DB type and update index of the first target DB, looked up by name in the history
        // map, are written into every row, so all saved ledgers point at the same DB.
        try {
            // 現在の比較対象DB１の情報取得
            DBHistoryInfoEVO historyInfoEVO = p_diffDataInfoEVO.getAllHistoryInfoEVO(). getAll().
                    get(p_diffDataInfoEVO.getTargetDBName_1());
            // 比較対象台帳
            ArrayList<ItemSetupEVO> lstItemSetupEVO = p_diffDataInfoEVO.getItemSetupEVOList();
            ItemSetupEVO itemSetupEVO = null;
            ArrayList<ForDBDiffDataSearchMVO> lstForDBDiffDataSearchMVO = new ArrayList<ForDBDiffDataSearchMVO>();
            ForDBDiffDataSearchMVO forDBDiffDataSearchMVO = null;

            for (int i = 0; i < lstItemSetupEVO.size(); i++) {
                itemSetupEVO = lstItemSetupEVO.get(i);
                forDBDiffDataSearchMVO = new ForDBDiffDataSearchMVO();
                // The row's index is its 0-based position in the ledger list; for example, three
                // ledgers get 0, 1 and 2, which keeps the screen order.
                forDBDiffDataSearchMVO.setDiffSearchIndex(i);
                // ＤＢタイプ
                forDBDiffDataSearchMVO.setDbType(historyInfoEVO.getDBType());
                // 更新順序
                forDBDiffDataSearchMVO.setUpdateIndex(historyInfoEVO.getIndex());
                forDBDiffDataSearchMVO.setLedgerID(itemSetupEVO.getLedgerId());
                forDBDiffDataSearchMVO.setClassificationName(itemSetupEVO.getClassification());
                forDBDiffDataSearchMVO.setLedgerKindName(itemSetupEVO.getLedgerKindName());
                lstForDBDiffDataSearchMVO.add(forDBDiffDataSearchMVO);
            }

            // ブリッジ生成
            super.makeBridge(DiffDataSearchManager.class);
            // The whole list is sent in a single insert call wrapped in a SimpleVO. The flag
            // update runs only after that call, so a failed insert leaves the flag unchanged.
            super.execMethod("insertDiffDataSearchMVO", super.getSimpleVO(lstForDBDiffDataSearchMVO));
            // ブリッジ生成
            super.makeBridge(SystemInfoManager.class);
            // 定期比較実行フラグ更新
            super.execMethod("updateDifferentDataSearchExecFlg", super.getSimpleVO(p_isAutoExec));
            // ブリッジ解放
            super.finish();
        } catch (Exception ex) {
            // The error is logged with the class name and rethrown, so execute records a false
            // result.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
    }
}
