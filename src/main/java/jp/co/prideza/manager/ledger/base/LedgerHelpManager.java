/*
 * Serves the ledger help screens by getting other managers through AssetInstance.addAssetInstance
 * and handing their results back as VOList objects. One method returns the ledger kind list from
 * LedgerManager, one returns the item setup of a group and ledger kind through ItemSetupManager,
 * and two merge entry-name lookups from several managers into one sorted list. A
 * QueryRunnerException from any manager is rethrown unchanged.
 */
package jp.co.prideza.manager.ledger.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;
import jp.co.prideza.manager.ledger.base.pivot.PivotManager;
import jp.co.prideza.manager.system.entrylist.EntryListManager;

/**
 *台帳マネージャのClass<br>
 *台帳ヘルプ機能で使用する台帳マネージャ
 *@see LedgerManager
 */
public class LedgerHelpManager extends BaseManager{

	/**
	 * 台帳の種類一覧を取得する
	 * @return 一覧VOList
	 */
	public VOList getListLedgerKind() throws QueryRunnerException{

		VOList							lstMstLedgerKindInfoMVO						=	null;

		LedgerManager						lmgr						=	null;

		try{
			lmgr						=	(LedgerManager)AssetInstance.addAssetInstance(this,LedgerManager.class);

			lstMstLedgerKindInfoMVO	=	lmgr.getMstLedgerKindInfo();

			return lstMstLedgerKindInfoMVO;
		}
		catch(QueryRunnerException sex){
			throw sex;
		}
		finally{
			// Clearing the local in finally happens after the return value has been taken, so the
			// caller still receives the list.
			lstMstLedgerKindInfoMVO		=	null;
		}
	}

	/**
	 * 台帳の種類ごとの全リストを取得する
	 * @param mvo
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getListLedger(HelpLedgerKindInfoMVO mvo) throws QueryRunnerException{

		String								groupId											= "";
		String								ledgerKindName									= "";
		VOList								listItemSetupMVO								= null;

		ItemSetupInitMVO tempMVO = null;
		ItemSetupManager mgr = null;

		// A null mvo throws NullPointerException here, before the try block is entered.
		groupId	 = mvo.getGroupID();
		ledgerKindName = mvo.getLedgerKind();

		try{
			tempMVO = new ItemSetupInitMVO();
			tempMVO.setGroupID(groupId);
			tempMVO.setLedgerKind(ledgerKindName);

			mgr = (ItemSetupManager)AssetInstance.addAssetInstance(this, ItemSetupManager.class);
			// init runs before getItemSetup, which takes no arguments, so the group and kind reach
			// it only through init.
			mgr.init(tempMVO);
			listItemSetupMVO = mgr.getItemSetup();

			return listItemSetupMVO;
		}
		catch(QueryRunnerException sex){
			throw sex;
		}
		finally{
			listItemSetupMVO		=	null;
		}
	}


	/**
	 * 台帳向けの検索
	 * @param svo
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getListSearchEntiry(SimpleVO svo) throws QueryRunnerException{

		LedgerManager						lmgr						= null;
		PivotManager						pmgr						= null;
		EntryListManager					emgr						= null;

		List<String>						lst									= null;
		VOList								listClassificationMVO					= null;
		VOList								listPivotEntryName						= null;
		VOList								listEntryTable							= null;

		try{
			lmgr						= (LedgerManager)AssetInstance.addAssetInstance(this,				LedgerManager.class);
			pmgr						= (PivotManager)AssetInstance.addAssetInstance(this,				PivotManager.class);
			emgr						= (EntryListManager)AssetInstance.addAssetInstance(this,			EntryListManager	.class);


			// All three lookups receive the same SimpleVO and so search with the same condition.
			listClassificationMVO			= lmgr.getClassificationByLikeAppName(svo);

			listPivotEntryName				= pmgr.getLikeEntryNameByPivotSoftOther(svo);

			listEntryTable					= emgr.getLikeAppName(svo);

			lst							= new ArrayList<String>();

			//分類マスタ：Vo
			for(int i = 0; i < listClassificationMVO.size(); i++){
				ClassificationMVO temp = (ClassificationMVO)listClassificationMVO.getObject(i);
				lst.add(temp.getAppName());
			}

			List<String> list = getListFromSimpleVO(listPivotEntryName);
			// The three results are concatenated with no duplicate removal, so a name found in two
			// sources appears twice.
			lst.addAll(list);

			list = getListFromSimpleVO(listEntryTable);
			lst.addAll(list);

			// Natural String order over the merged list: classification name b and pivot names c
			// and a give a, b, c; a null name would make the sort throw NullPointerException.
			Collections.sort(lst);

			return makeVOList(lst);
		}
		catch(QueryRunnerException sex){
			throw sex;
		}
	}

	/**
	 * 前方一致するエントリ名を、ピボット（ソフト・その他）とエントリ一覧から取得してソートして返す
	 * @param simpleVO
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getListSearchFrontMatchEntry(SimpleVO simpleVO) throws QueryRunnerException{
		try{
			// The keyword is read once and wrapped in a new SimpleVO for each manager call.
			String keyword = getStringFromSimpleVO(simpleVO);

			PivotManager pmgr = (PivotManager)AssetInstance.addAssetInstance(this,PivotManager.class);
			EntryListManager emgr = (EntryListManager)AssetInstance.addAssetInstance(this,EntryListManager.class);

			List<String> lstEntryNameOther = getListFromSimpleVO(
					pmgr.getFrontMatchEntryNameByPivotSoftOther(makeSimpleVO(keyword)));
			List<String> lstEntryName = getListFromSimpleVO(
					emgr.getFrontMatchEntryName(makeSimpleVO(keyword)));

			// The capacity is the sum of both sizes, so the two addAll calls fill the list without
			// it growing.
			List<String> lstRet = new ArrayList<String>(lstEntryName.size() + lstEntryNameOther.size());
			lstRet.addAll(lstEntryName);
			lstRet.addAll(lstEntryNameOther);
			// Sorting makes the add order irrelevant; duplicates between the two sources are kept.
			Collections.sort(lstRet);
			return makeVOList(lstRet);
		}
		catch(QueryRunnerException sex){
			throw sex;
		}
	}
}
