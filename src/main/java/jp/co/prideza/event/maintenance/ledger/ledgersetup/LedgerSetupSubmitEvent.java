/*
 * Saves the ledger setup held in the session under "SubmitLedgerSetupInfoEVO". It first takes DB
 * control. It then clears the stored narrowing conditions and writes the item setup list. For
 * table type "1" only, it also updates the shared setting and the search-condition permissions.
 * Each helper follows the same pattern: it opens a bridge with makeBridge, runs one named manager
 * method with execMethod, and closes it with finish. Any failure is logged and rethrown so that
 * execute records a false result. DB control is released in a finally block, after which the
 * result and table info go to the request.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.LedgerKindInfoMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionItemMVO;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionManager;

public class LedgerSetupSubmitEvent extends ForwardEvent {

    @Override
	public MessageInfo execute() {
        // The pending setup is read from the session and is removed only at the end, after the
        // result has been stored in the request.
        final LedgerSetupInfoEVO submitEVO
        	= (LedgerSetupInfoEVO)this.session.getAttribute("SubmitLedgerSetupInfoEVO");

        // If DB control cannot be taken, nothing is written and the user is routed to the top
        // error page with MSG_013.
        try {
			super.dbNowTakeControl(true);
		} catch (Exception e) {
	        this.msg.setURL("ERR_TO_TOP");
	        this.msg.addMessage("MSG_013");
			return this.msg;
		}

        // The result is set to true once the delete and update succeed, but a later exception from
        // the type "1" updates or setUpdateAfterList turns it back to false in the catch.
        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
        try {
	        // Delete runs before update so the old narrowing conditions are cleared before the new
	        // item list is written.
	        this.deleteDB(submitEVO);
	        this.updateDB(submitEVO);
	        submitResultEVO.setResult(true);

			if (submitEVO.getTableType().equals("1")) {	//テーブル種別が"1"の場合のみ
				this.updateXpModeForLedgerDB(submitEVO);		//共有設定をDBへ設定
				this.updateXpModeForSetupItemDB(submitEVO);		//DBの絞り込み条件の各権限情報（絞り込み条件情報）の共通設定を更新する
			}

			super.setUpdateAfterList();

        } catch (Exception ex) {
            submitResultEVO.setResult(false);
        }finally{
			// Release runs on both success and failure; if release itself throws, that error
			// message is returned instead, and the request attributes and session cleanup below
			// are skipped.
			try {
				super.dbNowTakeControl(false);
			} catch (Exception e) {
		        this.msg.setURL("ERR_TO_TOP");
		        this.msg.addMessage("MSG_013");
				return this.msg;
			}
		}

        this.request.setAttribute("SubmitResultEVO", submitResultEVO);
        // The saved table's info is looked up by name in the submitted table list for the result
        // screen.
        this.request.setAttribute("TableInfoEVO"
                ,submitEVO.getTableListEVO().getTableInfoEVO(submitEVO.getTableName()));
        this.session.removeAttribute("SubmitLedgerSetupInfoEVO");
        return this.msg;
    }

    /**
     *
     * DB 更新処理（設定項目マスタ）
     *
     * @param p_ledgerSetupInfoEVO 設定情報
     *
     * @throws Exception ERROR
     *
     */
    @SuppressWarnings("unchecked")
	private void updateDB(LedgerSetupInfoEVO p_ledgerSetupInfoEVO) throws Exception {
        // The init MVO scopes the manager to this table and the current managed site group; each
        // session item is adjusted and converted to an ItemSetupMVO.
        try {
            final ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
            itemSetupInitMVO.setLedgerKind(p_ledgerSetupInfoEVO.getTableName());
            itemSetupInitMVO.setGroupID(super.getNowManageSiteGroupID());

            final ArrayList<ItemSetupMVO> lstMVO = new ArrayList<ItemSetupMVO>();
            final ArrayList<ItemSetupEVO> lstEVO = p_ledgerSetupInfoEVO.getItemSetupEVOList();
            for (int i = 0; i < lstEVO.size(); i++) {
                final ItemSetupEVO itemSetupEVO = lstEVO.get(i);
            	// 表示項目は新規扱いを解除する
                if(itemSetupEVO.isDisp()) {
                	itemSetupEVO.setIsNew(false);
                }

				// A catalog app name classification is replaced by the install number
				// classification when the system's soft other info type is "0"; this changes the
				// item object in the submitted list itself.
				if(StaticFinal.STR_TRN_BASIC_CATALOG_APP_NAME.equals(itemSetupEVO.getClassification())){
					if(StaticObject.systemInfoMVO.getSoftOtherInfoType().equals("0")){
						itemSetupEVO.setClassification(StaticFinal.STR_TRN_BASIC_INSTALL_NUMBER);
					}
				}

                lstMVO.add(ConvertVOUtil.toItemSetupMVO(itemSetupEVO));
            }

            // The bridge is opened with the scoping MVO; the network device table uses its own
            // manager method, and every other table uses the generic setItemSetup.
            super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
            if("trn_network_device_info".equals(p_ledgerSetupInfoEVO.getTableName())){
            	super.execMethod("setItemSetupNetworkDevice", super.getSimpleVO(lstMVO));
            }else{
            	super.execMethod("setItemSetup", super.getSimpleVO(lstMVO));
            }
            super.finish();

        } catch (Exception ex) {
            // Errors are logged and rethrown so execute marks the save as failed.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }
    }

    /**
     *
     * DB 削除処理（設定項目マスタ）
     *
     * @param p_ledgerSetupInfoEVO 設定情報
     *
     * @throws Exception ERROR
     *
     */
    private void deleteDB(LedgerSetupInfoEVO p_ledgerSetupInfoEVO) throws Exception {
        try{
            final ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
            itemSetupInitMVO.setLedgerKind(p_ledgerSetupInfoEVO.getTableName());
            itemSetupInitMVO.setGroupID(super.getNowManageSiteGroupID());

            // Unlike updateDB, the bridge is opened without the init MVO; the network device
            // variant takes no argument, while other tables pass the table name and group.
            super.makeBridge(ItemSetupManager.class);
            if("trn_network_device_info".equals(p_ledgerSetupInfoEVO.getTableName())){
            	super.execMethod("deleteNarrowConditionNetworkDevice");
            }else{
            	super.execMethod("deleteNarrowCondition", itemSetupInitMVO);
            }
            super.finish();

        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }
    }

    /**
     *
     * 設定情報機器台帳（共有設定）更新処理
     *
     * @param p_ledgerSetupInfoEVO 設定情報(EVO)
     *
     * @throws Exception ERROR
     *
     */
    private void updateXpModeForLedgerDB(LedgerSetupInfoEVO p_ledgerSetupInfoEVO) throws Exception {
    	//共有設定が未指定の場合、何もせずに終了
    	if ("".equals(p_ledgerSetupInfoEVO.getXpModeNotManage())) {
    		return ;
    	}
    	
        try {
        	// The flag string is passed to the manager exactly as submitted.
        	LedgerKindInfoMVO ledgerKindInfoMVO = new LedgerKindInfoMVO();
        	ledgerKindInfoMVO.setLedgerKindName(p_ledgerSetupInfoEVO.getTableName());
        	ledgerKindInfoMVO.setXpmodeNotManageFlag(p_ledgerSetupInfoEVO.getXpModeNotManage());

            super.makeBridge(LedgerManager.class);
            super.execMethod("updateLedgerXpModeManage", ledgerKindInfoMVO);
            super.finish();

        } catch (Exception e) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), e);
            throw e;
        }
    }

    /**
     *
     * 権限情報（絞り込み条件情報）共通設定更新処理
     *
     * @param p_ledgerSetupInfoEVO 設定情報(EVO)
     *
     * @throws Exception ERROR
     *
     */
    private void updateXpModeForSetupItemDB(LedgerSetupInfoEVO p_ledgerSetupInfoEVO) throws Exception {
    	try{
        	SearchConditionItemMVO searchConditionItemMVO = new SearchConditionItemMVO();
        	// The ledger ID comes from the global xp mode info, not from the submitted setup.
        	searchConditionItemMVO.setLedgerID(StaticObject.xpModeInfo.getLedgerId());
        	searchConditionItemMVO.setLedgerKindName(p_ledgerSetupInfoEVO.getTableName());
        	searchConditionItemMVO.setGroupID(getNowManageSiteGroupID());

            super.makeBridge(SearchConditionManager.class);
            // "true" updates the conditions for xp mode and "false" deletes the narrowing
            // condition for all groups; any other value, such as the empty string, falls back to
            // the table's current setting. For example, with an empty flag and isNotManageXpMode
            // true, updateSearchConditionForXpMode runs.
            if (p_ledgerSetupInfoEVO.getXpModeNotManage().equals("true")) {
            	super.execMethod("updateSearchConditionForXpMode", searchConditionItemMVO);
            } else if (p_ledgerSetupInfoEVO.getXpModeNotManage().equals("false")) {
            	super.execMethod("deleteConditionNarrowAllGroup", searchConditionItemMVO);
            } else {
                TableInfoEVO tableInfoEVO = p_ledgerSetupInfoEVO.getTableListEVO()
                    .getTableInfoEVO(p_ledgerSetupInfoEVO.getTableName());
                if (tableInfoEVO.isNotManageXpMode()) {
                	super.execMethod("updateSearchConditionForXpMode", searchConditionItemMVO);
                } else {
                	super.execMethod("deleteConditionNarrowAllGroup", searchConditionItemMVO);
                }
            }
            super.finish();

        } catch (Exception e) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), e);
            throw e;
        }
    }
}
