/*
 * Declares the data access that DecodeItemManager uses for decode items. It reads the stored list
 * and the byte and numeric filter lists, and writes rows keyed by ledger ID and decode type. It
 * also resolves a ledger ID to its detail ID and kind name, and tests whether a column can be set
 * in a given pivot and database. Every method may throw QueryRunnerException.
 */
package jp.co.prideza.manager.ledger.base.decodeitem;

import java.util.List;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

public interface DecodeItemDAO extends ImplBaseDAO {

	List<GetDecodeItemMVO> getDecodeItemMVOList() throws QueryRunnerException;

	List<GetDecodeItemMVO> getDecodeItemMVO() throws QueryRunnerException;

	void deleteDecodeItemMVO(int decodetype) throws QueryRunnerException;

	void deleteDecodeItemMVO(String ledgerid) throws QueryRunnerException;

	void insertDecodeItemMVO(String ledgerid, int decodetype) throws QueryRunnerException;

	String getLedgerDetailIDbyLedgerID(String ledgerID) throws QueryRunnerException;

	String getLedgerKindNamebyLedgerID(String ledgerID) throws QueryRunnerException;

	/**
	 * DecodeItemManager passes a ledger detail ID as columnName and a table or pivot name as
	 * pivotName.
	 */
	boolean isCanBeSetDecodeItem(String columnName, String pivotName, String dbName)
					throws QueryRunnerException;

	List<GetDecodeItemMVO> getByteItemDecodeFilterMVOList() throws QueryRunnerException;

	List<GetDecodeItemMVO> getNumericItemDecodeFilterMVOList() throws QueryRunnerException;

	VOList getDecodeItemInfoByLedgerDetailID(String ledgerDetailID) throws QueryRunnerException;

}
