/*
 * Reconciles a user's stored export ledger settings with template rows and returns them as a
 * VOList. getExportLedgerByUserInfo goes through getLedgerByInfo. When the user already has rows,
 * getUpdateList splits the differences into rows to write and rows to delete, these are applied,
 * and the rows are read again if anything changed. When the user has none, getDummyLedger seeds
 * rows from the template and reads them back. Every DAO call fetches its ExportLedgerInfoDAO
 * through AssetInstance.addAssetInstance(this, ...), and QueryRunnerException is passed on to the
 * caller.
 */
package jp.co.prideza.manager.exportsetting.exportledgerinfo;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.exportsetting.ExportLedgerInfoEVO;
import jp.co.prideza.event.exportsetting.ExportLedgerInfoListEVO;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;

public class ExportLedgerInfoManager extends BaseManager {
	
	public VOList getExportLedgerByUserInfo(UserInfoEVO p_userInfo) throws QueryRunnerException {
		
		VOList lstExportLedgerInfoMVO = null;
		try {
			
			lstExportLedgerInfoMVO = getLedgerByInfo(p_userInfo);
			return lstExportLedgerInfoMVO;
			
		} catch (QueryRunnerException e) {

			throw e;
		}
	}
	
	/**
	 * Issues one flag-only update per entry, in list order; an exception stops the loop and is
	 * rethrown.
	 */
	public void updateExportLedgerInfoFlg(ExportLedgerInfoListEVO exportLedgerInfoListEVO) throws QueryRunnerException {
		
		try {
			for(ExportLedgerInfoEVO expEVO : exportLedgerInfoListEVO.getExportLedgerInfoEVOList()){
				
				ExportLedgerInfoDAO exportLedgerInfoDAO = (ExportLedgerInfoDAO)AssetInstance.addAssetInstance(this,ExportLedgerInfoDAO.class);
				exportLedgerInfoDAO.updateExportFlagOnly(expEVO);
			}
			
		} catch (QueryRunnerException e) {

			throw e;
		}
	}
	
	/**
	 * Seeds rows for a user who has none. Each template row gets the user's authority, the first
	 * group ID, and a custom index chosen by ledger kind name. The extra rows from
	 * addIpAddressAndBelongLoginid are appended and everything is inserted. The result is then
	 * read back from the DAO, so the returned list holds stored rows.
	 */
	private VOList getDummyLedger(UserInfoEVO p_userInfo) throws QueryRunnerException {
		
		VOList lstExportLedgerInfoMVO = null;
		try {
			
			ExportLedgerInfoDAO exportLedgerInfoDAO = (ExportLedgerInfoDAO)AssetInstance.addAssetInstance(this,ExportLedgerInfoDAO.class);
			List<ExportLedgerInfoMVO> list = exportLedgerInfoDAO.getDummyExportLedger(p_userInfo);
			
			lstExportLedgerInfoMVO = new VOList(list.size());
			
			for(ExportLedgerInfoMVO exportLedgerInfoMVO:list){
				
				exportLedgerInfoMVO.setAuthorityId(p_userInfo.getAuthority());
				// Requires at least one group ID; only the first is used.
				exportLedgerInfoMVO.setGroupId(p_userInfo.getGroupID().get(0));
				
				// Kinds not named here keep the custom index the DAO returned;
				// "trn_network_device_info" shares index 1 with "trn_pc_user_detail".
				if(exportLedgerInfoMVO.getLedgerKindName().equals("trn_pc_user_detail")){
					
					exportLedgerInfoMVO.setCustomIndex(1);
				}else if(exportLedgerInfoMVO.getLedgerKindName().equals("trn_asset_lease_detail")){
					
					exportLedgerInfoMVO.setCustomIndex(2);
				}else if(exportLedgerInfoMVO.getLedgerKindName().equals("trn_ip_user_detail")){
					
					exportLedgerInfoMVO.setCustomIndex(3);
				}else if(exportLedgerInfoMVO.getLedgerKindName().equals("view_belong_loginid")){
					
					exportLedgerInfoMVO.setCustomIndex(4);
				}else if(exportLedgerInfoMVO.getLedgerKindName().equals("trn_network_device_info")){
					
					exportLedgerInfoMVO.setCustomIndex(1);
				}

				lstExportLedgerInfoMVO.addObject(exportLedgerInfoMVO);
			}
			
			insertDummyLedger(addIpAddressAndBelongLoginid(lstExportLedgerInfoMVO, p_userInfo));
			list.clear();
			// The same VOList is emptied and then refilled with the rows read back after
			// insertion.
			lstExportLedgerInfoMVO.clear();
			list = exportLedgerInfoDAO.getExportLedgerByUserInfo(p_userInfo);
			
			for(ExportLedgerInfoMVO exportLedgerInfoMVO :list){
				
				lstExportLedgerInfoMVO.addObject(exportLedgerInfoMVO);
			}
			
		} catch (QueryRunnerException e) {

			throw e;
		}
		
		return lstExportLedgerInfoMVO;
	}
	
	private void insertLedgerInfo(ExportLedgerInfoMVO exp) throws QueryRunnerException {
		
		try {

			ExportLedgerInfoDAO exportLedgerInfoDAO = (ExportLedgerInfoDAO)AssetInstance.addAssetInstance(this,ExportLedgerInfoDAO.class);
			exportLedgerInfoDAO.insertExportLedgerInfo(exp);
				
		} catch (QueryRunnerException ex) {
			
			throw ex;
		}
	}
	
	private void insertDummyLedger(VOList p_exportLedgerInfoList) throws QueryRunnerException {

		try {
			for(int i = 0; i < p_exportLedgerInfoList.size(); i++){
				ExportLedgerInfoMVO expLedgerMVO = (ExportLedgerInfoMVO) p_exportLedgerInfoList.getObject(i);
				ExportLedgerInfoDAO exportLedgerInfoDAO = (ExportLedgerInfoDAO)AssetInstance.addAssetInstance(this,ExportLedgerInfoDAO.class);
				exportLedgerInfoDAO.insertExportLedgerInfo(expLedgerMVO);
			}
			
		} catch (QueryRunnerException ex) {
			
			throw ex;
		}
	}
	
	private void updateLedgerInfo(ExportLedgerInfoMVO p_expLedgerInfo) throws QueryRunnerException {
		
		try {
			ExportLedgerInfoDAO exportLedgerInfoDAO = (ExportLedgerInfoDAO)AssetInstance.addAssetInstance(this,ExportLedgerInfoDAO.class);
			exportLedgerInfoDAO.updateExportLedgerInfo(p_expLedgerInfo);
				
		} catch (QueryRunnerException e) {
		
			throw e;
		}
	}
	
	private VOList getLedgerInfo(ExportLedgerInfoMVO p_expLedgerInfo) throws QueryRunnerException {
		
		VOList lstExportLedgerInfoMVO = new VOList();
		
		try {
			
			ExportLedgerInfoDAO exportLedgerInfoDAO = (ExportLedgerInfoDAO)AssetInstance.addAssetInstance(this,ExportLedgerInfoDAO.class);
			List<ExportLedgerInfoMVO> list = exportLedgerInfoDAO.getExportInfo(p_expLedgerInfo);
			
			for(ExportLedgerInfoMVO exportLedgerInfoMVO:list){
				
				lstExportLedgerInfoMVO.addObject(exportLedgerInfoMVO);
			}
		} catch (QueryRunnerException ex) {
			
			throw ex;
		}
		
		return lstExportLedgerInfoMVO;
	}
	
	
	/**
	 * Appends rows with export kind "user_ledger" and the export flag false. A
	 * "trn_ip_user_detail" row with index 3 is added only when the authority equals "A00001"; a
	 * "view_belong_loginid" row with index 4 is added in every case. The passed list is changed in
	 * place and returned.
	 */
	private VOList addIpAddressAndBelongLoginid(VOList p_expLedgerInfoList, UserInfoEVO p_userInfo){
		
		if(p_userInfo.getAuthority().equals("A00001")){

			p_expLedgerInfoList.addObject(new ExportLedgerInfoMVO(p_userInfo.getAuthority(), p_userInfo.getGroupID().get(0), "trn_ip_user_detail", false, "user_ledger", 3));	
		}

		p_expLedgerInfoList.addObject(new ExportLedgerInfoMVO(p_userInfo.getAuthority(), p_userInfo.getGroupID().get(0), "view_belong_loginid", false, "user_ledger", 4));
		
		return p_expLedgerInfoList;
	}
	
	/**
	 * With stored rows, writes come first, then deletes, and the rows are read again only if
	 * either list was non-empty; with no stored rows the work falls to getDummyLedger.
	 */
	private VOList getLedgerByInfo(UserInfoEVO p_userInfo) throws QueryRunnerException{

		VOList lstExportLedgerInfoMVO = null;
		
		try {
			
			ExportLedgerInfoDAO exportLedgerInfoDAO = (ExportLedgerInfoDAO)AssetInstance.addAssetInstance(this,ExportLedgerInfoDAO.class);
			List<ExportLedgerInfoMVO> listExpLedger = exportLedgerInfoDAO.getExportLedgerByUserInfo(p_userInfo);
			
			if(!listExpLedger.isEmpty()){
				
				List<ExportLedgerInfoMVO> listDummy = exportLedgerInfoDAO.getDummyExportLedger(p_userInfo);
				
				ExportLedgerListContainer lstContain = getUpdateList(listExpLedger, listDummy);
				
				// Computed before the writes, so the re-read below happens only when something was
				// inserted, updated or deleted.
				boolean isUpdate = (lstContain.lstInsertLedger.size() > 0 || lstContain.lstDeleteLedger.size() > 0) ? true: false;
				
				for(ExportLedgerInfoMVO exp:lstContain.lstInsertLedger){
					
					// getUpdateList can return template rows that differ from a stored row only by
					// group or custom index, so a non-empty getExportInfo result turns the write
					// into an update instead of an insert.
					if(getLedgerInfo(exp).size() == 0){
						
						insertLedgerInfo(exp);
					}else{
						
						updateLedgerInfo(exp);
					}
				}
				
				for(ExportLedgerInfoMVO exp:lstContain.lstDeleteLedger){
					deleteLedgerInfo(exp);
				}

				if(isUpdate){
					listExpLedger = exportLedgerInfoDAO.getExportLedgerByUserInfo(p_userInfo);
				}

				lstExportLedgerInfoMVO = new VOList(listExpLedger.size());
				
				for(ExportLedgerInfoMVO exportLedgerInfoMVO :listExpLedger){
					
					lstExportLedgerInfoMVO.addObject(exportLedgerInfoMVO);
				}
			}else{
				
				lstExportLedgerInfoMVO = getDummyLedger(p_userInfo);
			}
			

		} catch (QueryRunnerException e) {
			
			// This is the only path that logs the failure before rethrowing it.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",this.getClass().getName()), e);
			
			throw e;
		}
		
		return lstExportLedgerInfoMVO;
	}
	
	/**
	 * Compares stored rows with template rows of the same export kind. A stored row is deleted
	 * when no template row matches it, and a template row is written when no stored row matches
	 * it. For "custom_ledger", a stored row matches on trimmed group ID and kind name, while a
	 * template row must also match the custom index. Example: a stored custom row X in group G1
	 * with index 1 and a template row X in G1 with index 2. The stored row is kept, and the
	 * template row goes to the insert list.
	 */
	private ExportLedgerListContainer getUpdateList(List<ExportLedgerInfoMVO> listExpLedger, List<ExportLedgerInfoMVO> listDummy ) throws QueryRunnerException{
		
		ExportLedgerListContainer result = new ExportLedgerListContainer();
		
		int cntCurr = listExpLedger.size();
		int cntDummy = listDummy.size();
		
		for(int i = 0; i < cntCurr; i++){
			
			boolean isDelete = true;
			ExportLedgerInfoMVO currExp = listExpLedger.get(i);
			for(int j = 0; j < cntDummy; j++){
				
				ExportLedgerInfoMVO currDummy = listDummy.get(j);
				if(currDummy.getLedgerExportKind().equals(currExp.getLedgerExportKind())){
					
					if(currDummy.getLedgerExportKind().trim().equals("custom_ledger".trim())){
						
						if(currDummy.getGroupId().trim().equals(currExp.getGroupId().trim())&& currDummy.getLedgerKindName().equals(currExp.getLedgerKindName())){
							
							isDelete = false;
						}
					}else{
						// Stored "trn_ip_user_detail" and "view_belong_loginid" rows come from
						// addIpAddressAndBelongLoginid, not the template, so they are kept
						// whenever any template row shares their export kind.
						if(currExp.getLedgerKindName().equals("trn_ip_user_detail".trim()) || currExp.getLedgerKindName().equals("view_belong_loginid".trim())){
							
							isDelete = false;
						}else if(currExp.getLedgerKindName().equals(currDummy.getLedgerKindName())){
								
							isDelete = false;
						}
					}
					
				}
			}
			
			if(isDelete){
				result.lstDeleteLedger.add(currExp);
			}
		}
		
		for(int i = 0; i < cntDummy; i++){
			
			boolean isAdd = true;
			boolean isCustomExist = false;

			ExportLedgerInfoMVO dummy = listDummy.get(i);
			for(int j = 0; j < cntCurr; j++){
				
				ExportLedgerInfoMVO curr = listExpLedger.get(j);
				if(curr.getLedgerExportKind().equals(dummy.getLedgerExportKind())){
					
					if(curr.getLedgerExportKind().trim().equals("custom_ledger".trim())){
						
						if(dummy.getLedgerKindName().equals(curr.getLedgerKindName())){
							isCustomExist = true;
						}
						if(dummy.getGroupId().trim().equals(curr.getGroupId().trim())&& dummy.getCustomIndex()==curr.getCustomIndex()&& dummy.getLedgerKindName().equals(curr.getLedgerKindName())){
							isAdd = false;
						}
					}else{
						if(dummy.getLedgerKindName().equals(curr.getLedgerKindName())){
							isAdd = false;
						}
					}
				}
			}

			// A custom template row is also added when no stored custom row has its kind name.
			if(isAdd || (dummy.getLedgerExportKind().equals("custom_ledger") && !isCustomExist)){

				result.lstInsertLedger.add(dummy);
			}
		}
		
		return result;
	}
	
	/**
	 * Unlike the other single-row writers this one is public; getLedgerByInfo calls it for each
	 * row in the delete list.
	 */
	public void deleteLedgerInfo(ExportLedgerInfoMVO expLedgerInfo) throws QueryRunnerException {
		
		try {
			ExportLedgerInfoDAO exportLedgerInfoDAO = (ExportLedgerInfoDAO)AssetInstance.addAssetInstance(this,ExportLedgerInfoDAO.class);
			exportLedgerInfoDAO.deleteExportInfo(expLedgerInfo);

		} catch (QueryRunnerException ex) {

			throw ex;
		}
	}
	
	/**
	 * Holds the two result lists of getUpdateList, both of which start empty.
	 */
	private class ExportLedgerListContainer{
		
		public List<ExportLedgerInfoMVO> lstDeleteLedger;
		public List<ExportLedgerInfoMVO> lstInsertLedger;
		
		public ExportLedgerListContainer(){
			lstDeleteLedger = new ArrayList<ExportLedgerInfoMVO>();
			lstInsertLedger = new ArrayList<ExportLedgerInfoMVO>();
		}
	}
	
	/**
	 * Passes the row to the DAO. A SQLUtilException has its stack trace printed and is rewrapped
	 * as a QueryRunnerException, so callers handle one exception type.
	 */
	public VOList checkLedgerReport(ExportLedgerInfoMVO p_exportLedgerInfoMVO) throws QueryRunnerException {
		
		VOList list = new VOList();
		
		try {
			ExportLedgerInfoDAO exportLedgerInfoDAO = (ExportLedgerInfoDAO)AssetInstance.addAssetInstance(this,ExportLedgerInfoDAO.class);
			list = exportLedgerInfoDAO.checkLedgerReport(p_exportLedgerInfoMVO);
		} catch (QueryRunnerException ex) {
			throw ex;
		}catch(SQLUtilException sql){
			
			try {
				throw sql;
			} catch (SQLUtilException e) {
				
				e.printStackTrace();
				throw new QueryRunnerException(e);
			}
		}
		
		return list;
	}
}
