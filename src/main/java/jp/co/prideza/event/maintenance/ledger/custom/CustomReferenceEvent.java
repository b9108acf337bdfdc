/*
 * Prepares the detail screen for one custom ledger. The ledger index comes from a request
 * attribute or a parameter; a non-negative index copies the matching custom ledger and loads its
 * items, and a negative one starts a blank ledger. The method then builds header info from PC user
 * and asset lease classification names and the view's displayed headers, collects groups from the
 * custom ledger export check, and reads the description column's maximum length. Each back-end
 * call runs makeBridge, then execMethod, then finish. A failure in any try block returns MSG_013
 * with the top-page error URL, and an unknown ledger index returns SYSTEM_ERR.
 */
package jp.co.prideza.event.maintenance.ledger.custom;

import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.base.TableListEVO;
import jp.co.prideza.event.ledger.asset.AssetUtil;
import jp.co.prideza.event.ledger.asset.common.inv.InvViewInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.exportsetting.exportledgerinfo.ExportLedgerInfoMVO;
import jp.co.prideza.manager.exportsetting.exportledgerinfo.ExportLedgerInfoManager;
import jp.co.prideza.manager.ledger.base.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;
import jp.co.prideza.manager.view.ViewKeyMVO;
import jp.co.prideza.manager.view.ViewManager;

/**
 * 台帳設定／カスタム台帳設定（詳細）のイベントクラスです。
 */
public class CustomReferenceEvent extends ForwardEvent{
    public MessageInfo execute(){

        // カスタムサイトのインデックス番号を取得
        String strLedgerIndex = null;
        // A request attribute set by a forwarding event takes precedence over the submitted
        // parameter of the same name.
        if (request.getAttribute("ledgerIndex") != null) {
            strLedgerIndex = (String)request.getAttribute("ledgerIndex");
        }else{
            strLedgerIndex = super.getParameter("ledgerIndex");
        }

        // A missing or non-numeric index makes parseInt throw here, before any of the try blocks,
        // so none of the error messages below are produced.
        int intLedgerIndex = Integer.parseInt(strLedgerIndex);

        // カスタム台帳編集EVOの定義
        CustomEditEVO customEditEVO = new CustomEditEVO();

        // 「PC台帳カスタム形式ヘッダ名」を取得
        InvViewInfoEVO invViewInfoEVO = new InvViewInfoEVO();
        invViewInfoEVO.setDBName(StaticObject.dbControl.getCurrentDBName());

        // The full ledger list is loaded first because the item loop below looks up each item's
        // ledger title in it.
        try {
            // TableListEVOを取得
            customEditEVO.setTableListEVO(super.getTableListEVO(true, true, false, false));

        }catch (Exception ex) {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        try {
            // 画面から受け取ったインデックス番号に応じたテーブル情報を取得
            TableInfoEVO tableInfoEVO = null;
            ArrayList<ItemSetupEVO> lstItemSetupEVO = null;

            // Zero or a positive index edits an existing custom ledger; a negative index such as
            // -1 builds a new ledger with empty name, title and description and no items.
            if (intLedgerIndex >= 0){
                // カスタムボタンから遷移した場合、TableInfoEVOの値を格納
                // フィールドや情報一覧の作成
                TableListEVO tableListEVO = null;
                // On the import path the custom ledger list is reloaded with its upper limit and
                // replaces the session copy; otherwise the copy already in session is used and
                // must be present.
                if (super.getParameter("isFromImport") != null) {
                    tableListEVO = super.getCustomListEVO();
                    tableListEVO.setCustomMaxLimit(super.getSystemDefineValueMVO().getCustomLimit());
                    session.setAttribute("TableListEVO", tableListEVO);
                }else{
                    tableListEVO = (TableListEVO)session.getAttribute("TableListEVO");
                }

                int i = 0;
                for (i = 0; i < tableListEVO.size(); i++) {
                    // カスタム台帳名EVOの要素の内、CustomIndexが一致した要素を欲す
                    TableInfoEVO nowTableInfoEVO = tableListEVO.getTableInfoEVO(i);

                    // The match is on the custom index value, not the list position; e.g. index 3
                    // finds the entry whose custom index is 3 wherever it sits, and the loop stops
                    // at the first match.
                    if (nowTableInfoEVO.getCustomIndex() == intLedgerIndex){
                        tableInfoEVO = (TableInfoEVO)nowTableInfoEVO.getCopyThisVO();
                        break;
                    }
                }

                // No matching entry returns the system error URL with no message added.
                if (tableInfoEVO == null) {
                    msg.setURL("SYSTEM_ERR");
                    return msg;
                }

                // カスタム台帳情報を取得
                lstItemSetupEVO = getCustomInfo(tableInfoEVO.getTableName());
                // 登録済み項目の台帳名と抽出条件の表示文字列を設定
                for (ItemSetupEVO itemSetupEVO : lstItemSetupEVO) {
                    // Items whose ledger kind is not in the loaded list get an empty title, and
                    // each item's filter text is rebuilt for the current locale from its stored
                    // filter detail.
                    TableInfoEVO itemTableInfoEVO = customEditEVO.getTableListEVO().getTableInfoEVO(itemSetupEVO.getLedgerKindName());
                    itemSetupEVO.setTableTitle(itemTableInfoEVO == null ? "" : itemTableInfoEVO.getTableTitle());
                    itemSetupEVO.setNarrow(itemSetupEVO.getExtractInfoDetailEVO().getNarrowString(locale));
                }
            }else{
                tableInfoEVO = new TableInfoEVO();
                tableInfoEVO.setCustomIndex(intLedgerIndex);
                tableInfoEVO.setTableName("");
                tableInfoEVO.setTableTitle("");
                tableInfoEVO.setDescription("");

                lstItemSetupEVO = new ArrayList<ItemSetupEVO>();
            }
            customEditEVO.setTableInfoEVO(tableInfoEVO);
            customEditEVO.setDetailList(lstItemSetupEVO);

            // テーブル情報とヘッダ情報の設定
            invViewInfoEVO.setTableInfoEVO(tableInfoEVO);
            // The header list combines the classification name set with the view's displayed
            // header names for the current database and this table; for a new ledger the table
            // name is "".
            invViewInfoEVO.setHeaderInfoEVOList(
                    AssetUtil.makeHederEVOList(
                            this.getUserInvFields(),
                            this.getViewHeader(
                                    StaticObject.dbControl.getCurrentDBName(),
                                    tableInfoEVO.getTableName())));

            // The export check is keyed by login authority, managed group, custom index and table
            // name, with the export kind fixed to custom ledger.
            ExportLedgerInfoMVO exportLedgerInfoMVO = new ExportLedgerInfoMVO();
            exportLedgerInfoMVO.setAuthorityId(super.getNowLonginAuthority());
            exportLedgerInfoMVO.setGroupId(super.getNowManageSiteGroupID());
            exportLedgerInfoMVO.setCustomIndex(intLedgerIndex);
            exportLedgerInfoMVO.setLedgerKindName(customEditEVO.getTableInfoEVO().getTableName());
            exportLedgerInfoMVO.setLedgerExportKind("custom_ledger");

            VOList getVOList = new VOList();
            VOList lstGroupName = new VOList();

            try {
                super.makeBridge(ExportLedgerInfoManager.class);
                getVOList = super.execMethod("checkLedgerReport", exportLedgerInfoMVO);
                super.finish();

                // Each returned record becomes a SimpleVO whose string is the group id and whose
                // map holds authority and group id, in the order returned. A null or empty result
                // still stores an empty ListGroup.
                if (getVOList != null && !getVOList.isEmpty()){
                    for (int i = 0; i < getVOList.size(); i++){
                        SequencedHashMap<String, String> sq = new SequencedHashMap<String, String>();
                        ExportLedgerInfoMVO myExportLedgerInfoMVO = (ExportLedgerInfoMVO)getVOList.getObject(i);

                        SimpleVO simpleVO = new SimpleVO();
                        sq.put("AuthorityId", myExportLedgerInfoMVO.getAuthorityId());
                        sq.put("GroupId", myExportLedgerInfoMVO.getGroupId());
                        simpleVO.setString(myExportLedgerInfoMVO.getGroupId());
                        simpleVO.setSequencedHashMap(sq);

                        lstGroupName.addObject(simpleVO);
                    }
                }

            }catch(Exception ex){
                // The rethrown exception reaches the outer catch, which returns MSG_013.
                throw ex;
            }

            session.setAttribute("ListGroup", lstGroupName);

        }catch (Exception ex) {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        try{
            customEditEVO.setDescriptionMaxLength(super.getMaxLength("trn_custom_ledger_info", "description"));
        }catch(Exception ex){
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        // セッションにセットし、終了
        session.setAttribute("CustomEditEVO", customEditEVO);  // カスタム台帳情報
        // CustomEditEVO, InvViewInfoEVO and the index are written only after every step succeeds,
        // so an error return leaves their earlier session values in place. OrderListEVO is removed
        // so that no earlier ordering carries over.
        session.setAttribute("InvViewInfoEVO", invViewInfoEVO);
        session.setAttribute("IndexCustomLedger", strLedgerIndex);
        session.removeAttribute("OrderListEVO");

        return msg;
    }

    /**
     * 画面から受け取ったインデックス番号に応じたテーブル名や表示順をを取得するメソッド
     *
     * @param String	-	p_strTableName : カスタム台帳名の保管されたテーブル名
     * @return ArrayList<ItemSetupEVO> -	getList : 項目情報の表
     * @exception Exception -	メソッド内部で発生する
     *            Exception
     */
    private ArrayList<ItemSetupEVO> getCustomInfo(String p_strTableName) throws Exception{
        // リストの定義
        ArrayList<ItemSetupEVO> getList = null;

        try{
            // パラメータクラスに条件を入れる
            ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
            // Items are requested by the custom ledger's table name and the currently managed
            // group, then converted to EVOs one by one in the order returned.
            itemSetupInitMVO.setLedgerKind(p_strTableName);
            itemSetupInitMVO.setGroupID(super.getNowManageSiteGroupID());

            // ManagerとVOListの定義
            super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);

            VOList getVOList = super.execMethod("getItemSetup");
            super.finish();

            // リスト型のMVOに変える
            ArrayList<ItemSetupMVO> lstMVO = (ArrayList<ItemSetupMVO>)super.getListFromVOList(getVOList);

            getList = new ArrayList<ItemSetupEVO>();
            for (int i = 0; i < lstMVO.size(); i++) {
                ItemSetupMVO itemSetupMVO = lstMVO.get(i);

                // 取得項目情報をEVOに変換
                getList.add(ConvertVOUtil.toItemSetupEVO(itemSetupMVO));
            }

            return getList;

        }catch (Exception ex) {
            // The failure is logged with this class name and rethrown, so the catch in execute
            // returns MSG_013.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }
    }

    /**
     * 「PC台帳カスタム形式ヘッダ名」を取得する private メソッドです。
     *
     * @return リスト情報
     * @exception Exception -
     *            メソッド内部で発生する
     *            Exception
     */

    private HashSet<String> getUserInvFields() throws Exception {
        // 変数定義
        HashSet<String> getSet = new HashSet<String>();

        try {
            super.makeBridge(LedgerManager.class);

            // Both detail lists, PC user details and asset lease details, are fetched within one
            // bridge before finish is called.
            VOList getPCUserVOList = super.execMethod("getledgerDetailByLedgerKindName",
                    super.getSimpleVO("trn_pc_user_detail"));

            VOList getAssetRealseVOList = super.execMethod("getledgerDetailByLedgerKindName",
                    super.getSimpleVO("trn_asset_lease_detail"));

            super.finish();

            for (int i = 0; i < getPCUserVOList.size(); i++) {
                LedgerDetailMVO ledgerDetailMVO = (LedgerDetailMVO) getPCUserVOList.getObject(i);
                String strFieldName = ledgerDetailMVO.getClassificationName();

                // The PC user login id column is left out, and since the names go into a set, a
                // name found in both lists appears only once.
                if (!strFieldName.equals(StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_ID)) {
                    // ヘッダ情報の情報リストに格納
                    getSet.add(ledgerDetailMVO.getClassificationName());
                }
            }
            for (int i = 0; i < getAssetRealseVOList.size(); i++) {
                LedgerDetailMVO ledgerDetailMVO = (LedgerDetailMVO) getAssetRealseVOList.getObject(i);
                // ヘッダ情報の情報リストに格納
                getSet.add(ledgerDetailMVO.getClassificationName());

            }

            return getSet;
        } catch (Exception ex) {
            throw ex;
        }

    }

    /**
     * 「PCユーザ台帳ヘッダ名」を取得する private メソッドです。
     *
     * @param String -
     *            p_strDBName : データベース名
     * @param String -
     *            p_strTableName : テーブル名
     * @return リスト情報
     * @exception Exception -
     *            メソッド内部で発生する
     *            Exception
     */
    private ArrayList<String> getViewHeader(String p_strDBName, String p_strTableName) throws Exception {
        try {
            // MVOの設定
            ViewKeyMVO viewKeyMVO = new ViewKeyMVO();
            viewKeyMVO.setDBName(p_strDBName);
            viewKeyMVO.setLedgerKindName(p_strTableName);
            viewKeyMVO.setGroupId(super.getNowManageSiteGroupID());

            // Manager格納とExecMethodの実行
            super.makeBridge(ViewManager.class);
            // Only header names whose display flag is on are returned, for the given database,
            // table and managed group.
            VOList getVOList = super.execMethod("getViewHeaderNamesByDispFlgOn", viewKeyMVO);
            super.finish();

            // リストに変換
            return (ArrayList<String>) super.getListFromVOList(getVOList);

        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }
    }
}
