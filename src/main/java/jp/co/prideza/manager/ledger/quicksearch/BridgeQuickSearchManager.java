/*
 * Chooses and initialises the quick search manager for a ledger kind. "soft_other_info" gets a
 * QuickSearchOtherManager; any other kind, including null, gets a QuickSearchManager. Both are
 * obtained through AssetInstance.addAssetInstance with this manager as owner, and init runs with
 * the same parameter before the factory is returned.
 */
package jp.co.prideza.manager.ledger.quicksearch;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;

public class BridgeQuickSearchManager extends BaseManager{

	/**
	 * 台帳種別に応じたクイック検索マネージャを生成し、初期化する。
	 * @param p_quickSearchInitMVO QuickSearchInitMVO
	 * @return QuickSearchFactory
	 * @throws QueryRunnerException
	 */
	public QuickSearchFactory init(QuickSearchInitMVO p_quickSearchInitMVO)throws QueryRunnerException{

		//台帳種別に応じて生成するインスタンスを切り替える
		String strLedgerKind = p_quickSearchInitMVO.getLedgerKind();

		QuickSearchFactory quickSearchFactory = null;

		if(strLedgerKind != null && strLedgerKind.equals("soft_other_info")){
			quickSearchFactory = (QuickSearchOtherManager)AssetInstance.addAssetInstance(this, QuickSearchOtherManager.class);

			quickSearchFactory.init(p_quickSearchInitMVO);
		}else{
			quickSearchFactory = (QuickSearchManager)AssetInstance.addAssetInstance(this, QuickSearchManager.class);

			quickSearchFactory.init(p_quickSearchInitMVO);
		}

		return quickSearchFactory;
	}
}
