/*
 * Prepares the input screen for adding a replacement. It collects the before-values already chosen
 * in the session's replacement list, then fetches through the item-setup manager the values in use
 * in the target field of the selected table. It drops the values already chosen and stores the
 * remaining list, with the longest remaining byte length, in a new input object in the session.
 * getValues wraps the manager bridge, and any failure there is logged and rethrown so execute can
 * route to the close error screen. If no unchosen value remains, the screen is not prepared and an
 * error message is returned instead.
 */
package jp.co.prideza.event.maintenance.ledger.valuereplace;

import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/**
 * <p>タイトル:固定値置換追加入力画面処理クラス</p>
 * <p>説明:固定値置換追加入力画面への遷移処理を実施する。</p>
 *
 */
public class ValueReplaceAddInputEvent extends ForwardEvent {

    /**
     * コンストラクタ。
     */
    public ValueReplaceAddInputEvent() {}

    /* (非 Javadoc)
     * @see jp.co.prideza.event.base.ForwardEvent#execute()
     */
    @Override
    public MessageInfo execute() {
        // ライブラリセッションから情報を取得する
        ValueReplaceInfoEVO valueReplaceInfoEVO =
            (ValueReplaceInfoEVO) session.getAttribute("ValueReplaceInfoEVO");

        // テーブル名を取得する
        String strTableName = valueReplaceInfoEVO.getTableInfoEVO().getTableName();

        // 対象フィールドIDを取得する
        String strTargetID = valueReplaceInfoEVO.getTargetID();

        // Holds the before-values already in the list, giving a constant-time lookup while the
        // fetched values are filtered.
        HashSet<String> hsNowReplaceAppNames = new HashSet<String>();
        // ユーザーが選択した情報を作成する.
        for (int i = 0; i < valueReplaceInfoEVO.getDetailList().size(); i++) {
            ValueReplaceDetailInfoEVO detailVO =
                valueReplaceInfoEVO.getDetailList().get(i);
            hsNowReplaceAppNames.add(detailVO.getValue());
        }

        // テーブル内から使用されているコード値を取得する
        ArrayList<String> lstValue = null;
        try {
            lstValue = getValues(strTableName, strTargetID);
        } catch (Exception ex) {
            // エラーの場合
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }

        int intAppNameLength = 0;
        // すでにユーザーが選んでいるものを削除する
        // また、最大文字数を算出する
        for (int i = 0; i < lstValue.size(); i++) {
            String strAppName = lstValue.get(i);
            if (hsNowReplaceAppNames.contains(strAppName)) {
                lstValue.remove(i);
                // Stepping i back after a remove keeps the element that shifted into slot i from
                // being skipped. For example, removing index 2 of [a, b, c, d] moves d to index 2,
                // and the next pass checks it.
                i--;
                continue;
            }
            // Width is the length of getBytes() in the platform default charset, so a multibyte
            // character counts for more than one. Only values still offered count toward the
            // maximum.
            intAppNameLength = Math.max(intAppNameLength, strAppName.getBytes().length);
        }

        // An empty list means every value in use already has a replacement, or the field holds no
        // values, so there is nothing left to add.
        if (lstValue.isEmpty()) {
            msg.addMessage("MSG_091");
            msg.setURL("ERR_TO_CLOSE");
            return msg;
        }

        ValueReplaceInputInfoEVO valueReplaceInputInfoEVO = new ValueReplaceInputInfoEVO();
        valueReplaceInputInfoEVO.setValueList(lstValue);
        valueReplaceInputInfoEVO.setMaxLength(intAppNameLength);
        // The empty detail gives the input screen blank before and after fields to start from.
        valueReplaceInputInfoEVO.setValueReplaceDetailInfoEVO(new ValueReplaceDetailInfoEVO());

        session.setAttribute("ValueReplaceInputInfoEVO", valueReplaceInputInfoEVO);
        return msg;
    }

    /**
     * テーブルの特定フィールド内に設定されているアプリケーション値を取得する
     * @param p_strTableName
     * @param p_strTargetID
     * @return
     */
    private ArrayList<String> getValues(String p_strTableName, String p_strTargetID) throws Exception {
        ArrayList<String> lstAppNames = new ArrayList<String>();
        try {
        	// マネージャとのブリッジを作成する.
        	ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
        	itemSetupInitMVO.setLedgerKind(p_strTableName);
        	itemSetupInitMVO.setGroupID("g0000000000");
        	SimpleVO simpleVO = super.getSimpleVO(p_strTargetID);
        	// The target field ID is wrapped before the bridge is made, then execMethod runs, and
        	// finish is called only after the result is back.
        	super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
        	VOList getVOList = super.execMethod("getAppValueList", simpleVO);
        	super.finish();

            lstAppNames = (ArrayList<String>) super.getListFromVOList(getVOList);
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            // The error is logged here and rethrown, so execute chooses which error screen to
            // show.
            throw ex;
        }
        return lstAppNames;
    }
}
