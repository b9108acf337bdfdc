package jp.co.prideza.dbpackage.msde.ledger.base.itemsetup;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.staticvalue.dbnames.TRN_DECODE_ITEM_TABLE;
import jp.co.prideza.common.staticvalue.dbnames.TRN_LEDGER_MENU_DETAIL;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.maintenance.ledger.custom.CustomListEditEVO;
import jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlImportDetailInfoEVO;
import jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlImportInfoEVO;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.DBDAO;
import jp.co.prideza.manager.ledger.base.ViewKeyMVO;
import jp.co.prideza.manager.ledger.base.ViewValueNetworkMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupLedgerMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.LedgerClassificationMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.LedgerConditionNarrowMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.LedgerItemMVO;

/**
 * 台帳項目設定のDAOクラス
 */
public class ItemSetupDAO extends BaseDAO implements
		jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupDAO {

	/**
	 * Group ID under which addCusLed, insertCustomLedger, insertViewLedgerTable, addDataViewTable
	 * and addDataConditionNarrowTable write and look up rows, and which getCusLed reads back; the
	 * view, condition and custom tables key their rows on it together with the ledger kind name.
	 */
	String CONST_GROUP_ID = "g0000000000";

	/**
	 * Left empty, so this DAO does no preparation of its own when this method is called.
	 */
	@Override
	public void firstExecMethod( ) {
	}

	/**
	 * Lists the items of one ledger view for a group in display order. Rows come from
	 * trn_view_ledger_table; trn_ledger_table supplies the display flag and its own kind name
	 * (read back as viewKind), and the distinct detail rows supply the item name and the detail
	 * kind (detailKind). Because the detail subquery joins on B.ledger_id, a view row with no
	 * match in trn_ledger_table still appears with its ledger ID and sequence but with null name,
	 * kinds and flag.
	 */
	@Override
	public VOList getLedgerItem(LedgerDetailMVO p_ledgerDetailMVO) throws QueryRunnerException {
		VOList listLedgerCustomItemMVO = new VOList(0);
		this.addSQL(" SELECT ");
		this.addSQL("     A.ledger_id,");
		this.addSQL("     C.classification_name,");
		this.addSQL("     A.disp_sequence,");
		this.addSQL("     B.disp_flg,");
		this.addSQL("     C.ledger_kind_name detailKind,");
		this.addSQL("     B.ledger_kind_name viewKind ");
		this.addSQL(" FROM ");
		this.addSQL("trn_view_ledger_table A ");
		this.addSQL(" LEFT JOIN trn_ledger_table B ");
		this.addSQL("     ON A.ledger_kind_name = B.ledger_kind_name");
		this.addSQL("        AND A.ledger_id = B.ledger_id");
		this.addSQL(" LEFT JOIN ");
		this.addSQL("  (SELECT DISTINCT ");
		this.addSQL("ledger_id,");
		this.addSQL("classification_name,");
		this.addSQL("ledger_kind_name ");
		this.addSQL("   FROM ");
		this.addSQL("trn_ledger_detail_table ");
		this.addSQL("  ) C ");
		this.addSQL("     ON B.ledger_id = C.ledger_id");
		this.addSQL(" WHERE ");
		this.addSQL("     A.ledger_kind_name = ? ");
		this.addSQL("     AND A.group_id = ? ");
		this.addSQL(" ORDER BY ");
		this.addSQL("     A.disp_sequence");
		// Binds, in order, the kind name and the group ID to the two ? marks of the WHERE clause.
		this.addParam(p_ledgerDetailMVO.getLedgerKindName());
		this.addParam(p_ledgerDetailMVO.getGroupID());

		try {
			EntityList entityList =  this.executeQuery(this);
			if(!entityList.isEmpty()) {
				// Replaced by a list sized to the row count, so each row becomes one LedgerItemMVO
				// in the query's order; with no rows the zero-capacity list above is returned.
				listLedgerCustomItemMVO = new VOList(entityList.size());
				for(int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);

					LedgerItemMVO ledgerItemMVO = new LedgerItemMVO();
					ledgerItemMVO.setLedgerID(entity.getStringValue("ledger_id"));
					ledgerItemMVO.setClassificationName(entity.getStringValue("classification_name"));
					ledgerItemMVO.setDispSequence(entity.getIntValue("disp_sequence"));
					ledgerItemMVO.setDetailKindName(entity.getStringValue("detailKind"));
					ledgerItemMVO.setLedgerKindName(entity.getStringValue("viewKind"));
					ledgerItemMVO.setDispFlg(entity.getStringValue("disp_flg"));
					listLedgerCustomItemMVO.addObject(ledgerItemMVO);
				}
				return listLedgerCustomItemMVO;
			}
			return listLedgerCustomItemMVO;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * Variant of getLedgerItem for custom ledgers that reads only trn_view_ledger_table and the
	 * distinct detail rows, with no trn_ledger_table join. The detail subquery is joined on
	 * ledger_id alone, so a view row yields one output row per distinct pair of item name and
	 * detail kind recorded for that ledger ID, and a row with no detail match keeps a null name
	 * and detail kind.
	 */
	@Override
	public VOList getCustomLedgerItem(LedgerDetailMVO p_ledgerDetailMVO)
			throws QueryRunnerException {
		VOList listLedgerCustomItemMVO = new VOList(0);

		this.addSQL(" SELECT ");
		this.addSQL("     A.ledger_id, ");
		this.addSQL("     A.disp_sequence, ");
		this.addSQL("     B.ledger_kind_name, ");
		this.addSQL("     B.classification_name");
		this.addSQL(" FROM ");
		this.addSQL("trn_view_ledger_table A ");
		this.addSQL(" LEFT JOIN (SELECT DISTINCT ");
		this.addSQL("ledger_id, ");
		this.addSQL("classification_name, ");
		this.addSQL("ledger_kind_name");
		this.addSQL(" FROM ");
		this.addSQL("trn_ledger_detail_table");
		this.addSQL(" )  B ");
		this.addSQL(" ON A.ledger_id= B.ledger_id");
		this.addSQL(" WHERE ");
		this.addSQL("  A.ledger_kind_name = ?");
		this.addSQL("  AND A.group_id = ?");
		this.addSQL(" ORDER BY ");
		this.addSQL("     A.disp_sequence");
		this.addParam(p_ledgerDetailMVO.getLedgerKindName());
		this.addParam(p_ledgerDetailMVO.getGroupID());

		try {
			EntityList entityList =  this.executeQuery(this);
			if(!entityList.isEmpty()) {
				listLedgerCustomItemMVO = new VOList(entityList.size());
				for (int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);

					LedgerItemMVO ledgerItemMVO = new LedgerItemMVO();
					ledgerItemMVO.setLedgerID(entity.getStringValue("ledger_id"));
					ledgerItemMVO.setClassificationName(entity.getStringValue("classification_name"));
					ledgerItemMVO.setDispSequence(entity.getIntValue("disp_sequence"));
					ledgerItemMVO.setDetailKindName(entity.getStringValue("ledger_kind_name"));
					// The view kind is copied from the request, not read from the row, since the
					// query does not select A.ledger_kind_name.
					ledgerItemMVO.setLedgerKindName(p_ledgerDetailMVO.getLedgerKindName());
					// With no trn_ledger_table join there is no stored flag to read, so every
					// custom item is reported as displayed with the flag text 1.
					ledgerItemMVO.setDispFlg("1");
					listLedgerCustomItemMVO.addObject(ledgerItemMVO);
				}
				return listLedgerCustomItemMVO;
			}
			return listLedgerCustomItemMVO;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * PCユーザ詳細テーブルに列を追加する
	 */
	public int addColumnToPCUserDetailTable(String p_strAppName) throws QueryRunnerException {
		// Delegates to a DBDAO, obtained through AssetInstance.addAssetInstance with this DAO as
		// the first argument, to add a column named by the app name to trn_pc_user_detail in the
		// main database; the value returned is whatever addColumnToTable returns.
		int ret = 0;
		try {
			DBDAO dbDao = (DBDAO)AssetInstance.addAssetInstance( this, DBDAO.class );
			ret = dbDao.addColumnToTable(StaticObject.dbControl.getMainDBName(), PC_USER_DETAIL_TABLE, p_strAppName);
		} catch (QueryRunnerException ex) {
			throw ex;
		}
		return ret;
	}
	/**
	 * PCユーザ詳細テーブルから列を削除する
	 */
	public int dropColumnToPCUserDetailTable(String p_strAppName) throws QueryRunnerException {
		// Mirror of addColumnToPCUserDetailTable: the same DBDAO route removes the column named by
		// the app name from trn_pc_user_detail in the main database and returns
		// dropColumnInTable's result.
		int ret = 0;
		try {
			DBDAO dbDao = (DBDAO)AssetInstance.addAssetInstance( this, DBDAO.class );
			ret = dbDao.dropColumnInTable(StaticObject.dbControl.getMainDBName(), PC_USER_DETAIL_TABLE, p_strAppName);
		} catch (QueryRunnerException ex) {
			throw ex;
		}
		return ret;
	}

	/**
	 * 項目名で台帳項目を検索する
	 */
	public VOList getResultSearch(String p_strClassificationName, Boolean p_bIsMatchWholeWordOnly) throws QueryRunnerException {
		// Finds displayed items whose name matches the search text. The flag is a Boolean object,
		// so a null flag fails with NullPointerException when it is unboxed at the if. Even in
		// whole-word mode the value is compared with LIKE, so a % or _ in the search text still
		// acts as a wildcard.
		ItemSetupMVO item = null;
		VOList list = new VOList(0);
		String strClassificationName = p_strClassificationName;

		if (!p_bIsMatchWholeWordOnly) {
			// Partial match wraps the text in percent signs, so CPU becomes %CPU% and matches any
			// item name containing it.
			strClassificationName = new StringBuilder().append("%").append(p_strClassificationName).append("%").toString();
		}
		this.addSQL("SELECT DISTINCT ");
		this.addSQL("classification_name,");
		this.addSQL("A.ledger_id,");
		this.addSQL("ledger_disp_name,");
		this.addSQL("A.ledger_kind_name ");
		this.addSQL("FROM ");
		this.addSQL("trn_ledger_detail_table A,");
		this.addSQL("mst_ledger_kind_info B, ");
		this.addSQL("trn_ledger_table C ");
		this.addSQL("WHERE ");
		this.addSQL("classification_name LIKE ? ");
		this.addSQL(" AND A.ledger_kind_name = B.ledger_kind_name");
		this.addSQL(" AND A.ledger_id = C.ledger_id");
		this.addSQL(" AND C.disp_flg =? ");
		// Four kinds are kept out of the results; the first, trn_pc_user_detail, is the same table
		// that PC_USER_DETAIL_TABLE names.
		this.addSQL(" AND A.ledger_kind_name NOT IN ( ? , ? , ? , ? )");

		// Binds the search text, then the display flag 1 for C.disp_flg, then the four excluded
		// kinds, in the order of the ? marks.
		this.addParam(strClassificationName);
		this.addParam("1");
		this.addParam("trn_pc_user_detail");
		this.addParam("trn_asset_lease_detail");
		this.addParam("soft_other_info");
		this.addParam("win_store_apl");
		try {
			EntityList entityList = this.executeQuery(this);
			if(!entityList.isEmpty()) {
				for(int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);

					item = new ItemSetupMVO();
					item.setLedgerId(entity.getStringValue("ledger_id"));
					item.setClassification(entity.getStringValue("classification_name"));
					item.setDetailKindName(entity.getStringValue("ledger_kind_name"));
					item.setTableTitle(entity.getStringValue("ledger_disp_name"));
					// Each hit gets MAX_DISP_SEQUENCE as its display position, is marked displayed
					// and is marked as not copied.
					item.setDispSequence(StaticFinal.MAX_DISP_SEQUENCE);
					item.setDispFlg(Boolean.TRUE);
					item.setCopyFlg(false);
					list.addObject(item);
				}
				return list;
			}
			return list;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 絞込条件付きの台帳項目を取得する
	 */
	public VOList getConditionNarrowLedgerItem(String p_strGroupID, String p_strTableName) throws QueryRunnerException {
		// Reads the narrowing conditions set for one ledger kind and group, with each item's
		// detail ID, app name, item name and display flag. The inner joins drop conditions whose
		// ledger has no detail, classification or trn_ledger_table row, and an item with several
		// classification rows, one per app name, yields one result row per app name.
		VOList listLedgerCustomItemMVO = new VOList(0);
		this.addSQL("SELECT ");
		this.addSQL("A.ledger_id, ");
		this.addSQL("B.ledger_detail_id, ");
		this.addSQL("A.ledger_kind_name, ");
		this.addSQL("C.app_name, ");
		this.addSQL("B.classification_name, ");
		this.addSQL("A.condition_no, ");
		this.addSQL("A.condition_value, ");
		// For value type number the stored unit is replaced in the result by
		// DECODE_TYPE_NUMBERIC_JA; every other type keeps its condition_unit.
		this.addSQL("CASE WHEN A.condition_value_type=? THEN ? ");
		this.addSQL("ELSE A.condition_unit END condition_unit, ");
		this.addSQL("A.condition_compare, ");
		this.addSQL("A.condition_distinction, ");
		this.addSQL("A.condition_connect, ");
		this.addSQL("A.condition_value_type, ");
		this.addSQL("D.disp_flg");
		this.addSQL(" FROM  ");
		this.addSQL("trn_narrow_condition_table A, ");
		this.addSQL("trn_ledger_detail_table B, ");
		this.addSQL("trn_classification_table C, ");
		this.addSQL("trn_ledger_table D ");
		this.addSQL(" WHERE  ");
		this.addSQL("    A.ledger_kind_name = ? AND ");
		this.addSQL("    A.group_id = ? AND ");
		this.addSQL("    A.ledger_id = B.ledger_id AND ");
		this.addSQL("    B.ledger_detail_id = C.ledger_detail_id AND ");
		this.addSQL("    B.ledger_id = D.ledger_id AND ");
		this.addSQL("    B.ledger_kind_name = D.ledger_kind_name");
		// The CASE placeholders sit in the SELECT list before the WHERE clause, so number and its
		// replacement label are bound first, then p_strTableName, which is matched against
		// ledger_kind_name, and then the group ID.
		this.addParam("number");
		this.addParam(StaticFinal.DECODE_TYPE_NUMBERIC_JA);
		this.addParam(p_strTableName);
		this.addParam(p_strGroupID);
		try {
			EntityList entityList =  this.executeQuery(this);
			if(!entityList.isEmpty()) {
				listLedgerCustomItemMVO = new VOList(entityList.size());
				for(int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);

					LedgerConditionNarrowMVO ledgerConditionNarrowMVO = new LedgerConditionNarrowMVO();
					ledgerConditionNarrowMVO.setLedger_detail_id(entity.getStringValue("ledger_detail_id"));
					ledgerConditionNarrowMVO.setLedger_id(entity.getStringValue("ledger_id"));
					ledgerConditionNarrowMVO.setLedger_kind_name(entity.getStringValue("ledger_kind_name"));
					ledgerConditionNarrowMVO.setApp_name(entity.getStringValue("app_name"));
					ledgerConditionNarrowMVO.setClassification_name(entity.getStringValue("classification_name"));
					ledgerConditionNarrowMVO.setCondition_no(entity.getIntValue("condition_no"));
					ledgerConditionNarrowMVO.setCondition_value(entity.getStringValue("condition_value"));
					ledgerConditionNarrowMVO.setCondition_unit(entity.getStringValue("condition_unit"));
					ledgerConditionNarrowMVO.setCondition_compare(entity.getStringValue("condition_compare"));
					ledgerConditionNarrowMVO.setCondition_distinction(entity.getStringValue("condition_distinction"));
					ledgerConditionNarrowMVO.setCondition_connect(entity.getStringValue("condition_connect"));
					ledgerConditionNarrowMVO.setCondition_value_type(entity.getStringValue("condition_value_type"));
					ledgerConditionNarrowMVO.setDisp_flg(entity.getStringValue("disp_flg"));
					listLedgerCustomItemMVO.addObject(ledgerConditionNarrowMVO);
				}
				return listLedgerCustomItemMVO;
			}
			return listLedgerCustomItemMVO;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 空のリストを返す
	 */
	public VOList getLedgerID(String p_strTableName) throws QueryRunnerException {
		// Ignores the table name and returns a new empty list without touching the database.
		return new VOList(0);
	}

	/**
	 * カスタム帳票の一覧を項目ごとに、絞込条件1・2とともに取得する
	 */
	public VOList getCusLed() throws QueryRunnerException {
		// Lists every custom ledger of CONST_GROUP_ID with one row per item in it, ordered by
		// custom ledger position and then by item display position. Conditions 1 and 2 come from
		// two separate left joins on the narrow condition table, each tied to the same group, kind
		// and ledger ID and to condition number 1 or 2, so an item without conditions still
		// appears, with null condition columns.
		VOList listLedgerCustomItemMVO = new VOList(0);
		this.addSQL(" SELECT ");
		this.addSQL("     A.custom_name, ");
		this.addSQL("     A.description, ");
		this.addSQL("     A.ledger_kind_name, ");
		this.addSQL("     B.ledger_id, ");
		this.addSQL("     C.classification_name, ");
		this.addSQL("     D.condition_value condition_value_1, ");
		this.addSQL("     D.condition_unit condition_unit_1, ");
		this.addSQL("     D.condition_compare condition_compare_1, ");
		this.addSQL("     D.condition_distinction condition_distinction_1, ");
		this.addSQL("     E.condition_connect, ");
		this.addSQL("     E.condition_value condition_value_2, ");
		this.addSQL("     E.condition_unit condition_unit_2, ");
		this.addSQL("     E.condition_compare condition_compare_2, ");
		this.addSQL("     E.condition_distinction condition_distinction_2 ");
		this.addSQL(" FROM ");
		this.addSQL("trn_custom_ledger_info A ");
		this.addSQL(" INNER JOIN trn_view_ledger_table B ");
		this.addSQL("     ON A.group_id = B.group_id AND A.ledger_kind_name = B.ledger_kind_name ");
		this.addSQL(" LEFT JOIN (SELECT DISTINCT ");
		this.addSQL("ledger_id, ");
		this.addSQL("classification_name ");
		this.addSQL(" FROM ");
		this.addSQL("trn_ledger_detail_table ");
		this.addSQL(" ) C ");
		this.addSQL("     ON B.ledger_id = C.ledger_id ");
		this.addSQL(" LEFT JOIN trn_narrow_condition_table D ");
		this.addSQL("     ON B.group_id = D.group_id AND B.ledger_kind_name = D.ledger_kind_name AND B.ledger_id = D.ledger_id AND D.condition_no = ? ");
		this.addSQL(" LEFT JOIN trn_narrow_condition_table E ");
		this.addSQL("     ON B.group_id = E.group_id AND B.ledger_kind_name = E.ledger_kind_name AND B.ledger_id = E.ledger_id AND E.condition_no = ? ");
		this.addSQL(" WHERE ");
		this.addSQL("     A.group_id = ? ");
		this.addSQL(" ORDER BY ");
		this.addSQL("     A.custom_index, B.disp_sequence");
		// Binds condition numbers 1 and 2 for the D and E joins, then the group for the WHERE
		// clause, in the order the ? marks occur.
		this.addParam(1);
		this.addParam(2);
		this.addParam(CONST_GROUP_ID);
		try {
			EntityList entityList = this.executeQuery(this);
			if (!entityList.isEmpty()) {
				listLedgerCustomItemMVO = new VOList(entityList.size());
				for (int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);

					CustomListEditEVO cusListEVO = new CustomListEditEVO();
					cusListEVO.setM_strCustom_name(entity.getStringValue("custom_name"));
					// nullToBlank turns a null description or item name into a blank string.
					cusListEVO.setM_strDescription(StringUtil.nullToBlank(entity.getStringValue("description")));
					cusListEVO.setM_strLedger_kind_name(entity.getStringValue("ledger_kind_name"));
					cusListEVO.setM_strLedger_id(entity.getStringValue("ledger_id"));
					cusListEVO.setM_strClassName(StringUtil.nullToBlank(entity.getStringValue("classification_name")));
					// 条件のない項目は空文字とする
					cusListEVO.setM_strCondValu_1(StringUtil.nullToBlank(entity.getStringValue("condition_value_1")));
					cusListEVO.setM_strCondUnit_1(StringUtil.nullToBlank(entity.getStringValue("condition_unit_1")));
					cusListEVO.setM_strCondComp_1(StringUtil.nullToBlank(entity.getStringValue("condition_compare_1")));
					cusListEVO.setM_boolCondDist_1(entity.getBooleanValue("condition_distinction_1"));
					cusListEVO.setM_strCondConnect(StringUtil.nullToBlank(entity.getStringValue("condition_connect")));
					// Condition values and comparisons leave this EVO as strings, never null,
					// which addCusLed needs when it calls length() on these same fields.
					cusListEVO.setM_strCondValu_2(StringUtil.nullToBlank(entity.getStringValue("condition_value_2")));
					cusListEVO.setM_strCondUnit_2(StringUtil.nullToBlank(entity.getStringValue("condition_unit_2")));
					cusListEVO.setM_strCondComp_2(StringUtil.nullToBlank(entity.getStringValue("condition_compare_2")));
					cusListEVO.setM_boolCondDist_2(entity.getBooleanValue("condition_distinction_2"));
					listLedgerCustomItemMVO.addObject(cusListEVO);
				}
			}
			return listLedgerCustomItemMVO;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 指定した値タイプ以外の絞込条件を持つ台帳IDを取得する
	 */
	public SimpleVO getCondNarr(String requestDecodeType) throws QueryRunnerException {
		// Collects the ledger IDs that have at least one narrowing condition whose value type
		// differs from the given one. Rows whose value type is null fail the <> test in SQL and
		// are not counted.
		this.addSQL(" SELECT ");
		this.addSQL(" DISTINCT A.ledger_id");
		this.addSQL(" FROM ");
		this.addSQL("trn_narrow_condition_table A ");
		this.addSQL(" WHERE ");
		this.addSQL(" A.condition_value_type<>?");
		this.addParam(requestDecodeType);
		try {
			SimpleVO simpleVo = new SimpleVO();
			EntityList entityList = this.executeQuery(this);
			// The map serves as a set: each ledger ID is a key with the marker value 1, kept in
			// the order first seen.
			SequencedHashMap<String,String> shmNarrowLedgerId = new SequencedHashMap<String,String>();
			if(!entityList.isEmpty()) {
				for(int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);
					shmNarrowLedgerId.put(entity.getStringValue("ledger_id"),"1");
				}
				simpleVo.setSequencedHashMap(shmNarrowLedgerId);
				return simpleVo;
			}
			// With no rows the map is never attached, so the caller gets a SimpleVO without its
			// SequencedHashMap set.
			return simpleVo;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * カスタム帳票の項目をひとつ登録する。
	 * 同じカスタム名の帳票があればその帳票に、なければ新しいカスタム帳票に項目と絞込条件を追加する
	 * （帳票に既にある項目は置き換える）。
	 * 項目名に当たる台帳項目がない場合は何も登録しない。
	 */
	public void addCusLed(CustomListEditEVO cusEditEVO) throws QueryRunnerException {
		// The item name must belong to an existing detail row; with none, nothing is written. When
		// several ledger IDs carry the name, the smallest is used, because getLedgerIDByClassName
		// sorts by ledger_id.
		ArrayList lstLedgerID = this.getLedgerIDByClassName(cusEditEVO.getM_strClassName());
		if (lstLedgerID.isEmpty()) {
			return;
		}
		String ledger_id = (String) lstLedgerID.get(0);

		// 同じカスタム名の帳票を取得する
		this.addSQL(" SELECT ");
		this.addSQL("ledger_kind_name ");
		this.addSQL(" FROM ");
		this.addSQL("trn_custom_ledger_info ");
		this.addSQL(" WHERE ");
		this.addSQL("group_id = ? ");
		this.addSQL(" AND custom_name = ? ");
		this.addParam(CONST_GROUP_ID);
		this.addParam(cusEditEVO.getM_strCustom_name());
		// A custom ledger with this name in CONST_GROUP_ID is reused through its kind name;
		// otherwise insertCustomLedger creates one and returns the new kind name, for example
		// custom4_info when custom3_info is the highest.
		EntityList entityList = this.executeQuery(this);
		String ledger_kind_name;
		if (!entityList.isEmpty()) {
			ledger_kind_name = entityList.getEntity(0).getStringValue("ledger_kind_name");
		} else {
			ledger_kind_name = this.insertCustomLedger(cusEditEVO.getM_strCustom_name(), cusEditEVO.getM_strDescription());
		}

		// 帳票に既にある項目は、表示順と絞込条件ごと置き換える
		for (String strTable : new String[] {"trn_view_ledger_table", "trn_narrow_condition_table"}) {
			// Only these two fixed table names are concatenated into the SQL text; group, kind and
			// ledger ID stay bound as parameters. Each DELETE runs before the next statement is
			// built, so the old view row and conditions are gone before the new ones are written.
			this.addSQL(" DELETE FROM ");
			this.addSQL(strTable);
			this.addSQL(" WHERE group_id = ? AND ledger_kind_name = ? AND ledger_id = ? ");
			this.addParam(CONST_GROUP_ID);
			this.addParam(ledger_kind_name);
			this.addParam(ledger_id);
			this.execute(this);
		}
		// addDataViewTable gives the item the display position after the current maximum, so a
		// re-registered item moves to the end of the custom ledger.
		this.addDataViewTable(ledger_kind_name, ledger_id);

		// 値の種類（容量:2 数値:1 文字列:0）により単位・区別を登録する
		int decodeType = DecodeUtil.getDecodeType(cusEditEVO.getM_strClassName());
		// A condition is stored when its value or its comparison is filled in; both fields must be
		// non-null because length() is called on them. The unit is kept only for byte-number items
		// and the distinction only for normal items, and addDataConditionNarrowTable derives the
		// stored value type from which of these two is present. Condition 1 carries no connector,
		// so null is passed for it.
		if (cusEditEVO.getM_strCondValu_1().length() > 0 || cusEditEVO.getM_strCondComp_1().length() > 0) {
			this.addDataConditionNarrowTable(ledger_id, cusEditEVO.getM_strLedger_deteal_id(), ledger_kind_name, 1,
					cusEditEVO.getM_strCondValu_1(), decodeType == StaticFinal.DECODE_TYPE_BYTE_NUMBER ? cusEditEVO.getM_strCondUnit_1() : "",
					cusEditEVO.getM_strCondComp_1(), decodeType == StaticFinal.DECODE_TYPE_NORMAL ? String.valueOf(cusEditEVO.getM_boolCondDist_1()) : null,
					null);
		}
		// Condition 2 is saved independently of condition 1 and carries the connector text from
		// the EVO.
		if (cusEditEVO.getM_strCondValu_2().length() > 0 || cusEditEVO.getM_strCondComp_2().length() > 0) {
			this.addDataConditionNarrowTable(ledger_id, cusEditEVO.getM_strLedger_deteal_id(), ledger_kind_name, 2,
					cusEditEVO.getM_strCondValu_2(), decodeType == StaticFinal.DECODE_TYPE_BYTE_NUMBER ? cusEditEVO.getM_strCondUnit_2() : "",
					cusEditEVO.getM_strCondComp_2(), decodeType == StaticFinal.DECODE_TYPE_NORMAL ? String.valueOf(cusEditEVO.getM_boolCondDist_2()) : null,
					cusEditEVO.getM_strCondConnect());
		}
	}

	/**
	 * 項目名から台帳IDを取得する
	 */
	private ArrayList getLedgerIDByClassName(String m_str_classification_name) throws QueryRunnerException {
		// Returns the distinct ledger IDs whose detail rows carry exactly this item name, sorted
		// ascending; the list is empty when the name is unknown. The raw ArrayList holds String
		// values.
		ArrayList lstLedgerID = new ArrayList();
		this.addSQL(" SELECT DISTINCT ");
		this.addSQL("ledger_id ");
		this.addSQL(" FROM ");
		this.addSQL("trn_ledger_detail_table ");
		this.addSQL(" WHERE ");
		this.addSQL("classification_name = ? ");
		this.addSQL(" ORDER BY ");
		this.addSQL("ledger_id");
		this.addParam(m_str_classification_name);
		EntityList entityList = this.executeQuery(this);
		for (int i = 0; i < entityList.size(); i++) {
			lstLedgerID.add(entityList.getEntity(i).getStringValue("ledger_id"));
		}
		return lstLedgerID;
	}

	private ArrayList getNewLedKindName() throws QueryRunnerException {
		return new ArrayList();
	}

	/**
	 * カスタム帳票の項目を最後の表示順で登録する
	 */
	private void addDataViewTable(String ledger_kind_name, String ledger_id) throws QueryRunnerException {
		// Appends the item to the view of one custom kind in CONST_GROUP_ID: the current highest
		// display position of that kind is read and the new row gets the next one, so a maximum of
		// 4 gives 5.
		this.addSQL(" SELECT ");
		this.addSQL("MAX(disp_sequence) disp_sequence ");
		this.addSQL(" FROM ");
		this.addSQL("trn_view_ledger_table ");
		this.addSQL(" WHERE ");
		this.addSQL("group_id = ? ");
		this.addSQL(" AND ledger_kind_name = ? ");
		this.addParam(CONST_GROUP_ID);
		this.addParam(ledger_kind_name);
		EntityList entityList = this.executeQuery(this);
		int iDispSeq = 0;
		if (!entityList.isEmpty()) {
			iDispSeq = entityList.getEntity(0).getIntValue("disp_sequence");
		}
		iDispSeq++;

		// The EVO only carries the kind name and ledger ID to insertViewLedgerTable, which writes
		// the row with zero purchase licences and installs.
		LedgerControlImportInfoEVO ledgerControlImportInfo = new LedgerControlImportInfoEVO();
		ledgerControlImportInfo.setLedgerKindName(ledger_kind_name);
		ledgerControlImportInfo.setLedgerID(ledger_id);
		this.insertViewLedgerTable(ledgerControlImportInfo, iDispSeq);
	}

	private void addDataCustomTable(int custom_index, String custom_name,
			String ledger_kind_name, String description) throws QueryRunnerException {
	}

	/**
	 * カスタム帳票の項目に絞込条件を登録する。
	 * 単位があれば容量、区別があれば文字列、どちらもなければ数値の条件とする。
	 */
	private void addDataConditionNarrowTable(String m_str_Ledger_id,
			String m_str_Ledger_detail_id, String ledger_kind_name,
			int m_int_condition_no, String m_str_condition_value,
			String m_str_condition_unit, String m_str_condition_compre,
			String m_boo_condition_distinction, String m_str_condition_connect) throws QueryRunnerException {
		// The stored value type follows from the arguments: a non-empty unit gives byte, otherwise
		// a non-null distinction gives string, otherwise number. The unit must not be null, since
		// its length is read. For example, addCusLed passes a normal item an empty unit and a
		// distinction of true or false, which yields string.
		String strValueType = "number";
		if (m_str_condition_unit.length() > 0) {
			strValueType = "byte";
		} else if (m_boo_condition_distinction != null) {
			strValueType = "string";
		}
		this.addSQL(" INSERT INTO ");
		this.addSQL("trn_narrow_condition_table");
		this.addSQL(" ( ");
		this.addSQL("group_id,");
		this.addSQL("ledger_id,");
		this.addSQL("ledger_kind_name,");
		this.addSQL("condition_no,");
		this.addSQL("condition_value,");
		this.addSQL("condition_unit,");
		this.addSQL("condition_compare,");
		this.addSQL("condition_distinction,");
		this.addSQL("condition_connect,");
		this.addSQL("condition_value_type");
		this.addSQL(" ) VALUES(?,?,?,?,?,?,?,?,?,?)");
		// Ten values bound in column-list order; the group is always CONST_GROUP_ID and the
		// connector may be null, as it is for condition 1.
		this.addParam(CONST_GROUP_ID);
		this.addParam(m_str_Ledger_id);
		this.addParam(ledger_kind_name);
		this.addParam(m_int_condition_no);
		this.addParam(m_str_condition_value);
		this.addParam(m_str_condition_unit);
		this.addParam(m_str_condition_compre);
		this.addParam(m_boo_condition_distinction);
		this.addParam(m_str_condition_connect);
		this.addParam(strValueType);
		this.execute(this);
	}

	/**
	 * Name of the table whose columns addColumnToPCUserDetailTable and
	 * dropColumnToPCUserDetailTable change.
	 */
	private static final String PC_USER_DETAIL_TABLE = "trn_pc_user_detail";

	/**
	 * 台帳メニュー詳細テーブルに登録する
	 */
	public int insertLedgerMenuDetail(LedgerControlImportInfoEVO ledgerControlImportInfo)
		throws QueryRunnerException {
		// Adds a menu entry for a ledger kind at the end of the menu. Table and column names pass
		// through SQLUtil.makeColumnString, and its SQLUtilException is rethrown wrapped in
		// QueryRunnerException.
		int ret = 0;
		EntityList entityList = new EntityList();
		try {
			String strTableName = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.TRN_LEDGER_MENU_DETAIL);
			String strColMenuID = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.MENU_ID);
			String strColParentMenuID = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.PARENT_MENU_ID);
			String strColMenuTitle = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.MENU_TITLE);
			String strColLedgerKindName = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.LEDGER_KIND_NAME);
			String strColMenuIndex = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.MENU_INDEX);

			this.addSQL(" SELECT ");
			this.addSQL(new StringBuilder().append("MAX(").append(strColMenuIndex).append(") ").append(strColMenuIndex).toString());
			this.addSQL(" FROM ");
			this.addSQL(strTableName);
			entityList = this.executeQuery(this);
			// The new menu index is the highest index over the whole menu table plus one, not per
			// kind; with entries up to 7 the new entry gets 8.
			int iNewMenuIndex = 0;
			if (!entityList.isEmpty()) {
				Entity entity = entityList.getEntity(0);
				iNewMenuIndex = entity.getIntValue(TRN_LEDGER_MENU_DETAIL.MENU_INDEX);
			}
			iNewMenuIndex++;

			this.addSQL(" INSERT INTO ");
			this.addSQL(strTableName);
			this.addSQL(" ( ");
			this.addSQL(new StringBuilder().append(strColMenuID).append(",").toString());
			this.addSQL(new StringBuilder().append(strColParentMenuID).append(",").toString());
			this.addSQL(new StringBuilder().append(strColMenuTitle).append(",").toString());
			this.addSQL(new StringBuilder().append(strColLedgerKindName).append(", ").toString());
			this.addSQL(strColMenuIndex);
			// The parent menu ID is written as a literal null, so the four ? marks are menu ID,
			// title, kind name and index, bound in that order below with an empty string as menu
			// ID.
			this.addSQL(" )VALUES(?,null,?,?,?)");

			this.addParam("");
			this.addParam(ledgerControlImportInfo.getLedgerName());
			this.addParam(ledgerControlImportInfo.getLedgerKindName());
			this.addParam(iNewMenuIndex);

			ret = this.execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
		return ret;
	}

	/**
	 * 台帳種別情報テーブルに登録する
	 */
	public int insertLedgerKindInfo(LedgerControlImportInfoEVO ledgerControlImportInfo)
		throws QueryRunnerException {
		// Registers the kind with the ledger name as its display name, the ledger type in
		// app_mst_kind and the description; getResultSearch joins on this table to report
		// ledger_disp_name.
		int ret = 0;
		try {
			String strTableName = SQLUtil.makeColumnString("mst_ledger_kind_info");
			String strColLedgerKindName = SQLUtil.makeColumnString("ledger_kind_name");
			String strColLedgerDispName = SQLUtil.makeColumnString("ledger_disp_name");
			String strColAppMstKind = SQLUtil.makeColumnString("app_mst_kind");
			String strColDesc = SQLUtil.makeColumnString("description");

			this.addSQL(" INSERT INTO ");
			this.addSQL(strTableName);
			this.addSQL(" ( ");
			this.addSQL(new StringBuilder().append(strColLedgerKindName).append(",").toString());
			this.addSQL(new StringBuilder().append(strColLedgerDispName).append(",").toString());
			this.addSQL(new StringBuilder().append(strColAppMstKind).append(",").toString());
			this.addSQL(new StringBuilder().append(strColDesc).append(" ").toString());
			this.addSQL(" )VALUES(?,?,?,?)");

			this.addParam(ledgerControlImportInfo.getLedgerKindName());
			this.addParam(ledgerControlImportInfo.getLedgerName());
			this.addParam(ledgerControlImportInfo.getLedgerType());
			this.addParam(ledgerControlImportInfo.getLedgerDesc());

			ret = this.execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
		return ret;
	}

	/**
	 * 説明カタログに登録する
	 */
	public int insertDescriptionCatalog(LedgerControlImportInfoEVO ledgerControlImportInfo)
		throws QueryRunnerException {
		// Adds the catalog keyword that maps search text to this kind. getClassificationList and
		// getLedgerKindNameFromKeyword search keywords whose match_flg is 0 by partial match, so
		// the flag stored here decides whether this keyword takes part in that search.
		int ret = 0;
		try {

			String strTableName 			= SQLUtil.makeColumnString("mst_description_catalog");
			String strColKeyword 			= SQLUtil.makeColumnString("keyword");
			String strColMatchFlg 			= SQLUtil.makeColumnString("match_flg");
			String strColLedgerKindName 	= SQLUtil.makeColumnString("ledger_kind_name");

			this.addSQL(" INSERT INTO ");
			this.addSQL(strTableName);
			this.addSQL(" ( ");
			this.addSQL(new StringBuilder().append(strColKeyword).append(",").toString());
			this.addSQL(new StringBuilder().append(strColMatchFlg).append(",").toString());
			this.addSQL(new StringBuilder().append(strColLedgerKindName).toString());
			this.addSQL(" )VALUES(?,?,?)");

			this.addParam(ledgerControlImportInfo.getKeyword());
			this.addParam(ledgerControlImportInfo.getMatchFlg());
			this.addParam(ledgerControlImportInfo.getLedgerKindName());

			ret = this.execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
		return ret;
	}

	/**
	 * 帳票項目諸元の情報を登録する
	 */
	public LedgerControlImportDetailInfoEVO insertLedgerDetail(
			LedgerControlImportDetailInfoEVO ledgerControlImportDetailInfo )
		throws QueryRunnerException {

		// Inserts one item row linking detail ID, ledger ID, item name and kind, and hands back
		// the same EVO without changes.
		try {
			String strTableName = SQLUtil.makeColumnString("trn_ledger_detail_table");
			String strColLedgerDetailID = SQLUtil.makeColumnString("ledger_detail_id");
			String strColLedgerID = SQLUtil.makeColumnString("ledger_id");
			String strColClassName = SQLUtil.makeColumnString("classification_name");
			String strColLedgerKindName = SQLUtil.makeColumnString("ledger_kind_name");

			this.addSQL(" INSERT INTO ");
			this.addSQL(strTableName);
			this.addSQL(" ( ");
			this.addSQL(new StringBuilder().append(strColLedgerDetailID).append(",").toString());
			this.addSQL(new StringBuilder().append(strColLedgerID).append(",").toString());
			this.addSQL(new StringBuilder().append(strColClassName).append(",").toString());
			this.addSQL(new StringBuilder().append(strColLedgerKindName).toString());
			this.addSQL(" )VALUES(?,?,?,?)");

			// The caller sets the detail ID on the EVO, as it sets the ledger ID for insertLedgerTable.
			this.addParam(ledgerControlImportDetailInfo.getLedgerDetailID());
			this.addParam(ledgerControlImportDetailInfo.getLedgerID());
			this.addParam(ledgerControlImportDetailInfo.getClassName());
			this.addParam(ledgerControlImportDetailInfo.getLedgerKindName());

			this.execute(this);

			return ledgerControlImportDetailInfo;
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * 帳票項目にアプリ情報を登録する
	 */
	public int insertClassification(
			LedgerControlImportDetailInfoEVO ledgerControlImportDetailInfo
	) throws QueryRunnerException {
		// Links the detail ID to an app name under a pivot name built from the kind, so kind
		// custom3_info gives pivot_custom3_info. deleteExistLedger, getListAppName, isAppNameExist
		// and moveDataInAssestCurrent use the same prefix to find this kind's rows and table.
		int ret = 0;
		try {

			String strTableName			= SQLUtil.makeColumnString("trn_classification_table");
			String strColLedgerDetailID	= SQLUtil.makeColumnString("ledger_detail_id");
			String strColAppName		= SQLUtil.makeColumnString("app_name");
			String strColPivotName		= SQLUtil.makeColumnString("pivot_name");

			this.addSQL(" INSERT INTO ");
			this.addSQL(strTableName);
			this.addSQL(" ( ");
			this.addSQL(new StringBuilder().append(strColLedgerDetailID).append(",").toString());
			this.addSQL(new StringBuilder().append(strColAppName).append(",").toString());
			this.addSQL(new StringBuilder().append(strColPivotName).toString());
			this.addSQL(" )VALUES(?,?,?)");

			this.addParam(ledgerControlImportDetailInfo.getLedgerDetailID());
			this.addParam(ledgerControlImportDetailInfo.getAppName());
			this.addParam(new StringBuilder().append("pivot_").append(ledgerControlImportDetailInfo.getLedgerKindName()).toString());
			ret = this.execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
		return ret;
	}

	/**
	 *  絞込条件テーブルに登録する
	 */
	public int insertNarrowCondition(
			LedgerControlImportDetailInfoEVO ledgerControlImportDetailInfo
	) throws QueryRunnerException {
		// Nothing is written unless the first comparison is non-blank after trimming; only then
		// are the flags checked. Condition 1 needs its own flag; condition 2 needs its flag and a
		// non-blank comparison of its own. A filled first comparison with flag 1 off, flag 2 on
		// and a second comparison set inserts only condition 2. The result is the sum of the
		// execute results.
		int ret = 0;
		try {
			if( ledgerControlImportDetailInfo.getCondComp_1()!=null &&
					ledgerControlImportDetailInfo.getCondComp_1().trim().length()!=0 ) {
				if( ledgerControlImportDetailInfo.isNarrowCondition_1() ) {
					ret += insertNarrowCondition(1, ledgerControlImportDetailInfo);
				}
				if( ledgerControlImportDetailInfo.isNarrowCondition_2() &&
						ledgerControlImportDetailInfo.getCondComp_2()!=null &&
						ledgerControlImportDetailInfo.getCondComp_2().trim().length()!=0 ) {
					ret += insertNarrowCondition(2, ledgerControlImportDetailInfo);
				}
			}

		} catch (QueryRunnerException e) {
			throw e;
		}
		return ret;
	}

	public int insertNarrowCondition(
			int iConditionNo
			, LedgerControlImportDetailInfoEVO LedgerControlImportDetailInfo
	) throws QueryRunnerException {
		// Writes one condition row: number 1 uses the _1 fields, and any other number uses the _2
		// fields. Unlike addDataConditionNarrowTable, the group ID and value type come from the
		// EVO.
		int ret = 0;
		try {
			String strTableName 				= SQLUtil.makeColumnString("trn_narrow_condition_table");
			String strColGroupID				= SQLUtil.makeColumnString("group_id");
			String strColLedgerID				= SQLUtil.makeColumnString("ledger_id");
			String strColLedgerKindName			= SQLUtil.makeColumnString("ledger_kind_name");
			String strColConditionNo			= SQLUtil.makeColumnString("condition_no");
			String strColConditionValue			= SQLUtil.makeColumnString("condition_value");
			String strColConditionUnit			= SQLUtil.makeColumnString("condition_unit");
			String strColConditionCompare		= SQLUtil.makeColumnString("condition_compare");
			String strColConditionType			= SQLUtil.makeColumnString("condition_value_type");
			String strColConditionDistinction	= SQLUtil.makeColumnString("condition_distinction");
			String strColConditionConnect		= SQLUtil.makeColumnString("condition_connect");

			// Condition 1 leaves out condition_connect, giving nine columns and nine values; the
			// other branch adds it for ten.
			if( iConditionNo==1 ) {

				this.addSQL(" INSERT INTO ");
				this.addSQL(new StringBuilder().append(strTableName).append(" ").toString());
				this.addSQL(" ( ");
				this.addSQL(new StringBuilder().append(strColGroupID).append(",").toString());
				this.addSQL(new StringBuilder().append(strColLedgerID).append(",").toString());
				this.addSQL(new StringBuilder().append(strColLedgerKindName).append(",").toString());
				this.addSQL(new StringBuilder().append(strColConditionNo).append(",").toString());
				this.addSQL(new StringBuilder().append(strColConditionValue).append(",").toString());
				this.addSQL(new StringBuilder().append(strColConditionUnit).append(",").toString());
				this.addSQL(new StringBuilder().append(strColConditionCompare).append(",").toString());
				this.addSQL(new StringBuilder().append(strColConditionDistinction).append(",").toString());
				this.addSQL(strColConditionType);
				this.addSQL(" )VALUES(?,?,?,?,?,?,?,?,?)");

				this.addParam(LedgerControlImportDetailInfo.getGroupID());
				this.addParam(LedgerControlImportDetailInfo.getLedgerID());
				this.addParam(LedgerControlImportDetailInfo.getLedgerKindName());
				this.addParam(iConditionNo);
				this.addParam(LedgerControlImportDetailInfo.getCondValue_1());
				// The unit is stored only for type byte; every other type gets an empty unit.
				if("byte".equals(LedgerControlImportDetailInfo.getCondType())) {
					this.addParam(LedgerControlImportDetailInfo.getCondUnit_1());
				} else {
					this.addParam("");
				}
				this.addParam(LedgerControlImportDetailInfo.getCondComp_1());

				// Distinction is true only for type string when the EVO's value equals
				// CHECK_DISTINCT; any other type or value stores false.
				if("string".equals(LedgerControlImportDetailInfo.getCondType())) {
					if(StaticFinal.CHECK_DISTINCT.equals(LedgerControlImportDetailInfo.getCondDist_1())) {
						this.addParam(true);
					} else {
						this.addParam(false);
					}
				} else {
					this.addParam(false);
				}
				this.addParam(LedgerControlImportDetailInfo.getCondType());

			} else {

				this.addSQL(" INSERT INTO ");
				this.addSQL(new StringBuilder().append(strTableName).append(" ").toString());
				this.addSQL(" ( ");
				this.addSQL(new StringBuilder().append(strColGroupID).append(",").toString());
				this.addSQL(new StringBuilder().append(strColLedgerID).append(",").toString());
				this.addSQL(new StringBuilder().append(strColLedgerKindName).append(",").toString());
				this.addSQL(new StringBuilder().append(strColConditionNo).append(",").toString());
				this.addSQL(new StringBuilder().append(strColConditionValue).append(",").toString());
				this.addSQL(new StringBuilder().append(strColConditionUnit).append(",").toString());
				this.addSQL(new StringBuilder().append(strColConditionCompare).append(",").toString());
				this.addSQL(new StringBuilder().append(strColConditionDistinction).append(",").toString());
				this.addSQL(new StringBuilder().append(strColConditionConnect).append(",").toString());
				this.addSQL(strColConditionType);
				this.addSQL(" )VALUES(?,?,?,?,?,?,?,?,?,?)");

				this.addParam(LedgerControlImportDetailInfo.getGroupID());
				this.addParam(LedgerControlImportDetailInfo.getLedgerID());
				this.addParam(LedgerControlImportDetailInfo.getLedgerKindName());
				this.addParam(iConditionNo);
				this.addParam(LedgerControlImportDetailInfo.getCondValue_2());
				if("byte".equals(LedgerControlImportDetailInfo.getCondType())) {
					this.addParam(LedgerControlImportDetailInfo.getCondUnit_2());
				} else {
					this.addParam("");
				}
				this.addParam(LedgerControlImportDetailInfo.getCondComp_2());

				if("string".equals(LedgerControlImportDetailInfo.getCondType())) {
					if(StaticFinal.CHECK_DISTINCT.equals(LedgerControlImportDetailInfo.getCondDist_2())) {
						this.addParam(true);
					} else {
						this.addParam(false);
					}
				} else {
					this.addParam(false);
				}
				// The connector is bound before the type, matching the column list where
				// condition_connect precedes condition_value_type.
				this.addParam(LedgerControlImportDetailInfo.getCondConn());
				this.addParam(LedgerControlImportDetailInfo.getCondType());

			}
			ret = this.execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}

		return ret;
	}

	/**
	 * 帳票台帳名チェック
	 */
	public boolean isLedgerClassNameExist(ArrayList<String> lstClassificationname)
		throws QueryRunnerException {
		// Returns true when no detail row matches and false when one does. Each list entry adds
		// AND classification_name=? to the WHERE 1 = 1 base; an empty list leaves only 1 = 1,
		// which returns true only when the detail table has no rows at all.
		boolean blnReturnValue = false;
		try {
			String strTablename = SQLUtil.makeColumnString("trn_ledger_detail_table");
			String strClassName = SQLUtil.makeColumnString("classification_name");

			this.addSQL(" SELECT * ");
			this.addSQL(" FROM ");
			this.addSQL(new StringBuilder().append(strTablename).append(" ").toString());
			this.addSQL(" WHERE 1 = 1 ");
			for (int i = 0; i < lstClassificationname.size(); i++) {
				this.addSQL(new StringBuilder().append(" AND ").append(strClassName).append("=?").toString());
				this.addParam(lstClassificationname.get(i));
			}
			EntityList entityList = this.executeQuery(this);
			blnReturnValue = entityList.isEmpty();

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
		return blnReturnValue;

	}

	/**
	 * 帳票項目の台帳詳細IDと台帳IDを取得する
	 */
	public VOList getLedgerDetailInfo(
			String strLedgerKindName
			, ArrayList<LedgerControlImportDetailInfoEVO> lstLedgerDetailInfo
	) throws QueryRunnerException {
		// Runs one query per EVO, looking up the item by name within the given kind. The first
		// matching row writes the detail ID and ledger ID into the caller's EVO in place; an EVO
		// with no match keeps its old values. The returned list holds the same EVO objects in
		// input order.
		VOList lstVOLedgerDetailInfo = new VOList(lstLedgerDetailInfo.size());
		try {
			String strTablename = SQLUtil.makeColumnString("trn_ledger_detail_table");
			String strColLedgerDetailID = SQLUtil.makeColumnString("ledger_detail_id");
			String strColLedgerID = SQLUtil.makeColumnString("ledger_id");
			String strColClassName = SQLUtil.makeColumnString("classification_name");
			String strColLedgerKindName = SQLUtil.makeColumnString("ledger_kind_name");

			for (int i = 0; i < lstLedgerDetailInfo.size(); i++) {
				this.addSQL(" SELECT  ");
				this.addSQL(new StringBuilder().append("\tA.").append(strColLedgerDetailID).append(",").toString());
				this.addSQL(new StringBuilder().append("\tA.").append(strColLedgerID).append(",").toString());
				this.addSQL(new StringBuilder().append("\tA.").append(strColClassName).append(",").toString());
				this.addSQL(new StringBuilder().append("\tA.").append(strColLedgerKindName).append(" ").toString());

				this.addSQL(" FROM ");
				this.addSQL(new StringBuilder().append(strTablename).append(" A ").toString());
				this.addSQL(" WHERE ");
				this.addSQL(new StringBuilder().append(" \t A.").append(strColClassName).append("=? ").toString());
				this.addSQL(new StringBuilder().append(" AND A.").append(strColLedgerKindName).append("=? ").toString());
				this.addParam(lstLedgerDetailInfo.get(i).getClassName());
				this.addParam(strLedgerKindName);

				EntityList entityList = this.executeQuery(this);
				if (!entityList.isEmpty()) {
					Entity entity = entityList.getEntity(0);
					lstLedgerDetailInfo.get(i).setLedgerDetailID(
						entity.getStringValue("ledger_detail_id"));
					lstLedgerDetailInfo.get(i).setLedgerID(
						entity.getStringValue("ledger_id"));
				}
				lstVOLedgerDetailInfo.addObject(lstLedgerDetailInfo.get(i));
			}
			return lstVOLedgerDetailInfo;
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}

	}

	/**
	 * 表示名から台帳種別名を取得する
	 */
	public VOList getLedgerKindName(String strLedgerDisplayName)
		throws QueryRunnerException {
		// Looks up a menu entry by its title and returns at most one EVO holding the kind name and
		// title; an empty list means no entry has that title, and only the first row counts when
		// titles repeat.
		String strLedgerKindName = null;
		String strLedgerName = null;
		VOList voList = new VOList();
		LedgerControlImportInfoEVO ledImpInfoEVO = new LedgerControlImportInfoEVO();
		try {
			String strTablename = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.TRN_LEDGER_MENU_DETAIL);
			String strColDisplayName = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.MENU_TITLE);
			String strColLedgerKindName = SQLUtil.makeColumnString(TRN_LEDGER_MENU_DETAIL.LEDGER_KIND_NAME);

			this.addSQL(" SELECT  ");
			this.addSQL(new StringBuilder().append("\tA.").append(strColDisplayName).append(",").toString());
			this.addSQL(new StringBuilder().append("\tA.").append(strColLedgerKindName).append(" ").toString());

			this.addSQL(" FROM ");
			this.addSQL(new StringBuilder().append(strTablename).append(" A ").toString());
			this.addSQL(" WHERE ");
			this.addSQL(new StringBuilder().append(" \tA.").append(strColDisplayName).append("=? ").toString());
			this.addParam(strLedgerDisplayName);

			EntityList entityList = this.executeQuery(this);
			if (!entityList.isEmpty()) {
				Entity entity = entityList.getEntity(0);
				strLedgerKindName = entity.getStringValue(TRN_LEDGER_MENU_DETAIL.LEDGER_KIND_NAME);
				strLedgerName = entity.getStringValue(TRN_LEDGER_MENU_DETAIL.MENU_TITLE);
				ledImpInfoEVO.setLedgerKindName(strLedgerKindName);
				ledImpInfoEVO.setLedgerName(strLedgerName);
				voList.addObject(ledImpInfoEVO);
			}
			return voList;
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * 項目名に一致する帳票項目を取得する
	 */
	public VOList getNoClassificationList(String strClassificationName) throws QueryRunnerException {

		// Lists the classification rows of items with exactly this name, each with its kind's menu
		// title, ledger ID, detail ID and pivot name. Inner joins drop items whose kind has no
		// menu entry, and DISTINCT folds rows that repeat all five columns.
		VOList lstLedgerClassification = new VOList(0);
		{
			this.addSQL(" SELECT  ");
			this.addSQL("DISTINCT ");
			this.addSQL(new StringBuilder().append("C.").append(TRN_LEDGER_MENU_DETAIL.MENU_TITLE).append(", ").toString());
			this.addSQL("B.ledger_id, ");
			this.addSQL("A.ledger_detail_id, ");
			this.addSQL("B.classification_name, ");
			this.addSQL("A.pivot_name ");
			this.addSQL(" FROM ");
			this.addSQL("trn_classification_table A ");
			this.addSQL(" INNER JOIN ");
			this.addSQL("trn_ledger_detail_table B ");
			this.addSQL(" ON A.ledger_detail_id = ");
			this.addSQL(" B.ledger_detail_id");
			this.addSQL(" INNER JOIN ");
			this.addSQL(new StringBuilder().append(TRN_LEDGER_MENU_DETAIL.TRN_LEDGER_MENU_DETAIL).append(" C ").toString());
			this.addSQL(new StringBuilder().append(" ON C.").append(TRN_LEDGER_MENU_DETAIL.LEDGER_KIND_NAME).append(" = ").toString());
			this.addSQL(" B.ledger_kind_name");
			this.addSQL(" WHERE ");
			this.addSQL("B.classification_name = ? ");

			this.addParam(strClassificationName);

		}

		try {
			EntityList entityList = this.executeQuery(this);

			Entity entity 							= null;
			// Unlike the list methods above, the list is recreated here even for zero rows.
			lstLedgerClassification 				= new VOList(entityList.size());
			LedgerClassificationMVO ledgerClassificationMVO	= null;

			for(int i = 0; i < entityList.size(); i++) {
				entity = entityList.getEntity(i);

				ledgerClassificationMVO = new LedgerClassificationMVO();
				ledgerClassificationMVO.setLedgerDisplayName(entity.getStringValue(TRN_LEDGER_MENU_DETAIL.MENU_TITLE));
				ledgerClassificationMVO.setLedgerID(entity.getStringValue("ledger_id"));
				ledgerClassificationMVO.setLedgerDetailID(entity.getStringValue("ledger_detail_id"));
				ledgerClassificationMVO.setClassName(entity.getStringValue("classification_name"));
				ledgerClassificationMVO.setPivotName(entity.getStringValue("pivot_name"));
				lstLedgerClassification.addObject(ledgerClassificationMVO);
			}
			return lstLedgerClassification;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 帳票項目取得
	 */
	public VOList getClassificationList(String strKeyword, int iMatchFlag) throws QueryRunnerException {

		// Finds item rows whose app names match the keyword within the kinds that the description
		// catalog ties to it. A partial catalog match picks the prefix for the inner app name
		// filter, getLedgerKindNameFromKeyword picks the kind whose pivot name is let through, and
		// the final query filters app names by the keyword itself. Items whose name occurs on more
		// than one detail row are left out.
		VOList lstLedgerClassification = new VOList(0);
		String strTempKeyword = null;
		String strLedgerKindName = null;
		String strLedgerKindNameEquals = null;
		String strLedgerKindNameEquals2 = null;
		String strOldKeyword = null;
		EntityList entityList = null;
		boolean isPrefix = false;

		// 説明カタログで部分一致でヒットするか検索
		this.addSQL(" SELECT ");
		this.addSQL("keyword , ");
		this.addSQL("ledger_kind_name");
		this.addSQL(" FROM ");
		this.addSQL("mst_description_catalog");
		this.addSQL(" WHERE ");
		this.addSQL("ledger_kind_name <> 'soft_other_info' ");
		// Partial match both ways: REPLACE removes the catalog keyword from the search text, so a
		// shorter result means the keyword occurs in it. For keyword CPU and text CPU Name the
		// length drops from 8 to 5 and the row matches; the LIKE branch also matches keywords that
		// begin with the text. Only rows with match_flg 0 and a kind other than soft_other_info
		// are read.
		this.addSQL(" AND (LEN(REPLACE(?,keyword,'')) < LEN(?) ");
		this.addSQL(" OR (keyword LIKE ?) )");
		this.addSQL(" AND match_flg = 0 ");


		// The keyword is bound twice for the REPLACE test and once with a trailing % for the
		// prefix test.
		this.addParam(strKeyword);
		this.addParam(strKeyword);
		this.addParam(strKeyword+"%");

		entityList = this.executeQuery(this);


		// ヒットしたキーワードを退避させる
		if (!entityList.isEmpty()) {
			Entity entity = entityList.getEntity(0);
			// Only the first row counts; columns are read by position, keyword first and kind name
			// second.
			strOldKeyword = entity.getStringValue(0);
			strLedgerKindName = entity.getStringValue(1);
		}
		// 部分一致でヒットしなかった場合
		if (strOldKeyword == null || strOldKeyword.length() == 0) {
			// With no hit, or a blank keyword in the first row, the search text itself becomes the
			// prefix for the inner app name filter.
			strOldKeyword = strKeyword;
		}


		// 説明カタログでの完全一致でヒットするか検索
		if (isPrefix) {
			this.addSQL(" SELECT ");
			this.addSQL("keyword , ");
			this.addSQL("ledger_kind_name");
			this.addSQL(" FROM ");
			this.addSQL("mst_description_catalog");
			this.addSQL(" WHERE ");
			this.addSQL("keyword = ? ");
			this.addSQL(" AND match_flg = 1 ");

			this.addParam(strKeyword);

			entityList = this.executeQuery(this);

			if (!entityList.isEmpty()) {
				Entity entity = entityList.getEntity(0);
				strLedgerKindNameEquals2 = entity.getStringValue(1);
			}
		}

		// Match flag 0 means prefix search, so CPU becomes CPU% before the kind lookup; any other
		// value looks up the text as given.
		if (iMatchFlag == 0) {
			strTempKeyword = strKeyword + "%";
		} else {
			strTempKeyword = strKeyword;
		}

		// This replaces the kind read by the first query; getLedgerKindNameFromKeyword returns an
		// empty string when nothing matches, which gives the bare pivot name pivot_.
		strLedgerKindName = getLedgerKindNameFromKeyword(strTempKeyword);

		this.addSQL(" SELECT  * FROM (");
		this.addSQL(" SELECT  ");
		this.addSQL("DISTINCT ");
		this.addSQL(new StringBuilder().append("C.").append(TRN_LEDGER_MENU_DETAIL.MENU_TITLE).append(", ").toString());
		this.addSQL("B.ledger_id, ");
		this.addSQL("B.classification_name, ");
		this.addSQL("A.ledger_detail_id, ");
		this.addSQL("A.app_name, ");
		this.addSQL("A.pivot_name ");
		this.addSQL(" FROM ");
		this.addSQL("trn_classification_table A ");
		this.addSQL(" INNER JOIN ");
		this.addSQL("trn_ledger_detail_table B ");
		this.addSQL(" ON A.ledger_detail_id = ");
		this.addSQL(" B.ledger_detail_id");
		this.addSQL(" INNER JOIN ");
		this.addSQL(new StringBuilder().append(TRN_LEDGER_MENU_DETAIL.TRN_LEDGER_MENU_DETAIL).append(" C ").toString());
		this.addSQL(new StringBuilder().append(" ON C.").append(TRN_LEDGER_MENU_DETAIL.LEDGER_KIND_NAME).append(" = ").toString());
		this.addSQL(" B.ledger_kind_name");
		this.addSQL(" WHERE ");
		this.addSQL("app_name LIKE ? ");
		// Pivot names tie classification rows to their kind, so only rows filed under one of the
		// three bound pivot names pass.
		this.addSQL(" AND A.pivot_name IN (?,?,?) ");
		this.addSQL(" AND B.classification_name NOT IN ( ");
		this.addSQL("   SELECT ");
		this.addSQL("classification_name");
		this.addSQL("   FROM ");
		this.addSQL("trn_ledger_detail_table");
		this.addSQL(" GROUP BY ");
		this.addSQL("classification_name");
		// Names that occur on more than one detail row are excluded, so an item shared by several
		// ledgers never appears in the result.
		this.addSQL(" HAVING COUNT(classification_name) > 1 ");
		this.addSQL(")");
		this.addSQL(") A ");
		this.addSQL(" WHERE ");
		// The outer filter applies the keyword itself after the inner filter has applied the
		// catalog prefix.
		this.addSQL(" app_name LIKE ? ");

		// 前方一致検索の場合は％を付ける
		if (isPrefix || iMatchFlag == 0) {
			strKeyword += "%";
		}

		// Five values bound in the order of the ? marks: the prefix for the inner app name filter,
		// the three pivot names, and the keyword for the outer filter.
		this.addParam(strOldKeyword+"%");
		this.addParam("pivot_" + strLedgerKindName);
		this.addParam("pivot_" + strLedgerKindNameEquals);
		this.addParam("pivot_" + strLedgerKindNameEquals2);
		this.addParam(strKeyword);

		try {

			entityList = this.executeQuery(this);
			Entity entity = null;
			lstLedgerClassification = new VOList(entityList.size());
			LedgerClassificationMVO ledgerClassificationMVO = null;
			for(int i = 0; i < entityList.size(); i++) {
				entity = entityList.getEntity(i);
				ledgerClassificationMVO = new LedgerClassificationMVO();
				ledgerClassificationMVO.setLedgerDisplayName(entity.getStringValue(TRN_LEDGER_MENU_DETAIL.MENU_TITLE));
				ledgerClassificationMVO.setLedgerID(entity.getStringValue("ledger_id"));
				ledgerClassificationMVO.setLedgerDetailID(entity.getStringValue("ledger_detail_id"));
				ledgerClassificationMVO.setAppName(entity.getStringValue("app_name"));
				ledgerClassificationMVO.setPivotName(entity.getStringValue("pivot_name"));
				ledgerClassificationMVO.setClassName(entity.getStringValue("classification_name"));
				lstLedgerClassification.addObject(ledgerClassificationMVO);
			}
			return lstLedgerClassification;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 基本カタログからアプリ名を検索する
	 */
	public VOList getFreeClassificationList(String strKeyword, int iMatchFlag) throws QueryRunnerException {

		// Lists distinct app names straight from trn_basic_catalog of the current database,
		// sorted. The table is addressed as database..table with the quoted database name from
		// dbControl. Match flag 1 compares for equality; any other value turns the keyword into a
		// prefix, so CPU becomes CPU%.
		VOList lstLedgerClassification = new VOList(0);
		try {
			String strDBName	= SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName());
			String strTblName	= SQLUtil.makeColumnString("trn_basic_catalog");
			this.addSQL("SELECT ");
			this.addSQL("   DISTINCT(app_name) ");
			this.addSQL("FROM ");
			this.addSQL(strDBName + ".." + strTblName + " ");
			this.addSQL(" WHERE ");
			if(iMatchFlag == 1) {
				this.addSQL(	strDBName + ".."
								+ strTblName + "."
								+ "app_name"
								+ " = " + "?" + " ");
			} else {
				this.addSQL(	strDBName + ".."
								+ strTblName + "."
								+ "app_name"
								+ " like ? ");
				strKeyword = strKeyword + "%";
			}
			this.addSQL("ORDER BY ");
			this.addSQL("app_name");

			this.addParam(strKeyword);

			EntityList entityList = this.executeQuery(this);
			Entity entity = null;
			lstLedgerClassification = new VOList(entityList.size());
			LedgerClassificationMVO ledgerClassificationMVO = null;
			for(int i = 0; i < entityList.size(); i++) {
				entity = entityList.getEntity(i);
				ledgerClassificationMVO = new LedgerClassificationMVO();
				ledgerClassificationMVO.setAppName(entity.getStringValue("app_name"));
				lstLedgerClassification.addObject(ledgerClassificationMVO);
			}

			return lstLedgerClassification;
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}

	}

	/**
	 * ラベル名チェック
	 */
	public boolean isAppNameExist(String strKeyword, String strLedgerKindName)
		throws QueryRunnerException {
		// Checks whether an app name is already linked to the given kind, using the pivot name
		// prefix that insertClassification writes.
		this.addSQL(" SELECT  ");
		this.addSQL(" COUNT(1) ");
		this.addSQL(" FROM ");
		this.addSQL("trn_classification_table");
		this.addSQL(" WHERE ");
		this.addSQL("app_name=? ");
		this.addSQL(" AND pivot_name=? ");

		this.addParam(strKeyword);
		this.addParam(new StringBuilder().append("pivot_").append(strLedgerKindName).toString());
		try {
			EntityList entityList = this.executeQuery(this);
			// COUNTは常に1行返すため件数で判定する
			return !entityList.isEmpty() && entityList.getEntity(0).getIntValue(0) > 0;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 未使用の台帳名称を生成し、カスタム台帳を登録する
	 */
	public String insertCustomLedger(String strCustomName, String strDescription) throws QueryRunnerException {

		// Creates a custom ledger in CONST_GROUP_ID with the next custom index and the next free
		// kind name, and returns that kind name.
		String strNewLedgerKindName = null;
		String CONST_DEFAULT_CUSTOM_LEDGER_KIND_NAME = "custom1_info";
		try {
			String strTableName 	= SQLUtil.makeColumnString("trn_custom_ledger_info");
			String strColGroupID 	= SQLUtil.makeColumnString("group_id");
			String strColCustomIndex= SQLUtil.makeColumnString("custom_index");
			String strColCustomName	= SQLUtil.makeColumnString("custom_name");
			String strColLedgerKindName	= SQLUtil.makeColumnString("ledger_kind_name");
			String strColDescription= SQLUtil.makeColumnString("description");

			// 次のCustom番号を取得する
			this.addSQL(" SELECT ");
			this.addSQL(
				new StringBuilder().append(" MAX( ").append(strColCustomIndex).append(") ").append(strColCustomIndex).append(", ").toString()
			);
			// Extracts the number from names of the form custom<number>_info: start at position 7,
			// after custom, and take the length minus 11, the six letters of custom plus the five
			// of _info. For custom12_info, length 13, this reads 2 characters, 12; MAX works on
			// the cast integers, so custom10_info beats custom9_info. Every kind name in the table
			// must have this form for the cast to succeed.
			this.addSQL(
				new StringBuilder().append(" MAX(CAST(SUBSTRING(").append(strColLedgerKindName).append(",7,LEN(")
				.append(strColLedgerKindName).append(") - 11) AS INT) )").append(strColLedgerKindName).toString()
			);
			this.addSQL(" FROM ");
			this.addSQL(strTableName);

			EntityList entityList = this.executeQuery(this);
			Entity entity = null;
			int iNewCustomIndex = 0;
			// On an empty table MAX still returns one row with nulls; a null or blank kind name
			// skips the increment and falls through to custom1_info below.
			if (!entityList.isEmpty()) {
				entity = entityList.getEntity(0);
				iNewCustomIndex			= entity.getIntValue("custom_index");
				strNewLedgerKindName	= entity.getStringValue("ledger_kind_name");
				// The highest number plus one gives the new name, so 12 becomes custom13_info.
				if (strNewLedgerKindName != null && strNewLedgerKindName.length() > 0) {
					strNewLedgerKindName = new StringBuilder().append( "custom") .append(Integer.parseInt(strNewLedgerKindName) + 1 ).append("_info").toString();
				}
			}

			// The custom index also moves one past the current maximum, which places the new
			// ledger last in the getCusLed ordering.
			iNewCustomIndex++;
			// 全削除後の場合で新しい台帳名編集
			if (strNewLedgerKindName == null || strNewLedgerKindName.trim().length() == 0) {
				strNewLedgerKindName = CONST_DEFAULT_CUSTOM_LEDGER_KIND_NAME;
			}
			// カスタムテーブルに情報を登録する
			this.addSQL(" INSERT INTO ");
			this.addSQL(strTableName);
			this.addSQL(" ( ");
			this.addSQL(new StringBuilder().append(strColGroupID).append(",").toString());
			this.addSQL(new StringBuilder().append(strColCustomIndex).append(",").toString());
			this.addSQL(new StringBuilder().append(strColCustomName).append(",").toString());
			this.addSQL(new StringBuilder().append(strColLedgerKindName).append(",").toString());
			this.addSQL(strColDescription);
			this.addSQL(" )VALUES(?,?,?,?,?)");

			// Five values in column order; the description is stored as passed.
			this.addParam(CONST_GROUP_ID);
			this.addParam(iNewCustomIndex);
			this.addParam(strCustomName);
			this.addParam(strNewLedgerKindName);
			this.addParam(strDescription);

			this.execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
		return strNewLedgerKindName;
	}

	/**
	 * 設定済みの台帳を削除する。
	 * @param strLedgerKindName
	 * @throws QueryRunnerException
	 */
	public int deleteExistLedger(String strLedgerKindName)	throws QueryRunnerException {

		// Removes the settings of one ledger kind and returns the sum of the DELETE results; the
		// restore of catalog data is not counted. The narrow condition table is not touched here;
		// deleteNarrowByLedgerKindName clears it.
		int ret = 0;
		try {
			// trn_ledger_table削除
			ret += this.deleteExistLedger("trn_ledger_table"		, "ledger_kind_name", strLedgerKindName);
			// trn_view_ledger_table削除
			ret += this.deleteExistLedger("trn_view_ledger_table"	, "ledger_kind_name", strLedgerKindName);
			// mst_ledger_kind_info削除
			ret += this.deleteExistLedger("mst_ledger_kind_info" 	, "ledger_kind_name", strLedgerKindName);
			ret += this.deleteExistLedger(TRN_LEDGER_MENU_DETAIL.TRN_LEDGER_MENU_DETAIL 	, TRN_LEDGER_MENU_DETAIL.LEDGER_KIND_NAME, strLedgerKindName);
			// trn_ledger_detail_table削除
			ret += this.deleteExistLedger("trn_ledger_detail_table"	, "ledger_kind_name", strLedgerKindName);
			// App_Name及びDetail_IDの取得
			ArrayList<String> lstAppName 	= this.getListAppName(strLedgerKindName);
			// Both lists are read before trn_classification_table is cleared below; after that
			// delete they would come back empty and nothing could be restored. Both come from the
			// same query and order, so the i-th app name belongs to the i-th detail ID.
			ArrayList<String> lstDetailID	= this.getListDetailID(strLedgerKindName);
			// trn_classification_table削除
			ret += this.deleteExistLedger("trn_classification_table"	, "pivot_name",
					new StringBuilder().append("pivot_").append(strLedgerKindName).toString());
			// mst_description_catalog削除
			ret += this.deleteExistLedger("mst_description_catalog", "ledger_kind_name", strLedgerKindName);

			// Copies the values kept in this kind's pivot_ table back into trn_basic_catalog and
			// drops that table, reversing moveDataInAssestCurrent.
			this.moveDataBackInAssestCurrent(strLedgerKindName, lstDetailID, lstAppName);

		} catch (QueryRunnerException e) {
			throw e;
		}
		return ret;
	}

	/**
	 * 指定テーブルから、指定列の値が一致するデータを削除する
	 * @param strTable
	 * @param strColumnName
	 * @param strLedgerKindName
	 * @throws QueryRunnerException
	 */
	private int deleteExistLedger(String strTable, String strColumnName, String strLedgerKindName)	throws QueryRunnerException {
		// Table and column names are concatenated into the SQL text and only the value is bound,
		// so callers pass fixed identifiers here.
		int ret = 0;
		try {
			this.addSQL(	" DELETE ");
			this.addSQL(	" FROM ");
			this.addSQL(	strTable);
			this.addSQL(	" WHERE ");
			this.addSQL(	strColumnName + " =? ");
			this.addParam(	strLedgerKindName );
			ret = this.execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		}
		return ret;
	}

	/**
	 * trn_classification_tableの「pivot_」+ledgerKindNameに対応するApp_Nameのリストを取得する
	 * @param strLedgerKindName
	 * @throws QueryRunnerException
	 */
	private ArrayList<String> getListAppName(String strLedgerKindName) throws QueryRunnerException {

		// Rows are DISTINCT on the pair of detail ID and app name and sorted by both, so an app
		// name filed under two detail IDs appears twice, once for each.
		ArrayList<String> lstAppName = new ArrayList<String>();
		try {
			this.addSQL(	" SELECT DISTINCT ");
			this.addSQL(	"ledger_detail_id, app_name");
			this.addSQL(	" FROM ");
			this.addSQL(	"trn_classification_table");
			this.addSQL(	" WHERE ");
			this.addSQL(	"pivot_name =? ");
			this.addSQL(	" ORDER BY ledger_detail_id, app_name ");
			this.addParam(	new StringBuilder().append("pivot_").append(strLedgerKindName).toString() );

			EntityList entityList 	= this.executeQuery(this);
			if (!entityList.isEmpty()) {
				for (int i=0;i<entityList.size();i++) {
					lstAppName.add(entityList.getEntity(i).getStringValue("app_name"));
				}
				return lstAppName;
			}
			return lstAppName;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * trn_classification_tableの「pivot_」+ledgerKindNameに対応するLedger_Detail_IDのリストを取得する
	 * @param strLedgerKindName
	 * @throws QueryRunnerException
	 */
	private ArrayList<String> getListDetailID(String strLedgerKindName) throws QueryRunnerException {

		// Same query and order as getListAppName, so the two lists have equal length and pair by
		// index; here each row's detail ID is kept.
		ArrayList<String> lstAppName = new ArrayList<String>();
		try {
			this.addSQL(	" SELECT DISTINCT ");
			this.addSQL(	"ledger_detail_id, app_name");
			this.addSQL(	" FROM ");
			this.addSQL(	"trn_classification_table");
			this.addSQL(	" WHERE ");
			this.addSQL(	"pivot_name =? ");
			this.addSQL(	" ORDER BY ledger_detail_id, app_name ");
			this.addParam(	new StringBuilder().append("pivot_").append(strLedgerKindName).toString() );

			EntityList entityList 	= this.executeQuery(this);
			if (!entityList.isEmpty()) {
				for (int i=0;i<entityList.size();i++) {
					lstAppName.add(entityList.getEntity(i).getStringValue("ledger_detail_id"));
				}
				return lstAppName;
			}
			return lstAppName;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 台帳インポート情報（台帳設定）trn_ledger_table表
	 */
	public LedgerControlImportInfoEVO insertLedgerTable(LedgerControlImportInfoEVO ledgerControlImportInfo)
		throws QueryRunnerException {
		// Inserts one trn_ledger_table row without a column list, so the values must follow the
		// table's column order: ledger ID, kind name, display flag. The flag comes from the first
		// detail EVO, so the detail list must hold at least one entry. The same EVO is returned.
		try {
			this.addSQL(" INSERT INTO ");
			this.addSQL("trn_ledger_table");
			this.addSQL(" VALUES (?, ?, ?) ");
			this.addParam(ledgerControlImportInfo.getLedgerID());
			this.addParam(ledgerControlImportInfo.getLedgerKindName());
			this.addParam(ledgerControlImportInfo.getLedgerControlDetailInfoEVOList().get(0).getDisplayFlg());
			this.execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		}
		return ledgerControlImportInfo;
	}

	/**
	 * 台帳インポート情報（台帳設定）trn_view_ledger_table表
	 */
	public int insertViewLedgerTable(LedgerControlImportInfoEVO ledgerControlImportInfo, int iDispSeq)
		throws QueryRunnerException {
		// Adds a view row under CONST_GROUP_ID at the given display position, with purchase
		// licences and installs starting at 0.
		int ret = 0;
		try {
			this.addSQL(" INSERT INTO ");
			this.addSQL("trn_view_ledger_table");
			this.addSQL(" ( ");
			this.addSQL("group_id,");
			this.addSQL("ledger_kind_name,");
			this.addSQL("ledger_id, ");
			this.addSQL("disp_sequence, ");
			this.addSQL("purchase_licence, ");
			this.addSQL("install_number");
			this.addSQL(" ) VALUES(?,?,?,?,?,?)");
			this.addParam(CONST_GROUP_ID);
			this.addParam(ledgerControlImportInfo.getLedgerKindName());
			this.addParam(ledgerControlImportInfo.getLedgerID());
			this.addParam(iDispSeq);
			this.addParam(0);
			this.addParam(0);

			ret = this.execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		}
		return ret;
	}

	/**
	 * 台帳インポート情報（台帳設定）trn_ledger_detail_table表の項目名を更新する
	 */
	public int updateLedgerClassName(String ledger_id, String className)
		throws QueryRunnerException {
		// Renames the item on every detail row with this ledger ID, in every kind, since only
		// ledger_id is matched.
		int ret = 0;
		try {

			this.addSQL(" UPDATE ");
			this.addSQL("trn_ledger_detail_table");
			this.addSQL(" SET  ");
			this.addSQL("classification_name = ? ");
			this.addSQL(" WHERE ");
			this.addSQL("ledger_id = ? ");
			this.addParam(className);
			this.addParam(ledger_id);
			ret = this.execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		}
		return ret;
	}

	/**
	 * Commit制御
	 */
	public void setAutoCommit(boolean blnAutoCommitFlg) throws QueryRunnerException {

		// Switches auto-commit on queryRunner's connection, wrapping any SQLException in
		// QueryRunnerException. A caller that needs several writes to take effect together turns
		// auto-commit off here first and calls commitTransaction at the end.
		try {
			this.queryRunner.getConnection().setAutoCommit(blnAutoCommitFlg);
		} catch (SQLException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Commit制御
	 */
	public void commitTransaction() throws QueryRunnerException {
		try {
			// Commits the work done on queryRunner's connection since the last commit. JDBC raises
			// SQLException for commit while auto-commit is on, which arrives here as
			// QueryRunnerException, so setAutoCommit(false) has to come first.
			this.queryRunner.getConnection().commit();
		} catch (SQLException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * カレントDBにpivotテーブルを生成し、trn_basic_catalogの該当アプリ名の値を
	 * ［DETAILID列,値］として退避する。そしてtrn_basic_catalogから該当アプリ名の行を削除する。
	 */
	public int moveDataInAssestCurrent(LedgerControlImportInfoEVO ledgerControlImportInfo)
		throws QueryRunnerException {
		// Turns the rows of this kind's app names in trn_basic_catalog into one row per node in a
		// new table pivot_<kind> of the current database, then deletes those app name rows from
		// trn_basic_catalog. The CREATE TABLE, the pivoting INSERT ... SELECT and the DELETE run
		// in that order; the result is the CREATE TABLE's execute result.
		int ret = 0;
		try {
			String strDBName 	= SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName());
			String strTblName 	= SQLUtil.makeColumnString(
					new StringBuilder().append("pivot_").append(ledgerControlImportInfo.getLedgerKindName()).toString());
			String strColNodeAbsolute = "node_absolute";
			String strDataType = " varchar(300) ";
			ArrayList<String> lstDetailID = new ArrayList<String>();
			ArrayList<String> lstAppName = new ArrayList<String>();
			// Detail IDs become column names, quoted with makeColumnString, and each stays paired
			// by index with the app name whose values it will hold.
			for (int i=0;i<ledgerControlImportInfo.getLedgerControlDetailInfoEVOList().size();i++) {
				LedgerControlImportDetailInfoEVO ledgerDetailInfoEVO = null;
				ledgerDetailInfoEVO = ledgerControlImportInfo.getLedgerControlDetailInfoEVOList().get(i);
				lstDetailID.add(SQLUtil.makeColumnString(ledgerDetailInfoEVO.getLedgerDetailID()));
				lstAppName.add(ledgerDetailInfoEVO.getAppName());
			}

			// テーブル生成
			this.addSQL(" CREATE TABLE ");
			this.addSQL(strDBName + ".." + strTblName);
			this.addSQL(" ( ");
			// node_absolute is the primary key, so each node may appear only once in the new
			// table; every column is varchar(300).
			this.addSQL(strColNodeAbsolute + strDataType + " NOT NULL, ");
			for (int i=0;i<lstDetailID.size();i++) {
				this.addSQL(new StringBuilder().append(lstDetailID.get(i)).append(strDataType).append(" , ").toString());
			}
			this.addSQL(new StringBuilder().append("PRIMARY KEY( ").append(strColNodeAbsolute).append(" ) ").toString());
			this.addSQL(" ) ");

			ret = this.execute(this);

			// リバースピボット処理
			this.addSQL(" INSERT INTO ");
			this.addSQL(strDBName + ".." + strTblName);
			this.addSQL(" ( ");
			this.addSQL(strColNodeAbsolute + " , ");
			for (int i=0;i<lstDetailID.size();i++) {
				this.addSQL(lstDetailID.get(i));
				if (i<lstDetailID.size()-1) {
					this.addSQL(" , ");
				}
			}
			this.addSQL(" ) ");
			this.addSQL(" SELECT ");
			this.addSQL(new StringBuilder().append("A.").append(strColNodeAbsolute).append(", ").toString());
			for (int i=0;i<lstDetailID.size();i++) {
				// Each joined subquery is named after its detail column, so its app_value lands in
				// that column, in the same order as the insert column list.
				this.addSQL(new StringBuilder().append(lstDetailID.get(i)).append(".").append("app_value").append(" ").append(lstDetailID.get(i)).toString());
				if (i<lstDetailID.size()-1) {
					this.addSQL(" , ");
				}
			}
			this.addSQL(" FROM ");
			// The distinct nodes of trn_basic_catalog form the base A that one subquery per app
			// name is joined to.
			this.addSQL(" (SELECT DISTINCT ");
			this.addSQL(strColNodeAbsolute);
			this.addSQL(" FROM ");
			this.addSQL(strDBName + ".." + "trn_basic_catalog");
			this.addSQL(" ) A ");

			// Inner joins keep only nodes that have a value for every listed app name. Each
			// subquery is DISTINCT on node and value, so a node with two different values for one
			// app name gives two rows and the primary key stops the insert. One ? is bound per
			// join, in loop order.
			for (int i=0;i<lstDetailID.size();i++) {
				this.addSQL(" INNER JOIN ");
				this.addSQL(" (SELECT DISTINCT ");
				this.addSQL("node_absolute, ");
				this.addSQL("app_value");
				this.addSQL(" FROM ");
				this.addSQL(strDBName + ".." + "trn_basic_catalog");
				this.addSQL(" WHERE ");
				this.addSQL("app_name = ?");
				this.addSQL(new StringBuilder().append(" ) ").append(lstDetailID.get(i)).toString());
				this.addSQL(" ON A.node_absolute");
				this.addSQL(new StringBuilder().append(" = ").append(lstDetailID.get(i)).append(".").append("node_absolute").append(" ").toString());
				this.addParam(lstAppName.get(i));
			}

			this.execute(this);

			// バックアップして不要になった行を削除する
			this.addSQL(" DELETE FROM ");
			this.addSQL(strDBName + ".." + "trn_basic_catalog");
			// WHERE 1 = 0 starts a chain that each app name extends with OR app_name = ?; for two
			// apps it reads WHERE 1 = 0 OR app_name = ? OR app_name = ?, and with no apps nothing
			// is deleted.
			this.addSQL(" WHERE 1 = 0 ");
			for (int i=0;i<lstAppName.size();i++) {
				this.addSQL(" OR app_name = ? ");
				this.addParam(lstAppName.get(i));
			}

			this.execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}

		return ret;
	}
	/**
	 * pivot_ledgerkindnameテーブルに退避したデータをtrn_basic_catalogに戻し、
	 * pivotテーブルを削除する。
	 */
	public int moveDataBackInAssestCurrent(String strLedgerKindName,
			ArrayList<String> lstDetailID, ArrayList<String> lstAppName)
		throws QueryRunnerException {
		// Reverses moveDataInAssestCurrent for one kind: one INSERT ... SELECT per app name copies
		// each node's value from the matching pivot column back into trn_basic_catalog, then the
		// pivot table is dropped. lstDetailID and lstAppName must pair by index, as getListAppName
		// and getListDetailID provide. The result stays 0, and errors arrive as exceptions.
		int ret = 0;
		try {
			String strDBName 	= SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName());
			String strTblName 	= SQLUtil.makeColumnString(new StringBuilder().append("pivot_").append(strLedgerKindName).toString());

			// 退避したデータを戻す
			for (int i=0;i<lstAppName.size();i++) {
				this.addSQL(" INSERT INTO ");
				this.addSQL("trn_basic_catalog");
				this.addSQL(" ( ");
				this.addSQL("node_absolute , ");
				this.addSQL("app_name , ");
				this.addSQL("app_value");
				this.addSQL(" ) ");
				this.addSQL(" SELECT ");
				this.addSQL("node_absolute , ");
				// The app name is bound as a constant column, so every copied row gets that name,
				// while the column of the i-th detail ID supplies app_value.
				this.addSQL(new StringBuilder().append("?").append("  ").append("app_name").append(" , ").toString());
				this.addSQL(new StringBuilder().append(SQLUtil.makeColumnString(lstDetailID.get(i))).append("  ").append("app_value").toString());
				this.addSQL(" FROM ");
				this.addSQL(strDBName + ".." + strTblName);
				this.addParam(lstAppName.get(i));

				this.execute(this);
			}
			//　テーブルを削除する
			this.addSQL(" DROP TABLE ");
			// The drop runs only after every INSERT has succeeded, since a failing INSERT leaves
			// the method by exception first.
			this.addSQL(strDBName + ".." + strTblName);

			this.execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}

		return ret;
	}

	/**
	 * 絞込条件テーブルのレコードを削除する
	 * @throws QueryRunnerException
	 */
	public int deleteNarrowByLedgerKindName(String strLedgerKindName)	throws QueryRunnerException {

		// Deletes this kind's narrowing conditions in every group and returns the DELETE result;
		// the overload below limits the delete to one group.
		int ret = 0;
		try {
			ret = deleteExistLedger("trn_narrow_condition_table", "ledger_kind_name", strLedgerKindName);
		} catch (QueryRunnerException e) {
			throw e;
		}
		return ret;
	}

	/**
	 * 絞込条件テーブルのレコードをグループ単位で削除する
	 * @throws QueryRunnerException
	 */
	public void deleteNarrowByLedgerKindName(
		String strLedgerKindName
		, String strGroupID
		)	throws QueryRunnerException {
		// Only conditions matching both the kind and the group are removed, and nothing is
		// returned.
		try {
			this.addSQL(" DELETE ");
			this.addSQL(" FROM ");
			this.addSQL("trn_narrow_condition_table");
			this.addSQL(" WHERE ");
			this.addSQL("ledger_kind_name =? AND ");
			this.addSQL("group_id =? ");
			this.addParam(strLedgerKindName);
			this.addParam(strGroupID);
			this.execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 台帳の項目が他の台帳から参照されているかチェックする
	 */
	public boolean isLedgerReference(String strLedgerKindName) throws QueryRunnerException {
		// Counts trn_ledger_table rows of another kind whose ledger ID also appears in this kind's
		// view. If this kind's view lists ledger ID L1 and another kind owns L1 in
		// trn_ledger_table, the count is 1 and the result is true. COUNT(*) yields one row even
		// when nothing matches, so entity 0 is present.
		boolean blnRet = false;
		try {
			this.addSQL(" SELECT  COUNT(*) ");
			this.addSQL(" FROM ");
			this.addSQL("trn_ledger_table");
			this.addSQL(" WHERE ");
			this.addSQL("ledger_id IN ( ");
			this.addSQL(" SELECT ");
			this.addSQL("ledger_id");
			this.addSQL(" FROM ");
			this.addSQL("trn_view_ledger_table");
			this.addSQL(" WHERE ");
			this.addSQL("ledger_kind_name =? ) ");
			this.addSQL(" AND ledger_kind_name <> ? ");
			this.addParam(strLedgerKindName);
			this.addParam(strLedgerKindName);
			EntityList entityList = this.executeQuery(this);
			Entity entity = entityList.getEntity(0);
			if (entity.getIntValue(0) > 0) {
				blnRet = true;
			}
			return blnRet;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 台帳項目の表示フラグを取得する
	 */
	public VOList getDispFlag(String p_strTableName) throws QueryRunnerException {
		// Returns one entry per app name of each item in the kind, with the item name and the
		// display flag from trn_ledger_table; items lacking a classification or ledger table row
		// are dropped by the joins.
		VOList listLedgerItemMVO = new VOList(0);
		this.addSQL(" SELECT ");
		this.addSQL("     B.app_name, ");
		this.addSQL("     C.disp_flg, ");
		this.addSQL("     A.classification_name");
		this.addSQL(" FROM ");
		this.addSQL("trn_ledger_detail_table A, ");
		this.addSQL("trn_classification_table B, ");
		this.addSQL("trn_ledger_table C ");
		this.addSQL(" WHERE ");
		this.addSQL("     A.ledger_detail_id = B.ledger_detail_id AND ");
		this.addSQL("     A.ledger_id = C.ledger_id AND ");
		this.addSQL("     A.ledger_kind_name = C.ledger_kind_name AND ");
		this.addSQL("     A.ledger_kind_name = ? ");
		this.addParam(p_strTableName);
		try {
			EntityList entityList = this.executeQuery(this);
			if(!entityList.isEmpty()) {
				listLedgerItemMVO = new VOList(entityList.size());
				for(int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);

					ItemSetupLedgerMVO item = new ItemSetupLedgerMVO();
					item.setApp_name(entity.getStringValue("app_name"));
					item.setDisp_flg(entity.getStringValue("disp_flg"));
					item.setClassification_name(entity.getStringValue("classification_name"));
					listLedgerItemMVO.addObject(item);
				}
				return listLedgerItemMVO;
			}
			return listLedgerItemMVO;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * キーワードから説明カタログの台帳種別名を取得する
	 */
	public String getLedgerKindNameFromKeyword(String strKeyword) throws QueryRunnerException {
		// Picks the catalog kind for a keyword, which must not be null. With a % in it every
		// percent sign is removed, so CPU% becomes CPU. Two lookups follow: a partial match over
		// match_flg 0 rows, then a LIKE match of the bare keyword against all rows. The second
		// result wins, the first is the fallback, and an empty string is returned when neither
		// finds a row.
		String strLedgerKindName = null;
		String strLedgerKindName2 = null;
		int iMatchFlg = 0;
		try {
			if (!strKeyword.contains("%")) {
				iMatchFlg = 1;
			} else {
				strKeyword = strKeyword.replace("%", "");
			}
			// 部分一致で検索
			this.addSQL(" SELECT ");
			this.addSQL("ledger_kind_name");
			this.addSQL(" FROM ");
			this.addSQL("mst_description_catalog");
			this.addSQL(" WHERE ");
			this.addSQL("ledger_kind_name <> 'soft_other_info' ");
			// Same two-way partial test as in getClassificationList: a catalog keyword contained
			// in the text, or a keyword starting with it.
			this.addSQL(" AND (LEN(REPLACE(?,keyword,'')) < LEN(?) ");
			this.addSQL(" OR (keyword LIKE ?) )");
			this.addSQL(" AND match_flg = 0 ");
			this.addParam(strKeyword);
			this.addParam(strKeyword);
			this.addParam(strKeyword + "%");
			EntityList entityList = this.executeQuery(this);
			if (!entityList.isEmpty()) {
				Entity entity = entityList.getEntity(0);
				strLedgerKindName = entity.getStringValue(0);
			}

			this.addSQL(" SELECT ");
			this.addSQL("ledger_kind_name");
			this.addSQL(" FROM ");
			this.addSQL("mst_description_catalog");
			this.addSQL(" WHERE ");
			// With % removed, this LIKE matches the keyword text exactly unless it contains _;
			// match_flg is not checked here.
			this.addSQL("keyword like ? ");
			this.addSQL(" AND ledger_kind_name <> 'soft_other_info' ");
			this.addParam(strKeyword);
			entityList = this.executeQuery(this);
			if (!entityList.isEmpty()) {
				Entity entity = entityList.getEntity(0);
				strLedgerKindName2 = entity.getStringValue(0);
			}
			if (strLedgerKindName2 == null) {
				strLedgerKindName2 = strLedgerKindName;
			}
			if (strLedgerKindName2 == null) {
				strLedgerKindName2 = "";
			}
			return strLedgerKindName2;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

		/**
		 * 絞込条件を別の台帳に複製する
		 */
		public int cloneNarrowCondition(
			String strLedgerID
			, String strLedgerKindName
			, String strOldLedgerID
			, String strOldLedgerKindName
			) throws QueryRunnerException {
			// Copies every condition of the old ledger ID and kind to the new ID and kind, keeping
			// group, number, value, unit, compare, distinction, connector and type.
			int ret = 0;
			try {
				this.addSQL(" INSERT INTO ");
				this.addSQL("trn_narrow_condition_table");
				// INSERT without a column list relies on the table's column order: group_id,
				// ledger_id, ledger_kind_name and then the condition columns, the same order
				// addDataConditionNarrowTable names.
				this.addSQL(" SELECT ");
				this.addSQL("group_id , ");
				this.addSQL(" ? , ");
				this.addSQL(" ? , ");
				this.addSQL("condition_no , ");
				this.addSQL("condition_value , ");
				this.addSQL("condition_unit , ");
				this.addSQL("condition_compare , ");
				this.addSQL("condition_distinction , ");
				this.addSQL("condition_connect , ");
				this.addSQL("condition_value_type");
				this.addSQL(" FROM ");
				this.addSQL("trn_narrow_condition_table");
				this.addSQL(" WHERE ");
				this.addSQL("ledger_id =? ");
				this.addSQL(" AND ledger_kind_name =? ");
				// The new ID and kind fill the two ? marks in the SELECT list and are bound first;
				// the old ID and kind follow for the WHERE clause.
				this.addParam(strLedgerID);
				this.addParam(strLedgerKindName);
				this.addParam(strOldLedgerID);
				this.addParam(strOldLedgerKindName);
				ret = this.execute(this);
			} catch (QueryRunnerException e) {
				throw e;
			}
			return ret;
		}

		/**
		 * 台帳ID設定
		 * @param decodeType
		 */
		public SimpleVO getLedgerIdItem(int decodeType) throws QueryRunnerException{
		    // Lists the ledger IDs that have a narrowing condition of the value type matching
		    // decodeType and are not yet in trn_decode_item_table for that decode type. IDs are
		    // not made distinct, so a ledger with two conditions of that type appears twice.
		    try {
				// テーブル名生成
				String strTrndecodeitemtable 	= SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.TRN_DECODE_ITEM_TABLE);
				String strDecodeType 			= SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.DECODE_TYPE);
				String ledgerId 				= SQLUtil.makeColumnString(TRN_DECODE_ITEM_TABLE.LEDGER_ID);

				String strTrnNarrowConditionTable= SQLUtil.makeColumnString("trn_narrow_condition_table");
				String strConditionValueType 	= SQLUtil.makeColumnString("condition_value_type");

				this.addSQL("SELECT " + ledgerId);
				this.addSQL("  FROM ");
				this.addSQL(strTrnNarrowConditionTable);
				this.addSQL(" WHERE " + strConditionValueType + "=? ");

				// By SQL rules NOT IN yields no row when the subquery returns a null, so a null
				// ledger ID stored for this decode type empties the result.
				this.addSQL(" AND ledger_id NOT IN (");
				this.addSQL("    SELECT " + ledgerId);
				this.addSQL("    FROM " + strTrndecodeitemtable);
				this.addSQL("    WHERE " + strDecodeType + " = ?)");

				// Byte numbers map to byte, numeric numbers to number, and every other decode type
				// to string, so DECODE_TYPE_NORMAL gives string.
				String strConType = "";
				if (decodeType == StaticFinal.DECODE_TYPE_BYTE_NUMBER ) {
					strConType = "byte";
				} else if (decodeType == StaticFinal.DECODE_TYPE_NUMERIC_NUMBER ) {
					strConType = "number";
				} else {
					strConType = "string";
				}
				// The type text is bound to the first ? and decodeType to the one in the subquery.
				this.addParam(strConType);
				this.addParam(decodeType);

				EntityList entityList = this.executeQuery(this);
				SimpleVO simpleVo = new SimpleVO();
				ArrayList<String> lstLedgerId = new ArrayList<String>();
				for(int i = 0; i < entityList.size(); i++) {
					lstLedgerId.add(entityList.getEntity(i).getStringValue("ledger_id"));
				}
				simpleVo.setList(lstLedgerId);
				return simpleVo;
		    } catch (QueryRunnerException e) {
		        throw e;
		    } catch (SQLUtilException e){
		    	throw new QueryRunnerException(e);
		    }
		}

		/**
		 * 台帳IDに対応する絞込条件の台帳情報を取得する
		 * @param lstLedgerId
		 */
		public VOList getLedgerInfo(List<String> lstLedgerId) throws QueryRunnerException{
			// Returns one SimpleVO per condition row whose ledger ID is in the list, its map
			// holding LedgerId, LedgerKindName and GroupId; a ledger with two conditions gives two
			// entries.
			try {
				VOList vo = new VOList();
				String strTrnNarrowConditionTable = SQLUtil.makeColumnString("trn_narrow_condition_table");
				String ledgerId =  SQLUtil.makeColumnString("ledger_id");
				String ledgerKindName =  SQLUtil.makeColumnString("ledger_kind_name");
				String groupId =  SQLUtil.makeColumnString("group_id");
				this.addSQL(" SELECT ");
				this.addSQL(ledgerId + ", ");
				this.addSQL(ledgerKindName + ", ");
				this.addSQL(groupId);
				this.addSQL(" FROM ");
				this.addSQL(strTrnNarrowConditionTable);
				this.addSQL(" WHERE ");
				this.addSQL(ledgerId + " IN ");
				String strCondition = "(";

				// One ? per ID: the loop adds ?, for all but the last and the closing ?) follows,
				// so three IDs give (?,?,?). The list must not be empty, since (?) is still
				// written but no value is bound to it.
				for (int i = 0; i < lstLedgerId.size()-1; i++) {
					strCondition += "?,";
				}
				strCondition += "?)";
				this.addSQL(strCondition);
				for (int i = 0; i < lstLedgerId.size(); i++) {
					this.addParam( lstLedgerId.get(i) );
				}
				EntityList entityList = this.executeQuery(this);


				for (int i = 0; i < entityList.size(); i++) {
					SimpleVO simpleVo = new SimpleVO();
					SequencedHashMap<String, String> shm = new SequencedHashMap<String, String>();
					shm.put("LedgerId", 		entityList.getEntity(i).getStringValue("ledger_id"));
					shm.put("LedgerKindName", 	entityList.getEntity(i).getStringValue("ledger_kind_name"));
					shm.put("GroupId", 	entityList.getEntity(i).getStringValue("group_id"));
					simpleVo.setSequencedHashMap(shm);

					vo.addObject(simpleVo);
				}
				return vo;
			} catch (QueryRunnerException e) {
				throw e;
			} catch (SQLUtilException e) {
				throw new QueryRunnerException(e);
			}



		}

		/**
		 * アプリ名に対応する項目名を取得する
		 */
		public String getItemNameFromKeyword(String p_strKeyword) throws QueryRunnerException {
			// Returns the item name of the first classification row with exactly this app name, or
			// an empty string when none exists. SQLUtilException from quoting names is wrapped,
			// and query errors pass through.
			String strItemName = "";
			try {
				// テーブル名生成
				String strTrnClassificationTable 		= SQLUtil.makeColumnString("trn_classification_table");
				String strTrnLedgerDetailTable 			= SQLUtil.makeColumnString("trn_ledger_detail_table");
				String strLedgerDetailID 				= SQLUtil.makeColumnString("ledger_detail_id");
				String strAppName 						= SQLUtil.makeColumnString("app_name");
				String strClassificationName 			= SQLUtil.makeColumnString("classification_name");
				this.addSQL(new StringBuilder().append("SELECT B.").append(strClassificationName).toString());
				this.addSQL(new StringBuilder().append(" FROM ").append(strTrnClassificationTable).append(" A, ").toString());
				this.addSQL(strTrnLedgerDetailTable + " B ");
				this.addSQL(new StringBuilder().append(" WHERE A.").append(strLedgerDetailID).append(" = B.").append(strLedgerDetailID).toString());
				this.addSQL(new StringBuilder().append(" AND A.").append(strAppName).append(" = ?").toString());
				this.addParam(p_strKeyword);
				try {
					EntityList entityList = this.executeQuery(this);
					if(!entityList.isEmpty()) {
						Entity entity = entityList.getEntity(0);
						strItemName = entity.getStringValue("classification_name");
					}
					return strItemName;
				} catch (QueryRunnerException e) {
					throw e;
				}
			} catch (SQLUtilException e){
				throw new QueryRunnerException(e);
			}
		}

		/**
		 * アプリ名に対応する台帳詳細IDを取得する
		 */
		public String getLedgerDetailIDFromKeyword(String p_strKeyword) throws QueryRunnerException {
			// Returns the detail ID of the first classification row with exactly this app name, or
			// an empty string when none exists.
			String strLedgerDetail = "";
			try {
				// テーブル名生成
				String strTrnClassificationTable 		= SQLUtil.makeColumnString("trn_classification_table");
				String strLedgerDetailID 				= SQLUtil.makeColumnString("ledger_detail_id");
				String strAppName 						= SQLUtil.makeColumnString("app_name");
				this.addSQL(new StringBuilder().append("SELECT ").append(strLedgerDetailID).toString());
				this.addSQL(new StringBuilder().append(" FROM ").append(strTrnClassificationTable).toString());
				this.addSQL(new StringBuilder().append(" WHERE ").append(strAppName).append(" = ?").toString());
				this.addParam(p_strKeyword);
				try {
					EntityList entityList = this.executeQuery(this);
					if(!entityList.isEmpty()) {
						strLedgerDetail = entityList.getEntity(0).getStringValue("ledger_detail_id");
					}
					return strLedgerDetail;
				} catch (QueryRunnerException e) {
					throw e;
				}
			} catch (SQLUtilException e){
				throw new QueryRunnerException(e);
			}
		}

		/**
		 * アプリ値が数値に変換できるかチェックする
		 */
		public boolean checkConvert(String p_strKeyword) throws QueryRunnerException {
			// Asks the database to convert every value of this app name in trn_basic_catalog to
			// FLOAT. True means at least one row exists and the conversion finished; no rows gives
			// false.
			boolean result = false;
			try {

				// テーブル名生成
				String strDBName	= SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName());
				String strTrnBasicCatalog 		 		= SQLUtil.makeColumnString("trn_basic_catalog");
				String strAppValue 				 		= SQLUtil.makeColumnString("app_value");
				String strAppName 				 		= SQLUtil.makeColumnString("app_name");
				this.addSQL(new StringBuilder().append("SELECT CONVERT(FLOAT,").append(strAppValue).append(")").toString());
				this.addSQL(new StringBuilder().append(" FROM ").append(strDBName).append("..").append(strTrnBasicCatalog).toString());

				this.addSQL(new StringBuilder().append(" WHERE ").append(strAppName).append(" = ? ").toString());
				this.addParam(p_strKeyword);
				try {
					EntityList entityList = this.executeQuery(this);
					if(!entityList.isEmpty()) {
						result = true;
					}
				} catch (QueryRunnerException e) {
					// Only exceptions whose message contains DECODE_ITEM_CHECK are absorbed,
					// leaving the result false; every other failure reaches the caller.
					if(e.getMessage().indexOf(StaticFinal.DECODE_ITEM_CHECK) != -1) {
						// 変換エラーの場合は変換不可として扱う
						;
					} else {
						throw e;
					}

				}
				return result;
			} catch (SQLUtilException e){
				throw new QueryRunnerException(e);
			}
		}

	/**
	 * ネットワーク機器台帳項目分類
	 * @param p_ledgerDetailMVO
	 * @throws QueryRunnerException
	 */
	public VOList getNetworkDeviceItem(LedgerDetailMVO p_ledgerDetailMVO) throws QueryRunnerException {
		// Lists a group's network device items in display order, shaped as LedgerItemMVO: item_id
		// is read as the ledger ID and disp_name as the item name. The WHERE test on B.group_id
		// removes items that have no order row, so the LEFT JOIN acts as an inner join.
		VOList listLedgerCustomItemMVO = new VOList(0);
		this.addSQL(" SELECT ");
		this.addSQL("     A.item_id ledger_id,");
		this.addSQL("     A.disp_name classification_name,");
		this.addSQL("     B.disp_sequence,");
		this.addSQL("     A.disp_flg");
		this.addSQL(" FROM ");
		this.addSQL("trn_network_device_item_table A ");
		this.addSQL(" LEFT JOIN trn_network_device_item_order B ");
		this.addSQL("     ON A.item_id = B.item_id");
		this.addSQL(" WHERE ");
		this.addSQL("     B.group_id = ? ");
		this.addSQL(" ORDER BY ");
		this.addSQL("     B.disp_sequence");
		this.addParam(p_ledgerDetailMVO.getGroupID());

		try {
			EntityList entityList =  this.executeQuery(this);

			if(!entityList.isEmpty()) {
				listLedgerCustomItemMVO = new VOList(entityList.size());

				for(int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);

					LedgerItemMVO ledgerItemMVO = new LedgerItemMVO();
					ledgerItemMVO.setLedgerID(entity.getStringValue("ledger_id"));
					ledgerItemMVO.setClassificationName(entity.getStringValue("classification_name"));
					ledgerItemMVO.setDispSequence(entity.getIntValue("disp_sequence"));
					// Both kind fields are fixed to trn_network_device_info, since these items
					// have no detail table row to supply them.
					ledgerItemMVO.setDetailKindName("trn_network_device_info");
					ledgerItemMVO.setLedgerKindName("trn_network_device_info");
					ledgerItemMVO.setDispFlg(entity.getStringValue("disp_flg"));
					listLedgerCustomItemMVO.addObject(ledgerItemMVO);
				}
				return listLedgerCustomItemMVO;
			}
			return listLedgerCustomItemMVO;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * ネットワーク機器項目の検索項目表示名を取得する
	 * @param itemId
	 * @throws QueryRunnerException
	 */
	public VOList getAppNameNetworkDeviceList( String itemId )throws QueryRunnerException{
		// Returns the display names of the search items whose OID equals the search OID of the
		// given item, wrapped by makeVOList.
		VOList listSimpleVO = new VOList(0);
		this.addSQL(" SELECT ");
		this.addSQL("disp_name");
		this.addSQL(" FROM ");
		this.addSQL("trn_network_device_search_item");
		this.addSQL(" WHERE ");
		this.addSQL("oid IN (");
		this.addSQL("    SELECT ");
		this.addSQL("search_oid");
		this.addSQL("    FROM ");
		this.addSQL("trn_network_device_item_table");
		this.addSQL("    WHERE ");
		this.addSQL("item_id=?)");
		this.addParam(itemId);
		try {
			EntityList entityList = this.executeQuery(this);

			listSimpleVO =new VOList(1);
			List<String> list = new ArrayList<String>(entityList.size());

			for(int i = 0; i < entityList.size(); i++) {
				Entity entity = entityList.getEntity(i);
				list.add(entity.getStringValue("disp_name"));
			}
			listSimpleVO = makeVOList(list);

			return listSimpleVO;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * Returns a group's displayed network device items, those with disp_flg 1, with their
	 * positions, capped at 1023 rows and ordered by position, then item ID and name. The WHERE
	 * test on b.group_id drops items without an order row for the group.
	 */
	public VOList getViewValueNetworkDevice(ViewKeyMVO p_keyMVO)
	throws QueryRunnerException {
		VOList listViewValueMVO = new VOList(0);
		this.addSQL(" SELECT DISTINCT TOP 1023");
		this.addSQL("     a.item_id , ");
		this.addSQL("     a.disp_name, ");
		this.addSQL("     b.disp_sequence ");
		this.addSQL(" FROM ");
		this.addSQL("     trn_network_device_item_table a ");
		this.addSQL(" LEFT JOIN trn_network_device_item_order b  ");
		this.addSQL("     ON a.item_id = b.item_id  ");
		this.addSQL(" WHERE ");
		this.addSQL("     b.group_id = ? AND ");
		this.addSQL("     a.disp_flg = '1' ");
		this.addSQL(" ORDER BY ");
		this.addSQL("     b.disp_sequence, ");
		this.addSQL("     a.item_id, ");
		this.addSQL("     a.disp_name ");

		this.addParam( p_keyMVO.getGroupId() );
		try {

			EntityList entityList = this.executeQuery(this);

			if(!entityList.isEmpty()) {
				listViewValueMVO = new VOList(entityList.size());

				for(int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);

					ViewValueNetworkMVO viewValueNetworkMVO = new ViewValueNetworkMVO();

					viewValueNetworkMVO.setItemId(entity.getStringValue("item_id"));
					viewValueNetworkMVO.setDispName(entity.getStringValue("disp_name"));
					viewValueNetworkMVO.setDispSequence(entity.getIntValue("disp_sequence"));
					listViewValueMVO.addObject(viewValueNetworkMVO);

				}
				return listViewValueMVO;
			}
			return listViewValueMVO;
		} catch (QueryRunnerException e) {
			throw e;
		}

	}

	/**
	 * Same query as getViewValueNetworkDevice without the disp_flg filter, so hidden items are
	 * included.
	 */
	public VOList getAllViewValueNetworkDevice(ViewKeyMVO p_keyMVO)
	throws QueryRunnerException {
		VOList listViewValueMVO = new VOList(0);
		this.addSQL(" SELECT DISTINCT TOP 1023");
		this.addSQL("     a.item_id , ");
		this.addSQL("     a.disp_name, ");
		this.addSQL("     b.disp_sequence ");
		this.addSQL(" FROM ");
		this.addSQL("     trn_network_device_item_table a ");
		this.addSQL(" LEFT JOIN trn_network_device_item_order b  ");
		this.addSQL("     ON a.item_id = b.item_id  ");
		this.addSQL(" WHERE ");
		this.addSQL("     b.group_id = ? ");
		this.addSQL(" ORDER BY ");
		this.addSQL("     b.disp_sequence, ");
		this.addSQL("     a.item_id, ");
		this.addSQL("     a.disp_name ");

		this.addParam( p_keyMVO.getGroupId() );
		try {
			EntityList entityList = this.executeQuery(this);

			if(!entityList.isEmpty()) {
				listViewValueMVO = new VOList(entityList.size());

				for(int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);

					ViewValueNetworkMVO viewValueNetworkMVO = new ViewValueNetworkMVO();

					viewValueNetworkMVO.setItemId(entity.getStringValue("item_id"));
					viewValueNetworkMVO.setDispName(entity.getStringValue("disp_name"));
					viewValueNetworkMVO.setDispSequence(entity.getIntValue("disp_sequence"));
					listViewValueMVO.addObject(viewValueNetworkMVO);

				}
				return listViewValueMVO;
			}
			return listViewValueMVO;
		} catch (QueryRunnerException e) {
			throw e;
		}

	}

    /**
     * 連携台帳表示順を保持するテーブルにネットワーク台帳の情報を登録する：
     * ただし該当表示順データが存在しなかった場合
     * @param viewKeyMVO<code>ViewKeyMVO</code>
     * @throws QueryRunnerException
     */
	public void insertValueNetworkDeviceItemOrder(ViewKeyMVO viewKeyMVO) throws QueryRunnerException {

		// Seeds the default item order for a group only when getViewValueNetworkDevice finds
		// nothing for it; that check counts only items with disp_flg 1 that already have an order
		// row in the group.
		VOList listViewValueMVO = getViewValueNetworkDevice(viewKeyMVO);

		if(listViewValueMVO.isEmpty()){
			// 項目ID
			List<String> itemList = new ArrayList<String>();

			// Ten default item IDs, listed in their display order.
			itemList.add("device_category");
			itemList.add("ip_address");
			itemList.add("mac_address");
			itemList.add("device_name");
			itemList.add("pc_name");
			itemList.add("vendor_name");
			itemList.add("node_absolute");
			itemList.add("group_id");
			itemList.add("admin_name");
			itemList.add("location");

			try {
				for(int i=0;i<itemList.size();i++){
					this.addSQL(" INSERT INTO ");
					this.addSQL("trn_network_device_item_order");
					this.addSQL(" ( ");
					this.addSQL("group_id,");
					this.addSQL("item_id,");
					this.addSQL("disp_sequence");
					this.addSQL(" ) VALUES(?,?,?)");
					this.addParam(viewKeyMVO.getGroupId());
					this.addParam(itemList.get(i));
					// Positions are bound as the strings 1 to 10 in list order, so device_category
					// gets 1 and location gets 10; each INSERT runs before the next is built.
					this.addParam(String.valueOf(i+1));

					execute(this);
				}
			} catch (QueryRunnerException e) {
				throw e;
			}
		}
	}

	/**
	 * OIDに対応する検索項目表示名を取得する
	 * @param itemOid
	 * @throws QueryRunnerException
	 */
	public VOList getDispNameNetworkDeviceList( String itemOid )throws QueryRunnerException{
		// Returns the display names of the search items with exactly this OID, wrapped by
		// makeVOList.
		VOList listSimpleVO = new VOList(0);
		this.addSQL(" SELECT ");
		this.addSQL("disp_name");
		this.addSQL(" FROM ");
		this.addSQL("trn_network_device_search_item");
		this.addSQL(" WHERE ");
		this.addSQL("oid=?");
		if (itemOid!=null && "".equals(itemOid)) {
			this.addParam(itemOid.trim());
		} else {
			this.addParam(itemOid);
		}
		try {
			EntityList entityList = this.executeQuery(this);

			listSimpleVO =new VOList(1);
			List<String> list = new ArrayList<String>(entityList.size());

			for(int i = 0; i < entityList.size(); i++) {
				Entity entity = entityList.getEntity(i);
				list.add(entity.getStringValue("disp_name"));
			}
			listSimpleVO = makeVOList(list);

			return listSimpleVO;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

}
