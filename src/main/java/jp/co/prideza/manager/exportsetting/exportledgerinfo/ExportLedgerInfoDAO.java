/*
 * Declares the data-access operations that ExportLedgerInfoManager fetches through AssetInstance
 * to read, seed, reconcile and update a user's export ledger rows, passing ExportLedgerInfoMVO
 * rows in and out.
 */
package jp.co.prideza.manager.exportsetting.exportledgerinfo;

import java.util.List;

import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.exportsetting.ExportLedgerInfoEVO;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

public interface ExportLedgerInfoDAO extends ImplBaseDAO{
	
	List<ExportLedgerInfoMVO> getExportLedgerInfo()  throws QueryRunnerException ;
		
	List<ExportLedgerInfoMVO> getExportLedgerByUserInfo(UserInfoEVO p_userInfo) throws QueryRunnerException ;
	
	/**
	 * Returns the template rows that the manager compares stored rows against, or copies from when
	 * the user has no stored rows.
	 */
	List<ExportLedgerInfoMVO> getDummyExportLedger(UserInfoEVO p_userInfo) throws QueryRunnerException ;	
		
	int insertExportLedgerInfo(ExportLedgerInfoMVO exp) throws QueryRunnerException ;

	int updateExportFlagOnly(ExportLedgerInfoEVO p_exportLedgerInfoEVOList) throws QueryRunnerException ;

	int deleteExportInfo(ExportLedgerInfoMVO exp) throws QueryRunnerException ;

	VOList checkLedgerReport(ExportLedgerInfoMVO p_exportLedgerInfoMVO) throws QueryRunnerException, SQLUtilException ;
	
	void updateExportLedgerInfo(ExportLedgerInfoMVO p_expLedgerInfo) throws QueryRunnerException;
	
	/**
	 * The manager calls this before writing a row: an empty result leads to an insert, anything
	 * else to an update.
	 */
	List<ExportLedgerInfoMVO> getExportInfo(ExportLedgerInfoMVO exp) throws QueryRunnerException ;
}
