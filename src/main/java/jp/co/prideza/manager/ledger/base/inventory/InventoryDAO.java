/*
 * Declares the data access that the inventory ledgers need: row counts and summaries over a named
 * view, manager-key lists for paged listings, field information per ledger source, and reads and
 * writes of network device rows. InventoryManager gets an implementation through
 * AssetInstance.addAssetInstance. It fills a ListDAOParameterMVO with the DB name, extract clause,
 * group ID, limit, offset, sort and view table name, then calls getListManagerKeyValueInv for the
 * trn_network_device_info ledger and getListManagerKeyValue for any other ledger. Failures surface
 * as QueryRunnerException.
 */
package jp.co.prideza.manager.ledger.base.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

public interface InventoryDAO extends ImplBaseDAO {
	/**
	 * p_strViewTableName and p_strExtrect are plain Strings with no typed filter, so whatever
	 * builds the extract text decides which rows are counted.
	 */
	public int getCount(String p_strViewTableName, String p_strExtrect) throws QueryRunnerException;
	public VOList getSummay(String order, String p_strViewTableName, String p_strField, String p_strExtrect) throws QueryRunnerException;
	/**
	 * lastUpdateField is the ledger_detail_id of the classification row whose app_name is LastUpdate,
	 * as InventoryManager reads it.
	 */
	public VOList getFieldInfo(ListDAOParameterMVO p_parameterMVO, String p_strMainSort,String lastUpdateField) throws QueryRunnerException;
	/**
	 * Unlike most methods here, this one also declares the general Exception, so a caller must
	 * catch or declare Exception as well.
	 */
	public VOList getSecurityStatisticalByGroup(ListDAOParameterMVO parameterMVO) throws QueryRunnerException, Exception;
	public VOList getOtherFieldInfo(ListDAOParameterMVO p_parameterMVO, String lastUpdateField, VOList headerLists) throws QueryRunnerException;
	/**
	 * Identical to getSummay except for the extra isReplaceFlg switch, so code that moves between
	 * the two must supply that flag.
	 */
	public VOList getOtherSoftSummay(String order, String p_strViewTableName, String p_strField, String p_strExtrect, boolean isReplaceFlg) throws QueryRunnerException;
	public int getOtherSoftAppName(String p_appName, String p_ledgerKindName, String groupId) throws QueryRunnerException;
	public VOList getWinStoreAplFieldInfo(ListDAOParameterMVO p_parameterMVO,String lastUpdateField)throws QueryRunnerException ;
	/**
	 * Takes the same xpModeDispType flag that InventoryFactoryInitMVO carries, together with a
	 * field name, group ID and lastUpdateField.
	 */
	public VOList getOtherManagerKeyList(String p_strFieldName, String p_strGroupID, String lastUpdateField, boolean xpModeDispType) throws QueryRunnerException;
	public int getInstallCount(ListDAOParameterMVO p_parameterMVO, String p_strColumnName,String p_strAppMstKind)throws QueryRunnerException ;
	public VOList getWithExport(ListDAOParameterMVO parameterMVO) throws QueryRunnerException;
	/**
	 * InventoryManager passes the ORDER BY text built with an empty prefix in parameterMVO's sort,
	 * and the text built with the MAIN prefix in strMainSort.
	 */
	public List<String> getListManagerKeyValue(ListDAOParameterMVO parameterMVO, String strMainSort, String lastUpdate) throws QueryRunnerException;
	/**
	 * Same signature as getListManagerKeyValue; InventoryManager calls this one only when the
	 * ledger kind name equals trn_network_device_info.
	 */
	public List<String> getListManagerKeyValueInv(ListDAOParameterMVO parameterMVO, String strMainSort, String lastUpdate) throws QueryRunnerException;
	public List<String> getListManagerKeyValueOther(ListDAOParameterMVO p_parameterMVO,String lastUpdateField) throws QueryRunnerException;
	public List<String> getListIPUserManagerKeyValue(ListDAOParameterMVO p_parameterMVO,String p_strMainSort,String lastUpdateField)throws QueryRunnerException;
	public List<String> getListOtherManagerKeyValue(ListDAOParameterMVO p_parameterMVO,String lastUpdateField) throws QueryRunnerException;
	/**
	 * Returns a String-to-String map, so a caller receives every value as text whatever its stored
	 * type.
	 */
	public Map<String,String> getOneLineData(String viewName,String managerKeyValue)throws QueryRunnerException;
	public VOList getFieldInfoFromPCUser(ListDAOParameterMVO p_parameterMVO, String p_strMainSort, String lastUpdateField)throws QueryRunnerException;
	public VOList getFieldInfoFromAssetLease(ListDAOParameterMVO p_parameterMVO, String p_strMainSort, String lastUpdateField)throws QueryRunnerException;
	public VOList getFieldInfoFromIPUserDetail(ListDAOParameterMVO p_parameterMVO, String p_strMainSort,String lastUpdateField)throws QueryRunnerException;
	/**
	 * p_lstApp is declared as ArrayList, not List, so callers must pass an ArrayList.
	 */
	public VOList getSummayData(String order, String p_strDB, String p_strField, String p_strExtrect,
			ArrayList<String> p_lstApp,String p_strLedgerKindName,String p_strGroupID,String p_strViewTableName)throws QueryRunnerException;
	public boolean isExistStringValue(String p_strViewTableName, String p_strViewColumnName)throws QueryRunnerException;
	public VOList getFieldInfoFromNetworkDeviceInfo(ListDAOParameterMVO p_parameterMVO, String p_strMainSort,String lastUpdateField)throws QueryRunnerException;
	public Map<String, String> getNetworkDeviceById(String viewName, String idValue)throws QueryRunnerException;
	/**
	 * The insert and update for one line take the same argument shape, a SequencedHashMap of
	 * String pairs plus a group ID and an absolute key, so the caller alone picks between them.
	 */
	public int insertNetworkDeviceOneLine(SequencedHashMap<String, String> p_seqInsertData, String p_strGroupID, String p_strAbsoluteKey) throws QueryRunnerException;
	public int updateNetworkDeviceOneLine(SequencedHashMap<String, String> p_seqInsertData, String p_strGroupID, String p_strAbsoluteKey) throws QueryRunnerException;
	/**
	 * Unlike the two methods above, the last argument here is the old node absolute value, which
	 * the update then works from.
	 */
	public int updateAllmanagerKey(SequencedHashMap<String, String> p_seqInsertData, String p_strGroupID, String p_node_absolute_Old) throws QueryRunnerException;
	public int insertNetworkDevice(InvReferenceDetailMVO detailMVO) throws QueryRunnerException;
	public int updateNetworkDeviceByNetworkDeviceID(InvReferenceDetailMVO detailMVO)throws QueryRunnerException;
	public VOList getManagerKeyByNetworkDevice(SequencedHashMap<String, String> hsmData,String strSearchType) throws QueryRunnerException;
	/**
	 * Takes the same five keys that InvDeviceSearchMVO carries, in the same order, plus the view
	 * name.
	 */
	public Map<String, String> getNetworkDeviceInfo(String viewName,  String macAddress,String ipAddress,String pcName,String kind,String groupID) throws QueryRunnerException;
	public int updateNetworkDeviceInfoById(InvReferenceDetailMVO detailMVO) throws QueryRunnerException;
	/**
	 * Takes a column, a sort direction and start and end items, and returns the column values as
	 * Strings.
	 */
	public List<String> getNetworkDeviceItems(String p_strViewTableName,String p_strColumnName,    boolean p_bAscending, String p_startItem, String p_endItem) throws QueryRunnerException;
	public List<String> GetOidFromNetworkInfo() throws QueryRunnerException;
	public List<String> getDisplayNameNetworkDevice()throws QueryRunnerException;
	public List<String> getListGroupByNodeAbsolute(String absolute) throws QueryRunnerException;
}
