/*
 * Declares the data access operations that create views for a group and ledger kind, plus one
 * lookup of hard replace values. Each create method takes a ViewKeyMVO for the view identity and a
 * ManagerKeyInfoMVO, returns an int and reports failures as QueryRunnerException.
 */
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

public interface CreateViewDAO extends ImplBaseDAO{

    /**
     * Overloaded: the second form also takes a SamacViewKeyMVO, so callers without one use this
     * three-argument form.
     */
    int createViewSoftOtherInfoByGroupIdAndLedgerKindName(ViewKeyMVO viewKey,ManagerKeyInfoMVO managerKeyInfoMVO,String strNarrowQuery)throws QueryRunnerException;

    int createViewSoftOtherInfoByGroupIdAndLedgerKindName(ViewKeyMVO viewKey,ManagerKeyInfoMVO managerKeyInfoMVO,String strNarrowQuery,SamacViewKeyMVO samacViewKeyMVO)throws QueryRunnerException;

    int createViewWinStoreAplByGroupIdAndLedgerKindName(ViewKeyMVO viewKey,ManagerKeyInfoMVO managerKeyInfoMVO)throws QueryRunnerException;

	/**
	 * セキュリティレポート
	 *
	 * @throws QueryRunnerException
	 * @return int
	 */
    int createViewSecurityReportByGroupIdAndLedgerKindName(ViewKeyMVO viewKey,ManagerKeyInfoMVO managerKeyInfoMVO)throws QueryRunnerException;

	/**
	 * Here and in the overload below, viewValues comes right after viewKey, whereas
	 * createViewNetworkDevice puts the SQL text second and its full value list last.
	 */
	int createViewByGroupIdAndLedgerKindName( ViewKeyMVO viewKey , List<ViewValueInfoMVO> viewValues,ManagerKeyInfoMVO managerKeyInfoMVO,Set<String> setPositionDispName , DoubleKeyMap<String,String> keyMap )throws QueryRunnerException;

	/**
	 * Adds viewAllValues and a narrowing SQL text, p_strNarrowSQL.
	 */
	int createViewByGroupIdAndLedgerKindName( ViewKeyMVO viewKey , List<ViewValueInfoMVO> viewValues, List<ViewValueInfoMVO> viewAllValues, ManagerKeyInfoMVO managerKeyInfoMVO,Set<String> setPositionDispName , DoubleKeyMap<String,String> keyMap,String p_strNarrowSQL )throws QueryRunnerException;

	/**
	 * Unlike the create methods, this takes a CatalogMVO instead of a ViewKeyMVO and returns
	 * String pairs in a SequencedHashMap.
	 */
	SequencedHashMap<String,String> selectHardReplaceValues(CatalogMVO mvo) throws QueryRunnerException;

	  /**
	   * Takes a narrowing SQL text, p_strNarrowSQL, besides viewKey, plus a second list of network
	   * values.
	   */
	  int createViewNetworkDevice(ViewKeyMVO viewKey , List<ViewValueNetworkMVO> viewValues, String p_strNarrowSQL,ManagerKeyInfoMVO managerKeyInfoMVO,List<ViewValueNetworkMVO> viewAllValues)throws QueryRunnerException;
}
