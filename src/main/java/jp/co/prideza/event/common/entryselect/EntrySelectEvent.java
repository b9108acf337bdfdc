/*
 * Opens the entry selection page. The list comes from the session EntryListEVO or, when a table
 * name and field ID are both given, is reloaded from that field's item setup. It is then checked
 * against size limits and written back to the session for EntrySelectExecEvent.
 */
package jp.co.prideza.event.common.entryselect;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/**
 * エントリー選択イベントクラスです。<br>
 * テーブル名称とフィールドIDが指定された場合、そのフィールドのエントリー一覧とフィールド名をEntryListEVOにセットします。
 * 指定がない場合はセッション上のEntryListEVOを使用し、エントリー選択ページを表示します。
 * 
 */
public class EntrySelectEvent extends ForwardEvent {

    @Override
    public MessageInfo execute() {

        // A list left in the session by an earlier call is reused when no table or field is given.
        EntryListEVO entryListEVO = (EntryListEVO) session.getAttribute("EntryListEVO");
        if (entryListEVO == null) {
            entryListEVO = new EntryListEVO();
        }
        String strTableName = super.getParameter("tableName");
        String strID = super.getParameter("selectID");

        if (strTableName != null && strTableName.length() > 0 && strID != null && strID.length() > 0) {
            try {
                ItemSetupEVO itemSetupEVO = getItemSetupEVO(strTableName, strID);

                // The entry list is the item setup's app name list, and the field name is its
                // classification.
                entryListEVO.setEntryList(itemSetupEVO.getAppNameList());
                entryListEVO.setFieldName(itemSetupEVO.getClassification());

            } catch (Exception ex) {
                msg.setURL("ERR_TO_CLOSE");
                msg.addMessage("MSG_013");
                return msg;
            }
        }

        // An empty list closes the window with MSG_220 and leaves the session untouched.
        if (entryListEVO.getEntryList().isEmpty()) {
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_220");
            return msg;
        } else {
            // Up to 1000 entries are shown. With 1001 or more, the window closes with MSG_261 and
            // the session list is dropped.
            if (entryListEVO.getEntryList().size() > 1000) {
                // エントリー選択のエントリー数が1000を超えている場合、ページを閉じる
                msg.addMessage("MSG_261");
                msg.setURL("ERR_TO_CLOSE");
                //残ったセッションのEntryListEVOを削除する
                session.removeAttribute("EntryListEVO");
                return msg;
            }
        }

        session.setAttribute("EntryListEVO", entryListEVO);
        // Clears any earlier selection so a stale selectEntry is not read after this page opens.
        session.removeAttribute("selectEntry");

        return msg;
    }

    /**
     * 指定されたIDによりItemSetupオブジェクトを取得し、そのItemSetupEVOを返します。
     * 
     * @param p_strTableName テーブル名称
     * @param p_strID フィールドID
     * @return ItemSetupEVO
     * @throws Exception 例外
     */
    private ItemSetupEVO getItemSetupEVO(String p_strTableName, String p_strID) throws Exception {
        try {
            // ItemSetupManagerを作成します。
            ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
            // The manager is scoped by the table name as ledger kind and by the current managed
            // site's group.
            itemSetupInitMVO.setLedgerKind(p_strTableName);
            itemSetupInitMVO.setGroupID(super.getNowManageSiteGroupID());
            super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
            VOList getVOList = super.execMethod("getItemSetup", super.getSimpleVO(p_strID));
            // ブリッジ終了
            super.finish();
            // Only the first object of the result is used, converted from the manager VO to an
            // EVO.
            return ConvertVOUtil.toItemSetupEVO((ItemSetupMVO) getVOList.getObject(0));
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
    }

}
