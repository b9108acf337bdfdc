package jp.co.prideza.manager.ledger.base.itemsetup;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnCustomLedgerInfoMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnLedgerDetailTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnNarrowConditionTableMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ledger.base.CatalogInfoMVO;
import jp.co.prideza.manager.ledger.base.ClassificationMVO;
import jp.co.prideza.manager.ledger.base.HardValueReplaceMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.ViewValueMVO;
import jp.co.prideza.manager.ledger.base.pivot.PivotInfoMVO;
import jp.co.prideza.manager.ledger.base.pivot.PivotManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;

// 台帳基本情報のマネージャー
public class ItemSetupManager extends BaseManager {
	/**
	 * 項目大分類と台帳IDの対応を取得
	 *
	 * @return SequencedHashMap(KEY...項目大分類 VALUE...台帳ID)
	 * @exception QueryRunnerException
	 */
	private SequencedHashMap<String, String> getSeqClassificationAndLedgerID(List<ItemSetupMVO> itemSetupList)
			throws QueryRunnerException {
		try {
			SequencedHashMap<String, String> seqClassificationAndLedgerID;
			List<String> lstLedgerKindName = new ArrayList<String>();
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance
					.addAssetInstance(this, ORMappingManager.class);

			// When the bypass flag is false, the cached map is used as long as it is non-empty.
			// Only an empty cache, or the bypass, leads to the database queries below.
			if (!isByPassGroupID)
				seqClassificationAndLedgerID = getSequencedHashMapFromSimpleVO(AssetInstance
						.getCacheObjectAssetInstance(this, SequencedHashMap.class));
			else
				seqClassificationAndLedgerID = new SequencedHashMap<String, String>();

			if (seqClassificationAndLedgerID.isEmpty()) {
				for (ItemSetupMVO itemSetupMVO : itemSetupList) {
					String ledgerKindName = itemSetupMVO.getDetailKindName();
					// Each distinct detail kind name is queried once, even when many items share
					// it. The name is recorded only after its rows have been merged.
					if (!lstLedgerKindName.contains(ledgerKindName)) {
						ORMappingControl control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
						control.addExpresion("ledger_id");
						control.addExpresion("classification_name");
						control.addCondition("ledger_kind_name", ledgerKindName);
						VOList listLedgerDetail = mappingManager.select(control);
						for (int i = 0; i < listLedgerDetail.size(); i++) {
							TrnLedgerDetailTableMappingVO detailTableMappingVO = (TrnLedgerDetailTableMappingVO) listLedgerDetail
									.getObject(i);
							String classification = detailTableMappingVO.getClassification_name();
							String ledgerID = detailTableMappingVO.getLedger_id();
							// The first ledger ID seen for a classification wins, and later rows
							// with the same classification are ignored. Order follows the item
							// list first, then the row order of each query.
							if (!seqClassificationAndLedgerID.containsKey(classification))
								seqClassificationAndLedgerID.put(classification, ledgerID);
						}
						lstLedgerKindName.add(ledgerKindName);
					}
				}
				return seqClassificationAndLedgerID;
			} else {
				return seqClassificationAndLedgerID;
			}
		} catch (QueryRunnerException ex) {
			throw ex;
		} catch (ORMappingException e) {
			// Mapping errors are rewrapped, so callers handle only QueryRunnerException.
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * These default to empty strings, and every query below filters on them as they stand.
	 */
	protected String group_id = "";
	protected String ledgerKindName = "";
	// true の場合、キャッシュを参照しない
	private boolean isByPassGroupID = false;

	/**
	 * Builds at most one item for the given ledger ID. An empty list is returned when no detail
	 * row matches.
	 */
	public VOList getItemSetup(SimpleVO p_simpleVO) throws QueryRunnerException {
		VOList listItemSetupMVO = new VOList(0);
		ItemSetupMVO returnVO = new ItemSetupMVO();
		String strParamLedgerID = getStringFromSimpleVO(p_simpleVO);
		try {
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance
					.addAssetInstance(this, ORMappingManager.class);
			ORMappingControl control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
			control.addCondition("ledger_id", strParamLedgerID);
			// Only the first matching detail row is read.
			control.setSelectCount(1);

			VOList list = mappingManager.select(control);

			if (!list.isEmpty()) {
				TrnLedgerDetailTableMappingVO detailTableMappingVO = (TrnLedgerDetailTableMappingVO) list.getObject(0);

				String classification = detailTableMappingVO.getClassification_name();
				String detailKindName = detailTableMappingVO.getLedger_kind_name();

				VOList listAppName = getAppNameList(p_simpleVO);
				List<String> listAppNames = null;
				// The app name list stays null when no app names are found.
				if (!listAppName.isEmpty()) {
					listAppNames = getListFromSimpleVO(listAppName);
				}

				returnVO.setLedgerId(strParamLedgerID);
				returnVO.setClassification(classification);
				returnVO.setDispSequence(9999);
				// This single item is always shown and never flagged as a copy, and its display
				// sequence is fixed at 9999 rather than read from a row.
				returnVO.setDispFlg(Boolean.TRUE);
				returnVO.setAppNameList(listAppNames);
				returnVO.setDetailKindName(detailKindName);
				returnVO.setCopyFlg(false);
				listItemSetupMVO.addObject(returnVO);
			}
			return listItemSetupMVO;
		} catch (QueryRunnerException ex) {
			throw ex;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * マッピングテーブルから登録済み設定情報の取得
	 *
	 * @return VOList (SimpleVO(List<ItemSetupMVO>))
	 * @exception QueryRunnerException
	 */
	public VOList getItemSetup() throws QueryRunnerException {
		VOList listSimpleVO = null;
		ArrayList<ItemSetupMVO> returnList = new ArrayList<ItemSetupMVO>();
		ItemSetupMVO itemVO = null;
		try {
			ItemSetupDAO itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance
					.addAssetInstance(this, ORMappingManager.class);

			ORMappingControl control = null;
			boolean isCustomLedger = false;
			control = new ORMappingControl(new TrnCustomLedgerInfoMappingVO());
			control.addExpresion("ledger_kind_name");
			VOList list = mappingManager.select(control);

			// The ledger counts as custom when any registered custom ledger kind name equals
			// ledgerKindName. Custom ledgers then use the custom item query and are filtered by
			// group_id, both here and in the condition lookup.
			for (int i = 0; i < list.size(); i++) {
				TrnCustomLedgerInfoMappingVO customLedgerInfoMappingVO = (TrnCustomLedgerInfoMappingVO) list
						.getObject(i);
				if (customLedgerInfoMappingVO.getLedgerKindName().equals(ledgerKindName)) {
					isCustomLedger = true;
				}

			}

			/**
			 * 台帳毎の項目リストを取得
			 */
			VOList listLedgerItemMVO = null;
			LedgerDetailMVO ledgerDetailMVO = new LedgerDetailMVO();
			ledgerDetailMVO.setLedgerKindName(ledgerKindName);
			ledgerDetailMVO.setGroupID(group_id);

			if (isCustomLedger) {
				listLedgerItemMVO = itemSetupDAO.getCustomLedgerItem(ledgerDetailMVO);
			} else {
				listLedgerItemMVO = itemSetupDAO.getLedgerItem(ledgerDetailMVO);
			}

			// When the DAO returns no items, null is returned rather than an empty VOList. Callers
			// must check for null.
			if (!listLedgerItemMVO.isEmpty()) {
				while (listLedgerItemMVO.hasNext()) {
					LedgerItemMVO ledgerItemMVO = (LedgerItemMVO) listLedgerItemMVO.next();
					/**
					 * 動的検索条件マッピングからの条件を取得
					 */
					TrnNarrowConditionTableMappingVO narrowConditionTableMappingVO = new TrnNarrowConditionTableMappingVO();
					narrowConditionTableMappingVO.setLedgerId(ledgerItemMVO.getLedgerID());

					if (isCustomLedger) {
						narrowConditionTableMappingVO.setGroupId_(group_id);
					}
					narrowConditionTableMappingVO.setLedgerKindName(ledgerItemMVO.getLedgerKindName());
					narrowConditionTableMappingVO.setConditionNo(1);

					control = new ORMappingControl(new TrnNarrowConditionTableMappingVO());
					control.addCondition("ledger_id", ledgerItemMVO.getLedgerID());
					if (isCustomLedger) {
						control.addCondition("group_id", group_id);
					}
					control.addCondition("ledger_kind_name", ledgerItemMVO.getLedgerKindName());
					control.addCondition("condition_no", "1");
					control.addCondition("condition_no", "2");
					VOList listCondition = mappingManager.select(control);

					// Every item gets an extract-condition object, left empty when no condition
					// rows exist.
					ExtractInfoDetailEVO extractInfoDetailEVO = new ExtractInfoDetailEVO();

					if (!listCondition.isEmpty()) {
						TrnNarrowConditionTableMappingVO trnNarrowconditionTableMappingVO = (TrnNarrowConditionTableMappingVO) listCondition
								.getObject(0);
						extractInfoDetailEVO.setValue1(trnNarrowconditionTableMappingVO.getConditionValue());
						extractInfoDetailEVO.setCondition1(trnNarrowconditionTableMappingVO.getConditionCompare());

						// The value type of the first condition row decides how both slots are
						// read: "string" fills the distinction, "byte" fills the unit, and any
						// other value, null included, marks the condition as numeric. The second
						// row's own type is never consulted.
						String strType = trnNarrowconditionTableMappingVO.getConditionValueType();
						if ("string".equals(strType)) {
							extractInfoDetailEVO
									.setDistinction1(trnNarrowconditionTableMappingVO.getConditionDistinction());
						} else if ("byte".equals(strType)) {
							extractInfoDetailEVO.setUnit1(trnNarrowconditionTableMappingVO.getConditionUnit());
						} else {
							extractInfoDetailEVO.setIsNumber(true);
						}

						// The second slot and the connective between the two conditions come only
						// from a result of exactly two rows. One row, or three or more, leaves
						// slot 2 unset.
						if (listCondition.size() == 2) {
							TrnNarrowConditionTableMappingVO trnNarrowconditionTableMappingVO2 = (TrnNarrowConditionTableMappingVO) listCondition
									.getObject(1);
							extractInfoDetailEVO.setValue2(trnNarrowconditionTableMappingVO2.getConditionValue());
							extractInfoDetailEVO.setCondition2(trnNarrowconditionTableMappingVO2.getConditionCompare());
							extractInfoDetailEVO.setBoolean(trnNarrowconditionTableMappingVO2.getConditionConnect());

							if ("string".equals(strType)) {
								extractInfoDetailEVO
										.setDistinction2(trnNarrowconditionTableMappingVO2.getConditionDistinction());
							} else if ("byte".equals(strType)) {
								extractInfoDetailEVO.setUnit2(trnNarrowconditionTableMappingVO2.getConditionUnit());
							} else {
								extractInfoDetailEVO.setIsNumber(true);
							}
						}
					}

					itemVO = new ItemSetupMVO();
					itemVO.setExtractInfoDetailEVO(extractInfoDetailEVO);

					String ledgerId = ledgerItemMVO.getLedgerID();
					// App names are looked up with one query per item.
					List<String> lstAppName = getListFromSimpleVO(getAppNameList(makeSimpleVO(ledgerId)));

					itemVO.setAppNameList(lstAppName);

					String classification = ledgerItemMVO.getClassificationName();
					int dispSequence = ledgerItemMVO.getDispSequence();
					// An item is shown unless its display flag is exactly the string "0". Null, or
					// any other value, keeps it visible.
					boolean dispFlg = true;
					if (ledgerItemMVO.getDispFlg() != null) {
						if ("0".equals(ledgerItemMVO.getDispFlg()))
							dispFlg = false;
					}
					String detailKindName = ledgerItemMVO.getDetailKindName();
					String viewKindName = ledgerItemMVO.getLedgerKindName();

					itemVO.setLedgerId(ledgerId);
					itemVO.setClassification(classification);
					itemVO.setDispSequence(dispSequence);
					itemVO.setDispFlg(dispFlg);
					itemVO.setDetailKindName(detailKindName);

					// The copy flag is true whenever the item's detail kind name differs from the
					// ledger kind name of the same row.
					if (detailKindName.equals(viewKindName)) {
						itemVO.setCopyFlg(false);
					} else {
						itemVO.setCopyFlg(true);
					}

					returnList.add(itemVO);
				}
				// All items are wrapped together in one SimpleVO inside a single-element VOList.
				listSimpleVO = makeVOList(makeSimpleVO(returnList));
			}
			return listSimpleVO;
		} catch (QueryRunnerException ex) {
			throw ex;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * パラメータ・・・LedgerID 台帳に紐付いたピボットテーブルからデータを取得
	 *
	 * @param p_simpleVO SimpleVO(LedgerID)
	 * @return VOList
	 * @exception QueryRunnerException
	 */
	public VOList getAppValueList(SimpleVO p_simpleVO) throws QueryRunnerException {

		VOList listSimpleVO = null;
		ArrayList returnList = new ArrayList();

		String strParamLedgerID = getStringFromSimpleVO(p_simpleVO);

		try {
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
			PivotManager pivotManager = (PivotManager) AssetInstance.addAssetInstance(this, PivotManager.class);

			ViewValueMVO valueMVO = new ViewValueMVO();
			valueMVO.setLedgerID(strParamLedgerID);

			VOList listCatalogInfo = ledgerManager.getCatalogInfo(valueMVO);

			String ledgerDetailID = null;
			String pivotTable = "";

			// Only the first catalog row is used. When there is none, a list wrapping an empty
			// list is returned instead of null.
			if (!listCatalogInfo.isEmpty()) {
				CatalogInfoMVO catalogInfoMVO = (CatalogInfoMVO) listCatalogInfo.getObject(0);
				pivotTable = catalogInfoMVO.getPivotName();
				ledgerDetailID = catalogInfoMVO.getLedgerDetailId();

				PivotInfoMVO pivotInfoMVO = new PivotInfoMVO();

				// The ledger detail ID is passed as the pivot's app name, and the pivot is read
				// from the database that is current at call time.
				pivotInfoMVO.setAppName(ledgerDetailID);
				pivotInfoMVO.setDbName(StaticObject.dbControl.getCurrentDBName());
				pivotInfoMVO.setPivotName(pivotTable);

				listSimpleVO = pivotManager.getOneColumnValues(pivotInfoMVO);
			} else {
				return makeVOList(makeSimpleVO(returnList));
			}

		} catch (QueryRunnerException ex) {
			throw ex;
		}
		return listSimpleVO;
	}

	/**
	 * コード・・・ピボット名から台帳詳細IDを取得 アプリ名を取得
	 *
	 * @return SequencedHashMap(key...台帳詳細ID value...アプリ名)
	 * @exception QueryRunnerException
	 */
	public VOList getAppNameMap() throws QueryRunnerException {
		// When no classification rows are found, an empty VOList is returned, not null.
		VOList listSimpleVO = new VOList(0);
		try {
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
			// The pivot name is the kind name with a fixed prefix. For example, a kind name of
			// "server" gives "pivot_server".
			String pivotKindName = "pivot_" + ledgerKindName;
			VOList listClassificationMVO = ledgerManager
					.getClassificationByPivotName(makeSimpleVO(pivotKindName));
			SequencedHashMap<String, String> returnMap = null;
			if (!listClassificationMVO.isEmpty()) {
				returnMap = new SequencedHashMap<String, String>(listClassificationMVO.size());
				while (listClassificationMVO.hasNext()) {
					ClassificationMVO classificationMVO = (ClassificationMVO) listClassificationMVO.next();
					String ledgerDetailId = classificationMVO.getLedgerDetailID();
					String appName = classificationMVO.getAppName();
					returnMap.put(ledgerDetailId, appName);
				}
				listSimpleVO = makeVOList(makeSimpleVO(returnMap));
			}
			return listSimpleVO;
		} catch (QueryRunnerException ex) {
			throw ex;
		}
	}

	public VOList getCatalogAppNameList() throws QueryRunnerException {
		VOList listSimpleVO = null;
		try {
			ItemSetupFactoryDAO factoryDAO = (ItemSetupFactoryDAO) AssetInstance
					.addAssetInstance(this, ItemSetupFactoryDAO.class);
			listSimpleVO = factoryDAO.getCatalogAppNameList();
			return listSimpleVO;
		} catch (QueryRunnerException ex) {
			throw ex;
		}
	}

	/**
	 * コード・・・台帳詳細IDから項目大分類を取得
	 *
	 * @return SequencedHashMap(KEY...台帳詳細ID VALUE...項目大分類)
	 * @exception QueryRunnerException
	 */
	public VOList getClassificationMap() throws QueryRunnerException {
		VOList listSimpleVO = new VOList(0);
		SequencedHashMap<String, String> seq = null;
		try {
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
			jp.co.prideza.manager.ledger.base.LedgerDetailMVO detailMVO = new jp.co.prideza.manager.ledger.base.LedgerDetailMVO();
			detailMVO.setLedgerKindName(ledgerKindName);
			detailMVO.setGroupID(group_id);
			// Keys are ledger IDs and values are classification names, in query order.
			VOList listLedgerDetailMVO = ledgerManager.getClassificationData(detailMVO);

			if (!listLedgerDetailMVO.isEmpty()) {

				listSimpleVO = new VOList(1);
				seq = new SequencedHashMap<String, String>(listLedgerDetailMVO.size());

				while (listLedgerDetailMVO.hasNext()) {
					jp.co.prideza.manager.ledger.base.LedgerDetailMVO ledgerDetailMVO = (jp.co.prideza.manager.ledger.base.LedgerDetailMVO) listLedgerDetailMVO.next();
					String ledgerID = ledgerDetailMVO.getLedgerID();
					String classification = ledgerDetailMVO.getClassificationName();
					seq.put(ledgerID, classification);
				}
				listSimpleVO = makeVOList(makeSimpleVO(seq));
			}
			return listSimpleVO;
		} catch (QueryRunnerException ex) {
			throw ex;
		}

	}

	/**
	 * コード・・・台帳詳細IDから表示対象の項目大分類を取得
	 *
	 * @return SequencedHashMap(KEY...台帳詳細ID VALUE...項目大分類)
	 * @exception QueryRunnerException
	 */
	public VOList getDisplayOnClassificationMap() throws QueryRunnerException {
		VOList listSimpleVO = new VOList(0);
		SequencedHashMap<String, String> seq = null;
		try {
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
			jp.co.prideza.manager.ledger.base.LedgerDetailMVO detailMVO = new jp.co.prideza.manager.ledger.base.LedgerDetailMVO();
			detailMVO.setLedgerKindName(ledgerKindName);
			detailMVO.setGroupID(group_id);
			// Same as the full classification map, but only rows returned by the display-on query
			// are included.
			VOList listLedgerDetailMVO = ledgerManager.getDisplayOnClassificationData(detailMVO);

			if (!listLedgerDetailMVO.isEmpty()) {

				listSimpleVO = new VOList(1);
				seq = new SequencedHashMap<String, String>(listLedgerDetailMVO.size());

				while (listLedgerDetailMVO.hasNext()) {
					jp.co.prideza.manager.ledger.base.LedgerDetailMVO ledgerDetailMVO = (jp.co.prideza.manager.ledger.base.LedgerDetailMVO) listLedgerDetailMVO.next();
					String ledgerID = ledgerDetailMVO.getLedgerID();
					String classification = ledgerDetailMVO.getClassificationName();
					seq.put(ledgerID, classification);
				}
				listSimpleVO = makeVOList(makeSimpleVO(seq));
			}
			return listSimpleVO;
		} catch (QueryRunnerException ex) {
			throw ex;
		}
	}

	/**
	 * パラメータ・・・アプリ値から置換値を返すHashMapを生成
	 *
	 * @param p_simpleVO SimpleVO
	 * @return SequencedHashMap(KEY...アプリ値 VALUE...置換値)
	 * @exception QueryRunnerException
	 */
	public VOList getHardReplaceMap(SimpleVO p_simpleVO) throws QueryRunnerException {
		VOList listSimpleVO = null;
		SequencedHashMap<String, String> returnMap = null;
		try {
			LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);

			// Returns null when the lookup yields no replacement rows. Keys are app values and
			// values are their replacements.
			VOList listHardValueReplaceMVO = ledgerManager.getHardReplaceMap(p_simpleVO);

			if (!listHardValueReplaceMVO.isEmpty()) {
				returnMap = new SequencedHashMap<String, String>(listHardValueReplaceMVO.size());
				while (listHardValueReplaceMVO.hasNext()) {
					HardValueReplaceMVO hardValueReplaceMVO = (HardValueReplaceMVO) listHardValueReplaceMVO.next();
					String appValue = hardValueReplaceMVO.getAppValue();
					String replaceValue = hardValueReplaceMVO.getReplaceValue();
					returnMap.put(appValue, replaceValue);
				}
				listSimpleVO = makeVOList(makeSimpleVO(returnMap));
			}
			return listSimpleVO;
		} catch (QueryRunnerException ex) {
			throw ex;
		}
	}

}
