package jp.co.prideza.manager.ledger.base.itemsetup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnLedgerDetailTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnViewLedgerTableMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.maintenance.ledger.custom.CustomListEditEVO;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.customledger.CustomLedgerManager;
import jp.co.prideza.manager.ledger.base.HardValueReplaceMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.SoftReplaceMVO;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionItemMVO;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.view.ViewLedgerInfoMVO;
import jp.co.prideza.manager.view.ViewManager;

/**
 * Item setup manager. Reads and replaces hard and soft values, looks up
 * classifications, ledger IDs and ledger kind names, and manages custom
 * ledgers and their views.
 */
public class ItemSetupManager extends BaseManager {

	// Group ID
	protected String group_id = "";
	// Ledger Kind Name
	protected String ledgerKindName = "";

	/**
	 * hard value replace data insert
	 * @param p_setHardValueMVO
	 * SetHardValueMVO
	 * @throws QueryRunnerException
	 */
	public void setHardReplace(SetHardValueMVO p_setHardValueMVO) throws QueryRunnerException {

		String strLedgerID = p_setHardValueMVO.getLedgerID();
		SequencedHashMap<String, String> seqData = p_setHardValueMVO.getSeqSetData();

		try {
			// Getting Manager
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);
			ViewManager viewManager = (ViewManager) AssetInstance.addAssetInstance(this, ViewManager.class);
			SearchConditionManager seachConditionManager = (SearchConditionManager) AssetInstance.addAssetInstance(this, SearchConditionManager.class);

			// insert data
			HardValueReplaceMVO hardValueReplaceMVOTemp = new HardValueReplaceMVO();
			SimpleVO simpleVOLedgerDetailId = null;
			// Only the first detail row is used. Its ledger, detail and kind values key both the
			// delete and the search-condition lookup below.
			VOList listLedgerDetailMVO = ledgerManager.getLedgerDetailByLedgerID(makeSimpleVO(strLedgerID));
			if (!listLedgerDetailMVO.isEmpty()) {
				jp.co.prideza.manager.ledger.base.LedgerDetailMVO detailMVO = (jp.co.prideza.manager.ledger.base.LedgerDetailMVO) listLedgerDetailMVO.getObject(0);
				simpleVOLedgerDetailId = makeSimpleVO(detailMVO.getLedgerDetailID());
				hardValueReplaceMVOTemp.setLedgerID(detailMVO.getLedgerID());
				hardValueReplaceMVOTemp.setLedgerDetailID(detailMVO.getLedgerDetailID());
				hardValueReplaceMVOTemp.setLedgerKindName(detailMVO.getLedgerKindName());
			}
			// Existing replacements for this detail are deleted before the inserts, so afterwards
			// the table holds only the pairs in seqData.
			ledgerManager.deleteHardValueReplaceByLedgerDetailID(simpleVOLedgerDetailId);
			int size = seqData.size();
			// Pairs are written in the map's sequence order. get(i) supplies the app value and
			// getValue(i) the replacement value at position i.
			for(int i = 0; i < size; i++) {
				HardValueReplaceMVO hardValueReplaceMVO = new HardValueReplaceMVO();
				hardValueReplaceMVO.setLedgerDetailID(getStringFromSimpleVO(simpleVOLedgerDetailId));
				hardValueReplaceMVO.setAppValue(seqData.get(i));
				hardValueReplaceMVO.setReplaceValue(seqData.getValue(i));
				ledgerManager.insertHardValueReplace(hardValueReplaceMVO);

				// Change the Hard mapping value.If replacement is changed, change the retrieval condition.
				SearchConditionItemMVO searchConditionItemMVO = seachConditionManager.getSearchCondition(hardValueReplaceMVOTemp);
				if (searchConditionItemMVO != null && (hardValueReplaceMVO.getAppValue()).equals(searchConditionItemMVO.getValue1())) {
					searchConditionItemMVO.setValue1(hardValueReplaceMVO.getReplaceValue());
					seachConditionManager.updateConditionNarrow(searchConditionItemMVO);
				}
			}

			// Delete all applicable views
			HashSet<String> hashSet = new HashSet<String>();

			// Only the ledger_kind_name column is read, from view rows of this ledger under the
			// fixed group ID that customArrangement() also adds.
			ORMappingControl control = new ORMappingControl(new TrnViewLedgerTableMappingVO());
			control.addExpresion("ledger_kind_name");
			control.addCondition("group_id", "g0000000000");
			control.addCondition("ledger_id", strLedgerID);
			VOList list = mappingManager.select(control);
			for (int i = 0; i < list.size(); i++) {
				TrnViewLedgerTableMappingVO ledgerTableMappingVO = (TrnViewLedgerTableMappingVO) list.getObject(i);
				hashSet.add(ledgerTableMappingVO.getLedger_kind_name());
			}

			for(String ledgerKindName: hashSet) {
				viewManager.dropViewByLedgerKindName(makeSimpleVO(ledgerKindName));
			}
		} catch (QueryRunnerException ex) {
			// If QueryRunnerException occurs, rethrow.
			throw ex;
		} catch (ORMappingException e) {
			// If ORMappingException occurs, wrap it in QueryRunnerException.
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Retrieve soft mapping data
	 * @return VOList data
	 * @throws QueryRunnerException
	 */
	public VOList getSoftReplaceMap() throws QueryRunnerException {

		VOList listSimpleVO = null;
		ArrayList<String> detailIdList = null;
		try {
			// Getting Manager
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);

			// Rows are read for the ledgerKindName field.
			VOList listSoftReplaceMVO = ledgerManager.getSoftReplaceMap(makeSimpleVO(ledgerKindName));
			if (!listSoftReplaceMVO.isEmpty()) {
				// Groups detail IDs by ledger ID. For example, rows (L1,D1), (L1,D2), (L2,D3)
				// become {L1=[D1,D2], L2=[D3]}. Order within each list follows row order.
				Map<String, ArrayList<String>>returnMap = new HashMap<String, ArrayList<String>>();

				while (listSoftReplaceMVO.hasNext()){
					SoftReplaceMVO replaceMVO = (SoftReplaceMVO) listSoftReplaceMVO.next();
					String ledgerId = replaceMVO.getLedgerID();
					String ledgerDetailId = replaceMVO.getLedgerDetailID();
					if (returnMap.containsKey(ledgerId)) {
						returnMap.get(ledgerId).add(ledgerDetailId);
					} else {
						detailIdList = new ArrayList<String>();
						detailIdList.add(ledgerDetailId);
						returnMap.put(ledgerId, detailIdList);
					}
				}

				listSimpleVO = makeVOList(makeSimpleVO(returnMap));
			}


		} catch (QueryRunnerException ex) {
			// If QueryRunnerException occurs, rethrow.
			throw ex;
		}
		// Null when there are no soft replace rows.
		return listSimpleVO;
	}

	/**
	 * Determine whether there is a Classfication name redundancy
	 * @param p_simpleVO Classification name
	 * @return VOList [0] What duplications there are.true, false (is returned in a simple format)
	 * @throws QueryRunnerException
	 */
	public VOList isClassification(SimpleVO p_simpleVO) throws QueryRunnerException {

		VOList listSimpleVO = null;
		String strParamClassification = getStringFromSimpleVO(p_simpleVO);
		boolean returnFlg = false;

		try {
			// Getting Manager
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);

			ORMappingControl control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
			control.addCondition("classification_name", strParamClassification);
			// Rows of the current ledgerKindName are excluded, so a kind reusing its own
			// classification name is not counted as a duplicate. This relies on the ledgerKindName
			// field being set before the call.
			control.addNotCondition("ledger_kind_name", ledgerKindName);

			// One matching row is enough to decide, so at most one is fetched.
			control.setSelectCount(1);

			if(!mappingManager.select(control).isEmpty()){
				returnFlg = true;
			}

			// The result is a single-entry list holding true or false. It is never null on normal
			// return.
			listSimpleVO = makeVOList(makeSimpleVO(returnFlg));

		} catch (QueryRunnerException ex) {
			// If QueryRunnerException occurs, rethrow.
			throw ex;
		} catch (ORMappingException e) {
			// If ORMappingException occurs, wrap it in QueryRunnerException.
			throw new QueryRunnerException(e);
		}

		return listSimpleVO;

	}

	/**
	 * Get Ledger Id from parameter
	 * @param p_simpleVO Classification name
	 * @return VOList [0] Ledger Id (is returned in a simple format)
	 * @throws QueryRunnerException
	 */
	public VOList getLedgerId(SimpleVO p_simpleVO) throws QueryRunnerException {

		VOList listSimpleVO = null;

		try {

			String classification = getStringFromSimpleVO(p_simpleVO);

			// Getting Manager
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);

			ORMappingControl control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
			control.addCondition("classification_name", classification);
			// No row limit is set, and only the first matching row's ledger ID is returned.
			VOList list = mappingManager.select(control);

			if (!list.isEmpty()) {
				TrnLedgerDetailTableMappingVO detailTableMappingVO = (TrnLedgerDetailTableMappingVO) list.getObject(0);
				listSimpleVO = makeVOList(detailTableMappingVO.getLedger_id());
			}

		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}

		// Null when no detail row has this classification name.
		return listSimpleVO;
	}

	/**
	 * Retrieve ledger kind names from parameters
	 * @param p_simpleVO Ledger Id
	 * @return ledger kind name VOList [0] (is returned in a simple format)
	 * @throws QueryRunnerException
	 */
	public VOList getLedgerKindName(SimpleVO p_simpleVO) throws QueryRunnerException {

		VOList listSimpleVO = null;

		try {
			String ledgerID = getStringFromSimpleVO(p_simpleVO);

			// Getting Manager
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);

			ORMappingControl control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
			control.addCondition("ledger_id", ledgerID);

			// Any row of the ledger carries the kind name, so one row is fetched.
			control.setSelectCount(1);

			VOList list = mappingManager.select(control);
			if (!list.isEmpty()) {
				TrnLedgerDetailTableMappingVO detailTableMappingVO = (TrnLedgerDetailTableMappingVO) list.getObject(0);
				listSimpleVO = makeVOList(detailTableMappingVO.getLedger_kind_name());
			}

		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}

		// Null when the ledger ID has no detail rows.
		return listSimpleVO;
	}

	/**
	 * Retrieve Classification name from ledger ID
	 * @param p_simpleVO Ledger ID
	 * @return Classfication name [0] Classification name (leave Classification name... is returned in a simple format)
	 * @throws QueryRunnerException
	 */
	public VOList getClassification(SimpleVO p_simpleVO) throws QueryRunnerException {

		VOList listSimpleVO = null;

		try {

			// Getting Manager
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);

			VOList listLedgerDetailMVO = ledgerManager.getLedgerDetailByLedgerID(p_simpleVO);
			if (!listLedgerDetailMVO.isEmpty()) {
				jp.co.prideza.manager.ledger.base.LedgerDetailMVO ledgerDetailMVO = (jp.co.prideza.manager.ledger.base.LedgerDetailMVO) listLedgerDetailMVO.getObject(0);
				// Only the first detail row's classification name is returned.
				listSimpleVO = makeVOList(makeSimpleVO(ledgerDetailMVO.getClassificationName()));
			}

		} catch (QueryRunnerException e) {
			throw e;
		}

		// Null when the ledger has no detail rows.
		return listSimpleVO;
	}

	/**
	 * Get the name of app from ledger ID
	 * @param p_simpleVO Ledger Id
	 * @return VOList [0] list of app names (returned in the simple format)
	 * @throws QueryRunnerException
	 */
	public VOList getAppNameList(SimpleVO p_simpleVO) throws QueryRunnerException {

		// Unlike the other lookups, this method returns an empty list rather than null when there
		// are no app names.
		VOList listSimpleVO = new VOList(0);
		String strParamLedgerID = getStringFromSimpleVO(p_simpleVO);

		try {

			ArrayList<String> returnList = new ArrayList<String>();

			// Getting Manager
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);

			// Get Classification name
			jp.co.prideza.manager.ledger.base.LedgerDetailMVO detailMVO = new jp.co.prideza.manager.ledger.base.LedgerDetailMVO();
			detailMVO.setLedgerID(strParamLedgerID);
			detailMVO.setLedgerKindName(ledgerKindName);
			VOList list = ledgerManager.getAppNameList(makeSimpleVO(strParamLedgerID));
			List<String> listClassificationAppName = getListFromSimpleVO(list);

			if (!listClassificationAppName.isEmpty()) {
				for(int i=0; i<listClassificationAppName.size(); i++) {
					returnList.add(listClassificationAppName.get(i));
				}

				// The names are copied into a new ArrayList before wrapping.
				listSimpleVO = makeVOList(makeSimpleVO(returnList));
			}

		} catch (QueryRunnerException e) {
			throw e;
		}

		return listSimpleVO;
	}

	/**
	 * Custom Item Reorganization
	 * @throws QueryRunnerException
	 */
	public void customArrangement() throws QueryRunnerException {

		try {

			// Getting Manager
			GroupManager groupManager = (GroupManager) AssetInstance.addAssetInstance(this, GroupManager.class);

			// Get GroupID and group name
			DoubleKeyMap<String, String> dblGroupIDAndName = getDoubleKeyMapFromSimpleVO(groupManager.getSiteGroupIDAndName());
			List<String> lstGroupID = dblGroupIDAndName.getKeyList();
			// Adds the fixed group ID to the list returned by getKeyList. It is processed after
			// the site groups.
			lstGroupID.add("g0000000000");	// Add in site group ID

			// Each group is processed independently. An exception in one group stops the remaining
			// groups.
			for (String groupId : lstGroupID) {
				customArrangement(groupId);
			}
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * Custom Item Reorganization Substance
	 * @param p_group_id Group ID
	 * @throws QueryRunnerException
	 */
	private void customArrangement(String p_group_id) throws QueryRunnerException {

		try {

			// Getting Manager
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
			CustomLedgerManager customLedgerManager = (CustomLedgerManager) AssetInstance.addAssetInstance(this, CustomLedgerManager.class);

			// Get Custom Names which correspond to a group ID
			VOList listCustom = customLedgerManager.getAllLedgerKindNameByGroupID(makeSimpleVO(p_group_id));
			List<String> listCustomNames = getListFromSimpleVO(listCustom);

			for (int i = 0; i < listCustomNames.size(); i++) {
				String strCustomName = listCustomNames.get(i);
				ViewLedgerInfoMVO infoMVO = new ViewLedgerInfoMVO();
				infoMVO.setGroupID(p_group_id);
				infoMVO.setLedgerKindName(strCustomName);
				VOList list = ledgerManager.getCountViewLedgerInfoByGroupIDAndLedgerKindName(infoMVO);
				int count = getIntFromSimpleVO(list);
				// A custom ledger with no view-ledger row for this group is deleted together with
				// its view and narrow conditions.
				if (count < 1) {
					// Since there is no View name,
					// Custom ledger is not valid, so it should be deleted.
					this.customDelete(strCustomName, p_group_id);
				}
			}

		} catch (QueryRunnerException ex) {
			throw ex;
		}
	}

	/**
	 * Delete custom ledger
	 * @throws QueryRunnerException
	 */
	public void customDelete() throws QueryRunnerException {
		// Uses the instance fields, which are empty strings unless a caller sets them first.
		this.customDelete(this.ledgerKindName, this.group_id);
	}

	/**
	 * Delete custom ledger substance
	 * @param p_ledgerKindName Ledger Kind Name
	 * @param p_group_id Group ID
	 * @throws QueryRunnerException
	 */
	private void customDelete(String p_ledgerKindName, String p_group_id) throws QueryRunnerException {

		try{
			// Getting Manager
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
			ViewManager viewManager = (ViewManager) AssetInstance.addAssetInstance(this, ViewManager.class);
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);

			// Deleting View Name
			String viewName = "view_" + StaticObject.dbControl.getCurrentDBName() + "_" + p_ledgerKindName + "_" + p_group_id;
			// Steps run in order: drop the view, delete its view-ledger rows, then delete its
			// narrow conditions. A QueryRunnerException stops the later steps.
			viewManager.dropView(makeSimpleVO(viewName));

			// Deleting View Information
			ViewLedgerInfoMVO viewLedgerInfoMVO = new ViewLedgerInfoMVO();
			viewLedgerInfoMVO.setLedgerKindName(p_ledgerKindName);
			viewLedgerInfoMVO.setGroupID(p_group_id);
			ledgerManager.deleteViewLedgerTableByGroupIDAndLedgerKindName(viewLedgerInfoMVO);

			// Delete narrow conditions
			itemSetupDAO.deleteNarrowByLedgerKindName(p_ledgerKindName, p_group_id);

		}catch (QueryRunnerException ex) {
			// If QueryRunnerException occurs, rethrow.
			throw ex;
		}
	}

	/**
	 * Tree Data Creation
	 * @return VOList node list
	 * @throws QueryRunnerException
	 */
	public VOList getNodeList() throws QueryRunnerException {
		try {
			// Getting Manager
			ItemSetupFactoryDAO factoryDAO = (ItemSetupFactoryDAO) AssetInstance.addAssetInstance(this, ItemSetupFactoryDAO.class);

			return factoryDAO.getNodeList();
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * Result List Creation
	 * @param p_simpleVO search string and flag
	 * @return VOList search result
	 * @throws QueryRunnerException
	 */
	public VOList getResult(SimpleVO p_simpleVO) throws QueryRunnerException {

		VOList listItemSetupMVO = new VOList(0);
		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);

			// The SimpleVO must carry both the search string and the flag.
			listItemSetupMVO = itemSetupDAO.getResultSearch(p_simpleVO.getString(), p_simpleVO.getBoolean());

		} catch (QueryRunnerException ex) {
			// If QueryRunnerException occurs, rethrow.
			throw ex;
		}
		return listItemSetupMVO;
	}

	/**
	 * Get ledger items linked to multiple narrow conditions
	 * @param simpleVO Parameter list (arrayList<String>)
	 * @return ledger kind name list VOList [0] (List of rows that are linked).
	 * @throws QueryRunnerException
	 */
	public VOList getConditionNarrowLedgerItem(SimpleVO simpleVO) throws QueryRunnerException {

		VOList listItemSetupMVO = new VOList(0);

		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);

			@SuppressWarnings("unchecked")
			ArrayList<String> list = (ArrayList) simpleVO.getList();

			// The list needs at least two entries. Entry 1 is passed as the first DAO argument and
			// entry 0 as the second, the reverse of list order.
			listItemSetupMVO = itemSetupDAO.getConditionNarrowLedgerItem(list.get(1), list.get(0));

		} catch (QueryRunnerException ex) {
			// If QueryRunnerException occurs, rethrow.
			throw ex;
		}

		return listItemSetupMVO;
	}

	/**
	 * Get ledger ID of narrow list
	 * @param simpleVO Item id
	 * @return ledger kind name list VOList [0] (list of narrow names linked).
	 * @throws QueryRunnerException
	 */
	public VOList getLedgerID(SimpleVO simpleVO) throws QueryRunnerException {

		VOList listItemSetupMVO = new VOList(0);

		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);

			listItemSetupMVO = itemSetupDAO.getLedgerID(simpleVO.getString());

		} catch (QueryRunnerException ex) {
			// If QueryRunnerException occurs, rethrow.
			throw ex;
		}

		return listItemSetupMVO;
	}

	/**
	 * Get a list of categories in user-defined ledger
	 * @return VOList custom ledger kind name list VOList [0] (custom ledger list)
	 * @throws QueryRunnerException
	 */
	public VOList getCusLed() throws QueryRunnerException {

		VOList listItemSetupMVO = new VOList(0);

		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);

			listItemSetupMVO = itemSetupDAO.getCusLed();

		} catch (QueryRunnerException ex) {
			// If QueryRunnerException occurs, rethrow.
			throw ex;
		}

		return listItemSetupMVO;
	}

	/**
	 * Get a list of custom ledgers from ledger kind name
	 * @param p_simpleVO Custom ledger kind name
	 * @return Classification name [0] Custom Ledger Data VOList (multiple ledger... returned in a simple format)
	 * @throws QueryRunnerException
	 */
	public VOList getCondNarr(SimpleVO p_simpleVO) throws QueryRunnerException {

		SimpleVO simpleVo = null;
		VOList vo = new VOList();

		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);

			simpleVo = itemSetupDAO.getCondNarr(p_simpleVO.getString());
			// The DAO result is wrapped as entry 0 of the returned list.
			vo.addObject(simpleVo);

		} catch (QueryRunnerException ex) {
			// If QueryRunnerException occurs, rethrow.
			throw ex;
		}

		return vo;
	}

	/**
	 * Item Set-up addCusList
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void addCusLed(SimpleVO simpleVO) throws QueryRunnerException {

		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);

			// Expects at least 12 entries at fixed positions. Positions 6 and 11 must be Boolean
			// and the rest String, or the casts throw ClassCastException. A shorter list throws
			// IndexOutOfBoundsException.
			ArrayList lstPara = (ArrayList) simpleVO.getList();

			CustomListEditEVO cusEditEVO = new CustomListEditEVO();
			cusEditEVO.setM_strCustom_name((String) lstPara.get(0));
			cusEditEVO.setM_strDescription((String) lstPara.get(1));
			cusEditEVO.setM_strClassName((String) lstPara.get(2));
			cusEditEVO.setM_strCondValu_1((String) lstPara.get(3));
			cusEditEVO.setM_strCondUnit_1((String) lstPara.get(4));
			cusEditEVO.setM_strCondComp_1((String) lstPara.get(5));
			cusEditEVO.setM_boolCondDist_1((Boolean) lstPara.get(6));
			cusEditEVO.setM_strCondConnect((String) lstPara.get(7));
			cusEditEVO.setM_strCondValu_1((String) lstPara.get(8));
			cusEditEVO.setM_strCondUnit_1((String) lstPara.get(9));
			cusEditEVO.setM_strCondComp_1((String) lstPara.get(10));
			cusEditEVO.setM_boolCondDist_1((Boolean) lstPara.get(11));

			itemSetupDAO.addCusLed(cusEditEVO);


		} catch (QueryRunnerException ex) {
			// If QueryRunnerException occurs, rethrow.
			throw ex;
		}
	}

}
