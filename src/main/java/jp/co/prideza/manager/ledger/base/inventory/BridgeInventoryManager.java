/*
 * Picks the inventory manager that fits a ledger kind, prepares its init parameters, then
 * initializes it and has it build its view. init reads the ledger kind from the request and
 * applies each kind's DB name and group ID overrides to the object from getCopyThisVO, not to the
 * passed request. It obtains the matching manager through AssetInstance.addAssetInstance and falls
 * back to the general InventoryManager for any kind that no branch matches. ClassNotFoundException
 * and IOException are rethrown wrapped in QueryRunnerException, so callers deal with a single
 * checked exception type.
 */
package jp.co.prideza.manager.ledger.base.inventory;

import java.io.IOException;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ledger.noncatalog.assetlease.AssetLeaseManager;
import jp.co.prideza.manager.ledger.noncatalog.ipuser.IPUserManager;
import jp.co.prideza.manager.ledger.noncatalog.pcuser.PCUserManager;
import jp.co.prideza.manager.ledger.noncatalog.pcuser.belongloginid.BelongLoginIDManager;
import jp.co.prideza.manager.view.ViewKeyMVO;
import jp.co.prideza.manager.view.ViewManager;

/**
 * 台帳のマネージャを返す（ファクトリ）クラス。
 *
 *
 */
public class BridgeInventoryManager extends BaseManager{

	/**
	 * 台帳種別ごとの処理差異を吸収するクラスに橋渡しするクラス。
	 *
	 * 処理概要 :
	 *  @param p_factoryInitMVO ：
	 *  @return InventoryFactory
	 *  @throws QueryRunnerException ：
	 */
	public InventoryFactory init(InventoryFactoryInitMVO p_factoryInitMVO) throws QueryRunnerException {

		InventoryFactory inventoryFactory = null;

		// Each comparison puts the constant first, so a null ledger kind matches no branch and
		// falls through to InventoryManager instead of throwing.
		String strLedgerKind = p_factoryInitMVO.getLedgerKind();
		try {

			// All per-kind adjustments below go onto this object; after this line p_factoryInitMVO
			// is only read from, through getters.
			InventoryFactoryInitMVO factoryInitMVO = (InventoryFactoryInitMVO)p_factoryInitMVO.getCopyThisVO();

			//他ソフト・ソフトウェア情報台帳の場合
			if("soft_other_info".equals(strLedgerKind)){

				// Besides choosing InventoryOtherManager, this branch sets the XP mode display
				// flag from the request onto factoryInitMVO, and drops the existing view for the
				// request's group ID and this ledger kind before createView builds one again
				// further down.
				inventoryFactory = (InventoryOtherManager)AssetInstance.addAssetInstance(this, InventoryOtherManager.class);
				factoryInitMVO.setXpModeDispType(p_factoryInitMVO.isXpModeDispType());

				//ビュー削除（groupIdとledgerKindをKey）
				ViewManager viewManager = (ViewManager)AssetInstance.addAssetInstance(this, ViewManager.class);
				ViewKeyMVO keyMVO = new ViewKeyMVO();
				keyMVO.setGroupId(p_factoryInitMVO.getGroupID());
				keyMVO.setLedgerKindName("soft_other_info");
				viewManager.dropViewByGroupIDAndLedgerKindName(keyMVO);

			}else



			//管理台帳（BelongLoginIDManagerへのラップ）
			if("belong_loginid".equals(strLedgerKind)){

				// belong_loginid uses the main DB name, and its ledger kind is set again on
				// factoryInitMVO.
				factoryInitMVO.setDBName(StaticObject.dbControl.getMainDBName());
				factoryInitMVO.setLedgerKind("belong_loginid");//明示を付け加えています。
				inventoryFactory = (BelongLoginIDManager)AssetInstance.addAssetInstance(this, BelongLoginIDManager.class);

			}else

			//PCユーザ台帳
			if("trn_pc_user_detail".equals(strLedgerKind)){

				// The PC user and asset lease kinds use the current DB name and keep the group ID
				// they arrived with.
				factoryInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
				inventoryFactory = (PCUserManager)AssetInstance.addAssetInstance(this, PCUserManager.class);

			}else

			//割当ユーザ台帳
			if("trn_asset_lease_detail".equals(strLedgerKind)){

				factoryInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
				inventoryFactory = (AssetLeaseManager)AssetInstance.addAssetInstance(this, AssetLeaseManager.class);

			}else

			//IPユーザー情報
			if("trn_ip_user_detail".equals(strLedgerKind)){

				// The IP user kind uses the main DB, and its group ID is replaced by the fixed
				// value below whatever group the request carried.
				factoryInitMVO.setDBName(StaticObject.dbControl.getMainDBName());
				factoryInitMVO.setGroupID("g0000000000");

				inventoryFactory = (IPUserManager)AssetInstance.addAssetInstance(this, IPUserManager.class);

			}else
			//winstoreアプリ
			if("win_store_apl".equals(strLedgerKind)){

				// The Windows Store app kind uses the current DB and sets the request's group ID
				// on factoryInitMVO.
				factoryInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
				factoryInitMVO.setGroupID(p_factoryInitMVO.getGroupID());

				inventoryFactory = (InventoryWinStoreAplManager)AssetInstance.addAssetInstance(this, InventoryWinStoreAplManager.class);
			}
			//ネットワーク機器情報
			else if("trn_network_device_info".equals(strLedgerKind)){
                // The network device kind uses the current DB name and its own manager class.
                factoryInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
                inventoryFactory = (InventoryNetworkDeviceManager)AssetInstance.addAssetInstance(this, InventoryNetworkDeviceManager.class);
            }
			else{
				// Any other kind, null included, gets the general InventoryManager and has no DB
				// name set inside this chain.
				inventoryFactory = (InventoryManager)AssetInstance.addAssetInstance(this, InventoryManager.class);
			}
			
			// trn_security_report has no branch above, so it is built as an InventoryManager, and
			// this check after the chain only switches its DB name to the main DB.
			if ("trn_security_report".equals(strLedgerKind)) factoryInitMVO.setDBName(StaticObject.dbControl.getMainDBName());

			//初期化
			inventoryFactory.init(factoryInitMVO);
			//ビュー作成
			inventoryFactory.createView();

			// The manager is returned only after init with the adjusted parameters and createView
			// have both finished; if either throws, nothing is returned.
			return inventoryFactory;


		} catch (QueryRunnerException e) {
			// Rethrown unchanged so it is not wrapped a second time by the handlers below.
			throw e;
		} catch (ClassNotFoundException e) {
			// ClassNotFoundException and IOException are wrapped in QueryRunnerException, the only
			// checked exception init declares.
			throw new QueryRunnerException(e);
		} catch (IOException e) {
			throw new QueryRunnerException(e);
		} finally {

		}

	}
}
