package jp.co.prideza.manager.ledger.noncatalog.assetlease;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * Both writes take the manager key separately from the column data. The map is keyed by
 * ledger_detail_id column IDs, as built by AssetLeaseManager, not by display names.
 */
public interface AssetLeaseDAO extends ImplBaseDAO{

	/**
	 * 資産貸付台帳明細データを登録する
	 * @param strManagerKeyValue 資産貸付エントリIDに応じる管理キー
	 * @param seqRemakeValue 資産貸付明細データ
	 * @throws QueryRunnerException
	 */
	public int insertAssetLease(String strManagerKeyValue, SequencedHashMap<String, String> seqRemakeValue)throws QueryRunnerException;

	/**
	 * 資産貸付台帳明細データを更新する
	 * @param strManagerKeyValue 資産貸付エントリIDに応じる管理キー
	 * @param seqRemakeValue 資産貸付明細データ
	 * @throws QueryRunnerException
	 */
	public int updateAssetLease(String strManagerKeyValue, SequencedHashMap<String, String> seqRemakeValue)throws QueryRunnerException;

	/**
	 * 資産貸付台帳明細：貸付先参照データを取得する
	 * @param strLeaseToEntryID 資産貸付エントリID
	 * @return 資産貸付：貸付先参照リスト
	 * @throws QueryRunnerException
	 */
	public VOList getAssetLeaseToInfo(String strLeaseToEntryID)throws QueryRunnerException;

}
