/*
 * Resolves inventory values for one manager key. getAllManagerKeyValues lists every key in the
 * inventory data, and isExistManagerKeyByInventoryData tests whether a key is in that list. The IP
 * address and local name lookups map a fixed app name to its ledger detail ID, then to its ledger
 * ID, and pass that ledger ID with the key to getAppNameValue. That method reads the ledger's
 * detail IDs, pivot table and kind, chooses the database and calls getHardValue, getSoftValue or
 * getPatchValue, each of which yields one string wrapped in a VOList.
 */
package jp.co.prideza.manager.ledger.base.inventory.util;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnClassificationTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnHardValueReplaceORMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnLedgerDetailTableMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ledger.base.ClassificationMVO;
import jp.co.prideza.manager.ledger.base.ListInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryManager;
import jp.co.prideza.manager.ledger.base.pivot.PivotInfoMVO;
import jp.co.prideza.manager.ledger.base.pivot.PivotManager;
import jp.co.prideza.manager.ledger.quicksearch.QuickSearchDAO;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.system.managerkeyinfo.ManagerKeyInfoMVO;
import jp.co.prideza.manager.system.managerkeyinfo.ManagerKeyInfoManager;

/**
 * <P>
 * インベントリのユーティリティ処理をするInventoryUtilManager Java Class。<br/>
 * </P>
 */
public class InventoryUtilManager extends BaseManager {

  /**
   * <p>
   * 全ての管理キー値を取得（インベントリデータから取得）します。<br/>
   * </p>
   * @return 管理キー値のリスト
   * @throws QueryRunnerException
   */
  public VOList getAllManagerKeyValues() throws QueryRunnerException{

    try {
      ManagerKeyInfoManager manager = (ManagerKeyInfoManager) AssetInstance.addAssetInstance(this,
              ManagerKeyInfoManager.class);
      BridgeInventoryManager bridgeInventoryManager = (BridgeInventoryManager) AssetInstance.addAssetInstance(this, BridgeInventoryManager.class);

      // Only the first row of the manager key info is used; its pivot table name becomes the
      // ledger kind for the inventory manager built below.
      ManagerKeyInfoMVO managerKeyInfo = (ManagerKeyInfoMVO) manager.getManagerKeyInfoAndPivotTableName()
              .getObject(0);
      String pivotTable = managerKeyInfo.getPivotTableName();

      InventoryFactoryInitMVO invMvo = new InventoryFactoryInitMVO();
      invMvo.setDBName(StaticObject.dbControl.getCurrentDBName());
      // The group ID is a fixed literal, not taken from the caller.
      invMvo.setGroupID("g0000000000");
      invMvo.setLedgerKind(pivotTable);
      // BridgeInventoryManager.init builds the inventory manager from the current DB name, the
      // group ID and the pivot table name.
      InventoryManager factory = (InventoryManager) bridgeInventoryManager.init(invMvo);

      ListInitMVO listInitMVO = new ListInitMVO();
      listInitMVO.setOffSet(0);
      // Offset 0 with limit Integer.MAX_VALUE requests every key in a single page, so the whole
      // key set is loaded into the list.
      listInitMVO.setLimit(Integer.MAX_VALUE);

      List<String> listManager = getListFromSimpleVO(factory.getListManagerKeyValue(listInitMVO));

      return makeVOList(listManager);
    } catch (QueryRunnerException ex) {
      throw ex;
    }
  }

  /**
   * 管理キーがインベントリデータに存在するか判定する
   * 
   */
  public VOList isExistManagerKeyByInventoryData(SimpleVO vo) throws QueryRunnerException{
    try {
      String managerKey = getStringFromSimpleVO(vo);
      
      // Each check reloads the full key list through getAllManagerKeyValues, so its cost grows
      // with the number of keys; the test is an exact List.contains match on the string.
      List<String> listManager = getListFromSimpleVO(getAllManagerKeyValues());
      
      return makeVOList(listManager.contains(managerKey));
    } catch (QueryRunnerException ex) {
      throw ex;
    }
  }

  /**
   * <p>
   * 端末ノードからIPアドレス値を取得します。<br/>
   * 
   * </p>
   * @param vo
   */
  public VOList getMyIPAddressValueByManagerKey(SimpleVO vo) throws QueryRunnerException {

    String managerKey = getStringFromSimpleVO(vo);

    try {
      ORMappingManager manager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);
      ORMappingControl control = new ORMappingControl(new TrnClassificationTableMappingVO());
      control.addExpresion("ledger_detail_id");
      // Selects only ledger_detail_id from the classification rows whose app_name is MyIPAddress,
      // and takes the first row returned.
      control.addCondition("app_name", "MyIPAddress");
      VOList voList = manager.select(control);
      TrnClassificationTableMappingVO tcMVO = (TrnClassificationTableMappingVO) voList.getObject(0);
      String ledgerDetailIDIPAddress = tcMVO.getLedgerDetailID();

      control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
      control.addExpresion("ledger_id");
      // The second query maps that detail ID to the ledger it belongs to; getAppNameValue needs
      // this ledger ID, not the detail ID.
      control.addCondition("ledger_detail_id", ledgerDetailIDIPAddress);
      voList = manager.select(control);
      TrnLedgerDetailTableMappingVO mvo = (TrnLedgerDetailTableMappingVO) voList.getObject(0);
      String ledgerIDMyIPAddress = mvo.getLedger_id();

      // The current database name is stored here, and getAppNameValue replaces it for two pivot
      // tables.
      InventoryUtilMVO utilMVO = new InventoryUtilMVO(ledgerIDMyIPAddress, managerKey, StaticObject.dbControl
              .getCurrentDBName());
      VOList listEntryValue = getAppNameValue(utilMVO);
      return listEntryValue;
    } catch (QueryRunnerException ex) {
      throw ex;
    } catch (ORMappingException e) {
      // ORMapping failures are wrapped so that callers handle only QueryRunnerException.
      throw new QueryRunnerException(e);
    }
  }

  /**
   * <p>
   * 端末ノードから端末名の値を取得します。
   * 
   * <br/>
   * </p>
   * @param vo
   * @throws QueryRunnerException
   */
  public VOList getNetLocalNameValueByManagerKey(SimpleVO vo) throws QueryRunnerException {

    String managerKey = getStringFromSimpleVO(vo);

    try {

      ORMappingManager manager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);
      ORMappingControl control = new ORMappingControl(new TrnClassificationTableMappingVO());
      control.addExpresion("ledger_detail_id");
      // This is the same two-step lookup as the IP address method, keyed on NetLocalName instead
      // of MyIPAddress.
      control.addCondition("app_name", "NetLocalName");
      VOList voList = manager.select(control);
      TrnClassificationTableMappingVO tcMVO = (TrnClassificationTableMappingVO) voList.getObject(0);
      String ledgerDetailIDNetLocalName = tcMVO.getLedgerDetailID();

      control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
      control.addExpresion("ledger_id");
      control.addCondition("ledger_detail_id", ledgerDetailIDNetLocalName);
      voList = manager.select(control);
      TrnLedgerDetailTableMappingVO mvo = (TrnLedgerDetailTableMappingVO) voList.getObject(0);
      String ledgerIDNetLocalName = mvo.getLedger_id();

      InventoryUtilMVO utilMVO = new InventoryUtilMVO(ledgerIDNetLocalName, managerKey, StaticObject.dbControl
              .getCurrentDBName());
      VOList listEntryValue = getAppNameValue(utilMVO);
      return listEntryValue;

    } catch (QueryRunnerException ex) {
      throw ex;
    } catch (ORMappingException e) {
      throw new QueryRunnerException(e);
    }
  }

  /**
   * <p>
   * ノード名を取得します。
   * 
   * <br/>
   * 
   * </p>
   * @param utilMVO
   * @return
   * @throws QueryRunnerException
   */
  public VOList getAppNameValue(InventoryUtilMVO utilMVO) throws QueryRunnerException {

    String dbName = utilMVO.getDbName();
    String managerKeyValue = utilMVO.getManagerKeyValue();
    String ledgerID = utilMVO.getLedgerID();
    ArrayList<String> listLedgerDetailID = new ArrayList<String>();
    String pivotTable = "";
    String appMstKind = "";

    try {
      InventoryUtilDAO dao = (InventoryUtilDAO) AssetInstance.addAssetInstance(this,
              InventoryUtilDAO.class);

      VOList list = dao.getAppNameValue(ledgerID);
      if (!list.isEmpty()) {
        // Every row adds its ledger_detail_id to the list, while pivot_name and app_mst_kind are
        // overwritten on each row, so the values from the last row are the ones used.
        while (list.hasNext()) {
          SimpleVO simpleVO = (SimpleVO) list.next();
          SequencedHashMap<String, String> seq = getSequencedHashMapFromSimpleVO(simpleVO);
          listLedgerDetailID.add(seq.get("ledger_detail_id"));
          pivotTable = seq.get("pivot_name");
          appMstKind = seq.get("app_mst_kind");
        }
      }
      String strDBNameReSet = dbName;
      // Rows in trn_pc_user_detail and trn_asset_lease_detail are read from the main database
      // instead of the one passed in; every other pivot table uses the DB name from utilMVO.
      if (pivotTable.equals("trn_pc_user_detail") || pivotTable.equals("trn_asset_lease_detail")) {
        strDBNameReSet = StaticObject.dbControl.getMainDBName();
      }
      // If appMstKind matches none of the three kinds, including when no rows came back and it is
      // still empty, returnStr stays empty and the result carries an empty string.
      String returnStr = "";
      // ソフトの場合
      if (appMstKind.equals("1")) {
        returnStr = this.getStringFromSimpleVO(this.getSoftValue(listLedgerDetailID, pivotTable, strDBNameReSet,
                managerKeyValue));
      }
      // ハードの場合
      else if (appMstKind.equals("0")) {
        returnStr = this.getStringFromSimpleVO(this.getHardValue(listLedgerDetailID, pivotTable, strDBNameReSet,
                managerKeyValue));
      }
      // パッチの場合
      else if (appMstKind.equals("2")) {
        returnStr = this.getStringFromSimpleVO(this.getPatchValue(listLedgerDetailID, pivotTable, strDBNameReSet,
                managerKeyValue));
      }

      // Each helper's VOList is unwrapped to a string and wrapped again, so every kind returns the
      // same shape: one SimpleVO holding a string.
      return makeVOList(makeSimpleVO(returnStr));
    } catch (QueryRunnerException ex) {
      throw ex;
    }
  }

  /**
   * <p>
   * ノード値を取得します（ハードノード用）。<br/>
   * </p>
   * @param listLedgerDetailID
   * @param pivotTable
   * @param dbName
   * @param node
   * @return
   * @throws QueryRunnerException
   */
  protected VOList getHardValue(List listLedgerDetailID, String pivotTable, String dbName, String node) throws QueryRunnerException {
    try {
      PivotManager manager = (PivotManager) AssetInstance.addAssetInstance(this, PivotManager.class);
      ORMappingManager mapManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);
      // ノードからピボットテーブルの対象値を取得する
      String colmunName = (String) listLedgerDetailID.get(0);
      // The first ledger detail ID, taken just above, names the pivot column; the DB name, pivot
      // table, column and node value together pick the value to read.
      PivotInfoMVO mvo = new PivotInfoMVO();
      mvo.setDbName(dbName);
      mvo.setPivotName(pivotTable);
      mvo.setAppName(colmunName);
      mvo.setValue(node);
      VOList list = manager.getPivotTableByNodeAbsoluteAndColumn(mvo);
      String value = "";
      if (!list.isEmpty()) {
        List listVal = getListFromSimpleVO(list);
        value = (String) listVal.get(0);
      }
      // Only the first value found is kept. A null or empty value ends the lookup with an empty
      // string before the replace table is queried.
      if (value == null || value.length() == 0) {
        return makeVOList(makeSimpleVO(""));
      }

      ClassificationMVO classMvo = new ClassificationMVO();
      classMvo.setPivotName(pivotTable);
      classMvo.setAppName(colmunName);
      classMvo.setAppValue(value);

      // ハード値置換MSTから置換値を取得するが、該当がない場合は取得した値をそのまま返す
      String returnStr = null;
      ORMappingControl control = new ORMappingControl(new TrnHardValueReplaceORMappingVO());
      control.addCondition("ledger_detail_id", colmunName);
      control.addCondition("app_value", value);
      VOList listTrnHardValueReplaceORMappingVO = mapManager.select(control);
      // The replace table is matched on both the detail ID and the raw value. A matching row with
      // a null replace value yields an empty string, not the raw value; with no matching row, the
      // raw value is returned unchanged.
      if (!listTrnHardValueReplaceORMappingVO.isEmpty()) {
        TrnHardValueReplaceORMappingVO hardValueReplaceORMappingVO = (TrnHardValueReplaceORMappingVO) listTrnHardValueReplaceORMappingVO
                .getObject(0);
        String val = hardValueReplaceORMappingVO.getReplaceValue();
        returnStr = StringUtil.nullToBlank(val);
      }
      else {
        returnStr = value;
      }
      return makeVOList(makeSimpleVO(returnStr));
    } catch (QueryRunnerException ex) {
      throw ex;
    } catch (ORMappingException e) {
      throw new QueryRunnerException(e);
    }
  }

  /**
   * <p>
   * ノード値を取得します（ソフトノード用）。
   * 
   * <br/>
   * 
   * </p>
   * @param listLedgerDetailID
   * @param pivotTable
   * @param dbName
   * @return
   * @throws QueryRunnerException
   */
  protected VOList getSoftValue(List listLedgerDetailID, String pivotTable, String dbName, String node)
          throws QueryRunnerException {

    String returnStr = "";
    try {
      QuickSearchDAO dao = (QuickSearchDAO) AssetInstance.addAssetInstance(this, QuickSearchDAO.class);

      // The DAO returns a count for these detail IDs, this pivot table, database and node. Any
      // count above zero, for example 1 or 3, gives StaticFinal.INSTALLED; 0 gives NOT_INSTALLED.
      int count = dao.getSoftValue(listLedgerDetailID, pivotTable, dbName, node);

      if (count > 0) {
        returnStr = StaticFinal.INSTALLED;
      }
      else {
        returnStr = StaticFinal.NOT_INSTALLED;
      }

      return makeVOList(makeSimpleVO(returnStr));

    } catch (QueryRunnerException ex) {
      throw ex;
    }

  }

  /**
   * <p>
   * ノード値を取得します（パッチノード用）。
   * 
   * <br/>
   * 
   * </p>
   * @param listLedgerDetailID
   * @param pivotTable
   * @param dbName
   * @return
   * @throws QueryRunnerException
   */
  protected VOList getPatchValue(List listLedgerDetailID, String pivotTable, String dbName, String node)
          throws QueryRunnerException {
    String returnStr = "";
    try {
      PivotManager manager = (PivotManager) AssetInstance.addAssetInstance(this, PivotManager.class);
      // ノードからピボットテーブルの対象値を取得する
      String colmunName = (String) listLedgerDetailID.get(0);
      // As in getHardValue, the first detail ID names the pivot column and the node value selects
      // the row.
      PivotInfoMVO mvo = new PivotInfoMVO();
      mvo.setDbName(dbName);
      mvo.setPivotName(pivotTable);
      mvo.setAppName(colmunName);
      mvo.setValue(node);
      VOList list = manager.getPivotTableByNodeAbsoluteAndColumn(mvo);
      String value = "";
      if (!list.isEmpty()) {
        List lstVal = getListFromSimpleVO(list);
        // Every returned value is visited, but each one overwrites the last, so only the final
        // value, with null turned into an empty string, decides the state.
        for (int i = 0; i < lstVal.size(); i++) {
          String val = (String) lstVal.get(i);
          value = StringUtil.nullToBlank(val);
        }
      }
      // パッチの適用状態（1:適用済み -1:未適用 99:対象外）
      if (value.equals("1")) {
        returnStr = StaticFinal.PATCH_VALUE_SET;
      }
      else if (value.equals("-1")) {
        returnStr = StaticFinal.PATCH_VALUE_NEVERSET;
      }
      else if (value.equals("99")) {
        returnStr = StaticFinal.PATCH_VALUE_OUTSET;
      }
      else {
        // Any other value, including an empty one when nothing was found, maps to
        // PATCH_VALUE_NOTSET.
        returnStr = StaticFinal.PATCH_VALUE_NOTSET;
      }
      return makeVOList(makeSimpleVO(returnStr));
    } catch (QueryRunnerException ex) {
      throw ex;
    }
  }

}
