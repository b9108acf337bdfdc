/*
 * Starts a replacement session for the table named in the request. It loads the table's
 * information and asks the item-setup manager for the table's classification fields. It then
 * removes fields that may not be replaced and stores a new ValueReplaceInfoEVO, holding the table
 * and the remaining fields, in the session. The excluded fields are the last-update display name,
 * each manager key's display name, and the values of the NUMERIC and BYTE decode item maps. Any
 * lookup failure goes to the top error screen, and if no field remains the user returns to the
 * table selection event.
 */
package jp.co.prideza.event.maintenance.ledger.valuereplace;

import java.util.HashSet;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/**
 * <p>タイトル:固定値置換選択処理クラス</p>
 * <p>説明:固定値置換対象フィールドを選択する。</p>
 */
public class ValueReplaceFieldSelectEvent extends ForwardEvent {

    /**
     * コンストラクタ。
     */
    public ValueReplaceFieldSelectEvent() {}

    /* (非 Javadoc)
     * @see jp.co.prideza.event.base.ForwardEvent#execute()
     */
    @Override
    public MessageInfo execute() {
        // リクエストからテーブル名を得る
        String strTableName = super.getParameter("tableName");
        // テーブル名をもとにテーブル情報を取得する.
        TableInfoEVO tableInfoEVO = null;
        try {
            tableInfoEVO = super.getTableInfoEVO(strTableName);
        } catch (Exception ex) {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        // The object is built here but placed in the session only at the end, so a failing step
        // leaves any earlier session object untouched.
        ValueReplaceInfoEVO valueReplaceInfoEVO = new ValueReplaceInfoEVO();
        valueReplaceInfoEVO.setTableInfoEVO(tableInfoEVO);
        // テーブルの分類(半固定フィールド)情報を取得する
        SequencedHashMap<String, String> shmFeildName = null;
        try {
            shmFeildName = getFeildName(tableInfoEVO.getTableName());
        } catch (Exception ex) {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        // 置換対象外のフィールド名を設定する.
        HashSet<String> hsNGFields = new HashSet<String>();
        try {
            hsNGFields.add(StaticObject.lastUpdateInfo.getDispName());
            for (int i=0; i<StaticObject.mapManagerKeyInfo.size(); i++) {
                hsNGFields.add(StaticObject.mapManagerKeyInfo.getValue(i).getDispName());
            }
            hsNGFields.addAll(StaticObject.mapNUMERICDecodeItem.values());
            hsNGFields.addAll(StaticObject.mapBYTEDecodeItem.values());
        } catch (Exception ex) {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        for (int i = 0; i < shmFeildName.size(); i++) {
            String strFieldName = shmFeildName.getValue(i);
            if (hsNGFields.contains(strFieldName)) {
                shmFeildName.remove(i);
                // Stepping back after a remove lets the field that moved into slot i be checked as
                // well.
                i--;
            }
        }

        // When every classification field is excluded there is nothing to replace, so the user
        // goes back to choose another table.
        if (shmFeildName.isEmpty()) {
            msg.addMessage("MSG_092");
            msg.setURL("ERR_TO_EVENT");
            request.setAttribute("nextEvent", "VALUE_REPLACE_TABLE_SELECT_EVENT");
            return msg;
        }

        valueReplaceInfoEVO.setTargetFieldMap(shmFeildName);

        // ライフラリセッションに保存する.
        session.setAttribute("ValueReplaceInfoEVO", valueReplaceInfoEVO);
        return msg;
    }

    /**
     * テーブル情報を取得する
     * @param p_strTableName
     * @return テーブル内情報(key: フィールドID、Value: フィールド名)
     * @throws Exception
     */
    private SequencedHashMap<String, String> getFeildName(String p_strTableName) throws Exception {
        SequencedHashMap<String, String> shmRet = null;
        try {
        	// マネージャとのブリッジを作成する.
        	ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
        	itemSetupInitMVO.setLedgerKind(p_strTableName);
        	itemSetupInitMVO.setGroupID("g0000000000");
        	super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
        	// Unlike getValues in the add-input event, getClassificationMap is called with no
        	// argument; the bridge is finished before the result is converted.
        	VOList getVOList = super.execMethod("getClassificationMap");
        	super.finish();

            shmRet = (SequencedHashMap<String, String>) super.getSequencedHashMapFromVOList(getVOList);
        } catch (Exception ex) {
            Logger.error(this,
                LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            // The error is logged and rethrown, so execute reports MSG_013 and routes to the top
            // error screen.
            throw ex;
        }
        return shmRet;
    }
}
