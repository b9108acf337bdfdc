package jp.co.prideza.manager.view;

import java.util.List;
import java.util.Set;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;
import jp.co.prideza.manager.ledger.base.ViewValueNetworkMVO;
import jp.co.prideza.manager.softwaredictionary.SamacViewKeyMVO;
import jp.co.prideza.manager.system.managerkeyinfo.ManagerKeyInfoMVO;

/**
 * Builds database views for a group ID and ledger kind name. Every method reports failure as
 * QueryRunnerException.
 */
public interface CreateViewDAO extends ImplBaseDAO{

    int createViewSoftOtherInfoByGroupIdAndLedgerKindName(ViewKeyMVO key,ManagerKeyInfoMVO manager,String id)throws QueryRunnerException;

    /**
     * Same as the overload above, with an extra SamacViewKeyMVO argument.
     */
    int createViewSoftOtherInfoByGroupIdAndLedgerKindName(ViewKeyMVO key,ManagerKeyInfoMVO manager,String id,SamacViewKeyMVO samac)throws QueryRunnerException;

    int createViewWinStoreAplByGroupIdAndLedgerKindName(ViewKeyMVO key,ManagerKeyInfoMVO manager)throws QueryRunnerException;

	/**
	 * セキュリティレポート
	 *
	 * @throws QueryRunnerException
	 * @return int
	 */
    int createViewSecurityReportByGroupIdAndLedgerKindName(ViewKeyMVO key,ManagerKeyInfoMVO manager)throws QueryRunnerException;

	int createViewByGroupIdAndLedgerKindName( ViewKeyMVO key , List<ViewValueInfoMVO> list,ManagerKeyInfoMVO manager,Set<String> set , DoubleKeyMap<String,String> map )throws QueryRunnerException;

	/**
	 * Adds otherList and a separate ledgerKindName argument besides the one carried in key.
	 */
	int createViewByGroupIdAndLedgerKindName( ViewKeyMVO key , List<ViewValueInfoMVO> list, List<ViewValueInfoMVO> otherList, ManagerKeyInfoMVO manager,Set<String> set , DoubleKeyMap<String,String> map,String ledgerKindName )throws QueryRunnerException;

	/**
	 * Looks up replacement values for the given catalog entry and returns them keyed by String.
	 */
	SequencedHashMap<String,String> selectHardReplaceValues(CatalogMVO mvo) throws QueryRunnerException;

	  /**
	   * Takes a separate name argument besides key, plus a second list of network values.
	   */
	  int createViewNetworkDevice(ViewKeyMVO key , List<ViewValueNetworkMVO> list, String name,ManagerKeyInfoMVO manager,List<ViewValueNetworkMVO> otherList)throws QueryRunnerException;
}
