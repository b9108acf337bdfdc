package jp.co.prideza.manager.ledger.base.itemsetup;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnNarrowConditionTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnNetworkDeviceItemTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnNetworkDeviceNarrowItemMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;
import jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlImportDetailInfoEVO;
import jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlImportInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.customledger.CustomLedgerDAO;
import jp.co.prideza.manager.customledger.CustomLedgerMVO;
import jp.co.prideza.manager.customledger.CustomLedgerManager;
import jp.co.prideza.manager.ledger.base.decodeitem.DecodeItemMVO;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.view.ViewKeyMVO;
import jp.co.prideza.manager.view.ViewManager;

public class ItemSetupManager extends BaseManager {

	protected String group_id = "";
	protected String ledgerKindName = "";

	
	/**
	 * Creates a custom ledger from the import entries, records one item setup and one narrow
	 * condition per detail, and returns the index of the custom ledger whose kind matches the new
	 * one.
	 */
	private int addCustomLedger(ArrayList<LedgerControlImportInfoEVO> lstLedgerControlImportInfo) throws Exception {

		CustomLedgerManager customLedgerManager = (CustomLedgerManager)AssetInstance.addAssetInstance(this, CustomLedgerManager.class);
		ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this,ItemSetupDAO.class);

		try {
			VOList getVOList;
			new TableInfoEVO();
			// The group ID comes from the first detail of the first import entry, so both lists
			// must be non-empty or ArrayList.get throws IndexOutOfBoundsException.
			String strGroupID = lstLedgerControlImportInfo.get(0).getLedgerControlDetailInfoEVOList().get(0).getGroupID();
			SimpleVO simpleVO = super.getSimpleVO(strGroupID);

			getVOList = customLedgerManager.getNextCustomLedgerByGroupID(simpleVO);
			// The first entry of the "next custom ledger" result supplies the index and kind name
			// for the new ledger and for every narrow condition written below.
			CustomLedgerMVO getMVO = (CustomLedgerMVO)getVOList.getObject(0);

			CustomLedgerMVO customLedgerMVO = new CustomLedgerMVO();
            customLedgerMVO.setGroupID(strGroupID);
            customLedgerMVO.setIndex(getMVO.getIndex());
            customLedgerMVO.setLedgerKindName(getMVO.getLedgerKindName());
            customLedgerMVO.setCustomName(lstLedgerControlImportInfo.get(0).getLedgerName());
            customLedgerMVO.setDescription(lstLedgerControlImportInfo.get(0).getLedgerDesc());

            customLedgerManager.insertCustomLedgerMVO(customLedgerMVO);

            ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
			itemSetupInitMVO.setLedgerKind(getMVO.getLedgerKindName());
			itemSetupInitMVO.setGroupID(strGroupID);

	            LedgerControlImportDetailInfoEVO ledgerImportDetail;
	            ArrayList<ItemSetupMVO> lstMVO = new ArrayList<ItemSetupMVO>();
            	ArrayList<LedgerControlImportDetailInfoEVO> lstLedgerImportDetail = null;

            	ArrayList<String> lstAppName  = null;


	            for (int i = 0; i < lstLedgerControlImportInfo.size(); i++) {

	            	lstLedgerImportDetail = lstLedgerControlImportInfo.get(i).getLedgerControlDetailInfoEVOList();

	            	lstAppName = new ArrayList<String>();

		            for (int j = 0; j < lstLedgerImportDetail.size(); j++) {
		            	ledgerImportDetail = (LedgerControlImportDetailInfoEVO)lstLedgerImportDetail.get(j).getCopyThisVO();
		                ItemSetupEVO itemSetupEVO = new ItemSetupEVO();
		                itemSetupEVO.setIsNew(true);
		                itemSetupEVO.setIsCopy(true);
		                itemSetupEVO.setLedgerId(ledgerImportDetail.getLedgerID());
		                itemSetupEVO.setIsDisp(true);

		                lstAppName.add(ledgerImportDetail.getAppName());

		                // A null or empty class name falls back to the import entry's keyword as
		                // the classification.
		                if(null != ledgerImportDetail.getClassName() && 0 != ledgerImportDetail.getClassName().length()){
		                	itemSetupEVO.setClassification(ledgerImportDetail.getClassName());
		                }else{
		                	itemSetupEVO.setClassification(lstLedgerControlImportInfo.get(i).getKeyword());
		                }


		                itemSetupEVO.setLedgerKindName(ledgerImportDetail.getLedgerKindName());
		                lstMVO.add(ConvertVOUtil.toItemSetupMVO(itemSetupEVO));

		                // This overwrite must come after the kind name was copied into
		                // itemSetupEVO above: the item setup row keeps the source detail's kind,
		                // while the narrow condition inserted next is stored under the new custom
		                // ledger's kind.
		                ledgerImportDetail.setLedgerKindName(getMVO.getLedgerKindName());

		                itemSetupDAO.insertNarrowCondition(ledgerImportDetail);
		            }
	            }

			    simpleVO = super.getSimpleVO(lstMVO);

			    // These fields persist on the manager; getItemSetupNetworkDevice reads them, so it
			    // reflects the most recent addCustomLedger call, or empty strings if none ran.
			    group_id = itemSetupInitMVO.getGroupID();

			    ledgerKindName = itemSetupInitMVO.getLedgerKind();

	            int iCustomLedgerIndex = 0;
				VOList lstCustomVO = customLedgerManager.getListCustomLedgerMVO(getSimpleVO(group_id));

	            // If several custom ledgers share the kind name, the last one in the list wins; if
	            // none match, the returned index stays 0.
	            for (int i = 0; i < lstCustomVO.size(); i++) {

	                CustomLedgerMVO tmpCustomLedgerMVO = (CustomLedgerMVO)lstCustomVO.getObject(i);

	                if (ledgerKindName.equals(tmpCustomLedgerMVO.getLedgerKindName())) {
	                    iCustomLedgerIndex = tmpCustomLedgerMVO.getIndex();
	                }
	            }
	            int ret = iCustomLedgerIndex;
	            setItemSetupForCustom(simpleVO);

	            return ret;

		} catch (Exception ex) {
			// Logs and rethrows unchanged; rows inserted before the failure are not removed here.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}


	}

	
	public VOList checkExistLedgerKindName(SimpleVO simpleVO) throws QueryRunnerException {
		VOList voList = new VOList(0);


		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this, ItemSetupDAO.class);
			String strLedgerDisplayName = simpleVO.getString();
			voList = itemSetupDAO.getLedgerKindName(strLedgerDisplayName);
			return voList;
		}catch (QueryRunnerException ex) {
			throw ex;
		}
	}

	private ArrayList<ItemSetupEVO> getViewInfo(String p_strTableName) throws Exception {

		ArrayList<ItemSetupEVO> getList = null;


		try {
            VOList getVOList;


			getVOList = getItemSetup();

			ArrayList<ItemSetupMVO> lstMVO = (ArrayList<ItemSetupMVO>) getListFromVOList(getVOList);

			getList = new ArrayList<ItemSetupEVO>();

			for (int i = 0; i < lstMVO.size(); i++) {
				ItemSetupMVO itemSetupMVO = lstMVO.get(i);
				getList.add(ConvertVOUtil.toItemSetupEVO(itemSetupMVO));
			}

			return getList;
		}catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}

	public VOList getCustomLedgerCount() throws QueryRunnerException {
		VOList voList = new VOList(1);



		    try {
				CustomLedgerDAO customLedgerDAO = (CustomLedgerDAO)AssetInstance.addAssetInstance(this, CustomLedgerDAO.class);

					int ret = customLedgerDAO.getCustomLedgerCount();

					voList.addObject(makeSimpleVO(ret));
				return voList;

			} catch (QueryRunnerException ex) {
				throw ex;
			}
	}

	public VOList getDispFlag(SimpleVO simpleVO) throws QueryRunnerException {
		VOList listItemSetupMVO = new VOList(0);

		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this,ItemSetupDAO.class);
			listItemSetupMVO =itemSetupDAO.getDispFlag(simpleVO.getString());

		} catch (QueryRunnerException ex) {
			throw ex;
		}
		return listItemSetupMVO;
	}
	public VOList getLedgerKindNameFromKeyword(SimpleVO simpleVO)
			throws QueryRunnerException {
		VOList lstLedgerKindName = new VOList(0);
		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this, ItemSetupDAO.class);
			lstLedgerKindName.addObject(getSimpleVO(itemSetupDAO.getLedgerKindNameFromKeyword(simpleVO.getString())));
		} catch (QueryRunnerException ex) {
			throw ex;
		}
		return lstLedgerKindName;
	}

	protected List getListFromVOList(VOList p_list) {
		// Wraps the VOList in a SimpleVO only to reuse getListFromSimpleVO for unwrapping.
		return getListFromSimpleVO(getSimpleVO(p_list));
	}
	/**
	 * Deletes the narrow conditions for one ledger item within a group and kind, then drops the
	 * matching view; ORMapping failures surface as QueryRunnerException.
	 */
	public void deleteNarrowConditionByLedgerId(
			String strLedgerId,
			String strLedgerKindName,
			String strGroupId) throws QueryRunnerException {

		ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
		ViewManager viewManager = (ViewManager)AssetInstance.addAssetInstance(this,ViewManager.class);
		ORMappingControl control = null;
		ViewKeyMVO viewKey = new ViewKeyMVO();
		try {
			control = new ORMappingControl(new TrnNarrowConditionTableMappingVO());
			control.addCondition("ledger_id",strLedgerId);
			control.addCondition("ledger_kind_name", strLedgerKindName);
			control.addCondition("group_id", strGroupId);
			control.addCondition("condition_no", "2");
			control.addCondition("condition_no", "1");
			// The delete reuses the same control as the select, so it runs only when matching rows
			// exist, and the view for this group and kind is dropped only in that case.
			if (!mappingManager.select(control).isEmpty()){
				mappingManager.delete(control);
				viewKey.setGroupId(strGroupId);
				viewKey.setLedgerKindName(strLedgerKindName);
				viewManager.dropViewByGroupIDAndLedgerKindName(viewKey);
			}
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	public void truncateFilterItem() throws QueryRunnerException {
		DecodeItemMVO decodeItemMVO = new DecodeItemMVO();
		ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this,ItemSetupDAO.class);

		// One DecodeItemMVO is reused: decode type 2 is processed first, then its ledger list and
		// type are replaced for type 1.
		ArrayList<String> lstLedgerId = (ArrayList<String>)itemSetupDAO.getLedgerIdItem(2).getList();
		decodeItemMVO.setLedgerID(lstLedgerId);
		decodeItemMVO.setDecodeType(2);
		truncateDecodeFilterItem(decodeItemMVO);

		lstLedgerId = (ArrayList<String>)itemSetupDAO.getLedgerIdItem(1).getList();
		decodeItemMVO.setLedgerID(lstLedgerId);
		decodeItemMVO.setDecodeType(1);
		truncateDecodeFilterItem(decodeItemMVO);
	}

	public void truncateDecodeFilterItem(DecodeItemMVO decodeItemMVO) throws QueryRunnerException {

		List<String> lstLedgerId = decodeItemMVO.getLedgerID();
		ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this,ItemSetupDAO.class);
		// An empty ledger ID list skips the DAO lookup entirely.
		if (lstLedgerId.size() > 0) {
			VOList vo = itemSetupDAO.getLedgerInfo(lstLedgerId);
			for (int i = 0; i < vo.size(); i++) {
				SimpleVO simpleVo = (SimpleVO)vo.getObject(i);
				SequencedHashMap<String,String> shm = (SequencedHashMap<String,String>)simpleVo.getSequencedHashMap();

				// These keys must match the column aliases in the map built by getLedgerInfo; a
				// missing key yields null conditions.
				deleteNarrowConditionByLedgerId(shm.get("LedgerId"), shm.get("LedgerKindName"), shm.get("GroupId"));

			}
		}
	}

	public VOList getItemName(SimpleVO simpleVO) throws QueryRunnerException {
		VOList voList = new VOList(0);
		ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this,ItemSetupDAO.class);
		voList.addObject(getSimpleVO(itemSetupDAO.getItemNameFromKeyword(simpleVO.getString())));

		return voList;
	}

	public VOList checkConvert(SimpleVO simpleVO) throws QueryRunnerException {
		VOList voList = new VOList(0);
		ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this,ItemSetupDAO.class);
		boolean result = itemSetupDAO.checkConvert(simpleVO.getString());
		voList.addObject(getSimpleVO(result));
		return voList;
	}


	/**
	 * Builds one ItemSetupMVO per network device item of the current group and kind, attaching up
	 * to two extraction conditions and its application names.
	 */
	public VOList getItemSetupNetworkDevice() throws QueryRunnerException {
		VOList listSimpleVO = null;
		ArrayList<ItemSetupMVO> returnList = new ArrayList<ItemSetupMVO>();
		ItemSetupMVO itemVO = null;
		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this,ItemSetupDAO.class);
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
			ORMappingControl control = null;
			LedgerDetailMVO ledgerDetailMVO = new LedgerDetailMVO();
			ledgerDetailMVO.setLedgerKindName(ledgerKindName);
			ledgerDetailMVO.setGroupID(group_id);


			VOList listLedgerItemMVO = itemSetupDAO.getNetworkDeviceItem(ledgerDetailMVO);
			// With no network device items this returns null, not an empty VOList, so callers must
			// check for null.
			if (!listLedgerItemMVO.isEmpty()){
				while(listLedgerItemMVO.hasNext()){
					LedgerItemMVO ledgerItemMVO = (LedgerItemMVO)listLedgerItemMVO.next();
					control = new ORMappingControl(new TrnNetworkDeviceNarrowItemMappingVO());
					control.addCondition("item_id", ledgerItemMVO.getLedgerID());
					control.addCondition("condition_no", "1");
					control.addCondition("condition_no", "2");
					VOList listCondition = mappingManager.select(control);
					ExtractInfoDetailEVO extractInfoDetailEVO = new ExtractInfoDetailEVO();
					if (!listCondition.isEmpty()){
						TrnNetworkDeviceNarrowItemMappingVO trnNetworkDeviceNarrowItemMappingVO = (TrnNetworkDeviceNarrowItemMappingVO)listCondition.getObject(0);
						extractInfoDetailEVO.setValue1(trnNetworkDeviceNarrowItemMappingVO.getConditionValue());
						extractInfoDetailEVO.setCondition1(trnNetworkDeviceNarrowItemMappingVO.getConditionCompare());
						control = new ORMappingControl(new TrnNetworkDeviceItemTableMappingVO());
						control.addCondition("item_id", ledgerItemMVO.getLedgerID());
						VOList listItem = mappingManager.select(control);
						// Stays empty when no item row exists, so none of the distinction, unit or
						// number settings below are applied.
						String decodeType = "";
						if (!listItem.isEmpty()){
							TrnNetworkDeviceItemTableMappingVO trnNetworkDeviceItemTableMappingVO = (TrnNetworkDeviceItemTableMappingVO)listItem.getObject(0);
							decodeType = trnNetworkDeviceItemTableMappingVO.getDecodeType();
						}
						// Decode type "0" carries a distinction, "2" a unit, and "1" only marks
						// the item as numeric.
						if ("0".equals(decodeType)){
							extractInfoDetailEVO.setDistinction1(trnNetworkDeviceNarrowItemMappingVO.getConditionDistinction());
						}else if ("2".equals(decodeType)){
							extractInfoDetailEVO.setUnit1(trnNetworkDeviceNarrowItemMappingVO.getConditionUnit());
						}else if ("1".equals(decodeType)){
							extractInfoDetailEVO.setIsNumber(true);
						}
						// Only the first two condition rows are read; the second pair of fields is
						// filled only when exactly two rows come back.
						if (listCondition.size() ==2){
							TrnNetworkDeviceNarrowItemMappingVO trnNetworkDeviceNarrowItemMappingVO2 = (TrnNetworkDeviceNarrowItemMappingVO)listCondition.getObject(1);
							extractInfoDetailEVO.setValue2(trnNetworkDeviceNarrowItemMappingVO2.getConditionValue());
							extractInfoDetailEVO.setCondition2(trnNetworkDeviceNarrowItemMappingVO2.getConditionCompare());
							extractInfoDetailEVO.setBoolean(trnNetworkDeviceNarrowItemMappingVO2.getConditionConnect());
							if ("0".equals(decodeType)){
								extractInfoDetailEVO.setDistinction2(trnNetworkDeviceNarrowItemMappingVO2.getConditionDistinction());
							}else if ("2".equals(decodeType)){
								extractInfoDetailEVO.setUnit2(trnNetworkDeviceNarrowItemMappingVO2.getConditionUnit());
							}else if ("1".equals(decodeType)){
								extractInfoDetailEVO.setIsNumber(true);
							}
						}
					}
					itemVO = new ItemSetupMVO();
					itemVO.setExtractInfoDetailEVO(extractInfoDetailEVO);
					String itemId = ledgerItemMVO.getLedgerID();
					List<String> lstAppName =
						getListFromSimpleVO(getAppNameNetworkDeviceList(itemId));
					itemVO.setAppNameList(lstAppName);

					String classification = ledgerItemMVO.getClassificationName();
					int dispSequence      = ledgerItemMVO.getDispSequence();
					boolean dispFlg = true;
					// Display defaults to on; only an explicit "0" hides the item, and null keeps
					// it visible.
					if (ledgerItemMVO.getDispFlg() != null) {
						if ("0".equals(ledgerItemMVO.getDispFlg())) {
							dispFlg = false;
						}
					}
					String detailKindName = ledgerItemMVO.getDetailKindName();
					String viewKindName = ledgerItemMVO.getLedgerKindName();
					itemVO.setLedgerId(itemId);
					itemVO.setClassification(classification);
					itemVO.setDispSequence(dispSequence);
					itemVO.setDispFlg(dispFlg);
					itemVO.setDetailKindName(detailKindName);
					// A detail kind that differs from the view's kind marks the item as copied; a
					// null detail kind name would throw NullPointerException here.
					if(detailKindName.equals(viewKindName)){
						itemVO.setCopyFlg(false);
					}else{
						itemVO.setCopyFlg(true);
					}
					returnList.add(itemVO);
				}
				listSimpleVO = makeVOList(makeSimpleVO(returnList));
			}
		} catch (QueryRunnerException ex) {
			throw ex;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
		return listSimpleVO;
	}


}
