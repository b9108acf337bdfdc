package jp.co.prideza.manager.ledger.base.itemsetup;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnCustomLedgerInfoMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnLedgerTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnNarrowConditionTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnViewLedgerTableMappingVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;

/**
 * Writes item-setup rows for one group and ledger kind: display flags, narrowing conditions,
 * copied ledgers and display order. The group ID and ledger kind name start empty and are used as
 * filters by every method.
 */
public class ItemSetupManager extends BaseManager {

	/**
	 * グループID
	 */
	protected String group_id = "";

	/**
	 * 帳票種類名
	 */
	protected String ledgerKindName = "";

	/**
	 * setDispFlg
	 *
	 * DB表示フラグ設定
	 *
	 * @param itemSetupList リスト<itemSetupMVO>
	 * @return なし
	 * @throws QueryRunnerException DBアクセスエラー
	 */
	public void setDispFlg(List<ItemSetupMVO> itemSetupList) throws QueryRunnerException {

		try {
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);

			ORMappingControl control = null;
			//オリジナル帳票、一覧機能、詳細機能の場合のみ
			control = new ORMappingControl(new TrnCustomLedgerInfoMappingVO());
			control.addExpresion("ledger_kind_name");
			VOList list = mappingManager.select(control);
			for(int i = 0; i < list.size(); i++) {
				//オリジナル帳票、一覧機能、詳細機能
				TrnCustomLedgerInfoMappingVO customLedgerInfoMappingVO = (TrnCustomLedgerInfoMappingVO)list.getObject(i);
				// A ledger kind listed in the custom ledger info table keeps its display flags as
				// they are; the method returns before writing anything.
				if (customLedgerInfoMappingVO.getLedgerKindName().equals(this.ledgerKindName)) {
					//オリジナル帳票、一覧機能、詳細機能の場合、本メソッドを未処理
					return;
				}
			}

			// Each item's classification is resolved to a ledger ID through this map.
			SequencedHashMap<String, String> seqClassificationAndLedgerID = this.getSeqClassificationAndLedgerID(itemSetupList);
			for (ItemSetupMVO itemSetupMVO : itemSetupList) {

				boolean dispFlg = itemSetupMVO.getDispFlg();
				String classification = itemSetupMVO.getClassification();
				String ledgerID = seqClassificationAndLedgerID.get(classification);

				TrnLedgerTableMappingVO ledgerTableMappingVO = new TrnLedgerTableMappingVO();
				ledgerTableMappingVO.setLedger_id(ledgerID);
				ledgerTableMappingVO.setLedger_kind_name(this.ledgerKindName);
				// The display flag is stored as the string "1" or "0".
				if (dispFlg) {
					ledgerTableMappingVO.setDisp_flg("1");
				} else {
					ledgerTableMappingVO.setDisp_flg("0");
				}

				control = new ORMappingControl(new TrnLedgerTableMappingVO());
				control.addCondition("ledger_id", ledgerID);
				control.addCondition("ledger_kind_name", this.ledgerKindName);
				// There is one row per ledger ID and ledger kind pair: insert it when it is
				// missing, otherwise update only that pair.
				if (mappingManager.select(control).isEmpty()) {
					mappingManager.insert(new ORMappingControl(ledgerTableMappingVO));
				} else {
					control = new ORMappingControl(ledgerTableMappingVO);
					control.addCondition("ledger_id", ledgerID);
					control.addCondition("ledger_kind_name", this.ledgerKindName);
					mappingManager.update(control);
				}
			}
		} catch (QueryRunnerException ex) {
			// A QueryRunnerException is rethrown unchanged, so only ORMappingException is wrapped.
			throw ex;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * setNarrowCondition
	 *
	 * 絞込み条件設定
	 *
	 * @param itemSetupList リスト<itemSetupMVO>
	 * @return なし
	 * @throws QueryRunnerException DBアクセスエラー
	 */
	public void setNarrowCondition(List<ItemSetupMVO> itemSetupList) throws QueryRunnerException {

		try {
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);

			boolean flag = false;
			ORMappingControl control = null;
			//オリジナル帳票、一覧機能、詳細機能の場合
			control = new ORMappingControl(new TrnCustomLedgerInfoMappingVO());
			control.addExpresion("ledger_kind_name");
			VOList list = mappingManager.select(control);
			for(int i = 0; i < list.size(); i++) {
				//オリジナル帳票、一覧機能、詳細機能
				TrnCustomLedgerInfoMappingVO customLedgerInfoMappingVO = (TrnCustomLedgerInfoMappingVO)list.getObject(i);
				// The loop does not stop at a match, and the flag never goes back to false.
				if (customLedgerInfoMappingVO.getLedgerKindName().equals(this.ledgerKindName)) {
					//オリジナル帳票、一覧機能、詳細機能の場合、フラージを修正
					flag = true;
				}
			}

			SequencedHashMap<String, String> seqClassificationAndLedgerID = this.getSeqClassificationAndLedgerID(itemSetupList);

			TrnNarrowConditionTableMappingVO narrowConditionTableMappingVO = null;

			String ledgerID = "";
			String strLedgerKindName = "";
			String strUnit1 = "";
			String strUnit2 = "";

			String strValue1 = "";
			String strValue2 = "";

			for (ItemSetupMVO itemSetupMVO : itemSetupList) {

				ExtractInfoDetailEVO extractInfoDetailEVO = itemSetupMVO.getExtractInfoDetailEVO();

				// For a custom ledger kind, every item is treated as existing, so its conditions
				// are saved even when it was just added.
				if (flag) {
					itemSetupMVO.setIsNew(false);
				}

				// New items are skipped entirely; no condition is written or deleted for them.
				if (!itemSetupMVO.getIsNew()) {

					if (null != extractInfoDetailEVO) {

						//抽出条件1
						strValue1 = extractInfoDetailEVO.getValue1();
						strValue2 = extractInfoDetailEVO.getValue2();

						// Condition 1 is saved when either a value or a compare operator is given;
						// value 1 must not be null.
						if (!strValue1.equals("") || !"".equals(extractInfoDetailEVO.getCondition1())) {
							String classification = itemSetupMVO.getClassification();
							ledgerID = seqClassificationAndLedgerID.get(classification);
							narrowConditionTableMappingVO = new TrnNarrowConditionTableMappingVO();
							narrowConditionTableMappingVO.setLedgerId(ledgerID);
							narrowConditionTableMappingVO.setGroupId_(this.group_id);

							// Custom and copied items store conditions under this manager's ledger
							// kind; others use the item's own detail kind name.
							if(flag || itemSetupMVO.isCopyFlg()){
								strLedgerKindName = this.ledgerKindName;
							}else{
								strLedgerKindName = itemSetupMVO.getDetailKindName();
							}

							narrowConditionTableMappingVO.setLedgerKindName(strLedgerKindName);
							narrowConditionTableMappingVO.setConditionNo(1);
							narrowConditionTableMappingVO.setConditionValue(strValue1);
							narrowConditionTableMappingVO.setConditionCompare(extractInfoDetailEVO.getCondition1());

							strUnit1 = extractInfoDetailEVO.getUnit1();
							// The number type wins over any unit; otherwise an empty unit means a
							// string compare with its distinction, and a non-empty unit means a
							// byte compare with that unit.
							if (extractInfoDetailEVO.getIsNumber()) {
								narrowConditionTableMappingVO.setConditionValueType("number");
							} else {
								if (strUnit1.equals("")) {
									narrowConditionTableMappingVO.setConditionDistinction(extractInfoDetailEVO.getDistinction1());
									narrowConditionTableMappingVO.setConditionValueType("string");
								} else {
									narrowConditionTableMappingVO.setConditionUnit(extractInfoDetailEVO.getUnit1());
									narrowConditionTableMappingVO.setConditionValueType("byte");
								}
							}

							control = new ORMappingControl(new TrnNarrowConditionTableMappingVO());
							control.addCondition("ledger_id", ledgerID);
							control.addCondition("ledger_kind_name", strLedgerKindName);
							control.addCondition("group_id", this.group_id);
							// The condition number is matched as the string "1", while the record
							// itself holds the integer 1.
							control.addCondition("condition_no", "1");
							if (mappingManager.select(control).isEmpty()) {
								mappingManager.insert(new ORMappingControl(narrowConditionTableMappingVO));
							} else {
								control = new ORMappingControl(narrowConditionTableMappingVO);
								control.addCondition("ledger_id", ledgerID);
								control.addCondition("ledger_kind_name", strLedgerKindName);
								control.addCondition("group_id", this.group_id);
								control.addCondition("condition_no", "1");
								mappingManager.update(control);
							}
						}

						if (!strValue2.equals("") || !"".equals(extractInfoDetailEVO.getCondition2())) {
							String classification = itemSetupMVO.getClassification();
							ledgerID = seqClassificationAndLedgerID.get(classification);
							narrowConditionTableMappingVO = new TrnNarrowConditionTableMappingVO();
							narrowConditionTableMappingVO.setLedgerId(ledgerID);
							narrowConditionTableMappingVO.setLedgerKindName(strLedgerKindName);
							narrowConditionTableMappingVO.setGroupId_(this.group_id);
							narrowConditionTableMappingVO.setConditionNo(2);
							narrowConditionTableMappingVO.setConditionValue(strValue2);
							// Only condition 2 stores a connector, which joins it to condition 1.
							narrowConditionTableMappingVO.setConditionConnect(extractInfoDetailEVO.getBoolean());
							narrowConditionTableMappingVO.setConditionCompare(extractInfoDetailEVO.getCondition2());

							strUnit2 = extractInfoDetailEVO.getUnit2();
							if (extractInfoDetailEVO.getIsNumber()) {
								narrowConditionTableMappingVO.setConditionValueType("number");
							} else {
								if (strUnit2.equals("")) {
									narrowConditionTableMappingVO.setConditionDistinction(extractInfoDetailEVO.getDistinction2());
									narrowConditionTableMappingVO.setConditionValueType("string");
								} else {
									narrowConditionTableMappingVO.setConditionUnit(extractInfoDetailEVO.getUnit2());
									narrowConditionTableMappingVO.setConditionValueType("byte");
								}
							}

							control = new ORMappingControl(new TrnNarrowConditionTableMappingVO());
							control.addCondition("ledger_id", ledgerID);
							control.addCondition("ledger_kind_name", strLedgerKindName);
							control.addCondition("group_id", this.group_id);
							control.addCondition("condition_no", "2");
							if (mappingManager.select(control).isEmpty()) {
								mappingManager.insert(new ORMappingControl(narrowConditionTableMappingVO));
							} else {
								control = new ORMappingControl(narrowConditionTableMappingVO);
								control.addCondition("ledger_id", ledgerID);
								control.addCondition("ledger_kind_name", strLedgerKindName);
								control.addCondition("group_id", this.group_id);
								control.addCondition("condition_no", "2");
								mappingManager.update(control);
							}
						}
					} else {
						// With no extract detail, existing condition rows for the item's own
						// ledger ID are removed; the delete runs only when the select finds rows.
						control = new ORMappingControl(new TrnNarrowConditionTableMappingVO());
						control.addCondition("ledger_id", itemSetupMVO.getLedgerId());
						control.addCondition("ledger_kind_name", this.ledgerKindName);
						control.addCondition("group_id", this.group_id);
						control.addCondition("condition_no", "2");
						control.addCondition("condition_no", "1");
						if (!mappingManager.select(control).isEmpty()){
							mappingManager.delete(control);
						}
					}
				}
			}
		} catch (QueryRunnerException qe) {
			throw qe;
		}
		catch (ORMappingException oe) {
			throw new QueryRunnerException(oe);
		}
	}

	/**
	 * deleteNarrowCondition
	 *
	 * 絞込み条件削除
	 *
	 * @param p_itemSetupInitMVO
	 * @return なし
	 * @throws QueryRunnerException DBアクセスエラー
	 */
	public void deleteNarrowCondition(ItemSetupInitMVO p_itemSetupInitMVO) throws QueryRunnerException {

		try {

			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			ORMappingControl control = new ORMappingControl(new TrnNarrowConditionTableMappingVO());
			// Removes this kind's conditions for the group across every ledger ID.
			control.addCondition("ledger_kind_name", p_itemSetupInitMVO.getLedgerKind());
			control.addCondition("group_id", p_itemSetupInitMVO.getGroupID());
			control.addCondition("condition_no", "2");
			control.addCondition("condition_no", "1");
			if (!mappingManager.select(control).isEmpty()) {
				mappingManager.delete(control);
			}
		} catch (QueryRunnerException qe) {
			throw qe;
		}
		catch (ORMappingException oe) {
			throw new QueryRunnerException(oe);
		}
	}

	/**
	 * setCopyLedger
	 *
	 * コピー帳票設定
	 *
	 * @param itemSetupList リスト<itemSetupMVO>
	 * @return なし
	 * @throws QueryRunnerException DBアクセスエラー
	 */
	public void setCopyLedger(DoubleKeyMap<String, String> dblGroupIDAndName, List<ItemSetupMVO> itemSetupList) throws QueryRunnerException {

		try {
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance
					.addAssetInstance(this, ORMappingManager.class);

			ORMappingControl control = null;

			// Only displayed items get rows. Copied items take their licence and install counts
			// from the source kind, and other items get new zero-count rows.
			SequencedHashMap<String, String> seqClassificationAndLedgerID = this.getSeqClassificationAndLedgerID(itemSetupList);
			for (ItemSetupMVO itemSetupMVO : itemSetupList) {

				TrnViewLedgerTableMappingVO ledgerTableMappingVO = null;

				boolean copyFlg = itemSetupMVO.isCopyFlg();
				boolean dispFlg = itemSetupMVO.getDispFlg();
				String classification = itemSetupMVO.getClassification();
				String detailKindName = itemSetupMVO.getDetailKindName();
				String ledgerID = seqClassificationAndLedgerID.get(classification);
				if (dispFlg) {
					if (copyFlg) {
						List<String> lstNotExistLedgerIDGroupID = null;

						control = new ORMappingControl(new TrnViewLedgerTableMappingVO());
						control.addExpresion("group_id");
						control.addCondition("ledger_kind_name", this.ledgerKindName);
						control.addCondition("ledger_id", ledgerID);
						VOList list = mappingManager.select(control);
						// Collects the group IDs that already have a row for this ledger under
						// this ledger kind; only groups missing from this list get a copied row
						// below.
						lstNotExistLedgerIDGroupID = new ArrayList<String>(list.size());
						for (int i = 0; i < list.size(); i++) {
							TrnViewLedgerTableMappingVO ledgerTableMappingVO2 = (TrnViewLedgerTableMappingVO)list.getObject(i);
							lstNotExistLedgerIDGroupID.add(ledgerTableMappingVO2.getGroup_id());
						}

						for (int i = 0; i < dblGroupIDAndName.size(); i++) {
							String groupID = dblGroupIDAndName.getKey(i);

							control = new ORMappingControl(new TrnViewLedgerTableMappingVO());
							control.addCondition("ledger_kind_name", detailKindName);
							control.addCondition("ledger_id", ledgerID);
							control.addCondition("group_id", groupID);
							control.setSelectCount(1);
							// Each group in the map must already have a row for this ledger under
							// the item's detail kind name, because the first result is read
							// without an emptiness check.
							ledgerTableMappingVO = (TrnViewLedgerTableMappingVO)mappingManager.select(control).getObject(0);
							int licence = ledgerTableMappingVO.getPurchase_licence();
							int install = ledgerTableMappingVO.getInstall_number();
							// Copied rows are always inserted with display sequence 1; the
							// sequence lookup below does not change this value.
							int dispSequence = 1;

							control = new ORMappingControl(new TrnViewLedgerTableMappingVO());
							control.addExpresion("disp_sequence");
							control.addCondition("ledger_kind_name", this.ledgerKindName);
							control.addCondition("group_id", groupID);
							control.addOrder("disp_sequence", "DESC");
							control.setSelectCount(1);
							VOList list2 = mappingManager.select(control);
							if (!list2.isEmpty()) {
								ledgerTableMappingVO = (TrnViewLedgerTableMappingVO)mappingManager.select(control).getObject(0);
							}

							if (!lstNotExistLedgerIDGroupID.contains(groupID)) {
								ledgerTableMappingVO = new TrnViewLedgerTableMappingVO();
								ledgerTableMappingVO.setGroup_id(groupID);
								ledgerTableMappingVO.setLedger_id(ledgerID);
								ledgerTableMappingVO.setLedger_kind_name(this.ledgerKindName);
								ledgerTableMappingVO.setDisp_sequence(dispSequence);
								ledgerTableMappingVO.setPurchase_licence(licence);
								ledgerTableMappingVO.setInstall_number(install);
								mappingManager.insert(new ORMappingControl(ledgerTableMappingVO));
							}
						}
					} else {
						control = new ORMappingControl(new TrnViewLedgerTableMappingVO());
						control.addCondition("ledger_kind_name", this.ledgerKindName);
						control.addCondition("ledger_id", ledgerID);
						control.setSelectCount(1);

						// Rows are added for every group only when no group has this ledger under
						// this kind yet; if even one row exists, nothing is inserted for any
						// group.
						if (mappingManager.select(control).isEmpty()) {

							for (int i = 0; i < dblGroupIDAndName.size(); i++) {
								String groupID = dblGroupIDAndName.getKey(i);

								control = new ORMappingControl(new TrnViewLedgerTableMappingVO());
								control.addExpresion("disp_sequence");
								control.addCondition("ledger_kind_name", this.ledgerKindName);
								control.addCondition("group_id", groupID);
								control.addOrder("disp_sequence", "DESC");
								control.setSelectCount(1);
								VOList lst = mappingManager.select(control);
								int dispSequence = 0;
								//最大の表示順を取得
								ledgerTableMappingVO = null;
								if (lst.size() != 0) {
									ledgerTableMappingVO = (TrnViewLedgerTableMappingVO)mappingManager.select(control).getObject(0);
									// The new row goes after the group's current highest sequence,
									// for example a maximum of 4 gives 5; a group with no rows
									// starts at 0.
									dispSequence = ledgerTableMappingVO.getDisp_sequence() + 1;
								}

								ledgerTableMappingVO = new TrnViewLedgerTableMappingVO();
								ledgerTableMappingVO.setGroup_id(groupID);
								ledgerTableMappingVO.setLedger_id(ledgerID);
								ledgerTableMappingVO.setLedger_kind_name(this.ledgerKindName);
								ledgerTableMappingVO.setDisp_sequence(dispSequence);
								// Rows that are not copied start with zero licence and install
								// counts.
								ledgerTableMappingVO.setPurchase_licence(0);
								ledgerTableMappingVO.setInstall_number(0);
								mappingManager.insert(new ORMappingControl(ledgerTableMappingVO));
							}
						}
					}
				}
			}
		} catch (QueryRunnerException ex) {
			throw ex;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * setDispSequnce
	 *
	 * 表示順設定
	 *
	 * @param itemSetupList リスト<itemSetupMVO>
	 * @return なし
	 * @throws QueryRunnerException DBアクセスエラー
	 */
	public void setDispSequnce(List<ItemSetupMVO> itemSetupList) throws QueryRunnerException {

		try {
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,
					ORMappingManager.class);

			ORMappingControl control = null;

			SequencedHashMap<String, String> seqClassificationAndLedgerID = this.getSeqClassificationAndLedgerID(itemSetupList);
			int dispsequence = 1;
			for (ItemSetupMVO itemSetupMVO : itemSetupList) {
				String classification = itemSetupMVO.getClassification();
				String ledgerID = seqClassificationAndLedgerID.get(classification);
				TrnViewLedgerTableMappingVO ledgerTableMappingVO = new TrnViewLedgerTableMappingVO();

				//表示順を設定する、設定している場合設定していない
				if (itemSetupMVO.getDispSequence() > 0) {
					ledgerTableMappingVO.setDisp_sequence(itemSetupMVO.getDispSequence());
				} else {
					ledgerTableMappingVO.setDisp_sequence(dispsequence);
					dispsequence ++;
				}

				// Update only: an item with no row for this group, kind and ledger gets no new row
				// here.
				control = new ORMappingControl(ledgerTableMappingVO);
				control.addCondition("group_id", this.group_id);
				control.addCondition("ledger_kind_name", this.ledgerKindName);
				control.addCondition("ledger_id", ledgerID);
				mappingManager.update(control);
			}
		} catch(QueryRunnerException ex) {
			throw ex;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}
}
