/*
 * Maintains ledger kinds and the keywords that move software entries into each kind's pivot table,
 * which is named "pivot_" plus the kind name. createLedger registers a kind and, when the table is
 * missing, builds its pivot table in every executed DB. insertKeyword records keywords, collects
 * matching entries from the soft-other pivot and the entry list, and checks the column limit;
 * setLedgerData then adds columns and copies the data in. deleteKeyword reverses this through
 * returnLedgerInfo, and deleteLedger runs deleteKeyword for each of a kind's keywords before
 * dropping its pivot table and rows. isCanSetKeyword, getPreExecuteADD and getPreExecuteDELETE
 * only read, so a change can be previewed first.
 */
package jp.co.prideza.manager.ledger.base.ledgercontrol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.staticvalue.dbnames.TRN_LEDGER_MENU_DETAIL;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.MstDescriptionCatalogMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.MstGroupInfoMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.MstLedgerKindInfoMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnClassificationTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnEntryListTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnLedgerDetailTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnLedgerMenuTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnLedgerTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnNarrowConditionTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnViewLedgerTableMappingVO;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.DBDetailMVO;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.catalogload.Inventory2_DBLogic;
import jp.co.prideza.manager.dbstatus.UpdateDBStatusManager;
import jp.co.prideza.manager.ledger.base.ClassificationMVO;
import jp.co.prideza.manager.ledger.base.LedgerDAO;
import jp.co.prideza.manager.ledger.base.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.MstLedgerKindInfoMVO;
import jp.co.prideza.manager.ledger.base.menu.MenuDetailMVO;
import jp.co.prideza.manager.ledger.base.menu.MenuDetailManager;
import jp.co.prideza.manager.ledger.base.pivot.CreatePivotTableMVO;
import jp.co.prideza.manager.ledger.base.pivot.PivotInfoMVO;
import jp.co.prideza.manager.ledger.base.pivot.PivotManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.system.entrylist.EntryListManager;
import jp.co.prideza.manager.system.maxindex.MaxIndexManager;
import jp.co.prideza.manager.system.maxindex.SetMaxKeyValueMVO;
import jp.co.prideza.manager.view.ViewLedgerInfoMVO;
import jp.co.prideza.manager.view.ViewManager;

/**
 * Manages ledger kinds, their menu entries, and their "pivot_<kind name>" tables. It also manages
 * the keywords that move entries into a ledger. A match flag of "1" means exact match and "0"
 * means prefix match. ORMappingException is always rethrown wrapped in a QueryRunnerException.
 */
public class LedgerControlManager extends BaseManager {

	/**
	 * Holds no fields. Each method obtains the managers it needs through
	 * AssetInstance.addAssetInstance at the start of its own call.
	 */
	public LedgerControlManager(){

	}

	/**
	 * 運用管理台帳を取得するメソッド
	 *
	 */
	public VOList getLedgerCatalogInfo() throws QueryRunnerException {
		// Builds a kind-name to display-name map of the selectable ledgers. Rows come back sorted
		// by display name, and makeVOList wraps the whole map as the single result.
		DoubleKeyMap<String, String> dblRet = new DoubleKeyMap<String, String>();
		try {
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);

			ORMappingControl control = new ORMappingControl(new MstLedgerKindInfoMappingVO());
			control.addExpresion("ledger_kind_name");
			control.addExpresion("ledger_disp_name");
			// Kinds without a display name are left out.
			control.addNotCondition("ledger_disp_name", null);
			control.addOrder("ledger_disp_name");

			VOList list = mappingManager.select(makeORMappingManagerMVO(control));

			// Example: rows for os_info and for soft_other_info, both with display names, yield
			// one pair, os_info to its display name, because soft_other_info is skipped below.
			for(int i=0; i < list.size(); i++){
				MstLedgerKindInfoMappingVO infoMappingVO = (MstLedgerKindInfoMappingVO)list.getObject(i);
				String ledgerKindName = infoMappingVO.getledgerKindName();
				String ledgerDispName = infoMappingVO.getledgerDispName();

				// These kinds are kept out of this list even when they have a display name.
				if ("soft_other_info".equals(ledgerKindName)) {
					// 管理台帳が「その他ソフト」の場合は処理を行わない
					continue;
				} else if ("trn_pc_user_detail".equals(ledgerKindName)) {
					// 管理台帳が「ユーザ情報」の場合は処理を行わない
					continue;
				} else if ("trn_asset_lease_detail".equals(ledgerKindName)) {
					// 管理台帳が「リース情報」の場合は処理を行わない
					continue;
				}

				dblRet.put(ledgerKindName, ledgerDispName);
			}

			// makeVOList receives the map itself rather than a list of separate pairs.
			return makeVOList(dblRet);
		}catch (QueryRunnerException e){
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}

	}

	/**
	 * 運用管理台帳を取得するメソッド
	 *
	 */
	public VOList getLedgerCatalogInfo(SimpleVO simpleVO) throws QueryRunnerException {

		// Returns one LedgerControlMVO built from the kind's master row. The kind name is copied
		// from the request rather than read back from the row.
		LedgerControlMVO ledgerControlMVO = new LedgerControlMVO();

		String ledgerKindName = this.getStringFromSimpleVO(simpleVO);

		try {
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);

			ORMappingControl control = new ORMappingControl(new MstLedgerKindInfoMappingVO());
			// Filters on the kind name unwrapped from simpleVO, as an exact key match.
			control.addCondition("ledger_kind_name",ledgerKindName);
			// Only the first row is read, and the kind name is looked up as a unique key.
			control.setSelectCount(1);

			VOList listMstLedgerKindInfoMappingVO = mappingManager.select(control);

			// Precondition: the kind must already be registered, because index 0 of the result is
			// read with no emptiness check.
			MstLedgerKindInfoMappingVO kindInfoMappingVO = (MstLedgerKindInfoMappingVO)listMstLedgerKindInfoMappingVO.getObject(0);

			ledgerControlMVO.setLedgerKindName(ledgerKindName);
			ledgerControlMVO.setLedgerDispName(kindInfoMappingVO.getledgerDispName());
			ledgerControlMVO.setAppMstKind(kindInfoMappingVO.getAppMstKind());
			ledgerControlMVO.setDescription(kindInfoMappingVO.getDescription());

			return makeVOList(ledgerControlMVO);

		}catch (QueryRunnerException e){
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}

	}

	/**
	 * 台帳を追加するメソッド
	 *
	 */
	public VOList createLedger(LedgerControlMVO ledgerControlMVO) throws QueryRunnerException {

		// Declared outside the try so that the generated name is still in scope for the return
		// after the catch blocks.
		String createLedgerKindName = null;

		try {

			// All six managers are obtained before any row is written.
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			MaxIndexManager maxIndexManager = (MaxIndexManager)AssetInstance.addAssetInstance(this, MaxIndexManager.class);
			DBManager dbManager = (DBManager)AssetInstance.addAssetInstance(this, DBManager.class);
			UpdateDBStatusManager updateDBStatusManager = (UpdateDBStatusManager)AssetInstance.addAssetInstance(this, UpdateDBStatusManager.class);
			PivotManager pivotManager = (PivotManager)AssetInstance.addAssetInstance(this, PivotManager.class);
			MenuDetailManager menuDetailManager = (MenuDetailManager)AssetInstance.addAssetInstance(this, MenuDetailManager.class);

			// 台帳種別IDを取得
			String maxLedgerKindID = this.getStringFromSimpleVO(maxIndexManager.getMaxkeyValue(makeSimpleVO("max_ledger_kind_id")));

			// Example: a fetched max key value of 12 gives the kind name ledger_12_info, and
			// further down the pivot table name pivot_ledger_12_info.
			createLedgerKindName = "ledger_" + maxLedgerKindID + "_info";


			// 台帳種別情報を登録
			MstLedgerKindInfoMappingVO ledgerKindInfoMappingVO = new MstLedgerKindInfoMappingVO();
			ledgerKindInfoMappingVO.setledgerKindName(createLedgerKindName);
			// The display name also becomes the menu title below, so both start with the same
			// text; updateLedger later rewrites both together.
			ledgerKindInfoMappingVO.setledgerDispName(ledgerControlMVO.getLedgerDispName());
			ledgerKindInfoMappingVO.setAppMstKind(ledgerControlMVO.getAppMstKind());
			ledgerKindInfoMappingVO.setDescription(ledgerControlMVO.getDescription());
			// Stored as "0" when XP Mode is not managed and "1" otherwise.
			ledgerKindInfoMappingVO.setXpmodeManageFlag((ledgerControlMVO.isNotManageXpMode() ? "0" : "1"));

			ORMappingControl control = new ORMappingControl(ledgerKindInfoMappingVO);
			// Inserted before the counter update and the menu row, so if this insert throws,
			// max_ledger_kind_id is not updated and no menu entry is written for the kind.
			mappingManager.insert(this.makeORMappingManagerMVO(control));


			// 管理台帳の種別数をインクリメント
			maxIndexManager.setMaxkeyValue(new SetMaxKeyValueMVO("max_ledger_kind_id", maxLedgerKindID));

			// 台帳メニュー詳細情報を設定
			MenuDetailMVO detailMVO = new MenuDetailMVO();
			detailMVO.setParentMenuID(null);
			detailMVO.setMenuTitle(ledgerControlMVO.getLedgerDispName());
			detailMVO.setLedgerKindName(createLedgerKindName);
			// The menu entry is tied to the kind by its kind name; deleteLedger removes it by the
			// same LEDGER_KIND_NAME column.
			menuDetailManager.insertMenuDetailMVONotMenuIndex(detailMVO);

			// deleteLedger, insertKeyword, deleteKeyword and setLedgerData all rebuild this name
			// the same way to reach the table, so the prefix must stay in step across them.
			String pivotName = "pivot_" + createLedgerKindName;

			// The existence check takes the current DB name and the table name. Its boolean comes
			// back inside a VOList and is unwrapped by getBooleanFromSimpleVO.
			VOList list1 = dbManager.isExistSysObjectColumn(new DBDetailMVO(StaticObject.dbControl.getCurrentDBName(), pivotName));
			// Existence is checked in the current DB only. When the table is missing, it is
			// created in every executed DB.
			if(!this.getBooleanFromSimpleVO(list1)){
				// ピボットテーブルが存在しない場合、ピボットテーブルを作成

				// 各DBにピボットテーブルを作成し、ノードを登録
				ArrayList<String> listDBNames =  this.getListFromSimpleVO(updateDBStatusManager.getExecutedDB());
				// For each DB name returned by getExecutedDB, an empty pivot table is created
				// first and insertNodeToPivotTable is then called for that same table.
				for (String dbName : listDBNames) {
					// The table is created with no item columns. setLedgerData adds one per entry
					// when keywords are registered.
					pivotManager.createPivotTable(new CreatePivotTableMVO(dbName, pivotName, new ArrayList<String>()));

					// A second MVO carries only the DB and table names for the node insert.
					CreatePivotTableMVO createPivotTableMVO = new CreatePivotTableMVO();
					createPivotTableMVO.setDBName(dbName);
					createPivotTableMVO.setTableName(pivotName);
					pivotManager.insertNodeToPivotTable(createPivotTableMVO);
				}
			}


		}catch (QueryRunnerException e){
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}

		// The generated kind name is returned so that the caller can address the new ledger.
		return makeVOList(createLedgerKindName);

	}

	/**
	 * 台帳の表示名を更新するメソッド
	 *
	 */
	public void updateLedger(LedgerControlMVO ledgerControlMVO) throws QueryRunnerException {

		try {

			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);

			// 台帳種別情報を更新
			MstLedgerKindInfoMappingVO ledgerKindInfoMappingVO = new MstLedgerKindInfoMappingVO();
			// The update VO is built fresh, with only the display name and the description filled
			// in.
			ledgerKindInfoMappingVO.setledgerDispName(ledgerControlMVO.getLedgerDispName());
			ledgerKindInfoMappingVO.setDescription(ledgerControlMVO.getDescription());
			ORMappingControl control = new ORMappingControl(ledgerKindInfoMappingVO);
			// The kind name is the key; only the display name and description get new values.
			control.addCondition("ledger_kind_name", ledgerControlMVO.getLedgerKindName());

			// The master row is updated first and the menu titles second. Both updates use the
			// kind name from ledgerControlMVO as their condition.
			mappingManager.update(this.makeORMappingManagerMVO(control));

			// Menu titles of this kind follow the new display name.
			TrnLedgerMenuTableMappingVO ledgerMenuTableMappingVO = new TrnLedgerMenuTableMappingVO();
			ledgerMenuTableMappingVO.setMenuTitle(ledgerControlMVO.getLedgerDispName());

			control = new ORMappingControl(ledgerMenuTableMappingVO);
			// Menu rows are matched through the TRN_LEDGER_MENU_DETAIL.LEDGER_KIND_NAME constant,
			// the same column that carries createLedger's menu row.
			control.addCondition(TRN_LEDGER_MENU_DETAIL.LEDGER_KIND_NAME,ledgerControlMVO.getLedgerKindName());

			mappingManager.update(this.makeORMappingManagerMVO(control));

		}catch (QueryRunnerException e){
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}

	}

	/**
	 * 台帳を削除するメソッド
	 *
	 */
	public void deleteLedger(SimpleVO simpleVO) throws QueryRunnerException, SQLSubmitCollectionException {

		// The kind name arrives wrapped in simpleVO. Example: ledger_12_info gives
		// pivot_ledger_12_info, the pivot_name used by the classification queries below.
		String ledgerKindName = this.getStringFromSimpleVO(simpleVO);
		String pivotName = "pivot_" + ledgerKindName;
		SequencedHashMap<String, String> mapEntryIDAndName = null;

		try {
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			ViewManager viewManager = (ViewManager)AssetInstance.addAssetInstance(this, ViewManager.class);
			PivotManager pivotManager = (PivotManager)AssetInstance.addAssetInstance(this, PivotManager.class);

			ORMappingControl control = new ORMappingControl(new TrnClassificationTableMappingVO());
			control.addExpresion("ledger_detail_id");
			control.addExpresion("app_name");
			control.addCondition("pivot_name", pivotName);

			VOList list = mappingManager.select(this.makeORMappingManagerMVO(control));

			// Sized to the number of classification rows. Keys are ledger detail IDs and values
			// are entry names.
			mapEntryIDAndName = new SequencedHashMap<String, String>(list.size());

			// 分類テーブルの情報をキーとして管理
			// キーとは台帳の「項目」に該当するもの
			for (int i = 0; i < list.size(); i++) {
				TrnClassificationTableMappingVO classificationTableMappingVO  = (TrnClassificationTableMappingVO)list.getObject(i);

				mapEntryIDAndName.put(classificationTableMappingVO.getLedgerDetailID()
								,classificationTableMappingVO.getEntryName());

			}

			// 管理台帳登録のキーワードを削除する
			{
				// Only the keyword and its match flag are read, because those two values are all
				// deleteKeyword needs to find the keyword's entries.
				control = new ORMappingControl(new MstDescriptionCatalogMappingVO());
				control.addExpresion("keyword");
				control.addExpresion("match_flg");
				control.addCondition("ledger_kind_name", ledgerKindName);

				VOList listMstDescriptionCatalogMappingVO = mappingManager.select(control);
				for (int i = 0; i < listMstDescriptionCatalogMappingVO.size(); i++) {
					MstDescriptionCatalogMappingVO catalogMappingVO = (MstDescriptionCatalogMappingVO)listMstDescriptionCatalogMappingVO.getObject(i);

					// Each stored keyword is rebuilt in the same item shape that callers pass to
					// deleteKeyword directly, so both paths share one removal routine.
					LedgerControlItemMVO ledgerControlItemMVO = new LedgerControlItemMVO();
					ledgerControlItemMVO.setLedgerKindName(ledgerKindName);
					ledgerControlItemMVO.setKeyword(catalogMappingVO.getKeyword());
					ledgerControlItemMVO.setMatchFlg(catalogMappingVO.getMatchFlg());

					// deleteKeyword moves each keyword's data back out of this ledger's pivot
					// table and drops its columns. It must therefore run before the pivot table
					// itself is deleted below.
					this.deleteKeyword(ledgerControlItemMVO);
				}

			}

			// クロス集計テーブルを削除
			pivotManager.deletePivotTableByLedgerKindName(this.makeSimpleVO(ledgerKindName));

			// 管理台帳種別情報テーブルのレコードを削除
			control = new ORMappingControl(new MstLedgerKindInfoMappingVO());
			// The master row is removed after the pivot table. From here on the kind no longer
			// appears in getLedgerCatalogInfo or getAllLedgerDispName.
			control.addCondition("ledger_kind_name", ledgerKindName);

			mappingManager.delete(this.makeORMappingManagerMVO(control));

			// 台帳メニュー詳細のレコードを削除
			control = new ORMappingControl(new TrnLedgerMenuTableMappingVO());
			control.addCondition(TRN_LEDGER_MENU_DETAIL.LEDGER_KIND_NAME, ledgerKindName);
			mappingManager.delete(this.makeORMappingManagerMVO(control));

			// 分類テーブルの台帳に該当するものを削除
			control = new ORMappingControl(new TrnClassificationTableMappingVO());
			control.addCondition("pivot_name",pivotName);

			// Removes the classification rows still left for this ledger after the keyword removal
			// above.
			mappingManager.delete(this.makeORMappingManagerMVO(control));

			// 台帳ビューを削除
			viewManager.dropViewByLedgerKindName(this.makeSimpleVO(ledgerKindName));

		}catch (QueryRunnerException e){
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		} catch (SQLSubmitCollectionException e){
			// Declared by deleteKeyword and rethrown unchanged rather than wrapped.
			throw e;
		}

	}

	/**
	 * キーワードを取得する
	 *
	 */
	public VOList getKeyword(SimpleVO simpleVO) throws QueryRunnerException{

		// Builds one LedgerControlItemMVO per keyword of the kind, together with the app names
		// that each keyword covers.
		try {
			VOList ret = null;

			// 台帳種別名を取得
			String ledgerKindName = this.getStringFromSimpleVO(simpleVO);

			// 管理台帳を取得するマネージャ
			LedgerManager ledgerManager = (LedgerManager)AssetInstance.addAssetInstance(this, LedgerManager.class);

			// O/Rマッピングを行うマネージャ
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);

			// 完全一致の登録されているキーワードを取得
			ORMappingControl control = new ORMappingControl(new MstDescriptionCatalogMappingVO());
			control.addCondition("match_flg", "1");
			control.addCondition("ledger_kind_name", ledgerKindName);
			// Two separate queries are used so that the exact group and the prefix group can be
			// appended in that order.
			VOList listCompleteKeyword = mappingManager.select(control);

			// 前方一致の登録されているキーワードを取得
			control = new ORMappingControl(new MstDescriptionCatalogMappingVO());
			control.addCondition("match_flg", "0");
			control.addCondition("ledger_kind_name", ledgerKindName);
			// Rows whose match_flg is neither "1" nor "0" fall into neither query and are left out
			// of the result.
			VOList listFrontmatchKeyword = mappingManager.select(control);

			// Exact keywords come first in the result, followed by prefix keywords.
			ret = new VOList(listCompleteKeyword.size() + listFrontmatchKeyword.size());

			// 完全一致の項目を追加
			for (int i = 0; i < listCompleteKeyword.size(); i++) {
				MstDescriptionCatalogMappingVO catalogMappingVO = (MstDescriptionCatalogMappingVO)listCompleteKeyword.getObject(i);
				String keyword = catalogMappingVO.getKeyword();
				String matchFlg = catalogMappingVO.getMatchFlg();

				// The returned items carry the keyword, the match flag and the app names, but no
				// kind name.
				LedgerControlItemMVO controlItemMVO = new LedgerControlItemMVO();
				controlItemMVO.setKeyword(keyword);
				// For an exact keyword, the matched app name list is just the keyword itself.
				controlItemMVO.getLstAppName().add(keyword);
				controlItemMVO.setMatchFlg(matchFlg);

				ret.addObject(controlItemMVO);
			}

			// 前方一致の項目を追加
			for (int i = 0; i < listFrontmatchKeyword.size(); i++) {
				MstDescriptionCatalogMappingVO catalogMappingVO = (MstDescriptionCatalogMappingVO)listFrontmatchKeyword.getObject(i);
				String keyword = catalogMappingVO.getKeyword();
				String matchFlg = catalogMappingVO.getMatchFlg();

				ClassificationMVO classificationMVO = new ClassificationMVO();
				// Limits the prefix search to this kind's pivot, so names held by other ledgers
				// are not listed.
				classificationMVO.setPivotName("pivot_" + ledgerKindName);
				classificationMVO.setAppName(keyword);

				// For a prefix keyword, the list holds the app names in this ledger's
				// classification that start with it.
				VOList listClass = ledgerManager.getClassificationByFrontMatchingAppName(classificationMVO);

				// Example: keyword "Adobe", with classification names "Adobe Reader" and "Adobe
				// Flash", gives a list of those two names in the order the search returns them.
				List<String> lstEntryNames = new ArrayList<String>(listClass.size());
				for (int j = 0; j < listClass.size(); j++) {
					ClassificationMVO classificationMVO2 = (ClassificationMVO)listClass.getObject(j);
					lstEntryNames.add(classificationMVO2.getAppName());
				}

				LedgerControlItemMVO controlItemMVO = new LedgerControlItemMVO();
				controlItemMVO.setKeyword(keyword);
				controlItemMVO.setLstAppName(lstEntryNames);
				controlItemMVO.setMatchFlg(matchFlg);

				ret.addObject(controlItemMVO);
			}

			return ret;

		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}

	}

	/**
	 * キーワードを登録するメソッド
	 *
	 */
	public void insertKeyword(SimpleVO simpleVO) throws QueryRunnerException, SQLSubmitCollectionException {

		// The unchecked cast relies on the SimpleVO holding LedgerControlItemMVO elements. Each
		// element must carry a keyword and a match flag, and the first element supplies the kind
		// name.
		@SuppressWarnings("unchecked")
		List<LedgerControlItemMVO> lstLedgerControlItemMVO = this.getListFromSimpleVO(simpleVO);

		// getListFromSimpleVO must yield a list rather than null, so that the emptiness check
		// below can run.
		try {
			// Returns before any manager is created or any row is written.
			if (lstLedgerControlItemMVO.isEmpty()) {
				// 登録するキーワードがない場合、何もしない
				return;
			}

			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			PivotManager pivotManager = (PivotManager)AssetInstance.addAssetInstance(this, PivotManager.class);
			EntryListManager entryListManager = (EntryListManager)AssetInstance.addAssetInstance(this, EntryListManager.class);
			ViewManager viewManager = (ViewManager)AssetInstance.addAssetInstance(this, ViewManager.class);
			ORMappingControl control = null;

			// エントリ名順で台帳名を保持
			SequencedHashMap<String, String> seqEntryNameAndLedgerKindName = new SequencedHashMap<String, String>();
			// 作成されているTRN_BASIC_CATALOGに存在するエントリを保持
			List<String> lstTrnBasicCatalogEntry = new ArrayList<String>();
			// Holds the names to move out of the soft-other pivot. lstTrnBasicCatalogEntry holds
			// the names found in the entry list, and seqEntryNameAndLedgerKindName collects every
			// new item name from both.
			List<String> lstPivotSoftOther = new ArrayList<String>();

			// 下記情報を持つキーワード登録を行うため、
			// 以下の初期化はlstLedgerControlItemMVOの台帳名は同じとして処理
			String ledgerKindName = lstLedgerControlItemMVO.get(0).getLedgerKindName();

			// TRN_BASIC_CATALOG,PIVOT_SOFT_OTHERに作成されているエントリから、
			// キーワードに該当するエントリの情報をそれぞれ取得する。

			for (LedgerControlItemMVO ledgerControlItemMVO : lstLedgerControlItemMVO) {
				String keyword = ledgerControlItemMVO.getKeyword();
				String matchFlg = ledgerControlItemMVO.getMatchFlg();

				// マスタテーブルにキーワードを登録
				MstDescriptionCatalogMappingVO catalogMappingVO = new MstDescriptionCatalogMappingVO();
				catalogMappingVO.setKeyword(keyword);
				catalogMappingVO.setLedgerKindName(ledgerKindName);
				catalogMappingVO.setMatchFlg(matchFlg);

				// Keyword rows are inserted before any matching. They stay registered even when
				// nothing matches and the method returns at the empty check below.
				mappingManager.insert(this.makeORMappingManagerMVO(new ORMappingControl(catalogMappingVO)));

				// matchFlg must be non-null here. "1" means exact match; any other value takes the
				// prefix branch.
				if (matchFlg.equals("1")) {
					// 完全一致に該当する項目の情報を取得

					PivotInfoMVO infoMVO = new PivotInfoMVO();

					// Only the current DB is checked here. Whatever the two lookups find, the
					// keyword itself is put into seqEntryNameAndLedgerKindName below, so an exact
					// keyword always becomes a new item and counts toward the column limit.
					infoMVO.setDbName(StaticObject.dbControl.getCurrentDBName());
					infoMVO.setAppName(keyword);

					// その他ソフトに該当するものがあるか確認
					// あるならば、エントリ名順で台帳名の転記
					VOList list = pivotManager.isExistEntryNameFromPivotSoftOther(infoMVO);
					// The soft-other check returns its boolean wrapped in a VOList. The keyword is
					// queued for moving out of that table only on a hit.
					if (this.getBooleanFromSimpleVO(list)) {
						lstPivotSoftOther.add(keyword);
					}

					// 機器明細一覧情報にキーワードに該当するものがあるか確認
					// あるならば、エントリ名順で台帳名の転記
					control = new ORMappingControl(new TrnEntryListTableMappingVO());
					control.addCondition("app_name", keyword);
					// Any row in the entry list with exactly this app name queues the keyword for
					// copying from the basic catalog side.
					VOList list1 = mappingManager.select(this.makeORMappingManagerMVO(control));

					if (!list1.isEmpty()) {
						lstTrnBasicCatalogEntry.add(keyword);
					}

					// エントリ名順で台帳種別名を保持
					seqEntryNameAndLedgerKindName.put(keyword, ledgerKindName);

				} else {
					// 前方一致に該当する項目の情報を取得
					List<String> lstEntryNameOther = this.getListFromSimpleVO(pivotManager.getFrontMatchEntryNameByPivotSoftOther(this.makeSimpleVO(keyword)));

					// その他ソフトに該当するものがあるか確認
					// あるならば、エントリ名とその他ソフトを転記
					if (!lstEntryNameOther.isEmpty()) {
						// Each matched soft-other name is both queued for moving and counted as a
						// new item.
						for (String entryName : lstEntryNameOther) {
							// Example: keyword "Micro" matching the soft-other names "Micro A" and
							// "Micro B" adds both names to lstPivotSoftOther and to
							// seqEntryNameAndLedgerKindName.
							lstPivotSoftOther.add(entryName);

							// エントリ名順で台帳種別名を保持
							seqEntryNameAndLedgerKindName.put(entryName, ledgerKindName);
						}
					}

					// 機器明細一覧情報より前方一致の情報を取得
					List<String> lstEntryName = this.getListFromSimpleVO(entryListManager.getFrontMatchEntryName(this.makeSimpleVO(keyword)));

					// あるならば、エントリ名とデスクリプションを転記
					if (!lstEntryName.isEmpty()) {
						// A name found in both sources lands in both lists, so setLedgerData runs
						// the copy step from each source for it.
						for (String entryName : lstEntryName) {
							lstTrnBasicCatalogEntry.add(entryName);

							// エントリ名順で台帳種別名を保持
							seqEntryNameAndLedgerKindName.put(entryName, ledgerKindName);
						}
					}
				}
			}

			// 管理台帳に既に存在するキーワードをカウント
			int nCount;
			// Counts the items this ledger already holds by counting its classification rows; no
			// distinct filter is applied.
			control = new ORMappingControl(new TrnClassificationTableMappingVO());
			control.addExpresion("app_name");
			control.addCondition("pivot_name","pivot_" + ledgerKindName);
			nCount = mappingManager.select(this.makeORMappingManagerMVO(control)).size();

			nCount += seqEntryNameAndLedgerKindName.size();
			// Existing items plus the new entries must fit the pivot column limit. With a limit of
			// 256, for example, 250 existing items plus 7 matched entries make 257, and the whole
			// call is rejected. The keyword rows above have already been inserted at this point.
			if (nCount > SQLUtil.getMaxColumnCount()) {
				// 台帳で管理出来る項目数をオーバーするため例外としてスローする
				throw new SQLSubmitCollectionException(SQLSubmitCollectionException.OVER_PIVOT_COLUMN_COUNT);
			}

			// Nothing matched, so no pivot table or view is touched. The keyword rows inserted
			// above stay.
			if (seqEntryNameAndLedgerKindName.isEmpty()) {
				// キーワードに該当するものが何もないため、何もしない
				return;
			}

			// 分類ＤＢを作成する処理
			this.setLedgerData(ledgerKindName ,lstTrnBasicCatalogEntry ,lstPivotSoftOther ,seqEntryNameAndLedgerKindName);

			// 機器明細一覧情報テーブルを更新
			entryListManager.reflashEntryList();

			// 台帳ビューを削除
			viewManager.dropViewByLedgerKindName(this.makeSimpleVO(ledgerKindName));

		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		} catch (SQLSubmitCollectionException e){
			throw e;
		} catch (SQLUtilException e){
			// The only SQLUtil call in this try is getMaxColumnCount, and its exception is wrapped
			// the same way as ORMappingException.
			throw new QueryRunnerException(e);
		}

	}

	/**
	 * キーワードを削除するメソッド
	 *
	 */
	public void deleteKeyword(LedgerControlItemMVO ledgerControlItemMVO) throws QueryRunnerException, SQLSubmitCollectionException {

		// Removes one keyword. It finds the classification entries the keyword covers, deletes the
		// keyword row, drops the dependent views, deletes the classification and ledger detail
		// rows, and finally moves the data back out of the pivot table.
		try {

			String ledgerKindName = ledgerControlItemMVO.getLedgerKindName();
			String keyword = ledgerControlItemMVO.getKeyword();
			String matchFlg = ledgerControlItemMVO.getMatchFlg();

			LedgerManager ledgerManager = (LedgerManager)AssetInstance.addAssetInstance(this, LedgerManager.class);
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			ViewManager viewManager = (ViewManager)AssetInstance.addAssetInstance(this, ViewManager.class);

			// Either branch fills this with ClassificationMVO items that carry an app name and a
			// ledger detail ID.
			VOList listClassificationMVO = null;

			// "0" is prefix match: every entry in this ledger's classification that starts with
			// the keyword is removed. Any other value removes only the entry whose name equals the
			// keyword.
			if ("0".equals(matchFlg)) {
				// 前方一致に該当するものを取得
				ClassificationMVO classificationMVO = new ClassificationMVO();
				classificationMVO.setPivotName("pivot_" + ledgerKindName);
				classificationMVO.setAppName(keyword);

				VOList listClass = ledgerManager.getClassificationByFrontMatchingAppName(classificationMVO);

				listClassificationMVO = new VOList(listClass.size());

				for (int i = 0; i < listClass.size(); i++) {
					classificationMVO = (ClassificationMVO)listClass.getObject(i);
					listClassificationMVO.addObject(classificationMVO);
				}

			} else {
				// The exact case selects only the ledger detail ID, filtering on the app name and
				// this kind's pivot. Only the first match is used.
				ORMappingControl control = new ORMappingControl(new TrnClassificationTableMappingVO());
				control.addExpresion("ledger_detail_id");
				control.addCondition("app_name", keyword);
				control.addCondition("pivot_name", "pivot_" + ledgerKindName);

				// 完全一致に該当するものを取得
				VOList listSelect = mappingManager.select(control);

				// Stays empty when the keyword matched no classification row. The later loops then
				// do nothing, and returnLedgerInfo receives an empty map.
				listClassificationMVO = new VOList(1);
				if (!listSelect.isEmpty()) {
					String ledgerDetailID = ((TrnClassificationTableMappingVO)listSelect.getObject(0)).getLedgerDetailID();

					ClassificationMVO classificationMVO = new ClassificationMVO();
					classificationMVO.setAppName(keyword);
					classificationMVO.setLedgerDetailID(ledgerDetailID);

					listClassificationMVO.addObject(classificationMVO);
				}

			}

			// マスターテーブルの該当レコードを削除
			ORMappingControl control = new ORMappingControl(new MstDescriptionCatalogMappingVO());
			// The keyword row is found by its match flag and its keyword alone.
			control.addCondition("match_flg", matchFlg);
			control.addCondition("keyword", keyword);
			mappingManager.delete(this.makeORMappingManagerMVO(control));

			// 削除項目のエントリ名を保持
			SequencedHashMap<String, String> mapEntryIDAndName = new SequencedHashMap<String, String>(listClassificationMVO.size());

			// Example: classification rows (ID 105, "App X") and (ID 107, "App Y") become keys 105
			// and 107 in that order, with the names as values.
			for (int i = 0; i < listClassificationMVO.size(); i++) {
				ClassificationMVO classificationMVO = (ClassificationMVO)listClassificationMVO.getObject(i);
				String entryName = classificationMVO.getAppName();
				String ledgerDetailID = classificationMVO.getLedgerDetailID();
				// Keyed by ledger detail ID, which is also the pivot column name dropped later.
				mapEntryIDAndName.put(ledgerDetailID, entryName);
			}

			// 該当項目に関連するDB・TABLEのビューを削除
			for (int i = 0; i < mapEntryIDAndName.size(); i++) {
				// get(i) yields the key at position i, here the ledger detail ID.
				String ledgerDetailID = mapEntryIDAndName.get(i);
				// Views that depend on the entry are dropped before its classification row is
				// deleted.
				viewManager.dropViewByEntryID(this.makeSimpleVO(ledgerDetailID));
			}

			// 分類テーブルから該当レコードを削除
			for (int i = 0; i < mapEntryIDAndName.size(); i++) {
				// For each entry, its classification row is deleted first, then its ledger detail
				// rows, then any ledger left with no detail rows.
				control = new ORMappingControl(new TrnClassificationTableMappingVO());
				control.addCondition("ledger_detail_id", mapEntryIDAndName.get(i));
				mappingManager.delete(this.makeORMappingManagerMVO(control));

				// 台帳詳細テーブルから該当レコードを削除し、項目が空になれば項目も削除
				control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
				control.addCondition("ledger_detail_id", mapEntryIDAndName.get(i));
				// The detail rows are read before they are deleted, so their ledger IDs are still
				// known for the emptiness check that follows.
				VOList listDetail = mappingManager.select(this.makeORMappingManagerMVO(control));
				mappingManager.delete(this.makeORMappingManagerMVO(control));
				for (int j = 0; j < listDetail.size(); j++) {
					String ledgerID = ((TrnLedgerDetailTableMappingVO)listDetail.getObject(j)).getLedger_id();
					control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
					control.addCondition("ledger_id", ledgerID);
					// A ledger ID with no detail rows left loses its ledger row and its
					// view-ledger rows. A ledger that still has other details is kept.
					if (mappingManager.select(this.makeORMappingManagerMVO(control)).isEmpty()) {
						control = new ORMappingControl(new TrnLedgerTableMappingVO());
						control.addCondition("ledger_id", ledgerID);
						mappingManager.delete(this.makeORMappingManagerMVO(control));
						control = new ORMappingControl(new TrnViewLedgerTableMappingVO());
						control.addCondition("ledger_id", ledgerID);
						mappingManager.delete(this.makeORMappingManagerMVO(control));
					}
				}
			}

			// 分類DBへ該当データを戻す処理を実行
			this.returnLedgerInfo("pivot_" + ledgerKindName, mapEntryIDAndName);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}

	}

	/**
	 * キーワード一致状態で機能が設定可能か判定するメソッド
	 *
	 */
	public VOList isCanSetKeyword(LedgerControlItemMVO ledgerControlItemMVO) throws QueryRunnerException{

		// 設定された台帳種別情報リスト
		VOList listMstLedgerKindInfoMVO =  new VOList();

		// 完全一致・前方一致種別
		String matchFlg = ledgerControlItemMVO.getMatchFlg();

		// 設定キーワード
		String keyword = ledgerControlItemMVO.getKeyword();

		try {
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);

			// 設定不可となる台帳種別名
			Set<String> setFailedLedgerKindName = new HashSet<String>();

			// Any existing row with the same keyword, whatever its flag or kind, marks that kind
			// as blocking. Only the first row's kind is taken.
			ORMappingControl control = new ORMappingControl(new MstDescriptionCatalogMappingVO());
			control.addExpresion("ledger_kind_name");
			control.addCondition("keyword",keyword);

			VOList list = mappingManager.select(this.makeORMappingManagerMVO(control));

			// 同一逆引きワードは無条件で設定不可となる
			if (!list.isEmpty()) {
				MstDescriptionCatalogMappingVO catalogMappingVO = (MstDescriptionCatalogMappingVO)list.getObject(0);
				setFailedLedgerKindName.add(catalogMappingVO.getLedgerKindName());
			}

			// A new exact keyword is checked only against prefix keywords. Another exact keyword
			// blocks it only when identical, which the step above already covers.
			if ("1".equals(matchFlg)) {
				// 前方一致マスタと比較


				// 前方一致マスタを台帳種別名順で取得
				control = new ORMappingControl(new MstDescriptionCatalogMappingVO());
				// Lists every prefix keyword across all kinds, soft_other_info included, for the
				// exact-keyword check.
				control.addExpresion("keyword");
				control.addExpresion("ledger_kind_name");
				control.addCondition("match_flg", "0");
				control.addOrder("ledger_kind_name","ASC");

				list = mappingManager.select(this.makeORMappingManagerMVO(control));

				for (int i = 0; i < list.size(); i++) {
					MstDescriptionCatalogMappingVO catalogMappingVO = (MstDescriptionCatalogMappingVO)list.getObject(i);
					String compareKeyword = catalogMappingVO.getKeyword();

					// 前方一致ワードのキーワード長が、設定キーワード以下で、
					// 設定キーワードに前方一致ワードが包含されている場合、設定不可となる
					if (!(keyword.length() < compareKeyword.length())) {
						// Example: the new exact keyword "Adobe Reader" checked against the prefix
						// "Adobe": 12 is not less than 5 and the keyword starts with "Adobe", so
						// that prefix keyword's kind blocks it.
						if (keyword.startsWith(compareKeyword)) {
							// 該当データの台帳種別名を保持
							setFailedLedgerKindName.add(catalogMappingVO.getLedgerKindName());
						}
					}
				}

			} else {
				// 同じ一致種別のマスタと比較

				// その他ソフト以外のマスタを台帳種別名順で取得
				control = new ORMappingControl(new MstDescriptionCatalogMappingVO());
				// Here matchFlg is any value other than "1", and only stored rows with that same
				// flag are compared. Rows of soft_other_info are excluded from this comparison.
				control.addCondition("match_flg", matchFlg);
				control.addNotCondition("ledger_kind_name", "soft_other_info");
				control.addOrder("ledger_kind_name","ASC");

				list = mappingManager.select(this.makeORMappingManagerMVO(control));

				// Example: a new prefix "Micro" conflicts with a stored prefix "Microsoft", and
				// also with a stored "Mic", while "Macro" conflicts with neither.
				for (int i = 0; i < list.size(); i++) {
					MstDescriptionCatalogMappingVO catalogMappingVO = (MstDescriptionCatalogMappingVO)list.getObject(i);
					String compareKeyword = catalogMappingVO.getKeyword();

					// 設定キーワードにマスタのキーワードが前方一致もしくは
					// マスタのキーワードに設定キーワードが前方一致
					// している場合、機能は設定不可となる
					if (keyword.startsWith(compareKeyword) || compareKeyword.startsWith(keyword)) {
						// 該当データの台帳種別名を保持
						setFailedLedgerKindName.add(catalogMappingVO.getLedgerKindName());
					}
				}
			}

			// HashSet iteration order is unspecified, so the returned list has no fixed order.
			// Kinds with no master row are left out.
			for (String failedLedgerKindName : setFailedLedgerKindName) {
				// Runs one master lookup per blocking kind. The result lists the blocking kinds
				// with their display names, and an empty list means the keyword can be set.
				control = new ORMappingControl(new MstLedgerKindInfoMappingVO());
				control.addCondition("ledger_kind_name", failedLedgerKindName);
				VOList list2 = mappingManager.select(this.makeORMappingManagerMVO(control));
				if (!list2.isEmpty()) {
					MstLedgerKindInfoMappingVO infoMappingVO = (MstLedgerKindInfoMappingVO)list2.getObject(0);

					MstLedgerKindInfoMVO mstLedgerKindInfoMVO = new MstLedgerKindInfoMVO();
					mstLedgerKindInfoMVO.setLedgerKindName(infoMappingVO.getledgerKindName());
					mstLedgerKindInfoMVO.setLedgerDispName(infoMappingVO.getledgerDispName());
					mstLedgerKindInfoMVO.setAppMstKind(infoMappingVO.getAppMstKind());
					mstLedgerKindInfoMVO.setDescription(infoMappingVO.getDescription());

					listMstLedgerKindInfoMVO.addObject(mstLedgerKindInfoMVO);
				}
			}

		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}

		return listMstLedgerKindInfoMVO;

	}

	/**
	 * キーワード登録前実行時取得処理
	 *
	 */
	public VOList getPreExecuteADD(SimpleVO simpleVO) throws QueryRunnerException {

		// Previews the entry names that a new keyword would pull in. It uses prefix matches on
		// both sources for the keyword text, whatever the match flag.
		try {
			// キーワードを取得
			String keyword = this.getStringFromSimpleVO(simpleVO);

			// ピボットソフトその他テーブルを管理するマネージャ
			PivotManager pivotManager = (PivotManager)AssetInstance.addAssetInstance(this, PivotManager.class);

			// 機器明細一覧情報を管理するマネージャ
			EntryListManager entryListManager = (EntryListManager)AssetInstance.addAssetInstance(this, EntryListManager.class);

			// PIVOT_SOFT_OTHERより、設定キーワードに該当するものを取得
			List<String> lstEntryNameOther = this.getListFromSimpleVO(pivotManager.getFrontMatchEntryNameByPivotSoftOther(this.makeSimpleVO(keyword)));

			// 作成されているTRN_ENTRY_LISTに存在するエントリから、設定キーワードに該当するものを取得
			List<String> lstEntryName = this.getListFromSimpleVO(entryListManager.getFrontMatchEntryName(this.makeSimpleVO(keyword)));

			// 結果格納変数
			List<String> lstRet = new ArrayList<String>(lstEntryNameOther.size() + lstEntryName.size());

			// その他ソフトの情報とデスクリプションの情報を追加
			lstRet.addAll(lstEntryNameOther);
			// Names found in both sources appear twice, because the list is not deduplicated.
			lstRet.addAll(lstEntryName);

			// 昇順にソート
			Collections.sort(lstRet);

			// Example: soft-other names ["B2","A1"] and entry-list names ["A1"] give
			// ["A1","A1","B2"].
			return makeVOList(lstRet);

		}catch (QueryRunnerException e){
			throw e;
		}

	}

	/**
	 * キーワード削除前実行時取得処理
	 *
	 */
	public VOList getPreExecuteDELETE(SimpleVO lstControlItemMVO) throws QueryRunnerException {

		// Works out, for each keyword being deleted, the entries it now covers and the ledger that
		// would claim each entry afterwards, without writing anything.
		try {
			// キーワードを取得
			@SuppressWarnings("unchecked")
			List<LedgerControlItemMVO> listLedgerControlItemMVO = this.getListFromSimpleVO(lstControlItemMVO);

			// 管理台帳を管理するマネージャ
			LedgerManager ledgerManager = (LedgerManager)AssetInstance.addAssetInstance(this, LedgerManager.class);

			// O/Rマッピングを行うマネージャ
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);

			// マスタのキーワードから一意である項目とする
			String ledgerKindName = listLedgerControlItemMVO.get(0).getLedgerKindName();
			// The list must be non-empty because the first item's kind name drives the prefix
			// lookups. lstEntryKind gathers every entry claimed so far, and seqKeywordAndEntrys
			// keeps each keyword's own entries in request order.
			List<String> lstEntryKind = new ArrayList<String>();
			SequencedHashMap<String, List<String>> seqKeywordAndEntrys = new SequencedHashMap<String, List<String>>();

			// キーワードに該当する項目を取得
			for (LedgerControlItemMVO controlItemMVO : listLedgerControlItemMVO) {
				String keyword = controlItemMVO.getKeyword();
				String matchFlg = controlItemMVO.getMatchFlg();

				// A keyword passed twice shares one list under that keyword.
				if (!seqKeywordAndEntrys.containsKey(keyword)) {
					// 初期化
					seqKeywordAndEntrys.put(keyword, new ArrayList<String>());
				}

				List<String> lstEntry = seqKeywordAndEntrys.get(keyword);


				if ("1".equals(matchFlg)) {
					// 完全一致である場合、完全一致に該当するものを取得

					// キーワードを設定して取得
					VOList list = ledgerManager.getClassificationByAppName(this.makeSimpleVO(keyword));
					// getClassificationByAppName gets no pivot name, so a row in any ledger's
					// classification counts as a match here.
					if (!list.isEmpty()) {
						// lstEntryKind holds every entry already claimed, so an entry matched by
						// two keywords is listed only under the first.
						if (!lstEntryKind.contains(keyword)) {
							// 最終的に削除する項目に追加
							lstEntry.add(keyword);
							lstEntryKind.add(keyword);
						}
					}

				} else {
					// 完全一致以外は、前方一致に該当するものを取得

					// 分類情報を設定
					ClassificationMVO classificationMVO = new ClassificationMVO();
					classificationMVO.setAppName(keyword);

					// 分類種別に自台帳の名前を設定
					classificationMVO.setPivotName("pivot_" + ledgerKindName);
					// Prefix matches are limited to this ledger's pivot, unlike the exact lookup
					// above.
					VOList list = ledgerManager.getClassificationByFrontMatchingAppName(classificationMVO);

					for (int i = 0; i < list.size(); i++) {

						String entry = ((ClassificationMVO)list.getObject(i)).getAppName();
						if (!lstEntryKind.contains(entry)) {
							lstEntry.add(entry);
							lstEntryKind.add(entry);
						}

					}

				}
			}

			// 前方一致に残りのマスタが該当するものがないかチェック
			ORMappingControl control = new ORMappingControl(new MstDescriptionCatalogMappingVO());
			// Scans the prefix keywords of every kind to find which ledger would inherit each
			// entry.
			control.addCondition("match_flg", "0");
			// Descending order puts a longer keyword before its own prefix, e.g. "Microsoft"
			// before "Micro". An entry such as "Microsoft Office" is therefore given to the more
			// specific keyword's ledger first.
			control.addOrder("keyword", "DESC");
			VOList listfrontMatchKeyword = mappingManager.select(this.makeORMappingManagerMVO(control));

			SequencedHashMap<String, String> seqEntryAndLedgerKindName = new SequencedHashMap<String, String>();

			for (int i = 0; i < listfrontMatchKeyword.size(); i++) {
				MstDescriptionCatalogMappingVO mstDescriptionCatalogMappingVO = (MstDescriptionCatalogMappingVO)listfrontMatchKeyword.getObject(i);
				String keyword = mstDescriptionCatalogMappingVO.getKeyword();
				String catalogLedgerKindName = mstDescriptionCatalogMappingVO.getLedgerKindName();

				if ("soft_other_info".equals(catalogLedgerKindName)) {
					// その他ソフトの情報は除外
					continue;
				}

				// Set when the stored keyword is one of those being deleted. The comparison is by
				// keyword text only.
				boolean b = false;
				for (LedgerControlItemMVO controlItemMVO : listLedgerControlItemMVO) {
					if (controlItemMVO.getKeyword().equals(keyword)) {
						b = true;
						break;
					}
				}

				// Keywords being deleted cannot take over entries.
				if (b) {
					// 削除対象のキーワードは除外
				} else {
					// 前方一致に既に該当しているものを該当キーワードとして追加
					for (int j = 0; j < lstEntryKind.size(); j++) {
						// Example: candidates ["Microsoft Office","Microsoft Edge"] and a stored
						// keyword "Microsoft" of ledger_3_info. Both names map to ledger_3_info
						// and the list ends empty; j-- keeps the second name from being skipped
						// after the first is removed.
						String entryName = lstEntryKind.get(j);
						if (entryName.startsWith(keyword)) {
							seqEntryAndLedgerKindName.put(entryName ,catalogLedgerKindName);
							// The entry now belongs to this keyword's ledger, so it is removed
							// from the candidates. The index steps back so the element that moved
							// into slot j is checked too. Keywords met later can no longer claim
							// it.
							lstEntryKind.remove(j);
							j--;
						}
					}
				}
			}

			// 台帳種別名と台帳表示名の紐づきを取得 ‥‥‥‥(1)
			control = new ORMappingControl(new MstLedgerKindInfoMappingVO());
			// Reads every kind's name and display name, so that the inheriting kinds can be shown
			// by display name.
			control.addExpresion("ledger_kind_name");
			control.addExpresion("ledger_disp_name");
			VOList list = mappingManager.select(this.makeORMappingManagerMVO(control));

			DoubleKeyMap<String, String> doubleKeyMap = new DoubleKeyMap<String, String>(list.size());

			for (int i = 0; i < list.size(); i++) {
				MstLedgerKindInfoMappingVO infoMappingVO = (MstLedgerKindInfoMappingVO)list.getObject(i);
				doubleKeyMap.put(infoMappingVO.getledgerKindName(), infoMappingVO.getledgerDispName());
			}

			// シーケンスマップでキーワードとエントリ情報紐づけ
			SequencedHashMap<String, List<PreExecuteMVO>> seqRet = new SequencedHashMap<String, List<PreExecuteMVO>>(seqKeywordAndEntrys.size());

			// get(i) is the keyword at position i and getValue(i) is its list of entries.
			for (int i = 0; i < seqKeywordAndEntrys.size(); i++) {
				String keyword = seqKeywordAndEntrys.get(i);
				List<String> lstEntrys = seqKeywordAndEntrys.getValue(i);

				if (!seqRet.containsKey(keyword)) {
					// 初期化
					seqRet.put(keyword, new ArrayList<PreExecuteMVO>());
				}

				List<PreExecuteMVO> lstPreExecuteMVO = seqRet.get(keyword);
				PreExecuteMVO preExecuteMVO = null;

				for (String entry : lstEntrys) {
					String ledgerDispName = null;
					// An entry that no remaining prefix keyword claims gets a null display name.
					if (seqEntryAndLedgerKindName.containsKey(entry)) {
						// This is the display name of the ledger that would take over the entry
						// after the deletion.
						ledgerDispName = doubleKeyMap.getValueForKey(seqEntryAndLedgerKindName.get(entry)); // ‥‥‥‥(1)で取得したものを参照
					}
					preExecuteMVO = new PreExecuteMVO(entry ,ledgerDispName);
					lstPreExecuteMVO.add(preExecuteMVO);
				}
			}

			// The result maps each keyword to its PreExecuteMVO list in request order.
			return makeVOList(seqRet);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}

	}


	/**
	 * 台帳表示名を全て取得
	 * @throws QueryRunnerException
	 *
	 */
	public VOList getAllLedgerDispName() throws QueryRunnerException {
		// Lists every display name in ascending order. This includes the kinds that
		// getLedgerCatalogInfo skips, and rows with no display name.
		try {
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);

			ORMappingControl control = new ORMappingControl(new MstLedgerKindInfoMappingVO());
			control.addExpresion("ledger_disp_name");
			control.addOrder("ledger_disp_name","ASC");

			VOList list = mappingManager.select(this.makeORMappingManagerMVO(control));

			List<String> lstLedgerDispName = new ArrayList<String>(list.size());
			for (int i = 0; i < list.size(); i++) {
				MstLedgerKindInfoMappingVO infoMappingVO = (MstLedgerKindInfoMappingVO)list.getObject(i);
				lstLedgerDispName.add(infoMappingVO.getledgerDispName());
			}

			return makeVOList(lstLedgerDispName);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * 削除した項目のデータを分類ＤＢへ戻し、ピボットテーブルから列を削除するメソッド
	 *
	 */
	private void returnLedgerInfo(String pivotName, SequencedHashMap<String, String> seqEntryIDAndName) throws QueryRunnerException{

		// Moves each removed entry's data back and drops its pivot column, repeated for every
		// executed DB.
		try {
			PivotManager pivotManager = (PivotManager)AssetInstance.addAssetInstance(this, PivotManager.class);
			UpdateDBStatusManager updateDBStatusManager = (UpdateDBStatusManager)AssetInstance.addAssetInstance(this, UpdateDBStatusManager.class);
			DBManager dbManager = (DBManager) AssetInstance.addAssetInstance(this, DBManager.class);

			// Uses the same getExecutedDB list that createLedger and setLedgerData loop over, so
			// every DB gets the same changes to its table shape.
			ArrayList<String> listDBNames =  this.getListFromSimpleVO(updateDBStatusManager.getExecutedDB());
				for (String dbName : listDBNames) {
					for (int i = 0; i < seqEntryIDAndName.size(); i++) {
						// The key is the ledger detail ID and the value is the app name.
						String ledgerDetailID = seqEntryIDAndName.get(i);
				String appName = seqEntryIDAndName.getValue(i);

				PivotInfoMVO pivotInfoMVO = new PivotInfoMVO();
				pivotInfoMVO.setDbName(dbName);
				pivotInfoMVO.setAppName(appName);
				pivotInfoMVO.setLedgerDetailID(ledgerDetailID);
				pivotInfoMVO.setPivotName(pivotName);

				// The data goes back to the soft-other table when that insert reports success.
				// Only otherwise is it returned to the basic catalog.
				if(!pivotManager.insertSoftOtherToPivoTatble(pivotInfoMVO)) {
					pivotManager.insertBasicCatalogToPivoTable(pivotInfoMVO);
				}
			}
			// テーブル編集

			DBDetailMVO detailMVO = new DBDetailMVO();
			// With an empty map the restore loop does nothing, and dropColumnInTable is still
			// called with an empty column list.
			detailMVO.setDBName(dbName);
			detailMVO.setTableName(pivotName);
			detailMVO.setColumnName(seqEntryIDAndName.sequence());
			// Pivot columns are named by ledger detail ID, so the map's key sequence names exactly
			// the columns to drop. This runs only after every entry of this DB has been copied
			// back in the loop above; dropping first would lose the data.
			dbManager.dropColumnInTable(detailMVO);
		}

		}catch (QueryRunnerException e){
			throw e;
		}

	}

	/**
	 * 分類ＤＢを作成する処理
	 */
	private void setLedgerData(String ledgerKindName, List<String> lstTrnBasicCatalogEntry,
			List<String> lstPivotSoftOther, SequencedHashMap<String, String> seqEntryNameAndLedgerKindName) throws QueryRunnerException {

		// Registers the new entry names, then adds one pivot column per entry in every executed
		// DB. It then copies each entry's data from the soft-other table and the basic catalog and
		// deletes that data at its source.
		try {

			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			PivotManager pivotManager = (PivotManager)AssetInstance.addAssetInstance(this, PivotManager.class);
			UpdateDBStatusManager updateDBStatusManager = (UpdateDBStatusManager)AssetInstance.addAssetInstance(this, UpdateDBStatusManager.class);
			DBManager dbManager = (DBManager) AssetInstance.addAssetInstance(this, DBManager.class);
			Inventory2_DBLogic inventory2_DBLogic = (Inventory2_DBLogic) AssetInstance.addAssetInstance(this, Inventory2_DBLogic.class);

			// 吸い上げる項目名を登録する。
			inventory2_DBLogic.insertNewData(this.makeSimpleVO(seqEntryNameAndLedgerKindName));

			// 分類テーブルより台帳の保持するエントリ詳細種別IDを取得
			String pivotName = "pivot_" + ledgerKindName;
			// Read only after insertNewData has run, so the lookup sees the classification rows as
			// they stand after the names are registered.
			ORMappingControl control = new ORMappingControl(new TrnClassificationTableMappingVO());
			control.addExpresion("ledger_detail_id");
			control.addExpresion("app_name");
			control.addCondition("pivot_name", pivotName);
			// Maps ledger detail ID to entry name in both directions for the column and copy steps
			// below.
			control.addOrder("ledger_detail_id", "ASC");
			VOList listTrnClassificationTableMappingVO = mappingManager.select(this.makeORMappingManagerMVO(control));

			DoubleKeyMap<String, String> dblLedgerDetailIDAndName = new DoubleKeyMap<String, String>(listTrnClassificationTableMappingVO.size());
			for (int i = 0; i < listTrnClassificationTableMappingVO.size(); i++) {
				TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO)listTrnClassificationTableMappingVO.getObject(i);
				dblLedgerDetailIDAndName.put(classificationTableMappingVO.getLedgerDetailID(), classificationTableMappingVO.getEntryName());
			}


			ArrayList<String> listDBNames =  this.getListFromSimpleVO(updateDBStatusManager.getExecutedDB());
			for (String dbName : listDBNames) {
				for (int i = 0; i < seqEntryNameAndLedgerKindName.size(); i++) {
					String entryName = seqEntryNameAndLedgerKindName.get(i);

					// 分類テーブルにエントリ名が存在するかチェックし、存在する場合に結び付く台帳データ詳細IDを取得
					if (dblLedgerDetailIDAndName.containsValue(entryName)) {

						// Example: entry "App X" with classification ID 107 adds column 107 to
						// pivot_<kind name> in each DB.
						String ledgerDetailID = dblLedgerDetailIDAndName.getKeyForValue(entryName);
						List<String> lstLedgerDatailID = new ArrayList<String>(1);
						lstLedgerDatailID.add(ledgerDetailID);
						DBDetailMVO detailMVO = new DBDetailMVO();
						detailMVO.setDBName(dbName);
						detailMVO.setTableName("pivot_" + ledgerKindName);
						detailMVO.setColumnName(lstLedgerDatailID);
						// One column is added per entry, named by its ledger detail ID, in every
						// executed DB. This must come before the copy loops below, which write
						// into these columns. An entry with no classification row gets no column.
						dbManager.addColumnToTable(detailMVO);
					}

				}
			}


			// Data moves only after the columns exist in every DB, because the first loop over
			// listDBNames finishes before this loop starts.
			for (String dbName : listDBNames) {

				for (String softEntry : lstPivotSoftOther) {


					PivotInfoMVO pivotInfoMVO = new PivotInfoMVO();
					pivotInfoMVO.setDbName(dbName);
					pivotInfoMVO.setAppName(softEntry);
					// getKeyForValue supplies the ledger detail ID that names the column to fill
					// for this entry.
					pivotInfoMVO.setLedgerDetailID(dblLedgerDetailIDAndName.getKeyForValue(softEntry));
					pivotInfoMVO.setPivotName("pivot_" + ledgerKindName);

					// ＤＢ種別がその他ソフトの場合に吸い上げる処理を実行
					pivotManager.updatePivotTableFromSoftOther(pivotInfoMVO);

					// 吸い上げたデータをそのディスクリプションの情報から削除
					pivotManager.deleteAppNameFromSoftOther(pivotInfoMVO);

				}

				// Copy, then delete: each basic catalog entry is removed only after its data is in
				// the pivot column.
				for (String basicEntry : lstTrnBasicCatalogEntry) {

					// ＤＢ種別が基本カタログの場合に吸い上げる処理を実行

					PivotInfoMVO pivotInfoMVO = new PivotInfoMVO();
					pivotInfoMVO.setDbName(dbName);
					pivotInfoMVO.setAppName(basicEntry);
					pivotInfoMVO.setLedgerDetailID(dblLedgerDetailIDAndName.getKeyForValue(basicEntry));
					pivotInfoMVO.setPivotName("pivot_" + ledgerKindName);

					// 吸い上げ処理
					pivotManager.updatePivotTableToTrnBasicCatalog(pivotInfoMVO);

					// 吸い上げ実行後、そのディスクリプションを台帳情報より削除
					pivotManager.deleteAppNameFromBasicCatalog(pivotInfoMVO);
				}
			}

		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}


	/**
     * Windows XP Modeの台帳情報設定処理
     *
     * @throws QueryRunnerException
     *             DBアクセスでのエラー
     *
     */
    public void setCopyLedgerForXpMode(LedgerControlMVO ledgerControlMVO) throws QueryRunnerException{
        // Gives the kind a Windows XP Mode ledger row and a view row for each group. When XP Mode
        // is not managed, it also adds two narrowing conditions for the given group.
        String ledgerKindName = ledgerControlMVO.getLedgerKindName();
        boolean xpModeNotManageFlag = ledgerControlMVO.isNotManageXpMode();

		try {
            GroupManager groupManager = (GroupManager)AssetInstance.addAssetInstance(this, GroupManager.class);
            LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);
            // 「Windows XP Mode」の台帳詳細情報を取得
            VOList listLedgerDetailMVO = ledgerManager.getLedgerDetailByClassificationName(makeSimpleVO("Windows XP Mode"));
            // Processing goes on only when a "Windows XP Mode" classification exists and its first
            // detail belongs to os_info.
            if (listLedgerDetailMVO.isEmpty()) {
                // ない場合、処理を行わない
                return;
            } else {
                LedgerDetailMVO ledgerDetailMVO = (LedgerDetailMVO)listLedgerDetailMVO.getObject(0);
                if (!"os_info".equals(ledgerDetailMVO.getLedgerKindName())) {
                    // OS情報でない場合、処理を行わない
                    return;
                }
            }

            // 台帳情報を台帳運用種別テーブルに設定しているか確認

            TrnLedgerTableMappingVO trnLedgerTableMappingVO = new TrnLedgerTableMappingVO(StaticObject.xpModeInfo.getLedgerId(), ledgerKindName, "0");
            // The same control serves first as the select filter and then as the insert source, so
            // the inserted row carries the constructor values.
            ORMappingControl control = new ORMappingControl(trnLedgerTableMappingVO);
            control.addCondition("ledger_id", StaticObject.xpModeInfo.getLedgerId());
            control.addCondition("ledger_kind_name", ledgerKindName);
            VOList list1 = mappingManager.select(makeORMappingManagerMVO(control));

            // Each insert in this method is guarded by a select on the same conditions, so
            // repeated calls add no duplicate rows.
            if (list1.size() == 0) {
                // ない場合、運用種別テーブルに設定
                mappingManager.insert(makeORMappingManagerMVO(control));
            }

            // 台帳情報を台帳表示テーブルに設定しているか確認

            ORMappingControl grpControl = new ORMappingControl(new MstGroupInfoMappingVO());
            // Every group is read without a filter, and each group gets its own view row.
            VOList grpList = mappingManager.select(grpControl);

            // 台帳情報を台帳表示テーブルに追加
            for (int i = 0; i < grpList.size(); i++) {
                MstGroupInfoMappingVO mstGroupInfoMappingVO = (MstGroupInfoMappingVO)grpList.getObject(i);
                String groupID = mstGroupInfoMappingVO.getGroup_id();

                TrnViewLedgerTableMappingVO trnViewLedgerTableMappingVO = new TrnViewLedgerTableMappingVO();
                trnViewLedgerTableMappingVO.setLedger_kind_name(ledgerKindName);
                trnViewLedgerTableMappingVO.setLedger_id(StaticObject.xpModeInfo.getLedgerId());

                ViewLedgerInfoMVO viewLedgerInfoMVO = new ViewLedgerInfoMVO();
                viewLedgerInfoMVO.setGroupID(groupID);
                viewLedgerInfoMVO.setLedgerKindName(ledgerKindName);
                // 表示順の最大値を取得する
                int dispSequence = ledgerManager.getMaxDispSequence(viewLedgerInfoMVO);
                // The value from getMaxDispSequence is stored as given for this group and kind.
                trnViewLedgerTableMappingVO.setDisp_sequence(dispSequence);
                trnViewLedgerTableMappingVO.setGroup_id(groupID);
                trnViewLedgerTableMappingVO.setPurchase_licence(0);
                trnViewLedgerTableMappingVO.setInstall_number(0);

                ORMappingControl control2 = new ORMappingControl(trnViewLedgerTableMappingVO);
                control2.addCondition("group_id", groupID);
                control2.addCondition("ledger_id", StaticObject.xpModeInfo.getLedgerId());
                control2.addCondition("ledger_kind_name", ledgerKindName);
                VOList list2 = mappingManager.select(makeORMappingManagerMVO(control2));

                if (list2.size() == 0) {
                    // ない場合、表示テーブルに設定
                    mappingManager.insert(makeORMappingManagerMVO(control2));
                }
            }

            // XPモードフラグが「管理する」の場合は絞込条件に追加しない
            if (xpModeNotManageFlag) {
                // * 条件①
                // XPモードが入っていないものとする。
                // *
                // 指定グループの絞込を作成する
                {
                	// Condition 1 for the given group: the value equals NOT_INSTALLED.
                	TrnNarrowConditionTableMappingVO narrowMappingVO1 = new TrnNarrowConditionTableMappingVO();
                	// The narrowing rows use the group ID from ledgerControlMVO, not the groups
                	// looped over above.
                	narrowMappingVO1.setGroupId_(ledgerControlMVO.getGroupId());
                	narrowMappingVO1.setLedgerId(StaticObject.xpModeInfo.getLedgerId());
                	narrowMappingVO1.setConditionNo(1);
                	narrowMappingVO1.setLedgerKindName(ledgerKindName);
                	narrowMappingVO1.setConditionValue(StaticFinal.NOT_INSTALLED);
                	narrowMappingVO1.setConditionCompare("1");
                	narrowMappingVO1.setConditionDistinction(true);
                	narrowMappingVO1.setConditionValueType("string");

                    ORMappingControl controlNarrow1 = new ORMappingControl(narrowMappingVO1);
                    controlNarrow1.addCondition("group_id", ledgerControlMVO.getGroupId());
                    controlNarrow1.addCondition("ledger_id", StaticObject.xpModeInfo.getLedgerId());
                    controlNarrow1.addCondition("ledger_kind_name", ledgerKindName);
                    // condition_no 1 and 2 key the two rows, so each is inserted at most once per
                    // group, ledger ID and kind.
                    controlNarrow1.addCondition("condition_no", 1);
                    VOList narrowList1 = mappingManager.select(makeORMappingManagerMVO(controlNarrow1));

                    if (narrowList1.size() == 0) {
                        // ない場合、登録画面単位の絞込条件テーブルに設定
                        mappingManager.insert(makeORMappingManagerMVO(controlNarrow1));
                    }
                }

                // * 条件②
                // 値が[""]のデータ（OR結合）
                // *
                // 指定グループの絞込を作成する
                {
                	TrnNarrowConditionTableMappingVO narrowMappingVO2 = new TrnNarrowConditionTableMappingVO();
                	narrowMappingVO2.setGroupId_(ledgerControlMVO.getGroupId());
                	narrowMappingVO2.setLedgerId(StaticObject.xpModeInfo.getLedgerId());
                	narrowMappingVO2.setConditionNo(2);
                	narrowMappingVO2.setLedgerKindName(ledgerKindName);
                	narrowMappingVO2.setConditionValue("");
                	narrowMappingVO2.setConditionCompare("1");
                	narrowMappingVO2.setConditionDistinction(true);
                	// Condition 2 is joined to condition 1 with OR, so rows whose value is empty
                	// also pass.
                	narrowMappingVO2.setConditionConnect("OR");
                	narrowMappingVO2.setConditionValueType("string");

                    ORMappingControl controlNarrow2 = new ORMappingControl(narrowMappingVO2);
                    controlNarrow2.addCondition("group_id", ledgerControlMVO.getGroupId());
                    controlNarrow2.addCondition("ledger_id", StaticObject.xpModeInfo.getLedgerId());
                    controlNarrow2.addCondition("ledger_kind_name", ledgerKindName);
                    controlNarrow2.addCondition("condition_no", 2);
                    VOList narrowList2 = mappingManager.select(makeORMappingManagerMVO(controlNarrow2));

                    if (narrowList2.size() == 0) {
                        // ない場合、登録画面単位の絞込条件テーブルに設定
                        mappingManager.insert(makeORMappingManagerMVO(controlNarrow2));
                    }
                }
            }

        } catch (QueryRunnerException e) {
        	throw e;
        } catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

    /**
     *
     * <p>
     * 管理台帳の表示順を取得するメソッド。
     * </p>
     *
     * @return 表示順リスト
     *
     */
     public VOList getDisplaySequenceList(SimpleVO simpleVO) throws QueryRunnerException{
        // The initial one-slot list is replaced by the DAO result, wrapped through makeVOList.
        VOList listDisplaySequenceMVO  = new VOList(1);
        String groupId = getStringFromSimpleVO(simpleVO);

		try {
			LedgerDAO sequenceListDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

	        // getItemsDisplaySequenceList takes the group ID unwrapped from simpleVO.
	        SequencedHashMap<String, String> shmDisplaySequenceList = sequenceListDAO.getItemsDisplaySequenceList(groupId);
	        listDisplaySequenceMVO  = makeVOList(shmDisplaySequenceList);

	        return listDisplaySequenceMVO;

		} catch (QueryRunnerException e) {
			throw e;
		}

    }
}
